/*
 * Holds typed references to the text view and image view of the row_chat_received_head_layout
 * layout, whose root is a FrameLayout. Every path goes through bind, which resolves both ids in
 * order and throws, naming the first one not found.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class RowChatReceivedHeadLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView chatHeadTvTag;

  @NonNull
  public final ImageView ivUserhead;

  private RowChatReceivedHeadLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView chatHeadTvTag, @NonNull ImageView ivUserhead) {
    this.rootView = rootView;
    this.chatHeadTvTag = chatHeadTvTag;
    this.ivUserhead = ivUserhead;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChatReceivedHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no container layout params; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatReceivedHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; calling with attachToParent true and a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.row_chat_received_head_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChatReceivedHeadLayoutBinding bind(@NonNull View rootView) {
    // chat_head_tv_tag is looked up before iv_userhead, so if both are absent only
    // chat_head_tv_tag is reported.
    int id;
    missingId: {
      id = R.id.chat_head_tv_tag;
      TextView chatHeadTvTag = ViewBindings.findChildViewById(rootView, id);
      if (chatHeadTvTag == null) {
        break missingId;
      }

      id = R.id.iv_userhead;
      ImageView ivUserhead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserhead == null) {
        break missingId;
      }

      return new RowChatReceivedHeadLayoutBinding((FrameLayout) rootView, chatHeadTvTag,
          ivUserhead);
    }
    // getResourceName turns the numeric id into its full package:type/name form so the message can
    // be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
