/*
 * Shows a shop's income records page by page, grouped by calendar day, and offers a search dialog
 * whose filters are handed to a separate search activity. Loading starts in onStart and from the
 * list's pull-to-refresh and load-more callbacks. Each of these goes through getIncomeData, whose
 * success handler appends parsed IncomeItem rows to the shared incomes list; refreshIncomes then
 * marks the first row of each day and redraws the adapter. A pinned header above the list mirrors
 * the day of the topmost visible row. The search dialog and its views are built once on first use,
 * and its type list and date wheels share the selectedTimeType field to know which date field they
 * are editing.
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
import com.android.control.tool.TimeUtil;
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
 * Activity whose list, pinned day header and search dialog all read the single incomes list; the
 * dialog's view fields stay null until showSearchDialog runs for the first time.
 */
public class MyShopIncomeDetail extends MyBaseActivity {
    /**
     * Page size sent with each request; refreshIncomes also uses it to decide whether another page
     * may exist.
     */
    private static final int PAGE_COUNT = 20;
    /**
     * Both formats are shared by the pinned header and the per-row day headers: the first gives
     * the bare day of month, the second the slash-prefixed year and month text.
     */
    private final SimpleDateFormat sdf_day = new SimpleDateFormat("d", Locale.CHINA);
    private final SimpleDateFormat sdf_ym = new SimpleDateFormat("/yyyy年M月", Locale.CHINA);
    /**
     * Channel code from the launching intent. The values ALIZFT and WXSFT change the title, the
     * empty-state text and the type parameter of each request, and the code is passed on unchanged
     * to the search activity.
     */
    private String type;

    private View noDataLayout;
    private RefreshListView incomeListview;
    /**
     * Backing list for MyAdapter, filled only by getIncomeData's success handler and cleared only
     * on a successful refresh.
     */
    private List<IncomeItem> incomes;
    private MyAdapter adapter;
    private MyProgressBarDialog pDialog;
    /**
     * Offset of the next request. It is set to 0 or to the current size before loading, then to
     * the new size after a success, so refreshIncomes can tell whether the page added rows.
     */
    private int currCount;
    /**
     * True while a request is in flight, so onResume can show the progress dialog again.
     */
    private boolean isLoading;

    //搜索弹框
    private Dialog mIncomeSearchDialog;
    //弹出框框中控件
    private EditText etOrderId;
    private TextView tvType;
    private View orderTimeLayout;
    private TextView tvTimeStart;
    private TextView tvTimeEnd;
    private TextView tvOrderTimeStart;
    private TextView tvOrderTimeEnd;
    private TextView btnSelectType;
    private ListView mSpinner;
    private MySpinnerAdapter arr_adapter;
    private List<String> data_list;

    /**
     * Date-only format used for the request range and for the search dialog's four date fields,
     * including parsing them back before the wheels are shown.
     */
    private final SimpleDateFormat sdfTime = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    //弹出框控件
    private View whellViewLayout;
    private WheelView mWheelYear;
    private WheelView mWheelMonth;
    private WheelView mWheelDay;

    /**
     * Request range, set by initDefaultTime and expanded to whole days when formatted in
     * getIncomeData.
     */
    private Date startTime;
    private Date endTime;
    private int selectedTimeType;// 1:时间开始 2:时间结束 3:订单时间开始 4:订单时间结束

    private View topLayout;
    private TextView tvTopDay;
    private TextView tvTopYM;
    /**
     * Index last shown in the pinned header; starting at -1 makes the first scroll callback always
     * fill the header.
     */
    private int currPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //不修改状态栏颜色
        isModifyStutusbar= false;
        super.onCreate(savedInstanceState);
        setStatusbarStatus(true,R.color.view_bg_6,true);
        setContentView(R.layout.activity_my_shop_income_details);

        type = getIntent().getStringExtra("type");

        findViewById(R.id.my_shop_income_details_back).setOnClickListener(this);
        topLayout = findViewById(R.id.withdrawal_layout);
        tvTopDay = findViewById(R.id.withdrawal_tv_day);
        tvTopYM = findViewById(R.id.withdrawal_tv_mon);

        incomeListview = findViewById(R.id.my_shop_income_details_listview);
        incomeListview.setOnRefreshListener(new MyOnRefreshListener());
        // The pinned header is hidden while the list's first item is visible and otherwise shows
        // the date of the row at firstVisibleItem minus one; refreshTopTimeView clamps that index
        // at zero.
        incomeListview.setOnMyScrollListener((firstVisibleItem, visibleItemCount, totalItemCount) -> {
            View topLayout = MyShopIncomeDetail.this.topLayout;
            if (firstVisibleItem == 0) {
                topLayout.setVisibility(View.GONE);
            } else {
                topLayout.setVisibility(View.VISIBLE);
            }
            refreshTopTimeView(firstVisibleItem - 1);
        });
        View iconLayout = findViewById(R.id.my_shop_income_details_search);
        iconLayout.setOnClickListener(this);

        noDataLayout = findViewById(R.id.my_shop_income_details_no_data_layout);
        incomes = new ArrayList<>();
        incomeListview.initFooterView();
        adapter = new MyAdapter();
        incomeListview.setAdapter(adapter);

        if (TextUtils.equals(type, "ALIZFT") || TextUtils.equals(type, "WXSFT")) {
            TextView tvTitle = findViewById(R.id.my_shop_income_details_title);
            tvTitle.setText("入账明细");

            TextView tvNoData = findViewById(R.id.my_shop_income_details_no_data_tv);
            tvNoData.setText("近30天无入账明细");
        }
        // Nothing is loaded here; onStart calls getIncomeData, so each return to this screen
        // reloads the first page.
        initDefaultTime();

        pDialog = new MyProgressBarDialog(this);
    }

    /**
     * Writes the day and year-month of the row at position into the pinned header. It skips the
     * work when the list is empty or the position equals currPosition, so scrolling within one row
     * does not reformat the header. Any exception, such as an index past the end, leaves the
     * header text as it was.
     */
    private void refreshTopTimeView(int position) {
        if (position < 0) {
            position = 0;
        }
        if (incomes == null || incomes.size() == 0 || currPosition == position) {
            return;
        }
        try {
            currPosition = position;
            IncomeItem item = incomes.get(position);
            String day = sdf_day.format(new Date(item.getCreatetime()));
            String ym = sdf_ym.format(new Date(item.getCreatetime()));
            tvTopDay.setText(day);
            tvTopYM.setText(ym);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the range from TimeUtil.getDateBefore(30) to now; getIncomeData sends a range only when
     * both ends are non-null.
     */
    private void initDefaultTime() {
        startTime = TimeUtil.getDateBefore(30);
        this.endTime = new Date();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back from the search or order detail screens reloads from
        // the first page.
        getIncomeData(true);
    }

    @Override
    protected void onResume() {
        // Re-shows the progress dialog when a request started earlier is still running, for
        // example after the screen was paused mid-load.
        if (isLoading) {
            pDialog.show();
        }
        super.onResume();
    }

    /**
     * Pull-down refresh restarts from offset 0; load-more asks for the next page starting at the
     * current list size.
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

    @Override
    protected void myOnClick(View v) {
        int id = v.getId();
        if (id == R.id.my_shop_income_details_back) {
            finish();
        } else if (id == R.id.my_shop_income_details_search) {
            showSearchDialog();
        } else if (id == R.id.ols_btn_select_city || id == R.id.ols_tv_city) {
            if (mSpinner.getVisibility() == View.VISIBLE) {
                mSpinner.setVisibility(View.GONE);
                Drawable down = ContextCompat.getDrawable(MyShopIncomeDetail.this, R.mipmap.img_triangle_arrow_black_10_6);
                btnSelectType.setCompoundDrawablesWithIntrinsicBounds(null, null, down, null);
            } else {
                hideAllLayout();
                clearEditTextFocus();
                Drawable up = ContextCompat.getDrawable(MyShopIncomeDetail.this, R.mipmap.img_triangle_arrow_black_10_6_up);
                btnSelectType.setCompoundDrawablesWithIntrinsicBounds(null, null, up, null);
                if (data_list == null) {
                    data_list = new ArrayList<>();
                    data_list.add("全部");
                    data_list.add("收入");
                    data_list.add("支出");
                }
                arr_adapter.notifyDataSetChanged();
                mSpinner.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.ols_btn_select_time_start) {
            if (selectedTimeType == 1 && whellViewLayout.getVisibility() == View.VISIBLE) {
                hideAllLayout();
            } else {
                hideAllLayout();
                clearEditTextFocus();
                whellViewLayout.setVisibility(View.VISIBLE);
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) whellViewLayout.getLayoutParams();
                lp.topMargin = DisplayUtil.dip2px(MyShopIncomeDetail.this, 40);
                FrameLayout.LayoutParams lp2 = (FrameLayout.LayoutParams) orderTimeLayout.getLayoutParams();
                lp2.topMargin = DisplayUtil.dip2px(MyShopIncomeDetail.this, 201);
                selectedTimeType = 1;
                tvTimeStart.setBackgroundResource(R.drawable.view_stroke_r2_blue);
                // An empty field is filled with today's date. In that case, or when parsing fails,
                // date stays null and setSelectedTimeWheel starts the wheels at the current date.
                String timeString = tvTimeStart.getText().toString();
                Date date = null;
                try {
                    if (!TextUtils.isEmpty(timeString)) {
                        date = sdfTime.parse(timeString);
                    } else {
                        tvTimeStart.setText(sdfTime.format(new Date()));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                setSelectedTimeWheel(date);
            }
        } else if (id == R.id.ols_btn_select_time_end) {
            if (selectedTimeType == 2 && whellViewLayout.getVisibility() == View.VISIBLE) {
                hideAllLayout();
            } else {
                hideAllLayout();
                clearEditTextFocus();
                whellViewLayout.setVisibility(View.VISIBLE);
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) whellViewLayout.getLayoutParams();
                lp.topMargin = DisplayUtil.dip2px(MyShopIncomeDetail.this, 40);
                FrameLayout.LayoutParams lp2 = (FrameLayout.LayoutParams) orderTimeLayout.getLayoutParams();
                lp2.topMargin = DisplayUtil.dip2px(MyShopIncomeDetail.this, 201);
                selectedTimeType = 2;
                tvTimeEnd.setBackgroundResource(R.drawable.view_stroke_r2_blue);
                String timeString = tvTimeEnd.getText().toString();
                Date date = null;
                try {
                    if (!TextUtils.isEmpty(timeString)) {
                        date = sdfTime.parse(timeString);
                    } else {
                        tvTimeEnd.setText(sdfTime.format(new Date()));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                setSelectedTimeWheel(date);
            }
        } else if (id == R.id.ols_btn_select_order_time_start) {
            if (selectedTimeType == 3 && whellViewLayout.getVisibility() == View.VISIBLE) {
                hideAllLayout();
            } else {
                hideAllLayout();
                clearEditTextFocus();
                whellViewLayout.setVisibility(View.VISIBLE);
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) whellViewLayout.getLayoutParams();
                // Unlike the top fields, the order-date row's margin is not changed here, so it
                // keeps the 45dp that hideAllLayout set just above.
                lp.topMargin = DisplayUtil.dip2px(MyShopIncomeDetail.this, 85);
                selectedTimeType = 3;
                tvOrderTimeStart.setBackgroundResource(R.drawable.view_stroke_r2_blue);
                String timeString = tvOrderTimeStart.getText().toString();
                Date date = null;
                try {
                    if (!TextUtils.isEmpty(timeString)) {
                        date = sdfTime.parse(timeString);
                    } else {
                        tvOrderTimeStart.setText(sdfTime.format(new Date()));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                setSelectedTimeWheel(date);
            }
        } else if (id == R.id.ols_btn_select_order_time_end) {
            if (selectedTimeType == 4 && whellViewLayout.getVisibility() == View.VISIBLE) {
                hideAllLayout();
            } else {
                hideAllLayout();
                clearEditTextFocus();
                whellViewLayout.setVisibility(View.VISIBLE);
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) whellViewLayout.getLayoutParams();
                lp.topMargin = DisplayUtil.dip2px(MyShopIncomeDetail.this, 85);
                selectedTimeType = 4;
                tvOrderTimeEnd.setBackgroundResource(R.drawable.view_stroke_r2_blue);
                String timeString = tvOrderTimeEnd.getText().toString();
                Date date = null;
                try {
                    if (!TextUtils.isEmpty(timeString)) {
                        date = sdfTime.parse(timeString);
                    } else {
                        tvOrderTimeEnd.setText(sdfTime.format(new Date()));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                setSelectedTimeWheel(date);
            }
        } else if (id == R.id.ols_btn_cancel || id == R.id.ols_btn_close) {
            hideAllLayout();
            if (mIncomeSearchDialog != null) {
                mIncomeSearchDialog.dismiss();
            }
            // Hiding the keyboard is posted so it runs after this click, including the dismissal,
            // has been handled.
            new Handler(Looper.getMainLooper()).post(() -> MyShopIncomeDetail.this.hideSoftInput());
        } else if (id == R.id.ols_btn_confirm) {
            // Pickers and keyboard are closed before the search screen is launched; the dialog is
            // dismissed after startActivity has been called.
            hideAllLayout();
            hideSoftInput();
            startSearchIncome();
            if (mIncomeSearchDialog != null) {
                mIncomeSearchDialog.dismiss();
            }
        } else if (id == R.id.ols_rootview) {
            hideAllLayout();
        }
    }

    /**
     * Reads the dialog's current field values and passes them as string extras to
     * MyShopIncomeDetailSearchActivity, along with this screen's type. payType is the visible
     * label text, not a code. The order-date range is sent only when both ends are filled; the
     * other range is always sent, and showSearchDialog pre-fills it with the last 30 days up to
     * today.
     */
    private void startSearchIncome() {
        String orderId = etOrderId.getText().toString().trim();
        String payType = tvType.getText().toString().trim();
        String orderStartTimeStr = tvOrderTimeStart.getText().toString();
        String orderEndTimeStr = tvOrderTimeEnd.getText().toString();
        String startTimeStr = tvTimeStart.getText().toString();
        String endTimeStr = tvTimeEnd.getText().toString();
        Intent intent = new Intent(this, MyShopIncomeDetailSearchActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("payType", payType);
        intent.putExtra("type", type);
        if (!TextUtils.isEmpty(orderStartTimeStr) && !TextUtils.isEmpty(orderEndTimeStr)) {
            intent.putExtra("orderStartTime", orderStartTimeStr);
            intent.putExtra("orderEndTime", orderEndTimeStr);
        }
        intent.putExtra("startTime", startTimeStr);
        intent.putExtra("endTime", endTimeStr);
        startActivity(intent);
    }

    /**
     * Shows the progress dialog and requests one page of PAGE_COUNT rows starting at currCount. A
     * refresh resets the offset to 0, while load-more uses the current list size, so after 40 rows
     * the next request starts at 40.
     */
    private void getIncomeData(boolean isRefresh) {
        pDialog.show();
        isLoading = true;
        if (isRefresh) {
            currCount = 0;
        } else {
            currCount = incomes.size();
        }

        String timeStart = null;
        String timeEnd = null;
        // The range is widened to whole days: if start and end fall on the same day, the request
        // covers that day's 00:00:00.000 to 23:59:59.000.
        if (startTime != null && endTime != null) {
            timeStart = sdfTime.format(startTime) + " 00:00:00.000";
            timeEnd = sdfTime.format(endTime) + " 23:59:59.000";
        }
        // typeStr is "&type=all" except for the two channel codes; it is passed to UserManager
        // together with the raw type.
        String typeStr = "&type=all";
        if (TextUtils.equals(type, "ALIZFT") || TextUtils.equals(type, "WXSFT")) {
            typeStr = "&type=" + type;
        }

        UserManager.getInstance(this).loadSupermarketIncomeItems(currCount, PAGE_COUNT, timeStart, timeEnd, type, typeStr, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                JSONObject data = jsonObject.optJSONObject("data");
                // The list is cleared only once a refresh succeeds, so a failed refresh keeps the
                // rows already shown.
                if (isRefresh) {
                    incomes.clear();
                }
                if (data != null) {
                    JSONArray details = data.optJSONArray("details");
                    if (details != null) {
                        int length = details.length();
                        Gson singletonGson = GsonFactory.getSingletonGson();
                        for (int i = 0; i < length; i++) {
                            // Each element of data.details becomes an IncomeItem through the
                            // shared Gson instance; a missing data or details object simply adds
                            // no rows.
                            IncomeItem bean = singletonGson.fromJson(details.optJSONObject(i).toString(), IncomeItem.class);
                            incomes.add(bean);
                        }
                    }
                }
                refreshIncomes();
                isLoading = false;
                pDialog.cancel();
            }

            @Override
            public void onFail(String msg, int returnCode, boolean isNetError) {
                isLoading = false;
                pDialog.cancel();
                // Both list states are ended, because a failure may end either a refresh or a
                // load-more. onLoadFinish gets false, the same value refreshIncomes passes when no
                // further page is expected.
                incomeListview.onLoadFinish(false);
                incomeListview.onRefreshFinish();
                MyToast.showToast(MyShopIncomeDetail.this, msg);
            }
        });
    }

    /**
     * Runs after a success: it marks day boundaries, ends the refresh and load-more states,
     * redraws the rows and toggles the empty view.
     */
    private void refreshIncomes() {
        findByTime();
        int size = incomes.size();
        // More pages are allowed only if this response added rows and the total is a multiple of
        // PAGE_COUNT. Example: a first page of 20 rows gives 0 < 20 and 20 % 20 == 0, so loading
        // continues. A next page of 15 gives 35, which is not a multiple, so it stops. An empty
        // page leaves 20, and 20 < 20 fails.
        incomeListview.onLoadFinish(currCount < size && size % PAGE_COUNT == 0);
        currCount = size;
        incomeListview.onRefreshFinish();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (currCount > 0) {
            noDataLayout.setVisibility(View.GONE);
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Walks the list in order and sets isFirst on each row whose month or day differs from the
     * previous row, so getView shows a date header only at the start of each day. Only month and
     * day are compared, and rows of one day get a single header only when they are adjacent in the
     * list. The first row always gets the flag because lastDay and lastMonth start at 0.
     */
    private void findByTime() {
        Calendar instance = Calendar.getInstance();
        int lastDay = 0;
        int lastMonth = 0;
        for (int i = 0; i < incomes.size(); i++) {
            instance.setTimeInMillis(incomes.get(i).getCreatetime());
            int month = instance.get(Calendar.MONTH) + 1;
            int day = instance.get(Calendar.DAY_OF_MONTH);
            if (lastDay != day || lastMonth != month) {
                incomes.get(i).setFirst(true);
                lastDay = day;
                lastMonth = month;
            } else {
                incomes.get(i).setFirst(false);
            }
        }
    }

    /**
     * Row adapter over incomes; each row recycles a ViewHolder stored in the view's tag.
     */
    private class MyAdapter extends BaseAdapter {
        /**
         * Row time shows month-day and hour:minute; a createtime of 0 shows an empty time instead.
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
        public Object getItem(int position) {
            return incomes.get(position);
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
                convertView = View.inflate(MyShopIncomeDetail.this, R.layout.item_shop_income_details, null);
                holder.layout = convertView.findViewById(R.id.withdrawal_layout);
                holder.tvName = convertView.findViewById(R.id.withdrawal_item_tv_name);
                holder.type = convertView.findViewById(R.id.withdrawal_item_type);
                holder.time_d = convertView.findViewById(R.id.withdrawal_tv_day);
                holder.time_ym = convertView.findViewById(R.id.withdrawal_tv_mon);
                holder.time = convertView.findViewById(R.id.withdrawal_item_time);
                holder.tvPayMoney = convertView.findViewById(R.id.withdrawal_item_tv_pay_money);
                holder.tvDWMoney = convertView.findViewById(R.id.withdrawal_item_tv_dw_money);
                holder.tvIncomeMoney = convertView.findViewById(R.id.withdrawal_item_tv_income_money);
                holder.btnInfo = convertView.findViewById(R.id.withdrawal_item_btn_info);
                // The listener is attached once per inflated row and reads the order id from the
                // button's tag. getView rewrites that tag on every bind, so a recycled row opens
                // the order it currently shows.
                holder.btnInfo.setOnClickListener(v -> {
                    String orderId = (String) v.getTag();
                    Intent intent = new Intent(MyShopIncomeDetail.this, OrderDetailsActivity.class);
                    intent.putExtra("order_id", orderId);
                    startActivity(intent);
                });
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            IncomeItem item = incomes.get(position);

            // The date header is shown only on rows that findByTime marked as the first of their
            // day.
            boolean aFirst = item.isFirst();
            if (aFirst) {
                holder.layout.setVisibility(View.VISIBLE);
                String day = sdf_day.format(new Date(item.getCreatetime()));
                String ym = sdf_ym.format(new Date(item.getCreatetime()));
                holder.time_d.setText(day);
                holder.time_ym.setText(ym);
            } else {
                holder.layout.setVisibility(View.GONE);
            }

            String orderId = item.getOrderId();
            if (!MyTextUtil.isEmptyString(orderId)) {
                holder.btnInfo.setTag(orderId);
                holder.btnInfo.setVisibility(View.VISIBLE);
            } else {
                holder.btnInfo.setVisibility(View.GONE);
            }

            String title = MyTextUtil.getStringDefaultEmpty(item.getTitle());
            holder.tvName.setText(title);
            String type = MyTextUtil.getStringDefaultEmpty(item.getType());
            holder.type.setText(type);

            String time = "";
            if (item.getCreatetime() != 0) {
                time = sdf_time.format(new Date(item.getCreatetime()));
            }
            holder.time.setText(time);

            double aTotalPrice = item.getTotalPrice();
            holder.tvPayMoney.setText(format.format(aTotalPrice));
            // Zero amounts are drawn in the hint colour and all others in the normal text colour.
            holder.tvPayMoney.setTextColor(ContextCompat.getColor(MyShopIncomeDetail.this, aTotalPrice == 0 ? R.color.text_hint : R.color.text_1));

            double aFee = item.getFee();
            holder.tvDWMoney.setText(format.format(aFee));
            holder.tvDWMoney.setTextColor(ContextCompat.getColor(MyShopIncomeDetail.this, aFee == 0 ? R.color.text_hint : R.color.text_1));

            double aBill = ArithTool.round(item.getBill());
            holder.tvIncomeMoney.setText(format.format(aBill));
            // The net bill is rounded by ArithTool first; zero or negative values then get one
            // fixed ARGB colour and positive values another.
            holder.tvIncomeMoney.setTextColor(aBill <= 0 ? 0xffec232c : 0xff29d472);
            return convertView;
        }

        private class ViewHolder {
            View layout;
            TextView tvName;
            TextView type;
            TextView time_d;
            TextView time_ym;
            TextView time;
            TextView tvPayMoney;
            TextView tvDWMoney;
            TextView tvIncomeMoney;
            TextView btnInfo;
        }
    }

    /**
     * Builds the dialog, its views and its listeners only on the first call. Every call then
     * resets the fields before showing the dialog: the range to the last 30 days ending today, the
     * order dates and order id to empty, and the type to the first label.
     */
    public void showSearchDialog() {
        if (mIncomeSearchDialog == null) {
            mIncomeSearchDialog = new Dialog(MyShopIncomeDetail.this, R.style.dialog_no_title);
            mIncomeSearchDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mIncomeSearchDialog.setCanceledOnTouchOutside(false);

            View view = View.inflate(MyShopIncomeDetail.this, R.layout.dialog_income_search_layout, null);
            view.findViewById(R.id.ols_rootview).setOnClickListener(this);
            etOrderId = view.findViewById(R.id.ols_et_order_id);
            tvType = view.findViewById(R.id.ols_tv_city);

            tvOrderTimeStart = view.findViewById(R.id.ols_btn_select_order_time_start);
            tvOrderTimeEnd = view.findViewById(R.id.ols_btn_select_order_time_end);
            orderTimeLayout = view.findViewById(R.id.ols_select_order_time_layout);

            tvTimeStart = view.findViewById(R.id.ols_btn_select_time_start);
            tvTimeEnd = view.findViewById(R.id.ols_btn_select_time_end);
            btnSelectType = view.findViewById(R.id.ols_btn_select_city);

            // Focusing the order-id field closes any open type list or wheel panel.
            setEditTextClick(etOrderId);
            mSpinner = view.findViewById(R.id.ols_spinner_listview);
            arr_adapter = new MySpinnerAdapter();
            mSpinner.setAdapter(arr_adapter);
            mSpinner.setOnItemClickListener((parent, view1, position, id) -> {
                String type = data_list.get(position);
                tvType.setText(type);
                mSpinner.setVisibility(View.GONE);
                Drawable down = ContextCompat.getDrawable(MyShopIncomeDetail.this, R.mipmap.img_triangle_arrow_black_10_6);
                btnSelectType.setCompoundDrawablesWithIntrinsicBounds(null, null, down, null);
            });

            whellViewLayout = view.findViewById(R.id.ols_whellview_layout);
            mWheelYear = view.findViewById(R.id.time_wheel_year);
            mWheelMonth = view.findViewById(R.id.time_wheel_month);
            mWheelDay = view.findViewById(R.id.time_wheel_day);
            MyOnWheelScrollListener scrolledListener = new MyOnWheelScrollListener();
            mWheelYear.addScrollingListener(scrolledListener);
            mWheelMonth.addScrollingListener(scrolledListener);
            mWheelDay.addScrollingListener(scrolledListener);
            // Each wheel shows five rows at once.
            int count = 5;
            mWheelYear.setVisibleItems(count);
            mWheelMonth.setVisibleItems(count);
            mWheelDay.setVisibleItems(count);

            btnSelectType.setOnClickListener(this);
            tvType.setOnClickListener(this);
            tvTimeStart.setOnClickListener(this);
            tvTimeEnd.setOnClickListener(this);
            tvOrderTimeStart.setOnClickListener(this);
            tvOrderTimeEnd.setOnClickListener(this);
            view.findViewById(R.id.ols_btn_cancel).setOnClickListener(this);
            view.findViewById(R.id.ols_btn_close).setOnClickListener(this);
            view.findViewById(R.id.ols_btn_confirm).setOnClickListener(this);
            mIncomeSearchDialog.setContentView(view);
            // The type list's width is matched to the order-id field once that field has been
            // measured.
            setSpinnerWidth();

            Window dialogWindow = mIncomeSearchDialog.getWindow();
            if (dialogWindow != null) {
                // Window width is set to 80% of the screen width, for example 864px on a
                // 1080px-wide screen.
                WindowManager.LayoutParams p = dialogWindow.getAttributes();
                int width = Util.getScreenWidth(MyShopIncomeDetail.this);
                p.width = (int) (width * 0.8);
            }
        }
        // These resets run on every show, so values from an earlier, cancelled search are not
        // kept.
        tvTimeStart.setText(sdfTime.format(TimeUtil.getDateBefore(30)));
        tvTimeEnd.setText(sdfTime.format(new Date()));
        tvOrderTimeStart.setText("");
        tvOrderTimeEnd.setText("");
        etOrderId.setText("");
        tvType.setText("全部");
        mIncomeSearchDialog.show();
    }

    /**
     * Adapter for the type list, reading data_list, which myOnClick creates on the first opening;
     * before that it reports zero items.
     */
    private class MySpinnerAdapter extends BaseAdapter {
        public MySpinnerAdapter() {
        }

        @Override
        public int getCount() {
            if (data_list == null) {
                return 0;
            } else {
                return data_list.size();
            }
        }

        @Override
        public Object getItem(int position) {
            if (data_list == null) {
                return null;
            } else {
                return data_list.get(position);
            }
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
                convertView = View.inflate(MyShopIncomeDetail.this, R.layout.listview_item, null);
                holder.tvAddress = convertView.findViewById(R.id.text1);
                holder.tv2 = convertView.findViewById(R.id.text3);
                // The second text view is set to 14sp but hidden on every bind, so each row shows
                // only the label.
                holder.tv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            String address = data_list.get(position);
            holder.tv2.setVisibility(View.GONE);
            holder.tvAddress.setText(address);
            return convertView;
        }

        private class ViewHolder {
            private TextView tvAddress;
            private TextView tv2;
        }
    }

    /**
     * Polls every 500ms on the main thread until the order-id field has a positive measured width,
     * then gives the type list that width. It keeps rescheduling itself for as long as the width
     * is 0.
     */
    private void setSpinnerWidth() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            int editWidth = etOrderId.getMeasuredWidth();
            if (editWidth > 0) {
                mSpinner.getLayoutParams().width = editWidth;
            } else {
                setSpinnerWidth();
            }
        }, 500);
    }

    private void setEditTextClick(EditText editText) {
        editText.setOnFocusChangeListener((view, focus) -> {
            if (focus) {
                // Posted so the panels close after the focus change itself has been handled.
                new Handler(Looper.getMainLooper()).post(() -> hideAllLayout());
            }
        });
    }

    /**
     * Closes the type list and the wheel panel, restores the default arrow and the borders on all
     * four date fields, and moves the order-date row back to 45dp. It uses views created in
     * showSearchDialog, so it must only run after the dialog has been built.
     */
    private void hideAllLayout() {
        mSpinner.setVisibility(View.GONE);
        whellViewLayout.setVisibility(View.GONE);
        Drawable down = ContextCompat.getDrawable(MyShopIncomeDetail.this, R.mipmap.arraw_down);
        btnSelectType.setCompoundDrawablesWithIntrinsicBounds(null, null, down, null);
        tvTimeStart.setBackgroundResource(R.drawable.view_stroke_2);
        tvTimeEnd.setBackgroundResource(R.drawable.view_stroke_2);

        tvOrderTimeStart.setBackgroundResource(R.drawable.view_stroke_2);
        tvOrderTimeEnd.setBackgroundResource(R.drawable.view_stroke_2);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) orderTimeLayout.getLayoutParams();
        lp.topMargin = DisplayUtil.dip2px(MyShopIncomeDetail.this, 45);
    }

    private void clearEditTextFocus() {
        etOrderId.clearFocus();
        hideSoftInput(etOrderId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * When scrolling stops, keeps the day wheel's range in step with the chosen year and month,
     * then writes the wheels' date as yyyy-MM-dd into the field picked by selectedTimeType.
     */
    private class MyOnWheelScrollListener implements OnWheelScrollListener {
        @Override
        public void onScrollingStarted(WheelView wheel) {

        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            if (wheel == mWheelYear || wheel == mWheelMonth) {
                // Year item i means 2000 + i, matching the year adapter in setSelectedTimeWheel;
                // month_num stays zero-based because Calendar.set expects that.
                int year_num = mWheelYear.getCurrentItem() + 2000;//年
                int month_num = mWheelMonth.getCurrentItem();//月
                int day_num = mWheelDay.getCurrentItem();//日
                int chooseDay = day_num + 1;

                //判断大小月及是否闰年,用来确定"日"的数据
                Calendar instance = Calendar.getInstance();
                instance.set(year_num, month_num, 1);
                int maxDate = instance.getActualMaximum(Calendar.DAY_OF_MONTH);
                // The day adapter is replaced only when the month length changes. Example: with
                // day 31 chosen and the month moved to one of 30 days, chooseDay 31 > maxDate 30,
                // so item 29, which is day 30, is selected.
                if (maxDate != mWheelDay.getViewAdapter().getItemsCount()) {
                    mWheelDay.setViewAdapter(new NumericWheelAdapter(MyShopIncomeDetail.this, 1, maxDate, "%02d日"));
                    //防止日子溢出
                    if (chooseDay > maxDate) {
                        mWheelDay.setCurrentItem(maxDate - 1);
                    } else {
                        mWheelDay.setCurrentItem(day_num);
                    }
                }
            }
            // Month and day items are zero-based, so 1 is added to each before they are formatted
            // as zero-padded numbers.
            int y = mWheelYear.getCurrentItem() + 2000;//年
            int m = mWheelMonth.getCurrentItem() + 1;//月
            int d = mWheelDay.getCurrentItem() + 1;//日
            String date = String.format(Locale.getDefault(), "%04d-%02d-%02d", y, m, d);
            if (selectedTimeType == 1) {
                tvTimeStart.setText(date);
            } else if (selectedTimeType == 2) {
                tvTimeEnd.setText(date);
            } else if (selectedTimeType == 3) {
                tvOrderTimeStart.setText(date);
            } else if (selectedTimeType == 4) {
                tvOrderTimeEnd.setText(date);
            }
        }
    }

    /**
     * Sets all three wheels to the given date, or to now when date is null. The month item equals
     * Calendar.MONTH, which is zero-based and so lines up with the 1 to 12 adapter. The day wheel
     * is sized to that month's length, and its item is the day minus one.
     */
    private void setSelectedTimeWheel(Date date) {
        Calendar instance = Calendar.getInstance();
        if (date != null) {
            instance.setTime(date);
        }

        mWheelYear.setViewAdapter(new NumericWheelAdapter(this, 2000, 2099, "%04d年"));
        mWheelYear.setCyclic(false);
        mWheelYear.setCurrentItem(instance.get(Calendar.YEAR) - 2000);

        mWheelMonth.setViewAdapter(new NumericWheelAdapter(this, 1, 12, "%02d月"));
        mWheelMonth.setCyclic(false);
        mWheelMonth.setCurrentItem(instance.get(Calendar.MONTH));

        int actualMaximum = instance.getActualMaximum(Calendar.DAY_OF_MONTH);
        mWheelDay.setViewAdapter(new NumericWheelAdapter(this, 1, actualMaximum, "%02d日"));
        mWheelDay.setCyclic(false);
        mWheelDay.setCurrentItem(instance.get(Calendar.DAY_OF_MONTH) - 1);
    }
}
