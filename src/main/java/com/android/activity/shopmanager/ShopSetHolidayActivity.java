/*
 * Edits a holiday date range on the online service record. A checkbox turns the range on or off
 * and shows or hides the date pickers. Incoming "startTime" and "endTime" millisecond extras are
 * shown as yyyy-MM-dd text. Each pick button opens `SelectedDateDialog`, preset from the current
 * text, and writes the chosen date back in the same format. On save, `submit` sends either two
 * empty strings (range cleared) or the start at 00:00 and the end at 23:59 through
 * `updateService`, then finishes with `RESULT_OK` one second after success.
 */
package com.android.activity.shopmanager;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.android.activity.MyBaseActivity;
import com.android.activity.dialog.SelectedDateDialog;
import com.android.bean.Service1;
import com.android.control.manager.ServiceManager;
import com.android.daowaymerchant.R;
import com.android.view.MyToast;
import com.fentalix.controler.tools.download.MyDownloadListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class ShopSetHolidayActivity extends MyBaseActivity {
	
	/**
	 * This one pattern both formats the incoming timestamps and parses the label text back when a
	 * dialog is opened, so the labels must stay in yyyy-MM-dd form.
	 */
	private final SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
	
	private CheckBox checkBox;
	
	private View timeLayout;
	
	private TextView tvStart;
	private TextView tvEnd;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        // Both extras default to 0. The range is shown as set only when both are nonzero; if
        // either is 0 the box is left unticked.
        long sTime = getIntent().getLongExtra("startTime", 0);
        long eTime = getIntent().getLongExtra("endTime", 0);
		setContentView(R.layout.activity_shop_edit_holiday);
		checkBox = (CheckBox) findViewById(R.id.shop_holiday_checkbox);
		timeLayout = findViewById(R.id.shop_holiday_time_layout);
		tvStart = (TextView) findViewById(R.id.shop_holiday_tv_start_time);
		tvEnd = (TextView) findViewById(R.id.shop_holiday_tv_end_time);
		findViewById(R.id.shop_holiday_btn_start_time).setOnClickListener(this);
		findViewById(R.id.shop_holiday_btn_end_time).setOnClickListener(this);
		// The listener is registered before the `setChecked` calls below, so a state change made
		// there also updates the time layout's visibility.
		checkBox.setOnCheckedChangeListener((c, f) -> {
			timeLayout.setVisibility(f ? View.VISIBLE : View.GONE);
		});
		if (0 != sTime && 0 != eTime) {
            checkBox.setChecked(true);
            tvStart.setText(sdfDate.format(new Date(sTime)));
            tvEnd.setText(sdfDate.format(new Date(eTime)));
        } else {
            checkBox.setChecked(false);
        }
	}
	
	@Override
	protected void myOnClick(View v) {
		int id = v.getId();
		
		if (id == R.id.shop_holiday_back) {
			finish();
			return;
		}
		
		if (id == R.id.shop_holiday_btn_start_time) {
			String value = tvStart.getText().toString();
			// `initDate` stays null when the label is empty or its text fails to parse; the parse
			// error is only printed.
			Date initDate = null;
			if (!TextUtils.isEmpty(value)) {
				try {
					initDate = sdfDate.parse(value);
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
			new SelectedDateDialog(this).showDialog(initDate, (y, m, d) -> {
				// The parts are zero-padded to four, two and two digits to match the yyyy-MM-dd
				// pattern, so the text can be parsed again the next time a dialog opens.
				String date = String.format(Locale.CHINA, "%04d-%02d-%02d", y, m, d);
				tvStart.setText(date);
			});
			return;
		}
		
		if (id == R.id.shop_holiday_btn_end_time) {
			String value = tvEnd.getText().toString();
			Date initDate = null;
			if (!TextUtils.isEmpty(value)) {
				try {
					initDate = sdfDate.parse(value);
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
			new SelectedDateDialog(this).showDialog(initDate, (y, m, d) -> {
				String date = String.format(Locale.CHINA, "%04d-%02d-%02d", y, m, d);
				tvEnd.setText(date);
			});
			return;
		}
		
		if (id == R.id.shop_holiday_save) {
			
			// An unticked box means no holiday: both strings are sent empty.
			if (!checkBox.isChecked()) {
				try {
					submit("", "");
					return;
				} catch (Exception e) {
					MyToast.showDialog(this, "保存失败，请重新进入界面后重试");
					return;
				}
			}
			
			String ss = tvStart.getText().toString();
			String es = tvEnd.getText().toString();
			
			if (TextUtils.isEmpty(ss)) {
				MyToast.showDialog(this, "请选择开始时间！");
				return;
			}
			
			if (TextUtils.isEmpty(es)) {
				MyToast.showDialog(this, "请选择结束时间！");
				return;
			}
			
			// Removing the dashes from yyyy-MM-dd leaves a yyyyMMdd number whose numeric order
			// matches date order. `starI` holds the end value and `startI` the start. Equal dates
			// pass, so a single-day range is allowed.
			int starI = Integer.parseInt(es.replaceAll("-", ""));
			int startI = Integer.parseInt(ss.replaceAll("-", ""));
			if (starI < startI) {
				MyToast.showDialog(this, "开始时间要早于结束时间！");
				return;
			}
			
			try {
				// The times stretch the range across whole days, from 00:00 on the start date
				// through 23:59 on the end date.
				submit(ss + " 00:00", es + " 23:59");
			} catch (Exception e) {
				MyToast.showDialog(this, "保存失败，请重新进入界面后重试");
			}
			return;
		}
	}
	
	private void submit(String ss, String se) {
		showProgressDialog();
		
		Service1 service = ServiceManager.getInstance(this).getServiceOnline();
		
		// Both strings are set on the object that `getServiceOnline` returned before it is sent;
		// empty strings are what the unticked case passes.
		service.setStartVacationTimeStr(ss);
		service.setEndVacationTimeStr(se);
		
		ServiceManager.getInstance(this).updateService(service, new MyDownloadListener() {

			@Override
			public void onSuccess(JSONObject response) {
				cancelProgressDialog();
				MyToast.showToast(ShopSetHolidayActivity.this, "保存成功");
				new Handler(Looper.getMainLooper()).postDelayed(() -> {
					setResult(RESULT_OK);
					finish();
				}, 1000);
			}

			@Override
			public void onFail(String errorMsg, int statusCode, boolean isNetworkErrorCode) {
				// On failure the dialog shows the server's message, and the user's choices stay on
				// screen for another try.
				MyToast.showDialog(ShopSetHolidayActivity.this, errorMsg);
				cancelProgressDialog();
			}
		});
	}
	
}
