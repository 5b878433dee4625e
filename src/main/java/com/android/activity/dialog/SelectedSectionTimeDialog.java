/*
 * Shows a dialog at the bottom of the screen for picking a start date and an end date as
 * "yyyy-MM-dd" text, using one shared set of year, month and day wheels. The constructor stores
 * the initial strings, builds the dialog and shows it at once. The two text views act as tabs: the
 * selected tab receives the wheel value, and tapping a tab reloads the wheels from that tab's
 * text. Each time a scroll ends, refreshDialogTimeView rewrites the selected tab's text, so the
 * texts follow the wheels. OK parses both texts and shows a toast, keeping the dialog open, unless
 * the end date is later; otherwise it passes both strings to the listener and closes.
 */
package com.android.activity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.MyToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.NumericWheelAdapter;

public class SelectedSectionTimeDialog implements View.OnClickListener {
    
	/**
	 * This uses the same pattern that refreshDialogTimeView writes, so the texts it produces parse
	 * back here in setWheelView and onClick.
	 */
	private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA); // 日期 时间格式化
	private final Activity mActivity;
	private Dialog mSelectTimeDialog;// 选择时间dialog
	private TextView tvDialogStartTime, tvDialogEndTime;
	private WheelView mWheelYear, mWheelMonth, mWheelDay;
    
	private final MyOnSelectedTimeResultListener mListener;
	/**
	 * These fields are read only in initDialog; after that the current values live in the two text
	 * views.
	 */
	private String startTime;
	private String endTime;
	public SelectedSectionTimeDialog(Activity act, String startTime, String endTime, MyOnSelectedTimeResultListener listener) {
		mActivity = act;
		this.startTime = startTime;
		this.endTime = endTime;
		this.mListener = listener;
		initDialog();
		mSelectTimeDialog.show();
	}
	private void initDialog(){
		mSelectTimeDialog = new Dialog(mActivity, R.style.dialog_no_title);
		mSelectTimeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mSelectTimeDialog.setCanceledOnTouchOutside(true);
		mSelectTimeDialog.setContentView(R.layout.dialog_business_select_time);
		
		mWheelYear = mSelectTimeDialog.findViewById(R.id.time_wheel_year);
		mWheelMonth = mSelectTimeDialog.findViewById(R.id.time_wheel_month);
		mWheelDay = mSelectTimeDialog.findViewById(R.id.time_wheel_day);
		tvDialogStartTime = mSelectTimeDialog.findViewById(R.id.dialog_select_time_tv_start_time);
		tvDialogEndTime = mSelectTimeDialog.findViewById(R.id.dialog_select_time_tv_end_time);
		tvDialogStartTime.setOnClickListener(this);
		tvDialogEndTime.setOnClickListener(this);
		mSelectTimeDialog.findViewById(R.id.dialog_select_time_btn_ok).setOnClickListener(this);
		
		// 选择的是开始时间
		tvDialogStartTime.setSelected(true);
		tvDialogStartTime.setText(startTime);
		tvDialogEndTime.setText(endTime);
		
		// 设置滚轮
		OnWheelScrollListener onWheelScrollListener = new MyOnWheelScrollListener();
		// The wheels start at startTime because the start tab is the selected one.
		setWheelView(startTime);
		mWheelYear.addScrollingListener(onWheelScrollListener);
		mWheelMonth.addScrollingListener(onWheelScrollListener);
		mWheelDay.addScrollingListener(onWheelScrollListener);
		
		mWheelYear.setCyclic(false);
		mWheelMonth.setCyclic(false);
		mWheelDay.setCyclic(false);
		
		mWheelYear.setVisibleItems(5);
		mWheelMonth.setVisibleItems(5);
		mWheelDay.setVisibleItems(5);
		
		Window window = mSelectTimeDialog.getWindow();
		if (window!=null) {
			WindowManager.LayoutParams layoutParams = window.getAttributes();
			window.setGravity(Gravity.BOTTOM);
			int screenWidth = Util.getScreenWidth(mActivity);
			layoutParams.width = screenWidth;
			window.setWindowAnimations(R.style.dialog_select_time_style);
			window.setAttributes(layoutParams);
		}
	}

	
	// ********************************* dialog  *********************************
	/**
	 * 设置滚轮
	 */
	private void setWheelView(String dateStr) {
		Calendar calendar = Calendar.getInstance();
		// An empty or unparseable string leaves the calendar at the current time. A parse failure,
		// including a null result turned into an exception by requireNonNull, is only printed, and
		// the wheels show today.
		if(!TextUtils.isEmpty(dateStr)) {
			try {
				calendar.setTime(Objects.requireNonNull(sdf.parse(dateStr)));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// 年
		mWheelYear.setViewAdapter(new NumericWheelAdapter(mActivity, 2000, 2099, "%04d年"));
		mWheelYear.setCurrentItem(calendar.get(Calendar.YEAR) - 2000);
		// 月
		mWheelMonth.setViewAdapter(new NumericWheelAdapter(mActivity, 1, 12, "%02d月"));
		mWheelMonth.setCurrentItem(calendar.get(Calendar.MONTH));
		// 日
		int maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		mWheelDay.setViewAdapter(new NumericWheelAdapter(mActivity, 1, maxDays, "%02d日"));
		mWheelDay.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);
	}

    @Override
	public void onClick(View view) {
		if (Util.isFastDoubleClick()) {
			return;
		}
		int id = view.getId();
		if (id == R.id.dialog_select_time_tv_start_time) {
			tvDialogStartTime.setSelected(true);
			tvDialogEndTime.setSelected(false);
			tvDialogStartTime.setBackgroundResource(R.drawable.btn_border_r5_blue);
			tvDialogEndTime.setBackgroundResource(R.drawable.view_stroke_r5_gray);
			// This reloads the wheels from the tab's own text so that later scrolling edits that
			// date. setWheelView does not call refreshDialogTimeView, so the text stays as it was.
			setWheelView(tvDialogStartTime.getText().toString());

		} else if (id == R.id.dialog_select_time_tv_end_time) {
			tvDialogStartTime.setSelected(false);
			tvDialogEndTime.setSelected(true);
			tvDialogStartTime.setBackgroundResource(R.drawable.view_stroke_r5_gray);
			tvDialogEndTime.setBackgroundResource(R.drawable.btn_border_r5_blue);
			setWheelView(tvDialogEndTime.getText().toString());

		} else if (id == R.id.dialog_select_time_btn_ok) {
			String startTimeStr = tvDialogStartTime.getText().toString();
			String endTimeStr = tvDialogEndTime.getText().toString();
			try {
				long sTimes = sdf.parse(startTimeStr).getTime();
				long eTimes = sdf.parse(endTimeStr).getTime();
				// Equal dates are rejected too: start and end both "2024-03-01" give sTimes ==
				// eTimes, a toast, and a dialog that stays open. If either text fails to parse,
				// the catch below is reached and the code goes on to the listener.
				if(sTimes>=eTimes) {
					MyToast.showDialog(mActivity,"结束时间须大于起始时间");
					return;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			// With no listener, OK only closes the dialog.
			if (mListener!=null)
				mListener.onResult(startTimeStr, endTimeStr);
			mSelectTimeDialog.dismiss();
		}
	}
	
	/**
	 * 刷新dialog的时间view
	 */
	private void refreshDialogTimeView() {
		int year = mWheelYear.getCurrentItem() + 2000;
		int month = mWheelMonth.getCurrentItem() + 1;
		int day = mWheelDay.getCurrentItem() + 1;

		// The format matches the sdf pattern; for example, indexes 24, 0 and 4 give "2024-01-05".
		String str = String.format(Locale.CHINA,"%04d-%02d-%02d", year, month, day);
		// Only one tab is selected after initDialog or any tab click, so only that tab's text
		// changes.
		if (tvDialogStartTime.isSelected()) {
			tvDialogStartTime.setText(str);
		} else{
			tvDialogEndTime.setText(str);
		}
	}
	
	// ********************************* 滚轮 监听******************************************************
	private class MyOnWheelScrollListener implements OnWheelScrollListener {
		@Override
		public void onScrollingStarted(WheelView wheel) {}
		@Override
		public void onScrollingFinished(WheelView wheel) {
			//如果滚动的是年或月
			if (wheel == mWheelYear || wheel == mWheelMonth) {
				int year = mWheelYear.getCurrentItem() + 2000;
				int month = mWheelMonth.getCurrentItem();
				int currentDay = mWheelDay.getCurrentItem();
				int selectedDay = currentDay + 1;
				
				Calendar calendar = Calendar.getInstance();
				// The month is kept 0-based for Calendar.set, and day 1 keeps the calendar inside
				// the chosen month.
				calendar.set(year, month, 1);
				int maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
				// 如果具体日的adapter 数量和最大日期数量不一致
				if (maxDays != mWheelDay.getViewAdapter().getItemsCount()) {
					mWheelDay.setViewAdapter(new NumericWheelAdapter(mActivity, 1, maxDays, "%02d日"));
					// 当前选定日期 大于日期最大值
					if (selectedDay>maxDays) {
						mWheelDay.setCurrentItem(maxDays-1);
					} else{
						mWheelDay.setCurrentItem(currentDay);
					}
				}
			}
			// This runs after any wheel stops, the day wheel included, and after the day clamp, so
			// the written text uses the adjusted day.
			refreshDialogTimeView();// 刷新 dialog 的时间view
		}
	}
	
	//选择时间结果监听
	public interface MyOnSelectedTimeResultListener {
		void onResult(String startTime, String endTime);
	}
}
