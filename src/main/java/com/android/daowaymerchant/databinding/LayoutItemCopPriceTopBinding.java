/*
 * Binds the views of the layout_item_cop_price_top layout, whose root is a LinearLayout, to ten
 * typed child fields. inflate creates the tree from the layout resource and optionally adds it to
 * a parent, then defers to bind. bind checks the children in a fixed order and builds the object
 * only when every lookup succeeds. Otherwise it throws, naming the first missing ID.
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

/**
 * Callers hold the views through this object; nothing here reads or changes their content, so all
 * behavior belongs to whoever uses the fields.
 */
public final class LayoutItemCopPriceTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView copBillBtnAdd;

  @NonNull
  public final ImageView copBillBtnSub;

  @NonNull
  public final TextView copBillTvInput;

  @NonNull
  public final TextView copBtnModifyItems;

  @NonNull
  public final TextView copItemTotalPrice;

  @NonNull
  public final ImageView copRatioBtnAdd;

  @NonNull
  public final ImageView copRatioBtnSub;

  @NonNull
  public final TextView copRatioTvInput;

  @NonNull
  public final TextView createOrderBtnApplyStatus0;

  @NonNull
  public final TextView createOrderBtnApplyStatus1;

  private LayoutItemCopPriceTopBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView copBillBtnAdd, @NonNull ImageView copBillBtnSub,
      @NonNull TextView copBillTvInput, @NonNull TextView copBtnModifyItems,
      @NonNull TextView copItemTotalPrice, @NonNull ImageView copRatioBtnAdd,
      @NonNull ImageView copRatioBtnSub, @NonNull TextView copRatioTvInput,
      @NonNull TextView createOrderBtnApplyStatus0, @NonNull TextView createOrderBtnApplyStatus1) {
    this.rootView = rootView;
    this.copBillBtnAdd = copBillBtnAdd;
    this.copBillBtnSub = copBillBtnSub;
    this.copBillTvInput = copBillTvInput;
    this.copBtnModifyItems = copBtnModifyItems;
    this.copItemTotalPrice = copItemTotalPrice;
    this.copRatioBtnAdd = copRatioBtnAdd;
    this.copRatioBtnSub = copRatioBtnSub;
    this.copRatioTvInput = copRatioTvInput;
    this.createOrderBtnApplyStatus0 = createOrderBtnApplyStatus0;
    this.createOrderBtnApplyStatus1 = createOrderBtnApplyStatus1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemCopPriceTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a root that belongs to no parent and has no layout parameters from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemCopPriceTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root even when parent is
    // given. parent is still used to build the root's layout parameters.
    View root = inflater.inflate(R.layout.layout_item_cop_price_top, parent, false);
    // addView runs only on request and needs a non-null parent in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemCopPriceTopBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // The lookup order is fixed, so when several views are missing, only the earliest one in this
    // sequence is reported.
    missingId: {
      id = R.id.cop_bill_btn_add;
      ImageView copBillBtnAdd = ViewBindings.findChildViewById(rootView, id);
      if (copBillBtnAdd == null) {
        break missingId;
      }

      id = R.id.cop_bill_btn_sub;
      ImageView copBillBtnSub = ViewBindings.findChildViewById(rootView, id);
      if (copBillBtnSub == null) {
        break missingId;
      }

      id = R.id.cop_bill_tv_input;
      TextView copBillTvInput = ViewBindings.findChildViewById(rootView, id);
      if (copBillTvInput == null) {
        break missingId;
      }

      id = R.id.cop_btn_modify_items;
      TextView copBtnModifyItems = ViewBindings.findChildViewById(rootView, id);
      if (copBtnModifyItems == null) {
        break missingId;
      }

      id = R.id.cop_item_total_price;
      TextView copItemTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (copItemTotalPrice == null) {
        break missingId;
      }

      id = R.id.cop_ratio_btn_add;
      ImageView copRatioBtnAdd = ViewBindings.findChildViewById(rootView, id);
      if (copRatioBtnAdd == null) {
        break missingId;
      }

      id = R.id.cop_ratio_btn_sub;
      ImageView copRatioBtnSub = ViewBindings.findChildViewById(rootView, id);
      if (copRatioBtnSub == null) {
        break missingId;
      }

      id = R.id.cop_ratio_tv_input;
      TextView copRatioTvInput = ViewBindings.findChildViewById(rootView, id);
      if (copRatioTvInput == null) {
        break missingId;
      }

      id = R.id.create_order_btn_apply_status_0;
      TextView createOrderBtnApplyStatus0 = ViewBindings.findChildViewById(rootView, id);
      if (createOrderBtnApplyStatus0 == null) {
        break missingId;
      }

      id = R.id.create_order_btn_apply_status_1;
      TextView createOrderBtnApplyStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (createOrderBtnApplyStatus1 == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout; a different root type throws
      // ClassCastException instead of the missing-view error.
      return new LayoutItemCopPriceTopBinding((LinearLayout) rootView, copBillBtnAdd, copBillBtnSub,
          copBillTvInput, copBtnModifyItems, copItemTotalPrice, copRatioBtnAdd, copRatioBtnSub,
          copRatioTvInput, createOrderBtnApplyStatus0, createOrderBtnApplyStatus1);
    }
    // Example: if cop_item_total_price is absent, the four lookups before it pass and the fifth
    // breaks out with id set to R.id.cop_item_total_price. The exception then carries that ID's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
