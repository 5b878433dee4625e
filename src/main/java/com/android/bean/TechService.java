/*
 * Read-only service summary: id, title, picture URL, and two int counts, joinNum and allNum.
 */
package com.android.bean;

public class TechService {

    private String serviceId;
    private String serviceTitle;
    private String picUrl;
    /**
     * Both counts default to 0; nothing here relates joinNum to allNum.
     */
    private int joinNum;
    private int allNum;

    public String getServiceId() {
        return serviceId;
    }

    public String getServiceTitle() {
        return serviceTitle;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getJoinNum() {
        return joinNum;
    }

    public int getAllNum() {
        return allNum;
    }
}
