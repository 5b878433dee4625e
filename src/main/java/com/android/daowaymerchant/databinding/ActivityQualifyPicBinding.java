/*
 * Maps the activity_qualify_pic layout onto typed final fields so callers reach its views without
 * repeated lookups. Either inflate overload inflates the layout and hands the new root to bind.
 * bind looks up each required child by ID and calls the private constructor only once all 23 are
 * found. A missing child stops bind at the first absent ID and throws NullPointerException naming
 * it, so every constructed instance holds non-null references.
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

public final class ActivityQualifyPicBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, reachable only through getRoot; bind casts the view it
   * receives to LinearLayout, so a layout whose top view is another type fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field below, this is assigned once in the constructor from a view that bind
   * has already checked for null, and it is final, so it cannot be replaced later.
   */
  @NonNull
  public final RelativeLayout appTitleLayout;

  /**
   * ImageView found by R.id.qualify_btn_back; the declared type must match the view in the layout,
   * because the lookup result is cast to this type when bind assigns it.
   */
  @NonNull
  public final ImageView qualifyBtnBack;

  /**
   * First of seven TextViews whose IDs end in _update; the seven _photo ImageViews and seven
   * _status TextViews below use the same sequence of middle names, from education through qualify.
   */
  @NonNull
  public final TextView qualifyBtnEducationUpdate;

  @NonNull
  public final TextView qualifyBtnHealthUpdate;

  @NonNull
  public final TextView qualifyBtnIdcardBackUpdate;

  @NonNull
  public final TextView qualifyBtnIdcardUpdate;

  @NonNull
  public final TextView qualifyBtnNoCriminalCertificateUpdate;

  @NonNull
  public final TextView qualifyBtnOtherUpdate;

  @NonNull
  public final TextView qualifyBtnQualifyUpdate;

  /**
   * The seven ImageViews looked up by IDs ending in _photo, stored in the same order as the
   * _update views above.
   */
  @NonNull
  public final ImageView qualifyIvEducationPhoto;

  @NonNull
  public final ImageView qualifyIvHealthPhoto;

  @NonNull
  public final ImageView qualifyIvIdcardBackPhoto;

  @NonNull
  public final ImageView qualifyIvIdcardPhoto;

  @NonNull
  public final ImageView qualifyIvNoCriminalCertificatePhoto;

  @NonNull
  public final ImageView qualifyIvOtherPhoto;

  @NonNull
  public final ImageView qualifyIvQualifyPhoto;

  /**
   * The seven TextViews looked up by IDs ending in _status; bind checks them last, so a layout
   * missing both a photo view and a status view reports the photo ID.
   */
  @NonNull
  public final TextView qualifyTvEducationStatus;

  @NonNull
  public final TextView qualifyTvHealthStatus;

  @NonNull
  public final TextView qualifyTvIdcardBackStatus;

  @NonNull
  public final TextView qualifyTvIdcardStatus;

  @NonNull
  public final TextView qualifyTvNoCriminalCertificateStatus;

  @NonNull
  public final TextView qualifyTvOtherStatus;

  @NonNull
  public final TextView qualifyTvQualifyStatus;

  /**
   * Private, so instances come only from bind after every view has passed its null check; bind
   * passes arguments by position in field order, so adding a view means changing the field, this
   * parameter list and the call in bind together.
   */
  private ActivityQualifyPicBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView qualifyBtnBack,
      @NonNull TextView qualifyBtnEducationUpdate, @NonNull TextView qualifyBtnHealthUpdate,
      @NonNull TextView qualifyBtnIdcardBackUpdate, @NonNull TextView qualifyBtnIdcardUpdate,
      @NonNull TextView qualifyBtnNoCriminalCertificateUpdate,
      @NonNull TextView qualifyBtnOtherUpdate, @NonNull TextView qualifyBtnQualifyUpdate,
      @NonNull ImageView qualifyIvEducationPhoto, @NonNull ImageView qualifyIvHealthPhoto,
      @NonNull ImageView qualifyIvIdcardBackPhoto, @NonNull ImageView qualifyIvIdcardPhoto,
      @NonNull ImageView qualifyIvNoCriminalCertificatePhoto,
      @NonNull ImageView qualifyIvOtherPhoto, @NonNull ImageView qualifyIvQualifyPhoto,
      @NonNull TextView qualifyTvEducationStatus, @NonNull TextView qualifyTvHealthStatus,
      @NonNull TextView qualifyTvIdcardBackStatus, @NonNull TextView qualifyTvIdcardStatus,
      @NonNull TextView qualifyTvNoCriminalCertificateStatus,
      @NonNull TextView qualifyTvOtherStatus, @NonNull TextView qualifyTvQualifyStatus) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.qualifyBtnBack = qualifyBtnBack;
    this.qualifyBtnEducationUpdate = qualifyBtnEducationUpdate;
    this.qualifyBtnHealthUpdate = qualifyBtnHealthUpdate;
    this.qualifyBtnIdcardBackUpdate = qualifyBtnIdcardBackUpdate;
    this.qualifyBtnIdcardUpdate = qualifyBtnIdcardUpdate;
    this.qualifyBtnNoCriminalCertificateUpdate = qualifyBtnNoCriminalCertificateUpdate;
    this.qualifyBtnOtherUpdate = qualifyBtnOtherUpdate;
    this.qualifyBtnQualifyUpdate = qualifyBtnQualifyUpdate;
    this.qualifyIvEducationPhoto = qualifyIvEducationPhoto;
    this.qualifyIvHealthPhoto = qualifyIvHealthPhoto;
    this.qualifyIvIdcardBackPhoto = qualifyIvIdcardBackPhoto;
    this.qualifyIvIdcardPhoto = qualifyIvIdcardPhoto;
    this.qualifyIvNoCriminalCertificatePhoto = qualifyIvNoCriminalCertificatePhoto;
    this.qualifyIvOtherPhoto = qualifyIvOtherPhoto;
    this.qualifyIvQualifyPhoto = qualifyIvQualifyPhoto;
    this.qualifyTvEducationStatus = qualifyTvEducationStatus;
    this.qualifyTvHealthStatus = qualifyTvHealthStatus;
    this.qualifyTvIdcardBackStatus = qualifyTvIdcardBackStatus;
    this.qualifyTvIdcardStatus = qualifyTvIdcardStatus;
    this.qualifyTvNoCriminalCertificateStatus = qualifyTvNoCriminalCertificateStatus;
    this.qualifyTvOtherStatus = qualifyTvOtherStatus;
    this.qualifyTvQualifyStatus = qualifyTvQualifyStatus;
  }

  /**
   * Returns the same LinearLayout object on every call; the ViewBinding interface requires this
   * accessor.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the layout's own layout parameters on its top
   * view are not applied until the caller adds the root to a container.
   */
  @NonNull
  public static ActivityQualifyPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because it is then used to add the inflated
   * view.
   */
  @NonNull
  public static ActivityQualifyPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own top view rather than parent, which is
    // what bind needs, while a non-null parent still supplies the layout parameters for that view.
    View root = inflater.inflate(R.layout.activity_qualify_pic, parent, false);
    // Adding after inflation places the view as attaching during inflation would, while keeping
    // the returned root equal to the layout's top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can still throw for a missing ID after the view has already been added to parent,
    // leaving it attached with no binding returned.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, provided rootView is the top view of this layout and
   * is a LinearLayout.
   */
  @NonNull
  public static ActivityQualifyPicBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out of the block and its ID is reported.
    int id;
    // The labelled block lets any failed lookup skip the constructor call while id still holds the
    // ID that failed. Example: if app_title_layout and qualify_btn_back are found but
    // qualify_btn_education_update is not, the break leaves id equal to
    // R.id.qualify_btn_education_update and the exception names that resource.
    missingId: {
      id = R.id.app_title_layout;
      // findChildViewById searches beneath rootView and returns null when no view has the ID; the
      // generic result is cast to RelativeLayout on assignment.
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      // Each step sets id before searching, which is what lets the exception report the right ID
      // after a break at any point.
      id = R.id.qualify_btn_back;
      ImageView qualifyBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (qualifyBtnBack == null) {
        break missingId;
      }

      id = R.id.qualify_btn_education_update;
      TextView qualifyBtnEducationUpdate = ViewBindings.findChildViewById(rootView, id);
      if (qualifyBtnEducationUpdate == null) {
        break missingId;
      }

      id = R.id.qualify_btn_health_update;
      TextView qualifyBtnHealthUpdate = ViewBindings.findChildViewById(rootView, id);
      if (qualifyBtnHealthUpdate == null) {
        break missingId;
      }

      id = R.id.qualify_btn_idcard_back_update;
      TextView qualifyBtnIdcardBackUpdate = ViewBindings.findChildViewById(rootView, id);
      if (qualifyBtnIdcardBackUpdate == null) {
        break missingId;
      }

      id = R.id.qualify_btn_idcard_update;
      TextView qualifyBtnIdcardUpdate = ViewBindings.findChildViewById(rootView, id);
      if (qualifyBtnIdcardUpdate == null) {
        break missingId;
      }

      id = R.id.qualify_btn_no_criminal_certificate_update;
      TextView qualifyBtnNoCriminalCertificateUpdate = ViewBindings.findChildViewById(rootView, id);
      if (qualifyBtnNoCriminalCertificateUpdate == null) {
        break missingId;
      }

      id = R.id.qualify_btn_other_update;
      TextView qualifyBtnOtherUpdate = ViewBindings.findChildViewById(rootView, id);
      if (qualifyBtnOtherUpdate == null) {
        break missingId;
      }

      id = R.id.qualify_btn_qualify_update;
      TextView qualifyBtnQualifyUpdate = ViewBindings.findChildViewById(rootView, id);
      if (qualifyBtnQualifyUpdate == null) {
        break missingId;
      }

      // Photo views are checked only after all seven _update TextViews are found.
      id = R.id.qualify_iv_education_photo;
      ImageView qualifyIvEducationPhoto = ViewBindings.findChildViewById(rootView, id);
      if (qualifyIvEducationPhoto == null) {
        break missingId;
      }

      id = R.id.qualify_iv_health_photo;
      ImageView qualifyIvHealthPhoto = ViewBindings.findChildViewById(rootView, id);
      if (qualifyIvHealthPhoto == null) {
        break missingId;
      }

      id = R.id.qualify_iv_idcard_back_photo;
      ImageView qualifyIvIdcardBackPhoto = ViewBindings.findChildViewById(rootView, id);
      if (qualifyIvIdcardBackPhoto == null) {
        break missingId;
      }

      id = R.id.qualify_iv_idcard_photo;
      ImageView qualifyIvIdcardPhoto = ViewBindings.findChildViewById(rootView, id);
      if (qualifyIvIdcardPhoto == null) {
        break missingId;
      }

      id = R.id.qualify_iv_no_criminal_certificate_photo;
      ImageView qualifyIvNoCriminalCertificatePhoto = ViewBindings.findChildViewById(rootView, id);
      if (qualifyIvNoCriminalCertificatePhoto == null) {
        break missingId;
      }

      id = R.id.qualify_iv_other_photo;
      ImageView qualifyIvOtherPhoto = ViewBindings.findChildViewById(rootView, id);
      if (qualifyIvOtherPhoto == null) {
        break missingId;
      }

      id = R.id.qualify_iv_qualify_photo;
      ImageView qualifyIvQualifyPhoto = ViewBindings.findChildViewById(rootView, id);
      if (qualifyIvQualifyPhoto == null) {
        break missingId;
      }

      // Status views come last of the three groups of seven.
      id = R.id.qualify_tv_education_status;
      TextView qualifyTvEducationStatus = ViewBindings.findChildViewById(rootView, id);
      if (qualifyTvEducationStatus == null) {
        break missingId;
      }

      id = R.id.qualify_tv_health_status;
      TextView qualifyTvHealthStatus = ViewBindings.findChildViewById(rootView, id);
      if (qualifyTvHealthStatus == null) {
        break missingId;
      }

      id = R.id.qualify_tv_idcard_back_status;
      TextView qualifyTvIdcardBackStatus = ViewBindings.findChildViewById(rootView, id);
      if (qualifyTvIdcardBackStatus == null) {
        break missingId;
      }

      id = R.id.qualify_tv_idcard_status;
      TextView qualifyTvIdcardStatus = ViewBindings.findChildViewById(rootView, id);
      if (qualifyTvIdcardStatus == null) {
        break missingId;
      }

      id = R.id.qualify_tv_no_criminal_certificate_status;
      TextView qualifyTvNoCriminalCertificateStatus = ViewBindings.findChildViewById(rootView, id);
      if (qualifyTvNoCriminalCertificateStatus == null) {
        break missingId;
      }

      id = R.id.qualify_tv_other_status;
      TextView qualifyTvOtherStatus = ViewBindings.findChildViewById(rootView, id);
      if (qualifyTvOtherStatus == null) {
        break missingId;
      }

      // Final lookup; getting past it means all 23 required children exist.
      id = R.id.qualify_tv_qualify_status;
      TextView qualifyTvQualifyStatus = ViewBindings.findChildViewById(rootView, id);
      if (qualifyTvQualifyStatus == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every lookup succeeds, so a wrongly typed root that
      // has all the IDs throws ClassCastException here instead of the missing-view exception.
      return new ActivityQualifyPicBinding((LinearLayout) rootView, appTitleLayout, qualifyBtnBack,
          qualifyBtnEducationUpdate, qualifyBtnHealthUpdate, qualifyBtnIdcardBackUpdate,
          qualifyBtnIdcardUpdate, qualifyBtnNoCriminalCertificateUpdate, qualifyBtnOtherUpdate,
          qualifyBtnQualifyUpdate, qualifyIvEducationPhoto, qualifyIvHealthPhoto,
          qualifyIvIdcardBackPhoto, qualifyIvIdcardPhoto, qualifyIvNoCriminalCertificatePhoto,
          qualifyIvOtherPhoto, qualifyIvQualifyPhoto, qualifyTvEducationStatus,
          qualifyTvHealthStatus, qualifyTvIdcardBackStatus, qualifyTvIdcardStatus,
          qualifyTvNoCriminalCertificateStatus, qualifyTvOtherStatus, qualifyTvQualifyStatus);
    }
    // getResourceName turns the numeric ID into its full resource name, of the form
    // package:type/entry, so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
