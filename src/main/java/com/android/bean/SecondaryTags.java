/*
 * Names a tag group and holds its list of tag strings, both read-only here.
 */
package com.android.bean;

import java.util.ArrayList;

public class SecondaryTags {

    private String group;
    private ArrayList<String> tags;

    public String getGroup() {
        return group;
    }

    public ArrayList<String> getTags() {
        return tags;
    }
}
