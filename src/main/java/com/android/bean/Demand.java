package com.android.bean;

import java.util.ArrayList;

public class Demand {

    private String userId;
    private String nick;
    private String user_icon;
    private String city;
    private String address;
    private String appointTime;
    private String createtime;
    private int expiryDate;
    private double bill;
    private String content;
    private String audio_url;
    private int length;
    private ArrayList<String> imgs;
    private String status;
    private int statusId;
    private Recommend recommendMap;

    public String getUserId() {
        return userId;
    }

    public String getNick() {
        return nick;
    }

    public String getUser_icon() {
        return user_icon;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    public String getAppointTime() {
        return appointTime;
    }

    public String getCreatetime() {
        return createtime;
    }

    public int getExpiryDate() {
        return expiryDate;
    }

    public double getBill() {
        return bill;
    }

    public String getContent() {
        return content;
    }

    public String getAudio_url() {
        return audio_url;
    }

    public int getLength() {
        return length;
    }

    public ArrayList<String> getImgs() {
        return imgs;
    }

    public String getStatus() {
        return status;
    }

    public int getStatusId() {
        return statusId;
    }

    public Recommend getRecommendMap() {
        return recommendMap;
    }

    public static class Recommend {

        private String id;
        private String priceName;
        private String picUrl;
        private double price;
        private String unit;
        private long modifytime;

        public String getId() {
            return id;
        }

        public String getPriceName() {
            return priceName;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public double getPrice() {
            return price;
        }

        public String getUnit() {
            return unit;
        }

        public long getModifytime() {
            return modifytime;
        }
    }
}
