/*
 * Holds typed references to the views of the report screen so callers reach them without repeated
 * lookups. An instance can only come from bind. Callers use bind on a view tree that already
 * exists, or use inflate, which builds the tree from R.layout.activity_report and then calls bind.
 * bind resolves eight required child views by id in a fixed order and stops with a
 * NullPointerException naming the first one absent. Every field is final and set once, so a
 * binding stays tied to the tree it was built from.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ActivityReportBinding implements ViewBinding {
  /**
   * Top view of the layout, exposed only through getRoot; bind gets it by casting the view it was
   * given, so that view must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageButton reportAddBlackCheck;

  @NonNull
  public final LinearLayout reportAddBlackCheckLayout;

  @NonNull
  public final Button reportBtnBack;

  @NonNull
  public final Button reportBtnSubmit;

  @NonNull
  public final EditText reportEtSupplement;

  @NonNull
  public final RadioGroup reportRadioGroup;

  @NonNull
  public final TextView reportTvTextCount;

  /**
   * Private, so bind is the only caller and passes views it has already checked for null;
   * arguments are positional and must follow the parameter order here.
   */
  private ActivityReportBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageButton reportAddBlackCheck,
      @NonNull LinearLayout reportAddBlackCheckLayout, @NonNull Button reportBtnBack,
      @NonNull Button reportBtnSubmit, @NonNull EditText reportEtSupplement,
      @NonNull RadioGroup reportRadioGroup, @NonNull TextView reportTvTextCount) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.reportAddBlackCheck = reportAddBlackCheck;
    this.reportAddBlackCheckLayout = reportAddBlackCheckLayout;
    this.reportBtnBack = reportBtnBack;
    this.reportBtnSubmit = reportBtnSubmit;
    this.reportEtSupplement = reportEtSupplement;
    this.reportRadioGroup = reportRadioGroup;
    this.reportTvTextCount = reportTvTextCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a container and is not
   * attached; the caller must place getRoot itself.
   */
  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root, not the parent; the parent,
    // when given, only supplies layout params, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup is assigned to a typed local, so a view found under an id but of an unrelated
   * class fails with ClassCastException instead of being bound.
   */
  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id and throws below.
    int id;
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      // If app_title_layout exists but report_add_black_check does not, id still holds this value
      // when the block is left, so no later lookup runs and the message names this id.
      id = R.id.report_add_black_check;
      ImageButton reportAddBlackCheck = ViewBindings.findChildViewById(rootView, id);
      if (reportAddBlackCheck == null) {
        break missingId;
      }

      id = R.id.report_add_black_check_layout;
      LinearLayout reportAddBlackCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportAddBlackCheckLayout == null) {
        break missingId;
      }

      id = R.id.report_btn_back;
      Button reportBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (reportBtnBack == null) {
        break missingId;
      }

      id = R.id.report_btn_submit;
      Button reportBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (reportBtnSubmit == null) {
        break missingId;
      }

      id = R.id.report_et_supplement;
      EditText reportEtSupplement = ViewBindings.findChildViewById(rootView, id);
      if (reportEtSupplement == null) {
        break missingId;
      }

      id = R.id.report_radioGroup;
      RadioGroup reportRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (reportRadioGroup == null) {
        break missingId;
      }

      id = R.id.report_tv_text_count;
      TextView reportTvTextCount = ViewBindings.findChildViewById(rootView, id);
      if (reportTvTextCount == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups succeed, so a root that is not a LinearLayout
      // fails here even when every child exists.
      return new ActivityReportBinding((LinearLayout) rootView, appTitleLayout,
          reportAddBlackCheck, reportAddBlackCheckLayout, reportBtnBack, reportBtnSubmit,
          reportEtSupplement, reportRadioGroup, reportTvTextCount);
    }
    // getResourceName returns the package:type/entry form, so the message ends in
    // id/report_btn_back when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
