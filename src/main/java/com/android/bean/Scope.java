/*
 * Serializable coverage point with lat, lot, a radius, a display address and a selected flag.
 */
package com.android.bean;

import java.io.Serializable;

public class Scope implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Coordinates are kept as text and are only written here, through setLat and setLot. No
     * parsing or range check is done.
     */
    private String lat;
    private String lot;
    private int radius;
    private String displayAddr;
    private boolean selected;

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLot(String lot) {
        this.lot = lot;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public String getDisplayAddr() {
        return displayAddr;
    }

    public void setDisplayAddr(String displayAddr) {
        this.displayAddr = displayAddr;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
