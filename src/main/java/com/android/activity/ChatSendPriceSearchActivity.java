/*
 * Search-as-you-type over the same price endpoint as ChatSendPriceActivity. Every change to
 * etInput, an IME search action and the clear button all call startSearch: a non-empty keyword
 * sends a request with the keyword and the forwarded city, while an empty keyword clears the list
 * locally without a request and keeps the no-data layout hidden. A response is applied only if the
 * input still holds the keyword it was sent for, so late replies to earlier keystrokes are
 * dropped. Picking a row goes through the same confirm dialog and finishes with a RESULT_OK intent
 * carrying "recommend" and "price_name", which ChatSendPriceActivity passes on to its own caller.
 */
package com.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.activity.dialog.MyConfirmDialog;
import com.android.application.DaowayApplication;
import com.android.bean.Price;
import com.android.control.MyImageLoader;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.MyToast;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChatSendPriceSearchActivity extends MyBaseActivity {

    /**
     * The keyword for every request is read from this field at the moment startSearch runs.
     */
    private EditText etInput;
    /**
     * Visible only while the input holds text, as set by the text watcher.
     */
    private ImageView ivClear;

    private ArrayList<Price> priceList;
    private RecyclerView mRecyclerView;
    private MyPriceAdapter mPriceAdapter;
    private DecimalFormat df;
    private View noDataLayout;
    /**
     * Forwarded from ChatSendPriceActivity; null when that screen had no city, and then left out
     * of the query.
     */
    private String city;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_send_price_search);
        city = getIntent().getStringExtra("city");

        findViewById(R.id.send_price_btn_back).setOnClickListener(this);
        View search = findViewById(R.id.send_price_btn_search);
        etInput = findViewById(R.id.send_price_edit_search);
        ivClear = findViewById(R.id.send_price_edit_iv_clear);
        noDataLayout = findViewById(R.id.send_price_layout_no_data);
        search.setOnClickListener(this);
        ivClear.setOnClickListener(this);


        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke starts a new request with no delay; stale answers are filtered
                // out in onSuccess by comparing keywords.
                ivClear.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
                startSearch();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etInput.setOnEditorActionListener((v, actionId, event) -> {
            // IME_ACTION_UNSPECIFIED is accepted too, covering keyboards that send no specific
            // action on enter; returning false leaves the default editor handling in place after
            // the search and keyboard hide.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                startSearch();
                hideSoftInput();
            }
            return false;
        });

        mRecyclerView  = findViewById(R.id.send_price_recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // No search runs here, so the list stays empty and the adapter unset until the user types.
        df = Util.getDecimalFormat();
    }
    private void startSearch() {
        String url = DaowayApplication.BASE_URL + "/daoway/rest/servicePrice/" + DaowayApplication.getServiceId() + "/prices";
        // An empty keyword takes the else branch below and sends no request.
        String editKeyword = etInput.getText().toString();
        if (!TextUtils.isEmpty(editKeyword)) {
            try {
                // Example: keyword "deep clean" with city "New York" gives
                // "?keyword=deep+clean&city=New+York".
                url = url + "?keyword=" + URLEncoder.encode(editKeyword, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(city)) {
                try {
                    // The "?" check covers the case where keyword encoding failed and no query
                    // string was started yet.
                    if (url.contains("?")) {
                        url = url + "&city=" + URLEncoder.encode(city, "UTF-8");
                    } else {
                        url = url + "?city=" + URLEncoder.encode(city, "UTF-8");
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            // The keyword is copied into a final local so the listener can compare it with the
            // input when the reply arrives.
            final String finalEditKeyword = editKeyword;
            MyDownloadListener myDownloadListener = new MyDownloadListener() {
                @Override
                public void onSuccess(JSONObject json) {
                    // Example: typing "cl" then "cle" sends two requests; if the "cl" reply
                    // arrives after the second keystroke it no longer matches the input and is
                    // ignored.
                    if (!finalEditKeyword.equals(etInput.getText().toString())) {
                        return;
                    }
                    JSONArray data = json.optJSONArray("data");
                    if (priceList == null) {
                        priceList = new ArrayList<>();
                    } else {
                        priceList.clear();
                    }
                    if (data != null) {
                        Gson gson = GsonFactory.getSingletonGson();
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject jsonObject = data.optJSONObject(i);
                            Price price = gson.fromJson(jsonObject.toString(), Price.class);
                            priceList.add(price);
                        }
                    }
                    // false means an empty result shows the no-data layout, unlike the
                    // empty-keyword case.
                    refreshRecyclerView(false);
                    cancelProgressDialog();
                }

                @Override
                public void onFail(String error, int errorCode, boolean success) {
                    cancelProgressDialog();
                    // The previous results stay in the list; only the error text is shown.
                    MyToast.showDialog(ChatSendPriceSearchActivity.this, error);
                }
            };
            DownloadTask downloadTask = new DownloadTask();
            downloadTask.mUrl = url;
            downloadTask.mTag = "loadservicePriceforsearch";
            // Each keyword gets its own task id, while the tag stays the same for all searches and
            // for the list screen.
            downloadTask.mId = "loadservicePriceforsearch" + finalEditKeyword;
            downloadTask.cookieStatus = 2;
            DownloadCenter.getInstance(this).start(downloadTask, myDownloadListener);
        } else {
            if (priceList == null) {
                priceList = new ArrayList<>();
            } else {
                priceList.clear();
            }
            refreshRecyclerView(true);
        }
    }

    /**
     * first marks the empty-keyword state, in which the no-data layout is not shown even though
     * the list is empty.
     */
    private void refreshRecyclerView(boolean first) {
        if (mPriceAdapter == null) {
            mPriceAdapter = new MyPriceAdapter();
            mRecyclerView.setAdapter(mPriceAdapter);
        } else {
            mPriceAdapter.notifyDataSetChanged();
        }
        // Example: first false with 0 items shows the no-data layout; first true with 0 items
        // hides it; any items hide it.
        noDataLayout.setVisibility((first || (priceList != null && priceList.size() > 0)) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void myOnClick(View v) {
        int id = v.getId();
        if (id == R.id.send_price_btn_back) {
            ChatSendPriceSearchActivity.this.finish();
        } else if (id == R.id.send_price_edit_iv_clear) {
            // setText fires the text watcher, which already runs startSearch on the now empty
            // text; the explicit call repeats that empty branch, which clears the list again
            // without a request.
            etInput.setText("");
            startSearch();
        }
    }


    /**
     * Same confirm flow as ChatSendPriceActivity: message from name, df-formatted price and
     * getUnit; the cancel button only closes the dialog.
     */
    private void showSendPriceDialog(final Price price) {
        final MyConfirmDialog dialog = new MyConfirmDialog(this);
        dialog.setTitle("推送项目");
        dialog.setMessage(String.format(Locale.CHINA, "确定推送 %s-%s%s 给对方吗？", price.getName(), df.format(price.getPrice()), price.getUnit()));
        dialog.setNegativeButton("取消", null);
        // Confirming sets RESULT_OK with "recommend" and "price_name" and finishes;
        // ChatSendPriceActivity then forwards this intent unchanged.
        dialog.setPositiveButton("确定推送", (v) -> {
            String recommend = createRecommend(price);
            Intent intent = new Intent();
            intent.putExtra("recommend", recommend);
            intent.putExtra("price_name", price.getName());
            setResult(Activity.RESULT_OK, intent);
            dialog.dismiss();
            finish();
        });
    }

    /**
     * Produces the same eight keys as the list screen, so the receiver gets one shape from either
     * screen; null values are dropped by org.json and a NaN or infinite price stops filling at
     * that key.
     */
    private String createRecommend(Price price) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("serviceName", price.getServiceTitle());
            obj.put("priceId", price.getId());
            obj.put("name", price.getName());
            obj.put("price", price.getPrice());
            obj.put("originalPrice", price.getOriginalPrice());
            obj.put("priceUnit", price.getPriceUnit());
            obj.put("description", price.getDescription());
            obj.put("picUrl", price.getPicUrl());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj.toString();
    }


    /**
     * Reads the activity's priceList and df, so a notifyDataSetChanged after each reply shows the
     * latest results.
     */
    private class MyPriceAdapter extends RecyclerView.Adapter<MyPriceAdapter.ViewHolder> {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_send_price_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The position tag is what the click listener set in the ViewHolder constructor uses
            // to find the item.
            holder.item.setTag(position);
            Price price = priceList.get(position);
            MyImageLoader.getInstance().loadRoundImageE(getContext(), price.getPicUrl(),
                    R.mipmap.img_pic_default, 5, holder.ivPic);
            // The top divider is hidden only on the first row.
            holder.topLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            holder.tvName.setText(price.getName());
            holder.tvPrice.setText(df.format(price.getPrice()));
            holder.tvUnit.setText(price.getPriceUnit());
            String coverArea = price.getCoverArea();
            if (!TextUtils.isEmpty(coverArea)) {
                // Space-separated cover areas are joined with "、", e.g. "Beijing Shanghai" becomes
                // "Beijing、Shanghai".
                String cities = coverArea.replaceAll(" ", "、");
                holder.tvCity.setText(cities);
                holder.tvCity.setVisibility(View.VISIBLE);
            } else {
                holder.tvCity.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            // Zero until the first search or clear creates the list.
            return priceList == null ? 0 : priceList.size();
        }

        private class ViewHolder extends RecyclerView.ViewHolder {
            private final ImageView ivPic;
            private final TextView tvName;
            private final TextView tvPrice;
            private final TextView tvUnit;
            private final TextView tvCity;
            private final View item;
            private final View topLine;

            public ViewHolder(View itemView) {
                super(itemView);
                item = itemView;
                topLine = itemView.findViewById(R.id.item_csp_top_line);
                ivPic = itemView.findViewById(R.id.item_csp_iv_pic);
                tvName = itemView.findViewById(R.id.item_csp_tv_name);
                tvPrice = itemView.findViewById(R.id.item_csp_tv_price);
                tvUnit = itemView.findViewById(R.id.item_csp_tv_price_unit);
                tvCity = itemView.findViewById(R.id.item_csp_tv_city);
                // Set once per holder; the current position comes from the tag, so recycling does
                // not open the wrong item.
                itemView.setOnClickListener((v) -> {
                    int intTag = (int) v.getTag();
                    Price price = priceList.get(intTag);
                    showSendPriceDialog(price);
                });
                // City text is capped at screen width / 2.2, e.g. 720 px gives 327 px after
                // truncation.
                tvCity.setMaxWidth((int) (Util.getScreenWidth(ChatSendPriceSearchActivity.this) / 2.2));
            }
        }
    }
}
