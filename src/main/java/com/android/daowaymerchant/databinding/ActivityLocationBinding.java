/*
 * Binds the activity_location layout's nine views, among them a MapView, a MyVerticalScrollView
 * and several layouts and text views, to a holder with a LinearLayout root. inflate builds the
 * tree and bind fetches each view by id, in order, building the holder only when every one is
 * found; the first absent view is named in a thrown NullPointerException.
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
import com.android.view.MyVerticalScrollView;
import com.baidu.mapapi.map.MapView;

public final class ActivityLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed FrameLayout here while other bindings type app_title_layout as RelativeLayout, so each
   * layout must use the class its binding declares or bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout appTitleLayout;

  @NonNull
  public final ImageView btnTitleBack;

  @NonNull
  public final LinearLayout btnTitleSearch;

  /**
   * The MapView comes from the map SDK; this binding only finds it and does nothing about its
   * lifecycle.
   */
  @NonNull
  public final MapView locationMapview;

  @NonNull
  public final FrameLayout locationMapviewLayout;

  @NonNull
  public final TextView locationMapviewTvSearch;

  /**
   * bind only requires the view with location_scrollview to be an instance of
   * MyVerticalScrollView.
   */
  @NonNull
  public final MyVerticalScrollView locationScrollview;

  @NonNull
  public final LinearLayout locationStatusListLayout;

  @NonNull
  public final TextView tvTitleCity;

  private ActivityLocationBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout appTitleLayout, @NonNull ImageView btnTitleBack,
      @NonNull LinearLayout btnTitleSearch, @NonNull MapView locationMapview,
      @NonNull FrameLayout locationMapviewLayout, @NonNull TextView locationMapviewTvSearch,
      @NonNull MyVerticalScrollView locationScrollview,
      @NonNull LinearLayout locationStatusListLayout, @NonNull TextView tvTitleCity) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.btnTitleBack = btnTitleBack;
    this.btnTitleSearch = btnTitleSearch;
    this.locationMapview = locationMapview;
    this.locationMapviewLayout = locationMapviewLayout;
    this.locationMapviewTvSearch = locationMapviewTvSearch;
    this.locationScrollview = locationScrollview;
    this.locationStatusListLayout = locationStatusListLayout;
    this.tvTitleCity = tvTitleCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view tree is inflated unattached; when attachToParent is true it is added with addView,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationBinding bind(@NonNull View rootView) {
    // Tracks the id of each lookup so a missing view can be named in the error.
    int id;
    // Nine searches run in field order; each first stores its id so a break leaves id naming the
    // missing view, and no later search runs.
    missingId: {
      id = R.id.app_title_layout;
      FrameLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.btn_title_back;
      ImageView btnTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (btnTitleBack == null) {
        break missingId;
      }

      id = R.id.btn_title_search;
      LinearLayout btnTitleSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnTitleSearch == null) {
        break missingId;
      }

      id = R.id.location_mapview;
      MapView locationMapview = ViewBindings.findChildViewById(rootView, id);
      if (locationMapview == null) {
        break missingId;
      }

      id = R.id.location_mapview_layout;
      FrameLayout locationMapviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationMapviewLayout == null) {
        break missingId;
      }

      id = R.id.location_mapview_tv_search;
      TextView locationMapviewTvSearch = ViewBindings.findChildViewById(rootView, id);
      if (locationMapviewTvSearch == null) {
        break missingId;
      }

      // Example: with the first six views present and no location_scrollview, the search returns
      // null, the status list and tv_title_city are never searched, and the error ends with
      // id/location_scrollview.
      id = R.id.location_scrollview;
      MyVerticalScrollView locationScrollview = ViewBindings.findChildViewById(rootView, id);
      if (locationScrollview == null) {
        break missingId;
      }

      id = R.id.location_status_list_layout;
      LinearLayout locationStatusListLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationStatusListLayout == null) {
        break missingId;
      }

      id = R.id.tv_title_city;
      TextView tvTitleCity = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCity == null) {
        break missingId;
      }

      // Every search found a view; the cast requires the root of activity_location to be a
      // LinearLayout.
      return new ActivityLocationBinding((LinearLayout) rootView, appTitleLayout, btnTitleBack,
          btnTitleSearch, locationMapview, locationMapviewLayout, locationMapviewTvSearch,
          locationScrollview, locationStatusListLayout, tvTitleCity);
    }
    // The resource name, in package:id/name form, makes the message point at the exact id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
