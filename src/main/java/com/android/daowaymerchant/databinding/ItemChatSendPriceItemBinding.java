/*
 * Binds the item_chat_send_price_item layout to an object holding typed references to its picture,
 * top line, city, name, price and price-unit views under a FrameLayout root. Both inflate
 * overloads end in bind. bind resolves the six child ids one at a time and calls the private
 * constructor only when all six were found. The first id that cannot be found ends the lookup, and
 * its resource name is used in the thrown NullPointerException.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ItemChatSendPriceItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView itemCspIvPic;

  @NonNull
  public final View itemCspTopLine;

  @NonNull
  public final TextView itemCspTvCity;

  @NonNull
  public final TextView itemCspTvName;

  @NonNull
  public final TextView itemCspTvPrice;

  @NonNull
  public final TextView itemCspTvPriceUnit;

  /**
   * Only bind calls this, and only with views it has already found. The four TextView arguments
   * share a type, so their order has to match the order bind passes them in.
   */
  private ItemChatSendPriceItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView itemCspIvPic, @NonNull View itemCspTopLine,
      @NonNull TextView itemCspTvCity, @NonNull TextView itemCspTvName,
      @NonNull TextView itemCspTvPrice, @NonNull TextView itemCspTvPriceUnit) {
    this.rootView = rootView;
    this.itemCspIvPic = itemCspIvPic;
    this.itemCspTopLine = itemCspTopLine;
    this.itemCspTvCity = itemCspTvCity;
    this.itemCspTvName = itemCspTvName;
    this.itemCspTvPrice = itemCspTvPrice;
    this.itemCspTvPriceUnit = itemCspTvPriceUnit;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatSendPriceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is neither attached nor given
    // layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatSendPriceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters for the root here; the attach flag is false, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.item_chat_send_price_item, parent, false);
    // A true attachToParent requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatSendPriceItemBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after an early exit it identifies the view that was not
    // found.
    int id;
    // A break anywhere in this labeled block skips the return and goes to the throw below.
    missingId: {
      id = R.id.item_csp_iv_pic;
      ImageView itemCspIvPic = ViewBindings.findChildViewById(rootView, id);
      if (itemCspIvPic == null) {
        break missingId;
      }

      // The top line is typed as a plain View, so any view class with this id is accepted.
      id = R.id.item_csp_top_line;
      View itemCspTopLine = ViewBindings.findChildViewById(rootView, id);
      if (itemCspTopLine == null) {
        break missingId;
      }

      id = R.id.item_csp_tv_city;
      TextView itemCspTvCity = ViewBindings.findChildViewById(rootView, id);
      if (itemCspTvCity == null) {
        break missingId;
      }

      id = R.id.item_csp_tv_name;
      TextView itemCspTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemCspTvName == null) {
        break missingId;
      }

      id = R.id.item_csp_tv_price;
      TextView itemCspTvPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemCspTvPrice == null) {
        break missingId;
      }

      id = R.id.item_csp_tv_price_unit;
      TextView itemCspTvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (itemCspTvPriceUnit == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast requires the layout's root to be a
      // FrameLayout.
      return new ItemChatSendPriceItemBinding((FrameLayout) rootView, itemCspIvPic, itemCspTopLine,
          itemCspTvCity, itemCspTvName, itemCspTvPrice, itemCspTvPriceUnit);
    }
    // Reports only the first missing id. If the picture and the price unit were both absent, the
    // message would name the picture id, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
