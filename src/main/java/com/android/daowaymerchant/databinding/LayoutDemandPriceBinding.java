/*
 * Binds the demand price item layout, whose root is a FrameLayout holding a RelativeLayout item
 * area, a check image, a promotion LinearLayout and five text views. The inflate overloads create
 * the root from R.layout.layout_demand_price and delegate to bind. bind resolves all eight
 * children by id before building anything. The private constructor stores the results, and getRoot
 * returns the FrameLayout so the caller can place or return it as the item view. If any lookup
 * fails, no holder is created and a NullPointerException naming the missing id is thrown instead.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

/**
 * Every public field is final and non-null, so callers may use them without checks once they have
 * an instance.
 */
public final class LayoutDemandPriceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout itemDemandItemLayout;

  @NonNull
  public final ImageView itemDemandPriceIvCheck;

  @NonNull
  public final LinearLayout itemDemandPricePromotionLayout;

  @NonNull
  public final TextView itemDemandPriceTextFirstReduce;

  @NonNull
  public final TextView itemDemandPriceTextTotalReduce;

  @NonNull
  public final TextView itemDemandPriceTvName;

  @NonNull
  public final TextView itemDemandPriceTvPrice;

  @NonNull
  public final TextView itemDemandPriceTvPriceUnit;

  /**
   * Reachable only from bind, which passes views it has already confirmed present.
   */
  private LayoutDemandPriceBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout itemDemandItemLayout,
      @NonNull ImageView itemDemandPriceIvCheck,
      @NonNull LinearLayout itemDemandPricePromotionLayout,
      @NonNull TextView itemDemandPriceTextFirstReduce,
      @NonNull TextView itemDemandPriceTextTotalReduce, @NonNull TextView itemDemandPriceTvName,
      @NonNull TextView itemDemandPriceTvPrice, @NonNull TextView itemDemandPriceTvPriceUnit) {
    this.rootView = rootView;
    this.itemDemandItemLayout = itemDemandItemLayout;
    this.itemDemandPriceIvCheck = itemDemandPriceIvCheck;
    this.itemDemandPricePromotionLayout = itemDemandPricePromotionLayout;
    this.itemDemandPriceTextFirstReduce = itemDemandPriceTextFirstReduce;
    this.itemDemandPriceTextTotalReduce = itemDemandPriceTextTotalReduce;
    this.itemDemandPriceTvName = itemDemandPriceTvName;
    this.itemDemandPriceTvPrice = itemDemandPriceTvPrice;
    this.itemDemandPriceTvPriceUnit = itemDemandPriceTvPriceUnit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDemandPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach; the caller must add getRoot to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDemandPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the return value is the FrameLayout root and not parent,
    // even when attachToParent is set.
    View root = inflater.inflate(R.layout.layout_demand_price, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true; a null parent in that case makes this call throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDemandPriceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed step jump straight to the error path. If, say, both
    // tv_price and tv_price_unit were absent, the loop over steps would stop at tv_price, and only
    // that id would be reported.
    missingId: {
      id = R.id.item_demand_item_layout;
      RelativeLayout itemDemandItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemDemandItemLayout == null) {
        break missingId;
      }

      id = R.id.item_demand_price_iv_check;
      ImageView itemDemandPriceIvCheck = ViewBindings.findChildViewById(rootView, id);
      if (itemDemandPriceIvCheck == null) {
        break missingId;
      }

      id = R.id.item_demand_price_promotion_layout;
      // The value is typed by the declared variable. A view found under this id that is not a
      // LinearLayout throws ClassCastException, not the missing-view error.
      LinearLayout itemDemandPricePromotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemDemandPricePromotionLayout == null) {
        break missingId;
      }

      id = R.id.item_demand_price_text_first_reduce;
      TextView itemDemandPriceTextFirstReduce = ViewBindings.findChildViewById(rootView, id);
      if (itemDemandPriceTextFirstReduce == null) {
        break missingId;
      }

      id = R.id.item_demand_price_text_total_reduce;
      TextView itemDemandPriceTextTotalReduce = ViewBindings.findChildViewById(rootView, id);
      if (itemDemandPriceTextTotalReduce == null) {
        break missingId;
      }

      id = R.id.item_demand_price_tv_name;
      TextView itemDemandPriceTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemDemandPriceTvName == null) {
        break missingId;
      }

      id = R.id.item_demand_price_tv_price;
      TextView itemDemandPriceTvPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemDemandPriceTvPrice == null) {
        break missingId;
      }

      id = R.id.item_demand_price_tv_price_unit;
      TextView itemDemandPriceTvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (itemDemandPriceTvPriceUnit == null) {
        break missingId;
      }

      // All eight children are known non-null here; only the FrameLayout cast of the root can
      // still fail.
      return new LayoutDemandPriceBinding((FrameLayout) rootView, itemDemandItemLayout,
          itemDemandPriceIvCheck, itemDemandPricePromotionLayout, itemDemandPriceTextFirstReduce,
          itemDemandPriceTextTotalReduce, itemDemandPriceTvName, itemDemandPriceTvPrice,
          itemDemandPriceTvPriceUnit);
    }
    // Converts the stored numeric id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
