/*
 * Binds the row_received_message layout. Its LinearLayout root holds a nested LinearLayout, an
 * image view and two text views. bind resolves these four ids in a fixed order and builds the
 * binding only when all of them exist; otherwise it throws a NullPointerException naming the first
 * absent id. Both inflate methods end in bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class RowReceivedMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatcontentLayout;

  @NonNull
  public final ImageView ivLocIcon;

  @NonNull
  public final TextView tvChatcontent;

  @NonNull
  public final TextView tvUserid;

  private RowReceivedMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatcontentLayout, @NonNull ImageView ivLocIcon,
      @NonNull TextView tvChatcontent, @NonNull TextView tvUserid) {
    this.rootView = rootView;
    this.chatcontentLayout = chatcontentLayout;
    this.ivLocIcon = ivLocIcon;
    this.tvChatcontent = tvChatcontent;
    this.tvUserid = tvUserid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowReceivedMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowReceivedMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation against the parent yields matching layout params; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.row_received_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowReceivedMessageBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the exception names the first miss; for example, a layout
    // lacking iv_loc_icon yields a message naming iv_loc_icon even if tv_userid is also absent.
    int id;
    missingId: {
      id = R.id.chatcontent_layout;
      LinearLayout chatcontentLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatcontentLayout == null) {
        break missingId;
      }

      id = R.id.iv_loc_icon;
      ImageView ivLocIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLocIcon == null) {
        break missingId;
      }

      id = R.id.tv_chatcontent;
      TextView tvChatcontent = ViewBindings.findChildViewById(rootView, id);
      if (tvChatcontent == null) {
        break missingId;
      }

      id = R.id.tv_userid;
      TextView tvUserid = ViewBindings.findChildViewById(rootView, id);
      if (tvUserid == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or it throws ClassCastException.
      return new RowReceivedMessageBinding((LinearLayout) rootView, chatcontentLayout, ivLocIcon,
          tvChatcontent, tvUserid);
    }
    // Only one missing name is ever reported, because the search stops at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
