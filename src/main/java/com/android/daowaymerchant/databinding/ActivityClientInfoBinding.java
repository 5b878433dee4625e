/*
 * Binds the activity_client_info layout: a LinearLayout root with a RelativeLayout title bar, a
 * back icon, a copy label, profile and VIP images, and text views for nickname, city and the order
 * and complaint logs. inflate builds the view tree and passes its root to bind. bind looks up the
 * nine child views by id in a fixed order and either returns a binding holding all of them or
 * throws a NullPointerException naming the first id absent. The binding only holds references;
 * filling the views is left to its caller.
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

public final class ActivityClientInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView clientInfoBtnBack;

  /**
   * Typed as TextView although its id names a button, so the layout may use a TextView or any
   * subclass such as Button here.
   */
  @NonNull
  public final TextView clientInfoBtnCopy;

  @NonNull
  public final ImageView clientInfoIvPic;

  @NonNull
  public final ImageView clientInfoIvVip;

  @NonNull
  public final TextView clientInfoTvCity;

  @NonNull
  public final TextView clientInfoTvComplaintLog;

  @NonNull
  public final TextView clientInfoTvNick;

  @NonNull
  public final TextView clientInfoTvOrderLog;

  /**
   * Private: bind is the only place that creates instances, after all nine lookups have returned
   * views.
   */
  private ActivityClientInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView clientInfoBtnBack,
      @NonNull TextView clientInfoBtnCopy, @NonNull ImageView clientInfoIvPic,
      @NonNull ImageView clientInfoIvVip, @NonNull TextView clientInfoTvCity,
      @NonNull TextView clientInfoTvComplaintLog, @NonNull TextView clientInfoTvNick,
      @NonNull TextView clientInfoTvOrderLog) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.clientInfoBtnBack = clientInfoBtnBack;
    this.clientInfoBtnCopy = clientInfoBtnCopy;
    this.clientInfoIvPic = clientInfoIvPic;
    this.clientInfoIvVip = clientInfoIvVip;
    this.clientInfoTvCity = clientInfoTvCity;
    this.clientInfoTvComplaintLog = clientInfoTvComplaintLog;
    this.clientInfoTvNick = clientInfoTvNick;
    this.clientInfoTvOrderLog = clientInfoTvOrderLog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClientInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. The root is attached by addView
   * afterwards, and only when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ActivityClientInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_client_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each failed check breaks out with id set to that lookup, so when several views are missing
    // only the first in this order is reported. For example, a layout lacking both the city and
    // nickname views reports client_info_tv_city.
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.client_info_btn_back;
      ImageView clientInfoBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (clientInfoBtnBack == null) {
        break missingId;
      }

      id = R.id.client_info_btn_copy;
      TextView clientInfoBtnCopy = ViewBindings.findChildViewById(rootView, id);
      if (clientInfoBtnCopy == null) {
        break missingId;
      }

      id = R.id.client_info_iv_pic;
      ImageView clientInfoIvPic = ViewBindings.findChildViewById(rootView, id);
      if (clientInfoIvPic == null) {
        break missingId;
      }

      id = R.id.client_info_iv_vip;
      ImageView clientInfoIvVip = ViewBindings.findChildViewById(rootView, id);
      if (clientInfoIvVip == null) {
        break missingId;
      }

      id = R.id.client_info_tv_city;
      TextView clientInfoTvCity = ViewBindings.findChildViewById(rootView, id);
      if (clientInfoTvCity == null) {
        break missingId;
      }

      id = R.id.client_info_tv_complaint_log;
      TextView clientInfoTvComplaintLog = ViewBindings.findChildViewById(rootView, id);
      if (clientInfoTvComplaintLog == null) {
        break missingId;
      }

      id = R.id.client_info_tv_nick;
      TextView clientInfoTvNick = ViewBindings.findChildViewById(rootView, id);
      if (clientInfoTvNick == null) {
        break missingId;
      }

      id = R.id.client_info_tv_order_log;
      TextView clientInfoTvOrderLog = ViewBindings.findChildViewById(rootView, id);
      if (clientInfoTvOrderLog == null) {
        break missingId;
      }

      // The cast to LinearLayout assumes the layout's outer element is one; otherwise
      // ClassCastException is thrown here.
      return new ActivityClientInfoBinding((LinearLayout) rootView, appTitleLayout, clientInfoBtnBack,
          clientInfoBtnCopy, clientInfoIvPic, clientInfoIvVip, clientInfoTvCity,
          clientInfoTvComplaintLog, clientInfoTvNick, clientInfoTvOrderLog);
    }
    // Resolves the numeric id to its package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
