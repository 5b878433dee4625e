/*
 * Holds typed references to the twelve required child views of a complaint row whose root is a
 * LinearLayout: two LinearLayout containers, a RecyclerView, a plain View and eight TextViews.
 * Callers either inflate the layout through one of the two inflate overloads or hand an already
 * inflated view to bind, and every path ends in bind. bind resolves each id in a fixed order and
 * stops at the first one it cannot find, so a single call reports at most one missing view even
 * when several are gone.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class LayoutItemOrderComplaintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemComplaintBtnOrderInfo;

  @NonNull
  public final RecyclerView itemComplaintRecyclerview;

  @NonNull
  public final LinearLayout itemComplaintResultLayout;

  @NonNull
  public final View itemComplaintTopLine;

  @NonNull
  public final TextView itemComplaintTvDesc;

  @NonNull
  public final TextView itemComplaintTvOrderId;

  @NonNull
  public final TextView itemComplaintTvOrderInfo;

  @NonNull
  public final TextView itemComplaintTvResult;

  @NonNull
  public final TextView itemComplaintTvResultTime;

  @NonNull
  public final TextView itemComplaintTvStatus;

  @NonNull
  public final TextView itemComplaintTvTime;

  @NonNull
  public final TextView itemComplaintTvTitle;

  /**
   * Private, so every instance comes from bind, which only calls it after all twelve lookups
   * returned non-null views.
   */
  private LayoutItemOrderComplaintBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemComplaintBtnOrderInfo,
      @NonNull RecyclerView itemComplaintRecyclerview,
      @NonNull LinearLayout itemComplaintResultLayout, @NonNull View itemComplaintTopLine,
      @NonNull TextView itemComplaintTvDesc, @NonNull TextView itemComplaintTvOrderId,
      @NonNull TextView itemComplaintTvOrderInfo, @NonNull TextView itemComplaintTvResult,
      @NonNull TextView itemComplaintTvResultTime, @NonNull TextView itemComplaintTvStatus,
      @NonNull TextView itemComplaintTvTime, @NonNull TextView itemComplaintTvTitle) {
    this.rootView = rootView;
    this.itemComplaintBtnOrderInfo = itemComplaintBtnOrderInfo;
    this.itemComplaintRecyclerview = itemComplaintRecyclerview;
    this.itemComplaintResultLayout = itemComplaintResultLayout;
    this.itemComplaintTopLine = itemComplaintTopLine;
    this.itemComplaintTvDesc = itemComplaintTvDesc;
    this.itemComplaintTvOrderId = itemComplaintTvOrderId;
    this.itemComplaintTvOrderInfo = itemComplaintTvOrderInfo;
    this.itemComplaintTvResult = itemComplaintTvResult;
    this.itemComplaintTvResultTime = itemComplaintTvResultTime;
    this.itemComplaintTvStatus = itemComplaintTvStatus;
    this.itemComplaintTvTime = itemComplaintTvTime;
    this.itemComplaintTvTitle = itemComplaintTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemOrderComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, and nothing is
    // attached; the caller must add the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemOrderComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params for the
    // root from that parent while still returning the root view rather than the parent.
    View root = inflater.inflate(R.layout.layout_item_order_complaint, parent, false);
    // The root is added as the parent's last child only after inflation has finished, so bind
    // below still wraps the row's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemOrderComplaintBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // Example: if item_complaint_tv_status and item_complaint_tv_title are both absent, the search
    // passes the first nine ids, stops at tv_status, and the exception names only that id;
    // tv_title is never checked.
    missingId: {
      id = R.id.item_complaint_btn_order_info;
      LinearLayout itemComplaintBtnOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemComplaintBtnOrderInfo == null) {
        break missingId;
      }

      id = R.id.item_complaint_recyclerview;
      RecyclerView itemComplaintRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (itemComplaintRecyclerview == null) {
        break missingId;
      }

      id = R.id.item_complaint_result_layout;
      LinearLayout itemComplaintResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemComplaintResultLayout == null) {
        break missingId;
      }

      id = R.id.item_complaint_top_line;
      // Typed as plain View, so any view class with this id satisfies the lookup; the lookups
      // assigned to LinearLayout, RecyclerView or TextView would throw ClassCastException if the
      // layout used an incompatible class.
      View itemComplaintTopLine = ViewBindings.findChildViewById(rootView, id);
      if (itemComplaintTopLine == null) {
        break missingId;
      }

      id = R.id.item_complaint_tv_desc;
      TextView itemComplaintTvDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemComplaintTvDesc == null) {
        break missingId;
      }

      id = R.id.item_complaint_tv_order_id;
      TextView itemComplaintTvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (itemComplaintTvOrderId == null) {
        break missingId;
      }

      id = R.id.item_complaint_tv_order_info;
      TextView itemComplaintTvOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemComplaintTvOrderInfo == null) {
        break missingId;
      }

      id = R.id.item_complaint_tv_result;
      TextView itemComplaintTvResult = ViewBindings.findChildViewById(rootView, id);
      if (itemComplaintTvResult == null) {
        break missingId;
      }

      id = R.id.item_complaint_tv_result_time;
      TextView itemComplaintTvResultTime = ViewBindings.findChildViewById(rootView, id);
      if (itemComplaintTvResultTime == null) {
        break missingId;
      }

      id = R.id.item_complaint_tv_status;
      TextView itemComplaintTvStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemComplaintTvStatus == null) {
        break missingId;
      }

      id = R.id.item_complaint_tv_time;
      TextView itemComplaintTvTime = ViewBindings.findChildViewById(rootView, id);
      if (itemComplaintTvTime == null) {
        break missingId;
      }

      id = R.id.item_complaint_tv_title;
      TextView itemComplaintTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemComplaintTvTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root cast requires the layout's top
      // element to be a LinearLayout.
      return new LayoutItemOrderComplaintBinding((LinearLayout) rootView,
          itemComplaintBtnOrderInfo, itemComplaintRecyclerview, itemComplaintResultLayout,
          itemComplaintTopLine, itemComplaintTvDesc, itemComplaintTvOrderId,
          itemComplaintTvOrderInfo, itemComplaintTvResult, itemComplaintTvResultTime,
          itemComplaintTvStatus, itemComplaintTvTime, itemComplaintTvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // identifies the view by its resource name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
