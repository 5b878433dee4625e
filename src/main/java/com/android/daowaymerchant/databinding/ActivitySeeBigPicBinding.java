/*
 * Binds the views of the activity_see_big_pic layout to typed fields under a LinearLayout root.
 * These are a title RelativeLayout, a back ImageButton, a delete Button, a TextView and a
 * MyViewPager. Both inflate overloads end in bind. bind checks the five ids in a fixed order and
 * either returns a fully populated binding or throws a NullPointerException naming the first
 * absent id.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;
import com.android.view.simpletouchimageview.MyViewPager;

public final class ActivitySeeBigPicBinding implements ViewBinding {
  /**
   * Exposed only through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageButton seeBigPicBack;

  @NonNull
  public final Button seeBigPicDelete;

  @NonNull
  public final TextView seeBigPicText;

  @NonNull
  public final MyViewPager seeBigPicViewpager;

  /**
   * Only bind constructs instances, after every lookup succeeded.
   */
  private ActivitySeeBigPicBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageButton seeBigPicBack,
      @NonNull Button seeBigPicDelete, @NonNull TextView seeBigPicText,
      @NonNull MyViewPager seeBigPicViewpager) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.seeBigPicBack = seeBigPicBack;
    this.seeBigPicDelete = seeBigPicDelete;
    this.seeBigPicText = seeBigPicText;
    this.seeBigPicViewpager = seeBigPicViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeeBigPicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and its layout_ attributes are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeeBigPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled below rather than by the inflater; parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_see_big_pic, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeeBigPicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A failed lookup exits this block with id set to the missing view, bypassing the return.
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.see_big_pic_back;
      ImageButton seeBigPicBack = ViewBindings.findChildViewById(rootView, id);
      if (seeBigPicBack == null) {
        break missingId;
      }

      id = R.id.see_big_pic_delete;
      Button seeBigPicDelete = ViewBindings.findChildViewById(rootView, id);
      if (seeBigPicDelete == null) {
        break missingId;
      }

      id = R.id.see_big_pic_text;
      TextView seeBigPicText = ViewBindings.findChildViewById(rootView, id);
      if (seeBigPicText == null) {
        break missingId;
      }

      id = R.id.see_big_pic_viewpager;
      MyViewPager seeBigPicViewpager = ViewBindings.findChildViewById(rootView, id);
      if (seeBigPicViewpager == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a LinearLayout.
      return new ActivitySeeBigPicBinding((LinearLayout) rootView, appTitleLayout, seeBigPicBack,
          seeBigPicDelete, seeBigPicText, seeBigPicViewpager);
    }
    // For example, a layout without see_big_pic_delete fails at the third lookup, and the message
    // ends with its package:id/see_big_pic_delete name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
