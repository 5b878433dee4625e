/*
 * Holds the views of the R.layout.activity_my_shop_withdrawal_details layout in final typed
 * fields, including a RefreshListView. Both inflate methods feed their root to bind, which finds
 * seven required children in order and either builds the binding or throws, naming the first
 * missing id.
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
import com.android.view.RefreshListView;

public final class ActivityMyShopWithdrawalDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView okWithdrawalDetailsBack;

  @NonNull
  public final ImageView okWithdrawalDetailsImage;

  @NonNull
  public final RelativeLayout okWithdrawalDetailsLayout;

  /**
   * Typed as RefreshListView, so the view with this id in the layout must be that class or a
   * subclass; any other type fails in bind with ClassCastException.
   */
  @NonNull
  public final RefreshListView okWithdrawalDetailsListview;

  @NonNull
  public final TextView okWithdrawalDetailsMoney;

  @NonNull
  public final TextView okWithdrawalDetailsTitle;

  /**
   * Reached only from bind, after all seven lookups have returned non-null.
   */
  private ActivityMyShopWithdrawalDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView okWithdrawalDetailsBack,
      @NonNull ImageView okWithdrawalDetailsImage,
      @NonNull RelativeLayout okWithdrawalDetailsLayout,
      @NonNull RefreshListView okWithdrawalDetailsListview,
      @NonNull TextView okWithdrawalDetailsMoney, @NonNull TextView okWithdrawalDetailsTitle) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.okWithdrawalDetailsBack = okWithdrawalDetailsBack;
    this.okWithdrawalDetailsImage = okWithdrawalDetailsImage;
    this.okWithdrawalDetailsLayout = okWithdrawalDetailsLayout;
    this.okWithdrawalDetailsListview = okWithdrawalDetailsListview;
    this.okWithdrawalDetailsMoney = okWithdrawalDetailsMoney;
    this.okWithdrawalDetailsTitle = okWithdrawalDetailsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyShopWithdrawalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes are not applied against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyShopWithdrawalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own top view, which bind needs;
    // a non-null parent only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_my_shop_withdrawal_details, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyShopWithdrawalDetailsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, named in the error if that view is missing.
    int id;
    // A null lookup jumps past the return to the throw below, with id still naming the view that
    // was not found.
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.ok_withdrawal_details_back;
      ImageView okWithdrawalDetailsBack = ViewBindings.findChildViewById(rootView, id);
      if (okWithdrawalDetailsBack == null) {
        break missingId;
      }

      id = R.id.ok_withdrawal_details_image;
      ImageView okWithdrawalDetailsImage = ViewBindings.findChildViewById(rootView, id);
      if (okWithdrawalDetailsImage == null) {
        break missingId;
      }

      id = R.id.ok_withdrawal_details_layout;
      RelativeLayout okWithdrawalDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (okWithdrawalDetailsLayout == null) {
        break missingId;
      }

      id = R.id.ok_withdrawal_details_listview;
      // The unchecked cast from findChildViewById means a view of the wrong class under this id
      // throws here, not later when the field is used.
      RefreshListView okWithdrawalDetailsListview = ViewBindings.findChildViewById(rootView, id);
      if (okWithdrawalDetailsListview == null) {
        break missingId;
      }

      id = R.id.ok_withdrawal_details_money;
      TextView okWithdrawalDetailsMoney = ViewBindings.findChildViewById(rootView, id);
      if (okWithdrawalDetailsMoney == null) {
        break missingId;
      }

      id = R.id.ok_withdrawal_details_title;
      TextView okWithdrawalDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (okWithdrawalDetailsTitle == null) {
        break missingId;
      }

      // rootView itself must be a LinearLayout; this cast is the only check of its type.
      return new ActivityMyShopWithdrawalDetailsBinding((LinearLayout) rootView, appTitleLayout,
          okWithdrawalDetailsBack, okWithdrawalDetailsImage, okWithdrawalDetailsLayout,
          okWithdrawalDetailsListview, okWithdrawalDetailsMoney, okWithdrawalDetailsTitle);
    }
    // For example, if ok_withdrawal_details_money is missing, five lookups pass, id stops at that
    // sixth id, and the message names id/ok_withdrawal_details_money.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
