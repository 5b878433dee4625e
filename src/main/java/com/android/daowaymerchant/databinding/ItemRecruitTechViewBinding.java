/*
 * Binds the item_recruit_tech_view layout, a LinearLayout root holding twenty child views: nine
 * ImageViews, three LinearLayouts, a MultipleTextViewGroup, a plain View and six TextViews. Both
 * inflate overloads end in bind, which resolves the twenty children in a fixed order and stops at
 * the first one that is missing, throwing a NullPointerException with its resource name. A binding
 * that is returned therefore has every field non-null, and because the fields are final, each one
 * keeps the same view for the life of the binding.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;
import com.android.view.MultipleTextViewGroup;

public final class ItemRecruitTechViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemTechBtnCall;

  @NonNull
  public final ImageView itemTechBtnChat1;

  @NonNull
  public final ImageView itemTechBtnChat2;

  @NonNull
  public final ImageView itemTechBtnMore;

  /**
   * One of three LinearLayout containers exposed alongside itemTechItemView and itemTechRzLayout,
   * so callers can act on a whole group of children through one reference.
   */
  @NonNull
  public final LinearLayout itemTechContactLayout;

  @NonNull
  public final LinearLayout itemTechItemView;

  @NonNull
  public final ImageView itemTechIvBao;

  @NonNull
  public final ImageView itemTechIvCall;

  @NonNull
  public final ImageView itemTechIvChat;

  @NonNull
  public final ImageView itemTechIvPic;

  @NonNull
  public final LinearLayout itemTechRzLayout;

  /**
   * Typed as the custom MultipleTextViewGroup; bind's generic lookup casts to this class, so a
   * view of another type under item_tech_tag_mtvg causes a ClassCastException instead of a null
   * check failure.
   */
  @NonNull
  public final MultipleTextViewGroup itemTechTagMtvg;

  /**
   * Held only as a View, so any class of view with this id satisfies the lookup, and only View
   * methods are available without a cast.
   */
  @NonNull
  public final View itemTechTopLine;

  @NonNull
  public final TextView itemTechTvLoc;

  @NonNull
  public final TextView itemTechTvName;

  @NonNull
  public final TextView itemTechTvRz1;

  @NonNull
  public final TextView itemTechTvRz2;

  @NonNull
  public final TextView itemTechTvRz3;

  @NonNull
  public final TextView itemTechTvTime;

  @NonNull
  public final ImageView itemTechYyTag;

  /**
   * Takes twenty-one arguments, the root first and then the children in alphabetical field order.
   * Only bind calls it, after every lookup has succeeded. Many arguments share a type, such as the
   * six TextViews and nine ImageViews, so a swapped position would still compile and silently bind
   * the wrong view; the order here must stay in step with the call at the end of bind.
   */
  private ItemRecruitTechViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemTechBtnCall, @NonNull ImageView itemTechBtnChat1,
      @NonNull ImageView itemTechBtnChat2, @NonNull ImageView itemTechBtnMore,
      @NonNull LinearLayout itemTechContactLayout, @NonNull LinearLayout itemTechItemView,
      @NonNull ImageView itemTechIvBao, @NonNull ImageView itemTechIvCall,
      @NonNull ImageView itemTechIvChat, @NonNull ImageView itemTechIvPic,
      @NonNull LinearLayout itemTechRzLayout, @NonNull MultipleTextViewGroup itemTechTagMtvg,
      @NonNull View itemTechTopLine, @NonNull TextView itemTechTvLoc,
      @NonNull TextView itemTechTvName, @NonNull TextView itemTechTvRz1,
      @NonNull TextView itemTechTvRz2, @NonNull TextView itemTechTvRz3,
      @NonNull TextView itemTechTvTime, @NonNull ImageView itemTechYyTag) {
    this.rootView = rootView;
    this.itemTechBtnCall = itemTechBtnCall;
    this.itemTechBtnChat1 = itemTechBtnChat1;
    this.itemTechBtnChat2 = itemTechBtnChat2;
    this.itemTechBtnMore = itemTechBtnMore;
    this.itemTechContactLayout = itemTechContactLayout;
    this.itemTechItemView = itemTechItemView;
    this.itemTechIvBao = itemTechIvBao;
    this.itemTechIvCall = itemTechIvCall;
    this.itemTechIvChat = itemTechIvChat;
    this.itemTechIvPic = itemTechIvPic;
    this.itemTechRzLayout = itemTechRzLayout;
    this.itemTechTagMtvg = itemTechTagMtvg;
    this.itemTechTopLine = itemTechTopLine;
    this.itemTechTvLoc = itemTechTvLoc;
    this.itemTechTvName = itemTechTvName;
    this.itemTechTvRz1 = itemTechTvRz1;
    this.itemTechTvRz2 = itemTechTvRz2;
    this.itemTechTvRz3 = itemTechTvRz3;
    this.itemTechTvTime = itemTechTvTime;
    this.itemTechYyTag = itemTechYyTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecruitTechViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecruitTechViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does it afterwards, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_recruit_tech_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecruitTechViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup returned null.
    int id;
    missingId: {
      // Lookups follow the same alphabetical order as the fields, and the first failure breaks
      // out. For example, if item_tech_iv_bao and item_tech_tv_time are both absent, the first six
      // lookups succeed, the seventh (item_tech_iv_bao) fails and is reported, and
      // item_tech_tv_time is never checked, so it only shows up on a later run.
      id = R.id.item_tech_btn_call;
      ImageView itemTechBtnCall = ViewBindings.findChildViewById(rootView, id);
      if (itemTechBtnCall == null) {
        break missingId;
      }

      id = R.id.item_tech_btn_chat_1;
      ImageView itemTechBtnChat1 = ViewBindings.findChildViewById(rootView, id);
      if (itemTechBtnChat1 == null) {
        break missingId;
      }

      id = R.id.item_tech_btn_chat_2;
      ImageView itemTechBtnChat2 = ViewBindings.findChildViewById(rootView, id);
      if (itemTechBtnChat2 == null) {
        break missingId;
      }

      id = R.id.item_tech_btn_more;
      ImageView itemTechBtnMore = ViewBindings.findChildViewById(rootView, id);
      if (itemTechBtnMore == null) {
        break missingId;
      }

      id = R.id.item_tech_contact_layout;
      LinearLayout itemTechContactLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemTechContactLayout == null) {
        break missingId;
      }

      id = R.id.item_tech_item_view;
      LinearLayout itemTechItemView = ViewBindings.findChildViewById(rootView, id);
      if (itemTechItemView == null) {
        break missingId;
      }

      id = R.id.item_tech_iv_bao;
      ImageView itemTechIvBao = ViewBindings.findChildViewById(rootView, id);
      if (itemTechIvBao == null) {
        break missingId;
      }

      id = R.id.item_tech_iv_call;
      ImageView itemTechIvCall = ViewBindings.findChildViewById(rootView, id);
      if (itemTechIvCall == null) {
        break missingId;
      }

      id = R.id.item_tech_iv_chat;
      ImageView itemTechIvChat = ViewBindings.findChildViewById(rootView, id);
      if (itemTechIvChat == null) {
        break missingId;
      }

      id = R.id.item_tech_iv_pic;
      ImageView itemTechIvPic = ViewBindings.findChildViewById(rootView, id);
      if (itemTechIvPic == null) {
        break missingId;
      }

      id = R.id.item_tech_rz_layout;
      LinearLayout itemTechRzLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemTechRzLayout == null) {
        break missingId;
      }

      id = R.id.item_tech_tag_mtvg;
      // The assignment carries the cast to MultipleTextViewGroup, which is where a wrongly typed
      // view with this id would fail.
      MultipleTextViewGroup itemTechTagMtvg = ViewBindings.findChildViewById(rootView, id);
      if (itemTechTagMtvg == null) {
        break missingId;
      }

      id = R.id.item_tech_top_line;
      View itemTechTopLine = ViewBindings.findChildViewById(rootView, id);
      if (itemTechTopLine == null) {
        break missingId;
      }

      id = R.id.item_tech_tv_loc;
      TextView itemTechTvLoc = ViewBindings.findChildViewById(rootView, id);
      if (itemTechTvLoc == null) {
        break missingId;
      }

      id = R.id.item_tech_tv_name;
      TextView itemTechTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemTechTvName == null) {
        break missingId;
      }

      // The three rz text views have separate ids and each one is required, so a layout that drops
      // any one of them fails at its own lookup.
      id = R.id.item_tech_tv_rz_1;
      TextView itemTechTvRz1 = ViewBindings.findChildViewById(rootView, id);
      if (itemTechTvRz1 == null) {
        break missingId;
      }

      id = R.id.item_tech_tv_rz_2;
      TextView itemTechTvRz2 = ViewBindings.findChildViewById(rootView, id);
      if (itemTechTvRz2 == null) {
        break missingId;
      }

      id = R.id.item_tech_tv_rz_3;
      TextView itemTechTvRz3 = ViewBindings.findChildViewById(rootView, id);
      if (itemTechTvRz3 == null) {
        break missingId;
      }

      id = R.id.item_tech_tv_time;
      TextView itemTechTvTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTechTvTime == null) {
        break missingId;
      }

      id = R.id.item_tech_yy_tag;
      ImageView itemTechYyTag = ViewBindings.findChildViewById(rootView, id);
      if (itemTechYyTag == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, and the twenty children are passed in the
      // constructor's parameter order.
      return new ItemRecruitTechViewBinding((LinearLayout) rootView, itemTechBtnCall,
          itemTechBtnChat1, itemTechBtnChat2, itemTechBtnMore, itemTechContactLayout,
          itemTechItemView, itemTechIvBao, itemTechIvCall, itemTechIvChat, itemTechIvPic,
          itemTechRzLayout, itemTechTagMtvg, itemTechTopLine, itemTechTvLoc, itemTechTvName,
          itemTechTvRz1, itemTechTvRz2, itemTechTvRz3, itemTechTvTime, itemTechYyTag);
    }
    // getResourceName turns the failed id into its package:type/entry name, so the message
    // identifies which of the twenty views was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
