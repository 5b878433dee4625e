/*
 * Gives typed access to the eight child views of the activity_register_shop layout, whose root
 * must be a LinearLayout. Both inflate methods end in bind, which looks each child up by ID,
 * throws a NullPointerException naming the first absent one, and otherwise returns an instance
 * with every field set.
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

public final class ActivityRegisterShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final TextView registShopAgreement;

  /**
   * An ImageView, so it holds no checked state; any tick state lives outside this binding.
   */
  @NonNull
  public final ImageView registShopAgreementCheckbox;

  @NonNull
  public final ImageView registShopBtnBack;

  @NonNull
  public final Button registShopBtnSave;

  /**
   * registShopBtnSelectCategory and registShopBtnSelectCity are typed as TextView, so only
   * TextView methods are reachable through them without a cast, whatever subclass the layout
   * declares.
   */
  @NonNull
  public final TextView registShopBtnSelectCategory;

  @NonNull
  public final TextView registShopBtnSelectCity;

  @NonNull
  public final EditText registShopEtShopName;

  /**
   * Positional parameters with three TextViews and two ImageViews among them; swapping two of one
   * type compiles and silently misassigns a field.
   */
  private ActivityRegisterShopBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull TextView registShopAgreement,
      @NonNull ImageView registShopAgreementCheckbox, @NonNull ImageView registShopBtnBack,
      @NonNull Button registShopBtnSave, @NonNull TextView registShopBtnSelectCategory,
      @NonNull TextView registShopBtnSelectCity, @NonNull EditText registShopEtShopName) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.registShopAgreement = registShopAgreement;
    this.registShopAgreementCheckbox = registShopAgreementCheckbox;
    this.registShopBtnBack = registShopBtnBack;
    this.registShopBtnSave = registShopBtnSave;
    this.registShopBtnSelectCategory = registShopBtnSelectCategory;
    this.registShopBtnSelectCity = registShopBtnSelectCity;
    this.registShopEtShopName = registShopEtShopName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root's layout_ attributes get no layout params until a
    // container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false so the returned view is the layout root, not parent; parent only supplies the
    // type of layout params.
    View root = inflater.inflate(R.layout.activity_register_shop, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a LinearLayout passes every lookup and then fails the cast at the
   * constructor call with ClassCastException.
   */
  @NonNull
  public static ActivityRegisterShopBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    // E.g. with regist_shop_btn_save absent, four lookups succeed, the break leaves id at
    // R.id.regist_shop_btn_save, and the throw below names it.
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.regist_shop_agreement;
      TextView registShopAgreement = ViewBindings.findChildViewById(rootView, id);
      if (registShopAgreement == null) {
        break missingId;
      }

      id = R.id.regist_shop_agreement_checkbox;
      ImageView registShopAgreementCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (registShopAgreementCheckbox == null) {
        break missingId;
      }

      id = R.id.regist_shop_btn_back;
      ImageView registShopBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (registShopBtnBack == null) {
        break missingId;
      }

      id = R.id.regist_shop_btn_save;
      Button registShopBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (registShopBtnSave == null) {
        break missingId;
      }

      id = R.id.regist_shop_btn_select_category;
      TextView registShopBtnSelectCategory = ViewBindings.findChildViewById(rootView, id);
      if (registShopBtnSelectCategory == null) {
        break missingId;
      }

      id = R.id.regist_shop_btn_select_city;
      TextView registShopBtnSelectCity = ViewBindings.findChildViewById(rootView, id);
      if (registShopBtnSelectCity == null) {
        break missingId;
      }

      id = R.id.regist_shop_et_shop_name;
      EditText registShopEtShopName = ViewBindings.findChildViewById(rootView, id);
      if (registShopEtShopName == null) {
        break missingId;
      }

      return new ActivityRegisterShopBinding((LinearLayout) rootView, appTitleLayout,
          registShopAgreement, registShopAgreementCheckbox, registShopBtnBack, registShopBtnSave,
          registShopBtnSelectCategory, registShopBtnSelectCity, registShopEtShopName);
    }
    // The full resource name makes the message point at the exact ID instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
