/*
 * Binds the activity_forget_password layout, a LinearLayout root with twenty-five typed children,
 * to public final fields. The children include seven EditTexts, six nested LinearLayouts, four
 * ImageViews, three Buttons, two CheckBoxes, two TextViews and one RelativeLayout. inflate creates
 * the tree and passes its root to bind, which resolves each id in declaration order and calls the
 * private constructor only when all twenty-five are present. The first id not found stops the
 * search and is named in a NullPointerException, so a binding is either complete or never created.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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

public final class ActivityForgetPasswordBinding implements ViewBinding {
  /**
   * bind supplies this by casting the view it was given, and only after every child lookup has
   * succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView forgetBtnBack;

  /**
   * forgetBtnCleanPassword, forgetBtnCleanPasswordConfirm and forgetBtnCleanPhone are plain
   * ImageViews. Any click behaviour for them comes from listeners set by whoever holds this
   * binding.
   */
  @NonNull
  public final ImageView forgetBtnCleanPassword;

  @NonNull
  public final ImageView forgetBtnCleanPasswordConfirm;

  @NonNull
  public final ImageView forgetBtnCleanPhone;

  @NonNull
  public final Button forgetBtnCompleted;

  @NonNull
  public final EditText forgetEditPassword;

  @NonNull
  public final EditText forgetEditPasswordConfirm;

  @NonNull
  public final EditText forgetEditPhone;

  @NonNull
  public final LinearLayout forgetEditPhoneLayout;

  @NonNull
  public final LinearLayout forgetLayoutPhone;

  /**
   * bind checks only that each CheckBox exists and has the right type. It ties no CheckBox to any
   * password EditText; that link, if any, is made by the code using the binding.
   */
  @NonNull
  public final CheckBox forgetPasswordBtnCheckSee;

  @NonNull
  public final CheckBox forgetPasswordConfirmBtnCheckSee;

  @NonNull
  public final Button forgetPhoneBtnNext;

  @NonNull
  public final LinearLayout forgetSetPasswordLayout;

  @NonNull
  public final TextView forgetTitle;

  @NonNull
  public final Button forgetVerifyBtnResend;

  @NonNull
  public final LinearLayout forgetVerifyCodeLayout;

  @NonNull
  public final LinearLayout forgetVerifyLayout;

  /**
   * Declared as TextView even though its id ends in btn, so the layout may use a TextView or any
   * subclass under forget_verify_send_voice_btn.
   */
  @NonNull
  public final TextView forgetVerifySendVoiceBtn;

  @NonNull
  public final LinearLayout forgetVerifySendVoiceLayout;

  /**
   * These are four separate fields, not an array. bind resolves them from forget_verify_tv_code1
   * to forget_verify_tv_code4 in that order, so if code2, code3 and code4 are all absent, only
   * code2 is reported.
   */
  @NonNull
  public final EditText forgetVerifyTvCode1;

  @NonNull
  public final EditText forgetVerifyTvCode2;

  @NonNull
  public final EditText forgetVerifyTvCode3;

  @NonNull
  public final EditText forgetVerifyTvCode4;

  /**
   * Private, so only bind creates instances. With seven EditText, six LinearLayout and four
   * ImageView parameters, swapping two arguments of the same type still compiles but binds views
   * to the wrong fields, so this parameter order must match the call in bind.
   */
  private ActivityForgetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView forgetBtnBack,
      @NonNull ImageView forgetBtnCleanPassword, @NonNull ImageView forgetBtnCleanPasswordConfirm,
      @NonNull ImageView forgetBtnCleanPhone, @NonNull Button forgetBtnCompleted,
      @NonNull EditText forgetEditPassword, @NonNull EditText forgetEditPasswordConfirm,
      @NonNull EditText forgetEditPhone, @NonNull LinearLayout forgetEditPhoneLayout,
      @NonNull LinearLayout forgetLayoutPhone, @NonNull CheckBox forgetPasswordBtnCheckSee,
      @NonNull CheckBox forgetPasswordConfirmBtnCheckSee, @NonNull Button forgetPhoneBtnNext,
      @NonNull LinearLayout forgetSetPasswordLayout, @NonNull TextView forgetTitle,
      @NonNull Button forgetVerifyBtnResend, @NonNull LinearLayout forgetVerifyCodeLayout,
      @NonNull LinearLayout forgetVerifyLayout, @NonNull TextView forgetVerifySendVoiceBtn,
      @NonNull LinearLayout forgetVerifySendVoiceLayout, @NonNull EditText forgetVerifyTvCode1,
      @NonNull EditText forgetVerifyTvCode2, @NonNull EditText forgetVerifyTvCode3,
      @NonNull EditText forgetVerifyTvCode4) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.forgetBtnBack = forgetBtnBack;
    this.forgetBtnCleanPassword = forgetBtnCleanPassword;
    this.forgetBtnCleanPasswordConfirm = forgetBtnCleanPasswordConfirm;
    this.forgetBtnCleanPhone = forgetBtnCleanPhone;
    this.forgetBtnCompleted = forgetBtnCompleted;
    this.forgetEditPassword = forgetEditPassword;
    this.forgetEditPasswordConfirm = forgetEditPasswordConfirm;
    this.forgetEditPhone = forgetEditPhone;
    this.forgetEditPhoneLayout = forgetEditPhoneLayout;
    this.forgetLayoutPhone = forgetLayoutPhone;
    this.forgetPasswordBtnCheckSee = forgetPasswordBtnCheckSee;
    this.forgetPasswordConfirmBtnCheckSee = forgetPasswordConfirmBtnCheckSee;
    this.forgetPhoneBtnNext = forgetPhoneBtnNext;
    this.forgetSetPasswordLayout = forgetSetPasswordLayout;
    this.forgetTitle = forgetTitle;
    this.forgetVerifyBtnResend = forgetVerifyBtnResend;
    this.forgetVerifyCodeLayout = forgetVerifyCodeLayout;
    this.forgetVerifyLayout = forgetVerifyLayout;
    this.forgetVerifySendVoiceBtn = forgetVerifySendVoiceBtn;
    this.forgetVerifySendVoiceLayout = forgetVerifySendVoiceLayout;
    this.forgetVerifyTvCode1 = forgetVerifyTvCode1;
    this.forgetVerifyTvCode2 = forgetVerifyTvCode2;
    this.forgetVerifyTvCode3 = forgetVerifyTvCode3;
    this.forgetVerifyTvCode4 = forgetVerifyTvCode4;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, so callers can use LinearLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root element gets no layout params from its layout_ attributes
    // until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the inflater returns the layout root rather than the
    // parent; attaching, when asked for, is done by addView below.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, so the two
      // arguments must agree.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on break it holds the failing id. Example: if
    // forget_title is absent, id keeps R.id.forget_title and the lookups from
    // forget_verify_btn_resend onward never run.
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.forget_btn_back;
      ImageView forgetBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (forgetBtnBack == null) {
        break missingId;
      }

      id = R.id.forget_btn_clean_password;
      ImageView forgetBtnCleanPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgetBtnCleanPassword == null) {
        break missingId;
      }

      id = R.id.forget_btn_clean_password_confirm;
      ImageView forgetBtnCleanPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (forgetBtnCleanPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.forget_btn_clean_phone;
      ImageView forgetBtnCleanPhone = ViewBindings.findChildViewById(rootView, id);
      if (forgetBtnCleanPhone == null) {
        break missingId;
      }

      id = R.id.forget_btn_completed;
      // The lookup returns through a type parameter, so a view under forget_btn_completed that is
      // not a Button throws ClassCastException at this assignment rather than reaching the null
      // check.
      Button forgetBtnCompleted = ViewBindings.findChildViewById(rootView, id);
      if (forgetBtnCompleted == null) {
        break missingId;
      }

      id = R.id.forget_edit_password;
      EditText forgetEditPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgetEditPassword == null) {
        break missingId;
      }

      id = R.id.forget_edit_password_confirm;
      EditText forgetEditPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (forgetEditPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.forget_edit_phone;
      EditText forgetEditPhone = ViewBindings.findChildViewById(rootView, id);
      if (forgetEditPhone == null) {
        break missingId;
      }

      id = R.id.forget_edit_phone_layout;
      LinearLayout forgetEditPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (forgetEditPhoneLayout == null) {
        break missingId;
      }

      id = R.id.forget_layout_phone;
      LinearLayout forgetLayoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (forgetLayoutPhone == null) {
        break missingId;
      }

      id = R.id.forget_password_btn_check_see;
      CheckBox forgetPasswordBtnCheckSee = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordBtnCheckSee == null) {
        break missingId;
      }

      id = R.id.forget_password_confirm_btn_check_see;
      CheckBox forgetPasswordConfirmBtnCheckSee = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordConfirmBtnCheckSee == null) {
        break missingId;
      }

      id = R.id.forget_phone_btn_next;
      Button forgetPhoneBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (forgetPhoneBtnNext == null) {
        break missingId;
      }

      id = R.id.forget_set_password_layout;
      LinearLayout forgetSetPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (forgetSetPasswordLayout == null) {
        break missingId;
      }

      id = R.id.forget_title;
      TextView forgetTitle = ViewBindings.findChildViewById(rootView, id);
      if (forgetTitle == null) {
        break missingId;
      }

      id = R.id.forget_verify_btn_resend;
      Button forgetVerifyBtnResend = ViewBindings.findChildViewById(rootView, id);
      if (forgetVerifyBtnResend == null) {
        break missingId;
      }

      id = R.id.forget_verify_code_layout;
      LinearLayout forgetVerifyCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (forgetVerifyCodeLayout == null) {
        break missingId;
      }

      id = R.id.forget_verify_layout;
      LinearLayout forgetVerifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (forgetVerifyLayout == null) {
        break missingId;
      }

      id = R.id.forget_verify_send_voice_btn;
      TextView forgetVerifySendVoiceBtn = ViewBindings.findChildViewById(rootView, id);
      if (forgetVerifySendVoiceBtn == null) {
        break missingId;
      }

      id = R.id.forget_verify_send_voice_layout;
      LinearLayout forgetVerifySendVoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (forgetVerifySendVoiceLayout == null) {
        break missingId;
      }

      id = R.id.forget_verify_tv_code1;
      EditText forgetVerifyTvCode1 = ViewBindings.findChildViewById(rootView, id);
      if (forgetVerifyTvCode1 == null) {
        break missingId;
      }

      id = R.id.forget_verify_tv_code2;
      EditText forgetVerifyTvCode2 = ViewBindings.findChildViewById(rootView, id);
      if (forgetVerifyTvCode2 == null) {
        break missingId;
      }

      id = R.id.forget_verify_tv_code3;
      EditText forgetVerifyTvCode3 = ViewBindings.findChildViewById(rootView, id);
      if (forgetVerifyTvCode3 == null) {
        break missingId;
      }

      id = R.id.forget_verify_tv_code4;
      EditText forgetVerifyTvCode4 = ViewBindings.findChildViewById(rootView, id);
      if (forgetVerifyTvCode4 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all twenty-five lookups succeed, so a
      // root of another type fails with ClassCastException rather than the missing-view message.
      return new ActivityForgetPasswordBinding((LinearLayout) rootView, appTitleLayout,
          forgetBtnBack, forgetBtnCleanPassword, forgetBtnCleanPasswordConfirm, forgetBtnCleanPhone,
          forgetBtnCompleted, forgetEditPassword, forgetEditPasswordConfirm, forgetEditPhone,
          forgetEditPhoneLayout, forgetLayoutPhone, forgetPasswordBtnCheckSee,
          forgetPasswordConfirmBtnCheckSee, forgetPhoneBtnNext, forgetSetPasswordLayout,
          forgetTitle, forgetVerifyBtnResend, forgetVerifyCodeLayout, forgetVerifyLayout,
          forgetVerifySendVoiceBtn, forgetVerifySendVoiceLayout, forgetVerifyTvCode1,
          forgetVerifyTvCode2, forgetVerifyTvCode3, forgetVerifyTvCode4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves bind and, through it, both inflate overloads, so no binding object
    // exists when any required view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
