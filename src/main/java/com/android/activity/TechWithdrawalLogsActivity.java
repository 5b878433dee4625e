/*
 * Shows the withdrawal records of technicians for the logged-in seller as a paged list, and lets
 * the user cancel, pay out, annotate and copy individual records. Four tabs choose which records
 * load. Tabs 1–3 use fixed filters and tab 4 uses a slide-down filter panel with date wheels.
 * refreshFilterParams turns the active tab, or the confirmed panel choices, into a query suffix
 * stored in filterParams, so it must run before loadDataList, which appends that suffix to the
 * list URL. Server responses fill or extend the shared lists field. Each row action posts to the
 * server and then reloads the rows from position 0. currTabPosition, startTime and endTime keep
 * the applied filter separate from what the panel currently shows.
 */
package com.android.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.activity.dialog.MyConfirmDialog;
import com.android.application.DaowayApplication;
import com.android.bean.TechWithdrawalItem;
import com.android.control.tool.DisplayUtil;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.TimeUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.MyToast;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;
import com.fentalix.controler.tools.download.RequestParams;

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
 * 技师提现记录
 */
public class TechWithdrawalLogsActivity extends MyBaseActivity {

    /**
     * Technician id taken from the "tech_dwid" extra. When it is non-empty it titles the screen,
     * hides the technician field in the panel and becomes the default techStr filter.
     * loadWithdrawTechBill also checks it, but only skips its request when it is null.
     */
    private String techDwid;

    /**
     * Balance label; it is made visible only after the balance request returns a data object.
     */
    private TextView tvTechBill;
    /**
     * Placeholder whose visibility refreshRecyclerView sets from the adapter's item count after
     * every load.
     */
    private View nodataLayout;
    private XRecyclerView mRecyclerView;
    private MyAdapter mAdapter;
    /**
     * Rows in server order; null until the first successful load. Adapter positions index straight
     * into this list, and the note, cancel and remit buttons carry those positions as tags, so any
     * change to its contents must be followed by a rebind.
     */
    private ArrayList<TechWithdrawalItem> lists;
    /**
     * Active tab, 1 to 4, written only by refreshFilterParams; 4 means the custom panel filter is
     * applied, which decides the tab-4 arrow icon and whether opening the panel restores the
     * applied values.
     */
    private int currTabPosition;
    /**
     * Full date-time pattern for the millisecond timestamps shown in rows; it is separate from
     * sdfTime, which is date-only and used for the filter fields.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        statusbarStyle = 1;
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // Any of the three extras may be absent; each use below checks for null or empty before
        // relying on it.
        techDwid = intent.getStringExtra("tech_dwid");
        String shopName = intent.getStringExtra("tech_name");
        String batchId = intent.getStringExtra("batch_id");

        setContentView(R.layout.activity_tech_withdrawal_logs);

        findViewById(R.id.twl_btn_back).setOnClickListener(this);
        tvTechBill = findViewById(R.id.twl_tv_tech_account);
        nodataLayout = findViewById(R.id.twl_nodata_bg);
        mRecyclerView = findViewById(R.id.twl_recyclerview);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(22);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh reloads from the first row and replaces the list, while reaching the
        // bottom appends the next page starting at the current row count.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadDataList(true);
            }
            @Override
            public void onLoadMore() {
                loadDataList(false);
            }
        });

        // Tabs 1–3 are TextViews, but tab 4 is a container whose label and arrow live in tvTab_4,
        // which is why setTabButtonSelected styles tab 4 separately.
        btnTab_1 = findViewById(R.id.my_shop_income_details_tab_btn_1);
        btnTab_2 = findViewById(R.id.my_shop_income_details_tab_btn_2);
        btnTab_3 = findViewById(R.id.my_shop_income_details_tab_btn_3);
        btnTab_4 = findViewById(R.id.my_shop_income_details_tab_btn_4);
        tvTab_4 = findViewById(R.id.my_shop_income_details_tab_tv_4);

        findViewById(R.id.my_shop_income_details_filter_center_layout);
        filterLayout = findViewById(R.id.my_shop_income_details_filter_layout);
        filterScrollView = findViewById(R.id.my_shop_income_details_filter_scrollview);
        tvFilterStatus_1 = findViewById(R.id.income_details_filter_btn_status_1);
        tvFilterStatus_2 = findViewById(R.id.income_details_filter_btn_status_2);
        tvFilterStatus_3 = findViewById(R.id.income_details_filter_btn_status_3);
        tvFilterStatus_4 = findViewById(R.id.income_details_filter_btn_status_4);
        tvFilterStatus_5 = findViewById(R.id.income_details_filter_btn_status_5);
        tvFilterType_1 = findViewById(R.id.income_details_filter_btn_type_1);
        tvFilterType_2 = findViewById(R.id.income_details_filter_btn_type_2);
        etFilterBatch = findViewById(R.id.income_details_filter_et_batch);
        View techLayout = findViewById(R.id.income_details_filter_tech_layout);
        etFilterShop = findViewById(R.id.income_details_filter_et_tech_name);
        tvFilterTime_1 = findViewById(R.id.income_details_filter_btn_time_1);
        tvFilterTime_2 = findViewById(R.id.income_details_filter_btn_time_2);
        tvFilterTimeStart = findViewById(R.id.income_details_filter_tv_time_start);
        tvFilterTimeEnd = findViewById(R.id.income_details_filter_tv_time_end);
        wheelLayout = findViewById(R.id.income_details_filter_time_wheel_layout);
        mWheelYear = findViewById(R.id.income_details_filter_time_wheel_year);
        mWheelMonth = findViewById(R.id.income_details_filter_time_wheel_month);
        mWheelDay = findViewById(R.id.income_details_filter_time_wheel_day);
        TextView btnFilterReset = findViewById(R.id.income_details_filter_btn_reset);
        TextView btnFilterOk = findViewById(R.id.income_details_filter_btn_confirm);

        // One listener instance serves all three wheels; onScrollingFinished compares the wheel
        // argument to tell which one stopped.
        MyOnWheelScrollListener myOnWheelScrollListener = new MyOnWheelScrollListener();
        mWheelYear.addScrollingListener(myOnWheelScrollListener);
        mWheelMonth.addScrollingListener(myOnWheelScrollListener);
        mWheelDay.addScrollingListener(myOnWheelScrollListener);
        mWheelYear.setVisibleItems(5);
        mWheelMonth.setVisibleItems(5);
        mWheelDay.setVisibleItems(5);

        filterLayout.setOnClickListener(this);
        btnTab_1.setOnClickListener(this);
        btnTab_2.setOnClickListener(this);
        btnTab_3.setOnClickListener(this);
        btnTab_4.setOnClickListener(this);

        tvFilterStatus_1.setOnClickListener(this);
        tvFilterStatus_2.setOnClickListener(this);
        tvFilterStatus_3.setOnClickListener(this);
        tvFilterStatus_4.setOnClickListener(this);
        tvFilterStatus_5.setOnClickListener(this);
        tvFilterType_1.setOnClickListener(this);
        tvFilterType_2.setOnClickListener(this);
        tvFilterTime_1.setOnClickListener(this);
        tvFilterTime_2.setOnClickListener(this);
        tvFilterTimeStart.setOnClickListener(this);
        tvFilterTimeEnd.setOnClickListener(this);
        btnFilterReset.setOnClickListener(this);
        btnFilterOk.setOnClickListener(this);

        // The reset and confirm buttons share the bottom edge of the panel. RoundRectShape takes
        // radius pairs in the order top-left, top-right, bottom-right, bottom-left, so reset
        // rounds only its bottom-left corner (indices 6 and 7) and confirm only its bottom-right
        // corner (indices 4 and 5), each by 15dp.
        float dip2px = DisplayUtil.dip2px(this, 15);
        float[] outerR = {0, 0, 0, 0, 0, 0, dip2px,dip2px};
        ShapeDrawable drawable = new ShapeDrawable(new RoundRectShape(outerR, null, null));
        Paint paint = drawable.getPaint();
        paint.setColor(0xFFDFF3F6);
        btnFilterReset.setBackground(drawable);

        float[] outerR_1 = {0, 0, 0, 0, dip2px,dip2px, 0,0};
        ShapeDrawable drawable_1 = new ShapeDrawable(new RoundRectShape(outerR_1, null, null));
        Paint paint_1 = drawable_1.getPaint();
        paint_1.setColor(0xFF4BBECE);
        btnFilterOk.setBackground(drawable_1);

        // With a technician id the title reads "提现记录-<name>" only when a name was also passed; the
        // technician field is hidden because etFilterShop already defaults to that id in
        // resetFilterView.
        if (!MyTextUtil.isEmptyString(techDwid)) {
            if (!MyTextUtil.isEmptyString(shopName)) {
                TextView tvTitle = findViewById(R.id.twl_tv_title);
                tvTitle.setText(String.format("提现记录-%s", shopName));
            }
            techLayout.setVisibility(View.GONE);
        } else {
            techLayout.setVisibility(View.VISIBLE);
        }

        // sdfTime must be created before resetFilterView, which formats the default start and end
        // dates with it.
        sdfTime = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // The filter views must be reset before refreshFilterParams, because tab 4 reads its
        // parameters from their selection state: status 1 (no state filter) and time type 1 are
        // selected here.
        resetFilterView();

        // A batch id opens the screen already on the custom filter. startTime and endTime are
        // still null at this point, so no date range is sent, and with a technician id the suffix
        // becomes "&id=<encoded batch>&techStr=<encoded id>&timeType=createtime".
        if (!MyTextUtil.isEmptyString(batchId)) {
            etFilterBatch.setText(batchId);
            refreshFilterParams(4);
            setTabButtonSelected(btnTab_4);
        } else {
            refreshFilterParams(1);
            setTabButtonSelected(btnTab_1);
        }

        // The first load runs only after filterParams has been set by one of the branches above.
        loadDataList(true);
    }

    /**
     * onStart runs on first display and again each time the screen returns to the foreground, so
     * the balance is re-requested after the user comes back, for example from the details screen;
     * the list itself is not reloaded here.
     */
    @Override
    protected void onStart() {
        super.onStart();
        loadWithdrawTechBill();
    }

    /**
     * The adapter is created on the first completed load and only notified afterwards. The empty
     * placeholder appears whenever there are zero rows, including when a filter matches nothing.
     */
    private void refreshRecyclerView() {
        if (mAdapter == null) {
            mAdapter = new MyAdapter();
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }

        nodataLayout.setVisibility(mAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * The back key goes through myFinish, so an open filter panel is closed first and the screen
     * stays.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            myFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Dispatches clicks for the header, the tabs, the filter panel and the row views registered in
     * ViewHolder. Row branches read tags set in onBindViewHolder: the item id string on the row
     * body, string values on the two copy buttons, and an Integer list position on the note,
     * cancel and remit views.
     */
    @Override
    protected void myOnClick(View v) {
        int id = v.getId();
        if (id == R.id.twl_btn_back) {
            myFinish();
        } else if (id == R.id.item_itl_item_layout) {
            // The row body's tag is the record id; a null or empty id opens nothing.
            String id_ = (String) v.getTag();
            if (!TextUtils.isEmpty(id_)) {
                Intent intent = new Intent(this, TechWithdrawalDetailsActivity.class);
                intent.putExtra("withdraw_id", id_);
                startActivity(intent);
            }

        } else if (id == R.id.item_twl_btn_batch_copy) {
            String tobejoined = (String) v.getTag();
            // The batch copy tag is the item id or an empty string, and an empty value copies
            // nothing.
            if (!MyTextUtil.isEmptyString(tobejoined)) {
                copyText(tobejoined, "提现批次");
            }

        } else if (id == R.id.item_twl_btn_serial_num_copy) {
            String tobejoined = (String) v.getTag();
            // The serial copy tag is set only when the record has a transaction id; otherwise its
            // row is hidden.
            if (!MyTextUtil.isEmptyString(tobejoined)) {
                copyText(tobejoined, "流水号");
            }

        } else if (id == R.id.item_twl_tv_note) {
            // The tag is the Integer position set in onBindViewHolder, unboxed here;
            // showModifyNoteDialog reads the current note at that index.
            int position = (int) v.getTag();
            showModifyNoteDialog(position);
        } else if (id == R.id.item_twl_btn_cancel) {
            // Cancelling asks for a reason only for records in state "NEW"; for other states, such
            // as "NOT_PASS", the dialog confirms with reason null and
            // requestCancelWithdrawalAction then omits the msg parameter.
            int position = (int) v.getTag();
            MyConfirmDialog confirmDialog = new MyConfirmDialog(this);
            confirmDialog.setTitle("撤销提现");
            confirmDialog.setMessage("撤销提现后，技师可在上单商家结算卡中重新申请提现");
            confirmDialog.setMsgViewGravity(Gravity.START);
            confirmDialog.setMessageTextSize(16);
            EditText editText = null;
            // The try catches a lists.get failure, for example when the list was reloaded and the
            // position no longer exists; the dialog is then built without a reason box.
            try {
                boolean isReason = TextUtils.equals(lists.get(position).getState(), "NEW");
                if (isReason) {
                    editText=new EditText(this);
                    editText.setBackgroundResource(R.drawable.view_shape_r5_gray_bg);
                    int dp5=DisplayUtil.dip2px(this,5);
                    LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Margins are 15dp on both sides and 20dp below, derived from one 5dp unit;
                    // the box height is fixed at 64dp.
                    params.setMargins(dp5*3,0,dp5*3,dp5*4);
                    params.height= DisplayUtil.dip2px(this,64);
                    editText.setLayoutParams(params);
                    editText.setGravity(Gravity.TOP);
                    editText.setPadding(dp5*2,dp5*2,dp5*2,dp5*2);
                    editText.setHint("请输入撤销原因(必填)");
                    editText.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
                    editText.setTextColor(ContextCompat.getColor(this,R.color.text_1));
                    editText.setHintTextColor(ContextCompat.getColor(this,R.color.text_hui));
                    confirmDialog.setUserDefinedLayout(editText);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            confirmDialog.setButtonStyleBtn(true);
            confirmDialog.setNegativeButton("取消",null);
            confirmDialog.setNegativeButtonBackgroundResource(R.drawable.view_border_r5_blue);
            confirmDialog.setNegativeButtonTextColor(ContextCompat.getColor(this,R.color.text_4));
            // A final copy is needed for the lambda; it stays null when no reason box was added,
            // which is how the click handler knows whether a reason is required.
            EditText finalEditText = editText;
            // An empty trimmed reason keeps the dialog open with a prompt. Otherwise the request
            // is started and the dialog closes at once, without waiting for the server; success or
            // failure is reported by requestCancelWithdrawalAction's listener.
            confirmDialog.setPositiveButton("确定", v1 -> {
                String reason=null;
                if(finalEditText!=null){
                    reason = finalEditText.getText().toString().trim();
                    if(MyTextUtil.isEmptyString(reason)){
                        MyToast.showDialog(this,"请输入撤销原因");
                        return;
                    }
                }
                requestCancelWithdrawalAction(position,reason);
                confirmDialog.dismiss();
            });

        } else if (id == R.id.item_twl_btn_remit) {
            // The account type is read from lists when the user confirms, not when the dialog
            // opens. "alipay" and "bank" both call requestWithdrawalByAlipay (the accounts
            // endpoint), "service" calls requestWithdrawalByService, and for any other type no
            // request is sent but the dialog still closes.
            int position = (int) v.getTag();
            MyConfirmDialog confirmDialog = new MyConfirmDialog(this);
            confirmDialog.setTitle("确认打款");
            confirmDialog.setMessage("打款后金额不可撤回，请核对提现信息无误后再打款");
            confirmDialog.setNegativeButton("取消",null);
            confirmDialog.setPositiveButton("确定", v1 -> {
                String accountType = lists.get(position).getAccountType();
                if (TextUtils.equals(accountType, "alipay")) {
                    requestWithdrawalByAlipay(position);
                } else if (TextUtils.equals(accountType, "service")) {
                    requestWithdrawalByService(position);
                } else if (TextUtils.equals(accountType, "bank")) {
                    requestWithdrawalByAlipay(position);
                }
                confirmDialog.dismiss();
            });
        } else if (id == R.id.my_shop_income_details_tab_btn_1) {
            // Tabs 1–3 follow the same sequence: close the panel, highlight the tab, reset the
            // panel so a later tab-4 opening starts from defaults, rebuild filterParams for this
            // tab, and reload from the first row.
            filterLayout.setVisibility(View.GONE);
            setTabButtonSelected(v);
            resetFilterView();
            refreshFilterParams(1);
            loadDataList(true);
        } else if (id == R.id.my_shop_income_details_tab_btn_2) {
            filterLayout.setVisibility(View.GONE);
            setTabButtonSelected(v);
            resetFilterView();
            refreshFilterParams(2);
            loadDataList(true);
        } else if (id == R.id.my_shop_income_details_tab_btn_3) {
            filterLayout.setVisibility(View.GONE);
            setTabButtonSelected(v);
            resetFilterView();
            refreshFilterParams(3);
            loadDataList(true);
        } else if (id == R.id.my_shop_income_details_tab_btn_4) {
            // Tab 4 only shows or hides the panel and neither changes currTabPosition nor reloads;
            // the filter is applied only by the confirm button. If the custom filter is already
            // active, the panel is refilled from the applied values; otherwise it starts from
            // defaults. The up arrow is white when tab 4 is highlighted and black when it is not.
            if (filterLayout.getVisibility() != View.VISIBLE) {
                filterLayout.setVisibility(View.VISIBLE);
                if (currTabPosition == 4) {
                    setFilterViewFromParams();
                    setTextViewRightDrawable(tvTab_4, R.mipmap.img_triangle_arrow_white_5_4_up);
                } else {
                    setTextViewRightDrawable(tvTab_4, R.mipmap.img_triangle_arrow_black_5_4_up);
                    resetFilterView();
                }

            } else {
                hideFilterLayout();
            }

        } else if (id == R.id.my_shop_income_details_filter_layout) {
            // A click that reaches the panel's outer layout closes the panel without applying
            // anything.
            hideFilterLayout();

        } else if (id == R.id.income_details_filter_btn_status_1) {
            // The five status buttons are single-choice; status 1 means no state filter.
            setFilterButtonStatusSelected((TextView) v);

        } else if (id == R.id.income_details_filter_btn_status_2) {
            setFilterButtonStatusSelected((TextView) v);

        } else if (id == R.id.income_details_filter_btn_status_3) {
            setFilterButtonStatusSelected((TextView) v);

        } else if (id == R.id.income_details_filter_btn_status_4) {
            setFilterButtonStatusSelected((TextView) v);

        } else if (id == R.id.income_details_filter_btn_status_5) {
            setFilterButtonStatusSelected((TextView) v);

        } else if (id == R.id.income_details_filter_btn_type_1) {
            // Type buttons toggle rather than switch: tapping the selected type clears the
            // account-type filter entirely.
            setFilterButtonTypeSelected((TextView) v);

        } else if (id == R.id.income_details_filter_btn_type_2) {
            setFilterButtonTypeSelected((TextView) v);

        } else if (id == R.id.income_details_filter_btn_time_1) {
            // The time-type buttons choose which timestamp the date range applies to, creation or
            // modification; exactly one stays selected.
            setFilterButtonTimeSelected((TextView) v);

        } else if (id == R.id.income_details_filter_btn_time_2) {
            setFilterButtonTimeSelected((TextView) v);

        } else if (id == R.id.income_details_filter_tv_time_start) {
            // A second tap on the start field while the wheel is editing the start date closes the
            // wheel. Any other tap opens it, or switches it from the end date, highlights the
            // start field, marks start as the wheel target and moves the wheels to the field's
            // current text.
            if (isStartTime && wheelLayout.getVisibility() == View.VISIBLE) {
                wheelLayout.setVisibility(View.GONE);
                tvFilterTimeStart.setBackgroundResource(R.drawable.view_border_gray_r5_white_bg);
                tvFilterTimeEnd.setBackgroundResource(R.drawable.view_border_gray_r5_white_bg);
            } else {
                wheelLayout.setVisibility(View.VISIBLE);
                tvFilterTimeStart.setBackgroundResource(R.drawable.view_stroke_r5_blue_shape_white_bg);
                tvFilterTimeEnd.setBackgroundResource(R.drawable.view_border_gray_r5_white_bg);
                isStartTime = true;
                setWheelViewSelected(tvFilterTimeStart.getText().toString());

                // The scroll is posted so it runs after this click has been handled, once the
                // wheel that was just made visible can be scrolled to; the offset is a fixed 446dp
                // converted to pixels.
                new Handler(Looper.getMainLooper()).post(() -> {
                    int dip2px = DisplayUtil.dip2px(TechWithdrawalLogsActivity.this, 446);
                    filterScrollView.smoothScrollTo(0, dip2px);
                });
            }

        } else if (id == R.id.income_details_filter_tv_time_end) {
            // Mirror of the start-field branch, with isStartTime set to false so wheel changes
            // write into the end field.
            if (!isStartTime && wheelLayout.getVisibility() == View.VISIBLE) {
                wheelLayout.setVisibility(View.GONE);
                tvFilterTimeStart.setBackgroundResource(R.drawable.view_border_gray_r5_white_bg);
                tvFilterTimeEnd.setBackgroundResource(R.drawable.view_border_gray_r5_white_bg);
            } else {
                wheelLayout.setVisibility(View.VISIBLE);
                tvFilterTimeEnd.setBackgroundResource(R.drawable.view_stroke_r5_blue_shape_white_bg);
                tvFilterTimeStart.setBackgroundResource(R.drawable.view_border_gray_r5_white_bg);
                isStartTime = false;
                setWheelViewSelected(tvFilterTimeEnd.getText().toString());
                new Handler(Looper.getMainLooper()).post(() -> {
                    int dip2px = DisplayUtil.dip2px(TechWithdrawalLogsActivity.this, 446);
                    filterScrollView.smoothScrollTo(0, dip2px);
                });
            }

        } else if (id == R.id.income_details_filter_btn_reset) {
            // Reset restores only the panel views; the applied filter and the list stay unchanged
            // until confirm or a tab tap.
            resetFilterView();

        } else if (id == R.id.income_details_filter_btn_confirm) {
            // Dates are compared only when both fields parse, and equal start and end dates pass.
            // A start later than the end shows a message and keeps the panel open with nothing
            // applied.
            try {
                String startTimeTmp = tvFilterTimeStart.getText().toString();
                String endTimeTmp = tvFilterTimeEnd.getText().toString();
                Date startDate = sdfTime.parse(startTimeTmp);
                Date endDate = sdfTime.parse(endTimeTmp);
                if (startDate != null && endDate != null) {
                    if (startDate.getTime() > endDate.getTime()) {
                        MyToast.showDialog(this, "开始时间不能大于结束时间");
                        return;
                    }
                }

                // The applied range is copied only after validation. The panel is hidden before
                // setTabButtonSelected runs, so tab 4's arrow is drawn pointing down, and
                // refreshFilterParams(4) reads the panel selections and these two values.
                startTime = startTimeTmp;
                endTime = endTimeTmp;
                filterLayout.setVisibility(View.GONE);
                refreshFilterParams(4);
                setTabButtonSelected(btnTab_4);
                loadDataList(true);

            } catch (Exception e) {
                // A parse failure, meaning the field text does not match yyyy-MM-dd, ends up here:
                // the panel stays open and nothing is applied.
                e.printStackTrace();
            }
        }
    }

    /**
     * Back and the header back button both close an open panel before they leave the screen.
     */
    private void myFinish() {
        if (filterLayout.getVisibility() == View.VISIBLE) {
            hideFilterLayout();
        } else {
            finish();
        }
    }

    /**
     * Closing the panel changes no filter values, only tab 4's arrow: plain black when another tab
     * is active, white pointing down when the custom filter is active.
     */
    private void hideFilterLayout() {
        filterLayout.setVisibility(View.GONE);
        if (currTabPosition != 4) {
            setTextViewRightDrawable(tvTab_4, R.mipmap.img_triangle_arrow_black_5_4);
        } else {
            setTextViewRightDrawable(tvTab_4, R.mipmap.img_triangle_arrow_white_5_4_down);
        }
    }

    //##############################################################################################

    private LinearLayout filterLayout;
    private ScrollView filterScrollView;
    private WheelView mWheelYear, mWheelMonth, mWheelDay;
    private TextView btnTab_1, btnTab_2, btnTab_3;
    private View btnTab_4;
    private TextView tvTab_4;
    private TextView tvFilterStatus_1, tvFilterStatus_2, tvFilterStatus_3, tvFilterStatus_4,
            tvFilterStatus_5,
    tvFilterType_1, tvFilterType_2,
            tvFilterTime_1, tvFilterTime_2,
            tvFilterTimeStart, tvFilterTimeEnd;
    private EditText etFilterBatch;
    private View wheelLayout;

    /**
     * Puts the panel back to its defaults: all states, no account type, creation time, empty
     * batch, technician field set to techDwid or empty, a default date range, wheels on today,
     * wheel hidden and scrolled to the top. The applied startTime and endTime fields are not
     * touched.
     */
    private void resetFilterView() {
        setFilterButtonStatusSelected(tvFilterStatus_1);
        setFilterButtonTypeSelected(null);
        setFilterButtonTimeSelected(tvFilterTime_1);
        etFilterBatch.setText("");
        etFilterShop.setText(MyTextUtil.getStringDefaultEmpty(techDwid));

        Calendar calendar = Calendar.getInstance();
        // currDay is the day of the month; currDay - 1 is passed to TimeUtil.getDateBefore, for
        // example 14 on the 15th or 0 on the 1st.
        int currDay = calendar.get(Calendar.DATE);
        Calendar calendarStart = Calendar.getInstance();
        // The end calendar is set to 23:59:59, but sdfTime formats only the date, so the end field
        // shows just today's date.
        calendarStart.set(Calendar.HOUR_OF_DAY,23);
        calendarStart.set(Calendar.MINUTE,59);
        calendarStart.set(Calendar.SECOND,59);
        String startTimeTmp=sdfTime.format(new Date(TimeUtil.getDateBefore(currDay-1).getTime()));
        String endTimeTmp = sdfTime.format(calendarStart.getTime());
        tvFilterTimeStart.setText(MyTextUtil.getStringDefaultEmpty(startTimeTmp));
        tvFilterTimeEnd.setText(MyTextUtil.getStringDefaultEmpty(endTimeTmp));
        // The wheels always start on today, whatever the start field shows; setWheelViewSelected
        // syncs them with a field's text when that field is tapped.
        setSelectedTimeWheel(calendar.getTime());

        tvFilterTimeStart.setBackgroundResource(R.drawable.view_border_gray_r5_white_bg);
        tvFilterTimeEnd.setBackgroundResource(R.drawable.view_border_gray_r5_white_bg);
        wheelLayout.setVisibility(View.GONE);
        filterScrollView.scrollTo(0, 0);
    }

    /**
     * Reverses refreshFilterParams for tab 4 so the panel shows the applied filter. Type, batch
     * and technician are cleared first so that keys missing from filterParams show defaults.
     * Status and time-type buttons change only when their key is present, and the date fields keep
     * their current text when no applied value exists.
     */
    private void setFilterViewFromParams() {
        setFilterButtonTypeSelected(null);
        etFilterBatch.setText("");
        etFilterShop.setText(MyTextUtil.getStringDefaultEmpty(techDwid));

        if (!MyTextUtil.isEmptyString(filterParams)) {
            // filterParams always begins with "&", so the split starts with an empty string, which
            // the contains("=") check skips; for example "&state=PASS&timeType=modifytime" gives
            // "", "state=PASS" and "timeType=modifytime".
            String[] arrayParams = filterParams.split("&");
            for (String arrayParam : arrayParams) {
                if (arrayParam.contains("=")) {
                    // Reading splitParam[1] requires every key to carry a value;
                    // refreshFilterParams appends only constants or values it has checked as
                    // non-empty.
                    String[] splitParam = arrayParam.split("=");
                    String paramKey = splitParam[0];
                    String paramValue = splitParam[1];

                    if (TextUtils.equals(paramKey,"state")) {
                        if (TextUtils.equals(paramValue, "NEW")) {
                            setFilterButtonStatusSelected(tvFilterStatus_2);
                        } else if (TextUtils.equals(paramValue, "PASS")) {
                            setFilterButtonStatusSelected(tvFilterStatus_3);
                        } else if (TextUtils.equals(paramValue, "NOT_PASS")) {
                            setFilterButtonStatusSelected(tvFilterStatus_4);
                        } else if (TextUtils.equals(paramValue, "CANCEL")) {
                            setFilterButtonStatusSelected(tvFilterStatus_5);
                        }

                    } else if (TextUtils.equals(paramKey,"accountType")) {
                        if (TextUtils.equals(paramValue, "alipay")) {
                            setFilterButtonTypeSelected(tvFilterType_1);
                        } else if (TextUtils.equals(paramValue, "service")) {
                            setFilterButtonTypeSelected(tvFilterType_2);
                        }
                    } else if (TextUtils.equals(paramKey,"id")) {
                        // The batch and technician values were encoded with
                        // Util.getStringByURLEncode when the suffix was built, so they are decoded
                        // before they go back into the text fields.
                        etFilterBatch.setText(Util.getStringByURLDecode(paramValue));
                    } else if (TextUtils.equals(paramKey,"techStr")) {
                        etFilterShop.setText(Util.getStringByURLDecode(paramValue));
                    } else if (TextUtils.equals(paramKey,"timeType")) {
                        if (TextUtils.equals(paramValue, "createtime")) {
                            setFilterButtonTimeSelected(tvFilterTime_1);
                        } else if (TextUtils.equals(paramValue, "modifytime")) {
                            setFilterButtonTimeSelected(tvFilterTime_2);
                        }
                    }
                }
            }
        }

        // The applied range is set only by confirm, so when none exists, for example after opening
        // with a batch id, the date fields keep their existing text.
        if (!MyTextUtil.isEmptyString(startTime)) {
            tvFilterTimeStart.setText(startTime);
        }
        if (!MyTextUtil.isEmptyString(endTime)) {
            tvFilterTimeEnd.setText(endTime);
        }
        try {
            // The wheels move to whichever applied date they last edited; when that value is null,
            // parse throws, the catch swallows it and the wheels stay where they were.
            String timeTmp = isStartTime ? startTime : endTime;
            Date date = sdfTime.parse(timeTmp);
            setSelectedTimeWheel(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //##############################################################################################

    private void refreshFilterParams(int tabPosition) {
        // Records the tab and rebuilds the query suffix from scratch. Every parameter is prefixed
        // with "&" so the suffix can follow "?start=..&end=.." directly. Tab 4 reads the panel,
        // while tabs 1–3 ignore it; for example tab 2 with techDwid "T9" gives "&techStr=<encoded
        // T9>&state=NEW".
        currTabPosition = tabPosition;
        StringBuilder filterSb = new StringBuilder();
        if (tabPosition == 4) {
            // At most one status button is selected (setFilterButtonStatusSelected enforces that),
            // and status 1 adds no state parameter, meaning every state.
            if (tvFilterStatus_2.isSelected()) {
                filterSb.append("&state=NEW");
            } else if (tvFilterStatus_3.isSelected()) {
                filterSb.append("&state=PASS");
            } else if (tvFilterStatus_4.isSelected()) {
                filterSb.append("&state=NOT_PASS");
            } else if (tvFilterStatus_5.isSelected()) {
                filterSb.append("&state=CANCEL");
            }

            if (tvFilterType_1.isSelected()) {
                filterSb.append("&accountType=alipay");
            } else if (tvFilterType_2.isSelected()) {
                filterSb.append("&accountType=service");
            }

            // The batch and technician values are trimmed and left out when blank, so the user can
            // clear either filter by emptying its field.
            String id = etFilterBatch.getText().toString().trim();
            if (!MyTextUtil.isEmptyString(id)) {
                filterSb.append("&id=");
                filterSb.append(Util.getStringByURLEncode(id));
            }
            String name = etFilterShop.getText().toString().trim();
            if (!MyTextUtil.isEmptyString(name)) {
                filterSb.append("&techStr=");
                filterSb.append(Util.getStringByURLEncode(name));
            }

            if (tvFilterTime_1.isSelected()) {
                filterSb.append("&timeType=createtime");
            } else if (tvFilterTime_2.isSelected()) {
                filterSb.append("&timeType=modifytime");
            }

            // The date range comes from the confirmed startTime and endTime, not from the field
            // text, so dates that were edited but never confirmed are not sent; null values add no
            // date parameters.
            if (!MyTextUtil.isEmptyString(startTime)) {
                filterSb.append("&starttime=");
                filterSb.append(Util.getStringByURLEncode(startTime));
            }
            if (!MyTextUtil.isEmptyString(endTime)) {
                filterSb.append("&endtime=");
                filterSb.append(Util.getStringByURLEncode(endTime));
            }

        } else {
            // Tabs 1–3 filter only by the launching technician, if any, plus a fixed state: tab 3
            // PASS, tab 2 NEW, and tab 1 no state.
            if(!MyTextUtil.isEmptyString(techDwid)){
                filterSb.append("&techStr=");
                filterSb.append(Util.getStringByURLEncode(techDwid));
            }
            if (tabPosition == 3) {
                filterSb.append("&state=PASS");
            } else if (tabPosition == 2) {
                filterSb.append("&state=NEW");
            }
        }

        filterParams = filterSb.toString();
    }

    /**
     * Clears the highlight from tabs 1–3 and then highlights either tab 4 or the given view. Any
     * view other than tab 4 is cast to TextView, so only the tab TextViews may be passed. Tab 4's
     * arrow direction follows the panel's visibility at the moment of the call.
     */
    private void setTabButtonSelected(View view) {
        btnTab_1.setBackgroundResource(R.color.translucent);
        btnTab_2.setBackgroundResource(R.color.translucent);
        btnTab_3.setBackgroundResource(R.color.translucent);

        btnTab_1.setTextColor(ContextCompat.getColor(this, R.color.text_1));
        btnTab_2.setTextColor(ContextCompat.getColor(this, R.color.text_1));
        btnTab_3.setTextColor(ContextCompat.getColor(this, R.color.text_1));
        btnTab_1.getPaint().setFakeBoldText(false);
        btnTab_2.getPaint().setFakeBoldText(false);
        btnTab_3.getPaint().setFakeBoldText(false);

        if (view == btnTab_4) {
            btnTab_4.setBackgroundResource(R.drawable.view_shape_r12_blue_bg);
            tvTab_4.setTextColor(ContextCompat.getColor(this, R.color.text_2));
            int drawableResID = (filterLayout.getVisibility() == View.VISIBLE)
                    ? R.mipmap.img_triangle_arrow_white_5_4_up
                    : R.mipmap.img_triangle_arrow_white_5_4_down;
            setTextViewRightDrawable(tvTab_4, drawableResID);
            tvTab_4.getPaint().setFakeBoldText(true);
        } else {
            btnTab_4.setBackgroundResource(R.color.translucent);
            tvTab_4.setTextColor(ContextCompat.getColor(this, R.color.text_1));
            setTextViewRightDrawable(tvTab_4, R.mipmap.img_triangle_arrow_black_5_4);
            tvTab_4.getPaint().setFakeBoldText(false);

            view.setBackgroundResource(R.drawable.view_shape_r12_blue_bg);
            ((TextView) view).setTextColor(ContextCompat.getColor(this, R.color.text_2));
            ((TextView) view).getPaint().setFakeBoldText(true);
        }
    }

    /**
     * Keeps exactly one status button selected; btn must not be null.
     */
    private void setFilterButtonStatusSelected(TextView btn) {
        tvFilterStatus_1.setSelected(false);
        tvFilterStatus_2.setSelected(false);
        tvFilterStatus_3.setSelected(false);
        tvFilterStatus_4.setSelected(false);
        tvFilterStatus_5.setSelected(false);
        btn.setSelected(true);
    }

    /**
     * Passing null clears both types. Passing a button clears both and then sets that button to
     * the opposite of its earlier state, so tapping an already selected type 1 leaves neither type
     * selected.
     */
    private void setFilterButtonTypeSelected(TextView type_2) {
        boolean noSelect = type_2 != null && !type_2.isSelected();
        tvFilterType_1.setSelected(false);
        tvFilterType_2.setSelected(false);
        if (type_2 != null) {
            type_2.setSelected(noSelect);
        }
    }

    /**
     * Keeps exactly one time-type button selected; btn must not be null.
     */
    private void setFilterButtonTimeSelected(TextView btn) {
        tvFilterTime_1.setSelected(false);
        tvFilterTime_2.setSelected(false);
        btn.setSelected(true);
    }

    /**
     * Technician filter field. resetFilterView and setFilterViewFromParams default it to techDwid,
     * and tab 4 sends its trimmed text as techStr.
     */
    private EditText etFilterShop;

    /**
     * The applied date range in yyyy-MM-dd form, written only after confirm passes validation and
     * read by refreshFilterParams and setFilterViewFromParams.
     */
    private String startTime;
    private String endTime;
    /**
     * The current query suffix, starting with "&" or empty; it is appended to the list URL and
     * parsed back into the panel for tab 4.
     */
    private String filterParams;
    /**
     * Date-only format shared by the filter fields, the confirm check and the wheel sync; the
     * wheel listener writes text in the same layout so it parses back.
     */
    private SimpleDateFormat sdfTime;
    /**
     * Which date field the wheels currently edit; the two field click branches set it and the
     * wheel listener reads it.
     */
    private boolean isStartTime=true;

    /**
     * Keeps the day wheel's length matched to the selected month and writes the wheels' date into
     * the field being edited each time a wheel stops.
     */
    private class MyOnWheelScrollListener implements OnWheelScrollListener {

        @Override
        public void onScrollingStarted(WheelView wheel) {

        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            // Only a change of year or month can change how many days the month has, so the day
            // adapter is rebuilt only for those two wheels.
            if (wheel == mWheelYear || wheel == mWheelMonth) {
                int currYear = mWheelYear.getCurrentItem() + 2000;
                int currMonth = mWheelMonth.getCurrentItem();
                int currDayIndex = mWheelDay.getCurrentItem();
                int currDay = currDayIndex + 1;

                Calendar calendar = Calendar.getInstance();
                // The day is set to 1 so the calendar cannot roll into the next month when the
                // selected day does not exist in the new month, for example day 31 in a 30-day
                // month.
                calendar.set(currYear, currMonth, 1);
                int dayCount = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

                int dayOfMonth = mWheelDay.getViewAdapter().getItemsCount();// 日期滚轮当前的天数
                // The adapter is replaced only when the day count differs. Moving from a 31-day
                // month to a 28-day February with day 31 selected gives currDay 31 > 28, so the
                // wheel goes to index 27, the 28th.
                if (dayCount != dayOfMonth) {
                    mWheelDay.setViewAdapter(new NumericWheelAdapter(TechWithdrawalLogsActivity.this, 1, dayCount, "%02d日"));
                    if (currDay > dayCount) {//当前选中天数 > 月总天数，定位到最后一天
                        mWheelDay.setCurrentItem(dayCount - 1);
                    } else {
                        mWheelDay.setCurrentItem(currDayIndex);
                    }
                }
            }

            // Runs after any wheel stops, including the day wheel. Year index n becomes 2000 + n,
            // and month and day indexes are shifted by one, so month index 1 and day index 27
            // format as "-02-28", matching sdfTime.
            int selectedYear = mWheelYear.getCurrentItem() + 2000;
            int selectedMonth = mWheelMonth.getCurrentItem() + 1; // 月份从0开始
            int selectedDay = mWheelDay.getCurrentItem() + 1; // 日从0开始
            String selectedTime = String.format(Locale.getDefault(), "%04d-%02d-%02d", selectedYear, selectedMonth, selectedDay);

            if (isStartTime) {
                tvFilterTimeStart.setText(selectedTime);
            } else {
                tvFilterTimeEnd.setText(selectedTime);
            }
        }
    }

    /**
     * Rebuilds all three adapters around the given date, or today when it is null. The year wheel
     * spans 2000–2099, so its index is year minus 2000. The month index equals Calendar.MONTH, and
     * the day adapter is sized to that month's length.
     */
    private void setSelectedTimeWheel(Date selectedTime) {
        Calendar calendar = Calendar.getInstance();
        if (selectedTime != null) {
            calendar.setTime(selectedTime);
        }

        mWheelYear.setViewAdapter(new NumericWheelAdapter(this, 2000,2099, "%04d年"));
        mWheelYear.setCurrentItem(calendar.get(Calendar.YEAR) - 2000);

        mWheelMonth.setViewAdapter(new NumericWheelAdapter(this, 1, 12, "%02d月"));
        mWheelMonth.setCurrentItem(calendar.get(Calendar.MONTH));

        int dayOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        mWheelDay.setViewAdapter(new NumericWheelAdapter(this, 1, dayOfMonth, "%02d日"));
        mWheelDay.setCurrentItem(calendar.get(Calendar.DATE) - 1);
    }

    /**
     * Positions the existing wheels on the date in timeStr and swaps the day adapter only when the
     * month length differs. Empty text does nothing, and an unparsable text throws before any
     * wheel moves, so the wheels keep their previous position.
     */
    private void setWheelViewSelected(String timeStr) {
        Calendar calendar = Calendar.getInstance();
        if (!MyTextUtil.isEmptyString(timeStr)) {
            try {
                Date date = sdfTime.parse(timeStr);
                if (date != null) {
                    calendar.setTime(date);
                }
                mWheelYear.setCurrentItem(calendar.get(Calendar.YEAR) - 2000);
                mWheelMonth.setCurrentItem(calendar.get(Calendar.MONTH));

                int dayCount = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                if (dayCount != mWheelDay.getViewAdapter().getItemsCount()) {// 判断当前月份的天数是否和已设置的天数相同
                    mWheelDay.setViewAdapter(new NumericWheelAdapter(this, 1, dayCount, "%02d日"));
                }
                mWheelDay.setCurrentItem(calendar.get(Calendar.DATE) - 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A reset starts at row 0; load-more starts at the current row count. end is 20 in both cases,
     * so a first load sends start 0 and end 20, and load-more after 20 rows sends start 20 and end
     * 20.
     */
    private void loadDataList(boolean resetList) {
        int start = 0;
        if (!resetList && lists != null) {
            start = lists.size();
        }
        int end = 20;
        loadWithdrawDataList(resetList, start, end);
    }

    /**
     * Builds the list URL from the login user id, the paging values and filterParams, and shows
     * the progress dialog until the listener answers. Row actions call this directly with start 0
     * and end set to the current row count.
     */
    private void loadWithdrawDataList(boolean resetList, int start, int end) {
        showProgressDialog();

        String userId = DaowayApplication.getLoginUserId();
        String urlStr_1 = DaowayApplication.BASE_URL + "/daoway/rest/technician_account/withdraw_list/" + userId + "/seller";
        String urlStr_2 = "?start=" + start + "&end=" + end + MyTextUtil.getStringDefaultEmpty(filterParams);
        String urlStr = urlStr_1 + urlStr_2;

        DownloadTask task = new DownloadTask();
        task.mUrl = urlStr;
        task.mTag = "loadDataList";
        task.mId = "loadDataList";
        task.cookieStatus = 2;

        MyDownloadListener downloadListener = new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // A response without a "data" array gives an empty page; on a reset that empties
                // the list.
                JSONArray data_json = jsonObject.optJSONArray("data");
                ArrayList<TechWithdrawalItem> lists_tmp = new ArrayList<>();
                if (data_json != null) {
                    Gson gson = GsonFactory.getSingletonGson();
                    for (int i = 0; i < data_json.length(); i++) {
                        TechWithdrawalItem shopIncomeItem = gson.fromJson(
                                data_json.optJSONObject(i).toString(), TechWithdrawalItem.class);
                        lists_tmp.add(shopIncomeItem);
                    }
                }

                // The list is created on the first success and cleared only on resets, so
                // load-more pages are appended after the existing rows.
                if (lists == null) {
                    lists = new ArrayList<>();
                } else {
                    if (resetList) {
                        lists.clear();
                    }
                }
                lists.addAll(lists_tmp);

                if (mRecyclerView != null) {
                    mRecyclerView.refreshComplete();
                    mRecyclerView.loadMoreComplete();
                    // Load-more is switched off only when a page comes back empty; a short but
                    // non-empty page still allows another load.
                    mRecyclerView.setNoMore(lists_tmp.size()==0);
                }

                refreshRecyclerView();
                cancelProgressDialog();
            }

            @Override
            public void onFail(String message, int retCode, boolean isNetworkErr) {
                // On failure the rows already loaded stay, both XRecyclerView indicators are
                // stopped, load-more is re-enabled and the server message is shown.
                cancelProgressDialog();
                if (mRecyclerView != null) {
                    mRecyclerView.refreshComplete();
                    mRecyclerView.loadMoreComplete();
                    mRecyclerView.setNoMore(false);
                }
                MyToast.showToast(TechWithdrawalLogsActivity.this, message);
            }
        };
        DownloadCenter.getInstance(this).start(task, downloadListener);
    }

    private void loadWithdrawTechBill() {
        // Only a null id skips the request; the balance label stays hidden until a success.
        if(techDwid==null){
            return;
        }
        String urlStr = DaowayApplication.BASE_URL + "/daoway/rest/technician_account/" + techDwid + "/bill/by_seller";
        DownloadTask task = new DownloadTask();
        task.mUrl = urlStr;
        task.mTag = "loadWithdrawTechBill";
        task.mId = "loadWithdrawTechBill"+techDwid;
        task.cookieStatus = 2;

        MyDownloadListener downloadListener = new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                JSONObject data_json = jsonObject.optJSONObject("data");
                if (data_json != null && tvTechBill != null) {
                    tvTechBill.setVisibility(View.VISIBLE);
                    double bill = data_json.optDouble("bill");
                    // Negative balances are formatted from their absolute value with the minus
                    // sign in front of the currency sign.
                    if (bill < 0) {
                        tvTechBill.setText(String.format("-¥%s", Util.getDecimalFormat00().format(Math.abs(bill))));
                    } else {
                        tvTechBill.setText(String.format("¥%s", Util.getDecimalFormat00().format(bill)));
                    }
                }
            }

            @Override
            public void onFail(String message, int retCode, boolean isNetworkErr) {
                MyToast.showToast(TechWithdrawalLogsActivity.this, message);
            }
        };
        DownloadCenter.getInstance(this).start(task, downloadListener);
    }

    /**
     * Posts the new note for one record. The list and dialog change only on success, so after a
     * failure the dialog stays open with the typed text and the user can retry.
     */
    private void requestModifyNote(int position, String note, MyConfirmDialog mDialog) {
        String item_id;
        try {
            // The record id is read before any request; a position that no longer exists ends the
            // method without a request or progress dialog.
            TechWithdrawalItem item = lists.get(position);
            item_id = item.getId();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        showProgressDialog();
        String urlStr = DaowayApplication.BASE_URL + "/daoway/rest/technician_account/modify/" + item_id + "/withdraw";

        RequestParams params = new RequestParams();
        params.setPost(true);
        params.addBodyParameter("note", note);
        params.addBodyParameter("userId", DaowayApplication.getLoginUserId());

        DownloadTask task = new DownloadTask();
        task.mUrl = urlStr;
        task.requestParams = params;
        task.mTag = "requestModifyNote";
        // The task id includes the note text, so each distinct note gets its own task id.
        task.mId = "requestModifyNote" + note;
        task.cookieStatus = 2;

        MyDownloadListener myDownloadListener = new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    // The local row is updated instead of reloading; notifyDataSetChanged then
                    // rebinds every row with the new note.
                    lists.get(position).setNote(note);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                cancelProgressDialog();
            }

            @Override
            public void onFail(String message, int retCode, boolean isNetworkErr) {
                cancelProgressDialog();
                MyToast.showToast(TechWithdrawalLogsActivity.this, message, isNetworkErr);
            }
        };

        DownloadCenter.getInstance(this).start(task, myDownloadListener);
    }

    /**
     * Builds the note editor dialog: a five-line box limited to 500 characters, prefilled with the
     * record's current note. The confirm button hands the text to requestModifyNote, which closes
     * the dialog only on success.
     */
    private void showModifyNoteDialog(int position) {
        MyConfirmDialog confirmDialog = new MyConfirmDialog(this);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(layoutParams);
        int dp_5 = DisplayUtil.dip2px(this, 5);


        EditText editText = new EditText(this);
        editText.setBackground(ContextCompat.getDrawable(this, R.drawable.view_shape_r3_gray_bg));
        editText.setPadding(dp_5, dp_5 * 2, dp_5, dp_5 * 2);
        editText.setGravity(Gravity.TOP);
        editText.setMaxLines(5);
        editText.setMinLines(5);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500)});// 限制输入长度

        editText.setTextColor(ContextCompat.getColor(this, R.color.text_1));
        editText.setHintTextColor(ContextCompat.getColor(this, R.color.text_hint));
        editText.setHint("输入备注");
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

        layout.addView(editText);
        layout.setPadding(dp_5 * 2, 0, dp_5 * 2, dp_5 * 2);
        confirmDialog.setUserDefinedLayout(layout);

        confirmDialog.setTitle("修改备注");
        // 设置取消按钮
        confirmDialog.setNegativeButton("取消", null);
        confirmDialog.setNegativeButtonTextColor(ContextCompat.getColor(this, R.color.text_desc));

        // 设置确认按钮
        confirmDialog.setPositiveButton("确定", v -> {
            // The note is sent untrimmed, and an empty note is allowed, which clears the note on
            // the server.
            String note = editText.getText().toString();
            requestModifyNote(position, note, confirmDialog);
        });

        // A stale position leaves the box empty instead of failing.
        try {
            String note = lists.get(position).getNote();
            editText.setText(MyTextUtil.getStringDefaultEmpty(note));
        } catch (Exception e) {
            e.printStackTrace();
        }
        editText.requestFocus();
        // The keyboard is requested after 200ms instead of at once.
        new Handler(Looper.getMainLooper()).postDelayed(this::showSoftInput, 200);
    }

    /**
     * Binds one row per entry in lists using the item layout; all buttons report back to the
     * activity's click handler through tags.
     */
    private class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tech_withdrawal_log_layout, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            // An empty payload list means a full bind; a non-empty one updates only the note text
            // of the row.
            if (payloads.isEmpty()) {// payloads.isEmpty()==true  走正常刷新
                super.onBindViewHolder(holder, position, payloads);
            } else {    // payloads.isEmpty()==false    走不刷新列表直接修改Item
                TechWithdrawalItem item = lists.get(position);
                holder.tvNote.setText(MyTextUtil.getStringDefaultEmpty(item.getNote()));
            }
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Binding reads lists directly, so positions must match the list at bind time.
            TechWithdrawalItem item = lists.get(position);

            // The top divider is drawn only above the first row.
            holder.topLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            holder.itemLayout.setTag(item.getId());
            holder.tvNote.setTag(position);
            holder.btnCalcel.setTag(position);
            // Positions are stored as Integer tags, which myOnClick casts back to int.
            holder.btnRemit.setTag(position);

            String techName = item.getTechName();
            if(!MyTextUtil.isEmptyString(techName)){
                holder.tvName.setText(String.format("%s-账户提现", techName));
            }else{
                holder.tvName.setText("账户提现");
            }

            // Maps the server state to a label, colour and buttons: NEW shows pending in orange
            // and NOT_PASS shows failed in red, both with cancel and remit buttons; PASS shows
            // paid in green and CANCEL shows cancelled in grey, both without buttons; any other
            // state shows a blank label.
            String state = item.getState();
            boolean pEnabled=false;
            boolean isNew = TextUtils.equals(state, "NEW");
            if (isNew) {
                holder.tvStatus.setText("待打款");
                setStatusBackground(holder.tvStatus,0xFFFF7F1F);

                holder.btnCalcel.setVisibility(View.VISIBLE);
                holder.btnRemit.setVisibility(View.VISIBLE);

                setTextViewRightDrawable(holder.tvName, R.mipmap.img_arrow_black_5_10);
                pEnabled=true;
            } else if (TextUtils.equals(state, "NOT_PASS")){
                holder.tvStatus.setText("打款失败");
                setStatusBackground(holder.tvStatus,0xFFEC232C);

                holder.btnCalcel.setVisibility(View.VISIBLE);
                holder.btnRemit.setVisibility(View.VISIBLE);
                // Failed records reserve two note lines; every branch except NEW sets the minimum
                // line count explicitly.
                holder.tvNote.setMinLines(2);

                setTextViewRightDrawable(holder.tvName, R.mipmap.img_arrow_black_5_10);
                pEnabled=true;
            } else if (TextUtils.equals(state, "PASS")){
                holder.tvStatus.setText("已打款");
                setStatusBackground(holder.tvStatus,0xFF31AC36);

                holder.btnCalcel.setVisibility(View.GONE);
                holder.btnRemit.setVisibility(View.GONE);
                holder.tvNote.setMinLines(1);

                setTextViewRightDrawable(holder.tvName, R.mipmap.img_arrow_black_5_10);
                pEnabled=true;
            } else if (TextUtils.equals(state, "CANCEL")){
                holder.tvStatus.setText("提现撤销");
                setStatusBackground(holder.tvStatus,0xFF8F8F8F);

                holder.btnCalcel.setVisibility(View.GONE);
                holder.btnRemit.setVisibility(View.GONE);
                holder.tvNote.setMinLines(1);

                clearTextViewDrawable(holder.tvName);
                pEnabled=false;
            } else {
                holder.tvStatus.setText("");
                setStatusBackground(holder.tvStatus,Color.TRANSPARENT);

                holder.btnCalcel.setVisibility(View.GONE);
                holder.btnRemit.setVisibility(View.GONE);
                holder.tvNote.setMinLines(1);

                clearTextViewDrawable(holder.tvName);
                pEnabled=false;
            }
            // Only NEW, NOT_PASS and PASS rows open the details screen; they are also the only
            // ones that get the arrow icon.
            holder.itemLayout.setEnabled(pEnabled);

            double bill = item.getBill();
            // The amount is shown without a currency sign, unlike the balance label.
            holder.tvBill.setText(Util.getDecimalFormat00().format(bill));

            String accountType = item.getAccountType();
            // Account display depends on type: "alipay" shows the account, "bank" shows the extra
            // account text before the number when present, "service" shows a fixed
            // offline-settlement label, and any other type shows nothing.
            if (TextUtils.equals(accountType, "alipay")) {
                setTextViewLeftDrawable(holder.tvAccount, R.mipmap.img_withdrawal_alipay_icon);
                holder.tvAccount.setText(MyTextUtil.getStringDefaultEmpty(item.getAccountAccount()));

            } else if (TextUtils.equals(accountType, "bank")) {
                setTextViewLeftDrawable(holder.tvAccount, R.mipmap.img_withdrawal_bank_icon);
                String accountOther = item.getAccountOther();
                String accountNum =  MyTextUtil.getStringDefaultEmpty(item.getAccountAccount());
                if (MyTextUtil.isEmptyString(accountOther)) {
                    holder.tvAccount.setText(accountNum);
                } else {
                    holder.tvAccount.setText(String.format("%s %s", accountOther, accountNum));
                }

            } else {
                if (TextUtils.equals(accountType, "service")) {
                    setTextViewLeftDrawable(holder.tvAccount, R.mipmap.img_withdrawal_offline_icon);
                    holder.tvAccount.setText("线下自行结算");
                } else {
                    clearTextViewDrawable(holder.tvAccount);
                    holder.tvAccount.setText("");
                }
            }

            long createtime = item.getCreatetime();
            String createtimeStr = "";
            // A timestamp of zero or below is treated as absent: an empty creation time, and a
            // hidden payment-time row.
            if (createtime > 0) {
                createtimeStr = sdf.format(new Date(createtime));
            }
            holder.tvWithdrawTime.setText(createtimeStr);

            // The record id is shown as the batch number and is also the batch copy button's tag.
            String id_ = MyTextUtil.getStringDefaultEmpty(item.getId());
            holder.tvBatch.setText(id_);
            holder.btnBatchCopy.setTag(id_);

            long modifytime = item.getModifytime();
            if (modifytime > 0) {
                holder.remitTimeLayout.setVisibility(View.VISIBLE);
                holder.tvRemitTime.setText(sdf.format(new Date(modifytime)));
            } else {
                holder.remitTimeLayout.setVisibility(View.GONE);
            }

            // The serial number row and its copy tag appear only when a transaction id exists.
            String transaction = item.getTransactionId();
            if (!MyTextUtil.isEmptyString(transaction)) {
                holder.serialLayout.setVisibility(View.VISIBLE);
                holder.tvSerialNum.setText(transaction);
                holder.btnSerialCopy.setTag(transaction);
            } else {
                holder.serialLayout.setVisibility(View.GONE);
            }

            // The server message row, shown only when non-empty, uses the reason layout.
            String msg = item.getMsg();
            if (!MyTextUtil.isEmptyString(msg)) {
                holder.reasonLayout.setVisibility(View.VISIBLE);
                holder.tvReason.setText(msg);
            } else {
                holder.reasonLayout.setVisibility(View.GONE);
            }

            String note = item.getNote();
            holder.tvNote.setText(MyTextUtil.getStringDefaultEmpty(note));
        }

        /**
         * Colours the status text and its outline with the same colour. If the view already has a
         * GradientDrawable, only its 0.5dp stroke is recoloured. Otherwise a new rectangle with
         * 8dp corners and that stroke is created, and it is reused on later binds.
         */
        private void setStatusBackground(TextView textView, int color) {
            textView.setTextColor(color);

            Drawable background = textView.getBackground();
            if(background instanceof GradientDrawable){
                GradientDrawable shape = (GradientDrawable) background;
                shape.setStroke(DisplayUtil.dip2px(textView.getContext(), 0.5f), color);
                return;
            }

            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.RECTANGLE);
            shape.setUseLevel(false);

            int radius = DisplayUtil.dip2px(textView.getContext(), 8);
            shape.setCornerRadius(radius);
            shape.setStroke(DisplayUtil.dip2px(textView.getContext(), 0.5f), color);
            textView.setBackground(shape);
        }

        @Override
        public int getItemCount() {
            // Zero rows until the first successful load creates lists.
            if (lists == null) {
                return 0;
            } else {
                return lists.size();
            }
        }

        /**
         * Caches the row's views and registers the click listeners once per inflated layout, so
         * binding only updates content and tags.
         */
        private class ViewHolder extends RecyclerView.ViewHolder {
            private final View topLine, itemLayout;
            private final TextView tvName, tvStatus;
            private final TextView tvBill, tvAccount;
            private final TextView tvWithdrawTime;
            private final TextView tvBatch, btnBatchCopy;
            private final View remitTimeLayout;
            private final TextView tvRemitTime;
            private final View serialLayout;
            private final TextView tvSerialNum, btnSerialCopy;
            private final View reasonLayout;
            private final TextView tvReason;
            private final TextView tvNote, btnCalcel, btnRemit;


            public ViewHolder(View itemView) {
                super(itemView);
                topLine = itemView.findViewById(R.id.item_itl_top_line);
                itemLayout = itemView.findViewById(R.id.item_itl_item_layout);
                tvName = itemView.findViewById(R.id.item_twl_tv_name);
                tvStatus = itemView.findViewById(R.id.item_twl_tv_status);

                tvBill = itemView.findViewById(R.id.item_twl_tv_bill);
                tvAccount = itemView.findViewById(R.id.item_twl_tv_account);
                tvWithdrawTime = itemView.findViewById(R.id.item_twl_tv_withdraw_time);
                tvBatch = itemView.findViewById(R.id.item_twl_tv_batch);
                btnBatchCopy = itemView.findViewById(R.id.item_twl_btn_batch_copy);
                remitTimeLayout = itemView.findViewById(R.id.item_twl_remit_layout);
                tvRemitTime = itemView.findViewById(R.id.item_twl_tv_remit_time);
                serialLayout = itemView.findViewById(R.id.item_twl_serial_layout);
                tvSerialNum = itemView.findViewById(R.id.item_twl_tv_serial_num);
                btnSerialCopy = itemView.findViewById(R.id.item_twl_btn_serial_num_copy);
                reasonLayout = itemView.findViewById(R.id.item_twl_reason_layout);
                tvReason = itemView.findViewById(R.id.item_twl_tv_reason);
                tvNote = itemView.findViewById(R.id.item_twl_tv_note);
                btnCalcel = itemView.findViewById(R.id.item_twl_btn_cancel);
                btnRemit = itemView.findViewById(R.id.item_twl_btn_remit);

                // The activity is the click listener for all six views, and myOnClick branches on
                // their layout ids; the tags those branches read are refreshed on every bind.
                itemLayout.setOnClickListener(TechWithdrawalLogsActivity.this);
                btnBatchCopy.setOnClickListener(TechWithdrawalLogsActivity.this);
                btnSerialCopy.setOnClickListener(TechWithdrawalLogsActivity.this);
                tvNote.setOnClickListener(TechWithdrawalLogsActivity.this);
                btnCalcel.setOnClickListener(TechWithdrawalLogsActivity.this);
                btnRemit.setOnClickListener(TechWithdrawalLogsActivity.this);
            }

        }
    }

    //##############################################################################################

    private void requestCancelWithdrawalAction(int position,String msg) {
        // Posts a cancel for one record, with the reason as msg only when one was entered. On
        // success both the shown rows and the technician balance are reloaded.
        String item_id;
        try {
            TechWithdrawalItem item = lists.get(position);
            item_id = item.getId();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        showProgressDialog();
        String urlStr = DaowayApplication.BASE_URL + "/daoway/rest/technician_account/cancelAccounts";

        RequestParams params = new RequestParams();
        params.setPost(true);
        params.addBodyParameter("ids", item_id);
        if(!MyTextUtil.isEmptyString(msg)){
            params.addBodyParameter("msg", msg);
        }
        params.addBodyParameter("userId", DaowayApplication.getLoginUserId());

        DownloadTask task = new DownloadTask();
        task.mUrl = urlStr;
        task.requestParams = params;
        task.mTag = "requestCancelWithdrawalAction";
        // The task id includes the list position of the record.
        task.mId = "requestCancelWithdrawalAction" + position;
        task.cookieStatus = 2;

        MyDownloadListener myDownloadListener = new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // The reload uses start 0 and end set to the current row count, so the rows
                // already shown are requested again with the new state.
                cancelProgressDialog();
                try {
                    int size = lists.size();
                    loadWithdrawDataList(true, 0, size);
                    loadWithdrawTechBill();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String message, int retCode, boolean isNetworkErr) {
                cancelProgressDialog();
                MyToast.showToast(TechWithdrawalLogsActivity.this, message, isNetworkErr);
            }
        };

        DownloadCenter.getInstance(this).start(task, myDownloadListener);
    }

    /**
     * Posts a payout request for one record. If the response carries a non-empty payUrl, that URL
     * is opened for the user to finish the payment and the list is reloaded in onActivityResult;
     * otherwise the list is reloaded at once.
     */
    private void requestWithdrawalByAlipay(int position) {
        String item_id;
        try {
            TechWithdrawalItem item = lists.get(position);
            item_id = item.getId();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        showProgressDialog();
        String urlStr = DaowayApplication.BASE_URL + "/daoway/rest/technician_account/accounts";

        RequestParams params = new RequestParams();
        params.setPost(true);
        params.addBodyParameter("ids", item_id);
        params.addBodyParameter("userId", DaowayApplication.getLoginUserId());

        DownloadTask task = new DownloadTask();
        task.mUrl = urlStr;
        task.requestParams = params;
        task.mTag = "requestWithdrawalAction";
        task.mId = "requestWithdrawalAction" + position;
        task.cookieStatus = 2;

        MyDownloadListener myDownloadListener = new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                JSONObject data_json = jsonObject.optJSONObject("data");
                cancelProgressDialog();
                if (data_json != null) {
                    try {
                        // optString gives a non-null value, so a missing payUrl falls through to
                        // the direct reload below.
                        String payUrl = data_json.optString("payUrl");
                        if (!MyTextUtil.isEmptyString(payUrl)) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(payUrl));
                            // Request code 221 is the value onActivityResult checks to reload the
                            // rows after the opened page returns.
                            startActivityForResult(intent, 221);
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                try {
                    int size = lists.size();
                    loadWithdrawDataList(true, 0, size);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String message, int retCode, boolean isNetworkErr) {
                cancelProgressDialog();
                MyToast.showToast(TechWithdrawalLogsActivity.this, message, isNetworkErr);
            }
        };

        DownloadCenter.getInstance(this).start(task, myDownloadListener);
    }

    /**
     * Same flow as the payout above but against the serviceAccounts endpoint, which returns no
     * payment URL; on success the rows are reloaded from 0 to the current row count.
     */
    private void requestWithdrawalByService(int position) {
        String item_id;
        try {
            TechWithdrawalItem item = lists.get(position);
            item_id = item.getId();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        showProgressDialog();
        String urlStr = DaowayApplication.BASE_URL + "/daoway/rest/technician_account/serviceAccounts";

        RequestParams params = new RequestParams();
        params.setPost(true);
        params.addBodyParameter("ids", item_id);
        params.addBodyParameter("userId", DaowayApplication.getLoginUserId());

        DownloadTask task = new DownloadTask();
        task.mUrl = urlStr;
        task.requestParams = params;
        task.mTag = "requestWithdrawalAction";
        task.mId = "requestWithdrawalAction" + position;
        task.cookieStatus = 2;

        MyDownloadListener myDownloadListener = new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                cancelProgressDialog();
                try {
                    int size = lists.size();
                    loadWithdrawDataList(true, 0, size);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String message, int retCode, boolean isNetworkErr) {
                cancelProgressDialog();
                MyToast.showToast(TechWithdrawalLogsActivity.this, message, isNetworkErr);
            }
        };

        DownloadCenter.getInstance(this).start(task, myDownloadListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the rows already shown when returning from the payment page opened by
        // requestWithdrawalByAlipay; the result code is not checked, so the reload happens either
        // way.
        if (requestCode == 221) {//技师提现
            try {
                int size = lists.size();
                loadWithdrawDataList(true, 0, size);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
