/*
 * Holds a user's account figures and payout details as a plain data object. These are the income,
 * balance, under-review and pending totals, their breakdowns into money, coupon and Dwcoupon
 * parts, and the bank, Alipay and other payout account fields. Every member is a private field
 * with a matching getter and setter that stores or returns the value unchanged, with no checks and
 * no derived values. It implements Serializable, so whole instances can be written to and read
 * from Java object streams.
 */
package com.android.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes that ID, and streams written with the earlier shape are then
 * rejected on deserialization.
 */
public class Account implements Serializable {
    /**
     * Null until setUserId is called; nothing here checks it for null or emptiness.
     */
    private String userId;
    /**
     * Amounts are binary doubles that default to 0.0, so a never-set total reads as zero rather
     * than absent. Decimal values such as 0.1 are held approximately, so round when formatting for
     * display.
     */
    private double totalIncome;
    private double totalBalance;
    private double totalReview;
    private double totalPending;
    private double totalWithdraw;

    /**
     * The balance broken down by kind. No code here adds these parts up or compares them with
     * totalBalance, so whoever sets them must keep the parts and the total in step.
     */
    private double totalBalanceMoney;
    private double totalBalanceDwcoupon;
    private double totalBalanceCoupon;
    /**
     * Under-review amounts are split the same three ways as the balance and, again, are not tied
     * to totalReview by any code in this class.
     */
    private double totalReviewMoney;
    private double totalReviewCoupon;
    private double totalReviewDwcoupon;
    /**
     * Pending amounts use the same three-way split, and totalPending is likewise set on its own.
     */
    private double totalPendingMoney;
    private double totalPendingCoupon;
    private double totalPendingDwcoupon;
    /**
     * Bank payout details are free-form Strings with no format or length checks. bankBranchId is
     * stored separately from the readable bankBranch name, and setting one does not update the
     * other.
     */
    private String bankName;//银行卡类型
    /**
     * The identity card number is stored as a plain String and is serialized along with the rest
     * of the object.
     */
    private String idcardNum;//身份证
    private String bankKaihu;//开户行
    private String bankAccount;//银行卡
    private String bankProvince;//银行地区(省)
    private String bankCity;//银行地区(市)
    private String bankBranch;//银行网点
    private String bankBranchId;//银行网点ID
    private String alipayAccount;//支付宝账户
    private String alipayName;//支付宝名字
    /**
     * This field is independent of alipayAccount above; setting either one leaves the other
     * unchanged.
     */
    private String zftAlipayAccount;
    //微信账户
    private String zftWxAccount;

    public String getUserId() {
        return userId;
    }
    public void setUserId(String userId) {
        this.userId = userId;
    }
    public double getTotalIncome() {
        return totalIncome;
    }
    public void setTotalIncome(double totalIncome) {
        this.totalIncome = totalIncome;
    }
    public double getTotalBalance() {
        return totalBalance;
    }
    public void setTotalBalance(double totalBalance) {
        this.totalBalance = totalBalance;
    }
    public double getTotalReview() {
        return totalReview;
    }
    public void setTotalReview(double totalReview) {
        this.totalReview = totalReview;
    }
    public double getTotalPending() {
        return totalPending;
    }
    public void setTotalPending(double totalPending) {
        this.totalPending = totalPending;
    }
    public double getTotalWithdraw() {
        return totalWithdraw;
    }
    public void setTotalWithdraw(double totalWithdraw) {
        this.totalWithdraw = totalWithdraw;
    }
    public double getTotalBalanceMoney() {
        return totalBalanceMoney;
    }
    public void setTotalBalanceMoney(double totalBalanceMoney) {
        this.totalBalanceMoney = totalBalanceMoney;
    }
    public double getTotalBalanceDwcoupon() {
        return totalBalanceDwcoupon;
    }
    public void setTotalBalanceDwcoupon(double totalBalanceDwcoupon) {
        this.totalBalanceDwcoupon = totalBalanceDwcoupon;
    }
    public double getTotalBalanceCoupon() {
        return totalBalanceCoupon;
    }
    public void setTotalBalanceCoupon(double totalBalanceCoupon) {
        this.totalBalanceCoupon = totalBalanceCoupon;
    }
    public double getTotalReviewMoney() {
        return totalReviewMoney;
    }
    public void setTotalReviewMoney(double totalReviewMoney) {
        this.totalReviewMoney = totalReviewMoney;
    }
    public double getTotalReviewCoupon() {
        return totalReviewCoupon;
    }
    public void setTotalReviewCoupon(double totalReviewCoupon) {
        this.totalReviewCoupon = totalReviewCoupon;
    }
    public double getTotalReviewDwcoupon() {
        return totalReviewDwcoupon;
    }
    public void setTotalReviewDwcoupon(double totalReviewDwcoupon) {
        this.totalReviewDwcoupon = totalReviewDwcoupon;
    }
    public double getTotalPendingMoney() {
        return totalPendingMoney;
    }
    public void setTotalPendingMoney(double totalPendingMoney) {
        this.totalPendingMoney = totalPendingMoney;
    }
    public double getTotalPendingCoupon() {
        return totalPendingCoupon;
    }
    public void setTotalPendingCoupon(double totalPendingCoupon) {
        this.totalPendingCoupon = totalPendingCoupon;
    }
    public double getTotalPendingDwcoupon() {
        return totalPendingDwcoupon;
    }
    public void setTotalPendingDwcoupon(double totalPendingDwcoupon) {
        this.totalPendingDwcoupon = totalPendingDwcoupon;
    }
    public String getBankName() {
        return bankName;
    }
    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
    public String getIdcardNum() {
        return idcardNum;
    }
    public void setIdcardNum(String idcardNum) {
        this.idcardNum = idcardNum;
    }
    public String getBankKaihu() {
        return bankKaihu;
    }
    public void setBankKaihu(String bankKaihu) {
        this.bankKaihu = bankKaihu;
    }
    public String getBankAccount() {
        return bankAccount;
    }
    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }
    public String getBankProvince() {
        return bankProvince;
    }
    public void setBankProvince(String bankProvince) {
        this.bankProvince = bankProvince;
    }
    public String getBankCity() {
        return bankCity;
    }
    public void setBankCity(String bankCity) {
        this.bankCity = bankCity;
    }
    public String getBankBranch() {
        return bankBranch;
    }
    public void setBankBranch(String bankBranch) {
        this.bankBranch = bankBranch;
    }
    public String getBankBranchId() {
        return bankBranchId;
    }
    public void setBankBranchId(String bankBranchId) {
        this.bankBranchId = bankBranchId;
    }
    public String getAlipayName() {
        return alipayName;
    }
    public void setAlipayName(String alipayName) {
        this.alipayName = alipayName;
    }
    public String getAlipayAccount() {
        return alipayAccount;
    }
    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }
    public String getZftAlipayAccount() {
        return zftAlipayAccount;
    }
    public void setZftAlipayAccount(String zftAlipayAccount) {
        this.zftAlipayAccount = zftAlipayAccount;
    }
    public String getZftWxAccount() {
        return zftWxAccount;
    }
    public void setZftWxAccount(String zftWxAccount) {
        this.zftWxAccount = zftWxAccount;
    }

}
