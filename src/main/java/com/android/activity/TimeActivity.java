/*
 * Lets the user edit a weekly service schedule, meaning which weekdays it runs plus a start and
 * end time, then sends it to the server and returns it to the caller. onCreate reads the caller's
 * extras: a weeks string whose digits 0–6 tick seven checkboxes, and start and end hours and
 * minutes. It fills the two labels and positions four non-cyclic numeric wheels. A shared
 * checked-change listener keeps at least one day ticked, a shared wheel listener pulls the end
 * time up whenever it falls before the start, and a scroll listener refreshes the labels when
 * scrolling stops. Saving joins the ticked day digits with commas, formats the wheel positions as
 * HH:mm and calls ServiceManager.modifyServiceDate. On success the values go back as result extras
 * and the screen closes 500 ms later.
 */
package com.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.control.manager.ServiceManager;
import com.android.daowaymerchant.R;
import com.android.view.MyToast;
import com.fentalix.controler.tools.download.MyDownloadListener;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.NumericWheelAdapter;

import org.json.JSONObject;

/**
 * 修改服务时间的Activity
 */

public class TimeActivity extends MyBaseActivity {
    /**
     * 周
     */
    public static final String KEY_WEEK = "weeks";

    /**
     * 开始时间：小时<br>
     * 值为0-23
     */
    public static final String KEY_START_HOUR = "start_hour";

    /**
     * 开始时间：分钟
     * 值为0-59
     */
    public static final String KEY_START_MINUTE = "start_minute";

    /**
     * 结束时间：小时
     * 值为0-23
     */
    public static final String KEY_END_HOUR = "end_hour";

    /**
     * 结束时间：分钟
     * 值为0-59
     */
    public static final String KEY_END_MINUTE = "end_minute";

    /**
     * 周选择的CheckBox
     */
    private CheckBox checkbox1, checkbox2, checkbox3, checkbox4, checkbox5, checkbox6, checkbox7;

    /**
     * 开始：小时的滚轮
     */
    private WheelView mWheelViewStartHour;
    /**
     * 开始：分钟的滚轮
     */
    private WheelView mWheelViewStartMinute;
    /**
     * 结束：小时的滚轮
     */
    private WheelView mWheelViewEndHour;
    /**
     * 结束：分钟的滚轮
     */
    private WheelView mWheelViewEndMinute;

    /**
     * 开始时间（HH:mm）
     */
    private TextView mTextStart;

    /**
     * 结束时间（HH:mm）
     */
    private TextView mTextEnd;

    /**
     * 开始的滚轮上的小时数
     */
    private int startHour;
    /**
     * 开始的滚轮上的分钟数
     */
    private int startMinute;
    /**
     * 结束的滚轮上的小时数
     */
    private int endHour;
    /**
     * 结束的滚轮上的分钟数
     */
    private int endMinute;

    /**
     * 滚轮那块的layout
     */
    private View layoutTime;

    /**
     * 滚轮后面的箭头图标。展开滚轮时为向上箭头，收起滚轮时为向下箭头
     */
    private ImageView imgTimeArrow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time);
        findViewById(R.id.time_btn_back).setOnClickListener(this);
        findViewById(R.id.time_layout_week).setOnClickListener(this);
        imgTimeArrow = findViewById(R.id.time_btn_go_to_time);
        layoutTime = findViewById(R.id.time_layout_time_wheel);
        findViewById(R.id.time_btn_save).setOnClickListener(this);
        findViewById(R.id.time_layout_time).setOnClickListener(this);
        Intent intent = getIntent();
        // 周
        String weeks = intent.getStringExtra(KEY_WEEK);
        // checkbox1 to checkbox7 stand for the day digits 0 to 6 in order. Below, a box is ticked
        // when its digit appears anywhere in weeks, so "1,3,5" ticks boxes 2, 4 and 6; weeks must
        // be non-null.
        checkbox1 = findViewById(R.id.time_week_checkbox1);
        checkbox2 = findViewById(R.id.time_week_checkbox2);
        checkbox3 = findViewById(R.id.time_week_checkbox3);
        checkbox4 = findViewById(R.id.time_week_checkbox4);
        checkbox5 = findViewById(R.id.time_week_checkbox5);
        checkbox6 = findViewById(R.id.time_week_checkbox6);
        checkbox7 = findViewById(R.id.time_week_checkbox7);
        // 拿到传过来的周循环名称，判断并设置是否选中
        checkbox1.setChecked(weeks.contains("0"));
        checkbox2.setChecked(weeks.contains("1"));
        checkbox3.setChecked(weeks.contains("2"));
        checkbox4.setChecked(weeks.contains("3"));
        checkbox5.setChecked(weeks.contains("4"));
        checkbox6.setChecked(weeks.contains("5"));
        checkbox7.setChecked(weeks.contains("6"));
        // 至少保留一个选中
        checkbox1.setOnCheckedChangeListener(new MyOnCheckedChangeListener(checkbox1));
        // Listeners are attached only after the initial setChecked calls. An incoming weeks string
        // with no digits therefore never triggers the at-least-one rule and leaves every box
        // unticked.
        checkbox2.setOnCheckedChangeListener(new MyOnCheckedChangeListener(checkbox2));
        checkbox3.setOnCheckedChangeListener(new MyOnCheckedChangeListener(checkbox3));
        checkbox4.setOnCheckedChangeListener(new MyOnCheckedChangeListener(checkbox4));
        checkbox5.setOnCheckedChangeListener(new MyOnCheckedChangeListener(checkbox5));
        checkbox6.setOnCheckedChangeListener(new MyOnCheckedChangeListener(checkbox6));
        checkbox7.setOnCheckedChangeListener(new MyOnCheckedChangeListener(checkbox7));

        // 时间 开始、结束 小时从intent中获取（从前面页面传递过来的）
        int startHour = intent.getIntExtra(KEY_START_HOUR, 0);
        // These locals shadow the fields of the same names, so the fields stay 0 until the wheel
        // listener first runs. A missing extra defaults to 0, which shows as 00:00.
        int startMinute = intent.getIntExtra(KEY_START_MINUTE, 0);
        int endHour = intent.getIntExtra(KEY_END_HOUR, 0);
        int endMinute = intent.getIntExtra(KEY_END_MINUTE, 0);

        mTextStart = findViewById(R.id.time_text_start);
        mTextEnd = findViewById(R.id.time_text_end);
        // The labels show the incoming times as HH:mm; for example, 9 and 5 become "09:05".
        mTextStart.setText(format(startHour, startMinute));
        mTextEnd.setText(format(endHour, endMinute));

        MyOnWheelChangedListener myOnWheelChangedListener = new MyOnWheelChangedListener();
        MyOnWheelScrollListener myOnWheelScrollListener = new MyOnWheelScrollListener();
        mWheelViewStartHour = findViewById(R.id.time_wheel_start_hour);
        // Hour wheels run from 0 to 23 and minute wheels from 0 to 59, zero-padded. Because both
        // ranges start at 0, an item's index equals its value, so setCurrentItem takes the hour or
        // minute directly and getCurrentItem is read back as one.
        NumericWheelAdapter modernWheelAdapter = new NumericWheelAdapter(this, 0, 23, "%02d");
        mWheelViewStartHour.setViewAdapter(modernWheelAdapter);
        // The wheels do not wrap, so scrolling stops at 0 and at the range end instead of jumping
        // from 23 back to 0.
        mWheelViewStartHour.setCyclic(false);
        // 设置当前选中项：开始时的小时数
        mWheelViewStartHour.setCurrentItem(startHour);
        // Listeners are added after setCurrentItem, so the initial positions are not clamped even
        // if the incoming end comes before the start. All four wheels share the same two
        // listeners, so a change on any wheel re-checks the whole start/end pair.
        mWheelViewStartHour.addChangingListener(myOnWheelChangedListener);
        mWheelViewStartHour.addScrollingListener(myOnWheelScrollListener);

        mWheelViewStartMinute = findViewById(R.id.time_wheel_start_minute);
        modernWheelAdapter = new NumericWheelAdapter(this, 0, 59, "%02d");
        mWheelViewStartMinute.setViewAdapter(modernWheelAdapter);
        mWheelViewStartMinute.setCyclic(false);
        // 设置当前选中项：开始时的分钟数
        mWheelViewStartMinute.setCurrentItem(startMinute);
        mWheelViewStartMinute.addChangingListener(myOnWheelChangedListener);
        mWheelViewStartMinute.addScrollingListener(myOnWheelScrollListener);

        mWheelViewEndHour = findViewById(R.id.time_wheel_end_hour);
        modernWheelAdapter = new NumericWheelAdapter(this, 0, 23, "%02d");
        mWheelViewEndHour.setViewAdapter(modernWheelAdapter);
        mWheelViewEndHour.setCyclic(false);
        // 设置当前选中项：结束时的小时数
        mWheelViewEndHour.setCurrentItem(endHour);
        mWheelViewEndHour.addChangingListener(myOnWheelChangedListener);
        mWheelViewEndHour.addScrollingListener(myOnWheelScrollListener);

        mWheelViewEndMinute = findViewById(R.id.time_wheel_end_minute);
        modernWheelAdapter = new NumericWheelAdapter(this, 0, 59, "%02d");
        mWheelViewEndMinute.setViewAdapter(modernWheelAdapter);
        mWheelViewEndMinute.setCyclic(false);
        // 设置当前选中项：结束时的分钟数
        mWheelViewEndMinute.setCurrentItem(endMinute);
        mWheelViewEndMinute.addChangingListener(myOnWheelChangedListener);
        mWheelViewEndMinute.addScrollingListener(myOnWheelScrollListener);

        // 设置滚轮可见项为7个
        mWheelViewStartHour.setVisibleItems(7);
        mWheelViewStartMinute.setVisibleItems(7);
        mWheelViewEndHour.setVisibleItems(7);
        mWheelViewEndMinute.setVisibleItems(7);
    }

    @Override
    protected void myOnClick(View v) {
        // Both time_layout_week and time_layout_time toggle the wheels; after that toggle, control
        // falls into default, which only breaks.
        switch (v.getId()) {
            case R.id.time_btn_back:
                finish();
                break;
            case R.id.time_btn_save:
                saveAndBack();
                break;
            case R.id.time_layout_week:
            case R.id.time_layout_time:
                changeViewVisibility();
            default:
                break;
        }
    }

    /**
     * 改变时间轮的显示或者隐藏
     */
    private void changeViewVisibility() {
        // Switches the wheel area between VISIBLE and GONE; the arrow points up while the wheels
        // are shown and down while they are hidden.
        if (layoutTime.getVisibility() == View.VISIBLE) {
            layoutTime.setVisibility(View.GONE);
            imgTimeArrow.setImageResource(R.mipmap.img_arrow_downward);
        } else {
            layoutTime.setVisibility(View.VISIBLE);
            imgTimeArrow.setImageResource(R.mipmap.img_arrow_upward);
        }
    }

    /**
     * 更新周循环时间
     */
    private void saveAndBack() {
        showProgressDialog();
        // Days are appended in order from 0 to 6, with a comma before every entry except the
        // first. For example, boxes 2, 4 and 7 ticked give "1,3,6".
        StringBuilder stringBuilder = new StringBuilder();
        if (checkbox1.isChecked()) {
            stringBuilder.append(0);
        }
        if (checkbox2.isChecked()) {
            if (stringBuilder.length() > 0) {
                stringBuilder.append(",");
            }
            stringBuilder.append(1);
        }
        if (checkbox3.isChecked()) {
            if (stringBuilder.length() > 0) {
                stringBuilder.append(",");
            }
            stringBuilder.append(2);
        }
        if (checkbox4.isChecked()) {
            if (stringBuilder.length() > 0) {
                stringBuilder.append(",");
            }
            stringBuilder.append(3);
        }
        if (checkbox5.isChecked()) {
            if (stringBuilder.length() > 0) {
                stringBuilder.append(",");
            }
            stringBuilder.append(4);
        }
        if (checkbox6.isChecked()) {
            if (stringBuilder.length() > 0) {
                stringBuilder.append(",");
            }
            stringBuilder.append(5);
        }
        if (checkbox7.isChecked()) {
            if (stringBuilder.length() > 0) {
                stringBuilder.append(",");
            }
            stringBuilder.append(6);
        }
        // 更新时间
        updateTime(stringBuilder.toString());
    }

    private void updateTime(final String weeks) {
        // 当前滚轮上时间
        final String startTime = format(mWheelViewStartHour.getCurrentItem(), mWheelViewStartMinute.getCurrentItem());
        // Times are read from the wheels' current positions at save time, not from the fields, and
        // formatted as HH:mm.
        final String endTime = format(mWheelViewEndHour.getCurrentItem(), mWheelViewEndMinute.getCurrentItem());
        showProgressDialog();
        // On success, the same strings that were sent go into the result under startTime, endTime
        // and weeks. On failure, the progress dialog closes, the server message is toasted and the
        // screen stays open.
        ServiceManager.getInstance(this).modifyServiceDate(
                startTime, endTime, weeks, new MyDownloadListener() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        cancelProgressDialog();
                        MyToast.showToast(TimeActivity.this, "修改成功");
                        Intent intent = new Intent();
                        // 开始时间
                        intent.putExtra("startTime", startTime);
                        // 结束时间
                        intent.putExtra("endTime", endTime);
                        // 周循环
                        intent.putExtra("weeks", weeks);
                        setResult(RESULT_OK, intent);
                        // The result is already set at this point, so the 500 ms delay only
                        // postpones closing; the success toast is shown before it.
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 500);
                    }

                    @Override
                    public void onFail(String errorMsg, int errorCode, boolean isNetError) {
                        cancelProgressDialog();
                        MyToast.showToast(TimeActivity.this, errorMsg);
                    }
                });

    }

    /**
     * 用于格式化显示时间
     *
     * @param hour   小时
     * @param minute 分钟
     * @return 格式化后的"HH:mm"格式时间
     */
    private String format(int hour, int minute) {
        // Zero-pads both parts to two digits; for example, (8, 0) gives "08:00". The values are
        // not range-checked here.
        return String.format("%02d:%02d", hour, minute);
    }

    /**
     * Each instance remembers its own box. After any change it counts the ticked boxes across all
     * seven, and if none remain it re-ticks the box just changed, so the last day can never be
     * cleared.
     */
    private class MyOnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

        private CheckBox cb;

        MyOnCheckedChangeListener(CheckBox cb) {
            this.cb = cb;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            int count = 0;
            if (checkbox1.isChecked()) {
                count++;
            }
            if (checkbox2.isChecked()) {
                count++;
            }
            if (checkbox3.isChecked()) {
                count++;
            }
            if (checkbox4.isChecked()) {
                count++;
            }
            if (checkbox5.isChecked()) {
                count++;
            }
            if (checkbox6.isChecked()) {
                count++;
            }
            if (checkbox7.isChecked()) {
                count++;
            }
            if (count == 0) {
                // Re-ticking fires this listener again, but by then count is 1, so it stops there.
                cb.setChecked(true);
            }
        }
    }

    /**
     * 滚轮改变的时候发生
     */
    private class MyOnWheelChangedListener implements OnWheelChangedListener {

        /**
         * Reads all four wheels on any change and moves the end wheels up to the start. Start
         * 10:30 with end 09:15 becomes end hour 10 and, since 15 < 30, end minute 30. End 09:45
         * becomes 10:45, because only the hour lags. Start 10:30 with end 10:15 skips the first
         * block, and the check below raises the minute to 30.
         */
        @Override
        public void onChanged(WheelView wheelView, int oldValue, int newValue) {
            // 开始时的小时数
            startHour = mWheelViewStartHour.getCurrentItem();
            // 开始时的分钟数
            startMinute = mWheelViewStartMinute.getCurrentItem();
            // 结束时的小时数
            endHour = mWheelViewEndHour.getCurrentItem();
            // 结束时的分钟数
            endMinute = mWheelViewEndMinute.getCurrentItem();
            // 要保证结束时间不早于开始时间
            if (endHour < startHour) {
                mWheelViewEndHour.setCurrentItem(startHour);
                if (endMinute < startMinute) {
                    mWheelViewEndMinute.setCurrentItem(startMinute);
                }
            }

            // This tests the values read before the first block moved anything, so a lower end
            // hour with a lower minute matches both blocks and sets the minute to the same value
            // twice.
            if(endHour <= startHour && endMinute < startMinute){
                mWheelViewEndMinute.setCurrentItem(startMinute);
            }
            // The fields are read again after clamping, so the labels show the adjusted end time
            // rather than the one the user scrolled to.
            endHour = mWheelViewEndHour.getCurrentItem();
            endMinute = mWheelViewEndMinute.getCurrentItem();
        }
    }

    /**
     * 滚轮滚动时候发生
     */
    private class MyOnWheelScrollListener implements OnWheelScrollListener {

        public void onScrollingStarted(WheelView wheel) {

        }

        /**
         * Labels refresh only when scrolling stops, using the fields last written by onChanged.
         */
        public void onScrollingFinished(WheelView wheel) {
            // 设置“开始”的文本（格式化时间）
            mTextStart.setText(format(startHour, startMinute));
            // 设置“结束”的文本（格式化时间）
            mTextEnd.setText(format(endHour, endMinute));
        }
    }

    @Override
    protected void onDestroy() {
        // The view references are cleared before the base class teardown runs.
        mWheelViewStartHour = null;
        mWheelViewStartMinute = null;
        mWheelViewEndHour = null;
        mWheelViewEndMinute = null;
        mTextStart = null;
        mTextEnd = null;
        super.onDestroy();
    }
}
