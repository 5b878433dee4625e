/*
 * Binds the category goods item layout. A LayoutInflater or existing view goes in, and a holder
 * comes out with nine non-null child views: text fields, two tag images, a MyImageView and an
 * inner LinearLayout. The inflate overloads only produce a root view and hand it to bind. bind
 * performs every lookup and either builds the holder or throws on the first id it cannot find.
 * Callers read the public fields directly, so nothing needs calling in order beyond obtaining the
 * holder.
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

/**
 * Holds references only. Changing text or visibility acts on the live views inside the inflated
 * root.
 */
public final class LayoutCategoryGoodsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView goodName;

  @NonNull
  public final TextView goodNum;

  @NonNull
  public final TextView goodPrice;

  @NonNull
  public final TextView goodSaleNum;

  @NonNull
  public final TextView goodSpec;

  @NonNull
  public final ImageView itemCategoryGoodsImgSoldOutTag1;

  @NonNull
  public final ImageView itemCategoryGoodsImgSpecialTag1;

  @NonNull
  public final MyImageView itemCategoryGoodsIv1;

  @NonNull
  public final LinearLayout linearGoods;

  private LayoutCategoryGoodsItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView goodName, @NonNull TextView goodNum, @NonNull TextView goodPrice,
      @NonNull TextView goodSaleNum, @NonNull TextView goodSpec,
      @NonNull ImageView itemCategoryGoodsImgSoldOutTag1,
      @NonNull ImageView itemCategoryGoodsImgSpecialTag1,
      @NonNull MyImageView itemCategoryGoodsIv1, @NonNull LinearLayout linearGoods) {
    this.rootView = rootView;
    this.goodName = goodName;
    this.goodNum = goodNum;
    this.goodPrice = goodPrice;
    this.goodSaleNum = goodSaleNum;
    this.goodSpec = goodSpec;
    this.itemCategoryGoodsImgSoldOutTag1 = itemCategoryGoodsImgSoldOutTag1;
    this.itemCategoryGoodsImgSpecialTag1 = itemCategoryGoodsImgSpecialTag1;
    this.itemCategoryGoodsIv1 = itemCategoryGoodsIv1;
    this.linearGoods = linearGoods;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCategoryGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for a standalone root: no parent, so no layout params are taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCategoryGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, so the inflater always returns the item root
    // itself, which bind requires.
    View root = inflater.inflate(R.layout.layout_category_goods_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing view fails the same way in both
    // cases.
    return bind(root);
  }

  @NonNull
  public static LayoutCategoryGoodsItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // ViewBindings.findChildViewById searches only beneath the root's children and returns null
    // when rootView is not a ViewGroup. In that case the very first step fails and the message
    // names goodName.
    missingId: {
      id = R.id.goodName;
      TextView goodName = ViewBindings.findChildViewById(rootView, id);
      if (goodName == null) {
        break missingId;
      }

      id = R.id.goodNum;
      TextView goodNum = ViewBindings.findChildViewById(rootView, id);
      if (goodNum == null) {
        break missingId;
      }

      id = R.id.goodPrice;
      TextView goodPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodPrice == null) {
        break missingId;
      }

      id = R.id.goodSaleNum;
      TextView goodSaleNum = ViewBindings.findChildViewById(rootView, id);
      if (goodSaleNum == null) {
        break missingId;
      }

      id = R.id.goodSpec;
      TextView goodSpec = ViewBindings.findChildViewById(rootView, id);
      if (goodSpec == null) {
        break missingId;
      }

      id = R.id.item_category_goods_img_sold_out_tag_1;
      ImageView itemCategoryGoodsImgSoldOutTag1 = ViewBindings.findChildViewById(rootView, id);
      if (itemCategoryGoodsImgSoldOutTag1 == null) {
        break missingId;
      }

      id = R.id.item_category_goods_img_special_tag_1;
      ImageView itemCategoryGoodsImgSpecialTag1 = ViewBindings.findChildViewById(rootView, id);
      if (itemCategoryGoodsImgSpecialTag1 == null) {
        break missingId;
      }

      id = R.id.item_category_goods_iv_1;
      MyImageView itemCategoryGoodsIv1 = ViewBindings.findChildViewById(rootView, id);
      if (itemCategoryGoodsIv1 == null) {
        break missingId;
      }

      // linear_goods is matched only among the root's descendants. A root that carried this id
      // itself would not satisfy the lookup.
      id = R.id.linear_goods;
      LinearLayout linearGoods = ViewBindings.findChildViewById(rootView, id);
      if (linearGoods == null) {
        break missingId;
      }

      // The casts assume the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here instead of the NullPointerException below.
      return new LayoutCategoryGoodsItemBinding((LinearLayout) rootView, goodName, goodNum,
          goodPrice, goodSaleNum, goodSpec, itemCategoryGoodsImgSoldOutTag1,
          itemCategoryGoodsImgSpecialTag1, itemCategoryGoodsIv1, linearGoods);
    }
    // id still holds the value from the failed step, so the message names exactly one view: the
    // earliest missing one in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
