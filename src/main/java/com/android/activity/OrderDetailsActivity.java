/*
 * Shows one order and the seller's actions on it, driven by the order id from the intent or the
 * saved state. loadOrderDetails fetches the order, parses it into mOrder, and calls showOrder,
 * which redraws every section from scratch based on the status code and the payment breakdown. All
 * clicks go through myOnClick, which does nothing until mOrder is loaded. Most actions either open
 * a screen with REQUEST_REFRESH or run an OrderManager call with changeListener; both paths reload
 * the order and set RESULT_OK when something changed. Publishing to the task pool is the
 * exception: it sets result 1 and closes the screen.
 */
package com.android.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.activity.dialog.ModifyOrderSettlementDialog;
import com.android.activity.dialog.MyCallDialog;
import com.android.activity.dialog.MyConfirmDialog;
import com.android.activity.dialog.MyCopyOrderInfoDialog;
import com.android.activity.dialog.OrderSafetyTipDialog;
import com.android.activity.dialog.WaitlistOrderDialog;
import com.android.application.DaowayApplication;
import com.android.bean.OrderDetails;
import com.android.bean.OrderPayment;
import com.android.bean.Price;
import com.android.bean.Technician;
import com.android.control.MyImageLoader;
import com.android.control.manager.OrderManager;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.daowaymerchant.databinding.ActivityOrderOwnerBinding;
import com.android.daowaymerchant.databinding.DialogOrderPublishTaskLayoutBinding;
import com.android.daowaymerchant.databinding.LayoutOrderAppendItemBinding;
import com.android.daowaymerchant.databinding.LayoutOrderGuestSubItemBinding;
import com.android.view.MyToast;
import com.android.view.pullableview.PullToRefreshLayout;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;
import com.fentalix.controler.tools.download.RequestParams;
import com.hjq.gson.factory.GsonFactory;

import org.json.JSONObject;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * One order in full (extra "order_id"): status, customer, items and money, technician and the
 * order's records, with the seller's actions for its state. Changes are reported to the caller
 * with RESULT_OK; publishing the order as a task returns result 1.
 */
public class OrderDetailsActivity extends MyBaseActivity {

    /** Screens whose work may change the order; the order is reloaded when they return. */
    private static final int REQUEST_REFRESH = 100;

    /**
     * mOrder stays null until the first successful load; showOrder and every click handler after
     * the back button rely on it.
     */
    private ActivityOrderOwnerBinding mBinding;
    private String mOrderId;
    private OrderDetails mOrder;
    /**
     * Every money figure on this screen goes through this one formatter.
     */
    private final DecimalFormat df = Util.getDecimalFormat00();
    /**
     * Formats the creation, modification and appointment times as "yyyy-MM-dd HH:mm".
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    /**
     * Kept so the storage permission result (request 104) can resume the save in the same copy
     * dialog.
     */
    private MyCopyOrderInfoDialog mCopyDialog;
    /**
     * Kept so the private-number callback can update or dismiss the dialog that asked for the
     * number.
     */
    private MyCallDialog mCallDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must be set before super.onCreate so the base style is skipped; the next call applies
        // this screen's own style.
        isModifyStutusbar = false;
        super.onCreate(savedInstanceState);
        setStatusbarStatus(true, R.color.view_bg_6, true);
        mBinding = ActivityOrderOwnerBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // After a process restart, the id saved by onSaveInstanceState takes precedence over the
        // launching intent.
        mOrderId = savedInstanceState != null ? savedInstanceState.getString("order_id")
                : getIntent().getStringExtra("order_id");
        // Without an order id nothing can be loaded, so the screen closes at once.
        if (TextUtils.isEmpty(mOrderId)) {
            finish();
            return;
        }

        // Every clickable view uses the activity as its listener, so adding a button means adding
        // it here and handling its id in myOnClick.
        View[] clickable = {mBinding.orderOwnerBtnBack, mBinding.orderDetailBtnCall, mBinding.orderDetailBtnNote,
                mBinding.orderDetailBtnPublishTask, mBinding.orderDetailBtnShare, mBinding.orderDetailTvWaitlistTitle,
                mBinding.orderDetailsBtnBcj, mBinding.orderDetailsBtnCantactTechnician, mBinding.orderDetailsBtnChatTech,
                mBinding.orderDetailsBtnCopyOrder, mBinding.orderDetailsBtnOrderCallLog, mBinding.orderDetailsBtnOrderLogistics,
                mBinding.orderDetailsBtnOrderPayLog, mBinding.orderDetailsBtnOrderRemark, mBinding.orderDetailsBtnOrderSalary,
                mBinding.orderDetailsBtnSelectOrReplaceTech, mBinding.orderDetailsBtnSendOrder, mBinding.orderDetailsBtnServiceLog,
                mBinding.orderDetailsBtnTechLoc, mBinding.orderDetailsBuyerRemarkModify, mBinding.orderDetailsCopyOrderId,
                mBinding.orderDetailsSafetyTips, mBinding.orderDetailsSettlementModify, mBinding.orderDetailsTextExtraLayout,
                mBinding.orderDetailsTextNavigate, mBinding.orderDetailsTextNavigate2, mBinding.orderDetailsTextPayModifyBill,
                mBinding.orderOwnerBtnAcceptOrder, mBinding.orderOwnerBtnBrowseTech, mBinding.orderOwnerBtnCancelOrder,
                mBinding.orderOwnerBtnChatGuest, mBinding.orderOwnerBtnClientInfo, mBinding.orderOwnerBtnOnsiteServices,
                mBinding.orderOwnerBtnRefundNo, mBinding.orderOwnerBtnRefundYes, mBinding.orderOwnerBtnRestartOrder};
        for (View v : clickable) {
            v.setOnClickListener(this);
        }
        // Only pull-to-refresh is used; the next listener also ends any load-more gesture
        // immediately.
        mBinding.orderOwnerRefreshView.setCanLoadMoer(false);
        mBinding.orderOwnerRefreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                loadOrderDetails();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                pullToRefreshLayout.loadmoreFinish(2);
            }
        });

        // The first load is shown with a progress dialog; later reloads rely on the pull view or
        // on the caller's own dialog.
        showProgressDialog();
        loadOrderDetails();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("order_id", mOrderId);
    }

    private void loadOrderDetails() {
        // This is the single reload path used after every change; both callbacks close the dialog
        // and end the pull-to-refresh state.
        OrderManager.getInstance(this).loadOrderDetails(mOrderId, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject json) {
                cancelProgressDialog();
                mBinding.orderOwnerRefreshView.refreshFinish(0);
                JSONObject data = json.optJSONObject("data");
                // Without a data object, the previous order and display are kept as they were.
                if (data != null) {
                    // The whole order is replaced, and showOrder redraws everything from it.
                    mOrder = GsonFactory.getSingletonGson().fromJson(data.toString(), OrderDetails.class);
                    showOrder();
                }
            }

            @Override
            public void onFail(String msg, int code, boolean isNetError) {
                cancelProgressDialog();
                mBinding.orderOwnerRefreshView.refreshFinish(1);
                MyToast.showToast(OrderDetailsActivity.this, msg, isNetError);
            }
        });
    }

    // ================================ 显示 ================================

    private static void setText(TextView tv, String text) {
        // Null text is shown as empty, so bean getters can be passed without checks.
        tv.setText(MyTextUtil.getStringDefaultEmpty(text));
    }

    private static void show(View v, boolean visible) {
        v.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** A money row: shown with "¥x.xx" (or "-¥x.xx") when the amount is not 0. */
    private void setMoney(View layout, TextView tv, double bill, boolean minus) {
        // The sign comes only from minus: a bill of -5 with minus false shows "¥5.00", and a bill
        // of 3 with minus true shows "-¥3.00"; a bill of 0 hides the row.
        show(layout, bill != 0);
        tv.setText(String.format("%s¥%s", minus ? "-" : "", df.format(Math.abs(bill))));
    }

    /**
     * Redraws every section of mOrder. The status code groups used below are: 0 and 9 for new
     * orders, 1, 2, 6, 7, 8 and 10 for orders in service, and 4 and 5 excluded from refunds,
     * payments and settlement changes.
     */
    private void showOrder() {
        OrderDetails o = mOrder;
        ActivityOrderOwnerBinding b = mBinding;
        int status = o.getStatusIdInt();

        // 状态
        String statusTitle = MyTextUtil.isEmptyString(o.getStatusTitleInChinese()) ? o.getStatusTitle() : o.getStatusTitleInChinese();
        setText(b.orderDetailsTextOrderStatus, statusTitle);
        setText(b.orderDetailsTvStatus, o.getSellerStatusDesc());
        show(b.orderDetailsSafetyTips, o.isSafetyTips());
        show(b.orderDetailTvWaitlistTitle, o.getOrderType() == 1);
        setText(b.orderDetailsTvOrderId, o.getOrderId());
        // A time of 0 or less is shown as empty, except for the appointment, which then shows
        // "待预约".
        b.orderDetailsTvTime.setText(o.getCreatetime() > 0 ? sdf.format(new Date(o.getCreatetime())) : "");
        b.orderDetailsTextModifyTime.setText(o.getModifyTime() > 0 ? sdf.format(new Date(o.getModifyTime())) : "");
        b.orderDetailsTextTime.setText(o.getAppointTime() > 0 ? sdf.format(new Date(o.getAppointTime())) : "待预约");

        // 客户与地址
        setText(b.orderDetailsTextContact, o.getContactPerson());
        setText(b.orderDetailsTextPhone, o.getBuyerPhone());
        setText(b.orderDetailsTextAddress, o.getAddress());
        setText(b.orderDetailsTextAddressSm, o.getBusiness());
        show(b.orderDetailsTextContactVip, o.isBuyerIsVip());
        // The second (destination) contact block is shown and filled only when the order has a
        // destination address.
        boolean hasDst = !MyTextUtil.isEmptyString(o.getDstAddress());
        show(b.orderDetailsLoc2Layout, hasDst);
        if (hasDst) {
            setText(b.orderDetailsTextContact2, o.getDstContactPerson());
            setText(b.orderDetailsTextPhone2, o.getDstPhone());
            setText(b.orderDetailsTextAddress2, o.getDstAddress());
            setText(b.orderDetailsTextAddressSm2, o.getDstBusiness());
        }
        setText(b.orderDetailsTextOrderNick, o.getBuyerNick());
        setText(b.orderOwnerTvClientInfo, o.getBuyerNick());
        setText(b.orderDetailsTextOrderPhone, o.getUserPhone());
        show(b.orderDetailsTextPhoneOrderLayout, !MyTextUtil.isEmptyString(o.getUserPhone()));
        // Chatting needs both the server's canChat flag set to 1 and a buyer id to chat with.
        show(b.orderOwnerBtnChatGuest, o.getCanChat() == 1 && !MyTextUtil.isEmptyString(o.getBuyerId()));

        // 服务项目
        boolean canModifyPrice = o.getPaid() == 0 && (status == 0 || status == 1 || status == 2 || status == 9);
        // The rows are removed before being inflated again, so a reload does not duplicate them.
        b.orderDetailsLayoutSubService.removeAllViews();
        ArrayList<Price> items = o.getItems();
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                Price p = items.get(i);
                LayoutOrderGuestSubItemBinding item = LayoutOrderGuestSubItemBinding.inflate(getLayoutInflater(),
                        b.orderDetailsLayoutSubService, true);
                MyImageLoader.getInstance().loadRoundImageE(this, p.getPicUrl(), R.mipmap.img_pic_default, 8,
                        item.orderGuestSubItemImage);
                setText(item.orderGuestSubItemName, p.getName());
                // When the item has a SKU name, the SKU name and price are shown; otherwise its
                // spec and base price.
                boolean sku = !TextUtils.isEmpty(p.getSkuName());
                setText(item.orderGuestSubItemDesc, sku ? p.getSkuName() : p.getSpec());
                item.orderGuestSubItemPrice.setText(df.format(sku ? p.getSkuPrice() : p.getPrice()));
                item.orderGuestSubItemNum.setText(String.format(Locale.CHINA, "×%d", p.getQuantity()));
                // The divider is hidden on the first row, so lines appear only between rows.
                show(item.orderGuestSubItemDivLine, i > 0);
                if (canModifyPrice) {
                    // The index is copied into a final local so each row's lambda opens the editor
                    // at its own item.
                    final int index = i;
                    item.getRoot().setOnClickListener(v -> modifyPrice(index));
                }
            }
        }
        // The "modify bill" button appears only when prices can change and there is at least one
        // item to edit.
        show(b.orderDetailsTextPayModifyBill, canModifyPrice && items != null && !items.isEmpty());

        // 追加项目
        ArrayList<Price> appendItems = o.getAppendItems();
        b.orderDetailsAppendItemSubItemLayout.removeAllViews();
        // The whole appended-items section is hidden when the list is null or empty.
        show(b.orderDetailsLayoutAppendItem, appendItems != null && !appendItems.isEmpty());
        if (appendItems != null) {
            for (int i = 0; i < appendItems.size(); i++) {
                Price p = appendItems.get(i);
                LayoutOrderAppendItemBinding item = LayoutOrderAppendItemBinding.inflate(getLayoutInflater(),
                        b.orderDetailsAppendItemSubItemLayout, true);
                setText(item.orderGuestSubItemName, p.getName());
                setText(item.orderGuestSubItemDesc, p.getSkuName());
                item.orderGuestSubItemPrice.setText(df.format(p.getPrice()));
                item.orderGuestSubItemNum.setText(String.format(Locale.CHINA, "×%d", p.getQuantity()));
                show(item.orderGuestSubItemDivLine, i > 0);
            }
        }

        // 费用
        OrderPayment pay = o.getOrderPayment();
        // Both figures start from the order's total price and are overridden by the payment
        // breakdown when there is one.
        double total = o.getTotalPrice();
        double actual = o.getTotalPrice();
        if (pay != null) {
            // The payment total replaces the order total only when it is not 0. Example: an order
            // total of 100, a payment total of 0 and an actual paid amount of 80 show 100 and 80.
            if (pay.getTotle_price().getBill() != 0) total = pay.getTotle_price().getBill();
            actual = pay.getActual_paid_bill().getBill();
            // The coupon and refund rows are shown as deductions, with a minus sign.
            setMoney(b.orderDetailsLayoutCouponBill, b.orderDetailsTvCoupon, pay.getCoupon_bill().getBill(), true);
            setMoney(b.orderDetailsLayoutPeisongfei, b.orderDetailsTvPeisongfei, pay.getFix_fee().getBill(), false);
            setMoney(b.orderDetailsLayoutAdjustmentAmount, b.orderDetailsTvAdjustmentAmount, pay.getAdjustment_bill().getBill(), false);
            setMoney(b.orderDetailsLayoutRefund, b.orderDetailsTvRefund, pay.getReturn_bill().getBill(), true);
            setMoney(b.orderDetailsLayoutBcj, b.orderDetailsTvBcj, pay.getAppend_bill().getBill(), false);
            // The manual supplement row is only shown or hidden here; its text is not set in this
            // method.
            show(b.orderDetailsLayoutBcjManualLayout, pay.getAppend_manual_bill().getBill() != 0);
        } else {
            // Without a payment breakdown, only the coupon and adjustment come from order fields;
            // the delivery fee, refund and supplement rows are hidden.
            setMoney(b.orderDetailsLayoutCouponBill, b.orderDetailsTvCoupon, o.getCouponBill(), true);
            setMoney(b.orderDetailsLayoutAdjustmentAmount, b.orderDetailsTvAdjustmentAmount, o.getAdjustmentAmount(), false);
            show(b.orderDetailsLayoutPeisongfei, false);
            show(b.orderDetailsLayoutRefund, false);
            show(b.orderDetailsLayoutBcj, false);
        }
        setText(b.orderDetailsTvCouponName, o.getCouponName());
        b.orderDetailsTextviewScj.setText(String.format("¥%s", df.format(total)));
        b.orderDetailsTextviewActualMoney.setText(String.format("¥%s", df.format(actual)));
        b.orderDetailsTextTobeBill.setText(String.format("¥%s", df.format(o.getTobePaidBill())));
        // The supplementary payment button needs an outstanding amount above 0 and a status other
        // than 4 or 5.
        show(b.orderDetailsBtnBcj, o.getTobePaidBill() > 0 && status != 4 && status != 5);
        // Only a paid value of 1 counts as paid; the same text goes into all three status views.
        String payStatus = o.getPaid() == 1 ? "已支付" : "未支付";
        b.orderDetailsTextPayStatus.setText(payStatus);
        b.orderTvPay.setText(payStatus);
        b.orderTvPay1.setText(payStatus);
        boolean hasExtra = o.getExtraFee() != 0;
        show(b.orderDetailsTextExtraLayout, hasExtra);
        if (hasExtra) {
            // When the fee has no name, it is labelled "额外费用".
            setText(b.orderDetailsTextExtraName, MyTextUtil.getStringDefaultEmpty(o.getExtraFeeName(), "额外费用"));
            setText(b.orderDetailsTextExtraDesc, o.getExtraFeeNote());
            b.orderDetailsTextExtra.setText(String.format("¥%s", df.format(o.getExtraFee())));
        }

        // 退款
        boolean refundApplied = !MyTextUtil.isEmptyString(o.getRefundApplyReason()) && status != 4 && status != 5;
        show(b.orderDetailsRefund, refundApplied);
        show(b.orderDetailsRefundReasonLayout, refundApplied);
        setText(b.orderDetailsRefundReason, o.getRefundApplyReason());
        // The pending refund amount shows 0 when there is no payment breakdown.
        b.orderDetailsRefundMoney.setText(String.format("¥%s", df.format(pay != null ? pay.getPending_return_bill().getBill() : 0)));
        // The refund rejection reason is preferred, with the general reject reason as fallback;
        // both reason views are hidden when both are empty.
        String rejectReason = MyTextUtil.isEmptyString(o.getRefundRejectReason()) ? o.getReject_reason() : o.getRefundRejectReason();
        show(b.orderDetailsTvRefundReasonName, !MyTextUtil.isEmptyString(rejectReason));
        show(b.orderDetailsTvRefundReason, !MyTextUtil.isEmptyString(rejectReason));
        setText(b.orderDetailsTvRefundReason, rejectReason);
        show(b.orderDetailsBreakRefundLayout, false);

        // 备注
        String note = o.getNote();
        String ownerNote = o.getOwnerNote();
        // Example: a note of "A" and an owner note of "B" give "A\n商家备注：B"; with an empty note the
        // result starts at "商家备注：" without a blank line.
        StringBuilder remark = new StringBuilder(MyTextUtil.getStringDefaultEmpty(note));
        if (!MyTextUtil.isEmptyString(ownerNote)) {
            if (remark.length() > 0) remark.append('\n');
            remark.append("商家备注：").append(ownerNote);
        }
        b.orderDetailsBuyerRemark.setText(remark);
        show(b.orderDetailsBuyerRemarkLayout, remark.length() > 0);
        show(b.orderDetailsNoteRecyclerview, false);
        show(b.orderDetailsLayoutTechNoteImg, false);
        show(b.orderDetailsReportLayout, false);

        // 人员与渠道
        setText(b.orderDetailsTvRecordingStaff, o.getRecordingStaff());
        setText(b.orderDetailsTvFollowupStaff, o.getFollowupStaff());
        show(b.orderDetailsThirdChannelLayout, !MyTextUtil.isEmptyString(o.getThirdChannel()));
        setText(b.orderDetailsTvThirdChannel, o.getThirdChannel());
        show(b.orderDetailsServiceBonusLayout, !MyTextUtil.isEmptyString(o.getOrderBonus()));
        setText(b.orderDetailsTvBonus, o.getOrderBonus());
        show(b.orderDetailsTechCompleteTimeLayout, false);

        // 技师
        Technician tech = o.getTv();
        // A technician counts as assigned only when its dwid is not empty, even if the object
        // exists.
        boolean hasTech = tech != null && !MyTextUtil.isEmptyString(tech.getDwid());
        boolean inService = status == 1 || status == 2 || status == 6 || status == 7 || status == 8 || status == 10;
        show(b.orderDetailsTechnicianLayout, hasTech);
        // The "select technician" placeholder is shown while an in-service order has no
        // technician.
        show(b.orderDetailsSelectTechInfoLayout, !hasTech && inService);
        if (hasTech) {
            // The source name is preferred as the technician's label when it is set.
            setText(b.orderDetailsTextTechnician, MyTextUtil.isEmptyString(tech.getSourceName()) ? tech.getName() : tech.getSourceName());
            MyImageLoader.getInstance().loadCircleImageE(this, tech.getPhotoURL(), R.mipmap.img_tech_list_default_icon,
                    b.orderDetailsSelectTechnicianIcon);
            setText(b.orderDetailsTextTechAge, MyTextUtil.isEmptyString(tech.getAge()) ? "" : tech.getAge() + "岁");
            boolean hasScore = !MyTextUtil.isEmptyString(tech.getScore());
            show(b.orderDetailsTextTechScore, hasScore);
            show(b.orderDetailsTextTechScoreLine, hasScore);
            setText(b.orderDetailsTextTechScore, hasScore ? tech.getScore() + "分" : "");
            b.orderDetailsTextTechOrderNum.setText(String.format(Locale.CHINA, "服务%d单", tech.getItemNum()));
            // A distance of 0 or less shows nothing; for example, 3.26 shows "距离3.3km".
            b.orderDetailsTextTechDistance.setText(tech.getDistance() > 0
                    ? String.format(Locale.CHINA, "距离%.1fkm", tech.getDistance()) : "");
        }
        show(b.orderDetailsBtnSelectOrReplaceTech, inService);
        // The same button assigns a technician when there is none and replaces the current one
        // otherwise; both paths lead to toDesignateTech(false).
        b.orderDetailsBtnSelectOrReplaceTech.setText(hasTech ? "更换技师" : "指派技师");
        show(b.orderDetailsBtnSendOrder, !hasTech && inService);

        // 结算
        boolean hasSalary = o.getTechSalayView() != null && hasTech;
        show(b.orderDetailsSettlementLayout, hasSalary);
        if (hasSalary) {
            b.orderDetailsTvSettlementAmount.setText(String.format("¥%s", df.format(o.getTechSalayView().getSalary())));
            setText(b.orderDetailsSettlementStatus, o.getSettleStatusName());
            // Settlement cannot be changed once the status is 4 or 5.
            show(b.orderDetailsSettlementModify, status != 4 && status != 5);
        }

        // 底部操作
        boolean isNew = status == 0 || status == 9;
        // While a refund is pending, accept and reject give way to the agree and refuse refund
        // buttons.
        show(b.orderOwnerBtnAcceptOrder, isNew && !refundApplied);
        show(b.orderOwnerBtnCancelOrder, isNew && !refundApplied);
        show(b.orderOwnerBtnRefundYes, refundApplied);
        show(b.orderOwnerBtnRefundNo, refundApplied);
        show(b.orderOwnerBtnOnsiteServices, inService && !refundApplied);
        show(b.orderOwnerBtnRestartOrder, status == 4);
        show(b.orderOwnerBtnReturnOrder, false);
        // The bottom bar is hidden when none of its buttons applies, so it never shows empty.
        show(b.orderGuestBottomLayout, (isNew || refundApplied || inService || status == 4));
        // Publishing as a task needs a new order that is allowed into the pool and is not already
        // in it.
        show(b.orderDetailBtnPublishTask, isNew && o.isCanIntoOrderPool() && !o.isIntoOrderPool());
        show(b.orderDetailsBtnOrderLogistics, !isNew);
    }

    // ================================ 点击 ================================

    @Override
    protected void myOnClick(View v) {
        int id = v.getId();
        // Back works even before the order has loaded.
        if (id == R.id.order_owner_btn_back) {
            finish();
            return;
        }
        // Every other action needs the loaded order; clicks that Util.isFastDoubleClick flags are
        // dropped, so a double tap does not open two screens or send two requests.
        if (mOrder == null || Util.isFastDoubleClick()) {
            return;
        }
        // May be null; the technician actions below check it and do nothing without a technician.
        Technician tech = mOrder.getTv();
        if (id == R.id.order_details_btn_service_log) {
            startWithOrderId(OrderStatusListActivity.class);
        } else if (id == R.id.order_details_btn_order_pay_log) {
            startWithOrderId(OrderPayLogActivity.class);
        } else if (id == R.id.order_details_btn_order_call_log) {
            startWithOrderId(OrderCallLogActivity.class);
        } else if (id == R.id.order_details_btn_order_logistics) {
            startWithOrderId(OrderExpressActivity.class);
        } else if (id == R.id.order_detail_btn_note || id == R.id.order_details_btn_order_remark
                || id == R.id.order_details_buyer_remark_modify) {
            Intent intent = new Intent(this, OrderRemarkActivity.class);
            intent.putExtra("order_id", mOrderId);
            intent.putExtra("remark", mOrder.getOwnerNote());
            // REQUEST_REFRESH makes onActivityResult reload the order when the editor returns.
            startActivityForResult(intent, REQUEST_REFRESH);
        } else if (id == R.id.order_details_btn_order_salary) {
            Intent intent = new Intent(this, SalaryInfoActivity.class);
            intent.putExtra("order_id", mOrderId);
            intent.putExtra("from_order_details", true);
            startActivityForResult(intent, REQUEST_REFRESH);
        } else if (id == R.id.order_details_text_extra_layout) {
            Intent intent = new Intent(this, OrderTechExtraInfoActivity.class);
            intent.putExtra("order_id", mOrderId);
            intent.putExtra("title", mOrder.getExtraFeeName());
            // Started without a result, so returning from this screen does not reload the order.
            startActivity(intent);
        } else if (id == R.id.order_details_text_pay_modify_bill) {
            // The bill button opens the price editor at the first item.
            modifyPrice(0);
        } else if (id == R.id.order_owner_btn_accept_order) {
            toDesignateTech(true);
        } else if (id == R.id.order_details_btn_select_or_replace_tech || id == R.id.order_details_btn_send_order) {
            toDesignateTech(false);
        } else if (id == R.id.order_owner_btn_onsite_services) {
            Intent intent = new Intent(this, UpdateOrderStatusActivity.class);
            intent.putExtra("order_id", mOrderId);
            intent.putExtra("service_id", mOrder.getServiceId());
            intent.putExtra("tech_status", mOrder.getTechStatus());
            startActivityForResult(intent, REQUEST_REFRESH);
        } else if (id == R.id.order_details_btn_copy_order || id == R.id.order_detail_btn_share) {
            // A new copy dialog is built on every click and stored, so a later permission result
            // reaches the dialog the user sees.
            mCopyDialog = new MyCopyOrderInfoDialog(this, mOrder, mOrder.getTotalPrice());
        } else if (id == R.id.order_details_copy_order_id) {
            copyText(mOrderId, "订单号");
        } else if (id == R.id.order_detail_btn_call) {
            // The dialog calls loadCallContactService with a phone and a flag that says whether to
            // only fetch the number or also dial it.
            mCallDialog = new MyCallDialog(this, null, null, this::loadCallContactService);
        } else if (id == R.id.order_owner_btn_chat_guest) {
            toChat(mOrder.getBuyerId());
        } else if (id == R.id.order_owner_btn_client_info) {
            Intent intent = new Intent(this, ClientInfoActivity.class);
            intent.putExtra("userId", mOrder.getBuyerId());
            startActivity(intent);
        } else if (id == R.id.order_details_btn_chat_tech) {
            if (tech != null) toChat(tech.getUserId());
        } else if (id == R.id.order_details_btn_cantact_technician) {
            if (tech != null && !MyTextUtil.isEmptyString(tech.getPhone())) {
                dial(tech.getPhone());
            }
        } else if (id == R.id.order_owner_btn_browse_tech) {
            if (tech != null) {
                Intent intent = new Intent(this, TechnicianInfoActivity.class);
                intent.putExtra("dwid", tech.getDwid());
                intent.putExtra("order_id", mOrderId);
                startActivityForResult(intent, REQUEST_REFRESH);
            }
        } else if (id == R.id.order_details_btn_tech_loc) {
            if (tech != null) {
                Intent intent = new Intent(this, TechMapRouteActivity.class);
                intent.putExtra("technician", tech);
                putAddressExtras(intent);
                startActivity(intent);
            }
        } else if (id == R.id.order_details_text_navigate) {
            // Starts navigation to the service address; the next branch does the same for the
            // destination.
            navigate(mOrder.getLat(), mOrder.getLot(), mOrder.getAddress());
        } else if (id == R.id.order_details_text_navigate2) {
            navigate(mOrder.getDstLat(), mOrder.getDstLot(), mOrder.getDstAddress());
        } else if (id == R.id.order_details_btn_bcj) {
            Intent intent = new Intent(this, ProceedsActivity.class);
            intent.putExtra("order_id", mOrderId);
            intent.putExtra("buyer_id", mOrder.getBuyerId());
            intent.putExtra("isPayOrderMode", true);
            // The outstanding amount goes along so the payment screen can open in pay-order mode
            // with it.
            intent.putExtra("tobePaidBill", mOrder.getTobePaidBill());
            startActivityForResult(intent, REQUEST_REFRESH);
        } else if (id == R.id.order_details_settlement_modify) {
            // The dialog receives the order's income and current salary rate; on a result the
            // order is marked changed and reloaded, and the returned rate itself is not used here.
            new ModifyOrderSettlementDialog(this, mOrderId, getOrderIncome(), mOrder.getSalary(),
                    new ModifyOrderSettlementDialog.MyOnOrderSettlementListener() {
                        @Override
                        public void onDismissDialog() {
                        }

                        @Override
                        public void onResult(double salaryRate) {
                            setResult(RESULT_OK);
                            loadOrderDetails();
                        }
                    });
        } else if (id == R.id.order_details_safety_tips) {
            new OrderSafetyTipDialog(this, null).show();
        } else if (id == R.id.order_detail_tv_waitlist_title) {
            new WaitlistOrderDialog(this).showDialog();
        } else if (id == R.id.order_owner_btn_cancel_order) {
            // Rejecting an order sends no reason; the order is reloaded through changeListener.
            confirmAction("确定要拒绝接单吗？", null, () ->
                    OrderManager.getInstance(this).rejectOrder(mOrderId, null, changeListener("已拒单")));
        } else if (id == R.id.order_owner_btn_refund_yes) {
            confirmAction("确定同意退款吗？", "同意后订单金额将原路退回给用户", () ->
                    OrderManager.getInstance(this).requestCancelOrderYes(mOrderId, changeListener("已同意退款")));
        } else if (id == R.id.order_owner_btn_refund_no) {
            // Refusing a refund needs a typed reason, so it has its own dialog instead of
            // confirmAction.
            showRefuseRefundDialog();
        } else if (id == R.id.order_owner_btn_restart_order) {
            confirmAction("确定要恢复该订单吗？", null, () ->
                    OrderManager.getInstance(this).requestRestartOrder(mOrderId, changeListener("订单已恢复")));
        } else if (id == R.id.order_detail_btn_publish_task) {
            showPublishTaskDialog();
        }
    }

    private void startWithOrderId(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        intent.putExtra("order_id", mOrderId);
        startActivity(intent);
    }

    /**
     * Indexes past the end of the list return without opening anything; the editor gets the whole
     * list and starts at the given index.
     */
    private void modifyPrice(int index) {
        ArrayList<Price> items = mOrder.getItems();
        if (items == null || index >= items.size()) {
            return;
        }
        Intent intent = new Intent(this, ModifyOrderPriceActivity.class);
        intent.putExtra("prices", items);
        intent.putExtra("orderId", mOrderId);
        intent.putExtra("index", index);
        startActivityForResult(intent, REQUEST_REFRESH);
    }

    /**
     * Example: an actual income of 0 and a payment total of 120 give 120; without any payment
     * breakdown, the order's total price is used.
     */
    private double getOrderIncome() {
        OrderPayment payment = mOrder.getOrderPayment();
        if (payment == null) {
            return mOrder.getTotalPrice();
        }
        double income = payment.getActual_income_bill().getBill();
        return income == 0 ? payment.getTotle_price().getBill() : income;
    }

    /**
     * The service address and its coordinates are always added; the destination address is added
     * only when it is not empty, and its coordinates only when both are above 0.
     */
    private void putAddressExtras(Intent intent) {
        intent.putExtra("address", mOrder.getAddress());
        intent.putExtra("address_name", mOrder.getStreet());
        intent.putExtra("lat_lng", new double[]{mOrder.getLat(), mOrder.getLot()});
        if (!Util.isEmptyString(mOrder.getDstAddress())) {
            intent.putExtra("dst_address", mOrder.getDstAddress());
            intent.putExtra("dst_address_name", mOrder.getDstStreet());
        }
        if (mOrder.getDstLat() > 0 && mOrder.getDstLot() > 0) {
            intent.putExtra("dst_lat_lng", new double[]{mOrder.getDstLat(), mOrder.getDstLot()});
        }
    }

    /**
     * Accepting (type 0, or 2/3 for a quick order still without technician) or assigning and
     * replacing the technician (type 1), as the order list does.
     */
    private void toDesignateTech(boolean accept) {
        // Example: accepting a quick order with no technician gives type 2 when techConfirmType is
        // 0 and type 3 otherwise; accepting any other order gives 0, and assigning gives 1.
        int type = 1;
        if (accept) {
            type = 0;
            if (mOrder.isQuick() && MyTextUtil.isEmptyString(mOrder.getTechDwid())) {
                type = mOrder.getTechConfirmType() == 0 ? 2 : 3;
            }
        }
        Intent intent = new Intent(this, DesignateTechActivity.class);
        intent.putExtra("order_id", mOrderId);
        intent.putExtra("type", type);
        intent.putExtra("order_dwid", mOrder.getTechDwid());
        intent.putExtra("optional_mode", mOrder.getTechConfirmType() == 0);
        intent.putExtra("status_id", mOrder.getStatusIdInt());
        intent.putExtra("order_city", mOrder.getCity());
        ArrayList<Price> items = mOrder.getItems();
        if (items != null && !items.isEmpty()) {
            // The share text is built from the first item: its name, the appointment time as "M月d日
            // HH:mm", and the city and street.
            intent.putExtra("share_title", String.format("邀您接单：%s，%s，%s", items.get(0).getName(),
                    new SimpleDateFormat("M月d日 HH:mm", Locale.CHINA).format(new Date(mOrder.getAppointTime())),
                    MyTextUtil.getStringDefaultEmpty(mOrder.getCity()) + " " + MyTextUtil.getStringDefaultEmpty(mOrder.getStreet())));
            intent.putExtra("share_image", items.get(0).getPicUrl());
        }
        // Income and salary rate are sent only when the order belongs to the signed-in shop's own
        // service.
        if (TextUtils.equals(mOrder.getServiceId(), DaowayApplication.getServiceId())) {
            intent.putExtra("total_bill", getOrderIncome());
            intent.putExtra("salary_rate", mOrder.getSalary());
        }
        putAddressExtras(intent);
        startActivityForResult(intent, REQUEST_REFRESH);
    }

    private void toChat(String userId) {
        // Without a user id there is no one to chat with, so nothing opens.
        if (MyTextUtil.isEmptyString(userId)) {
            return;
        }
        Intent intent = Util.getIntentFromCheckedMenuListPermissions(this);
        intent.putExtra("userId", userId);
        startActivity(intent);
    }

    private void dial(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // Without an app to handle the dial intent, a toast is shown instead of letting
        // startActivity throw.
        if (intent.resolveActivity(getPackageManager()) == null) {
            MyToast.showToast(this, "无法调用拨号界面");
        } else {
            startActivity(intent);
        }
    }

    private void navigate(double lat, double lng, String address) {
        // Locale.US keeps a dot as the decimal separator; for example, latitude 31.2 and longitude
        // 121.5 give "geo:31.200000,121.500000?q=" followed by the encoded address.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format(Locale.US, "geo:%f,%f?q=%s",
                lat, lng, Uri.encode(MyTextUtil.getStringDefaultEmpty(address)))));
        if (intent.resolveActivity(getPackageManager()) == null) {
            MyToast.showToast(this, "未找到地图应用");
        } else {
            startActivity(intent);
        }
    }

    /**
     * Calls the customer through a bound private number: the number comes back, is copied and
     * dialled, or shown for copying when the dialog asks for it.
     */
    private void loadCallContactService(String phone, boolean isGetPhone) {
        showProgressDialog();
        DownloadTask task = new DownloadTask();
        task.mUrl = DaowayApplication.BASE_URL + "/daoway/rest/privacy/s2u/" + DaowayApplication.getLoginUserId()
                + "/bind_private_phone?orderId=" + mOrderId + "&serviceId=" + mOrder.getServiceId()
                + "&phone=" + MyTextUtil.getStringDefaultEmpty(phone) + "&phoneType=phone";
        task.mTag = "loadCallContactService";
        task.mId = "loadCallContactService";
        task.cookieStatus = 2;
        // This request sends the cookie named by this path, unlike the other requests on this
        // screen.
        task.cookiePath = "linjiacookie";
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject ret) {
                cancelProgressDialog();
                JSONObject data = ret.optJSONObject("data");
                if (data == null) return;
                String privatePhone = data.optString("phone");
                // In fetch-only mode, the number is shown in the call dialog for copying, with no
                // dialling.
                if (isGetPhone) {
                    if (mCallDialog != null) mCallDialog.showCopyStatusView(privatePhone);
                    return;
                }
                // Otherwise the dialog is closed, the number is copied, and the dialler opens 1000
                // ms later on the main looper.
                if (mCallDialog != null) mCallDialog.dismiss();
                if (!MyTextUtil.isEmptyString(privatePhone)) {
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    if (cm != null) {
                        cm.setPrimaryClip(ClipData.newPlainText("text", privatePhone));
                        MyToast.showToast(OrderDetailsActivity.this, "号码已复制");
                    }
                }
                new Handler(Looper.getMainLooper()).postDelayed(() -> dial(privatePhone), 1000);
            }

            @Override
            public void onFail(String msg, int code, boolean isNetError) {
                cancelProgressDialog();
                MyToast.showDialog(OrderDetailsActivity.this, msg);
            }
        });
    }

    // ================================ 订单操作 ================================

    private void confirmAction(String title, String message, Runnable action) {
        // Shared by reject, agree to refund and restart. A null message leaves the dialog without
        // a body. The positive button shows progress before running the action, and the action's
        // changeListener closes it.
        MyConfirmDialog dialog = new MyConfirmDialog(this);
        dialog.setTitle(title);
        if (message != null) dialog.setMessage(message);
        dialog.setNegativeButton("取消", null);
        dialog.setPositiveButton("确定", v -> {
            dialog.dismiss();
            showProgressDialog();
            action.run();
        });
    }

    private void showRefuseRefundDialog() {
        MyConfirmDialog dialog = new MyConfirmDialog(this);
        dialog.setTitle("拒绝退款");
        EditText etReason = new EditText(this);
        etReason.setHint("请输入拒绝原因");
        etReason.setBackgroundResource(R.color.translucent);
        dialog.setUserDefinedLayout(etReason);
        dialog.setNegativeButton("取消", null);
        dialog.setPositiveButton("确定", v -> {
            // An empty reason after trimming keeps the dialog open with a toast, so no request
            // goes out without a reason.
            String reason = etReason.getText().toString().trim();
            if (reason.isEmpty()) {
                MyToast.showToast(this, "请输入拒绝原因");
                return;
            }
            // The keyboard is hidden while the field still has its window, before the dialog is
            // dismissed.
            hideSoftInput(etReason);
            dialog.dismiss();
            showProgressDialog();
            OrderManager.getInstance(this).requestCancelOrderNo(mOrderId, reason, changeListener("已拒绝退款"));
        });
    }

    /**
     * Puts the order into the platform's task pool; the order list then switches to its task tab
     * (result 1).
     */
    private void showPublishTaskDialog() {
        MyConfirmDialog dialog = new MyConfirmDialog(this);
        DialogOrderPublishTaskLayoutBinding content = DialogOrderPublishTaskLayoutBinding.inflate(getLayoutInflater());
        dialog.setUserDefinedLayout(content.getRoot());
        // The custom layout brings its own cancel and confirm buttons, so the dialog's default
        // negative button is hidden.
        dialog.setHideNegativeButton();
        content.dialogBtnCancel.setOnClickListener(v -> dialog.dismiss());
        content.dialogBtnConfirm.setOnClickListener(v -> {
            dialog.dismiss();
            showProgressDialog();
            RequestParams params = new RequestParams();
            params.setPost(true);
            params.addBodyParameter("userId", DaowayApplication.getLoginUserId());
            DownloadTask task = new DownloadTask();
            task.mUrl = DaowayApplication.BASE_URL + "/daoway/rest/order/" + mOrderId + "/into_order_pool";
            task.requestParams = params;
            task.mTag = "publishTask";
            // The task id includes the order id, so each order's publish request has its own id.
            task.mId = "publishTask" + mOrderId;
            task.cookieStatus = 2;
            DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
                @Override
                public void onSuccess(JSONObject json) {
                    cancelProgressDialog();
                    MyToast.showToast(OrderDetailsActivity.this, "发布成功");
                    // Instead of reloading, the screen closes with result 1 so the caller can
                    // react to the publish.
                    setResult(1);
                    finish();
                }

                @Override
                public void onFail(String msg, int code, boolean isNetError) {
                    cancelProgressDialog();
                    MyToast.showDialog(OrderDetailsActivity.this, msg);
                }
            });
        });
    }

    /**
     * Result of an order action: toast, mark the order changed for the caller, reload.
     */
    private MyDownloadListener changeListener(String okMsg) {
        // Used by every OrderManager action; success marks the order changed for the caller and
        // reloads it, while failure leaves the current display as it is.
        return new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject json) {
                cancelProgressDialog();
                MyToast.showToast(OrderDetailsActivity.this, okMsg);
                setResult(RESULT_OK);
                loadOrderDetails();
            }

            @Override
            public void onFail(String msg, int code, boolean isNetError) {
                cancelProgressDialog();
                MyToast.showDialog(OrderDetailsActivity.this, msg);
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every screen opened with REQUEST_REFRESH triggers a reload when it returns, even a
        // cancelled one; only RESULT_OK is passed on to the caller.
        if (requestCode == REQUEST_REFRESH) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(RESULT_OK);
            }
            loadOrderDetails();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 104: the copy dialog asked for storage to save the order card.
        if (requestCode == 104) {
            if (hasAllPermissionsGranted(grantResults)) {
                if (mCopyDialog != null) {
                    // A throwaway view with the save button's id is passed to the copy dialog's
                    // onClick, so it runs its save path as if the user had tapped save again.
                    View save = new View(this);
                    save.setId(R.id.dialog_copy_order_btn_save);
                    mCopyDialog.onClick(save);
                }
            } else {
                // A denied or cancelled request offers to open the app settings, where storage
                // access can be enabled.
                showMissingPermissionDialog("您未开启存储权限", "点击“去开启” -> 权限 -> 开启存储即可保存图片");
            }
        }
    }
}
