/*
 * Binds the contract manager layout by holding twelve child views as public final fields: a title
 * bar, back, create and search ImageViews, four tab TextViews, a SwipeRecyclerView, and the views
 * cm_account_nodata_btn, cm_account_nodata_tv and cm_nodata_bg. inflate builds the tree, using the
 * parent only for layout parameters. bind then resolves the twelve IDs in a fixed order and builds
 * the binding through the private constructor. Nothing here switches tabs or shows or hides views;
 * screen code does that through the fields.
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
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivityContractManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  /**
   * Typed as a LinearLayout, so bind throws ClassCastException if the layout gives this ID to
   * another view type.
   */
  @NonNull
  public final LinearLayout cmAccountNodataBtn;

  @NonNull
  public final TextView cmAccountNodataTv;

  @NonNull
  public final ImageView cmBtnBack;

  @NonNull
  public final ImageView cmBtnCreateContract;

  @NonNull
  public final ImageView cmBtnSearchContract;

  @NonNull
  public final LinearLayout cmNodataBg;

  /**
   * Uses SwipeRecyclerView from the yanzhenjie library rather than the androidx RecyclerView, so
   * swipe-menu setup is done through that class's own API.
   */
  @NonNull
  public final SwipeRecyclerView cmRecyclerview;

  /**
   * The four tabs are separate fields, not an array, so code that loops over them has to name each
   * one.
   */
  @NonNull
  public final TextView cmTvTab1;

  @NonNull
  public final TextView cmTvTab2;

  @NonNull
  public final TextView cmTvTab3;

  @NonNull
  public final TextView cmTvTab4;

  /**
   * Only bind calls this constructor. Six parameters are TextViews and three are ImageViews, so a
   * swapped argument would still compile; keep the call in bind in this order.
   */
  private ActivityContractManagerBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull LinearLayout cmAccountNodataBtn,
      @NonNull TextView cmAccountNodataTv, @NonNull ImageView cmBtnBack,
      @NonNull ImageView cmBtnCreateContract, @NonNull ImageView cmBtnSearchContract,
      @NonNull LinearLayout cmNodataBg, @NonNull SwipeRecyclerView cmRecyclerview,
      @NonNull TextView cmTvTab1, @NonNull TextView cmTvTab2, @NonNull TextView cmTvTab3,
      @NonNull TextView cmTvTab4) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.cmAccountNodataBtn = cmAccountNodataBtn;
    this.cmAccountNodataTv = cmAccountNodataTv;
    this.cmBtnBack = cmBtnBack;
    this.cmBtnCreateContract = cmBtnCreateContract;
    this.cmBtnSearchContract = cmBtnSearchContract;
    this.cmNodataBg = cmNodataBg;
    this.cmRecyclerview = cmRecyclerview;
    this.cmTvTab1 = cmTvTab1;
    this.cmTvTab2 = cmTvTab2;
    this.cmTvTab3 = cmTvTab3;
    this.cmTvTab4 = cmTvTab4;
  }

  /**
   * Returns the LinearLayout that bind cast the root to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContractManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContractManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only shapes the layout parameters; a true
    // attachToParent then adds the view explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_contract_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContractManagerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported after the block.
    int id;
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.cm_account_nodata_btn;
      LinearLayout cmAccountNodataBtn = ViewBindings.findChildViewById(rootView, id);
      if (cmAccountNodataBtn == null) {
        break missingId;
      }

      id = R.id.cm_account_nodata_tv;
      TextView cmAccountNodataTv = ViewBindings.findChildViewById(rootView, id);
      if (cmAccountNodataTv == null) {
        break missingId;
      }

      id = R.id.cm_btn_back;
      ImageView cmBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (cmBtnBack == null) {
        break missingId;
      }

      id = R.id.cm_btn_create_contract;
      ImageView cmBtnCreateContract = ViewBindings.findChildViewById(rootView, id);
      if (cmBtnCreateContract == null) {
        break missingId;
      }

      id = R.id.cm_btn_search_contract;
      ImageView cmBtnSearchContract = ViewBindings.findChildViewById(rootView, id);
      if (cmBtnSearchContract == null) {
        break missingId;
      }

      id = R.id.cm_nodata_bg;
      LinearLayout cmNodataBg = ViewBindings.findChildViewById(rootView, id);
      if (cmNodataBg == null) {
        break missingId;
      }

      id = R.id.cm_recyclerview;
      SwipeRecyclerView cmRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (cmRecyclerview == null) {
        break missingId;
      }

      // The tab IDs are checked from 1 to 4, so when several tabs are missing, the error names the
      // lowest-numbered one.
      id = R.id.cm_tv_tab_1;
      TextView cmTvTab1 = ViewBindings.findChildViewById(rootView, id);
      if (cmTvTab1 == null) {
        break missingId;
      }

      id = R.id.cm_tv_tab_2;
      TextView cmTvTab2 = ViewBindings.findChildViewById(rootView, id);
      if (cmTvTab2 == null) {
        break missingId;
      }

      id = R.id.cm_tv_tab_3;
      TextView cmTvTab3 = ViewBindings.findChildViewById(rootView, id);
      if (cmTvTab3 == null) {
        break missingId;
      }

      id = R.id.cm_tv_tab_4;
      TextView cmTvTab4 = ViewBindings.findChildViewById(rootView, id);
      if (cmTvTab4 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null; the root cast to LinearLayout can
      // still throw ClassCastException.
      return new ActivityContractManagerBinding((LinearLayout) rootView, appTitleLayout,
          cmAccountNodataBtn, cmAccountNodataTv, cmBtnBack, cmBtnCreateContract,
          cmBtnSearchContract, cmNodataBg, cmRecyclerview, cmTvTab1, cmTvTab2, cmTvTab3, cmTvTab4);
    }
    // For example, if cm_nodata_bg is found but cm_recyclerview is not, id is left at
    // R.id.cm_recyclerview, the message ends in id/cm_recyclerview, and the four tab IDs are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
