/*
 * Binds the item_shop_income_details layout to eleven typed fields: nine TextViews and two nested
 * LinearLayouts under a LinearLayout root. Both inflate overloads pass the inflated root to bind.
 * Bind looks up each view in the order the fields are declared and calls the private constructor
 * only after all of them are found. The first absent view ends binding with a NullPointerException
 * carrying that view's resource name. As a result, every public field of a built instance is
 * non-null and keeps the same view for the object's life.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ItemShopIncomeDetailsBinding implements ViewBinding {
  /**
   * The top view returned by getRoot. bind casts the root it receives to LinearLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView withdrawalItemBtnInfo;

  /**
   * Typed as LinearLayout, and bind assigns it from the lookup as that type. Changing the view's
   * class in the layout without changing this field makes bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout withdrawalItemRelativeLayout;

  @NonNull
  public final TextView withdrawalItemTime;

  @NonNull
  public final TextView withdrawalItemTvDwMoney;

  @NonNull
  public final TextView withdrawalItemTvIncomeMoney;

  @NonNull
  public final TextView withdrawalItemTvName;

  @NonNull
  public final TextView withdrawalItemTvPayMoney;

  @NonNull
  public final TextView withdrawalItemType;

  /**
   * A second nested LinearLayout. Like the other fields, it is found by searching below the root,
   * not by matching the root itself.
   */
  @NonNull
  public final LinearLayout withdrawalLayout;

  @NonNull
  public final TextView withdrawalTvDay;

  @NonNull
  public final TextView withdrawalTvMon;

  /**
   * Private, and called only from bind with arguments that have each been checked for null, so the
   * fields need no further null checks.
   */
  private ItemShopIncomeDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView withdrawalItemBtnInfo,
      @NonNull LinearLayout withdrawalItemRelativeLayout, @NonNull TextView withdrawalItemTime,
      @NonNull TextView withdrawalItemTvDwMoney, @NonNull TextView withdrawalItemTvIncomeMoney,
      @NonNull TextView withdrawalItemTvName, @NonNull TextView withdrawalItemTvPayMoney,
      @NonNull TextView withdrawalItemType, @NonNull LinearLayout withdrawalLayout,
      @NonNull TextView withdrawalTvDay, @NonNull TextView withdrawalTvMon) {
    this.rootView = rootView;
    this.withdrawalItemBtnInfo = withdrawalItemBtnInfo;
    this.withdrawalItemRelativeLayout = withdrawalItemRelativeLayout;
    this.withdrawalItemTime = withdrawalItemTime;
    this.withdrawalItemTvDwMoney = withdrawalItemTvDwMoney;
    this.withdrawalItemTvIncomeMoney = withdrawalItemTvIncomeMoney;
    this.withdrawalItemTvName = withdrawalItemTvName;
    this.withdrawalItemTvPayMoney = withdrawalItemTvPayMoney;
    this.withdrawalItemType = withdrawalItemType;
    this.withdrawalLayout = withdrawalLayout;
    this.withdrawalTvDay = withdrawalTvDay;
    this.withdrawalTvMon = withdrawalTvMon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopIncomeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopIncomeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while attaching stays false so that inflate returns this
    // row's root and not the parent. When attachToParent is true, parent must be non-null because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.item_shop_income_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopIncomeDetailsBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
    int id;
    missingId: {
      // Each step sets id before looking up the view, so at any break id holds the id that failed.
      // For example, if the first three views are found but item_tv_dw_money is missing, the
      // fourth break leaves id on withdrawal_item_tv_dw_money, and that name is reported.
      id = R.id.withdrawal_item_btn_info;
      TextView withdrawalItemBtnInfo = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalItemBtnInfo == null) {
        break missingId;
      }

      id = R.id.withdrawal_item_relative_layout;
      // findChildViewById is generic, so the declared LinearLayout type decides the cast. A view
      // of a different class under this id throws ClassCastException here instead of returning
      // null.
      LinearLayout withdrawalItemRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalItemRelativeLayout == null) {
        break missingId;
      }

      id = R.id.withdrawal_item_time;
      TextView withdrawalItemTime = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalItemTime == null) {
        break missingId;
      }

      id = R.id.withdrawal_item_tv_dw_money;
      TextView withdrawalItemTvDwMoney = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalItemTvDwMoney == null) {
        break missingId;
      }

      id = R.id.withdrawal_item_tv_income_money;
      TextView withdrawalItemTvIncomeMoney = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalItemTvIncomeMoney == null) {
        break missingId;
      }

      id = R.id.withdrawal_item_tv_name;
      TextView withdrawalItemTvName = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalItemTvName == null) {
        break missingId;
      }

      id = R.id.withdrawal_item_tv_pay_money;
      TextView withdrawalItemTvPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalItemTvPayMoney == null) {
        break missingId;
      }

      id = R.id.withdrawal_item_type;
      TextView withdrawalItemType = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalItemType == null) {
        break missingId;
      }

      id = R.id.withdrawal_layout;
      LinearLayout withdrawalLayout = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalLayout == null) {
        break missingId;
      }

      id = R.id.withdrawal_tv_day;
      TextView withdrawalTvDay = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalTvDay == null) {
        break missingId;
      }

      id = R.id.withdrawal_tv_mon;
      TextView withdrawalTvMon = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalTvMon == null) {
        break missingId;
      }

      // Reached only after all eleven lookups return non-null. The root cast throws if the top
      // view is not a LinearLayout.
      return new ItemShopIncomeDetailsBinding((LinearLayout) rootView, withdrawalItemBtnInfo,
          withdrawalItemRelativeLayout, withdrawalItemTime, withdrawalItemTvDwMoney,
          withdrawalItemTvIncomeMoney, withdrawalItemTvName, withdrawalItemTvPayMoney,
          withdrawalItemType, withdrawalLayout, withdrawalTvDay, withdrawalTvMon);
    }
    // Runs only after a break. getResourceName converts the failing numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
