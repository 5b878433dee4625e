/*
 * Shows the service's price options for a city, lets the merchant pick one, and sends that choice
 * as a confirmation for the order whose id arrives in the intent. onCreate starts one GET of the
 * price list, and its success callback fills mPriceList and attaches or refreshes the adapter.
 * Tapping a row stores its position in selectedIndex, which the submit button checks before
 * requestInvitedDemand posts the picked price id. The adapter reads mPriceList and selectedIndex
 * straight from the activity, so both must be current before notifyDataSetChanged runs.
 */
package com.android.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.application.DaowayApplication;
import com.android.bean.DemandPrice;
import com.android.control.tool.ArithTool;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.MyToast;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;
import com.fentalix.controler.tools.download.RequestParams;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SelectedDemandPriceActivity extends MyBaseActivity {
    private ListView mListView;
    private MyAdapter mAdapter;
    private ArrayList<DemandPrice> mPriceList;
    /**
     * Position in mPriceList of the row the user tapped; -1 means nothing is picked yet, and
     * submit refuses to post while it holds -1.
     */
    private int selectedIndex = -1;
    /**
     * Comes from the intent extra "id" and is used twice when submitting: in the request path and
     * as the "id" body field.
     */
    private String recommendId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_demand_price);

        findViewById(R.id.demand_price_iv_back).setOnClickListener(this);
        findViewById(R.id.demand_price_btn_submit).setOnClickListener(this);
        mListView = (ListView) findViewById(R.id.demand_price_listview);

        String city = getIntent().getStringExtra("city");
        recommendId = getIntent().getStringExtra("id");

        // The price list is fetched only here, so the screen shows data from this one load for its
        // whole life unless another load is started.
        loadPriceList(city);
    }

    private void loadPriceList(String city2) {
        showProgressDialog();

        // The service id goes in the path and the city goes in as the city query parameter, so a
        // null city extra becomes the text "null" in the URL.
        String demandPriceUrl = DaowayApplication.BASE_URL + "/daoway/rest/servicePrice/"
                + DaowayApplication.getServiceId() + "/prices" + "?city=" + city2;
        DownloadTask task = new DownloadTask();
        task.mUrl = demandPriceUrl;
        task.mTag = "loadDemandData";
        task.mId = "loadDemandData";
        task.cookieStatus = 2;
        MyDownloadListener listener = new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject respond) {
                JSONArray jsonArray = respond.optJSONArray("data");

                // Each success replaces earlier entries instead of adding to them, and a response
                // with no "data" array leaves an empty list, so the list shows zero rows.
                if (mPriceList == null) {
                    mPriceList = new ArrayList<DemandPrice>();
                } else {
                    mPriceList.clear();
                }
                if (jsonArray != null) {
                    Gson gson = GsonFactory.getSingletonGson();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject order = jsonArray.optJSONObject(i);

                        DemandPrice item = gson.fromJson(order.toString(),
                                DemandPrice.class);
                        // Each JSON object is turned back into a string and parsed by Gson into a
                        // DemandPrice, so each field of the bean must match a key in the response.
                        mPriceList.add(item);
                    }
                }
                // The list is redrawn before the progress dialog closes. On failure only a toast
                // is shown, and mPriceList keeps whatever it held before.
                RefreshListView();
                cancelProgressDialog();
            }

            @Override
            public void onFail(String failString, int statusCode,
                               boolean failureByServer) {
                MyToast.showToast(SelectedDemandPriceActivity.this, failString);
                cancelProgressDialog();
            }
        };
        DownloadCenter.getInstance(this).start(task, listener);
    }

    /**
     * The first call creates the adapter and attaches it to the ListView. Later calls only notify
     * it, because the adapter reads the mPriceList field directly rather than a copy.
     */
    protected void RefreshListView() {
        if (mAdapter == null) {
            mAdapter = new MyAdapter();
            mListView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void myOnClick(View v) {
        int id = v.getId();
        if (id == R.id.demand_price_iv_back) {
            finish();
        } else if (id == R.id.demand_price_btn_submit) {
            if (selectedIndex == -1) {// 无选中项
                MyToast.showDialog(this, "请选择服务项目");
            } else {
                requestInvitedDemand();
            }
        }
    }

    private void requestInvitedDemand() {
        // selectedIndex indexes mPriceList, so the list must not have been rebuilt with fewer
        // items since the row was tapped.
        String priceId = mPriceList.get(selectedIndex).getId();
        // 提交
        String url = DaowayApplication.BASE_URL + "/daoway/rest/orders/"
                + recommendId + "/feedback_booking_by_seller";
        RequestParams requestParams = new RequestParams();
        requestParams.setPost(true);
        requestParams.addBodyParameter("id", recommendId);
        // The body marks the order as CONFIRM for the logged-in user and names the chosen price
        // id; the same order id also appears in the URL.
        requestParams.addBodyParameter("status", "CONFIRM");
        requestParams.addBodyParameter("userId", DaowayApplication.getLoginUserId());
        requestParams.addBodyParameter("priceId", priceId);

        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.requestParams = requestParams;
        task.mTag = "requestInvitedDemand";
        task.mId = "requestInvitedDemand";
        task.cookieStatus = 2;
        MyDownloadListener listener = new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject respond) {
                cancelProgressDialog();
                MyToast.showToast(SelectedDemandPriceActivity.this, "已发送邀请");
                // RESULT_OK tells the calling screen that the invitation went out; on failure the
                // screen stays open and shows the error in a dialog.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFail(String failString, int statusCode,
                               boolean failureByServer) {
                MyToast.showDialog(SelectedDemandPriceActivity.this,
                        failString);
                cancelProgressDialog();
            }
        };
        DownloadCenter.getInstance(this).start(task, listener);
    }

    private class MyAdapter extends BaseAdapter {
        /**
         * One formatter per adapter, shared by the price, full-reduction and first-order texts.
         */
        private DecimalFormat df = Util.getDecimalFormat();//  格式化

        @Override
        public int getCount() {
            // Before the first load finishes mPriceList is null, so the list reports zero rows
            // instead of failing.
            return mPriceList == null ? 0 : mPriceList.size();
        }

        @Override
        public Object getItem(int position) {
            return mPriceList == null ? null : mPriceList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(SelectedDemandPriceActivity.this,
                        R.layout.layout_demand_price, null);

                holder.mItemLayout = convertView
                        .findViewById(R.id.item_demand_item_layout);
                holder.mTvName = (TextView) convertView
                        .findViewById(R.id.item_demand_price_tv_name);
                holder.mTFLayout = convertView
                        .findViewById(R.id.item_demand_price_promotion_layout);
                holder.mTvTR = (TextView) convertView
                        .findViewById(R.id.item_demand_price_text_total_reduce);
                holder.mTvFR = (TextView) convertView
                        .findViewById(R.id.item_demand_price_text_first_reduce);
                holder.mTvPrice = (TextView) convertView
                        .findViewById(R.id.item_demand_price_tv_price);
                holder.mTvUnit = (TextView) convertView
                        .findViewById(R.id.item_demand_price_tv_price_unit);
                holder.mIvSelect = (ImageView) convertView
                        .findViewById(R.id.item_demand_price_iv_check);

                // The listener is attached once, when a row view is inflated. Row views are
                // recycled, so it reads the position from the view tag at click time rather than
                // capturing it.
                holder.mItemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = (int) v.getTag();
                        selectedIndex = position;

                        // The whole list is redrawn so the old row loses its check mark and the
                        // new row gains one.
                        notifyDataSetChanged();
                    }
                });

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The tag is refreshed on every bind, so a recycled view reports its current position
            // when clicked.
            holder.mItemLayout.setTag(position);

            DemandPrice bean = mPriceList.get(position);

            //      名称
            holder.mTvName.setText(bean.getName());
            //      价格
            double price = bean.getPrice();
            // Prices below about one cent count as having no price: 0 shows blank price and unit,
            // while 12.5 shows the formatted number and its unit.
            if (price > 0.009) {
                holder.mTvPrice.setText(df.format(price));
                holder.mTvUnit.setText(bean.getPrice_unit());
            } else {
                holder.mTvPrice.setText("");
                holder.mTvUnit.setText("");
            }

            // 商品促销
            boolean isShow = false;
            // 满减活动
            List<DemandPrice.TotalReduceEntity> totalReduceEntities = bean
                    .getTotalPromotions();
            // Only one full-reduction offer is shown, picked by getReduceEntity, as the threshold
            // and the amount off.
            if (totalReduceEntities != null && totalReduceEntities.size() > 0) {// 满减活动
                DemandPrice.TotalReduceEntity entity = getReduceEntity(bean,
                        totalReduceEntities);

                holder.mTvTR.setVisibility(View.VISIBLE);
                holder.mTvTR.setText(String.format("满%s减%s", df.format(entity
                        .getTotal()), df.format(entity.getReduce())));
                isShow = true;
            } else {
                holder.mTvTR.setVisibility(View.GONE);
            }
            // 首单立减
            List<DemandPrice.TotalReduceEntity> firstReduceEntities = bean
                    .getFirstPromotions();
            if (firstReduceEntities != null && firstReduceEntities.size() > 0) {
                DemandPrice.TotalReduceEntity entity = getReduceEntity(bean,
                        firstReduceEntities);

                holder.mTvFR.setVisibility(View.VISIBLE);
                // The threshold text is used only if the threshold exceeds both the discount and
                // the item price. For example, total 150, reduce 20 and price 100 give the
                // threshold form, while total 50 shows only the flat 20 off.
                if (ArithTool.sub(entity.getTotal(), entity.getReduce()) > 0 &&
                        ArithTool.sub(entity.getTotal(), bean.getPrice()) > 0) {
                    holder.mTvFR.setText(String.format("首单满%s减%s", df.format(entity
                            .getTotal()), df.format(entity.getReduce())));
                } else {
                    holder.mTvFR.setText(String.format("首单立减%s", df.format(entity.getReduce())));
                }
                isShow = true;
            } else {
                holder.mTvFR.setVisibility(View.GONE);
            }
            // When any promotion line is visible, the name is limited to one line so the row keeps
            // its height; otherwise the name may wrap to two lines.
            if (isShow) {
                holder.mTvName.setMaxLines(1);
            } else {
                holder.mTvName.setMaxLines(2);
            }

            if (selectedIndex == position) {
                holder.mIvSelect
                        .setImageResource(R.mipmap.img_demand_price_list_selected);
            } else {
                holder.mIvSelect
                        .setImageResource(R.mipmap.img_demand_price_list_unselected);
            }

            return convertView;
        }

        /**
         * Splits the offers by whether their threshold is at or below the item price. Among the
         * reachable ones it keeps the largest discount, and on a tie the lower threshold. Among
         * the unreachable ones it keeps the lowest threshold, and on a tie the larger discount. A
         * reachable offer wins if any exists. For example, with price 100 and offers (50,5),
         * (80,10) and (120,20), it picks (80,10); with price 30 it picks (50,5).
         */
        private DemandPrice.TotalReduceEntity getReduceEntity(DemandPrice bean,
                                                              List<DemandPrice.TotalReduceEntity> totalReduceEntities) {
            //      取最优满减
            DemandPrice.TotalReduceEntity moreEntity = null;//  最优实际满减（大于金额，取金额最小）
            DemandPrice.TotalReduceEntity lessEntity = null;// 金额最大的可用满减（取最大优惠）
            for (DemandPrice.TotalReduceEntity entity : totalReduceEntities) {
                if (entity.getTotal() <= bean.getPrice()) {
                    if (lessEntity == null) {
                        lessEntity = entity;
                    } else if (lessEntity.getReduce() < entity.getReduce() ||
                            (lessEntity.getReduce() == entity.getReduce() && lessEntity.getTotal() > entity.getTotal())) {
                        lessEntity = entity;
                    }
                } else {
                    if (moreEntity == null) {
                        moreEntity = entity;
                    } else if (moreEntity.getTotal() > entity.getTotal() ||
                            (moreEntity.getTotal() == entity.getTotal() && moreEntity.getReduce() < entity.getReduce())) {
                        moreEntity = entity;
                    }
                }
            }
            // Callers pass only non-empty lists, so one of the two is set and the result is never
            // null.
            return lessEntity != null ? lessEntity : moreEntity;
        }

        public class ViewHolder {
            public View mItemLayout;
            public TextView mTvName;
            public View mTFLayout;
            public TextView mTvTR;
            public TextView mTvFR;
            public TextView mTvPrice;
            public TextView mTvUnit;
            public ImageView mIvSelect;
        }

    }
}
