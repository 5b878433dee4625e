/*
 * Binds the activity_to_join layout to typed fields for its title bar, back and complete controls,
 * a progress bar and the rlPb container, phone and verify rows, and the distance, location and
 * service-scope views. inflate builds the view tree and delegates to bind, and bind can also wrap
 * a root inflated elsewhere. Bind resolves sixteen child ids one at a time, in the same order as
 * the fields. It returns an instance only when every id is found; otherwise it throws an exception
 * naming the first id that is missing.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

/**
 * All sixteen view fields are public and final and are set once by the private constructor. No
 * method here changes any view's state; the code holding the binding does that.
 */
public final class ActivityToJoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView joinBtnBack;

  /**
   * Field names follow the ids with underscores dropped and the next letter capitalised, so
   * join_btn_Complete becomes joinBtnComplete and to_join_btn_go_to_verify becomes
   * toJoinBtnGoToVerify.
   */
  @NonNull
  public final Button joinBtnComplete;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final RelativeLayout rlPb;

  @NonNull
  public final ImageView toJoinBtnGoToVerify;

  /**
   * Typed as TextView, so a view of any TextView subclass at to_join_edit_phone is accepted, but
   * code reading this field gets only TextView methods unless it casts.
   */
  @NonNull
  public final TextView toJoinEditPhone;

  @NonNull
  public final ImageView toJoinLayoutDistanceImage;

  @NonNull
  public final LinearLayout toJoinLayoutDistanceView;

  @NonNull
  public final ImageView toJoinLayoutLocationImage;

  @NonNull
  public final RelativeLayout toJoinLayoutPhone;

  @NonNull
  public final RelativeLayout toJoinLayoutServiceScope;

  @NonNull
  public final TextView toJoinLayoutTextview1;

  @NonNull
  public final TextView toJoinLayoutTextviewDistance;

  @NonNull
  public final TextView toJoinTextPhone;

  @NonNull
  public final TextView toJoinTextVerify;

  /**
   * Trusts its arguments without checks; bind is the only caller and passes views it has already
   * found.
   */
  private ActivityToJoinBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView joinBtnBack,
      @NonNull Button joinBtnComplete, @NonNull ProgressBar progressBar1,
      @NonNull RelativeLayout rlPb, @NonNull ImageView toJoinBtnGoToVerify,
      @NonNull TextView toJoinEditPhone, @NonNull ImageView toJoinLayoutDistanceImage,
      @NonNull LinearLayout toJoinLayoutDistanceView, @NonNull ImageView toJoinLayoutLocationImage,
      @NonNull RelativeLayout toJoinLayoutPhone, @NonNull RelativeLayout toJoinLayoutServiceScope,
      @NonNull TextView toJoinLayoutTextview1, @NonNull TextView toJoinLayoutTextviewDistance,
      @NonNull TextView toJoinTextPhone, @NonNull TextView toJoinTextVerify) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.joinBtnBack = joinBtnBack;
    this.joinBtnComplete = joinBtnComplete;
    this.progressBar1 = progressBar1;
    this.rlPb = rlPb;
    this.toJoinBtnGoToVerify = toJoinBtnGoToVerify;
    this.toJoinEditPhone = toJoinEditPhone;
    this.toJoinLayoutDistanceImage = toJoinLayoutDistanceImage;
    this.toJoinLayoutDistanceView = toJoinLayoutDistanceView;
    this.toJoinLayoutLocationImage = toJoinLayoutLocationImage;
    this.toJoinLayoutPhone = toJoinLayoutPhone;
    this.toJoinLayoutServiceScope = toJoinLayoutServiceScope;
    this.toJoinLayoutTextview1 = toJoinLayoutTextview1;
    this.toJoinLayoutTextviewDistance = toJoinLayoutTextviewDistance;
    this.toJoinTextPhone = toJoinTextPhone;
    this.toJoinTextVerify = toJoinTextVerify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToJoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no parent until the
    // caller places getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root matching layout parameters while
    // keeping the return value the inflated root instead of the parent, which the cast in bind
    // depends on.
    View root = inflater.inflate(R.layout.activity_to_join, parent, false);
    // Here parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToJoinBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so when a break leaves the block it still holds the id that
    // failed.
    int id;
    // Any break jumps past the return to the error code below, so execution reaches that code only
    // with a missing view.
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.join_btn_back;
      ImageView joinBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (joinBtnBack == null) {
        break missingId;
      }

      // Resource ids are case-sensitive, so this lookup works only while the layout id keeps its
      // capital C exactly.
      id = R.id.join_btn_Complete;
      Button joinBtnComplete = ViewBindings.findChildViewById(rootView, id);
      if (joinBtnComplete == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.rl_pb;
      RelativeLayout rlPb = ViewBindings.findChildViewById(rootView, id);
      if (rlPb == null) {
        break missingId;
      }

      id = R.id.to_join_btn_go_to_verify;
      ImageView toJoinBtnGoToVerify = ViewBindings.findChildViewById(rootView, id);
      if (toJoinBtnGoToVerify == null) {
        break missingId;
      }

      id = R.id.to_join_edit_phone;
      TextView toJoinEditPhone = ViewBindings.findChildViewById(rootView, id);
      if (toJoinEditPhone == null) {
        break missingId;
      }

      id = R.id.to_join_layout_distance_image;
      ImageView toJoinLayoutDistanceImage = ViewBindings.findChildViewById(rootView, id);
      if (toJoinLayoutDistanceImage == null) {
        break missingId;
      }

      id = R.id.to_join_layout_distance_view;
      LinearLayout toJoinLayoutDistanceView = ViewBindings.findChildViewById(rootView, id);
      if (toJoinLayoutDistanceView == null) {
        break missingId;
      }

      id = R.id.to_join_layout_location_image;
      ImageView toJoinLayoutLocationImage = ViewBindings.findChildViewById(rootView, id);
      if (toJoinLayoutLocationImage == null) {
        break missingId;
      }

      id = R.id.to_join_layout_phone;
      RelativeLayout toJoinLayoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (toJoinLayoutPhone == null) {
        break missingId;
      }

      id = R.id.to_join_layout_service_scope;
      RelativeLayout toJoinLayoutServiceScope = ViewBindings.findChildViewById(rootView, id);
      if (toJoinLayoutServiceScope == null) {
        break missingId;
      }

      // Because bind stops at the first failed lookup, if to_join_layout_textview1 and
      // to_join_text_verify are both missing, the exception names to_join_layout_textview1 and
      // to_join_text_verify is never looked up.
      id = R.id.to_join_layout_textview1;
      TextView toJoinLayoutTextview1 = ViewBindings.findChildViewById(rootView, id);
      if (toJoinLayoutTextview1 == null) {
        break missingId;
      }

      id = R.id.to_join_layout_textview_distance;
      TextView toJoinLayoutTextviewDistance = ViewBindings.findChildViewById(rootView, id);
      if (toJoinLayoutTextviewDistance == null) {
        break missingId;
      }

      id = R.id.to_join_text_phone;
      TextView toJoinTextPhone = ViewBindings.findChildViewById(rootView, id);
      if (toJoinTextPhone == null) {
        break missingId;
      }

      id = R.id.to_join_text_verify;
      TextView toJoinTextVerify = ViewBindings.findChildViewById(rootView, id);
      if (toJoinTextVerify == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here, after
      // all sixteen lookups have succeeded.
      return new ActivityToJoinBinding((LinearLayout) rootView, appTitleLayout, joinBtnBack,
          joinBtnComplete, progressBar1, rlPb, toJoinBtnGoToVerify, toJoinEditPhone,
          toJoinLayoutDistanceImage, toJoinLayoutDistanceView, toJoinLayoutLocationImage,
          toJoinLayoutPhone, toJoinLayoutServiceScope, toJoinLayoutTextview1,
          toJoinLayoutTextviewDistance, toJoinTextPhone, toJoinTextVerify);
    }
    // Converts the failing numeric id into its package:type/entry resource name, such as one
    // ending in id/rl_pb, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception here keeps inflate and bind from ever returning an instance with an unbound
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
