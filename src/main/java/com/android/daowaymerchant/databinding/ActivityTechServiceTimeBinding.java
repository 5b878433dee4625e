/*
 * Binds the activity_tech_service_time layout to typed fields under a LinearLayout root: a
 * RelativeLayout, an ImageView, a Button, a LinearLayout and nine TextViews. inflate hands the
 * root to bind, which fetches the thirteen children one by one in the order listed. Only when all
 * of them are found does bind call the private constructor. Seven of the TextViews are numbered 1
 * to 7 and share one naming pattern. No array or list holds them, so code that treats them as a
 * group must touch each field separately.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ActivityTechServiceTimeBinding implements ViewBinding {
  /**
   * The LinearLayout that the whole binding hangs from; getRoot returns it as is.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView timeBtnBack;

  @NonNull
  public final Button timeBtnSave;

  @NonNull
  public final LinearLayout timeLayoutTime;

  /**
   * Declared as TextView: a layout element of any TextView subclass satisfies it, but only
   * TextView methods are reachable without a cast.
   */
  @NonNull
  public final TextView timeTextTimeEnd;

  @NonNull
  public final TextView timeTextTimeStart;

  /**
   * Fields 1 through 7 map to time_week_checkbox1 through time_week_checkbox7 by the same digit.
   * They are typed as TextView, so no CheckBox API is available through them.
   */
  @NonNull
  public final TextView timeWeekCheckbox1;

  @NonNull
  public final TextView timeWeekCheckbox2;

  @NonNull
  public final TextView timeWeekCheckbox3;

  @NonNull
  public final TextView timeWeekCheckbox4;

  @NonNull
  public final TextView timeWeekCheckbox5;

  @NonNull
  public final TextView timeWeekCheckbox6;

  @NonNull
  public final TextView timeWeekCheckbox7;

  /**
   * Stores fourteen parameters in order; callers can reach it only through bind.
   */
  private ActivityTechServiceTimeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView timeBtnBack,
      @NonNull Button timeBtnSave, @NonNull LinearLayout timeLayoutTime,
      @NonNull TextView timeTextTimeEnd, @NonNull TextView timeTextTimeStart,
      @NonNull TextView timeWeekCheckbox1, @NonNull TextView timeWeekCheckbox2,
      @NonNull TextView timeWeekCheckbox3, @NonNull TextView timeWeekCheckbox4,
      @NonNull TextView timeWeekCheckbox5, @NonNull TextView timeWeekCheckbox6,
      @NonNull TextView timeWeekCheckbox7) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.timeBtnBack = timeBtnBack;
    this.timeBtnSave = timeBtnSave;
    this.timeLayoutTime = timeLayoutTime;
    this.timeTextTimeEnd = timeTextTimeEnd;
    this.timeTextTimeStart = timeTextTimeStart;
    this.timeWeekCheckbox1 = timeWeekCheckbox1;
    this.timeWeekCheckbox2 = timeWeekCheckbox2;
    this.timeWeekCheckbox3 = timeWeekCheckbox3;
    this.timeWeekCheckbox4 = timeWeekCheckbox4;
    this.timeWeekCheckbox5 = timeWeekCheckbox5;
    this.timeWeekCheckbox6 = timeWeekCheckbox6;
    this.timeWeekCheckbox7 = timeWeekCheckbox7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTechServiceTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; the root has no parent LayoutParams until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTechServiceTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given for LayoutParams only. Attaching stays off here so the inflater returns the
    // new root, which the next lines attach by hand if asked.
    View root = inflater.inflate(R.layout.activity_tech_service_time, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTechServiceTimeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // Breaking out of this label skips the return and leaves id set to the view that was just
    // searched for.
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

      id = R.id.time_btn_save;
      Button timeBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (timeBtnSave == null) {
        break missingId;
      }

      id = R.id.time_layout_time;
      LinearLayout timeLayoutTime = ViewBindings.findChildViewById(rootView, id);
      if (timeLayoutTime == null) {
        break missingId;
      }

      id = R.id.time_text_time_end;
      TextView timeTextTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (timeTextTimeEnd == null) {
        break missingId;
      }

      id = R.id.time_text_time_start;
      TextView timeTextTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (timeTextTimeStart == null) {
        break missingId;
      }

      id = R.id.time_week_checkbox1;
      TextView timeWeekCheckbox1 = ViewBindings.findChildViewById(rootView, id);
      if (timeWeekCheckbox1 == null) {
        break missingId;
      }

      id = R.id.time_week_checkbox2;
      TextView timeWeekCheckbox2 = ViewBindings.findChildViewById(rootView, id);
      if (timeWeekCheckbox2 == null) {
        break missingId;
      }

      // With time_week_checkbox3 absent, checkboxes 1 and 2 are found and the chain stops here.
      // Only time_week_checkbox3 is named, even if 4 to 7 are missing as well.
      id = R.id.time_week_checkbox3;
      TextView timeWeekCheckbox3 = ViewBindings.findChildViewById(rootView, id);
      if (timeWeekCheckbox3 == null) {
        break missingId;
      }

      id = R.id.time_week_checkbox4;
      TextView timeWeekCheckbox4 = ViewBindings.findChildViewById(rootView, id);
      if (timeWeekCheckbox4 == null) {
        break missingId;
      }

      id = R.id.time_week_checkbox5;
      TextView timeWeekCheckbox5 = ViewBindings.findChildViewById(rootView, id);
      if (timeWeekCheckbox5 == null) {
        break missingId;
      }

      id = R.id.time_week_checkbox6;
      TextView timeWeekCheckbox6 = ViewBindings.findChildViewById(rootView, id);
      if (timeWeekCheckbox6 == null) {
        break missingId;
      }

      id = R.id.time_week_checkbox7;
      TextView timeWeekCheckbox7 = ViewBindings.findChildViewById(rootView, id);
      if (timeWeekCheckbox7 == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups returned non-null; the cast requires the root to be a
      // LinearLayout.
      return new ActivityTechServiceTimeBinding((LinearLayout) rootView, appTitleLayout, timeBtnBack,
          timeBtnSave, timeLayoutTime, timeTextTimeEnd, timeTextTimeStart, timeWeekCheckbox1,
          timeWeekCheckbox2, timeWeekCheckbox3, timeWeekCheckbox4, timeWeekCheckbox5,
          timeWeekCheckbox6, timeWeekCheckbox7);
    }
    // getResourceName gives the package:type/name form of the failed ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
