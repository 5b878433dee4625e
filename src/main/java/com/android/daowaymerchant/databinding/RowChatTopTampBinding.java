/*
 * Binds the row_chat_top_tamp layout, a LinearLayout with the two text views nametamp and
 * timestamp. Inflation goes through bind, which checks both ids in order and throws, naming the
 * first missing one.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class RowChatTopTampBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nametamp;

  @NonNull
  public final TextView timestamp;

  private RowChatTopTampBinding(@NonNull LinearLayout rootView, @NonNull TextView nametamp,
      @NonNull TextView timestamp) {
    this.rootView = rootView;
    this.nametamp = nametamp;
    this.timestamp = timestamp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChatTopTampBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatTopTampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching gives layout params that match the parent;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.row_chat_top_tamp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChatTopTampBinding bind(@NonNull View rootView) {
    // Holds whichever id is being checked; when nametamp is missing the search stops there, so
    // timestamp is never looked up and the message names nametamp.
    int id;
    missingId: {
      id = R.id.nametamp;
      TextView nametamp = ViewBindings.findChildViewById(rootView, id);
      if (nametamp == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a LinearLayout.
      return new RowChatTopTampBinding((LinearLayout) rootView, nametamp, timestamp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
