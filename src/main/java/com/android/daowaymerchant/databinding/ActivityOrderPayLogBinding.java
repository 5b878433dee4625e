/*
 * Inflates the activity_order_pay_log layout and binds its root LinearLayout, a title
 * RelativeLayout, an ImageView and a RecyclerView to final fields. The inflate overloads produce
 * the view tree and pass it to bind. bind either returns a fully filled holder or throws naming
 * the first id it could not find.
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

public final class ActivityOrderPayLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView payLogBtnBack;

  @NonNull
  public final RecyclerView payLogRecyclerview;

  private ActivityOrderPayLogBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView payLogBtnBack,
      @NonNull RecyclerView payLogRecyclerview) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.payLogBtnBack = payLogBtnBack;
    this.payLogRecyclerview = payLogRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderPayLogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root takes default layout params and is left detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderPayLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only sets layout params. Attaching is done below,
    // and a null parent with attachToParent true throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_order_pay_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderPayLogBinding bind(@NonNull View rootView) {
    // Each missing child view leaves the block with its id for the error message.
    int id;
    // The three ids are checked in field order. If pay_log_btn_back and pay_log_recyclerview are
    // both missing, the exit at pay_log_btn_back means only that one is reported.
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.pay_log_btn_back;
      ImageView payLogBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (payLogBtnBack == null) {
        break missingId;
      }

      id = R.id.pay_log_recyclerview;
      RecyclerView payLogRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (payLogRecyclerview == null) {
        break missingId;
      }

      // Reached only when all three children were found. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityOrderPayLogBinding((LinearLayout) rootView, appTitleLayout, payLogBtnBack,
          payLogRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
