/*
 * Holds the views of the activity_have_apliay layout: inflate builds the tree and hands it to
 * bind, which looks up five required views by id in a fixed order and, only when all are found,
 * stores them with the LinearLayout root. Any missing view stops the lookups and throws a
 * NullPointerException naming that id.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityHaveApliayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView apliayHaveBtnBack;

  @NonNull
  public final TextView apliayHaveChangeTv;

  @NonNull
  public final EditText apliayHaveNameEt;

  @NonNull
  public final EditText apliayHaveNameEtName;

  @NonNull
  public final RelativeLayout appTitleLayout;

  private ActivityHaveApliayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView apliayHaveBtnBack, @NonNull TextView apliayHaveChangeTv,
      @NonNull EditText apliayHaveNameEt, @NonNull EditText apliayHaveNameEtName,
      @NonNull RelativeLayout appTitleLayout) {
    this.rootView = rootView;
    this.apliayHaveBtnBack = apliayHaveBtnBack;
    this.apliayHaveChangeTv = apliayHaveChangeTv;
    this.apliayHaveNameEt = apliayHaveNameEt;
    this.apliayHaveNameEtName = apliayHaveNameEtName;
    this.appTitleLayout = appTitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHaveApliayBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so attributes on the root element that need a container's layout parameters
    // are dropped by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHaveApliayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_have_apliay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHaveApliayBinding bind(@NonNull View rootView) {
    // Tracks the id of each lookup so a missing view can be named in the error.
    int id;
    // Each step stores the id before searching, so when a search returns null the break leaves id
    // naming that view, and later views are never looked up. A view found with the wrong class
    // fails instead with a ClassCastException at its assignment.
    missingId: {
      id = R.id.apliay_have_btn_back;
      ImageView apliayHaveBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (apliayHaveBtnBack == null) {
        break missingId;
      }

      // Example: with the back image present but no apliay_have_change_tv, id holds this value
      // when the search returns null, and the error ends with id/apliay_have_change_tv.
      id = R.id.apliay_have_change_tv;
      TextView apliayHaveChangeTv = ViewBindings.findChildViewById(rootView, id);
      if (apliayHaveChangeTv == null) {
        break missingId;
      }

      id = R.id.apliay_have_name_et;
      EditText apliayHaveNameEt = ViewBindings.findChildViewById(rootView, id);
      if (apliayHaveNameEt == null) {
        break missingId;
      }

      id = R.id.apliay_have_name_et_name;
      EditText apliayHaveNameEtName = ViewBindings.findChildViewById(rootView, id);
      if (apliayHaveNameEtName == null) {
        break missingId;
      }

      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      // Reached only after all five searches return non-null, so every field of the binding is
      // set.
      return new ActivityHaveApliayBinding((LinearLayout) rootView, apliayHaveBtnBack,
          apliayHaveChangeTv, apliayHaveNameEt, apliayHaveNameEtName, appTitleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
