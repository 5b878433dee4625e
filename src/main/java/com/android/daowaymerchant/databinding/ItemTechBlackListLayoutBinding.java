/*
 * Binds the item_tech_black_list_layout row to six typed fields under a FrameLayout root: two
 * TextViews for name and time, a TextView unblock button, an ImageView, a nested FrameLayout and a
 * plain line View. Both inflate overloads end in bind. Bind requires every view to be present, and
 * the first absent one raises a NullPointerException that names it.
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

public final class ItemTechBlackListLayoutBinding implements ViewBinding {
  /**
   * The row's top view, returned by getRoot. bind casts the given root to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemTblBtnUnblock;

  /**
   * A FrameLayout inside the root FrameLayout. Because the lookup searches below the root, this id
   * must belong to a descendant and not to the root itself.
   */
  @NonNull
  public final FrameLayout itemTblItemLayout;

  @NonNull
  public final ImageView itemTblIvPic;

  /**
   * Typed as a plain View, so its lookup can fail only on absence, not on class.
   */
  @NonNull
  public final View itemTblTopLine;

  @NonNull
  public final TextView itemTblTvName;

  @NonNull
  public final TextView itemTblTvTime;

  private ItemTechBlackListLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView itemTblBtnUnblock, @NonNull FrameLayout itemTblItemLayout,
      @NonNull ImageView itemTblIvPic, @NonNull View itemTblTopLine,
      @NonNull TextView itemTblTvName, @NonNull TextView itemTblTvTime) {
    this.rootView = rootView;
    this.itemTblBtnUnblock = itemTblBtnUnblock;
    this.itemTblItemLayout = itemTblItemLayout;
    this.itemTblIvPic = itemTblIvPic;
    this.itemTblTopLine = itemTblTopLine;
    this.itemTblTvName = itemTblTvName;
    this.itemTblTvTime = itemTblTvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTechBlackListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTechBlackListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attaching stays false, so inflate returns this row's
    // root for bind. With attachToParent true, parent must not be null, since addView is called on
    // it.
    View root = inflater.inflate(R.layout.item_tech_black_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTechBlackListLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
    int id;
    missingId: {
      // The unblock button is checked first. For example, if it is present but
      // item_tbl_item_layout is missing, id is left on item_tbl_item_layout and that name is
      // reported.
      id = R.id.item_tbl_btn_unblock;
      TextView itemTblBtnUnblock = ViewBindings.findChildViewById(rootView, id);
      if (itemTblBtnUnblock == null) {
        break missingId;
      }

      id = R.id.item_tbl_item_layout;
      // The declared FrameLayout type fixes the cast inside the generic lookup. A view of another
      // class with this id throws ClassCastException here.
      FrameLayout itemTblItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemTblItemLayout == null) {
        break missingId;
      }

      id = R.id.item_tbl_iv_pic;
      ImageView itemTblIvPic = ViewBindings.findChildViewById(rootView, id);
      if (itemTblIvPic == null) {
        break missingId;
      }

      id = R.id.item_tbl_top_line;
      View itemTblTopLine = ViewBindings.findChildViewById(rootView, id);
      if (itemTblTopLine == null) {
        break missingId;
      }

      id = R.id.item_tbl_tv_name;
      TextView itemTblTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemTblTvName == null) {
        break missingId;
      }

      id = R.id.item_tbl_tv_time;
      TextView itemTblTvTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTblTvTime == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root must be a FrameLayout.
      return new ItemTechBlackListLayoutBinding((FrameLayout) rootView, itemTblBtnUnblock,
          itemTblItemLayout, itemTblIvPic, itemTblTopLine, itemTblTvName, itemTblTvTime);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
