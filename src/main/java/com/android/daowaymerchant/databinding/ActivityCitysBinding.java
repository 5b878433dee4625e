/*
 * Binds the activity_citys layout, whose LinearLayout root holds a title bar with back and finish
 * buttons and three WheelView pickers for province, city and area. inflate creates the tree and
 * delegates to bind, which resolves the six views by id and either returns a binding or throws for
 * the first one absent.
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

public final class ActivityCitysBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same app_title_layout id as the chat screens, but typed RelativeLayout here, so this layout's
   * title bar must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView citysBtnBack;

  @NonNull
  public final Button citysBtnFinish;

  @NonNull
  public final WheelView citysWheelArea;

  @NonNull
  public final WheelView citysWheelCity;

  /**
   * 省市区三级联动选择器
   */
  @NonNull
  public final WheelView citysWheelProvince;

  private ActivityCitysBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView citysBtnBack,
      @NonNull Button citysBtnFinish, @NonNull WheelView citysWheelArea,
      @NonNull WheelView citysWheelCity, @NonNull WheelView citysWheelProvince) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.citysBtnBack = citysBtnBack;
    this.citysBtnFinish = citysBtnFinish;
    this.citysWheelArea = citysWheelArea;
    this.citysWheelCity = citysWheelCity;
    this.citysWheelProvince = citysWheelProvince;
  }

  /**
   * Returns the root passed to bind, typed as LinearLayout rather than View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCitysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false and then calls addView itself when asked, so parent may be
   * null only while attachToParent is false.
   */
  @NonNull
  public static ActivityCitysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_citys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCitysBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run alphabetically by id, not in screen order, so if all three wheels are missing
    // the error names citys_wheel_area rather than the province wheel.
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.citys_btn_back;
      ImageView citysBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (citysBtnBack == null) {
        break missingId;
      }

      id = R.id.citys_btn_finish;
      Button citysBtnFinish = ViewBindings.findChildViewById(rootView, id);
      if (citysBtnFinish == null) {
        break missingId;
      }

      id = R.id.citys_wheel_area;
      WheelView citysWheelArea = ViewBindings.findChildViewById(rootView, id);
      if (citysWheelArea == null) {
        break missingId;
      }

      id = R.id.citys_wheel_city;
      WheelView citysWheelCity = ViewBindings.findChildViewById(rootView, id);
      if (citysWheelCity == null) {
        break missingId;
      }

      id = R.id.citys_wheel_province;
      WheelView citysWheelProvince = ViewBindings.findChildViewById(rootView, id);
      if (citysWheelProvince == null) {
        break missingId;
      }

      // Only reached after six successful lookups; casting the root to LinearLayout throws
      // ClassCastException if the layout's root is another type.
      return new ActivityCitysBinding((LinearLayout) rootView, appTitleLayout, citysBtnBack,
          citysBtnFinish, citysWheelArea, citysWheelCity, citysWheelProvince);
    }
    // Converts the failing id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
