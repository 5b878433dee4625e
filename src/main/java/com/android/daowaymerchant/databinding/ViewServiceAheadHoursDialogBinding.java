/*
 * Binds the view_service_ahead_hours_dialog layout: a FrameLayout root with close and confirm
 * controls, a WheelView, and two LinearLayouts. Both inflate overloads inflate the layout and pass
 * the root to bind. bind finds the five children in a fixed order and returns a binding only when
 * every one is present. Otherwise it throws, naming the first missing id.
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

public final class ViewServiceAheadHoursDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView aheadHoursDialogBtnClose;

  @NonNull
  public final TextView aheadHoursDialogBtnConfirm;

  @NonNull
  public final WheelView aheadHoursWheelview;

  @NonNull
  public final LinearLayout olsRootview;

  @NonNull
  public final LinearLayout olsWhellviewLayout;

  /**
   * Private, so instances exist only after bind has found all five views; each public field is
   * therefore non-null.
   */
  private ViewServiceAheadHoursDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView aheadHoursDialogBtnClose, @NonNull TextView aheadHoursDialogBtnConfirm,
      @NonNull WheelView aheadHoursWheelview, @NonNull LinearLayout olsRootview,
      @NonNull LinearLayout olsWhellviewLayout) {
    this.rootView = rootView;
    this.aheadHoursDialogBtnClose = aheadHoursDialogBtnClose;
    this.aheadHoursDialogBtnConfirm = aheadHoursDialogBtnConfirm;
    this.aheadHoursWheelview = aheadHoursWheelview;
    this.olsRootview = olsRootview;
    this.olsWhellviewLayout = olsWhellviewLayout;
  }

@NonNull
@Override
public FrameLayout getRoot() {
      return rootView;
}

  public static ViewServiceAheadHoursDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

  /**
   * Inflates with attachToParent false even when attaching, so parent only lends layout params.
   * The root is then added with addView, which requires a non-null parent when attachToParent is
   * true.
   */
  public static ViewServiceAheadHoursDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_service_ahead_hours_dialog, parent, false);
    if (attachToParent) {
            parent.addView(root);
    }
        return bind(root);
    }

  @NonNull
  public static ViewServiceAheadHoursDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
        id = R.id.ahead_hours_dialog_btn_close;
      ImageView aheadHoursDialogBtnClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (aheadHoursDialogBtnClose == null) {
        break missingId;
      }

        id = R.id.ahead_hours_dialog_btn_confirm;
      TextView aheadHoursDialogBtnConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (aheadHoursDialogBtnConfirm == null) {
        break missingId;
      }

        // A view with this id that is not a WheelView throws ClassCastException here, not the
        // missing-id exception.
        id = R.id.ahead_hours_wheelview;
      WheelView aheadHoursWheelview = (WheelView) ViewBindings.findChildViewById(rootView, id);
      if (aheadHoursWheelview == null) {
        break missingId;
      }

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

      // Argument order must match the constructor's parameter list; the top element must be a
      // FrameLayout for this cast.
      return new ViewServiceAheadHoursDialogBinding((FrameLayout) rootView,
          aheadHoursDialogBtnClose, aheadHoursDialogBtnConfirm, aheadHoursWheelview, olsRootview,
          olsWhellviewLayout);
        }
        // Reached only through a break, so id is always the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
