/*
 * Wraps the row_sent_price layout, whose root must be a LinearLayout, and keeps typed references
 * to six of its child views so a caller can fill in a price card without repeated lookups. Both
 * inflate overloads parse the layout and pass the new root to bind. bind either finds every
 * required child and builds the binding or throws. All fields are final and set once in the
 * private constructor, so a binding always refers to a single inflated view tree.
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

public final class RowSentPriceBinding implements ViewBinding {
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

  private RowSentPriceBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout itemChatPriceCardBtnLayout, @NonNull MyImageView itemChatPriceCardPic,
      @NonNull TextView itemChatPriceCardTvPrice, @NonNull TextView itemChatPriceCardTvShop,
      @NonNull TextView itemChatPriceCardTvTitle, @NonNull TextView itemChatPriceCardTvUnit) {
    this.rootView = rootView;
    this.itemChatPriceCardBtnLayout = itemChatPriceCardBtnLayout;
    this.itemChatPriceCardPic = itemChatPriceCardPic;
    this.itemChatPriceCardTvPrice = itemChatPriceCardTvPrice;
    this.itemChatPriceCardTvShop = itemChatPriceCardTvShop;
    this.itemChatPriceCardTvTitle = itemChatPriceCardTvTitle;
    this.itemChatPriceCardTvUnit = itemChatPriceCardTvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the inflated root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static RowSentPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSentPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater use it for layout params
    // without adding the view; attaching is left to the next step.
    View root = inflater.inflate(R.layout.row_sent_price, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSentPriceBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that, after a break, it still holds the id of the view
    // that was not found.
    int id;
    // Any missing view breaks out of this labeled block; the code after it runs only on failure,
    // because success returns from inside.
    missingId: {
      id = R.id.item_chat_price_card_btn_layout;
      FrameLayout itemChatPriceCardBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemChatPriceCardBtnLayout == null) {
        break missingId;
      }

      // Checks run in declaration order and stop at the first null. If both the picture and the
      // price text are absent, id equals R.id.item_chat_price_card_pic at the break, so only that
      // view is reported.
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

      // This cast throws ClassCastException if bind is given a root that is not a LinearLayout.
      return new RowSentPriceBinding((LinearLayout) rootView, itemChatPriceCardBtnLayout,
          itemChatPriceCardPic, itemChatPriceCardTvPrice, itemChatPriceCardTvShop,
          itemChatPriceCardTvTitle, itemChatPriceCardTvUnit);
    }
    // Converts the numeric id into its full resource name (package, type and entry) so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
