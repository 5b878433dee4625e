/*
 * Binds the views of the dialog_progress_percent_layout layout: a FrameLayout root holding a
 * ProgressBar, a LinearLayout and two TextViews. Either inflate overload inflates the layout and
 * hands the root to bind. bind fetches the four children by id in a fixed order and stores them
 * with the root in final fields. The first lookup that returns null stops the search and becomes a
 * NullPointerException naming that id, so an object is built only when all four children exist.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class DialogProgressPercentLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final TextView progressTvMsg;

  @NonNull
  public final TextView progressTvPercent;

  private DialogProgressPercentLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout progressLayout,
      @NonNull TextView progressTvMsg, @NonNull TextView progressTvPercent) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.progressTvMsg = progressTvMsg;
    this.progressTvPercent = progressTvPercent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressPercentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressPercentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while still inflating detached lets the root get layout params from it.
    // Attachment happens only through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_progress_percent_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressPercentLayoutBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the error.
    int id;
    // Any break leaves this block with id still set to the failed lookup. A full match returns
    // from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.progress_tv_msg;
      TextView progressTvMsg = ViewBindings.findChildViewById(rootView, id);
      if (progressTvMsg == null) {
        break missingId;
      }

      id = R.id.progress_tv_percent;
      TextView progressTvPercent = ViewBindings.findChildViewById(rootView, id);
      if (progressTvPercent == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new DialogProgressPercentLayoutBinding((FrameLayout) rootView, progressBar,
          progressLayout, progressTvMsg, progressTvPercent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
