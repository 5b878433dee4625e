/*
 * Base activity for the screens that fill in a training meeting. City, address, time and
 * technician pickers all write into one shared Meeting object, and subclasses redraw through three
 * abstract refresh callbacks. City picking fetches a province/city tree and shows two linked
 * wheels. Address picking needs a chosen city, fetches that city's saved addresses, and falls back
 * to an add-address screen. Technician and new-address choices return through onActivityResult
 * under request codes 104 and 105. The remaining methods upload or replace the meeting's and
 * technicians' appendix images and video on the server, then mirror the result locally as
 * comma-joined strings.
 */
package com.android.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.application.DaowayApplication;
import com.android.bean.CityList;
import com.android.bean.Community;
import com.android.bean.Meeting;
import com.android.bean.Technician;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.TimeUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.MyToast;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;
import com.fentalix.controler.tools.download.RequestParams;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.NumericWheelAdapter;
import kankan.wheel.widget.adapters.UnitWheelAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 添加培训基础抽象类基类<br>
 * 添加培训址对应的技师、地址、时间、城市等
 */
public abstract class TrainingBaseActivity extends MyBaseActivity {
    /*----------------------------通用变量--------------------------------*/
    protected String meetingId;
    /**
     * The single Meeting that every picker writes into and that subclasses read when they redraw;
     * onCreate creates one if nothing assigned it earlier.
     */
    protected Meeting meeting;//培训对象
    /**
     * Not assigned anywhere in this class. When non-null, it takes priority over meeting's dwids
     * string as the preselection sent to the technician picker. The sign-in image handlers also
     * look up entries in it by signin id.
     */
    protected ArrayList<Technician> techList;//选择技师后的返回值

    /**
     * Receives the names string that the technician picker returns under request code 104.
     */
    protected abstract void refreshTechniciansView(String nameStrs);//刷新显示技师的界面

    /**
     * Receives getTimeString() after the time dialog confirms a range.
     */
    protected abstract void refreshTimeView(String timeStr);//刷新选择时间返回值的界面

    /**
     * Called after any change to city, address, coordinates, appendix image or video, or a
     * technician's appendix, so subclasses redraw from meeting and techList.
     */
    protected abstract void refreshContentView();//刷新培训时间、培训地址、城市点击之后的显示的界面

    /**
     * The meeting id extra is concatenated into every meeting upload and update URL below, so it
     * must be present before any of those calls.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        meetingId = intent.getStringExtra("meeting_id");
        // Keeps a Meeting that a subclass assigned before calling super.onCreate; otherwise starts
        // an empty one so the pickers' setters have a target.
        if (meeting == null) {
            meeting = new Meeting();
        }
    }

    /**
     * Dispatches clicks by view id. The time dialog's OK button and the city dialog's confirm and
     * close buttons are wired to this handler by this class. The training_tv_* ids are dispatched
     * here too.
     */
    @Override
    protected void myOnClick(View v) {
        int id = v.getId();
        if (id == R.id.training_tv_time) {//选择时间
            showSelectedTimeDialog();
        } else if (id == R.id.dialog_select_time_btn_ok) {
            // Rebuilds the start instant from the wheels. Year index plus 2000 gives the year, so
            // index 0 is 2000. The month index is used as-is because both the wheel and
            // Calendar.MONTH start at 0 for January. Day index plus 1 gives the day of month.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, mWheelYear.getCurrentItem() + 2000);
            calendar.set(Calendar.MONTH, mWheelMonth.getCurrentItem());
            calendar.set(Calendar.DAY_OF_MONTH, mWheelDay.getCurrentItem() + 1);
            calendar.set(Calendar.HOUR_OF_DAY, mWheelHour1.getCurrentItem());
            calendar.set(Calendar.MINUTE, mWheelMinute1.getCurrentItem());
            // Zeroing seconds and milliseconds keeps stored times on whole minutes, so the
            // comparison with now ignores the current second.
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            // A start before now is rejected; the dialog stays open and meeting is left unchanged.
            if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
                MyToast.showToast("开始时间不能早于当前时间哦！");
                return;
            }
            meeting.setStarttime(calendar.getTimeInMillis());
            // The end reuses the same calendar, so it always falls on the start's date; only its
            // hour and minute come from the second wheel pair.
            calendar.set(Calendar.HOUR_OF_DAY, mWheelHour2.getCurrentItem());
            calendar.set(Calendar.MINUTE, mWheelMinute2.getCurrentItem());
            meeting.setEndtime(calendar.getTimeInMillis());
            // When the end precedes the start the dialog stays open, but the start and end already
            // written into meeting on the lines above are kept.
            if (meeting.getStarttime() > meeting.getEndtime()) {
                MyToast.showToast("开始时间不能早于结束时间哦！");
                return;
            }
            refreshTimeView(getTimeString());
            mSelectTimeDialog.dismiss();
        } else if (id == R.id.training_tv_city) {//选择城市
            showCityDialog();
        } else if (id == R.id.training_tv_address) {//选择地址
            // Addresses are fetched per city. Without a city the user gets a dialog whose button
            // opens the city picker.
            String city = meeting.getCity();
            if (!TextUtils.isEmpty(city)) {
                loadAddress(city);
            } else {
                MyToast.showDialog(this, "请选择城市", view -> showCityDialog());
            }
        } else if (id == R.id.training_tv_technicians) {//选择技师
            Intent intent = new Intent(this, SelectedTrainingTechActivity.class);
            // Preselected technician ids come from techList when present, else from meeting's
            // comma-separated dwids string. For example, "a,b" yields two entries and an id with
            // no comma yields one.
            ArrayList<String> dwids = new ArrayList<>();
            if (techList != null) {
                for (Technician tech : techList) {
                    dwids.add(tech.getDwid());
                }
            } else if (meeting != null) {
                String dw = meeting.getDwids();
                if (!MyTextUtil.isEmptyString(dw)) {
                    if (dw.contains(",")) {
                        dwids.addAll(Arrays.asList(dw.split(",")));
                    } else {
                        dwids.add(dw);
                    }
                }
            }
            intent.putExtra("dwids", dwids);
            intent.putExtra("is_shop", true);
            // The picker's result comes back in onActivityResult under code 104.
            startActivityForResult(intent, 104);
        } else if (id == R.id.city_dialog_btn_confirm) {
            // Only the city name from the second wheel is stored; the province wheel only decides
            // which cities that wheel lists.
            String city3 = unitWheelAdapter_2.getCurrentItemString();
            meeting.setCity(city3);
            // Address, house and coordinates are cleared so an address chosen for the previous
            // city cannot stay paired with the new one.
            meeting.setAddress(null);
            meeting.setHouse(null);
            meeting.setLat(0);
            meeting.setLng(0);
            refreshContentView();
            // The null check covers a close or confirm click arriving before the dialog was ever
            // created.
            if (mCityDialog != null) {
                mCityDialog.dismiss();
            }
        } else if (id == R.id.city_dialog_btn_close) {
            if (mCityDialog != null) {
                mCityDialog.dismiss();
            }
        }
    }

    /*-----------------------------选择城市------------------------------*/
    private ArrayList<CityList> cityList;

    /**
     * Fetches the province and city tree on every call, then opens the picker from the response.
     * The progress dialog shown first is closed in both callbacks.
     */
    protected void showCityDialog() {
        showProgressDialog();
        String url = DaowayApplication.BASE_URL + "/daoway/rest/community/city/struct";
        DownloadTask downloadTask = new DownloadTask();
        downloadTask.mUrl = url;
        downloadTask.mTag = "loadCityList";
        downloadTask.mId = "loadCityList";
        downloadTask.cookieStatus = 2;
        MyDownloadListener listener = new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject response) {
                // Each element of data is parsed into a CityList with the shared Gson. A missing
                // array leaves the list empty, and then showCitySelecterDialog returns without
                // showing anything.
                JSONArray jsonArray = response.optJSONArray("data");

                // The list is reused across calls and cleared first, so repeated openings do not
                // accumulate provinces.
                if (cityList == null) {
                    cityList = new ArrayList<>();
                } else {
                    cityList.clear();
                }
                if (jsonArray != null) {
                    Gson gson = GsonFactory.getSingletonGson();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.optJSONObject(i);
                        CityList list = gson.fromJson(jsonObject.toString(), CityList.class);
                        cityList.add(list);
                    }
                }
                cancelProgressDialog();
                showCitySelecterDialog();
            }

            @Override
            public void onFail(String response, int errorCode, boolean isRealyFail) {
                cancelProgressDialog();
                MyToast.showDialog(TrainingBaseActivity.this, response);
            }
        };
        DownloadCenter.getInstance(this).start(downloadTask, listener);
    }

    /**
     * The dialog is created once and reused. The wheels, name lists and adapters are rebuilt on
     * each opening, and myOnClick reads unitWheelAdapter_2 on confirm.
     */
    Dialog mCityDialog;
    private WheelView mWheel_1, mWheel_2;
    private ArrayList<String> city_1, city_2;
    private UnitWheelAdapter unitWheelAdapter_1, unitWheelAdapter_2;

    /**
     * 城市选择对话框
     */
    private void showCitySelecterDialog() {
        // Needs a non-empty cityList, because the initial city wheel is filled from
        // cityList.get(0).
        if (cityList == null || cityList.size() == 0) {
            return;
        }
        if (mCityDialog == null) {
            mCityDialog = new Dialog(this, R.style.dialog_no_title);
        }
        // A fresh content view is inflated per opening, so the listeners attached below belong
        // only to the new wheels.
        View contentView = View.inflate(this, R.layout.view_city_list_dialog, null);
        mWheel_1 = contentView.findViewById(R.id.city_dialog_wheel_1);
        mWheel_2 = contentView.findViewById(R.id.city_dialog_wheel_2);

        // Links the two wheels. When the province wheel stops, city_2 is refilled with that
        // province's cities and the city wheel resets to its first entry. A finished scroll on the
        // city wheel changes nothing.
        OnWheelScrollListener listener = new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                if (mWheel_1 == wheel) {
                    int pronvinceIndex = wheel.getCurrentItem();
                    List<CityList.CityListBean> l_2 = cityList.get(pronvinceIndex).getCityList();
                    // city_2 is the same list instance handed to unitWheelAdapter_2. Clearing and
                    // refilling it, then calling notifyDataSetChange, updates the wheel without a
                    // new adapter.
                    city_2.clear();
                    for (int j = 0; j < l_2.size(); j++) {
                        CityList.CityListBean cityListBean = l_2.get(j);
                        city_2.add(cityListBean.getCity());
                    }
                    unitWheelAdapter_2.notifyDataSetChange();
                    mWheel_2.setCurrentItem(0);
                }
            }
        };
        mWheel_1.addScrollingListener(listener);
        mWheel_2.addScrollingListener(listener);
        mWheel_1.setVisibleItems(5);
        mWheel_2.setVisibleItems(5);
        // Both buttons are handled in myOnClick.
        contentView.findViewById(R.id.city_dialog_btn_close).setOnClickListener(this);
        contentView.findViewById(R.id.city_dialog_btn_confirm).setOnClickListener(this);
        mCityDialog.setContentView(contentView);
        Window window = mCityDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams windowParams = window.getAttributes();
            // Anchored to the bottom of the screen at full width, with the share-dialog animation.
            windowParams.gravity = Gravity.BOTTOM;
            windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(windowParams);
            window.setWindowAnimations(R.style.shareDialogWindowAnim);
        }
        // Province names are added in cityList order, so wheel index i maps to cityList.get(i),
        // which the scroll listener relies on.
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
        for (int i = 0; i < cityList.size(); i++) {
            CityList l = cityList.get(i);
            city_1.add(l.getProvince());
        }
        // The city wheel starts with the first province's cities, matching the province wheel set
        // to item 0 below.
        List<CityList.CityListBean> l_2 = cityList.get(0).getCityList();
        for (int j = 0; j < l_2.size(); j++) {
            CityList.CityListBean cityListBean = l_2.get(j);
            city_2.add(cityListBean.getCity());
        }
        unitWheelAdapter_1 = new UnitWheelAdapter(this, city_1);
        mWheel_1.setViewAdapter(unitWheelAdapter_1);
        unitWheelAdapter_2 = new UnitWheelAdapter(this, city_2);
        mWheel_2.setViewAdapter(unitWheelAdapter_2);
        mWheel_1.setCurrentItem(0);
        mWheel_2.setCurrentItem(0);
        mCityDialog.show();
    }


    /*---------------------------选择地址---------------------------------*/

    protected ArrayList<Meeting> addressList;

    /**
     * 显示地址数组
     */
    protected void showAddressDialog() {
        // Shows the loaded addresses in a wheel. Confirm copies the chosen entry's address, house
        // and coordinates into meeting. The append button opens the add-address screen for the
        // current city under code 105. Returns without showing anything if no addresses have been
        // loaded.
        if (addressList == null) {
            return;
        }
        ArrayList<String> addressStrs = new ArrayList<>();
        for (Meeting addr : addressList) {
            // Each label is "address house", and label i belongs to addressList entry i; the
            // confirm handler relies on this to map the wheel position back.
            addressStrs.add(String.format("%s %s", addr.getAddress(), addr.getHouse()));
        }
        Dialog dialog = new Dialog(this, R.style.dialog_no_title);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View contentView = View.inflate(this, R.layout.dialog_training_selected_address, null);
        final WheelView addrWheel = contentView.findViewById(R.id.dialog_tsa_wheel_1);
        addrWheel.setVisibleItems(3);
        addrWheel.setViewAdapter(new UnitWheelAdapter(this, addressStrs));
        contentView.findViewById(R.id.dialog_tsa_btn_close).setOnClickListener(view -> dialog.dismiss());
        TextView addView = contentView.findViewById(R.id.dialog_tsa_btn_append);
        addView.setOnClickListener(view -> {
            Intent intent = new Intent(TrainingBaseActivity.this, TrainingAddrAppendActivity.class);
            intent.putExtra("city", meeting.getCity());
            startActivityForResult(intent, 105);
            dialog.dismiss();
        });
        contentView.findViewById(R.id.dialog_tsa_btn_confirm).setOnClickListener(view -> {
            // The wheel's current item indexes straight into addressList.
            Meeting meeting1 = addressList.get(addrWheel.getCurrentItem());
            meeting.setAddress(meeting1.getAddress());
            meeting.setHouse(meeting1.getHouse());
            meeting.setLat(meeting1.getLat());
            meeting.setLng(meeting1.getLng());
            refreshContentView();
            dialog.dismiss();
        });
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            window.setWindowAnimations(R.style.shareDialogWindowAnim);
        }
        // Preselects the first saved entry whose address or house equals meeting's current value.
        // This runs only when both current values are non-empty; otherwise the wheel keeps its
        // default item.
        String address = meeting.getAddress();
        String house = meeting.getHouse();
        if (!TextUtils.isEmpty(address) && !TextUtils.isEmpty(house)) {
            for (int i = 0; i < addressList.size(); i++) {
                Meeting meeting2 = addressList.get(i);
                if (TextUtils.equals(address, meeting2.getAddress()) || TextUtils.equals(house, meeting2.getHouse())) {
                    addrWheel.setCurrentItem(i);
                    break;
                }
            }
        }
        dialog.show();
    }

    /**
     * Fetches saved meeting addresses for the given city. A non-empty result opens the address
     * wheel. An empty result goes straight to the add-address screen under code 105.
     */
    private void loadAddress(String city) {
        String city0 = "";
        // The city is URL-encoded as UTF-8 because it goes into the query string. If encoding
        // threw, the empty initial value would be sent instead.
        try {
            city0 = URLEncoder.encode(city, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String url = DaowayApplication.BASE_URL + "/daoway/rest/meeting/"
                + DaowayApplication.getServiceId()
                + "/meetingAddress?"
                + "city=" + city0;
        DownloadTask downloadTask = new DownloadTask();
        downloadTask.mUrl = url;
        downloadTask.mTag = "loadAddress";
        // The task id includes the raw city, so requests for different cities carry different ids.
        downloadTask.mId = "loadAddress" + city;
        downloadTask.cookieStatus = 2;
        MyDownloadListener listener = new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject response) {
                JSONArray jsonArray = response.optJSONArray("data");

                if (addressList == null) {
                    addressList = new ArrayList<>();
                } else {
                    addressList.clear();
                }
                if (jsonArray != null) {
                    Gson gson = GsonFactory.getSingletonGson();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each element is read with opt and turned into text so Gson can parse it
                        // into a Meeting carrying address, house, lat and lng.
                        Object object = jsonArray.opt(i);
                        Meeting address = gson.fromJson(object.toString(), Meeting.class);
                        addressList.add(address);
                    }
                }
                // With no saved addresses there is nothing to pick from, so the user is sent
                // directly to add one, with the city passed along.
                if (addressList.size() > 0) {
                    showAddressDialog();
                } else {
                    Intent intent = new Intent(TrainingBaseActivity.this
                            , TrainingAddrAppendActivity.class);
                    intent.putExtra("city", city);
                    startActivityForResult(intent
                            , 105);
                }
                cancelProgressDialog();
            }

            @Override
            public void onFail(String response, int errorCode, boolean isRealyFail) {
                cancelProgressDialog();
                MyToast.showDialog(TrainingBaseActivity.this, response);
            }
        };
        DownloadCenter.getInstance(this).start(downloadTask, listener);
    }

    /*---------------------------选择培训时间---------------------------------*/

    protected Dialog mSelectTimeDialog;
    /**
     * Seven wheels: year, month and day for the date, plus one hour/minute pair for the start and
     * one for the end. myOnClick reads them on OK, and the scroll listener adjusts them against
     * each other.
     */
    protected WheelView mWheelYear, mWheelMonth, mWheelDay, mWheelHour1, mWheelMinute1,
            mWheelHour2, mWheelMinute2;
    /**
     * The two texts act as tabs. The start text shows the chosen date and reveals the date wheels;
     * the end text shows the time range and reveals the hour/minute wheels.
     */
    protected TextView tvStartTime;
    protected TextView tvEndTime;
    /**
     * True while the selected date is today. Time changes then also pass through refreshTime,
     * which stops the wheels from choosing a time before the next half hour.
     */
    private boolean isToday;//日期和时间是否是同一天

    /**
     * Builds a new dialog on each call and seeds the wheels from meeting's start and end, or from
     * defaults when those are 0.
     */
    protected void showSelectedTimeDialog() {
        mSelectTimeDialog = new Dialog(this, R.style.dialog_no_title);
        mSelectTimeDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        mSelectTimeDialog.setContentView(R.layout.dialog_training_select_time);
        Window window = mSelectTimeDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            window.setGravity(Gravity.BOTTOM);
            layoutParams.width = Util.getScreenWidth(this);
            window.setWindowAnimations(R.style.dialog_select_time_style);
            window.setAttributes(layoutParams);
        }

        View dateLayout = mSelectTimeDialog.findViewById(R.id.dialog_time_week_date_layout);
        View timeLayout = mSelectTimeDialog.findViewById(R.id.dialog_time_week_time_layout);
        tvStartTime = mSelectTimeDialog.findViewById(R.id.dialog_time_tv_start_time);
        tvEndTime = mSelectTimeDialog.findViewById(R.id.dialog_time_tv_end_time);

        // Tapping the start text shows the date wheels and highlights it. Tapping the end text
        // shows the time wheels instead. The two handlers mirror each other.
        tvStartTime.setOnClickListener(view -> {
            dateLayout.setVisibility(View.VISIBLE);
            timeLayout.setVisibility(View.GONE);
            tvStartTime.setTextColor(ContextCompat.getColor(
                    TrainingBaseActivity.this, R.color.text_4));
            tvStartTime.setBackgroundResource(R.drawable.btn_border_r5_blue);
            tvEndTime.setTextColor(ContextCompat.getColor(
                    TrainingBaseActivity.this, R.color.text_hui));
            tvEndTime.setBackgroundResource(R.drawable.view_stroke_r5_gray);
        });
        tvEndTime.setOnClickListener(view -> {
            dateLayout.setVisibility(View.GONE);
            timeLayout.setVisibility(View.VISIBLE);
            tvEndTime.setTextColor(ContextCompat.getColor(
                    TrainingBaseActivity.this, R.color.text_4));
            tvEndTime.setBackgroundResource(R.drawable.btn_border_r5_blue);
            tvStartTime.setTextColor(ContextCompat.getColor(
                    TrainingBaseActivity.this, R.color.text_hui));
            tvStartTime.setBackgroundResource(R.drawable.view_stroke_r5_gray);
        });

        // With no stored start, the start rounds up to the next half hour. For example, 14:10
        // becomes 14:30. At 14:40 the minute is zeroed and an hour added, giving 15:00.
        long startTimeMills = meeting.getStarttime();
        long endTimeMills = meeting.getEndtime();
        Calendar calendar = Calendar.getInstance();
        if (startTimeMills != 0) {
            calendar.setTimeInMillis(startTimeMills);
        } else {
            int m = calendar.get(Calendar.MINUTE);
            if (m >= 30) {
                calendar.set(Calendar.MINUTE, 0);
                calendar.add(Calendar.HOUR_OF_DAY, 1);
            } else {
                calendar.set(Calendar.MINUTE, 30);
            }
        }
        // With no stored end, the end is one hour after the start. A start in hour 23 instead
        // keeps hour 23 with minute 59 so the end stays on the same day; for example, 23:30 gives
        // 23:59.
        Calendar calendar2 = Calendar.getInstance();
        if (endTimeMills != 0) {
            calendar2.setTimeInMillis(endTimeMills);
        } else {
            calendar2.setTimeInMillis(calendar.getTimeInMillis());
            if (calendar2.get(Calendar.HOUR_OF_DAY) == 23) {
                calendar2.set(Calendar.MINUTE, 59);
            } else {
                calendar2.add(Calendar.HOUR_OF_DAY, 1);
            }
        }
        isToday = TimeUtil.isToday(calendar.getTime());

        mWheelYear = mSelectTimeDialog.findViewById(R.id.time_wheel_year);
        mWheelMonth = mSelectTimeDialog.findViewById(R.id.time_wheel_month);
        mWheelDay = mSelectTimeDialog.findViewById(R.id.time_wheel_day);

        mWheelHour1 = mSelectTimeDialog.findViewById(R.id.time_wheel_hour_1);
        mWheelMinute1 = mSelectTimeDialog.findViewById(R.id.time_wheel_minute_1);
        mWheelHour2 = mSelectTimeDialog.findViewById(R.id.time_wheel_hour_2);
        mWheelMinute2 = mSelectTimeDialog.findViewById(R.id.time_wheel_minute_2);

        // The OK button goes to myOnClick, which turns the wheel positions into meeting's start
        // and end.
        mSelectTimeDialog.findViewById(R.id.dialog_select_time_btn_ok).setOnClickListener(this);

        MyOnWheelScrollListener myOnWheelScrollListener = new MyOnWheelScrollListener();

        // Wheel index equals year minus 2000 across 2000 to 2099. The month wheel index matches
        // Calendar.MONTH, and the day wheel index is the day minus 1.
        mWheelYear.setViewAdapter(new NumericWheelAdapter(this, 2000, 2099, "%04d年"));
        mWheelYear.setCyclic(false);
        mWheelYear.setCurrentItem(calendar.get(Calendar.YEAR) - 2000);
        mWheelYear.addScrollingListener(myOnWheelScrollListener);

        mWheelMonth.setViewAdapter(new NumericWheelAdapter(this, 1, 12, "%02d月"));
        mWheelMonth.setCyclic(false);
        mWheelMonth.setCurrentItem(calendar.get(Calendar.MONTH));
        mWheelMonth.addScrollingListener(myOnWheelScrollListener);

        // The day count comes from the seeded month, for example 29 for February in a leap year.
        int max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        mWheelDay.setViewAdapter(new NumericWheelAdapter(this, 1, max, "%02d日"));
        mWheelDay.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);
        mWheelDay.setCyclic(false);
        mWheelDay.addScrollingListener(myOnWheelScrollListener);

        mWheelYear.setVisibleItems(7);
        mWheelMonth.setVisibleItems(7);
        mWheelDay.setVisibleItems(7);

        mWheelHour1.setViewAdapter(new NumericWheelAdapter(this, 0, 23, "%02d"));
        mWheelMinute1.setViewAdapter(new NumericWheelAdapter(this, 0, 59, "%02d"));
        mWheelHour2.setViewAdapter(new NumericWheelAdapter(this, 0, 23, "%02d"));
        mWheelMinute2.setViewAdapter(new NumericWheelAdapter(this, 0, 59, "%02d"));
        mWheelHour1.addScrollingListener(myOnWheelScrollListener);
        mWheelMinute1.addScrollingListener(myOnWheelScrollListener);
        mWheelHour2.addScrollingListener(myOnWheelScrollListener);
        mWheelMinute2.addScrollingListener(myOnWheelScrollListener);
        mWheelHour1.setCyclic(false);
        mWheelMinute1.setCyclic(false);
        mWheelHour2.setCyclic(false);
        mWheelMinute2.setCyclic(false);
        mWheelHour1.setVisibleItems(7);
        mWheelMinute1.setVisibleItems(7);
        mWheelHour2.setVisibleItems(7);
        mWheelMinute2.setVisibleItems(7);
        // Hour and minute wheels start at 0, so their indexes equal the hour and minute values
        // directly.
        mWheelHour1.setCurrentItem(calendar.get(Calendar.HOUR_OF_DAY));
        mWheelMinute1.setCurrentItem(calendar.get(Calendar.MINUTE));
        mWheelHour2.setCurrentItem(calendar2.get(Calendar.HOUR_OF_DAY));
        mWheelMinute2.setCurrentItem(calendar2.get(Calendar.MINUTE));

        // Fills both tab texts before the dialog appears.
        refreshDialogDateView();
        refreshDialogTimeView();

        mSelectTimeDialog.show();
    }

    /**
     * Shared by all seven wheels. It acts only when a scroll finishes, in three cases: the year or
     * month changed, the day changed, or any time wheel changed.
     */
    private class MyOnWheelScrollListener implements OnWheelScrollListener {

        @Override
        public void onScrollingStarted(WheelView wheel) {
        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            if (wheel == mWheelYear || wheel == mWheelMonth) {
                // The month stays zero-based here because it is used with Calendar below.
                int year = mWheelYear.getCurrentItem() + 2000;
                int month = mWheelMonth.getCurrentItem();
                int day = mWheelDay.getCurrentItem() + 1;

                Calendar calendar1 = Calendar.getInstance();
                int year1 = calendar1.get(Calendar.YEAR);
                // A year earlier than the current one snaps to the current year.
                if (year < year1) {
                    mWheelYear.setCurrentItem(year1 - 2000);
                    year = year1;
                }
                isToday = false;
                int month1 = calendar1.get(Calendar.MONTH);
                // When the year is not past the current one and the month is at or before the
                // current month, the month snaps to now. If the day is also at or before today, it
                // snaps to today, sets isToday and pulls the time wheels forward through
                // refreshTime.
                if (year <= year1 && month <= month1) {
                    mWheelMonth.setCurrentItem(month1);
                    month = month1;
                    int day1 = calendar1.get(Calendar.DAY_OF_MONTH);
                    if (day <= day1) {
                        mWheelDay.setCurrentItem(day1 - 1);
                        isToday = true;
                        day = day1;

                        refreshTime();
                    }
                }

                // Recomputes the month's length and replaces the day adapter only when the count
                // differs. A day beyond the new end clamps to the last day; for example, day 31
                // moving into a 30-day month lands on 30.
                Calendar calendar = Calendar.getInstance();
                calendar.set(year, month, 1);
                int max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                if (max != mWheelDay.getViewAdapter().getItemsCount()) {
                    mWheelDay.setViewAdapter(new NumericWheelAdapter(
                            TrainingBaseActivity.this, 1, max, "%02d日"));
                    if (day > max) {
                        mWheelDay.setCurrentItem(max - 1);
                    } else {
                        mWheelDay.setCurrentItem(day - 1);
                    }
                }
                refreshDialogDateView();
            } else if (wheel == mWheelDay) {
                int year = mWheelYear.getCurrentItem() + 2000;
                int month = mWheelMonth.getCurrentItem();
                int day = mWheelDay.getCurrentItem() + 1;

                Calendar calendar1 = Calendar.getInstance();
                int year1 = calendar1.get(Calendar.YEAR);
                int month1 = calendar1.get(Calendar.MONTH);
                int day1 = calendar1.get(Calendar.DAY_OF_MONTH);
                // A day on or before today, with year and month not past the current ones, snaps
                // to today and applies the same time floor. Any other day clears isToday.
                if (year <= year1 && month <= month1 && day <= day1) {
                    mWheelDay.setCurrentItem(day1 - 1);
                    isToday = true;

                    refreshTime();
                } else {
                    isToday = false;
                }
                refreshDialogDateView();
            } else {
                // If the start hour is at or past the end hour, the end hour is raised to match.
                // If the start minute is also at or past the end minute, the end minute matches
                // too. For example, start 15:40 and end 14:20 become 15:40 and 15:40.
                int hour1 = mWheelHour1.getCurrentItem();
                int hour2 = mWheelHour2.getCurrentItem();
                int minute1 = mWheelMinute1.getCurrentItem();
                int minute2 = mWheelMinute2.getCurrentItem();

                if (hour1 >= hour2) {
                    mWheelHour2.setCurrentItem(mWheelHour1.getCurrentItem());
                    if (minute1 >= minute2) {
                        mWheelMinute2.setCurrentItem(mWheelMinute1.getCurrentItem());
                    }
                }
                if (isToday) {
                    refreshTime();
                } else {
                    refreshDialogTimeView();
                }
            }
        }
    }

    /**
     * Applies today's floor: the next half hour from now, so 9:10 gives 9:30 and 9:45 gives 10:00.
     * A start hour below the floor's hour moves to the floor's hour and minute. The end's
     * threshold hour is one more than the floor's unless the floor hour is 23, so with a 9:30
     * floor an end hour below 10 becomes 10:30. Only hours are compared, so a start already in the
     * floor hour keeps its minute.
     */
    private void refreshTime() {
        int hour1 = mWheelHour1.getCurrentItem();
        int hour2 = mWheelHour2.getCurrentItem();
        int hour3, min3;

        Calendar calendar1 = Calendar.getInstance();
        int m = calendar1.get(Calendar.MINUTE);
        if (m >= 30) {
            calendar1.set(Calendar.MINUTE, 0);
            calendar1.add(Calendar.HOUR_OF_DAY, 1);
        } else {
            calendar1.set(Calendar.MINUTE, 30);
        }
        hour3 = calendar1.get(Calendar.HOUR_OF_DAY);
        min3 = calendar1.get(Calendar.MINUTE);

        if (hour1 < hour3) {//本机当前时间
            mWheelHour1.setCurrentItem(hour3);
            mWheelMinute1.setCurrentItem(min3);
        }
        if (hour3 < 23) {
            hour3 += 1;
        }
        if (hour2 < hour3) {
            mWheelHour2.setCurrentItem(hour3);
            mWheelMinute2.setCurrentItem(min3);
        }
        refreshDialogTimeView();
    }

    /**
     * 刷新选择时间Dialog日期
     */
    private void refreshDialogDateView() {
        // The month index gets plus 1 here because this text is for display, not for Calendar.
        int year = mWheelYear.getCurrentItem() + 2000;
        int month = mWheelMonth.getCurrentItem() + 1;
        int day = mWheelDay.getCurrentItem() + 1;
        String startTime = String.format(Locale.CHINA, "%04d-%02d-%02d", year, month, day);
        tvStartTime.setText(startTime);
    }

    /**
     * 刷新选择时间Dialog时间段
     */
    private void refreshDialogTimeView() {
        int hour1 = mWheelHour1.getCurrentItem();
        int minute1 = mWheelMinute1.getCurrentItem();
        int hour2 = mWheelHour2.getCurrentItem();
        int minute2 = mWheelMinute2.getCurrentItem();

        // Shown in the end tab as the start and end pair, for example 09:30  -  10:30.
        String time = String.format(Locale.CHINA, "%02d:%02d  -  %02d:%02d",
                hour1, minute1, hour2, minute2);
        tvEndTime.setText(time);
    }

    /**
     * Returns an empty string when either time is unset (0). Otherwise: the start date as
     * yyyy-MM-dd, a parenthesized today or tomorrow label (or else the Chinese-locale weekday with
     * 周 rewritten as 星期), the start HH:mm, a hyphen, and the end HH:mm. The end's date is not
     * printed.
     */
    protected String getTimeString() {//培训时间的显示文字
        long times = meeting.getStarttime();
        long timeMills = meeting.getEndtime();
        if (times == 0 || timeMills == 0) {
            return "";
        }
        Date date = new Date(times);
        StringBuffer start = new StringBuffer();
        SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        SimpleDateFormat df2 = new SimpleDateFormat("HH:mm", Locale.CHINA);
        start.append(df1.format(date));
        if (TimeUtil.isToday(date)) {
            start.append("（今天）");
        } else if (TimeUtil.isTomorrow(date)) {
            start.append("（明天）");
        } else {
            SimpleDateFormat df3 = new SimpleDateFormat("（E）", Locale.CHINA);
            start.append(df3.format(date).replace("周", "星期"));
        }
        start.append(df2.format(date));

        start.append("-");

        Date endDate = new Date(timeMills);
        start.append(df2.format(endDate));
        return start.toString();
    }

    /**
     * Summarizes techList. Null or empty gives an empty string, one entry gives its name, and two
     * give both names joined by 、. Three or more give the first two names followed by the total
     * count, so five technicians yield two names and 5.
     */
    protected String getTechNameStrs() {
        String names = "";
        if (techList != null) {
            if (techList.size() > 2) {
                names = String.format(Locale.CHINA, "%s、%s等 共%d人",
                        techList.get(0).getSourceName(), techList.get(1).getSourceName(), techList.size());
            } else if (techList.size() == 2) {
                names = String.format(Locale.CHINA, "%s、%s",
                        techList.get(0).getSourceName(), techList.get(1).getSourceName());
            } else if (techList.size() == 1) {
                names = techList.get(0).getSourceName();
            }
        }
        return names;
    }

    /**
     * Uploads the video at uri as multipart field file to the meeting's appendix_video endpoint,
     * with caches disabled. The percentage reported during transfer drives the upload progress
     * dialog.
     */
    protected void uploadMeetingAppendVideo(Uri uri) {
        showUploadProgressPercentDialog();
        RequestParams params = new RequestParams("POST");
        params.setContentType("multipart/form-data");
        params.addBodyParameter("file", uri);
        String url = DaowayApplication.BASE_URL + "/daoway/rest/meeting/" + meetingId + "/appendix_video";
        DownloadTask downloadTask = new DownloadTask();
        downloadTask.mUrl = url;
        downloadTask.requestParams = params;
        downloadTask.isDisableCaches = true;
        downloadTask.mTag = "loadMeetingAppendVideo";
        downloadTask.mId = "loadMeetingAppendVideo";
        downloadTask.cookieStatus = 2;
        MyDownloadListener listener = new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject response) {
                // The stored value is the data URL, followed by a comma and the img thumbnail URL
                // when img is non-empty. It replaces any earlier video rather than appending.
                String data = response.optString("data");
                String imgUrl = response.optString("img");
                if (meeting != null) {
                    if (!Util.isEmptyString(imgUrl)) {
                        meeting.setAppendixVideo(data + "," + imgUrl);//视频链接，缩略图
                    } else {
                        meeting.setAppendixVideo(data);
                    }
                }
                refreshContentView();
                cancelUploadProgressPercentDialog();
            }

            @Override
            public void onFail(String response, int errorCode, boolean isRealyFail) {
                cancelUploadProgressPercentDialog();
                MyToast.showDialog(TrainingBaseActivity.this, response);
            }

            @Override
            public void onDownloadRefresh(DownloadTask downloadTask, int percent) {
                super.onDownloadRefresh(downloadTask, percent);
                setUploadProgressPercent(percent);
            }
        };
        DownloadCenter.getInstance(this).start(downloadTask, listener);
    }

    /**
     * 删除视频
     */
    protected void loadMeetingDeleteVideo() {
        // Posts an empty appendixVideo to the meeting's delete endpoint and, on success, clears
        // the local video value before redrawing.
        RequestParams params = new RequestParams("POST");
        params.addBodyParameter("appendixVideo", "");
        String url = DaowayApplication.BASE_URL + "/daoway/rest/meeting/" + meetingId
                + "/delete_appendix_video";
        DownloadTask downloadTask = new DownloadTask();
        downloadTask.mUrl = url;
        downloadTask.requestParams = params;
        downloadTask.mTag = "loadMeetingDeleteVideo";
        downloadTask.mId = "loadMeetingDeleteVideo";
        downloadTask.cookieStatus = 2;
        MyDownloadListener listener = new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject response) {
                if (meeting != null) {
                    meeting.setAppendixVideo(null);
                }
                refreshContentView();
                cancelProgressDialog();
            }

            @Override
            public void onFail(String response, int errorCode, boolean isRealyFail) {
                cancelProgressDialog();
                MyToast.showDialog(TrainingBaseActivity.this, response);
            }
        };
        DownloadCenter.getInstance(this).start(downloadTask, listener);
    }

    /**
     * 多张图片 类似朋友圈上传图片
     */
    protected void uploadMeetingAppendImage(Uri uri) {
        // Uploads one image for the meeting. On success the returned URL is appended to meeting's
        // comma-separated appendixImg: "a" plus "b" becomes "a,b", and an empty value becomes just
        // the new URL.
        showUploadProgressPercentDialog();
        RequestParams params = new RequestParams("POST");
        params.setContentType("multipart/form-data");
        params.addBodyParameter("file", uri);
        String url = DaowayApplication.BASE_URL + "/daoway/rest/meeting/" + meetingId
                + "/appendix_img_inputStream";
        DownloadTask downloadTask = new DownloadTask();
        downloadTask.mUrl = url;
        downloadTask.requestParams = params;
        downloadTask.isDisableCaches = true;
        downloadTask.mTag = "loadMeetingAppendImage";
        downloadTask.mId = "loadMeetingAppendImage";
        downloadTask.cookieStatus = 2;
        MyDownloadListener listener = new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject response) {
                String data = response.optString("data");
                if (meeting != null) {
                    String imgStr = meeting.getAppendixImg();
                    if (Util.isEmptyString(imgStr)) {
                        meeting.setAppendixImg(data);
                    } else {
                        meeting.setAppendixImg(imgStr + "," + data);
                    }
                }
                refreshContentView();
                cancelUploadProgressPercentDialog();
            }

            @Override
            public void onFail(String response, int errorCode, boolean isRealyFail) {
                cancelUploadProgressPercentDialog();
                MyToast.showDialog(TrainingBaseActivity.this, response);
            }

            @Override
            public void onDownloadRefresh(DownloadTask downloadTask, int percent) {
                super.onDownloadRefresh(downloadTask, percent);
                setUploadProgressPercent(percent);
            }
        };
        DownloadCenter.getInstance(this).start(downloadTask, listener);
    }

    /**
     * 技师上传图片
     */
    protected void uploadTechAppendImage(final String signid, Uri uri) {
        // Same upload flow for a technician's sign-in record. signid selects the endpoint, and on
        // success the first techList entry with that signin id gets the new URL appended to its
        // comma-separated appendix.
        showUploadProgressPercentDialog();
        RequestParams params = new RequestParams("POST");
        params.setContentType("multipart/form-data");
        params.addBodyParameter("file", uri);
        String url = DaowayApplication.BASE_URL + "/daoway/rest/signin/" + signid
                + "/appendix_img_inputStream";
        DownloadTask downloadTask = new DownloadTask();
        downloadTask.mUrl = url;
        downloadTask.isDisableCaches = true;
        downloadTask.requestParams = params;
        downloadTask.mTag = "loadTechAppendImage";
        downloadTask.mId = "loadTechAppendImage";
        downloadTask.cookieStatus = 2;
        MyDownloadListener listener = new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject response) {
                String data = response.optString("data");
                if (techList != null) {
                    for (Technician technician : techList) {
                        if (TextUtils.equals(technician.getSigninId(), signid)) {
                            String imgStr = technician.getAppendix();
                            if (Util.isEmptyString(imgStr)) {
                                technician.setAppendix(data);
                            } else {
                                technician.setAppendix(imgStr + "," + data);
                            }
                            break;
                        }
                    }
                }
                refreshContentView();
                cancelUploadProgressPercentDialog();
            }

            @Override
            public void onFail(String response, int errorCode, boolean isRealyFail) {
                cancelUploadProgressPercentDialog();
                MyToast.showDialog(TrainingBaseActivity.this, response);
            }

            @Override
            public void onDownloadRefresh(DownloadTask downloadTask, int percent) {
                super.onDownloadRefresh(downloadTask, percent);
                setUploadProgressPercent(percent);
            }
        };
        DownloadCenter.getInstance(this).start(downloadTask, listener);
    }

    /**
     * Sends imgs as the complete image list for the sign-in record. On success it sets the same
     * string on the first techList entry with that signin id, so the local list matches what was
     * sent.
     */
    protected void loadTechUpdateImage(final String signid, final String imgs) {
        RequestParams params = new RequestParams("POST");
        params.addBodyParameter("imgs", imgs);
        String url = DaowayApplication.BASE_URL + "/daoway/rest/signin/" + signid
                + "/update_appendix_img";
        DownloadTask downloadTask = new DownloadTask();
        downloadTask.mUrl = url;
        downloadTask.requestParams = params;
        downloadTask.mTag = "loadTechUpdateImage";
        downloadTask.mId = "loadTechUpdateImage";
        downloadTask.cookieStatus = 2;
        MyDownloadListener listener = new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject response) {
                if (techList != null) {
                    for (Technician technician : techList) {
                        if (TextUtils.equals(technician.getSigninId(), signid)) {
                            technician.setAppendix(imgs);
                            break;
                        }
                    }
                }
                refreshContentView();
                cancelProgressDialog();
            }

            @Override
            public void onFail(String response, int errorCode, boolean isRealyFail) {
                cancelProgressDialog();
                MyToast.showDialog(TrainingBaseActivity.this, response);
            }
        };
        DownloadCenter.getInstance(this).start(downloadTask, listener);
    }

    /**
     * Sends appendixImg as the meeting's complete image list, replacing whatever was stored. On
     * success it copies the same string into meeting.
     */
    protected void loadMeetingUpdateImage(final String appendixImg) {
        RequestParams params = new RequestParams("POST");
        params.addBodyParameter("appendixImg", appendixImg);
        String url = DaowayApplication.BASE_URL + "/daoway/rest/meeting/" + meetingId
                + "/update_appendix_img";
        DownloadTask downloadTask = new DownloadTask();
        downloadTask.mUrl = url;
        downloadTask.requestParams = params;
        downloadTask.mTag = "loadMeetingUpdateImage";
        downloadTask.mId = "loadMeetingUpdateImage";
        downloadTask.cookieStatus = 2;
        MyDownloadListener listener = new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject response) {
                if (meeting != null) {
                    meeting.setAppendixImg(appendixImg);
                }
                refreshContentView();
                cancelProgressDialog();
            }

            @Override
            public void onFail(String response, int errorCode, boolean isRealyFail) {
                cancelProgressDialog();
                MyToast.showDialog(TrainingBaseActivity.this, response);
            }
        };
        DownloadCenter.getInstance(this).start(downloadTask, listener);
    }

    /**
     * Code 104 brings back the technician picker's dwids string, later split on commas in
     * myOnClick, plus a display names string for the subclass. techList is not touched here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 104) {
            if (resultCode == RESULT_OK && data != null) {
                meeting.setDwids(data.getStringExtra("dwids"));
                refreshTechniciansView(data.getStringExtra("names"));
            }
        } else if (requestCode == 105) {
            if (resultCode == RESULT_OK && data != null) {
                // Code 105 brings back a Community from the add-address screen. Its name and house
                // fill address and house, and lat and lot are parsed as doubles, which throws if
                // either is not numeric. Content is redrawn even when no community was sent.
                Community community = (Community) data.getSerializableExtra("community");
                if (community != null) {
                    meeting.setAddress(community.getName());//小区名称
                    meeting.setHouse(community.getHouse());//详细地址
                    meeting.setLat(Double.parseDouble(community.getLat()));
                    meeting.setLng(Double.parseDouble(community.getLot()));
                }
                refreshContentView();
            }
        }
    }
}
