/*
 * Maps the views of the activity_my_shop_income_details layout to typed final fields so callers
 * can reach them without repeated lookups. Each inflate overload builds the view tree and hands
 * its root to bind. bind looks up ten child views by id, in the same order as the fields are
 * declared, then passes them to the private constructor with the root cast to LinearLayout. A
 * returned instance therefore has every field set to a non-null view. If any id is absent, bind
 * throws instead of returning a partial object. Callers reach the tree itself through getRoot.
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

public final class ActivityMyShopIncomeDetailsBinding implements ViewBinding {
  /**
   * Holds the layout root that getRoot returns. bind casts the view it receives to LinearLayout,
   * so a layout whose root is another type fails there with ClassCastException.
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
   * Only bind calls this, and only after every lookup has succeeded. Arguments must stay in field
   * order. Several neighbouring parameters share a type, such as the three TextViews at the end,
   * so swapping two of them would still compile but would bind the wrong views.
   */
  private ActivityMyShopIncomeDetailsBinding(@NonNull LinearLayout rootView,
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
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached for the caller to place.
   */
  @NonNull
  public static ActivityMyShopIncomeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyShopIncomeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build the root's layout
    // params from parent. It also makes inflate return the layout root itself rather than parent,
    // so bind always receives the LinearLayout.
    View root = inflater.inflate(R.layout.activity_my_shop_income_details, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyShopIncomeDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // ViewBindings.findChildViewById searches rootView's descendants, not rootView itself.
    // Example: if app_title_layout is found but my_shop_income_details_back is not, id still holds
    // R.id.my_shop_income_details_back when the break runs, and the exception names that view.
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

      return new ActivityMyShopIncomeDetailsBinding((LinearLayout) rootView, appTitleLayout,
          myShopIncomeDetailsBack, myShopIncomeDetailsListview, myShopIncomeDetailsNoDataLayout,
          myShopIncomeDetailsNoDataTv, myShopIncomeDetailsSearch, myShopIncomeDetailsTitle,
          withdrawalLayout, withdrawalTvDay, withdrawalTvMon);
    }
    // getResourceName turns the numeric id into its full resource name, so the message tells which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
