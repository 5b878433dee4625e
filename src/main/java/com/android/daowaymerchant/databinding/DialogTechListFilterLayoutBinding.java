/*
 * Holds typed references to the views of the dialog_tech_list_filter_layout resource, so callers
 * can reach its buttons, text fields, seek bars and option views without their own findViewById
 * calls. Either inflate overload turns the layout into a view tree and passes its root to bind.
 * bind looks up 56 child views by id in a fixed order and hands them, with the root, to the
 * private constructor. Every public field is final and set once there, so a binding either holds
 * all 56 views or is never created, because bind throws as soon as one id is absent. The root must
 * be a LinearLayout, since bind casts it to that type and getRoot returns it as one.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;
import com.android.view.DoubleSlideSeekBar;

/**
 * Implements ViewBinding so the root is reachable through the interface's getRoot. Instances come
 * only from bind, because the constructor is private.
 */
public final class DialogTechListFilterLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the same object given to bind. It is cast rather than looked up,
   * so it is non-null once a binding exists.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three dialog_btn views are one ImageView for cancel and two Buttons. This class attaches
   * no listeners to any of them, so click handling must be added by whoever holds the binding.
   */
  @NonNull
  public final ImageView dialogBtnCancel;

  @NonNull
  public final Button dialogBtnConfirm;

  @NonNull
  public final Button dialogBtnReset;

  /**
   * The only LinearLayout field besides the root. The view under its id must be a LinearLayout or
   * a subclass, or the assignment in bind throws.
   */
  @NonNull
  public final LinearLayout tlfCate22Layout;

  /**
   * Custom seek bar from com.android.view. This class neither configures it nor reads its values;
   * it only finds it and holds it.
   */
  @NonNull
  public final DoubleSlideSeekBar tlfCreditDoubleSeekbar;

  /**
   * Six TextViews whose ids end in 0, 100, 60, 70, 80 and 90. The fields follow alphabetical id
   * order, not numeric order, which is why 100 comes right after 0.
   */
  @NonNull
  public final TextView tlfCreditDoubleTv0;

  @NonNull
  public final TextView tlfCreditDoubleTv100;

  @NonNull
  public final TextView tlfCreditDoubleTv60;

  @NonNull
  public final TextView tlfCreditDoubleTv70;

  @NonNull
  public final TextView tlfCreditDoubleTv80;

  @NonNull
  public final TextView tlfCreditDoubleTv90;

  /**
   * Age, photo-similar, city, name, note and team EditTexts. bind only checks that they exist, so
   * any parsing or range checking of their text belongs to the code that reads them.
   */
  @NonNull
  public final EditText tlfEtAgeMax;

  @NonNull
  public final EditText tlfEtAgeMin;

  @NonNull
  public final EditText tlfEtCity;

  @NonNull
  public final EditText tlfEtName;

  @NonNull
  public final EditText tlfEtNote;

  @NonNull
  public final EditText tlfEtPhotoSimilarMax;

  @NonNull
  public final EditText tlfEtPhotoSimilarMin;

  @NonNull
  public final EditText tlfEtTeam;

  /**
   * Four ImageViews whose ids match the city, name, note and team EditTexts by name. Nothing in
   * this class links an icon to its field.
   */
  @NonNull
  public final ImageView tlfIvCityClear;

  @NonNull
  public final ImageView tlfIvNameClear;

  @NonNull
  public final ImageView tlfIvNoteClear;

  @NonNull
  public final ImageView tlfIvTeamClear;

  /**
   * Second DoubleSlideSeekBar, held separately from the credit one. The two are told apart only by
   * their ids.
   */
  @NonNull
  public final DoubleSlideSeekBar tlfLevelSeekbar;

  /**
   * First of eight TextViews, T0 through T7, which bind looks up in ascending order right after
   * the level seek bar.
   */
  @NonNull
  public final TextView tlfLevelTvT0;

  @NonNull
  public final TextView tlfLevelTvT1;

  @NonNull
  public final TextView tlfLevelTvT2;

  @NonNull
  public final TextView tlfLevelTvT3;

  @NonNull
  public final TextView tlfLevelTvT4;

  @NonNull
  public final TextView tlfLevelTvT5;

  @NonNull
  public final TextView tlfLevelTvT6;

  @NonNull
  public final TextView tlfLevelTvT7;

  @NonNull
  public final ScrollView tlfScrollview;

  /**
   * Contract views run from 0 to 3, unlike the two-member 0/1 pairs that follow for gender,
   * invite, multi-platform, recommend, special, tag, work clothes and zsft.
   */
  @NonNull
  public final TextView tlfTvContract0;

  @NonNull
  public final TextView tlfTvContract1;

  @NonNull
  public final TextView tlfTvContract2;

  @NonNull
  public final TextView tlfTvContract3;

  @NonNull
  public final TextView tlfTvGender0;

  @NonNull
  public final TextView tlfTvGender1;

  @NonNull
  public final TextView tlfTvInvite0;

  @NonNull
  public final TextView tlfTvInvite1;

  @NonNull
  public final TextView tlfTvMultiPlatform0;

  @NonNull
  public final TextView tlfTvMultiPlatform1;

  /**
   * NoTeam, TeamLeader and TeamMembers are single views without numeric suffixes. They sit among
   * the pairs in alphabetical id order rather than next to each other.
   */
  @NonNull
  public final TextView tlfTvNoTeam;

  @NonNull
  public final TextView tlfTvRecommend0;

  @NonNull
  public final TextView tlfTvRecommend1;

  @NonNull
  public final TextView tlfTvSpecial0;

  @NonNull
  public final TextView tlfTvSpecial1;

  @NonNull
  public final TextView tlfTvTag0;

  @NonNull
  public final TextView tlfTvTag1;

  @NonNull
  public final TextView tlfTvTeamLeader;

  @NonNull
  public final TextView tlfTvTeamMembers;

  @NonNull
  public final TextView tlfTvWorkClothes0;

  @NonNull
  public final TextView tlfTvWorkClothes1;

  @NonNull
  public final TextView tlfTvZsft0;

  @NonNull
  public final TextView tlfTvZsft1;

  /**
   * Stores each view exactly as passed and does no null checks of its own. It relies on bind
   * having rejected any missing view before this call.
   */
  private DialogTechListFilterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogBtnCancel, @NonNull Button dialogBtnConfirm,
      @NonNull Button dialogBtnReset, @NonNull LinearLayout tlfCate22Layout,
      @NonNull DoubleSlideSeekBar tlfCreditDoubleSeekbar, @NonNull TextView tlfCreditDoubleTv0,
      @NonNull TextView tlfCreditDoubleTv100, @NonNull TextView tlfCreditDoubleTv60,
      @NonNull TextView tlfCreditDoubleTv70, @NonNull TextView tlfCreditDoubleTv80,
      @NonNull TextView tlfCreditDoubleTv90, @NonNull EditText tlfEtAgeMax,
      @NonNull EditText tlfEtAgeMin, @NonNull EditText tlfEtCity, @NonNull EditText tlfEtName,
      @NonNull EditText tlfEtNote, @NonNull EditText tlfEtPhotoSimilarMax,
      @NonNull EditText tlfEtPhotoSimilarMin, @NonNull EditText tlfEtTeam,
      @NonNull ImageView tlfIvCityClear, @NonNull ImageView tlfIvNameClear,
      @NonNull ImageView tlfIvNoteClear, @NonNull ImageView tlfIvTeamClear,
      @NonNull DoubleSlideSeekBar tlfLevelSeekbar, @NonNull TextView tlfLevelTvT0,
      @NonNull TextView tlfLevelTvT1, @NonNull TextView tlfLevelTvT2, @NonNull TextView tlfLevelTvT3,
      @NonNull TextView tlfLevelTvT4, @NonNull TextView tlfLevelTvT5, @NonNull TextView tlfLevelTvT6,
      @NonNull TextView tlfLevelTvT7, @NonNull ScrollView tlfScrollview,
      @NonNull TextView tlfTvContract0, @NonNull TextView tlfTvContract1,
      @NonNull TextView tlfTvContract2, @NonNull TextView tlfTvContract3,
      @NonNull TextView tlfTvGender0, @NonNull TextView tlfTvGender1, @NonNull TextView tlfTvInvite0,
      @NonNull TextView tlfTvInvite1, @NonNull TextView tlfTvMultiPlatform0,
      @NonNull TextView tlfTvMultiPlatform1, @NonNull TextView tlfTvNoTeam,
      @NonNull TextView tlfTvRecommend0, @NonNull TextView tlfTvRecommend1,
      @NonNull TextView tlfTvSpecial0, @NonNull TextView tlfTvSpecial1, @NonNull TextView tlfTvTag0,
      @NonNull TextView tlfTvTag1, @NonNull TextView tlfTvTeamLeader, @NonNull TextView tlfTvTeamMembers,
      @NonNull TextView tlfTvWorkClothes0, @NonNull TextView tlfTvWorkClothes1,
      @NonNull TextView tlfTvZsft0, @NonNull TextView tlfTvZsft1) {
    // Assignments follow parameter order. Adding a view means adding a field, a parameter, an
    // assignment here, a lookup in bind and an argument in bind's constructor call, all in
    // matching positions.
    this.rootView = rootView;
    this.dialogBtnCancel = dialogBtnCancel;
    this.dialogBtnConfirm = dialogBtnConfirm;
    this.dialogBtnReset = dialogBtnReset;
    this.tlfCate22Layout = tlfCate22Layout;
    this.tlfCreditDoubleSeekbar = tlfCreditDoubleSeekbar;
    this.tlfCreditDoubleTv0 = tlfCreditDoubleTv0;
    this.tlfCreditDoubleTv100 = tlfCreditDoubleTv100;
    this.tlfCreditDoubleTv60 = tlfCreditDoubleTv60;
    this.tlfCreditDoubleTv70 = tlfCreditDoubleTv70;
    this.tlfCreditDoubleTv80 = tlfCreditDoubleTv80;
    this.tlfCreditDoubleTv90 = tlfCreditDoubleTv90;
    this.tlfEtAgeMax = tlfEtAgeMax;
    this.tlfEtAgeMin = tlfEtAgeMin;
    this.tlfEtCity = tlfEtCity;
    this.tlfEtName = tlfEtName;
    this.tlfEtNote = tlfEtNote;
    this.tlfEtPhotoSimilarMax = tlfEtPhotoSimilarMax;
    this.tlfEtPhotoSimilarMin = tlfEtPhotoSimilarMin;
    this.tlfEtTeam = tlfEtTeam;
    this.tlfIvCityClear = tlfIvCityClear;
    this.tlfIvNameClear = tlfIvNameClear;
    this.tlfIvNoteClear = tlfIvNoteClear;
    this.tlfIvTeamClear = tlfIvTeamClear;
    this.tlfLevelSeekbar = tlfLevelSeekbar;
    this.tlfLevelTvT0 = tlfLevelTvT0;
    this.tlfLevelTvT1 = tlfLevelTvT1;
    this.tlfLevelTvT2 = tlfLevelTvT2;
    this.tlfLevelTvT3 = tlfLevelTvT3;
    this.tlfLevelTvT4 = tlfLevelTvT4;
    this.tlfLevelTvT5 = tlfLevelTvT5;
    this.tlfLevelTvT6 = tlfLevelTvT6;
    this.tlfLevelTvT7 = tlfLevelTvT7;
    this.tlfScrollview = tlfScrollview;
    this.tlfTvContract0 = tlfTvContract0;
    this.tlfTvContract1 = tlfTvContract1;
    this.tlfTvContract2 = tlfTvContract2;
    this.tlfTvContract3 = tlfTvContract3;
    this.tlfTvGender0 = tlfTvGender0;
    this.tlfTvGender1 = tlfTvGender1;
    this.tlfTvInvite0 = tlfTvInvite0;
    this.tlfTvInvite1 = tlfTvInvite1;
    this.tlfTvMultiPlatform0 = tlfTvMultiPlatform0;
    this.tlfTvMultiPlatform1 = tlfTvMultiPlatform1;
    this.tlfTvNoTeam = tlfTvNoTeam;
    this.tlfTvRecommend0 = tlfTvRecommend0;
    this.tlfTvRecommend1 = tlfTvRecommend1;
    this.tlfTvSpecial0 = tlfTvSpecial0;
    this.tlfTvSpecial1 = tlfTvSpecial1;
    this.tlfTvTag0 = tlfTvTag0;
    this.tlfTvTag1 = tlfTvTag1;
    this.tlfTvTeamLeader = tlfTvTeamLeader;
    this.tlfTvTeamMembers = tlfTvTeamMembers;
    this.tlfTvWorkClothes0 = tlfTvWorkClothes0;
    this.tlfTvWorkClothes1 = tlfTvWorkClothes1;
    this.tlfTvZsft0 = tlfTvZsft0;
    this.tlfTvZsft1 = tlfTvZsft1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root LinearLayout that the caller places on screen. All public fields are views
    // found beneath it.
    return rootView;
  }

  @NonNull
  public static DialogTechListFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The layout_ attributes on the root element then
    // have no parent to be resolved against, so whoever later adds the root supplies its layout
    // parameters.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true. parent.addView is called on
   * it directly, and a null parent throws NullPointerException there.
   */
  @NonNull
  public static DialogTechListFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching. With true, inflate would return
    // the parent instead of the new root, and bind would search and cast the wrong view. Passing
    // parent still lets the inflater build layout params that suit it.
    View root = inflater.inflate(R.layout.dialog_tech_list_filter_layout, parent, false);
    if (attachToParent) {
      // Attachment happens before bind, so the root is already among the parent's children when
      // the caller receives the binding.
      parent.addView(root);
    }
    // bind receives the inflated root, not parent, so its lookups only search this layout's views
    // even if parent already holds other children with matching ids.
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, not only one produced by inflate. rootView is
   * cast to LinearLayout at the end, so a root of another type throws ClassCastException even when
   * every child id is found.
   */
  @NonNull
  public static DialogTechListFilterLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block. That skips the constructor call and
    // reaches the throw below, with id still holding the lookup that failed. The label shares its
    // name with the String declared after the block, which compiles because Java keeps labels and
    // variables in separate namespaces.
    missingId: {
      // Lookups run in field order. When several ids are absent, only the first in this sequence
      // is reported, and fixing it may expose the next.
      id = R.id.dialog_btn_cancel;
      // findChildViewById is generic, so the result is cast to the local's declared type on
      // assignment. A view with this id but of another class throws ClassCastException here
      // instead of being reported as missing.
      ImageView dialogBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnCancel == null) {
        break missingId;
      }

      id = R.id.dialog_btn_confirm;
      Button dialogBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_btn_reset;
      Button dialogBtnReset = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnReset == null) {
        break missingId;
      }

      id = R.id.tlf_cate_22_layout;
      LinearLayout tlfCate22Layout = ViewBindings.findChildViewById(rootView, id);
      if (tlfCate22Layout == null) {
        break missingId;
      }

      // Declared as DoubleSlideSeekBar, so the layout must use that class or a subclass for this
      // id.
      id = R.id.tlf_credit_double_seekbar;
      DoubleSlideSeekBar tlfCreditDoubleSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (tlfCreditDoubleSeekbar == null) {
        break missingId;
      }

      id = R.id.tlf_credit_double_tv_0;
      TextView tlfCreditDoubleTv0 = ViewBindings.findChildViewById(rootView, id);
      if (tlfCreditDoubleTv0 == null) {
        break missingId;
      }

      id = R.id.tlf_credit_double_tv_100;
      TextView tlfCreditDoubleTv100 = ViewBindings.findChildViewById(rootView, id);
      if (tlfCreditDoubleTv100 == null) {
        break missingId;
      }

      id = R.id.tlf_credit_double_tv_60;
      TextView tlfCreditDoubleTv60 = ViewBindings.findChildViewById(rootView, id);
      if (tlfCreditDoubleTv60 == null) {
        break missingId;
      }

      id = R.id.tlf_credit_double_tv_70;
      TextView tlfCreditDoubleTv70 = ViewBindings.findChildViewById(rootView, id);
      if (tlfCreditDoubleTv70 == null) {
        break missingId;
      }

      id = R.id.tlf_credit_double_tv_80;
      TextView tlfCreditDoubleTv80 = ViewBindings.findChildViewById(rootView, id);
      if (tlfCreditDoubleTv80 == null) {
        break missingId;
      }

      id = R.id.tlf_credit_double_tv_90;
      TextView tlfCreditDoubleTv90 = ViewBindings.findChildViewById(rootView, id);
      if (tlfCreditDoubleTv90 == null) {
        break missingId;
      }

      id = R.id.tlf_et_age_max;
      EditText tlfEtAgeMax = ViewBindings.findChildViewById(rootView, id);
      if (tlfEtAgeMax == null) {
        break missingId;
      }

      id = R.id.tlf_et_age_min;
      EditText tlfEtAgeMin = ViewBindings.findChildViewById(rootView, id);
      if (tlfEtAgeMin == null) {
        break missingId;
      }

      id = R.id.tlf_et_city;
      EditText tlfEtCity = ViewBindings.findChildViewById(rootView, id);
      if (tlfEtCity == null) {
        break missingId;
      }

      id = R.id.tlf_et_name;
      EditText tlfEtName = ViewBindings.findChildViewById(rootView, id);
      if (tlfEtName == null) {
        break missingId;
      }

      id = R.id.tlf_et_note;
      EditText tlfEtNote = ViewBindings.findChildViewById(rootView, id);
      if (tlfEtNote == null) {
        break missingId;
      }

      id = R.id.tlf_et_photo_similar_max;
      EditText tlfEtPhotoSimilarMax = ViewBindings.findChildViewById(rootView, id);
      if (tlfEtPhotoSimilarMax == null) {
        break missingId;
      }

      id = R.id.tlf_et_photo_similar_min;
      EditText tlfEtPhotoSimilarMin = ViewBindings.findChildViewById(rootView, id);
      if (tlfEtPhotoSimilarMin == null) {
        break missingId;
      }

      id = R.id.tlf_et_team;
      EditText tlfEtTeam = ViewBindings.findChildViewById(rootView, id);
      if (tlfEtTeam == null) {
        break missingId;
      }

      id = R.id.tlf_iv_city_clear;
      ImageView tlfIvCityClear = ViewBindings.findChildViewById(rootView, id);
      if (tlfIvCityClear == null) {
        break missingId;
      }

      id = R.id.tlf_iv_name_clear;
      ImageView tlfIvNameClear = ViewBindings.findChildViewById(rootView, id);
      if (tlfIvNameClear == null) {
        break missingId;
      }

      id = R.id.tlf_iv_note_clear;
      ImageView tlfIvNoteClear = ViewBindings.findChildViewById(rootView, id);
      if (tlfIvNoteClear == null) {
        break missingId;
      }

      id = R.id.tlf_iv_team_clear;
      ImageView tlfIvTeamClear = ViewBindings.findChildViewById(rootView, id);
      if (tlfIvTeamClear == null) {
        break missingId;
      }

      id = R.id.tlf_level_seekbar;
      DoubleSlideSeekBar tlfLevelSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (tlfLevelSeekbar == null) {
        break missingId;
      }

      id = R.id.tlf_level_tv_t0;
      TextView tlfLevelTvT0 = ViewBindings.findChildViewById(rootView, id);
      if (tlfLevelTvT0 == null) {
        break missingId;
      }

      id = R.id.tlf_level_tv_t1;
      TextView tlfLevelTvT1 = ViewBindings.findChildViewById(rootView, id);
      if (tlfLevelTvT1 == null) {
        break missingId;
      }

      id = R.id.tlf_level_tv_t2;
      TextView tlfLevelTvT2 = ViewBindings.findChildViewById(rootView, id);
      if (tlfLevelTvT2 == null) {
        break missingId;
      }

      id = R.id.tlf_level_tv_t3;
      TextView tlfLevelTvT3 = ViewBindings.findChildViewById(rootView, id);
      if (tlfLevelTvT3 == null) {
        break missingId;
      }

      id = R.id.tlf_level_tv_t4;
      TextView tlfLevelTvT4 = ViewBindings.findChildViewById(rootView, id);
      if (tlfLevelTvT4 == null) {
        break missingId;
      }

      id = R.id.tlf_level_tv_t5;
      TextView tlfLevelTvT5 = ViewBindings.findChildViewById(rootView, id);
      if (tlfLevelTvT5 == null) {
        break missingId;
      }

      id = R.id.tlf_level_tv_t6;
      TextView tlfLevelTvT6 = ViewBindings.findChildViewById(rootView, id);
      if (tlfLevelTvT6 == null) {
        break missingId;
      }

      id = R.id.tlf_level_tv_t7;
      TextView tlfLevelTvT7 = ViewBindings.findChildViewById(rootView, id);
      if (tlfLevelTvT7 == null) {
        break missingId;
      }

      id = R.id.tlf_scrollview;
      ScrollView tlfScrollview = ViewBindings.findChildViewById(rootView, id);
      if (tlfScrollview == null) {
        break missingId;
      }

      id = R.id.tlf_tv_contract_0;
      TextView tlfTvContract0 = ViewBindings.findChildViewById(rootView, id);
      if (tlfTvContract0 == null) {
        break missingId;
      }

      id = R.id.tlf_tv_contract_1;
      TextView tlfTvContract1 = ViewBindings.findChildViewById(rootView, id);
      if (tlfTvContract1 == null) {
        break missingId;
      }

      id = R.id.tlf_tv_contract_2;
      TextView tlfTvContract2 = ViewBindings.findChildViewById(rootView, id);
      if (tlfTvContract2 == null) {
        break missingId;
      }

      id = R.id.tlf_tv_contract_3;
      TextView tlfTvContract3 = ViewBindings.findChildViewById(rootView, id);
      if (tlfTvContract3 == null) {
        break missingId;
      }

      id = R.id.tlf_tv_gender_0;
      TextView tlfTvGender0 = ViewBindings.findChildViewById(rootView, id);
      if (tlfTvGender0 == null) {
        break missingId;
      }

      id = R.id.tlf_tv_gender_1;
      TextView tlfTvGender1 = ViewBindings.findChildViewById(rootView, id);
      if (tlfTvGender1 == null) {
        break missingId;
      }

      id = R.id.tlf_tv_invite_0;
      TextView tlfTvInvite0 = ViewBindings.findChildViewById(rootView, id);
      if (tlfTvInvite0 == null) {
        break missingId;
      }

      id = R.id.tlf_tv_invite_1;
      TextView tlfTvInvite1 = ViewBindings.findChildViewById(rootView, id);
      if (tlfTvInvite1 == null) {
        break missingId;
      }

      id = R.id.tlf_tv_multi_platform_0;
      TextView tlfTvMultiPlatform0 = ViewBindings.findChildViewById(rootView, id);
      if (tlfTvMultiPlatform0 == null) {
        break missingId;
      }

      id = R.id.tlf_tv_multi_platform_1;
      TextView tlfTvMultiPlatform1 = ViewBindings.findChildViewById(rootView, id);
      if (tlfTvMultiPlatform1 == null) {
        break missingId;
      }

      id = R.id.tlf_tv_no_team;
      TextView tlfTvNoTeam = ViewBindings.findChildViewById(rootView, id);
      if (tlfTvNoTeam == null) {
        break missingId;
      }

      id = R.id.tlf_tv_recommend_0;
      TextView tlfTvRecommend0 = ViewBindings.findChildViewById(rootView, id);
      if (tlfTvRecommend0 == null) {
        break missingId;
      }

      id = R.id.tlf_tv_recommend_1;
      TextView tlfTvRecommend1 = ViewBindings.findChildViewById(rootView, id);
      if (tlfTvRecommend1 == null) {
        break missingId;
      }

      id = R.id.tlf_tv_special_0;
      TextView tlfTvSpecial0 = ViewBindings.findChildViewById(rootView, id);
      if (tlfTvSpecial0 == null) {
        break missingId;
      }

      id = R.id.tlf_tv_special_1;
      TextView tlfTvSpecial1 = ViewBindings.findChildViewById(rootView, id);
      if (tlfTvSpecial1 == null) {
        break missingId;
      }

      id = R.id.tlf_tv_tag_0;
      TextView tlfTvTag0 = ViewBindings.findChildViewById(rootView, id);
      if (tlfTvTag0 == null) {
        break missingId;
      }

      id = R.id.tlf_tv_tag_1;
      TextView tlfTvTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tlfTvTag1 == null) {
        break missingId;
      }

      id = R.id.tlf_tv_team_leader;
      TextView tlfTvTeamLeader = ViewBindings.findChildViewById(rootView, id);
      if (tlfTvTeamLeader == null) {
        break missingId;
      }

      id = R.id.tlf_tv_team_members;
      TextView tlfTvTeamMembers = ViewBindings.findChildViewById(rootView, id);
      if (tlfTvTeamMembers == null) {
        break missingId;
      }

      id = R.id.tlf_tv_work_clothes_0;
      TextView tlfTvWorkClothes0 = ViewBindings.findChildViewById(rootView, id);
      if (tlfTvWorkClothes0 == null) {
        break missingId;
      }

      id = R.id.tlf_tv_work_clothes_1;
      TextView tlfTvWorkClothes1 = ViewBindings.findChildViewById(rootView, id);
      if (tlfTvWorkClothes1 == null) {
        break missingId;
      }

      id = R.id.tlf_tv_zsft_0;
      TextView tlfTvZsft0 = ViewBindings.findChildViewById(rootView, id);
      if (tlfTvZsft0 == null) {
        break missingId;
      }

      id = R.id.tlf_tv_zsft_1;
      TextView tlfTvZsft1 = ViewBindings.findChildViewById(rootView, id);
      if (tlfTvZsft1 == null) {
        break missingId;
      }

      // All 56 locals are non-null here because each was checked above. The arguments are
      // positional and many share the TextView type, so swapping two would still compile but would
      // bind each field to the other's view.
      return new DialogTechListFilterLayoutBinding((LinearLayout) rootView, dialogBtnCancel,
          dialogBtnConfirm, dialogBtnReset, tlfCate22Layout, tlfCreditDoubleSeekbar,
          tlfCreditDoubleTv0, tlfCreditDoubleTv100, tlfCreditDoubleTv60, tlfCreditDoubleTv70,
          tlfCreditDoubleTv80, tlfCreditDoubleTv90, tlfEtAgeMax, tlfEtAgeMin, tlfEtCity, tlfEtName,
          tlfEtNote, tlfEtPhotoSimilarMax, tlfEtPhotoSimilarMin, tlfEtTeam, tlfIvCityClear,
          tlfIvNameClear, tlfIvNoteClear, tlfIvTeamClear, tlfLevelSeekbar, tlfLevelTvT0,
          tlfLevelTvT1, tlfLevelTvT2, tlfLevelTvT3, tlfLevelTvT4, tlfLevelTvT5, tlfLevelTvT6,
          tlfLevelTvT7, tlfScrollview, tlfTvContract0, tlfTvContract1, tlfTvContract2,
          tlfTvContract3, tlfTvGender0, tlfTvGender1, tlfTvInvite0, tlfTvInvite1,
          tlfTvMultiPlatform0, tlfTvMultiPlatform1, tlfTvNoTeam, tlfTvRecommend0, tlfTvRecommend1,
          tlfTvSpecial0, tlfTvSpecial1, tlfTvTag0, tlfTvTag1, tlfTvTeamLeader, tlfTvTeamMembers,
          tlfTvWorkClothes0, tlfTvWorkClothes1, tlfTvZsft0, tlfTvZsft1);
    }
    // getResourceName returns the full package:type/entry form, so the message shows the
    // resource's full name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of the @NonNull result never get a
    // half-filled binding. The exception is unchecked and also propagates out of both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
