/*
 * Holds the views of the R.layout.activity_my_sign_account layout: a custom MyVerticalScrollView,
 * three image views, several text views, one editable field and a submit button with its
 * container. inflate creates the tree and always hands its own root to bind, attaching it to a
 * parent only on request. bind resolves fifteen required children in a fixed order, stopping at
 * the first that is absent and throwing with that id's resource name; otherwise it passes all of
 * them and the root to the private constructor. The resulting fields never change after
 * construction.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;
import com.android.view.MyVerticalScrollView;

/**
 * Every public field is non-null once an instance exists, because bind refuses to build one with
 * any view missing.
 */
public final class ActivityMySignAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView msaBtnBack;

  @NonNull
  public final Button msaBtnSubmit;

  /**
   * msaIvIdcard1, msaIvIdcard2 and msaIvLicensePic are separate ImageView lookups; bind fails if
   * any one of the three ids is absent.
   */
  @NonNull
  public final ImageView msaIvIdcard1;

  @NonNull
  public final ImageView msaIvIdcard2;

  @NonNull
  public final ImageView msaIvLicensePic;

  /**
   * Its type is the custom MyVerticalScrollView, so the layout must declare that class or a
   * subclass under msa_scroll view's id, or bind throws ClassCastException.
   */
  @NonNull
  public final MyVerticalScrollView msaScrollview;

  @NonNull
  public final FrameLayout msaSubmitLayout;

  @NonNull
  public final TextView msaTvCompanyName;

  @NonNull
  public final TextView msaTvCreditCode;

  @NonNull
  public final TextView msaTvIdcard;

  @NonNull
  public final TextView msaTvMsg;

  /**
   * Declared as EditText, unlike the other msaTv fields, which are TextView; swapping the layout
   * tag to a plain TextView would make bind throw ClassCastException.
   */
  @NonNull
  public final EditText msaTvPhone2;

  @NonNull
  public final TextView msaTvTitle;

  @NonNull
  public final TextView msaTvUserName;

  /**
   * Private; bind is the only caller and supplies the root and fifteen views in the order of the
   * parameter list.
   */
  private ActivityMySignAccountBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView msaBtnBack,
      @NonNull Button msaBtnSubmit, @NonNull ImageView msaIvIdcard1,
      @NonNull ImageView msaIvIdcard2, @NonNull ImageView msaIvLicensePic,
      @NonNull MyVerticalScrollView msaScrollview, @NonNull FrameLayout msaSubmitLayout,
      @NonNull TextView msaTvCompanyName, @NonNull TextView msaTvCreditCode,
      @NonNull TextView msaTvIdcard, @NonNull TextView msaTvMsg, @NonNull EditText msaTvPhone2,
      @NonNull TextView msaTvTitle, @NonNull TextView msaTvUserName) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.msaBtnBack = msaBtnBack;
    this.msaBtnSubmit = msaBtnSubmit;
    this.msaIvIdcard1 = msaIvIdcard1;
    this.msaIvIdcard2 = msaIvIdcard2;
    this.msaIvLicensePic = msaIvLicensePic;
    this.msaScrollview = msaScrollview;
    this.msaSubmitLayout = msaSubmitLayout;
    this.msaTvCompanyName = msaTvCompanyName;
    this.msaTvCreditCode = msaTvCreditCode;
    this.msaTvIdcard = msaTvIdcard;
    this.msaTvMsg = msaTvMsg;
    this.msaTvPhone2 = msaTvPhone2;
    this.msaTvTitle = msaTvTitle;
    this.msaTvUserName = msaTvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMySignAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's own layout_ attributes are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMySignAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the layout's top view rather than parent, which is
    // what bind and getRoot expect.
    View root = inflater.inflate(R.layout.activity_my_sign_account, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMySignAccountBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, named in the error if that view is missing.
    int id;
    // The block is left either by the return at its end or by a break on the first null lookup;
    // only the break path reaches the throw.
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.msa_btn_back;
      ImageView msaBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (msaBtnBack == null) {
        break missingId;
      }

      id = R.id.msa_btn_submit;
      Button msaBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (msaBtnSubmit == null) {
        break missingId;
      }

      id = R.id.msa_iv_idcard_1;
      ImageView msaIvIdcard1 = ViewBindings.findChildViewById(rootView, id);
      if (msaIvIdcard1 == null) {
        break missingId;
      }

      id = R.id.msa_iv_idcard_2;
      ImageView msaIvIdcard2 = ViewBindings.findChildViewById(rootView, id);
      if (msaIvIdcard2 == null) {
        break missingId;
      }

      id = R.id.msa_iv_license_pic;
      ImageView msaIvLicensePic = ViewBindings.findChildViewById(rootView, id);
      if (msaIvLicensePic == null) {
        break missingId;
      }

      id = R.id.msa_scrollview;
      // A view under this id that is not a MyVerticalScrollView throws ClassCastException on this
      // assignment, since findChildViewById does not check the type.
      MyVerticalScrollView msaScrollview = ViewBindings.findChildViewById(rootView, id);
      if (msaScrollview == null) {
        break missingId;
      }

      id = R.id.msa_submit_layout;
      FrameLayout msaSubmitLayout = ViewBindings.findChildViewById(rootView, id);
      if (msaSubmitLayout == null) {
        break missingId;
      }

      id = R.id.msa_tv_company_name;
      TextView msaTvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (msaTvCompanyName == null) {
        break missingId;
      }

      id = R.id.msa_tv_credit_code;
      TextView msaTvCreditCode = ViewBindings.findChildViewById(rootView, id);
      if (msaTvCreditCode == null) {
        break missingId;
      }

      id = R.id.msa_tv_idcard;
      TextView msaTvIdcard = ViewBindings.findChildViewById(rootView, id);
      if (msaTvIdcard == null) {
        break missingId;
      }

      id = R.id.msa_tv_msg;
      TextView msaTvMsg = ViewBindings.findChildViewById(rootView, id);
      if (msaTvMsg == null) {
        break missingId;
      }

      id = R.id.msa_tv_phone_2;
      // Checked in the same order as the fields are declared, so with several views missing only
      // the earliest one in this sequence is reported.
      EditText msaTvPhone2 = ViewBindings.findChildViewById(rootView, id);
      if (msaTvPhone2 == null) {
        break missingId;
      }

      id = R.id.msa_tv_title;
      TextView msaTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (msaTvTitle == null) {
        break missingId;
      }

      id = R.id.msa_tv_user_name;
      TextView msaTvUserName = ViewBindings.findChildViewById(rootView, id);
      if (msaTvUserName == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after all fifteen lookups; any other root type
      // fails with ClassCastException.
      return new ActivityMySignAccountBinding((LinearLayout) rootView, appTitleLayout, msaBtnBack,
          msaBtnSubmit, msaIvIdcard1, msaIvIdcard2, msaIvLicensePic, msaScrollview,
          msaSubmitLayout, msaTvCompanyName, msaTvCreditCode, msaTvIdcard, msaTvMsg, msaTvPhone2,
          msaTvTitle, msaTvUserName);
    }
    // Example: if msa_tv_msg alone is missing, eleven lookups pass, id keeps the twelfth id, and
    // getResourceName yields a name ending in id/msa_tv_msg for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
