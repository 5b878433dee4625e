/*
 * Serializable photo record with ids, two type strings, a category code, three image strings (url,
 * img and preview), a review state and note, a score and an end time. It also carries four boolean
 * view flags: showMore, workPhoto, addBtnItem and allowSeeBigImage. All flags except showMore are
 * settable. Only allowSeeBigImage starts true; the others start false.
 */
package com.android.bean;

import java.io.Serializable;

public class Photo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String techId;
    /**
     * type and photoType are two separate strings, both settable, and nothing here keeps them in
     * step.
     */
    private String type;
    private String photoType;
    /**
     * An int code that is 0 when never assigned; it has no setter.
     */
    private int category;
    /**
     * Three separate image strings. setUrl changes only url and leaves img and preview as they
     * were.
     */
    private String url;
    private String img;
    private String preview;
    private String state;
    private String checkNote;
    /**
     * Stays 0 when never assigned and is read-only here.
     */
    private int score;
    private long endTime;
    private boolean showMore;
    private boolean workPhoto;
    private boolean addBtnItem;
    /** Cleared only for the album's add cell; photos open in the big-image view. */
    private boolean allowSeeBigImage = true;

    public String getId() {
        return id;
    }

    public String getTechId() {
        return techId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPhotoType() {
        return photoType;
    }

    public void setPhotoType(String photoType) {
        this.photoType = photoType;
    }

    public int getCategory() {
        return category;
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

    public String getPreview() {
        return preview;
    }

    public String getState() {
        return state;
    }

    public String getCheckNote() {
        return checkNote;
    }

    public int getScore() {
        return score;
    }

    public long getEndTime() {
        return endTime;
    }

    public boolean isShowMore() {
        return showMore;
    }

    public boolean isWorkPhoto() {
        return workPhoto;
    }

    public void setWorkPhoto(boolean workPhoto) {
        this.workPhoto = workPhoto;
    }

    public boolean isAddBtnItem() {
        return addBtnItem;
    }

    public void setAddBtnItem(boolean addBtnItem) {
        this.addBtnItem = addBtnItem;
    }

    public boolean isAllowSeeBigImage() {
        return allowSeeBigImage;
    }

    public void setAllowSeeBigImage(boolean allowSeeBigImage) {
        this.allowSeeBigImage = allowSeeBigImage;
    }
}
