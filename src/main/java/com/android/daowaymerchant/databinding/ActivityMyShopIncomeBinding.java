/*
 * Binds the activity_my_shop_income layout: the root LinearLayout and eighteen child views, each
 * kept in a public final field of the class it is looked up as. Callers either go through inflate,
 * which builds the tree and calls bind, or call bind on an existing tree. bind checks the ids one
 * at a time in a fixed order and builds the object only after every check passes. The first id not
 * found ends the checks and produces a NullPointerException naming it.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ActivityMyShopIncomeBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind guarantees it is a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final LinearLayout bankCardLayout;

  @NonNull
  public final TextView bankCardTxt;

  @NonNull
  public final TextView incomeAlipayAccount;

  @NonNull
  public final LinearLayout incomeAlipayLayout;

  @NonNull
  public final ImageView incomeBtnBack;

  @NonNull
  public final Button incomeBtnRefresh;

  @NonNull
  public final Button incomeBtnWithdrawal;

  @NonNull
  public final LinearLayout incomeLayoutConnectionErrorBg;

  @NonNull
  public final TextView incomeNoWithdrawal;

  @NonNull
  public final TextView incomeOkWithdrawal;

  @NonNull
  public final LinearLayout incomeOkWithdrawalLayout;

  @NonNull
  public final TextView incomeTvSm;

  /**
   * Typed TextView, like the two fields after it: the view under this id must be a TextView or a
   * subclass, or bind throws ClassCastException when assigning it.
   */
  @NonNull
  public final TextView incomeWaterAlipayLayout;

  @NonNull
  public final TextView incomeWaterLayout;

  @NonNull
  public final TextView incomeWaterWxLayout;

  @NonNull
  public final TextView incomeWxAccount;

  @NonNull
  public final LinearLayout incomeWxLayout;

  /**
   * Arguments arrive in bind's lookup order. With nine TextView and five LinearLayout parameters
   * side by side, swapping two of the same type still compiles but puts the wrong view in a field.
   */
  private ActivityMyShopIncomeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull LinearLayout bankCardLayout,
      @NonNull TextView bankCardTxt, @NonNull TextView incomeAlipayAccount,
      @NonNull LinearLayout incomeAlipayLayout, @NonNull ImageView incomeBtnBack,
      @NonNull Button incomeBtnRefresh, @NonNull Button incomeBtnWithdrawal,
      @NonNull LinearLayout incomeLayoutConnectionErrorBg, @NonNull TextView incomeNoWithdrawal,
      @NonNull TextView incomeOkWithdrawal, @NonNull LinearLayout incomeOkWithdrawalLayout,
      @NonNull TextView incomeTvSm, @NonNull TextView incomeWaterAlipayLayout,
      @NonNull TextView incomeWaterLayout, @NonNull TextView incomeWaterWxLayout,
      @NonNull TextView incomeWxAccount, @NonNull LinearLayout incomeWxLayout) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.bankCardLayout = bankCardLayout;
    this.bankCardTxt = bankCardTxt;
    this.incomeAlipayAccount = incomeAlipayAccount;
    this.incomeAlipayLayout = incomeAlipayLayout;
    this.incomeBtnBack = incomeBtnBack;
    this.incomeBtnRefresh = incomeBtnRefresh;
    this.incomeBtnWithdrawal = incomeBtnWithdrawal;
    this.incomeLayoutConnectionErrorBg = incomeLayoutConnectionErrorBg;
    this.incomeNoWithdrawal = incomeNoWithdrawal;
    this.incomeOkWithdrawal = incomeOkWithdrawal;
    this.incomeOkWithdrawalLayout = incomeOkWithdrawalLayout;
    this.incomeTvSm = incomeTvSm;
    this.incomeWaterAlipayLayout = incomeWaterAlipayLayout;
    this.incomeWaterLayout = incomeWaterLayout;
    this.incomeWaterWxLayout = incomeWaterWxLayout;
    this.incomeWxAccount = incomeWxAccount;
    this.incomeWxLayout = incomeWxLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Gives callers the whole tree; every child field points into this same tree.
    return rootView;
  }

  @NonNull
  public static ActivityMyShopIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root comes back detached and without
    // layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyShopIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so this call returns the layout's own root; with true the
    // inflater would return the parent instead. Attaching is done by addView below, when
    // requested.
    View root = inflater.inflate(R.layout.activity_my_shop_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyShopIncomeBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A failed check jumps past the return, so the statements after this block form the failure
    // path only.
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.bank_card_layout;
      LinearLayout bankCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankCardLayout == null) {
        break missingId;
      }

      id = R.id.bank_card_txt;
      TextView bankCardTxt = ViewBindings.findChildViewById(rootView, id);
      if (bankCardTxt == null) {
        break missingId;
      }

      id = R.id.income_alipay_account;
      TextView incomeAlipayAccount = ViewBindings.findChildViewById(rootView, id);
      if (incomeAlipayAccount == null) {
        break missingId;
      }

      id = R.id.income_alipay_layout;
      LinearLayout incomeAlipayLayout = ViewBindings.findChildViewById(rootView, id);
      if (incomeAlipayLayout == null) {
        break missingId;
      }

      id = R.id.income_btn_back;
      ImageView incomeBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (incomeBtnBack == null) {
        break missingId;
      }

      id = R.id.income_btn_refresh;
      Button incomeBtnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (incomeBtnRefresh == null) {
        break missingId;
      }

      id = R.id.income_btn_withdrawal;
      Button incomeBtnWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (incomeBtnWithdrawal == null) {
        break missingId;
      }

      // Like every id here, this one must be present in the tree whatever its visibility; a hidden
      // view is still found, but an absent one makes bind fail.
      id = R.id.income_layout_connection_error_bg;
      LinearLayout incomeLayoutConnectionErrorBg = ViewBindings.findChildViewById(rootView, id);
      if (incomeLayoutConnectionErrorBg == null) {
        break missingId;
      }

      id = R.id.income_no_withdrawal;
      TextView incomeNoWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (incomeNoWithdrawal == null) {
        break missingId;
      }

      id = R.id.income_ok_withdrawal;
      TextView incomeOkWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (incomeOkWithdrawal == null) {
        break missingId;
      }

      id = R.id.income_ok_withdrawal_layout;
      LinearLayout incomeOkWithdrawalLayout = ViewBindings.findChildViewById(rootView, id);
      if (incomeOkWithdrawalLayout == null) {
        break missingId;
      }

      id = R.id.income_tv_sm;
      TextView incomeTvSm = ViewBindings.findChildViewById(rootView, id);
      if (incomeTvSm == null) {
        break missingId;
      }

      id = R.id.income_water_alipay_layout;
      TextView incomeWaterAlipayLayout = ViewBindings.findChildViewById(rootView, id);
      if (incomeWaterAlipayLayout == null) {
        break missingId;
      }

      id = R.id.income_water_layout;
      TextView incomeWaterLayout = ViewBindings.findChildViewById(rootView, id);
      if (incomeWaterLayout == null) {
        break missingId;
      }

      id = R.id.income_water_wx_layout;
      TextView incomeWaterWxLayout = ViewBindings.findChildViewById(rootView, id);
      if (incomeWaterWxLayout == null) {
        break missingId;
      }

      id = R.id.income_wx_account;
      TextView incomeWxAccount = ViewBindings.findChildViewById(rootView, id);
      if (incomeWxAccount == null) {
        break missingId;
      }

      id = R.id.income_wx_layout;
      LinearLayout incomeWxLayout = ViewBindings.findChildViewById(rootView, id);
      if (incomeWxLayout == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the root must be a LinearLayout, or the
      // cast throws ClassCastException.
      return new ActivityMyShopIncomeBinding((LinearLayout) rootView, appTitleLayout,
          bankCardLayout, bankCardTxt, incomeAlipayAccount, incomeAlipayLayout, incomeBtnBack,
          incomeBtnRefresh, incomeBtnWithdrawal, incomeLayoutConnectionErrorBg, incomeNoWithdrawal,
          incomeOkWithdrawal, incomeOkWithdrawalLayout, incomeTvSm, incomeWaterAlipayLayout,
          incomeWaterLayout, incomeWaterWxLayout, incomeWxAccount, incomeWxLayout);
    }
    // Worked case: with income_btn_refresh absent, id was last set to that value at the seventh
    // lookup, so the message names it and income_btn_withdrawal onward are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers never get null from bind; an absent view surfaces as this exception instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
