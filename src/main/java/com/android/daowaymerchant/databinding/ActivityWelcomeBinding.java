/*
 * Binds the activity_welcome layout, whose RelativeLayout root doubles as the welcomeSplashRoot
 * field, plus two children found by id. inflate builds the tree and passes its root to bind. bind
 * looks up the bottom layout and the skip text, then either builds the instance or throws naming
 * the first missing id.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

/**
 * 欢迎界面
 */
public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout welcomeBottomLayout;

  @NonNull
  public final TextView welcomeSkip;

  /**
   * Refers to the same object as rootView; it is taken from the root rather than found by a child
   * lookup.
   */
  @NonNull
  public final RelativeLayout welcomeSplashRoot;

  private ActivityWelcomeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout welcomeBottomLayout, @NonNull TextView welcomeSkip,
      @NonNull RelativeLayout welcomeSplashRoot) {
    this.rootView = rootView;
    this.welcomeBottomLayout = welcomeBottomLayout;
    this.welcomeSkip = welcomeSkip;
    this.welcomeSplashRoot = welcomeSplashRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; adding to it happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Only two ids are checked, in this order. If welcome_bottom_layout is missing, welcome_skip
    // is never looked up and the message names welcome_bottom_layout.
    missingId: {
      id = R.id.welcome_bottom_layout;
      LinearLayout welcomeBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (welcomeBottomLayout == null) {
        break missingId;
      }

      id = R.id.welcome_skip;
      TextView welcomeSkip = ViewBindings.findChildViewById(rootView, id);
      if (welcomeSkip == null) {
        break missingId;
      }

      // The root view itself is the splash root.
      RelativeLayout welcomeSplashRoot = (RelativeLayout) rootView;

      // Both casts act on the same rootView, so a root that is not a RelativeLayout fails here
      // with a ClassCastException. ViewBindings.findChildViewById searches only descendants, which
      // is why the splash root comes from the root itself.
      return new ActivityWelcomeBinding((RelativeLayout) rootView, welcomeBottomLayout, welcomeSkip,
          welcomeSplashRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
