/*
 * Binds the views of the activity_select_busy_time layout, whose root is a LinearLayout. The
 * fields cover a title RelativeLayout, a back ImageView, a save Button, a center LinearLayout and
 * two RecyclerViews. Callers inflate through either overload, which forwards the new tree to bind,
 * or call bind on an existing view. bind resolves each of the six ids in order and builds the
 * binding only when all are found. The first absent id is reported in a NullPointerException.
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

public final class ActivitySelectBusyTimeBinding implements ViewBinding {
  /**
   * The top element of the layout, returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView selectBuyTimeBtnBack;

  @NonNull
  public final Button selectBuyTimeBtnSave;

  @NonNull
  public final LinearLayout selectBuyTimeCenterLayout;

  /**
   * selectBuyTimeRecyclerViewDay and selectBuyTimeRecyclerViewTime are distinct RecyclerViews
   * under different ids.
   */
  @NonNull
  public final RecyclerView selectBuyTimeRecyclerViewDay;

  @NonNull
  public final RecyclerView selectBuyTimeRecyclerViewTime;

  /**
   * Reached only from bind after every lookup returned a view, which keeps all fields non-null.
   */
  private ActivitySelectBusyTimeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView selectBuyTimeBtnBack,
      @NonNull Button selectBuyTimeBtnSave, @NonNull LinearLayout selectBuyTimeCenterLayout,
      @NonNull RecyclerView selectBuyTimeRecyclerViewDay,
      @NonNull RecyclerView selectBuyTimeRecyclerViewTime) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.selectBuyTimeBtnBack = selectBuyTimeBtnBack;
    this.selectBuyTimeBtnSave = selectBuyTimeBtnSave;
    this.selectBuyTimeCenterLayout = selectBuyTimeCenterLayout;
    this.selectBuyTimeRecyclerViewDay = selectBuyTimeRecyclerViewDay;
    this.selectBuyTimeRecyclerViewTime = selectBuyTimeRecyclerViewTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectBusyTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectBusyTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; a non-null parent only determines the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_select_busy_time, parent, false);
    // attachToParent set to true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectBusyTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Breaking out leaves id on the failing resource and jumps past the constructor call to the
    // error path.
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.select_buy_time_btn_back;
      ImageView selectBuyTimeBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (selectBuyTimeBtnBack == null) {
        break missingId;
      }

      id = R.id.select_buy_time_btn_save;
      Button selectBuyTimeBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (selectBuyTimeBtnSave == null) {
        break missingId;
      }

      id = R.id.select_buy_time_center_layout;
      LinearLayout selectBuyTimeCenterLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectBuyTimeCenterLayout == null) {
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

      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new ActivitySelectBusyTimeBinding((LinearLayout) rootView, appTitleLayout,
          selectBuyTimeBtnBack, selectBuyTimeBtnSave, selectBuyTimeCenterLayout,
          selectBuyTimeRecyclerViewDay, selectBuyTimeRecyclerViewTime);
    }
    // For example, if select_buy_time_recycler_view_time is absent, the first five lookups pass
    // and the sixth fails, so the message ends with package:id/select_buy_time_recycler_view_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
