/*
 * Binds the item_business_data_everyday layout, a FrameLayout root with a RelativeLayout, a plain
 * View and two TextViews, to typed fields. inflate inflates the layout and passes the root to
 * bind. bind resolves the four views in order and throws a NullPointerException naming the first
 * one missing. ItemBusinessDataEverydayInfoBinding uses the same four ids and field types but
 * inflates item_business_data_everyday_info, so each binding reads only the layout it inflated or
 * was given.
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

public final class ItemBusinessDataEverydayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout itemBusinessDataItemLayout;

  /**
   * Plain View, so any view class at item_business_data_top_line is accepted; bind checks only
   * that it is non-null.
   */
  @NonNull
  public final View itemBusinessDataTopLine;

  /**
   * The TextView fields must be TextViews in the layout; the lookup result is assigned to that
   * type, so another class at the id throws a ClassCastException.
   */
  @NonNull
  public final TextView itemBusinessDataTvName;

  @NonNull
  public final TextView itemBusinessDataTvValue;

  /**
   * Private; bind calls it only after all four views were found.
   */
  private ItemBusinessDataEverydayBinding(@NonNull FrameLayout rootView,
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
  public static ItemBusinessDataEverydayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusinessDataEverydayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself; attaching, if requested, is done on the
    // next lines.
    View root = inflater.inflate(R.layout.item_business_data_everyday, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusinessDataEverydayBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Example: if item_business_data_tv_value is missing, the first three lookups pass, id becomes
    // R.id.item_business_data_tv_value, and the break sends control to the throw with that id.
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

      // Reached only when all four lookups succeeded. The cast requires a FrameLayout root.
      return new ItemBusinessDataEverydayBinding((FrameLayout) rootView,
          itemBusinessDataItemLayout, itemBusinessDataTopLine, itemBusinessDataTvName,
          itemBusinessDataTvValue);
    }
    // Converts the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
