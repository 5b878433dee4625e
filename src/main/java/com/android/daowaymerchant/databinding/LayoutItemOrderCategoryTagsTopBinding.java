/*
 * Wraps one inflated row layout with a FrameLayout root and a single required TextView, giving
 * callers typed access to both. Both inflate overloads end in bind. bind looks the TextView up by
 * id and either builds the holder or throws a NullPointerException naming the absent id.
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

public final class LayoutItemOrderCategoryTagsTopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemCategoryTagsLeftTvName;

  private LayoutItemOrderCategoryTagsTopBinding(@NonNull FrameLayout rootView,
      @NonNull TextView itemCategoryTagsLeftTvName) {
    this.rootView = rootView;
    this.itemCategoryTagsLeftTvName = itemCategoryTagsLeftTvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemOrderCategoryTagsTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemOrderCategoryTagsTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can give the root layout params that suit that parent,
    // while attach stays false so the call returns the row itself rather than the parent;
    // attaching happens in the next step.
    View root = inflater.inflate(R.layout.layout_item_order_category_tags_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemOrderCategoryTagsTopBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.item_category_tags_left_tv_name;
      TextView itemCategoryTagsLeftTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemCategoryTagsLeftTvName == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout; any other root class
      // fails here with a ClassCastException instead of the missing-view error.
      return new LayoutItemOrderCategoryTagsTopBinding((FrameLayout) rootView,
          itemCategoryTagsLeftTvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
