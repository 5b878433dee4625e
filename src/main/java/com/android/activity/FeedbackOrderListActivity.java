/*
 * Shows the merchant's order complaints in a list that supports pull-to-refresh and load-more,
 * fetched in pages from the seller_list endpoint for the current service id. onCreate wires the
 * list's refresh and load-more callbacks, and onStart reloads whenever the screen becomes visible.
 * All three paths call loadComplaintList with a mode number that decides the start and size
 * parameters. On success the parsed page either replaces or extends complaintList, and
 * refreshCommentData then updates the adapter, ends the list's indicators and shows or hides the
 * empty view.
 */
package com.android.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.activity.dialog.MyAlertDialog;
import com.android.adapter.ComplaintOrderAdapter;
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

/**
 *  订单投诉列表
 *
 */
public class FeedbackOrderListActivity extends MyBaseActivity {

    private ComplaintOrderAdapter mComplaintAdapter;
    private XRecyclerView mRecyclerView;
    /**
     * Stays null until the first successful load, then is kept as the same object and only cleared
     * or appended to.
     */
    private ArrayList<Complaint> complaintList;
    private View noDataLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isModifyStutusbar = false;
        super.onCreate(savedInstanceState);
        setStatusbarStatus(true, R.color.view_bg_6, true);
        setContentView(R.layout.activity_feedback_order_list);

        findViewById(R.id.feedback_btn_back).setOnClickListener(this);
        findViewById(R.id.feedback_btn_order).setOnClickListener(this);
        noDataLayout = findViewById(R.id.no_data_layout);

        mRecyclerView = findViewById(R.id.feedback_recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(22);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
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
        // Mode 1 re-requests as many items as are already held, so coming back to this screen
        // refreshes the list without cutting it back to one page.
        loadComplaintList(1);
    }

    /**
     * 请求订单投诉列表数据
     * @param refreshType 刷新模式 0=下拉刷新 2=更多 1=刷新
     */
    private void loadComplaintList(final int refreshType) {
        int size = 0;
        String paramData;
        if (refreshType == 2) {
            // Load-more starts after the items already held, e.g. 40 loaded gives
            // start=40&size=20; with no list yet it starts at 0.
            paramData = "&size=20&start=" + (complaintList == null ? 0 : complaintList.size());
        } else if (refreshType == 0) {
            paramData = "&size=20&start=0";
        } else {
            // Mode 1 example: with 35 items held it asks for start=0&size=35; with 12 held or no
            // list it asks for 20.
            if (complaintList != null && complaintList.size() >= 20) {
                size = complaintList.size();
            } else {
                size = 20;
            }
            paramData = "&start=0&size=" + size;
        }

        String url = DaowayApplication.BASE_URL + "/daoway/rest/tipoff/seller_list?serviceId=" + DaowayApplication.getServiceId() + paramData;
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.mTag = "loadComplaintList";
        // The id includes the paging parameters, so requests with different start or size get
        // different ids, while the tag is shared by all of them.
        task.mId = "loadComplaintList" + paramData;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject result) {
                // A response without a data array gives an empty page, which still clears the list
                // on a refresh and marks the end of paging.
                JSONArray data = result.optJSONArray("data");
                ArrayList<Complaint> pageList = new ArrayList<>();
                if (data != null) {
                    Gson gson = GsonFactory.getSingletonGson();
                    final int N = data.length();
                    for (int i = 0; i < N; ++i) {
                        JSONObject obj = data.optJSONObject(i);
                        Complaint complaint = gson.fromJson(obj.toString(), Complaint.class);
                        pageList.add(complaint);
                    }
                }

                // Modes 0 and 1 empty the existing list in place before adding the page; mode 2
                // keeps it and appends.
                if (complaintList == null) {
                    complaintList = new ArrayList<>();
                } else {
                    if (refreshType != 2) {
                        complaintList.clear();
                    }
                }
                complaintList.addAll(pageList);
                // The end of paging is decided only by an empty page, so a page shorter than 20
                // still allows one more load-more request.
                refreshCommentData(pageList.isEmpty());
                cancelProgressDialog();
            }

            @Override
            public void onFail(String err, int status, boolean isNetErr) {
                MyToast.showToast(FeedbackOrderListActivity.this, err);
                // Both indicators are stopped because the failed request may have come from either
                // a refresh or a load-more.
                if (mRecyclerView != null) {
                    mRecyclerView.refreshComplete();
                    mRecyclerView.loadMoreComplete();
                }
                cancelProgressDialog();
            }
        });
    }


    /**
     * The first call creates the adapter on complaintList and attaches it; later calls only notify
     * it of changes. It then stops both loading indicators, sets the no-more flag from pageEnd,
     * and shows the empty layout when the adapter reports zero items.
     */
    private void refreshCommentData(boolean pageEnd) {
        if (mComplaintAdapter == null) {
            mComplaintAdapter = new ComplaintOrderAdapter(this, complaintList);
            mRecyclerView.setAdapter(mComplaintAdapter);
        } else {
            mComplaintAdapter.notifyDataSetChanged();
        }
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
        mRecyclerView.setNoMore(pageEnd);
        // Emptiness is judged by the adapter's item count after the update, not by the size of the
        // last page.
        noDataLayout.setVisibility(mComplaintAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void myOnClick(View v) {
        switch (v.getId()) {
            case R.id.feedback_btn_back:
                finish();
                break;
            case R.id.feedback_btn_order:
                MyAlertDialog dialog = new MyAlertDialog(this);
                dialog.setTitle("我要投诉");
                dialog.setMessage("请在技师管理或聊天列表中找到预投诉的技师/用户，点击“投诉举报”即可。");
                dialog.setPositiveButton("我知道了", null);
                break;
        }
    }
}
