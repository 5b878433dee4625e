/*
 * Holds typed references to the views of R.layout.activity_msg_list, so callers reach them without
 * their own id lookups. Either inflate call builds the view tree and hands its root to bind. bind
 * finds each required child, wraps the included no-data block in its own binding and calls the
 * private constructor. A missing child stops bind with an exception that names its id. The fields
 * are final and set once, so a binding always refers to the single tree it was built from.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivityMsgListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMsgTitleAllRead;

  @NonNull
  public final ImageView msgListBtnChatYy;

  @NonNull
  public final ImageView msgListBtnSendMsg;

  @NonNull
  public final SwipeRecyclerView msgListConversation;

  /**
   * This field holds a nested binding rather than a raw View, so the children of the included
   * layout are reached through this object.
   */
  @NonNull
  public final ViewShowNodataRefreshBinding msgListNodata;

  @NonNull
  public final RecyclerView msgListTabRecyclerView;

  @NonNull
  public final TextView msgListTvTitle;

  @NonNull
  public final View msgStatusBarBg;

  private ActivityMsgListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgMsgTitleAllRead, @NonNull ImageView msgListBtnChatYy,
      @NonNull ImageView msgListBtnSendMsg, @NonNull SwipeRecyclerView msgListConversation,
      @NonNull ViewShowNodataRefreshBinding msgListNodata,
      @NonNull RecyclerView msgListTabRecyclerView, @NonNull TextView msgListTvTitle,
      @NonNull View msgStatusBarBg) {
    this.rootView = rootView;
    this.imgMsgTitleAllRead = imgMsgTitleAllRead;
    this.msgListBtnChatYy = msgListBtnChatYy;
    this.msgListBtnSendMsg = msgListBtnSendMsg;
    this.msgListConversation = msgListConversation;
    this.msgListNodata = msgListNodata;
    this.msgListTabRecyclerView = msgListTabRecyclerView;
    this.msgListTvTitle = msgListTvTitle;
    this.msgStatusBarBg = msgStatusBarBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsgListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root has no container to resolve its layout parameters
    // against and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to supply layout parameters, and attaching is done
    // by hand below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_msg_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_msg_title_all_read;
      ImageView imgMsgTitleAllRead = ViewBindings.findChildViewById(rootView, id);
      if (imgMsgTitleAllRead == null) {
        break missingId;
      }

      id = R.id.msg_list_btn_chat_yy;
      ImageView msgListBtnChatYy = ViewBindings.findChildViewById(rootView, id);
      if (msgListBtnChatYy == null) {
        break missingId;
      }

      id = R.id.msg_list_btn_send_msg;
      ImageView msgListBtnSendMsg = ViewBindings.findChildViewById(rootView, id);
      if (msgListBtnSendMsg == null) {
        break missingId;
      }

      id = R.id.msg_list_conversation;
      SwipeRecyclerView msgListConversation = ViewBindings.findChildViewById(rootView, id);
      if (msgListConversation == null) {
        break missingId;
      }

      id = R.id.msg_list_nodata;
      View msgListNodata = ViewBindings.findChildViewById(rootView, id);
      if (msgListNodata == null) {
        break missingId;
      }
      // The root of the included layout is found like any other view, then passed to its own
      // binding so this class can expose it typed.
      ViewShowNodataRefreshBinding binding_msgListNodata = ViewShowNodataRefreshBinding.bind(msgListNodata);

      id = R.id.msg_list_tab_recycler_view;
      RecyclerView msgListTabRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (msgListTabRecyclerView == null) {
        break missingId;
      }

      id = R.id.msg_list_tv_title;
      TextView msgListTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (msgListTvTitle == null) {
        break missingId;
      }

      id = R.id.msg_status_bar_bg;
      View msgStatusBarBg = ViewBindings.findChildViewById(rootView, id);
      if (msgStatusBarBg == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root fails here with a
      // ClassCastException instead of the missing-view message.
      return new ActivityMsgListBinding((LinearLayout) rootView, imgMsgTitleAllRead,
          msgListBtnChatYy, msgListBtnSendMsg, msgListConversation, binding_msgListNodata,
          msgListTabRecyclerView, msgListTvTitle, msgStatusBarBg);
    }
    // This line is reached only by a break, so id still holds the lookup that returned null. For
    // example, if msg_list_btn_chat_yy is absent, img_msg_title_all_read was found first, id was
    // then set to msg_list_btn_chat_yy, and that name goes into the message; the later views are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
