/*
 * Wraps the item_salary_settlement_layout layout in one object that holds typed references to its
 * LinearLayout root and eighteen child views, so callers read fields instead of looking views up.
 * Both inflate overloads end in bind, which looks up every child by id in a fixed order. It either
 * builds the object with all fields set or throws, naming the first id it could not find. The
 * constructor is private and the fields are final, so a binding always points at the views of the
 * one root it was built from.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ItemSalarySettlementLayoutBinding implements ViewBinding {
  /**
   * The inflated top-level view is kept apart from the public fields and exposed only through
   * getRoot, typed as the LinearLayout that bind casts it to.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The constructor sets each of the eighteen public fields below once, from a lookup that bind
   * has already checked for null, so code holding a binding can use them without null checks.
   */
  @NonNull
  public final ImageView itemSsIvCheckbox;

  @NonNull
  public final LinearLayout itemSsLayout;

  @NonNull
  public final ImageView itemSsTechIvAccount;

  @NonNull
  public final ImageView itemSsTechIvPic;

  @NonNull
  public final TextView itemSsTechTvCity;

  @NonNull
  public final TextView itemSsTechTvName;

  @NonNull
  public final TextView itemSsTechTvNoAccount;

  @NonNull
  public final TextView itemSsTechTvOrderBill;

  @NonNull
  public final TextView itemSsTechTvOrderId;

  @NonNull
  public final TextView itemSsTechTvOrderStatus;

  @NonNull
  public final TextView itemSsTechTvPriceName;

  @NonNull
  public final View itemSsTopLine;

  @NonNull
  public final TextView itemSsTvAStatus;

  @NonNull
  public final TextView itemSsTvBill;

  @NonNull
  public final TextView itemSsTvBillMinus;

  @NonNull
  public final TextView itemSsTvBillSign;

  @NonNull
  public final TextView itemSsTvSStatus;

  @NonNull
  public final TextView itemSsTvTime;

  /**
   * Only bind calls this. Adding a view means changing the field list, this parameter list and the
   * call in bind together, keeping the same order in all three.
   */
  private ItemSalarySettlementLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemSsIvCheckbox, @NonNull LinearLayout itemSsLayout,
      @NonNull ImageView itemSsTechIvAccount, @NonNull ImageView itemSsTechIvPic,
      @NonNull TextView itemSsTechTvCity, @NonNull TextView itemSsTechTvName,
      @NonNull TextView itemSsTechTvNoAccount, @NonNull TextView itemSsTechTvOrderBill,
      @NonNull TextView itemSsTechTvOrderId, @NonNull TextView itemSsTechTvOrderStatus,
      @NonNull TextView itemSsTechTvPriceName, @NonNull View itemSsTopLine,
      @NonNull TextView itemSsTvAStatus, @NonNull TextView itemSsTvBill,
      @NonNull TextView itemSsTvBillMinus, @NonNull TextView itemSsTvBillSign,
      @NonNull TextView itemSsTvSStatus, @NonNull TextView itemSsTvTime) {
    this.rootView = rootView;
    this.itemSsIvCheckbox = itemSsIvCheckbox;
    this.itemSsLayout = itemSsLayout;
    this.itemSsTechIvAccount = itemSsTechIvAccount;
    this.itemSsTechIvPic = itemSsTechIvPic;
    this.itemSsTechTvCity = itemSsTechTvCity;
    this.itemSsTechTvName = itemSsTechTvName;
    this.itemSsTechTvNoAccount = itemSsTechTvNoAccount;
    this.itemSsTechTvOrderBill = itemSsTechTvOrderBill;
    this.itemSsTechTvOrderId = itemSsTechTvOrderId;
    this.itemSsTechTvOrderStatus = itemSsTechTvOrderStatus;
    this.itemSsTechTvPriceName = itemSsTechTvPriceName;
    this.itemSsTopLine = itemSsTopLine;
    this.itemSsTvAStatus = itemSsTvAStatus;
    this.itemSsTvBill = itemSsTvBill;
    this.itemSsTvBillMinus = itemSsTvBillMinus;
    this.itemSsTvBillSign = itemSsTvBillSign;
    this.itemSsTvSStatus = itemSsTvSStatus;
    this.itemSsTvTime = itemSsTvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach; without a parent, LayoutInflater does not turn the
   * root's layout_ attributes into LayoutParams.
   */
  @NonNull
  public static ItemSalarySettlementLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent only supplies LayoutParams for the root,
   * and attaching happens afterwards through addView. When attachToParent is true, parent must
   * therefore be non-null.
   */
  @NonNull
  public static ItemSalarySettlementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_salary_settlement_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the eighteen children in field order, so when several are absent the error names the
   * first of them. For example, a root lacking both item_ss_tv_bill and item_ss_tv_time reports
   * item_ss_tv_bill. The final cast throws ClassCastException if rootView is not a LinearLayout,
   * even when every child is found.
   */
  @NonNull
  public static ItemSalarySettlementLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.item_ss_iv_checkbox;
      // findChildViewById searches the children of rootView rather than rootView itself, and
      // returns null when none of them holds the id.
      ImageView itemSsIvCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (itemSsIvCheckbox == null) {
        break missingId;
      }

      id = R.id.item_ss_layout;
      LinearLayout itemSsLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemSsLayout == null) {
        break missingId;
      }

      id = R.id.item_ss_tech_iv_account;
      ImageView itemSsTechIvAccount = ViewBindings.findChildViewById(rootView, id);
      if (itemSsTechIvAccount == null) {
        break missingId;
      }

      id = R.id.item_ss_tech_iv_pic;
      ImageView itemSsTechIvPic = ViewBindings.findChildViewById(rootView, id);
      if (itemSsTechIvPic == null) {
        break missingId;
      }

      id = R.id.item_ss_tech_tv_city;
      TextView itemSsTechTvCity = ViewBindings.findChildViewById(rootView, id);
      if (itemSsTechTvCity == null) {
        break missingId;
      }

      id = R.id.item_ss_tech_tv_name;
      TextView itemSsTechTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemSsTechTvName == null) {
        break missingId;
      }

      id = R.id.item_ss_tech_tv_no_account;
      TextView itemSsTechTvNoAccount = ViewBindings.findChildViewById(rootView, id);
      if (itemSsTechTvNoAccount == null) {
        break missingId;
      }

      id = R.id.item_ss_tech_tv_order_bill;
      TextView itemSsTechTvOrderBill = ViewBindings.findChildViewById(rootView, id);
      if (itemSsTechTvOrderBill == null) {
        break missingId;
      }

      id = R.id.item_ss_tech_tv_order_id;
      TextView itemSsTechTvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (itemSsTechTvOrderId == null) {
        break missingId;
      }

      id = R.id.item_ss_tech_tv_order_status;
      TextView itemSsTechTvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemSsTechTvOrderStatus == null) {
        break missingId;
      }

      id = R.id.item_ss_tech_tv_price_name;
      TextView itemSsTechTvPriceName = ViewBindings.findChildViewById(rootView, id);
      if (itemSsTechTvPriceName == null) {
        break missingId;
      }

      id = R.id.item_ss_top_line;
      // Declared as a plain View, so any widget type with this id is accepted.
      View itemSsTopLine = ViewBindings.findChildViewById(rootView, id);
      if (itemSsTopLine == null) {
        break missingId;
      }

      id = R.id.item_ss_tv_a_status;
      TextView itemSsTvAStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemSsTvAStatus == null) {
        break missingId;
      }

      id = R.id.item_ss_tv_bill;
      TextView itemSsTvBill = ViewBindings.findChildViewById(rootView, id);
      if (itemSsTvBill == null) {
        break missingId;
      }

      id = R.id.item_ss_tv_bill_minus;
      TextView itemSsTvBillMinus = ViewBindings.findChildViewById(rootView, id);
      if (itemSsTvBillMinus == null) {
        break missingId;
      }

      id = R.id.item_ss_tv_bill_sign;
      TextView itemSsTvBillSign = ViewBindings.findChildViewById(rootView, id);
      if (itemSsTvBillSign == null) {
        break missingId;
      }

      id = R.id.item_ss_tv_s_status;
      TextView itemSsTvSStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemSsTvSStatus == null) {
        break missingId;
      }

      id = R.id.item_ss_tv_time;
      TextView itemSsTvTime = ViewBindings.findChildViewById(rootView, id);
      if (itemSsTvTime == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so the new binding never holds a
      // null field.
      return new ItemSalarySettlementLayoutBinding((LinearLayout) rootView, itemSsIvCheckbox,
          itemSsLayout, itemSsTechIvAccount, itemSsTechIvPic, itemSsTechTvCity, itemSsTechTvName,
          itemSsTechTvNoAccount, itemSsTechTvOrderBill, itemSsTechTvOrderId, itemSsTechTvOrderStatus,
          itemSsTechTvPriceName, itemSsTopLine, itemSsTvAStatus, itemSsTvBill, itemSsTvBillMinus,
          itemSsTvBillSign, itemSsTvSStatus, itemSsTvTime);
    }
    // id still holds the lookup that broke out. getResourceName turns it into a package:type/entry
    // name, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, keeping the non-null promise on bind's return type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
