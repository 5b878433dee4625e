/*
 * Gives typed access to the seventeen child views of a call log row whose root is a LinearLayout,
 * among them image views, a SeekBar, a NestedScrollRecyclerView, a ConstraintLayout and several
 * text views. The inflate overloads create the root and hand it to bind, which looks up every
 * child by id one after another and stops at the first absent one with a NullPointerException that
 * names it. When all are found, the views go to the private constructor in the same order, and
 * since the fields are final a holder always refers to the views it was bound with.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;
import com.android.view.MyBoldTextView;
import com.android.view.NestedScrollRecyclerView;

public final class ItemOrderCallLogBinding implements ViewBinding {
  /**
   * Kept private; getRoot exposes it with the LinearLayout type, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemLogIvCallStatus;

  @NonNull
  public final ImageView itemLogIvPlay;

  @NonNull
  public final LinearLayout itemLogRecordLayout;

  @NonNull
  public final ConstraintLayout itemLogRecordOtherLayout;

  @NonNull
  public final NestedScrollRecyclerView itemLogRecordRecyclerView;

  @NonNull
  public final TextView itemLogRecordTvAiResult;

  @NonNull
  public final MyBoldTextView itemLogRecordTvAiTitle;

  @NonNull
  public final MyBoldTextView itemLogRecordTvChecked;

  @NonNull
  public final SeekBar itemLogSeekBar;

  @NonNull
  public final TextView itemLogTvCallLength;

  @NonNull
  public final TextView itemLogTvDesc;

  @NonNull
  public final TextView itemLogTvName1;

  @NonNull
  public final TextView itemLogTvName2;

  @NonNull
  public final TextView itemLogTvPlayCurrTime;

  @NonNull
  public final TextView itemLogTvPlayTotalTime;

  @NonNull
  public final TextView itemLogTvTime;

  @NonNull
  public final View itemOrderLogTopLine;

  /**
   * Argument order must match the return statement in bind, because many parameters share a type
   * and a swap would still compile but wire the wrong view into a field.
   */
  private ItemOrderCallLogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemLogIvCallStatus, @NonNull ImageView itemLogIvPlay,
      @NonNull LinearLayout itemLogRecordLayout,
      @NonNull ConstraintLayout itemLogRecordOtherLayout,
      @NonNull NestedScrollRecyclerView itemLogRecordRecyclerView,
      @NonNull TextView itemLogRecordTvAiResult, @NonNull MyBoldTextView itemLogRecordTvAiTitle,
      @NonNull MyBoldTextView itemLogRecordTvChecked, @NonNull SeekBar itemLogSeekBar,
      @NonNull TextView itemLogTvCallLength, @NonNull TextView itemLogTvDesc,
      @NonNull TextView itemLogTvName1, @NonNull TextView itemLogTvName2,
      @NonNull TextView itemLogTvPlayCurrTime, @NonNull TextView itemLogTvPlayTotalTime,
      @NonNull TextView itemLogTvTime, @NonNull View itemOrderLogTopLine) {
    this.rootView = rootView;
    this.itemLogIvCallStatus = itemLogIvCallStatus;
    this.itemLogIvPlay = itemLogIvPlay;
    this.itemLogRecordLayout = itemLogRecordLayout;
    this.itemLogRecordOtherLayout = itemLogRecordOtherLayout;
    this.itemLogRecordRecyclerView = itemLogRecordRecyclerView;
    this.itemLogRecordTvAiResult = itemLogRecordTvAiResult;
    this.itemLogRecordTvAiTitle = itemLogRecordTvAiTitle;
    this.itemLogRecordTvChecked = itemLogRecordTvChecked;
    this.itemLogSeekBar = itemLogSeekBar;
    this.itemLogTvCallLength = itemLogTvCallLength;
    this.itemLogTvDesc = itemLogTvDesc;
    this.itemLogTvName1 = itemLogTvName1;
    this.itemLogTvName2 = itemLogTvName2;
    this.itemLogTvPlayCurrTime = itemLogTvPlayCurrTime;
    this.itemLogTvPlayTotalTime = itemLogTvPlayTotalTime;
    this.itemLogTvTime = itemLogTvTime;
    this.itemOrderLogTopLine = itemOrderLogTopLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderCallLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is created detached, and its layout_ attributes
    // are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderCallLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only so the root gets matching LayoutParams; attachToParent
    // separately decides whether addView runs, and a true value requires a non-null parent.
    View root = inflater.inflate(R.layout.item_order_call_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns the binding whether or not the root was attached; getRoot gives the same view either
    // way.
    return bind(root);
  }

  @NonNull
  public static ItemOrderCallLogBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.item_log_iv_call_status;
      ImageView itemLogIvCallStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemLogIvCallStatus == null) {
        break missingId;
      }

      id = R.id.item_log_iv_play;
      ImageView itemLogIvPlay = ViewBindings.findChildViewById(rootView, id);
      if (itemLogIvPlay == null) {
        break missingId;
      }

      id = R.id.item_log_record_layout;
      LinearLayout itemLogRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLogRecordLayout == null) {
        break missingId;
      }

      id = R.id.item_log_record_other_layout;
      ConstraintLayout itemLogRecordOtherLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLogRecordOtherLayout == null) {
        break missingId;
      }

      id = R.id.item_log_record_recycler_view;
      // The generic result is cast to the declared type at assignment, so a view of another class
      // under this id throws ClassCastException here instead of reaching the null check.
      NestedScrollRecyclerView itemLogRecordRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemLogRecordRecyclerView == null) {
        break missingId;
      }

      id = R.id.item_log_record_tv_ai_result;
      TextView itemLogRecordTvAiResult = ViewBindings.findChildViewById(rootView, id);
      if (itemLogRecordTvAiResult == null) {
        break missingId;
      }

      id = R.id.item_log_record_tv_ai_title;
      // The same holds for the MyBoldTextView fields: only a view of that class or a subclass
      // under this id passes.
      MyBoldTextView itemLogRecordTvAiTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemLogRecordTvAiTitle == null) {
        break missingId;
      }

      id = R.id.item_log_record_tv_checked;
      MyBoldTextView itemLogRecordTvChecked = ViewBindings.findChildViewById(rootView, id);
      if (itemLogRecordTvChecked == null) {
        break missingId;
      }

      id = R.id.item_log_seek_bar;
      SeekBar itemLogSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (itemLogSeekBar == null) {
        break missingId;
      }

      id = R.id.item_log_tv_call_length;
      TextView itemLogTvCallLength = ViewBindings.findChildViewById(rootView, id);
      if (itemLogTvCallLength == null) {
        break missingId;
      }

      id = R.id.item_log_tv_desc;
      TextView itemLogTvDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemLogTvDesc == null) {
        break missingId;
      }

      id = R.id.item_log_tv_name_1;
      // In a failure message the id keeps its resource form, item_log_tv_name_1, not the field
      // name.
      TextView itemLogTvName1 = ViewBindings.findChildViewById(rootView, id);
      if (itemLogTvName1 == null) {
        break missingId;
      }

      id = R.id.item_log_tv_name_2;
      TextView itemLogTvName2 = ViewBindings.findChildViewById(rootView, id);
      if (itemLogTvName2 == null) {
        break missingId;
      }

      id = R.id.item_log_tv_play_curr_time;
      TextView itemLogTvPlayCurrTime = ViewBindings.findChildViewById(rootView, id);
      if (itemLogTvPlayCurrTime == null) {
        break missingId;
      }

      id = R.id.item_log_tv_play_total_time;
      TextView itemLogTvPlayTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (itemLogTvPlayTotalTime == null) {
        break missingId;
      }

      id = R.id.item_log_tv_time;
      TextView itemLogTvTime = ViewBindings.findChildViewById(rootView, id);
      if (itemLogTvTime == null) {
        break missingId;
      }

      id = R.id.item_order_log_top_line;
      // Last lookup; reaching the return below means all seventeen ids were found.
      View itemOrderLogTopLine = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderLogTopLine == null) {
        break missingId;
      }

      // The root cast happens only after every lookup succeeded, so a root of another type
      // surfaces as ClassCastException, never as a missing view.
      return new ItemOrderCallLogBinding((LinearLayout) rootView, itemLogIvCallStatus,
          itemLogIvPlay, itemLogRecordLayout, itemLogRecordOtherLayout, itemLogRecordRecyclerView,
          itemLogRecordTvAiResult, itemLogRecordTvAiTitle, itemLogRecordTvChecked, itemLogSeekBar,
          itemLogTvCallLength, itemLogTvDesc, itemLogTvName1, itemLogTvName2, itemLogTvPlayCurrTime,
          itemLogTvPlayTotalTime, itemLogTvTime, itemOrderLogTopLine);
    }
    // getResourceName yields the full package:type/entry name, for example one ending in
    // id/item_log_seek_bar if the seek bar lookup broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
