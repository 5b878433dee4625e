/*
 * Binds the views of the activity_feedback_order_list layout to typed final fields, so callers
 * reach them without repeated lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind looks up six child ids in a fixed order and calls the private constructor
 * only after all six are found, so an instance never holds a null view. getRoot returns the same
 * LinearLayout that bind received.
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
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class ActivityFeedbackOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView feedbackBtnBack;

  @NonNull
  public final ImageView feedbackBtnOrder;

  @NonNull
  public final XRecyclerView feedbackRecyclerView;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final TextView noDataTvMsg;

  private ActivityFeedbackOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView feedbackBtnBack,
      @NonNull ImageView feedbackBtnOrder, @NonNull XRecyclerView feedbackRecyclerView,
      @NonNull LinearLayout noDataLayout, @NonNull TextView noDataTvMsg) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.feedbackBtnBack = feedbackBtnBack;
    this.feedbackBtnOrder = feedbackBtnOrder;
    this.feedbackRecyclerView = feedbackRecyclerView;
    this.noDataLayout = noDataLayout;
    this.noDataTvMsg = noDataTvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. attachToParent is
    // false because the inflater would otherwise return the parent instead of the layout root, and
    // bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_feedback_order_list, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws NullPointerException, so callers
      // must supply a parent whenever they ask to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackOrderListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before testing the result, so after a break, id still names the
    // first view not found and later ids go unchecked. Example: if feedback_btn_back is absent, id
    // holds R.id.feedback_btn_back, and the message below names it.
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.feedback_btn_back;
      ImageView feedbackBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (feedbackBtnBack == null) {
        break missingId;
      }

      id = R.id.feedback_btn_order;
      ImageView feedbackBtnOrder = ViewBindings.findChildViewById(rootView, id);
      if (feedbackBtnOrder == null) {
        break missingId;
      }

      id = R.id.feedback_recyclerView;
      XRecyclerView feedbackRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRecyclerView == null) {
        break missingId;
      }

      id = R.id.no_data_layout;
      LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.no_data_tv_msg;
      TextView noDataTvMsg = ViewBindings.findChildViewById(rootView, id);
      if (noDataTvMsg == null) {
        break missingId;
      }

      return new ActivityFeedbackOrderListBinding((LinearLayout) rootView, appTitleLayout,
          feedbackBtnBack, feedbackBtnOrder, feedbackRecyclerView, noDataLayout, noDataTvMsg);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, which makes the
    // exception text readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
