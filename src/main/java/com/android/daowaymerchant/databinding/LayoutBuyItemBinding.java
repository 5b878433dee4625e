/*
 * Binds the buy-item row layout. A LayoutInflater or an already inflated view goes in, and a
 * holder comes out whose public final fields point at the row's seven child views. Both inflate
 * overloads end in bind. bind looks up each child by id in a fixed order, then either builds the
 * holder through the private constructor or throws as soon as one view is absent. The holder keeps
 * no other state, so one instance can serve the inflated row for as long as that view lives.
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
import com.android.view.MyImageView;

/**
 * Instances come only from bind, so each field is set exactly once and holds a non-null view by
 * the time a caller sees it.
 */
public final class LayoutBuyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView orderGuestSubItemImage2;

  @NonNull
  public final TextView orderGuestSubItemName2;

  @NonNull
  public final TextView orderGuestSubItemNum2;

  @NonNull
  public final TextView orderGuestSubItemPrice2;

  @NonNull
  public final LinearLayout orderGuestSubItemPriceLayout2;

  @NonNull
  public final TextView orderGuestSubItemSign2;

  @NonNull
  public final TextView orderGuestSubItemTotalPrice2;

  private LayoutBuyItemBinding(@NonNull LinearLayout rootView,
      @NonNull MyImageView orderGuestSubItemImage2, @NonNull TextView orderGuestSubItemName2,
      @NonNull TextView orderGuestSubItemNum2, @NonNull TextView orderGuestSubItemPrice2,
      @NonNull LinearLayout orderGuestSubItemPriceLayout2, @NonNull TextView orderGuestSubItemSign2,
      @NonNull TextView orderGuestSubItemTotalPrice2) {
    this.rootView = rootView;
    this.orderGuestSubItemImage2 = orderGuestSubItemImage2;
    this.orderGuestSubItemName2 = orderGuestSubItemName2;
    this.orderGuestSubItemNum2 = orderGuestSubItemNum2;
    this.orderGuestSubItemPrice2 = orderGuestSubItemPrice2;
    this.orderGuestSubItemPriceLayout2 = orderGuestSubItemPriceLayout2;
    this.orderGuestSubItemSign2 = orderGuestSubItemSign2;
    this.orderGuestSubItemTotalPrice2 = orderGuestSubItemTotalPrice2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBuyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the row root is built without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. With attach true it would return the parent rather
    // than the row root, and bind needs the root. Passing parent still lets the inflater build the
    // root's layout params.
    View root = inflater.inflate(R.layout.layout_buy_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBuyItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so leaving the block on a null result keeps the
    // id of the view that was absent. For example, a row lacking order_guest_sub_item_num2 passes
    // two steps, fails on the third, and the message names that id.
    missingId: {
      id = R.id.order_guest_sub_item_image2;
      MyImageView orderGuestSubItemImage2 = ViewBindings.findChildViewById(rootView, id);
      if (orderGuestSubItemImage2 == null) {
        break missingId;
      }

      id = R.id.order_guest_sub_item_name2;
      TextView orderGuestSubItemName2 = ViewBindings.findChildViewById(rootView, id);
      if (orderGuestSubItemName2 == null) {
        break missingId;
      }

      id = R.id.order_guest_sub_item_num2;
      TextView orderGuestSubItemNum2 = ViewBindings.findChildViewById(rootView, id);
      if (orderGuestSubItemNum2 == null) {
        break missingId;
      }

      id = R.id.order_guest_sub_item_price2;
      TextView orderGuestSubItemPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (orderGuestSubItemPrice2 == null) {
        break missingId;
      }

      id = R.id.order_guest_sub_item_price_layout2;
      LinearLayout orderGuestSubItemPriceLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (orderGuestSubItemPriceLayout2 == null) {
        break missingId;
      }

      id = R.id.order_guest_sub_item_sign2;
      TextView orderGuestSubItemSign2 = ViewBindings.findChildViewById(rootView, id);
      if (orderGuestSubItemSign2 == null) {
        break missingId;
      }

      id = R.id.order_guest_sub_item_total_price2;
      TextView orderGuestSubItemTotalPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (orderGuestSubItemTotalPrice2 == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other root type fails this cast with a
      // ClassCastException.
      return new LayoutBuyItemBinding((LinearLayout) rootView, orderGuestSubItemImage2,
          orderGuestSubItemName2, orderGuestSubItemNum2, orderGuestSubItemPrice2,
          orderGuestSubItemPriceLayout2, orderGuestSubItemSign2, orderGuestSubItemTotalPrice2);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
