/*
 * Shows a technician's appointable days in a horizontal strip and the selected day's time slots in
 * a four-column grid, and lets the user mark slots or whole days busy or free. Each `onStart`
 * fetches the days from the technician's available_time endpoint into `lists`, then `refreshData`
 * re-derives `str_day` from `parentIndex` and redraws both adapters. Both adapters read the shared
 * `lists`, `parentIndex` and `str_day`, so tapping a day updates these fields and notifies both
 * adapters. Tapping a slot posts to the busy_time endpoint, and only on success is the local model
 * updated and redrawn. When the "is_tech_type_share" extra is false, saving is hidden and slot
 * taps only show a toast.
 */
package com.android.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.android.application.DaowayApplication;
import com.android.bean.AppointableTimes;
import com.android.daowaymerchant.R;
import com.android.view.MyToast;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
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

import org.json.JSONArray;
import org.json.JSONObject;

public class SelectTechTimeActivity extends MyBaseActivity {
    private RecyclerView recyclerView_day;
    private RecyclerView recyclerView_hour;
    private SelectTimeDayAdapter dayAdapter;
    private SelectTimeHourAdapter hourAdapter;
    /**
     * String date of the selected day; the day adapter highlights the entry whose `getStrDate`
     * equals it.
     */
    private String str_day;
    /**
     * Formats the "day" body parameter sent by `setBusyTime` as year-month-day.
     */
    private SimpleDateFormat sdf_day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * One entry per day from the server, in server order; it stays null until the first successful
     * load and is then refilled in place.
     */
    private ArrayList<AppointableTimes> lists;
    /**
     * Index into `lists` of the day whose slots the grid shows; it starts at 0 and is not reset
     * when the data reloads.
     */
    private int parentIndex;
    private String techDwid;
    private boolean isAllowModify; //兼职替班技师设置只可查看不可设置

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tech_service_busy_time);
        techDwid = getIntent().getStringExtra("tech_dwid");
        // The extra defaults to true, so callers that omit it get an editable screen.
        isAllowModify = getIntent().getBooleanExtra("is_tech_type_share", true);
        findViewById(R.id.time_btn_back).setOnClickListener(this);
        if (!isAllowModify) {
            findViewById(R.id.select_buy_time_save_layout).setVisibility(View.GONE);
        } else {
            findViewById(R.id.select_buy_time_btn_save).setOnClickListener(this);
        }
        //获得RecyclerView对象
        recyclerView_day = findViewById(R.id.select_buy_time_recycler_view_day);
        recyclerView_hour = findViewById(R.id.select_buy_time_recycler_view_time);
        //创建布局管理
        recyclerView_day.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        //创建并设置Adapter
        dayAdapter = new SelectTimeDayAdapter();
        recyclerView_day.setAdapter(dayAdapter);
        recyclerView_hour.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        hourAdapter = new SelectTimeHourAdapter();
        recyclerView_hour.setAdapter(hourAdapter);

    }


    @Override
    public void onStart() {
        super.onStart();
        // Loading in `onStart` refetches the schedule every time the screen becomes visible again,
        // not only on first creation.
        loadAppointableTimes();
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * 获取预约时间信息
     */
    private void loadAppointableTimes() {
        // The progress dialog is shown only while there is no data yet, so reloads over existing
        // data happen without it.
        if (null == lists || lists.size() == 0) {
            showProgressDialog();
        }
        final String url = DaowayApplication.BASE_URL + "/daoway/rest/technician/"
                + techDwid + "/available_time?includeBusyFlag=true";
        DownloadTask cs = new DownloadTask();
        cs.mUrl = url;
        cs.mTag = "loadAppointableTimes";
        cs.mId = "loadAppointableTimes";
        cs.cookieStatus = 2;

        DownloadCenter.getInstance(SelectTechTimeActivity.this).start(cs,
                new MyDownloadListener() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        cancelProgressDialog();

                        // A response with no "data" array leaves `temp` empty, which then empties
                        // `lists` and both adapters.
                        JSONArray data = result.optJSONArray("data");
                        List<AppointableTimes> temp = new ArrayList<>();
                        if (data != null) {
                            Gson gson = GsonFactory.getSingletonGson();
                            for (int i = 0; i < data.length(); i++) {
                                AppointableTimes day = gson.fromJson(data.optJSONObject(i).toString(),
                                        AppointableTimes.class);
                                temp.add(day);
                            }
                        }
                        // The existing list object is cleared and refilled rather than replaced,
                        // so the adapters keep reading the same `lists` reference.
                        if (lists == null) {
                            lists = new ArrayList<>();
                        } else {
                            lists.clear();
                        }
                        lists.addAll(temp);
                        refreshData();
                    }

                    @Override
                    public void onFail(String errMsg, int id, boolean showToast) {
                        if (showToast) {
                            MyToast.showDialog(SelectTechTimeActivity.this, errMsg);
                        } else {
                            MyToast.showToast(SelectTechTimeActivity.this, errMsg);
                        }
                        cancelProgressDialog();
                    }
                });
    }

    private void refreshData() {
        cancelProgressDialog();
        int size = lists.size();
        // If a reload returns fewer days than `parentIndex`, `str_day` keeps its previous value
        // while the hour adapter's count falls to 0 through its caught exception.
        if (size > parentIndex) {
            str_day = lists.get(parentIndex).getStrDate();
        }
        // Both adapters are created in `onCreate`, so normally only the notify branches run here.
        if (dayAdapter == null) {
            dayAdapter = new SelectTimeDayAdapter();
            recyclerView_day.setAdapter(dayAdapter);
        } else {
            dayAdapter.notifyDataSetChanged();
        }

        if (hourAdapter == null) {
            hourAdapter = new SelectTimeHourAdapter();
            recyclerView_hour.setAdapter(hourAdapter);
        } else {
            hourAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void myOnClick(View v) {
        switch (v.getId()) {
            case R.id.time_btn_back:
            // Save only closes the screen, because each busy change has already been sent to the
            // server when its slot was tapped.
            case R.id.select_buy_time_btn_save:
                finish();
                break;
        }
    }


    /**
     * Binds one cell per day in `lists`, labelled with a weekday name over the month-day,
     * underlined when selected and flagged with an appointment or busy icon.
     */
    private class SelectTimeDayAdapter extends
            RecyclerView.Adapter<SelectTimeDayAdapter.ViewHolder> {
        /**
         * Month-day format used both for the visible label and for the today and tomorrow
         * comparison in `getWeek`.
         */
        private SimpleDateFormat sdf = new SimpleDateFormat("MM-dd", Locale.CHINA);

        public class ViewHolder extends RecyclerView.ViewHolder {

            public TextView mTextView;
            public ImageView mImageView;
            public View mBottomView;
            public View mItemView;

            public ViewHolder(final View itemView) {
                super(itemView);
                mItemView = itemView;
                mTextView = itemView.findViewById(R.id.item_select_time_tv_time);
                mImageView = itemView.findViewById(R.id.item_select_time_iv_flag);
                mBottomView = itemView.findViewById(R.id.item_select_time_bottom_bar);
                mItemView.setOnClickListener(v -> {
                    // The tag holds the adapter position stored at the end of `onBindViewHolder`.
                    int index = (int) itemView.getTag();
                    if (lists.size() > index) {
                        parentIndex = index;
                        str_day = lists.get(index).getStrDate();
                    }
                    // The hour adapter is refreshed too because its count and cells come from the
                    // day at `parentIndex`.
                    dayAdapter.notifyDataSetChanged();
                    hourAdapter.notifyDataSetChanged();
                });
            }
        }

        @NonNull
        @Override
        public SelectTimeDayAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_select_time,
                    parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
            AppointableTimes day = lists.get(position);
            long date = day.getDate();
            String dateString = sdf.format(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(date);
            String weekString = getWeek(dateString, calendar);
            // The label is the weekday text, a CR LF line break, then the month-day text.
            holder.mTextView.setText(String.format("%s\r\n%s", weekString, dateString));
            if (TextUtils.equals(day.getStrDate(), str_day)) {
                holder.mBottomView.setVisibility(View.VISIBLE);
                //设置底部条宽度
                setBarWidth(holder);
                holder.mTextView.setTextColor(ContextCompat.getColor(
                        SelectTechTimeActivity.this, R.color.text_theme_color));
            } else {
                holder.mBottomView.setVisibility(View.GONE);
                holder.mTextView.setTextColor(ContextCompat.getColor(
                        SelectTechTimeActivity.this, R.color.text_1));
            }

            // An appointed slot anywhere in the day shows the order icon, and this takes
            // precedence over the day's busy flag, which otherwise shows the busy icon.
            boolean flag = false;
            for (AppointableTimes.MyTimes myTimes : day.getTimes()) {
                if (TextUtils.equals(myTimes.getType(), "appointed")) {
                    flag = true;
                    break;
                }
            }
            if (flag) {
                holder.mImageView.setVisibility(View.VISIBLE);
                holder.mImageView.setImageResource(R.mipmap.img_time_order);
            } else {
                holder.mImageView.setImageResource(R.mipmap.img_time_busy);
                if (day.isBusy()) {
                    holder.mImageView.setVisibility(View.VISIBLE);
                } else {
                    holder.mImageView.setVisibility(View.GONE);
                }
            }
            holder.mItemView.setTag(position);
        }

        /**
         * Posting with a 100 ms delay on the main looper lets the text view be measured first, so
         * the underline bar gets the text's measured width rather than 0.
         */
        private void setBarWidth(final ViewHolder holder) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams layoutParams = holder.mBottomView.getLayoutParams();
                    layoutParams.width = holder.mTextView.getMeasuredWidth();
                    holder.mBottomView.setLayoutParams(layoutParams);
                }
            }, 100);
        }

        /**
         * @param dateString 格式为：MM-dd
         */
        private String getWeek(String dateString, Calendar pTime) {
            Calendar mCalendar = Calendar.getInstance();
            if (TextUtils.equals(sdf.format(mCalendar.getTime()), dateString)) {
                return "今天";
            }
            // Moves the calendar forward one day so the next comparison tests for tomorrow.
            mCalendar.add(Calendar.DATE, 1);
            if (TextUtils.equals(sdf.format(mCalendar.getTime()), dateString)) {
                return "明天";
            }

            if (2 == pTime.get(Calendar.DAY_OF_WEEK)) {
                return "周一";
            }

            if (3 == pTime.get(Calendar.DAY_OF_WEEK)) {
                return "周二";
            }

            if (4 == pTime.get(Calendar.DAY_OF_WEEK)) {
                return "周三";
            }

            if (5 == pTime.get(Calendar.DAY_OF_WEEK)) {
                return "周四";
            }

            if (6 == pTime.get(Calendar.DAY_OF_WEEK)) {
                return "周五";
            }

            if (7 == pTime.get(Calendar.DAY_OF_WEEK)) {
                return "周六";
            }

            if (1 == pTime.get(Calendar.DAY_OF_WEEK)) {
                return "周日";
            }
            return "";
        }

        @Override
        public int getItemCount() {
            // Returns 0 before the first load, when `lists` is still null.
            return lists == null ? 0 : lists.size();
        }
    }

    /**
     * Binds one cell per time slot of the day at `parentIndex` plus a trailing "全部" cell that acts
     * on the whole day.
     */
    private class SelectTimeHourAdapter extends
            RecyclerView.Adapter<SelectTimeHourAdapter.ViewHolder> {

        @NonNull
        @Override
        public SelectTimeHourAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_select_time_hour,
                    parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            ArrayList<AppointableTimes.MyTimes> times = lists.get(parentIndex).getTimes();
            String hour = null;
            // The position one past the last slot is the extra "全部" cell; `hour` stays null there,
            // so its tag is null.
            if (position == times.size()) {
                holder.mTextView.setText("全部");
                holder.mTextView.setBackgroundResource(R.drawable.btn_selected_time_gray_selector);
                holder.mTextView.setTextColor(ContextCompat.getColor(
                        SelectTechTimeActivity.this, R.color.text_1_4_selector));
                holder.mTextView.setEnabled(true);
                holder.mIvFull.setVisibility(View.GONE);
                holder.mTextView.setSelected(false);
            } else {
                AppointableTimes.MyTimes myTimes = times.get(position);
                hour = myTimes.getTime();
                holder.mTextView.setText(hour);
                // Appointed slots get a red outline and the order icon, and are disabled so they
                // cannot be toggled.
                if (TextUtils.equals(myTimes.getType(), "appointed")) {
                    holder.mIvFull.setVisibility(View.VISIBLE);
                    holder.mIvFull.setImageResource(R.mipmap.img_time_order);
                    holder.mTextView.setBackgroundResource(R.drawable.view_stroke_r3_red);
                    holder.mTextView.setTextColor(ContextCompat.getColor(
                            SelectTechTimeActivity.this, R.color.text_5));
                    holder.mTextView.setSelected(false);
                    //预约过的设置禁止再选择
                    holder.mTextView.setEnabled(false);
                } else {
                    holder.mTextView.setBackgroundResource(R.drawable.btn_selected_time_gray_selector);
                    holder.mTextView.setTextColor(ContextCompat.getColor(
                            SelectTechTimeActivity.this, R.color.text_1_4_selector));
                    holder.mTextView.setEnabled(true);
                    // Busy is stored as the view's selected state, which the click handler reads
                    // back to decide the toggle direction.
                    if (myTimes.isBusy()) {
                        holder.mIvFull.setImageResource(R.mipmap.img_time_busy);
                        holder.mIvFull.setVisibility(View.VISIBLE);
                        holder.mTextView.setSelected(true);
                    } else {
                        holder.mIvFull.setVisibility(View.GONE);
                        holder.mTextView.setSelected(false);
                    }
                }
            }
            holder.mTextView.setTag(hour);
        }

        @Override
        public int getItemCount() {
            // The caught exception covers `lists` being null and `parentIndex` being out of range,
            // both of which show an empty grid.
            try {
                return lists.get(parentIndex).getTimes().size() + 1;
            } catch (Exception e) {
                return 0;
            }
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            public TextView mTextView;
            public ImageView mIvFull;

            public ViewHolder(View itemView) {
                super(itemView);
                mTextView = itemView.findViewById(R.id.item_time_text_hour);
                mIvFull = itemView.findViewById(R.id.item_time_iv_full);
                mTextView.setOnClickListener(v -> {
                    // For read-only technicians every slot tap is refused with a toast before any
                    // request is sent.
                    if (!isAllowModify) {
                        MyToast.showToast(SelectTechTimeActivity.this, "不可替兼职技师设置忙时");
                        return;
                    }
                    String text = (String) v.getTag();
                    // An empty tag marks the "全部" cell, which toggles the whole day from the day's
                    // busy flag; other cells toggle from their own selected state.
                    if (TextUtils.isEmpty(text)) {
                        setBusyTime(text, !lists.get(parentIndex).isBusy(), parentIndex);
                    } else {
                        setBusyTime(text, !v.isSelected(), parentIndex);
                    }
                });
            }
        }
    }

    /**
     * The `busy` argument is the state written into the local model on success, and `index`
     * selects the day to update. Callers always pass `parentIndex` as `index`, so the request date
     * and the updated day match.
     */
    private void setBusyTime(String hour, boolean busy, int index) {
        showProgressDialog();
        RequestParams params = new RequestParams();
        params.setPost(true);
        long date = lists.get(parentIndex).getDate();
        params.addBodyParameter("day", sdf_day.format(new Date(date)));
        if (!TextUtils.isEmpty(hour)) {
            params.addBodyParameter("time", hour);
        }
        params.addBodyParameter("busy", String.valueOf(!busy));
        params.addBodyParameter("platform", "android");
        String url = DaowayApplication.BASE_URL + "/daoway/rest/technician/" + techDwid + "/busy_time";
        DownloadTask cs = new DownloadTask();
        cs.mUrl = url;
        cs.mTag = "setBusyTime";
        // The id includes the hour so requests for different slots get distinct ids; the whole-day
        // request concatenates a null hour as the text "null".
        cs.mId = "setBusyTime" + hour;
        cs.requestParams = params;
        cs.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(cs, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject result) {
                cancelProgressDialog();
                // A whole-day change sets every slot and the day's own flag to the same value.
                if (TextUtils.isEmpty(hour)) {
                    List<AppointableTimes.MyTimes> times = lists.get(index).getTimes();
                    for (AppointableTimes.MyTimes myTimes : times) {
                        myTimes.setBusy(busy);
                    }
                    lists.get(index).setBusy(busy);
                } else {
                    // For a single slot the day's flag is recomputed as whether any slot is still
                    // busy. For example, with slot A busy and slot B free, freeing A sets the day
                    // flag to false and the day's busy icon disappears.
                    boolean flag = false;
                    List<AppointableTimes.MyTimes> times = lists.get(index).getTimes();
                    for (AppointableTimes.MyTimes myTimes : times) {
                        if (TextUtils.equals(myTimes.getTime(), hour)) {
                            myTimes.setBusy(busy);
                        }
                        if (myTimes.isBusy()) {
                            flag = true;
                        }
                    }
                    lists.get(index).setBusy(flag);
                }
                if (dayAdapter != null) {
                    dayAdapter.notifyDataSetChanged();
                }
                if (hourAdapter != null) {
                    hourAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(String errMsg, int id, boolean showToast) {
                // On failure the local model is left untouched, so the grid keeps showing the
                // previous state.
                MyToast.showToast(SelectTechTimeActivity.this, errMsg, showToast);
                cancelProgressDialog();
            }
        });
    }

}
