/*
 * Holds typed references to the twenty-four child views of the activity_tech_data_details layout
 * plus its LinearLayout root, giving callers direct access without repeated id lookups. The path
 * is the same whichever entry point is used: inflate builds the view tree from the layout,
 * optionally attaches it to a parent, and passes it to bind, while bind can also be called on a
 * tree built elsewhere. bind resolves each view by id in declaration order, stops at the first id
 * it cannot find and throws with that id's resource name, so an instance only ever exists with
 * every field filled. Instances are immutable; the fields are final and set once by the private
 * constructor.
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

public final class ActivityTechDataDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by R.id.app_title_layout, the same id the contract-screen binding uses, so each
   * binding finds the title bar inside its own tree only.
   */
  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView techDataBtnBack;

  /**
   * This and the TextView fields below are references only; this class never writes text to them,
   * so what they show comes from the layout or from code holding the binding.
   */
  @NonNull
  public final TextView techDataTvAppendRate;

  @NonNull
  public final TextView techDataTvCommentRate;

  @NonNull
  public final TextView techDataTvComplaintRate;

  @NonNull
  public final TextView techDataTvConversionRate;

  @NonNull
  public final TextView techDataTvCreditScore;

  @NonNull
  public final TextView techDataTvDate;

  @NonNull
  public final TextView techDataTvOrderAppendBill;

  @NonNull
  public final TextView techDataTvOrderBill;

  @NonNull
  public final TextView techDataTvOrderCancelBill;

  @NonNull
  public final TextView techDataTvOrderCancelCount;

  @NonNull
  public final TextView techDataTvOrderCompletedBill;

  @NonNull
  public final TextView techDataTvOrderCompletedCount;

  @NonNull
  public final TextView techDataTvOrderCount;

  @NonNull
  public final TextView techDataTvOrderExtrasBill;

  @NonNull
  public final TextView techDataTvOrderReturnRate;

  @NonNull
  public final TextView techDataTvOrderTotalAmount;

  @NonNull
  public final TextView techDataTvRebuyRate;

  @NonNull
  public final TextView techDataTvRecommendRate;

  @NonNull
  public final TextView techDataTvReturnRate;

  @NonNull
  public final TextView techDataTvScore;

  @NonNull
  public final TextView techDataTvTitle;

  @NonNull
  public final TextView techDataTvTurnoverRate;

  /**
   * Twenty-two of the parameters share the type TextView, so the argument order in bind must match
   * this list exactly; swapping two of them still compiles but wires a field to the wrong view.
   */
  private ActivityTechDataDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView techDataBtnBack,
      @NonNull TextView techDataTvAppendRate, @NonNull TextView techDataTvCommentRate,
      @NonNull TextView techDataTvComplaintRate, @NonNull TextView techDataTvConversionRate,
      @NonNull TextView techDataTvCreditScore, @NonNull TextView techDataTvDate,
      @NonNull TextView techDataTvOrderAppendBill, @NonNull TextView techDataTvOrderBill,
      @NonNull TextView techDataTvOrderCancelBill, @NonNull TextView techDataTvOrderCancelCount,
      @NonNull TextView techDataTvOrderCompletedBill, @NonNull TextView techDataTvOrderCompletedCount,
      @NonNull TextView techDataTvOrderCount, @NonNull TextView techDataTvOrderExtrasBill,
      @NonNull TextView techDataTvOrderReturnRate, @NonNull TextView techDataTvOrderTotalAmount,
      @NonNull TextView techDataTvRebuyRate, @NonNull TextView techDataTvRecommendRate,
      @NonNull TextView techDataTvReturnRate, @NonNull TextView techDataTvScore,
      @NonNull TextView techDataTvTitle, @NonNull TextView techDataTvTurnoverRate) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.techDataBtnBack = techDataBtnBack;
    this.techDataTvAppendRate = techDataTvAppendRate;
    this.techDataTvCommentRate = techDataTvCommentRate;
    this.techDataTvComplaintRate = techDataTvComplaintRate;
    this.techDataTvConversionRate = techDataTvConversionRate;
    this.techDataTvCreditScore = techDataTvCreditScore;
    this.techDataTvDate = techDataTvDate;
    this.techDataTvOrderAppendBill = techDataTvOrderAppendBill;
    this.techDataTvOrderBill = techDataTvOrderBill;
    this.techDataTvOrderCancelBill = techDataTvOrderCancelBill;
    this.techDataTvOrderCancelCount = techDataTvOrderCancelCount;
    this.techDataTvOrderCompletedBill = techDataTvOrderCompletedBill;
    this.techDataTvOrderCompletedCount = techDataTvOrderCompletedCount;
    this.techDataTvOrderCount = techDataTvOrderCount;
    this.techDataTvOrderExtrasBill = techDataTvOrderExtrasBill;
    this.techDataTvOrderReturnRate = techDataTvOrderReturnRate;
    this.techDataTvOrderTotalAmount = techDataTvOrderTotalAmount;
    this.techDataTvRebuyRate = techDataTvRebuyRate;
    this.techDataTvRecommendRate = techDataTvRecommendRate;
    this.techDataTvReturnRate = techDataTvReturnRate;
    this.techDataTvScore = techDataTvScore;
    this.techDataTvTitle = techDataTvTitle;
    this.techDataTvTurnoverRate = techDataTvTurnoverRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root the binding was created from, so it is the view to pass to setContentView
    // or to add to a parent.
    return rootView;
  }

  @NonNull
  public static ActivityTechDataDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching; the root gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTechDataDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is passed so the inflater can take layout params from it, but
    // attaching is always left to the step below.
    View root = inflater.inflate(R.layout.activity_tech_data_details, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all the lookups, so a layout missing any expected id fails here before a binding
    // is returned.
    return bind(root);
  }

  @NonNull
  public static ActivityTechDataDetailsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out so its id can be reported.
    int id;
    // Leaving the block by break skips the return and reaches the throw below, with id still set
    // to the lookup that failed.
    missingId: {
      // id is assigned before each lookup so that, on failure, it names exactly the view that was
      // not found.
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.tech_data_btn_back;
      ImageView techDataBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (techDataBtnBack == null) {
        break missingId;
      }

      // findChildViewById is generic, so the assignment casts the found view; a view with this id
      // but a type other than TextView raises ClassCastException instead of the missing-view
      // error.
      id = R.id.tech_data_tv_append_rate;
      TextView techDataTvAppendRate = ViewBindings.findChildViewById(rootView, id);
      if (techDataTvAppendRate == null) {
        break missingId;
      }

      id = R.id.tech_data_tv_comment_rate;
      TextView techDataTvCommentRate = ViewBindings.findChildViewById(rootView, id);
      if (techDataTvCommentRate == null) {
        break missingId;
      }

      id = R.id.tech_data_tv_complaint_rate;
      TextView techDataTvComplaintRate = ViewBindings.findChildViewById(rootView, id);
      if (techDataTvComplaintRate == null) {
        break missingId;
      }

      id = R.id.tech_data_tv_conversion_rate;
      TextView techDataTvConversionRate = ViewBindings.findChildViewById(rootView, id);
      if (techDataTvConversionRate == null) {
        break missingId;
      }

      id = R.id.tech_data_tv_credit_score;
      TextView techDataTvCreditScore = ViewBindings.findChildViewById(rootView, id);
      if (techDataTvCreditScore == null) {
        break missingId;
      }

      // Lookups run in the listed order, so if several views are missing only the first one, in
      // this order, is reported.
      id = R.id.tech_data_tv_date;
      TextView techDataTvDate = ViewBindings.findChildViewById(rootView, id);
      if (techDataTvDate == null) {
        break missingId;
      }

      id = R.id.tech_data_tv_order_append_bill;
      TextView techDataTvOrderAppendBill = ViewBindings.findChildViewById(rootView, id);
      if (techDataTvOrderAppendBill == null) {
        break missingId;
      }

      id = R.id.tech_data_tv_order_bill;
      TextView techDataTvOrderBill = ViewBindings.findChildViewById(rootView, id);
      if (techDataTvOrderBill == null) {
        break missingId;
      }

      id = R.id.tech_data_tv_order_cancel_bill;
      TextView techDataTvOrderCancelBill = ViewBindings.findChildViewById(rootView, id);
      if (techDataTvOrderCancelBill == null) {
        break missingId;
      }

      id = R.id.tech_data_tv_order_cancel_count;
      TextView techDataTvOrderCancelCount = ViewBindings.findChildViewById(rootView, id);
      if (techDataTvOrderCancelCount == null) {
        break missingId;
      }

      id = R.id.tech_data_tv_order_completed_bill;
      TextView techDataTvOrderCompletedBill = ViewBindings.findChildViewById(rootView, id);
      if (techDataTvOrderCompletedBill == null) {
        break missingId;
      }

      id = R.id.tech_data_tv_order_completed_count;
      TextView techDataTvOrderCompletedCount = ViewBindings.findChildViewById(rootView, id);
      if (techDataTvOrderCompletedCount == null) {
        break missingId;
      }

      id = R.id.tech_data_tv_order_count;
      TextView techDataTvOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (techDataTvOrderCount == null) {
        break missingId;
      }

      id = R.id.tech_data_tv_order_extras_bill;
      TextView techDataTvOrderExtrasBill = ViewBindings.findChildViewById(rootView, id);
      if (techDataTvOrderExtrasBill == null) {
        break missingId;
      }

      id = R.id.tech_data_tv_order_return_rate;
      TextView techDataTvOrderReturnRate = ViewBindings.findChildViewById(rootView, id);
      if (techDataTvOrderReturnRate == null) {
        break missingId;
      }

      // Each check depends only on its own id; a null here means no descendant of rootView carries
      // R.id.tech_data_tv_order_total_amount.
      id = R.id.tech_data_tv_order_total_amount;
      TextView techDataTvOrderTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (techDataTvOrderTotalAmount == null) {
        break missingId;
      }

      id = R.id.tech_data_tv_rebuy_rate;
      TextView techDataTvRebuyRate = ViewBindings.findChildViewById(rootView, id);
      if (techDataTvRebuyRate == null) {
        break missingId;
      }

      id = R.id.tech_data_tv_recommend_rate;
      TextView techDataTvRecommendRate = ViewBindings.findChildViewById(rootView, id);
      if (techDataTvRecommendRate == null) {
        break missingId;
      }

      id = R.id.tech_data_tv_return_rate;
      TextView techDataTvReturnRate = ViewBindings.findChildViewById(rootView, id);
      if (techDataTvReturnRate == null) {
        break missingId;
      }

      id = R.id.tech_data_tv_score;
      TextView techDataTvScore = ViewBindings.findChildViewById(rootView, id);
      if (techDataTvScore == null) {
        break missingId;
      }

      id = R.id.tech_data_tv_title;
      TextView techDataTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (techDataTvTitle == null) {
        break missingId;
      }

      // Last lookup; passing it means all twenty-four child views were found and construction can
      // proceed.
      id = R.id.tech_data_tv_turnover_rate;
      TextView techDataTvTurnoverRate = ViewBindings.findChildViewById(rootView, id);
      if (techDataTvTurnoverRate == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even when every child lookup
      // succeeded.
      return new ActivityTechDataDetailsBinding((LinearLayout) rootView, appTitleLayout,
          techDataBtnBack, techDataTvAppendRate, techDataTvCommentRate, techDataTvComplaintRate,
          techDataTvConversionRate, techDataTvCreditScore, techDataTvDate,
          techDataTvOrderAppendBill, techDataTvOrderBill, techDataTvOrderCancelBill,
          techDataTvOrderCancelCount, techDataTvOrderCompletedBill, techDataTvOrderCompletedCount,
          techDataTvOrderCount, techDataTvOrderExtrasBill, techDataTvOrderReturnRate,
          techDataTvOrderTotalAmount, techDataTvRebuyRate, techDataTvRecommendRate,
          techDataTvReturnRate, techDataTvScore, techDataTvTitle, techDataTvTurnoverRate);
    }
    // Example: if tech_data_tv_date is missing, id holds R.id.tech_data_tv_date and
    // getResourceName returns the full name in package:id/tech_data_tv_date form, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, so callers wanting to handle a missing
    // view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
