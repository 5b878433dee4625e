/*
 * Gives typed access to the views of the item_fees_info_item_sub_view layout, whose root is a
 * FrameLayout. Both inflate overloads build the view tree and pass its root to bind. bind looks up
 * each required child by id and creates a binding only when every child is found. Otherwise it
 * throws with the resource name of the missing id.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ItemFeesInfoItemSubViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout fisItemLayout;

  @NonNull
  public final TextView fisTvName;

  /**
   * Private, so the only way to get an instance is through bind, after both lookups have returned
   * non-null views.
   */
  private ItemFeesInfoItemSubViewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout fisItemLayout, @NonNull TextView fisTvName) {
    this.rootView = rootView;
    this.fisItemLayout = fisItemLayout;
    this.fisTvName = fisTvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeesInfoItemSubViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new view gets no parent layout params and is not
    // added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeesInfoItemSubViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the returned view is the layout's own root, which bind
    // needs. The parent argument only supplies layout params here.
    View root = inflater.inflate(R.layout.item_fees_info_item_sub_view, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeesInfoItemSubViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fis_item_layout;
      LinearLayout fisItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (fisItemLayout == null) {
        break missingId;
      }

      id = R.id.fis_tv_name;
      TextView fisTvName = ViewBindings.findChildViewById(rootView, id);
      if (fisTvName == null) {
        break missingId;
      }

      return new ItemFeesInfoItemSubViewBinding((FrameLayout) rootView, fisItemLayout, fisTvName);
    }
    // Reached only through a break. For example, if fis_item_layout is found but fis_tv_name is
    // not, id holds R.id.fis_tv_name and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
