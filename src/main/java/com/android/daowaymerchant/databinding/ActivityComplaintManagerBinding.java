/*
 * Gives typed access to the views of the complaint manager layout: a title bar, a back ImageView,
 * a no-data LinearLayout and an XRecyclerView list. Either inflate overload builds the view tree
 * and hands it to bind. bind looks up each required child by ID and only then calls the private
 * constructor, so a returned binding has every field set. A missing child makes bind throw a
 * NullPointerException that names that ID, so no partly filled binding is ever returned.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class ActivityComplaintManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView complaintBtnBack;

  @NonNull
  public final LinearLayout complaintLayoutNoData;

  @NonNull
  public final XRecyclerView complaintListview;

  /**
   * Private, so instances come only from bind, after all four lookups have succeeded.
   */
  private ActivityComplaintManagerBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView complaintBtnBack,
      @NonNull LinearLayout complaintLayoutNoData, @NonNull XRecyclerView complaintListview) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.complaintBtnBack = complaintBtnBack;
    this.complaintLayoutNoData = complaintLayoutNoData;
    this.complaintListview = complaintListview;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, the type that bind casts the root
   * to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComplaintManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplaintManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // parameters and the view is added by hand below. If attachToParent is true and parent is
    // null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_complaint_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplaintManagerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported after the block.
    int id;
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.complaint_btn_back;
      ImageView complaintBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (complaintBtnBack == null) {
        break missingId;
      }

      id = R.id.complaint_layout_no_data;
      LinearLayout complaintLayoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (complaintLayoutNoData == null) {
        break missingId;
      }

      id = R.id.complaint_listview;
      XRecyclerView complaintListview = ViewBindings.findChildViewById(rootView, id);
      if (complaintListview == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded; a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new ActivityComplaintManagerBinding((LinearLayout) rootView, appTitleLayout,
          complaintBtnBack, complaintLayoutNoData, complaintListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
