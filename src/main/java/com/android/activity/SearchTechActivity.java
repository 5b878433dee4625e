/*
 * Shows a merchant's technicians that match a filter passed in through the intent, with a
 * four-column row of top tags and three status tabs (all, online, paused). startSearch turns the
 * TechFilter into a slash-separated title and a query fragment kept in strParams, then calls
 * loadTechnicianBySearch. That method adds paging, the selected tag and the status type, keeps the
 * tag/status part in tabStrParams, and sends the request through DownloadCenter. On success it
 * updates the tab counts, merges the page into mTechList without repeating a dwid, and refreshes
 * the list adapter. Tag clicks, tab clicks and the filter dialog all restart through startSearch,
 * while load-more calls loadTechnicianBySearch directly.
 */
package com.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.activity.dialog.TechListFilterDialog;
import com.android.adapter.MyTechnicianAdapter;
import com.android.adapter.MyTopTagAdapter;
import com.android.application.DaowayApplication;
import com.android.bean.Tag;
import com.android.bean.TechFilter;
import com.android.bean.Technician;
import com.android.control.tool.DisplayUtil;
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
import java.util.HashSet;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 根据条件查询技师列表页面
 */
public class SearchTechActivity extends MyBaseActivity {

    /**
     * Grid of top tags; the tag at currTagIndex adds a search parameter to every request.
     */
    private RecyclerView mTagRecyclerView;
    /**
     * Status tabs; their labels show the counts from the last successful response, and
     * refreshTabView highlights one of them based on clickType.
     */
    private TextView mTabAll, mTabOnline, mTabPause;
    /**
     * Paged technician list; pull-to-refresh is turned off, so only load-more triggers further
     * requests.
     */
    private RefreshListView mRecyclerView;
    private View nodataLayout;
    private TextView tvTitle;

    /**
     * Passed to the technician adapter each time the list is refreshed.
     */
    private boolean previewMode; // 预览模式

    /**
     * Status filter of the data currently shown: -1 means all and adds no statusType parameter, 1
     * means online and 0 means paused. It changes only in onSuccess, so after a failed request it
     * keeps the previous value, and load-more reuses it.
     */
    private int clickType;

    /**
     * May be null when the intent carries no tag list; the request then has no search parameter.
     */
    private ArrayList<Tag> topTagList;
    private MyTopTagAdapter mTagAdapter;
    /**
     * Index into topTagList; the intent value replaces this default, and an index outside the list
     * just leaves out the tag parameter.
     */
    private int currTagIndex = 1;

    /**
     * Every technician loaded so far, in order. It is null until the first successful response,
     * and after that it is cleared and refilled in place rather than replaced.
     */
    private ArrayList<Technician> mTechList;
    private MyTechnicianAdapter mTechAdapter;
    private TechFilter mTechFilter;
    /**
     * Filter part of the query, a series of "&key=value" pairs or an empty string, rebuilt by each
     * startSearch call.
     */
    private String strParams;
    /**
     * Tag and status part of the query, rebuilt just before each request is sent and reused by the
     * map button.
     */
    private String tabStrParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isModifyStutusbar = false;
        super.onCreate(savedInstanceState);
        setStatusbarStatus(false, R.color.view_tech_list_top_bg, true);
        setContentView(R.layout.activity_search_tech);

        // A missing click_type extra gives -1, the "all" status.
        clickType = getIntent().getIntExtra("click_type", -1);
        currTagIndex = getIntent().getIntExtra("curr_tag_index", 0);
        // May be null; startSearch then builds an empty title and no filter parameters.
        mTechFilter = (TechFilter) getIntent().getSerializableExtra("tech_filter");
        topTagList = (ArrayList<Tag>) getIntent().getSerializableExtra("top_tag_list");
        previewMode = getIntent().getBooleanExtra("preview_mode", false);

        findViewById(R.id.search_tech_btn_back).setOnClickListener(this);
        findViewById(R.id.search_tech_btn_search).setOnClickListener(this);
        findViewById(R.id.search_tech_btn_map).setOnClickListener(this);
        tvTitle = findViewById(R.id.search_tech_tv_title);
        // Keeps the title at least the screen width minus 206 dp wide.
        tvTitle.setMinWidth(Util.getScreenWidth(this) - DisplayUtil.dip2px(this, 206f));

        mTagRecyclerView = findViewById(R.id.search_tech_top_tag_recyclerview);
        mTagRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mTabAll = findViewById(R.id.search_tech_tab_all);
        mTabOnline = findViewById(R.id.search_tech_tab_online);
        mTabPause = findViewById(R.id.search_tech_tab_pause);
        mTabAll.setOnClickListener(this);
        mTabOnline.setOnClickListener(this);
        mTabPause.setOnClickListener(this);
        // Marks the all tab at first; the colours are set later by refreshTabView from clickType.
        mTabAll.setSelected(true);
        mRecyclerView = findViewById(R.id.search_tech_recyclerview);
        mRecyclerView.initFooterView();
        mRecyclerView.setAllowRefresh(false);
        mRecyclerView.setOnRefreshListener(new RefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMoreData() {
                // isRefresh false makes the next request start at the current list size and keep
                // the current status type.
                loadTechnicianBySearch(false, clickType);
            }
        });
        mRecyclerView.setOverShowMoreView(true);
        // The row id, cast to int, is used as the index into mTechList. Any exception from the
        // lookup or launch is caught and printed, so the click then does nothing.
        mRecyclerView.setOnItemClickListener((parent, view, position, id) -> {
            int clickPosition;
            try {
                clickPosition = (int) id;
                Technician technician = mTechList.get(clickPosition);

                Intent intent = new Intent(SearchTechActivity.this, TechnicianInfoActivity.class);
                intent.putExtra("dwid", technician.getDwid());
                startActivityForResult(intent, 12);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        nodataLayout = findViewById(R.id.no_data_layout);
        ((ImageView) findViewById(R.id.no_data_iv_img)).setImageResource(R.mipmap.img_search_tech_nodata);
        ((TextView) findViewById(R.id.no_data_tv_msg)).setText("没有找到搜索的技师哦");

        // Choosing a tag stores its position and reloads from the first page with the current
        // status type.
        mTagAdapter = new MyTopTagAdapter(this, topTagList, currTagIndex, position -> {
            currTagIndex = position;
            startSearch(clickType);
        });
        mTagRecyclerView.setAdapter(mTagAdapter);

        // First load, using the filter, tag and status type taken from the intent.
        startSearch(clickType);
    }

    @Override
    protected void myOnClick(View v) {
        if (v.getId() == R.id.search_tech_btn_back) {
            finish();
        } else if (v.getId() == R.id.search_tech_btn_map) {
            // Opens the map only once at least one filter condition has produced parameters. It
            // passes the filter and tag/status fragments joined together, plus the filter's city
            // when there is a filter.
            if (!MyTextUtil.isEmptyString(strParams)) {
                Intent intent = new Intent(SearchTechActivity.this, TechnicianMapActivity.class);
                if (mTechFilter != null) {
                    intent.putExtra("city", mTechFilter.getCity());
                }
                intent.putExtra("filter_params", strParams + tabStrParams);
                startActivity(intent);
            }
        } else if (v.getId() == R.id.search_tech_btn_search) {
            // The dialog starts from the current filter. Its result replaces mTechFilter and
            // reruns the search from the first page.
            TechListFilterDialog filterDialog = new TechListFilterDialog(SearchTechActivity.this, mTechFilter, filter -> {
                mTechFilter = filter;
                startSearch(clickType);
            });
            filterDialog.show();
        } else if (v.getId() == R.id.search_tech_tab_all) {
            // Reloads only when the tapped tab differs from the status already shown, but always
            // scrolls the list back to the top.
            if (clickType != -1) {
                startSearch(-1);
            }
            if (mRecyclerView != null) {
                mRecyclerView.setSelection(0);
            }
        } else if (v.getId() == R.id.search_tech_tab_online) {
            if (clickType != 1) {
                startSearch(1);
            }
            if (mRecyclerView != null) {
                mRecyclerView.setSelection(0);
            }
        } else if (v.getId() == R.id.search_tech_tab_pause) {
            if (clickType != 0) {
                startSearch(0);
            }
            if (mRecyclerView != null) {
                mRecyclerView.setSelection(0);
            }
        }
    }

    /**
     * 开始搜索
     */
    private void startSearch(int clickType) {
        // Each filter field whose value is one of the recognised codes adds a "/"-prefixed title
        // segment and a "&"-prefixed parameter. Any other value, such as an unset one, adds
        // nothing.
        StringBuilder titleBuilder = new StringBuilder();
        StringBuilder paramsBuilder = new StringBuilder();
        if (mTechFilter != null) {
            if (mTechFilter.getTags() == 0) {
                titleBuilder.append("/无职称");
                paramsBuilder.append("&hasTags=0");
            } else if (mTechFilter.getTags() == 1) {
                titleBuilder.append("/有职称");
                paramsBuilder.append("&hasTags=1");
            }
            if (mTechFilter.getWorkClothes() == 0) {
                titleBuilder.append("/无工服");
                paramsBuilder.append("&hasWorkClothes=0");
            } else if (mTechFilter.getWorkClothes() == 1) {
                titleBuilder.append("/有工服");
                paramsBuilder.append("&hasWorkClothes=1");
            }
            // Gender is sent as the URL-encoded Chinese character, 1 for female and 0 for male.
            if (mTechFilter.getGender() == 1) {
                titleBuilder.append("/女");
                paramsBuilder.append("&gender=").append(Util.getStringByURLEncode("女"));
            } else if (mTechFilter.getGender() == 0) {
                titleBuilder.append("/男");
                paramsBuilder.append("&gender=").append(Util.getStringByURLEncode("男"));
            }
            if (mTechFilter.getInvite() == 0) {
                titleBuilder.append("/他人邀请");
                paramsBuilder.append("&hasInviter=0");
            } else if (mTechFilter.getInvite() == 1) {
                titleBuilder.append("/由我邀请");
                paramsBuilder.append("&hasInviter=1");
            }
            if (mTechFilter.getSpecial() == 0) {
                titleBuilder.append("/非特约");
                paramsBuilder.append("&hasSpecial=0");
            } else if (mTechFilter.getSpecial() == 1) {
                titleBuilder.append("/特约");
                paramsBuilder.append("&hasSpecial=1");
            }
            if (mTechFilter.getTeamType() == 0) {
                titleBuilder.append("/无团队");
                paramsBuilder.append("&hasGroupTech=0");
            } else if (mTechFilter.getTeamType() == 1) {
                titleBuilder.append("/队员");
                paramsBuilder.append("&hasGroupTech=1");
            } else if (mTechFilter.getTeamType() == 2) {
                titleBuilder.append("/队长");
                paramsBuilder.append("&hasGroupTech=2");
            }
            if (mTechFilter.getContract() == 0) {
                titleBuilder.append("/未签署");
                paramsBuilder.append("&hasWukong=0");
            } else if (mTechFilter.getContract() == 1) {
                titleBuilder.append("/履约中");
                paramsBuilder.append("&hasWukong=1");
            } else if (mTechFilter.getContract() == 2) {
                titleBuilder.append("/快到期");
                paramsBuilder.append("&hasWukong=2");
            } else if (mTechFilter.getContract() == 3) {
                titleBuilder.append("/已过期");
                paramsBuilder.append("&hasWukong=3");
            }
            if (mTechFilter.getHasUseZf() == 0) {
                titleBuilder.append("/未启用");
                paramsBuilder.append("&hasUseZf=0");
            } else if (mTechFilter.getHasUseZf() == 1) {
                titleBuilder.append("/已启用");
                paramsBuilder.append("&hasUseZf=1");
            }
            if (mTechFilter.getRecommend() == 0) {
                titleBuilder.append("/未开启");
                paramsBuilder.append("&sellerRecommend=0");
            } else if (mTechFilter.getRecommend() == 1) {
                titleBuilder.append("/已开启");
                paramsBuilder.append("&sellerRecommend=1");
            }
            // The codes differ here: filter value 0 is sent as multiPlatform=2 and 1 as
            // multiPlatform=1.
            if (mTechFilter.getMultiPlatform() == 0) {
                titleBuilder.append("/可约");
                paramsBuilder.append("&multiPlatform=2");
            } else if (mTechFilter.getMultiPlatform() == 1) {
                titleBuilder.append("/在线");
                paramsBuilder.append("&multiPlatform=1");
            }

            // 技师评级，默认范围T0-T7时不加条件
            int realLevelMin = mTechFilter.getRealLevelMin();
            int realLevelMax = mTechFilter.getRealLevelMax();
            // Example: min 2 and max 5 append "&techLevelMin=T2&techLevelMax=T5" and the title
            // "/技师评级T2-T5", while min 3 and max 3 give the title "/技师评级T3".
            if (realLevelMin != 0 || realLevelMax != 7) {
                paramsBuilder.append("&techLevelMin=T").append(realLevelMin)
                        .append("&techLevelMax=T").append(realLevelMax);
                if (realLevelMin == realLevelMax) {
                    titleBuilder.append(String.format(Locale.CHINA, "/技师评级T%d", realLevelMin));
                } else {
                    titleBuilder.append(String.format(Locale.CHINA, "/技师评级T%d-T%d", realLevelMin, realLevelMax));
                }
            }

            // 信用分：-1表示小于0，-2表示大于100
            int realCreditMin = mTechFilter.getRealCreditMin();
            int realCreditMax = mTechFilter.getRealCreditMax();
            // With min -1 and max -1 the request asks for scores below 0 through
            // maxCreditScore=-1. With min -1 and max 60 it gives "/信用分≤60" and maxCreditScore=60.
            // With min -1 and max -2, the full range, nothing is added.
            if (realCreditMin == -1) {
                if (realCreditMax == -1) {
                    titleBuilder.append("/信用分<0");
                    paramsBuilder.append("&maxCreditScore=").append(Util.getStringByURLEncode("-1"));
                } else if (realCreditMax != -2) {
                    titleBuilder.append(String.format(Locale.CHINA, "/信用分≤%d", realCreditMax));
                    paramsBuilder.append("&maxCreditScore=").append(realCreditMax);
                }
            } else if (realCreditMax == -2) {
                if (realCreditMin == -2) {
                    titleBuilder.append("/信用分>100");
                    paramsBuilder.append("&minCreditScore=101");
                } else {
                    titleBuilder.append(String.format(Locale.CHINA, "/信用分≥%d", realCreditMin));
                    paramsBuilder.append("&minCreditScore=").append(realCreditMin);
                }
            } else {
                // Both ends are plain scores: min 20 and max 80 send both bounds and the title
                // "/信用分20-80".
                paramsBuilder.append("&minCreditScore=").append(realCreditMin)
                        .append("&maxCreditScore=").append(realCreditMax);
                if (realCreditMin == realCreditMax) {
                    titleBuilder.append(String.format(Locale.CHINA, "/信用分%d", realCreditMin));
                } else {
                    titleBuilder.append(String.format(Locale.CHINA, "/信用分%d-%d", realCreditMin, realCreditMax));
                }
            }

            // Both ages are parsed with Integer.parseInt, so non-numeric text throws
            // NumberFormatException. Reversed bounds are swapped: min "40" and max "25" give
            // "/技师年龄25-40" and "&minAge=25&maxAge=40". Equal bounds such as 30 and 30 show
            // "/技师年龄30" but still send both parameters.
            if (!TextUtils.isEmpty(mTechFilter.getAgeMin()) && !TextUtils.isEmpty(mTechFilter.getAgeMax())) {
                int ageMin = Integer.parseInt(mTechFilter.getAgeMin());
                int ageMax = Integer.parseInt(mTechFilter.getAgeMax());
                if (ageMin > ageMax) {
                    titleBuilder.append("/技师年龄").append(ageMax).append("-").append(ageMin);
                    paramsBuilder.append("&minAge=").append(ageMax)
                            .append("&maxAge=").append(ageMin);
                } else {
                    titleBuilder.append("/技师年龄").append(ageMin);
                    if (ageMin != ageMax) {
                        titleBuilder.append("-").append(ageMax);
                    }
                    paramsBuilder.append("&minAge=").append(ageMin)
                            .append("&maxAge=").append(ageMax);
                }
            } else if (!TextUtils.isEmpty(mTechFilter.getAgeMin())) {
                titleBuilder.append("/技师年龄≥").append(mTechFilter.getAgeMin());
                paramsBuilder.append("&minAge=").append(Util.getStringByURLEncode(mTechFilter.getAgeMin()));
            } else if (!TextUtils.isEmpty(mTechFilter.getAgeMax())) {
                titleBuilder.append("/技师年龄≤").append(mTechFilter.getAgeMax());
                paramsBuilder.append("&maxAge=").append(Util.getStringByURLEncode(mTechFilter.getAgeMax()));
            }

            // Works the same way as the age range but adds a percent sign in the title: min "90"
            // and max "70" become "/头像相似70%-90%" with minPhotoVerifyScore=70 and
            // maxPhotoVerifyScore=90.
            if (!TextUtils.isEmpty(mTechFilter.getPhotoSimilarMin()) && !TextUtils.isEmpty(mTechFilter.getPhotoSimilarMax())) {
                int similarMin = Integer.parseInt(mTechFilter.getPhotoSimilarMin());
                int similarMax = Integer.parseInt(mTechFilter.getPhotoSimilarMax());
                if (similarMin > similarMax) {
                    titleBuilder.append("/头像相似").append(similarMax).append("%-").append(similarMin).append("%");
                    paramsBuilder.append("&minPhotoVerifyScore=").append(similarMax)
                            .append("&maxPhotoVerifyScore=").append(similarMin);
                } else {
                    titleBuilder.append("/头像相似").append(similarMin).append("%");
                    if (similarMin != similarMax) {
                        titleBuilder.append("-").append(similarMax).append("%");
                    }
                    paramsBuilder.append("&minPhotoVerifyScore=").append(similarMin)
                            .append("&maxPhotoVerifyScore=").append(similarMax);
                }
            } else if (!TextUtils.isEmpty(mTechFilter.getPhotoSimilarMin())) {
                titleBuilder.append("/头像相似≥").append(mTechFilter.getPhotoSimilarMin()).append("%");
                paramsBuilder.append("&minPhotoVerifyScore=").append(Util.getStringByURLEncode(mTechFilter.getPhotoSimilarMin()));
            } else if (!TextUtils.isEmpty(mTechFilter.getPhotoSimilarMax())) {
                titleBuilder.append("/头像相似≤").append(mTechFilter.getPhotoSimilarMax()).append("%");
                paramsBuilder.append("&maxPhotoVerifyScore=").append(Util.getStringByURLEncode(mTechFilter.getPhotoSimilarMax()));
            }

            // Free-text fields appear unchanged in the title and URL-encoded in the parameters.
            if (!TextUtils.isEmpty(mTechFilter.getCity())) {
                titleBuilder.append("/").append(mTechFilter.getCity());
                paramsBuilder.append("&city=").append(Util.getStringByURLEncode(mTechFilter.getCity()));
            }
            if (!TextUtils.isEmpty(mTechFilter.getTeam())) {
                titleBuilder.append("/").append(mTechFilter.getTeam());
                paramsBuilder.append("&groupTech=").append(Util.getStringByURLEncode(mTechFilter.getTeam()));
            }
            if (!TextUtils.isEmpty(mTechFilter.getName())) {
                titleBuilder.append("/").append(mTechFilter.getName());
                paramsBuilder.append("&filter=").append(Util.getStringByURLEncode(mTechFilter.getName()));
            }
            if (!TextUtils.isEmpty(mTechFilter.getNote())) {
                titleBuilder.append("/").append(mTechFilter.getNote());
                paramsBuilder.append("&serviceNote=").append(Util.getStringByURLEncode(mTechFilter.getNote()));
            }
        }

        // Drops the leading slash of the first segment, so "/女/特约" shows as "女/特约"; an empty or
        // null filter leaves the title blank.
        String strTitle = titleBuilder.toString();
        if (strTitle.length() > 0) {
            strTitle = strTitle.substring(1);
        }
        tvTitle.setText(strTitle);
        strParams = paramsBuilder.toString();

        // Every new search reloads from offset 0 and replaces the list.
        loadTechnicianBySearch(true, clickType);
    }

    /**
     * 刷新RecyclerView值
     */
    private void refreshRecyclerView() {
        // The adapter is created when the first response arrives. Later responses only reapply the
        // time-weight reset and preview mode, then notify it that the data changed.
        if (mTechAdapter == null) {
            mTechAdapter = new MyTechnicianAdapter(SearchTechActivity.this, mTechList, false);
            mTechAdapter.resetTimeWeight();
            mTechAdapter.setPreviewMode(previewMode);
            mRecyclerView.setAdapter(mTechAdapter);
        } else {
            mTechAdapter.resetTimeWeight();
            mTechAdapter.setPreviewMode(previewMode);
            mTechAdapter.notifyDataSetChanged();
        }

        // The empty-state view shows whenever the adapter holds no rows, for example after a
        // refresh that returned nothing.
        nodataLayout.setVisibility(mTechAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 刷新标签
     */
    private void refreshTabView(int total, int onlineCount, int pauseCount) {
        // Reads the clickType field, which onSuccess sets to the requested type before calling
        // this method, so the highlight matches the counts shown.
        if (clickType == 1) {
            mTabAll.setBackgroundResource(R.color.translucent);
            mTabAll.setTextColor(ContextCompat.getColor(this, R.color.text_1));

            mTabPause.setBackgroundResource(R.color.translucent);
            mTabPause.setTextColor(ContextCompat.getColor(this, R.color.text_1));

            mTabOnline.setBackgroundResource(R.drawable.view_shape_r15_blue_bg);
            mTabOnline.setTextColor(ContextCompat.getColor(this, R.color.text_2));
        } else if (clickType == 0) {
            mTabAll.setBackgroundResource(R.color.translucent);
            mTabAll.setTextColor(ContextCompat.getColor(this, R.color.text_1));

            mTabOnline.setBackgroundResource(R.color.translucent);
            mTabOnline.setTextColor(ContextCompat.getColor(this, R.color.text_1));

            mTabPause.setBackgroundResource(R.drawable.view_shape_r15_blue_bg);
            mTabPause.setTextColor(ContextCompat.getColor(this, R.color.text_2));
        } else {
            mTabPause.setBackgroundResource(R.color.translucent);
            mTabPause.setTextColor(ContextCompat.getColor(this, R.color.text_1));

            mTabOnline.setBackgroundResource(R.color.translucent);
            mTabOnline.setTextColor(ContextCompat.getColor(this, R.color.text_1));

            mTabAll.setBackgroundResource(R.drawable.view_shape_r15_blue_bg);
            mTabAll.setTextColor(ContextCompat.getColor(this, R.color.text_2));
        }

        mTabAll.setText(String.format(Locale.CHINA, "全部 %d", total));
        mTabOnline.setText(String.format(Locale.CHINA, "在线 %d", onlineCount));
        mTabPause.setText(String.format(Locale.CHINA, "暂停 %d", pauseCount));
    }

    /**
     * 搜索技师列表
     */
    private void loadTechnicianBySearch(final boolean isRefresh, final int type) {
        // Paging offset: 0 for a refresh or before any data exists, otherwise the number of
        // technicians already held. After two full pages of 20 the next request starts at 40.
        final int start;
        if (isRefresh || mTechList == null) {
            start = 0;
        } else {
            start = mTechList.size();
        }

        // The progress dialog is shown for every request and closed in both onSuccess and onFail.
        showProgressDialog();
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(DaowayApplication.BASE_URL)
                .append("/daoway/rest/technicians/seller_by/")
                .append(DaowayApplication.getServiceId())
                .append("/v4?start=")
                .append(start)
                .append("&size=20");
        if (!MyTextUtil.isEmptyString(strParams)) {
            urlBuilder.append(strParams);
        }

        StringBuilder tagBuilder = new StringBuilder();
        // The tag index is checked against the list bounds, so a bad index or null list simply
        // leaves out the search parameter.
        if (topTagList != null && currTagIndex >= 0 && currTagIndex < topTagList.size()) {
            Tag tag = topTagList.get(currTagIndex);
            tagBuilder.append("&search=").append(tag.getId());
        }
        // Type -1 (all) sends no statusType parameter.
        if (type != -1) {
            tagBuilder.append("&statusType=")
                    .append(type);
        }
        tabStrParams = tagBuilder.toString();
        // type=0 is appended to every request after the filter, tag and status parts.
        urlBuilder.append(tabStrParams).append("&type=0");

        DownloadTask task = new DownloadTask();
        task.mUrl = urlBuilder.toString();
        task.mTag = "loadTechnicianBySearch";
        task.mId = "loadTechnicianBySearch";
        task.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                JSONArray jsonArray = jsonObject.optJSONArray("data");
                // The requested status becomes current only now, so later load-more calls and the
                // tab highlight follow the data actually shown.
                clickType = type;
                int total = jsonObject.optInt("total");
                int onlineNum = jsonObject.optInt("onlineTechNum");
                int offlineNum = jsonObject.optInt("offlineTechNum");
                refreshTabView(total, onlineNum, offlineNum);

                ArrayList<Technician> techList = new ArrayList<>();
                // On load-more this collects the dwids already in the list, so a technician
                // returned again on a later page is skipped. On refresh the set stays empty and
                // every row is kept.
                HashSet<String> hashSet = new HashSet<>();
                if (!isRefresh) {
                    if (mTechList != null) {
                        for (Technician technician : mTechList) {
                            hashSet.add(technician.getDwid());
                        }
                    }
                }

                if (jsonArray != null) {
                    Gson gson = GsonFactory.getSingletonGson();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each array element is converted back to a string and parsed into a
                        // Technician with the shared Gson instance.
                        Technician technician = gson.fromJson(jsonArray.optJSONObject(i).toString(), Technician.class);
                        if (!hashSet.contains(technician.getDwid())) {
                            techList.add(technician);
                        }
                    }
                }

                // The first response creates the list and a refresh empties it, and in both cases
                // the new page is then added. Load-more appends to the existing rows.
                if (mTechList == null) {
                    mTechList = new ArrayList<>();
                } else if (isRefresh) {
                    mTechList.clear();
                }
                mTechList.addAll(techList);

                refreshRecyclerView();

                cancelProgressDialog();
                if (mRecyclerView != null) {
                    mRecyclerView.onRefreshFinish();
                    // Reports whether this page added at least one technician that was not already
                    // shown.
                    mRecyclerView.onLoadFinish(techList.size() > 0);
                }
            }

            @Override
            public void onFail(String errMsg, int errorCode, boolean isLocalData) {
                // Shows the error message and leaves the list, the status type and the tab counts
                // as they were.
                MyToast.showDialog(SearchTechActivity.this, errMsg);
                cancelProgressDialog();
                if (mRecyclerView != null) {
                    mRecyclerView.onRefreshFinish();
                    mRecyclerView.onLoadFinish(true);
                }
            }
        });
    }
}
