/*
 * Wraps the views of the activity_me_ok_withdrawal_details_item layout so callers reach them
 * through typed fields instead of repeated id lookups. Either inflate overload builds the view
 * tree and hands its root to bind. bind finds each required child in a fixed order, stops at the
 * first one that is absent, and throws with that view's resource name. The private constructor
 * runs only when all seven children exist, so a returned binding never holds a null field. The
 * binding keeps references to the views and no other state.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ActivityMeOkWithdrawalDetailsItemBinding implements ViewBinding {
  /**
   * getRoot returns this view, and bind casts the view it receives to LinearLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView withdrawalItemMoney;

  @NonNull
  public final TextView withdrawalItemName;

  @NonNull
  public final RelativeLayout withdrawalItemRelativeLayout;

  @NonNull
  public final TextView withdrawalItemTime;

  @NonNull
  public final TextView withdrawalItemType;

  @NonNull
  public final LinearLayout withdrawalLayout;

  @NonNull
  public final TextView withdrawalMon;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null.
   */
  private ActivityMeOkWithdrawalDetailsItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView withdrawalItemMoney, @NonNull TextView withdrawalItemName,
      @NonNull RelativeLayout withdrawalItemRelativeLayout, @NonNull TextView withdrawalItemTime,
      @NonNull TextView withdrawalItemType, @NonNull LinearLayout withdrawalLayout,
      @NonNull TextView withdrawalMon) {
    this.rootView = rootView;
    this.withdrawalItemMoney = withdrawalItemMoney;
    this.withdrawalItemName = withdrawalItemName;
    this.withdrawalItemRelativeLayout = withdrawalItemRelativeLayout;
    this.withdrawalItemTime = withdrawalItemTime;
    this.withdrawalItemType = withdrawalItemType;
    this.withdrawalLayout = withdrawalLayout;
    this.withdrawalMon = withdrawalMon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ActivityMeOkWithdrawalDetailsItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeOkWithdrawalDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot false lets the inflater build layout params from
    // parent and still return the layout's own root. The attaching is done below instead, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_me_ok_withdrawal_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeOkWithdrawalDetailsItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return and reaches the throw with id still set
    // to the lookup that failed. For example, if withdrawal_item_money is found but
    // withdrawal_item_name is not, the message names withdrawal_item_name.
    missingId: {
      id = R.id.withdrawal_item_money;
      TextView withdrawalItemMoney = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalItemMoney == null) {
        break missingId;
      }

      id = R.id.withdrawal_item_name;
      TextView withdrawalItemName = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalItemName == null) {
        break missingId;
      }

      id = R.id.withdrawal_item_relative_layout;
      RelativeLayout withdrawalItemRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalItemRelativeLayout == null) {
        break missingId;
      }

      id = R.id.withdrawal_item_time;
      TextView withdrawalItemTime = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalItemTime == null) {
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

      id = R.id.withdrawal_mon;
      TextView withdrawalMon = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalMon == null) {
        break missingId;
      }

      return new ActivityMeOkWithdrawalDetailsItemBinding((LinearLayout) rootView,
          withdrawalItemMoney, withdrawalItemName, withdrawalItemRelativeLayout,
          withdrawalItemTime, withdrawalItemType, withdrawalLayout, withdrawalMon);
    }
    // Runs only after a break and turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
