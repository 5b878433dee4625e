/*
 * Holds the views of the dialog_training_sign_notice_layout layout: its LinearLayout root, two
 * buttons and one message text view, all as final fields. inflate creates the view tree and
 * delegates to bind. bind checks that all three children exist before building the holder, and
 * otherwise throws naming the first id not found.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class DialogTrainingSignNoticeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogBtnCancel;

  @NonNull
  public final Button dialogBtnConfirm;

  @NonNull
  public final TextView dialogTsnTvMsg;

  private DialogTrainingSignNoticeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogBtnCancel, @NonNull Button dialogBtnConfirm,
      @NonNull TextView dialogTsnTvMsg) {
    this.rootView = rootView;
    this.dialogBtnCancel = dialogBtnCancel;
    this.dialogBtnConfirm = dialogBtnConfirm;
    this.dialogTsnTvMsg = dialogTsnTvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTrainingSignNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only shapes the root's layout params during inflation. The root is
   * attached afterwards, and only if attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static DialogTrainingSignNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_training_sign_notice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up cancel, confirm and the message text in that order, so a layout missing both buttons
   * reports only dialog_btn_cancel. A root that is not a LinearLayout passes the lookups and then
   * fails with ClassCastException at the constructor call.
   */
  @NonNull
  public static DialogTrainingSignNoticeLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.dialog_btn_cancel;
      Button dialogBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnCancel == null) {
        break missingId;
      }

      id = R.id.dialog_btn_confirm;
      Button dialogBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_tsn_tv_msg;
      TextView dialogTsnTvMsg = ViewBindings.findChildViewById(rootView, id);
      if (dialogTsnTvMsg == null) {
        break missingId;
      }

      return new DialogTrainingSignNoticeLayoutBinding((LinearLayout) rootView, dialogBtnCancel,
          dialogBtnConfirm, dialogTsnTvMsg);
    }
    // Converts the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
