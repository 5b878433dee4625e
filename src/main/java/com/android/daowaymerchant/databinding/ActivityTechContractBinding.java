/*
 * Holds typed references to the views of the activity_tech_contract layout so callers reach them
 * without repeated lookups. A binding comes either from inflate, which builds the layout and hands
 * the new tree to bind, or from calling bind directly on a tree that already exists. bind looks up
 * six child views by id in a fixed order and throws on the first one it cannot find, so every
 * public field is non-null once an instance exists. The root must be a LinearLayout, because bind
 * casts it before constructing.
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
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivityTechContractBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView cmBtnBack;

  @NonNull
  public final ImageView cmBtnCreateContract;

  @NonNull
  public final LinearLayout cmNodataBg;

  @NonNull
  public final SwipeRecyclerView cmSearchRecyclerview;

  @NonNull
  public final TextView cmTvTitle;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded.
   */
  private ActivityTechContractBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView cmBtnBack,
      @NonNull ImageView cmBtnCreateContract, @NonNull LinearLayout cmNodataBg,
      @NonNull SwipeRecyclerView cmSearchRecyclerview, @NonNull TextView cmTvTitle) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.cmBtnBack = cmBtnBack;
    this.cmBtnCreateContract = cmBtnCreateContract;
    this.cmNodataBg = cmNodataBg;
    this.cmSearchRecyclerview = cmSearchRecyclerview;
    this.cmTvTitle = cmTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTechContractBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTechContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; attaching is done by addView below, and passing
    // attachToParent true with a null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_tech_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTechContractBinding bind(@NonNull View rootView) {
    // On the first missing view, break out so its id can be reported.
    int id;
    // Example: if cm_btn_back is absent, the block is left while id still holds R.id.cm_btn_back,
    // and the message names that id.
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.cm_btn_back;
      ImageView cmBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (cmBtnBack == null) {
        break missingId;
      }

      id = R.id.cm_btn_create_contract;
      ImageView cmBtnCreateContract = ViewBindings.findChildViewById(rootView, id);
      if (cmBtnCreateContract == null) {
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

      id = R.id.cm_tv_title;
      TextView cmTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (cmTvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new ActivityTechContractBinding((LinearLayout) rootView, appTitleLayout, cmBtnBack,
          cmBtnCreateContract, cmNodataBg, cmSearchRecyclerview, cmTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
