/*
 * Binds the item_service_shop_item layout, whose FrameLayout root contains a LinearLayout, an
 * ImageView and two TextViews. inflate creates the tree and delegates to bind. bind looks up the
 * four children by ID and constructs the binding only if all are present, so its public fields are
 * never null.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ItemServiceShopItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind rather than a looked-up child.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout itemBtnItem;

  @NonNull
  public final ImageView itemIvPic;

  @NonNull
  public final TextView itemTvCount;

  @NonNull
  public final TextView itemTvName;

  private ItemServiceShopItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout itemBtnItem, @NonNull ImageView itemIvPic,
      @NonNull TextView itemTvCount, @NonNull TextView itemTvName) {
    this.rootView = rootView;
    this.itemBtnItem = itemBtnItem;
    this.itemIvPic = itemIvPic;
    this.itemTvCount = itemTvCount;
    this.itemTvName = itemTvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceShopItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceShopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. addView below does that when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_service_shop_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceShopItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any failed lookup breaks out here with id still set, so the exception names the first
    // missing view in this order.
    missingId: {
      id = R.id.item_btn_item;
      LinearLayout itemBtnItem = ViewBindings.findChildViewById(rootView, id);
      if (itemBtnItem == null) {
        break missingId;
      }

      id = R.id.item_iv_pic;
      ImageView itemIvPic = ViewBindings.findChildViewById(rootView, id);
      if (itemIvPic == null) {
        break missingId;
      }

      id = R.id.item_tv_count;
      TextView itemTvCount = ViewBindings.findChildViewById(rootView, id);
      if (itemTvCount == null) {
        break missingId;
      }

      id = R.id.item_tv_name;
      TextView itemTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemTvName == null) {
        break missingId;
      }

      // The FrameLayout cast is reached only after all four lookups succeed; a different root type
      // throws ClassCastException.
      return new ItemServiceShopItemBinding((FrameLayout) rootView, itemBtnItem, itemIvPic,
          itemTvCount, itemTvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
