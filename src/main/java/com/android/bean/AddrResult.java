package com.android.bean;

import java.io.Serializable;

public class AddrResult implements Serializable {

    private static final long serialVersionUID = 1L;

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public static class ResultEntity implements Serializable {

        private static final long serialVersionUID = 1L;

        private LocationEntity location;

        public LocationEntity getLocation() {
            return location;
        }

        public static class LocationEntity implements Serializable {

            private static final long serialVersionUID = 1L;

            private double lat;
            private double lng;

            public double getLat() {
                return lat;
            }

            public double getLng() {
                return lng;
            }
        }
    }
}
