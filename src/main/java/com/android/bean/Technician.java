/*
 * Serializable profile of one technician as the app reads it: identity, contact and photo fields,
 * personal details, last known position, status and verification codes, scores, tags and prices,
 * working hours and busy slots, group and team membership, invitation, service-side flags, sign-in
 * and training data. Most fields only have getters; the setters cover the name fields, photos,
 * city, last position and time, some status ints, working hours, description, appendix, and the
 * selection and display flags. Identity rests on dwid alone: equals and hashCode use only it, so
 * two instances with the same dwid count as the same technician in lists and hash sets whatever
 * their other fields hold. Two derived values are computed on request: whether teamLeader marks a
 * team leader, and the examine level with its display suffix.
 */
package com.android.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class Technician implements Serializable {

    /**
     * Fixed at 1, so a serialized Technician still reads back after compatible field changes;
     * changing it makes previously serialized copies fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Sole key for equals and hashCode; it has no setter, so an instance's hash cannot change
     * while it sits in a HashSet or HashMap.
     */
    private String dwid;
    private String userId;
    private String technicianId;
    private String serviceId;
    /**
     * Name, nick and nickName are separate values with no fallback between them; only name and
     * nick can be set.
     */
    private String name;
    private String nick;
    private String nickName;
    private String sourceName;
    private String phone;
    private String photoURL;
    private String workPhoto;
    private String realPhoto;
    private String cardPhoto;
    private String idCard;
    private String gender;
    /**
     * Age, height and weight are kept as strings, so callers must parse them before any
     * arithmetic.
     */
    private String age;
    private String height;
    private String weight;
    private String nation;
    private String nativePlace;
    private String education;
    private String city;
    private String address;
    private String lastAddress;
    /**
     * The last position is held twice in different forms: lastLat, lastLng and lastTime as numbers
     * with setters, and latitude and longitude further down as read-only strings.
     */
    private double lastLat;
    private double lastLng;
    private long lastTime;
    private String latitude;
    private String longitude;
    private double distance;
    /**
     * Primitive status and verification ints default to 0 when absent, so 0 cannot be told apart
     * from a missing value.
     */
    private int status;
    private int confirmType;
    private int sellerRecommend;
    private int special;
    private int allowCall;
    private int idCardStatus;
    private int cardPhotoVerify;
    private int cardPhotoBackVerify;
    private int healthVerify;
    private String qualifyVerify;
    private String techLevel;
    private String depositLevel;
    private String deduction;
    private String score;
    private int creditScore;
    private int isRecommend;
    private int xbxState;
    private int itemNum;
    private String description;
    private String tags;
    private String tagMsg;
    private String mytags;
    /**
     * The list fields stay null when absent; callers must check before iterating.
     */
    private ArrayList<String> labels;
    private ArrayList<String> baseTags;
    private ArrayList<String> techPrices;
    private String availableDays;
    private String startTime;
    private String endTime;
    /**
     * Declared as ArrayList, a Serializable type; every element must also be Serializable, which
     * is why BusyEnter and TechEvaluate implement it.
     */
    private ArrayList<BusyEnter> busy;
    private boolean leisure;
    private boolean active;
    private int orderTakingStatus;
    private String orderTakingDescription;
    private String groupId;
    private String groupName;
    /**
     * Has no getter; it is only read through checkTechIsTeamLeader.
     */
    private String teamLeader;
    private String teamLeaderName;
    private int teamTechNum;
    private int newTechnicianWithdrawCount;
    /**
     * Holds TechEvaluate items, which carry no fields of their own.
     */
    private ArrayList<TechEvaluate> examine;
    private String examineLevel;
    private String inviter;
    private long invitedTime;
    private String serviceCategoryName;
    private boolean serviceBlack;
    private boolean serviceFavorite;
    private long serviceBlackTime;
    private long createtime;
    private String signinId;
    private long signintime;
    private String appendix;
    private int trainStatus;
    private String wxApply;
    private String wxExamine;
    private String wxSign;
    private String zsftApply;
    private String zsftExamine;
    private String zsftSign;
    /**
     * Selected, firstCity and openGroup are settable flags and play no part in equals, so toggling
     * them does not change how an item is found in a list.
     */
    private boolean selected;
    private boolean firstCity;
    private boolean openGroup;

    public String getDwid() {
        return dwid;
    }

    public String getUserId() {
        return userId;
    }

    public String getTechnicianId() {
        return technicianId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhotoURL() {
        return photoURL;
    }

    public String getWorkPhoto() {
        return workPhoto;
    }

    public void setWorkPhoto(String workPhoto) {
        this.workPhoto = workPhoto;
    }

    public String getRealPhoto() {
        return realPhoto;
    }

    public void setRealPhoto(String realPhoto) {
        this.realPhoto = realPhoto;
    }

    public String getCardPhoto() {
        return cardPhoto;
    }

    public void setCardPhoto(String cardPhoto) {
        this.cardPhoto = cardPhoto;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getGender() {
        return gender;
    }

    public String getAge() {
        return age;
    }

    public String getHeight() {
        return height;
    }

    public String getWeight() {
        return weight;
    }

    public String getNation() {
        return nation;
    }

    public String getNativePlace() {
        return nativePlace;
    }

    public String getEducation() {
        return education;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public String getLastAddress() {
        return lastAddress;
    }

    public double getLastLat() {
        return lastLat;
    }

    public void setLastLat(double lastLat) {
        this.lastLat = lastLat;
    }

    public double getLastLng() {
        return lastLng;
    }

    public void setLastLng(double lastLng) {
        this.lastLng = lastLng;
    }

    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public double getDistance() {
        return distance;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getConfirmType() {
        return confirmType;
    }

    public void setConfirmType(int confirmType) {
        this.confirmType = confirmType;
    }

    public int getSellerRecommend() {
        return sellerRecommend;
    }

    public void setSellerRecommend(int sellerRecommend) {
        this.sellerRecommend = sellerRecommend;
    }

    public int getSpecial() {
        return special;
    }

    public void setSpecial(int special) {
        this.special = special;
    }

    public int getAllowCall() {
        return allowCall;
    }

    public int getIdCardStatus() {
        return idCardStatus;
    }

    public int getCardPhotoVerify() {
        return cardPhotoVerify;
    }

    public int getCardPhotoBackVerify() {
        return cardPhotoBackVerify;
    }

    public int getHealthVerify() {
        return healthVerify;
    }

    public String getQualifyVerify() {
        return qualifyVerify;
    }

    public String getTechLevel() {
        return techLevel;
    }

    public String getDepositLevel() {
        return depositLevel;
    }

    public String getDeduction() {
        return deduction;
    }

    public String getScore() {
        return score;
    }

    public int getCreditScore() {
        return creditScore;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public int getXbxState() {
        return xbxState;
    }

    public int getItemNum() {
        return itemNum;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTags() {
        return tags;
    }

    public String getTagMsg() {
        return tagMsg;
    }

    public String getMytags() {
        return mytags;
    }

    public ArrayList<String> getLabels() {
        // Returns the field itself, not a copy, so adding to or removing from the result changes
        // this technician; the same holds for the other list getters.
        return labels;
    }

    public ArrayList<String> getBaseTags() {
        return baseTags;
    }

    public ArrayList<String> getTechPrices() {
        return techPrices;
    }

    public String getAvailableDays() {
        return availableDays;
    }

    public void setAvailableDays(String availableDays) {
        this.availableDays = availableDays;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public ArrayList<BusyEnter> getBusy() {
        return busy;
    }

    public boolean isLeisure() {
        return leisure;
    }

    public boolean isActive() {
        return active;
    }

    public int getOrderTakingStatus() {
        return orderTakingStatus;
    }

    public String getOrderTakingDescription() {
        return orderTakingDescription;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getTeamLeaderName() {
        return teamLeaderName;
    }

    public int getTeamTechNum() {
        return teamTechNum;
    }

    public int getNewTechnicianWithdrawCount() {
        return newTechnicianWithdrawCount;
    }

    public ArrayList<TechEvaluate> getExamine() {
        return examine;
    }

    public String getInviter() {
        return inviter;
    }

    public long getInvitedTime() {
        return invitedTime;
    }

    public String getServiceCategoryName() {
        return serviceCategoryName;
    }

    public boolean isServiceBlack() {
        return serviceBlack;
    }

    public void setServiceBlack(boolean serviceBlack) {
        this.serviceBlack = serviceBlack;
    }

    public boolean isServiceFavorite() {
        return serviceFavorite;
    }

    public void setServiceFavorite(boolean serviceFavorite) {
        this.serviceFavorite = serviceFavorite;
    }

    public long getServiceBlackTime() {
        return serviceBlackTime;
    }

    public long getCreatetime() {
        return createtime;
    }

    public String getSigninId() {
        return signinId;
    }

    public long getSignintime() {
        return signintime;
    }

    public String getAppendix() {
        return appendix;
    }

    public void setAppendix(String appendix) {
        this.appendix = appendix;
    }

    public int getTrainStatus() {
        return trainStatus;
    }

    public String getWxApply() {
        return wxApply;
    }

    public String getWxExamine() {
        return wxExamine;
    }

    public String getWxSign() {
        return wxSign;
    }

    public String getZsftApply() {
        return zsftApply;
    }

    public String getZsftExamine() {
        return zsftExamine;
    }

    public String getZsftSign() {
        return zsftSign;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isFirstCity() {
        return firstCity;
    }

    public void setFirstCity(boolean firstCity) {
        this.firstCity = firstCity;
    }

    public boolean isOpenGroup() {
        return openGroup;
    }

    public void setOpenGroup(boolean openGroup) {
        this.openGroup = openGroup;
    }

    /**
     * 是否团队队长（teamLeader 为 "队长"，同 TechGroup）
     */
    public boolean checkTechIsTeamLeader() {
        // TextUtils.equals treats null safely, so a null teamLeader yields false rather than
        // throwing.
        return TextUtils.equals(teamLeader, "队长");
    }

    /**
     * 考核等级文字，如 "A" 显示为 "A类"；未通过考核时为空
     */
    public String getExamineLevelFormat() {
        // A level of "B" yields "B类"; since TextUtils.isEmpty treats null and "" alike, both give
        // "", while a blank " " still gets the suffix.
        return TextUtils.isEmpty(examineLevel) ? "" : examineLevel + "类";
    }

    /**
     * 同一技师（dwid 相同）视为相等，供列表 contains/indexOf/remove 使用
     */
    @Override
    public boolean equals(Object o) {
        // Same instance is always equal, which is also the only way two technicians with a null
        // dwid compare equal.
        if (this == o) return true;
        // Instances with dwid "t1" from two separate loads compare equal, so list.remove(copy)
        // removes the stored one; a null dwid on either side gives false.
        return o instanceof Technician && dwid != null && dwid.equals(((Technician) o).dwid);
    }

    @Override
    public int hashCode() {
        // Equal objects share a dwid and so a hash; a null dwid falls back to the identity hash,
        // matching the identity-only equality used in that case.
        return dwid != null ? dwid.hashCode() : super.hashCode();
    }

    /**
     * Nested Serializable entry of the busy list, carrying only a type string.
     */
    public static class BusyEnter implements Serializable {

        private static final long serialVersionUID = 1L;

        private String type;

        public String getType() {
            return type;
        }
    }
}
