/*
 * Binds the activity_business_data layout. Nineteen children are resolved once and exposed as
 * public final fields: a LineChartView with its arrow image, six controls whose names contain Btn
 * but are typed ImageView or TextView, a date label, and rate and order TextViews. inflate builds
 * the view tree from the layout and hands the root to bind. bind searches for every child in a
 * fixed order and calls the private constructor only after all are found. The first missing child
 * stops the search and becomes a NullPointerException carrying its resource name, so no
 * half-filled binding can exist.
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
import com.android.view.chartview.LineChartView;

public final class ActivityBusinessDataBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot; bind casts the root to LinearLayout before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  /**
   * The only Btn-named field held as an ImageView; the other five Btn fields are TextViews.
   */
  @NonNull
  public final ImageView businessDataBtnBack;

  /**
   * Although named Btn, held as a TextView, so the view under business_data_btn_everyday must be a
   * TextView or a subclass, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final TextView businessDataBtnEveryday;

  @NonNull
  public final TextView businessDataBtnIncome;

  @NonNull
  public final TextView businessDataBtnOrderCount;

  @NonNull
  public final TextView businessDataBtnPrice;

  @NonNull
  public final TextView businessDataBtnTech;

  /**
   * Type comes from com.android.view.chartview; this class only finds, casts and stores it and
   * does no setup of its own.
   */
  @NonNull
  public final LineChartView businessDataChartview;

  @NonNull
  public final ImageView businessDataChartviewArrow;

  /**
   * A container whose own children are not bound separately unless they appear among the fields
   * here.
   */
  @NonNull
  public final LinearLayout businessDataIncomeOrderLayout;

  @NonNull
  public final TextView businessDataTvAgainBuyRate;

  @NonNull
  public final TextView businessDataTvComplaintRate;

  @NonNull
  public final TextView businessDataTvDate;

  @NonNull
  public final TextView businessDataTvGoodCommentRate;

  @NonNull
  public final TextView businessDataTvRecentConversRate;

  @NonNull
  public final TextView businessDataTvRecentOrderRate;

  @NonNull
  public final TextView businessDataTvRecentRefundRate;

  @NonNull
  public final TextView businessDataTvSuccessOrder;

  @NonNull
  public final TextView businessDataTvTotalOrder;

  /**
   * Twenty parameters with long runs of TextView. The compiler cannot catch two swapped TextView
   * arguments, so this order must match the call at the end of bind field for field.
   */
  private ActivityBusinessDataBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView businessDataBtnBack,
      @NonNull TextView businessDataBtnEveryday, @NonNull TextView businessDataBtnIncome,
      @NonNull TextView businessDataBtnOrderCount, @NonNull TextView businessDataBtnPrice,
      @NonNull TextView businessDataBtnTech, @NonNull LineChartView businessDataChartview,
      @NonNull ImageView businessDataChartviewArrow,
      @NonNull LinearLayout businessDataIncomeOrderLayout,
      @NonNull TextView businessDataTvAgainBuyRate,
      @NonNull TextView businessDataTvComplaintRate, @NonNull TextView businessDataTvDate,
      @NonNull TextView businessDataTvGoodCommentRate,
      @NonNull TextView businessDataTvRecentConversRate,
      @NonNull TextView businessDataTvRecentOrderRate,
      @NonNull TextView businessDataTvRecentRefundRate,
      @NonNull TextView businessDataTvSuccessOrder, @NonNull TextView businessDataTvTotalOrder) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.businessDataBtnBack = businessDataBtnBack;
    this.businessDataBtnEveryday = businessDataBtnEveryday;
    this.businessDataBtnIncome = businessDataBtnIncome;
    this.businessDataBtnOrderCount = businessDataBtnOrderCount;
    this.businessDataBtnPrice = businessDataBtnPrice;
    this.businessDataBtnTech = businessDataBtnTech;
    this.businessDataChartview = businessDataChartview;
    this.businessDataChartviewArrow = businessDataChartviewArrow;
    this.businessDataIncomeOrderLayout = businessDataIncomeOrderLayout;
    this.businessDataTvAgainBuyRate = businessDataTvAgainBuyRate;
    this.businessDataTvComplaintRate = businessDataTvComplaintRate;
    this.businessDataTvDate = businessDataTvDate;
    this.businessDataTvGoodCommentRate = businessDataTvGoodCommentRate;
    this.businessDataTvRecentConversRate = businessDataTvRecentConversRate;
    this.businessDataTvRecentOrderRate = businessDataTvRecentOrderRate;
    this.businessDataTvRecentRefundRate = businessDataTvRecentRefundRate;
    this.businessDataTvSuccessOrder = businessDataTvSuccessOrder;
    this.businessDataTvTotalOrder = businessDataTvTotalOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout every time; the binding never replaces it.
    return rootView;
  }

  @NonNull
  public static ActivityBusinessDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent, so the root is neither attached nor given a
    // parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; attaching, if requested, happens in the next step.
    View root = inflater.inflate(R.layout.activity_business_data, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessDataBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its ID so the error can name it.
    int id;
    // With nineteen lookups, the reported ID is the earliest absent one in this sequence. If both
    // business_data_chartview and business_data_tv_date were missing, the message names
    // business_data_chartview, and the date lookup never runs.
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.business_data_btn_back;
      ImageView businessDataBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (businessDataBtnBack == null) {
        break missingId;
      }

      id = R.id.business_data_btn_everyday;
      TextView businessDataBtnEveryday = ViewBindings.findChildViewById(rootView, id);
      if (businessDataBtnEveryday == null) {
        break missingId;
      }

      id = R.id.business_data_btn_income;
      TextView businessDataBtnIncome = ViewBindings.findChildViewById(rootView, id);
      if (businessDataBtnIncome == null) {
        break missingId;
      }

      id = R.id.business_data_btn_order_count;
      TextView businessDataBtnOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (businessDataBtnOrderCount == null) {
        break missingId;
      }

      id = R.id.business_data_btn_price;
      TextView businessDataBtnPrice = ViewBindings.findChildViewById(rootView, id);
      if (businessDataBtnPrice == null) {
        break missingId;
      }

      id = R.id.business_data_btn_tech;
      TextView businessDataBtnTech = ViewBindings.findChildViewById(rootView, id);
      if (businessDataBtnTech == null) {
        break missingId;
      }

      id = R.id.business_data_chartview;
      // The generic lookup casts to LineChartView, so a different view type under this ID throws
      // ClassCastException rather than breaking out.
      LineChartView businessDataChartview = ViewBindings.findChildViewById(rootView, id);
      if (businessDataChartview == null) {
        break missingId;
      }

      id = R.id.business_data_chartview_arrow;
      ImageView businessDataChartviewArrow = ViewBindings.findChildViewById(rootView, id);
      if (businessDataChartviewArrow == null) {
        break missingId;
      }

      id = R.id.business_data_income_order_layout;
      LinearLayout businessDataIncomeOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (businessDataIncomeOrderLayout == null) {
        break missingId;
      }

      // The rate and order TextViews from here on are found only after the chart, arrow and
      // income/order layout succeed; any earlier miss skips them all.
      id = R.id.business_data_tv_again_buy_rate;
      TextView businessDataTvAgainBuyRate = ViewBindings.findChildViewById(rootView, id);
      if (businessDataTvAgainBuyRate == null) {
        break missingId;
      }

      id = R.id.business_data_tv_complaint_rate;
      TextView businessDataTvComplaintRate = ViewBindings.findChildViewById(rootView, id);
      if (businessDataTvComplaintRate == null) {
        break missingId;
      }

      id = R.id.business_data_tv_date;
      TextView businessDataTvDate = ViewBindings.findChildViewById(rootView, id);
      if (businessDataTvDate == null) {
        break missingId;
      }

      id = R.id.business_data_tv_good_comment_rate;
      TextView businessDataTvGoodCommentRate = ViewBindings.findChildViewById(rootView, id);
      if (businessDataTvGoodCommentRate == null) {
        break missingId;
      }

      id = R.id.business_data_tv_recent_convers_rate;
      TextView businessDataTvRecentConversRate = ViewBindings.findChildViewById(rootView, id);
      if (businessDataTvRecentConversRate == null) {
        break missingId;
      }

      id = R.id.business_data_tv_recent_order_rate;
      TextView businessDataTvRecentOrderRate = ViewBindings.findChildViewById(rootView, id);
      if (businessDataTvRecentOrderRate == null) {
        break missingId;
      }

      id = R.id.business_data_tv_recent_refund_rate;
      TextView businessDataTvRecentRefundRate = ViewBindings.findChildViewById(rootView, id);
      if (businessDataTvRecentRefundRate == null) {
        break missingId;
      }

      id = R.id.business_data_tv_success_order;
      TextView businessDataTvSuccessOrder = ViewBindings.findChildViewById(rootView, id);
      if (businessDataTvSuccessOrder == null) {
        break missingId;
      }

      id = R.id.business_data_tv_total_order;
      TextView businessDataTvTotalOrder = ViewBindings.findChildViewById(rootView, id);
      if (businessDataTvTotalOrder == null) {
        break missingId;
      }

      // The argument order follows the lookup order above and the constructor's parameter list;
      // the cast throws if the root is not a LinearLayout.
      return new ActivityBusinessDataBinding((LinearLayout) rootView, appTitleLayout,
          businessDataBtnBack, businessDataBtnEveryday, businessDataBtnIncome,
          businessDataBtnOrderCount, businessDataBtnPrice, businessDataBtnTech,
          businessDataChartview, businessDataChartviewArrow, businessDataIncomeOrderLayout,
          businessDataTvAgainBuyRate, businessDataTvComplaintRate, businessDataTvDate,
          businessDataTvGoodCommentRate, businessDataTvRecentConversRate,
          businessDataTvRecentOrderRate, businessDataTvRecentRefundRate,
          businessDataTvSuccessOrder, businessDataTvTotalOrder);
    }
    // Reached only through a break; id still holds the failed lookup's ID, and getResourceName
    // turns it into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
