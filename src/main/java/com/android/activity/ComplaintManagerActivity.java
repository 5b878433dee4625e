/*
 * Shows a paged list of complaint records for the current service, optionally narrowed to one
 * buyer by the "userId" intent extra. Pull-to-refresh and load-more both go through
 * loadComplaintList, which asks for 20 items at an offset of 0 or the current list size. Each
 * response is parsed with Gson into complaintList, which the adapter holds, and refreshCommentData
 * then creates or notifies that adapter. A RESULT_OK for COMMENT_BACK reloads the list from the
 * start.
 */
package com.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.adapter.ComplaintAdapter;
import com.android.application.DaowayApplication;
import com.android.bean.Complaint;
import com.android.control.tool.MyTextUtil;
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

public class ComplaintManagerActivity extends MyBaseActivity {

	/**
	 * Request code checked in onActivityResult; an OK result for it triggers a full reload from
	 * offset 0.
	 */
	public static final int COMMENT_BACK = 103;

	private XRecyclerView mRecyclerView;
	private ComplaintAdapter mComplaintAdapter;

	/**
	 * The adapter holds this same instance, so loads clear or append to it in place and then
	 * notify the adapter rather than handing over a new list.
	 */
	private ArrayList<Complaint> complaintList;
	
	private View mLayoutNoComment;
	/**
	 * Optional buyer filter; when it is null or empty, no buyerId parameter is added to the
	 * request.
	 */
	private String userId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_complaint_manager);
		userId = getIntent().getStringExtra("userId");
		findViewById(R.id.complaint_btn_back).setOnClickListener(this);
		mLayoutNoComment = findViewById(R.id.complaint_layout_no_data);
		
		mRecyclerView = (XRecyclerView) findViewById(R.id.complaint_listview);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

		mRecyclerView.setRefreshProgressStyle(22);// 设置下拉刷新Progress的样式
		mRecyclerView.setLoadingMoreProgressStyle(22);// 设置上拉加载更多Progress的样式

		mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {

			@Override
			public void onRefresh() {
				loadComplaintList(true);
			}

			@Override
			public void onLoadMore() {
				loadComplaintList(false);
			}
		});
		
		complaintList = new ArrayList<Complaint>();
		
		// The dialog is cancelled in both the success and the failure callback.
		showProgressDialog();
		loadComplaintList(true);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs each time the activity becomes visible, but only after the first successful load
		// has created the adapter.
		if(mComplaintAdapter != null)
			mComplaintAdapter.loadCallResult();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	// 获取投诉数据
	private void loadComplaintList(final boolean isRefresh) {
		// Refresh always starts at 0, and load-more starts at the current count; for example, with
		// 40 items loaded it sends start=40 and gets items 40 to 59.
		int size = 0;
		if(!isRefresh && complaintList != null){
			size = complaintList.size();
		}
		String strUserId = "";
		if(!MyTextUtil.isEmptyString(userId))
			strUserId = "&buyerId=" + userId;
		String url = DaowayApplication.BASE_URL + "/daoway/rest/tipoff?serviceId=" + DaowayApplication.getServiceId() +strUserId;
		
		DownloadTask mDownloadTask = new DownloadTask();
		mDownloadTask.mUrl = url + "&size=20&start=" + size;
		mDownloadTask.mTag = "loadComplaintList";
		// The id joins the tag and the offset, such as "loadComplaintList40", so requests for
		// different pages get different ids.
		mDownloadTask.mId = mDownloadTask.mTag + size;
		
		DownloadCenter.getInstance(this).start(
				mDownloadTask, new MyDownloadListener() {

					@Override
					public void onSuccess(JSONObject jsonObject) {
						JSONArray mJSONArray = jsonObject.optJSONArray("data");
						ArrayList<Complaint> tempList = new ArrayList<Complaint>();
						if(mJSONArray != null){
							Gson gson = GsonFactory.getSingletonGson();
							for (int i = 0; i < mJSONArray.length(); i++) {
								JSONObject mJSONObject = mJSONArray.optJSONObject(i);
								Complaint mComplaint = gson
										.fromJson(mJSONObject.toString(),
												Complaint.class);
								tempList.add(mComplaint);
							}
						}
						// A refresh replaces the list contents, and load-more appends the page
						// after the existing items.
						if(complaintList == null){
							complaintList = new ArrayList<Complaint>();
						} else if(isRefresh){
							complaintList.clear();
						}
						complaintList.addAll(tempList);
						refreshCommentData();
						mRecyclerView.refreshComplete();
						mRecyclerView.loadMoreComplete();
						// Only an empty page turns off load-more; any non-empty page, even a short
						// one, leaves it enabled.
						mRecyclerView.setNoMore(tempList.isEmpty());
						cancelProgressDialog();
					}

					@Override
					public void onFail(String operTag, int statusCode,
							boolean isNetworkError) {
						MyToast.showToast(ComplaintManagerActivity.this, operTag);
						if(mRecyclerView != null){
							mRecyclerView.refreshComplete();
							mRecyclerView.loadMoreComplete();
						}
						cancelProgressDialog();
					}
				});
	}

	private void refreshCommentData() {
		if (mComplaintAdapter == null) {
			mComplaintAdapter = new ComplaintAdapter(ComplaintManagerActivity.this, complaintList);
			mRecyclerView.setAdapter(mComplaintAdapter);
		} else {
			mComplaintAdapter.notifyDataSetChanged();
		}
		// The empty-state view is shown only while the adapter has zero items.
		mLayoutNoComment.setVisibility(mComplaintAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
	}

	@Override
	protected void myOnClick(View v) {
		if (v.getId() == R.id.complaint_btn_back) {
			// The back button reports RESULT_OK to the caller before closing.
			setResult(RESULT_OK);
			finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode == COMMENT_BACK && resultCode == RESULT_OK){
			loadComplaintList(true);
		}
	}
}
