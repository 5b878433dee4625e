/*
 * An Android screen that shows one breakdown of a merchant's statistics for a date range, chosen
 * by the item_type extra: daily totals, per-product figures, per-technician figures, or one figure
 * per day. onCreate reads the extras and calls loadData, which shows a progress dialog and starts
 * one request through DownloadCenter. Each success callback parses the "data" array with Gson into
 * a shared list and calls refreshCenterView, which builds any derived rows, dismisses the progress
 * dialog and attaches or refreshes MyAdapter. The product breakdown needs two requests in order:
 * first the product catalogue, then the click statistics that are joined to it by price id. A
 * bottom dialog with year, month and day wheels edits the range, and its OK button reloads the
 * data.
 */
package com.android.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.application.DaowayApplication;
import com.android.bean.Business;
import com.android.bean.Price;
import com.android.bean.TechData;
import com.android.control.MyImageLoader;
import com.android.control.manager.ServiceManager;
import com.android.control.tool.DisplayUtil;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.MyToast;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.NumericWheelAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 数据统计_细分统计
 */
public class BusinessDataSubdivsActivity extends MyBaseActivity {

    /**
     * Each value both selects the loader in loadData and, because getItemViewType returns itemType
     * for every row, acts as the RecyclerView view type that picks the row layout.
     */
    public static final int ITEM_EVERYDAY = 1;//每日数据
    public static final int ITEM_PRICE = 2;//商品数据
    public static final int ITEM_TECH = 3;//技师数据
    /**
     * This mode is not reached from a menu directly: tapping a row of the ITEM_EVERYDAY screen
     * starts this same activity again with this value and the row's name as title.
     */
    public static final int ITEM_EVERYDAY_INFO = 4;//每日具体数据

    /**
     * Set once from the intent and never changed, so a given screen uses one loader, one source
     * list and one row layout for its whole life.
     */
    private int itemType;

    private TextView tvTitle;

    private TextView tvDate;
    /**
     * The only date pattern used: it formats refreshTimeView's dates, parses the dialog labels on
     * OK and in setWheelView, and matches the "%04d-%02d-%02d" text that refreshDialogTimeView
     * writes. If these differ, parsing on OK fails.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * startTime and endTime are kept as strings and pasted into request URLs as they are; they are
     * also forwarded to the drill-down and technician detail screens.
     */
    private String startTime;
    private String endTime;

    private RecyclerView mRecyclerView;
    private MyAdapter mAdapter;

    /**
     * Raw Business records from the last successful request. ITEM_EVERYDAY and ITEM_EVERYDAY_INFO
     * fill it with per-day figures; ITEM_PRICE fills it with click records that carry a price id.
     * It is cleared and refilled rather than replaced on reload.
     */
    private ArrayList<Business> lists;
    /**
     * Summary rows for ITEM_EVERYDAY only, each a label plus a preformatted value, rebuilt from
     * lists on every refresh.
     */
    private ArrayList<Business> listDailys;
    /**
     * Rows for ITEM_PRICE: the cached catalogue entries with period visit and order counts written
     * into them.
     */
    private ArrayList<Price> listPrices;
    /**
     * Rows for ITEM_TECH, one parsed TechData per element of the response.
     */
    private ArrayList<TechData> listTechs;
    /**
     * In ITEM_EVERYDAY_INFO mode this text also decides which Business field becomes each day's
     * value, by exact match in setBusinessCommonData.
     */
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The intent extras are read before the layout is set, so the title and range are ready
        // when the views are filled below.
        super.onCreate(savedInstanceState);
        startTime = getIntent().getStringExtra("start_time");
        endTime = getIntent().getStringExtra("end_time");
        itemType = getIntent().getIntExtra("item_type", 0);
        title = getIntent().getStringExtra("title");
        setContentView(R.layout.activity_business_data_subdivs);

        findViewById(R.id.business_data_btn_back).setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.business_data_tv_title);
        tvDate = (TextView) findViewById(R.id.business_data_tv_date);
        tvDate.setOnClickListener(this);

        mRecyclerView = (RecyclerView) findViewById(R.id.business_data_recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Both formatters are assigned before loadData so they exist by the time any callback
        // formats amounts or rates.
        df = Util.getDecimalFormat();
        df00 = Util.getDecimalFormat00();

        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        // The label is filled only when both dates are present; the requests are still sent either
        // way, and a null date becomes the text "null" in the URL through string concatenation.
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            tvDate.setText(String.format("%s ~ %s", startTime, endTime));
        }
        loadData();
    }

    /**
     * Turns two Date values into the yyyy-MM-dd fields and the label. An exception is printed and
     * swallowed; if it happens on the end date, startTime has already been changed.
     */
    private void refreshTimeView(Date start, Date end) {
        try {
            startTime = sdf.format(start);
            endTime = sdf.format(end);
            tvDate.setText(String.format("%s ~ %s", startTime, endTime));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The progress dialog is shown once here; each path closes it either in refreshCenterView
     * after success or in the loader's onFail, so every loader must end in one of those two.
     */
    private void loadData() {
        showProgressDialog();
        switch (itemType) {
            case ITEM_EVERYDAY:
                //-每日数据
                loadDailyData();
                break;
            case ITEM_PRICE:
                //-商品数据
                serviceCoverArea = ServiceManager.getInstance(this).getServiceOnline().getCoverArea();
                loadPriceData();
                break;
            case ITEM_TECH:
                //-技师数据
                loadTechData();
                break;
            case ITEM_EVERYDAY_INFO:
                //-每日具体数据
                loadDailyInfoData();
                break;
        }
    }

    /**
     * Requests per-day figures for the range and stores them in lists; refreshCenterView then
     * totals them into the summary rows.
     */
    private void loadDailyData() {
        String BASE_URL = DaowayApplication.BASE_URL;
        String serviceId = DaowayApplication.getServiceId();
        final String start = startTime;
        final String end = endTime;
        DownloadTask task = new DownloadTask();
        task.mUrl = BASE_URL + "/daoway/rest/service/" + serviceId + "/stat/daily" + "?start=" + start + "&end=" + end + "&type=service";
        task.mTag = "loadData" + "daily";
        // The id includes the range, so each range gets a distinct id while the tag stays the same
        // for all ranges of this request.
        task.mId = "loadData" + "daily" + startTime + endTime;
        task.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject obj) {
                // A missing "data" array still clears lists, so the screen shows totals built from
                // no days rather than the previous range's figures.
                JSONArray jsonArray = obj.optJSONArray("data");
                if (lists == null) {
                    lists = new ArrayList<>();
                } else {
                    lists.clear();
                }
                if (jsonArray != null) {
                    Gson gson = GsonFactory.getSingletonGson();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.optJSONObject(i);
                        // Each element is turned back into JSON text and parsed by Gson into a
                        // Business, so field mapping follows Gson's rules for that class.
                        Business business = gson.fromJson(object.toString(), Business.class);
                        lists.add(business);
                    }
                }
                refreshCenterView();
            }

            @Override
            public void onFail(String errorInfo, int requestCode, boolean is406) {
                // On failure lists is left as it was, so whatever the previous successful load
                // showed stays on screen.
                cancelProgressDialog();
                MyToast.showToast(BusinessDataSubdivsActivity.this, errorInfo);
            }
        });
    }

    private void loadPriceData() {
        // The catalogue is fetched only while modePrices is null. The first product load therefore
        // makes two requests, and a later range change from the dialog makes just the
        // click-statistics request.
        if (modePrices != null) {
            loadPriceData1();
        } else {
            String BASE_URL = DaowayApplication.BASE_URL;
            String serviceId = DaowayApplication.getServiceId();
            DownloadTask task = new DownloadTask();
            task.mUrl = BASE_URL + "/daoway/rest/servicePrice/" + serviceId + "/quick_prices_list";
            task.mTag = "loadData" + "serviceh5=1";
            task.mId = "loadData" + "serviceh5=1";
            task.cookieStatus = 2;
            DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
                @Override
                public void onSuccess(JSONObject obj) {
                    JSONArray jsonArray = obj.optJSONArray("data");
                    // Parsing goes into a temporary list first, and modePrices is cleared and
                    // refilled only after the whole array has been read.
                    ArrayList<Price> mlistPrices = new ArrayList<>();
                    if (jsonArray != null) {
                        Gson gson = GsonFactory.getSingletonGson();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.optJSONObject(i);
                            Price price = gson.fromJson(object.toString(), Price.class);
                            mlistPrices.add(price);
                        }
                    }
                    if (modePrices == null) {
                        modePrices = new ArrayList<>();
                    } else {
                        modePrices.clear();
                    }
                    modePrices.addAll(mlistPrices);
                    // The click statistics are requested only after the catalogue is stored,
                    // because refreshCenterView needs both to join them.
                    loadPriceData1();
                }

                @Override
                public void onFail(String errorInfo, int requestCode, boolean is406) {
                    cancelProgressDialog();
                    MyToast.showToast(BusinessDataSubdivsActivity.this, errorInfo);
                }
            });
        }
    }

    //商品列表
    private ArrayList<Price> modePrices;

    /**
     * Requests per-price click records for the range into lists; each record names a price id, and
     * refreshCenterView adds them up per product.
     */
    private void loadPriceData1() {
        String BASE_URL = DaowayApplication.BASE_URL;
        String serviceId = DaowayApplication.getServiceId();
        final String start = startTime;
        final String end = endTime;
        DownloadTask task = new DownloadTask();
        task.mUrl = BASE_URL + "/daoway/rest/servicePrice/stat/daily/click?serviceId=" + serviceId + "&startDate=" + start + "&endDate=" + end;
        task.mTag = "loadData" + "dailyclick";
        task.mId = "loadData" + "dailyclick" + startTime + endTime;
        task.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject obj) {
                JSONArray jsonArray = obj.optJSONArray("data");
                if (lists == null) {
                    lists = new ArrayList<>();
                } else {
                    lists.clear();
                }
                if (jsonArray != null) {
                    Gson gson = GsonFactory.getSingletonGson();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.optJSONObject(i);
                        Business business = gson.fromJson(object.toString(), Business.class);
                        lists.add(business);
                    }
                }
                refreshCenterView();
            }

            @Override
            public void onFail(String errorInfo, int requestCode, boolean is406) {
                cancelProgressDialog();
                MyToast.showToast(BusinessDataSubdivsActivity.this, errorInfo);
            }
        });
    }

    /**
     * Requests per-technician figures for the range; refreshCenterView builds no derived rows for
     * this mode, and the binder computes rates and totals itself.
     */
    private void loadTechData() {
        String BASE_URL = DaowayApplication.BASE_URL;
        String serviceId = DaowayApplication.getServiceId();
        final String start = startTime;
        final String end = endTime;
        DownloadTask task = new DownloadTask();
        task.mUrl = BASE_URL + "/daoway/rest/stat/tech/daily?serviceId=" + serviceId + "&start=" + start + "&end=" + end;
        task.mTag = "loadData" + "daily" + "service_OrderT";
        task.mId = "loadData" + "daily" + "service_OrderT" + startTime + endTime;
        task.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject obj) {
                JSONArray jsonArray = obj.optJSONArray("data");
                if (listTechs == null) {
                    listTechs = new ArrayList<>();
                } else {
                    listTechs.clear();
                }
                if (jsonArray != null) {
                    Gson gson = GsonFactory.getSingletonGson();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.optJSONObject(i);
                        TechData data = gson.fromJson(object.toString(), TechData.class);
                        listTechs.add(data);
                    }
                }
                refreshCenterView();
            }

            @Override
            public void onFail(String errorInfo, int requestCode, boolean is406) {
                cancelProgressDialog();
                MyToast.showToast(BusinessDataSubdivsActivity.this, errorInfo);
            }
        });
    }

    //每日具体数据
    private void loadDailyInfoData() {
        // Uses the same endpoint, tag and id as loadDailyData, but sets each day's display text
        // from title before adding it, so onBindInfoViewHolder only has to show it.
        String BASE_URL = DaowayApplication.BASE_URL;
        String serviceId = DaowayApplication.getServiceId();
        final String start = startTime;
        final String end = endTime;
        DownloadTask task = new DownloadTask();
        task.mUrl = BASE_URL + "/daoway/rest/service/" + serviceId + "/stat/daily" + "?start=" + start + "&end=" + end + "&type=service";
        task.mTag = "loadData" + "daily";
        task.mId = "loadData" + "daily" + startTime + endTime;
        task.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject obj) {
                JSONArray jsonArray = obj.optJSONArray("data");
                if (lists == null) {
                    lists = new ArrayList<>();
                } else {
                    lists.clear();
                }
                if (jsonArray != null) {
                    Gson gson = GsonFactory.getSingletonGson();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.optJSONObject(i);
                        Business business = gson.fromJson(object.toString(), Business.class);
                        setBusinessCommonData(business);
                        lists.add(business);
                    }
                }
                refreshCenterView();
            }

            @Override
            public void onFail(String errorInfo, int requestCode, boolean is406) {
                cancelProgressDialog();
                MyToast.showToast(BusinessDataSubdivsActivity.this, errorInfo);
            }

            // Counts use String.valueOf, money fields go through df00, and the two rate fields are
            // taken as the server's strings. A title with no match leaves commonStr as Gson parsed
            // it, which the binder shows through getStringDefaultEmpty.
            private void setBusinessCommonData(Business business) {
                if (TextUtils.equals("访问量", title)) {
                    business.setCommonStr(String.valueOf(business.getVisitUserCount()));
                } else if (TextUtils.equals("下单用户", title)) {
                    business.setCommonStr(String.valueOf(business.getOrderUserCount()));
                } else if (TextUtils.equals("店内订单数", title)) {
                    business.setCommonStr(String.valueOf(business.getNewOrderCount()));
                } else if (TextUtils.equals("直选订单数", title)) {
                    business.setCommonStr(String.valueOf(business.getQuickCount()));
                } else if (TextUtils.equals("总订单数", title)) {
                    business.setCommonStr(String.valueOf(business.getAllOrderCount()));
                } else if (TextUtils.equals("订单金额", title)) {
                    business.setCommonStr(df00.format(business.getNewOrderBill()));
                } else if (TextUtils.equals("订单转化率", title)) {
                    business.setCommonStr(business.getOrderConversionRate());
                } else if (TextUtils.equals("退款订单数", title)) {
                    business.setCommonStr(String.valueOf(business.getReturnedOrderCount()));
                } else if (TextUtils.equals("退款金额", title)) {
                    business.setCommonStr(df00.format(business.getReturnedOrderBill()));
                } else if (TextUtils.equals("退款率", title)) {
                    business.setCommonStr(business.getReturnedRate());
                } else if (TextUtils.equals("补差价金额", title)) {
                    business.setCommonStr(df00.format(business.getAppendBill()));
                } else if (TextUtils.equals("优惠金额", title)) {
                    business.setCommonStr(df00.format(business.getOwnerButieBill()));
                } else if (TextUtils.equals("净收入", title)) {
                    business.setCommonStr(df00.format(business.getNetIncome()));
                }
            }
        });
    }

    /**
     * df formats unit prices in the product rows; df00 formats amounts and percentages everywhere
     * else.
     */
    private DecimalFormat df;
    private DecimalFormat df00;
    /**
     * Read from ServiceManager in loadData for ITEM_PRICE only; onBindPriceViewHolder rewrites its
     * spaces in place.
     */
    private String serviceCoverArea;//服务覆盖地区

    /**
     * Turns the freshly loaded data into the list the adapter reads for this itemType, then closes
     * the progress dialog and shows the rows. ITEM_TECH and ITEM_EVERYDAY_INFO need no derivation
     * and only reach the adapter step.
     */
    private void refreshCenterView() {
        if (itemType == ITEM_EVERYDAY) {
            if (listDailys == null) {
                listDailys = new ArrayList<>();
            } else {
                listDailys.clear();
            }
            // Adds each field across all days into one Business. For example, order-user counts of
            // 3 and 5 on two days give a row value of "8".
            Business sum = new Business();
            for (Business business : lists) {
                sum.setVisitUserCount(sum.getVisitUserCount() + business.getVisitUserCount());
                sum.setOrderUserCount(sum.getOrderUserCount() + business.getOrderUserCount());
                sum.setNewOrderCount(sum.getNewOrderCount() + business.getNewOrderCount());
                sum.setQuickCount(sum.getQuickCount() + business.getQuickCount());
                sum.setAllOrderCount(sum.getAllOrderCount() + business.getAllOrderCount());
                sum.setNewOrderBill(sum.getNewOrderBill() + business.getNewOrderBill());
                sum.setReturnedOrderCount(sum.getReturnedOrderCount() + business.getReturnedOrderCount());
                sum.setReturnedOrderBill(sum.getReturnedOrderBill() + business.getReturnedOrderBill());
                sum.setAppendBill(sum.getAppendBill() + business.getAppendBill());
                sum.setOwnerButieBill(sum.getOwnerButieBill() + business.getOwnerButieBill());
                sum.setNetIncome(sum.getNetIncome() + business.getNetIncome());
            }
            //下单用户
            listDailys.add(new Business("下单用户", String.valueOf(sum.getOrderUserCount())));
            //店内订单数
            listDailys.add(new Business("店内订单数", String.valueOf(sum.getNewOrderCount())));
            //直选订单数
            listDailys.add(new Business("直选订单数", String.valueOf(sum.getQuickCount())));
            //总订单数
            listDailys.add(new Business("总订单数", String.valueOf(sum.getAllOrderCount())));
            //订单金额
            listDailys.add(new Business("订单金额", df00.format(sum.getNewOrderBill())));
            //退款订单数
            listDailys.add(new Business("退款订单数", String.valueOf(sum.getReturnedOrderCount())));
            //退款金额
            listDailys.add(new Business("退款金额", df00.format(sum.getReturnedOrderBill())));
            //退款率
            double newOrderBill = sum.getNewOrderBill();
            // The refund rate is refunded amount over order amount times 100. For example, 50
            // refunded of 200 gives 25.0, shown as df00's text for 25 followed by "%". A zero
            // order amount skips the division and shows "0%".
            if (newOrderBill != 0) {
                float rate = (float) sum.getReturnedOrderBill() / (float) newOrderBill * (float) 100;
                listDailys.add(new Business("退款率", String.format("%s%%", df00.format(rate))));
            } else {
                listDailys.add(new Business("退款率", "0%"));
            }
            //补差价金额
            listDailys.add(new Business("补差价金额", df00.format(sum.getAppendBill())));
            //净收入
            listDailys.add(new Business("净收入", df00.format(sum.getNetIncome())));
        } else if (itemType == ITEM_PRICE) {
            if (listPrices == null) {
                listPrices = new ArrayList<>();
            } else {
                listPrices.clear();
            }
            // For each product, visits and new orders are summed over every click record whose
            // price id equals the product id. For example, records with (4 visits, 1 order) and (6
            // visits, 2 orders) give 10 and 3. A product with no records gets 0 and 0.
            if (modePrices != null) {
                for (Price _modePrice : modePrices) {
                    // These are the same objects held in modePrices, so the counts are written
                    // into the cache and overwritten by the next reload rather than added to.
                    Price price = _modePrice;
                    int visit = 0;
                    int value = 0;
                    for (Business business : lists) {
                        if (TextUtils.equals(price.getId(), business.getPriceId())) {
                            visit += business.getVisitUserCount();
                            value += business.getNewOrderCount();
                        }
                    }
                    price.setVisitUserCount(visit);
                    price.setNewOrderCount(value);
                    listPrices.add(price);
                }
            }
        }

        // The adapter is created on the first successful result, so the list stays empty until
        // then; later results only notify it.
        cancelProgressDialog();
        if (mAdapter == null) {
            mAdapter = new MyAdapter();
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    //•点击事件•
    @Override
    protected void myOnClick(View v) {
        // The back button, the date label and the dialog's two labels and OK button all register
        // this activity as their click listener, so their ids are compared here.
        int id = v.getId();
        if (id == R.id.business_data_btn_back) {
            finish();
        } else if (id == R.id.business_data_tv_date) {
            showSelectedTimeDialog();
        } else if (id == R.id.dialog_select_time_tv_start_time) {
            tvDialogStartTime.setSelected(true);
            tvDialogEndTime.setSelected(false);
            tvDialogStartTime.setBackgroundResource(R.drawable.btn_border_r5_blue);
            tvDialogEndTime.setBackgroundResource(R.drawable.view_stroke_r5_gray);

            setWheelView(tvDialogStartTime.getText().toString());
        } else if (id == R.id.dialog_select_time_tv_end_time) {
            tvDialogStartTime.setSelected(false);
            tvDialogEndTime.setSelected(true);
            tvDialogStartTime.setBackgroundResource(R.drawable.view_stroke_r5_gray);
            tvDialogEndTime.setBackgroundResource(R.drawable.btn_border_r5_blue);

            setWheelView(tvDialogEndTime.getText().toString());
        } else if (id == R.id.dialog_select_time_btn_ok) {
            String start = tvDialogStartTime.getText().toString();
            String end = tvDialogEndTime.getText().toString();
            try {
                if (sdf.parse(start).getTime() >= sdf.parse(end).getTime()) {
                    MyToast.showDialog(BusinessDataSubdivsActivity.this, "结束时间须大于起始时间");
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            startTime = start;
            endTime = end;
            tvDate.setText(String.format("%s ~ %s", startTime, endTime));
            // The new range is stored before loadData, because every loader reads startTime and
            // endTime when it builds its URL.
            loadData();
            mSelectTimeDialog.dismiss();
        }
    }

    /*******************************时间选择******************************************************************************************/
    private Dialog mSelectTimeDialog;
    private WheelView mWheelYear;
    private WheelView mWheelMonth;
    private WheelView mWheelDay;
    private TextView tvDialogStartTime;//dialog_select_time_tv_start_time
    private TextView tvDialogEndTime;//dialog_select_time_tv_end_time

    /**
     * A new dialog and new wheels are built on every tap, so the fields below always point at the
     * dialog currently shown.
     */
    private void showSelectedTimeDialog() {
        mSelectTimeDialog = new Dialog(this, R.style.dialog_no_title);
        mSelectTimeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mSelectTimeDialog.setCanceledOnTouchOutside(true);
        mSelectTimeDialog.setContentView(R.layout.dialog_business_select_time);

        mWheelYear = (WheelView) mSelectTimeDialog.findViewById(R.id.time_wheel_year);
        mWheelMonth = (WheelView) mSelectTimeDialog.findViewById(R.id.time_wheel_month);
        mWheelDay = (WheelView) mSelectTimeDialog.findViewById(R.id.time_wheel_day);
        tvDialogStartTime = (TextView) mSelectTimeDialog.findViewById(R.id.dialog_select_time_tv_start_time);
        tvDialogEndTime = (TextView) mSelectTimeDialog.findViewById(R.id.dialog_select_time_tv_end_time);
        tvDialogStartTime.setOnClickListener(this);
        tvDialogEndTime.setOnClickListener(this);
        mSelectTimeDialog.findViewById(R.id.dialog_select_time_btn_ok).setOnClickListener(this);

        tvDialogStartTime.setText(startTime);
        tvDialogEndTime.setText(endTime);
        // Only the start label starts selected, so wheel scrolls edit the start date until the end
        // label is tapped.
        tvDialogStartTime.setSelected(true);

        MyOnWheelScrollListener scrollListener = new MyOnWheelScrollListener();
        // The wheels are positioned at the start date before the scroll listener is attached.
        setWheelView(startTime);
        mWheelYear.addScrollingListener(scrollListener);
        mWheelMonth.addScrollingListener(scrollListener);
        mWheelDay.addScrollingListener(scrollListener);
        mWheelYear.setCyclic(false);
        mWheelMonth.setCyclic(false);
        mWheelDay.setCyclic(false);
        mWheelYear.setVisibleItems(5);
        mWheelMonth.setVisibleItems(5);
        mWheelDay.setVisibleItems(5);

        // The dialog is pinned to the bottom and given the full screen width.
        Window dialogWindow = mSelectTimeDialog.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lParams = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.BOTTOM);
            int width = Util.getScreenWidth(this);
            lParams.width = width;
            dialogWindow.setWindowAnimations(R.style.dialog_select_time_style);
            dialogWindow.setAttributes(lParams);
        }
        mSelectTimeDialog.show();
    }

    /**
     * An empty or unparsable time leaves the calendar at the current date. The year wheel spans
     * 2000 to 2099, so its index is year minus 2000. The month index equals Calendar.MONTH because
     * both count from 0. The day wheel is rebuilt to the real length of that month, for example 29
     * items for February in a leap year.
     */
    private void setWheelView(String time) {
        Calendar calendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(time)) {
            try {
                Date date = sdf.parse(time);
                calendar.setTime(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mWheelYear.setViewAdapter(new NumericWheelAdapter(this, 2000, 2099, "%04d年"));
        mWheelYear.setCurrentItem(calendar.get(Calendar.YEAR) - 2000);
        mWheelMonth.setViewAdapter(new NumericWheelAdapter(this, 1, 12, "%02d月"));
        mWheelMonth.setCurrentItem(calendar.get(Calendar.MONTH));
        int day = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        mWheelDay.setViewAdapter(new NumericWheelAdapter(this, 1, day, "%02d日"));
        mWheelDay.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);
    }

    /**
     * Keeps the day wheel valid after the month or year changes, then writes the new date into the
     * selected label.
     */
    private class MyOnWheelScrollListener implements OnWheelScrollListener {

        @Override
        public void onScrollingStarted(WheelView wheel) {

        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            // Only a year or month change can alter the length of the month; a day scroll skips
            // straight to the label update.
            if (wheel == mWheelYear || wheel == mWheelMonth) {
                int currentYear = mWheelYear.getCurrentItem() + 2000;
                int currentMonth = mWheelMonth.getCurrentItem();
                int day = mWheelDay.getCurrentItem();
                int currentDay = day + 1;
                Calendar calendar = Calendar.getInstance();
                // Day 1 is used so that setting the year and month cannot roll into the next month
                // before getActualMaximum is read.
                calendar.set(currentYear, currentMonth, 1);
                final int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                // The day wheel is rebuilt only when the month length differs. For example, with
                // day 31 selected and the month moved to April, maxDay is 30, so currentDay 31
                // exceeds it and the wheel moves to index 29, which is day 30.
                if (maxDay != mWheelDay.getViewAdapter().getItemsCount()) {
                    mWheelDay.setViewAdapter(new NumericWheelAdapter(BusinessDataSubdivsActivity.this, 1, maxDay, "%02d日"));
                    if (currentDay > maxDay) {
                        mWheelDay.setCurrentItem(maxDay - 1);
                    } else {
                        mWheelDay.setCurrentItem(day);
                    }
                }
            }
            refreshDialogTimeView();
        }
    }

    /**
     * Builds yyyy-MM-dd from the wheel indexes; month and day get +1 because both wheels start at
     * index 0. The output must match sdf so the OK button can parse it.
     */
    private void refreshDialogTimeView() {
        int currentYear = mWheelYear.getCurrentItem() + 2000;
        int currentMonth = mWheelMonth.getCurrentItem() + 1;
        int currentDay = mWheelDay.getCurrentItem() + 1;
        String time = String.format(Locale.CHINA, "%04d-%02d-%02d", currentYear, currentMonth, currentDay);
        if (tvDialogStartTime.isSelected()) {
            tvDialogStartTime.setText(time);
        } else {
            tvDialogEndTime.setText(time);
        }
    }

    /**
     * Attaches the adapter on first use and otherwise asks it to rebind, the same step that ends
     * refreshCenterView.
     */
    private void refreshRecyclerView() {
        if (mAdapter == null) {
            mAdapter = new MyAdapter();
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    /***************************************RECYCLER_VIEW************************************************************/
    private class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * The view type is always itemType, so each screen inflates only one of these layouts; a
         * value outside the four types returns a null holder.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;
            if (viewType == ITEM_EVERYDAY) {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_business_data_everyday, parent, false);
                holder = new EverydayViewHolder(itemView);
            } else if (viewType == ITEM_PRICE) {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_business_data_price, parent, false);
                holder = new PriceViewHolder(itemView);
            } else if (viewType == ITEM_TECH) {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_business_data_tech, parent, false);
                holder = new TechViewHolder(itemView);
            } else if (viewType == ITEM_EVERYDAY_INFO) {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_business_data_everyday_info, parent, false);
                holder = new InfoViewHolder(itemView);
            }
            return holder;
        }

        /**
         * The holder's class already matches itemType, so the instanceof chain picks the binder
         * for the list this screen uses.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof EverydayViewHolder) {
                onBindEverydayViewHolder((EverydayViewHolder) holder, position);
            } else if (holder instanceof PriceViewHolder) {
                onBindPriceViewHolder((PriceViewHolder) holder, position);
            } else if (holder instanceof TechViewHolder) {
                onBindTechViewHolder((TechViewHolder) holder, position);
            } else if (holder instanceof InfoViewHolder) {
                onBindInfoViewHolder((InfoViewHolder) holder, position);
            }
        }

        /**
         * A summary row that opens the per-day breakdown of its own figure.
         */
        private class EverydayViewHolder extends RecyclerView.ViewHolder {
            private final View topLine;
            private final View item;
            private final TextView tvName;
            private final TextView tvValue;

            public EverydayViewHolder(View itemView) {
                super(itemView);
                topLine = itemView.findViewById(R.id.item_business_data_top_line);
                item = itemView.findViewById(R.id.item_business_data_item_layout);
                tvName = (TextView) itemView.findViewById(R.id.item_business_data_tv_name);
                tvValue = (TextView) itemView.findViewById(R.id.item_business_data_tv_value);
                // The label is read from the view tag when tapped, not captured at creation, so a
                // recycled holder opens the row it currently shows. The new screen gets the same
                // range and uses the label as its title.
                item.setOnClickListener(v -> {
                    String title = (String) v.getTag();
                    Intent intent = new Intent(BusinessDataSubdivsActivity.this, BusinessDataSubdivsActivity.class);
                    intent.putExtra("item_type", BusinessDataSubdivsActivity.ITEM_EVERYDAY_INFO);
                    intent.putExtra("start_time", startTime);
                    intent.putExtra("end_time", endTime);
                    intent.putExtra("title", title);
                    startActivity(intent);
                });
            }
        }

        /**
         * The first row gets a top-rounded background, the last a bottom-rounded one plus a 10dp
         * bottom margin, and middle rows a flat color; the top divider is hidden only on the first
         * row. Each branch sets every property, because recycled holders keep the previous row's
         * values.
         */
        private void onBindEverydayViewHolder(EverydayViewHolder holder, int position) {
            Business business = listDailys.get(position);
            holder.item.setTag(business.getName());
            holder.topLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            holder.tvName.setText(business.getName());
            String value = business.getCommonStr();
            // The literal text "null" is treated as empty as well as a null or empty string.
            if (TextUtils.isEmpty(value) || "null".equals(value)) {
                value = "";
            }
            holder.tvValue.setText(value);

            if (position == 0) {
                holder.topLine.setVisibility(View.GONE);
                holder.item.setBackgroundResource(R.drawable.view_shape_r5_top_white_bg);
                // The cast expects the row's parent in the layout to be a FrameLayout.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.item.getLayoutParams();
                params.bottomMargin = 0;
            } else if (position == listDailys.size() - 1) {
                holder.topLine.setVisibility(View.VISIBLE);
                holder.item.setBackgroundResource(R.drawable.view_shape_r5_bottom_white_bg);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.item.getLayoutParams();
                params.bottomMargin = DisplayUtil.dip2px(BusinessDataSubdivsActivity.this, 10);
            } else {
                holder.topLine.setVisibility(View.VISIBLE);
                holder.item.setBackgroundResource(R.color.view_bg_2);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.item.getLayoutParams();
                params.bottomMargin = 0;
            }
        }

        private class PriceViewHolder extends RecyclerView.ViewHolder {
            private final ImageView ivPic;
            private final TextView tvName;
            private final TextView tvTag;
            private final TextView tvPrice;
            private final TextView tvUnit;
            private final TextView tvKey1;
            private final TextView tvKey2;
            private final TextView tvValue1;
            private final TextView tvValue2;
            private final View cityLine;
            private final TextView tvCity;

            public PriceViewHolder(View itemView) {
                super(itemView);
                ivPic = (ImageView) itemView.findViewById(R.id.item_business_data_iv_pic);
                tvName = (TextView) itemView.findViewById(R.id.item_business_data_tv_name);
                tvTag = (TextView) itemView.findViewById(R.id.item_tech_tv_tag);
                tvPrice = (TextView) itemView.findViewById(R.id.item_business_data_tv_price);
                tvUnit = (TextView) itemView.findViewById(R.id.item_business_data_tv_price_unit);
                tvKey1 = (TextView) itemView.findViewById(R.id.item_business_data_tv_key_1);
                tvKey2 = (TextView) itemView.findViewById(R.id.item_business_data_tv_key_2);
                tvValue1 = (TextView) itemView.findViewById(R.id.item_business_data_tv_value_1);
                tvValue2 = (TextView) itemView.findViewById(R.id.item_business_data_tv_value_2);
                cityLine = itemView.findViewById(R.id.item_business_data_city_line);
                tvCity = (TextView) itemView.findViewById(R.id.item_business_data_tv_city);
            }
        }

        /**
         * Shows one product with its period visits, sales and conversion rate. The tag is "上架"
         * with green styling only when getInService() is 1; any other value shows the gray tag.
         */
        private void onBindPriceViewHolder(PriceViewHolder holder, int position) {
            Price price = listPrices.get(position);

            MyImageLoader.getInstance().loadRoundImageE(getContext(), price.getPicUrl(),
                    R.mipmap.img_pic_default, 5, holder.ivPic);
            holder.tvName.setText(price.getName());
            if (price.getInService() == 1) {
                holder.tvTag.setText("上架");
                holder.tvTag.setTextColor(0xFF29D472);
                holder.tvTag.setBackgroundResource(R.drawable.view_shape_r2_a10_green_bg);
            } else {
                holder.tvTag.setText("下架");
                holder.tvTag.setTextColor(0xFF898989);
                holder.tvTag.setBackgroundResource(R.drawable.view_shape_r2_gray_bg);
            }
            holder.tvPrice.setText(df.format(price.getPrice()));
            holder.tvUnit.setText(price.getPriceUnit());

            int visit = price.getVisitUserCount();
            int order = price.getNewOrderCount();
            holder.tvKey1.setText(String.format(Locale.CHINA, "期间浏览量 %d", visit));
            holder.tvValue1.setText(String.format(Locale.CHINA, "期间销量 %d", order));
            // The conversion rate is orders over visits times 100. For example, 3 orders from 10
            // visits gives 30.0, shown as df00's text followed by "%". Zero visits shows a fixed
            // "0.00%" instead of dividing.
            if (visit != 0) {
                float rate = (float) order / visit * 100;
                holder.tvKey2.setText(String.format("转化率 %s%%", df00.format(rate)));
            } else {
                holder.tvKey2.setText("转化率 0.00%");
            }
            holder.tvValue2.setText("");

            // A product's own cover area wins; otherwise the service-wide area is shown; with
            // neither, the divider and city text are hidden. Spaces between areas are shown as
            // "、".
            String serviceCoverArea = price.getCoverArea();
            if (MyTextUtil.isEmptyString(serviceCoverArea)) {
                if (MyTextUtil.isEmptyString(BusinessDataSubdivsActivity.this.serviceCoverArea)) {
                    holder.cityLine.setVisibility(View.GONE);
                    holder.tvCity.setVisibility(View.GONE);
                } else {
                    holder.cityLine.setVisibility(View.VISIBLE);
                    holder.tvCity.setVisibility(View.VISIBLE);
                    // This overwrites the activity field; later binds repeat the replacement
                    // harmlessly, since no spaces remain.
                    BusinessDataSubdivsActivity.this.serviceCoverArea = BusinessDataSubdivsActivity.this.serviceCoverArea.replaceAll(" ", "、");
                    holder.tvCity.setText(BusinessDataSubdivsActivity.this.serviceCoverArea);
                }
            } else {
                holder.cityLine.setVisibility(View.VISIBLE);
                holder.tvCity.setVisibility(View.VISIBLE);
                String string = serviceCoverArea.replaceAll(" ", "、");
                holder.tvCity.setText(string);
            }
        }

        /**
         * Both click listeners read the row position from the view tag set in
         * onBindTechViewHolder. The row opens the detail screen with the technician id, the range
         * and the name, and the photo opens the profile screen with the id only.
         */
        private class TechViewHolder extends RecyclerView.ViewHolder {
            private final View itemLayout;
            private final ImageView ivPic;
            private final TextView tvName;
            private final TextView tvLoc;
            private final TextView tvKey1;
            private final TextView tvKey2;
            private final TextView tvKey3;
            private final TextView tvKey4;
            private final TextView tvKey5;
            private final TextView tvKey6;
            private final TextView tvValue1;
            private final TextView tvValue2;
            private final TextView tvValue3;
            private final TextView tvValue4;
            private final TextView tvValue5;
            private final TextView tvValue6;

            public TechViewHolder(View itemView) {
                super(itemView);
                itemLayout = itemView.findViewById(R.id.item_business_data_item_layout);
                ivPic = (ImageView) itemView.findViewById(R.id.item_business_data_iv_pic);
                tvName = (TextView) itemView.findViewById(R.id.item_business_data_tv_name);
                tvLoc = (TextView) itemView.findViewById(R.id.item_business_data_tv_loc);
                tvKey1 = (TextView) itemView.findViewById(R.id.item_business_data_tv_key_1);
                tvKey2 = (TextView) itemView.findViewById(R.id.item_business_data_tv_key_2);
                tvKey3 = (TextView) itemView.findViewById(R.id.item_business_data_tv_key_3);
                tvKey4 = (TextView) itemView.findViewById(R.id.item_business_data_tv_key_4);
                tvKey5 = (TextView) itemView.findViewById(R.id.item_business_data_tv_key_5);
                tvKey6 = (TextView) itemView.findViewById(R.id.item_business_data_tv_key_6);
                tvValue1 = (TextView) itemView.findViewById(R.id.item_business_data_tv_value_1);
                tvValue2 = (TextView) itemView.findViewById(R.id.item_business_data_tv_value_2);
                tvValue3 = (TextView) itemView.findViewById(R.id.item_business_data_tv_value_3);
                tvValue4 = (TextView) itemView.findViewById(R.id.item_business_data_tv_value_4);
                tvValue5 = (TextView) itemView.findViewById(R.id.item_business_data_tv_value_5);
                tvValue6 = (TextView) itemView.findViewById(R.id.item_business_data_tv_value_6);

                itemLayout.setOnClickListener(v -> {
                    int position = (int) v.getTag();
                    TechData data = listTechs.get(position);
                    Intent intent = new Intent(BusinessDataSubdivsActivity.this, TechDataDetailsActivity.class);
                    intent.putExtra("dwid", data.getTechId());
                    intent.putExtra("start_time", startTime);
                    intent.putExtra("end_time", endTime);
                    intent.putExtra("title", data.getName());
                    startActivity(intent);
                });
                ivPic.setOnClickListener(v -> {
                    int position = (int) v.getTag();
                    TechData data = listTechs.get(position);
                    Intent intent = new Intent(BusinessDataSubdivsActivity.this, TechnicianInfoActivity.class);
                    intent.putExtra("dwid", data.getTechId());
                    startActivity(intent);
                });
            }
        }

        /**
         * The positions are stored as tags here so the listeners created in the holder find the
         * right TechData after recycling.
         */
        private void onBindTechViewHolder(TechViewHolder holder, int position) {
            TechData data = listTechs.get(position);
            MyImageLoader.getInstance().loadCircleImageE(getContext(), data.getWorkPhoto(), R.mipmap.icon_head_comment, holder.ivPic);
            holder.itemLayout.setTag(position);
            holder.ivPic.setTag(position);

            String name = data.getName();
            if (TextUtils.isEmpty(name) || "null".equals(name)) {
                name = "";
            }
            holder.tvName.setText(name);
            String nickname = data.getNickname();
            // A nickname is appended in parentheses after the name. A missing city uses INVISIBLE
            // rather than GONE, so the row layout keeps its space.
            if (!MyTextUtil.isEmptyString(nickname)) {
                holder.tvName.append(String.format(Locale.CHINA, "(%s)", nickname));
            }

            String city = data.getCity();
            if (MyTextUtil.isEmptyString(city)) {
                holder.tvLoc.setVisibility(View.INVISIBLE);
            } else {
                holder.tvLoc.setVisibility(View.VISIBLE);
                holder.tvLoc.setText(city);
            }

            holder.tvKey1.setText(String.format(Locale.CHINA, "收到订单数 %d", data.getNewOrderCount()));
            double bill = data.getNewOrderBill();
            holder.tvValue1.setText(String.format("收到订单额 %s", df00.format(bill)));
            holder.tvKey2.setText(String.format(Locale.CHINA, "取消订单数 %d", data.getCancelOrderCount()));
            double bill2 = data.getCancelOrderBill();
            holder.tvValue2.setText(String.format("取消订单额 %s", df00.format(bill2)));
            holder.tvKey3.setText(String.format(Locale.CHINA, "完成订单数 %d", data.getCompleteOrderCount()));
            holder.tvValue3.setText(String.format("完成订单额 %s", df00.format(data.getCompleteOrderBill())));
            holder.tvKey4.setText(String.format("补差价金额 %s", df00.format(data.getAppendOrderBill())));
            holder.tvValue4.setText(String.format("夜间交通费 %s", df00.format(data.getExtraFee())));

            // The refund rate is cancelled amount over received amount times 100. For example, 20
            // cancelled of 400 gives 5.0, shown as df00's text followed by "%". A received amount
            // of 0 shows "0.00%".
            if (bill != 0) {
                double rate = bill2 / bill * 100;
                holder.tvKey5.setText(String.format("退款率 %s%%", df00.format(rate)));
            } else {
                holder.tvKey5.setText("退款率 0.00%");
            }
            // The total is completed amount plus price-difference amount plus night fee; the two
            // rates below are formatted as they arrive, with "%" appended and no ×100.
            holder.tvValue5.setText(String.format("订单总金额 %s", df00.format(data.getCompleteOrderBill() + data.getAppendOrderBill() + data.getExtraFee())));
            holder.tvKey6.setText(String.format("复购率 %s%%", df00.format(data.getRepurchaseOrderUserRate())));
            holder.tvValue6.setText(String.format("加钟额占比 %s%%", df00.format(data.getAppendOrderBillRate())));
        }

        /**
         * A per-day row with no click handling.
         */
        private class InfoViewHolder extends RecyclerView.ViewHolder {
            private final View item;
            private final View topLine;
            private final TextView tvName;
            private final TextView tvValue;

            public InfoViewHolder(View itemView) {
                super(itemView);
                item = itemView.findViewById(R.id.item_business_data_item_layout);
                topLine = itemView.findViewById(R.id.item_business_data_top_line);
                tvName = (TextView) itemView.findViewById(R.id.item_business_data_tv_name);
                tvValue = (TextView) itemView.findViewById(R.id.item_business_data_tv_value);
            }
        }

        /**
         * The name column shows the record's day, and the value column shows the commonStr that
         * setBusinessCommonData chose from the title.
         */
        private void onBindInfoViewHolder(InfoViewHolder holder, int position) {
            Business business = lists.get(position);
            holder.topLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            holder.tvName.setText(MyTextUtil.getStringDefaultEmpty(business.getDay()));
            holder.tvValue.setText(MyTextUtil.getStringDefaultEmpty(business.getCommonStr()));

            if (position == 0) {
                holder.topLine.setVisibility(View.GONE);
                // Unlike the summary rows, a single-row list gets a fully rounded background and
                // the 10dp bottom margin, since it is both first and last.
                if (lists.size() == 1) {
                    holder.item.setBackgroundResource(R.drawable.view_bg_r5_white);
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.item.getLayoutParams();
                    params.bottomMargin = DisplayUtil.dip2px(BusinessDataSubdivsActivity.this, 10);
                } else {
                    holder.item.setBackgroundResource(R.drawable.view_shape_r5_top_white_bg);
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.item.getLayoutParams();
                    params.bottomMargin = 0;
                }
            } else if (position == lists.size() - 1) {
                holder.topLine.setVisibility(View.VISIBLE);
                holder.item.setBackgroundResource(R.drawable.view_shape_r5_bottom_white_bg);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.item.getLayoutParams();
                params.bottomMargin = DisplayUtil.dip2px(BusinessDataSubdivsActivity.this, 10);
            } else {
                holder.topLine.setVisibility(View.VISIBLE);
                holder.item.setBackgroundResource(R.color.view_bg_2);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.item.getLayoutParams();
                params.bottomMargin = 0;
            }
        }

        /**
         * Counts come from the list that belongs to itemType, and a list that is still null before
         * the first response counts as 0 rows.
         */
        @Override
        public int getItemCount() {
            if (itemType == ITEM_EVERYDAY) {
                if (listDailys == null) {
                    return 0;
                } else {
                    return listDailys.size();
                }
            } else if (itemType == ITEM_PRICE) {
                if (listPrices == null) {
                    return 0;
                } else {
                    return listPrices.size();
                }
            } else if (itemType == ITEM_TECH) {
                if (listTechs == null) {
                    return 0;
                } else {
                    return listTechs.size();
                }
            } else if (itemType == ITEM_EVERYDAY_INFO) {
                if (lists == null) {
                    return 0;
                } else {
                    return lists.size();
                }
            }
            return 0;
        }

        /**
         * The same type for every position, so one screen never mixes row layouts.
         */
        @Override
        public int getItemViewType(int position) {
            return itemType;
        }
    }
}
