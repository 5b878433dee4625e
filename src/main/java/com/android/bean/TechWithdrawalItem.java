/*
 * Read-only record of one withdrawal: ids, technician name, type and state strings, message,
 * transaction id, three account strings, a double bill amount, and creation and modification times
 * as longs.
 */
package com.android.bean;

public class TechWithdrawalItem {

    private String id;
    private String orderId;
    private String techName;
    private String typeStr;
    private String state;
    private String msg;
    /**
     * Note is the only field with a setter, so it is the one value code can change after the
     * record is filled.
     */
    private String note;
    private String transactionId;
    private String accountType;
    private String accountAccount;
    private String accountOther;
    /**
     * Bill is a double and defaults to 0 when absent.
     */
    private double bill;
    private long createtime;
    private long modifytime;

    public String getId() {
        return id;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getTechName() {
        return techName;
    }

    public String getTypeStr() {
        return typeStr;
    }

    public String getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getAccountAccount() {
        return accountAccount;
    }

    public String getAccountOther() {
        return accountOther;
    }

    public double getBill() {
        return bill;
    }

    public long getCreatetime() {
        return createtime;
    }

    public long getModifytime() {
        return modifytime;
    }
}
