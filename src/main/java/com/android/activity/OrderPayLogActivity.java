/*
 * Shows the payment records of one order, whose id arrives as the "order_id" intent extra.
 * onCreate wires the views and starts loadPayLogData, whose success callback fills the shared
 * lists field and calls refreshRecyclerView. MyAdapter renders each record from lists, and each
 * row holds its own MySubAdapter for that record's refund entries. lists is created only by the
 * first successful load, so the adapters treat a null list as empty.
 */
package com.android.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.application.DaowayApplication;
import com.android.bean.PayLog;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.MyToast;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderPayLogActivity extends MyBaseActivity {

    private String orderId;
    private View noDataLayout;
    private RecyclerView mRecyclerView;
    /**
     * Shared by both adapters to format epoch-millisecond times as minute-precision date and time
     * strings.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    /**
     * Stays null until the first successful response; later loads clear and refill the same list,
     * so the adapter keeps a valid reference.
     */
    private ArrayList<PayLog> lists;
    private DecimalFormat df;
    private MyAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place when the base class's onCreate
        // runs.
        isModifyStutusbar = false;
        super.onCreate(savedInstanceState);
        setStatusbarStatus(true, R.color.view_bg_6, true);
        setContentView(R.layout.activity_order_pay_log);
        // May be null; it is then placed into the request URL as the text "null".
        orderId = getIntent().getStringExtra("order_id");
        findViewById(R.id.pay_log_btn_back).setOnClickListener(this);
        noDataLayout = findViewById(R.id.no_data_layout);
        TextView idNoDataTvMsg = findViewById(R.id.no_data_tv_msg);
        idNoDataTvMsg.setText("暂无支付记录");
        mRecyclerView = findViewById(R.id.pay_log_recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        df = Util.getDecimalFormat();
        loadPayLogData();
    }

    /**
     * Issues the request with no request parameters; the progress dialog is shown here and
     * cancelled in both callbacks.
     */
    private void loadPayLogData() {
        showProgressDialog();
        String url = DaowayApplication.BASE_URL + "/daoway/rest/pay/" + orderId + "/list";
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.mTag = "loadPayLogData";
        // The id joins the tag with the order id, so requests for different orders get distinct
        // ids.
        task.mId = "loadPayLogData" + orderId;
        task.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {

            @Override
            public void onSuccess(JSONObject response) {
                JSONArray jsonArray = response.optJSONArray("data");
                // Clearing and reusing the list, rather than assigning a new one, keeps the
                // adapter that already holds it in sync when notifyDataSetChanged runs.
                if (lists == null) lists = new ArrayList<>();
                else lists.clear();
                // A response without a "data" array leaves the list empty, which later shows the
                // empty-state layout.
                if (jsonArray != null) {
                    Gson gson = GsonFactory.getSingletonGson();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.optJSONObject(i);
                        // Each array element is turned back into a JSON string and mapped onto
                        // PayLog by the shared Gson instance.
                        PayLog payLog = gson.fromJson(jsonObject.toString(), PayLog.class);
                        lists.add(payLog);
                    }
                }
                cancelProgressDialog();
                // Refreshes only after parsing finishes, so the adapter never sees a half-filled
                // list.
                refreshRecyclerView();
            }

            @Override
            public void onFail(String e, int errorNo, boolean isParseError) {
                // On failure the list and views are left as they were; before any success the
                // adapter is never attached.
                MyToast.showToast(OrderPayLogActivity.this, e, isParseError);
                cancelProgressDialog();
            }
        });
    }

    @Override
    protected void myOnClick(View v) {
        if (v.getId() == R.id.pay_log_btn_back) {
            finish();
        }
    }

    /**
     * The first call creates and attaches the adapter, and later calls only notify it. Either way,
     * the empty-state layout is shown exactly when there are no items.
     */
    private void refreshRecyclerView() {
        if (mAdapter == null) {
            mAdapter = new MyAdapter();
            mRecyclerView.setAdapter(mAdapter);
        } else mAdapter.notifyDataSetChanged();
        int visibility = mAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE;
        noDataLayout.setVisibility(visibility);
    }

    private class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {


        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            int layoutId = R.layout.item_pay_log_layout;
            View convertView = LayoutInflater.from(parent.getContext())
                    .inflate(layoutId, parent, false);
            return new ViewHolder(convertView);
        }

        @Override
        public void onBindViewHolder(@NonNull MyAdapter.ViewHolder holder, int position) {
            // Each bind rewrites every view it touches on both branches, because recycled holders
            // still carry the previous row's values.
            PayLog payLog = lists.get(position);
            // The top divider line appears only above the first row.
            int visibility = position == 0 ? View.VISIBLE : View.GONE;
            holder.topLine.setVisibility(visibility);
            double couponBill = payLog.getCouponBill();
            // The 0.009 threshold treats sub-cent coupon values as no coupon. For example,
            // couponBill 0.005 with bill 30 and wallet 20 takes the else branch and shows the
            // formatted 50 plus the currency suffix.
            if (couponBill > 0.009){
                holder.tvBill.setText(String.format("%s元到位代金券",
                        df.format(couponBill)));
            }else {
                holder.tvBill.setText(String.format("%s元",
                        df.format(payLog.getBill() + payLog.getWallet())));
            }
            holder.tvBillStatus.setText(MyTextUtil.getStringDefaultEmpty(payLog.getStateDesc()));
            String state = payLog.getState();
            // A partial refund also shows the originally paid amount on a second line; every other
            // state hides that line.
            if (TextUtils.equals(state, "PART_RETURN")) {// 部分退款
                holder.tvBill_2.setText(String.format("(原支付%s元)",
                        Util.getDecimalFormat().format(payLog.getOriginBill())));
                holder.tvBill_2.setVisibility(View.VISIBLE);
            } else {
                holder.tvBill_2.setVisibility(View.GONE);
            }
            int color;
            // Each recognised state gets its own opaque ARGB colour painted as a background with
            // radius 3. Any state not listed, including null, hides the status label.
            if (TextUtils.equals(state, "PAID")
                    || TextUtils.equals(state, "TRADE_FINISHED")) {
                // 已支付
                holder.tvBillStatus.setVisibility(View.VISIBLE);
                color = 0xff4bbece;
                MyTextUtil.setViewBackgroundDrawable(holder.tvBillStatus, color, 3);
            } else if (TextUtils.equals(state, "RETURNED")
                    || TextUtils.equals(state, "TRADE_CLOSED")) {
                // 已退款、交易关闭
                holder.tvBillStatus.setVisibility(View.VISIBLE);
                color = 0xffec232c;
                MyTextUtil.setViewBackgroundDrawable(holder.tvBillStatus, color, 3);
            } else if (TextUtils.equals(state, "INIT") || TextUtils.equals(state, "PART_RETURN")) {
                // 未支付、部分退款
                holder.tvBillStatus.setVisibility(View.VISIBLE);
                color = 0xfff3781b;
                MyTextUtil.setViewBackgroundDrawable(holder.tvBillStatus, color, 3);
            } else if (TextUtils.equals(state, "NEW")) {
                // 待支付
                holder.tvBillStatus.setVisibility(View.VISIBLE);
                color = 0xffad5ace;
                MyTextUtil.setViewBackgroundDrawable(holder.tvBillStatus, color, 3);
            } else if (TextUtils.equals(state, "ERROR")) {
                // 支付异常
                holder.tvBillStatus.setVisibility(View.VISIBLE);
                color = 0xff3b5480;
                MyTextUtil.setViewBackgroundDrawable(holder.tvBillStatus, color, 3);
            } else {
                holder.tvBillStatus.setVisibility(View.GONE);
            }

            holder.tvPay.setText(MyTextUtil.getStringDefaultEmpty(payLog.getPurposeName()));
            String accountType = payLog.getAccountType();
            String tech;
            // Only a give type of "tech" adds the suffix to the account label.
            if (TextUtils.equals(payLog.getGiveType(), "tech")) {
                tech = "(技师)";
            } else tech = "";
            // Only the two listed codes get their own label and icon, and any other or null
            // account type falls back to the third.
            if (TextUtils.equals(accountType, "ALIZFT")) {// 支付宝
                holder.tvAccount.setText(String.format("支付宝账户%s", tech));
                setTextViewLeftDrawable(holder.tvAccount, R.mipmap.img_pay_log_alipay);
            } else if (TextUtils.equals(accountType, "WXSFT")) {// 微信账户
                holder.tvAccount.setText(String.format("微信账户%s", tech));
                setTextViewLeftDrawable(holder.tvAccount, R.mipmap.img_pay_log_wx);
            } else {// 到位账户
                holder.tvAccount.setText(String.format("到位账户%s", tech));
                setTextViewLeftDrawable(holder.tvAccount, R.mipmap.img_pay_log_daoway);
            }
            // Only a review state of "PASSED" counts as credited, so null or any other value shows
            // the not-credited label.
            if (TextUtils.equals(payLog.getReviewState(), "PASSED")) {// 入账
                holder.tvAccountStatus.setText("已入账");
                holder.tvAccountStatus.setBackgroundResource(R.drawable.view_shape_r3_blue_bg);
            } else {// 未入账
                holder.tvAccountStatus.setText("未入账");
                holder.tvAccountStatus.setBackgroundResource(R.drawable.view_shape_r3_f3781b_bg);
            }
            String id = MyTextUtil.getStringDefaultEmpty(payLog.getId());
            holder.tvPayId.setText(id);
            // The copy button reads its value from the view tag, letting the single listener set
            // in the ViewHolder constructor serve whichever record is bound.
            holder.btnCopyPayId.setTag(id);
            String transactionId = payLog.getTransactionId();
            // When there is no transaction id its whole row is hidden. The copy button's old tag
            // is then left in place but cannot be reached.
            if (MyTextUtil.isEmptyString(transactionId)) {
                holder.transactionLayout.setVisibility(View.GONE);
            } else {
                holder.transactionLayout.setVisibility(View.VISIBLE);
                holder.tvTransactionId.setText(transactionId);
                holder.btnCopyTransactionId.setTag(transactionId);
            }
            // createTime is read as epoch milliseconds, so a value of 0 shows the 1970 epoch in
            // the device's time zone.
            holder.tvTime.setText(sdf.format(new Date(payLog.getCreateTime())));

            ArrayList<PayLog.ReturnViewBean> returnView = payLog.getTuikuanView();
            // The nested adapter is created once per holder and then only handed the new list. A
            // null refund list gives zero sub-rows.
            if (holder.mSubAdapter == null) {
                holder.mSubAdapter = new MySubAdapter(returnView);
                holder.refundSubRecyclerView.setAdapter(holder.mSubAdapter);
            } else holder.mSubAdapter.setDataAndRefresh(returnView);
        }

        @Override
        public int getItemCount() {
            // Returns 0 until the first successful load has created the list.
            if (lists == null) return 0;
            else return lists.size();
        }

        /**
         * Caches the row's child views and owns the refund sub-list adapter, which survives
         * recycling.
         */
        private class ViewHolder extends RecyclerView.ViewHolder {
            private final View topLine;
            private final TextView tvBill;
            private final TextView tvBill_2;
            private final TextView tvBillStatus;
            private final TextView tvPay;
            private final TextView tvAccount;
            private final TextView tvAccountStatus;
            private final TextView tvTransactionId;
            private final TextView btnCopyTransactionId;
            private final TextView tvTime;
            private final TextView tvPayId;
            private final TextView btnCopyPayId;
            private final RecyclerView refundSubRecyclerView;
            private final View transactionLayout;
            private MySubAdapter mSubAdapter;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                topLine = itemView.findViewById(R.id.item_pl_top_line);
                tvBill = itemView.findViewById(R.id.item_pl_tv_bill);
                tvBill_2 = itemView.findViewById(R.id.item_pl_tv_bill_2);
                tvBillStatus = itemView.findViewById(R.id.item_pl_tv_bill_status);
                tvPay = itemView.findViewById(R.id.item_pl_tv_pay);
                tvAccount = itemView.findViewById(R.id.item_pl_tv_account);
                tvAccountStatus = itemView.findViewById(R.id.item_pl_tv_account_status);
                transactionLayout = itemView.findViewById(R.id.item_pl_transaction_layout);
                tvTransactionId = itemView.findViewById(R.id.item_pl_tv_transaction_id);
                btnCopyTransactionId = itemView.findViewById(R.id.item_pl_btn_copy_transaction_id);
                tvPayId = itemView.findViewById(R.id.item_pl_tv_pay_id);
                btnCopyPayId = itemView.findViewById(R.id.item_pl_btn_copy_pay_id);
                tvTime = itemView.findViewById(R.id.item_pl_tv_time);
                refundSubRecyclerView = itemView.findViewById(R.id.item_pp_sub_item_recyclerview);
                // The nested list needs its own layout manager before any adapter is attached to
                // it.
                refundSubRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));

                // Copies only a non-empty tag. getSystemService here is the enclosing activity's,
                // and a null clipboard service silently skips the copy and the toast.
                btnCopyTransactionId.setOnClickListener(v -> {
                    String idCopy = (String) v.getTag();
                    if (!MyTextUtil.isEmptyString(idCopy)) {
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        if (cm != null) {
                            cm.setPrimaryClip(ClipData.newPlainText("id", idCopy));
                            MyToast.showToast(OrderPayLogActivity.this, "交易号已复制");
                        }
                    }
                });
                btnCopyPayId.setOnClickListener(v -> {
                    String idCopy = (String) v.getTag();
                    if (!MyTextUtil.isEmptyString(idCopy)) {
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        if (cm != null) {
                            cm.setPrimaryClip(ClipData.newPlainText("payId", idCopy));
                            MyToast.showToast(OrderPayLogActivity.this, "支付ID已复制");
                        }
                    }
                });
            }
        }

        /**
         * Shows one record's refund entries. It keeps a reference to the list it was given, and
         * setDataAndRefresh swaps that list on rebinding.
         */
        private class MySubAdapter extends RecyclerView.Adapter<MySubAdapter.ViewHolder> {
            private ArrayList<PayLog.ReturnViewBean> lists;

            public MySubAdapter(ArrayList<PayLog.ReturnViewBean> lists) {
                this.lists = lists;
            }

            public void setDataAndRefresh(ArrayList<PayLog.ReturnViewBean> lists) {
                this.lists = lists;
                notifyDataSetChanged();
            }

            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                int layoutId = R.layout.item_pay_patterns_sub_item_layout;
                View convertView = LayoutInflater.from(parent.getContext())
                        .inflate(layoutId, parent, false);
                return new ViewHolder(convertView);
            }

            @Override
            public void onBindViewHolder(@NonNull MySubAdapter.ViewHolder holder, int position) {
                PayLog.ReturnViewBean bean = lists.get(position);
                // The amount is formatted with a fresh DecimalFormat from Util rather than the
                // activity's df field.
                holder.tvBill.setText(String.format("%s元", Util.getDecimalFormat().format(bean.getRefundBill())));
                // A refund time of 0 or less hides the whole time row instead of showing the
                // epoch.
                if (bean.getRefundTime() > 0) {
                    holder.timeLayout.setVisibility(View.VISIBLE);
                    holder.tvTime.setText(sdf.format(new Date(bean.getRefundTime())));
                } else holder.timeLayout.setVisibility(View.GONE);
                String type = bean.getUserReceivedType();
                // The received-type text row appears only when that value is non-empty.
                if (!MyTextUtil.isEmptyString(type)){
                    holder.descLayout.setVisibility(View.VISIBLE);
                    holder.tvDesc.setText(type);
                }else holder.descLayout.setVisibility(View.GONE);
            }

            @Override
            public int getItemCount() {
                // A record with no refund list yields zero rows.
                if (lists == null) return 0;
                else return lists.size();
            }

            private class ViewHolder extends RecyclerView.ViewHolder {
                private final TextView tvBill;
                private final View timeLayout;
                private final TextView tvTime;
                private final TextView tvDesc;
                private final View descLayout;

                public ViewHolder(@NonNull View itemView) {
                    super(itemView);
                    tvBill = itemView.findViewById(R.id.item_sub_pp_tv_bill);
                    tvTime = itemView.findViewById(R.id.item_sub_pp_tv_time);
                    tvDesc = itemView.findViewById(R.id.item_sub_pp_tv_desc);
                    descLayout = itemView.findViewById(R.id.item_sub_pp_desc_layout);
                    timeLayout = itemView.findViewById(R.id.item_sub_pp_time_layout);
                }
            }
        }
    }
}
