/*
 * Binds the item_shop_city_setting_item layout, a FrameLayout root with an ImageView and a
 * TextView, to typed fields. Both inflate overloads end in bind, which looks up the two views in a
 * fixed order. The first one missing stops binding with a NullPointerException that names that
 * view, so a built instance never holds a null view.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ItemShopCitySettingItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound as an ImageView. If the view with this id is of another type, the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final ImageView itemScsBtnDelete;

  @NonNull
  public final TextView itemScsTvCity;

  private ItemShopCitySettingItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView itemScsBtnDelete, @NonNull TextView itemScsTvCity) {
    this.rootView = rootView;
    this.itemScsBtnDelete = itemScsBtnDelete;
    this.itemScsTvCity = itemScsTvCity;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopCitySettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopCitySettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so that bind gets the inflated row and not the parent. The
    // parent is still passed so the root receives layout params from it. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_shop_city_setting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopCitySettingItemBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
    int id;
    missingId: {
      // The delete image is checked first. If both views were absent, only item_scs_btn_delete
      // would be reported, because the block exits at the first failure.
      id = R.id.item_scs_btn_delete;
      ImageView itemScsBtnDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemScsBtnDelete == null) {
        break missingId;
      }

      id = R.id.item_scs_tv_city;
      TextView itemScsTvCity = ViewBindings.findChildViewById(rootView, id);
      if (itemScsTvCity == null) {
        break missingId;
      }

      // Reached only once both views are found. The root must be a FrameLayout for the cast to
      // succeed.
      return new ItemShopCitySettingItemBinding((FrameLayout) rootView, itemScsBtnDelete,
          itemScsTvCity);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
