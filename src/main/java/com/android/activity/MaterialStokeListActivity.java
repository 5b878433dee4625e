/*
 * Loads two things in parallel: the shop's current stock figure and a paged list of stock entries,
 * shown through an XRecyclerView. Pull-to-refresh reloads both, while load-more fetches only the
 * next page of entries. stockList is shared by the loader and MyAdapter. The loader uses its size
 * as the offset of the next page, and the adapter reads it for every row. Each page callback
 * completes both the refresh and the load-more indicators, and it marks the end of the list when a
 * page comes back short.
 */
package com.android.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.application.DaowayApplication;
import com.android.bean.MaterialStock;
import com.android.daowaymerchant.R;
import com.android.daowaymerchant.databinding.ActivityMaterialStockListBinding;
import com.android.daowaymerchant.databinding.LayoutItemMaterialStockBinding;
import com.android.view.MyToast;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Date;

/**
 * The shop's material stock: the current quantity on top, then the stock entries (title, quantity
 * received, quantity left, time), 20 per page with pull-to-refresh and load-more.
 */
public class MaterialStokeListActivity extends MyBaseActivity {

    /**
     * The page size is used both in the request URL and in the end-of-list test, so the two always
     * agree.
     */
    private static final int PAGE_SIZE = 20;

    private ActivityMaterialStockListBinding mBinding;
    /**
     * Holds every entry loaded so far, in server order; its size is the next page's start offset.
     */
    private final ArrayList<MaterialStock> stockList = new ArrayList<>();
    private MyAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must be set before super.onCreate so the base class skips its default bar style; the
        // next call sets this screen's style.
        isModifyStutusbar = false;
        super.onCreate(savedInstanceState);
        setStatusbarStatus(true, R.color.view_bg_6, true);
        mBinding = ActivityMaterialStockListBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mBinding.back.setOnClickListener(this);
        XRecyclerView recyclerView = mBinding.mslRecyclerview;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLoadingMoreProgressStyle(22);
        mAdapter = new MyAdapter();
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh reloads the stock figure as well as the first page, so both stay
                // current together.
                loadSellerQuantity();
                loadStockList(true);
            }

            @Override
            public void onLoadMore() {
                loadStockList(false);
            }
        });

        // This progress dialog is closed only by loadStockList's callbacks, not by the
        // stock-figure request.
        showProgressDialog();
        loadSellerQuantity();
        loadStockList(true);
    }

    @Override
    protected void myOnClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    /**
     * The shop's current stock, the same figure the technician page shows.
     */
    private void loadSellerQuantity() {
        DownloadTask task = new DownloadTask();
        task.mUrl = DaowayApplication.BASE_URL + "/daoway/rest/wuliao/" + DaowayApplication.getLoginUserId() + "/wuliao_seller";
        task.mTag = "msl_wuliao_seller";
        task.mId = "msl_wuliao_seller";
        task.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject json) {
                JSONObject data = json.optJSONObject("data");
                if (data != null) {
                    // optInt gives 0 when sellerQuantity is missing, so the figure then shows 0;
                    // when data itself is missing, the previous text stays.
                    mBinding.mslTxtStock.setText(String.valueOf(data.optInt("sellerQuantity")));
                }
            }

            @Override
            public void onFail(String msg, int code, boolean isNetError) {
            }
        });
    }

    /**
     * A refresh starts at 0; load-more continues after the entries held.
     */
    private void loadStockList(boolean isRefresh) {
        // Example: with 40 entries held, load-more asks for start=40&size=20, while any refresh
        // asks for start=0.
        int start = isRefresh ? 0 : stockList.size();
        DownloadTask task = new DownloadTask();
        task.mUrl = DaowayApplication.BASE_URL + "/daoway/rest/wuliao/" + DaowayApplication.getLoginUserId()
                + "/wuliao_list?start=" + start + "&size=" + PAGE_SIZE;
        task.mTag = "loadStockList";
        task.mId = "loadStockList";
        task.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject json) {
                cancelProgressDialog();
                JSONArray array = json.optJSONArray("data");
                // The new page is collected separately so that its own size, not the list's,
                // decides whether more pages exist.
                ArrayList<MaterialStock> page = new ArrayList<>();
                if (array != null) {
                    Gson gson = GsonFactory.getSingletonGson();
                    for (int i = 0; i < array.length(); i++) {
                        page.add(gson.fromJson(array.optJSONObject(i).toString(), MaterialStock.class));
                    }
                }
                // The old entries are cleared only after a refresh succeeds, so a failed refresh
                // leaves the list as it was.
                if (isRefresh) {
                    stockList.clear();
                }
                stockList.addAll(page);
                mAdapter.notifyDataSetChanged();
                // Both indicators are completed, because this callback serves both refresh and
                // load-more, and only one of them is pending.
                mBinding.mslRecyclerview.refreshComplete();
                mBinding.mslRecyclerview.loadMoreComplete();
                // Example: a page of 13 entries ends the list; a page of exactly 20 leaves
                // load-more on, and if the next page is empty, that call ends it.
                mBinding.mslRecyclerview.setNoMore(page.size() < PAGE_SIZE);
            }

            @Override
            public void onFail(String msg, int code, boolean isNetError) {
                cancelProgressDialog();
                // On failure the indicators are stopped, but the list and the end-of-list state
                // are left untouched, so the user can pull again.
                mBinding.mslRecyclerview.refreshComplete();
                mBinding.mslRecyclerview.loadMoreComplete();
                MyToast.showToast(MaterialStokeListActivity.this, msg, isNetError);
            }
        });
    }

    private class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutItemMaterialStockBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Rows are bound straight from stockList, so the list must be changed only before
            // notifyDataSetChanged, as onSuccess does.
            MaterialStock item = stockList.get(position);
            holder.binding.title.setText(item.title);
            holder.binding.quantity.setText(String.valueOf(item.quantity));
            holder.binding.currentQuantity.setText(String.valueOf(item.currentQuantity));
            // createtime is treated as epoch milliseconds when it is wrapped in a Date.
            holder.binding.createtime.show(new Date(item.createtime));
            // The divider line is hidden on the first row, so lines appear only between entries.
            holder.binding.line.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        }

        @Override
        public int getItemCount() {
            return stockList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final LayoutItemMaterialStockBinding binding;

            ViewHolder(LayoutItemMaterialStockBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
