/*
 * Carries the full state of one service order as a mutable, serializable bean. It holds buyer and
 * seller identities, service and status, an origin and a dst-prefixed destination address with
 * coordinates, timestamps, price and fee figures, and coupon, payment, settlement and lock
 * details. Most fields are reached through a plain get/set pair that does no validation, so each
 * value is whatever the last setter or deserialization stored. Three reads compute a result
 * instead of returning a field: getNoteImg joins buyer-note image URLs from img, getStatusIdInt
 * parses statusId with a numeric fallback, and isQuick tests type. The nested
 * SettleStatusViewEntity, PayEntity and AppendOrder types are value holders reached through the
 * settleStatusView, pay and the two AppendOrder fields.
 */
package com.android.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No field has an initializer, so each starts at its Java default (null for strings, lists and
 * nested objects, 0 or 0.0 for numbers, false for booleans) until it is set. Callers that read
 * lists or nested objects need to null-check them first.
 */
public class OrderDetails implements Serializable {

    /**
     * A fixed serialVersionUID stops Java serialization from computing one from the class shape.
     * Adding or removing fields therefore does not, by itself, make earlier streams fail with
     * InvalidClassException, but changing this number does.
     */
    private static final long serialVersionUID = -4133392284642770795L;

    private String orderId; // 订单编号
    private String buyerId; // 客户ID
    private String buyerNick, buyerPhone, userPhone; // 客户昵称、电话
    /**
     * The getters and setters for this and the other list fields pass the same ArrayList
     * reference, so changing a returned list changes this order.
     */
    private ArrayList<Note> userPrices;
    private String sellerId; // 技师ID
    private String sellerNick; // 技师昵称
    private int serviceStatusGroup;
    private String serviceId;
    private String serviceSummary;
    private String servImgUrl, serviceTitle;
    /**
     * Kept as text. getStatusIdInt parses it and falls back to statusIdInt only when it is empty
     * or not a valid integer.
     */
    private String statusId; // 状态ID
    /**
     * Read only as the fallback value in getStatusIdInt.
     */
    private int statusIdInt;
    private String statusTitle; // 状态名称
    private String buyerStatusDesc; // 买家订单状态描述
    private String sellerStatusDesc; // 卖家订单状态描述
    private String contactPerson; // 联系人
    /**
     * Four independent long values, each with its own get/set pair. Nothing here derives one from
     * another, and responseMinutes is stored on its own rather than computed from createtime and
     * responseTime.
     */
    private long createtime, responseTime, appointTime, modifyTime; //创建时间、响应时间、预约时间、修改时间
    /**
     * items and appendItems both hold Price entries but are separate lists, so adding to one
     * leaves the other unchanged.
     */
    private ArrayList<Price> items;
    private ArrayList<Price> appendItems;
    /**
     * Its accessors are named getOrderActions and setOrderActions, not after the field, so search
     * for those names when tracing how it is used.
     */
    private ArrayList<OrderAction> action;
    private String address; // 地址
    private String business; // 商圈
    private String dstBusiness;
    /**
     * Origin coordinates. The destination has its own dstLat and dstLot pair, declared further
     * down.
     */
    private double lat, lot; // 经纬度
    private OrderPayment orderPayment;
    private String city, street, house;
    private String note;
    /**
     * Written by setNoteImg, but getNoteImg builds its string from img and does not read this
     * field.
     */
    private String noteImg;
    private ArrayList<NoteImg> img;
    /**
     * None of these price figures is computed from the others in this class. noFixFeePrice and
     * nofixfeeprice are two distinct fields with separate accessor pairs (getNoFixFeePrice and
     * getNofixfeeprice), so setting one leaves the other unchanged.
     */
    private double price, fixFee, noFixFeePrice, totalPrice, tobePaidBill, nofixfeeprice;// 价格,维修价格，非维修价格
    private double extraFee; //额外费用
    private int paid;// 是否支付(0：未支付 1：已支付 Default ：0)
    private int shared;// 是否分享给了微信群友（0：未分享，1：已分享。默认为：0）
    private int supportAppointment;
    /**
     * Three independent strings with get/set pairs. thirdChannel is separate from the channel
     * field declared below.
     */
    private String recordingStaff, followupStaff, thirdChannel;
    /**
     * Settlement steps as SettleStatusViewEntity items, returned by reference from
     * getSettleStatusView and null until set.
     */
    private ArrayList<SettleStatusViewEntity> settleStatusView;
    private int followed;

    private long responseMinutes; //订单响应时间多长
    private int gender;
    private String statusTitleInChinese;
    private String serviceCategory;
    private String categoryId;

    /**
     * The underscored name carries into getReject_reason and setReject_reason. It is separate from
     * refundRejectReason and from the isRejected flag.
     */
    private String reject_reason;

    private String priceUnit, priceName;
    private int techConfirmType;
    private String techDwid;

    private Technician tv;

    private int serviceIsCompany;

    private String refundApplyReason;
    private String refundRejectReason;
    private String couponId;
    private String couponType;
    private int techStatus;
    private String couponName;
    private int type; //1:抢单,其余为非抢

    private int canShare;
    /**
     * salary and orderSalary are separate doubles with their own accessors, and neither is derived
     * from the other.
     */
    private double salary;

    /**
     * Counted separately from the countdown field, and nothing in this class decrements either
     * one.
     */
    private int lockOrderCountdown;//删除单子， 砍价尾款待支付超时删单 剩余秒数

    private String lockService;//锁定给别人的服务名称

    private String lockOrderText;//锁定订单描述

    private String backOrderText;//锁定订单之后的退单描述

    /**
     * An int flag with a get/set pair. It is not set by any of the reject or refund reason
     * setters.
     */
    private int isRejected;

    public boolean isInScope() {
        return inScope;
    }

    public void setInScope(boolean inScope) {
        this.inScope = inScope;
    }

    /**
     * Declared after its accessors. Java resolves instance fields regardless of declaration order,
     * so this placement changes nothing.
     */
    private boolean inScope;//(订单范围-true抢单，false预约)只针对搬家模块

    private TechSalayView techSalayView;
    private String channel;
    /**
     * Its boolean getter is isHasTipOff, and the setter setHasTipOff comes further down.
     */
    private boolean hasTipOff;

    public boolean isHasTipOff() {
        return hasTipOff;
    }

    public int getCanChat() {
        return canChat;
    }

    public void setCanChat(int canChat) {
        this.canChat = canChat;
    }

    /**
     * Stored and returned unchanged as an int. This class gives no meaning to particular values.
     */
    private int canChat;//订单有关的聊天状态判断，根据客服分配的策略（或者即时服务的聊天）

    public void setHasTipOff(boolean hasTipOff) {
        this.hasTipOff = hasTipOff;
    }

    /**
     * Writes the isIntoOrderPool field. The matching read is isIntoOrderPool(), near the end of
     * the class.
     */
    public void setIntoOrderPool(boolean intoOrderPool) {
        isIntoOrderPool = intoOrderPool;
    }

    /**
     * Pairs with isCanIntoOrderPool(). This flag is independent of isIntoOrderPool, and neither
     * setter updates the other.
     */
    public void setCanIntoOrderPool(boolean canIntoOrderPool) {
        this.canIntoOrderPool = canIntoOrderPool;
    }

    public boolean isBuyerIsVip() {
        return buyerIsVip;
    }

    public void setBuyerIsVip(boolean buyerIsVip) {
        this.buyerIsVip = buyerIsVip;
    }

    /**
     * A plain flag that no price or status member of this class reads.
     */
    private boolean buyerIsVip;

    public String getOrderSalaryStatus() {
        return orderSalaryStatus;
    }

    public void setOrderSalaryStatus(String orderSalaryStatus) {
        this.orderSalaryStatus = orderSalaryStatus;
    }

    private boolean isIntoOrderPool; //用户是否加入订单池
    private boolean canIntoOrderPool; //订单是否能加入订单池

    public String getSettleStatusName() {
        return settleStatusName;
    }

    public void setSettleStatusName(String settleStatusName) {
        this.settleStatusName = settleStatusName;
    }

    private String settleStatusName;//技师端 订单结算状态名称

    private String orderSalaryStatus; //结算状态

    public String getOrderSalaryType() {
        return orderSalaryType;
    }

    public void setOrderSalaryType(String orderSalaryType) {
        this.orderSalaryType = orderSalaryType;
    }

    private String orderSalaryType; //技师端 结算类型

    private String salaryType; //技师端 订单结算方式

    public String getSalaryType() {
        return salaryType;
    }

    public void setSalaryType(String salaryType) {
        this.salaryType = salaryType;
    }

    /**
     * Not linked to settleStatusView, orderSalaryStatus or orderSalaryType here. Each is set
     * through its own setter.
     */
    private double orderSalary;

    public double getOrderSalary() {
        return orderSalary;
    }

    public void setOrderSalary(double orderSalary) {
        this.orderSalary = orderSalary;
    }

    public int getFollowed() {
        return followed;
    }

    public void setFollowed(int followed) {
        this.followed = followed;
    }

    /**
     * Returns the stored list itself, which is null until setOrderSettlements is called.
     */
    public ArrayList<String> getOrderSettlements() {
        return orderSettlements;
    }

    public void setOrderSettlements(ArrayList<String> orderSettlements) {
        this.orderSettlements = orderSettlements;
    }

    private ArrayList<String> orderSettlements;

    public String getThirdChannel() {
        return thirdChannel;
    }

    public void setThirdChannel(String thirdChannel) {
        this.thirdChannel = thirdChannel;
    }

    /**
     * 买家备注图片地址，以逗号分隔
     */
    public String getNoteImg() {
        // Builds a fresh string on each call from img, keeping only entries whose type is exactly
        // BUYER_NOTE.
        StringBuilder images = new StringBuilder();
        // A null img gives an empty string rather than null.
        if (img != null) {
            for (NoteImg item : img) {
                // TextUtils.equals is null-safe, so an entry with a null type is skipped without
                // throwing. A null entry in the list itself would still throw NullPointerException
                // at getType.
                if (TextUtils.equals(item.getType(), "BUYER_NOTE")) {
                    // Adds a comma only between URLs and never before the first one. For entries
                    // (BUYER_NOTE, a.jpg), (OTHER, b.jpg), (BUYER_NOTE, c.jpg) the result is
                    // a.jpg,c.jpg.
                    if (images.length() > 0) {
                        images.append(",");
                    }
                    images.append(item.getUrl());
                }
            }
        }
        return images.toString();
    }

    public ArrayList<SettleStatusViewEntity> getSettleStatusView() {
        return settleStatusView;
    }

    public void setSettleStatusView(ArrayList<SettleStatusViewEntity> settleStatusView) {
        this.settleStatusView = settleStatusView;
    }

    /**
     * One step of the settlement status view: a title, a description, a timestamp and an optional
     * button chosen by its key. Being a static nested class, it holds no reference to an
     * OrderDetails and can be built on its own.
     */
    public static class SettleStatusViewEntity implements Serializable {
        private String title;// 标题
        private String description;// 描述
        private long date;// 日期（时间戳）
        private String name;// 按钮文字
        private String button;//按钮标识：提现-withdraw ; 联系客服-call_center ; 下载app-download_app
        private int click;//是否可点击 （ 0-不可点击，1-可点击）
        private int finish;//是否已完成（ 0-未完成，1-已完成） 前提 : 可点击的时候有用

        /**
         * A plain accessor pair for withdrawId. No other member of this class reads it.
         */
        public String getWithdrawId() {
            return withdrawId;
        }

        public void setWithdrawId(String withdrawId) {
            this.withdrawId = withdrawId;
        }

        private String withdrawId;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public long getDate() {
            return date;
        }

        public void setDate(long date) {
            this.date = date;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getButton() {
            return button;
        }

        public void setButton(String button) {
            this.button = button;
        }

        public int getClick() {
            return click;
        }

        public void setClick(int click) {
            this.click = click;
        }

        public int getFinish() {
            return finish;
        }

        public void setFinish(int finish) {
            this.finish = finish;
        }


    }

    public String getRecordingStaff() {
        return recordingStaff;
    }

    public void setRecordingStaff(String recordingStaff) {
        this.recordingStaff = recordingStaff;
    }

    public String getFollowupStaff() {
        return followupStaff;
    }

    public void setFollowupStaff(String followupStaff) {
        this.followupStaff = followupStaff;
    }

    public String getBackOrderText() {
        return backOrderText;
    }

    public void setBackOrderText(String backOrderText) {
        this.backOrderText = backOrderText;
    }

    public String getLockOrderText() {
        return lockOrderText;
    }

    public void setLockOrderText(String lockOrderText) {
        this.lockOrderText = lockOrderText;
    }

    /**
     * adjustmentAmount is not added into price, totalPrice or tobePaidBill by any code here, so
     * callers combine the figures themselves.
     */
    public double getAdjustmentAmount() {
        return adjustmentAmount;
    }

    public void setAdjustmentAmount(double adjustmentAmount) {
        this.adjustmentAmount = adjustmentAmount;
    }

    private double adjustmentAmount;//调整费用

    /**
     * 订单详细中的支付明细
     */
    public OrderPayment getOrderPayment() {
        return orderPayment;
    }

    public void setOrderPayment(OrderPayment orderPayment) {
        this.orderPayment = orderPayment;
    }

    /**
     * Separate from orderPayment. pay holds a PayEntity breakdown and orderPayment holds an
     * OrderPayment, and the two are set through different accessors with no syncing between them.
     */
    private PayEntity pay;

    /**
     * A breakdown of how a bill was split across coupon, wallet and online payment, plus a refund
     * flag. It only stores these values and does not check that they add up to bill.
     */
    public static class PayEntity implements Serializable {
        /**
         * Its own fixed stream version, independent of the outer class's serialVersionUID.
         */
        private static final long serialVersionUID = -2299290623117419384L;
        private double bill;// 账单金额
        private double coupon;// 优惠券金额
        private String couponName;// 优惠券名称
        private String couponType;// 优惠券类型 MONEY 满减券-1 DISCOUNT 折扣优惠券-2
        private String couponCode;// 优惠券号
        private double wallet;// 钱包余额
        private double onlinePay;// 在线支付
        private String onlinePayMethod;// 在线支付方式 微信-wexinpay 支付宝-alipay 快钱-alipay
        private boolean returned;//是否退款 true:是 false：否

        public void setReturned(boolean returned) {
            this.returned = returned;
        }

        public void setBill(double bill) {
            this.bill = bill;
        }

        public void setCoupon(double coupon) {
            this.coupon = coupon;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public void setCouponType(String couponType) {
            this.couponType = couponType;
        }

        public void setCouponCode(String couponCode) {
            this.couponCode = couponCode;
        }

        public void setWallet(double wallet) {
            this.wallet = wallet;
        }

        public void setOnlinePay(double onlinePay) {
            this.onlinePay = onlinePay;
        }

        public void setOnlinePayMethod(String onlinePayMethod) {
            this.onlinePayMethod = onlinePayMethod;
        }

        public boolean isReturned() {
            return returned;
        }

        public double getBill() {
            return bill;
        }

        public double getCoupon() {
            return coupon;
        }

        public String getCouponName() {
            return couponName;
        }

        public String getCouponType() {
            return couponType;
        }

        public String getCouponCode() {
            return couponCode;
        }

        public double getWallet() {
            return wallet;
        }

        public double getOnlinePay() {
            return onlinePay;
        }

        public String getOnlinePayMethod() {
            return onlinePayMethod;
        }

    }

    /**
     * totalPrice is stored as given, and no setter in this class recomputes it from items, fees or
     * coupons.
     */
    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(String buyerId) {
        this.buyerId = buyerId;
    }

    public String getBuyerNick() {
        return buyerNick;
    }

    public void setBuyerNick(String buyerNick) {
        this.buyerNick = buyerNick;
    }

    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public String getSellerNick() {
        return sellerNick;
    }

    public void setSellerNick(String sellerNick) {
        this.sellerNick = sellerNick;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceTitle() {
        return serviceTitle;
    }

    public void setServiceTitle(String serviceTitle) {
        this.serviceTitle = serviceTitle;
    }

    public String getStatusId() {
        return statusId;
    }

    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }

    /**
     * Derives the status number from statusId on every call. "12" gives 12, while null, "" or a
     * non-numeric value such as "A1" falls through to statusIdInt.
     */
    public int getStatusIdInt() {
        try {
            // TextUtils.isEmpty covers both null and "", so parseInt is tried only on non-empty
            // text.
            if (!TextUtils.isEmpty(statusId)) {
                return Integer.parseInt(statusId);
            }
        } catch (Exception e) {
            // The failure is only printed through printStackTrace, so callers get no sign that the
            // fallback was used.
            e.printStackTrace();
        }
        return statusIdInt;
    }

    public String getStatusTitle() {
        return statusTitle;
    }

    public void setStatusTitle(String statusTitle) {
        this.statusTitle = statusTitle;
    }

    public String getBuyerStatusDesc() {
        return buyerStatusDesc;
    }

    public void setBuyerStatusDesc(String buyerStatusDesc) {
        this.buyerStatusDesc = buyerStatusDesc;
    }

    public String getSellerStatusDesc() {
        return sellerStatusDesc;
    }

    public void setSellerStatusDesc(String sellerStatusDesc) {
        this.sellerStatusDesc = sellerStatusDesc;
    }

    public String getServiceSummary() {
        return serviceSummary;
    }

    public void setServiceSummary(String serviceSummary) {
        this.serviceSummary = serviceSummary;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public String getPriceName() {
        return priceName;
    }

    public void setPriceName(String priceName) {
        this.priceName = priceName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBusiness() {
        return business;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public String getDstBusiness() {
        return dstBusiness;
    }

    public void setDstBusiness(String dstBusiness) {
        this.dstBusiness = dstBusiness;
    }

    public String getBuyerPhone() {
        return buyerPhone;
    }

    public void setBuyerPhone(String buyerPhone) {
        this.buyerPhone = buyerPhone;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    /**
     * ownerNote is separate from note and from the buyer-note images, and each has its own
     * accessors.
     */
    private String ownerNote;

    /**
     * extraFeeNote and extraFeeName describe extraFee but are stored on their own, and nothing
     * ties them to its value.
     */
    private String extraFeeNote, extraFeeName;

    private boolean safetyTips;

    public boolean isSafetyTips() {
        return safetyTips;
    }

    /**
     * The parameter is named tips, so the field is assigned without a this prefix.
     */
    public void setSafetyTips(boolean tips) {
        safetyTips = tips;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public ArrayList<Note> getUserPrices() {
        return userPrices;
    }

    public void setUserPrices(ArrayList<Note> userPrices) {
        this.userPrices = userPrices;
    }

    public void setNoteImg(String noteImg) {
        this.noteImg = noteImg;
    }

    public String getServImgUrl() {
        return servImgUrl;
    }

    public void setServImgUrl(String servImgUrl) {
        this.servImgUrl = servImgUrl;
    }

    public PayEntity getPay() {
        return pay;
    }

    public void setPay(PayEntity pay) {
        this.pay = pay;
    }

    /**
     * Stored as an int percentage. This class does no arithmetic with it.
     */
    private int reserveMoneyPercent;

    public int getReserveMoneyPercent() {
        return reserveMoneyPercent;
    }

    public void setReserveMoneyPercent(int reserveMoneyPercent) {
        this.reserveMoneyPercent = reserveMoneyPercent;
    }

    /**
     * This order-level onlinePay is an int, unlike the double onlinePay amount inside PayEntity.
     * The two are separate fields.
     */
    public int getOnlinePay() {
        return onlinePay;
    }

    private int onlinePay;

    public void setOnlinePay(int onlinePay) {
        this.onlinePay = onlinePay;
    }

    /**
     * The boolean serviceDatong and the int isDatong further down are separate fields, and setting
     * one does not update the other.
     */
    private boolean serviceDatong;

    public boolean isServiceDatong() {
        return serviceDatong;
    }

    public void setServiceDatong(boolean serviceDatong) {
        this.serviceDatong = serviceDatong;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public long getAppointTime() {
        return appointTime;
    }

    public void setAppointTime(long appointTime) {
        this.appointTime = appointTime;
    }

    public int getNeedAppointTime() {
        return needAppointTime;
    }

    public void setNeedAppointTime(int needAppointTime) {
        this.needAppointTime = needAppointTime;
    }

    /**
     * Separate from supportAppointment. Both are int flags set on their own.
     */
    private int needAppointTime;// 是否需要预约 0：不需要 1：需要

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public long getResponseTime() {
        return responseTime;
    }

    public void setResponseTime(long responseTime) {
        this.responseTime = responseTime;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public long getResponseMinutes() {
        return responseMinutes;
    }

    public void setResponseMinutes(long responseMinutes) {
        this.responseMinutes = responseMinutes;
    }

    public int getPaid() {
        return paid;
    }

    public void setPaid(int paid) {
        this.paid = paid;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public ArrayList<Price> getItems() {
        return items;
    }

    public void setItems(ArrayList<Price> items) {
        this.items = items;
    }

    public ArrayList<Price> getAppendItems() {
        return appendItems;
    }

    public void setAppendItems(ArrayList<Price> appendItems) {
        this.appendItems = appendItems;
    }

    /**
     * Named after orderActions, though it reads and writes the field action.
     */
    public ArrayList<OrderAction> getOrderActions() {
        return action;
    }

    public void setOrderActions(ArrayList<OrderAction> action) {
        this.action = action;
    }

    public String getRefundApplyReason() {
        return refundApplyReason;
    }

    public void setRefundApplyReason(String refundApplyReason) {
        this.refundApplyReason = refundApplyReason;
    }

    public String getRefundRejectReason() {
        return refundRejectReason;
    }

    public void setRefundRejectReason(String refundRejectReason) {
        this.refundRejectReason = refundRejectReason;
    }

    public String getReject_reason() {
        return reject_reason;
    }

    public void setReject_reason(String reject_reason) {
        this.reject_reason = reject_reason;
    }

    public double getNoFixFeePrice() {
        return noFixFeePrice;
    }

    public void setNoFixFeePrice(double noFixFeePrice) {
        this.noFixFeePrice = noFixFeePrice;
    }

    public double getFixFee() {
        return fixFee;
    }

    public void setFixFee(double fixFee) {
        this.fixFee = fixFee;
    }

    public double getTobePaidBill() {
        return tobePaidBill;
    }

    public void setTobePaidBill(double tobePaidBill) {
        this.tobePaidBill = tobePaidBill;
    }

    public String getServiceCategory() {
        return serviceCategory;
    }

    public void setServiceCategory(String serviceCategory) {
        this.serviceCategory = serviceCategory;
    }

    public String getStatusTitleInChinese() {
        return statusTitleInChinese;
    }

    public void setStatusTitleInChinese(String statusTitleInChinese) {
        this.statusTitleInChinese = statusTitleInChinese;
    }

    public double getNofixfeeprice() {
        return nofixfeeprice;
    }

    public void setNofixfeeprice(double nofixfeeprice) {
        this.nofixfeeprice = nofixfeeprice;
    }

    public int getShared() {
        return shared;
    }

    public void setShared(int shared) {
        this.shared = shared;
    }

    public int getServiceIsCompany() {
        return serviceIsCompany;
    }

    public void setServiceIsCompany(int serviceIsCompany) {
        this.serviceIsCompany = serviceIsCompany;
    }

    public Technician getTv() {
        return tv;
    }

    public void setTv(Technician tv) {
        this.tv = tv;
    }

    public String getTechDwid() {
        return techDwid;
    }

    public void setTechDwid(String techDwid) {
        this.techDwid = techDwid;
    }

    public int getTechConfirmType() {
        return techConfirmType;
    }

    public void setTechConfirmType(int techConfirmType) {
        this.techConfirmType = techConfirmType;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getHouse() {
        return house;
    }

    public void setHouse(String house) {
        this.house = house;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLot() {
        return lot;
    }

    public void setLot(double lot) {
        this.lot = lot;
    }

    public double getExtraFee() {
        return extraFee;
    }

    public void setExtraFee(double extraFee) {
        this.extraFee = extraFee;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    /**
     * couponBill is independent of PayEntity's coupon amount and of couponId, couponName and
     * couponType. Each is set on its own.
     */
    private double couponBill;

    public double getCouponBill() {
        return couponBill;
    }

    public void setCouponBill(double couponBill) {
        this.couponBill = couponBill;
    }

    public int getSupportAppointment() {
        return supportAppointment;
    }

    public void setSupportAppointment(int supportAppointment) {
        this.supportAppointment = supportAppointment;
    }

    /**
     * Both AppendOrder fields share one nested type and differ only in which field holds them.
     */
    private AppendOrder allStatusPartReturnOrder;

    public AppendOrder getAllStatusPartReturnOrder() {
        return allStatusPartReturnOrder;
    }

    public void setAllStatusPartReturnOrder(AppendOrder allStatusPartReturnOrder) {
        this.allStatusPartReturnOrder = allStatusPartReturnOrder;
    }

    public AppendOrder getAllStatusAppendOrder() {
        return allStatusAppendOrder;
    }

    public void setAllStatusAppendOrder(AppendOrder allStatusAppendOrder) {
        this.allStatusAppendOrder = allStatusAppendOrder;
    }

    private AppendOrder allStatusAppendOrder;

    /**
     * Destination counterparts of city, street, house, address, contactPerson and lat/lot.
     * dstBusiness is declared earlier, next to business.
     */
    private String dstCity;
    private String dstStreet;
    private String dstHouse;
    private String dstAddress;
    private String dstCommunityId;// 小区ID
    private String dstContactPerson;
    private String dstPhone;
    private double dstLat;
    private double dstLot;

    public String getDstCity() {
        return dstCity;
    }

    public void setDstCity(String dstCity) {
        this.dstCity = dstCity;
    }

    public String getDstStreet() {
        return dstStreet;
    }

    public void setDstStreet(String dstStreet) {
        this.dstStreet = dstStreet;
    }

    public String getDstHouse() {
        return dstHouse;
    }

    public void setDstHouse(String dstHouse) {
        this.dstHouse = dstHouse;
    }

    public String getDstAddress() {
        return dstAddress;
    }

    public void setDstAddress(String dstAddress) {
        this.dstAddress = dstAddress;
    }

    public String getDstCommunityId() {
        return dstCommunityId;
    }

    public void setDstCommunityId(String dstCommunityId) {
        this.dstCommunityId = dstCommunityId;
    }

    public String getDstContactPerson() {
        return dstContactPerson;
    }

    public void setDstContactPerson(String dstContactPerson) {
        this.dstContactPerson = dstContactPerson;
    }

    public String getDstPhone() {
        return dstPhone;
    }

    public void setDstPhone(String dstPhone) {
        this.dstPhone = dstPhone;
    }

    public double getDstLat() {
        return dstLat;
    }

    public void setDstLat(double dstLat) {
        this.dstLat = dstLat;
    }

    public double getDstLot() {
        return dstLot;
    }

    public void setDstLot(double dstLot) {
        this.dstLot = dstLot;
    }

    public int getTechStatus() {
        return techStatus;
    }

    public void setTechStatus(int techStatus) {
        this.techStatus = techStatus;
    }

    public String getOwnerNote() {
        return ownerNote;
    }

    public void setOwnerNote(String ownerNote) {
        this.ownerNote = ownerNote;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public String getExtraFeeName() {
        return extraFeeName;
    }

    public void setExtraFeeName(String extraFeeName) {
        this.extraFeeName = extraFeeName;
    }

    public String getExtraFeeNote() {
        return extraFeeNote;
    }

    public void setExtraFeeNote(String extraFeeNote) {
        this.extraFeeNote = extraFeeNote;
    }

    /**
     * True only when type equals 1. Any other value, including the default 0, counts as not quick.
     */
    public boolean isQuick() {
        return type == 1;
    }

    public int getServiceStatusGroup() {
        return serviceStatusGroup;
    }

    public void setServiceStatusGroup(int serviceStatusGroup) {
        this.serviceStatusGroup = serviceStatusGroup;
    }

    public int getInAccount() {
        return inAccount;
    }

    public void setInAccount(int inAccount) {
        this.inAccount = inAccount;
    }

    /**
     * Two independent ints declared on one line. countdown is separate from lockOrderCountdown.
     */
    private int inAccount, countdown;

    public int getCountdown() {
        return countdown;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public int getLockOrderCountdown() {
        return lockOrderCountdown;
    }

    public void setLockOrderCountdown(int lockOrderCountdown) {
        this.lockOrderCountdown = lockOrderCountdown;
    }

    public String getLockService() {
        return lockService;
    }

    public void setLockService(String lockService) {
        this.lockService = lockService;
    }

    private int isDatong; //1大同服务（维修后付）0标准服务

    public int getIsDatong() {
        return isDatong;
    }

    public void setIsDatong(int isDatong) {
        this.isDatong = isDatong;
    }

    public ArrayList<NoteImg> getImg() {
        return img;
    }

    public void setImg(ArrayList<NoteImg> img) {
        this.img = img;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * Kept as a String, not a number, so any arithmetic needs parsing at the call site.
     */
    public String getOrderBonus() {
        return orderBonus;
    }

    public void setOrderBonus(String orderBonus) {
        this.orderBonus = orderBonus;
    }

    private String orderBonus;

    public double getSalary() {
        return salary;
    }

    public void setSalary(double salary) {
        this.salary = salary;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * canShare is a separate int from shared, and neither setter changes the other.
     */
    public int getCanShare() {
        return canShare;
    }

    public void setCanShare(int canShare) {
        this.canShare = canShare;
    }

    public TechSalayView getTechSalayView() {
        return techSalayView;
    }

    public void setTechSalayView(TechSalayView techSalayView) {
        this.techSalayView = techSalayView;
    }

    public int getIsRejected() {
        return isRejected;
    }

    public void setIsRejected(int isRejected) {
        this.isRejected = isRejected;
    }

    /**
     * The read side of setIntoOrderPool. The field keeps its is prefix, so the getter name matches
     * the field.
     */
    public boolean isIntoOrderPool() {
        return isIntoOrderPool;
    }

    /**
     * The read side of setCanIntoOrderPool, independent of isIntoOrderPool.
     */
    public boolean isCanIntoOrderPool() {
        return canIntoOrderPool;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    /**
     * orderType is distinct from type, which drives isQuick, so changing one has no effect on the
     * other.
     */
    private int orderType; //1:保险订单；2：泛品类订单

    /**
     * A static nested holder used by both AppendOrder fields of the outer class. It stores ids,
     * status text, timestamps and bill figures.
     */
    public static class AppendOrder implements Serializable {

        /**
         * A serialVersionUID of 1L fixes the stream version for this nested type alone.
         */
        private static final long serialVersionUID = 1L;
        private String id;
        private String orderId;
        private String status;
        private long createtime;
        private long modifytime;
        private double bill;
        private String note;
        private double extraFee;
        private int breakAppointment; // 是否是爽约单 1:是 其他:否

        /**
         * tariff is a String and tariffBill is a double. Neither is parsed from the other or kept
         * in step with it.
         */
        public String getTariff() {
            return tariff;
        }

        public void setTariff(String tariff) {
            this.tariff = tariff;
        }

        /**
         * bill, itemsBill, tariffBill, needBill and extraFee are stored as given, and this class
         * computes none of them from the others. Any total shown comes from whoever set these
         * values.
         */
        private double itemsBill;
        private double tariffBill;
        private double needBill;
        private String tariff;

        public double getBill() {
            return bill;
        }

        public void setBill(double bill) {
            this.bill = bill;
        }

        public long getCreatetime() {
            return createtime;
        }

        public void setCreatetime(long createtime) {
            this.createtime = createtime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public long getModifytime() {
            return modifytime;
        }

        public void setModifytime(long modifytime) {
            this.modifytime = modifytime;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public double getExtraFee() {
            return extraFee;
        }

        public void setExtraFee(double extraFee) {
            this.extraFee = extraFee;
        }

        public double getItemsBill() {
            return itemsBill;
        }

        public void setItemsBill(double itemsBill) {
            this.itemsBill = itemsBill;
        }

        /**
         * Returns the raw int. By the field's note only 1 marks a missed appointment, so compare
         * with 1 rather than testing for non-zero.
         */
        public int getBreakAppointment() {
            return breakAppointment;
        }

        public void setBreakAppointment(int breakAppointment) {
            this.breakAppointment = breakAppointment;
        }

        public double getTariffBill() {
            return tariffBill;
        }

        public void setTariffBill(double tariffBill) {
            this.tariffBill = tariffBill;
        }

        public double getNeedBill() {
            return needBill;
        }

        public void setNeedBill(double needBill) {
            this.needBill = needBill;
        }
    }
}
