/*
 * Wraps the root LinearLayout of the activity_my_scj layout and six of its child views in one
 * object, so callers reach each view through a typed final field. Callers either use inflate,
 * which builds the view tree and passes it to bind, or call bind on a tree that already exists.
 * bind looks up the ids in a fixed order and either returns an instance with every field set or
 * throws, so no instance ever holds a null field.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ActivityMyScjBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView myScjBtnBack;

  @NonNull
  public final Button myScjBtnPay;

  @NonNull
  public final EditText myScjEtBill;

  @NonNull
  public final LinearLayout myScjTobeBillLayout;

  @NonNull
  public final TextView myScjTvTobeBill;

  /**
   * Private, so only bind can create an instance, and only after every lookup has succeeded.
   */
  private ActivityMyScjBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView myScjBtnBack,
      @NonNull Button myScjBtnPay, @NonNull EditText myScjEtBill,
      @NonNull LinearLayout myScjTobeBillLayout, @NonNull TextView myScjTvTobeBill) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.myScjBtnBack = myScjBtnBack;
    this.myScjBtnPay = myScjBtnPay;
    this.myScjEtBill = myScjEtBill;
    this.myScjTobeBillLayout = myScjTobeBillLayout;
    this.myScjTvTobeBill = myScjTvTobeBill;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyScjBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so the root element's
    // own layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyScjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater never attaches the view itself; the parent only supplies
    // layout params, and attaching happens at most once, below. Passing attachToParent as true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_my_scj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyScjBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.my_scj_btn_back;
      ImageView myScjBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (myScjBtnBack == null) {
        break missingId;
      }

      id = R.id.my_scj_btn_pay;
      Button myScjBtnPay = ViewBindings.findChildViewById(rootView, id);
      if (myScjBtnPay == null) {
        break missingId;
      }

      id = R.id.my_scj_et_bill;
      EditText myScjEtBill = ViewBindings.findChildViewById(rootView, id);
      if (myScjEtBill == null) {
        break missingId;
      }

      id = R.id.my_scj_tobe_bill_layout;
      LinearLayout myScjTobeBillLayout = ViewBindings.findChildViewById(rootView, id);
      if (myScjTobeBillLayout == null) {
        break missingId;
      }

      id = R.id.my_scj_tv_tobe_bill;
      TextView myScjTvTobeBill = ViewBindings.findChildViewById(rootView, id);
      if (myScjTvTobeBill == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout. A child of the wrong
      // class throws the same exception earlier, at its typed assignment.
      return new ActivityMyScjBinding((LinearLayout) rootView, appTitleLayout, myScjBtnBack,
          myScjBtnPay, myScjEtBill, myScjTobeBillLayout, myScjTvTobeBill);
    }
    // For example, if my_scj_btn_back is absent, the block exits at the second check, and the
    // message names that id while my_scj_btn_pay is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
