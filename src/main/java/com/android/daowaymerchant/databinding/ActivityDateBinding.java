/*
 * Binds the activity_date layout, whose root is a LinearLayout, to typed final references for its
 * app_title_layout RelativeLayout, back image, finish button and three WheelView wheels. inflate
 * builds the view tree and hands the root to bind, which looks each view up by id and throws if
 * any is absent. Because the constructor is private, bind is the only way to make an instance, so
 * every field of an instance is set.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

import kankan.wheel.widget.WheelView;

public final class ActivityDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView dateBtnBack;

  @NonNull
  public final Button dateBtnFinish;

  @NonNull
  public final WheelView dateWheelDay;

  @NonNull
  public final WheelView dateWheelMonth;

  @NonNull
  public final WheelView dateWheelYear;

  private ActivityDateBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView dateBtnBack,
      @NonNull Button dateBtnFinish, @NonNull WheelView dateWheelDay,
      @NonNull WheelView dateWheelMonth, @NonNull WheelView dateWheelYear) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.dateBtnBack = dateBtnBack;
    this.dateBtnFinish = dateBtnFinish;
    this.dateWheelDay = dateWheelDay;
    this.dateWheelMonth = dateWheelMonth;
    this.dateWheelYear = dateWheelYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params and inflate returns
    // the LinearLayout root that bind needs. A true flag would return the parent instead.
    // Attaching happens on the next line, and it fails with a NullPointerException if
    // attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.activity_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDateBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that after a break it still holds the id of the first
    // view that was not found. That single id is the one the error reports.
    int id;
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.date_btn_back;
      ImageView dateBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (dateBtnBack == null) {
        break missingId;
      }

      id = R.id.date_btn_finish;
      Button dateBtnFinish = ViewBindings.findChildViewById(rootView, id);
      if (dateBtnFinish == null) {
        break missingId;
      }

      id = R.id.date_wheel_day;
      WheelView dateWheelDay = ViewBindings.findChildViewById(rootView, id);
      if (dateWheelDay == null) {
        break missingId;
      }

      id = R.id.date_wheel_month;
      WheelView dateWheelMonth = ViewBindings.findChildViewById(rootView, id);
      if (dateWheelMonth == null) {
        break missingId;
      }

      id = R.id.date_wheel_year;
      WheelView dateWheelYear = ViewBindings.findChildViewById(rootView, id);
      if (dateWheelYear == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityDateBinding((LinearLayout) rootView, appTitleLayout, dateBtnBack,
          dateBtnFinish, dateWheelDay, dateWheelMonth, dateWheelYear);
    }
    // Reports the id by name rather than by number, for example
    // com.android.daowaymerchant:id/date_wheel_year when that wheel is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
