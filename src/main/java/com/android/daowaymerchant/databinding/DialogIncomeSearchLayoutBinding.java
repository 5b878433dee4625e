/*
 * Holds typed references to the views of the dialog_income_search_layout layout, whose root is a
 * FrameLayout, so callers can reach each control without calling findViewById themselves. An
 * instance comes either from inflate, which builds the tree from the layout resource and passes
 * its root to bind, or from bind called directly on a tree the caller already has. bind resolves
 * all seventeen child ids and stores them in final fields, so after construction every field is
 * set once and is never null. The binding keeps no other state; the view objects themselves belong
 * to the tree it was built from.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

import kankan.wheel.widget.WheelView;

public final class DialogIncomeSearchLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind, returned by getRoot; it is typed FrameLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView olsBtnCancel;

  @NonNull
  public final ImageView olsBtnClose;

  @NonNull
  public final TextView olsBtnConfirm;

  @NonNull
  public final TextView olsBtnSelectCity;

  @NonNull
  public final TextView olsBtnSelectOrderTimeEnd;

  @NonNull
  public final TextView olsBtnSelectOrderTimeStart;

  @NonNull
  public final TextView olsBtnSelectTimeEnd;

  @NonNull
  public final TextView olsBtnSelectTimeStart;

  @NonNull
  public final EditText olsEtOrderId;

  @NonNull
  public final LinearLayout olsRootview;

  @NonNull
  public final LinearLayout olsSelectOrderTimeLayout;

  @NonNull
  public final ListView olsSpinnerListview;

  @NonNull
  public final TextView olsTvCity;

  @NonNull
  public final LinearLayout olsWhellviewLayout;

  @NonNull
  public final WheelView timeWheelDay;

  @NonNull
  public final WheelView timeWheelMonth;

  @NonNull
  public final WheelView timeWheelYear;

  /**
   * Private, so instances come only from bind, which passes views it has already checked are
   * non-null.
   */
  private DialogIncomeSearchLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView olsBtnCancel, @NonNull ImageView olsBtnClose,
      @NonNull TextView olsBtnConfirm, @NonNull TextView olsBtnSelectCity,
      @NonNull TextView olsBtnSelectOrderTimeEnd, @NonNull TextView olsBtnSelectOrderTimeStart,
      @NonNull TextView olsBtnSelectTimeEnd, @NonNull TextView olsBtnSelectTimeStart,
      @NonNull EditText olsEtOrderId, @NonNull LinearLayout olsRootview,
      @NonNull LinearLayout olsSelectOrderTimeLayout, @NonNull ListView olsSpinnerListview,
      @NonNull TextView olsTvCity, @NonNull LinearLayout olsWhellviewLayout,
      @NonNull WheelView timeWheelDay, @NonNull WheelView timeWheelMonth,
      @NonNull WheelView timeWheelYear) {
    this.rootView = rootView;
    this.olsBtnCancel = olsBtnCancel;
    this.olsBtnClose = olsBtnClose;
    this.olsBtnConfirm = olsBtnConfirm;
    this.olsBtnSelectCity = olsBtnSelectCity;
    this.olsBtnSelectOrderTimeEnd = olsBtnSelectOrderTimeEnd;
    this.olsBtnSelectOrderTimeStart = olsBtnSelectOrderTimeStart;
    this.olsBtnSelectTimeEnd = olsBtnSelectTimeEnd;
    this.olsBtnSelectTimeStart = olsBtnSelectTimeStart;
    this.olsEtOrderId = olsEtOrderId;
    this.olsRootview = olsRootview;
    this.olsSelectOrderTimeLayout = olsSelectOrderTimeLayout;
    this.olsSpinnerListview = olsSpinnerListview;
    this.olsTvCity = olsTvCity;
    this.olsWhellviewLayout = olsWhellviewLayout;
    this.timeWheelDay = timeWheelDay;
    this.timeWheelMonth = timeWheelMonth;
    this.timeWheelYear = timeWheelYear;
  }

  /**
   * Returns the same view bind received, so placing it in a dialog or window shows every view this
   * binding refers to.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and nothing is
   * attached.
   */
  @NonNull
  public static DialogIncomeSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIncomeSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent to build the root's layout params
    // while leaving attachment to the next step, so root is always the layout's own top view and
    // never parent.
    View root = inflater.inflate(R.layout.dialog_income_search_layout, parent, false);
    // With attachToParent true, parent must not be null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout holding all seventeen ids, or the cast in the return throws
   * ClassCastException.
   */
  @NonNull
  public static DialogIncomeSearchLayoutBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labeled block has a single exit on failure: each found view stays in scope as a local
    // until the constructor call, and any break skips the return and falls through to the error
    // path.
    missingId: {
      // Example: if ols_btn_cancel is found but ols_btn_close is not, id holds R.id.ols_btn_close
      // when the second check breaks, and that name goes into the message.
      id = R.id.ols_btn_cancel;
      // The generic result takes its type from the local, so a view with this id but of an
      // unrelated class throws ClassCastException at this assignment instead of yielding null.
      TextView olsBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (olsBtnCancel == null) {
        break missingId;
      }

      id = R.id.ols_btn_close;
      ImageView olsBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (olsBtnClose == null) {
        break missingId;
      }

      id = R.id.ols_btn_confirm;
      TextView olsBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (olsBtnConfirm == null) {
        break missingId;
      }

      id = R.id.ols_btn_select_city;
      TextView olsBtnSelectCity = ViewBindings.findChildViewById(rootView, id);
      if (olsBtnSelectCity == null) {
        break missingId;
      }

      id = R.id.ols_btn_select_order_time_end;
      TextView olsBtnSelectOrderTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (olsBtnSelectOrderTimeEnd == null) {
        break missingId;
      }

      id = R.id.ols_btn_select_order_time_start;
      TextView olsBtnSelectOrderTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (olsBtnSelectOrderTimeStart == null) {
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

      id = R.id.ols_et_order_id;
      EditText olsEtOrderId = ViewBindings.findChildViewById(rootView, id);
      if (olsEtOrderId == null) {
        break missingId;
      }

      // olsRootview is a separate field from the private rootView, which holds the view passed to
      // bind.
      id = R.id.ols_rootview;
      LinearLayout olsRootview = ViewBindings.findChildViewById(rootView, id);
      if (olsRootview == null) {
        break missingId;
      }

      id = R.id.ols_select_order_time_layout;
      LinearLayout olsSelectOrderTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (olsSelectOrderTimeLayout == null) {
        break missingId;
      }

      id = R.id.ols_spinner_listview;
      ListView olsSpinnerListview = ViewBindings.findChildViewById(rootView, id);
      if (olsSpinnerListview == null) {
        break missingId;
      }

      id = R.id.ols_tv_city;
      TextView olsTvCity = ViewBindings.findChildViewById(rootView, id);
      if (olsTvCity == null) {
        break missingId;
      }

      id = R.id.ols_whellview_layout;
      LinearLayout olsWhellviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (olsWhellviewLayout == null) {
        break missingId;
      }

      // The three WheelView lookups run in day, month, year order; the order only decides which id
      // is reported when more than one is missing.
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

      // Reached only when all seventeen lookups succeeded; arguments must follow the constructor's
      // parameter order, since many share the type TextView or LinearLayout and a swap would still
      // compile.
      return new DialogIncomeSearchLayoutBinding((FrameLayout) rootView, olsBtnCancel, olsBtnClose,
          olsBtnConfirm, olsBtnSelectCity, olsBtnSelectOrderTimeEnd, olsBtnSelectOrderTimeStart,
          olsBtnSelectTimeEnd, olsBtnSelectTimeStart, olsEtOrderId, olsRootview,
          olsSelectOrderTimeLayout, olsSpinnerListview, olsTvCity, olsWhellviewLayout, timeWheelDay,
          timeWheelMonth, timeWheelYear);
    }
    // getResourceName turns the int id into its full package:type/entry name so the message names
    // the view; the String may share its name with the label because Java keeps labels in their
    // own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block; a tree that lacks any required view
    // fails at once instead of leaving a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
