/*
 * Gives typed, non-null access to the views of the activity_tech_withdrawal_logs layout: a root
 * LinearLayout plus 34 child views, among them text buttons, two EditText inputs, three WheelView
 * pickers, a ScrollView and an XRecyclerView list. Both inflate overloads lead to the
 * three-argument one, which inflates the layout and passes its root to bind. bind looks up every
 * child id under that root and either builds the binding in a single constructor call or throws,
 * naming the first id it could not find. Every field is final, so a binding never changes once
 * built, and getRoot returns the root so callers can place it on screen.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;
import com.android.view.CenterDrawableTextView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import kankan.wheel.widget.WheelView;

/**
 * Every public field is set once from a lookup in bind that had to succeed, so callers can use any
 * of them without a null check for as long as the binding exists.
 */
public final class ActivityTechWithdrawalLogsBinding implements ViewBinding {
  /**
   * Holds the view bind was given, cast to LinearLayout, so the layout's top-level element must be
   * a LinearLayout or bind fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout appTitleLayout;

  @NonNull
  public final TextView incomeDetailsFilterBtnConfirm;

  @NonNull
  public final TextView incomeDetailsFilterBtnReset;

  @NonNull
  public final TextView incomeDetailsFilterBtnStatus1;

  @NonNull
  public final TextView incomeDetailsFilterBtnStatus2;

  @NonNull
  public final TextView incomeDetailsFilterBtnStatus3;

  @NonNull
  public final TextView incomeDetailsFilterBtnStatus4;

  @NonNull
  public final TextView incomeDetailsFilterBtnStatus5;

  @NonNull
  public final TextView incomeDetailsFilterBtnTime1;

  @NonNull
  public final TextView incomeDetailsFilterBtnTime2;

  @NonNull
  public final TextView incomeDetailsFilterBtnType1;

  @NonNull
  public final TextView incomeDetailsFilterBtnType2;

  @NonNull
  public final EditText incomeDetailsFilterEtBatch;

  @NonNull
  public final EditText incomeDetailsFilterEtTechName;

  @NonNull
  public final LinearLayout incomeDetailsFilterTechLayout;

  /**
   * The day, month and year pickers are three separate WheelView instances; bind requires all
   * three ids, so taking any one of them out of the layout makes every bind of this layout throw.
   */
  @NonNull
  public final WheelView incomeDetailsFilterTimeWheelDay;

  @NonNull
  public final LinearLayout incomeDetailsFilterTimeWheelLayout;

  @NonNull
  public final WheelView incomeDetailsFilterTimeWheelMonth;

  @NonNull
  public final WheelView incomeDetailsFilterTimeWheelYear;

  @NonNull
  public final TextView incomeDetailsFilterTvTimeEnd;

  @NonNull
  public final TextView incomeDetailsFilterTvTimeStart;

  @NonNull
  public final LinearLayout myShopIncomeDetailsFilterCenterLayout;

  @NonNull
  public final LinearLayout myShopIncomeDetailsFilterLayout;

  @NonNull
  public final ScrollView myShopIncomeDetailsFilterScrollview;

  @NonNull
  public final TextView myShopIncomeDetailsTabBtn1;

  @NonNull
  public final TextView myShopIncomeDetailsTabBtn2;

  @NonNull
  public final TextView myShopIncomeDetailsTabBtn3;

  /**
   * Unlike tab buttons 1 to 3, this one is a LinearLayout, so TextView methods such as setText
   * cannot be called on it through this field.
   */
  @NonNull
  public final LinearLayout myShopIncomeDetailsTabBtn4;

  @NonNull
  public final TextView myShopIncomeDetailsTabTv4;

  @NonNull
  public final ImageView twlBtnBack;

  @NonNull
  public final LinearLayout twlNodataBg;

  /**
   * Typed as XRecyclerView from the jcodecraeer library, so the view with this id in the layout
   * must be that class or a subclass, or the lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final XRecyclerView twlRecyclerview;

  /**
   * Typed as the app's own CenterDrawableTextView; the same class-match rule applies as for the
   * other fields.
   */
  @NonNull
  public final CenterDrawableTextView twlTvTechAccount;

  @NonNull
  public final TextView twlTvTitle;

  /**
   * Private, so bind is the only way in and every argument is a view it has already found. Many
   * parameters share the type TextView, so swapping two of them here or in the call in bind still
   * compiles but quietly wires a field to the wrong view; the argument order must match in both
   * places.
   */
  private ActivityTechWithdrawalLogsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout appTitleLayout, @NonNull TextView incomeDetailsFilterBtnConfirm,
      @NonNull TextView incomeDetailsFilterBtnReset, @NonNull TextView incomeDetailsFilterBtnStatus1,
      @NonNull TextView incomeDetailsFilterBtnStatus2, @NonNull TextView incomeDetailsFilterBtnStatus3,
      @NonNull TextView incomeDetailsFilterBtnStatus4, @NonNull TextView incomeDetailsFilterBtnStatus5,
      @NonNull TextView incomeDetailsFilterBtnTime1, @NonNull TextView incomeDetailsFilterBtnTime2,
      @NonNull TextView incomeDetailsFilterBtnType1, @NonNull TextView incomeDetailsFilterBtnType2,
      @NonNull EditText incomeDetailsFilterEtBatch, @NonNull EditText incomeDetailsFilterEtTechName,
      @NonNull LinearLayout incomeDetailsFilterTechLayout,
      @NonNull WheelView incomeDetailsFilterTimeWheelDay,
      @NonNull LinearLayout incomeDetailsFilterTimeWheelLayout,
      @NonNull WheelView incomeDetailsFilterTimeWheelMonth,
      @NonNull WheelView incomeDetailsFilterTimeWheelYear,
      @NonNull TextView incomeDetailsFilterTvTimeEnd,
      @NonNull TextView incomeDetailsFilterTvTimeStart,
      @NonNull LinearLayout myShopIncomeDetailsFilterCenterLayout,
      @NonNull LinearLayout myShopIncomeDetailsFilterLayout,
      @NonNull ScrollView myShopIncomeDetailsFilterScrollview,
      @NonNull TextView myShopIncomeDetailsTabBtn1, @NonNull TextView myShopIncomeDetailsTabBtn2,
      @NonNull TextView myShopIncomeDetailsTabBtn3, @NonNull LinearLayout myShopIncomeDetailsTabBtn4,
      @NonNull TextView myShopIncomeDetailsTabTv4, @NonNull ImageView twlBtnBack,
      @NonNull LinearLayout twlNodataBg, @NonNull XRecyclerView twlRecyclerview,
      @NonNull CenterDrawableTextView twlTvTechAccount, @NonNull TextView twlTvTitle) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.incomeDetailsFilterBtnConfirm = incomeDetailsFilterBtnConfirm;
    this.incomeDetailsFilterBtnReset = incomeDetailsFilterBtnReset;
    this.incomeDetailsFilterBtnStatus1 = incomeDetailsFilterBtnStatus1;
    this.incomeDetailsFilterBtnStatus2 = incomeDetailsFilterBtnStatus2;
    this.incomeDetailsFilterBtnStatus3 = incomeDetailsFilterBtnStatus3;
    this.incomeDetailsFilterBtnStatus4 = incomeDetailsFilterBtnStatus4;
    this.incomeDetailsFilterBtnStatus5 = incomeDetailsFilterBtnStatus5;
    this.incomeDetailsFilterBtnTime1 = incomeDetailsFilterBtnTime1;
    this.incomeDetailsFilterBtnTime2 = incomeDetailsFilterBtnTime2;
    this.incomeDetailsFilterBtnType1 = incomeDetailsFilterBtnType1;
    this.incomeDetailsFilterBtnType2 = incomeDetailsFilterBtnType2;
    this.incomeDetailsFilterEtBatch = incomeDetailsFilterEtBatch;
    this.incomeDetailsFilterEtTechName = incomeDetailsFilterEtTechName;
    this.incomeDetailsFilterTechLayout = incomeDetailsFilterTechLayout;
    this.incomeDetailsFilterTimeWheelDay = incomeDetailsFilterTimeWheelDay;
    this.incomeDetailsFilterTimeWheelLayout = incomeDetailsFilterTimeWheelLayout;
    this.incomeDetailsFilterTimeWheelMonth = incomeDetailsFilterTimeWheelMonth;
    this.incomeDetailsFilterTimeWheelYear = incomeDetailsFilterTimeWheelYear;
    this.incomeDetailsFilterTvTimeEnd = incomeDetailsFilterTvTimeEnd;
    this.incomeDetailsFilterTvTimeStart = incomeDetailsFilterTvTimeStart;
    this.myShopIncomeDetailsFilterCenterLayout = myShopIncomeDetailsFilterCenterLayout;
    this.myShopIncomeDetailsFilterLayout = myShopIncomeDetailsFilterLayout;
    this.myShopIncomeDetailsFilterScrollview = myShopIncomeDetailsFilterScrollview;
    this.myShopIncomeDetailsTabBtn1 = myShopIncomeDetailsTabBtn1;
    this.myShopIncomeDetailsTabBtn2 = myShopIncomeDetailsTabBtn2;
    this.myShopIncomeDetailsTabBtn3 = myShopIncomeDetailsTabBtn3;
    this.myShopIncomeDetailsTabBtn4 = myShopIncomeDetailsTabBtn4;
    this.myShopIncomeDetailsTabTv4 = myShopIncomeDetailsTabTv4;
    this.twlBtnBack = twlBtnBack;
    this.twlNodataBg = twlNodataBg;
    this.twlRecyclerview = twlRecyclerview;
    this.twlTvTechAccount = twlTvTechAccount;
    this.twlTvTitle = twlTvTitle;
  }

  /**
   * Returns the exact view that was passed to bind, not a copy or a newly inflated one, so it is
   * the same object that holds all the child fields.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The child fields stay reachable through this root, so the root has to be attached to a
    // window or parent before any of them can be seen.
    return rootView;
  }

  /**
   * Convenience form for a view with no parent yet; the result is detached and has to be attached
   * by the caller, for example by setting it as an activity's content.
   */
  @NonNull
  public static ActivityTechWithdrawalLogsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the inflater cannot build layout params from a parent, so
    // layout_ attributes on the XML root are not applied until the root is added to a container.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the addView call
   * below is made on it without a check.
   */
  @NonNull
  public static ActivityTechWithdrawalLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit it, while always passing
    // false keeps the inflated root as the return value; LayoutInflater would return the parent
    // instead if asked to attach, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_tech_withdrawal_logs, parent, false);
    // The view is added only after inflation finished and before any binding exists, so a failure
    // in bind still leaves the view attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing or wrongly typed child makes bind throw here, so inflate never returns a partly
    // filled binding.
    return bind(root);
  }

  /**
   * Works on any view tree that holds these ids, not only one that inflate just made. On success
   * it returns a new binding; on failure it throws NullPointerException for a missing id or
   * ClassCastException for a view of the wrong class.
   */
  @NonNull
  public static ActivityTechWithdrawalLogsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    // id is reassigned just before each lookup, so at any break it holds the id of the lookup that
    // failed. Example: if every view up to my_shop_income_details_tab_tv_4 is found but
    // twl_btn_back is not, the break leaves id equal to R.id.twl_btn_back and the message names
    // that id. When several ids are missing, only the first one in this order is reported.
    missingId: {
      id = R.id.app_title_layout;
      // findChildViewById is generic, so the result is cast to the declared local type at this
      // assignment; a view with the right id but a different class throws ClassCastException here
      // instead of taking the null path.
      FrameLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.income_details_filter_btn_confirm;
      TextView incomeDetailsFilterBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (incomeDetailsFilterBtnConfirm == null) {
        break missingId;
      }

      id = R.id.income_details_filter_btn_reset;
      TextView incomeDetailsFilterBtnReset = ViewBindings.findChildViewById(rootView, id);
      if (incomeDetailsFilterBtnReset == null) {
        break missingId;
      }

      id = R.id.income_details_filter_btn_status_1;
      TextView incomeDetailsFilterBtnStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (incomeDetailsFilterBtnStatus1 == null) {
        break missingId;
      }

      id = R.id.income_details_filter_btn_status_2;
      TextView incomeDetailsFilterBtnStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (incomeDetailsFilterBtnStatus2 == null) {
        break missingId;
      }

      id = R.id.income_details_filter_btn_status_3;
      TextView incomeDetailsFilterBtnStatus3 = ViewBindings.findChildViewById(rootView, id);
      if (incomeDetailsFilterBtnStatus3 == null) {
        break missingId;
      }

      id = R.id.income_details_filter_btn_status_4;
      TextView incomeDetailsFilterBtnStatus4 = ViewBindings.findChildViewById(rootView, id);
      if (incomeDetailsFilterBtnStatus4 == null) {
        break missingId;
      }

      id = R.id.income_details_filter_btn_status_5;
      TextView incomeDetailsFilterBtnStatus5 = ViewBindings.findChildViewById(rootView, id);
      if (incomeDetailsFilterBtnStatus5 == null) {
        break missingId;
      }

      id = R.id.income_details_filter_btn_time_1;
      TextView incomeDetailsFilterBtnTime1 = ViewBindings.findChildViewById(rootView, id);
      if (incomeDetailsFilterBtnTime1 == null) {
        break missingId;
      }

      id = R.id.income_details_filter_btn_time_2;
      TextView incomeDetailsFilterBtnTime2 = ViewBindings.findChildViewById(rootView, id);
      if (incomeDetailsFilterBtnTime2 == null) {
        break missingId;
      }

      id = R.id.income_details_filter_btn_type_1;
      TextView incomeDetailsFilterBtnType1 = ViewBindings.findChildViewById(rootView, id);
      if (incomeDetailsFilterBtnType1 == null) {
        break missingId;
      }

      id = R.id.income_details_filter_btn_type_2;
      TextView incomeDetailsFilterBtnType2 = ViewBindings.findChildViewById(rootView, id);
      if (incomeDetailsFilterBtnType2 == null) {
        break missingId;
      }

      id = R.id.income_details_filter_et_batch;
      EditText incomeDetailsFilterEtBatch = ViewBindings.findChildViewById(rootView, id);
      if (incomeDetailsFilterEtBatch == null) {
        break missingId;
      }

      id = R.id.income_details_filter_et_tech_name;
      EditText incomeDetailsFilterEtTechName = ViewBindings.findChildViewById(rootView, id);
      if (incomeDetailsFilterEtTechName == null) {
        break missingId;
      }

      id = R.id.income_details_filter_tech_layout;
      LinearLayout incomeDetailsFilterTechLayout = ViewBindings.findChildViewById(rootView, id);
      if (incomeDetailsFilterTechLayout == null) {
        break missingId;
      }

      id = R.id.income_details_filter_time_wheel_day;
      WheelView incomeDetailsFilterTimeWheelDay = ViewBindings.findChildViewById(rootView, id);
      if (incomeDetailsFilterTimeWheelDay == null) {
        break missingId;
      }

      id = R.id.income_details_filter_time_wheel_layout;
      LinearLayout incomeDetailsFilterTimeWheelLayout = ViewBindings.findChildViewById(rootView, id);
      if (incomeDetailsFilterTimeWheelLayout == null) {
        break missingId;
      }

      id = R.id.income_details_filter_time_wheel_month;
      WheelView incomeDetailsFilterTimeWheelMonth = ViewBindings.findChildViewById(rootView, id);
      if (incomeDetailsFilterTimeWheelMonth == null) {
        break missingId;
      }

      id = R.id.income_details_filter_time_wheel_year;
      WheelView incomeDetailsFilterTimeWheelYear = ViewBindings.findChildViewById(rootView, id);
      if (incomeDetailsFilterTimeWheelYear == null) {
        break missingId;
      }

      id = R.id.income_details_filter_tv_time_end;
      TextView incomeDetailsFilterTvTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (incomeDetailsFilterTvTimeEnd == null) {
        break missingId;
      }

      id = R.id.income_details_filter_tv_time_start;
      TextView incomeDetailsFilterTvTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (incomeDetailsFilterTvTimeStart == null) {
        break missingId;
      }

      id = R.id.my_shop_income_details_filter_center_layout;
      LinearLayout myShopIncomeDetailsFilterCenterLayout = ViewBindings.findChildViewById(rootView, id);
      if (myShopIncomeDetailsFilterCenterLayout == null) {
        break missingId;
      }

      id = R.id.my_shop_income_details_filter_layout;
      LinearLayout myShopIncomeDetailsFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (myShopIncomeDetailsFilterLayout == null) {
        break missingId;
      }

      id = R.id.my_shop_income_details_filter_scrollview;
      ScrollView myShopIncomeDetailsFilterScrollview = ViewBindings.findChildViewById(rootView, id);
      if (myShopIncomeDetailsFilterScrollview == null) {
        break missingId;
      }

      id = R.id.my_shop_income_details_tab_btn_1;
      TextView myShopIncomeDetailsTabBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (myShopIncomeDetailsTabBtn1 == null) {
        break missingId;
      }

      id = R.id.my_shop_income_details_tab_btn_2;
      TextView myShopIncomeDetailsTabBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (myShopIncomeDetailsTabBtn2 == null) {
        break missingId;
      }

      id = R.id.my_shop_income_details_tab_btn_3;
      TextView myShopIncomeDetailsTabBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (myShopIncomeDetailsTabBtn3 == null) {
        break missingId;
      }

      id = R.id.my_shop_income_details_tab_btn_4;
      // The local is a LinearLayout to match the field, so changing this view's element type in
      // the layout means changing the local, the constructor parameter and the field together.
      LinearLayout myShopIncomeDetailsTabBtn4 = ViewBindings.findChildViewById(rootView, id);
      if (myShopIncomeDetailsTabBtn4 == null) {
        break missingId;
      }

      id = R.id.my_shop_income_details_tab_tv_4;
      TextView myShopIncomeDetailsTabTv4 = ViewBindings.findChildViewById(rootView, id);
      if (myShopIncomeDetailsTabTv4 == null) {
        break missingId;
      }

      id = R.id.twl_btn_back;
      ImageView twlBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (twlBtnBack == null) {
        break missingId;
      }

      id = R.id.twl_nodata_bg;
      LinearLayout twlNodataBg = ViewBindings.findChildViewById(rootView, id);
      if (twlNodataBg == null) {
        break missingId;
      }

      id = R.id.twl_recyclerview;
      XRecyclerView twlRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (twlRecyclerview == null) {
        break missingId;
      }

      id = R.id.twl_tv_tech_account;
      CenterDrawableTextView twlTvTechAccount = ViewBindings.findChildViewById(rootView, id);
      if (twlTvTechAccount == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 34 ids resolved to views of the expected
      // classes.
      id = R.id.twl_tv_title;
      TextView twlTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (twlTvTitle == null) {
        break missingId;
      }

      // The root is cast only after every child lookup has passed, so a root that is not a
      // LinearLayout fails here with a ClassCastException, even when all children are present.
      return new ActivityTechWithdrawalLogsBinding((LinearLayout) rootView, appTitleLayout,
          incomeDetailsFilterBtnConfirm, incomeDetailsFilterBtnReset, incomeDetailsFilterBtnStatus1,
          incomeDetailsFilterBtnStatus2, incomeDetailsFilterBtnStatus3,
          incomeDetailsFilterBtnStatus4, incomeDetailsFilterBtnStatus5,
          incomeDetailsFilterBtnTime1, incomeDetailsFilterBtnTime2, incomeDetailsFilterBtnType1,
          incomeDetailsFilterBtnType2, incomeDetailsFilterEtBatch, incomeDetailsFilterEtTechName,
          incomeDetailsFilterTechLayout, incomeDetailsFilterTimeWheelDay,
          incomeDetailsFilterTimeWheelLayout, incomeDetailsFilterTimeWheelMonth,
          incomeDetailsFilterTimeWheelYear, incomeDetailsFilterTvTimeEnd,
          incomeDetailsFilterTvTimeStart, myShopIncomeDetailsFilterCenterLayout,
          myShopIncomeDetailsFilterLayout, myShopIncomeDetailsFilterScrollview,
          myShopIncomeDetailsTabBtn1, myShopIncomeDetailsTabBtn2, myShopIncomeDetailsTabBtn3,
          myShopIncomeDetailsTabBtn4, myShopIncomeDetailsTabTv4, twlBtnBack, twlNodataBg,
          twlRecyclerview, twlTvTechAccount, twlTvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message ends
    // in something like id/twl_btn_back rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException with the resource name in its message,
    // so callers that catch failures from bind must allow for this type as well as the
    // ClassCastException from a wrong view class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
