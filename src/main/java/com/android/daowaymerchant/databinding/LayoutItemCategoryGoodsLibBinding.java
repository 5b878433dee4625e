/*
 * Binds the views of the layout_item_category_goods_lib layout: a root LinearLayout, two
 * MyImageView views, a left and a right LinearLayout and six TextView views in pairs suffixed 1
 * and 2. inflate builds the tree from the layout resource and passes it to bind, which looks up
 * all ten children by id in a fixed order. The private constructor runs only after every lookup
 * succeeds; the first missing id ends the process with an exception that names it.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;
import com.android.view.MyImageView;

public final class LayoutItemCategoryGoodsLibBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind casts it to LinearLayout, so the layout's root must
   * be of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as MyImageView, so the view under this id must be of that class or the lookup's cast
   * fails.
   */
  @NonNull
  public final MyImageView itemCategoryGoodsLibIv1;

  @NonNull
  public final MyImageView itemCategoryGoodsLibIv2;

  @NonNull
  public final LinearLayout itemCategoryGoodsLibLeftLayout;

  @NonNull
  public final LinearLayout itemCategoryGoodsLibRightLayout;

  @NonNull
  public final TextView itemCategoryGoodsLibTextDetails1;

  @NonNull
  public final TextView itemCategoryGoodsLibTextDetails2;

  @NonNull
  public final TextView itemCategoryGoodsLibTextIsAdd1;

  @NonNull
  public final TextView itemCategoryGoodsLibTextIsAdd2;

  @NonNull
  public final TextView itemCategoryGoodsLibTextTitle1;

  @NonNull
  public final TextView itemCategoryGoodsLibTextTitle2;

  /**
   * Reached only through bind, which has checked each argument for null; no checks are repeated
   * here.
   */
  private LayoutItemCategoryGoodsLibBinding(@NonNull LinearLayout rootView,
      @NonNull MyImageView itemCategoryGoodsLibIv1, @NonNull MyImageView itemCategoryGoodsLibIv2,
      @NonNull LinearLayout itemCategoryGoodsLibLeftLayout,
      @NonNull LinearLayout itemCategoryGoodsLibRightLayout,
      @NonNull TextView itemCategoryGoodsLibTextDetails1,
      @NonNull TextView itemCategoryGoodsLibTextDetails2,
      @NonNull TextView itemCategoryGoodsLibTextIsAdd1,
      @NonNull TextView itemCategoryGoodsLibTextIsAdd2,
      @NonNull TextView itemCategoryGoodsLibTextTitle1,
      @NonNull TextView itemCategoryGoodsLibTextTitle2) {
    this.rootView = rootView;
    this.itemCategoryGoodsLibIv1 = itemCategoryGoodsLibIv1;
    this.itemCategoryGoodsLibIv2 = itemCategoryGoodsLibIv2;
    this.itemCategoryGoodsLibLeftLayout = itemCategoryGoodsLibLeftLayout;
    this.itemCategoryGoodsLibRightLayout = itemCategoryGoodsLibRightLayout;
    this.itemCategoryGoodsLibTextDetails1 = itemCategoryGoodsLibTextDetails1;
    this.itemCategoryGoodsLibTextDetails2 = itemCategoryGoodsLibTextDetails2;
    this.itemCategoryGoodsLibTextIsAdd1 = itemCategoryGoodsLibTextIsAdd1;
    this.itemCategoryGoodsLibTextIsAdd2 = itemCategoryGoodsLibTextIsAdd2;
    this.itemCategoryGoodsLibTextTitle1 = itemCategoryGoodsLibTextTitle1;
    this.itemCategoryGoodsLibTextTitle2 = itemCategoryGoodsLibTextTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemCategoryGoodsLibBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent leaves the root without parent-derived LayoutParams and
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemCategoryGoodsLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams during inflation; attaching happens below
    // through addView, never inside inflate, so the view is added at most once.
    View root = inflater.inflate(R.layout.layout_item_category_goods_lib, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups happen after the optional addView, so a missing view throws with the root already
    // attached to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutItemCategoryGoodsLibBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a failure can name the missing view.
    int id;
    // A break leaves this block with id set to the failing lookup, skipping the return and
    // reaching the throw below.
    missingId: {
      id = R.id.item_category_goods_lib_iv_1;
      MyImageView itemCategoryGoodsLibIv1 = ViewBindings.findChildViewById(rootView, id);
      if (itemCategoryGoodsLibIv1 == null) {
        break missingId;
      }

      // Order matters for the message: if iv_2 and text_title_1 are both absent, the break happens
      // here and only item_category_goods_lib_iv_2 is reported.
      id = R.id.item_category_goods_lib_iv_2;
      MyImageView itemCategoryGoodsLibIv2 = ViewBindings.findChildViewById(rootView, id);
      if (itemCategoryGoodsLibIv2 == null) {
        break missingId;
      }

      id = R.id.item_category_goods_lib_left_layout;
      LinearLayout itemCategoryGoodsLibLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemCategoryGoodsLibLeftLayout == null) {
        break missingId;
      }

      id = R.id.item_category_goods_lib_right_layout;
      LinearLayout itemCategoryGoodsLibRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemCategoryGoodsLibRightLayout == null) {
        break missingId;
      }

      id = R.id.item_category_goods_lib_text_details_1;
      TextView itemCategoryGoodsLibTextDetails1 = ViewBindings.findChildViewById(rootView, id);
      if (itemCategoryGoodsLibTextDetails1 == null) {
        break missingId;
      }

      id = R.id.item_category_goods_lib_text_details_2;
      TextView itemCategoryGoodsLibTextDetails2 = ViewBindings.findChildViewById(rootView, id);
      if (itemCategoryGoodsLibTextDetails2 == null) {
        break missingId;
      }

      // The id entry keeps its mixed-case isAdd spelling, and the field name follows it as
      // itemCategoryGoodsLibTextIsAdd1.
      id = R.id.item_category_goods_lib_text_isAdd_1;
      TextView itemCategoryGoodsLibTextIsAdd1 = ViewBindings.findChildViewById(rootView, id);
      if (itemCategoryGoodsLibTextIsAdd1 == null) {
        break missingId;
      }

      id = R.id.item_category_goods_lib_text_isAdd_2;
      TextView itemCategoryGoodsLibTextIsAdd2 = ViewBindings.findChildViewById(rootView, id);
      if (itemCategoryGoodsLibTextIsAdd2 == null) {
        break missingId;
      }

      id = R.id.item_category_goods_lib_text_title_1;
      TextView itemCategoryGoodsLibTextTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (itemCategoryGoodsLibTextTitle1 == null) {
        break missingId;
      }

      id = R.id.item_category_goods_lib_text_title_2;
      TextView itemCategoryGoodsLibTextTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (itemCategoryGoodsLibTextTitle2 == null) {
        break missingId;
      }

      // All ten children are non-null here; the cast to LinearLayout comes last, so a root of
      // another type fails only after the child lookups succeed.
      return new LayoutItemCategoryGoodsLibBinding((LinearLayout) rootView, itemCategoryGoodsLibIv1,
          itemCategoryGoodsLibIv2, itemCategoryGoodsLibLeftLayout, itemCategoryGoodsLibRightLayout,
          itemCategoryGoodsLibTextDetails1, itemCategoryGoodsLibTextDetails2,
          itemCategoryGoodsLibTextIsAdd1, itemCategoryGoodsLibTextIsAdd2,
          itemCategoryGoodsLibTextTitle1, itemCategoryGoodsLibTextTitle2);
    }
    // The numeric id is turned into its resource name through rootView's resources so the message
    // names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
