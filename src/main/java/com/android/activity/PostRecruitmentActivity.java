/*
 * Lets a service post, edit, pause or re-publish one recruitment notice, made up of a job title, a
 * set of cities and a description. onCreate wires the views and calls loadServiceRecruit, whose
 * result goes through refreshRecruitView to show either a read-only summary or an edit form. The
 * form keeps its chosen cities in cityList, which is shared by MyAdapter, the span lookup, the
 * city wheel dialog's confirm handler and the publish handler. The job tag list and the
 * province/city tree are each fetched on first use and cached in fields. Each server call is
 * followed by a reload, so the screen reflects the stored notice.
 */
package com.android.activity;

import android.app.Dialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.activity.dialog.MyConfirmDialog;
import com.android.application.DaowayApplication;
import com.android.bean.CityList;
import com.android.bean.Recruit;
import com.android.control.tool.DisplayUtil;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.MyEditText;
import com.android.view.MyFlexibleListView;
import com.android.view.MyToast;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;
import com.fentalix.controler.tools.download.RequestParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.UnitWheelAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

public class PostRecruitmentActivity extends MyBaseActivity {

    private TextView tvSelector;
    private MyEditText etInput;

    /**
     * Job titles from the tag endpoint; null until the selector is first opened, then reused on
     * later opens.
     */
    private ArrayList<String> tagsList;

    private TagsAdapter mTagAdapter;
    private MyFlexibleListView mListView;

    private TextView tvJob, tvCity, tvDesc;

    /**
     * layout_1 is the edit form and layout_2 the read-only published view; refreshRecruitView
     * keeps exactly one of them visible.
     */
    private View layout_1, layout_2;
    /**
     * Notice loaded from the server; null until the first load finishes, then replaced only when a
     * load returns a non-empty array.
     */
    private Recruit recruit;
    private RecyclerView mRecyclerView;
    /**
     * Cities picked in the form, in display order; MyAdapter shows entry i at grid position i + 1.
     */
    private ArrayList<String> cityList;
    private MyAdapter mAdapter;

    private Dialog mCityDialog;
    private WheelView mWheel_1, mWheel_2;
    private UnitWheelAdapter unitWheelAdapter_1, unitWheelAdapter_2;
    /**
     * Province entries with nested cities, parsed by loadCityList and used to fill the two wheels.
     */
    private ArrayList<CityList> mAllCityList;
    /**
     * Backing lists for the province and city wheels; they are cleared and refilled in place,
     * never reassigned, because the wheel adapters were built on these same instances.
     */
    private ArrayList<String> city_1, city_2;
    /**
     * Used only to measure item text for grid span sizes, at the same 14sp size as the item
     * labels.
     */
    private Paint mPaint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_recruitment);
        findViewById(R.id.post_recruit_btn_back).setOnClickListener(this);
        findViewById(R.id.post_recruit_btn_publish).setOnClickListener(this);
        findViewById(R.id.post_recruit_btn_stop).setOnClickListener(this);
        findViewById(R.id.post_recruit_btn_update).setOnClickListener(this);

        layout_1 = findViewById(R.id.post_recruit_layout_1);
        layout_2 = findViewById(R.id.post_recruit_layout_2);

        tvSelector = findViewById(R.id.post_recruit_tv_selector);
        // The city grid is set up before the form fields, so MyAdapter exists before any load
        // result calls notifyDataSetChanged.
        initCityView();
        etInput = findViewById(R.id.post_recruit_et_input);
        mListView = findViewById(R.id.post_recruit_listview);

        tvJob = findViewById(R.id.post_recruit_tv_job_2);
        tvCity = findViewById(R.id.post_recruit_tv_city_2);
        tvDesc = findViewById(R.id.post_recruit_tv_desc);

        tvSelector.setOnClickListener(this);
        // TagsAdapter.getItemId returns the position, so id indexes tagsList directly.
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            try {
                tvSelector.setText(tagsList.get((int) id));
                mListView.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // The form starts empty and is filled when this asynchronous load returns.
        loadServiceRecruit();
    }

    private void initCityView() {
        mRecyclerView = findViewById(R.id.post_recruit_city_recyclerView);
        mRecyclerView.setHasFixedSize(true);
        mPaint = new Paint();
        mPaint.setTextSize(DisplayUtil.sp2px(this, 14));

        int mPaddingSize = DisplayUtil.dip2px(this, 60);

        // The span count equals the grid's usable width in pixels, so each span is one pixel and
        // an item's span size is its pixel width. For example, 1080px wide at density 3 gives 1080
        // - 420 = 660 spans.
        final int screenWidth = Util.getScreenWidth(this) - DisplayUtil.dip2px(this, 140);
        GridLayoutManager manager = new GridLayoutManager(this, screenWidth);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int itemWidth;
                // Position 0 is always the add-city button, measured from its fixed label with
                // 0.83 of the normal padding; city i sits at position i + 1.
                if (position == 0) {//得到当前item position
                    itemWidth = (int) (mPaint.measureText("添加城市") * 1 + mPaddingSize * 0.83);
                } else {
                    // Width is text width plus 60dp. A 84px name at density 3 gives 84 + 180 = 264
                    // spans, so two such cities share one 660-span row.
                    itemWidth = (int) (mPaint.measureText(cityList.get(position - 1)) + mPaddingSize);
                }
                // A span size above the span count is rejected by GridLayoutManager, so very long
                // names are capped to fill a single full row.
                if (itemWidth > screenWidth) {
                    return screenWidth;
                }
                return itemWidth;
            }
        });
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new MyAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    private void refreshRecruitView() {
        // With no notice on the server, a blank Recruit stands in, so the form shows empty fields.
        if (recruit == null) {
            recruit = new Recruit();
        }
        // A published notice (status true) shows the read-only summary; anything else loads the
        // stored values into the edit form.
        if (recruit.isStatus()) {
            layout_1.setVisibility(View.GONE);
            layout_2.setVisibility(View.VISIBLE);
            tvJob.setText(recruit.getProfession());
            tvCity.setText(recruit.getCity());
            tvDesc.setText(recruit.getDescription());
        } else {
            layout_1.setVisibility(View.VISIBLE);
            layout_2.setVisibility(View.GONE);
            tvSelector.setText(recruit.getProfession());//职位
            etInput.setText(recruit.getDescription());//描述

            // The existing list is cleared, not replaced, since MyAdapter and the span lookup read
            // this field on each call.
            if (cityList == null) {
                cityList = new ArrayList<>();
            } else {
                cityList.clear();
            }

            String city = recruit.getCity();
            // The server stores cities as one comma-joined string; "A,B" becomes [A, B] and a
            // value with no comma becomes a single entry.
            if (!TextUtils.isEmpty(city)) {
                if (city.contains(",")) {
                    String[] cityArray = city.split(",");
                    cityList.addAll(Arrays.asList(cityArray));
                } else {
                    cityList.add(city);
                }
            }

            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void myOnClick(View v) {
        int id = v.getId();
        if (id == R.id.post_recruit_btn_back) {//返回
            finish();

        } else if (id == R.id.post_recruit_tv_selector) {//选择职位
            // Tapping the selector toggles the job list; the list is filled from the server only
            // while tagsList is still empty.
            if (mListView.getVisibility() == View.VISIBLE) {
                mListView.setVisibility(View.GONE);
            } else {
                mListView.setVisibility(View.VISIBLE);
                if (tagsList == null || tagsList.size() == 0) {
                    loadTagsList();
                } else {
                    showTagListView();
                }
            }
        } else if (id == R.id.post_recruit_btn_publish) {//发布
            // Checks run in order (job, then cities, then description), and the first missing
            // field shows its prompt and stops the submit.
            String pro = tvSelector.getText().toString();
            if (TextUtils.isEmpty(pro)) {
                MyToast.showDialog(this, "请选择想要招聘的职位");
                return;
            }
            if (cityList == null || cityList.size() == 0) {
                MyToast.showDialog(this, "请添加城市");
                return;
            }
            // Joins cities with commas, the same format refreshRecruitView splits, so [A, B] is
            // sent as "A,B".
            StringBuilder city = new StringBuilder();
            for (String s : cityList) {
                if (city.length() > 0) {
                    city.append(",");
                }
                city.append(s);
            }
            String cityStr = city.toString();
            String input = etInput.getText().toString().trim();
            if (TextUtils.isEmpty(input)) {
                MyToast.showDialog(this, "请简述岗位职责、工作内容、提成比例、薪资水平以及店铺整体情况");
                return;
            }
            //提交
            String recruitId = null;
            // An existing notice id makes submitServiceRecruit update that notice; without one it
            // creates a new notice.
            if (recruit != null && !MyTextUtil.isEmptyString(recruit.getId())) {
                recruitId = recruit.getId();
            }
            submitServiceRecruit(recruitId, pro, cityStr, input);
        } else if (id == R.id.post_recruit_btn_stop) {
            // Sets up a confirmation whose positive action dismisses it and sends a stop request
            // for the current notice, after which the reload shows the edit form again.
            if (recruit != null) {
                MyConfirmDialog confirmDialog = new MyConfirmDialog(this);
                confirmDialog.setTitle("编辑招聘信息");
                confirmDialog.setMessage("编辑招聘信息会暂时下架当前招聘，改完重新提交即可再次发布。");
                confirmDialog.setNegativeButton("取消", null);
                confirmDialog.setPositiveButton("继续编辑", view -> {
                    confirmDialog.dismiss();
                    updateServiceRecruit(recruit.getId(), true);
                });
            }
        } else if (id == R.id.post_recruit_btn_update) {
            if (recruit != null) {
                // Sends the update request with no status field; on success only a toast is shown
                // and nothing is reloaded.
                updateServiceRecruit(recruit.getId(), false);
            }
        } else if (id == R.id.city_dialog_btn_confirm) {
            mWheel_1.getCurrentItem();
            // The selected city comes from the second wheel alone; the province wheel only decides
            // which cities the second wheel lists.
            String city = unitWheelAdapter_2.getCurrentItemString();
            if (cityList == null) {
                cityList = new ArrayList<>();
            } else {
                // A city already in the list is rejected with a message, and the dialog stays open
                // so another city can be picked.
                for (String s : cityList) {
                    if (TextUtils.equals(s, city)) {
                        MyToast.showDialog(this, String.format(Locale.CHINA, "您已添加过(%s)了，请勿重复添加。", city));
                        return;
                    }
                }
            }
            // The new city goes to the end of the list, which becomes the last grid item after the
            // refresh.
            cityList.add(city);
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            if (mCityDialog != null) {
                mCityDialog.dismiss();
            }
        } else if (id == R.id.city_dialog_btn_close) {
            if (mCityDialog != null) {
                mCityDialog.dismiss();
            }
        }
    }

    /**
     * Feeds tagsList to the job dropdown; an empty or null list shows no rows.
     */
    private class TagsAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            if (tagsList == null) {
                return 0;
            }
            return tagsList.size();
        }

        @Override
        public Object getItem(int position) {
            if (tagsList == null) {
                return null;
            }
            return tagsList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are inflated once and recycled, with the ViewHolder on the view tag saving
            // repeated findViewById calls.
            if (null == convertView) {
                convertView = View.inflate(PostRecruitmentActivity.this, R.layout.listview_item, null);//通过R来找出其对应的布局文件，然后将这个布局解析成View对象。
                holder = new ViewHolder();  //创建一个ViewHolder
                holder.tv = (TextView) convertView.findViewById(R.id.text1);
                convertView.setTag(holder);//将ViewHolder存储在View中
            } else {
                holder = (ViewHolder) convertView.getTag();//重新获取ViewHolder
            }
            String name = tagsList.get(position);
            holder.tv.setText(name);
            return convertView;
        }

        private class ViewHolder {
            private TextView tv;
        }
    }

    private void showTagListView() {
        // The adapter is attached once; later calls only notify it, since it reads tagsList
        // directly.
        if (mTagAdapter == null) {
            mTagAdapter = new TagsAdapter();
            mListView.setAdapter(mTagAdapter);
        } else {
            mTagAdapter.notifyDataSetChanged();
        }
    }

    private void showCitySelecterDialog() {
        // Nothing is shown without city data, which also makes the get(0) call below safe.
        if (mAllCityList == null || mAllCityList.size() == 0) {
            return;
        }
        // The dialog and its views are built once and reused; later calls only refill the wheel
        // data.
        if (mCityDialog == null) {
            mCityDialog = new Dialog(this, R.style.dialog_no_title);
            View view = View.inflate(this, R.layout.view_city_list_dialog, null);
            mWheel_1 = view.findViewById(R.id.city_dialog_wheel_1);
            mWheel_2 = view.findViewById(R.id.city_dialog_wheel_2);

            OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
                @Override
                public void onScrollingStarted(WheelView wheel) {

                }

                @Override
                public void onScrollingFinished(WheelView wheel) {
                    // 省份滚动停止后，刷新对应的城市列表
                    if (mWheel_1 == wheel) {
                        int index = wheel.getCurrentItem();
                        List<CityList.CityListBean> list = mAllCityList.get(index).getCityList();
                        city_2.clear();
                        for (int i = 0; i < list.size(); i++) {
                            CityList.CityListBean cityListBean = list.get(i);
                            city_2.add(cityListBean.getCity());
                        }
                        unitWheelAdapter_2.notifyDataSetChange();
                        mWheel_2.setCurrentItem(0);
                    }
                }
            };
            mWheel_1.addScrollingListener(scrollListener);
            mWheel_2.addScrollingListener(scrollListener);
            mWheel_1.setVisibleItems(5);
            mWheel_2.setVisibleItems(5);
            view.findViewById(R.id.city_dialog_btn_close).setOnClickListener(this);
            view.findViewById(R.id.city_dialog_btn_confirm).setOnClickListener(this);

            mCityDialog.setContentView(view);

            // Anchors the dialog to the bottom edge at full screen width, with its own enter and
            // exit animation.
            Window window = mCityDialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.gravity = Gravity.BOTTOM;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(lp);
                window.setWindowAnimations(R.style.shareDialogWindowAnim);
            }
        }
        // Each time it opens, the dialog is reset to the first province and that province's
        // cities, whatever was picked before.
        if (city_1 == null) {
            city_1 = new ArrayList<>();
        } else {
            city_1.clear();
        }
        if (city_2 == null) {
            city_2 = new ArrayList<>();
        } else {
            city_2.clear();
        }
        for (int i = 0; i < mAllCityList.size(); i++) {
            CityList cityList = mAllCityList.get(i);
            city_1.add(cityList.getProvince());
        }
        List<CityList.CityListBean> list = mAllCityList.get(0).getCityList();
        for (int i = 0; i < list.size(); i++) {
            CityList.CityListBean cityListBean = list.get(i);
            city_2.add(cityListBean.getCity());
        }
        // The adapters are created on first show; after that the refilled lists only need a change
        // notice.
        if (unitWheelAdapter_1 == null) {
            unitWheelAdapter_1 = new UnitWheelAdapter(this, city_1);
            mWheel_1.setViewAdapter(unitWheelAdapter_1);
        } else {
            unitWheelAdapter_1.notifyDataSetChange();
        }
        if (unitWheelAdapter_2 == null) {
            unitWheelAdapter_2 = new UnitWheelAdapter(this, city_2);
            mWheel_2.setViewAdapter(unitWheelAdapter_2);
        } else {
            unitWheelAdapter_2.notifyDataSetChange();
        }
        mWheel_1.setCurrentItem(0);
        mWheel_2.setCurrentItem(0);
        mCityDialog.show();
    }
    /**
     * 以下为网络请求
     * */

    //获取服务者招聘信息
    private void loadServiceRecruit() {
        // The progress dialog opened here is closed in both callbacks, including when
        // submitServiceRecruit chains into this load.
        showProgressDialog();
        String url = DaowayApplication.BASE_URL + "/daoway/rest/recruit/"
                + DaowayApplication.getServiceId() + "/service_recruit";
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.mTag = "loadServiceRecruit";
        task.mId = "loadServiceRecruit";
        task.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject response) {
                cancelProgressDialog();
                //{"data":[],"message":null,"success":true}
                JSONArray data = response.optJSONArray("data");
                // Only the first element is used; an empty array leaves recruit as it was before
                // refreshRecruitView runs.
                if (data != null && data.length() > 0) {
                    JSONObject obj = data.optJSONObject(0);
                    recruit = GsonFactory.getSingletonGson().fromJson(obj.toString(), Recruit.class);
                }
                refreshRecruitView();
            }

            @Override
            public void onFail(String message, int code, boolean isBackRun) {
                cancelProgressDialog();
                MyToast.showDialog(PostRecruitmentActivity.this, message);
            }
        });
    }

    //提交招聘信息
    private void submitServiceRecruit(String recruitId, String profession, String city, String description) {
        // The progress dialog is not closed on success here; the follow-up loadServiceRecruit
        // opens and closes its own.
        showProgressDialog();
        RequestParams params = new RequestParams();
        params.setPost(true);
        params.addBodyParameter("profession", profession);//职业
        params.addBodyParameter("city", city);//城市
        params.addBodyParameter("description", description);//描述
        // Submitting always publishes, status 1, so after the reload the read-only view is shown.
        params.addBodyParameter("status", "1");//招聘状态 0-停止  1-发布
        String url;
        // No id creates a new notice under the service; an id is sent both in the body and in the
        // path of the update call.
        if (TextUtils.isEmpty(recruitId)) {
            url = DaowayApplication.BASE_URL + "/daoway/rest/recruit/"
                    + DaowayApplication.getServiceId() + "/new_recruit";
        } else {
            params.addBodyParameter("id", recruitId);
            url = DaowayApplication.BASE_URL + "/daoway/rest/recruit/"
                    + recruitId + "/update_recruit";
        }
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.requestParams = params;
        task.mTag = "submitServiceRecruit";
        task.mId = "submitServiceRecruit";
        task.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject response) {
                loadServiceRecruit();
            }

            @Override
            public void onFail(String message, int code, boolean isBackRun) {
                cancelProgressDialog();
                MyToast.showDialog(PostRecruitmentActivity.this, message);
            }
        });

    }

    //更新招聘信息
    private void updateServiceRecruit(String recruitId, final boolean isStop) {
        showProgressDialog();
        RequestParams params = new RequestParams();
        params.setPost(true);
        // Only a stop request carries a status (0); a plain update sends an empty POST body to the
        // same update endpoint.
        if (isStop) {
            params.addBodyParameter("status", "0");//招聘状态 0-停止  1-发布
        }
        String url = DaowayApplication.BASE_URL + "/daoway/rest/recruit/"
                + recruitId + "/update_recruit";

        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.requestParams = params;
        task.mTag = "updateServiceRecruit";
        task.mId = "updateServiceRecruit";
        task.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject response) {
                cancelProgressDialog();
                // A stop changes which layout should show, so the notice is reloaded; a plain
                // update leaves the screen as it is.
                if (isStop) {
                    loadServiceRecruit();
                } else {
                    MyToast.showToast(PostRecruitmentActivity.this, "置顶成功");
                }
            }

            @Override
            public void onFail(String message, int code, boolean isBackRun) {
                cancelProgressDialog();
                MyToast.showDialog(PostRecruitmentActivity.this, message);
            }
        });
    }

    //获取标签列表
    private void loadTagsList() {
        String url = DaowayApplication.BASE_URL + "/daoway/rest/technician/getMytagsList";
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.mTag = "getMytagsList";
        task.mId = "getMytagsList";
        task.cookieStatus = 2;

        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject response) {
                JSONArray data = response.optJSONArray("data");
                // The list is rebuilt from the response on each call; a missing data array leaves
                // it empty, and the dropdown then shows no rows.
                if (tagsList == null) {
                    tagsList = new ArrayList<>();
                } else {
                    tagsList.clear();
                }
                if (data != null) {
                    for (int i = 0; i < data.length(); i++) {
                        // Each array element is read as a string, so the tags are expected to be
                        // plain strings.
                        tagsList.add(data.optString(i));
                    }
                }
                showTagListView();
                cancelProgressDialog();
            }

            @Override
            public void onFail(String message, int code, boolean isBackRun) {
                cancelProgressDialog();
                MyToast.showDialog(PostRecruitmentActivity.this, message);
            }
        });

    }

    //获取城市列表
    private void loadCityList() {
        showProgressDialog();
        String url = DaowayApplication.BASE_URL + "/daoway/rest/community/city/struct";
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.mTag = "loadCityList";
        task.mId = "loadCityList";
        task.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject response) {
                JSONArray data = response.optJSONArray("data");
                // The cached tree is rebuilt on each call, and each element is parsed with Gson
                // into a province with its cities.
                if (mAllCityList == null) {
                    mAllCityList = new ArrayList<>();
                } else {
                    mAllCityList.clear();
                }

                if (data != null) {
                    Gson gson = GsonFactory.getSingletonGson();
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject obj = data.optJSONObject(i);
                        CityList cityList = gson.fromJson(obj.toString(), CityList.class);
                        mAllCityList.add(cityList);
                    }
                }
                cancelProgressDialog();
                // If the array was empty, showCitySelecterDialog returns without showing anything
                // and the next add tap loads again.
                showCitySelecterDialog();
            }

            @Override
            public void onFail(String message, int code, boolean isBackRun) {
                cancelProgressDialog();
                MyToast.showDialog(PostRecruitmentActivity.this, message);
            }
        });

    }


    /**
     * The add-city button always sits at position 0, followed by one removable chip per cityList
     * entry, so the item count is the list size plus one.
     */
    private class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // View type 1 is the add button; every other position uses the default type and the
            // city chip layout.
            if (viewType == 1) {
                View view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_shop_city_setting_button, viewGroup, false);
                return new BtnViewHolder(view);

            } else {
                View view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_recruit_city_setting_item, viewGroup, false);
                return new ListViewHolder(view);
            }


        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            if (viewHolder instanceof BtnViewHolder) {
                onBtnBindViewHolder((BtnViewHolder) viewHolder, i);
            } else if (viewHolder instanceof ListViewHolder) {
                // Shifts the grid position down by one to get the cityList index.
                onListBindViewHolder((ListViewHolder) viewHolder, i - 1);
            }

        }

        /**
         * Nothing to bind, since the button label is set once in BtnViewHolder's constructor.
         */
        public void onBtnBindViewHolder(BtnViewHolder viewHolder, int i) {

        }

        public void onListBindViewHolder(ListViewHolder viewHolder, int i) {
            String name = cityList.get(i);
            viewHolder.tv.setText(name);
            // The delete icon keeps the cityList index it was bound to, which its click handler
            // reads back.
            viewHolder.iv.setTag(i);
        }

        @Override
        public int getItemCount() {
            if (cityList == null) {
                // With no list yet, only the add button is shown, so the span lookup is asked
                // about position 0 alone.
                return 1;
            } else {
                return cityList.size() + 1;
            }
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0)
                return 1;
            else
                return super.getItemViewType(position);
        }

        private class ListViewHolder extends RecyclerView.ViewHolder {
            private TextView tv;
            private ImageView iv;

            public ListViewHolder(View itemView) {
                super(itemView);
                tv = itemView.findViewById(R.id.item_scs_tv_city);
                iv = itemView.findViewById(R.id.item_scs_btn_delete);
                // After a removal the whole list is rebound so that the stored indexes match the
                // shifted list. For example, removing B (tag 1) from [A, B, C] leaves [A, C], and
                // C is rebound with tag 1.
                iv.setOnClickListener(view -> {
                    int index = (int) view.getTag();
                    cityList.remove(index);
                    notifyDataSetChanged();
                });
            }
        }

        private class BtnViewHolder extends RecyclerView.ViewHolder {
            private TextView tv;

            public BtnViewHolder(View itemView) {
                super(itemView);
                tv = itemView.findViewById(R.id.item_scs_tv_city);
                tv.setText("添加城市");
                // The province and city tree is fetched on the first tap and reused afterwards;
                // loadCityList opens the dialog once the data arrives.
                tv.setOnClickListener(view -> {
                    if (mAllCityList == null || mAllCityList.size() == 0) {
                        loadCityList();
                    } else {
                        showCitySelecterDialog();
                    }

                });
            }
        }
    }
}
