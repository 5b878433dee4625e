/*
 * Names a tag group and holds its tags string, plus a count that callers can change through
 * setCount.
 */
package com.android.bean;

public class InviteTag {

    private String name;
    private String tags;
    private int count;

    public String getName() {
        return name;
    }

    public String getTags() {
        return tags;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
