/*
 * Shows the night-fee details of a technician order: a Baidu map with the technician's position
 * and the service location, plus a bottom panel with name, note and amount. onCreate reads the
 * order id and title from the intent, binds the views and the map, then calls loadOrderExtraInfo.
 * On success, the parsed ExtraInfo feeds refreshMapView and refreshBottomView. refreshMapView
 * centres and zooms the map through getZoom and getDistance, then adds a pin and a text bubble for
 * each point, built by createBaiduMapOption and createTextView. The MapView's lifecycle is
 * forwarded from onResume, onPause and onDestroy.
 */
package com.android.activity;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.application.DaowayApplication;
import com.android.bean.ExtraInfo;
import com.android.control.tool.DisplayUtil;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.MyToast;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.hjq.gson.factory.GsonFactory;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

/**
 * 技师订单夜间费明细页
 */
public class OrderTechExtraInfoActivity extends MyBaseActivity {

    private TextView tvTitle;

    private TextView tvDesc;
    private TextView tvName;
    private TextView tvMoney;
    /**
     * Made visible by refreshBottomView once data has arrived.
     */
    private View bottomLayout;

    private MapView mMapView;
    private BaiduMap mBaiduMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_tech_extra_info);

        String orderId = getIntent().getStringExtra("order_id");
        String title = getIntent().getStringExtra("title");

        tvTitle = findViewById(R.id.otei_tv_title);
        tvTitle.setText(MyTextUtil.getStringDefaultEmpty(title));

        findViewById(R.id.otei_btn_back).setOnClickListener(this);
        bottomLayout = findViewById(R.id.otei_bottom_layout);
        tvName = findViewById(R.id.otei_tv_name);
        tvMoney = findViewById(R.id.otei_tv_money);
        tvDesc = findViewById(R.id.otei_tv_desc);
        mMapView = findViewById(R.id.otei_mapview);
        // The map and its settings are bound before the load starts, so refreshMapView finds
        // mBaiduMap non-null when the response comes back.
        mBaiduMap = mMapView.getMap();
        mMapView.showZoomControls(false);
        UiSettings uiSettings = mBaiduMap.getUiSettings();
        uiSettings.setCompassEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        loadOrderExtraInfo(orderId);
    }

    @Override
    protected void onResume() {
        // The MapView has to be told about resume and pause along with the activity; the null
        // check covers a view that was never bound.
        if (mMapView != null) {
            mMapView.onResume();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (mMapView != null) {
            mMapView.onPause();
        }
        super.onPause();
    }

    /**
     * Does nothing if the map or the info is null. Earlier overlays are cleared first, so a
     * repeated call does not stack markers.
     */
    protected void refreshMapView(ExtraInfo mInfo) {
        if (mBaiduMap == null || mInfo == null) {
            return;
        }
        mBaiduMap.clear();
        double maxLng = Math.max(mInfo.getLngTech(), mInfo.getLngUser());
        double minLng = Math.min(mInfo.getLngTech(), mInfo.getLngUser());
        double maxLat = Math.max(mInfo.getLatTech(), mInfo.getLatUser());
        double minLat = Math.min(mInfo.getLatTech(), mInfo.getLatUser());
        // The centre is the midpoint of the box spanned by the two points, and the zoom from
        // getZoom is lowered by two levels. Example: points 1500 m apart give 16.5 from getZoom,
        // so 14.5 is used.
        MapStatusUpdate msu = MapStatusUpdateFactory
                .newLatLngZoom(new LatLng((maxLat + minLat) / 2, (maxLng + minLng) / 2)
                        , getZoom(maxLng, minLng, maxLat, minLat) - 2);
        mBaiduMap.animateMapStatus(msu);

        BitmapDescriptor startIcon = BitmapDescriptorFactory.
                fromResource(R.mipmap.img_tech_extra_map_start_icon);
        LatLng startLatLng = new LatLng(mInfo.getLatTech(), mInfo.getLngTech());
        // The technician pin has zIndex 5 and the user pin 1, so the technician pin draws on top
        // where they overlap. Anchor (0.5, 1.0) puts the icon's bottom centre on the coordinate.
        MarkerOptions startOption = new MarkerOptions().position(startLatLng).icon(startIcon).zIndex(5)
                .anchor(0.5f, 1.0f).perspective(false);
        mBaiduMap.addOverlay(startOption);

        BitmapDescriptor endIcon = BitmapDescriptorFactory.fromResource(R.mipmap.img_tech_extra_map_end_icon);
        LatLng endLatLng = new LatLng(mInfo.getLatUser(), mInfo.getLngUser());
        MarkerOptions endOption = new MarkerOptions().position(endLatLng).icon(endIcon).zIndex(1)
                .anchor(0.5f, 1.0f).perspective(false);
        mBaiduMap.addOverlay(endOption);

        String startText;
        // For a FIXED location type the bubble gets a fixed two-line label. Otherwise it shows
        // createTime, read as milliseconds, as month-day above hour:minute.
        if (TextUtils.equals(mInfo.getLocationType(), "FIXED")) {
            startText = "我 的\n位 置";
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd\nHH:mm", Locale.CHINA);
            startText = sdf.format(new Date(mInfo.getCreateTime()));
        }
        // The bubbles use zIndex 6 and 2, so each one sits above its own pin.
        mBaiduMap.addOverlay(createBaiduMapOption(startText, mInfo.getAddressTech(), startLatLng, true));
        mBaiduMap.addOverlay(createBaiduMapOption("服 务\n地 点", mInfo.getAddressUser(), endLatLng, false));
    }

    /**
     * Turns the distance between the two corners into a zoom level. The distance in metres is
     * divided by 10 and compared with the ascending table. The first entry above it, at index i,
     * gives zoom 20 - i, plus a fraction for how far below that entry the value lies. Example:
     * 1500 m becomes 150. The first larger entry is 200 at i = 4, so zoom = 16 + (200 - 150) /
     * (200 - 100) = 16.5. Identical points give 0 and return 20. A tenth-distance at or above the
     * last entry falls through to 14.
     */
    private float getZoom(double maxLng, double minLng, double maxLat, double minLat) {
        int[] distanceArray = new int[]{10, 20, 50, 100, 200, 500, 1000, 2000, 5000, 10000, 20000, 25000, 50000,
                100000, 200000, 500000, 1000000, 2000000};
        double distance = getDistance(minLat, minLng, maxLat, maxLng) / 10;
        for (int i = 0; i < distanceArray.length; i++) {
            if (distanceArray[i] - distance > 0) {
                float zoom = 20 - i;
                if (i != 0) {
                    zoom += (distanceArray[i] - distance) / (distanceArray[i] - distanceArray[i - 1]);
                }
                return zoom;
            }
        }
        return 14;
    }

    /**
     * Haversine great-circle distance on a sphere of radius 6378.137 km. The result in km is
     * multiplied by 10000, rounded, then divided by 10, giving metres with one decimal. For
     * example, 1.23456 km becomes 12346 / 10 = 1234.6 m. The float divisor puts the value through
     * float precision.
     */
    private double getDistance(double lat1, double lng1, double lat2, double lng2) {
        double EARTH_RADIUS = 6378.137;
        double radLat1 = lat1 * Math.PI / 180.0;
        double radLat2 = lat2 * Math.PI / 180.0;
        double a = radLat1 - radLat2;
        double b = lng1 * Math.PI / 180.0 - lng2 * Math.PI / 180.0;
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(radLat1)
                * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        s *= EARTH_RADIUS;
        s = Math.round(s * 10000) / 10f;
        return s;
    }

    /**
     * Snapshots the bubble view into a bitmap marker at the pin's coordinate and anchor. Later
     * changes to the view do not reach the map.
     */
    private OverlayOptions createBaiduMapOption(String title, String address, LatLng latLng, boolean isTech) {
        View view = createTextView(title, address, isTech);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(view);
        return new MarkerOptions().position(latLng)
                .zIndex(isTech ? 6 : 2)
                .anchor(0.5f, 1.0f)
                .visible(true)
                .icon(bitmapDescriptor);
    }

    /**
     * Builds the bubble: a 44 dp title column on a start or end background, with the address
     * beside it.
     */
    private View createTextView(String title, String address, boolean isTech) {
        FrameLayout layout = new FrameLayout(this);
        // The 45 dp bottom padding leaves empty space under the bubble. With the bottom-centre
        // anchor, the bubble therefore sits above the coordinate rather than over the pin.
        layout.setPadding(0, 0, 0, DisplayUtil.dip2px(this, 45));

        FrameLayout bgLayout = new FrameLayout(this);
        bgLayout.setBackgroundResource(isTech ? R.mipmap.img_tech_extra_map_start_bg
                : R.mipmap.img_tech_extra_map_end_bg);

        TextView txTitle = new TextView(this);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams
                (DisplayUtil.dip2px(this, 44), FrameLayout.LayoutParams.WRAP_CONTENT);
        txTitle.setLayoutParams(layoutParams);
        txTitle.setPadding(0, DisplayUtil.dip2px(this, 5), 0, 0);
        txTitle.setGravity(Gravity.CENTER);
        txTitle.setText(title);
        txTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        TextPaint tp = txTitle.getPaint();
        tp.setFakeBoldText(true);
        txTitle.setLineSpacing(DisplayUtil.dip2px(this, 5), 1.0f);
        txTitle.setTextColor(0xFFFFFFFF);

        TextView txAddress = new TextView(this);
        // A left padding of 48 dp clears the 44 dp title column plus a 4 dp gap, since both
        // children start at the FrameLayout's top-left corner.
        txAddress.setPadding(DisplayUtil.dip2px(this, 48), DisplayUtil.dip2px(this, 4),
                DisplayUtil.dip2px(this, 4), 0);
        txAddress.setText(address);
        txAddress.setMaxWidth(DisplayUtil.dip2px(this, 200));
        // Equal minimum and maximum line counts give every bubble the same two-line height. Longer
        // addresses end in an ellipsis within 200 dp.
        txAddress.setMaxLines(2);
        txAddress.setMinLines(2);
        txAddress.setGravity(Gravity.CENTER_VERTICAL);
        txAddress.setEllipsize(TextUtils.TruncateAt.END);
        txAddress.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        txAddress.setTextColor(0xFF212121);

        bgLayout.addView(txTitle);
        bgLayout.addView(txAddress);

        layout.addView(bgLayout);

        return layout;
    }

    /**
     * Fills the bottom panel; returns early for null info.
     */
    private void refreshBottomView(ExtraInfo mInfo) {
        if (mInfo == null) {
            return;
        }
        bottomLayout.setVisibility(View.VISIBLE);
        tvName.setText(MyTextUtil.getStringDefaultEmpty(mInfo.getName()));
        tvDesc.setText(MyTextUtil.getStringDefaultEmpty(mInfo.getNote()));
        // The bill goes through Util's decimal format, with the currency suffix appended.
        tvMoney.setText(String.format("%s元", Util.getDecimalFormat().format(mInfo.getBill())));
        // Replaces the title passed in the intent with the record's name.
        tvTitle.setText(MyTextUtil.getStringDefaultEmpty(mInfo.getName()));
    }

    @Override
    protected void myOnClick(View v) {
        if (v.getId() == R.id.otei_btn_back) {
            finish();
        }
    }

    /**
     * Requests the order's night-fee data from the nightFee REST path with the order id appended,
     * using the cookie settings given by cookieStatus and cookiePath. The progress dialog opened
     * here is dismissed on both the success and the failure path.
     */
    private void loadOrderExtraInfo(String orderId) {
        showProgressDialog();
        String url = DaowayApplication.BASE_URL + "/daoway/rest/order/nightFee/" + orderId;
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.mTag = "loadOrderExtraInfo";
        task.mId = "loadOrderExtraInfo";
        task.cookieStatus = 2;
        task.cookiePath = "linjiacookie";
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject data) {
                // Views are updated only when the response holds a "data" object. Otherwise the
                // screen stays as onCreate left it, with no message.
                JSONObject json = data.optJSONObject("data");
                if (json != null) {
                    ExtraInfo mInfo = GsonFactory.getSingletonGson().fromJson(json.toString(), ExtraInfo.class);
                    refreshMapView(mInfo);
                    refreshBottomView(mInfo);
                }
                cancelProgressDialog();
            }

            @Override
            public void onFail(String errMsg, int errorCode, boolean isNetWorkAvailable) {
                cancelProgressDialog();
                // The toast is given the network-availability flag along with the error message.
                MyToast.showToast(OrderTechExtraInfoActivity.this, errMsg, isNetWorkAvailable);
            }
        });
    }


    /**
     * Releases the map view's resources together with the activity.
     */
    @Override
    protected void onDestroy() {
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        super.onDestroy();
    }
}
