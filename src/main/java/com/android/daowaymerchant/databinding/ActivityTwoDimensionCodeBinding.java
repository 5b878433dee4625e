/*
 * Wraps the activity_two_dimension_code layout. inflate builds the tree, and bind checks four
 * child ids in order, throwing with the name of the first absent one. The private constructor
 * stores the root and children in final fields that callers read directly.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ActivityTwoDimensionCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView twoBack;

  /**
   * bind sets no content; this view shows whatever the layout defines until a caller sets an
   * image.
   */
  @NonNull
  public final ImageView twoImage;

  @NonNull
  public final TextView twoName;

  /**
   * Reached only from bind, after all four children are confirmed non-null.
   */
  private ActivityTwoDimensionCodeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView twoBack,
      @NonNull ImageView twoImage, @NonNull TextView twoName) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.twoBack = twoBack;
    this.twoImage = twoImage;
    this.twoName = twoName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTwoDimensionCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTwoDimensionCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned view is the layout's root.
    View root = inflater.inflate(R.layout.activity_two_dimension_code, parent, false);
    // A null parent with attachToParent true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTwoDimensionCodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The first id found missing in this order is the one reported.
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.two_back;
      ImageView twoBack = ViewBindings.findChildViewById(rootView, id);
      if (twoBack == null) {
        break missingId;
      }

      id = R.id.two_image;
      ImageView twoImage = ViewBindings.findChildViewById(rootView, id);
      if (twoImage == null) {
        break missingId;
      }

      id = R.id.two_name;
      TextView twoName = ViewBindings.findChildViewById(rootView, id);
      if (twoName == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ActivityTwoDimensionCodeBinding((LinearLayout) rootView, appTitleLayout, twoBack,
          twoImage, twoName);
    }
    // For example, if only two_name is absent, the message ends with id/two_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
