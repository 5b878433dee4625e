/*
 * Groups an order's payment breakdown into fifteen named sections. Each section is an
 * OrderPaymentBean holding a name, an amount, a state, a type and a note. Every section getter
 * routes its field through checkNonNull, so callers get the stored bean or a fresh empty one. That
 * fallback is not stored: writing to it changes nothing here, and two reads of an unset section
 * return different objects.
 */
package com.android.bean;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so the JVM computes one from the class shape and member changes
 * can break older streams.
 */
public class OrderPayment implements Serializable {

    private OrderPaymentBean totle_price;
    private OrderPaymentBean fix_fee;
    private OrderPaymentBean night_fee;
    private OrderPaymentBean extra_fee;
    private OrderPaymentBean adjustment_bill;
    private OrderPaymentBean coupon_bill;
    private OrderPaymentBean append_bill;
    private OrderPaymentBean append_manual_bill;
    private OrderPaymentBean append_items_bill;
    private OrderPaymentBean append_tariff_bill;
    private OrderPaymentBean actual_paid_bill;
    private OrderPaymentBean tobe_paid_bill;
    private OrderPaymentBean actual_income_bill;
    // C端退款明细
    private OrderPaymentBean return_bill;
    // C端待退款明细
    private OrderPaymentBean pending_return_bill;

    /**
     * For null it returns a new bean with bill 0.0 and null strings. Callers can read getBill
     * without a check but must still guard getName, getState, getType and getNote.
     */
    private OrderPaymentBean checkNonNull(OrderPaymentBean bean) {
        if (null == bean) {
            return new OrderPaymentBean();
        } else {
            return bean;
        }
    }

    public OrderPaymentBean getTotle_price() {
        return checkNonNull(totle_price);
    }

    public void setTotle_price(OrderPaymentBean totle_price) {
        this.totle_price = totle_price;
    }

    public OrderPaymentBean getFix_fee() {
        return checkNonNull(fix_fee);
    }

    public void setFix_fee(OrderPaymentBean fix_fee) {
        this.fix_fee = fix_fee;
    }

    public OrderPaymentBean getNight_fee() {
        return checkNonNull(night_fee);
    }

    public void setNight_fee(OrderPaymentBean night_fee) {
        this.night_fee = night_fee;
    }

    public OrderPaymentBean getExtra_fee() {
        return checkNonNull(extra_fee);
    }

    public void setExtra_fee(OrderPaymentBean extra_fee) {
        this.extra_fee = extra_fee;
    }

    public OrderPaymentBean getAdjustment_bill() {
        return checkNonNull(adjustment_bill);
    }

    public void setAdjustment_bill(OrderPaymentBean adjustment_bill) {
        this.adjustment_bill = adjustment_bill;
    }

    public OrderPaymentBean getCoupon_bill() {
        return checkNonNull(coupon_bill);
    }

    public void setCoupon_bill(OrderPaymentBean coupon_bill) {
        this.coupon_bill = coupon_bill;
    }

    /**
     * Returns the stored section as set. It does not sum append_manual_bill, append_items_bill or
     * append_tariff_bill.
     */
    public OrderPaymentBean getAppend_bill() {
        return checkNonNull(append_bill);
    }

    public void setAppend_bill(OrderPaymentBean append_bill) {
        this.append_bill = append_bill;
    }

    public OrderPaymentBean getAppend_manual_bill() {
        return checkNonNull(append_manual_bill);
    }

    public void setAppend_manual_bill(OrderPaymentBean append_manual_bill) {
        this.append_manual_bill = append_manual_bill;
    }

    public OrderPaymentBean getAppend_items_bill() {
        return checkNonNull(append_items_bill);
    }

    public void setAppend_items_bill(OrderPaymentBean append_items_bill) {
        this.append_items_bill = append_items_bill;
    }

    public OrderPaymentBean getAppend_tariff_bill() {
        return checkNonNull(append_tariff_bill);
    }

    public void setAppend_tariff_bill(OrderPaymentBean append_tariff_bill) {
        this.append_tariff_bill = append_tariff_bill;
    }

    /**
     * Stored independently of tobe_paid_bill and totle_price. No section is derived from another.
     */
    public OrderPaymentBean getActual_paid_bill() {
        return checkNonNull(actual_paid_bill);
    }

    public void setActual_paid_bill(OrderPaymentBean actual_paid_bill) {
        this.actual_paid_bill = actual_paid_bill;
    }

    public OrderPaymentBean getTobe_paid_bill() {
        return checkNonNull(tobe_paid_bill);
    }

    public void setTobe_paid_bill(OrderPaymentBean tobe_paid_bill) {
        this.tobe_paid_bill = tobe_paid_bill;
    }

    public OrderPaymentBean getActual_income_bill() {
        return checkNonNull(actual_income_bill);
    }

    public void setActual_income_bill(OrderPaymentBean actual_income_bill) {
        this.actual_income_bill = actual_income_bill;
    }

    /**
     * An unset refund section reads as a bill of 0.0 with null texts, the same as a section whose
     * amount really is zero.
     */
    public OrderPaymentBean getReturn_bill() {
        return checkNonNull(return_bill);
    }

    public void setReturn_bill(OrderPaymentBean return_bill) {
        this.return_bill = return_bill;
    }

    public OrderPaymentBean getPending_return_bill() {
        return checkNonNull(pending_return_bill);
    }

    public void setPending_return_bill(OrderPaymentBean pending_return_bill) {
        this.pending_return_bill = pending_return_bill;
    }

    /**
     * Static nested, so it can be created and serialized without an OrderPayment. It must be
     * Serializable because OrderPayment serializes its sections.
     */
    public static class OrderPaymentBean implements Serializable {

        private String name;
        /**
         * 0.0 in a fresh bean, which is what checkNonNull returns for a missing section.
         */
        private double bill;
        private String state;
        private String type;
        private String note;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getBill() {
            return bill;
        }

        public void setBill(double bill) {
            this.bill = bill;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }
    }
}
