/*
 * Lets the user search addresses by keyword within a city, pick one result, add a house number and
 * save it as a new meeting address for the current service. Each non-empty edit of the input box
 * calls startSearchAddr, whose results go through refreshSearchListView into mCommunityList, the
 * list the adapter reads. Tapping a row opens showAppendDialog. On confirm, items with
 * isFromBaidu() set are first resolved by openMapCommunity; the others go straight to
 * requestSetAddress. A successful save returns the item as the "community" extra with RESULT_OK
 * and finishes the screen.
 */
package com.android.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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

/**
 * 培训-补充门牌号码
 */

public class TrainingAddrAppendActivity extends MyBaseActivity {
    private TextView tvSelectCity;
    private EditText etInput;
    private ImageView ivClear;
    /**
     * Holds the current input text; it is null whenever the box is empty, and startSearchAddr does
     * nothing then.
     */
    private String mSearchKeyword;
    private RecyclerView searchRecyclerView;
    /**
     * Created on the first result set and only cleared and refilled afterwards, so the adapter and
     * the row click handler always read this same instance.
     */
    private ArrayList<Community> mCommunityList;
    private MyCommunityListAdapter mListAdapter;
    private Community mLocCommunity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training_addr_append);
        // The extra may be null; the label then keeps its layout text, and that text is used as
        // the search city.
        String city = getIntent().getStringExtra("city");
        findViewById(R.id.my_address_btn_back).setOnClickListener(this);
        tvSelectCity = (TextView) findViewById(R.id.my_address_tv_select_city);
        if (city != null) tvSelectCity.setText(city);
        etInput = (EditText) findViewById(R.id.my_address_et_input);
        ivClear = (ImageView) findViewById(R.id.my_address_iv_input_clear);
        ivClear.setOnClickListener(this);
        searchRecyclerView = (RecyclerView) findViewById(R.id.my_address_search_recyclerview);
        searchRecyclerView.setLayoutManager(new LinearLayoutManager(this,
                RecyclerView.VERTICAL, false));
        etInput.addTextChangedListener(new MyTextChangedListener());
        if(!TextUtils.isEmpty(city)){
            tvSelectCity.setText(city);
        }
    }

    @Override
    protected void myOnClick(View v) {
        int id = v.getId();
        if (id == R.id.my_address_btn_back) {
            finish();
        } else if (id == R.id.my_address_iv_input_clear) {
            // Clearing the text fires the watcher, which hides this icon and nulls the keyword,
            // but the shown results stay until the next search.
            etInput.setText("");
        }
    }

    private void startSearchAddr() {
        if (TextUtils.isEmpty(mSearchKeyword)) {
            return;
        }
        // The city comes from the label, so a city set through onActivityResult applies to later
        // searches.
        String city = tvSelectCity.getText().toString();
        String search = "";
        String cityEncode = "";
        try {
            cityEncode = URLEncoder.encode(city, "UTF-8");
            search = URLEncoder.encode(mSearchKeyword, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            cityEncode = "";
        }
        // Both values are percent-encoded as UTF-8, so non-ASCII city names and keywords are safe
        // inside the query string.
        String url = DaowayApplication.BASE_URL + "/daoway/rest/community/searchMerge?manualCity=" + cityEncode + "&search=" + search;
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        String tag = "loadCommunityForSearch";
        task.mTag = tag;
        // The id joins the tag with the encoded city and keyword, so each distinct query gets its
        // own id; for city "a" and keyword "b" it is "loadCommunityForSearchab".
        task.mId = tag + cityEncode + search;
        MyDownloadListener listener = new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject response) {
                // Each array element is read back as a JSON string and parsed into a Community; a
                // missing "data" array yields an empty list, which empties the shown results.
                JSONArray array = response.optJSONArray("data");
                ArrayList<Community> list = new ArrayList<>();
                if (array != null) {
                    Gson gson = GsonFactory.getSingletonGson();
                    for (int i = 0; i < array.length(); i++) {
                        list.add(gson.fromJson(array.optString(i), Community.class));
                    }
                }
                refreshSearchListView(list);
            }

            @Override
            public void onFail(String errorString, int errorCode, boolean isNetworkError) {
                MyToast.showToast(TrainingAddrAppendActivity.this, errorString, isNetworkError);
            }
        };
        DownloadCenter.getInstance(this).start(task, listener);
    }

    private void openMapCommunity(Community community, String house) {
        showProgressDialog();
        String url = DaowayApplication.BASE_URL + "/daoway/rest/community/position_from_map";
        RequestParams requestParams = new RequestParams();
        requestParams.setPost(true);
        // Only non-empty text fields are sent, while lat and lng are always posted; lng is taken
        // from getLot().
        if (!TextUtils.isEmpty(community.getAddr())) {
            requestParams.addBodyParameter("addr", community.getAddr());
        }
        if (!TextUtils.isEmpty(community.getArea())) {
            requestParams.addBodyParameter("area", community.getArea());
        }
        if (!TextUtils.isEmpty(community.getCity())) {
            requestParams.addBodyParameter("city", community.getCity());
        }
        if (!TextUtils.isEmpty(community.getName())) {
            requestParams.addBodyParameter("name", community.getName());
        }
        requestParams.addBodyParameter("lat", String.valueOf(community.getLat()));
        requestParams.addBodyParameter("lng", String.valueOf(community.getLot()));
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.requestParams = requestParams;
        String tag = "loadCommunityIntoForMap";
        task.mTag = tag;
        task.mId = tag;
        MyDownloadListener listener = new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject response) {
                // The server returns its own Community object; the typed house number is attached
                // to it before saving. The progress dialog stays up because requestSetAddress
                // shows it again.
                JSONObject data = response.optJSONObject("data");
                if (data != null) {
                    Gson gson = GsonFactory.getSingletonGson();
                    Community addrObj = gson.fromJson(data.toString(), Community.class);
                    addrObj.setHouse(house);
                    requestSetAddress(addrObj);
                } else {
                    // No data means no save; the dialog is simply dismissed and no message is
                    // shown.
                    cancelProgressDialog();
                }
            }

            @Override
            public void onFail(String errorString, int errorCode, boolean isNetworkError) {
                cancelProgressDialog();
                MyToast.showToast(TrainingAddrAppendActivity.this, errorString);
            }
        };
        DownloadCenter.getInstance(this).start(task, listener);
    }

    private void requestSetAddress(final Community item) {
        showProgressDialog();
        String url = DaowayApplication.BASE_URL + "/daoway/rest/meeting/" + DaowayApplication.getServiceId() + "/addNewMeetingAddress";
        RequestParams requestParams = new RequestParams();
        requestParams.setPost(true);
        requestParams.addBodyParameter("lat", String.valueOf(item.getLat()));
        requestParams.addBodyParameter("lng", String.valueOf(item.getLot()));
        // The community name is posted as "address"; null fields are sent through
        // Util.getStringDefaultEmpty.
        requestParams.addBodyParameter("address", Util.getStringDefaultEmpty(item.getName()));
        requestParams.addBodyParameter("city", Util.getStringDefaultEmpty(item.getCity()));
        requestParams.addBodyParameter("house", Util.getStringDefaultEmpty(item.getHouse()));
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        String tag = "requestSetAddress";
        task.mTag = tag;
        task.mId = tag;
        task.requestParams = requestParams;
        task.cookieStatus = 2;
        MyDownloadListener listener = new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject response) {
                cancelProgressDialog();
                Intent intent = new Intent();
                // The caller receives the saved item, including the house number set just before
                // the request.
                intent.putExtra("community", item);
                setResult(Activity.RESULT_OK, intent);
                Handler handler = new Handler(Looper.getMainLooper());
                // Finishing is delayed by 500 ms on the main looper instead of happening at once.
                handler.postDelayed(() -> finish(), 500);
            }

            @Override
            public void onFail(String errorString, int errorCode, boolean isNetworkError) {
                cancelProgressDialog();
                MyToast.showToast(TrainingAddrAppendActivity.this, errorString, isNetworkError);
            }
        };
        DownloadCenter.getInstance(this).start(task, listener);
    }

    /**
     * Reuses one list instance so the adapter never needs a new reference; the adapter is attached
     * on the first call and only notified on later calls.
     */
    private void refreshSearchListView(ArrayList<Community> list) {
        if (mCommunityList == null) {
            mCommunityList = new ArrayList<>();
        } else {
            mCommunityList.clear();
        }
        if (list != null) {
            mCommunityList.addAll(list);
        }
        if (mListAdapter == null) {
            mListAdapter = new MyCommunityListAdapter();
            searchRecyclerView.setAdapter(mListAdapter);
        } else {
            mListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs only for request code 100 with result code 200 and a non-null intent. Clearing the
        // input also nulls the keyword through the watcher, so no search starts until the user
        // types again.
        if (requestCode == 100 && resultCode == 200) {
            if (data == null) return;
            String cityName = data.getStringExtra("cityName");
            tvSelectCity.setText(cityName);
            etInput.setText("");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private class MyTextChangedListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Every non-empty change starts a new request, one per keystroke; empty text only
            // hides the clear icon.
            if (TextUtils.isEmpty(s)) {
                ivClear.setVisibility(View.GONE);
                mSearchKeyword = null;
            } else {
                ivClear.setVisibility(View.VISIBLE);
                mSearchKeyword = s.toString();
                startSearchAddr();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    private class MyCommunityListAdapter extends RecyclerView.Adapter<MyCommunityListAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.location_community_item, parent, false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Rows index straight into mCommunityList; the adapter exists only after
            // refreshSearchListView has created that list.
            Community community = mCommunityList.get(position);

            holder.tvName.setText(community.getName());

            // The position is kept as the tag so the click handler in ViewHolder can find the
            // matching item.
            holder.itemLayout.setTag(position);
            if (TextUtils.isEmpty(community.getAddr())) {
                holder.tvDesc.setVisibility(View.GONE);
            } else {
                holder.tvDesc.setVisibility(View.VISIBLE);
                holder.tvDesc.setText(community.getAddr());
            }
            // Names of items that have a service id are drawn in bold.
            holder.tvName.getPaint().setFakeBoldText(!Util.isEmptyString(community.getServiceId()));
        }

        @Override
        public int getItemCount() {
            return mCommunityList.size();
        }

        private class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvName;
            TextView tvDesc;
            View itemLayout;

            private ViewHolder(View itemView) {
                super(itemView);
                tvName = (TextView) itemView.findViewById(R.id.location_community_name);
                tvDesc = (TextView) itemView.findViewById(R.id.location_community_desc);
                itemLayout = itemView.findViewById(R.id.location_community_layout);
                itemLayout.setOnClickListener(v -> {
                    // Rapid repeated taps are ignored so that two dialogs cannot open for one
                    // selection.
                    if (Util.isFastDoubleClick()) return;
                    int tag = (int) v.getTag();
                    Community community = mCommunityList.get(tag);

                    showAppendDialog(community);
                });
            }
        }
    }

    /**
     * Shows the picked name and asks for a house number. Confirm with blank or whitespace-only
     * input shows a toast and keeps the dialog open. Otherwise it hides the keyboard and starts
     * the save without dismissing the dialog.
     */
    private void showAppendDialog(Community community) {
        Dialog dialog = new Dialog(this, R.style.dialog_no_title);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.dialog_append_address);
        TextView textView = (TextView) dialog.findViewById(R.id.dialog_tv_msg);
        textView.setText(String.format("已选：%s", Util.getStringDefaultEmpty(community.getName())));
        EditText editText = (EditText) dialog.findViewById(R.id.dialog_et_input);
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            String input = editText.getText().toString().trim();
            if (Util.isEmptyString(input)) {
                MyToast.showToast(this, "请填写门牌号等详细地址");
                return;
            }
            hideSoftInput();
            if (community.isFromBaidu()) {
                openMapCommunity(community, input);
            } else {
                community.setHouse(input);
                requestSetAddress(community);
            }
        });
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            // The dialog width is three quarters of the screen width; for a screen 1080 px wide
            // this gives 810 px.
            int w = (int) (Util.getScreenWidth(this) * 0.75);
            params.width = w;
        }
        dialog.show();
    }
}
