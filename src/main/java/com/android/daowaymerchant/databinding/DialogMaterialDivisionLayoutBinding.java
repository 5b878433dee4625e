/*
 * Holds typed references to the thirteen child views of the dialog_material_division_layout layout
 * under a FrameLayout root. inflate builds the tree from that resource, optionally adds it to a
 * parent, then passes its root to bind. bind looks up each id in a fixed order, builds the binding
 * only when every view is found, and otherwise throws with the resource name of the first missing
 * id. All fields are final and non-null once constructed, and the binding holds no other state.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;
import com.android.view.MyBoldTextView;

/**
 * Two fields are typed MyBoldTextView rather than TextView, so those two ids must resolve to views
 * of that class.
 */
public final class DialogMaterialDivisionLayoutBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to FrameLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView dmdBtnNextStep;

  @NonNull
  public final TextView dmdBtnSeeDetail;

  @NonNull
  public final TextView dmdBtnSubmit;

  @NonNull
  public final EditText dmdEtCount;

  @NonNull
  public final EditText dmdEtTechId;

  @NonNull
  public final ImageView dmdIvClose;

  @NonNull
  public final LinearLayout dmdLayout1;

  @NonNull
  public final LinearLayout dmdLayout2;

  @NonNull
  public final MyBoldTextView dmdTvSellerQuantity;

  @NonNull
  public final TextView dmdTvSm;

  @NonNull
  public final TextView dmdTvTechId;

  @NonNull
  public final MyBoldTextView dmdTvTechName;

  @NonNull
  public final TextView dmdTvTechTag;

  /**
   * Private; bind is the only caller and passes views it has already checked.
   */
  private DialogMaterialDivisionLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView dmdBtnNextStep, @NonNull TextView dmdBtnSeeDetail,
      @NonNull TextView dmdBtnSubmit, @NonNull EditText dmdEtCount, @NonNull EditText dmdEtTechId,
      @NonNull ImageView dmdIvClose, @NonNull LinearLayout dmdLayout1,
      @NonNull LinearLayout dmdLayout2, @NonNull MyBoldTextView dmdTvSellerQuantity,
      @NonNull TextView dmdTvSm, @NonNull TextView dmdTvTechId, @NonNull MyBoldTextView dmdTvTechName,
      @NonNull TextView dmdTvTechTag) {
    this.rootView = rootView;
    this.dmdBtnNextStep = dmdBtnNextStep;
    this.dmdBtnSeeDetail = dmdBtnSeeDetail;
    this.dmdBtnSubmit = dmdBtnSubmit;
    this.dmdEtCount = dmdEtCount;
    this.dmdEtTechId = dmdEtTechId;
    this.dmdIvClose = dmdIvClose;
    this.dmdLayout1 = dmdLayout1;
    this.dmdLayout2 = dmdLayout2;
    this.dmdTvSellerQuantity = dmdTvSellerQuantity;
    this.dmdTvSm = dmdTvSm;
    this.dmdTvTechId = dmdTvTechId;
    this.dmdTvTechName = dmdTvTechName;
    this.dmdTvTechTag = dmdTvTechTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means the root gets no layout params from a container and is not attached anywhere.
   */
  @NonNull
  public static DialogMaterialDivisionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMaterialDivisionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflated root, not parent, is what reaches bind;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_material_division_layout, parent, false);
    // Attaching needs a non-null parent, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree of this layout; a root that is not a FrameLayout makes the final cast throw
   * ClassCastException.
   */
  @NonNull
  public static DialogMaterialDivisionLayoutBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A break from any check below leaves id on the failed lookup and skips the return, so control
    // reaches the error path with that id.
    missingId: {
      id = R.id.dmd_btn_next_step;
      TextView dmdBtnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (dmdBtnNextStep == null) {
        break missingId;
      }

      id = R.id.dmd_btn_see_detail;
      TextView dmdBtnSeeDetail = ViewBindings.findChildViewById(rootView, id);
      if (dmdBtnSeeDetail == null) {
        break missingId;
      }

      id = R.id.dmd_btn_submit;
      TextView dmdBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (dmdBtnSubmit == null) {
        break missingId;
      }

      // Example: if the three buttons are found but dmd_et_count is missing, the block is left
      // here with id equal to R.id.dmd_et_count, and later ids are never looked up.
      id = R.id.dmd_et_count;
      EditText dmdEtCount = ViewBindings.findChildViewById(rootView, id);
      if (dmdEtCount == null) {
        break missingId;
      }

      id = R.id.dmd_et_tech_id;
      EditText dmdEtTechId = ViewBindings.findChildViewById(rootView, id);
      if (dmdEtTechId == null) {
        break missingId;
      }

      id = R.id.dmd_iv_close;
      ImageView dmdIvClose = ViewBindings.findChildViewById(rootView, id);
      if (dmdIvClose == null) {
        break missingId;
      }

      id = R.id.dmd_layout_1;
      LinearLayout dmdLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (dmdLayout1 == null) {
        break missingId;
      }

      id = R.id.dmd_layout_2;
      LinearLayout dmdLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (dmdLayout2 == null) {
        break missingId;
      }

      // The local's type fixes the result type, so a view with this id of a class other than
      // MyBoldTextView fails with ClassCastException here.
      id = R.id.dmd_tv_seller_quantity;
      MyBoldTextView dmdTvSellerQuantity = ViewBindings.findChildViewById(rootView, id);
      if (dmdTvSellerQuantity == null) {
        break missingId;
      }

      id = R.id.dmd_tv_sm;
      TextView dmdTvSm = ViewBindings.findChildViewById(rootView, id);
      if (dmdTvSm == null) {
        break missingId;
      }

      id = R.id.dmd_tv_tech_id;
      TextView dmdTvTechId = ViewBindings.findChildViewById(rootView, id);
      if (dmdTvTechId == null) {
        break missingId;
      }

      id = R.id.dmd_tv_tech_name;
      MyBoldTextView dmdTvTechName = ViewBindings.findChildViewById(rootView, id);
      if (dmdTvTechName == null) {
        break missingId;
      }

      id = R.id.dmd_tv_tech_tag;
      TextView dmdTvTechTag = ViewBindings.findChildViewById(rootView, id);
      if (dmdTvTechTag == null) {
        break missingId;
      }

      // Runs only when all thirteen lookups succeeded; argument order must match the constructor,
      // since several TextView and EditText parameters are interchangeable to the compiler.
      return new DialogMaterialDivisionLayoutBinding((FrameLayout) rootView, dmdBtnNextStep,
          dmdBtnSeeDetail, dmdBtnSubmit, dmdEtCount, dmdEtTechId, dmdIvClose, dmdLayout1, dmdLayout2,
          dmdTvSellerQuantity, dmdTvSm, dmdTvTechId, dmdTvTechName, dmdTvTechTag);
    }
    // getResourceName gives the full package:type/entry name for the failed id, which the message
    // reports.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a layout missing any view fails during binding rather
    // than leaving a null field for later code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
