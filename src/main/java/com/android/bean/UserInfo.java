/*
 * Holds one user's profile as a serializable snapshot: identity, a phone-certification flag, order
 * and fan counters, certification, level and star, a wallet, a location, pictures and two lists of
 * services. Nearly every member is a plain accessor that stores or returns a field unchanged. No
 * count, rate or percentage is computed from the other fields. isPhoneCertified turns a flag that
 * may be an Integer or a Boolean into a boolean, and getService picks the first entry of
 * serviceList. Lists and nested objects are stored and returned by reference, so changes made
 * through a returned list show up in this object.
 */
package com.android.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Because it is Serializable, writing an instance out needs every non-null field value to be
 * serializable too, including the Picture, Service1, Wallet and Location objects held here;
 * otherwise serialization throws NotSerializableException.
 */
public class UserInfo implements Serializable {

    /**
     * Fixed at 1 so that changing members does not by itself make previously serialized instances
     * unreadable.
     */
    private final static long serialVersionUID = 1;

    /**
     * userId
     */
    private String userId;

    /**
     * 昵称
     */
    private String nick;

    /**
     * 头像url
     */
    private String iconUrl;
    /**
     * 环信密码
     */
    private String easeMobPwd;

    /**
     * Stored independently of phoneCertified; setting a phone does not change isPhoneCertified.
     */
    private String phone;

    /**
     * Free text stored as given; no length or content check is made here.
     */
    private String signature;

    /**
     * 是否绑定手机号码
     */
    private Object phoneCertified;
    /**
     * 有服务
     */
    private boolean hasService;

    /**
     * 系统用户id
     */
    private String systemId;

    /**
     * 是公司还是个人
     */
    private int isCompany;

    /**
     * 成交率
     */
    private double acceptRate;

    /**
     * 接单
     */
    private int acceptOrders;

    /**
     * 用户照片
     */
    private ArrayList<Picture> pictures;

    /**
     * 兴趣点
     */
    private int interests;

    /**
     * 粉丝数
     */
    private int fans;

    /**
     * 总共订单数
     */
    private int totalOrderNum;

    /**
     * 已完成订单数
     */
    private int finishedOrderNum;

    /**
     * 非最终手的 正在买操作中的订单数
     */
    private int ongoingBoughtNum;

    /**
     * 服务中/审核中/审核失败 的 正在卖操作中的订单数
     */
    private int ongoingSoldNum;

    /**
     * 是否显示订单红点改变
     */
    private boolean isShowOrderChangeRedPoint;

    /**
     * 是否显示钱包红点
     */
    private boolean showRedPoint;

    /**
     * 是否有优惠券
     */
    private boolean hasNewCoupon;

    /**
     * Null until setWallet is called; getWallet returns that same object, not a copy.
     */
    private Wallet wallet;

    /**
     * 性别
     */
    private int sex = -1;
    /**
     * 年龄
     */
    private int age;
    /**
     * 生日
     */
    private String born;

    /**
     * 所在地区
     */
    private String area;

    /**
     * 籍贯地区
     */
    private String jiguan;
    /**
     * 职业
     */
    private String job;
    /**
     * 个人介绍
     */
    private String introduction;
    /**
     * 完成百分比
     */
    private int completePercent;
    /**
     * 是否认证(0:未认证;1:待认证;2:已认证;3:认证失败)
     */
    private int certified;
    /**
     * 用户等级
     */
    private int level;
    /**
     * 用户星级
     */
    private int star;

    /**
     * 评价数量
     */
    private int commentCount;
    /**
     * 当前选择地区
     */
    private Location location;
    /**
     * A stored count; it is not recomputed from the size of services or serviceList.
     */
    private int favServiceCount;
    /**
     * 用户服务列表
     */
    private ArrayList<Service1> services;
    /**
     * 用户服务列表
     */
    private ArrayList<Service1> serviceList;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public ArrayList<Picture> getPictures() {
        return pictures;
    }

    public void setPictures(ArrayList<Picture> pictures) {
        this.pictures = pictures;
    }

    public int getInterests() {
        return interests;
    }

    public void setInterests(int interests) {
        this.interests = interests;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public int getTotalOrderNum() {
        return totalOrderNum;
    }

    public void setTotalOrderNum(int totalOrderNum) {
        this.totalOrderNum = totalOrderNum;
    }

    public int getFinishedOrderNum() {
        return finishedOrderNum;
    }

    public void setFinishedOrderNum(int finishedOrderNum) {
        this.finishedOrderNum = finishedOrderNum;
    }

    public int getOngoingBoughtNum() {
        return ongoingBoughtNum;
    }

    public void setOngoingBoughtNum(int ongoingBoughtNum) {
        this.ongoingBoughtNum = ongoingBoughtNum;
    }

    public int getOngoingSoldNum() {
        return ongoingSoldNum;
    }

    public void setOngoingSoldNum(int ongoingSoldNum) {
        this.ongoingSoldNum = ongoingSoldNum;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Returns true for the Integer 1 or for Boolean true. Any other value gives false, including
     * 0, null and types such as Long or String, because the failed cast or unboxing is caught.
     */
    public boolean isPhoneCertified() {
        try {
            if (phoneCertified instanceof Integer) {
                return (int) phoneCertified == 1;
            }else {
                return (boolean) phoneCertified;
            }
        }catch (Exception e){
            return false;
        }
    }

    public void setPhoneCertified(Object phoneCertified) {
        this.phoneCertified = phoneCertified;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    /**
     * Returns -1 until setSex is called, because the field starts at -1, while the other int
     * fields start at 0. Callers can therefore tell an unset sex from a stored 0.
     */
    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * Age is stored separately from born; neither is derived from the other, so they can disagree.
     */
    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getBorn() {
        return born;
    }

    public void setBorn(String born) {
        this.born = born;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    /**
     * Returned as stored; it is not calculated from which profile fields are filled.
     */
    public int getCompletePercent() {
        return completePercent;
    }

    public void setCompletePercent(int completePercent) {
        this.completePercent = completePercent;
    }

    public int getCertified() {
        return certified;
    }

    /**
     * Stores any int without checking it against the certification codes listed on the field.
     */
    public void setCertified(int certified) {
        this.certified = certified;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public String getJiguan() {
        return jiguan;
    }

    public void setJiguan(String jiguan) {
        this.jiguan = jiguan;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public int getFavServiceCount() {
        return favServiceCount;
    }

    public void setFavServiceCount(int favServiceCount) {
        this.favServiceCount = favServiceCount;
    }

    /**
     * Reads the services field, which is separate from serviceList; the two lists are filled and
     * read independently.
     */
    public ArrayList<Service1> getServices() {
        return services;
    }

    public void setServices(ArrayList<Service1> services) {
        this.services = services;
    }

    /**
     * Returns serviceList itself, which getService also reads.
     */
    public ArrayList<Service1> getServiceList() {
        return serviceList;
    }

    /**
     * Returns the first element of serviceList, or null when the list is null or empty; services
     * is never consulted. For example, a serviceList of [a, b] gives a, and an empty list gives
     * null.
     */
    public Service1 getService() {
        if (serviceList != null && serviceList.size() != 0) {
            return serviceList.get(0);
        }else
        return null;
    }

    public void setServiceList(ArrayList<Service1> serviceList) {
        this.serviceList = serviceList;
    }

    public String getEaseMobPwd() {
        return easeMobPwd;
    }

    public void setEaseMobPwd(String easeMobPwd) {
        this.easeMobPwd = easeMobPwd;
    }

    /**
     * Returned as stored; it is not worked out from acceptOrders or the order counts.
     */
    public double getAcceptRate() {
        return acceptRate;
    }

    public void setAcceptRate(double acceptRate) {
        this.acceptRate = acceptRate;
    }

    public int getAcceptOrders() {
        return acceptOrders;
    }

    public void setAcceptOrders(int acceptOrders) {
        this.acceptOrders = acceptOrders;
    }

    /**
     * Despite the boolean-looking name, the value is an int and is returned unchanged.
     */
    public int getIsCompany() {
        return isCompany;
    }

    public void setIsCompany(int isCompany) {
        this.isCompany = isCompany;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public boolean isHasService() {
        return hasService;
    }

    public void setHasService(boolean hasService) {
        this.hasService = hasService;
    }

    public String getSystemId() {
        return systemId;
    }

    public void setSystemId(String systemId) {
        this.systemId = systemId;
    }

    public Wallet getWallet() {
        return wallet;
    }

    public void setWallet(Wallet wallet) {
        this.wallet = wallet;
    }

    public boolean isShowRedPoint() {
        return showRedPoint;
    }

    public void setShowRedPoint(boolean showRedPoint) {
        this.showRedPoint = showRedPoint;
    }

    public boolean isHasNewCoupon() {
        return hasNewCoupon;
    }

    public void setHasNewCoupon(boolean hasNewCoupon) {
        this.hasNewCoupon = hasNewCoupon;
    }

    public boolean isShowOrderChangeRedPoint() {
        return isShowOrderChangeRedPoint;
    }

    /**
     * The backing field keeps the "is" prefix while the setter drops it; the parameter name
     * differs from the field, so the plain assignment targets the field.
     */
    public void setShowOrderChangeRedPoint(boolean showOrderChangeRedPoint) {
        isShowOrderChangeRedPoint = showOrderChangeRedPoint;
    }
}
