/*
 * Holds the views of the R.layout.activity_my_withdrawal_account layout: two Spinner views, four
 * editable fields, three text views, a back image, a submit button and a title container. The
 * inflate methods build the tree with attachToRoot false, optionally add it to a parent, and then
 * pass the layout's own root to bind. bind resolves twelve required views one by one, and the
 * first id that resolves to null ends the sequence with a NullPointerException naming that id;
 * only a full set reaches the private constructor. Several ids here (app_title_layout,
 * income_btn_withdrawal_back, income_btn_withdrawal_submit) are the same R.id constants used by
 * ActivityMyShopWithdrawalBinding, but each bind searches only the root it is given.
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

/**
 * A binding is built only when all twelve views are found, so code using its fields does not need
 * null checks.
 */
public final class ActivityMyWithdrawalAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * app_title_layout is looked up under this root only, so the same id in other layouts does not
   * interfere.
   */
  @NonNull
  public final RelativeLayout appTitleLayout;

  /**
   * Shares its id with the back view of ActivityMyShopWithdrawalBinding; each binding still
   * resolves it only inside its own tree.
   */
  @NonNull
  public final ImageView incomeBtnWithdrawalBack;

  @NonNull
  public final Button incomeBtnWithdrawalSubmit;

  /**
   * Both Spinner fields must be real Spinner views in the layout, or bind throws
   * ClassCastException when assigning them.
   */
  @NonNull
  public final Spinner incomeWithdrawalBankCitySpinner;

  @NonNull
  public final Spinner incomeWithdrawalBankProvinceSpinner;

  /**
   * The four EditText fields are the editable inputs of this binding; the binding holds them only
   * and reads or validates nothing.
   */
  @NonNull
  public final EditText incomeWithdrawalEtAccountName;

  @NonNull
  public final EditText incomeWithdrawalEtAlipayAccount;

  @NonNull
  public final EditText incomeWithdrawalEtAlipayName;

  @NonNull
  public final EditText incomeWithdrawalEtBankAccount;

  /**
   * The three remaining text fields are TextView, so text is only shown in them, not edited
   * through these references.
   */
  @NonNull
  public final TextView incomeWithdrawalTvBankBranch;

  @NonNull
  public final TextView incomeWithdrawalTvBankName;

  @NonNull
  public final TextView incomeWithdrawalTvTs;

  /**
   * Private, and called only from bind once every lookup has succeeded, so no argument is null.
   */
  private ActivityMyWithdrawalAccountBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView incomeBtnWithdrawalBack,
      @NonNull Button incomeBtnWithdrawalSubmit, @NonNull Spinner incomeWithdrawalBankCitySpinner,
      @NonNull Spinner incomeWithdrawalBankProvinceSpinner,
      @NonNull EditText incomeWithdrawalEtAccountName,
      @NonNull EditText incomeWithdrawalEtAlipayAccount,
      @NonNull EditText incomeWithdrawalEtAlipayName,
      @NonNull EditText incomeWithdrawalEtBankAccount, @NonNull TextView incomeWithdrawalTvBankBranch,
      @NonNull TextView incomeWithdrawalTvBankName, @NonNull TextView incomeWithdrawalTvTs) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.incomeBtnWithdrawalBack = incomeBtnWithdrawalBack;
    this.incomeBtnWithdrawalSubmit = incomeBtnWithdrawalSubmit;
    this.incomeWithdrawalBankCitySpinner = incomeWithdrawalBankCitySpinner;
    this.incomeWithdrawalBankProvinceSpinner = incomeWithdrawalBankProvinceSpinner;
    this.incomeWithdrawalEtAccountName = incomeWithdrawalEtAccountName;
    this.incomeWithdrawalEtAlipayAccount = incomeWithdrawalEtAlipayAccount;
    this.incomeWithdrawalEtAlipayName = incomeWithdrawalEtAlipayName;
    this.incomeWithdrawalEtBankAccount = incomeWithdrawalEtBankAccount;
    this.incomeWithdrawalTvBankBranch = incomeWithdrawalTvBankBranch;
    this.incomeWithdrawalTvBankName = incomeWithdrawalTvBankName;
    this.incomeWithdrawalTvTs = incomeWithdrawalTvTs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyWithdrawalAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWithdrawalAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned View is the layout's top view; with true,
    // inflate would return parent and bind would search and cast the wrong root.
    View root = inflater.inflate(R.layout.activity_my_withdrawal_account, parent, false);
    // parent is @Nullable, but this branch calls addView on it, so a true attachToParent needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWithdrawalAccountBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, named in the error if that view is missing.
    int id;
    // Any break jumps to the resource-name lookup below, with id holding the view that was not
    // found.
    missingId: {
      id = R.id.app_title_layout;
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

      id = R.id.income_withdrawal_bank_city_spinner;
      // The unchecked cast from findChildViewById makes a view of another class under this id fail
      // right here with ClassCastException.
      Spinner incomeWithdrawalBankCitySpinner = ViewBindings.findChildViewById(rootView, id);
      if (incomeWithdrawalBankCitySpinner == null) {
        break missingId;
      }

      id = R.id.income_withdrawal_bank_province_spinner;
      Spinner incomeWithdrawalBankProvinceSpinner = ViewBindings.findChildViewById(rootView, id);
      if (incomeWithdrawalBankProvinceSpinner == null) {
        break missingId;
      }

      id = R.id.income_withdrawal_et_account_name;
      EditText incomeWithdrawalEtAccountName = ViewBindings.findChildViewById(rootView, id);
      if (incomeWithdrawalEtAccountName == null) {
        break missingId;
      }

      id = R.id.income_withdrawal_et_alipay_account;
      EditText incomeWithdrawalEtAlipayAccount = ViewBindings.findChildViewById(rootView, id);
      if (incomeWithdrawalEtAlipayAccount == null) {
        break missingId;
      }

      id = R.id.income_withdrawal_et_alipay_name;
      EditText incomeWithdrawalEtAlipayName = ViewBindings.findChildViewById(rootView, id);
      if (incomeWithdrawalEtAlipayName == null) {
        break missingId;
      }

      id = R.id.income_withdrawal_et_bank_account;
      EditText incomeWithdrawalEtBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (incomeWithdrawalEtBankAccount == null) {
        break missingId;
      }

      id = R.id.income_withdrawal_tv_bank_branch;
      TextView incomeWithdrawalTvBankBranch = ViewBindings.findChildViewById(rootView, id);
      if (incomeWithdrawalTvBankBranch == null) {
        break missingId;
      }

      id = R.id.income_withdrawal_tv_bank_name;
      TextView incomeWithdrawalTvBankName = ViewBindings.findChildViewById(rootView, id);
      if (incomeWithdrawalTvBankName == null) {
        break missingId;
      }

      id = R.id.income_withdrawal_tv_ts;
      TextView incomeWithdrawalTvTs = ViewBindings.findChildViewById(rootView, id);
      if (incomeWithdrawalTvTs == null) {
        break missingId;
      }

      // The root must be a LinearLayout; it is cast only here, after every child was found, so a
      // wrong root type passes all lookups and fails on this line.
      return new ActivityMyWithdrawalAccountBinding((LinearLayout) rootView, appTitleLayout,
          incomeBtnWithdrawalBack, incomeBtnWithdrawalSubmit, incomeWithdrawalBankCitySpinner,
          incomeWithdrawalBankProvinceSpinner, incomeWithdrawalEtAccountName,
          incomeWithdrawalEtAlipayAccount, incomeWithdrawalEtAlipayName,
          incomeWithdrawalEtBankAccount, incomeWithdrawalTvBankBranch, incomeWithdrawalTvBankName,
          incomeWithdrawalTvTs);
    }
    // getResourceName gives the id's package:type/name form; for example, if only
    // income_withdrawal_et_alipay_name is missing, seven lookups pass, id keeps the eighth id, and
    // the message ends in id/income_withdrawal_et_alipay_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
