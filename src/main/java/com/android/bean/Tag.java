/*
 * Serializable name and id pair set once through the constructor.
 */
package com.android.bean;

import java.io.Serializable;

public class Tag implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private String id;

    /**
     * There are no setters, so both values stay as constructed.
     */
    public Tag(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
