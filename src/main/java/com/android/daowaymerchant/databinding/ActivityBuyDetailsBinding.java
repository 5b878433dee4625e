/*
 * Binds the activity_buy_details layout: inflate builds the view tree and hands its root to bind,
 * which finds three child views by id and keeps them with the root LinearLayout in final fields. A
 * binding is built only once all three lookups succeed, so none of its fields is null. If any id
 * is absent, bind throws NullPointerException naming that id.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ActivityBuyDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView buyBtnBackDetails;

  @NonNull
  public final LinearLayout buyGuestDetailsLayoutSubService;

  /**
   * Private; only bind constructs instances, after all three views have been found.
   */
  private ActivityBuyDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView buyBtnBackDetails,
      @NonNull LinearLayout buyGuestDetailsLayoutSubService) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.buyBtnBackDetails = buyBtnBackDetails;
    this.buyGuestDetailsLayoutSubService = buyGuestDetailsLayoutSubService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself; attaching is then done by
    // hand below, which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_buy_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, it names the first missing view in this
    // order.
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.buy_btn_back_details;
      ImageView buyBtnBackDetails = ViewBindings.findChildViewById(rootView, id);
      if (buyBtnBackDetails == null) {
        break missingId;
      }

      id = R.id.buy_guest_details_layout_sub_service;
      // Though of the same class as the root, this LinearLayout is a separate child found below
      // the root, so the root's own id cannot satisfy it.
      LinearLayout buyGuestDetailsLayoutSubService = ViewBindings.findChildViewById(rootView, id);
      if (buyGuestDetailsLayoutSubService == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityBuyDetailsBinding((LinearLayout) rootView, appTitleLayout,
          buyBtnBackDetails, buyGuestDetailsLayoutSubService);
    }
    // Example: if only buy_guest_details_layout_sub_service is absent, id still holds its value
    // and the message ends with a name of the form
    // package:id/buy_guest_details_layout_sub_service.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
