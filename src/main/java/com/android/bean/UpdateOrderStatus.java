/*
 * Read-only status update: a title plus int status and type codes, each 0 when absent.
 */
package com.android.bean;

public class UpdateOrderStatus {

    private String title;
    private int status;
    private int type;

    public String getTitle() {
        return title;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }
}
