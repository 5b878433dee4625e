/*
 * Gives typed, final references to the views of the activity_service_item_details layout, so
 * callers need neither findViewById nor casts. Callers either go through inflate, which builds the
 * view tree and hands it to bind, or call bind directly on a tree they inflated themselves. bind
 * looks up each required id in a fixed order and either returns a binding holding every view or
 * throws on the first id it cannot find. The constructor is private, so a binding exists only
 * after every lookup has succeeded, and its fields never change afterwards.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.android.view.MultipleTextViewGroup;
import com.android.view.PullPushLayout;

/**
 * Meets the ViewBinding contract by returning, from getRoot, the FrameLayout the tree was bound
 * from.
 */
public final class ActivityServiceItemDetailsBinding implements ViewBinding {
  /**
   * The top of the bound tree. bind casts the view it receives to FrameLayout, so a layout whose
   * root is another type fails there with a ClassCastException and never reaches this field.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView fSpBtnBack;

  @NonNull
  public final TextView fSpCityCheckBtn;

  @NonNull
  public final LinearLayout fSpCityLayout;

  @NonNull
  public final RecyclerView fSpCityRecyclerview;

  @NonNull
  public final TextView fSpDetailsDescCheckBtn;

  @NonNull
  public final ImageView fSpDetailsIvPic;

  /**
   * Typed as PullPushLayout, so the layout must declare that class at this id. A view of another
   * class under the same id makes bind fail with a ClassCastException at the lookup.
   */
  @NonNull
  public final PullPushLayout fSpDetailsScrollview;

  @NonNull
  public final LinearLayout fSpDetailsTariffsItemLayout;

  @NonNull
  public final LinearLayout fSpDetailsTariffsLayout;

  @NonNull
  public final TextView fSpDetailsTvDesc;

  @NonNull
  public final TextView fSpImgsCheckBtn;

  @NonNull
  public final LinearLayout fSpImgsInfoLayout;

  @NonNull
  public final LinearLayout fSpImgsLayout;

  @NonNull
  public final TextView fSpSkuCheckBtn;

  @NonNull
  public final LinearLayout fSpSkuLayout;

  @NonNull
  public final TextView fSpTariffsCheckBtn;

  /**
   * Held as a plain View, so any view class at this id is accepted, and callers get only View
   * methods unless they cast.
   */
  @NonNull
  public final View fSpTitleMystatusbarBg;

  @NonNull
  public final TextView fSpTvName;

  @NonNull
  public final TextView fSpTvPrice;

  @NonNull
  public final TextView fSpTvPriceUnit;

  @NonNull
  public final TextView fSpTvTitle;

  @NonNull
  public final LinearLayout fSpTvVipPriceLayout;

  @NonNull
  public final TextView orderPriceDetailsFeesBtnAll;

  @NonNull
  public final LinearLayout orderPriceDetailsFeesLayout;

  @NonNull
  public final MultipleTextViewGroup orderPriceDetailsFeesMtvg;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * Private and called only from bind, after each view has been found, so none of the fields can
   * be null.
   */
  private ActivityServiceItemDetailsBinding(@NonNull FrameLayout rootView, @NonNull ImageView fSpBtnBack,
      @NonNull TextView fSpCityCheckBtn, @NonNull LinearLayout fSpCityLayout,
      @NonNull RecyclerView fSpCityRecyclerview, @NonNull TextView fSpDetailsDescCheckBtn,
      @NonNull ImageView fSpDetailsIvPic, @NonNull PullPushLayout fSpDetailsScrollview,
      @NonNull LinearLayout fSpDetailsTariffsItemLayout,
      @NonNull LinearLayout fSpDetailsTariffsLayout, @NonNull TextView fSpDetailsTvDesc,
      @NonNull TextView fSpImgsCheckBtn, @NonNull LinearLayout fSpImgsInfoLayout,
      @NonNull LinearLayout fSpImgsLayout, @NonNull TextView fSpSkuCheckBtn,
      @NonNull LinearLayout fSpSkuLayout, @NonNull TextView fSpTariffsCheckBtn,
      @NonNull View fSpTitleMystatusbarBg, @NonNull TextView fSpTvName, @NonNull TextView fSpTvPrice,
      @NonNull TextView fSpTvPriceUnit, @NonNull TextView fSpTvTitle,
      @NonNull LinearLayout fSpTvVipPriceLayout, @NonNull TextView orderPriceDetailsFeesBtnAll,
      @NonNull LinearLayout orderPriceDetailsFeesLayout,
      @NonNull MultipleTextViewGroup orderPriceDetailsFeesMtvg, @NonNull RelativeLayout rlTop) {
    // Stores the references as given. The fields point at views in the live tree, so changes made
    // through them show on screen.
    this.rootView = rootView;
    this.fSpBtnBack = fSpBtnBack;
    this.fSpCityCheckBtn = fSpCityCheckBtn;
    this.fSpCityLayout = fSpCityLayout;
    this.fSpCityRecyclerview = fSpCityRecyclerview;
    this.fSpDetailsDescCheckBtn = fSpDetailsDescCheckBtn;
    this.fSpDetailsIvPic = fSpDetailsIvPic;
    this.fSpDetailsScrollview = fSpDetailsScrollview;
    this.fSpDetailsTariffsItemLayout = fSpDetailsTariffsItemLayout;
    this.fSpDetailsTariffsLayout = fSpDetailsTariffsLayout;
    this.fSpDetailsTvDesc = fSpDetailsTvDesc;
    this.fSpImgsCheckBtn = fSpImgsCheckBtn;
    this.fSpImgsInfoLayout = fSpImgsInfoLayout;
    this.fSpImgsLayout = fSpImgsLayout;
    this.fSpSkuCheckBtn = fSpSkuCheckBtn;
    this.fSpSkuLayout = fSpSkuLayout;
    this.fSpTariffsCheckBtn = fSpTariffsCheckBtn;
    this.fSpTitleMystatusbarBg = fSpTitleMystatusbarBg;
    this.fSpTvName = fSpTvName;
    this.fSpTvPrice = fSpTvPrice;
    this.fSpTvPriceUnit = fSpTvPriceUnit;
    this.fSpTvTitle = fSpTvTitle;
    this.fSpTvVipPriceLayout = fSpTvVipPriceLayout;
    this.orderPriceDetailsFeesBtnAll = orderPriceDetailsFeesBtnAll;
    this.orderPriceDetailsFeesLayout = orderPriceDetailsFeesLayout;
    this.orderPriceDetailsFeesMtvg = orderPriceDetailsFeesMtvg;
    this.rlTop = rlTop;
  }

  /**
   * Returns the same root instance on every call. The FrameLayout return type spares callers a
   * cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Suits an activity, since there is no parent and nothing is attached. The caller must place
   * getRoot() itself, for example through setContentView.
   */
  @NonNull
  public static ActivityServiceItemDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while the adding is left to the next step. When parent is null, the root gets no
    // parent-derived layout params.
    View root = inflater.inflate(R.layout.activity_service_item_details, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree inflated from this layout, including one inflated elsewhere. The only
   * requirement is that rootView itself is a FrameLayout.
   */
  @NonNull
  public static ActivityServiceItemDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is the single exit for every failed lookup. Each check breaks out with id
    // still holding the id that was not found, and only a full pass reaches the return.
    missingId: {
      // Lookups run in the order below, and if several ids are absent only the first in this order
      // is reported. Example: with f_sp_btn_back present and f_sp_city_check_btn absent, the
      // second check breaks out and the message names f_sp_city_check_btn.
      id = R.id.f_sp_btn_back;
      ImageView fSpBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (fSpBtnBack == null) {
        break missingId;
      }

      id = R.id.f_sp_city_check_btn;
      TextView fSpCityCheckBtn = ViewBindings.findChildViewById(rootView, id);
      if (fSpCityCheckBtn == null) {
        break missingId;
      }

      id = R.id.f_sp_city_layout;
      LinearLayout fSpCityLayout = ViewBindings.findChildViewById(rootView, id);
      if (fSpCityLayout == null) {
        break missingId;
      }

      id = R.id.f_sp_city_recyclerview;
      RecyclerView fSpCityRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (fSpCityRecyclerview == null) {
        break missingId;
      }

      id = R.id.f_sp_details_desc_check_btn;
      TextView fSpDetailsDescCheckBtn = ViewBindings.findChildViewById(rootView, id);
      if (fSpDetailsDescCheckBtn == null) {
        break missingId;
      }

      id = R.id.f_sp_details_iv_pic;
      ImageView fSpDetailsIvPic = ViewBindings.findChildViewById(rootView, id);
      if (fSpDetailsIvPic == null) {
        break missingId;
      }

      id = R.id.f_sp_details_scrollview;
      PullPushLayout fSpDetailsScrollview = ViewBindings.findChildViewById(rootView, id);
      if (fSpDetailsScrollview == null) {
        break missingId;
      }

      id = R.id.f_sp_details_tariffs_item_layout;
      LinearLayout fSpDetailsTariffsItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (fSpDetailsTariffsItemLayout == null) {
        break missingId;
      }

      id = R.id.f_sp_details_tariffs_layout;
      LinearLayout fSpDetailsTariffsLayout = ViewBindings.findChildViewById(rootView, id);
      if (fSpDetailsTariffsLayout == null) {
        break missingId;
      }

      id = R.id.f_sp_details_tv_desc;
      TextView fSpDetailsTvDesc = ViewBindings.findChildViewById(rootView, id);
      if (fSpDetailsTvDesc == null) {
        break missingId;
      }

      id = R.id.f_sp_imgs_check_btn;
      TextView fSpImgsCheckBtn = ViewBindings.findChildViewById(rootView, id);
      if (fSpImgsCheckBtn == null) {
        break missingId;
      }

      id = R.id.f_sp_imgs_info_layout;
      LinearLayout fSpImgsInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (fSpImgsInfoLayout == null) {
        break missingId;
      }

      id = R.id.f_sp_imgs_layout;
      LinearLayout fSpImgsLayout = ViewBindings.findChildViewById(rootView, id);
      if (fSpImgsLayout == null) {
        break missingId;
      }

      id = R.id.f_sp_sku_check_btn;
      TextView fSpSkuCheckBtn = ViewBindings.findChildViewById(rootView, id);
      if (fSpSkuCheckBtn == null) {
        break missingId;
      }

      id = R.id.f_sp_sku_layout;
      LinearLayout fSpSkuLayout = ViewBindings.findChildViewById(rootView, id);
      if (fSpSkuLayout == null) {
        break missingId;
      }

      id = R.id.f_sp_tariffs_check_btn;
      TextView fSpTariffsCheckBtn = ViewBindings.findChildViewById(rootView, id);
      if (fSpTariffsCheckBtn == null) {
        break missingId;
      }

      id = R.id.f_sp_title_mystatusbar_bg;
      View fSpTitleMystatusbarBg = ViewBindings.findChildViewById(rootView, id);
      if (fSpTitleMystatusbarBg == null) {
        break missingId;
      }

      id = R.id.f_sp_tv_name;
      TextView fSpTvName = ViewBindings.findChildViewById(rootView, id);
      if (fSpTvName == null) {
        break missingId;
      }

      id = R.id.f_sp_tv_price;
      TextView fSpTvPrice = ViewBindings.findChildViewById(rootView, id);
      if (fSpTvPrice == null) {
        break missingId;
      }

      id = R.id.f_sp_tv_price_unit;
      TextView fSpTvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (fSpTvPriceUnit == null) {
        break missingId;
      }

      id = R.id.f_sp_tv_title;
      TextView fSpTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (fSpTvTitle == null) {
        break missingId;
      }

      id = R.id.f_sp_tv_vip_price_layout;
      LinearLayout fSpTvVipPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (fSpTvVipPriceLayout == null) {
        break missingId;
      }

      id = R.id.order_price_details_fees_btn_all;
      TextView orderPriceDetailsFeesBtnAll = ViewBindings.findChildViewById(rootView, id);
      if (orderPriceDetailsFeesBtnAll == null) {
        break missingId;
      }

      id = R.id.order_price_details_fees_layout;
      LinearLayout orderPriceDetailsFeesLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderPriceDetailsFeesLayout == null) {
        break missingId;
      }

      id = R.id.order_price_details_fees_mtvg;
      MultipleTextViewGroup orderPriceDetailsFeesMtvg = ViewBindings.findChildViewById(rootView, id);
      if (orderPriceDetailsFeesMtvg == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast of rootView to FrameLayout
      // happens here, after all the lookups.
      return new ActivityServiceItemDetailsBinding((FrameLayout) rootView, fSpBtnBack,
          fSpCityCheckBtn, fSpCityLayout, fSpCityRecyclerview, fSpDetailsDescCheckBtn,
          fSpDetailsIvPic, fSpDetailsScrollview, fSpDetailsTariffsItemLayout, fSpDetailsTariffsLayout,
          fSpDetailsTvDesc, fSpImgsCheckBtn, fSpImgsInfoLayout, fSpImgsLayout, fSpSkuCheckBtn,
          fSpSkuLayout, fSpTariffsCheckBtn, fSpTitleMystatusbarBg, fSpTvName, fSpTvPrice,
          fSpTvPriceUnit, fSpTvTitle, fSpTvVipPriceLayout, orderPriceDetailsFeesBtnAll,
          orderPriceDetailsFeesLayout, orderPriceDetailsFeesMtvg, rlTop);
    }
    // getResourceName gives the full name in package:type/entry form, so the message shows the
    // layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Dropping or renaming any of these ids in the layout makes every bind of it fail here, at
    // binding time rather than when the view is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
