/*
 * Binds the activity_verify_phone_num layout to ten typed view fields plus its LinearLayout root.
 * inflate creates the view tree, and bind resolves every child by id and hands the results to the
 * private constructor. If any id is not found, no instance is built and a NullPointerException
 * names the missing view. Callers then keep the returned instance and use getRoot as the content
 * view while reading the public fields.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

/**
 * 验证手机号
 */
public final class ActivityVerifyPhoneNumBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot with its LinearLayout type rather than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final RelativeLayout rlPb;

  @NonNull
  public final Button verifySendVoiceBtn;

  @NonNull
  public final ImageView verityBtnBack;

  @NonNull
  public final Button verityBtnFinish;

  @NonNull
  public final ImageView verityPhoneBtnClear;

  @NonNull
  public final EditText verityPhoneNum;

  @NonNull
  public final Button verityPhoneNumBtn;

  @NonNull
  public final EditText verityPhoneNumCode;

  /**
   * Only bind calls this, after every lookup has returned a non-null view, so the constructor
   * itself performs no validation.
   */
  private ActivityVerifyPhoneNumBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ProgressBar progressBar1,
      @NonNull RelativeLayout rlPb, @NonNull Button verifySendVoiceBtn,
      @NonNull ImageView verityBtnBack, @NonNull Button verityBtnFinish,
      @NonNull ImageView verityPhoneBtnClear, @NonNull EditText verityPhoneNum,
      @NonNull Button verityPhoneNumBtn, @NonNull EditText verityPhoneNumCode) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.progressBar1 = progressBar1;
    this.rlPb = rlPb;
    this.verifySendVoiceBtn = verifySendVoiceBtn;
    this.verityBtnBack = verityBtnBack;
    this.verityBtnFinish = verityBtnFinish;
    this.verityPhoneBtnClear = verityPhoneBtnClear;
    this.verityPhoneNum = verityPhoneNum;
    this.verityPhoneNumBtn = verityPhoneNumBtn;
    this.verityPhoneNumCode = verityPhoneNumCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyPhoneNumBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root's layout_ attributes have no parent to
    // build layout params from; this suits passing the root straight to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyPhoneNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent here lets the inflater create matching layout params, while attaching
    // stays manual. If attachToParent is true, parent must not be null, because addView is then
    // called on it.
    View root = inflater.inflate(R.layout.activity_verify_phone_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyPhoneNumBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // The order of lookups decides which view is reported when several are missing. For example,
    // with both rl_pb and verity_phone_num absent, app_title_layout and progressBar1 succeed, the
    // rl_pb lookup breaks out first, and only rl_pb is named.
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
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

      id = R.id.verify_send_voice_btn;
      Button verifySendVoiceBtn = ViewBindings.findChildViewById(rootView, id);
      if (verifySendVoiceBtn == null) {
        break missingId;
      }

      id = R.id.verity_btn_back;
      ImageView verityBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (verityBtnBack == null) {
        break missingId;
      }

      id = R.id.verity_btn_finish;
      Button verityBtnFinish = ViewBindings.findChildViewById(rootView, id);
      if (verityBtnFinish == null) {
        break missingId;
      }

      id = R.id.verity_phone_btn_clear;
      ImageView verityPhoneBtnClear = ViewBindings.findChildViewById(rootView, id);
      if (verityPhoneBtnClear == null) {
        break missingId;
      }

      id = R.id.verity_phone_num;
      EditText verityPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (verityPhoneNum == null) {
        break missingId;
      }

      id = R.id.verity_phone_num_btn;
      Button verityPhoneNumBtn = ViewBindings.findChildViewById(rootView, id);
      if (verityPhoneNumBtn == null) {
        break missingId;
      }

      id = R.id.verity_phone_num_code;
      EditText verityPhoneNumCode = ViewBindings.findChildViewById(rootView, id);
      if (verityPhoneNumCode == null) {
        break missingId;
      }

      // Reached only when all ten views were found. The cast requires the layout's root to be a
      // LinearLayout, or a ClassCastException is thrown here.
      return new ActivityVerifyPhoneNumBinding((LinearLayout) rootView, appTitleLayout, progressBar1,
          rlPb, verifySendVoiceBtn, verityBtnBack, verityBtnFinish, verityPhoneBtnClear,
          verityPhoneNum, verityPhoneNumBtn, verityPhoneNumCode);
    }
    // id still holds the value set just before the failed lookup; getResourceName converts it to a
    // name like package:id/rl_pb for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
