/*
 * Shows the merchant's contracts in a SwipeRecyclerView, paged 20 at a time, filtered by the
 * server-side state picked with four tabs. A tab click sets state and reloads from offset 0, while
 * load-more appends from the current list size. Swiping a row opens a delete item, which posts the
 * contract id and then removes the matching entry locally. refreshRecyclerView recomputes which
 * rows may be swiped after every change and either rebuilds or notifies the adapter.
 * onActivityResult handles request codes 121, 120 and 155: the first two reset the filter to all
 * and reload, and 155 reloads service info.
 */
package com.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.activity.dialog.MyAlertDialog;
import com.android.adapter.ContractAdapter;
import com.android.application.DaowayApplication;
import com.android.bean.Contract;
import com.android.bean.Service1;
import com.android.control.manager.ServiceManager;
import com.android.control.tool.DisplayUtil;
import com.android.daowaymerchant.R;
import com.android.view.MyToast;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;
import com.fentalix.controler.tools.download.RequestParams;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 合同管理
 *
 */
public class ContractManagerActivity extends MyBaseActivity {

    private SwipeRecyclerView mRecyclerView;
    private ContractAdapter mAdapter;
    private View noDataLayout;

    /**
     * Exactly one tab is highlighted at a time, set through changeTabSelected.
     */
    private TextView tvTab1, tvTab2, tvTab3, tvTab4;
    /**
     * The state filter sent to the server; -1 means no state parameter is sent, which pairs with
     * tab 4.
     */
    private int state;
    /**
     * Null until the first successful load; the same instance is passed to the adapter and changed
     * in place.
     */
    private ArrayList<Contract> contracts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_manager);
        findViewById(R.id.cm_btn_back).setOnClickListener(this);

        noDataLayout = findViewById(R.id.cm_nodata_bg);
        findViewById(R.id.cm_account_nodata_btn).setOnClickListener(this);
        findViewById(R.id.cm_btn_search_contract).setOnClickListener(this);
        findViewById(R.id.cm_btn_create_contract).setOnClickListener(this);

        initRecyclerView();

        tvTab1 = (TextView) findViewById(R.id.cm_tv_tab_1);
        tvTab2 = (TextView) findViewById(R.id.cm_tv_tab_2);
        tvTab3 = (TextView) findViewById(R.id.cm_tv_tab_3);
        tvTab4 = (TextView) findViewById(R.id.cm_tv_tab_4);
        tvTab1.setOnClickListener(this);
        tvTab2.setOnClickListener(this);
        tvTab3.setOnClickListener(this);
        tvTab4.setOnClickListener(this);
        // The state is set to -1 and tab 4 is highlighted before the first load, so the filter and
        // the selected tab agree.
        state = -1;
        changeTabSelected(tvTab4);

        loadContractList(true);
    }

    private void initRecyclerView(){
        mRecyclerView = (SwipeRecyclerView) findViewById(R.id.cm_recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Every row gets one delete item in its right menu; whether a row can actually be swiped
        // open is set per position in refreshRecyclerView.
        SwipeMenuCreator mSwipeMenuCreator = (mSwipeLeftMenu, mSwipeRightMenu, viewType) -> {
            SwipeMenuItem mSwipeMenuItem = new SwipeMenuItem(ContractManagerActivity.this);
            mSwipeMenuItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            mSwipeMenuItem.setBackgroundColorResource(R.color.text_5);
            mSwipeMenuItem.setWidth(DisplayUtil.dip2px(this, 80));
            mSwipeMenuItem.setText("删除");
            mSwipeMenuItem.setTextSize(14);
            mSwipeMenuItem.setTextColor(ContextCompat.getColor(this,R.color.text_2));
            mSwipeRightMenu.addMenuItem(mSwipeMenuItem);
        };
        // 设置菜单创建器。
        mRecyclerView.setSwipeMenuCreator(mSwipeMenuCreator);

        // 设置菜单Item点击监听。
        mRecyclerView.setOnItemMenuClickListener((SwipeMenuBridge menuBridge, final int adapterPosition) -> {
            // The menu is closed first, and the size check ignores a position that lies past the
            // end of the list.
            menuBridge.closeMenu();
            if(contracts != null && contracts.size() > adapterPosition){
                deleteContract(contracts.get(adapterPosition).getId());
            }
        });

        // The default load-more footer calls loadContractList(false), which appends the next page.
        mRecyclerView.useDefaultLoadMore();
        mRecyclerView.setLoadMoreListener(() -> loadContractList(false));
    }

    /**
     * Fetches the current service, parses "data" into Service1 and stores it with
     * setServiceOnline; when "data" is missing, only the dialog is closed. It runs only after
     * request 155 returns OK.
     */
    private void loadServiceInfo(){
        showProgressDialog();
        ServiceManager.getInstance(this).loadServiceInfo(
                DaowayApplication.getServiceId(), false,
                new MyDownloadListener() {

                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        if(data != null){
                            Gson gson = GsonFactory.getSingletonGson();
                            Service1 service = gson.fromJson(data.toString(), Service1.class);
                            ServiceManager.getInstance(ContractManagerActivity.this).setServiceOnline(service);
                        }
                        cancelProgressDialog();
                    }

                    @Override
                    public void onFail(String operTag, int statusCode, boolean isNetworkError) {
                        MyToast.showToast(ContractManagerActivity.this, operTag);
                        cancelProgressDialog();
                    }
                });
    }

    // 删除合同
    private void deleteContract(final String contractId){
        showProgressDialog();
        RequestParams params = new RequestParams("POST");
        params.addBodyParameter("id", contractId);
        DownloadTask mDownloadTask = new DownloadTask();
        mDownloadTask.mUrl = DaowayApplication.BASE_URL + "/daoway/rest/WuKong/delContract";
        mDownloadTask.requestParams = params;
        mDownloadTask.mTag = "deleteContract";
        // The id includes the contract id, so deletes of different contracts get different ids.
        mDownloadTask.mId = mDownloadTask.mTag + contractId;
        mDownloadTask.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(
                mDownloadTask, new MyDownloadListener() {

                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        MyToast.showToast(ContractManagerActivity.this, "删除成功");
                        // Removes the first entry with a matching id instead of reloading;
                        // refreshRecyclerView(false) then keeps the adapter and recomputes the
                        // per-row swipe flags, since later rows shift up one position.
                        if (contracts != null) {
                            for (int i = 0; i < contracts.size(); i++) {
                                if (TextUtils.equals(contracts.get(i).getId(),
                                        contractId)) {
                                    contracts.remove(i);
                                    break;
                                }
                            }
                        }
                        refreshRecyclerView(false);
                        cancelProgressDialog();
                    }

                    @Override
                    public void onFail(String operTag, int statusCode,
                                       boolean isNetworkError) {
                        cancelProgressDialog();
                        // On failure the list is left unchanged and the message is shown as a
                        // dialog rather than a toast.
                        MyToast.showDialog(ContractManagerActivity.this,
                                operTag);
                    }
                });
    }

    // 获取合同列表
    private void loadContractList(final boolean isRefresh) {
        // The state parameter is added only when it is not -1; for example, state 5 appends
        // "&state=5".
        String strState = "";
        if(state != -1){
            strState = "&state=" + state;
        }
        // The progress dialog appears only when the list is empty, so a refresh or load-more over
        // existing rows shows no dialog.
        int count = 0;
        if(contracts != null){
            count = contracts.size();
        }
        // With 20 contracts loaded, load-more sends start=20, while a refresh sends start=0.
        int size = 0;
        if(!isRefresh){
            size = count;
        }
        if(count == 0){
            showProgressDialog();
        }
        DownloadTask mDownloadTask = new DownloadTask();
        mDownloadTask.mUrl = DaowayApplication.BASE_URL
                + "/daoway/rest/WuKong/getServiceWukongContracts"
                + "?size=20&start=" + size + strState;
        mDownloadTask.mTag = "loadContractList";
        // The id joins the tag and the state, not the offset, so a refresh and a load-more on the
        // same tab share one id.
        mDownloadTask.mId = mDownloadTask.mTag + state;
        mDownloadTask.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(
                mDownloadTask, new MyDownloadListener() {

                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        JSONArray mJSONArray = jsonObject.optJSONArray("data");
                        ArrayList<Contract> tempList = new ArrayList<Contract>();
                        if(mJSONArray != null){
                            Gson gson = GsonFactory.getSingletonGson();
                            for (int i = 0; i < mJSONArray.length(); i++) {
                                Contract mContract = gson
                                        .fromJson(
                                                mJSONArray.opt(i)
                                                        .toString(),
                                                Contract.class);
                                tempList.add(mContract);
                            }
                        }
                        if(contracts == null){
                            contracts = new ArrayList<>();
                        } else if(isRefresh){
                            contracts.clear();
                        }
                        contracts.addAll(tempList);

                        // The first argument is true only when the combined list is empty; the
                        // second is true when this page returned anything, so an empty page ends
                        // paging.
                        mRecyclerView.loadMoreFinish(contracts.size() == 0, tempList.size() > 0);
                        refreshRecyclerView(isRefresh);
                        cancelProgressDialog();
                    }

                    @Override
                    public void onFail(String operTag, int statusCode,
                                       boolean isNetworkError) {
                        cancelProgressDialog();
                        if(mRecyclerView != null){
                            // A failure reports non-empty data and more available, which leaves
                            // load-more enabled.
                            mRecyclerView.loadMoreFinish(false, true);
                        }
                        MyToast.showDialog(ContractManagerActivity.this,
                                operTag);
                    }
                });
    }

    /**
     * Must run after every change to contracts, because swipe flags are stored by position and go
     * stale when rows move.
     */
    private void refreshRecyclerView(boolean isRefresh){
        // 是否允许删除
        if(contracts != null) {
            for (int i = 0; i < contracts.size(); i++) {
                int state = contracts.get(i).getState();
                // Deletion is allowed only for states 2, 3 and 6; a contract in state 1, for
                // example, gets no swipe menu.
                boolean enable = (state == 2 || state == 3 || state == 6);
                mRecyclerView.setSwipeItemMenuEnabled(i, enable);
            }
        }

        // A refresh, or the first call, builds and sets a new adapter; otherwise the existing one
        // is notified.
        if (mAdapter != null && !isRefresh) {
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter = new ContractAdapter(ContractManagerActivity.this,
                    contracts);
            mRecyclerView.setAdapter(mAdapter);
        }
        noDataLayout.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void myOnClick(View v) {
        if(v.getId()==R.id.cm_btn_back){
            finish();
        }else if(v.getId()==R.id.cm_btn_search_contract){
            Intent intent = new Intent(this,SearchContractActivity.class);
            startActivity(intent);
        }else if(v.getId()==R.id.cm_account_nodata_btn){
            Intent intent = new Intent(this,
                    MySignAccountActivity.class);
            // Request code 155 is handled in onActivityResult by reloading service info.
            startActivityForResult(intent, 155);
        }else if(v.getId() == R.id.cm_btn_create_contract){
            // Shows an instruction dialog only; no request or new screen is started.
            MyToast.showDialog(this, "发起合同",
                    "请在技师管理找中到需要签署合同的技师后，进入“技师详情”-“合同记录”，向其发起合同。",
                    "我知道了", null);
        } else if(v.getId() == R.id.cm_tv_tab_1){
            changeTabSelected(tvTab1);
            // Each tab sets its state before reloading, because loadContractList reads the field
            // to build the URL.
            state = 0;
            loadContractList(true);
        } else if(v.getId() == R.id.cm_tv_tab_2){
            changeTabSelected(tvTab2);
            state = 1;
            loadContractList(true);
        } else if(v.getId() == R.id.cm_tv_tab_3){
            changeTabSelected(tvTab3);
            state = 5;
            loadContractList(true);
        } else if(v.getId() == R.id.cm_tv_tab_4){
            changeTabSelected(tvTab4);
            state = -1;
            loadContractList(true);
        }
    }

    /**
     * All four tabs are first cleared of selection and fake bold, and then only the chosen tab
     * gets both.
     */
    private void changeTabSelected(TextView selectTab){
        tvTab1.setSelected(false);
        tvTab2.setSelected(false);
        tvTab3.setSelected(false);
        tvTab4.setSelected(false);
        tvTab1.getPaint().setFakeBoldText(false);
        tvTab2.getPaint().setFakeBoldText(false);
        tvTab3.getPaint().setFakeBoldText(false);
        tvTab4.getPaint().setFakeBoldText(false);
        selectTab.setSelected(true);
        selectTab.getPaint().setFakeBoldText(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 121 with OK resets the filter to all, highlights tab 4, reloads, and builds a
        // non-cancelable alert dialog.
        if (requestCode == 121) {
            if(resultCode == RESULT_OK){
                state = -1;
                changeTabSelected(tvTab4);
                loadContractList(true);
                MyAlertDialog mMyAlertDialog = new MyAlertDialog(this);
                mMyAlertDialog.setCanceledOnTouchOutside(false);
                mMyAlertDialog.setCancelable(false);
                mMyAlertDialog.setTitle("签约流程已发起");
                mMyAlertDialog.setMessage("请告知相关技师在“上单APP-我的-加入商家-合同管理”中进行签约");
                mMyAlertDialog.setPositiveButton("我知道了", null);
            }
        }else if (requestCode == 120) {
            if(resultCode == RESULT_OK){
                state = -1;
                changeTabSelected(tvTab4);
                loadContractList(true);
            }
        } else if(requestCode == 155){
            if (resultCode == RESULT_OK) {
                loadServiceInfo();
            }
        }
    }
}
