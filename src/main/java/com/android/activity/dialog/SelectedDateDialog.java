/*
 * Shows a dialog anchored to the bottom of the screen with three wheels for year (2000 to 2099),
 * month and day, and reports the chosen date to a callback. The constructor builds the dialog and
 * wheels once. Each showDialog call stores the listener, sets the wheels from the given Date or
 * from now, and opens the dialog, so showDialog must run before OK can report anything. When the
 * year or month wheel stops scrolling, the day wheel is resized to that month's length and its
 * selection is clamped. OK turns the wheel indexes back into year, a 1-based month and the day.
 */
package com.android.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.android.control.tool.Util;
import com.android.daowaymerchant.R;

import java.util.Calendar;
import java.util.Date;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.NumericWheelAdapter;

public class SelectedDateDialog implements View.OnClickListener{
	private Context mContext;
	private Dialog mSelectTimeDialog;// 选择时间dialog
	// 日期相关
	private WheelView mWheelYear;
	private WheelView mWheelMonth;
	private WheelView mWheelDay;
	
	/**
	 * Set by showDialog and called from onClick on OK; it stays null until showDialog has run.
	 */
	private OnSelectedDateListener mListener;//选择日期监听
	
	public interface OnSelectedDateListener{
		void onSelectDate(int year, int month, int day);
	}
	
	public SelectedDateDialog(Context context){
		this.mContext = context;
		createSelectTimeDialog();
	}
	
	public void showDialog(Date selectedDate, OnSelectedDateListener listener){
		if (listener == null) {
			new RuntimeException("SelectedDateListener can't null");
		}
		mListener = listener;
		Calendar calendar = Calendar.getInstance();
		if (selectedDate != null) {
			calendar.setTime(selectedDate);
		}
		// Wheel index 0 is the year 2000, so 2024 maps to index 24.
		mWheelYear.setCurrentItem(calendar.get(Calendar.YEAR) - 2000);
		// Calendar.MONTH is 0-based, which matches the month wheel, whose index 0 shows 1.
		mWheelMonth.setCurrentItem(calendar.get(Calendar.MONTH));
		// The day adapter is rebuilt on every show because an earlier show or scroll may have left
		// a different length; for example, February 2024 gives 29 items.
		int maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		mWheelDay.setViewAdapter(new NumericWheelAdapter(mContext, 1, maxDays, "%02d日"));
		// 日的adapter设置后再选中当前日
		mWheelDay.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);
		mSelectTimeDialog.show();
	}
	
	public void showDialog(OnSelectedDateListener listener){
		showDialog(null, listener);
	}
	
	// *************************************** dialog
	// 初始化选择时间dialog
	private void createSelectTimeDialog() {
		mSelectTimeDialog = new Dialog(mContext, R.style.dialog_no_title);
		mSelectTimeDialog.setContentView(R.layout.dialog_select_time);
		Window window = mSelectTimeDialog.getWindow();
		WindowManager.LayoutParams layoutParams = window.getAttributes();
		window.setGravity(Gravity.BOTTOM);
		int screenWidth = Util.getScreenWidth(mContext);
		int screenHeight = Util.getScreenHeight(mContext);
		layoutParams.width = screenWidth;
		// The integer division happens first, so a 1920 pixel screen gives 1920 / 5 * 2 = 768
		// pixels, two fifths of the height.
		layoutParams.height = screenHeight / 5 * 2;
		window.setWindowAnimations(R.style.dialog_select_time_style);
		window.setAttributes(layoutParams);
		mWheelYear = (WheelView) mSelectTimeDialog.findViewById(R.id.time_wheel_year);
		mWheelMonth = (WheelView) mSelectTimeDialog.findViewById(R.id.time_wheel_month);
		mWheelDay = (WheelView) mSelectTimeDialog.findViewById(R.id.time_wheel_day);
		mSelectTimeDialog.findViewById(R.id.dialog_select_time_btn_cancle).setOnClickListener(this);
		mSelectTimeDialog.findViewById(R.id.dialog_select_time_btn_ok).setOnClickListener(this);
		
		// 设置滚轮
		OnWheelScrollListener onWheelScrollListener = new MyOnWheelScrollListener();
		mWheelYear.setViewAdapter(new NumericWheelAdapter(mContext, 2000, 2099, "%04d年"));
		mWheelYear.setCyclic(false);
		mWheelYear.addScrollingListener(onWheelScrollListener);

		mWheelMonth.setViewAdapter(new NumericWheelAdapter(mContext, 1, 12, "%02d月"));
		mWheelMonth.setCyclic(false);
		mWheelMonth.addScrollingListener(onWheelScrollListener);
		
		// The day wheel gets no adapter here; showDialog supplies one sized to the month before
		// the dialog is shown.
		mWheelDay.setCyclic(false);
		mWheelDay.addScrollingListener(onWheelScrollListener);
		
		mWheelYear.setVisibleItems(7);
		mWheelMonth.setVisibleItems(7);
		mWheelDay.setVisibleItems(7);
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if(id == R.id.dialog_select_time_btn_cancle){
			mSelectTimeDialog.dismiss();
		}else if(id == R.id.dialog_select_time_btn_ok){
			// Indexes map back as offsets: year index 24 becomes 2024, and month and day index 0
			// become 1. The listener therefore gets a 1-based month, unlike Calendar.
			int year = mWheelYear.getCurrentItem() + 2000;
			int month = mWheelMonth.getCurrentItem() + 1;
			int day = mWheelDay.getCurrentItem() + 1;
			mListener.onSelectDate(year, month, day);
			mSelectTimeDialog.dismiss();
		}
	}
	
	// ********************************* 滚轮 监听******************************************************
			private class MyOnWheelScrollListener implements OnWheelScrollListener {

				@Override
				public void onScrollingFinished(WheelView wheel) {
					//如果滚动的是年或月
					if (wheel == mWheelYear || wheel == mWheelMonth) {
						int year = mWheelYear.getCurrentItem() + 2000;
						// This stays 0-based because Calendar.set below expects 0-based months.
						int month = mWheelMonth.getCurrentItem();
						int currentDay = mWheelDay.getCurrentItem();
						int selectedDay = currentDay + 1;
						
						Calendar calendar = Calendar.getInstance();
						// Day 1 keeps the calendar inside the chosen month, so getActualMaximum
						// returns that month's length, for example 28 for February 2023.
						calendar.set(year, month, 1);
						int maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
						// 如果具体日的adapter 数量和最大日期数量不一致
						if (maxDays != mWheelDay.getViewAdapter().getItemsCount()) {
							mWheelDay.setViewAdapter(new NumericWheelAdapter(mContext, 1, maxDays, "%02d日"));
							// 当前选定日期 大于日期最大值
							if (selectedDay > maxDays) {
								mWheelDay.setCurrentItem(maxDays - 1);
							} else {
								mWheelDay.setCurrentItem(currentDay);
							}
						}
					}
				}

				@Override
				public void onScrollingStarted(WheelView wheel) {
				}
			}
}
