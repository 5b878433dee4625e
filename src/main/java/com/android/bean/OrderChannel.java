/*
 * Read-only triple of id, name and channel strings for an order channel.
 */
package com.android.bean;

public class OrderChannel {

    private String id;
    private String name;
    private String channel;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getChannel() {
        return channel;
    }
}
