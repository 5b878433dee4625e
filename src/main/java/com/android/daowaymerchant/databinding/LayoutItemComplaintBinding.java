/*
 * Gives typed access to the twelve views of the layout_item_complaint layout under a LinearLayout
 * root: a chat button, an icon of type MyImageView, a feedback image, a nested RecyclerView, a
 * plain View for the top line and seven TextViews. Either inflate method hands the new root to
 * bind, which looks up each child by id in a fixed order. bind returns a holder only when all
 * twelve lookups succeed and otherwise throws, naming the first missing id.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;
import com.android.view.MyImageView;

public final class LayoutItemComplaintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button itemComplaintBtnChat;

  @NonNull
  public final MyImageView itemComplaintImgIcon;

  @NonNull
  public final ImageView itemComplaintIvFeedback;

  /**
   * A RecyclerView inside each item; this holder only finds it, and setting its adapter and layout
   * manager is left to the caller.
   */
  @NonNull
  public final RecyclerView itemComplaintRecyclerview;

  /**
   * Declared as plain View, so any view class under item_complaint_top_line satisfies the lookup.
   */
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
  public final TextView itemComplaintTvStatus;

  @NonNull
  public final TextView itemComplaintTvTime;

  @NonNull
  public final TextView itemComplaintTvTitle;

  /**
   * Private, so the only way to build an instance is through bind after all lookups passed.
   */
  private LayoutItemComplaintBinding(@NonNull LinearLayout rootView,
      @NonNull Button itemComplaintBtnChat, @NonNull MyImageView itemComplaintImgIcon,
      @NonNull ImageView itemComplaintIvFeedback, @NonNull RecyclerView itemComplaintRecyclerview,
      @NonNull View itemComplaintTopLine, @NonNull TextView itemComplaintTvDesc,
      @NonNull TextView itemComplaintTvOrderId, @NonNull TextView itemComplaintTvOrderInfo,
      @NonNull TextView itemComplaintTvResult, @NonNull TextView itemComplaintTvStatus,
      @NonNull TextView itemComplaintTvTime, @NonNull TextView itemComplaintTvTitle) {
    this.rootView = rootView;
    this.itemComplaintBtnChat = itemComplaintBtnChat;
    this.itemComplaintImgIcon = itemComplaintImgIcon;
    this.itemComplaintIvFeedback = itemComplaintIvFeedback;
    this.itemComplaintRecyclerview = itemComplaintRecyclerview;
    this.itemComplaintTopLine = itemComplaintTopLine;
    this.itemComplaintTvDesc = itemComplaintTvDesc;
    this.itemComplaintTvOrderId = itemComplaintTvOrderId;
    this.itemComplaintTvOrderInfo = itemComplaintTvOrderInfo;
    this.itemComplaintTvResult = itemComplaintTvResult;
    this.itemComplaintTvStatus = itemComplaintTvStatus;
    this.itemComplaintTvTime = itemComplaintTvTime;
    this.itemComplaintTvTitle = itemComplaintTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is not attached.
   */
  @NonNull
  public static LayoutItemComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; parent only shapes layout params, and the root is
    // added below when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemComplaintBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so when a null result breaks out of this block, id names the view
    // that failed and no later view is checked.
    missingId: {
      id = R.id.item_complaint_btn_chat;
      Button itemComplaintBtnChat = ViewBindings.findChildViewById(rootView, id);
      if (itemComplaintBtnChat == null) {
        break missingId;
      }

      id = R.id.item_complaint_img_icon;
      // The result is assigned to a MyImageView variable, so a view of another class under this id
      // fails here with ClassCastException instead of breaking out.
      MyImageView itemComplaintImgIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemComplaintImgIcon == null) {
        break missingId;
      }

      id = R.id.item_complaint_iv_feedback;
      ImageView itemComplaintIvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (itemComplaintIvFeedback == null) {
        break missingId;
      }

      id = R.id.item_complaint_recyclerview;
      RecyclerView itemComplaintRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (itemComplaintRecyclerview == null) {
        break missingId;
      }

      id = R.id.item_complaint_top_line;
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

      // Order decides the report: if both item_complaint_tv_status and item_complaint_tv_title are
      // absent, the tenth lookup breaks out first and the error names tv_status only.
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

      // Runs only after all twelve lookups returned views; a root that is not a LinearLayout fails
      // this cast with ClassCastException.
      return new LayoutItemComplaintBinding((LinearLayout) rootView, itemComplaintBtnChat,
          itemComplaintImgIcon, itemComplaintIvFeedback, itemComplaintRecyclerview,
          itemComplaintTopLine, itemComplaintTvDesc, itemComplaintTvOrderId, itemComplaintTvOrderInfo,
          itemComplaintTvResult, itemComplaintTvStatus, itemComplaintTvTime, itemComplaintTvTitle);
    }
    // Turns the failed id into its package:type/entry name, e.g.
    // com.android.daowaymerchant:id/item_complaint_tv_status, for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
