/*
 * Binds the activity_have_bank_card layout: inflate builds the view tree, optionally adds it to a
 * parent, and passes it to bind. bind searches for nine required views by id, in the order of its
 * steps, and builds the holder only if every search succeeds; the first missing view ends the
 * search and is named in a thrown NullPointerException. The fields are final, so one binding
 * always refers to the same views.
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

public final class ActivityHaveBankCardBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by app_title_layout, an id that other bindings here also search for; R ids are
   * shared, but each layout decides which view carries it.
   */
  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView bankHaveBtnBack;

  @NonNull
  public final TextView bankHaveChangeTv;

  @NonNull
  public final EditText bankHaveEtBranch;

  @NonNull
  public final EditText bankHaveEtCity;

  @NonNull
  public final EditText bankHaveEtKaihuhang;

  @NonNull
  public final EditText bankHaveEtProvince;

  @NonNull
  public final EditText bankHaveNameEt;

  @NonNull
  public final EditText bankHaveNumEt;

  private ActivityHaveBankCardBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView bankHaveBtnBack,
      @NonNull TextView bankHaveChangeTv, @NonNull EditText bankHaveEtBranch,
      @NonNull EditText bankHaveEtCity, @NonNull EditText bankHaveEtKaihuhang,
      @NonNull EditText bankHaveEtProvince, @NonNull EditText bankHaveNameEt,
      @NonNull EditText bankHaveNumEt) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.bankHaveBtnBack = bankHaveBtnBack;
    this.bankHaveChangeTv = bankHaveChangeTv;
    this.bankHaveEtBranch = bankHaveEtBranch;
    this.bankHaveEtCity = bankHaveEtCity;
    this.bankHaveEtKaihuhang = bankHaveEtKaihuhang;
    this.bankHaveEtProvince = bankHaveEtProvince;
    this.bankHaveNameEt = bankHaveNameEt;
    this.bankHaveNumEt = bankHaveNumEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHaveBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHaveBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means the inflater does not attach; the view is added below only when asked, and a
    // null parent then fails at addView.
    View root = inflater.inflate(R.layout.activity_have_bank_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHaveBankCardBinding bind(@NonNull View rootView) {
    // Tracks the id of each lookup so a missing view can be named in the error.
    int id;
    // The label lets any failed lookup jump past the constructor to the error code below while id
    // still names that lookup.
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.bank_have_btn_back;
      ImageView bankHaveBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (bankHaveBtnBack == null) {
        break missingId;
      }

      id = R.id.bank_have_change_tv;
      TextView bankHaveChangeTv = ViewBindings.findChildViewById(rootView, id);
      if (bankHaveChangeTv == null) {
        break missingId;
      }

      id = R.id.bank_have_et_branch;
      EditText bankHaveEtBranch = ViewBindings.findChildViewById(rootView, id);
      if (bankHaveEtBranch == null) {
        break missingId;
      }

      id = R.id.bank_have_et_city;
      EditText bankHaveEtCity = ViewBindings.findChildViewById(rootView, id);
      if (bankHaveEtCity == null) {
        break missingId;
      }

      // Example: if the first five views exist but bank_have_et_kaihuhang is absent, the search
      // returns null here, the break skips the last three lookups, and the message names
      // id/bank_have_et_kaihuhang.
      id = R.id.bank_have_et_kaihuhang;
      EditText bankHaveEtKaihuhang = ViewBindings.findChildViewById(rootView, id);
      if (bankHaveEtKaihuhang == null) {
        break missingId;
      }

      id = R.id.bank_have_et_province;
      EditText bankHaveEtProvince = ViewBindings.findChildViewById(rootView, id);
      if (bankHaveEtProvince == null) {
        break missingId;
      }

      id = R.id.bank_have_name_et;
      EditText bankHaveNameEt = ViewBindings.findChildViewById(rootView, id);
      if (bankHaveNameEt == null) {
        break missingId;
      }

      id = R.id.bank_have_num_et;
      EditText bankHaveNumEt = ViewBindings.findChildViewById(rootView, id);
      if (bankHaveNumEt == null) {
        break missingId;
      }

      // All nine searches succeeded; the root cast throws ClassCastException if the layout's top
      // element is not a LinearLayout.
      return new ActivityHaveBankCardBinding((LinearLayout) rootView, appTitleLayout,
          bankHaveBtnBack, bankHaveChangeTv, bankHaveEtBranch, bankHaveEtCity,
          bankHaveEtKaihuhang, bankHaveEtProvince, bankHaveNameEt, bankHaveNumEt);
    }
    // getResourceName gives the package:id/name form of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
