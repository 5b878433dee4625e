/*
 * Binds the view_shop_time_dialog layout: a FrameLayout root with two LinearLayouts, close and
 * confirm controls, and four WheelViews. The wheels are named for start and end hour and start and
 * end minute. Both inflate overloads inflate the layout and pass the root to bind. bind resolves
 * the eight children in order and returns a binding only if all are present. Otherwise it throws,
 * naming the first id not found.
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

import kankan.wheel.widget.WheelView;

public final class ViewShopTimeDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout olsRootview;

  @NonNull
  public final LinearLayout olsWhellviewLayout;

  @NonNull
  public final ImageView timeDialogBtnClose;

  @NonNull
  public final TextView timeDialogBtnConfirm;

  /**
   * The four wheel fields share the WheelView type. Only their names and their positions in the
   * constructor call keep end and start, and hour and minute, apart.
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
   * Private, so bind is the only caller, and every argument has passed its null check there; no
   * field is ever null.
   */
  private ViewShopTimeDialogBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout olsRootview, @NonNull LinearLayout olsWhellviewLayout,
      @NonNull ImageView timeDialogBtnClose, @NonNull TextView timeDialogBtnConfirm,
      @NonNull WheelView timeWheelEndHour, @NonNull WheelView timeWheelEndMinute,
      @NonNull WheelView timeWheelStartHour, @NonNull WheelView timeWheelStartMinute) {
    this.rootView = rootView;
    this.olsRootview = olsRootview;
    this.olsWhellviewLayout = olsWhellviewLayout;
    this.timeDialogBtnClose = timeDialogBtnClose;
    this.timeDialogBtnConfirm = timeDialogBtnConfirm;
    this.timeWheelEndHour = timeWheelEndHour;
    this.timeWheelEndMinute = timeWheelEndMinute;
    this.timeWheelStartHour = timeWheelStartHour;
    this.timeWheelStartMinute = timeWheelStartMinute;
  }

@NonNull
@Override
public FrameLayout getRoot() {
      return rootView;
}

  public static ViewShopTimeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

  /**
   * Always inflates with attachToParent false, so parent only supplies layout params, then
   * attaches with addView. A true attachToParent with a null parent fails at that call.
   */
  public static ViewShopTimeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_shop_time_dialog, parent, false);
    if (attachToParent) {
            parent.addView(root);
    }
        return bind(root);
    }

  @NonNull
  public static ViewShopTimeDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
        id = R.id.ols_rootview;
      LinearLayout olsRootview = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (olsRootview == null) {
        break missingId;
      }

        id = R.id.ols_whellview_layout;
      LinearLayout olsWhellviewLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (olsWhellviewLayout == null) {
        break missingId;
      }

        id = R.id.time_dialog_btn_close;
      ImageView timeDialogBtnClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (timeDialogBtnClose == null) {
        break missingId;
      }

        id = R.id.time_dialog_btn_confirm;
      TextView timeDialogBtnConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeDialogBtnConfirm == null) {
        break missingId;
      }

        // A view with this id that is not a WheelView throws ClassCastException here, not the
        // missing-id exception.
        id = R.id.time_wheel_end_hour;
      WheelView timeWheelEndHour = (WheelView) ViewBindings.findChildViewById(rootView, id);
      if (timeWheelEndHour == null) {
        break missingId;
      }

        id = R.id.time_wheel_end_minute;
      WheelView timeWheelEndMinute = (WheelView) ViewBindings.findChildViewById(rootView, id);
      if (timeWheelEndMinute == null) {
        break missingId;
      }

        id = R.id.time_wheel_start_hour;
      WheelView timeWheelStartHour = (WheelView) ViewBindings.findChildViewById(rootView, id);
      if (timeWheelStartHour == null) {
        break missingId;
      }

        id = R.id.time_wheel_start_minute;
      WheelView timeWheelStartMinute = (WheelView) ViewBindings.findChildViewById(rootView, id);
      if (timeWheelStartMinute == null) {
        break missingId;
      }

      // Positional order must stay end hour, end minute, start hour, start minute to match the
      // constructor. Swapping two wheels would still compile and would silently cross the
      // bindings. The root must be a FrameLayout for the cast.
      return new ViewShopTimeDialogBinding((FrameLayout) rootView, olsRootview, olsWhellviewLayout,
          timeDialogBtnClose, timeDialogBtnConfirm, timeWheelEndHour, timeWheelEndMinute,
          timeWheelStartHour, timeWheelStartMinute);
        }
        // Reached only via a break, so id is the lookup that returned null; getResourceName gives
        // its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
