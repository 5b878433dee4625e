/*
 * Shows the cities a service covers as a selectable list and draws the chosen city's service area
 * on a Baidu map. Startup fetches the city list; each load of that list, and each tap on a city,
 * starts two lookups for the current city. One is a server request for its scope shapes and the
 * other geocodes the city name to find its centre. cityLists and mCurrIndex pick the city,
 * scopeLists feeds both the map overlays and the edit screen, and currCityLat/currCityLng give a
 * fallback centre. A successful return from either edit screen reloads everything, starting again
 * from the city list.
 */
package com.android.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.application.DaowayApplication;
import com.android.bean.CityList;
import com.android.bean.ServiceScope;
import com.android.control.tool.AndroidRomUtil;
import com.android.control.tool.DisplayUtil;
import com.android.control.tool.LocationWrapper;
import com.android.control.tool.PermissionsChecker;
import com.android.daowaymerchant.R;
import com.android.view.MyToast;
import com.android.view.recyclerview.FlowLayoutManager;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServiceScopeActivity extends MyBaseActivity {

    /**
     * Pixel size of 10dp for this screen, computed once in onCreate and used as the unit for all
     * list padding, item spacing and item height.
     */
    private int dp10;
    private MapView mMapView;
    private BaiduMap mBaiduMap;
    /**
     * Built lazily and then reused; only one of the two is attached at a time, always at
     * decoration index 0.
     */
    private RecyclerView.ItemDecoration itemDecoration_open,itemDecoration_close;
    private GeoCoder mCoder;
    /**
     * Filled in place by loadServiceCityList, so the adapter and the intents that receive it keep
     * the same list object across reloads.
     */
    private ArrayList<CityList.CityListBean> cityLists;
    /**
     * Replaced in content by each loadServiceArea response and read by refreshMapView, geoCoder's
     * zoom choice and the edit-screen intent; it stays null until the first scope response
     * arrives.
     */
    private ArrayList<ServiceScope> scopeLists;
    private RecyclerView mRecyclerView;
    private View cityShade,btnSetScope;
    private ImageView ivCityCheck;
    /**
     * Centre of the current city from geocoding; 0 means unknown, either because the lookup failed
     * or because it has not returned yet.
     */
    private double currCityLat,currCityLng;
    /**
     * Index into cityLists of the selected city; it starts at 0 and is not reset when the list
     * reloads, so every reader either bounds-checks it or catches the out-of-range exception.
     */
    private int mCurrIndex;
    private MyAdapter mAdapter;
    private final static int STROKE_COLOR = 0x66d92121;
    private final static int FILL_COLOR = 0x66ffb6b6;

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_scope);

        // Must be set before setRecyclerViewStatus below, whose padding and decorations are sized
        // from it.
        dp10 = DisplayUtil.dip2px(this, 10.0f);

        ivCityCheck = findViewById(R.id.scope_city_list_check);
        cityShade = findViewById(R.id.scope_city_shade);
        ivCityCheck.setOnClickListener(this);
        cityShade.setOnClickListener(this);

        mRecyclerView = findViewById(R.id.search_city_list_recyclerview);
        // Starts in the collapsed horizontal strip; no adapter exists yet, so this only sets up
        // layout and spacing.
        setRecyclerViewStatus(false);
        // Hidden until refreshCityCheckArrowStatus finds that the strip can actually scroll.
        ivCityCheck.setVisibility(View.GONE);

        btnSetScope = findViewById(R.id.scope_btn_set_address);

        mMapView = findViewById(R.id.location_mapview);
        mBaiduMap = mMapView.getMap();

        // 不显示缩放控件
        mMapView.showZoomControls(false);

        // 设置地图UI
        UiSettings uiSettings = mBaiduMap.getUiSettings();
        uiSettings.setCompassEnabled(false); //指南针
        uiSettings.setRotateGesturesEnabled(false);

        // The city list response sets off the scope request and the geocode, so nothing on the map
        // is drawn until it succeeds.
        loadServiceCityList();

        // 检查位置权限
        checkPermission();

    }

    /**
     * Uses request code 104, which onRequestPermissionsResult matches before starting location.
     */
    private void checkPermission() {
        String[] permissions = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION
                ,Manifest.permission.ACCESS_COARSE_LOCATION
        };
        // On MIUI the request path is always taken, even when the permissions are already held, so
        // location starts only from the permission callback there.
        if(!AndroidRomUtil.isMIUI() && !new PermissionsChecker(this).lacksPermissions(permissions)){//已有权限
            initLocation();
        }else{
            showPermissionFloatWindow("请允许到位商家版使用“位置”权限","我们将使用您的位置，为您展示周边技师的信息");
            requestPermissions(permissions,104);
        }
    }

    /**
     * Turns on the map's own-location layer and feeds each fix from the shared LocationWrapper
     * into it; failures are ignored, so the layer simply stays empty.
     */
    private void initLocation() {
        mBaiduMap.setMyLocationEnabled(true);
        LocationWrapper.getInstance().startLocation(new LocationWrapper.MyOnLocationResultListener() {

            @Override
            public void onLocationSuccess(double latitude, double longitude, float radius, float currentDirection) {
                // The fix can arrive asynchronously, so the callback checks mMapView before
                // writing location data.
                if(mMapView == null) return;
                // 构造定位数据
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(radius)
                        .direction(currentDirection)
                        .latitude(latitude)
                        .longitude(longitude).build();
                // 设置定位数据
                mBaiduMap.setMyLocationData(locData);
            }

            @Override
            public void onLocationFail() {}
        });
    }

    @Override
    protected void onResume() {
        // MapView has no lifecycle of its own, so the activity forwards resume to it before its
        // own handling.
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        // MapView的生命周期与Activity同步，当activity挂起时需调用MapView.onPause()
        mMapView.onPause();
        super.onPause();
    }

    /**
     * true expands the list into a wrapping flow layout over a visible shade; false collapses it
     * to one horizontal scrolling row with the shade hidden.
     */
    private void setRecyclerViewStatus(boolean b){
        if(b){
            cityShade.setVisibility(View.VISIBLE);
            // Expanded layout: 15dp side padding, with each item spaced 10dp right and below by
            // the decoration.
            mRecyclerView.setPadding((int)(dp10 * 1.5),0,(int)(dp10 * 1.5),0);
            if(itemDecoration_open == null){
                itemDecoration_open = new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        outRect.right = dp10;
                        outRect.bottom = dp10;
                    }
                };
            }
            // Removes the previous decoration before adding the new one; without this, toggling
            // would stack offsets and spacing would grow on each switch.
            if(mRecyclerView.getItemDecorationCount() > 0)mRecyclerView.removeItemDecorationAt(0);
            mRecyclerView.addItemDecoration(itemDecoration_open);
            // A fresh layout manager is created on every toggle, which resets the scroll position,
            // hence the posted scroll below.
            mRecyclerView.setLayoutManager(new FlowLayoutManager(this,true));
            // Posted so that the scroll runs after the new layout manager has been attached and
            // laid out, keeping the selected city in view.
            new Handler(Looper.getMainLooper()).post(() -> mRecyclerView.scrollToPosition(mCurrIndex));
        }else{
            cityShade.setVisibility(View.GONE);
            // Collapsed row: 28dp of right padding and no left padding; the first item's 15dp left
            // offset comes from the decoration instead.
            mRecyclerView.setPadding(0,0,(int)(dp10 * 2.8),0);
            if(itemDecoration_close == null){
                itemDecoration_close = new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        outRect.bottom = dp10;
                        outRect.right = dp10;
                        // Only the item at adapter position 0 gets the extra left inset, so the
                        // row starts indented without adding a gap between items.
                        if(parent.getChildAdapterPosition(view)==0)outRect.left = (int)(dp10 * 1.5);
                    }
                };
            }
            if(mRecyclerView.getItemDecorationCount() > 0)mRecyclerView.removeItemDecorationAt(0);
            mRecyclerView.addItemDecoration(itemDecoration_close);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
            new Handler(Looper.getMainLooper()).post(() -> mRecyclerView.scrollToPosition(mCurrIndex));
        }
        // The arrow depends on the layout manager just set, so it is re-evaluated on every toggle.
        refreshCityCheckArrowStatus();
    }

    @Override
    protected void myOnClick(View v) {
        int id = v.getId();
        if(id == R.id.scope_btn_back){
            finish();
        }else if(id == R.id.scope_btn_set_address){ //修改服务区域
            // Guards against tapping before the city list has loaded or after a reload has shrunk
            // the list below mCurrIndex.
            if(cityLists == null || mCurrIndex < 0 || mCurrIndex >= cityLists.size()) return;
            Intent intent = new Intent(this,EditServiceScopeActivity.class);
            intent.putExtra("city",cityLists.get(mCurrIndex).getCity());
            // Passed as [lat, lng]; both are 0 when geocoding failed or has not returned yet.
            double[] arr = new double[2];
            arr[0] = currCityLat;
            arr[1] = currCityLng;
            intent.putExtra("lat_lng",arr);
            // scopeLists may still be null here if the scope request has not completed, although
            // the button is disabled while that request runs.
            intent.putExtra("scope_list",scopeLists);
            // Request code 105 is handled in onActivityResult by reloading the city list.
            startActivityForResult(intent,105);
        }else if(id == R.id.scope_btn_add_city){ //修改城市列表
            Intent intent = new Intent(this,ShopCitySettingActivity.class);
            intent.putExtra("city_lists",cityLists);
            // Request code 136, handled the same way as 105.
            startActivityForResult(intent,136);
        }else if(id == R.id.scope_city_list_check){
            // The shade's visibility stands for the expanded state, so each click handler acts
            // only when the list is in the opposite state.
            if(cityShade.getVisibility() != View.VISIBLE) setRecyclerViewStatus(true);
        }else if(id == R.id.scope_city_shade){
            if(cityShade.getVisibility() == View.VISIBLE)setRecyclerViewStatus(false);
        }
    }

    /**
     * Creates and attaches the adapter on the first call; later calls only notify it, since
     * cityLists is the same object, filled in place.
     */
    protected void refreshCityListView() {
        if(mAdapter == null){
            mAdapter = new MyAdapter();
            mRecyclerView.setAdapter(mAdapter);
        }else{
            mAdapter.notifyDataSetChanged();
        }
        refreshCityCheckArrowStatus();
    }

    /**
     * Shows the expand arrow only in the collapsed row, and only when the row overflows in either
     * direction; for any layout manager that isn't a LinearLayoutManager it is hidden at once.
     */
    private void refreshCityCheckArrowStatus() {
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if(!(layoutManager instanceof LinearLayoutManager)){
            ivCityCheck.setVisibility(View.GONE);
        }else{
            // 等布局完成后再判断列表能否横向滚动
            new Handler(Looper.getMainLooper()).post(() -> {
                // Checks both directions, so the arrow stays visible even when the row is scrolled
                // fully to one end.
                boolean b = mRecyclerView.canScrollHorizontally(1) || mRecyclerView.canScrollHorizontally(-1);
                ivCityCheck.setVisibility(b ? View.VISIBLE : View.GONE);
            });
        }
    }

    /**
     * Binds cityLists to plain TextViews built in code; the item at mCurrIndex is drawn selected,
     * and a tap selects that city and reloads its data.
     */
    private class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView tv = new TextView(parent.getContext());
            ViewHolder holder = new ViewHolder(tv);
            return holder;
        }
        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            CityList.CityListBean bean = cityLists.get(position);
            int num = bean.getNum();
            // With a count above zero the label gets it in parentheses, e.g. city "A" with num 3
            // shows "A(3)"; zero or a negative count shows the bare name.
            if(num > 0){
                holder.tv.setText(String.format(Locale.CHINA,"%s(%d)",bean.getCity(),num));
            }else {
                holder.tv.setText(bean.getCity());
            }
            if(mCurrIndex == position){
                holder.tv.setTextColor(0xffffffff);
                // The selected flag drives the background selector set in the ViewHolder, while
                // the text color is switched by hand.
                holder.tv.setSelected(true);
            }else{
                holder.tv.setTextColor(0xff4bbece);
                holder.tv.setSelected(false);
            }
            // Rewritten on every bind, so a recycled view always carries its current position for
            // the click handler.
            holder.tv.setTag(position);
        }

        @Override
        public int getItemCount() {
            return cityLists == null ? 0 : cityLists.size();
        }

        /**
         * Styles each TextView once at creation; only text, color, selection and tag change per
         * bind.
         */
        private class ViewHolder extends RecyclerView.ViewHolder{
            private TextView tv;
            public ViewHolder(View tv0){
                super(tv0);
                tv = (TextView) tv0;
                tv.setTextSize(14.0f);
                tv.setBackgroundResource(R.drawable.btn_selected_city_list_selector);
                tv.setHeight(dp10 * 3);
                tv.setGravity(Gravity.CENTER_VERTICAL);
                tv.setMaxLines(1);
                tv.setEllipsize(TextUtils.TruncateAt.END);
                tv.setPadding(dp10,0,dp10,0);
                tv.setOnClickListener(v -> {
                    // Reads the position from the tag set in onBindViewHolder rather than from the
                    // holder.
                    mCurrIndex = (int) v.getTag();
                    // Collapsing calls notifyDataSetChanged nowhere, so the new selection's
                    // highlight shows only when rows are rebound, e.g. when the fresh layout
                    // manager lays them out again.
                    setRecyclerViewStatus(false);
                    // The scope request and the geocode run at the same time, and either response
                    // may arrive first.
                    loadServiceArea();
                    geoCoder();
                });
            }
        }
    }

    /**
     * 根据城市名解析坐标并定位地图
     */
    private void geoCoder(){
        // One GeoCoder and its listener are created on first use and reused; onDestroy releases
        // it.
        if(mCoder == null) {
            mCoder = GeoCoder.newInstance();
            mCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                @Override
                public void onGetGeoCodeResult(GeoCodeResult result) {
                    // On any failure the centre is reset to 0 so later readers treat it as unknown
                    // rather than keeping the previous city's centre.
                    if (result == null || result.getLocation() == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                        currCityLat = 0;
                        currCityLng = 0;
                    } else {
                        currCityLat = result.getLocation().latitude;
                        currCityLng = result.getLocation().longitude;
                        // Moves the map to the city at zoom 10 only when no scope shapes are
                        // known, since refreshMapView frames the shapes itself when there are
                        // some.
                        if((scopeLists == null || scopeLists.size() == 0) && currCityLat != 0 && currCityLat != 0){
                            MapStatusUpdate update = MapStatusUpdateFactory.newLatLngZoom(new LatLng(currCityLat,currCityLng), 10f);
                            mBaiduMap.animateMapStatus(update);
                        }
                    }
                }
                @Override
                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                }
            });
        }
        // 根据地址进行地图定位
        try {
            // Catches an out-of-range mCurrIndex or a null list, in which case no geocode is sent
            // and the previous centre stays.
            String city = cityLists.get(mCurrIndex).getCity();
            // The city name is used as both city and address, so the result is the location of the
            // city itself.
            mCoder.geocode(new GeoCodeOption().city(city).address(city));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 地图标注显示服务范围
     */
    protected void refreshMapView() {
        // Redraws every overlay from scopeLists, then frames the union of the shapes; with no
        // shapes it falls back to the geocoded city centre at zoom 14, and with neither the map
        // stays where it is.
        if(mBaiduMap != null){
            mBaiduMap.clear();//清除所有标注
            if(scopeLists != null && scopeLists.size() > 0){ //服务区域不为空,显示服务区域
                // 0 doubles as "not yet set" for each bound, so the first coordinate seen always
                // replaces it.
                double maxLng = 0,minLng = 0;
                double maxLat = 0,minLat = 0;
                for(ServiceScope scope : scopeLists){
                    try{
                        if(TextUtils.equals(scope.getType(),"polygon")){ //多边形
                            String vertexes = scope.getVertexes();
                            // Vertexes are "lng,lat" pairs joined by ";", longitude first, e.g.
                            // "116.1,39.9;116.2,39.9;116.2,40.0" yields three points.
                            String[] split = vertexes.split(";");
                            List<LatLng> latLngList = new ArrayList<>();
                            for(String s : split){
                                String[] arr = s.split(",");
                                double lng = Double.parseDouble(arr[0]);
                                double lat = Double.parseDouble(arr[1]);
                                LatLng latLng = new LatLng(lat,lng);
                                latLngList.add(latLng);
                                if(maxLng == 0 || lng > maxLng) maxLng = lng;
                                if(minLng == 0 || lng < minLng) minLng = lng;
                                if(maxLat == 0 || lat > maxLat) maxLat = lat;
                                if(minLat == 0 || lat < minLat) minLat = lat;
                            }
                            drawPolygon(latLngList);
                        }else if(TextUtils.equals(scope.getType(),"circle")){ //圆形
                            String center = scope.getCenter();
                            String[] arr = center.split(",");
                            double lng = Double.parseDouble(arr[0]);
                            double lat = Double.parseDouble(arr[1]);
                            // Truncates the radius to whole metres before drawing and before the
                            // bounds are computed.
                            double radius = (int) scope.getRadius();
                            drawCircle(lat,lng,(int)radius);
                            // Converts the radius in metres into a degree offset, with a smaller
                            // metres-per-degree factor for longitude than for latitude; e.g. a
                            // 1110 m radius widens the latitude bounds by 0.01 degrees.
                            double dis = radius / 85390; //经度差
                            double maxLng0 = lng + dis,minLng0 = lng - dis;
                            dis = radius / 111000;//纬度差
                            double maxLat0 = lat + dis,minLat0 = lat - dis;
                            if(maxLng == 0 || maxLng0 > maxLng) maxLng = maxLng0;
                            if(minLng == 0 || minLng0 < minLng) minLng = minLng0;
                            if(maxLat == 0 || maxLat0 > maxLat) maxLat = maxLat0;
                            if(minLat == 0 || minLat0 < minLat) minLat = minLat0;
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                //按边框中心点和范围缩放
                double lng00 = (maxLng + minLng) / 2;
                double lat00 = (maxLat + minLat) / 2;
                // A centre of 0 on either axis means no bounds were set, so no camera move is
                // made.
                if(lat00 != 0 && lng00 != 0){
                    float zoom = getZoom(maxLng, minLng, maxLat ,minLat);
                    MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(new LatLng(lat00,lng00),zoom);
                    mBaiduMap.animateMapStatus(u);
                }
            }else if(currCityLat != 0 && currCityLng != 0){    //服务区域为空
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(new LatLng(currCityLat,currCityLng), 14f);
                mBaiduMap.animateMapStatus(u);
            }
        }
    }

    /**
     * 绘制多边形
     * @param latLngList 多边形顶点
     */
    private void drawPolygon(List<LatLng> latLngList){
        // Polygons and circles share the same 2-pixel stroke and fill colors.
        PolygonOptions polygonOptions = new PolygonOptions().points(latLngList).stroke(new Stroke(2, STROKE_COLOR)).fillColor(FILL_COLOR);
        mBaiduMap.addOverlay(polygonOptions);
    }

    /**
     * 绘制圆
     * @param lat 纬度
     * @param lng 经度
     * @param radius 半径，单位m
     */
    private void drawCircle(double lat,double lng,int radius){
        //定义地理位置坐标
        LatLng p1 = new LatLng(lat,lng);
        CircleOptions circleOptions = new CircleOptions().fillColor(FILL_COLOR).center(p1).stroke(new Stroke(2, STROKE_COLOR)).radius(radius);
        mBaiduMap.addOverlay(circleOptions);
    }

    /**
     * 按服务区域边框获取百度地图缩放级别
     * @param maxLng 最大经度
     * @param minLng 最小经度
     * @param maxLat 最大纬度
     * @param minLat 最小纬度
     * @return 地图缩放级别
     */
    private float getZoom(double maxLng,double minLng,double maxLat,double minLat){
        // Scale steps in metres; 18 entries, which matches the loop bound below.
        int[] mapZoom = {10, 20, 50, 100, 200, 500, 1000, 2000, 5000, 10000, 20000, 25000, 50000, 100000, 200000, 500000, 1000000, 2000000};//当前缩放级别10米20米50米至2000千米
        // The box diagonal in metres, divided by 10, is compared against the scale steps.
        double distance = getDistance(minLat,minLng,maxLat,maxLng)/10;
        for(int i = 0; i < 18 ;i++){
            // Uses the first step larger than the scaled distance and interpolates a fractional
            // zoom between it and the step below it.
            if((mapZoom[i]-distance)>0){     //zoom缩放级别
                float k;
                if(i==0){
                    k = (float) (20-i);
                }else{
                    // E.g. a 3000 m diagonal gives 300; the first larger step is 500 at index 5,
                    // so k = 15 + (500-300)/(500-200) ≈ 15.67 and the method returns about 14.67.
                    k = (float) ((20-i) + (mapZoom[i]-distance)/(mapZoom[i]-mapZoom[i-1]));
                }
                // One level is always taken off, so a box smaller than the first step gives zoom
                // 19.
                return k-1;
            }
        }
        // Reached only when the scaled distance is at least the last step, i.e. a diagonal of
        // 20,000 km or more.
        return 14;
    }

    /**
     * 计算地球上任意两点(经纬度)距离
     * @param lat1 第一点纬度
     * @param lng1 第一点经度
     * @param lat2 第二点纬度
     * @param lng2 第二点经度
     * @return 返回距离 单位：米
     */
    private double getDistance(double lat1, double lng1, double lat2, double lng2) {
        // Haversine great-circle distance on a sphere with the 6378.137 km equatorial radius; d
        // comes out in kilometres.
        double a, b, d, sa2, sb2;
        lat1 = lat1 * Math.PI / 180;
        lat2 = lat2 * Math.PI / 180;
        a = lat1 - lat2;
        b = (lng1 - lng2) * Math.PI / 180;
        sa2 = Math.sin(a / 2.0);
        sb2 = Math.sin(b / 2.0);
        d = 2 * 6378.137 * Math.asin(Math.sqrt(sa2 * sa2 + Math.cos(lat1) * Math.cos(lat2) * sb2 * sb2));
        // Kilometres to metres rounded to 0.1 m, e.g. d = 1.23456 gives round(12345.6) = 12346,
        // then 1234.6.
        return Math.round(d * 10000) / 10f;
    }


    /* 拉取服务城市列表*/
    private void loadServiceCityList(){
        // Fetches the service's cities; the response's "data" array is deserialized one item at a
        // time into CityListBean.
        String url = DaowayApplication.BASE_URL + "/daoway/rest/service/" + DaowayApplication.getServiceId() + "/serviceScope";
        DownloadTask downloadTask = new DownloadTask();
        downloadTask.mUrl = url;
        downloadTask.mTag = "loadServiceCityList";
        downloadTask.mId = downloadTask.mTag;
        downloadTask.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(downloadTask, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject json) {
                JSONArray array = json.optJSONArray("data");
                if(cityLists == null){
                    cityLists = new ArrayList<>();
                }else{
                    // Cleared in place rather than replaced, because the adapter reads this same
                    // list object.
                    cityLists.clear();
                }
                if(array != null){
                    Gson gson = GsonFactory.getSingletonGson();
                    for(int i = 0; i < array.length();i++){
                        JSONObject object = array.optJSONObject(i);
                        CityList.CityListBean bean = gson.fromJson(object.toString(), CityList.CityListBean.class);
                        cityLists.add(bean);
                    }
                }
                // Shows the list first, then requests scopes and the geocode for mCurrIndex, which
                // is kept from before the reload.
                refreshCityListView();
                loadServiceArea();
                geoCoder();
            }
            @Override
            public void onFail(String errorMessage, int errorCode, boolean isNetWork) {
                // On failure the old list, if any, stays shown and no scope or geocode request is
                // made.
                MyToast.showToast(ServiceScopeActivity.this, errorMessage,isNetWork);
            }
        });
    }

    private void loadServiceArea(){
        // Returns without a request when the list is empty, which leaves the map untouched.
        if(cityLists == null || cityLists.size() == 0) return;
        String city;
        try{
            city = cityLists.get(mCurrIndex).getCity();
        }catch (Exception e){
            e.printStackTrace();
            return;
        }
        String param = "";
        try {
            // If encoding fails the request is sent without a city parameter.
            param = "&city=" + URLEncoder.encode(city,"UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Kept disabled while the request is in flight so the edit screen is not opened with the
        // previous city's scopes; both callbacks enable it again.
        if(btnSetScope != null) btnSetScope.setEnabled(false);
        String url = DaowayApplication.BASE_URL + "/daoway/rest/service/getServiceScope?serviceId=" + DaowayApplication.getServiceId() +param;
        DownloadTask downloadTask = new DownloadTask();
        downloadTask.mUrl = url;
        downloadTask.mTag = "loadTechSerArea";
        downloadTask.mId = downloadTask.mTag;
        downloadTask.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(downloadTask, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject json) {
                JSONArray array = json.optJSONArray("data");
                if(scopeLists == null){
                    scopeLists = new ArrayList<>();
                }else{
                    // Cleared in place, so a response with no "data" array leaves an empty,
                    // non-null list.
                    scopeLists.clear();
                }
                if(array != null){
                    Gson gson = GsonFactory.getSingletonGson();
                    for(int i = 0; i < array.length();i++){
                        JSONObject object = array.optJSONObject(i);
                        ServiceScope bean = gson.fromJson(object.toString(), ServiceScope.class);
                        scopeLists.add(bean);
                    }
                }
                if(btnSetScope != null) btnSetScope.setEnabled(true);
                refreshMapView();
            }
            @Override
            public void onFail(String errorMessage, int errorCode, boolean isNetWork) {
                // Redraws with whatever scopeLists already holds, either the previous city's
                // shapes or nothing, and otherwise falls back to the city centre.
                refreshMapView();
                MyToast.showToast(ServiceScopeActivity.this, errorMessage,isNetWork);
                if(btnSetScope != null) btnSetScope.setEnabled(true);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Starts location only when every requested permission was granted; a denial leaves the
        // own-location layer empty.
        if (requestCode == 104 && hasAllPermissionsGranted(grantResults)) {
            initLocation();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 136){
            if(resultCode == RESULT_OK){
                loadServiceCityList();
                // Marks this screen's result as changed so its caller can refresh after it
                // finishes.
                setResult(RESULT_OK);
            }
        }else if(requestCode == 105){
            if(resultCode == RESULT_OK){
                loadServiceCityList();
                setResult(RESULT_OK);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // MapView的生命周期与Activity同步，当activity销毁时需调用MapView.onDestroy()
        mMapView.onDestroy();
        // Releases the GeoCoder only if a city was ever geocoded.
        if(mCoder != null)mCoder.destroy();
        super.onDestroy();
    }
}
