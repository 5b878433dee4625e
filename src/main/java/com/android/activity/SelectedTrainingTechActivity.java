/*
 * Lets the merchant pick technicians for a training, either returning them to the calling screen
 * or saving them against a meeting on the server. On create it reads from the intent the
 * preselected dwids, the city whose group starts open and an optional meeting id, then loads the
 * technicians into technicianAllLists, which holds the selection state every other view reads.
 * refreshTechData sorts that list by city and builds techList: one header row per city plus every
 * row of the open city. Searches fill searchTechLists with separate objects whose selected flag is
 * copied from the master list by dwid, and clicks on them write back to it. Each selection change
 * refreshes the main list, the bottom panel built from selectedTechnicianLists and the submit
 * button.
 */
package com.android.activity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.application.DaowayApplication;
import com.android.bean.Technician;
import com.android.control.MyImageLoader;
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
import com.fentalix.controler.tools.extend.InputStream2String;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Shows the same technicians three ways: the grouped main list, the search results and the bottom
 * panel of selected ones, which has a 6-column grid and a 5-column grid.
 */
public class SelectedTrainingTechActivity extends MyBaseActivity {

    /**
     * Group key for technicians with no city, so they fall into one group shown under this label.
     */
    private static final String NULL_CITY = "无城市";
    private View btnSearch;
    private View btnSearchCancel;
    private EditText etInput;
    private ImageView ivClear;
    private View noDataLayout;
    private View noDataSearchLayout;
    private View searchInputLayout;
    private View searchListLayout;
    private Button btnSubmit;

    private MyTechAdapter mTechAdapter;
    private RecyclerView mRecyclerView;
    private MySearchTechAdapter mSearchTechAdapter;
    private RecyclerView mSearchRecyclerView;

    /**
     * Ids preselected by the caller. They are read only in the first load, and only when there is
     * no meeting id; after that the field is nulled.
     */
    private ArrayList<String> dwids;
    /**
     * Key of the single city group whose technician rows are shown; every other group shows only
     * its header row. The first value is the intent's city extra.
     */
    private String openCity;
    /**
     * When non-empty, the starting selection comes from each technician's train status, and submit
     * posts to the server instead of returning a result.
     */
    private String meetingId;

    /**
     * Rows the main adapter shows. They are rebuilt by refreshTechData from the same Technician
     * instances that technicianAllLists holds.
     */
    private ArrayList<Technician> techList;
    /**
     * Search results, parsed fresh on each search. Their selected flag is a copy taken from the
     * master list.
     */
    private ArrayList<Technician> searchTechLists;

    /**
     * Master list of every loaded technician. Submit, counts and group totals all read selection
     * from here.
     */
    private ArrayList<Technician> technicianAllLists;
    /**
     * Selected technicians in panel order. refreshSelectedTechnician keeps it in step with the
     * master list.
     */
    private ArrayList<Technician> selectedTechnicianLists = new ArrayList<>();

    LinearLayout mSttLayoutSeletedShousuo;
    View blackBGLayout;
    TextView mSttTextSelectedTitle;
    ImageView mSttButtonClose;
    RecyclerView mSttRecyclerSelectedShousuo;
    RecyclerView mSttRecyclerSelectedZhankai;

    /**
     * Becomes true once the user toggles any technician, and switches the panel title to its other
     * label.
     */
    boolean isEdited = false;

    /**
     * Main-looper handler that onDownloadOver uses to hand parsed results back to the UI thread.
     */
    Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_selected_training_tech);

        // The caller's extras: a list of preselected ids, the city group to open first and an
        // optional meeting id.
        dwids = getIntent().getStringArrayListExtra("dwids");
        openCity = getIntent().getStringExtra("city");
        meetingId = getIntent().getStringExtra("meeting_id");

        findViewById(R.id.stt_btn_back).setOnClickListener(this);
        btnSearch = findViewById(R.id.stt_btn_search);
        noDataLayout = findViewById(R.id.stt_layout_no_data);
        searchInputLayout = findViewById(R.id.stt_search_input_layout);
        searchListLayout = findViewById(R.id.stt_search_list_layout);
        btnSearchCancel = findViewById(R.id.stt_search_btn_cancel);
        btnSubmit = findViewById(R.id.stt_btn_submit);
        etInput = findViewById(R.id.stt_edit_search);
        ivClear = findViewById(R.id.stt_edit_iv_clear);
        noDataSearchLayout = findViewById(R.id.stt_layout_search_no_data);
        btnSearch.setOnClickListener(this);
        btnSearchCancel.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        btnSearch.setOnClickListener(this);
        ivClear.setOnClickListener(this);
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is visible only while the field holds text, so clearing the field
                // also hides it.
                ivClear.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Runs the search for the IME search action and for IME_NULL, which the Enter key
        // produces. Returning false leaves the editor's default handling in place.
        etInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || actionId == EditorInfo.IME_NULL) {
                requestSearch();
                hideSoftInput();
            }
            return false;
        });

        mRecyclerView = (RecyclerView) findViewById(R.id.stt_recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSearchRecyclerView = (RecyclerView) findViewById(R.id.stt_search_recyclerview);
        mSearchRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mSttLayoutSeletedShousuo = ((LinearLayout) findViewById(R.id.stt_layout_selected));
        mSttTextSelectedTitle = ((TextView) findViewById(R.id.stt_text_selected_title));
        mSttButtonClose = ((ImageView) findViewById(R.id.stt_button_close));
        mSttRecyclerSelectedShousuo = ((RecyclerView) findViewById(R.id.stt_recycler_selected_shousuo));
        // Six columns, matching the six-item cap in MySelectedTechAdapter.getItemCount.
        mSttRecyclerSelectedShousuo.setLayoutManager(new GridLayoutManager(this, 6));
        mSttRecyclerSelectedZhankai = ((RecyclerView) findViewById(R.id.stt_recycler_selected_zhankai));
        // Five columns, matching the width/5 sizing in MySelectedTechProAdapter's ViewHolder.
        mSttRecyclerSelectedZhankai.setLayoutManager(new GridLayoutManager(this, 5));
        ViewGroup.LayoutParams zhankaiParams = mSttRecyclerSelectedZhankai.getLayoutParams();
        // Panel height minus a 45dp header. For example, a 2000px screen at density 3 gives
        // 2000*0.635 - 135 = 1135px.
        zhankaiParams.height = (int) (Util.getScreenHeight(SelectedTrainingTechActivity.this) * 0.635 - DisplayUtil.dip2px(SelectedTrainingTechActivity.this, 45));
        // The close button, the "more" button and the dimmed background all toggle the panel
        // through onClosedClick.
        mSttButtonClose.setOnClickListener(this::onClosedClick);
        findViewById(R.id.stt_button_more_selected).setOnClickListener(this::onClosedClick);
        blackBGLayout = findViewById(R.id.stt_layout_black_bg);
        blackBGLayout.setOnClickListener(this::onClosedClick);

        // Created before the load starts, so click handlers and refresh methods that iterate the
        // list never see null.
        technicianAllLists = new ArrayList<>();
        loadTechLists();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {

            // While search is open, Back closes the search instead of leaving the screen;
            // otherwise the superclass handles the key.
            if (btnSearchCancel.getVisibility() == View.VISIBLE) {
                hideSearchView();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void myOnClick(View v) {
        int id = v.getId();
        if (id == R.id.stt_btn_back) {

            // The toolbar back button behaves the same way as the hardware Back key while search
            // is open.
            if (btnSearchCancel.getVisibility() == View.VISIBLE) {
                hideSearchView();
                return;
            }
            finish();
        } else if (id == R.id.stt_btn_search) {

            // Entering search hides the search button and the bottom panel. The keyboard is
            // requested 300 ms after the field is given focus.
            btnSearch.setVisibility(View.GONE);
            btnSearchCancel.setVisibility(View.VISIBLE);
            searchInputLayout.setVisibility(View.VISIBLE);
            searchListLayout.setVisibility(View.VISIBLE);
            etInput.requestFocus();
            new Handler(Looper.getMainLooper())
                    .postDelayed(this::showSoftInput, 300);
            mSttLayoutSeletedShousuo.setVisibility(View.GONE);
        } else if (id == R.id.stt_search_btn_cancel) {

            hideSearchView();
        } else if (id == R.id.stt_edit_iv_clear) {

            etInput.setText("");
        } else if (id == R.id.stt_btn_submit) {

            // Builds the comma-joined dwids and the display names in master-list order. For ids a,
            // b and c the result is "a,b,c".
            StringBuilder sb = new StringBuilder();
            ArrayList<String> nameList = new ArrayList<>();
            for (Technician con : technicianAllLists) {
                if (con.isSelected()) {
                    if (sb.length() > 0) {
                        sb.append(",");
                    }
                    sb.append(con.getDwid());
                    nameList.add(con.getSourceName());
                }
            }

            // In meeting mode, submit only starts the save request. The result and finish come
            // from that request's success callback.
            if (!MyTextUtil.isEmptyString(meetingId)) {
                requestMeetingModifyTechs(meetingId, sb.toString(), 0);
                return;
            }

            // Summary text for the caller. For three names [A, B, C] it gives "A、B等 共3人", for two
            // "A、B", for one just the name, and for none the empty string.
            String names = "";
            if (nameList.size() > 2) {
                names = String.format(Locale.CHINA, "%s、%s等 共%d人", nameList.get(0), nameList.get(1), nameList.size());
            } else if (nameList.size() == 2) {
                names = String.format(Locale.CHINA, "%s、%s", nameList.get(0), nameList.get(1));
            } else if (nameList.size() == 1) {
                names = nameList.get(0);
            }

            Intent intent = new Intent();
            intent.putExtra("dwids", sb.toString());
            intent.putExtra("names", names);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Resets search to its idle state. Clearing the text also hides the clear icon through the
     * text watcher, and the results are emptied and redrawn.
     */
    private void hideSearchView() {
        btnSearchCancel.setVisibility(View.GONE);
        searchInputLayout.setVisibility(View.GONE);
        searchListLayout.setVisibility(View.GONE);
        etInput.setText("");
        etInput.clearFocus();
        hideSoftInput();

        if (searchTechLists != null) {
            searchTechLists.clear();
        }
        refreshSearchRecyclerView();
        btnSearch.setVisibility(View.VISIBLE);
        // After 300 ms the keyboard is hidden again, and the panel comes back only if at least one
        // technician is selected.
        new Handler(Looper.getMainLooper())
                .postDelayed(() -> {
                    hideSoftInput();
                    if (selectedTechnicianLists != null && !selectedTechnicianLists.isEmpty()) {
                        mSttLayoutSeletedShousuo.setVisibility(View.VISIBLE);
                    } else {
                        mSttLayoutSeletedShousuo.setVisibility(View.GONE);
                    }
                }, 300);
    }

    //<editor-fold desc="网络请求">

    private void loadTechLists() {
        // Loads every technician for the current service from the server, adding meetingId as a
        // query when set. The progress dialog closes in both callbacks.
        showProgressDialog();

        DownloadTask task = new DownloadTask();
        task.mUrl = DaowayApplication.BASE_URL + "/daoway/rest/technicians/train/"
                + DaowayApplication.getServiceId()
                + (MyTextUtil.isEmptyString(meetingId) ? "" : "?meetingId=" + meetingId);
        String tag = "loadTechLists9999";
        task.mTag = tag;
        task.mId = tag;
        task.cookieStatus = 2;
        DownloadCenter.getInstance(SelectedTrainingTechActivity.this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {

                JSONArray data = jsonObject.optJSONArray("data");
                // The master list is cleared in place rather than replaced, so adapters and
                // handlers that hold a reference to it still see the new rows.
                if (technicianAllLists == null) {
                    technicianAllLists = new ArrayList<>();
                } else {
                    technicianAllLists.clear();
                }

                if (data != null) {
                    Gson singletonGson = GsonFactory.getSingletonGson();
                    Technician technician;
                    for (int i = 0; i < data.length(); i++) {
                        // Each array element is parsed with the shared Gson instance into a new
                        // Technician.
                        technician = singletonGson.fromJson(data.optJSONObject(i).toString(), Technician.class);

                        // Meeting mode marks technicians whose train status is 1. Otherwise a
                        // technician is marked if its dwid is in the caller's list. With neither,
                        // the parsed flag is kept.
                        if (!MyTextUtil.isEmptyString(meetingId)) {
                            technician.setSelected(technician.getTrainStatus() == 1);
                        } else if (dwids != null) {
                            technician.setSelected(dwids.contains(technician.getDwid()));
                        }

                        technicianAllLists.add(technician);
                    }
                }

                // Clearing the caller's ids means any later load can no longer reapply them over
                // the user's changes.
                dwids = null;

                refreshTechData(technicianAllLists);

                cancelProgressDialog();
            }

            @Override
            public void onFail(String tips, int errorCode, boolean onLine) {
                cancelProgressDialog();
                MyToast.showDialog(SelectedTrainingTechActivity.this, tips);
            }
        });
    }

    /**
     * Posts the selected dwids and serviceId to the meeting's save-train endpoint. The "go" field
     * is sent only when go is 1, which is the resubmission from TechErrDialog.
     */
    private void requestMeetingModifyTechs(String meetingId, String techIds, int go) {
        showProgressDialog();
        RequestParams mRequestParams = new RequestParams();

        mRequestParams.setPost(true);
        mRequestParams.addBodyParameter("dwids", techIds);
        if (go == 1) {
            mRequestParams.addBodyParameter("go", go);
        }
        mRequestParams.addBodyParameter("serviceId", DaowayApplication.getServiceId());
        DownloadTask dt = new DownloadTask();
        dt.mUrl = DaowayApplication.BASE_URL + "/daoway/rest/meeting/" + meetingId + "/save/train";
        dt.requestParams = mRequestParams;
        String tag = "requestMeetingModifyTechs";
        dt.mTag = tag;
        dt.mId = tag;
        dt.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(dt, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // A successful save returns RESULT_OK with no data and closes the screen.
                setResult(RESULT_OK);
                finish();
                cancelProgressDialog();
            }

            @Override
            public void onFail(String tips, int errorCode, boolean onLine) {
                cancelProgressDialog();
                // Errors with code 400 get no toast, because that case is reported with
                // TechErrDialog from onDownloadOver instead.
                if (errorCode != 400) {
                    MyToast.showToast(getContext(), tips);
                }
            }

            @Override
            public void onDownloadOver(int what, DownloadTask downloadTask, InputStream inputStream) {

                if (mHandler == null) {
                    mHandler = new Handler(Looper.getMainLooper());
                }
                // For this what value the body is parsed. A null stream counts as success with an
                // empty JSON object.
                if (-3 == what) {
                    try {
                        if (inputStream == null) {
                            mHandler.post(() -> {
                                onSuccess(new JSONObject());
                            });
                        } else {
                            InputStream2String is2s = new InputStream2String(
                                    inputStream);
                            String jsonString = is2s.convert();
                            JSONObject jsResult = (JSONObject) new JSONTokener(
                                    jsonString).nextValue();
                            String statusString = jsResult.optString("status");
                            // Either "ok" or "success" counts as success and hands the whole
                            // parsed object to onSuccess.
                            if ("ok".equals(statusString)
                                    || "success".equals(statusString)) {
                                mHandler.post(() -> {
                                    onSuccess(jsResult);
                                });
                            } else if ("error".equals(statusString)) {
                                final String msg = jsResult.optString("msg");
                                final int code = jsResult.optInt("code");
                                final int num = jsResult.optInt("num");

                                // Code 400 closes the progress dialog and shows TechErrDialog with
                                // the server's message and its num field as the count of
                                // technicians that can be submitted.
                                if (code == 400) {
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            cancelProgressDialog();
                                            new TechErrDialog(getContext(), msg, num).show();
                                        }
                                    });
                                } else {
                                    mHandler.post(() -> {
                                        onFail(msg, code, true);
                                    });
                                }
                            } else {
                                // Any other status reports a failure with empty tips.
                                mHandler.post(() -> {
                                    onFail("", false);
                                });
                            }
                        }
                    } catch (Exception e) {
                        mHandler.post(() -> {
                            onFail("", -3, false);
                        });
                        e.printStackTrace();
                    }
                } else if (-5 == what) {
                    mHandler.post(() -> {
                        onFail("请检查网络连接！", -4, false);
                    });
                } else if (-4 == what) {
                    try {
                        InputStream2String mInputStream2String = new InputStream2String(
                                inputStream);
                        String jsonString = mInputStream2String.convert();
                        mHandler.post(() -> {
                            onFail(jsonString, -5, true);
                        });
                    } catch (Exception e) {
                        mHandler.post(() -> {
                            onFail("", -5, false);
                        });
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Rebuilds techList from the given list. For example, sorted cities A, A, B, B, B with
     * openCity B give techList [A1 (header), B1, B2, B3]: the open group keeps every row and each
     * closed group keeps only its first row.
     */
    private void refreshTechData(ArrayList<Technician> rule) {

        // Sorts in place by city, so technicians of one city sit next to each other and the first
        // one met can carry the group header.
        Collections.sort(rule, (o1, o2) -> Util.getStringDefaultEmpty(o1.getCity()).compareTo(Util.getStringDefaultEmpty(o2.getCity())));

        if (techList == null) {
            techList = new ArrayList<>();
        } else {
            techList.clear();
        }

        HashSet<String> cities = new HashSet<>();
        for (Technician technician : rule) {

            String key = Util.getStringDefaultEmpty(technician.getCity(), NULL_CITY);
            // Only the first technician of each city key is flagged firstCity. Since the list is
            // sorted, that is the top row of its group.
            if (cities.contains(key)) {
                technician.setFirstCity(false);
            } else {
                cities.add(key);
                technician.setFirstCity(true);
            }

            // 展开 openCity 对应的分组，其余分组只保留分组头
            if (TextUtils.equals(openCity, key)) {
                technician.setOpenGroup(true);
                techList.add(technician);
            } else {
                technician.setOpenGroup(false);
                if (technician.isFirstCity()) {
                    techList.add(technician);
                }
            }
        }

        int dataSize = techList.size();

        // The adapter is created on the first refresh and only notified after that. It reads
        // techList directly, so the list must be filled first.
        if (mTechAdapter == null) {
            mTechAdapter = new MyTechAdapter();
            mRecyclerView.setAdapter(mTechAdapter);
        } else {
            mTechAdapter.notifyDataSetChanged();
        }

        // The empty-state layout follows the row count, which is zero only when nothing was
        // loaded.
        noDataLayout.setVisibility(dataSize == 0 ? View.VISIBLE : View.GONE);

        refreshSelectedTechnician();
        refreshButtonView();
    }

    /**
     * Counts the selected technicians in the master list and shows the count on the submit button.
     * For example, 3 selected gives "确定 (3)".
     */
    private void refreshButtonView() {

        int count = 0;
        for (Technician tec : technicianAllLists) {
            if (tec.isSelected()) {
                count++;
            }
        }

        // The button is disabled only when nothing is selected and there is no meeting. In meeting
        // mode an empty selection can still be submitted.
        if (count <= 0 && MyTextUtil.isEmptyString(meetingId)) {
            btnSubmit.setAlpha(0.5f);
            btnSubmit.setEnabled(false);
            btnSubmit.setText("确定");
            return;
        }

        btnSubmit.setAlpha(1.0f);
        btnSubmit.setEnabled(true);
        btnSubmit.setText(String.format(Locale.CHINA, "确定 (%d)", count));
    }


    /**
     * Asks the server for technicians matching the trimmed input. Blank input empties the results
     * without a request.
     */
    private void requestSearch() {

        String techName = etInput.getText().toString()
                .trim();
        if (!TextUtils.isEmpty(techName)) {

            showProgressDialog();
            DownloadTask task = new DownloadTask();
            // The name is URL-encoded, and meetingId is joined with & because the query already
            // starts with techName.
            task.mUrl = DaowayApplication.BASE_URL + "/daoway/rest/technicians/train/"
                    + DaowayApplication.getServiceId()
                    + "?techName=" + Util.getStringByURLEncode(techName)
                    + (MyTextUtil.isEmptyString(meetingId) ? "" : "&meetingId=" + meetingId);
            String tag = "loadTechLists8888";
            task.mTag = tag;
            task.mId = tag;
            task.cookieStatus = 2;
            DownloadCenter.getInstance(SelectedTrainingTechActivity.this).start(task, new MyDownloadListener() {
                @Override
                public void onSuccess(JSONObject jsonObject) {

                    JSONArray data = jsonObject.optJSONArray("data");

                    // Collects the dwids selected in the master list, so that results can show the
                    // same checked state.
                    HashSet<String> hashSet = new HashSet<>();
                    // 记录已选数据
                    if (technicianAllLists != null) {
                        for (Technician tech : technicianAllLists) {
                            if (tech.isSelected()) {
                                hashSet.add(tech.getDwid());
                            }
                        }
                    }

                    ArrayList<Technician> techs = new ArrayList<>();
                    if (data != null) {
                        Gson singletonGson = GsonFactory.getSingletonGson();
                        Technician technician;
                        for (int i = 0; i < data.length(); i++) {
                            technician = singletonGson.fromJson(data.optJSONObject(i).toString(), Technician.class);
                            // 恢复已选状态
                            technician.setSelected(hashSet.contains(technician.getDwid()));
                            techs.add(technician);
                        }
                    }

                    // Like the master list, this list is reused and cleared in place, because the
                    // search adapter reads the field directly.
                    if (searchTechLists == null) {
                        searchTechLists = new ArrayList<>();
                    } else {
                        searchTechLists.clear();
                    }
                    searchTechLists.addAll(techs);
                    refreshSearchRecyclerView();

                    cancelProgressDialog();
                }

                @Override
                public void onFail(String tips, int errorCode, boolean onLine) {
                    cancelProgressDialog();
                    MyToast.showDialog(SelectedTrainingTechActivity.this, tips);
                }
            });
        } else {
            if (searchTechLists == null) {
                searchTechLists = new ArrayList<>();
            } else {
                searchTechLists.clear();
            }
            refreshSearchRecyclerView();
        }
    }

    //</editor-fold>

    private void refreshSearchRecyclerView() {

        // Creates the search adapter on first use and notifies it after that.
        try {
            if (mSearchTechAdapter == null) {
                mSearchTechAdapter = new MySearchTechAdapter();
                mSearchRecyclerView.setAdapter(mSearchTechAdapter);
            } else {
                mSearchTechAdapter.notifyDataSetChanged();
            }
            // The search empty state shows only when there are no results and the input is not
            // blank, so an empty field shows nothing.
            noDataSearchLayout.setVisibility(mSearchTechAdapter.getItemCount() == 0 && !MyTextUtil.isEmptyString(etInput.getText().toString()) ? View.VISIBLE : View.GONE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Syncs the panel with the master list, redraws whichever grid is current and sets the title
     * and layout margins. Callers run it after every selection change.
     */
    private void refreshSelectedTechnician() {

        for (Technician con : technicianAllLists) {
            boolean selected = con.isSelected();
            if (selected) {
                // Membership is tested with contains and remove, so it depends on Technician
                // equality. Each newly selected technician is put in front of the ones already
                // listed.
                if (!selectedTechnicianLists.contains(con)) {
                    selectedTechnicianLists.add(0, con);
                }
            } else {
                selectedTechnicianLists.remove(con);
            }
        }
        // An empty selection always puts the state back to the 6-column grid, so the next
        // onClosedClick starts by growing the panel.
        if (selectedTechnicianLists.size() == 0) {
            shousuoStatus = true;
        }

        // While shousuoStatus is true, the close button and the 5-column grid are hidden and the
        // 6-column grid of at most six photos is shown. Each grid's adapter is created the first
        // time it is needed.
        if (shousuoStatus) {
            mSttButtonClose.setVisibility(View.GONE);
            mSttRecyclerSelectedZhankai.setVisibility(View.GONE);
            mSttRecyclerSelectedShousuo.setVisibility(View.VISIBLE);
            if (mSeletedShousuoAdapter == null) {
                mSeletedShousuoAdapter = new MySelectedTechAdapter();
                mSttRecyclerSelectedShousuo.setAdapter(mSeletedShousuoAdapter);
            } else {
                mSeletedShousuoAdapter.notifyDataSetChanged();
            }
        } else {
            mSttButtonClose.setVisibility(View.VISIBLE);
            mSttRecyclerSelectedZhankai.setVisibility(View.VISIBLE);
            mSttRecyclerSelectedShousuo.setVisibility(View.GONE);
            if (mSeletedZhankaiAdapter == null) {
                mSeletedZhankaiAdapter = new MySelectedTechProAdapter();
                mSttRecyclerSelectedZhankai.setAdapter(mSeletedZhankaiAdapter);
            } else {
                mSeletedZhankaiAdapter.notifyDataSetChanged();
            }
        }

        // The count shown is the panel list size, for example "已选中（4）" once the user has edited
        // and "已报名（4）" before that.
        if (isEdited) {
            mSttTextSelectedTitle.setText(String.format(Locale.CHINA, "已选中（%d）", selectedTechnicianLists.size()));
        } else {
            mSttTextSelectedTitle.setText(String.format(Locale.CHINA, "已报名（%d）", selectedTechnicianLists.size()));
        }

        // With nothing selected the panel is hidden and reset to its 107dp height, the dimmed
        // background is hidden and the list's bottom margin drops to 64dp.
        if (selectedTechnicianLists.size() == 0) {
            int rvPaddingBottom = DisplayUtil.dip2px(getContext(), 64);
            int selectedLayoutHeightAll = DisplayUtil.dip2px(getContext(), 107);
            ((FrameLayout.LayoutParams) mRecyclerView.getLayoutParams()).bottomMargin = rvPaddingBottom;
            mSttLayoutSeletedShousuo.getLayoutParams().height = selectedLayoutHeightAll;
            mSttLayoutSeletedShousuo.requestLayout();
            blackBGLayout.setVisibility(View.GONE);
            mSttLayoutSeletedShousuo.setVisibility(View.GONE);
        } else {
            // With a selection, the list gets a 168dp bottom margin so its last rows are not
            // covered by the panel.
            mSttLayoutSeletedShousuo.setVisibility(View.VISIBLE);
            ((FrameLayout.LayoutParams) mRecyclerView.getLayoutParams()).bottomMargin = DisplayUtil.dip2px(getContext(), 168);

        }
    }

    ///////// Adapter

    private class MyTechAdapter extends RecyclerView.Adapter<MyTechAdapter.ViewHolder> {

        /**
         * Both row types, city header and technician, come from one layout. Binding shows or hides
         * the header part and the item part of it.
         */
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_training_select_tech, parent, false);
            return new ViewHolder(view);
        }

        /**
         * Binds one techList row. A row shows its group header when the technician is first of its
         * city, and its item part only when its group is open.
         */
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {

            Technician technician = techList.get(position);
            String city = Util.getStringDefaultEmpty(technician.getCity());
            // The first row never shows the thick top divider.
            if (position == 0) {
                holder.topLine10.setVisibility(View.GONE);
                if (technician.isFirstCity()) {
                    holder.groupItem.setVisibility(View.VISIBLE);
                    holder.topLine05.setVisibility(technician.isOpenGroup() ? View.VISIBLE : View.GONE);
                    refreshGroupView(holder, technician);
                    holder.groupItem.setTag(position);
                    holder.ivGroupCheck.setTag(position);
                } else {
                    holder.groupItem.setVisibility(View.GONE);
                    holder.topLine05.setVisibility(View.GONE);
                }
            } else {
                // Only the last row shows the bottom divider.
                holder.bottomLine.setVisibility(position == techList.size() - 1 ? View.VISIBLE : View.GONE);

                if (technician.isFirstCity()) {
                    holder.topLine05.setVisibility(technician.isOpenGroup() ? View.VISIBLE : View.GONE);
                    holder.topLine10.setVisibility(View.VISIBLE);
                    holder.groupItem.setVisibility(View.VISIBLE);
                    refreshGroupView(holder, technician);
                    holder.groupItem.setTag(position);
                    holder.ivGroupCheck.setTag(position);
                } else {
                    // A non-header row inside an open group gets the thin divider in place of a
                    // header.
                    holder.topLine05.setVisibility(View.VISIBLE);
                    holder.topLine10.setVisibility(View.GONE);
                    holder.groupItem.setVisibility(View.GONE);
                }
            }

            // Rows of closed groups hide the item part, so only their header shows. The item's tag
            // stores the position for the click handler.
            if (technician.isOpenGroup()) {

                holder.item.setTag(position);

                holder.item.setVisibility(View.VISIBLE);

                MyImageLoader.getInstance().loadRoundImageE(getContext(),
                        technician.getWorkPhoto(), R.mipmap.me_info_head_photo_defult, 3,
                        holder.ivPic);

                // Status 1 shows the blue "在线" tag; any other status shows the grey "暂停" tag.
                if (technician.getStatus() == 1) {
                    holder.tvTag.setText("在线");
                    holder.tvTag.setTextColor(ContextCompat.getColor(SelectedTrainingTechActivity.this, R.color.text_4));
                    holder.tvTag.setBackgroundResource(R.drawable.view_border_r2_blue);
                } else {
                    holder.tvTag.setText("暂停");
                    holder.tvTag.setTextColor(ContextCompat.getColor(SelectedTrainingTechActivity.this, R.color.text_hui));
                    holder.tvTag.setBackgroundResource(R.drawable.view_border_r2_hui);
                }

                // The name width is capped so that name and city fit on one line. For example,
                // 1080px at density 3 gives 1080 - 468 = 612px, minus the city text width.
                int screenWidth = Util.getScreenWidth(getContext());
                int dp78 = DisplayUtil.dip2px(getContext(), 156);
                int stringWidth = screenWidth - dp78;
                holder.tvName.setText(Util.getStringDefaultEmpty(technician.getSourceName()));
                holder.tvCity.setText(city);
                int width = stringWidth - MyTextUtil.getStringWidth(holder.tvCity);
                holder.tvName.setMaxWidth(width);

                holder.ivCheck.setSelected(technician.isSelected());
            } else {
                holder.item.setVisibility(View.GONE);
            }
        }

        /**
         * Counts every technician in the city's group and how many of them are selected, then sets
         * the header text, the check icon and the arrow.
         */
        private void refreshGroupView(ViewHolder holder, Technician technician) {
            int checkCount = 0;
            int count = 0;
            String city = Util.getStringDefaultEmpty(technician.getCity(), NULL_CITY);
            for (Technician con : technicianAllLists) {
                if (TextUtils.equals(Util.getStringDefaultEmpty(con.getCity(), NULL_CITY), city)) {
                    if (con.isSelected()) {
                        checkCount++;
                    }
                    count++;
                }
            }

            // For example, 5 technicians with none selected show "city（5）" and the empty icon; 2
            // of 5 show "city（2/5）" and the partial icon; 5 of 5 show the full icon.
            if (checkCount == 0) {
                holder.tvGroupName.setText(String.format(Locale.CHINA, "%s（%d）", city, count));
                holder.ivGroupCheck.setImageResource(R.mipmap.img_training_tech_checked_0);
            } else {
                holder.tvGroupName.setText(String.format(Locale.CHINA, "%s（%d/%d）", city, checkCount, count));
                if (count > checkCount) {
                    holder.ivGroupCheck.setImageResource(R.mipmap.img_training_tech_checked_2);
                } else {
                    holder.ivGroupCheck.setImageResource(R.mipmap.img_training_tech_checked_3);
                }
            }

            // The arrow points one way for the open group (270°) and the other way for closed
            // groups (90°).
            if (technician.isOpenGroup()) {
                holder.ivGroupArrow.setRotation(270);
            } else {
                holder.ivGroupArrow.setRotation(90);
            }
        }

        @Override
        public int getItemCount() {
            return techList == null ? 0 : techList.size();
        }

        /**
         * Holds the header and item views of one row. All three click handlers read the row
         * position from the tag set in onBindViewHolder.
         */
        private class ViewHolder extends RecyclerView.ViewHolder {
            private final View topLine10;
            private final View topLine05;
            private final View bottomLine;
            private final View item;
            private final View groupItem;
            private final ImageView ivGroupCheck;
            private final TextView tvGroupName;
            private final ImageView ivGroupArrow;
            private final ImageView ivCheck;
            private final ImageView ivPic;
            private final TextView tvName;
            private final TextView tvTag;
            private final TextView tvCity;

            public ViewHolder(View itemView) {
                super(itemView);

                topLine10 = itemView.findViewById(R.id.item_tst_top_line);
                topLine05 = itemView.findViewById(R.id.item_tst_top_line_05);
                bottomLine = itemView.findViewById(R.id.item_tst_bottom_line);
                item = itemView.findViewById(R.id.item_tst_layout_item);
                groupItem = itemView.findViewById(R.id.item_tst_group_layout);

                ivGroupCheck = itemView.findViewById(R.id.item_tst_iv_group_check);
                tvGroupName = itemView.findViewById(R.id.item_tst_tv_group_name);
                ivGroupArrow = itemView.findViewById(R.id.item_tst_iv_group_arrow);
                ivCheck = itemView.findViewById(R.id.item_tst_iv_checkbox);
                ivPic = itemView.findViewById(R.id.item_tst_iv_pic);
                tvName = itemView.findViewById(R.id.item_tst_tv_name);
                tvTag = itemView.findViewById(R.id.item_tst_tv_tag);
                tvCity = itemView.findViewById(R.id.item_tst_tv_city);

                // Flips the selection of the master entry with the clicked dwid, then redraws the
                // list, the panel and the button.
                item.setOnClickListener(v -> {
                    int position = (int) v.getTag();
                    Technician technician = techList.get(position);
                    for (Technician con : technicianAllLists) {
                        if (TextUtils.equals(con.getDwid(), technician.getDwid())) {
                            con.setSelected(!con.isSelected());
                            isEdited = true;
                            break;
                        }
                    }

                    MyTechAdapter.this.notifyDataSetChanged();
                    refreshSelectedTechnician();
                    refreshButtonView();
                });

                // Group check: if every technician of the city is selected, all of them are
                // cleared; otherwise all of them are selected.
                ivGroupCheck.setOnClickListener(v -> {
                    int position = (int) v.getTag();
                    Technician technician = techList.get(position);
                    String city = Util.getStringDefaultEmpty(technician.getCity());
                    // 判断是否是全选
                    boolean isAll = true;
                    for (Technician con : technicianAllLists) {
                        if (TextUtils.equals(Util.getStringDefaultEmpty(con.getCity()), city)) {
                            if (!con.isSelected()) {
                                isAll = false;
                                break;
                            }
                        }
                    }

                    for (Technician con : technicianAllLists) {
                        if (TextUtils.equals(Util.getStringDefaultEmpty(con.getCity()), city)) {
                            con.setSelected(!isAll);
                        }
                    }

                    for (Technician con : techList) {
                        if (TextUtils.equals(Util.getStringDefaultEmpty(con.getCity()), city)) {
                            con.setSelected(!isAll);
                        }
                    }
                    MyTechAdapter.this.notifyDataSetChanged();

                    refreshSelectedTechnician();
                    refreshButtonView();
                });

                // Tapping a header opens its group, or closes the group when it is already open.
                // Then the rows are rebuilt.
                groupItem.setOnClickListener(v -> {
                    int position = (int) v.getTag();
                    Technician technician = techList.get(position);

                    if (technician.isOpenGroup()) {
                        // No city key normally equals this value, so after the rebuild every group
                        // shows only its header.
                        openCity = "null";
                    } else {
                        openCity = Util.getStringDefaultEmpty(technician.getCity(), NULL_CITY);
                    }
                    refreshTechData(technicianAllLists);
                });
            }
        }
    }

    /**
     * Binds searchTechLists with the same row layout, showing only the item part, never a header.
     */
    private class MySearchTechAdapter extends RecyclerView.Adapter<MySearchTechAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_training_select_tech, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {

            holder.item.setTag(position);

            Technician technician = searchTechLists.get(position);
            MyImageLoader.getInstance().loadRoundImageE(getContext(),
                    technician.getWorkPhoto(), R.mipmap.me_info_head_photo_defult, 3,
                    holder.ivPic);

            // The first result shows no top divider; later results show the thin one, and only the
            // last result shows the bottom divider.
            if (position == 0) {
                holder.topLine05.setVisibility(View.GONE);
                holder.topLine10.setVisibility(View.GONE);
            } else {
                holder.bottomLine.setVisibility(position == searchTechLists.size() - 1 ? View.VISIBLE : View.GONE);
                holder.topLine05.setVisibility(View.VISIBLE);
                holder.topLine10.setVisibility(View.GONE);
            }

            if (technician.getStatus() == 1) {
                holder.tvTag.setText("在线");
                holder.tvTag.setTextColor(ContextCompat.getColor(SelectedTrainingTechActivity.this, R.color.text_4));
                holder.tvTag.setBackgroundResource(R.drawable.view_border_r2_blue);
            } else {
                holder.tvTag.setText("暂停");
                holder.tvTag.setTextColor(ContextCompat.getColor(SelectedTrainingTechActivity.this, R.color.text_hui));
                holder.tvTag.setBackgroundResource(R.drawable.view_border_r2_hui);
            }

            int screenWidth = Util.getScreenWidth(getContext());
            int dp78 = DisplayUtil.dip2px(getContext(), 156);
            holder.tvName.setText(Util.getStringDefaultEmpty(technician.getSourceName()));
            holder.tvCity.setText(Util.getStringDefaultEmpty(technician.getCity()));
            // Uses the same width cap as the main list: screen width minus 156dp minus the city
            // text width.
            int stringWidth = screenWidth - dp78 - MyTextUtil.getStringWidth(holder.tvCity);
            holder.tvName.setMaxWidth(stringWidth);

            holder.ivCheck.setSelected(technician.isSelected());
        }

        @Override
        public int getItemCount() {
            return searchTechLists == null ? 0 : searchTechLists.size();
        }

        private class ViewHolder extends RecyclerView.ViewHolder {
            private final View topLine10;
            private final View topLine05;
            private final View bottomLine;
            private final View item;
            private final ImageView ivCheck;
            private final ImageView ivPic;
            private final TextView tvName;
            private final TextView tvTag;
            private final TextView tvCity;

            public ViewHolder(View itemView) {
                super(itemView);

                topLine10 = itemView.findViewById(R.id.item_tst_top_line);
                topLine05 = itemView.findViewById(R.id.item_tst_top_line_05);
                bottomLine = itemView.findViewById(R.id.item_tst_bottom_line);
                item = itemView.findViewById(R.id.item_tst_layout_item);
                ivCheck = itemView.findViewById(R.id.item_tst_iv_checkbox);
                ivPic = itemView.findViewById(R.id.item_tst_iv_pic);
                tvName = itemView.findViewById(R.id.item_tst_tv_name);
                tvTag = itemView.findViewById(R.id.item_tst_tv_tag);
                tvCity = itemView.findViewById(R.id.item_tst_tv_city);

                // Flips the master entry with this dwid, closes search, opens that technician's
                // city group and scrolls to the technician's row.
                item.setOnClickListener(v -> {
                    int position = (int) v.getTag();
                    String dwid = searchTechLists.get(position).getDwid();
                    boolean selected = true;
                    int clickPosition = -1;
                    for (int i = 0; i < technicianAllLists.size(); i++) {
                        Technician con = technicianAllLists.get(i);
                        if (TextUtils.equals(con.getDwid(), dwid)) {
                            selected = !con.isSelected();
                            con.setSelected(selected);
                            clickPosition = i;
                            isEdited = true;
                            break;
                        }
                    }

                    hideSearchView();
                    if (clickPosition != -1) {
                        Technician clicked = technicianAllLists.get(clickPosition);
                        openCity = Util.getStringDefaultEmpty(clicked.getCity(), NULL_CITY);
                        // The rebuild puts every row of the opened city into techList, so the
                        // clicked technician has a position to scroll to.
                        refreshTechData(technicianAllLists);
                        // 列表展示的是 techList，需按其中的位置滚动
                        mRecyclerView.scrollToPosition(techList.indexOf(clicked));
                    } else {
                        // When the dwid is not in the master list, the selection is applied to the
                        // matching row in techList instead, and the views are refreshed without
                        // changing groups.
                        for (Technician con : techList) {
                            if (TextUtils.equals(con.getDwid(), dwid)) {
                                con.setSelected(selected);
                                break;
                            }
                        }
                        if (mTechAdapter != null) {
                            mTechAdapter.notifyDataSetChanged();
                        }
                        refreshSelectedTechnician();
                        refreshButtonView();
                    }
                });
            }
        }
    }

    /**
     * Which panel grid is shown; true means the 6-column grid. onClosedClick flips it, and an
     * empty selection sets it back to true.
     */
    private boolean shousuoStatus = true;
    private MySelectedTechProAdapter mSeletedZhankaiAdapter;
    private MySelectedTechAdapter mSeletedShousuoAdapter;

    /**
     * Animates the panel height over 200 ms. Starting from true it grows from 107dp to 63.5% of
     * the screen height (e.g. 321px to 1270px on a 2000px, density-3 screen) and shows the dimmed
     * background; otherwise it shrinks back.
     */
    public void onClosedClick(View view) {

        int startHeight = DisplayUtil.dip2px(getContext(), 107);
        int finalHeight = (int) (Util.getScreenHeight(getContext()) * 0.635);

        ValueAnimator valueAnimator;
        if (shousuoStatus) {
            blackBGLayout.setVisibility(View.VISIBLE);
            valueAnimator = ValueAnimator.ofInt(startHeight, finalHeight);
        } else {
            blackBGLayout.setVisibility(View.GONE);
            valueAnimator = ValueAnimator.ofInt(finalHeight, startHeight);
        }
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int height = (int) animation.getAnimatedValue();
                mSttLayoutSeletedShousuo.getLayoutParams().height = height;
                mSttLayoutSeletedShousuo.requestLayout();
            }
        });
        valueAnimator.setDuration(200);
        valueAnimator.start();

        // The flag is flipped before the refresh, so refreshSelectedTechnician already shows the
        // grid for the new state while the animation runs.
        shousuoStatus = !shousuoStatus;
        refreshSelectedTechnician();
    }

    @Override
    public void onBackPressed() {
        // While the 5-column panel is shown, Back shrinks it instead of leaving the screen.
        if (!shousuoStatus) {
            onClosedClick(null);
            return;
        }
        super.onBackPressed();
    }

    /**
     * Adapter for the 5-column grid: each selected technician with photo, name, city and a delete
     * button.
     */
    public class MySelectedTechProAdapter extends RecyclerView.Adapter<MySelectedTechProAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tech_selected_head, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            Technician t = selectedTechnicianLists.get(position);
            MyImageLoader.getInstance().loadRoundImage(getContext(), t.getWorkPhoto(), 5,
                    holder.mTshImage);
            holder.mTshTextName.setText(t.getName());
            holder.mTshTextCity.setText(t.getCity());

            // Both the photo and the delete button carry the position, so tapping either one
            // removes that technician.
            holder.mTshImage.setTag(position);
            holder.mTshButtonDelete.setTag(position);
        }

        @Override
        public int getItemCount() {
            return selectedTechnicianLists.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView mTshImage;
            TextView mTshTextName;
            TextView mTshTextCity;
            ImageView mTshButtonDelete;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);

                mTshImage = ((ImageView) itemView.findViewById(R.id.tsh_image));
                mTshTextName = ((TextView) itemView.findViewById(R.id.tsh_text_name));
                mTshTextCity = ((TextView) itemView.findViewById(R.id.tsh_text_city));
                mTshButtonDelete = ((ImageView) itemView.findViewById(R.id.tsh_button_delete));

                ViewGroup.LayoutParams layoutParams = mTshImage.getLayoutParams();
                // Square-ish cells sized from five columns across the screen minus 30dp. For
                // example, on 1080px at density 3: (1080 - 90)/5 = 198, times 0.81 gives 160px
                // tall.
                float width = (Util.getScreenWidth(itemView.getContext()) - DisplayUtil.dip2px(itemView.getContext(), 30)) / 5.0f;
                layoutParams.height = (int) (width * 0.81);
                mTshImage.setOnClickListener(this::onDeleteClick);
                mTshButtonDelete.setOnClickListener(this::onDeleteClick);
            }


            /**
             * Finds the panel entry's master technician by dwid and flips it, which clears it
             * because panel entries are selected. Then it redraws the list, the panel and the
             * button.
             */
            public void onDeleteClick(View view) {
                int position = (int) view.getTag();
                Technician t = selectedTechnicianLists.get(position);
                for (Technician con : technicianAllLists) {
                    if (TextUtils.equals(con.getDwid(), t.getDwid())) {
                        con.setSelected(!con.isSelected());
                        isEdited = true;
                        break;
                    }
                }

                if (mTechAdapter != null) {
                    mTechAdapter.notifyDataSetChanged();
                }
                refreshSelectedTechnician();
                refreshButtonView();
            }
        }
    }

    /**
     * Adapter for the 6-column grid: photos only, for the first six selected technicians.
     */
    public class MySelectedTechAdapter extends RecyclerView.Adapter<MySelectedTechAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tech_selected_head_pro, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            Technician t = selectedTechnicianLists.get(position);
            MyImageLoader.getInstance().loadRoundImage(getContext(), t.getWorkPhoto(), 5,
                    holder.mTshImage);
        }

        @Override
        public int getItemCount() {
            // Capped at six so the grid shows a single row of six columns.
            return selectedTechnicianLists == null ? 0
                    : Math.min(selectedTechnicianLists.size(), 6);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView mTshImage;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);

                mTshImage = ((ImageView) itemView.findViewById(R.id.tsh_image));
            }

        }
    }

    /**
     * Shown when the save returns an "error" status with code 400. It shows the server's message
     * and offers to submit again with the count of technicians that can go.
     */
    public class TechErrDialog extends AlertDialog {

        int mCount;

        protected TechErrDialog(@NonNull Context context, String msg, int count) {
            super(context);
            mCount = count;
            View view = View.inflate(getContext(), R.layout.dialog_train_tech_err, null);
            ((TextView) view.findViewById(R.id.title)).setText("还有点问题");
            ((TextView) view.findViewById(R.id.message)).setText(msg);
            TextView ok = ((TextView) view.findViewById(R.id.ok));
            ok.setText(String.format(Locale.CHINA, "仅提交合规技师(%d人)", count));
            ok.setOnClickListener(this::onDialogOkClick);
            view.findViewById(R.id.cancel).setOnClickListener(this::onDialogCancelClick);
            setView(view);
            // The transparent window background lets the inflated layout draw its own background
            // and edges.
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        /**
         * With a count of 0 the screen just closes. Otherwise the current selection is posted
         * again with go set to 1, and in meeting mode the save request's success callback sets the
         * result and finishes.
         */
        public void onDialogOkClick(View v) {
            cancel();
            if (mCount == 0) {
                finish();
                return;
            }

            StringBuilder techIds = new StringBuilder();
            for (Technician con : technicianAllLists) {
                if (con.isSelected()) {
                    if (techIds.length() > 0)
                        techIds.append(",");
                    techIds.append(con.getDwid());
                }
            }
            if (!MyTextUtil.isEmptyString(meetingId)) {
                requestMeetingModifyTechs(meetingId, techIds.toString(), 1);
            }
        }

        public void onDialogCancelClick(View v) {
            cancel();
        }
    }
}
