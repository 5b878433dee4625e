/*
 * Holds typed references to four child views of the dialog_member_share_0 layout, whose root is a
 * RelativeLayout. inflate builds the tree and passes its root to bind; bind finds each id in turn
 * and throws, naming the first missing one, if any lookup returns null.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

/**
 * Two fields are typed plain View, so those ids match a view of any class, and callers get only
 * View methods on them without a cast.
 */
public final class DialogMemberShare0Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout dialogMemberShareBg;

  @NonNull
  public final ImageView dialogMemberShareBtnClose;

  @NonNull
  public final View dialogMemberShareBtnQr;

  @NonNull
  public final View dialogMemberShareBtnShare;

  /**
   * Private; bind is the only caller and passes views it has already found.
   */
  private DialogMemberShare0Binding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout dialogMemberShareBg, @NonNull ImageView dialogMemberShareBtnClose,
      @NonNull View dialogMemberShareBtnQr, @NonNull View dialogMemberShareBtnShare) {
    this.rootView = rootView;
    this.dialogMemberShareBg = dialogMemberShareBg;
    this.dialogMemberShareBtnClose = dialogMemberShareBtnClose;
    this.dialogMemberShareBtnQr = dialogMemberShareBtnQr;
    this.dialogMemberShareBtnShare = dialogMemberShareBtnShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and gets no parent layout params.
   */
  @NonNull
  public static DialogMemberShare0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemberShare0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root separate from parent so it can be bound; parent only shapes
    // the root's layout params.
    View root = inflater.inflate(R.layout.dialog_member_share_0, parent, false);
    // attachToParent true needs a non-null parent or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static DialogMemberShare0Binding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dialog_member_share_bg;
      FrameLayout dialogMemberShareBg = ViewBindings.findChildViewById(rootView, id);
      if (dialogMemberShareBg == null) {
        break missingId;
      }

      id = R.id.dialog_member_share_btn_close;
      ImageView dialogMemberShareBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogMemberShareBtnClose == null) {
        break missingId;
      }

      // Typed View, so this lookup can only fail by returning null, never by a class mismatch.
      id = R.id.dialog_member_share_btn_qr;
      View dialogMemberShareBtnQr = ViewBindings.findChildViewById(rootView, id);
      if (dialogMemberShareBtnQr == null) {
        break missingId;
      }

      id = R.id.dialog_member_share_btn_share;
      View dialogMemberShareBtnShare = ViewBindings.findChildViewById(rootView, id);
      if (dialogMemberShareBtnShare == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the two View arguments share a type, so
      // swapping them would compile.
      return new DialogMemberShare0Binding((RelativeLayout) rootView, dialogMemberShareBg,
          dialogMemberShareBtnClose, dialogMemberShareBtnQr, dialogMemberShareBtnShare);
    }
    // Turns the id left by the failed lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
