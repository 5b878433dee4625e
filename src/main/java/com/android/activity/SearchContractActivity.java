/*
 * Searches contracts by technician name, shows the matches in a swipeable list and lets the user
 * delete some of them. The name comes from the optional "search_name" extra or from the keyboard's
 * search action, and startSearchContract fetches up to 50 matches into searchContractLists.
 * refreshSearchRecyclerView enables the swipe delete menu row by row from each contract's state
 * and redraws the ContractAdapter. A menu tap calls deleteContract, which on success removes the
 * matching entry from the same list and redraws.
 */
package com.android.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.adapter.ContractAdapter;
import com.android.application.DaowayApplication;
import com.android.bean.Contract;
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
 * Description:l历史合同 搜索页
 **/
public class SearchContractActivity extends MyBaseActivity {

    private View noDataLayout;
    private EditText etInput;
    private ImageView ivClear;
    private SwipeRecyclerView mRecyclerView;

    private ContractAdapter mSearchAdapter;
    /**
     * Shared by the adapter and the swipe handlers. Once created it is cleared and refilled in
     * place, never reassigned, so it stays the instance passed to ContractAdapter.
     */
    private ArrayList<Contract> searchContractLists;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_contract);

        String searchName = getIntent().getStringExtra("search_name");
        noDataLayout = findViewById(R.id.cm_nodata_bg);

        etInput = (EditText) findViewById(R.id.cm_edit_search);
        ivClear = (ImageView) findViewById(R.id.cm_edit_iv_clear);
        ivClear.setOnClickListener(this);
        // Only the clear icon reacts to typing; searches run from the keyboard action, not on each
        // change.
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ivClear.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                // The keyword is trimmed, and a blank one is ignored without clearing the list or
                // showing a dialog.
                String key = etInput.getText().toString().trim();
                if (!MyTextUtil.isEmptyString(key)) {
                    showProgressDialog();
                    startSearchContract(key);
                    hideSoftInput();
                }
            }
            return false;
        });
        initRecyclerView();
        if (MyTextUtil.isEmptyString(searchName)) {
            etInput.requestFocus(100);
            showSoftInput();
        } else {
            // Setting the text here also makes the clear icon visible through the watcher above.
            etInput.setText(searchName);
            startSearchContract(searchName);
        }
    }

    private void initRecyclerView() {
        mRecyclerView = (SwipeRecyclerView) findViewById(R.id.cm_search_recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Every row gets the same single 80dp delete item on its right. Whether a row can actually
        // be swiped open is decided per position in refreshSearchRecyclerView.
        mRecyclerView.setSwipeMenuCreator((leftMenu, rightMenu, viewType) -> {
            SwipeMenuItem deleteItem = new SwipeMenuItem(SearchContractActivity.this);
            deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            deleteItem.setBackgroundColorResource(R.color.text_5);
            deleteItem.setWidth(DisplayUtil.dip2px(SearchContractActivity.this, 80));
            deleteItem.setText("删除");
            deleteItem.setTextSize(14);
            deleteItem.setTextColor(ContextCompat.getColor(SearchContractActivity.this, R.color.text_2));
            rightMenu.addMenuItem(deleteItem);
        });
        mRecyclerView.setOnItemMenuClickListener((closeable, position) -> {
            closeable.closeMenu();
            // The list size is checked before indexing, so a position the list no longer holds
            // does not throw.
            if (searchContractLists != null && searchContractLists.size() > position) {
                deleteContract(searchContractLists.get(position).getId());
            }
        });
    }

    @Override
    protected void myOnClick(View v) {
        int id = v.getId();
        if (id == R.id.cm_btn_back) {
            finish();
        } else if (id == R.id.cm_edit_iv_clear) {
            etInput.setText("");
            startSearchContract(null);
            etInput.requestFocus(200);
            showSoftInput(etInput);
        }
    }

    /**
     * isNoData comes from the caller, so a cleared search can show an empty list without the
     * no-data view. Swipe enablement is set by index for each current row before the redraw;
     * deletions shift indices, which is why deleteContract calls this again.
     */
    private void refreshSearchRecyclerView(boolean isNoData) {
        if (searchContractLists != null) {
            for (int i = 0; i < searchContractLists.size(); i++) {
                int status = searchContractLists.get(i).getState();
                // only contracts in states 2, 3 and 6 can be deleted by swiping
                mRecyclerView.setSwipeItemMenuEnabled(i, status == 2 ||
                        status == 3 ||
                        status == 6);
            }
        }

        // The adapter is built on the first refresh with the list instance; later refreshes only
        // notify it.
        if (mSearchAdapter == null) {
            mSearchAdapter = new ContractAdapter(SearchContractActivity.this, searchContractLists);
            mRecyclerView.setAdapter(mSearchAdapter);
        } else {
            mSearchAdapter.notifyDataSetChanged();
        }
        noDataLayout.setVisibility(isNoData ? View.VISIBLE : View.GONE);
    }


    /**
     * 开始搜索
     */
    private void startSearchContract(String searchKey) {
        // A key that MyTextUtil.isEmptyString treats as empty sends no request and just empties
        // the list.
        if (MyTextUtil.isEmptyString(searchKey)) {
            if (searchContractLists == null) {
                searchContractLists = new ArrayList<>();
            } else {
                searchContractLists.clear();
            }
            refreshSearchRecyclerView(false);
        } else {
            DownloadTask mDownloadTask = new DownloadTask();
            // Asks for the first 50 contracts matching the URL-encoded technician name. The task
            // id includes the key, so each keyword gets its own id.
            mDownloadTask.mUrl = DaowayApplication.BASE_URL + "/daoway/rest/WuKong/getServiceWukongContracts?size=50&start=0&techName=" + Util.getStringByURLEncode(searchKey);
            mDownloadTask.mTag = "loadContractList";
            mDownloadTask.mId = mDownloadTask.mTag + searchKey;
            mDownloadTask.cookieStatus = 2;
            DownloadCenter.getInstance(this).start(mDownloadTask, new MyDownloadListener() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    JSONArray tempArray = jsonObject.optJSONArray("data");
                    // Results are parsed into a temporary list first and only then copied into
                    // searchContractLists, so the shown list changes in one step. An absent "data"
                    // array yields zero rows and the no-data view.
                    ArrayList<Contract> tempList = new ArrayList<>();
                    if (tempArray != null) {
                        Gson gson = GsonFactory.getSingletonGson();
                        for (int i = 0; i < tempArray.length(); i++) {
                            tempList.add(gson.fromJson(tempArray.opt(i).toString(), Contract.class));
                        }
                    }
                    if (searchContractLists == null) {
                        searchContractLists = new ArrayList<>();
                    } else {
                        searchContractLists.clear();
                    }
                    searchContractLists.addAll(tempList);
                    refreshSearchRecyclerView(searchContractLists.size() == 0);
                    cancelProgressDialog();
                }

                @Override
                public void onFail(String failMsg, int errorCode, boolean shouldRetry) {
                    cancelProgressDialog();
                    // On failure the previous results are left unchanged and the message is shown
                    // as a dialog.
                    MyToast.showDialog(SearchContractActivity.this, failMsg);
                }
            });
        }
    }

    /**
     * 删除一条合同
     */
    private void deleteContract(String deleteId) {
        // Sends the id as a POST body parameter; the progress dialog stays open until a callback
        // runs.
        showProgressDialog();
        RequestParams params = new RequestParams("POST");
        params.addBodyParameter("id", deleteId);

        DownloadTask mDownloadTask = new DownloadTask();
        mDownloadTask.mUrl = DaowayApplication.BASE_URL + "/daoway/rest/WuKong/delContract";
        mDownloadTask.requestParams = params;
        mDownloadTask.mTag = "deleteContract";
        mDownloadTask.mId = mDownloadTask.mTag+deleteId;
        mDownloadTask.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(mDownloadTask, new MyDownloadListener() {

            @Override
            public void onSuccess(JSONObject jsonObject) {
                MyToast.showToast(SearchContractActivity.this, "删除成功");
                // Only the first entry with a matching id is removed. Swipe states are then
                // recomputed for the shifted positions, and the no-data view appears if that was
                // the last row.
                if (searchContractLists != null) {
                    for (int i = 0; i < searchContractLists.size(); i++) {
                        if (TextUtils.equals(searchContractLists.get(i).getId(), deleteId)) {
                            searchContractLists.remove(i);
                            break;
                        }
                    }
                    refreshSearchRecyclerView(searchContractLists.size() == 0);
                }
                cancelProgressDialog();
            }

            @Override
            public void onFail(String failMsg, int errorCode, boolean shouldRetry) {
                cancelProgressDialog();
                MyToast.showDialog(SearchContractActivity.this, failMsg);
            }
        });
    }
}
