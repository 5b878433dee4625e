/*
 * Binds the four child views of the row_chat_msg_status_tamp layout (two image views, a progress
 * bar and a text view) to final fields on an object rooted at a FrameLayout. Both inflate methods
 * lead into bind, which looks the views up in a fixed order. If one is absent, bind fails with a
 * NullPointerException that names the first absent id.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class RowChatMsgStatusTampBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAck;

  @NonNull
  public final ImageView msgStatus;

  @NonNull
  public final ProgressBar pbSending;

  @NonNull
  public final TextView percentage;

  private RowChatMsgStatusTampBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAck,
      @NonNull ImageView msgStatus, @NonNull ProgressBar pbSending, @NonNull TextView percentage) {
    this.rootView = rootView;
    this.ivAck = ivAck;
    this.msgStatus = msgStatus;
    this.pbSending = pbSending;
    this.percentage = percentage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChatMsgStatusTampBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root carries no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatMsgStatusTampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but attachToRoot is false; attaching happens through
    // addView only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_chat_msg_status_tamp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChatMsgStatusTampBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the exception can name it; if iv_ack and msg_status exist
    // but pb_sending does not, the message names pb_sending and percentage is never looked up.
    int id;
    missingId: {
      id = R.id.iv_ack;
      ImageView ivAck = ViewBindings.findChildViewById(rootView, id);
      if (ivAck == null) {
        break missingId;
      }

      id = R.id.msg_status;
      ImageView msgStatus = ViewBindings.findChildViewById(rootView, id);
      if (msgStatus == null) {
        break missingId;
      }

      id = R.id.pb_sending;
      ProgressBar pbSending = ViewBindings.findChildViewById(rootView, id);
      if (pbSending == null) {
        break missingId;
      }

      id = R.id.percentage;
      TextView percentage = ViewBindings.findChildViewById(rootView, id);
      if (percentage == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException when bind is given a root of another
      // type.
      return new RowChatMsgStatusTampBinding((FrameLayout) rootView, ivAck, msgStatus, pbSending,
          percentage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
