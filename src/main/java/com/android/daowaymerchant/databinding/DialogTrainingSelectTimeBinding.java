/*
 * Wraps the dialog_training_select_time layout so callers reach its root LinearLayout and thirteen
 * child views through final fields: two buttons, two text views, two inner layouts and seven wheel
 * views. Both inflate overloads end in bind. bind looks up every child by resource id and throws
 * on the first one not found. Otherwise it passes them all to the private constructor. Nothing
 * changes after construction, so each field keeps pointing at the view bind found.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

import kankan.wheel.widget.WheelView;

public final class DialogTrainingSelectTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogTimeTvEndTime;

  @NonNull
  public final TextView dialogTimeTvStartTime;

  @NonNull
  public final LinearLayout dialogTimeWeekDateLayout;

  @NonNull
  public final LinearLayout dialogTimeWeekTimeLayout;

  @NonNull
  public final Button dialogSelectTimeBtnCancle;

  @NonNull
  public final Button dialogSelectTimeBtnOk;

  @NonNull
  public final WheelView timeWheelDay;

  @NonNull
  public final WheelView timeWheelHour1;

  @NonNull
  public final WheelView timeWheelHour2;

  @NonNull
  public final WheelView timeWheelMinute1;

  @NonNull
  public final WheelView timeWheelMinute2;

  @NonNull
  public final WheelView timeWheelMonth;

  @NonNull
  public final WheelView timeWheelYear;

  /**
   * The parameters are in a different order from the field declarations, and bind passes them by
   * position. Swapping two of one type, such as any two of the seven WheelView arguments, would
   * still compile but point the fields at the wrong views.
   */
  private DialogTrainingSelectTimeBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogSelectTimeBtnCancle, @NonNull Button dialogSelectTimeBtnOk,
      @NonNull TextView dialogTimeTvEndTime, @NonNull TextView dialogTimeTvStartTime,
      @NonNull LinearLayout dialogTimeWeekDateLayout,
      @NonNull LinearLayout dialogTimeWeekTimeLayout, @NonNull WheelView timeWheelDay,
      @NonNull WheelView timeWheelHour1, @NonNull WheelView timeWheelHour2,
      @NonNull WheelView timeWheelMinute1, @NonNull WheelView timeWheelMinute2,
      @NonNull WheelView timeWheelMonth, @NonNull WheelView timeWheelYear) {
    this.rootView = rootView;
    this.dialogTimeTvEndTime = dialogTimeTvEndTime;
    this.dialogTimeTvStartTime = dialogTimeTvStartTime;
    this.dialogTimeWeekDateLayout = dialogTimeWeekDateLayout;
    this.dialogTimeWeekTimeLayout = dialogTimeWeekTimeLayout;
    this.dialogSelectTimeBtnCancle = dialogSelectTimeBtnCancle;
    this.dialogSelectTimeBtnOk = dialogSelectTimeBtnOk;
    this.timeWheelDay = timeWheelDay;
    this.timeWheelHour1 = timeWheelHour1;
    this.timeWheelHour2 = timeWheelHour2;
    this.timeWheelMinute1 = timeWheelMinute1;
    this.timeWheelMinute2 = timeWheelMinute2;
    this.timeWheelMonth = timeWheelMonth;
    this.timeWheelYear = timeWheelYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from one and is attached nowhere
   * until the caller places it.
   */
  @NonNull
  public static DialogTrainingSelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses attachToRoot false, because true would return the parent instead of the
   * layout's root, and bind would then cast and search the wrong view. The root is added to the
   * parent afterwards when asked. A true attachToParent needs a non-null parent, since addView is
   * called on it directly.
   */
  @NonNull
  public static DialogTrainingSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_training_select_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are resolved in a fixed order, and the first absent one ends the search, so a layout
   * lacking both the cancel button and the year wheel reports only the button. The root is cast
   * unchecked at the constructor call, so a root that is not a LinearLayout throws
   * ClassCastException only after all lookups succeed.
   */
  @NonNull
  public static DialogTrainingSelectTimeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break, id names exactly the view that was
      // not found.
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

      id = R.id.dialog_time_tv_end_time;
      TextView dialogTimeTvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (dialogTimeTvEndTime == null) {
        break missingId;
      }

      id = R.id.dialog_time_tv_start_time;
      TextView dialogTimeTvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (dialogTimeTvStartTime == null) {
        break missingId;
      }

      id = R.id.dialog_time_week_date_layout;
      LinearLayout dialogTimeWeekDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogTimeWeekDateLayout == null) {
        break missingId;
      }

      id = R.id.dialog_time_week_time_layout;
      LinearLayout dialogTimeWeekTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogTimeWeekTimeLayout == null) {
        break missingId;
      }

      id = R.id.time_wheel_day;
      WheelView timeWheelDay = ViewBindings.findChildViewById(rootView, id);
      if (timeWheelDay == null) {
        break missingId;
      }

      id = R.id.time_wheel_hour_1;
      WheelView timeWheelHour1 = ViewBindings.findChildViewById(rootView, id);
      if (timeWheelHour1 == null) {
        break missingId;
      }

      id = R.id.time_wheel_hour_2;
      WheelView timeWheelHour2 = ViewBindings.findChildViewById(rootView, id);
      if (timeWheelHour2 == null) {
        break missingId;
      }

      id = R.id.time_wheel_minute_1;
      WheelView timeWheelMinute1 = ViewBindings.findChildViewById(rootView, id);
      if (timeWheelMinute1 == null) {
        break missingId;
      }

      id = R.id.time_wheel_minute_2;
      WheelView timeWheelMinute2 = ViewBindings.findChildViewById(rootView, id);
      if (timeWheelMinute2 == null) {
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

      return new DialogTrainingSelectTimeBinding((LinearLayout) rootView,
          dialogSelectTimeBtnCancle, dialogSelectTimeBtnOk, dialogTimeTvEndTime,
          dialogTimeTvStartTime, dialogTimeWeekDateLayout, dialogTimeWeekTimeLayout, timeWheelDay,
          timeWheelHour1, timeWheelHour2, timeWheelMinute1, timeWheelMinute2, timeWheelMonth,
          timeWheelYear);
    }
    // getResourceName turns the int id into its full package:type/entry name, and itself throws
    // Resources.NotFoundException if the view's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // For a missing year wheel the message ends in id/time_wheel_year.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
