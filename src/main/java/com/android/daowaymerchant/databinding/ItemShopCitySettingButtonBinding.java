/*
 * Binds the item_shop_city_setting_button layout, a FrameLayout root holding one TextView, to
 * typed fields. Both inflate overloads go through bind, which checks the single required view and
 * otherwise throws a NullPointerException naming it.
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

public final class ItemShopCitySettingButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child bound. bind fails unless it is present under the root.
   */
  @NonNull
  public final TextView itemScsTvCity;

  private ItemShopCitySettingButtonBinding(@NonNull FrameLayout rootView,
      @NonNull TextView itemScsTvCity) {
    this.rootView = rootView;
    this.itemScsTvCity = itemScsTvCity;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopCitySettingButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopCitySettingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params, and attaching is done by
    // hand so bind receives the row's own root. If attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.item_shop_city_setting_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopCitySettingButtonBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
    int id;
    missingId: {
      // The only lookup, so a failure here always reports item_scs_tv_city.
      id = R.id.item_scs_tv_city;
      TextView itemScsTvCity = ViewBindings.findChildViewById(rootView, id);
      if (itemScsTvCity == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a FrameLayout. Any other type throws
      // ClassCastException.
      return new ItemShopCitySettingButtonBinding((FrameLayout) rootView, itemScsTvCity);
    }
    // The name that getResourceName returns is placed in the exception text, so the failure
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
