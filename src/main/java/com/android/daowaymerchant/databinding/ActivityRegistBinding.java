/*
 * Gives typed access to the 34 child views of the activity_regist layout, whose root must be a
 * LinearLayout. The two inflate methods create the view tree and pass its root to bind, which can
 * also be called on a tree inflated elsewhere. bind looks the children up by ID in a fixed order,
 * stops at the first one it cannot find and throws a NullPointerException naming it, so a built
 * instance never holds a partial set of views. All references are final and set once in the
 * private constructor.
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

public final class ActivityRegistBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * app_title_layout is also required by ActivityRegistAndChooseBinding and
   * ActivityRegisterShopBinding; each lookup searches only under the rootView given to bind, so
   * the shared ID never picks up a view from another layout's tree.
   */
  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView registBtnBack;

  @NonNull
  public final ImageView registBtnCleanLoginPassword;

  @NonNull
  public final ImageView registBtnCleanPhone;

  @NonNull
  public final Button registBtnCompleted;

  @NonNull
  public final Button registBtnLogin;

  /**
   * Typed as ImageView rather than CheckBox, so it keeps no checked state; whatever marks the box
   * as ticked must be stored elsewhere.
   */
  @NonNull
  public final ImageView registCheckBoxAgreement;

  /**
   * registEditLoginPassword, registEditPassword, registEditPasswordConfirm, registEditPhone and
   * registEditUserName are all EditText, so nothing but the argument order in the constructor
   * keeps them apart.
   */
  @NonNull
  public final EditText registEditLoginPassword;

  @NonNull
  public final EditText registEditPassword;

  @NonNull
  public final EditText registEditPasswordConfirm;

  @NonNull
  public final EditText registEditPhone;

  /**
   * Not the same view as registLayoutPhone: this one is a LinearLayout found under
   * regist_edit_phone_layout, that one a RelativeLayout under regist_layout_phone.
   */
  @NonNull
  public final LinearLayout registEditPhoneLayout;

  @NonNull
  public final RelativeLayout registEditRelativelayout;

  @NonNull
  public final EditText registEditUserName;

  @NonNull
  public final LinearLayout registFirstStepLayout;

  @NonNull
  public final RelativeLayout registLayoutPhone;

  @NonNull
  public final LinearLayout registLoginLayout;

  @NonNull
  public final Button registPhoneBtnNext;

  @NonNull
  public final LinearLayout registSetPasswordLayout;

  @NonNull
  public final TextView registTextAgreement;

  @NonNull
  public final TextView registTextForgetPassword;

  /**
   * A plain TextView reference; this class sets no text on it or on any other view.
   */
  @NonNull
  public final TextView registTitle;

  /**
   * The three TextViews below are required like every other field, so removing one from the layout
   * makes bind throw even if the screen never uses it.
   */
  @NonNull
  public final TextView registTvNickPromot;

  @NonNull
  public final TextView registTvPasswordConfirmPromot;

  @NonNull
  public final TextView registTvPasswordPromot;

  @NonNull
  public final LinearLayout registVerifyCodeLayout;

  @NonNull
  public final LinearLayout registVerifyLayout;

  @NonNull
  public final Button registVerifySendBtn;

  /**
   * Declared as TextView, so the layout may use TextView or any subclass for this ID; a view of an
   * unrelated type fails the cast in bind with ClassCastException.
   */
  @NonNull
  public final TextView registVerifySendVoiceBtn;

  @NonNull
  public final LinearLayout registVerifySendVoiceLayout;

  /**
   * Four separate EditText fields rather than an array; code that walks them in order has to list
   * registVerifyTvCode1 to registVerifyTvCode4 itself.
   */
  @NonNull
  public final EditText registVerifyTvCode1;

  @NonNull
  public final EditText registVerifyTvCode2;

  @NonNull
  public final EditText registVerifyTvCode3;

  @NonNull
  public final EditText registVerifyTvCode4;

  /**
   * Private, so bind is the only way to get an instance. Its 35 parameters are positional and many
   * share a type (nine EditTexts, seven TextViews, seven LinearLayouts), so a swapped pair
   * compiles and silently assigns a field the wrong view; keep the order identical to the field
   * list and to the call in bind.
   */
  private ActivityRegistBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView registBtnBack,
      @NonNull ImageView registBtnCleanLoginPassword, @NonNull ImageView registBtnCleanPhone,
      @NonNull Button registBtnCompleted, @NonNull Button registBtnLogin,
      @NonNull ImageView registCheckBoxAgreement, @NonNull EditText registEditLoginPassword,
      @NonNull EditText registEditPassword, @NonNull EditText registEditPasswordConfirm,
      @NonNull EditText registEditPhone, @NonNull LinearLayout registEditPhoneLayout,
      @NonNull RelativeLayout registEditRelativelayout, @NonNull EditText registEditUserName,
      @NonNull LinearLayout registFirstStepLayout, @NonNull RelativeLayout registLayoutPhone,
      @NonNull LinearLayout registLoginLayout, @NonNull Button registPhoneBtnNext,
      @NonNull LinearLayout registSetPasswordLayout, @NonNull TextView registTextAgreement,
      @NonNull TextView registTextForgetPassword, @NonNull TextView registTitle,
      @NonNull TextView registTvNickPromot, @NonNull TextView registTvPasswordConfirmPromot,
      @NonNull TextView registTvPasswordPromot, @NonNull LinearLayout registVerifyCodeLayout,
      @NonNull LinearLayout registVerifyLayout, @NonNull Button registVerifySendBtn,
      @NonNull TextView registVerifySendVoiceBtn,
      @NonNull LinearLayout registVerifySendVoiceLayout, @NonNull EditText registVerifyTvCode1,
      @NonNull EditText registVerifyTvCode2, @NonNull EditText registVerifyTvCode3,
      @NonNull EditText registVerifyTvCode4) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.registBtnBack = registBtnBack;
    this.registBtnCleanLoginPassword = registBtnCleanLoginPassword;
    this.registBtnCleanPhone = registBtnCleanPhone;
    this.registBtnCompleted = registBtnCompleted;
    this.registBtnLogin = registBtnLogin;
    this.registCheckBoxAgreement = registCheckBoxAgreement;
    this.registEditLoginPassword = registEditLoginPassword;
    this.registEditPassword = registEditPassword;
    this.registEditPasswordConfirm = registEditPasswordConfirm;
    this.registEditPhone = registEditPhone;
    this.registEditPhoneLayout = registEditPhoneLayout;
    this.registEditRelativelayout = registEditRelativelayout;
    this.registEditUserName = registEditUserName;
    this.registFirstStepLayout = registFirstStepLayout;
    this.registLayoutPhone = registLayoutPhone;
    this.registLoginLayout = registLoginLayout;
    this.registPhoneBtnNext = registPhoneBtnNext;
    this.registSetPasswordLayout = registSetPasswordLayout;
    this.registTextAgreement = registTextAgreement;
    this.registTextForgetPassword = registTextForgetPassword;
    this.registTitle = registTitle;
    this.registTvNickPromot = registTvNickPromot;
    this.registTvPasswordConfirmPromot = registTvPasswordConfirmPromot;
    this.registTvPasswordPromot = registTvPasswordPromot;
    this.registVerifyCodeLayout = registVerifyCodeLayout;
    this.registVerifyLayout = registVerifyLayout;
    this.registVerifySendBtn = registVerifySendBtn;
    this.registVerifySendVoiceBtn = registVerifySendVoiceBtn;
    this.registVerifySendVoiceLayout = registVerifySendVoiceLayout;
    this.registVerifyTvCode1 = registVerifyTvCode1;
    this.registVerifyTvCode2 = registVerifyTvCode2;
    this.registVerifyTvCode3 = registVerifyTvCode3;
    this.registVerifyTvCode4 = registVerifyTvCode4;
  }

  /**
   * Covariant override returning LinearLayout instead of View, so callers get LinearLayout methods
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflater builds no layout params for the root and its layout_
   * attributes are ignored until a container adds it.
   */
  @NonNull
  public static ActivityRegistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the inflater uses parent only for layout params and
    // returns the layout's own root, which bind needs, instead of parent.
    View root = inflater.inflate(R.layout.activity_regist, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of an activity_regist tree; after all 34 lookups pass it is cast to
   * LinearLayout, so a root of another type throws ClassCastException.
   */
  @NonNull
  public static ActivityRegistBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    // A break jumps past the constructor call straight to the throw, with id left on the lookup
    // that failed. Lookups follow the alphabetical order of the ID names, so only the first
    // missing one is reported: if regist_btn_back and regist_title are both absent, the message
    // names regist_btn_back.
    missingId: {
      id = R.id.app_title_layout;
      // findChildViewById is generic, so its result is cast to RelativeLayout on assignment; a
      // view with this ID but of another type throws ClassCastException here instead of taking the
      // null path.
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.regist_btn_back;
      ImageView registBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (registBtnBack == null) {
        break missingId;
      }

      id = R.id.regist_btn_clean_login_password;
      ImageView registBtnCleanLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (registBtnCleanLoginPassword == null) {
        break missingId;
      }

      id = R.id.regist_btn_clean_phone;
      ImageView registBtnCleanPhone = ViewBindings.findChildViewById(rootView, id);
      if (registBtnCleanPhone == null) {
        break missingId;
      }

      id = R.id.regist_btn_completed;
      Button registBtnCompleted = ViewBindings.findChildViewById(rootView, id);
      if (registBtnCompleted == null) {
        break missingId;
      }

      id = R.id.regist_btn_login;
      Button registBtnLogin = ViewBindings.findChildViewById(rootView, id);
      if (registBtnLogin == null) {
        break missingId;
      }

      id = R.id.regist_check_box_agreement;
      ImageView registCheckBoxAgreement = ViewBindings.findChildViewById(rootView, id);
      if (registCheckBoxAgreement == null) {
        break missingId;
      }

      id = R.id.regist_edit_login_password;
      EditText registEditLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (registEditLoginPassword == null) {
        break missingId;
      }

      id = R.id.regist_edit_password;
      EditText registEditPassword = ViewBindings.findChildViewById(rootView, id);
      if (registEditPassword == null) {
        break missingId;
      }

      id = R.id.regist_edit_password_confirm;
      EditText registEditPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (registEditPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.regist_edit_phone;
      // regist_edit_phone and regist_edit_phone_layout are separate IDs checked one after the
      // other, so a layout holding only one of them still fails bind.
      EditText registEditPhone = ViewBindings.findChildViewById(rootView, id);
      if (registEditPhone == null) {
        break missingId;
      }

      id = R.id.regist_edit_phone_layout;
      LinearLayout registEditPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (registEditPhoneLayout == null) {
        break missingId;
      }

      id = R.id.regist_edit_relativelayout;
      RelativeLayout registEditRelativelayout = ViewBindings.findChildViewById(rootView, id);
      if (registEditRelativelayout == null) {
        break missingId;
      }

      id = R.id.regist_edit_user_name;
      EditText registEditUserName = ViewBindings.findChildViewById(rootView, id);
      if (registEditUserName == null) {
        break missingId;
      }

      id = R.id.regist_first_step_layout;
      LinearLayout registFirstStepLayout = ViewBindings.findChildViewById(rootView, id);
      if (registFirstStepLayout == null) {
        break missingId;
      }

      id = R.id.regist_layout_phone;
      RelativeLayout registLayoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (registLayoutPhone == null) {
        break missingId;
      }

      id = R.id.regist_login_layout;
      LinearLayout registLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (registLoginLayout == null) {
        break missingId;
      }

      id = R.id.regist_phone_btn_next;
      Button registPhoneBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (registPhoneBtnNext == null) {
        break missingId;
      }

      id = R.id.regist_set_password_layout;
      LinearLayout registSetPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (registSetPasswordLayout == null) {
        break missingId;
      }

      id = R.id.regist_text_agreement;
      TextView registTextAgreement = ViewBindings.findChildViewById(rootView, id);
      if (registTextAgreement == null) {
        break missingId;
      }

      id = R.id.regist_text_forget_password;
      TextView registTextForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (registTextForgetPassword == null) {
        break missingId;
      }

      id = R.id.regist_title;
      TextView registTitle = ViewBindings.findChildViewById(rootView, id);
      if (registTitle == null) {
        break missingId;
      }

      id = R.id.regist_tv_nick_promot;
      TextView registTvNickPromot = ViewBindings.findChildViewById(rootView, id);
      if (registTvNickPromot == null) {
        break missingId;
      }

      id = R.id.regist_tv_password_confirm_promot;
      TextView registTvPasswordConfirmPromot = ViewBindings.findChildViewById(rootView, id);
      if (registTvPasswordConfirmPromot == null) {
        break missingId;
      }

      id = R.id.regist_tv_password_promot;
      TextView registTvPasswordPromot = ViewBindings.findChildViewById(rootView, id);
      if (registTvPasswordPromot == null) {
        break missingId;
      }

      // Container layouts are looked up from rootView like any other view, not through their
      // parents, so moving a view into a different container does not affect bind as long as its
      // ID stays somewhere under rootView.
      id = R.id.regist_verify_code_layout;
      LinearLayout registVerifyCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (registVerifyCodeLayout == null) {
        break missingId;
      }

      id = R.id.regist_verify_layout;
      LinearLayout registVerifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (registVerifyLayout == null) {
        break missingId;
      }

      id = R.id.regist_verify_send_btn;
      Button registVerifySendBtn = ViewBindings.findChildViewById(rootView, id);
      if (registVerifySendBtn == null) {
        break missingId;
      }

      id = R.id.regist_verify_send_voice_btn;
      TextView registVerifySendVoiceBtn = ViewBindings.findChildViewById(rootView, id);
      if (registVerifySendVoiceBtn == null) {
        break missingId;
      }

      id = R.id.regist_verify_send_voice_layout;
      LinearLayout registVerifySendVoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (registVerifySendVoiceLayout == null) {
        break missingId;
      }

      // All four code fields are required; if only regist_verify_tv_code4 is missing, the first 33
      // lookups succeed and the error names regist_verify_tv_code4.
      id = R.id.regist_verify_tv_code1;
      EditText registVerifyTvCode1 = ViewBindings.findChildViewById(rootView, id);
      if (registVerifyTvCode1 == null) {
        break missingId;
      }

      id = R.id.regist_verify_tv_code2;
      EditText registVerifyTvCode2 = ViewBindings.findChildViewById(rootView, id);
      if (registVerifyTvCode2 == null) {
        break missingId;
      }

      id = R.id.regist_verify_tv_code3;
      EditText registVerifyTvCode3 = ViewBindings.findChildViewById(rootView, id);
      if (registVerifyTvCode3 == null) {
        break missingId;
      }

      id = R.id.regist_verify_tv_code4;
      EditText registVerifyTvCode4 = ViewBindings.findChildViewById(rootView, id);
      if (registVerifyTvCode4 == null) {
        break missingId;
      }

      return new ActivityRegistBinding((LinearLayout) rootView, appTitleLayout, registBtnBack,
          registBtnCleanLoginPassword, registBtnCleanPhone, registBtnCompleted, registBtnLogin,
          registCheckBoxAgreement, registEditLoginPassword, registEditPassword,
          registEditPasswordConfirm, registEditPhone, registEditPhoneLayout,
          registEditRelativelayout, registEditUserName, registFirstStepLayout, registLayoutPhone,
          registLoginLayout, registPhoneBtnNext, registSetPasswordLayout, registTextAgreement,
          registTextForgetPassword, registTitle, registTvNickPromot, registTvPasswordConfirmPromot,
          registTvPasswordPromot, registVerifyCodeLayout, registVerifyLayout, registVerifySendBtn,
          registVerifySendVoiceBtn, registVerifySendVoiceLayout, registVerifyTvCode1,
          registVerifyTvCode2, registVerifyTvCode3, registVerifyTvCode4);
    }
    // Maps the failed numeric ID back to its package:type/entry resource name, which is the only
    // detail the exception carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
