/*
 * Binds item_filter_designate_tech, a FrameLayout root with a single required TextView. Inflating
 * through either inflate overload, or passing an existing view to bind, yields a binding. bind
 * throws if that TextView cannot be found.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ItemFilterDesignateTechBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView filterDesignateTechSubTagTv;

  /**
   * Private; bind is the only caller, and only once the TextView lookup has succeeded.
   */
  private ItemFilterDesignateTechBinding(@NonNull FrameLayout rootView,
      @NonNull TextView filterDesignateTechSubTagTv) {
    this.rootView = rootView;
    this.filterDesignateTechSubTagTv = filterDesignateTechSubTagTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterDesignateTechBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterDesignateTechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that bind receives the FrameLayout root itself. A true flag
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_filter_designate_tech, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterDesignateTechBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With one lookup, a break can only leave id at R.id.filter_designate_tech_sub_tag_tv.
    missingId: {
      id = R.id.filter_designate_tech_sub_tag_tv;
      TextView filterDesignateTechSubTagTv = ViewBindings.findChildViewById(rootView, id);
      if (filterDesignateTechSubTagTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a FrameLayout.
      return new ItemFilterDesignateTechBinding((FrameLayout) rootView, filterDesignateTechSubTagTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
