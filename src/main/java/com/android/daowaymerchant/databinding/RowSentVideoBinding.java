/*
 * Binds the row_sent_video layout, a LinearLayout root with four required children: a content
 * ImageView, a ProgressView, a status ImageView and a CardView. inflate builds the view tree and
 * hands it to bind. bind looks up each child in a fixed order and creates the binding only when
 * none is missing.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;
import com.easemob.chatuidemo.widget.ProgressView;

public final class RowSentVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chattingContentIv;

  @NonNull
  public final ProgressView chattingPbDownload;

  @NonNull
  public final ImageView chattingStatusBtn;

  /**
   * Declared as a CardView, so the view with id ll_click_area must be a CardView or the lookup in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final CardView llClickArea;

  private RowSentVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView chattingContentIv,
      @NonNull ProgressView chattingPbDownload, @NonNull ImageView chattingStatusBtn,
      @NonNull CardView llClickArea) {
    this.rootView = rootView;
    this.chattingContentIv = chattingContentIv;
    this.chattingPbDownload = chattingPbDownload;
    this.chattingStatusBtn = chattingStatusBtn;
    this.llClickArea = llClickArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params here; whether the view is added to it is
    // decided by attachToParent below.
    View root = inflater.inflate(R.layout.row_sent_video, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSentVideoBinding bind(@NonNull View rootView) {
    // Always overwritten before each lookup, so the error path reads the id of the first view that
    // was missing.
    int id;
    missingId: {
      id = R.id.chatting_content_iv;
      ImageView chattingContentIv = ViewBindings.findChildViewById(rootView, id);
      if (chattingContentIv == null) {
        break missingId;
      }

      // Second lookup: if the content image is present but this progress view is not, the break
      // leaves id at R.id.chatting_pb_download.
      id = R.id.chatting_pb_download;
      ProgressView chattingPbDownload = ViewBindings.findChildViewById(rootView, id);
      if (chattingPbDownload == null) {
        break missingId;
      }

      id = R.id.chatting_status_btn;
      ImageView chattingStatusBtn = ViewBindings.findChildViewById(rootView, id);
      if (chattingStatusBtn == null) {
        break missingId;
      }

      id = R.id.ll_click_area;
      CardView llClickArea = ViewBindings.findChildViewById(rootView, id);
      if (llClickArea == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException unless it is a LinearLayout.
      return new RowSentVideoBinding((LinearLayout) rootView, chattingContentIv, chattingPbDownload,
          chattingStatusBtn, llClickArea);
    }
    // Resolves the numeric id to its resource name so the exception message says which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
