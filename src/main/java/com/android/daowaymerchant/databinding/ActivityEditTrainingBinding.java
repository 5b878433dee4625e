/*
 * Builds the view holder for the activity_edit_training layout: a bottom frame, a back image, a
 * submit button, a RecyclerView, a title text and a title bar. Inflating goes through bind, which
 * finds each of the six children by id under the given root and passes them to the private
 * constructor only when every one exists. Callers get the views through public final fields and
 * the root through getRoot. If any lookup fails, the binding is never created.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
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

/**
 * A view binding class for the layout {@code res/layout/activity_edit_training.xml}. Use the static
 * factory methods to create new instances of this class.
 */
public final class ActivityEditTrainingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout aetBottomLayout;

  @NonNull
  public final ImageView aetBtnBack;

  @NonNull
  public final Button aetBtnSubmit;

  @NonNull
  public final RecyclerView aetRecyclerview;

  @NonNull
  public final TextView aetTvTitle;

  @NonNull
  public final RelativeLayout appTitleLayout;

  private ActivityEditTrainingBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout aetBottomLayout, @NonNull ImageView aetBtnBack,
      @NonNull Button aetBtnSubmit, @NonNull RecyclerView aetRecyclerview,
      @NonNull TextView aetTvTitle, @NonNull RelativeLayout appTitleLayout) {
    this.rootView = rootView;
    this.aetBottomLayout = aetBottomLayout;
    this.aetBtnBack = aetBtnBack;
    this.aetBtnSubmit = aetBtnSubmit;
    this.aetRecyclerview = aetRecyclerview;
    this.aetTvTitle = aetTvTitle;
    this.appTitleLayout = appTitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the caller must add
    // the root to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root. Attaching, when requested, is
    // done by addView below, after the parent has supplied LayoutParams.
    View root = inflater.inflate(R.layout.activity_edit_training, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditTrainingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The labeled block runs the lookups in field order, with app_title_layout last. If the title
    // bar is the only view missing, the five earlier lookups still run before the break.
    missingId: {
      id = R.id.aet_bottom_layout;
      FrameLayout aetBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (aetBottomLayout == null) {
        break missingId;
      }

      id = R.id.aet_btn_back;
      ImageView aetBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (aetBtnBack == null) {
        break missingId;
      }

      id = R.id.aet_btn_submit;
      Button aetBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (aetBtnSubmit == null) {
        break missingId;
      }

      id = R.id.aet_recyclerview;
      RecyclerView aetRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (aetRecyclerview == null) {
        break missingId;
      }

      id = R.id.aet_tv_title;
      TextView aetTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (aetTvTitle == null) {
        break missingId;
      }

      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      // All six views were found. The cast requires the root passed to bind to be a LinearLayout.
      return new ActivityEditTrainingBinding((LinearLayout) rootView, aetBottomLayout, aetBtnBack,
          aetBtnSubmit, aetRecyclerview, aetTvTitle, appTitleLayout);
    }
    // The resource name has the form package:id/entry, for example ending in id/aet_btn_submit
    // when the submit button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
