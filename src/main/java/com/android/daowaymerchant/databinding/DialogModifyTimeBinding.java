/*
 * Binds the views of the dialog_modify_time layout to typed fields: three wheels, two TextViews
 * and two LinearLayouts. Either inflate overload builds the view tree and passes it to bind, which
 * resolves every required child and only then calls the private constructor. bind can also be
 * called directly on a tree that is already inflated. Once built, a binding never changes, and
 * getRoot returns the LinearLayout at the top of the tree.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

import kankan.wheel.widget.WheelView;

public final class DialogModifyTimeBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, whose return type is narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogEditSpinner;

  @NonNull
  public final TextView dialogTimeTvNewTime;

  @NonNull
  public final TextView dialogTimeTvOldTime;

  @NonNull
  public final WheelView dialogTimeWheelDate;

  @NonNull
  public final WheelView dialogTimeWheelHour;

  @NonNull
  public final LinearLayout dialogTimeWheelLayout;

  @NonNull
  public final WheelView dialogTimeWheelMinute;

  /**
   * Private, so every instance comes from bind after all seven child lookups have succeeded.
   */
  private DialogModifyTimeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogEditSpinner, @NonNull TextView dialogTimeTvNewTime,
      @NonNull TextView dialogTimeTvOldTime, @NonNull WheelView dialogTimeWheelDate,
      @NonNull WheelView dialogTimeWheelHour, @NonNull LinearLayout dialogTimeWheelLayout,
      @NonNull WheelView dialogTimeWheelMinute) {
    this.rootView = rootView;
    this.dialogEditSpinner = dialogEditSpinner;
    this.dialogTimeTvNewTime = dialogTimeTvNewTime;
    this.dialogTimeTvOldTime = dialogTimeTvOldTime;
    this.dialogTimeWheelDate = dialogTimeWheelDate;
    this.dialogTimeWheelHour = dialogTimeWheelHour;
    this.dialogTimeWheelLayout = dialogTimeWheelLayout;
    this.dialogTimeWheelMinute = dialogTimeWheelMinute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModifyTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent to resolve its layout parameters against
    // and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModifyTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters and attaching is done by hand below, so
    // attachToParent true needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_modify_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModifyTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still set to that lookup's id, which skips
    // the return. Lookups run in field order and stop at the first miss: if the date wheel is
    // absent, id is R.id.dialog_time_wheel_date and the hour, layout and minute lookups never run.
    missingId: {
      id = R.id.dialog_edit_spinner;
      LinearLayout dialogEditSpinner = ViewBindings.findChildViewById(rootView, id);
      if (dialogEditSpinner == null) {
        break missingId;
      }

      id = R.id.dialog_time_tv_new_time;
      TextView dialogTimeTvNewTime = ViewBindings.findChildViewById(rootView, id);
      if (dialogTimeTvNewTime == null) {
        break missingId;
      }

      id = R.id.dialog_time_tv_old_time;
      TextView dialogTimeTvOldTime = ViewBindings.findChildViewById(rootView, id);
      if (dialogTimeTvOldTime == null) {
        break missingId;
      }

      id = R.id.dialog_time_wheel_date;
      WheelView dialogTimeWheelDate = ViewBindings.findChildViewById(rootView, id);
      if (dialogTimeWheelDate == null) {
        break missingId;
      }

      id = R.id.dialog_time_wheel_hour;
      WheelView dialogTimeWheelHour = ViewBindings.findChildViewById(rootView, id);
      if (dialogTimeWheelHour == null) {
        break missingId;
      }

      id = R.id.dialog_time_wheel_layout;
      LinearLayout dialogTimeWheelLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogTimeWheelLayout == null) {
        break missingId;
      }

      id = R.id.dialog_time_wheel_minute;
      WheelView dialogTimeWheelMinute = ViewBindings.findChildViewById(rootView, id);
      if (dialogTimeWheelMinute == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new DialogModifyTimeBinding((LinearLayout) rootView, dialogEditSpinner,
          dialogTimeTvNewTime, dialogTimeTvOldTime, dialogTimeWheelDate, dialogTimeWheelHour,
          dialogTimeWheelLayout, dialogTimeWheelMinute);
    }
    // getResourceName returns the package:type/entry form, so in the example above the message
    // ends in id/dialog_time_wheel_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
