/*
 * Holds typed references to the chat_float_window_view layout, whose FrameLayout root contains a
 * CardView, a LinearLayout, an ImageView and three TextViews. Both inflate overloads create the
 * view tree and pass its root to bind. bind looks up the six ids in order, then either builds the
 * binding from all of them or throws a NullPointerException naming the first one it could not
 * find. The only state is the final view references, set once by the private constructor.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ChatFloatWindowViewBinding implements ViewBinding {
  /**
   * The root FrameLayout, returned with its own type by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout chatFloatCommonLayout;

  @NonNull
  public final ImageView chatFloatIvIcon;

  @NonNull
  public final CardView chatFloatLayout;

  @NonNull
  public final TextView chatFloatTvDesc;

  @NonNull
  public final TextView chatFloatTvName;

  @NonNull
  public final TextView chatFloatTvReply;

  private ChatFloatWindowViewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout chatFloatCommonLayout, @NonNull ImageView chatFloatIvIcon,
      @NonNull CardView chatFloatLayout, @NonNull TextView chatFloatTvDesc,
      @NonNull TextView chatFloatTvName, @NonNull TextView chatFloatTvReply) {
    this.rootView = rootView;
    this.chatFloatCommonLayout = chatFloatCommonLayout;
    this.chatFloatIvIcon = chatFloatIvIcon;
    this.chatFloatLayout = chatFloatLayout;
    this.chatFloatTvDesc = chatFloatTvDesc;
    this.chatFloatTvName = chatFloatTvName;
    this.chatFloatTvReply = chatFloatTvReply;
  }

  /**
   * Returns FrameLayout rather than View, which the ViewBinding contract allows as a narrower
   * return type.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_width and layout_height are not applied until
   * the caller adds it to a container.
   */
  @NonNull
  public static ChatFloatWindowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFloatWindowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is this layout's root. Attaching is done
    // by addView afterwards, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.chat_float_window_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFloatWindowViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups go in alphabetical order, from chat_float_common_layout to chat_float_tv_reply. Each
    // one stores its id first, so a break leaves the failing id behind.
    missingId: {
      id = R.id.chat_float_common_layout;
      LinearLayout chatFloatCommonLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatFloatCommonLayout == null) {
        break missingId;
      }

      id = R.id.chat_float_iv_icon;
      ImageView chatFloatIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatFloatIvIcon == null) {
        break missingId;
      }

      id = R.id.chat_float_layout;
      // CardView comes from the androidx cardview library. A view with this id of any other type
      // throws ClassCastException at this assignment.
      CardView chatFloatLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatFloatLayout == null) {
        break missingId;
      }

      id = R.id.chat_float_tv_desc;
      TextView chatFloatTvDesc = ViewBindings.findChildViewById(rootView, id);
      if (chatFloatTvDesc == null) {
        break missingId;
      }

      id = R.id.chat_float_tv_name;
      TextView chatFloatTvName = ViewBindings.findChildViewById(rootView, id);
      if (chatFloatTvName == null) {
        break missingId;
      }

      id = R.id.chat_float_tv_reply;
      TextView chatFloatTvReply = ViewBindings.findChildViewById(rootView, id);
      if (chatFloatTvReply == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout.
      return new ChatFloatWindowViewBinding((FrameLayout) rootView, chatFloatCommonLayout,
          chatFloatIvIcon, chatFloatLayout, chatFloatTvDesc, chatFloatTvName, chatFloatTvReply);
    }
    // Converts the id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
