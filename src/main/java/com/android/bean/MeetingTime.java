/*
 * Pairs a time value, held as a long, with a status string.
 */
package com.android.bean;

public class MeetingTime {

    private long time;
    private String status;

    public long getTime() {
        return time;
    }

    public String getStatus() {
        return status;
    }
}
