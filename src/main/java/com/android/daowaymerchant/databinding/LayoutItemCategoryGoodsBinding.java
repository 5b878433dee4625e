/*
 * Holds typed references to the views of the layout_item_category_goods layout so callers can set
 * them without repeated id lookups. A caller gets an instance from inflate, which builds the view
 * tree from the layout resource and then hands it to bind, or by calling bind directly on a tree
 * it already has. bind finds each required child by id in a fixed order and passes them with the
 * root to the private constructor only when all eighteen are found. The first absent id stops the
 * process with an exception naming that id, and the instance only stores references without
 * changing the views.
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
 * Child fields come in matching pairs suffixed 1 and 2, plus a left and a right LinearLayout; all
 * are final, set once in the constructor, and bind never passes a null for any of them.
 */
public final class LayoutItemCategoryGoodsBinding implements ViewBinding {
  /**
   * The top view of the layout, exposed through getRoot; bind casts it to LinearLayout, so a
   * layout whose root is another view type cannot produce an instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemCategoryGoodsImgSoldOutTag1;

  @NonNull
  public final ImageView itemCategoryGoodsImgSoldOutTag2;

  @NonNull
  public final ImageView itemCategoryGoodsImgSpecialTag1;

  @NonNull
  public final ImageView itemCategoryGoodsImgSpecialTag2;

  /**
   * Typed as MyImageView rather than ImageView, so bind only accepts a view of that class under
   * this id.
   */
  @NonNull
  public final MyImageView itemCategoryGoodsIv1;

  @NonNull
  public final MyImageView itemCategoryGoodsIv2;

  @NonNull
  public final LinearLayout itemCategoryGoodsLeftLayout;

  @NonNull
  public final LinearLayout itemCategoryGoodsRightLayout;

  @NonNull
  public final TextView itemCategoryGoodsTextDetails1;

  @NonNull
  public final TextView itemCategoryGoodsTextDetails2;

  @NonNull
  public final TextView itemCategoryGoodsTextPrice1;

  @NonNull
  public final TextView itemCategoryGoodsTextPrice2;

  @NonNull
  public final TextView itemCategoryGoodsTextSaled1;

  @NonNull
  public final TextView itemCategoryGoodsTextSaled2;

  @NonNull
  public final TextView itemCategoryGoodsTextStock1;

  @NonNull
  public final TextView itemCategoryGoodsTextStock2;

  @NonNull
  public final TextView itemCategoryGoodsTextTitle1;

  @NonNull
  public final TextView itemCategoryGoodsTextTitle2;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * constructor itself does no checks and just stores the references.
   */
  private LayoutItemCategoryGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemCategoryGoodsImgSoldOutTag1,
      @NonNull ImageView itemCategoryGoodsImgSoldOutTag2,
      @NonNull ImageView itemCategoryGoodsImgSpecialTag1,
      @NonNull ImageView itemCategoryGoodsImgSpecialTag2, @NonNull MyImageView itemCategoryGoodsIv1,
      @NonNull MyImageView itemCategoryGoodsIv2, @NonNull LinearLayout itemCategoryGoodsLeftLayout,
      @NonNull LinearLayout itemCategoryGoodsRightLayout,
      @NonNull TextView itemCategoryGoodsTextDetails1,
      @NonNull TextView itemCategoryGoodsTextDetails2,
      @NonNull TextView itemCategoryGoodsTextPrice1, @NonNull TextView itemCategoryGoodsTextPrice2,
      @NonNull TextView itemCategoryGoodsTextSaled1, @NonNull TextView itemCategoryGoodsTextSaled2,
      @NonNull TextView itemCategoryGoodsTextStock1, @NonNull TextView itemCategoryGoodsTextStock2,
      @NonNull TextView itemCategoryGoodsTextTitle1,
      @NonNull TextView itemCategoryGoodsTextTitle2) {
    this.rootView = rootView;
    this.itemCategoryGoodsImgSoldOutTag1 = itemCategoryGoodsImgSoldOutTag1;
    this.itemCategoryGoodsImgSoldOutTag2 = itemCategoryGoodsImgSoldOutTag2;
    this.itemCategoryGoodsImgSpecialTag1 = itemCategoryGoodsImgSpecialTag1;
    this.itemCategoryGoodsImgSpecialTag2 = itemCategoryGoodsImgSpecialTag2;
    this.itemCategoryGoodsIv1 = itemCategoryGoodsIv1;
    this.itemCategoryGoodsIv2 = itemCategoryGoodsIv2;
    this.itemCategoryGoodsLeftLayout = itemCategoryGoodsLeftLayout;
    this.itemCategoryGoodsRightLayout = itemCategoryGoodsRightLayout;
    this.itemCategoryGoodsTextDetails1 = itemCategoryGoodsTextDetails1;
    this.itemCategoryGoodsTextDetails2 = itemCategoryGoodsTextDetails2;
    this.itemCategoryGoodsTextPrice1 = itemCategoryGoodsTextPrice1;
    this.itemCategoryGoodsTextPrice2 = itemCategoryGoodsTextPrice2;
    this.itemCategoryGoodsTextSaled1 = itemCategoryGoodsTextSaled1;
    this.itemCategoryGoodsTextSaled2 = itemCategoryGoodsTextSaled2;
    this.itemCategoryGoodsTextStock1 = itemCategoryGoodsTextStock1;
    this.itemCategoryGoodsTextStock2 = itemCategoryGoodsTextStock2;
    this.itemCategoryGoodsTextTitle1 = itemCategoryGoodsTextTitle1;
    this.itemCategoryGoodsTextTitle2 = itemCategoryGoodsTextTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed to bind; when inflate ran with attachToParent false, the caller must
    // add this view to a parent itself.
    return rootView;
  }

  @NonNull
  public static LayoutItemCategoryGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into LayoutParams, and the view
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemCategoryGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to LayoutInflater only so the root's layout attributes become
    // LayoutParams suited to it; attaching is left false here and done by addView below, so the
    // root is attached at most once.
    View root = inflater.inflate(R.layout.layout_item_category_goods, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the exception is thrown after the root
    // has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutItemCategoryGoodsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a failure can name the missing view.
    int id;
    // Breaking out of this labelled block skips the constructor and falls through to the throw
    // below, with id still holding the id of the lookup that failed.
    missingId: {
      id = R.id.item_category_goods_img_sold_out_tag_1;
      // The result is cast to the declared local type, so a view with this id but an unrelated
      // class raises ClassCastException rather than the missing-view error.
      ImageView itemCategoryGoodsImgSoldOutTag1 = ViewBindings.findChildViewById(rootView, id);
      if (itemCategoryGoodsImgSoldOutTag1 == null) {
        break missingId;
      }

      // Lookups run in this order, so only the first missing view is reported: if both
      // sold_out_tag_2 and price_1 are absent, id is item_category_goods_img_sold_out_tag_2 at the
      // break.
      id = R.id.item_category_goods_img_sold_out_tag_2;
      ImageView itemCategoryGoodsImgSoldOutTag2 = ViewBindings.findChildViewById(rootView, id);
      if (itemCategoryGoodsImgSoldOutTag2 == null) {
        break missingId;
      }

      id = R.id.item_category_goods_img_special_tag_1;
      ImageView itemCategoryGoodsImgSpecialTag1 = ViewBindings.findChildViewById(rootView, id);
      if (itemCategoryGoodsImgSpecialTag1 == null) {
        break missingId;
      }

      id = R.id.item_category_goods_img_special_tag_2;
      ImageView itemCategoryGoodsImgSpecialTag2 = ViewBindings.findChildViewById(rootView, id);
      if (itemCategoryGoodsImgSpecialTag2 == null) {
        break missingId;
      }

      id = R.id.item_category_goods_iv_1;
      MyImageView itemCategoryGoodsIv1 = ViewBindings.findChildViewById(rootView, id);
      if (itemCategoryGoodsIv1 == null) {
        break missingId;
      }

      id = R.id.item_category_goods_iv_2;
      MyImageView itemCategoryGoodsIv2 = ViewBindings.findChildViewById(rootView, id);
      if (itemCategoryGoodsIv2 == null) {
        break missingId;
      }

      id = R.id.item_category_goods_left_layout;
      LinearLayout itemCategoryGoodsLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemCategoryGoodsLeftLayout == null) {
        break missingId;
      }

      id = R.id.item_category_goods_right_layout;
      LinearLayout itemCategoryGoodsRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemCategoryGoodsRightLayout == null) {
        break missingId;
      }

      id = R.id.item_category_goods_text_details_1;
      TextView itemCategoryGoodsTextDetails1 = ViewBindings.findChildViewById(rootView, id);
      if (itemCategoryGoodsTextDetails1 == null) {
        break missingId;
      }

      id = R.id.item_category_goods_text_details_2;
      TextView itemCategoryGoodsTextDetails2 = ViewBindings.findChildViewById(rootView, id);
      if (itemCategoryGoodsTextDetails2 == null) {
        break missingId;
      }

      id = R.id.item_category_goods_text_price_1;
      TextView itemCategoryGoodsTextPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (itemCategoryGoodsTextPrice1 == null) {
        break missingId;
      }

      id = R.id.item_category_goods_text_price_2;
      TextView itemCategoryGoodsTextPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (itemCategoryGoodsTextPrice2 == null) {
        break missingId;
      }

      id = R.id.item_category_goods_text_saled_1;
      TextView itemCategoryGoodsTextSaled1 = ViewBindings.findChildViewById(rootView, id);
      if (itemCategoryGoodsTextSaled1 == null) {
        break missingId;
      }

      id = R.id.item_category_goods_text_saled_2;
      TextView itemCategoryGoodsTextSaled2 = ViewBindings.findChildViewById(rootView, id);
      if (itemCategoryGoodsTextSaled2 == null) {
        break missingId;
      }

      id = R.id.item_category_goods_text_stock_1;
      TextView itemCategoryGoodsTextStock1 = ViewBindings.findChildViewById(rootView, id);
      if (itemCategoryGoodsTextStock1 == null) {
        break missingId;
      }

      id = R.id.item_category_goods_text_stock_2;
      TextView itemCategoryGoodsTextStock2 = ViewBindings.findChildViewById(rootView, id);
      if (itemCategoryGoodsTextStock2 == null) {
        break missingId;
      }

      id = R.id.item_category_goods_text_title_1;
      TextView itemCategoryGoodsTextTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (itemCategoryGoodsTextTitle1 == null) {
        break missingId;
      }

      id = R.id.item_category_goods_text_title_2;
      TextView itemCategoryGoodsTextTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (itemCategoryGoodsTextTitle2 == null) {
        break missingId;
      }

      // All eighteen children are found by this point; the root is cast only now, so a root of the
      // wrong type surfaces only when every child is present.
      return new LayoutItemCategoryGoodsBinding((LinearLayout) rootView,
          itemCategoryGoodsImgSoldOutTag1, itemCategoryGoodsImgSoldOutTag2,
          itemCategoryGoodsImgSpecialTag1, itemCategoryGoodsImgSpecialTag2, itemCategoryGoodsIv1,
          itemCategoryGoodsIv2, itemCategoryGoodsLeftLayout, itemCategoryGoodsRightLayout,
          itemCategoryGoodsTextDetails1, itemCategoryGoodsTextDetails2, itemCategoryGoodsTextPrice1,
          itemCategoryGoodsTextPrice2, itemCategoryGoodsTextSaled1, itemCategoryGoodsTextSaled2,
          itemCategoryGoodsTextStock1, itemCategoryGoodsTextStock2, itemCategoryGoodsTextTitle1,
          itemCategoryGoodsTextTitle2);
    }
    // getResourceName turns the numeric id into its full resource name for the message, using
    // rootView's resources, so an id unknown to them would throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception rather than returning null means callers never receive a binding
    // with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
