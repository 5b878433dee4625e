/*
 * Binds the layout_order_guest_sub_item layout to seven typed, final view fields, one of them a
 * MyImageView. Either inflate overload builds the view tree from the layout resource and passes
 * its root to bind. bind looks up each required descendant by id, in a fixed order. It returns a
 * holder only when all seven are present and otherwise throws with the first missing view's
 * resource name. Callers fill the public fields and add getRoot to their container.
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

public final class LayoutOrderGuestSubItemBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot with its concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orderGuestSubItemDesc;

  @NonNull
  public final View orderGuestSubItemDivLine;

  /**
   * Holds whatever view carries order_guest_sub_item_image; bind fails with a ClassCastException
   * if that view is not a MyImageView.
   */
  @NonNull
  public final MyImageView orderGuestSubItemImage;

  @NonNull
  public final TextView orderGuestSubItemName;

  @NonNull
  public final TextView orderGuestSubItemNum;

  @NonNull
  public final TextView orderGuestSubItemPrice;

  @NonNull
  public final TextView orderGuestSubItemSign;

  /**
   * Called only from bind once every lookup has succeeded, so no field is ever left null.
   */
  private LayoutOrderGuestSubItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView orderGuestSubItemDesc, @NonNull View orderGuestSubItemDivLine,
      @NonNull MyImageView orderGuestSubItemImage, @NonNull TextView orderGuestSubItemName,
      @NonNull TextView orderGuestSubItemNum, @NonNull TextView orderGuestSubItemPrice,
      @NonNull TextView orderGuestSubItemSign) {
    this.rootView = rootView;
    this.orderGuestSubItemDesc = orderGuestSubItemDesc;
    this.orderGuestSubItemDivLine = orderGuestSubItemDivLine;
    this.orderGuestSubItemImage = orderGuestSubItemImage;
    this.orderGuestSubItemName = orderGuestSubItemName;
    this.orderGuestSubItemNum = orderGuestSubItemNum;
    this.orderGuestSubItemPrice = orderGuestSubItemPrice;
    this.orderGuestSubItemSign = orderGuestSubItemSign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderGuestSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params; the caller attaches it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderGuestSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the row's own root, which bind
    // needs, while the parent still supplies layout params. The optional addView then attaches it.
    // This requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_order_guest_sub_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderGuestSubItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // Each null result jumps past the constructor call to the throw below. Lookups after the
    // failing one never run. For example, a missing sign view is reported only if the six earlier
    // lookups all succeeded.
    missingId: {
      id = R.id.order_guest_sub_item_desc;
      TextView orderGuestSubItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (orderGuestSubItemDesc == null) {
        break missingId;
      }

      id = R.id.order_guest_sub_item_div_line;
      View orderGuestSubItemDivLine = ViewBindings.findChildViewById(rootView, id);
      if (orderGuestSubItemDivLine == null) {
        break missingId;
      }

      id = R.id.order_guest_sub_item_image;
      // findChildViewById is generic, so the cast to MyImageView happens at this assignment and
      // throws ClassCastException if the id belongs to another view type.
      MyImageView orderGuestSubItemImage = ViewBindings.findChildViewById(rootView, id);
      if (orderGuestSubItemImage == null) {
        break missingId;
      }

      id = R.id.order_guest_sub_item_name;
      TextView orderGuestSubItemName = ViewBindings.findChildViewById(rootView, id);
      if (orderGuestSubItemName == null) {
        break missingId;
      }

      id = R.id.order_guest_sub_item_num;
      TextView orderGuestSubItemNum = ViewBindings.findChildViewById(rootView, id);
      if (orderGuestSubItemNum == null) {
        break missingId;
      }

      id = R.id.order_guest_sub_item_price;
      TextView orderGuestSubItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderGuestSubItemPrice == null) {
        break missingId;
      }

      id = R.id.order_guest_sub_item_sign;
      TextView orderGuestSubItemSign = ViewBindings.findChildViewById(rootView, id);
      if (orderGuestSubItemSign == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException for any other root type, after
      // all seven lookups have passed.
      return new LayoutOrderGuestSubItemBinding((LinearLayout) rootView, orderGuestSubItemDesc,
          orderGuestSubItemDivLine, orderGuestSubItemImage, orderGuestSubItemName,
          orderGuestSubItemNum, orderGuestSubItemPrice, orderGuestSubItemSign);
    }
    // id holds the value set just before the failed lookup; getResourceName gives its full
    // package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
