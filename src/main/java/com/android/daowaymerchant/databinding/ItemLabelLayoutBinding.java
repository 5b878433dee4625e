/*
 * Binds item_label_layout, a LinearLayout root holding a RecyclerView and a TextView. Either
 * inflate overload or a direct bind call produces the binding. bind throws a NullPointerException
 * naming the first of the two ids it cannot find.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ItemLabelLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only looked up here; nothing in this class sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView itemLabelRecyclerview;

  @NonNull
  public final TextView itemLabelTvCate;

  /**
   * Private; bind constructs it once both lookups have succeeded.
   */
  private ItemLabelLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView itemLabelRecyclerview, @NonNull TextView itemLabelTvCate) {
    this.rootView = rootView;
    this.itemLabelRecyclerview = itemLabelRecyclerview;
    this.itemLabelTvCate = itemLabelTvCate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false, so bind receives the layout root. A requested attach then calls
    // addView on parent, which must be non-null.
    View root = inflater.inflate(R.layout.item_label_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The RecyclerView is checked first. If both views are missing, id is
    // R.id.item_label_recyclerview when the block is left.
    missingId: {
      id = R.id.item_label_recyclerview;
      RecyclerView itemLabelRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (itemLabelRecyclerview == null) {
        break missingId;
      }

      id = R.id.item_label_tv_cate;
      TextView itemLabelTvCate = ViewBindings.findChildViewById(rootView, id);
      if (itemLabelTvCate == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ItemLabelLayoutBinding((LinearLayout) rootView, itemLabelRecyclerview,
          itemLabelTvCate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
