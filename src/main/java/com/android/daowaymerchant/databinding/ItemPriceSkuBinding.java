/*
 * Holds typed references to the views of the item_price_sku layout: a LinearLayout root with a
 * delete ImageView, two EditTexts, a RelativeLayout, a plain View and a unit TextView. Both
 * inflate overloads end in bind, which looks up each required child by id and throws if any is
 * absent. A binding that is returned therefore has every field set, and callers read the public
 * fields instead of repeating findViewById.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ItemPriceSkuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemPriceSkuBtnDelete;

  @NonNull
  public final EditText itemPriceSkuEtBill;

  @NonNull
  public final EditText itemPriceSkuEtName;

  @NonNull
  public final RelativeLayout itemPriceSkuItem;

  @NonNull
  public final View itemPriceSkuTopLine;

  @NonNull
  public final TextView itemPriceSkuTvUnit;

  /**
   * Private, so the only way to get an instance is through bind, directly or via inflate, and bind
   * calls this only after every lookup has returned a non-null view.
   */
  private ItemPriceSkuBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemPriceSkuBtnDelete, @NonNull EditText itemPriceSkuEtBill,
      @NonNull EditText itemPriceSkuEtName, @NonNull RelativeLayout itemPriceSkuItem,
      @NonNull View itemPriceSkuTopLine, @NonNull TextView itemPriceSkuTvUnit) {
    this.rootView = rootView;
    this.itemPriceSkuBtnDelete = itemPriceSkuBtnDelete;
    this.itemPriceSkuEtBill = itemPriceSkuEtBill;
    this.itemPriceSkuEtName = itemPriceSkuEtName;
    this.itemPriceSkuItem = itemPriceSkuItem;
    this.itemPriceSkuTopLine = itemPriceSkuTopLine;
    this.itemPriceSkuTvUnit = itemPriceSkuTvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is left unattached.
   */
  @NonNull
  public static ItemPriceSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriceSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand afterwards, while the parent still
    // supplies the root's layout params; with attachToParent true the parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.item_price_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceSkuBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, which the exception then reports.
    int id;
    missingId: {
      id = R.id.item_price_sku_btn_delete;
      // Lookups run in field order and the first null breaks out, so if both the delete button and
      // the unit text are missing, only item_price_sku_btn_delete is named.
      ImageView itemPriceSkuBtnDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemPriceSkuBtnDelete == null) {
        break missingId;
      }

      id = R.id.item_price_sku_et_bill;
      EditText itemPriceSkuEtBill = ViewBindings.findChildViewById(rootView, id);
      if (itemPriceSkuEtBill == null) {
        break missingId;
      }

      id = R.id.item_price_sku_et_name;
      EditText itemPriceSkuEtName = ViewBindings.findChildViewById(rootView, id);
      if (itemPriceSkuEtName == null) {
        break missingId;
      }

      id = R.id.item_price_sku_item;
      RelativeLayout itemPriceSkuItem = ViewBindings.findChildViewById(rootView, id);
      if (itemPriceSkuItem == null) {
        break missingId;
      }

      id = R.id.item_price_sku_top_line;
      View itemPriceSkuTopLine = ViewBindings.findChildViewById(rootView, id);
      if (itemPriceSkuTopLine == null) {
        break missingId;
      }

      id = R.id.item_price_sku_tv_unit;
      TextView itemPriceSkuTvUnit = ViewBindings.findChildViewById(rootView, id);
      if (itemPriceSkuTvUnit == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new ItemPriceSkuBinding((LinearLayout) rootView, itemPriceSkuBtnDelete,
          itemPriceSkuEtBill, itemPriceSkuEtName, itemPriceSkuItem, itemPriceSkuTopLine,
          itemPriceSkuTvUnit);
    }
    // getResourceName turns the int id back into its package:type/entry name, so the message names
    // the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
