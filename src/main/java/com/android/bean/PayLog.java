/*
 * Serializable record of one payment entry: ids, a String state and its description, double
 * amounts, coupon data and a list of nested refund-view entries. Every property goes through plain
 * getters and setters with no validation, defaults or derived values, so whatever a caller or
 * deserializer stores comes back unchanged. The public String constants, such as INIT, PAID and
 * RETURNED, are never compared against any field inside this class.
 */
package com.android.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class PayLog implements Serializable {

    private String id;

    private long createTime;

    /**
     * Accepts any String, null included; nothing restricts it to the constants declared below.
     */
    private String state;

    /**
     * Compare against these constants with equals, because == only matches when both sides are the
     * same String object.
     */
    public static final String INIT = "INIT";

    public static final String NEW = "NEW";

    public static final String PAID = "PAID";

    public static final String TRADE_CLOSED = "TRADE_CLOSED";

    public static final String TRADE_FINISHED = "TRADE_FINISHED";

    public static final String ERROR = "ERROR";


    private String stateDesc;

    private String transactionId;

    private String type;

    private String purposeName;

    private String reviewState;

    private String accountType;

    private String giveType;

    /**
     * bill, originBill and couponBill are independent fields; nothing here derives one from the
     * others, so callers must keep them consistent.
     */
    private double bill;

    private double originBill;

    public double getWallet() {
        return wallet;
    }

    public void setWallet(double wallet) {
        this.wallet = wallet;
    }

    private double wallet;

    private double couponBill;

    private String couponName;


    /**
     * Null until setTuikuanView is called; no empty list is created on demand.
     */
    private ArrayList<ReturnViewBean> tuikuanView;

    public static final String RETURNED = "RETURNED";
    public static final String PART_RETURN = "PART_RETURN";

    /**
     * Serializable and static: serializing a PayLog also writes every element of the list field,
     * so the element type must be serializable, and being static it holds no hidden reference to
     * an enclosing PayLog.
     */
    public static class ReturnViewBean implements Serializable {

        private double refundBill;
        private long refundTime;
        private String userReceivedType;

        public double getRefundBill() {
            return refundBill;
        }

        public void setRefundBill(double refundBill) {
            this.refundBill = refundBill;
        }

        public long getRefundTime() {
            return refundTime;
        }

        public void setRefundTime(long refundTime) {
            this.refundTime = refundTime;
        }

        public String getUserReceivedType() {
            return userReceivedType;
        }

        public void setUserReceivedType(String userReceivedType) {
            this.userReceivedType = userReceivedType;
        }
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStateDesc() {
        return stateDesc;
    }

    public void setStateDesc(String stateDesc) {
        this.stateDesc = stateDesc;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPurposeName() {
        return purposeName;
    }

    public void setPurposeName(String purposeName) {
        this.purposeName = purposeName;
    }

    public String getReviewState() {
        return reviewState;
    }

    public void setReviewState(String reviewState) {
        this.reviewState = reviewState;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getGiveType() {
        return giveType;
    }

    public void setGiveType(String giveType) {
        this.giveType = giveType;
    }

    public double getBill() {
        return bill;
    }

    public void setBill(double bill) {
        this.bill = bill;
    }

    public double getOriginBill() {
        return originBill;
    }

    public void setOriginBill(double originBill) {
        this.originBill = originBill;
    }


    public double getCouponBill() {
        return couponBill;
    }

    public void setCouponBill(double couponBill) {
        this.couponBill = couponBill;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }


    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * PayLog; may be null.
     */
    public ArrayList<ReturnViewBean> getTuikuanView() {
        return tuikuanView;
    }

    /**
     * Keeps the given reference without copying; later changes to that list are seen here.
     */
    public void setTuikuanView(ArrayList<ReturnViewBean> tuikuanView) {
        this.tuikuanView = tuikuanView;
    }
}
