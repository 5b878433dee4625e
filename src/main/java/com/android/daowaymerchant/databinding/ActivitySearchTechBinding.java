/*
 * Binds the views of the activity_search_tech layout, whose root is a LinearLayout, to ten typed
 * fields. These are a title RelativeLayout, three ImageViews, three tab TextViews and a title
 * TextView, a RefreshListView and a RecyclerView. Inflation through either inflate overload
 * funnels into bind. bind searches the root for each id in declaration order and constructs the
 * binding only once every view is found; the first absent id instead raises a NullPointerException
 * carrying that id's resource name. Fields are final and set once, so the binding is a fixed
 * snapshot of the view tree it was given.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;
import com.android.view.RefreshListView;

public final class ActivitySearchTechBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, the declared type of the layout's top element.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView searchTechBtnBack;

  @NonNull
  public final ImageView searchTechBtnMap;

  @NonNull
  public final ImageView searchTechBtnSearch;

  /**
   * Typed as RefreshListView rather than RecyclerView despite its name, so callers use that
   * class's API on it.
   */
  @NonNull
  public final RefreshListView searchTechRecyclerview;

  @NonNull
  public final TextView searchTechTabAll;

  @NonNull
  public final TextView searchTechTabOnline;

  @NonNull
  public final TextView searchTechTabPause;

  /**
   * This RecyclerView and searchTechRecyclerview are separate views under different ids.
   */
  @NonNull
  public final RecyclerView searchTechTopTagRecyclerview;

  @NonNull
  public final TextView searchTechTvTitle;

  /**
   * Reached only from bind after all ten lookups succeeded. Callers cannot build a binding with
   * null fields this way.
   */
  private ActivitySearchTechBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView searchTechBtnBack,
      @NonNull ImageView searchTechBtnMap, @NonNull ImageView searchTechBtnSearch,
      @NonNull RefreshListView searchTechRecyclerview, @NonNull TextView searchTechTabAll,
      @NonNull TextView searchTechTabOnline, @NonNull TextView searchTechTabPause,
      @NonNull RecyclerView searchTechTopTagRecyclerview, @NonNull TextView searchTechTvTitle) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.searchTechBtnBack = searchTechBtnBack;
    this.searchTechBtnMap = searchTechBtnMap;
    this.searchTechBtnSearch = searchTechBtnSearch;
    this.searchTechRecyclerview = searchTechRecyclerview;
    this.searchTechTabAll = searchTechTabAll;
    this.searchTechTabOnline = searchTechTabOnline;
    this.searchTechTabPause = searchTechTabPause;
    this.searchTechTopTagRecyclerview = searchTechTopTagRecyclerview;
    this.searchTechTvTitle = searchTechTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchTechBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment. The returned root has no parent and must be
    // attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchTechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. parent, if non-null, is passed only so the
    // root receives layout parameters suited to that container.
    View root = inflater.inflate(R.layout.activity_search_tech, parent, false);
    // Requires parent to be non-null whenever attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchTechBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each lookup stores its id before searching. Breaking out of this block therefore leaves id
    // naming exactly the first view that could not be found.
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.search_tech_btn_back;
      ImageView searchTechBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (searchTechBtnBack == null) {
        break missingId;
      }

      id = R.id.search_tech_btn_map;
      ImageView searchTechBtnMap = ViewBindings.findChildViewById(rootView, id);
      if (searchTechBtnMap == null) {
        break missingId;
      }

      id = R.id.search_tech_btn_search;
      ImageView searchTechBtnSearch = ViewBindings.findChildViewById(rootView, id);
      if (searchTechBtnSearch == null) {
        break missingId;
      }

      id = R.id.search_tech_recyclerview;
      // The result is assigned straight to RefreshListView. A view of another class under this id
      // would fail with ClassCastException here rather than with the missing-view error.
      RefreshListView searchTechRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (searchTechRecyclerview == null) {
        break missingId;
      }

      id = R.id.search_tech_tab_all;
      TextView searchTechTabAll = ViewBindings.findChildViewById(rootView, id);
      if (searchTechTabAll == null) {
        break missingId;
      }

      id = R.id.search_tech_tab_online;
      TextView searchTechTabOnline = ViewBindings.findChildViewById(rootView, id);
      if (searchTechTabOnline == null) {
        break missingId;
      }

      id = R.id.search_tech_tab_pause;
      TextView searchTechTabPause = ViewBindings.findChildViewById(rootView, id);
      if (searchTechTabPause == null) {
        break missingId;
      }

      id = R.id.search_tech_top_tag_recyclerview;
      RecyclerView searchTechTopTagRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (searchTechTopTagRecyclerview == null) {
        break missingId;
      }

      id = R.id.search_tech_tv_title;
      TextView searchTechTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchTechTvTitle == null) {
        break missingId;
      }

      // Casting rootView assumes the bound view is a LinearLayout; any other root type throws
      // ClassCastException at this point.
      return new ActivitySearchTechBinding((LinearLayout) rootView, appTitleLayout,
          searchTechBtnBack, searchTechBtnMap, searchTechBtnSearch, searchTechRecyclerview,
          searchTechTabAll, searchTechTabOnline, searchTechTabPause, searchTechTopTagRecyclerview,
          searchTechTvTitle);
    }
    // For example, a layout without search_tech_tab_pause passes the first seven lookups and stops
    // at the eighth. getResourceName then turns that id into its package:id/search_tech_tab_pause
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
