/*
 * Wraps the layout_item_cop_default layout, a LinearLayout root with a single required TextView.
 * Either inflate method passes the new root to bind, which returns a holder when that TextView is
 * found and otherwise throws.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class LayoutItemCopDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView createOrderTvDesc;

  private LayoutItemCopDefaultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView createOrderTvDesc) {
    this.rootView = rootView;
    this.createOrderTvDesc = createOrderTvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemCopDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemCopDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; parent only provides layout params, and addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_cop_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemCopDefaultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one lookup, a missing view always produces Missing required view with ID: followed by
      // the full name ending in create_order_tv_desc; a root that is not a LinearLayout fails the
      // cast below.
      id = R.id.create_order_tv_desc;
      TextView createOrderTvDesc = ViewBindings.findChildViewById(rootView, id);
      if (createOrderTvDesc == null) {
        break missingId;
      }

      return new LayoutItemCopDefaultBinding((LinearLayout) rootView, createOrderTvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
