/*
 * Shows a paged list of account entries for one account type and technician, fetched from the
 * server in batches and grouped under per-day headers. onStart and pull-to-refresh reload from
 * offset zero, and load-more asks for the rows after those already held. Each response feeds
 * refreshIncomes, which marks the first entry of each day, updates the list's footer and refresh
 * state, and toggles the empty view. The adapter renders rows from the shared incomes list. A
 * scroll listener keeps a pinned header showing the date of the top visible row.
 */
package com.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.activity.dialog.MyProgressBarDialog;
import com.android.bean.IncomeItem;
import com.android.control.manager.UserManager;
import com.android.control.tool.ArithTool;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.MyToast;
import com.android.view.RefreshListView;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.fentalix.controler.tools.download.MyDownloadListener;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyTechIncomeDetailActivity extends MyBaseActivity {
	private View topLayout;
	private TextView tvTopDay, tvTopYM;
	/**
	 * Shared by the pinned header and the per-row day headers, so both show a date the same way.
	 */
	private final SimpleDateFormat sdf_day  = new SimpleDateFormat("d", Locale.CHINA);
	private final SimpleDateFormat sdf_ym = new SimpleDateFormat("/yyyy年M月", Locale.CHINA);

	/**
	 * Both values come from the launching intent or the saved state, and are sent with every load
	 * request.
	 */
	private String accountType, techId;

	private RefreshListView incomeListview;
	private List<IncomeItem> incomes;
	private MyAdapter adapter;
	/**
	 * Offset sent with the next request. After a response it becomes the number of rows held, so
	 * refreshIncomes can tell whether the batch added anything.
	 */
	private int currCount;
	private View noDataLayout;
    private MyProgressBarDialog pDialog;
    /**
     * Set for the whole time a request is in flight, so onResume can show the progress dialog
     * again.
     */
    private boolean isLoading;

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		outState.putString("account_type", accountType);
		outState.putString("tech_id", techId);
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		isModifyStutusbar = false;
		super.onCreate(savedInstanceState);
		setStatusbarStatus(true, R.color.view_bg_6, true);
		setContentView(R.layout.activity_my_shop_income_details);

		// A restored instance takes its values from the saved bundle, not from the intent.
		if(savedInstanceState != null) {
			accountType = savedInstanceState.getString("account_type");
			techId = savedInstanceState.getString("tech_id");
		} else {
			accountType = getIntent().getStringExtra("account_type");
			techId = getIntent().getStringExtra("tech_id");
		}


		findViewById(R.id.my_shop_income_details_back).setOnClickListener(this);
		topLayout = findViewById(R.id.withdrawal_layout);
		tvTopDay = findViewById(R.id.withdrawal_tv_day);
		tvTopYM  = findViewById(R.id.withdrawal_tv_mon);

		incomeListview = findViewById(R.id.my_shop_income_details_listview);
		incomeListview.setOnRefreshListener(new MyOnRefreshListener());
		// On the first list row the pinned header is hidden. Further down it shows the date of the
		// row under the top.
		incomeListview.setOnMyScrollListener((firstVisibleItem, visibleItemCount, totalItemCount) -> {
            if(firstVisibleItem == 0) {
                topLayout.setVisibility(View.GONE);
            } else {
                topLayout.setVisibility(View.VISIBLE);
            }
            // Shifts the list position back by one row. refreshTopTimeView raises a negative
            // result to 0.
            refreshTopTimeView(firstVisibleItem-1);
        });
		findViewById(R.id.my_shop_income_details_search).setVisibility(View.GONE);
		noDataLayout = findViewById(R.id.my_shop_income_details_no_data_layout);
		incomes =  new ArrayList<>();
		incomeListview.initFooterView();
		adapter = new MyAdapter();
		incomeListview.setAdapter(adapter);


		((TextView)findViewById(R.id.my_shop_income_details_title)).setText("账户流水");
		((TextView)findViewById(R.id.my_shop_income_details_no_data_tv)).setText("暂无账户流水");

		pDialog = new MyProgressBarDialog(this);
	}

	/**
	 * Starts at -1, which no clamped position equals, so the first scroll callback always fills
	 * the pinned header.
	 */
	private int currPosition = -1;

	private void refreshTopTimeView(int position){
		position = position < 0 ? 0 : position;

		// Skips the date formatting when the top row has not changed, since this runs on every
		// scroll callback.
		if(incomes == null || incomes.size() == 0 || currPosition == position) {
			return;
		}
		// An index past the end of incomes (for example a non-data row) throws here. The exception
		// is printed and the header text is left as it was.
		try{
			currPosition = position;
			IncomeItem item = incomes.get(position);
			String day_d = sdf_day.format(new Date(item.getCreatetime()));
			String day_ym = sdf_ym.format(new Date(item.getCreatetime()));
			tvTopDay.setText(day_d);
			tvTopYM .setText(day_ym);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// Runs on every start, including a return from the order details screen, so the list is
		// reloaded from offset zero each time.
		getIncomeData(true);
	}

	@Override
	protected void onResume() {
	    // Also shown here while a load is pending. Only the load callbacks ever cancel it.
	    if(isLoading) {
	        pDialog.show();
	    }
		super.onResume();
	}

	@Override
	protected void myOnClick(View v) {
		if(v.getId() == R.id.my_shop_income_details_back) {
			finish();
		}
	}

	private void getIncomeData(final boolean isRefresh) {
	    isLoading = true;
	    pDialog.show();
		// Refresh asks from offset 0. Load-more asks from the current row count, e.g. 20 rows held
		// means offset 20.
		if(isRefresh) {
			currCount = 0;
		} else {
			currCount = incomes.size();
		}

        UserManager.getInstance(this).loadTechZsftIncomeItems(currCount, accountType, techId, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject response) {
                JSONObject jsonData = response.optJSONObject("data");
                // Old rows are cleared only once a refresh succeeds, so they stay on screen while
                // the request runs and after a failure.
                if(isRefresh){
                    incomes.clear();
                }
                if(jsonData != null){
                    JSONArray array = jsonData.optJSONArray("details");
                    if(array != null){
                        Gson gson = GsonFactory.getSingletonGson();
                        for(int i=0;i<array.length();i++){
                            IncomeItem info = gson.fromJson(array.optJSONObject(i).toString(), IncomeItem.class);
                            incomes.add(info);
                        }
                    }
                }
                // Runs even when data or details is missing, so a refresh that returns nothing
                // still ends with an empty list and the no-data view.
                refreshIncomes();

                // Both callbacks clear the flag and close the dialog, whatever the outcome.
                isLoading = false;
                pDialog.cancel();
            }

            @Override
            public void onFail(String result, int http_code, boolean isConnectFail) {
                isLoading = false;
                pDialog.cancel();
                // On failure the footer is told no more rows came, and the refresh header is
                // closed.
                incomeListview.onLoadFinish(false);
                incomeListview.onRefreshFinish();
                MyToast.showToast(MyTechIncomeDetailActivity.this, result);
            }
        });
	}

	private void refreshIncomes() {
    	findByTime();
		int size = incomes.size();
		// The footer is told whether this response added rows. Example: load-more with 20 held
		// that ends with 35 passes true, and one that ends with 20 passes false. For a refresh
		// currCount is 0, so any row passes true.
		incomeListview.onLoadFinish(currCount < size);
		currCount = size;

		incomeListview.onRefreshFinish();
		if(adapter != null) {
			adapter.notifyDataSetChanged();
		}

		// The no-data view depends on the total rows held, not on the size of this batch.
		if(currCount > 0) {
			noDataLayout.setVisibility(View.GONE);
		} else {
			noDataLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Marks an entry as first when its month/day differs from the entry before it, so the adapter
	 * draws one day header per run. Example: 5 Mar, 5 Mar, 4 Mar gives true, false, true.
	 */
	private void findByTime() {
		Calendar calendar = Calendar.getInstance();
		int month = 0, day  = 0;
		for(int i = 0; i < incomes.size(); i++) {
			calendar.setTimeInMillis(incomes.get(i).getCreatetime());
			int month_ = calendar.get(Calendar.MONTH) + 1;
			int day_ = calendar.get(Calendar.DAY_OF_MONTH);
			// month starts at 0 and month_ is at least 1, so entry 0 is always marked first.
			if(day == day_ && month == month_) {
				incomes.get(i).setFirst(false);
			} else {
				incomes.get(i).setFirst(true);
				day = day_;
				month = month_;
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
	}


	private class MyOnRefreshListener implements RefreshListView.OnRefreshListener {

		@Override
		public void onRefresh() {
			getIncomeData(true);
		}

		@Override
		public void onLoadMoreData() {
			getIncomeData(false);
		}
	}

	private class MyAdapter extends BaseAdapter {
		/**
		 * Row times use month-day hour:minute. The day headers use the activity's day and
		 * year/month formats.
		 */
		private final SimpleDateFormat sdf_time  = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
		private final DecimalFormat format;

		public MyAdapter() {
			format = Util.getDecimalFormat00();
		}

		@Override
		public int getCount() {
			return incomes.size();
		}

		@Override
		public Object getItem(int position) {
			return incomes.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			View view;

			if (convertView == null) {
				holder = new ViewHolder();
				view = View.inflate(MyTechIncomeDetailActivity.this, R.layout.item_shop_income_details, null);

				holder.layout       = view.findViewById(R.id.withdrawal_layout);

				holder.tvName       = view.findViewById(R.id.withdrawal_item_tv_name);
				holder.type         = view.findViewById(R.id.withdrawal_item_type);
				holder.time_d       = view.findViewById(R.id.withdrawal_tv_day);
				holder.time_ym      = view.findViewById(R.id.withdrawal_tv_mon);
				holder.time         = view.findViewById(R.id.withdrawal_item_time);
				holder.tvPayMoney   = view.findViewById(R.id.withdrawal_item_tv_pay_money);
				holder.tvDWMoney    = view.findViewById(R.id.withdrawal_item_tv_dw_money);
				holder.tvIncomeMoney= view.findViewById(R.id.withdrawal_item_tv_income_money);

				holder.btnInfo = view.findViewById(R.id.withdrawal_item_btn_info);
				// The listener is attached once per inflated row and reads the order id from the
				// button's tag at click time. A recycled row therefore opens the order of the
				// entry it currently shows.
				holder.btnInfo.setOnClickListener(v -> {
				    String orderId = (String) v.getTag();
					Intent intent = new Intent(MyTechIncomeDetailActivity.this, OrderDetailsActivity.class);
					intent.putExtra("order_id", orderId);
					startActivity(intent);
				});

				view.setTag(holder);
			} else {
				view = convertView;
				holder = (ViewHolder) view.getTag();
			}

			IncomeItem item = incomes.get(position);
			// Only the first entry of each day shows the date header. All others hide it, so
			// recycled rows don't keep a stale header.
			if(item.isFirst()) {
				holder.layout.setVisibility(View.VISIBLE);
				String day_d = sdf_day.format(new Date(item.getCreatetime()));
				String day_ym = sdf_ym.format(new Date(item.getCreatetime()));
                holder.time_d.setText(day_d);
                holder.time_ym.setText(day_ym);
            } else {
				holder.layout.setVisibility(View.GONE);
			}

			String orderId = item.getOrderId();
			// The details button appears only for entries with a non-empty order id, and only
			// those entries set its tag.
			if(!MyTextUtil.isEmptyString(orderId)) {
				holder.btnInfo.setTag(orderId);
				holder.btnInfo.setVisibility(View.VISIBLE);
			} else {
				holder.btnInfo.setVisibility(View.GONE);
			}

			String title = MyTextUtil.getStringDefaultEmpty(item.getTitle());
			holder.tvName.setText(title);

			String type = MyTextUtil.getStringDefaultEmpty(item.getType());
			holder.type.setText(type);

			String time = "";
			// A create time of 0 leaves the time text empty instead of formatting epoch zero.
			if(item.getCreatetime() != 0) {
				time = sdf_time.format(new Date(item.getCreatetime()));
			}
			holder.time.setText(time);

			double payMoney = item.getTotalPrice();
			holder.tvPayMoney.setText(format.format(payMoney));
			// A zero amount is drawn in the hint color. Any other value uses the normal text
			// color. The fee below follows the same rule.
			int color = ContextCompat.getColor(MyTechIncomeDetailActivity.this, payMoney == 0 ? R.color.text_hint : R.color.text_1);
			holder.tvPayMoney.setTextColor(color);

            double dwMoney = item.getFee();
			holder.tvDWMoney.setText(format.format(dwMoney));
            color = ContextCompat.getColor(MyTechIncomeDetailActivity.this, dwMoney == 0 ? R.color.text_hint : R.color.text_1);
            holder.tvDWMoney.setTextColor(color);

			double incomeMoney = ArithTool.round(item.getBill());
			holder.tvIncomeMoney.setText(format.format(incomeMoney));
            // The net amount has one color when it is zero or negative and another when it is
            // positive.
            color = incomeMoney <= 0 ? 0xFFEC232C : 0xFF29D472;
            holder.tvIncomeMoney.setTextColor(color);

			return view;
		}

		private class ViewHolder {
			View layout;
			TextView tvName, type;
			TextView time, time_d, time_ym;

			TextView tvPayMoney, tvDWMoney, tvIncomeMoney;
			TextView btnInfo;
		}
	}
}
