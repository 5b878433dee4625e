/*
 * Read-only record of one invitation: title, phone, picture URL, status, two amounts (accountFee
 * and inviteBonus) and a creation time.
 */
package com.android.bean;

public class InviteLog {

    private String title;
    private String phone;
    private String picUrl;
    private String status;
    private double accountFee;
    private double inviteBonus;
    /**
     * A long, not a formatted date; it is 0 when never assigned.
     */
    private long createtime;

    public String getTitle() {
        return title;
    }

    public String getPhone() {
        return phone;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getStatus() {
        return status;
    }

    public double getAccountFee() {
        return accountFee;
    }

    public double getInviteBonus() {
        return inviteBonus;
    }

    public long getCreatetime() {
        return createtime;
    }
}
