/*
 * Lets a user edit a technician's working hours and working weekdays, then save them to the
 * server. onCreate fills the start and end labels and seven day toggles from intent extras, and
 * myOnClick routes every click on the screen and in the dialog. The wheel dialog is built lazily
 * in showTimeDialog and writes the startTime and endTime fields back on confirm. Saving joins the
 * selected days into a comma list and posts it with both times. On success the same three extras
 * go back to the caller with RESULT_OK, and the screen finishes after a one-second delay.
 */
package com.android.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.application.DaowayApplication;
import com.android.daowaymerchant.R;
import com.android.view.MyToast;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;
import com.fentalix.controler.tools.download.RequestParams;

import java.util.Locale;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.NumericWheelAdapter;

import org.json.JSONObject;

public class TechServiceTimeActivity extends MyBaseActivity {

    private TextView tvStartTime, tvEndTime;
    private TextView checkbox1, checkbox2, checkbox3, checkbox4, checkbox5, checkbox6, checkbox7;
    /**
     * Read from the "dwid" extra and placed in the path of the modify URL.
     */
    private String dwid;
    /**
     * Current times as "HH:mm" text, shared by the labels, the dialog and the save request; the
     * request reads these fields, not the label text.
     */
    private String startTime, endTime;

    /**
     * Created on the first showTimeDialog call and reused after that; the four wheels stay null
     * until then, and the confirm and close buttons only exist inside this dialog.
     */
    private Dialog mTimeDialog;
    private WheelView mWheel_1, mWheel_2, mWheel_3, mWheel_4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tech_service_time);
        dwid = getIntent().getStringExtra("dwid");

        findViewById(R.id.time_btn_back).setOnClickListener(this);
        findViewById(R.id.time_btn_save).setOnClickListener(this);

        tvStartTime = findViewById(R.id.time_text_time_start);
        tvEndTime = findViewById(R.id.time_text_time_end);

        checkbox1 = findViewById(R.id.time_week_checkbox1);
        checkbox2 = findViewById(R.id.time_week_checkbox2);
        checkbox3 = findViewById(R.id.time_week_checkbox3);
        checkbox4 = findViewById(R.id.time_week_checkbox4);
        checkbox5 = findViewById(R.id.time_week_checkbox5);
        checkbox6 = findViewById(R.id.time_week_checkbox6);
        checkbox7 = findViewById(R.id.time_week_checkbox7);

        findViewById(R.id.time_layout_time).setOnClickListener(this);
        checkbox1.setOnClickListener(this);
        checkbox2.setOnClickListener(this);
        checkbox3.setOnClickListener(this);
        checkbox4.setOnClickListener(this);
        checkbox5.setOnClickListener(this);
        checkbox6.setOnClickListener(this);
        checkbox7.setOnClickListener(this);

        startTime = getIntent().getStringExtra("start_time");
        endTime = getIntent().getStringExtra("end_time");

        // A missing extra and the literal text "null" both fall back to "00:00", so the labels
        // show a time and the dialog's split on ':' gets a parsable value.
        if (TextUtils.isEmpty(startTime) || "null".equals(startTime)) {
            startTime = "00:00";
        }
        if (TextUtils.isEmpty(endTime) || "null".equals(endTime)) {
            endTime = "00:00";
        }

        tvStartTime.setText(startTime);
        tvEndTime.setText(endTime);

        String daysStr = getIntent().getStringExtra("availabledays");
        if (TextUtils.isEmpty(daysStr)) {
            daysStr = "";
        }
        // A toggle is selected when its digit appears anywhere in the extra, and each digit is the
        // toggle number minus one; for example "0,2,6" selects toggles 1, 3 and 7.
        checkbox1.setSelected(daysStr.contains("0"));
        checkbox2.setSelected(daysStr.contains("1"));
        checkbox3.setSelected(daysStr.contains("2"));
        checkbox4.setSelected(daysStr.contains("3"));
        checkbox5.setSelected(daysStr.contains("4"));
        checkbox6.setSelected(daysStr.contains("5"));
        checkbox7.setSelected(daysStr.contains("6"));
    }

    @Override
    protected void myOnClick(View v) {
        int vid = v.getId();
        if (vid == R.id.time_btn_back) {
            finish();
        } else if (vid == R.id.time_btn_save) {
            saveAndBack();
        } else if (vid == R.id.time_layout_time) {
            showTimeDialog();
        } else if (vid == R.id.time_week_checkbox1
                || vid == R.id.time_week_checkbox2
                || vid == R.id.time_week_checkbox3
                || vid == R.id.time_week_checkbox4
                || vid == R.id.time_week_checkbox5
                || vid == R.id.time_week_checkbox6
                || vid == R.id.time_week_checkbox7) {
            // The selected state is the only record of a day choice, and saveAndBack reads it
            // back.
            v.setSelected(!v.isSelected());
        } else if (vid == R.id.time_dialog_btn_confirm) {
            // Both adapters start at 0, so a wheel's item index is its value; hour item 9 and
            // minute item 5 become "09:05".
            int start_hour = mWheel_1.getCurrentItem();
            int start_minute = mWheel_2.getCurrentItem();
            int end_hour = mWheel_3.getCurrentItem();
            int end_minute = mWheel_4.getCurrentItem();

            startTime = formatStr(start_hour, start_minute);
            endTime = formatStr(end_hour, end_minute);
            tvStartTime.setText(startTime);
            tvEndTime.setText(endTime);

            if (mTimeDialog != null) {
                mTimeDialog.dismiss();
            }
        } else if (vid == R.id.time_dialog_btn_close) {
            if (mTimeDialog != null) {
                mTimeDialog.dismiss();
            }
        }
    }

    private void saveAndBack() {
        // Appends each selected toggle's digit with a trailing comma, in toggle order; toggles 1,
        // 3 and 7 give "0,2,6,".
        StringBuilder builder = new StringBuilder();
        if (checkbox1.isSelected()) {
            builder.append("0,");
        }
        if (checkbox2.isSelected()) {
            builder.append("1,");
        }
        if (checkbox3.isSelected()) {
            builder.append("2,");
        }
        if (checkbox4.isSelected()) {
            builder.append("3,");
        }
        if (checkbox5.isSelected()) {
            builder.append("4,");
        }
        if (checkbox6.isSelected()) {
            builder.append("5,");
        }
        if (checkbox7.isSelected()) {
            builder.append("6,");
        }

        String availableDays = builder.toString();
        if (!TextUtils.isEmpty(availableDays)) {
            // Drops the last comma, so "0,2,6," becomes "0,2,6"; with no day selected the string
            // stays empty and is sent empty.
            availableDays = availableDays.substring(0, availableDays.length() - 1);
        }
        updateTime(availableDays);
    }

    private void updateTime(final String availableDays) {
        // Posts both time fields and the day list as form fields; the screen stays open until the
        // request reports back.
        showProgressDialog();
        String url = DaowayApplication.BASE_URL + "/daoway/rest/technician/" + dwid + "/modify";
        RequestParams params = new RequestParams();
        params.setPost(true);
        params.addBodyParameter("userId", DaowayApplication.getLoginUserId());
        params.addBodyParameter("startTime", startTime);
        params.addBodyParameter("endTime", endTime);
        params.addBodyParameter("availableDays", availableDays);
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.requestParams = params;
        task.mTag = "updateTime";
        task.mId = "updateTime";
        task.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject jObject) {
                cancelProgressDialog();
                MyToast.showToast(TechServiceTimeActivity.this, "保存成功");

                Intent intent = new Intent();
                intent.putExtra("start_time", startTime);
                intent.putExtra("end_time", endTime);
                intent.putExtra("availabledays", availableDays);
                // The result uses the same extra keys that onCreate reads, so a caller can pass
                // them straight back in when it opens this screen again.
                setResult(RESULT_OK, intent);
                // Waits one second before finishing so the success toast can show first; the
                // isFinishing check skips a second finish if the user has already pressed back.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    if (!isFinishing()) {
                        finish();
                    }
                }, 1000);
            }

            @Override
            public void onFail(String msg, int code, boolean isNetError) {
                // On failure only the progress dialog is closed and the message shown; the screen
                // stays open with the user's edits in place.
                cancelProgressDialog();
                MyToast.showToast(TechServiceTimeActivity.this, msg, isNetError);
            }
        });
    }

    private void showTimeDialog() {
        if (mTimeDialog == null) {
            mTimeDialog = new Dialog(this, R.style.dialog_no_title);
            mTimeDialog.setCanceledOnTouchOutside(false);

            View inflate = View.inflate(this, R.layout.view_shop_time_dialog, null);
            mWheel_1 = inflate.findViewById(R.id.time_wheel_start_hour);
            mWheel_2 = inflate.findViewById(R.id.time_wheel_start_minute);
            mWheel_3 = inflate.findViewById(R.id.time_wheel_end_hour);
            mWheel_4 = inflate.findViewById(R.id.time_wheel_end_minute);
            // Hour wheels run 0 to 23 and minute wheels 0 to 59, each with two-digit labels.
            NumericWheelAdapter adapter_1 = new NumericWheelAdapter(this, 0, 23, "%02d");
            NumericWheelAdapter adapter_2 = new NumericWheelAdapter(this, 0, 59, "%02d");
            NumericWheelAdapter adapter_3 = new NumericWheelAdapter(this, 0, 23, "%02d");
            NumericWheelAdapter adapter_4 = new NumericWheelAdapter(this, 0, 59, "%02d");
            mWheel_1.setViewAdapter(adapter_1);
            mWheel_2.setViewAdapter(adapter_2);
            mWheel_3.setViewAdapter(adapter_3);
            mWheel_4.setViewAdapter(adapter_4);
            mWheel_1.setVisibleItems(7);
            mWheel_2.setVisibleItems(7);
            mWheel_3.setVisibleItems(7);
            mWheel_4.setVisibleItems(7);

            inflate.findViewById(R.id.time_dialog_btn_close).setOnClickListener(this);
            inflate.findViewById(R.id.time_dialog_btn_confirm).setOnClickListener(this);

            mTimeDialog.setContentView(inflate);
            Window window = mTimeDialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                // Anchors the dialog to the bottom of the screen at full width.
                params.gravity = Gravity.BOTTOM;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(params);
                window.setWindowAnimations(R.style.shareDialogWindowAnim);
            }
        }

        // The wheels are set from the current fields each time the dialog opens, so closing
        // without confirming reopens on the last confirmed values; "08:30" sets items 8 and 30.
        if (!TextUtils.isEmpty(startTime) && startTime.contains(":")) {
            String[] split = startTime.split(":");
            int hour = Integer.parseInt(split[0]);
            int minute = Integer.parseInt(split[1]);
            mWheel_1.setCurrentItem(hour);
            mWheel_2.setCurrentItem(minute);
        }
        if (!TextUtils.isEmpty(endTime) && endTime.contains(":")) {
            String[] split = endTime.split(":");
            int hour = Integer.parseInt(split[0]);
            int minute = Integer.parseInt(split[1]);
            mWheel_3.setCurrentItem(hour);
            mWheel_4.setCurrentItem(minute);
        }
        mTimeDialog.show();
    }

    /**
     * Pads both parts to two digits, so 7 and 0 give "07:00"; returns an empty string if
     * formatting throws.
     */
    private String formatStr(int hour, int min) {
        try {
            return String.format(Locale.getDefault(), "%02d:%02d", hour, min);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
