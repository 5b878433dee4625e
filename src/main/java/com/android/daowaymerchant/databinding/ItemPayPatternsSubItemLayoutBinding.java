/*
 * Binds the item_pay_patterns_sub_item_layout layout, a LinearLayout root with five required
 * children, to a typed holder. inflate builds the tree and optionally adds it to a parent, then
 * passes the root to bind. bind resolves the children in a fixed order and throws on the first one
 * it cannot find.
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

public final class ItemPayPatternsSubItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemSubPpDescLayout;

  @NonNull
  public final LinearLayout itemSubPpTimeLayout;

  @NonNull
  public final TextView itemSubPpTvBill;

  @NonNull
  public final TextView itemSubPpTvDesc;

  @NonNull
  public final TextView itemSubPpTvTime;

  /**
   * Private, so instances exist only after bind has found all five children; the constructor
   * stores the references and does nothing else.
   */
  private ItemPayPatternsSubItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemSubPpDescLayout, @NonNull LinearLayout itemSubPpTimeLayout,
      @NonNull TextView itemSubPpTvBill, @NonNull TextView itemSubPpTvDesc,
      @NonNull TextView itemSubPpTvTime) {
    this.rootView = rootView;
    this.itemSubPpDescLayout = itemSubPpDescLayout;
    this.itemSubPpTimeLayout = itemSubPpTimeLayout;
    this.itemSubPpTvBill = itemSubPpTvBill;
    this.itemSubPpTvDesc = itemSubPpTvDesc;
    this.itemSubPpTvTime = itemSubPpTvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayPatternsSubItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayPatternsSubItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root rather than the parent;
    // attaching, if wanted, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pay_patterns_sub_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayPatternsSubItemLayoutBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing id is reported.
    int id;
    // Each lookup that fails breaks out with id holding its own id. For example, if both
    // LinearLayouts are found but item_sub_pp_tv_bill is not, that id is reported and the last two
    // are never looked up.
    missingId: {
      id = R.id.item_sub_pp_desc_layout;
      LinearLayout itemSubPpDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemSubPpDescLayout == null) {
        break missingId;
      }

      id = R.id.item_sub_pp_time_layout;
      LinearLayout itemSubPpTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemSubPpTimeLayout == null) {
        break missingId;
      }

      id = R.id.item_sub_pp_tv_bill;
      TextView itemSubPpTvBill = ViewBindings.findChildViewById(rootView, id);
      if (itemSubPpTvBill == null) {
        break missingId;
      }

      id = R.id.item_sub_pp_tv_desc;
      TextView itemSubPpTvDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemSubPpTvDesc == null) {
        break missingId;
      }

      id = R.id.item_sub_pp_tv_time;
      TextView itemSubPpTvTime = ViewBindings.findChildViewById(rootView, id);
      if (itemSubPpTvTime == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; another root type throws
      // ClassCastException despite all children being present.
      return new ItemPayPatternsSubItemLayoutBinding((LinearLayout) rootView, itemSubPpDescLayout,
          itemSubPpTimeLayout, itemSubPpTvBill, itemSubPpTvDesc, itemSubPpTvTime);
    }
    // Gives the exception the full package:id/entry resource name instead of the bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
