/*
 * Binds the layout_item_tech_attribute_view layout to its two TextViews, taTvName and taTvValue,
 * under a LinearLayout root. inflate creates the view tree and passes it to bind. bind either
 * returns a binding with both fields set or throws, naming the first missing id.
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

public final class LayoutItemTechAttributeViewBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so binding a view of any other type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView taTvName;

  @NonNull
  public final TextView taTvValue;

  private LayoutItemTechAttributeViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView taTvName, @NonNull TextView taTvValue) {
    this.rootView = rootView;
    this.taTvName = taTvName;
    this.taTvValue = taTvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemTechAttributeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemTechAttributeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. addView attaches the root afterwards,
    // and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_tech_attribute_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemTechAttributeViewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // ta_tv_name is searched first. If both ids are absent, the exception names ta_tv_name.
    missingId: {
      id = R.id.ta_tv_name;
      TextView taTvName = ViewBindings.findChildViewById(rootView, id);
      if (taTvName == null) {
        break missingId;
      }

      id = R.id.ta_tv_value;
      TextView taTvValue = ViewBindings.findChildViewById(rootView, id);
      if (taTvValue == null) {
        break missingId;
      }

      return new LayoutItemTechAttributeViewBinding((LinearLayout) rootView, taTvName, taTvValue);
    }
    // getResourceName yields the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
