/*
 * Serializable holder for an int count, a double rate and a String reason, read and written
 * through plain accessors with no checks or defaults beyond Java's zero and null.
 */
package com.android.bean;

import java.io.Serializable;

public class SafetyTip implements Serializable {

    private int techCount;

    private double blackRate;

    private String blackReason;

    public int getTechCount() {
        return techCount;
    }

    public void setTechCount(int techCount) {
        this.techCount = techCount;
    }

    public double getBlackRate() {
        return blackRate;
    }

    public void setBlackRate(double blackRate) {
        this.blackRate = blackRate;
    }

    public String getBlackReason() {
        return blackReason;
    }

    public void setBlackReason(String blackReason) {
        this.blackReason = blackReason;
    }
}
