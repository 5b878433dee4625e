/*
 * Binds the two views of the dialog_order_publish_task_layout layout, a cancel ImageView and a
 * confirm Button, under a FrameLayout root. inflate builds the tree, and bind checks both ids
 * before creating the binding, whose fields never change.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class DialogOrderPublishTaskLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Other bindings in this package type dialog_btn_cancel as a Button, but here it is an
   * ImageView, so this layout's view must be an ImageView or bind throws ClassCastException.
   */
  @NonNull
  public final ImageView dialogBtnCancel;

  @NonNull
  public final Button dialogBtnConfirm;

  private DialogOrderPublishTaskLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView dialogBtnCancel, @NonNull Button dialogBtnConfirm) {
    this.rootView = rootView;
    this.dialogBtnCancel = dialogBtnCancel;
    this.dialogBtnConfirm = dialogBtnConfirm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderPublishTaskLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderPublishTaskLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added after inflation, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_order_publish_task_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderPublishTaskLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Cancel is checked before confirm; if both are missing, the message names only
    // dialog_btn_cancel.
    missingId: {
      id = R.id.dialog_btn_cancel;
      ImageView dialogBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnCancel == null) {
        break missingId;
      }

      id = R.id.dialog_btn_confirm;
      Button dialogBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnConfirm == null) {
        break missingId;
      }

      // Casting rootView requires the layout's top view to be a FrameLayout.
      return new DialogOrderPublishTaskLayoutBinding((FrameLayout) rootView, dialogBtnCancel,
          dialogBtnConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
