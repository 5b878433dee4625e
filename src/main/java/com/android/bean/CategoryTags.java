package com.android.bean;

import java.util.ArrayList;

public class CategoryTags {

    private String id;
    private String name;
    private String iconUrl;
    private ArrayList<String> tags;
    private int techNum;
    private int allNum;
    private boolean leftSelected;

    public CategoryTags() {
    }

    public CategoryTags(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public ArrayList<String> getTags() {
        return tags;
    }

    public int getTechNum() {
        return techNum;
    }

    public int getAllNum() {
        return allNum;
    }

    public boolean isLeftSelected() {
        return leftSelected;
    }
}
