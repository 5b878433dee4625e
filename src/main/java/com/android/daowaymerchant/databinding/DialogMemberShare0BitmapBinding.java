/*
 * Holds typed references to eight child views of the dialog_member_share_0_bitmap layout under a
 * RelativeLayout root, including a ViewPager and a CirclePageIndicator. inflate builds the tree
 * from the layout resource, optionally adds it to a parent, and passes the root to bind. bind
 * finds each view in a fixed order and builds the binding only when all are present; otherwise it
 * throws with the name of the first missing id. The class sets no adapter on the pager and does
 * not link the indicator to it, so a caller must do both after binding.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.android.daowaymerchant.R;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * Every field is final and set once by the constructor, so a binding always refers to the views of
 * the single tree it was built from.
 */
public final class DialogMemberShare0BitmapBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dialogMemberShareBtnClose;

  @NonNull
  public final LinearLayout dialogMemberShareQrBottomLayout;

  @NonNull
  public final CirclePageIndicator dialogShareIndicator;

  @NonNull
  public final ViewPager dialogShareViewpager;

  @NonNull
  public final TextView shareBtnPyq;

  @NonNull
  public final TextView shareBtnQq;

  @NonNull
  public final TextView shareBtnSaveLoc;

  @NonNull
  public final TextView shareBtnWx;

  /**
   * Private; bind is the only caller.
   */
  private DialogMemberShare0BitmapBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dialogMemberShareBtnClose,
      @NonNull LinearLayout dialogMemberShareQrBottomLayout,
      @NonNull CirclePageIndicator dialogShareIndicator, @NonNull ViewPager dialogShareViewpager,
      @NonNull TextView shareBtnPyq, @NonNull TextView shareBtnQq,
      @NonNull TextView shareBtnSaveLoc, @NonNull TextView shareBtnWx) {
    this.rootView = rootView;
    this.dialogMemberShareBtnClose = dialogMemberShareBtnClose;
    this.dialogMemberShareQrBottomLayout = dialogMemberShareQrBottomLayout;
    this.dialogShareIndicator = dialogShareIndicator;
    this.dialogShareViewpager = dialogShareViewpager;
    this.shareBtnPyq = shareBtnPyq;
    this.shareBtnQq = shareBtnQq;
    this.shareBtnSaveLoc = shareBtnSaveLoc;
    this.shareBtnWx = shareBtnWx;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root is neither attached nor given parent layout params.
   */
  @NonNull
  public static DialogMemberShare0BitmapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemberShare0BitmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated root itself rather than parent, which bind needs; parent only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_member_share_0_bitmap, parent, false);
    // Attaching requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout containing all eight ids, or binding throws.
   */
  @NonNull
  public static DialogMemberShare0BitmapBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Any break below leaves the block with id on the failed lookup and skips the return, so the
    // error path reports that id.
    missingId: {
      id = R.id.dialog_member_share_btn_close;
      ImageView dialogMemberShareBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogMemberShareBtnClose == null) {
        break missingId;
      }

      id = R.id.dialog_member_share_qr_bottom_layout;
      LinearLayout dialogMemberShareQrBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogMemberShareQrBottomLayout == null) {
        break missingId;
      }

      // The local's type fixes the result type, so a view with this id that is not a
      // CirclePageIndicator throws ClassCastException here rather than returning null.
      id = R.id.dialog_share_indicator;
      CirclePageIndicator dialogShareIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dialogShareIndicator == null) {
        break missingId;
      }

      id = R.id.dialog_share_viewpager;
      ViewPager dialogShareViewpager = ViewBindings.findChildViewById(rootView, id);
      if (dialogShareViewpager == null) {
        break missingId;
      }

      // Example: if the first four views are found but share_btn_pyq is absent, the block is left
      // here with id equal to R.id.share_btn_pyq, and the three later buttons are never looked up.
      id = R.id.share_btn_pyq;
      TextView shareBtnPyq = ViewBindings.findChildViewById(rootView, id);
      if (shareBtnPyq == null) {
        break missingId;
      }

      id = R.id.share_btn_qq;
      TextView shareBtnQq = ViewBindings.findChildViewById(rootView, id);
      if (shareBtnQq == null) {
        break missingId;
      }

      id = R.id.share_btn_save_loc;
      TextView shareBtnSaveLoc = ViewBindings.findChildViewById(rootView, id);
      if (shareBtnSaveLoc == null) {
        break missingId;
      }

      id = R.id.share_btn_wx;
      TextView shareBtnWx = ViewBindings.findChildViewById(rootView, id);
      if (shareBtnWx == null) {
        break missingId;
      }

      // Runs only when all eight lookups succeeded; the four TextView arguments must keep the
      // constructor's order, since a swap among them would still compile.
      return new DialogMemberShare0BitmapBinding((RelativeLayout) rootView, dialogMemberShareBtnClose,
          dialogMemberShareQrBottomLayout, dialogShareIndicator, dialogShareViewpager, shareBtnPyq,
          shareBtnQq, shareBtnSaveLoc, shareBtnWx);
    }
    // getResourceName maps the int id to its full package:type/entry name, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so binding a tree that lacks any required view
    // fails at once and needs no try block at the call site.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
