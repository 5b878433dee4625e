/*
 * Builds or wraps the row_received_price layout and keeps typed references to its seven required
 * child views along with its LinearLayout root. The two inflate overloads inflate the layout and
 * hand the result to bind. bind can also be called directly on a view that already exists. bind
 * looks up each child by ID and throws if any one is absent, so a binding it returns never holds a
 * null field. Every field is final and is set once by the private constructor, which ties each
 * binding to the single view tree it was built from.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;
import com.android.view.MyImageView;

public final class RowReceivedPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout itemChatPriceCardBtnLayout;

  @NonNull
  public final MyImageView itemChatPriceCardPic;

  @NonNull
  public final TextView itemChatPriceCardTvPrice;

  @NonNull
  public final TextView itemChatPriceCardTvShop;

  @NonNull
  public final TextView itemChatPriceCardTvTitle;

  @NonNull
  public final TextView itemChatPriceCardTvUnit;

  @NonNull
  public final TextView tvUserid;

  /**
   * Only bind reaches this constructor, and bind has already checked every argument for null.
   */
  private RowReceivedPriceBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout itemChatPriceCardBtnLayout, @NonNull MyImageView itemChatPriceCardPic,
      @NonNull TextView itemChatPriceCardTvPrice, @NonNull TextView itemChatPriceCardTvShop,
      @NonNull TextView itemChatPriceCardTvTitle, @NonNull TextView itemChatPriceCardTvUnit,
      @NonNull TextView tvUserid) {
    this.rootView = rootView;
    this.itemChatPriceCardBtnLayout = itemChatPriceCardBtnLayout;
    this.itemChatPriceCardPic = itemChatPriceCardPic;
    this.itemChatPriceCardTvPrice = itemChatPriceCardTvPrice;
    this.itemChatPriceCardTvShop = itemChatPriceCardTvShop;
    this.itemChatPriceCardTvTitle = itemChatPriceCardTvTitle;
    this.itemChatPriceCardTvUnit = itemChatPriceCardTvUnit;
    this.tvUserid = tvUserid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowReceivedPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params from the XML root are not resolved against any
    // container and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowReceivedPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when the view will not be attached, so the inflater can build the
    // root's layout params from it; with false, LayoutInflater does not add the view itself, and
    // attaching happens below.
    View root = inflater.inflate(R.layout.row_received_price, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowReceivedPriceBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so after a break it names the first child that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labeled block; reaching its end means all seven
    // children were found.
    missingId: {
      id = R.id.item_chat_price_card_btn_layout;
      FrameLayout itemChatPriceCardBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemChatPriceCardBtnLayout == null) {
        break missingId;
      }

      id = R.id.item_chat_price_card_pic;
      MyImageView itemChatPriceCardPic = ViewBindings.findChildViewById(rootView, id);
      if (itemChatPriceCardPic == null) {
        break missingId;
      }

      id = R.id.item_chat_price_card_tv_price;
      TextView itemChatPriceCardTvPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemChatPriceCardTvPrice == null) {
        break missingId;
      }

      id = R.id.item_chat_price_card_tv_shop;
      TextView itemChatPriceCardTvShop = ViewBindings.findChildViewById(rootView, id);
      if (itemChatPriceCardTvShop == null) {
        break missingId;
      }

      id = R.id.item_chat_price_card_tv_title;
      TextView itemChatPriceCardTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemChatPriceCardTvTitle == null) {
        break missingId;
      }

      id = R.id.item_chat_price_card_tv_unit;
      TextView itemChatPriceCardTvUnit = ViewBindings.findChildViewById(rootView, id);
      if (itemChatPriceCardTvUnit == null) {
        break missingId;
      }

      id = R.id.tv_userid;
      TextView tvUserid = ViewBindings.findChildViewById(rootView, id);
      if (tvUserid == null) {
        break missingId;
      }

      // The cast assumes the view passed in is the layout's LinearLayout root; any other root type
      // throws ClassCastException here, even after every child lookup has succeeded.
      return new RowReceivedPriceBinding((LinearLayout) rootView, itemChatPriceCardBtnLayout,
          itemChatPriceCardPic, itemChatPriceCardTvPrice, itemChatPriceCardTvShop,
          itemChatPriceCardTvTitle, itemChatPriceCardTvUnit, tvUserid);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message names
    // the missing view, for example id/item_chat_price_card_pic when that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
