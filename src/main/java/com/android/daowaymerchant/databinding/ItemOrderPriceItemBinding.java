/*
 * Wraps one inflated item_order_price_item layout, whose root is a FrameLayout, and keeps typed
 * references to six of its children: one LinearLayout, one ImageView and four TextViews. inflate
 * builds the view tree and passes the root to bind. bind resolves each child by id in a fixed
 * order and builds the binding only if every child is found. The first absent child aborts binding
 * with a NullPointerException that names its resource.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ItemOrderPriceItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout itemPriceItemLayout;

  @NonNull
  public final ImageView itemPriceIvPic;

  @NonNull
  public final TextView itemPriceTvBill;

  @NonNull
  public final TextView itemPriceTvName;

  @NonNull
  public final TextView itemPriceTvNum;

  @NonNull
  public final TextView itemPriceTvTime;

  /**
   * Private, so every instance is built by bind after all six children have been checked.
   */
  private ItemOrderPriceItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout itemPriceItemLayout, @NonNull ImageView itemPriceIvPic,
      @NonNull TextView itemPriceTvBill, @NonNull TextView itemPriceTvName,
      @NonNull TextView itemPriceTvNum, @NonNull TextView itemPriceTvTime) {
    this.rootView = rootView;
    this.itemPriceItemLayout = itemPriceItemLayout;
    this.itemPriceIvPic = itemPriceIvPic;
    this.itemPriceTvBill = itemPriceTvBill;
    this.itemPriceTvName = itemPriceTvName;
    this.itemPriceTvNum = itemPriceTvNum;
    this.itemPriceTvTime = itemPriceTvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderPriceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent yields a detached root whose layout params must come from
    // wherever the caller later adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderPriceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout root even when a parent is
    // given. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_order_price_item, parent, false);
    // A true attachToParent with a null parent fails on addView, so callers must pair attaching
    // with a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderPriceItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The order of these assignments decides which id is reported. For example, if both
      // item_price_tv_bill and item_price_tv_num were missing, the loop breaks at tv_bill first,
      // so only tv_bill is named.
      id = R.id.item_price_item_layout;
      LinearLayout itemPriceItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemPriceItemLayout == null) {
        break missingId;
      }

      id = R.id.item_price_iv_pic;
      ImageView itemPriceIvPic = ViewBindings.findChildViewById(rootView, id);
      if (itemPriceIvPic == null) {
        break missingId;
      }

      id = R.id.item_price_tv_bill;
      TextView itemPriceTvBill = ViewBindings.findChildViewById(rootView, id);
      if (itemPriceTvBill == null) {
        break missingId;
      }

      id = R.id.item_price_tv_name;
      TextView itemPriceTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemPriceTvName == null) {
        break missingId;
      }

      id = R.id.item_price_tv_num;
      TextView itemPriceTvNum = ViewBindings.findChildViewById(rootView, id);
      if (itemPriceTvNum == null) {
        break missingId;
      }

      id = R.id.item_price_tv_time;
      TextView itemPriceTvTime = ViewBindings.findChildViewById(rootView, id);
      if (itemPriceTvTime == null) {
        break missingId;
      }

      // The FrameLayout cast holds only if the layout's root element is a FrameLayout; any other
      // root fails here with a ClassCastException.
      return new ItemOrderPriceItemBinding((FrameLayout) rootView, itemPriceItemLayout,
          itemPriceIvPic, itemPriceTvBill, itemPriceTvName, itemPriceTvNum, itemPriceTvTime);
    }
    // id still holds the value set just before the failed lookup, and getResourceName converts it
    // into its package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
