/*
 * Lets a user choose which price items of one service are bound to a technician, with optional
 * filtering by a tag strip. On start it reads the service, technician and category from the
 * Intent, builds the tag strip and loads the price list from the server into items. Local
 * filtering copies matching entries into filterItems, which the list adapter, the select-all
 * button and every bind request read by position. A row checkbox or the select-all button posts a
 * bind or unbind request; on success the local join flags are changed in place and only the
 * checkbox images are redrawn.
 */
package com.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.application.DaowayApplication;
import com.android.bean.Price;
import com.android.control.MyImageLoader;
import com.android.control.tool.DisplayUtil;
import com.android.control.tool.MyTextUtil;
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
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServiceItemManagerActivity extends MyBaseActivity {

    /**
     * Message 0 is only ever posted with a 900 ms delay before a bind request and removed when it
     * finishes, so the progress dialog appears only for requests slower than that; returning false
     * leaves the message unconsumed by this callback.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper(), msg -> {
        showProgressDialog();
        return false;
    });

    /**
     * Label of the pseudo-tag that means no filtering; it is inserted at index 0 of tagsList and
     * is the starting tagName.
     */
    private static final String TAG_ALL = "全部";

    private String dwid;
    private String categoryId;
    private String serviceId;
    private int quick;
    private View noDataLayout;
    private TextView btnSelector;
    private RecyclerView mTagsRecyclerView;
    private RecyclerView mListView;
    /**
     * Every price returned by the last load, in server order; filterItems is rebuilt from it
     * whenever the tag changes, so it is the source list for filtering.
     */
    private ArrayList<Price> items;
    /**
     * The rows the list adapter shows; adapter positions, checkbox tags and the index passed to
     * updateServiceItems all index into this list.
     */
    private ArrayList<Price> filterItems;
    private DecimalFormat df;
    private ArrayList<String> tagsList;
    private String tagName;
    /**
     * Price id to join flag for the last load, cleared and refilled on each successful response.
     */
    private HashMap<String, Integer> itemSelectedMaps;
    private MyAdapter mAdapter;
    private MyTagsAdapter mTagsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the value is already set while the base class's
        // onCreate runs.
        statusbarStyle = 1;
        super.onCreate(savedInstanceState);

        serviceId = getIntent().getStringExtra("service_id");
        dwid = getIntent().getStringExtra("dwid");
        categoryId = getIntent().getStringExtra("category_id");
        quick = getIntent().getIntExtra("quick", 0);
        String serviceName = getIntent().getStringExtra("service_name");

        tagsList = getIntent().getStringArrayListExtra("tag_list");
        if (tagsList == null) tagsList = new ArrayList<>();
        // The all-tag goes first, so position 0 of the tag strip always means no filter, matching
        // the tag adapter's starting oldPosition of 0.
        tagsList.add(0, TAG_ALL);

        tagName = TAG_ALL;

        setContentView(R.layout.activity_service_item_manager);

        noDataLayout = findViewById(R.id.service_item_nodata_bg);

        TextView tv = (TextView) findViewById(R.id.service_item_tv_title);
        tv.setText(serviceName);
        btnSelector = (TextView) findViewById(R.id.service_item_btn_selector);
        btnSelector.setOnClickListener(this);
        mTagsRecyclerView = (RecyclerView) findViewById(R.id.service_item_tag_recyclerview);
        mTagsRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mListView = (RecyclerView) findViewById(R.id.service_item_listview);
        mListView.setLayoutManager(new LinearLayoutManager(this));

        df = Util.getDecimalFormat();

        refreshTagsRecyclerView();

        loadTechPriceItems();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Drops a still-pending delayed dialog message so the dialog cannot pop up after the
        // screen has stopped.
        if (mHandler != null) mHandler.removeMessages(0);
        cancelProgressDialog();
    }

    @Override
    protected void myOnClick(View v) {
        int id = v.getId();
        if (id == R.id.service_item_btn_back) {
            finish();
        } else if (id == R.id.service_item_btn_selector) {
            //全选/反选
            StringBuilder builder = new StringBuilder();
            // When the button is not selected, the ids collected are usable items not yet joined,
            // and they are sent as an add; when selected, the usable joined items are collected
            // and sent as a delete. Unusable items are never included, e.g. three usable items of
            // which one is joined yields the two others joined as "id1,id2".
            if (!btnSelector.isSelected()) {
                for (Price item : filterItems) {
                    if (item.isHasUse() && item.getIsJoinTech() != 1) {
                        if (builder.length() > 0) builder.append(",");
                        builder.append(item.getId());
                    }
                }
            } else {
                for (Price item : filterItems) {
                    if (item.isHasUse() && item.getIsJoinTech() == 1) {
                        if (builder.length() > 0) builder.append(",");
                        builder.append(item.getId());
                    }
                }
            }
            // Index -1 tells refreshModifyJoinStatus to apply the change to every id in the list
            // instead of one row; the builder may be empty if no item qualifies.
            updateServiceItems(-1, !btnSelector.isSelected(), builder.toString());
        }
    }

    /**
     * Posts the bind or unbind request for the comma-joined ids; index is the row in filterItems
     * for a single checkbox, or -1 for the select-all button.
     */
    private void updateServiceItems(final int index, final boolean isAdd, final String ids) {
        mHandler.sendEmptyMessageDelayed(0, 900);
        RequestParams params = new RequestParams();
        params.setPost(true);
        params.addBodyParameter("platform", "android");
        params.addBodyParameter("token", DaowayApplication.getToken());
        params.addBodyParameter("userId", DaowayApplication.getLoginUserId());
        params.addBodyParameter("price_ids", ids);
        params.addBodyParameter("serviceId", serviceId);
        params.addBodyParameter("type", isAdd ? "add" : "del");
        String url = DaowayApplication.BASE_URL + "/daoway/rest/technician/" + dwid + "/price/bind/v2";
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.requestParams = params;
        task.mTag = "findUserCoupons";
        task.mId = "findUserCoupons";
        task.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {

            @Override
            public void onSuccess(JSONObject json) {
                MyToast.showToast(ServiceItemManagerActivity.this, "设置成功");
                refreshModifyJoinStatus(index, isAdd, ids);
                refreshSelectorButtonStatus();

                if (mHandler != null) mHandler.removeMessages(0);
                cancelProgressDialog();

                // Marks the result OK so the launching screen learns that at least one binding
                // changed once this activity finishes.
                setResult(RESULT_OK);
            }

            @Override
            public void onFail(String reason, int errorCode, boolean needLogin) {
                MyToast.showToast(ServiceItemManagerActivity.this, reason, needLogin);
                if (mHandler != null) mHandler.removeMessages(0);
                cancelProgressDialog();
            }

        });
    }

    /**
     * Applies a successful bind to the local list so no reload is needed. For -1 the ids string is
     * split on commas, e.g. "a,b" gives ["a","b"] and "a" alone gives ["a"], and each filterItems
     * entry whose price id equals one of them gets its flag set. Payload 1 makes the adapter take
     * the partial bind path and redraw only the checkbox. Any exception, such as an index no
     * longer in the list, is caught and printed.
     */
    private void refreshModifyJoinStatus(int index, boolean isAdd, String ids) {
        try {
            if (mAdapter != null) {
                if (index == -1) {//全选/反选
                    String[] idArray;
                    if (ids.contains(",")) idArray = ids.split(",");
                    else idArray = new String[]{ids};
                    for (int i = 0; i < filterItems.size(); i++) {
                        String id = filterItems.get(i).getPriceId();
                        for (String s : idArray) {
                            if (TextUtils.equals(id, s)) {
                                filterItems.get(i).setIsJoinTech(isAdd ? 1 : 0);
                            }
                        }
                    }
                    mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount(), 1);
                } else {
                    filterItems.get(index).setIsJoinTech(isAdd ? 1 : 0);
                    mAdapter.notifyItemChanged(index, 1);
                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Loads the price list once for the current category; when serviceId is empty a fixed id is
     * assigned to it before the request. Tag changes later filter locally and do not call this
     * again.
     */
    private void loadTechPriceItems() {
        if (MyTextUtil.isEmptyString(serviceId)) {
            serviceId = "technican1582a80d20400ba7536bd01";
        }
        showProgressDialog();

        String url = DaowayApplication.BASE_URL + "/daoway/rest/service/" + DaowayApplication.getServiceId() + "/price/category?"
                + "dwid=" + dwid
                + "&onlyQuick=" + quick
                + "&category=" + categoryId;
        // A sub_category parameter is added only for a real tag; with the all-tag selected, the
        // onCreate default, the request carries no tag filter.
        if (!MyTextUtil.isEmptyString(tagName) && !TextUtils.equals(tagName, TAG_ALL))
            url += "&sub_category=" + Util.getStringByURLEncode(tagName);

        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.mTag = "loadTechPriceItems";
        task.mId = "loadTechPriceItems";
        task.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {

            @Override
            public void onSuccess(JSONObject json) {
                // A missing data array yields an empty list, which refreshPriceList then shows as
                // the no-data view.
                JSONArray pricesJA = json.optJSONArray("data");

                if (itemSelectedMaps == null) itemSelectedMaps = new HashMap<>();
                else itemSelectedMaps.clear();

                ArrayList<Price> datas = new ArrayList<>();
                if (pricesJA != null) {
                    Gson gson = GsonFactory.getSingletonGson();
                    for (int i = 0; i < pricesJA.length(); i++) {
                        JSONObject jo = pricesJA.optJSONObject(i);
                        Price price = gson.fromJson(jo.toString(), Price.class);
                        datas.add(price);
                        itemSelectedMaps.put(price.getPriceId(), price.getIsJoinTech());
                    }
                }
                // items is cleared and refilled instead of replaced, so the same list object
                // survives reloads.
                if (items == null) items = new ArrayList<>();
                else items.clear();
                items.addAll(datas);
                refreshPriceList();
                cancelProgressDialog();
            }

            @Override
            public void onFail(String reason, int errorCode, boolean needLogin) {
                MyToast.showToast(ServiceItemManagerActivity.this, reason, needLogin);
                cancelProgressDialog();
            }

        });
    }

    private void refreshTagsRecyclerView() {
        if (mTagsAdapter == null) {
            mTagsAdapter = new MyTagsAdapter(this);
            mTagsRecyclerView.setAdapter(mTagsAdapter);
        } else {
            mTagsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds filterItems from items using the current tagName, then creates the adapter on first
     * use or tells it all rows changed. With rows present the select-all button is shown and its
     * state recomputed; with none it is hidden and the empty view shown.
     */
    protected void refreshPriceList() {
        if (filterItems == null) filterItems = new ArrayList<>();
        else filterItems.clear();

        if (items != null) {
            for (Price item : items) {
                if (checkFilterPrice(item)) {
                    filterItems.add(item);
                }
            }
        }
        if (mAdapter == null) {
            mAdapter = new MyAdapter();
            mListView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
        if (filterItems.size() > 0) {
            noDataLayout.setVisibility(View.GONE);
            btnSelector.setVisibility(View.VISIBLE);
            refreshSelectorButtonStatus();
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
            btnSelector.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps every price when the tag is empty or the all-tag. Otherwise the whole priceTags string
     * must equal tagName, so tags "A,B" with tag "A" is filtered out.
     */
    private boolean checkFilterPrice(Price price) {
        if (!TextUtils.isEmpty(tagName) && !TextUtils.equals(tagName, TAG_ALL)) {
            String tags = price.getPriceTags();
            if (TextUtils.isEmpty(tags) || !TextUtils.equals(tagName, tags)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Counts only usable items. Two usable items, both joined, gives status 1 (all selected); one
     * joined gives 0; zero usable items gives 2, which disables the button. Unusable but joined
     * items are ignored.
     */
    private void refreshSelectorButtonStatus() {
        if (filterItems != null) {
            int usableCount = 0;
            int selectedCount = 0;
            for (Price item : filterItems) {
                if (item.isHasUse()) {
                    usableCount++;
                    if (item.getIsJoinTech() == 1) selectedCount++;
                }
            }
            if (usableCount == 0) {
                setSelectorBtnSelected(2);
            } else {
                setSelectorBtnSelected(selectedCount == usableCount ? 1 : 0);
            }
        }
    }

    /**
     * Status 0 is enabled and unselected, 1 enabled and selected, any other value disabled; the
     * selected flag is what myOnClick reads to choose add or delete.
     */
    private void setSelectorBtnSelected(int status) {
        if (status == 0) {
            btnSelector.setSelected(false);
            btnSelector.setEnabled(true);
            btnSelector.setText("全选");
            btnSelector.setTextColor(ContextCompat.getColor(this, R.color.text_1));
        } else if (status == 1) {
            btnSelector.setSelected(true);
            btnSelector.setEnabled(true);
            btnSelector.setText("全选");
            btnSelector.setTextColor(ContextCompat.getColor(this, R.color.text_4));
        } else {
            btnSelector.setSelected(false);
            btnSelector.setEnabled(false);
            btnSelector.setText("全选");
            btnSelector.setTextColor(ContextCompat.getColor(this, R.color.text_desc));
        }
    }

    /**
     * Binds filterItems rows; a price id tag on the row opens details, and a position tag on the
     * checkbox drives a single bind.
     */
    private class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View itemView = inflater.inflate(R.layout.item_service_price, parent, false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            Price item = filterItems.get(position);
            holder.itemLayout.setTag(item.getPriceId());
            // The divider above a row is hidden only for the first row, so the list does not start
            // with a line.
            if (position == 0) {
                holder.topLine.setVisibility(View.GONE);
            } else {
                holder.topLine.setVisibility(View.VISIBLE);
            }
            String itemServiceId = item.getServiceId();
            // Items whose service id starts with "template" get the type badge; a null or empty id
            // hides it.
            if (!TextUtils.isEmpty(itemServiceId) && itemServiceId.startsWith("template")) {
                holder.tvType.setText("直选");
                holder.tvType.setVisibility(View.VISIBLE);
            } else {
                holder.tvType.setVisibility(View.GONE);
            }
            holder.tvTitle.setText(item.getName());
            holder.tvPrice.setText(df.format(item.getPrice()));
            // For SKU-priced items the first "元" at the start of the unit is turned into "元起",
            // e.g. "元/次" becomes "元起/次", and the arrow is shown; otherwise the unit is shown
            // unchanged.
            if (item.getUseSku() == 1) {
                String priceUnit = item.getPriceUnit();
                // SKU prices show a starting price
                if (!MyTextUtil.isEmptyString(priceUnit) && priceUnit.startsWith("元"))
                    priceUnit = priceUnit.replaceFirst("元", "元起");
                holder.tvUnit.setText(priceUnit);
                holder.ivUnitArrow.setVisibility(View.VISIBLE);
            } else {
                holder.tvUnit.setText(item.getPriceUnit());
                holder.ivUnitArrow.setVisibility(View.GONE);
            }
            MyImageLoader.getInstance().loadRoundImagePH(getContext(), item.getPicUrl(), R.mipmap.img_pic_default, 3, holder.ivPic);
            refreshCheckedStatus(holder, item);
            // The position is stored on the checkbox so its click handler can find the row in
            // filterItems.
            holder.ivCheckbox.setTag(position);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            if (payloads.isEmpty()) {
                super.onBindViewHolder(holder, position, payloads);
            } else {
                Price item = filterItems.get(position);
                refreshCheckedStatus(holder, item);
            }
        }

        @Override
        public int getItemCount() {
            return filterItems == null ? 0 : filterItems.size();
        }

        /**
         * A joined item always shows the checked image, even when not usable; a not-joined item
         * shows unchecked if usable and disabled if not.
         */
        private void refreshCheckedStatus(ViewHolder holder, Price item) {
            if (item.getIsJoinTech() == 1) {
                holder.ivCheckbox.setImageResource(R.mipmap.img_service_item_check);
            } else {
                if (item.isHasUse()) {
                    holder.ivCheckbox.setImageResource(R.mipmap.img_service_item_uncheck);
                } else {
                    holder.ivCheckbox.setImageResource(R.mipmap.img_service_item_disabled);
                }
            }
        }

        private class ViewHolder extends RecyclerView.ViewHolder {

            private final ImageView ivCheckbox;
            private final View itemLayout;
            private final View topLine;
            private final TextView tvType;
            private final TextView tvTitle;
            private final TextView tvPrice;
            private final TextView tvUnit;
            private final View ivUnitArrow;
            private final ImageView ivPic;

            public ViewHolder(View itemView) {
                super(itemView);
                itemLayout = itemView.findViewById(R.id.item_layout);
                topLine = itemView.findViewById(R.id.item_top_line);
                tvType = (TextView) itemView.findViewById(R.id.item_tv_type);
                tvTitle = (TextView) itemView.findViewById(R.id.item_tv_name);
                tvPrice = (TextView) itemView.findViewById(R.id.item_tv_price);
                tvUnit = (TextView) itemView.findViewById(R.id.item_tv_unit);
                ivUnitArrow = itemView.findViewById(R.id.item_unit_iv_arrow);
                ivPic = (ImageView) itemView.findViewById(R.id.item_iv_pic);
                ivCheckbox = (ImageView) itemView.findViewById(R.id.item_iv_check);

                // The price id set during binding is read back from the row view to open the
                // detail screen for that price.
                itemLayout.setOnClickListener(v -> {
                    String id = (String) v.getTag();
                    Intent intent = new Intent(ServiceItemManagerActivity.this, ServiceItemDetailsActivity.class);
                    intent.putExtra("price_id", id);
                    startActivity(intent);
                });
                // Toggles one item: a join flag of 0 sends an add, anything else a delete, with
                // the row position kept so only that row is updated on success.
                ivCheckbox.setOnClickListener(v -> {
                    int pos = (int) v.getTag();
                    Price price = filterItems.get(pos);
                    updateServiceItems(pos, price.getIsJoinTech() == 0, price.getId());
                });
            }
        }
    }

    /**
     * Horizontal tag strip; the tag equal to tagName is highlighted, and tapping one refilters the
     * list locally.
     */
    private class MyTagsAdapter extends RecyclerView.Adapter<MyTagsAdapter.ViewHolder> {

        private final int dp5;
        /**
         * Position of the highlighted tag; starts at 0, the all-tag, which is the initial tagName.
         */
        private int oldPosition;

        public MyTagsAdapter(Context context) {
            dp5 = DisplayUtil.dip2px(context, 5);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View itemView = inflater.inflate(R.layout.item_select_category_tag, parent, false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            String name = tagsList.get(position);
            holder.tvTitle.setTag(position);
            holder.tvTitle.setText(name);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.tvTitle.getLayoutParams();
            if (position == 0) {
                // The first tag gets 15 dp on the left and the last 15 dp on the right, others 5
                // dp on both sides; a single-tag strip takes the first-tag branch.
                layoutParams.leftMargin = dp5 * 3;
                layoutParams.rightMargin = dp5;
            } else {
                if (position == tagsList.size() - 1) {
                    layoutParams.leftMargin = dp5;
                    layoutParams.rightMargin = dp5 * 3;
                } else {
                    layoutParams.leftMargin = dp5;
                    layoutParams.rightMargin = dp5;
                }
            }

            // Matching is by name, so the highlight follows tagName even if it was changed
            // elsewhere.
            if (TextUtils.equals(name, tagName)) {
                holder.tvTitle.setTextColor(ContextCompat.getColor(ServiceItemManagerActivity.this, R.color.text_4));
                holder.tvTitle.getPaint().setFakeBoldText(true);
                holder.tvTitle.setBackgroundResource(R.drawable.view_shape_r12_e7f6f8_bg);
            } else {
                holder.tvTitle.setTextColor(ContextCompat.getColor(ServiceItemManagerActivity.this, R.color.text_1));
                holder.tvTitle.getPaint().setFakeBoldText(false);
                holder.tvTitle.setBackgroundResource(R.color.translucent);
            }
        }

        @Override
        public int getItemCount() {
            return tagsList == null ? 0 : tagsList.size();
        }

        private class ViewHolder extends RecyclerView.ViewHolder {
            private final TextView tvTitle;

            public ViewHolder(View itemView) {
                super(itemView);
                tvTitle = itemView.findViewById(R.id.item_tv_name);
                // Updates tagName, redraws the old and new tags so only one stays highlighted,
                // then refilters the already loaded items without a new request.
                tvTitle.setOnClickListener(v -> {
                    int position = (int) v.getTag();
                    tagName = tagsList.get(position);
                    notifyItemChanged(oldPosition);
                    notifyItemChanged(position);
                    oldPosition = position;
                    refreshPriceList();
                });
            }
        }
    }

}
