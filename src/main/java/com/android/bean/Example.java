/*
 * Read-only holder of a name, a description, a root category name and price tags, all kept as
 * plain strings.
 */
package com.android.bean;

public class Example {

    private String name;
    private String description;
    private String rootcategoryname;
    /**
     * A single string, not a list; nothing here splits it into tags.
     */
    private String priceTags;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getRootcategoryname() {
        return rootcategoryname;
    }

    public String getPriceTags() {
        return priceTags;
    }
}
