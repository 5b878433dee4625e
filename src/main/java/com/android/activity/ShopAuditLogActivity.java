/*
 * Lists the shop's audit records in a pull-to-refresh, load-more list, twenty entries per request.
 * onCreate wires the list and starts a first refresh. reloadContent asks for a page whose offset
 * is zero or the number of records already held. Its success callback merges the page into
 * logLists, the only list the adapter reads. refreshRecyclerView then creates or notifies the
 * adapter and shows the empty-state layout when nothing is held. Each record shows its creation
 * and modification times and a passed or not-passed badge.
 */
package com.android.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.bean.ReviewLog;
import com.android.control.manager.ServiceManager;
import com.android.control.tool.MyTextUtil;
import com.android.daowaymerchant.R;
import com.android.view.MyToast;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.fentalix.controler.tools.download.MyDownloadListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShopAuditLogActivity extends MyBaseActivity {

    private XRecyclerView mRecyclerView;
    private MyAdapter mAdapter;
    private View noDataLayout;
    /**
     * Null until the first successful response; a refresh clears it only once new data arrives, so
     * a failed refresh keeps the old rows on screen.
     */
    private ArrayList<ReviewLog> logLists;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_audit_log);
        findViewById(R.id.audit_btn_back).setOnClickListener(this);
        this.noDataLayout = findViewById(R.id.layout_audit_nodata_bg);
        this.mRecyclerView = (XRecyclerView) findViewById(R.id.audit_recyclerview);
        this.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.mRecyclerView.setRefreshProgressStyle(22);
        this.mRecyclerView.setLoadingMoreProgressStyle(22);
        this.mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                reloadContent(true);
            }

            @Override
            public void onLoadMore() {
                reloadContent(false);
            }
        });
        // Every later success or failure calls cancelProgressDialog, so this dialog closes when
        // the first load ends either way.
        showProgressDialog();
        reloadContent(true);
    }

    @Override
    protected void myOnClick(View paramView) {
        if (paramView.getId() == R.id.audit_btn_back) {
            finish();
        }
    }

    /**
     * The adapter is created on the first call, after data first arrives, and is only notified
     * after that. The empty-state layout shows whenever the adapter reports zero rows, including
     * after a refresh that returned an empty page.
     */
    private void refreshRecyclerView() {
        if (this.mAdapter == null) {
            this.mAdapter = new MyAdapter();
            this.mRecyclerView.setAdapter(mAdapter);
        } else {
            this.mAdapter.notifyDataSetChanged();
        }
        this.noDataLayout.setVisibility(this.mAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }


    /**
     * A refresh uses offset zero and load-more uses the count already held, so with 40 records
     * loaded the next request asks for 20 starting at 40.
     */
    private void reloadContent(final boolean isRefresh) {
        final int dataNumber;
        if (isRefresh) {
            dataNumber = 0;
        } else {
            dataNumber = this.logLists == null ? 0 : this.logLists.size();
        }
        ServiceManager.getInstance(this)
                .loadServiceReviewLog(dataNumber, 20, new MyDownloadListener() {
                    @Override
                    public void onSuccess(JSONObject jsonData) {
                        final JSONArray jsonArray = jsonData.optJSONArray("data");
                        ArrayList<ReviewLog> stepLists = new ArrayList<>();
                        // A missing or empty data array yields an empty page rather than an error.
                        if (jsonArray != null && jsonArray.length() > 0) {
                            Gson gson = GsonFactory.getSingletonGson();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.optJSONObject(i);
                                ReviewLog step = gson.fromJson(jsonObject.toString(), ReviewLog.class);
                                stepLists.add(step);
                            }
                        }
                        // The list is created here on first use; on refresh the old records are
                        // cleared before the new page is appended, and on load-more the page goes
                        // on the end.
                        if (logLists == null) {
                            logLists = new ArrayList<>();
                        } else {
                            if (isRefresh) {
                                logLists.clear();
                            }
                        }
                        logLists.addAll(stepLists);
                        refreshRecyclerView();
                        // Only load-more can end paging: an empty page sets the no-more state,
                        // while a refresh calls only refreshComplete and leaves that state as it
                        // was.
                        if (isRefresh) {
                            mRecyclerView.refreshComplete();
                        } else {
                            mRecyclerView.loadMoreComplete();
                            mRecyclerView.setNoMore(stepLists.size() == 0);
                        }
                        cancelProgressDialog();
                    }

                    // Both completion calls are made because this callback does not know whether a
                    // refresh or a load-more failed; the reason text is shown as a toast.
                    @Override
                    public void onFail(String reason, int why, boolean userStop) {
                        MyToast.showToast(ShopAuditLogActivity.this, reason);
                        cancelProgressDialog();
                        if (mRecyclerView != null) {
                            mRecyclerView.refreshComplete();
                            mRecyclerView.loadMoreComplete();
                        }
                    }
                });
    }

    private class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        /**
         * One formatter per adapter, used while binding on the main thread; timestamps render as
         * year-month-day hour:minute strings.
         */
        private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

        public MyAdapter() {
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_audit_log_layout, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // The first row shows topLine10 and hides topLine, and every later row does the
            // reverse, so a recycled holder always gets both views reset.
            ReviewLog reviewLog = logLists.get(position);
            if (position == 0) {
                holder.topLine10.setVisibility(View.VISIBLE);
                holder.topLine.setVisibility(View.GONE);
            } else {
                holder.topLine10.setVisibility(View.GONE);
                holder.topLine.setVisibility(View.VISIBLE);
            }
            // Both times go to the Date constructor, so they are read as milliseconds since the
            // epoch.
            holder.tvCreateTime.setText(sdf.format(new Date(reviewLog.getCreateTime())));
            holder.tvModifyTime.setText(String.format("修改时间：%s", sdf.format(new Date(reviewLog.getModifyTime()))));
            // Only the exact status NOT_PASSED gets the red badge and the reject reason; any other
            // status, including null, gets the green badge. The note's visibility is set in every
            // branch because a recycled holder may still carry the previous row's state.
            if (TextUtils.equals(reviewLog.getStatus(), "NOT_PASSED")) {//审核拒绝
                holder.tvStatus.setText("审核未通过");
                holder.tvStatus.setBackgroundResource(R.drawable.view_shape_r3_red_bg);
                final String rejectReason = reviewLog.getRejectReason();
                if (!MyTextUtil.isEmptyString(rejectReason)) {
                    holder.tvNote.setVisibility(View.VISIBLE);
                    holder.tvNote.setText(rejectReason);
                } else {
                    holder.tvNote.setVisibility(View.GONE);
                }
            } else {
                holder.tvStatus.setText("审核通过");
                holder.tvStatus.setBackgroundResource(R.drawable.view_shape_r3_green_bg);
                holder.tvNote.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            // Zero before the first response, which keeps the empty-state layout visible.
            return logLists == null ? 0 : logLists.size();
        }

        private class ViewHolder extends RecyclerView.ViewHolder {

            private final View topLine10;
            private final View topLine;
            private final TextView tvCreateTime;
            private final TextView tvModifyTime;
            private final TextView tvStatus;
            private final TextView tvNote;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                this.topLine10 = itemView.findViewById(R.id.ial_top_line_10);
                this.topLine = itemView.findViewById(R.id.ial_top_line);
                this.tvCreateTime = (TextView) itemView.findViewById(R.id.ial_tv_create_time);
                this.tvModifyTime = (TextView) itemView.findViewById(R.id.ial_tv_modify_time);
                this.tvStatus = (TextView) itemView.findViewById(R.id.ial_tv_status);
                this.tvNote = (TextView) itemView.findViewById(R.id.ial_tv_note);
            }
        }
    }

}
