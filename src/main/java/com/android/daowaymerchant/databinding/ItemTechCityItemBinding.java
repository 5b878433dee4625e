/*
 * Binds the item_tech_city_item layout, a FrameLayout root holding an ImageView and a TextView, to
 * typed fields. Both inflate overloads lead to bind, which finds the two views in turn and throws
 * a NullPointerException naming the first one missing. An instance therefore exists only when both
 * views were found.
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

public final class ItemTechCityItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound as an ImageView, so a view of another class with this id makes the assignment in bind
   * throw ClassCastException.
   */
  @NonNull
  public final ImageView itemTcsIvGou;

  @NonNull
  public final TextView itemTcsTvCity;

  private ItemTechCityItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView itemTcsIvGou,
      @NonNull TextView itemTcsTvCity) {
    this.rootView = rootView;
    this.itemTcsIvGou = itemTcsIvGou;
    this.itemTcsTvCity = itemTcsTvCity;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTechCityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTechCityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params, while attachment is done separately so that bind receives
    // the row and not the parent. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_tech_city_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTechCityItemBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
    int id;
    missingId: {
      // The image is checked first. If both views are missing, only item_tcs_iv_gou is reported.
      id = R.id.item_tcs_iv_gou;
      ImageView itemTcsIvGou = ViewBindings.findChildViewById(rootView, id);
      if (itemTcsIvGou == null) {
        break missingId;
      }

      id = R.id.item_tcs_tv_city;
      TextView itemTcsTvCity = ViewBindings.findChildViewById(rootView, id);
      if (itemTcsTvCity == null) {
        break missingId;
      }

      // Both views were found by this point. The cast requires the top view to be a FrameLayout.
      return new ItemTechCityItemBinding((FrameLayout) rootView, itemTcsIvGou, itemTcsTvCity);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
