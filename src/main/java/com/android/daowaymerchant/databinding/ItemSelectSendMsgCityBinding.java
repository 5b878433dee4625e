/*
 * Holds typed references to the views of the item_select_send_msg_city layout. inflate builds the
 * view tree and hands it to bind, which resolves ten children by ID and only then calls the
 * private constructor. bind can also wrap a view inflated elsewhere. getRoot and the root-layout
 * field hold the same LinearLayout, because bind reuses the root instead of searching for it. A
 * missing child or a wrong root type makes bind throw rather than return a partial binding.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ItemSelectSendMsgCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout itemSelectSendMsgCityItemLayout;

  @NonNull
  public final ImageView itemSelectSendMsgCityIvArrow;

  @NonNull
  public final ImageView itemSelectSendMsgCityIvCheck;

  /**
   * Not looked up as a child: bind assigns the root view itself here, so it is always the same
   * object that getRoot() returns.
   */
  @NonNull
  public final LinearLayout itemSelectSendMsgCityRootLayout;

  @NonNull
  public final LinearLayout itemSelectSendMsgCityStatusLayout;

  @NonNull
  public final View itemSelectSendMsgCityTopLine;

  @NonNull
  public final TextView itemSelectSendMsgCityTvName;

  @NonNull
  public final TextView itemSelectSendMsgCityTvOnlineNoTags;

  @NonNull
  public final TextView itemSelectSendMsgCityTvOnlineTags;

  @NonNull
  public final TextView itemSelectSendMsgCityTvPauseNoTags;

  @NonNull
  public final TextView itemSelectSendMsgCityTvPauseTags;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   */
  private ItemSelectSendMsgCityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout itemSelectSendMsgCityItemLayout,
      @NonNull ImageView itemSelectSendMsgCityIvArrow, @NonNull ImageView itemSelectSendMsgCityIvCheck,
      @NonNull LinearLayout itemSelectSendMsgCityRootLayout,
      @NonNull LinearLayout itemSelectSendMsgCityStatusLayout, @NonNull View itemSelectSendMsgCityTopLine,
      @NonNull TextView itemSelectSendMsgCityTvName,
      @NonNull TextView itemSelectSendMsgCityTvOnlineNoTags,
      @NonNull TextView itemSelectSendMsgCityTvOnlineTags,
      @NonNull TextView itemSelectSendMsgCityTvPauseNoTags,
      @NonNull TextView itemSelectSendMsgCityTvPauseTags) {
    this.rootView = rootView;
    this.itemSelectSendMsgCityItemLayout = itemSelectSendMsgCityItemLayout;
    this.itemSelectSendMsgCityIvArrow = itemSelectSendMsgCityIvArrow;
    this.itemSelectSendMsgCityIvCheck = itemSelectSendMsgCityIvCheck;
    this.itemSelectSendMsgCityRootLayout = itemSelectSendMsgCityRootLayout;
    this.itemSelectSendMsgCityStatusLayout = itemSelectSendMsgCityStatusLayout;
    this.itemSelectSendMsgCityTopLine = itemSelectSendMsgCityTopLine;
    this.itemSelectSendMsgCityTvName = itemSelectSendMsgCityTvName;
    this.itemSelectSendMsgCityTvOnlineNoTags = itemSelectSendMsgCityTvOnlineNoTags;
    this.itemSelectSendMsgCityTvOnlineTags = itemSelectSendMsgCityTvOnlineTags;
    this.itemSelectSendMsgCityTvPauseNoTags = itemSelectSendMsgCityTvPauseNoTags;
    this.itemSelectSendMsgCityTvPauseTags = itemSelectSendMsgCityTvPauseTags;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays detached.
   */
  @NonNull
  public static ItemSelectSendMsgCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectSendMsgCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is still passed so the root's layout
    // params match the parent's type, and attaching is done separately below.
    View root = inflater.inflate(R.layout.item_select_send_msg_city, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectSendMsgCityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Labeled block: every failed lookup breaks out to the error code after it, with id still
    // holding the ID that was being searched for.
    missingId: {
      id = R.id.item_select_send_msg_city_item_layout;
      // findChildViewById searches beneath rootView and skips rootView itself, returning null when
      // no descendant has this ID.
      FrameLayout itemSelectSendMsgCityItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectSendMsgCityItemLayout == null) {
        break missingId;
      }

      id = R.id.item_select_send_msg_city_iv_arrow;
      ImageView itemSelectSendMsgCityIvArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectSendMsgCityIvArrow == null) {
        break missingId;
      }

      id = R.id.item_select_send_msg_city_iv_check;
      ImageView itemSelectSendMsgCityIvCheck = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectSendMsgCityIvCheck == null) {
        break missingId;
      }

      // The root is cast, not searched for, because the child lookup excludes the root. A root
      // that is not a LinearLayout throws ClassCastException here, but only after the first three
      // lookups succeed, so an earlier missing ID is reported instead.
      LinearLayout itemSelectSendMsgCityRootLayout = (LinearLayout) rootView;

      id = R.id.item_select_send_msg_city_status_layout;
      LinearLayout itemSelectSendMsgCityStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectSendMsgCityStatusLayout == null) {
        break missingId;
      }

      id = R.id.item_select_send_msg_city_top_line;
      View itemSelectSendMsgCityTopLine = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectSendMsgCityTopLine == null) {
        break missingId;
      }

      id = R.id.item_select_send_msg_city_tv_name;
      TextView itemSelectSendMsgCityTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectSendMsgCityTvName == null) {
        break missingId;
      }

      id = R.id.item_select_send_msg_city_tv_online_no_tags;
      TextView itemSelectSendMsgCityTvOnlineNoTags = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectSendMsgCityTvOnlineNoTags == null) {
        break missingId;
      }

      id = R.id.item_select_send_msg_city_tv_online_tags;
      TextView itemSelectSendMsgCityTvOnlineTags = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectSendMsgCityTvOnlineTags == null) {
        break missingId;
      }

      id = R.id.item_select_send_msg_city_tv_pause_no_tags;
      TextView itemSelectSendMsgCityTvPauseNoTags = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectSendMsgCityTvPauseNoTags == null) {
        break missingId;
      }

      id = R.id.item_select_send_msg_city_tv_pause_tags;
      TextView itemSelectSendMsgCityTvPauseTags = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectSendMsgCityTvPauseTags == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the root is cast again for the
      // private rootView field.
      return new ItemSelectSendMsgCityBinding((LinearLayout) rootView,
          itemSelectSendMsgCityItemLayout, itemSelectSendMsgCityIvArrow, itemSelectSendMsgCityIvCheck,
          itemSelectSendMsgCityRootLayout, itemSelectSendMsgCityStatusLayout,
          itemSelectSendMsgCityTopLine, itemSelectSendMsgCityTvName,
          itemSelectSendMsgCityTvOnlineNoTags, itemSelectSendMsgCityTvOnlineTags,
          itemSelectSendMsgCityTvPauseNoTags, itemSelectSendMsgCityTvPauseTags);
    }
    // Turns the numeric ID into its full resource name, such as one ending in
    // id/item_select_send_msg_city_tv_name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
