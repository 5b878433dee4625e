/*
 * Shows the online service's price items in a drag-sortable list, switching between the service's
 * own prices and template prices fetched from the server. On resume or when unhidden,
 * reloadServiceData takes the cached service from ServiceManager, sets tab visibility from
 * isCanSelfPrice, and calls loadServiceInfo, which refreshes the service and then either shows its
 * prices or moves on to loadModePrices. setPricesData is the one place that copies a list into the
 * shared prices field, updates the tabs, placeholder and drag flag, and builds the adapter once.
 * Reorder, delete and submit actions change mService and send it with
 * ServiceManager.updateService, and child activities that return RESULT_OK trigger a
 * network-checked reload.
 */
package com.android.activity.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.activity.AppendQuickPriceActivity;
import com.android.activity.BaseFragment;
import com.android.activity.MainActivity;
import com.android.activity.MyEditPriceDetialActivity;
import com.android.activity.MyPriceDetialActivity;
import com.android.activity.ServiceCoverAreaActivity;
import com.android.activity.ServiceItemDetailsActivity;
import com.android.activity.dialog.MyConfirmDialog;
import com.android.activity.dialog.MyProgressBarDialog;
import com.android.adapter.MyServiceListAdapter;
import com.android.application.DaowayApplication;
import com.android.bean.Price;
import com.android.bean.Service1;
import com.android.control.manager.ServiceManager;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.MyToast;
import com.easemob.chatuidemo.utils.CommonUtils;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.mobeta.android.dslv.DragSortListView;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;
import com.fentalix.controler.tools.download.RequestParams;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 我的---服务项目管理页面
 *
 */
public class MyServiceListFragment extends BaseFragment implements OnClickListener {

    /**
     * Set in onCreate to the host activity and used for resources, dialogs and downloads.
     * loadServiceUpdate's failure path casts it to Activity.
     */
    private Context mContext;
    /**
     * Cached across view recreation: onCreateView inflates only while this is null, so setView and
     * the flag resets run once per fragment instance. onDestroyView detaches it so it can be
     * returned again.
     */
    private View rootView;
    private MyProgressBarDialog mProgressDialog;
    private MyServiceListAdapter myAdapter;
    /**是否展示模板价格**/
    private boolean isModelPrice;
    /**标识第一次打开该页面 进行数据加载**/
    private boolean isFirstLoad;
    
    private View tabLayout;
    private View tvTitle;
    private View appendPriceLayout;
    private TextView btnModel;
    private TextView btnPrice;
    private LinearLayout service_layout_connection_error_bg;
    private RelativeLayout layout_service_nodata_bg;

    /**
     * The list the adapter displays. The adapter receives this same instance in its constructor,
     * so setPricesData clears and refills it instead of reassigning it. Drag positions, removal
     * indexes and row tags all index into it.
     */
    private ArrayList<Price> prices;
    /**
     * Cache of template prices from loadModePrices. changeTabRerefreshPrices reuses it while it is
     * non-empty and fetches again only when it is empty.
     */
    private ArrayList<Price> modePrices;

    /**
     * The service being shown and edited. reloadServiceData and loadServiceInfo replace it, and it
     * stays null until ServiceManager has one.
     */
    private Service1 mService;
    private DragSortListView mListview;
    /**
     * Created lazily by showCreatePriceDialog. Each of its two buttons dismisses it before
     * starting an activity.
     */
    private Dialog mAppendPriceDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The lists and the progress dialog are created here, before onCreateView, so network
        // callbacks and setPricesData can use them as soon as requests start.
        super.onCreate(savedInstanceState);
        this.mContext = getActivity();
        this.prices = new ArrayList<Price>();
        this.modePrices =new ArrayList<Price>();
        mProgressDialog = new MyProgressBarDialog(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // On a second onCreateView the cached view is returned as is, so isModelPrice and
        // isFirstLoad keep their values from the earlier view.
        if (rootView == null) {
            rootView = View.inflate(mContext, R.layout.fragment_myservicelist, null);
            setView(rootView);
            isModelPrice = false;
            isFirstLoad = true;
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the fragment resumes, so changes made in child activities appear without
        // a manual refresh.
        this.reloadServiceData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Posting to the main looper queues the status bar change behind pending messages. The
        // getActivity check covers the fragment detaching before the runnable runs, and the cast
        // expects the host to be MainActivity.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if(getActivity()!=null){
                    ((MainActivity) getActivity()).setStatusbarStatus(true, true);                }
                }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fragments shown and hidden through transactions do not get onResume, so this branch
        // repeats the reload and status bar update when the fragment becomes visible again.
        if (!hidden) {
            this.reloadServiceData();
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null) {
                        ((MainActivity) getActivity()).setStatusbarStatus(true, true);
                    }
                }
            });
        }
    }

    private void reloadServiceData() {
        // Applies the cached service to the layout at once, then fetches fresh service info
        // without a progress dialog.
        mService = ServiceManager.getInstance(mContext).getServiceOnline();
        refreshLayoutStatus();
        loadServiceInfo(false);
    }

    private void refreshLayoutStatus() {
        // With no cached service yet, nothing is changed here. loadServiceInfo calls this again
        // once the fetch succeeds.
        if (mService == null) {
            return;
        }

        // A service that cannot set its own prices shows only the title view and hides the tabs
        // and the own-price button. A service that can shows the tabs and the button instead of
        // the title.
        if (!mService.isCanSelfPrice()) {
            this.tvTitle.setVisibility(View.VISIBLE);
            this.tabLayout.setVisibility(View.GONE);
            this.appendPriceLayout.setVisibility(View.GONE);
        } else {
            this.tvTitle.setVisibility(View.GONE);
            this.tabLayout.setVisibility(View.VISIBLE);
            this.appendPriceLayout.setVisibility(View.VISIBLE);
        }
        
    }
    
    @Override
    public String currentPageName() {
        return "MyServiceListFragment";
    }

    /**
     * 改变Tab选中状态 改变bean重新刷新界面
     */
    private void changeTabRerefreshPrices(){
        // onClick sets isModelPrice before calling this. On the template tab a fetch with progress
        // happens only when the cache is empty. On the price tab the service is re-read from
        // ServiceManager, and a network load is used only when none is cached.
        if (isModelPrice) {
            if (modePrices == null || modePrices.size() == 0) {
                this.loadModePrices(true);
            } else {
                this.setPricesData(modePrices, true);
            }

        } else {//点击价格
           Service1 service = ServiceManager.getInstance(mContext).getServiceOnline();
           mService = service;
            if (mService == null) {
                loadServiceInfo(true);
                return;
            } else {
                this.setPricesData(mService.getPrices(), false);
            }
        }
    }

    /**
     * 刷新界面
     */
    private void refreshServices() {
        // With a connection the error panel is hidden and the full reload runs. Without one the
        // panel is shown with a toast and no request is made.
        if (CommonUtils.isNetWorkConnected(getActivity())){
            this.service_layout_connection_error_bg.setVisibility(View.GONE);
            reloadServiceData();
        } else {
            this.service_layout_connection_error_bg.setVisibility(View.VISIBLE);
            MyToast.showToast(getActivity(), "请检查网络连接!");
        }
    }

    private void deletePrice() {
    }


    /**
     * Fetches the template price list for the current service id. mTag and mId name the task in
     * DownloadCenter, and the progress dialog is shown only when the caller asks for it.
     */
    private void loadModePrices(final boolean isShowProgress){
        if(isShowProgress){

            mProgressDialog.show();
        }
        String url = DaowayApplication.BASE_URL + "/daoway/rest/servicePrice/" + DaowayApplication.getServiceId()+"/quick_prices_list";
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.mTag = "loadModePrices";
        task.mId = "loadModePrices";
        task.cookieStatus = 2;
        DownloadCenter.getInstance(mContext).start(task, new MyDownloadListener() {

            @Override
            public void onSuccess(JSONObject obj) {
                mProgressDialog.cancel();
                JSONArray array = obj.optJSONArray("data");
                // The cache is cleared before refilling, so a reload replaces the old templates
                // instead of appending to them.
                if(MyServiceListFragment.this.modePrices== null){
                    MyServiceListFragment.this.modePrices = new ArrayList<Price>();
                }else{
                    MyServiceListFragment.this.modePrices.clear();
                }
                if (array != null) {
                    Gson gson = GsonFactory.getSingletonGson();
                    ArrayList<Price> list = new ArrayList<Price>();
                        // Each element of "data" is turned into one Price through the shared Gson.
                        // A missing array leaves the cache empty.
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject priceJson = array.optJSONObject(i);
                            Price price = gson.fromJson(priceJson.toString(), Price.class);
                            list.add(price);
                        }
                    MyServiceListFragment.this.modePrices.addAll(list);
                }

                /**第一次打开如果服务模板数据为空 重新加载上一个接口 获取数据**/
                if (MyServiceListFragment.this.modePrices.size() == 0 && MyServiceListFragment.this.isFirstLoad) {
                    // On first open with an empty template list, fall back to the service request.
                    // isFirstLoad is cleared here, so this fallback can happen only once.
                    MyServiceListFragment.this.isFirstLoad = false;
                    loadServiceInfo(isShowProgress);
                } else {
                    // Passing true selects the template tab, disables dragging and clears
                    // isFirstLoad. Example: a service that cannot self-price on first open goes
                    // loadServiceInfo, loadModePrices (empty), loadServiceInfo, loadModePrices
                    // (empty again, isFirstLoad now false), and ends here with the placeholder
                    // shown.
                    MyServiceListFragment.this.setPricesData(MyServiceListFragment.this.modePrices, true);
                }

            }

            @Override
            public void onFail(String error, int errorCode, boolean isReLogin) {
                if(mProgressDialog!=null){
                    mProgressDialog.cancel();
                }
                MyToast.showToast(getActivity(), error);
            }

        });
    }
    
    /**
     * Loads the current service through ServiceManager. On success it updates the layout and then
     * shows either the service's own prices or the template prices.
     */
    private void loadServiceInfo(final boolean isShowProgress) {
        if (isShowProgress) {

            mProgressDialog.show();
        }
        ServiceManager.getInstance(getActivity()).loadServiceInfo(DaowayApplication.getServiceId(), false, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject obj) {
                mProgressDialog.cancel();
                JSONObject json = obj.optJSONObject("data");
                if (json != null) {
                    // The parsed service replaces mService and is written back to ServiceManager,
                    // so later getServiceOnline calls from tab clicks, add and submit see it.
                    mService = GsonFactory.getSingletonGson().fromJson(json.toString(), Service1.class);
                    ServiceManager.getInstance(getActivity()).setServiceOnline(mService);
                    refreshLayoutStatus();
                    // Own prices are shown only when self pricing is allowed and the template tab
                    // is not selected. Example: isCanSelfPrice false forces isModelPrice to true
                    // and loads templates quietly, even if the price tab was selected.
                    if (mService.isCanSelfPrice() && !isModelPrice) {
                        setPricesData(mService.getPrices(), false);
                    } else {
                        isModelPrice = true;
                        loadModePrices(false);
                    }
                }
            }
            @Override
            public void onFail(String error, int errorCode, boolean isReLogin) {
                mProgressDialog.cancel();
                MyToast.showToast(getActivity(), error);
            }
        });
    }
   
    /**
     * Finds the views and wires the click and drag listeners. The status bar spacer takes the
     * application's status bar height when that value is non-zero, otherwise it keeps its layout
     * height.
     */
    private void setView(View view) {
        View statusView = view.findViewById(R.id.me_title_mystatusbar_bg);
        statusView.setVisibility(View.VISIBLE);
        int statusHeight = DaowayApplication.getStatusHeight();
        if(statusHeight!=0){
            statusView.getLayoutParams().height = statusHeight;
        }
        this.tabLayout = view.findViewById(R.id.append_subservice_tab_layout);
        // The view with id btn_model_2 is the title that refreshLayoutStatus shows when self
        // pricing is off.
        tvTitle = view.findViewById(R.id.btn_model_2);
        btnModel = (TextView) view.findViewById(R.id.btn_model);
        btnPrice = (TextView) view.findViewById(R.id.btn_price);
        mListview = (DragSortListView) view.findViewById(R.id.append_subservice_listview);
        // Both listener fields are set by field initializers, which run at construction, before
        // onCreateView calls this.
        mListview.setDropListener(mDropListener);
        mListview.setRemoveListener(mRemoveListener);
        this.service_layout_connection_error_bg = (LinearLayout) view.findViewById(R.id.service_layout_connection_error_bg);
        this.layout_service_nodata_bg = (RelativeLayout) view.findViewById(R.id.layout_service_nodata_bg);

        Button btnSubmit = (Button) view.findViewById(R.id.btn_submit);
        view.findViewById(R.id.add).setOnClickListener(this);
        view.findViewById(R.id.service_btn_refresh).setOnClickListener(this);
        btnSubmit.setOnClickListener(this);

        btnModel.setOnClickListener(this);
        btnPrice.setOnClickListener(this);

        // These two ids also exist in the append-price dialog. Both copies route to this
        // fragment's onClick.
        view.findViewById(R.id.dialog_append_price_btn_1).setOnClickListener(this);
        appendPriceLayout = view.findViewById(R.id.dialog_append_price_btn_2);
        appendPriceLayout.setOnClickListener(this);
    }

    /**
     * A drop onto the same position is ignored, so no update is sent for it. Any real move is
     * applied locally first and then sent to the server.
     */
    private final DragSortListView.DropListener mDropListener = new DragSortListView.DropListener() {
        @Override
        public void drop(int from, int to) {
            if (from != to) {
                moveItem(from, to);
                updateServiceList(from, to);
            }
        }
    };

    /**
     * Reorders the local list and mirrors it into mService's price list so the upload carries the
     * new order, then marks that a submit is allowed. Example: [A,B,C] from 0 to 2 removes A to
     * give [B,C], then inserts at 2 to give [B,C,A]. Any exception is printed and the rest of the
     * block is skipped.
     */
    private void moveItem(int from, int to) {
        try {
            Price item = prices.remove(from);
            prices.add(to, item);
            mService.getPrices().clear();
            mService.getPrices().addAll(prices);
            myAdapter.notifyDataSetChanged();
            mListview.invalidateViews();
            ServiceManager.getInstance(getActivity()).setAllowSubmit(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the reordered service. On failure the error is shown and the move is undone with
     * moveItem(to, from). Example: [B,C,A] with to 2 and from 0 removes A and inserts it at 0,
     * restoring [A,B,C].
     */
    private void updateServiceList(final int from, final int to) {
        if (mProgressDialog != null) {
            mProgressDialog.show();
        }
        ServiceManager.getInstance(getActivity()).updateService(mService, false, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject obj) {
                if (mProgressDialog != null) {
                    mProgressDialog.cancel();
                }
                MyToast.showToast(getActivity(), "调整排序成功");
            }
            @Override
            public void onFail(String error, int errorCode, boolean isReLogin) {
                if (mProgressDialog != null) {
                    mProgressDialog.cancel();
                }
                MyToast.showDialog(getActivity(), error);
                // 提交失败，把拖动的项目移回原位置
                moveItem(to, from);
                myAdapter.notifyDataSetChanged();
                mListview.invalidateViews();
            }
        });
    }

    /**
     * Swipe removal only changes the local list and the view. mService and the server are not
     * updated here.
     */
    private final DragSortListView.RemoveListener mRemoveListener = new DragSortListView.RemoveListener() {
        @Override
        public void remove(int which) {
            prices.remove(which);
            myAdapter.notifyDataSetChanged();
            mListview.invalidateViews();
        }
    };
    
    /**
     * 点击菜单时候，刷新选择项目
     * @param prices
     */
    private void setPricesData(ArrayList<Price> prices, boolean isModelPrice) {
        // Any display of data ends the first-load phase, so the empty-template fallback in
        // loadModePrices can no longer trigger.
        if (isFirstLoad) {
            isFirstLoad = false;
        }
        this.isModelPrice = isModelPrice;
        // The incoming list is copied into this.prices instead of being kept. That matters when
        // the argument is the service's own list or the modePrices cache.
        if (this.prices == null) {
            this.prices = new ArrayList<Price>();
        } else {
            this.prices.clear();
        }
        if (prices != null) {
            this.prices.addAll(prices);
        }

        /**改变tab选项**/
        this.changeBtnSelecter();

        // 没有数据显示缺省占位
        if (this.prices.size() != 0) {
            this.layout_service_nodata_bg.setVisibility(View.GONE);
        } else {
            this.layout_service_nodata_bg.setVisibility(View.VISIBLE);
        }

        // Dragging is on only for the service's own prices, so template rows cannot be reordered.
        mListview.setDragEnabled(!isModelPrice);

        String area = mService == null ? null : mService.getCoverArea();
        // Once the adapter exists it already holds this.prices, so only the cover area and mode
        // are refreshed before returning.
        if (this.myAdapter != null) {
            this.myAdapter.setShopCoverArea(area);
            this.myAdapter.setModelPrice(isModelPrice);
            this.myAdapter.notifyDataSetChanged();
            return;
        }

        this.myAdapter = new MyServiceListAdapter(getActivity(), this.prices, area, new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Quick repeated taps are dropped so the same screen or dialog is not opened
                // twice.
                if (Util.isFastDoubleClick()){
                    return;
                }
                int id = arg0.getId();
                if (id == R.id.item_service_price_linear_goods) {
                    // The row's tag is read as its index into prices.
                    int tag = (Integer) arg0.getTag();
                    Price price = MyServiceListFragment.this.prices.get(tag);
                    Intent infoIntent = new Intent(getActivity(), ServiceItemDetailsActivity.class);
                    infoIntent.putExtra("price_id", price.getPriceId());
                    startActivity(infoIntent);
                } else if (id == R.id.item_service_price_btn_modify) {
                    int tag = (Integer) arg0.getTag();

                    /**判断是否是选择模板价格，如果是模板价格跳转到选择区域界面**/

                    if (MyServiceListFragment.this.myAdapter.isModelPrice()) {
                        String area = mService == null ? null : mService.getCoverArea();
                        Intent intentService = new Intent(getActivity(), ServiceCoverAreaActivity.class);
                        intentService.putExtra("price_id", MyServiceListFragment.this.prices.get(tag).getPriceId());
                        intentService.putExtra("isModelPrice", true);
                        intentService.putExtra("selectCoverArea", MyTextUtil.getStringDefaultEmpty(MyServiceListFragment.this.prices.get(tag).getCoverArea(), area));
                        startActivityForResult(intentService, 153);
                    } else {
                        Intent intent = new Intent(getActivity(), MyEditPriceDetialActivity.class);
                        intent.putExtra("price_id", MyServiceListFragment.this.prices.get(tag).getPriceId());
                        startActivityForResult(intent, 0);
                    }
                } else if (id == R.id.item_service_price_btn_delete) {
                    int tag = (Integer) arg0.getTag();
                    // For templates, confirming calls deleteQuickPrice with the row's price id.
                    // For own prices, confirming calls deletePrice with the row index.
                    if (MyServiceListFragment.this.myAdapter.isModelPrice()) {
                        final MyConfirmDialog dialog = new MyConfirmDialog(getActivity());
                        dialog.setTitle("退出此项服务");
                        dialog.setMessage("如暂时不能服务此项目可选择退出，待有服务能力后再申请加入哦～");
                        dialog.setNegativeButton("取消", null);
                        // The row index is captured when the dialog is built and read again when
                        // the positive button is pressed.
                        final int is = tag;
                        dialog.setPositiveButton("确认退出", new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    deleteQuickPrice(MyServiceListFragment.this.prices.get(is).getPriceId());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                dialog.dismiss();
                            }
                        });
                    } else {
                        final MyConfirmDialog dialog = new MyConfirmDialog(getActivity());
                        dialog.setTitle("是否删除服务项目");
                        dialog.setNegativeButton("取消", null);
                        final int is = tag;
                        dialog.setPositiveButton("确定", new OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                deletePrice(is);
                                dialog.dismiss();
                            }
                        });
                    }
                }
            }
        });

        this.myAdapter.setModelPrice(isModelPrice);
        mListview.setAdapter(myAdapter);
    }

    /**
     * Removes the row locally, stores a copy of the list on mService and sends the update. On
     * success the service is reloaded from the server so the list matches it.
     */
    private void deletePrice(final int index) {
        if (mProgressDialog != null) {
            mProgressDialog.show();
        }
        try {
            prices.remove(index);
            // A new ArrayList is set, so mService does not share the adapter's list instance.
            mService.setPrices(new ArrayList<Price>(prices));
        } catch (Exception e) {
            e.printStackTrace();
        }
        ServiceManager.getInstance(getActivity()).updateService(mService, false, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject obj) {
                if (mProgressDialog != null) {
                    mProgressDialog.cancel();
                }
                MyToast.showToast(getActivity(), "删除成功");
                reloadServiceData();
            }
            @Override
            public void onFail(String error, int errorCode, boolean isReLogin) {
                if (mProgressDialog != null) {
                    mProgressDialog.cancel();
                }
                MyToast.showDialog(getActivity(), error);
            }
        });
    }

    /**
     * 服务模板删除服务项目
     * @param priceId
     */
    private void deleteQuickPrice(String priceId) {
        // Posts the price id as a body parameter to the service's delete_quick_service endpoint.
        // Adding the price id to mId gives each deletion its own task id.
        this.showProgressDialog();

        RequestParams params = new RequestParams();
        params.setPost(true);
            params.addBodyParameter("priceId", priceId);
        String url = DaowayApplication.BASE_URL + "/daoway/rest/service/" + mService.getId() + "/delete_quick_service";
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.mTag = "deleteQuickPrice";
        task.mId = "deleteQuickPrice" + priceId;
        task.requestParams = params;
        task.cookieStatus = 2;
        DownloadCenter.getInstance(mContext).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject obj) {
               MyServiceListFragment.this.cancelProgressDialog();
                MyToast.showToast(getActivity(), "退出成功");
                reloadServiceData();
            }

            @Override
            public void onFail(String error, int errorCode, boolean isReLogin) {
                MyServiceListFragment.this.cancelProgressDialog();
                // This overload also passes isReLogin, unlike the other failure toasts in this
                // class.
                MyToast.showToast(getActivity(), error, isReLogin);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.service_btn_refresh) {
            //检查网络状态，刷新界面
            this.refreshServices();
        } else if (id == R.id.add) {
            // Uses the cached service, and nothing happens when none is cached. Without self
            // pricing AppendQuickPriceActivity opens directly, otherwise a dialog offers the
            // template or own-price route.
            Service1 mService1 = ServiceManager.getInstance(getActivity()).getServiceOnline();
            if(mService1!=null){
            if (!mService1.isCanSelfPrice()) {
                Intent intent1 = new Intent(mContext, AppendQuickPriceActivity.class);
                startActivityForResult(intent1, 1);
            } else {
                showCreatePriceDialog();
            }}
        } else if (id == R.id.btn_submit) {
            // Submits the cached service with updateService's flag set to true. Success clears the
            // allow-submit flag that moveItem sets.
            Service1 mService2 = ServiceManager.getInstance(getActivity()).getServiceOnline();
            if(mService2!=null){
             loadServiceUpdate(mService2);
            }
        } else if (id == R.id.btn_model) {
            // The flag is set before the call because changeTabRerefreshPrices reads it to pick
            // the branch.
            isModelPrice = true;
            changeTabRerefreshPrices();
        } else if (id == R.id.btn_price) {
            isModelPrice = false;
            changeTabRerefreshPrices();
        } else if (id == R.id.dialog_append_price_btn_1) {
            if (mAppendPriceDialog != null) {
                mAppendPriceDialog.dismiss();
            }
            Intent intent = new Intent(mContext, AppendQuickPriceActivity.class);
            startActivityForResult(intent, 1);
        } else if (id == R.id.dialog_append_price_btn_2) {
            if (mAppendPriceDialog != null) {
                mAppendPriceDialog.dismiss();
            }
            Intent intentPrice = new Intent(getActivity(), MyPriceDetialActivity.class);
            startActivityForResult(intentPrice, 1);
        }
    }

    /**
     * 改变选择框状态
     */
    private void changeBtnSelecter(){
        // The selected tab gets text_2 and a rounded blue background, and the other gets text_4 on
        // a translucent color. setPricesData calls this on every display.
        if(this.isModelPrice){
            this.btnModel.setTextColor(ContextCompat.getColor(mContext, R.color.text_2));
            this.btnModel.setBackgroundResource(R.drawable.btn_shape_rtr3_rbr3_blue_bg);

            this.btnPrice.setTextColor(ContextCompat.getColor(mContext, R.color.text_4));
            this.btnPrice.setBackgroundColor(ContextCompat.getColor(mContext,R.color.translucent));
        }else {
            this.btnModel.setTextColor(ContextCompat.getColor(mContext, R.color.text_4));
            this.btnModel.setBackgroundColor(ContextCompat.getColor(mContext,R.color.translucent));

            this.btnPrice.setTextColor(ContextCompat.getColor(mContext, R.color.text_2));
            this.btnPrice.setBackgroundResource(R.drawable.btn_shape_ltr3_lbr3_blue_bg);
        }

    }

    private void showCreatePriceDialog() {
        // The dialog is built once and reused, and its buttons share this fragment's click
        // handler.
        if (mAppendPriceDialog == null) {
            mAppendPriceDialog = new Dialog(mContext, R.style.dialog_no_title);
            mAppendPriceDialog.setContentView(R.layout.dialog_append_price);
            mAppendPriceDialog.findViewById(R.id.dialog_append_price_btn_1).setOnClickListener(this);
            mAppendPriceDialog.findViewById(R.id.dialog_append_price_btn_2).setOnClickListener(this);
        }
        mAppendPriceDialog.show();
    }
   

    /**
     * Shows progress while ServiceManager sends the service, then toasts on success or shows an
     * error dialog on failure.
     */
    private void loadServiceUpdate(Service1 mService) {
        if (mProgressDialog != null) {
            mProgressDialog.show();
        }
        ServiceManager.getInstance(getActivity()).updateService(mService, true, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject obj) {
                if (mProgressDialog != null) {
                    mProgressDialog.cancel();
                }
                MyToast.showToast(getActivity(), "提交成功");
                ServiceManager.getInstance(getActivity()).setAllowSubmit(false);
            }
            @Override
            public void onFail(String error, int errorCode, boolean isReLogin) {
                if (mProgressDialog != null) {
                    mProgressDialog.cancel();
                }
                MyToast.showDialog((Activity) mContext, error);
            }
        });
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child activity that returns RESULT_OK (request codes 0, 1 and 153 are used here)
        // triggers refreshServices. Other results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            refreshServices();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // The cached rootView is detached from its old parent so the next onCreateView can
            // return it under a new container. Adding a view that still has a parent throws
            // IllegalStateException.
            if (rootView != null && rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent())
                        .removeView(rootView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
