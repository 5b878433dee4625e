/*
 * Gives typed access to a tab item whose root is a FrameLayout containing an inner FrameLayout, a
 * plain View and a title text view. bind resolves the children by id, exposes the root itself as
 * one of the fields, and builds the holder; the inflate overloads only create the root and
 * delegate to bind.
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

public final class ItemMsgListTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout imlItemLayout;

  @NonNull
  public final View imlRedPoint;

  /**
   * Same object as rootView, so this field and getRoot() return one view.
   */
  @NonNull
  public final FrameLayout imlRootLayout;

  @NonNull
  public final TextView imlTvTitle;

  private ItemMsgListTabBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout imlItemLayout, @NonNull View imlRedPoint,
      @NonNull FrameLayout imlRootLayout, @NonNull TextView imlTvTitle) {
    this.rootView = rootView;
    this.imlItemLayout = imlItemLayout;
    this.imlRedPoint = imlRedPoint;
    this.imlRootLayout = imlRootLayout;
    this.imlTvTitle = imlTvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgListTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgListTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but never attached by the inflater; the addView
    // below does that only on request.
    View root = inflater.inflate(R.layout.item_msg_list_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgListTabBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iml_item_layout;
      FrameLayout imlItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (imlItemLayout == null) {
        break missingId;
      }

      id = R.id.iml_red_point;
      View imlRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (imlRedPoint == null) {
        break missingId;
      }

      // Taken by cast rather than by id lookup, since findChildViewById searches only rootView's
      // descendants; it needs no null check.
      FrameLayout imlRootLayout = (FrameLayout) rootView;

      id = R.id.iml_tv_title;
      TextView imlTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (imlTvTitle == null) {
        break missingId;
      }

      return new ItemMsgListTabBinding((FrameLayout) rootView, imlItemLayout, imlRedPoint,
          imlRootLayout, imlTvTitle);
    }
    // The id in the message is whichever lookup failed first, in the order iml_item_layout,
    // iml_red_point, iml_tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
