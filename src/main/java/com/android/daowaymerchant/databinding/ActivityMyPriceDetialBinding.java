/*
 * Binds the views of the activity_my_price_detial layout to typed final fields, including several
 * project view classes, so callers use them without lookups or casts. Both inflate methods inflate
 * the layout and end in bind, and bind can also be handed a view that was inflated elsewhere. bind
 * resolves twenty-three views by ID in a fixed order and throws on the first one it cannot find,
 * so no instance exists with a null field. getRoot returns the top-level LinearLayout, and nothing
 * else is stored.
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
import com.android.view.EditTextWithScrollView;
import com.android.view.MultipleTextViewGroup;
import com.android.view.PullPushLayout;

/**
 * Holds only references to views owned by the inflated hierarchy; the views keep their own state,
 * and the binding adds none.
 */
public final class ActivityMyPriceDetialBinding implements ViewBinding {
  /**
   * The view passed to bind, narrowed to LinearLayout there, and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final LinearLayout priceInfoAddPicBgLayout;

  @NonNull
  public final ImageView priceInfoBtnBack;

  @NonNull
  public final TextView priceInfoBtnExample;

  @NonNull
  public final Button priceInfoBtnSave;

  /**
   * Declared with the project's EditTextWithScrollView class, so the layout must use that class
   * here; a plain EditText under this ID fails the cast in bind.
   */
  @NonNull
  public final EditTextWithScrollView priceInfoEtDesc;

  @NonNull
  public final EditText priceInfoEtName;

  @NonNull
  public final EditText priceInfoEtNum;

  /**
   * A CheckBox, not an ImageView, so callers read and set its checked state through CompoundButton
   * methods.
   */
  @NonNull
  public final CheckBox priceInfoIvCheckbox;

  @NonNull
  public final ImageView priceInfoIvEditPic;

  @NonNull
  public final ImageView priceInfoIvPic;

  /**
   * This group and priceInfoMtvg2 are two distinct MultipleTextViewGroup instances with separate
   * IDs, each looked up and checked on its own in bind.
   */
  @NonNull
  public final MultipleTextViewGroup priceInfoMtvg;

  @NonNull
  public final MultipleTextViewGroup priceInfoMtvg2;

  /**
   * Typed as the project's PullPushLayout, so the layout element with this ID must be of that
   * class for bind to succeed.
   */
  @NonNull
  public final PullPushLayout priceInfoScrollview;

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
  public final TextView priceInfoTvPic;

  @NonNull
  public final TextView priceInfoTvPrice;

  @NonNull
  public final TextView priceInfoTvTitle;

  @NonNull
  public final RelativeLayout rlTop;

  private ActivityMyPriceDetialBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull LinearLayout priceInfoAddPicBgLayout,
      @NonNull ImageView priceInfoBtnBack, @NonNull TextView priceInfoBtnExample,
      @NonNull Button priceInfoBtnSave, @NonNull EditTextWithScrollView priceInfoEtDesc,
      @NonNull EditText priceInfoEtName, @NonNull EditText priceInfoEtNum,
      @NonNull CheckBox priceInfoIvCheckbox, @NonNull ImageView priceInfoIvEditPic,
      @NonNull ImageView priceInfoIvPic, @NonNull MultipleTextViewGroup priceInfoMtvg,
      @NonNull MultipleTextViewGroup priceInfoMtvg2, @NonNull PullPushLayout priceInfoScrollview,
      @NonNull LinearLayout priceInfoSubTagLayout, @NonNull LinearLayout priceInfoSubTagLayout2,
      @NonNull TextView priceInfoSubTagTvTitle, @NonNull TextView priceInfoSubTagTvTitle2,
      @NonNull TextView priceInfoTvCategory, @NonNull TextView priceInfoTvPic,
      @NonNull TextView priceInfoTvPrice, @NonNull TextView priceInfoTvTitle,
      @NonNull RelativeLayout rlTop) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.priceInfoAddPicBgLayout = priceInfoAddPicBgLayout;
    this.priceInfoBtnBack = priceInfoBtnBack;
    this.priceInfoBtnExample = priceInfoBtnExample;
    this.priceInfoBtnSave = priceInfoBtnSave;
    this.priceInfoEtDesc = priceInfoEtDesc;
    this.priceInfoEtName = priceInfoEtName;
    this.priceInfoEtNum = priceInfoEtNum;
    this.priceInfoIvCheckbox = priceInfoIvCheckbox;
    this.priceInfoIvEditPic = priceInfoIvEditPic;
    this.priceInfoIvPic = priceInfoIvPic;
    this.priceInfoMtvg = priceInfoMtvg;
    this.priceInfoMtvg2 = priceInfoMtvg2;
    this.priceInfoScrollview = priceInfoScrollview;
    this.priceInfoSubTagLayout = priceInfoSubTagLayout;
    this.priceInfoSubTagLayout2 = priceInfoSubTagLayout2;
    this.priceInfoSubTagTvTitle = priceInfoSubTagTvTitle;
    this.priceInfoSubTagTvTitle2 = priceInfoSubTagTvTitle2;
    this.priceInfoTvCategory = priceInfoTvCategory;
    this.priceInfoTvPic = priceInfoTvPic;
    this.priceInfoTvPrice = priceInfoTvPrice;
    this.priceInfoTvTitle = priceInfoTvTitle;
    this.rlTop = rlTop;
  }

  /**
   * The return type is narrowed from View to LinearLayout, so callers can use the root as a
   * LinearLayout without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the XML root's layout_ attributes are not resolved against any
   * container, and the caller attaches getRoot() where needed.
   */
  @NonNull
  public static ActivityMyPriceDetialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when supplied, only provides layout params while inflating; attachToParent true needs
   * a non-null parent, since addView is then called on it.
   */
  @NonNull
  public static ActivityMyPriceDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the inflated layout itself rather than the parent,
    // which is the view bind must receive.
    View root = inflater.inflate(R.layout.activity_my_price_detial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional attach, so a layout that lacks a required view throws
    // after it is already in parent.
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy matches activity_my_price_detial; the root must be a
   * LinearLayout, or the cast before the constructor call throws ClassCastException.
   */
  @NonNull
  public static ActivityMyPriceDetialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every lookup, so a break out of this labeled block leaves id holding
    // the first ID that was not found, which the code after the block turns into the error
    // message.
    missingId: {
      id = R.id.app_title_layout;
      // The result of findChildViewById is generic and is cast to the declared type on assignment,
      // so a view found under the right ID but of an incompatible class throws ClassCastException
      // rather than taking the break.
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.price_info_add_pic_bg_layout;
      LinearLayout priceInfoAddPicBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoAddPicBgLayout == null) {
        break missingId;
      }

      id = R.id.price_info_btn_back;
      ImageView priceInfoBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoBtnBack == null) {
        break missingId;
      }

      id = R.id.price_info_btn_example;
      TextView priceInfoBtnExample = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoBtnExample == null) {
        break missingId;
      }

      id = R.id.price_info_btn_save;
      Button priceInfoBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoBtnSave == null) {
        break missingId;
      }

      id = R.id.price_info_et_desc;
      EditTextWithScrollView priceInfoEtDesc = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoEtDesc == null) {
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

      id = R.id.price_info_mtvg;
      MultipleTextViewGroup priceInfoMtvg = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoMtvg == null) {
        break missingId;
      }

      // Worked case: if the layout lacks price_info_mtvg_2, the twelve lookups before it succeed,
      // this thirteenth one returns null, id keeps R.id.price_info_mtvg_2, and the remaining ten
      // lookups never run.
      id = R.id.price_info_mtvg_2;
      MultipleTextViewGroup priceInfoMtvg2 = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoMtvg2 == null) {
        break missingId;
      }

      id = R.id.price_info_scrollview;
      PullPushLayout priceInfoScrollview = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoScrollview == null) {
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

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the order of arguments here must match the
      // constructor's parameter order, since many neighbouring parameters share a type.
      return new ActivityMyPriceDetialBinding((LinearLayout) rootView, appTitleLayout,
          priceInfoAddPicBgLayout, priceInfoBtnBack, priceInfoBtnExample, priceInfoBtnSave,
          priceInfoEtDesc, priceInfoEtName, priceInfoEtNum, priceInfoIvCheckbox, priceInfoIvEditPic,
          priceInfoIvPic, priceInfoMtvg, priceInfoMtvg2, priceInfoScrollview, priceInfoSubTagLayout,
          priceInfoSubTagLayout2, priceInfoSubTagTvTitle, priceInfoSubTagTvTitle2,
          priceInfoTvCategory, priceInfoTvPic, priceInfoTvPrice, priceInfoTvTitle, rlTop);
    }
    // Converts the failing numeric id to its package:type/entry resource name, so the message
    // names the layout element rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as an unchecked NullPointerException at bind time, so a missing view never yields a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
