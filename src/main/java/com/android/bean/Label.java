/*
 * Holds a category name and the list of tag strings under it, both read-only here.
 */
package com.android.bean;

import java.util.ArrayList;

public class Label {

    private String categoryName;
    private ArrayList<String> tags;

    public String getCategoryName() {
        return categoryName;
    }

    public ArrayList<String> getTags() {
        return tags;
    }
}
