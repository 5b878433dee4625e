/*
 * Serializable category with an id, a name and a list of sub-categories, each of which has its own
 * id and name.
 */
package com.android.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsCategory implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private List<SubCategory> sub;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<SubCategory> getSub() {
        return sub;
    }

    /**
     * Static and Serializable itself, so each entry in sub is written along with its parent when a
     * GoodsCategory is serialized.
     */
    public static class SubCategory implements Serializable {

        private static final long serialVersionUID = 1L;

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
