/*
 * Read-only notice with an id, title, URL and modification time. Only the read flag can change,
 * through setRead, and it starts false.
 */
package com.android.bean;

public class Notice {

    private String id;
    private String title;
    private String url;
    private long modifyTime;
    private boolean read;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
