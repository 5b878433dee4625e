/*
 * Holds one account's login and status data as a serializable bean: identity strings, the easeMob
 * id and password, a phone-certification flag that may arrive as a number or a boolean, and
 * several boolean badges. Most members are plain accessors. Two getters merge pairs of fields into
 * one display value: getNick falls back from nick to nickName, and getAdminName falls back from
 * adminName to name. So callers see a single value whichever of the two fields the data filled.
 */
package com.android.bean;

import android.text.TextUtils;

import com.android.control.tool.MyTextUtil;

import java.io.Serializable;

/**
 * 用户信息实体类
 */
public class User implements Serializable {
    /**
     * Java serialization compares this value when reading a stored User back, so changing it makes
     * instances written earlier fail to deserialize.
     */
    private final static long serialVersionUID = 1;

    /**
     * userId
     */
    private String id;
    /**
     * 信息
     */
    private String successMsg;
    /**
     * userId
     */
    private String userId;
    /**
     * 用户名
     */
    private String nick;
    /**
     * Has no getter of its own; it is read only through getNick, as the fallback when nick is
     * blank.
     */
    private String nickName;
    /**
     * 用户名
     */
    private String name;
    /**
     * 用户名
     */
    private String adminName;
    /**
     * 头像url
     */
    private String iconUrl;
    /**
     * 环信id
     */
    private String easeMobId;
    /**
     * 环信密码
     */
    private String easeMobPwd;
    /**
     * 密码
     */
    private String password;
    /**
     * 是否绑定手机号码
     */
    private Object phoneCertified;
    /**
     * 手机号码
     */
    private String phone;
    /**
     * 是否填写个人信息
     */
    private boolean personalInfoCompleted;
    /**
     * 是否有服务
     */
    private boolean showRedPoint;
    /**
     * 是否有新优惠券
     */
    private boolean hasNewCoupon;
    /**
     * 是否有待处理的服务申请
     */
    private boolean hasPendingServiceApply;

    /**
     * Stored as given; it is not derived from serviceId or serviceTitle.
     */
    private boolean hasService;

    private String serviceId;
    private String serviceTitle;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSuccessMsg() {
        return successMsg;
    }

    public void setSuccessMsg(String successMsg) {
        this.successMsg = successMsg;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Returns nick unless it is null, empty or the literal four-letter text "null", in which case
     * nickName is returned, which may itself be null. For example, nick "null" and nickName "abc"
     * give "abc", while nick "x" gives "x" whatever nickName holds.
     */
    public String getNick() {
        if (TextUtils.isEmpty(nick) || "null".equals(nick) ) {
            return nickName;
        }
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * Returns name whenever MyTextUtil.isEmptyString reports adminName as empty, otherwise
     * adminName; name has no getter, so this is the only place it is read.
     */
    public String getAdminName() {
        if (MyTextUtil.isEmptyString(adminName)) {
            return name;
        }
        return adminName;
    }

    public void setName(String name) {
        this.name = name;
    }
    public void setAdminName(String adminName) {
        this.adminName = adminName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getEaseMobId() {
        return easeMobId;
    }

    public void setEaseMobId(String easeMobId) {
        this.easeMobId = easeMobId;
    }

    public String getEaseMobPwd() {
        return easeMobPwd;
    }

    public void setEaseMobPwd(String easeMobPwd) {
        this.easeMobPwd = easeMobPwd;
    }

    /**
     * An Integer value counts as certified only when it equals 1, so 0 or 2 give false. Any other
     * value is cast to Boolean. A null field fails the unboxing and a String, Long or other type
     * fails the cast; both are caught and give false, so this never throws.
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

    /**
     * Accepts any object, but only Integer and Boolean values can make isPhoneCertified return
     * true.
     */
    public void setPhoneCertified(Object phoneCertified) {
        this.phoneCertified = phoneCertified;
    }

    public boolean isPersonalInfoCompleted() {
        return personalInfoCompleted;
    }

    public void setPersonalInfoCompleted(boolean personalInfoCompleted) {
        this.personalInfoCompleted = personalInfoCompleted;
    }

    public boolean isHasService() {
        return hasService;
    }

    public void setHasService(boolean hasService) {
        this.hasService = hasService;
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean isHasPendingServiceApply() {
        return hasPendingServiceApply;
    }

    public void setHasPendingServiceApply(boolean hasPendingServiceApply) {
        this.hasPendingServiceApply = hasPendingServiceApply;
    }

    public String getServiceTitle() {
        return serviceTitle;
    }

    public void setServiceTitle(String serviceTitle) {
        this.serviceTitle = serviceTitle;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }
}
