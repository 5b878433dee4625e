/*
 * Binds the activity_tech_service_busy_time layout to typed fields under a LinearLayout root: a
 * RelativeLayout, two Buttons, two RecyclerViews, an ImageView and a second RelativeLayout. Both
 * inflate overloads build the view tree and hand its root to bind. bind looks up each of the seven
 * children by ID and passes them to the private constructor. An instance therefore exists only
 * when every child was found, and its fields stay fixed afterwards. Callers inflate once, place
 * getRoot() in a window or parent, then read the fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ActivityTechServiceBusyTimeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the very view that was given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final Button selectBuyTimeBtnSave;

  @NonNull
  public final RecyclerView selectBuyTimeRecyclerViewDay;

  @NonNull
  public final RecyclerView selectBuyTimeRecyclerViewTime;

  @NonNull
  public final RelativeLayout selectBuyTimeSaveLayout;

  @NonNull
  public final ImageView timeBtnBack;

  @NonNull
  public final Button timeBtnSave;

  /**
   * Private, so the only way in is through bind, which has already rejected every null child.
   */
  private ActivityTechServiceBusyTimeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull Button selectBuyTimeBtnSave,
      @NonNull RecyclerView selectBuyTimeRecyclerViewDay,
      @NonNull RecyclerView selectBuyTimeRecyclerViewTime,
      @NonNull RelativeLayout selectBuyTimeSaveLayout, @NonNull ImageView timeBtnBack,
      @NonNull Button timeBtnSave) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.selectBuyTimeBtnSave = selectBuyTimeBtnSave;
    this.selectBuyTimeRecyclerViewDay = selectBuyTimeRecyclerViewDay;
    this.selectBuyTimeRecyclerViewTime = selectBuyTimeRecyclerViewTime;
    this.selectBuyTimeSaveLayout = selectBuyTimeSaveLayout;
    this.timeBtnBack = timeBtnBack;
    this.timeBtnSave = timeBtnSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTechServiceBusyTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_width and similar attributes have no parent
    // LayoutParams to apply to, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTechServiceBusyTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so that LayoutParams are built from the XML, and always turns attachment
    // off here. Attaching separately below keeps the return value as the inflated root rather than
    // parent.
    View root = inflater.inflate(R.layout.activity_tech_service_busy_time, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTechServiceBusyTimeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.select_buy_time_btn_save;
      Button selectBuyTimeBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (selectBuyTimeBtnSave == null) {
        break missingId;
      }

      id = R.id.select_buy_time_recycler_view_day;
      RecyclerView selectBuyTimeRecyclerViewDay = ViewBindings.findChildViewById(rootView, id);
      if (selectBuyTimeRecyclerViewDay == null) {
        break missingId;
      }

      id = R.id.select_buy_time_recycler_view_time;
      RecyclerView selectBuyTimeRecyclerViewTime = ViewBindings.findChildViewById(rootView, id);
      if (selectBuyTimeRecyclerViewTime == null) {
        break missingId;
      }

      id = R.id.select_buy_time_save_layout;
      RelativeLayout selectBuyTimeSaveLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectBuyTimeSaveLayout == null) {
        break missingId;
      }

      id = R.id.time_btn_back;
      ImageView timeBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (timeBtnBack == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first miss. If time_btn_back and
      // time_btn_save were both absent, id would still hold time_btn_back, and only that name
      // would be reported.
      id = R.id.time_btn_save;
      Button timeBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (timeBtnSave == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded; a root that is not a LinearLayout fails
      // this cast with ClassCastException.
      return new ActivityTechServiceBusyTimeBinding((LinearLayout) rootView, appTitleLayout,
          selectBuyTimeBtnSave, selectBuyTimeRecyclerViewDay, selectBuyTimeRecyclerViewTime,
          selectBuyTimeSaveLayout, timeBtnBack, timeBtnSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
