/*
 * Shows a merchant's technicians on a Baidu map, with a list of them in a bottom drawer. It has
 * two modes: location mode shows each technician's last reported point and today's track, and
 * address mode shows the order-taking address and service areas. onCreate reads the intent and
 * centres the map. It then either shows the one technician passed in or downloads the list into
 * techList, which both refreshMapView and MyAdapter read. Tapping a marker or a list row goes
 * through checkTechMapPhotoView, which toggles the selection, redraws the affected avatar markers
 * and fetches a track or area; those extra shapes live in mOverlays under non-technician keys and
 * are cleared by removeOverlaysForKey. A community search box lets the user pick a place, which is
 * pinned under MAP_COMMUNITY_KEY, and the MapView and GeoCoder follow the activity lifecycle.
 */
package com.android.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.application.DaowayApplication;
import com.android.bean.Community;
import com.android.bean.Service1;
import com.android.bean.ServiceScope;
import com.android.bean.TechTrack;
import com.android.bean.Technician;
import com.android.control.MyImageLoader;
import com.android.control.manager.ServiceManager;
import com.android.control.tool.DisplayUtil;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.TimeUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.BottomDrawerLayout;
import com.android.view.CircleImageView;
import com.android.view.MyToast;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.LogoPosition;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.PolylineOptions;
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

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class TechnicianMapActivity extends MyBaseActivity {

    /**
     * Key in mOverlays for the searched-place pin; checkTechMapPhotoView rejects it as a
     * technician id, so it never becomes a selection.
     */
    private static final String MAP_COMMUNITY_KEY = "map_community_key";

    /**
     * When non-null (intent extra "technician") the screen shows only this technician: no list
     * download, no city picking, and address mode also draws its last reported point.
     */
    private Technician mTech;
    /**
     * True shows last reported positions and today's track; false shows order-taking addresses and
     * service areas. The two bottom buttons toggle it, and marker labels, list rows and the
     * overlays fetched on selection all branch on it.
     */
    private boolean isLocationMode = true;
    /**
     * User point from the intent, where 0 means absent. When both values are non-zero, a pin is
     * drawn and the first camera move zooms to it instead of to a city.
     */
    private double userLat;
    private double userLng;
    /**
     * City shown in the title and used for map centring and the search's manualCity parameter;
     * listCity below filters the technician download and the city-wide service scope. Empty or
     * "全部城市" means no city filter for either.
     */
    private String mapCity;
    private String listCity;

    private MapView mMapView;
    private RecyclerView mSearchRecyclerView;
    /**
     * Raw query suffix from the intent. When present it replaces the statusType and city
     * parameters of the technician request, and the list city selector is hidden.
     */
    private String filterParams;

    /**
     * Overlays by key: a technician dwid for avatar markers, MAP_COMMUNITY_KEY for the
     * searched-place pin, and Overlay.toString() for track and area shapes. removeOverlaysForKey
     * treats any key that is neither of the first two as disposable.
     */
    private HashMap<String, Overlay> mOverlays;
    /**
     * Shared by the map and MyAdapter; it is refilled in place (clear then add) so the adapter
     * keeps reading the same list.
     */
    private ArrayList<Technician> techList;
    private RecyclerView listView;
    private MyAdapter mAdapter;
    private TextView tvCity;
    private TextView tvListCity;
    private TextView tvListSM;
    private View btnAddress;
    private View btnLoc;
    private ImageView ivAddress;
    private TextView tvAddress;
    private ImageView ivLoc;
    private TextView tvLoc;
    /**
     * Marker subtitle formats: a time from today shows HH:mm, and an older one shows MM-dd and is
     * greyed out.
     */
    private SimpleDateFormat sdfDay;
    private SimpleDateFormat sdfTime;
    private BottomDrawerLayout mDrawerLayout;
    private View nodataView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_technician_map);
        // All inputs come from intent extras. Missing coordinates default to 0, which the rest of
        // the class reads as "no user point".
        String city = getIntent().getStringExtra("city");
        filterParams = getIntent().getStringExtra("filter_params");
        isLocationMode = getIntent().getBooleanExtra("location_mode", true);
        mTech = (Technician) getIntent().getSerializableExtra("technician");
        userLat = getIntent().getDoubleExtra("user_lat", 0);
        userLng = getIntent().getDoubleExtra("user_lng", 0);
        findViewById(R.id.tech_map_btn_back).setOnClickListener(this);
        tvCity = (TextView) findViewById(R.id.tech_map_tv_city);
        etSearch = (EditText) findViewById(R.id.tech_map_et_search);
        etSearch.addTextChangedListener(new MyTextChangedLisener());
        // IME_ACTION_SEARCH or IME_ACTION_UNSPECIFIED (0) runs the search at once. Returning false
        // leaves the keyboard's default handling in place.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == 0) {
                loadSearchResultList(etSearch.getText().toString());
                hideSoftInput();
            }
            return false;
        });
        ivClear = (ImageView) findViewById(R.id.tech_map_iv_clear);
        btnAddress = findViewById(R.id.tech_map_btn_address);
        btnLoc = findViewById(R.id.tech_map_btn_loc);
        ivAddress = (ImageView) findViewById(R.id.tech_map_iv_address);
        tvAddress = (TextView) findViewById(R.id.tech_map_tv_address);
        ivLoc = (ImageView) findViewById(R.id.tech_map_iv_loc);
        tvLoc = (TextView) findViewById(R.id.tech_map_tv_loc);
        ivClear.setOnClickListener(this);
        btnAddress.setOnClickListener(this);
        btnLoc.setOnClickListener(this);
        mSearchRecyclerView = (RecyclerView) findViewById(R.id.tech_map_search_result_recyclerview);
        mSearchRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mDrawerLayout = (BottomDrawerLayout) findViewById(R.id.bottom_drawer_layout);
        listView = (RecyclerView) findViewById(R.id.list_view);
        listView.setLayoutManager(new LinearLayoutManager(this));
        nodataView = findViewById(R.id.nodata_view);
        tvListCity = (TextView) findViewById(R.id.tech_map_list_tv_city);
        tvListSM = (TextView) findViewById(R.id.tech_map_list_tv_sm);
        mDrawerLayout.setOnDrawerStatusChanged(v -> {

        });

        // Must run after the mode buttons and tvListSM are found, since it paints them from
        // isLocationMode.
        refreshBottomBtnStatus();


        sdfDay = new SimpleDateFormat("MM-dd", Locale.CHINA);
        sdfTime = new SimpleDateFormat("HH:mm", Locale.CHINA);
        mMapView = (MapView) findViewById(R.id.tech_map_mapview);
        // mBaiduMap has to be set here, before initMapView and moveToCityCenter, which both use
        // it.
        mBaiduMap = mMapView.getMap();
        initMapView();

        // With no usable city the list is unfiltered, and the map city falls back to the first
        // space-separated token of the online service's cover area; for example "A B" centres on
        // "A". If that service or its area is missing, the map is not moved here.
        if (Util.isEmptyString(city) || "全部城市".equals(city)) {
            listCity = "全部城市";
            Service1 service = ServiceManager.getInstance(this).getServiceOnline();
            if (service != null) {
                try {
                    String coverArea = service.getCoverArea();
                    if (!TextUtils.isEmpty(coverArea)) {
                        if (coverArea.contains(" ")) {
                            mapCity = coverArea.split(" ")[0];
                        } else {
                            mapCity = coverArea;
                        }
                        // Passing true lets moveToCityCenter prefer the user point, at zoom 17,
                        // over geocoding the city.
                        moveToCityCenter(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            mapCity = city;
            listCity = city;
            moveToCityCenter(true);
        }

        // Single-technician path: the title arrow and the list city are removed because no city
        // can be chosen, and the list holds just mTech.
        if (mTech != null) {
            clearTextViewDrawable(tvCity);
            tvListCity.setVisibility(View.GONE);
            if (techList == null) {
                techList = new ArrayList<Technician>();
            } else {
                techList.clear();
            }
            techList.add(mTech);
            refreshMapView();
            refreshTechListAdapter();
            // Posted so the selection runs after onCreate returns; it marks mTech selected and
            // loads its track or service area.
            new Handler(Looper.getMainLooper()).post(() -> checkTechMapPhotoView(mTech.getDwid()));
        } else {
            // List path: the title opens the city picker (request 5). The list city opens it with
            // request 6, unless filterParams fixes the query.
            setTextViewRightDrawable(tvCity, R.mipmap.img_tech_map_title_arrow);
            tvCity.setOnClickListener(this);
            if (!MyTextUtil.isEmptyString(filterParams)) {
                tvListCity.setVisibility(View.GONE);
            } else {
                tvListCity.setOnClickListener(this);
                tvListCity.setVisibility(View.VISIBLE);
            }
            loadTechnicianData(true);
        }

        // When listing all technicians without a user point, switchDrawer toggles the bottom
        // drawer one second after start.
        if (mTech == null && (userLat == 0 || userLng == 0)) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> mDrawerLayout.switchDrawer(), 1000);
        }

    }

    private void initMapView() {
        mMapView.showZoomControls(false);
        mMapView.setLogoPosition(LogoPosition.logoPostionleftTop);
        // Avatar markers carry a "dwid" extra. The place pin, user pin and track labels have none
        // or a different extra, so getString yields null and the call returns at once. Returning
        // true consumes the click.
        mBaiduMap.setOnMarkerClickListener(marker -> {
            Bundle extraInfo = marker.getExtraInfo();
            if (extraInfo != null) {
                checkTechMapPhotoView(extraInfo.getString("dwid"));
            }
            return true;
        });
        UiSettings uiSettings = mBaiduMap.getUiSettings();
        uiSettings.setCompassEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);

        // Applied again by refreshMapView after each mBaiduMap.clear(), since clearing removes it.
        Util.setBaiduMapViewCircleOverlay(mBaiduMap);
    }

    /**
     * checkHeadDwid is the selected technician, or null. oldCheckHeadDwid is the previous
     * selection, kept so its marker can be redrawn unselected.
     */
    private String checkHeadDwid;
    private String oldCheckHeadDwid;

    /**
     * A tap on a new dwid selects it and fetches its track (location mode) or its own service area
     * (address mode). It then redraws the new and previous markers, because createMarkerView picks
     * style and zIndex from checkHeadDwid. A tap on the current dwid deselects it: both ids are
     * cleared, its marker is redrawn plain, and track shapes are removed or the city-wide scope is
     * loaded.
     */
    private void checkTechMapPhotoView(String dwid) {
        if (TextUtils.isEmpty(dwid) || TextUtils.equals(dwid, MAP_COMMUNITY_KEY)) {
            return;
        }
        if (!TextUtils.equals(checkHeadDwid, dwid)) {
            checkHeadDwid = dwid;
            if (isLocationMode) {
                loadTechTrack(dwid);
            } else {
                loadTechSerArea(dwid);
            }
            // stop once both the new and the previous selection have been redrawn
            boolean refreshMap = oldCheckHeadDwid == null;
            for (Technician technician : techList) {
                if (TextUtils.equals(technician.getDwid(), checkHeadDwid)) {
                    Overlay overlay = mOverlays.get(checkHeadDwid);
                    if (overlay != null) {
                        overlay.remove();
                    }
                    // getBitmapAddOverlay skips technicians whose latitude or longitude is 0, so
                    // they get no marker.
                    getBitmapAddOverlay(technician);
                    if (refreshMap) {
                        break;
                    }
                    refreshMap = true;
                }
                if (TextUtils.equals(technician.getDwid(), oldCheckHeadDwid)) {
                    Overlay overlay = mOverlays.get(oldCheckHeadDwid);
                    if (overlay != null) {
                        overlay.remove();
                    }
                    getBitmapAddOverlay(technician);
                    if (refreshMap) {
                        break;
                    }
                    refreshMap = true;
                }
            }
            // Remembered so the next selection can restore this marker's unselected look.
            oldCheckHeadDwid = checkHeadDwid;
        } else {
            // Cleared before redrawing, so createMarkerView builds the marker in its unselected
            // style.
            checkHeadDwid = null;
            oldCheckHeadDwid = null;
            for (Technician technician : techList) {
                if (TextUtils.equals(technician.getDwid(), dwid)) {
                    Overlay overlay = mOverlays.get(dwid);
                    if (overlay != null) {
                        overlay.remove();
                    }
                    getBitmapAddOverlay(technician);
                    if (isLocationMode) {
                        removeOverlaysForKey();
                    } else {
                        // A null dwid makes loadTechSerArea fetch the service's scope for listCity
                        // instead of one technician's area.
                        loadTechSerArea(null);
                    }
                    return;
                }
            }
        }
    }

    @Override
    protected void onResume() {
        // MapView needs the activity's resume and pause callbacks forwarded to it.
        if (mMapView != null) {
            mMapView.onResume();
        }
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

    /**
     * Requests the first 200 technicians of this service (start=0&size=200). On success it
     * replaces techList and redraws both map and list; on failure it only shows a toast, so the
     * old data stays.
     */
    private void loadTechnicianData(boolean showLoading) {
        if (showLoading) {
            showProgressDialog();
        }
        StringBuilder sb = new StringBuilder();
        sb.append(DaowayApplication.BASE_URL);
        sb.append("/daoway/rest/technicians/seller_by/");
        sb.append(DaowayApplication.getServiceId());
        sb.append("/v4?start=0&size=200&type=0");
        if (!MyTextUtil.isEmptyString(filterParams)) {
            sb.append(filterParams);
        } else {
            // Without filterParams the list asks for every status (statusType=-1) and adds the
            // UTF-8 encoded listCity, unless that is the all-cities label.
            sb.append("&statusType=-1");
            if (!Util.isEmptyString(listCity) && !"全部城市".equals(listCity)) {
                try {
                    sb.append("&city=");
                    sb.append(URLEncoder.encode(listCity, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }

        DownloadTask task = new DownloadTask();
        task.mUrl = sb.toString();
        task.mTag = "loadTechnicianData2";
        task.mId = task.mTag;
        task.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject jObj) {
                JSONArray array = jObj.optJSONArray("data");
                ArrayList<Technician> newList = new ArrayList<Technician>();
                if (array != null) {
                    Gson gson = GsonFactory.getSingletonGson();
                    for (int i = 0; i < array.length(); i++) {
                        // Each array element is mapped to a Technician with the shared Gson
                        // instance.
                        Technician technician = gson.fromJson(array.optJSONObject(i).toString(), Technician.class);
                        newList.add(technician);
                    }
                }
                // Refilled in place rather than replaced, so MyAdapter's reads stay valid.
                if (techList == null) {
                    techList = new ArrayList<Technician>();
                } else {
                    techList.clear();
                }
                techList.addAll(newList);
                cancelProgressDialog();
                // refreshMapView resets any selection, so a reload drops the highlighted
                // technician and its track or area.
                refreshMapView();
                refreshTechListAdapter();
            }

            @Override
            public void onFail(String msg, int status, boolean showDialog) {
                MyToast.showToast(TechnicianMapActivity.this, msg);
                cancelProgressDialog();
            }
        });
    }

    private MySearchResultAdapter mSearchAdapter;
    private ArrayList<Community> mCommunityList;

    /**
     * Called on every text change and on the keyboard search action; empty keywords are ignored.
     * The request id includes the encoded keyword, so each distinct keyword is a separate download
     * task.
     */
    private void loadSearchResultList(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        String searchKey = "";
        String mCity2 = "";
        try {
            searchKey = Util.getStringByURLEncode(keyword);
            // The search is narrowed to mapCity with manualCity only when a specific city is on
            // the map.
            if (!Util.isEmptyString(mapCity) && !"全部城市".equals(mapCity)) {
                mCity2 = "&manualCity=" + Util.getStringByURLEncode(mapCity);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        String mUrl = DaowayApplication.BASE_URL + "/daoway/rest/community/searchMerge?search=" + searchKey + mCity2;
        DownloadTask task = new DownloadTask();
        task.mUrl = mUrl;
        task.mTag = "loadCommunityForSearch";
        task.mId = task.mTag + searchKey;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {

            @Override
            public void onSuccess(JSONObject jObj) {
                JSONArray data = jObj.optJSONArray("data");
                ArrayList<Community> mList = new ArrayList<Community>();
                if (data != null) {
                    Gson gson = GsonFactory.getSingletonGson();
                    for (int i = 0; i < data.length(); i++) {
                        // optString(i) returns the element's JSON text, which Gson maps to a
                        // Community.
                        Community m = gson.fromJson(data.optString(i), Community.class);
                        mList.add(m);
                    }
                }
                refreshSearchListView(mList);
            }

            @Override
            public void onFail(String msg, int status, boolean showDialog) {
                MyToast.showToast(TechnicianMapActivity.this, msg, showDialog);
            }
        });
    }

    /**
     * Refills mCommunityList in place, because the adapter reads that field directly. The list is
     * only made visible here; the text watcher hides it when the box is emptied.
     */
    protected void refreshSearchListView(ArrayList<Community> mList) {
        if (mCommunityList == null) {
            mCommunityList = new ArrayList<Community>();
        } else {
            mCommunityList.clear();
        }
        if (mList != null) {
            mCommunityList.addAll(mList);
        }
        if (mCommunityList.size() > 0) {
            mSearchRecyclerView.setVisibility(View.VISIBLE);
        }

        if (mSearchAdapter == null) {
            mSearchAdapter = new MySearchResultAdapter();
            mSearchRecyclerView.setAdapter(mSearchAdapter);
        } else {
            mSearchAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Creates the adapter on first use and otherwise rebinds all rows. The empty view is shown
     * when techList is null or empty.
     */
    protected void refreshTechListAdapter() {
        if (mAdapter == null) {
            mAdapter = new MyAdapter();
            listView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
        nodataView.setVisibility(mAdapter.getItemCount()>0?View.GONE:View.VISIBLE);
    }

    /**
     * Full redraw: it resets the selection and clears every map overlay. It then re-adds the base
     * overlay, one avatar marker per technician with a position, the searched-place pin without
     * moving the camera, and the user pin.
     */
    protected void refreshMapView() {
        if (mBaiduMap != null) {
            checkHeadDwid = null;
            oldCheckHeadDwid = null;
            mBaiduMap.clear();
            Util.setBaiduMapViewCircleOverlay(mBaiduMap);
            if (mOverlays == null) {
                mOverlays = new HashMap<String, Overlay>();
            }
            for (Technician technician : techList) {
                // A technician at exactly 0,0 is treated as having no position and gets no marker.
                if (technician.getLastLat() == 0 && technician.getLastLng() == 0) {
                    continue;
                }
                String dwid = technician.getDwid();
                Overlay overlay = mOverlays.get(dwid);
                if (overlay != null) {
                    overlay.remove();
                }
                // The marker appears later, when the image loader's callback builds it.
                setOverlay(technician);
            }

            addLocOverlayView(false);

            if (userLat != 0 && userLng != 0) {
                LatLng llB = new LatLng(userLat, userLng);
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.img_chat_map_loic_icon);
                // The anchor puts the bottom centre of the pin on the point; zIndex 30 keeps it
                // above avatars (2 or 10) and the place pin (20).
                MarkerOptions options = new MarkerOptions().position(llB).icon(bitmap).zIndex(30).anchor(0.5f, 1.0f).perspective(false);
                mBaiduMap.addOverlay(options);
            }

        }
    }

    /**
     * Builds an avatar marker from an inflated layout rendered to a bitmap by fromView. Any
     * existing marker for the same dwid is removed first, so repeated redraws do not stack copies.
     * The selected look depends on checkHeadDwid at the moment this runs.
     */
    private void createMarkerView(Technician tech, Bitmap bitmap) {

        // If the lookup throws, the exception is printed and the marker is still built.
        try {
            Overlay overlay = mOverlays.get(tech.getDwid());
            if (overlay != null) {
                overlay.remove();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        View view = View.inflate(this, R.layout.item_tech_map_photo_item, null);
        LinearLayout item = (LinearLayout) view.findViewById(R.id.item_tmp_item);
        CircleImageView iv = (CircleImageView) view.findViewById(R.id.item_tmp_iv_icon);
        TextView tv1 = (TextView) view.findViewById(R.id.item_tmp_tv_name);
        TextView tv2 = (TextView) view.findViewById(R.id.item_tmp_tv_desc);
        if (bitmap != null) {
            iv.setImageBitmap(bitmap);
        } else {
            iv.setImageResource(R.mipmap.img_tech_list_default_icon);
        }
        tv1.setText(tech.getName());

        Date date;
        boolean selected = TextUtils.equals(tech.getDwid(), checkHeadDwid);
        if (selected) {
            item.setBackgroundResource(R.mipmap.img_tech_map_photo_bg_1);
            tv1.setTextColor(ContextCompat.getColor(this, R.color.text_2));
            tv2.setTextColor(ContextCompat.getColor(this, R.color.text_2));
        } else {
            item.setBackgroundResource(R.mipmap.img_tech_map_photo_bg_0);
            tv1.setTextColor(ContextCompat.getColor(this, R.color.text_theme_color));
            tv2.setTextColor(ContextCompat.getColor(this, R.color.text_theme_color));
        }
        // List path. A status 1 technician in location mode shows the last report time, greyed out
        // when it is not from today; in address mode it shows "在线". Any other status shows "暂停"
        // and is greyed out unless selected.
        if (mTech == null) {
            if (tech.getStatus() == 1) {
                if (isLocationMode) {
                    date = new Date(tech.getLastTime());
                    if (TimeUtil.isToday(date)) {
                        tv2.setText(sdfTime.format(date));
                    } else {
                        tv2.setText(sdfDay.format(date));
                        if (!selected) {
                            tv1.setTextColor(ContextCompat.getColor(this, R.color.text_hui));
                            tv2.setTextColor(ContextCompat.getColor(this, R.color.text_hui));
                        }
                    }
                } else {
                    tv2.setText("在线");
                }
            } else {
                tv2.setText("暂停");
                if (!selected) {
                    tv1.setTextColor(ContextCompat.getColor(this, R.color.text_hui));
                    tv2.setTextColor(ContextCompat.getColor(this, R.color.text_hui));
                }
            }

        } else {
            if (isLocationMode) {
                date = new Date(tech.getLastTime());
                if (TimeUtil.isToday(date)) {
                    tv2.setText(sdfTime.format(date));
                } else {
                    tv2.setText(sdfDay.format(date));
                    if (!selected) {
                        tv1.setTextColor(ContextCompat.getColor(this, R.color.text_hui));
                        tv2.setTextColor(ContextCompat.getColor(this, R.color.text_hui));
                    }
                }
            } else {
                if (tech.getStatus() == 1) {
                    tv2.setText(mTech != null ? "接单位置" : "在线");
                } else {
                    tv2.setText(mTech != null ? "接单位置" : "暂停");
                    if (!selected) {
                        tv1.setTextColor(ContextCompat.getColor(this, R.color.text_hui));
                        tv2.setTextColor(ContextCompat.getColor(this, R.color.text_hui));
                    }
                }
            }
        }

        Bundle bundle = new Bundle();
        bundle.putString("dwid", tech.getDwid());
        double mLat;
        double mLng;
        // Location mode places the marker at the last reported point. Address mode parses the
        // order address coordinates and falls back to the last point when parsing throws.
        if (isLocationMode) {
            mLat = tech.getLastLat();
            mLng = tech.getLastLng();
        } else {
            try {
                mLat = Double.parseDouble(Util.getStringDefaultEmpty(tech.getLatitude()));
                mLng = Double.parseDouble(Util.getStringDefaultEmpty(tech.getLongitude()));
            } catch (Exception e) {
                e.printStackTrace();
                mLat = tech.getLastLat();
                mLng = tech.getLastLng();
            }
        }
        LatLng llA = new LatLng(mLat, mLng);
        BitmapDescriptor bd = BitmapDescriptorFactory.fromView(item);
        bundle.putDouble("lat", mLat);
        bundle.putDouble("lng", mLng);
        // The extras let the marker click listener find the technician again by dwid.
        bundle.putBoolean("isSelected", selected);
        //在地图上添加Marker，并显示
        MarkerOptions options = new MarkerOptions().position(llA).icon(bd).perspective(false).zIndex(selected ? 10 : 2).anchor(0.5f, 0.9f).extraInfo(bundle);
        Overlay mA = mBaiduMap.addOverlay(options);
        // The marker is stored only when addOverlay returned one, so a later redraw can remove it
        // by dwid.
        if (mA != null) {
            mA.setVisible(true);
            mOverlays.put(tech.getDwid(), mA);
        }

        // Single technician in address mode: a second, plain marker at the last reported point,
        // labelled with its time. The same item view is restyled after the first descriptor was
        // taken, so the first marker keeps its look. This marker is not stored in mOverlays, so
        // only mBaiduMap.clear() removes it.
        if (mTech != null && !isLocationMode) {
            LatLng llB = new LatLng(tech.getLastLat(), tech.getLastLng());
            date = new Date(tech.getLastTime());
            if (TimeUtil.isToday(date)) {
                tv2.setText(sdfTime.format(date));
                tv1.setTextColor(ContextCompat.getColor(this, R.color.text_theme_color));
                tv2.setTextColor(ContextCompat.getColor(this, R.color.text_theme_color));
            } else {
                tv2.setText(sdfDay.format(date));
                tv1.setTextColor(ContextCompat.getColor(this, R.color.text_hui));
                tv2.setTextColor(ContextCompat.getColor(this, R.color.text_hui));
            }
            item.setBackgroundResource(R.mipmap.img_tech_map_photo_bg_0);
            BitmapDescriptor bdB = BitmapDescriptorFactory.fromView(item);
            OverlayOptions optionsB = new MarkerOptions().position(llB).icon(bdB).perspective(false).zIndex(1).anchor(0.5f, 0.9f);
            mBaiduMap.addOverlay(optionsB);
        }
    }

    /**
     * Replaces the searched-place pin. Without locPoint it only removes the old pin and returns
     * before the search box is touched. With scale true (a search pick) it also pans to the point
     * over 500 ms; refreshMapView passes false. The search text and keyboard are cleared whenever
     * the pin is drawn.
     */
    private void addLocOverlayView(boolean scale) {
        removeCommunityOverlay();

        if (locPoint == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("isLocation", true);
        BitmapDescriptor bd = BitmapDescriptorFactory.fromResource(R.mipmap.img_tech_map_loc_icon);
        MarkerOptions options = new MarkerOptions().position(locPoint).perspective(false).zIndex(20).icon(bd).extraInfo(bundle);
        if (scale) {

            MapStatusUpdate statusUpdate = MapStatusUpdateFactory.newLatLng(locPoint);
            mBaiduMap.animateMapStatus(statusUpdate, 500);
        }

        if (mOverlays == null) {
            mOverlays = new HashMap<String, Overlay>();
        }
        Overlay mA = mBaiduMap.addOverlay(options);
        // Stored under the fixed key, so removeOverlaysForKey and checkTechMapPhotoView leave it
        // alone.
        mOverlays.put(MAP_COMMUNITY_KEY, mA);

        etSearch.setText("");
        hideSoftInput();
    }

    /**
     * Before mOverlays exists, the lookup throws a NullPointerException; it is caught here, so
     * there is nothing to remove.
     */
    private void removeCommunityOverlay() {
        try {
            Overlay overlay = mOverlays.get(MAP_COMMUNITY_KEY);
            if (overlay != null) {
                overlay.remove();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the work photo. Both callbacks build the marker, with the default icon on failure, so
     * a marker is drawn even without an image.
     */
    private void loadMarkerView(final Technician tech) {
        MyImageLoader.getInstance().loadBitmap(this, tech.getWorkPhoto(), new MyImageLoader.MyTargetBitmapListener() {

            @Override
            public void onResult(Bitmap bitmap) {
                createMarkerView(tech, bitmap);
            }

            @Override
            public void onFail() {
                createMarkerView(tech, null);
            }
        });
    }

    /**
     * Sole path for drawing a technician's marker during a full map refresh.
     */
    private void setOverlay(Technician technician) {
        loadMarkerView(technician);
    }

    /**
     * Removes earlier track or area shapes and then draws the scopes just loaded. With no scopes
     * it only moves the camera: to the selected technician's last point, or for one technician in
     * address mode, to fit both his last point and his order address. Otherwise it draws each
     * polygon or circle and fits their combined bounding box.
     */
    private void refreshScopeOverlay() {
        removeOverlaysForKey();
        if (scopeLists == null || scopeLists.size() == 0) {
            if (mTech == null || isLocationMode) {
                for (Technician technician : techList) {
                    if (TextUtils.equals(technician.getDwid(), checkHeadDwid)) {
                        if (technician.getLastLat() != 0 && technician.getLastLng() != 0) {
                            MapStatusUpdate statusUpdate = MapStatusUpdateFactory.newLatLng(new LatLng(technician.getLastLat(), technician.getLastLng()));
                            mBaiduMap.animateMapStatus(statusUpdate, 100);
                        }
                        break;
                    }
                }
            } else {
                double lastLat = mTech.getLastLat();
                double lastLng = mTech.getLastLng();
                // The box starts at the last point and grows to the address. Example: last
                // (30.0,120.0) and address (30.2,120.4) give right 120.4, left 120.0, top 30.2,
                // bottom 30.0 and centre (30.1,120.2). A zero last coordinate lets the address
                // value win outright.
                double siteRight = lastLng, siteLeft = lastLng, siteTop = lastLat, siteBottom = lastLat;
                try {
                    double lat = Double.parseDouble(MyTextUtil.getStringDefaultEmpty(mTech.getLatitude(), "0"));
                    double lng = Double.parseDouble(MyTextUtil.getStringDefaultEmpty(mTech.getLongitude(), "0"));
                    if (lat != 0 && lng != 0) {
                        siteRight = (lastLng == 0 || lng > lastLng) ? lng : lastLng;
                        siteLeft = (lastLng == 0 || lng < lastLng) ? lng : lastLng;
                        siteTop = (lastLat == 0 || lat > lastLat) ? lat : lastLat;
                        siteBottom = (lastLat == 0 || lat < lastLat) ? lat : lastLat;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                double centerXA = (siteRight + siteLeft) / 2;
                double centerYA = (siteTop + siteBottom) / 2;
                // A zero centre means no usable coordinates, so the camera is left as it is.
                if (centerYA != 0 && centerXA != 0) {
                    MapStatusUpdate statusUpdate = MapStatusUpdateFactory.newLatLngZoom(new LatLng(centerYA, centerXA), Util.getZoom(siteRight, siteLeft, siteTop, siteBottom));
                    mBaiduMap.animateMapStatus(statusUpdate);
                }
            }
            return;
        }
        // In every bounding-box update below, a bound still at 0 counts as unset and takes the
        // first value seen.
        double siteRight = 0, siteLeft = 0, siteTop = 0, siteBottom = 0;
        for (ServiceScope serviceScope : scopeLists) {
            try {
                if (TextUtils.equals(serviceScope.getType(), "polygon")) {
                    // Vertexes are "lng,lat" pairs separated by semicolons, with longitude first.
                    String[] split = serviceScope.getVertexes().split(";");
                    List<LatLng> points = new ArrayList<LatLng>();
                    for (String str : split) {
                        String[] split2 = str.split(",");
                        double lng = Double.parseDouble(split2[0]);
                        double lat = Double.parseDouble(split2[1]);
                        points.add(new LatLng(lat, lng));

                        if (siteRight == 0 || (lng > siteRight)) {
                            siteRight = lng;
                        }
                        if (siteLeft == 0 || (lng < siteLeft)) {
                            siteLeft = lng;
                        }
                        if (siteTop == 0 || (lat > siteTop)) {
                            siteTop = lat;
                        }
                        if (siteBottom == 0 || (lat < siteBottom)) {
                            siteBottom = lat;
                        }
                    }
                    drawPolygon(points);
                } else if (TextUtils.equals(serviceScope.getType(), "circle")) {
                    String center = serviceScope.getCenter();
                    // The centre string is also "lng,lat", with longitude first.
                    String[] split2 = center.split(",");
                    double lng = Double.parseDouble(split2[0]);
                    double lat = Double.parseDouble(split2[1]);
                    int radius = (int) serviceScope.getRadius();
                    drawCircle(lat, lng, radius);
                    // rough meters per degree of longitude / latitude
                    double maxLng = lng + radius / 85390.0d;
                    // Example: a radius of 1000 gives ±0.0117 in longitude and ±0.0090 in latitude
                    // around the centre.
                    double minLng = lng - radius / 85390.0d;
                    double maxLat = lat + radius / 111000.0d;
                    double minLat = lat - radius / 111000.0d;
                    if (siteRight == 0 || (maxLng > siteRight)) {
                        siteRight = maxLng;
                    }
                    if (siteLeft == 0 || (minLng < siteLeft)) {
                        siteLeft = minLng;
                    }
                    if (siteTop == 0 || (maxLat > siteTop)) {
                        siteTop = maxLat;
                    }
                    if (siteBottom == 0 || (minLat < siteBottom)) {
                        siteBottom = minLat;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // One technician in address mode: the box also takes in his last point and order address,
        // so both markers fit with the areas.
        if (mTech != null && !isLocationMode) {
            double lastLat = mTech.getLastLat();
            double lastLng = mTech.getLastLng();
            if (lastLat != 0 && lastLng != 0) {
                if (siteRight == 0 || (lastLng > siteRight)) {
                    siteRight = lastLng;
                }
                if (siteLeft == 0 || (lastLng < siteLeft)) {
                    siteLeft = lastLng;
                }
                if (siteTop == 0 || (lastLat > siteTop)) {
                    siteTop = lastLat;
                }
                if (siteBottom == 0 || (lastLat < siteBottom)) {
                    siteBottom = lastLat;
                }
            }


            double lat, lng;
            try {
                lat = Double.parseDouble(MyTextUtil.getStringDefaultEmpty(mTech.getLatitude(), "0"));
                lng = Double.parseDouble(MyTextUtil.getStringDefaultEmpty(mTech.getLongitude(), "0"));
                if (lat != 0 && lng != 0) {
                    if (siteRight == 0 || (lng > siteRight)) {
                        siteRight = lng;
                    }
                    if (siteLeft == 0 || (lng < siteLeft)) {
                        siteLeft = lng;
                    }
                    if (siteTop == 0 || (lat > siteTop)) {
                        siteTop = lat;
                    }
                    if (siteBottom == 0 || (lat < siteBottom)) {
                        siteBottom = lat;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            double centerX = (siteRight + siteLeft) / 2;
            double centerY = (siteTop + siteBottom) / 2;
            if (centerY != 0 && centerX != 0) {
                MapStatusUpdate statusUpdate = MapStatusUpdateFactory.newLatLngZoom(new LatLng(centerY, centerX), Util.getZoom(siteRight, siteLeft, siteTop, siteBottom));
                mBaiduMap.animateMapStatus(statusUpdate);
            }
        } else {
            // In list mode the camera moves only when a technician is selected, so the city-wide
            // scope drawn after deselecting leaves the view alone.
            if (!TextUtils.isEmpty(checkHeadDwid)) {
                double centerX = (siteRight + siteLeft) / 2;
                double centerY = (siteTop + siteBottom) / 2;
                if (centerY != 0 && centerX != 0) {
                    MapStatusUpdate statusUpdate = MapStatusUpdateFactory.newLatLngZoom(new LatLng(centerY, centerX), Util.getZoom(siteRight, siteLeft, siteTop, siteBottom));
                    mBaiduMap.animateMapStatus(statusUpdate);
                }
            }
        }

    }

    /**
     * Removes earlier shapes and then draws today's track. With fewer than two points no line is
     * possible, so it only pans to the selected technician's last point. Otherwise it draws a 4 dp
     * green polyline, a time label at each point, and fits the camera to the points' bounding box.
     */
    private void refreshTrackMapView(ArrayList<TechTrack> list) {
        removeOverlaysForKey();
        if (list == null || list.size() < 2) {
            for (Technician technician : techList) {
                if (TextUtils.equals(technician.getDwid(), checkHeadDwid)) {
                    if (technician.getLastLat() != 0 && technician.getLastLng() != 0) {
                        MapStatusUpdate statusUpdate = MapStatusUpdateFactory.newLatLng(new LatLng(technician.getLastLat(), technician.getLastLng()));
                        mBaiduMap.animateMapStatus(statusUpdate, 100);
                    }
                    break;
                }
            }
            return;
        }
        try {
            List<LatLng> points = new ArrayList<LatLng>();
            List<OverlayOptions> list2 = new ArrayList<OverlayOptions>();
            double siteRight = 0, siteLeft = 0, siteTop = 0, siteBottom = 0;
            for (TechTrack track : list) {
                double lat = track.getLat();
                double lng = track.getLng();
                LatLng p1 = new LatLng(lat, lng);
                points.add(p1);
                // Each label is a TextView rendered to a bitmap; the anchor puts its lower-left
                // area on the point.
                BitmapDescriptor bd = BitmapDescriptorFactory.fromView(getTextViewMarker(track.getTime()));
                list2.add(new MarkerOptions()
                        .position(p1)
                        .icon(bd).anchor(0.13f, 0.8f)
                        .draggable(true).zIndex(5).flat(true));

                if (siteRight == 0 || (lng > siteRight)) {
                    siteRight = lng;
                }
                if (siteLeft == 0 || (lng < siteLeft)) {
                    siteLeft = lng;
                }
                if (siteTop == 0 || (lat > siteTop)) {
                    siteTop = lat;
                }
                if (siteBottom == 0 || (lat < siteBottom)) {
                    siteBottom = lat;
                }
            }
            OverlayOptions ooPolyline = new PolylineOptions()
                    .width(DisplayUtil.dip2px(this, 4)).color(0xff29d472).zIndex(5).points(points);
            // 在地图上添加线 mBaiduMap:地图 Polyline:折线对象
            Overlay mA = mBaiduMap.addOverlay(ooPolyline);
            mA.setVisible(true);
            // Keys from toString() match no dwid and not MAP_COMMUNITY_KEY, so
            // removeOverlaysForKey removes these on the next selection change.
            mOverlays.put(mA.toString(), mA);
            List<Overlay> overlays = mBaiduMap.addOverlays(list2);
            for (Overlay overlay : overlays) {
                mOverlays.put(overlay.toString(), overlay);
            }
            if (!TextUtils.isEmpty(checkHeadDwid)) {
                double centerX = (siteRight + siteLeft) / 2;
                double centerY = (siteTop + siteBottom) / 2;
                if (centerY != 0 && centerX != 0) {
                    MapStatusUpdate statusUpdate = MapStatusUpdateFactory.newLatLngZoom(new LatLng(centerY, centerX), Util.getZoom(siteRight, siteLeft, siteTop, siteBottom));
                    mBaiduMap.animateMapStatus(statusUpdate);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the label for one track point, showing only HH:mm of its epoch-millisecond time.
     */
    private View getTextViewMarker(long time) {
        TextView textView = new TextView(this);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundResource(R.mipmap.img_polyline_time_tip_bg);
        textView.setText(sdfTime.format(new Date(time)));
        return textView;
    }

    /**
     * ARGB colours with alpha 0x66, which is about 40 % opacity, shared by circles and polygons.
     */
    private static final int STROKE_COLOR = 0x66D92121;
    private static final int FILL_COLOR = 0x66FFB6B6;

    /**
     * Radius is the scope's radius cast to int. The overlay is stored under its toString() key so
     * it is removed with the other shapes.
     */
    private void drawCircle(double lat, double lng, int radius) {
        LatLng center = new LatLng(lat, lng);
        CircleOptions options = new CircleOptions().fillColor(FILL_COLOR).center(center).stroke(new Stroke(2, STROKE_COLOR)).radius(radius);
        Overlay mA = mBaiduMap.addOverlay(options);
        mOverlays.put(mA.toString(), mA);
    }

    /**
     * Fetches this technician's track starting from today's date, formatted yyyy-MM-dd and
     * URL-encoded, then hands the points to refreshTrackMapView. Both outcomes dismiss the
     * progress dialog.
     */
    private void loadTechTrack(final String dwid) {
        String mCity2 = "";
        try {
            mCity2 = "&starttime=" + URLEncoder.encode(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String mUrl = DaowayApplication.BASE_URL + "/daoway/rest/technician/" + dwid + "/v2/tech_location?start=0" + mCity2;
        DownloadTask task = new DownloadTask();
        task.mUrl = mUrl;
        task.mTag = "load_tech_location";
        task.mId = task.mTag;
        task.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {

            @Override
            public void onSuccess(JSONObject jObj) {
                JSONArray array = jObj.optJSONArray("data");
                ArrayList<TechTrack> newList = new ArrayList<TechTrack>();
                if (array != null) {
                    Gson gson = GsonFactory.getSingletonGson();
                    for (int i = 0; i < array.length(); i++) {
                        TechTrack technician = gson.fromJson(array.optJSONObject(i).toString(), TechTrack.class);
                        newList.add(technician);
                    }
                }
                refreshTrackMapView(newList);
                cancelProgressDialog();
            }

            @Override
            public void onFail(String msg, int status, boolean showDialog) {
                MyToast.showToast(TechnicianMapActivity.this, msg, showDialog);
                cancelProgressDialog();
            }
        });
    }

    /**
     * Closed, filled outline through the parsed vertexes, stored like the circles for later
     * removal.
     */
    private void drawPolygon(List<LatLng> points) {
        PolygonOptions mPolygonOptions = new PolygonOptions().points(points).stroke(new Stroke(2, STROKE_COLOR)).fillColor(FILL_COLOR);
        Overlay mA = mBaiduMap.addOverlay(mPolygonOptions);
        mOverlays.put(mA.toString(), mA);
    }

    /**
     * Last downloaded service scopes; cleared and refilled on each successful load, then read by
     * refreshScopeOverlay.
     */
    private ArrayList<ServiceScope> scopeLists;

    /**
     * A non-empty dwid fetches that technician's own area. Null or empty fetches the service's
     * scope, filtered by listCity when a specific city is set.
     */
    private void loadTechSerArea(String dwid) {

        StringBuilder sb = new StringBuilder();
        sb.append(DaowayApplication.BASE_URL);
        if (!TextUtils.isEmpty(dwid)) {//技师维索区域
            sb.append("/daoway/rest/technician/");
            sb.append(dwid);
            sb.append("/techSerArea");
        } else {//城市维索区域
            sb.append("/daoway/rest/service/getServiceScope?serviceId=");
            sb.append(DaowayApplication.getServiceId());
            if (!Util.isEmptyString(listCity) && !"全部城市".equals(listCity)) {
                try {
                    sb.append("&city=");
                    sb.append(URLEncoder.encode(listCity, "UTF-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        DownloadTask task = new DownloadTask();
        task.mUrl = sb.toString();
        task.mTag = "loadTechSerArea1";
        task.mId = task.mTag;
        task.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {

            @Override
            public void onSuccess(JSONObject jObj) {
                JSONArray array = jObj.optJSONArray("data");

                if (scopeLists == null) {
                    scopeLists = new ArrayList<ServiceScope>();
                } else {
                    scopeLists.clear();
                }
                if (array != null) {
                    Gson gson = GsonFactory.getSingletonGson();
                    for (int i = 0; i < array.length(); i++) {
                        ServiceScope serviceScope = gson.fromJson(array.optJSONObject(i).toString(), ServiceScope.class);
                        scopeLists.add(serviceScope);
                    }
                }
                refreshScopeOverlay();
            }

            @Override
            public void onFail(String msg, int status, boolean showDialog) {
                // The server's flag decides between a dialog and a toast for the error.
                if (showDialog) {
                    MyToast.showDialog(TechnicianMapActivity.this, msg);
                } else {
                    MyToast.showToast(TechnicianMapActivity.this, msg);
                }
            }
        });
    }

    /**
     * Created once on first geocode, reused with the same listener, and destroyed in onDestroy.
     */
    private GeoCoder mc;
    private BaiduMap mBaiduMap;

    /**
     * Updates both city labels. On first entry with a user point it zooms to that point at 17.
     * Otherwise, in list mode with a specific city, it geocodes the city name and zooms to 11 when
     * the result arrives. In single-technician mode nothing is geocoded.
     */
    private void moveToCityCenter(boolean isInit) {
        if (tvListCity != null) {
            tvListCity.setText(MyTextUtil.getStringDefaultEmpty(listCity));
        }
        if (tvCity != null) {
            tvCity.setText(MyTextUtil.getStringDefaultEmpty(mapCity));
        }
        if (isInit && userLat != 0 && userLng != 0) {
            LatLng point = new LatLng(userLat, userLng);
            MapStatusUpdate statusUpdate = MapStatusUpdateFactory.newLatLngZoom(point, 17);
            mBaiduMap.animateMapStatus(statusUpdate, 50);
            return;
        }
        if (mTech == null && !MyTextUtil.isEmptyString(mapCity) && !"全部城市".equals(mapCity)) {
            if (mc == null) {
                mc = GeoCoder.newInstance();
                OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {

                    @Override
                    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult arg0) {
                    }

                    @Override
                    public void onGetGeoCodeResult(GeoCodeResult result) {
                        // Only a result with a location and NO_ERROR moves the camera; failures
                        // are dropped without notice.
                        if (result != null && result.getLocation() != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                            double lat = result.getLocation().latitude;
                            double lng = result.getLocation().longitude;
                            LatLng point = new LatLng(lat, lng);
                            MapStatusUpdate statusUpdate = MapStatusUpdateFactory.newLatLngZoom(point, 11);
                            mBaiduMap.animateMapStatus(statusUpdate, 50);
                        }
                    }
                };
                mc.setOnGetGeoCodeResultListener(listener); // 设置地理编码检索监听者
            }

            // The city name serves as both the city and the address of the query, so the result is
            // that city's location.
            GeoCodeOption co = new GeoCodeOption().city(mapCity).address(mapCity);
            mc.geocode(co); // 地理编码检索

        }
    }

    @Override
    protected void onPause() {
        if (mMapView != null) {
            mMapView.onPause();
        }
        super.onPause();
    }

    @Override
    protected void myOnClick(View v) {
        if (v.getId() == R.id.tech_map_btn_back) {
            finish();
        } else if (v.getId() == R.id.tech_map_tv_city) {
            // Request 5 changes only the map city; request 6 from the list city also reloads
            // technicians (see onActivityResult).
            startActivityForResult(new Intent(TechnicianMapActivity.this, SelectCityActivity.class), 5);

        } else if (v.getId() == R.id.tech_map_list_tv_city) {
            startActivityForResult(new Intent(TechnicianMapActivity.this, SelectCityActivity.class), 6);

        } else if (v.getId() == R.id.tech_map_iv_clear) {
            etSearch.setText("");
        } else if (v.getId() == R.id.tech_map_btn_address) {
            // Switching mode restyles the buttons and rebinds list rows, whose labels depend on
            // the mode. A single technician is redrawn and reselected after a post; the list is
            // otherwise reloaded without a dialog.
            isLocationMode = false;
            refreshBottomBtnStatus();
            refreshTechListAdapter();
            if (mTech != null) {
                refreshMapView();
                new Handler(Looper.getMainLooper()).post(() -> checkTechMapPhotoView(mTech.getDwid()));
            } else {
                loadTechnicianData(false);
            }
        } else if (v.getId() == R.id.tech_map_btn_loc) {
            isLocationMode = true;
            refreshBottomBtnStatus();
            refreshTechListAdapter();
            if (mTech != null) {
                refreshMapView();
                new Handler(Looper.getMainLooper()).post(() -> checkTechMapPhotoView(mTech.getDwid()));
            } else {
                loadTechnicianData(false);
            }
        }
    }

    /**
     * Highlights the active mode button and greys the other, and sets the drawer hint telling what
     * tapping an avatar shows.
     */
    private void refreshBottomBtnStatus() {
        if (isLocationMode) {
            tvListSM.setText("点击头像查看技师今日轨迹");
            btnLoc.setBackgroundResource(R.drawable.view_shape_r17_blue_bg);
            ivLoc.setImageResource(R.mipmap.img_tech_map_loc_2);
            tvLoc.setTextColor(ContextCompat.getColor(this, R.color.text_2));
            btnAddress.setBackgroundResource(R.color.translucent);
            ivAddress.setImageResource(R.mipmap.img_tech_map_address_1);
            tvAddress.setTextColor(ContextCompat.getColor(this, R.color.text_1));
        } else {
            tvListSM.setText("点击头像查看技师服务区域");
            btnAddress.setBackgroundResource(R.drawable.view_shape_r17_blue_bg);
            ivAddress.setImageResource(R.mipmap.img_tech_map_address_2);
            tvAddress.setTextColor(ContextCompat.getColor(this, R.color.text_2));
            btnLoc.setBackgroundResource(R.color.translucent);
            ivLoc.setImageResource(R.mipmap.img_tech_map_loc_1);
            tvLoc.setTextColor(ContextCompat.getColor(this, R.color.text_1));
        }
    }

    /**
     * Draws nothing when either coordinate is 0. Without a photo URL it builds the default-icon
     * marker at once; otherwise it loads the image first.
     */
    private void getBitmapAddOverlay(Technician technician) {
        if (technician.getLastLat() == 0 || technician.getLastLng() == 0) {
            return;
        }
        if (TextUtils.isEmpty(technician.getPhotoURL())) {
            createMarkerView(technician, null);
        } else {
            loadMarkerView(technician);
        }
    }

    /**
     * Removes every overlay whose key is neither MAP_COMMUNITY_KEY nor a dwid in techList, which
     * means track lines, time labels and area shapes. Keys are collected first and removed
     * afterwards, because removing from the map while iterating its keySet would throw
     * ConcurrentModificationException.
     */
    private void removeOverlaysForKey() {
        Iterator<String> iterator = mOverlays.keySet().iterator();
        ArrayList<String> keyList = new ArrayList<String>();
        out:
        while (iterator.hasNext()) {
            String key = iterator.next();
            if (TextUtils.equals(key, MAP_COMMUNITY_KEY)) {
                continue;
            }
            for (Technician technician : techList) {
                if (TextUtils.equals(key, technician.getDwid())) {
                    continue out;
                }
            }
            keyList.add(key);
        }
        for (String key : keyList) {
            Overlay overlay = mOverlays.get(key);
            if (overlay != null) {
                overlay.setVisible(false);
                overlay.remove();
                mOverlays.remove(key);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 5 recentres the map only.
        if (requestCode == 5) {
            if (resultCode == RESULT_OK && data != null) {
                mapCity = data.getStringExtra("city");
                moveToCityCenter(false);
            }
        } else if (requestCode == 6) {
            if (resultCode == RESULT_OK && data != null) {
                // Code 6 sets both cities, drops the searched place (locPoint null keeps the
                // redraw from re-adding it) and reloads the list, which also redraws the map.
                mapCity = listCity = data.getStringExtra("city");
                moveToCityCenter(false);
                removeCommunityOverlay();
                locPoint = null;
                loadTechnicianData(false);
            }
        }
    }

    private EditText etSearch;
    private ImageView ivClear;

    /**
     * One-shot flag set just before the search box is filled with a picked place name, so the
     * watcher updates the clear icon without starting another search.
     */
    private boolean clickItemName;

    /**
     * Shows or hides the clear icon, and starts a search on each non-empty change unless
     * clickItemName marks a programmatic fill.
     */
    private class MyTextChangedLisener implements TextWatcher {

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            if (TechnicianMapActivity.this.clickItemName) {
                if (arg0.length() > 0) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.GONE);
                }
                TechnicianMapActivity.this.clickItemName = false;
                return;
            }
            // Each keystroke sends a request, whose id depends on the keyword.
            if (arg0.length() > 0) {
                ivClear.setVisibility(View.VISIBLE);
                loadSearchResultList(arg0.toString());
            } else {
                ivClear.setVisibility(View.GONE);
                // Emptying the box hides the result list; it is shown again when a search returns
                // results.
                mSearchRecyclerView.setVisibility(View.GONE);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        }

        @Override
        public void afterTextChanged(Editable arg0) {
        }
    }

    /**
     * Searched place chosen from the result list. Null means none, and addLocOverlayView then
     * draws no pin.
     */
    private LatLng locPoint;

    /**
     * Binds mCommunityList rows; tapping one pins that place on the map.
     */
    private class MySearchResultAdapter extends RecyclerView.Adapter<MySearchResultAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.location_community_item, parent, false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            Community m = mCommunityList.get(position);
            holder.tvName.setText(m.getName());
            // The position is stored on the row view and read back by the click listener to find
            // the community.
            holder.itemLayout.setTag(position);
            if (TextUtils.isEmpty(m.getAddr())) {
                holder.tvDesc.setVisibility(View.GONE);
            } else {
                holder.tvDesc.setVisibility(View.VISIBLE);
                holder.tvDesc.setText(m.getAddr());
            }
            // Names of communities that have a serviceId are shown in bold.
            holder.tvName.getPaint().setFakeBoldText(!MyTextUtil.isEmptyString(m.getServiceId()));
        }

        @Override
        public int getItemCount() {
            return mCommunityList.size();
        }

        private class ViewHolder extends RecyclerView.ViewHolder {

            private TextView tvName;
            private TextView tvDesc;
            private View itemLayout;

            private ViewHolder(View itemView) {
                super(itemView);
                tvName = (TextView) itemView.findViewById(R.id.location_community_name);
                tvDesc = (TextView) itemView.findViewById(R.id.location_community_desc);
                itemLayout = itemView.findViewById(R.id.location_community_layout);
                itemLayout.setOnClickListener(v -> {
                    // Rapid repeat taps are ignored.
                    if (Util.isFastDoubleClick()) {
                        return;
                    }
                    int pos = (int) v.getTag();
                    Community m = mCommunityList.get(pos);
                    try {
                        // getLat gives latitude and getLot longitude. If either fails to parse,
                        // the tap is dropped with nothing pinned.
                        locPoint = new LatLng(Double.parseDouble(m.getLat()), Double.parseDouble(m.getLot()));
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    // Order matters: addLocOverlayView first empties the box, and with the flag
                    // still false the watcher hides the list. Then the flag is set, so filling in
                    // the name only shows the clear icon and does not search again.
                    addLocOverlayView(true);
                    clickItemName = true;
                    etSearch.setText(MyTextUtil.getStringDefaultEmpty(m.getName()));
                    etSearch.clearFocus();
                });
            }
        }
    }

    /**
     * Drawer list over techList. Its row text depends on isLocationMode, so a mode switch needs a
     * rebind.
     */
    private class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        /**
         * List row formats: "今天 HH:mm" for a report from today, "MM-dd HH:mm" otherwise.
         */
        private final SimpleDateFormat sdf1 = new SimpleDateFormat("今天 HH:mm", Locale.CHINA);
        private final SimpleDateFormat sdf2 = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tech_map_technician, parent, false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // The first row hides its top divider.
            if (position == 0) {
                holder.topLine.setVisibility(View.GONE);
            } else {
                holder.topLine.setVisibility(View.VISIBLE);
            }
            Technician m = techList.get(position);
            MyImageLoader.getInstance().loadCircleImagePH(getContext(), m.getPhotoURL(), R.mipmap.img_tech_list_default_icon, holder.ivPic);
            holder.tvName.setText(m.getName());
            // Location mode: a status 1 row shows the last report time, in theme colour if from
            // today and grey otherwise; other statuses show "暂停". The description is the last
            // reported address.
            if (isLocationMode) {
                if (m.getStatus() == 1) {
                    Date date = new Date(m.getLastTime());
                    if (TimeUtil.isToday(date)) {
                        holder.tvTime.setText(sdf1.format(date));
                        holder.tvTime.setTextColor(ContextCompat.getColor(TechnicianMapActivity.this, R.color.text_theme_color));
                    } else {
                        holder.tvTime.setText(sdf2.format(date));
                        holder.tvTime.setTextColor(ContextCompat.getColor(TechnicianMapActivity.this, R.color.text_hui));
                    }
                } else {
                    holder.tvTime.setText("暂停");
                    holder.tvTime.setTextColor(ContextCompat.getColor(TechnicianMapActivity.this, R.color.text_hui));
                }
                String addr = m.getLastAddress();
                if (Util.isEmptyString(addr)) {
                    holder.tvDesc.setVisibility(View.GONE);
                } else {
                    holder.tvDesc.setVisibility(View.VISIBLE);
                    holder.tvDesc.setText(String.format("最近位置：%s", addr));
                }
            } else {
                if (m.getStatus() == 1) {
                    holder.tvTime.setText("在线");
                    holder.tvTime.setTextColor(ContextCompat.getColor(TechnicianMapActivity.this, R.color.text_theme_color));
                } else {
                    holder.tvTime.setText("暂停");
                    holder.tvTime.setTextColor(ContextCompat.getColor(TechnicianMapActivity.this, R.color.text_hui));
                }
                String addr = m.getAddress();
                if (Util.isEmptyString(addr)) {
                    holder.tvDesc.setVisibility(View.GONE);
                } else {
                    holder.tvDesc.setVisibility(View.VISIBLE);
                    holder.tvDesc.setText(String.format("接单位置：%s", addr));
                }
            }
            // Caps the name so the time stays visible: screen width minus 90 dp minus the measured
            // time text. Example: 1080 px wide at density 3 with a 150 px time gives 1080 − 270 −
            // 150 = 660 px.
            holder.tvName.setMaxWidth(Util.getScreenWidth(getContext()) - DisplayUtil.dip2px(getContext(), 90) - MyTextUtil.getStringWidth(holder.tvTime));
            // A row without a position is tagged with an empty string. The tag passes the null
            // check in the click listener, and checkTechMapPhotoView then returns at once for an
            // empty id.
            if (m.getLastLat() == 0 || m.getLastLng() == 0) {
                holder.item.setTag("");
            } else {
                holder.item.setTag(m.getDwid());
            }
        }

        @Override
        public int getItemCount() {
            if (techList == null) {
                return 0;
            }
            return techList.size();
        }

        private class ViewHolder extends RecyclerView.ViewHolder {

            View topLine;
            View item;
            ImageView ivPic;
            TextView tvName;
            TextView tvTime;
            TextView tvDesc;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                item = itemView;
                topLine = itemView.findViewById(R.id.tmt_top_line);
                ivPic = (ImageView) itemView.findViewById(R.id.tmt_iv_pic);
                tvName = (TextView) itemView.findViewById(R.id.tmt_tv_name);
                tvTime = (TextView) itemView.findViewById(R.id.tmt_tv_time);
                tvDesc = (TextView) itemView.findViewById(R.id.tmt_tv_desc);
                // A row tap selects or deselects the technician exactly as a marker tap does.
                item.setOnClickListener(v -> {
                    if (v.getTag() == null) {
                        return;
                    }
                    String dwid = (String) v.getTag();
                    checkTechMapPhotoView(dwid);
                });
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the map view and the geocoder created in moveToCityCenter.
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        if (mc != null) {
            mc.destroy();
        }
        super.onDestroy();
    }
}
