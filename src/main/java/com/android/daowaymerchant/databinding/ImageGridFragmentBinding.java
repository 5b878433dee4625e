/*
 * Binds the image_grid_fragment layout, a LinearLayout root holding a RelativeLayout, a GridView
 * and an ImageView, to typed fields. The inflate overloads inflate the layout and pass the root to
 * bind. bind resolves the three views in order and throws a NullPointerException naming the first
 * absent one, so a returned binding always has every field set.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ImageGridFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final ImageView videoBack;

  /**
   * Private; bind is the only caller and passes views already checked for null.
   */
  private ImageGridFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull GridView gridView,
      @NonNull ImageView videoBack) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.gridView = gridView;
    this.videoBack = videoBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageGridFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageGridFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the return value even when a parent is given; the
    // parent only shapes layout params here.
    View root = inflater.inflate(R.layout.image_grid_fragment, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageGridFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // The lookups run in the order app_title_layout, gridView, video_back. If the grid view is
    // missing, id is R.id.gridView when the block is left, and video_back is never checked.
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.gridView;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.video_back;
      ImageView videoBack = ViewBindings.findChildViewById(rootView, id);
      if (videoBack == null) {
        break missingId;
      }

      // The root cast to LinearLayout must match the layout's actual root type, or a
      // ClassCastException follows.
      return new ImageGridFragmentBinding((LinearLayout) rootView, appTitleLayout, gridView,
          videoBack);
    }
    // Turns the id into its resource name, so the exception identifies the missing view by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
