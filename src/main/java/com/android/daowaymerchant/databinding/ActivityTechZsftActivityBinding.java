/*
 * Holds typed references to the views of the activity_tech_zsft_activity layout so that callers
 * can reach them without repeated ID lookups. Either inflate overload builds the view tree from
 * that layout and passes its root to bind, which looks up 34 required child views by ID in a fixed
 * order. A binding is constructed only when every lookup succeeds; otherwise bind throws and names
 * the first ID that was absent. The views fall into a shared header (title bar, back button, two
 * checkbox images), a zsft_alipay section and a zsft_wx section, and getRoot hands back the top
 * LinearLayout that contains them all.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

/**
 * Instances can be obtained only through bind, directly or through inflate, because the
 * constructor is private; every field is final, so the references cannot be replaced after
 * construction, though the views they point to remain mutable.
 */
public final class ActivityTechZsftActivityBinding implements ViewBinding {
  /**
   * Top of the inflated layout; bind casts the view it receives to LinearLayout before storing it
   * here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Container for the title area; it is the first view bind looks up.
   */
  @NonNull
  public final FrameLayout appTitleLayout;

  /**
   * Shown as an ImageView despite its name, so any checked state has to be shown by changing its
   * image rather than by a checkbox widget's own state.
   */
  @NonNull
  public final ImageView sftBtnCheckbox;

  @NonNull
  public final ImageView zftBtnCheckbox;

  /**
   * Three step images for the zsft_alipay section, paired one to one by number with
   * zsftAlipayAccountTvStatus1 to 3 below.
   */
  @NonNull
  public final ImageView zsftAlipayAccountIvStep1;

  @NonNull
  public final ImageView zsftAlipayAccountIvStep2;

  @NonNull
  public final ImageView zsftAlipayAccountIvStep3;

  @NonNull
  public final TextView zsftAlipayAccountTvNote;

  @NonNull
  public final TextView zsftAlipayAccountTvStatus1;

  @NonNull
  public final TextView zsftAlipayAccountTvStatus2;

  @NonNull
  public final TextView zsftAlipayAccountTvStatus3;

  /**
   * Clickable area in the zsft_alipay section, typed as a LinearLayout rather than a Button, so a
   * click listener must be set on the layout itself.
   */
  @NonNull
  public final LinearLayout zsftAlipayBtnTransaction;

  @NonNull
  public final LinearLayout zsftAlipayLayout;

  /**
   * Wrapper around zsftAlipayTvPendingTransferNum, letting the whole pending-transfer row be shown
   * or hidden as one unit.
   */
  @NonNull
  public final LinearLayout zsftAlipayPendingTransferLayout;

  @NonNull
  public final TextView zsftAlipayTvAccount;

  @NonNull
  public final TextView zsftAlipayTvName;

  @NonNull
  public final TextView zsftAlipayTvPendingTransferNum;

  /**
   * Back control in the header, typed as an ImageView.
   */
  @NonNull
  public final ImageView zsftBtnBack;

  @NonNull
  public final TextView zsftTvTitle;

  /**
   * The zsft_wx section repeats the step-image and status-text pattern of the zsft_alipay section,
   * numbered 1 to 3.
   */
  @NonNull
  public final ImageView zsftWxAccountIvStep1;

  @NonNull
  public final ImageView zsftWxAccountIvStep2;

  @NonNull
  public final ImageView zsftWxAccountIvStep3;

  @NonNull
  public final TextView zsftWxAccountTvNote;

  @NonNull
  public final TextView zsftWxAccountTvStatus1;

  @NonNull
  public final TextView zsftWxAccountTvStatus2;

  @NonNull
  public final TextView zsftWxAccountTvStatus3;

  @NonNull
  public final LinearLayout zsftWxBtnTransaction;

  @NonNull
  public final LinearLayout zsftWxLayout;

  /**
   * Present only in the zsft_wx section; the zsft_alipay section has no merchant layout, bank text
   * or merchant ID text counterpart.
   */
  @NonNull
  public final LinearLayout zsftWxMerchantLayout;

  @NonNull
  public final LinearLayout zsftWxPendingTransferLayout;

  @NonNull
  public final TextView zsftWxTvAccount;

  @NonNull
  public final TextView zsftWxTvBank;

  @NonNull
  public final TextView zsftWxTvMerchantId;

  @NonNull
  public final TextView zsftWxTvName;

  @NonNull
  public final TextView zsftWxTvPendingTransferNum;

  /**
   * Receives views that bind has already checked for null and stores them without further checks,
   * so it must not be called with lookups that were not checked first.
   */
  private ActivityTechZsftActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout appTitleLayout, @NonNull ImageView sftBtnCheckbox,
      @NonNull ImageView zftBtnCheckbox, @NonNull ImageView zsftAlipayAccountIvStep1,
      @NonNull ImageView zsftAlipayAccountIvStep2, @NonNull ImageView zsftAlipayAccountIvStep3,
      @NonNull TextView zsftAlipayAccountTvNote, @NonNull TextView zsftAlipayAccountTvStatus1,
      @NonNull TextView zsftAlipayAccountTvStatus2, @NonNull TextView zsftAlipayAccountTvStatus3,
      @NonNull LinearLayout zsftAlipayBtnTransaction, @NonNull LinearLayout zsftAlipayLayout,
      @NonNull LinearLayout zsftAlipayPendingTransferLayout, @NonNull TextView zsftAlipayTvAccount,
      @NonNull TextView zsftAlipayTvName, @NonNull TextView zsftAlipayTvPendingTransferNum,
      @NonNull ImageView zsftBtnBack, @NonNull TextView zsftTvTitle,
      @NonNull ImageView zsftWxAccountIvStep1, @NonNull ImageView zsftWxAccountIvStep2,
      @NonNull ImageView zsftWxAccountIvStep3, @NonNull TextView zsftWxAccountTvNote,
      @NonNull TextView zsftWxAccountTvStatus1, @NonNull TextView zsftWxAccountTvStatus2,
      @NonNull TextView zsftWxAccountTvStatus3, @NonNull LinearLayout zsftWxBtnTransaction,
      @NonNull LinearLayout zsftWxLayout, @NonNull LinearLayout zsftWxMerchantLayout,
      @NonNull LinearLayout zsftWxPendingTransferLayout, @NonNull TextView zsftWxTvAccount,
      @NonNull TextView zsftWxTvBank, @NonNull TextView zsftWxTvMerchantId,
      @NonNull TextView zsftWxTvName, @NonNull TextView zsftWxTvPendingTransferNum) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.sftBtnCheckbox = sftBtnCheckbox;
    this.zftBtnCheckbox = zftBtnCheckbox;
    this.zsftAlipayAccountIvStep1 = zsftAlipayAccountIvStep1;
    this.zsftAlipayAccountIvStep2 = zsftAlipayAccountIvStep2;
    this.zsftAlipayAccountIvStep3 = zsftAlipayAccountIvStep3;
    this.zsftAlipayAccountTvNote = zsftAlipayAccountTvNote;
    this.zsftAlipayAccountTvStatus1 = zsftAlipayAccountTvStatus1;
    this.zsftAlipayAccountTvStatus2 = zsftAlipayAccountTvStatus2;
    this.zsftAlipayAccountTvStatus3 = zsftAlipayAccountTvStatus3;
    this.zsftAlipayBtnTransaction = zsftAlipayBtnTransaction;
    this.zsftAlipayLayout = zsftAlipayLayout;
    this.zsftAlipayPendingTransferLayout = zsftAlipayPendingTransferLayout;
    this.zsftAlipayTvAccount = zsftAlipayTvAccount;
    this.zsftAlipayTvName = zsftAlipayTvName;
    this.zsftAlipayTvPendingTransferNum = zsftAlipayTvPendingTransferNum;
    this.zsftBtnBack = zsftBtnBack;
    this.zsftTvTitle = zsftTvTitle;
    this.zsftWxAccountIvStep1 = zsftWxAccountIvStep1;
    this.zsftWxAccountIvStep2 = zsftWxAccountIvStep2;
    this.zsftWxAccountIvStep3 = zsftWxAccountIvStep3;
    this.zsftWxAccountTvNote = zsftWxAccountTvNote;
    this.zsftWxAccountTvStatus1 = zsftWxAccountTvStatus1;
    this.zsftWxAccountTvStatus2 = zsftWxAccountTvStatus2;
    this.zsftWxAccountTvStatus3 = zsftWxAccountTvStatus3;
    this.zsftWxBtnTransaction = zsftWxBtnTransaction;
    this.zsftWxLayout = zsftWxLayout;
    this.zsftWxMerchantLayout = zsftWxMerchantLayout;
    this.zsftWxPendingTransferLayout = zsftWxPendingTransferLayout;
    this.zsftWxTvAccount = zsftWxTvAccount;
    this.zsftWxTvBank = zsftWxTvBank;
    this.zsftWxTvMerchantId = zsftWxTvMerchantId;
    this.zsftWxTvName = zsftWxTvName;
    this.zsftWxTvPendingTransferNum = zsftWxTvPendingTransferNum;
  }

  /**
   * Narrows the View return type of the ViewBinding interface to LinearLayout, which matches the
   * cast performed in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is inflated without layout parameters taken from
   * any parent; the caller must add it to a window or container, for example through
   * setContentView.
   */
  @NonNull
  public static ActivityTechZsftActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null, the inflater uses it to build the root's layout parameters even if
   * attachToParent is false; attachToParent true requires a non-null parent because addView is
   * then called on it.
   */
  @NonNull
  public static ActivityTechZsftActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view in a separate step, because
    // LayoutInflater returns the parent instead of the layout root when it attaches, and bind
    // needs the root.
    View root = inflater.inflate(R.layout.activity_tech_zsft_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Resolves the child views of the freshly inflated root, so any mismatch between the layout
    // file and the fields shows up here as an exception.
    return bind(root);
  }

  /**
   * rootView must be the root of an activity_tech_zsft_activity view tree and a LinearLayout; a
   * different tree fails either with a missing-ID exception or with a ClassCastException at the
   * final cast.
   */
  @NonNull
  public static ActivityTechZsftActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return, while id keeps
    // the last ID that was tried. For example, if app_title_layout is found but sft_btn_checkbox
    // is not, the break happens with id equal to R.id.sft_btn_checkbox, and the error below names
    // that resource; views later in the order are never looked up.
    missingId: {
      id = R.id.app_title_layout;
      FrameLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      // The two checkbox images come next in the order, after the title layout, so a layout
      // missing both reports only sft_btn_checkbox.
      id = R.id.sft_btn_checkbox;
      ImageView sftBtnCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (sftBtnCheckbox == null) {
        break missingId;
      }

      id = R.id.zft_btn_checkbox;
      ImageView zftBtnCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (zftBtnCheckbox == null) {
        break missingId;
      }

      // Lookups for the zsft_alipay section, covering its step images, note, status texts,
      // transaction area, containers and account details.
      id = R.id.zsft_alipay_account_iv_step_1;
      ImageView zsftAlipayAccountIvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (zsftAlipayAccountIvStep1 == null) {
        break missingId;
      }

      id = R.id.zsft_alipay_account_iv_step_2;
      ImageView zsftAlipayAccountIvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (zsftAlipayAccountIvStep2 == null) {
        break missingId;
      }

      id = R.id.zsft_alipay_account_iv_step_3;
      ImageView zsftAlipayAccountIvStep3 = ViewBindings.findChildViewById(rootView, id);
      if (zsftAlipayAccountIvStep3 == null) {
        break missingId;
      }

      id = R.id.zsft_alipay_account_tv_note;
      TextView zsftAlipayAccountTvNote = ViewBindings.findChildViewById(rootView, id);
      if (zsftAlipayAccountTvNote == null) {
        break missingId;
      }

      id = R.id.zsft_alipay_account_tv_status_1;
      TextView zsftAlipayAccountTvStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (zsftAlipayAccountTvStatus1 == null) {
        break missingId;
      }

      id = R.id.zsft_alipay_account_tv_status_2;
      TextView zsftAlipayAccountTvStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (zsftAlipayAccountTvStatus2 == null) {
        break missingId;
      }

      id = R.id.zsft_alipay_account_tv_status_3;
      TextView zsftAlipayAccountTvStatus3 = ViewBindings.findChildViewById(rootView, id);
      if (zsftAlipayAccountTvStatus3 == null) {
        break missingId;
      }

      id = R.id.zsft_alipay_btn_transaction;
      LinearLayout zsftAlipayBtnTransaction = ViewBindings.findChildViewById(rootView, id);
      if (zsftAlipayBtnTransaction == null) {
        break missingId;
      }

      id = R.id.zsft_alipay_layout;
      LinearLayout zsftAlipayLayout = ViewBindings.findChildViewById(rootView, id);
      if (zsftAlipayLayout == null) {
        break missingId;
      }

      id = R.id.zsft_alipay_pending_transfer_layout;
      LinearLayout zsftAlipayPendingTransferLayout = ViewBindings.findChildViewById(rootView, id);
      if (zsftAlipayPendingTransferLayout == null) {
        break missingId;
      }

      id = R.id.zsft_alipay_tv_account;
      TextView zsftAlipayTvAccount = ViewBindings.findChildViewById(rootView, id);
      if (zsftAlipayTvAccount == null) {
        break missingId;
      }

      id = R.id.zsft_alipay_tv_name;
      TextView zsftAlipayTvName = ViewBindings.findChildViewById(rootView, id);
      if (zsftAlipayTvName == null) {
        break missingId;
      }

      id = R.id.zsft_alipay_tv_pending_transfer_num;
      TextView zsftAlipayTvPendingTransferNum = ViewBindings.findChildViewById(rootView, id);
      if (zsftAlipayTvPendingTransferNum == null) {
        break missingId;
      }

      // The back button and title text are checked between the two sections, so their absence is
      // reported only when every zsft_alipay view was found.
      id = R.id.zsft_btn_back;
      ImageView zsftBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (zsftBtnBack == null) {
        break missingId;
      }

      id = R.id.zsft_tv_title;
      TextView zsftTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (zsftTvTitle == null) {
        break missingId;
      }

      // Lookups for the zsft_wx section; it has five more views than the zsft_alipay section
      // because of its merchant layout, bank, merchant ID and pending-transfer entries.
      id = R.id.zsft_wx_account_iv_step_1;
      ImageView zsftWxAccountIvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (zsftWxAccountIvStep1 == null) {
        break missingId;
      }

      id = R.id.zsft_wx_account_iv_step_2;
      ImageView zsftWxAccountIvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (zsftWxAccountIvStep2 == null) {
        break missingId;
      }

      id = R.id.zsft_wx_account_iv_step_3;
      ImageView zsftWxAccountIvStep3 = ViewBindings.findChildViewById(rootView, id);
      if (zsftWxAccountIvStep3 == null) {
        break missingId;
      }

      id = R.id.zsft_wx_account_tv_note;
      TextView zsftWxAccountTvNote = ViewBindings.findChildViewById(rootView, id);
      if (zsftWxAccountTvNote == null) {
        break missingId;
      }

      id = R.id.zsft_wx_account_tv_status_1;
      TextView zsftWxAccountTvStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (zsftWxAccountTvStatus1 == null) {
        break missingId;
      }

      id = R.id.zsft_wx_account_tv_status_2;
      TextView zsftWxAccountTvStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (zsftWxAccountTvStatus2 == null) {
        break missingId;
      }

      id = R.id.zsft_wx_account_tv_status_3;
      TextView zsftWxAccountTvStatus3 = ViewBindings.findChildViewById(rootView, id);
      if (zsftWxAccountTvStatus3 == null) {
        break missingId;
      }

      id = R.id.zsft_wx_btn_transaction;
      LinearLayout zsftWxBtnTransaction = ViewBindings.findChildViewById(rootView, id);
      if (zsftWxBtnTransaction == null) {
        break missingId;
      }

      id = R.id.zsft_wx_layout;
      LinearLayout zsftWxLayout = ViewBindings.findChildViewById(rootView, id);
      if (zsftWxLayout == null) {
        break missingId;
      }

      // Has no zsft_alipay counterpart, so removing it from the layout breaks bind only for this
      // section.
      id = R.id.zsft_wx_merchant_layout;
      LinearLayout zsftWxMerchantLayout = ViewBindings.findChildViewById(rootView, id);
      if (zsftWxMerchantLayout == null) {
        break missingId;
      }

      id = R.id.zsft_wx_pending_transfer_layout;
      LinearLayout zsftWxPendingTransferLayout = ViewBindings.findChildViewById(rootView, id);
      if (zsftWxPendingTransferLayout == null) {
        break missingId;
      }

      id = R.id.zsft_wx_tv_account;
      TextView zsftWxTvAccount = ViewBindings.findChildViewById(rootView, id);
      if (zsftWxTvAccount == null) {
        break missingId;
      }

      id = R.id.zsft_wx_tv_bank;
      TextView zsftWxTvBank = ViewBindings.findChildViewById(rootView, id);
      if (zsftWxTvBank == null) {
        break missingId;
      }

      id = R.id.zsft_wx_tv_merchant_id;
      TextView zsftWxTvMerchantId = ViewBindings.findChildViewById(rootView, id);
      if (zsftWxTvMerchantId == null) {
        break missingId;
      }

      id = R.id.zsft_wx_tv_name;
      TextView zsftWxTvName = ViewBindings.findChildViewById(rootView, id);
      if (zsftWxTvName == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 34 local references are non-null.
      id = R.id.zsft_wx_tv_pending_transfer_num;
      TextView zsftWxTvPendingTransferNum = ViewBindings.findChildViewById(rootView, id);
      if (zsftWxTvPendingTransferNum == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list exactly; two views of the
      // same type swapped here would still compile but would bind the wrong field.
      return new ActivityTechZsftActivityBinding((LinearLayout) rootView, appTitleLayout,
          sftBtnCheckbox, zftBtnCheckbox, zsftAlipayAccountIvStep1, zsftAlipayAccountIvStep2,
          zsftAlipayAccountIvStep3, zsftAlipayAccountTvNote, zsftAlipayAccountTvStatus1,
          zsftAlipayAccountTvStatus2, zsftAlipayAccountTvStatus3, zsftAlipayBtnTransaction,
          zsftAlipayLayout, zsftAlipayPendingTransferLayout, zsftAlipayTvAccount, zsftAlipayTvName,
          zsftAlipayTvPendingTransferNum, zsftBtnBack, zsftTvTitle, zsftWxAccountIvStep1,
          zsftWxAccountIvStep2, zsftWxAccountIvStep3, zsftWxAccountTvNote, zsftWxAccountTvStatus1,
          zsftWxAccountTvStatus2, zsftWxAccountTvStatus3, zsftWxBtnTransaction, zsftWxLayout,
          zsftWxMerchantLayout, zsftWxPendingTransferLayout, zsftWxTvAccount, zsftWxTvBank,
          zsftWxTvMerchantId, zsftWxTvName, zsftWxTvPendingTransferNum);
    }
    // Reached only through a break, so id is the first ID that was missing; getResourceName turns
    // it into the full resource name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails here with a descriptive exception instead of returning a binding with null fields, so
    // a layout that lacks a required view is caught as soon as bind runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
