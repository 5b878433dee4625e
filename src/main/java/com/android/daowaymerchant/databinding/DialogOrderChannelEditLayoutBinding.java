/*
 * Binds the views of the dialog_order_channel_edit_layout layout to typed fields: two ImageViews,
 * two TextViews, one WheelView and an inner LinearLayout. The inflate overloads build the tree and
 * pass it to bind, which checks each required child and only then constructs the binding, whose
 * fields never change.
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

import kankan.wheel.widget.WheelView;

public final class DialogOrderChannelEditLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView oceBtnClose;

  @NonNull
  public final TextView oceBtnConfirm;

  @NonNull
  public final TextView oceBtnCreate;

  @NonNull
  public final ImageView oceBtnDeleteChannel;

  @NonNull
  public final WheelView oceWheel1;

  /**
   * Found by id below the root like every other field; it is a different view from rootView, which
   * getRoot returns as a FrameLayout.
   */
  @NonNull
  public final LinearLayout olsRootview;

  /**
   * Reachable only from bind, so every field is non-null once an instance exists.
   */
  private DialogOrderChannelEditLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView oceBtnClose, @NonNull TextView oceBtnConfirm,
      @NonNull TextView oceBtnCreate, @NonNull ImageView oceBtnDeleteChannel,
      @NonNull WheelView oceWheel1, @NonNull LinearLayout olsRootview) {
    this.rootView = rootView;
    this.oceBtnClose = oceBtnClose;
    this.oceBtnConfirm = oceBtnConfirm;
    this.oceBtnCreate = oceBtnCreate;
    this.oceBtnDeleteChannel = oceBtnDeleteChannel;
    this.oceWheel1 = oceWheel1;
    this.olsRootview = olsRootview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderChannelEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the caller must add the returned root to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderChannelEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a true attachToParent adds the view afterwards and so
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_order_channel_edit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderChannelEditLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The six lookups run in this order and stop at the first miss: if oce_wheel_1 is missing, id
    // holds R.id.oce_wheel_1 and ols_rootview is never looked up.
    missingId: {
      id = R.id.oce_btn_close;
      ImageView oceBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (oceBtnClose == null) {
        break missingId;
      }

      id = R.id.oce_btn_confirm;
      TextView oceBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (oceBtnConfirm == null) {
        break missingId;
      }

      id = R.id.oce_btn_create;
      TextView oceBtnCreate = ViewBindings.findChildViewById(rootView, id);
      if (oceBtnCreate == null) {
        break missingId;
      }

      id = R.id.oce_btn_delete_channel;
      ImageView oceBtnDeleteChannel = ViewBindings.findChildViewById(rootView, id);
      if (oceBtnDeleteChannel == null) {
        break missingId;
      }

      id = R.id.oce_wheel_1;
      WheelView oceWheel1 = ViewBindings.findChildViewById(rootView, id);
      if (oceWheel1 == null) {
        break missingId;
      }

      id = R.id.ols_rootview;
      LinearLayout olsRootview = ViewBindings.findChildViewById(rootView, id);
      if (olsRootview == null) {
        break missingId;
      }

      // Reached only when all six views exist; the root itself must be a FrameLayout or the cast
      // throws ClassCastException.
      return new DialogOrderChannelEditLayoutBinding((FrameLayout) rootView, oceBtnClose,
          oceBtnConfirm, oceBtnCreate, oceBtnDeleteChannel, oceWheel1, olsRootview);
    }
    // The thrown message carries the resource name of the one id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
