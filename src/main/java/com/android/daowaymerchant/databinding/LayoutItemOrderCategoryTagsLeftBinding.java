/*
 * Binds the four required children of a small layout rooted at a LinearLayout and exposes them as
 * final fields once bind has found each one by ID. inflate inflates without attaching, adds the
 * root to the parent if asked, then delegates to bind, and a missing child aborts with a
 * NullPointerException that names its resource.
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

public final class LayoutItemOrderCategoryTagsLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemCategoryTagsLeftIvIcon;

  @NonNull
  public final FrameLayout itemCategoryTagsLeftLayout;

  @NonNull
  public final TextView itemCategoryTagsLeftTvCount;

  @NonNull
  public final TextView itemCategoryTagsLeftTvName;

  private LayoutItemOrderCategoryTagsLeftBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemCategoryTagsLeftIvIcon,
      @NonNull FrameLayout itemCategoryTagsLeftLayout,
      @NonNull TextView itemCategoryTagsLeftTvCount,
      @NonNull TextView itemCategoryTagsLeftTvName) {
    this.rootView = rootView;
    this.itemCategoryTagsLeftIvIcon = itemCategoryTagsLeftIvIcon;
    this.itemCategoryTagsLeftLayout = itemCategoryTagsLeftLayout;
    this.itemCategoryTagsLeftTvCount = itemCategoryTagsLeftTvCount;
    this.itemCategoryTagsLeftTvName = itemCategoryTagsLeftTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemOrderCategoryTagsLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemOrderCategoryTagsLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens below, and attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_item_order_category_tags_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemOrderCategoryTagsLeftBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run icon, layout, count, name; the first absent one leaves its ID in id and breaks
    // to the error path.
    missingId: {
      id = R.id.item_category_tags_left_iv_icon;
      ImageView itemCategoryTagsLeftIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemCategoryTagsLeftIvIcon == null) {
        break missingId;
      }

      id = R.id.item_category_tags_left_layout;
      FrameLayout itemCategoryTagsLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemCategoryTagsLeftLayout == null) {
        break missingId;
      }

      id = R.id.item_category_tags_left_tv_count;
      TextView itemCategoryTagsLeftTvCount = ViewBindings.findChildViewById(rootView, id);
      if (itemCategoryTagsLeftTvCount == null) {
        break missingId;
      }

      id = R.id.item_category_tags_left_tv_name;
      TextView itemCategoryTagsLeftTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemCategoryTagsLeftTvName == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout throws ClassCastException if the layout's root is
      // another type; it runs only after all four lookups have succeeded.
      return new LayoutItemOrderCategoryTagsLeftBinding((LinearLayout) rootView,
          itemCategoryTagsLeftIvIcon, itemCategoryTagsLeftLayout, itemCategoryTagsLeftTvCount,
          itemCategoryTagsLeftTvName);
    }
    // Example: with the count view absent, id holds R.id.item_category_tags_left_tv_count, so the
    // message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
