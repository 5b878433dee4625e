/*
 * Lets a merchant mark the appointment days and hour slots of one service as busy or free. It
 * receives a list of AppointableTimes and a service id through the intent. It shows them as a
 * horizontal strip of days above a four-column grid of the selected day's hours. The two adapters
 * share parentIndex and str_day, which pick the current day, so a tap on a day redraws both lists.
 * A tap on an hour, or on the trailing whole-day cell, posts the new busy state to the server.
 * Only after the server succeeds does it update the local flags and refresh both adapters.
 */
package com.android.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.android.application.DaowayApplication;
import com.android.bean.AppointableTimes;
import com.android.daowaymerchant.R;
import com.android.view.MyToast;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;
import com.fentalix.controler.tools.download.RequestParams;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class SelectBuyTimeActivity extends MyBaseActivity {

	private LinearLayout mCenterLayout;
	private RecyclerView mRecyclerViewDay;
	private RecyclerView mRecyclerViewHour;
	private ArrayList<AppointableTimes> lists;
	/**
	 * strDate of the selected day, which the day adapter matches to decide which cell to
	 * highlight.
	 */
	private String str_day;
	/**
	 * Position in lists of the selected day; the hour adapter and setBusyTime both read it, and it
	 * starts at 0.
	 */
	private int parentIndex;
	private SelectTimeDayAdapter mDayAdapter;
	private SelectTimeHourAdapter mHourAdapter;
	private String mServiceId;
	/**
	 * Formats the selected day's timestamp as year-month-day for the "day" body parameter.
	 */
	private SimpleDateFormat sdf_day = new SimpleDateFormat("yyyy-MM-dd",
			Locale.CHINA);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_busy_time);
		lists = (ArrayList<AppointableTimes>) getIntent().getSerializableExtra(
				"lists");
		mServiceId = getIntent().getStringExtra("mServiceId");
		// An empty list lets the later size checks pass, and the hour adapter then reports no
		// items.
		if (lists == null) {
			lists = new ArrayList<AppointableTimes>();
		}
		findViewById(R.id.select_buy_time_btn_back).setOnClickListener(this);
		findViewById(R.id.select_buy_time_btn_save).setOnClickListener(this);
		mCenterLayout = (LinearLayout) findViewById(R.id.select_buy_time_center_layout);
		mRecyclerViewDay = (RecyclerView) findViewById(R.id.select_buy_time_recycler_view_day);
		mRecyclerViewHour = (RecyclerView) findViewById(R.id.select_buy_time_recycler_view_time);
		// One row scrolling sideways, so days form a single strip.
		mRecyclerViewDay.setLayoutManager(new StaggeredGridLayoutManager(1,
				StaggeredGridLayoutManager.HORIZONTAL));
		mDayAdapter = new SelectTimeDayAdapter();
		mRecyclerViewDay.setAdapter(mDayAdapter);
		// Hours wrap into four columns.
		mRecyclerViewHour.setLayoutManager(new StaggeredGridLayoutManager(
				4, StaggeredGridLayoutManager.VERTICAL));
		mHourAdapter = new SelectTimeHourAdapter();
		mRecyclerViewHour.setAdapter(mHourAdapter);
		resetHourRecyclerViewHeight();
		// Selects the first day on entry, which matches parentIndex's default of 0.
		if (lists.size() > 0) {
			str_day = lists.get(0).getStrDate();
		}
	}

	private void resetHourRecyclerViewHeight() {
	}

	// 设置忙时间
	private void setBusyTime(final String hour, final boolean busy,
			final int index) {
		showProgressDialog();
		RequestParams params = new RequestParams();
		params.setPost(true);
		// The day sent is always the selected day, whatever index the caller passes.
		long date = lists.get(parentIndex).getDate();
		params.addBodyParameter("day", sdf_day.format(new Date(date)));
		// An empty or null hour means the whole day, so the "time" parameter is left out.
		if (!TextUtils.isEmpty(hour)) {
			params.addBodyParameter("time", hour);
		}
		params.addBodyParameter("busy", String.valueOf(busy));
		String mUrl = DaowayApplication.BASE_URL + "/daoway/rest/service/"
				+ mServiceId + "/busy";
		DownloadTask task = new DownloadTask();
		task.mUrl = mUrl;
		task.mTag = "setBusyTime";
		// Puts the hour in the request id, so requests for different slots get different ids.
		task.mId = "setBusyTime" + hour;
		task.requestParams = params;
		task.cookieStatus = 2;
		DownloadCenter.getInstance(SelectBuyTimeActivity.this).start(task,
				new MyDownloadListener() {
					@Override
					public void onSuccess(JSONObject result) {
						cancelProgressDialog();
						// Whole-day request: every slot and the day itself take the new flag.
						if (TextUtils.isEmpty(hour)) {
							for (AppointableTimes.MyTimes data : lists.get(index).getTimes()) {
								data.setBusy(busy);
							}
							lists.get(index).setBusy(busy);
						} else {
							// Single-slot request: the matching slot is updated, then the day
							// counts as busy only if every slot is now busy. For example, with
							// three slots of which two are busy, making the third busy leaves
							// isAllBusy true and the day shows its busy icon.
							boolean isAllBusy = true;
							for (AppointableTimes.MyTimes data : lists.get(index).getTimes()) {
								if (TextUtils.equals(data.getTime(), hour)) {
									data.setBusy(busy);
								}
								if (!data.isBusy()) {
									isAllBusy = false;
								}
							}
							lists.get(parentIndex).setBusy(isAllBusy);
						}
						if (mDayAdapter != null) {
							mDayAdapter.notifyDataSetChanged();
						}
						if (mHourAdapter != null) {
							mHourAdapter.notifyDataSetChanged();
						}
						resetHourRecyclerViewHeight();
					}

					@Override
					public void onFail(String errorStr, int status,
							boolean isShow) {
						// The server's error text is shown and the local flags stay unchanged.
						MyToast.showToast(SelectBuyTimeActivity.this, errorStr);
						cancelProgressDialog();
					}
				});
	}
	
	/**
	 * Each change is sent to the server when it is tapped, so both buttons only close the screen.
	 */
	@Override
	protected void myOnClick(View v) {
		switch (v.getId()) {
		case R.id.select_buy_time_btn_back:
			finish();
			break;
		case R.id.select_buy_time_btn_save:
			finish();
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * One cell per entry in lists, showing a weekday label over the month-day, a busy icon and an
	 * underline for the selected day.
	 */
	private class SelectTimeDayAdapter extends
			RecyclerView.Adapter<SelectTimeDayAdapter.ViewHolder> {

		public class ViewHolder extends RecyclerView.ViewHolder {
			public View mItemView;
			public TextView mTextView;
			public ImageView mImageView;
			public View mBottomView;

			public ViewHolder(View itemView) {
				super(itemView);
				this.mItemView = itemView;
				mTextView = (TextView) itemView
						.findViewById(R.id.item_select_time_tv_time);
				mImageView = (ImageView) itemView
						.findViewById(R.id.item_select_time_iv_flag);
				mBottomView = itemView
						.findViewById(R.id.item_select_time_bottom_bar);
			}
		}

		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View view = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.layout_item_select_time, parent, false);
			return new SelectTimeDayAdapter.ViewHolder(view);
		}

		/**
		 * The month-day text is used both for display and for the today/tomorrow comparison in
		 * getWeek.
		 */
		private SimpleDateFormat sdf = new SimpleDateFormat("MM-dd",
				Locale.CHINA);

		@Override
		public void onBindViewHolder(
				final SelectTimeDayAdapter.ViewHolder holder, int position) {
			AppointableTimes mObj = lists.get(position);
			long date = mObj.getDate();
			// The long timestamp is passed to format directly, which treats the number as epoch
			// milliseconds.
			String formatDate = sdf.format(date);
			Calendar c = Calendar.getInstance();
			c.setTimeInMillis(date);
			String week = getWeek(formatDate, c);
			holder.mTextView.setText(String.format("%s\r\n%s", week,
					formatDate));
			// Only the day whose strDate equals str_day gets the underline and the theme colour.
			if (TextUtils.equals(mObj.getStrDate(), str_day)) {
				holder.mBottomView.setVisibility(View.VISIBLE);
				setBarWidth(holder);
				holder.mTextView.setTextColor(ContextCompat.getColor(
						SelectBuyTimeActivity.this, R.color.text_theme_color));
			} else {
				holder.mBottomView.setVisibility(View.GONE);
				holder.mTextView.setTextColor(ContextCompat.getColor(
						SelectBuyTimeActivity.this, R.color.text_1));
			}
			if (mObj.isBusy()) {
				holder.mImageView.setVisibility(View.VISIBLE);
			} else {
				holder.mImageView.setVisibility(View.GONE);
			}
			// The position is stored on the view so the click handler can read it back later.
			holder.mItemView.setTag(position);
			holder.mItemView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					int tag = (int) v.getTag();
					// Checks the position is still in range before changing the selection. Both
					// adapters are then refreshed, because the hour grid always shows the slots of
					// parentIndex.
					if (lists.size() > tag) {
						parentIndex = tag;
						str_day = lists.get(tag).getStrDate();
					}
					mDayAdapter.notifyDataSetChanged();
					mHourAdapter.notifyDataSetChanged();
					resetHourRecyclerViewHeight();
				}
			});
		}

		/**
		 * Posts the resize 100 ms later on the main thread, so the text view has time to be
		 * measured. The underline is then set to the text's measured width.
		 */
		private void setBarWidth(final SelectTimeDayAdapter.ViewHolder holder) {
			int barTime = 100;
			Handler handler = new Handler(Looper.getMainLooper());
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					ViewGroup.LayoutParams mLayoutParams = holder.mBottomView
							.getLayoutParams();
					mLayoutParams.width = holder.mTextView.getMeasuredWidth();
					holder.mBottomView.setLayoutParams(mLayoutParams);
				}
			}, barTime);
		}

		/**
		 * Compares month-day strings, first with today and then with tomorrow, and returns those
		 * labels when they match. Otherwise it returns the weekday name taken from c.
		 */
		private String getWeek(String formatDate, Calendar c) {
			Calendar currentcalendar = Calendar.getInstance();
			String strToday = sdf.format(currentcalendar.getTime());
			if (TextUtils.equals(strToday, formatDate)) {
				return "今天";
			}
			currentcalendar.add(Calendar.DATE, 1);
			strToday = sdf.format(currentcalendar.getTime());
			if (TextUtils.equals(strToday, formatDate)) {
				return "明天";
			}
			if (Calendar.MONDAY == c.get(Calendar.DAY_OF_WEEK)) {
				return "周一";
			} else if (Calendar.TUESDAY == c.get(Calendar.DAY_OF_WEEK)) {
				return "周二";
			} else if (Calendar.WEDNESDAY == c.get(Calendar.DAY_OF_WEEK)) {
				return "周三";
			} else if (Calendar.THURSDAY == c.get(Calendar.DAY_OF_WEEK)) {
				return "周四";
			} else if (Calendar.FRIDAY == c.get(Calendar.DAY_OF_WEEK)) {
				return "周五";
			} else if (Calendar.SATURDAY == c.get(Calendar.DAY_OF_WEEK)) {
				return "周六";
			} else if (Calendar.SUNDAY == c.get(Calendar.DAY_OF_WEEK)) {
				return "周日";
			}
			return "";
		}

		@Override
		public int getItemCount() {
			if (lists == null)
				return 0;
			return lists.size();
		}
	}

	/**
	 * Binds one cell per hour slot of the selected day, plus one trailing cell that toggles the
	 * whole day.
	 */
	private class SelectTimeHourAdapter extends
			RecyclerView.Adapter<SelectTimeHourAdapter.ViewHolder> {

		private Handler mHandler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
			}
		};

		public class ViewHolder extends RecyclerView.ViewHolder {
			public TextView mTextView;
			public ImageView mIvFull;

			public ViewHolder(View itemView) {
				super(itemView);
				mTextView = (TextView) itemView
						.findViewById(R.id.item_time_text_hour);
				mIvFull = (ImageView) itemView
						.findViewById(R.id.item_time_iv_full);
			}
		}

		@Override
		public SelectTimeHourAdapter.ViewHolder onCreateViewHolder(
				ViewGroup parent, int viewType) {
			View view = LayoutInflater
					.from(parent.getContext())
					.inflate(R.layout.layout_item_select_time_hour, parent,
							false);
			return new SelectTimeHourAdapter.ViewHolder(view);
		}

		@Override
		public void onBindViewHolder(
				SelectTimeHourAdapter.ViewHolder holder, int position) {
			// Stays null for the whole-day cell; the click handler uses that to tell the two kinds
			// of cell apart.
			String tag = null;
			ArrayList<AppointableTimes.MyTimes> times = lists.get(parentIndex).getTimes();
			// The position just past the last slot is the whole-day cell, which is never drawn as
			// selected.
			if (position == times.size()) {
				holder.mTextView.setText("全部");
				holder.mIvFull.setVisibility(View.GONE);
				holder.mTextView.setSelected(false);
			} else {
				AppointableTimes.MyTimes mObj = times.get(position);
				tag = mObj.getTime();
				holder.mTextView.setText(tag);
				// The selected state mirrors the busy flag, and the click handler inverts it to
				// choose the new value.
				if (mObj.isBusy()) {
					holder.mIvFull.setVisibility(View.VISIBLE);
					holder.mTextView.setSelected(true);
				} else {
					holder.mIvFull.setVisibility(View.GONE);
					holder.mTextView.setSelected(false);
				}
			}
			holder.mTextView.setTag(tag);
			holder.mTextView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					String strTime = (String) v.getTag();
					// Whole-day cell: the new value is the opposite of the day's own busy flag.
					if (TextUtils.isEmpty(strTime)) {
						setBusyTime(strTime, !lists.get(parentIndex).isBusy(),
								parentIndex);
					} else {
						setBusyTime(strTime, !v.isSelected(), parentIndex);
					}
				}
			});
		}

		@Override
		public int getItemCount() {
			try {
				// Adds one for the whole-day cell. If lists is empty, the lookup throws, the
				// exception is caught, and the count is 0.
				return lists.get(parentIndex).getTimes().size() + 1;
			} catch (Exception e) {
			}
			return 0;
		}
	}
}
