package com.android.bean;

public class Complaint {

    private String orderId;
    private String serviceId;
    private String type;
    private String tipType;
    private String status;
    private String userName;
    private String nickname;
    private String iconUrl;
    private String techName;
    private String techPhone;
    private String content;
    private String note;
    private String imgUrls;
    private int feedback;
    private long createtime;
    private long operateTime;

    public String getOrderId() {
        return orderId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getType() {
        return type;
    }

    public String getTipType() {
        return tipType;
    }

    public String getStatus() {
        return status;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickname() {
        return nickname;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getTechName() {
        return techName;
    }

    public String getTechPhone() {
        return techPhone;
    }

    public String getContent() {
        return content;
    }

    public String getNote() {
        return note;
    }

    public String getImgUrls() {
        return imgUrls;
    }

    public int getFeedback() {
        return feedback;
    }

    public long getCreatetime() {
        return createtime;
    }

    public long getOperateTime() {
        return operateTime;
    }
}
