/*
 * Keeps typed references to the views of the activity_location_search layout, so callers do not
 * have to look each one up by id. Both inflate methods build the view tree and pass its root to
 * bind. bind finds the eight required child views by id in a fixed order and hands them, with the
 * root, to the private constructor. If any view is missing, bind throws a NullPointerException
 * that names the id, so every field of a returned instance is non-null and never changes.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ActivityLocationSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout appTitleLayout;

  @NonNull
  public final LinearLayout btnTitleSearch;

  @NonNull
  public final ListView locationSearchListview;

  @NonNull
  public final LinearLayout locationSearchNodataLayout;

  @NonNull
  public final ImageView searchBtnBack;

  @NonNull
  public final ImageView searchBtnTextClear;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TextView tvTitleCity;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every
   * argument has passed its null check.
   */
  private ActivityLocationSearchBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout appTitleLayout, @NonNull LinearLayout btnTitleSearch,
      @NonNull ListView locationSearchListview, @NonNull LinearLayout locationSearchNodataLayout,
      @NonNull ImageView searchBtnBack, @NonNull ImageView searchBtnTextClear,
      @NonNull EditText searchInput, @NonNull TextView tvTitleCity) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.btnTitleSearch = btnTitleSearch;
    this.locationSearchListview = locationSearchListview;
    this.locationSearchNodataLayout = locationSearchNodataLayout;
    this.searchBtnBack = searchBtnBack;
    this.searchBtnTextClear = searchBtnTextClear;
    this.searchInput = searchInput;
    this.tvTitleCity = tvTitleCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached; the
    // caller attaches it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is done separately below; calling with attachToParent true and a null parent fails
    // at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_location_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run top to bottom and stop at the first miss, so if both search_input and
    // tv_title_city are absent, the error names search_input.
    missingId: {
      id = R.id.app_title_layout;
      FrameLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.btn_title_search;
      LinearLayout btnTitleSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnTitleSearch == null) {
        break missingId;
      }

      id = R.id.location_search_listview;
      ListView locationSearchListview = ViewBindings.findChildViewById(rootView, id);
      if (locationSearchListview == null) {
        break missingId;
      }

      id = R.id.location_search_nodata_layout;
      LinearLayout locationSearchNodataLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationSearchNodataLayout == null) {
        break missingId;
      }

      id = R.id.search_btn_back;
      ImageView searchBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (searchBtnBack == null) {
        break missingId;
      }

      id = R.id.search_btn_text_clear;
      ImageView searchBtnTextClear = ViewBindings.findChildViewById(rootView, id);
      if (searchBtnTextClear == null) {
        break missingId;
      }

      id = R.id.search_input;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.tv_title_city;
      TextView tvTitleCity = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCity == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout's top element is not a LinearLayout,
      // even if every child was found.
      return new ActivityLocationSearchBinding((LinearLayout) rootView, appTitleLayout,
          btnTitleSearch, locationSearchListview, locationSearchNodataLayout, searchBtnBack,
          searchBtnTextClear, searchInput, tvTitleCity);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
