/*
 * Lets the user search communities by keyword within a city and add one as a circular service
 * scope with a chosen radius. Each edit of the input calls startSearchAddr, which fetches matches
 * and refills the shared communitys list that the adapter renders, and each row's tag holds its
 * position in that list. Tapping a row opens a radius dialog, and confirming posts the scope with
 * the community's name and center. On success the activity sets RESULT_OK and finishes a second
 * later. city and lat_lng come from the launching intent and are used by both requests.
 */
package com.android.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.application.DaowayApplication;
import com.android.bean.Community;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.MyToast;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;
import com.fentalix.controler.tools.download.RequestParams;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddServiceScopeActivity extends MyBaseActivity {

    /**
     * Search results shared by the adapter and the row-click handler; null until the first
     * successful search, then cleared and refilled in place.
     */
    private ArrayList<Community> communitys;
    /**
     * Set to empty when the extra is missing or is the literal string "null"; sent with both the
     * search and the add request.
     */
    private String city;
    private Dialog mDialog;
    private EditText etInput;
    private ImageView ivClear;
    private RecyclerView mRecyclerView;
    private MyCommunityListAdapter mListAdapter;
    private String mSearchKeyword;
    /**
     * Latitude at index 0 and longitude at index 1, taken from the intent extra.
     */
    private double[] lat_lng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_service_scope);
        city = getIntent().getStringExtra("city");
        lat_lng = getIntent().getDoubleArrayExtra("lat_lng");
        TextView tvCity = findViewById(R.id.add_service_scope_tv_city);
        if(TextUtils.isEmpty(city) || "null".equals(city)) {
            city = "";
        }
        tvCity.setText(city);
        etInput = findViewById(R.id.add_service_scope_et_input);
        ivClear = findViewById(R.id.add_service_scope_ib_clear);
        ivClear.setOnClickListener(this);
        etInput.addTextChangedListener(new MyTextChangedListener());
        mRecyclerView = findViewById(R.id.add_service_scope_recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void myOnClick(View view) {
        int vId = view.getId();
        if (vId == R.id.add_service_scope_btn_back) {
            finish();
        } else if (vId == R.id.add_service_scope_ib_clear) {
            etInput.setText("");
        } else if (vId == R.id.location_community_layout) {
            // The tag is the adapter position set in onBindViewHolder, used as an index into
            // communitys.
            int tag = (Integer) view.getTag();
            showAddServiceScopeDialog(tag);

        }
    }


    /**
     * Builds a dialog for the community at index that ignores outside touches; confirm passes the
     * trimmed radius to requestAddServiceScope, which dismisses the dialog only on success, while
     * cancel dismisses it at once.
     */
    private void showAddServiceScopeDialog(int index) {
        if(etInput != null) {
            etInput.clearFocus();
        }
        Community community = communitys.get(index);
        mDialog = new Dialog(this, R.style.dialog_no_title);
        mDialog.setCanceledOnTouchOutside(false);
        View inflate = View.inflate(this, R.layout.view_add_service_scope_dialog, null);
        TextView tvName = inflate.findViewById(R.id.ols_tv_name);

        EditText etRadius = inflate.findViewById(R.id.ols_et_radius);
        tvName.setText(community.getName());
        inflate.findViewById(R.id.but_cancel).setOnClickListener(v -> {
            mDialog.dismiss();
        });
        inflate.findViewById(R.id.but_confirm).setOnClickListener(v -> {
            String radius = etRadius.getText().toString().trim();
            // An empty radius shows a message and keeps the dialog open for another try.
            if(TextUtils.isEmpty(radius)) {
                MyToast.showDialog(this, "请填写圆形区域半径");
                return;
            }
            requestAddServiceScope(radius, community);

        });
        mDialog.setContentView(inflate);
        Window window = mDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams cardParams = window.getAttributes();
            cardParams.width = (int) (Util.getScreenWidth(this) * 0.75);
        }
        mDialog.show();
    }

    /**
     * Sends a POST with the login user, city, coordinates and a circle shape given by center and
     * radius, with vertexes sent empty. The progress dialog shown here is cancelled in both
     * callbacks.
     */
    private void requestAddServiceScope(String radius, Community community) {
        showProgressDialog();
        RequestParams params = new RequestParams();
        params.setPost(true);
        params.addBodyParameter("userId", DaowayApplication.getLoginUserId());
        params.addBodyParameter("city", city);
        // If lat_lng is null or has fewer than two entries, the exception is caught and the
        // request goes out without lat and lng.
        try {
            params.addBodyParameter("lat", String.valueOf(lat_lng[0]));
            params.addBodyParameter("lng", String.valueOf(lat_lng[1]));
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.addBodyParameter("type", "circle");
        params.addBodyParameter("useful", "1");
        // Center is the getLot value, a comma, then the getLat value; for example lot 116.4 and
        // lat 39.9 give "116.4,39.9".
        params.addBodyParameter("center", community.getLot() + "," + community.getLat());
        params.addBodyParameter("radius", radius);
        params.addBodyParameter("name", community.getName());
        params.addBodyParameter("vertexes", "");
        String url = DaowayApplication.BASE_URL + "/daoway/rest/service/" + DaowayApplication.getServiceId()
                + "/addServiceScope";
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.requestParams = params;
        task.mTag = "requestAddServiceScope";
        task.mId = "requestAddServiceScope";
        DownloadCenter downloadCenter = DownloadCenter.getInstance(this);
        downloadCenter.start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject result) {
                MyToast.showToast(AddServiceScopeActivity.this, "添加成功");
                cancelProgressDialog();
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                // The result is set at once, and finish runs 1000 ms later on the main thread.
                setResult(RESULT_OK);
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    finish();
                },1000);
            }

            @Override
            public void onFail(String error, int id, boolean noNet) {
                cancelProgressDialog();
                MyToast.showToast(AddServiceScopeActivity.this, error, noNet);
            }
        });
    }

    private class MyTextChangedListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Cleared text hides the clear button and searches with an empty keyword; any other
            // text shows the button and becomes the keyword. A request starts on every change.
            if (TextUtils.isEmpty(s)) {
                ivClear.setVisibility(View.GONE);
                mSearchKeyword = "";
            } else {
                ivClear.setVisibility(View.VISIBLE);
                mSearchKeyword = s.toString();
            }
            startSearchAddr();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    private void startSearchAddr() {
        // A literal "null" keyword is treated as empty.
        if(TextUtils.isEmpty(mSearchKeyword) || "null".equals(mSearchKeyword)) {
            mSearchKeyword = "";
        }
        String mEncodeManualCity = "";
        String keyword = "";

        // Both values are URL-encoded as UTF-8 so spaces and non-ASCII characters fit in the query
        // string; if encoding throws, both fall back to empty.
        try {
            mEncodeManualCity = URLEncoder.encode(city, "UTF-8");
            keyword = URLEncoder.encode(mSearchKeyword, "UTF-8");
        } catch (UnsupportedEncodingException u) {
            mEncodeManualCity = "";
            keyword = "";
        }

        String baseUrl = DaowayApplication.BASE_URL;
        String urls = baseUrl + "/daoway/rest/community/searchMerge?manualCity=%s&search=%s";
        // For example city "A B" and keyword "x" give a query of manualCity=A+B&search=x.
        String url = String.format(urls, mEncodeManualCity, keyword);

        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.mTag = "loadCommunityForSearch";
        // The id includes the encoded keyword, so each distinct search gets its own task id.
        task.mId = "loadCommunityForSearch" + keyword;
        DownloadCenter downloadCenter = DownloadCenter.getInstance(this);
        downloadCenter.start(task, new MyDownloadListener() {

            @Override
            public void onSuccess(JSONObject result) {
                // A missing data array leaves the list empty, so the view shows no rows.
                JSONArray datas = result.optJSONArray("data");
                if (communitys == null) {
                    communitys = new ArrayList<>();
                } else {
                    communitys.clear();
                }
                ArrayList<Community> items = new ArrayList<>();
                if (datas != null) {
                    Gson gson = GsonFactory.getSingletonGson();
                    for (int i = 0; i < datas.length(); i++) {
                        // Each array element is read as a JSON string and parsed into a Community,
                        // keeping the server's order.
                        String data = datas.optString(i);
                        Community item = gson.fromJson(data, Community.class);
                        items.add(item);
                    }
                }
                communitys.addAll(items);
                refreshSearchRecyclerView();
            }

            @Override
            public void onFail(String error, int id, boolean noNet) {
                MyToast.showToast(AddServiceScopeActivity.this, error, noNet);
            }
        });
    }

    /**
     * Creates the adapter on the first results and afterwards only notifies it, since the adapter
     * reads communitys directly.
     */
    private void refreshSearchRecyclerView() {
        if (mListAdapter != null) {
            mListAdapter.notifyDataSetChanged();
        } else {
            mListAdapter = new MyCommunityListAdapter();
            mRecyclerView.setAdapter(mListAdapter);
        }
    }

    private class MyCommunityListAdapter extends RecyclerView.Adapter<MyCommunityListAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.location_community_item, parent, false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            Community community = communitys.get(position);
            holder.item.setTag(position);
            String name = community.getName();
            // A missing name or the literal "null" shows an empty name; a missing address hides
            // the description line.
            if(TextUtils.isEmpty(name) || "null".equals(name)) {
                name = "";
            }
            holder.tvName.setText(name);
            String addr = community.getAddr();
            if(TextUtils.isEmpty(addr) || "null".equals(addr)) {
                holder.tvDesc.setVisibility(View.GONE);
            } else {
                holder.tvDesc.setVisibility(View.VISIBLE);
                holder.tvDesc.setText(addr);
            }
        }

        @Override
        public int getItemCount() {
            // Zero rows until the first search returns.
            if (communitys == null) {
                return 0;
            }
            return communitys.size();
        }

        private class ViewHolder extends RecyclerView.ViewHolder {

            private final View item;
            private final TextView tvName,tvDesc;

            public ViewHolder(View view) {
                super(view);
                item = view.findViewById(R.id.location_community_layout);
                tvName = view.findViewById(R.id.location_community_name);
                tvDesc = view.findViewById(R.id.location_community_desc);
                // Row clicks go to the activity, whose myOnClick matches the
                // location_community_layout id.
                item.setOnClickListener(AddServiceScopeActivity.this);

            }
        }
    }
}
