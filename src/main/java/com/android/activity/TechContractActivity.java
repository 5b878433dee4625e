/*
 * Shows the contract records of one technician, whose id, name and photo arrive as Intent extras,
 * and lets the user start a new contract or swipe to delete some existing ones. The rows live in
 * searchContractLists, which the load, delete and refresh paths all share. Each network callback
 * edits that list and then calls refreshSearchRecyclerView, which sets per-row swipe permission
 * and either creates the adapter or notifies it. Creating a contract needs the online service info
 * held by ServiceManager; when it is absent, loadServiceInfo fetches and stores it and then opens
 * the sign dialog. A successful creation, through either dialog path, triggers a reload of the
 * list.
 */
package com.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.activity.dialog.ContractSignDialog;
import com.android.activity.dialog.MyAlertDialog;
import com.android.adapter.ContractAdapter;
import com.android.application.DaowayApplication;
import com.android.bean.Contract;
import com.android.bean.Service1;
import com.android.control.manager.ServiceManager;
import com.android.control.tool.DisplayUtil;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.MyToast;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;
import com.fentalix.controler.tools.download.RequestParams;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 技师-合同记录
 */
public class TechContractActivity extends MyBaseActivity {

    /**
     * Technician id from the Intent; added to the list query only when non-empty, and sent as
     * techUserIds when a contract is appended.
     */
    private String dwid;
    /**
     * Besides the title, this gates loading: with an empty or null name the list is shown empty
     * and no request is made.
     */
    private String techName;
    private String techPhoto;

    /**
     * Empty-state view; refreshSearchRecyclerView shows it only when its caller says the list is
     * empty.
     */
    private View noDataLayout;

    private SwipeRecyclerView mRecyclerView;
    private ContractAdapter mSearchAdapter;

    /**
     * Created lazily and afterwards only cleared and refilled in place, never replaced; it is
     * non-null before every call to refreshSearchRecyclerView.
     */
    private ArrayList<Contract> searchContractLists;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tech_contract);

        // getStringExtra returns null for a missing extra, so each of these three fields may be
        // null.
        dwid = getIntent().getStringExtra("dwid");
        techName = getIntent().getStringExtra("tech_name");
        techPhoto = getIntent().getStringExtra("tech_photo");

        noDataLayout = findViewById(R.id.cm_nodata_bg);
        // Both buttons are handled by the id checks in myOnClick.
        findViewById(R.id.cm_btn_back).setOnClickListener(this);
        findViewById(R.id.cm_btn_create_contract).setOnClickListener(this);

        // Must run before startSearchContract: with no tech name that method refreshes
        // synchronously, and the refresh calls setSwipeItemMenuEnabled and setAdapter on the
        // recycler view.
        initRecyclerView();

        if (!MyTextUtil.isEmptyString(techName)) {
            TextView titleView = findViewById(R.id.cm_tv_title);
            titleView.setText(String.format("合同记录（%s）", techName));
        }

        startSearchContract();
    }

    private void initRecyclerView() {
        mRecyclerView = findViewById(R.id.cm_search_recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Every row gets the same single delete item on its right; whether a row can actually be
        // swiped open is set per position in refreshSearchRecyclerView.
        mRecyclerView.setSwipeMenuCreator((leftMenu, rightMenu, viewType) -> {
            SwipeMenuItem deleteItem = new SwipeMenuItem(this); // 各种文字和图标属性设置。
            deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            deleteItem.setBackgroundColorResource(R.color.text_5);
            // 80 dp converted to pixels for the current screen density.
            deleteItem.setWidth(DisplayUtil.dip2px(this, 80));
            deleteItem.setText("删除");
            deleteItem.setTextSize(14);
            deleteItem.setTextColor(ContextCompat.getColor(this, R.color.text_2));
            rightMenu.addMenuItem(deleteItem); // 在Item右侧添加一个菜单。
        });

        // The menu is closed before anything else; the size check skips a position that no longer
        // exists in the list, and deletion goes by contract id so the success callback can find
        // the row even if positions shift.
        mRecyclerView.setOnItemMenuClickListener((menuBridge, adapterPosition) -> {
            menuBridge.closeMenu();

            if (searchContractLists != null && searchContractLists.size() > adapterPosition) {
                Contract info = searchContractLists.get(adapterPosition);
                deleteContract(info.getId());
            }
        });
    }

    @Override
    protected void myOnClick(View v) {
        int id = v.getId();
        if (id == R.id.cm_btn_back) {
            finish();
        } else if (id == R.id.cm_btn_create_contract) {
            // Without the online service info, it is fetched first and the sign dialog is opened
            // from that callback; the return keeps the dialog from opening twice.
            if (ServiceManager.getInstance(this).getServiceOnline() == null) {
                loadServiceInfo();
                return;
            }

            showSignDialog();
        }
    }

    private void showSignDialog() {
        // The dialog reports a type: 1 opens ContractInfoActivity for a result with request code
        // 120, 2 appends a contract for this technician, -1 opens the sign-account screen; any
        // other value does nothing.
        ContractSignDialog dialog = new ContractSignDialog(this, type -> {
            if (type == 1) {
                Intent intent = new Intent(this, ContractInfoActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("dwid", dwid);
                intent.putExtra("tech_name", techName);
                intent.putExtra("tech_photo", techPhoto);
                startActivityForResult(intent, 120);
            } else if (type == 2) {
                loadAppendContractInfo(dwid);
            } else if (type == -1) {
                startActivity(new Intent(this, MySignAccountActivity.class));
            }
        });
    }

    private void refreshSearchRecyclerView(boolean isShowNoData) {
        if (searchContractLists != null) {
            for (int i = 0; i < searchContractLists.size(); i++) {
                Contract info = searchContractLists.get(i);
                int state = info.getState();
                // 只有这几种状态的合同允许侧滑删除
                boolean enable = state == 2
                        || state == 3
                        || state == 6;
                // Swipe permission is kept per position, so it is set again for every row on each
                // refresh; after a delete, rows below move up one index and need the flag of their
                // own state, not the removed row's.
                mRecyclerView.setSwipeItemMenuEnabled(i, enable);
            }
        }

        // The adapter is built once on the first refresh; later refreshes only notify it because
        // the list object stays the same.
        if (mSearchAdapter == null) {
            mSearchAdapter = new ContractAdapter(this, searchContractLists);
            mRecyclerView.setAdapter(mSearchAdapter);
        } else {
            mSearchAdapter.notifyDataSetChanged();
        }

        noDataLayout.setVisibility(isShowNoData ? View.VISIBLE : View.GONE);
    }

    private void startSearchContract() {
        // No name means no query: the list is emptied and the no-data view shown immediately.
        if (MyTextUtil.isEmptyString(techName)) {
            if (searchContractLists == null) {
                searchContractLists = new ArrayList<>();
            } else {
                searchContractLists.clear();
            }

            refreshSearchRecyclerView(true);
            return;
        }

        showProgressDialog();
        DownloadTask task = new DownloadTask();
        // Asks for the first 50 records (start 0, size 50) with the name URL-encoded; the dwid
        // parameter is appended only when dwid is non-empty, so a null or empty dwid queries by
        // name alone.
        task.mUrl = DaowayApplication.BASE_URL + "/daoway/rest/WuKong/getServiceWukongContracts?size=50&start=0&techName=" + Util.getStringByURLEncode(techName) + (TextUtils.isEmpty(dwid) ? "" : "&dwid=" + dwid);
        task.mTag = "loadContractList";
        task.mId = task.mTag + techName;
        task.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {

            @Override
            public void onSuccess(JSONObject result) {
                // A response without a "data" array leaves the temporary list empty, which clears
                // the shown list and shows the no-data view.
                JSONArray arr = result.optJSONArray("data");
                // Parsing goes into a temporary list first, so the shared list is cleared only
                // after every element has been read; if Gson throws on a bad element, the previous
                // rows stay shown.
                ArrayList<Contract> tempContractLists = new ArrayList<Contract>();
                if (arr != null) {
                    Gson gson = GsonFactory.getSingletonGson();
                    for (int i = 0; i < arr.length(); i++) {
                        Contract contract = gson.fromJson(arr.opt(i).toString(), Contract.class);
                        tempContractLists.add(contract);
                    }

                }

                if (searchContractLists == null) {
                    searchContractLists = new ArrayList<>();
                } else {
                    searchContractLists.clear();
                }
                searchContractLists.addAll(tempContractLists);
                refreshSearchRecyclerView(searchContractLists.size() == 0);

                cancelProgressDialog();
            }

            @Override
            public void onFail(String error, int code, boolean isNetError) {
                cancelProgressDialog();
                MyToast.showDialog(TechContractActivity.this, error);
            }
        });
    }

    private void loadServiceInfo() {
        showProgressDialog();
        // The service id comes from the application and is passed to the shared ServiceManager
        // loader.
        final String serviceId = DaowayApplication.getServiceId();
        ServiceManager.getInstance(this).loadServiceInfo(serviceId, false, new MyDownloadListener() {

            @Override
            public void onSuccess(JSONObject result) {
                JSONObject data = result.optJSONObject("data");
                if (data != null) {
                    Gson gson = GsonFactory.getSingletonGson();
                    Service1 service1 = gson.fromJson(data.toString(), Service1.class);
                    // Stored in the ServiceManager singleton so later create clicks skip this
                    // fetch.
                    ServiceManager.getInstance(TechContractActivity.this).setServiceOnline(service1);

                    // The dialog opens only when the response carried a "data" object; otherwise
                    // only the progress dialog closes.
                    showSignDialog();
                }
                cancelProgressDialog();
            }

            @Override
            public void onFail(String error, int code, boolean isNetError) {
                MyToast.showToast(TechContractActivity.this, error);
                cancelProgressDialog();
            }
        });
    }

    /**
     * Called with dwid, so the request names this one technician in techUserIds along with the
     * logged-in user id.
     */
    private void loadAppendContractInfo(String techUserIds) {
        showProgressDialog();
        RequestParams params = new RequestParams("POST");
        params.addBodyParameter("userId", DaowayApplication.getLoginUserId());
        params.addBodyParameter("techUserIds", techUserIds);

        DownloadTask task = new DownloadTask();
        task.mUrl = DaowayApplication.BASE_URL + "/daoway/rest/WuKong/v2/addContractInfo";
        task.requestParams = params;
        task.mTag = "loadAppendContractInfo";
        task.mId = task.mTag;
        task.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {

            @Override
            public void onSuccess(JSONObject result) {

                // RESULT_OK tells the launching screen that contracts changed, and the list is
                // reloaded to include the new entry.
                setResult(Activity.RESULT_OK);
                startSearchContract();

                MyAlertDialog dialog = new MyAlertDialog(TechContractActivity.this);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.setTitle("签约流程已发起");
                dialog.setMessage("请告知相关技师在“上单APP-我的-加入商家-合同管理”中进行签约");
                dialog.setPositiveButton("我知道了", null);
                cancelProgressDialog();
            }

            @Override
            public void onFail(String error, int code, boolean isNetError) {
                cancelProgressDialog();
                MyToast.showDialog(TechContractActivity.this, error);
            }
        });
    }

    /**
     * Sends the contract id; the local list is changed only after the server reports success.
     */
    private void deleteContract(String wukongContractInfoId) {
        showProgressDialog();
        RequestParams params = new RequestParams("POST");
        params.addBodyParameter("id", wukongContractInfoId);

        DownloadTask task = new DownloadTask();
        task.mUrl = DaowayApplication.BASE_URL + "/daoway/rest/WuKong/delContract";
        task.requestParams = params;
        task.mTag = "deleteContract";
        task.mId = task.mTag + wukongContractInfoId;
        task.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {

            @Override
            public void onSuccess(JSONObject result) {
                MyToast.showToast(TechContractActivity.this, "删除成功");
                if (searchContractLists != null) {
                    // Removes the first row whose id matches and stops at once, so no index shifts
                    // during the loop; if no row matches, the list is unchanged.
                    for (int i = 0; i < searchContractLists.size(); i++) {
                        Contract info = searchContractLists.get(i);
                        if (TextUtils.equals(info.getId(), wukongContractInfoId)) {
                            searchContractLists.remove(i);
                            break;
                        }
                    }

                    // Refreshing again recomputes swipe flags for the shifted rows and shows the
                    // no-data view when the last row was removed.
                    refreshSearchRecyclerView(searchContractLists.size() == 0);
                }

                cancelProgressDialog();
            }

            @Override
            public void onFail(String error, int code, boolean isNetError) {
                cancelProgressDialog();
                MyToast.showDialog(TechContractActivity.this, error);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 120 is the request code used when ContractInfoActivity is started from the sign dialog;
        // only a RESULT_OK from it triggers a reload.
        if (requestCode == 120 && resultCode == Activity.RESULT_OK) {
            startSearchContract();
        }
    }
}
