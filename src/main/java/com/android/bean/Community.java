package com.android.bean;

import java.io.Serializable;

public class Community implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String addr;
    private String city;
    private String area;
    private String house;
    private String lat;
    private String lot;
    private String serviceId;
    private boolean fromBaidu;
    private boolean parent;
    private boolean showCurrently;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddr() {
        return addr;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getHouse() {
        return house;
    }

    public void setHouse(String house) {
        this.house = house;
    }

    public String getLat() {
        return lat;
    }

    public String getLot() {
        return lot;
    }

    public String getServiceId() {
        return serviceId;
    }

    public boolean isFromBaidu() {
        return fromBaidu;
    }

    public boolean isParent() {
        return parent;
    }

    public boolean isShowCurrently() {
        return showCurrently;
    }

    public void setShowCurrently(boolean showCurrently) {
        this.showCurrently = showCurrently;
    }
}
