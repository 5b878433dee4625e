/*
 * Binds the dialog_select_time layout: a LinearLayout root with two Buttons and three WheelView
 * widgets from the kankan.wheel library. The inflate overloads inflate the layout and delegate to
 * bind, which fetches each child by id and builds the holder through the private constructor. The
 * binding stores only references and sets no ranges, adapters or listeners on the wheels or
 * buttons.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

import kankan.wheel.widget.WheelView;

public final class DialogSelectTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogSelectTimeBtnCancle;

  @NonNull
  public final Button dialogSelectTimeBtnOk;

  @NonNull
  public final WheelView timeWheelDay;

  @NonNull
  public final WheelView timeWheelMonth;

  @NonNull
  public final WheelView timeWheelYear;

  private DialogSelectTimeBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogSelectTimeBtnCancle, @NonNull Button dialogSelectTimeBtnOk,
      @NonNull WheelView timeWheelDay, @NonNull WheelView timeWheelMonth,
      @NonNull WheelView timeWheelYear) {
    this.rootView = rootView;
    this.dialogSelectTimeBtnCancle = dialogSelectTimeBtnCancle;
    this.dialogSelectTimeBtnOk = dialogSelectTimeBtnOk;
    this.timeWheelDay = timeWheelDay;
    this.timeWheelMonth = timeWheelMonth;
    this.timeWheelYear = timeWheelYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container from which to build layout
    // params at inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled below rather than passed on, so the view is added once through
    // addView. parent must be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_select_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectTimeBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the error.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so a break leaves id on the view that was not
      // found. For example, if time_wheel_month is missing, bind breaks with id set to
      // R.id.time_wheel_month after both buttons and the day wheel were found.
      id = R.id.dialog_select_time_btn_cancle;
      Button dialogSelectTimeBtnCancle = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectTimeBtnCancle == null) {
        break missingId;
      }

      id = R.id.dialog_select_time_btn_ok;
      Button dialogSelectTimeBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectTimeBtnOk == null) {
        break missingId;
      }

      id = R.id.time_wheel_day;
      WheelView timeWheelDay = ViewBindings.findChildViewById(rootView, id);
      if (timeWheelDay == null) {
        break missingId;
      }

      id = R.id.time_wheel_month;
      WheelView timeWheelMonth = ViewBindings.findChildViewById(rootView, id);
      if (timeWheelMonth == null) {
        break missingId;
      }

      id = R.id.time_wheel_year;
      WheelView timeWheelYear = ViewBindings.findChildViewById(rootView, id);
      if (timeWheelYear == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root is cast to LinearLayout, which throws
      // ClassCastException if the layout root is another type.
      return new DialogSelectTimeBinding((LinearLayout) rootView, dialogSelectTimeBtnCancle,
          dialogSelectTimeBtnOk, timeWheelDay, timeWheelMonth, timeWheelYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
