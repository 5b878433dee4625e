/*
 * Binds the views of the activity_select_buy_time layout, whose root is a RelativeLayout. The
 * fields cover a title RelativeLayout, a back ImageView, a save Button and two WheelViews.
 * Inflation through either overload ends in bind. bind looks up the five ids in order and returns
 * a binding only if all are present, throwing a NullPointerException that names the first absent
 * id otherwise.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

import kankan.wheel.widget.WheelView;

public final class ActivitySelectBuyTimeBinding implements ViewBinding {
  /**
   * Unlike a LinearLayout root, this root is a RelativeLayout, and getRoot returns it with that
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView selectBuyTimeBtnBack;

  @NonNull
  public final Button selectBuyTimeBtnSave;

  @NonNull
  public final WheelView selectTimeWheelCat;

  @NonNull
  public final WheelView selectTimeWheelRoot;

  /**
   * Called only from bind once all five lookups succeed, so every field refers to a found view.
   */
  private ActivitySelectBuyTimeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView selectBuyTimeBtnBack,
      @NonNull Button selectBuyTimeBtnSave, @NonNull WheelView selectTimeWheelCat,
      @NonNull WheelView selectTimeWheelRoot) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.selectBuyTimeBtnBack = selectBuyTimeBtnBack;
    this.selectBuyTimeBtnSave = selectBuyTimeBtnSave;
    this.selectTimeWheelCat = selectTimeWheelCat;
    this.selectTimeWheelRoot = selectTimeWheelRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectBuyTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectBuyTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater; parent only supplies layout parameters when
    // non-null.
    View root = inflater.inflate(R.layout.activity_select_buy_time, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectBuyTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A failed lookup exits this block with id set to the missing resource, skipping construction.
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.select_buy_time_btn_back;
      ImageView selectBuyTimeBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (selectBuyTimeBtnBack == null) {
        break missingId;
      }

      id = R.id.select_buy_time_btn_save;
      Button selectBuyTimeBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (selectBuyTimeBtnSave == null) {
        break missingId;
      }

      id = R.id.select_time_wheel_cat;
      WheelView selectTimeWheelCat = ViewBindings.findChildViewById(rootView, id);
      if (selectTimeWheelCat == null) {
        break missingId;
      }

      id = R.id.select_time_wheel_root;
      WheelView selectTimeWheelRoot = ViewBindings.findChildViewById(rootView, id);
      if (selectTimeWheelRoot == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a RelativeLayout.
      return new ActivitySelectBuyTimeBinding((RelativeLayout) rootView, appTitleLayout,
          selectBuyTimeBtnBack, selectBuyTimeBtnSave, selectTimeWheelCat, selectTimeWheelRoot);
    }
    // For example, a layout without select_time_wheel_root fails at the fifth lookup, and the
    // message ends with package:id/select_time_wheel_root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
