/*
 * Binds the activity_tech_black_list layout to typed references: a title bar, two image buttons,
 * an XRecyclerView and a nested binding for an included no-data layout. bind finds each id in
 * order and throws with the name of the first one missing. The included layout is found as a plain
 * View and then passed to NodataLayoutBinding.bind, so its children are reached through that
 * nested object rather than through fields here.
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

public final class ActivityTechBlackListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  /**
   * Holds a binding object, not a view; the included layout's root and children are reached
   * through it.
   */
  @NonNull
  public final NodataLayoutBinding noDataLayout;

  @NonNull
  public final ImageView tblBtnAdd;

  @NonNull
  public final ImageView tblBtnBack;

  @NonNull
  public final XRecyclerView tblRecyclerview;

  private ActivityTechBlackListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull NodataLayoutBinding noDataLayout,
      @NonNull ImageView tblBtnAdd, @NonNull ImageView tblBtnBack,
      @NonNull XRecyclerView tblRecyclerview) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.noDataLayout = noDataLayout;
    this.tblBtnAdd = tblBtnAdd;
    this.tblBtnBack = tblBtnBack;
    this.tblRecyclerview = tblRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTechBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTechBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate overloads, attaching is left to addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tech_black_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTechBlackListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.no_data_layout;
      // Looked up as a plain View, because only the presence of the id is checked here; the typed
      // wrapping happens in the next step.
      View noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }
      // The wrapping runs before the remaining lookups, so it happens even when a later view such
      // as tbl_recyclerview turns out to be missing and bind throws anyway.
      NodataLayoutBinding binding_noDataLayout = NodataLayoutBinding.bind(noDataLayout);

      id = R.id.tbl_btn_add;
      ImageView tblBtnAdd = ViewBindings.findChildViewById(rootView, id);
      if (tblBtnAdd == null) {
        break missingId;
      }

      id = R.id.tbl_btn_back;
      ImageView tblBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (tblBtnBack == null) {
        break missingId;
      }

      id = R.id.tbl_recyclerview;
      XRecyclerView tblRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (tblRecyclerview == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw included view, so the noDataLayout field holds the
      // wrapper.
      return new ActivityTechBlackListBinding((LinearLayout) rootView, appTitleLayout,
          binding_noDataLayout, tblBtnAdd, tblBtnBack, tblRecyclerview);
    }
    // Resolves the id held at the break, which may be no_data_layout itself, into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
