/*
 * Shows a service address, and optionally a destination address, as markers on a Baidu map, along
 * with the technician's last reported position and distance. The user can copy either address or
 * share it through ShareManager as a map marker link to SHARE_MEDIA.WEIXIN. onCreate reads
 * coordinates, addresses and the technician from the intent, sets up the map and frames all
 * points. selectedType decides which address is highlighted and which one the distance is measured
 * from; tapping an address marker changes it, and refreshMapView then clears and redraws every
 * overlay. While the activity is started, a main-thread Handler re-fetches the technician position
 * every 30 seconds and redraws the map after each response.
 */
package com.android.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.application.DaowayApplication;
import com.android.bean.Technician;
import com.android.control.MyImageLoader;
import com.android.control.manager.ShareManager;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.CircleImageView;
import com.android.view.MyToast;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class TechMapRouteActivity extends MyBaseActivity {

    /**
     * Dispatches all clicks by view id; the destination copy and share buttons only get this
     * listener when onCreate received a destination address.
     */
    @Override
    protected void myOnClick(View view) {
        int id = view.getId();
        if (id == R.id.tmr_btn_back) {
            finish();
        } else if (id == R.id.tmr_btn_address_copy) {
            // An empty address does nothing and shows no toast; the toast appears only after the
            // clip has been set.
            if (!MyTextUtil.isEmptyString(address)) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard != null) {
                    ClipData clip = ClipData.newPlainText("text", address);
                    clipboard.setPrimaryClip(clip);
                    MyToast.showToast(this, "已复制");
                }
            }
        } else if (id == R.id.tmr_btn_dst_address_copy) {
            if (!MyTextUtil.isEmptyString(dstAddress)) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard != null) {
                    ClipData clip = ClipData.newPlainText("text", dstAddress);
                    clipboard.setPrimaryClip(clip);
                    MyToast.showToast(this, "已复制");
                }
            }
        } else if (id == R.id.tmr_btn_address_share) {
            // The flag must be set before shareAddress, which reads it to pick the title and
            // content rather than taking them as parameters. Locale.CHINA makes %f print a dot and
            // six decimals, e.g. 30.5 becomes 30.500000, with latitude placed before longitude.
            isShareDstAddress = false;
            String link = String.format(Locale.CHINA, "http://api.map.baidu.com/marker?location=%f,%f&title=%s&content=%s&output=html&src=%s", lat_lngs[0], lat_lngs[1], addressName, address, getPackageName());
            shareAddress(link);
        } else if (id == R.id.tmr_btn_dst_address_share) {
            // Same link built from the destination fields, with the flag set so the destination
            // name becomes the share title.
            isShareDstAddress = true;
            String link = String.format(Locale.CHINA, "http://api.map.baidu.com/marker?location=%f,%f&title=%s&content=%s&output=html&src=%s", dst_lat_lngs[0], dst_lat_lngs[1], dstAddressName, dstAddress, getPackageName());
            shareAddress(link);
        }
    }

    /**
     * Written by the click handler right before shareAddress; true selects the destination name
     * and address for the share text.
     */
    private boolean isShareDstAddress;

    /**
     * Shares the given link with a fixed PNG map icon, titled with the chosen address name and
     * with that address in the content text.
     */
    private void shareAddress(String link) {
        UMImage image = new UMImage(this, R.mipmap.img_share_map_icon);
        image.compressFormat = Bitmap.CompressFormat.PNG;
        String shareTitle;
        String shareContent;
        if (isShareDstAddress) {
            shareTitle = dstAddressName;
            shareContent = "服务地址：" + dstAddress;
        } else {
            shareTitle = addressName;
            shareContent = "服务地址：" + address;
        }

        new ShareManager().startShare(this, shareTitle, shareContent, image, link, SHARE_MEDIA.WEIXIN);
    }

    private Technician mTech;

    /**
     * Service address as {latitude, longitude}; when null, no start marker is drawn and
     * initRoutePlanSearch skips all framing and markers.
     */
    private double[] lat_lngs;

    /**
     * Destination as {latitude, longitude}; may be null, in which case framing treats the
     * destination as the start point and no destination marker is drawn.
     */
    private double[] dst_lat_lngs;

    private String address;

    private String dstAddress;

    private String addressName;

    private String dstAddressName;

    /**
     * Holds TYPE_ADDRESS or TYPE_DST_ADDRESS for the highlighted address, which drives marker
     * icons, text colours, z-order and the point the technician distance is measured from. It is
     * compared against the type stored in each address marker.
     */
    private int selectedType;
    public static final int TYPE_ADDRESS = 1;
    public static final int TYPE_DST_ADDRESS = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tech_map_route);

        Intent intent = getIntent();
        mTech = (Technician) intent.getSerializableExtra("technician");
        lat_lngs = intent.getDoubleArrayExtra("lat_lng");
        dst_lat_lngs = intent.getDoubleArrayExtra("dst_lat_lng");
        address = intent.getStringExtra("address");
        dstAddress = intent.getStringExtra("dst_address");
        addressName = intent.getStringExtra("address_name");
        dstAddressName = intent.getStringExtra("dst_address_name");

        // Defaults to the start address when the caller passes no type.
        selectedType = intent.getIntExtra("type", TYPE_ADDRESS);
        View backView = findViewById(R.id.tmr_btn_back);
        backView.setOnClickListener(this);
        TextView addressTV = (TextView) findViewById(R.id.tmr_tv_address);
        TextView dstAddressTV = (TextView) findViewById(R.id.tmr_tv_dst_address);
        View copyView = findViewById(R.id.tmr_btn_address_copy);
        copyView.setOnClickListener(this);
        View shareView = findViewById(R.id.tmr_btn_address_share);
        shareView.setOnClickListener(this);

        // The map must exist before initRoutePlanSearch at the end of onCreate adds markers to it.
        initMapView();

        addressTV.setText(Util.getStringDefaultEmpty(address));
        // The destination row stays hidden and its buttons unwired unless a destination address is
        // passed.
        if (!TextUtils.isEmpty(dstAddress)) {
            findViewById(R.id.tmr_dst_layout).setVisibility(View.VISIBLE);
            dstAddressTV.setText(dstAddress);
            View dstCopyView = findViewById(R.id.tmr_btn_dst_address_copy);
            dstCopyView.setOnClickListener(this);
            View dstShareView = findViewById(R.id.tmr_btn_dst_address_share);
            dstShareView.setOnClickListener(this);
        }

        initRoutePlanSearch();
    }

    private MapView mMapView;
    private BaiduMap mBaiduMap;

    /**
     * Binds the map, hides zoom controls, compass and rotation, and installs the marker click
     * listener that switches the highlighted address.
     */
    private void initMapView() {
        mMapView = findViewById(R.id.tmr_mapview);
        mBaiduMap = mMapView.getMap();
        // 不显示地图缩放控件（按钮控制栏）
        mMapView.showZoomControls(false);

        UiSettings settings = mBaiduMap.getUiSettings();
        settings.setCompassEnabled(false);//关闭指南针
        settings.setRotateGesturesEnabled(false);//关闭地图旋转手势

        // Address markers carry a type bundle; the technician marker is added without extraInfo.
        // Returning true consumes the click.
        mBaiduMap.setOnMarkerClickListener(marker -> {
            Bundle bundle = marker.getExtraInfo();
            if (bundle != null) {
                int type = bundle.getInt("type", -1);
                // Redraws only when the tapped marker is not already the highlighted one.
                if (selectedType != type) {
                    selectedType = type;
                    refreshMapView();
                }
            }
            return true;
        });

    }

    /**
     * Clears all overlays, then re-adds the start, destination and technician markers so the
     * current selectedType is reflected in icons, colours, z-order and measured distance.
     */
    private void refreshMapView() {
        mBaiduMap.clear();
        refreshUserMarkerView();
        refreshUserDstMarkerView();
        calculateTechDistance();
    }

    /**
     * 显示地图上的路标
     */
    private void initRoutePlanSearch() {
        // Without a start point nothing is drawn, not even the destination marker.
        if (lat_lngs == null) {
            return;
        }
        double startLat = lat_lngs[0];
        double startLng = lat_lngs[1];
        // Missing destination or technician positions default to the start point, so they add
        // nothing to the bounding box.
        double dstLat = startLat;
        double dstLng = startLng;
        if (dst_lat_lngs != null) {
            dstLat = dst_lat_lngs[0];
            dstLng = dst_lat_lngs[1];
        }

        double techLat = startLat;
        double techLng = startLng;
        // A zero latitude or longitude counts as no known position, so the technician neither
        // widens the frame nor gets a marker.
        if (mTech != null && mTech.getLastLat() != 0 && mTech.getLastLng() != 0) {
            techLat = mTech.getLastLat();
            techLng = mTech.getLastLng();
            //显示当前选择的技师距离
            calculateTechDistance();
        }

        double maxLat = Math.max(startLat, Math.max(dstLat, techLat));
        double maxLng = Math.max(startLng, Math.max(dstLng, techLng));
        double minLat = Math.min(startLat, Math.min(dstLat, techLat));
        double minLng = Math.min(startLng, Math.min(dstLng, techLng));

        // The centre is the midpoint of the three points' bounding box, e.g. start (30.0, 120.0)
        // and destination (30.2, 120.4) with no technician give centre (30.1, 120.2).
        double centerLng = (maxLng + minLng) / 2;
        double centerLat = (maxLat + minLat) / 2;

        // If either centre coordinate is exactly 0 the camera move is skipped, but the markers are
        // still drawn.
        if (centerLat != 0 && centerLng != 0) {
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(new LatLng(centerLat, centerLng), Util.getZoom(maxLng, minLng, maxLat, minLat));
            mBaiduMap.animateMapStatus(mapStatusUpdate);
        }

        refreshUserMarkerView();
        refreshUserDstMarkerView();
    }

    /**
     * Measures with Util.getDistance from the highlighted address to the technician's last
     * position and passes the result to the overlay code, which renders it as metres.
     */
    private void calculateTechDistance() {
        if (mTech == null) {
            return;
        }
        double distance;
        if (selectedType == TYPE_ADDRESS) {
            distance = Util.getDistance(lat_lngs[0], lat_lngs[1], mTech.getLastLat(), mTech.getLastLng());
        } else {
            distance = Util.getDistance(dst_lat_lngs[0], dst_lat_lngs[1], mTech.getLastLat(), mTech.getLastLng());
        }
        refreshTechOverlay(distance);
    }

    /**
     * Draws the technician marker only for a non-zero position; without a work photo the default
     * avatar is used at once, otherwise only after an asynchronous image load.
     */
    private void refreshTechOverlay(double distance) {
        if (mTech != null && mTech.getLastLat() != 0 && mTech.getLastLng() != 0) {
            if (Util.isEmptyString(mTech.getWorkPhoto())) {
                createTechMarkerView(mTech, distance, null);
            } else {
                loadMarkerView(mTech, distance);
            }
        }
    }

    /**
     * Both callbacks draw the marker, so a failed download still shows the technician with the
     * default avatar; the marker is added whenever the callback arrives.
     */
    private void loadMarkerView(Technician tech, double distance) {
        MyImageLoader.getInstance().loadBitmap(this,
                tech.getWorkPhoto(),
                new MyImageLoader.MyTargetBitmapListener() {
                    @Override
                    public void onResult(Bitmap icon) {
                        createTechMarkerView(tech, distance, icon);
                    }

                    @Override
                    public void onFail() {
                        createTechMarkerView(tech, distance, null);
                    }
                });
    }

    /**
     * Builds the start marker from an inflated layout rendered to a bitmap; the label gets the
     * start prefix only when a destination name exists.
     */
    private void refreshUserMarkerView() {

        if (mBaiduMap == null || lat_lngs == null) {
            return;
        }

        View view = View.inflate(this, R.layout.view_order_status_map_user_layout, null);
        ImageView pointIv = (ImageView) view.findViewById(R.id.map_user_iv_point);
        TextView addressTV = (TextView) view.findViewById(R.id.map_user_tv_address);
        if (!Util.isEmptyString(dstAddressName)) {
            addressTV.setText("起：" + Util.getStringDefaultEmpty(addressName));
        } else {
            addressTV.setText(Util.getStringDefaultEmpty(addressName));
        }

        if (selectedType == TYPE_ADDRESS) {
            pointIv.setImageResource(R.mipmap.img_map_user_loc_1);
            addressTV.setTextColor(ContextCompat.getColor(this, R.color.text_1));
        } else {
            pointIv.setImageResource(R.mipmap.img_map_user_loc_0);
            addressTV.setTextColor(ContextCompat.getColor(this, R.color.text_hui));
        }

        LatLng point = new LatLng(lat_lngs[0], lat_lngs[1]);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(view);
        // The highlighted address sits above the other one (3 over 2); the technician marker uses
        // 5 and stays above both.
        int zIndex = 2;
        if (selectedType == TYPE_ADDRESS) {
            zIndex = 3;
        }
        Bundle bundle = new Bundle();
        // This type is what the marker click listener compares with selectedType.
        bundle.putInt("type", TYPE_ADDRESS);
        // Anchor (0.5, 0.9) places the coordinate at the horizontal centre and 90% of the way down
        // the rendered view.
        MarkerOptions ooA = new MarkerOptions().position(point).icon(bitmapDescriptor).perspective(false).zIndex(zIndex).anchor(0.5F, 0.9F).extraInfo(bundle);
        Overlay marker = mBaiduMap.addOverlay(ooA);
        if (marker != null) {
            marker.setVisible(true);
        }
        Util.setBaiduMapViewCircleOverlay(mBaiduMap);
    }

    /**
     * Mirror of refreshUserMarkerView for the destination: always prefixed with the end label,
     * tagged TYPE_DST_ADDRESS, and skipped when no destination coordinates were passed.
     */
    private void refreshUserDstMarkerView() {

        if (mBaiduMap == null || dst_lat_lngs == null) {
            return;
        }

        View view = View.inflate(this, R.layout.view_order_status_map_user_layout, null);
        ImageView pointIv = (ImageView) view.findViewById(R.id.map_user_iv_point);
        TextView addressTV = (TextView) view.findViewById(R.id.map_user_tv_address);
        addressTV.setText("终：" + Util.getStringDefaultEmpty(dstAddressName));

        if (selectedType == TYPE_DST_ADDRESS) {
            pointIv.setImageResource(R.mipmap.img_map_user_loc_1);
            addressTV.setTextColor(ContextCompat.getColor(this, R.color.text_1));
        } else {
            pointIv.setImageResource(R.mipmap.img_map_user_loc_0);
            addressTV.setTextColor(ContextCompat.getColor(this, R.color.text_hui));
        }

        LatLng point = new LatLng(dst_lat_lngs[0], dst_lat_lngs[1]);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(view);
        int zIndex = 2;
        if (selectedType == TYPE_DST_ADDRESS) {
            zIndex = 3;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("type", TYPE_DST_ADDRESS);
        MarkerOptions ooA = new MarkerOptions().position(point).icon(bitmapDescriptor).perspective(false).zIndex(zIndex).anchor(0.5F, 0.9F).extraInfo(bundle);
        Overlay marker = mBaiduMap.addOverlay(ooA);
        if (marker != null) {
            marker.setVisible(true);
        }
    }

    /**
     * Renders the technician bubble with last report time, distance and avatar, and adds it
     * without extra info at z-index 5.
     */
    private void createTechMarkerView(Technician tech, double distance, Bitmap bitmap) {
        View view = View.inflate(this, R.layout.view_order_status_map_tech_layout, null);
        CircleImageView iconImageView = view.findViewById(R.id.os_map_iv_tech_icon);
        TextView timeTV = view.findViewById(R.id.os_map_tv_time);
        TextView distanceTV = view.findViewById(R.id.os_map_tv_distance);
        Date techDate = new Date(tech.getLastTime());
        // getLastTime is taken as epoch milliseconds by Date.
        timeTV.setText(new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(techDate));
        String techDistance;
        // Distances of 1000 and above are shown in km with at most one decimal, e.g. 2345 gives
        // 2.3km; smaller ones in whole metres, e.g. 850 gives 850m.
        if (distance >= 1000) {
            techDistance = Util.getDecimalFormat("###0.#").format(distance / 1000) + "km";
        } else {
            techDistance = Util.getDecimalFormat("###0").format(distance) + "m";
        }
        distanceTV.setText(techDistance);
        if (bitmap != null) {
            iconImageView.setImageBitmap(bitmap);
        } else {
            iconImageView.setImageResource(R.mipmap.icon_head_comment);
        }

        LatLng point = new LatLng(tech.getLastLat(), tech.getLastLng()); //定义Maker坐标点
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(view);
        MarkerOptions ooA = new MarkerOptions().position(point).icon(bitmapDescriptor).perspective(false).zIndex(5).anchor(0.5F, 0.9F);
        Overlay marker = mBaiduMap.addOverlay(ooA);
        if (marker != null) {
            marker.setVisible(true);
        }

    }

    /**
     * 加载技师位置
     */
    private void loadTechLocation() {
        // With no technician no request is made, and the handler also stops rescheduling.
        if (mTech == null) {
            return;
        }
        // Requests the technician's latest position, time and work photo by technician id.
        String url = DaowayApplication.BASE_URL + "/daoway/rest/technician/" + mTech.getDwid() + "/last_latlng";
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.mTag = "loadTechLocation";
        task.mId = "loadTechLocation";
        task.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject response) {
                // Missing fields fall back to 0, which the overlay check treats as no position.
                // The map is redrawn even when data is absent, using the previous values.
                JSONObject jsonObject = response.optJSONObject("data");
                if (jsonObject != null) {
                    long lastTime = jsonObject.optLong("lastTime");
                    double lastLat = jsonObject.optDouble("lastLat", 0);
                    double lastLng = jsonObject.optDouble("lastLng", 0);
                    String workPhoto = jsonObject.optString("workPhoto");
                    if (mTech != null) {
                        mTech.setLastTime(lastTime);
                        mTech.setLastLat(lastLat);
                        mTech.setLastLng(lastLng);
                        mTech.setWorkPhoto(workPhoto);
                    }
                }
                refreshMapView();
            }

            // Failures are ignored; the handler has already scheduled the next attempt 30 seconds
            // later.
            @Override
            public void onFail(String message, int errorCode, boolean isNetError) {

            }
        });
    }

    /**
     * Each message triggers one location fetch and, while a technician is set, schedules the next
     * one 30 seconds later, so polling continues until stopTimer removes the pending message.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper(), msg -> {
        loadTechLocation();
        if (mTech != null) {
            //每隔30秒刷新一次
            startTimer();
        }
        return false;
    });

    /**
     * Removing any pending message first keeps at most one tick queued, so repeated calls never
     * raise the polling rate.
     */
    private void startTimer() {
        stopTimer();
        mHandler.sendEmptyMessageDelayed(0, 30 * 1000);
    }

    private void stopTimer() {
        if (mHandler.hasMessages(0)) {
            mHandler.removeMessages(0);
        }
    }

    /**
     * MapView lifecycle calls are forwarded as the Baidu map SDK requires.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The first fetch happens 30 seconds after start, not immediately.
        startTimer();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Polling pauses while the activity is not visible and restarts on the next onStart.
        stopTimer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        stopTimer();
    }

}
