/*
 * Gives typed access to the eleven child views of the activity_regist_and_choose layout, whose
 * root must be a LinearLayout. Both inflate methods build the view tree and end in bind, and bind
 * can also wrap a tree inflated elsewhere. bind finds each child by ID and throws a
 * NullPointerException naming the first one absent, so any instance that exists holds every view,
 * and no field is reassigned after construction.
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

public final class ActivityRegistAndChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final Button btnBuiness;

  @NonNull
  public final Button btnGetCode;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgPhoneClear;

  /**
   * Typed as ImageView, not CheckBox, so it has no checked state of its own; any ticked or
   * unticked state has to be held outside this view.
   */
  @NonNull
  public final ImageView loginIvCheckbox;

  @NonNull
  public final TextView loginTvAgreement;

  @NonNull
  public final TextView loginTvPrivacyPolicy;

  @NonNull
  public final TextView textIsShowVoice;

  /**
   * Private, so bind is the only way to build an instance. Arguments are positional and several
   * share a type (two Buttons, two EditTexts, three ImageViews, three TextViews), so a swapped
   * pair still compiles and wires a field to the wrong view.
   */
  private ActivityRegistAndChooseBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull Button btnBuiness,
      @NonNull Button btnGetCode, @NonNull EditText editCode, @NonNull EditText editPhone,
      @NonNull ImageView imgBack, @NonNull ImageView imgPhoneClear,
      @NonNull ImageView loginIvCheckbox, @NonNull TextView loginTvAgreement,
      @NonNull TextView loginTvPrivacyPolicy, @NonNull TextView textIsShowVoice) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.btnBuiness = btnBuiness;
    this.btnGetCode = btnGetCode;
    this.editCode = editCode;
    this.editPhone = editPhone;
    this.imgBack = imgBack;
    this.imgPhoneClear = imgPhoneClear;
    this.loginIvCheckbox = loginIvCheckbox;
    this.loginTvAgreement = loginTvAgreement;
    this.loginTvPrivacyPolicy = loginTvPrivacyPolicy;
    this.textIsShowVoice = textIsShowVoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so the root's
   * layout_ attributes are ignored.
   */
  @NonNull
  public static ActivityRegistAndChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistAndChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater uses parent only to create matching
    // layout params and returns the layout's own root, not parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.activity_regist_and_choose, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Once every lookup succeeds, rootView is cast to LinearLayout, so a root of any other type ends
   * in a ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static ActivityRegistAndChooseBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    // Any break leaves this block and skips the constructor, with id still set to the lookup that
    // failed; e.g. if edit_code is absent, the first three lookups succeed, id stays
    // R.id.edit_code, and the message names it.
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.btn_buiness;
      Button btnBuiness = ViewBindings.findChildViewById(rootView, id);
      if (btnBuiness == null) {
        break missingId;
      }

      id = R.id.btn_getCode;
      Button btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.edit_code;
      EditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      EditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_phoneClear;
      ImageView imgPhoneClear = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoneClear == null) {
        break missingId;
      }

      id = R.id.login_iv_checkbox;
      ImageView loginIvCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (loginIvCheckbox == null) {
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

      id = R.id.text_isShowVoice;
      TextView textIsShowVoice = ViewBindings.findChildViewById(rootView, id);
      if (textIsShowVoice == null) {
        break missingId;
      }

      return new ActivityRegistAndChooseBinding((LinearLayout) rootView, appTitleLayout, btnBuiness,
          btnGetCode, editCode, editPhone, imgBack, imgPhoneClear, loginIvCheckbox,
          loginTvAgreement, loginTvPrivacyPolicy, textIsShowVoice);
    }
    // Turns the numeric ID back into its full package:type/entry resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
