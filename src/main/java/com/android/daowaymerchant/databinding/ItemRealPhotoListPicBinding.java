/*
 * Binds the item_real_photo_list_pic layout: a LinearLayout root containing an ImageView, a status
 * TextView, a FrameLayout and a WatermarkTextView from com.android.view. inflate produces the root
 * and calls bind, which looks up the four children by id in a fixed order and returns a binding
 * only when all of them are found. A missing child ends the lookups at once and raises a
 * NullPointerException that names that child's id.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;
import com.android.view.WatermarkTextView;

public final class ItemRealPhotoListPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView realPhotoIvPic;

  @NonNull
  public final TextView realPhotoIvStatus;

  @NonNull
  public final FrameLayout realPhotoPicLayout;

  /**
   * Typed as the custom WatermarkTextView, so bind's generic lookup throws ClassCastException if
   * the view with this id is of some other class.
   */
  @NonNull
  public final WatermarkTextView realPhotoTvWatermark;

  /**
   * Reached only from bind once all four lookups have succeeded, so every field is non-null.
   */
  private ItemRealPhotoListPicBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView realPhotoIvPic, @NonNull TextView realPhotoIvStatus,
      @NonNull FrameLayout realPhotoPicLayout, @NonNull WatermarkTextView realPhotoTvWatermark) {
    this.rootView = rootView;
    this.realPhotoIvPic = realPhotoIvPic;
    this.realPhotoIvStatus = realPhotoIvStatus;
    this.realPhotoPicLayout = realPhotoPicLayout;
    this.realPhotoTvWatermark = realPhotoTvWatermark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRealPhotoListPicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRealPhotoListPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_real_photo_list_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRealPhotoListPicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked in the order pic, status, pic layout, watermark; if, for example, only the status
      // and watermark views are absent, the error names real_photo_iv_status and the watermark is
      // never looked up.
      id = R.id.real_photo_iv_pic;
      ImageView realPhotoIvPic = ViewBindings.findChildViewById(rootView, id);
      if (realPhotoIvPic == null) {
        break missingId;
      }

      id = R.id.real_photo_iv_status;
      TextView realPhotoIvStatus = ViewBindings.findChildViewById(rootView, id);
      if (realPhotoIvStatus == null) {
        break missingId;
      }

      id = R.id.real_photo_pic_layout;
      FrameLayout realPhotoPicLayout = ViewBindings.findChildViewById(rootView, id);
      if (realPhotoPicLayout == null) {
        break missingId;
      }

      id = R.id.real_photo_tv_watermark;
      WatermarkTextView realPhotoTvWatermark = ViewBindings.findChildViewById(rootView, id);
      if (realPhotoTvWatermark == null) {
        break missingId;
      }

      // Assumes the root is a LinearLayout; another root type fails here with ClassCastException.
      return new ItemRealPhotoListPicBinding((LinearLayout) rootView, realPhotoIvPic,
          realPhotoIvStatus, realPhotoPicLayout, realPhotoTvWatermark);
    }
    // id still holds the failed lookup, and getResourceName gives its readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
