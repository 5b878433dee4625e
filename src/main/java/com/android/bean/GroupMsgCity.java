/*
 * Holds one city's row in a group-message target picker: per-category counts for four categories
 * (online or offline, with or without tags), a selection state for each category and an expanded
 * flag for display. The four selection fields each take 0, 1 or 2, and getParentIsSelected folds
 * them into a single state for the city on every call instead of storing it, so changing any child
 * through its setter changes the parent result at once. The string constants name the four
 * categories.
 */
package com.android.bean;

import java.io.Serializable;

/**
 * 群发消息，按城市划分
 */
public class GroupMsgCity implements Serializable {
    /**
     * The constant values spell the same words as the four count fields below; the two TYPE_PAUSE
     * constants carry the offline spelling.
     */
    public static final String TYPE_ONLINE_HAS_TAGS = "onlineHasTags";
    public static final String TYPE_ONLINE_NO_TAGS = "onlineNoTags";
    public static final String TYPE_PAUSE_HAS_TAGS = "offlineHasTags";
    public static final String TYPE_PAUSE_NO_TAGS = "offlineNoTags";

    private String city;
    /**
     * Exposed through isExpanded and setExpanded rather than a get/set pair.
     */
    private boolean isExpanded;
    /**
     * count, noCount and allCount are each set independently; nothing here derives allCount from
     * the other two.
     */
    private int count;
    private int noCount;
    private int allCount;
    //0 无，1 已选中，2 选中部分
    private int selectedOnlineHasTagsType;
    /**
     * Same 0/1/2 meaning as the field above; the setters do not check the range.
     */
    private int selectedOnlineNoTagsType;
    private int selectedPauseHasTagsType;
    private int selectedPauseNoTagsType;
    private int onlineHasTags;
    private int onlineNoTags;
    private int offlineHasTags;
    private int offlineNoTags;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }


    public int getAllCount() {
        return allCount;
    }

    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getNoCount() {
        return noCount;
    }

    public void setNoCount(int noCount) {
        this.noCount = noCount;
    }

    public int getOfflineHasTags() {
        return offlineHasTags;
    }

    public void setOfflineHasTags(int offlineHasTags) {
        this.offlineHasTags = offlineHasTags;
    }

    public int getOfflineNoTags() {
        return offlineNoTags;
    }

    public void setOfflineNoTags(int offlineNoTags) {
        this.offlineNoTags = offlineNoTags;
    }

    public int getOnlineHasTags() {
        return onlineHasTags;
    }

    public void setOnlineHasTags(int onlineHasTags) {
        this.onlineHasTags = onlineHasTags;
    }

    public int getOnlineNoTags() {
        return onlineNoTags;
    }

    public void setOnlineNoTags(int onlineNoTags) {
        this.onlineNoTags = onlineNoTags;
    }

    /**
     * Returns 0 only when all four selection states are 0 and 1 only when all four are 1; every
     * other mix gives 2. Examples: 1,1,0,0 gives 2; 2,2,2,2 gives 2; 1,1,1,2 gives 2; an
     * out-of-range value such as 5 also falls through to 2.
     */
    public int getParentIsSelected() {
        if (selectedOnlineHasTagsType == 0 && selectedOnlineNoTagsType == 0
                && selectedPauseHasTagsType == 0 && selectedPauseNoTagsType == 0) {
            return 0;//全部没选中
        } else if (selectedOnlineHasTagsType == 1 && selectedOnlineNoTagsType == 1
                && selectedPauseHasTagsType == 1 && selectedPauseNoTagsType == 1) {
            return 1;//全部选中
        } else {
            return 2;//半选
        }
    }

    public int getSelectedOnlineHasTagsType() {
        return selectedOnlineHasTagsType;
    }

    public void setSelectedOnlineHasTagsType(int selectedOnlineHasTagsType) {
        this.selectedOnlineHasTagsType = selectedOnlineHasTagsType;
    }

    public int getSelectedOnlineNoTagsType() {
        return selectedOnlineNoTagsType;
    }

    public void setSelectedOnlineNoTagsType(int selectedOnlineNoTagsType) {
        this.selectedOnlineNoTagsType = selectedOnlineNoTagsType;
    }

    public int getSelectedPauseHasTagsType() {
        return selectedPauseHasTagsType;
    }

    public void setSelectedPauseHasTagsType(int selectedPauseHasTagsType) {
        this.selectedPauseHasTagsType = selectedPauseHasTagsType;
    }

    public int getSelectedPauseNoTagsType() {
        return selectedPauseNoTagsType;
    }

    public void setSelectedPauseNoTagsType(int selectedPauseNoTagsType) {
        this.selectedPauseNoTagsType = selectedPauseNoTagsType;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }
}
