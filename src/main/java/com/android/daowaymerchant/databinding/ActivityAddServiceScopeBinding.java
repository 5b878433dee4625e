/*
 * Gives typed access to the six views of the add-service-scope layout: inflate creates the view
 * tree and hands it to bind, which looks up each required id under the root in a fixed order.
 * Either all six views are found and a binding holding them plus the root is returned, or a
 * NullPointerException names the first absent id.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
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

public final class ActivityAddServiceScopeBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind, so the layout's root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addServiceScopeBtnBack;

  @NonNull
  public final EditText addServiceScopeEtInput;

  @NonNull
  public final ImageButton addServiceScopeIbClear;

  @NonNull
  public final RecyclerView addServiceScopeRecyclerview;

  @NonNull
  public final TextView addServiceScopeTvCity;

  @NonNull
  public final RelativeLayout appTitleLayout;

  /**
   * Only reachable through bind, so every field is assigned a checked, non-null view.
   */
  private ActivityAddServiceScopeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addServiceScopeBtnBack, @NonNull EditText addServiceScopeEtInput,
      @NonNull ImageButton addServiceScopeIbClear,
      @NonNull RecyclerView addServiceScopeRecyclerview, @NonNull TextView addServiceScopeTvCity,
      @NonNull RelativeLayout appTitleLayout) {
    this.rootView = rootView;
    this.addServiceScopeBtnBack = addServiceScopeBtnBack;
    this.addServiceScopeEtInput = addServiceScopeEtInput;
    this.addServiceScopeIbClear = addServiceScopeIbClear;
    this.addServiceScopeRecyclerview = addServiceScopeRecyclerview;
    this.addServiceScopeTvCity = addServiceScopeTvCity;
    this.appTitleLayout = appTitleLayout;
  }

  /**
   * Returns the view that bind was given, not one of its children.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddServiceScopeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddServiceScopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever attachToParent says; when attachToParent is true,
    // the root is added to parent right after inflation, before binding.
    View root = inflater.inflate(R.layout.activity_add_service_scope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddServiceScopeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The label lets any null lookup skip straight to the error code below. Because id is
    // reassigned before every lookup, after a break it identifies the view that failed, for
    // example R.id.add_service_scope_recyclerview if only that one is missing.
    missingId: {
      // Lookups run in the order the fields are declared, and the first missing view ends the
      // search.
      id = R.id.add_service_scope_btn_back;
      ImageView addServiceScopeBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (addServiceScopeBtnBack == null) {
        break missingId;
      }

      id = R.id.add_service_scope_et_input;
      EditText addServiceScopeEtInput = ViewBindings.findChildViewById(rootView, id);
      if (addServiceScopeEtInput == null) {
        break missingId;
      }

      id = R.id.add_service_scope_ib_clear;
      ImageButton addServiceScopeIbClear = ViewBindings.findChildViewById(rootView, id);
      if (addServiceScopeIbClear == null) {
        break missingId;
      }

      id = R.id.add_service_scope_recyclerview;
      RecyclerView addServiceScopeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (addServiceScopeRecyclerview == null) {
        break missingId;
      }

      id = R.id.add_service_scope_tv_city;
      TextView addServiceScopeTvCity = ViewBindings.findChildViewById(rootView, id);
      if (addServiceScopeTvCity == null) {
        break missingId;
      }

      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      return new ActivityAddServiceScopeBinding((LinearLayout) rootView, addServiceScopeBtnBack,
          addServiceScopeEtInput, addServiceScopeIbClear, addServiceScopeRecyclerview,
          addServiceScopeTvCity, appTitleLayout);
    }
    // Resolved only on failure, so the resource-name lookup adds no cost when binding succeeds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
