/*
 * Serializable note image with a URL, a type string and an int formatType. url and formatType are
 * settable; type is read-only.
 */
package com.android.bean;

import java.io.Serializable;

public class NoteImg implements Serializable {

    private static final long serialVersionUID = 1L;

    private String url;
    private String type;
    /**
     * An int code that defaults to 0 when never set.
     */
    private int formatType;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public int getFormatType() {
        return formatType;
    }

    public void setFormatType(int formatType) {
        this.formatType = formatType;
    }
}
