/*
 * Lists the shop's purchase log in a pull-to-refresh list, one page at a time. loadData asks
 * UserManager.loadShopApplyLogs for entries from an offset, which is 0 on refresh or the number of
 * entries already held when loading more. The parsed entries either replace or extend logList.
 * refreshIncomes then tells the list whether more pages may exist, updates currCount, binds the
 * adapter and shows or hides the empty view. Everything is reloaded from the first page on every
 * onStart.
 */
package com.android.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.bean.ApplyLog;
import com.android.control.manager.UserManager;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.MyToast;
import com.android.view.RefreshListView;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.fentalix.controler.tools.download.MyDownloadListener;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShopApplyLogActivity extends MyBaseActivity {

    private RefreshListView mListview;
    /**
     * Offset sent with the last request. After a successful load it equals logList's size, and
     * refreshIncomes compares it with the new size to see whether the load added anything.
     */
    private int currCount;
    private View noDataLayout;
    /**
     * Null until the first successful load; the adapter treats null as an empty list.
     */
    private List<ApplyLog> logList;
    private MyAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_apply_log);

        findViewById(R.id.apply_log_btn_back).setOnClickListener(this);
        noDataLayout = findViewById(R.id.apply_log_no_data_layout);

        mListview = findViewById(R.id.apply_log_recyclerview);
        mListview.initFooterView();
        mListview.setOnRefreshListener(new MyOnRefreshListener());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloading in onStart means that returning from another screen resets the list to its
        // first page.
        loadData(true);
    }

    private void loadData(boolean isRefresh) {
        showProgressDialog();
        if (isRefresh) {
            currCount = 0;
        }else{
            // Loading more uses the number of entries already held as the offset, for example 40
            // after two full pages.
            currCount = logList.size();
        }
        UserManager.getInstance(this).loadShopApplyLogs(currCount, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject object) {
                JSONArray ja = object.optJSONArray("data");
                List<ApplyLog> tmpList = new ArrayList<>();
                // A missing or empty data array gives an empty page, yet a refresh still clears
                // the existing entries below.
                if (ja != null && ja.length() > 0) {
                    Gson gson = GsonFactory.getSingletonGson();
                    for (int i=0,len=ja.length(); i<len; i++){
                        JSONObject jo = ja.optJSONObject(i);
                        ApplyLog al = gson.fromJson(jo.toString(), ApplyLog.class);
                        tmpList.add(al);
                    }
                }
                // The first result creates the list. Later refreshes clear it before adding, while
                // loading more appends to it.
                if (logList == null) {
                    logList = new ArrayList<>();
                }else if (isRefresh) {
                    logList.clear();
                }
                logList.addAll(tmpList);

                refreshIncomes();
                cancelProgressDialog();
            }

            @Override
            public void onFail(String msg, int code, boolean codeOnly) {
                MyToast.showToast(ShopApplyLogActivity.this, msg);
                cancelProgressDialog();
                // Both list indicators are stopped, with no further pages reported, so the spinner
                // does not hang after an error.
                if (mListview != null) {
                    mListview.onLoadFinish(false);
                    mListview.onRefreshFinish();
                }
            }
        });
    }

    private void refreshIncomes() {
        int size = logList.size();
        // More pages are assumed only when this load added entries and the total is a multiple of
        // 20. For example, going from 0 to 20 reports more, 20 to 35 reports no more, and 40 to 40
        // reports no more.
        mListview.onLoadFinish(currCount < size && size % 20 == 0);
        currCount = size;
        mListview.onRefreshFinish();
        // The adapter is created on the first load and only notified after that.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }else{
            adapter = new MyAdapter();
            mListview.setAdapter(adapter);
        }

        // The empty view is shown exactly when no entries are held.
        if (currCount > 0) {
            noDataLayout.setVisibility(View.GONE);
        }else{
            noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void myOnClick(View v) {
        int id = v.getId();
        if (id == R.id.apply_log_btn_back) {
            finish();
        }
    }

    private class MyOnRefreshListener implements RefreshListView.OnRefreshListener {
        @Override
        public void onRefresh() {
            loadData(true);
        }

        @Override
        public void onLoadMoreData() {
            loadData(false);
        }
    }

    private class MyAdapter extends BaseAdapter{
        /**
         * sdf formats both the start and end times; format formats the paid amount.
         */
        private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        private DecimalFormat format = Util.getDecimalFormat00();
        private DecimalFormat df = Util.getDecimalFormat();
        private SimpleDateFormat mDateFormat1 = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);

        @Override
        public int getCount() {
            return logList == null ? 0 : logList.size();
        }

        @Override
        public Object getItem(int position) {
            return logList == null ? null : logList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A recycled row keeps its holder in the view tag, so the views are looked up only
            // when the row is inflated.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(ShopApplyLogActivity.this, R.layout.item_shop_apply_log, null);

                holder.tvName = convertView.findViewById(R.id.item_apply_log_tv_name);
                holder.tvStatus = convertView.findViewById(R.id.item_apply_log_tv_status);
                holder.tvMoney = convertView.findViewById(R.id.item_apply_log_tv_money);
                holder.tvTime_1 = convertView.findViewById(R.id.item_apply_log_tv_time_1);
                holder.tvTimeDiv = convertView.findViewById(R.id.item_apply_log_tv_time_div);
                holder.tvTime_2 = convertView.findViewById(R.id.item_apply_log_tv_time_2);
                holder.tvPayType = convertView.findViewById(R.id.item_apply_log_tv_pay_type);

                convertView.setTag(holder);
            }else{
                holder = (ViewHolder) convertView.getTag();
            }

            ApplyLog applyLog = logList.get(position);
            // 购买时间
            long validStartTime = applyLog.getValidStartTime();
            String start_time = sdf.format(new Date(validStartTime));
            holder.tvTime_1.setText(start_time);

            // 到期时间
            long validEndTime = applyLog.getValidEndTime();
            // The end time is shown only when it is positive. Otherwise the separator is hidden
            // and the text is cleared, so a reused row shows no stale date.
            if (validEndTime > 0) {
                holder.tvTimeDiv.setVisibility(View.VISIBLE);
                String end_time = sdf.format(new Date(validEndTime));
                holder.tvTime_2.setText(end_time);
            }else{
                holder.tvTimeDiv.setVisibility(View.GONE);
                holder.tvTime_2.setText("");
            }

            // 门店等级
            String typeStr = applyLog.getTypeStr();
            String typeName = "";
            // The literal string "null" is treated the same as a missing level name.
            if (!TextUtils.isEmpty(typeStr) && !TextUtils.equals("null", typeStr)) {
                typeName = typeStr;
            }
            holder.tvName.setText(typeName);

            // 支付金额
            String money = "￥" + format.format(applyLog.getBill());
            holder.tvMoney.setText(money);

            // 支付方式
            String payType = applyLog.getPayType();
            // DIRECT, ALIPAY and any value starting with WX are mapped to labels; other values do
            // not set the text.
            if (TextUtils.equals(payType, "DIRECT")) {
                holder.tvPayType.setText("账户余额支付");
            }else if (TextUtils.equals(payType, "ALIPAY")) {
                holder.tvPayType.setText("支付宝支付");
            }else if (!TextUtils.isEmpty(payType)){
                if (payType.startsWith("WX")) {
                    holder.tvPayType.setText("微信支付");
                }
            }

            // RETURNED entries show the status tag and grey out the amount and end time. Every
            // other entry resets both colours, because rows are reused.
            if (TextUtils.equals(applyLog.getStatus(), "RETURNED")) {
                holder.tvStatus.setVisibility(View.VISIBLE);
                holder.tvMoney.setTextColor(ContextCompat.getColor(ShopApplyLogActivity.this, R.color.text_hui));
                holder.tvTime_2.setTextColor(ContextCompat.getColor(ShopApplyLogActivity.this, R.color.text_hui));
            } else {
                holder.tvStatus.setVisibility(View.GONE);
                holder.tvMoney.setTextColor(ContextCompat.getColor(ShopApplyLogActivity.this, R.color.text_4));
                holder.tvTime_2.setTextColor(ContextCompat.getColor(ShopApplyLogActivity.this, R.color.text_4));
            }

            return convertView;
        }

        class ViewHolder{
            TextView tvName;        // 类型
            TextView tvStatus;      // 退款
            TextView tvMoney;       // 金额
            TextView tvTime_1;      // 开通时间
            TextView tvTimeDiv;     // 到期时间标签
            TextView tvTime_2;      // 到期时间
            TextView tvPayType;     // 支付方式
        }
    }
}
