/*
 * Gives typed access to the views of the layout_item_client layout: a RelativeLayout root holding
 * a LinearLayout, an ImageView and five TextViews. Both inflate methods end in bind, which looks
 * up every required child once and then either builds the holder or throws. Callers then read the
 * fields instead of searching the view tree again.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class LayoutItemClientBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is set once by the constructor from a lookup that bind has already checked
   * for null, so each stays non-null for the life of the instance.
   */
  @NonNull
  public final LinearLayout itemClientLayout;

  @NonNull
  public final ImageView itemClientTvIcon;

  @NonNull
  public final TextView itemClientTvNick;

  @NonNull
  public final TextView itemClientTvOrderNum;

  @NonNull
  public final TextView itemClientTvPhone;

  @NonNull
  public final TextView itemClientTvPrice;

  @NonNull
  public final TextView itemClientTvRegistTime;

  private LayoutItemClientBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout itemClientLayout, @NonNull ImageView itemClientTvIcon,
      @NonNull TextView itemClientTvNick, @NonNull TextView itemClientTvOrderNum,
      @NonNull TextView itemClientTvPhone, @NonNull TextView itemClientTvPrice,
      @NonNull TextView itemClientTvRegistTime) {
    this.rootView = rootView;
    this.itemClientLayout = itemClientLayout;
    this.itemClientTvIcon = itemClientTvIcon;
    this.itemClientTvNick = itemClientTvNick;
    this.itemClientTvOrderNum = itemClientTvOrderNum;
    this.itemClientTvPhone = itemClientTvPhone;
    this.itemClientTvPrice = itemClientTvPrice;
    this.itemClientTvRegistTime = itemClientTvRegistTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static LayoutItemClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root by itself; parent only supplies layout params here and
    // attaching is done below, so with attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_item_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemClientBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id, searches below rootView and leaves this block at the first null,
    // so later ids go unchecked and only the first missing view is named.
    missingId: {
      id = R.id.item_client_layout;
      LinearLayout itemClientLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemClientLayout == null) {
        break missingId;
      }

      id = R.id.item_client_tv_icon;
      ImageView itemClientTvIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemClientTvIcon == null) {
        break missingId;
      }

      id = R.id.item_client_tv_nick;
      TextView itemClientTvNick = ViewBindings.findChildViewById(rootView, id);
      if (itemClientTvNick == null) {
        break missingId;
      }

      id = R.id.item_client_tv_order_num;
      TextView itemClientTvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (itemClientTvOrderNum == null) {
        break missingId;
      }

      id = R.id.item_client_tv_phone;
      TextView itemClientTvPhone = ViewBindings.findChildViewById(rootView, id);
      if (itemClientTvPhone == null) {
        break missingId;
      }

      id = R.id.item_client_tv_price;
      TextView itemClientTvPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemClientTvPrice == null) {
        break missingId;
      }

      id = R.id.item_client_tv_regist_time;
      TextView itemClientTvRegistTime = ViewBindings.findChildViewById(rootView, id);
      if (itemClientTvRegistTime == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast fails with ClassCastException if
      // rootView is not a RelativeLayout.
      return new LayoutItemClientBinding((RelativeLayout) rootView, itemClientLayout,
          itemClientTvIcon, itemClientTvNick, itemClientTvOrderNum, itemClientTvPhone,
          itemClientTvPrice, itemClientTvRegistTime);
    }
    // id still holds the failed lookup; a missing nick view, for example, puts
    // com.android.daowaymerchant:id/item_client_tv_nick into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
