/*
 * Wraps one inflated order-list row, whose root is a swipe-menu layout, and exposes each required
 * child view as a final field so callers need no repeated lookups. Both inflate overloads end in
 * bind, which finds every child by resource ID in a fixed order and only then hands them all to
 * the private constructor, so an instance exists only after every lookup has succeeded. The first
 * ID that cannot be found stops the lookups and is reported by its resource name in a
 * NullPointerException. The fields never change after construction, and each holds a reference to
 * a live view in the row.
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
import com.android.view.CenterDrawableTextView;
import com.android.view.MyBoldTextView;
import com.android.view.ShineTextView;
import com.android.view.SlideButton;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

/**
 * Implementing ViewBinding lets generic code that holds only a ViewBinding reach the row through
 * getRoot without knowing its children.
 */
public final class LayoutItemOrderBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as itemOrderSwipeMenuLayout, because bind passes
   * the one cast root view to both constructor parameters.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final TextView itemOrderBtnBrowseTech;

  @NonNull
  public final TextView itemOrderBtnInfo;

  @NonNull
  public final CenterDrawableTextView itemOrderBtnMenu;

  @NonNull
  public final SlideButton itemOrderBtnSlidebutton;

  @NonNull
  public final FrameLayout itemOrderDstAddressLayout;

  @NonNull
  public final LinearLayout itemOrderItemLayout;

  @NonNull
  public final LinearLayout itemOrderItemPriceLayout;

  /**
   * Declared as a TextView, so the view with this ID in the layout must be a TextView or subclass,
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TextView itemOrderIvAddressOutScope;

  @NonNull
  public final ImageView itemOrderIvQuickMark;

  @NonNull
  public final ImageView itemOrderIvTechPhoto;

  @NonNull
  public final View itemOrderLine;

  @NonNull
  public final View itemOrderNoteSLine;

  @NonNull
  public final LinearLayout itemOrderPriceItemLayout;

  @NonNull
  public final LinearLayout itemOrderReceivingLayout;

  @NonNull
  public final ImageView itemOrderSelectIvChannel;

  @NonNull
  public final ImageView itemOrderSelectIvGou;

  /**
   * This field is the root itself rather than a child, so anything done through it acts on the
   * same view that getRoot returns.
   */
  @NonNull
  public final SwipeMenuLayout itemOrderSwipeMenuLayout;

  @NonNull
  public final View itemOrderSwipeMenuRightBg;

  @NonNull
  public final LinearLayout itemOrderTechLayout;

  @NonNull
  public final TextView itemOrderTextAddress;

  @NonNull
  public final TextView itemOrderTextAppointTime;

  @NonNull
  public final TextView itemOrderTextBonus;

  @NonNull
  public final TextView itemOrderTextDistance;

  @NonNull
  public final TextView itemOrderTextDstAddress;

  @NonNull
  public final TextView itemOrderTextFavoriteTag;

  @NonNull
  public final TextView itemOrderTextNote;

  @NonNull
  public final TextView itemOrderTextNoteS;

  @NonNull
  public final MyBoldTextView itemOrderTextPayStatus;

  @NonNull
  public final MyBoldTextView itemOrderTextStatus;

  @NonNull
  public final MyBoldTextView itemOrderTextTagTask;

  @NonNull
  public final TextView itemOrderTextTechName;

  @NonNull
  public final TextView itemOrderTextTechOrderType;

  @NonNull
  public final TextView itemOrderTextTechStatus;

  @NonNull
  public final TextView itemOrderTextTechYxzp;

  @NonNull
  public final TextView itemOrderTextTime;

  @NonNull
  public final TextView itemOrderTextTotalPrice;

  @NonNull
  public final MyBoldTextView itemOrderTextType;

  @NonNull
  public final TextView itemOrderTextWaitingTechConfirm;

  @NonNull
  public final MyBoldTextView itemOrderTextWaitlistStatus;

  @NonNull
  public final TextView itemOrderTvSalaryStatus;

  @NonNull
  public final ShineTextView itemOrderTvShinetextview;

  /**
   * Private, so instances come only from bind, which has already rejected every null; the
   * constructor does no checking of its own and only stores the references.
   */
  private LayoutItemOrderBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull TextView itemOrderBtnBrowseTech, @NonNull TextView itemOrderBtnInfo,
      @NonNull CenterDrawableTextView itemOrderBtnMenu,
      @NonNull SlideButton itemOrderBtnSlidebutton,
      @NonNull FrameLayout itemOrderDstAddressLayout, @NonNull LinearLayout itemOrderItemLayout,
      @NonNull LinearLayout itemOrderItemPriceLayout,
      @NonNull TextView itemOrderIvAddressOutScope,
      @NonNull ImageView itemOrderIvQuickMark, @NonNull ImageView itemOrderIvTechPhoto,
      @NonNull View itemOrderLine, @NonNull View itemOrderNoteSLine,
      @NonNull LinearLayout itemOrderPriceItemLayout,
      @NonNull LinearLayout itemOrderReceivingLayout,
      @NonNull ImageView itemOrderSelectIvChannel, @NonNull ImageView itemOrderSelectIvGou,
      @NonNull SwipeMenuLayout itemOrderSwipeMenuLayout, @NonNull View itemOrderSwipeMenuRightBg,
      @NonNull LinearLayout itemOrderTechLayout, @NonNull TextView itemOrderTextAddress,
      @NonNull TextView itemOrderTextAppointTime, @NonNull TextView itemOrderTextBonus,
      @NonNull TextView itemOrderTextDistance, @NonNull TextView itemOrderTextDstAddress,
      @NonNull TextView itemOrderTextFavoriteTag, @NonNull TextView itemOrderTextNote,
      @NonNull TextView itemOrderTextNoteS, @NonNull MyBoldTextView itemOrderTextPayStatus,
      @NonNull MyBoldTextView itemOrderTextStatus, @NonNull MyBoldTextView itemOrderTextTagTask,
      @NonNull TextView itemOrderTextTechName, @NonNull TextView itemOrderTextTechOrderType,
      @NonNull TextView itemOrderTextTechStatus, @NonNull TextView itemOrderTextTechYxzp,
      @NonNull TextView itemOrderTextTime, @NonNull TextView itemOrderTextTotalPrice,
      @NonNull MyBoldTextView itemOrderTextType,
      @NonNull TextView itemOrderTextWaitingTechConfirm,
      @NonNull MyBoldTextView itemOrderTextWaitlistStatus,
      @NonNull TextView itemOrderTvSalaryStatus, @NonNull ShineTextView itemOrderTvShinetextview) {
    this.rootView = rootView;
    this.itemOrderBtnBrowseTech = itemOrderBtnBrowseTech;
    this.itemOrderBtnInfo = itemOrderBtnInfo;
    this.itemOrderBtnMenu = itemOrderBtnMenu;
    this.itemOrderBtnSlidebutton = itemOrderBtnSlidebutton;
    this.itemOrderDstAddressLayout = itemOrderDstAddressLayout;
    this.itemOrderItemLayout = itemOrderItemLayout;
    this.itemOrderItemPriceLayout = itemOrderItemPriceLayout;
    this.itemOrderIvAddressOutScope = itemOrderIvAddressOutScope;
    this.itemOrderIvQuickMark = itemOrderIvQuickMark;
    this.itemOrderIvTechPhoto = itemOrderIvTechPhoto;
    this.itemOrderLine = itemOrderLine;
    this.itemOrderNoteSLine = itemOrderNoteSLine;
    this.itemOrderPriceItemLayout = itemOrderPriceItemLayout;
    this.itemOrderReceivingLayout = itemOrderReceivingLayout;
    this.itemOrderSelectIvChannel = itemOrderSelectIvChannel;
    this.itemOrderSelectIvGou = itemOrderSelectIvGou;
    this.itemOrderSwipeMenuLayout = itemOrderSwipeMenuLayout;
    this.itemOrderSwipeMenuRightBg = itemOrderSwipeMenuRightBg;
    this.itemOrderTechLayout = itemOrderTechLayout;
    this.itemOrderTextAddress = itemOrderTextAddress;
    this.itemOrderTextAppointTime = itemOrderTextAppointTime;
    this.itemOrderTextBonus = itemOrderTextBonus;
    this.itemOrderTextDistance = itemOrderTextDistance;
    this.itemOrderTextDstAddress = itemOrderTextDstAddress;
    this.itemOrderTextFavoriteTag = itemOrderTextFavoriteTag;
    this.itemOrderTextNote = itemOrderTextNote;
    this.itemOrderTextNoteS = itemOrderTextNoteS;
    this.itemOrderTextPayStatus = itemOrderTextPayStatus;
    this.itemOrderTextStatus = itemOrderTextStatus;
    this.itemOrderTextTagTask = itemOrderTextTagTask;
    this.itemOrderTextTechName = itemOrderTextTechName;
    this.itemOrderTextTechOrderType = itemOrderTextTechOrderType;
    this.itemOrderTextTechStatus = itemOrderTextTechStatus;
    this.itemOrderTextTechYxzp = itemOrderTextTechYxzp;
    this.itemOrderTextTime = itemOrderTextTime;
    this.itemOrderTextTotalPrice = itemOrderTextTotalPrice;
    this.itemOrderTextType = itemOrderTextType;
    this.itemOrderTextWaitingTechConfirm = itemOrderTextWaitingTechConfirm;
    this.itemOrderTextWaitlistStatus = itemOrderTextWaitlistStatus;
    this.itemOrderTvSalaryStatus = itemOrderTvSalaryStatus;
    this.itemOrderTvShinetextview = itemOrderTvShinetextview;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    // Returns the root that was cast once in bind, with no further lookup.
    return rootView;
  }

  @NonNull
  public static LayoutItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the layout params written on the XML root are not
    // applied and the caller must add the view to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from the XML, but
    // attachment is always deferred here (false). Passing true instead would make inflate return
    // the parent rather than the row root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.layout_item_order, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, otherwise addView is
    // called on null and throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view is attached, so a failed lookup throws while the row is already in
    // the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutItemOrderBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the ID whose
    // lookup failed, which the error path turns into a name.
    int id;
    // Each step sets id first, then searches, then breaks out on null, so reaching the return at
    // the end of the block means every lookup succeeded. Because the order is fixed, when several
    // views are absent only the first one in this order is reported.
    missingId: {
      id = R.id.item_order_btn_browse_tech;
      // findChildViewById is generic, so the cast to TextView happens at this assignment; a view
      // of another class under this ID raises ClassCastException here instead of taking the
      // missing-ID path.
      TextView itemOrderBtnBrowseTech = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderBtnBrowseTech == null) {
        break missingId;
      }

      id = R.id.item_order_btn_info;
      TextView itemOrderBtnInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderBtnInfo == null) {
        break missingId;
      }

      id = R.id.item_order_btn_menu;
      // The same cast rule applies to the custom view classes: the layout must declare a
      // CenterDrawableTextView or subclass under this ID.
      CenterDrawableTextView itemOrderBtnMenu = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderBtnMenu == null) {
        break missingId;
      }

      id = R.id.item_order_btn_slidebutton;
      // A SlideButton is required like every other child; a layout variant without it cannot be
      // bound at all.
      SlideButton itemOrderBtnSlidebutton = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderBtnSlidebutton == null) {
        break missingId;
      }

      id = R.id.item_order_dst_address_layout;
      FrameLayout itemOrderDstAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderDstAddressLayout == null) {
        break missingId;
      }

      id = R.id.item_order_item_layout;
      LinearLayout itemOrderItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderItemLayout == null) {
        break missingId;
      }

      id = R.id.item_order_item_price_layout;
      LinearLayout itemOrderItemPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderItemPriceLayout == null) {
        break missingId;
      }

      id = R.id.item_order_iv_address_out_scope;
      TextView itemOrderIvAddressOutScope = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderIvAddressOutScope == null) {
        break missingId;
      }

      id = R.id.item_order_iv_quick_mark;
      ImageView itemOrderIvQuickMark = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderIvQuickMark == null) {
        break missingId;
      }

      id = R.id.item_order_iv_tech_photo;
      ImageView itemOrderIvTechPhoto = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderIvTechPhoto == null) {
        break missingId;
      }

      id = R.id.item_order_line;
      View itemOrderLine = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderLine == null) {
        break missingId;
      }

      id = R.id.item_order_note_s_line;
      View itemOrderNoteSLine = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderNoteSLine == null) {
        break missingId;
      }

      id = R.id.item_order_price_item_layout;
      LinearLayout itemOrderPriceItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderPriceItemLayout == null) {
        break missingId;
      }

      id = R.id.item_order_receiving_layout;
      LinearLayout itemOrderReceivingLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderReceivingLayout == null) {
        break missingId;
      }

      id = R.id.item_order_select_iv_channel;
      ImageView itemOrderSelectIvChannel = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderSelectIvChannel == null) {
        break missingId;
      }

      id = R.id.item_order_select_iv_gou;
      ImageView itemOrderSelectIvGou = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderSelectIvGou == null) {
        break missingId;
      }

      // The swipe-menu layout is the root itself, so it is cast rather than searched for, since
      // findChildViewById looks only among the root's descendants. This step leaves id unchanged,
      // and a root of another class throws ClassCastException here, not the missing-ID exception.
      SwipeMenuLayout itemOrderSwipeMenuLayout = (SwipeMenuLayout) rootView;

      id = R.id.item_order_swipe_menu_right_bg;
      View itemOrderSwipeMenuRightBg = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderSwipeMenuRightBg == null) {
        break missingId;
      }

      id = R.id.item_order_tech_layout;
      LinearLayout itemOrderTechLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderTechLayout == null) {
        break missingId;
      }

      id = R.id.item_order_text_address;
      TextView itemOrderTextAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderTextAddress == null) {
        break missingId;
      }

      id = R.id.item_order_text_appoint_time;
      TextView itemOrderTextAppointTime = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderTextAppointTime == null) {
        break missingId;
      }

      id = R.id.item_order_text_bonus;
      TextView itemOrderTextBonus = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderTextBonus == null) {
        break missingId;
      }

      id = R.id.item_order_text_distance;
      TextView itemOrderTextDistance = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderTextDistance == null) {
        break missingId;
      }

      id = R.id.item_order_text_dst_address;
      TextView itemOrderTextDstAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderTextDstAddress == null) {
        break missingId;
      }

      id = R.id.item_order_text_favorite_tag;
      TextView itemOrderTextFavoriteTag = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderTextFavoriteTag == null) {
        break missingId;
      }

      id = R.id.item_order_text_note;
      TextView itemOrderTextNote = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderTextNote == null) {
        break missingId;
      }

      id = R.id.item_order_text_note_s;
      TextView itemOrderTextNoteS = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderTextNoteS == null) {
        break missingId;
      }

      id = R.id.item_order_text_pay_status;
      // MyBoldTextView fields follow the same rule: a plain TextView in the layout under this ID
      // would fail the cast.
      MyBoldTextView itemOrderTextPayStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderTextPayStatus == null) {
        break missingId;
      }

      id = R.id.item_order_text_status;
      MyBoldTextView itemOrderTextStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderTextStatus == null) {
        break missingId;
      }

      id = R.id.item_order_text_tag_task;
      MyBoldTextView itemOrderTextTagTask = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderTextTagTask == null) {
        break missingId;
      }

      id = R.id.item_order_text_tech_name;
      TextView itemOrderTextTechName = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderTextTechName == null) {
        break missingId;
      }

      id = R.id.item_order_text_tech_order_type;
      TextView itemOrderTextTechOrderType = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderTextTechOrderType == null) {
        break missingId;
      }

      id = R.id.item_order_text_tech_status;
      TextView itemOrderTextTechStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderTextTechStatus == null) {
        break missingId;
      }

      id = R.id.item_order_text_tech_yxzp;
      TextView itemOrderTextTechYxzp = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderTextTechYxzp == null) {
        break missingId;
      }

      id = R.id.item_order_text_time;
      TextView itemOrderTextTime = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderTextTime == null) {
        break missingId;
      }

      id = R.id.item_order_text_total_price;
      TextView itemOrderTextTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderTextTotalPrice == null) {
        break missingId;
      }

      id = R.id.item_order_text_type;
      MyBoldTextView itemOrderTextType = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderTextType == null) {
        break missingId;
      }

      id = R.id.item_order_text_waiting_tech_confirm;
      TextView itemOrderTextWaitingTechConfirm = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderTextWaitingTechConfirm == null) {
        break missingId;
      }

      id = R.id.item_order_text_waitlist_status;
      MyBoldTextView itemOrderTextWaitlistStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderTextWaitlistStatus == null) {
        break missingId;
      }

      id = R.id.item_order_tv_salary_status;
      TextView itemOrderTvSalaryStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderTvSalaryStatus == null) {
        break missingId;
      }

      id = R.id.item_order_tv_shinetextview;
      // The last lookup; once it passes, all required children are known to be non-null and the
      // constructor can run.
      ShineTextView itemOrderTvShinetextview = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderTvShinetextview == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, so the first argument and
      // itemOrderSwipeMenuLayout refer to one object.
      return new LayoutItemOrderBinding((SwipeMenuLayout) rootView, itemOrderBtnBrowseTech,
          itemOrderBtnInfo, itemOrderBtnMenu, itemOrderBtnSlidebutton, itemOrderDstAddressLayout,
          itemOrderItemLayout, itemOrderItemPriceLayout, itemOrderIvAddressOutScope,
          itemOrderIvQuickMark, itemOrderIvTechPhoto, itemOrderLine, itemOrderNoteSLine,
          itemOrderPriceItemLayout, itemOrderReceivingLayout, itemOrderSelectIvChannel,
          itemOrderSelectIvGou, itemOrderSwipeMenuLayout, itemOrderSwipeMenuRightBg,
          itemOrderTechLayout, itemOrderTextAddress, itemOrderTextAppointTime, itemOrderTextBonus,
          itemOrderTextDistance, itemOrderTextDstAddress, itemOrderTextFavoriteTag,
          itemOrderTextNote, itemOrderTextNoteS, itemOrderTextPayStatus, itemOrderTextStatus,
          itemOrderTextTagTask, itemOrderTextTechName, itemOrderTextTechOrderType,
          itemOrderTextTechStatus, itemOrderTextTechYxzp, itemOrderTextTime, itemOrderTextTotalPrice,
          itemOrderTextType, itemOrderTextWaitingTechConfirm, itemOrderTextWaitlistStatus,
          itemOrderTvSalaryStatus, itemOrderTvShinetextview);
    }
    // Example: if item_order_btn_info is absent, the block breaks with id set to
    // R.id.item_order_btn_info, and getResourceName returns that ID's full name in
    // package:type/entry form, ending in id/item_order_btn_info, which becomes the message suffix.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning null, so callers relying on the @NonNull return
    // never receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
