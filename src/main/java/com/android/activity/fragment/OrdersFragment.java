/*
 * Shows the seller's orders in five state tabs, each with a row of sub-tags and their counts, and
 * offers a search dialog whose entries are passed to a separate search screen. Tab clicks,
 * pull-to-refresh, load-more, sub-tag taps and returns from the detail or create-order screens all
 * go through loadOrderData. loadOrderData asks OrderManager for one page, merges it into the
 * shared orders list and calls refreshOrderData to redraw. The fields mState, currCount, vernier,
 * sortBy, techStatus and clickOrderId carry paging and filter state from one call to the next. The
 * search dialog is built once, on first use, and its spinner and date wheels use spinnerIndex,
 * isStartTime and isAppointTime to know which field a choice belongs to.
 */
package com.android.activity.fragment;

import android.app.Activity;
import android.app.Dialog;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.activity.BaseFragment;
import com.android.activity.CreateOrderActivity;
import com.android.activity.MainActivity;
import com.android.activity.MyDemandActivity;
import com.android.activity.OrderDetailsActivity;
import com.android.activity.OrderSearchActivity;
import com.android.activity.ServiceNoticeActivity;
import com.android.activity.dialog.MyProgressBarDialog;
import com.android.adapter.OrderSubTabAdapter;
import com.android.application.DaowayApplication;
import com.android.bean.Notice;
import com.android.bean.Order;
import com.android.bean.Price;
import com.android.bean.Service1;
import com.android.bean.Technician;
import com.android.control.manager.OrderManager;
import com.android.control.manager.OrderManager.OrderState;
import com.android.control.manager.ServiceManager;
import com.android.control.tool.DisplayUtil;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.TimeUtil;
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
 * The fragment casts getActivity() to MainActivity in several places, so it only works inside that
 * activity. It is also the single click listener for the tab bar, the toolbar buttons and every
 * button in the search dialog, and onClick tells them apart by view id.
 */
public class OrdersFragment extends BaseFragment implements View.OnClickListener {
    private View rootView;
    private TextView mTabRadarText, mTabUntreatedText, mTabUnderwayText, mTabCompletedText, mTabAllText;
    private View mImgNoOrder;
    private TextView mTvNoOrder;
    private XRecyclerView mRecyclerView;
    private TextView mTabUntreatedMsg, mTabUnderwayMsg;
    private RecyclerView subRecyclerView;
    private TextView tvSortBy;
    private ImageView ivNotice;
    private ArrayList<Order> orders;
    private WheelView mWheelYear, mWheelMonth, mWheelDay;
    private View whellViewLayout;
    private TextView btnSelectCity, btnSelectName, btnSelectService, tvAppointTimeStart, tvAppointTimeEnd, tvTimeStart, tvTimeEnd;
    private EditText etCity, etCommunity, etOrderId, etNick;
    private EditText etName, etPriceName;
    private OrderManager orderInstance;
    /**
     * This is the start offset sent with the next page request. A refresh resets it to 0, and each
     * page then adds PAGE_COUNT, so after two pages the next load-more asks from 40. The new-task
     * tab is the exception: there it is set to the number of orders listed, for example 13 after a
     * first page of 13.
     */
    private int currCount;// 获取的当前第几条订单
    /**
     * This is the page size, and it is used in two ways. It is the request size for every page,
     * and onItemClick uses it to decide when a tapped order should later be refreshed on its own.
     */
    private final int PAGE_COUNT = 20;
    private MyProgressBarDialog mProgressBarDialog;
    private MySpinnerAdapter arr_adapter;
    private ListView mSpinner;
    private List<String> data_list;
    /**
     * This paging marker is sent with each list request. A refresh sets it to null. After each
     * page it takes the response's vernier value or, when that value is 0, the last order's
     * createTime, formatted as yyyy-MM-dd HH:mm:ss.
     */
    private String vernier;

    private boolean isStartTime;// 当前点击的是否是开始时间按钮
    private boolean isAppointTime;// 当前点击的是否是预约时间按钮，否则就是订单未完成或已完成的时间
    private Dialog mOrderSearchDialog;
    private SimpleDateFormat sdfTime;
    private View orderTimeLayout;

    private OrderAdapter mGuestOrderAdapter;
    /**
     * Records which spinner list is open: 1 for cities, 2 for technicians and 3 for service items.
     * The item-click handler reads it to choose the target field, and MySpinnerAdapter reads it to
     * choose the two-line layout used for technicians.
     */
    private int spinnerIndex;
    private OrderSubTabAdapter mSubAdapter;
    /**
     * This is the tab whose data is on screen. onClick passes the new state to loadOrderData, and
     * mState only changes once that load succeeds, so a failed tab switch leaves the previous tab
     * selected. changeTab is different: it sets mState before loading.
     */
    private OrderState mState;
    /**
     * Holds "asc", "desc" or null. loadOrderData clears it for every state except IN_PROGRESS,
     * which is the only tab where the sort toggle is visible.
     */
    private String sortBy;
    private Context mContext;
    /**
     * Set when a deep-listed order is opened. The next refresh then fetches only that order and
     * patches it into the list, instead of reloading from the first page. It is cleared as soon as
     * that load succeeds or fails.
     */
    private String clickOrderId;
    private ArrayList<Technician> techList;
    private String techDwid;  // 选中技师的dwid
    private View noNetworkView;  //断网提示页面
    private String techStatus;  //技师筛选状态

    /**
     * Runs before any view exists. It creates the progress dialog and gets the OrderManager
     * instance, and both are assumed to be non-null by every load method below.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity context is kept here and used in async callbacks and dialogs for the rest
        // of the fragment's life.
        mContext = getActivity();
        mProgressBarDialog=new MyProgressBarDialog(getActivity());
        orderInstance = OrderManager.getInstance(getActivity());
        orders = new ArrayList<Order>();
        mState = OrderState.TODO;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view tree is inflated once and reused on later onCreateView calls. onDestroyView
        // detaches it from its old parent so it can be returned again without an "already has a
        // parent" error.
        if (rootView == null) {
            rootView =View.inflate(getActivity(), R.layout.activity_my_order,null);
            View top_bg = rootView.findViewById(R.id.me_title_mystatusbar_bg);
            top_bg.setVisibility(View.VISIBLE);

            // When the reported status bar height is 0, the bar background keeps the height given
            // in its layout.
            int statusHeight = DaowayApplication.getStatusHeight();
            if (statusHeight != 0) {
                ViewGroup.LayoutParams bgParams = top_bg.getLayoutParams();
                bgParams.height = statusHeight;
            }

            mImgNoOrder = rootView.findViewById(R.id.my_order_img_no_order);
            mTvNoOrder = (TextView) rootView.findViewById(R.id.my_order_tv_no_order);
            noNetworkView=rootView.findViewById(R.id.my_order_layout_connection_error_bg);
            View btnRefresh = rootView.findViewById(R.id.my_order_btn_refresh);
            btnRefresh.setOnClickListener(this);

            mTabRadarText = (TextView) rootView.findViewById(R.id.my_order_tabwidget_radar_text);
            mTabUntreatedText = (TextView) rootView.findViewById(R.id.my_order_tabwidget_untreated_text);
            mTabUnderwayText = (TextView) rootView.findViewById(R.id.my_order_tabwidget_underway_text);
            mTabCompletedText = (TextView) rootView.findViewById(R.id.my_order_tabwidget_completed_text);
            mTabAllText = (TextView) rootView.findViewById(R.id.my_order_tabwidget_all_text);
            mTabUntreatedMsg = (TextView) rootView.findViewById(R.id.my_order_tabwidget_text_new_order_msg);
            mTabUnderwayMsg = (TextView) rootView.findViewById(R.id.my_order_tabwidget_text_underway_msg);

            tvSortBy = (TextView) rootView.findViewById(R.id.my_order_ongoing_sub_tv_sortby);
            tvSortBy.setOnClickListener(this);
            subRecyclerView = (RecyclerView) rootView.findViewById(R.id.my_order_ongoing_sub_recyclerview);
            // The sub-tags scroll horizontally in one row above the order list.
            subRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));

            mRecyclerView = (XRecyclerView) rootView.findViewById(R.id.my_order_list_orders);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            // A 10 dp gap is added under every order card. It is converted to pixels once and
            // captured by the decoration below.
            final int divider = DisplayUtil.dip2px(mContext, 10);
            mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    outRect.bottom = divider;
                }
            });
            mRecyclerView.setRefreshProgressStyle(22);
            mRecyclerView.setLoadingMoreProgressStyle(22);
            // Both callbacks use the tab shown at the moment. Pull-to-refresh reloads page one,
            // and load-more appends the next page using currCount and vernier.
            mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    loadOrderData(true, mState);
                }

                @Override
                public void onLoadMore() {
                    loadOrderData(false, mState);
                }
            });
            mTabRadarText.setOnClickListener(this);
            mTabUntreatedText.setOnClickListener(this);
            mTabUnderwayText.setOnClickListener(this);
            mTabCompletedText.setOnClickListener(this);
            mTabAllText.setOnClickListener(this);
            // The to-do tab is marked selected before any data arrives, to match the starting
            // mState.
            mTabUntreatedText.setSelected(true);


            ivNotice = (ImageView) rootView.findViewById(R.id.my_order_btn_notice);
            View btnRadar = rootView.findViewById(R.id.my_order_btn_radar);
            View btnSearch = rootView.findViewById(R.id.my_order_btn_search);
            View btnCreateOrder = rootView.findViewById(R.id.my_order_btn_create_order);

            btnRadar.setOnClickListener(this);
            btnSearch.setOnClickListener(this);
            btnCreateOrder.setOnClickListener(this);
            ivNotice.setOnClickListener(this);
        }

        //延迟加载待处理订单数据
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // This load runs only if the user is still on the to-do tab after 500 ms. onStart also
            // loads the current tab, so on first display two to-do requests can run.
            if (mState == OrderState.TODO) {
                loadOrderData(true, OrderState.TODO);
            }
        }, 500);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Every onStart reloads the current tab from page one and refreshes the notice icon, so
        // coming back to the app shows fresh data.
        loadOrderData(true, mState);
        loadServiceNotice();
        // The host's status bar call is posted so it runs on a later turn of the main loop. It is
        // skipped if the fragment has been detached by then.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (getActivity() != null) {
                ((MainActivity) getActivity()).setStatusbarStatus(true);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again, it re-applies the host's status bar style the same way
        // onStart does.
        if (!hidden) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).setStatusbarStatus(true);
                }
            });
        }
    }

    /**
     * 获取服务消息
     */
    private void loadServiceNotice() {
        // The request URL is built from the base URL, the logged-in user's id and the current
        // service id. The response's data object holds separate read and unread notice arrays.
        String url = DaowayApplication.BASE_URL + "/daoway/rest/service/service_notice/" + DaowayApplication.getLoginUserId() + "?serviceId=" + DaowayApplication.getServiceId();
        DownloadTask mTask = new DownloadTask();
        mTask.mUrl = url;
        mTask.mTag = "loadServiceNotice";
        mTask.mId = "loadServiceNotice";
        mTask.cookieStatus = 2;
        DownloadCenter.getInstance(mContext).start(mTask, new MyDownloadListener() {

            @Override
            public void onSuccess(JSONObject response) {
                JSONObject data = response.optJSONObject("data");
                if (data != null) {
                    JSONArray read = data.optJSONArray("read");
                    JSONArray unread = data.optJSONArray("unread");
                    // The notice icon shows its unread variant only when the unread array exists
                    // and has at least one entry. An absent or empty array shows the plain icon.
                    if (unread != null && unread.length() > 0) {
                        ivNotice.setImageResource(R.mipmap.img_service_notice_1);
                    } else {
                        ivNotice.setImageResource(R.mipmap.img_service_notice_0);
                    }

                    if (orderInstance != null) {
                        // Unread notices are added first and read ones after, each read notice
                        // marked with setRead(true). The combined list replaces the list stored in
                        // OrderManager.
                        ArrayList<Notice> notices = new ArrayList<>();
                        Gson gson = GsonFactory.getSingletonGson();
                        if (unread != null) {
                            for (int i = 0; i < unread.length(); i++) {
                                notices.add(gson.fromJson(unread.optJSONObject(i).toString(), Notice.class));
                            }
                        }
                        if (read != null) {
                            for (int i = 0; i < read.length(); i++) {
                                Notice notice = gson.fromJson(read.optJSONObject(i).toString(), Notice.class);
                                notice.setRead(true);
                                notices.add(notice);
                            }
                        }
                        orderInstance.setServiceNoticeList(notices);
                    }
                }
            }

            @Override
            public void onFail(String reason, int errorCode, boolean canReloadOnNet) {

            }
        });
    }

    /**
     * 加载订单数据
     *
     * @param state 加载哪些订单状态
     */
    private void loadOrderData(boolean isRefresh, OrderState state) {
        // Returns without loading if the progress dialog is null, which can only happen before
        // onCreate has run.
        if (mProgressBarDialog == null) {
            return;
        }
        // The blocking progress dialog is shown only when the list is empty. With orders already
        // on screen, refreshes and page loads run without it.
        if (orders == null || orders.isEmpty()) {
            mProgressBarDialog.show();
        }
        // OrderManager recomputes the technician filter for the requested state from the current
        // techStatus. This happens before the tag-count request, which is sent with the same
        // value.
        techStatus = OrderManager.getInstance(mContext).getCheckedTechStatus(state, techStatus);  //刷新技师筛选状态

        // Sorting applies only to the in-progress tab. Any other state drops sortBy, so a sort
        // chosen there is gone after leaving that tab.
        if (state != OrderState.IN_PROGRESS) {
            sortBy = null;
        }

        // The current vernier is saved so that a single-order refresh can put it back. It is
        // restored in both the success path and the failure path.
        final String prevVernier = vernier;
        if (isRefresh) {
            vernier = null;
            // A single-order refresh keeps currCount, and its vernier is put back after it,
            // because that path neither resets nor advances paging, so later load-more continues
            // from where the list was.
            if (MyTextUtil.isEmptyString(clickOrderId)) {
                currCount = 0;
            }

            // When switching to a different state, the shared sub-tag adapter is emptied. This
            // stops the old tab's tags from showing until the new counts arrive.
            if (state != mState) {
                if (mSubAdapter != null) {
                    mSubAdapter.clearListData();
                }
            }
            // Tag counts are fetched only on refreshes. A load-more keeps the counts already
            // shown.
            loadOrderTagCount(state, techStatus);
        }

        // The request carries the offset, the page size, the state, the optional single order id,
        // the sort, the technician filter and the paging marker. The callbacks below update fields
        // shared with the other loaders.
        orderInstance.loadMyOrdersForSeller(null, currCount, PAGE_COUNT, state, clickOrderId, sortBy, techStatus, vernier, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject response) {
                noNetworkView.setVisibility(View.GONE);
                JSONArray data = response.optJSONArray("data");
                // Both lists scroll back to the top only when this response belongs to a different
                // tab from the one shown.
                if (mState != state) {
                    if (subRecyclerView != null) {
                        subRecyclerView.scrollToPosition(0);
                    }
                    if (mRecyclerView != null) {
                        mRecyclerView.scrollToPosition(0);
                    }
                }

                // The state is committed only here, after success. The code below then selects the
                // matching tab text and shows or hides the sub-tag row and the sort toggle for
                // that state. On the new-task tab both of those are hidden.
                mState = state;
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

                // Each element of the data array becomes an Order through the shared Gson
                // instance. A missing array gives an empty page.
                ArrayList<Order> newOrders = new ArrayList<>();
                if (data != null) {
                    Gson gson = GsonFactory.getSingletonGson();
                    for (int i = 0; i < data.length(); i++) {
                        Order order = gson.fromJson(data.optJSONObject(i).toString(), Order.class);
                        newOrders.add(order);
                    }
                }

                // On a single-order refresh, the first returned order replaces the listed order
                // with the same id. An empty response means the order is gone, so it is removed.
                // The list length otherwise stays the same, and currCount does not move.
                if (!MyTextUtil.isEmptyString(clickOrderId)) {//如果是单个更新
                    String updatedOrderId = clickOrderId;
                    clickOrderId = null;
                    vernier = prevVernier;
                    if (orders == null) {
                        orders = new ArrayList<>();
                    }
                    if (!newOrders.isEmpty()) {
                        Order order = newOrders.get(0);
                        for (int i = 0; i < orders.size(); i++) {
                            if (TextUtils.equals(orders.get(i).getOrderId(), order.getOrderId())) {
                                orders.set(i, order);
                                break;
                            }
                        }
                    } else {//订单被删除了
                        for (int i = 0; i < orders.size(); i++) {
                            if (TextUtils.equals(orders.get(i).getOrderId(), updatedOrderId)) {
                                orders.remove(i);
                                break;
                            }
                        }
                    }
                } else {
                    // For example, a response vernier of 0 with three orders uses the third
                    // order's createTime in milliseconds. That value is then formatted as
                    // yyyy-MM-dd HH:mm:ss. If both values are 0, the previous vernier is kept, or
                    // it stays null after a refresh.
                    long vernier_lo = response.optLong("vernier");
                    if (vernier_lo == 0 && !newOrders.isEmpty()) {
                        vernier_lo = newOrders.get(newOrders.size() - 1).getCreateTime();
                    }

                    if (vernier_lo > 0) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                        vernier = sdf.format(new Date(vernier_lo));
                    }

                    // A refresh replaces the list contents and a load-more appends to them. The
                    // list object itself is reused because the order adapter holds a reference to
                    // it.
                    if (orders == null) {
                        orders = new ArrayList<>();
                    } else if (isRefresh) {
                        orders.clear();
                    }
                    orders.addAll(newOrders);
                    // On the new-task tab the offset follows the actual number of orders listed.
                    // On every other tab it moves forward by a full page, even when the server
                    // returned fewer orders.
                    if (mState == OrderState.NEW_TASK) {
                        currCount = orders.size();
                    } else {
                        currCount += PAGE_COUNT;
                    }
                }

                refreshOrderData();
                // After a refresh, pull-to-refresh is turned off if the list is empty. After a
                // load-more, an empty page marks the end of the list so no further load-more is
                // triggered.
                if (isRefresh) {
                    mRecyclerView.refreshComplete();
                    mRecyclerView.setPullRefreshEnabled(!orders.isEmpty());
                } else {
                    mRecyclerView.setNoMore(newOrders.isEmpty());
                    mRecyclerView.loadMoreComplete();
                }
            }

            @Override
            public void onFail(String reason, int errorCode, boolean canReloadOnNet) {
                // A failed single-order refresh still restores the earlier vernier and clears
                // clickOrderId. The next refresh therefore reloads the whole page normally.
                if (!MyTextUtil.isEmptyString(clickOrderId)) {
                    vernier = prevVernier;
                }
                clickOrderId = null;
                if (getActivity() != null) {

                    MyToast.showToast(getActivity(), reason, canReloadOnNet);
                    // The full-screen offline view appears only when the device has no network.
                    // Other failures show just the toast, and both refresh indicators are stopped.
                    if (!CommonUtils.isNetWorkConnected(mContext)){
                        noNetworkView.setVisibility(View.VISIBLE);
                    }else {
                        noNetworkView.setVisibility(View.GONE);
                    }
                    if (mRecyclerView != null) {
                        mRecyclerView.loadMoreComplete();
                        mRecyclerView.refreshComplete();

                    }
                    if (mProgressBarDialog!=null){
                        mProgressBarDialog.cancel();
                    }
                }
            }
        });

    }

    /**
     * 加载订单标签数量
     */
    private void loadOrderTagCount(OrderState state, String techStatus) {
        orderInstance.loadMyOrdersTagCount(null, state, techStatus, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject response) {
                // A missing in_progress key reads as -1 and leaves the in-progress badge as it is.
                // A value of 0 hides the badge, and a positive count shows it, for example "3".
                // The to-do badge is hidden on every successful response.
                int count = response.optInt("in_progress", -1);
                mTabUntreatedMsg.setVisibility(View.GONE);
                if (count > 0) {
                    mTabUnderwayMsg.setVisibility(View.VISIBLE);
                    mTabUnderwayMsg.setText(String.valueOf(count));
                } else if (count != -1) {
                    mTabUnderwayMsg.setVisibility(View.GONE);
                }

                // Each state reads its own set of sub-tag counts as strings and passes them to the
                // shared adapter. refreshSubTagsAdapter runs only if the user is still on that
                // state when the counts arrive. NEW_TASK has no sub-tags.
                if (state == OrderState.TODO) {
                    String todayNum = response.optString("todayNum");
                    String tomorrowNum = response.optString("tomorrowNum");
                    String refundNum = response.optString("refundNum");
                    String followNum = response.optString("followNum");

                    refreshTodoSubTagsView(todayNum, tomorrowNum, refundNum, followNum);
                    if (mState == state) {
                        refreshSubTagsAdapter();
                    }
                } else if (state == OrderState.IN_PROGRESS) {
                    String pending_choose_tech = response.optString("pending_choose_tech");
                    String pending_tech_confirm = response.optString("pending_tech_confirm");
                    refreshInProgressSubTagsView(pending_choose_tech, pending_tech_confirm);
                    if (mState == state) {
                        refreshSubTagsAdapter();
                    }
                } else if (state == OrderState.COMPLETED) {
                    String timeoutNum = response.optString("timeoutNum");
                    String pendingSettleNum = response.optString("pendingSettleNum");
                    String pendingTransferNum = response.optString("pendingTransferNum");

                    refreshCompletedSubTagsView(timeoutNum, pendingSettleNum, pendingTransferNum);
                    if (mState == state) {
                        refreshSubTagsAdapter();
                    }
                } else if (state == OrderState.ALL) {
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
            public void onFail(String reason, int errorCode, boolean canReloadOnNet) {
                MyToast.showToast(reason);
            }

        });
    }

    /**
     * Every refresh*SubTagsView method creates the single shared sub-tag adapter the first time it
     * is needed. Its tap callback stores the chosen technician status and reloads the current tab
     * from page one. Later calls only reset the adapter's entries.
     */
    private void refreshInProgressSubTagsView(String pending_choose_tech, String pending_tech_confirm) {
        if (mSubAdapter == null) {
            mSubAdapter = new OrderSubTabAdapter(mContext, status -> {
                techStatus = status;
                loadOrderData(true, mState);
            });

            mSubAdapter.resetInProgressSubList(pending_choose_tech, pending_tech_confirm, techStatus);
            subRecyclerView.setAdapter(mSubAdapter);
            refreshSubTagsAdapter();
        } else {
            mSubAdapter.resetInProgressSubList(pending_choose_tech, pending_tech_confirm, techStatus);
        }
    }

    /**
     * refresh待处理栏目各个标签下的订单数
     */
    private void refreshTodoSubTagsView(String today, String tomorrow, String refund, String followup) {
        // This works like the in-progress version, with today, tomorrow, refund and follow-up
        // counts. All four can be null when called from refreshSubTagsAdapter before any counts
        // have arrived.
        if (mSubAdapter == null) {
            mSubAdapter = new OrderSubTabAdapter(mContext, status -> {
                techStatus = status;
                loadOrderData(true, mState);

            });
            mSubAdapter.resetTodoSubList(today, tomorrow, refund, followup, techStatus);
            subRecyclerView.setAdapter(mSubAdapter);
            refreshSubTagsAdapter();
        } else {
            mSubAdapter.resetTodoSubList(today, tomorrow, refund, followup, techStatus);
        }
    }


    /**
     * refresh已完成栏目各个标签下的订单数
     */
    private void refreshCompletedSubTagsView(String timeout, String pendingSettle, String pendingTransfer) {
        // This works like the in-progress version, with timeout, pending-settle and
        // pending-transfer counts.
        if (mSubAdapter == null) {
            mSubAdapter = new OrderSubTabAdapter(mContext, status -> {
                techStatus = status;
                loadOrderData(true, mState);
            });
            mSubAdapter.resetCompletedSubList(timeout, pendingSettle, pendingTransfer, techStatus);
            subRecyclerView.setAdapter(mSubAdapter);
            refreshSubTagsAdapter();
        } else {
            mSubAdapter.resetCompletedSubList(timeout, pendingSettle, pendingTransfer, techStatus);
        }
    }

    /**
     * refresh全部栏目各个标签下的订单数
     */
    private void refreshAllSubTagsView(String cancel, String refund, String todo, String ongoning, String completed) {
        // This works like the in-progress version, with five counts for the all-orders tab.
        if (mSubAdapter == null) {
            mSubAdapter = new OrderSubTabAdapter(mContext, status -> {
                techStatus = status;
                loadOrderData(true, mState);
            });
            mSubAdapter.resetAllSubList(cancel, refund, todo, ongoning, completed, techStatus);
            subRecyclerView.setAdapter(mSubAdapter);
            refreshSubTagsAdapter();
        } else {
            mSubAdapter.resetAllSubList(cancel, refund, todo, ongoning, completed, techStatus);
        }
    }

    /**
     * refresh订单标签栏
     */
    private void refreshSubTagsAdapter() {
        // If no adapter exists yet, this calls the refresh method for the current state with null
        // counts. That method creates the adapter and calls back here, and the second call takes
        // the non-null branch, so the recursion stops after one level. On NEW_TASK it does
        // nothing.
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
     * 获取技师列表
     */
    private void loadTechNameList() {
        // Requests up to 1000 technicians for the current service in one page, starting at 0. The
        // result replaces techList and is shown in the technician spinner.
        String url = DaowayApplication.BASE_URL + "/daoway/rest/technicians/seller_by/" + DaowayApplication.getServiceId() + "?start=0&size=1000";
        DownloadTask mTask = new DownloadTask();
        mTask.mUrl = url;
        mTask.mTag = "loadTechNameList";
        mTask.mId = "loadTechNameList";
        mTask.cookieStatus = 2;
        DownloadCenter.getInstance(mContext).start(mTask, new MyDownloadListener() {

            @Override
            public void onSuccess(JSONObject response) {
                // Drops the response if the fragment has been detached, since the spinner list and
                // its views belong to this fragment.
                if (getActivity() == null) {
                    return;
                }
                JSONArray data = response.optJSONArray("data");
                if (techList == null) {
                    techList = new ArrayList<>();
                } else {
                    techList.clear();
                }
                if (data != null) {
                    Gson gson = GsonFactory.getSingletonGson();
                    for (int i = 0; i < data.length(); i++) {
                        Technician tech = gson.fromJson(data.optJSONObject(i).toString(), Technician.class);
                        techList.add(tech);
                    }
                }
                refreshTechNameView();
            }

            @Override
            public void onFail(String reason, int errorCode, boolean canReloadOnNet) {
                MyToast.showToast(mContext, reason);
            }

        });
    }

    /**
     * Redraws everything that depends on the orders list and the current state. It asks the host
     * activity to refresh its new-order badge, updates the sort indicator, binds or notifies the
     * order adapter, switches the empty-state view and closes the progress dialog.
     */
    private void refreshOrderData() {
        if (DaowayApplication.getLoginUser() != null) {
            if (getActivity() != null) {
                ((MainActivity) getActivity()).refreshNewOrderMsg();
            }
        }

        // "asc" shows the first sort icon. Any other non-empty value, such as "desc", shows the
        // second. No sort shows the neutral icon in the other text color.
        if (!MyTextUtil.isEmptyString(sortBy)) {
            tvSortBy.setTextColor(ContextCompat.getColor(mContext, R.color.text_4));
            if (TextUtils.equals(sortBy, "asc")) {
                MyTextUtil.setTextViewRightDrawable(tvSortBy, R.mipmap.img_order_list_sub_tag_sort_1);
            } else {
                MyTextUtil.setTextViewRightDrawable(tvSortBy, R.mipmap.img_order_list_sub_tag_sort_2);
            }
        } else {
            tvSortBy.setTextColor(ContextCompat.getColor(mContext, R.color.text_1));
            MyTextUtil.setTextViewRightDrawable(tvSortBy, R.mipmap.img_order_list_sub_tag_sort_0);
        }

        // The adapter is created once, around the orders list object. Later loads only notify it,
        // which is why loadOrderData changes that same list in place.
        if (mGuestOrderAdapter == null) {
            mGuestOrderAdapter = new OrderAdapter(mContext, orders);
            mGuestOrderAdapter.setOnCallBack(new OrderAdapter.MyOnActionCallBack() {
                @Override
                public void onCallBack() {
                    loadOrderData(true, mState);
                }

                @Override
                public void onItemClick(int position) {
                    // Guards against a stale position after the list has changed.
                    if (orders == null || orders.size() <= position || position < 0) {
                        return;
                    }

                    Order order = orders.get(position);
                    // An order from another service opens only if its status id is 0, 9 or 13. An
                    // order locked to a different service never opens.
                    if (!TextUtils.equals(order.getServiceId(), DaowayApplication.getServiceId())
                            && (order.getStatusId() != 0)
                            && (order.getStatusId() != 9)
                            && (order.getStatusId() != 13)) {
                        return;
                    }

                    if (!MyTextUtil.isEmptyString(order.getLockService())
                            && !TextUtils.equals(order.getLockService(), DaowayApplication.getServiceId())) {
                        return;
                    }

                    // Only taps beyond the first page mark the order for a single-order refresh.
                    // For example, with 40 orders listed, tapping position 25 sets clickOrderId,
                    // while tapping position 15 leads to a full page-one reload when the detail
                    // screen returns RESULT_OK.
                    if (orders.size() > PAGE_COUNT && position > PAGE_COUNT) {
                        clickOrderId = order.getOrderId();
                    }
                    Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                    intent.putExtra("order_id", order.getOrderId());
                    onEvent("Management_order-list");
                    // Request code 10 is handled in onActivityResult. Result 1 switches to the
                    // new-task tab, and RESULT_OK reloads the current tab.
                    OrdersFragment.this.startActivityForResult(intent, 10);
                }
            });
            mGuestOrderAdapter.setCurrentState(mState, techStatus);
            mRecyclerView.setAdapter(mGuestOrderAdapter);
        } else {
            mGuestOrderAdapter.setCurrentState(mState, techStatus);
            mGuestOrderAdapter.notifyDataSetChanged();
        }

        // An empty list always shows the empty image. The new-task tab uses its own multi-line
        // hint text, and every other tab shows the generic no-orders text.
        if (orders.isEmpty()) {
            mImgNoOrder.setVisibility(View.VISIBLE);
            if (mState == OrderState.NEW_TASK) {
                mTvNoOrder.setText("您暂未发布任务单\n\n~发布任务单，派单更轻松~\n店内未派人的订单可发布为任务单\n全平台可服务技师都将收到任务单\n技师先抢先得，您需联系确认");
            } else {
                mTvNoOrder.setText("暂无相关订单");
            }
        } else {
            mImgNoOrder.setVisibility(View.INVISIBLE);
        }
        mProgressBarDialog.cancel();
    }

    /**
     * Maps 0 to new task, 1 to to-do, 2 to in progress and 3 to completed. Any other index means
     * all. Unlike the tab clicks, mState is set before loading.
     */
    public void changeTab(int currentTabIndex) {
        switch (currentTabIndex) {
            case 0:
                mState = OrderState.NEW_TASK;
                loadOrderData(true, OrderState.NEW_TASK);
                break;
            case 1:
                mState = OrderState.TODO;
                loadOrderData(true, OrderState.TODO);
                break;
            case 2:
                mState = OrderState.IN_PROGRESS;
                loadOrderData(true, OrderState.IN_PROGRESS);
                break;
            case 3:
                mState = OrderState.COMPLETED;
                loadOrderData(true, OrderState.COMPLETED);
                break;
            default:
                mState = OrderState.ALL;
                loadOrderData(true, OrderState.ALL);
                break;
        }
    }

    @Override
    public void onClick(final View v) {
        // Clicks that arrive too soon after the previous one are ignored for every view handled
        // here.
        if (Util.isFastDoubleClick()) {
            return;
        }

        int id = v.getId();
        // Each tab click does nothing if that tab is already shown. Otherwise it logs an event
        // (the radar tab logs none), shows the progress dialog and loads page one of the chosen
        // state.
        if (id == R.id.my_order_tabwidget_radar_text) {
            if (mState == OrderState.NEW_TASK) {
                return;
            }
            mProgressBarDialog.show();
            loadOrderData(true, OrderState.NEW_TASK);
        } else if (id == R.id.my_order_tabwidget_all_text) {
            if (mState == OrderState.ALL) {
                return;
            }
            onEvent("Management_order-all");
            mProgressBarDialog.show();
            loadOrderData(true, OrderState.ALL);
        } else if (id == R.id.my_order_tabwidget_untreated_text) {
            if (mState == OrderState.TODO) {
                return;
            }
            onEvent("Management_order-untreated");
            mProgressBarDialog.show();
            loadOrderData(true, OrderState.TODO);
        } else if (id == R.id.my_order_tabwidget_underway_text) {
            if (mState == OrderState.IN_PROGRESS) {
                return;
            }
            onEvent("Management_order-on");
            mProgressBarDialog.show();
            loadOrderData(true, OrderState.IN_PROGRESS);
        } else if (id == R.id.my_order_tabwidget_completed_text) {
            if (mState == OrderState.COMPLETED) {
                return;
            }
            onEvent("Management_order-end");
            mProgressBarDialog.show();
            loadOrderData(true, OrderState.COMPLETED);
        } else if (id == R.id.my_order_btn_refresh) {
            // The offline view's refresh button reloads page one of the current tab.
            mProgressBarDialog.show();
            loadOrderData(true, mState);
        }else if (id == R.id.my_order_btn_search) {
            showSearchDialog();
        } else if (id == R.id.my_order_btn_notice) {
            startActivity(new Intent(mContext, ServiceNoticeActivity.class));
        } else if (id == R.id.my_order_btn_radar) {
            startActivity(new Intent(mContext, MyDemandActivity.class));
        } else if (id == R.id.my_order_btn_create_order) {//录单
            // Request code 110 is handled in onActivityResult. RESULT_OK switches to the to-do tab
            // and scrolls it to the top.
            startActivityForResult(new Intent(mContext, CreateOrderActivity.class), 110);
        } else if (id == R.id.ols_btn_select_city) {
            // Tapping the city button while its list is open closes the list and flips the arrow
            // down. Otherwise it closes other panels and the keyboard before opening the list.
            if (spinnerIndex == 1 && mSpinner.getVisibility() == View.VISIBLE) {
                mSpinner.setVisibility(View.GONE);
                Drawable drawableRight = ContextCompat.getDrawable(mContext, R.mipmap.arraw_down);
                ((TextView) v).setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);
                return;
            }
            spinnerIndex = 1;
            hideAllLayout();
            clearEditTextFocus();

            Drawable drawableRight = ContextCompat.getDrawable(mContext, R.mipmap.arraw_up);
            ((TextView) v).setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);

            // The online service's coverage area is split on single spaces, after an "all" entry.
            // For example, "A B" gives the three entries all, A and B. A value with no space is
            // added whole, and an empty value leaves only the all entry.
            Service1 serviceOnline = ServiceManager.getInstance(mContext).getServiceOnline();
            String cityStr = serviceOnline.getCoverArea();
            data_list.clear();
            data_list.add("全部");
            if (!TextUtils.isEmpty(cityStr)) {
                if (cityStr.contains(" ")) {
                    String[] city = cityStr.split(" ");
                    data_list.addAll(Arrays.asList(city));
                } else {
                    data_list.add(cityStr);
                }
            }
            arr_adapter.notifyDataSetChanged();
            // Each spinner is placed 32, 200 or 242 dp from the top of the dialog, so that it
            // opens under its own field.
            setSpinnerMargins(DisplayUtil.dip2px(mContext, 32));
            mSpinner.setVisibility(View.VISIBLE);
        } else if (id == R.id.ols_btn_select_name) {
            if (spinnerIndex == 2 && mSpinner.getVisibility() == View.VISIBLE) {
                mSpinner.setVisibility(View.GONE);
                Drawable drawableRight = ContextCompat.getDrawable(mContext, R.mipmap.arraw_down);
                ((TextView) v).setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);
                return;
            }
            spinnerIndex = 2;
            hideAllLayout();
            clearEditTextFocus();

            Drawable drawableRight = ContextCompat.getDrawable(mContext, R.mipmap.arraw_up);
            ((TextView) v).setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);

            // On first use the list is emptied and technicians are fetched, and
            // refreshTechNameView fills it when they arrive. Later opens reuse techList without
            // another request.
            if (techList == null || techList.isEmpty()) {
                data_list.clear();
                arr_adapter.notifyDataSetChanged();
                loadTechNameList();
            } else {
                refreshTechNameView();
            }
            setSpinnerMargins(DisplayUtil.dip2px(mContext, 200));
            mSpinner.setVisibility(View.VISIBLE);

        } else if (id == R.id.ols_btn_select_service) {
            if (spinnerIndex == 3 && mSpinner.getVisibility() == View.VISIBLE) {
                mSpinner.setVisibility(View.GONE);
                Drawable drawableRight = ContextCompat.getDrawable(mContext, R.mipmap.arraw_down);
                ((TextView) v).setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);
                return;
            }
            spinnerIndex = 3;
            hideAllLayout();
            clearEditTextFocus();

            Drawable drawableRight = ContextCompat.getDrawable(mContext, R.mipmap.arraw_up);
            ((TextView) v).setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);

            // Lists the name of every price entry of the online service as the selectable service
            // items.
            Service1 serviceOnline = ServiceManager.getInstance(mContext).getServiceOnline();
            data_list.clear();
            for (Price price : serviceOnline.getPrices()) {
                data_list.add(price.getName());
            }
            arr_adapter.notifyDataSetChanged();
            setSpinnerMargins(DisplayUtil.dip2px(mContext, 242));
            mSpinner.setVisibility(View.VISIBLE);
        } else if (id == R.id.ols_btn_select_appoint_time_start) {
            // The appointment-time wheel opens at 294 dp, and the order-time row is pushed down to
            // 448 dp so the wheel does not cover it. hideAllLayout moves that row back to 294 dp.
            hideAllLayout();
            clearEditTextFocus();

            whellViewLayout.setVisibility(View.VISIBLE);
            ((FrameLayout.LayoutParams) whellViewLayout.getLayoutParams()).topMargin = DisplayUtil.dip2px(mContext, 294);
            ((FrameLayout.LayoutParams) orderTimeLayout.getLayoutParams()).topMargin = DisplayUtil.dip2px(mContext, 448);

            isStartTime = true;
            isAppointTime = true;
            tvAppointTimeStart.setBackgroundResource(R.drawable.view_stroke_r2_blue);
            // An empty field is filled with today's date, and the wheel gets null, which means
            // today. Text that cannot be parsed also leaves setTime null, so the wheel shows today
            // while the field keeps its text.
            String time= tvAppointTimeStart.getText().toString();
            Date setTime = null;
            try {
                if (!TextUtils.isEmpty(time)){
                    setTime=sdfTime.parse(time);
                }else {
                    tvAppointTimeStart.setText(sdfTime.format(new Date()));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            setSelectedTimeWheel(setTime);
        } else if (id == R.id.ols_btn_select_appoint_time_end) {
            hideAllLayout();
            clearEditTextFocus();

            whellViewLayout.setVisibility(View.VISIBLE);
            ((FrameLayout.LayoutParams) whellViewLayout.getLayoutParams()).topMargin = DisplayUtil.dip2px(mContext, 294);
            ((FrameLayout.LayoutParams) orderTimeLayout.getLayoutParams()).topMargin = DisplayUtil.dip2px(mContext, 448);

            isStartTime = false;
            isAppointTime = true;
            tvAppointTimeEnd.setBackgroundResource(R.drawable.view_stroke_r2_blue);
            String time= tvAppointTimeEnd.getText().toString();
            Date setTime = null;
            try {
                if (!TextUtils.isEmpty(time)){
                    setTime=sdfTime.parse(time);
                }else {
                    tvAppointTimeEnd.setText(sdfTime.format(new Date()));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            setSelectedTimeWheel(setTime);
        } else if (id == R.id.ols_btn_select_time_start) {
            // The order-time wheel opens lower, at 336 dp, below the order-time row. That row is
            // not moved. The two flags tell the wheel listener to write into the start field of
            // the order time.
            hideAllLayout();
            clearEditTextFocus();

            whellViewLayout.setVisibility(View.VISIBLE);
            ((FrameLayout.LayoutParams) whellViewLayout.getLayoutParams()).topMargin = DisplayUtil.dip2px(mContext, 336);

            isStartTime = true;
            isAppointTime = false;
            tvTimeStart.setBackgroundResource(R.drawable.view_stroke_r2_blue);
            String time= tvTimeStart.getText().toString();
            Date setTime = null;
            try {
                if (!TextUtils.isEmpty(time)){
                    setTime=sdfTime.parse(time);
                }else {
                    tvTimeStart.setText(sdfTime.format(new Date()));
                }
            } catch (ParseException e) {
            }
            setSelectedTimeWheel(setTime);
        } else if (id == R.id.ols_btn_select_time_end) {
            hideAllLayout();
            clearEditTextFocus();

            whellViewLayout.setVisibility(View.VISIBLE);
            ((FrameLayout.LayoutParams) whellViewLayout.getLayoutParams()).topMargin = DisplayUtil.dip2px(mContext, 336);

            isStartTime = false;
            isAppointTime = false;
            tvTimeEnd.setBackgroundResource(R.drawable.view_stroke_r2_blue);
            String time= tvTimeEnd.getText().toString();
            Date setTime = null;
            try {
                if (!TextUtils.isEmpty(time)){
                    setTime=sdfTime.parse(time);
                }else {
                    tvTimeEnd.setText(sdfTime.format(new Date()));
                }
            } catch (ParseException e) {
            }
            setSelectedTimeWheel(setTime);
        } else if (id == R.id.ols_btn_cancel) {
            // Cancelling keeps everything typed for the next time the dialog opens. The keyboard
            // is hidden in a later post, after the dismiss.
            hideAllLayout();
            clearEditTextFocus();
            if (mOrderSearchDialog != null) {
                mOrderSearchDialog.dismiss();
            }
            new Handler(Looper.getMainLooper()).post(() -> hideSoftInput());
        } else if (id == R.id.ols_btn_confirm) {
            hideAllLayout();
            clearEditTextFocus();
            try {
                String city = etCity.getText().toString().trim();
                String community = etCommunity.getText().toString().trim();
                // A community search needs a real city. With a community but no city, or the all
                // entry, a dialog asks for a city and the search dialog stays open.
                if (!MyTextUtil.isEmptyString(community) && (MyTextUtil.isEmptyString(city) || "全部".equals(city))) {
                    MyToast.showDialog((Activity) mContext, "请选择城市", "若按小区查询订单请先选择城市", null);
                    return;
                }
                startSearch();
            } catch (Exception e) {
            }

            if (mOrderSearchDialog != null) {
                mOrderSearchDialog.dismiss();
            }
        } else if (id == R.id.my_order_ongoing_sub_tv_sortby) {
            // Cycles null to asc, asc to desc, and desc back to asc. Each change reloads page one
            // of the current tab.
            if (TextUtils.equals(sortBy, "asc")) {
                sortBy = "desc";
            } else {
                sortBy = "asc";
            }
            loadOrderData(true, mState);
        } else if (id == R.id.ols_rootview) {// 点击旁边取消
            // Tapping the dialog's background closes any open spinner or wheel but keeps the
            // dialog open.
            hideAllLayout();
        }
    }

    //刷新技师列表
    private void refreshTechNameView() {
        // Each entry has the form name/phone/dwid. The spinner row shows the first two parts, and
        // the item-click handler takes the dwid from the third.
        data_list.clear();
        for (Technician tech : techList) {
            data_list.add(String.format("%s/%s/%s", tech.getName(), tech.getPhone(), tech.getDwid()));
        }
        arr_adapter.notifyDataSetChanged();
    }

    /**
     * The spinner matches the measured width of the nick field. Before the first layout that width
     * is 0, and the current width is kept.
     */
    private void setSpinnerMargins(int marginTop) {
        // 动态调整spinner的距离
        FrameLayout.LayoutParams spinnerParams = (FrameLayout.LayoutParams) mSpinner.getLayoutParams();
        spinnerParams.setMargins(0, marginTop, 0, 0);
        int width = etNick.getMeasuredWidth();
        if (width > 0) {
            spinnerParams.width = width;
        }
        mSpinner.setLayoutParams(spinnerParams);
    }

    /**
     * The dialog and all its views are built on the first call only. Every other dialog handler
     * calls hideAllLayout, which reads these views, so those handlers can only run after this
     * method has run once.
     */
    private void showSearchDialog() {
        if (sdfTime == null) {
            sdfTime = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        }

        if (data_list == null) {
            data_list = new ArrayList<>();
        }

        // 订单搜索弹框
        if (mOrderSearchDialog == null) {
            mOrderSearchDialog = new Dialog(mContext, R.style.dialog_no_title);
            mOrderSearchDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mOrderSearchDialog.setCanceledOnTouchOutside(false);
            View mContentView = View.inflate(mContext, R.layout.view_order_list_search_dialog, null);
            LinearLayout rootview = (LinearLayout) mContentView.findViewById(R.id.ols_rootview);
            FrameLayout.LayoutParams rootParams = (FrameLayout.LayoutParams) rootview.getLayoutParams();
            rootParams.width = Util.getScreenWidth(mContext) - DisplayUtil.dip2px(mContext, 30);
            rootview.setLayoutParams(rootParams);

            etCity = (EditText) mContentView.findViewById(R.id.ols_et_city);
            etCommunity = (EditText) mContentView.findViewById(R.id.ols_et_community);
            etOrderId = (EditText) mContentView.findViewById(R.id.ols_et_order_id);
            etNick = (EditText) mContentView.findViewById(R.id.ols_et_nick_phone);
            etName = (EditText) mContentView.findViewById(R.id.ols_et_name_phone);
            etPriceName = (EditText) mContentView.findViewById(R.id.ols_et_service_item_name);
            tvAppointTimeStart = (TextView) mContentView.findViewById(R.id.ols_btn_select_appoint_time_start);
            tvAppointTimeEnd = (TextView) mContentView.findViewById(R.id.ols_btn_select_appoint_time_end);
            tvTimeStart = (TextView) mContentView.findViewById(R.id.ols_btn_select_time_start);
            tvTimeEnd = (TextView) mContentView.findViewById(R.id.ols_btn_select_time_end);
            orderTimeLayout = mContentView.findViewById(R.id.ols_order_time_layout);
            // The order-time range starts as the 92 days before today through today. startSearch
            // sets the same range again after each search.
            tvTimeStart.setText(sdfTime.format(TimeUtil.getDateBefore(92)));
            tvTimeEnd.setText(sdfTime.format(new Date()));


            setEditTextClick(etCity);
            setEditTextClick(etCommunity);
            setEditTextClick(etOrderId);
            setEditTextClick(etNick);
            setEditTextClick(etName);
            setEditTextClick(etPriceName);

            mSpinner = (ListView) mContentView.findViewById(R.id.ols_spinner_listview);
            // Any edit of the name field, typed or set from code, drops the selected technician's
            // dwid. A typed name therefore searches without a technician id.
            etName.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    techDwid = null;
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            arr_adapter = new MySpinnerAdapter();
            mSpinner.setAdapter(arr_adapter);
            // Writes the chosen entry into the field for the open spinner: the city for 1, the
            // technician name for 2, and the service item name for every other value. It then
            // closes the spinner.
            mSpinner.setOnItemClickListener((parent, view, position, id) -> {
                String value = data_list.get(position);
                if (spinnerIndex == 1) {
                    if (TextUtils.equals(value, "全部")) {
                        etCity.setText("");
                    }
                    etCity.setText(value);

                } else if (spinnerIndex == 2) {
                    if (value.contains("/")) {
                        String[] tmpList = value.split("/");
                        etName.setText(tmpList[0]);
                        // 延迟设置，避免被输入框的文字变化监听清空
                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                            // The dwid is taken only when the entry has at least three parts.
                            if (tmpList.length > 2) {
                                techDwid = tmpList[2];
                            } else {
                                techDwid = null;
                            }
                        }, 1000);
                    } else {
                        etName.setText(value);
                    }
                } else {
                    etPriceName.setText(value);
                }

                hideAllLayout();
                mSpinner.setVisibility(View.GONE);
            });

            whellViewLayout = mContentView.findViewById(R.id.ols_whellview_layout);
            mWheelYear = (WheelView) mContentView.findViewById(R.id.time_wheel_year);
            mWheelMonth = (WheelView) mContentView.findViewById(R.id.time_wheel_month);
            mWheelDay = (WheelView) mContentView.findViewById(R.id.time_wheel_day);

            // One listener serves all three wheels, and it always writes the combined date into
            // the field chosen by isStartTime and isAppointTime.
            MyOnWheelScrollListener scrollListener = new MyOnWheelScrollListener();
            mWheelYear.addScrollingListener(scrollListener);
            mWheelMonth.addScrollingListener(scrollListener);
            mWheelDay.addScrollingListener(scrollListener);
            mWheelYear.setVisibleItems(5);
            mWheelMonth.setVisibleItems(5);
            mWheelDay.setVisibleItems(5);

            btnSelectCity = (TextView) mContentView.findViewById(R.id.ols_btn_select_city);
            btnSelectName = (TextView) mContentView.findViewById(R.id.ols_btn_select_name);
            btnSelectService = (TextView) mContentView.findViewById(R.id.ols_btn_select_service);
            btnSelectCity.setOnClickListener(this);
            btnSelectName.setOnClickListener(this);
            btnSelectService.setOnClickListener(this);
            rootview.setOnClickListener(this);

            tvAppointTimeStart.setOnClickListener(this);
            tvAppointTimeEnd.setOnClickListener(this);
            tvTimeStart.setOnClickListener(this);
            tvTimeEnd.setOnClickListener(this);
            View btnCancel = mContentView.findViewById(R.id.ols_btn_cancel);
            View btnConfirm = mContentView.findViewById(R.id.ols_btn_confirm);
            btnCancel.setOnClickListener(this);
            btnConfirm.setOnClickListener(this);

            mOrderSearchDialog.setContentView(mContentView);
            setSpinnerWidth();
        }
        // The appointment range is cleared every time the dialog opens. The order-time range keeps
        // its last values.
        tvAppointTimeStart.setText("");
        tvAppointTimeEnd.setText("");
        mOrderSearchDialog.show();
    }

    /**
     * 设置列表宽度
     */
    private void setSpinnerWidth() {
        // Checks again every 500 ms until the community field has been measured. It then gives the
        // spinner that width, and stops. Exceptions are swallowed, so a failure stops the retries.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            try {
                int width = etCommunity.getMeasuredWidth();
                if (width > 0) {
                    mSpinner.getLayoutParams().width = width;
                } else {
                    setSpinnerWidth();
                }
            } catch (Exception e) {
            }
        }, 500);
    }

    /**
     * When a text field gains focus, any open spinner or wheel is closed in a posted call.
     */
    private void setEditTextClick(EditText editText) {
        // 点击输入框，把其他东西隐藏（全部）
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    hideAllLayout();
                });
            }
        });
    }

    /**
     * Closes the spinner and the wheel, puts the order-time row back at 294 dp, and resets every
     * dropdown arrow and time-field highlight.
     */
    private void hideAllLayout() {
        mSpinner.setVisibility(View.GONE);
        whellViewLayout.setVisibility(View.GONE);
        ((FrameLayout.LayoutParams) orderTimeLayout.getLayoutParams()).topMargin = DisplayUtil.dip2px(mContext, 294);
        Drawable drawableRight = ContextCompat.getDrawable(mContext, R.mipmap.arraw_down);
        btnSelectCity.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);
        btnSelectName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);
        btnSelectService.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);
        tvAppointTimeStart.setBackgroundResource(R.drawable.view_stroke_2);
        tvAppointTimeEnd.setBackgroundResource(R.drawable.view_stroke_2);
        tvTimeStart.setBackgroundResource(R.drawable.view_stroke_2);
        tvTimeEnd.setBackgroundResource(R.drawable.view_stroke_2);
    }

    /**
     * Hides the keyboard for whichever field has focus, or with the fragment's own method if none
     * does. It then clears focus from all six fields so that no focus listener fires later.
     */
    private void clearEditTextFocus() {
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
     * 设置时间滚轮（默认当前时间）
     */
    private void setSelectedTimeWheel(Date time) {
        // Points the three wheels at the given date, or at today when it is null. The day wheel
        // gets as many days as that month has, so it cannot show an invalid day.
        Calendar calendar = Calendar.getInstance();
        if (time != null) {
            calendar.setTime(time);
        }

        // 年月日
        NumericWheelAdapter yearAdapter = new NumericWheelAdapter(mContext, 2000, 2099, "%04d年");
        // The year wheel covers 2000 through 2099, and an item's index is its year minus 2000. A
        // year outside that range gives an index outside the wheel.
        mWheelYear.setViewAdapter(yearAdapter);
        mWheelYear.setCyclic(false);
        mWheelYear.setCurrentItem(calendar.get(Calendar.YEAR) - 2000);

        NumericWheelAdapter monthAdapter = new NumericWheelAdapter(mContext, 1, 12, "%02d月");
        mWheelMonth.setViewAdapter(monthAdapter);
        mWheelMonth.setCyclic(false);
        // Calendar.MONTH is already zero-based, so it maps straight to the wheel index of months 1
        // to 12.
        mWheelMonth.setCurrentItem(calendar.get(Calendar.MONTH));

        // For example, February in a leap year gives 29 items, and the day index is the day of the
        // month minus 1.
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        NumericWheelAdapter dayAdapter = new NumericWheelAdapter(mContext, 1, maxDay, "%02d日");
        mWheelDay.setViewAdapter(dayAdapter);
        mWheelDay.setCyclic(false);
        mWheelDay.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);
    }

    /**
     * Passes every search field as a string extra to the search screen, along with the selected
     * technician dwid, which may be null. It then resets the form to its defaults.
     */
    private void startSearch() {
        String city = etCity.getText().toString().trim();
        String community = etCommunity.getText().toString().trim();
        String orderId = etOrderId.getText().toString().trim();
        String nick = etNick.getText().toString().trim();
        String name = etName.getText().toString().trim();
        String priceName = etPriceName.getText().toString().trim();

        String a_time_start = tvAppointTimeStart.getText().toString();
        String a_time_end = tvAppointTimeEnd.getText().toString();
        String time_start = tvTimeStart.getText().toString();
        String time_end = tvTimeEnd.getText().toString();

        Intent intent = new Intent(mContext, OrderSearchActivity.class);
        intent.putExtra("city", city);
        intent.putExtra("community", community);
        intent.putExtra("orderId", orderId);
        intent.putExtra("nick", nick);
        intent.putExtra("name", name);
        intent.putExtra("priceName", priceName);

        intent.putExtra("appointStartTime", a_time_start);
        intent.putExtra("appointEndTime", a_time_end);
        intent.putExtra("startTime", time_start);
        intent.putExtra("endTime", time_end);
        intent.putExtra("techDwid", techDwid);
        startActivity(intent);

        // Clearing the name field fires its watcher, which also resets techDwid for the next
        // search.
        etCity.setText("");
        etCommunity.setText("");
        etOrderId.setText("");
        etNick.setText("");
        etName.setText("");
        etPriceName.setText("");
        tvAppointTimeStart.setText("");
        tvAppointTimeEnd.setText("");
        tvTimeStart.setText(sdfTime.format(TimeUtil.getDateBefore(92)));
        tvTimeEnd.setText(sdfTime.format(new Date()));
    }

    /**
     * Makes exactly one tab text selected by clearing all five and then selecting the given view.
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
     * Handles returns from the create-order screen (110) and the order detail screen (10). Any
     * other request code or result is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 110) {
            if (resultCode == Activity.RESULT_OK) {
                mProgressBarDialog.show();
                loadOrderData(true, OrderState.TODO);
                if (mRecyclerView != null) {
                    mRecyclerView.scrollToPosition(0);
                }
            }
        } else if (requestCode == 10) {
            // A result of 1 switches to the new-task tab. RESULT_OK refreshes the current tab, and
            // it refreshes only the opened order when clickOrderId was set at tap time.
            if (resultCode == 1) {
                mProgressBarDialog.show();
                loadOrderData(true, OrderState.NEW_TASK);
                if (mRecyclerView != null) {
                    mRecyclerView.scrollToPosition(0);
                }
            } else if (resultCode == Activity.RESULT_OK) {
                loadOrderData(true, mState);
            }
        }
    }

    @Override
    public void onDestroyView() {
        try {
            // The cached rootView is detached from its container so the next onCreateView can
            // return it again.
            if (rootView != null && rootView.getParent() != null) {
                ViewGroup parent = ((ViewGroup) rootView.getParent());
                parent.removeView(rootView);
            }
        } catch (Exception e) {
        }
        super.onDestroyView();
    }

    @Override
    public String currentPageName() {
        return "OrdersFragment";
    }

    /**
     * Keeps the day wheel valid when the month or year changes, and copies the chosen date into
     * the active time field whenever any wheel stops.
     */
    private class MyOnWheelScrollListener implements OnWheelScrollListener {

        @Override
        public void onScrollingStarted(WheelView wheel) {
        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            // 当月或者当年发生变化的时候
            if (wheel == mWheelYear || wheel == mWheelMonth) {
                // For example, day index 30 (the 31st) with the month changed to April gives a
                // maximum of 30. Because 31 > 30, the day moves to index 29. A day count that has
                // not changed keeps the day wheel as it is.
                int selectYear = mWheelYear.getCurrentItem() + 2000;
                int selectMonth = mWheelMonth.getCurrentItem();
                int selectDay = mWheelDay.getCurrentItem();
                int showDay = selectDay + 1;
                Calendar calendar = Calendar.getInstance();
                calendar.set(selectYear, selectMonth, 1);
                int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                if (maxDay != mWheelDay.getViewAdapter().getItemsCount()) {
                    NumericWheelAdapter dayAdapter = new NumericWheelAdapter(mContext, 1, maxDay, "%02d日");
                    mWheelDay.setViewAdapter(dayAdapter);
                    if (showDay > maxDay) {
                        mWheelDay.setCurrentItem(maxDay - 1);
                    } else {
                        mWheelDay.setCurrentItem(selectDay);
                    }
                }
            }

            int year = mWheelYear.getCurrentItem() + 2000;
            int month = mWheelMonth.getCurrentItem() + 1;
            int day = mWheelDay.getCurrentItem() + 1;

            // The date is written as yyyy-MM-dd, the same pattern sdfTime parses when the field is
            // opened again.
            String showDate = String.format(Locale.getDefault(), "%04d-%02d-%02d", year, month, day);
            if (isAppointTime) {
                if (isStartTime) {
                    tvAppointTimeStart.setText(showDate);
                } else {
                    tvAppointTimeEnd.setText(showDate);
                }
            } else {
                if (isStartTime) {
                    tvTimeStart.setText(showDate);
                } else {
                    tvTimeEnd.setText(showDate);
                }
            }
        }
    }

    /**
     * Lists the entries of data_list for the open spinner, reusing row views through a ViewHolder.
     */
    private class MySpinnerAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return data_list == null ? 0 : data_list.size();
        }

        @Override
        public Object getItem(int position) {
            return data_list == null ? null : data_list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(mContext, R.layout.listview_item, null);
                holder.tvAddress = ((TextView) convertView.findViewById(R.id.text1));
                holder.tv2 = ((TextView) convertView.findViewById(R.id.text3));
                holder.tv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            String value = data_list.get(position);
            // Technician entries show the name on the first line and the phone on the second.
            // Every other entry shows one line and hides the second text view.
            if (spinnerIndex == 2 && value.contains("/")) {
                holder.tv2.setVisibility(View.VISIBLE);
                String[] tmpList = value.split("/");
                holder.tvAddress.setText(tmpList[0]);
                holder.tv2.setText(tmpList[1]);
            } else {
                holder.tv2.setVisibility(View.GONE);
                holder.tvAddress.setText(value);
            }

            return convertView;
        }

        private class ViewHolder {
            private TextView tvAddress;
            private TextView tv2;
        }
    }

    /**
     * Public hook that reloads page one only when the to-do tab is shown. It does nothing on any
     * other tab.
     */
    public void refresh() {
        if (mState != null && mState == OrderState.TODO) {
            loadOrderData(true, mState);
        }
    }
}
