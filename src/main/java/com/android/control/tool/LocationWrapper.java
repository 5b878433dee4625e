/*
 * Provides one-shot device positioning through a single shared instance. startLocation requests
 * updates from the best enabled fine-accuracy provider and posts a five-second timeout on the main
 * looper. Whichever comes first is delivered: the first live fix or, on timeout, a last known
 * network or GPS fix under 15 minutes old. isLocationFinish makes sure only that first result
 * reaches the listener. Coordinates pass through CoordinateTransformUtil.wgs84tobd09 before they
 * are cached in mLat and mLng and reported.
 */
package com.android.control.tool;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.ActivityCompat;

import com.android.application.DaowayApplication;

import java.io.IOException;
import java.util.List;

public class LocationWrapper {
    /**
     * The last converted coordinates, 0 until a fix has been delivered; getLat and getLng read
     * them.
     */
    private double mLat;
    private double mLng;
    private LocationManager locationManager;
    private MyOnLocationResultListener mOnLocationResultListener;
    /**
     * Reset by startLocation and set by whichever of the listener or the timeout path reports
     * first, so the later one then does nothing.
     */
    private boolean isLocationFinish;
    private static LocationWrapper mLocationWrapperInstance;
    //超时后改用最近一次已知的位置
    private final Handler mHandler = new Handler(Looper.getMainLooper(), msg -> {
        // Any message reaching this handler runs the fallback; startLocation posts what 0 and
        // onLocationChanged removes it.
        getLastLocation();
        return false;
    });

    public interface MyOnLocationResultListener {
        void onLocationSuccess(double lat, double lng, float accuracy, float bearing);

        void onLocationFail();
    }

    /**
     * 高精度定位
     */
    private final LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // Updates stop at the first fix, and the pending timeout is cancelled below so the
            // fallback does not report a second result.
            locationManager.removeUpdates(this);
            if (!isLocationFinish) {
                isLocationFinish = true;
                mHandler.removeMessages(0);
                double mLatitude = 0D;
                double mLongitude = 0D;
                float mAccuracy = 0.0F;
                float mBearing = 0.0F;
                if (location != null) {
                    mLatitude = location.getLatitude();
                    mLongitude = location.getLongitude();
                    mAccuracy = location.getAccuracy();
                    mBearing = location.getBearing();
                }
                // A latitude or longitude of exactly 0 is treated as no fix and reported as
                // failure.
                if (mLatitude != 0D && mLongitude != 0D) {
                    // The result is read as longitude at index 0 and latitude at index 1, matching
                    // the argument order.
                    double[] doubles = CoordinateTransformUtil.wgs84tobd09(mLongitude, mLatitude);
                    mLng = doubles[0];
                    mLat = doubles[1];

                    if (mOnLocationResultListener != null)
                        mOnLocationResultListener.onLocationSuccess(mLat, mLng, mAccuracy, mBearing);
                } else {
                    if (mOnLocationResultListener != null) mOnLocationResultListener.onLocationFail();
                }
            }
        }

        @Override
        public void onStatusChanged(String s, int i, Bundle bundle) {
        }

        @Override
        public void onProviderEnabled(String s) {
        }

        @Override
        public void onProviderDisabled(String s) {
        }
    };

    private LocationWrapper() {
        initLocation();
    }

    public static LocationWrapper getInstance() {
        // Created lazily on the first call; release clears it so the next call builds a fresh
        // instance.
        if (mLocationWrapperInstance == null) {
            mLocationWrapperInstance = new LocationWrapper();
        }

        return mLocationWrapperInstance;
    }

    public void setOnLocationResultListener(MyOnLocationResultListener pListener) {
        mOnLocationResultListener = pListener;
    }


    //初始化定位
    private void initLocation() {
        Context context = DaowayApplication.getContext();
        // Without an application context, locationManager stays null.
        if (context == null) return;
        //获取地理位置管理器
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    //开始定位
    public void startLocation(MyOnLocationResultListener pListener) {
        try {
            // With neither fine nor coarse permission the call returns without touching the
            // listener, so the caller gets no callback at all.
            if (ActivityCompat.checkSelfPermission(DaowayApplication.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(DaowayApplication.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }

            mOnLocationResultListener = pListener;
            isLocationFinish = false;
            // 查找到服务信息
            Criteria criteria = new Criteria();
            // 高精度
            criteria.setAccuracy(Criteria.ACCURACY_FINE);
            // 高功耗
            criteria.setPowerRequirement(Criteria.POWER_HIGH);
            // 不要求海拔
            criteria.setAltitudeRequired(false);
            // 不要求方位
            criteria.setBearingRequired(false);
            // 允许产生资费
            criteria.setCostAllowed(true);

            // With enabledOnly true, getBestProvider returns null when no suitable provider is on;
            // the timeout is still posted then, so the fallback path reports within five seconds.
            String provider = locationManager.getBestProvider(criteria, true); // 获取最合适的定位提供者

            //高精度定位
            if (provider != null) {
                // Minimum interval 1000 ms and minimum distance 0, so updates arrive whether or
                // not the device moves; the listener stops them after the first.
                locationManager.requestLocationUpdates(provider, 1000, 0, mLocationListener);
            }

            //如果在指定时间内没有回调定位成功，则使用低精度定位
            mHandler.sendEmptyMessageDelayed(0, 5000);

        } catch (Exception o_O) {
            o_O.printStackTrace();
        }
    }

    //使用低精度定位
    private void getLastLocation() {
        if (ActivityCompat.checkSelfPermission(DaowayApplication.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(DaowayApplication.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        double mLatitude = 0D;
        double mLongitude = 0D;
        float mAccuracy = 0.0F;
        float mBearing = 0.0F;

        //网络定位数据
        Location nwLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        // 15 * 60 * 1000 is 900000 ms, so fixes older than 15 minutes are ignored.
        if (nwLocation != null && (System.currentTimeMillis() - nwLocation.getTime() < 15 * 60 * 1000)) {
            mLatitude = nwLocation.getLatitude();
            mLongitude = nwLocation.getLongitude();
            mAccuracy = nwLocation.getAccuracy();
            mBearing = nwLocation.getBearing();
        }


        // GPS is consulted only when the network fix is missing, stale or has a zero coordinate.
        if (mLatitude == 0D || mLongitude == 0D) {
            //GPS定位数据
            Location gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (gpsLocation != null && (System.currentTimeMillis() - gpsLocation.getTime() < 15 * 60 * 1000)) {
                mLatitude = gpsLocation.getLatitude();
                mLongitude = gpsLocation.getLongitude();
                mAccuracy = gpsLocation.getAccuracy();
                mBearing = gpsLocation.getBearing();
            }
        }

        // Checked after reading the cached fixes, so a live fix that arrived in the meantime wins
        // and this path reports nothing.
        if (isLocationFinish) return;
        isLocationFinish = true;

        if (mLatitude != 0D && mLongitude != 0D) {
            double[] doubles = CoordinateTransformUtil.wgs84tobd09(mLongitude, mLatitude);
            mLng = doubles[0];
            mLat = doubles[1];
            if (mOnLocationResultListener != null) {
                mOnLocationResultListener.onLocationSuccess(mLat, mLng, mAccuracy, mBearing);
            }
        } else {
            if (mOnLocationResultListener != null) mOnLocationResultListener.onLocationFail();
        }

        try {
            // Stops the pending high-accuracy request, since the fallback has already answered.
            locationManager.removeUpdates(mLocationListener);
        } catch (Exception o_O) {
            o_O.printStackTrace();
        }
    }


    //获取坐标点对应的地理位置
    public Address getAddress(double lat, double lng) {
        // Geocoder performs a synchronous lookup; an IOException or an empty result gives null,
        // otherwise the first of at most one address is returned.
        Geocoder geo = new Geocoder(DaowayApplication.getContext());
        List<Address> list = null;
        try {
            list = geo.getFromLocation(lat, lng, 1);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    //资源释放
    public void release() {
        // Only the static reference is cleared; the existing instance and its state remain usable
        // by anyone still holding it.
        mLocationWrapperInstance = null;
    }

    public double getLat() {
        return mLat;
    }

    public double getLng() {
        return mLng;
    }
}
