/*
 * Lists the tip-off records for one order, passed in as "order_id", in a list with pull-to-refresh
 * and paging, and opens screens for the full list and for a new ticket. loadComplaintList builds
 * the query from a load type. Its callback merges the page into complaintList, then
 * refreshCommentData updates the adapter, the spinners and the empty view. onStart reloads the
 * list every time the screen becomes visible, for example after returning from a new ticket.
 */
package com.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.adapter.ComplaintAdapter;
import com.android.application.DaowayApplication;
import com.android.bean.Complaint;
import com.android.daowaymerchant.R;
import com.android.view.MyToast;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FeedbackOrderActivity extends MyBaseActivity {
	private View noDataLayout;
	private XRecyclerView mRecyclerView;
	private String orderId;
	private ArrayList<Complaint> complaintList;
	private ComplaintAdapter mComplaintAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Assigned before super.onCreate so the value is already in place while the base class's
		// onCreate runs; the status bar is then set explicitly on the next line.
		isModifyStutusbar = false;
		super.onCreate(savedInstanceState);
		setStatusbarStatus(true, R.color.view_bg_6, true);
		setContentView(R.layout.activity_feedback_order);
		orderId = getIntent().getStringExtra("order_id");
		findViewById(R.id.feedback_btn_back).setOnClickListener(this);
		findViewById(R.id.feedback_btn_list).setOnClickListener(this);
		findViewById(R.id.feedback_btn_order).setOnClickListener(this);
		noDataLayout = findViewById(R.id.no_data_layout);
		mRecyclerView = findViewById(R.id.feedback_recyclerView);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(FeedbackOrderActivity.this));
		mRecyclerView.setRefreshProgressStyle(22);
		mRecyclerView.setLoadingMoreProgressStyle(22);
		mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
			@Override
			public void onRefresh() {
				// 下拉刷新
				loadComplaintList(0);
			}

			@Override
			public void onLoadMore() {
				// 加载更多
				loadComplaintList(2);
			}
		});
	}

	@Override
	protected void onStart() {
		super.onStart();
		loadComplaintList(1);
	}

	/**
	 * Type 0 refreshes from the top with 20 rows. Type 2 appends the next 20 rows, starting at the
	 * current size. Any other value, as from onStart, reloads from the top with at least as many
	 * rows as are already shown. Example: with 45 rows loaded, type 2 asks for "&size=20&start=45"
	 * and type 1 asks for "&start=0&size=45".
	 */
	private void loadComplaintList(int type) {
		String params = "";
		if (type == 2) {
			params = "&size=" + 20 + "&start=" + (complaintList == null ? 0 : complaintList.size());
		} else if (type == 0) {
			params = "&size=" + 20 + "&start=" + 0;
		} else {
			int size = 20;
			if (complaintList != null && complaintList.size() >= 20) {
				size = complaintList.size();
			}
			params = "&start=" + 0 + "&size=" + size;
		}
		String url = DaowayApplication.BASE_URL + "/daoway/rest/tipoff?serviceId=" + DaowayApplication.getServiceId()
				+ "&orderId=" + orderId + params;
		DownloadTask task = new DownloadTask();
		task.mUrl = url;
		task.mTag = "loadComplaintList";
		// The query suffix is part of the task id, so each combination of start and size gets a
		// distinct id.
		task.mId = "loadComplaintList" + params;
		DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
			@Override
			public void onSuccess(JSONObject obj) {
				JSONArray jsonArray = obj.optJSONArray("data");
				ArrayList<Complaint> orrtList = new ArrayList<>();
				if (jsonArray != null) {
					Gson gson = GsonFactory.getSingletonGson();
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject cc = jsonArray.optJSONObject(i);
						orrtList.add(gson.fromJson(cc.toString(), Complaint.class));
					}
				}
				// Only load-more keeps the existing rows; refresh and reload replace them. The
				// list object itself is kept and changed in place, because it is the same object
				// handed to the adapter.
				if (complaintList == null) {
					complaintList = new ArrayList<>();
				} else if (type != 2) {
					complaintList.clear();
				}
				complaintList.addAll(orrtList);
				// An empty page marks the list as having no more rows; any non-empty result clears
				// that flag again.
				refreshCommentData(orrtList.size() == 0);
				cancelProgressDialog();
			}

			@Override
			public void onFail(String err, int typeError, boolean isFailGlobalLogin) {
				// Failure still stops both spinners, so pull-to-refresh and load-more stay usable,
				// and the rows already shown remain.
				MyToast.showToast(FeedbackOrderActivity.this, err);
				if (mRecyclerView != null) {
					mRecyclerView.refreshComplete();
					mRecyclerView.loadMoreComplete();
				}
				cancelProgressDialog();
			}
		});
	}

	/**
	 * Creates the adapter on the first result and reuses it afterwards. It then ends both the
	 * refresh and load-more spinners and shows the empty layout when the adapter has no items.
	 */
	private void refreshCommentData(boolean noMore) {
		if (mComplaintAdapter == null) {
			mComplaintAdapter = new ComplaintAdapter(this, complaintList);
			mRecyclerView.setAdapter(mComplaintAdapter);
		} else {
			mComplaintAdapter.notifyDataSetChanged();
		}
		mRecyclerView.refreshComplete();
		mRecyclerView.loadMoreComplete();
		mRecyclerView.setNoMore(noMore);
		noDataLayout.setVisibility(mComplaintAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
	}

	@Override
	protected void myOnClick(View v) {
		int id = v.getId();
		if (id == R.id.feedback_btn_back) {// 返回
			finish();
		} else if (id == R.id.feedback_btn_list) {// 反馈列表
			// Both buttons pass the same order id on to the next screen under the "order_id" key.
			Intent intent = new Intent(this, FeedbackOrderListActivity.class);
			intent.putExtra("order_id", orderId);
			startActivity(intent);
		} else if (id == R.id.feedback_btn_order) {// 反馈工单
			Intent intent = new Intent(this, FeedbackOrderNewActivity.class);
			intent.putExtra("order_id", orderId);
			startActivity(intent);
		}
	}

}
