/*
 * Lets a technician pick up to two skill labels from categories the server supplies, then saves
 * the choice. onCreate reads the "dwid" and comma-separated "tags" extras, seeds myLabelList with
 * the current tags and calls loadLabelData, which fills labelList and hands it to the outer list.
 * Each category row holds a nested three-column grid whose items toggle membership in myLabelList,
 * and binding reads the same list to pick highlight colors. Submit joins the selection back into
 * one comma-separated string, posts it, sets RESULT_OK and closes the screen about a second later.
 */
package com.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.application.DaowayApplication;
import com.android.bean.Label;
import com.android.control.tool.DisplayUtil;
import com.android.control.tool.MyTextUtil;
import com.android.daowaymerchant.R;
import com.android.view.MyToast;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;
import com.fentalix.controler.tools.download.RequestParams;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

public class ModifyTechLabelActivity extends MyBaseActivity {

    private RecyclerView mRecyclerView;
    private MyAdapter mAdapter;
    /**
     * Categories from the last successful load; null until then, and getItemCount treats null as
     * zero rows.
     */
    private ArrayList<Label> labelList;
    private Button btnSubmit;
    private String dwid;
    /**
     * Current selection in the order it was made, which is also the order sent on submit; matched
     * to tag names by exact string equality.
     */
    private ArrayList<String> myLabelList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tech_label);

        dwid = getIntent().getStringExtra("dwid");
        String tags = getIntent().getStringExtra("tags");

        btnSubmit = findViewById(R.id.job_label_btn_submit);
        // The back and submit buttons both register the activity itself, and myOnClick dispatches
        // on the view id.
        btnSubmit.setOnClickListener(this);

        findViewById(R.id.job_label_btn_back).setOnClickListener(this);

        mRecyclerView = findViewById(R.id.job_label_recyclerview);
        // Vertical list with one row per category; each row sets up its own grid in ViewHolder.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        myLabelList = new ArrayList<>();
        // No trimming is done, so "A,B" gives ["A","B"] but "A, B" gives ["A"," B"], and " B" will
        // not match a server tag named "B"; trailing empty pieces are dropped by split.
        if(!MyTextUtil.isEmptyString(tags)) {
            String[] split = tags.split(",");
            myLabelList.addAll(Arrays.asList(split));
        }

        // Dims the submit button before any data arrives when no tags were passed in.
        refreshMeLabelLayout(myLabelList);

        loadLabelData();
    }

    @Override
    protected void myOnClick(View v) {
        int id = v.getId();
        if(id == R.id.job_label_btn_back) {
            finish();
        }
        else if(id == R.id.job_label_btn_submit) {
            modifyMeInfo();
        }
    }

    /**
     * Only changes opacity, 1.0 with at least one selection and 0.5 with none; the button stays
     * clickable, so modifyMeInfo does its own empty check.
     */
    private void refreshMeLabelLayout(ArrayList<String> list) {
        int size = list.size();
        if(size > 0) {
            btnSubmit.setAlpha(1.0f);
        }
        else {
            btnSubmit.setAlpha(0.5f);
        }


    }

    private void loadLabelData() {

        showProgressDialog();

        // dwid is concatenated into the path as is; the request has no body parameters, unlike the
        // submit request.
        String url = DaowayApplication.BASE_URL + "/daoway/rest/technician/" + dwid + "/getMytagsList";
        String tag = "loadLabelData";
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.mTag = tag;
        task.mId = tag;
        task.cookieStatus = 2;

        DownloadCenter.getInstance(this).start(task, new MyDownloadListener(){

            @Override
            public void onSuccess(JSONObject resopnese) {

                // A response without a "tags" array leaves labelList empty, and the view is still
                // refreshed, showing no rows.
                JSONArray array = resopnese.optJSONArray("tags");
                // Reuses the same list on reloads; the adapter reads the labelList field at bind
                // time, so clearing and refilling is enough.
                if(labelList == null) {
                    labelList = new ArrayList<>();
                }
                else {
                    labelList.clear();
                }

                if(array != null) {
                    Gson gson = GsonFactory.getSingletonGson();
                    for(int i = 0; i < array.length(); i++) {
                        JSONObject object = array.optJSONObject(i);
                        // Each array element becomes one Label through Gson, supplying the
                        // category name and tag list used in binding.
                        Label label = gson.fromJson(object.toString(), Label.class);
                        labelList.add(label);
                    }
                }

                cancelProgressDialog();

                // Runs after the list is filled, so the adapter never sees a partly built list.
                refreshLabelView();
            }

            @Override
            public void onFail(String errormsg, int code, boolean isNetworkError) {
                MyToast.showToast(ModifyTechLabelActivity.this, errormsg, isNetworkError);
                cancelProgressDialog();
            }

        });

    }

    /**
     * The first call creates and attaches the adapter; later calls only tell it the data changed.
     */
    private void refreshLabelView() {
        if(mAdapter == null) {
            mAdapter = new MyAdapter();
            mRecyclerView.setAdapter(mAdapter);
        }
        else {
            mAdapter.notifyDataSetChanged();
        }
    }

    private void modifyMeInfo() {

        // Guards submission because the dimmed button can still be tapped; the dialog returns
        // before any request is made.
        if(myLabelList.size() == 0) {
            MyToast.showDialog(this, "请选择职业技能");
            return;
        }
        // Joins with commas and no spaces, e.g. ["A","B"] becomes "A,B", the same shape the "tags"
        // extra is split from.
        StringBuilder sb = new StringBuilder();
        for(String str : myLabelList) {
            if(sb.length() > 0) {
                sb.append(",");
            }
            sb.append(str);
        }
        String mytags = sb.toString();

        showProgressDialog();

        String url = DaowayApplication.BASE_URL + "/daoway/rest/technician/" + dwid + "/modify";
        RequestParams requestParams = new RequestParams();
        // Sent as a POST form with the platform marker and the joined tags.
        requestParams.setPost(true);
        requestParams.addBodyParameter("platform", "android");
        requestParams.addBodyParameter("mytags", mytags);

        String tag = "updateTechTags";
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.requestParams = requestParams;
        task.mTag = tag;
        task.mId = tag;
        task.cookieStatus = 2;

        DownloadCenter.getInstance(this).start(task, new MyDownloadListener(){

            @Override
            public void onSuccess(JSONObject resopnese) {
                cancelProgressDialog();

                MyToast.showToast(ModifyTechLabelActivity.this, "修改成功");
                // The result is set before the delayed finish so the calling screen receives
                // RESULT_OK when this one closes.
                setResult(Activity.RESULT_OK);

                // The one-second delay leaves the success toast visible; the isFinishing check
                // skips finish if the user already left with back.
                Handler mHandler = new Handler(Looper.getMainLooper());
                mHandler.postDelayed(() -> {
                    if(!isFinishing()) {
                        finish();
                    }
                }, 1000);

            }

            @Override
            public void onFail(String errormsg, int code, boolean isNetworkError) {
                cancelProgressDialog();
                MyToast.showToast(ModifyTechLabelActivity.this, errormsg, isNetworkError);
            }

        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 111 with RESULT_OK is handled; it opens MainActivity and closes this
        // screen, and other results are ignored.
        if(requestCode == 111 && resultCode == Activity.RESULT_OK) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    private class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_label_layout, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Binds one category: its name in the header and its tag strings in the nested grid.
            Label label = labelList.get(position);
            holder.tvCate.setText(label.getCategoryName());

            // Each holder keeps one nested adapter; on recycling, setLists swaps in the new
            // category's tags instead of building a new adapter.
            if(holder.mAdapter == null) {
                holder.mAdapter = new MyLabelAdapter(label.getTags());
                holder.recyclerView.setAdapter(holder.mAdapter);
            }
            else {
                holder.mAdapter.setLists(label.getTags());
                holder.mAdapter.notifyDataSetChanged();
            }

        }

        @Override
        public int getItemCount() {
            return labelList == null ? 0 : labelList.size();
        }

        private class ViewHolder extends RecyclerView.ViewHolder {

            private final TextView tvCate;
            private final RecyclerView recyclerView;
            private MyLabelAdapter mAdapter;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                tvCate = itemView.findViewById(R.id.item_label_tv_cate);
                recyclerView = itemView.findViewById(R.id.item_label_recyclerview);
                // Three equal columns per row, so for example seven tags fill three rows, with the
                // last row holding one tag.
                recyclerView.setLayoutManager(new GridLayoutManager(ModifyTechLabelActivity.this, 3, RecyclerView.VERTICAL, false));
            }
        }

        private class MyLabelAdapter extends RecyclerView.Adapter<MyLabelAdapter.ItemViewHolder> {

            private ArrayList<String> lists;

            public MyLabelAdapter(ArrayList<String> lists) {
                this.lists = lists;
            }

            public void setLists(ArrayList<String> lists) {
                this.lists = lists;
            }

            @NonNull
            @Override
            public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

                // The item view is a bare TextView; its size, margins and click handling are set
                // in ItemViewHolder.
                TextView textView = new TextView(ModifyTechLabelActivity.this);
                return new ItemViewHolder(textView);
            }

            @Override
            public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {

                String str = lists.get(position);
                holder.tv.setText(str);

                // Highlight depends only on whether the tag text is in myLabelList, so a
                // preselected tag shows as selected in every category that lists it.
                if(myLabelList != null && myLabelList.contains(str)) {
                    holder.tv.setTextColor(ContextCompat.getColor(ModifyTechLabelActivity.this, R.color.text_4));
                    holder.tv.setBackgroundResource(R.drawable.view_stroke_r3_blue_eff9fb_bg);
                }
                else {
                    holder.tv.setTextColor(ContextCompat.getColor(ModifyTechLabelActivity.this, R.color.text_1));
                    holder.tv.setBackgroundResource(R.drawable.view_shape_r3_gray_bg);
                }

            }

            @Override
            public int getItemCount() {
                // A category whose tag list is null shows an empty grid.
                return lists == null ? 0 : lists.size();
            }

            private class ItemViewHolder extends RecyclerView.ViewHolder {
                private final TextView tv;

                public ItemViewHolder(@NonNull View itemView) {
                    super(itemView);
                    tv = (TextView) itemView;
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

                    int dp05 = DisplayUtil.dip2px(ModifyTechLabelActivity.this, 5);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Each tag cell is 40dp tall, with 5dp side margins and 10dp below for spacing
                    // between rows.
                    layoutParams.height = DisplayUtil.dip2px(ModifyTechLabelActivity.this, 40);
                    layoutParams.setMargins(dp05,0,dp05,dp05 * 2);
                    tv.setLayoutParams(layoutParams);
                    tv.setGravity(Gravity.CENTER);

                    // Toggle the tapped label; at most two may be selected
                    tv.setOnClickListener(v -> {
                        String str = ((TextView) v).getText().toString();
                        if(myLabelList == null) {
                            myLabelList = new ArrayList<>();
                        }
                        if(myLabelList.contains(str)) {
                            myLabelList.remove(str);
                        }
                        else {
                            // Deselecting is always allowed; adding a third label shows a dialog
                            // and leaves the selection and colors unchanged.
                            if(myLabelList.size() >= 2) {
                                MyToast.showDialog(ModifyTechLabelActivity.this, "最多可选2个");
                                return;
                            }
                            myLabelList.add(str);
                        }
                        // Updates the submit button's opacity first, then rebinds this grid so its
                        // colors match the new selection.
                        refreshMeLabelLayout(myLabelList);
                        notifyDataSetChanged();
                    });

                }
            }

        }
    }
}
