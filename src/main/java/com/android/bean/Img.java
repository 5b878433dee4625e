/*
 * Describes one image by id, url, img, type, pixel size and length, all settable. It also holds an
 * Android Uri that is kept in memory only.
 */
package com.android.bean;

import android.net.Uri;

import java.io.Serializable;

public class Img implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String url;
    private String img;
    private String type;
    /**
     * Width and height stay 0 until set, so a caller that divides by them, for example to get an
     * aspect ratio, must check first.
     */
    private int width;
    private int height;
    private long length;
    /**
     * Transient, so Java serialization skips it. After an Img is serialized and read back,
     * getMyUri returns null.
     */
    private transient Uri myUri;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public long getLength() {
        return length;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public Uri getMyUri() {
        return myUri;
    }

    public void setMyUri(Uri myUri) {
        this.myUri = myUri;
    }
}
