/*
 * Binds the activity_withdrawal_ok layout, which needs only its title bar and a back image under a
 * LinearLayout root. inflate builds the tree and calls bind. bind resolves the two ids in order
 * and then either constructs the instance or throws a NullPointerException naming the missing id.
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

/**
 * 提现成功页
 */
public final class ActivityWithdrawalOkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView okBack;

  /**
   * Private, so bind is the only way to obtain an instance; both views are already known to be
   * non-null when this runs.
   */
  private ActivityWithdrawalOkBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView okBack) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.okBack = okBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawalOkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawalOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but attaching is manual and calls addView
    // on parent, so parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_withdrawal_ok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawalOkBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // If app_title_layout is missing, the ok_back lookup never runs and the error names
    // app_title_layout.
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.ok_back;
      ImageView okBack = ViewBindings.findChildViewById(rootView, id);
      if (okBack == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and is reached only after both lookups succeed.
      return new ActivityWithdrawalOkBinding((LinearLayout) rootView, appTitleLayout, okBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
