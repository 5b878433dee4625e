/*
 * Binds the item_fees_info_item_sub_view_item layout: a FrameLayout root with three required
 * children, one plain View and two TextViews. inflate builds the tree and delegates to bind. bind
 * resolves the children in the order top line, bill, name. It either returns a binding that holds
 * all three or throws a NullPointerException naming the first one absent.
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

public final class ItemFeesInfoItemSubViewItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed only as View, so widget-specific calls on it need a cast.
   */
  @NonNull
  public final View fisiTopLine;

  @NonNull
  public final TextView fisiTvBill;

  @NonNull
  public final TextView fisiTvName;

  /**
   * Called only from bind once all three lookups succeed, so every field is non-null for the life
   * of the binding.
   */
  private ItemFeesInfoItemSubViewItemBinding(@NonNull FrameLayout rootView,
      @NonNull View fisiTopLine, @NonNull TextView fisiTvBill, @NonNull TextView fisiTvName) {
    this.rootView = rootView;
    this.fisiTopLine = fisiTopLine;
    this.fisiTvBill = fisiTvBill;
    this.fisiTvName = fisiTvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeesInfoItemSubViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeesInfoItemSubViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout's FrameLayout root rather than parent, which
    // is the view bind expects.
    View root = inflater.inflate(R.layout.item_fees_info_item_sub_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeesInfoItemSubViewItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if fisi_top_line and fisi_tv_bill are found but fisi_tv_name is not, the block is
    // left with id set to R.id.fisi_tv_name.
    missingId: {
      id = R.id.fisi_top_line;
      View fisiTopLine = ViewBindings.findChildViewById(rootView, id);
      if (fisiTopLine == null) {
        break missingId;
      }

      id = R.id.fisi_tv_bill;
      TextView fisiTvBill = ViewBindings.findChildViewById(rootView, id);
      if (fisiTvBill == null) {
        break missingId;
      }

      id = R.id.fisi_tv_name;
      TextView fisiTvName = ViewBindings.findChildViewById(rootView, id);
      if (fisiTvName == null) {
        break missingId;
      }

      // rootView must be a FrameLayout; any other root type throws ClassCastException here.
      return new ItemFeesInfoItemSubViewItemBinding((FrameLayout) rootView, fisiTopLine, fisiTvBill,
          fisiTvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
