/*
 * Binds the views of the view_order_list_search_dialog layout to typed, final fields so callers
 * can reach them without repeated lookups. A caller either inflates the layout through one of the
 * two inflate overloads, which both end in bind, or passes an existing view tree straight to bind.
 * bind looks up all twenty-two child views in a fixed order. Only when every one is found does it
 * call the private constructor, which stores them; otherwise it throws a NullPointerException
 * naming the first absent id. The object keeps no other state and exposes the root through
 * getRoot.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

import kankan.wheel.widget.WheelView;

public final class ViewOrderListSearchDialogBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is the same view passed to bind, so bind fails with a
   * ClassCastException unless that view is a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView olsBtnCancel;

  @NonNull
  public final TextView olsBtnConfirm;

  @NonNull
  public final TextView olsBtnSelectAppointTimeEnd;

  @NonNull
  public final TextView olsBtnSelectAppointTimeStart;

  @NonNull
  public final TextView olsBtnSelectCity;

  @NonNull
  public final TextView olsBtnSelectName;

  @NonNull
  public final TextView olsBtnSelectService;

  @NonNull
  public final TextView olsBtnSelectTimeEnd;

  @NonNull
  public final TextView olsBtnSelectTimeStart;

  @NonNull
  public final EditText olsEtCity;

  @NonNull
  public final EditText olsEtCommunity;

  @NonNull
  public final EditText olsEtNamePhone;

  @NonNull
  public final EditText olsEtNickPhone;

  @NonNull
  public final EditText olsEtOrderId;

  @NonNull
  public final EditText olsEtServiceItemName;

  @NonNull
  public final LinearLayout olsOrderTimeLayout;

  @NonNull
  public final LinearLayout olsRootview;

  @NonNull
  public final ListView olsSpinnerListview;

  @NonNull
  public final LinearLayout olsWhellviewLayout;

  /**
   * bind requires all three wheels, time_wheel_day, time_wheel_month and time_wheel_year, so a
   * layout without any one of them cannot be bound.
   */
  @NonNull
  public final WheelView timeWheelDay;

  @NonNull
  public final WheelView timeWheelMonth;

  @NonNull
  public final WheelView timeWheelYear;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor itself just stores them.
   */
  private ViewOrderListSearchDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView olsBtnCancel, @NonNull TextView olsBtnConfirm,
      @NonNull TextView olsBtnSelectAppointTimeEnd, @NonNull TextView olsBtnSelectAppointTimeStart,
      @NonNull TextView olsBtnSelectCity, @NonNull TextView olsBtnSelectName,
      @NonNull TextView olsBtnSelectService, @NonNull TextView olsBtnSelectTimeEnd,
      @NonNull TextView olsBtnSelectTimeStart, @NonNull EditText olsEtCity,
      @NonNull EditText olsEtCommunity, @NonNull EditText olsEtNamePhone,
      @NonNull EditText olsEtNickPhone, @NonNull EditText olsEtOrderId,
      @NonNull EditText olsEtServiceItemName, @NonNull LinearLayout olsOrderTimeLayout,
      @NonNull LinearLayout olsRootview, @NonNull ListView olsSpinnerListview,
      @NonNull LinearLayout olsWhellviewLayout, @NonNull WheelView timeWheelDay,
      @NonNull WheelView timeWheelMonth, @NonNull WheelView timeWheelYear) {
    this.rootView = rootView;
    this.olsBtnCancel = olsBtnCancel;
    this.olsBtnConfirm = olsBtnConfirm;
    this.olsBtnSelectAppointTimeEnd = olsBtnSelectAppointTimeEnd;
    this.olsBtnSelectAppointTimeStart = olsBtnSelectAppointTimeStart;
    this.olsBtnSelectCity = olsBtnSelectCity;
    this.olsBtnSelectName = olsBtnSelectName;
    this.olsBtnSelectService = olsBtnSelectService;
    this.olsBtnSelectTimeEnd = olsBtnSelectTimeEnd;
    this.olsBtnSelectTimeStart = olsBtnSelectTimeStart;
    this.olsEtCity = olsEtCity;
    this.olsEtCommunity = olsEtCommunity;
    this.olsEtNamePhone = olsEtNamePhone;
    this.olsEtNickPhone = olsEtNickPhone;
    this.olsEtOrderId = olsEtOrderId;
    this.olsEtServiceItemName = olsEtServiceItemName;
    this.olsOrderTimeLayout = olsOrderTimeLayout;
    this.olsRootview = olsRootview;
    this.olsSpinnerListview = olsSpinnerListview;
    this.olsWhellviewLayout = olsWhellviewLayout;
    this.timeWheelDay = timeWheelDay;
    this.timeWheelMonth = timeWheelMonth;
    this.timeWheelYear = timeWheelYear;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderListSearchDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved against any
    // container and the root stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderListSearchDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root rather than the
    // parent. The parent only supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.view_order_list_search_dialog, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly. The one-argument overload passes false and never reaches this.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root stays added to parent, since addView has already run.
    return bind(root);
  }

  @NonNull
  public static ViewOrderListSearchDialogBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id of
    // the lookup that failed.
    int id;
    // Each lookup below stores its id first, then breaks out of this block on null, which skips
    // every later lookup. For example, if ols_et_city is absent, the nine TextView lookups succeed
    // and id is set to R.id.ols_et_city. The break then runs, and the exception names that id.
    missingId: {
      id = R.id.ols_btn_cancel;
      // findChildViewById searches the children of rootView and returns null rather than throwing
      // when the id is absent. The generic result is assigned straight to the declared widget
      // type, so a view of another class under this id fails with a ClassCastException.
      TextView olsBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (olsBtnCancel == null) {
        break missingId;
      }

      id = R.id.ols_btn_confirm;
      TextView olsBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (olsBtnConfirm == null) {
        break missingId;
      }

      id = R.id.ols_btn_select_appoint_time_end;
      TextView olsBtnSelectAppointTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (olsBtnSelectAppointTimeEnd == null) {
        break missingId;
      }

      id = R.id.ols_btn_select_appoint_time_start;
      TextView olsBtnSelectAppointTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (olsBtnSelectAppointTimeStart == null) {
        break missingId;
      }

      id = R.id.ols_btn_select_city;
      TextView olsBtnSelectCity = ViewBindings.findChildViewById(rootView, id);
      if (olsBtnSelectCity == null) {
        break missingId;
      }

      id = R.id.ols_btn_select_name;
      TextView olsBtnSelectName = ViewBindings.findChildViewById(rootView, id);
      if (olsBtnSelectName == null) {
        break missingId;
      }

      id = R.id.ols_btn_select_service;
      TextView olsBtnSelectService = ViewBindings.findChildViewById(rootView, id);
      if (olsBtnSelectService == null) {
        break missingId;
      }

      id = R.id.ols_btn_select_time_end;
      TextView olsBtnSelectTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (olsBtnSelectTimeEnd == null) {
        break missingId;
      }

      id = R.id.ols_btn_select_time_start;
      TextView olsBtnSelectTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (olsBtnSelectTimeStart == null) {
        break missingId;
      }

      id = R.id.ols_et_city;
      EditText olsEtCity = ViewBindings.findChildViewById(rootView, id);
      if (olsEtCity == null) {
        break missingId;
      }

      id = R.id.ols_et_community;
      EditText olsEtCommunity = ViewBindings.findChildViewById(rootView, id);
      if (olsEtCommunity == null) {
        break missingId;
      }

      id = R.id.ols_et_name_phone;
      EditText olsEtNamePhone = ViewBindings.findChildViewById(rootView, id);
      if (olsEtNamePhone == null) {
        break missingId;
      }

      id = R.id.ols_et_nick_phone;
      EditText olsEtNickPhone = ViewBindings.findChildViewById(rootView, id);
      if (olsEtNickPhone == null) {
        break missingId;
      }

      id = R.id.ols_et_order_id;
      EditText olsEtOrderId = ViewBindings.findChildViewById(rootView, id);
      if (olsEtOrderId == null) {
        break missingId;
      }

      id = R.id.ols_et_service_item_name;
      EditText olsEtServiceItemName = ViewBindings.findChildViewById(rootView, id);
      if (olsEtServiceItemName == null) {
        break missingId;
      }

      id = R.id.ols_order_time_layout;
      LinearLayout olsOrderTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (olsOrderTimeLayout == null) {
        break missingId;
      }

      id = R.id.ols_rootview;
      LinearLayout olsRootview = ViewBindings.findChildViewById(rootView, id);
      if (olsRootview == null) {
        break missingId;
      }

      id = R.id.ols_spinner_listview;
      ListView olsSpinnerListview = ViewBindings.findChildViewById(rootView, id);
      if (olsSpinnerListview == null) {
        break missingId;
      }

      id = R.id.ols_whellview_layout;
      LinearLayout olsWhellviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (olsWhellviewLayout == null) {
        break missingId;
      }

      id = R.id.time_wheel_day;
      WheelView timeWheelDay = ViewBindings.findChildViewById(rootView, id);
      if (timeWheelDay == null) {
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

      // Every lookup has succeeded at this point, so all constructor arguments are non-null. The
      // cast of rootView to FrameLayout happens only now, after the lookups.
      return new ViewOrderListSearchDialogBinding((FrameLayout) rootView, olsBtnCancel, olsBtnConfirm,
          olsBtnSelectAppointTimeEnd, olsBtnSelectAppointTimeStart, olsBtnSelectCity, olsBtnSelectName,
          olsBtnSelectService, olsBtnSelectTimeEnd, olsBtnSelectTimeStart, olsEtCity,
          olsEtCommunity, olsEtNamePhone, olsEtNickPhone, olsEtOrderId, olsEtServiceItemName,
          olsOrderTimeLayout, olsRootview, olsSpinnerListview, olsWhellviewLayout, timeWheelDay,
          timeWheelMonth, timeWheelYear);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message shows a
    // readable id.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than returning null, so callers of bind and inflate can rely on the
    // non-null result and on every field being set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
