/*
 * Shows the entries behind one technician withdrawal as a card-styled list, loaded from the server
 * by the withdrawal id passed in the launching intent. onCreate sets up the views and starts
 * loadDataList. The download callback fills the shared lists field and calls refreshRecyclerView,
 * which binds MyAdapter and toggles the empty-state layout. Tapping a row whose tag holds an order
 * id opens that order's details.
 */
package com.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.application.DaowayApplication;
import com.android.bean.TechWithdrawalItem;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.daowaymerchant.databinding.ActivityTechWithdrawalDetailsBinding;
import com.android.daowaymerchant.databinding.ItemTwdLayoutBinding;
import com.android.view.MyToast;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 技师的提现详单
 */
public class TechWithdrawalDetailsActivity extends MyBaseActivity {

    /**
     * Formats each entry's creation time as month-day and hour:minute, as the text after the 入账
     * label. The instance is only used from row binding.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
    private ActivityTechWithdrawalDetailsBinding mBinding;

    private MyAdapter mAdapter;
    /**
     * Stays null until the first successful load, so getItemCount must treat null as an empty
     * list. Later loads clear and refill this same instance rather than replacing it.
     */
    private ArrayList<TechWithdrawalItem> lists;
    private String withdrawId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the value is already in place while the base class
        // runs its own creation.
        statusbarStyle = 1;
        super.onCreate(savedInstanceState);
        mBinding = ActivityTechWithdrawalDetailsBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // The id is appended unchanged to the request path in loadDataList.
        withdrawId = getIntent().getStringExtra("withdraw_id");

        mBinding.twdBtnBack.setOnClickListener(this);

        mBinding.twdRecyclerview.setLayoutManager(new LinearLayoutManager(this));

        // The message is set here, but whether the layout shows is decided by refreshRecyclerView
        // after each load.
        mBinding.noDataLayout.noDataTvMsg.setText("暂无提现明细");

        loadDataList();
    }

    @Override
    protected void myOnClick(View view) {
        if (view == mBinding.twdBtnBack) {
            finish();
        }
    }

    /**
     * The tag holds the row's order id, set in onBindViewHolder. Rows with an empty or null id do
     * nothing when tapped.
     */
    private void onWithdrawalItemClick(View view) {
        String tag = (String) view.getTag();
        if (!MyTextUtil.isEmptyString(tag)) {
            Intent intent = new Intent(this, OrderDetailsActivity.class);
            intent.putExtra("order_id", tag);
            startActivity(intent);
        }
    }

    private class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        private class ViewHolder extends RecyclerView.ViewHolder {

            private final ItemTwdLayoutBinding mItemBinding;

            public ViewHolder(ItemTwdLayoutBinding binding) {
                super(binding.getRoot());
                mItemBinding = binding;
                // One listener is attached per holder rather than per bind, so it reads the
                // current tag at click time. This keeps recycled views pointing at the order they
                // currently show.
                mItemBinding.itemTwdItemLayout.setOnClickListener(TechWithdrawalDetailsActivity.this::onWithdrawalItemClick);
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ItemTwdLayoutBinding binding = ItemTwdLayoutBinding.inflate(getLayoutInflater(), parent, false);
            return new ViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            TechWithdrawalItem item = lists.get(position);
            ItemTwdLayoutBinding itemBinding = holder.mItemBinding;

            itemBinding.itemTwdItemLayout.setTag(item.getOrderId());
            // Picks separators and corner shape from the row's place in the list. With 3 rows, row
            // 0 gets the top line and a top-rounded background, row 1 the centre line on a plain
            // colour, and row 2 the centre and bottom lines with a bottom-rounded background. A
            // single row takes this first branch, so it gets the fully rounded background and no
            // bottom line.
            if (position == 0) {
                itemBinding.itemTwdTopLine.setVisibility(View.VISIBLE);
                itemBinding.itemTwdCenterLine.setVisibility(View.GONE);
                itemBinding.itemTwdBottomLine.setVisibility(View.GONE);
                if (lists.size() == 1) {
                    itemBinding.itemTwdItemLayout.setBackgroundResource(R.drawable.view_bg_r5_white);
                } else {
                    itemBinding.itemTwdItemLayout.setBackgroundResource(R.drawable.view_shape_r5_top_white_bg);
                }
            } else if (position == lists.size() - 1) {
                itemBinding.itemTwdTopLine.setVisibility(View.GONE);
                itemBinding.itemTwdCenterLine.setVisibility(View.VISIBLE);
                itemBinding.itemTwdBottomLine.setVisibility(View.VISIBLE);
                itemBinding.itemTwdItemLayout.setBackgroundResource(R.drawable.view_shape_r5_bottom_white_bg);
            } else {
                itemBinding.itemTwdTopLine.setVisibility(View.GONE);
                itemBinding.itemTwdCenterLine.setVisibility(View.VISIBLE);
                itemBinding.itemTwdBottomLine.setVisibility(View.GONE);
                itemBinding.itemTwdItemLayout.setBackgroundResource(R.color.view_bg_2);
            }

            itemBinding.itemTwdTvName.setText(MyTextUtil.getStringDefaultEmpty(item.getTypeStr()));
            itemBinding.itemTwdTvBill.setText(Util.getDecimalFormat00().format(item.getBill()));
            itemBinding.itemTwdTvOrderId.setText(String.format("订单：%s", MyTextUtil.getStringDefaultEmpty(item.getOrderId())));
            // The creation time is passed to new Date, so it is read as milliseconds since the
            // epoch.
            itemBinding.itemTwdTvTime.setText(String.format("入账：%s", sdf.format(new Date(item.getCreatetime()))));
        }

        @Override
        public int getItemCount() {
            if (lists == null) {
                return 0;
            } else {
                return lists.size();
            }
        }
    }

    /**
     * The first call creates and attaches the adapter, which reads lists directly. Later calls
     * only notify it that the data changed.
     */
    private void refreshRecyclerView() {
        if (mAdapter == null) {
            mAdapter = new MyAdapter();
            mBinding.twdRecyclerview.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
        // The empty-state layout is shown only when there are no rows, including when lists is
        // still null.
        mBinding.noDataLayout.noDataLayout.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    private void loadDataList() {
        String URL = DaowayApplication.BASE_URL + "/daoway/rest/technician_account/details/" + withdrawId;

        DownloadTask mTask = new DownloadTask();
        mTask.mUrl = URL;
        mTask.mTag = "loadDataList";
        mTask.mId = "loadDataList";
        mTask.cookieStatus = 2;

        DownloadCenter.getInstance(this).start(mTask, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject mJson) {
                // A missing data array leaves mList empty, so the screen then shows the empty
                // state.
                JSONArray list = mJson.optJSONArray("data");
                ArrayList<TechWithdrawalItem> mList = new ArrayList<>();
                if (list != null) {
                    Gson gson = GsonFactory.getSingletonGson();
                    for (int i = 0; i < list.length(); i++) {
                        // Each array element is parsed on its own through the shared Gson
                        // instance.
                        mList.add(gson.fromJson(list.optJSONObject(i).toString(), TechWithdrawalItem.class));
                    }
                }
                // Clears and refills the shared list rather than appending, so a repeated load
                // replaces the earlier rows.
                if (lists == null) {
                    lists = new ArrayList<>();
                } else {
                    lists.clear();
                }
                lists.addAll(mList);
                refreshRecyclerView();
                cancelProgressDialog();
            }

            @Override
            public void onFail(String mMsg, int mWhat, boolean isShowToast) {
                // On failure the list stays as it was, and the server or network message is shown
                // as a toast.
                cancelProgressDialog();
                MyToast.showToast(TechWithdrawalDetailsActivity.this, mMsg);
            }
        });
    }

}
