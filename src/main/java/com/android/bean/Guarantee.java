/*
 * Serializable wrapper around a list of item strings with no setter. getItems returns the stored
 * list itself.
 */
package com.android.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class Guarantee implements Serializable {

    private static final long serialVersionUID = 1L;

    private ArrayList<String> items;

    public ArrayList<String> getItems() {
        return items;
    }
}
