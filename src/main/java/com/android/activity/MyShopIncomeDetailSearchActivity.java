/*
 * Shows a store's income and expense entries as a paged, pull-to-refresh list, filtered by search
 * criteria that first arrive as intent extras and can later be changed in a reusable search
 * dialog. Criteria go through refreshRequestParamsData, which stores the parsed statement dates,
 * builds the extra query fragment in paramsStr and sets the title. getIncomeData then asks
 * UserManager for one page of 20 entries. Its callback parses the rows into incomes, marks the
 * first entry of each day in findByTime and updates the footer and empty view in refreshIncomes.
 * The dialog's type list, date wheels and buttons all route through myOnClick, with
 * selectedTimeType naming which date field the wheels edit.
 */
package com.android.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.activity.dialog.MyProgressBarDialog;
import com.android.bean.IncomeItem;
import com.android.control.manager.UserManager;
import com.android.control.tool.ArithTool;
import com.android.control.tool.DisplayUtil;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.MyToast;
import com.android.view.RefreshListView;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.fentalix.controler.tools.download.MyDownloadListener;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.NumericWheelAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 我的超市-收入详情界面
 *
 */
public class MyShopIncomeDetailSearchActivity extends MyBaseActivity {

    private RefreshListView incomeListview;
    private MyAdapter adapter;
    private List<IncomeItem> incomes;
    private View noDataLayout;
    private MyProgressBarDialog pDialog;
    /**
     * True from the start of a request until its success or failure callback runs, so onResume can
     * show the progress dialog again.
     */
    private boolean isLoading;
    /**
     * Offset of the next page: 0 for a fresh load, otherwise the number of entries already held.
     * After each success it is set to that count.
     */
    private int currCount;
    /**
     * Page size sent to the loader; refreshIncomes also uses it to decide whether another page may
     * exist.
     */
    private static final int PAGE_COUNT = 20;
    private TextView tvTitle;

    private TextView btnSelectType;
    private EditText etOrderId;
    private TextView tvType;
    private TextView tvTimeStart;
    private TextView tvTimeEnd;
    private TextView tvOrderTimeStart;
    private TextView tvOrderTimeEnd;
    private View orderTimeLayout;
    private Dialog mIncomeSearchDialog;
    /**
     * Options for the type list, created lazily on the first click of the type selector; the texts
     * match those tested in refreshRequestParamsData.
     */
    private List<String> data_list;
    private MySpinnerAdapter arr_adapter;
    private ListView mSpinner;

    private View topLayout;
    private TextView tvTopDay;
    private TextView tvTopYM;
    /**
     * Format shared by the dialog fields, the wheel output and the date parsing, so text written
     * by the wheels can be parsed back.
     */
    private final SimpleDateFormat sdfTime = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * Day-of-month and "/year年month月" formats feed both the sticky date header and the per-item
     * day headers.
     */
    private final SimpleDateFormat sdf_day = new SimpleDateFormat("d", Locale.CHINA);
    private final SimpleDateFormat sdf_ym = new SimpleDateFormat("/yyyy年M月", Locale.CHINA);

    /**
     * Taken from the intent; the values ALIZFT and WXSFT are also written into the query, and the
     * value is always passed to the loader.
     */
    private String type;
    private String orderId;
    private String payType;
    private String startTimeStr;
    private String endTimeStr;
    private String orderStartTime;
    private String orderEndTime;
    /**
     * Set only when both statement date strings parse; getIncomeData sends a date range only when
     * both are non-null.
     */
    private Date startTime;
    private Date endTime;
    /**
     * Query fragment built by refreshRequestParamsData and passed unchanged to each page request.
     */
    private String paramsStr;

    private WheelView mWheelYear;
    private WheelView mWheelMonth;
    private WheelView mWheelDay;
    private View whellViewLayout;
    /**
     * 1 = statement start, 2 = statement end, 3 = order start, 4 = order end; the wheel listener
     * writes into the matching field.
     */
    private int selectedTimeType;
    /**
     * Index last shown in the sticky header; -1 until the first update, so that update is never
     * skipped.
     */
    private int currPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.isModifyStutusbar = false;
        super.onCreate(savedInstanceState);
        setStatusbarStatus(true, R.color.view_bg_6, true);
        setContentView(R.layout.activity_my_shop_income_details_search);

        // These extras are the first search criteria; showSearchDialog copies them into the dialog
        // fields when it builds it.
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        orderId = intent.getStringExtra("orderId");
        payType = intent.getStringExtra("payType");
        orderStartTime = intent.getStringExtra("orderStartTime");
        orderEndTime = intent.getStringExtra("orderEndTime");
        startTimeStr = intent.getStringExtra("startTime");
        endTimeStr = intent.getStringExtra("endTime");

        tvTitle = (TextView) findViewById(R.id.my_shop_income_details_title);

        findViewById(R.id.my_shop_income_details_back).setOnClickListener(this);

        this.topLayout = findViewById(R.id.withdrawal_layout);
        this.tvTopDay = (TextView) findViewById(R.id.withdrawal_tv_day);
        this.tvTopYM = (TextView) findViewById(R.id.withdrawal_tv_mon);

        incomeListview = (RefreshListView) findViewById(R.id.my_shop_income_details_listview);
        incomeListview.setOnRefreshListener(new MyOnRefreshListener());
        // The sticky date header is hidden at the top of the list and shown once scrolled. The
        // position is shifted by one before indexing incomes, and refreshTopTimeView clamps the
        // result to 0.
        incomeListview.setOnMyScrollListener((firstVisibleItem, visibleItemCount, totalItemCount) -> {
            if (firstVisibleItem == 0) {
                topLayout.setVisibility(View.GONE);
            } else {
                topLayout.setVisibility(View.VISIBLE);
            }
            refreshTopTimeView(firstVisibleItem - 1);
        });

        findViewById(R.id.my_shop_income_details_search).setOnClickListener(this);

        noDataLayout = findViewById(R.id.my_shop_income_details_no_data_layout);
        incomes = new ArrayList<>();
        incomeListview.initFooterView();
        adapter = new MyAdapter();
        incomeListview.setAdapter(adapter);

        // Runs before any load, so paramsStr, the dates and the title are ready when onStart makes
        // the first request.
        refreshRequestParamsData(startTimeStr, endTimeStr, orderStartTime, orderEndTime, orderId, payType);
        // Created here because onStart, which runs after onCreate, shows it at once through
        // getIncomeData.
        pDialog = new MyProgressBarDialog(this);
    }

    /**
     * Puts the day and year/month of incomes[firstVisibleItem] into the sticky header. Example:
     * scroll positions 0 and 1 both give index 0, so the second call returns early because
     * currPosition already equals 0.
     */
    private void refreshTopTimeView(int firstVisibleItem) {
        if (firstVisibleItem < 0) {
            firstVisibleItem = 0;
        }
        if (incomes == null || incomes.size() == 0 || currPosition == firstVisibleItem) {
            return;
        }
        try {
            // currPosition is cached before the lookup, so an index past the end is also
            // remembered and not retried until the position changes.
            this.currPosition = firstVisibleItem;
            IncomeItem item = incomes.get(firstVisibleItem);
            String day = sdf_day.format(new Date(item.getCreatetime()));
            String mon = sdf_ym.format(new Date(item.getCreatetime()));

            tvTopDay.setText(day);
            tvTopYM.setText(mon);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads from the first page each time the activity starts, including after returning
        // from the order details screen.
        getIncomeData(true);
    }

    @Override
    protected void onResume() {
        // Shown again only while a load is pending; its success and failure callbacks cancel it.
        if (isLoading) {
            pDialog.show();
        }
        super.onResume();
    }

    @Override
    protected void myOnClick(View view) {
        int id = view.getId();
        if (id == R.id.my_shop_income_details_back) {
            finish();

        } else if (id == R.id.my_shop_income_details_search) {
            showSearchDialog();

        } else if (id == R.id.ols_btn_select_city || id == R.id.ols_tv_city) {
            // A second click closes the open list and restores the down-arrow icon, so the
            // selector works as a toggle.
            if (mSpinner.getVisibility() == View.VISIBLE) {
                mSpinner.setVisibility(View.GONE);
                Drawable right = ContextCompat.getDrawable(this, R.mipmap.img_triangle_arrow_black_10_6);
                btnSelectType.setCompoundDrawablesWithIntrinsicBounds(null, null, right, null);
                return;
            }
            hideAllLayout();
            clearEditTextFocus();
            Drawable right = ContextCompat.getDrawable(this, R.mipmap.img_triangle_arrow_black_10_6_up);
            btnSelectType.setCompoundDrawablesWithIntrinsicBounds(null, null, right, null);
            // Fills the three options once; later clicks reuse the same list.
            if (data_list == null) {
                data_list = new ArrayList<>();
                data_list.add("全部");
                data_list.add("收入");
                data_list.add("支出");
            }
            // The list adapter reports zero rows until data_list exists, so it is notified after
            // the first fill.
            arr_adapter.notifyDataSetChanged();
            mSpinner.setVisibility(View.VISIBLE);

        } else if (id == R.id.ols_btn_select_order_time_start) {
            // Clicking the field whose wheel is already open closes it; clicking another field
            // moves the wheels to that field.
            if (selectedTimeType == 3 && whellViewLayout.getVisibility() == View.VISIBLE) {
                hideAllLayout();
                return;
            }
            hideAllLayout();
            clearEditTextFocus();

            // Wheels for the order-date fields sit 85dp from the top; the statement-date fields
            // use 40dp.
            whellViewLayout.setVisibility(View.VISIBLE);
            ((FrameLayout.LayoutParams) whellViewLayout.getLayoutParams()).topMargin = DisplayUtil.dip2px(this, 85f);
            selectedTimeType = 3;
            tvOrderTimeStart.setBackgroundResource(R.drawable.view_stroke_r2_blue);

            // An empty field gets today's date and the wheels start at the current date, because a
            // null date leaves the Calendar at now. A parse failure also leaves the wheels at now
            // but keeps the field text.
            String startTime = tvOrderTimeStart.getText().toString();
            Date time;
            try {
                if (!TextUtils.isEmpty(startTime)) {
                    time = sdfTime.parse(startTime);
                } else {
                    time = null;
                    tvOrderTimeStart.setText(sdfTime.format(new Date()));
                }
            } catch (ParseException e) {
                e.printStackTrace();
                time = null;
            }
            // The wheels rebuild their adapters from this date each time they open.
            setSelectedTimeWheel(time);
        } else if (id == R.id.ols_btn_select_order_time_end) {
            if (selectedTimeType == 4 && whellViewLayout.getVisibility() == View.VISIBLE) {
                hideAllLayout();
                return;
            }
            hideAllLayout();
            clearEditTextFocus();

            whellViewLayout.setVisibility(View.VISIBLE);
            ((FrameLayout.LayoutParams) whellViewLayout.getLayoutParams()).topMargin = DisplayUtil.dip2px(this, 85f);
            selectedTimeType = 4;
            tvOrderTimeEnd.setBackgroundResource(R.drawable.view_stroke_r2_blue);

            String endTime = tvOrderTimeEnd.getText().toString();
            Date time;
            try {
                if (!TextUtils.isEmpty(endTime)) {
                    time = sdfTime.parse(endTime);
                } else {
                    time = null;
                    tvOrderTimeEnd.setText(sdfTime.format(new Date()));
                }
            } catch (ParseException e) {
                e.printStackTrace();
                time = null;
            }
            setSelectedTimeWheel(time);
        } else if (id == R.id.ols_btn_select_time_start) {
            // Same toggle and prefill as the order-start branch, for the statement start date.
            if (selectedTimeType == 1 && whellViewLayout.getVisibility() == View.VISIBLE) {
                hideAllLayout();
                return;
            }
            hideAllLayout();
            clearEditTextFocus();

            // The wheels open 40dp down, and the order-date row is pushed to 201dp so the wheels
            // do not cover it; hideAllLayout moves it back to 45dp.
            whellViewLayout.setVisibility(View.VISIBLE);
            ((FrameLayout.LayoutParams) whellViewLayout.getLayoutParams()).topMargin = DisplayUtil.dip2px(this, 40f);

            ((FrameLayout.LayoutParams) orderTimeLayout.getLayoutParams()).topMargin = DisplayUtil.dip2px(this, 201f);
            selectedTimeType = 1;
            tvTimeStart.setBackgroundResource(R.drawable.view_stroke_r2_blue);

            String startTime = tvTimeStart.getText().toString();
            Date time;
            try {
                if (!TextUtils.isEmpty(startTime)) {
                    time = sdfTime.parse(startTime);
                } else {
                    time = null;
                    tvTimeStart.setText(sdfTime.format(new Date()));
                }
            } catch (ParseException e) {
                e.printStackTrace();
                time = null;
            }
            setSelectedTimeWheel(time);
        } else if (id == R.id.ols_btn_select_time_end) {
            // Same as the statement-start branch, with the result written to the end field (type
            // 2).
            if (selectedTimeType == 2 && whellViewLayout.getVisibility() == View.VISIBLE) {
                hideAllLayout();
                return;
            }
            hideAllLayout();
            clearEditTextFocus();

            whellViewLayout.setVisibility(View.VISIBLE);
            ((FrameLayout.LayoutParams) whellViewLayout.getLayoutParams()).topMargin = DisplayUtil.dip2px(this, 40f);
            ((FrameLayout.LayoutParams) orderTimeLayout.getLayoutParams()).topMargin = DisplayUtil.dip2px(this, 201f);
            selectedTimeType = 2;
            tvTimeEnd.setBackgroundResource(R.drawable.view_stroke_r2_blue);

            String endTime = tvTimeEnd.getText().toString();
            Date time;
            try {
                if (!TextUtils.isEmpty(endTime)) {
                    time = sdfTime.parse(endTime);
                } else {
                    time = null;
                    tvTimeEnd.setText(sdfTime.format(new Date()));
                }
            } catch (ParseException e) {
                e.printStackTrace();
                time = null;
            }
            setSelectedTimeWheel(time);
        } else if (id == R.id.ols_btn_cancel || id == R.id.ols_btn_close) {
            hideAllLayout();
            if (mIncomeSearchDialog != null) {
                mIncomeSearchDialog.dismiss();
            }
            // Hiding the keyboard is posted to run on a later pass of the main loop, after the
            // dismiss has been handled.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(this::hideSoftInput);
        } else if (id == R.id.ols_btn_confirm) {
            hideAllLayout();
            hideSoftInput();
            // The search reads the dialog's fields, so it runs before the dismiss.
            startSearchIncome();
            if (mIncomeSearchDialog != null) {
                mIncomeSearchDialog.dismiss();
            }
        } else if (id == R.id.ols_rootview) {
            hideAllLayout();
        }
    }

    /**
     * Collects the dialog's criteria and reloads from the first page. The order id and type text
     * are trimmed; the date texts are passed as shown.
     */
    private void startSearchIncome() {
        String orderId = etOrderId.getText().toString().trim();
        String payType = tvType.getText().toString().trim();
        String startTime = tvTimeStart.getText().toString();
        String endTime = tvTimeEnd.getText().toString();
        String orderStartTime = tvOrderTimeStart.getText().toString();
        String orderEndTime = tvOrderTimeEnd.getText().toString();

        refreshRequestParamsData(startTime, endTime, orderStartTime, orderEndTime, orderId, payType);
        getIncomeData(true);
    }

    /**
     * Turns criteria into paramsStr and a slash-joined title. Example: statement S..E, order id
     * 123, type "收入", intent type not ALIZFT/WXSFT gives title "S/E/123/收入" and params
     * "&orderId=123&type=in". The intent type ALIZFT gives "&orderId=123&type=ALIZFT&payType=in".
     */
    private void refreshRequestParamsData(String startTimeStr, String endTimeStr, String orderStartTime, String orderEndTime, String orderId, String payType) {
        StringBuilder paramsStr = new StringBuilder();

        String title = "";
        // Statement dates go to the Date fields, not into paramsStr; getIncomeData adds the day
        // bounds. If either string is empty, the earlier startTime and endTime are kept.
        if (!TextUtils.isEmpty(startTimeStr) && !TextUtils.isEmpty(endTimeStr)) {
            try {
                this.startTime = sdfTime.parse(startTimeStr);
                this.endTime = sdfTime.parse(endTimeStr);
                title += startTimeStr;
                title += "/" + endTimeStr;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Order dates are sent only as a pair and cover whole days: the start gets 00:00:00.000
        // and the end gets 23:59:59.000, each URL-encoded.
        if (!TextUtils.isEmpty(orderStartTime) && !TextUtils.isEmpty(orderEndTime)) {
            paramsStr.append("&startTimeOrder=");
            paramsStr.append(Util.getStringByURLEncode(orderStartTime));
            paramsStr.append(Util.getStringByURLEncode(" 00:00:00.000"));
            paramsStr.append("&endTimeOrder=");
            paramsStr.append(Util.getStringByURLEncode(orderEndTime));
            paramsStr.append(Util.getStringByURLEncode(" 23:59:59.000"));

            // A slash is added only when the title already has text, so the title never starts
            // with one.
            if (title.length() > 0) {
                title += "/";
            }
            title += orderStartTime;
            title += "/" + orderEndTime;
        }
        if (!TextUtils.isEmpty(orderId)) {
            paramsStr.append("&orderId=").append(orderId);

            if (title.length() > 0) {
                title += "/";
            }
            title += orderId;
        }
        // The type text is always added last, after a slash when earlier parts exist.
        if (title.length() > 0) {
            title += "/";
        }
        title += payType;
        // For ALIZFT and WXSFT, type carries that value and the in/out/all choice goes in payType.
        // Otherwise the choice goes in type.
        if (TextUtils.equals(type, "ALIZFT") || TextUtils.equals(type, "WXSFT")) {
            paramsStr.append("&type=").append(type).append("&payType=");
        } else {
            paramsStr.append("&type=");
        }
        // Any text other than the two known labels, including "全部" or empty, maps to "all".
        if (TextUtils.equals("收入", payType)) {
            paramsStr.append("in");
        } else if (TextUtils.equals("支出", payType)) {
            paramsStr.append("out");
        } else {
            paramsStr.append("all");
        }

        this.paramsStr = paramsStr.toString();
        tvTitle.setText(title);
    }

    /**
     * Requests one page. With init true it starts at offset 0 and the callback replaces the list;
     * with init false it starts at the current size and the callback appends.
     */
    private void getIncomeData(boolean init) {
        String startTime, endTime;
        pDialog.show();
        isLoading = true;
        if (init) {
            currCount = 0;
        } else {
            currCount = incomes.size();
        }
        // Example: stored dates S and E become "S 00:00:00.000" and "E 23:59:59.000"; if either is
        // null, no date range is sent.
        if (this.startTime != null && this.endTime != null) {
            startTime = sdfTime.format(this.startTime) + " 00:00:00.000";
            endTime = sdfTime.format(this.endTime) + " 23:59:59.000";
        } else {
            startTime = null;
            endTime = null;
        }
        UserManager.getInstance(this).loadSupermarketIncomeItems(currCount, PAGE_COUNT, startTime, endTime, type, paramsStr, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject result) {
                JSONObject data = result.optJSONObject("data");
                // The list is cleared only on success, so a failed refresh keeps the entries
                // already shown.
                if (init) {
                    incomes.clear();
                }
                if (data != null) {
                    JSONArray array = data.optJSONArray("details");
                    if (array != null) {
                        Gson gson = GsonFactory.getSingletonGson();
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.optJSONObject(i);
                            // Each element of data.details is turned into an IncomeItem through
                            // its JSON text; a missing data or details object adds nothing.
                            IncomeItem item = gson.fromJson(object.toString(), IncomeItem.class);
                            incomes.add(item);
                        }
                    }
                }
                // Called before isLoading is reset and the dialog is cancelled; it also ends the
                // list's refresh and load-more states.
                refreshIncomes();
                isLoading = false;
                pDialog.cancel();
            }

            @Override
            public void onFail(String msg, int code, boolean isServerError) {
                isLoading = false;
                pDialog.cancel();
                // Reports that no more pages are available and ends the pull-to-refresh state
                // before the message is shown.
                incomeListview.onLoadFinish(false);
                incomeListview.onRefreshFinish();
                MyToast.showToast(MyShopIncomeDetailSearchActivity.this, msg);
            }
        });
    }

    /**
     * Pull-to-refresh reloads from offset 0; reaching the footer loads the next page at the
     * current size.
     */
    private class MyOnRefreshListener implements RefreshListView.OnRefreshListener {

        @Override
        public void onRefresh() {
            getIncomeData(true);
        }

        @Override
        public void onLoadMoreData() {
            getIncomeData(false);
        }

    }

    /**
     * Updates grouping, paging state and the empty view after a successful load.
     */
    private void refreshIncomes() {
        // Sets the isFirst flags before the adapter redraws, because getView uses them to show day
        // headers.
        findByTime();
        int currOrdersCount = incomes.size();
        // More may exist only if this load grew the list and the total is a whole number of pages.
        // Example: 0 then 20 gives true; 0 then 15 gives false; 20 then 20, with nothing added,
        // gives false.
        incomeListview.onLoadFinish((currCount < currOrdersCount) && (currOrdersCount % PAGE_COUNT == 0));
        currCount = currOrdersCount;
        incomeListview.onRefreshFinish();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // currCount now holds the list size, so zero entries shows the no-data view.
        if (currCount > 0) {
            noDataLayout.setVisibility(View.GONE);
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Marks the first entry of each run of consecutive items that share a month and day of month;
     * the others are unmarked.
     */
    private void findByTime() {
        Calendar calendar = Calendar.getInstance();
        int preDay = 0;
        int preMonth = 0;
        for (int i = 0; i < incomes.size(); i++) {
            calendar.setTimeInMillis(incomes.get(i).getCreatetime());
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            // preMonth starts at 0 and month + 1 is at least 1, so the first entry is always
            // marked. Months are compared one-based.
            if (preDay == day && preMonth == month + 1) {
                incomes.get(i).setFirst(false);
            } else {
                incomes.get(i).setFirst(true);

                preDay = day;
                preMonth = month + 1;
            }
        }

    }

    /**
     * Binds incomes to item rows; a day header is shown only on entries that findByTime marked as
     * first.
     */
    private class MyAdapter extends BaseAdapter {

        /**
         * Per-row time format; the header formats come from the activity's shared fields.
         */
        private final SimpleDateFormat sdf_time = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        private final DecimalFormat format = Util.getDecimalFormat00();

        public MyAdapter() {
        }

        @Override
        public int getCount() {
            return incomes.size();
        }

        @Override
        public Object getItem(int arg0) {
            return incomes.get(arg0);
        }

        @Override
        public long getItemId(int arg0) {
            return arg0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(MyShopIncomeDetailSearchActivity.this, R.layout.item_shop_income_details, null);
                holder.layout = convertView.findViewById(R.id.withdrawal_layout);
                holder.tvName = (TextView) convertView.findViewById(R.id.withdrawal_item_tv_name);
                holder.type = (TextView) convertView.findViewById(R.id.withdrawal_item_type);
                holder.time_d = (TextView) convertView.findViewById(R.id.withdrawal_tv_day);
                holder.time_ym = (TextView) convertView.findViewById(R.id.withdrawal_tv_mon);
                holder.time = (TextView) convertView.findViewById(R.id.withdrawal_item_time);
                holder.tvPayMoney = (TextView) convertView.findViewById(R.id.withdrawal_item_tv_pay_money);
                holder.tvDWMoney = (TextView) convertView.findViewById(R.id.withdrawal_item_tv_dw_money);
                holder.tvIncomeMoney = (TextView) convertView.findViewById(R.id.withdrawal_item_tv_income_money);
                holder.btnInfo = (TextView) convertView.findViewById(R.id.withdrawal_item_btn_info);
                // Set once per inflated row; the order id is read from the button tag, which each
                // bind updates.
                holder.btnInfo.setOnClickListener(v -> {
                    String orderId = (String) v.getTag();
                    Intent intent = new Intent(MyShopIncomeDetailSearchActivity.this, OrderDetailsActivity.class);
                    intent.putExtra("order_id", orderId);
                    startActivity(intent);
                });
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            IncomeItem item = incomes.get(position);
            // Recycled rows may still have a header from an earlier item, so both branches set the
            // visibility.
            if (item.isFirst()) {
                holder.layout.setVisibility(View.VISIBLE);
                String time_day = sdf_day.format(new Date(item.getCreatetime()));
                String time_ym = sdf_ym.format(new Date(item.getCreatetime()));
                holder.time_d.setText(time_day);
                holder.time_ym.setText(time_ym);
            } else {
                holder.layout.setVisibility(View.GONE);
            }
            String orderId = item.getOrderId();
            // The details button is shown only for entries with an order id.
            if (!MyTextUtil.isEmptyString(orderId)) {
                holder.btnInfo.setTag(orderId);
                holder.btnInfo.setVisibility(View.VISIBLE);
            } else {
                holder.btnInfo.setVisibility(View.GONE);
            }
            String name = MyTextUtil.getStringDefaultEmpty(item.getTitle());
            holder.tvName.setText(name);
            String payType = MyTextUtil.getStringDefaultEmpty(item.getType());
            holder.type.setText(payType);
            String timeStr;
            // A creation time of 0 shows an empty time instead of a formatted epoch date.
            if (item.getCreatetime() != 0) {
                timeStr = sdf_time.format(new Date(item.getCreatetime()));
            } else {
                timeStr = "";
            }
            holder.time.setText(timeStr);
            double payMoney = item.getTotalPrice();
            holder.tvPayMoney.setText(format.format(payMoney));
            // Pay and fee amounts use the normal text color when positive and the hint color when
            // zero or negative.
            holder.tvPayMoney.setTextColor(ContextCompat.getColor(MyShopIncomeDetailSearchActivity.this, payMoney > 0 ? R.color.text_1 : R.color.text_hint));
            double createFee = item.getFee();
            holder.tvDWMoney.setText(format.format(createFee));
            holder.tvDWMoney.setTextColor(ContextCompat.getColor(MyShopIncomeDetailSearchActivity.this, createFee > 0 ? R.color.text_1 : R.color.text_hint));
            // The income amount is passed through ArithTool.round before formatting. Negative
            // values are drawn in red (0xFFEC232C) and the rest in green (0xFF29D472).
            double incomeMoney = ArithTool.round(item.getBill());
            holder.tvIncomeMoney.setText(format.format(incomeMoney));
            holder.tvIncomeMoney.setTextColor(incomeMoney < 0 ? 0xFFEC232C : 0xFF29D472);
            return convertView;
        }

        private class ViewHolder {
            View layout;
            TextView tvName;
            TextView type;
            TextView time;
            TextView tvPayMoney;
            TextView tvDWMoney;
            TextView tvIncomeMoney;
            TextView time_d;
            TextView time_ym;
            TextView btnInfo;
        }
    }

    /**
     * Builds the dialog and finds its views only on the first call; later calls just show it
     * again. The fields are filled from the activity's current criteria at build time only.
     */
    public void showSearchDialog() {
        if (mIncomeSearchDialog == null) {
            mIncomeSearchDialog = new Dialog(this, R.style.dialog_no_title);
            mIncomeSearchDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Touching outside does not close the dialog; it is closed only by the cancel, close
            // and confirm buttons.
            mIncomeSearchDialog.setCanceledOnTouchOutside(false);

            View contentView = View.inflate(this, R.layout.dialog_income_search_layout, null);
            contentView.findViewById(R.id.ols_rootview).setOnClickListener(this);
            etOrderId = (EditText) contentView.findViewById(R.id.ols_et_order_id);
            tvType = (TextView) contentView.findViewById(R.id.ols_tv_city);
            tvTimeStart = (TextView) contentView.findViewById(R.id.ols_btn_select_time_start);
            tvTimeEnd = (TextView) contentView.findViewById(R.id.ols_btn_select_time_end);
            orderTimeLayout = contentView.findViewById(R.id.ols_select_order_time_layout);
            tvOrderTimeStart = (TextView) contentView.findViewById(R.id.ols_btn_select_order_time_start);
            tvOrderTimeEnd = (TextView) contentView.findViewById(R.id.ols_btn_select_order_time_end);
            btnSelectType = (TextView) contentView.findViewById(R.id.ols_btn_select_city);

            // Focusing the order id field closes any open list or wheel.
            setEditTextClick(etOrderId);

            mSpinner = (ListView) contentView.findViewById(R.id.ols_spinner_listview);
            arr_adapter = new MySpinnerAdapter();
            mSpinner.setAdapter(arr_adapter);
            // Choosing an option writes its text to the type field, which startSearchIncome later
            // reads as the pay type.
            mSpinner.setOnItemClickListener((adapterView, view, position, id) -> {
                String item = data_list.get(position);
                tvType.setText(item);
                mSpinner.setVisibility(View.GONE);

                Drawable right = ContextCompat.getDrawable(this, R.mipmap.img_triangle_arrow_black_10_6);
                btnSelectType.setCompoundDrawablesWithIntrinsicBounds(null, null, right, null);
            });

            // One set of year, month and day wheels serves all four date fields; selectedTimeType
            // decides which field gets the result.
            whellViewLayout = contentView.findViewById(R.id.ols_whellview_layout);
            mWheelYear = (WheelView) contentView.findViewById(R.id.time_wheel_year);
            mWheelMonth = (WheelView) contentView.findViewById(R.id.time_wheel_month);
            mWheelDay = (WheelView) contentView.findViewById(R.id.time_wheel_day);
            MyOnWheelScrollListener mOnScrollListener = new MyOnWheelScrollListener();
            mWheelYear.addScrollingListener(mOnScrollListener);
            mWheelMonth.addScrollingListener(mOnScrollListener);
            mWheelDay.addScrollingListener(mOnScrollListener);
            mWheelYear.setVisibleItems(5);
            mWheelMonth.setVisibleItems(5);
            mWheelDay.setVisibleItems(5);

            btnSelectType.setOnClickListener(this);
            tvType.setOnClickListener(this);
            tvTimeStart.setOnClickListener(this);
            tvTimeEnd.setOnClickListener(this);
            tvOrderTimeStart.setOnClickListener(this);
            tvOrderTimeEnd.setOnClickListener(this);
            contentView.findViewById(R.id.ols_btn_cancel).setOnClickListener(this);
            contentView.findViewById(R.id.ols_btn_close).setOnClickListener(this);
            contentView.findViewById(R.id.ols_btn_confirm).setOnClickListener(this);

            mIncomeSearchDialog.setContentView(contentView);
            // Sizes the type list after layout, since the order id field has no measured width
            // yet.
            setSpinnerWidth();
            Window window = mIncomeSearchDialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams wl = window.getAttributes();
                // Sets the window attribute width to 80% of the screen width.
                wl.width = (int) (Util.getScreenWidth(this) * 0.8);
            }

            tvTimeStart.setText(MyTextUtil.getStringDefaultEmpty(startTimeStr));
            tvTimeEnd.setText(MyTextUtil.getStringDefaultEmpty(endTimeStr));
            tvOrderTimeStart.setText(MyTextUtil.getStringDefaultEmpty(orderStartTime));
            tvOrderTimeEnd.setText(MyTextUtil.getStringDefaultEmpty(orderEndTime));
            etOrderId.setText(MyTextUtil.getStringDefaultEmpty(orderId));
            tvType.setText(MyTextUtil.getStringDefaultEmpty(payType));
        }
        // A reused dialog keeps whatever its fields held when it was last closed.
        mIncomeSearchDialog.show();
    }

    /**
     * Makes the type list as wide as the order id field. Each 500ms check with a zero width posts
     * another check, until layout gives a width.
     */
    private void setSpinnerWidth() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {
            int measuredWidth = etOrderId.getMeasuredWidth();
            if (measuredWidth > 0) {
                mSpinner.getLayoutParams().width = measuredWidth;
            } else {
                setSpinnerWidth();
            }
        }, 500);
    }

    /**
     * Adds a focus listener that posts hideAllLayout when the field gains focus.
     */
    private void setEditTextClick(final EditText editText) {
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(this::hideAllLayout);
            }
        });
    }

    /**
     * Closes the type list and the wheels, resets every field border and puts the order-date row
     * back at 45dp. It uses views from showSearchDialog, so it must not run before the dialog is
     * built.
     */
    private void hideAllLayout() {
        mSpinner.setVisibility(View.GONE);
        whellViewLayout.setVisibility(View.GONE);
        Drawable right = ContextCompat.getDrawable(this, R.mipmap.arraw_down);
        btnSelectType.setCompoundDrawablesWithIntrinsicBounds(null, null, right, null);

        tvTimeStart.setBackgroundResource(R.drawable.view_stroke_2);
        tvTimeEnd.setBackgroundResource(R.drawable.view_stroke_2);
        tvOrderTimeStart.setBackgroundResource(R.drawable.view_stroke_2);
        tvOrderTimeEnd.setBackgroundResource(R.drawable.view_stroke_2);

        ((FrameLayout.LayoutParams) orderTimeLayout.getLayoutParams()).topMargin = DisplayUtil.dip2px(this, 45f);
    }

    /**
     * Called before opening a list or wheel so the keyboard does not cover it.
     */
    private void clearEditTextFocus() {
        etOrderId.clearFocus();
        hideSoftInput(etOrderId);
    }

    /**
     * Lists data_list for the type selector; it reports zero rows until data_list is created.
     */
    private class MySpinnerAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return data_list == null ? 0 : data_list.size();
        }

        @Override
        public Object getItem(int position) {
            return data_list == null ? null : data_list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(MyShopIncomeDetailSearchActivity.this, R.layout.listview_item, null);
                holder.tvAddress = (TextView) convertView.findViewById(R.id.text1);
                holder.tv2 = (TextView) convertView.findViewById(R.id.text3);
                holder.tv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            String address = data_list.get(position);

            // Only the first text view is used; the second is hidden on every bind.
            holder.tv2.setVisibility(View.GONE);
            holder.tvAddress.setText(address);
            return convertView;
        }

        private class ViewHolder {
            TextView tvAddress;
            TextView tv2;
        }
    }

    /**
     * Points the wheels at the given date, or at the current date when it is null. Years run from
     * 2000 to 2099, so the index is year minus 2000, and the month index is zero-based.
     */
    private void setSelectedTimeWheel(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        mWheelYear.setViewAdapter(new NumericWheelAdapter(this, 2000, 2099, "%04d年"));
        mWheelYear.setCyclic(false);
        mWheelYear.setCurrentItem(calendar.get(Calendar.YEAR) - 2000);

        mWheelMonth.setViewAdapter(new NumericWheelAdapter(this, 1, 12, "%02d月"));
        mWheelMonth.setCyclic(false);
        mWheelMonth.setCurrentItem(calendar.get(Calendar.MONTH));

        // The day wheel gets the real length of that month, for example 29 entries for February of
        // a leap year.
        int maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        mWheelDay.setViewAdapter(new NumericWheelAdapter(this, 1, maxDays, "%02d日"));
        mWheelDay.setCyclic(false);
        mWheelDay.setCurrentItem(calendar.get(Calendar.DATE) - 1);
    }

    /**
     * Writes the wheel selection into the active date field when scrolling stops, first resizing
     * the day wheel if the year or month changed.
     */
    private class MyOnWheelScrollListener implements OnWheelScrollListener {

        @Override
        public void onScrollingStarted(WheelView wheel) {

        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            // Only a year or month change can alter the number of days, so a day-wheel scroll
            // skips the resize.
            if (wheel == mWheelYear || wheel == mWheelMonth) {
                int year = mWheelYear.getCurrentItem() + 2000;
                int month = mWheelMonth.getCurrentItem();
                int day = mWheelDay.getCurrentItem();

                day++;
                Calendar calendar = Calendar.getInstance();
                // Day 1 is used so the Calendar does not roll into the next month before its
                // length is read.
                calendar.set(year, month, 1);
                int maxday = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                // The day adapter is rebuilt only when the month length differs. Example: day 31
                // selected, month changed to one of 30 days gives maxday 30, so the selection is
                // clamped to index 29 (day 30).
                if (maxday != mWheelDay.getViewAdapter().getItemsCount()) {
                    mWheelDay.setViewAdapter(new NumericWheelAdapter(MyShopIncomeDetailSearchActivity.this, 1, maxday, "%02d日"));
                    if (day > maxday) {
                        mWheelDay.setCurrentItem(maxday - 1);
                    } else {
                        mWheelDay.setCurrentItem(day - 1);
                    }
                }
            }

            int year = mWheelYear.getCurrentItem() + 2000;
            int month = mWheelMonth.getCurrentItem() + 1;
            int day = mWheelDay.getCurrentItem() + 1;
            // Builds yyyy-MM-dd to match sdfTime, so refreshRequestParamsData can parse the field
            // text later.
            String timeStr = String.format(Locale.getDefault(), "%04d-%02d-%02d", year, month, day);
            // No field is written while selectedTimeType is still 0, before any date field has
            // been opened.
            if (selectedTimeType == 1) {
                tvTimeStart.setText(timeStr);
            } else if (selectedTimeType == 2) {
                tvTimeEnd.setText(timeStr);
            } else if (selectedTimeType == 3) {
                tvOrderTimeStart.setText(timeStr);
            } else if (selectedTimeType == 4) {
                tvOrderTimeEnd.setText(timeStr);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
