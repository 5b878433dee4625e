/*
 * Holds typed references to the contract search screen's views: a title bar, a search field with a
 * clear icon, a no-data view and a SwipeRecyclerView for results. Instances come only from bind,
 * either on an existing tree or through inflate, which builds R.layout.activity_search_contract
 * first. bind resolves six required child views in a fixed order and throws a NullPointerException
 * naming the first one absent.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivitySearchContractBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shares the app_title_layout id with other screens' title bars but is typed FrameLayout here,
   * so this layout's view under that id must be a FrameLayout.
   */
  @NonNull
  public final FrameLayout appTitleLayout;

  @NonNull
  public final ImageView cmBtnBack;

  @NonNull
  public final ImageView cmEditIvClear;

  @NonNull
  public final EditText cmEditSearch;

  @NonNull
  public final LinearLayout cmNodataBg;

  /**
   * Typed as the SwipeRecyclerView from com.yanzhenjie.recyclerview; the binding only finds it and
   * sets no adapter, so the caller must do that.
   */
  @NonNull
  public final SwipeRecyclerView cmSearchRecyclerview;

  /**
   * Private and filled only by bind; the three ImageView and LinearLayout neighbours are
   * positional, so argument order in bind decides which field gets which view.
   */
  private ActivitySearchContractBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout appTitleLayout, @NonNull ImageView cmBtnBack,
      @NonNull ImageView cmEditIvClear, @NonNull EditText cmEditSearch,
      @NonNull LinearLayout cmNodataBg, @NonNull SwipeRecyclerView cmSearchRecyclerview) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.cmBtnBack = cmBtnBack;
    this.cmEditIvClear = cmEditIvClear;
    this.cmEditSearch = cmEditSearch;
    this.cmNodataBg = cmNodataBg;
    this.cmSearchRecyclerview = cmSearchRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's root; the parent only supplies layout
    // params, and addView below does any attaching.
    View root = inflater.inflate(R.layout.activity_search_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup result is cast on assignment to its typed local, so a view of an unrelated class
   * under a listed id fails with ClassCastException.
   */
  @NonNull
  public static ActivitySearchContractBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id and throws below.
    int id;
    missingId: {
      id = R.id.app_title_layout;
      FrameLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.cm_btn_back;
      ImageView cmBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (cmBtnBack == null) {
        break missingId;
      }

      id = R.id.cm_edit_iv_clear;
      ImageView cmEditIvClear = ViewBindings.findChildViewById(rootView, id);
      if (cmEditIvClear == null) {
        break missingId;
      }

      id = R.id.cm_edit_search;
      EditText cmEditSearch = ViewBindings.findChildViewById(rootView, id);
      if (cmEditSearch == null) {
        break missingId;
      }

      id = R.id.cm_nodata_bg;
      LinearLayout cmNodataBg = ViewBindings.findChildViewById(rootView, id);
      if (cmNodataBg == null) {
        break missingId;
      }

      id = R.id.cm_search_recyclerview;
      SwipeRecyclerView cmSearchRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (cmSearchRecyclerview == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null; the LinearLayout cast of rootView
      // happens here and fails for any other root class.
      return new ActivitySearchContractBinding((LinearLayout) rootView, appTitleLayout, cmBtnBack,
          cmEditIvClear, cmEditSearch, cmNodataBg, cmSearchRecyclerview);
    }
    // Turns the last id tried into package:type/entry form, so a missing result list gives a
    // message ending in id/cm_search_recyclerview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
