/*
 * Lets the user search one service's prices by keyword, pick some of them, and return RESULT_OK to
 * the caller. Pressing search sends a request built from the service id, onlyQuick, the city and
 * the keyword. Each returned Price is synced with ServiceManager's temporary selection and then
 * shown through SelectPriceAdapter. The adapter calls refreshSubmitButtonView back when the
 * selection changes, and the button reads its count from ServiceManager, so the chosen items are
 * kept there rather than in this activity.
 */
package com.android.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.adapter.SelectPriceAdapter;
import com.android.application.DaowayApplication;
import com.android.bean.Price;
import com.android.control.manager.ServiceManager;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.MyToast;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchOrderPriceActivity extends MyBaseActivity {

    private RecyclerView mRecyclerView;
    private SelectPriceAdapter mSearchAdapter;
    /**
     * Taken from the "city" extra and sent as both the manualCity and city query parameters.
     */
    private String manualCity;
    /**
     * Null until the first successful search; the adapter keeps this same list object, so later
     * results clear and refill it in place.
     */
    private ArrayList<Price> priceLists;

    private View bottomLayout;
    private Button btnSubmit;

    private View noDataLayout;

    private EditText etInput;
    private ImageView ivClear;
    /**
     * Defaults to 0 when the "only_quick" extra is absent, and is passed straight into the query.
     */
    private int onlyQuick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isModifyStutusbar = false;
        super.onCreate(savedInstanceState);
        setStatusbarStatus(true, R.color.translucent, true);
        setContentView(R.layout.activity_search_order_price);
        manualCity = getIntent().getStringExtra("city");
        onlyQuick = getIntent().getIntExtra("only_quick", 0);
        findViewById(R.id.sop_btn_back).setOnClickListener(this);
        bottomLayout = findViewById(R.id.sop_bottom_layout);
        btnSubmit = (Button) findViewById(R.id.sop_btn_submit);
        btnSubmit.setOnClickListener(this);
        noDataLayout = findViewById(R.id.layout_sop_search_nodata_bg);
        etInput = findViewById(R.id.sop_et_search);
        ivClear = findViewById(R.id.sop_edit_iv_clear);
        ivClear.setOnClickListener(this);
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon only shows while the box holds text.
                ivClear.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etInput.setOnEditorActionListener((v, actionId, event) -> {
            // IME_NULL covers an Enter key press that is not a soft-keyboard search action.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                String s = etInput.getText().toString().trim();
                // Blank or whitespace-only input sends no request and shows no dialog.
                if (!MyTextUtil.isEmptyString(s)) {
                    showProgressDialog();
                    startSearchPrice(s);
                    hideSoftInput();
                }
            }
            // Returning false leaves the default editor-action handling in place.
            return false;
        });

        etInput.requestFocus(600);

        mRecyclerView = (RecyclerView) findViewById(R.id.sop_recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Sets the button state before any search, so items already in the temporary selection are
        // counted.
        refreshSubmitButtonView();
    }

    private void refreshSearchRecyclerView() {
        // The adapter is created on the first result, because priceLists is null before then;
        // later searches only notify it.
        if (mSearchAdapter == null) {
            mSearchAdapter = new SelectPriceAdapter(SearchOrderPriceActivity.this,
                    priceLists, this::refreshSubmitButtonView);
            mRecyclerView.setAdapter(mSearchAdapter);
        } else {
            mSearchAdapter.notifyDataSetChanged();
        }

        bottomLayout.setVisibility(priceLists.size() > 0 ? View.VISIBLE : View.GONE);

        // "No data" shows only when the box has text and the last search returned nothing.
        if (!TextUtils.isEmpty(etInput.getText()) && priceLists.size() <= 0) {
            noDataLayout.setVisibility(View.VISIBLE);
        } else {
            noDataLayout.setVisibility(View.GONE);
        }
    }

    private void refreshSubmitButtonView() {
        // The total covers the whole temporary selection, which can include prices picked in
        // earlier searches.
        int count = ServiceManager.getInstance(SearchOrderPriceActivity.this)
                .getTempPriceTotalCount();
        if (count > 0) {
            btnSubmit.setEnabled(true);
            btnSubmit.setAlpha(1f);
            // For example, a count of 3 gives "确定选择 共3项".
            btnSubmit.setText(String.format(Locale.CHINA, "确定选择 共%d项", count));
        } else {
            btnSubmit.setEnabled(false);
            btnSubmit.setAlpha(0.5f);
            btnSubmit.setText("确定选择");
        }
    }

    private void startSearchPrice(String keyword) {
        DownloadTask task = new DownloadTask();
        // Each value is URL-encoded, and size=50&start=0 fetches only the first 50 matches; no
        // further page is requested.
        task.mUrl = DaowayApplication.BASE_URL + "/daoway/rest/servicePrice/search?serviceId=" + DaowayApplication.getServiceId() +
                "&onlyQuick=" + onlyQuick + "&manualCity=" + Util.getStringByURLEncode(manualCity) +
                "&city=" + Util.getStringByURLEncode(manualCity) +
                "&keyword=" + Util.getStringByURLEncode(keyword) +
                "&size=50&start=0";
        task.mTag = "loadContractList";
        task.mId = "loadContractList" + keyword;
        task.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                JSONArray jsonArray = jsonObject.optJSONArray("data");
                ArrayList<Price> prices = new ArrayList<>();
                if (jsonArray != null) {
                    Gson gson = GsonFactory.getSingletonGson();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each array element is turned back into a JSON string and parsed into a
                        // Price.
                        Price price = gson.fromJson(jsonArray.opt(i).toString(), Price.class);
                        // Matches the parsed price with ServiceManager's temporary selection
                        // before it is displayed.
                        ServiceManager.getInstance(SearchOrderPriceActivity.this).syncPriceByTemp(price);
                        prices.add(price);
                    }
                }
                // The list is cleared rather than replaced, so the adapter, which holds a
                // reference to it, sees the new rows.
                if (priceLists == null) {
                    priceLists = new ArrayList<>();
                } else {
                    priceLists.clear();
                }
                priceLists.addAll(prices);
                refreshSearchRecyclerView();
                cancelProgressDialog();
            }

            @Override
            public void onFail(String str, int status, boolean networkFail) {
                // On failure the previous results stay on screen.
                cancelProgressDialog();
                MyToast.showDialog(SearchOrderPriceActivity.this, str);
            }
        });
    }

    @Override
    protected void myOnClick(View v) {
        int id = v.getId();
        if (id == R.id.sop_btn_back) {
            finish();
        } else if (id == R.id.sop_edit_iv_clear) {
            etInput.setText("");
        } else if (id == R.id.sop_btn_submit) {
            // No Intent data is attached; the selection stays in ServiceManager's temporary state.
            setResult(RESULT_OK);
            finish();
        }
    }
}
