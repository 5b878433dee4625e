/*
 * Holds the views of the R.layout.activity_my_shop_withdrawal layout so callers reach them through
 * typed public fields instead of repeated lookups. Either inflate method builds the tree and
 * passes its root to bind, which also accepts a tree inflated elsewhere. bind looks up twelve
 * required children in a fixed order and either returns a binding holding all of them or throws,
 * naming the first one that is absent. The fields are final and set once, so a binding never
 * changes which views it points to.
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

public final class ActivityMyShopWithdrawalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView incomeBtnWithdrawalBack;

  @NonNull
  public final Button incomeBtnWithdrawalSubmit;

  /**
   * The only editable view in this binding; nothing here checks or parses the amount typed into
   * it.
   */
  @NonNull
  public final EditText incomeEtWithdrawalMoney;

  @NonNull
  public final TextView incomeWithdrawalBtnAll;

  @NonNull
  public final TextView incomeWithdrawalTvCanMoney;

  @NonNull
  public final FrameLayout withdrawalAlipayLayout;

  @NonNull
  public final FrameLayout withdrawalBankLayout;

  /**
   * Both checkbox fields are plain ImageView, so neither keeps a checked state of its own; which
   * one is selected has to be tracked by the caller.
   */
  @NonNull
  public final ImageView withdrawalIvAlipayCheckbox;

  @NonNull
  public final ImageView withdrawalIvBankCheckbox;

  @NonNull
  public final TextView withdrawalTvAlipayAccount;

  @NonNull
  public final TextView withdrawalTvBankAccount;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * has returned non-null.
   */
  private ActivityMyShopWithdrawalBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView incomeBtnWithdrawalBack,
      @NonNull Button incomeBtnWithdrawalSubmit, @NonNull EditText incomeEtWithdrawalMoney,
      @NonNull TextView incomeWithdrawalBtnAll, @NonNull TextView incomeWithdrawalTvCanMoney,
      @NonNull FrameLayout withdrawalAlipayLayout, @NonNull FrameLayout withdrawalBankLayout,
      @NonNull ImageView withdrawalIvAlipayCheckbox, @NonNull ImageView withdrawalIvBankCheckbox,
      @NonNull TextView withdrawalTvAlipayAccount, @NonNull TextView withdrawalTvBankAccount) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.incomeBtnWithdrawalBack = incomeBtnWithdrawalBack;
    this.incomeBtnWithdrawalSubmit = incomeBtnWithdrawalSubmit;
    this.incomeEtWithdrawalMoney = incomeEtWithdrawalMoney;
    this.incomeWithdrawalBtnAll = incomeWithdrawalBtnAll;
    this.incomeWithdrawalTvCanMoney = incomeWithdrawalTvCanMoney;
    this.withdrawalAlipayLayout = withdrawalAlipayLayout;
    this.withdrawalBankLayout = withdrawalBankLayout;
    this.withdrawalIvAlipayCheckbox = withdrawalIvAlipayCheckbox;
    this.withdrawalIvBankCheckbox = withdrawalIvBankCheckbox;
    this.withdrawalTvAlipayAccount = withdrawalTvAlipayAccount;
    this.withdrawalTvBankAccount = withdrawalTvBankAccount;
  }

  /**
   * Returns the same LinearLayout on every call; the public fields all point into its subtree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not resolved against any container.
   */
  @NonNull
  public static ActivityMyShopWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyShopWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent; a given parent only supplies layout params, and attaching is done below.
    View root = inflater.inflate(R.layout.activity_my_shop_withdrawal, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to parent before bind runs, so a layout missing a child still throws after
    // it has been attached.
    return bind(root);
  }

  @NonNull
  public static ActivityMyShopWithdrawalBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, named in the error if that view is missing.
    int id;
    missingId: {
      id = R.id.app_title_layout;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself; the result is assigned without a checked cast, so a view with this id but another
      // type throws ClassCastException here.
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.income_btn_withdrawal_back;
      ImageView incomeBtnWithdrawalBack = ViewBindings.findChildViewById(rootView, id);
      if (incomeBtnWithdrawalBack == null) {
        break missingId;
      }

      id = R.id.income_btn_withdrawal_submit;
      Button incomeBtnWithdrawalSubmit = ViewBindings.findChildViewById(rootView, id);
      if (incomeBtnWithdrawalSubmit == null) {
        break missingId;
      }

      id = R.id.income_et_withdrawal_money;
      EditText incomeEtWithdrawalMoney = ViewBindings.findChildViewById(rootView, id);
      if (incomeEtWithdrawalMoney == null) {
        break missingId;
      }

      id = R.id.income_withdrawal_btn_all;
      TextView incomeWithdrawalBtnAll = ViewBindings.findChildViewById(rootView, id);
      if (incomeWithdrawalBtnAll == null) {
        break missingId;
      }

      id = R.id.income_withdrawal_tv_can_money;
      TextView incomeWithdrawalTvCanMoney = ViewBindings.findChildViewById(rootView, id);
      if (incomeWithdrawalTvCanMoney == null) {
        break missingId;
      }

      id = R.id.withdrawal_alipay_layout;
      FrameLayout withdrawalAlipayLayout = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalAlipayLayout == null) {
        break missingId;
      }

      id = R.id.withdrawal_bank_layout;
      FrameLayout withdrawalBankLayout = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalBankLayout == null) {
        break missingId;
      }

      id = R.id.withdrawal_iv_alipay_checkbox;
      ImageView withdrawalIvAlipayCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalIvAlipayCheckbox == null) {
        break missingId;
      }

      id = R.id.withdrawal_iv_bank_checkbox;
      ImageView withdrawalIvBankCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalIvBankCheckbox == null) {
        break missingId;
      }

      id = R.id.withdrawal_tv_alipay_account;
      TextView withdrawalTvAlipayAccount = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalTvAlipayAccount == null) {
        break missingId;
      }

      id = R.id.withdrawal_tv_bank_account;
      TextView withdrawalTvBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalTvBankAccount == null) {
        break missingId;
      }

      // The cast runs only after every lookup has passed, so a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new ActivityMyShopWithdrawalBinding((LinearLayout) rootView, appTitleLayout,
          incomeBtnWithdrawalBack, incomeBtnWithdrawalSubmit, incomeEtWithdrawalMoney,
          incomeWithdrawalBtnAll, incomeWithdrawalTvCanMoney, withdrawalAlipayLayout,
          withdrawalBankLayout, withdrawalIvAlipayCheckbox, withdrawalIvBankCheckbox,
          withdrawalTvAlipayAccount, withdrawalTvBankAccount);
    }
    // getResourceName turns the int id into its package:type/name form; for example, if only
    // income_et_withdrawal_money is absent, the first three lookups pass, id keeps the fourth id,
    // and the message ends in id/income_et_withdrawal_money.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
