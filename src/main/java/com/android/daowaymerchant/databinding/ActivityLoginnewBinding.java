/*
 * Binds the activity_loginnew layout, a screen of 24 required child views under a LinearLayout
 * root, to final typed fields. A caller either inflates the layout through one of the inflate
 * overloads or passes an existing root to bind. bind looks up every id in a fixed order, stops at
 * the first one that is absent and throws a NullPointerException naming it. Only when all 24 are
 * present does it call the private constructor. So a returned instance always holds every view,
 * and getRoot gives back the same root object that bind received.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

import me.dreamheart.autoscalinglayout.ASFrameLayout;

public final class ActivityLoginnewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout appTitleLayout;

  /**
   * Typed as the autoscaling library's ASFrameLayout rather than a framework class; the view under
   * login_bottom_layout must be that class or a subclass, or bind fails with a cast error.
   */
  @NonNull
  public final ASFrameLayout loginBottomLayout;

  /**
   * A TextView, not a Button; a click listener still attaches because any View accepts one.
   */
  @NonNull
  public final TextView loginBtnChangeType;

  @NonNull
  public final TextView loginBtnDaoway;

  @NonNull
  public final Button loginBtnLogin;

  @NonNull
  public final TextView loginBtnShangdan;

  @NonNull
  public final EditText loginEditCode;

  @NonNull
  public final EditText loginEditPassword;

  @NonNull
  public final EditText loginEditUserName;

  @NonNull
  public final EditText loginEditUserPhone;

  @NonNull
  public final ImageView loginIvCheckbox;

  @NonNull
  public final LinearLayout loginLayout1;

  @NonNull
  public final LinearLayout loginLayout2;

  @NonNull
  public final LinearLayout loginOtherApp;

  @NonNull
  public final ImageView loginPasswordBtnCheckSee;

  @NonNull
  public final Button loginPasswordBtnGetCode;

  @NonNull
  public final TextView loginTextForgetPassword;

  /**
   * A LinearLayout despite the Text in its name; code that treats it as a TextView will not
   * compile.
   */
  @NonNull
  public final LinearLayout loginTextRegist;

  @NonNull
  public final TextView loginTvAgreement;

  @NonNull
  public final TextView loginTvPrivacyPolicy;

  @NonNull
  public final ImageView registBtnCleanCode;

  @NonNull
  public final ImageView registBtnCleanUserNick;

  @NonNull
  public final ImageView registBtnCleanUserPhone;

  @NonNull
  public final ImageView registBtnCleanUserPsw;

  /**
   * Arguments are positional and many share a type (four EditText, seven ImageView, six TextView),
   * so a swapped pair still compiles and silently binds the wrong view. Adding a view means
   * changing the field, this signature and the call in bind together.
   */
  private ActivityLoginnewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout appTitleLayout, @NonNull ASFrameLayout loginBottomLayout,
      @NonNull TextView loginBtnChangeType, @NonNull TextView loginBtnDaoway,
      @NonNull Button loginBtnLogin, @NonNull TextView loginBtnShangdan,
      @NonNull EditText loginEditCode, @NonNull EditText loginEditPassword,
      @NonNull EditText loginEditUserName, @NonNull EditText loginEditUserPhone,
      @NonNull ImageView loginIvCheckbox, @NonNull LinearLayout loginLayout1,
      @NonNull LinearLayout loginLayout2, @NonNull LinearLayout loginOtherApp,
      @NonNull ImageView loginPasswordBtnCheckSee, @NonNull Button loginPasswordBtnGetCode,
      @NonNull TextView loginTextForgetPassword, @NonNull LinearLayout loginTextRegist,
      @NonNull TextView loginTvAgreement, @NonNull TextView loginTvPrivacyPolicy,
      @NonNull ImageView registBtnCleanCode, @NonNull ImageView registBtnCleanUserNick,
      @NonNull ImageView registBtnCleanUserPhone, @NonNull ImageView registBtnCleanUserPsw) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.loginBottomLayout = loginBottomLayout;
    this.loginBtnChangeType = loginBtnChangeType;
    this.loginBtnDaoway = loginBtnDaoway;
    this.loginBtnLogin = loginBtnLogin;
    this.loginBtnShangdan = loginBtnShangdan;
    this.loginEditCode = loginEditCode;
    this.loginEditPassword = loginEditPassword;
    this.loginEditUserName = loginEditUserName;
    this.loginEditUserPhone = loginEditUserPhone;
    this.loginIvCheckbox = loginIvCheckbox;
    this.loginLayout1 = loginLayout1;
    this.loginLayout2 = loginLayout2;
    this.loginOtherApp = loginOtherApp;
    this.loginPasswordBtnCheckSee = loginPasswordBtnCheckSee;
    this.loginPasswordBtnGetCode = loginPasswordBtnGetCode;
    this.loginTextForgetPassword = loginTextForgetPassword;
    this.loginTextRegist = loginTextRegist;
    this.loginTvAgreement = loginTvAgreement;
    this.loginTvPrivacyPolicy = loginTvPrivacyPolicy;
    this.registBtnCleanCode = registBtnCleanCode;
    this.registBtnCleanUserNick = registBtnCleanUserNick;
    this.registBtnCleanUserPhone = registBtnCleanUserPhone;
    this.registBtnCleanUserPsw = registBtnCleanUserPsw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginnewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params; the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginnewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater here; addView below does it only when asked,
    // and it throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_loginnew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginnewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run top to bottom and stop at the first miss: with both login_edit_code and
    // regist_btn_clean_code absent, the error names login_edit_code.
    missingId: {
      id = R.id.app_title_layout;
      FrameLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      // The assignment casts whatever View carries this id to ASFrameLayout, so a view of another
      // class throws ClassCastException here rather than the missing-view error.
      id = R.id.login_bottom_layout;
      ASFrameLayout loginBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginBottomLayout == null) {
        break missingId;
      }

      id = R.id.login_btn_change_type;
      TextView loginBtnChangeType = ViewBindings.findChildViewById(rootView, id);
      if (loginBtnChangeType == null) {
        break missingId;
      }

      id = R.id.login_btn_daoway;
      TextView loginBtnDaoway = ViewBindings.findChildViewById(rootView, id);
      if (loginBtnDaoway == null) {
        break missingId;
      }

      id = R.id.login_btn_login;
      Button loginBtnLogin = ViewBindings.findChildViewById(rootView, id);
      if (loginBtnLogin == null) {
        break missingId;
      }

      id = R.id.login_btn_shangdan;
      TextView loginBtnShangdan = ViewBindings.findChildViewById(rootView, id);
      if (loginBtnShangdan == null) {
        break missingId;
      }

      // The four EditText lookups that follow differ only by id, so the compiler cannot catch an
      // id paired with the wrong field.
      id = R.id.login_edit_code;
      EditText loginEditCode = ViewBindings.findChildViewById(rootView, id);
      if (loginEditCode == null) {
        break missingId;
      }

      id = R.id.login_edit_password;
      EditText loginEditPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginEditPassword == null) {
        break missingId;
      }

      id = R.id.login_edit_user_name;
      EditText loginEditUserName = ViewBindings.findChildViewById(rootView, id);
      if (loginEditUserName == null) {
        break missingId;
      }

      id = R.id.login_edit_user_phone;
      EditText loginEditUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (loginEditUserPhone == null) {
        break missingId;
      }

      id = R.id.login_iv_checkbox;
      ImageView loginIvCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (loginIvCheckbox == null) {
        break missingId;
      }

      id = R.id.login_layout_1;
      LinearLayout loginLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout1 == null) {
        break missingId;
      }

      id = R.id.login_layout_2;
      LinearLayout loginLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout2 == null) {
        break missingId;
      }

      id = R.id.login_other_app;
      LinearLayout loginOtherApp = ViewBindings.findChildViewById(rootView, id);
      if (loginOtherApp == null) {
        break missingId;
      }

      // An ImageView, while the get-code control two lookups below is a Button; keeping each
      // matched to its type in the layout avoids a cast failure.
      id = R.id.login_password_btn_check_see;
      ImageView loginPasswordBtnCheckSee = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordBtnCheckSee == null) {
        break missingId;
      }

      id = R.id.login_password_btn_get_code;
      Button loginPasswordBtnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordBtnGetCode == null) {
        break missingId;
      }

      id = R.id.login_text_forget_password;
      TextView loginTextForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginTextForgetPassword == null) {
        break missingId;
      }

      id = R.id.login_text_regist;
      LinearLayout loginTextRegist = ViewBindings.findChildViewById(rootView, id);
      if (loginTextRegist == null) {
        break missingId;
      }

      id = R.id.login_tv_agreement;
      TextView loginTvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (loginTvAgreement == null) {
        break missingId;
      }

      id = R.id.login_tv_privacy_policy;
      TextView loginTvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (loginTvPrivacyPolicy == null) {
        break missingId;
      }

      // The four regist_btn_clean ImageViews follow; each must exist even though their ids use a
      // different prefix from the login views around them.
      id = R.id.regist_btn_clean_code;
      ImageView registBtnCleanCode = ViewBindings.findChildViewById(rootView, id);
      if (registBtnCleanCode == null) {
        break missingId;
      }

      id = R.id.regist_btn_clean_user_nick;
      ImageView registBtnCleanUserNick = ViewBindings.findChildViewById(rootView, id);
      if (registBtnCleanUserNick == null) {
        break missingId;
      }

      id = R.id.regist_btn_clean_user_phone;
      ImageView registBtnCleanUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (registBtnCleanUserPhone == null) {
        break missingId;
      }

      id = R.id.regist_btn_clean_user_psw;
      ImageView registBtnCleanUserPsw = ViewBindings.findChildViewById(rootView, id);
      if (registBtnCleanUserPsw == null) {
        break missingId;
      }

      // The argument order must match the constructor exactly, and the cast requires the layout's
      // top element to be a LinearLayout.
      return new ActivityLoginnewBinding((LinearLayout) rootView, appTitleLayout, loginBottomLayout,
          loginBtnChangeType, loginBtnDaoway, loginBtnLogin, loginBtnShangdan, loginEditCode,
          loginEditPassword, loginEditUserName, loginEditUserPhone, loginIvCheckbox, loginLayout1,
          loginLayout2, loginOtherApp, loginPasswordBtnCheckSee, loginPasswordBtnGetCode,
          loginTextForgetPassword, loginTextRegist, loginTvAgreement, loginTvPrivacyPolicy,
          registBtnCleanCode, registBtnCleanUserNick, registBtnCleanUserPhone,
          registBtnCleanUserPsw);
    }
    // getResourceName gives the id's package:type/name form, so the message names the first view
    // that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
