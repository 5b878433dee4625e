/*
 * Maps the views of the activity_my_shop_income_details_search layout to typed final fields. It
 * looks up the same ten ids, with the same types, as the layout used for the plain income details
 * screen, so that layout must provide all of them too. inflate builds the tree and calls bind.
 * bind resolves the ids in field order and either builds an instance with the root cast to
 * LinearLayout or throws on the first id it cannot find.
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

public final class ActivityMyShopIncomeDetailsSearchBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the passed view to LinearLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView myShopIncomeDetailsBack;

  @NonNull
  public final RefreshListView myShopIncomeDetailsListview;

  @NonNull
  public final LinearLayout myShopIncomeDetailsNoDataLayout;

  @NonNull
  public final TextView myShopIncomeDetailsNoDataTv;

  @NonNull
  public final ImageView myShopIncomeDetailsSearch;

  @NonNull
  public final TextView myShopIncomeDetailsTitle;

  @NonNull
  public final RelativeLayout withdrawalLayout;

  @NonNull
  public final TextView withdrawalTvDay;

  @NonNull
  public final TextView withdrawalTvMon;

  /**
   * Only reachable through bind once all ten views are found. Argument order mirrors the field
   * list, and adjacent parameters of equal type would not be caught by the compiler if swapped.
   */
  private ActivityMyShopIncomeDetailsSearchBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView myShopIncomeDetailsBack,
      @NonNull RefreshListView myShopIncomeDetailsListview,
      @NonNull LinearLayout myShopIncomeDetailsNoDataLayout,
      @NonNull TextView myShopIncomeDetailsNoDataTv, @NonNull ImageView myShopIncomeDetailsSearch,
      @NonNull TextView myShopIncomeDetailsTitle, @NonNull RelativeLayout withdrawalLayout,
      @NonNull TextView withdrawalTvDay, @NonNull TextView withdrawalTvMon) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.myShopIncomeDetailsBack = myShopIncomeDetailsBack;
    this.myShopIncomeDetailsListview = myShopIncomeDetailsListview;
    this.myShopIncomeDetailsNoDataLayout = myShopIncomeDetailsNoDataLayout;
    this.myShopIncomeDetailsNoDataTv = myShopIncomeDetailsNoDataTv;
    this.myShopIncomeDetailsSearch = myShopIncomeDetailsSearch;
    this.myShopIncomeDetailsTitle = myShopIncomeDetailsTitle;
    this.withdrawalLayout = withdrawalLayout;
    this.withdrawalTvDay = withdrawalTvDay;
    this.withdrawalTvMon = withdrawalTvMon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for callers that attach the root themselves: there is no parent, so the
   * root gets no container layout params.
   */
  @NonNull
  public static ActivityMyShopIncomeDetailsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyShopIncomeDetailsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attach false yields the layout root itself, with params
    // derived from parent. Attaching is then handled separately below.
    View root = inflater.inflate(R.layout.activity_my_shop_income_details_search, parent, false);
    // Calling with attachToParent true and a null parent would fail on addView, so a parent is
    // required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyShopIncomeDetailsSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before searching, so a break leaves id naming the view just looked up.
    // Example: if the first nine views exist but withdrawal_tv_mon does not, the block exits at
    // the last check with id equal to R.id.withdrawal_tv_mon. findChildViewById infers its return
    // type from the assignment, so a view of an incompatible type under one of these ids raises
    // ClassCastException here rather than the missing-view message.
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.my_shop_income_details_back;
      ImageView myShopIncomeDetailsBack = ViewBindings.findChildViewById(rootView, id);
      if (myShopIncomeDetailsBack == null) {
        break missingId;
      }

      id = R.id.my_shop_income_details_listview;
      RefreshListView myShopIncomeDetailsListview = ViewBindings.findChildViewById(rootView, id);
      if (myShopIncomeDetailsListview == null) {
        break missingId;
      }

      id = R.id.my_shop_income_details_no_data_layout;
      LinearLayout myShopIncomeDetailsNoDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (myShopIncomeDetailsNoDataLayout == null) {
        break missingId;
      }

      id = R.id.my_shop_income_details_no_data_tv;
      TextView myShopIncomeDetailsNoDataTv = ViewBindings.findChildViewById(rootView, id);
      if (myShopIncomeDetailsNoDataTv == null) {
        break missingId;
      }

      id = R.id.my_shop_income_details_search;
      ImageView myShopIncomeDetailsSearch = ViewBindings.findChildViewById(rootView, id);
      if (myShopIncomeDetailsSearch == null) {
        break missingId;
      }

      id = R.id.my_shop_income_details_title;
      TextView myShopIncomeDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (myShopIncomeDetailsTitle == null) {
        break missingId;
      }

      id = R.id.withdrawal_layout;
      RelativeLayout withdrawalLayout = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalLayout == null) {
        break missingId;
      }

      id = R.id.withdrawal_tv_day;
      TextView withdrawalTvDay = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalTvDay == null) {
        break missingId;
      }

      id = R.id.withdrawal_tv_mon;
      TextView withdrawalTvMon = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalTvMon == null) {
        break missingId;
      }

      // Reached only when none of the ten lookups returned null.
      return new ActivityMyShopIncomeDetailsSearchBinding((LinearLayout) rootView, appTitleLayout,
          myShopIncomeDetailsBack, myShopIncomeDetailsListview, myShopIncomeDetailsNoDataLayout,
          myShopIncomeDetailsNoDataTv, myShopIncomeDetailsSearch, myShopIncomeDetailsTitle,
          withdrawalLayout, withdrawalTvDay, withdrawalTvMon);
    }
    // Converts the id left by the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
