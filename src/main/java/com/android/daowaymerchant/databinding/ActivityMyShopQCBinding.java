/*
 * Maps the views of the activity_my_shop_q_c layout to twenty-seven typed final fields, plus the
 * LinearLayout root. The layout holds text inputs, buttons, image views, titles and grouping
 * layouts. The inflate overloads build the tree and pass its root to bind. bind resolves each id
 * in turn, in the same order as the fields, and hands the results to the private constructor.
 * Callers get either a fully populated instance or a NullPointerException naming the first id that
 * is absent, so no field is ever null on an instance. getRoot exposes the tree for attaching to a
 * window or container.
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
 * Instances come only from bind, through either inflate overload or directly on an already
 * inflated view.
 */
public final class ActivityMyShopQCBinding implements ViewBinding {
  /**
   * Root of the inflated layout, typed as LinearLayout because bind casts the passed view to that
   * class. A different root type fails with ClassCastException after all lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView shopQcBtnBack;

  @NonNull
  public final Button shopQcBtnNext;

  @NonNull
  public final Button shopQcBtnSubmit;

  @NonNull
  public final EditText shopQcEtAddress;

  @NonNull
  public final EditText shopQcEtEmail;

  @NonNull
  public final EditText shopQcEtIdcard;

  @NonNull
  public final EditText shopQcEtUserName;

  @NonNull
  public final EditText shopQcEtUserPhone;

  @NonNull
  public final LinearLayout shopQcIdcardPicLayout;

  @NonNull
  public final TextView shopQcIdcardPicTitle;

  @NonNull
  public final ImageView shopQcIvIdcard1;

  @NonNull
  public final ImageView shopQcIvIdcard2;

  @NonNull
  public final ImageView shopQcIvQualificationPic;

  @NonNull
  public final LinearLayout shopQcNameIdcardLayout;

  @NonNull
  public final LinearLayout shopQcPhoneEmailLayout;

  @NonNull
  public final LinearLayout shopQcQualificationPicLayout;

  @NonNull
  public final TextView shopQcTvAddressTitle;

  @NonNull
  public final TextView shopQcTvIdcardTitle;

  @NonNull
  public final TextView shopQcTvNameTitle;

  @NonNull
  public final TextView shopQcTvPhoneTitle;

  @NonNull
  public final TextView shopQcTvQualificationSm;

  @NonNull
  public final TextView shopQcTvQualificationTitle;

  @NonNull
  public final TextView shopQcTvTitle;

  @NonNull
  public final TextView shopQcTvValidityEnd;

  @NonNull
  public final TextView shopQcTvValidityStart;

  @NonNull
  public final LinearLayout shopQcValidityLayout;

  /**
   * Takes the root plus twenty-seven views in the exact order of the field declarations. Long runs
   * of same-typed parameters, such as the five EditTexts and the nine trailing TextViews, mean a
   * reordering would compile and silently bind the wrong widget. To add a view, a field, a
   * parameter, a lookup step and a constructor argument must all be added at matching positions.
   */
  private ActivityMyShopQCBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView shopQcBtnBack,
      @NonNull Button shopQcBtnNext, @NonNull Button shopQcBtnSubmit,
      @NonNull EditText shopQcEtAddress, @NonNull EditText shopQcEtEmail,
      @NonNull EditText shopQcEtIdcard, @NonNull EditText shopQcEtUserName,
      @NonNull EditText shopQcEtUserPhone, @NonNull LinearLayout shopQcIdcardPicLayout,
      @NonNull TextView shopQcIdcardPicTitle, @NonNull ImageView shopQcIvIdcard1,
      @NonNull ImageView shopQcIvIdcard2, @NonNull ImageView shopQcIvQualificationPic,
      @NonNull LinearLayout shopQcNameIdcardLayout, @NonNull LinearLayout shopQcPhoneEmailLayout,
      @NonNull LinearLayout shopQcQualificationPicLayout, @NonNull TextView shopQcTvAddressTitle,
      @NonNull TextView shopQcTvIdcardTitle, @NonNull TextView shopQcTvNameTitle,
      @NonNull TextView shopQcTvPhoneTitle, @NonNull TextView shopQcTvQualificationSm,
      @NonNull TextView shopQcTvQualificationTitle, @NonNull TextView shopQcTvTitle,
      @NonNull TextView shopQcTvValidityEnd, @NonNull TextView shopQcTvValidityStart,
      @NonNull LinearLayout shopQcValidityLayout) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.shopQcBtnBack = shopQcBtnBack;
    this.shopQcBtnNext = shopQcBtnNext;
    this.shopQcBtnSubmit = shopQcBtnSubmit;
    this.shopQcEtAddress = shopQcEtAddress;
    this.shopQcEtEmail = shopQcEtEmail;
    this.shopQcEtIdcard = shopQcEtIdcard;
    this.shopQcEtUserName = shopQcEtUserName;
    this.shopQcEtUserPhone = shopQcEtUserPhone;
    this.shopQcIdcardPicLayout = shopQcIdcardPicLayout;
    this.shopQcIdcardPicTitle = shopQcIdcardPicTitle;
    this.shopQcIvIdcard1 = shopQcIvIdcard1;
    this.shopQcIvIdcard2 = shopQcIvIdcard2;
    this.shopQcIvQualificationPic = shopQcIvQualificationPic;
    this.shopQcNameIdcardLayout = shopQcNameIdcardLayout;
    this.shopQcPhoneEmailLayout = shopQcPhoneEmailLayout;
    this.shopQcQualificationPicLayout = shopQcQualificationPicLayout;
    this.shopQcTvAddressTitle = shopQcTvAddressTitle;
    this.shopQcTvIdcardTitle = shopQcTvIdcardTitle;
    this.shopQcTvNameTitle = shopQcTvNameTitle;
    this.shopQcTvPhoneTitle = shopQcTvPhoneTitle;
    this.shopQcTvQualificationSm = shopQcTvQualificationSm;
    this.shopQcTvQualificationTitle = shopQcTvQualificationTitle;
    this.shopQcTvTitle = shopQcTvTitle;
    this.shopQcTvValidityEnd = shopQcTvValidityEnd;
    this.shopQcTvValidityStart = shopQcTvValidityStart;
    this.shopQcValidityLayout = shopQcValidityLayout;
  }

  /**
   * Returns the same LinearLayout that bind received, so it is the top of the tree created by
   * inflate.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root therefore receives no layout params
   * from a container.
   */
  @NonNull
  public static ActivityMyShopQCBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyShopQCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can generate layout params for the root. With
    // attach false the call returns the layout root rather than parent, which bind needs in order
    // to cast it to LinearLayout.
    View root = inflater.inflate(R.layout.activity_my_shop_q_c, parent, false);
    // addView runs only on request, and then parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyShopQCBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups go in field order, so when several views are absent only the first in that order is
    // reported. Example: if both shop_qc_btn_back and shop_qc_btn_submit are missing, the block
    // exits at the back button check and the message names shop_qc_btn_back. findChildViewById
    // searches below rootView and skips rootView itself.
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.shop_qc_btn_back;
      ImageView shopQcBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (shopQcBtnBack == null) {
        break missingId;
      }

      id = R.id.shop_qc_btn_next;
      // The Button type is inferred from this assignment. If the view under this id is not a
      // Button, the call throws ClassCastException instead of reaching the null check. The same
      // holds for every typed lookup in this block.
      Button shopQcBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (shopQcBtnNext == null) {
        break missingId;
      }

      id = R.id.shop_qc_btn_submit;
      Button shopQcBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (shopQcBtnSubmit == null) {
        break missingId;
      }

      id = R.id.shop_qc_et_address;
      EditText shopQcEtAddress = ViewBindings.findChildViewById(rootView, id);
      if (shopQcEtAddress == null) {
        break missingId;
      }

      id = R.id.shop_qc_et_email;
      EditText shopQcEtEmail = ViewBindings.findChildViewById(rootView, id);
      if (shopQcEtEmail == null) {
        break missingId;
      }

      id = R.id.shop_qc_et_idcard;
      EditText shopQcEtIdcard = ViewBindings.findChildViewById(rootView, id);
      if (shopQcEtIdcard == null) {
        break missingId;
      }

      id = R.id.shop_qc_et_user_name;
      EditText shopQcEtUserName = ViewBindings.findChildViewById(rootView, id);
      if (shopQcEtUserName == null) {
        break missingId;
      }

      id = R.id.shop_qc_et_user_phone;
      EditText shopQcEtUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (shopQcEtUserPhone == null) {
        break missingId;
      }

      id = R.id.shop_qc_idcard_pic_layout;
      LinearLayout shopQcIdcardPicLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopQcIdcardPicLayout == null) {
        break missingId;
      }

      id = R.id.shop_qc_idcard_pic_title;
      TextView shopQcIdcardPicTitle = ViewBindings.findChildViewById(rootView, id);
      if (shopQcIdcardPicTitle == null) {
        break missingId;
      }

      // The two image views use separate ids, shop_qc_iv_idcard_1 and shop_qc_iv_idcard_2, and
      // both must exist in the layout. Missing either one stops binding.
      id = R.id.shop_qc_iv_idcard_1;
      ImageView shopQcIvIdcard1 = ViewBindings.findChildViewById(rootView, id);
      if (shopQcIvIdcard1 == null) {
        break missingId;
      }

      id = R.id.shop_qc_iv_idcard_2;
      ImageView shopQcIvIdcard2 = ViewBindings.findChildViewById(rootView, id);
      if (shopQcIvIdcard2 == null) {
        break missingId;
      }

      id = R.id.shop_qc_iv_qualification_pic;
      ImageView shopQcIvQualificationPic = ViewBindings.findChildViewById(rootView, id);
      if (shopQcIvQualificationPic == null) {
        break missingId;
      }

      id = R.id.shop_qc_name_idcard_layout;
      LinearLayout shopQcNameIdcardLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopQcNameIdcardLayout == null) {
        break missingId;
      }

      id = R.id.shop_qc_phone_email_layout;
      LinearLayout shopQcPhoneEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopQcPhoneEmailLayout == null) {
        break missingId;
      }

      id = R.id.shop_qc_qualification_pic_layout;
      LinearLayout shopQcQualificationPicLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopQcQualificationPicLayout == null) {
        break missingId;
      }

      id = R.id.shop_qc_tv_address_title;
      TextView shopQcTvAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (shopQcTvAddressTitle == null) {
        break missingId;
      }

      id = R.id.shop_qc_tv_idcard_title;
      TextView shopQcTvIdcardTitle = ViewBindings.findChildViewById(rootView, id);
      if (shopQcTvIdcardTitle == null) {
        break missingId;
      }

      id = R.id.shop_qc_tv_name_title;
      TextView shopQcTvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (shopQcTvNameTitle == null) {
        break missingId;
      }

      id = R.id.shop_qc_tv_phone_title;
      TextView shopQcTvPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (shopQcTvPhoneTitle == null) {
        break missingId;
      }

      id = R.id.shop_qc_tv_qualification_sm;
      TextView shopQcTvQualificationSm = ViewBindings.findChildViewById(rootView, id);
      if (shopQcTvQualificationSm == null) {
        break missingId;
      }

      id = R.id.shop_qc_tv_qualification_title;
      TextView shopQcTvQualificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (shopQcTvQualificationTitle == null) {
        break missingId;
      }

      id = R.id.shop_qc_tv_title;
      TextView shopQcTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (shopQcTvTitle == null) {
        break missingId;
      }

      id = R.id.shop_qc_tv_validity_end;
      TextView shopQcTvValidityEnd = ViewBindings.findChildViewById(rootView, id);
      if (shopQcTvValidityEnd == null) {
        break missingId;
      }

      id = R.id.shop_qc_tv_validity_start;
      TextView shopQcTvValidityStart = ViewBindings.findChildViewById(rootView, id);
      if (shopQcTvValidityStart == null) {
        break missingId;
      }

      // Last check. Passing it means all twenty-seven lookups returned a view.
      id = R.id.shop_qc_validity_layout;
      LinearLayout shopQcValidityLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopQcValidityLayout == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout happens only here, after every child was found. A
      // layout with the right ids but a different root type therefore fails with
      // ClassCastException, not with the missing-view message.
      return new ActivityMyShopQCBinding((LinearLayout) rootView, appTitleLayout, shopQcBtnBack,
          shopQcBtnNext, shopQcBtnSubmit, shopQcEtAddress, shopQcEtEmail, shopQcEtIdcard,
          shopQcEtUserName, shopQcEtUserPhone, shopQcIdcardPicLayout, shopQcIdcardPicTitle,
          shopQcIvIdcard1, shopQcIvIdcard2, shopQcIvQualificationPic, shopQcNameIdcardLayout,
          shopQcPhoneEmailLayout, shopQcQualificationPicLayout, shopQcTvAddressTitle,
          shopQcTvIdcardTitle, shopQcTvNameTitle, shopQcTvPhoneTitle, shopQcTvQualificationSm,
          shopQcTvQualificationTitle, shopQcTvTitle, shopQcTvValidityEnd, shopQcTvValidityStart,
          shopQcValidityLayout);
    }
    // getResourceName gives the full resource name for the id left by the break. Concatenating it
    // makes the message point at the exact view the inflated layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
