/*
 * Binds the layout_item_city_hot layout: a root LinearLayout and one TextView found by id. inflate
 * builds the tree and hands it to bind, which throws with the id's name if that view is absent.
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

public final class LayoutItemCityHotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemCityTextHot;

  private LayoutItemCityHotBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemCityTextHot) {
    this.rootView = rootView;
    this.itemCityTextHot = itemCityTextHot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemCityHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemCityHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams; attaching is done by addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_city_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemCityHotBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a failure can name the missing view.
    int id;
    // With a single lookup, a break here always reports item_city_text_hot.
    missingId: {
      id = R.id.item_city_text_hot;
      TextView itemCityTextHot = ViewBindings.findChildViewById(rootView, id);
      if (itemCityTextHot == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the child is found, so a root of another type
      // fails here rather than in the lookup.
      return new LayoutItemCityHotBinding((LinearLayout) rootView, itemCityTextHot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
