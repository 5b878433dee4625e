/*
 * Wraps the order-owner screen's inflated layout in a single object that holds a typed, non-null
 * reference to each view with an id that the screen code uses. A caller either lets inflate build
 * the layout from R.layout.activity_order_owner, or hands an already inflated root to bind. bind
 * looks up every id in a fixed order and checks it, then passes all the found views to the private
 * constructor, which stores them in public final fields. The first id that cannot be found stops
 * the lookup, and bind throws with that id's resource name, so no half-filled binding ever exists.
 * The object holds no other state and registers no listeners; it only gives direct access to views
 * that callers then read and change.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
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
import com.android.view.MyBoldTextView;
import com.android.view.pullableview.PullToRefreshLayout;
import com.android.view.pullableview.PullableScrollView;

/**
 * Implements ViewBinding, so getRoot must return the top view of the layout. Every public field
 * points into the tree under that root. The class is final and its constructor is private, so the
 * only ways to get an instance are the two inflate overloads and bind.
 */
public final class ActivityOrderOwnerBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed LinearLayout because bind casts the
   * root it receives to LinearLayout, so the layout's top element must be a LinearLayout or a
   * subclass, or bind throws ClassCastException before building anything.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the first id bind checks. If the layout lacks app_title_layout, the error names this
   * id even when other ids are missing too, because the lookup stops at the first gap.
   */
  @NonNull
  public final FrameLayout appTitleLayout;

  /**
   * This is the only field typed ImageButton. A plain ImageView at order_detail_btn_call would
   * fail the implicit cast in bind with a ClassCastException, even though the neighbouring
   * ImageView fields accept plain image views.
   */
  @NonNull
  public final ImageButton orderDetailBtnCall;

  /**
   * Typed ImageView. An ImageButton placed at this id would still be accepted, because the
   * declared type only sets a lower bound on the view class.
   */
  @NonNull
  public final ImageView orderDetailBtnNote;

  @NonNull
  public final ImageView orderDetailBtnPublishTask;

  @NonNull
  public final ImageView orderDetailBtnShare;

  /**
   * The layout must place a MyBoldTextView, or a subclass of it, at
   * order_detail_tv_waitlist_title. A stock TextView there would pass the null check but fail the
   * cast during lookup.
   */
  @NonNull
  public final MyBoldTextView orderDetailTvWaitlistTitle;

  @NonNull
  public final LinearLayout orderDetailsAppendItemSubItemLayout;

  @NonNull
  public final LinearLayout orderDetailsBreakRefundLayout;

  @NonNull
  public final TextView orderDetailsBreakRefundMoney;

  /**
   * Typed TextView despite the Btn in its name. Neither this class nor any other member of this
   * binding attaches click handling to it or to any other view; they only hold the reference.
   */
  @NonNull
  public final TextView orderDetailsBtnBcj;

  @NonNull
  public final TextView orderDetailsBtnCantactTechnician;

  @NonNull
  public final TextView orderDetailsBtnChatTech;

  @NonNull
  public final TextView orderDetailsBtnCopyOrder;

  /**
   * A LinearLayout container under a Btn name. Code that treats it as a button has to set
   * clickability and listeners on the container itself.
   */
  @NonNull
  public final LinearLayout orderDetailsBtnOpenOrderInfo;

  @NonNull
  public final TextView orderDetailsBtnOrderCallLog;

  @NonNull
  public final TextView orderDetailsBtnOrderInsurance;

  /**
   * One of the few Btn-named fields typed ImageView rather than TextView. Changing it to text in
   * the layout means changing this field's type, the matching constructor parameter and the lookup
   * in bind together.
   */
  @NonNull
  public final ImageView orderDetailsBtnOrderLogistics;

  @NonNull
  public final TextView orderDetailsBtnOrderPayLog;

  @NonNull
  public final TextView orderDetailsBtnOrderRemark;

  @NonNull
  public final TextView orderDetailsBtnOrderSalary;

  @NonNull
  public final TextView orderDetailsBtnSelectOrReplaceTech;

  @NonNull
  public final TextView orderDetailsBtnSendOrder;

  @NonNull
  public final TextView orderDetailsBtnServiceLog;

  @NonNull
  public final TextView orderDetailsBtnTechLoc;

  @NonNull
  public final TextView orderDetailsBuyerRemark;

  @NonNull
  public final FrameLayout orderDetailsBuyerRemarkLayout;

  @NonNull
  public final TextView orderDetailsBuyerRemarkModify;

  /**
   * A LinearLayout, not a TextView, so the order id text is not read from here. The displayed id
   * is held separately in orderDetailsTvOrderId.
   */
  @NonNull
  public final LinearLayout orderDetailsCopyOrderId;

  /**
   * This group of RelativeLayout fields is typed more narrowly than View. Switching any of these
   * containers to another layout class in XML requires the same change here or bind fails with a
   * cast error.
   */
  @NonNull
  public final RelativeLayout orderDetailsLayoutAdjustmentAmount;

  @NonNull
  public final LinearLayout orderDetailsLayoutAppendItem;

  @NonNull
  public final LinearLayout orderDetailsLayoutBcj;

  @NonNull
  public final LinearLayout orderDetailsLayoutBcjManualLayout;

  @NonNull
  public final RelativeLayout orderDetailsLayoutCouponBill;

  /**
   * The name is used exactly as written. Its id is order_details_layout_peisongfei, and its text
   * counterpart is orderDetailsTvPeisongfei.
   */
  @NonNull
  public final RelativeLayout orderDetailsLayoutPeisongfei;

  @NonNull
  public final RelativeLayout orderDetailsLayoutRefund;

  @NonNull
  public final LinearLayout orderDetailsLayoutSubService;

  /**
   * Typed RecyclerView even though the name says Layout. This binding sets neither an adapter nor
   * a layout manager on it, so it shows nothing until a caller sets both.
   */
  @NonNull
  public final RecyclerView orderDetailsLayoutTechNoteImg;

  /**
   * Bound to order_details_loc2_layout, where the digit follows "loc" with no underscore. Compare
   * orderDetailsTextAddressSm2, whose id does separate the digit, so field names cannot be mapped
   * back to ids by one fixed rule.
   */
  @NonNull
  public final LinearLayout orderDetailsLoc2Layout;

  /**
   * A second RecyclerView. As with the others, its adapter and layout manager must be supplied by
   * whoever uses the binding.
   */
  @NonNull
  public final RecyclerView orderDetailsNoteRecyclerview;

  @NonNull
  public final LinearLayout orderDetailsRefund;

  @NonNull
  public final TextView orderDetailsRefundMoney;

  @NonNull
  public final TextView orderDetailsRefundReason;

  @NonNull
  public final LinearLayout orderDetailsRefundReasonLayout;

  @NonNull
  public final LinearLayout orderDetailsRemarkLayout;

  @NonNull
  public final LinearLayout orderDetailsReportLayout;

  /**
   * The third RecyclerView field. All three are looked up with the same null check, and a
   * RecyclerView missing from the layout makes bind throw rather than leave the field null.
   */
  @NonNull
  public final RecyclerView orderDetailsReportRecyclerview;

  @NonNull
  public final TextView orderDetailsSafetyTips;

  /**
   * A FrameLayout paired with orderDetailsSelectTechnicianIcon further down. Both must exist in
   * the layout for bind to succeed, whichever of them the screen actually shows.
   */
  @NonNull
  public final FrameLayout orderDetailsSelectTechInfoLayout;

  @NonNull
  public final ImageView orderDetailsSelectTechnicianIcon;

  @NonNull
  public final LinearLayout orderDetailsServiceBonusLayout;

  @NonNull
  public final LinearLayout orderDetailsServiceRecordLayout;

  @NonNull
  public final LinearLayout orderDetailsSettlementLayout;

  @NonNull
  public final TextView orderDetailsSettlementModify;

  @NonNull
  public final TextView orderDetailsSettlementStatus;

  @NonNull
  public final LinearLayout orderDetailsTechCompleteTimeLayout;

  /**
   * Held apart from orderDetailsTechCompleteTimeTvNote, so minute text and note text can be
   * updated on their own. Both sit beside the LinearLayout orderDetailsTechCompleteTimeLayout.
   */
  @NonNull
  public final TextView orderDetailsTechCompleteTimeTvMinute;

  @NonNull
  public final TextView orderDetailsTechCompleteTimeTvNote;

  @NonNull
  public final LinearLayout orderDetailsTechnicianLayout;

  @NonNull
  public final TextView orderDetailsTextAddress;

  /**
   * Bound to order_details_text_address2, with no underscore before the digit. This is the same
   * pattern as text_contact2, text_navigate2 and text_phone2.
   */
  @NonNull
  public final TextView orderDetailsTextAddress2;

  @NonNull
  public final TextView orderDetailsTextAddressSm;

  /**
   * Bound to order_details_text_address_sm_2, with an underscore before the digit. Renaming the id
   * to the unseparated form would leave R.id.order_details_text_address_sm_2 undefined and bind
   * would no longer compile.
   */
  @NonNull
  public final TextView orderDetailsTextAddressSm2;

  @NonNull
  public final TextView orderDetailsTextContact;

  @NonNull
  public final TextView orderDetailsTextContact2;

  /**
   * Typed ImageView although the name contains Text. The layout must hold an image view at
   * order_details_text_contact_vip.
   */
  @NonNull
  public final ImageView orderDetailsTextContactVip;

  @NonNull
  public final TextView orderDetailsTextExtra;

  @NonNull
  public final TextView orderDetailsTextExtraDesc;

  @NonNull
  public final LinearLayout orderDetailsTextExtraLayout;

  @NonNull
  public final TextView orderDetailsTextExtraName;

  @NonNull
  public final TextView orderDetailsTextModifyTime;

  @NonNull
  public final TextView orderDetailsTextNavigate;

  @NonNull
  public final TextView orderDetailsTextNavigate2;

  @NonNull
  public final TextView orderDetailsTextOrderNick;

  @NonNull
  public final TextView orderDetailsTextOrderPhone;

  @NonNull
  public final TextView orderDetailsTextOrderStatus;

  @NonNull
  public final TextView orderDetailsTextPayModifyBill;

  @NonNull
  public final TextView orderDetailsTextPayStatus;

  @NonNull
  public final TextView orderDetailsTextPhone;

  @NonNull
  public final TextView orderDetailsTextPhone2;

  /**
   * A LinearLayout whose name ends in Layout, unlike the TextView phone fields just before it. It
   * holds the container, not the phone text.
   */
  @NonNull
  public final LinearLayout orderDetailsTextPhoneOrderLayout;

  @NonNull
  public final TextView orderDetailsTextTechAge;

  @NonNull
  public final TextView orderDetailsTextTechDistance;

  @NonNull
  public final TextView orderDetailsTextTechOrderNum;

  /**
   * Declared as plain View, so any view class at order_details_text_tech_order_num_line satisfies
   * bind. Only View methods such as setVisibility are available through it without a cast.
   */
  @NonNull
  public final View orderDetailsTextTechOrderNumLine;

  @NonNull
  public final TextView orderDetailsTextTechScore;

  /**
   * Also a plain View, so it accepts any widget at order_details_text_tech_score_line. It mirrors
   * orderDetailsTextTechOrderNumLine.
   */
  @NonNull
  public final View orderDetailsTextTechScoreLine;

  @NonNull
  public final TextView orderDetailsTextTechnician;

  @NonNull
  public final TextView orderDetailsTextTime;

  @NonNull
  public final TextView orderDetailsTextTobeBill;

  @NonNull
  public final TextView orderDetailsTextviewActualMoney;

  /**
   * The name is used as it stands. It is typed TextView and bound to order_details_textview_scj.
   */
  @NonNull
  public final TextView orderDetailsTextviewScj;

  @NonNull
  public final FrameLayout orderDetailsThirdChannelLayout;

  @NonNull
  public final TextView orderDetailsTvAdjustmentAmount;

  /**
   * orderDetailsTvBcj, orderDetailsTvBcjMark, orderDetailsBtnBcj, orderDetailsLayoutBcj and
   * orderDetailsLayoutBcjManualLayout are five separate required views. Removing any one from the
   * layout breaks bind, even if the others remain.
   */
  @NonNull
  public final TextView orderDetailsTvBcj;

  @NonNull
  public final TextView orderDetailsTvBcjMark;

  @NonNull
  public final TextView orderDetailsTvBonus;

  @NonNull
  public final TextView orderDetailsTvCoupon;

  @NonNull
  public final TextView orderDetailsTvCouponName;

  @NonNull
  public final TextView orderDetailsTvFollowupStaff;

  /**
   * The TextView for the order id. It is a different view from the LinearLayout
   * orderDetailsCopyOrderId, so text set here does not change that container.
   */
  @NonNull
  public final TextView orderDetailsTvOrderId;

  @NonNull
  public final TextView orderDetailsTvPeisongfei;

  @NonNull
  public final TextView orderDetailsTvRecordingStaff;

  @NonNull
  public final TextView orderDetailsTvRefund;

  @NonNull
  public final TextView orderDetailsTvRefundName;

  @NonNull
  public final TextView orderDetailsTvRefundReason;

  @NonNull
  public final TextView orderDetailsTvRefundReasonName;

  @NonNull
  public final TextView orderDetailsTvSettlementAmount;

  @NonNull
  public final TextView orderDetailsTvStatus;

  @NonNull
  public final TextView orderDetailsTvThirdChannel;

  @NonNull
  public final TextView orderDetailsTvTime;

  /**
   * The last field with the orderDetails or orderGuest prefix. The orderOwner fields that follow
   * are looked up after it, so a missing orderOwner view is reported only once every view before
   * it has been found.
   */
  @NonNull
  public final LinearLayout orderGuestBottomLayout;

  /**
   * The six fields typed Button need a Button or a subclass in XML. A TextView at any of these
   * ids, or a layout like the one at order_owner_btn_return_order, would fail the cast in bind.
   */
  @NonNull
  public final Button orderOwnerBtnAcceptOrder;

  @NonNull
  public final ImageView orderOwnerBtnBack;

  @NonNull
  public final ImageView orderOwnerBtnBrowseTech;

  @NonNull
  public final Button orderOwnerBtnCancelOrder;

  /**
   * Typed TextView despite its Btn name, unlike the Button-typed owner actions around it.
   */
  @NonNull
  public final TextView orderOwnerBtnChatGuest;

  @NonNull
  public final LinearLayout orderOwnerBtnClientInfo;

  @NonNull
  public final ImageView orderOwnerBtnMore;

  @NonNull
  public final Button orderOwnerBtnOnsiteServices;

  @NonNull
  public final Button orderOwnerBtnRefundNo;

  @NonNull
  public final Button orderOwnerBtnRefundYes;

  @NonNull
  public final Button orderOwnerBtnRestartOrder;

  /**
   * A FrameLayout despite its Btn name. It is the only orderOwnerBtn field typed as a container.
   */
  @NonNull
  public final FrameLayout orderOwnerBtnReturnOrder;

  /**
   * Typed with the PullToRefreshLayout class from com.android.view.pullableview. The layout must
   * use that class, or a subclass, at order_owner_refresh_view.
   */
  @NonNull
  public final PullToRefreshLayout orderOwnerRefreshView;

  /**
   * Typed PullableScrollView from the same package. A stock ScrollView at order_owner_scrollview
   * would fail the cast.
   */
  @NonNull
  public final PullableScrollView orderOwnerScrollview;

  @NonNull
  public final TextView orderOwnerTvClientInfo;

  /**
   * orderTvPay and orderTvPay1 are separate views with separate ids, order_tv_pay and
   * order_tv_pay1. Writing text to one leaves the other unchanged.
   */
  @NonNull
  public final TextView orderTvPay;

  @NonNull
  public final TextView orderTvPay1;

  /**
   * The field name is used as it stands. Its id, text_oew, is the last one bind checks, so it is
   * reported missing only when every earlier view exists.
   */
  @NonNull
  public final TextView textOew;

  /**
   * Takes the root and every child view in one fixed positional order. Many neighbouring
   * parameters share the TextView type, so swapping two arguments in the call inside bind would
   * still compile and silently bind each field to the other's view. When adding a view, add it at
   * the same position here and in that call.
   */
  private ActivityOrderOwnerBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout appTitleLayout,
      @NonNull ImageButton orderDetailBtnCall, @NonNull ImageView orderDetailBtnNote,
      @NonNull ImageView orderDetailBtnPublishTask, @NonNull ImageView orderDetailBtnShare,
      @NonNull MyBoldTextView orderDetailTvWaitlistTitle,
      @NonNull LinearLayout orderDetailsAppendItemSubItemLayout,
      @NonNull LinearLayout orderDetailsBreakRefundLayout,
      @NonNull TextView orderDetailsBreakRefundMoney, @NonNull TextView orderDetailsBtnBcj,
      @NonNull TextView orderDetailsBtnCantactTechnician,
      @NonNull TextView orderDetailsBtnChatTech, @NonNull TextView orderDetailsBtnCopyOrder,
      @NonNull LinearLayout orderDetailsBtnOpenOrderInfo,
      @NonNull TextView orderDetailsBtnOrderCallLog,
      @NonNull TextView orderDetailsBtnOrderInsurance,
      @NonNull ImageView orderDetailsBtnOrderLogistics,
      @NonNull TextView orderDetailsBtnOrderPayLog, @NonNull TextView orderDetailsBtnOrderRemark,
      @NonNull TextView orderDetailsBtnOrderSalary,
      @NonNull TextView orderDetailsBtnSelectOrReplaceTech,
      @NonNull TextView orderDetailsBtnSendOrder, @NonNull TextView orderDetailsBtnServiceLog,
      @NonNull TextView orderDetailsBtnTechLoc, @NonNull TextView orderDetailsBuyerRemark,
      @NonNull FrameLayout orderDetailsBuyerRemarkLayout,
      @NonNull TextView orderDetailsBuyerRemarkModify,
      @NonNull LinearLayout orderDetailsCopyOrderId,
      @NonNull RelativeLayout orderDetailsLayoutAdjustmentAmount,
      @NonNull LinearLayout orderDetailsLayoutAppendItem,
      @NonNull LinearLayout orderDetailsLayoutBcj,
      @NonNull LinearLayout orderDetailsLayoutBcjManualLayout,
      @NonNull RelativeLayout orderDetailsLayoutCouponBill,
      @NonNull RelativeLayout orderDetailsLayoutPeisongfei,
      @NonNull RelativeLayout orderDetailsLayoutRefund,
      @NonNull LinearLayout orderDetailsLayoutSubService,
      @NonNull RecyclerView orderDetailsLayoutTechNoteImg,
      @NonNull LinearLayout orderDetailsLoc2Layout,
      @NonNull RecyclerView orderDetailsNoteRecyclerview, @NonNull LinearLayout orderDetailsRefund,
      @NonNull TextView orderDetailsRefundMoney, @NonNull TextView orderDetailsRefundReason,
      @NonNull LinearLayout orderDetailsRefundReasonLayout,
      @NonNull LinearLayout orderDetailsRemarkLayout,
      @NonNull LinearLayout orderDetailsReportLayout,
      @NonNull RecyclerView orderDetailsReportRecyclerview,
      @NonNull TextView orderDetailsSafetyTips,
      @NonNull FrameLayout orderDetailsSelectTechInfoLayout,
      @NonNull ImageView orderDetailsSelectTechnicianIcon,
      @NonNull LinearLayout orderDetailsServiceBonusLayout,
      @NonNull LinearLayout orderDetailsServiceRecordLayout,
      @NonNull LinearLayout orderDetailsSettlementLayout,
      @NonNull TextView orderDetailsSettlementModify,
      @NonNull TextView orderDetailsSettlementStatus,
      @NonNull LinearLayout orderDetailsTechCompleteTimeLayout,
      @NonNull TextView orderDetailsTechCompleteTimeTvMinute,
      @NonNull TextView orderDetailsTechCompleteTimeTvNote,
      @NonNull LinearLayout orderDetailsTechnicianLayout, @NonNull TextView orderDetailsTextAddress,
      @NonNull TextView orderDetailsTextAddress2, @NonNull TextView orderDetailsTextAddressSm,
      @NonNull TextView orderDetailsTextAddressSm2, @NonNull TextView orderDetailsTextContact,
      @NonNull TextView orderDetailsTextContact2, @NonNull ImageView orderDetailsTextContactVip,
      @NonNull TextView orderDetailsTextExtra, @NonNull TextView orderDetailsTextExtraDesc,
      @NonNull LinearLayout orderDetailsTextExtraLayout,
      @NonNull TextView orderDetailsTextExtraName,
      @NonNull TextView orderDetailsTextModifyTime, @NonNull TextView orderDetailsTextNavigate,
      @NonNull TextView orderDetailsTextNavigate2, @NonNull TextView orderDetailsTextOrderNick,
      @NonNull TextView orderDetailsTextOrderPhone, @NonNull TextView orderDetailsTextOrderStatus,
      @NonNull TextView orderDetailsTextPayModifyBill,
      @NonNull TextView orderDetailsTextPayStatus, @NonNull TextView orderDetailsTextPhone,
      @NonNull TextView orderDetailsTextPhone2,
      @NonNull LinearLayout orderDetailsTextPhoneOrderLayout,
      @NonNull TextView orderDetailsTextTechAge, @NonNull TextView orderDetailsTextTechDistance,
      @NonNull TextView orderDetailsTextTechOrderNum,
      @NonNull View orderDetailsTextTechOrderNumLine, @NonNull TextView orderDetailsTextTechScore,
      @NonNull View orderDetailsTextTechScoreLine, @NonNull TextView orderDetailsTextTechnician,
      @NonNull TextView orderDetailsTextTime, @NonNull TextView orderDetailsTextTobeBill,
      @NonNull TextView orderDetailsTextviewActualMoney,
      @NonNull TextView orderDetailsTextviewScj,
      @NonNull FrameLayout orderDetailsThirdChannelLayout,
      @NonNull TextView orderDetailsTvAdjustmentAmount, @NonNull TextView orderDetailsTvBcj,
      @NonNull TextView orderDetailsTvBcjMark, @NonNull TextView orderDetailsTvBonus,
      @NonNull TextView orderDetailsTvCoupon, @NonNull TextView orderDetailsTvCouponName,
      @NonNull TextView orderDetailsTvFollowupStaff, @NonNull TextView orderDetailsTvOrderId,
      @NonNull TextView orderDetailsTvPeisongfei,
      @NonNull TextView orderDetailsTvRecordingStaff, @NonNull TextView orderDetailsTvRefund,
      @NonNull TextView orderDetailsTvRefundName, @NonNull TextView orderDetailsTvRefundReason,
      @NonNull TextView orderDetailsTvRefundReasonName,
      @NonNull TextView orderDetailsTvSettlementAmount, @NonNull TextView orderDetailsTvStatus,
      @NonNull TextView orderDetailsTvThirdChannel, @NonNull TextView orderDetailsTvTime,
      @NonNull LinearLayout orderGuestBottomLayout, @NonNull Button orderOwnerBtnAcceptOrder,
      @NonNull ImageView orderOwnerBtnBack, @NonNull ImageView orderOwnerBtnBrowseTech,
      @NonNull Button orderOwnerBtnCancelOrder, @NonNull TextView orderOwnerBtnChatGuest,
      @NonNull LinearLayout orderOwnerBtnClientInfo, @NonNull ImageView orderOwnerBtnMore,
      @NonNull Button orderOwnerBtnOnsiteServices, @NonNull Button orderOwnerBtnRefundNo,
      @NonNull Button orderOwnerBtnRefundYes, @NonNull Button orderOwnerBtnRestartOrder,
      @NonNull FrameLayout orderOwnerBtnReturnOrder,
      @NonNull PullToRefreshLayout orderOwnerRefreshView,
      @NonNull PullableScrollView orderOwnerScrollview,
      @NonNull TextView orderOwnerTvClientInfo, @NonNull TextView orderTvPay,
      @NonNull TextView orderTvPay1, @NonNull TextView textOew) {
    // Stores the root for getRoot. bind passes in the same object it searched, cast to
    // LinearLayout, so every child field lies inside this tree.
    this.rootView = rootView;
    // Each remaining line copies one argument into the field of the same name. Because the fields
    // are final, these are the only writes they get, and the references stay fixed for the
    // binding's lifetime even though the views themselves stay mutable.
    this.appTitleLayout = appTitleLayout;
    this.orderDetailBtnCall = orderDetailBtnCall;
    this.orderDetailBtnNote = orderDetailBtnNote;
    this.orderDetailBtnPublishTask = orderDetailBtnPublishTask;
    this.orderDetailBtnShare = orderDetailBtnShare;
    this.orderDetailTvWaitlistTitle = orderDetailTvWaitlistTitle;
    this.orderDetailsAppendItemSubItemLayout = orderDetailsAppendItemSubItemLayout;
    this.orderDetailsBreakRefundLayout = orderDetailsBreakRefundLayout;
    this.orderDetailsBreakRefundMoney = orderDetailsBreakRefundMoney;
    this.orderDetailsBtnBcj = orderDetailsBtnBcj;
    this.orderDetailsBtnCantactTechnician = orderDetailsBtnCantactTechnician;
    this.orderDetailsBtnChatTech = orderDetailsBtnChatTech;
    this.orderDetailsBtnCopyOrder = orderDetailsBtnCopyOrder;
    this.orderDetailsBtnOpenOrderInfo = orderDetailsBtnOpenOrderInfo;
    this.orderDetailsBtnOrderCallLog = orderDetailsBtnOrderCallLog;
    this.orderDetailsBtnOrderInsurance = orderDetailsBtnOrderInsurance;
    this.orderDetailsBtnOrderLogistics = orderDetailsBtnOrderLogistics;
    this.orderDetailsBtnOrderPayLog = orderDetailsBtnOrderPayLog;
    this.orderDetailsBtnOrderRemark = orderDetailsBtnOrderRemark;
    this.orderDetailsBtnOrderSalary = orderDetailsBtnOrderSalary;
    this.orderDetailsBtnSelectOrReplaceTech = orderDetailsBtnSelectOrReplaceTech;
    this.orderDetailsBtnSendOrder = orderDetailsBtnSendOrder;
    this.orderDetailsBtnServiceLog = orderDetailsBtnServiceLog;
    this.orderDetailsBtnTechLoc = orderDetailsBtnTechLoc;
    this.orderDetailsBuyerRemark = orderDetailsBuyerRemark;
    this.orderDetailsBuyerRemarkLayout = orderDetailsBuyerRemarkLayout;
    this.orderDetailsBuyerRemarkModify = orderDetailsBuyerRemarkModify;
    this.orderDetailsCopyOrderId = orderDetailsCopyOrderId;
    this.orderDetailsLayoutAdjustmentAmount = orderDetailsLayoutAdjustmentAmount;
    this.orderDetailsLayoutAppendItem = orderDetailsLayoutAppendItem;
    this.orderDetailsLayoutBcj = orderDetailsLayoutBcj;
    this.orderDetailsLayoutBcjManualLayout = orderDetailsLayoutBcjManualLayout;
    this.orderDetailsLayoutCouponBill = orderDetailsLayoutCouponBill;
    this.orderDetailsLayoutPeisongfei = orderDetailsLayoutPeisongfei;
    this.orderDetailsLayoutRefund = orderDetailsLayoutRefund;
    this.orderDetailsLayoutSubService = orderDetailsLayoutSubService;
    this.orderDetailsLayoutTechNoteImg = orderDetailsLayoutTechNoteImg;
    this.orderDetailsLoc2Layout = orderDetailsLoc2Layout;
    this.orderDetailsNoteRecyclerview = orderDetailsNoteRecyclerview;
    this.orderDetailsRefund = orderDetailsRefund;
    this.orderDetailsRefundMoney = orderDetailsRefundMoney;
    this.orderDetailsRefundReason = orderDetailsRefundReason;
    this.orderDetailsRefundReasonLayout = orderDetailsRefundReasonLayout;
    this.orderDetailsRemarkLayout = orderDetailsRemarkLayout;
    this.orderDetailsReportLayout = orderDetailsReportLayout;
    this.orderDetailsReportRecyclerview = orderDetailsReportRecyclerview;
    this.orderDetailsSafetyTips = orderDetailsSafetyTips;
    this.orderDetailsSelectTechInfoLayout = orderDetailsSelectTechInfoLayout;
    this.orderDetailsSelectTechnicianIcon = orderDetailsSelectTechnicianIcon;
    this.orderDetailsServiceBonusLayout = orderDetailsServiceBonusLayout;
    this.orderDetailsServiceRecordLayout = orderDetailsServiceRecordLayout;
    this.orderDetailsSettlementLayout = orderDetailsSettlementLayout;
    this.orderDetailsSettlementModify = orderDetailsSettlementModify;
    this.orderDetailsSettlementStatus = orderDetailsSettlementStatus;
    this.orderDetailsTechCompleteTimeLayout = orderDetailsTechCompleteTimeLayout;
    this.orderDetailsTechCompleteTimeTvMinute = orderDetailsTechCompleteTimeTvMinute;
    this.orderDetailsTechCompleteTimeTvNote = orderDetailsTechCompleteTimeTvNote;
    this.orderDetailsTechnicianLayout = orderDetailsTechnicianLayout;
    this.orderDetailsTextAddress = orderDetailsTextAddress;
    this.orderDetailsTextAddress2 = orderDetailsTextAddress2;
    this.orderDetailsTextAddressSm = orderDetailsTextAddressSm;
    this.orderDetailsTextAddressSm2 = orderDetailsTextAddressSm2;
    this.orderDetailsTextContact = orderDetailsTextContact;
    this.orderDetailsTextContact2 = orderDetailsTextContact2;
    this.orderDetailsTextContactVip = orderDetailsTextContactVip;
    this.orderDetailsTextExtra = orderDetailsTextExtra;
    this.orderDetailsTextExtraDesc = orderDetailsTextExtraDesc;
    this.orderDetailsTextExtraLayout = orderDetailsTextExtraLayout;
    this.orderDetailsTextExtraName = orderDetailsTextExtraName;
    this.orderDetailsTextModifyTime = orderDetailsTextModifyTime;
    this.orderDetailsTextNavigate = orderDetailsTextNavigate;
    this.orderDetailsTextNavigate2 = orderDetailsTextNavigate2;
    this.orderDetailsTextOrderNick = orderDetailsTextOrderNick;
    this.orderDetailsTextOrderPhone = orderDetailsTextOrderPhone;
    this.orderDetailsTextOrderStatus = orderDetailsTextOrderStatus;
    this.orderDetailsTextPayModifyBill = orderDetailsTextPayModifyBill;
    this.orderDetailsTextPayStatus = orderDetailsTextPayStatus;
    this.orderDetailsTextPhone = orderDetailsTextPhone;
    this.orderDetailsTextPhone2 = orderDetailsTextPhone2;
    this.orderDetailsTextPhoneOrderLayout = orderDetailsTextPhoneOrderLayout;
    this.orderDetailsTextTechAge = orderDetailsTextTechAge;
    this.orderDetailsTextTechDistance = orderDetailsTextTechDistance;
    this.orderDetailsTextTechOrderNum = orderDetailsTextTechOrderNum;
    // The two plain View fields are stored like the rest. Their narrower type was never checked,
    // so they may hold any kind of view.
    this.orderDetailsTextTechOrderNumLine = orderDetailsTextTechOrderNumLine;
    this.orderDetailsTextTechScore = orderDetailsTextTechScore;
    this.orderDetailsTextTechScoreLine = orderDetailsTextTechScoreLine;
    this.orderDetailsTextTechnician = orderDetailsTextTechnician;
    this.orderDetailsTextTime = orderDetailsTextTime;
    this.orderDetailsTextTobeBill = orderDetailsTextTobeBill;
    this.orderDetailsTextviewActualMoney = orderDetailsTextviewActualMoney;
    this.orderDetailsTextviewScj = orderDetailsTextviewScj;
    this.orderDetailsThirdChannelLayout = orderDetailsThirdChannelLayout;
    this.orderDetailsTvAdjustmentAmount = orderDetailsTvAdjustmentAmount;
    this.orderDetailsTvBcj = orderDetailsTvBcj;
    this.orderDetailsTvBcjMark = orderDetailsTvBcjMark;
    this.orderDetailsTvBonus = orderDetailsTvBonus;
    this.orderDetailsTvCoupon = orderDetailsTvCoupon;
    this.orderDetailsTvCouponName = orderDetailsTvCouponName;
    this.orderDetailsTvFollowupStaff = orderDetailsTvFollowupStaff;
    this.orderDetailsTvOrderId = orderDetailsTvOrderId;
    this.orderDetailsTvPeisongfei = orderDetailsTvPeisongfei;
    this.orderDetailsTvRecordingStaff = orderDetailsTvRecordingStaff;
    this.orderDetailsTvRefund = orderDetailsTvRefund;
    this.orderDetailsTvRefundName = orderDetailsTvRefundName;
    this.orderDetailsTvRefundReason = orderDetailsTvRefundReason;
    this.orderDetailsTvRefundReasonName = orderDetailsTvRefundReasonName;
    this.orderDetailsTvSettlementAmount = orderDetailsTvSettlementAmount;
    this.orderDetailsTvStatus = orderDetailsTvStatus;
    this.orderDetailsTvThirdChannel = orderDetailsTvThirdChannel;
    this.orderDetailsTvTime = orderDetailsTvTime;
    this.orderGuestBottomLayout = orderGuestBottomLayout;
    this.orderOwnerBtnAcceptOrder = orderOwnerBtnAcceptOrder;
    this.orderOwnerBtnBack = orderOwnerBtnBack;
    this.orderOwnerBtnBrowseTech = orderOwnerBtnBrowseTech;
    this.orderOwnerBtnCancelOrder = orderOwnerBtnCancelOrder;
    this.orderOwnerBtnChatGuest = orderOwnerBtnChatGuest;
    this.orderOwnerBtnClientInfo = orderOwnerBtnClientInfo;
    this.orderOwnerBtnMore = orderOwnerBtnMore;
    this.orderOwnerBtnOnsiteServices = orderOwnerBtnOnsiteServices;
    this.orderOwnerBtnRefundNo = orderOwnerBtnRefundNo;
    this.orderOwnerBtnRefundYes = orderOwnerBtnRefundYes;
    this.orderOwnerBtnRestartOrder = orderOwnerBtnRestartOrder;
    this.orderOwnerBtnReturnOrder = orderOwnerBtnReturnOrder;
    this.orderOwnerRefreshView = orderOwnerRefreshView;
    this.orderOwnerScrollview = orderOwnerScrollview;
    this.orderOwnerTvClientInfo = orderOwnerTvClientInfo;
    this.orderTvPay = orderTvPay;
    this.orderTvPay1 = orderTvPay1;
    // The last assignment. After it every public field is set, and because bind only calls this
    // constructor once every lookup has returned non-null, no field is ever null.
    this.textOew = textOew;
  }

  /**
   * Satisfies the ViewBinding contract by returning the stored LinearLayout. This narrows the
   * interface's View return type, so callers get the concrete LinearLayout without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same instance each time. The binding never replaces its root or creates a new
    // one.
    return rootView;
  }

  /**
   * Convenience overload for inflating without a container. It defers to the three-argument
   * version with no parent and no attaching.
   */
  @NonNull
  public static ActivityOrderOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to turn the root element's layout_
    // attributes into LayoutParams. The caller is then responsible for sizing the root when adding
    // it somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_order_owner and then binds it. The parent is used for two things: resolving
   * the root's LayoutParams during inflation, and, when attachToParent is true, receiving the root
   * through addView. A caller passing true must also pass a non-null parent, because the parent is
   * dereferenced on that path.
   */
  @NonNull
  public static ActivityOrderOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. This way inflate
    // returns the layout's own root rather than the parent, and that root is what bind needs to
    // search and cast to LinearLayout. The parent, if given, still supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_order_owner, parent, false);
    // Attaching is done by hand after inflation, so the view passed to bind is always the inflated
    // root and never the container.
    if (attachToParent) {
      // This runs before bind. If a required view is missing, the root stays attached to the
      // parent when bind throws, so a caller that catches the exception has to remove it.
      parent.addView(root);
    }
    // Any failure from bind propagates unchanged. On success, the returned binding's getRoot is
    // the same view that was just inflated and, on the attach path, added.
    return bind(root);
  }

  /**
   * Looks up each required id beneath rootView, checks it for null, and builds the binding only
   * when all of them are present. Otherwise it throws a NullPointerException naming the first
   * absent id. It only reads the view tree and changes nothing, so binding the same root twice
   * gives two objects that refer to the same views.
   */
  @NonNull
  public static ActivityOrderOwnerBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id still in "id".
    int id;
    // The labelled block works as a single exit for all the null checks. Each break lands just
    // after the closing brace, where id still holds the id of the view that was not found, and the
    // normal path leaves only through the return at the end of the block.
    missingId: {
      // id is assigned before each lookup so that, if that lookup is the one that fails, the error
      // path can report it. Example: if app_title_layout is missing, id equals
      // R.id.app_title_layout when the break runs, and none of the later ids is looked up.
      id = R.id.app_title_layout;
      // findChildViewById searches the views under rootView and returns the first match it finds,
      // so a duplicated id in the layout binds only one of those views. Its generic result is cast
      // to the variable's type, so a view of an unexpected class throws ClassCastException here
      // rather than returning null.
      FrameLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      // The ImageButton variable means the cast at this lookup is the narrowest among the image
      // views, as noted on the field.
      id = R.id.order_detail_btn_call;
      ImageButton orderDetailBtnCall = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailBtnCall == null) {
        break missingId;
      }

      id = R.id.order_detail_btn_note;
      ImageView orderDetailBtnNote = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailBtnNote == null) {
        break missingId;
      }

      id = R.id.order_detail_btn_publish_task;
      ImageView orderDetailBtnPublishTask = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailBtnPublishTask == null) {
        break missingId;
      }

      id = R.id.order_detail_btn_share;
      ImageView orderDetailBtnShare = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailBtnShare == null) {
        break missingId;
      }

      // The cast to MyBoldTextView happens at this assignment. A missing view yields null and the
      // break, while a view of the wrong class throws ClassCastException instead of reaching the
      // check.
      id = R.id.order_detail_tv_waitlist_title;
      MyBoldTextView orderDetailTvWaitlistTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailTvWaitlistTitle == null) {
        break missingId;
      }

      id = R.id.order_details_append_item_sub_item_layout;
      LinearLayout orderDetailsAppendItemSubItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsAppendItemSubItemLayout == null) {
        break missingId;
      }

      id = R.id.order_details_break_refund_layout;
      LinearLayout orderDetailsBreakRefundLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsBreakRefundLayout == null) {
        break missingId;
      }

      id = R.id.order_details_break_refund_money;
      TextView orderDetailsBreakRefundMoney = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsBreakRefundMoney == null) {
        break missingId;
      }

      // The lookups follow the constructor's parameter order rather than the order of views in the
      // layout. Error reports therefore follow field order: if both order_details_btn_bcj and
      // order_details_tv_bcj are absent, only order_details_btn_bcj is named.
      id = R.id.order_details_btn_bcj;
      TextView orderDetailsBtnBcj = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsBtnBcj == null) {
        break missingId;
      }

      id = R.id.order_details_btn_cantact_technician;
      TextView orderDetailsBtnCantactTechnician = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsBtnCantactTechnician == null) {
        break missingId;
      }

      id = R.id.order_details_btn_chat_tech;
      TextView orderDetailsBtnChatTech = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsBtnChatTech == null) {
        break missingId;
      }

      id = R.id.order_details_btn_copy_order;
      TextView orderDetailsBtnCopyOrder = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsBtnCopyOrder == null) {
        break missingId;
      }

      // A LinearLayout is expected here despite the Btn in the id. Changing the XML element to a
      // button class would break this cast unless the variable, field and parameter types change
      // too.
      id = R.id.order_details_btn_open_order_info;
      LinearLayout orderDetailsBtnOpenOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsBtnOpenOrderInfo == null) {
        break missingId;
      }

      id = R.id.order_details_btn_order_call_log;
      TextView orderDetailsBtnOrderCallLog = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsBtnOrderCallLog == null) {
        break missingId;
      }

      id = R.id.order_details_btn_order_insurance;
      TextView orderDetailsBtnOrderInsurance = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsBtnOrderInsurance == null) {
        break missingId;
      }

      id = R.id.order_details_btn_order_logistics;
      ImageView orderDetailsBtnOrderLogistics = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsBtnOrderLogistics == null) {
        break missingId;
      }

      id = R.id.order_details_btn_order_pay_log;
      TextView orderDetailsBtnOrderPayLog = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsBtnOrderPayLog == null) {
        break missingId;
      }

      id = R.id.order_details_btn_order_remark;
      TextView orderDetailsBtnOrderRemark = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsBtnOrderRemark == null) {
        break missingId;
      }

      id = R.id.order_details_btn_order_salary;
      TextView orderDetailsBtnOrderSalary = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsBtnOrderSalary == null) {
        break missingId;
      }

      id = R.id.order_details_btn_select_or_replace_tech;
      TextView orderDetailsBtnSelectOrReplaceTech = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsBtnSelectOrReplaceTech == null) {
        break missingId;
      }

      id = R.id.order_details_btn_send_order;
      TextView orderDetailsBtnSendOrder = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsBtnSendOrder == null) {
        break missingId;
      }

      id = R.id.order_details_btn_service_log;
      TextView orderDetailsBtnServiceLog = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsBtnServiceLog == null) {
        break missingId;
      }

      id = R.id.order_details_btn_tech_loc;
      TextView orderDetailsBtnTechLoc = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsBtnTechLoc == null) {
        break missingId;
      }

      id = R.id.order_details_buyer_remark;
      TextView orderDetailsBuyerRemark = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsBuyerRemark == null) {
        break missingId;
      }

      id = R.id.order_details_buyer_remark_layout;
      FrameLayout orderDetailsBuyerRemarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsBuyerRemarkLayout == null) {
        break missingId;
      }

      id = R.id.order_details_buyer_remark_modify;
      TextView orderDetailsBuyerRemarkModify = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsBuyerRemarkModify == null) {
        break missingId;
      }

      id = R.id.order_details_copy_order_id;
      LinearLayout orderDetailsCopyOrderId = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsCopyOrderId == null) {
        break missingId;
      }

      id = R.id.order_details_layout_adjustment_amount;
      RelativeLayout orderDetailsLayoutAdjustmentAmount = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsLayoutAdjustmentAmount == null) {
        break missingId;
      }

      id = R.id.order_details_layout_append_item;
      LinearLayout orderDetailsLayoutAppendItem = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsLayoutAppendItem == null) {
        break missingId;
      }

      id = R.id.order_details_layout_bcj;
      LinearLayout orderDetailsLayoutBcj = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsLayoutBcj == null) {
        break missingId;
      }

      id = R.id.order_details_layout_bcj_manual_layout;
      LinearLayout orderDetailsLayoutBcjManualLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsLayoutBcjManualLayout == null) {
        break missingId;
      }

      id = R.id.order_details_layout_coupon_bill;
      RelativeLayout orderDetailsLayoutCouponBill = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsLayoutCouponBill == null) {
        break missingId;
      }

      id = R.id.order_details_layout_peisongfei;
      RelativeLayout orderDetailsLayoutPeisongfei = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsLayoutPeisongfei == null) {
        break missingId;
      }

      id = R.id.order_details_layout_refund;
      RelativeLayout orderDetailsLayoutRefund = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsLayoutRefund == null) {
        break missingId;
      }

      id = R.id.order_details_layout_sub_service;
      LinearLayout orderDetailsLayoutSubService = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsLayoutSubService == null) {
        break missingId;
      }

      // The RecyclerView is only found here, not configured. Adapter and layout manager setup has
      // to happen after bind returns.
      id = R.id.order_details_layout_tech_note_img;
      RecyclerView orderDetailsLayoutTechNoteImg = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsLayoutTechNoteImg == null) {
        break missingId;
      }

      // The id spelling here, loc2 with no underscore, must match the layout exactly. A rename in
      // XML without a matching change here stops compilation, because the R.id constant would no
      // longer exist.
      id = R.id.order_details_loc2_layout;
      LinearLayout orderDetailsLoc2Layout = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsLoc2Layout == null) {
        break missingId;
      }

      id = R.id.order_details_note_recyclerview;
      RecyclerView orderDetailsNoteRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsNoteRecyclerview == null) {
        break missingId;
      }

      id = R.id.order_details_refund;
      LinearLayout orderDetailsRefund = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsRefund == null) {
        break missingId;
      }

      id = R.id.order_details_refund_money;
      TextView orderDetailsRefundMoney = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsRefundMoney == null) {
        break missingId;
      }

      id = R.id.order_details_refund_reason;
      TextView orderDetailsRefundReason = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsRefundReason == null) {
        break missingId;
      }

      id = R.id.order_details_refund_reason_layout;
      LinearLayout orderDetailsRefundReasonLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsRefundReasonLayout == null) {
        break missingId;
      }

      id = R.id.order_details_remark_layout;
      LinearLayout orderDetailsRemarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsRemarkLayout == null) {
        break missingId;
      }

      id = R.id.order_details_report_layout;
      LinearLayout orderDetailsReportLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsReportLayout == null) {
        break missingId;
      }

      id = R.id.order_details_report_recyclerview;
      RecyclerView orderDetailsReportRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsReportRecyclerview == null) {
        break missingId;
      }

      id = R.id.order_details_safety_tips;
      TextView orderDetailsSafetyTips = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsSafetyTips == null) {
        break missingId;
      }

      id = R.id.order_details_select_tech_info_layout;
      FrameLayout orderDetailsSelectTechInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsSelectTechInfoLayout == null) {
        break missingId;
      }

      id = R.id.order_details_select_technician_icon;
      ImageView orderDetailsSelectTechnicianIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsSelectTechnicianIcon == null) {
        break missingId;
      }

      id = R.id.order_details_service_bonus_layout;
      LinearLayout orderDetailsServiceBonusLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsServiceBonusLayout == null) {
        break missingId;
      }

      id = R.id.order_details_service_record_layout;
      LinearLayout orderDetailsServiceRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsServiceRecordLayout == null) {
        break missingId;
      }

      id = R.id.order_details_settlement_layout;
      LinearLayout orderDetailsSettlementLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsSettlementLayout == null) {
        break missingId;
      }

      id = R.id.order_details_settlement_modify;
      TextView orderDetailsSettlementModify = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsSettlementModify == null) {
        break missingId;
      }

      id = R.id.order_details_settlement_status;
      TextView orderDetailsSettlementStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsSettlementStatus == null) {
        break missingId;
      }

      id = R.id.order_details_tech_complete_time_layout;
      LinearLayout orderDetailsTechCompleteTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsTechCompleteTimeLayout == null) {
        break missingId;
      }

      id = R.id.order_details_tech_complete_time_tv_minute;
      TextView orderDetailsTechCompleteTimeTvMinute = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsTechCompleteTimeTvMinute == null) {
        break missingId;
      }

      id = R.id.order_details_tech_complete_time_tv_note;
      TextView orderDetailsTechCompleteTimeTvNote = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsTechCompleteTimeTvNote == null) {
        break missingId;
      }

      id = R.id.order_details_technician_layout;
      LinearLayout orderDetailsTechnicianLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsTechnicianLayout == null) {
        break missingId;
      }

      id = R.id.order_details_text_address;
      TextView orderDetailsTextAddress = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsTextAddress == null) {
        break missingId;
      }

      id = R.id.order_details_text_address2;
      TextView orderDetailsTextAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsTextAddress2 == null) {
        break missingId;
      }

      id = R.id.order_details_text_address_sm;
      TextView orderDetailsTextAddressSm = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsTextAddressSm == null) {
        break missingId;
      }

      // This is the one lookup whose id puts an underscore before its trailing digit, sm_2. It is
      // easy to confuse with the address2-style ids around it.
      id = R.id.order_details_text_address_sm_2;
      TextView orderDetailsTextAddressSm2 = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsTextAddressSm2 == null) {
        break missingId;
      }

      id = R.id.order_details_text_contact;
      TextView orderDetailsTextContact = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsTextContact == null) {
        break missingId;
      }

      id = R.id.order_details_text_contact2;
      TextView orderDetailsTextContact2 = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsTextContact2 == null) {
        break missingId;
      }

      // The view at order_details_text_contact_vip must be an image view even though its id
      // contains "text". A TextView there would fail this cast.
      id = R.id.order_details_text_contact_vip;
      ImageView orderDetailsTextContactVip = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsTextContactVip == null) {
        break missingId;
      }

      id = R.id.order_details_text_extra;
      TextView orderDetailsTextExtra = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsTextExtra == null) {
        break missingId;
      }

      id = R.id.order_details_text_extra_desc;
      TextView orderDetailsTextExtraDesc = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsTextExtraDesc == null) {
        break missingId;
      }

      id = R.id.order_details_text_extra_layout;
      LinearLayout orderDetailsTextExtraLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsTextExtraLayout == null) {
        break missingId;
      }

      id = R.id.order_details_text_extra_name;
      TextView orderDetailsTextExtraName = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsTextExtraName == null) {
        break missingId;
      }

      id = R.id.order_details_text_modify_time;
      TextView orderDetailsTextModifyTime = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsTextModifyTime == null) {
        break missingId;
      }

      id = R.id.order_details_text_navigate;
      TextView orderDetailsTextNavigate = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsTextNavigate == null) {
        break missingId;
      }

      id = R.id.order_details_text_navigate2;
      TextView orderDetailsTextNavigate2 = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsTextNavigate2 == null) {
        break missingId;
      }

      id = R.id.order_details_text_order_nick;
      TextView orderDetailsTextOrderNick = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsTextOrderNick == null) {
        break missingId;
      }

      id = R.id.order_details_text_order_phone;
      TextView orderDetailsTextOrderPhone = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsTextOrderPhone == null) {
        break missingId;
      }

      id = R.id.order_details_text_order_status;
      TextView orderDetailsTextOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsTextOrderStatus == null) {
        break missingId;
      }

      id = R.id.order_details_text_pay_modify_bill;
      TextView orderDetailsTextPayModifyBill = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsTextPayModifyBill == null) {
        break missingId;
      }

      id = R.id.order_details_text_pay_status;
      TextView orderDetailsTextPayStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsTextPayStatus == null) {
        break missingId;
      }

      id = R.id.order_details_text_phone;
      TextView orderDetailsTextPhone = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsTextPhone == null) {
        break missingId;
      }

      id = R.id.order_details_text_phone2;
      TextView orderDetailsTextPhone2 = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsTextPhone2 == null) {
        break missingId;
      }

      id = R.id.order_details_text_phone_order_layout;
      LinearLayout orderDetailsTextPhoneOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsTextPhoneOrderLayout == null) {
        break missingId;
      }

      id = R.id.order_details_text_tech_age;
      TextView orderDetailsTextTechAge = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsTextTechAge == null) {
        break missingId;
      }

      id = R.id.order_details_text_tech_distance;
      TextView orderDetailsTextTechDistance = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsTextTechDistance == null) {
        break missingId;
      }

      id = R.id.order_details_text_tech_order_num;
      TextView orderDetailsTextTechOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsTextTechOrderNum == null) {
        break missingId;
      }

      // Declared as plain View, so this lookup can only fail by returning null. No class check
      // applies.
      id = R.id.order_details_text_tech_order_num_line;
      View orderDetailsTextTechOrderNumLine = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsTextTechOrderNumLine == null) {
        break missingId;
      }

      id = R.id.order_details_text_tech_score;
      TextView orderDetailsTextTechScore = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsTextTechScore == null) {
        break missingId;
      }

      // The second plain View lookup. Like the one for the order number line, it accepts any
      // widget at this id.
      id = R.id.order_details_text_tech_score_line;
      View orderDetailsTextTechScoreLine = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsTextTechScoreLine == null) {
        break missingId;
      }

      id = R.id.order_details_text_technician;
      TextView orderDetailsTextTechnician = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsTextTechnician == null) {
        break missingId;
      }

      id = R.id.order_details_text_time;
      TextView orderDetailsTextTime = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsTextTime == null) {
        break missingId;
      }

      id = R.id.order_details_text_tobe_bill;
      TextView orderDetailsTextTobeBill = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsTextTobeBill == null) {
        break missingId;
      }

      id = R.id.order_details_textview_actual_money;
      TextView orderDetailsTextviewActualMoney = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsTextviewActualMoney == null) {
        break missingId;
      }

      id = R.id.order_details_textview_scj;
      TextView orderDetailsTextviewScj = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsTextviewScj == null) {
        break missingId;
      }

      id = R.id.order_details_third_channel_layout;
      FrameLayout orderDetailsThirdChannelLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsThirdChannelLayout == null) {
        break missingId;
      }

      id = R.id.order_details_tv_adjustment_amount;
      TextView orderDetailsTvAdjustmentAmount = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsTvAdjustmentAmount == null) {
        break missingId;
      }

      id = R.id.order_details_tv_bcj;
      TextView orderDetailsTvBcj = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsTvBcj == null) {
        break missingId;
      }

      id = R.id.order_details_tv_bcj_mark;
      TextView orderDetailsTvBcjMark = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsTvBcjMark == null) {
        break missingId;
      }

      id = R.id.order_details_tv_bonus;
      TextView orderDetailsTvBonus = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsTvBonus == null) {
        break missingId;
      }

      id = R.id.order_details_tv_coupon;
      TextView orderDetailsTvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsTvCoupon == null) {
        break missingId;
      }

      id = R.id.order_details_tv_coupon_name;
      TextView orderDetailsTvCouponName = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsTvCouponName == null) {
        break missingId;
      }

      id = R.id.order_details_tv_followup_staff;
      TextView orderDetailsTvFollowupStaff = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsTvFollowupStaff == null) {
        break missingId;
      }

      id = R.id.order_details_tv_order_id;
      TextView orderDetailsTvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsTvOrderId == null) {
        break missingId;
      }

      id = R.id.order_details_tv_peisongfei;
      TextView orderDetailsTvPeisongfei = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsTvPeisongfei == null) {
        break missingId;
      }

      id = R.id.order_details_tv_recording_staff;
      TextView orderDetailsTvRecordingStaff = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsTvRecordingStaff == null) {
        break missingId;
      }

      id = R.id.order_details_tv_refund;
      TextView orderDetailsTvRefund = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsTvRefund == null) {
        break missingId;
      }

      id = R.id.order_details_tv_refund_name;
      TextView orderDetailsTvRefundName = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsTvRefundName == null) {
        break missingId;
      }

      id = R.id.order_details_tv_refund_reason;
      TextView orderDetailsTvRefundReason = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsTvRefundReason == null) {
        break missingId;
      }

      id = R.id.order_details_tv_refund_reason_name;
      TextView orderDetailsTvRefundReasonName = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsTvRefundReasonName == null) {
        break missingId;
      }

      id = R.id.order_details_tv_settlement_amount;
      TextView orderDetailsTvSettlementAmount = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsTvSettlementAmount == null) {
        break missingId;
      }

      id = R.id.order_details_tv_status;
      TextView orderDetailsTvStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsTvStatus == null) {
        break missingId;
      }

      id = R.id.order_details_tv_third_channel;
      TextView orderDetailsTvThirdChannel = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsTvThirdChannel == null) {
        break missingId;
      }

      id = R.id.order_details_tv_time;
      TextView orderDetailsTvTime = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsTvTime == null) {
        break missingId;
      }

      // The lookups switch here from the orderDetails views to the guest and owner views. Order
      // only matters for which missing id is reported first.
      id = R.id.order_guest_bottom_layout;
      LinearLayout orderGuestBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderGuestBottomLayout == null) {
        break missingId;
      }

      // Each Button lookup also acts as a type check. A TextView styled as a button at
      // order_owner_btn_accept_order would fail the cast, not the null check.
      id = R.id.order_owner_btn_accept_order;
      Button orderOwnerBtnAcceptOrder = ViewBindings.findChildViewById(rootView, id);
      if (orderOwnerBtnAcceptOrder == null) {
        break missingId;
      }

      id = R.id.order_owner_btn_back;
      ImageView orderOwnerBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (orderOwnerBtnBack == null) {
        break missingId;
      }

      id = R.id.order_owner_btn_browse_tech;
      ImageView orderOwnerBtnBrowseTech = ViewBindings.findChildViewById(rootView, id);
      if (orderOwnerBtnBrowseTech == null) {
        break missingId;
      }

      id = R.id.order_owner_btn_cancel_order;
      Button orderOwnerBtnCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (orderOwnerBtnCancelOrder == null) {
        break missingId;
      }

      id = R.id.order_owner_btn_chat_guest;
      TextView orderOwnerBtnChatGuest = ViewBindings.findChildViewById(rootView, id);
      if (orderOwnerBtnChatGuest == null) {
        break missingId;
      }

      id = R.id.order_owner_btn_client_info;
      LinearLayout orderOwnerBtnClientInfo = ViewBindings.findChildViewById(rootView, id);
      if (orderOwnerBtnClientInfo == null) {
        break missingId;
      }

      id = R.id.order_owner_btn_more;
      ImageView orderOwnerBtnMore = ViewBindings.findChildViewById(rootView, id);
      if (orderOwnerBtnMore == null) {
        break missingId;
      }

      id = R.id.order_owner_btn_onsite_services;
      Button orderOwnerBtnOnsiteServices = ViewBindings.findChildViewById(rootView, id);
      if (orderOwnerBtnOnsiteServices == null) {
        break missingId;
      }

      id = R.id.order_owner_btn_refund_no;
      Button orderOwnerBtnRefundNo = ViewBindings.findChildViewById(rootView, id);
      if (orderOwnerBtnRefundNo == null) {
        break missingId;
      }

      id = R.id.order_owner_btn_refund_yes;
      Button orderOwnerBtnRefundYes = ViewBindings.findChildViewById(rootView, id);
      if (orderOwnerBtnRefundYes == null) {
        break missingId;
      }

      id = R.id.order_owner_btn_restart_order;
      Button orderOwnerBtnRestartOrder = ViewBindings.findChildViewById(rootView, id);
      if (orderOwnerBtnRestartOrder == null) {
        break missingId;
      }

      // A FrameLayout is required at order_owner_btn_return_order. A Button there would fail the
      // cast even though the id reads like a button.
      id = R.id.order_owner_btn_return_order;
      FrameLayout orderOwnerBtnReturnOrder = ViewBindings.findChildViewById(rootView, id);
      if (orderOwnerBtnReturnOrder == null) {
        break missingId;
      }

      // Requires the PullToRefreshLayout class at this id. Any other class, including a plain
      // ViewGroup, fails the cast.
      id = R.id.order_owner_refresh_view;
      PullToRefreshLayout orderOwnerRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (orderOwnerRefreshView == null) {
        break missingId;
      }

      // Requires PullableScrollView at order_owner_scrollview. A stock ScrollView there fails the
      // cast.
      id = R.id.order_owner_scrollview;
      PullableScrollView orderOwnerScrollview = ViewBindings.findChildViewById(rootView, id);
      if (orderOwnerScrollview == null) {
        break missingId;
      }

      id = R.id.order_owner_tv_client_info;
      TextView orderOwnerTvClientInfo = ViewBindings.findChildViewById(rootView, id);
      if (orderOwnerTvClientInfo == null) {
        break missingId;
      }

      // order_tv_pay and the next id, order_tv_pay1, are checked separately. Removing either one
      // from the layout makes bind throw.
      id = R.id.order_tv_pay;
      TextView orderTvPay = ViewBindings.findChildViewById(rootView, id);
      if (orderTvPay == null) {
        break missingId;
      }

      id = R.id.order_tv_pay1;
      TextView orderTvPay1 = ViewBindings.findChildViewById(rootView, id);
      if (orderTvPay1 == null) {
        break missingId;
      }

      // This is the last lookup. Passing its null check means every required view was found, and
      // control reaches the constructor call.
      id = R.id.text_oew;
      TextView textOew = ViewBindings.findChildViewById(rootView, id);
      if (textOew == null) {
        break missingId;
      }

      // Reached only when no break has run, so every argument is non-null. rootView is cast to
      // LinearLayout at this point, and a root of another class throws ClassCastException here,
      // after all the child lookups have already succeeded. The argument order must match the
      // constructor's parameter list.
      return new ActivityOrderOwnerBinding((LinearLayout) rootView, appTitleLayout,
          orderDetailBtnCall, orderDetailBtnNote, orderDetailBtnPublishTask, orderDetailBtnShare,
          orderDetailTvWaitlistTitle, orderDetailsAppendItemSubItemLayout,
          orderDetailsBreakRefundLayout, orderDetailsBreakRefundMoney, orderDetailsBtnBcj,
          orderDetailsBtnCantactTechnician, orderDetailsBtnChatTech, orderDetailsBtnCopyOrder,
          orderDetailsBtnOpenOrderInfo, orderDetailsBtnOrderCallLog, orderDetailsBtnOrderInsurance,
          orderDetailsBtnOrderLogistics, orderDetailsBtnOrderPayLog, orderDetailsBtnOrderRemark,
          orderDetailsBtnOrderSalary, orderDetailsBtnSelectOrReplaceTech, orderDetailsBtnSendOrder,
          orderDetailsBtnServiceLog, orderDetailsBtnTechLoc, orderDetailsBuyerRemark,
          orderDetailsBuyerRemarkLayout, orderDetailsBuyerRemarkModify, orderDetailsCopyOrderId,
          orderDetailsLayoutAdjustmentAmount, orderDetailsLayoutAppendItem, orderDetailsLayoutBcj,
          orderDetailsLayoutBcjManualLayout, orderDetailsLayoutCouponBill,
          orderDetailsLayoutPeisongfei, orderDetailsLayoutRefund, orderDetailsLayoutSubService,
          orderDetailsLayoutTechNoteImg, orderDetailsLoc2Layout, orderDetailsNoteRecyclerview,
          orderDetailsRefund, orderDetailsRefundMoney, orderDetailsRefundReason,
          orderDetailsRefundReasonLayout, orderDetailsRemarkLayout, orderDetailsReportLayout,
          orderDetailsReportRecyclerview, orderDetailsSafetyTips,
          orderDetailsSelectTechInfoLayout, orderDetailsSelectTechnicianIcon,
          orderDetailsServiceBonusLayout, orderDetailsServiceRecordLayout,
          orderDetailsSettlementLayout, orderDetailsSettlementModify, orderDetailsSettlementStatus,
          orderDetailsTechCompleteTimeLayout, orderDetailsTechCompleteTimeTvMinute,
          orderDetailsTechCompleteTimeTvNote, orderDetailsTechnicianLayout, orderDetailsTextAddress,
          orderDetailsTextAddress2, orderDetailsTextAddressSm, orderDetailsTextAddressSm2,
          orderDetailsTextContact, orderDetailsTextContact2, orderDetailsTextContactVip,
          orderDetailsTextExtra, orderDetailsTextExtraDesc, orderDetailsTextExtraLayout,
          orderDetailsTextExtraName, orderDetailsTextModifyTime, orderDetailsTextNavigate,
          orderDetailsTextNavigate2, orderDetailsTextOrderNick, orderDetailsTextOrderPhone,
          orderDetailsTextOrderStatus, orderDetailsTextPayModifyBill, orderDetailsTextPayStatus,
          orderDetailsTextPhone, orderDetailsTextPhone2, orderDetailsTextPhoneOrderLayout,
          orderDetailsTextTechAge, orderDetailsTextTechDistance, orderDetailsTextTechOrderNum,
          orderDetailsTextTechOrderNumLine, orderDetailsTextTechScore,
          orderDetailsTextTechScoreLine, orderDetailsTextTechnician, orderDetailsTextTime,
          orderDetailsTextTobeBill, orderDetailsTextviewActualMoney, orderDetailsTextviewScj,
          orderDetailsThirdChannelLayout, orderDetailsTvAdjustmentAmount, orderDetailsTvBcj,
          orderDetailsTvBcjMark, orderDetailsTvBonus, orderDetailsTvCoupon, orderDetailsTvCouponName,
          orderDetailsTvFollowupStaff, orderDetailsTvOrderId, orderDetailsTvPeisongfei,
          orderDetailsTvRecordingStaff, orderDetailsTvRefund, orderDetailsTvRefundName,
          orderDetailsTvRefundReason, orderDetailsTvRefundReasonName,
          orderDetailsTvSettlementAmount, orderDetailsTvStatus, orderDetailsTvThirdChannel,
          orderDetailsTvTime, orderGuestBottomLayout, orderOwnerBtnAcceptOrder, orderOwnerBtnBack,
          orderOwnerBtnBrowseTech, orderOwnerBtnCancelOrder, orderOwnerBtnChatGuest,
          orderOwnerBtnClientInfo, orderOwnerBtnMore, orderOwnerBtnOnsiteServices,
          orderOwnerBtnRefundNo, orderOwnerBtnRefundYes, orderOwnerBtnRestartOrder,
          orderOwnerBtnReturnOrder, orderOwnerRefreshView, orderOwnerScrollview,
          orderOwnerTvClientInfo, orderTvPay, orderTvPay1, textOew);
    }
    // Only reached through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so a missing order_details_tv_bcj is reported as something like
    // <package>:id/order_details_tv_bcj rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so a caller never gets a
    // binding with a missing view. The message names only the first absent id, so after fixing it,
    // bind may report the next missing one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
