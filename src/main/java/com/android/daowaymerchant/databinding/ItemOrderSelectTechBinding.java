/*
 * Wraps one inflated item_order_select_tech layout, whose root is a LinearLayout, and exposes
 * nineteen of its child views as final fields. These are a mix of ImageViews, TextViews,
 * LinearLayouts, a FrameLayout, a plain View and a MultipleTextViewGroup. inflate builds the view
 * tree and hands its root to bind. bind resolves the children one by one in a fixed order and
 * passes them, in that same order, to the private constructor. A child that is absent stops
 * binding with a NullPointerException naming its resource. A child whose class does not match its
 * declared type fails with a ClassCastException, because each lookup result is assigned straight
 * to a typed local.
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
import com.android.view.MultipleTextViewGroup;

public final class ItemOrderSelectTechBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a FrameLayout, so the view under item_select_tech_btn_more must be a FrameLayout
   * or a subclass, or the lookup assignment in bind fails.
   */
  @NonNull
  public final FrameLayout itemSelectTechBtnMore;

  @NonNull
  public final ImageView itemSelectTechIvCall;

  @NonNull
  public final ImageView itemSelectTechIvChat;

  @NonNull
  public final ImageView itemSelectTechIvGou;

  @NonNull
  public final ImageView itemSelectTechIvPic;

  @NonNull
  public final LinearLayout itemSelectTechLayout;

  /**
   * Typed as MultipleTextViewGroup from another package. Its lookup result is checked only for
   * null and for assignability to that class.
   */
  @NonNull
  public final MultipleTextViewGroup itemSelectTechTagMtvg;

  /**
   * Typed as plain View, so any view class under item_select_tech_top_line is accepted.
   */
  @NonNull
  public final View itemSelectTechTopLine;

  @NonNull
  public final TextView itemSelectTechTvDistance;

  @NonNull
  public final TextView itemSelectTechTvMeInvater;

  @NonNull
  public final TextView itemSelectTechTvMore;

  @NonNull
  public final TextView itemSelectTechTvName;

  /**
   * Declared as a LinearLayout even though its name uses the Tv prefix shared by the TextView
   * fields. The type, not the name, decides what the view under item_select_tech_tv_rcfw must be.
   */
  @NonNull
  public final LinearLayout itemSelectTechTvRcfw;

  @NonNull
  public final TextView itemSelectTechTvRcfwRate;

  @NonNull
  public final TextView itemSelectTechTvRcfwText;

  @NonNull
  public final TextView itemSelectTechTvStatus;

  @NonNull
  public final TextView itemSelectTechTvTime;

  @NonNull
  public final TextView itemSelectTechTvUnit;

  /**
   * Its id, item_tech_iv_bao, lacks the item_select_tech prefix the other ids share, so renaming
   * ids by prefix would miss it.
   */
  @NonNull
  public final ImageView itemTechIvBao;

  /**
   * Takes nineteen views after the root. Several parameters share a type, so the argument order in
   * bind must match this list exactly; a swap of two same-typed views would compile and silently
   * bind the wrong view.
   */
  private ItemOrderSelectTechBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout itemSelectTechBtnMore, @NonNull ImageView itemSelectTechIvCall,
      @NonNull ImageView itemSelectTechIvChat, @NonNull ImageView itemSelectTechIvGou,
      @NonNull ImageView itemSelectTechIvPic, @NonNull LinearLayout itemSelectTechLayout,
      @NonNull MultipleTextViewGroup itemSelectTechTagMtvg, @NonNull View itemSelectTechTopLine,
      @NonNull TextView itemSelectTechTvDistance, @NonNull TextView itemSelectTechTvMeInvater,
      @NonNull TextView itemSelectTechTvMore, @NonNull TextView itemSelectTechTvName,
      @NonNull LinearLayout itemSelectTechTvRcfw, @NonNull TextView itemSelectTechTvRcfwRate,
      @NonNull TextView itemSelectTechTvRcfwText, @NonNull TextView itemSelectTechTvStatus,
      @NonNull TextView itemSelectTechTvTime, @NonNull TextView itemSelectTechTvUnit,
      @NonNull ImageView itemTechIvBao) {
    this.rootView = rootView;
    this.itemSelectTechBtnMore = itemSelectTechBtnMore;
    this.itemSelectTechIvCall = itemSelectTechIvCall;
    this.itemSelectTechIvChat = itemSelectTechIvChat;
    this.itemSelectTechIvGou = itemSelectTechIvGou;
    this.itemSelectTechIvPic = itemSelectTechIvPic;
    this.itemSelectTechLayout = itemSelectTechLayout;
    this.itemSelectTechTagMtvg = itemSelectTechTagMtvg;
    this.itemSelectTechTopLine = itemSelectTechTopLine;
    this.itemSelectTechTvDistance = itemSelectTechTvDistance;
    this.itemSelectTechTvMeInvater = itemSelectTechTvMeInvater;
    this.itemSelectTechTvMore = itemSelectTechTvMore;
    this.itemSelectTechTvName = itemSelectTechTvName;
    this.itemSelectTechTvRcfw = itemSelectTechTvRcfw;
    this.itemSelectTechTvRcfwRate = itemSelectTechTvRcfwRate;
    this.itemSelectTechTvRcfwText = itemSelectTechTvRcfwText;
    this.itemSelectTechTvStatus = itemSelectTechTvStatus;
    this.itemSelectTechTvTime = itemSelectTechTvTime;
    this.itemSelectTechTvUnit = itemSelectTechTvUnit;
    this.itemTechIvBao = itemTechIvBao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderSelectTechBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is detached and has no layout params from a container until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderSelectTechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, since attach is false. The inflater therefore
    // returns this layout's root, which bind then casts.
    View root = inflater.inflate(R.layout.item_order_select_tech, parent, false);
    // Attaching here requires a non-null parent; a null parent with attachToParent true throws on
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderSelectTechBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is assigned before every lookup so that, after any break, it names the child that was
      // missing. If item_select_tech_iv_chat is absent, for example, the two earlier lookups
      // succeed, the break leaves id at item_select_tech_iv_chat, and that is the name in the
      // message.
      id = R.id.item_select_tech_btn_more;
      FrameLayout itemSelectTechBtnMore = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectTechBtnMore == null) {
        break missingId;
      }

      id = R.id.item_select_tech_iv_call;
      ImageView itemSelectTechIvCall = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectTechIvCall == null) {
        break missingId;
      }

      id = R.id.item_select_tech_iv_chat;
      ImageView itemSelectTechIvChat = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectTechIvChat == null) {
        break missingId;
      }

      id = R.id.item_select_tech_iv_gou;
      ImageView itemSelectTechIvGou = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectTechIvGou == null) {
        break missingId;
      }

      id = R.id.item_select_tech_iv_pic;
      ImageView itemSelectTechIvPic = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectTechIvPic == null) {
        break missingId;
      }

      id = R.id.item_select_tech_layout;
      LinearLayout itemSelectTechLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectTechLayout == null) {
        break missingId;
      }

      id = R.id.item_select_tech_tag_mtvg;
      // The generic lookup result is assigned to MultipleTextViewGroup, so a view of another class
      // under this id throws a ClassCastException here rather than failing the null check.
      MultipleTextViewGroup itemSelectTechTagMtvg = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectTechTagMtvg == null) {
        break missingId;
      }

      id = R.id.item_select_tech_top_line;
      View itemSelectTechTopLine = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectTechTopLine == null) {
        break missingId;
      }

      id = R.id.item_select_tech_tv_distance;
      TextView itemSelectTechTvDistance = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectTechTvDistance == null) {
        break missingId;
      }

      id = R.id.item_select_tech_tv_me_invater;
      TextView itemSelectTechTvMeInvater = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectTechTvMeInvater == null) {
        break missingId;
      }

      id = R.id.item_select_tech_tv_more;
      TextView itemSelectTechTvMore = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectTechTvMore == null) {
        break missingId;
      }

      id = R.id.item_select_tech_tv_name;
      TextView itemSelectTechTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectTechTvName == null) {
        break missingId;
      }

      id = R.id.item_select_tech_tv_rcfw;
      // Assigned to a LinearLayout, matching the field type rather than the TextView type its name
      // might suggest.
      LinearLayout itemSelectTechTvRcfw = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectTechTvRcfw == null) {
        break missingId;
      }

      id = R.id.item_select_tech_tv_rcfw_rate;
      TextView itemSelectTechTvRcfwRate = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectTechTvRcfwRate == null) {
        break missingId;
      }

      id = R.id.item_select_tech_tv_rcfw_text;
      TextView itemSelectTechTvRcfwText = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectTechTvRcfwText == null) {
        break missingId;
      }

      id = R.id.item_select_tech_tv_status;
      TextView itemSelectTechTvStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectTechTvStatus == null) {
        break missingId;
      }

      id = R.id.item_select_tech_tv_time;
      TextView itemSelectTechTvTime = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectTechTvTime == null) {
        break missingId;
      }

      id = R.id.item_select_tech_tv_unit;
      TextView itemSelectTechTvUnit = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectTechTvUnit == null) {
        break missingId;
      }

      // The last of the nineteen checks; passing it means every child was found, and only then is
      // the constructor reached.
      id = R.id.item_tech_iv_bao;
      ImageView itemTechIvBao = ViewBindings.findChildViewById(rootView, id);
      if (itemTechIvBao == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. The arguments follow the lookup
      // order, which is also the constructor's parameter order.
      return new ItemOrderSelectTechBinding((LinearLayout) rootView, itemSelectTechBtnMore,
          itemSelectTechIvCall, itemSelectTechIvChat, itemSelectTechIvGou, itemSelectTechIvPic,
          itemSelectTechLayout, itemSelectTechTagMtvg, itemSelectTechTopLine, itemSelectTechTvDistance,
          itemSelectTechTvMeInvater, itemSelectTechTvMore, itemSelectTechTvName, itemSelectTechTvRcfw,
          itemSelectTechTvRcfwRate, itemSelectTechTvRcfwText, itemSelectTechTvStatus,
          itemSelectTechTvTime, itemSelectTechTvUnit, itemTechIvBao);
    }
    // Reached only by a break, with id holding the failing child's id. getResourceName gives the
    // package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
