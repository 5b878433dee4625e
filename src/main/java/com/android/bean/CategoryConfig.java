/*
 * Carries a category's deposit, account fee, whether to show qualification upload, a note and a
 * reject reason as plain fields. Nothing is computed here: the note is stored text, not derived
 * from the two amounts, and both doubles read 0.0 until set.
 */
package com.android.bean;

public class CategoryConfig {

    /**
     * Kept as double, so sums of these amounts can carry binary rounding.
     */
    private double depositBill;//保证金
    private double accountFee;//账户费用
    private boolean showUploadQualification;//是否显示提交资质认证
    private String note;//缴纳保证金金额跟账户费用正值计算得来
    private String rejectReason;//驳回原因

    public double getDepositBill() {
        return depositBill;
    }

    public void setDepositBill(double depositBill) {
        this.depositBill = depositBill;
    }

    public double getAccountFee() {
        return accountFee;
    }

    public void setAccountFee(double accountFee) {
        this.accountFee = accountFee;
    }

    public boolean isShowUploadQualification() {
        return showUploadQualification;
    }

    public void setShowUploadQualification(boolean showUploadQualification) {
        this.showUploadQualification = showUploadQualification;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }
}
