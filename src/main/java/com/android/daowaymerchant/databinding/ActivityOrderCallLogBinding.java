/*
 * Inflates the activity_order_call_log layout and binds its root LinearLayout and four required
 * children to final fields, so callers reach each view through a field instead of calling
 * findViewById again. Both inflate overloads lead into bind. bind looks up each child by id in a
 * fixed order, then either builds the holder or throws with the name of the first id it could not
 * find. The constructor is private, so every instance comes out of bind with all fields non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ActivityOrderCallLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView callLogBtnBack;

  @NonNull
  public final LinearLayout callLogLayoutNoData;

  @NonNull
  public final RecyclerView callLogRecyclerview;

  private ActivityOrderCallLogBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView callLogBtnBack,
      @NonNull LinearLayout callLogLayoutNoData, @NonNull RecyclerView callLogRecyclerview) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.callLogBtnBack = callLogBtnBack;
    this.callLogLayoutNoData = callLogLayoutNoData;
    this.callLogRecyclerview = callLogRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderCallLogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets default layout params and stays detached until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderCallLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in every case, so parent only supplies layout params and attaching is
    // done by hand below. If attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_order_call_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderCallLogBinding bind(@NonNull View rootView) {
    // Each missing child view leaves the block with its id for the error message.
    int id;
    // Lookups run in field order and the first miss breaks out. If call_log_btn_back and
    // call_log_recyclerview are both absent, only call_log_btn_back is reported.
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.call_log_btn_back;
      ImageView callLogBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (callLogBtnBack == null) {
        break missingId;
      }

      id = R.id.call_log_layout_no_data;
      LinearLayout callLogLayoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (callLogLayoutNoData == null) {
        break missingId;
      }

      id = R.id.call_log_recyclerview;
      RecyclerView callLogRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (callLogRecyclerview == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root class throws
      // ClassCastException here, after every child was found.
      return new ActivityOrderCallLogBinding((LinearLayout) rootView, appTitleLayout,
          callLogBtnBack, callLogLayoutNoData, callLogRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
