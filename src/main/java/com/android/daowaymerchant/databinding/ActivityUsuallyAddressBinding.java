/*
 * Holds typed references to the views of the activity_usually_address layout so callers can reach
 * them without their own findViewById calls. Both inflate overloads end in bind. bind looks up
 * each required child by id and then either builds an instance holding all eight views plus the
 * LinearLayout root, or throws an exception naming the first view it could not find. The fields
 * are final and set only by the private constructor, so every instance comes from bind and keeps
 * non-null view references for its lifetime.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

/**
 * 常用地址
 */
public final class ActivityUsuallyAddressBinding implements ViewBinding {
  /**
   * The root of the inflated layout, kept private and exposed through getRoot, which narrows the
   * return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addressBtnBack;

  @NonNull
  public final Button addressBtnDelete;

  @NonNull
  public final Button addressBtnSave;

  @NonNull
  public final LinearLayout addressCityLayout;

  @NonNull
  public final EditText addressEditRealAddress;

  @NonNull
  public final TextView addressTvCity;

  @NonNull
  public final TextView addressTvDetailsAddress;

  @NonNull
  public final RelativeLayout appTitleLayout;

  /**
   * Private, so instances come only from bind. It stores the references as given and checks
   * nothing, relying on bind having already rejected any missing view.
   */
  private ActivityUsuallyAddressBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addressBtnBack, @NonNull Button addressBtnDelete,
      @NonNull Button addressBtnSave, @NonNull LinearLayout addressCityLayout,
      @NonNull EditText addressEditRealAddress, @NonNull TextView addressTvCity,
      @NonNull TextView addressTvDetailsAddress, @NonNull RelativeLayout appTitleLayout) {
    this.rootView = rootView;
    this.addressBtnBack = addressBtnBack;
    this.addressBtnDelete = addressBtnDelete;
    this.addressBtnSave = addressBtnSave;
    this.addressCityLayout = addressCityLayout;
    this.addressEditRealAddress = addressEditRealAddress;
    this.addressTvCity = addressTvCity;
    this.addressTvDetailsAddress = addressTvDetailsAddress;
    this.appTitleLayout = appTitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUsuallyAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no parent to build layout
    // params from; whoever later adds the root to a container must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUsuallyAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built from it, and attaching is
    // done separately below. So parent must be non-null whenever attachToParent is true, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_usually_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUsuallyAddressBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // The lookups run in a fixed order and stop at the first failure, so only one missing view is
    // ever reported. For example, if address_btn_save is absent, the back and delete lookups
    // succeed, the save lookup breaks out, and the error names address_btn_save.
    missingId: {
      id = R.id.address_btn_back;
      ImageView addressBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (addressBtnBack == null) {
        break missingId;
      }

      id = R.id.address_btn_delete;
      Button addressBtnDelete = ViewBindings.findChildViewById(rootView, id);
      if (addressBtnDelete == null) {
        break missingId;
      }

      id = R.id.address_btn_save;
      Button addressBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (addressBtnSave == null) {
        break missingId;
      }

      id = R.id.address_city_layout;
      LinearLayout addressCityLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressCityLayout == null) {
        break missingId;
      }

      id = R.id.address_edit_real_address;
      EditText addressEditRealAddress = ViewBindings.findChildViewById(rootView, id);
      if (addressEditRealAddress == null) {
        break missingId;
      }

      id = R.id.address_tv_city;
      TextView addressTvCity = ViewBindings.findChildViewById(rootView, id);
      if (addressTvCity == null) {
        break missingId;
      }

      id = R.id.address_tv_details_address;
      TextView addressTvDetailsAddress = ViewBindings.findChildViewById(rootView, id);
      if (addressTvDetailsAddress == null) {
        break missingId;
      }

      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; it is reached only after all eight
      // lookups have succeeded.
      return new ActivityUsuallyAddressBinding((LinearLayout) rootView, addressBtnBack,
          addressBtnDelete, addressBtnSave, addressCityLayout, addressEditRealAddress,
          addressTvCity, addressTvDetailsAddress, appTitleLayout);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
