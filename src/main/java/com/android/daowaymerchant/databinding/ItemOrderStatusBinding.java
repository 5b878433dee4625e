/*
 * Binds the item_order_status layout, whose root is a FrameLayout, to typed references for its
 * eleven child views. Either inflate overload builds the view tree and hands it to bind. Callers
 * holding an already inflated tree can call bind directly. bind looks each child up by id in a
 * fixed order and builds the holder only when all of them are found; otherwise it throws, naming
 * the first absent id.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ItemOrderStatusBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its concrete FrameLayout
   * type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public child reference is final and set once by the constructor, and is non-null because
   * bind constructs an instance only after all lookups have succeeded.
   */
  @NonNull
  public final LinearLayout itemOrderStatusExtListItemLayout;

  @NonNull
  public final LinearLayout itemOrderStatusExtListLayout;

  @NonNull
  public final ImageView itemOrderStatusIvImg;

  @NonNull
  public final View itemOrderStatusLineDown;

  @NonNull
  public final View itemOrderStatusLineUp;

  @NonNull
  public final ImageView itemOrderStatusPoint;

  @NonNull
  public final TextView itemOrderStatusTvDesc;

  @NonNull
  public final TextView itemOrderStatusTvExt;

  @NonNull
  public final TextView itemOrderStatusTvExtBtn;

  @NonNull
  public final TextView itemOrderStatusTvTime;

  @NonNull
  public final TextView itemOrderStatusTvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument; the
   * constructor just stores references and looks nothing up.
   */
  private ItemOrderStatusBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout itemOrderStatusExtListItemLayout,
      @NonNull LinearLayout itemOrderStatusExtListLayout, @NonNull ImageView itemOrderStatusIvImg,
      @NonNull View itemOrderStatusLineDown, @NonNull View itemOrderStatusLineUp,
      @NonNull ImageView itemOrderStatusPoint, @NonNull TextView itemOrderStatusTvDesc,
      @NonNull TextView itemOrderStatusTvExt, @NonNull TextView itemOrderStatusTvExtBtn,
      @NonNull TextView itemOrderStatusTvTime, @NonNull TextView itemOrderStatusTvTitle) {
    this.rootView = rootView;
    this.itemOrderStatusExtListItemLayout = itemOrderStatusExtListItemLayout;
    this.itemOrderStatusExtListLayout = itemOrderStatusExtListLayout;
    this.itemOrderStatusIvImg = itemOrderStatusIvImg;
    this.itemOrderStatusLineDown = itemOrderStatusLineDown;
    this.itemOrderStatusLineUp = itemOrderStatusLineUp;
    this.itemOrderStatusPoint = itemOrderStatusPoint;
    this.itemOrderStatusTvDesc = itemOrderStatusTvDesc;
    this.itemOrderStatusTvExt = itemOrderStatusTvExt;
    this.itemOrderStatusTvExtBtn = itemOrderStatusTvExtBtn;
    this.itemOrderStatusTvTime = itemOrderStatusTvTime;
    this.itemOrderStatusTvTitle = itemOrderStatusTvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the layout file are not resolved against
    // any container, and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is passed only so the root gets layout parameters suited to that
    // container; attachToRoot is false here and attaching happens separately below, so one bind
    // path serves both cases.
    View root = inflater.inflate(R.layout.item_order_status, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderStatusBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing id is reported.
    int id;
    // Each failed lookup breaks out with id still holding the id it tried. For example, if both
    // LinearLayouts are found but item_order_status_iv_img is not, control leaves the block with
    // id set to that id.
    missingId: {
      id = R.id.item_order_status_ext_list_item_layout;
      // findChildViewById is generic, so this assignment casts to the declared type; a view with
      // this id but of another class throws ClassCastException rather than being reported as
      // missing.
      LinearLayout itemOrderStatusExtListItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderStatusExtListItemLayout == null) {
        break missingId;
      }

      id = R.id.item_order_status_ext_list_layout;
      LinearLayout itemOrderStatusExtListLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderStatusExtListLayout == null) {
        break missingId;
      }

      id = R.id.item_order_status_iv_img;
      ImageView itemOrderStatusIvImg = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderStatusIvImg == null) {
        break missingId;
      }

      id = R.id.item_order_status_line_down;
      View itemOrderStatusLineDown = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderStatusLineDown == null) {
        break missingId;
      }

      id = R.id.item_order_status_line_up;
      View itemOrderStatusLineUp = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderStatusLineUp == null) {
        break missingId;
      }

      id = R.id.item_order_status_point;
      ImageView itemOrderStatusPoint = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderStatusPoint == null) {
        break missingId;
      }

      id = R.id.item_order_status_tv_desc;
      TextView itemOrderStatusTvDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderStatusTvDesc == null) {
        break missingId;
      }

      id = R.id.item_order_status_tv_ext;
      TextView itemOrderStatusTvExt = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderStatusTvExt == null) {
        break missingId;
      }

      id = R.id.item_order_status_tv_ext_btn;
      TextView itemOrderStatusTvExtBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderStatusTvExtBtn == null) {
        break missingId;
      }

      id = R.id.item_order_status_tv_time;
      TextView itemOrderStatusTvTime = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderStatusTvTime == null) {
        break missingId;
      }

      id = R.id.item_order_status_tv_title;
      TextView itemOrderStatusTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderStatusTvTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout, so another root type throws ClassCastException
      // even when every child exists.
      return new ItemOrderStatusBinding((FrameLayout) rootView, itemOrderStatusExtListItemLayout,
          itemOrderStatusExtListLayout, itemOrderStatusIvImg, itemOrderStatusLineDown,
          itemOrderStatusLineUp, itemOrderStatusPoint, itemOrderStatusTvDesc, itemOrderStatusTvExt,
          itemOrderStatusTvExtBtn, itemOrderStatusTvTime, itemOrderStatusTvTitle);
    }
    // Turns the numeric id into its full package:id/entry name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
