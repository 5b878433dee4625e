/*
 * Binds the row_chat_sent_head_layout layout, a FrameLayout holding a text view and an image view.
 * Both views use the same ids as the received-head layout, so the two bindings expose the same
 * field names. bind resolves both ids in order, and both inflate methods end there.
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

public final class RowChatSentHeadLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView chatHeadTvTag;

  @NonNull
  public final ImageView ivUserhead;

  private RowChatSentHeadLayoutBinding(@NonNull FrameLayout rootView,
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
  public static RowChatSentHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a root without a parent or container layout params; attaching it is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatSentHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when a parent is given; the parent is added to only when
    // attachToParent is true, and it must then be non-null.
    View root = inflater.inflate(R.layout.row_chat_sent_head_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChatSentHeadLayoutBinding bind(@NonNull View rootView) {
    // If only iv_userhead is missing, id has already moved on to it, so that is the name in the
    // exception.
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

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new RowChatSentHeadLayoutBinding((FrameLayout) rootView, chatHeadTvTag, ivUserhead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
