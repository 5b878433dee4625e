/*
 * Holds the views of permission_float_window_view: a FrameLayout root containing a LinearLayout
 * and two TextViews. Both inflate overloads build the tree and pass it to bind. bind finds the
 * three children by id in order and builds the binding only when all are present. A missing child
 * surfaces as a NullPointerException naming its id rather than as a later null field.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class PermissionFloatWindowViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by id under the root, not the root itself.
   */
  @NonNull
  public final LinearLayout permissionFloatLayout;

  @NonNull
  public final TextView permissionFloatTvDesc;

  @NonNull
  public final TextView permissionFloatTvTitle;

  private PermissionFloatWindowViewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout permissionFloatLayout, @NonNull TextView permissionFloatTvDesc,
      @NonNull TextView permissionFloatTvTitle) {
    this.rootView = rootView;
    this.permissionFloatLayout = permissionFloatLayout;
    this.permissionFloatTvDesc = permissionFloatTvDesc;
    this.permissionFloatTvTitle = permissionFloatTvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionFloatWindowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionFloatWindowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the inflater uses the parent only for layout params; when
    // attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.permission_float_window_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionFloatWindowViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still in `id`, so the error can name it.
    int id;
    missingId: {
      id = R.id.permission_float_layout;
      LinearLayout permissionFloatLayout = ViewBindings.findChildViewById(rootView, id);
      if (permissionFloatLayout == null) {
        break missingId;
      }

      id = R.id.permission_float_tv_desc;
      TextView permissionFloatTvDesc = ViewBindings.findChildViewById(rootView, id);
      if (permissionFloatTvDesc == null) {
        break missingId;
      }

      id = R.id.permission_float_tv_title;
      TextView permissionFloatTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (permissionFloatTvTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new PermissionFloatWindowViewBinding((FrameLayout) rootView, permissionFloatLayout,
          permissionFloatTvDesc, permissionFloatTvTitle);
    }
    // If permission_float_tv_desc is absent, id holds that id and the title lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
