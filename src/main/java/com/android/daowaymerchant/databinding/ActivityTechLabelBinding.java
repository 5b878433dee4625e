/*
 * Gives typed, final fields for the four child views of the activity_tech_label layout, one of
 * them a RecyclerView. inflate builds the tree, optionally attaching it to a parent, and bind
 * resolves each id in order. bind returns an instance only when all four views are found, and
 * otherwise throws a NullPointerException naming the first missing id. The root must be a
 * LinearLayout.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ActivityTechLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView jobLabelBtnBack;

  @NonNull
  public final Button jobLabelBtnSubmit;

  /**
   * Bound only as a RecyclerView reference; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView jobLabelRecyclerview;

  private ActivityTechLabelBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView jobLabelBtnBack,
      @NonNull Button jobLabelBtnSubmit, @NonNull RecyclerView jobLabelRecyclerview) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.jobLabelBtnBack = jobLabelBtnBack;
    this.jobLabelBtnSubmit = jobLabelBtnSubmit;
    this.jobLabelRecyclerview = jobLabelRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTechLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTechLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root from parent's layout params
    // while still returning the root itself, not parent.
    View root = inflater.inflate(R.layout.activity_tech_label, parent, false);
    // addView is called on parent directly, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTechLabelBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out to the throw below with id still set; for instance, a missing
    // job_label_recyclerview is the last lookup, so every other view must already have been found
    // for it to be the one reported.
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.job_label_btn_back;
      ImageView jobLabelBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (jobLabelBtnBack == null) {
        break missingId;
      }

      id = R.id.job_label_btn_submit;
      Button jobLabelBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (jobLabelBtnSubmit == null) {
        break missingId;
      }

      id = R.id.job_label_recyclerview;
      RecyclerView jobLabelRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (jobLabelRecyclerview == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only here, after every lookup has succeeded.
      return new ActivityTechLabelBinding((LinearLayout) rootView, appTitleLayout, jobLabelBtnBack,
          jobLabelBtnSubmit, jobLabelRecyclerview);
    }
    // getResourceName resolves the id left by the failed lookup into a name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
