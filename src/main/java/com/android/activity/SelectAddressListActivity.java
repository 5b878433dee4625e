/*
 * Lets the user pick a community near a map point and returns it to the caller as the "community"
 * extra with RESULT_OK. With a city, a search key and non-zero lat/lng in the intent, it lists
 * communities around that point. With a city alone, it geocodes the city through loadCityLatLng.
 * With no city, it asks for location permission, and loadCity turns the position into a city and
 * coordinates. Each path ends in loadData, which fills the list. Dragging the map sets
 * isManualMoveMap, and onMapStatusChangeFinish then reloads for the new center, using currll to
 * skip repeated centers.
 */
package com.android.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.bean.Community;
import com.android.control.manager.CommunityManager;
import com.android.control.manager.UserManager;
import com.android.control.tool.AndroidRomUtil;
import com.android.control.tool.DisplayUtil;
import com.android.control.tool.LocationWrapper;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.PermissionsChecker;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.MyToast;
import com.android.view.MyVerticalScrollView;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.hjq.gson.factory.GsonFactory;
import com.fentalix.controler.tools.download.MyDownloadListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SelectAddressListActivity extends MyBaseActivity implements
        BaiduMap.OnMapStatusChangeListener {

    /**
     * Request code for the address search screen; the city picker uses 100 and the permission
     * request uses 104.
     */
    public static final int INTENT_SEARCH_RESULT = 11000;

    /**
     * Maximum name width for tagged rows; untagged rows get twice this value.
     */
    private int maxWidth;
    private MapView mapView;
    private BaiduMap baiduMap;

    private MyVerticalScrollView mScrollView;
    private TextView tvTitleCity;
    private TextView tvSearch;
    private LinearLayout locationStatusLayout;

    /**
     * Null when the activity starts without "cityName" until loadCity fills it from the server.
     */
    private String mCity;
    /**
     * Name of the community to pin at the top of the list; it is cleared after the first match, so
     * at most one row is pinned.
     */
    private String searchKey;


    private void setUpViews() {
        findViewById(R.id.btn_title_search).setOnClickListener(this);
        findViewById(R.id.btn_title_back).setOnClickListener(this);
        mScrollView = (MyVerticalScrollView) findViewById(R.id.location_scrollview);
        tvTitleCity = findViewById(R.id.tv_title_city);
        tvTitleCity.setOnClickListener(this);
        // Limits the city title to a third of the screen width.
        tvTitleCity.setMaxWidth(Util.getScreenWidth(this) / 3);
        tvTitleCity.setText(MyTextUtil.getStringDefaultEmpty(mCity));
        tvSearch = findViewById(R.id.location_mapview_tv_search);

        mapView = (MapView) findViewById(R.id.location_mapview);
        // Map height is 0.664 of the screen width; for example, a 1080 px width gives 717 px.
        findViewById(R.id.location_mapview_layout).getLayoutParams().height = (int)
                (Util.getScreenWidth(this) * 0.664);

        baiduMap = mapView.getMap();
        mapView.showZoomControls(false);
        baiduMap.setOnMapStatusChangeListener(this);

        //记录地图是否正被手动拖动
        baiduMap.setOnMapTouchListener(event -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                case MotionEvent.ACTION_DOWN:
                    // Marks any touch-down or move on the map as a manual move.
                    isManualMoveMap = true;
                    //移动
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    //解除滑动事件后延时1秒回调onMapStatusChangeFinish时再把isManualMoveMap置为false
                    new Handler(Looper.getMainLooper()).postDelayed(() -> isManualMoveMap = false, 1000);
                    //手指释放
                    break;
            }
        });

        locationStatusLayout = (LinearLayout) findViewById(R.id.location_status_list_layout);
    }

    @Override
    protected void myOnClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_title_back) {
            finish();

        } else if (id == R.id.btn_title_search) {
            Intent it = new Intent(this, SearchAddressActivity.class);
            it.putExtra("cityName", mCity);
            it.putExtra("search_key", tvSearch.getText().toString());
            startActivityForResult(it, INTENT_SEARCH_RESULT);

        } else if (id == R.id.tv_title_city) {
            Intent it = new Intent(this, SelectServiceCityActivity.class);
            it.putExtra("cityName", mCity);
            startActivityForResult(it, 100);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isModifyStutusbar = false;
        super.onCreate(savedInstanceState);
        setStatusbarStatus(true, R.color.translucent, true);
        setContentView(R.layout.activity_location);
        // Screen width minus 130dp; for example, if 130dp is 390 px on a 1080 px screen, this is
        // 690.
        maxWidth = Util.getScreenWidth(this) - DisplayUtil.dip2px(this, 130);
        setUpViews();
        mCity = getIntent().getStringExtra("cityName");
        if (!MyTextUtil.isEmptyString(mCity)) {
            tvTitleCity.setText(mCity);
            searchKey = getIntent().getStringExtra("search_key");
            if (!MyTextUtil.isEmptyString(searchKey)) {
                tvSearch.setText(searchKey);
                double lat = getIntent().getDoubleExtra("lat", 0);
                double lng = getIntent().getDoubleExtra("lng", 0);
                // getDoubleExtra returns 0 when an extra is missing, so a zero latitude or
                // longitude counts as absent and falls back to geocoding the city.
                if (lat != 0 && lng != 0) {
                    loadData(lat, lng);
                    // currll is set to the target, so a later drag that ends on this same point is
                    // ignored.
                    new android.os.Handler(Looper.getMainLooper()).post(() -> {
                        if (baiduMap != null) {
                            MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(currll = new LatLng(lat, lng));
                            baiduMap.animateMapStatus(u);
                        }
                    });
                } else {
                    loadCityLatLng();
                }
            } else {
                loadCityLatLng();
            }
        } else {
            checkPermission();
        }
    }

    private void checkPermission() {
        String[] permissions = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        };
        // On MIUI, permission is always requested even when it is already held; otherwise location
        // starts at once.
        if (AndroidRomUtil.isMIUI() || new PermissionsChecker(this).lacksPermissions(permissions)) {
            showPermissionFloatWindow("请允许到位商家版使用“位置”权限",
                    "我们将使用您的位置，为您展示周边技师的信息");
            // The answer arrives in onRequestPermissionsResult with code 104.
            requestPermissions(permissions, 104);
        } else {
            initLocation();
        }
    }

    private void initLocation() {
        baiduMap.setMyLocationEnabled(true);
        LocationWrapper.getInstance().startLocation(new LocationWrapper.MyOnLocationResultListener() {

            @Override
            public void onLocationSuccess(double latitude, double lontitude, float radius, float direction) {
                // Skips the update when the map view is gone by the time the location result
                // arrives.
                if (mapView == null) {
                    return;
                }
                MyLocationData data = new MyLocationData.Builder()
                        .accuracy(radius)
                        .direction(direction)
                        .latitude(latitude)
                        .longitude(lontitude).build();
                baiduMap.setMyLocationData(data);

                // The device position resolves the city and then the community list; loadCity
                // moves no camera here because the coordinates are non-zero.
                loadCity(latitude, lontitude);
                new android.os.Handler(Looper.getMainLooper()).post(() -> {
                    if (baiduMap != null) {
                        currll = new LatLng(latitude, lontitude);
                        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(currll);
                        baiduMap.animateMapStatus(u);
                    }
                });
            }

            @Override
            public void onLocationFail() {
                // Without a position, the server picks the city from zero coordinates, and
                // loadCity then centers the map on it.
                loadCity(0, 0);
            }
        });
    }

    @Override
    protected void onPause() {
        // Forwards lifecycle events to the MapView, which the map SDK requires for its rendering.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void refreshLocationList(ArrayList<Community> locations) {
        if (locationStatusLayout != null) {
            // Scrolls back to the top and rebuilds every row from the new list.
            mScrollView.scrollTo(0, 0);
            locationStatusLayout.removeAllViews();
            // Despite its name, the flag is false only for the first added row, which draws no top
            // divider; every later row draws one.
            boolean isFirst = false;//第一个不绘制顶部的分割线
            for (Community location : locations) {
                // Parent entries are not shown.
                if (location.isParent()) {
                    continue;
                }
                locationStatusLayout.addView(createLocationItemView(location, isFirst));
                isFirst = true;
            }
        }
    }

    private View createLocationItemView(Community communityBean, boolean isTopLine) {
        View v = View.inflate(this, R.layout.location_community_item, null);
        TextView mTextView = (TextView) v.findViewById(R.id.location_community_name);
        TextView mDesciptionText = (TextView) v.findViewById(R.id.location_community_desc);
        v.findViewById(R.id.location_community_top_line).setVisibility(isTopLine ? View.VISIBLE : View.GONE);

        View tagView = v.findViewById(R.id.location_community_tag);
        // The "current" tag row gets the narrower name width to leave room for the tag.
        if (communityBean.isShowCurrently()) {
            tagView.setVisibility(View.VISIBLE);
            mTextView.setMaxWidth(maxWidth);
        } else {
            mTextView.setMaxWidth(maxWidth * 2);
        }
        mTextView.setText(communityBean.getName());
        if (TextUtils.isEmpty(communityBean.getAddr())) {
            mDesciptionText.setVisibility(View.GONE);
        } else {
            mDesciptionText.setVisibility(View.VISIBLE);
            mDesciptionText.setText(communityBean.getAddr());
            // The name is bolded only when the row has an address and a serviceId that is neither
            // empty nor the literal text "null".
            if (!(TextUtils.isEmpty(communityBean.getServiceId()) ||
                    TextUtils.equals(communityBean.getServiceId(), "null"))) {
                mTextView.getPaint().setFakeBoldText(true);
            }
        }

        v.setTag(communityBean);
        v.setOnClickListener(v12 -> {
            // Ignores a second tap that comes too soon after the first.
            if (Util.isFastDoubleClick()) return;
            Community communityBean1 = (Community) v12.getTag();
            // Communities from the map source are first fetched in full from the server before
            // being returned.
            if (communityBean1.isFromBaidu()) {
                openMapCommunity(communityBean1);
            } else {
                startMainActivity(communityBean1);
            }
        });
        return v;
    }

    private void openMapCommunity(Community community) {
        showProgressDialog();
        CommunityManager.getInstance(this).loadCommunityIntoForMap(community, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                JSONObject jsonObject1 = jsonObject.optJSONObject("data");
                if (jsonObject1 != null) {
                    Community community =
                            GsonFactory.getSingletonGson()
                                    .fromJson(jsonObject1.toString(),
                                            Community.class);
                    // The detailed record replaces the tapped one as the result.
                    startMainActivity(community);
                }
            }

            @Override
            public void onFail(String str, int status, boolean networkFail) {
                cancelProgressDialog();
                MyToast.showToast(SelectAddressListActivity.this, str);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == INTENT_SEARCH_RESULT) {
            if (resultCode == RESULT_OK) {
                // The search screen returns a Community under "supermarketInfo", which is passed
                // straight back to this activity's caller.
                Community communityBean = (Community) data.getSerializableExtra("supermarketInfo");
                startMainActivity(communityBean);
            }
        } else if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String newCity = data.getStringExtra("cityName");
                    // Reloads only when a non-empty city different from the current one was
                    // chosen.
                    if (!MyTextUtil.isEmptyString(newCity) && !TextUtils.equals(mCity, newCity)) {
                        mCity = newCity;
                        tvTitleCity.setText(newCity);
                        loadCityLatLng();
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    public void loadData(double lat, double lon) {
        CommunityManager.getInstance(this).loadCommunityForAutoPosition(lat, lon, new MyDownloadListener() {

            @Override
            public void onSuccess(JSONObject jsonObject) {
                ArrayList<Community> tempAddresses = new ArrayList<>();
                try {
                    // Communities are read from data.communities.
                    jsonObject = jsonObject.optJSONObject("data");
                    if (jsonObject != null) {
                        JSONArray jsonArray = jsonObject.optJSONArray("communities");
                        if (jsonArray != null) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                Community communityBean =
                                        GsonFactory.getSingletonGson()
                                                .fromJson(jsonArray.optString(i),
                                                        Community.class);
                                // The row whose name equals searchKey moves to the front, tagged
                                // as current; clearing searchKey stops a later same-named row, or
                                // a later reload, from being pinned too.
                                if (TextUtils.equals(searchKey, communityBean.getName())) {
                                    searchKey = null;
                                    communityBean.setShowCurrently(true);
                                    tempAddresses.add(0, communityBean);
                                } else {
                                    tempAddresses.add(communityBean);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs even when nothing was parsed, which empties the list; rows parsed before an
                // exception are still shown.
                refreshLocationList(tempAddresses);
            }

            @Override
            public void onFail(String str, int status, boolean networkFail) {
                MyToast.showToast(SelectAddressListActivity.this, str);
            }
        });
    }

    /**
     * Ends the picker with the chosen community as its result.
     */
    private void startMainActivity(Community communityBean) {
        Intent it = new Intent();
        it.putExtra("community", communityBean);
        setResult(RESULT_OK, it);
        finish();
    }

    private void loadCity(double lat, double lot) {
        UserManager.getInstance(this).loadUserCity(lat, lot, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                jsonObject = jsonObject.optJSONObject("data");
                if (jsonObject != null) {
                    // Replaces the city with the server's value, or an empty string if none is
                    // given.
                    mCity = jsonObject.optString("city", "");
                    double cityLat = jsonObject.optDouble("lat", 0.0);
                    double cityLot = jsonObject.optDouble("lot", 0.0);
                    tvTitleCity.setText(mCity);
                    // When the server gives no city coordinates, the coordinates passed in are
                    // used instead.
                    if (cityLat == 0 || cityLot == 0) {
                        cityLat = lat;
                        cityLot = lot;
                    }
                    // The camera moves only when the call had no coordinates. For example,
                    // loadCity(0, 0) with a server center of 31.2/121.5 zooms to that point at
                    // level 16 and loads communities there; calls from a location or a drag
                    // already have the map in place.
                    if ((lat == 0 || lot == 0) && cityLat != 0 && cityLot != 0) {
                        if (baiduMap != null) {
                            currll = new LatLng(cityLat, cityLot);
                            MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(currll, 16);
                            baiduMap.animateMapStatus(u);
                        }
                    }
                    // Can receive 0, 0 when neither the caller nor the server supplied
                    // coordinates.
                    loadData(cityLat, cityLot);
                }
            }

            @Override
            public void onFail(String str, int status, boolean networkFail) {
                MyToast.showToast(SelectAddressListActivity.this, str);
            }
        });
    }

    private void loadCityLatLng() {
        UserManager.getInstance(this).loadCityLatLng(mCity, new MyDownloadListener() {

            @Override
            public void onSuccess(JSONObject jsonObject) {
                // "data" is an array here, and only its first entry is used.
                JSONArray jsonArray = jsonObject.optJSONArray("data");
                if (jsonArray != null && jsonArray.length() > 0) {
                    jsonObject = jsonArray.optJSONObject(0);
                    if (jsonObject == null) {
                        return;
                    }
                    double lat = jsonObject.optDouble("lat", 0.0);
                    double lng = jsonObject.optDouble("lng", 0.0);
                    // The camera move waits one second, while loadData below starts at once.
                    new android.os.Handler(Looper.getMainLooper()).postDelayed(() -> {
                        if (baiduMap != null) {
                            currll = new LatLng(lat, lng);
                            MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(currll);
                            baiduMap.animateMapStatus(u);
                        }
                    }, 1000);
                    loadData(lat, lng);
                }
            }

            @Override
            public void onFail(String str, int status, boolean networkFail) {
                MyToast.showToast(SelectAddressListActivity.this, str);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 104) {
            if (hasAllPermissionsGranted(grantResults)) {
                initLocation();
            } else {
                // With permission denied, the city is resolved without coordinates, as when
                // location fails.
                loadCity(0, 0);
            }
        }
    }

    //地图移动相关的逻辑
    private LatLng currll;
    private boolean isManualMoveMap;

    @Override
    public void onMapStatusChangeStart(MapStatus status, int reason) {
    }

    @Override
    public void onMapStatusChange(MapStatus status) {
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status) {
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus status) {
        // Moves made by code leave isManualMoveMap false, so they never trigger a reload.
        if (isManualMoveMap) {  //仅人为拖动地图的时候才回调接口
            LatLng ll = status.target;
            // A drag that ends on the last known center sends no new request.
            if (currll != null && ll.latitude == currll.latitude && ll.longitude == currll.longitude) {
                return;
            }
            currll = ll;
            // Resolves the city for the new center, which in turn reloads the community list for
            // that point.
            loadCity(currll.latitude, currll.longitude);
        }
    }
}
