/*
 * Describes a shipper by name, code and logo. Only sortKey can change after creation, through
 * setSortKey, so a caller can assign it later.
 */
package com.android.bean;

public class Express {

    private String shipperName;
    private String shipperCode;
    private String logo;
    private String sortKey;

    public String getShipperName() {
        return shipperName;
    }

    public String getShipperCode() {
        return shipperCode;
    }

    public String getLogo() {
        return logo;
    }

    public String getSortKey() {
        return sortKey;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }
}
