/*
 * Serializable carrier for the pieces of one share: a type, an image URL, a title, body content, a
 * target URL and an icon URL.
 */
package com.android.bean;

import java.io.Serializable;

public class ShareData implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Only type and imgUrl have setters; title, content, url and iconUrl can only be read through
     * this class.
     */
    private String type;
    private String imgUrl;
    private String title;
    private String content;
    private String url;
    private String iconUrl;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
