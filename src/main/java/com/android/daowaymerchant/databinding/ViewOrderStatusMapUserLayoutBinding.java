/*
 * Binds the ImageView and TextView of view_order_status_map_user_layout to final fields. Both
 * inflate overloads inflate the layout unattached, optionally add it to parent, then call bind.
 * bind looks up map_user_iv_point and then map_user_tv_address, and throws a NullPointerException
 * naming whichever id is missing first.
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

public final class ViewOrderStatusMapUserLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView mapUserIvPoint;

  @NonNull
  public final TextView mapUserTvAddress;

  private ViewOrderStatusMapUserLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView mapUserIvPoint, @NonNull TextView mapUserTvAddress) {
    this.rootView = rootView;
    this.mapUserIvPoint = mapUserIvPoint;
    this.mapUserTvAddress = mapUserTvAddress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderStatusMapUserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderStatusMapUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root. parent only lends layout params, and
    // attaching is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_order_status_map_user_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderStatusMapUserLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.map_user_iv_point;
      // id is set before each lookup so that a break leaves the failing id behind for the error
      // message.
      ImageView mapUserIvPoint = ViewBindings.findChildViewById(rootView, id);
      if (mapUserIvPoint == null) {
        break missingId;
      }

      id = R.id.map_user_tv_address;
      TextView mapUserTvAddress = ViewBindings.findChildViewById(rootView, id);
      if (mapUserTvAddress == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only now, once both children are found.
      return new ViewOrderStatusMapUserLayoutBinding((FrameLayout) rootView, mapUserIvPoint,
          mapUserTvAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
