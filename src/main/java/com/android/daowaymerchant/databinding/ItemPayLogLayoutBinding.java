/*
 * Binds the item_pay_log_layout layout, a LinearLayout root, to typed references for fifteen child
 * views, including a nested RecyclerView. inflate builds the tree, adds it to the parent only when
 * asked, and passes the root to bind. bind resolves each id in a fixed order and either returns a
 * fully populated holder or throws, naming the first id it could not find. The holder keeps no
 * state beyond these references, so they remain tied to the one view tree they were looked up in.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ItemPayLogLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; bind casts the given root to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and non-null once constructed, because construction happens only
   * after every lookup in bind has succeeded.
   */
  @NonNull
  public final TextView itemPlBtnCopyPayId;

  @NonNull
  public final TextView itemPlBtnCopyTransactionId;

  @NonNull
  public final View itemPlTopLine;

  @NonNull
  public final LinearLayout itemPlTransactionLayout;

  @NonNull
  public final TextView itemPlTvAccount;

  @NonNull
  public final TextView itemPlTvAccountStatus;

  @NonNull
  public final TextView itemPlTvBill;

  @NonNull
  public final TextView itemPlTvBill2;

  @NonNull
  public final TextView itemPlTvBillStatus;

  @NonNull
  public final TextView itemPlTvPay;

  @NonNull
  public final TextView itemPlTvPayId;

  @NonNull
  public final TextView itemPlTvTime;

  @NonNull
  public final TextView itemPlTvTransactionId;

  /**
   * Only a reference is held; neither this class nor bind sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView itemPpSubItemRecyclerview;

  @NonNull
  public final LinearLayout itemSsLayout;

  /**
   * Private, so the only way to obtain an instance is through bind, which has checked all fifteen
   * references first.
   */
  private ItemPayLogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemPlBtnCopyPayId, @NonNull TextView itemPlBtnCopyTransactionId,
      @NonNull View itemPlTopLine, @NonNull LinearLayout itemPlTransactionLayout,
      @NonNull TextView itemPlTvAccount, @NonNull TextView itemPlTvAccountStatus,
      @NonNull TextView itemPlTvBill, @NonNull TextView itemPlTvBill2,
      @NonNull TextView itemPlTvBillStatus, @NonNull TextView itemPlTvPay,
      @NonNull TextView itemPlTvPayId, @NonNull TextView itemPlTvTime,
      @NonNull TextView itemPlTvTransactionId, @NonNull RecyclerView itemPpSubItemRecyclerview,
      @NonNull LinearLayout itemSsLayout) {
    this.rootView = rootView;
    this.itemPlBtnCopyPayId = itemPlBtnCopyPayId;
    this.itemPlBtnCopyTransactionId = itemPlBtnCopyTransactionId;
    this.itemPlTopLine = itemPlTopLine;
    this.itemPlTransactionLayout = itemPlTransactionLayout;
    this.itemPlTvAccount = itemPlTvAccount;
    this.itemPlTvAccountStatus = itemPlTvAccountStatus;
    this.itemPlTvBill = itemPlTvBill;
    this.itemPlTvBill2 = itemPlTvBill2;
    this.itemPlTvBillStatus = itemPlTvBillStatus;
    this.itemPlTvPay = itemPlTvPay;
    this.itemPlTvPayId = itemPlTvPayId;
    this.itemPlTvTime = itemPlTvTime;
    this.itemPlTvTransactionId = itemPlTvTransactionId;
    this.itemPpSubItemRecyclerview = itemPpSubItemRecyclerview;
    this.itemSsLayout = itemSsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayLogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and its layout parameters from the layout
    // file are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayLogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create matching layout parameters; attaching is left to the
    // explicit addView below so that bind gets the root view in both cases.
    View root = inflater.inflate(R.layout.item_pay_log_layout, parent, false);
    // parent must be non-null when attachToParent is true, or addView is invoked on null and
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayLogLayoutBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing id is reported.
    int id;
    // A failed lookup breaks out of the block with id still set to the id just tried. For example,
    // if the first eight views resolve but item_pl_tv_bill_status does not, the exception names
    // item_pl_tv_bill_status, and the later ids are never checked.
    missingId: {
      id = R.id.item_pl_btn_copy_pay_id;
      TextView itemPlBtnCopyPayId = ViewBindings.findChildViewById(rootView, id);
      if (itemPlBtnCopyPayId == null) {
        break missingId;
      }

      id = R.id.item_pl_btn_copy_transaction_id;
      TextView itemPlBtnCopyTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (itemPlBtnCopyTransactionId == null) {
        break missingId;
      }

      id = R.id.item_pl_top_line;
      // Typed only as View, so any view class with this id is accepted; the typed lookups
      // elsewhere cast their result and throw ClassCastException on a class mismatch.
      View itemPlTopLine = ViewBindings.findChildViewById(rootView, id);
      if (itemPlTopLine == null) {
        break missingId;
      }

      id = R.id.item_pl_transaction_layout;
      LinearLayout itemPlTransactionLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemPlTransactionLayout == null) {
        break missingId;
      }

      id = R.id.item_pl_tv_account;
      TextView itemPlTvAccount = ViewBindings.findChildViewById(rootView, id);
      if (itemPlTvAccount == null) {
        break missingId;
      }

      id = R.id.item_pl_tv_account_status;
      TextView itemPlTvAccountStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemPlTvAccountStatus == null) {
        break missingId;
      }

      id = R.id.item_pl_tv_bill;
      TextView itemPlTvBill = ViewBindings.findChildViewById(rootView, id);
      if (itemPlTvBill == null) {
        break missingId;
      }

      id = R.id.item_pl_tv_bill_2;
      TextView itemPlTvBill2 = ViewBindings.findChildViewById(rootView, id);
      if (itemPlTvBill2 == null) {
        break missingId;
      }

      id = R.id.item_pl_tv_bill_status;
      TextView itemPlTvBillStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemPlTvBillStatus == null) {
        break missingId;
      }

      id = R.id.item_pl_tv_pay;
      TextView itemPlTvPay = ViewBindings.findChildViewById(rootView, id);
      if (itemPlTvPay == null) {
        break missingId;
      }

      id = R.id.item_pl_tv_pay_id;
      TextView itemPlTvPayId = ViewBindings.findChildViewById(rootView, id);
      if (itemPlTvPayId == null) {
        break missingId;
      }

      id = R.id.item_pl_tv_time;
      TextView itemPlTvTime = ViewBindings.findChildViewById(rootView, id);
      if (itemPlTvTime == null) {
        break missingId;
      }

      id = R.id.item_pl_tv_transaction_id;
      TextView itemPlTvTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (itemPlTvTransactionId == null) {
        break missingId;
      }

      id = R.id.item_pp_sub_item_recyclerview;
      // The generic lookup is cast to RecyclerView here; a different view class under this id
      // fails with ClassCastException rather than the missing-view message.
      RecyclerView itemPpSubItemRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (itemPpSubItemRecyclerview == null) {
        break missingId;
      }

      id = R.id.item_ss_layout;
      LinearLayout itemSsLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemSsLayout == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new ItemPayLogLayoutBinding((LinearLayout) rootView, itemPlBtnCopyPayId,
          itemPlBtnCopyTransactionId, itemPlTopLine, itemPlTransactionLayout, itemPlTvAccount,
          itemPlTvAccountStatus, itemPlTvBill, itemPlTvBill2, itemPlTvBillStatus, itemPlTvPay,
          itemPlTvPayId, itemPlTvTime, itemPlTvTransactionId, itemPpSubItemRecyclerview,
          itemSsLayout);
    }
    // Converts the numeric id to its full package:id/entry name for the message; the exception is
    // a NullPointerException because the view reference would otherwise be null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
