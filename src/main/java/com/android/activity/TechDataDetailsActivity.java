/*
 * Shows one technician's score and order statistics for a date range. The range comes from the
 * launching intent, or defaults to the 31 days ending yesterday. onCreate starts two independent
 * requests: the score is fetched once, and the business data is fetched per date range. Tapping
 * the date row opens a bottom dialog with year, month and day wheels. Wheel scrolls write into
 * whichever of the start or end labels is selected, and OK validates the pair and reloads the
 * data. The startTime and endTime fields are shared by the dialog, the date row and the request
 * id, and they only change when a data load succeeds.
 */
package com.android.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.application.DaowayApplication;
import com.android.bean.TechData;
import com.android.bean.TechScore;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.MyToast;
import com.hjq.gson.factory.GsonFactory;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.NumericWheelAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @描述 技师服务数据
 */
public class TechDataDetailsActivity extends MyBaseActivity {
    /**
     * The year wheel covers minYear to minYear + 99, so a wheel index is always the year minus
     * minYear, both when setting and when reading it back.
     */
    private static final int minYear = 2000; // 滚轮起始年份
    private TextView tvDate, tvScore, tvCreditScore, tvTurnoverRate, tvRepurchaseRate, tvRecommendRate,
            tvReturnRate, tvCommentRate, tvAppendRate, tvComplaintRate, tvConversionRate,
            tvOrderTotalAmount, tvOrderReturnRate;
    private TextView tvOrderCount, tvOrderBill, tvOrderCancelCount, tvOrderCancelBill,
            tvOrderCompletedCount, tvOrderCompletedBill, tvOrderAppendBill, tvOrderExtrasBill;
    /**
     * df formats the overall score; df00 formats money amounts and the order return percentage.
     */
    private DecimalFormat df;
    private DecimalFormat df00;
    /**
     * Dates are held as "yyyy-MM-dd" strings so the same sdf can parse them back for the wheels
     * and for the OK check.
     */
    private String techId, startTime, endTime;
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private TechScore techScore; // 评分
    private TechData techData; // 业务数据
    /**
     * Rebuilt on every tap of the date row, so the wheel and label fields below always refer to
     * the most recently opened dialog.
     */
    private Dialog mSelectTimeDialog; // 选择时间Dialog
    private WheelView mWheelYear, mWheelMonth, mWheelDay; // 滚轮View
    private TextView tvDialogStartTime, tvDialogEndTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tech_data_details);
        // Any of these extras may be absent; missing dates are handled after the views are bound,
        // and a missing name leaves the layout's title.
        startTime = getIntent().getStringExtra("start_time");
        endTime = getIntent().getStringExtra("end_time");
        techId = getIntent().getStringExtra("dwid");
        String techName = getIntent().getStringExtra("tech_name");

        findViewById(R.id.tech_data_btn_back).setOnClickListener(this);
        TextView tv = (TextView) findViewById(R.id.tech_data_tv_title);
        if (!MyTextUtil.isEmptyString(techName)) tv.setText(String.format(Locale.CHINA, "技师数据-%s", techName));

        tvDate = (TextView) findViewById(R.id.tech_data_tv_date);
        tvDate.setOnClickListener(this);
        tvScore = (TextView) findViewById(R.id.tech_data_tv_score);
        tvCreditScore = (TextView) findViewById(R.id.tech_data_tv_credit_score);
        tvTurnoverRate = (TextView) findViewById(R.id.tech_data_tv_turnover_rate);
        tvRepurchaseRate = (TextView) findViewById(R.id.tech_data_tv_rebuy_rate);
        tvRecommendRate = (TextView) findViewById(R.id.tech_data_tv_recommend_rate);
        tvReturnRate = (TextView) findViewById(R.id.tech_data_tv_return_rate);
        tvCommentRate = (TextView) findViewById(R.id.tech_data_tv_comment_rate);
        tvAppendRate = (TextView) findViewById(R.id.tech_data_tv_append_rate);
        tvComplaintRate = (TextView) findViewById(R.id.tech_data_tv_complaint_rate);
        tvConversionRate = (TextView) findViewById(R.id.tech_data_tv_conversion_rate);
        tvOrderTotalAmount = (TextView) findViewById(R.id.tech_data_tv_order_total_amount);
        tvOrderReturnRate = (TextView) findViewById(R.id.tech_data_tv_order_return_rate);

        tvOrderCount = (TextView) findViewById(R.id.tech_data_tv_order_count);
        tvOrderBill = (TextView) findViewById(R.id.tech_data_tv_order_bill);
        tvOrderCancelCount = (TextView) findViewById(R.id.tech_data_tv_order_cancel_count);
        tvOrderCancelBill = (TextView) findViewById(R.id.tech_data_tv_order_cancel_bill);
        tvOrderCompletedCount = (TextView) findViewById(R.id.tech_data_tv_order_completed_count);
        tvOrderCompletedBill = (TextView) findViewById(R.id.tech_data_tv_order_completed_bill);
        tvOrderAppendBill = (TextView) findViewById(R.id.tech_data_tv_order_append_bill);
        tvOrderExtrasBill = (TextView) findViewById(R.id.tech_data_tv_order_extras_bill);

        df = Util.getDecimalFormat();
        df00 = Util.getDecimalFormat00();

        // If either date is missing, both are replaced, so the range is never half from the intent
        // and half defaulted.
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            setDefaultTimeView();
        } else {
            tvDate.setText(String.format("%s ~ %s", startTime, endTime));
        }

        // 先加载技师评分,再加载业务数据
        loadTechnicianScore();
        // Both requests are issued back to back here; each listener refreshes only its own part of
        // the screen.
        loadTechData(startTime, endTime);
    }

    /**
     * 设置默认时间
     */
    private void setDefaultTimeView() {
        Calendar calendar = Calendar.getInstance();
        // The end date is yesterday.
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        Date date1 = calendar.getTime();
        // Moving a further 30 days back gives a start 31 days before today, so the default range
        // spans 31 calendar days inclusive.
        calendar.add(Calendar.DAY_OF_YEAR, -30);
        Date date2 = calendar.getTime();
        try {
            startTime = sdf.format(date2);
            endTime = sdf.format(date1);
            tvDate.setText(String.format("%s ~ %s", startTime, endTime));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void myOnClick(View v) {
        // The dialog's labels and OK button also register this activity as listener, so the
        // activity's views and the dialog's views are dispatched here together.
        int id = v.getId();
        if (id == R.id.tech_data_btn_back) {
            finish();
        } else if (id == R.id.tech_data_tv_date) {
            showSelectedTimeDialog();
        } else if (id == R.id.dialog_select_time_tv_start_time) { // 起始时间
            // The selected flag is what refreshDialogTimeView reads to decide which label the
            // wheels write into.
            tvDialogStartTime.setSelected(true);
            tvDialogEndTime.setSelected(false);
            tvDialogStartTime.setBackgroundResource(R.drawable.btn_border_r5_blue);
            tvDialogEndTime.setBackgroundResource(R.drawable.view_stroke_r5_gray);
            // The wheels jump to the date already in the chosen label, so scrolling continues from
            // that value.
            setWheelView(tvDialogStartTime.getText().toString()); // 设置滚轮时间

        } else if (id == R.id.dialog_select_time_tv_end_time) { // 结束时间
            tvDialogStartTime.setSelected(false);
            tvDialogEndTime.setSelected(true);
            tvDialogStartTime.setBackgroundResource(R.drawable.view_stroke_r5_gray);
            tvDialogEndTime.setBackgroundResource(R.drawable.btn_border_r5_blue);
            setWheelView(tvDialogEndTime.getText().toString()); // 设置滚轮时间

        } else if (id == R.id.dialog_select_time_btn_ok) {
            // These locals shadow the fields; the fields keep the previous range until
            // loadTechData succeeds.
            String startTime = tvDialogStartTime.getText().toString();
            String endTime = tvDialogEndTime.getText().toString();

            try {
                // Equal dates are rejected as well as reversed ones. If either string fails to
                // parse, the exception is only logged and the load below still runs.
                if (sdf.parse(startTime).getTime() >= sdf.parse(endTime).getTime()) {
                    MyToast.showDialog(this, "结束时间须大于起始时间");
                    return; // 不可以设置“结束日期”小于等于“起始日期”
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The dialog closes right after the request starts; the date row shows the new range
            // only once the response arrives.
            loadTechData(startTime, endTime); // 重新加载数据
            mSelectTimeDialog.dismiss();
        }
    }

    /**
     * 显示 选择时间Dialog
     */
    private void showSelectedTimeDialog() {
        mSelectTimeDialog = new Dialog(this, R.style.dialog_no_title);
        mSelectTimeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE); // 隐藏标题
        mSelectTimeDialog.setCanceledOnTouchOutside(true); // 点击外部可关闭
        // The wheels and labels can only be found after the content view is set.
        mSelectTimeDialog.setContentView(R.layout.dialog_business_select_time); // 设置布局
        // 初始化Dialog控件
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
        // Only the start label is marked selected, so wheel edits go to the start date until the
        // end label is tapped.
        tvDialogStartTime.setSelected(true);

        MyOnWheelScrollListener scrollListener = new MyOnWheelScrollListener();
        // Matches the selected start label so that the wheels and the label agree before any
        // scroll.
        setWheelView(startTime); // 根据 当前起始时间展开 时间滚轮
        mWheelYear.addScrollingListener(scrollListener);
        mWheelMonth.addScrollingListener(scrollListener);
        mWheelDay.addScrollingListener(scrollListener);
        // 滚动是否循环 设置false:年,月,日不可循环滚动
        mWheelYear.setCyclic(false);
        mWheelMonth.setCyclic(false);
        mWheelDay.setCyclic(false);
        // 可见条目数 设置5:一次可以看到5个条目
        mWheelYear.setVisibleItems(5);
        mWheelMonth.setVisibleItems(5);
        mWheelDay.setVisibleItems(5);

        Window window = mSelectTimeDialog.getWindow(); // 从底部弹出
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            window.setGravity(Gravity.BOTTOM);
            // Combined with bottom gravity, this makes the dialog a full-width sheet at the
            // screen's bottom.
            layoutParams.width = Util.getScreenWidth(this);
            window.setWindowAnimations(R.style.dialog_select_time_style);
            window.setAttributes(layoutParams); // 设置生效
        }

        mSelectTimeDialog.show(); // 显示
    }

    /**
     * 设置滚轮默认时间
     *
     * @param timeStr 要设置的时间
     */
    private void setWheelView(String timeStr) {
        // If timeStr is empty or fails to parse, the wheels show today's date.
        Calendar calendar = Calendar.getInstance(); // 默认设置当前时间
        if (!TextUtils.isEmpty(timeStr)) {
            try {
                calendar.setTime(sdf.parse(timeStr)); // 将传进来的时间字符串转为日期
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        mWheelYear.setViewAdapter(new NumericWheelAdapter(this, minYear, minYear + 99, "%04d年"));
        mWheelYear.setCurrentItem(calendar.get(Calendar.YEAR) - minYear);
        mWheelMonth.setViewAdapter(new NumericWheelAdapter(this, 1, 12, "%02d月"));
        // Calendar.MONTH is zero-based, which matches the index of the 1..12 adapter; for example,
        // March is 2 and lands on "03月".
        mWheelMonth.setCurrentItem(calendar.get(Calendar.MONTH));
        // The day adapter is sized to the real length of that month, such as 29 for a leap
        // February.
        int dayNum = calendar.getActualMaximum(Calendar.DATE);
        mWheelDay.setViewAdapter(new NumericWheelAdapter(this, 1, dayNum, "%02d日"));
        // Day of month is one-based, so index = day - 1.
        mWheelDay.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);
    }

    /**
     * 刷新对话框中的自定义时间
     */
    private void refreshDialogTimeView() {
        // This reverses setWheelView's mapping; for example, year index 5, month index 2 and day
        // index 9 give 2005-03-10.
        int year = minYear + mWheelYear.getCurrentItem();
        int month = 1 + mWheelMonth.getCurrentItem();
        int day = 1 + mWheelDay.getCurrentItem();
        // Zero-padding keeps the text in sdf's pattern so it can be parsed again on OK or when the
        // label is re-tapped.
        String timeStr = String.format(Locale.CHINA, "%04d-%02d-%02d", year, month, day);

        // Only one label is ever updated per scroll, chosen by the selected flag set in myOnClick
        // or showSelectedTimeDialog.
        if (tvDialogStartTime.isSelected()) { // 开始时间选择
            tvDialogStartTime.setText(timeStr);
        } else { // 结束时间选择
            tvDialogEndTime.setText(timeStr);
        }
    }

    /**
     * 自定义 滚轮滑动监听器
     */
    private class MyOnWheelScrollListener implements OnWheelScrollListener {

        @Override
        public void onScrollingStarted(WheelView wheel) {

        }

        /**
         * A day-wheel scroll needs no rebuild; only a change of year or month can change the
         * number of days.
         */
        @Override
        public void onScrollingFinished(WheelView wheel) {
            // 年或月 发生变化时 重新设置"日"的区间
            if (wheel == mWheelYear || wheel == mWheelMonth) {
                int year = minYear + mWheelYear.getCurrentItem();
                // Kept zero-based because Calendar.set takes a zero-based month.
                int month = mWheelMonth.getCurrentItem();
                int day = mWheelDay.getCurrentItem();
                int newDay = day + 1;

                Calendar calendar = Calendar.getInstance();
                // Fixing the day to 1 keeps a day beyond the target month's end from rolling the
                // calendar into the next month before its length is read.
                calendar.set(year, month, 1); // 每次都设置"日"为1号,防累加
                int dayNum = calendar.getActualMaximum(Calendar.DATE);

                // If the new month has as many days as the adapter already has, the adapter and
                // the current index are left as they are.
                if (dayNum != mWheelDay.getViewAdapter().getItemsCount()) { // "日"的个数不一样
                    mWheelDay.setViewAdapter(new NumericWheelAdapter(
                            TechDataDetailsActivity.this, 1, dayNum, "%02d日"));
                    // For example, with the 31st selected (index 30) and the month changed to
                    // April (30 days), newDay 31 exceeds 30, so the index becomes 29, the 30th.
                    if (newDay > dayNum) { // 新月的"日"少于旧"日" : 0.dayCount - 1
                        mWheelDay.setCurrentItem(dayNum - 1);
                    } else { // 新月的"日"大于或等于旧"日" : 0.newDay - 1
                        // The old index still exists in the longer or equal month, so the same day
                        // number stays selected.
                        mWheelDay.setCurrentItem(day);
                    }
                }
            }
            // 刷新自定义时间
            refreshDialogTimeView();
        }
    }

    /**
     * 刷新技师评分
     */
    private void refreshTechScoreView() {
        // techScore stays null until a score response with a "data" object arrives.
        if (techScore == null) return;

        String score = String.format("综合评分 %s", df.format(techScore.getScore()));
        tvScore.setText(score);
        String creditScore = String.format(Locale.CHINA, "信用分 %d", techScore.getCreditScore());
        tvCreditScore.setText(creditScore);

        // The rates are fractions; adding 0.5 before the int cast rounds half up for non-negative
        // values, so 0.456 gives 45.6 + 0.5 = 46.1 and then 46.
        int repurchaseRate = (int) (techScore.getRepurchaseRate() * 100 + 0.5);
        int positiveCommentRate = (int) (techScore.getPositiveCommentRate() * 100 + 0.5);
        int appendOrderRate = (int) (techScore.getAppendOrderRate() * 100 + 0.5);
        int newOrderBillRate = (int) (techScore.getNewOrderBillRate() * 100 + 0.5);
        int recommendRate = (int) (techScore.getRecommendRate() * 100 + 0.5);
        int returnOrderRate = (int) (techScore.getReturnOrderRate() * 100 + 0.5);
        int complaintRate = (int) (techScore.getComplaintRate() * 100 + 0.5);
        int conversionRate = (int) (techScore.getConversionRate() * 100 + 0.5);

        tvRepurchaseRate.setText(String.format(Locale.CHINA, "%d%%", repurchaseRate));
        tvCommentRate.setText(String.format(Locale.CHINA, "%d%%", positiveCommentRate));
        tvAppendRate.setText(String.format(Locale.CHINA, "%d%%", appendOrderRate));
        tvTurnoverRate.setText(String.format(Locale.CHINA, "%d%%", newOrderBillRate));
        tvRecommendRate.setText(String.format(Locale.CHINA, "%d%%", recommendRate));
        tvReturnRate.setText(String.format(Locale.CHINA, "%d%%", returnOrderRate));
        tvComplaintRate.setText(String.format(Locale.CHINA, "%d%%", complaintRate));
        tvConversionRate.setText(String.format(Locale.CHINA, "%d%%", conversionRate));
    }

    /**
     * 刷新界面的中间部分(业务数据)
     */
    private void refreshCenterView() {
        // After any successful load this is non-null, because the loader substitutes an empty
        // TechData.
        if (techData == null) return;

        // The total adds completed, append and extra amounts; cancelled orders are not included.
        tvOrderTotalAmount.setText(df00.format(techData.getCompleteOrderBill()
                + techData.getAppendOrderBill() + techData.getExtraFee()));
        double cancelOrderBill = techData.getCancelOrderBill();
        double newOrderBill = techData.getNewOrderBill();
        // 退货率 = 取消订单总价 除以 下单总价
        if (newOrderBill != 0) {
            tvOrderReturnRate.setText(String.format("%s%%", df00.format(cancelOrderBill / newOrderBill * 100)));
        } else {
            tvOrderReturnRate.setText("0.00%");
        }

        tvOrderCount.setText(String.valueOf(techData.getNewOrderCount()));
        tvOrderBill.setText(df00.format(newOrderBill));
        tvOrderCancelCount.setText(String.valueOf(techData.getCancelOrderCount()));
        tvOrderCancelBill.setText(df00.format(cancelOrderBill));
        tvOrderCompletedCount.setText(String.valueOf(techData.getCompleteOrderCount()));
        tvOrderCompletedBill.setText(df00.format(techData.getCompleteOrderBill()));
        tvOrderAppendBill.setText(df00.format(techData.getAppendOrderBill()));
        tvOrderExtrasBill.setText(df00.format(techData.getExtraFee()));
    }

    /**
     * 加载技师评分信息
     */
    private void loadTechnicianScore() {
        showProgressDialog();
        // The score request carries no date range, so it is loaded only once, from onCreate.
        String url = DaowayApplication.BASE_URL + "/daoway/rest/technician/" + techId + "/score";
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.mTag = "loadTechnicianScore";
        task.mId = task.mTag;
        task.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject object) {
                // Without a "data" object the previous techScore is kept, and the refresh returns
                // early while it is still null.
                JSONObject dataObj = object.optJSONObject("data");
                if (dataObj != null) {
                    techScore = GsonFactory.getSingletonGson().fromJson(dataObj.toString(), TechScore.class);
                }
                refreshTechScoreView();
                cancelProgressDialog();
            }

            @Override
            public void onFail(String err, int code, boolean isDisconnect) {
                // On failure the score views keep whatever they last showed.
                cancelProgressDialog();
                MyToast.showToast(TechDataDetailsActivity.this, err);
            }
        });
    }

    /**
     * 加载技师业务信息
     *
     * @param startTime 起始时间
     * @param endTime   截止时间
     */
    private void loadTechData(final String startTime, final String endTime) {
        showProgressDialog();
        String baseUrl = DaowayApplication.BASE_URL;
        String serviceId = DaowayApplication.getServiceId();
        // A local copy of the field, so that it can be concatenated into the query string below.
        String techId = TechDataDetailsActivity.this.techId;
        // The start and end are sent as "yyyy-MM-dd" strings, as held in the labels and fields.
        String getOrderNumUrl = baseUrl + "/daoway/rest/stat/tech/daily?serviceId=" + serviceId
                + "&start=" + startTime + "&end=" + endTime + "&techId=" + techId;
        DownloadTask task = new DownloadTask();
        task.mUrl = getOrderNumUrl;
        task.mTag = "loadDatadailyservice_OrdertechId";
        // The id uses the fields, which hold the range currently shown, not the range being
        // requested by this call.
        task.mId = task.mTag + TechDataDetailsActivity.this.startTime + TechDataDetailsActivity.this.endTime;
        task.cookieStatus = 2;
        DownloadCenter.getInstance(TechDataDetailsActivity.this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject rst) {
                JSONArray data = rst.optJSONArray("data");
                // The previous range's data is cleared so that it cannot be shown under the new
                // dates when the array is empty.
                techData = null; // 清除上一时间段的数据
                if (data != null && data.length() > 0) {
                    // Only the first element of the array is read.
                    techData = GsonFactory.getSingletonGson().fromJson(data.optJSONObject(0).toString(), TechData.class);
                }
                // An empty object lets refreshCenterView still run and overwrite the old figures
                // instead of returning early.
                if (techData == null) techData = new TechData();

                // Committing the range only here means the dialog next opens on the range that
                // actually loaded.
                TechDataDetailsActivity.this.startTime = startTime;
                TechDataDetailsActivity.this.endTime = endTime;
                tvDate.setText(String.format("%s ~ %s", startTime, endTime));

                cancelProgressDialog();
                refreshCenterView();
            }

            @Override
            public void onFail(String err, int code, boolean isDisconnect) {
                // On failure the fields and the date row keep the previous range, so the screen
                // stays consistent with its data.
                cancelProgressDialog();
                MyToast.showToast(TechDataDetailsActivity.this, err);
            }
        });
    }
}
