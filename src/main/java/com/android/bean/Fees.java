/*
 * Models a three-level fee tree: a Fees entry holds named FeesTags groups, and each group holds
 * FeesTagsItem entries that pair a name with a bill amount. Every level can be changed through
 * setters. The top level also carries a selected flag for the caller to toggle.
 */
package com.android.bean;

import java.util.ArrayList;

public class Fees {

    private String name;
    private ArrayList<FeesTags> parentTags;
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored list itself, so adding to or removing from it changes this Fees. It may
     * be null until setParentTags runs.
     */
    public ArrayList<FeesTags> getParentTags() {
        return parentTags;
    }

    public void setParentTags(ArrayList<FeesTags> parentTags) {
        this.parentTags = parentTags;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public static class FeesTags {

        private String name;
        private ArrayList<FeesTagsItem> tags;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public ArrayList<FeesTagsItem> getTags() {
            return tags;
        }

        public void setTags(ArrayList<FeesTagsItem> tags) {
            this.tags = tags;
        }

        public static class FeesTagsItem {

            private String name;
            private double bill;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Defaults to 0.0 if setBill is never called.
             */
            public double getBill() {
                return bill;
            }

            public void setBill(double bill) {
                this.bill = bill;
            }
        }
    }
}
