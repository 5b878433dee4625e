/*
 * Builds Baidu Map route links, either as an Android intent URI for the installed app or as a web
 * URL, and checks whether the Baidu or Amap apps are installed. Both link builders pick the travel
 * mode from the great-circle distance between origin and destination. The coordinate strings must
 * therefore parse as decimal degrees.
 */
package com.android.control.tool;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * 百度地图
 */
public class OpenLocalMapUtil {

    /**
     * 获取百度地图Uri
     * 通过intent的scheme协议调用百度地图。
     *
     * @param curLatitude
     * @param curLongitude
     * @param mapToCurName
     * @param latitude
     * @param longitude
     * @param name
     * @return
     */
    public static String getBaiduMapUri(String curLatitude, String curLongitude, String mapToCurName, String latitude, String longitude, String name, String region, String src) {
        // Positional specifiers %1$s to %8$s fill in origin coordinates and name, destination
        // coordinates and name, region and src. The mode is joined into the pattern before
        // formatting. Values are inserted as given, with no URI encoding.
        return String.format("intent://map/direction?origin=latlng:%1$s,%2$s|name:%3$s&destination=latlng:%4$s,%5$s|name:%6$s" +
                        "&mode=" + getDirectionMode(curLatitude, curLongitude, latitude, longitude) + "&region=%7$s&src=%8$s" +
                        "#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end",
                curLatitude, curLongitude, mapToCurName, latitude, longitude, name, region, src);
    }

    /**
     * 获取web版本百度地图Uri
     *
     * @param curLatitude
     * @param curLongitude
     * @param mapToCurName
     * @param latitude
     * @param longitude
     * @param name
     * @param region
     * @param src
     * @return
     */
    public static String getWebBaiduMapUri(String curLatitude, String curLongitude, String mapToCurName, String latitude, String longitude, String name, String region, String src) {
        // Same parameters and mode choice as getBaiduMapUri, with output=html for the browser.
        return String.format("http://api.map.baidu.com/direction?origin=latlng:%1$s,%2$s|name:%3$s&destination=latlng:%4$s,%5$s|name:%6$s" +
                        "&mode=" + getDirectionMode(curLatitude, curLongitude, latitude, longitude) + "&region=%7$s&output=html&src=%8$s",
                curLatitude, curLongitude, mapToCurName, latitude, longitude, name, region, src);
    }

    /**
     * 获取模式
     * 当距离>2公里的模式默认为驾车出行  <=2公里的，则为步行
     *
     * @param curLatitude
     * @param curLongitude
     * @param latitude
     * @param longitude
     * @return
     */
    private static String getDirectionMode(String curLatitude, String curLongitude, String latitude, String longitude) {
        // Double.parseDouble throws NumberFormatException for non-numeric text and
        // NullPointerException for null. Distance is in km, and exactly 2 km still gives walking.
        // Example: points 0.01° of latitude apart are about 1.11 km, so walking; 0.02° apart are
        // about 2.23 km, so driving.
        double distance = getDistance(Double.parseDouble(curLatitude), Double.parseDouble(curLongitude), Double.parseDouble(latitude), Double.parseDouble(longitude));
        return distance > 2 ? "driving" : "walking";
    }

    /**
     * 根据经纬度计算两点间距离
     *
     * @param lat1 纬度1
     * @param lng1 精度1
     * @param lat2 纬度2
     * @param lng2 精度1
     * @return
     */
    private static double getDistance(double lat1, double lng1, double lat2, double lng2) {
        // Haversine formula on a sphere: a and b are the latitude and longitude differences in
        // radians and s is the central angle. That angle is then scaled by the radius in km and
        // rounded to four decimals.
        double radLat1 = lat1 * Math.PI / 180.0;
        double radLat2 = lat2 * Math.PI / 180.0;
        double a = radLat1 - radLat2;
        double b = lng1 * Math.PI / 180.0 - lng2 * Math.PI / 180.0;
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2)
                * Math.pow(Math.sin(b / 2), 2)));
        s = s * 6378.137;// 取WGS84标准参考椭球中的地球长半径(单位:千米)
        s = Math.round(s * 10000) / 10000.0f;
        return s;
    }


    /**
     * 判断是否安装了百度地图
     *
     * @param context
     * @return
     */
    public static boolean isBaiduMapInstalled(Context context) {
        try {
            // getPackageInfo throws when the package is absent; the catch turns that, and any
            // other failure, into false.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.baidu.BaiduMap", 0);
            if (packageInfo != null) {
                return true;
            }
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * 判断是否安装了高德地图
     *
     * @param context
     * @return
     */
    public static boolean isAuToNaveInstalled(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.autonavi.minimap", 0);
            if (packageInfo != null) {
                return true;
            }
        } catch (Exception e) {

        }
        return false;
    }

}
