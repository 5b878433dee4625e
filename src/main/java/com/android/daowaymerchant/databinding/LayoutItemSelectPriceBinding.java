/*
 * Wraps the layout_item_select_price row and hands out typed references to its eight child views,
 * so callers never call findViewById themselves. Both inflate overloads inflate the layout and
 * pass the root to bind. bind finds every child by id, then either builds the binding through the
 * private constructor or throws, naming the first id it could not find. All references are final
 * and set once, so a binding stays tied to the single view tree it was bound from.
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

public final class LayoutItemSelectPriceBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the given view to LinearLayout, so binding a view of any
   * other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the descendant whose id matches its name. bind checks all eight for
   * null before the constructor runs, so none of them is ever null.
   */
  @NonNull
  public final ImageView itemSpIvAdd;

  @NonNull
  public final ImageView itemSpIvPic;

  @NonNull
  public final ImageView itemSpIvSub;

  @NonNull
  public final TextView itemSpTvBill;

  @NonNull
  public final TextView itemSpTvCount;

  @NonNull
  public final TextView itemSpTvDesc;

  @NonNull
  public final TextView itemSpTvName;

  @NonNull
  public final TextView itemSpTvUnit;

  private LayoutItemSelectPriceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemSpIvAdd, @NonNull ImageView itemSpIvPic, @NonNull ImageView itemSpIvSub,
      @NonNull TextView itemSpTvBill, @NonNull TextView itemSpTvCount, @NonNull TextView itemSpTvDesc,
      @NonNull TextView itemSpTvName, @NonNull TextView itemSpTvUnit) {
    this.rootView = rootView;
    this.itemSpIvAdd = itemSpIvAdd;
    this.itemSpIvPic = itemSpIvPic;
    this.itemSpIvSub = itemSpIvSub;
    this.itemSpTvBill = itemSpTvBill;
    this.itemSpTvCount = itemSpTvCount;
    this.itemSpTvDesc = itemSpTvDesc;
    this.itemSpTvName = itemSpTvName;
    this.itemSpTvUnit = itemSpTvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view that was passed to bind, not a copy, so changes made through the
    // fields show up under this root.
    return rootView;
  }

  @NonNull
  public static LayoutItemSelectPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater builds no layout params for the root, and the root is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemSelectPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so that the root's layout params are built for it.
    // Attaching is done separately by addView. When attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_item_select_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemSelectPriceBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // A break leaves this block with id still holding the id that failed, and the code after the
    // block reports it. Reaching the return means every lookup succeeded. Example: if add and pic
    // are found but item_sp_iv_sub is not, id equals R.id.item_sp_iv_sub when control reaches the
    // throw, and the remaining lookups never run.
    missingId: {
      id = R.id.item_sp_iv_add;
      ImageView itemSpIvAdd = ViewBindings.findChildViewById(rootView, id);
      if (itemSpIvAdd == null) {
        break missingId;
      }

      id = R.id.item_sp_iv_pic;
      ImageView itemSpIvPic = ViewBindings.findChildViewById(rootView, id);
      if (itemSpIvPic == null) {
        break missingId;
      }

      id = R.id.item_sp_iv_sub;
      ImageView itemSpIvSub = ViewBindings.findChildViewById(rootView, id);
      if (itemSpIvSub == null) {
        break missingId;
      }

      id = R.id.item_sp_tv_bill;
      TextView itemSpTvBill = ViewBindings.findChildViewById(rootView, id);
      if (itemSpTvBill == null) {
        break missingId;
      }

      id = R.id.item_sp_tv_count;
      TextView itemSpTvCount = ViewBindings.findChildViewById(rootView, id);
      if (itemSpTvCount == null) {
        break missingId;
      }

      id = R.id.item_sp_tv_desc;
      TextView itemSpTvDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemSpTvDesc == null) {
        break missingId;
      }

      id = R.id.item_sp_tv_name;
      TextView itemSpTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemSpTvName == null) {
        break missingId;
      }

      id = R.id.item_sp_tv_unit;
      TextView itemSpTvUnit = ViewBindings.findChildViewById(rootView, id);
      if (itemSpTvUnit == null) {
        break missingId;
      }

      return new LayoutItemSelectPriceBinding((LinearLayout) rootView, itemSpIvAdd, itemSpIvPic,
          itemSpIvSub, itemSpTvBill, itemSpTvCount, itemSpTvDesc, itemSpTvName, itemSpTvUnit);
    }
    // getResourceName returns the full package:type/entry form, so the message ends in something
    // like ":id/item_sp_iv_sub".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
