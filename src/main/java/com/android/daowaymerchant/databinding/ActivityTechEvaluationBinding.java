/*
 * Gives typed, final fields for the views of the activity_tech_evaluation layout. Either inflate
 * overload builds the view tree and passes its root to bind. bind looks up 41 child views by id in
 * a fixed order and creates an instance only when every one is found; otherwise it stops at the
 * first missing view and throws. Apart from a title frame and a back button, the views form three
 * parallel groups prefixed maA, maB and maC. Each group has a background, two ImageViews, two
 * LinearLayouts, six CustomRatingBar views, a rating-bar background and a TextView.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;
import com.android.view.CustomRatingBar;

public final class ActivityTechEvaluationBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private so callers reach it only through getRoot, which
   * returns it already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed FrameLayout here, while the other two bindings in this document type the same
   * app_title_layout id as RelativeLayout, because each field's type follows its own layout file.
   */
  @NonNull
  public final FrameLayout appTitleLayout;

  /**
   * First of three groups with matching members: for every maA field there is a maB and a maC
   * field of the same type, in the same order, in the field list, the constructor and bind.
   */
  @NonNull
  public final View maABg;

  @NonNull
  public final ImageView maABtnCity;

  @NonNull
  public final ImageView maABtnSwitch;

  @NonNull
  public final LinearLayout maAItemLayout;

  @NonNull
  public final LinearLayout maALogTitleLayout;

  /**
   * One of six rating bars per group, numbered 1 to 6; with the other two groups that makes 18
   * CustomRatingBar fields, all non-null once bind succeeds.
   */
  @NonNull
  public final CustomRatingBar maARatingbar1;

  @NonNull
  public final CustomRatingBar maARatingbar2;

  @NonNull
  public final CustomRatingBar maARatingbar3;

  @NonNull
  public final CustomRatingBar maARatingbar4;

  @NonNull
  public final CustomRatingBar maARatingbar5;

  @NonNull
  public final CustomRatingBar maARatingbar6;

  @NonNull
  public final View maARatingbarBg;

  @NonNull
  public final TextView maATvDesc;

  @NonNull
  public final View maBBg;

  @NonNull
  public final ImageView maBBtnCity;

  @NonNull
  public final ImageView maBBtnSwitch;

  @NonNull
  public final LinearLayout maBItemLayout;

  @NonNull
  public final LinearLayout maBLogTitleLayout;

  @NonNull
  public final CustomRatingBar maBRatingbar1;

  @NonNull
  public final CustomRatingBar maBRatingbar2;

  @NonNull
  public final CustomRatingBar maBRatingbar3;

  @NonNull
  public final CustomRatingBar maBRatingbar4;

  @NonNull
  public final CustomRatingBar maBRatingbar5;

  @NonNull
  public final CustomRatingBar maBRatingbar6;

  @NonNull
  public final View maBRatingbarBg;

  @NonNull
  public final TextView maBTvDesc;

  /**
   * The back button sits between the maB and maC groups, and the constructor parameters and bind's
   * lookups use the same position. A new view must go into the matching slot in all three places.
   */
  @NonNull
  public final ImageView maBtnBack;

  @NonNull
  public final View maCBg;

  @NonNull
  public final ImageView maCBtnCity;

  @NonNull
  public final ImageView maCBtnSwitch;

  @NonNull
  public final LinearLayout maCItemLayout;

  @NonNull
  public final LinearLayout maCLogTitleLayout;

  @NonNull
  public final CustomRatingBar maCRatingbar1;

  @NonNull
  public final CustomRatingBar maCRatingbar2;

  @NonNull
  public final CustomRatingBar maCRatingbar3;

  @NonNull
  public final CustomRatingBar maCRatingbar4;

  @NonNull
  public final CustomRatingBar maCRatingbar5;

  @NonNull
  public final CustomRatingBar maCRatingbar6;

  @NonNull
  public final View maCRatingbarBg;

  @NonNull
  public final TextView maCTvDesc;

  /**
   * Reached only from bind, after every lookup has succeeded, so no field is ever null. Many
   * parameters share a type: 18 are CustomRatingBar and 6 are plain View. Swapping two of them in
   * the call still compiles but binds the wrong views, so the argument order in bind must mirror
   * this list exactly.
   */
  private ActivityTechEvaluationBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout appTitleLayout, @NonNull View maABg, @NonNull ImageView maABtnCity,
      @NonNull ImageView maABtnSwitch, @NonNull LinearLayout maAItemLayout,
      @NonNull LinearLayout maALogTitleLayout, @NonNull CustomRatingBar maARatingbar1,
      @NonNull CustomRatingBar maARatingbar2, @NonNull CustomRatingBar maARatingbar3,
      @NonNull CustomRatingBar maARatingbar4, @NonNull CustomRatingBar maARatingbar5,
      @NonNull CustomRatingBar maARatingbar6, @NonNull View maARatingbarBg,
      @NonNull TextView maATvDesc, @NonNull View maBBg, @NonNull ImageView maBBtnCity,
      @NonNull ImageView maBBtnSwitch, @NonNull LinearLayout maBItemLayout,
      @NonNull LinearLayout maBLogTitleLayout, @NonNull CustomRatingBar maBRatingbar1,
      @NonNull CustomRatingBar maBRatingbar2, @NonNull CustomRatingBar maBRatingbar3,
      @NonNull CustomRatingBar maBRatingbar4, @NonNull CustomRatingBar maBRatingbar5,
      @NonNull CustomRatingBar maBRatingbar6, @NonNull View maBRatingbarBg,
      @NonNull TextView maBTvDesc, @NonNull ImageView maBtnBack, @NonNull View maCBg,
      @NonNull ImageView maCBtnCity, @NonNull ImageView maCBtnSwitch,
      @NonNull LinearLayout maCItemLayout, @NonNull LinearLayout maCLogTitleLayout,
      @NonNull CustomRatingBar maCRatingbar1, @NonNull CustomRatingBar maCRatingbar2,
      @NonNull CustomRatingBar maCRatingbar3, @NonNull CustomRatingBar maCRatingbar4,
      @NonNull CustomRatingBar maCRatingbar5, @NonNull CustomRatingBar maCRatingbar6,
      @NonNull View maCRatingbarBg, @NonNull TextView maCTvDesc) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.maABg = maABg;
    this.maABtnCity = maABtnCity;
    this.maABtnSwitch = maABtnSwitch;
    this.maAItemLayout = maAItemLayout;
    this.maALogTitleLayout = maALogTitleLayout;
    this.maARatingbar1 = maARatingbar1;
    this.maARatingbar2 = maARatingbar2;
    this.maARatingbar3 = maARatingbar3;
    this.maARatingbar4 = maARatingbar4;
    this.maARatingbar5 = maARatingbar5;
    this.maARatingbar6 = maARatingbar6;
    this.maARatingbarBg = maARatingbarBg;
    this.maATvDesc = maATvDesc;
    this.maBBg = maBBg;
    this.maBBtnCity = maBBtnCity;
    this.maBBtnSwitch = maBBtnSwitch;
    this.maBItemLayout = maBItemLayout;
    this.maBLogTitleLayout = maBLogTitleLayout;
    this.maBRatingbar1 = maBRatingbar1;
    this.maBRatingbar2 = maBRatingbar2;
    this.maBRatingbar3 = maBRatingbar3;
    this.maBRatingbar4 = maBRatingbar4;
    this.maBRatingbar5 = maBRatingbar5;
    this.maBRatingbar6 = maBRatingbar6;
    this.maBRatingbarBg = maBRatingbarBg;
    this.maBTvDesc = maBTvDesc;
    this.maBtnBack = maBtnBack;
    this.maCBg = maCBg;
    this.maCBtnCity = maCBtnCity;
    this.maCBtnSwitch = maCBtnSwitch;
    this.maCItemLayout = maCItemLayout;
    this.maCLogTitleLayout = maCLogTitleLayout;
    this.maCRatingbar1 = maCRatingbar1;
    this.maCRatingbar2 = maCRatingbar2;
    this.maCRatingbar3 = maCRatingbar3;
    this.maCRatingbar4 = maCRatingbar4;
    this.maCRatingbar5 = maCRatingbar5;
    this.maCRatingbar6 = maCRatingbar6;
    this.maCRatingbarBg = maCRatingbarBg;
    this.maCTvDesc = maCTvDesc;
  }

  /**
   * Returns the same object bind received, narrowed to LinearLayout by the cast in bind, so
   * callers need no cast of their own.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach request, so the root gets no layout params from a parent and
   * stays detached until the caller adds it.
   */
  @NonNull
  public static ActivityTechEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTechEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and passes parent only so LayoutInflater can build
    // layout params for the root. With true, inflate would return the parent rather than the
    // layout's root, and bind would then search from the wrong view.
    View root = inflater.inflate(R.layout.activity_tech_evaluation, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been added, so if an id is missing the exception is thrown with
    // the root already attached to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry all of this layout's ids. rootView itself must be a
   * LinearLayout, but that is only checked by the cast after all lookups succeed.
   */
  @NonNull
  public static ActivityTechEvaluationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    // The labeled block has a single success exit, the return at its end; every failed lookup
    // breaks out to the throw below. For example, if ma_b_bg is absent, id still holds
    // R.id.ma_b_bg at the break, so the message names that view, and none of the later ids are
    // searched.
    missingId: {
      id = R.id.app_title_layout;
      // findChildViewById searches only the descendants of rootView, so an id carried by rootView
      // itself would not be found here.
      FrameLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.ma_a_bg;
      View maABg = ViewBindings.findChildViewById(rootView, id);
      if (maABg == null) {
        break missingId;
      }

      id = R.id.ma_a_btn_city;
      ImageView maABtnCity = ViewBindings.findChildViewById(rootView, id);
      if (maABtnCity == null) {
        break missingId;
      }

      id = R.id.ma_a_btn_switch;
      ImageView maABtnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (maABtnSwitch == null) {
        break missingId;
      }

      id = R.id.ma_a_item_layout;
      LinearLayout maAItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (maAItemLayout == null) {
        break missingId;
      }

      id = R.id.ma_a_log_title_layout;
      LinearLayout maALogTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (maALogTitleLayout == null) {
        break missingId;
      }

      id = R.id.ma_a_ratingbar_1;
      CustomRatingBar maARatingbar1 = ViewBindings.findChildViewById(rootView, id);
      if (maARatingbar1 == null) {
        break missingId;
      }

      id = R.id.ma_a_ratingbar_2;
      CustomRatingBar maARatingbar2 = ViewBindings.findChildViewById(rootView, id);
      if (maARatingbar2 == null) {
        break missingId;
      }

      id = R.id.ma_a_ratingbar_3;
      CustomRatingBar maARatingbar3 = ViewBindings.findChildViewById(rootView, id);
      if (maARatingbar3 == null) {
        break missingId;
      }

      id = R.id.ma_a_ratingbar_4;
      CustomRatingBar maARatingbar4 = ViewBindings.findChildViewById(rootView, id);
      if (maARatingbar4 == null) {
        break missingId;
      }

      id = R.id.ma_a_ratingbar_5;
      CustomRatingBar maARatingbar5 = ViewBindings.findChildViewById(rootView, id);
      if (maARatingbar5 == null) {
        break missingId;
      }

      id = R.id.ma_a_ratingbar_6;
      CustomRatingBar maARatingbar6 = ViewBindings.findChildViewById(rootView, id);
      if (maARatingbar6 == null) {
        break missingId;
      }

      id = R.id.ma_a_ratingbar_bg;
      View maARatingbarBg = ViewBindings.findChildViewById(rootView, id);
      if (maARatingbarBg == null) {
        break missingId;
      }

      id = R.id.ma_a_tv_desc;
      TextView maATvDesc = ViewBindings.findChildViewById(rootView, id);
      if (maATvDesc == null) {
        break missingId;
      }

      id = R.id.ma_b_bg;
      View maBBg = ViewBindings.findChildViewById(rootView, id);
      if (maBBg == null) {
        break missingId;
      }

      id = R.id.ma_b_btn_city;
      ImageView maBBtnCity = ViewBindings.findChildViewById(rootView, id);
      if (maBBtnCity == null) {
        break missingId;
      }

      id = R.id.ma_b_btn_switch;
      ImageView maBBtnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (maBBtnSwitch == null) {
        break missingId;
      }

      id = R.id.ma_b_item_layout;
      LinearLayout maBItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (maBItemLayout == null) {
        break missingId;
      }

      id = R.id.ma_b_log_title_layout;
      LinearLayout maBLogTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (maBLogTitleLayout == null) {
        break missingId;
      }

      id = R.id.ma_b_ratingbar_1;
      CustomRatingBar maBRatingbar1 = ViewBindings.findChildViewById(rootView, id);
      if (maBRatingbar1 == null) {
        break missingId;
      }

      id = R.id.ma_b_ratingbar_2;
      CustomRatingBar maBRatingbar2 = ViewBindings.findChildViewById(rootView, id);
      if (maBRatingbar2 == null) {
        break missingId;
      }

      id = R.id.ma_b_ratingbar_3;
      CustomRatingBar maBRatingbar3 = ViewBindings.findChildViewById(rootView, id);
      if (maBRatingbar3 == null) {
        break missingId;
      }

      id = R.id.ma_b_ratingbar_4;
      CustomRatingBar maBRatingbar4 = ViewBindings.findChildViewById(rootView, id);
      if (maBRatingbar4 == null) {
        break missingId;
      }

      id = R.id.ma_b_ratingbar_5;
      CustomRatingBar maBRatingbar5 = ViewBindings.findChildViewById(rootView, id);
      if (maBRatingbar5 == null) {
        break missingId;
      }

      id = R.id.ma_b_ratingbar_6;
      CustomRatingBar maBRatingbar6 = ViewBindings.findChildViewById(rootView, id);
      if (maBRatingbar6 == null) {
        break missingId;
      }

      id = R.id.ma_b_ratingbar_bg;
      View maBRatingbarBg = ViewBindings.findChildViewById(rootView, id);
      if (maBRatingbarBg == null) {
        break missingId;
      }

      id = R.id.ma_b_tv_desc;
      TextView maBTvDesc = ViewBindings.findChildViewById(rootView, id);
      if (maBTvDesc == null) {
        break missingId;
      }

      id = R.id.ma_btn_back;
      ImageView maBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (maBtnBack == null) {
        break missingId;
      }

      id = R.id.ma_c_bg;
      View maCBg = ViewBindings.findChildViewById(rootView, id);
      if (maCBg == null) {
        break missingId;
      }

      id = R.id.ma_c_btn_city;
      ImageView maCBtnCity = ViewBindings.findChildViewById(rootView, id);
      if (maCBtnCity == null) {
        break missingId;
      }

      id = R.id.ma_c_btn_switch;
      ImageView maCBtnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (maCBtnSwitch == null) {
        break missingId;
      }

      id = R.id.ma_c_item_layout;
      LinearLayout maCItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (maCItemLayout == null) {
        break missingId;
      }

      id = R.id.ma_c_log_title_layout;
      LinearLayout maCLogTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (maCLogTitleLayout == null) {
        break missingId;
      }

      id = R.id.ma_c_ratingbar_1;
      CustomRatingBar maCRatingbar1 = ViewBindings.findChildViewById(rootView, id);
      if (maCRatingbar1 == null) {
        break missingId;
      }

      id = R.id.ma_c_ratingbar_2;
      CustomRatingBar maCRatingbar2 = ViewBindings.findChildViewById(rootView, id);
      if (maCRatingbar2 == null) {
        break missingId;
      }

      id = R.id.ma_c_ratingbar_3;
      CustomRatingBar maCRatingbar3 = ViewBindings.findChildViewById(rootView, id);
      if (maCRatingbar3 == null) {
        break missingId;
      }

      id = R.id.ma_c_ratingbar_4;
      CustomRatingBar maCRatingbar4 = ViewBindings.findChildViewById(rootView, id);
      if (maCRatingbar4 == null) {
        break missingId;
      }

      id = R.id.ma_c_ratingbar_5;
      CustomRatingBar maCRatingbar5 = ViewBindings.findChildViewById(rootView, id);
      if (maCRatingbar5 == null) {
        break missingId;
      }

      id = R.id.ma_c_ratingbar_6;
      CustomRatingBar maCRatingbar6 = ViewBindings.findChildViewById(rootView, id);
      if (maCRatingbar6 == null) {
        break missingId;
      }

      id = R.id.ma_c_ratingbar_bg;
      View maCRatingbarBg = ViewBindings.findChildViewById(rootView, id);
      if (maCRatingbarBg == null) {
        break missingId;
      }

      id = R.id.ma_c_tv_desc;
      TextView maCTvDesc = ViewBindings.findChildViewById(rootView, id);
      if (maCTvDesc == null) {
        break missingId;
      }

      // The narrowing cast happens only here, so a non-LinearLayout root fails with
      // ClassCastException, and only when every child view exists.
      return new ActivityTechEvaluationBinding((LinearLayout) rootView, appTitleLayout, maABg,
          maABtnCity, maABtnSwitch, maAItemLayout, maALogTitleLayout, maARatingbar1, maARatingbar2,
          maARatingbar3, maARatingbar4, maARatingbar5, maARatingbar6, maARatingbarBg, maATvDesc,
          maBBg, maBBtnCity, maBBtnSwitch, maBItemLayout, maBLogTitleLayout, maBRatingbar1,
          maBRatingbar2, maBRatingbar3, maBRatingbar4, maBRatingbar5, maBRatingbar6, maBRatingbarBg,
          maBTvDesc, maBtnBack, maCBg, maCBtnCity, maCBtnSwitch, maCItemLayout, maCLogTitleLayout,
          maCRatingbar1, maCRatingbar2, maCRatingbar3, maCRatingbar4, maCRatingbar5, maCRatingbar6,
          maCRatingbarBg, maCTvDesc);
    }
    // Reached only through a break. The id left in id belongs to the failed lookup, and
    // getResourceName turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance; only
    // the first missing view is reported, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
