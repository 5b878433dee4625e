/*
 * Binds the layout_item_select_time_hour layout to its two children, an ImageView and a TextView,
 * under a RelativeLayout root. inflate creates the view tree and hands it to bind. bind either
 * returns a binding with both references non-null or throws, naming the id it could not find.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class LayoutItemSelectTimeHourBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so binding a view of another type throws
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemTimeIvFull;

  @NonNull
  public final TextView itemTimeTextHour;

  private LayoutItemSelectTimeHourBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemTimeIvFull, @NonNull TextView itemTimeTextHour) {
    this.rootView = rootView;
    this.itemTimeIvFull = itemTimeIvFull;
    this.itemTimeTextHour = itemTimeTextHour;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemSelectTimeHourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemSelectTimeHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to the explicit addView,
    // which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_item_select_time_hour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemSelectTimeHourBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // itemTimeIvFull is looked up first. If it is missing, the exception names item_time_iv_full
    // even when item_time_text_hour is also missing.
    missingId: {
      id = R.id.item_time_iv_full;
      ImageView itemTimeIvFull = ViewBindings.findChildViewById(rootView, id);
      if (itemTimeIvFull == null) {
        break missingId;
      }

      id = R.id.item_time_text_hour;
      TextView itemTimeTextHour = ViewBindings.findChildViewById(rootView, id);
      if (itemTimeTextHour == null) {
        break missingId;
      }

      return new LayoutItemSelectTimeHourBinding((RelativeLayout) rootView, itemTimeIvFull,
          itemTimeTextHour);
    }
    // The message carries the full resource name in package:type/entry form, not just the numeric
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
