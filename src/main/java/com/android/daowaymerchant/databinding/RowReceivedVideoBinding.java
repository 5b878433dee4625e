/*
 * Builds or wraps the row_received_video layout and exposes its root and five required children,
 * which include a CardView and a ProgressView. inflate produces the view and delegates to bind.
 * bind checks the children in sequence and either returns a fully populated binding or throws,
 * naming the first missing ID.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;
import com.easemob.chatuidemo.widget.ProgressView;

public final class RowReceivedVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chattingContentIv;

  @NonNull
  public final ProgressView chattingPbDownload;

  @NonNull
  public final ImageView chattingStatusBtn;

  @NonNull
  public final CardView llClickArea;

  @NonNull
  public final TextView tvUserid;

  private RowReceivedVideoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chattingContentIv, @NonNull ProgressView chattingPbDownload,
      @NonNull ImageView chattingStatusBtn, @NonNull CardView llClickArea,
      @NonNull TextView tvUserid) {
    this.rootView = rootView;
    this.chattingContentIv = chattingContentIv;
    this.chattingPbDownload = chattingPbDownload;
    this.chattingStatusBtn = chattingStatusBtn;
    this.llClickArea = llClickArea;
    this.tvUserid = tvUserid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowReceivedVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached and no parent is given, so the root's layout params from the XML are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowReceivedVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; the view is added to it below, and only when
    // asked to.
    View root = inflater.inflate(R.layout.row_received_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowReceivedVideoBinding bind(@NonNull View rootView) {
    int id;
    // Stays within this block while each of the five lookups returns non-null; any null skips
    // straight to the exception after it.
    missingId: {
      id = R.id.chatting_content_iv;
      ImageView chattingContentIv = ViewBindings.findChildViewById(rootView, id);
      if (chattingContentIv == null) {
        break missingId;
      }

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
      // Typed as CardView, so this ID in the layout must hold a CardView or a subclass of it; a
      // view of another type under the same ID makes the assignment throw instead of returning
      // null.
      CardView llClickArea = ViewBindings.findChildViewById(rootView, id);
      if (llClickArea == null) {
        break missingId;
      }

      id = R.id.tv_userid;
      TextView tvUserid = ViewBindings.findChildViewById(rootView, id);
      if (tvUserid == null) {
        break missingId;
      }

      // The cast to LinearLayout requires the bound view to be the layout's root; passing one of
      // its children instead would fail here.
      return new RowReceivedVideoBinding((LinearLayout) rootView, chattingContentIv,
          chattingPbDownload, chattingStatusBtn, llClickArea, tvUserid);
    }
    // Builds a readable ID name for the exception message; id still holds the value assigned just
    // before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
