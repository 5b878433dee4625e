/*
 * Lets a merchant enter an order on a customer's behalf and submit it through OrderManager. The
 * draft order lives entirely in this activity's fields: address, phone, appointment time, channel,
 * staff, chosen items, salary ratio and amount, paid flag and note. One RecyclerView adapter draws
 * a form row, one row per item, a summary row and a note row, and its holders both read and write
 * those fields. Pasted text can be sent to a recognition endpoint that fills the draft. Address
 * and item choices come back from other screens through onActivityResult with request codes 102
 * and 111, and most clicks are routed by view id through myOnClick.
 */
package com.android.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.activity.dialog.MyAlertDialog;
import com.android.activity.dialog.MyConfirmDialog;
import com.android.activity.dialog.MyMultiButtonDialog;
import com.android.activity.dialog.OrderChannelSelectorDialog;
import com.android.activity.dialog.SelectPriceSkuDialog;
import com.android.application.DaowayApplication;
import com.android.bean.Address;
import com.android.bean.Community;
import com.android.bean.Price;
import com.android.bean.Service1;
import com.android.bean.User;
import com.android.control.MyImageLoader;
import com.android.control.manager.OrderManager;
import com.android.control.manager.ServiceManager;
import com.android.control.tool.ArithTool;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.TimeUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.MySimpleTextWatcher;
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
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.SelectTimeWheelAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds the whole draft in instance fields. The adapter, the dialogs and the activity-result
 * callbacks write these fields, and submitOrder reads them when the order is sent, so any new
 * piece of order data needs a field here plus handling in both places.
 */
public class CreateOrderActivity extends MyBaseActivity {

    private RecyclerView mRecyclerView;
    /**
     * Created on the first refreshRecyclerView call; after that it is only notified, so the same
     * instance serves for the life of the screen.
     */
    private MyPriceAdapter mAdapter;
    /* 查找剪贴板数据时返回的结果*/
    private String clipboardNewString;
    /**
     * Every appointment string is built with this pattern, so seconds are always the literal
     * 00.000 and only minute precision survives. Other code slices appointTime at fixed offsets
     * (0–10 for the date, 11–16 for HH:mm, 5–16 for MM-dd HH:mm), which only works while this
     * layout is kept.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:00.000", Locale.CHINA);
    /* 服务时间*/
    private String appointTime;
    /**
     * channelStr is the channel code sent with the order and must be non-empty before submit;
     * channelName is only shown in the form row. staffStr is both shown and sent, and starts as
     * the logged-in user's admin name.
     */
    private String channelStr, staffStr, channelName;
    /**
     * Its enabled flag also guards against a second submit while a request is still running.
     */
    private View btnSubmit;
    private TextView tvSubmit, tvSubmitDesc;
    /**
     * df formats money amounts; dfRatio shows the salary ratio with at most four decimals, which
     * matches the four-digit precision used when the ratio is derived from a salary amount.
     */
    private DecimalFormat df, dfRatio;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_order);
        findViewById(R.id.create_order_btn_back).setOnClickListener(this);
        findViewById(R.id.create_order_btn_sm).setOnClickListener(this);
        btnSubmit = findViewById(R.id.create_order_btn_submit);
        btnSubmit.setOnClickListener(this);
        tvSubmit = findViewById(R.id.create_order_tv_submit);
        tvSubmitDesc = findViewById(R.id.create_order_tv_submit_desc);

        mRecyclerView = findViewById(R.id.create_order_recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        df = Util.getDecimalFormat();
        dfRatio = Util.getDecimalFormat("####0.####");
        // Without a logged-in user, staffStr stays null and shows as an empty string until chosen
        // in the staff dialog.
        User user = DaowayApplication.getLoginUser();
        if (user != null) {
            staffStr = MyTextUtil.getStringDefaultEmpty(user.getAdminName());
        }

        // Defaults must be set before the first refresh, because the adapter and the submit
        // description read appointTime, techSalaryRate and priceLists while binding.
        initDefaultData();
        refreshRecyclerView();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Whether the customer has already paid; sent to the server as 1 or 0 and shown by the two
     * toggle buttons on the summary row.
     */
    private boolean isPaid = true;
    /**
     * minRate is the online service's base salary rate. techSalaryRate starts 0.1 above it,
     * changes through the ratio and salary controls, and is reset to minRate + 0.1 by
     * initDefaultData and after the item list is picked again.
     */
    private double minRate, techSalaryRate;
    /**
     * Null until items are picked or recognized. The item at list index i is drawn at adapter
     * position i + 1, so row 0 is the form and the last two rows are the summary and the note.
     */
    private ArrayList<Price> priceLists;
    /**
     * Updated on every keystroke by the note row's watcher and sent unchanged with the order.
     */
    private String noteStr;
    /**
     * Passed to the item picker and sent with the order as a boolean (true when it equals 1);
     * initDefaultData sets it back to 0.
     */
    private int onlyQuick = 0;
    /**
     * Salary in whole currency units. It is kept paired with techSalaryRate: changing the rate
     * recomputes this value rounded to the nearest unit, and changing this value recomputes the
     * rate as salary divided by the order total.
     */
    private int totalTechPrice;

    /**
     * Resets the draft to defaults. It clears the location, door number and phone on the existing
     * Address object in place and empties the item list. It then resets the paid flag, the quick
     * flag and the salary rate, and computes the first bookable half-hour slot from the online
     * service's hours and lead time.
     */
    private void initDefaultData() {
        if (mAddress != null) {
            mAddress.setCity(null);
            mAddress.setLot(0);
            mAddress.setLat(0);
            mAddress.setArea(null);
            mAddress.setName(null);
            mAddress.setDoorNum(null);
            mAddress.setPhone(null);
        }
        if (priceLists != null) {
            priceLists.clear();
        }
        // The online service is used without a null check, so one must already be loaded when this
        // screen runs.
        Service1 mService = ServiceManager.getInstance(this).getServiceOnline();
        onlyQuick = 0;
        isPaid = true;
        minRate = mService.getTechSalaryRate();
        /* 基本结算比例*/
        techSalaryRate = minRate + 0.1;
        // Hours come as "HH:mm" strings. If one is empty or has no colon, the defaults cover the
        // whole day, 00:00 to 23:59; text that is not numeric would make parseInt throw.
        String start = mService.getStartTime(), end = mService.getEndTime();
        int startHour, startMin, endHour, endMin;
        startHour = startMin = 0;
        endHour = 23;
        endMin = 59;
        if (!TextUtils.isEmpty(start) && start.contains(":")) {
            String[] hhmmStart = start.split(":");
            startHour = Integer.parseInt(hhmmStart[0]);
            startMin = Integer.parseInt(hhmmStart[1]);
        }
        if (!TextUtils.isEmpty(end) && end.contains(":")) {
            String[] hhmmEnd = end.split(":");
            endHour = Integer.parseInt(hhmmEnd[0]);
            endMin = Integer.parseInt(hhmmEnd[1]);
        }
        // Worked example with hours 08:00–20:00 and a 1.2 h lead time at 10:40: the lead time adds
        // 60 minutes to give 11:40, which is within hours, and the minute rounding then gives
        // 12:00.
        Calendar curDate = Calendar.getInstance();
        final double aheadHour = mService.getAheadHours();
        // Lead time is rounded down to whole half hours: 1.2 / 0.5 truncates to 2 steps, which
        // adds 60 minutes. A lead time under 0.5 adds nothing.
        if (aheadHour >= 0.5) {
            // 最小时间间隔半小时
            curDate.add(Calendar.MINUTE, (int) (aheadHour / 0.5) * 30);
        }
        // 不在服务时间
        if (curDate.get(Calendar.HOUR_OF_DAY) < startHour || (curDate.get(Calendar.HOUR_OF_DAY) == startHour && curDate.get(Calendar.MINUTE) < startMin)) {
            // Before opening time the appointment moves to today's opening minute.
            curDate.set(Calendar.HOUR_OF_DAY, startHour);
            curDate.set(Calendar.MINUTE, startMin);
        } else if (curDate.get(Calendar.HOUR_OF_DAY) > endHour || (curDate.get(Calendar.HOUR_OF_DAY) == endHour && curDate.get(Calendar.MINUTE) > endMin)) {
            // 次日开始服务的时间
            curDate.set(Calendar.HOUR_OF_DAY, startHour);
            // After closing time the appointment moves to the next day's opening minute; setting
            // the fields first and then adding a day keeps month and year rollover inside
            // Calendar.
            curDate.set(Calendar.MINUTE, startMin);
            curDate.add(Calendar.DAY_OF_YEAR, 1);
        } else {
            // 在服务时间
            if (curDate.get(Calendar.MINUTE) >= 30) {
                curDate.set(Calendar.MINUTE, 0);
                curDate.add(Calendar.HOUR_OF_DAY, 1);
            } else {
                curDate.set(Calendar.MINUTE, 30);
            }
        }
        // The default appointment is stored as a formatted string, not a Date; every later reader
        // parses or slices this string.
        appointTime = sdf.format(curDate.getTime());
    }

    /**
     * Used whenever the number of rows may have changed, because it rebinds every row instead of
     * targeting single positions.
     */
    private void refreshRecyclerView() {
        refreshSubmitDescStatus();
        if (mAdapter == null) {
            mAdapter = new MyPriceAdapter();
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * getItemTotalPrice runs first, which may also refresh totalTechPrice, so the salary shown
     * next to the total matches it. When the total is 0 the description line is hidden.
     */
    private void refreshSubmitDescStatus() {
        double totalPrice = getItemTotalPrice();
        if (totalPrice > 0) {
            tvSubmitDesc.setVisibility(View.VISIBLE);
            tvSubmitDesc.setText(String.format(Locale.CHINA, "（订单%s元 薪资%d元）", df.format(totalPrice), totalTechPrice));
        } else {
            tvSubmitDesc.setVisibility(View.GONE);
        }
        tvSubmit.setText("确认下单");
    }

    /**
     * Sums unit price times quantity over all items; an empty or null list gives 0. As a side
     * effect it recomputes totalTechPrice from techSalaryRate, which is why many callers call it
     * before reading the salary.
     */
    private double getItemTotalPrice() {
        double price, totalPrice = 0;
        if (priceLists != null) {
            for (Price temp : priceLists) {
                // Items priced by SKU use the chosen SKU price. If no SKU name has been chosen
                // yet, the first tariff's price is used instead, which is the same default that
                // onBindPriceViewHolder writes into the item.
                if (temp.getUseSku() == 1 && !temp.getTariffs().isEmpty()) {
                    price = temp.getSkuPrice();
                    if (MyTextUtil.isEmptyString(temp.getSkuName())) {
                        price = temp.getTariffs().get(0).getPrice();
                    }
                    totalPrice += (price * temp.getQuantity());
                } else {
                    price = temp.getPrice() * temp.getQuantity();
                    totalPrice += price;
                }
            }
        }
        // Rounds to the nearest whole unit: a total of 199 at rate 0.3 gives 59.7 + 0.5 = 60.2,
        // truncated to 60. When the total is 0.5 or less, totalTechPrice keeps its previous value.
        if (totalPrice > 0.5) {
            totalTechPrice = (int) (totalPrice * techSalaryRate + 0.5);
        }
        return totalPrice;
    }

    @Override
    protected void myOnClick(View v) {
        // Shared click handler for the activity's own buttons and for views in adapter rows and
        // the time dialog that register this activity as their listener; each branch is chosen by
        // view id.
        int id = v.getId();
        if (id == R.id.create_order_btn_back) {
            //结束当前活动
            finish();
        } else if (id == R.id.create_order_btn_sm) {
            //查看说明
            Intent intent = new Intent(this, MyWebviewActivity.class);
            intent.putExtra("url", "http://docs.example:9521/notice/#/dai-ke-hu-xia-dan");
            intent.putExtra("isShowTitle", true);
            startActivity(intent);
        } else if (id == R.id.create_order_btn_apply_status_1) {
            // Payload 2 makes the summary row at count − 2 repaint only its two paid toggles
            // rather than rebinding fully.
            isPaid = true;
            mAdapter.notifyItemChanged(mAdapter.getItemCount() - 2, 2);
        } else if (id == R.id.create_order_btn_apply_status_0) {
            isPaid = false;
            mAdapter.notifyItemChanged(mAdapter.getItemCount() - 2, 2);
        } else if (id == R.id.create_order_btn_recognition) {
            //点击智能识别按钮
            String content = (String) v.getTag();
            // The draft is cleared before the request is sent, so if the request fails the form
            // stays cleared. The view tag holds the latest text, copied there by the form row's
            // text watcher.
            initDefaultData();
            refreshRecyclerView();
            requestRecognitionContent(content);
        } else if (id == R.id.create_order_tv_address) {
            //选择服务地址
            Intent intent = new Intent(CreateOrderActivity.this, SelectAddressListActivity.class);
            // The current location seeds the address search. The chosen place comes back in
            // onActivityResult under request code 102.
            if (mAddress != null) {
                intent.putExtra("cityName", MyTextUtil.getStringDefaultEmpty(mAddress.getCity()));
                intent.putExtra("lat", mAddress.getLat());
                intent.putExtra("lng", mAddress.getLot());
                intent.putExtra("search_key", MyTextUtil.getStringDefaultEmpty(mAddress.getName()));
            }
            startActivityForResult(intent, 102);
        } else if (id == R.id.create_order_tv_time) {
            //选择服务时间
            showSelectedTimeDialog();
        } else if (id == R.id.create_order_tv_channel) {
            // The first argument selects channel mode and the second preselects the current
            // choice. Only row 0 shows the channel, so only that row is repainted.
            new OrderChannelSelectorDialog(this, data -> {
                channelStr = data.getChannel();
                channelName = data.getName();
                mAdapter.notifyItemChanged(0);
            }).loadingDataAndShow(true, channelStr);
        } else if (id == R.id.create_order_tv_staff) {
            // The same selector in staff mode; here only the chosen name is kept, and it is also
            // what gets submitted as staff.
            new OrderChannelSelectorDialog(this, data -> {
                staffStr = data.getName();
                mAdapter.notifyItemChanged(0);
            }).loadingDataAndShow(false, staffStr);
        } else if (id == R.id.price_category_dialog_btn_close) {
            if (mTimeDialog != null) {
                mTimeDialog.dismiss();
            }
        } else if (id == R.id.price_category_dialog_btn_confirm) {
            //修改时间对话框中，点击确认按钮，刷新适配器，显示新选择的时间
            Calendar mDate = Calendar.getInstance();
            Calendar mTime = Calendar.getInstance();
            // The date comes from the day wheel and the hour and minute from the time wheel. Both
            // come from lists built in showSelectedTimeDialog and refreshTimeList, so the wheel
            // indexes line up with dayList and timeList.
            mDate.setTime(dayList.get(mWheel_day.getCurrentItem()));
            mTime.setTime(timeList.get(mWheel_time.getCurrentItem()));
            mDate.set(Calendar.HOUR_OF_DAY, mTime.get(Calendar.HOUR_OF_DAY));
            mDate.set(Calendar.MINUTE, mTime.get(Calendar.MINUTE));
            appointTime = sdf.format(mDate.getTime());
            if (mTimeDialog != null) {
                mTimeDialog.dismiss();
            }
            mAdapter.notifyItemChanged(0);
        } else if (id == R.id.cop_tv_sku_name) {
            // The tag is the item's list index, set in onBindPriceViewHolder. The dialog returns a
            // replacement Price; position + 1 is that item's row and size + 1 is the summary row.
            int position = (int) v.getTag();
            Price price = priceLists.get(position);
            new SelectPriceSkuDialog(this, data -> {
                priceLists.set(position, data);
                if (mAdapter != null) {
                    mAdapter.notifyItemChanged(position + 1);
                    mAdapter.notifyItemChanged(priceLists.size() + 1);
                }
                refreshSubmitDescStatus();
            }).showDialog(price);
        } else if (id == R.id.create_order_btn_submit) {
            // All validation and the guard against double submission happen inside submitOrder.
            submitOrder();
        }
    }

    /**
     * Built on first use and then reused, so the wheels, their listeners and the window settings
     * are set up only once; the lists and the selection are refreshed on every show.
     */
    private Dialog mTimeDialog;
    private WheelView mWheel_day, mWheel_time;
    /**
     * sdfDay and sdfTime are used both to label the wheels and to match the stored appointment
     * against candidate slots.
     */
    private final SimpleDateFormat sdfDay = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private final SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm", Locale.CHINA);
    /**
     * dayList holds 30 consecutive dates starting today. timeList holds the half-hour slots of the
     * currently selected day and is rebuilt whenever a different day is picked.
     */
    private ArrayList<Date> dayList;
    private ArrayList<Date> timeList;
    private SelectTimeWheelAdapter timeWheelAdapter;

    /**
     * Fills the day list and the slot list, preselects the entries that match the current
     * appointTime, and shows the bottom-anchored picker. The choice is only applied when the
     * confirm button reaches myOnClick.
     */
    private void showSelectedTimeDialog() {
        if (mTimeDialog == null) {
            mTimeDialog = new Dialog(this, R.style.dialog_no_title);
            View mView = View.inflate(this, R.layout.view_price_list_category_dialog, null);
            mWheel_day = mView.findViewById(R.id.price_dialog_wheel_1);
            mWheel_time = mView.findViewById(R.id.price_dialog_wheel_2);
            //++++++++++++++++++++选择时间++++++++++++++++++++++++
            OnWheelScrollListener mListener = new OnWheelScrollListener() {

                @Override
                public void onScrollingStarted(WheelView wheel) {

                }

                @Override
                public void onScrollingFinished(WheelView wheel) {
                    // Only scrolling the day wheel rebuilds the slots. The previously chosen HH:mm
                    // is kept if the new day offers it; otherwise the selection falls back to the
                    // first slot.
                    if (mWheel_day == wheel) {
                        String selectedTime = sdfTime.format(timeList.get(mWheel_time.getCurrentItem()));
                        int selectedPos = refreshTimeList(wheel.getCurrentItem() == 0, selectedTime);
                        mWheel_time.setCurrentItem(selectedPos);
                        timeWheelAdapter.notifyDataChanged();
                    }
                }
            };
            mWheel_day.addScrollingListener(mListener);
            mWheel_time.addScrollingListener(mListener);
            mWheel_day.setVisibleItems(5);
            mWheel_time.setVisibleItems(5);
            mView.findViewById(R.id.price_category_dialog_btn_close).setOnClickListener(this);
            mView.findViewById(R.id.price_category_dialog_btn_confirm).setOnClickListener(this);
            mTimeDialog.setContentView(mView);
            mTimeDialog.setOnDismissListener(dialog -> hideSoftInput());
            Window mWindow = mTimeDialog.getWindow();
            if (mWindow != null) {
                WindowManager.LayoutParams lp = mWindow.getAttributes();
                lp.gravity = Gravity.BOTTOM;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                mWindow.setAttributes(lp);
                mWindow.setWindowAnimations(R.style.shareDialogWindowAnim);
            }
        }
        // Both lists are recreated on each show, so stale slots from an earlier opening are never
        // offered.
        Calendar curDate = Calendar.getInstance();
        dayList = new ArrayList<>();
        timeList = new ArrayList<>();
        // 30天
        int selectedDayPosition = 0;
        int selectedTimePosition;
        String curSelectedDate = null;
        String curSelectedTime = null;
        // The fixed offsets rely on the sdf layout "yyyy-MM-dd HH:mm…": characters 0–10 are the
        // date and 11–16 are HH:mm.
        if (!TextUtils.isEmpty(appointTime)) {
            //以当前的预约时间作为选中项
            try {
                curSelectedDate = appointTime.substring(0, 10);
                curSelectedTime = appointTime.substring(11, 16);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // Each entry keeps the current time of day; only its date part matters, because matching
        // uses sdfDay and the confirm step replaces the hour and minute. If no date matches, index
        // 0 (today) stays selected.
        for (int index = 0; index < 30; index++) {
            String temp = sdfDay.format(curDate.getTime());
            dayList.add(curDate.getTime());
            if (TextUtils.equals(curSelectedDate, temp)) {
                selectedDayPosition = index;
            }
            curDate.add(Calendar.DAY_OF_YEAR, 1);
        }
        // Index 0 is today, which uses the now-based start; any other day starts at opening time.
        selectedTimePosition = refreshTimeList(selectedDayPosition == 0, curSelectedTime);
        // A fresh day adapter is set on every show, since dayList is a new list each time.
        mWheel_day.setViewAdapter(new SelectTimeWheelAdapter(this, 2, dayList, sdfDay));
        if (timeWheelAdapter == null) {
            timeWheelAdapter = new SelectTimeWheelAdapter(CreateOrderActivity.this, 0, timeList, sdfTime);
            mWheel_time.setViewAdapter(timeWheelAdapter);
        } else {
            timeWheelAdapter.notifyDataChanged();
        }
        // Selection is set after the adapters, so the chosen indexes refer to the lists just
        // built.
        mWheel_day.setCurrentItem(selectedDayPosition);
        mWheel_time.setCurrentItem(selectedTimePosition);
        mTimeDialog.show();
    }

    /**
     * Refills timeList with half-hour slots for one day and returns the index of selectedTime in
     * it, or 0 if it is missing. Example with hours 08:00–20:00 at 14:10 today: slots run 14:30,
     * 15:00, … 20:00, and 20:30 stops the loop.
     */
    private int refreshTimeList(boolean isToday, String selectedTime) {
        // -1 marks "not found yet", so only the first matching slot is taken.
        int position = -1;
        if (timeList == null) {
            timeList = new ArrayList<>();
        } else {
            timeList.clear();
        }
        //++++++++++++++++++刷新时间数据列表++++++++++++++++++++++
        Service1 mService = ServiceManager.getInstance(this).getServiceOnline();
        String timeStart = mService.getStartTime(), timeEnd = mService.getEndTime();
        int serviceStartH, serviceStartM, serviceEndH, serviceEndM;
        serviceStartH = serviceStartM = 0;
        serviceEndH = 23;
        serviceEndM = 59;
        if (!TextUtils.isEmpty(timeStart) && timeStart.contains(":")) {
            String[] hhmm = timeStart.split(":");
            serviceStartH = Integer.parseInt(hhmm[0]);
            serviceStartM = Integer.parseInt(hhmm[1]);
        }
        if (!TextUtils.isEmpty(timeEnd) && timeEnd.contains(":")) {
            String[] hhmm = timeEnd.split(":");
            serviceEndH = Integer.parseInt(hhmm[0]);
            serviceEndM = Integer.parseInt(hhmm[1]);
        }
        // Hours are parsed the same way as in initDefaultData, and today's start uses the same
        // half-hour rounding, but without the lead time.
        Calendar curDate = Calendar.getInstance();
        // 对于今天
        if (isToday) {
            // 不在服务时间
            if (curDate.get(Calendar.HOUR_OF_DAY) < serviceStartH || (curDate.get(Calendar.HOUR_OF_DAY) == serviceStartH && curDate.get(Calendar.MINUTE) < serviceStartM)) {
                // Before opening, today's list starts at the opening minute.
                curDate.set(Calendar.HOUR_OF_DAY, serviceStartH);
                curDate.set(Calendar.MINUTE, serviceStartM);
            } else if (curDate.get(Calendar.HOUR_OF_DAY) > serviceEndH || (curDate.get(Calendar.HOUR_OF_DAY) == serviceEndH && curDate.get(Calendar.MINUTE) > serviceEndM)) {
                // 次日开始服务的时间
                curDate.set(Calendar.HOUR_OF_DAY, serviceStartH);
                // After closing, the slots actually belong to the next day's opening hours, even
                // though the caller labels them as today.
                curDate.set(Calendar.MINUTE, serviceStartM);
                curDate.add(Calendar.DAY_OF_YEAR, 1);
            } else {
                // 在服务时间
                if (curDate.get(Calendar.MINUTE) >= 30) {
                    curDate.set(Calendar.MINUTE, 0);
                    curDate.add(Calendar.HOUR_OF_DAY, 1);
                } else {
                    curDate.set(Calendar.MINUTE, 30);
                }
            }
        } else {
            // Any later day offers the full range, starting at opening time.
            curDate.set(Calendar.HOUR_OF_DAY, serviceStartH);
            curDate.set(Calendar.MINUTE, serviceStartM);
        }
        // Captured after any move to the next day, so the loop below stops at midnight of the day
        // the slots belong to.
        int dayOfYear = curDate.get(Calendar.DAY_OF_YEAR);
        int index = 0;
        // The end is inclusive: with a 20:00 close, 20:00 is still offered. With the default 23:59
        // close, every half hour up to 23:30 is offered.
        while (curDate.get(Calendar.HOUR_OF_DAY) < serviceEndH || (curDate.get(Calendar.HOUR_OF_DAY) == serviceEndH && curDate.get(Calendar.MINUTE) <= serviceEndM)) {
            if (position == -1) {
                //查找与选中的时间相匹配的位置
                String mTemp = sdfTime.format(curDate.getTime());
                if (TextUtils.equals(selectedTime, mTemp)) {
                    position = index;
                }
            }
            timeList.add(curDate.getTime());
            curDate.add(Calendar.MINUTE, 30);
            // Stepping 23:30 by 30 minutes gives 00:00 of the next day, which would pass the hour
            // test again. The day check ends the loop there instead of letting it run on.
            if (curDate.get(Calendar.DAY_OF_YEAR) != dayOfYear) {
                break;
            }
            index++;
        }
        // When selectedTime is null or not offered, the wheel preselects the first slot.
        if (position == -1) {
            position = 0;
        }
        return position;
    }

    /**
     * 智能识别
     */
    private void requestRecognitionContent(String content) {
        // The progress dialog is closed in both callbacks, so every path through the request ends
        // with it dismissed.
        showProgressDialog();
        // The pasted text is URL-encoded into the query together with the current service id.
        String url = DaowayApplication.BASE_URL + "/daoway/rest/orders/discernAddress?serviceId="
                + DaowayApplication.getServiceId() + "&address=" + Util.getStringByURLEncode(content);
        DownloadTask mTask = new DownloadTask();
        mTask.mUrl = url;
        mTask.mTag = "requestRecognitionContent";
        mTask.mId = "requestRecognitionContent";
        mTask.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(mTask, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject result) {
                // optString returns an empty string for a missing key and optDouble here returns
                // 0, so missing parts simply fail the checks below.
                String city = result.optString("city");
                String area = result.optString("county");
                String address = result.optString("address");
                double lat = result.optDouble("lat", 0);
                double lng = result.optDouble("lng", 0);
                boolean isModifyData = false;
                if (mAddress == null) {
                    mAddress = new Address();
                }
                // The address fields are applied only together: city, county, address text and
                // both coordinates must all be present and non-zero. The address text also fills
                // the door number.
                if (!MyTextUtil.isEmptyString(city) && !MyTextUtil.isEmptyString(area) && !MyTextUtil.isEmptyString(address) && lat != 0 && lng != 0) {
                    mAddress.setCity(city);
                    mAddress.setArea(area);
                    mAddress.setName(address);
                    mAddress.setDoorNum(address);
                    mAddress.setLat(lat);
                    mAddress.setLot(lng);
                    isModifyData = true;
                }
                // The phone is applied on its own, so a reply with only a phone still counts as
                // recognized.
                String phone = result.optString("phone");
                if (!MyTextUtil.isEmptyString(phone)) {
                    mAddress.setPhone(phone);
                    isModifyData = true;
                }
                // The contact name is written unconditionally and becomes an empty string when the
                // reply has none.
                String contactPerson = result.optString("name");
                mAddress.setContactPerson(contactPerson);
                // The time is epoch milliseconds; 0 means none, and any other value is
                // re-formatted through sdf, which drops its seconds.
                long longTime = result.optLong("time", 0);
                if (longTime != 0) {
                    appointTime = sdf.format(new Date(longTime));
                    isModifyData = true;
                }
                // Each price object is parsed with the shared Gson instance; an empty or missing
                // array leaves the item list as it was.
                JSONArray priceArray = result.optJSONArray("price");
                if (priceArray != null && priceArray.length() > 0) {
                    ArrayList<Price> temp = new ArrayList<>();
                    Gson mGson = GsonFactory.getSingletonGson();
                    for (int a = 0; a < priceArray.length(); a++) {
                        Price price = mGson.fromJson(priceArray.optJSONObject(a).toString(), Price.class);
                        // Parsed items start at their minimum purchase quantity when that is
                        // positive, which keeps them consistent with the limits used by the
                        // quantity controls.
                        int quantity = price.getMinBuyNumInt();
                        if (quantity > 0) {
                            price.setQuantity(quantity);
                        }
                        temp.add(price);
                    }
                    // The recognized items replace the whole list rather than being added to it.
                    if (priceLists == null) {
                        priceLists = new ArrayList<>();
                    } else {
                        priceLists.clear();
                    }
                    priceLists.addAll(temp);
                    isModifyData = true;
                }
                // The success toast appears only if at least one field was applied, but the screen
                // is refreshed either way because initDefaultData already cleared it before the
                // request.
                if (isModifyData) {
                    MyToast.showToast(CreateOrderActivity.this, "识别成功");
                }
                refreshRecyclerView();
                cancelProgressDialog();
                // Cleared on both paths so later binds of the form row stop writing this value
                // into the text box.
                clipboardNewString = null;
            }

            @Override
            public void onFail(String err, int errId, boolean isCanceled) {
                MyToast.showToast(CreateOrderActivity.this, err, isCanceled);
                cancelProgressDialog();
                clipboardNewString = null;
            }
        });
    }

    /**
     * Null until an address is picked, recognized, or a door number or phone is typed; each of
     * those paths creates it on demand.
     */
    private Address mAddress;

    /**
     * Checks run in a fixed order and stop at the first missing item: address city, customer
     * phone, channel, then at least one service item. Only after that is the submit button locked
     * and the request sent.
     */
    private void submitOrder() {
        if (mAddress == null || MyTextUtil.isEmptyString(mAddress.getCity())) {
            MyToast.showDialog(this, "请选择服务地点");
            return;
        }
        String phone = mAddress.getPhone();
        if (TextUtils.isEmpty(phone)) {
            MyToast.showDialog(this, "请填写客户手机号");
            return;
        }
        if (TextUtils.isEmpty(channelStr)) {
            MyToast.showDialog(this, "请选择订单渠道");
            return;
        }
        if (priceLists == null || priceLists.size() == 0) {
            MyToast.showDialog(this, "请选择服务项目");
            return;
        }
        // A disabled button means a request is still running, so a repeated tap returns here; both
        // callbacks enable it again.
        if (btnSubmit != null) {
            if (!btnSubmit.isEnabled()) {
                return;
            }
            btnSubmit.setEnabled(false);
        }
        showProgressDialog();
        // onlyQuick is sent as a boolean, isPaid as 1 or 0, and appointTime as the sdf-formatted
        // string.
        OrderManager.getInstance(this).loadCreateOrderSubmit(priceLists, techSalaryRate, onlyQuick == 1, mAddress,
                DaowayApplication.getServiceId(), appointTime, noteStr, isPaid ? 1 : 0, channelStr, staffStr, new MyDownloadListener() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        if (btnSubmit != null) {
                            btnSubmit.setEnabled(true);
                        }
                        MyToast.showToast(CreateOrderActivity.this, "下单成功");
                        cancelProgressDialog();
                        // The screen closes one second after success with RESULT_OK; on failure
                        // the form stays open with the error shown in a dialog.
                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                            setResult(RESULT_OK);
                            finish();
                        }, 1000);
                    }

                    @Override
                    public void onFail(String err, int errId, boolean isCanceled) {
                        MyToast.showDialog(CreateOrderActivity.this, err);
                        if (btnSubmit != null) {
                            btnSubmit.setEnabled(true);
                        }
                        cancelProgressDialog();
                    }
                });
    }

    /**
     * Rows: position 0 is the form (type 1), positions 1 to n are items (type 0), count − 2 is
     * either an empty placeholder (type 2) or the summary (type 3), and count − 1 is the note
     * (type 4). Any code that notifies positions must follow this layout.
     */
    private class MyPriceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Types 1–4 come from getItemViewType; the fallback branch below handles type 0, which
            // is used for the item rows.
            if (viewType == 1) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_cop_top, parent, false);
                return new TopViewHolder(view);
            } else if (viewType == 2) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_cop_default, parent, false);
                return new DefaultViewHolder(view);
            } else if (viewType == 3) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_cop_price_top, parent, false);
                return new PriceTopViewHolder(view);
            } else if (viewType == 4) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_cop_bottom, parent, false);
                return new BottomViewHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_cop_price, parent, false);
                return new PriceViewHolder(view);
            }
        }

        /**
         * Partial updates. An empty payload falls through to a full bind. Item rows take the new
         * quantity as an Integer payload, and the summary row takes 1 to refresh amounts or 2 to
         * refresh the paid toggles. Other holders ignore payloads.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
            if (payloads.isEmpty()) {
                super.onBindViewHolder(holder, position, payloads);
                return;
            }
            if (holder instanceof PriceViewHolder) {
                // The payload carries only the quantity, so the other parts of the row, such as
                // the price, keep what they showed before.
                int quantity = (int) payloads.get(0);
                PriceViewHolder mHolder = (PriceViewHolder) holder;
                mHolder.tvCount.setText(String.valueOf(quantity));
            } else if (holder instanceof PriceTopViewHolder) {
                PriceTopViewHolder mHolder = (PriceTopViewHolder) holder;
                // A mark of 1 recomputes the total first, which also refreshes totalTechPrice, and
                // only then shows the rate and salary.
                int mark = (int) payloads.get(0);
                if (mark == 1) {
                    double itemTotalPrice = getItemTotalPrice();
                    mHolder.tvTotalPrice.setText(df.format(itemTotalPrice));
                    mHolder.tvInput.setText(dfRatio.format(techSalaryRate));
                    mHolder.tvBillInput.setText(String.valueOf(totalTechPrice));
                    refreshBillBtn(mHolder);
                } else if (mark == 2) {
                    mHolder.tvApplyStatus_0.setSelected(!isPaid);
                    mHolder.tvApplyStatus_1.setSelected(isPaid);
                }
            } else if (holder instanceof BottomViewHolder) {

            }
        }

        /**
         * Full bind, dispatched by holder class. Item rows convert the adapter position back to a
         * list index.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof TopViewHolder) {
                onBindTopViewHolder((TopViewHolder) holder);
            } else if (holder instanceof BottomViewHolder) {
                onBindBottomViewHolder((BottomViewHolder) holder);
            } else if (holder instanceof DefaultViewHolder) {
                onBindDefaultViewHolder((DefaultViewHolder) holder);
            } else if (holder instanceof PriceTopViewHolder) {
                onBindPriceTopViewHolder((PriceTopViewHolder) holder);
            } else if (holder instanceof PriceViewHolder) {
                onBindPriceViewHolder((PriceViewHolder) holder, position - 1);
            }
        }

        /**
         * Fills the form row from the draft fields. Setting the door and phone text fires the
         * watchers installed in TopViewHolder, which write the same values back into mAddress.
         */
        private void onBindTopViewHolder(TopViewHolder holder) {
            // Recognized text is written back into the box only while clipboardNewString is set;
            // the recognition callbacks clear it.
            if (!MyTextUtil.isEmptyString(clipboardNewString)) {
                holder.etContent.setText(clipboardNewString);
            }
            if (mAddress != null) {
                String city = mAddress.getCity();
                String area = mAddress.getArea();
                String name = mAddress.getName();
                // A label is only written when both city and place name exist; the area is
                // inserted when present, for example city, then area joined to name.
                if (!MyTextUtil.isEmptyString(city) && !MyTextUtil.isEmptyString(name)) {
                    if (!MyTextUtil.isEmptyString(area)) {
                        holder.tvAddress.setText(String.format("%s %s%s", city, area, name));
                    } else {
                        holder.tvAddress.setText(String.format("%s %s", city, name));
                    }
                }
                holder.etHouseNum.setText(MyTextUtil.getStringDefaultEmpty(mAddress.getDoorNum()));
                holder.etPhone.setText(MyTextUtil.getStringDefaultEmpty(mAddress.getPhone()));
            }
            // Today and tomorrow get relative labels. Later dates show "MM-dd HH:mm" taken by
            // slicing characters 5–16 of the sdf string. A parse failure leaves the previous
            // label.
            if (!TextUtils.isEmpty(appointTime)) {
                Date mDate;
                try {
                    mDate = sdf.parse(appointTime);
                    if (mDate != null) {
                        if (TimeUtil.isToday(mDate)) {
                            holder.tvTime.setText(String.format("今天 %s", sdfTime.format(mDate)));
                        } else if (TimeUtil.isTomorrow(mDate)) {
                            holder.tvTime.setText(String.format("明天 %s", sdfTime.format(mDate)));
                        } else {
                            holder.tvTime.setText(appointTime.substring(5, 16));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            holder.tvChannel.setText(MyTextUtil.getStringDefaultEmpty(channelName));
            holder.tvStaff.setText(MyTextUtil.getStringDefaultEmpty(staffStr));
        }

        /**
         * Rebinding writes the stored note back, which fires the note watcher again with the same
         * value.
         */
        private void onBindBottomViewHolder(@NonNull BottomViewHolder holder) {
            holder.etNote.setText(MyTextUtil.getStringDefaultEmpty(noteStr));
        }

        private void onBindDefaultViewHolder(@NonNull DefaultViewHolder holder) {
            holder.tvDesc.setText("店内服务+已加入的直选服务");
        }

        /**
         * Calls getItemTotalPrice after showing the salary, so the salary shown here can be the
         * value from before this recomputation; the payload path with mark 1 computes the total
         * first.
         */
        private void onBindPriceTopViewHolder(@NonNull PriceTopViewHolder holder) {
            holder.tvInput.setText(dfRatio.format(techSalaryRate));
            holder.tvBillInput.setText(String.valueOf(totalTechPrice));
            double itemTotalPrice = getItemTotalPrice();
            holder.tvTotalPrice.setText(df.format(itemTotalPrice));
            holder.tvApplyStatus_0.setSelected(!isPaid);
            holder.tvApplyStatus_1.setSelected(isPaid);
            refreshBillBtn(holder);
        }

        /**
         * The decrease buttons turn grey once the salary or the rate reaches 0 or below. The
         * increase buttons keep the active look because no upper limit is applied.
         */
        private void refreshBillBtn(@NonNull PriceTopViewHolder holder) {
            if (totalTechPrice <= 0) {
                holder.btnBillSub.setImageResource(R.mipmap.img_ratio_count_sub_0);
                holder.btnBillSub.setBackgroundResource(R.drawable.view_border_r3_gray);
            } else {
                holder.btnBillSub.setImageResource(R.mipmap.img_ratio_count_sub);
                holder.btnBillSub.setBackgroundResource(R.drawable.view_stroke_r3_blue);
            }
            holder.btnBillAdd.setImageResource(R.mipmap.img_ratio_count_add);
            holder.btnBillAdd.setBackgroundResource(R.drawable.view_stroke_r3_blue);

            if (techSalaryRate <= 0) {
                holder.btnSub.setImageResource(R.mipmap.img_ratio_count_sub_0);
                holder.btnSub.setBackgroundResource(R.drawable.view_border_r3_gray);
            } else {
                holder.btnSub.setImageResource(R.mipmap.img_ratio_count_sub);
                holder.btnSub.setBackgroundResource(R.drawable.view_stroke_r3_blue);
            }
            holder.btnAdd.setImageResource(R.mipmap.img_ratio_count_add);
            holder.btnAdd.setBackgroundResource(R.drawable.view_stroke_r3_blue);
        }

        /**
         * position is already a list index here, not an adapter position.
         */
        private void onBindPriceViewHolder(@NonNull PriceViewHolder holder, int position) {
            Price mPrice = priceLists.get(position);
            // Only the first item gets rounded top corners, so the item rows read as one card.
            if (position == 0) {
                holder.itemLayout.setBackgroundResource(R.drawable.view_shape_r5_top_white_bg);
            } else {
                holder.itemLayout.setBackgroundResource(R.color.view_bg_2);
            }
            MyImageLoader.getInstance().loadRoundImagePH(getContext(), mPrice.getPicUrl(), R.mipmap.img_pic_default, 5, holder.ivPic);
            holder.tvName.setText(mPrice.getName());
            holder.tvUnit.setText(mPrice.getUnit());
            holder.tvCount.setText(String.valueOf(mPrice.getQuantity()));
            // The first tariff is stored as the default SKU on the item itself, so later totals
            // and submits see the same default the row shows.
            if (mPrice.getUseSku() == 1 && mPrice.getTariffs().size() > 0) {
                String skuName = mPrice.getSkuName();
                if (MyTextUtil.isEmptyString(skuName)) {
                    skuName = mPrice.getTariffs().get(0).getName();
                    mPrice.setSkuName(skuName);
                    mPrice.setSkuPrice(mPrice.getTariffs().get(0).getPrice());
                }
                holder.tvSkuName.setText(skuName);
                holder.skuLayout.setVisibility(View.VISIBLE);
                holder.tvPrice.setText(df.format(mPrice.getSkuPrice()));
            } else {
                holder.skuLayout.setVisibility(View.GONE);
                holder.tvPrice.setText(df.format(mPrice.getPrice()));
            }

            // The list index is stored in each control's tag; the click handlers read it back to
            // find the item.
            holder.btnSub.setTag(position);
            holder.btnAdd.setTag(position);
            holder.tvCount.setTag(position);
            holder.tvSkuName.setTag(position);
        }

        @Override
        public int getItemCount() {
            // Form, placeholder or summary, and note rows always exist, so the count is the number
            // of items plus 3, and 3 when the list is null.
            return priceLists == null ? 3 : priceLists.size() + 3;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return 1;
            } else if (position == getItemCount() - 2) {
                // Without items, this slot shows a placeholder that opens the item picker; with
                // items, it shows the summary of totals and salary.
                return priceLists == null || priceLists.size() == 0 ? 2 : 3;
            } else if (position == getItemCount() - 1) {
                return 4;
            }
            // The base implementation returns 0, which onCreateViewHolder maps to an item row.
            return super.getItemViewType(position);
        }

        /**
         * Form row: paste box with recognize button, address, door number, phone, time, channel
         * and staff. Its watchers write straight into the activity's draft fields.
         */
        private class TopViewHolder extends RecyclerView.ViewHolder {

            private final TextView btnRecognition, tvAddress, tvTime, tvChannel, tvStaff;
            private final View ivContentClear, ivHouseClear, ivPhoneClear;
            private final EditText etContent, etHouseNum, etPhone;

            public TopViewHolder(View view) {
                super(view);
                btnRecognition = view.findViewById(R.id.create_order_btn_recognition);
                // The recognize button starts disabled and only becomes usable once the paste box
                // has text.
                btnRecognition.setEnabled(false);
                etContent = view.findViewById(R.id.create_order_et_content);
                ivContentClear = view.findViewById(R.id.create_order_iv_content_clear);
                tvAddress = view.findViewById(R.id.create_order_tv_address);
                etHouseNum = view.findViewById(R.id.create_order_et_house_num);
                ivHouseClear = view.findViewById(R.id.create_order_iv_house_clear);
                etPhone = view.findViewById(R.id.create_order_et_phone);
                ivPhoneClear = view.findViewById(R.id.create_order_iv_phone_clear);
                tvTime = view.findViewById(R.id.create_order_tv_time);
                tvChannel = view.findViewById(R.id.create_order_tv_channel);
                tvStaff = view.findViewById(R.id.create_order_tv_staff);

                etContent.addTextChangedListener(new MySimpleTextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (TextUtils.isEmpty(s)) {
                            ivContentClear.setVisibility(View.GONE);
                            btnRecognition.setEnabled(false);
                            btnRecognition.setBackgroundResource(R.drawable.view_shape_r11_gray_bg);
                            btnRecognition.setTextColor(ContextCompat.getColor(CreateOrderActivity.this, R.color.text_hint));
                        } else {
                            ivContentClear.setVisibility(View.VISIBLE);
                            btnRecognition.setEnabled(true);
                            btnRecognition.setBackgroundResource(R.drawable.view_shape_r11_blue_bg);
                            btnRecognition.setTextColor(ContextCompat.getColor(CreateOrderActivity.this, R.color.text_2));
                        }
                        // The current text travels to myOnClick through the button's tag, so the
                        // click branch does not need a reference to the box.
                        btnRecognition.setTag(s.toString());
                    }
                });
                ivContentClear.setOnClickListener(v -> showClearContentDialog(etContent));
                // Typing a door number creates the Address if needed, so later validation in
                // submitOrder can see it.
                etHouseNum.addTextChangedListener(new MySimpleTextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (mAddress == null) {
                            mAddress = new Address();
                        }
                        mAddress.setDoorNum(s.toString());
                        ivHouseClear.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
                    }
                });
                ivHouseClear.setOnClickListener(v -> etHouseNum.setText(""));
                // The phone typed here is the one submitOrder checks and sends.
                etPhone.addTextChangedListener(new MySimpleTextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (mAddress == null) {
                            mAddress = new Address();
                        }
                        mAddress.setPhone(s.toString());
                        ivPhoneClear.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
                    }
                });
                ivPhoneClear.setOnClickListener(v -> etPhone.setText(""));
                btnRecognition.setOnClickListener(CreateOrderActivity.this);
                tvAddress.setOnClickListener(CreateOrderActivity.this);
                tvTime.setOnClickListener(CreateOrderActivity.this);
                tvChannel.setOnClickListener(CreateOrderActivity.this);
                tvStaff.setOnClickListener(CreateOrderActivity.this);
            }
        }

        /**
         * Item row: picture, name, price, unit, quantity with minus and plus buttons, and an
         * optional SKU chooser. The minus, plus and count controls change the item and then
         * refresh both its row and the summary row.
         */
        private class PriceViewHolder extends RecyclerView.ViewHolder {

            private final View itemLayout, skuLayout;
            private final ImageView ivPic, btnSub, btnAdd;
            private final TextView tvName, tvPrice, tvCount, tvUnit, tvSkuName;

            public PriceViewHolder(View view) {
                super(view);
                itemLayout = view.findViewById(R.id.cop_item_layout);
                ivPic = view.findViewById(R.id.cop_iv_pic);
                tvName = view.findViewById(R.id.cop_tv_name);
                tvPrice = view.findViewById(R.id.cop_tv_price);
                btnSub = view.findViewById(R.id.cop_price_btn_sub);
                btnAdd = view.findViewById(R.id.cop_price_btn_add);
                tvCount = view.findViewById(R.id.cop_price_tv_count);
                tvUnit = view.findViewById(R.id.cop_tv_unit);
                skuLayout = view.findViewById(R.id.cop_sku_layout);
                tvSkuName = view.findViewById(R.id.cop_tv_sku_name);

                tvSkuName.setOnClickListener(CreateOrderActivity.this);
                // Tapping the count opens a dialog for typing the quantity directly.
                tvCount.setOnClickListener(v -> {
                    int position = (int) v.getTag();
                    showModifyPriceQuantityDialog(position);
                });
                // At or below the minimum purchase, the minus button asks to remove the item
                // instead of going lower.
                btnSub.setOnClickListener(v -> {
                    int position = (int) v.getTag();
                    Price price = priceLists.get(position);
                    int quantity = price.getQuantity();
                    int limit = price.getMinBuyNumInt();
                    if (quantity <= limit) {
                        MyConfirmDialog mDialog = new MyConfirmDialog(CreateOrderActivity.this);
                        mDialog.setTitle("删除项目");
                        mDialog.setMessage("该项目至少需要购买" + limit + "份哦，确定要删除该项目吗？");
                        mDialog.setNegativeButton("取消", null);
                        mDialog.setPositiveButton("确定", dialog -> {
                            // Removing changes the row count, so a full refresh is used instead of
                            // a positional one.
                            priceLists.remove(position);
                            refreshRecyclerView();
                            mDialog.dismiss();
                        });
                        mDialog.show();
                    } else {
                        // The quantity payload repaints only the count. The summary row is then
                        // fully rebound so its total and salary follow the change.
                        quantity--;
                        price.setQuantity(quantity);
                        mAdapter.notifyItemChanged(position + 1, quantity);
                        refreshSubmitDescStatus();
                        mAdapter.notifyItemChanged(mAdapter.getItemCount() - 2);
                    }
                });
                // Adds one, clamped to at least the minimum purchase (and at least 1). Example:
                // minimum 3 and current quantity 1 gives 2, which is raised to 3.
                btnAdd.setOnClickListener(v -> {
                    int position = (int) v.getTag();
                    // 增加购买数量
                    Price price = priceLists.get(position);
                    int quantity = price.getQuantity();
                    quantity += 1;
                    // 最小购买数量
                    int wholePrice = price.getMinBuyNumInt();
                    // 起步价1份
                    if (wholePrice < 1) {
                        // A minimum of 0 or less is treated as 1.
                        wholePrice = 1;
                    }
                    // 最多购买数量
                    int max = price.getLimitNum();
                    // 不少于最小购买数量
                    if (quantity <= wholePrice) {
                        quantity = wholePrice;
                    }
                    // 超过最大限购
                    if (quantity > max) {
                        // When the new quantity would exceed the per-order limit, the method
                        // returns and the quantity stays unchanged.
                        MyAlertDialog mDialog = new MyAlertDialog(CreateOrderActivity.this);
                        mDialog.setTitle(String.format(Locale.CHINA, "该项目每单限购%d份", max));
                        mDialog.setMessage("如需购买更多，请分成多次下单");
                        mDialog.setPositiveButton("我知道了", null);
                        mDialog.setCanceledOnTouchOutside(false);
                        return;
                    }
                    // Same refresh order as the minus path: the item's count first, then the
                    // summary row.
                    price.setQuantity(quantity);
                    mAdapter.notifyItemChanged(position + 1, quantity);
                    refreshSubmitDescStatus();

                    mAdapter.notifyItemChanged(mAdapter.getItemCount() - 2);
                });
            }
        }

        /**
         * Summary row: item total, salary ratio and salary amount controls, the paid toggles and
         * the button that opens the item picker.
         */
        private class PriceTopViewHolder extends RecyclerView.ViewHolder {

            private final TextView tvTotalPrice, tvInput, tvBillInput, tvApplyStatus_0, tvApplyStatus_1;
            private final ImageView btnSub, btnAdd, btnBillSub, btnBillAdd;

            public PriceTopViewHolder(View view) {
                super(view);
                tvTotalPrice = view.findViewById(R.id.cop_item_total_price);
                btnSub = view.findViewById(R.id.cop_ratio_btn_sub);
                btnAdd = view.findViewById(R.id.cop_ratio_btn_add);
                tvInput = view.findViewById(R.id.cop_ratio_tv_input);
                btnBillSub = view.findViewById(R.id.cop_bill_btn_sub);
                btnBillAdd = view.findViewById(R.id.cop_bill_btn_add);
                tvBillInput = view.findViewById(R.id.cop_bill_tv_input);

                tvApplyStatus_1 = view.findViewById(R.id.create_order_btn_apply_status_1);
                tvApplyStatus_0 = view.findViewById(R.id.create_order_btn_apply_status_0);
                tvApplyStatus_1.setOnClickListener(CreateOrderActivity.this);
                tvApplyStatus_0.setOnClickListener(CreateOrderActivity.this);

                view.findViewById(R.id.cop_btn_modify_items).setOnClickListener(v -> openSelectPriceActivity());
                tvInput.setOnClickListener(v -> showModifyRatioDialog());
                // The ratio moves in steps of 0.05 and is clamped at 0; the salary is then
                // recomputed from the new ratio and rounded to a whole unit.
                btnSub.setOnClickListener(v -> {
                    if (techSalaryRate <= 0) {
                        MyToast.showDialog(CreateOrderActivity.this, "结算比例不可小于0");
                        return;
                    }
                    // Example: 0.03 − 0.05 = −0.02, which is clamped to 0, making the salary 0.
                    techSalaryRate = techSalaryRate - 0.05;
                    if (techSalaryRate < 0) {
                        techSalaryRate = 0;
                    }
                    double itemTotalPrice = getItemTotalPrice();
                    totalTechPrice = (int) (itemTotalPrice * techSalaryRate + 0.5);

                    mAdapter.notifyItemChanged(mAdapter.getItemCount() - 2, 1);
                    refreshSubmitDescStatus();
                });
                // No upper limit is applied to the ratio.
                btnAdd.setOnClickListener(v -> {
                    techSalaryRate = techSalaryRate + 0.05;
                    double itemTotalPrice = getItemTotalPrice();
                    totalTechPrice = (int) (itemTotalPrice * techSalaryRate + 0.5);

                    mAdapter.notifyItemChanged(mAdapter.getItemCount() - 2, 1);
                    refreshSubmitDescStatus();
                });
                tvBillInput.setOnClickListener(v -> showModifyTechBillDialog());
                // The salary moves by 1, and the ratio is then derived as salary divided by total
                // to four decimals. Example: total 199 and salary 60 become 59, and 59 / 199 gives
                // a ratio of 0.2965.
                btnBillSub.setOnClickListener(v -> {
                    double itemTotalPrice = getItemTotalPrice();
                    if (totalTechPrice <= 0) {
                        MyToast.showDialog(CreateOrderActivity.this, "派单薪资不可小于0元");
                        return;
                    }
                    totalTechPrice--;
                    techSalaryRate = ArithTool.div(totalTechPrice, itemTotalPrice, 4);
                    if (techSalaryRate < 0) {
                        techSalaryRate = 0;
                    }

                    mAdapter.notifyItemChanged(mAdapter.getItemCount() - 2, 1);
                    refreshSubmitDescStatus();
                });
                // Same derivation in the other direction; no upper limit is applied to the salary.
                btnBillAdd.setOnClickListener(v -> {
                    double itemTotalPrice = getItemTotalPrice();
                    totalTechPrice++;
                    techSalaryRate = ArithTool.div(totalTechPrice, itemTotalPrice, 4);

                    mAdapter.notifyItemChanged(mAdapter.getItemCount() - 2, 1);
                    refreshSubmitDescStatus();
                });
            }
        }

        /**
         * Placeholder row shown when no items are chosen; tapping anywhere on it opens the item
         * picker.
         */
        private class DefaultViewHolder extends RecyclerView.ViewHolder {

            private final TextView tvDesc;

            public DefaultViewHolder(View view) {
                super(view);
                tvDesc = view.findViewById(R.id.create_order_tv_desc);
                view.setOnClickListener(v -> openSelectPriceActivity());
            }
        }

        /**
         * Note row; its text goes straight into noteStr on every change.
         */
        private class BottomViewHolder extends RecyclerView.ViewHolder {

            private final EditText etNote;

            public BottomViewHolder(View view) {
                super(view);
                etNote = view.findViewById(R.id.create_order_et_note);
                etNote.addTextChangedListener(new MySimpleTextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        noteStr = s.toString();
                    }
                });
            }
        }
    }

    /**
     * Dialog for typing the salary ratio. A watcher keeps the text a well-formed decimal, and
     * confirm parses it, recomputes the salary and refreshes the summary row and the submit
     * description.
     */
    private void showModifyRatioDialog() {
        Dialog mDialog = new Dialog(this, R.style.dialog_no_title);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = View.inflate(this, R.layout.view_modify_price_quantity_dialog, null);
        TextView tv = contentView.findViewById(R.id.mpq_tv_title);
        tv.setText("修改结算比例");
        EditText etInput = contentView.findViewById(R.id.mpq_et_input);
        // Decimal input is allowed here, while the salary and quantity dialogs accept whole
        // numbers only.
        etInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        if (dfRatio != null) {
            String ratio = dfRatio.format(techSalaryRate);
            etInput.setText(ratio);
            etInput.setSelection(ratio.length());
        }
        // Each correction calls setText, which fires this watcher again; the corrected value
        // matches no rule, so the repeat makes no change.
        etInput.addTextChangedListener(new MySimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String value = s.toString();
                if (!TextUtils.isEmpty(s)) {
                    // A leading point gets a zero in front: ".5" becomes "0.5".
                    if (value.contains(".")) {
                        if (value.startsWith(".")) {
                            value = "0" + value;
                            etInput.setText(value);
                            etInput.setSelection(value.length());
                        } else if (value.length() > value.indexOf(".") + 5) {
                            value = value.substring(0, value.length() - 1);
                            etInput.setText(value);
                            etInput.setSelection(value.length());
                        }
                    } else if (value.startsWith("0") && value.length() > 1) {
                        value = value.substring(1);
                        etInput.setText(value);
                        etInput.setSelection(value.length());
                    }
                }
            }
        });
        contentView.findViewById(R.id.but_cancel).setOnClickListener(v -> mDialog.dismiss());
        // An empty box keeps the dialog open with a prompt. A parse failure is logged and the
        // dialog closes with nothing changed.
        contentView.findViewById(R.id.but_confirm).setOnClickListener(v -> {
            String inputId = etInput.getText().toString().trim();
            if (MyTextUtil.isEmptyString(inputId)) {
                MyToast.showToast(CreateOrderActivity.this, "请填写结算比例");
                return;
            }
            try {
                // The salary follows the new ratio rounded to a whole unit, as with the step
                // buttons.
                techSalaryRate = Double.parseDouble(inputId);
                double itemTotalPrice = getItemTotalPrice();
                totalTechPrice = (int) (itemTotalPrice * techSalaryRate + 0.5);
                mAdapter.notifyItemChanged(mAdapter.getItemCount() - 2, 1);
                refreshSubmitDescStatus();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mDialog.dismiss();
        });
        // The minus and plus buttons only change the text in the box; nothing is applied until
        // confirm is pressed.
        contentView.findViewById(R.id.mpq_btn_sub).setOnClickListener(v -> {
            String inputId = etInput.getText().toString().trim();
            try {
                double ratio = Double.parseDouble(inputId);
                if (ArithTool.round(ratio) <= 0) {
                    MyToast.showToast(CreateOrderActivity.this, "结算比例不可小于0");
                    return;
                }
                // The value is clamped at 0 and then formatted with the money format.
                ratio -= 0.05;
                if (ratio < 0) {
                    ratio = 0;
                }
                String quantity = df.format(ratio);
                etInput.setText(quantity);
                etInput.setSelection(quantity.length());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        contentView.findViewById(R.id.mpq_btn_add).setOnClickListener(v -> {
            String inputId = etInput.getText().toString().trim();
            try {
                double quantity = Double.parseDouble(inputId);
                quantity = quantity + 0.05;
                String quantityInput = df.format(quantity);
                etInput.setText(quantityInput);
                etInput.setSelection(quantityInput.length());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // Hiding the keyboard is posted so it runs after the dismissal has been processed.
        mDialog.setOnDismissListener(dialog -> new Handler(Looper.getMainLooper()).post(this::hideSoftInput));
        mDialog.setContentView(contentView);
        Window mWindow = mDialog.getWindow();
        if (mWindow != null) {
            final WindowManager.LayoutParams mAttributes = mWindow.getAttributes();
            int width = Util.getScreenWidth(this);
            mAttributes.width = (int) (width * 0.8);
        }
        mDialog.show();
    }

    /**
     * Dialog for typing the salary amount in whole units. Confirm sets it and derives the ratio to
     * four decimals, as the summary row's salary buttons do.
     */
    private void showModifyTechBillDialog() {
        Dialog mDialog = new Dialog(this, R.style.dialog_no_title);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = View.inflate(this, R.layout.view_modify_price_quantity_dialog, null);
        TextView tv = contentView.findViewById(R.id.mpq_tv_title);
        tv.setText("修改派单薪资");
        EditText etInput = contentView.findViewById(R.id.mpq_et_input);
        // Only digits can be typed, so the value always parses as a whole number unless it
        // overflows int, in which case the exception is logged and nothing changes.
        etInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        String billStr = String.valueOf(totalTechPrice);
        etInput.setText(billStr);
        etInput.setSelection(billStr.length());
        contentView.findViewById(R.id.but_cancel).setOnClickListener(v -> mDialog.dismiss());
        // Negative values are rejected with the dialog left open; an empty box only shows a
        // prompt.
        contentView.findViewById(R.id.but_confirm).setOnClickListener(v -> {
            String inputId = etInput.getText().toString().trim();
            if (MyTextUtil.isEmptyString(inputId)) {
                MyToast.showToast(CreateOrderActivity.this, "请填写派单薪资");
                return;
            }
            try {
                int tempBill = Integer.parseInt(inputId);
                double itemTotalPrice = getItemTotalPrice();
                if (tempBill < 0) {
                    MyToast.showDialog(this, "派单薪资不可小于0元");
                    return;
                }
                totalTechPrice = tempBill;
                // The ratio is derived from the total; for example, a salary of 80 on a total of
                // 200 gives 0.4.
                techSalaryRate = ArithTool.div(totalTechPrice, itemTotalPrice, 4);
                if (techSalaryRate < 0) {
                    techSalaryRate = 0;
                }
                mAdapter.notifyItemChanged(mAdapter.getItemCount() - 2, 1);
                refreshSubmitDescStatus();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mDialog.dismiss();
        });
        // Steps down by 1 and refuses to go below 0; as in the other dialogs, the change only
        // shows in the box until confirm.
        contentView.findViewById(R.id.mpq_btn_sub).setOnClickListener(v -> {
            String inputId = etInput.getText().toString().trim();
            try {
                int quantity = Integer.parseInt(inputId);
                if (quantity <= 0) {
                    MyToast.showToast(CreateOrderActivity.this, "派单薪资不可小于0元");
                    return;
                }
                quantity--;
                String quantityInput = String.valueOf(quantity);
                etInput.setText(quantityInput);
                etInput.setSelection(quantityInput.length());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // Steps up by 1 with no upper bound before confirm.
        contentView.findViewById(R.id.mpq_btn_add).setOnClickListener(v -> {
            String inputId = etInput.getText().toString().trim();
            try {
                int quantity = Integer.parseInt(inputId);
                quantity++;
                String quantityInput = String.valueOf(quantity);
                etInput.setText(quantityInput);
                etInput.setSelection(quantityInput.length());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        mDialog.setOnDismissListener(dialog -> new Handler(Looper.getMainLooper()).post(this::hideSoftInput));
        mDialog.setContentView(contentView);
        Window mWindow = mDialog.getWindow();
        if (mWindow != null) {
            final WindowManager.LayoutParams mAttributes = mWindow.getAttributes();
            int width = Util.getScreenWidth(this);
            mAttributes.width = (int) (width * 0.8);
        }
        mDialog.show();
    }

    /**
     * Dialog for typing one item's quantity. Confirm enforces the minimum purchase and the
     * per-order limit, and then refreshes the item row and the summary row as the plus and minus
     * buttons do.
     */
    private void showModifyPriceQuantityDialog(int position) {
        Price price = priceLists.get(position);
        Dialog mDialog = new Dialog(this, R.style.dialog_no_title);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = View.inflate(this, R.layout.view_modify_price_quantity_dialog, null);
        TextView tv = contentView.findViewById(R.id.mpq_tv_title);
        tv.setText("修改购买数量");
        EditText etInput = contentView.findViewById(R.id.mpq_et_input);
        etInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        int quantity = price.getQuantity(), limit = price.getMinBuyNumInt(), limitNum = price.getLimitNum();
        // The box starts at the minimum purchase if the current quantity is below it.
        if (quantity < limit) {
            quantity = limit;
        }
        String quantityStr = String.valueOf(quantity);
        etInput.setText(quantityStr);
        etInput.setSelection(quantityStr.length());
        contentView.findViewById(R.id.but_cancel).setOnClickListener(v -> mDialog.dismiss());
        // Out-of-range values keep the dialog open with a message naming the bound; a parse
        // failure closes it without any change.
        contentView.findViewById(R.id.but_confirm).setOnClickListener(v -> {
            String inputId = etInput.getText().toString().trim();
            if (MyTextUtil.isEmptyString(inputId)) {
                MyToast.showToast(CreateOrderActivity.this, "请填写购买数量");
                return;
            }
            try {
                int tempQuantity = Integer.parseInt(inputId);
                // Example: minimum 2 and limit 10; typing 1 is refused, 11 is refused, and 5 is
                // stored.
                if (tempQuantity < limit) {
                    MyToast.showToast(CreateOrderActivity.this, "该项目" + limit + "份起购，不能再少啦！");
                    return;
                }
                if (tempQuantity > limitNum) {
                    MyToast.showToast(CreateOrderActivity.this, "该项目每单限购" + limitNum + "份");
                    return;
                }
                // The quantity payload repaints the item's count, then the summary row is fully
                // rebound so the total follows.
                price.setQuantity(tempQuantity);
                mAdapter.notifyItemChanged(position + 1, tempQuantity);
                refreshSubmitDescStatus();
                mAdapter.notifyItemChanged(mAdapter.getItemCount() - 2);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mDialog.dismiss();
        });
        // The minus button stops at 1, not at the minimum purchase; confirm applies the real
        // minimum.
        contentView.findViewById(R.id.mpq_btn_sub).setOnClickListener(v -> {
            String inputId = etInput.getText().toString().trim();
            try {
                int tempQuantity = Integer.parseInt(inputId);
                if (tempQuantity > 1) {
                    tempQuantity--;
                    String quantityInput = String.valueOf(tempQuantity);
                    etInput.setText(quantityInput);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // The plus button has no cap before confirm; confirm applies the per-order limit.
        contentView.findViewById(R.id.mpq_btn_add).setOnClickListener(v -> {
            String inputId = etInput.getText().toString().trim();
            try {
                int tempQuantity = Integer.parseInt(inputId);
                tempQuantity++;
                String quantityInput = String.valueOf(tempQuantity);
                etInput.setText(quantityInput);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        mDialog.setOnDismissListener(dialog -> new Handler(Looper.getMainLooper()).post(this::hideSoftInput));
        mDialog.setContentView(contentView);
        Window mWindow = mDialog.getWindow();
        if (mWindow != null) {
            final WindowManager.LayoutParams mAttributes = mWindow.getAttributes();
            int width = Util.getScreenWidth(this);
            mAttributes.width = (int) (width * 0.8);
        }
        mDialog.show();
    }

    /**
     * Receives the results of the address search (request code 102) and of the item picker
     * (request code 111).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result carrying a community changes the address. The coordinates
        // arrive as strings; if parsing fails the old coordinates stay, while city, area and name
        // are still replaced.
        if (requestCode == 102) {
            //地址选择回调
            if (resultCode == Activity.RESULT_OK && data != null) {
                Community community = (Community) data.getSerializableExtra("community");
                if (community != null) {
                    if (mAddress == null) {
                        mAddress = new Address();
                    }
                    try {
                        mAddress.setLat(Double.parseDouble(community.getLat()));
                        mAddress.setLot(Double.parseDouble(community.getLot()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mAddress.setCity(community.getCity());
                    mAddress.setArea(community.getArea());
                    mAddress.setName(community.getName());
                    if (mAdapter != null) {
                        mAdapter.notifyItemChanged(0);
                    }
                }
            }
        } else if (requestCode == 111) {
            // 选择服务回调
            if (resultCode == Activity.RESULT_OK) {
                // A successful pick replaces the whole item list with the picker's temporary
                // selection held by ServiceManager; the map's iteration order decides the row
                // order.
                if (priceLists == null) {
                    priceLists = new ArrayList<>();
                } else {
                    priceLists.clear();
                }
                Map<String, Price> priceMap = ServiceManager.getInstance(this).getTempSelectedPrices();
                for (Map.Entry<String, Price> entry : priceMap.entrySet()) {
                    priceLists.add(entry.getValue());
                }
                // Picking items again resets the ratio to its default, and the full refresh then
                // recomputes the salary from the new total.
                techSalaryRate = minRate + 0.1;
                refreshRecyclerView();
            }
        }
    }

    /**
     * Offers two ways to empty the paste box: clearing only the text, or also resetting every
     * recognized or entered order field through initDefaultData.
     */
    private void showClearContentDialog(@NonNull EditText etContent) {
        MyMultiButtonDialog deleteDialog = new MyMultiButtonDialog(this);
        deleteDialog.setCanceledOnTouchOutside(false);
        deleteDialog.setTitle("清空订单信息");
        deleteDialog.setMessage("确定要删除该段文本并同时清空已识别出的订单信息吗？");
        // The full reset clears the draft and rebinds all rows, so the form shows empty address,
        // phone and item fields.
        deleteDialog.setButton1("清空订单", v -> {
            etContent.setText("");
            initDefaultData();
            refreshRecyclerView();
            deleteDialog.dismiss();
        });
        // Clears only the text; the order data already filled in stays.
        deleteDialog.setButton2("仅删文本", v -> {
            etContent.setText("");
            deleteDialog.dismiss();
        });
        deleteDialog.setCancelButton("取消", null);
    }

    /**
     * 打开选择服务项目页面
     */
    private void openSelectPriceActivity() {
        // The item picker is limited to the current city when an address is known. Its choice
        // comes back through ServiceManager's temporary selection and onActivityResult with
        // request code 111.
        Intent priceIntent = new Intent(this, SelectOrderPriceActivity.class);
        if (mAddress != null) {
            priceIntent.putExtra("city", mAddress.getCity());
        }
        priceIntent.putExtra("only_quick", onlyQuick);
        startActivityForResult(priceIntent, 111);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The temporary item selection shared with the picker is cleared when this screen is
        // destroyed, so it does not carry over into the next order.
        ServiceManager.getInstance(this).clearTempSelectedPrices();
    }
}
