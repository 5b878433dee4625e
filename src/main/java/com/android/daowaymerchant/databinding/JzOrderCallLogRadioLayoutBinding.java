/*
 * Binds the jz_order_call_log_radio_layout views to final fields under a RelativeLayout root.
 * These are a SeekBar, two TextViews, an ImageView and a FrameLayout container. The inflate
 * methods inflate the layout and pass the root to bind, which checks the five ids in order. It
 * then either returns a fully populated instance or throws, naming the first missing id.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class JzOrderCallLogRadioLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names come from unprefixed ids such as current, poster and total, so the same R.id
   * values can be shared by other layouts that use those names.
   */
  @NonNull
  public final SeekBar bottomSeekProgress;

  @NonNull
  public final TextView current;

  @NonNull
  public final ImageView poster;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final TextView total;

  /**
   * Private; reached only from bind once all five views have been found.
   */
  private JzOrderCallLogRadioLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull SeekBar bottomSeekProgress, @NonNull TextView current, @NonNull ImageView poster,
      @NonNull FrameLayout surfaceContainer, @NonNull TextView total) {
    this.rootView = rootView;
    this.bottomSeekProgress = bottomSeekProgress;
    this.current = current;
    this.poster = poster;
    this.surfaceContainer = surfaceContainer;
    this.total = total;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JzOrderCallLogRadioLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JzOrderCallLogRadioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned root is this RelativeLayout, and attaching happens
    // only through addView below.
    View root = inflater.inflate(R.layout.jz_order_call_log_radio_layout, parent, false);
    // Passing true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JzOrderCallLogRadioLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so after a break id names the child that was missing.
    missingId: {
      id = R.id.bottom_seek_progress;
      SeekBar bottomSeekProgress = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeekProgress == null) {
        break missingId;
      }

      // findChildViewById looks only below rootView. Because ids like this one are generic, a
      // nested view elsewhere in the tree with the same id could also match.
      id = R.id.current;
      TextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.poster;
      ImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.surface_container;
      // surfaceContainer is typed as FrameLayout, so the view under surface_container must be a
      // FrameLayout or a subclass, or this assignment throws ClassCastException.
      FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // Runs only after every lookup succeeds; the RelativeLayout cast on the root is the final
      // check.
      return new JzOrderCallLogRadioLayoutBinding((RelativeLayout) rootView, bottomSeekProgress,
          current, poster, surfaceContainer, total);
    }
    // For example, a missing seek bar gives "Missing required view with ID:
    // <package>:id/bottom_seek_progress".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
