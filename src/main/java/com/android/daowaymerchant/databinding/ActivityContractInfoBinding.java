/*
 * Binds the contract info layout by resolving eighteen child views and holding them as public
 * final fields: a title bar RelativeLayout, three ImageViews, two Buttons, a FrameLayout, an
 * EditText, a RecyclerView, a LinearLayout and eight TextViews. inflate builds the tree and passes
 * it to bind. bind checks the IDs one by one in a fixed order and, only if all are found, calls
 * the private constructor with the root cast to LinearLayout. Callers read the fields directly;
 * nothing here sets text, listeners or adapters.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ActivityContractInfoBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView ciBtnBack;

  @NonNull
  public final Button ciBtnEdit;

  @NonNull
  public final Button ciBtnSave;

  /**
   * Declared as a FrameLayout; findChildViewById returns a generic type, so bind throws
   * ClassCastException if the layout puts this ID on a view that is not a FrameLayout.
   */
  @NonNull
  public final FrameLayout ciBtnType3;

  @NonNull
  public final EditText ciEtType3;

  @NonNull
  public final ImageView ciIvPhoto;

  @NonNull
  public final ImageView ciIvType3;

  /**
   * A plain androidx RecyclerView with no adapter or layout manager set here, so items show only
   * after the screen code supplies both.
   */
  @NonNull
  public final RecyclerView ciPicRecyclerview;

  @NonNull
  public final LinearLayout ciSaveLayout;

  @NonNull
  public final TextView ciTvContractName;

  @NonNull
  public final TextView ciTvName;

  @NonNull
  public final TextView ciTvPicHint;

  @NonNull
  public final TextView ciTvTime;

  @NonNull
  public final TextView ciTvTitle;

  @NonNull
  public final TextView ciTvType1;

  @NonNull
  public final TextView ciTvType2;

  @NonNull
  public final TextView ciTvType3;

  /**
   * Receives every view already resolved, and its only caller is bind. Eight parameters are
   * TextViews, so swapping two of them in the call would still compile; the argument order in bind
   * must match this list.
   */
  private ActivityContractInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView ciBtnBack,
      @NonNull Button ciBtnEdit, @NonNull Button ciBtnSave, @NonNull FrameLayout ciBtnType3,
      @NonNull EditText ciEtType3, @NonNull ImageView ciIvPhoto, @NonNull ImageView ciIvType3,
      @NonNull RecyclerView ciPicRecyclerview, @NonNull LinearLayout ciSaveLayout,
      @NonNull TextView ciTvContractName, @NonNull TextView ciTvName, @NonNull TextView ciTvPicHint,
      @NonNull TextView ciTvTime, @NonNull TextView ciTvTitle, @NonNull TextView ciTvType1,
      @NonNull TextView ciTvType2, @NonNull TextView ciTvType3) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.ciBtnBack = ciBtnBack;
    this.ciBtnEdit = ciBtnEdit;
    this.ciBtnSave = ciBtnSave;
    this.ciBtnType3 = ciBtnType3;
    this.ciEtType3 = ciEtType3;
    this.ciIvPhoto = ciIvPhoto;
    this.ciIvType3 = ciIvType3;
    this.ciPicRecyclerview = ciPicRecyclerview;
    this.ciSaveLayout = ciSaveLayout;
    this.ciTvContractName = ciTvContractName;
    this.ciTvName = ciTvName;
    this.ciTvPicHint = ciTvPicHint;
    this.ciTvTime = ciTvTime;
    this.ciTvTitle = ciTvTitle;
    this.ciTvType1 = ciTvType1;
    this.ciTvType2 = ciTvType2;
    this.ciTvType3 = ciTvType3;
  }

  /**
   * Returns the same LinearLayout instance that bind received, with no copy or lookup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContractInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContractInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, because attachToRoot is always false here;
    // attaching happens in the branch below.
    View root = inflater.inflate(R.layout.activity_contract_info, parent, false);
    // A null parent with attachToParent true reaches addView and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContractInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported after the block.
    int id;
    missingId: {
      // app_title_layout is checked first. Every binding in this package looks up the same ID, so
      // each of their layouts needs a view with it.
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.ci_btn_back;
      ImageView ciBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (ciBtnBack == null) {
        break missingId;
      }

      id = R.id.ci_btn_edit;
      Button ciBtnEdit = ViewBindings.findChildViewById(rootView, id);
      if (ciBtnEdit == null) {
        break missingId;
      }

      id = R.id.ci_btn_save;
      Button ciBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (ciBtnSave == null) {
        break missingId;
      }

      id = R.id.ci_btn_type_3;
      FrameLayout ciBtnType3 = ViewBindings.findChildViewById(rootView, id);
      if (ciBtnType3 == null) {
        break missingId;
      }

      id = R.id.ci_et_type_3;
      EditText ciEtType3 = ViewBindings.findChildViewById(rootView, id);
      if (ciEtType3 == null) {
        break missingId;
      }

      id = R.id.ci_iv_photo;
      ImageView ciIvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ciIvPhoto == null) {
        break missingId;
      }

      id = R.id.ci_iv_type_3;
      ImageView ciIvType3 = ViewBindings.findChildViewById(rootView, id);
      if (ciIvType3 == null) {
        break missingId;
      }

      id = R.id.ci_pic_recyclerview;
      RecyclerView ciPicRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (ciPicRecyclerview == null) {
        break missingId;
      }

      id = R.id.ci_save_layout;
      LinearLayout ciSaveLayout = ViewBindings.findChildViewById(rootView, id);
      if (ciSaveLayout == null) {
        break missingId;
      }

      // From here on, eight TextViews in a row are looked up. The order of these checks decides
      // which ID is reported when more than one is missing.
      id = R.id.ci_tv_contract_name;
      TextView ciTvContractName = ViewBindings.findChildViewById(rootView, id);
      if (ciTvContractName == null) {
        break missingId;
      }

      id = R.id.ci_tv_name;
      TextView ciTvName = ViewBindings.findChildViewById(rootView, id);
      if (ciTvName == null) {
        break missingId;
      }

      id = R.id.ci_tv_pic_hint;
      TextView ciTvPicHint = ViewBindings.findChildViewById(rootView, id);
      if (ciTvPicHint == null) {
        break missingId;
      }

      id = R.id.ci_tv_time;
      TextView ciTvTime = ViewBindings.findChildViewById(rootView, id);
      if (ciTvTime == null) {
        break missingId;
      }

      id = R.id.ci_tv_title;
      TextView ciTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (ciTvTitle == null) {
        break missingId;
      }

      id = R.id.ci_tv_type_1;
      TextView ciTvType1 = ViewBindings.findChildViewById(rootView, id);
      if (ciTvType1 == null) {
        break missingId;
      }

      id = R.id.ci_tv_type_2;
      TextView ciTvType2 = ViewBindings.findChildViewById(rootView, id);
      if (ciTvType2 == null) {
        break missingId;
      }

      id = R.id.ci_tv_type_3;
      TextView ciTvType3 = ViewBindings.findChildViewById(rootView, id);
      if (ciTvType3 == null) {
        break missingId;
      }

      // All eighteen views and the root are passed by position, in the constructor's parameter
      // order.
      return new ActivityContractInfoBinding((LinearLayout) rootView, appTitleLayout, ciBtnBack,
          ciBtnEdit, ciBtnSave, ciBtnType3, ciEtType3, ciIvPhoto, ciIvType3, ciPicRecyclerview,
          ciSaveLayout, ciTvContractName, ciTvName, ciTvPicHint, ciTvTime, ciTvTitle, ciTvType1,
          ciTvType2, ciTvType3);
    }
    // For example, if ci_tv_time is absent, id still holds R.id.ci_tv_time when the block breaks.
    // The message then reads Missing required view with ID: <package>:id/ci_tv_time, and the IDs
    // after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
