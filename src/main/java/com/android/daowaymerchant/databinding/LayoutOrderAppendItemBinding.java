/*
 * Binds the layout_order_append_item layout to typed, final view fields. inflate turns the layout
 * resource into a view tree and passes its root to bind. bind looks up six required descendants by
 * id and builds the holder only when every lookup succeeds; otherwise it throws with the missing
 * view's resource name. Callers then fill the public fields and use getRoot to place the row.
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

public final class LayoutOrderAppendItemBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and returned by getRoot typed as LinearLayout so callers
   * need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orderGuestSubItemDesc;

  @NonNull
  public final View orderGuestSubItemDivLine;

  @NonNull
  public final TextView orderGuestSubItemName;

  @NonNull
  public final LinearLayout orderGuestSubItemNameLayout;

  @NonNull
  public final TextView orderGuestSubItemNum;

  @NonNull
  public final TextView orderGuestSubItemPrice;

  /**
   * Only bind calls this, after all six lookups have returned non-null views, so every public
   * field is non-null for the object's whole life.
   */
  private LayoutOrderAppendItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView orderGuestSubItemDesc, @NonNull View orderGuestSubItemDivLine,
      @NonNull TextView orderGuestSubItemName, @NonNull LinearLayout orderGuestSubItemNameLayout,
      @NonNull TextView orderGuestSubItemNum, @NonNull TextView orderGuestSubItemPrice) {
    this.rootView = rootView;
    this.orderGuestSubItemDesc = orderGuestSubItemDesc;
    this.orderGuestSubItemDivLine = orderGuestSubItemDivLine;
    this.orderGuestSubItemName = orderGuestSubItemName;
    this.orderGuestSubItemNameLayout = orderGuestSubItemNameLayout;
    this.orderGuestSubItemNum = orderGuestSubItemNum;
    this.orderGuestSubItemPrice = orderGuestSubItemPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderAppendItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container, and the caller
    // must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderAppendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attachToRoot
    // stays false so the call returns the inflated root rather than the parent, and attaching is
    // done by addView instead. With attachToParent true the parent must be non-null, since addView
    // is called on it.
    View root = inflater.inflate(R.layout.layout_order_append_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderAppendItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // A failed lookup breaks out of this block and skips the rest, so the first absent id in this
    // order is the one reported: if both the name and price views are missing, only the name id
    // appears in the message.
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

      id = R.id.order_guest_sub_item_name;
      TextView orderGuestSubItemName = ViewBindings.findChildViewById(rootView, id);
      if (orderGuestSubItemName == null) {
        break missingId;
      }

      id = R.id.order_guest_sub_item_name_layout;
      LinearLayout orderGuestSubItemNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderGuestSubItemNameLayout == null) {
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

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all six
      // children were found.
      return new LayoutOrderAppendItemBinding((LinearLayout) rootView, orderGuestSubItemDesc,
          orderGuestSubItemDivLine, orderGuestSubItemName, orderGuestSubItemNameLayout,
          orderGuestSubItemNum, orderGuestSubItemPrice);
    }
    // Reached only through a break, so id still holds the absent view's id; getResourceName turns
    // it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
