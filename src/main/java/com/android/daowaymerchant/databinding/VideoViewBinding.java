/*
 * Binds the video_view layout, whose root is a FrameLayout rather than a LinearLayout, with a
 * MyTrainJzvdStd child and an ImageView child. inflate creates the tree and hands it to bind. bind
 * checks both children in order and builds the binding only when both are present.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.activity.media.MyTrainJzvdStd;
import com.android.daowaymerchant.R;

public final class VideoViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MyTrainJzvdStd surfaceView;

  @NonNull
  public final ImageView videoBack;

  private VideoViewBinding(@NonNull FrameLayout rootView, @NonNull MyTrainJzvdStd surfaceView,
      @NonNull ImageView videoBack) {
    this.rootView = rootView;
    this.surfaceView = surfaceView;
    this.videoBack = videoBack;
  }

  /**
   * Narrows the return type to FrameLayout, so callers can use FrameLayout methods on the root
   * without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that leaves the inflated root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false. Any attaching happens below and requires a non-null parent
    // when the flag is true.
    View root = inflater.inflate(R.layout.video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoViewBinding bind(@NonNull View rootView) {
    // Holds the id of each lookup in turn, so a break leaves it naming the missing view.
    int id;
    missingId: {
      id = R.id.surface_view;
      MyTrainJzvdStd surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      // Example: when surface_view is found but video_back is not, the break leaves id at
      // R.id.video_back.
      id = R.id.video_back;
      ImageView videoBack = ViewBindings.findChildViewById(rootView, id);
      if (videoBack == null) {
        break missingId;
      }

      // The cast expects a FrameLayout root and throws ClassCastException for any other type.
      return new VideoViewBinding((FrameLayout) rootView, surfaceView, videoBack);
    }
    // Produces the resource name of the missing id for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
