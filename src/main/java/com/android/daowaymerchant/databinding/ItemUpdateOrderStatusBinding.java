/*
 * Binds the item_update_order_status layout: a LinearLayout root holding a RelativeLayout, an
 * ImageView and a TextView, exposed as final fields. The inflate methods inflate the layout and
 * defer to bind. bind resolves the three ids in order and throws on the first one missing.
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

public final class ItemUpdateOrderStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A RelativeLayout under item_order_status_update_btn; the field keeps the layout class, so
   * callers get RelativeLayout methods without casting.
   */
  @NonNull
  public final RelativeLayout itemOrderStatusUpdateBtn;

  @NonNull
  public final ImageView itemOrderStatusUpdateIvCheck;

  @NonNull
  public final TextView itemOrderStatusUpdateTvName;

  private ItemUpdateOrderStatusBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout itemOrderStatusUpdateBtn,
      @NonNull ImageView itemOrderStatusUpdateIvCheck,
      @NonNull TextView itemOrderStatusUpdateTvName) {
    this.rootView = rootView;
    this.itemOrderStatusUpdateBtn = itemOrderStatusUpdateBtn;
    this.itemOrderStatusUpdateIvCheck = itemOrderStatusUpdateIvCheck;
    this.itemOrderStatusUpdateTvName = itemOrderStatusUpdateTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpdateOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpdateOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching, if requested, is done separately just
    // below.
    View root = inflater.inflate(R.layout.item_update_order_status, parent, false);
    // attachToParent true requires a non-null parent because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpdateOrderStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break leaves the missing id in place for the message below.
    missingId: {
      id = R.id.item_order_status_update_btn;
      // Searches below rootView only. A view of another class under this id throws
      // ClassCastException here rather than breaking out.
      RelativeLayout itemOrderStatusUpdateBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderStatusUpdateBtn == null) {
        break missingId;
      }

      id = R.id.item_order_status_update_iv_check;
      ImageView itemOrderStatusUpdateIvCheck = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderStatusUpdateIvCheck == null) {
        break missingId;
      }

      id = R.id.item_order_status_update_tv_name;
      TextView itemOrderStatusUpdateTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderStatusUpdateTvName == null) {
        break missingId;
      }

      // Reached when all three views exist; the LinearLayout cast on the root is checked last.
      return new ItemUpdateOrderStatusBinding((LinearLayout) rootView, itemOrderStatusUpdateBtn,
          itemOrderStatusUpdateIvCheck, itemOrderStatusUpdateTvName);
    }
    // The exception names the first missing id in lookup order, for example the check image when
    // both it and the name text are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
