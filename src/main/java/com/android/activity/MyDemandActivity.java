/*
 * Shows a paged list of the seller's direct-booking demands, fetched from the server ten at a
 * time, with pull-to-refresh and load-more on an XRecyclerView. onCreate wires the loading
 * listener and starts the first refresh. loadDemandData builds the request URL from an offset, and
 * its success callback parses each JSON item into the shared demandList. refreshRecyclerView then
 * hands that list to the adapter. The adapter is built once over that same list object, so later
 * loads change the list in place and only notify. A returned result of 111 triggers a full reload
 * from the first page.
 */
package com.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.adapter.MyDemandAdapter;
import com.android.application.DaowayApplication;
import com.android.bean.Demand;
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

public class MyDemandActivity extends MyBaseActivity {

    /**
     * Null until the first successful load. The adapter holds this same object, so it is cleared
     * or appended to in place and never replaced; replacing it would leave the adapter showing
     * stale rows.
     */
    private ArrayList<Demand> demandList;

    private View noDataLayout;
    private XRecyclerView mRecyclerView;
    private MyDemandAdapter mDemandAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_demand);

        findViewById(R.id.my_demand_btn_back).setOnClickListener(this);

        noDataLayout = findViewById(R.id.my_demand_no_data_layout);

        mRecyclerView = (XRecyclerView) findViewById(R.id.my_demand_recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadDemandData(true);
            }

            @Override
            public void onLoadMore() {
                loadDemandData(false);
            }
        });

        loadDemandData(true);
    }

    //刷新页面
    private void refreshRecyclerView(){
        // The adapter is built on the first call only. Later calls just notify it, because it
        // already reads from demandList.
        if(mDemandAdapter == null){
            mDemandAdapter = new MyDemandAdapter(this, demandList);
            mRecyclerView.setAdapter(mDemandAdapter);
        }else{
            mDemandAdapter.notifyDataSetChanged();
        }

        // The empty-state layout shows whenever the list holds no rows, including after a refresh
        // that returns nothing.
        if(demandList.size() > 0){
            noDataLayout.setVisibility(View.GONE);
        }else{
            noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    private void loadDemandData(final boolean isRefresh){
        showProgressDialog();

        // A refresh always starts at offset 0. Load-more starts after the rows already held: with
        // 20 rows, the request asks for start=20&size=10. Before the first success, demandList is
        // null, so load-more also falls back to 0.
        int start = 0;
        if(!isRefresh && demandList != null){
            start = demandList.size();
        }

        String url = DaowayApplication.BASE_URL +"/daoway/rest/orders/" + DaowayApplication.getServiceId()
                + "/seller/direct_booking?start=" + start + "&size=10";
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.mTag = "loadDemandData";
        task.mId = "loadDemandData";
        task.cookieStatus = 2;

        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject json) {
                JSONArray dataArray = json.optJSONArray("data");
                ArrayList<Demand> mdemandList = new ArrayList<>();
                if (dataArray != null) {
                    Gson gson = GsonFactory.getSingletonGson();
                    JSONObject ob = null;
                    for (int i = 0; i < dataArray.length(); i++) {
                        ob = dataArray.optJSONObject(i);
                        Demand demand = gson.fromJson(ob.toString(), Demand.class);
                        mdemandList.add(demand);
                    }
                }

                // On the first success the list is created. On a refresh the old rows are dropped
                // before adding, so pages are not doubled. On load-more the new page is appended.
                if(demandList == null){
                    demandList = new ArrayList<>();
                }else if (isRefresh){
                    demandList.clear();
                }

                demandList.addAll(mdemandList);

                refreshRecyclerView();
                // Both completion calls are made whatever gesture started the load, so whichever
                // indicator is spinning stops.
                if (mRecyclerView != null) {
                    mRecyclerView.loadMoreComplete();
                    mRecyclerView.refreshComplete();
                }
                cancelProgressDialog();
            }

            @Override
            public void onFail(String errorMsg, int errorCode, boolean b) {
                MyToast.showToast(MyDemandActivity.this, errorMsg);
                if (mRecyclerView != null) {
                    mRecyclerView.loadMoreComplete();
                    mRecyclerView.refreshComplete();
                }
                cancelProgressDialog();
            }
        });
    }

    @Override
    protected void myOnClick(View v) {
        if(v.getId() == R.id.my_demand_btn_back){
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 111: MyDemandAdapter's price picker sent an invitation, so the demand's status changed.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            refreshOrderRadar();
        }
    }

    /**
     * Reloads from the first page, replacing all rows held.
     */
    public void refreshOrderRadar() {
        loadDemandData(true);
    }
}
