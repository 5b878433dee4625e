/*
 * Wraps a category row with a LinearLayout root and four required children: an ImageView, a plain
 * View and two TextViews. Both inflate overloads funnel into bind. bind resolves the ids in field
 * order and builds the holder only when every one is present. The first id not found is converted
 * to its resource name and reported in a NullPointerException.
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

public final class LayoutItemPublishCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemCategoryCheckImg;

  @NonNull
  public final View itemCategoryTopLine;

  @NonNull
  public final TextView itemCategoryTvCat;

  @NonNull
  public final TextView itemCategoryTvName;

  /**
   * Private; instances come only from bind, so the four public fields are never null.
   */
  private LayoutItemPublishCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemCategoryCheckImg, @NonNull View itemCategoryTopLine,
      @NonNull TextView itemCategoryTvCat, @NonNull TextView itemCategoryTvName) {
    this.rootView = rootView;
    this.itemCategoryCheckImg = itemCategoryCheckImg;
    this.itemCategoryTopLine = itemCategoryTopLine;
    this.itemCategoryTvCat = itemCategoryTvCat;
    this.itemCategoryTvName = itemCategoryTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemPublishCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params from a container, and the caller
    // decides where the returned root is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemPublishCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_publish_category, parent, false);
    if (attachToParent) {
      // Added only after inflation has completed, so bind still sees the inflated root rather than
      // the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemPublishCategoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.item_category_check_img;
      ImageView itemCategoryCheckImg = ViewBindings.findChildViewById(rootView, id);
      if (itemCategoryCheckImg == null) {
        break missingId;
      }

      // The top line is typed as View, so this lookup accepts any view class; the ImageView and
      // TextView lookups would throw ClassCastException if the layout used an incompatible class
      // for their ids.
      id = R.id.item_category_top_line;
      View itemCategoryTopLine = ViewBindings.findChildViewById(rootView, id);
      if (itemCategoryTopLine == null) {
        break missingId;
      }

      id = R.id.item_category_tv_cat;
      TextView itemCategoryTvCat = ViewBindings.findChildViewById(rootView, id);
      if (itemCategoryTvCat == null) {
        break missingId;
      }

      id = R.id.item_category_tv_name;
      TextView itemCategoryTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemCategoryTvName == null) {
        break missingId;
      }

      return new LayoutItemPublishCategoryBinding((LinearLayout) rootView, itemCategoryCheckImg,
          itemCategoryTopLine, itemCategoryTvCat, itemCategoryTvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
