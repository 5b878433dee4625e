/*
 * Converts {longitude, latitude} pairs from WGS84 to GCJ02 and on to BD09. The WGS84 step adds an
 * offset computed from two series in the distance from (105, 35), then scaled into degrees at the
 * given latitude. The BD09 step nudges the point's polar form and then shifts it.
 */
package com.android.control.tool;

/**
 * WGS84(GPS)、GCJ02(国测局)、BD09(百度)坐标互转。参数与返回值均为 {经度, 纬度}
 */
public class CoordinateTransformUtil {
    /**
     * Used only in gcj02tobd09, as the frequency of the sine and cosine nudges.
     */
    private static final double X_PI = Math.PI * 3000.0 / 180.0;
    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;

    private CoordinateTransformUtil() {
    }

    /** WGS84 转 BD09 */
    public static double[] wgs84tobd09(double lng, double lat) {
        double[] gcj = wgs84togcj02(lng, lat);
        return gcj02tobd09(gcj[0], gcj[1]);
    }

    /** WGS84 转 GCJ02；国外坐标不偏移 */
    public static double[] wgs84togcj02(double lng, double lat) {
        // Points outside the rectangle in outOfChina are returned unchanged.
        if (outOfChina(lng, lat)) {
            return new double[]{lng, lat};
        }
        double dLat = transformLat(lng - 105.0, lat - 35.0);
        double dLng = transformLng(lng - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * Math.PI;
        double magic = Math.sin(radLat);
        // magic is 1 - EE·sin²(lat). A(1-EE)/magic^1.5 is the north-south length per radian and
        // A/√magic·cos(lat) the east-west one, so each 180/(…·π) turns a series value into a
        // degree offset.
        magic = 1 - EE * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
        dLng = (dLng * 180.0) / (A / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new double[]{lng + dLng, lat + dLat};
    }

    /** GCJ02 转 BD09 */
    public static double[] gcj02tobd09(double lng, double lat) {
        // Works in polar form: z is the distance from (0,0) and theta the angle. Each gets a small
        // periodic nudge before converting back and adding the fixed shift.
        double z = Math.sqrt(lng * lng + lat * lat) + 0.00002 * Math.sin(lat * X_PI);
        double theta = Math.atan2(lat, lng) + 0.000003 * Math.cos(lng * X_PI);
        return new double[]{z * Math.cos(theta) + 0.0065, z * Math.sin(theta) + 0.006};
    }

    /**
     * Receives shifted coordinates, so lng and lat here are offsets from 105 and 35, not absolute
     * degrees.
     */
    private static double transformLat(double lng, double lat) {
        double ret = -100.0 + 2.0 * lng + 3.0 * lat + 0.2 * lat * lat + 0.1 * lng * lat + 0.2 * Math.sqrt(Math.abs(lng));
        ret += (20.0 * Math.sin(6.0 * lng * Math.PI) + 20.0 * Math.sin(2.0 * lng * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(lat * Math.PI) + 40.0 * Math.sin(lat / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(lat / 12.0 * Math.PI) + 320 * Math.sin(lat * Math.PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    /**
     * Same shape as transformLat with its own coefficients; wgs84togcj02 scales its result into
     * the longitude offset.
     */
    private static double transformLng(double lng, double lat) {
        double ret = 300.0 + lng + 2.0 * lat + 0.1 * lng * lng + 0.1 * lng * lat + 0.1 * Math.sqrt(Math.abs(lng));
        ret += (20.0 * Math.sin(6.0 * lng * Math.PI) + 20.0 * Math.sin(2.0 * lng * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(lng * Math.PI) + 40.0 * Math.sin(lng / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(lng / 12.0 * Math.PI) + 300.0 * Math.sin(lng / 30.0 * Math.PI)) * 2.0 / 3.0;
        return ret;
    }

    /**
     * A plain bounding rectangle, so every point inside it is shifted, whatever lies there.
     */
    private static boolean outOfChina(double lng, double lat) {
        return lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271;
    }
}
