/*
 * Binds the views of the activity_feedback_order_new layout, a LinearLayout root with ten
 * children, to typed final fields. The inflate overloads create the view tree and pass its root to
 * bind. bind resolves every child id in declaration order and calls the private constructor only
 * when all ten are found, so a returned binding never holds a null view. The first id that cannot
 * be found ends the search and is named in a NullPointerException.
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
import com.android.view.MultipleTextViewGroup;

public final class ActivityFeedbackOrderNewBinding implements ViewBinding {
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
  public final EditText feedbackEtOrderId;

  @NonNull
  public final ImageView feedbackIvPic1;

  @NonNull
  public final ImageView feedbackIvPic2;

  @NonNull
  public final ImageView feedbackIvPic3;

  /**
   * bind requires the view under feedback_mtvg to be a MultipleTextViewGroup from
   * com.android.view, or a subclass of it.
   */
  @NonNull
  public final MultipleTextViewGroup feedbackMtvg;

  @NonNull
  public final TextView feedbackTvTarget;

  /**
   * Private, so bind is the only way to create an instance. Several parameters share a type (four
   * ImageView, two EditText). Swapping two of them still compiles but puts views in the wrong
   * fields, so this order must match the call in bind.
   */
  private ActivityFeedbackOrderNewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView feedbackBtnBack,
      @NonNull Button feedbackBtnSubmit, @NonNull EditText feedbackEtInput,
      @NonNull EditText feedbackEtOrderId, @NonNull ImageView feedbackIvPic1,
      @NonNull ImageView feedbackIvPic2, @NonNull ImageView feedbackIvPic3,
      @NonNull MultipleTextViewGroup feedbackMtvg, @NonNull TextView feedbackTvTarget) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.feedbackBtnBack = feedbackBtnBack;
    this.feedbackBtnSubmit = feedbackBtnSubmit;
    this.feedbackEtInput = feedbackEtInput;
    this.feedbackEtOrderId = feedbackEtOrderId;
    this.feedbackIvPic1 = feedbackIvPic1;
    this.feedbackIvPic2 = feedbackIvPic2;
    this.feedbackIvPic3 = feedbackIvPic3;
    this.feedbackMtvg = feedbackMtvg;
    this.feedbackTvTarget = feedbackTvTarget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackOrderNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so layout_ attributes
    // on the root element are dropped until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackOrderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the returned view as the layout root,
    // which bind requires; attaching happens by hand just below.
    View root = inflater.inflate(R.layout.activity_feedback_order_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackOrderNewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns any failed lookup into a single exit: break skips the constructor
    // call and falls through to the exception, with id still holding the id that failed.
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
      // findChildViewById returns its result through a type parameter. A view of a different class
      // under this id therefore throws ClassCastException at this assignment, before the null
      // check runs.
      EditText feedbackEtInput = ViewBindings.findChildViewById(rootView, id);
      if (feedbackEtInput == null) {
        break missingId;
      }

      id = R.id.feedback_et_order_id;
      EditText feedbackEtOrderId = ViewBindings.findChildViewById(rootView, id);
      if (feedbackEtOrderId == null) {
        break missingId;
      }

      id = R.id.feedback_iv_pic_1;
      ImageView feedbackIvPic1 = ViewBindings.findChildViewById(rootView, id);
      if (feedbackIvPic1 == null) {
        break missingId;
      }

      id = R.id.feedback_iv_pic_2;
      ImageView feedbackIvPic2 = ViewBindings.findChildViewById(rootView, id);
      if (feedbackIvPic2 == null) {
        break missingId;
      }

      id = R.id.feedback_iv_pic_3;
      ImageView feedbackIvPic3 = ViewBindings.findChildViewById(rootView, id);
      if (feedbackIvPic3 == null) {
        break missingId;
      }

      id = R.id.feedback_mtvg;
      MultipleTextViewGroup feedbackMtvg = ViewBindings.findChildViewById(rootView, id);
      if (feedbackMtvg == null) {
        break missingId;
      }

      id = R.id.feedback_tv_target;
      TextView feedbackTvTarget = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTvTarget == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after every lookup succeeds, so a root of another type
      // passes all the checks above and then throws ClassCastException here.
      return new ActivityFeedbackOrderNewBinding((LinearLayout) rootView, appTitleLayout,
          feedbackBtnBack, feedbackBtnSubmit, feedbackEtInput, feedbackEtOrderId, feedbackIvPic1,
          feedbackIvPic2, feedbackIvPic3, feedbackMtvg, feedbackTvTarget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
