/*
 * Shows a three-wheel year/month/day picker and returns the chosen date to the caller as three int
 * extras. It starts at the date in the "born" extra, or at 1 January 1990 when there is none. One
 * shared listener watches all three wheels. When the year or month changes, it rebuilds the day
 * wheel to fit that month's length and clamps the selected day.
 */
package com.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.daowaymerchant.R;

import java.util.Calendar;
import java.util.Date;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.NumericWheelAdapter;

public class DateActivity extends MyBaseActivity {
	public final static String KEY_YEAR = "year";
	public final static String KEY_MONTH = "month";
	public final static String KEY_DAY = "day";
	
	/**
	 * Both bounds are inclusive, and a year's wheel index is year minus START_YEAR, so 1990 is
	 * index 50.
	 */
	private static final int START_YEAR = 1940,END_YEAR = 2014;
	
	
	private WheelView mWheelYear;
	private WheelView mWheelMonth;
	private WheelView mWheelDay;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_date);
		
		findViewById(R.id.date_btn_finish).setOnClickListener(this);
		findViewById(R.id.date_btn_back).setOnClickListener(this);
		
		final Date born = (Date) getIntent().getSerializableExtra("born");
        final Calendar c = Calendar.getInstance();
        if(born != null) {
        	c.setTime(born);
        } else {
        	// Calendar months are zero-based, so 0 here is January.
        	c.set(1990, 0, 1);
        }
        final MyOnWheelChangedListener listener = new MyOnWheelChangedListener();
        
        mWheelYear = (WheelView)findViewById(R.id.date_wheel_year);
        mWheelYear.setViewAdapter(new NumericWheelAdapter(this, START_YEAR, END_YEAR, "%04d年"));
        mWheelYear.setCyclic(false);
        mWheelYear.setCurrentItem(c.get(Calendar.YEAR) - START_YEAR);
        mWheelYear.addChangingListener(listener);
        
        mWheelMonth = (WheelView)findViewById(R.id.date_wheel_month);
        mWheelMonth.setViewAdapter(new NumericWheelAdapter(this, 1, 12, "%02d月"));
        mWheelMonth.setCyclic(false);
        // The index equals the zero-based Calendar.MONTH, while the labels run 1 to 12, so index 0
        // shows "01月".
        mWheelMonth.setCurrentItem(c.get(Calendar.MONTH));
        mWheelMonth.addChangingListener(listener);
        
        // The day wheel starts sized to the initial month, for example 28 entries for February
        // 1990.
        int numDays = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        mWheelDay = (WheelView)findViewById(R.id.date_wheel_day);
        mWheelDay.setViewAdapter(new NumericWheelAdapter(this, 1, numDays, "%02d日"));
        mWheelDay.setCyclic(false);
        mWheelDay.setCurrentItem(c.get(Calendar.DAY_OF_MONTH) - 1);
        mWheelDay.addChangingListener(listener);
        
        mWheelYear.setVisibleItems(7);
        mWheelMonth.setVisibleItems(7);
        mWheelDay.setVisibleItems(7);
	}
	
	@Override
	protected void myOnClick(View v) {
		switch (v.getId()) {
		case R.id.date_btn_back:
			finish();
			break;
		case R.id.date_btn_finish:
			Intent intent = new Intent();
			int year = mWheelYear.getCurrentItem() + START_YEAR;
			// The month is returned zero-based, as Calendar uses it, while the day is turned back
			// into a 1-based value.
			int month = mWheelMonth.getCurrentItem();
			int day = mWheelDay.getCurrentItem() + 1;
			intent.putExtra(KEY_YEAR, year);
			intent.putExtra(KEY_MONTH, month);
			intent.putExtra(KEY_DAY, day);
			setResult(RESULT_OK, intent);
			finish();
		    break;

		default:
			break;
		}
	}
	
	@Override
	protected void onDestroy() {
		// Drops the wheel references before the base class tears down the activity.
		mWheelDay = null;
		mWheelMonth = null;
		mWheelYear = null;
		super.onDestroy();
	}
	
	private class MyOnWheelChangedListener implements OnWheelChangedListener{
		@Override
		public void onChanged(WheelView wheel, int oldValue, int newValue) {
            // Only year and month changes can alter the number of days, so turning the day wheel
            // itself needs no work here.
            if (wheel == mWheelYear || wheel == mWheelMonth) {
                int year = mWheelYear.getCurrentItem() + START_YEAR;
                int month = mWheelMonth.getCurrentItem();
                int currentDay = mWheelDay.getCurrentItem();
                int day = currentDay + 1;

                Calendar calendar = Calendar.getInstance();
                // Setting day 1 keeps the calendar inside the target month, so getActualMaximum
                // reports that month's length.
                calendar.set(year, month, 1);
                int maxDays  = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                // The adapter is replaced only when the length differs. For example, moving from
                // March to February 2013 changes 31 entries to 28, and a selected day of 31 (index
                // 30) is clamped to index 27.
                if (maxDays != mWheelDay.getViewAdapter().getItemsCount()) {
					mWheelDay.setViewAdapter(new NumericWheelAdapter(
							DateActivity.this, 1, maxDays, "%02d日"));
					if (day > maxDays) {
						mWheelDay.setCurrentItem(maxDays - 1);
					} else {
						// A new adapter is set above, so the previous selection is set again on
						// it.
						mWheelDay.setCurrentItem(currentDay);
					}
                }
            }
		}
	}

}
