/*
 * Binds the activity_setting layout: a title bar with a back image, thirteen RelativeLayout rows,
 * one arrow ImageView and one TextView, each held in a public final field. Both inflate overloads
 * build the view tree from the layout and hand it to bind, which can also be called on a tree
 * inflated elsewhere. bind resolves the seventeen child views in a fixed order and calls the
 * private constructor only when all are present, so every field of a returned instance is non-null
 * and never changes.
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

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * The same view bind received; getRoot hands it back typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView meIvBaozhangArrow;

  @NonNull
  public final ImageView settingBack;

  @NonNull
  public final RelativeLayout settingLayoutAbout;

  @NonNull
  public final RelativeLayout settingLayoutAuditLog;

  @NonNull
  public final RelativeLayout settingLayoutBaozhang;

  @NonNull
  public final RelativeLayout settingLayoutBlackList;

  @NonNull
  public final RelativeLayout settingLayoutFeedback;

  @NonNull
  public final RelativeLayout settingLayoutFeedbackOrder;

  @NonNull
  public final RelativeLayout settingLayoutIntroduce;

  @NonNull
  public final RelativeLayout settingLayoutModifyPsw;

  @NonNull
  public final RelativeLayout settingLayoutPrivacyPolicy;

  @NonNull
  public final RelativeLayout settingLayoutProtocolWe;

  @NonNull
  public final RelativeLayout settingLayoutShopQrCode;

  @NonNull
  public final RelativeLayout settingLayoutShopShare;

  @NonNull
  public final RelativeLayout settingLayoutUnsubscribe;

  @NonNull
  public final TextView shopSetTvSecuritySystem;

  /**
   * Private so that instances come only from bind after every lookup succeeded; it stores the
   * references without checks of its own.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView meIvBaozhangArrow,
      @NonNull ImageView settingBack, @NonNull RelativeLayout settingLayoutAbout,
      @NonNull RelativeLayout settingLayoutAuditLog, @NonNull RelativeLayout settingLayoutBaozhang,
      @NonNull RelativeLayout settingLayoutBlackList, @NonNull RelativeLayout settingLayoutFeedback,
      @NonNull RelativeLayout settingLayoutFeedbackOrder,
      @NonNull RelativeLayout settingLayoutIntroduce,
      @NonNull RelativeLayout settingLayoutModifyPsw,
      @NonNull RelativeLayout settingLayoutPrivacyPolicy,
      @NonNull RelativeLayout settingLayoutProtocolWe,
      @NonNull RelativeLayout settingLayoutShopQrCode, @NonNull RelativeLayout settingLayoutShopShare,
      @NonNull RelativeLayout settingLayoutUnsubscribe, @NonNull TextView shopSetTvSecuritySystem) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.meIvBaozhangArrow = meIvBaozhangArrow;
    this.settingBack = settingBack;
    this.settingLayoutAbout = settingLayoutAbout;
    this.settingLayoutAuditLog = settingLayoutAuditLog;
    this.settingLayoutBaozhang = settingLayoutBaozhang;
    this.settingLayoutBlackList = settingLayoutBlackList;
    this.settingLayoutFeedback = settingLayoutFeedback;
    this.settingLayoutFeedbackOrder = settingLayoutFeedbackOrder;
    this.settingLayoutIntroduce = settingLayoutIntroduce;
    this.settingLayoutModifyPsw = settingLayoutModifyPsw;
    this.settingLayoutPrivacyPolicy = settingLayoutPrivacyPolicy;
    this.settingLayoutProtocolWe = settingLayoutProtocolWe;
    this.settingLayoutShopQrCode = settingLayoutShopQrCode;
    this.settingLayoutShopShare = settingLayoutShopShare;
    this.settingLayoutUnsubscribe = settingLayoutUnsubscribe;
    this.shopSetTvSecuritySystem = shopSetTvSecuritySystem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater here; when attachToParent is true the root is added
    // with addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that was not found.
    int id;
    // Each failed lookup jumps out of this labeled block straight to the error code below; the
    // block cannot end normally because its last statement returns.
    missingId: {
      id = R.id.app_title_layout;
      // findChildViewById searches the views under rootView and yields null when the ID is absent;
      // a view with this ID but of an unrelated class fails with ClassCastException at this
      // assignment instead.
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of ID name, so when several views are missing only the
      // alphabetically first one is reported.
      id = R.id.me_iv_baozhang_arrow;
      ImageView meIvBaozhangArrow = ViewBindings.findChildViewById(rootView, id);
      if (meIvBaozhangArrow == null) {
        break missingId;
      }

      id = R.id.setting_back;
      ImageView settingBack = ViewBindings.findChildViewById(rootView, id);
      if (settingBack == null) {
        break missingId;
      }

      id = R.id.setting_layout_about;
      RelativeLayout settingLayoutAbout = ViewBindings.findChildViewById(rootView, id);
      if (settingLayoutAbout == null) {
        break missingId;
      }

      id = R.id.setting_layout_audit_log;
      RelativeLayout settingLayoutAuditLog = ViewBindings.findChildViewById(rootView, id);
      if (settingLayoutAuditLog == null) {
        break missingId;
      }

      id = R.id.setting_layout_baozhang;
      RelativeLayout settingLayoutBaozhang = ViewBindings.findChildViewById(rootView, id);
      if (settingLayoutBaozhang == null) {
        break missingId;
      }

      id = R.id.setting_layout_black_list;
      RelativeLayout settingLayoutBlackList = ViewBindings.findChildViewById(rootView, id);
      if (settingLayoutBlackList == null) {
        break missingId;
      }

      id = R.id.setting_layout_feedback;
      RelativeLayout settingLayoutFeedback = ViewBindings.findChildViewById(rootView, id);
      if (settingLayoutFeedback == null) {
        break missingId;
      }

      // setting_layout_feedback and setting_layout_feedback_order are distinct IDs, each needing
      // its own view in the layout.
      id = R.id.setting_layout_feedback_order;
      RelativeLayout settingLayoutFeedbackOrder = ViewBindings.findChildViewById(rootView, id);
      if (settingLayoutFeedbackOrder == null) {
        break missingId;
      }

      id = R.id.setting_layout_introduce;
      RelativeLayout settingLayoutIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (settingLayoutIntroduce == null) {
        break missingId;
      }

      id = R.id.setting_layout_modify_psw;
      RelativeLayout settingLayoutModifyPsw = ViewBindings.findChildViewById(rootView, id);
      if (settingLayoutModifyPsw == null) {
        break missingId;
      }

      id = R.id.setting_layout_privacy_policy;
      RelativeLayout settingLayoutPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (settingLayoutPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.setting_layout_protocol_we;
      RelativeLayout settingLayoutProtocolWe = ViewBindings.findChildViewById(rootView, id);
      if (settingLayoutProtocolWe == null) {
        break missingId;
      }

      id = R.id.setting_layout_shop_qr_code;
      RelativeLayout settingLayoutShopQrCode = ViewBindings.findChildViewById(rootView, id);
      if (settingLayoutShopQrCode == null) {
        break missingId;
      }

      id = R.id.setting_layout_shop_share;
      RelativeLayout settingLayoutShopShare = ViewBindings.findChildViewById(rootView, id);
      if (settingLayoutShopShare == null) {
        break missingId;
      }

      id = R.id.setting_layout_unsubscribe;
      RelativeLayout settingLayoutUnsubscribe = ViewBindings.findChildViewById(rootView, id);
      if (settingLayoutUnsubscribe == null) {
        break missingId;
      }

      id = R.id.shop_set_tv_security_system;
      TextView shopSetTvSecuritySystem = ViewBindings.findChildViewById(rootView, id);
      if (shopSetTvSecuritySystem == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout, even after all
      // children were found.
      return new ActivitySettingBinding((LinearLayout) rootView, appTitleLayout, meIvBaozhangArrow,
          settingBack, settingLayoutAbout, settingLayoutAuditLog, settingLayoutBaozhang,
          settingLayoutBlackList, settingLayoutFeedback, settingLayoutFeedbackOrder,
          settingLayoutIntroduce, settingLayoutModifyPsw, settingLayoutPrivacyPolicy,
          settingLayoutProtocolWe, settingLayoutShopQrCode, settingLayoutShopShare,
          settingLayoutUnsubscribe, shopSetTvSecuritySystem);
    }
    // Example: if setting_layout_black_list and setting_layout_unsubscribe are both absent, six
    // lookups pass, the seventh breaks with id equal to R.id.setting_layout_black_list, and only
    // that name reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it propagates out of bind and both inflate overloads unless a
    // caller catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
