/*
 * Shows a four-column grid of library images filtered by a category and a sub-category (tag), and
 * returns the URL of the image the user taps when submit is pressed. onCreate reads the starting
 * filters from the intent and loads the first page. loadPriceImages fetches pages of 50 into
 * picLists and hands off to refreshRecyclerView. Two dropdown grids change the filters, and both
 * restart loading from the first page. currUrl holds the selection across reloads, and the submit
 * button is enabled only while that URL is present in the loaded list.
 */
package com.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.application.DaowayApplication;
import com.android.bean.Category;
import com.android.control.MyImageLoader;
import com.android.control.manager.CategoryManager;
import com.android.control.tool.DisplayUtil;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.MyToast;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;
import com.fentalix.controler.tools.download.RequestParams;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PriceGalleryActivity extends MyBaseActivity {

    /**
     * Sentinel label shown as the first entry of both pickers. When categoryName or tagsName
     * equals it, that filter is left out of the request.
     */
    private static final String CATEGORY_TEXT_ALL = "全部";

    private TextView tvCategory1;
    private TextView tvCategory2;
    private View categoryLine;
    private ImageView ivArrow1;
    private ImageView ivArrow2;
    private RecyclerView mCateRecyclerView1;
    private RecyclerView mCateRecyclerView2;
    private Button btnSubmit;
    private XRecyclerView mRecyclerView;
    private MyAdapter mAdapter;

    /**
     * Image URLs collected across all pages loaded so far. It stays null until the first
     * successful response, is cleared on refresh and is appended to on load-more.
     */
    private ArrayList<String> picLists;

    /** 分类名称 */
    private String categoryName;
    /** 价格分类名称 */
    private String tagsName;

    /**
     * Side length in pixels of each square grid cell, computed once in onCreate and read by every
     * ViewHolder.
     */
    private int imgWH;

    private View nodataLayout;

    /** 商品分类列表 */
    private ArrayList<Category> categoryTagsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_gallery);

        categoryName = getIntent().getStringExtra("category_name");
        tagsName = getIntent().getStringExtra("tags_name");

        findViewById(R.id.pg_btn_back).setOnClickListener(this);

        findViewById(R.id.pg_btn_category_1).setOnClickListener(this);
        findViewById(R.id.pg_btn_category_2).setOnClickListener(this);

        nodataLayout = findViewById(R.id.no_data_layout);
        ((TextView) findViewById(R.id.no_data_tv_msg)).setText("暂无相关分类图片");

        tvCategory1 = findViewById(R.id.pg_tv_category_1);
        tvCategory2 = findViewById(R.id.pg_tv_category_2);
        categoryLine = findViewById(R.id.pg_category_line);

        ivArrow1 = findViewById(R.id.pg_iv_category_arrow_1);
        ivArrow2 = findViewById(R.id.pg_iv_category_arrow_2);

        mCateRecyclerView1 = findViewById(R.id.pg_category_recyclerview_1);
        mCateRecyclerView2 = findViewById(R.id.pg_category_recyclerview_2);

        mCateRecyclerView1.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        mCateRecyclerView2.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        // The tag records which category the second picker was built for. It is set before the
        // empty-name default below, so it may hold null or the raw extra, which forces the first
        // showCategory(2) to build the list.
        tvCategory2.setTag(categoryName);

        btnSubmit = findViewById(R.id.pg_btn_submit);
        btnSubmit.setOnClickListener(this);

        mRecyclerView = findViewById(R.id.pg_recyclerview);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        mRecyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);

        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadPriceImages(true);
            }

            @Override
            public void onLoadMore() {
                loadPriceImages(false);
            }
        });

        // A missing or empty extra becomes the sentinel, so the request sends no filter and the
        // header shows the sentinel label.
        if (MyTextUtil.isEmptyString(categoryName)) {
            categoryName = CATEGORY_TEXT_ALL;
        }
        if (MyTextUtil.isEmptyString(tagsName)) {
            tagsName = CATEGORY_TEXT_ALL;
        }

        tvCategory1.setText(Util.getStringDefaultEmpty(categoryName));
        tvCategory2.setText(Util.getStringDefaultEmpty(tagsName));

        // Four columns share the screen width minus 60dp. For example, on a 1080px screen where
        // 60dp is 180px, each cell is (1080 - 180) / 4 = 225px.
        imgWH = (int) ((Util.getScreenWidth(this) - DisplayUtil.dip2px(this, 60)) / 4f);
        loadPriceImages(true);
    }

    private void loadPriceImages(final boolean isRefresh) {
        // A refresh replaces the list, so the current selection may disappear; submit stays
        // disabled until refreshRecyclerView or onBindViewHolder finds currUrl in the new data.
        if (isRefresh) {
            btnSubmit.setAlpha(0.5f);
            btnSubmit.setEnabled(false);
        }

        RequestParams params = new RequestParams("POST");
        // The sentinel value is never sent; only real category and tag names become body
        // parameters.
        if (!TextUtils.equals(categoryName, CATEGORY_TEXT_ALL)) {
            params.addBodyParameter("category", categoryName);
        }
        if (!TextUtils.equals(tagsName, CATEGORY_TEXT_ALL)) {
            params.addBodyParameter("subCategory", tagsName);
        }
        // The paging offset is the count already loaded. A refresh always starts at 0, and a
        // load-more after two full pages starts at 100.
        int start = 0;
        if (!isRefresh && picLists != null) {
            start = picLists.size();
        }
        params.addBodyParameter("start", start);
        // The page size must match the 50 used in setNoMore below, otherwise end-of-list detection
        // breaks.
        params.addBodyParameter("size", "50");

        DownloadTask task = new DownloadTask();
        task.mUrl = DaowayApplication.BASE_URL + "/daoway/rest/imgLibrary/gettImgLibrary";
        task.requestParams = params;
        task.mTag = "loadMeetingDetails";
        task.mId = "loadMeetingDetails";
        task.cookieStatus = 2;

        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject response) {
                // An element without a "url" key still adds an entry, because optString returns an
                // empty string for a missing key.
                JSONArray array = response.optJSONArray("data");
                ArrayList<String> loadPicLists = new ArrayList<>();
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.optJSONObject(i);
                        if (object != null) {
                            String url = object.optString("url");
                            loadPicLists.add(url);
                        }
                    }
                }

                // The first response creates the list, a refresh empties it, and a load-more keeps
                // the existing items before appending.
                if (picLists == null) {
                    picLists = new ArrayList<>();
                } else if (isRefresh) {
                    picLists.clear();
                }
                picLists.addAll(loadPicLists);
                refreshRecyclerView();

                mRecyclerView.refreshComplete();
                mRecyclerView.loadMoreComplete();
                // A short page means the server has nothing further. For example, 30 items
                // returned stops load-more, while exactly 50 allows another request.
                mRecyclerView.setNoMore(loadPicLists.size() < 50);
                cancelProgressDialog();
            }

            @Override
            public void onFail(String msg, int errorNum, boolean needLogin) {
                // Both loading states are ended so the list can be pulled again; picLists is left
                // as it was.
                mRecyclerView.refreshComplete();
                mRecyclerView.loadMoreComplete();
                cancelProgressDialog();
                MyToast.showDialog(PriceGalleryActivity.this, msg);
            }
        });
    }

    /**
     * URL of the image the user selected, null until the first tap. It survives filter changes and
     * is returned to the caller on submit.
     */
    private String currUrl;

    /**
     * Must only be called once picLists is non-null, which holds because its only caller
     * initialises the list first.
     */
    private void refreshRecyclerView() {
        // Re-enables submit after a refresh disabled it, but only if the earlier selection is
        // still among the loaded URLs.
        if (!TextUtils.isEmpty(currUrl) && picLists.contains(currUrl)) {
            btnSubmit.setAlpha(1f);
            btnSubmit.setEnabled(true);
        }
        // The adapter is created lazily on the first result and reads picLists directly, so later
        // loads only need a notify.
        if (mAdapter == null) {
            mAdapter = new MyAdapter();
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
        if (picLists.size() > 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            nodataLayout.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            nodataLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The two dropdowns are mutually exclusive: opening one closes the other and resets its arrow.
     * The divider line is hidden only while the first picker is open.
     */
    @Override
    protected void myOnClick(View view) {
        int id = view.getId();
        if (id == R.id.pg_btn_back) {
            PriceGalleryActivity.this.finish();
        } else if (id == R.id.pg_btn_submit) {
            // Returns the selected URL under "url" with RESULT_OK. The button is only enabled when
            // currUrl matched a loaded URL.
            Intent intent = new Intent();
            intent.putExtra("url", currUrl);
            PriceGalleryActivity.this.setResult(RESULT_OK, intent);
            PriceGalleryActivity.this.finish();
        } else if (id == R.id.pg_btn_category_1) {
            if (mCateRecyclerView1.getVisibility() == View.VISIBLE) {
                categoryLine.setVisibility(View.VISIBLE);
                mCateRecyclerView1.setVisibility(View.GONE);
                ivArrow1.setRotation(0);
            } else {
                categoryLine.setVisibility(View.GONE);
                mCateRecyclerView1.setVisibility(View.VISIBLE);
                ivArrow1.setRotation(180);
                showCategory(1);

                mCateRecyclerView2.setVisibility(View.GONE);
                ivArrow2.setRotation(0);
            }
        } else if (id == R.id.pg_btn_category_2) {
            if (mCateRecyclerView2.getVisibility() == View.VISIBLE) {
                mCateRecyclerView2.setVisibility(View.GONE);
                ivArrow2.setRotation(0);
            } else {
                mCateRecyclerView2.setVisibility(View.VISIBLE);
                ivArrow2.setRotation(180);
                showCategory(2);

                mCateRecyclerView1.setVisibility(View.GONE);
                categoryLine.setVisibility(View.VISIBLE);
                ivArrow1.setRotation(0);
            }
        }
    }

    /**
     * If the shared cache is empty, it fetches the categories first. loadCategoryTagsList then
     * calls back into this method with the same index once data exists.
     */
    private void showCategory(int index) {
        categoryTagsList = CategoryManager.getInstance(this).getCategoryTagList();
        if (categoryTagsList == null || categoryTagsList.size() == 0) {
            loadCategoryTagsList(index);
            return;
        }
        if (index == 1) {
            // The first picker is built only once; later openings reuse the adapter, which reads
            // categoryTagsList live.
            if (mCateRecyclerView1.getAdapter() == null) {
                if (categoryTagsList != null && categoryTagsList.size() > 20) {
                    // With more than 20 categories the picker is capped at 200dp and scrolls;
                    // otherwise it keeps its layout height.
                    mCateRecyclerView1.getLayoutParams().height = DisplayUtil.dip2px(this, 200);
                }
                mCateRecyclerView1.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                    @NonNull
                    @Override
                    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                        TextView textView = new TextView(parent.getContext());
                        textView.setMinHeight(DisplayUtil.dip2px(parent.getContext(), 40));
                        textView.setGravity(Gravity.CENTER);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        textView.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.text_1));
                        // Choosing a category resets the tag filter to the sentinel, because tags
                        // belong to a category, then reloads from the first page.
                        textView.setOnClickListener(v -> {
                            categoryName = ((TextView) v).getText().toString();
                            tvCategory1.setText(categoryName);

                            mCateRecyclerView1.setVisibility(View.GONE);
                            categoryLine.setVisibility(View.VISIBLE);
                            ivArrow1.setRotation(0);

                            tagsName = CATEGORY_TEXT_ALL;
                            tvCategory2.setText(tagsName);

                            loadPriceImages(true);
                        });
                        return new RecyclerView.ViewHolder(textView) {};
                    }

                    @Override
                    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                        TextView textView = (TextView) holder.itemView;
                        // Position 0 is the sentinel, so data indices are shifted by one. Position
                        // 3 shows categoryTagsList.get(2).
                        if (position == 0) {
                            textView.setText(CATEGORY_TEXT_ALL);
                            return;
                        }
                        String categoryName = categoryTagsList.get(position - 1).getName();
                        String str = Util.getStringDefaultEmpty(categoryName);
                        textView.setText(str);
                    }

                    @Override
                    public int getItemCount() {
                        return categoryTagsList == null ? 1 : categoryTagsList.size() + 1;
                    }
                });
            }
        } else {
            // The second picker is rebuilt only when the category changed since it was last built,
            // which the tag on tvCategory2 tracks.
            if (mCateRecyclerView2.getAdapter() != null && tvCategory2.getTag() != null) {
                if (TextUtils.equals((CharSequence) tvCategory2.getTag(), categoryName)) {
                    return;
                }
            }
            tvCategory2.setTag(categoryName);
            // The list starts with the sentinel, then adds the tags of the category whose name
            // matches. If categoryName is the sentinel or is not found, only the sentinel appears.
            ArrayList<String> tags = new ArrayList<>();
            tags.add(CATEGORY_TEXT_ALL);
            for (int i = 0; i < categoryTagsList.size(); i++) {
                Category category = categoryTagsList.get(i);
                if (TextUtils.equals(categoryName, category.getName())) {
                    // addAll throws NullPointerException when getTags returns null. That case is
                    // caught, so the list falls back to the sentinel alone.
                    try {
                        tags.addAll(categoryTagsList.get(i).getTags());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
            // Height fits the rows, at 40dp each and four per row, rounding up. For example, 6
            // tags need 2 rows and 80dp; more than 20 tags are capped at 200dp and scroll.
            if (tags.size() > 20) {
                mCateRecyclerView2.getLayoutParams().height = DisplayUtil.dip2px(this, 200);
            } else {
                int line = tags.size() % 4 > 0 ? (tags.size() / 4 + 1) : (tags.size() / 4);
                mCateRecyclerView2.getLayoutParams().height = DisplayUtil.dip2px(this, line * 40);
            }
            mCateRecyclerView2.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @NonNull
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    TextView textView = new TextView(parent.getContext());
                    textView.setMinHeight(DisplayUtil.dip2px(parent.getContext(), 40));
                    textView.setGravity(Gravity.CENTER);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    textView.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.text_1));
                    // Changing only the tag keeps the category, closes the picker and reloads from
                    // the first page.
                    textView.setOnClickListener(v -> {
                        tagsName = ((TextView) v).getText().toString();
                        tvCategory2.setText(tagsName);

                        mCateRecyclerView2.setVisibility(View.GONE);
                        ivArrow2.setRotation(0);

                        loadPriceImages(true);
                    });

                    return new RecyclerView.ViewHolder(textView) {};
                }

                @Override
                public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                    String categoryName = tags.get(position);
                    TextView textView = (TextView) holder.itemView;
                    String str = Util.getStringDefaultEmpty(categoryName);
                    textView.setText(str);
                }

                @Override
                public int getItemCount() {
                    return tags.size();
                }
            });
        }
    }

    /**
     * Each array element is parsed with Gson into a Category and stored in the shared
     * CategoryManager, so later showCategory calls skip the request. The picker is filled only
     * when the result is non-empty; otherwise it stays open with no adapter.
     */
    private void loadCategoryTagsList(final int index) {
        showProgressDialog();
        CategoryManager.getInstance(this).loadCategoryTagsList(new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject response) {
                JSONArray array = response.optJSONArray("data");
                ArrayList<Category> list = new ArrayList<>();
                if (array != null && array.length() > 0) {
                    Gson gson = GsonFactory.getSingletonGson();
                    for (int i = 0; i < array.length(); i++) {
                        Category order = gson.fromJson(array.optJSONObject(i).toString(), Category.class);
                        list.add(order);
                    }
                }
                CategoryManager.getInstance(PriceGalleryActivity.this).setCategoryTagList(list);
                cancelProgressDialog();
                if (list.size() > 0) {
                    showCategory(index);
                }
            }

            @Override
            public void onFail(String msg, int errorNum, boolean needLogin) {
                MyToast.showToast(PriceGalleryActivity.this, msg, needLogin);
                cancelProgressDialog();
            }
        });
    }

    /**
     * Grid of image cells. A tap selects one URL, and the selected cell is drawn with a check mark
     * and a shade.
     */
    private class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        private class ViewHolder extends RecyclerView.ViewHolder {

            private final View topLine;
            private final ImageView ivPic;
            private final ImageView ivCheck;
            private final View itemShade;

            public ViewHolder(View root) {
                super(root);
                topLine = root.findViewById(R.id.item_top_line);
                ivPic = root.findViewById(R.id.item_iv_pic);
                ivCheck = root.findViewById(R.id.item_iv_check);
                itemShade = root.findViewById(R.id.item_shade);

                // The picture and its shade overlay are forced to the same square size, so the
                // shade covers exactly the image.
                ivPic.getLayoutParams().width = imgWH;
                ivPic.getLayoutParams().height = imgWH;

                itemShade.getLayoutParams().width = imgWH;
                itemShade.getLayoutParams().height = imgWH;

                ivPic.setOnClickListener(v -> {
                    // The URL comes from the tag set in onBindViewHolder. Submit is enabled only
                    // if that URL is in picLists. A full notify then redraws every cell, moving
                    // the check mark off the previous selection.
                    currUrl = (String) v.getTag();
                    for (String url : picLists) {
                        if (TextUtils.equals(url, currUrl)) {
                            btnSubmit.setAlpha(1f);
                            btnSubmit.setEnabled(true);
                            break;
                        }
                    }
                    MyAdapter.this.notifyDataSetChanged();
                });
            }
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_price_gallery_pic, parent, false);
            return new ViewHolder(root);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            String url = picLists.get(position);
            MyImageLoader.getInstance().loadRoundImageE(getContext(), url, R.mipmap.img_pic_default, 3, holder.ivPic);
            // The empty-string default keeps the tag non-null for the click listener's cast and
            // comparison.
            holder.ivPic.setTag(Util.getStringDefaultEmpty(url));
            // The top border shows only for the first row, matching the four columns of the grid's
            // layout manager.
            holder.topLine.setVisibility(position < 4 ? View.VISIBLE : View.GONE);
            // Rebinding the selected cell also re-enables submit, for example after a reload
            // brings the selection back into view.
            if (TextUtils.equals(url, currUrl)) {
                holder.ivCheck.setVisibility(View.VISIBLE);
                holder.itemShade.setVisibility(View.VISIBLE);
                btnSubmit.setAlpha(1f);
                btnSubmit.setEnabled(true);
            } else {
                holder.ivCheck.setVisibility(View.GONE);
                holder.itemShade.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return picLists == null ? 0 : picLists.size();
        }
    }
}
