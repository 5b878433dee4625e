/*
 * Binds the example info card layout: a FrameLayout root holding a centre LinearLayout and text
 * views for name, category and description. Callers obtain a holder through either inflate
 * overload, or through bind on a view they already have. Every path reaches bind, which checks all
 * four children and either returns a holder or throws.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

/**
 * getRoot exposes the FrameLayout that the four public child references live under.
 */
public final class LayoutExampleInfoCardViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout itemExampleCenterLayout;

  @NonNull
  public final TextView itemExampleTvCategory;

  @NonNull
  public final TextView itemExampleTvDesc;

  @NonNull
  public final TextView itemExampleTvName;

  private LayoutExampleInfoCardViewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout itemExampleCenterLayout, @NonNull TextView itemExampleTvCategory,
      @NonNull TextView itemExampleTvDesc, @NonNull TextView itemExampleTvName) {
    this.rootView = rootView;
    this.itemExampleCenterLayout = itemExampleCenterLayout;
    this.itemExampleTvCategory = itemExampleTvCategory;
    this.itemExampleTvDesc = itemExampleTvDesc;
    this.itemExampleTvName = itemExampleTvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExampleInfoCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached card; the caller is responsible for adding getRoot to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExampleInfoCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while never attaching yields the card root with its layout params, and keeps
    // the return value the root that bind expects.
    View root = inflater.inflate(R.layout.layout_example_info_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExampleInfoCardViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is centre layout, category, description, name. A card lacking only
    // item_example_tv_desc passes two steps and then reports that id.
    missingId: {
      id = R.id.item_example_center_layout;
      LinearLayout itemExampleCenterLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemExampleCenterLayout == null) {
        break missingId;
      }

      id = R.id.item_example_tv_category;
      TextView itemExampleTvCategory = ViewBindings.findChildViewById(rootView, id);
      if (itemExampleTvCategory == null) {
        break missingId;
      }

      id = R.id.item_example_tv_desc;
      TextView itemExampleTvDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemExampleTvDesc == null) {
        break missingId;
      }

      id = R.id.item_example_tv_name;
      TextView itemExampleTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemExampleTvName == null) {
        break missingId;
      }

      // The FrameLayout cast fails with ClassCastException for any other root type, even after all
      // four children were found.
      return new LayoutExampleInfoCardViewBinding((FrameLayout) rootView, itemExampleCenterLayout,
          itemExampleTvCategory, itemExampleTvDesc, itemExampleTvName);
    }
    // Reached only by breaking out of the block. id then holds the failed lookup's value, which
    // getResourceName turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
