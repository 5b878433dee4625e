/*
 * Builds or wraps the row_received_push_order layout and keeps typed references to nine required
 * child views plus its LinearLayout root. inflate creates the view tree and then passes it to
 * bind. bind runs one lookup per child in a fixed order and stops at the first one that is absent.
 * If every lookup succeeds it calls the private constructor. The result is an immutable holder
 * whose fields are all non-null and all belong to the same root.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;
import com.android.view.MyImageView;

public final class RowReceivedPushOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemChatRecommentBtnLayout;

  @NonNull
  public final MyImageView itemChatRecommentPic;

  @NonNull
  public final TextView itemChatRecommentTextAddress;

  @NonNull
  public final TextView itemChatRecommentTextDesc;

  @NonNull
  public final TextView itemChatRecommentTextPrice;

  @NonNull
  public final TextView itemChatRecommentTextShopName;

  @NonNull
  public final TextView itemChatRecommentTextTime;

  @NonNull
  public final TextView itemChatRecommentTextTitle;

  @NonNull
  public final TextView tvUserid;

  private RowReceivedPushOrderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemChatRecommentBtnLayout,
      @NonNull MyImageView itemChatRecommentPic, @NonNull TextView itemChatRecommentTextAddress,
      @NonNull TextView itemChatRecommentTextDesc, @NonNull TextView itemChatRecommentTextPrice,
      @NonNull TextView itemChatRecommentTextShopName,
      @NonNull TextView itemChatRecommentTextTime,
      @NonNull TextView itemChatRecommentTextTitle, @NonNull TextView tvUserid) {
    this.rootView = rootView;
    this.itemChatRecommentBtnLayout = itemChatRecommentBtnLayout;
    this.itemChatRecommentPic = itemChatRecommentPic;
    this.itemChatRecommentTextAddress = itemChatRecommentTextAddress;
    this.itemChatRecommentTextDesc = itemChatRecommentTextDesc;
    this.itemChatRecommentTextPrice = itemChatRecommentTextPrice;
    this.itemChatRecommentTextShopName = itemChatRecommentTextShopName;
    this.itemChatRecommentTextTime = itemChatRecommentTextTime;
    this.itemChatRecommentTextTitle = itemChatRecommentTextTitle;
    this.tvUserid = tvUserid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowReceivedPushOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which suits a view whose container is not
    // known yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowReceivedPushOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater never attaches the view itself; the
    // explicit addView below is the only path that attaches it.
    View root = inflater.inflate(R.layout.row_received_push_order, parent, false);
    // Reaching addView with a null parent throws, so callers must supply a parent whenever they
    // pass true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attaching, so the lookups see the view tree exactly as it was
    // inflated.
    return bind(root);
  }

  @NonNull
  public static RowReceivedPushOrderBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after the block can still read the last ID
    // that was tried.
    int id;
    missingId: {
      id = R.id.item_chat_recomment_btn_layout;
      // findChildViewById is generic, so a view that exists under this ID but has another type
      // fails with ClassCastException at this assignment rather than returning null.
      LinearLayout itemChatRecommentBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemChatRecommentBtnLayout == null) {
        break missingId;
      }

      id = R.id.item_chat_recomment_pic;
      MyImageView itemChatRecommentPic = ViewBindings.findChildViewById(rootView, id);
      if (itemChatRecommentPic == null) {
        break missingId;
      }

      id = R.id.item_chat_recomment_text_address;
      TextView itemChatRecommentTextAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemChatRecommentTextAddress == null) {
        break missingId;
      }

      id = R.id.item_chat_recomment_text_desc;
      TextView itemChatRecommentTextDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemChatRecommentTextDesc == null) {
        break missingId;
      }

      id = R.id.item_chat_recomment_text_price;
      TextView itemChatRecommentTextPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemChatRecommentTextPrice == null) {
        break missingId;
      }

      id = R.id.item_chat_recomment_text_shop_name;
      TextView itemChatRecommentTextShopName = ViewBindings.findChildViewById(rootView, id);
      if (itemChatRecommentTextShopName == null) {
        break missingId;
      }

      id = R.id.item_chat_recomment_text_time;
      TextView itemChatRecommentTextTime = ViewBindings.findChildViewById(rootView, id);
      if (itemChatRecommentTextTime == null) {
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

      // Every local here has passed its null check, which meets the constructor's non-null
      // contract.
      return new RowReceivedPushOrderBinding((LinearLayout) rootView, itemChatRecommentBtnLayout,
          itemChatRecommentPic, itemChatRecommentTextAddress, itemChatRecommentTextDesc,
          itemChatRecommentTextPrice, itemChatRecommentTextShopName, itemChatRecommentTextTime,
          itemChatRecommentTextTitle, tvUserid);
    }
    // Only reached through a break, so id holds the ID of the first absent child in lookup order;
    // if several are missing, only the earliest one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
