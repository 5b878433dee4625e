/*
 * Builds or wraps the row_sent_message layout, exposing its LinearLayout root and three required
 * children. inflate produces the view and passes it to bind. bind finds each child by ID and
 * either returns a complete binding or throws, naming the first ID it could not find.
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

public final class RowSentMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatcontentLayout;

  @NonNull
  public final ImageView ivLocIcon;

  @NonNull
  public final TextView tvChatcontent;

  private RowSentMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatcontentLayout, @NonNull ImageView ivLocIcon,
      @NonNull TextView tvChatcontent) {
    this.rootView = rootView;
    this.chatcontentLayout = chatcontentLayout;
    this.ivLocIcon = ivLocIcon;
    this.tvChatcontent = tvChatcontent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below; the parent passed here only shapes the
    // layout params.
    View root = inflater.inflate(R.layout.row_sent_message, parent, false);
    // Requires a non-null parent whenever this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSentMessageBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break means one of the three children was not found.
    missingId: {
      id = R.id.chatcontent_layout;
      LinearLayout chatcontentLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatcontentLayout == null) {
        break missingId;
      }

      id = R.id.iv_loc_icon;
      // Looked up like the other two children; if it is absent, bind throws even though the two
      // before it were found.
      ImageView ivLocIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLocIcon == null) {
        break missingId;
      }

      id = R.id.tv_chatcontent;
      TextView tvChatcontent = ViewBindings.findChildViewById(rootView, id);
      if (tvChatcontent == null) {
        break missingId;
      }

      // Cast to LinearLayout; binding a root of any other type throws ClassCastException.
      return new RowSentMessageBinding((LinearLayout) rootView, chatcontentLayout, ivLocIcon,
          tvChatcontent);
    }
    // Converts the failing ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
