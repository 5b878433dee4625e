/*
 * Shows a merchant's operating statistics: order counts and rate fields from the online service,
 * plus a line chart of daily net income or paid order count over a date range. onCreate sets a
 * default range ending yesterday, starts loadData for the daily stats, and fills the rate fields
 * either from the service cached in ServiceManager or through loadServiceInfo. When loadData
 * succeeds it replaces and reverses lists, then refreshCenterView sums the totals and draws the
 * chart. The income and order buttons redraw the chart from that same list without reloading.
 * Picking a new range in the dialog reloads, and the three breakdown buttons open
 * BusinessDataSubdivsActivity with the current range.
 */
package com.android.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.activity.dialog.SelectedSectionTimeDialog;
import com.android.application.DaowayApplication;
import com.android.bean.Business;
import com.android.bean.Service1;
import com.android.control.manager.ServiceManager;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.MyToast;
import com.android.view.chartview.ChartEntity;
import com.android.view.chartview.LineChartView;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/** 运营数据 */
public class BusinessDataActivity extends MyBaseActivity {
	/**
	 * Daily records from the last successful load, in reversed response order. It stays null until
	 * the first response arrives.
	 */
	private ArrayList<Business> lists;
	private TextView tvTotalOrder,tvSuccessOrder,tvRecentOrderRate,tvRecentConversRate,tvRecentRefundRate,tvGoodCommentRate,tvAgainBuyRate,tvComplaintRate;
	private LineChartView chartView;
	private View incomeOrderLayout;
	private TextView tvDate;
	private TextView btnIncome,btnOrder;//净收入 ,订单数量
	/**
	 * Range bounds in yyyy-MM-dd form. They are used in the request URL, the date label and the
	 * extras for the breakdown screen.
	 */
	private String startTime,endTime;
	private final SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
	/**
	 * Formats the summed net income. It is assigned before loadData runs, so it is set by the time
	 * refreshCenterView uses it.
	 */
	private DecimalFormat df;
	private ImageView ivChartArrow;//图表更多左滑箭头

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_business_data);
		findViewById(R.id.business_data_btn_back).setOnClickListener(this);
		findViewById(R.id.business_data_btn_everyday).setOnClickListener(this);
		findViewById(R.id.business_data_btn_price).setOnClickListener(this);
		findViewById(R.id.business_data_btn_tech).setOnClickListener(this);

		tvTotalOrder = findViewById(R.id.business_data_tv_total_order);
		tvSuccessOrder = findViewById(R.id.business_data_tv_success_order);
		tvRecentOrderRate = findViewById(R.id.business_data_tv_recent_order_rate);
		tvRecentConversRate = findViewById(R.id.business_data_tv_recent_convers_rate);
		tvRecentRefundRate = findViewById(R.id.business_data_tv_recent_refund_rate);
		tvGoodCommentRate = findViewById(R.id.business_data_tv_good_comment_rate);
		tvAgainBuyRate = findViewById(R.id.business_data_tv_again_buy_rate);
		tvComplaintRate = findViewById(R.id.business_data_tv_complaint_rate);
		
		incomeOrderLayout = findViewById(R.id.business_data_income_order_layout);
		btnIncome = findViewById(R.id.business_data_btn_income);
		btnOrder = findViewById(R.id.business_data_btn_order_count);
		tvDate = findViewById(R.id.business_data_tv_date);
		tvDate.setOnClickListener(this);
		btnIncome.setOnClickListener(this);
		btnOrder.setOnClickListener(this);
		ivChartArrow = findViewById(R.id.business_data_chartview_arrow);
		ivChartArrow.setOnClickListener(this);
		//图表
		chartView = findViewById(R.id.business_data_chartview);
		ViewGroup.LayoutParams params = chartView.getLayoutParams();
		int scrWidth = Util.getScreenWidth(this);
		// The chart height follows the screen width; for example, 1080 px / 1.9 gives 568 px after
		// the int cast.
		params.height = (int) (scrWidth / 1.9);

		// The end date is yesterday and the start is 30 days before that, so the default range
		// covers 31 days inclusive.
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DATE, -1);
		Date endDate = calendar.getTime();
		calendar.add(Calendar.DATE, -30);
		Date startDate = calendar.getTime();
		refreshTimeView(startDate,endDate);
		df = Util.getDecimalFormat00();
		// This must come after refreshTimeView, because the URL reads startTime and endTime.
		loadData();
		Service1 mService = ServiceManager.getInstance(this).getServiceOnline();
		// Falls back to a network load when there is no cached service or its id is empty.
		if(mService == null || TextUtils.isEmpty(mService.getId())){
			loadServiceInfo();
		}else{
			refreshMyData(mService);
		}
	}

	/**
	 * Writes the two counts directly. Each rate string is blanked when it is empty or is the
	 * literal text "null".
	 */
	private void refreshMyData(Service1 mService) {
		tvTotalOrder.setText(String.valueOf(mService.getTotalOrderCount()));
		tvSuccessOrder.setText(String.valueOf(mService.getOrderTakingCount()));
		String orderTakingRate = mService.getOrderTakingRate();
		if(TextUtils.isEmpty(orderTakingRate) || "null".equals(orderTakingRate)) orderTakingRate = "";
		tvRecentOrderRate.setText(orderTakingRate);
		String positiveCommentRate = mService.getPositiveCommentRate();
		if(TextUtils.isEmpty(positiveCommentRate) || "null".equals(positiveCommentRate)) positiveCommentRate = "";
		tvGoodCommentRate.setText(positiveCommentRate);
		String conversionRate = mService.getConversionRate();
		if(TextUtils.isEmpty(conversionRate) || "null".equals(conversionRate)) conversionRate = "";
		tvRecentConversRate.setText(conversionRate);
		String repeatPurchaseRate = mService.getRepeatPurchaseRate();
		if(TextUtils.isEmpty(repeatPurchaseRate) || "null".equals(repeatPurchaseRate)) repeatPurchaseRate = "";
		tvAgainBuyRate.setText(repeatPurchaseRate);
		String returnedRate = mService.getReturnedRate();
		if(TextUtils.isEmpty(returnedRate) || "null".equals(returnedRate)) returnedRate = "";
		tvRecentRefundRate.setText(returnedRate);
		String complaintRate = mService.getComplaintRate();
		if(TextUtils.isEmpty(complaintRate) || "null".equals(complaintRate)) complaintRate = "";
		tvComplaintRate.setText(complaintRate);
	}
	
	/**
	 * Fills the range fields and the label from dates. The dialog path sets the fields itself
	 * instead.
	 */
	private void refreshTimeView(Date startDate,Date endDate){
		try {
			startTime = sdf.format(startDate);
			endTime = sdf.format(endDate);
			tvDate.setText(String.format("%s ~ %s",startTime,endTime));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void myOnClick(View v) {
		int id = v.getId();
		if(id == R.id.business_data_btn_back){
			this.finish();
		}else if(id == R.id.business_data_tv_date){
			showSelectedTimeDialog();
		}else if(id == R.id.business_data_btn_income){//净收入
			// The selection state picks the series: passing btnIncome.isSelected() gives true for
			// income and false for order count.
			btnIncome.setSelected(true);
			btnOrder.setSelected(false);
			setChartData(btnIncome.isSelected());
		}else if(id == R.id.business_data_btn_order_count){//付款订单量
			btnIncome.setSelected(false);
			btnOrder.setSelected(true);
			setChartData(btnIncome.isSelected());
		}else if(id == R.id.business_data_btn_everyday){//每日数据
			myStartActivity("每日数据",1);
		}else if(id == R.id.business_data_btn_price){//项目数据
			myStartActivity("项目数据",2);
		}else if(id == R.id.business_data_btn_tech){//技师数据
			myStartActivity("技师数据",3);
		}else if(id == R.id.business_data_chartview_arrow){//图表左滑
			// Scrolls the chart and hides the hint arrow, which is not shown again until
			// setChartData decides otherwise.
			chartView.scrollLeft();
			ivChartArrow.setVisibility(View.GONE);
		}
	}
	
	private void showSelectedTimeDialog(){
		// The lambda parameters shadow the fields, hence the qualified this. The new strings
		// replace the range, and the data reloads for it.
		new SelectedSectionTimeDialog(this, startTime, endTime, (startTime, endTime) -> {
			BusinessDataActivity.this.startTime = startTime;
			BusinessDataActivity.this.endTime = endTime;
			tvDate.setText(String.format("%s ~ %s",startTime,endTime));
			loadData();
		});
	}
	
	/**
	 * Hands the current range and a title to the breakdown screen, with item_type selecting the
	 * kind of breakdown.
	 */
	private void myStartActivity(String title,int item_type){
		Intent intent = new Intent(this,BusinessDataSubdivsActivity.class);
		intent.putExtra("item_type", item_type);//type  item_type == 1,每天 ==2,项目 == 3,技师
		intent.putExtra("start_time", startTime);
		intent.putExtra("end_time", endTime);
		intent.putExtra("title", title);
		startActivity(intent);
	}
	
	/**
	 * Sums net income and order count over every day in lists. The bold span starts at 7 and 6,
	 * the lengths of the label text plus its newline, so only the number is bold.
	 */
	private void refreshCenterView() {
		if(lists == null) return;
		double income = 0;
		int orderCount = 0;
		for(Business it : lists){
			income += it.getNetIncome();
			orderCount += it.getAllOrderCount();
		}
		String text1 = "净收入（元）\n"+ df.format(income);
		String text2 = "付款订单量\n"+ orderCount;
		SpannableString spannable1 = new SpannableString(text1);
		spannable1.setSpan(new StyleSpan(Typeface.BOLD), 7, text1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//加粗
		btnIncome.setText(spannable1);
		SpannableString spannable2 = new SpannableString(text2);
		spannable2.setSpan(new StyleSpan(Typeface.BOLD), 6, text2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//加粗
		btnOrder.setText(spannable2);
		// After each load the chart is always drawn as income.
		btnIncome.setSelected(true);
		incomeOrderLayout.setVisibility(View.VISIBLE);
		setChartData(btnIncome.isSelected());
		// Closes the progress dialog that loadData opened.
		cancelProgressDialog();
	}
	
	/**
	 * Builds one chart point per day, in list order, using either net income or order count as the
	 * value.
	 */
	private void setChartData(boolean isIncome){
		ArrayList<ChartEntity> data = new ArrayList<ChartEntity>();
		for(int i=0; i<lists.size(); i++){
			Business it = lists.get(i);
			// Drops the first five characters, so a yyyy-MM-dd day keeps only its MM-dd part as
			// the label.
			String timeStr = it.getDay().substring(5);//取出月份跟天
			float value = isIncome?(float)it.getNetIncome():(float)it.getAllOrderCount();
			data.add(new ChartEntity(value, timeStr));
		}
		// The arrow appears only when the chart is still GONE and there are more than 7 points.
		// With 7 or fewer points it is hidden. Otherwise its current state is kept.
		if(chartView.getVisibility() == View.GONE && data.size() >7){
			ivChartArrow.setVisibility(View.VISIBLE);
		}else if(data.size()<=7){
			ivChartArrow.setVisibility(View.GONE);
		}
		chartView.setVisibility(View.VISIBLE);
		chartView.setShadow(true);
		// The unit label and number format follow the chosen series. Income uses the same
		// formatter as the totals.
		if(isIncome){ 
			chartView.setUnitText("净收入");
			chartView.setDf(Util.getDecimalFormat00());
		}else{
			chartView.setUnitText("付款订单量");
			chartView.setDf(Util.getDecimalFormat());
		}
		chartView.setDataChart(data);
		// The listener is replaced on every redraw. Dragging the chart hides the arrow, and
		// selecting a point does nothing.
		chartView.setOnSelectClick(new LineChartView.onSelectClick() {
			@Override
			public void onSelect(int index) {
			}

			@Override
			public void onMove() {
				ivChartArrow.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * Parses the response's data object into a Service1 and stores it in ServiceManager so later
	 * screens find it cached, then fills the fields. The dialog is closed on success even when
	 * data is missing, and also on failure.
	 */
	private void loadServiceInfo() {
		showProgressDialog();
		ServiceManager.getInstance(this)
				.loadServiceInfo(DaowayApplication.getServiceId(), false, new MyDownloadListener() {
					@Override
					public void onSuccess(JSONObject object) {
						JSONObject data = object.optJSONObject("data");
						if (data != null) {
							String json = data.toString();
							Gson gson = GsonFactory.getSingletonGson();
							Service1 service = gson.fromJson(json, Service1.class);
							ServiceManager.getInstance(BusinessDataActivity.this).setServiceOnline(service);
							refreshMyData(service);
						}
						cancelProgressDialog();
					}

					@Override
					public void onFail(String error, int id, boolean isNullData) {
						MyToast.showToast(BusinessDataActivity.this, error);
						cancelProgressDialog();
					}
				});

	}
	/**
	 * Requests the daily stats for the current range. The task id includes both dates, so each
	 * range gets its own id.
	 */
	private void loadData(){
		showProgressDialog();
		String url = DaowayApplication.BASE_URL+"/daoway/rest/service/"+DaowayApplication.getServiceId()+"/stat/daily" +
				"?start="+startTime+"&end="+endTime+"&type="+ "service";
		DownloadTask task = new DownloadTask();
		task.mUrl = url;
		task.mTag = "loadDatadaily";
		task.mId = "loadDatadaily"+startTime+endTime;
		task.cookieStatus = 2;
		DownloadCenter.getInstance(this).start(task,new MyDownloadListener() {

			@Override
			public void onSuccess(JSONObject json) {
				JSONArray array = json.optJSONArray("data");
				// Reuses the existing list, so the old days are dropped before the new ones are
				// added.
				if(lists == null){
					lists = new ArrayList<Business>();
				}else{
					lists.clear();
				}
				if(array != null){
					Gson gson = GsonFactory.getSingletonGson();
					for(int i=0; i<array.length(); i++){
						JSONObject object = array.optJSONObject(i);
						String jsonInfo = object.toString();
						Business bus = gson.fromJson(jsonInfo, Business.class);
						lists.add(bus);
					}
				}
				// Reversal sets the left-to-right order in which the days are charted.
				Collections.reverse(lists);
				refreshCenterView();
			}

			@Override
			public void onFail(String msg, int id, boolean isParseData) {
				// On failure the dialog closes and lists keeps whatever it held before.
				cancelProgressDialog();
				MyToast.showToast(BusinessDataActivity.this, msg);
			}
			
		});
	}
}
