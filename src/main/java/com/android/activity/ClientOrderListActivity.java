/*
 * Shows one customer's orders in a paged, pull-to-refresh list with four status tabs, and opens
 * order details or a private chat from it. Every load goes through reloadOrderData, which asks
 * OrderManager for a page and, in its callback, either appends or replaces the shared orders list
 * or patches a single order, then refreshes the adapter. The fields vernier (the time cursor for
 * the next page) and clickOrderId (an order to re-check after returning from its detail page)
 * carry state between loads. onCreate only builds the views and picks the "all" tab. The first
 * load happens in onStart, and another runs each time the activity returns to the foreground.
 */
package com.android.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.application.DaowayApplication;
import com.android.bean.Order;
import com.android.control.manager.OrderManager;
import com.android.control.tool.DisplayUtil;
import com.android.control.tool.MyTextUtil;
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

/**
 * 消费者的订单列表
 */
public class ClientOrderListActivity extends MyBaseActivity {

    private TextView mTabText1, mTabText2, mTabText3, mTabText4;
    private View mImgNoOrder;
    private XRecyclerView mRecyclerView;
    private ArrayList<Order> orders;
    private OrderAdapter mGuestOrderAdapter;
    private OrderManager.OrderState mState;
    private OrderManager orderInstance;
    private String userNick;
    /**
     * Read from the intent or the saved bundle, and sent as the target of the private chat.
     */
    private String userId;//服务器等于是发过来的:User id
    /**
     * Formatted create time of the last loaded order. It is sent as the cursor for the next
     * load-more, and is null or reset on a load from the head.
     */
    private String vernier; //时间游标
    /**
     * Non-empty only after tapping a far-down item, so that the next load patches that one order
     * instead of reloading the page.
     */
    private String clickOrderId;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Keeps the nick and userId so that a recreated activity reads them from this bundle
        // instead of the intent extras.
        outState.putString("nick", userNick);
        outState.putString("userId", userId);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_order);
        if (savedInstanceState == null) {
            userNick = getIntent().getStringExtra("nick");
            userId = getIntent().getStringExtra("userId");
        } else {
            // An empty string is the default when a key is missing, so the title and chat id are
            // never null after recreation.
            userNick = savedInstanceState.getString("nick", "");
            userId = savedInstanceState.getString("userId", "");
        }

        View btnBack = findViewById(R.id.my_order_btn_back);
        View tabWidget1 = findViewById(R.id.my_order_tabwidget_1);
        View tabWidget2 = findViewById(R.id.my_order_tabwidget_2);
        View tabWidget3 = findViewById(R.id.my_order_tabwidget_3);
        View tabWidget4 = findViewById(R.id.my_order_tabwidget_4);
        findViewById(R.id.my_order_tabwidget_5).setVisibility(View.GONE);// 隐藏第五个标签

        mTabText1 = (TextView) findViewById(R.id.my_order_tabwidget_text_1);
        mTabText2 = (TextView) findViewById(R.id.my_order_tabwidget_text_2);
        mTabText3 = (TextView) findViewById(R.id.my_order_tabwidget_text_3);
        mTabText4 = (TextView) findViewById(R.id.my_order_tabwidget_text_4);
        mImgNoOrder = findViewById(R.id.my_order_img_no_order);

        findViewById(R.id.my_order_btn_refresh).setOnClickListener(this);//刷新按钮
        findViewById(R.id.my_order_btn_chat).setOnClickListener(this);//私聊
        //订单List
        mRecyclerView = findViewById(R.id.my_order_list_orders);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        final int divider = DisplayUtil.dip2px(this, 10f);
        // Adds a fixed gap of 10dp, converted to pixels, under every item, including the last one.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.bottom = divider;//底部10dp;
            }
        });
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(22);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                reloadOrderData(true);
            }

            @Override
            public void onLoadMore() {
                reloadOrderData(false);
            }
        });

        TextView tvTitle = findViewById(R.id.my_order_title);// 标题
        // A null nick shows as an empty title because of getStringDefaultEmpty.
        tvTitle.setText(MyTextUtil.getStringDefaultEmpty(userNick));

        btnBack.setOnClickListener(this);
        tabWidget1.setOnClickListener(this);
        tabWidget2.setOnClickListener(this);
        tabWidget3.setOnClickListener(this);
        tabWidget4.setOnClickListener(this);

        orderInstance = OrderManager.getInstance(this);

        initTabText();

        orders = new ArrayList<>();
        mState = OrderManager.OrderState.ALL;
        // No data is requested here; onStart does the first load with the ALL state set just
        // above.
        setBtnSelected(mTabText4);
    }

    // 订单状态
    private void initTabText() {
        mTabText1.setText("待处理");
        mTabText2.setText("进行中");
        mTabText3.setText("已完结");
        mTabText4.setText("全部");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // isReload is false, so coming back from details reloads as many orders as were already
        // shown, not just one page.
        reloadOrderData(true, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void reloadOrderData(boolean to_head) {
        reloadOrderData(to_head, true);
    }

    /**
     * to_head starts from the newest order with no cursor. isReload false keeps the current list
     * length as the page size. Example: 35 orders were loaded, so onStart asks for 35 from the
     * head and the scroll contents survive; with 6 loaded, it asks for 10.
     */
    private void reloadOrderData(boolean to_head, boolean isReload) {
        int size = 10;
        if (!isReload && orders != null && orders.size() >= 10) {
            size = orders.size();
        }
        String cursor = to_head ? null : vernier;
        // The cursor is kept while a single clicked order is being re-checked, so the next
        // load-more still continues from the old position.
        if (to_head && MyTextUtil.isEmptyString(clickOrderId)) {
            vernier = null;
        }
        orderInstance.loadMyOrdersForClient(DaowayApplication.getLoginUserId(), userNick, clickOrderId, size, mState, cursor, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                JSONArray o = jsonObject.optJSONArray("data");
                ArrayList<Order> od = new ArrayList<>();
                if (o != null) {
                    Gson gson = GsonFactory.getSingletonGson();
                    for (int i = 0; i < o.length(); i++) {
                        Order order = gson.fromJson(o.optJSONObject(i).toString(), Order.class);
                        od.add(order);
                    }
                }

                // Single-order path: the first returned order replaces the old one with the same
                // id. An empty result means the order no longer matches this tab, so it is
                // removed. clickOrderId is cleared first, so only this one load uses it.
                if (!MyTextUtil.isEmptyString(clickOrderId)) {// 点详情之后的情况
                    String clickedId = clickOrderId;
                    clickOrderId = null;
                    if (orders == null) {
                        orders = new ArrayList<>();
                    }
                    if (!od.isEmpty()) {// 替换旧的
                        Order order = od.get(0);
                        for (int i = 0; i < orders.size(); i++) {
                            Order temp = orders.get(i);
                            if (TextUtils.equals(temp.getOrderId(), order.getOrderId())) {
                                orders.set(i, order);
                                break;
                            }
                        }
                    } else {// 移除旧的
                        for (int i = 0; i < orders.size(); i++) {
                            Order temp = orders.get(i);
                            if (TextUtils.equals(temp.getOrderId(), clickedId)) {
                                orders.remove(i);
                                break;
                            }
                        }
                    }
                } else {// 下拉刷新和加载更多的情况
                    // optLong gives 0 when the server sends no vernier. The fallback then takes
                    // the last order's createTime, and a value that is still 0 leaves the old
                    // cursor unchanged.
                    Long _vernier = jsonObject.optLong("vernier");
                    if (_vernier == 0 && !od.isEmpty()) {
                        _vernier = od.get(od.size() - 1).getCreateTime();
                    }
                    if (_vernier > 0) {
                        // Example: a createTime of 0 would be skipped by the check above; any
                        // positive epoch millisecond value becomes text such as "yyyy-MM-dd
                        // HH:mm:ss" in local time.
                        vernier = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(_vernier));
                    }
                    if (orders == null) {
                        orders = new ArrayList<>();
                    } else if (to_head) {
                        orders.clear();
                    }
                    orders.addAll(od);
                    // An empty page is taken as the end of the data, which stops further
                    // load-more.
                    mRecyclerView.setNoMore(od.isEmpty());
                }

                // Both completion calls run whichever gesture started the load, so neither spinner
                // is left running.
                mRecyclerView.loadMoreComplete();//加载更多完成
                mRecyclerView.refreshComplete();//下拉刷新完成
                refreshClientOrders();//刷新订单列表
                cancelProgressDialog();
            }

            @Override
            public void onFail(String message, int errNo, boolean isMappingError) {
                // Clearing the id makes the next load a normal page load instead of retrying the
                // single-order patch.
                clickOrderId = null;
                mRecyclerView.loadMoreComplete();//加载更多完成
                mRecyclerView.refreshComplete();//下拉刷新完成
                cancelProgressDialog();
                MyToast.showToast(ClientOrderListActivity.this, message);
            }
        });
    }


    /**
     * 刷新消费者的订单
     */
    private void refreshClientOrders() {
        // The adapter is created lazily on the first successful load, with the shared orders list.
        // Later calls only notify it, because the list is changed in place.
        if (mGuestOrderAdapter != null) {
            mGuestOrderAdapter.notifyDataSetChanged();
        } else {
            mGuestOrderAdapter = new OrderAdapter(this, orders);
            mGuestOrderAdapter.setOnCallBack(new OrderAdapter.MyOnActionCallBack() {
                @Override
                public void onItemClick(int position) {//点击Item
                    // Guards against a position that no longer exists after the list has changed.
                    if (orders != null && orders.size() > position && position >= 0) {
                        Order order = orders.get(position);
                        // Only for items past index 20 in a list longer than 20. Example: 30
                        // loaded, tap position 25 → onStart re-checks just that order. Tap
                        // position 5 → clickOrderId stays null and onStart reloads 30 from the
                        // head.
                        if (orders.size() > 20 && position > 20) {//当刷新数据大于20并且当前点击的位置大于20时更新列表
                            clickOrderId = order.getOrderId();
                        }
                        //查看订单详情
                        Intent intent = new Intent(ClientOrderListActivity.this, OrderDetailsActivity.class);
                        intent.putExtra("order_id", order.getOrderId());
                        onEvent("Management_order-list");
                        startActivity(intent);
                    }
                }

                @Override
                public void onCallBack() {
                }
            });
            mRecyclerView.setAdapter(mGuestOrderAdapter);
        }
        // INVISIBLE keeps the image's layout space, while VISIBLE shows it when the list is empty.
        if (orders == null || orders.size() == 0) {
            mImgNoOrder.setVisibility(View.VISIBLE);
        } else {
            mImgNoOrder.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void myOnClick(View view) {
        int id = view.getId();
        if (id == R.id.my_order_btn_back) {
            finish();
        } else if (id == R.id.my_order_tabwidget_1) {//待处理
            // Each tab sets the filter state before reloading. reloadOrderData(true) uses a fresh
            // 10-item page and clears the cursor, and the scroll resets to the top.
            mState = OrderManager.OrderState.TODO;
            setBtnSelected(mTabText1);
            reloadOrderData(true);
            if (mRecyclerView != null) {
                mRecyclerView.scrollToPosition(0);
            }
        } else if (id == R.id.my_order_tabwidget_2) {//进行中
            mState = OrderManager.OrderState.IN_PROGRESS;
            onEvent("Management_order-on");
            setBtnSelected(mTabText2);
            reloadOrderData(true);
            if (mRecyclerView != null) {
                mRecyclerView.scrollToPosition(0);
            }
        } else if (id == R.id.my_order_tabwidget_3) {//已完结
            mState = OrderManager.OrderState.COMPLETED;
            setBtnSelected(mTabText3);
            reloadOrderData(true);
            if (mRecyclerView != null) {
                mRecyclerView.scrollToPosition(0);
            }
        } else if (id == R.id.my_order_tabwidget_4) {//全部
            mState = OrderManager.OrderState.ALL;
            setBtnSelected(mTabText4);
            reloadOrderData(true);
            if (mRecyclerView != null) {
                mRecyclerView.scrollToPosition(0);
            }
        } else if (id == R.id.my_order_btn_refresh) {//刷新按钮
            // The dialog shown here is dismissed in both the success and fail callbacks.
            showProgressDialog();
            reloadOrderData(true, true);
        } else if (id == R.id.my_order_btn_chat) {//私信
            // The target activity comes from Util; this code only adds the user id and a flag that
            // shows the phone button.
            Intent intent = Util.getIntentFromCheckedMenuListPermissions(this);
            intent.putExtra("userId", userId);//服务器等于是发过来的:User id
            intent.putExtra("isShowPhone", true);//显示电话号码按钮
            startActivity(intent);
        }
    }

    /**
     * Resets all four tabs to the normal color and unselected, then highlights the given one, so
     * exactly one tab is selected at a time.
     */
    private void setBtnSelected(TextView textView) {
        mTabText1.setTextColor(ContextCompat.getColor(this, R.color.text_1));
        mTabText2.setTextColor(ContextCompat.getColor(this, R.color.text_1));
        mTabText3.setTextColor(ContextCompat.getColor(this, R.color.text_1));
        mTabText4.setTextColor(ContextCompat.getColor(this, R.color.text_1));

        mTabText1.setSelected(false);
        mTabText2.setSelected(false);
        mTabText3.setSelected(false);
        mTabText4.setSelected(false);

        textView.setTextColor(ContextCompat.getColor(this, R.color.text_theme_color));
        textView.setSelected(true);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 321 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
