/*
 * Lets the user pick one shop category for publishing and returns it to the caller. On create it
 * fetches the categories for the current service id, parses each JSON item into a Category with
 * the shared Gson, and marks as selected the item whose id equals the category_id extra.
 * selectedIndex is the shared state: the loader sets it, the adapter draws the check image from
 * it, row taps change it, and the save button is enabled only while it is not -1. Saving returns
 * the chosen id and name with RESULT_OK.
 */
package com.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.application.DaowayApplication;
import com.android.bean.Category;
import com.android.daowaymerchant.R;
import com.android.view.MyToast;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 发布-店铺分类选择页面
 */
public class PublishCategoryActivity extends MyBaseActivity {

    private Button btnSave;
    private RecyclerView mRecyclerView;
    private PublishCategoryAdapter mCategoryAdapter;
    private ArrayList<Category> categoryList;
    /**
     * Position in categoryList of the chosen item, where -1 means none; it stays -1 after a load
     * when no loaded id matches category_id.
     */
    private int selectedIndex = -1;
    private String categoryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_category);
        categoryId = getIntent().getStringExtra("category_id");
        findViewById(R.id.publish_category_btn_back).setOnClickListener(this);
        btnSave = (Button) findViewById(R.id.publish_category_btn_save);
        btnSave.setOnClickListener(this);
        btnSave.setSelected(true);
        mRecyclerView = (RecyclerView) findViewById(R.id.publish_category_grid_category);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        loadCategoryList();
    }

    private void loadCategoryList() {
        String url = DaowayApplication.BASE_URL + "/daoway/rest/category/for_publish?serviceId=" + DaowayApplication.getServiceId();
        DownloadTask task = new DownloadTask();
        task.cookieStatus = 2;
        task.mUrl = url;
        task.mTag = "loadCategoryList";
        task.mId = task.mTag;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject json) {
                // A missing data array yields an empty list, which still clears the old items and
                // refreshes the view.
                JSONArray array = json.optJSONArray("data");
                ArrayList<Category> list = new ArrayList<>();
                if (array != null) {
                    Gson gson = GsonFactory.getSingletonGson();
                    for (int i = 0; i < array.length(); i++) {
                        json = array.optJSONObject(i);
                        Category temp = gson.fromJson(json.toString(), Category.class);
                        // TextUtils.equals treats two nulls as equal; when several items share the
                        // id the last one wins, since the loop keeps overwriting selectedIndex.
                        if (TextUtils.equals(temp.getId(), categoryId)) {
                            selectedIndex = i;
                        }
                        list.add(temp);
                    }
                }
                // categoryList is created on the first response and refilled in place afterwards,
                // so the adapter, which reads this field directly, sees the new items.
                if (categoryList == null) {
                    categoryList = new ArrayList<>();
                } else {
                    categoryList.clear();
                }
                categoryList.addAll(list);
                refreshListView();
                cancelProgressDialog();
            }

            @Override
            public void onFail(String errMsg, int statusCode, boolean isShow) {
                MyToast.showDialog(PublishCategoryActivity.this, errMsg);
                cancelProgressDialog();
            }
        });
    }

    private void refreshListView() {
        // The adapter is created on the first refresh only; later refreshes just notify it that
        // the data changed.
        if (mCategoryAdapter == null) {
            mCategoryAdapter = new PublishCategoryAdapter();
            mRecyclerView.setAdapter(mCategoryAdapter);
        } else {
            mCategoryAdapter.notifyDataSetChanged();
        }
        // Index 0 is the first row, so only a later selection triggers a scroll to bring it into
        // view.
        if (selectedIndex > 0) {
            mRecyclerView.scrollToPosition(selectedIndex);
        }
        refreshSaveBtnStatus();
    }

    private void refreshSaveBtnStatus() {
        if (btnSave != null) {
            // Enabled exactly when an item is chosen; after a load with no match selectedIndex is
            // -1 and save stays disabled.
            btnSave.setEnabled(selectedIndex != -1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void myOnClick(View v) {
        int id = v.getId();
        if(id == R.id.publish_category_btn_back){
            finish();
        } else if (id == R.id.publish_category_btn_save) {
            // Guards the list lookup below, which needs a valid index; with none chosen a toast is
            // shown instead.
            if (selectedIndex < 0) {
                MyToast.showToast(this, "请选择店铺分类", true);
                return;
            }
            // The caller receives category_id and category_name in the result Intent.
            Category item = categoryList.get(selectedIndex);
            String cid = item.getId();
            Intent intent = new Intent();
            intent.putExtra("category_id", cid);
            intent.putExtra("category_name", item.getName());
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * As an inner class it reads categoryList and selectedIndex straight from the activity rather
     * than holding its own copy.
     */
    public class PublishCategoryAdapter extends RecyclerView.Adapter<PublishCategoryAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_publish_category, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            Category item = categoryList.get(position);
            // The position is stored as the row's tag; the click listener reads it back to learn
            // which row was tapped.
            holder.mItem.setTag(position);
            // The divider above a row is hidden for the first row only.
            holder.mTopLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            holder.mTvName.setText(item.getName());
            ArrayList<String> tagList = item.getTags();
            // Tags are joined with slashes, e.g. ["A","B","C"] becomes "A/B/C"; an empty tag list
            // gives an empty line.
            StringBuilder sb = new StringBuilder();
            for (String tag : tagList) {
                if (sb.length() > 0) {
                    sb.append("/");
                }
                sb.append(tag);
            }
            holder.mTvCat.setText(sb.toString());
            if (selectedIndex == position) {
                holder.mCheckBox.setImageResource(R.mipmap.img_shop_category_selected);
            } else {
                holder.mCheckBox.setImageResource(R.mipmap.img_shop_category_unselected);
            }
        }

        @Override
        public int getItemCount() {
            return categoryList == null ? 0 : categoryList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public View mTopLine;
            public ImageView mCheckBox;
            public TextView mTvName;
            public TextView mTvCat;
            public View mItem;

            public ViewHolder(View itemView) {
                super(itemView);
                mTopLine = itemView.findViewById(R.id.item_category_top_line);
                mCheckBox = (ImageView) itemView.findViewById(R.id.item_category_check_img);
                mTvName = (TextView) itemView.findViewById(R.id.item_category_tv_name);
                mTvCat = (TextView) itemView.findViewById(R.id.item_category_tv_cat);
                mItem = itemView;
                mItem.setOnClickListener(onClickListener);
            }

            /**
             * Created once per holder; because the tag is rebound on every bind, a recycled row
             * still reports its current position.
             */
            View.OnClickListener onClickListener = new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    selectedIndex = (int) view.getTag();
                    // Redraws every row so the old check image turns off and the new one turns on,
                    // then updates the save button.
                    notifyDataSetChanged();
                    refreshSaveBtnStatus();
                }
            };
        }
    }
}
