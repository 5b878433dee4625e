/*
 * Gives typed access to the children of R.layout.activity_my_edit_price_detial: two EditTexts,
 * three CheckBoxes, two MultipleTextViewGroups, a PullPushLayout, a Button and many TextViews,
 * ImageViews and layouts. An inflate call builds the tree and passes its root to bind. bind finds
 * all thirty-two child views in alphabetical id order and hands them to the private constructor.
 * If any view is absent, bind stops at the first missing one and throws an exception naming it, so
 * a caller never receives a partly filled binding.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.android.view.MultipleTextViewGroup;
import com.android.view.PullPushLayout;

public final class ActivityMyEditPriceDetialBinding implements ViewBinding {
  /**
   * The root is private, unlike the child fields; callers reach it through getRoot, which returns
   * it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final LinearLayout priceInfoAddPicBgLayout;

  /**
   * This field is declared as a TextView, so only TextView members are available on it even though
   * its id contains btn.
   */
  @NonNull
  public final TextView priceInfoBtnAddSku;

  @NonNull
  public final ImageView priceInfoBtnBack;

  @NonNull
  public final LinearLayout priceInfoBtnDescLayout;

  @NonNull
  public final Button priceInfoBtnSave;

  @NonNull
  public final EditText priceInfoEtName;

  @NonNull
  public final EditText priceInfoEtNum;

  /**
   * This is one of three CheckBox fields, each bound separately; nothing in this class links their
   * checked states.
   */
  @NonNull
  public final CheckBox priceInfoIvCheckbox;

  @NonNull
  public final ImageView priceInfoIvEditPic;

  @NonNull
  public final ImageView priceInfoIvPic;

  @NonNull
  public final CheckBox priceInfoIvSkuCheckbox;

  @NonNull
  public final CheckBox priceInfoIvVipCheckbox;

  /**
   * Ids ending in _2 map to field names ending in 2; for example, R.id.price_info_mtvg_2 becomes
   * priceInfoMtvg2. Each member of such a pair is checked on its own, so missing either one fails
   * bind.
   */
  @NonNull
  public final MultipleTextViewGroup priceInfoMtvg;

  @NonNull
  public final MultipleTextViewGroup priceInfoMtvg2;

  @NonNull
  public final LinearLayout priceInfoPriceLayout;

  /**
   * This field is declared as a PullPushLayout, not a platform scroll view. The view with this id
   * must be that class or a subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final PullPushLayout priceInfoScrollview;

  @NonNull
  public final LinearLayout priceInfoSkuItemLayout;

  @NonNull
  public final LinearLayout priceInfoSkuLayout;

  @NonNull
  public final LinearLayout priceInfoSubTagLayout;

  @NonNull
  public final LinearLayout priceInfoSubTagLayout2;

  @NonNull
  public final TextView priceInfoSubTagTvTitle;

  @NonNull
  public final TextView priceInfoSubTagTvTitle2;

  @NonNull
  public final TextView priceInfoTvCategory;

  @NonNull
  public final TextView priceInfoTvDescTag1;

  @NonNull
  public final TextView priceInfoTvDescTag2;

  @NonNull
  public final TextView priceInfoTvDescTag3;

  @NonNull
  public final TextView priceInfoTvDirectionalCity;

  @NonNull
  public final TextView priceInfoTvPic;

  @NonNull
  public final TextView priceInfoTvPrice;

  @NonNull
  public final TextView priceInfoTvTitle;

  /**
   * This view is looked up last in bind because its id sorts after every price_info id. If a
   * layout lacks both rl_top and an earlier view, the earlier one is reported.
   */
  @NonNull
  public final RelativeLayout rlTop;

  /**
   * Arguments are positional, and many share a type: there are eleven TextView and seven
   * LinearLayout parameters. Swapping two neighbours still compiles but binds fields to the wrong
   * views, so keep this order in step with the call at the end of bind.
   */
  private ActivityMyEditPriceDetialBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull LinearLayout priceInfoAddPicBgLayout,
      @NonNull TextView priceInfoBtnAddSku, @NonNull ImageView priceInfoBtnBack,
      @NonNull LinearLayout priceInfoBtnDescLayout, @NonNull Button priceInfoBtnSave,
      @NonNull EditText priceInfoEtName, @NonNull EditText priceInfoEtNum,
      @NonNull CheckBox priceInfoIvCheckbox, @NonNull ImageView priceInfoIvEditPic,
      @NonNull ImageView priceInfoIvPic, @NonNull CheckBox priceInfoIvSkuCheckbox,
      @NonNull CheckBox priceInfoIvVipCheckbox, @NonNull MultipleTextViewGroup priceInfoMtvg,
      @NonNull MultipleTextViewGroup priceInfoMtvg2, @NonNull LinearLayout priceInfoPriceLayout,
      @NonNull PullPushLayout priceInfoScrollview, @NonNull LinearLayout priceInfoSkuItemLayout,
      @NonNull LinearLayout priceInfoSkuLayout, @NonNull LinearLayout priceInfoSubTagLayout,
      @NonNull LinearLayout priceInfoSubTagLayout2, @NonNull TextView priceInfoSubTagTvTitle,
      @NonNull TextView priceInfoSubTagTvTitle2, @NonNull TextView priceInfoTvCategory,
      @NonNull TextView priceInfoTvDescTag1, @NonNull TextView priceInfoTvDescTag2,
      @NonNull TextView priceInfoTvDescTag3, @NonNull TextView priceInfoTvDirectionalCity,
      @NonNull TextView priceInfoTvPic, @NonNull TextView priceInfoTvPrice,
      @NonNull TextView priceInfoTvTitle, @NonNull RelativeLayout rlTop) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.priceInfoAddPicBgLayout = priceInfoAddPicBgLayout;
    this.priceInfoBtnAddSku = priceInfoBtnAddSku;
    this.priceInfoBtnBack = priceInfoBtnBack;
    this.priceInfoBtnDescLayout = priceInfoBtnDescLayout;
    this.priceInfoBtnSave = priceInfoBtnSave;
    this.priceInfoEtName = priceInfoEtName;
    this.priceInfoEtNum = priceInfoEtNum;
    this.priceInfoIvCheckbox = priceInfoIvCheckbox;
    this.priceInfoIvEditPic = priceInfoIvEditPic;
    this.priceInfoIvPic = priceInfoIvPic;
    this.priceInfoIvSkuCheckbox = priceInfoIvSkuCheckbox;
    this.priceInfoIvVipCheckbox = priceInfoIvVipCheckbox;
    this.priceInfoMtvg = priceInfoMtvg;
    this.priceInfoMtvg2 = priceInfoMtvg2;
    this.priceInfoPriceLayout = priceInfoPriceLayout;
    this.priceInfoScrollview = priceInfoScrollview;
    this.priceInfoSkuItemLayout = priceInfoSkuItemLayout;
    this.priceInfoSkuLayout = priceInfoSkuLayout;
    this.priceInfoSubTagLayout = priceInfoSubTagLayout;
    this.priceInfoSubTagLayout2 = priceInfoSubTagLayout2;
    this.priceInfoSubTagTvTitle = priceInfoSubTagTvTitle;
    this.priceInfoSubTagTvTitle2 = priceInfoSubTagTvTitle2;
    this.priceInfoTvCategory = priceInfoTvCategory;
    this.priceInfoTvDescTag1 = priceInfoTvDescTag1;
    this.priceInfoTvDescTag2 = priceInfoTvDescTag2;
    this.priceInfoTvDescTag3 = priceInfoTvDescTag3;
    this.priceInfoTvDirectionalCity = priceInfoTvDirectionalCity;
    this.priceInfoTvPic = priceInfoTvPic;
    this.priceInfoTvPrice = priceInfoTvPrice;
    this.priceInfoTvTitle = priceInfoTvTitle;
    this.rlTop = rlTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyEditPriceDetialBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container to resolve its layout parameters against
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyEditPriceDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, because the parent only supplies
    // layout parameters and addView attaches the view below. A true attachToParent therefore
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_edit_price_detial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths converge here, so the same checks apply whether the tree was inflated
    // here or supplied by the caller.
    return bind(root);
  }

  @NonNull
  public static ActivityMyEditPriceDetialBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets every failed lookup jump straight to the error code below with a
    // plain break, leaving the success path as a single return.
    missingId: {
      // Lookups run in alphabetical id order, and the first null ends the search, so each failing
      // call reports exactly one missing id.
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.price_info_add_pic_bg_layout;
      LinearLayout priceInfoAddPicBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoAddPicBgLayout == null) {
        break missingId;
      }

      id = R.id.price_info_btn_add_sku;
      TextView priceInfoBtnAddSku = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoBtnAddSku == null) {
        break missingId;
      }

      id = R.id.price_info_btn_back;
      ImageView priceInfoBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoBtnBack == null) {
        break missingId;
      }

      id = R.id.price_info_btn_desc_layout;
      LinearLayout priceInfoBtnDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoBtnDescLayout == null) {
        break missingId;
      }

      id = R.id.price_info_btn_save;
      Button priceInfoBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoBtnSave == null) {
        break missingId;
      }

      id = R.id.price_info_et_name;
      EditText priceInfoEtName = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoEtName == null) {
        break missingId;
      }

      id = R.id.price_info_et_num;
      EditText priceInfoEtNum = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoEtNum == null) {
        break missingId;
      }

      // The three CheckBox lookups follow the same pattern. Each assignment casts the found view
      // to the declared type, so a view with this id that is not a CheckBox fails with a
      // ClassCastException rather than the missing-view message.
      id = R.id.price_info_iv_checkbox;
      CheckBox priceInfoIvCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoIvCheckbox == null) {
        break missingId;
      }

      id = R.id.price_info_iv_edit_pic;
      ImageView priceInfoIvEditPic = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoIvEditPic == null) {
        break missingId;
      }

      id = R.id.price_info_iv_pic;
      ImageView priceInfoIvPic = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoIvPic == null) {
        break missingId;
      }

      id = R.id.price_info_iv_sku_checkbox;
      CheckBox priceInfoIvSkuCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoIvSkuCheckbox == null) {
        break missingId;
      }

      id = R.id.price_info_iv_vip_checkbox;
      CheckBox priceInfoIvVipCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoIvVipCheckbox == null) {
        break missingId;
      }

      // MultipleTextViewGroup comes from com.android.view, not the platform, so the view with this
      // id must be of that class in the layout.
      id = R.id.price_info_mtvg;
      MultipleTextViewGroup priceInfoMtvg = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoMtvg == null) {
        break missingId;
      }

      id = R.id.price_info_mtvg_2;
      MultipleTextViewGroup priceInfoMtvg2 = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoMtvg2 == null) {
        break missingId;
      }

      id = R.id.price_info_price_layout;
      LinearLayout priceInfoPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoPriceLayout == null) {
        break missingId;
      }

      id = R.id.price_info_scrollview;
      PullPushLayout priceInfoScrollview = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoScrollview == null) {
        break missingId;
      }

      id = R.id.price_info_sku_item_layout;
      LinearLayout priceInfoSkuItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoSkuItemLayout == null) {
        break missingId;
      }

      id = R.id.price_info_sku_layout;
      LinearLayout priceInfoSkuLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoSkuLayout == null) {
        break missingId;
      }

      id = R.id.price_info_sub_tag_layout;
      LinearLayout priceInfoSubTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoSubTagLayout == null) {
        break missingId;
      }

      id = R.id.price_info_sub_tag_layout_2;
      LinearLayout priceInfoSubTagLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoSubTagLayout2 == null) {
        break missingId;
      }

      id = R.id.price_info_sub_tag_tv_title;
      TextView priceInfoSubTagTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoSubTagTvTitle == null) {
        break missingId;
      }

      id = R.id.price_info_sub_tag_tv_title_2;
      TextView priceInfoSubTagTvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoSubTagTvTitle2 == null) {
        break missingId;
      }

      id = R.id.price_info_tv_category;
      TextView priceInfoTvCategory = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoTvCategory == null) {
        break missingId;
      }

      // The three desc tag ids differ only in their last digit. For example, if
      // price_info_tv_desc_tag_2 were absent, tag 1 would already be bound, the exception would
      // name price_info_tv_desc_tag_2, and tag 3 would never be checked.
      id = R.id.price_info_tv_desc_tag_1;
      TextView priceInfoTvDescTag1 = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoTvDescTag1 == null) {
        break missingId;
      }

      id = R.id.price_info_tv_desc_tag_2;
      TextView priceInfoTvDescTag2 = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoTvDescTag2 == null) {
        break missingId;
      }

      id = R.id.price_info_tv_desc_tag_3;
      TextView priceInfoTvDescTag3 = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoTvDescTag3 == null) {
        break missingId;
      }

      id = R.id.price_info_tv_directional_city;
      TextView priceInfoTvDirectionalCity = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoTvDirectionalCity == null) {
        break missingId;
      }

      id = R.id.price_info_tv_pic;
      TextView priceInfoTvPic = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoTvPic == null) {
        break missingId;
      }

      id = R.id.price_info_tv_price;
      TextView priceInfoTvPrice = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoTvPrice == null) {
        break missingId;
      }

      id = R.id.price_info_tv_title;
      TextView priceInfoTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoTvTitle == null) {
        break missingId;
      }

      // rl_top is the last lookup, so reaching the return below means all thirty-two ids resolved.
      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list exactly. The rootView cast
      // assumes the layout root is a LinearLayout and throws a ClassCastException otherwise.
      return new ActivityMyEditPriceDetialBinding((LinearLayout) rootView, appTitleLayout,
          priceInfoAddPicBgLayout, priceInfoBtnAddSku, priceInfoBtnBack, priceInfoBtnDescLayout,
          priceInfoBtnSave, priceInfoEtName, priceInfoEtNum, priceInfoIvCheckbox,
          priceInfoIvEditPic, priceInfoIvPic, priceInfoIvSkuCheckbox, priceInfoIvVipCheckbox,
          priceInfoMtvg, priceInfoMtvg2, priceInfoPriceLayout, priceInfoScrollview,
          priceInfoSkuItemLayout, priceInfoSkuLayout, priceInfoSubTagLayout, priceInfoSubTagLayout2,
          priceInfoSubTagTvTitle, priceInfoSubTagTvTitle2, priceInfoTvCategory, priceInfoTvDescTag1,
          priceInfoTvDescTag2, priceInfoTvDescTag3, priceInfoTvDirectionalCity, priceInfoTvPic,
          priceInfoTvPrice, priceInfoTvTitle, rlTop);
    }
    // id holds whichever lookup failed, because each assignment comes before its null check;
    // getResourceName expands it to the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning null, in line with the @NonNull return, so
    // callers never get a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
