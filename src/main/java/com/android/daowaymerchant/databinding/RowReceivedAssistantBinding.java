/*
 * Binds the row_received_assistant layout. Its LinearLayout root holds a nested LinearLayout, an
 * image view and two text views. Both inflate methods pass the inflated root to bind, which
 * resolves the four ids in a fixed order. The binding is built only if all four exist; otherwise
 * bind throws, naming the first one missing.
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

public final class RowReceivedAssistantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemChatRecommentBtnLayout;

  @NonNull
  public final ImageView itemChatRecommentPic;

  @NonNull
  public final TextView itemChatRecommentTextTitle;

  @NonNull
  public final TextView tvUserid;

  private RowReceivedAssistantBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemChatRecommentBtnLayout, @NonNull ImageView itemChatRecommentPic,
      @NonNull TextView itemChatRecommentTextTitle, @NonNull TextView tvUserid) {
    this.rootView = rootView;
    this.itemChatRecommentBtnLayout = itemChatRecommentBtnLayout;
    this.itemChatRecommentPic = itemChatRecommentPic;
    this.itemChatRecommentTextTitle = itemChatRecommentTextTitle;
    this.tvUserid = tvUserid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowReceivedAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, giving a detached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowReceivedAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false; the addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_received_assistant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowReceivedAssistantBinding bind(@NonNull View rootView) {
    // id records the lookup in progress; if item_chat_recomment_pic is absent the search stops
    // there, so item_chat_recomment_text_title and tv_userid are never checked and the message
    // names item_chat_recomment_pic.
    int id;
    missingId: {
      id = R.id.item_chat_recomment_btn_layout;
      LinearLayout itemChatRecommentBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemChatRecommentBtnLayout == null) {
        break missingId;
      }

      id = R.id.item_chat_recomment_pic;
      ImageView itemChatRecommentPic = ViewBindings.findChildViewById(rootView, id);
      if (itemChatRecommentPic == null) {
        break missingId;
      }

      id = R.id.item_chat_recomment_text_title;
      TextView itemChatRecommentTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemChatRecommentTextTitle == null) {
        break missingId;
      }

      id = R.id.tv_userid;
      TextView tvUserid = ViewBindings.findChildViewById(rootView, id);
      if (tvUserid == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new RowReceivedAssistantBinding((LinearLayout) rootView, itemChatRecommentBtnLayout,
          itemChatRecommentPic, itemChatRecommentTextTitle, tvUserid);
    }
    // The numeric id becomes its full resource name, so the error shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
