/*
 * Binds the float_layout layout, a LinearLayout root, to its one ImageButton child found by the id
 * float_id. An inflate overload creates the root and calls bind, or callers bind an existing root
 * themselves; an absent child ends in a NullPointerException carrying the resource name.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class FloatLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton floatId;

  /**
   * Private so instances come only from bind, after floatId has been checked against null.
   */
  private FloatLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageButton floatId) {
    this.rootView = rootView;
    this.floatId = floatId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static FloatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from parent while returning
    // the root itself for bind.
    View root = inflater.inflate(R.layout.float_layout, parent, false);
    // The view is added before bind runs, so a lookup failure leaves it attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a LinearLayout root; another root type makes the cast in the return throw
   * ClassCastException.
   */
  @NonNull
  public static FloatLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.float_id;
      ImageButton floatId = ViewBindings.findChildViewById(rootView, id);
      if (floatId == null) {
        break missingId;
      }

      return new FloatLayoutBinding((LinearLayout) rootView, floatId);
    }
    // id still holds float_id here, the only id this method checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
