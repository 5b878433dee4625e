/*
 * Binds the activity_binding_apliay layout: a back image, two EditText fields, the title layout
 * and one Button are each looked up once and kept in public final fields. inflate builds the view
 * tree and passes its root to bind. bind finds all five children in order and, if one is missing,
 * throws with that ID before it constructs anything.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ActivityBindingApliayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView apBtnBack;

  @NonNull
  public final EditText apNameEt;

  @NonNull
  public final EditText apNameEtName;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final Button bindingApBtn;

  /**
   * Private constructor, reached only from bind after all five lookups succeed, so no field is
   * ever null.
   */
  private ActivityBindingApliayBinding(@NonNull LinearLayout rootView, @NonNull ImageView apBtnBack,
      @NonNull EditText apNameEt, @NonNull EditText apNameEtName,
      @NonNull RelativeLayout appTitleLayout, @NonNull Button bindingApBtn) {
    this.rootView = rootView;
    this.apBtnBack = apBtnBack;
    this.apNameEt = apNameEt;
    this.apNameEtName = apNameEtName;
    this.appTitleLayout = appTitleLayout;
    this.bindingApBtn = bindingApBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindingApliayBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full form with no parent and attachToParent false, so nothing is added to any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindingApliayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater call never attaches; attaching is done by addView below, and that path needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_binding_apliay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindingApliayBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its ID so the error can name it.
    int id;
    // id holds the ID being searched at each step, so a break leaves the ID that failed; if
    // ap_name_et and binding_ap_btn were both missing, only ap_name_et is named, because it is
    // searched first.
    missingId: {
      id = R.id.ap_btn_back;
      ImageView apBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (apBtnBack == null) {
        break missingId;
      }

      id = R.id.ap_name_et;
      // The generic lookup casts to EditText, so a view of another type under ap_name_et throws
      // ClassCastException here instead of breaking out.
      EditText apNameEt = ViewBindings.findChildViewById(rootView, id);
      if (apNameEt == null) {
        break missingId;
      }

      id = R.id.ap_name_et_name;
      EditText apNameEtName = ViewBindings.findChildViewById(rootView, id);
      if (apNameEtName == null) {
        break missingId;
      }

      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.binding_ap_btn;
      Button bindingApBtn = ViewBindings.findChildViewById(rootView, id);
      if (bindingApBtn == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, which is the type getRoot returns; otherwise this
      // cast throws.
      return new ActivityBindingApliayBinding((LinearLayout) rootView, apBtnBack, apNameEt,
          apNameEtName, appTitleLayout, bindingApBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
