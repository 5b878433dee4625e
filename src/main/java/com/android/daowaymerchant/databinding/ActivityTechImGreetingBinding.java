/*
 * Gives typed, final fields for the five child views of the activity_tech_im_greeting layout.
 * inflate creates the view tree, adding it to a parent only on request, and hands the root to
 * bind. bind finds each view by id and returns an instance only when all five exist; otherwise it
 * throws a NullPointerException naming the first missing id.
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

public final class ActivityTechImGreetingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed RelativeLayout here, unlike the FrameLayout used for the same id in the evaluation
   * binding, because each field's type follows its own layout file.
   */
  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView tigBtnBack;

  @NonNull
  public final Button tigBtnSave;

  @NonNull
  public final EditText tigEtInput;

  @NonNull
  public final TextView tigTvInputNum;

  private ActivityTechImGreetingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView tigBtnBack,
      @NonNull Button tigBtnSave, @NonNull EditText tigEtInput, @NonNull TextView tigTvInputNum) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.tigBtnBack = tigBtnBack;
    this.tigBtnSave = tigBtnSave;
    this.tigEtInput = tigEtInput;
    this.tigTvInputNum = tigTvInputNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTechImGreetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTechImGreetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is the layout's own view; parent, when
    // given, only supplies layout params, and attaching happens on the next line.
    View root = inflater.inflate(R.layout.activity_tech_im_greeting, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTechImGreetingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order, and the first failure skips the rest, so with both
    // tig_btn_save and tig_et_input missing only tig_btn_save is reported.
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.tig_btn_back;
      ImageView tigBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (tigBtnBack == null) {
        break missingId;
      }

      id = R.id.tig_btn_save;
      Button tigBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (tigBtnSave == null) {
        break missingId;
      }

      id = R.id.tig_et_input;
      EditText tigEtInput = ViewBindings.findChildViewById(rootView, id);
      if (tigEtInput == null) {
        break missingId;
      }

      id = R.id.tig_tv_input_num;
      TextView tigTvInputNum = ViewBindings.findChildViewById(rootView, id);
      if (tigTvInputNum == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five lookups succeed.
      return new ActivityTechImGreetingBinding((LinearLayout) rootView, appTitleLayout, tigBtnBack,
          tigBtnSave, tigEtInput, tigTvInputNum);
    }
    // Runs only after a break; getResourceName converts the failed id into a readable resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
