/*
 * Shows a paged list of invite records for the logged-in user, fetched as JSON from a REST
 * endpoint and rendered one row per record. A refresh (on every start or on pull-to-refresh) or a
 * load-more from the list both go through getIncomeData. That method builds the paged URL and
 * hands it to DownloadCenter. On success the JSON array is parsed into incomes, and refreshIncomes
 * then works out whether another page exists, updates the list footer and redraws the adapter. The
 * incomes list and the currCount offset are shared by the request, the paging check and the
 * adapter.
 */
package com.android.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.activity.dialog.MyProgressBarDialog;
import com.android.application.DaowayApplication;
import com.android.bean.InviteLog;
import com.android.control.MyImageLoader;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.MyToast;
import com.android.view.RefreshListView;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyShopInvitetionLogActivity extends MyBaseActivity {

    /**
     * Page size, used both as the size query parameter and in the has-more check, which expects
     * full pages to be multiples of it.
     */
    private static final int PAGE_COUNT = 20;

    private RefreshListView incomeListview;
    private View noDataLayout;

    private MyProgressBarDialog pDialog;

    /**
     * Accumulated records in display order; the adapter reads this list directly, so it must only
     * be changed before notifyDataSetChanged is called.
     */
    private List<InviteLog> incomes;
    private MyAdapter adapter;

    /**
     * Start offset sent with the request; after a successful load refreshIncomes sets it to the
     * list size.
     */
    private int currCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_invitetion_log);
        findViewById(R.id.invitetion_btn_back).setOnClickListener(this);
        noDataLayout = findViewById(R.id.my_shop_invitetion_log_no_data_layout);
        incomeListview = findViewById(R.id.invitetion_log_listview);
        incomeListview.initFooterView();//更新一次列表的Footview
        incomeListview.setOnRefreshListener(new MyOnRefreshListener());
        pDialog = new MyProgressBarDialog(this);
        incomes = new ArrayList<>();
        adapter = new MyAdapter();
        incomeListview.setAdapter(adapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, not only the first, so coming back to this screen reloads from the
        // first page and drops extra loaded pages.
        getIncomeData(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void myOnClick(View v) {
        int id = v.getId();
        if (id == R.id.invitetion_btn_back) {
            this.finish();
        }
    }

    /**
     * Shows the progress dialog and requests one page: a refresh starts at offset 0, a load-more
     * starts at the current list size.
     */
    private void getIncomeData(final boolean isRefresh) {
        pDialog.show();
        if (isRefresh) {
            currCount = 0;
        } else {
            currCount = incomes.size();
        }
        String url = DaowayApplication.BASE_URL + "/daoway/rest/vip/"
                + DaowayApplication.getLoginUserId() + "/invite_service" + "?size="
                + PAGE_COUNT + "&start=" + currCount;
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.mTag = "loadinviteservice";
        task.mId = "loadinviteservice";
        task.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject json) {
                JSONArray jsonArray = json.optJSONArray("data");
                // The old list is cleared only when the refresh succeeds, so a failed refresh
                // keeps the previous rows on screen.
                if (isRefresh) {
                    incomes.clear();
                }
                // A response without a data array appends nothing, but refreshIncomes still runs
                // so the footer stops loading and the empty layout can appear.
                if (jsonArray != null) {
                    List<InviteLog> temp = new ArrayList<>();
                    Gson mGson = GsonFactory.getSingletonGson();
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject jsonObject = jsonArray.optJSONObject(j);
                        // Each element is converted back to a string and mapped separately with
                        // the shared Gson instance.
                        InviteLog item = mGson.fromJson(jsonObject.toString(), InviteLog.class);
                        temp.add(item);
                    }
                    incomes.addAll(temp);
                }
                refreshIncomes();
                pDialog.cancel();
            }

            @Override
            public void onFail(String e, int errorCode, boolean isOnline) {
                MyToast.showToast(MyShopInvitetionLogActivity.this, e);
                if (pDialog != null) {
                    pDialog.cancel();
                }
                if (incomeListview != null) {
                    incomeListview.onLoadFinish(false);
                    incomeListview.onRefreshFinish();
                }
            }
        });
    }

    private void refreshIncomes() {
        int tempCount = incomes.size();
        // More pages exist only if this load grew the list and the total is a multiple of
        // PAGE_COUNT. For example, a refresh returning 20 gives 0 < 20 and 20 % 20 == 0, so there
        // are more. A load-more adding 15 gives 35, not a multiple, so there are none. A load-more
        // adding 0 leaves 20 >= 20, so there are none.
        boolean hasMore = !(currCount >= tempCount || tempCount % PAGE_COUNT != 0);
        incomeListview.onLoadFinish(hasMore);
        currCount = tempCount;
        incomeListview.onRefreshFinish();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        } else {
            adapter = new MyAdapter();
            incomeListview.setAdapter(adapter);
        }
        // The empty-state view is shown only when no records were loaded at all.
        if (currCount > 0) {
            noDataLayout.setVisibility(View.GONE);
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    private class MyAdapter extends BaseAdapter {

        private SimpleDateFormat sdf;
        private DecimalFormat format;

        public MyAdapter() {
            // Created once per adapter and reused for every row.
            sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            format = Util.getDecimalFormat00();
        }

        @Override
        public int getCount() {
            return incomes == null ? 0 : incomes.size();
        }

        @Override
        public Object getItem(int position) {
            return incomes == null ? null : incomes.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View localView;
            ViewHolder holder;
            // A new row is inflated only when no recycled view is given; recycled rows carry their
            // ViewHolder as the view tag.
            if (convertView == null) {
                holder = new ViewHolder();
                localView = View.inflate(MyShopInvitetionLogActivity.this, R.layout.item_shop_invitetion_log, null);
                holder.ivPic = localView.findViewById(R.id.item_invitetion_iv_pic);
                holder.tvName = localView.findViewById(R.id.item_invitetion_tv_name);
                holder.tvTag1 = localView.findViewById(R.id.item_invitetion_tv_tag_1);
                holder.tvTag2 = localView.findViewById(R.id.item_invitetion_tv_tag_2);
                holder.tvTime = localView.findViewById(R.id.item_invitetion_tv_time);
                holder.tvBill = localView.findViewById(R.id.item_invitetion_tv_bill);
                holder.line = localView.findViewById(R.id.item_invitetion_line);
                localView.setTag(holder);
            } else {
                localView = convertView;
                holder = (ViewHolder) convertView.getTag();
            }
            InviteLog log = incomes.get(position);
            // The divider is hidden on the first row, so dividers only separate rows.
            holder.line.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            MyImageLoader.getInstance().loadRoundImageE(getContext(), log.getPicUrl(), R.mipmap.img_invite_item_default_pic, 3, holder.ivPic);
            String name = log.getTitle();
            String phone = log.getPhone();
            // A missing title, or the literal text "null", is shown as an empty name.
            name = TextUtils.isEmpty(name) || TextUtils.equals("null", name) ? "" : name;
            if (!TextUtils.isEmpty(phone) && !"null".equals(phone)) {
                // mask the middle four digits of an 11-digit phone number
                if (phone.length() == 11) {
                    // For example, 12345678901 becomes 123****8901. An 11-character value
                    // containing non-digits does not match the pattern and stays as it is.
                    phone = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
                }
                // With an empty title this still yields a leading space, such as " (123****8901)".
                name = String.format(Locale.CHINA, "%s (%s)", name, phone);
            }
            holder.tvName.setText(name);
            String status = log.getStatus();
            if (TextUtils.isEmpty(status) || "null".equals(status)) {
                holder.tvTag1.setVisibility(View.GONE);
            } else {
                holder.tvTag1.setVisibility(View.VISIBLE);
                holder.tvTag1.setText(status);
                // Only this one status literal gets the text_desc colour; every other status uses
                // text_5.
                if (TextUtils.equals(status, "已上线")) {
                    holder.tvTag1.setTextColor(ContextCompat.getColor(MyShopInvitetionLogActivity.this, R.color.text_desc));
                } else {
                    holder.tvTag1.setTextColor(ContextCompat.getColor(MyShopInvitetionLogActivity.this, R.color.text_5));
                }
            }
            double accountFee = log.getAccountFee();
            // Fees at or below 0.009 count as zero, so a value such as 0.005 shows the second
            // (text_5) tag.
            if (accountFee > 0.009d) {
                holder.tvTag2.setText("已缴费");
                holder.tvTag2.setTextColor(ContextCompat.getColor(MyShopInvitetionLogActivity.this, R.color.text_desc));
            } else {
                holder.tvTag2.setText("未缴费");
                holder.tvTag2.setTextColor(ContextCompat.getColor(MyShopInvitetionLogActivity.this, R.color.text_5));
            }
            long endValue = log.getCreatetime();
            // Createtime is read as epoch milliseconds; 0 means no time and gives an empty label.
            String money = endValue == 0 ? "" : sdf.format(new Date(endValue));
            holder.tvTime.setText(money);
            double inviteBonus = log.getInviteBonus();
            // A bonus is shown only above 0.009, formatted with the shared two-place format, for
            // example 5.0 becomes the text around "5.00".
            if (inviteBonus > 0.009d) {
                money = String.format(Locale.CHINA, "已奖励%s元", format.format(inviteBonus));
                holder.tvBill.setText(money);
            } else {
                holder.tvBill.setText("");
            }
            return localView;
        }
    }

    private class MyOnRefreshListener implements RefreshListView.OnRefreshListener {

        @Override
        public void onRefresh() {
            getIncomeData(true);
        }

        @Override
        public void onLoadMoreData() {
            getIncomeData(false);
        }
    }

    /**
     * Caches a row's child views, so recycled rows skip findViewById.
     */
    static class ViewHolder {
        ImageView ivPic;
        TextView tvName;
        TextView tvTag1;
        TextView tvTag2;
        TextView tvTime;
        TextView tvBill;
        View line;
    }

    @Override
    protected void onDestroy() {
        // The progress dialog is closed before the activity is torn down, since a request may
        // still be showing it.
        pDialog.cancel();
        super.onDestroy();
    }

}
