/*
 * Holds the views of the activity_feedback layout: a title bar, a back image, a submit button, a
 * text input and a hint text, under a LinearLayout root. inflate builds the tree and calls bind,
 * which resolves the five ids in order and then calls the private constructor. Fields are final
 * and filled only by that constructor, so a returned binding has every view set. Any missing id
 * aborts with a NullPointerException.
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

/**
 * A view binding class for the layout {@code res/layout/activity_feedback.xml}. Use the static
 * factory methods to create new instances of this class.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView feedbackBtnBack;

  @NonNull
  public final Button feedbackBtnSubmit;

  @NonNull
  public final EditText feedbackEtInput;

  @NonNull
  public final TextView feedbackTvHint;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView feedbackBtnBack,
      @NonNull Button feedbackBtnSubmit, @NonNull EditText feedbackEtInput,
      @NonNull TextView feedbackTvHint) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.feedbackBtnBack = feedbackBtnBack;
    this.feedbackBtnSubmit = feedbackBtnSubmit;
    this.feedbackEtInput = feedbackEtInput;
    this.feedbackTvHint = feedbackTvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching leave the root detached, with no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root rather than the parent, while a non-null
    // parent still sets the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before every lookup, so after any break it names the view that was null. If
    // both feedback_et_input and feedback_tv_hint are missing, feedback_et_input is reported,
    // because it is checked first.
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.feedback_btn_back;
      ImageView feedbackBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (feedbackBtnBack == null) {
        break missingId;
      }

      id = R.id.feedback_btn_submit;
      Button feedbackBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (feedbackBtnSubmit == null) {
        break missingId;
      }

      id = R.id.feedback_et_input;
      EditText feedbackEtInput = ViewBindings.findChildViewById(rootView, id);
      if (feedbackEtInput == null) {
        break missingId;
      }

      id = R.id.feedback_tv_hint;
      TextView feedbackTvHint = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTvHint == null) {
        break missingId;
      }

      // All five views exist at this point. The cast fails with ClassCastException if the root is
      // not a LinearLayout.
      return new ActivityFeedbackBinding((LinearLayout) rootView, appTitleLayout, feedbackBtnBack,
          feedbackBtnSubmit, feedbackEtInput, feedbackTvHint);
    }
    // getResourceName supplies a name such as one ending in id/feedback_btn_submit, which is
    // appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
