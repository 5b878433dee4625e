/*
 * Binds the proceeds layout to six required child views: a title bar, two QR code images, a bill
 * text, a back image and a modify text. inflate creates the tree and bind resolves each id in
 * turn. The instance is built only when all six are found; otherwise a NullPointerException names
 * the first missing id, so a returned binding holds no null fields.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ActivityProceedsBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView myScjIvQrcodeAlipay;

  @NonNull
  public final ImageView myScjIvQrcodeWx;

  @NonNull
  public final TextView myScjTvBill;

  @NonNull
  public final ImageView proceedsBtnBack;

  /**
   * Declared as a TextView, so the view with id proceeds_btn_modify must be a TextView or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final TextView proceedsBtnModify;

  /**
   * Only bind calls this, after all six lookups have succeeded, so each argument is non-null.
   */
  private ActivityProceedsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView myScjIvQrcodeAlipay,
      @NonNull ImageView myScjIvQrcodeWx, @NonNull TextView myScjTvBill,
      @NonNull ImageView proceedsBtnBack, @NonNull TextView proceedsBtnModify) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.myScjIvQrcodeAlipay = myScjIvQrcodeAlipay;
    this.myScjIvQrcodeWx = myScjIvQrcodeWx;
    this.myScjTvBill = myScjTvBill;
    this.proceedsBtnBack = proceedsBtnBack;
    this.proceedsBtnModify = proceedsBtnModify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProceedsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProceedsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so root is the layout's own root; parent only supplies layout params, and
    // attachment, if asked for, is done by addView below with a parent that must be non-null.
    View root = inflater.inflate(R.layout.activity_proceeds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProceedsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id first, so breaking out leaves id pointing at the view that could not be
    // found; later views are not searched.
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      // Example: if my_scj_iv_qrcode_alipay is absent, the block exits here after only
      // app_title_layout was resolved, and the exception names that id.
      id = R.id.my_scj_iv_qrcode_alipay;
      ImageView myScjIvQrcodeAlipay = ViewBindings.findChildViewById(rootView, id);
      if (myScjIvQrcodeAlipay == null) {
        break missingId;
      }

      id = R.id.my_scj_iv_qrcode_wx;
      ImageView myScjIvQrcodeWx = ViewBindings.findChildViewById(rootView, id);
      if (myScjIvQrcodeWx == null) {
        break missingId;
      }

      id = R.id.my_scj_tv_bill;
      TextView myScjTvBill = ViewBindings.findChildViewById(rootView, id);
      if (myScjTvBill == null) {
        break missingId;
      }

      id = R.id.proceeds_btn_back;
      ImageView proceedsBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (proceedsBtnBack == null) {
        break missingId;
      }

      id = R.id.proceeds_btn_modify;
      TextView proceedsBtnModify = ViewBindings.findChildViewById(rootView, id);
      if (proceedsBtnModify == null) {
        break missingId;
      }

      // All six children exist at this point; only a root that is not a LinearLayout can still
      // fail, through the cast.
      return new ActivityProceedsBinding((LinearLayout) rootView, appTitleLayout, myScjIvQrcodeAlipay,
          myScjIvQrcodeWx, myScjTvBill, proceedsBtnBack, proceedsBtnModify);
    }
    // Runs only after a break; getResourceName turns id into a readable resource name, and the
    // exception propagates out of both inflate overloads too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
