/*
 * Lists training meetings for the current service in one of two modes held in myShopData: the
 * shop's own trainings, paged from the by_seller endpoint, or platform trainings, paged from the
 * train endpoint with day, city and status filters. onCreate finds the views, refreshFilterView
 * picks the mode and, in platform mode, requests a month of days for the day strip, and then the
 * first page of the chosen list is loaded. Both lists share one RecyclerView and one
 * MeetingAdapter whose view type and item count follow myShopData, so every mode change is
 * followed by refreshCenterRecyclerView. Filter dialogs, the day strip and returning child
 * activities all reload a list from offset 0. Own-shop rows can be deleted or opened in the
 * editor, and platform rows lead to technician sign-up.
 */
package com.android.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.activity.dialog.MyConfirmDialog;
import com.android.activity.dialog.TrainingCitySelectorDialog;
import com.android.application.DaowayApplication;
import com.android.bean.Config;
import com.android.bean.Meeting;
import com.android.bean.MeetingTime;
import com.android.bean.Service1;
import com.android.control.manager.ServiceManager;
import com.android.control.manager.UserManager;
import com.android.control.tool.DisplayUtil;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.TimeUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.MyToast;
import com.android.view.Tab;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;
import com.fentalix.controler.tools.download.RequestParams;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.UnitWheelAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

/** 技师培训 */

public class TechTrainingActivity extends MyBaseActivity {

    /**
     * Display labels for the platform status filter. They match the entries offered by the status
     * dialog, and reloadDWContent compares the status button's text with them to choose the NEW,
     * JOIN, CANCEL or END query code.
     */
    private final static String STATUS_NAME_NEW = "待报名";
    private final static String STATUS_NAME_JOIN = "已报名";
    private final static String STATUS_NAME_CANCEL = "培训取消";
    private final static String STATUS_NAME_END = "报名结束";

    /**
     * Sent as size in both paged list requests, and added to the matching offset after each
     * successful page.
     */
    private final static int PAGE_COUNT = 20;

    /**
     * Both are read from the launching intent. When either is empty, the mode comes from the
     * online service. When both are set, the title shows the technician name and dwid is added to
     * list requests.
     */
    private String dwid, techName; //技师ID 技师名称
    /**
     * Values in use are 2 for the platform list, 0 for the own-shop list opened without tabs, and
     * 1 for the own-shop list picked from the second tab. Between 0 and 1, the only difference
     * here is that 0 shows the top line above the first own-shop row.
     */
    private int myShopData; // 2 查看平台培训，其余查看本店培训

    /**
     * Selected day of the platform day strip, in milliseconds. At 0 nothing is selected and no
     * starttime filter is sent. The strip highlights the entry on the same calendar day, and
     * reloadDWContent sends it as yyyy-MM-dd.
     */
    private long currSelectedTime;

    private View filterLayout; //搜索栏
    private Tab mTab;
    private View btnCreate; //发起

    private RecyclerView timeRecyclerView;
    private TextView btnFilterCity, btnFilterTime, btnFilterStatus;

    private View noDataLayout;
    private TextView tvNoData;
    private XRecyclerView mRecyclerView;
    private MeetingAdapter mAdapter;

    private ArrayList<Meeting> meetingList; // 本店培训
    private ArrayList<Meeting> meetingDWList; // 平台培训
    /**
     * Created on the first tap of the city filter and reused after that. Its callback writes the
     * chosen city into btnFilterCity and reloads the platform list from offset 0.
     */
    private TrainingCitySelectorDialog citySelectorDialog;
    /**
     * Backing list of the wheel in showSelectedFilterDialog. It is reused across openings and
     * cleared each time, so it holds only the entries of the dialog opened last.
     */
    private ArrayList<String> filterSelectorList;

    /**
     * Days returned by reloadMeetingTime for the selected month. Each response replaces the whole
     * list, and MyTimeAdapter reads it by position.
     */
    private ArrayList<MeetingTime> timeList;
    private MyTimeAdapter mTimeAdapter;

    /**
     * Paging offset of the own-shop list; currDWCount is the platform list's. A refresh resets it
     * to 0, and each successful page adds PAGE_COUNT, so after two pages it is 40.
     */
    private int currCount;
    private int currDWCount;

    /**
     * One pattern serves the time button text, the month request parameter and the month wheel
     * entries, so a wheel entry parses straight back into a month.
     */
    private final SimpleDateFormat sdf_month = new SimpleDateFormat("yyyy-MM", Locale.CHINA);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.statusbarStyle = 1;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tech_training);
        // Read before refreshFilterView, which uses both values to choose the mode and the title.
        dwid = getIntent().getStringExtra("dwid");
        techName = getIntent().getStringExtra("tech_name");


        findViewById(R.id.tt_btn_back).setOnClickListener(this);
        btnCreate = findViewById(R.id.tt_btn_create);
        btnCreate.setOnClickListener(this);

        filterLayout = findViewById(R.id.tt_filter_layout);
        mTab = findViewById(R.id.tt_tab_layout);
        findViewById(R.id.tt_tab_btn_1).setOnClickListener(this);
        findViewById(R.id.tt_tab_btn_2).setOnClickListener(this);

        btnFilterTime = findViewById(R.id.tt_filter_time);
        btnFilterCity = findViewById(R.id.tt_filter_city);
        btnFilterStatus = findViewById(R.id.tt_filter_status);
        btnFilterTime.setOnClickListener(this);
        btnFilterCity.setOnClickListener(this);
        btnFilterStatus.setOnClickListener(this);

        timeRecyclerView = findViewById(R.id.tt_filter_time_recyclerview);
        timeRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Must run after the tab and filter views are found, because it toggles them. It must also
        // run before the first load below, because it sets myShopData, which decides which list is
        // requested. In platform mode it also starts the month request for the day strip.
        refreshFilterView();

        noDataLayout = findViewById(R.id.tt_layout_no_data);
        tvNoData = findViewById(R.id.tt_layout_tv_nodata);

        mRecyclerView = findViewById(R.id.tt_recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(22);
        // Pull-to-refresh restarts the current mode's list from offset 0, and load-more requests
        // the next page at the stored offset. Both check myShopData at the moment of the gesture,
        // so they follow tab switches.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                if (myShopData == 2) {
                    reloadDWContent(true);
                } else {
                    reloadContent(true);
                }
            }

            @Override
            public void onLoadMore() {
                if (myShopData == 2) {
                    reloadDWContent(false);
                } else {
                    reloadContent(false);
                }
            }
        });

        // Loads the first page for the mode refreshFilterView chose. If no service was online,
        // myShopData keeps its default 0 and the own-shop list loads.
        if (myShopData == 2) {
            reloadDWContent(true);
        } else {
            reloadContent(true);
        }
    }

    /**
     * Chooses the mode and adjusts the header. With no technician given, the online service's
     * category decides: category "22" gives platform mode with the tab and filters, any other
     * gives own-shop mode with the create button. With a technician given, own-shop mode is used
     * and the title names the technician. If no service is online, the method returns and leaves
     * the views as laid out.
     */
    private void refreshFilterView() {
        if (MyTextUtil.isEmptyString(dwid) || MyTextUtil.isEmptyString(techName)) {
            Service1 mService = ServiceManager.getInstance(this).getServiceOnline();
            if (mService == null) {
                return;
            }
            if (TextUtils.equals(mService.getCategoryId(), "22")) {
                myShopData = 2;
                mTab.setSelected(R.id.tt_tab_btn_1);
                filterLayout.setVisibility(View.VISIBLE);
                mTab.setVisibility(View.VISIBLE);
                btnCreate.setVisibility(View.GONE);

                // The start is the 1st of the current month, keeping the current time of day. It
                // moves forward to the fixed earliest month, built from YEAR 2023, zero-based
                // MONTH 5 and day 1, when the current date falls before it.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.DATE, 1);
                Calendar calendar1 = Calendar.getInstance();
                calendar1.set(Calendar.YEAR, 2023);
                calendar1.set(Calendar.MONTH, 5);
                calendar1.set(Calendar.DAY_OF_MONTH, 1);

                long time1 = calendar1.getTimeInMillis();
                if (calendar.getTimeInMillis() < time1) {
                    calendar.setTimeInMillis(time1);
                }
                resetFilterTimes(calendar.getTimeInMillis());
            } else {
                myShopData = 0;
                filterLayout.setVisibility(View.GONE);
                mTab.setVisibility(View.GONE);
                btnCreate.setVisibility(View.VISIBLE);
            }
        } else {
            String title = String.format("培训记录（%s）", techName);
            TextView titleView = findViewById(R.id.tt_tv_title);
            titleView.setText(title);

            myShopData = 0;
            filterLayout.setVisibility(View.GONE);
            mTab.setVisibility(View.GONE);
            btnCreate.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Turns a month into the selection. For the current month it selects now, so today's entry is
     * highlighted. For any other month it keeps the given instant, which is the 1st of that month
     * from the wheel or from refreshFilterView. It then updates the time button and requests that
     * month's days.
     */
    private void resetFilterTimes(final long time) {
        Calendar calendar = Calendar.getInstance();
        if (TimeUtil.isCurrentMonth(new Date(time))) {
            currSelectedTime = calendar.getTimeInMillis();
        } else {
            calendar.setTimeInMillis(time);
            currSelectedTime = calendar.getTimeInMillis();
        }
        btnFilterTime.setText(sdf_month.format(calendar.getTime()));
        reloadMeetingTime(sdf_month.format(calendar.getTime()));
    }

    /**
     * Creates the day adapter on first use and only redraws it afterwards, then scrolls the
     * selected day into place.
     */
    private void refreshTimeRecyclerView() {
        if (mTimeAdapter == null) {
            mTimeAdapter = new MyTimeAdapter();
            timeRecyclerView.setAdapter(mTimeAdapter);
        } else {
            mTimeAdapter.notifyDataSetChanged();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currSelectedTime);
        // The index is the day of month minus one, so the 15th gives 14. This lines up with the
        // day's entry when timeList holds one entry per day starting at the 1st.
        int index = calendar.get(Calendar.DAY_OF_MONTH) - 1;
        timeRecyclerView.scrollToPosition(index);
        LinearLayoutManager layoutManager = (LinearLayoutManager) timeRecyclerView.getLayoutManager();

        if (layoutManager != null) {
            // An offset of 0 puts the selected day at the start edge of the strip, whereas
            // scrollToPosition only brings it into view.
            layoutManager.scrollToPositionWithOffset(index, 0);
        }
    }

    @Override
    protected void myOnClick(View view) {
        int v_id = view.getId();
        if (v_id == R.id.tt_btn_back) {
            finish();
        } else if (v_id == R.id.tt_btn_create) {
            // The create button is shown only in own-shop mode. A RESULT_OK return on code 135
            // reloads the own-shop list.
            Intent intent = new Intent(this, CreateTrainingActivity.class);
            intent.putExtra("dwid", dwid);
            intent.putExtra("tech_name", techName);
            startActivityForResult(intent, 135);
        } else if (v_id == R.id.tt_tab_btn_1) {
            // myShopData changes before refreshCenterRecyclerView, so the shared adapter redraws
            // with the platform view type and list. The network load runs only when that list is
            // still empty, so switching back keeps earlier pages and their offset.
            myShopData = 2;
            mTab.setSelected(v_id);
            filterLayout.setVisibility(View.VISIBLE);
            btnCreate.setVisibility(View.GONE);
            refreshCenterRecyclerView(false);
            if (meetingDWList == null || meetingDWList.size() == 0) {
                reloadDWContent(true);
            }
        } else if (v_id == R.id.tt_tab_btn_2) {
            // The own-shop tab uses mode 1 rather than 0, so the first row shows no top line.
            myShopData = 1;
            mTab.setSelected(v_id);
            filterLayout.setVisibility(View.GONE);
            btnCreate.setVisibility(View.VISIBLE);
            refreshCenterRecyclerView(false);
            if (meetingList == null || meetingList.size() == 0) {
                reloadContent(true);
            }
        } else if (v_id == R.id.tt_filter_time) {
            showSelectedFilterDialog(1);
        } else if (v_id == R.id.tt_filter_city) {
            if (citySelectorDialog == null) {
                citySelectorDialog = new TrainingCitySelectorDialog(this, city -> {
                    if (btnFilterCity != null) {
                        btnFilterCity.setText(city);
                    }
                    reloadDWContent(true);
                });
            }
            if (!citySelectorDialog.isShowing()) {
                citySelectorDialog.showDialog(btnFilterCity.getText().toString());
            }
        } else if (v_id == R.id.tt_filter_status) {
            showSelectedFilterDialog(3);
        }
    }

    /**
     * Builds and shows a bottom wheel dialog for one filter: type 1 lists months, 2 cities and 3
     * statuses, and any other value returns without showing anything. Confirming applies the
     * chosen entry to the filter button, and for every type it reloads the platform list from
     * offset 0.
     */
    private void showSelectedFilterDialog(final int type) {

        String currName = "";

        if (filterSelectorList == null) {
            filterSelectorList = new ArrayList<>();
        } else {
            filterSelectorList.clear();
        }

        // Months run from the fixed earliest month up to and including the current month. After
        // the loop the calendar sits one month past the current one, and that month is appended as
        // well. For example, when the current month is three months after the earliest, the wheel
        // lists five months.
        if (type == 1) {//月份
            currName = sdf_month.format(new Date(currSelectedTime));
            Calendar calendar = Calendar.getInstance();
            int currYean = calendar.get(Calendar.YEAR);
            int currMonth = calendar.get(Calendar.MONTH);
            calendar.set(Calendar.YEAR, 2023);
            calendar.set(Calendar.MONTH, 5);
            calendar.set(Calendar.DAY_OF_MONTH, 1);

            while (calendar.get(Calendar.YEAR) < currYean
                    || (calendar.get(Calendar.YEAR) == currYean && calendar.get(Calendar.MONTH) <= currMonth)) {
                filterSelectorList.add(sdf_month.format(calendar.getTime()));
                calendar.add(Calendar.MONTH, 1);
            }
            filterSelectorList.add(sdf_month.format(calendar.getTime()));
        } else if (type == 2) { //城市
            // City entries are the config's meeting city list, placed after the "all" entry.
            currName = btnFilterCity.getText().toString();
            filterSelectorList.add("全部");
            filterSelectorList.addAll(getCityList());
        } else if (type == 3) { //状态
            // The entries after "all" are the same texts as the STATUS_NAME_ constants, so
            // reloadDWContent can map a chosen entry to its code.
            currName = btnFilterStatus.getText().toString();
            filterSelectorList.add("全部");
            filterSelectorList.add("待报名");
            filterSelectorList.add("已报名");
            filterSelectorList.add("培训取消");
            filterSelectorList.add("报名结束");
        } else {
            return;
        }

        final Dialog dialog = new Dialog(this, R.style.dialog_no_title);
        @SuppressLint("InflateParams") View contentView = View.inflate(this, R.layout.view_price_sku_list_unit_dialog, null);

        final WheelView wheelView = contentView.findViewById(R.id.price_dialog_wheel_1);
        wheelView.setVisibleItems(5);
        wheelView.setViewAdapter(new UnitWheelAdapter(this, filterSelectorList));

        contentView.findViewById(R.id.price_unit_dialog_btn_close).setOnClickListener(v -> dialog.dismiss());

        contentView.findViewById(R.id.price_unit_dialog_btn_confirm).setOnClickListener(v -> {
            String curr = filterSelectorList.get(wheelView.getCurrentItem());

            // A month entry parses back through sdf_month into the 1st of that month, and
            // resetFilterTimes turns it into the selection and a new day-strip request. A parse
            // failure is only logged, and the list still reloads with the old day.
            if (type == 1) { //月份
                try {
                    Date date = sdf_month.parse(curr);
                    if (date != null) {
                        resetFilterTimes(date.getTime());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (type == 2) { //城市
                // The "all" entry becomes the all-cities label, which reloadDWContent and
                // reloadMeetingTime check for so that they leave out the city filter.
                if (TextUtils.equals(curr, "全部")) {
                    btnFilterCity.setText("全部城市");
                } else {
                    btnFilterCity.setText(curr);
                }
            } else { //状态
                if (TextUtils.equals(curr, "全部")) {
                    btnFilterStatus.setText("全部状态");
                } else {
                    btnFilterStatus.setText(curr);
                }
            }
            // Runs for every filter type and resets the platform offset, so the list always
            // restarts under the new filters.
            reloadDWContent(true);
            dialog.dismiss();
        });
        dialog.setContentView(contentView);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            // A width of -1 is MATCH_PARENT, so the dialog spans the full width at the bottom of
            // the screen.
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = -1;
            dialogWindow.setAttributes(params);
            dialogWindow.setWindowAnimations(R.style.shareDialogWindowAnim);
        }
        // Preselects the wheel entry whose text equals the current filter text. When nothing
        // matches, the wheel stays on its initial item.
        if (!TextUtils.isEmpty(currName)) {
            for (int i = 0; i < filterSelectorList.size(); i++) {
                String name = filterSelectorList.get(i);
                if (TextUtils.equals(name, currName)) {
                    wheelView.setCurrentItem(i);
                    break;
                }
            }
        }
        dialog.show();
    }

    /**
     * Always returns a new list. It is empty when the config or its city list is null, so callers
     * can add to it directly.
     */
    private ArrayList<String> getCityList() {
        ArrayList<String> cityList = new ArrayList<>();
        Config config = UserManager.getInstance(this).getConfig();
        if (config != null) {
            List<String> temp = config.getMeetingCitys();
            if (temp != null) {
                cityList.addAll(temp);
            }
        }
        return cityList;
    }

    /**
     * Redraws the shared list and ends both loading indicators. Passing finished as true turns off
     * further load-more. The empty layout is shown whenever the current mode has no rows.
     */
    private void refreshCenterRecyclerView(final boolean finished) {
        if (mAdapter == null) {
            mAdapter = new MeetingAdapter();
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
        mRecyclerView.setNoMore(finished);
        noDataLayout.setVisibility(mAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);

        // In own-shop mode the no-data text stays hidden until meetingList exists, which happens
        // on the first own-shop response. Before that, only the empty layout is shown.
        if (myShopData == 2) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(meetingList != null ? View.VISIBLE : View.GONE);
        }

    }

    /**
     * One adapter serves both lists. getItemViewType and getItemCount read myShopData on every
     * call, so the whole list switches between platform rows (type 1) and own-shop rows (type 0),
     * and it must be notified after any mode change.
     */
    private class MeetingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * The pattern is 16 characters long. Binding keeps the whole start time but only the part
         * of the end time from index 11 on, so a row reads "yyyy-MM-dd HH:mm-HH:mm".
         */
        private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view;
            if (viewType == 1) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tech_training_dw, parent, false);
                return new DWViewHolder(view);
            }
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tech_training, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The casts rely on onCreateViewHolder, which creates a DWViewHolder exactly for type
            // 1.
            if (getItemViewType(position) == 1) {
                onBindDWViewHolder((DWViewHolder) holder, position);
            } else {
                onBindMyViewHolder((MyViewHolder) holder, position);
            }


        }

        /**
         * Binds an own-shop row. The tags set here carry the position or meeting id that the
         * listeners in MyViewHolder read back when a row is tapped.
         */
        public void onBindMyViewHolder(@NonNull MyViewHolder holder, int position) {
            Meeting meeting = meetingList.get(position);
            holder.topLine.setVisibility((position == 0 && myShopData == 0) ? View.VISIBLE : View.GONE);
            holder.tvVideoNum.setTag(position);
            holder.tvPicNum.setTag(position);
            holder.btnDelete.setTag(meeting.getId());
            holder.itemLayout.setTag(position);

            // bottomLayout 只展示本服务中心发起的培训
            holder.bottomLayout.setVisibility(TextUtils.equals(meeting.getServiceId(), DaowayApplication.getServiceId()) ? View.VISIBLE : View.GONE);

            // Compares sign-ins with invitations. With 5 invited and 3 signed in, the badge turns
            // red and reads "3/5". When sign-ins are equal or higher, it stays blue.
            int invitedNum = meeting.getInvitedNum();
            int signinNum = meeting.getSigninNum();
            if (invitedNum > signinNum) {
                holder.tvSign.setBackgroundResource(R.drawable.view_shape_ltr3_lbr3_red_bg);
                holder.tvSignNum.setBackgroundResource(R.drawable.view_stroke_rtr3_rbr3_red);
                holder.tvSignNum.setTextColor(ContextCompat.getColor(TechTrainingActivity.this, R.color.text_5));
            } else {
                holder.tvSign.setBackgroundResource(R.drawable.view_shape_ltr3_lbr3_blue_bg);
                holder.tvSignNum.setBackgroundResource(R.drawable.view_stroke_rtr3_rbr3_blue);
                holder.tvSignNum.setTextColor(ContextCompat.getColor(TechTrainingActivity.this, R.color.text_4));
            }
            holder.tvSignNum.setText(String.format(Locale.CHINA, "%d/%d", signinNum, invitedNum));

            holder.tvTitle.setText(Util.getStringDefaultEmpty(meeting.getTitle()));

            String startTime = sdf.format(new Date(meeting.getStarttime()));
            String endTime = sdf.format(new Date(meeting.getEndtime())).substring(11);

            holder.tvTime.setText(String.format("%s-%s", startTime, endTime));
            holder.tvAddress.setText(String.format(Locale.CHINA, "%s %s %s",
                    Util.getStringDefaultEmpty(meeting.getCity()),
                    Util.getStringDefaultEmpty(meeting.getAddress()),
                    Util.getStringDefaultEmpty(meeting.getHouse())));

            // Technician names arrive separated by spaces and are shown joined by the Chinese
            // enumeration comma.
            String tName = Util.getStringDefaultEmpty(meeting.getTechnicians()).replaceAll(" ", "、");
            holder.tvPersen.setText(tName);

            // Attachment counts above zero use text_1 and zero uses text_5, for both videos and
            // photos.
            int video = meeting.getAppendixVideoNum();
            holder.tvVideoNum.setTextColor(video > 0 ? ContextCompat.getColor(TechTrainingActivity.this, R.color.text_1) : ContextCompat.getColor(TechTrainingActivity.this, R.color.text_5));
            holder.tvVideoNum.setText(String.valueOf(video));

            int photo = meeting.getAppendixPhotoNum();
            holder.tvPicNum.setTextColor(photo > 0 ? ContextCompat.getColor(TechTrainingActivity.this, R.color.text_1) : ContextCompat.getColor(TechTrainingActivity.this, R.color.text_5));
            holder.tvPicNum.setText(String.valueOf(photo));
        }

        /**
         * Binds a platform row. The style and texts depend on this service's sign-up status,
         * serStatus, and for JOIN also on the training's own status. Rows with any other serStatus
         * only get their city, title, time and address set here.
         */
        public void onBindDWViewHolder(@NonNull DWViewHolder holder, int position) {
            Meeting meeting = meetingDWList.get(position);
            holder.topLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            // Only the last row gets the rounded bottom background, which closes the card group.
            holder.bottomLine.setBackgroundResource(position == (meetingDWList.size() - 1) ? R.drawable.view_shape_r5_bottom_white_bg : R.color.view_bg_2);
            holder.itemLayout.setTag(position);

            holder.tvCity.setText(MyTextUtil.getStringDefaultEmpty(meeting.getCity()));
            holder.tvTitle.setText(MyTextUtil.getStringDefaultEmpty(meeting.getTitle()));
            String startTime = sdf.format(new Date(meeting.getStarttime()));
            String endTime = sdf.format(new Date(meeting.getEndtime())).substring(11);
            holder.tvTime.setText(String.format("%s-%s", startTime, endTime));
            holder.tvAddress.setText(String.format(Locale.CHINA, "%s %s %s",
                    Util.getStringDefaultEmpty(meeting.getCity()),
                    Util.getStringDefaultEmpty(meeting.getAddress()),
                    Util.getStringDefaultEmpty(meeting.getHouse())));

            // NEW, and JOIN while the training is still NEW, render the same way: green style, the
            // invited count against the technician limit, and a button showing either this
            // service's sign-up count or a sign-up prompt.
            if (TextUtils.equals("NEW", meeting.getSerStatus())) {
                setViewStatusGreen(holder);
                String tips = String.format(Locale.CHINA, "报名中 %d/%d", meeting.getInvitedNum(), meeting.getTechNum());
                SpannableString sp = new SpannableString(tips);
                // The span starts after the four-character prefix and ends at the slash, so only
                // the invited count is coloured. With 12 invited and a limit of 30, it covers
                // indices 4 to 6, the digits 12.
                sp.setSpan(new ForegroundColorSpan(0xFF29D472), 4, tips.indexOf("/"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tvPersen.setTextColor(ContextCompat.getColor(TechTrainingActivity.this, R.color.text_1));
                holder.tvPersen.setText(sp);
                if (meeting.getServiceInvitedNum() > 0) {
                    holder.tvStatus.setText(String.format(Locale.CHINA, "已报%d人", meeting.getServiceInvitedNum()));
                } else {
                    holder.tvStatus.setText("立即报名");
                }
            } else if (TextUtils.equals("CANCEL", meeting.getSerStatus())) {  //已取消
                setViewStatusGray(holder);
                String tips = String.format(Locale.CHINA, "报名取消 %d/%d", meeting.getInvitedNum(), meeting.getTechNum());
                SpannableString sp = new SpannableString(tips);
                // The cancel prefix is one character longer than the open one, so this span starts
                // at 5.
                sp.setSpan(new ForegroundColorSpan(0xFF898989), 5, tips.indexOf("/"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tvPersen.setTextColor(ContextCompat.getColor(TechTrainingActivity.this, R.color.text_1));
                holder.tvPersen.setText(sp);
                holder.tvStatus.setText("培训取消");
            } else if (TextUtils.equals("END", meeting.getSerStatus())) {//报名结束
                setViewStatusGray(holder);
                holder.tvPersen.setTextColor(ContextCompat.getColor(TechTrainingActivity.this, R.color.text_hui));
                holder.tvPersen.setText("未报名本次培训");
                holder.tvStatus.setText("报名结束");
            } else if (TextUtils.equals("JOIN", meeting.getSerStatus())) {
                if (TextUtils.equals("NEW", meeting.getStatus())) { //培训仍在报名中
                    setViewStatusGreen(holder);
                    String tips = String.format(Locale.CHINA, "报名中 %d/%d", meeting.getInvitedNum(), meeting.getTechNum());
                    SpannableString sp = new SpannableString(tips);
                    sp.setSpan(new ForegroundColorSpan(0xFF29D472), 4, tips.indexOf("/"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.tvPersen.setTextColor(ContextCompat.getColor(TechTrainingActivity.this, R.color.text_1));
                    holder.tvPersen.setText(sp);
                    if (meeting.getServiceInvitedNum() > 0) {
                        holder.tvStatus.setText(String.format(Locale.CHINA, "已报%d人", meeting.getServiceInvitedNum()));
                    } else {
                        holder.tvStatus.setText("立即报名");
                    }
                } else { // 培训已不在报名中
                    // Here the training is no longer open for sign-up. The row uses the blue style
                    // with the info layout and shows the joined technician names, and the status
                    // button is hidden.
                    setViewStatusBlue(holder);
                    holder.tvPersen.setTextColor(ContextCompat.getColor(TechTrainingActivity.this, R.color.text_1));
                    holder.tvPersen.setText(MyTextUtil.getStringDefaultEmpty(meeting.getTechnicians()));
                }
            }
        }

        /**
         * The three style methods each set the icons, the time colour and weight, the city and
         * card backgrounds, and the visibility of tvStatus and infoLayout, so a recycled holder
         * keeps nothing from its previous style. Green also shows the status button with an arrow.
         */
        private void setViewStatusGreen(@NonNull DWViewHolder holder) {
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.infoLayout.setVisibility(View.GONE);
            setTextViewLeftDrawable(holder.tvTime, R.mipmap.img_tech_meeting_dw_time_1);
            holder.ivTitleIcon.setImageResource(R.mipmap.img_tech_meeting_dw_title_1);
            holder.ivAddrIcon.setImageResource(R.mipmap.img_tech_meeting_dw_address_1);
            setTextViewLeftDrawable(holder.tvPersen, R.mipmap.img_tech_meeting_dw_persen_1);
            holder.tvTime.setTextColor(ContextCompat.getColor(TechTrainingActivity.this, R.color.text_5));
            holder.tvTime.getPaint().setFakeBoldText(true);

            MyTextUtil.setViewBackgroundDrawable(holder.tvCity, 0xFF29D472, 30);
            MyTextUtil.setViewBackgroundDrawable(holder.bgLayout, 0xFFFFFFFF, 5, 0xFF29D472, 0.5f);
            MyTextUtil.setViewBackgroundDrawable(holder.tvStatus, 0xFF29D472, new float[]{5, 0, 5, 0});
            setTextViewRightDrawable(holder.tvStatus, R.mipmap.img_arrow_white_5_8);
        }

        /**
         * Blue hides the status button, so it leaves that button's background and arrow untouched.
         */
        private void setViewStatusBlue(@NonNull DWViewHolder holder) {
            holder.infoLayout.setVisibility(View.VISIBLE);
            setTextViewLeftDrawable(holder.tvTime, R.mipmap.img_tech_meeting_dw_time_2);
            holder.ivTitleIcon.setImageResource(R.mipmap.img_tech_meeting_dw_title_2);
            holder.ivAddrIcon.setImageResource(R.mipmap.img_tech_meeting_dw_address_2);
            setTextViewLeftDrawable(holder.tvPersen, R.mipmap.img_tech_meeting_dw_persen_2);
            holder.tvStatus.setVisibility(View.GONE);
            holder.tvTime.setTextColor(ContextCompat.getColor(TechTrainingActivity.this, R.color.text_5));
            holder.tvTime.getPaint().setFakeBoldText(true);

            MyTextUtil.setViewBackgroundDrawable(holder.tvCity, 0xFF4BBECE, 30);
            MyTextUtil.setViewBackgroundDrawable(holder.bgLayout, 0xFFFFFFFF, 5, 0xFF4BBECE, 0.5f);
        }

        /**
         * Gray keeps the status button visible but clears its arrow. These rows, CANCEL and END,
         * do nothing when tapped.
         */
        private void setViewStatusGray(@NonNull DWViewHolder holder) {
            holder.infoLayout.setVisibility(View.GONE);
            setTextViewLeftDrawable(holder.tvTime, R.mipmap.img_tech_meeting_dw_time_0);
            holder.ivTitleIcon.setImageResource(R.mipmap.img_tech_meeting_dw_title_0);
            holder.ivAddrIcon.setImageResource(R.mipmap.img_tech_meeting_dw_address_0);
            setTextViewLeftDrawable(holder.tvPersen, R.mipmap.img_tech_meeting_dw_persen_0);
            holder.tvStatus.setVisibility(View.VISIBLE);

            holder.tvTime.setTextColor(ContextCompat.getColor(TechTrainingActivity.this, R.color.text_hui));
            holder.tvTime.getPaint().setFakeBoldText(false);

            MyTextUtil.setViewBackgroundDrawable(holder.tvCity, 0xFFC0C0C0, 30);
            MyTextUtil.setViewBackgroundDrawable(holder.bgLayout, 0xFFFFFFFF, 5, 0xFFC0C0C0, 0.5f);
            MyTextUtil.setViewBackgroundDrawable(holder.tvStatus, 0xFFC0C0C0, new float[]{5, 0, 5, 0});
            clearTextViewDrawable(holder.tvStatus);
        }

        @Override
        public int getItemCount() {
            if (myShopData == 2) {
                return meetingDWList == null ? 0 : meetingDWList.size();
            } else {
                return meetingList == null ? 0 : meetingList.size();
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Every platform row is type 1. Otherwise the default from super is returned, which is
            // 0.
            return myShopData == 2 ? 1 : super.getItemViewType(position);
        }

        private class MyViewHolder extends RecyclerView.ViewHolder {

            private final View topLine;
            private final TextView tvTitle;
            private final TextView tvSign;
            private final TextView tvSignNum;
            private final TextView tvTime;
            private final TextView tvAddress;
            private final TextView tvPersen;

            private final TextView tvVideoNum;
            private final TextView tvPicNum;
            private final Button btnDelete;
            private final View bottomLayout;

            private final View itemLayout;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);

                topLine = itemView.findViewById(R.id.item_tt_top_line);
                tvTitle = itemView.findViewById(R.id.item_tt_tv_title);
                tvSign = itemView.findViewById(R.id.item_tt_tv_sign);
                tvSignNum = itemView.findViewById(R.id.item_tt_tv_sign_num);
                tvTime = itemView.findViewById(R.id.item_tt_tv_time);
                tvAddress = itemView.findViewById(R.id.item_tt_tv_address);
                tvPersen = itemView.findViewById(R.id.item_tt_tv_persen);
                tvVideoNum = itemView.findViewById(R.id.item_tt_tv_video_num);
                tvPicNum = itemView.findViewById(R.id.item_tt_tv_pic_num);
                btnDelete = itemView.findViewById(R.id.item_tt_btn_delete);
                bottomLayout = itemView.findViewById(R.id.item_tt_bottom_layout);
                itemLayout = itemView.findViewById(R.id.item_tt_layout);

                // Reads the meeting id from the tag set during binding, so after recycling it acts
                // on the row's current meeting. The positive button of the confirm dialog sends
                // the delete request, which removes the row locally on success.
                btnDelete.setOnClickListener(v -> {
                    String id = (String) v.getTag();
                    final MyConfirmDialog cDialog = new MyConfirmDialog(TechTrainingActivity.this);
                    cDialog.setTitle("删除培训");
                    cDialog.setMessage("培训日程删除后不可恢复，确定要删除本次培训吗？");
                    cDialog.setNegativeButton("取消", null);
                    cDialog.setPositiveButton("确定删除", v1 -> {
                        requestDeleteMeeting(id);
                        cDialog.dismiss();
                    });
                });

                // Opens the editor for the tapped meeting with request code 135, so a RESULT_OK
                // return reloads the own-shop list. The preview flag is true when the meeting
                // belongs to another service. The catch covers a tag or index that no longer fits
                // the list.
                itemLayout.setOnClickListener(v -> { //非本服务中心发起的培训只能预览
                    try {
                        int index = (int) v.getTag();
                        Meeting meeting = meetingList.get(index);
                        Intent intent = new Intent(TechTrainingActivity.this, EditTrainingActivity.class);
                        intent.putExtra("meeting_id", meeting.getId());
                        intent.putExtra("olay_preview", !TextUtils.equals(meeting.getServiceId(), DaowayApplication.getServiceId()));
                        startActivityForResult(intent, 135);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        }

        private class DWViewHolder extends RecyclerView.ViewHolder {

            private final View topLine;
            private final View bottomLine;
            private final View itemLayout;
            private final View bgLayout;
            private final TextView tvCity;
            private final ImageView ivTitleIcon;
            private final TextView tvTitle;
            private final TextView tvTime;
            private final ImageView ivAddrIcon;
            private final TextView tvAddress;
            private final TextView tvPersen;
            private final View infoLayout;
            private final TextView tvStatus;

            public DWViewHolder(@NonNull View itemView) {
                super(itemView);

                topLine = itemView.findViewById(R.id.item_tt_top_line);
                bottomLine = itemView.findViewById(R.id.item_tt_bottom_line);
                itemLayout = itemView.findViewById(R.id.item_tt_layout);
                bgLayout = itemView.findViewById(R.id.item_tt_item_layout);
                tvCity = itemView.findViewById(R.id.item_tt_tv_city);
                ivTitleIcon = itemView.findViewById(R.id.item_tt_iv_title_icon);
                tvTitle = itemView.findViewById(R.id.item_tt_tv_title);
                tvTime = itemView.findViewById(R.id.item_tt_tv_time);
                ivAddrIcon = itemView.findViewById(R.id.item_tt_iv_address_icon);
                tvAddress = itemView.findViewById(R.id.item_tt_tv_address);
                tvPersen = itemView.findViewById(R.id.item_tt_tv_persen);
                infoLayout = itemView.findViewById(R.id.item_tt_info_layout);
                tvStatus = itemView.findViewById(R.id.item_tt_tv_status);

                // NEW rows, and JOIN rows whose training is still NEW, lead to technician
                // selection, going through the fee notice first when the training fee is above
                // zero. JOIN rows whose training has closed open a preview. CANCEL and END rows do
                // nothing.
                itemLayout.setOnClickListener(v -> {  // 平台培训
                    int index = (int) v.getTag();
                    Meeting meeting = meetingDWList.get(index);

                    if (TextUtils.equals("NEW", meeting.getSerStatus())) { //待报名 可以选技师去报名
                        if (meeting.getTrainsFee() > 0) {
                            showSignNoticeDialog(index, Util.getDecimalFormat().format(meeting.getTrainsFee()));
                        } else {
                            selectedTechnicians(meeting);
                        }
                    } else if (TextUtils.equals("JOIN", meeting.getSerStatus())) { // 已报名
                        if (TextUtils.equals("NEW", meeting.getStatus())) { //培训仍在报名中 可以选技师去报名
                            if (meeting.getTrainsFee() > 0) {
                                showSignNoticeDialog(index, Util.getDecimalFormat().format(meeting.getTrainsFee()));
                            } else {
                                selectedTechnicians(meeting);
                            }
                        } else { //仅可查看
                            Intent intent = new Intent(TechTrainingActivity.this, EditTrainingActivity.class);
                            intent.putExtra("meeting_id", meeting.getId());
                            intent.putExtra("olay_preview", true);
                            startActivityForResult(intent, 135);
                        }
                    }
                });
            }
        }
    }

    //选择参加培训的人
    private void selectedTechnicians(Meeting meeting) {
        // Passes the meeting's already signed-up technician ids as a list: "a,b" becomes [a, b], a
        // single id becomes one entry, and an empty or null string gives an empty list. A null
        // meeting sends no meeting_id. Request code 104 makes a RESULT_OK return reload the
        // platform list.
        Intent intent = new Intent(TechTrainingActivity.this, SelectedTrainingTechActivity.class);
        ArrayList<String> dwids = new ArrayList<>();
        if (meeting != null) {
            String ids = meeting.getDwids();
            if (!MyTextUtil.isEmptyString(ids)) {
                if (ids.contains(",")) {
                    dwids.addAll(Arrays.asList(ids.split(",")));
                } else {
                    dwids.add(ids);
                }
            }
            intent.putExtra("meeting_id", meeting.getId());
        }
        intent.putExtra("dwids", dwids);
        startActivityForResult(intent, 104);
    }

    /**
     * Day strip for the selected month. Each item shows the month and day, a today, tomorrow or
     * weekday label, and a marker for the day's sign-up status. Tapping a day filters the platform
     * list by it.
     */
    private class MyTimeAdapter extends RecyclerView.Adapter<MyTimeAdapter.ViewHolder> {

        private final SimpleDateFormat sdf = new SimpleDateFormat("MM-dd", Locale.CHINA);
        /**
         * Gives the short weekday name in the Chinese locale, used for days other than today and
         * tomorrow.
         */
        private final SimpleDateFormat sdf_w = new SimpleDateFormat("E", Locale.CHINA);

        private final int dp05 = DisplayUtil.dip2px(TechTrainingActivity.this, 0.5f);

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tech_training_dw_time, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            MeetingTime meetingTime = timeList.get(position);
            // The day's millisecond time is stored as the tag, so the click listener can read it
            // back as a long.
            holder.itemLayout.setTag(meetingTime.getTime());

            Date date = new Date(meetingTime.getTime());
            holder.tvTime_1.setText(sdf.format(date));
            if (TimeUtil.isToday(date)) {
                holder.tvTime_2.setText("今天");
            } else if (TimeUtil.isTomorrow(date)) {
                holder.tvTime_2.setText("明天");
            } else {
                holder.tvTime_2.setText(sdf_w.format(date));
            }

            // The highlight compares calendar days, so the time of day in currSelectedTime does
            // not matter. For example, now and midnight of the same day still match.
            if (TimeUtil.isSameDay(meetingTime.getTime(), currSelectedTime)) {
                holder.itemLayout.setBackgroundResource(R.drawable.view_r5_stroke_blue_solid_eff9fb);
                holder.borderLayout.setVisibility(View.VISIBLE);
                holder.tvTime_1.setSelected(true);
                holder.tvTime_2.setSelected(true);
            } else {
                holder.itemLayout.setBackgroundResource(R.drawable.view_shape_r5_gray_bg);
                holder.borderLayout.setVisibility(View.GONE);
                holder.tvTime_1.setSelected(false);
                holder.tvTime_2.setSelected(false);
            }

            // NEW and END days show different markers, and any other status shows none.
            String status = meetingTime.getStatus();
            if (TextUtils.equals("NEW", status)) {
                holder.ivStatus.setVisibility(View.VISIBLE);
                holder.ivStatus.setImageResource(R.mipmap.img_meeting_time_status_1);
            } else if (TextUtils.equals("END", status)) {
                holder.ivStatus.setVisibility(View.VISIBLE);
                holder.ivStatus.setImageResource(R.mipmap.img_meeting_time_status_0);
            } else {
                holder.ivStatus.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return timeList == null ? 0 : timeList.size();
        }

        private class ViewHolder extends RecyclerView.ViewHolder {
            private final View itemLayout;
            private final View borderLayout;
            private final TextView tvTime_1;
            private final TextView tvTime_2;
            private final ImageView ivStatus;

            public ViewHolder(View itemView) {
                super(itemView);
                itemLayout = itemView.findViewById(R.id.item_ttd_time_layout);
                borderLayout = itemView.findViewById(R.id.item_ttd_time_border_layout);
                tvTime_1 = itemView.findViewById(R.id.item_ttd_tv_time_1);
                tvTime_2 = itemView.findViewById(R.id.item_ttd_tv_time_2);
                ivStatus = itemView.findViewById(R.id.item_ttd_iv_status);

                // A tap whose tagged time equals currSelectedTime exactly does nothing. Otherwise
                // the whole strip is redrawn to move the highlight, and the platform list reloads
                // from offset 0 with the new starttime.
                itemLayout.setOnClickListener(v -> {
                    long time = (long) v.getTag();
                    if (currSelectedTime != time) {
                        currSelectedTime = time;
                        notifyDataSetChanged();
                        reloadDWContent(true);
                    }
                });
            }
        }
    }

    /**
     * Requests one own-shop page of PAGE_COUNT rows at currCount, adding dwid when a technician
     * was given. A refresh resets the offset first but clears the list only when the response
     * arrives, so the old rows stay visible until then.
     */
    private void reloadContent(final boolean isRefresh) {
        if (isRefresh) {
            currCount = 0;
        }
        DownloadTask task = new DownloadTask();
        task.mUrl = DaowayApplication.BASE_URL + "/daoway/rest/meeting/" + DaowayApplication.getServiceId() + "/by_seller?size=" + PAGE_COUNT
                + "&start=" + currCount + (TextUtils.isEmpty(dwid) ? "" : ("&dwid=" + dwid));
        task.mTag = "loadmeetingby_seller";
        task.mId = "loadmeetingby_seller";
        task.cookieStatus = 2;

        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject responstObject) {
                JSONArray jsonArray = responstObject.optJSONArray("data");
                ArrayList<Meeting> infoList = new ArrayList<>();

                if (jsonArray != null) {
                    Gson mGson = GsonFactory.getSingletonGson();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        Meeting info = mGson.fromJson(jsonArray.optJSONObject(i).toString(), Meeting.class);
                        infoList.add(info);
                    }
                }

                // Only an empty page ends paging, and a short page still allows one more request.
                // With 45 meetings, the pages hold 20, 20 and 5 rows. The request at start 60 then
                // returns nothing, and load-more is turned off.
                boolean finished = infoList.isEmpty();
                currCount += PAGE_COUNT;
                // The list is created on the first response. Its existence is what lets
                // refreshCenterRecyclerView show the no-data text from then on.
                if (meetingList == null) {
                    meetingList = new ArrayList<>();
                } else if (isRefresh) {
                    meetingList.clear();
                }

                meetingList.addAll(infoList);
                refreshCenterRecyclerView(finished);
                cancelProgressDialog();
            }

            @Override
            public void onFail(String message, int type, boolean isNetError) {
                cancelProgressDialog();
                MyToast.showToast(TechTrainingActivity.this, message, isNetError);
                // On failure the indicators stop and load-more stays enabled. Because the offset
                // was not advanced, the same page can be requested again.
                if (mRecyclerView != null) {
                    mRecyclerView.refreshComplete();
                    mRecyclerView.loadMoreComplete();
                    mRecyclerView.setNoMore(false);
                }
            }
        });
    }

    /**
     * Requests one platform page using the current filters, each added only when set: dwid,
     * starttime from the selected day, city unless it is the all-cities label, and a status code
     * derived from the label.
     */
    private void reloadDWContent(final boolean isRefresh) {
        if (isRefresh) {
            currDWCount = 0;
        }

        StringBuilder bud = new StringBuilder();
        bud.append(DaowayApplication.BASE_URL).append("/daoway/rest/meeting/").append(DaowayApplication.getServiceId())
                .append("/train?size=").append(PAGE_COUNT).append("&start=").append(currDWCount);
        if (!TextUtils.isEmpty(dwid)) {
            bud.append("&dwid=").append(dwid);
        }
        if (currSelectedTime != 0L) {
            // Only the calendar day is sent, so the time of day held in currSelectedTime is
            // dropped.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            bud.append("&starttime=").append(sdf.format(new Date(currSelectedTime)));
        }

        String city = btnFilterCity.getText().toString();
        if (!TextUtils.equals("全部城市", city)) {
            bud.append("&city=").append(Util.getStringByURLEncode(city));
        }

        String status = btnFilterStatus.getText().toString();
        if (!TextUtils.equals("全部状态", status)) { //发布状态： NEW=待报名； CANCEL=培训取消； END=报名结束； JOIN=已报名
            // A label that matches none of the constants adds no status parameter, which gives the
            // same request as all statuses.
            if (TextUtils.equals(status, STATUS_NAME_NEW)) {
                bud.append("&status=NEW");
            } else if (TextUtils.equals(status, STATUS_NAME_CANCEL)) {
                bud.append("&status=CANCEL");
            } else if (TextUtils.equals(status, STATUS_NAME_END)) {
                bud.append("&status=END");
            } else if (TextUtils.equals(status, STATUS_NAME_JOIN)) {
                bud.append("&status=JOIN");
            }
        }

        DownloadTask task = new DownloadTask();
        task.mUrl = bud.toString();
        task.mTag = "loadmeetingby_train";
        task.mId = "loadmeetingby_train";
        task.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject responstObject) {
                JSONArray jsonArray = responstObject.optJSONArray("data");
                ArrayList<Meeting> infoList = new ArrayList<>();

                if (jsonArray != null) {
                    Gson mGson = GsonFactory.getSingletonGson();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        Meeting info = mGson.fromJson(jsonArray.optJSONObject(i).toString(), Meeting.class);
                        infoList.add(info);
                    }
                }

                // Uses the same paging rule as the own-shop list: the offset grows by PAGE_COUNT
                // per response, and only an empty page turns off load-more.
                boolean finished = infoList.isEmpty();
                currDWCount += PAGE_COUNT;
                if (meetingDWList == null) {
                    meetingDWList = new ArrayList<>();
                } else if (isRefresh) {
                    meetingDWList.clear();
                }

                meetingDWList.addAll(infoList);
                refreshCenterRecyclerView(finished);
                cancelProgressDialog();
            }

            @Override
            public void onFail(String message, int type, boolean isNetError) {
                cancelProgressDialog();
                MyToast.showToast(TechTrainingActivity.this, message, isNetError);
                if (mRecyclerView != null) {
                    mRecyclerView.refreshComplete();
                    mRecyclerView.loadMoreComplete();
                    mRecyclerView.setNoMore(false);
                }
            }
        });
    }

    /**
     * Loads the days of one yyyy-MM month for the day strip, filtered by city unless all cities is
     * selected. On success it fills timeList and scrolls to the selected day. A failure also stops
     * the main list's indicators.
     */
    private void reloadMeetingTime(final String month) {
        StringBuilder bud = new StringBuilder();
        bud.append(DaowayApplication.BASE_URL).append("/daoway/rest/meeting/").append(DaowayApplication.getServiceId())
                .append("/month/train?month=").append(Util.getStringByURLEncode(month));

        String city = btnFilterCity.getText().toString();
        if (!TextUtils.equals("全部城市", city)) {
            bud.append("&city=").append(Util.getStringByURLEncode(city));
        }

        DownloadTask task = new DownloadTask();
        task.mUrl = bud.toString();
        task.mTag = "reloadMeetingTime";
        task.mId = "reloadMeetingTime";
        task.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject responstObject) {
                JSONArray jsonArray = responstObject.optJSONArray("data");
                ArrayList<MeetingTime> infoList = new ArrayList<>();

                if (jsonArray != null) {
                    Gson mGson = GsonFactory.getSingletonGson();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        MeetingTime info = mGson.fromJson(jsonArray.optJSONObject(i).toString(), MeetingTime.class);
                        infoList.add(info);
                    }
                }

                // Unlike the paged lists, each response here replaces the day list rather than
                // appending to it.
                if (timeList == null) {
                    timeList = new ArrayList<>();
                } else {
                    timeList.clear();
                }
                timeList.addAll(infoList);

                refreshTimeRecyclerView();
                cancelProgressDialog();
            }

            @Override
            public void onFail(String message, int type, boolean isNetError) {
                cancelProgressDialog();
                MyToast.showToast(TechTrainingActivity.this, message, isNetError);
                if (mRecyclerView != null) {
                    mRecyclerView.refreshComplete();
                    mRecyclerView.loadMoreComplete();
                    mRecyclerView.setNoMore(false);
                }
            }
        });
    }

    /**
     * Deletes a meeting by POST, sending the logged-in user id as a body parameter.
     */
    private void requestDeleteMeeting(final String id) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("userId", DaowayApplication.getLoginUserId());
        params.setPost(true);

        String url = DaowayApplication.BASE_URL + "/daoway/rest/meeting/" + id + "/delete";
        DownloadTask task = new DownloadTask();
        task.requestParams = params;
        task.mUrl = url;
        task.mTag = "requestDeleteMeeting";
        // The task id includes the meeting id, so deletes of different meetings get different ids.
        task.mId = "requestDeleteMeeting" + id;
        task.cookieStatus = 2;

        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject responstObject) {
                cancelProgressDialog();
                // On success only the first row with the matching id is removed locally, with no
                // reload, and paging stays enabled.
                if (meetingList != null) {
                    for (int i = 0; i < meetingList.size(); i++) {
                        String tid = meetingList.get(i).getId();
                        if (TextUtils.equals(tid, id)) {
                            meetingList.remove(i);
                            break;
                        }
                    }
                }
                refreshCenterRecyclerView(false);
            }

            @Override
            public void onFail(String message, int type, boolean isNetError) {
                MyToast.showToast(TechTrainingActivity.this, message, isNetError);
                cancelProgressDialog();
            }
        });
    }

    /**
     * Code 135 comes from creating or editing trainings and reloads the own-shop list, also when
     * the editor was opened as a preview from the platform list. Code 104 comes from technician
     * selection and reloads the platform list. Other results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 135 && resultCode == RESULT_OK) {
            reloadContent(true);
        } else if (requestCode == 104 && resultCode == RESULT_OK) {
            reloadDWContent(true);
        }
    }

    /**
     * Fee notice shown before technician selection for paid trainings. It can be closed only with
     * its two buttons. num is the fee already formatted for display.
     */
    @SuppressLint("SetTextI18n")
    private void showSignNoticeDialog(final int index, @NonNull final String num) {
        Dialog dialog = new Dialog(TechTrainingActivity.this, R.style.dialog_no_title);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_training_sign_notice_layout);

        final TextView tv_msg = dialog.findViewById(R.id.dialog_tsn_tv_msg);
        String content = String.format("报名该城市服务中心培训需缴纳培训费%s元/人，培训费将在报名结束时自动扣除。", num);
        SpannableString sp = new SpannableString(content);
        // The span starts at index 17, just after the fixed prefix, and ends at 20 + num.length,
        // covering the fee and the three characters that follow it. For a fee of "50" it colours
        // indices 17 to 22, the amount with its per-person unit.
        sp.setSpan(new ForegroundColorSpan(0xFFE94840), 17, 20 + num.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_msg.setText(sp);

        dialog.findViewById(R.id.dialog_btn_cancel).setOnClickListener(v -> {
            dialog.dismiss();
        });

        dialog.findViewById(R.id.dialog_btn_confirm).setOnClickListener(v -> {
            try {
                // The index was captured when the row was tapped. An index that is no longer in
                // the list is caught and logged.
                selectedTechnicians(meetingDWList.get(index));
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialog.dismiss();
        });

        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Writes 80 percent of the screen width into the window's layout params object.
            lp.width = (int) (Util.getScreenWidth(TechTrainingActivity.this) * 0.8f);
        }

        dialog.show();
    }
}
