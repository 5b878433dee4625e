/*
 * Gives final-field access to the dialog_video_notice layout's FrameLayout root, an image view, a
 * button and two text views. Both inflate overloads end in bind, so every instance, however
 * created, has passed the same check that all four children are present. The first child found
 * missing aborts with an exception naming its id.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class DialogVideoNoticeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView butCancel;

  @NonNull
  public final Button dialogVideoNoticeBtnOk;

  @NonNull
  public final TextView dvnTvDesc;

  @NonNull
  public final TextView dvnTvTitle;

  /**
   * The two TextView parameters sit next to each other in desc, title order, matching bind's call.
   * Swapping them would still compile and put the description view in the title field.
   */
  private DialogVideoNoticeBinding(@NonNull FrameLayout rootView, @NonNull ImageView butCancel,
      @NonNull Button dialogVideoNoticeBtnOk, @NonNull TextView dvnTvDesc,
      @NonNull TextView dvnTvTitle) {
    this.rootView = rootView;
    this.butCancel = butCancel;
    this.dialogVideoNoticeBtnOk = dialogVideoNoticeBtnOk;
    this.dvnTvDesc = dvnTvDesc;
    this.dvnTvTitle = dvnTvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses attachToRoot false so the inflater returns the layout's own root for bind, then adds that
   * root to parent only when attachToParent is true. A null parent in that case fails at addView.
   */
  @NonNull
  public static DialogVideoNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_video_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks but_cancel, dialog_video_notice_btn_ok, dvn_tv_desc and dvn_tv_title in that order, and
   * reports only the first one missing.
   */
  @NonNull
  public static DialogVideoNoticeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.but_cancel;
      ImageView butCancel = ViewBindings.findChildViewById(rootView, id);
      if (butCancel == null) {
        break missingId;
      }

      id = R.id.dialog_video_notice_btn_ok;
      Button dialogVideoNoticeBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogVideoNoticeBtnOk == null) {
        break missingId;
      }

      id = R.id.dvn_tv_desc;
      TextView dvnTvDesc = ViewBindings.findChildViewById(rootView, id);
      if (dvnTvDesc == null) {
        break missingId;
      }

      id = R.id.dvn_tv_title;
      TextView dvnTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (dvnTvTitle == null) {
        break missingId;
      }

      return new DialogVideoNoticeBinding((FrameLayout) rootView, butCancel, dialogVideoNoticeBtnOk,
          dvnTvDesc, dvnTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
