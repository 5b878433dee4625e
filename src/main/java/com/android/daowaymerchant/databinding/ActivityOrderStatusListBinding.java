/*
 * Inflates the activity_order_status_list layout and binds its root LinearLayout, a title
 * RelativeLayout, an ImageView and a RecyclerView to final fields. Either inflate overload builds
 * the tree and passes it to bind. bind returns the holder only once all three ids are found and
 * otherwise throws with the first missing one's name.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ActivityOrderStatusListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView orderStatusBack;

  @NonNull
  public final RecyclerView orderStatusListview;

  private ActivityOrderStatusListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView orderStatusBack,
      @NonNull RecyclerView orderStatusListview) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.orderStatusBack = orderStatusBack;
    this.orderStatusListview = orderStatusListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderStatusListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root with default layout params and detached, for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderStatusListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so parent only contributes layout params. A null parent
    // combined with attachToParent true throws a NullPointerException at addView below.
    View root = inflater.inflate(R.layout.activity_order_status_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderStatusListBinding bind(@NonNull View rootView) {
    // Each missing child view leaves the block with its id for the error message.
    int id;
    // The ids are checked in field order. If order_status_back and order_status_listview are both
    // missing, the exit at order_status_back hides the second until the first is restored.
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.order_status_back;
      ImageView orderStatusBack = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusBack == null) {
        break missingId;
      }

      id = R.id.order_status_listview;
      // The result is assigned as a RecyclerView, so a view with this id that is not a
      // RecyclerView or one of its subclasses throws ClassCastException here.
      RecyclerView orderStatusListview = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusListview == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; a different root class throws
      // after all three children were found.
      return new ActivityOrderStatusListBinding((LinearLayout) rootView, appTitleLayout,
          orderStatusBack, orderStatusListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
