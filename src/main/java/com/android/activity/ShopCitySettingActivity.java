/*
 * Edits the list of cities the current service covers and saves it as one space-separated string.
 * The screen shows an add button followed by one chip per city. These sit in a grid whose span
 * count is the screen width in pixels, so each chip spans its measured text width plus padding.
 * Tapping the button fetches a province-city tree once and opens a two-wheel bottom dialog;
 * confirming puts the chosen city at the front of cityLists unless it is already there. Deleting a
 * chip removes it by index, and saving posts the joined list and closes the screen after a delay.
 */
package com.android.activity;

import android.app.Dialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.application.DaowayApplication;
import com.android.bean.CityList;
import com.android.control.tool.DisplayUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.MyToast;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;
import com.fentalix.controler.tools.download.RequestParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.UnitWheelAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShopCitySettingActivity extends MyBaseActivity {

    /**
     * The cities being edited, taken from the launching intent. The adapter reads this list one
     * slot behind its own positions because position 0 is the add button.
     */
    private ArrayList<CityList.CityListBean> cityLists;
    private RecyclerView mRecyclerView;
    private MyAdapter mAdapter;
    private Paint mPaint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_city_setting);
        // The serializable extra is cast without a check, and cityLists starts empty if the extra is
        // absent.
        this.cityLists = (ArrayList<CityList.CityListBean>) getIntent().getSerializableExtra("city_lists");
        if (this.cityLists == null) this.cityLists = new ArrayList<>();
        findViewById(R.id.scs_btn_back).setOnClickListener(this);
        findViewById(R.id.scs_btn_save_city).setOnClickListener(this);
        this.mRecyclerView = (RecyclerView) findViewById(R.id.scs_recyclerview);
        this.mRecyclerView.setHasFixedSize(true);
        // Used only to measure label widths at 14sp for span sizing.
        this.mPaint = new Paint();
        this.mPaint.setTextSize(DisplayUtil.sp2px(this, 14.0f));
        final int mPaddingSize = DisplayUtil.dip2px(this, 50);
        final int screenWidth = Util.getScreenWidth(this);
        // one span per pixel, so each item spans its measured text width plus padding
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, screenWidth);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                final int sizeType;
                // With 1080 spans and 150 px padding, a label 84 px wide gets 234 spans, so four
                // such chips fit on a row. The button gets 1.08 times the padding, 162 px, plus
                // its own text. Any result above the screen width is clamped, so a very long name
                // fills exactly one row.
                if (position == 0) {
                    sizeType = (int) (mPaddingSize * 1.08 + mPaint.measureText("设置城市"));
                } else {
                    // position - 1 maps the adapter position to the cityLists index, matching
                    // onBindViewHolder.
                    sizeType = (int) mPaint.measureText(cityLists.get(position - 1).getCity()) + mPaddingSize;
                }
                return sizeType > screenWidth ? screenWidth : sizeType;
            }
        });
        this.mRecyclerView.setLayoutManager(gridLayoutManager);
        this.mAdapter = new MyAdapter();
        this.mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void myOnClick(View view) {
        final int viewId = view.getId();
        if (viewId == R.id.scs_btn_back) {
            finish();
        } else if (viewId == R.id.scs_btn_save_city) {
            // Joins the names with single spaces, so a list of A and B uploads "A B".
            StringBuilder sb = new StringBuilder();
            for (CityList.CityListBean clb : this.cityLists) {
                String city = clb.getCity();
                if (sb.length() > 0) sb.append(" ");
                sb.append(city);
            }
            uploadServiceCityList(sb.toString());
        } else if (viewId == R.id.city_dialog_btn_confirm) {
            String city = this.unitWheelAdapter_2.getCurrentItemString();
            // Duplicates are matched by exact name, and the dialog stays open so another city can
            // be picked.
            for (CityList.CityListBean clb : cityLists) {
                if (TextUtils.equals(clb.getCity(), city)) {
                    MyToast.showDialog(this, String.format(Locale.CHINA, "您已添加过(%s)了，请勿重复添加。", city));
                    return;
                }
            }
            CityList.CityListBean newCity = new CityList.CityListBean();
            newCity.setCity(city);
            // Inserting at index 0 places the new chip right after the add button; the whole
            // adapter is notified so every chip rebinds its index tag.
            this.cityLists.add(0, newCity);
            if (this.mAdapter != null) this.mAdapter.notifyDataSetChanged();
            if (this.mCityDialog != null) this.mCityDialog.dismiss();
        } else if (viewId == R.id.city_dialog_btn_close) {
            if (this.mCityDialog != null) this.mCityDialog.dismiss();
        }
    }


    private class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // View type 1 is the add button at position 0; every other position has the default
            // type and inflates a city chip.
            if (viewType == 1) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_city_setting_button, parent, false);
                return new BtnViewHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_city_setting_item, parent, false);
                return new ListViewHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof BtnViewHolder) {
                BtnViewHolder btnViewHolder = (BtnViewHolder) holder;
                onBtnBindViewHolder(btnViewHolder, position);
            } else if (holder instanceof ListViewHolder) {
                ListViewHolder listViewHolder = (ListViewHolder) holder;
                onListBindViewHolder(listViewHolder, position - 1);
            }
        }

        /**
         * Binding does nothing for the button; its click handler is attached once in the holder
         * constructor.
         */
        public void onBtnBindViewHolder(BtnViewHolder holder, int position) {

        }

        public void onListBindViewHolder(ListViewHolder holder, int position) {
            CityList.CityListBean clb = cityLists.get(position);
            holder.tv.setText(clb.getCity());
            // The list index is stored on the delete icon so its click handler knows which city to
            // remove. It stays correct because every change to cityLists is followed by
            // notifyDataSetChanged, which rebinds all tags.
            holder.iv.setTag(position);
        }

        @Override
        public int getItemCount() {
            // Always one more than the city count, for the button row.
            return cityLists == null ? 1 : cityLists.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return 1;
            }
            return super.getItemViewType(position);
        }

        private class BtnViewHolder extends RecyclerView.ViewHolder {

            private TextView tv;

            public BtnViewHolder(@NonNull View itemView) {
                super(itemView);
                this.tv = (TextView) itemView.findViewById(R.id.item_scs_tv_city);
                // The province-city tree is fetched on the first tap; later taps reuse the cached
                // tree and open the dialog directly.
                tv.setOnClickListener(view -> {
                    if (cityList == null || cityList.size() == 0) {
                        loadCityList();
                    } else {
                        showCitySelecterDialog();
                    }
                });
            }
        }

        private class ListViewHolder extends RecyclerView.ViewHolder {

            private TextView tv;
            private ImageView iv;

            public ListViewHolder(@NonNull View itemView) {
                super(itemView);
                this.tv = (TextView) itemView.findViewById(R.id.item_scs_tv_city);
                this.iv = (ImageView) itemView.findViewById(R.id.item_scs_btn_delete);
                this.iv.setOnClickListener(view -> {
                    // Removes the city at the index tag set in onListBindViewHolder, then rebinds
                    // everything so the remaining chips get their new indices.
                    final int position = (int) view.getTag();
                    cityLists.remove(position);
                    MyAdapter.this.notifyDataSetChanged();
                });
            }
        }

    }


    /**
     * Built on the first opening and reused after that. cityList holds the fetched province tree,
     * and city_1 and city_2 hold the labels shown by the two wheels.
     */
    private Dialog mCityDialog;
    private WheelView mWheel_1;
    private WheelView mWheel_2;
    private UnitWheelAdapter unitWheelAdapter_1;
    private UnitWheelAdapter unitWheelAdapter_2;
    private ArrayList<CityList> cityList;
    // 展示
    private ArrayList<String> city_1;
    private ArrayList<String> city_2;


    /**
     * Does nothing until the tree has at least one province. The dialog, wheels and scroll
     * listener are created only on the first call. Each call then refills the labels with every
     * province and the first province's cities, and resets both wheels to item 0 before showing.
     */
    private void showCitySelecterDialog() {
        if (this.cityList == null || this.cityList.size() == 0) {
            return;
        }
        if (this.mCityDialog == null) {
            this.mCityDialog = new Dialog(this, R.style.dialog_no_title);
            View dialogView = View.inflate(this, R.layout.view_city_list_dialog, null);
            this.mWheel_1 = (WheelView) dialogView.findViewById(R.id.city_dialog_wheel_1);
            this.mWheel_2 = (WheelView) dialogView.findViewById(R.id.city_dialog_wheel_2);
            OnWheelScrollListener owsl = new OnWheelScrollListener() {
                @Override
                public void onScrollingStarted(WheelView wheel) {

                }

                @Override
                public void onScrollingFinished(WheelView wheel) {
                    // Only a settled scroll of the province wheel rebuilds the city wheel, from
                    // the province at its current index. A scroll of the city wheel changes
                    // nothing here, since confirm reads its current item directly.
                    if (mWheel_1 == wheel) {
                        final int currentItem = wheel.getCurrentItem();
                        List<CityList.CityListBean> cityList_2 = cityList.get(currentItem).getCityList();
                        city_2.clear();
                        for (int i = 0; i < cityList_2.size(); i++) {
                            CityList.CityListBean clb = cityList_2.get(i);
                            city_2.add(clb.getCity());
                        }
                        unitWheelAdapter_2.notifyDataSetChange();
                        // The city wheel goes back to its first entry so the selection always
                        // belongs to the new province.
                        mWheel_2.setCurrentItem(0);
                    }
                }
            };
            this.mWheel_1.addScrollingListener(owsl);
            this.mWheel_2.addScrollingListener(owsl);
            this.mWheel_1.setVisibleItems(5);
            this.mWheel_2.setVisibleItems(5);
            dialogView.findViewById(R.id.city_dialog_btn_close).setOnClickListener(this);
            dialogView.findViewById(R.id.city_dialog_btn_confirm).setOnClickListener(this);
            this.mCityDialog.setContentView(dialogView);
            // Docks the dialog at the bottom edge at full width with its own window animation.
            final Window window = this.mCityDialog.getWindow();
            if (window != null) {
                final WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = Gravity.BOTTOM;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(params);
                window.setWindowAnimations(R.style.shareDialogWindowAnim);
            }
        }
        // The label lists are cleared and refilled rather than replaced, because the wheel
        // adapters are created from these list objects and afterwards only notified.
        if (this.city_1 == null) this.city_1 = new ArrayList<>();
        else this.city_1.clear();

        if (this.city_2 == null) this.city_2 = new ArrayList<>();
        else this.city_2.clear();

        for (int i = 0; i < this.cityList.size(); i++) {
            final CityList cityList1 = this.cityList.get(i);
            this.city_1.add(cityList1.getProvince());
        }
        // Each opening starts at the first province, so the city wheel is filled from index 0
        // whatever was chosen before.
        final CityList cityList_0 = this.cityList.get(0);
        final List<CityList.CityListBean> cityListConfusion = cityList_0.getCityList();
        for (int i = 0; i < cityListConfusion.size(); i++) {
            CityList.CityListBean clb = cityListConfusion.get(i);
            this.city_2.add(clb.getCity());
        }
        // Each adapter is created and bound to its wheel once; on later openings it is only told
        // the data changed.
        if (this.unitWheelAdapter_1 == null) {
            this.unitWheelAdapter_1 = new UnitWheelAdapter(this, this.city_1);
            this.mWheel_1.setViewAdapter(unitWheelAdapter_1);
        } else {
            this.unitWheelAdapter_1.notifyDataSetChange();
        }
        if (this.unitWheelAdapter_2 == null) {
            this.unitWheelAdapter_2 = new UnitWheelAdapter(this, this.city_2);
            this.mWheel_2.setViewAdapter(unitWheelAdapter_2);
        } else {
            this.unitWheelAdapter_2.notifyDataSetChange();
        }
        this.mWheel_1.setCurrentItem(0);
        this.mWheel_2.setCurrentItem(0);
        this.mCityDialog.show();
    }

    private void loadCityList() {
        showProgressDialog();
        // On success the tree is rebuilt from the data array and the dialog is requested. It stays
        // closed if the array was missing or empty, because showCitySelecterDialog returns early
        // on an empty tree.
        final String mUrl = DaowayApplication.BASE_URL + "/daoway/rest/community/city/struct";
        DownloadTask task = new DownloadTask();
        task.mUrl = mUrl;
        task.mTag = "loadCityList";
        task.mId = "loadCityList";
        task.cookieStatus = 2;
        DownloadCenter.getInstance(this)
                .start(task, new MyDownloadListener() {
                    @Override
                    public void onSuccess(JSONObject jsonData) {
                        final JSONArray jsonArray = jsonData.optJSONArray("data");
                        // Cleared and refilled rather than replaced, so a repeated load never
                        // keeps provinces from an earlier response.
                        if (cityList == null) {
                            cityList = new ArrayList<>();
                        } else {
                            cityList.clear();
                        }
                        if (jsonArray != null) {
                            Gson gson = GsonFactory.getSingletonGson();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.optJSONObject(i);
                                CityList city = gson.fromJson(jsonObject.toString(), CityList.class);
                                cityList.add(city);
                            }
                        }
                        cancelProgressDialog();
                        showCitySelecterDialog();
                    }

                    @Override
                    public void onFail(String reason, int why, boolean userStop) {
                        cancelProgressDialog();
                        MyToast.showDialog(ShopCitySettingActivity.this, reason);
                    }
                });
    }

    /**
     * Posts the joined names as the city form field to the current service's setCoverCity path.
     */
    private void uploadServiceCityList(final String myCityList) {
        showProgressDialog();
        RequestParams requestParams = new RequestParams();
        requestParams.setPost(true);
        requestParams.addBodyParameter("city", myCityList);
        final String mUrl = DaowayApplication.BASE_URL + "/daoway/rest/service/"
                + DaowayApplication.getServiceId() + "/setCoverCity";
        DownloadTask task = new DownloadTask();
        task.mUrl = mUrl;
        task.requestParams = requestParams;
        task.mTag = "uploadCityList";
        task.mId = "uploadCityList";
        task.cookieStatus = 2;
        DownloadCenter.getInstance(this)
                .start(task, new MyDownloadListener() {
                    @Override
                    public void onSuccess(JSONObject jsonData) {
                        jsonData.optJSONArray("data");
                        cancelProgressDialog();
                        // The dialog is closed in case it is still open, and RESULT_OK tells the
                        // caller the list was saved. finish runs 1000 ms later, so the toast
                        // appears while this screen is still showing.
                        if (mCityDialog != null) mCityDialog.dismiss();
                        MyToast.showToast(ShopCitySettingActivity.this, "保存成功");
                        setResult(RESULT_OK);
                        new Handler(Looper.getMainLooper()).postDelayed(() -> finish(), 1000);
                    }

                    @Override
                    public void onFail(String reason, int why, boolean userStop) {
                        // On failure the screen stays open with the edited list intact, so saving
                        // can be tried again.
                        cancelProgressDialog();
                        MyToast.showDialog(ShopCitySettingActivity.this, reason);
                    }
                });
    }

}
