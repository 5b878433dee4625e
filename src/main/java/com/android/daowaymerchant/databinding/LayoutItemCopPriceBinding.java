/*
 * Binds the views of the layout_item_cop_price layout to typed fields, so callers reach them
 * without repeated lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind resolves each child by ID and stops at the first one that is absent; if all are present, it
 * passes them to the private constructor. The resulting object holds the FrameLayout root and ten
 * child references, none of which change after construction.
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
import com.android.view.MyImageView;

/**
 * Instances come only from bind, because the constructor is private; once bind succeeds, every
 * field is final and non-null.
 */
public final class LayoutItemCopPriceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout copItemLayout;

  @NonNull
  public final MyImageView copIvPic;

  @NonNull
  public final ImageView copPriceBtnAdd;

  @NonNull
  public final ImageView copPriceBtnSub;

  @NonNull
  public final TextView copPriceTvCount;

  @NonNull
  public final LinearLayout copSkuLayout;

  @NonNull
  public final TextView copTvName;

  @NonNull
  public final TextView copTvPrice;

  @NonNull
  public final TextView copTvSkuName;

  @NonNull
  public final TextView copTvUnit;

  private LayoutItemCopPriceBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout copItemLayout, @NonNull MyImageView copIvPic,
      @NonNull ImageView copPriceBtnAdd, @NonNull ImageView copPriceBtnSub,
      @NonNull TextView copPriceTvCount, @NonNull LinearLayout copSkuLayout,
      @NonNull TextView copTvName, @NonNull TextView copTvPrice, @NonNull TextView copTvSkuName,
      @NonNull TextView copTvUnit) {
    this.rootView = rootView;
    this.copItemLayout = copItemLayout;
    this.copIvPic = copIvPic;
    this.copPriceBtnAdd = copPriceBtnAdd;
    this.copPriceBtnSub = copPriceBtnSub;
    this.copPriceTvCount = copPriceTvCount;
    this.copSkuLayout = copSkuLayout;
    this.copTvName = copTvName;
    this.copTvPrice = copTvPrice;
    this.copTvSkuName = copTvSkuName;
    this.copTvUnit = copTvUnit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemCopPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemCopPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout parameters from it. Passing false
    // makes inflate return the layout's own root instead of parent, which is the view bind needs.
    // Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.layout_item_cop_price, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemCopPriceBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labeled block and skips the constructor call. id still
    // holds the ID just tried, so the message below names that view.
    missingId: {
      id = R.id.cop_item_layout;
      LinearLayout copItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (copItemLayout == null) {
        break missingId;
      }

      id = R.id.cop_iv_pic;
      MyImageView copIvPic = ViewBindings.findChildViewById(rootView, id);
      if (copIvPic == null) {
        break missingId;
      }

      id = R.id.cop_price_btn_add;
      ImageView copPriceBtnAdd = ViewBindings.findChildViewById(rootView, id);
      if (copPriceBtnAdd == null) {
        break missingId;
      }

      id = R.id.cop_price_btn_sub;
      ImageView copPriceBtnSub = ViewBindings.findChildViewById(rootView, id);
      if (copPriceBtnSub == null) {
        break missingId;
      }

      id = R.id.cop_price_tv_count;
      TextView copPriceTvCount = ViewBindings.findChildViewById(rootView, id);
      if (copPriceTvCount == null) {
        break missingId;
      }

      id = R.id.cop_sku_layout;
      LinearLayout copSkuLayout = ViewBindings.findChildViewById(rootView, id);
      if (copSkuLayout == null) {
        break missingId;
      }

      id = R.id.cop_tv_name;
      TextView copTvName = ViewBindings.findChildViewById(rootView, id);
      if (copTvName == null) {
        break missingId;
      }

      id = R.id.cop_tv_price;
      TextView copTvPrice = ViewBindings.findChildViewById(rootView, id);
      if (copTvPrice == null) {
        break missingId;
      }

      id = R.id.cop_tv_sku_name;
      TextView copTvSkuName = ViewBindings.findChildViewById(rootView, id);
      if (copTvSkuName == null) {
        break missingId;
      }

      id = R.id.cop_tv_unit;
      TextView copTvUnit = ViewBindings.findChildViewById(rootView, id);
      if (copTvUnit == null) {
        break missingId;
      }

      // The cast expects the layout's top-level view to be a FrameLayout; any other root type
      // fails here with a ClassCastException.
      return new LayoutItemCopPriceBinding((FrameLayout) rootView, copItemLayout, copIvPic,
          copPriceBtnAdd, copPriceBtnSub, copPriceTvCount, copSkuLayout, copTvName, copTvPrice,
          copTvSkuName, copTvUnit);
    }
    // Example: if cop_tv_name is absent, the first six lookups succeed and id equals
    // R.id.cop_tv_name at the break. getResourceName turns that ID into its package:type/entry
    // name, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
