/*
 * Binds the activity_withdrawal_details layout to twelve typed fields: text views, the
 * LinearLayout containers around some of them, a back image and the title bar, all under a
 * LinearLayout root. Both inflate overloads create the view tree and delegate to bind. bind
 * resolves each id in turn and either passes all twelve views to the private constructor or throws
 * naming the first id it could not find. Because the fields are final and public, callers read and
 * update these views directly for the lifetime of the binding.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

/**
 * 提现详情页
 */
public final class ActivityWithdrawalDetailsBinding implements ViewBinding {
  /**
   * The layout root, reachable through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView detailsBill;

  @NonNull
  public final TextView detailsBillSj;

  @NonNull
  public final TextView detailsBillSxf;

  @NonNull
  public final TextView detailsBillTime;

  @NonNull
  public final TextView detailsBillTxz;

  @NonNull
  public final TextView detailsBillTz;

  @NonNull
  public final TextView detailsShuoming;

  @NonNull
  public final LinearLayout layoutDetailsBillShuoming;

  @NonNull
  public final LinearLayout layoutDetailsBillSxf;

  @NonNull
  public final LinearLayout layoutDetailsBillTz;

  /**
   * Called only from bind once all twelve views are non-null; it assigns each reference and does
   * no checking of its own.
   */
  private ActivityWithdrawalDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView back,
      @NonNull TextView detailsBill, @NonNull TextView detailsBillSj,
      @NonNull TextView detailsBillSxf, @NonNull TextView detailsBillTime,
      @NonNull TextView detailsBillTxz, @NonNull TextView detailsBillTz,
      @NonNull TextView detailsShuoming, @NonNull LinearLayout layoutDetailsBillShuoming,
      @NonNull LinearLayout layoutDetailsBillSxf, @NonNull LinearLayout layoutDetailsBillTz) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.back = back;
    this.detailsBill = detailsBill;
    this.detailsBillSj = detailsBillSj;
    this.detailsBillSxf = detailsBillSxf;
    this.detailsBillTime = detailsBillTime;
    this.detailsBillTxz = detailsBillTxz;
    this.detailsBillTz = detailsBillTz;
    this.detailsShuoming = detailsShuoming;
    this.layoutDetailsBillShuoming = layoutDetailsBillShuoming;
    this.layoutDetailsBillSxf = layoutDetailsBillSxf;
    this.layoutDetailsBillTz = layoutDetailsBillTz;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to build layout params from, so
    // this form fits setContentView or a caller that sets params itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params even when not attaching; adding to it is done
    // explicitly, so attachToParent true with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_withdrawal_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawalDetailsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Lookups follow the order below and stop at the first miss. For example, if details_bill_time
    // is absent, the first five lookups (app_title_layout through details_bill_sxf) succeed, the
    // sixth breaks out, and the exception names details_bill_time even if later views are also
    // missing.
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.details_bill;
      TextView detailsBill = ViewBindings.findChildViewById(rootView, id);
      if (detailsBill == null) {
        break missingId;
      }

      id = R.id.details_bill_sj;
      TextView detailsBillSj = ViewBindings.findChildViewById(rootView, id);
      if (detailsBillSj == null) {
        break missingId;
      }

      id = R.id.details_bill_sxf;
      TextView detailsBillSxf = ViewBindings.findChildViewById(rootView, id);
      if (detailsBillSxf == null) {
        break missingId;
      }

      id = R.id.details_bill_time;
      TextView detailsBillTime = ViewBindings.findChildViewById(rootView, id);
      if (detailsBillTime == null) {
        break missingId;
      }

      id = R.id.details_bill_txz;
      TextView detailsBillTxz = ViewBindings.findChildViewById(rootView, id);
      if (detailsBillTxz == null) {
        break missingId;
      }

      id = R.id.details_bill_tz;
      TextView detailsBillTz = ViewBindings.findChildViewById(rootView, id);
      if (detailsBillTz == null) {
        break missingId;
      }

      id = R.id.details_shuoming;
      TextView detailsShuoming = ViewBindings.findChildViewById(rootView, id);
      if (detailsShuoming == null) {
        break missingId;
      }

      id = R.id.layout_details_bill_shuoming;
      LinearLayout layoutDetailsBillShuoming = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailsBillShuoming == null) {
        break missingId;
      }

      id = R.id.layout_details_bill_sxf;
      LinearLayout layoutDetailsBillSxf = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailsBillSxf == null) {
        break missingId;
      }

      id = R.id.layout_details_bill_tz;
      LinearLayout layoutDetailsBillTz = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailsBillTz == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The cast throws a ClassCastException if the
      // layout root is not a LinearLayout.
      return new ActivityWithdrawalDetailsBinding((LinearLayout) rootView, appTitleLayout, back,
          detailsBill, detailsBillSj, detailsBillSxf, detailsBillTime, detailsBillTxz, detailsBillTz,
          detailsShuoming, layoutDetailsBillShuoming, layoutDetailsBillSxf, layoutDetailsBillTz);
    }
    // id is the value assigned just before the failed lookup; getResourceName turns it into a name
    // of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
