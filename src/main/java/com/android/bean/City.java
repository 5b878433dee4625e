package com.android.bean;

import java.util.ArrayList;

public class City {

    private String sortKey;
    private String name;
    private double lat;
    private double lng;
    private ArrayList<City> hotCity;
    private String province;
    private String city;
    private String county;
    private int isSelf;

    public City(String sortKey, String name, double lat, double lng) {
        this.sortKey = sortKey;
        this.name = name;
        this.lat = lat;
        this.lng = lng;
    }

    public String getSortKey() {
        return sortKey;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    public String getName() {
        return name;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public ArrayList<City> getHotCity() {
        return hotCity;
    }

    public void setHotCity(ArrayList<City> hotCity) {
        this.hotCity = hotCity;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public int getIsSelf() {
        return isSelf;
    }
}
