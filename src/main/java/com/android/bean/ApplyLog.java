package com.android.bean;

public class ApplyLog {

    private String typeStr;
    private String payType;
    private String status;
    private double bill;
    private long validStartTime;
    private long validEndTime;

    public String getTypeStr() {
        return typeStr;
    }

    public String getPayType() {
        return payType;
    }

    public String getStatus() {
        return status;
    }

    public double getBill() {
        return bill;
    }

    public long getValidStartTime() {
        return validStartTime;
    }

    public long getValidEndTime() {
        return validEndTime;
    }
}
