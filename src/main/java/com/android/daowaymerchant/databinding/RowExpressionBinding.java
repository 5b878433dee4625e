/*
 * Binds the row_expression layout, whose root is itself the MyImageView, so the root and
 * ivExpression are one object. No child lookup happens; bind only checks for null and casts the
 * given view.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.daowaymerchant.R;
import com.android.view.MyImageView;

public final class RowExpressionBinding implements ViewBinding {
  @NonNull
  private final MyImageView rootView;

  @NonNull
  public final MyImageView ivExpression;

  private RowExpressionBinding(@NonNull MyImageView rootView, @NonNull MyImageView ivExpression) {
    this.rootView = rootView;
    this.ivExpression = ivExpression;
  }

  @Override
  @NonNull
  public MyImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowExpressionBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowExpressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_expression, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowExpressionBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast below and be stored, since no lookup on
    // it runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view that is not a MyImageView throws ClassCastException here rather than a missing-id
    // error.
    MyImageView ivExpression = (MyImageView) rootView;

    // Both fields receive the same reference.
    return new RowExpressionBinding((MyImageView) rootView, ivExpression);
  }
}
