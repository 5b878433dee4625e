/*
 * Binds the activity_my_shop_authentication layout: its root LinearLayout plus five child views,
 * reached through public final fields. inflate creates the tree and passes it to bind. bind looks
 * up each id in a fixed order and returns an instance only when all five are found; otherwise it
 * throws with the name of the first missing id.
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

public final class ActivityMyShopAuthenticationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final LinearLayout shopAuthenticationBtn1;

  @NonNull
  public final LinearLayout shopAuthenticationBtn2;

  @NonNull
  public final LinearLayout shopAuthenticationBtn3;

  @NonNull
  public final ImageView shopAuthenticationBtnBack;

  /**
   * Private, so every instance comes from bind with all fields non-null.
   */
  private ActivityMyShopAuthenticationBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull LinearLayout shopAuthenticationBtn1,
      @NonNull LinearLayout shopAuthenticationBtn2, @NonNull LinearLayout shopAuthenticationBtn3,
      @NonNull ImageView shopAuthenticationBtnBack) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.shopAuthenticationBtn1 = shopAuthenticationBtn1;
    this.shopAuthenticationBtn2 = shopAuthenticationBtn2;
    this.shopAuthenticationBtn3 = shopAuthenticationBtn3;
    this.shopAuthenticationBtnBack = shopAuthenticationBtnBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyShopAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyShopAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching is done below, and only when
    // attachToParent is true, which then also requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_shop_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyShopAuthenticationBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      // The lookup order decides which id is reported: if both shop_authentication_btn_2 and
      // shop_authentication_btn_3 are absent, only btn_2 is named, since the break happens before
      // btn_3 is tried.
      id = R.id.shop_authentication_btn_1;
      LinearLayout shopAuthenticationBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (shopAuthenticationBtn1 == null) {
        break missingId;
      }

      id = R.id.shop_authentication_btn_2;
      LinearLayout shopAuthenticationBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (shopAuthenticationBtn2 == null) {
        break missingId;
      }

      id = R.id.shop_authentication_btn_3;
      LinearLayout shopAuthenticationBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (shopAuthenticationBtn3 == null) {
        break missingId;
      }

      id = R.id.shop_authentication_btn_back;
      ImageView shopAuthenticationBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (shopAuthenticationBtnBack == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if bind is handed a tree with
      // another root class.
      return new ActivityMyShopAuthenticationBinding((LinearLayout) rootView, appTitleLayout,
          shopAuthenticationBtn1, shopAuthenticationBtn2, shopAuthenticationBtn3,
          shopAuthenticationBtnBack);
    }
    // getResourceName turns the stored id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
