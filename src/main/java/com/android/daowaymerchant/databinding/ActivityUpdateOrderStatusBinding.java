/*
 * Holds the root and ten child views of the activity_update_order_status layout in final fields.
 * The one-argument inflate calls the three-argument inflate, which inflates the layout and calls
 * bind. bind checks the ten ids in declaration order and builds the binding through the private
 * constructor only when every one is found. Otherwise it throws with the resource name of the
 * first missing id. Field types, including ImageButton, Button and EditText, must match the
 * classes declared in the XML, since each lookup result is cast to them.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ActivityUpdateOrderStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView updateOrderStatusBack;

  /**
   * Typed ImageButton rather than ImageView, so the view under this id must be an ImageButton or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageButton updateOrderStatusBtnScan;

  /**
   * Despite Btn in its name this is a LinearLayout; the field type follows the XML class, not the
   * name.
   */
  @NonNull
  public final LinearLayout updateOrderStatusBtnSelectLogistics;

  @NonNull
  public final Button updateOrderStatusBtnSubmit;

  @NonNull
  public final EditText updateOrderStatusEtInput;

  @NonNull
  public final LinearLayout updateOrderStatusItemLayout;

  @NonNull
  public final LinearLayout updateOrderStatusOrdernumLayout;

  @NonNull
  public final TextView updateOrderStatusTvExpress;

  @NonNull
  public final TextView updateOrderStatusTvStatus;

  private ActivityUpdateOrderStatusBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView updateOrderStatusBack,
      @NonNull ImageButton updateOrderStatusBtnScan,
      @NonNull LinearLayout updateOrderStatusBtnSelectLogistics,
      @NonNull Button updateOrderStatusBtnSubmit, @NonNull EditText updateOrderStatusEtInput,
      @NonNull LinearLayout updateOrderStatusItemLayout,
      @NonNull LinearLayout updateOrderStatusOrdernumLayout,
      @NonNull TextView updateOrderStatusTvExpress, @NonNull TextView updateOrderStatusTvStatus) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.updateOrderStatusBack = updateOrderStatusBack;
    this.updateOrderStatusBtnScan = updateOrderStatusBtnScan;
    this.updateOrderStatusBtnSelectLogistics = updateOrderStatusBtnSelectLogistics;
    this.updateOrderStatusBtnSubmit = updateOrderStatusBtnSubmit;
    this.updateOrderStatusEtInput = updateOrderStatusEtInput;
    this.updateOrderStatusItemLayout = updateOrderStatusItemLayout;
    this.updateOrderStatusOrdernumLayout = updateOrderStatusOrdernumLayout;
    this.updateOrderStatusTvExpress = updateOrderStatusTvExpress;
    this.updateOrderStatusTvStatus = updateOrderStatusTvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no parent-built LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the layout's own root; the optional attach is done
    // by hand below.
    View root = inflater.inflate(R.layout.activity_update_order_status, parent, false);
    // parent must be non-null when this is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout missing any of the ten views inflates fine but fails inside bind.
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateOrderStatusBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // With several views missing, only the first in this order appears in the exception.
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.update_order_status_back;
      ImageView updateOrderStatusBack = ViewBindings.findChildViewById(rootView, id);
      if (updateOrderStatusBack == null) {
        break missingId;
      }

      id = R.id.update_order_status_btn_scan;
      ImageButton updateOrderStatusBtnScan = ViewBindings.findChildViewById(rootView, id);
      if (updateOrderStatusBtnScan == null) {
        break missingId;
      }

      id = R.id.update_order_status_btn_select_logistics;
      // Like every lookup here, the generic result is cast to the declared type, so a class
      // mismatch throws ClassCastException rather than the missing-view error.
      LinearLayout updateOrderStatusBtnSelectLogistics = ViewBindings.findChildViewById(rootView, id);
      if (updateOrderStatusBtnSelectLogistics == null) {
        break missingId;
      }

      id = R.id.update_order_status_btn_submit;
      Button updateOrderStatusBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (updateOrderStatusBtnSubmit == null) {
        break missingId;
      }

      id = R.id.update_order_status_et_input;
      EditText updateOrderStatusEtInput = ViewBindings.findChildViewById(rootView, id);
      if (updateOrderStatusEtInput == null) {
        break missingId;
      }

      id = R.id.update_order_status_item_layout;
      LinearLayout updateOrderStatusItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateOrderStatusItemLayout == null) {
        break missingId;
      }

      id = R.id.update_order_status_ordernum_layout;
      LinearLayout updateOrderStatusOrdernumLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateOrderStatusOrdernumLayout == null) {
        break missingId;
      }

      id = R.id.update_order_status_tv_express;
      TextView updateOrderStatusTvExpress = ViewBindings.findChildViewById(rootView, id);
      if (updateOrderStatusTvExpress == null) {
        break missingId;
      }

      id = R.id.update_order_status_tv_status;
      TextView updateOrderStatusTvStatus = ViewBindings.findChildViewById(rootView, id);
      if (updateOrderStatusTvStatus == null) {
        break missingId;
      }

      // All ten children are non-null here; the remaining risk is the cast, which needs the
      // layout's root element to be a LinearLayout.
      return new ActivityUpdateOrderStatusBinding((LinearLayout) rootView, appTitleLayout,
          updateOrderStatusBack, updateOrderStatusBtnScan, updateOrderStatusBtnSelectLogistics,
          updateOrderStatusBtnSubmit, updateOrderStatusEtInput, updateOrderStatusItemLayout,
          updateOrderStatusOrdernumLayout, updateOrderStatusTvExpress, updateOrderStatusTvStatus);
    }
    // Only a break reaches this line, so id names the failed lookup; for example, a missing status
    // TextView gives a name ending in id/update_order_status_tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so inflate and bind declare no exception; a layout that drifts from these fields
    // fails at the first inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
