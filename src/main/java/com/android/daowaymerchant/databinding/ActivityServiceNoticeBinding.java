/*
 * Binds the activity_service_notice layout, whose root is a LinearLayout, to typed final fields.
 * inflate builds the tree and passes it to bind. bind looks up each required id in order and
 * returns a fully populated binding, or throws a NullPointerException naming the first absent id.
 * The fields are set once in the private constructor and never reassigned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ActivityServiceNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView noticeBtnBack;

  @NonNull
  public final RecyclerView noticeListview;

  @NonNull
  public final LinearLayout noticeNodataBg;

  @NonNull
  public final TextView noticeTvTitle;

  @NonNull
  public final TextView trodeBuyNodataTv;

  private ActivityServiceNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView noticeBtnBack,
      @NonNull RecyclerView noticeListview, @NonNull LinearLayout noticeNodataBg,
      @NonNull TextView noticeTvTitle, @NonNull TextView trodeBuyNodataTv) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.noticeBtnBack = noticeBtnBack;
    this.noticeListview = noticeListview;
    this.noticeNodataBg = noticeNodataBg;
    this.noticeTvTitle = noticeTvTitle;
    this.trodeBuyNodataTv = trodeBuyNodataTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is left unattached, and the caller must add getRoot() to a window
    // or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, and the optional attach is done below with addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_service_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceNoticeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null result breaks out of this block with id holding the id that was not found. Only
    // when all six lookups succeed does control reach the return.
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.notice_btn_back;
      ImageView noticeBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (noticeBtnBack == null) {
        break missingId;
      }

      id = R.id.notice_listview;
      RecyclerView noticeListview = ViewBindings.findChildViewById(rootView, id);
      if (noticeListview == null) {
        break missingId;
      }

      id = R.id.notice_nodata_bg;
      LinearLayout noticeNodataBg = ViewBindings.findChildViewById(rootView, id);
      if (noticeNodataBg == null) {
        break missingId;
      }

      id = R.id.notice_tv_title;
      TextView noticeTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (noticeTvTitle == null) {
        break missingId;
      }

      // trode_buy_nodata_tv is as required as the others, so a layout lacking this id cannot be
      // bound at all.
      id = R.id.trode_buy_nodata_tv;
      TextView trodeBuyNodataTv = ViewBindings.findChildViewById(rootView, id);
      if (trodeBuyNodataTv == null) {
        break missingId;
      }

      // The cast happens only after every lookup has succeeded.
      return new ActivityServiceNoticeBinding((LinearLayout) rootView, appTitleLayout, noticeBtnBack,
          noticeListview, noticeNodataBg, noticeTvTitle, trodeBuyNodataTv);
    }
    // Turns the numeric id into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
