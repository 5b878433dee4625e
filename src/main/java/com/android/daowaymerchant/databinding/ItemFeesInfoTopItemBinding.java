/*
 * Binds item_fees_info_top_item, whose root is a LinearLayout holding a MultipleTextViewGroup, two
 * FrameLayouts and two TextViews. Callers can inflate the layout through either inflate overload,
 * or pass an already inflated view to bind; both paths end in bind. bind checks the five children
 * in a fixed order and stops at the first missing one. A binding object therefore exists only when
 * the whole set was found, and its fields never change afterwards.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;
import com.android.view.MultipleTextViewGroup;

public final class ItemFeesInfoTopItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The generic lookup in bind returns this view already typed. If the view under that id were of
   * another class, the assignment would fail with ClassCastException.
   */
  @NonNull
  public final MultipleTextViewGroup dialogPriceAddCartMtvg;

  @NonNull
  public final FrameLayout itemFeesBtnCategory;

  @NonNull
  public final FrameLayout itemFeesBtnSubcategory;

  @NonNull
  public final TextView itemFeesTvCategory;

  @NonNull
  public final TextView itemFeesTvSubcategory;

  /**
   * Private, so instances come only from bind, which passes the five children it has already
   * checked for null.
   */
  private ItemFeesInfoTopItemBinding(@NonNull LinearLayout rootView,
      @NonNull MultipleTextViewGroup dialogPriceAddCartMtvg,
      @NonNull FrameLayout itemFeesBtnCategory, @NonNull FrameLayout itemFeesBtnSubcategory,
      @NonNull TextView itemFeesTvCategory, @NonNull TextView itemFeesTvSubcategory) {
    this.rootView = rootView;
    this.dialogPriceAddCartMtvg = dialogPriceAddCartMtvg;
    this.itemFeesBtnCategory = itemFeesBtnCategory;
    this.itemFeesBtnSubcategory = itemFeesBtnSubcategory;
    this.itemFeesTvCategory = itemFeesTvCategory;
    this.itemFeesTvSubcategory = itemFeesTvSubcategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeesInfoTopItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, which leaves the root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeesInfoTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false so the returned view is the layout root and not parent. Attaching,
    // when requested, happens next through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_fees_info_top_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeesInfoTopItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order matters only for the error message. If both FrameLayouts are missing, id
      // stops at R.id.item_fees_btn_category, the first of them checked, and only that name is
      // reported.
      id = R.id.dialog_price_add_cart_mtvg;
      MultipleTextViewGroup dialogPriceAddCartMtvg = ViewBindings.findChildViewById(rootView, id);
      if (dialogPriceAddCartMtvg == null) {
        break missingId;
      }

      id = R.id.item_fees_btn_category;
      FrameLayout itemFeesBtnCategory = ViewBindings.findChildViewById(rootView, id);
      if (itemFeesBtnCategory == null) {
        break missingId;
      }

      id = R.id.item_fees_btn_subcategory;
      FrameLayout itemFeesBtnSubcategory = ViewBindings.findChildViewById(rootView, id);
      if (itemFeesBtnSubcategory == null) {
        break missingId;
      }

      id = R.id.item_fees_tv_category;
      TextView itemFeesTvCategory = ViewBindings.findChildViewById(rootView, id);
      if (itemFeesTvCategory == null) {
        break missingId;
      }

      id = R.id.item_fees_tv_subcategory;
      TextView itemFeesTvSubcategory = ViewBindings.findChildViewById(rootView, id);
      if (itemFeesTvSubcategory == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other type throws ClassCastException.
      return new ItemFeesInfoTopItemBinding((LinearLayout) rootView, dialogPriceAddCartMtvg,
          itemFeesBtnCategory, itemFeesBtnSubcategory, itemFeesTvCategory, itemFeesTvSubcategory);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception text
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
