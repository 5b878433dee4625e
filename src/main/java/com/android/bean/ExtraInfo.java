/*
 * Read-only record of a named entry with a note, a bill amount, a location type and a creation
 * time. It also holds two located points, one for the tech and one for the user, each given as
 * latitude, longitude and address.
 */
package com.android.bean;

public class ExtraInfo {

    private String name;
    private String note;
    private double bill;
    private String locationType;
    private long createTime;
    /**
     * Coordinates default to 0.0 when never assigned. That is also a valid point, so a missing
     * location cannot be told apart here.
     */
    private double latTech;
    private double lngTech;
    private String addressTech;
    private double latUser;
    private double lngUser;
    private String addressUser;

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public double getBill() {
        return bill;
    }

    public String getLocationType() {
        return locationType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public double getLatTech() {
        return latTech;
    }

    public double getLngTech() {
        return lngTech;
    }

    public String getAddressTech() {
        return addressTech;
    }

    public double getLatUser() {
        return latUser;
    }

    public double getLngUser() {
        return lngUser;
    }

    public String getAddressUser() {
        return addressUser;
    }
}
