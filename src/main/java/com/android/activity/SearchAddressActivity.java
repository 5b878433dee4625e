/*
 * Lets the user search communities in a city by keyword and hands the chosen one back to the
 * calling activity. Each edit to the search box starts a search, and the keyboard search action
 * runs it again with a progress dialog. Every response is checked against the current keyword and
 * city before it is used, and a matching response refills the shared list shown by the adapter.
 * Tapping a row returns that community as the result, and tapping the city title opens a city
 * picker whose result changes the city and searches again.
 */
package com.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.bean.Community;
import com.android.control.manager.CommunityManager;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.MyToast;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.fentalix.controler.tools.download.MyDownloadListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchAddressActivity extends MyBaseActivity {

    public static final String TAG = "Search";

    private EditText search_input;
    private ListView mListView;
    /**
     * The same list instance backs the adapter, so search results clear and refill it in place and
     * a notifyDataSetChanged call is enough to redraw.
     */
    private ArrayList<Community> mCommunityList;
    private MyCommunityListAdapter mListAdapter;
    private View nodata_view;
    private ImageView btn_search_clear;
    /**
     * Starts from the "cityName" intent extra and is replaced only by a different city from the
     * picker. The search callback compares against it to drop late responses.
     */
    private String mCity;
    /**
     * Mirrors the text box: the typed text, or "" once the box is empty. Like mCity, the search
     * callback checks it to discard responses for an older query.
     */
    private String mSearchKeyword;
    private TextView tvTitleCity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isModifyStutusbar = false;
        super.onCreate(savedInstanceState);
        setStatusbarStatus(true, R.color.translucent, true);
        setContentView(R.layout.activity_location_search);

        mCommunityList = new ArrayList<>();
        findViewById(R.id.search_btn_back).setOnClickListener(this);
        findViewById(R.id.search_btn_text_clear).setOnClickListener(this);
        nodata_view = findViewById(R.id.location_search_nodata_layout);

        mCity = getIntent().getStringExtra("cityName");
        String search_key = getIntent().getStringExtra("search_key");

        // 头部组件
        tvTitleCity = findViewById(R.id.tv_title_city);
        tvTitleCity.setOnClickListener(this);
        // Caps the city title at one third of the screen, so a 1080 px wide screen allows at most
        // 360 px.
        tvTitleCity.setMaxWidth(Util.getScreenWidth(this) / 3);
        if (!TextUtils.isEmpty(mCity)) {
            tvTitleCity.setText(mCity);
        }

        // 初始化搜索框组件
        initEditTextView();

        mListView = (ListView) findViewById(R.id.location_search_listview);
        mListAdapter = new MyCommunityListAdapter(this, R.layout.location_community_item, mCommunityList);
        mListView.setAdapter(mListAdapter);

        // The text watcher is already attached by this point, so a non-empty preset key goes
        // through onTextChanged and starts a search at once.
        if (!MyTextUtil.isEmptyString(search_key)) {
            search_input.setText(search_key);
        }
        search_input.requestFocus(200);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void initEditTextView() {
        search_input = (EditText) findViewById(R.id.search_input);
        btn_search_clear = (ImageView) findViewById(R.id.search_btn_text_clear);
        search_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // An empty box clears the list locally without sending any request, and the clear
                // button is hidden.
                if (TextUtils.isEmpty(s)) {
                    btn_search_clear.setVisibility(View.INVISIBLE);
                    mSearchKeyword = "";
                    mCommunityList.clear();
                    if (mListAdapter != null) {
                        mListAdapter.notifyDataSetChanged();
                    }
                } else {
                    btn_search_clear.setVisibility(View.VISIBLE);
                    // Any non-empty change sends a request with no dialog, so typing three letters
                    // sends three requests.
                    mSearchKeyword = s.toString();

                    search(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        search_input.setOnEditorActionListener((v, actionId, event) -> {
            // IME_NULL covers Enter from a hardware keyboard. The action is consumed even when the
            // keyword is empty, so nothing else handles it then.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                if (!TextUtils.isEmpty(mSearchKeyword)) {
                    search(true);
                }
                return true;
            }
            return false;
        });
    }

    /**
     * Runs a community search for the current city and keyword. isSearch is true only for the
     * keyboard search action, which shows a progress dialog. Typing searches without one. Either
     * way a response for the current city and keyword replaces the whole list.
     */
    private void search(boolean isSearch) {
        // Captures the query as it is at request time. If the user types "ab" then "abc", the "ab"
        // response arrives while mSearchKeyword is "abc" and is dropped, so only the "abc" results
        // fill the list.
        final String keyword = mSearchKeyword;
        final String city = mCity;
        if (isSearch) {
            showProgressDialog();
        }
        CommunityManager.getInstance(SearchAddressActivity.this).loadCommunityForSearch(mCity, mSearchKeyword, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // The dialog is cancelled even for a dropped response, so the dialog from the
                // search action does not stay open after a late reply.
                if (!TextUtils.equals(keyword, mSearchKeyword) || !TextUtils.equals(city, mCity)) {
                    cancelProgressDialog();
                    return;
                }
                // 解析返回数据
                JSONArray jsonArray = jsonObject.optJSONArray("data");
                // Each element of "data" is parsed with the shared Gson instance. A response
                // without a "data" array gives an empty list, which shows the no-data view.
                ArrayList<Community> communitys = new ArrayList<>();
                if (jsonArray != null) {
                    Gson mGson = GsonFactory.getSingletonGson();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        Community community = mGson.fromJson(jsonArray.optString(i), Community.class);
                        communitys.add(community);
                    }
                }
                if (mCommunityList != null) {
                    mCommunityList.clear();
                } else {
                    mCommunityList = new ArrayList<>();
                }
                mCommunityList.addAll(communitys);
                // The no-data view depends only on the latest accepted response. The local clear
                // for an empty box leaves it as it was.
                nodata_view.setVisibility(mCommunityList.size() == 0 ? View.VISIBLE : View.GONE);
                if (mListAdapter != null) {
                    mListAdapter.notifyDataSetChanged();
                } else {
                    mListAdapter = new MyCommunityListAdapter(SearchAddressActivity.this, R.layout.location_community_item, mCommunityList);
                    mListView.setAdapter(mListAdapter);
                }
                cancelProgressDialog();
            }

            @Override
            public void onFail(String message, int code, boolean hideAlarmInfTip) {
                // Failures skip the staleness check, so any failed request cancels the dialog and
                // shows its message, and the current list stays unchanged.
                cancelProgressDialog();
                MyToast.showToast(SearchAddressActivity.this, message, hideAlarmInfTip);
            }
        });
    }

    private class MyCommunityListAdapter extends ArrayAdapter<Community> {

        private MyCommunityListAdapter(Context context, int resource, List<Community> objects) {
            super(context, resource, objects);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // The holder and the click listener are created only when a row is inflated. Recycled
            // rows reuse both through the view tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(getContext(), R.layout.location_community_item, null);
                holder.tvName = (TextView) convertView.findViewById(R.id.location_community_name);
                holder.tvDesc = (TextView) convertView.findViewById(R.id.location_community_desc);
                holder.topLine = convertView.findViewById(R.id.location_community_top_line);
                holder.itemLayout = convertView.findViewById(R.id.location_community_layout);
                holder.itemLayout.setOnClickListener(view -> {
                    // Ignores a rapid second tap, so the result is not set and finish is not
                    // called twice.
                    if (Util.isFastDoubleClick())
                        return;
                    Object tag = view.getTag();
                    // The position comes from the tag set on every bind below, so a recycled row
                    // opens the item it currently shows, not the one it was inflated for.
                    Community community = getItem((int) tag);

                    startMainActivity(community);
                });

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            Community community = getItem(position);
            if (community != null) {
                holder.tvName.setText(community.getName());
                String addr = community.getAddr();
                if (MyTextUtil.isEmptyString(addr)) {
                    holder.tvDesc.setVisibility(View.GONE);
                } else {
                    holder.tvDesc.setVisibility(View.VISIBLE);
                    holder.tvDesc.setText(addr);
                }
                /*
                    加载样式
                 */
                if (!TextUtils.isEmpty(community.getServiceId())
                        && !TextUtils.equals(community.getServiceId(), "null")) {
                    holder.tvName.getPaint().setFakeBoldText(true);
                } else {
                    holder.tvName.getPaint().setFakeBoldText(false);
                }
            }
            holder.itemLayout.setTag(position);
            // Hides the divider above the first row only.
            holder.topLine.setVisibility(position != 0 ? View.VISIBLE : View.GONE);
            return convertView;
        }

        private class ViewHolder {
            TextView tvName;
            TextView tvDesc;
            View topLine;
            View itemLayout;
        }
    }

    /**
     * Returns the chosen community under "supermarketInfo" with RESULT_OK and closes this screen.
     */
    private void startMainActivity(Community community) {
        Intent intent = new Intent();
        intent.putExtra("supermarketInfo", community);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void myOnClick(View v) {
        int vId = v.getId();
        if (vId == R.id.search_btn_back) {
            finish();

        } else if (vId == R.id.search_btn_text_clear) {
            // Clearing the text runs the watcher's empty branch, which hides this button and
            // clears the list.
            search_input.setText("");

        } else if (vId == R.id.tv_title_city) {
            Intent intent = new Intent(this, SelectServiceCityActivity.class);
            intent.putExtra("cityName", mCity);
            // Request code 100 is the one onActivityResult checks for the picker's answer.
            startActivityForResult(intent, 100);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            String cityName = data.getStringExtra("cityName");
            // Only a different city updates the title and reruns the search with the keyword
            // already typed. Picking the same city does nothing.
            if (!TextUtils.equals(cityName, mCity)) {
                mCity = cityName;
                tvTitleCity.setText(mCity);
                search(false);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
