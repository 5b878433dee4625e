/*
 * Gives typed access to the views of the activity_tech_map_route layout: a title bar, a Baidu
 * MapView, two address texts, their copy and share buttons, and a back image. Both inflate
 * overloads end in bind. bind checks every required child before the private constructor stores
 * them, so a returned binding never holds a null view. Callers create the binding once per view
 * tree and then read the public final fields directly; no view is looked up again afterwards.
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
import com.baidu.mapapi.map.MapView;

public final class ActivityTechMapRouteBinding implements ViewBinding {
  /**
   * Outermost view of the layout, reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final TextView tmrBtnAddressCopy;

  @NonNull
  public final TextView tmrBtnAddressShare;

  @NonNull
  public final ImageView tmrBtnBack;

  @NonNull
  public final TextView tmrBtnDstAddressCopy;

  @NonNull
  public final TextView tmrBtnDstAddressShare;

  @NonNull
  public final LinearLayout tmrDstLayout;

  /**
   * The local variable in bind is typed MapView, so the layout must declare that widget class for
   * this id, or the assignment there throws ClassCastException.
   */
  @NonNull
  public final MapView tmrMapview;

  @NonNull
  public final TextView tmrTvAddress;

  @NonNull
  public final TextView tmrTvDstAddress;

  /**
   * Private, so only bind can build an instance, and only after all of its null checks pass; each
   * argument goes unchanged into the final field of the same name.
   */
  private ActivityTechMapRouteBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull TextView tmrBtnAddressCopy,
      @NonNull TextView tmrBtnAddressShare, @NonNull ImageView tmrBtnBack,
      @NonNull TextView tmrBtnDstAddressCopy, @NonNull TextView tmrBtnDstAddressShare,
      @NonNull LinearLayout tmrDstLayout, @NonNull MapView tmrMapview, @NonNull TextView tmrTvAddress,
      @NonNull TextView tmrTvDstAddress) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.tmrBtnAddressCopy = tmrBtnAddressCopy;
    this.tmrBtnAddressShare = tmrBtnAddressShare;
    this.tmrBtnBack = tmrBtnBack;
    this.tmrBtnDstAddressCopy = tmrBtnDstAddressCopy;
    this.tmrBtnDstAddressShare = tmrBtnDstAddressShare;
    this.tmrDstLayout = tmrDstLayout;
    this.tmrMapview = tmrMapview;
    this.tmrTvAddress = tmrTvAddress;
    this.tmrTvDstAddress = tmrTvDstAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays detached, for the
   * caller to use as content or add somewhere later.
   */
  @NonNull
  public static ActivityTechMapRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes attachToRoot false, and the view is added by hand only when
   * attachToParent is true, so bind always receives the layout's own root and never the parent.
   * parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ActivityTechMapRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tech_map_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's LinearLayout root, because the cast when building the instance
   * throws ClassCastException for any other type.
   */
  @NonNull
  public static ActivityTechMapRouteBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still names the view that
      // failed; a missing tmr_btn_back leaves id equal to R.id.tmr_btn_back.
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.tmr_btn_address_copy;
      TextView tmrBtnAddressCopy = ViewBindings.findChildViewById(rootView, id);
      if (tmrBtnAddressCopy == null) {
        break missingId;
      }

      id = R.id.tmr_btn_address_share;
      TextView tmrBtnAddressShare = ViewBindings.findChildViewById(rootView, id);
      if (tmrBtnAddressShare == null) {
        break missingId;
      }

      id = R.id.tmr_btn_back;
      ImageView tmrBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (tmrBtnBack == null) {
        break missingId;
      }

      id = R.id.tmr_btn_dst_address_copy;
      TextView tmrBtnDstAddressCopy = ViewBindings.findChildViewById(rootView, id);
      if (tmrBtnDstAddressCopy == null) {
        break missingId;
      }

      id = R.id.tmr_btn_dst_address_share;
      TextView tmrBtnDstAddressShare = ViewBindings.findChildViewById(rootView, id);
      if (tmrBtnDstAddressShare == null) {
        break missingId;
      }

      id = R.id.tmr_dst_layout;
      LinearLayout tmrDstLayout = ViewBindings.findChildViewById(rootView, id);
      if (tmrDstLayout == null) {
        break missingId;
      }

      id = R.id.tmr_mapview;
      MapView tmrMapview = ViewBindings.findChildViewById(rootView, id);
      if (tmrMapview == null) {
        break missingId;
      }

      id = R.id.tmr_tv_address;
      TextView tmrTvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tmrTvAddress == null) {
        break missingId;
      }

      id = R.id.tmr_tv_dst_address;
      TextView tmrTvDstAddress = ViewBindings.findChildViewById(rootView, id);
      if (tmrTvDstAddress == null) {
        break missingId;
      }

      return new ActivityTechMapRouteBinding((LinearLayout) rootView, appTitleLayout,
          tmrBtnAddressCopy, tmrBtnAddressShare, tmrBtnBack, tmrBtnDstAddressCopy,
          tmrBtnDstAddressShare, tmrDstLayout, tmrMapview, tmrTvAddress, tmrTvDstAddress);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the message, and only the first missing view is reported even if
    // several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
