/*
 * Wraps the city_item_view layout, whose LinearLayout root contains a plain View, a GridView, an
 * ImageView, a RelativeLayout and three TextViews. Callers get an instance only through inflate or
 * bind. inflate builds the tree, and bind then resolves the seven ids under the root and hands
 * them to the private constructor in one step. If any id is absent, bind throws a
 * NullPointerException naming the first missing id in alphabetical order, so no binding is ever
 * built with only some of its views.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class CityItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so whatever view type carries this id is accepted.
   */
  @NonNull
  public final View cityPopupItemDivLine;

  /**
   * Bound only as a view reference; its adapter and contents are left to the caller.
   */
  @NonNull
  public final GridView cityPopupItemGridview;

  @NonNull
  public final ImageView cityPopupItemImgRefresh;

  @NonNull
  public final TextView cityPopupItemLocName;

  @NonNull
  public final TextView cityPopupItemName;

  @NonNull
  public final RelativeLayout cityPopupItemNameLayout;

  @NonNull
  public final TextView cityPopupItemTitle;

  private CityItemViewBinding(@NonNull LinearLayout rootView, @NonNull View cityPopupItemDivLine,
      @NonNull GridView cityPopupItemGridview, @NonNull ImageView cityPopupItemImgRefresh,
      @NonNull TextView cityPopupItemLocName, @NonNull TextView cityPopupItemName,
      @NonNull RelativeLayout cityPopupItemNameLayout, @NonNull TextView cityPopupItemTitle) {
    this.rootView = rootView;
    this.cityPopupItemDivLine = cityPopupItemDivLine;
    this.cityPopupItemGridview = cityPopupItemGridview;
    this.cityPopupItemImgRefresh = cityPopupItemImgRefresh;
    this.cityPopupItemLocName = cityPopupItemLocName;
    this.cityPopupItemName = cityPopupItemName;
    this.cityPopupItemNameLayout = cityPopupItemNameLayout;
    this.cityPopupItemTitle = cityPopupItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView on the null parent
   * throws NullPointerException.
   */
  @NonNull
  public static CityItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the layout's own root is returned even when a parent is given, and
    // the parent only supplies layout params.
    View root = inflater.inflate(R.layout.city_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each id is assigned before its lookup, so after a break the variable holds the id that was
    // not found. For example, a layout without city_popup_item_gridview stops right after the
    // divider line is found, and the message names the grid view id.
    missingId: {
      id = R.id.city_popup_item_div_line;
      View cityPopupItemDivLine = ViewBindings.findChildViewById(rootView, id);
      if (cityPopupItemDivLine == null) {
        break missingId;
      }

      id = R.id.city_popup_item_gridview;
      GridView cityPopupItemGridview = ViewBindings.findChildViewById(rootView, id);
      if (cityPopupItemGridview == null) {
        break missingId;
      }

      id = R.id.city_popup_item_img_refresh;
      ImageView cityPopupItemImgRefresh = ViewBindings.findChildViewById(rootView, id);
      if (cityPopupItemImgRefresh == null) {
        break missingId;
      }

      id = R.id.city_popup_item_loc_name;
      TextView cityPopupItemLocName = ViewBindings.findChildViewById(rootView, id);
      if (cityPopupItemLocName == null) {
        break missingId;
      }

      // city_popup_item_name sorts before city_popup_item_name_layout, so the TextView is checked
      // before the RelativeLayout. This order only affects which id the error reports.
      id = R.id.city_popup_item_name;
      TextView cityPopupItemName = ViewBindings.findChildViewById(rootView, id);
      if (cityPopupItemName == null) {
        break missingId;
      }

      id = R.id.city_popup_item_name_layout;
      RelativeLayout cityPopupItemNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityPopupItemNameLayout == null) {
        break missingId;
      }

      id = R.id.city_popup_item_title;
      TextView cityPopupItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (cityPopupItemTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new CityItemViewBinding((LinearLayout) rootView, cityPopupItemDivLine,
          cityPopupItemGridview, cityPopupItemImgRefresh, cityPopupItemLocName, cityPopupItemName,
          cityPopupItemNameLayout, cityPopupItemTitle);
    }
    // getResourceName gives the full resource name for the error message instead of the integer
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
