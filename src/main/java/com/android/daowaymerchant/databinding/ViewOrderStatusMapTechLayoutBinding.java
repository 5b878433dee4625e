/*
 * Binds the three child views of view_order_status_map_tech_layout, a CircleImageView and two
 * TextViews, to final fields. Either inflate overload ends in bind. bind looks up the views in the
 * order icon, distance, time and builds the binding only when all three are found; otherwise it
 * throws a NullPointerException naming the first absent id.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;
import com.android.view.CircleImageView;

public final class ViewOrderStatusMapTechLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView osMapIvTechIcon;

  @NonNull
  public final TextView osMapTvDistance;

  @NonNull
  public final TextView osMapTvTime;

  private ViewOrderStatusMapTechLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView osMapIvTechIcon, @NonNull TextView osMapTvDistance,
      @NonNull TextView osMapTvTime) {
    this.rootView = rootView;
    this.osMapIvTechIcon = osMapIvTechIcon;
    this.osMapTvDistance = osMapTvDistance;
    this.osMapTvTime = osMapTvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderStatusMapTechLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderStatusMapTechLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. parent, when given, only supplies layout params, and a
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_order_status_map_tech_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderStatusMapTechLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If os_map_tv_distance is missing, id already holds R.id.os_map_tv_distance when the break
    // runs. The time lookup is then skipped, and the message names distance.
    missingId: {
      id = R.id.os_map_iv_tech_icon;
      CircleImageView osMapIvTechIcon = ViewBindings.findChildViewById(rootView, id);
      if (osMapIvTechIcon == null) {
        break missingId;
      }

      id = R.id.os_map_tv_distance;
      TextView osMapTvDistance = ViewBindings.findChildViewById(rootView, id);
      if (osMapTvDistance == null) {
        break missingId;
      }

      id = R.id.os_map_tv_time;
      TextView osMapTvTime = ViewBindings.findChildViewById(rootView, id);
      if (osMapTvTime == null) {
        break missingId;
      }

      // rootView must be a FrameLayout; the cast happens only after all three lookups succeed.
      return new ViewOrderStatusMapTechLayoutBinding((FrameLayout) rootView, osMapIvTechIcon,
          osMapTvDistance, osMapTvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
