/*
 * Gives typed access to the views of the activity_withdrawal_way layout, so callers do not need
 * repeated findViewById calls. Both inflate overloads build the view tree and pass its root to
 * bind, and bind can also be called on a root that was inflated elsewhere. bind looks up all
 * eighteen required ids and passes the views to the private constructor in a single call. If any
 * id is absent, bind throws before an object exists, so every public field of a returned binding
 * is non-null.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ActivityWithdrawalWayBinding implements ViewBinding {
  /**
   * The top-level LinearLayout of the layout; kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView ivApliay;

  @NonNull
  public final ImageView ivApliayHave;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivCardHave;

  @NonNull
  public final RelativeLayout wayApliayLayout;

  @NonNull
  public final RelativeLayout wayApliayLayoutHave;

  @NonNull
  public final RelativeLayout wayApliayLayoutHaveSet;

  @NonNull
  public final TextView wayApliaySetTv;

  @NonNull
  public final ImageView wayBtnBack;

  @NonNull
  public final TextView wayCardBank;

  @NonNull
  public final RelativeLayout wayCardLayout;

  @NonNull
  public final RelativeLayout wayCardLayoutHave;

  @NonNull
  public final RelativeLayout wayCardLayoutHaveSet;

  @NonNull
  public final TextView wayCardName;

  @NonNull
  public final TextView wayCardNum;

  @NonNull
  public final LinearLayout wayLayout;

  @NonNull
  public final View wayViewDuan;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private ActivityWithdrawalWayBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView ivApliay,
      @NonNull ImageView ivApliayHave, @NonNull ImageView ivCard, @NonNull ImageView ivCardHave,
      @NonNull RelativeLayout wayApliayLayout, @NonNull RelativeLayout wayApliayLayoutHave,
      @NonNull RelativeLayout wayApliayLayoutHaveSet, @NonNull TextView wayApliaySetTv,
      @NonNull ImageView wayBtnBack, @NonNull TextView wayCardBank,
      @NonNull RelativeLayout wayCardLayout, @NonNull RelativeLayout wayCardLayoutHave,
      @NonNull RelativeLayout wayCardLayoutHaveSet, @NonNull TextView wayCardName,
      @NonNull TextView wayCardNum, @NonNull LinearLayout wayLayout, @NonNull View wayViewDuan) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.ivApliay = ivApliay;
    this.ivApliayHave = ivApliayHave;
    this.ivCard = ivCard;
    this.ivCardHave = ivCardHave;
    this.wayApliayLayout = wayApliayLayout;
    this.wayApliayLayoutHave = wayApliayLayoutHave;
    this.wayApliayLayoutHaveSet = wayApliayLayoutHaveSet;
    this.wayApliaySetTv = wayApliaySetTv;
    this.wayBtnBack = wayBtnBack;
    this.wayCardBank = wayCardBank;
    this.wayCardLayout = wayCardLayout;
    this.wayCardLayoutHave = wayCardLayoutHave;
    this.wayCardLayoutHaveSet = wayCardLayoutHaveSet;
    this.wayCardName = wayCardName;
    this.wayCardNum = wayCardNum;
    this.wayLayout = wayLayout;
    this.wayViewDuan = wayViewDuan;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, so callers can use the root
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root has no parent, so its own layout_ attributes
   * are not turned into layout params until a caller adds it to a container.
   */
  @NonNull
  public static ActivityWithdrawalWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is passed to LayoutInflater only to build matching layout params. When
   * attachToParent is true, parent must not be null, because addView is then called on it
   * directly.
   */
  @NonNull
  public static ActivityWithdrawalWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot set to false, LayoutInflater returns the layout's own root. With true it
    // would return the parent, and bind would be handed the wrong view.
    View root = inflater.inflate(R.layout.activity_withdrawal_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required id under rootView in turn and builds the binding only when all of them
   * are found. rootView must itself be a LinearLayout, or the cast at the end throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityWithdrawalWayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in alphabetical order of the id names. For example, if way_card_bank and
    // way_card_num are both absent, the block stops at way_card_bank and the error names only that
    // id.
    missingId: {
      id = R.id.app_title_layout;
      // findChildViewById returns the view already cast to the declared type. A view with this id
      // that is not a RelativeLayout therefore fails with ClassCastException here instead of
      // returning null.
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.iv_apliay;
      ImageView ivApliay = ViewBindings.findChildViewById(rootView, id);
      if (ivApliay == null) {
        break missingId;
      }

      id = R.id.iv_apliay_have;
      ImageView ivApliayHave = ViewBindings.findChildViewById(rootView, id);
      if (ivApliayHave == null) {
        break missingId;
      }

      id = R.id.iv_card;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.iv_card_have;
      ImageView ivCardHave = ViewBindings.findChildViewById(rootView, id);
      if (ivCardHave == null) {
        break missingId;
      }

      id = R.id.way_apliay_layout;
      RelativeLayout wayApliayLayout = ViewBindings.findChildViewById(rootView, id);
      if (wayApliayLayout == null) {
        break missingId;
      }

      id = R.id.way_apliay_layout_have;
      RelativeLayout wayApliayLayoutHave = ViewBindings.findChildViewById(rootView, id);
      if (wayApliayLayoutHave == null) {
        break missingId;
      }

      id = R.id.way_apliay_layout_have_set;
      RelativeLayout wayApliayLayoutHaveSet = ViewBindings.findChildViewById(rootView, id);
      if (wayApliayLayoutHaveSet == null) {
        break missingId;
      }

      id = R.id.way_apliay_set_tv;
      TextView wayApliaySetTv = ViewBindings.findChildViewById(rootView, id);
      if (wayApliaySetTv == null) {
        break missingId;
      }

      id = R.id.way_btn_back;
      ImageView wayBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (wayBtnBack == null) {
        break missingId;
      }

      id = R.id.way_card_bank;
      TextView wayCardBank = ViewBindings.findChildViewById(rootView, id);
      if (wayCardBank == null) {
        break missingId;
      }

      id = R.id.way_card_layout;
      RelativeLayout wayCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (wayCardLayout == null) {
        break missingId;
      }

      id = R.id.way_card_layout_have;
      RelativeLayout wayCardLayoutHave = ViewBindings.findChildViewById(rootView, id);
      if (wayCardLayoutHave == null) {
        break missingId;
      }

      id = R.id.way_card_layout_have_set;
      RelativeLayout wayCardLayoutHaveSet = ViewBindings.findChildViewById(rootView, id);
      if (wayCardLayoutHaveSet == null) {
        break missingId;
      }

      id = R.id.way_card_name;
      TextView wayCardName = ViewBindings.findChildViewById(rootView, id);
      if (wayCardName == null) {
        break missingId;
      }

      id = R.id.way_card_num;
      TextView wayCardNum = ViewBindings.findChildViewById(rootView, id);
      if (wayCardNum == null) {
        break missingId;
      }

      id = R.id.way_layout;
      LinearLayout wayLayout = ViewBindings.findChildViewById(rootView, id);
      if (wayLayout == null) {
        break missingId;
      }

      id = R.id.way_view_duan;
      // Held as a plain View, so a view of any type that carries this id is accepted.
      View wayViewDuan = ViewBindings.findChildViewById(rootView, id);
      if (wayViewDuan == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups have succeeded, so no binding is ever built with
      // some of its views missing.
      return new ActivityWithdrawalWayBinding((LinearLayout) rootView, appTitleLayout, ivApliay,
          ivApliayHave, ivCard, ivCardHave, wayApliayLayout, wayApliayLayoutHave,
          wayApliayLayoutHaveSet, wayApliaySetTv, wayBtnBack, wayCardBank, wayCardLayout,
          wayCardLayoutHave, wayCardLayoutHaveSet, wayCardName, wayCardNum, wayLayout, wayViewDuan);
    }
    // getResourceName turns the numeric id into its full package:id/entry name, so the message
    // shows which id is missing rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported. Later ids are never looked up once one fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
