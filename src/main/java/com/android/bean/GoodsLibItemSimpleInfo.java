/*
 * Read-only summary of a library item: its spId, name, description and icon URL, all as plain
 * strings.
 */
package com.android.bean;

public class GoodsLibItemSimpleInfo {

    private String spId;
    private String name;
    private String description;
    private String iconUrl;

    public String getSpId() {
        return spId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
