/*
 * Lets the user pick service prices for an order by browsing categories: a vertical list of
 * top-level categories, a horizontal strip of subcategory tags, and a paged, pull-to-refresh price
 * list. Startup requests the category list, takes the first category's id as cateId, builds both
 * menus, then chains into loading the first page of prices. Clicking a left item or a tag changes
 * cateId or subCateName and reloads page one. Counts read from ServiceManager's temporary price
 * totals drive the submit button label and the per-category badges. Submitting, or an OK result
 * from the search screen, returns RESULT_OK and finishes.
 */
package com.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.adapter.SelectPriceAdapter;
import com.android.application.DaowayApplication;
import com.android.bean.CategoryTags;
import com.android.bean.Price;
import com.android.control.MyImageLoader;
import com.android.control.manager.ServiceManager;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.MyToast;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class SelectOrderPriceActivity extends MyBaseActivity {

    /**
     * 地址城市
     */
    private String manualCity;

    /**
     * 是否只加载快速服务，不是 0，是 1
     */
    private int onlyQuick;

    /**
     * 一级菜单列表、适配器、当前选择位置
     */
    private RecyclerView mLeftListView;
    private LeftListAdapter leftListAdapter;
    /**
     * Index into categoryTagsList of the highlighted left item; the tag strip also reads its tags
     * from the category at this index, and its initial 0 matches the first category chosen as
     * cateId after loading.
     */
    private int selectedLeftIndex = 0;

    /**
     * 子级菜单标签列表、适配器、当前分类
     */
    private RecyclerView mTagListView;
    private CategoryTagsAdapter mTagAdapter;
    /**
     * Filters sent to the price search; a null or empty subCateName means the "全部服务" tag is
     * selected, and the parameter is left out of the URL.
     */
    private String cateId, subCateName;
    /**
     * 当前选择的子级标签位置
     */
    private int selectedTagIndex = 0;

    /**
     * 右边价格列表
     */
    private XRecyclerView mRightListView;
    private SelectPriceAdapter mPriceAdapter;
    /**
     * 无数据提示
     */
    private View noDataLayout;

    /**
     * 提交按钮
     */
    private Button btnSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place when the base class's onCreate
        // runs.
        isModifyStutusbar = false;
        super.onCreate(savedInstanceState);
        setStatusbarStatus(true, R.color.translucent, true);
        setContentView(R.layout.activity_select_order_price);

        manualCity = getIntent().getStringExtra("city"); //城市
        onlyQuick = getIntent().getIntExtra("only_quick", 0); //是否只加载快速服务，不是 0，是 1

        findViewById(R.id.sop_btn_back).setOnClickListener(this);  //返回事件监听
        findViewById(R.id.sop_btn_search).setOnClickListener(this);  //搜索事件监听
        btnSubmit = findViewById(R.id.sop_btn_submit);   //提交按钮
        btnSubmit.setOnClickListener(this);

        noDataLayout = findViewById(R.id.layout_sop_service_nodata_bg); //无数据提示

        mLeftListView = findViewById(R.id.sop_tab_left_recyclerview);
        mLeftListView.setLayoutManager(new LinearLayoutManager(this)); //一级菜单
        mTagListView = findViewById(R.id.sop_tab_recyclerview);
        mTagListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));  //子级菜单
        mRightListView = findViewById(R.id.sop_refresh_listview);  //右边价格列表
        mRightListView.setLayoutManager(new LinearLayoutManager(this));
        // Refresh reloads from offset 0 and replaces the list; load-more asks for the next page
        // starting at the current item count and appends it.
        mRightListView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadPriceList(true);
            }

            @Override
            public void onLoadMore() {
                loadPriceList(false);
            }
        }); //下拉刷新、上拉加载更多

        loadCategoryTab(); //加载一级菜单和顶部子级菜单

        // The left adapter does not exist yet, so only the button is updated here, from temp
        // totals that may already be non-zero.
        refreshSubmitButtonView(); //刷新提交按钮
    }

    @Override
    protected void myOnClick(View v) {
        int vId = v.getId();
        if (vId == R.id.sop_btn_back) { //返回事件
            finish();
        } else if (vId == R.id.sop_btn_search) { //搜索事件
            Intent intent = new Intent(SelectOrderPriceActivity.this, SearchOrderPriceActivity.class);
            intent.putExtra("city", manualCity);
            intent.putExtra("only_quick", onlyQuick);
            // The search screen gets the same city and quick-only filter; request code 101 is
            // matched in onActivityResult.
            startActivityForResult(intent, 101);
        } else if (vId == R.id.sop_btn_submit) { //提交按钮
            // The button is enabled only while the temp price total is above zero; the result
            // carries no extras.
            setResult(RESULT_OK);
            finish();
        }
    }

    private ArrayList<CategoryTags> categoryTagsList; //一级菜单、子级菜单
    /**
     * 加载一级菜单和顶部子级菜单
     */
    private void loadCategoryTab() {
        // On success this dialog stays open until loadPriceList finishes, because the success path
        // chains into that request, which closes it in either callback.
        showProgressDialog();
        //请求：获取服务大分类
        String url = DaowayApplication.BASE_URL + "/daoway/rest/category/" + DaowayApplication.getServiceId() +
                "?onlyQuick=" + onlyQuick + "&city=" + Util.getStringByURLEncode(manualCity);
        DownloadTask downloadTask = new DownloadTask();
        downloadTask.cookieStatus = 2;
        downloadTask.cookiePath = "linjiacookie";
        downloadTask.mUrl = url;
        downloadTask.mTag = "loadCategoryTab";
        // The id joins the tag and the city, so each city gets its own task id.
        downloadTask.mId = downloadTask.mTag + manualCity;
        DownloadCenter.getInstance(this).start(downloadTask, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject result) {
                // Each element is converted to a CategoryTags through Gson via its JSON string; a
                // missing or empty array gives an empty list, which hides the left menu and leaves
                // cateId as it was.
                JSONArray data = result.optJSONArray("data");
                List<CategoryTags> categoryTagsListNew = new ArrayList<>();
                if (data != null && data.length() > 0) {
                    Gson gson = GsonFactory.getSingletonGson();
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject jobj = data.optJSONObject(i);
                        CategoryTags categoryTag = gson.fromJson(jobj.toString(), CategoryTags.class);
                        categoryTagsListNew.add(categoryTag);
                    }
                }

                // Cleared and refilled in place; both adapters read this field on every bind and
                // count.
                if (categoryTagsList == null) { //一级菜单、子级菜单
                    categoryTagsList = new ArrayList<>();
                } else {
                    categoryTagsList.clear();
                }
                categoryTagsList.addAll(categoryTagsListNew); //一级菜单、子级菜单
                if (categoryTagsListNew.size() > 0) {
                    //取第一条数据
                    cateId = categoryTagsListNew.get(0).getId();
                }
                refreshCategoryView();
                loadPriceList(true);
            }

            @Override
            public void onFail(String msg, int code, boolean isCache) {
                cancelProgressDialog();
                MyToast.showToast(SelectOrderPriceActivity.this, msg);
            }
        });
    }

    /**
     * 加载价格列表
     */
    private void loadPriceList(final boolean isRefresh) {
        // The start parameter is an item offset, not a page number: after two full pages priceList
        // holds 40 items, so load-more sends start=40&size=20; a refresh always sends start=0.
        int currentPage = 0;
        if (!isRefresh && priceList != null) {
            currentPage = priceList.size();
        }

        StringBuilder url = new StringBuilder();
        url.append(DaowayApplication.BASE_URL);
        url.append("/daoway/rest/servicePrice/search?serviceId=");
        url.append(DaowayApplication.getServiceId());
        url.append("&onlyQuick=");
        url.append(onlyQuick);
        url.append("&manualCity=");
        // The same encoded city is sent under both the manualCity and city parameters.
        url.append(Util.getStringByURLEncode(manualCity));
        url.append("&city=");
        url.append(Util.getStringByURLEncode(manualCity));
        //一级服务类目
        url.append("&cateId=");
        url.append(cateId);
        //二级服务类目
        if (!TextUtils.isEmpty(subCateName)) {
            url.append("&subCateName=");
            url.append(Util.getStringByURLEncode(subCateName));
        }
        //分页信息
        url.append("&size=");
        url.append(20);
        url.append("&start=");
        url.append(currentPage);

        DownloadTask downloadTask = new DownloadTask();
        downloadTask.cookieStatus = 2;
        downloadTask.cookiePath = "linjiacookie";
        downloadTask.mUrl = url.toString();
        downloadTask.mTag = "loadPriceList";
        // String concatenation turns a null subCateName into "null", so cateId "12" with the all
        // tag gives the id "servicePricesearch12null".
        downloadTask.mId = "servicePricesearch" + cateId + subCateName;
        DownloadCenter.getInstance(this).start(downloadTask, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject result) {
                JSONArray data = result.optJSONArray("data");
                List<Price> priceListNew = new ArrayList<>();
                if (data != null && data.length() > 0) {
                    Gson gson = GsonFactory.getSingletonGson();
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject jobj = data.optJSONObject(i);
                        Price price = gson.fromJson(jobj.toString(), Price.class);
                        // Every parsed price goes through syncPriceByTemp before it is added, so
                        // it passes through the manager's temp price store first.
                        ServiceManager.getInstance(SelectOrderPriceActivity.this).syncPriceByTemp(price);
                        priceListNew.add(price);
                    }
                }

                if (priceList == null) {
                    priceList = new ArrayList<>();
                }
                // A refresh empties the list and re-enables load-more; a load-more marks the end
                // when the page is short, e.g. 7 items returned gives setNoMore(true). A short
                // refresh page does not mark the end.
                if (isRefresh) {
                    priceList.clear();
                    mRightListView.refreshComplete();
                    mRightListView.setNoMore(false);
                } else {
                    mRightListView.loadMoreComplete();
                    mRightListView.setNoMore(priceListNew.size() < 20);
                }
                priceList.addAll(priceListNew); //集合子项
                refreshListView(); //刷新ListView
                // This also closes the dialog opened by loadCategoryTab.
                cancelProgressDialog();
            }

            @Override
            public void onFail(String msg, int code, boolean isCache) {
                cancelProgressDialog();
                MyToast.showToast(SelectOrderPriceActivity.this, msg);
                // Both indicators are stopped whatever isRefresh was, and no-more is reset so the
                // user can pull again.
                if (mRightListView != null) {
                    mRightListView.refreshComplete();
                    mRightListView.loadMoreComplete();
                    mRightListView.setNoMore(false);
                }
            }
        });
    }

    /**
     * 刷新一级菜单、子级菜单
     */
    private void refreshCategoryView() {
        // With zero or one category the left list is hidden, but the tag strip is still built for
        // the single category.
        if (categoryTagsList.size() > 1) {  //只有在一级菜单的条目大于1时才显示一级菜单列表
            mLeftListView.setVisibility(View.VISIBLE);
            if (leftListAdapter != null) {
                leftListAdapter.notifyDataSetChanged();
            } else {
                leftListAdapter = new LeftListAdapter();  //第一级菜单中的item
                mLeftListView.setAdapter(leftListAdapter);
            }
        } else {
            mLeftListView.setVisibility(View.GONE);
        }
        if (mTagAdapter != null) {
            mTagAdapter.notifyDataSetChanged();
        } else {
            mTagAdapter = new CategoryTagsAdapter();  //子级菜单
            mTagListView.setAdapter(mTagAdapter);
        }
    }

    /**
     * 价格列表数据
     */
    private ArrayList<Price> priceList;
    /**
     * 刷新ListView
     */
    private void refreshListView() {
        if (mPriceAdapter != null) {
            mPriceAdapter.notifyDataSetChanged();
        } else {
            // The adapter is created once around the priceList object, which is later only cleared
            // and refilled, never reassigned, so notifyDataSetChanged shows the new data. Its
            // callback recomputes the button and badges.
            mPriceAdapter = new SelectPriceAdapter(this, priceList, this::refreshSubmitButtonView); //刷新提交按钮
            mRightListView.setAdapter(mPriceAdapter); //价格列表
        }

        // The empty-state view shows whenever the current list has no prices, including after a
        // refresh that returned nothing.
        noDataLayout.setVisibility(priceList.size() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * 刷新提交按钮
     */
    private void refreshSubmitButtonView() {
        // Rebinding the left list recomputes each category's badge from the current temp totals.
        if (leftListAdapter != null) { //一级菜单中的item
            leftListAdapter.notifyDataSetChanged();
        }

        int priceCount = ServiceManager.getInstance(this).getTempPriceTotalCount();
        if (priceCount > 0) {
            btnSubmit.setEnabled(true);
            btnSubmit.setAlpha(1);
            // For example, a total of 3 shows "确定选择 共3项"; when the total is zero the button is
            // disabled and dimmed to half opacity.
            btnSubmit.setText(String.format(Locale.CHINA, "确定选择 共%d项", priceCount));
        } else {
            btnSubmit.setEnabled(false);
            btnSubmit.setAlpha(0.5f);
            btnSubmit.setText("确定选择");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result from search finishes this screen with OK too; any other result recomputes
        // the button and badges from the current temp totals.
        if (requestCode == 101) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            } else {
                refreshSubmitButtonView(); //刷新提交按钮
            }
        }
    }

    private class LeftListAdapter extends RecyclerView.Adapter<LeftListAdapter.ViewHolder> {  //一级菜单中的item

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_order_category_tags_left, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            CategoryTags item = categoryTagsList.get(position);
            // The position is stored on the view because the click listener is attached once per
            // holder, and holders are reused for other positions.
            holder.mLayout.setTag(position);

            holder.mTvName.setText(item.getName());
            MyImageLoader.getInstance().loadImage(getContext(), item.getIconUrl(), holder.mIvIcon);

            // The badge shows the temp price total for this category's id and is hidden when it is
            // zero.
            int count = ServiceManager.getInstance(SelectOrderPriceActivity.this).getTempPriceTotalCountByCateId(item.getId());
            if (count > 0) {
                holder.mTvCount.setVisibility(View.VISIBLE);
                holder.mTvCount.setText(String.valueOf(count));
            } else {
                holder.mTvCount.setVisibility(View.GONE);
            }

            // The selected row gets the view_bg_2 background; all others are translucent.
            if (selectedLeftIndex == position) {
                holder.mLayout.setBackgroundResource(R.color.view_bg_2);
            } else {
                holder.mLayout.setBackgroundResource(R.color.translucent);
            }
        }

        @Override
        public int getItemCount() {
            return categoryTagsList == null ? 0 : categoryTagsList.size();
        }

        private class ViewHolder extends RecyclerView.ViewHolder {
            public ImageView mIvIcon;
            private TextView mTvName;
            private TextView mTvCount; //角标
            private FrameLayout mLayout;

            public ViewHolder(View itemView) {
                super(itemView);
                mIvIcon = itemView.findViewById(R.id.item_category_tags_left_iv_icon);
                mTvName = itemView.findViewById(R.id.item_category_tags_left_tv_name);
                mTvCount = itemView.findViewById(R.id.item_category_tags_left_tv_count);

                mLayout = itemView.findViewById(R.id.item_category_tags_left_layout);
                // Clicking the current item does nothing; otherwise the tag strip resets to
                // "全部服务", scrolls to its start and rebinds, and page one of the new category is
                // loaded.
                mLayout.setOnClickListener(view -> {
                    int position = (int) view.getTag();
                    if (position == selectedLeftIndex) {
                        return;
                    }
                    selectedLeftIndex = position;
                    cateId = categoryTagsList.get(selectedLeftIndex).getId();
                    selectedTagIndex = 0;
                    subCateName = null;

                    leftListAdapter.notifyDataSetChanged();
                    mTagListView.smoothScrollToPosition(0);
                    mTagAdapter.notifyDataSetChanged();
                    loadPriceList(true);
                });
            }
        }
    }

    /**
     * 子级菜单标签数据
     */
    private class CategoryTagsAdapter extends RecyclerView.Adapter<CategoryTagsAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_order_category_tags_top, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Position 0 is the fixed "全部服务" label; later positions read the selected category's
            // tags shifted by one.
            String tag = position == 0 ? "全部服务" : categoryTagsList.get(selectedLeftIndex).getTags().get(position - 1);
            // The position is read back by the click listener set once in the ViewHolder.
            holder.tvName.setTag(position);
            holder.tvName.setText(MyTextUtil.getStringDefaultEmpty(tag));

            // The selected tag gets text_4 colour, the blue stroke background and fake bold; the
            // others get text_1 and the gray background.
            if (selectedTagIndex == position) {
                holder.tvName.setTextColor(ContextCompat.getColor(SelectOrderPriceActivity.this, R.color.text_4));
                holder.tvName.setBackgroundResource(R.drawable.view_stroke_r3_blue);
                holder.tvName.getPaint().setFakeBoldText(true);
            } else {
                holder.tvName.setTextColor(ContextCompat.getColor(SelectOrderPriceActivity.this, R.color.text_1));
                holder.tvName.setBackgroundResource(R.drawable.view_shape_r3_gray_bg);
                holder.tvName.getPaint().setFakeBoldText(false);
            }
        }

        @Override
        public int getItemCount() {
            if (categoryTagsList == null || categoryTagsList.size() == 0) {
                return 0;
            }
            List<String> tags = categoryTagsList.get(selectedLeftIndex).getTags();
            // One extra slot for "全部服务": 3 tags give 4 items, null tags give 1, and an empty or
            // missing category list gives 0.
            return tags == null ? 1 : tags.size() + 1;
        }

        private class ViewHolder extends RecyclerView.ViewHolder {
            private final TextView tvName;

            public ViewHolder(View itemView) {
                super(itemView);
                tvName = itemView.findViewById(R.id.item_category_tags_left_tv_name);
                tvName.setOnClickListener(v -> {
                    int position = (int) v.getTag();
                    if (position == selectedTagIndex) {
                        return;
                    }
                    selectedTagIndex = position;
                    try {
                        // Index 0 clears subCateName so the URL drops the parameter; if the lookup
                        // throws, the stack trace is printed and subCateName keeps its earlier
                        // value while the reload still runs.
                        subCateName = selectedTagIndex == 0 ? null : categoryTagsList.get(selectedLeftIndex).getTags().get(selectedTagIndex - 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    notifyDataSetChanged();
                    loadPriceList(true);
                });
            }
        }
    }

    /**
     * 查找一级菜单中被选中的位置，未找到时返回 0
     */
    private int findLeftSelectedPosition() {
        // Returns the index of the first category whose isLeftSelected is true; a null list or no
        // match gives 0.
        if (categoryTagsList == null) {
            return 0;
        }
        for (int i = 0; i < categoryTagsList.size(); i++) {
            if (categoryTagsList.get(i).isLeftSelected()) {
                return i;
            }
        }
        return 0;
    }
}
