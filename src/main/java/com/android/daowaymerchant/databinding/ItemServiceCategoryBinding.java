/*
 * Gives typed access to the five child views of the item_service_category layout beneath a
 * FrameLayout root. Callers either inflate, which creates the tree and delegates to bind, or call
 * bind on an existing view. bind checks all five IDs before constructing, so every public field is
 * non-null.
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

public final class ItemServiceCategoryBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, not one of the looked-up children.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView itemCategoryIvPic;

  @NonNull
  public final LinearLayout itemCategoryLayout;

  @NonNull
  public final TextView itemCategoryTvAllCount;

  @NonNull
  public final TextView itemCategoryTvName;

  @NonNull
  public final TextView itemCategoryTvSelectCount;

  private ItemServiceCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView itemCategoryIvPic, @NonNull LinearLayout itemCategoryLayout,
      @NonNull TextView itemCategoryTvAllCount, @NonNull TextView itemCategoryTvName,
      @NonNull TextView itemCategoryTvSelectCount) {
    this.rootView = rootView;
    this.itemCategoryIvPic = itemCategoryIvPic;
    this.itemCategoryLayout = itemCategoryLayout;
    this.itemCategoryTvAllCount = itemCategoryTvAllCount;
    this.itemCategoryTvName = itemCategoryTvName;
    this.itemCategoryTvSelectCount = itemCategoryTvSelectCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attachment, so the root carries no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. Attaching happens below only on request and then
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_service_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceCategoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out of this label skips the return and lands on the throw, with id naming the
    // lookup that failed. Lookups run in the order written, so if both the pic and the name views
    // are missing, item_category_iv_pic is reported.
    missingId: {
      id = R.id.item_category_iv_pic;
      ImageView itemCategoryIvPic = ViewBindings.findChildViewById(rootView, id);
      if (itemCategoryIvPic == null) {
        break missingId;
      }

      id = R.id.item_category_layout;
      LinearLayout itemCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemCategoryLayout == null) {
        break missingId;
      }

      id = R.id.item_category_tv_all_count;
      TextView itemCategoryTvAllCount = ViewBindings.findChildViewById(rootView, id);
      if (itemCategoryTvAllCount == null) {
        break missingId;
      }

      id = R.id.item_category_tv_name;
      TextView itemCategoryTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemCategoryTvName == null) {
        break missingId;
      }

      id = R.id.item_category_tv_select_count;
      TextView itemCategoryTvSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (itemCategoryTvSelectCount == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all five children are found, so a wrong root type
      // surfaces as ClassCastException rather than as a missing ID.
      return new ItemServiceCategoryBinding((FrameLayout) rootView, itemCategoryIvPic,
          itemCategoryLayout, itemCategoryTvAllCount, itemCategoryTvName,
          itemCategoryTvSelectCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
