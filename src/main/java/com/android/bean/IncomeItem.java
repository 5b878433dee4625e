/*
 * Read-only income entry for one order, with a title, a type, a creation time and three amounts:
 * totalPrice, fee and bill. Only the first flag can be set.
 */
package com.android.bean;

public class IncomeItem {

    private String orderId;
    private String title;
    private String type;
    private long createtime;
    private double totalPrice;
    private double fee;
    private double bill;
    /**
     * Defaults to false and changes only through setFirst. No rule here decides which item is
     * first.
     */
    private boolean first;

    public String getOrderId() {
        return orderId;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public long getCreatetime() {
        return createtime;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public double getFee() {
        return fee;
    }

    public double getBill() {
        return bill;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }
}
