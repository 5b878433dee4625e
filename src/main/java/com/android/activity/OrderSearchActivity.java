package com.android.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.adapter.OrderSubTabAdapter;
import com.android.application.DaowayApplication;
import com.android.bean.Order;
import com.android.bean.Price;
import com.android.bean.Service1;
import com.android.bean.Technician;
import com.android.control.manager.OrderManager;
import com.android.control.manager.OrderManager.OrderState;
import com.android.control.manager.ServiceManager;
import com.android.control.tool.DisplayUtil;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.MyToast;
import com.android.view.OrderAdapter;
import com.easemob.chatuidemo.utils.CommonUtils;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;
import com.fentalix.controler.tools.download.RequestParams;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.NumericWheelAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 订单查询
 */
public class OrderSearchActivity extends MyBaseActivity {
    /**
     * Page size sent with every order request. It is added to currCount after each page outside
     * NEW_TASK, and onItemClick uses it as the position threshold for single-order reloads.
     */
    private final int PAGE_COUNT = 20;
    /**
     * Day-only format shared by the dialog's four date fields, both to parse their text into the
     * wheels and to write today's date when a field is empty.
     */
    private SimpleDateFormat sdfTime;
    // 查询结果按钮（本地）
    private TextView mTabRadarText;
    // 查询结果按钮（最新）
    private TextView mTabUntreatedText;
    // 查询结果按钮（进行中）
    private TextView mTabUnderwayText;
    // 查询结果按钮（已完工）
    private TextView mTabCompletedText;
    // 查询结果按钮（全部）
    private TextView mTabAllText;
    // 查询结果按钮（最新）小圆点
    private TextView mTabUntreatedMsg;
    // 查询结果按钮（进行中）小圆点
    private TextView mTabUnderwayMsg;

    /**
     * Shows the slash-joined summary of the active criteria that startSearch builds.
     */
    private TextView tvTitle;
    /**
     * Made visible by refreshOrderData whenever orders is empty, and set INVISIBLE otherwise.
     */
    private View mImgNoOrder;
    private TextView mTvNoOrder;
    /**
     * Pull-to-refresh list. Its refresh and load-more gestures both go through loadOrderData with
     * the current mState.
     */
    private XRecyclerView mRecyclerView;
    /**
     * Created once in refreshOrderData around the same orders list object, so later changes to
     * orders show up after notifyDataSetChanged.
     */
    private OrderAdapter mGuestOrderAdapter;
    /**
     * Backing list for the order adapter. A refresh clears it, load-more appends to it, and a
     * single-order reload replaces one matching element in place.
     */
    private ArrayList<Order> orders;
    /**
     * Error panel shown by the failure callback only when no network connection is detected; every
     * success hides it.
     */
    private View noNetworkView;
    // 当前查询结果按钮的状态
    private OrderState mState;
    // 列表最后页位置
    private int currCount;
    /**
     * Paging cursor sent with the next request, formatted "yyyy-MM-dd HH:mm:ss". A refresh sets it
     * to null, and each non-single-order success advances it from the response or from the last
     * order's creation time.
     */
    private String vernier;
    /**
     * Query fragment of "&key=value" pairs built by startSearch and passed unchanged to both the
     * order request and the tag-count request.
     */
    private String searchRequest;
    /**
     * Id of an order opened from beyond the first page. While it is set, the next load fetches
     * just that order and swaps it into the list; both callbacks then clear it.
     */
    private String clickOrderId;
    /**
     * Shared manager that performs the order and tag-count requests; obtained in onCreate before
     * the first search.
     */
    private OrderManager orderInstance;

    //子分类列表展示（如：待派单、待完成等）
    private RecyclerView subRecyclerView;
    //阿姨状态
    private String techStatus;
    /**
     * Copy button. startSearch shows it only when a specific city was entered.
     */
    private ImageView ivTagCopy;
    /**
     * Sort direction sent with the order request, "asc" or "desc". loadOrderData clears it for
     * every tab except IN_PROGRESS.
     */
    private String sortBy;
    /**
     * One sub-tab adapter shared by all tabs. Whichever refresh...SubTagsView call runs first
     * creates it, and later calls only reset its list.
     */
    private OrderSubTabAdapter mSubAdapter;
    /**
     * Sort toggle, visible only on the IN_PROGRESS tab. refreshOrderData sets its colour and arrow
     * from sortBy.
     */
    private TextView tvSortBy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before the findViewById calls below, or they would return
        // null.
        setContentView(R.layout.activity_order_search);

        // Must be assigned before initDialog runs below, because initDialog formats today's date
        // into the end-time field.
        sdfTime = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

        tvTitle = findViewById(R.id.order_search_title);
        mImgNoOrder = findViewById(R.id.order_search_img_no_order);
        mTvNoOrder = findViewById(R.id.order_search_tv_no_order);

        noNetworkView = findViewById(R.id.order_search_layout_connection_error_bg);
        findViewById(R.id.order_search_btn_refresh).setOnClickListener(this);

        mTabRadarText = findViewById(R.id.order_search_tabwidget_radar_text);
        mTabUntreatedText = findViewById(R.id.order_search_tabwidget_untreated_text);
        mTabUnderwayText = findViewById(R.id.order_search_tabwidget_underway_text);
        mTabCompletedText = findViewById(R.id.order_search_tabwidget_completed_text);
        mTabAllText = findViewById(R.id.order_search_tabwidget_all_text);

        mTabUntreatedMsg = findViewById(R.id.order_search_tabwidget_text_new_order_msg);
        mTabUnderwayMsg = findViewById(R.id.order_search_tabwidget_text_underway_msg);

        ivTagCopy = findViewById(R.id.order_search_btn_copy);
        ivTagCopy.setOnClickListener(this);

        tvSortBy = findViewById(R.id.my_order_ongoing_sub_tv_sortby);
        tvSortBy.setOnClickListener(this);

        //子分类列表
        subRecyclerView = findViewById(R.id.my_order_ongoing_sub_recyclerview);
        // Horizontal strip of sub-tabs whose adapter is attached lazily once tag counts or a tab
        // state arrive.
        subRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        //订单列表
        mRecyclerView = findViewById(R.id.order_search_list_orders);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        //设置列表item的间隔
        int divider = DisplayUtil.dip2px(this, 10);
        // Adds a fixed 10dp gap under every order item by setting only the bottom offset.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect,
                                       @NonNull View view,
                                       @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                outRect.bottom = divider;
            }
        });

        //设置刷新和加载更多样式
        mRecyclerView.setRefreshProgressStyle(22);
        // Both progress styles use the same style constant of the XRecyclerView library.
        mRecyclerView.setLoadingMoreProgressStyle(22);

        //设置刷新监听
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-down restarts the current tab from the first page, which also refetches the
                // tag counts.
                loadOrderData(true, mState);
            }

            @Override
            public void onLoadMore() {
                // Load-more continues from the current vernier and currCount without clearing
                // orders.
                loadOrderData(false, mState);
            }
        });

        mTabRadarText.setOnClickListener(this);
        mTabUntreatedText.setOnClickListener(this);
        mTabUnderwayText.setOnClickListener(this);
        mTabCompletedText.setOnClickListener(this);
        mTabAllText.setOnClickListener(this);
        // Highlights the first tab initially even though mState becomes ALL. The first successful
        // load calls setBtnSelected and moves the highlight to the tab that matches mState.
        mTabRadarText.setSelected(true);
        findViewById(R.id.order_search_btn_back).setOnClickListener(this);
        findViewById(R.id.order_search_btn_search).setOnClickListener(this);

        Intent intent = getIntent();
        // Each extra may be absent. initDialog only writes non-empty values into the dialog
        // fields, except the end time, which falls back to today.
        String city = intent.getStringExtra("city");// 城市
        String community = intent.getStringExtra("community");// 小区
        String orderId = intent.getStringExtra("orderId");// 订单号
        String nick = intent.getStringExtra("nick");// 联系方式
        String name = intent.getStringExtra("name");// 阿姨昵称
        String priceName = intent.getStringExtra("priceName");// 服务名
        String appointStartTime = intent.getStringExtra("appointStartTime");// 预约时间开始
        String appointEndTime = intent.getStringExtra("appointEndTime");// 预约时间结束
        String startTime = intent.getStringExtra("startTime");// 创建开始
        String endTime = intent.getStringExtra("endTime");// 创建结束

        // mState must be set before startSearch(mState) below; the initial search therefore runs
        // on the ALL tab.
        mState = OrderState.ALL;
        // Builds the search dialog now, not on first open, because startSearch reads its fields
        // right afterwards.
        initDialog(city, community, orderId, nick, name, priceName, appointStartTime, appointEndTime, startTime, endTime);

        // Technician id chosen elsewhere. startSearch sends it in place of the typed name while it
        // is non-empty.
        techDwid = intent.getStringExtra("techDwid");

        orderInstance = OrderManager.getInstance(this);
        // orders starts empty so refreshOrderData can read its size even before any response has
        // arrived.
        orders = new ArrayList<>();

        try {
            // startSearch declares Exception. A failure here only logs, leaving the screen with no
            // results loaded.
            startSearch(mState);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Loads one page of orders for state; isRefresh true starts from the first page. mState
     * changes only in the success callback, so a failed tab switch leaves the previous tab
     * selected. A success runs the tab and sub-tab UI updates, merges the page into orders,
     * advances vernier and currCount, then calls refreshOrderData.
     */
    private void loadOrderData(boolean isRefresh, OrderState state) {
        showProgressDialog();
        // Snapshot taken before a refresh resets the cursor. A single-order reload restores these
        // values, so the list keeps its paging position after one order is refetched.
        final String prevVernier = vernier;
        final int prevCount = currCount;

        //获取阿姨状态
        techStatus = OrderManager.getInstance(this).getCheckedTechStatus(state, techStatus);
        //仅在进行中状态中才有排序，所以仅需要在此处置空
        if (state != OrderState.IN_PROGRESS) {
            // Outside IN_PROGRESS no sort is sent. Returning to IN_PROGRESS therefore starts
            // unsorted again.
            sortBy = null;
        }

        // A refresh drops the cursor and offset so the server returns the first page.
        if (isRefresh) {
            vernier = null;
            currCount = 0;

            //切换tab时清空子分类数据
            if (state != mState && mSubAdapter != null) {
                // Sub-tab data is cleared only when the refresh switches to another tab, so a
                // refresh of the same tab keeps the current sub-tabs until the new counts arrive.
                mSubAdapter.clearListData();
            }

            // Tag counts are requested alongside the order page, and only on refresh; load-more
            // never refetches them.
            loadOrderTagCount(state, techStatus);
        }

        // When clickOrderId is set, the manager receives it along with the other criteria; the
        // success branch below treats such a response as the single reloaded order.
        orderInstance.loadMyOrdersForSeller(searchRequest, currCount, PAGE_COUNT,
                state, clickOrderId, sortBy, techStatus, vernier, new MyDownloadListener() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        // Any successful response hides the connection-error panel, even if the
                        // page is empty.
                        noNetworkView.setVisibility(View.GONE);
                        JSONArray datas = response.optJSONArray("data");

                        // Compares against the previous tab before mState is overwritten below;
                        // only a real tab change scrolls both lists back to the start.
                        if (mState != state) {
                            if (subRecyclerView != null) {
                                subRecyclerView.scrollToPosition(0);
                            }
                            if (mRecyclerView != null) {
                                mRecyclerView.scrollToPosition(0);
                            }
                        }

                        mState = state;

                        // NEW_TASK hides both the sub-tab strip and the sort toggle; only
                        // IN_PROGRESS shows the sort toggle. Each tab except NEW_TASK reloads the
                        // sub-tab adapter for the new state.
                        if (mState == OrderState.NEW_TASK) {
                            setBtnSelected(mTabRadarText);
                            subRecyclerView.setVisibility(View.GONE);
                            tvSortBy.setVisibility(View.GONE);
                        } else if (mState == OrderState.TODO) {
                            setBtnSelected(mTabUntreatedText);
                            subRecyclerView.setVisibility(View.VISIBLE);
                            tvSortBy.setVisibility(View.GONE);

                            refreshSubTagsAdapter();
                        } else if (mState == OrderState.IN_PROGRESS) {
                            setBtnSelected(mTabUnderwayText);
                            subRecyclerView.setVisibility(View.VISIBLE);
                            tvSortBy.setVisibility(View.VISIBLE);

                            refreshSubTagsAdapter();
                        } else if (mState == OrderState.COMPLETED) {
                            setBtnSelected(mTabCompletedText);
                            subRecyclerView.setVisibility(View.VISIBLE);
                            tvSortBy.setVisibility(View.GONE);

                            refreshSubTagsAdapter();
                        } else if (mState == OrderState.ALL) {
                            setBtnSelected(mTabAllText);
                            subRecyclerView.setVisibility(View.VISIBLE);
                            tvSortBy.setVisibility(View.GONE);

                            refreshSubTagsAdapter();
                        }

                        // Missing "data" yields an empty page, which counts as no more results on
                        // load-more.
                        ArrayList<Order> datas2 = new ArrayList<>();
                        if (datas != null) {
                            Gson gson = GsonFactory.getSingletonGson();
                            for (int i = 0; i < datas.length(); i++) {
                                // Each array element is re-serialised and parsed into an Order
                                // with the shared Gson instance; a null element would fail on
                                // toString.
                                Order order = gson.fromJson(datas.optJSONObject(i).toString(), Order.class);
                                datas2.add(order);
                            }
                        }

                        // Decided before clickOrderId is cleared, so the branches below still know
                        // the request was a single-order reload.
                        boolean singleOrder = !MyTextUtil.isEmptyString(clickOrderId);
                        if (singleOrder) {
                            clickOrderId = null;
                            // The single-order response must not move the paging cursor, so the
                            // snapshot value is put back.
                            vernier = prevVernier;

                            if (orders == null) {
                                orders = new ArrayList<>();
                            }

                            // Only the first returned order is used. It replaces the list entry
                            // with the same order id; if no entry matches, nothing is added.
                            if (!datas2.isEmpty()) {
                                Order data2 = datas2.get(0);

                                for (int i = 0; i < orders.size(); i++) {
                                    Order order0 = orders.get(i);
                                    if (TextUtils.equals(order0.getOrderId(), data2.getOrderId())) {
                                        orders.set(i, data2);
                                        break;
                                    }
                                }
                            }

                        } else {
                            // optLong returns 0 when "vernier" is missing, and then the last
                            // order's createTime serves as the cursor.
                            long vernierTime = response.optLong("vernier");
                            if (vernierTime == 0 && !datas2.isEmpty()) {
                                vernierTime = datas2.get(datas2.size() - 1).getCreateTime();
                            }
                            // When both sources give 0, vernier keeps its current value, which is
                            // null right after a refresh.
                            if (vernierTime > 0) {
                                SimpleDateFormat sdfzw = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                                vernier = sdfzw.format(new Date(vernierTime));
                            }

                            if (orders == null) {
                                orders = new ArrayList<>();
                            } else if (isRefresh) {
                                orders.clear();
                            }

                            orders.addAll(datas2);
                        }

                        // How currCount moves. A single-order reload restores the snapshot.
                        // NEW_TASK counts the rows actually held, so 13 rows gives 13. Every other
                        // tab adds PAGE_COUNT regardless of what came back, so a refresh returning
                        // 7 rows still gives 20.
                        if (singleOrder) {
                            currCount = prevCount;
                        } else if (mState == OrderState.NEW_TASK) {
                            currCount = orders.size();
                        } else {
                            currCount += PAGE_COUNT;
                        }

                        // Only load-more can mark the end of data, and only when the page is
                        // empty; a refresh never sets or clears the no-more flag.
                        if (isRefresh) {
                            mRecyclerView.refreshComplete();
                        } else {
                            mRecyclerView.setNoMore(datas2.size() == 0);
                            mRecyclerView.loadMoreComplete();
                        }

                        // Also dismisses the progress dialog opened at the start of loadOrderData.
                        refreshOrderData();

                        // Posted to the main looper so the scroll runs after the adapter change
                        // above has been applied.
                        new Handler(Looper.getMainLooper()).post(() -> {
                            if (isRefresh) {
                                mRecyclerView.scrollToPosition(0);
                            }
                        });
                    }

                    @Override
                    public void onFail(String content, int errorType, boolean isNetworkConnected) {
                        // Only a failed single-order reload restores the cursor. A failed refresh
                        // keeps vernier null and currCount 0, so the next load-more starts from
                        // the beginning.
                        if (!MyTextUtil.isEmptyString(clickOrderId)) {
                            vernier = prevVernier;
                            currCount = prevCount;
                        }
                        // Cleared in every failure case so later loads go back to normal paging.
                        clickOrderId = null;
                        MyToast.showToast(OrderSearchActivity.this, content, isNetworkConnected);
                        // The toast already reports the failure; the error panel additionally
                        // depends on whether a network connection exists.
                        if (!CommonUtils.isNetWorkConnected(OrderSearchActivity.this)) {
                            noNetworkView.setVisibility(View.VISIBLE);
                        } else {
                            noNetworkView.setVisibility(View.GONE);
                        }

                        // Both completions are called because the failing request could have come
                        // from either a pull-down or a load-more.
                        if (mRecyclerView != null) {
                            mRecyclerView.loadMoreComplete();
                            mRecyclerView.refreshComplete();
                        }
                        cancelProgressDialog();
                    }
                });
    }

    /**
     * Fetches the counts shown on the tabs and sub-tabs for state. It uses the state argument
     * rather than mState because the response may arrive after the user has switched tabs; the
     * sub-tab adapter is refreshed only if state is still current. Failures are ignored.
     */
    private void loadOrderTagCount(OrderState state, String techStatus) {
        orderInstance.loadMyOrdersTagCount(searchRequest, state, techStatus, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject response) {
                //进行中总数量
                int progressNum = response.optInt("in_progress", -1);
                mTabUntreatedMsg.setVisibility(View.GONE);
                // -1 is the default used when "in_progress" is absent; in that case the dot is
                // left untouched, while an explicit 0 hides it.
                if (progressNum > 0) {
                    mTabUnderwayMsg.setVisibility(View.VISIBLE);
                    mTabUnderwayMsg.setText(String.valueOf(progressNum));
                } else if (progressNum != -1) {
                    mTabUnderwayMsg.setVisibility(View.GONE);
                }

                // Each tab reads its own set of count fields; optString returns an empty string
                // for any missing key.
                if (state == OrderState.TODO) {
                    //各类型待办订单的数量
                    String todayNum = response.optString("todayNum");
                    String tomorrowNum = response.optString("tomorrowNum");
                    String refundNum = response.optString("refundNum");
                    String followNum = response.optString("followNum");

                    refreshTodoSubTagsView(todayNum, tomorrowNum, refundNum, followNum);

                    // The counts are stored even for a tab that is no longer shown, but the strip
                    // is redrawn only for the tab on screen.
                    if (mState == state) {
                        refreshSubTagsAdapter();
                    }

                } else if (state == OrderState.IN_PROGRESS) {
                    //各类型待办订单的数量
                    String pendingChooseTech = response.optString("pending_choose_tech");
                    String pendingTechConfirm = response.optString("pending_tech_confirm");

                    refreshInProgressSubTagsView(pendingChooseTech, pendingTechConfirm);

                    if (mState == state) {
                        refreshSubTagsAdapter();
                    }

                } else if (state == OrderState.COMPLETED) {
                    //各类型待办订单的数量
                    String timeoutNum = response.optString("timeoutNum");
                    String pendingSettleNum = response.optString("pendingSettleNum");
                    String pendingTransferNum = response.optString("pendingTransferNum");

                    refreshCompletedSubTagsView(timeoutNum, pendingSettleNum, pendingTransferNum);

                    if (mState == state) {
                        refreshSubTagsAdapter();
                    }

                } else if (state == OrderState.ALL) {
                    //各类型待办订单的数量
                    String canceledNum = response.optString("canceledNum");
                    String applyRefundNum = response.optString("applyRefundNum");
                    String newOrderNum = response.optString("newOrderNum");
                    String ongoningNum = response.optString("ongoningNum");
                    String completedNum = response.optString("completedNum");

                    refreshAllSubTagsView(canceledNum, applyRefundNum, newOrderNum, ongoningNum, completedNum);

                    if (mState == state) {
                        refreshSubTagsAdapter();
                    }
                }
            }

            @Override
            public void onFail(String content, int errorType, boolean isNetworkConnected) {
            }
        });
    }

    /**
     * Creates the shared sub-tab adapter on first use, with a callback that stores the chosen
     * technician status and refreshes the current tab. Later calls only replace the in-progress
     * entries, passing the current techStatus so the selection is kept.
     */
    private void refreshInProgressSubTagsView(String pendingChooseTech, String pendingTechConfirm) {
        if (mSubAdapter == null) {
            mSubAdapter = new OrderSubTabAdapter(this, techStatus -> {
                this.techStatus = techStatus;

                loadOrderData(true, mState);
            });
            mSubAdapter.resetInProgressSubList(pendingChooseTech, pendingTechConfirm, techStatus);

            subRecyclerView.setAdapter(mSubAdapter);

            // The adapter is non-null by now, so this only calls refreshListData(mState) and
            // cannot recurse back here.
            refreshSubTagsAdapter();
        } else {
            mSubAdapter.resetInProgressSubList(pendingChooseTech, pendingTechConfirm, techStatus);
        }
    }

    private void refreshTodoSubTagsView(String todayNum, String tomorrowNum, String refundNum, String followNum) {
        if (mSubAdapter == null) {
            mSubAdapter = new OrderSubTabAdapter(this, techStatus -> {
                this.techStatus = techStatus;

                loadOrderData(true, mState);
            });
            mSubAdapter.resetTodoSubList(todayNum, tomorrowNum, refundNum, followNum,  techStatus);

            subRecyclerView.setAdapter(mSubAdapter);

            refreshSubTagsAdapter();
        } else {
            mSubAdapter.resetTodoSubList(todayNum, tomorrowNum, refundNum, followNum, techStatus);
        }
    }

    /**
     * Same lazy creation as refreshInProgressSubTagsView; afterwards only the three COMPLETED
     * counts are replaced.
     */
    private void refreshCompletedSubTagsView(String timeoutNum, String pendingSettleNum, String pendingTransferNum) {
        if (mSubAdapter == null) {
            mSubAdapter = new OrderSubTabAdapter(this, techStatus -> {
                this.techStatus = techStatus;

                loadOrderData(true, mState);
            });
            mSubAdapter.resetCompletedSubList(timeoutNum, pendingSettleNum, pendingTransferNum,  techStatus);

            subRecyclerView.setAdapter(mSubAdapter);

            refreshSubTagsAdapter();
        } else {
            mSubAdapter.resetCompletedSubList(timeoutNum, pendingSettleNum, pendingTransferNum, techStatus);
        }
    }

    /**
     * Same lazy creation as refreshInProgressSubTagsView; afterwards only the five ALL-tab counts
     * are replaced.
     */
    private void refreshAllSubTagsView(String canceledNum, String applyRefundNum, String newOrderNum, String ongoingNum,
            String completedNum) {
        if (mSubAdapter == null) {
            mSubAdapter = new OrderSubTabAdapter(this, techStatus -> {
                this.techStatus = techStatus;

                loadOrderData(true, mState);
            });
            mSubAdapter.resetAllSubList(canceledNum, applyRefundNum, newOrderNum, ongoingNum, completedNum, techStatus);

            subRecyclerView.setAdapter(mSubAdapter);

            refreshSubTagsAdapter();
        } else {
            mSubAdapter.resetAllSubList(canceledNum, applyRefundNum, newOrderNum, ongoingNum, completedNum, techStatus);
        }
    }

    /**
     * Redraws the sub-tabs for mState. When no adapter exists yet, the builder for mState creates
     * one with null counts; NEW_TASK matches no branch and builds nothing.
     */
    private void refreshSubTagsAdapter() {
        if (mSubAdapter != null) {
            mSubAdapter.refreshListData(mState);
        } else {
            if (mState == OrderState.TODO) {
                refreshTodoSubTagsView(null, null, null, null);
            } else if (mState == OrderState.IN_PROGRESS) {
                refreshInProgressSubTagsView(null, null);
            } else if (mState == OrderState.COMPLETED) {
                refreshCompletedSubTagsView(null, null, null);
            } else if (mState == OrderState.ALL) {
                refreshAllSubTagsView(null, null, null, null, null);
            }
        }
    }

    /**
     * Technician list for the name dropdown, loaded once on demand and reused while it is
     * non-empty.
     */
    private ArrayList<Technician> techList;

    /**
     * Requests up to 1000 technicians of the current service id, then fills the name dropdown
     * through refreshTechNameView. A failure only shows a toast, so the next click on the name
     * selector retries.
     */
    private void loadTechNameList() {
        String url = DaowayApplication.BASE_URL + "/daoway/rest/technicians/seller_by/" + DaowayApplication.getServiceId() + "?start=0&size=1000";
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.mTag = "loadTechNameList";
        task.mId = "loadTechNameList";
        task.cookieStatus = 2;

        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject response) {
                JSONArray datas = response.optJSONArray("data");

                // The same list object is reused on later loads and emptied before refilling.
                if (techList == null) {
                    techList = new ArrayList<>();
                } else {
                    techList.clear();
                }

                if (datas != null) {
                    Gson gson = GsonFactory.getSingletonGson();

                    for (int i = 0; i < datas.length(); i++) {
                        JSONObject jb = datas.optJSONObject(i);
                        Technician technician = gson.fromJson(jb.toString(), Technician.class);
                        techList.add(technician);
                    }
                }

                // Rewrites the dropdown even if the user has closed it or opened a different
                // selector in the meantime.
                refreshTechNameView();
            }

            @Override
            public void onFail(String content, int errorType, boolean isNetworkConnected) {
                MyToast.showToast(OrderSearchActivity.this, content);
            }
        });
    }

    /**
     * Applies state to the list views: the sort toggle's colour and arrow, the adapter's tab
     * state, and the empty placeholder. It ends by dismissing the progress dialog opened by
     * loadOrderData.
     */
    private void refreshOrderData() {
        // A non-empty sortBy uses the highlight colour; "asc" gets the ascending arrow and any
        // other value the descending one.
        if (!MyTextUtil.isEmptyString(sortBy)) {
            tvSortBy.setTextColor(ContextCompat.getColor(this, R.color.text_4));

            if (TextUtils.equals(sortBy, "asc")) {
                //升序
                MyTextUtil.setTextViewRightDrawable(tvSortBy, R.mipmap.img_order_list_sub_tag_sort_1);
            } else {
                //降序
                MyTextUtil.setTextViewRightDrawable(tvSortBy, R.mipmap.img_order_list_sub_tag_sort_2);
            }
        } else {
            tvSortBy.setTextColor(ContextCompat.getColor(this, R.color.text_1));
            MyTextUtil.setTextViewRightDrawable(tvSortBy, R.mipmap.img_order_list_sub_tag_sort_0);
        }

        // First call creates the adapter and item-click handler; later calls only pass the new tab
        // state and notify the data change.
        if (mGuestOrderAdapter == null) {
            mGuestOrderAdapter = new OrderAdapter(this, orders);
            mGuestOrderAdapter.setOnCallBack(new OrderAdapter.MyOnActionCallBack() {
                @Override
                public void onCallBack() {
                }

                @Override
                public void onItemClick(int position) {
                    // Guards against a click position outside the current list after a refresh
                    // shrank it.
                    if (orders == null || orders.size() <= position || position < 0) {
                        return;
                    }

                    Order order = orders.get(position);

                    // An order of another service id opens only when its status id is 0, 9 or 13;
                    // all other foreign orders ignore the click.
                    if (!TextUtils.equals(order.getServiceId(), DaowayApplication.getServiceId()) &&
                        order.getStatusId() != 0 && order.getStatusId() != 9 && order.getStatusId() != 13) {
                        return;
                    }

                    // Opens the order only if it is unlocked or locked to this merchant's own
                    // service id.
                    if (MyTextUtil.isEmptyString(order.getLockService()) ||
                        TextUtils.equals(order.getLockService(), DaowayApplication.getServiceId())) {
                        // Example: with 45 orders loaded, position 30 records the id so only that
                        // order is refetched on return; position 5 leaves it null and the whole
                        // tab reloads.
                        if (orders.size() > PAGE_COUNT && position > PAGE_COUNT) {
                            // 记录点击的订单，返回后只刷新该订单
                            clickOrderId = order.getOrderId();
                        }

                        Intent it = new Intent(OrderSearchActivity.this, OrderDetailsActivity.class);
                        it.putExtra("order_id", order.getOrderId());

                        onEvent("Management_order-list");
                        // The result arrives in onActivityResult, which reloads the current tab
                        // when the detail screen returns RESULT_OK.
                        startActivityForResult(it, 10);
                    }
                }
            });
            // Passes the tab state and technician status to the adapter before it is attached to
            // the list.
            mGuestOrderAdapter.setCurrentState(mState, techStatus);
            mRecyclerView.setAdapter(mGuestOrderAdapter);
        } else {
            mGuestOrderAdapter.setCurrentState(mState, techStatus);
            mGuestOrderAdapter.notifyDataSetChanged();
        }

        if (orders.size() == 0) {
            mImgNoOrder.setVisibility(View.VISIBLE);
            // The empty text distinguishes no criteria from no matches, based on whether
            // searchRequest is empty.
            if (TextUtils.isEmpty(searchRequest)) {
                mTvNoOrder.setText("暂无相关订单");
            } else {
                mTvNoOrder.setText("没有搜索结果");
            }
        } else {
            mImgNoOrder.setVisibility(View.INVISIBLE);
        }

        cancelProgressDialog();
    }

    @Override
    protected void myOnClick(View v) {
    }

    /**
     * One click handler for the screen, the search dialog and its selectors. Rapid repeat clicks
     * are dropped before any branch runs.
     */
    @Override
    public void onClick(View v) {
        if (Util.isFastDoubleClick()) {
            return;
        }

        //查询按钮（本地）
        if (v.getId() == R.id.order_search_tabwidget_radar_text) {
            // Clicking the current tab does nothing; only a tab change triggers a refresh.
            if (mState != OrderState.NEW_TASK) {
                loadOrderData(true, OrderState.NEW_TASK);
            }
        }
        //查询按钮（全部）
        else if (v.getId() == R.id.order_search_tabwidget_all_text) {
            if (mState != OrderState.ALL) {
                onEvent("Management_order-all");
                loadOrderData(true, OrderState.ALL);
            }
        }
        //查询按钮（最新）
        else if (v.getId() == R.id.order_search_tabwidget_untreated_text) {
            if (mState != OrderState.TODO) {
                onEvent("Management_order-untreated");
                loadOrderData(true, OrderState.TODO);
            }
        }
        //查询按钮（进行中）
        else if (v.getId() == R.id.order_search_tabwidget_underway_text) {
            if (mState != OrderState.IN_PROGRESS) {
                onEvent("Management_order-on");
                loadOrderData(true, OrderState.IN_PROGRESS);
            }
        }
        //查询按钮（已完工）
        else if (v.getId() == R.id.order_search_tabwidget_completed_text) {
            if (mState != OrderState.COMPLETED) {
                onEvent("Management_order-end");
                loadOrderData(true, OrderState.COMPLETED);
            }
        }
        // 重新加载
        else if (v.getId() == R.id.order_search_btn_refresh) {
            // loadOrderData also opens the progress dialog, so it is requested twice here.
            showProgressDialog();
            loadOrderData(true, mState);
        }
        //查询按钮
        else if (v.getId() == R.id.order_search_btn_search) {
            showSearchDialog();
        }
        //返回
        else if (v.getId() == R.id.order_search_btn_back) {
            finish();
        }
        //选择城市
        else if (v.getId() == R.id.ols_btn_select_city) {
            // A second click on the open city selector just closes it and restores the down arrow.
            if (spinnerIndex == 1 && mSpinner.getVisibility() == View.VISIBLE) {
                mSpinner.setVisibility(View.GONE);
                Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.arraw_down);
                ((TextView) v).setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                return;
            }
            spinnerIndex = 1;
            hideAllLayout();
            clearEditTextFocus();

            // 更换图标
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.arraw_up);
            ((TextView) v).setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);

            // Fills the dropdown with "全部" followed by the service's cover areas split on single
            // spaces; "A B" gives "全部", "A", "B".
            Service1 mServiceOnline = ServiceManager.getInstance(this).getServiceOnline();
            String coverArea = mServiceOnline.getCoverArea();
            data_list.clear();
            data_list.add("全部");
            if (!TextUtils.isEmpty(coverArea)) {
                if (coverArea.contains(" ")) {
                    String[] areas = coverArea.split(" ");
                    data_list.addAll(Arrays.asList(areas));
                } else {
                    data_list.add(coverArea);
                }
            }
            arr_adapter.notifyDataSetChanged();
            // The dropdown sits 32dp from the dialog top, just under the city field.
            setSpinnerMargins(DisplayUtil.dip2px(this, 32f));
            mSpinner.setVisibility(View.VISIBLE);
        }
        //阿姨昵称
        else if (v.getId() == R.id.ols_btn_select_name) {
            if (spinnerIndex == 2 && mSpinner.getVisibility() == View.VISIBLE) {
                mSpinner.setVisibility(View.GONE);
                Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.arraw_down);
                ((TextView) v).setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                return;
            }
            spinnerIndex = 2;
            hideAllLayout();
            clearEditTextFocus();

            // 更换图标
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.arraw_up);
            ((TextView) v).setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);

            // With no technicians cached the dropdown opens empty and fills when loadTechNameList
            // returns; otherwise the cached list is shown at once.
            if (techList == null || techList.size() == 0) {
                data_list.clear();
                arr_adapter.notifyDataSetChanged();

                loadTechNameList();
            } else {
                refreshTechNameView();
            }
            // The technician list is placed 200dp down, under the name field.
            setSpinnerMargins(DisplayUtil.dip2px(this, 200f));
            mSpinner.setVisibility(View.VISIBLE);
        }
        //服务类型
        else if (v.getId() == R.id.ols_btn_select_service) {
            if (spinnerIndex == 3 && mSpinner.getVisibility() == View.VISIBLE) {
                mSpinner.setVisibility(View.GONE);
                Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.arraw_down);
                ((TextView) v).setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                return;
            }

            spinnerIndex = 3;
            hideAllLayout();
            clearEditTextFocus();

            // 更换图标
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.arraw_up);
            ((TextView) v).setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);

            Service1 mServiceOnline = ServiceManager.getInstance(this).getServiceOnline();
            data_list.clear();
            // Each price name of the online service becomes one entry; the list is rebuilt on
            // every open.
            for (Price price : mServiceOnline.getPrices()) {
                data_list.add(price.getName());
            }
            arr_adapter.notifyDataSetChanged();
            // The service dropdown is placed 242dp down, under the service field.
            setSpinnerMargins(DisplayUtil.dip2px(this, 242f));
            mSpinner.setVisibility(View.VISIBLE);
        }
        //预约时间开始
        else if (v.getId() == R.id.ols_btn_select_appoint_time_start) {
            // Opens the date wheel under the appointment row and pushes the creation-time row down
            // to 448dp so the wheel does not cover it.
            hideAllLayout();
            clearEditTextFocus();
            whellViewLayout.setVisibility(View.VISIBLE);
            ((FrameLayout.LayoutParams) whellViewLayout.getLayoutParams()).topMargin = DisplayUtil.dip2px(this, 294f);
            ((FrameLayout.LayoutParams) orderTimeLayout.getLayoutParams()).topMargin = DisplayUtil.dip2px(this, 448f);
            // These two flags tell MyOnWheelScrollListener which field receives the wheel's date.
            isStartTime = true;
            isAppointTime = true;
            tvAppointTimeStart.setBackgroundResource(R.drawable.view_stroke_r2_blue);
            // An empty field gets today's text and leaves date null, so the wheel also starts at
            // today; a value that fails to parse also leaves date null.
            String time = tvAppointTimeStart.getText().toString();

            Date date = null;
            try {
                if (!TextUtils.isEmpty(time)) {
                    date = sdfTime.parse(time);
                } else {
                    tvAppointTimeStart.setText(sdfTime.format(new Date()));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            setSelectedTimeWheel(date);
        }
        //预约时间结束
        else if (v.getId() == R.id.ols_btn_select_appoint_time_end) {
            // Same as the appointment start branch, but the wheel writes to the appointment end
            // field.
            hideAllLayout();
            clearEditTextFocus();
            whellViewLayout.setVisibility(View.VISIBLE);
            ((FrameLayout.LayoutParams) whellViewLayout.getLayoutParams()).topMargin = DisplayUtil.dip2px(this, 294f);
            ((FrameLayout.LayoutParams) orderTimeLayout.getLayoutParams()).topMargin = DisplayUtil.dip2px(this, 448f);
            // isStartTime false with isAppointTime true routes wheel changes to the appointment
            // end field.
            isStartTime = false;
            isAppointTime = true;
            tvAppointTimeEnd.setBackgroundResource(R.drawable.view_stroke_r2_blue);
            String time = tvAppointTimeEnd.getText().toString();

            Date date = null;
            try {
                if (!TextUtils.isEmpty(time)) {
                    date = sdfTime.parse(time);
                } else {
                    tvAppointTimeEnd.setText(sdfTime.format(new Date()));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            setSelectedTimeWheel(date);
        }
        //创建时间开始
        else if (v.getId() == R.id.ols_btn_select_time_start) {
            // The creation-time wheel sits lower, at 336dp, and the creation row's margin is left
            // unchanged.
            hideAllLayout();
            clearEditTextFocus();
            whellViewLayout.setVisibility(View.VISIBLE);
            ((FrameLayout.LayoutParams) whellViewLayout.getLayoutParams()).topMargin = DisplayUtil.dip2px(getContext(), 336f);
            // isStartTime true with isAppointTime false routes wheel changes to the creation start
            // field.
            isStartTime = true;
            isAppointTime = false;
            tvTimeStart.setBackgroundResource(R.drawable.view_stroke_r2_blue);
            String time = tvTimeStart.getText().toString();

            Date date = null;
            try {
                if (!TextUtils.isEmpty(time)) {
                    date = sdfTime.parse(time);
                } else {
                    tvTimeStart.setText(sdfTime.format(new Date()));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            setSelectedTimeWheel(date);
        }
        //创建时间结束
        else if (v.getId() == R.id.ols_btn_select_time_end) {
            // Same as the creation start branch, but the wheel writes to the creation end field.
            hideAllLayout();
            clearEditTextFocus();
            whellViewLayout.setVisibility(View.VISIBLE);
            ((FrameLayout.LayoutParams) whellViewLayout.getLayoutParams()).topMargin = DisplayUtil.dip2px(getContext(), 336f);
            // isStartTime false with isAppointTime false routes wheel changes to the creation end
            // field.
            isStartTime = false;
            isAppointTime = false;
            tvTimeEnd.setBackgroundResource(R.drawable.view_stroke_r2_blue);
            String time = tvTimeEnd.getText().toString();

            Date date = null;
            try {
                if (!TextUtils.isEmpty(time)) {
                    date = sdfTime.parse(time);
                } else {
                    tvTimeEnd.setText(sdfTime.format(new Date()));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            setSelectedTimeWheel(date);
        }
        //取消
        else if (v.getId() == R.id.ols_btn_cancel) {
            // Cancel only closes the dialog; the field values stay for the next open.
            hideAllLayout();
            clearEditTextFocus();
            if (mOrderSearchDialog != null) {
                mOrderSearchDialog.dismiss();
            }
        }
        //确定
        else if (v.getId() == R.id.ols_btn_confirm) {
            hideAllLayout();
            clearEditTextFocus();
            try {
                String city = etCity.getText().toString().trim();
                String community = etCommunity.getText().toString().trim();
                // A community filter needs a specific city, because startSearch drops the
                // community when the city is empty or "全部".
                if (!MyTextUtil.isEmptyString(community) && (MyTextUtil.isEmptyString(city) || "全部".equals(city))) {
                    MyToast.showDialog(this, "请选择城市", "若按小区查询订单请先选择城市", null);
                    return;
                }

                // Confirming always restarts on the ALL tab, whichever tab was showing.
                startSearch(OrderState.ALL);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached after a search, or after one that threw; the validation return above keeps
            // the dialog open instead.
            if (mOrderSearchDialog != null) {
                mOrderSearchDialog.dismiss();
            }
        }
        //空白处
        else if (v.getId() == R.id.ols_rootview) {
            // A tap on the dialog's empty area only closes any open dropdown or wheel.
            hideAllLayout();
        }
        //排序
        else if (v.getId() == R.id.my_order_ongoing_sub_tv_sortby) {
            // Toggles between the two directions; from null or "desc" the next state is "asc".
            if (TextUtils.equals(sortBy, "asc")) {
                //进行中当前为升序则点击排序为降序
                sortBy = "desc";
            } else {
                //进行中当前为降序或未排序则点击后为升序
                sortBy = "asc";
            }

            // Refreshes the current tab, which must be IN_PROGRESS since only that tab shows the
            // toggle.
            loadOrderData(true, mState);
        }
        //复制内容
        else if (v.getId() == R.id.order_search_btn_copy) {
            // An empty id list shows the copy dialog with no text and a count of 0 instead of
            // calling the server.
            String orderIds = getOrderIds();
            if (MyTextUtil.isEmptyString(orderIds)) {
                showCopyDialog("", 0);
                return;
            }

            loadCopyOrderInfoContent(orderIds);
        }
    }

    /**
     * Dropdown adapter that reads data_list directly. Callers change data_list and then call
     * notifyDataSetChanged.
     */
    private class MySpinnerAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            if (data_list == null) {
                return 0;
            }
            return data_list.size();
        }

        @Override
        public Object getItem(int position) {
            if (data_list == null) {
                return null;
            }
            return data_list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("ViewHolder")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                // Rows inflate without a parent, so the item layout's root layout params are not
                // applied.
                convertView = View.inflate(OrderSearchActivity.this, R.layout.listview_item, null);
                holder.tvAddress = (TextView) convertView.findViewById(R.id.text1);
                holder.tv2 = convertView.findViewById(R.id.text3);
                holder.tv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            String data = data_list.get(position);

            // Technician entries use the "name/phone/id" form; the first two parts are shown and
            // the id stays hidden. City and service entries show the whole string.
            if (spinnerIndex == 2 && data.contains("/")) {
                holder.tv2.setVisibility(View.VISIBLE);
                String[] data2 = data.split("/");
                holder.tvAddress.setText(data2[0]);
                holder.tv2.setText(data2[1]);
            } else {
                holder.tv2.setVisibility(View.GONE);
                holder.tvAddress.setText(data);
            }
            return convertView;
        }

        private class ViewHolder {
            private TextView tvAddress;
            private TextView tv2;
        }
    }

    /**
     * Turns each technician into a "name/phone/id" entry; the spinner row and the item click
     * handler both split on "/".
     */
    private void refreshTechNameView() {
        data_list.clear();

        for (Technician datum : techList) {
            data_list.add(String.format("%s/%s/%s", datum.getName(), datum.getPhone(), datum.getDwid()));
        }
        
        arr_adapter.notifyDataSetChanged();
    }

    /**
     * Keeps the day wheel valid for the chosen year and month, and writes the selected date into
     * whichever field the isAppointTime/isStartTime flags point to.
     */
    private class MyOnWheelScrollListener implements OnWheelScrollListener {
        @Override
        public void onScrollingStarted(WheelView wheel) {

        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            // Only year or month changes can alter the number of days, so only they rebuild the
            // day wheel.
            if (wheel == mWheelYear || wheel == mWheelMonth) {

                // Wheel index 0 is the year 2000, matching the adapter range set in
                // setSelectedTimeWheel.
                int year = mWheelYear.getCurrentItem() + 2000;
                int month = mWheelMonth.getCurrentItem();// 从0开始
                int day = mWheelDay.getCurrentItem();
                int day2 = day + 1;// 从1开始
                Calendar c = Calendar.getInstance();
                // The date is set to the 1st so that getActualMaximum reflects the chosen month
                // and not a rolled-over one.
                c.set(year, month, 1);
                // 所选月份最后一天
                int dayNum = c.getActualMaximum(Calendar.DAY_OF_MONTH);

                // 需要重设的天
                if (dayNum != mWheelDay.getViewAdapter().getItemsCount()) {
                    // A new adapter resets the selection, so the day index is set again right
                    // after.
                    mWheelDay.setViewAdapter(new NumericWheelAdapter(OrderSearchActivity.this, 1, dayNum, "%02d日"));
                    // day2 - (day2 - dayNum) - 1 is simply dayNum - 1, the last valid index. For
                    // example, index 30 (the 31st) becomes index 27 when moving to a 28-day month.
                    if (day2 > dayNum) {
                        mWheelDay.setCurrentItem(day2 - (day2 - dayNum) - 1); // -1位置号比实际天数少1
                    } else {
                        mWheelDay.setCurrentItem(day);
                    }
                }
            }

            // The date is re-read after any day correction, so the written text always names a
            // real date in "yyyy-MM-dd" form.
            int year = mWheelYear.getCurrentItem() + 2000;
            int month = mWheelMonth.getCurrentItem() + 1;
            int day = mWheelDay.getCurrentItem() + 1;
            String time = String.format(Locale.getDefault(), "%04d-%02d-%02d", year, month, day);
            if (isAppointTime) {
                if (isStartTime) {
                    tvAppointTimeStart.setText(time);
                } else {
                    tvAppointTimeEnd.setText(time);
                }
            } else {
                if (isStartTime) {
                    tvTimeStart.setText(time);
                } else {
                    tvTimeEnd.setText(time);
                }
            }
        }
    }

    /**
     * Moves the shared dropdown to top pixels below the dialog's top edge; the other margins are
     * zeroed.
     */
    private void setSpinnerMargins(int top) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mSpinner.getLayoutParams();
        layoutParams.setMargins(0, top, 0, 0);
        mSpinner.setLayoutParams(layoutParams);
    }

    // 查询条件弹框
    private Dialog mOrderSearchDialog;
    private EditText etCity;
    private EditText etCommunity;
    private EditText etOrderId;
    private EditText etNick;
    private EditText etName;
    private EditText etPriceName;
    /**
     * Single adapter shared by the city, name and service dropdowns; spinnerIndex tells the row
     * view and the click handler which one is open.
     */
    private MySpinnerAdapter arr_adapter;
    private ListView mSpinner;
    /**
     * Entries of the open dropdown, refilled each time a selector opens. It is created in
     * showSearchDialog, and the adapter reports zero rows while it is null.
     */
    private List<String> data_list;
    // 点击城市1,点击昵称2,点击服务3
    private int spinnerIndex;
    private TextView btnSelectCity;
    private TextView btnSelectName;
    private TextView btnSelectService;

    private TextView tvAppointTimeStart;
    private TextView tvAppointTimeEnd;
    private View orderTimeLayout;
    private TextView tvTimeStart;
    private TextView tvTimeEnd;
    private WheelView mWheelYear;
    private WheelView mWheelMonth;
    private WheelView mWheelDay;

    /**
     * True while the date wheel edits an appointment date, false for a creation date.
     */
    private boolean isAppointTime;
    /**
     * True while the wheel edits the start field of its pair, false for the end field.
     */
    private boolean isStartTime;
    /**
     * Container of the three date wheels. Opening a date field shows it, and hideAllLayout hides
     * it.
     */
    private View whellViewLayout;

    /**
     * 技师id
     */
    private String techDwid;

    /**
     * Shows the criteria dialog. onCreate has normally built it already, so initDialog here only
     * covers a missing dialog, and the fields keep their last values.
     */
    private void showSearchDialog() {
        if (sdfTime == null) {
            sdfTime = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        }
        if (data_list == null) {
            data_list = new ArrayList<>();
        }
        if (mOrderSearchDialog == null) {
            initDialog();
        }
        // The dialog's views are not measured until after show, so the spinner width is set by
        // polling.
        mOrderSearchDialog.show();

        // 延时设置，需要等布局绘制
        // 需要设置spinner的宽度
        setSpinnerWidth();
    }

    /**
     * Every 500ms, copies the measured width of the community field to the dropdown, retrying
     * while that width is still 0.
     */
    private void setSpinnerWidth() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            try {
                int width = etCommunity.getMeasuredWidth();
                if (width > 0) {
                    mSpinner.getLayoutParams().width = width;
                } else {
                    setSpinnerWidth();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, 500);
    }

    /**
     * Builds the dialog with no prefilled values, so only the end time gets a default (today).
     */
    private void initDialog() {
        initDialog(null, null, null, null, null, null, null,
                null, null, null);
    }

    /**
     * Creates the criteria dialog, fills in the non-empty arguments, and wires every selector to
     * onClick. It replaces any earlier dialog and field references, so it must run before any
     * method that reads those fields.
     */
    private void initDialog(String city, String community, String orderId, String nick, String name,
                            String priceName, String appointStartTime, String appointEndTime,
                            String startTime, String endTime) {
        mOrderSearchDialog = new Dialog(this, R.style.dialog_no_title);
        mOrderSearchDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mOrderSearchDialog.setCanceledOnTouchOutside(false);

        View contentView = View.inflate(this, R.layout.view_order_list_search_dialog, null);

        LinearLayout rootView = (LinearLayout) contentView.findViewById(R.id.ols_rootview);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rootView.getLayoutParams();
        // The dialog content is the screen width minus 30dp.
        layoutParams.width = Util.getScreenWidth(this) - DisplayUtil.dip2px(this, 30);
        rootView.setLayoutParams(layoutParams);

        etCity = (EditText) contentView.findViewById(R.id.ols_et_city);
        etCommunity = (EditText) contentView.findViewById(R.id.ols_et_community);
        etOrderId = (EditText) contentView.findViewById(R.id.ols_et_order_id);
        etNick = (EditText) contentView.findViewById(R.id.ols_et_nick_phone);
        etName = (EditText) contentView.findViewById(R.id.ols_et_name_phone);
        etPriceName = (EditText) contentView.findViewById(R.id.ols_et_service_item_name);
        tvAppointTimeStart = (TextView) contentView.findViewById(R.id.ols_btn_select_appoint_time_start);
        tvAppointTimeEnd = (TextView) contentView.findViewById(R.id.ols_btn_select_appoint_time_end);
        orderTimeLayout = contentView.findViewById(R.id.ols_order_time_layout);
        tvTimeStart = (TextView) contentView.findViewById(R.id.ols_btn_select_time_start);
        tvTimeEnd = (TextView) contentView.findViewById(R.id.ols_btn_select_time_end);

        if (!TextUtils.isEmpty(city)) {
            etCity.setText(city);
        }
        if (!TextUtils.isEmpty(community)) {
            etCommunity.setText(community);
        }
        if (!TextUtils.isEmpty(orderId)) {
            etOrderId.setText(orderId);
        }
        if (!TextUtils.isEmpty(nick)) {
            etNick.setText(nick);
        }
        if (!TextUtils.isEmpty(name)) {
            etName.setText(name);
        }
        if (!TextUtils.isEmpty(priceName)) {
            etPriceName.setText(priceName);
        }
        if (!TextUtils.isEmpty(appointStartTime)) {
            tvAppointTimeStart.setText(appointStartTime);
        }
        if (!TextUtils.isEmpty(appointEndTime)) {
            tvAppointTimeEnd.setText(appointEndTime);
        }

        if (!TextUtils.isEmpty(startTime)) {
            tvTimeStart.setText(startTime);
        }
        // The creation end date always has a value, today when none is passed. The start field
        // stays empty unless one is given.
        if (TextUtils.isEmpty(endTime)) {
            tvTimeEnd.setText(sdfTime.format(new Date()));
        } else {
            tvTimeEnd.setText(endTime);
        }

        setEditTextClick(etCity);
        setEditTextClick(etCommunity);
        setEditTextClick(etOrderId);
        setEditTextClick(etNick);
        setEditTextClick(etName);
        setEditTextClick(etPriceName);

        mSpinner = (ListView) contentView.findViewById(R.id.ols_spinner_listview);

        // Any edit to the name, typed or set from the list, clears techDwid so the search falls
        // back to the typed name.
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                techDwid = null;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        arr_adapter = new MySpinnerAdapter();
        mSpinner.setAdapter(arr_adapter);
        // Copies the tapped entry into the field of the dropdown that spinnerIndex identifies,
        // then closes everything.
        mSpinner.setOnItemClickListener((parent, view, position, id) -> {
            String data = data_list.get(position);

            // For cities, "全部" becomes the field text as well; startSearch treats "全部" as no city
            // filter.
            if (spinnerIndex == 1) {
                // 点击的是城市
                if (TextUtils.equals(data, "全部")) {
                    etCity.setText("");
                }

                etCity.setText(data);
            } else if (spinnerIndex == 2) {
                // Technician entries put the name in the field and keep the id for the search,
                // restored after the watcher has run.
                if (data.contains("/")) {
                    String[] data2 = data.split("/");
                    etName.setText(data2[0]);

                    //setText会触发文本监听将techDwid置空，所以延时后再设置techDwid
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        // Three parts means the id was present; otherwise the name alone is
                        // searched.
                        if (data2.length > 2) {
                            techDwid = data2[2];
                        } else {
                            techDwid = null;
                        }
                    }, 1000);
                } else {
                    // An entry without "/" fills the name field with the whole string and no id.
                    etName.setText(data);
                }
            } else {
                // 点击的是服务
                etPriceName.setText(data);
            }

            hideAllLayout();
            mSpinner.setVisibility(View.GONE);
        });

        whellViewLayout = contentView.findViewById(R.id.ols_whellview_layout);

        mWheelYear = (WheelView) contentView.findViewById(R.id.time_wheel_year);
        mWheelMonth = (WheelView) contentView.findViewById(R.id.time_wheel_month);
        mWheelDay = (WheelView) contentView.findViewById(R.id.time_wheel_day);

        // One listener instance serves all three wheels; it identifies which wheel changed by
        // reference.
        OnWheelScrollListener listener = new MyOnWheelScrollListener();
        mWheelYear.addScrollingListener(listener);
        mWheelMonth.addScrollingListener(listener);
        mWheelDay.addScrollingListener(listener);
        // Each wheel shows five rows at a time.
        mWheelYear.setVisibleItems(5);
        mWheelMonth.setVisibleItems(5);
        mWheelDay.setVisibleItems(5);

        btnSelectCity = (TextView) contentView.findViewById(R.id.ols_btn_select_city);
        btnSelectName = (TextView) contentView.findViewById(R.id.ols_btn_select_name);
        btnSelectService = (TextView) contentView.findViewById(R.id.ols_btn_select_service);

        btnSelectCity.setOnClickListener(this);
        btnSelectName.setOnClickListener(this);
        btnSelectService.setOnClickListener(this);
        tvAppointTimeStart.setOnClickListener(this);
        tvAppointTimeEnd.setOnClickListener(this);
        tvTimeStart.setOnClickListener(this);
        tvTimeEnd.setOnClickListener(this);
        // The root view is also registered so taps on blank space reach the hideAllLayout branch
        // of onClick.
        rootView.setOnClickListener(this);
        contentView.findViewById(R.id.ols_btn_cancel).setOnClickListener(this);
        contentView.findViewById(R.id.ols_btn_confirm).setOnClickListener(this);

        mOrderSearchDialog.setContentView(contentView);
    }

    /**
     * Focusing any text field closes open dropdowns and wheels. The hide is posted so it runs
     * after the focus change has finished.
     */
    private void setEditTextClick(EditText et) {
        et.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                new Handler(Looper.getMainLooper()).post(this::hideAllLayout);
            }
        });
    }

    /**
     * Closes the dropdown and date wheel and restores default visuals: down arrows on the
     * selectors, plain borders on the date fields, and the creation row back at 294dp after an
     * appointment wheel moved it.
     */
    private void hideAllLayout() {
        mSpinner.setVisibility(View.GONE);
        whellViewLayout.setVisibility(View.GONE);
        ((FrameLayout.LayoutParams) orderTimeLayout.getLayoutParams()).topMargin = DisplayUtil.dip2px(this, 294f);
        Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.arraw_down);
        btnSelectCity.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        btnSelectName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        btnSelectService.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);

        tvAppointTimeStart.setBackgroundResource(R.drawable.view_stroke_2);
        tvAppointTimeEnd.setBackgroundResource(R.drawable.view_stroke_2);
        tvTimeStart.setBackgroundResource(R.drawable.view_stroke_2);
        tvTimeEnd.setBackgroundResource(R.drawable.view_stroke_2);
    }

    /**
     * Hides the keyboard using whichever field holds focus, or the generic form when none does,
     * then clears focus from all six fields.
     */
    private void clearEditTextFocus() {
        // 隐藏软键盘
        if (etCity.hasFocus()) {
            hideSoftInput(etCity);
        } else if (etCommunity.hasFocus()) {
            hideSoftInput(etCommunity);
        } else if (etOrderId.hasFocus()) {
            hideSoftInput(etOrderId);
        } else if (etNick.hasFocus()) {
            hideSoftInput(etNick);
        } else if (etName.hasFocus()) {
            hideSoftInput(etName);
        } else if (etPriceName.hasFocus()) {
            hideSoftInput(etPriceName);
        } else {
            hideSoftInput();
        }
        etCity.clearFocus();
        etCommunity.clearFocus();
        etOrderId.clearFocus();
        etNick.clearFocus();
        etName.clearFocus();
        etPriceName.clearFocus();
    }

    /**
     * Sets the wheels to date, or to now when date is null. Years cover 2000 to 2099 at index year
     * - 2000, and the day range follows that month's length.
     */
    private void setSelectedTimeWheel(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }

        // 年
        mWheelYear.setViewAdapter(new NumericWheelAdapter(this, 2000, 2099, "%04d年"));
        mWheelYear.setCyclic(false);
        int year = calendar.get(Calendar.YEAR);
        mWheelYear.setCurrentItem(year - 2000);
        // 月
        mWheelMonth.setViewAdapter(new NumericWheelAdapter(this, 1, 12, "%02d月"));
        mWheelMonth.setCyclic(false);
        // Calendar.MONTH is zero-based, which matches the wheel index for the 1-to-12 adapter
        // directly.
        int month = calendar.get(Calendar.MONTH);
        mWheelMonth.setCurrentItem(month);
        // 日
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        mWheelDay.setViewAdapter(new NumericWheelAdapter(this, 1, maxDay, "%02d日"));
        mWheelDay.setCyclic(false);
        int day = calendar.get(Calendar.DAY_OF_MONTH);// 从1开始
        // Days start at 1 while wheel indexes start at 0, hence the -1.
        mWheelDay.setCurrentItem(day - 1);
    }

    // 开始查询
    private void startSearch(OrderState state) throws Exception {
        //读取查询条件
        String city = etCity.getText().toString().trim();
        // startSearch reads every criterion from the dialog, rebuilds searchRequest and the title
        // summary from the non-empty ones, then refreshes the given tab.
        String community = etCommunity.getText().toString().trim();
        String orderId = etOrderId.getText().toString().trim();
        String nick = etNick.getText().toString().trim();
        String name = etName.getText().toString().trim();
        String priceName = etPriceName.getText().toString().trim();
        String appointStartTime = tvAppointTimeStart.getText().toString();
        String appointEndTime = tvAppointTimeEnd.getText().toString();
        String startTime = tvTimeStart.getText().toString();
        String endTime = tvTimeEnd.getText().toString();

        // 清空查询条件
        searchRequest = "";

        // 城市
        String textOld = "";
        //区分是否输入了城市名称
        boolean isInputCity = false;
        // "全部" counts as no city; isInputCity then also controls the community filter, the title
        // padding and the copy button.
        if (!TextUtils.isEmpty(city) && !"全部".equals(city)) {
            searchRequest += "&coverAreas=" + Util.getStringByURLEncode(city);
            textOld += city;
            isInputCity = true;
        } else {
            textOld += "全部";
        }
        // 小区
        if (!TextUtils.isEmpty(community) && isInputCity) {
            // The community is sent only with a city, which matches the check the confirm button
            // makes.
            searchRequest += "&address=" + Util.getStringByURLEncode(community);
            textOld += "/" + community;
        }
        // 订单号
        if (!TextUtils.isEmpty(orderId)) {
            searchRequest += "&orderId=" + Util.getStringByURLEncode(orderId);
            textOld += "/" + orderId;
        }
        // 联系方式
        if (!TextUtils.isEmpty(nick)) {
            searchRequest += "&phone=" + Util.getStringByURLEncode(nick);
            textOld += "/" + nick;
        }
        // 阿姨昵称
        if (!TextUtils.isEmpty(name)) {
            // The same nickName parameter carries the technician id when one was picked from the
            // list, and the typed name otherwise.
            if (TextUtils.isEmpty(techDwid)) {
                searchRequest += "&nickName=" + Util.getStringByURLEncode(name);
            } else {
                searchRequest += "&nickName=" + Util.getStringByURLEncode(techDwid);
            }

            textOld += "/" + name;
        }
        // 服务项目
        if (!TextUtils.isEmpty(priceName)) {
            searchRequest += "&priceName=" + Util.getStringByURLEncode(priceName);
            textOld += "/" + priceName;
        }
        // 预约时间
        if (!TextUtils.isEmpty(appointStartTime)) {
            // Appointment bounds are widened to whole days: the start gets " 00:00:00" and the end
            // gets " 23:59:59" before URL-encoding.
            searchRequest += "&appiontTimeStart=" + Util.getStringByURLEncode(appointStartTime + " 00:00:00");
            textOld += "/" + appointStartTime;
        }
        if (!TextUtils.isEmpty(appointEndTime)) {
            searchRequest += "&appiontTimeEnd=" + Util.getStringByURLEncode(appointEndTime + " 23:59:59");
            textOld += "/" + appointEndTime;
        }
        // 创建时间
        searchRequest += "&startTime=" + Util.getStringByURLEncode(startTime + " 00:00:00");
        textOld += "/" + startTime;
        // Creation-time bounds are always sent, even when a field is empty, so every search
        // request carries both keys.
        searchRequest += "&endTime=" + Util.getStringByURLEncode(endTime + " 23:59:59");
        textOld += "/" + endTime;

        // Example: no city, order id "123" and no other optional fields gives "全部/123/" followed
        // by the start date, "/" and the end date.
        tvTitle.setText(textOld);
        //区分是否输入了城市名称
        int padding = DisplayUtil.dip2px(this, 44);
        // With a city, the right padding doubles to make room for the copy button shown next.
        tvTitle.setPadding(padding, 0, isInputCity ? padding * 2 : padding, 0);

        ivTagCopy.setVisibility(isInputCity ? View.VISIBLE : View.GONE);

        // 刷新数据
        loadOrderData(true, state);
        hideSoftInput();
    }

    //获取各个列表上显示的订单id
    private String getOrderIds() {
        StringBuilder ids = new StringBuilder();

        if (orders != null && orders.size() > 0) {
            for (Order order : orders) {
                if (mState == OrderState.TODO && (order.getStatusId() != 0 || (!MyTextUtil.isEmptyString(order.getLockService()) && !TextUtils.equals(order.getLockService(), DaowayApplication.getServiceId())))) {
                    continue;
                }

                if (ids.length() > 0) {
                    ids.append(",");
                }

                ids.append(order.getOrderId());
            }
        }

        return ids.toString();
    }

    //加载复制订单信息
    private void loadCopyOrderInfoContent(String ids) {
        // Posts the login user id and the comma-joined order ids. The response's "data" text and
        // "size" count feed the copy dialog.
        showProgressDialog();

        RequestParams params = new RequestParams();
        params.addBodyParameter("userId", DaowayApplication.getLoginUserId());
        params.addBodyParameter("orderIds", ids);
        params.setPost(true);

        String url = DaowayApplication.BASE_URL + "/daoway/rest/order/copyOrderInfos";
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.requestParams = params;
        task.mTag = "loadCopyOrderInfoContent2";
        task.mId = "loadCopyOrderInfoContent2";
        task.cookieStatus = 2;

        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject response) {
                cancelProgressDialog();

                // Missing fields become an empty string and 0.
                String data = response.optString("data");
                int size = response.optInt("size");

                showCopyDialog(data, size);
            }

            @Override
            public void onFail(String content, int errorType, boolean isNetworkConnected) {
                MyToast.showToast(OrderSearchActivity.this, content, isNetworkConnected);
                cancelProgressDialog();
            }
        });

    }

    //复制到剪切板弹窗
    private void showCopyDialog(String content, int num) {
        // Bottom sheet showing the order text in an editable field. Confirm copies the field's
        // current text, including any edits, to the clipboard.
        Dialog dialog = new Dialog(this, R.style.dialog_no_title);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.view_order_list_copy_dialog);

        TextView tvTitle = dialog.findViewById(R.id.olc_tv_title);
        // The title shows num, the count reported by the server, not the number of ids sent.
        tvTitle.setText(String.format(Locale.CHINA, "新订单信息：共%d单", num));

        EditText etInput = dialog.findViewById(R.id.olc_et_input);
        // Null content is shown as an empty string.
        etInput.setText(MyTextUtil.getStringDefaultEmpty(content));

        dialog.findViewById(R.id.olc_dialog_btn_close).setOnClickListener(v -> dialog.dismiss());

        dialog.findViewById(R.id.olc_dialog_btn_confirm).setOnClickListener(v -> {
            String inputContent = etInput.getText().toString();

            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            //获取不到剪切板服务时不复制
            if (null != cm) {
                // The "text" label is only the clip description; the content is whatever the field
                // holds at that moment.
                cm.setPrimaryClip(ClipData.newPlainText("text", inputContent));//设置内容到剪切板
                MyToast.showToast("已复制");
            }

            dialog.dismiss();
        });

        //设置Dialog的属性
        Window window = dialog.getWindow();
        if (window != null) {
            // Anchored at the bottom, as wide as the screen, with the share-sheet animation.
            window.setGravity(Gravity.BOTTOM);

            WindowManager.LayoutParams wl = window.getAttributes();
            wl.width = Util.getScreenWidth(this);

            window.setWindowAnimations(R.style.shareDialogWindowAnim);
        }

        dialog.show();
    }

    /**
     * Exactly one tab is selected: all five are cleared before view is marked.
     */
    private void setBtnSelected(View view) {
        mTabRadarText.setSelected(false);
        mTabUntreatedText.setSelected(false);
        mTabUnderwayText.setSelected(false);
        mTabCompletedText.setSelected(false);
        mTabAllText.setSelected(false);

        view.setSelected(true);
    }

    /**
     * Any request code returning RESULT_OK refreshes the current tab; if clickOrderId was set,
     * that refresh fetches and replaces only the clicked order.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            loadOrderData(true, mState);
        }
    }
}
