/*
 * Lists, for the worker named by the "dwid" extra, the services they take part in and, for the
 * selected service, its categories with counts. onCreate wires both lists and calls
 * loadTechServices. When that request succeeds, it fills services, settles currServiceId and calls
 * loadCategoryTab, which fills categoryTagsList and refreshes the vertical list. Tapping a service
 * card changes currServiceId and reloads only the categories. Tapping a category opens
 * ServiceItemManagerActivity with request 100, and an OK result from it reloads everything. On
 * finish the summed join counts go back as the "count" result.
 */
package com.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.application.DaowayApplication;
import com.android.bean.CategoryTags;
import com.android.bean.TechService;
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

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class TechServicePriceActivity extends MyBaseActivity {

    /**
     * Worker id taken from the launching intent; it is appended to both request URLs and passed on
     * to the category screen.
     */
    private String dwid;
    private RecyclerView mRecyclerView;
    /**
     * Service cards shown in the horizontal strip; null until the first service load succeeds,
     * then cleared and refilled in place on later loads.
     */
    private ArrayList<TechService> services;
    private View noDataLayoutAll;
    private View shopLayout;
    private RecyclerView mListView;
    private View noDataLayout;
    /**
     * Id of the selected service, shared by both adapters, both URLs and the category click. It
     * picks the highlighted card and decides whether the category request is quick-only. It is
     * kept across reloads when it still appears in the new data.
     */
    private String currServiceId;
    /**
     * Categories of the selected service; null until the first category load succeeds, then
     * cleared and refilled in place.
     */
    private ArrayList<CategoryTags> categoryTagsList;
    private MyAdapter mAdapter;
    private MyServiceAdapter mServiceAdapter;
    private View contentLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        statusbarStyle = 1;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tech_service_price);
        dwid = getIntent().getStringExtra("dwid");
        noDataLayout = findViewById(R.id.service_item_nodata_bg);
        noDataLayoutAll = findViewById(R.id.service_nodata_bg);
        contentLayout = findViewById(R.id.service_item_content);
        shopLayout = findViewById(R.id.service_item_shop_layout);
        mRecyclerView = findViewById(R.id.service_item_shop_recyclerview);
        // The service strip scrolls sideways; the category list below uses a default vertical
        // manager.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mListView = findViewById(R.id.service_item_listview);
        mListView.setLayoutManager(new LinearLayoutManager(this));

        // Starts the chain: categories are only requested after the service request succeeds.
        loadTechServices();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void myOnClick(View v) {
        // Two kinds of clicks arrive here: the back button and service cards, whose click listener
        // is this activity.
        int id = v.getId();
        if (id == R.id.service_item_btn_back) {
            finish();
        } else if (id == R.id.item_btn_item) {
            // The card's tag is its adapter position, set in onBindViewHolder, so it indexes
            // services directly.
            int position = (int) v.getTag();
            String serviceId = services.get(position).getServiceId();
            // Tapping the already selected card does nothing. Otherwise the strip scrolls to the
            // card, all cards rebind so the highlight moves, the category list jumps to its top,
            // and categories for the new service are fetched.
            if (!TextUtils.equals(serviceId, currServiceId)) {
                currServiceId = serviceId;
                mRecyclerView.smoothScrollToPosition(position);
                mServiceAdapter.notifyDataSetChanged();
                mListView.scrollToPosition(0);
                loadCategoryTab();
            }
        }
    }

    private void loadTechServices() {
        // On success the dialog is left open here; the category request started from the success
        // path shows it again and closes it when done.
        showProgressDialog();
        String url = DaowayApplication.BASE_URL + "/daoway/rest/service/"
                + DaowayApplication.getServiceId()
                + "/price_by_service?dwid=" + dwid;
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.mTag = "loadtech_services";
        task.mId = "loadtech_services";
        task.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject jSONObject) {

                // A missing "data" array leaves serviceList empty, which later shows the full
                // no-data layout.
                JSONArray data = jSONObject.optJSONArray("data");
                boolean hasCurrServiceId = false;
                ArrayList<TechService> serviceList = new ArrayList<>();
                if (data != null) {
                    Gson mGson = GsonFactory.getSingletonGson();
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject item = data.optJSONObject(i);
                        TechService techService = mGson.fromJson(item.toString(), TechService
                                .class);
                        String serviceId = techService.getServiceId();
                        // A response with exactly one entry whose id starts with "technican" makes
                        // that id the selection and leaves the loop before adding it. So services
                        // ends up empty and the no-data layout is shown, while the category
                        // request still runs for that id.
                        if (data.length() == 1 && serviceId != null && serviceId.startsWith("technican")) {
                            currServiceId = serviceId;
                            break;
                        }
                        // Records whether the previous selection still exists in the new data, for
                        // example after returning from the item manager.
                        if (TextUtils.equals(serviceId, currServiceId)) {
                            hasCurrServiceId = true;
                        }
                        serviceList.add(techService);
                    }
                }
                // Refilled in place; the adapters, the click handlers and finish all read this
                // same field.
                if (services == null) {
                    services = new ArrayList<>();
                } else {
                    services.clear();
                }
                services.addAll(serviceList);
                if (services.size() > 0) {
                    // Falls back to the first service when there was no selection or it vanished.
                    // Example: old selection "A", new data [B, C], so currServiceId becomes B's
                    // id.
                    if (!hasCurrServiceId || TextUtils.isEmpty(currServiceId)) {
                        currServiceId = services.get(0).getServiceId();
                    }
                }
                refreshServiceList();
                loadCategoryTab();
            }

            @Override
            public void onFail(String msg, int code, boolean isProgress) {
                MyToast.showToast(TechServicePriceActivity.this, msg, isProgress);
                cancelProgressDialog();
            }
        });
    }

    private void loadCategoryTab() {
        showProgressDialog();
        // onlyQuick is 1 only when the selected id equals "template"; the same test sets the
        // "quick" extra for the item manager.
        boolean isOnlyQuick = TextUtils.equals(currServiceId, "template");
        String url = DaowayApplication.BASE_URL + "/daoway/rest/service/"
                + DaowayApplication.getServiceId()
                + "/category/price_by_service?onlyQuick=" + (isOnlyQuick ? 1 : 0)
                + "&dwid=" + dwid;
        DownloadTask task = new DownloadTask();
        task.cookieStatus = 2;
        task.cookiePath = "linjiacookie";
        task.mUrl = url;
        task.mTag = "loadCategoryTab";
        // The task id includes the selected service id, so requests made for different services
        // get distinct ids.
        task.mId = "loadCategoryTab" + currServiceId;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject jSONObject) {

                JSONArray data = jSONObject.optJSONArray("data");
                ArrayList<CategoryTags> categoryTagsArrayList = new ArrayList<>();
                // Empty or missing data gives an empty list, which makes refreshCategoryListView
                // show noDataLayout.
                if (data != null && data.length() > 0) {
                    Gson mGson = GsonFactory.getSingletonGson();
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject item = data.optJSONObject(i);
                        CategoryTags categoryTags = mGson.fromJson(item.toString(), CategoryTags.class);
                        categoryTagsArrayList.add(categoryTags);
                    }
                }
                if (categoryTagsList == null) {
                    categoryTagsList = new ArrayList<>();
                } else {
                    categoryTagsList.clear();
                }
                categoryTagsList.addAll(categoryTagsArrayList);
                // The list is refreshed before the dialog closes; on failure categoryTagsList is
                // left unchanged.
                refreshCategoryListView();
                cancelProgressDialog();
            }

            @Override
            public void onFail(String msg, int code, boolean isProgress) {
                MyToast.showToast(TechServicePriceActivity.this, msg);
                cancelProgressDialog();
            }
        });
    }

    protected void refreshServiceList() {
        // With at least one service the content is shown, and the strip appears only for two or
        // more services.
        if (services.size() > 0) {
            if (services.size() > 1) {
                shopLayout.setVisibility(View.VISIBLE);
                // The full no-data overlay's top margin is set to 80dp while the strip is visible
                // and to 0 when it is hidden; the params object is changed in place.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) noDataLayoutAll.getLayoutParams();
                params.topMargin = DisplayUtil.dip2px(this, 80);
            } else {
                shopLayout.setVisibility(View.GONE);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) noDataLayoutAll.getLayoutParams();
                params.topMargin = 0;
            }
            contentLayout.setVisibility(View.VISIBLE);
            noDataLayoutAll.setVisibility(View.GONE);
            // The adapter is created once with type 0, the horizontal strip spacing; later calls
            // only notify it.
            if (mServiceAdapter == null) {
                mServiceAdapter = new MyServiceAdapter(0);
                mRecyclerView.setAdapter(mServiceAdapter);
            } else {
                mServiceAdapter.notifyDataSetChanged();
            }
        } else {
            // With no services the overlay is shown and the strip hidden; contentLayout's
            // visibility is left as it was.
            noDataLayoutAll.setVisibility(View.VISIBLE);
            shopLayout.setVisibility(View.GONE);
        }
    }

    protected void refreshCategoryListView() {
        // Created on first call and notified afterwards; the adapter reads categoryTagsList
        // directly.
        if (mAdapter == null) {
            mAdapter = new MyAdapter();
            mListView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
        int count = categoryTagsList.size();
        if (count > 0) {
            noDataLayout.setVisibility(View.GONE);
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 is the item manager opened from a category row. An OK result reloads
        // services and, through them, categories, keeping the current selection if it is still
        // present.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            loadTechServices();
        }
    }

    private class MyServiceAdapter extends RecyclerView.Adapter<MyServiceAdapter.ViewHolder> {
        /**
         * Layout mode: 0 gives horizontal strip spacing; any other value gives two-column grid
         * spacing with a fixed width. This activity only creates it with 0.
         */
        private int type;
        private final int dp10;
        private final int itemWidth;

        public MyServiceAdapter(int type) {
            this.type = type;
            dp10 = DisplayUtil.dip2px(TechServicePriceActivity.this, 10);
            // Width of one grid cell: screen width minus 40dp, halved. It is used only when type
            // is not 0.
            itemWidth = (Util.getScreenWidth(TechServicePriceActivity.this) -
                    DisplayUtil.dip2px(TechServicePriceActivity.this, 40f)) / 2;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_service_shop_item,
                            parent, false);
            return new MyServiceAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            TechService techService = services.get(position);
            // Position stored as tag so myOnClick can look up the service.
            holder.item.setTag(position);

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.item.getLayoutParams();
            // Type 0 margins: the first card gets 15dp start (dp10 * 1.5, truncated to int), the
            // last gets 10dp start and 15dp end, and the others get 10dp start. With a single card
            // the position 0 branch wins, so it has no end margin.
            if (type == 0) {
                if (position == 0) {
                    params.setMarginStart((int) (dp10 * 1.5));
                    params.setMarginEnd(0);
                } else if (position == services.size() - 1) {
                    params.setMarginStart(dp10);
                    params.setMarginEnd((int) (dp10 * 1.5));
                } else {
                    params.setMarginStart(dp10);
                    params.setMarginEnd(0);
                }
            } else {
                // Grid mode: 5dp on each side, no top margin on the first row (positions 0 and 1),
                // and 10dp above later rows.
                params.setMarginStart(dp10 / 2);
                params.setMarginEnd(dp10 / 2);
                if (position == 0 || position == 1) {
                    params.topMargin = 0;
                } else {
                    params.topMargin = dp10;
                }
                params.width = itemWidth;
            }
            holder.item.setLayoutParams(params);
            MyImageLoader.getInstance().loadRoundImageE(getContext(), techService.getPicUrl(),
                    R.mipmap.img_pic_default, 5, holder.ivPic);
            holder.tvName.setText(techService.getServiceTitle());
            String serviceId = techService.getServiceId();
            // The selected card gets text_4 colors and the selected background. Every other card
            // is explicitly reset, because recycled views may still carry the highlight.
            if (TextUtils.equals(currServiceId, serviceId)) {
                holder.tvName.setTextColor(ContextCompat.getColor(TechServicePriceActivity.this, R.color.text_4));
                holder.tvDesc.setTextColor(ContextCompat.getColor(TechServicePriceActivity.this, R.color.text_4));
                holder.item.setBackgroundResource(R.drawable.service_shop_item_shape_bg);
            } else {
                holder.tvName.setTextColor(ContextCompat.getColor(TechServicePriceActivity.this, R.color.text_1));
                holder.tvDesc.setTextColor(ContextCompat.getColor(TechServicePriceActivity.this, R.color.text_1));
                holder.item.setBackgroundResource(R.drawable.view_bg_r5_white);
            }
            int joinNum = techService.getJoinNum();
            int allNum = techService.getAllNum();
            // Shows "(joined/all)", with Locale.CHINA fixing the digit formatting.
            String format = String.format(Locale.CHINA, "(%d/%d)", joinNum, allNum);

            // A zero join count is drawn in the money color. With joinNum 0 and allNum 5 the text
            // is "(0/5)", len is 1, and the span covers index 1 up to 2, just the "0".
            if (joinNum == 0) {
                int len = String.valueOf(joinNum).length();
                SpannableString ss = new SpannableString(format);
                ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(TechServicePriceActivity.this, R.color.text_money));
                ss.setSpan(span, 1, 1 + len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tvDesc.setText(ss);
            } else {
                holder.tvDesc.setText(format);
            }
        }

        @Override
        public int getItemCount() {
            // Zero before the first successful load, while services is still null.
            if (services == null) {
                return 0;
            }
            return services.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        private class ViewHolder extends RecyclerView.ViewHolder {

            private final ImageView ivPic;
            private final TextView tvName;
            private final TextView tvDesc;
            private final View item;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                item = itemView.findViewById(R.id.item_btn_item);
                ivPic = itemView.findViewById(R.id.item_iv_pic);
                tvName = itemView.findViewById(R.id.item_tv_name);
                tvDesc = itemView.findViewById(R.id.item_tv_count);
                // Every card's click goes to the activity's myOnClick, which reads the position
                // tag.
                item.setOnClickListener(TechServicePriceActivity.this);
            }
        }
    }

    @Override
    public void finish() {
        // Hands the bound count back to the profile (its request 102), once the services are loaded.
        if (services != null) {
            // Sums joinNum over all loaded services; for example, counts 2, 0 and 3 give 5. If
            // services is null, no result is set here.
            int count = 0;
            for (TechService service : services) {
                count += service.getJoinNum();
            }
            setResult(RESULT_OK, new Intent().putExtra("count", count));
        }
        super.finish();
    }

    private class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        private final int dp10;

        public MyAdapter() {
            dp10 = DisplayUtil.dip2px(TechServicePriceActivity.this, 10);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_service_category,
                            parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Binds one category row: its icon, its name (through
            // MyTextUtil.getStringDefaultEmpty), its technician count and its total.
            CategoryTags item = categoryTagsList.get(position);
            MyImageLoader.getInstance().loadRoundImagePH(getContext(), item.getIconUrl(),
                    R.mipmap.img_pic_default, 3, holder.ivPic);
            holder.tvName.setText(MyTextUtil.getStringDefaultEmpty(item.getName()));
            int techNum = item.getTechNum();
            // A category with no technicians shows its count in text_red, otherwise in text_4.
            int colorId = techNum > 0 ? R.color.text_4 : R.color.text_red;
            holder.tvSelectCount.setTextColor(ContextCompat.getColor(TechServicePriceActivity.this, colorId));
            holder.tvSelectCount.setText(String.valueOf(techNum));
            holder.tvAllCount.setText(String.valueOf(item.getAllNum()));
            // Position tag read by the row click listener set up in the holder.
            holder.itemLayout.setTag(position);
        }

        @Override
        public int getItemCount() {
            if (categoryTagsList == null) {
                return 0;
            }
            return categoryTagsList.size();
        }

        private class ViewHolder extends RecyclerView.ViewHolder {
            private final ImageView ivPic;
            private final TextView tvName;
            private final TextView tvSelectCount;
            private final TextView tvAllCount;
            private final View itemLayout;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                itemLayout = itemView.findViewById(R.id.item_category_layout);
                ivPic = itemView.findViewById(R.id.item_category_iv_pic);
                tvName = itemView.findViewById(R.id.item_category_tv_name);
                tvSelectCount = itemView.findViewById(R.id.item_category_tv_select_count);
                tvAllCount = itemView.findViewById(R.id.item_category_tv_all_count);
                // A row click opens the item manager with request code 100. It passes the
                // category's tags, the worker id, the category id, the quick flag and the current
                // service id.
                itemLayout.setOnClickListener(v -> {
                    int position = (int) v.getTag();
                    CategoryTags categoryTags = categoryTagsList.get(position);
                    Intent intent = new Intent(TechServicePriceActivity.this,
                            ServiceItemManagerActivity.class);
                    intent.putStringArrayListExtra("tag_list", categoryTags.getTags());
                    intent.putExtra("dwid", dwid);
                    intent.putExtra("category_id", categoryTags.getId());
                    boolean isQuick = TextUtils.equals(currServiceId, "template");
                    intent.putExtra("quick", isQuick ? 1 : 0);

                    // The screen title passed on is "service title·category name" for the selected
                    // service; if no service matches currServiceId, the extra is not added.
                    for (TechService service : services) {
                        if (TextUtils.equals(service.getServiceId(), currServiceId)) {
                            String name = String.format("%s·%s",
                                    MyTextUtil.getStringDefaultEmpty(service.getServiceTitle()),
                                    MyTextUtil.getStringDefaultEmpty(categoryTags.getName()));
                            intent.putExtra("service_name", name);
                            break;
                        }
                    }
                    intent.putExtra("service_id", currServiceId);
                    startActivityForResult(intent, 100);
                });
            }
        }
    }
}
