/*
 * Exposes the dialog_waitlist_order_sm_layout layout's FrameLayout root, a close image view, a
 * confirm MyBoldTextView and a RecyclerView. bind, reached from both inflate overloads, finds the
 * three children by id and throws on the first missing one. The fourth field is not looked up but
 * taken from the root itself.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;
import com.android.view.MyBoldTextView;

public final class DialogWaitlistOrderSmLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView dwosBtnClose;

  @NonNull
  public final MyBoldTextView dwosBtnConfirm;

  @NonNull
  public final RecyclerView dwosRecyclerView;

  /**
   * Same object as rootView, exposed publicly alongside getRoot.
   */
  @NonNull
  public final FrameLayout dwosRootView;

  private DialogWaitlistOrderSmLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView dwosBtnClose, @NonNull MyBoldTextView dwosBtnConfirm,
      @NonNull RecyclerView dwosRecyclerView, @NonNull FrameLayout dwosRootView) {
    this.rootView = rootView;
    this.dwosBtnClose = dwosBtnClose;
    this.dwosBtnConfirm = dwosBtnConfirm;
    this.dwosRecyclerView = dwosRecyclerView;
    this.dwosRootView = dwosRootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWaitlistOrderSmLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWaitlistOrderSmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_waitlist_order_sm_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only three lookups can fail, in the order close, confirm, recycler view. Once they all
   * succeed, a root that is not a FrameLayout throws ClassCastException at the cast below.
   */
  @NonNull
  public static DialogWaitlistOrderSmLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.dwos_btn_close;
      ImageView dwosBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (dwosBtnClose == null) {
        break missingId;
      }

      id = R.id.dwos_btn_confirm;
      MyBoldTextView dwosBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dwosBtnConfirm == null) {
        break missingId;
      }

      id = R.id.dwos_recycler_view;
      RecyclerView dwosRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dwosRecyclerView == null) {
        break missingId;
      }

      // Taken by cast rather than by lookup, so this field and getRoot return the same view, and
      // no id check happens for it.
      FrameLayout dwosRootView = (FrameLayout) rootView;

      // The root is passed twice, once as the private root and once as dwosRootView.
      return new DialogWaitlistOrderSmLayoutBinding((FrameLayout) rootView, dwosBtnClose,
          dwosBtnConfirm, dwosRecyclerView, dwosRootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
