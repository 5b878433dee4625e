/*
 * Binds the item_recruit_city_setting_item layout, a FrameLayout root with a delete ImageView and
 * a city TextView. The inflate overloads inflate that layout and pass the root to bind, which
 * resolves both children by id. The binding is built only when both exist; otherwise a
 * NullPointerException names the missing one.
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

public final class ItemRecruitCitySettingItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView itemScsBtnDelete;

  @NonNull
  public final TextView itemScsTvCity;

  /**
   * Private, so bind is the only path to an instance, and it calls this only with both views
   * found.
   */
  private ItemRecruitCitySettingItemBinding(@NonNull FrameLayout rootView,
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
  public static ItemRecruitCitySettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root has no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecruitCitySettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, and attaching happens by hand below; passing
    // attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.item_recruit_city_setting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecruitCitySettingItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The delete button is checked first, so if both views are missing the message names
      // item_scs_btn_delete.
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

      // The root must be a FrameLayout; any other type throws ClassCastException at this cast.
      return new ItemRecruitCitySettingItemBinding((FrameLayout) rootView, itemScsBtnDelete,
          itemScsTvCity);
    }
    // Converts the id left over from the failed lookup into its resource name before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
