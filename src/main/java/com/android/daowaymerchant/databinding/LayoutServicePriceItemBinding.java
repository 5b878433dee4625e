/*
 * Binds the layout_service_price_item layout to thirteen typed, final view fields. The fields
 * cover text views, a MyImageView, an ImageView and a nested LinearLayout. Both inflate overloads
 * build the tree from the layout resource and delegate to bind. bind resolves each descendant by
 * id, in the same order as the constructor parameters. It constructs the holder only when all
 * thirteen lookups succeed and otherwise throws naming the first absent id. Callers read the
 * public fields to populate one item and place getRoot in their container.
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
import com.android.view.MyImageView;

public final class LayoutServicePriceItemBinding implements ViewBinding {
  /**
   * Private root of the item, returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as a TextView; the view with the drag_handle id must be a TextView or its subclass, or
   * the assignment in bind fails.
   */
  @NonNull
  public final TextView dragHandle;

  @NonNull
  public final TextView itemServicePriceBtnDelete;

  @NonNull
  public final TextView itemServicePriceBtnModify;

  /**
   * Typed as MyImageView, while the sold-out view below is a plain ImageView; each id must resolve
   * to a view of its declared type.
   */
  @NonNull
  public final MyImageView itemServicePriceIvPic;

  @NonNull
  public final ImageView itemServicePriceIvSoldOut;

  /**
   * A nested LinearLayout inside the root, found by id like the other children rather than being
   * the root itself.
   */
  @NonNull
  public final LinearLayout itemServicePriceLinearGoods;

  @NonNull
  public final TextView itemServicePriceTvCity;

  @NonNull
  public final TextView itemServicePriceTvName;

  @NonNull
  public final TextView itemServicePriceTvPrice;

  @NonNull
  public final TextView itemServicePriceTvPriceOriginal;

  @NonNull
  public final TextView itemServicePriceTvPriceUnit;

  @NonNull
  public final TextView itemServicePriceTvSale;

  @NonNull
  public final TextView itemServicePriceTvTags;

  /**
   * Parameter order matches the lookup order in bind, and only bind calls this, with thirteen
   * non-null views; a new field needs a matching parameter, assignment and lookup.
   */
  private LayoutServicePriceItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dragHandle, @NonNull TextView itemServicePriceBtnDelete,
      @NonNull TextView itemServicePriceBtnModify, @NonNull MyImageView itemServicePriceIvPic,
      @NonNull ImageView itemServicePriceIvSoldOut,
      @NonNull LinearLayout itemServicePriceLinearGoods, @NonNull TextView itemServicePriceTvCity,
      @NonNull TextView itemServicePriceTvName, @NonNull TextView itemServicePriceTvPrice,
      @NonNull TextView itemServicePriceTvPriceOriginal,
      @NonNull TextView itemServicePriceTvPriceUnit, @NonNull TextView itemServicePriceTvSale,
      @NonNull TextView itemServicePriceTvTags) {
    this.rootView = rootView;
    this.dragHandle = dragHandle;
    this.itemServicePriceBtnDelete = itemServicePriceBtnDelete;
    this.itemServicePriceBtnModify = itemServicePriceBtnModify;
    this.itemServicePriceIvPic = itemServicePriceIvPic;
    this.itemServicePriceIvSoldOut = itemServicePriceIvSoldOut;
    this.itemServicePriceLinearGoods = itemServicePriceLinearGoods;
    this.itemServicePriceTvCity = itemServicePriceTvCity;
    this.itemServicePriceTvName = itemServicePriceTvName;
    this.itemServicePriceTvPrice = itemServicePriceTvPrice;
    this.itemServicePriceTvPriceOriginal = itemServicePriceTvPriceOriginal;
    this.itemServicePriceTvPriceUnit = itemServicePriceTvPriceUnit;
    this.itemServicePriceTvSale = itemServicePriceTvSale;
    this.itemServicePriceTvTags = itemServicePriceTvTags;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutServicePriceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree without a parent, so the root carries no container layout params until the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutServicePriceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the inflater create layout params for it. attachToRoot stays false so
    // the return value is this item's root rather than the parent, and bind receives the right
    // view. attachToParent true then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_service_price_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutServicePriceItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // The thirteen lookups run in sequence, and a null ends the block at once. For example, if the
    // sale view is missing, the eleven lookups before it succeed, the tags lookup never runs, and
    // the sale id is reported.
    missingId: {
      id = R.id.drag_handle;
      TextView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.item_service_price_btn_delete;
      TextView itemServicePriceBtnDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemServicePriceBtnDelete == null) {
        break missingId;
      }

      id = R.id.item_service_price_btn_modify;
      TextView itemServicePriceBtnModify = ViewBindings.findChildViewById(rootView, id);
      if (itemServicePriceBtnModify == null) {
        break missingId;
      }

      id = R.id.item_service_price_iv_pic;
      // The generic lookup is cast at this assignment, so a view with this id that is not a
      // MyImageView raises ClassCastException rather than the missing-view exception.
      MyImageView itemServicePriceIvPic = ViewBindings.findChildViewById(rootView, id);
      if (itemServicePriceIvPic == null) {
        break missingId;
      }

      id = R.id.item_service_price_iv_sold_out;
      ImageView itemServicePriceIvSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (itemServicePriceIvSoldOut == null) {
        break missingId;
      }

      id = R.id.item_service_price_linear_goods;
      // Like every lookup here, this searches the root's descendants.
      LinearLayout itemServicePriceLinearGoods = ViewBindings.findChildViewById(rootView, id);
      if (itemServicePriceLinearGoods == null) {
        break missingId;
      }

      id = R.id.item_service_price_tv_city;
      TextView itemServicePriceTvCity = ViewBindings.findChildViewById(rootView, id);
      if (itemServicePriceTvCity == null) {
        break missingId;
      }

      id = R.id.item_service_price_tv_name;
      TextView itemServicePriceTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemServicePriceTvName == null) {
        break missingId;
      }

      id = R.id.item_service_price_tv_price;
      TextView itemServicePriceTvPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemServicePriceTvPrice == null) {
        break missingId;
      }

      id = R.id.item_service_price_tv_price_original;
      TextView itemServicePriceTvPriceOriginal = ViewBindings.findChildViewById(rootView, id);
      if (itemServicePriceTvPriceOriginal == null) {
        break missingId;
      }

      id = R.id.item_service_price_tv_price_unit;
      TextView itemServicePriceTvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (itemServicePriceTvPriceUnit == null) {
        break missingId;
      }

      id = R.id.item_service_price_tv_sale;
      TextView itemServicePriceTvSale = ViewBindings.findChildViewById(rootView, id);
      if (itemServicePriceTvSale == null) {
        break missingId;
      }

      id = R.id.item_service_price_tv_tags;
      TextView itemServicePriceTvTags = ViewBindings.findChildViewById(rootView, id);
      if (itemServicePriceTvTags == null) {
        break missingId;
      }

      // Runs only after all lookups succeed; the root cast still throws ClassCastException if the
      // layout's top element is not a LinearLayout.
      return new LayoutServicePriceItemBinding((LinearLayout) rootView, dragHandle,
          itemServicePriceBtnDelete, itemServicePriceBtnModify, itemServicePriceIvPic,
          itemServicePriceIvSoldOut, itemServicePriceLinearGoods, itemServicePriceTvCity,
          itemServicePriceTvName, itemServicePriceTvPrice, itemServicePriceTvPriceOriginal,
          itemServicePriceTvPriceUnit, itemServicePriceTvSale, itemServicePriceTvTags);
    }
    // id still holds the value of the lookup that broke out; getResourceName expands it to
    // package:type/entry for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
