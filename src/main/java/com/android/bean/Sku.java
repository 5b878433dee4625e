/*
 * Serializable option of a priced item: a name, a double price, a unit string and an int seq.
 */
package com.android.bean;

import java.io.Serializable;

public class Sku implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    /**
     * Price is a double, so sums of several prices can carry binary rounding error.
     */
    private double price;
    private String unit;
    private int seq;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }
}
