/*
 * Binds the activity_binding_bank_card layout, keeping its thirteen child views that have IDs as
 * public final fields: EditText inputs, a Spinner, TextView labels, the title layout, a back image
 * and a Button. Either inflate overload leads through bind, which resolves the children in
 * alphabetical ID order and passes them to the private constructor only when none is missing. The
 * fields are fixed at construction, so any layout change that adds, drops or retypes an ID must be
 * matched here in the field, the constructor parameter and the lookup.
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

public final class ActivityBindingBankCardBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot; its type is enforced by the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView bankBtnBack;

  @NonNull
  public final EditText bindingBankCardBranch;

  @NonNull
  public final Button bindingBankCardBtn;

  @NonNull
  public final EditText bindingBankCardEtCity;

  @NonNull
  public final RelativeLayout bindingBankCardLayout;

  /**
   * The only Spinner in this binding; bind casts the view under binding_bank_card_province_spinner
   * to Spinner.
   */
  @NonNull
  public final Spinner bindingBankCardProvinceSpinner;

  /**
   * Despite its name, held as a TextView, so callers get only TextView methods; a Spinner under
   * binding_bank_card_spinner would fail the cast in bind, because Spinner is not a TextView.
   */
  @NonNull
  public final TextView bindingBankCardSpinner;

  @NonNull
  public final EditText bindingBankNumEt;

  @NonNull
  public final EditText bindingNameEt;

  @NonNull
  public final TextView textBank;

  @NonNull
  public final TextView textBankBranch;

  @NonNull
  public final TextView textBankCity;

  /**
   * Stores the thirteen views in the order bind passes them. Neighbouring parameters share types
   * (EditText, TextView), so a swapped pair would still compile and quietly bind the wrong view;
   * the order must match the call in bind.
   */
  private ActivityBindingBankCardBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView bankBtnBack,
      @NonNull EditText bindingBankCardBranch, @NonNull Button bindingBankCardBtn,
      @NonNull EditText bindingBankCardEtCity, @NonNull RelativeLayout bindingBankCardLayout,
      @NonNull Spinner bindingBankCardProvinceSpinner, @NonNull TextView bindingBankCardSpinner,
      @NonNull EditText bindingBankNumEt, @NonNull EditText bindingNameEt, @NonNull TextView textBank,
      @NonNull TextView textBankBranch, @NonNull TextView textBankCity) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.bankBtnBack = bankBtnBack;
    this.bindingBankCardBranch = bindingBankCardBranch;
    this.bindingBankCardBtn = bindingBankCardBtn;
    this.bindingBankCardEtCity = bindingBankCardEtCity;
    this.bindingBankCardLayout = bindingBankCardLayout;
    this.bindingBankCardProvinceSpinner = bindingBankCardProvinceSpinner;
    this.bindingBankCardSpinner = bindingBankCardSpinner;
    this.bindingBankNumEt = bindingBankNumEt;
    this.bindingNameEt = bindingNameEt;
    this.textBank = textBank;
    this.textBankBranch = textBankBranch;
    this.textBankCity = textBankCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindingBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindingBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; when attachToParent is true, the root is added by hand below,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_binding_bank_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindingBankCardBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its ID so the error can name it.
    int id;
    // id is overwritten before every lookup, so after a break it still holds the ID that failed.
    // If text_bank and text_bank_city were both missing, only text_bank would be named, because it
    // is searched first.
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.bank_btn_back;
      ImageView bankBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (bankBtnBack == null) {
        break missingId;
      }

      id = R.id.binding_bank_card_branch;
      EditText bindingBankCardBranch = ViewBindings.findChildViewById(rootView, id);
      if (bindingBankCardBranch == null) {
        break missingId;
      }

      id = R.id.binding_bank_card_btn;
      Button bindingBankCardBtn = ViewBindings.findChildViewById(rootView, id);
      if (bindingBankCardBtn == null) {
        break missingId;
      }

      id = R.id.binding_bank_card_et_city;
      EditText bindingBankCardEtCity = ViewBindings.findChildViewById(rootView, id);
      if (bindingBankCardEtCity == null) {
        break missingId;
      }

      id = R.id.binding_bank_card_layout;
      RelativeLayout bindingBankCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (bindingBankCardLayout == null) {
        break missingId;
      }

      id = R.id.binding_bank_card_province_spinner;
      Spinner bindingBankCardProvinceSpinner = ViewBindings.findChildViewById(rootView, id);
      if (bindingBankCardProvinceSpinner == null) {
        break missingId;
      }

      id = R.id.binding_bank_card_spinner;
      // The lookup casts to TextView, so a non-TextView under this ID throws ClassCastException
      // rather than breaking out.
      TextView bindingBankCardSpinner = ViewBindings.findChildViewById(rootView, id);
      if (bindingBankCardSpinner == null) {
        break missingId;
      }

      id = R.id.binding_bank_num_et;
      EditText bindingBankNumEt = ViewBindings.findChildViewById(rootView, id);
      if (bindingBankNumEt == null) {
        break missingId;
      }

      id = R.id.binding_name_et;
      EditText bindingNameEt = ViewBindings.findChildViewById(rootView, id);
      if (bindingNameEt == null) {
        break missingId;
      }

      id = R.id.text_bank;
      TextView textBank = ViewBindings.findChildViewById(rootView, id);
      if (textBank == null) {
        break missingId;
      }

      id = R.id.text_bank_branch;
      TextView textBankBranch = ViewBindings.findChildViewById(rootView, id);
      if (textBankBranch == null) {
        break missingId;
      }

      id = R.id.text_bank_city;
      TextView textBankCity = ViewBindings.findChildViewById(rootView, id);
      if (textBankCity == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; the arguments follow the
      // constructor's parameter order exactly.
      return new ActivityBindingBankCardBinding((LinearLayout) rootView, appTitleLayout, bankBtnBack,
          bindingBankCardBranch, bindingBankCardBtn, bindingBankCardEtCity, bindingBankCardLayout,
          bindingBankCardProvinceSpinner, bindingBankCardSpinner, bindingBankNumEt,
          bindingNameEt, textBank, textBankBranch, textBankCity);
    }
    // Reached only through a break. For example, a missing binding_name_et gives a message ending
    // in id/binding_name_et.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
