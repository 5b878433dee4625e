/*
 * Inflates the activity_edit_service_scope layout, or takes an already inflated root, then looks
 * up six required child views by id and keeps them, with the root, in final fields. Both inflate
 * overloads end in bind, so the private constructor runs only after all six lookups have
 * succeeded. A missing view stops bind with a NullPointerException rather than returning a partly
 * filled binding.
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

/**
 * A view binding class for the layout {@code res/layout/activity_edit_service_scope.xml}.
 * Use the static factory methods to create new instances of this class.
 */
public final class ActivityEditServiceScopeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final TextView editScopeBtnAddAddress;

  @NonNull
  public final ImageView editScopeBtnBack;

  @NonNull
  public final LinearLayout editScopeNoDataLayout;

  @NonNull
  public final RecyclerView editScopeRecyclerview;

  @NonNull
  public final TextView editScopeTvTitle;

  private ActivityEditServiceScopeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull TextView editScopeBtnAddAddress,
      @NonNull ImageView editScopeBtnBack, @NonNull LinearLayout editScopeNoDataLayout,
      @NonNull RecyclerView editScopeRecyclerview, @NonNull TextView editScopeTvTitle) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.editScopeBtnAddAddress = editScopeBtnAddAddress;
    this.editScopeBtnBack = editScopeBtnBack;
    this.editScopeNoDataLayout = editScopeNoDataLayout;
    this.editScopeRecyclerview = editScopeRecyclerview;
    this.editScopeTvTitle = editScopeTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditServiceScopeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the inflated root gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditServiceScopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attachToParent is true. The parent still supplies LayoutParams for
    // the root, and inflate returns the layout's own root rather than the parent, which is the
    // view bind needs.
    View root = inflater.inflate(R.layout.activity_edit_service_scope, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditServiceScopeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup, so a break out of this labeled block leaves it holding the id
    // that failed. Because the checks run in this order, if app_title_layout and
    // edit_scope_recyclerview are both absent, only app_title_layout is named.
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.edit_scope_btn_add_address;
      TextView editScopeBtnAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (editScopeBtnAddAddress == null) {
        break missingId;
      }

      id = R.id.edit_scope_btn_back;
      ImageView editScopeBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (editScopeBtnBack == null) {
        break missingId;
      }

      id = R.id.edit_scope_no_data_layout;
      LinearLayout editScopeNoDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (editScopeNoDataLayout == null) {
        break missingId;
      }

      id = R.id.edit_scope_recyclerview;
      RecyclerView editScopeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (editScopeRecyclerview == null) {
        break missingId;
      }

      id = R.id.edit_scope_tv_title;
      TextView editScopeTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (editScopeTvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view. The root must itself be a LinearLayout, or
      // this cast throws ClassCastException.
      return new ActivityEditServiceScopeBinding((LinearLayout) rootView, appTitleLayout,
          editScopeBtnAddAddress, editScopeBtnBack, editScopeNoDataLayout, editScopeRecyclerview,
          editScopeTvTitle);
    }
    // getResourceName returns package, type and entry, so a missing list view gives a message
    // ending in id/edit_scope_recyclerview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
