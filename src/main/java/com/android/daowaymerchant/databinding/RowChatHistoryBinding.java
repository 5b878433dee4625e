/*
 * Binds the views of the row_chat_history layout to typed fields, so callers do not repeat lookups
 * by id. Callers either inflate the layout with one of the two inflate methods, which both end in
 * bind, or pass a root that is already inflated straight to bind. bind looks up nine child views
 * in a fixed order. It either builds an instance holding all nine or throws, naming the first id
 * it could not find. Every reference is final, so a binding stays tied to one inflated root for
 * its whole life.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;
import com.android.view.MyImageView;

public final class RowChatHistoryBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView avatar;

  @NonNull
  public final CardView avatarContainer;

  @NonNull
  public final View listItemTopLine;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView messageAt;

  @NonNull
  public final ImageView msgState;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView unreadMsgNumber;

  private RowChatHistoryBinding(@NonNull LinearLayout rootView, @NonNull MyImageView avatar,
      @NonNull CardView avatarContainer, @NonNull View listItemTopLine, @NonNull TextView message,
      @NonNull TextView messageAt, @NonNull ImageView msgState, @NonNull TextView name,
      @NonNull TextView time, @NonNull TextView unreadMsgNumber) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarContainer = avatarContainer;
    this.listItemTopLine = listItemTopLine;
    this.message = message;
    this.messageAt = messageAt;
    this.msgState = msgState;
    this.name = name;
    this.time = time;
    this.unreadMsgNumber = unreadMsgNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for that container, while false keeps
    // the root detached until the addView below; parent must be non-null whenever attachToParent
    // is true, or that call throws NullPointerException.
    View root = inflater.inflate(R.layout.row_chat_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChatHistoryBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the absent view; for example,
    // if avatar is found but avatar_container is not, the message ends with the full resource name
    // of avatar_container.
    int id;
    missingId: {
      id = R.id.avatar;
      MyImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_container;
      CardView avatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.list_item_top_line;
      View listItemTopLine = ViewBindings.findChildViewById(rootView, id);
      if (listItemTopLine == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.message_at;
      TextView messageAt = ViewBindings.findChildViewById(rootView, id);
      if (messageAt == null) {
        break missingId;
      }

      id = R.id.msg_state;
      ImageView msgState = ViewBindings.findChildViewById(rootView, id);
      if (msgState == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.unread_msg_number;
      TextView unreadMsgNumber = ViewBindings.findChildViewById(rootView, id);
      if (unreadMsgNumber == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new RowChatHistoryBinding((LinearLayout) rootView, avatar, avatarContainer,
          listItemTopLine, message, messageAt, msgState, name, time, unreadMsgNumber);
    }
    // The first missing view ends the search, so later ids are not checked and only one name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
