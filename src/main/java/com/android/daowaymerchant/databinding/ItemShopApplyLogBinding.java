/*
 * Binds the item_shop_apply_log row layout to seven typed TextView fields, so callers reach each
 * view without their own findViewById calls. Both inflate overloads lead into bind. Bind is the
 * only code that calls the private constructor, so every instance holds views that were each
 * checked to be non-null. If a view is absent, binding stops with a NullPointerException that
 * names its resource.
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

public final class ItemShopApplyLogBinding implements ViewBinding {
  /**
   * The layout's top view, which getRoot returns. bind casts the passed root to LinearLayout, so
   * the layout must have one at its top.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemApplyLogTvMoney;

  @NonNull
  public final TextView itemApplyLogTvName;

  @NonNull
  public final TextView itemApplyLogTvPayType;

  @NonNull
  public final TextView itemApplyLogTvStatus;

  @NonNull
  public final TextView itemApplyLogTvTime1;

  @NonNull
  public final TextView itemApplyLogTvTime2;

  @NonNull
  public final TextView itemApplyLogTvTimeDiv;

  /**
   * Private, so callers get instances only through bind, after every argument has passed its null
   * check.
   */
  private ItemShopApplyLogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemApplyLogTvMoney, @NonNull TextView itemApplyLogTvName,
      @NonNull TextView itemApplyLogTvPayType, @NonNull TextView itemApplyLogTvStatus,
      @NonNull TextView itemApplyLogTvTime1, @NonNull TextView itemApplyLogTvTime2,
      @NonNull TextView itemApplyLogTvTimeDiv) {
    this.rootView = rootView;
    this.itemApplyLogTvMoney = itemApplyLogTvMoney;
    this.itemApplyLogTvName = itemApplyLogTvName;
    this.itemApplyLogTvPayType = itemApplyLogTvPayType;
    this.itemApplyLogTvStatus = itemApplyLogTvStatus;
    this.itemApplyLogTvTime1 = itemApplyLogTvTime1;
    this.itemApplyLogTvTime2 = itemApplyLogTvTime2;
    this.itemApplyLogTvTimeDiv = itemApplyLogTvTimeDiv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopApplyLogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no container layout params for the root, and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopApplyLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root. Attaching is
    // always false here because with attach on, inflate returns the parent rather than the row,
    // and bind needs the row. When attachToParent is true, parent must be non-null, since addView
    // is called on it.
    View root = inflater.inflate(R.layout.item_shop_apply_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopApplyLogBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
    int id;
    missingId: {
      // The lookups run in a fixed order. For example, if money and name are found but pay type is
      // not, the break after the third lookup leaves id set to item_apply_log_tv_pay_type, and
      // that is the id reported.
      id = R.id.item_apply_log_tv_money;
      TextView itemApplyLogTvMoney = ViewBindings.findChildViewById(rootView, id);
      if (itemApplyLogTvMoney == null) {
        break missingId;
      }

      id = R.id.item_apply_log_tv_name;
      TextView itemApplyLogTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemApplyLogTvName == null) {
        break missingId;
      }

      id = R.id.item_apply_log_tv_pay_type;
      TextView itemApplyLogTvPayType = ViewBindings.findChildViewById(rootView, id);
      if (itemApplyLogTvPayType == null) {
        break missingId;
      }

      id = R.id.item_apply_log_tv_status;
      TextView itemApplyLogTvStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemApplyLogTvStatus == null) {
        break missingId;
      }

      id = R.id.item_apply_log_tv_time_1;
      TextView itemApplyLogTvTime1 = ViewBindings.findChildViewById(rootView, id);
      if (itemApplyLogTvTime1 == null) {
        break missingId;
      }

      id = R.id.item_apply_log_tv_time_2;
      TextView itemApplyLogTvTime2 = ViewBindings.findChildViewById(rootView, id);
      if (itemApplyLogTvTime2 == null) {
        break missingId;
      }

      id = R.id.item_apply_log_tv_time_div;
      TextView itemApplyLogTvTimeDiv = ViewBindings.findChildViewById(rootView, id);
      if (itemApplyLogTvTimeDiv == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. If the root is not a LinearLayout, the cast
      // throws ClassCastException.
      return new ItemShopApplyLogBinding((LinearLayout) rootView, itemApplyLogTvMoney,
          itemApplyLogTvName, itemApplyLogTvPayType, itemApplyLogTvStatus, itemApplyLogTvTime1,
          itemApplyLogTvTime2, itemApplyLogTvTimeDiv);
    }
    // Converts the numeric id into its package:type/name resource name, so the message names the
    // missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
