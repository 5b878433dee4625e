/*
 * Binds the activity_temp_selected_media layout, whose binding holds only its ConstraintLayout
 * root and no child views; inflate creates the root and optionally adds it to a parent, then bind
 * wraps it.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.daowaymerchant.R;

public final class ActivityTempSelectedMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityTempSelectedMediaBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTempSelectedMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTempSelectedMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_temp_selected_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTempSelectedMediaBinding bind(@NonNull View rootView) {
    // With no child ids to look up, this null check is bind's only validation, and it reports the
    // failure with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than ConstraintLayout throws ClassCastException here.
    return new ActivityTempSelectedMediaBinding((ConstraintLayout) rootView);
  }
}
