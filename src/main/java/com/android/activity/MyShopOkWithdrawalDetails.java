/*
 * Shows a shop's withdrawal history with a running total, and lets the user filter it to all
 * records, the last 30 days or the last 90 days. onStart rebuilds the lists and adapter, then asks
 * UserManager for the account summary and the first page of records. The records come back through
 * a broadcast, not a callback: the receiver copies UserManager's full list into withdrawals, and
 * findByTime marks month headers and copies the records that pass the filter into withdrawalsTime,
 * which the adapter shows. The filter popup, pull-to-refresh and load-more all send a new search
 * and wait for that same broadcast. The flag, currCount and both lists are state shared between
 * these paths.
 */
package com.android.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.activity.dialog.MyProgressBarDialog;
import com.android.bean.Account;
import com.android.bean.WithdrawalItem;
import com.android.control.manager.UserManager;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.MyToast;
import com.android.view.RefreshListView;
import com.hjq.gson.factory.GsonFactory;
import com.fentalix.controler.tools.download.MyDownloadListener;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

// 店铺提现明细(已提现)
public class MyShopOkWithdrawalDetails extends MyBaseActivity {

    /**
     * Arrow beside the title: it points up while the filter popup is open and down again when the
     * popup is dismissed.
     */
    private ImageView imageArraw;
    private PopupWindow mPopup;

    private static final int PAGE_COUNT = 20;
    private RefreshListView withdrawalListview;
    /**
     * Number of rows shown after the last broadcast, compared with the new size to decide whether
     * load-more stays enabled.
     */
    private int currCount;
    /**
     * These three are assigned only when showMenuPopupWindow inflates the popup, so their clicks
     * reach myOnClick only from an open popup.
     */
    private TextView allWithdrawal, oneWithdrawal, threeWithdrawal;
    private MyAdapter adapter;
    private TextView okMoney, okTitle;
    /**
     * Active filter: 0 keeps every record, 1 keeps records from the last 30 days, 2 keeps those
     * from the last 90 days.
     */
    private int flag = 0;

    private MyBroadcastReceiver mReceiver;
    private MyProgressBarDialog pDialog;

    /**
     * withdrawals holds the full list copied from UserManager, and withdrawalsTime holds the
     * filtered subset that the adapter reads. Both are replaced in onStart and cleared on each
     * broadcast.
     */
    private List<WithdrawalItem> withdrawals, withdrawalsTime;
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * "yyyy-M" leaves the month without a leading zero, so a March header ends in "-3" rather than
     * "-03".
     */
    private SimpleDateFormat sdfMon = new SimpleDateFormat("yyyy-M", Locale.CHINA);
    private String mon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_shop_withdrawal_details);
        findViewById(R.id.ok_withdrawal_details_back).setOnClickListener(this);
        imageArraw = (ImageView) findViewById(R.id.ok_withdrawal_details_image);
        findViewById(R.id.ok_withdrawal_details_layout).setOnClickListener(this);
        withdrawalListview = (RefreshListView) findViewById(R.id.ok_withdrawal_details_listview);
        withdrawalListview.setOnRefreshListener(new MyOnRefreshListener());
        okMoney = (TextView) findViewById(R.id.ok_withdrawal_details_money);
        okTitle = (TextView) findViewById(R.id.ok_withdrawal_details_title);

        // The receiver is registered here and unregistered in onDestroy, so it covers the whole
        // life of the activity, including while it is stopped.
        mReceiver = new MyBroadcastReceiver();

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.android.daowaymerchant.ACTION_USER_SHOP_OK_WITHDRAWAL_DETAILS");
        // From API 33 the receiver is registered as not exported. Older versions instead require
        // senders to hold the app's broadcast permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mReceiver, filter, "com.android.daowaymerchant.permission.BROADCAST", null);
        }

        pDialog = new MyProgressBarDialog(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // New lists and a new adapter are made on every start, so coming back from the detail
        // screen reloads the history from offset 0 and drops whatever was loaded before.
        withdrawals = new ArrayList<>();
        withdrawalsTime = new ArrayList<>();

        withdrawalListview.initFooterView();
        adapter = new MyAdapter();
        withdrawalListview.setAdapter(adapter);
        // currCount is reset before the request, so the first broadcast compares its size against
        // 0.
        currCount = 0;
        loadUserAccountInfo();
        UserManager.getInstance(MyShopOkWithdrawalDetails.this).searchWithdrawlItems(
                0, PAGE_COUNT);
    }

    @Override
    protected void onResume() {
        // The loads that onStart begins show the progress dialog themselves.
        super.onResume();
    }

    private void loadUserAccountInfo() {
        // The same dialog is used by the record search. Each response cancels it, so the first
        // response to arrive hides it.
        pDialog.show();
        UserManager.getInstance(MyShopOkWithdrawalDetails.this).loadUserAccountInfo(new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject result) {
                // The total is updated only when the response has a "data" object. Otherwise the
                // old text stays and the dialog is still closed.
                JSONObject data = result.optJSONObject("data");
                if (data != null) {
                    Account account = GsonFactory.getSingletonGson().fromJson(data.toString(), Account.class);

                    DecimalFormat df = Util.getDecimalFormat00();
                    okMoney.setText(df.format(account.getTotalWithdraw()));
                }
                if(pDialog!=null){
                    pDialog.cancel();
                }
            }

            @Override
            public void onFail(String errMsg, int errCode, boolean networkerror) {
                MyToast.showToast(MyShopOkWithdrawalDetails.this, errMsg);
                if(pDialog!=null){
                    pDialog.cancel();
                }
            }
        });
    }

    @Override
    protected void myOnClick(View v) {
        // Back, opening the popup and the three filter choices all come through here. Each filter
        // branch sets flag before searching, because findByTime reads flag when the broadcast
        // arrives.
        int id = v.getId();
        if (id == R.id.ok_withdrawal_details_back) {
            // Result code 200 is the same one onKeyDown sets for the hardware back key.
            setResult(200);
            finish();
        } else if (id == R.id.ok_withdrawal_details_layout) {
            showMenuPopupWindow(v);
        } else if (id == R.id.my_withdrawal_all_text) {
            onEvent("Management_income-Withdraw-all");
            flag = 0;
            // All three options are reset to the normal colour before the chosen one is
            // highlighted, so exactly one stays marked.
            setTextViewColor();
            UserManager.getInstance(MyShopOkWithdrawalDetails.this).searchWithdrawlItems(
                    0, PAGE_COUNT);
            allWithdrawal.setTextColor(ContextCompat.getColor(this,R.color.text_theme_color));
            okTitle.setText(allWithdrawal.getText().toString());
            // mPopup is non-null here because these views exist only after showMenuPopupWindow has
            // built it.
            mPopup.dismiss();
            pDialog.show();
        } else if (id == R.id.my_withdrawal_one_text) {
            onEvent("Management_income-Withdraw-1M");
            flag = 1;
            setTextViewColor();
            UserManager.getInstance(MyShopOkWithdrawalDetails.this).searchWithdrawlItems(
                    0, PAGE_COUNT);
            oneWithdrawal.setTextColor(ContextCompat.getColor(this,R.color.text_theme_color));
            okTitle.setText(oneWithdrawal.getText().toString());
            mPopup.dismiss();
            pDialog.show();
        } else if (id == R.id.my_withdrawal_three_text) {
            onEvent("Management_income-Withdraw-3M");
            flag = 2;
            setTextViewColor();
            UserManager.getInstance(MyShopOkWithdrawalDetails.this).searchWithdrawlItems(
                    0, PAGE_COUNT);
            threeWithdrawal.setTextColor(ContextCompat.getColor(this,R.color.text_theme_color));
            okTitle.setText(threeWithdrawal.getText().toString());
            mPopup.dismiss();
            pDialog.show();
        }

    }

    private void setTextViewColor() {
        allWithdrawal.setTextColor(ContextCompat.getColor(this,R.color.text_1));
        oneWithdrawal.setTextColor(ContextCompat.getColor(this,R.color.text_1));
        threeWithdrawal.setTextColor(ContextCompat.getColor(this,R.color.text_1));
    }

    /**
     * Walks the full list once. It sets each record's first-of-month flag and appends the records
     * that pass the active filter to withdrawalsTime. The caller must clear withdrawalsTime first,
     * or records are appended twice.
     */
    private void findByTime() {
        // Starts at 0, which no month number (1 to 12) can equal, so the first record always gets
        // a header.
        int mon = 0;
        for (int i = 0; i < withdrawals.size(); i++) {
            long minute = withdrawals.get(i).getCreatetime();
            Calendar time = Calendar.getInstance();
            time.setTimeInMillis(minute);
            int month = time.get(Calendar.MONTH) + 1;
            // Only the month is compared, not the year. A header therefore appears wherever the
            // month changes from the previous record.
            if (mon == month) {
                withdrawals.get(i).setFirst(false);
            } else {
                withdrawals.get(i).setFirst(true);
                mon = month;
            }
            // Headers are decided on the full list before filtering, so a shown record keeps the
            // flag from its place in the unfiltered order.
            if (flag == 0) {
                withdrawalsTime.add(withdrawals.get(i));
            } else if (flag == 1) {
                long memberTime = withdrawals.get(i).getCreatetime();
                // The 30l literal makes the product a long. 30 × 24 × 60 × 60 × 1000 =
                // 2,592,000,000 ms, which is above Integer.MAX_VALUE (2,147,483,647) and would
                // overflow as an int.
                if (System.currentTimeMillis() - memberTime <= 30l * 24 * 60 * 60 * 1000) {
                    withdrawalsTime.add(withdrawals.get(i));
                }
            } else if (flag == 2) {
                long memberTime = withdrawals.get(i).getCreatetime();
                // 90 days is 7,776,000,000 ms, computed as a long for the same overflow reason.
                if (System.currentTimeMillis() - memberTime <= 90l * 24 * 60 * 60 * 1000) {
                    withdrawalsTime.add(withdrawals.get(i));
                }
            }
        }
    }

    /**
     * Builds a new popup on every open, highlights the option matching flag, and dims the activity
     * window to alpha 0.7 until the popup is dismissed.
     */
    private void showMenuPopupWindow(View v) {
        imageArraw.setImageDrawable(getResources().getDrawable(R.mipmap.arraw_up));
        final View view = View.inflate(this, R.layout.activity_me_ok_withdrawal_pop, null);
        allWithdrawal = (TextView) view.findViewById(R.id.my_withdrawal_all_text);
        oneWithdrawal = (TextView) view.findViewById(R.id.my_withdrawal_one_text);
        threeWithdrawal = (TextView) view.findViewById(R.id.my_withdrawal_three_text);
        if (flag == 0) {
            allWithdrawal.setTextColor(ContextCompat.getColor(this,R.color.text_theme_color));
        } else if (flag == 1) {
            oneWithdrawal.setTextColor(ContextCompat.getColor(this,R.color.text_theme_color));
        } else if (flag == 2) {
            threeWithdrawal.setTextColor(ContextCompat.getColor(this,R.color.text_theme_color));
        }
        allWithdrawal.setOnClickListener(this);
        oneWithdrawal.setOnClickListener(this);
        threeWithdrawal.setOnClickListener(this);
        mPopup = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.7f;
        getWindow().setAttributes(params);
        // The transparent background, together with outside-touchable, lets a tap outside the
        // popup dismiss it, which runs the restore listener below.
        mPopup.setBackgroundDrawable(new ColorDrawable(0));
        mPopup.setOutsideTouchable(true);
        // Dismissal from any cause, whether a filter choice, an outside tap or back, restores full
        // window alpha and the down arrow.
        mPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                imageArraw.setImageDrawable(getResources().getDrawable(R.mipmap.arraw_down));
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        mPopup.setFocusable(true);
        int[] location = new int[2];
        v.getLocationInWindow(location);
        // The popup's top is placed at the anchor's bottom edge: its y in the window plus its
        // height.
        int y = location[1] + v.getHeight();
        mPopup.showAtLocation(v, Gravity.TOP | Gravity.RIGHT, 0, y);

        // Scales height from 0.2 to 1 over 100 ms, pivoting on the right edge and the top, so the
        // menu unfolds downward from under the title.
        ScaleAnimation sa = new ScaleAnimation(1.0f, 1.0f, 0.2f, 1.0f, Animation.RELATIVE_TO_SELF,
                1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        sa.setDuration(100);
        view.startAnimation(sa);
    }

    private class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // status and msg are read, but the outcome does not depend on them: the list is
            // rebuilt from whatever UserManager now holds.
            boolean status = intent.getBooleanExtra("status", false);
            intent.getStringExtra("msg");

            String action = intent.getAction();
            if ("com.android.daowaymerchant.ACTION_USER_SHOP_OK_WITHDRAWAL_DETAILS".equals(action)) {
                //加载提现记录
                withdrawals.clear();
                withdrawalsTime.clear();
                withdrawals.addAll(
                        UserManager.getInstance(MyShopOkWithdrawalDetails.this).getAllWithdrawals());
                findByTime();
                int size = withdrawalsTime.size();
                // Load-more stays enabled only if the list grew and its size is a whole multiple
                // of PAGE_COUNT. From 20 to 40 it stays enabled. At 35 it does not (a short page),
                // and at 20 after 20 it does not (no growth).
                withdrawalListview.onLoadFinish(currCount < size && size % PAGE_COUNT == 0);
                currCount = size;
                withdrawalListview.onRefreshFinish();

                if (adapter != null) adapter.notifyDataSetChanged();

            }
            // The dialog is cancelled for any broadcast this receiver gets, including one with a
            // different action.
            pDialog.cancel();
        }
    }

    private class MyOnRefreshListener implements RefreshListView.OnRefreshListener {

        @Override
        public void onRefresh() {
            // A refresh asks for offset 0, so currCount goes back to 0 to let the growth check in
            // the receiver pass again.
            currCount = 0;
            UserManager.getInstance(MyShopOkWithdrawalDetails.this).searchWithdrawlItems(
                    0, PAGE_COUNT);
        }

        @Override
        public void onLoadMoreData() {
            UserManager.getInstance(MyShopOkWithdrawalDetails.this).searchWithdrawlItems(
                    withdrawalsTime.size(), PAGE_COUNT);
        }
    }

    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The adapter reads only the filtered list.
            return withdrawalsTime.size();
        }

        @Override
        public Object getItem(int position) {
            return withdrawalsTime.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder viewHolder = null;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = View.inflate(MyShopOkWithdrawalDetails.this,
                        R.layout.activity_me_ok_withdrawal_details_item, null);
                viewHolder.layout = (LinearLayout) convertView.findViewById(R.id.withdrawal_layout);
                viewHolder.relativeLayout = (RelativeLayout) convertView
                        .findViewById(R.id.withdrawal_item_relative_layout);
                viewHolder.name = (TextView) convertView.findViewById(R.id.withdrawal_item_name);
                viewHolder.timeTv = (TextView) convertView.findViewById(R.id.withdrawal_item_time);
                viewHolder.money = (TextView) convertView.findViewById(R.id.withdrawal_item_money);
                viewHolder.type = (TextView) convertView.findViewById(R.id.withdrawal_item_type);
                viewHolder.mon = (TextView) convertView.findViewById(R.id.withdrawal_mon);
                convertView.setTag(viewHolder);

                // The listener is attached once, when the row view is first inflated. It reads its
                // record from the tag that each bind sets, so a recycled row opens the record it
                // currently shows.
                viewHolder.relativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //统计
                        onEvent("Management_income-Withdraw-list-info");

                        WithdrawalItem item = (WithdrawalItem) v.getTag();
                        Intent intent = new Intent(MyShopOkWithdrawalDetails.this, WithdrawlDetailActivity.class);
                        // The whole record is passed to WithdrawlDetailActivity under the key
                        // "WithdrawalItem".
                        intent.putExtra("WithdrawalItem", item);
                        startActivity(intent);
                    }
                });
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            WithdrawalItem item = withdrawalsTime.get(position);
            // The month header row is shown only on records that findByTime marked as first of
            // their month, and it is hidden otherwise, so a recycled view does not keep a stale
            // header.
            if (item.isFirst()) {
                viewHolder.layout.setVisibility(View.VISIBLE);
                mon = sdfMon.format(new Date(item.getCreatetime()));
                viewHolder.mon.setText(mon);
            } else {
                viewHolder.layout.setVisibility(View.GONE);
            }

            String title = item.getTitle();
            // A title that is the literal text "null" is shown as blank.
            if (TextUtils.equals("null", title)) {
                title = "";
            }
            viewHolder.name.setText("" + (title));
            // A creation time of 0 is shown as an empty time rather than being formatted as a
            // date.
            String timeText = item.getCreatetime() != 0 ? sdf.format(new Date(item.getCreatetime())) : "";
            viewHolder.timeTv.setText(timeText);

            double bill = item.getBill();
            DecimalFormat df = Util.getDecimalFormat00();
            viewHolder.money.setText(df.format(bill));
            String state = item.getState();
            // Only the state "提现成功" gets the theme colour. Every other state, including null, uses
            // text_9.
            if (TextUtils.equals("提现成功", state)) {
                viewHolder.type.setTextColor(ContextCompat.getColor(MyShopOkWithdrawalDetails.this,R.color.text_theme_color));
            } else {
                viewHolder.type.setTextColor(ContextCompat.getColor(MyShopOkWithdrawalDetails.this,R.color.text_9));
            }
            viewHolder.type.setText(state);
            viewHolder.relativeLayout.setTag(item);
            return convertView;
        }
    }

    /**
     * Caches the row's child views in the convertView tag, so recycled rows skip findViewById.
     */
    static class ViewHolder {
        LinearLayout layout;
        RelativeLayout relativeLayout;
        TextView mon;
        TextView name;
        TextView timeTv;
        TextView money;
        TextView type;
    }

    @Override
    protected void onDestroy() {
        // Matches the registration in onCreate. After this, broadcasts no longer reach the
        // destroyed activity.
        unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // click back button
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // The back key ends the screen with result 200, the same as the on-screen back
            // control, and consumes the event.
            setResult(200);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
