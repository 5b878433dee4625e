/*
 * Binds city_list_group_item, a layout whose root is itself a TextView. There are no child
 * lookups, and rootView and itemExpressTvTitle both refer to the same view.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.daowaymerchant.R;

public final class CityListGroupItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView itemExpressTvTitle;

  private CityListGroupItemBinding(@NonNull TextView rootView,
      @NonNull TextView itemExpressTvTitle) {
    this.rootView = rootView;
    this.itemExpressTvTitle = itemExpressTvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CityListGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityListGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.city_list_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No id is searched. A null rootView gets an explicit NullPointerException, and a root that is
   * not a TextView fails the cast with ClassCastException.
   */
  @NonNull
  public static CityListGroupItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object serves as both the root and the title, so setting text through either field
    // changes the one view.
    TextView itemExpressTvTitle = (TextView) rootView;
    return new CityListGroupItemBinding((TextView) rootView, itemExpressTvTitle);
  }
}
