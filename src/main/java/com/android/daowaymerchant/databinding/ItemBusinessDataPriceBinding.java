/*
 * Binds the item_business_data_price layout to an object holding typed references to its views: a
 * line, an item layout, a picture, the city, two key/value pairs, the name, the price, the price
 * unit and a tag. Both inflate overloads end in bind. bind looks up every child id in a fixed
 * order and calls the private constructor only after all twelve have been found, so no instance
 * ever holds a null view. A layout that lacks any of these ids fails inside bind with a
 * NullPointerException naming the first absent id, instead of failing later when a field is used.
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

/**
 * Every public field is final and is set once from bind, so the references stay fixed for as long
 * as the caller keeps this object alongside its root view.
 */
public final class ItemBusinessDataPriceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View itemBusinessDataCityLine;

  @NonNull
  public final LinearLayout itemBusinessDataItemLayout;

  @NonNull
  public final ImageView itemBusinessDataIvPic;

  @NonNull
  public final TextView itemBusinessDataTvCity;

  @NonNull
  public final TextView itemBusinessDataTvKey1;

  @NonNull
  public final TextView itemBusinessDataTvKey2;

  @NonNull
  public final TextView itemBusinessDataTvName;

  @NonNull
  public final TextView itemBusinessDataTvPrice;

  @NonNull
  public final TextView itemBusinessDataTvPriceUnit;

  @NonNull
  public final TextView itemBusinessDataTvValue1;

  @NonNull
  public final TextView itemBusinessDataTvValue2;

  @NonNull
  public final TextView itemTechTvTag;

  /**
   * Private, so bind is the only way to build an instance, and bind passes only views it has
   * already checked for null.
   */
  private ItemBusinessDataPriceBinding(@NonNull FrameLayout rootView,
      @NonNull View itemBusinessDataCityLine, @NonNull LinearLayout itemBusinessDataItemLayout,
      @NonNull ImageView itemBusinessDataIvPic, @NonNull TextView itemBusinessDataTvCity,
      @NonNull TextView itemBusinessDataTvKey1, @NonNull TextView itemBusinessDataTvKey2,
      @NonNull TextView itemBusinessDataTvName, @NonNull TextView itemBusinessDataTvPrice,
      @NonNull TextView itemBusinessDataTvPriceUnit, @NonNull TextView itemBusinessDataTvValue1,
      @NonNull TextView itemBusinessDataTvValue2, @NonNull TextView itemTechTvTag) {
    this.rootView = rootView;
    this.itemBusinessDataCityLine = itemBusinessDataCityLine;
    this.itemBusinessDataItemLayout = itemBusinessDataItemLayout;
    this.itemBusinessDataIvPic = itemBusinessDataIvPic;
    this.itemBusinessDataTvCity = itemBusinessDataTvCity;
    this.itemBusinessDataTvKey1 = itemBusinessDataTvKey1;
    this.itemBusinessDataTvKey2 = itemBusinessDataTvKey2;
    this.itemBusinessDataTvName = itemBusinessDataTvName;
    this.itemBusinessDataTvPrice = itemBusinessDataTvPrice;
    this.itemBusinessDataTvPriceUnit = itemBusinessDataTvPriceUnit;
    this.itemBusinessDataTvValue1 = itemBusinessDataTvValue1;
    this.itemBusinessDataTvValue2 = itemBusinessDataTvValue2;
    this.itemTechTvTag = itemTechTvTag;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    // Returns the same view that was passed to bind, cast to FrameLayout; on the attaching inflate
    // path this is the view that was added to the parent.
    return rootView;
  }

  @NonNull
  public static ItemBusinessDataPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // returned root carries none until a caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusinessDataPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can turn the root's layout attributes into matching
    // layout parameters, but attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.item_business_data_price, parent, false);
    // A true attachToParent needs a non-null parent for this call.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when a child id is missing the exception is thrown even though
    // the root may already sit in the parent.
    return bind(root);
  }

  @NonNull
  public static ItemBusinessDataPriceBinding bind(@NonNull View rootView) {
    // Before each lookup, id is set to the id about to be searched, so when the block is left
    // early it still holds the id of the view that was not found.
    int id;
    // Each break in this labeled block skips the return and goes to the error path below. Reaching
    // the return means every lookup found a view.
    missingId: {
      // Lookups run in this order and only the first failure is reported. For example, if both the
      // city line and the tag are absent, the message names only the city line id.
      id = R.id.item_business_data_city_line;
      View itemBusinessDataCityLine = ViewBindings.findChildViewById(rootView, id);
      if (itemBusinessDataCityLine == null) {
        break missingId;
      }

      id = R.id.item_business_data_item_layout;
      LinearLayout itemBusinessDataItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemBusinessDataItemLayout == null) {
        break missingId;
      }

      id = R.id.item_business_data_iv_pic;
      ImageView itemBusinessDataIvPic = ViewBindings.findChildViewById(rootView, id);
      if (itemBusinessDataIvPic == null) {
        break missingId;
      }

      id = R.id.item_business_data_tv_city;
      TextView itemBusinessDataTvCity = ViewBindings.findChildViewById(rootView, id);
      if (itemBusinessDataTvCity == null) {
        break missingId;
      }

      id = R.id.item_business_data_tv_key_1;
      TextView itemBusinessDataTvKey1 = ViewBindings.findChildViewById(rootView, id);
      if (itemBusinessDataTvKey1 == null) {
        break missingId;
      }

      id = R.id.item_business_data_tv_key_2;
      TextView itemBusinessDataTvKey2 = ViewBindings.findChildViewById(rootView, id);
      if (itemBusinessDataTvKey2 == null) {
        break missingId;
      }

      id = R.id.item_business_data_tv_name;
      TextView itemBusinessDataTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemBusinessDataTvName == null) {
        break missingId;
      }

      id = R.id.item_business_data_tv_price;
      TextView itemBusinessDataTvPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemBusinessDataTvPrice == null) {
        break missingId;
      }

      id = R.id.item_business_data_tv_price_unit;
      TextView itemBusinessDataTvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (itemBusinessDataTvPriceUnit == null) {
        break missingId;
      }

      id = R.id.item_business_data_tv_value_1;
      TextView itemBusinessDataTvValue1 = ViewBindings.findChildViewById(rootView, id);
      if (itemBusinessDataTvValue1 == null) {
        break missingId;
      }

      id = R.id.item_business_data_tv_value_2;
      TextView itemBusinessDataTvValue2 = ViewBindings.findChildViewById(rootView, id);
      if (itemBusinessDataTvValue2 == null) {
        break missingId;
      }

      id = R.id.item_tech_tv_tag;
      TextView itemTechTvTag = ViewBindings.findChildViewById(rootView, id);
      if (itemTechTvTag == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a FrameLayout; any other root type would
      // throw ClassCastException here.
      return new ItemBusinessDataPriceBinding((FrameLayout) rootView, itemBusinessDataCityLine,
          itemBusinessDataItemLayout, itemBusinessDataIvPic, itemBusinessDataTvCity,
          itemBusinessDataTvKey1, itemBusinessDataTvKey2, itemBusinessDataTvName,
          itemBusinessDataTvPrice, itemBusinessDataTvPriceUnit, itemBusinessDataTvValue1,
          itemBusinessDataTvValue2, itemTechTvTag);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message shows
    // a readable resource name instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
