/*
 * Read-only review entry: a status, a reject reason, and creation and modification times held as
 * longs.
 */
package com.android.bean;

public class ReviewLog {

    private String status;
    private String rejectReason;
    private long createTime;
    private long modifyTime;

    public String getStatus() {
        return status;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getModifyTime() {
        return modifyTime;
    }
}
