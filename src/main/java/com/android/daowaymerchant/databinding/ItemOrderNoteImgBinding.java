/*
 * Wraps one inflated item_order_note_img layout, whose root is a LinearLayout, and holds direct
 * references to six of its child views so callers need no further lookups. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up every child by id, and only a
 * complete set of children reaches the private constructor. A missing child stops binding with a
 * NullPointerException naming that child's resource, and a root of another type fails the
 * LinearLayout cast. The fields never change after construction, so they stay tied to the views
 * that existed at bind time.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ItemOrderNoteImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemOrderNoteImgDescIvIcon;

  @NonNull
  public final LinearLayout itemOrderNoteImgDescLayout;

  @NonNull
  public final ImageView itemOrderNoteImgIvPic;

  @NonNull
  public final TextView itemOrderNoteImgTvDesc;

  @NonNull
  public final TextView itemOrderNoteImgTvTime;

  @NonNull
  public final View itemOrderNoteTopLine;

  /**
   * Private, so instances only come from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemOrderNoteImgBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemOrderNoteImgDescIvIcon, @NonNull LinearLayout itemOrderNoteImgDescLayout,
      @NonNull ImageView itemOrderNoteImgIvPic, @NonNull TextView itemOrderNoteImgTvDesc,
      @NonNull TextView itemOrderNoteImgTvTime, @NonNull View itemOrderNoteTopLine) {
    this.rootView = rootView;
    this.itemOrderNoteImgDescIvIcon = itemOrderNoteImgDescIvIcon;
    this.itemOrderNoteImgDescLayout = itemOrderNoteImgDescLayout;
    this.itemOrderNoteImgIvPic = itemOrderNoteImgIvPic;
    this.itemOrderNoteImgTvDesc = itemOrderNoteImgTvDesc;
    this.itemOrderNoteImgTvTime = itemOrderNoteImgTvTime;
    this.itemOrderNoteTopLine = itemOrderNoteTopLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderNoteImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is attached nowhere and gets no layout params from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderNoteImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attach is forced to false, so the inflater can build layout
    // params from the parent without attaching. The inflater then returns the layout's own root
    // rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.item_order_note_img, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderNoteImgBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it holding the id of the child that
      // was not found. For example, if item_order_note_img_iv_pic is absent, the first two lookups
      // pass and the message ends with that entry's resource name.
      id = R.id.item_order_note_img_desc_iv_icon;
      ImageView itemOrderNoteImgDescIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderNoteImgDescIvIcon == null) {
        break missingId;
      }

      id = R.id.item_order_note_img_desc_layout;
      LinearLayout itemOrderNoteImgDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderNoteImgDescLayout == null) {
        break missingId;
      }

      id = R.id.item_order_note_img_iv_pic;
      ImageView itemOrderNoteImgIvPic = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderNoteImgIvPic == null) {
        break missingId;
      }

      id = R.id.item_order_note_img_tv_desc;
      TextView itemOrderNoteImgTvDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderNoteImgTvDesc == null) {
        break missingId;
      }

      id = R.id.item_order_note_img_tv_time;
      TextView itemOrderNoteImgTvTime = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderNoteImgTvTime == null) {
        break missingId;
      }

      id = R.id.item_order_note_top_line;
      View itemOrderNoteTopLine = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderNoteTopLine == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The cast assumes the layout's root
      // element is a LinearLayout.
      return new ItemOrderNoteImgBinding((LinearLayout) rootView, itemOrderNoteImgDescIvIcon,
          itemOrderNoteImgDescLayout, itemOrderNoteImgIvPic, itemOrderNoteImgTvDesc,
          itemOrderNoteImgTvTime, itemOrderNoteTopLine);
    }
    // Reached only through a break. getResourceName turns the integer id into a readable
    // package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
