/*
 * Builds the holder for the activity_feedback_order layout: a title bar, three images, an
 * XRecyclerView list, an empty-state container and its message text. inflate creates the tree and
 * delegates to bind, which resolves the seven ids one after another. The private constructor runs
 * only after all seven are found, so every public field is non-null. Any absent id throws a
 * NullPointerException before an object exists. Which of the list and the empty-state container is
 * visible is decided outside this class, which only exposes both.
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

/**
 * A view binding class for the layout {@code res/layout/activity_feedback_order.xml}. Use the
 * static factory methods to create new instances of this class.
 */
public final class ActivityFeedbackOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView feedbackBtnBack;

  @NonNull
  public final ImageView feedbackBtnList;

  @NonNull
  public final ImageView feedbackBtnOrder;

  /**
   * The list view comes from the XRecyclerView library. The lookup in bind requires the view with
   * this id to be that type.
   */
  @NonNull
  public final XRecyclerView feedbackRecyclerView;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final TextView noDataTvMsg;

  private ActivityFeedbackOrderBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView feedbackBtnBack,
      @NonNull ImageView feedbackBtnList, @NonNull ImageView feedbackBtnOrder,
      @NonNull XRecyclerView feedbackRecyclerView, @NonNull LinearLayout noDataLayout,
      @NonNull TextView noDataTvMsg) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.feedbackBtnBack = feedbackBtnBack;
    this.feedbackBtnList = feedbackBtnList;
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
  public static ActivityFeedbackOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller receives a detached root with no
    // LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the return value as the layout root. The parent, if present, only
    // contributes LayoutParams.
    View root = inflater.inflate(R.layout.activity_feedback_order, parent, false);
    if (attachToParent) {
      // parent is used without a null check, so it must be non-null whenever attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackOrderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order, and each failure breaks out with id set to the failing resource.
    // For example, if the empty-state container and its message are both missing, no_data_layout
    // is reported because it is checked before no_data_tv_msg.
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

      id = R.id.feedback_btn_list;
      ImageView feedbackBtnList = ViewBindings.findChildViewById(rootView, id);
      if (feedbackBtnList == null) {
        break missingId;
      }

      id = R.id.feedback_btn_order;
      ImageView feedbackBtnOrder = ViewBindings.findChildViewById(rootView, id);
      if (feedbackBtnOrder == null) {
        break missingId;
      }

      id = R.id.feedback_recyclerView;
      // Because findChildViewById is generic, a view under this id that is not an XRecyclerView
      // causes ClassCastException here instead of the missing-view error.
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

      // Reached only when all seven views were found. The root must be a LinearLayout for this
      // cast to succeed.
      return new ActivityFeedbackOrderBinding((LinearLayout) rootView, appTitleLayout,
          feedbackBtnBack, feedbackBtnList, feedbackBtnOrder, feedbackRecyclerView, noDataLayout,
          noDataTvMsg);
    }
    // The name returned has package, type and entry parts, for example ending in
    // id/feedback_recyclerView when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
