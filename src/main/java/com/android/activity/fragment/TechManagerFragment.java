/*
 * Shows the logged-in seller's technicians as a paged list, filtered by a status tab (all, online
 * or paused), a chosen city and one of four top tags. A header button shows a material count
 * loaded separately. Every filter change goes through loadTechnicianData, which builds the query
 * from the shared fields selectedCity, clickType, currTagIndex and currCount. On success it merges
 * the page into techList, then calls refreshTabView and refreshTechData. Lifecycle callbacks
 * compare the stored currUserId with the current login user to decide whether to reload. setView
 * must run before any load, because the callbacks write to the views it binds.
 */
package com.android.activity.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.activity.BaseFragment;
import com.android.activity.InviteTechniciansActivity;
import com.android.activity.MainActivity;
import com.android.activity.SearchTechActivity;
import com.android.activity.TechnicianInfoActivity;
import com.android.activity.TechnicianMapActivity;
import com.android.activity.dialog.MaterialDivisionDialog;
import com.android.activity.dialog.MyProgressBarDialog;
import com.android.activity.dialog.TechListFilterDialog;
import com.android.adapter.MyTechnicianAdapter;
import com.android.adapter.MyTopTagAdapter;
import com.android.application.DaowayApplication;
import com.android.bean.Service1;
import com.android.bean.Tag;
import com.android.bean.TechFilter;
import com.android.bean.Technician;
import com.android.control.manager.ServiceManager;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.MyToast;
import com.android.view.RefreshListView;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A single onClick handles every clickable header, tab and city view by dispatching on the view
 * id.
 */
public class TechManagerFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Status filters for the list. TYPE_ALL adds no statusType parameter to the request, while the
     * other two are appended as their numeric value.
     */
    public static final int TYPE_ALL                       = -1;
    public static final int TYPE_PAUSE                     = 0;
    public static final int TYPE_ONLINE                    = 1;

    /**
     * Set from getActivity in onCreate. The search branch casts it to Activity, and it is used as
     * the context for dialogs and downloads.
     */
    private Context                                        mContext;
    private MyProgressBarDialog                            mProgressBarDialog;
    /** 当前用户ID */
    private String                                         currUserId;

    private View                                           rootView;
    private ArrayList<String>                              cityList;
    private View                                           cityLayout;
    private View                                           btnCitySearch, btnCitySearchCancel;
    private EditText                                       etCityInput;
    private TextView                                       tvCity;
    private ImageView ivBackTop;
    private TextView                                       mTabAll, mTabOnline, mTabPause;
    private RecyclerView                                   recyclerView, mTagRecyclerView;
    private RefreshListView                                mListView;
    private MyCityAdapter                                  mCityAdapter;
    private MyTopTagAdapter                                mTagAdapter;
    private MyTechnicianAdapter                            mTechAdapter;

    private TechListFilterDialog                           filterDialog;
    private ArrayList<Technician>                          techList;
    /**
     * Start offset for the next page request. A refresh resets it to 0, and refreshTechData then
     * sets it to techList's size, so load-more continues where the list ends.
     */
    private int                                            currCount;

    /** 当前点击的条件 */
    private int                                            clickType          = TYPE_ALL;
    /** 当前选中的城市 */
    private String                                         selectedCity       = "全部城市";
    public static final String                             CITY_ALL           = "全部城市";
    private ArrayList<Tag>                                 topTagList;
    /**
     * The starting index 1 selects the second entry built in initTopTagRecyclerView, the tag with
     * id "ownTech".
     */
    private int                                            currTagIndex       = 1;

    private View mNoDataLayout, btnMaterial;
    private TextView tvMaterial;
    /**
     * Last count read by loadMaterial; the material dialog is opened with this value.
     */
    private int sellerQuantity;
    /**
     * Its selected state holds the current preview mode, which is also passed on to the search
     * screen.
     */
    private ImageView btnChangePreview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        mProgressBarDialog = new MyProgressBarDialog(mContext);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and loaded only once and then cached. Later calls return the same
        // view without reloading, and onDestroyView detaches it so it can be attached again.
        if (rootView == null) {
            rootView = View.inflate(mContext, R.layout.activity_technician_manager, null);
            setView(rootView);
            loadTechnicianData(false, true, clickType);
        }
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the adapter's time weighting and redraws the rows, so time-dependent content is
        // current on every resume.
        if (null != mTechAdapter) {
            mTechAdapter.resetTimeWeight();
            mTechAdapter.notifyDataSetChanged();
        }
        // Posted to the main looper so it runs after the current resume pass; getActivity is
        // rechecked there because the fragment may have detached by then.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (getActivity() != null) {
                ((MainActivity) getActivity()).setStatusbarStatus(false, R.color.view_tech_list_top_bg, true);
            }
            // Reloads only when the same user is still logged in and rows exist. The current list
            // size is passed as the page size, so the whole loaded range comes back in one
            // request. For example, with 40 rows loaded the request is start=0&size=40.
            if (TextUtils.equals(currUserId, DaowayApplication.getLoginUserId())) {
                if (techList != null && !techList.isEmpty()) {
                    loadTechnicianData(false, true, techList.size(), clickType);
                }
            }
            // Recorded after the comparison so the next resume or show compares against this user.
            currUserId = DaowayApplication.getLoginUserId();
            loadMaterial();
        });

        // btnMaterial and btnChangePreview were bound in setView, which onCreateView runs before
        // the first resume. The material button shows only for category "22", and the preview
        // toggle for "22" or "110".
        Service1 serviceOnline = ServiceManager.getInstance(getActivity()).getServiceOnline();
        if (serviceOnline != null && TextUtils.equals("22", serviceOnline.getCategoryId())) {
            btnMaterial.setVisibility(View.VISIBLE);
        } else {
            btnMaterial.setVisibility(View.GONE);
        }
        if (serviceOnline != null && (TextUtils.equals("22", serviceOnline.getCategoryId()) || TextUtils.equals("110", serviceOnline.getCategoryId()))) {
            btnChangePreview.setVisibility(View.VISIBLE);
        } else {
            btnChangePreview.setVisibility(View.GONE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again under a different login user, the city filter resets to
        // CITY_ALL and the list reloads from the start with no status filter, showing the progress
        // dialog.
        if (!hidden) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).setStatusbarStatus( false, R.color.view_tech_list_top_bg, true);
                }
                // A null currUserId means no user has been recorded yet, so no reload is triggered
                // on the first show.
                if (currUserId != null) {
                    if (!TextUtils.equals(currUserId, DaowayApplication.getLoginUserId())) {
                        selectedCity = CITY_ALL;
                        loadTechnicianData(true, true, -1);
                    }
                }
                currUserId = DaowayApplication.getLoginUserId();
            });
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public String currentPageName() {
        return "TechManagerFragment";
    }

    private void setView(View view) {
        //设置状态栏
        View statusbar = view.findViewById(R.id.me_title_mystatusbar_bg);
        statusbar.setVisibility(View.VISIBLE);
        int statusHeight = DaowayApplication.getStatusHeight();
        // A height of 0 leaves the status bar placeholder at the height set in its layout.
        if (statusHeight != 0) {
            statusbar.getLayoutParams().height = statusHeight;
        }

        view.findViewById(R.id.my_tech_btn_invite).setOnClickListener(this);
        view.findViewById(R.id.my_tech_btn_map).setOnClickListener(this);
        view.findViewById(R.id.my_tech_btn_search).setOnClickListener(this);
        btnMaterial = view.findViewById(R.id.my_tech_btn_material);
        btnMaterial.setOnClickListener(this);
        tvMaterial = view.findViewById(R.id.my_tech_txt_material);
        btnChangePreview = view.findViewById(R.id.my_tech_btn_change_preview);
        btnChangePreview.setOnClickListener(this);

        tvCity = view.findViewById(R.id.my_tech_tv_city);
        cityLayout = view.findViewById(R.id.my_tech_city_list_layout);
        ivBackTop = view.findViewById(R.id.my_tech_list_back_top);
        btnCitySearch = view.findViewById(R.id.my_tech_city_btn_search);
        etCityInput = view.findViewById(R.id.my_tech_city_search_et_input);
        btnCitySearchCancel = view.findViewById(R.id.my_tech_city_search_btn_cancel);
        recyclerView = view.findViewById(R.id.my_tech_city_recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false));
        btnCitySearch.setOnClickListener(this);
        btnCitySearchCancel.setOnClickListener(this);
        tvCity.setOnClickListener(this);
        cityLayout.setOnClickListener(this);
        ivBackTop.setOnClickListener(this);
        // Acts only on the key-down of the search key. Returning false lets the event continue to
        // the default key handling.
        etCityInput.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_SEARCH && event.getAction() == KeyEvent.ACTION_DOWN) {
                checkSearch();
            }
            return false;
        });

        mTagRecyclerView = view.findViewById(R.id.my_tech_top_tag_recyclerview);
        mTagRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false));

        // Uses rootView, not the view parameter. This works only because onCreateView assigns
        // rootView before calling setView.
        mTabAll = rootView.findViewById(R.id.my_tech_tab_all);
        mTabOnline = rootView.findViewById(R.id.my_tech_tab_online);
        mTabPause = rootView.findViewById(R.id.my_tech_tab_pause);
        mTabAll.setOnClickListener(this);
        mTabOnline.setOnClickListener(this);
        mTabPause.setOnClickListener(this);
        mTabAll.setSelected(true);

        mListView = view.findViewById(R.id.my_tech_listview);
        // 初始化尾部视图
        mListView.initFooterView();
        // 下拉刷新的监听
        mListView.setOnRefreshListener(new MyRefreshListene());
        // item的点击监听
        mListView.setOnItemClickListener(new MyOnItemClickListener());
        // 让底部"上拉加载更多"始终显示
        mListView.setOverShowMoreView(true);
        // The back-to-top button appears only when the list holds more than 10 items and the last
        // visible index passes 10. For example, first visible 5 with 8 visible gives a last index
        // of 12, so the button shows.
        mListView.setOnMyScrollListener((firstVisibleItem, visibleItemCount, totalItemCount) -> {
            if (totalItemCount > 10) {
                // 当前最后一个可见的位置
                int lastVisibleItem = firstVisibleItem + visibleItemCount - 1;
                if (lastVisibleItem > 10) {
                    ivBackTop.setVisibility(View.VISIBLE);
                } else {
                    ivBackTop.setVisibility(View.GONE);
                }
            } else {
                ivBackTop.setVisibility(View.GONE);
            }
        });
        mNoDataLayout = view.findViewById(R.id.my_tech_img_no_data);

        initTopTagRecyclerView();
    }

    /**
     * 初始化顶部标签视图
     */
    private void initTopTagRecyclerView() {
        // The list is rebuilt on every call. The order of the four tags defines what currTagIndex
        // refers to, and the tag id is sent as the search parameter.
        if (topTagList == null) {
            topTagList = new ArrayList<>();
        } else {
            topTagList.clear();
        }
        topTagList.add(new Tag("今日可约", "today"));
        topTagList.add(new Tag("本店技师", "ownTech"));
        topTagList.add(new Tag("合作技师", "serviceOrder"));
        topTagList.add(new Tag("我的关注", "favorite"));
        // The tag callback stores the new index, then reloads from the first page with the current
        // status filter.
        mTagAdapter = new MyTopTagAdapter(mContext, topTagList, currTagIndex, currTagIndex -> {
            this.currTagIndex = currTagIndex;
            loadTechnicianData(false, true, clickType);
        });
        mTagRecyclerView.setAdapter(mTagAdapter);
    }

    /**
     * 加载物料数量并刷新视图
     */
    private void loadMaterial() {
        // Requests this user's wuliao_seller count. optInt yields 0 when sellerQuantity is absent,
        // and a missing data object or a failure keeps the previous count.
        final String baseUrl = DaowayApplication.BASE_URL;
        final String brandAgentId = DaowayApplication.getLoginUserId();
        DownloadTask task = new DownloadTask();
        task.mUrl = baseUrl + "/daoway/rest/wuliao/" + brandAgentId + "/wuliao_seller";
        task.mTag = "wuliao_seller";
        task.mId = "wuliao_seller";
        task.cookieStatus = 2;
        DownloadCenter.getInstance(mContext).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                JSONObject data = jsonObject.optJSONObject("data");
                if (data == null) {
                    return;
                }
                try {
                    sellerQuantity = data.optInt("sellerQuantity");
                    if (tvMaterial != null) {
                        tvMaterial.setText(String.valueOf(sellerQuantity));
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFail(String s, int i, boolean b) {

            }
        });
    }

    /**
     * The default page size is 20, and refreshTechData's size % 20 check depends on it to detect
     * further pages.
     */
    private void loadTechnicianData(boolean isWrite, boolean isRefresh, int type) {
        loadTechnicianData(isWrite, isRefresh, 20, type);
    }

    private void loadTechnicianData(boolean isWrite, final boolean isRefresh, int size, final int type) {
        // 加载进度条
        if (isWrite || techList == null) {
            mProgressBarDialog.show();
        }

        // 刷新时从头开始请求
        if (isRefresh) {
            currCount = 0;
        }

        // 拼接接口url
        StringBuilder sb = new StringBuilder();
        sb.append(DaowayApplication.BASE_URL);
        sb.append("/daoway/rest/technicians/seller_by/");
        sb.append(DaowayApplication.getServiceId());
        sb.append("/v4");
        sb.append("?");
        sb.append("start=");
        sb.append(currCount);
        sb.append("&size=");
        sb.append(size);

        // 当城市不为空并且不为"全部城市"时需要添加
        if (!TextUtils.isEmpty(selectedCity) && !CITY_ALL.equals(selectedCity)) {
            sb.append("&city=");
            sb.append(Util.getStringByURLEncode(selectedCity));
        }
        // 当筛选条件不为空时需要添加
        if (type != TYPE_ALL) {
            sb.append("&statusType=");
            sb.append(type);
        }
        // 标签类型，目前写死为0
        sb.append("&type=").append(0);

        // When currTagIndex is outside topTagList, no search parameter is sent.
        if (topTagList != null && currTagIndex >= 0 && currTagIndex < topTagList.size()) {
            Tag tag = topTagList.get(currTagIndex);
            sb.append("&search=").append(tag.getId());
        }

        // 网路请求
        DownloadTask task = new DownloadTask();
        task.mUrl = sb.toString();
        task.mTag = "loadTechnicianData";
        task.mId = "loadTechnicianData";
        task.cookieStatus = 2;
        DownloadCenter.getInstance(mContext).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                JSONArray jsArray = jsonObject.optJSONArray("data");
                // clickType is updated before refreshTabView so the highlighted tab matches the
                // status whose results were just loaded.
                clickType = type;
                int onSelectCount = jsonObject.optInt("total");// 全部有多少技师
                int idleCount = jsonObject.optInt("onlineTechNum");// 在线有多少技师
                int busyCount = jsonObject.optInt("offlineTechNum");// 暂停有多少技师
                refreshTabView(onSelectCount, idleCount, busyCount);// 刷新“全部”“在线”“暂停”按钮作内容

                ArrayList<Technician> tempList = new ArrayList<>();
                // On load-more, ids already in techList go into the set, and rows whose getDwid is
                // already known are skipped. For example, with A and B loaded and a page returning
                // B and C, only C is appended. On refresh the set stays empty.
                HashSet<String> set = new HashSet<>();
                if (!isRefresh && techList != null) {
                    for (Technician technician : techList) {
                        set.add(technician.getDwid());
                    }
                }
                if (jsArray != null) {
                    Gson gson = GsonFactory.getSingletonGson();
                    for (int i = 0; i < jsArray.length(); i++) {
                        JSONObject jsonObj = jsArray.optJSONObject(i);
                        Technician bean = gson.fromJson(jsonObj.toString(), Technician.class);
                        if (!set.contains(bean.getDwid())) {
                            tempList.add(bean);
                        }
                    }
                }
                // tempList was built before the clear, so a refresh replaces the rows with the new
                // page and a load-more appends to them.
                if (techList == null) {
                    techList = new ArrayList<>();
                } else {// 如果是刷新，就清空所有数据
                    if (isRefresh) {
                        techList.clear();
                    }
                }

                techList.addAll(tempList);
                refreshTechData();
            }

            @Override
            public void onFail(String s, int i, boolean b) {
                MyToast.showToast(mContext, s);
                if (mListView != null) {
                    // 加载更多数据完毕
                    mListView.onLoadFinish(true);
                    // 刷新数据完毕
                    mListView.onRefreshFinish();
                }
                if (mProgressBarDialog != null) {
                    mProgressBarDialog.cancel();
                }
            }
        });
    }

    /**
     * Rebuilds the city list with CITY_ALL first, then the service's coverArea split on spaces.
     * For example, a coverArea of "A B" gives CITY_ALL, A, B. Without an online service, only
     * CITY_ALL remains.
     */
    private void refreshCityList() {
        // 初始化数据
        if (cityList == null) {
            cityList = new ArrayList<>();
        } else {
            cityList.clear();
        }
        cityList.add(CITY_ALL);
        Service1 serviceOnline = ServiceManager.getInstance(mContext).getServiceOnline();
        String coverArea = serviceOnline == null ? null : serviceOnline.getCoverArea();
        if (!TextUtils.isEmpty(coverArea)) {
            try {
                if (coverArea.contains(" ")) {
                    String[] split = coverArea.split(" ");
                    cityList.addAll(Arrays.asList(split));
                } else {
                    cityList.add(coverArea);
                }
            } catch (Exception ignored) {
            }

        }
        // 通知更新
        if (mCityAdapter == null) {
            mCityAdapter = new MyCityAdapter();
            recyclerView.setAdapter(mCityAdapter);
        } else {
            mCityAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Applies techList to the list view and decides whether another page may exist.
     */
    private void refreshTechData() {
        if (techList == null) {
            techList = new ArrayList<>();
        }

        int size = techList.size();
        // Another page is assumed only when the size is a multiple of 20 and grew past the old
        // offset. With currCount 20: a size of 40 gives true and a size of 35 gives false. An
        // empty result gives 0 < 0, which is false.
        if (size % 20 == 0 && currCount < size) {
            mListView.onLoadFinish(true);
        } else {
            mListView.onLoadFinish(false);
        }
        currCount = size;
        // 刷新数据完毕
        mListView.onRefreshFinish();
        if (null == mTechAdapter) {
            // The adapter is given techList itself, so the in-place clear and addAll in
            // loadTechnicianData show after notifyDataSetChanged.
            mTechAdapter = new MyTechnicianAdapter(mContext, techList, false);
            mTechAdapter.resetTimeWeight();
            mListView.setAdapter(mTechAdapter);
        } else {
            mTechAdapter.resetTimeWeight();
            mTechAdapter.notifyDataSetChanged();
        }

        if (0 == size) {
            mNoDataLayout.setVisibility(View.VISIBLE);
        } else {
            mNoDataLayout.setVisibility(View.GONE);
        }
        mProgressBarDialog.cancel();
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat clicks on any of these views are dropped before dispatch.
        if (Util.isFastDoubleClick()) {
            return;
        }
        int i = v.getId();
        if (i == R.id.my_tech_btn_map) {// 显示地图按钮
            Intent intent = new Intent(mContext, TechnicianMapActivity.class);
            intent.putExtra("city", selectedCity);
            startActivity(intent);
        } else if (i == R.id.my_tech_btn_search) {// 搜索按钮
            // A fresh filter is built on every click, preset with the selected city unless it is
            // CITY_ALL. The dialog is created once, but its callback reads currTagIndex, clickType
            // and the preview state when it fires.
            TechFilter techFilter = new TechFilter();
            techFilter.reset();
            if (!MyTextUtil.isEmptyString(selectedCity) && !CITY_ALL.equals(selectedCity)) {
                techFilter.setCity(selectedCity);
            }
            if (filterDialog == null) {
                filterDialog = new TechListFilterDialog((Activity) mContext, techFilter, selectedFilter -> {
                    Intent intent = new Intent(mContext, SearchTechActivity.class);
                    intent.putExtra("tech_filter", selectedFilter);
                    intent.putExtra("curr_tag_index", currTagIndex);
                    intent.putExtra("click_type", clickType);
                    intent.putExtra("top_tag_list", topTagList);
                    intent.putExtra("preview_mode", btnChangePreview.isSelected());
                    startActivity(intent);
                });
            }
            filterDialog.resetTechFilter(techFilter);
            filterDialog.show();
        } else if (i == R.id.my_tech_btn_invite) {// 邀请技师按钮
            startActivity(new Intent(mContext, InviteTechniciansActivity.class));
        } else if (i == R.id.my_tech_tab_all) {// 点击"全部"按钮
            // Each status tab reloads only when it differs from the current type, but always
            // scrolls the list back to the top.
            if (clickType != TYPE_ALL) {
                loadTechnicianData(true, true, TYPE_ALL);
            }
            // 滑动到顶部
            if (null != mListView) {
                mListView.setSelection(0);
            }
        } else if (i == R.id.my_tech_tab_online) {// 点击"在线"按钮
            if (clickType != TYPE_ONLINE) {
                loadTechnicianData(true, true, TYPE_ONLINE);
            }
            // 滑动到顶部
            if (null != mListView) {
                mListView.setSelection(0);
            }
        } else if (i == R.id.my_tech_tab_pause) {
            if (clickType != TYPE_PAUSE) {
                loadTechnicianData(true, true, TYPE_PAUSE);
            }
            if (null != mListView) {
                mListView.setSelection(0);
            }
        } else if (i == R.id.my_tech_tv_city) {// 点击城市按钮
            // Toggles the city panel, rebuilding the city list from the current coverArea each
            // time it opens.
            if (cityLayout.getVisibility() == View.VISIBLE) {
                setCityLayoutStatus(View.GONE);
            } else {
                setCityLayoutStatus(View.VISIBLE);
                refreshCityList();
            }
        } else if (i == R.id.my_tech_city_btn_search) {// 搜索城市按钮
            // Switches to typed city search. The keyboard is shown after 200 ms, once the input
            // field is visible and focused.
            btnCitySearch.setVisibility(View.GONE);
            btnCitySearchCancel.setVisibility(View.VISIBLE);
            etCityInput.setVisibility(View.VISIBLE);
            etCityInput.requestFocus(100);
            refreshCityList();
            new Handler(Looper.getMainLooper()).postDelayed(this::showSoftInput, 200);
        } else if (i == R.id.my_tech_city_search_btn_cancel) {// 搜索输入框后的搜索按钮
            checkSearch();
        } else if (i == R.id.my_tech_city_list_layout) {// 点击全屏区域
            setCityLayoutStatus(View.GONE);
        } else if (i == R.id.my_tech_list_back_top) {// 点击"返回顶部"按钮
            if (null != mListView) {
                mListView.setSelection(0);
            }
        } else if (i == R.id.my_tech_btn_material) {// 点击“物料”按钮
            if (getActivity() != null) {
                // The dialog's callback reloads the material count only when it passes true.
                MaterialDivisionDialog dialog = new MaterialDivisionDialog(getActivity(), getForReload -> {
                    if (getForReload) {
                        loadMaterial();
                    }
                });
                dialog.show(sellerQuantity);
            }
        } else if (i == R.id.my_tech_btn_change_preview) {// 点击“更换预览版”按钮
            // Works only once the adapter exists. The new mode is the inverse of the selected
            // state, and the icon is chosen from the state before the flip.
            if (mTechAdapter != null) {
                boolean lastPreview = btnChangePreview.isSelected();
                mTechAdapter.setPreviewMode(!lastPreview);
                mTechAdapter.notifyDataSetChanged();
                btnChangePreview.setSelected(!lastPreview);
                btnChangePreview.setImageResource(lastPreview ? R.mipmap.img_tech_list_title_chenge_preview_zsft : R.mipmap.img_tech_list_title_chenge_preview_time);
            }
        }
    }

    /**
     * A pull-to-refresh restarts from offset 0 with 20 rows. Load-more keeps currCount as the
     * start and appends the results, deduplicated by id.
     */
    public class MyRefreshListene implements RefreshListView.OnRefreshListener {

        @Override
        public void onRefresh() {
            loadTechnicianData(false, true, clickType);
        }

        @Override
        public void onLoadMoreData() {
            loadTechnicianData(false, false, clickType);
        }
    }

    private class MyOnItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Position 0 and positions past techList's size are ignored. The technician is then
            // looked up by the row id, and request code 12 matches onActivityResult.
            if (position == 0 || position > techList.size()) {
                return;
            }

            Technician techinician = techList.get((int) id);
            Intent intent = new Intent(mContext, TechnicianInfoActivity.class);
            intent.putExtra("dwid", techinician.getDwid());
            startActivityForResult(intent, 12);
        }

    }

    /**
     * Restores the city search button, hides and empties the input, and hides the keyboard. It
     * runs on every panel show or hide.
     */
    private void resetCitySearchViewStatus() {
        btnCitySearch.setVisibility(View.VISIBLE);
        btnCitySearchCancel.setVisibility(View.GONE);
        etCityInput.setVisibility(View.GONE);
        etCityInput.clearFocus();
        etCityInput.setText("");
        hideSoftInput();
    }

    private void setCityLayoutStatus(int visability) {
        cityLayout.setVisibility(visability);
        resetCitySearchViewStatus();
    }

    /**
     * Empty or blank input is ignored. Otherwise the typed text becomes the city filter as
     * entered, whether or not it is in the city list, and the list reloads from the start.
     */
    private void checkSearch() {
        String text = etCityInput.getText().toString().trim();
        if (MyTextUtil.isEmptyString(text)) {
            return;
        }
        selectedCity = text;
        tvCity.setText(text);
        setCityLayoutStatus(View.GONE);
        startSearch();
        hideSoftInput();
    }

    private void startSearch() {
        loadTechnicianData(false, true, clickType);
        hideSoftInput();
    }

    /**
     * Binds cityList entries and highlights the one equal to selectedCity, reading both fragment
     * fields directly at bind time.
     */
    private class MyCityAdapter extends RecyclerView.Adapter<MyCityAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tech_city_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            String text = cityList.get(position);
            holder.tvCity.setText(text);
            if (TextUtils.equals(text, selectedCity)) {
                holder.tvCity.setTextColor(ContextCompat.getColor(mContext, R.color.text_4));
                holder.tvCity.setBackgroundResource(R.drawable.view_stroke_r3_a10_blue);
                holder.ivGou.setVisibility(View.VISIBLE);
            } else {
                holder.tvCity.setTextColor(ContextCompat.getColor(mContext, R.color.text_1));
                holder.tvCity.setBackgroundResource(R.drawable.view_shape_r3_gray_bg);
                holder.ivGou.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return cityList == null ? 0 : cityList.size();
        }

        private class ViewHolder extends RecyclerView.ViewHolder {

            private final TextView tvCity;
            private final ImageView ivGou;

            public ViewHolder(View itemView) {
                super(itemView);
                tvCity = itemView.findViewById(R.id.item_tcs_tv_city);
                ivGou = itemView.findViewById(R.id.item_tcs_iv_gou);
                // The listener is set once per holder and reads the text at click time, so a
                // recycled holder selects whatever city it currently shows.
                tvCity.setOnClickListener(v -> {
                    selectedCity = ((TextView) v).getText().toString();
                    TechManagerFragment.this.tvCity.setText(selectedCity);
                    setCityLayoutStatus(View.GONE);
                    startSearch();
                });
            }
        }

    }

    /**
     * Detaches the cached rootView from its parent so the next onCreateView can return it; Android
     * rejects adding a view that already has a parent.
     */
    @Override
    public void onDestroyView() {
        try {
            if (this.rootView != null) {
                ViewParent parent = rootView.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(rootView);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 从技师详情返回后刷新数据
        if (requestCode == 12) {
            // Only result code 100 from the technician detail screen (request 12) triggers a
            // reload from the start, with the progress dialog.
            if (resultCode == 100) {
                loadTechnicianData(true, true, clickType);
            }
        }
    }

    /**
     * Highlights the tab matching clickType, falling back to "All" for any other value, and writes
     * each tab's count. The counts come from optInt, so missing fields show as 0.
     */
    private void refreshTabView(int onSelectCount, int idleCount, int busyCount) {
        if (clickType == TYPE_ONLINE) {
            mTabAll.setBackgroundResource(R.color.translucent);
            mTabAll.setTextColor(ContextCompat.getColor(mContext, R.color.text_1));
            mTabPause.setBackgroundResource(R.color.translucent);
            mTabPause.setTextColor(ContextCompat.getColor(mContext, R.color.text_1));
            mTabOnline.setBackgroundResource(R.drawable.view_shape_r15_blue_bg);
            mTabOnline.setTextColor(ContextCompat.getColor(mContext, R.color.text_2));
        } else if (clickType == TYPE_PAUSE) {
            mTabAll.setBackgroundResource(R.color.translucent);
            mTabAll.setTextColor(ContextCompat.getColor(mContext, R.color.text_1));
            mTabOnline.setBackgroundResource(R.color.translucent);
            mTabOnline.setTextColor(ContextCompat.getColor(mContext, R.color.text_1));
            mTabPause.setBackgroundResource(R.drawable.view_shape_r15_blue_bg);
            mTabPause.setTextColor(ContextCompat.getColor(mContext, R.color.text_2));
        } else {
            mTabPause.setBackgroundResource(R.color.translucent);
            mTabPause.setTextColor(ContextCompat.getColor(mContext, R.color.text_1));
            mTabOnline.setBackgroundResource(R.color.translucent);
            mTabOnline.setTextColor(ContextCompat.getColor(mContext, R.color.text_1));
            mTabAll.setBackgroundResource(R.drawable.view_shape_r15_blue_bg);
            mTabAll.setTextColor(ContextCompat.getColor(mContext, R.color.text_2));
        }
        mTabAll.setText(String.format(Locale.CHINA, "全部 %d", onSelectCount));
        mTabOnline.setText(String.format(Locale.CHINA, "在线 %d", idleCount));
        mTabPause.setText(String.format(Locale.CHINA, "暂停 %d", busyCount));
    }
}
