/*
 * Serializable selectable tag with an id, display text, an int value and a selected flag, all
 * settable so a list of tags can be toggled in place.
 */
package com.android.bean;

import java.io.Serializable;

public class TextTag implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String text;
    /**
     * Value is a primitive int and reads as 0 until set.
     */
    private int value;
    /**
     * Selected defaults to false, so a new tag starts unselected.
     */
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
