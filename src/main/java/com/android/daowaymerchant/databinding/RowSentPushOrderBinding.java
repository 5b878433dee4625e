/*
 * Binds the row_sent_push_order layout, a LinearLayout root holding eight child views: an inner
 * LinearLayout, a MyImageView and six TextViews. Callers get a binding from either inflate
 * overload, which inflates the layout and delegates to bind, or by calling bind directly on a tree
 * they already inflated. bind resolves the children one by one and constructs the immutable
 * binding only when all eight are present. Otherwise it throws, naming the first absent id.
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

/**
 * Instances exist only through bind, so every public field is guaranteed non-null once a caller
 * holds one.
 */
public final class RowSentPushOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root and this child are both LinearLayouts. The root stays private and is reached only
   * through getRoot.
   */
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

  private RowSentPushOrderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemChatRecommentBtnLayout, @NonNull MyImageView itemChatRecommentPic,
      @NonNull TextView itemChatRecommentTextAddress, @NonNull TextView itemChatRecommentTextDesc,
      @NonNull TextView itemChatRecommentTextPrice,
      @NonNull TextView itemChatRecommentTextShopName,
      @NonNull TextView itemChatRecommentTextTime, @NonNull TextView itemChatRecommentTextTitle) {
    this.rootView = rootView;
    this.itemChatRecommentBtnLayout = itemChatRecommentBtnLayout;
    this.itemChatRecommentPic = itemChatRecommentPic;
    this.itemChatRecommentTextAddress = itemChatRecommentTextAddress;
    this.itemChatRecommentTextDesc = itemChatRecommentTextDesc;
    this.itemChatRecommentTextPrice = itemChatRecommentTextPrice;
    this.itemChatRecommentTextShopName = itemChatRecommentTextShopName;
    this.itemChatRecommentTextTime = itemChatRecommentTextTime;
    this.itemChatRecommentTextTitle = itemChatRecommentTextTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no parent layout params and no attachment.
   */
  @NonNull
  public static RowSentPushOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSentPushOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that attaching is controlled only by the flag below,
    // never by the inflater.
    View root = inflater.inflate(R.layout.row_sent_push_order, parent, false);
    // A true flag with a null parent reaches addView on null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSentPushOrderBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a break jumps past the return straight to the error path, with id still set
    // to the failed lookup.
    missingId: {
      id = R.id.item_chat_recomment_btn_layout;
      // findChildViewById returns a generic type, so a view that has the right id but a different
      // class fails here with ClassCastException rather than returning null.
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

      // Example: if only text_time, the seventh lookup, is missing, the first six succeed, id
      // becomes R.id.item_chat_recomment_text_time, and the break reports exactly that id.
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

      // The root is cast to LinearLayout without a check, so a different root type throws
      // ClassCastException.
      return new RowSentPushOrderBinding((LinearLayout) rootView, itemChatRecommentBtnLayout,
          itemChatRecommentPic, itemChatRecommentTextAddress, itemChatRecommentTextDesc,
          itemChatRecommentTextPrice, itemChatRecommentTextShopName, itemChatRecommentTextTime,
          itemChatRecommentTextTitle);
    }
    // Reached only through a break. The id is turned into its resource name for the message, and
    // the NullPointerException propagates to the caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
