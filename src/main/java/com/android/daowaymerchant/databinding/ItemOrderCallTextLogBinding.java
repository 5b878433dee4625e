/*
 * Gives typed access to a text log row whose root is a LinearLayout holding an icon and a
 * description text view. bind resolves the two children by id and reuses the root itself for the
 * itemLogRootView field, so only two lookups can fail; the inflate overloads create the root and
 * delegate to bind.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ItemOrderCallTextLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemLogIvIcon;

  /**
   * Refers to the same object as rootView, so changes made through either field affect one view.
   */
  @NonNull
  public final LinearLayout itemLogRootView;

  @NonNull
  public final TextView itemLogTvDesc;

  private ItemOrderCallTextLogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemLogIvIcon, @NonNull LinearLayout itemLogRootView,
      @NonNull TextView itemLogTvDesc) {
    this.rootView = rootView;
    this.itemLogIvIcon = itemLogIvIcon;
    this.itemLogRootView = itemLogRootView;
    this.itemLogTvDesc = itemLogTvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderCallTextLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderCallTextLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_call_text_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderCallTextLogBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.item_log_iv_icon;
      ImageView itemLogIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemLogIvIcon == null) {
        break missingId;
      }

      // Taken by cast rather than lookup because findChildViewById searches only below rootView; a
      // root that is not a LinearLayout throws ClassCastException here, before the second lookup.
      LinearLayout itemLogRootView = (LinearLayout) rootView;

      id = R.id.item_log_tv_desc;
      TextView itemLogTvDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemLogTvDesc == null) {
        break missingId;
      }

      return new ItemOrderCallTextLogBinding((LinearLayout) rootView, itemLogIvIcon,
          itemLogRootView, itemLogTvDesc);
    }
    // id names whichever of item_log_iv_icon or item_log_tv_desc failed; the icon is reported if
    // both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
