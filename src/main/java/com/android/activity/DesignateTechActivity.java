/*
 * Screen where a merchant picks a technician for one order, showing the candidates both as a
 * RecyclerView list and as photo markers on a Baidu map, then accepts or assigns the order with
 * that choice. Candidates come from the server through loadTechnician and land in technicianList.
 * startSearchTechs copies them into filterList, which backs OrderTechAdapter and the markers drawn
 * by refreshMapView; keyword search and the filter drawer only change the request that is sent or
 * what filterList holds. The current choice is shared state spread over mTechnician, the adapter's
 * selected dwid, and checkHeadDwid/oldCheckHeadDwid (which marker is drawn highlighted), so list
 * taps and marker taps must keep all of them in step. mType picks the texts and the final call:
 * acceptOrderCheck for 0, 2 and 3, acceptOrderAppend for 1.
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
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.activity.dialog.ModifyOrderSettlementDialog;
import com.android.activity.dialog.MyAlertDialog;
import com.android.activity.dialog.MyConfirmDialog;
import com.android.adapter.OrderTechAdapter;
import com.android.application.DaowayApplication;
import com.android.bean.TechListFilter;
import com.android.bean.Technician;
import com.android.bean.TextTag;
import com.android.control.MyImageLoader;
import com.android.control.manager.OrderManager;
import com.android.control.manager.ServiceManager;
import com.android.control.manager.ShareManager;
import com.android.control.tool.DisplayUtil;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.TimeUtil;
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
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;
import com.fentalix.controler.tools.download.RequestParams;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

//指定技师
public class DesignateTechActivity extends MyBaseActivity {
    /**
     * Search mode value. initSearchStatus always resets searchTechType to it, and
     * loadTechnicianBySearch sends the input as "keyword" only when the type equals this value,
     * otherwise as "dwid".
     */
    private static final String TECH_SEARCH_WORK_TYPE = "work";
    private MapView mMapView;
    private BaiduMap mBaiduMap;
    private View mapLayout, shadeView;
    private ImageView btnTitleMode, btnTitleFilter;
    private String mOrderId;
    /**
     * Preferred technician for the first default selection only: refreshDefaultSelectPosition
     * picks the eligible entry with this dwid, then sets the field to null so later reloads do not
     * pick it again.
     */
    private String orderDwid;//默认选中用的
    /**
     * Screen mode from the "type" extra, 0 when absent. It chooses the hint text, the confirm
     * button text and enabled state, and the confirm action (1 goes to acceptOrderAppend, 0, 2 and
     * 3 go to acceptOrderCheck, other values do nothing). Mode 3 also shows the
     * accept-without-technician button and, like optional mode, ignores taps on the already
     * highlighted map marker.
     */
    private int mType;
    private Button btnAcceptNoChecked, btnAcceptCheckedTech;
    /**
     * Currently chosen technician, or null when none is chosen. refreshTechNameView builds the
     * confirm text from it, and it is the technician passed on when the order is accepted or
     * assigned.
     */
    private Technician mTechnician;
    private RecyclerView mTechnicianListView;
    /**
     * Full result of the last loadTechnician call. It is refilled in place on each success and is
     * what cancelSearch restores and what a marker tap searches for the tapped dwid.
     */
    private ArrayList<Technician> technicianList;
    /**
     * List shown by the adapter and by the map. startSearchTechs clears and refills this same
     * object instead of replacing it, because this instance is the one handed to OrderTechAdapter.
     */
    private ArrayList<Technician> filterList;
    private View noDataLayout, noDataSearchLayout;
    /**
     * Each array is read as {latitude, longitude} of the start and destination points; either may
     * be null when the extra is missing, and the map code skips a null array.
     */
    private double[] lat_lngs, dst_lat_lngs;
    private String address, dstAddress, addressName, dstAddressName;
    private String shareTitle, shareImage;
    /**
     * Order status from the intent; the value 9 makes acceptOrderCheck build an unpaid-order
     * confirmation before accepting.
     */
    private int statusId;
    private TextView btnSearchCheckType;
    private View btnSearchCheck;
    private EditText etInput;
    private TextView btnCancel;
    /**
     * Optional mode narrows eligibility: technicians with orderTakingStatus 2 or 3 are then not
     * default-selected and get no map marker, a tap on the highlighted marker is ignored, and in
     * mode 1 the confirm button stays disabled until a technician is chosen.
     */
    private boolean isOptionalMode;//可选模式
    /**
     * Both default to -1 when the extra is missing; onCreate shows the settlement row only when at
     * least one of them was supplied, and the displayed amount is totalBill times salary rounded
     * to whole yuan.
     */
    private double totalBill;//订单总金额
    private double salary;//服务人员分成比例
    private TextView tvHint, tvSettlementBill;
    private String orderCity;
    private boolean isFromOrderList;//是否来自订单列表
    private boolean isDatong = false;//大同
    private String searchTechType;//搜索类型

    //筛选部分
    private DrawerLayout drawerLayout;
    private RecyclerView mFilterTagsRecyclerView, mFilterRecyclerView;
    private TextView btnActiveToday, btnActiveWeek, btnActiveMonth, btnDistance3, btnDistance5, btnDistance10,
            btnAge1, btnAge2, btnAge3, btnGenderMan, btnGenderWoman;
    private EditText etMinAge, etMaxAge;
    private ArrayList<TextTag> tagsList;
    private ArrayList<TextTag> subTagList;
    private View mFilterTagsLine;
    private ImageView ivMinAgeClear, ivMaxAgeClear;
    private MyFilterAdapter mFilterTagsAdapter, mFilterAdapter;
    private TechListFilter mTechListFilter;
    /**
     * Gates refreshDefaultSelectPosition so the default pick runs for the first list delivered and
     * never again, even if that list had no eligible technician.
     */
    private boolean isFirstOpen = true;
    /**
     * checkHeadDwid is the dwid whose marker createMarkerView draws in the highlighted style;
     * oldCheckHeadDwid remembers the previously highlighted one so its marker can be redrawn in
     * the normal style when the highlight moves.
     */
    private String checkHeadDwid, oldCheckHeadDwid;//选中的头像

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the value is already in place while the base class's
        // onCreate runs.
        isModifyStutusbar = false;
        super.onCreate(savedInstanceState);
        setStatusbarStatus(true, R.color.translucent, true);
        setContentView(R.layout.activity_designate_tech);

        Intent intent = getIntent();
        mOrderId = intent.getStringExtra("order_id");
        orderDwid = intent.getStringExtra("order_dwid");
        mType = intent.getIntExtra("type", 0);
        isFromOrderList = intent.getBooleanExtra("from_list", false);
        isOptionalMode = intent.getBooleanExtra("optional_mode", false);

        statusId = intent.getIntExtra("status_id", 0);
        shareTitle = intent.getStringExtra("share_title");
        shareImage = intent.getStringExtra("share_image");
        // -1 marks a missing amount or rate; the settlement check below compares against exactly
        // this value.
        totalBill = intent.getDoubleExtra("total_bill", -1);
        salary = intent.getDoubleExtra("salary_rate", -1);
        orderCity = intent.getStringExtra("order_city");

        lat_lngs = intent.getDoubleArrayExtra("lat_lng");
        dst_lat_lngs = intent.getDoubleArrayExtra("dst_lat_lng");
        address = intent.getStringExtra("address");
        dstAddress = intent.getStringExtra("dst_address");
        addressName = intent.getStringExtra("address_name");
        dstAddressName = intent.getStringExtra("dst_address_name");
        // Read now but applied only at the end of onCreate, after the first load has been started,
        // through btnTitleMode.setSelected and changeBtnSelecter.
        boolean isMapMode = intent.getBooleanExtra("to_map", false);

        View statusLayout = findViewById(R.id.dt_status_bar);
        statusLayout.getLayoutParams().height = DaowayApplication.getStatusHeight();
        DrawerLayout mDrawer = findViewById(R.id.drawer_layout);
        // The drawer is kept from opening by swipe; it opens only through openDrawer in
        // refreshFilterRecyclerView, and the listener in initDrawerLayout unlocks it while open
        // and relocks it on close.
        mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        findViewById(R.id.dt_btn_back).setOnClickListener(this);
        btnSearchCheckType = findViewById(R.id.dt_search_btn_check_type);
        btnSearchCheck = findViewById(R.id.dt_search_btn_check);
        etInput = findViewById(R.id.dt_search_et_input);
        btnCancel = findViewById(R.id.dt_search_btn_cancel);

        shadeView = findViewById(R.id.dt_shade_view);
        shadeView.setOnClickListener(this);
        // Search or unspecified editor action both trigger a search. A non-empty keyword asks the
        // server; an empty one hides the shade and map and shows an empty list, not the full list.
        // Returning false leaves the default IME handling in place.
        etInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                hideSoftInput();
                String keyword = etInput.getText().toString();
                if (!MyTextUtil.isEmptyString(keyword)) {
                    loadTechnicianBySearch(keyword);
                } else {
                    shadeView.setVisibility(View.GONE);
                    mapLayout.setVisibility(View.GONE);
                    startSearchTechs(null);
                }
            }
            return false;
        });

        mTechnicianListView = findViewById(R.id.dt_recyclerview);
        mTechnicianListView.setLayoutManager(new LinearLayoutManager(this));

        noDataSearchLayout = findViewById(R.id.dt_search_nodata_bg);
        noDataLayout = findViewById(R.id.dt_nodata_bg);
        findViewById(R.id.dt_btn_talent_market).setOnClickListener(this);
        findViewById(R.id.dt_btn_wx).setOnClickListener(this);

        tvHint = findViewById(R.id.dt_tv_sm);
        btnAcceptNoChecked = findViewById(R.id.dt_btn_confirm2);
        btnAcceptCheckedTech = findViewById(R.id.dt_btn_confirm);
        View settlementLayout = findViewById(R.id.dt_settlement_layout);
        tvSettlementBill = findViewById(R.id.dt_tv_settlement_bill);
        findViewById(R.id.dt_btn_modify_settlement).setOnClickListener(this);
        // The settlement row appears only for modes other than 1, 2 and 3, when at least one of
        // the two values was supplied. Worked example: total 199.9 and rate 0.7 give 139.93, plus
        // 0.5 is 140.43, cast to int is 140, shown as "¥140.00".
        if (mType != 1 && mType != 2 && mType != 3 && (totalBill != -1 || salary != -1)) {
            settlementLayout.setVisibility(View.VISIBLE);
            int bill = (int) (totalBill * salary + 0.5d);
            tvSettlementBill.setText(String.format(Locale.CHINA, "¥%d.00", bill));
        }

        btnSearchCheck.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnAcceptNoChecked.setOnClickListener(this);
        btnAcceptCheckedTech.setOnClickListener(this);
        mapLayout = findViewById(R.id.dt_map_layout);

        btnTitleMode = findViewById(R.id.dt_btn_title_mode);
        btnTitleFilter = findViewById(R.id.dt_btn_title_filter);
        btnTitleMode.setOnClickListener(this);
        btnTitleFilter.setOnClickListener(this);
        initMapView();

        // Must run before setViewStatus, whose mode-1 hint text depends on this flag.
        isDatong = ServiceManager.getInstance(this).getServiceOnline().getIsDatong() == 1;
        // Sets the search label, hint, input type and 32-character limit before any search can
        // start.
        initSearchStatus();
        setViewStatus();
        // First request, with no filter parameters; its "type" parameter comes from btnTitleMode's
        // selected state at this moment, before the to_map choice is applied.
        loadTechnician(null);

        // changeBtnSelecter inverts the flag, so priming it with isMapMode makes the flip land in
        // map mode when to_map is true and in list mode otherwise. After the flip, selected means
        // the list is shown and the map is hidden.
        btnTitleMode.setSelected(isMapMode);
        // This call also issues a second technician request through loadTechnicianByFilter, and
        // whichever response reaches startSearchTechs first receives the default selection.
        changeBtnSelecter();
    }

    /**
     * Marker overlays of technicians keyed by dwid, used to remove a marker before it is redrawn.
     * It is created lazily in refreshMapView once filterList has entries, and the marker code
     * depends on it existing.
     */
    private HashMap<String, Overlay> mOverlays;

    private void initMapView() {
        mMapView = findViewById(R.id.tmr_mapview);
        mBaiduMap = mMapView.getMap();
        // Zoom buttons, compass and rotation are turned off so the map only pans and pinch-zooms.
        mMapView.showZoomControls(false);
        UiSettings uiSettings = mBaiduMap.getUiSettings();
        uiSettings.setCompassEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        // Only technician markers carry extraInfo (set in createMarkerView); the start and
        // destination markers have none and are ignored. The listener returns true in every case,
        // so the map's own marker handling does not run.
        mBaiduMap.setOnMarkerClickListener((Marker marker) -> {
            Bundle extraInfo = marker.getExtraInfo();
            if (extraInfo != null) {
                String dwid = extraInfo.getString("dwid");
                //可选模式或改派时，点击已选中的头像不处理
                if (isOptionalMode || mType == 3) {
                    if (TextUtils.equals(dwid, checkHeadDwid)) {
                        return true;
                    }
                }
                String oldDwid = mTechnician != null ? mTechnician.getDwid() : null;
                // Tapping the marker of the chosen technician clears the choice; any other marker
                // picks the matching entry from technicianList. If no entry matches, mTechnician
                // keeps its old value.
                if (TextUtils.equals(oldDwid, dwid)) {
                    mTechnician = null;
                    orderTechAdapter.setSelectedDwid(null);
                } else {
                    //更换选中技师
                    for (Technician technician : technicianList) {
                        if (TextUtils.equals(dwid, technician.getDwid())) {
                            mTechnician = technician;
                            orderTechAdapter.setSelectedDwid(mTechnician.getDwid());
                            break;
                        }
                    }
                }
                // List and confirm button are refreshed before the marker highlight is moved, so
                // all three reflect the same choice.
                refreshTechNameView();
                orderTechAdapter.notifyDataSetChanged();
                // Moves or clears the highlight on the map for the tapped dwid.
                checkTechMapPhotoView(dwid);
            }
            return true;
        });

        // At this point filterList is still null, so only the start and destination markers are
        // drawn; technician markers follow once loadTechnician succeeds.
        refreshMapView();
        // Centers on the start point, or on the midpoint between start and destination.
        mapMoveToCenter();
    }

    /**
     * Toggles the marker highlight for a tapped dwid. Tapping the highlighted dwid clears both
     * highlight fields and redraws that marker in normal style. Otherwise the new dwid becomes
     * highlighted and the loop redraws the new marker and, if there was one, the old one. Empty or
     * null dwid changes nothing.
     */
    private void checkTechMapPhotoView(String dwid) {
        if (!TextUtils.isEmpty(dwid)) {
            if (!TextUtils.equals(checkHeadDwid, dwid)) {
                checkHeadDwid = dwid;
            } else {
                checkHeadDwid = null;
                oldCheckHeadDwid = null;
                for (Technician technician : technicianList) {
                    if (TextUtils.equals(technician.getDwid(), dwid)) {
                        Overlay overlay = mOverlays.get(dwid);
                        if (overlay != null) {
                            overlay.remove();
                        }
                        getBitmapAddOverlay(technician);
                        break;
                    }
                }
                return;
            }
            //走下面就是有修改，没有旧的选中头像时只需刷新一个
            boolean isFinishChange = oldCheckHeadDwid == null;
            for (Technician technician : technicianList) {
                if (TextUtils.equals(technician.getDwid(), checkHeadDwid)) {
                    Overlay overlay = mOverlays.get(checkHeadDwid);
                    if (overlay != null) {
                        overlay.remove();
                    }
                    // createMarkerView reads checkHeadDwid when it runs, so the new dwid must be
                    // stored before this redraw; with a photo the redraw happens later in the
                    // image callback.
                    getBitmapAddOverlay(technician);
                    if (isFinishChange) {
                        break;
                    }
                    isFinishChange = true;
                }
                if (TextUtils.equals(technician.getDwid(), oldCheckHeadDwid)) {
                    Overlay overlay2 = mOverlays.get(oldCheckHeadDwid);
                    if (overlay2 != null) {
                        overlay2.remove();
                    }
                    getBitmapAddOverlay(technician);
                    if (isFinishChange) {
                        break;
                    }
                    isFinishChange = true;
                }
            }
            // The new highlight becomes the old one for the next change.
            oldCheckHeadDwid = checkHeadDwid;
        }
    }

    /**
     * Technicians with a zero latitude or longitude have no known position and get no marker.
     * Without a photo URL the default icon marker is drawn at once; otherwise loadMarkerView loads
     * the work photo first and draws in its callback.
     */
    private void getBitmapAddOverlay(Technician technician) {
        if (technician.getLastLat() != 0 && technician.getLastLng() != 0) {
            if (TextUtils.isEmpty(technician.getPhotoURL())) {
                createMarkerView(technician, null);
            } else {
                loadMarkerView(technician);
            }
        }
    }

    /**
     * Switches between map and list mode and refetches. loadTechnicianByFilter builds its request
     * before the flag flips, so the "type" parameter matches the mode being entered: flag true
     * (list showing) sends "map" and shows the map, flag false sends "list" and hides the map.
     */
    private void changeBtnSelecter() {
        loadTechnicianByFilter();
        if (btnTitleMode.isSelected()) {
            btnTitleMode.setSelected(false);
            mapLayout.setVisibility(View.VISIBLE);
            btnTitleMode.setImageResource(R.mipmap.img_designate_tech_title_list);
        } else {
            mapLayout.setVisibility(View.GONE);
            btnTitleMode.setImageResource(R.mipmap.img_designate_tech_title_map);
            btnTitleMode.setSelected(true);
        }
    }

    /**
     * Replaces the contents of filterList with list (null leaves it empty), then refreshes the
     * adapter and applies the one-time default selection. The list is copied, so later changes to
     * technicianList do not reach filterList.
     */
    private void startSearchTechs(ArrayList<Technician> list) {
        if (filterList == null) {
            filterList = new ArrayList<>();
        } else {
            filterList.clear();
        }
        if (list != null) {
            filterList.addAll(list);
        }
        refreshRecyclerView();
        refreshDefaultSelectPosition();
    }

    /**
     * Created on the first refresh and reused afterwards; it holds filterList and the selected
     * dwid shown in the list.
     */
    private OrderTechAdapter orderTechAdapter;

    /**
     * Builds the adapter once, afterwards only notifies it, then shows the matching empty state
     * and updates the confirm button.
     */
    private void refreshRecyclerView() {
        if (orderTechAdapter == null) {
            orderTechAdapter = new OrderTechAdapter(
                    this, isOptionalMode, mOrderId, mType, filterList,
                    new OrderTechAdapter.OnRefreshViewListener() {
                        @Override
                        public void onRefresh(Technician technician) {
                            mTechnician = technician;
                            if (technician != null) {
                                checkHeadDwid = technician.getDwid();
                                // With no earlier highlight only the dwid is recorded; otherwise
                                // the previous technician's marker is redrawn in normal style
                                // before the old dwid is replaced.
                                if (TextUtils.isEmpty(oldCheckHeadDwid)) {
                                    oldCheckHeadDwid = technician.getDwid();
                                } else {
                                    //更换选中技师
                                    if (technicianList != null) {
                                        for (Technician technician2 : technicianList) {
                                            if (TextUtils.equals(technician2.getDwid(), oldCheckHeadDwid)) {
                                                Overlay overlay = mOverlays.get(oldCheckHeadDwid);
                                                if (overlay != null) {
                                                    overlay.remove();
                                                }
                                                getBitmapAddOverlay(technician2);
                                                break;
                                            }
                                        }
                                    }
                                    oldCheckHeadDwid = checkHeadDwid;
                                }
                            } else {
                                checkHeadDwid = null;
                            }
                            refreshTechNameView();
                            // Clears the map and redraws every marker, so the newly chosen
                            // technician's marker also comes back highlighted.
                            refreshMapView();
                        }

                        @Override
                        public void onClickItemButton(int type) {
                            // Item buttons inside the list: 1 opens recruitment, 2 shares the
                            // order to WeChat.
                            if (type == 1) {
                                toRecruitmentActivity();
                            } else if (type == 2) {
                                shareOrderToWX();
                            }
                        }
                    });
            mTechnicianListView.setAdapter(orderTechAdapter);
        } else {
            orderTechAdapter.notifyDataSetChanged();
        }

        // The search placeholder is used while the search input is visible, the general
        // placeholder otherwise.
        if (orderTechAdapter.getItemCount() == 0) {
            if (etInput.getVisibility() == View.VISIBLE) {
                noDataSearchLayout.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(View.GONE);
            } else {
                noDataLayout.setVisibility(View.VISIBLE);
                noDataSearchLayout.setVisibility(View.GONE);
            }
        } else {
            noDataLayout.setVisibility(View.GONE);
            noDataSearchLayout.setVisibility(View.GONE);
        }
        refreshTechNameView();
    }

    /**
     * Picks the default technician once. Eligible entries have orderTakingStatus 0, or 2 or 3 when
     * not in optional mode. The first eligible entry is chosen, and a later eligible entry
     * replaces it only when its dwid equals orderDwid, which ends the scan. Example: [X status 1,
     * Y status 0, Z status 0 with orderDwid] picks Y at 1, then Z at 2.
     */
    private void refreshDefaultSelectPosition() {
        if (isFirstOpen) {
            int selectPosition = -1;
            for (int index = 0; index < filterList.size(); index++) {
                Technician technician = filterList.get(index);
                int orderTakingStatus = technician.getOrderTakingStatus();
                if (orderTakingStatus == 0 || (!isOptionalMode && (orderTakingStatus == 2 || orderTakingStatus == 3))) {
                    if (selectPosition == -1) {
                        mTechnician = technician;
                        selectPosition = index;
                    } else {
                        if (!TextUtils.isEmpty(orderDwid) && TextUtils.equals(orderDwid, technician.getDwid())) {
                            mTechnician = technician;
                            selectPosition = index;
                            break;
                        }
                    }
                }
            }
            if (selectPosition != -1) {
                if (orderTechAdapter != null) {
                    // The adapter, the marker highlight fields and mTechnician all point at the
                    // same entry after this.
                    orderTechAdapter.setSelectedDwid(filterList.get(selectPosition).getDwid());
                    orderTechAdapter.notifyDataSetChanged();
                }
                checkHeadDwid = filterList.get(selectPosition).getDwid();
                oldCheckHeadDwid = filterList.get(selectPosition).getDwid();
                int finalSelectPosition = selectPosition;
                // The scroll runs 300 ms later on the main thread, after the adapter change above.
                new Handler(Looper.getMainLooper())
                        .postDelayed(() -> mTechnicianListView.smoothScrollToPosition(finalSelectPosition), 300);
            }
            // Cleared whether or not a match was found, so the preference is used on the first
            // list only.
            orderDwid = null;
            refreshTechNameView();
            isFirstOpen = false;
        }
    }

    /**
     * Sets hint text and the second button by mode: mode 3 shows "accept without assigning", mode
     * 1 uses one of two hints depending on isDatong, all other modes use the accept-first hint.
     */
    private void setViewStatus() {
        if (mType == 3) {
            tvHint.setText("在服务完成前，可重新指派服务人员。");
            btnAcceptNoChecked.setVisibility(View.VISIBLE);
            btnAcceptNoChecked.setText("接单不派人");
        } else if (mType == 1) {
            btnAcceptNoChecked.setVisibility(View.GONE);
            if (isDatong) {
                tvHint.setText("指定的服务人员须登录上单APP接单，并在服务现场刷脸确认订单完成。" +
                        "在服务完成前，可重新指派服务人员。");
            } else {
                tvHint.setText("指定服务人员信息，可便于用户在开始服务前直接联系服务人员，" +
                        "可大大提高沟通效率、提高订单复购率。在服务完成前，可重新指派服务人员。");
            }
        } else {
            btnAcceptNoChecked.setVisibility(View.GONE);
            tvHint.setText("提示：接单前请先确定服务人员，便于用户与之联系、核实身份。" +
                    "指定服务人员可提高沟通效率和订单复购率。" +
                    "商家接单后，不可再单方面拒绝订单。");
        }
    }

    /**
     * Sets the confirm button text and enabled state. With a named technician the button is always
     * enabled and shows the name. Without one: modes 2 and 3 disable it, mode 1 enables it unless
     * in optional mode, and any other mode enables it so the order can be accepted without a
     * technician.
     */
    private void refreshTechNameView() {
        String techName = mTechnician != null ? mTechnician.getSourceName() : null;
        if (!MyTextUtil.isEmptyString(techName)) {
            refreshComfirViewStatus(true);
            if (mType == 2 || mType == 3) {
                btnAcceptCheckedTech.setText(String.format("接单并派给%s", techName));
            } else if (mType == 1) {
                btnAcceptCheckedTech.setText(String.format("确认指派（%s）", techName));
            } else {
                btnAcceptCheckedTech.setText(String.format("确认接单（%s）", techName));
            }
        } else {
            if (mType == 2 || mType == 3) {
                btnAcceptCheckedTech.setText("接单并派给TA");
                refreshComfirViewStatus(false);
            } else if (mType == 1) {
                btnAcceptCheckedTech.setText("暂不指派");
                refreshComfirViewStatus(!isOptionalMode);
            } else {
                btnAcceptCheckedTech.setText("确认接单");
                refreshComfirViewStatus(true);
            }
        }
    }

    /**
     * Disabled state is shown with half alpha in addition to setEnabled(false).
     */
    private void refreshComfirViewStatus(boolean isHaveTech) {
        if (isHaveTech) {
            btnAcceptCheckedTech.setEnabled(true);
            btnAcceptCheckedTech.setAlpha(1.0f);
        } else {
            btnAcceptCheckedTech.setEnabled(false);
            btnAcceptCheckedTech.setAlpha(0.5f);
        }
    }

    /**
     * Back first leaves search mode when the cancel button is visible, and finishes the activity
     * otherwise; the key is consumed in both cases.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (btnCancel.getVisibility() == View.VISIBLE) {
                cancelSearch();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void myOnClick(View v) {
        int id = v.getId();
        if (id == R.id.dt_btn_back) {
            if (btnCancel.getVisibility() == View.VISIBLE) {
                cancelSearch();
            } else {
                finish();
            }
        } else if (id == R.id.dt_btn_title_mode) {
            changeBtnSelecter();
        } else if (id == R.id.dt_btn_title_filter) {
            initDrawerLayout();
        } else if (id == R.id.tmr_btn_address_copy) {
            // The copy buttons do nothing when the address is empty; the destination copy below
            // works the same way.
            if (!MyTextUtil.isEmptyString(address)) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                if (cmb != null) {
                    cmb.setPrimaryClip(ClipData.newPlainText("text", address));
                    MyToast.showToast(this, "已复制");
                }
            }
        } else if (id == R.id.tmr_btn_dst_address_copy) {
            if (!MyTextUtil.isEmptyString(dstAddress)) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                if (cmb != null) {
                    cmb.setPrimaryClip(ClipData.newPlainText("text", dstAddress));
                    MyToast.showToast(this, "已复制");
                }
            }
        } else if (id == R.id.tmr_btn_address_share) {
            // Builds a map marker page address from the start coordinates, name, address and
            // package name, and shares it to WeChat.
            String shareUrl = String.format(Locale.CHINA,
                    "http://api.map.baidu.com/marker?location=%f,%f&title=%s&content=%s&output=html&src=%s",
                    lat_lngs[0], lat_lngs[1], addressName, address, getPackageName());
            shareAddress(shareUrl, false);
        } else if (id == R.id.tmr_btn_dst_address_share) {
            String shareUrl = String.format(Locale.CHINA,
                    "http://api.map.baidu.com/marker?location=%f,%f&title=%s&content=%s&output=html&src=%s",
                    dst_lat_lngs[0], dst_lat_lngs[1], dstAddressName, dstAddress, getPackageName());
            shareAddress(shareUrl, true);
        } else if (id == R.id.dt_search_btn_check) {
            showSearchView();
        } else if (id == R.id.dt_search_btn_cancel) {
            cancelSearch();
        } else if (id == R.id.dt_btn_confirm2) {
            acceptOrderCheck(null);
        } else if (id == R.id.dt_btn_confirm) {
            // Mode 1 assigns through the technician endpoint; modes 0, 2 and 3 go through order
            // acceptance, where mTechnician may be null in mode 0.
            if (mType == 0) {
                acceptOrderCheck(mTechnician);
            } else if (mType == 1) {
                acceptOrderAppend(mTechnician);
            } else if (mType == 2 || mType == 3) {
                acceptOrderCheck(mTechnician);
            }
        } else if (id == R.id.dt_btn_talent_market) {
            toRecruitmentActivity();
        } else if (id == R.id.dt_btn_wx) {
            shareOrderToWX();
        } else if (id == R.id.dt_btn_modify_settlement) {
            // The dialog gets the current total and rate; on a result only the shown amount is
            // recomputed with the returned rate, e.g. 200 × 0.65 = 130, plus 0.5, cast to 130,
            // shown as "¥130.00".
            new ModifyOrderSettlementDialog(DesignateTechActivity.this, mOrderId, totalBill, salary,
                    new ModifyOrderSettlementDialog.MyOnOrderSettlementListener() {
                        @Override
                        public void onResult(double salaryTmp) {
                            int bill = (int) (totalBill * salaryTmp + 0.5d);
                            tvSettlementBill.setText(String.format(Locale.CHINA, "¥%d.00", bill));
                        }

                        @Override
                        public void onDismissDialog() {
                            //延迟隐藏软键盘
                            new Handler(Looper.getMainLooper())
                                    .postDelayed(() -> hideSoftInput(), 300);
                        }
                    });
        }
    }

    /**
     * Enters search mode: title buttons are hidden, the input is cleared and focused, and the
     * shade covers the content until a search runs or is cancelled.
     */
    private void showSearchView() {
        btnSearchCheck.setVisibility(View.GONE);
        btnTitleMode.setVisibility(View.GONE);
        btnTitleFilter.setVisibility(View.GONE);
        etInput.setVisibility(View.VISIBLE);
        btnCancel.setVisibility(View.VISIBLE);
        etInput.setText("");
        shadeView.setVisibility(View.VISIBLE);
        etInput.requestFocus(100);
        showSoftInput(etInput);
    }

    //取消搜索
    private void cancelSearch() {
        btnSearchCheck.setVisibility(View.VISIBLE);
        btnTitleMode.setVisibility(View.VISIBLE);
        btnTitleFilter.setVisibility(View.VISIBLE);
        etInput.setVisibility(View.GONE);
        btnCancel.setVisibility(View.GONE);
        shadeView.setVisibility(View.GONE);
        if (!btnTitleMode.isSelected()) {
            mapLayout.setVisibility(View.VISIBLE);
        }
        etInput.clearFocus();
        hideSoftInput(etInput);
        startSearchTechs(technicianList);
        initSearchStatus();
    }

    /**
     * Resets search to the single keyword type, sets the label from the service's tech confirm
     * type (0 shows in-store technicians), keeps the label disabled in both cases, and limits the
     * input to 32 characters. setFilters replaces any earlier input filters.
     */
    private void initSearchStatus() {
        int techConfirmType = ServiceManager.getInstance(this).getServiceOnline().getTechConfirmType();
        //0 显示店内技师，其他显示合作技师
        if (techConfirmType == 0) {
            btnSearchCheckType.setText("店内技师");
            btnSearchCheckType.setEnabled(false);
        } else {
            btnSearchCheckType.setText("合作技师");
            btnSearchCheckType.setEnabled(false);
        }
        searchTechType = TECH_SEARCH_WORK_TYPE;
        etInput.setHint("输入姓名/手机号/技师ID");
        etInput.setText("");
        etInput.setInputType(InputType.TYPE_CLASS_TEXT);
        InputFilter filter = new InputFilter.LengthFilter(32) {
        };
        etInput.setFilters(new InputFilter[]{filter});
    }

    //地图分享
    private void shareAddress(String res, boolean isDst) {
        UMImage image = new UMImage(this, R.mipmap.img_share_map_icon);
        image.compressFormat = Bitmap.CompressFormat.PNG;
        String title = isDst ? dstAddressName : addressName;
        String content = isDst ? "服务地址：" + dstAddress : "服务地址：" + address;
        ShareManager shareManager = new ShareManager();
        shareManager.startShare(this, title, content, image, res, SHARE_MEDIA.WEIXIN);
    }

    //招募技师
    private void toRecruitmentActivity() {
        // The recruitment screen gets this order's id and city.
        Intent intent = new Intent(this, RecruitmentTechnicianActivity.class);
        intent.putExtra("order_id", mOrderId);
        intent.putExtra("order_city", orderCity);
        startActivity(intent);
    }

    //分享微信
    private void shareOrderToWX() {
        // Shares the order as a WeChat mini program card titled and illustrated by the strings
        // from the intent.
        ShareManager shareManager = new ShareManager();
        shareManager.shareOrderToWeixinMin(this, mOrderId, shareTitle, new UMImage(this, shareImage));
    }

    /**
     * On the first call it binds the drawer views and listeners; on every call it restores the
     * buttons and age fields from mTechListFilter, the last confirmed filter, so choices not
     * confirmed earlier are dropped. The drawer itself opens in refreshFilterRecyclerView, which
     * both branches at the end reach.
     */
    private void initDrawerLayout() {
        if (drawerLayout == null) {
            drawerLayout = findViewById(R.id.drawer_layout);
            drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
                @Override
                public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

                }

                @Override
                public void onDrawerOpened(@NonNull View drawerView) {
                    // Unlocked while open so it can be swiped shut, then locked again on close so
                    // it cannot be swiped open.
                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                }

                @Override
                public void onDrawerClosed(@NonNull View drawerView) {
                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                    hideSoftInput();
                }

                @Override
                public void onDrawerStateChanged(int newState) {

                }
            });

            View statusLayout = findViewById(R.id.dt_drawer_status_bar);
            statusLayout.getLayoutParams().height = DaowayApplication.getStatusHeight();

            mFilterTagsLine = findViewById(R.id.drawer_filter_tags_line);
            mFilterTagsRecyclerView = findViewById(R.id.drawer_filter_tags_recyclerview);
            mFilterTagsRecyclerView.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));
            mFilterTagsRecyclerView.setNestedScrollingEnabled(false);

            mFilterRecyclerView = findViewById(R.id.drawer_filter_recyclerview);
            mFilterRecyclerView.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));
            mFilterRecyclerView.setNestedScrollingEnabled(false);

            btnActiveToday = findViewById(R.id.drawer_tv_active_today);
            btnActiveWeek = findViewById(R.id.drawer_tv_active_week);
            btnActiveMonth = findViewById(R.id.drawer_tv_active_month);

            btnDistance3 = findViewById(R.id.drawer_tv_distance_3);
            btnDistance5 = findViewById(R.id.drawer_tv_distance_5);
            btnDistance10 = findViewById(R.id.drawer_tv_distance_10);

            btnGenderWoman = findViewById(R.id.drawer_tv_gender_woman);
            btnGenderMan = findViewById(R.id.drawer_tv_gender_man);

            etMinAge = findViewById(R.id.drawer_et_age_min);
            etMaxAge = findViewById(R.id.drawer_et_age_max);
            ivMinAgeClear = findViewById(R.id.drawer_iv_age_min_clear);
            ivMaxAgeClear = findViewById(R.id.drawer_iv_age_max_clear);
            btnAge1 = findViewById(R.id.drawer_btn_age_1);
            btnAge2 = findViewById(R.id.drawer_btn_age_2);
            btnAge3 = findViewById(R.id.drawer_btn_age_3);

            etMinAge.addTextChangedListener(new MyDrawerTextWatcher(etMinAge));
            etMaxAge.addTextChangedListener(new MyDrawerTextWatcher(etMaxAge));

            MyDrawerOnClickListener onClickListener = new MyDrawerOnClickListener();
            findViewById(R.id.drawer_btn_reset).setOnClickListener(onClickListener);
            findViewById(R.id.drawer_btn_confim).setOnClickListener(onClickListener);

            btnActiveToday.setOnClickListener(onClickListener);
            btnActiveWeek.setOnClickListener(onClickListener);
            btnActiveMonth.setOnClickListener(onClickListener);

            btnDistance3.setOnClickListener(onClickListener);
            btnDistance5.setOnClickListener(onClickListener);
            btnDistance10.setOnClickListener(onClickListener);

            btnGenderWoman.setOnClickListener(onClickListener);
            btnGenderMan.setOnClickListener(onClickListener);

            ivMinAgeClear.setOnClickListener(onClickListener);
            ivMaxAgeClear.setOnClickListener(onClickListener);
            btnAge1.setOnClickListener(onClickListener);
            btnAge2.setOnClickListener(onClickListener);
            btnAge3.setOnClickListener(onClickListener);
            drawerLayout.postInvalidate();
        }

        // Created on first opening; until then loadTechnicianByFilter sends no filter parameters.
        if (mTechListFilter == null) {
            mTechListFilter = new TechListFilter();
        }
        // Stored codes map to buttons: activity "1", "2", "3" to today, week, month; distance
        // "3000", "5000", "10000" to the 3, 5 and 10 buttons; sex 2 woman, 1 man, -1 none.
        String techActive = mTechListFilter.getTechActive();
        setFilterBtnStatus(btnActiveToday, TextUtils.equals(techActive, "1"));
        setFilterBtnStatus(btnActiveWeek, TextUtils.equals(techActive, "2"));
        setFilterBtnStatus(btnActiveMonth, TextUtils.equals(techActive, "3"));

        String techDistance = mTechListFilter.getTechDistance();
        setFilterBtnStatus(btnDistance3, TextUtils.equals(techDistance, "3000"));
        setFilterBtnStatus(btnDistance5, TextUtils.equals(techDistance, "5000"));
        setFilterBtnStatus(btnDistance10, TextUtils.equals(techDistance, "10000"));

        int gender = mTechListFilter.getSex();
        setFilterBtnStatus(btnGenderWoman, gender == 2);
        setFilterBtnStatus(btnGenderMan, gender == 1);

        String minAge = MyTextUtil.getStringDefaultEmpty(mTechListFilter.getAgeMin());
        String maxAge = MyTextUtil.getStringDefaultEmpty(mTechListFilter.getAgeMax());
        // setText fires MyDrawerTextWatcher, which deselects every age preset, so the preset
        // buttons must be set after the text as done below.
        etMinAge.setText(minAge);
        etMaxAge.setText(maxAge);
        // A preset is shown selected only for an exact pair, e.g. min "20" and max "30"; "20" with
        // "35" selects none.
        setFilterBtnStatus(btnAge1, TextUtils.equals(minAge, "20") && TextUtils.equals(maxAge, "30"));
        setFilterBtnStatus(btnAge2, TextUtils.equals(minAge, "30") && TextUtils.equals(maxAge, "40"));
        setFilterBtnStatus(btnAge3, TextUtils.equals(minAge, "40") && TextUtils.equals(maxAge, "50"));

        // Each list is loaded only when empty; otherwise the existing objects with their selection
        // are shown again.
        if (tagsList == null || tagsList.size() == 0) {
            loadFilterTags();
        } else {
            refreshFilterTagsRecyclerView(tagsList);
        }
        if (subTagList == null || subTagList.size() == 0) {
            loadFilterSubTag();
        } else {
            refreshFilterRecyclerView(subTagList);
        }
    }

    /**
     * Shows the service tag grid; the divider line is hidden when there are no tags, and the
     * height is set from the item count.
     */
    private void refreshFilterTagsRecyclerView(ArrayList<TextTag> list) {
        if (mFilterTagsAdapter == null) {
            mFilterTagsAdapter = new MyFilterAdapter();
            mFilterTagsAdapter.setLists(list);
            mFilterTagsRecyclerView.setAdapter(mFilterTagsAdapter);
        } else {
            mFilterTagsAdapter.setLists(list);
            mFilterTagsAdapter.notifyDataSetChanged();
        }
        mFilterTagsLine.setVisibility(mFilterTagsAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
        resetRecyclerViewHeight(mFilterTagsRecyclerView, mFilterTagsAdapter.getItemCount());
    }

    /**
     * Shows the fixed condition grid and then opens the drawer; every drawer opening runs through
     * here.
     */
    private void refreshFilterRecyclerView(ArrayList<TextTag> list) {
        if (mFilterAdapter == null) {
            mFilterAdapter = new MyFilterAdapter();
            mFilterAdapter.setLists(list);
            mFilterRecyclerView.setAdapter(mFilterAdapter);
        } else {
            mFilterAdapter.setLists(list);
            mFilterAdapter.notifyDataSetChanged();
        }
        resetRecyclerViewHeight(mFilterRecyclerView, mFilterAdapter.getItemCount());
        if (drawerLayout != null) {
            drawerLayout.openDrawer(Gravity.END);
        }
    }

    /**
     * Sizes a three-column grid to rows × 46 dp, where rows is size / 3 rounded up. Example: 7
     * items give 7 / 3 + 1 = 3 rows, 3 × 46 dp; 6 items give 2 rows; 0 items give height 0. The
     * height is written into the view's existing LayoutParams.
     */
    private void resetRecyclerViewHeight(RecyclerView recyclerView, int size) {
        int itemH, allH;
        if (size % 3 == 0) {
            itemH = size / 3;
            allH = itemH * DisplayUtil.dip2px(this, 46);
        } else {
            itemH = size / 3 + 1;
            allH = itemH * DisplayUtil.dip2px(this, 46);
        }
        ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
        params.height = allH;
    }

    /**
     * Closes the drawer and styles the filter title button as active when any condition tag is
     * selected or any of activity, distance, sex or age is set in mTechListFilter. The confirm and
     * reset paths update the filter before calling here, so the style reflects the new state.
     */
    private void closeDrawerLayout() {
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(Gravity.END);
        }
        boolean careCondition = false;
        if (subTagList != null) {
            for (TextTag textTag : subTagList) {
                if (textTag.isSelected()) {
                    careCondition = true;
                    break;
                }
            }
        }
        if (!careCondition) {
            if (MyTextUtil.isEmptyString(mTechListFilter.getTechActive())
                    && MyTextUtil.isEmptyString(mTechListFilter.getTechDistance())
                    && mTechListFilter.getSex() == -1
                    && MyTextUtil.isEmptyString(mTechListFilter.getAgeMin())
                    && MyTextUtil.isEmptyString(mTechListFilter.getAgeMax())) {
                careCondition = false;
            } else {
                careCondition = true;
            }
        }
        btnTitleFilter.setBackgroundResource(careCondition
                ? R.drawable.view_r5_stroke_blue_solid_eff9fb
                : R.drawable.view_bg_r5_white);
    }

    /**
     * Watches one age field; any edit shows or hides that field's clear icon and deselects all
     * three age presets, since the typed range may no longer match one.
     */
    private class MyDrawerTextWatcher implements TextWatcher {
        private final EditText et;

        public MyDrawerTextWatcher(EditText editText) {
            this.et = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (et == etMinAge) {
                ivMinAgeClear.setVisibility(!TextUtils.isEmpty(s) ? View.VISIBLE : View.GONE);
                setFilterBtnStatus(btnAge1, false);
                setFilterBtnStatus(btnAge2, false);
                setFilterBtnStatus(btnAge3, false);
            } else if (et == etMaxAge) {
                ivMaxAgeClear.setVisibility(!TextUtils.isEmpty(s) ? View.VISIBLE : View.GONE);
                setFilterBtnStatus(btnAge1, false);
                setFilterBtnStatus(btnAge2, false);
                setFilterBtnStatus(btnAge3, false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Handles every drawer button. Rapid second taps are dropped, and focus and keyboard are
     * cleared first.
     */
    private class MyDrawerOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            //快速双击检测
            if (Util.isFastDoubleClick()) {
                return;
            }
            etMinAge.clearFocus();
            etMaxAge.clearFocus();
            hideSoftInput();

            int i = v.getId();
            if (i == R.id.drawer_btn_reset) {
                // Clears the stored filter before closeDrawerLayout reads it, then reloads without
                // conditions.
                resetTechFilter();
                closeDrawerLayout();
                loadTechnicianByFilter();
            } else if (i == R.id.drawer_btn_confim) {
                // Copies the drawer controls into mTechListFilter; the reload and the title button
                // style both read the updated filter.
                refreshTechFilter();
                loadTechnicianByFilter();
                closeDrawerLayout();
            } else if (i == R.id.drawer_tv_active_today) {
                // Each group behaves as single choice with deselect: tapping the selected button
                // clears it, tapping another selects it and clears its siblings. The distance and
                // gender groups below follow the same rule.
                if (btnActiveToday.isSelected()) {
                    setFilterBtnStatus(btnActiveToday, false);
                } else {
                    setFilterBtnStatus(btnActiveToday, true);
                    setFilterBtnStatus(btnActiveWeek, false);
                    setFilterBtnStatus(btnActiveMonth, false);
                }
            } else if (i == R.id.drawer_tv_active_week) {
                if (btnActiveWeek.isSelected()) {
                    setFilterBtnStatus(btnActiveWeek, false);
                } else {
                    setFilterBtnStatus(btnActiveToday, false);
                    setFilterBtnStatus(btnActiveWeek, true);
                    setFilterBtnStatus(btnActiveMonth, false);
                }
            } else if (i == R.id.drawer_tv_active_month) {
                if (btnActiveMonth.isSelected()) {
                    setFilterBtnStatus(btnActiveMonth, false);
                } else {
                    setFilterBtnStatus(btnActiveToday, false);
                    setFilterBtnStatus(btnActiveWeek, false);
                    setFilterBtnStatus(btnActiveMonth, true);
                }
            } else if (i == R.id.drawer_tv_distance_3) {
                if (btnDistance3.isSelected()) {
                    setFilterBtnStatus(btnDistance3, false);
                } else {
                    setFilterBtnStatus(btnDistance3, true);
                    setFilterBtnStatus(btnDistance5, false);
                    setFilterBtnStatus(btnDistance10, false);
                }
            } else if (i == R.id.drawer_tv_distance_5) {
                if (btnDistance5.isSelected()) {
                    setFilterBtnStatus(btnDistance5, false);
                } else {
                    setFilterBtnStatus(btnDistance3, false);
                    setFilterBtnStatus(btnDistance5, true);
                    setFilterBtnStatus(btnDistance10, false);
                }
            } else if (i == R.id.drawer_tv_distance_10) {
                if (btnDistance10.isSelected()) {
                    setFilterBtnStatus(btnDistance10, false);
                } else {
                    setFilterBtnStatus(btnDistance3, false);
                    setFilterBtnStatus(btnDistance5, false);
                    setFilterBtnStatus(btnDistance10, true);
                }
            } else if (i == R.id.drawer_tv_gender_woman) {
                if (btnGenderWoman.isSelected()) {
                    setFilterBtnStatus(btnGenderWoman, false);
                } else {
                    setFilterBtnStatus(btnGenderWoman, true);
                    setFilterBtnStatus(btnGenderMan, false);
                }
            } else if (i == R.id.drawer_tv_gender_man) {
                if (btnGenderMan.isSelected()) {
                    setFilterBtnStatus(btnGenderMan, false);
                } else {
                    setFilterBtnStatus(btnGenderWoman, false);
                    setFilterBtnStatus(btnGenderMan, true);
                }
            } else if (i == R.id.drawer_iv_age_min_clear) {
                // Clearing the text also clears the age presets through the text watcher.
                etMinAge.setText("");
            } else if (i == R.id.drawer_iv_age_max_clear) {
                etMaxAge.setText("");
            } else if (i == R.id.drawer_btn_age_1) {
                // A preset fills both age fields first and is marked selected afterwards, because
                // the text change clears all presets through the watcher.
                if (btnAge1.isSelected()) {
                    etMinAge.setText("");
                    etMaxAge.setText("");
                    setFilterBtnStatus(btnAge1, false);
                } else {
                    etMinAge.setText(String.valueOf(20));
                    etMaxAge.setText(String.valueOf(30));
                    setFilterBtnStatus(btnAge1, true);
                }
            } else if (i == R.id.drawer_btn_age_2) {
                if (btnAge2.isSelected()) {
                    etMinAge.setText("");
                    etMaxAge.setText("");
                    setFilterBtnStatus(btnAge2, false);
                } else {
                    etMinAge.setText(String.valueOf(30));
                    etMaxAge.setText(String.valueOf(40));
                    setFilterBtnStatus(btnAge2, true);
                }
            } else if (i == R.id.drawer_btn_age_3) {
                if (btnAge3.isSelected()) {
                    etMinAge.setText("");
                    etMaxAge.setText("");
                    setFilterBtnStatus(btnAge3, false);
                } else {
                    etMinAge.setText(String.valueOf(40));
                    etMaxAge.setText(String.valueOf(50));
                    setFilterBtnStatus(btnAge3, true);
                }
            }
        }
    }

    /**
     * Selected state and fake bold are set together, the same styling the tag adapter uses.
     */
    private void setFilterBtnStatus(TextView btn, boolean isSelected) {
        btn.setSelected(isSelected);
        btn.getPaint().setFakeBoldText(isSelected);
    }

    /**
     * Clears the stored conditions back to "none" (sex -1, the others null) and deselects every
     * condition tag; nothing happens when the drawer has never been opened.
     */
    public void resetTechFilter() {
        if (mTechListFilter != null) {
            try {
                mTechListFilter.setSex(-1);
                mTechListFilter.setTechActive(null);
                mTechListFilter.setTechDistance(null);
                mTechListFilter.setAgeMin(null);
                mTechListFilter.setAgeMax(null);
                if (subTagList != null) {
                    for (TextTag textTag : subTagList) {
                        textTag.setSelected(false);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the controls into the filter: man is checked before woman, activity and distance map
     * back to their codes, and the age fields are stored as typed, possibly empty, which
     * loadTechnicianByFilter then skips.
     */
    public void refreshTechFilter() {
        if (mTechListFilter != null) {
            try {
                int gender = btnGenderMan.isSelected() ? 1 :
                        btnGenderWoman.isSelected() ? 2 : -1;
                mTechListFilter.setSex(gender);
                String techActive = btnActiveToday.isSelected() ? "1" :
                        btnActiveWeek.isSelected() ? "2" :
                                btnActiveMonth.isSelected() ? "3" : null;

                mTechListFilter.setTechActive(techActive);
                String techDistance = btnDistance3.isSelected() ? "3000" :
                        btnDistance5.isSelected() ? "5000" :
                                btnDistance10.isSelected() ? "10000" : null;
                mTechListFilter.setTechDistance(techDistance);
                mTechListFilter.setAgeMin(etMinAge.getText().toString());
                mTechListFilter.setAgeMax(etMaxAge.getText().toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Grid adapter used for both the service tags and the condition tags. It keeps the list
     * reference it is given, and a tap flips isSelected on that TextTag in place, so selections
     * land in tagsList or subTagList at once, without the confirm button, and are read by
     * loadTechnicianByFilter.
     */
    private class MyFilterAdapter extends RecyclerView.Adapter<MyFilterAdapter.ViewHolder> {
        private ArrayList<TextTag> lists;

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_filter_designate_tech, parent, false));
        }

        public void setLists(ArrayList<TextTag> lists) {
            this.lists = lists;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            TextTag subTag = lists.get(position);
            holder.tvName.setText(subTag.getText());
            // The bound position is stored in the view's tag and read back by the click listener
            // set in the ViewHolder.
            holder.tvName.setTag(position);
            if (subTag.isSelected()) {
                holder.tvName.setSelected(true);
                holder.tvName.getPaint().setFakeBoldText(true);
            } else {
                holder.tvName.setSelected(false);
                holder.tvName.getPaint().setFakeBoldText(false);
            }
        }

        @Override
        public int getItemCount() {
            return lists == null ? 0 : lists.size();
        }

        private class ViewHolder extends RecyclerView.ViewHolder {
            private final TextView tvName;

            public ViewHolder(View view) {
                super(view);
                tvName = view.findViewById(R.id.filter_designate_tech_sub_tag_tv);
                tvName.setOnClickListener(v -> {
                    int position = (int) v.getTag();
                    TextTag textTag = lists.get(position);
                    textTag.setSelected(!textTag.isSelected());
                    notifyDataSetChanged();
                });
            }
        }
    }

    /**
     * For condition tags, id is the query parameter name and value its value; service tags are
     * built with a null id and value 0 and are sent by text in one "tags" parameter.
     */
    private TextTag createTextTag(String text, String id, int value) {
        TextTag textTag = new TextTag();
        textTag.setText(text);
        textTag.setId(id);
        textTag.setValue(value);
        return textTag;
    }

    /**
     * Rebuilds the fixed condition list with new TextTag objects, so any earlier selection is
     * lost. Each selected entry becomes "&id=value", e.g. the credit score entry adds
     * "&creditScore=90".
     */
    private void loadFilterSubTag() {
        if (subTagList == null) {
            subTagList = new ArrayList<>();
        } else {
            subTagList.clear();
        }

        subTagList.add(createTextTag("保证金", "depositFee", 1));
        subTagList.add(createTextTag("由我邀请", "invterOwner", 1));
        subTagList.add(createTextTag("本店技师", "isFullTime", 1));
        subTagList.add(createTextTag("合作过", "cooperated", 1));
        subTagList.add(createTextTag("接过单", "newTech", 1));
        subTagList.add(createTextTag("服务过此项目", "served", 1));
        subTagList.add(createTextTag("信用分≥90", "creditScore", 90));
        subTagList.add(createTextTag("评分≥4", "score", 4));
        subTagList.add(createTextTag("特约技师", "special", 1));

        refreshFilterRecyclerView(subTagList);
    }

    /**
     * Service tag names come from the online service settings. When there are none the list stays
     * empty, the divider is hidden, and every drawer opening calls this again.
     */
    private void loadFilterTags() {
        if (tagsList == null) {
            tagsList = new ArrayList<>();
        } else {
            tagsList.clear();
        }
        ArrayList<String> techTags = ServiceManager.getInstance(this).getServiceOnline().getTechTags();
        if (techTags != null) {
            for (String name : techTags) {
                tagsList.add(createTextTag(name, null, 0));
            }
        }
        refreshFilterTagsRecyclerView(tagsList);
    }

    //加载服务人员信息
    private void loadTechnician(String param) {
        showProgressDialog();
        param = MyTextUtil.getStringDefaultEmpty(param);
        String mode = "&type=".concat(btnTitleMode.isSelected() ? "map" : "list");
        String url = DaowayApplication.BASE_URL + "/daoway/rest/order/" + mOrderId
                + "/v2/technician?isContainsUnusable=true" + param + mode;
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.mTag = "loadTechnician";
        task.mId = "loadTechnician" + mOrderId;
        task.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // Each element of "data" is parsed into a Technician with the shared Gson
                // instance; a missing array gives an empty list.
                JSONArray array = jsonObject.optJSONArray("data");
                if (technicianList == null) {
                    technicianList = new ArrayList<>();
                } else {
                    technicianList.clear();
                }
                if (array != null) {
                    Gson gson = GsonFactory.getSingletonGson();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.optJSONObject(i);
                        Technician technician = gson.fromJson(object.toString(), Technician.class);
                        technicianList.add(technician);
                    }
                }
                cancelProgressDialog();
                // filterList must be refilled before refreshMapView, because the map draws its
                // markers from filterList.
                startSearchTechs(technicianList);
                refreshMapView();
            }

            @Override
            public void onFail(String result, int failType, boolean isCache) {
                // Fail type 424 opens the blocking dialog that ends the screen with result -2;
                // other failures only show a message.
                if (failType == 424) {
                    showQuickFailDialog(result);
                } else {
                    MyToast.showDialog(DesignateTechActivity.this, result);
                }
                cancelProgressDialog();
            }
        });
    }

    //查询服务人员信息
    private void loadTechnicianBySearch(String content) {
        showProgressDialog();
        String url = DaowayApplication.BASE_URL + "/daoway/rest/technicians/search?isContainsUnusable=true&orderId="
                + mOrderId + "&type=" + searchTechType;
        if (TextUtils.equals(searchTechType, TECH_SEARCH_WORK_TYPE)) {
            // The input is URL-encoded before it is appended.
            url = url + "&keyword=" + Util.getStringByURLEncode(content);
        } else {
            url = url + "&dwid=" + Util.getStringByURLEncode(content);
        }
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.mTag = "loadTechnicianBySearch";
        task.mId = "loadTechnicianBySearch" + content;
        task.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                JSONArray array = jsonObject.optJSONArray("data");
                ArrayList<Technician> list = new ArrayList<>();
                if (array != null) {
                    Gson gson = GsonFactory.getSingletonGson();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.optJSONObject(i);
                        Technician technician = gson.fromJson(object.toString(), Technician.class);
                        list.add(technician);
                    }
                }
                shadeView.setVisibility(View.GONE);
                mapLayout.setVisibility(View.GONE);
                cancelProgressDialog();
                startSearchTechs(list);
            }

            @Override
            public void onFail(String result, int failType, boolean isCache) {
                MyToast.showDialog(DesignateTechActivity.this, result);
                cancelProgressDialog();
            }
        });
    }

    //筛选服务人员信息
    private void loadTechnicianByFilter() {
        StringBuilder param = new StringBuilder();
        if (mTechListFilter != null) {
            String techActive = mTechListFilter.getTechActive();
            if (!MyTextUtil.isEmptyString(techActive)) {
                param.append("&lastTime=").append(techActive);
            }
            String techDistance = mTechListFilter.getTechDistance();
            if (!MyTextUtil.isEmptyString(techDistance)) {
                param.append("&distance=").append(techDistance);
            }
            int sex = mTechListFilter.getSex();
            if (sex != -1) {
                param.append("&gender=").append(sex);
            }
            String ageMin = mTechListFilter.getAgeMin();
            String ageMax = mTechListFilter.getAgeMax();
            if (!TextUtils.isEmpty(ageMin)) {
                param.append("&minAge=").append(ageMin);
            }
            if (!TextUtils.isEmpty(ageMax)) {
                param.append("&maxAge=").append(ageMax);
            }
            if (tagsList != null && tagsList.size() > 0) {
                StringBuilder tag = new StringBuilder();
                for (TextTag textTag : tagsList) {
                    if (textTag.isSelected()) {
                        if (tag.length() > 0) {
                            tag.append(",");
                        }
                        tag.append(textTag.getText());
                    }
                }
                if (tag.length() > 0) {
                    param.append("&tags=").append(tag.toString());
                }
            }
            if (subTagList != null) {
                for (TextTag textTag : subTagList) {
                    if (textTag.isSelected()) {
                        param.append("&").append(textTag.getId());
                        param.append("=").append(textTag.getValue());
                    }
                }
            }
        }
        loadTechnician(param.toString());
    }

    //接单
    private void acceptOrderCheck(Technician technician) {
        if (9 == statusId) {
            MyConfirmDialog confirmDialog = new MyConfirmDialog(DesignateTechActivity.this);
            confirmDialog.setTitle("用户未付款,确定要接单吗？");
            confirmDialog.setMessage("您接单后用户还可通过“到位APP-订单详情”支付订单，服务完成后切勿忘记收款");
            confirmDialog.setNegativeButton("取消", null);
            confirmDialog.setPositiveButton("确定", v -> {
                if (Util.isFastDoubleClick(1000)) {
                    return;
                }
                confirmDialog.dismiss();
                acceptOrder(technician);
            });
        } else {
            acceptOrder(technician);
        }
    }

    /**
     * Accepts through OrderManager. On success, a screen opened from the order list replaces
     * itself with the order details; otherwise it returns RESULT_OK and finishes from a posted
     * runnable, after this callback has returned.
     */
    private void acceptOrder(Technician technician) {
        showProgressDialog();
        OrderManager manager = OrderManager.getInstance(this);
        manager.acceptOrder(mOrderId, technician, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                MyToast.showToast(DesignateTechActivity.this, "接单成功");
                cancelProgressDialog();
                if (isFromOrderList) {
                    Intent intent = new Intent(DesignateTechActivity.this, OrderDetailsActivity.class);
                    intent.putExtra("order_id", mOrderId);
                    startActivity(intent);
                    finish();
                } else {
                    setResult(RESULT_OK);
                    //延迟处理
                    new Handler(Looper.getMainLooper())
                            .post(() -> finish());
                }
            }

            @Override
            public void onFail(String result, int failType, boolean isCache) {
                // Same 424 handling as loadTechnician: the dialog's dismiss ends the screen with
                // result -2.
                if (failType == 424) {
                    showQuickFailDialog(result);
                } else {
                    MyToast.showDialog(DesignateTechActivity.this, result);
                }
                cancelProgressDialog();
            }
        });
    }

    //追加技师
    private void acceptOrderAppend(Technician technician) {
        showProgressDialog();
        // userId stays empty when getLoginUser returns null.
        String appUserId = "";
        if (DaowayApplication.getLoginUser() != null) {
            appUserId = DaowayApplication.getLoginUserId();
        }
        RequestParams params = new RequestParams();
        params.setRequestMethod("PUT");
        params.addBodyParameter("userId", appUserId);

        if (technician != null) {
            if (!TextUtils.isEmpty(technician.getDwid())) {
                params.addBodyParameter("dwid", technician.getDwid());
            }
            if (!TextUtils.isEmpty(technician.getSourceName())) {
                params.addBodyParameter("technicianName", technician.getSourceName());
            }
            if (!TextUtils.isEmpty(technician.getPhone())) {
                params.addBodyParameter("technicianPhone", technician.getPhone());
            }
            if (!TextUtils.isEmpty(technician.getTechnicianId())) {
                params.addBodyParameter("technicianId", technician.getTechnicianId());
            }
            if (!TextUtils.isEmpty(technician.getPhotoURL())) {
                params.addBodyParameter("technicianPhoto", technician.getPhotoURL());
            }
            if (!TextUtils.isEmpty(technician.getNickName())) {
                params.addBodyParameter("technicianNick", technician.getNickName());
            }
        }
        String url = DaowayApplication.BASE_URL + "/daoway/rest/order/" + mOrderId + "/technician";
        DownloadTask task = new DownloadTask();
        task.requestParams = params;
        task.mUrl = url;
        task.mTag = "acceptOrderAppend";
        task.mId = "acceptOrderAppend";
        task.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                cancelProgressDialog();
                // The success toast appears only when a technician was sent, but RESULT_OK is
                // returned in both cases.
                if (technician != null) {
                    MyToast.showToast(DesignateTechActivity.this, "指派成功");
                }
                setResult(RESULT_OK);
                new Handler(Looper.getMainLooper())
                        .post(() -> finish());
            }

            @Override
            public void onFail(String result, int failType, boolean isCache) {
                MyToast.showDialog(DesignateTechActivity.this, result);
                cancelProgressDialog();
            }
        });
    }

    /**
     * Shows a non-cancelable notice (a built-in message when desc is empty). Dismissing it sets
     * result code -2 and finishes, letting the caller tell this outcome from RESULT_OK. Errors
     * while building the dialog are only printed.
     */
    private void showQuickFailDialog(String desc) {
        try {
            MyAlertDialog myAlertDialog = new MyAlertDialog(this);
            myAlertDialog.setTitle("还有点问题");
            if (MyTextUtil.isEmptyString(desc)) {
                desc = "~~\\(ಥ_ಥ)/~~\n手慢啦!\n订单已经被其他商家抢走了～";
            }
            myAlertDialog.setMessage(desc);
            myAlertDialog.setPositiveButton("我知道了", null);
            myAlertDialog.setOnDismissListener(dialog -> {
                setResult(-2);
                finish();
            });
            myAlertDialog.setCancelable(false);
            myAlertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //刷新地图
    private void refreshMapView() {
        // clear() removes every overlay, including the start and destination markers, so those two
        // are redrawn first. The dwid entries left in mOverlays are replaced as markers are
        // recreated.
        mBaiduMap.clear();
        refreshUserMarkerView();
        refreshUserDstMarkerView();
        if (filterList != null && filterList.size() > 0) {
            if (mOverlays == null) {
                mOverlays = new HashMap<>();
            }
            for (Technician technician : filterList) {
                int orderTakingStatus = technician.getOrderTakingStatus();
                // Same eligibility as the default selection: status 0, or 2 or 3 outside optional
                // mode; others get no marker.
                if (orderTakingStatus == 0
                        || (!isOptionalMode && (orderTakingStatus == 2 || orderTakingStatus == 3))) {
                    if (technician.getLastLat() != 0 && technician.getLastLng() != 0) {
                        String dwid = technician.getDwid();
                        Overlay overlay = mOverlays.get(dwid);
                        if (overlay != null) {
                            overlay.remove();
                        }
                        // Each marker is built asynchronously after its photo loads, so markers
                        // may appear in any order.
                        loadMarkerView(technician);
                    }
                }
            }
        }
    }

    //地图移动到居中位置
    private void mapMoveToCenter() {
        if (lat_lngs != null) {
            double lat = lat_lngs[0];
            double lng = lat_lngs[1];
            if (dst_lat_lngs != null) {
                double dst_lat = dst_lat_lngs[0];
                double dst_lng = dst_lat_lngs[1];
                double max_lat = Math.max(lat, dst_lat);
                double max_lng = Math.max(lng, dst_lng);
                double min_lat = Math.min(lat, dst_lat);
                double min_lng = Math.min(lng, dst_lng);
                lat = (max_lat + min_lat) / 2D;
                lng = (max_lng + min_lng) / 2D;
            }
            if (lat != 0 && lng != 0) {
                MapStatusUpdate update = MapStatusUpdateFactory
                        .newLatLngZoom(new LatLng(lat, lng), 14);
                mBaiduMap.animateMapStatus(update);
            }
        }
    }

    /**
     * Draws the start marker from an inflated view. Its label gets the start prefix only when a
     * destination name exists, and zIndex 3 keeps it above the destination marker (2). The anchor
     * puts 90% of the view height above the point.
     */
    private void refreshUserMarkerView() {
        if (mBaiduMap != null && lat_lngs != null) {
            View rootView = View.inflate(this, R.layout.view_order_status_map_user_layout, null);
            ImageView ivPoint = rootView.findViewById(R.id.map_user_iv_point);
            TextView tvAddress = rootView.findViewById(R.id.map_user_tv_address);
            if (!Util.isEmptyString(dstAddressName)) {
                tvAddress.setText("起：" + Util.getStringDefaultEmpty(addressName));
            } else {
                tvAddress.setText(Util.getStringDefaultEmpty(addressName));
            }
            ivPoint.setImageResource(R.mipmap.img_map_user_loc_1);
            tvAddress.setTextColor(ContextCompat.getColor(this, R.color.text_1));
            LatLng ll = new LatLng(lat_lngs[0], lat_lngs[1]);
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(rootView);
            MarkerOptions optionA = new MarkerOptions()
                    .position(ll)
                    .icon(bitmap)
                    .perspective(false)
                    .zIndex(3)
                    .anchor(0.5f, 0.9f);
            Overlay overlay = mBaiduMap.addOverlay(optionA);
            if (overlay != null) {
                overlay.setVisible(true);
            }
            Util.setBaiduMapViewCircleOverlay(mBaiduMap);
        }
    }

    /**
     * Draws the destination marker with the end prefix, a different pin and grey text.
     */
    private void refreshUserDstMarkerView() {
        if (mBaiduMap != null && dst_lat_lngs != null) {
            View rootView = View.inflate(this, R.layout.view_order_status_map_user_layout, null);
            ImageView ivPoint = rootView.findViewById(R.id.map_user_iv_point);
            TextView tvAddress = rootView.findViewById(R.id.map_user_tv_address);
            tvAddress.setText("终：" + Util.getStringDefaultEmpty(dstAddressName));
            ivPoint.setImageResource(R.mipmap.img_map_user_loc_0);
            tvAddress.setTextColor(ContextCompat.getColor(this, R.color.text_hui));
            LatLng ll = new LatLng(dst_lat_lngs[0], dst_lat_lngs[1]);
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(rootView);
            MarkerOptions optionA = new MarkerOptions()
                    .position(ll)
                    .icon(bitmap)
                    .perspective(false)
                    .zIndex(2)
                    .anchor(0.5f, 0.9f);
            Overlay overlay = mBaiduMap.addOverlay(optionA);
            if (overlay != null) {
                overlay.setVisible(true);
            }
        }
    }

    /**
     * Loads the work photo and builds the marker in the callback, with the default icon when
     * loading fails.
     */
    private void loadMarkerView(Technician tech) {
        MyImageLoader.getInstance().loadBitmap(this, tech.getWorkPhoto(),
                new MyImageLoader.MyTargetBitmapListener() {
                    @Override
                    public void onResult(Bitmap bm) {
                        createMarkerView(tech, bm);
                    }

                    @Override
                    public void onFail() {
                        createMarkerView(tech, null);
                    }
                });
    }

    /**
     * Builds one technician's marker, first removing any existing overlay for that dwid so a
     * redraw replaces it; the try also covers mOverlays not yet existing. The style depends on
     * checkHeadDwid at the moment this runs, and extraInfo carries the dwid back to the marker
     * click listener.
     */
    private void createMarkerView(Technician tech, Bitmap bitmap) {
        try {
            String dwid = tech.getDwid();
            Overlay overlay = mOverlays.get(dwid);
            if (overlay != null) {
                overlay.remove();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        View rootView = View.inflate(this, R.layout.item_tech_map_photo_item, null);
        LinearLayout itemLayout = rootView.findViewById(R.id.item_tmp_item);
        CircleImageView ivIcon = rootView.findViewById(R.id.item_tmp_iv_icon);
        TextView tvName = rootView.findViewById(R.id.item_tmp_tv_name);
        TextView tvDesc = rootView.findViewById(R.id.item_tmp_tv_desc);

        if (bitmap != null) {
            ivIcon.setImageBitmap(bitmap);
        } else {
            ivIcon.setImageResource(R.mipmap.img_tech_list_default_icon);
        }
        tvName.setText(tech.getSourceName());
        boolean isToday = true;
        // Status 1 shows the last active time, HH:mm if today and MM-dd otherwise; any other
        // status shows the paused text and counts as not today.
        if (tech.getStatus() == 1) {
            Date date = new Date(tech.getLastTime());
            if (TimeUtil.isToday(date)) {
                SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.CHINA);
                tvDesc.setText(format.format(date));
                isToday = true;
            } else {
                SimpleDateFormat format = new SimpleDateFormat("MM-dd", Locale.CHINA);
                tvDesc.setText(format.format(date));
                isToday = false;
            }
        } else {
            tvDesc.setText("暂停");
            isToday = false;
        }
        boolean isSelected = TextUtils.equals(tech.getDwid(), checkHeadDwid);
        // Styles in order of priority: highlighted, then deposit level L1 to L5 in gold, then
        // theme color if active today, else grey.
        if (isSelected) {
            itemLayout.setBackgroundResource(R.mipmap.img_tech_map_photo_bg_1);
            tvName.setTextColor(ContextCompat.getColor(this, R.color.text_2));
            tvDesc.setTextColor(ContextCompat.getColor(this, R.color.text_2));
        } else {
            String depositLevel = tech.getDepositLevel();
            if (!MyTextUtil.isEmptyString(depositLevel) && ("L1".equals(depositLevel)
                    || "L2".equals(depositLevel) || "L3".equals(depositLevel)
                    || "L4".equals(depositLevel) || "L5".equals(depositLevel))) {
                itemLayout.setBackgroundResource(R.mipmap.img_tech_map_photo_bg_2);
                tvName.setTextColor(0xffaa7c22);
                tvDesc.setTextColor(0xffaa7c22);
            } else {
                itemLayout.setBackgroundResource(R.mipmap.img_tech_map_photo_bg_0);
                if (isToday) {
                    tvName.setTextColor(ContextCompat.getColor(this, R.color.text_theme_color));
                    tvDesc.setTextColor(ContextCompat.getColor(this, R.color.text_theme_color));
                } else {
                    tvName.setTextColor(ContextCompat.getColor(this, R.color.text_hui));
                    tvDesc.setTextColor(ContextCompat.getColor(this, R.color.text_hui));
                }
            }
        }
        String dwid = tech.getDwid();
        double lat = tech.getLastLat();
        double lng = tech.getLastLng();
        LatLng ll = new LatLng(lat, lng);
        BitmapDescriptor bitmap1 = BitmapDescriptorFactory.fromView(itemLayout);
        Bundle bundle = new Bundle();
        bundle.putString("dwid", dwid);
        bundle.putDouble("lat", lat);
        bundle.putDouble("lng", lng);
        bundle.putBoolean("isSelected", isSelected);
        MarkerOptions optionA = new MarkerOptions()
                .position(ll)
                .icon(bitmap1)
                .perspective(false)
                .zIndex(isSelected ? 10 : 5)
                .anchor(0.5f, 1.0f)
                .extraInfo(bundle);
        Overlay overlay = mBaiduMap.addOverlay(optionA);
        if (overlay != null) {
            overlay.setVisible(true);
            // Only overlays the map actually returned are recorded for later removal.
            mOverlays.put(dwid, overlay);
        }
    }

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
    protected void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }
}
