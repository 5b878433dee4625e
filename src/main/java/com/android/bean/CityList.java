package com.android.bean;

import java.io.Serializable;
import java.util.List;

public class CityList {

    private String province;
    private List<CityListBean> cityList;

    public String getProvince() {
        return province;
    }

    public List<CityListBean> getCityList() {
        return cityList;
    }

    public static class CityListBean implements Serializable {

        private static final long serialVersionUID = 1L;

        private String city;
        private int num;

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public int getNum() {
            return num;
        }
    }
}
