/*
 * Binds the activity_capture layout, whose root is a FrameLayout. inflate builds the tree from the
 * layout resource and passes its root to bind. bind finds five child views by id, among them a
 * SurfaceView and a ViewfinderView, and stores them in final fields. An instance exists only when
 * every lookup succeeded, so each field is non-null. Any absent id makes bind throw
 * NullPointerException naming the first one missing.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;
import com.mining.app.zxing.view.ViewfinderView;

public final class ActivityCaptureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final SurfaceView previewView;

  @NonNull
  public final TextView qrInput;

  @NonNull
  public final View viewCenter;

  @NonNull
  public final ViewfinderView viewfinderView;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ActivityCaptureBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull SurfaceView previewView,
      @NonNull TextView qrInput, @NonNull View viewCenter,
      @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.previewView = previewView;
    this.qrInput = qrInput;
    this.viewCenter = viewCenter;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the FrameLayout root; attaching happens by
    // hand below and throws NullPointerException when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.activity_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptureBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means a break leaves id naming the first view not found.
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.preview_view;
      SurfaceView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.qr_input;
      TextView qrInput = ViewBindings.findChildViewById(rootView, id);
      if (qrInput == null) {
        break missingId;
      }

      id = R.id.view_center;
      // Declared as plain View, so any view class carrying view_center passes; only its absence
      // fails.
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      id = R.id.viewfinder_view;
      // The view with this id must be a ViewfinderView or subclass, or the assignment throws
      // ClassCastException.
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; another root class throws
      // ClassCastException.
      return new ActivityCaptureBinding((FrameLayout) rootView, appTitleLayout, previewView,
          qrInput, viewCenter, viewfinderView);
    }
    // Example: with preview_view absent, id holds R.id.preview_view and the later lookups never
    // run, so only that one name reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
