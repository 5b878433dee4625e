/*
 * Gives typed access to the activity_tech_photo_requirement layout: a title bar, back and tpr
 * images, and three texts. The inflate overloads call bind, which looks up the six children in a
 * fixed order and fails on the first absent one, naming it in the exception. After a successful
 * bind, the public final fields hold those views for the life of the binding.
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

public final class ActivityTechPhotoRequirementBinding implements ViewBinding {
  /**
   * The LinearLayout root that getRoot returns. It is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView tprBtnBack;

  @NonNull
  public final ImageView tprIvPic;

  @NonNull
  public final TextView tprTvSample;

  @NonNull
  public final TextView tprTvSm;

  @NonNull
  public final TextView tprTvTitle;

  /**
   * Only bind calls this, and only once all six lookups have returned non-null.
   */
  private ActivityTechPhotoRequirementBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView tprBtnBack,
      @NonNull ImageView tprIvPic, @NonNull TextView tprTvSample, @NonNull TextView tprTvSm,
      @NonNull TextView tprTvTitle) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.tprBtnBack = tprBtnBack;
    this.tprIvPic = tprIvPic;
    this.tprTvSample = tprTvSample;
    this.tprTvSm = tprTvSm;
    this.tprTvTitle = tprTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the new tree detached, because the parent is null and attachToParent is false.
   */
  @NonNull
  public static ActivityTechPhotoRequirementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the true branch calls addView on
   * it.
   */
  @NonNull
  public static ActivityTechPhotoRequirementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tech_photo_requirement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's LinearLayout root, or the final cast throws ClassCastException.
   */
  @NonNull
  public static ActivityTechPhotoRequirementBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.tpr_btn_back;
      ImageView tprBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (tprBtnBack == null) {
        break missingId;
      }

      id = R.id.tpr_iv_pic;
      ImageView tprIvPic = ViewBindings.findChildViewById(rootView, id);
      if (tprIvPic == null) {
        break missingId;
      }

      id = R.id.tpr_tv_sample;
      TextView tprTvSample = ViewBindings.findChildViewById(rootView, id);
      if (tprTvSample == null) {
        break missingId;
      }

      id = R.id.tpr_tv_sm;
      TextView tprTvSm = ViewBindings.findChildViewById(rootView, id);
      if (tprTvSm == null) {
        break missingId;
      }

      // If this last lookup fails, id still equals R.id.tpr_tv_title, so the error names this
      // view.
      id = R.id.tpr_tv_title;
      TextView tprTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tprTvTitle == null) {
        break missingId;
      }

      return new ActivityTechPhotoRequirementBinding((LinearLayout) rootView, appTitleLayout,
          tprBtnBack, tprIvPic, tprTvSample, tprTvSm, tprTvTitle);
    }
    // Reports only the first missing id, using its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
