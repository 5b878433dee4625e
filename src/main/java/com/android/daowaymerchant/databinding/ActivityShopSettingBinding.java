/*
 * Binds the activity_shop_setting layout to typed view references, so callers reach its 27 child
 * views without repeated findViewById calls. Both inflate overloads end in bind, and a caller can
 * also pass an already inflated root straight to bind. bind looks up every id in a fixed order,
 * stops at the first absent one and throws with that view's resource name. Only when all ids are
 * present does it call the private constructor, so every public field of a returned object is
 * non-null. The object holds no state beyond these references.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Instances come only from bind, since the constructor is private, so no binding exists with a
 * view left unresolved.
 */
public final class ActivityShopSettingBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot; bind casts the root to
   * LinearLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView setShopArrawRightHui;

  @NonNull
  public final ImageView shopSetBack;

  @NonNull
  public final LinearLayout shopSetLayoutAheadTime;

  @NonNull
  public final LinearLayout shopSetLayoutSecuritySystem;

  @NonNull
  public final LinearLayout shopSetLayoutServiceDesc;

  @NonNull
  public final LinearLayout shopSetLayoutServiceTel;

  @NonNull
  public final RelativeLayout shopSetLayoutSetTime;

  @NonNull
  public final LinearLayout shopSetLayoutShopHoliday;

  @NonNull
  public final RelativeLayout shopSetLayoutShopSetting;

  /**
   * ImageView has no checked state of its own, so this field offers no on/off value; it gives only
   * the view.
   */
  @NonNull
  public final ImageView shopSetSwitchBtn;

  @NonNull
  public final TextView shopSetTextTime;

  /**
   * Seven separate TextViews, one for each id from shop_set_text_week_1 to shop_set_text_week_7;
   * they are distinct fields rather than an array, so code that touches all seven must name each
   * one.
   */
  @NonNull
  public final TextView shopSetTextWeek1;

  @NonNull
  public final TextView shopSetTextWeek2;

  @NonNull
  public final TextView shopSetTextWeek3;

  @NonNull
  public final TextView shopSetTextWeek4;

  @NonNull
  public final TextView shopSetTextWeek5;

  @NonNull
  public final TextView shopSetTextWeek6;

  @NonNull
  public final TextView shopSetTextWeek7;

  @NonNull
  public final RelativeLayout shopSetTimeLayout;

  @NonNull
  public final TextView shopSetTvAheadTime;

  @NonNull
  public final TextView shopSetTvAnnouncement;

  @NonNull
  public final TextView shopSetTvHoliday;

  @NonNull
  public final TextView shopSetTvSecuritySystem;

  @NonNull
  public final TextView shopSetTvServiceTel;

  @NonNull
  public final TextView shopSetTvWelcomes;

  @NonNull
  public final TextView textThrow;

  /**
   * Only stores the references and does no lookups or checks, so its non-null guarantee rests on
   * bind having found every view first.
   */
  private ActivityShopSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView setShopArrawRightHui,
      @NonNull ImageView shopSetBack, @NonNull LinearLayout shopSetLayoutAheadTime,
      @NonNull LinearLayout shopSetLayoutSecuritySystem,
      @NonNull LinearLayout shopSetLayoutServiceDesc,
      @NonNull LinearLayout shopSetLayoutServiceTel, @NonNull RelativeLayout shopSetLayoutSetTime,
      @NonNull LinearLayout shopSetLayoutShopHoliday,
      @NonNull RelativeLayout shopSetLayoutShopSetting, @NonNull ImageView shopSetSwitchBtn,
      @NonNull TextView shopSetTextTime, @NonNull TextView shopSetTextWeek1,
      @NonNull TextView shopSetTextWeek2, @NonNull TextView shopSetTextWeek3,
      @NonNull TextView shopSetTextWeek4, @NonNull TextView shopSetTextWeek5,
      @NonNull TextView shopSetTextWeek6, @NonNull TextView shopSetTextWeek7,
      @NonNull RelativeLayout shopSetTimeLayout, @NonNull TextView shopSetTvAheadTime,
      @NonNull TextView shopSetTvAnnouncement, @NonNull TextView shopSetTvHoliday,
      @NonNull TextView shopSetTvSecuritySystem, @NonNull TextView shopSetTvServiceTel,
      @NonNull TextView shopSetTvWelcomes, @NonNull TextView textThrow) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.setShopArrawRightHui = setShopArrawRightHui;
    this.shopSetBack = shopSetBack;
    this.shopSetLayoutAheadTime = shopSetLayoutAheadTime;
    this.shopSetLayoutSecuritySystem = shopSetLayoutSecuritySystem;
    this.shopSetLayoutServiceDesc = shopSetLayoutServiceDesc;
    this.shopSetLayoutServiceTel = shopSetLayoutServiceTel;
    this.shopSetLayoutSetTime = shopSetLayoutSetTime;
    this.shopSetLayoutShopHoliday = shopSetLayoutShopHoliday;
    this.shopSetLayoutShopSetting = shopSetLayoutShopSetting;
    this.shopSetSwitchBtn = shopSetSwitchBtn;
    this.shopSetTextTime = shopSetTextTime;
    this.shopSetTextWeek1 = shopSetTextWeek1;
    this.shopSetTextWeek2 = shopSetTextWeek2;
    this.shopSetTextWeek3 = shopSetTextWeek3;
    this.shopSetTextWeek4 = shopSetTextWeek4;
    this.shopSetTextWeek5 = shopSetTextWeek5;
    this.shopSetTextWeek6 = shopSetTextWeek6;
    this.shopSetTextWeek7 = shopSetTextWeek7;
    this.shopSetTimeLayout = shopSetTimeLayout;
    this.shopSetTvAheadTime = shopSetTvAheadTime;
    this.shopSetTvAnnouncement = shopSetTvAnnouncement;
    this.shopSetTvHoliday = shopSetTvHoliday;
    this.shopSetTvSecuritySystem = shopSetTvSecuritySystem;
    this.shopSetTvServiceTel = shopSetTvServiceTel;
    this.shopSetTvWelcomes = shopSetTvWelcomes;
    this.textThrow = textThrow;
  }

  /**
   * Returns the same root that was passed to bind, typed as LinearLayout to match the layout's top
   * element; this is the view to place on screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the layout is inflated detached, so the root's layout_
   * attributes have no parent to be resolved against.
   */
  @NonNull
  public static ActivityShopSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false even when a parent is given, so the parent only supplies
   * layout parameters for the root; attaching is done afterwards with addView when attachToParent
   * is true, which requires parent to be non-null in that case.
   */
  @NonNull
  public static ActivityShopSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_shop_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Hands the new root to bind, so an inflated layout that lacks any expected id fails here
    // rather than at first use of the field.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids, not only one made by inflate, so a caller can
   * bind a root it inflated itself.
   */
  @NonNull
  public static ActivityShopSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared. For example, if shop_set_text_week_3 is
      // absent, weeks 1 and 2 are found, the block breaks with id holding week 3's id, and the
      // views after it are never looked up.
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.set_shop_arraw_right_hui;
      ImageView setShopArrawRightHui = ViewBindings.findChildViewById(rootView, id);
      if (setShopArrawRightHui == null) {
        break missingId;
      }

      id = R.id.shop_set_back;
      ImageView shopSetBack = ViewBindings.findChildViewById(rootView, id);
      if (shopSetBack == null) {
        break missingId;
      }

      id = R.id.shop_set_layout_ahead_time;
      LinearLayout shopSetLayoutAheadTime = ViewBindings.findChildViewById(rootView, id);
      if (shopSetLayoutAheadTime == null) {
        break missingId;
      }

      id = R.id.shop_set_layout_security_system;
      LinearLayout shopSetLayoutSecuritySystem = ViewBindings.findChildViewById(rootView, id);
      if (shopSetLayoutSecuritySystem == null) {
        break missingId;
      }

      id = R.id.shop_set_layout_service_desc;
      LinearLayout shopSetLayoutServiceDesc = ViewBindings.findChildViewById(rootView, id);
      if (shopSetLayoutServiceDesc == null) {
        break missingId;
      }

      id = R.id.shop_set_layout_service_tel;
      LinearLayout shopSetLayoutServiceTel = ViewBindings.findChildViewById(rootView, id);
      if (shopSetLayoutServiceTel == null) {
        break missingId;
      }

      id = R.id.shop_set_layout_set_time;
      RelativeLayout shopSetLayoutSetTime = ViewBindings.findChildViewById(rootView, id);
      if (shopSetLayoutSetTime == null) {
        break missingId;
      }

      id = R.id.shop_set_layout_shop_holiday;
      LinearLayout shopSetLayoutShopHoliday = ViewBindings.findChildViewById(rootView, id);
      if (shopSetLayoutShopHoliday == null) {
        break missingId;
      }

      id = R.id.shop_set_layout_shop_setting;
      RelativeLayout shopSetLayoutShopSetting = ViewBindings.findChildViewById(rootView, id);
      if (shopSetLayoutShopSetting == null) {
        break missingId;
      }

      id = R.id.shop_set_switch_btn;
      ImageView shopSetSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (shopSetSwitchBtn == null) {
        break missingId;
      }

      id = R.id.shop_set_text_time;
      TextView shopSetTextTime = ViewBindings.findChildViewById(rootView, id);
      if (shopSetTextTime == null) {
        break missingId;
      }

      id = R.id.shop_set_text_week_1;
      TextView shopSetTextWeek1 = ViewBindings.findChildViewById(rootView, id);
      if (shopSetTextWeek1 == null) {
        break missingId;
      }

      id = R.id.shop_set_text_week_2;
      TextView shopSetTextWeek2 = ViewBindings.findChildViewById(rootView, id);
      if (shopSetTextWeek2 == null) {
        break missingId;
      }

      id = R.id.shop_set_text_week_3;
      TextView shopSetTextWeek3 = ViewBindings.findChildViewById(rootView, id);
      if (shopSetTextWeek3 == null) {
        break missingId;
      }

      id = R.id.shop_set_text_week_4;
      TextView shopSetTextWeek4 = ViewBindings.findChildViewById(rootView, id);
      if (shopSetTextWeek4 == null) {
        break missingId;
      }

      id = R.id.shop_set_text_week_5;
      TextView shopSetTextWeek5 = ViewBindings.findChildViewById(rootView, id);
      if (shopSetTextWeek5 == null) {
        break missingId;
      }

      id = R.id.shop_set_text_week_6;
      TextView shopSetTextWeek6 = ViewBindings.findChildViewById(rootView, id);
      if (shopSetTextWeek6 == null) {
        break missingId;
      }

      id = R.id.shop_set_text_week_7;
      TextView shopSetTextWeek7 = ViewBindings.findChildViewById(rootView, id);
      if (shopSetTextWeek7 == null) {
        break missingId;
      }

      id = R.id.shop_set_time_layout;
      RelativeLayout shopSetTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopSetTimeLayout == null) {
        break missingId;
      }

      id = R.id.shop_set_tv_ahead_time;
      TextView shopSetTvAheadTime = ViewBindings.findChildViewById(rootView, id);
      if (shopSetTvAheadTime == null) {
        break missingId;
      }

      id = R.id.shop_set_tv_announcement;
      TextView shopSetTvAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (shopSetTvAnnouncement == null) {
        break missingId;
      }

      id = R.id.shop_set_tv_holiday;
      TextView shopSetTvHoliday = ViewBindings.findChildViewById(rootView, id);
      if (shopSetTvHoliday == null) {
        break missingId;
      }

      id = R.id.shop_set_tv_security_system;
      TextView shopSetTvSecuritySystem = ViewBindings.findChildViewById(rootView, id);
      if (shopSetTvSecuritySystem == null) {
        break missingId;
      }

      id = R.id.shop_set_tv_service_tel;
      TextView shopSetTvServiceTel = ViewBindings.findChildViewById(rootView, id);
      if (shopSetTvServiceTel == null) {
        break missingId;
      }

      id = R.id.shop_set_tv_welcomes;
      TextView shopSetTvWelcomes = ViewBindings.findChildViewById(rootView, id);
      if (shopSetTvWelcomes == null) {
        break missingId;
      }

      id = R.id.text_throw;
      TextView textThrow = ViewBindings.findChildViewById(rootView, id);
      if (textThrow == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeed; the cast of rootView to LinearLayout happens
      // here, after the lookups, so a wrong root type shows up only when every child was present.
      return new ActivityShopSettingBinding((LinearLayout) rootView, appTitleLayout,
          setShopArrawRightHui, shopSetBack, shopSetLayoutAheadTime, shopSetLayoutSecuritySystem,
          shopSetLayoutServiceDesc, shopSetLayoutServiceTel, shopSetLayoutSetTime,
          shopSetLayoutShopHoliday, shopSetLayoutShopSetting, shopSetSwitchBtn, shopSetTextTime,
          shopSetTextWeek1, shopSetTextWeek2, shopSetTextWeek3, shopSetTextWeek4, shopSetTextWeek5,
          shopSetTextWeek6, shopSetTextWeek7, shopSetTimeLayout, shopSetTvAheadTime,
          shopSetTvAnnouncement, shopSetTvHoliday, shopSetTvSecuritySystem, shopSetTvServiceTel,
          shopSetTvWelcomes, textThrow);
    }
    // Turns the numeric id held at the break into its resource name, in Android's
    // package:type/entry form, so the message names the absent view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
