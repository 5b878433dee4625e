/*
 * Binds the dialog_training_selected_address layout: a FrameLayout root plus six children, namely
 * two text views, an image view, one wheel view and two linear layouts. inflate produces the view
 * tree and hands it to bind. bind finds every child by id, fails on the first missing one, and
 * builds the holder whose final fields callers then use.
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

public final class DialogTrainingSelectedAddressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView dialogTsaBtnAppend;

  @NonNull
  public final ImageView dialogTsaBtnClose;

  @NonNull
  public final TextView dialogTsaBtnConfirm;

  @NonNull
  public final WheelView dialogTsaWheel1;

  /**
   * Found by id among the root's children; being a LinearLayout, it cannot be the FrameLayout that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout olsRootview;

  @NonNull
  public final LinearLayout olsWhellviewLayout;

  private DialogTrainingSelectedAddressBinding(@NonNull FrameLayout rootView,
      @NonNull TextView dialogTsaBtnAppend, @NonNull ImageView dialogTsaBtnClose,
      @NonNull TextView dialogTsaBtnConfirm, @NonNull WheelView dialogTsaWheel1,
      @NonNull LinearLayout olsRootview, @NonNull LinearLayout olsWhellviewLayout) {
    this.rootView = rootView;
    this.dialogTsaBtnAppend = dialogTsaBtnAppend;
    this.dialogTsaBtnClose = dialogTsaBtnClose;
    this.dialogTsaBtnConfirm = dialogTsaBtnConfirm;
    this.dialogTsaWheel1 = dialogTsaWheel1;
    this.olsRootview = olsRootview;
    this.olsWhellviewLayout = olsWhellviewLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTrainingSelectedAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the returned root is the layout's own FrameLayout, then
   * attaches it by hand if asked. The parent must be non-null in that case, because addView is
   * called on it.
   */
  @NonNull
  public static DialogTrainingSelectedAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_training_selected_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order append, close, confirm, wheel, then the two layouts, and the first
   * null stops the search. If the wheel is absent, the error names dialog_tsa_wheel_1 even when
   * later views are also absent. Once all six are found, the root is cast to FrameLayout without a
   * check.
   */
  @NonNull
  public static DialogTrainingSelectedAddressBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.dialog_tsa_btn_append;
      TextView dialogTsaBtnAppend = ViewBindings.findChildViewById(rootView, id);
      if (dialogTsaBtnAppend == null) {
        break missingId;
      }

      id = R.id.dialog_tsa_btn_close;
      ImageView dialogTsaBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogTsaBtnClose == null) {
        break missingId;
      }

      id = R.id.dialog_tsa_btn_confirm;
      TextView dialogTsaBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogTsaBtnConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_tsa_wheel_1;
      WheelView dialogTsaWheel1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogTsaWheel1 == null) {
        break missingId;
      }

      id = R.id.ols_rootview;
      LinearLayout olsRootview = ViewBindings.findChildViewById(rootView, id);
      if (olsRootview == null) {
        break missingId;
      }

      id = R.id.ols_whellview_layout;
      LinearLayout olsWhellviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (olsWhellviewLayout == null) {
        break missingId;
      }

      return new DialogTrainingSelectedAddressBinding((FrameLayout) rootView, dialogTsaBtnAppend,
          dialogTsaBtnClose, dialogTsaBtnConfirm, dialogTsaWheel1, olsRootview,
          olsWhellviewLayout);
    }
    // id still holds the last value assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
