/*
 * Binds the activity_shop_announcement layout: a back image, an EditText, a save button, a
 * TextView and a title bar, under a LinearLayout root. Both inflate methods route through bind,
 * which returns an instance only once all five views are found.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ActivityShopAnnouncementBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView announcementBack;

  @NonNull
  public final EditText announcementEt;

  @NonNull
  public final Button announcementSave;

  @NonNull
  public final TextView announcementTextNum;

  @NonNull
  public final RelativeLayout appTitleLayout;

  private ActivityShopAnnouncementBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView announcementBack, @NonNull EditText announcementEt,
      @NonNull Button announcementSave, @NonNull TextView announcementTextNum,
      @NonNull RelativeLayout appTitleLayout) {
    this.rootView = rootView;
    this.announcementBack = announcementBack;
    this.announcementEt = announcementEt;
    this.announcementSave = announcementSave;
    this.announcementTextNum = announcementTextNum;
    this.appTitleLayout = appTitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is attached nowhere and gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens through addView below and
    // fails with a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_shop_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopAnnouncementBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the error path can name the view that failed.
    int id;
    missingId: {
      id = R.id.announcement_back;
      // findChildViewById returns null when no view below rootView has this ID, which triggers the
      // break; a view of an unrelated class throws ClassCastException here instead.
      ImageView announcementBack = ViewBindings.findChildViewById(rootView, id);
      if (announcementBack == null) {
        break missingId;
      }

      id = R.id.announcement_et;
      EditText announcementEt = ViewBindings.findChildViewById(rootView, id);
      if (announcementEt == null) {
        break missingId;
      }

      id = R.id.announcement_save;
      Button announcementSave = ViewBindings.findChildViewById(rootView, id);
      if (announcementSave == null) {
        break missingId;
      }

      id = R.id.announcement_text_num;
      TextView announcementTextNum = ViewBindings.findChildViewById(rootView, id);
      if (announcementTextNum == null) {
        break missingId;
      }

      // app_title_layout is looked up last because lookups follow alphabetical ID order, so it is
      // the last name a missing-view error can report.
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityShopAnnouncementBinding((LinearLayout) rootView, announcementBack,
          announcementEt, announcementSave, announcementTextNum, appTitleLayout);
    }
    // Example: if only announcement_text_num is missing, three lookups pass, id stays at
    // R.id.announcement_text_num, and app_title_layout is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
