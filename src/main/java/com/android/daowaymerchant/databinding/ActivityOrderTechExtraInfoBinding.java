/*
 * Gives typed access to the views of the activity_order_tech_extra_info layout through final
 * fields. inflate builds the view tree from that layout, optionally adds it to a parent, and
 * passes the root to bind. bind looks up eight required children by id and hands them, with the
 * root, to the private constructor. If any required child is absent, no binding is created and a
 * NullPointerException names the missing id.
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

public final class ActivityOrderTechExtraInfoBinding implements ViewBinding {
  /**
   * Root of the tree that every field below was found in; it is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final LinearLayout oteiBottomLayout;

  @NonNull
  public final ImageView oteiBtnBack;

  /**
   * Holds the map view only; nothing in this class forwards lifecycle calls to it.
   */
  @NonNull
  public final MapView oteiMapview;

  @NonNull
  public final TextView oteiTvDesc;

  @NonNull
  public final TextView oteiTvMoney;

  @NonNull
  public final TextView oteiTvName;

  @NonNull
  public final TextView oteiTvTitle;

  private ActivityOrderTechExtraInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull LinearLayout oteiBottomLayout,
      @NonNull ImageView oteiBtnBack, @NonNull MapView oteiMapview, @NonNull TextView oteiTvDesc,
      @NonNull TextView oteiTvMoney, @NonNull TextView oteiTvName, @NonNull TextView oteiTvTitle) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.oteiBottomLayout = oteiBottomLayout;
    this.oteiBtnBack = oteiBtnBack;
    this.oteiMapview = oteiMapview;
    this.oteiTvDesc = oteiTvDesc;
    this.oteiTvMoney = oteiTvMoney;
    this.oteiTvName = oteiTvName;
    this.oteiTvTitle = oteiTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderTechExtraInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root is inflated without parent-derived layout params and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderTechExtraInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true, inflate would return the parent, and
    // bind would search and cast the wrong view. A given parent still supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.activity_order_tech_extra_info, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderTechExtraInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first required view,
    // in this order, that findChildViewById could not find.
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.otei_bottom_layout;
      LinearLayout oteiBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (oteiBottomLayout == null) {
        break missingId;
      }

      id = R.id.otei_btn_back;
      ImageView oteiBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (oteiBtnBack == null) {
        break missingId;
      }

      id = R.id.otei_mapview;
      MapView oteiMapview = ViewBindings.findChildViewById(rootView, id);
      if (oteiMapview == null) {
        break missingId;
      }

      id = R.id.otei_tv_desc;
      TextView oteiTvDesc = ViewBindings.findChildViewById(rootView, id);
      if (oteiTvDesc == null) {
        break missingId;
      }

      id = R.id.otei_tv_money;
      TextView oteiTvMoney = ViewBindings.findChildViewById(rootView, id);
      if (oteiTvMoney == null) {
        break missingId;
      }

      id = R.id.otei_tv_name;
      TextView oteiTvName = ViewBindings.findChildViewById(rootView, id);
      if (oteiTvName == null) {
        break missingId;
      }

      id = R.id.otei_tv_title;
      TextView oteiTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (oteiTvTitle == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root type fails this cast with a
      // ClassCastException.
      return new ActivityOrderTechExtraInfoBinding((LinearLayout) rootView, appTitleLayout,
          oteiBottomLayout, oteiBtnBack, oteiMapview, oteiTvDesc, oteiTvMoney, oteiTvName,
          oteiTvTitle);
    }
    // Turns the failing id into its full resource name; for example, a missing otei_tv_money
    // yields a message ending in id/otei_tv_money.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
