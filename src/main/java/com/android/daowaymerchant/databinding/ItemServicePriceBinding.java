/*
 * Binds the item_service_price layout: a FrameLayout root plus nine child views, among them three
 * images, four text fields, a RelativeLayout and a plain View. inflate builds the tree and passes
 * it to bind. bind looks up each ID in a fixed order and calls the private constructor only when
 * none is null. Because bind does no inflation, it can also wrap an existing view whose tree
 * matches the layout.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ItemServicePriceBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView itemIvCheck;

  @NonNull
  public final ImageView itemIvPic;

  @NonNull
  public final RelativeLayout itemLayout;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View itemTopLine;

  @NonNull
  public final TextView itemTvName;

  @NonNull
  public final TextView itemTvPrice;

  @NonNull
  public final TextView itemTvType;

  @NonNull
  public final TextView itemTvUnit;

  @NonNull
  public final ImageView itemUnitIvArrow;

  /**
   * Reachable only from bind, which makes sure every argument is non-null.
   */
  private ItemServicePriceBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView itemIvCheck, @NonNull ImageView itemIvPic,
      @NonNull RelativeLayout itemLayout, @NonNull View itemTopLine, @NonNull TextView itemTvName,
      @NonNull TextView itemTvPrice, @NonNull TextView itemTvType, @NonNull TextView itemTvUnit,
      @NonNull ImageView itemUnitIvArrow) {
    this.rootView = rootView;
    this.itemIvCheck = itemIvCheck;
    this.itemIvPic = itemIvPic;
    this.itemLayout = itemLayout;
    this.itemTopLine = itemTopLine;
    this.itemTvName = itemTvName;
    this.itemTvPrice = itemTvPrice;
    this.itemTvType = itemTvType;
    this.itemTvUnit = itemTvUnit;
    this.itemUnitIvArrow = itemUnitIvArrow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServicePriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServicePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from it without adding the
    // view. addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_service_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServicePriceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The label lets each failed lookup jump straight to the error path while id keeps the failing
    // ID. For example, if only item_tv_unit is absent, seven lookups succeed and the message names
    // item_tv_unit.
    missingId: {
      id = R.id.item_iv_check;
      ImageView itemIvCheck = ViewBindings.findChildViewById(rootView, id);
      if (itemIvCheck == null) {
        break missingId;
      }

      id = R.id.item_iv_pic;
      ImageView itemIvPic = ViewBindings.findChildViewById(rootView, id);
      if (itemIvPic == null) {
        break missingId;
      }

      id = R.id.item_layout;
      RelativeLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.item_top_line;
      View itemTopLine = ViewBindings.findChildViewById(rootView, id);
      if (itemTopLine == null) {
        break missingId;
      }

      id = R.id.item_tv_name;
      TextView itemTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemTvName == null) {
        break missingId;
      }

      id = R.id.item_tv_price;
      TextView itemTvPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemTvPrice == null) {
        break missingId;
      }

      id = R.id.item_tv_type;
      TextView itemTvType = ViewBindings.findChildViewById(rootView, id);
      if (itemTvType == null) {
        break missingId;
      }

      id = R.id.item_tv_unit;
      TextView itemTvUnit = ViewBindings.findChildViewById(rootView, id);
      if (itemTvUnit == null) {
        break missingId;
      }

      id = R.id.item_unit_iv_arrow;
      ImageView itemUnitIvArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemUnitIvArrow == null) {
        break missingId;
      }

      // The root is cast only after all nine children are found, so a root that is not a
      // FrameLayout throws ClassCastException here.
      return new ItemServicePriceBinding((FrameLayout) rootView, itemIvCheck, itemIvPic, itemLayout,
          itemTopLine, itemTvName, itemTvPrice, itemTvType, itemTvUnit, itemUnitIvArrow);
    }
    // Resolves the integer ID to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
