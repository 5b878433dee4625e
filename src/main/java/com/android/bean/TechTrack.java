/*
 * Read-only track point holding a latitude, a longitude and a long time.
 */
package com.android.bean;

public class TechTrack {

    private double lat;
    private double lng;
    private long time;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public long getTime() {
        return time;
    }
}
