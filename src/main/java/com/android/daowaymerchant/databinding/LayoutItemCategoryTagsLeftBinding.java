/*
 * Binds the layout_item_category_tags_left layout, whose root is a FrameLayout holding two
 * TextView views found by id. inflate builds the tree and passes it to bind, which looks up both
 * children in turn and builds the binding only if both are present. A missing child stops the
 * process with an exception naming its id.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class LayoutItemCategoryTagsLeftBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so a layout with another root type cannot be bound.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemCategoryTagsLeftTvName;

  @NonNull
  public final TextView itemCategoryTagsLeftTvNum;

  private LayoutItemCategoryTagsLeftBinding(@NonNull FrameLayout rootView,
      @NonNull TextView itemCategoryTagsLeftTvName, @NonNull TextView itemCategoryTagsLeftTvNum) {
    this.rootView = rootView;
    this.itemCategoryTagsLeftTvName = itemCategoryTagsLeftTvName;
    this.itemCategoryTagsLeftTvNum = itemCategoryTagsLeftTvNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemCategoryTagsLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemCategoryTagsLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching is done separately below, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_category_tags_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemCategoryTagsLeftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a failure can name the missing view.
    int id;
    // A break from this block skips construction, and id then names whichever lookup failed, for
    // example item_category_tags_left_tv_num when only the second view is absent.
    missingId: {
      id = R.id.item_category_tags_left_tv_name;
      TextView itemCategoryTagsLeftTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemCategoryTagsLeftTvName == null) {
        break missingId;
      }

      id = R.id.item_category_tags_left_tv_num;
      TextView itemCategoryTagsLeftTvNum = ViewBindings.findChildViewById(rootView, id);
      if (itemCategoryTagsLeftTvNum == null) {
        break missingId;
      }

      // Both children are non-null here, and the root cast happens only after they are found.
      return new LayoutItemCategoryTagsLeftBinding((FrameLayout) rootView,
          itemCategoryTagsLeftTvName, itemCategoryTagsLeftTvNum);
    }
    // The numeric id becomes its resource name so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
