/*
 * Binds the layout_item_unit_wheel layout, whose root is itself a TextView, so the binding holds
 * only that root and looks up no children. inflate creates the view and passes it to bind, which
 * checks it for null and casts it.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.daowaymerchant.R;

public final class LayoutItemUnitWheelBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LayoutItemUnitWheelBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemUnitWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemUnitWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView is used only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_item_unit_wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemUnitWheelBinding bind(@NonNull View rootView) {
    // The check runs despite the @NonNull annotation, which the compiler does not enforce for
    // callers.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed in is not a TextView.
    return new LayoutItemUnitWheelBinding((TextView) rootView);
  }
}
