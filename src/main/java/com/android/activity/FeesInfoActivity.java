/*
 * Shows a three-level fee list for one price id and, when opened in modify mode, lets the user
 * pick a category and sub-category and return them to the caller. Three requests run in a chain:
 * loadCategory fills the category names, picks one and calls loadSubCategory, which picks a
 * sub-category and calls loadTariffsList, whose result fills tagList and lists and refreshes the
 * RecyclerView. Picking another entry in either dropdown dialog re-enters the chain at the
 * matching step. The activity fields categoryName, subCategory, subList, tagList and lists are
 * shared state that the loaders write and the adapters read. The list shows a header row at
 * position 0 followed by one collapsible row per fee group.
 */
package com.android.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.application.DaowayApplication;
import com.android.bean.Fees;
import com.android.bean.SubCategory;
import com.android.control.tool.DisplayUtil;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.LinearTopSmoothScroller;
import com.android.view.MultipleTextViewGroup;
import com.android.view.MyToast;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reached with the extras price_id, optional selected_tag_name and, for modify mode, modify,
 * category and sub_category; in modify mode the confirm button returns category and sub_category
 * with RESULT_OK.
 */
public class FeesInfoActivity extends MyBaseActivity {

    private RecyclerView mRecyclerView;
    private MyAdapter mAdapter;
    /**
     * Category names from the first request, in server order; null until that request parses.
     */
    private ArrayList<String> categoryList;
    /**
     * Sub-categories of the current categoryName; the sub-category dropdown is built from it and
     * clicks in that dropdown search it by price name.
     */
    private ArrayList<SubCategory> subList;
    /**
     * Group names from the fee list, index-aligned with lists, because both get an entry in the
     * same branch of the parsing loop.
     */
    private ArrayList<String> tagList;

    /**
     * Current sub-category; null means the next loadSubCategory result chooses one from its
     * defaultValue or its first entry.
     */
    private SubCategory subCategory;
    private String categoryName;
    /**
     * Price id from the intent, sent with the category and sub-category requests.
     */
    private String priceId;
    /**
     * One Fees per group in the fee response; list row i+1 shows lists.get(i).
     */
    private ArrayList<Fees> lists;
    /**
     * Group to scroll to once after the first fee list loads; cleared after use so later reloads
     * do not scroll again.
     */
    private String selectedTagName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fees_info);

        priceId = getIntent().getStringExtra("price_id");
        selectedTagName = getIntent().getStringExtra("selected_tag_name");

        // Only modify mode takes the starting selection from the intent and shows the confirm
        // button; otherwise the loaders pick the server defaults.
        if (getIntent().getBooleanExtra("modify", false)) {
            categoryName = getIntent().getStringExtra("category");
            subCategory = (SubCategory) getIntent().getSerializableExtra("sub_category");
            final View confirm = findViewById(R.id.fees_info_btn_confirm);
            confirm.setOnClickListener(this);
            confirm.setVisibility(View.VISIBLE);
        }

        findViewById(R.id.fees_info_btn_back).setOnClickListener(this);

        mRecyclerView = findViewById(R.id.fees_info_recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Starts the request chain; the progress dialog stays up until the last request in the
        // chain ends or one of them fails.
        loadCategory();
    }

    @Override
    protected void myOnClick(View view) {
        int id = view.getId();
        if (id == R.id.fees_info_btn_back) {
            finish();
        } else if (id == R.id.item_fees_btn_category) {
            showSelectCategoryDialog(true);
        } else if (id == R.id.item_fees_btn_subcategory) {
            showSelectCategoryDialog(false);
        } else if (id == R.id.fees_info_btn_confirm) {
            // Returns the current selection, which may differ from what was passed in if the user
            // changed it in the dropdowns.
            Intent intent = new Intent();
            intent.putExtra("category", categoryName);
            intent.putExtra("sub_category", subCategory);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Builds a dropdown for categories or for sub-categories. The dialog is pinned to the top-left
     * for categories and to the top-right for sub-categories. Its width is half the screen plus 10
     * dp, so on a 1080 px wide screen at density 3 it is 540 + 30 = 570 px. Each entry gets a
     * divider line above it. When there are more than six entries the list area is fixed at 380
     * dp, which limits how many entries show at once.
     */
    private void showSelectCategoryDialog(boolean isCategory) {
        // 创建  dialog
        final Dialog dialog = new Dialog(this, R.style.dialog_no_title);
        // The no-title feature must be requested before setContentView below, since Android
        // rejects window feature requests after content has been added.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        View content = View.inflate(this, R.layout.view_tariffs_category_list_dialog, null);
        final TextView tvName = content.findViewById(R.id.tcl_tv_name);
        final LinearLayout itemLayout = content.findViewById(R.id.tcl_item_layout);
        // Tapping the header that shows the current name only closes the dialog.
        content.findViewById(R.id.tcl_name_layout).setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            if (isCategory) {
                params.gravity = Gravity.TOP | Gravity.START;
            } else {
                params.gravity = Gravity.TOP | Gravity.END;
            }
            params.width = Util.getScreenWidth(this) / 2 + DisplayUtil.dip2px(this, 10);
            window.setAttributes(params);
        }
        if (isCategory) {
            tvName.setText(MyTextUtil.getStringDefaultEmpty(categoryName));
            if (categoryList != null) {
                for (String category : categoryList) {
                    itemLayout.addView(createItemLineView());
                    itemLayout.addView(createItemView(category, dialog, true));
                }
                if (categoryList.size() > 6) {
                    FrameLayout layout = content.findViewById(R.id.tcl_layout);
                    layout.getLayoutParams().height = DisplayUtil.dip2px(this, 380);
                }
            }
        } else {
            // No name is written when no sub-category is chosen yet.
            if (subCategory != null) {
                tvName.setText(MyTextUtil.getStringDefaultEmpty(subCategory.getPriceName()));
            }
            if (subList != null) {
                for (SubCategory subcategory : subList) {
                    String name = subcategory.getPriceName();
                    itemLayout.addView(createItemLineView());
                    itemLayout.addView(createItemView(name, dialog, false));
                }
                if (subList.size() > 6) {
                    FrameLayout layout = content.findViewById(R.id.tcl_layout);
                    layout.getLayoutParams().height = DisplayUtil.dip2px(this, 380);
                }
            }
        }
        dialog.show();
    }

    /**
     * Builds a 0.5 dp full-width divider placed between dropdown entries.
     */
    private View createItemLineView() {
        View view = new View(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(this, 0.5f));
        view.setLayoutParams(params);
        view.setBackgroundResource(R.color.view_line);
        return view;
    }

    /**
     * Builds one 50 dp, 16 sp centred dropdown entry whose click updates the selection and reloads
     * data before closing the dialog. Picking the entry already selected reloads nothing.
     */
    private View createItemView(final String name, final Dialog dialog, final boolean isCategory) {
        final TextView textView = new TextView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(this, 50));
        textView.setLayoutParams(params);
        textView.setText(name);
        textView.setTextColor(ContextCompat.getColor(this, R.color.text_1));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setGravity(Gravity.CENTER);
        textView.setOnClickListener(v -> {
            if (isCategory) {
                // A new category clears subCategory so that loadSubCategory chooses the default
                // sub-category of the new category, not a stale one.
                if (!TextUtils.equals(categoryName, name)) {
                    categoryName = name;
                    subCategory = null;
                    loadSubCategory(categoryName);
                }
            } else {
                // The entry is matched back to its SubCategory object by price name; when several
                // share a name, the first one in subList wins.
                if (subCategory == null || !TextUtils.equals(subCategory.getPriceName(), name)) {
                    for (SubCategory subcategory : subList) {
                        if (TextUtils.equals(subcategory.getPriceName(), name)) {
                            subCategory = subcategory;
                            break;
                        }
                    }
                    // subCategory stays as it was when no entry in subList matches the name.
                    if (subCategory != null) {
                        loadTariffsList(subCategory.getPriceId());
                    }
                }
            }
            dialog.dismiss();
        });
        return textView;
    }

    /**
     * Creates the adapter on the first load and then only notifies it, so one adapter instance
     * serves every reload.
     */
    private void refreshRecyclerView() {
        if (mAdapter == null) {
            mAdapter = new MyAdapter();
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
        // When a selected tag was passed in, the scroll is posted one second later on the main
        // thread so the new rows exist before the list scrolls. The tag index i maps to list
        // position i+1 because position 0 is the header. For example, tagList ["A","B","C"] with
        // selectedTagName "B" scrolls to position 2.
        if (!MyTextUtil.isEmptyString(selectedTagName)) {
            final Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(() -> {
                for (int i = 0; i < tagList.size(); i++) {
                    if (TextUtils.equals(selectedTagName, tagList.get(i))) {
                        mRecyclerView.scrollToPosition(i + 1);
                        mAdapter.scrollItemToTop(i + 1);
                        break;
                    }
                }
                selectedTagName = null;
            }, 1000);
        }
    }

    /**
     * First step of the chain: fetches the category names for priceId. The request uses
     * cookieStatus 2, like the other two requests.
     */
    private void loadCategory() {
        showProgressDialog();
        String url = DaowayApplication.BASE_URL + "/daoway/rest/servicePrice/priceList/subCategory?priceId=" + priceId;
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.mTag = "loadCategory";
        task.mId = "loadCategory";
        task.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject result) {
                JSONArray data = result.optJSONArray("data");
                if (data != null) {
                    try {
                        // A parse failure is only logged and leaves categoryList with its earlier
                        // value.
                        categoryList = GsonFactory.getSingletonGson().fromJson(data.toString(), new TypeToken<ArrayList<String>>() {
                        }.getType());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // A category passed in from the intent is kept only if the server list contains
                // it. Otherwise the server's defaultValue is used, and if that is empty too the
                // first category is taken. For example, with list ["X","Y"], intent category "Z"
                // and an empty defaultValue, the result is "X".
                if (categoryList != null && categoryList.size() > 0) {
                    boolean selected = !MyTextUtil.isEmptyString(categoryName);
                    if (selected) {
                        selected = false;
                        for (String category : categoryList) {
                            if (TextUtils.equals(category, categoryName)) {
                                selected = true;
                                break;
                            }
                        }
                        if (!selected) {
                            categoryName = result.optString("defaultValue");
                        }
                    } else {
                        categoryName = result.optString("defaultValue");
                    }
                    if (MyTextUtil.isEmptyString(categoryName)) {
                        categoryName = categoryList.get(0);
                    }
                }
                // The chain goes on only when some category is chosen; otherwise it ends here and
                // the progress dialog is closed.
                if (!TextUtils.isEmpty(categoryName)) {
                    loadSubCategory(categoryName);
                } else {
                    cancelProgressDialog();
                }
            }

            @Override
            public void onFail(String failStr, int id, boolean needRelogin) {
                MyToast.showToast(FeesInfoActivity.this, failStr);
                cancelProgressDialog();
            }
        });
    }

    /**
     * Second step of the chain: fetches the sub-categories of the given category name, URL-encoded
     * into the query, for priceId. The parameter hides the subCategory field, so the field is
     * reached through FeesInfoActivity.this below.
     */
    private void loadSubCategory(String subCategory) {
        showProgressDialog();
        String url = DaowayApplication.BASE_URL + "/daoway/rest/servicePrice/priceList/priceName?priceId=" + priceId
                + "&subCategory=" + Util.getStringByURLEncode(subCategory);
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.mTag = "loadSubCategory";
        task.mId = "loadSubCategory";
        task.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject result) {
                JSONArray data = result.optJSONArray("data");
                if (data != null) {
                    try {
                        // As in loadCategory, a parse failure only logs and leaves subList as it
                        // was.
                        subList = GsonFactory.getSingletonGson().fromJson(data.toString(), new TypeToken<ArrayList<SubCategory>>() {
                        }.getType());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // A sub-category that is already set, from the intent or from a dropdown pick, is
                // kept as it is. When none is set, the entry whose price id equals defaultValue is
                // taken, falling back to the first entry. An empty list with nothing set ends the
                // chain and closes the progress dialog.
                if (subList != null) {
                    if (FeesInfoActivity.this.subCategory == null) {
                        // This local holds the server's default price id and hides the activity's
                        // priceId field inside this block.
                        String priceId = result.optString("defaultValue");
                        for (SubCategory s : subList) {
                            if (TextUtils.equals(s.getPriceId(), priceId)) {
                                FeesInfoActivity.this.subCategory = s;
                                break;
                            }
                        }
                    }
                    if (FeesInfoActivity.this.subCategory == null && subList.size() > 0) {
                        FeesInfoActivity.this.subCategory = subList.get(0);
                    }
                    if (FeesInfoActivity.this.subCategory != null) {
                        // The sub-category's own price id, not the activity's priceId, selects
                        // which fee list is loaded.
                        loadTariffsList(FeesInfoActivity.this.subCategory.getPriceId());
                    } else {
                        cancelProgressDialog();
                    }
                } else {
                    cancelProgressDialog();
                }
            }

            @Override
            public void onFail(String failStr, int id, boolean needRelogin) {
                MyToast.showToast(FeesInfoActivity.this, failStr);
                cancelProgressDialog();
            }
        });
    }

    /**
     * Last step of the chain: fetches the fee list for the given price id and rebuilds tagList and
     * lists from it.
     */
    private void loadTariffsList(String subCategory) {
        showProgressDialog();
        String url = DaowayApplication.BASE_URL + "/daoway/rest/servicePrice/priceList/search?priceId=" + subCategory;
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.mTag = "loadTariffsList";
        task.mId = "loadTariffsList";
        task.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject result) {
                // The progress dialog is closed before parsing because this success callback ends
                // the chain.
                cancelProgressDialog();
                // The existing lists are cleared in place rather than replaced, so the adapters
                // keep reading the same list objects.
                if (tagList == null) {
                    tagList = new ArrayList<>();
                } else {
                    tagList.clear();
                }
                if (lists == null) {
                    lists = new ArrayList<>();
                } else {
                    lists.clear();
                }
                // The response has three levels of single-key objects. Each data entry maps a
                // group name to an array of sub-groups, each sub-group maps its name to an array
                // of items, and each item maps its name to a bill. For example,
                // {"Cleaning":[{"Rooms":[{"One room":50}]}]} becomes one Fees "Cleaning" holding
                // one FeesTags "Rooms" with one item "One room" billed 50.0. Only the first key of
                // each object is read.
                JSONArray data = result.optJSONArray("data");
                String tag;
                JSONObject jsonObject;
                JSONArray array;
                try {
                    if (data != null) {
                        for (int i = 0; i < data.length(); i++) {
                            jsonObject = data.optJSONObject(i);
                            if (jsonObject != null) {
                                tag = jsonObject.keys().next();
                                array = jsonObject.optJSONArray(tag);
                                // A group is added only when its value is an array, and it is
                                // added to tagList and lists together, which keeps their indexes
                                // aligned.
                                if (array != null) {
                                    tagList.add(tag);
                                    Fees fees = new Fees();
                                    fees.setName(tag);
                                    ArrayList<Fees.FeesTags> parentTags = new ArrayList<>();
                                    for (int j = 0; j < array.length(); j++) {
                                        jsonObject = array.optJSONObject(j);
                                        tag = jsonObject.keys().next();
                                        JSONArray a = jsonObject.optJSONArray(tag);
                                        if (a != null) {
                                            Fees.FeesTags feesTags = new Fees.FeesTags();
                                            feesTags.setName(tag);
                                            ArrayList<Fees.FeesTags.FeesTagsItem> items = new ArrayList<>();
                                            for (int index = 0; index < a.length(); index++) {
                                                jsonObject = a.optJSONObject(index);
                                                if (jsonObject != null) {
                                                    String n = jsonObject.keys().next();
                                                    Fees.FeesTags.FeesTagsItem item = new Fees.FeesTags.FeesTagsItem();
                                                    item.setName(n);
                                                    // An item whose value is not a number gets a bill of
                                                    // 0.
                                                    item.setBill(jsonObject.optDouble(n, 0));
                                                    items.add(item);
                                                }
                                            }
                                            feesTags.setTags(items);
                                            parentTags.add(feesTags);
                                        }
                                    }
                                    fees.setParentTags(parentTags);
                                    // Every group starts expanded.
                                    fees.setSelected(true);
                                    lists.add(fees);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                refreshRecyclerView();
            }

            @Override
            public void onFail(String failStr, int id, boolean needRelogin) {
                MyToast.showToast(FeesInfoActivity.this, failStr);
                cancelProgressDialog();
            }
        });
    }

    /**
     * Row 0 is the header, with both dropdown buttons and the group name tags; row n shows
     * lists.get(n-1) as a collapsible group with a nested list of sub-groups.
     */
    private class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // View type 1 is returned only for position 0 by getItemViewType; every other position
            // gets the default type from super.
            if (viewType == 1) {
                View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fees_info_top_item, parent, false);
                return new TopViewHolder(layout);
            } else {
                View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fees_info_item, parent, false);
                return new ItemViewHolder(layout);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (position == 0) {
                onBindTopViewHolder((TopViewHolder) holder);
            } else {
                onBindItemViewHolder((ItemViewHolder) holder, position - 1);
            }
        }

        public void onBindTopViewHolder(TopViewHolder holder) {
            holder.tvCate.setText(MyTextUtil.getStringDefaultEmpty(categoryName));
            // When subCategory is null, the sub-category text keeps whatever it showed before.
            if (subCategory != null) {
                holder.tvSubCate.setText(MyTextUtil.getStringDefaultEmpty(subCategory.getPriceName()));
            }
            holder.mtvg.setTextViews(tagList, false);
        }

        /**
         * Gets the index into lists, already shifted down by one from the adapter position. The
         * index is stored on the toggle button so its click handler can find the group.
         */
        public void onBindItemViewHolder(ItemViewHolder holder, int position) {
            Fees data = lists.get(position);
            holder.tvTitle.setText(data.getName());
            holder.btn.setTag(position);
            // An expanded group rotates its icon by 45 degrees and shows its nested list. A
            // collapsed group hides the nested list without dropping its adapter.
            if (data.isSelected()) {
                holder.ivIcon.setRotation(45);
                holder.mRecyclerView.setVisibility(View.VISIBLE);
                ArrayList<Fees.FeesTags> mTags = data.getParentTags();
                // A recycled holder keeps its nested adapter and only swaps in the new group's
                // sub-groups.
                if (holder.mItemAdapter == null) {
                    holder.mItemAdapter = new MyItemAdapter(mTags);
                    holder.mRecyclerView.setAdapter(holder.mItemAdapter);
                } else {
                    holder.mItemAdapter.setTagLists(mTags);
                    holder.mItemAdapter.notifyDataSetChanged();
                }
            } else {
                holder.ivIcon.setRotation(0);
                holder.mRecyclerView.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            // Always at least one row, so the header shows even before any fee list has loaded.
            return lists == null ? 1 : lists.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return 1;
            }
            return super.getItemViewType(position);
        }

        /**
         * Runs 50 ms later on the main thread, after the caller's scrollToPosition has brought the
         * target near the screen. It then smooth-scrolls with LinearTopSmoothScroller to the
         * adapter position, which already counts the header.
         */
        public void scrollItemToTop(int position) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(() -> {
                RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
                if (manager != null) {
                    LinearTopSmoothScroller scroller = new LinearTopSmoothScroller(FeesInfoActivity.this, false);
                    scroller.setTargetPosition(position);
                    manager.startSmoothScroll(scroller);
                }
            }, 50);
        }

        private class TopViewHolder extends RecyclerView.ViewHolder {

            private final TextView tvCate;
            private final TextView tvSubCate;
            private final MultipleTextViewGroup mtvg;

            public TopViewHolder(View itemView) {
                super(itemView);
                tvCate = itemView.findViewById(R.id.item_fees_tv_category);
                tvSubCate = itemView.findViewById(R.id.item_fees_tv_subcategory);
                mtvg = itemView.findViewById(R.id.dialog_price_add_cart_mtvg);

                itemView.findViewById(R.id.item_fees_btn_category).setOnClickListener(FeesInfoActivity.this);
                itemView.findViewById(R.id.item_fees_btn_subcategory).setOnClickListener(FeesInfoActivity.this);
                // A tap on the tag at index position expands that group if it is collapsed and
                // redraws only its row, at position+1. It then jumps to the row and smooth-scrolls
                // it to the top.
                mtvg.setOnMultipleTVItemClickListener((tv, position) -> {
                    if (!lists.get(position).isSelected()) {
                        lists.get(position).setSelected(true);
                        notifyItemChanged(position + 1);
                    }
                    mRecyclerView.scrollToPosition(position + 1);
                    scrollItemToTop(position + 1);
                });
            }
        }

        private class ItemViewHolder extends RecyclerView.ViewHolder {

            private final View btn;
            private final ImageView ivIcon;
            private final TextView tvTitle;
            private final RecyclerView mRecyclerView;
            private MyItemAdapter mItemAdapter;

            public ItemViewHolder(View itemView) {
                super(itemView);
                btn = itemView.findViewById(R.id.fi_btn_check);
                ivIcon = itemView.findViewById(R.id.fi_iv_icon);
                tvTitle = itemView.findViewById(R.id.fi_tv_title);
                mRecyclerView = itemView.findViewById(R.id.fi_recyclerview);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(FeesInfoActivity.this));

                // Toggles the group whose index was stored in the tag at bind time and redraws
                // only that row, at adapter position position+1.
                btn.setOnClickListener(v -> {
                    int position = (int) v.getTag();
                    Fees data = lists.get(position);
                    data.setSelected(!data.isSelected());
                    notifyItemChanged(position + 1);
                });
            }
        }

        /**
         * Lists the sub-groups of one group; each sub-group row holds its items as views built by
         * hand, with names and bills formatted by one DecimalFormat.
         */
        private class MyItemAdapter extends RecyclerView.Adapter<MyItemAdapter.ViewHolder> {

            private ArrayList<Fees.FeesTags> tagLists;
            private final DecimalFormat df;

            public MyItemAdapter(ArrayList<Fees.FeesTags> tagLists) {
                this.tagLists = tagLists;
                df = Util.getDecimalFormat();
            }

            /**
             * Only swaps the list; the caller must notify the adapter afterwards, as
             * onBindItemViewHolder does.
             */
            public void setTagLists(ArrayList<Fees.FeesTags> tagLists) {
                this.tagLists = tagLists;
            }

            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fees_info_item_sub_view, parent, false);
                return new ViewHolder(layout);
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                Fees.FeesTags tag = tagLists.get(position);
                holder.tvTitle.setText(MyTextUtil.getStringDefaultEmpty(tag.getName()));
                // Clears the item views left from an earlier bind before adding this sub-group's
                // items, so recycled rows do not pile up items.
                holder.itemLayout.removeAllViews();
                ArrayList<Fees.FeesTags.FeesTagsItem> items = tag.getTags();
                if (items != null) {
                    for (int i = 0; i < items.size(); i++) {
                        // Passing i > 0 shows the top divider on every item except the first.
                        View view = createTagItemView(items.get(i), i > 0);
                        holder.itemLayout.addView(view);
                    }
                }
            }

            /**
             * Inflates one item row showing the item name and its bill formatted with df.
             */
            private View createTagItemView(Fees.FeesTags.FeesTagsItem item, boolean isShowLine) {
                View view = View.inflate(FeesInfoActivity.this, R.layout.item_fees_info_item_sub_view_item, null);
                final TextView name = view.findViewById(R.id.fisi_tv_name);
                final TextView bill = view.findViewById(R.id.fisi_tv_bill);
                view.findViewById(R.id.fisi_top_line).setVisibility(isShowLine ? View.VISIBLE : View.GONE);
                name.setText(item.getName());
                bill.setText(df.format(item.getBill()));
                return view;
            }

            @Override
            public int getItemCount() {
                // A null tag list shows no rows.
                return tagLists == null ? 0 : tagLists.size();
            }

            private class ViewHolder extends RecyclerView.ViewHolder {

                private final TextView tvTitle;
                private final LinearLayout itemLayout;

                public ViewHolder(View itemView) {
                    super(itemView);
                    tvTitle = itemView.findViewById(R.id.fis_tv_name);
                    itemLayout = itemView.findViewById(R.id.fis_item_layout);
                }
            }
        }
    }

}
