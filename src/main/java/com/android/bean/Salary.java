/*
 * Read-only salary line for one order. It holds the order status in two forms, status and type
 * strings, a city, a price name, the tech's identity, several money amounts and two timestamps.
 * Only the selected flag can change, through setSelected, so a caller can mark items in a list.
 */
package com.android.bean;

public class Salary {

    private String orderId;
    private String orderStatusDesc;
    /**
     * orderStatus and orderStatusDesc are separate fields; nothing here derives one from the other
     * or keeps them consistent.
     */
    private int orderStatus;
    private String status;
    private String type;
    private String city;
    private String priceName;
    private String techDwid;
    private String techName;
    private String techWorkPhoto;
    /**
     * Amounts are doubles that default to 0.0. This class adds none of them together, so any total
     * is computed by the caller.
     */
    private double techSalary;
    private double bill;
    private double appendBill;
    private double appendCustomBill;
    private double extraFee;
    private double fixFee;
    /**
     * Both times are longs that stay 0 when never assigned.
     */
    private long createtime;
    private long inaccounttime;
    private boolean selected;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderStatusDesc() {
        return orderStatusDesc;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getCity() {
        return city;
    }

    public String getPriceName() {
        return priceName;
    }

    public String getTechDwid() {
        return techDwid;
    }

    public String getTechName() {
        return techName;
    }

    public String getTechWorkPhoto() {
        return techWorkPhoto;
    }

    public double getTechSalary() {
        return techSalary;
    }

    public double getBill() {
        return bill;
    }

    public double getAppendBill() {
        return appendBill;
    }

    public double getAppendCustomBill() {
        return appendCustomBill;
    }

    public double getExtraFee() {
        return extraFee;
    }

    public double getFixFee() {
        return fixFee;
    }

    public long getCreatetime() {
        return createtime;
    }

    public long getInaccounttime() {
        return inaccounttime;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
