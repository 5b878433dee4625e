/*
 * Binds the layout_item_service_client layout to six typed child references under a LinearLayout
 * root: two ImageViews, two plain Views and two TextViews. Callers get a binding from inflate,
 * which inflates the layout and forwards it to bind, or by calling bind directly on an existing
 * view. bind resolves each id in declaration order and constructs the binding only when all six
 * exist. Otherwise it throws with the resource name of the first one that is absent.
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

public final class LayoutItemServiceClientBinding implements ViewBinding {
  /**
   * The root must be a LinearLayout, because bind casts to it. Any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemServiceClientIvVip;

  /**
   * Both line fields are plain View, so bind accepts any widget type carrying these ids. The two
   * ids differ only by the trailing 10, and each field maps to its own id.
   */
  @NonNull
  public final View itemServiceClientTopLine;

  @NonNull
  public final View itemServiceClientTopLine10;

  @NonNull
  public final TextView itemServiceClientTvCity;

  /**
   * Declared as an ImageView, so the view with id item_service_client_tv_icon must be an
   * ImageView.
   */
  @NonNull
  public final ImageView itemServiceClientTvIcon;

  @NonNull
  public final TextView itemServiceClientTvNick;

  private LayoutItemServiceClientBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemServiceClientIvVip, @NonNull View itemServiceClientTopLine,
      @NonNull View itemServiceClientTopLine10, @NonNull TextView itemServiceClientTvCity,
      @NonNull ImageView itemServiceClientTvIcon, @NonNull TextView itemServiceClientTvNick) {
    this.rootView = rootView;
    this.itemServiceClientIvVip = itemServiceClientIvVip;
    this.itemServiceClientTopLine = itemServiceClientTopLine;
    this.itemServiceClientTopLine10 = itemServiceClientTopLine10;
    this.itemServiceClientTvCity = itemServiceClientTvCity;
    this.itemServiceClientTvIcon = itemServiceClientTvIcon;
    this.itemServiceClientTvNick = itemServiceClientTvNick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout given to bind. The six child fields all live somewhere beneath
    // it.
    return rootView;
  }

  @NonNull
  public static LayoutItemServiceClientBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the root gets no layout params from a container and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemServiceClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the parent
    // without adding the root. The later addView does the attaching once, and it needs parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_service_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemServiceClientBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.item_service_client_iv_vip;
      ImageView itemServiceClientIvVip = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceClientIvVip == null) {
        break missingId;
      }

      id = R.id.item_service_client_top_line;
      View itemServiceClientTopLine = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceClientTopLine == null) {
        break missingId;
      }

      id = R.id.item_service_client_top_line10;
      View itemServiceClientTopLine10 = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceClientTopLine10 == null) {
        break missingId;
      }

      id = R.id.item_service_client_tv_city;
      TextView itemServiceClientTvCity = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceClientTvCity == null) {
        break missingId;
      }

      id = R.id.item_service_client_tv_icon;
      ImageView itemServiceClientTvIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceClientTvIcon == null) {
        break missingId;
      }

      id = R.id.item_service_client_tv_nick;
      TextView itemServiceClientTvNick = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceClientTvNick == null) {
        break missingId;
      }

      return new LayoutItemServiceClientBinding((LinearLayout) rootView, itemServiceClientIvVip,
          itemServiceClientTopLine, itemServiceClientTopLine10, itemServiceClientTvCity,
          itemServiceClientTvIcon, itemServiceClientTvNick);
    }
    // Turns the numeric id into its package:type/entry name, so the message names the missing view
    // in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
