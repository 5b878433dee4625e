/*
 * Shows the current service's priced items, optionally filtered by city, and lets the user pick
 * one to return to the calling screen. onCreate reads the "city" extra and immediately calls
 * startSearch, whose listener refills priceList and calls refreshRecyclerView; the adapter reads
 * priceList and df directly from the activity. A row tap goes to showSendPriceDialog, whose
 * confirm button packs the item with createRecommend into a RESULT_OK intent and finishes. The
 * search button opens ChatSendPriceSearchActivity with the same city, and onActivityResult passes
 * any RESULT_OK it returns straight up to this screen's caller.
 */
package com.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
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

public class ChatSendPriceActivity extends MyBaseActivity {


    /**
     * Shared by the download listener, which fills it, and the adapter, which reads it; null until
     * the first successful response.
     */
    private ArrayList<Price> priceList;
    private RecyclerView mRecyclerView;
    private MyPriceAdapter mPriceAdapter;
    /**
     * Used both for the price column of each row and for the price in the confirm dialog message.
     */
    private DecimalFormat df;
    private View noDataLayout;
    /**
     * May be null when the caller passed no "city" extra; it is then neither sent to the server
     * nor meaningful to the search screen.
     */
    private String city;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_send_price);
        // getStringExtra returns null if the extra is absent, and startSearch then builds the URL
        // without a city parameter.
        city = getIntent().getStringExtra("city");

        findViewById(R.id.send_price_btn_back).setOnClickListener(this);
        View search = findViewById(R.id.send_price_btn_search);
        noDataLayout = findViewById(R.id.send_price_layout_no_data);
        search.setOnClickListener(this);

        mRecyclerView  = findViewById(R.id.send_price_recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Assigned before startSearch so it is ready for the row binding and dialog that follow
        // the response.
        df = Util.getDecimalFormat();
        startSearch();
    }
    private void startSearch() {
        // Example: with city "New York" the URL ends in "/prices?city=New+York", because
        // URLEncoder turns spaces into "+".
        String url = DaowayApplication.BASE_URL + "/daoway/rest/servicePrice/" + DaowayApplication.getServiceId() + "/prices";
        if (!TextUtils.isEmpty(city)) {
            try {
                url = url + "?city=" + URLEncoder.encode(city, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // Both listener callbacks cancel this progress dialog, on success after the list is
        // redrawn.
        showProgressDialog();
        MyDownloadListener myDownloadListener = new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject json) {
                JSONArray data = json.optJSONArray("data");
                // The list is created on first use and cleared afterwards, so every response
                // replaces the whole list rather than appending to it.
                if (priceList == null) {
                    priceList = new ArrayList<>();
                } else {
                    priceList.clear();
                }
                // A response without a "data" array leaves the list empty, which makes
                // refreshRecyclerView show the no-data layout.
                if (data != null) {
                    Gson gson = GsonFactory.getSingletonGson();
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject jsonObject = data.optJSONObject(i);
                        // Each array element is re-serialised and parsed by the shared Gson
                        // instance into a Price by its JSON field names.
                        Price price = gson.fromJson(jsonObject.toString(), Price.class);
                        priceList.add(price);
                    }
                }
                refreshRecyclerView();
                cancelProgressDialog();
            }

            @Override
            public void onFail(String error, int errorCode, boolean success) {
                cancelProgressDialog();
                // On failure the previous list stays on screen and only the error text is shown.
                MyToast.showDialog(ChatSendPriceActivity.this, error);
            }
        };
        DownloadTask downloadTask = new DownloadTask();
        downloadTask.mUrl = url;
        // The tag is shared with the search screen, which appends the keyword to its id instead of
        // using this fixed one.
        downloadTask.mTag = "loadservicePriceforsearch";
        downloadTask.mId = "loadservicePriceforsearch";
        downloadTask.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(downloadTask, myDownloadListener);
    }

    /**
     * The first call creates and attaches the adapter; later calls redraw everything, since the
     * list is replaced as a whole.
     */
    private void refreshRecyclerView() {
        if (mPriceAdapter == null) {
            mPriceAdapter = new MyPriceAdapter();
            mRecyclerView.setAdapter(mPriceAdapter);
        } else {
            mPriceAdapter.notifyDataSetChanged();
        }
        // Example: an empty or still-null list makes the no-data layout VISIBLE; three items hide
        // it.
        noDataLayout.setVisibility((priceList != null && priceList.size() > 0) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void myOnClick(View v) {
        int id = v.getId();
        if (id == R.id.send_price_btn_back) {
            ChatSendPriceActivity.this.finish();
        } else if (id == R.id.send_price_btn_search) {
            Intent intent = new Intent(this, ChatSendPriceSearchActivity.class);
            intent.putExtra("city", city);
            startActivityForResult(intent, 66);
        }
    }


    /**
     * Builds a confirm dialog whose message combines the item name, its price formatted by df and
     * getUnit; the cancel button has no listener and only closes it.
     */
    private void showSendPriceDialog(final Price price) {
        final MyConfirmDialog dialog = new MyConfirmDialog(this);
        dialog.setTitle("推送项目");
        dialog.setMessage(String.format(Locale.CHINA, "确定推送 %s-%s%s 给对方吗？", price.getName(), df.format(price.getPrice()), price.getUnit()));
        dialog.setNegativeButton("取消", null);
        // Confirming returns the item as a JSON string under "recommend" plus its name under
        // "price_name", then closes both the dialog and this screen.
        dialog.setPositiveButton("确定推送", (v)-> {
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
     * Packs eight Price fields into one JSON object; org.json put drops a key whose value is null
     * and throws for NaN or infinite numbers, in which case the fields added so far are still
     * returned.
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
     * The request code is not checked: any RESULT_OK with data from a child screen is forwarded
     * unchanged and ends this screen too, while a cancelled search leaves it open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            setResult(resultCode, data);
            finish();
        }
    }

    /**
     * Reads the enclosing activity's priceList and df, so it always shows whatever the latest
     * response put there.
     */
    private class MyPriceAdapter extends RecyclerView.Adapter<MyPriceAdapter.ViewHolder> {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_send_price_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The position is stored as a tag because the click listener is set once per holder,
            // in its constructor, not on every bind.
            holder.item.setTag(position);
            Price price = priceList.get(position);

            MyImageLoader.getInstance().loadRoundImageE(getContext(), price.getPicUrl(),
                    R.mipmap.img_pic_default, 5, holder.ivPic);
            // The divider above a row is hidden only for the first row.
            holder.topLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            holder.tvName.setText(price.getName());
            holder.tvPrice.setText(df.format(price.getPrice()));
            holder.tvUnit.setText(price.getPriceUnit());
            String coverArea = price.getCoverArea();
            if (!TextUtils.isEmpty(coverArea)) {
                // Example: cover area "Beijing Shanghai" is shown as "Beijing、Shanghai"; an empty
                // area hides the city text altogether.
                String cities = coverArea.replaceAll(" ", "、");
                holder.tvCity.setText(cities);
                holder.tvCity.setVisibility(View.VISIBLE);
            } else {
                holder.tvCity.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            // Returns 0 while priceList is still null, before any response arrived.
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
                // The position is read from the tag at click time, so a recycled holder opens the
                // item it currently shows.
                itemView.setOnClickListener((v)-> {
                    int intTag = (int) v.getTag();
                    Price price = priceList.get(intTag);
                    showSendPriceDialog(price);
                });
                // Caps the city text at the screen width divided by 2.2, e.g. 1080 px becomes 490
                // px after the int cast truncates 490.9.
                tvCity.setMaxWidth((int) (Util.getScreenWidth(ChatSendPriceActivity.this) / 2.2));
            }
        }
    }


}
