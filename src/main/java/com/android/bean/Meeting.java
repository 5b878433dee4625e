/*
 * Holds one meeting record as a serializable bean, with the meeting's type, location, time span,
 * attachment counts, attendance counts and status. Start and end times each exist under two
 * spellings (starttime/startTime, endtime/endTime). Each getter, on finding its own field at 0,
 * copies the other spelling into it, so a value filled under either name is returned by both.
 * These getters therefore write state on read. dwids is normalised by replacing spaces with
 * commas, both when set and again when read.
 */
package com.android.bean;

import com.android.control.tool.MyTextUtil;

import java.io.Serializable;

public class Meeting implements Serializable {
    private String id;
    private String title;//标题
    private String serviceId;//会议类型
    private String serviceTitle;//会议类型
    private String city;
    private String address;
    private String house;
    /**
     * starttime and endtime mirror startTime and endTime below; the getters fill whichever of a
     * pair is 0 from its partner.
     */
    private long starttime;
    private long endtime;

    private long startTime;
    private long endTime;
    private long createtime;//下单时间
    private double lat;
    private double lng;
    private String note;
    private String appendixImg;
    private String appendixVideo;
    private int appendixPhotoNum;
    private int appendixVideoNum;
    private String technicians;//技术人员名字
    private int invitedNum;
    private int signinNum;
    private int appendixNum;
    private String dwids;
    private int techNum;
    /**
     * Held as a raw String; nothing here checks it against the values listed.
     */
    private String status; //WAIT("wait","待提交"),SUBMIT("submit","已提交"),DOING("doing","进行中"),COMPLETED("completed","已完成");
    private String serStatus;

    private int serviceInvitedNum;
    private double trainsFee;
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceTitle() {
        return serviceTitle;
    }

    public void setServiceTitle(String serviceTitle) {
        this.serviceTitle = serviceTitle;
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

    public void setAddress(String address) {
        this.address = address;
    }

    public String getHouse() {
        return house;
    }

    public void setHouse(String house) {
        this.house = house;
    }

    /**
     * Example: starttime 0 and startTime 1500 sets starttime to 1500 and returns 1500. Once
     * filled, starttime no longer follows startTime, so a later setStartTime(2000) leaves this
     * getter at 1500. If both are 0 it returns 0.
     */
    public long getStarttime() {
        if (starttime == 0)
            starttime = startTime;
        return starttime;
    }

    /**
     * Setting 0 here lets the next getStarttime call fall back to startTime again.
     */
    public void setStarttime(long starttime) {
        this.starttime = starttime;
    }

    /**
     * Same fallback for the end time: a 0 endtime is filled from endTime, and the copy persists
     * after that.
     */
    public long getEndtime() {
        if (endtime == 0)
            endtime = endTime;
        return endtime;
    }

    public void setEndtime(long endtime) {
        this.endtime = endtime;
    }

    /**
     * Mirror of getStarttime: a 0 startTime takes starttime's value and keeps it.
     */
    public long getStartTime() {
        if (startTime == 0)
            startTime = starttime;
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Mirror of getEndtime: a 0 endTime takes endtime's value and keeps it.
     */
    public long getEndTime() {
        if (endTime == 0)
            endTime = endtime;
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getAppendixImg() {
        return appendixImg;
    }

    public void setAppendixImg(String appendixImg) {
        this.appendixImg = appendixImg;
    }

    public String getAppendixVideo() {
        return appendixVideo;
    }

    public void setAppendixVideo(String appendixVideo) {
        this.appendixVideo = appendixVideo;
    }

    public int getAppendixPhotoNum() {
        return appendixPhotoNum;
    }

    public void setAppendixPhotoNum(int appendixPhotoNum) {
        this.appendixPhotoNum = appendixPhotoNum;
    }

    public int getAppendixVideoNum() {
        return appendixVideoNum;
    }

    public void setAppendixVideoNum(int appendixVideoNum) {
        this.appendixVideoNum = appendixVideoNum;
    }

    public String getTechnicians() {
        return technicians;
    }

    public void setTechnicians(String technicians) {
        this.technicians = technicians;
    }

    public int getInvitedNum() {
        return invitedNum;
    }

    public void setInvitedNum(int invitedNum) {
        this.invitedNum = invitedNum;
    }

    public int getSigninNum() {
        return signinNum;
    }

    public void setSigninNum(int signinNum) {
        this.signinNum = signinNum;
    }

    public int getAppendixNum() {
        return appendixNum;
    }

    public void setAppendixNum(int appendixNum) {
        this.appendixNum = appendixNum;
    }

    /**
     * Repeats the setter's normalisation for a value that reached the field without passing
     * through setDwids, such as one restored by Java deserialization, which writes fields
     * directly. replaceAll takes a regex, and " " matches each single space, so "a b  c" becomes
     * "a,b,,c" and a double space leaves an empty entry.
     */
    public String getDwids() {
        if (!MyTextUtil.isEmptyString(dwids))
            dwids = dwids.replaceAll(" ", ",");
        return dwids;
    }

    /**
     * Values that MyTextUtil.isEmptyString reports as empty are stored unchanged, so a null stays
     * null instead of reaching replaceAll.
     */
    public void setDwids(String dwids) {
        if (!MyTextUtil.isEmptyString(dwids))
            this.dwids = dwids.replaceAll(" ", ",");
        else
            this.dwids = dwids;
    }

    public int getTechNum() {
        return techNum;
    }

    public void setTechNum(int techNum) {
        this.techNum = techNum;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSerStatus() {
        return serStatus;
    }

    public void setSerStatus(String serStatus) {
        this.serStatus = serStatus;
    }

    public int getServiceInvitedNum() {
        return serviceInvitedNum;
    }

    public void setServiceInvitedNum(int serviceInvitedNum) {
        this.serviceInvitedNum = serviceInvitedNum;
    }

    public double getTrainsFee() {
        return trainsFee;
    }

    public void setTrainsFee(double trainsFee) {
        this.trainsFee = trainsFee;
    }
}
