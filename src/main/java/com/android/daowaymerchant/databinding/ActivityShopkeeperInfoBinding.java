/*
 * Binds the activity_shopkeeper_info layout to typed references for its eight child views, among
 * them a MyImageView and an EditText. Both inflate overloads end in bind, which checks each id in
 * turn and throws on the first one absent, so an instance only exists with all fields set. The
 * root LinearLayout is kept privately and returned by getRoot.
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
import com.android.view.MyImageView;

public final class ActivityShopkeeperInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final Button shopkeeperBtnSave;

  @NonNull
  public final ImageView shopkeeperInfoBtnBack;

  @NonNull
  public final EditText shopkeeperInfoEditNick;

  /**
   * Although its id and name follow the edit-field pattern of the nick field, it is bound as a
   * TextView, so only TextView methods are available through this field.
   */
  @NonNull
  public final TextView shopkeeperInfoEditPhone;

  /**
   * Typed as MyImageView; bind assigns whatever view carries this id, so the layout must declare
   * that class here or the assignment fails with ClassCastException.
   */
  @NonNull
  public final MyImageView shopkeeperInfoImgHead;

  @NonNull
  public final TextView shopkeeperInfoTextName;

  @NonNull
  public final TextView shopkeeperInfoTextPhone;

  private ActivityShopkeeperInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull Button shopkeeperBtnSave,
      @NonNull ImageView shopkeeperInfoBtnBack, @NonNull EditText shopkeeperInfoEditNick,
      @NonNull TextView shopkeeperInfoEditPhone, @NonNull MyImageView shopkeeperInfoImgHead,
      @NonNull TextView shopkeeperInfoTextName, @NonNull TextView shopkeeperInfoTextPhone) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.shopkeeperBtnSave = shopkeeperBtnSave;
    this.shopkeeperInfoBtnBack = shopkeeperInfoBtnBack;
    this.shopkeeperInfoEditNick = shopkeeperInfoEditNick;
    this.shopkeeperInfoEditPhone = shopkeeperInfoEditPhone;
    this.shopkeeperInfoImgHead = shopkeeperInfoImgHead;
    this.shopkeeperInfoTextName = shopkeeperInfoTextName;
    this.shopkeeperInfoTextPhone = shopkeeperInfoTextPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopkeeperInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopkeeperInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever attachToParent says; the later addView does the attaching and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_shopkeeper_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopkeeperInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Eight lookups follow in field order; the first null one leaves id at that view's id, so
      // only one missing view is reported even when several are absent.
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.shopkeeper_btn_save;
      Button shopkeeperBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (shopkeeperBtnSave == null) {
        break missingId;
      }

      id = R.id.shopkeeper_info_btn_back;
      ImageView shopkeeperInfoBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (shopkeeperInfoBtnBack == null) {
        break missingId;
      }

      id = R.id.shopkeeper_info_edit_nick;
      EditText shopkeeperInfoEditNick = ViewBindings.findChildViewById(rootView, id);
      if (shopkeeperInfoEditNick == null) {
        break missingId;
      }

      id = R.id.shopkeeper_info_edit_phone;
      TextView shopkeeperInfoEditPhone = ViewBindings.findChildViewById(rootView, id);
      if (shopkeeperInfoEditPhone == null) {
        break missingId;
      }

      id = R.id.shopkeeper_info_img_head;
      MyImageView shopkeeperInfoImgHead = ViewBindings.findChildViewById(rootView, id);
      if (shopkeeperInfoImgHead == null) {
        break missingId;
      }

      id = R.id.shopkeeper_info_text_name;
      TextView shopkeeperInfoTextName = ViewBindings.findChildViewById(rootView, id);
      if (shopkeeperInfoTextName == null) {
        break missingId;
      }

      id = R.id.shopkeeper_info_text_phone;
      TextView shopkeeperInfoTextPhone = ViewBindings.findChildViewById(rootView, id);
      if (shopkeeperInfoTextPhone == null) {
        break missingId;
      }

      // All eight views were found; rootView is cast to LinearLayout only at this point.
      return new ActivityShopkeeperInfoBinding((LinearLayout) rootView, appTitleLayout,
          shopkeeperBtnSave, shopkeeperInfoBtnBack, shopkeeperInfoEditNick, shopkeeperInfoEditPhone,
          shopkeeperInfoImgHead, shopkeeperInfoTextName, shopkeeperInfoTextPhone);
    }
    // Resolves the id kept at the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
