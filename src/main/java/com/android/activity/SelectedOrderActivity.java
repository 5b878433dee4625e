/*
 * Lists orders page by page for the technician named in the intent, lets the user pick one, and
 * returns it to the caller as JSON together with a short invitation text. loadOrderData fetches a
 * page from OrderManager using currCount as the offset. A pull-to-refresh clears the list and the
 * selection, while load-more adds the page to the end. The adapter holds the selected index, and
 * refreshButtonStatus enables confirm only while a row is selected. sendOrderInfo reads that
 * order's time, address, first item and amount to build the result.
 */
package com.android.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.bean.Order;
import com.android.control.manager.OrderManager;
import com.android.control.tool.DisplayUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.MyToast;
import com.android.view.OrderAdapter;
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

public class SelectedOrderActivity extends MyBaseActivity {
    private ArrayList<Order> orders;
    private OrderAdapter mAdapter;
    /**
     * Used as the paging offset: it is reset to 0 on refresh and set to the list size after each
     * successful load, so load-more asks for the next rows.
     */
    private int currCount;// 当前订单个数

    private XRecyclerView mRecyclerView;
    private View nodataLayout;
    private Button btnConfirm;
    private String techUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_order);

        // After the activity is recreated, the saved value is used if present, falling back to the
        // intent extra.
        if (savedInstanceState != null) {
            techUserId = savedInstanceState.getString("techUserId", getIntent().getStringExtra("techUserId"));
        } else {
            techUserId = getIntent().getStringExtra("techUserId");
        }

        findViewById(R.id.so_btn_back).setOnClickListener(this);
        btnConfirm = (Button) findViewById(R.id.so_btn_confirm);
        btnConfirm.setOnClickListener(this);

        nodataLayout = findViewById(R.id.so_nodata_layout);
        mRecyclerView = (XRecyclerView) findViewById(R.id.so_listview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        int divider = DisplayUtil.dip2px(this, 10);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Gives every row 10dp of space below it, converted to pixels once in onCreate.
                outRect.bottom = divider;
            }
        });
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(22);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadOrderData(true);
            }

            @Override
            public void onLoadMore() {
                loadOrderData(false);
            }
        });

        // 加载订单
        loadOrderData(true);
        // Runs before any data arrives, so confirm starts disabled and half transparent.
        refreshButtonStatus();
    }

    private void refreshButtonStatus() {
        // Selection lives in the adapter, so until the first page loads there is nothing to select
        // and the button stays off.
        if (mAdapter == null || mAdapter.getSelectedIndex() == -1) {
            btnConfirm.setEnabled(false);
            btnConfirm.setAlpha(0.5f);
        } else {
            btnConfirm.setEnabled(true);
            btnConfirm.setAlpha(1f);
        }
    }

    private void refreshRecyclerView() {
        if (mAdapter == null) {
            mAdapter = new OrderAdapter(this, orders, true);
            mAdapter.setOnCallBack(new OrderAdapter.MyOnActionCallBack() {
                @Override
                public void onItemClick(int position) {
                    if (mAdapter != null) {
                        mAdapter.setSelectedIndex(position);
                        mAdapter.notifyDataSetChanged();
                        refreshButtonStatus();
                    }
                }

                @Override
                public void onCallBack() {
                }
            });
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }

        // The offset follows the number of orders held; zero orders also shows the empty-state
        // layout.
        currCount = orders.size();
        nodataLayout.setVisibility(currCount == 0 ? View.VISIBLE : View.GONE);
    }

    // 加载订单列表
    private void loadOrderData(final boolean isRefresh) {
        // The blocking dialog only appears when nothing is shown yet; later pages rely on the
        // list's own loading indicator.
        if (orders == null || orders.size() == 0) {
            showProgressDialog();
        }

        if (isRefresh) {
            currCount = 0;
        }
        OrderManager.getInstance(this).loadSendOrderLists(techUserId, currCount, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject respond) {
                JSONArray jsonArray = respond.optJSONArray("data");

                // 数据源
                ArrayList<Order> cOrders = new ArrayList<>();
                if (jsonArray != null) {
                    Gson gson = GsonFactory.getSingletonGson();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject order = jsonArray.optJSONObject(i);

                        Order item = gson.fromJson(order.toString(),
                                Order.class);
                        cOrders.add(item);
                    }
                }

                //  刷新
                // 数据源
                if (orders == null) {
                    orders = new ArrayList<>();
                } else if (isRefresh) {
                    // A refresh drops the old rows and clears the selection, since the old index
                    // would point into a different list.
                    orders.clear();
                    if (mAdapter != null) {
                        mAdapter.setSelectedIndex(-1);
                    }
                }
                orders.addAll(cOrders);

                refreshRecyclerView();
                refreshButtonStatus();

                // 刷新状态复位
                if (mRecyclerView != null) {
                    mRecyclerView.loadMoreComplete();
                    mRecyclerView.refreshComplete();
                    // A page with no orders marks the end, which stops further load-more calls.
                    mRecyclerView.setNoMore(cOrders.size() == 0);
                }

                cancelProgressDialog();
            }

            @Override
            public void onFail(String failString, int statusCode,
                               boolean failureByServer) {
                MyToast.showToast(SelectedOrderActivity.this, failString);
                cancelProgressDialog();

                // 刷新状态复位
                if (mRecyclerView != null) {
                    // On failure both the pull and load-more indicators are reset so the user can
                    // try again; the current list stays as it was.
                    mRecyclerView.loadMoreComplete();
                    mRecyclerView.refreshComplete();
                }
            }
        });
    }

    @Override
    protected void myOnClick(View v) {
        int id = v.getId();
        if (id == R.id.so_btn_back) {
            finish();
        } else if (id == R.id.so_btn_confirm) {
            // 返回邀请信息
            sendOrderInfo();
        }
    }

    private void sendOrderInfo() {
        if (mAdapter != null) {
            int selectedIndex = mAdapter.getSelectedIndex();
            // Confirm is only enabled with a selection, but the index is checked again here before
            // use.
            if (selectedIndex >= 0) {
                Order erptOrder = orders.get(selectedIndex);
                String orderJson = GsonFactory.getSingletonGson().toJson(erptOrder);

                Intent data = new Intent();
                data.putExtra("order_info", orderJson);

                SimpleDateFormat format = new SimpleDateFormat(
                        "yyyy-MM-dd HH:mm", Locale.CHINA);
                String appointDate = format.format(new Date(erptOrder
                        .getAppointTime()));
                String place = erptOrder.getAddress();
                // 只取地址前两段
                if (!TextUtils.isEmpty(place) && place.contains(" ")) {
                    // Keeps only the first two space-separated parts of the address: "A B C D"
                    // becomes "A B".
                    String[] places = place.split(" ");
                    if (places.length > 1) {
                        place = places[0] + " " + places[1];
                    }
                }
                // Takes the name of the first item only; an order with no items would throw here.
                String itemName = erptOrder.getItems().get(0).getName();
                double realMoney = erptOrder.getOrderPayment().getActual_income_bill().getBill();
                // When the actual income is zero or below, the total price minus the coupon is
                // used instead: a total of 120 with a 20 coupon gives 100.
                if (realMoney <= 0) {
                    realMoney = erptOrder.getOrderPayment().getTotle_price().getBill() -
                            erptOrder.getOrderPayment().getCoupon_bill().getBill();
                }

                // The caller gets both the full order JSON under "order_info" and this one-line
                // invitation text under "content".
                String content = String.format("邀您接单：%s，%s，%s，共%s元。", appointDate, place,
                        itemName, Util.getDecimalFormat().format(realMoney));
                data.putExtra("content", content);
                setResult(RESULT_OK, data);
                finish();
            }
        }
    }

}
