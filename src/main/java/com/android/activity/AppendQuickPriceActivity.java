/*
 * Shows a two-pane picker of template prices that a merchant can add to their own service. On
 * creation it fetches the category list, and only from that request's success callback does it
 * fetch the template prices, so prices are always parsed after categories. refreshCategoryView
 * then groups the prices under the categories that have any, and refreshContent filters that
 * grouping by the current category and tag and rebinds the three adapters. The left list switches
 * category, and the tag strip narrows by tag; the strip toggles between a single row and a
 * three-column grid. Adding a price row posts its id and reloads the prices, so their statuses
 * update. All adapters read the activity's shared lists directly, so those lists are created once
 * and afterwards cleared and refilled in place.
 */
package com.android.activity;

import android.content.Intent;
import android.os.Bundle;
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
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.android.application.DaowayApplication;
import com.android.bean.InviteTag;
import com.android.bean.Price;
import com.android.control.MyImageLoader;
import com.android.control.tool.DisplayUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.MyImageView;
import com.android.view.MyToast;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;
import com.fentalix.controler.tools.download.RequestParams;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 快速加载模版价格
 */
public class AppendQuickPriceActivity extends MyBaseActivity {

    private static final String STATUS_NEW = "NEW";
    /**
     * Server status values: PASSED and NEW both disable the add button, any other status leaves it
     * enabled, and only PASSED prices count toward a category's badge.
     */
    private static final String STATUS_PASSED = "PASSED";
    private RecyclerView leftRecyclerview;
    private RecyclerView rightRecyclerview;

    /**
     * Every category returned by the server, in server order; categoryLists below keeps only those
     * that matched at least one template price.
     */
    private ArrayList<InviteTag> categoryAllLists;
    private ArrayList<Price> priceAllLists;
    private PriceAdapter mPriceAdapter;
    private MyAllTagsAdapter mAllTagsAdapter;
    /**
     * Tags of the current category that at least one of its prices carries, in the order of the
     * category's own comma-separated tag string.
     */
    private ArrayList<String> tagLists;
    private ArrayList<InviteTag> categoryLists;
    private View allCategoryTextView;
    /**
     * True while the tag strip is expanded into the grid; MyAllTagsAdapter also reads it to pick
     * its item layout.
     */
    private boolean isOpenCategoryView;
    private ImageView allCategoryArrow;
    private View allCategoryShade;
    private LeftListAdapter leftListAdapter;
    private RecyclerView allCategoryRecyclerview;
    /**
     * Rows shown on the right: the current category's prices, filtered by currTagName.
     */
    private ArrayList<Price> priceLists;
    /**
     * Selected category name; null until refreshCategoryView picks the first kept category, then
     * changed only by left-list clicks.
     */
    private String currCategoryName;
    /**
     * Category name mapped to that category's prices in display order, grouped rows first and
     * ungrouped rows last; insertion order follows categoryAllLists.
     */
    private LinkedHashMap<String, ArrayList<Price>> allVaildDataMaps;
    /**
     * Selected tag filter; null or empty shows every price of the category, and only picking a
     * category resets it to null.
     */
    private String currTagName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = R.layout.activity_append_quick_price;
        setContentView(layoutId);
        leftRecyclerview = ((RecyclerView) findViewById(R.id.category_tab_left_recyclerview));
        rightRecyclerview = ((RecyclerView) findViewById(R.id.category_refresh_listview));
        allCategoryRecyclerview = ((RecyclerView) findViewById(R.id.category_all_category_recyclerview));
        leftRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The strip below starts as a horizontal row; openAllCategoryLayout and
        // closeAllCategoryLayout swap its layout manager later.
        rightRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView.LayoutManager layout = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        allCategoryRecyclerview.setLayoutManager(layout);
        allCategoryTextView = findViewById(R.id.category_all_category_tv);
        allCategoryShade = findViewById(R.id.category_all_category_shade);
        findViewById(R.id.category_back).setOnClickListener(this);
        allCategoryArrow = (ImageView) findViewById(R.id.category_all_category_close);
        allCategoryArrow.setOnClickListener(this);
        // Only categories are requested here; loadData is chained from that request's success so
        // refreshCategoryView never runs before categoryAllLists is filled.
        loadCategoryList();
    }

    /**
     * Fetches the service category list; on success parses each element of "data" into an
     * InviteTag and goes on to load template prices, on failure hides the dialog and toasts the
     * server message, leaving the screen empty.
     */
    private void loadCategoryList() {
        String url = DaowayApplication.BASE_URL + "/daoway/rest/category/service_category_list";
        DownloadTask downloadTask = new DownloadTask();
        downloadTask.mUrl = url;
        downloadTask.mTag = "loadCategoryList";
        downloadTask.mId = "loadCategoryList";
        downloadTask.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(
                downloadTask,
                new MyDownloadListener() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        cancelProgressDialog();
                        JSONArray jsonArray = result.optJSONArray("data");
                        // The list is cleared and refilled rather than replaced; a missing data
                        // array yields an empty list and therefore no categories on screen.
                        if (categoryAllLists == null) {
                            categoryAllLists = new ArrayList<>();
                        } else {
                            categoryAllLists.clear();
                        }
                        if (jsonArray != null) {
                            Gson mGson = GsonFactory.getSingletonGson();
                            int size = jsonArray.length();
                            for (int i = 0; i < size; i++) {
                                JSONObject jo = jsonArray.optJSONObject(i);
                                InviteTag object = mGson.fromJson(jo.toString(), InviteTag.class);
                                categoryAllLists.add(object);
                            }
                        }
                        loadData();
                    }

                    @Override
                    public void onFail(String errorMsg, int statusCode, boolean isResponseError) {
                        cancelProgressDialog();
                        MyToast.showToast(AppendQuickPriceActivity.this, errorMsg);
                    }
                }
        );
    }

    /**
     * Fetches the current service's template prices behind a progress dialog, which refreshContent
     * dismisses on success; also called after each successful add so statuses are re-read from the
     * server.
     */
    private void loadData() {
        showProgressDialog();
        String url = DaowayApplication.BASE_URL + "/daoway/rest/servicePrice/" + DaowayApplication.getServiceId() + "/template_prices";
        DownloadTask downloadTask = new DownloadTask();
        downloadTask.mUrl = url;
        downloadTask.mTag = "loadModePrices";
        downloadTask.mId = "loadModePrices";
        downloadTask.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(
                downloadTask,
                new MyDownloadListener() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        JSONArray jsonArray = result.optJSONArray("data");
                        if (priceAllLists == null) {
                            priceAllLists = new ArrayList<>();
                        } else {
                            priceAllLists.clear();
                        }
                        if (jsonArray != null) {
                            Gson mGson = GsonFactory.getSingletonGson();
                            int size = jsonArray.length();
                            for (int i = 0; i < size; i++) {
                                JSONObject jo = jsonArray.optJSONObject(i);
                                Price object = mGson.fromJson(jo.toString(), Price.class);
                                priceAllLists.add(object);
                            }
                        }
                        // Order matters: refreshCategoryView builds categoryLists and
                        // allVaildDataMaps and may set currCategoryName, all of which
                        // refreshContent reads.
                        refreshCategoryView();
                        refreshContent();
                    }

                    @Override
                    public void onFail(String errorMsg, int statusCode, boolean isResponseError) {
                        cancelProgressDialog();
                        MyToast.showToast(AppendQuickPriceActivity.this, errorMsg);
                    }
                }
        );
    }

    /**
     * Rebuilds categoryLists and allVaildDataMaps from the two downloaded lists: for each category
     * it collects the prices whose root name equals the category name, buckets them by group id,
     * and keeps the category only if it matched at least one price.
     */
    private void refreshCategoryView() {
        if (categoryLists == null) {
            categoryLists = new ArrayList<>();
        } else {
            categoryLists.clear();
        }
        if (allVaildDataMaps == null) {
            allVaildDataMaps = new LinkedHashMap<>();
        } else {
            allVaildDataMaps.clear();
        }
        for (InviteTag inviteTag : categoryAllLists) {
            LinkedHashMap<String, ArrayList<Price>> maps = new LinkedHashMap<>();
            // -1 means no price matched; the first match lifts it to 0 and each PASSED price adds
            // one, so a category whose prices are all unadded is still kept, with a count of 0.
            int count = -1;
            for (Price price : priceAllLists) {
                if (TextUtils.equals(price.getRootName(), inviteTag.getName())) {
                    if (count == -1) {
                        count = 0;
                    }
                    if (TextUtils.equals(price.getStatus(), STATUS_PASSED)) {
                        count++;
                    }
                    String groupId = price.getGroupId();
                    // Ungrouped prices share the "##" bucket, which is laid out after all real
                    // groups.
                    if (TextUtils.isEmpty(groupId)) {
                        groupId = "##";
                    }
                    ArrayList<Price> prices = maps.get(groupId);
                    if (prices == null) {
                        prices = new ArrayList<>();
                    }
                    prices.add(price);
                    // LinkedHashMap keeps groups in the order their first price appeared in
                    // priceAllLists.
                    maps.put(groupId, prices);
                }
            }
            if (count != -1) {
                ArrayList<Price> allPrice = new ArrayList<>();
                // Example: p1 (group g1, seq 2, PASSED), p2 (group g1, seq 1) and p3 (no group,
                // seq 0) give count 1 and buckets g1=[p1,p2], ##=[p3]; g1 sorts to [p2,p1], p2
                // becomes the header row, and the category's list is [p2,p1,p3].
                for (Map.Entry<String, ArrayList<Price>> priceArrayListEntry : maps.entrySet()) {
                    if (!TextUtils.equals(priceArrayListEntry.getKey(), "##")) {
                        ArrayList<Price> prices = priceArrayListEntry.getValue();
                        Collections.sort(prices, (o1, o2) -> o1.getSeq() - o2.getSeq());
                        // The lowest-seq price of each group is the row PriceAdapter draws with
                        // the group header; every bucket holds at least one price, so get(0) is in
                        // range.
                        prices.get(0).setTopView(true);
                        allPrice.addAll(prices);
                    }
                }
                ArrayList<Price> prices = maps.get("##");
                if (prices != null) {
                    Collections.sort(prices, (o1, o2) -> o1.getSeq() - o2.getSeq());
                    allPrice.addAll(prices);
                }
                // The first kept category becomes the default on first load; a reload keeps the
                // earlier choice even if that category no longer has prices, in which case the
                // right pane and tags stay empty.
                if (currCategoryName == null) {
                    currCategoryName = inviteTag.getName();
                }
                inviteTag.setCount(count);
                allVaildDataMaps.put(inviteTag.getName(), allPrice);
                categoryLists.add(inviteTag);
            }
        }
    }

    /**
     * Rebuilds the visible rows and tags for currCategoryName and currTagName, then notifies each
     * adapter or creates it on first use; also called directly from tag and category clicks.
     */
    private void refreshContent() {
        if (priceLists == null) {
            priceLists = new ArrayList<>();
        } else {
            priceLists.clear();
        }
        // Must run before the adapters are notified, since they read priceLists and tagLists.
        refreshPriceAndTags();
        cancelProgressDialog();
        if (mPriceAdapter != null) {
            mPriceAdapter.notifyDataSetChanged();
        } else {
            mPriceAdapter = new PriceAdapter();
            rightRecyclerview.setAdapter(mPriceAdapter);
        }
        if (mAllTagsAdapter == null) {
            mAllTagsAdapter = new MyAllTagsAdapter();
            allCategoryRecyclerview.setAdapter(mAllTagsAdapter);
        } else {
            mAllTagsAdapter.notifyDataSetChanged();
        }

        if (leftListAdapter != null) {
            leftListAdapter.notifyDataSetChanged();
        } else {
            leftListAdapter = new LeftListAdapter();
            leftRecyclerview.setAdapter(leftListAdapter);
        }
    }

    /**
     * Fills tagLists and priceLists for the category named currCategoryName; if no kept category
     * has that name, both lists stay empty. Tags come from the category's comma-separated string
     * and are kept only if some price's whole tag value equals them; a tag repeated in the string
     * is added once per repetition.
     */
    private void refreshPriceAndTags(){
        if (tagLists == null) {
            tagLists = new ArrayList<>();
        } else {
            tagLists.clear();
        }
        for (InviteTag size : categoryLists) {
            if (!TextUtils.equals(size.getName(), currCategoryName)) {
                continue;
            }
            String tags = size.getTags();
            if (tags != null) {
                String[] split = tags.split(",");
                for (String tag : split) {
                    // This local priceLists shadows the field only inside the tag loop; the field
                    // is the one filled below.
                    ArrayList<Price> priceLists = allVaildDataMaps.get(currCategoryName);
                    if (priceLists == null) {
                        continue;
                    }
                    for (Price priceList : priceLists) {
                        if (TextUtils.equals(tag, priceList.getTags())) {
                            tagLists.add(tag);
                            break;
                        }
                    }
                }
            }
            ArrayList<Price> priceList = allVaildDataMaps.get(currCategoryName);
            if (priceList != null) {
                for (Price price : priceList) {
                    // Example: with currTagName "x" only prices whose tag value is exactly "x" are
                    // added; null or "" adds every price of the category.
                    if (TextUtils.isEmpty(currTagName)) {
                        priceLists.add(price);
                    } else if (TextUtils.equals(price.getTags(), currTagName)) {
                        priceLists.add(price);
                    }
                }
            }
            // Only the first category with the matching name is used.
            break;
        }
    }

    @Override
    protected void myOnClick(View v) {
        int id = v.getId();
        if (id == R.id.category_back) {
            finish();
        } else if (id == R.id.category_all_category_shade || id == R.id.category_all_category_close) {
            if (isOpenCategoryView) {
                closeAllCategoryLayout();
            } else {
                openAllCategoryLayout();
            }
            // Notifying makes the adapter rebind every tag and re-read getItemViewType, so each
            // item is inflated with the layout of the new mode.
            if (mAllTagsAdapter != null) {
                mAllTagsAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Collapses to a single horizontally scrolling row, hides the header text and shade, and
     * restores the right padding that grid mode drops; the arrow image shows the state.
     */
    private void closeAllCategoryLayout() {
        isOpenCategoryView = false;
        allCategoryTextView.setVisibility(View.GONE);
        allCategoryShade.setVisibility(View.GONE);
        RecyclerView.LayoutManager layout = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        allCategoryRecyclerview.setLayoutManager(layout);
        allCategoryRecyclerview.setPadding(0, 0, DisplayUtil.dip2px(this, 10), DisplayUtil.dip2px(this, 10));
        allCategoryArrow.setImageResource(R.mipmap.img_template_prices_category_arrow);
    }

    private void openAllCategoryLayout() {
        isOpenCategoryView = true;
        allCategoryTextView.setVisibility(View.VISIBLE);
        allCategoryShade.setVisibility(View.VISIBLE);
        // Expanded mode lays tags out in three vertical staggered columns.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        allCategoryRecyclerview.setLayoutManager(staggeredGridLayoutManager);
        allCategoryRecyclerview.setPadding(0, 0, 0, DisplayUtil.dip2px(this, 10));
        allCategoryArrow.setImageResource(R.mipmap.img_template_prices_category_arrow_1);
    }

    /**
     * Binds priceLists rows. A row's look depends on where it sits in the order built by
     * refreshCategoryView: ungrouped rows, the first row of a group, which carries the group
     * header, and the other rows of a group each show a different set of separator views.
     */
    private class PriceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final DecimalFormat df;

        /**
         * One formatter per adapter, reused for every price binding.
         */
        private PriceAdapter() {
            df = Util.getDecimalFormat();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int layoutId = R.layout.layout_item_quick_price;
            View inflate = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            return new PriceViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            Price price = priceLists.get(position);
            PriceViewHolder holder = (PriceViewHolder) viewHolder;
            String groupId = price.getGroupId();
            if (TextUtils.isEmpty(groupId)) {
                holder.topLine.setVisibility(View.GONE);
                holder.topTag.setVisibility(View.GONE);
                holder.line2.setVisibility(View.VISIBLE);
                holder.line1.setVisibility(View.GONE);
            } else if (price.isTopView()) {
                if (position == 0) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.topLine.getLayoutParams();
                    layoutParams.topMargin = 0;
                    holder.topLine.setLayoutParams(layoutParams);
                } else {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.topLine.getLayoutParams();
                    layoutParams.topMargin = DisplayUtil.dip2px(AppendQuickPriceActivity.this, 5);
                    holder.topLine.setLayoutParams(layoutParams);
                }
                holder.topLine.setVisibility(View.VISIBLE);
                holder.topTag.setVisibility(View.VISIBLE);
                holder.line2.setVisibility(View.VISIBLE);
                holder.line1.setVisibility(View.GONE);
                holder.topTag.setText(groupId);
            } else {
                holder.topLine.setVisibility(View.GONE);
                holder.topTag.setVisibility(View.GONE);
                holder.line2.setVisibility(View.GONE);
                holder.line1.setVisibility(View.VISIBLE);
            }

            // Only the last row shows the bottom line; both branches are set because row views are
            // recycled.
            if (position == priceLists.size() - 1){
                holder.bottomLine.setVisibility(View.VISIBLE);
            }else {
                holder.bottomLine.setVisibility(View.GONE);
            }
            MyImageLoader.getInstance().loadRoundImagePH(AppendQuickPriceActivity.this, price.getPicUrl(), R.mipmap.img_pic_default, 3, holder.ivPic);
            holder.tvName.setText(price.getName());
            String coverArea = price.getCoverArea();
            // The literal text "null" in coverArea is treated as missing, as is an empty value.
            if (TextUtils.isEmpty(coverArea) || "null".equals(coverArea)) {
                coverArea = "";
            }
            holder.tvTags.setText(coverArea);
            holder.tvPrice.setText(df.format(price.getPrice()));
            holder.tvUnit.setText(price.getPriceUnit());
            String status = price.getStatus();
            // PASSED and NEW both disable the button, each with its own label and background; any
            // other status, including null, enables it.
            if (TextUtils.equals(status, STATUS_PASSED)) {
                holder.btnAppend.setEnabled(false);
                holder.btnAppend.setText("已加入");
                holder.btnAppend.setTextColor(ContextCompat.getColor(AppendQuickPriceActivity.this, R.color.text_5));
                holder.btnAppend.setBackgroundResource(R.drawable.btn_append_quick_red_bg_normal_shape);
            } else if (TextUtils.equals(status, STATUS_NEW)) {
                holder.btnAppend.setEnabled(false);
                holder.btnAppend.setText("待审核");
                holder.btnAppend.setTextColor(ContextCompat.getColor(AppendQuickPriceActivity.this, R.color.text_5));
                holder.btnAppend.setBackgroundResource(R.drawable.btn_append_quick_red_bg_disable_shape);
            } else {
                holder.btnAppend.setEnabled(true);
                holder.btnAppend.setText("加入");
                holder.btnAppend.setTextColor(ContextCompat.getColor(AppendQuickPriceActivity.this, R.color.text_2));
                holder.btnAppend.setBackgroundResource(R.drawable.btn_append_quick_red_bg_enable_shape);
            }
            // The listeners in PriceViewHolder read these tags at click time, so they act on the
            // price currently bound to the recycled view.
            holder.btnAppend.setTag(price.getPriceId());
            holder.itemLayout.setTag(price.getPriceId());
        }

        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }

        @Override
        public int getItemCount() {
            if (priceLists == null) {
                return 0;
            }
            return priceLists.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        private class PriceViewHolder extends RecyclerView.ViewHolder {
            private View itemLayout;
            private TextView tvTags;
            private View line1;
            private View line2;
            private MyImageView ivPic;
            private TextView tvName;
            private TextView tvPrice;
            private TextView tvUnit;
            private View topLine;
            private TextView topTag;
            private TextView btnAppend;
            private View bottomLine;

            private PriceViewHolder(View itemView) {
                super(itemView);
                topLine = itemView.findViewById(R.id.item_quick_price_top_line);
                topTag = ((TextView) itemView.findViewById(R.id.item_quick_price_tv_top_tag));
                line1 = itemView.findViewById(R.id.item_quick_price_line1);
                line2 = itemView.findViewById(R.id.item_quick_price_line2);
                bottomLine = itemView.findViewById(R.id.item_quick_price_bottom_line);
                itemLayout = itemView.findViewById(R.id.item_quick_price_layout);
                ivPic = ((MyImageView) itemView.findViewById(R.id.item_quick_price_iv_pic));
                tvTags = ((TextView) itemView.findViewById(R.id.item_quick_price_tv_tags));
                tvName = ((TextView) itemView.findViewById(R.id.item_quick_price_tv_name));
                tvPrice = ((TextView) itemView.findViewById(R.id.item_quick_price_tv_price));
                tvUnit = ((TextView) itemView.findViewById(R.id.item_quick_price_tv_price_unit));
                btnAppend = ((TextView) itemView.findViewById(R.id.item_quick_price_btn_append));
                // The button's tag is the price id set in onBindViewHolder, which appendQuickPrice
                // posts.
                btnAppend.setOnClickListener(v -> appendQuickPrice((String) v.getTag()));
                itemLayout.setOnClickListener(v -> {
                    String priceId = ((String) v.getTag());
                    // Tapping elsewhere in the row opens the detail screen for that price id.
                    Intent intent = new Intent(AppendQuickPriceActivity.this, ServiceItemDetailsActivity.class);
                    intent.putExtra("price_id", priceId);
                    startActivity(intent);
                });
            }
        }
    }

    /**
     * Posts a single price id as the priceIds body field to apply that template price to the
     * current service. Success leaves the dialog to loadData, which shows it again, and
     * refreshContent dismisses it once the refreshed statuses arrive; failure dismisses it and
     * toasts the message.
     */
    private void appendQuickPrice(String priceIds) {
        showProgressDialog();
        RequestParams mPostRequestInfo = new RequestParams();
        mPostRequestInfo.setPost(true);
        mPostRequestInfo.addBodyParameter("priceIds", priceIds);
        String url = DaowayApplication.BASE_URL + "/daoway/rest/servicePrice/" + DaowayApplication.getServiceId() + "/apply_quick_service";
        DownloadTask downloadTask = new DownloadTask();
        downloadTask.mUrl = url;
        downloadTask.requestParams = mPostRequestInfo;
        downloadTask.mTag = "loadModePrices";
        downloadTask.mId = "loadModePrices";
        downloadTask.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(
                downloadTask,
                new MyDownloadListener() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        loadData();
                    }

                    @Override
                    public void onFail(String errorMsg, int statusCode, boolean isResponseError) {
                        cancelProgressDialog();
                        MyToast.showToast(AppendQuickPriceActivity.this, errorMsg);
                    }
                }
        );
    }

    /**
     * Binds tagLists as filter chips; the chip equal to currTagName is drawn in the theme colour
     * with the blue border, all others in gray.
     */
    private class MyAllTagsAdapter extends RecyclerView.Adapter<MyAllTagsAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate;
            // viewType 1 is returned only while expanded and selects the grid item layout;
            // otherwise the row layout is used.
            if (viewType == 1) {
                inflate = LayoutInflater.from(AppendQuickPriceActivity.this)
                        .inflate(R.layout.item_quick_price_tags_text_1, parent, false);
            } else {
                inflate = LayoutInflater.from(AppendQuickPriceActivity.this)
                        .inflate(R.layout.item_quick_price_tags_text, parent, false);
            }
            return new ViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int position) {
            String s = tagLists.get(position);
            if (TextUtils.equals(currTagName, s)) {
                viewHolder.tvTag.setTextColor(ContextCompat.getColor(AppendQuickPriceActivity.this, R.color.text_theme_color));
                viewHolder.tvTag.setBackgroundResource(R.drawable.view_border_r2_blue);
            } else {
                viewHolder.tvTag.setTextColor(ContextCompat.getColor(AppendQuickPriceActivity.this, R.color.text_1));
                viewHolder.tvTag.setBackgroundResource(R.drawable.view_border_r2_gray);
            }
            viewHolder.tvTag.setText(s);
        }

        @Override
        public int getItemViewType(int position) {
            // Tying the view type to the mode keeps RecyclerView from reusing a row-mode view in
            // grid mode or the reverse.
            if (isOpenCategoryView) {
                return 1;
            } else {
                return super.getItemViewType(position);
            }
        }

        @Override
        public int getItemCount() {
            if (tagLists == null) {
                return 0;
            }
            return tagLists.size();
        }

        private class ViewHolder extends RecyclerView.ViewHolder {
            private TextView tvTag;

            private ViewHolder(View itemView) {
                super(itemView);
                tvTag = ((TextView) itemView.findViewById(R.id.item_quick_price_tags_text_tv));
                tvTag.setOnClickListener(v -> {
                    // The chip's own text is the tag, so the filter always equals a tagLists
                    // entry; tapping the selected chip again keeps the same filter.
                    currTagName = ((TextView) v).getText().toString();
                    refreshContent();
                    notifyDataSetChanged();
                });
            }
        }
    }

    /**
     * Binds categoryLists as the left column; the selected category gets a different background,
     * and each shows its count of PASSED prices when that count is above zero.
     */
    private class LeftListAdapter extends RecyclerView.Adapter<LeftListAdapter.ViewHolder> {

        private LeftListAdapter() {
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int layoutId = R.layout.layout_item_category_tags_left;
            // Inflated with no parent, so the root layout params declared in this item's XML are
            // not applied.
            View inflate = View.inflate(AppendQuickPriceActivity.this, layoutId, null);
            ViewHolder viewHolder = new ViewHolder(inflate);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder myViewHolder, int position) {
            InviteTag inviteTag = categoryLists.get(position);
            if (TextUtils.equals(inviteTag.getName(), currCategoryName)) {
                myViewHolder.mTvName.setBackgroundResource(R.color.view_bg_2);
            } else {
                myViewHolder.mTvName.setBackgroundResource(R.color.view_bg_6);
            }
            myViewHolder.mTvName.setText(inviteTag.getName());
            int count = inviteTag.getCount();
            // Categories with no PASSED prices have count 0 and hide the badge; categories with no
            // prices at all never reach categoryLists.
            if (count > 0) {
                myViewHolder.mTvNum.setVisibility(View.VISIBLE);
                myViewHolder.mTvNum.setText(String.valueOf(count));
            } else {
                myViewHolder.mTvNum.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            if (categoryLists == null) {
                return 0;
            }
            return categoryLists.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        private class ViewHolder extends RecyclerView.ViewHolder {
            private final TextView mTvName;
            private final TextView mTvNum;

            private ViewHolder(View itemView) {
                super(itemView);
                mTvName = ((TextView) itemView.findViewById(R.id.item_category_tags_left_tv_name));
                mTvNum = ((TextView) itemView.findViewById(R.id.item_category_tags_left_tv_num));
                // Picking a category clears the tag filter and collapses the strip before
                // refreshing, so refreshContent rebinds the tags in row mode; scrolling to 0 shows
                // the new category from its first row.
                mTvName.setOnClickListener(v -> {
                    currCategoryName = ((TextView) v).getText().toString();
                    currTagName = null;
                    closeAllCategoryLayout();
                    refreshContent();
                    rightRecyclerview.scrollToPosition(0);
                });
            }
        }
    }
}
