/*
 * Binds the item_camera layout to an object holding its SquareRelativeLayout root and the single
 * ImageView with id camera. inflate resolves the layout and passes its root to bind; bind builds
 * the object only if the camera view exists, and otherwise throws a NullPointerException naming
 * the missing id.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;
import com.android.view.SquareRelativeLayout;

public final class ItemCameraBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final ImageView camera;

  /**
   * Private, so the camera view given here has always been found by bind.
   */
  private ItemCameraBinding(@NonNull SquareRelativeLayout rootView, @NonNull ImageView camera) {
    this.rootView = rootView;
    this.camera = camera;
  }

  @NonNull
  @Override
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_camera, parent, false);
    if (attachToParent) {
      // Attachment happens here and not inside the inflater; a true flag needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCameraBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required child, so a missing camera view is the only way this block can
      // exit early.
      id = R.id.camera;
      ImageView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      // The layout's root element must be a SquareRelativeLayout, or this cast throws
      // ClassCastException.
      return new ItemCameraBinding((SquareRelativeLayout) rootView, camera);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
