/*
 * Binds the activity_time layout to typed fields, so callers reach its title bar, its back,
 * go-to-time and save controls, its start and end labels, seven week checkboxes and four hour and
 * minute wheels without doing their own lookups. Either inflate overload inflates the layout and
 * ends in bind, or a caller hands an already inflated root straight to bind. Bind checks twenty
 * required ids in a fixed order. It either builds an instance holding all of them or throws,
 * naming the first id it could not find.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

import kankan.wheel.widget.WheelView;

/**
 * Holds one final reference per bound view. The private constructor sets each field once and is
 * called only from bind after every lookup has succeeded, so a built instance never holds a null
 * view.
 */
public final class ActivityTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView timeBtnBack;

  @NonNull
  public final ImageView timeBtnGoToTime;

  @NonNull
  public final Button timeBtnSave;

  @NonNull
  public final RelativeLayout timeLayoutTime;

  @NonNull
  public final LinearLayout timeLayoutTimeWheel;

  @NonNull
  public final RelativeLayout timeLayoutWeek;

  @NonNull
  public final TextView timeTextEnd;

  @NonNull
  public final TextView timeTextStart;

  /**
   * The seven checkboxes are separate fields rather than an array, so code that handles all of
   * them must name timeWeekCheckbox1 through timeWeekCheckbox7 one by one.
   */
  @NonNull
  public final CheckBox timeWeekCheckbox1;

  @NonNull
  public final CheckBox timeWeekCheckbox2;

  @NonNull
  public final CheckBox timeWeekCheckbox3;

  @NonNull
  public final CheckBox timeWeekCheckbox4;

  @NonNull
  public final CheckBox timeWeekCheckbox5;

  @NonNull
  public final CheckBox timeWeekCheckbox6;

  @NonNull
  public final CheckBox timeWeekCheckbox7;

  /**
   * The four wheels are WheelView from kankan.wheel.widget. The typed assignment in bind casts
   * whatever view carries each wheel id, so a different view class at that id fails with
   * ClassCastException.
   */
  @NonNull
  public final WheelView timeWheelEndHour;

  @NonNull
  public final WheelView timeWheelEndMinute;

  @NonNull
  public final WheelView timeWheelStartHour;

  @NonNull
  public final WheelView timeWheelStartMinute;

  /**
   * Stores the arguments as given and checks none of them; the values are non-null only because
   * bind passes views it has already tested.
   */
  private ActivityTimeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView timeBtnBack,
      @NonNull ImageView timeBtnGoToTime, @NonNull Button timeBtnSave,
      @NonNull RelativeLayout timeLayoutTime, @NonNull LinearLayout timeLayoutTimeWheel,
      @NonNull RelativeLayout timeLayoutWeek, @NonNull TextView timeTextEnd,
      @NonNull TextView timeTextStart, @NonNull CheckBox timeWeekCheckbox1,
      @NonNull CheckBox timeWeekCheckbox2, @NonNull CheckBox timeWeekCheckbox3,
      @NonNull CheckBox timeWeekCheckbox4, @NonNull CheckBox timeWeekCheckbox5,
      @NonNull CheckBox timeWeekCheckbox6, @NonNull CheckBox timeWeekCheckbox7,
      @NonNull WheelView timeWheelEndHour, @NonNull WheelView timeWheelEndMinute,
      @NonNull WheelView timeWheelStartHour, @NonNull WheelView timeWheelStartMinute) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.timeBtnBack = timeBtnBack;
    this.timeBtnGoToTime = timeBtnGoToTime;
    this.timeBtnSave = timeBtnSave;
    this.timeLayoutTime = timeLayoutTime;
    this.timeLayoutTimeWheel = timeLayoutTimeWheel;
    this.timeLayoutWeek = timeLayoutWeek;
    this.timeTextEnd = timeTextEnd;
    this.timeTextStart = timeTextStart;
    this.timeWeekCheckbox1 = timeWeekCheckbox1;
    this.timeWeekCheckbox2 = timeWeekCheckbox2;
    this.timeWeekCheckbox3 = timeWeekCheckbox3;
    this.timeWeekCheckbox4 = timeWeekCheckbox4;
    this.timeWeekCheckbox5 = timeWeekCheckbox5;
    this.timeWeekCheckbox6 = timeWeekCheckbox6;
    this.timeWeekCheckbox7 = timeWeekCheckbox7;
    this.timeWheelEndHour = timeWheelEndHour;
    this.timeWheelEndMinute = timeWheelEndMinute;
    this.timeWheelStartHour = timeWheelStartHour;
    this.timeWheelStartMinute = timeWheelStartMinute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and attachToParent false, so the root is added nowhere and the caller
    // must attach getRoot itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, because LayoutInflater would
    // otherwise return the parent while bind needs the layout's own root. The parent is still
    // passed so the root gets layout parameters suited to it.
    View root = inflater.inflate(R.layout.activity_time, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and overwritten before each lookup, so after a break it
    // still holds the failing id that the message below reads.
    int id;
    // Every break leaves this block and skips the return, so the code after the block runs only
    // when some lookup has returned null.
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.time_btn_back;
      ImageView timeBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (timeBtnBack == null) {
        break missingId;
      }

      id = R.id.time_btn_go_to_time;
      ImageView timeBtnGoToTime = ViewBindings.findChildViewById(rootView, id);
      if (timeBtnGoToTime == null) {
        break missingId;
      }

      id = R.id.time_btn_save;
      Button timeBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (timeBtnSave == null) {
        break missingId;
      }

      id = R.id.time_layout_time;
      RelativeLayout timeLayoutTime = ViewBindings.findChildViewById(rootView, id);
      if (timeLayoutTime == null) {
        break missingId;
      }

      id = R.id.time_layout_time_wheel;
      LinearLayout timeLayoutTimeWheel = ViewBindings.findChildViewById(rootView, id);
      if (timeLayoutTimeWheel == null) {
        break missingId;
      }

      id = R.id.time_layout_week;
      RelativeLayout timeLayoutWeek = ViewBindings.findChildViewById(rootView, id);
      if (timeLayoutWeek == null) {
        break missingId;
      }

      id = R.id.time_text_end;
      TextView timeTextEnd = ViewBindings.findChildViewById(rootView, id);
      if (timeTextEnd == null) {
        break missingId;
      }

      id = R.id.time_text_start;
      TextView timeTextStart = ViewBindings.findChildViewById(rootView, id);
      if (timeTextStart == null) {
        break missingId;
      }

      // Lookups run in a fixed order: if both time_btn_save and time_week_checkbox3 are absent,
      // the exception names time_btn_save, and time_week_checkbox3 is never searched for.
      id = R.id.time_week_checkbox1;
      CheckBox timeWeekCheckbox1 = ViewBindings.findChildViewById(rootView, id);
      if (timeWeekCheckbox1 == null) {
        break missingId;
      }

      id = R.id.time_week_checkbox2;
      CheckBox timeWeekCheckbox2 = ViewBindings.findChildViewById(rootView, id);
      if (timeWeekCheckbox2 == null) {
        break missingId;
      }

      id = R.id.time_week_checkbox3;
      CheckBox timeWeekCheckbox3 = ViewBindings.findChildViewById(rootView, id);
      if (timeWeekCheckbox3 == null) {
        break missingId;
      }

      id = R.id.time_week_checkbox4;
      CheckBox timeWeekCheckbox4 = ViewBindings.findChildViewById(rootView, id);
      if (timeWeekCheckbox4 == null) {
        break missingId;
      }

      id = R.id.time_week_checkbox5;
      CheckBox timeWeekCheckbox5 = ViewBindings.findChildViewById(rootView, id);
      if (timeWeekCheckbox5 == null) {
        break missingId;
      }

      id = R.id.time_week_checkbox6;
      CheckBox timeWeekCheckbox6 = ViewBindings.findChildViewById(rootView, id);
      if (timeWeekCheckbox6 == null) {
        break missingId;
      }

      id = R.id.time_week_checkbox7;
      CheckBox timeWeekCheckbox7 = ViewBindings.findChildViewById(rootView, id);
      if (timeWeekCheckbox7 == null) {
        break missingId;
      }

      id = R.id.time_wheel_end_hour;
      WheelView timeWheelEndHour = ViewBindings.findChildViewById(rootView, id);
      if (timeWheelEndHour == null) {
        break missingId;
      }

      id = R.id.time_wheel_end_minute;
      WheelView timeWheelEndMinute = ViewBindings.findChildViewById(rootView, id);
      if (timeWheelEndMinute == null) {
        break missingId;
      }

      id = R.id.time_wheel_start_hour;
      WheelView timeWheelStartHour = ViewBindings.findChildViewById(rootView, id);
      if (timeWheelStartHour == null) {
        break missingId;
      }

      id = R.id.time_wheel_start_minute;
      WheelView timeWheelStartMinute = ViewBindings.findChildViewById(rootView, id);
      if (timeWheelStartMinute == null) {
        break missingId;
      }

      // The cast assumes activity_time has a LinearLayout root; a root of another type throws
      // ClassCastException here, after all twenty lookups have passed.
      return new ActivityTimeBinding((LinearLayout) rootView, appTitleLayout, timeBtnBack,
          timeBtnGoToTime, timeBtnSave, timeLayoutTime, timeLayoutTimeWheel, timeLayoutWeek,
          timeTextEnd, timeTextStart, timeWeekCheckbox1, timeWeekCheckbox2, timeWeekCheckbox3,
          timeWeekCheckbox4, timeWeekCheckbox5, timeWeekCheckbox6, timeWeekCheckbox7,
          timeWheelEndHour, timeWheelEndMinute, timeWheelStartHour, timeWheelStartMinute);
    }
    // getResourceName turns the numeric id into a package:type/entry string, so a missing
    // start-minute wheel is reported with a name ending in id/time_wheel_start_minute rather than
    // as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception rather than returning null means inflate and bind never hand back
    // a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
