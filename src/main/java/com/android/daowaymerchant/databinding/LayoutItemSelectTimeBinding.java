/*
 * Binds the layout_item_select_time layout to three typed child references: a plain View, an
 * ImageView and a TextView, under a RelativeLayout root. Both inflate overloads inflate the layout
 * and pass the result to bind. bind finds the children in a fixed order and either builds the
 * binding or throws, naming the first id that is absent.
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

public final class LayoutItemSelectTimeBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so a view tree with any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Kept as a plain View, so any widget type with this id satisfies the lookup and no cast narrows
   * it.
   */
  @NonNull
  public final View itemSelectTimeBottomBar;

  @NonNull
  public final ImageView itemSelectTimeIvFlag;

  @NonNull
  public final TextView itemSelectTimeTvTime;

  private LayoutItemSelectTimeBinding(@NonNull RelativeLayout rootView,
      @NonNull View itemSelectTimeBottomBar, @NonNull ImageView itemSelectTimeIvFlag,
      @NonNull TextView itemSelectTimeTvTime) {
    this.rootView = rootView;
    this.itemSelectTimeBottomBar = itemSelectTimeBottomBar;
    this.itemSelectTimeIvFlag = itemSelectTimeIvFlag;
    this.itemSelectTimeTvTime = itemSelectTimeTvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemSelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent only shapes the root's layout params. addView does the
    // attaching, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_select_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemSelectTimeBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run bottom bar, flag, time. If the flag view and the time view are both absent, the
    // exception names item_select_time_iv_flag, because the first break stops the search there.
    missingId: {
      id = R.id.item_select_time_bottom_bar;
      View itemSelectTimeBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectTimeBottomBar == null) {
        break missingId;
      }

      id = R.id.item_select_time_iv_flag;
      ImageView itemSelectTimeIvFlag = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectTimeIvFlag == null) {
        break missingId;
      }

      id = R.id.item_select_time_tv_time;
      TextView itemSelectTimeTvTime = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectTimeTvTime == null) {
        break missingId;
      }

      return new LayoutItemSelectTimeBinding((RelativeLayout) rootView, itemSelectTimeBottomBar,
          itemSelectTimeIvFlag, itemSelectTimeTvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
