/*
 * Builds or wraps the row_sent_picture layout and keeps its LinearLayout root and a single
 * required ImageView. bind throws, naming the ID, if that image is absent, so a returned binding
 * always holds both views.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class RowSentPictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSendPicture;

  private RowSentPictureBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSendPicture) {
    this.rootView = rootView;
    this.ivSendPicture = ivSendPicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSentPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSentPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only informs the layout params.
    View root = inflater.inflate(R.layout.row_sent_picture, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSentPictureBinding bind(@NonNull View rootView) {
    int id;
    // The block holds a single lookup, so a break can only mean that the ImageView is absent.
    missingId: {
      id = R.id.iv_sendPicture;
      ImageView ivSendPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivSendPicture == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout, as the layout's root is.
      return new RowSentPictureBinding((LinearLayout) rootView, ivSendPicture);
    }
    // Names the missing ImageView's ID in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
