/*
 * Holds typed references to the views of the activity_service_scope layout: a title bar, a Baidu
 * MapView, two text buttons, a back image, a check image, a shade view and a
 * HeightLimitRecyclerView. Both inflate methods build the view tree and pass it to bind, and bind
 * can also take a tree inflated elsewhere. bind looks up each required ID and only then calls the
 * private constructor, so an instance exists only when all eight views were found under a
 * LinearLayout root.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;
import com.android.view.recyclerview.HeightLimitRecyclerView;
import com.baidu.mapapi.map.MapView;

public final class ActivityServiceScopeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final MapView locationMapview;

  @NonNull
  public final TextView scopeBtnAddCity;

  @NonNull
  public final ImageView scopeBtnBack;

  @NonNull
  public final TextView scopeBtnSetAddress;

  @NonNull
  public final ImageView scopeCityListCheck;

  @NonNull
  public final View scopeCityShade;

  @NonNull
  public final HeightLimitRecyclerView searchCityListRecyclerview;

  private ActivityServiceScopeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull MapView locationMapview,
      @NonNull TextView scopeBtnAddCity, @NonNull ImageView scopeBtnBack,
      @NonNull TextView scopeBtnSetAddress, @NonNull ImageView scopeCityListCheck,
      @NonNull View scopeCityShade, @NonNull HeightLimitRecyclerView searchCityListRecyclerview) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.locationMapview = locationMapview;
    this.scopeBtnAddCity = scopeBtnAddCity;
    this.scopeBtnBack = scopeBtnBack;
    this.scopeBtnSetAddress = scopeBtnSetAddress;
    this.scopeCityListCheck = scopeCityListCheck;
    this.scopeCityShade = scopeCityShade;
    this.searchCityListRecyclerview = searchCityListRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceScopeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceScopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can build matching layout params; attaching is left
    // to addView below, so attachToParent true with a null parent fails with a
    // NullPointerException at that call.
    View root = inflater.inflate(R.layout.activity_service_scope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceScopeBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up; after a failed lookup the break leaves it holding the missing
    // view's ID for the error message.
    int id;
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.location_mapview;
      MapView locationMapview = ViewBindings.findChildViewById(rootView, id);
      if (locationMapview == null) {
        break missingId;
      }

      id = R.id.scope_btn_add_city;
      TextView scopeBtnAddCity = ViewBindings.findChildViewById(rootView, id);
      if (scopeBtnAddCity == null) {
        break missingId;
      }

      id = R.id.scope_btn_back;
      ImageView scopeBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (scopeBtnBack == null) {
        break missingId;
      }

      id = R.id.scope_btn_set_address;
      TextView scopeBtnSetAddress = ViewBindings.findChildViewById(rootView, id);
      if (scopeBtnSetAddress == null) {
        break missingId;
      }

      id = R.id.scope_city_list_check;
      ImageView scopeCityListCheck = ViewBindings.findChildViewById(rootView, id);
      if (scopeCityListCheck == null) {
        break missingId;
      }

      id = R.id.scope_city_shade;
      View scopeCityShade = ViewBindings.findChildViewById(rootView, id);
      if (scopeCityShade == null) {
        break missingId;
      }

      id = R.id.search_city_list_recyclerview;
      HeightLimitRecyclerView searchCityListRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (searchCityListRecyclerview == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root throws
      // ClassCastException here even though every child was found.
      return new ActivityServiceScopeBinding((LinearLayout) rootView, appTitleLayout,
          locationMapview, scopeBtnAddCity, scopeBtnBack, scopeBtnSetAddress, scopeCityListCheck,
          scopeCityShade, searchCityListRecyclerview);
    }
    // Reached only through a break. Example: if scope_btn_back is absent, the first three lookups
    // pass, id is left at R.id.scope_btn_back, and the message ends with a name of the form
    // package:id/scope_btn_back; only the first missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
