/*
 * Binds the nine views of the shop edit holiday layout: a title bar, a back image, clickable start
 * and end time rows, a checkbox, a save button, a time layout and the two text views that show
 * start and end times. Callers inflate the layout with either inflate method or pass a view that
 * is already inflated, and both paths go through bind. bind looks up the nine ids one by one in a
 * fixed order and stops at the first one it cannot find. All fields are final and assigned only by
 * the private constructor, so a binding holds all nine views or none.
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

public final class ActivityShopEditHolidayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView shopHolidayBack;

  /**
   * A LinearLayout that acts as the end time control; the text it shows is held separately in
   * shopHolidayTvEndTime.
   */
  @NonNull
  public final LinearLayout shopHolidayBtnEndTime;

  @NonNull
  public final LinearLayout shopHolidayBtnStartTime;

  @NonNull
  public final CheckBox shopHolidayCheckbox;

  @NonNull
  public final Button shopHolidaySave;

  /**
   * A separate container from the two time rows; it is looked up by its own id and can be missing
   * even when both rows are present.
   */
  @NonNull
  public final LinearLayout shopHolidayTimeLayout;

  @NonNull
  public final TextView shopHolidayTvEndTime;

  @NonNull
  public final TextView shopHolidayTvStartTime;

  private ActivityShopEditHolidayBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView shopHolidayBack,
      @NonNull LinearLayout shopHolidayBtnEndTime, @NonNull LinearLayout shopHolidayBtnStartTime,
      @NonNull CheckBox shopHolidayCheckbox, @NonNull Button shopHolidaySave,
      @NonNull LinearLayout shopHolidayTimeLayout, @NonNull TextView shopHolidayTvEndTime,
      @NonNull TextView shopHolidayTvStartTime) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.shopHolidayBack = shopHolidayBack;
    this.shopHolidayBtnEndTime = shopHolidayBtnEndTime;
    this.shopHolidayBtnStartTime = shopHolidayBtnStartTime;
    this.shopHolidayCheckbox = shopHolidayCheckbox;
    this.shopHolidaySave = shopHolidaySave;
    this.shopHolidayTimeLayout = shopHolidayTimeLayout;
    this.shopHolidayTvEndTime = shopHolidayTvEndTime;
    this.shopHolidayTvStartTime = shopHolidayTvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopEditHolidayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the result is a detached root
    // without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopEditHolidayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next lines, so the inflater returns the layout's root and not the
    // parent, which lets bind search the correct tree.
    View root = inflater.inflate(R.layout.activity_shop_edit_holiday, parent, false);
    // When attachToParent is true the parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopEditHolidayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.shop_holiday_back;
      ImageView shopHolidayBack = ViewBindings.findChildViewById(rootView, id);
      if (shopHolidayBack == null) {
        break missingId;
      }

      // The end time row is looked up before the start time row; if both are missing, the message
      // names shop_holiday_btn_end_time.
      id = R.id.shop_holiday_btn_end_time;
      LinearLayout shopHolidayBtnEndTime = ViewBindings.findChildViewById(rootView, id);
      if (shopHolidayBtnEndTime == null) {
        break missingId;
      }

      id = R.id.shop_holiday_btn_start_time;
      LinearLayout shopHolidayBtnStartTime = ViewBindings.findChildViewById(rootView, id);
      if (shopHolidayBtnStartTime == null) {
        break missingId;
      }

      // If the checkbox and the save button are both absent, the exception names
      // shop_holiday_checkbox, because its lookup runs first and the block is left at that point.
      id = R.id.shop_holiday_checkbox;
      CheckBox shopHolidayCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (shopHolidayCheckbox == null) {
        break missingId;
      }

      id = R.id.shop_holiday_save;
      Button shopHolidaySave = ViewBindings.findChildViewById(rootView, id);
      if (shopHolidaySave == null) {
        break missingId;
      }

      id = R.id.shop_holiday_time_layout;
      LinearLayout shopHolidayTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopHolidayTimeLayout == null) {
        break missingId;
      }

      id = R.id.shop_holiday_tv_end_time;
      TextView shopHolidayTvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (shopHolidayTvEndTime == null) {
        break missingId;
      }

      id = R.id.shop_holiday_tv_start_time;
      TextView shopHolidayTvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (shopHolidayTvStartTime == null) {
        break missingId;
      }

      // All nine lookups have succeeded by this point; the cast still fails with
      // ClassCastException if the layout root is not a LinearLayout.
      return new ActivityShopEditHolidayBinding((LinearLayout) rootView, appTitleLayout,
          shopHolidayBack, shopHolidayBtnEndTime, shopHolidayBtnStartTime, shopHolidayCheckbox,
          shopHolidaySave, shopHolidayTimeLayout, shopHolidayTvEndTime, shopHolidayTvStartTime);
    }
    // id was last assigned right before the lookup that failed, so this resolves that view's full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
