/*
 * Binds the activity_technician_map layout: it locates 20 descendant views by id and keeps them as
 * typed, final fields next to the LinearLayout root. Both inflate overloads inflate the layout and
 * hand its root to bind, which performs every lookup in a fixed order. The first view that is
 * absent makes bind throw with that view's resource name. The private constructor runs only once
 * all lookups succeed. As a result, no field of an existing instance is ever null.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;
import com.android.view.BottomDrawerLayout;
import com.baidu.mapapi.map.MapView;

public final class ActivityTechnicianMapBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout; getRoot hands this same object back.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All public fields are assigned once from bind's lookups, so each one is non-null and belongs
   * to the tree under rootView.
   */
  @NonNull
  public final FrameLayout appTitleLayout;

  @NonNull
  public final BottomDrawerLayout bottomDrawerLayout;

  @NonNull
  public final RelativeLayout layoutBottomBar;

  @NonNull
  public final LinearLayout layoutPriceDetail;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView nodataView;

  @NonNull
  public final LinearLayout techMapBtnAddress;

  @NonNull
  public final ImageView techMapBtnBack;

  @NonNull
  public final LinearLayout techMapBtnLoc;

  @NonNull
  public final EditText techMapEtSearch;

  @NonNull
  public final ImageView techMapIvAddress;

  @NonNull
  public final ImageView techMapIvClear;

  @NonNull
  public final ImageView techMapIvLoc;

  @NonNull
  public final TextView techMapListTvCity;

  @NonNull
  public final TextView techMapListTvSm;

  /**
   * A map widget class from the imported map library; bind's typed lookup fails with
   * ClassCastException if the view at this id is a different class.
   */
  @NonNull
  public final MapView techMapMapview;

  @NonNull
  public final RecyclerView techMapSearchResultRecyclerview;

  @NonNull
  public final TextView techMapTvAddress;

  @NonNull
  public final TextView techMapTvCity;

  @NonNull
  public final TextView techMapTvLoc;

  /**
   * Only bind calls this, passing views it has already checked for null, which is what makes the
   * non-null field annotations hold.
   */
  private ActivityTechnicianMapBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout appTitleLayout, @NonNull BottomDrawerLayout bottomDrawerLayout,
      @NonNull RelativeLayout layoutBottomBar, @NonNull LinearLayout layoutPriceDetail,
      @NonNull RecyclerView listView, @NonNull TextView nodataView,
      @NonNull LinearLayout techMapBtnAddress, @NonNull ImageView techMapBtnBack,
      @NonNull LinearLayout techMapBtnLoc, @NonNull EditText techMapEtSearch,
      @NonNull ImageView techMapIvAddress, @NonNull ImageView techMapIvClear,
      @NonNull ImageView techMapIvLoc, @NonNull TextView techMapListTvCity,
      @NonNull TextView techMapListTvSm, @NonNull MapView techMapMapview,
      @NonNull RecyclerView techMapSearchResultRecyclerview, @NonNull TextView techMapTvAddress,
      @NonNull TextView techMapTvCity, @NonNull TextView techMapTvLoc) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.bottomDrawerLayout = bottomDrawerLayout;
    this.layoutBottomBar = layoutBottomBar;
    this.layoutPriceDetail = layoutPriceDetail;
    this.listView = listView;
    this.nodataView = nodataView;
    this.techMapBtnAddress = techMapBtnAddress;
    this.techMapBtnBack = techMapBtnBack;
    this.techMapBtnLoc = techMapBtnLoc;
    this.techMapEtSearch = techMapEtSearch;
    this.techMapIvAddress = techMapIvAddress;
    this.techMapIvClear = techMapIvClear;
    this.techMapIvLoc = techMapIvLoc;
    this.techMapListTvCity = techMapListTvCity;
    this.techMapListTvSm = techMapListTvSm;
    this.techMapMapview = techMapMapview;
    this.techMapSearchResultRecyclerview = techMapSearchResultRecyclerview;
    this.techMapTvAddress = techMapTvAddress;
    this.techMapTvCity = techMapTvCity;
    this.techMapTvLoc = techMapTvLoc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root captured at bind time, so repeated calls yield the same view.
    return rootView;
  }

  @NonNull
  public static ActivityTechnicianMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent; the returned root is detached and has
    // no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since the root is added to it with a
   * direct addView call.
   */
  @NonNull
  public static ActivityTechnicianMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the call returns the inflated root itself; parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_technician_map, parent, false);
    if (attachToParent) {
      // Manual attachment happens before bind, so a binding failure can leave the root already
      // added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either returns a binding with all 20 views present or throws; rootView must be this layout's
   * LinearLayout root.
   */
  @NonNull
  public static ActivityTechnicianMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still set to the failing lookup's id,
    // skipping the constructor call.
    missingId: {
      id = R.id.app_title_layout;
      FrameLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        // Order matters only for reporting: the earliest absent id in this sequence is the one
        // named, and later ids go unchecked.
        break missingId;
      }

      id = R.id.bottom_drawer_layout;
      BottomDrawerLayout bottomDrawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomDrawerLayout == null) {
        break missingId;
      }

      id = R.id.layout_bottom_bar;
      RelativeLayout layoutBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomBar == null) {
        break missingId;
      }

      id = R.id.layout_price_detail;
      LinearLayout layoutPriceDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriceDetail == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.nodata_view;
      TextView nodataView = ViewBindings.findChildViewById(rootView, id);
      if (nodataView == null) {
        break missingId;
      }

      id = R.id.tech_map_btn_address;
      LinearLayout techMapBtnAddress = ViewBindings.findChildViewById(rootView, id);
      if (techMapBtnAddress == null) {
        break missingId;
      }

      id = R.id.tech_map_btn_back;
      ImageView techMapBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (techMapBtnBack == null) {
        break missingId;
      }

      id = R.id.tech_map_btn_loc;
      LinearLayout techMapBtnLoc = ViewBindings.findChildViewById(rootView, id);
      if (techMapBtnLoc == null) {
        break missingId;
      }

      id = R.id.tech_map_et_search;
      EditText techMapEtSearch = ViewBindings.findChildViewById(rootView, id);
      if (techMapEtSearch == null) {
        break missingId;
      }

      id = R.id.tech_map_iv_address;
      ImageView techMapIvAddress = ViewBindings.findChildViewById(rootView, id);
      if (techMapIvAddress == null) {
        break missingId;
      }

      id = R.id.tech_map_iv_clear;
      ImageView techMapIvClear = ViewBindings.findChildViewById(rootView, id);
      if (techMapIvClear == null) {
        break missingId;
      }

      id = R.id.tech_map_iv_loc;
      ImageView techMapIvLoc = ViewBindings.findChildViewById(rootView, id);
      if (techMapIvLoc == null) {
        break missingId;
      }

      id = R.id.tech_map_list_tv_city;
      TextView techMapListTvCity = ViewBindings.findChildViewById(rootView, id);
      if (techMapListTvCity == null) {
        break missingId;
      }

      id = R.id.tech_map_list_tv_sm;
      TextView techMapListTvSm = ViewBindings.findChildViewById(rootView, id);
      if (techMapListTvSm == null) {
        break missingId;
      }

      id = R.id.tech_map_mapview;
      MapView techMapMapview = ViewBindings.findChildViewById(rootView, id);
      if (techMapMapview == null) {
        break missingId;
      }

      id = R.id.tech_map_search_result_recyclerview;
      // The result list and listView are looked up separately and are two distinct RecyclerView
      // fields.
      RecyclerView techMapSearchResultRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (techMapSearchResultRecyclerview == null) {
        break missingId;
      }

      id = R.id.tech_map_tv_address;
      TextView techMapTvAddress = ViewBindings.findChildViewById(rootView, id);
      if (techMapTvAddress == null) {
        break missingId;
      }

      id = R.id.tech_map_tv_city;
      TextView techMapTvCity = ViewBindings.findChildViewById(rootView, id);
      if (techMapTvCity == null) {
        break missingId;
      }

      id = R.id.tech_map_tv_loc;
      TextView techMapTvLoc = ViewBindings.findChildViewById(rootView, id);
      if (techMapTvLoc == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after every child lookup has passed, so a wrong root
      // class surfaces as ClassCastException here.
      return new ActivityTechnicianMapBinding((LinearLayout) rootView, appTitleLayout,
          bottomDrawerLayout, layoutBottomBar, layoutPriceDetail, listView, nodataView,
          techMapBtnAddress, techMapBtnBack, techMapBtnLoc, techMapEtSearch, techMapIvAddress,
          techMapIvClear, techMapIvLoc, techMapListTvCity, techMapListTvSm, techMapMapview,
          techMapSearchResultRecyclerview, techMapTvAddress, techMapTvCity, techMapTvLoc);
    }
    // Turns the numeric id into its package:type/entry name; for example, a missing
    // tech_map_tv_loc view makes the message end with id/tech_map_tv_loc.
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses concat on the resolved name, so the failure names the exact view that the
    // layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
