/*
 * Inflates the activity_order_remark layout and binds its root LinearLayout and four required
 * children to final fields: a title RelativeLayout, an ImageView, a Button and an EditText.
 * inflate builds the view tree and hands it to bind. bind finds each child by id in a fixed order
 * and returns the holder only when all are present; otherwise it throws with the resource name of
 * the first missing id. The private constructor means every holder has non-null fields.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ActivityOrderRemarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView orderRemarkBack;

  @NonNull
  public final Button orderRemarkBtnSubmit;

  @NonNull
  public final EditText orderRemarkEtInput;

  private ActivityOrderRemarkBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView orderRemarkBack,
      @NonNull Button orderRemarkBtnSubmit, @NonNull EditText orderRemarkEtInput) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.orderRemarkBack = orderRemarkBack;
    this.orderRemarkBtnSubmit = orderRemarkBtnSubmit;
    this.orderRemarkEtInput = orderRemarkEtInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root gets default layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only provides layout params. The view is
    // attached by hand below, which throws a NullPointerException if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.activity_order_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderRemarkBinding bind(@NonNull View rootView) {
    // Each missing child view leaves the block with its id for the error message.
    int id;
    // Order matters for the message. With order_remark_btn_submit and order_remark_et_input both
    // absent, the block exits at the button, so its id alone is reported.
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.order_remark_back;
      ImageView orderRemarkBack = ViewBindings.findChildViewById(rootView, id);
      if (orderRemarkBack == null) {
        break missingId;
      }

      id = R.id.order_remark_btn_submit;
      Button orderRemarkBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (orderRemarkBtnSubmit == null) {
        break missingId;
      }

      id = R.id.order_remark_et_input;
      // The generic result is assigned as an EditText. A plain TextView carrying this id throws
      // ClassCastException here instead of producing the missing-id message.
      EditText orderRemarkEtInput = ViewBindings.findChildViewById(rootView, id);
      if (orderRemarkEtInput == null) {
        break missingId;
      }

      return new ActivityOrderRemarkBinding((LinearLayout) rootView, appTitleLayout, orderRemarkBack,
          orderRemarkBtnSubmit, orderRemarkEtInput);
    }
    // getResourceName yields the package:type/entry form of the id, so the message can be traced
    // back to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
