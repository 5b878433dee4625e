/*
 * Builds or wraps the row_sent_assistant layout, holding its LinearLayout root and three required
 * children: a LinearLayout, an ImageView and a TextView. inflate creates the view and delegates to
 * bind. bind looks up the three children in order and either builds the binding or throws, naming
 * the first ID it could not find.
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

public final class RowSentAssistantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemChatRecommentBtnLayout;

  /**
   * A plain ImageView here, so the view under this ID in this layout must be an ImageView or a
   * subclass of it.
   */
  @NonNull
  public final ImageView itemChatRecommentPic;

  @NonNull
  public final TextView itemChatRecommentTextTitle;

  private RowSentAssistantBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemChatRecommentBtnLayout, @NonNull ImageView itemChatRecommentPic,
      @NonNull TextView itemChatRecommentTextTitle) {
    this.rootView = rootView;
    this.itemChatRecommentBtnLayout = itemChatRecommentBtnLayout;
    this.itemChatRecommentPic = itemChatRecommentPic;
    this.itemChatRecommentTextTitle = itemChatRecommentTextTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSentAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSentAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach because false is passed; the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.row_sent_assistant, parent, false);
    // Needs a non-null parent when true; otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSentAssistantBinding bind(@NonNull View rootView) {
    int id;
    // Each of the three lookups breaks out on null, which skips the constructor and goes straight
    // to the exception.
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

      // Reached only when all three children were found; the cast assumes the root is a
      // LinearLayout.
      return new RowSentAssistantBinding((LinearLayout) rootView, itemChatRecommentBtnLayout,
          itemChatRecommentPic, itemChatRecommentTextTitle);
    }
    // id keeps the last ID that was tried, which is the one that failed, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
