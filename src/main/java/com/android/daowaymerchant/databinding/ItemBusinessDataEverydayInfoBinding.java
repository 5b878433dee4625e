/*
 * Binds the item_business_data_everyday_info layout, a FrameLayout root with a RelativeLayout, a
 * plain View and two TextViews, to typed fields. inflate inflates the layout and passes its root
 * to bind. bind resolves the four views in a fixed order and throws a NullPointerException naming
 * the first missing one. The ids and field types match ItemBusinessDataEverydayBinding, so a view
 * tree from either layout yields the same four fields. This class always inflates
 * item_business_data_everyday_info when it inflates.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ItemBusinessDataEverydayInfoBinding implements ViewBinding {
  /**
   * Private root with the FrameLayout type set by bind's cast, returned as-is by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout itemBusinessDataItemLayout;

  /**
   * Plain View, so only the presence of item_business_data_top_line matters to bind.
   */
  @NonNull
  public final View itemBusinessDataTopLine;

  @NonNull
  public final TextView itemBusinessDataTvName;

  @NonNull
  public final TextView itemBusinessDataTvValue;

  /**
   * Private; instances come only from bind, with all four views already resolved.
   */
  private ItemBusinessDataEverydayInfoBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout itemBusinessDataItemLayout,
      @NonNull View itemBusinessDataTopLine, @NonNull TextView itemBusinessDataTvName,
      @NonNull TextView itemBusinessDataTvValue) {
    this.rootView = rootView;
    this.itemBusinessDataItemLayout = itemBusinessDataItemLayout;
    this.itemBusinessDataTopLine = itemBusinessDataTopLine;
    this.itemBusinessDataTvName = itemBusinessDataTvName;
    this.itemBusinessDataTvValue = itemBusinessDataTvValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusinessDataEverydayInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so no parent-derived layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusinessDataEverydayInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated layout root as the return value, which bind needs; the parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.item_business_data_everyday_info, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusinessDataEverydayInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Lookups go item layout, top line, name, then value. A missing top line leaves id as
    // R.id.item_business_data_top_line, and the name and value views are never looked up.
    missingId: {
      id = R.id.item_business_data_item_layout;
      RelativeLayout itemBusinessDataItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemBusinessDataItemLayout == null) {
        break missingId;
      }

      id = R.id.item_business_data_top_line;
      View itemBusinessDataTopLine = ViewBindings.findChildViewById(rootView, id);
      if (itemBusinessDataTopLine == null) {
        break missingId;
      }

      id = R.id.item_business_data_tv_name;
      TextView itemBusinessDataTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemBusinessDataTvName == null) {
        break missingId;
      }

      id = R.id.item_business_data_tv_value;
      TextView itemBusinessDataTvValue = ViewBindings.findChildViewById(rootView, id);
      if (itemBusinessDataTvValue == null) {
        break missingId;
      }

      // The FrameLayout cast throws a ClassCastException if the root view is of another type.
      return new ItemBusinessDataEverydayInfoBinding((FrameLayout) rootView,
          itemBusinessDataItemLayout, itemBusinessDataTopLine, itemBusinessDataTvName,
          itemBusinessDataTvValue);
    }
    // id still holds the view that failed, so the message names exactly that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
