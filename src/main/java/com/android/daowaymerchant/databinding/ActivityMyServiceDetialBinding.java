/*
 * Holds the root LinearLayout of the activity_my_service_detial layout together with twenty child
 * views, each in a public final field typed to the class it is looked up as. inflate builds the
 * tree from the layout and hands it to bind, and bind can also be called on a tree built
 * elsewhere. bind resolves the ids one by one in a fixed order. It either returns an instance with
 * every field set or throws on the first id it cannot find, so a caller never receives a partly
 * bound object. Only the references are fixed; the views themselves stay mutable.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ActivityMyServiceDetialBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed LinearLayout because bind casts the
   * given root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and every field below is non-null once construction finishes, because bind checks each
   * lookup for null before calling the constructor.
   */
  @NonNull
  public final RelativeLayout appTitleLayout;

  /**
   * Looked up as EditText: a view with this id that is not an EditText makes bind throw
   * ClassCastException at the assignment, not the missing-view exception.
   */
  @NonNull
  public final EditText descEt;

  @NonNull
  public final LinearLayout goodsEditBottomLayout;

  @NonNull
  public final ImageView goodsEditBtnBack;

  @NonNull
  public final Button goodsEditBtnDelete;

  @NonNull
  public final Button goodsEditBtnSave;

  @NonNull
  public final Button goodsEditBtnUpOrDown;

  @NonNull
  public final LinearLayout goodsEditCategoryLayout;

  @NonNull
  public final LinearLayout goodsEditChooseUnitLayout;

  @NonNull
  public final TextView goodsEditDwCategory;

  @NonNull
  public final EditText goodsEditEtCity;

  @NonNull
  public final EditText goodsEditEtInPrice;

  @NonNull
  public final EditText goodsEditEtMarketPrice;

  @NonNull
  public final EditText goodsEditEtName;

  @NonNull
  public final EditText goodsEditEtSellPrice;

  @NonNull
  public final ImageView goodsEditIvPic;

  @NonNull
  public final TextView goodsEditTvCategory;

  @NonNull
  public final TextView goodsEditTvTitle;

  @NonNull
  public final ImageView setShopArrawRightHui;

  @NonNull
  public final TextView textNum;

  /**
   * Takes the views in the same order bind finds them. Parameters that share a type, such as the
   * six EditText or the three Button arguments, must not be swapped, because the compiler will not
   * catch a swap and the wrong view would land in a field.
   */
  private ActivityMyServiceDetialBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull EditText descEt,
      @NonNull LinearLayout goodsEditBottomLayout, @NonNull ImageView goodsEditBtnBack,
      @NonNull Button goodsEditBtnDelete, @NonNull Button goodsEditBtnSave,
      @NonNull Button goodsEditBtnUpOrDown, @NonNull LinearLayout goodsEditCategoryLayout,
      @NonNull LinearLayout goodsEditChooseUnitLayout, @NonNull TextView goodsEditDwCategory,
      @NonNull EditText goodsEditEtCity, @NonNull EditText goodsEditEtInPrice,
      @NonNull EditText goodsEditEtMarketPrice, @NonNull EditText goodsEditEtName,
      @NonNull EditText goodsEditEtSellPrice, @NonNull ImageView goodsEditIvPic,
      @NonNull TextView goodsEditTvCategory, @NonNull TextView goodsEditTvTitle,
      @NonNull ImageView setShopArrawRightHui, @NonNull TextView textNum) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.descEt = descEt;
    this.goodsEditBottomLayout = goodsEditBottomLayout;
    this.goodsEditBtnBack = goodsEditBtnBack;
    this.goodsEditBtnDelete = goodsEditBtnDelete;
    this.goodsEditBtnSave = goodsEditBtnSave;
    this.goodsEditBtnUpOrDown = goodsEditBtnUpOrDown;
    this.goodsEditCategoryLayout = goodsEditCategoryLayout;
    this.goodsEditChooseUnitLayout = goodsEditChooseUnitLayout;
    this.goodsEditDwCategory = goodsEditDwCategory;
    this.goodsEditEtCity = goodsEditEtCity;
    this.goodsEditEtInPrice = goodsEditEtInPrice;
    this.goodsEditEtMarketPrice = goodsEditEtMarketPrice;
    this.goodsEditEtName = goodsEditEtName;
    this.goodsEditEtSellPrice = goodsEditEtSellPrice;
    this.goodsEditIvPic = goodsEditIvPic;
    this.goodsEditTvCategory = goodsEditTvCategory;
    this.goodsEditTvTitle = goodsEditTvTitle;
    this.setShopArrawRightHui = setShopArrawRightHui;
    this.textNum = textNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view bind was given; for an inflated binding that is the fresh tree,
    // attached to a parent only if inflate was asked to attach it.
    return rootView;
  }

  @NonNull
  public static ActivityMyServiceDetialBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are generated for the root, so the root element's own
    // layout_ attributes from the layout are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyServiceDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attachment is
    // always left to the check below, so it happens at most once. attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.activity_my_service_detial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated tree goes through the same checks as a tree passed to bind directly.
    return bind(root);
  }

  @NonNull
  public static ActivityMyServiceDetialBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Any break skips both the remaining lookups and the return, so the statements after this
    // block run only on failure.
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.desc_et;
      EditText descEt = ViewBindings.findChildViewById(rootView, id);
      if (descEt == null) {
        break missingId;
      }

      id = R.id.goods_edit_bottom_layout;
      LinearLayout goodsEditBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsEditBottomLayout == null) {
        break missingId;
      }

      id = R.id.goods_edit_btn_back;
      ImageView goodsEditBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (goodsEditBtnBack == null) {
        break missingId;
      }

      id = R.id.goods_edit_btn_delete;
      Button goodsEditBtnDelete = ViewBindings.findChildViewById(rootView, id);
      if (goodsEditBtnDelete == null) {
        break missingId;
      }

      id = R.id.goods_edit_btn_save;
      Button goodsEditBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (goodsEditBtnSave == null) {
        break missingId;
      }

      id = R.id.goods_edit_btn_up_or_down;
      Button goodsEditBtnUpOrDown = ViewBindings.findChildViewById(rootView, id);
      if (goodsEditBtnUpOrDown == null) {
        break missingId;
      }

      id = R.id.goods_edit_category_layout;
      LinearLayout goodsEditCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsEditCategoryLayout == null) {
        break missingId;
      }

      // This id's entry name mixes case, as goods_edit_chooseUnit_layout; it has to match the
      // layout's id exactly for the lookup to find the view.
      id = R.id.goods_edit_chooseUnit_layout;
      LinearLayout goodsEditChooseUnitLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsEditChooseUnitLayout == null) {
        break missingId;
      }

      id = R.id.goods_edit_dw_category;
      TextView goodsEditDwCategory = ViewBindings.findChildViewById(rootView, id);
      if (goodsEditDwCategory == null) {
        break missingId;
      }

      id = R.id.goods_edit_et_city;
      EditText goodsEditEtCity = ViewBindings.findChildViewById(rootView, id);
      if (goodsEditEtCity == null) {
        break missingId;
      }

      id = R.id.goods_edit_et_in_price;
      EditText goodsEditEtInPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodsEditEtInPrice == null) {
        break missingId;
      }

      id = R.id.goods_edit_et_market_price;
      EditText goodsEditEtMarketPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodsEditEtMarketPrice == null) {
        break missingId;
      }

      id = R.id.goods_edit_et_name;
      EditText goodsEditEtName = ViewBindings.findChildViewById(rootView, id);
      if (goodsEditEtName == null) {
        break missingId;
      }

      id = R.id.goods_edit_et_sell_price;
      EditText goodsEditEtSellPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodsEditEtSellPrice == null) {
        break missingId;
      }

      id = R.id.goods_edit_iv_pic;
      ImageView goodsEditIvPic = ViewBindings.findChildViewById(rootView, id);
      if (goodsEditIvPic == null) {
        break missingId;
      }

      id = R.id.goods_edit_tv_category;
      TextView goodsEditTvCategory = ViewBindings.findChildViewById(rootView, id);
      if (goodsEditTvCategory == null) {
        break missingId;
      }

      id = R.id.goods_edit_tv_title;
      TextView goodsEditTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (goodsEditTvTitle == null) {
        break missingId;
      }

      id = R.id.set_shop_arraw_right_hui;
      ImageView setShopArrawRightHui = ViewBindings.findChildViewById(rootView, id);
      if (setShopArrawRightHui == null) {
        break missingId;
      }

      id = R.id.text_num;
      TextView textNum = ViewBindings.findChildViewById(rootView, id);
      if (textNum == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned a view. The cast fails with
      // ClassCastException if the root of the given tree is not a LinearLayout.
      return new ActivityMyServiceDetialBinding((LinearLayout) rootView, appTitleLayout, descEt,
          goodsEditBottomLayout, goodsEditBtnBack, goodsEditBtnDelete, goodsEditBtnSave,
          goodsEditBtnUpOrDown, goodsEditCategoryLayout, goodsEditChooseUnitLayout,
          goodsEditDwCategory, goodsEditEtCity, goodsEditEtInPrice, goodsEditEtMarketPrice,
          goodsEditEtName, goodsEditEtSellPrice, goodsEditIvPic, goodsEditTvCategory,
          goodsEditTvTitle, setShopArrawRightHui, textNum);
    }
    // id keeps the value set just before the failing check. For example, if goods_edit_btn_save is
    // absent, the block exits at the sixth lookup, and the message carries that id's full resource
    // name while the later ids are never examined.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise on bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
