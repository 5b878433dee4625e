/*
 * Lists the service areas passed in through the "scope_list" extra, lets the merchant delete one
 * with a server call, and opens AddServiceScopeActivity to add a circle area. The scopeList field
 * is the adapter's data, and both the delete and reload callbacks change it. Each change is
 * followed by refreshRecyclerView, which toggles the empty-state view and refreshes the adapter.
 * An add comes back through onActivityResult with request code 105, which reloads the whole list
 * from the server. A successful delete and a successful add both set RESULT_OK, so the caller can
 * tell the areas changed.
 */
package com.android.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.activity.dialog.MyConfirmDialog;
import com.android.application.DaowayApplication;
import com.android.bean.ServiceScope;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.ActionSheet;
import com.android.view.MyToast;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;
import com.fentalix.controler.tools.download.RequestParams;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 服务地址 的设置
 */
public class EditServiceScopeActivity extends MyBaseActivity {

    private RecyclerView mRecyclerView;
    /**
     * May be null when the intent has no "scope_list". getItemCount and refreshRecyclerView treat
     * null as empty, and loadServiceArea creates the list when it is missing.
     */
    private ArrayList<ServiceScope> scopeList;
    private String city;
    /**
     * Only passed on unchanged to AddServiceScopeActivity; this class never reads its values.
     */
    private double[] lat_lng;
    /**
     * Formats both the polygon area and the circle radius shown in each row.
     */
    private DecimalFormat df;
    private View noDataLayout;
    private MyAdapter mAdapter;
    /**
     * Held as a field so the delete request's success callback can dismiss it.
     */
    private MyConfirmDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit_service_scope);

        Intent intent = getIntent();
        city = intent.getStringExtra("city");
        lat_lng = intent.getDoubleArrayExtra("lat_lng");
        // Raw unchecked cast: the extra's items are later read as ServiceScope by position in
        // onBindViewHolder and the delete branch.
        scopeList = (ArrayList) intent.getSerializableExtra("scope_list");
        df = Util.getDecimalFormat();

        noDataLayout = findViewById(R.id.edit_scope_no_data_layout);

        TextView tvTitle = findViewById(R.id.edit_scope_tv_title);

        // Turning null into "" keeps the title from showing "null" and keeps URLEncoder.encode in
        // loadServiceArea from receiving null.
        if (MyTextUtil.isEmptyString(city)) {
            city = "";
        }

        tvTitle.setText(String.format(Locale.CHINA, "设置服务区域（%s）", city));

        mRecyclerView = findViewById(R.id.edit_scope_recyclerview);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The first call creates and attaches the adapter, after the layout manager is set.
        refreshRecyclerView();

    }

    /**
     * 刷新 列表界面
     */
    private void refreshRecyclerView() {

        // A null or empty list shows the no-data layout, but the adapter is still attached and
        // simply reports zero rows.
        if ((scopeList != null) && (scopeList.size() > 0)) {
            noDataLayout.setVisibility(View.GONE);
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
        }
        // The adapter reads the scopeList field directly, so later calls only need
        // notifyDataSetChanged, whether rows were removed or the list was cleared and refilled.
        if (mAdapter == null) {
            mAdapter = new MyAdapter();

            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void myOnClick(View view) {

        int id = view.getId();

        if (id == R.id.edit_scope_btn_back) {
            finish();

        } else if (id == R.id.edit_scope_btn_add_address) {

            // 添加服务地址
            setTheme(R.style.ActionSheetStyleiOS7);

            // Applies the ActionSheet style theme first, then builds a sheet with a cancel button
            // and two choices.
            ActionSheet.Builder builder = ActionSheet.createBuilder(this, getSupportFragmentManager());

            builder.setCancelButtonTitle("取消");
            builder.setOtherButtonTitles("圆形区域", "多边形区域");

            builder.setCancelableOnTouchOutside(true).setListener(new ActionSheet.ActionSheetListener() {
                @Override
                public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                }

                @Override
                public void onOtherButtonClick(ActionSheet actionSheet, int index) {

                    // Taps that Util.isFastDoubleClick reports as too quick are dropped, so one
                    // choice does not start two screens.
                    if(Util.isFastDoubleClick()){
                        return;
                    }

                    // Index 0 is the first choice, "圆形区域". Any other index, which here is the
                    // polygon choice, only shows a message and opens no screen.
                    if (index == 0) {
                        // 圆形区域
                        Intent intent = new Intent(EditServiceScopeActivity.this, AddServiceScopeActivity.class);
                        intent.putExtra("city", city);
                        intent.putExtra("lat_lng", lat_lng);

                        // onActivityResult matches this 105 to reload the list after a successful
                        // add.
                        startActivityForResult(intent, 105);

                    } else {
                        MyToast.showDialog(EditServiceScopeActivity.this, "新增多边形区域请登录PC商户后台(merchant.example)在“店铺设置”中进行操作");
                    }
                }
            });
            builder.show();

        } else if (id == R.id.item_search_scope_btn_delete) {

            try {
                // The tag is the row position stored in onBindViewHolder. A missing or non-Integer
                // tag, or a position outside the list, throws into the catch below and nothing
                // else happens.
                int position = (int) view.getTag();
                ServiceScope scope = scopeList.get(position);

                mDialog = new MyConfirmDialog(this);
                String message;
                // The message depends on the type: polygon and circle messages include getName(),
                // and any other type gets a generic question.
                if (TextUtils.equals(scope.getType(), "polygon")) {
                    message = String.format("确定要删除多边形区域(%s)吗？", scope.getName());
                } else if (TextUtils.equals(scope.getType(), "circle")) {
                    message = String.format("确定要删除圆形区域(中心点：%s)吗？", scope.getName());
                } else {
                    message = "确定要删除此区域吗？";
                }
                mDialog.setTitle(message);

                mDialog.setNegativeButton("取消", null);
                // The confirm button calls requestDeleteScope with the scope and position captured
                // here; the cancel button gets a null listener.
                mDialog.setPositiveButton("删除", v-> requestDeleteScope(scope, position));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 删除 服务地址
     *
     * @param scope 服务区域
     */
    private void requestDeleteScope(ServiceScope scope,int index) {
        // Both callbacks below cancel this progress dialog.
        showProgressDialog();

        RequestParams params = new RequestParams();
        params.setPost(true);
        // The body identifies the user, the scope's service and its city, and the scope's id goes
        // into the URL path.
        params.addBodyParameter("userId", DaowayApplication.getLoginUserId());
        params.addBodyParameter("serviceId", scope.getServiceId());
        params.addBodyParameter("city", scope.getCity());

        String url = DaowayApplication.BASE_URL + "/daoway/rest/service/" + scope.getId() + "/delServiceScope";
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.requestParams = params;
        task.mTag = "uploadCityList";
        task.mId = "uploadCityList";
        task.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject json) {
                cancelProgressDialog();
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                try {
                    // Removes by the position captured at tap time. An index past the list's end
                    // throws into the catch and leaves the list as it was, but RESULT_OK is still
                    // set below.
                    scopeList.remove(index);
                    refreshRecyclerView();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Tells the caller the areas changed, even though the screen stays open.
                setResult(RESULT_OK);
            }

            @Override
            public void onFail(String message, int flag, boolean isRelogin) {
                // On failure the list is untouched and mDialog is not dismissed.
                cancelProgressDialog();
                MyToast.showDialog(EditServiceScopeActivity.this, message);
            }
        });
    }

    /**
     * 加载服务区域数据
     */
    private void loadServiceArea() {

        // UTF-8 is a charset every Java platform supports, so the catch path, which would leave
        // the URL without a city filter, is not expected to run.
        String cityParam = "";
        try {
            cityParam = "&city=" + URLEncoder.encode(city, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The service id comes from the application, not from the scopes passed in, and the city
        // is the one normalised in onCreate.
        String url = DaowayApplication.BASE_URL + "/daoway/rest/service/getServiceScope?serviceId=" + DaowayApplication.getServiceId() + cityParam;

        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.mTag = "loadServiceArea2";
        task.mId = "loadServiceArea2";
        task.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override

            public void onSuccess(JSONObject json) {

                JSONArray dataArray = json.optJSONArray("data");

                // The list is cleared before parsing, so the response replaces the old rows
                // instead of adding to them. A missing "data" array leaves the list empty, and the
                // no-data layout then shows.
                if (scopeList == null) {
                    scopeList = new ArrayList<>();
                } else {
                    scopeList.clear();
                }
                // Rows are parsed into temp first and then added in one step before a single
                // refresh.
                ArrayList<ServiceScope> temp = new ArrayList<>();

                if (dataArray != null) {
                    JSONObject serviceScopeJson;
                    Gson gson = GsonFactory.getSingletonGson();
                    for (int i = 0; i < dataArray.length(); i++) {

                        serviceScopeJson = dataArray.optJSONObject(i);
                        // Each array element is turned back into a JSON string and read by Gson as
                        // a ServiceScope.
                        temp.add(gson.fromJson(serviceScopeJson.toString(), ServiceScope.class));

                    }
                }
                scopeList.addAll(temp);
                refreshRecyclerView();

            }

            @Override
            public void onFail(String message, int flag, boolean isRelogin) {
                // On failure the previously shown list stays, and the toast receives isRelogin.
                MyToast.showToast(EditServiceScopeActivity.this, message, isRelogin);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the add screen started with 105 triggers a reload, and the
        // caller is told the areas changed.
        if((requestCode == 105) && (resultCode == RESULT_OK)){
            loadServiceArea();
            setResult(RESULT_OK);
        }
    }

    private class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        public MyAdapter() {

        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_scope_result, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {

            ServiceScope scope = scopeList.get(position);

            // The delete branch of myOnClick reads this position to find the scope to remove.
            holder.btnDelete.setTag(position);

            // The divider line shows only above the first row.
            holder.topLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

            if (TextUtils.equals(scope.getType(), "polygon")) {
                Drawable drawable = ContextCompat.getDrawable(EditServiceScopeActivity.this, R.mipmap.img_address_scope_polygon);
                if (drawable != null) {
                    // setCompoundDrawables draws nothing unless bounds are set, so they are set to
                    // the drawable's own minimum size; a null drawable leaves the start slot
                    // empty.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                }
                holder.tvType.setCompoundDrawables(drawable, null, null, null);
                holder.tvType.setText("多边形区域");
                holder.tvTypeLabel.setText("区域名称");
                holder.tvUnit.setText("面积(km²)");
                holder.tvValue.setText(df.format(scope.getArea()));
            } else if (TextUtils.equals(scope.getType(), "circle")) {
                Drawable drawable = ContextCompat.getDrawable(EditServiceScopeActivity.this, R.mipmap.img_address_scope_circle);
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                }
                holder.tvType.setCompoundDrawables(drawable, null, null, null);
                holder.tvType.setText("圆形区域");
                holder.tvTypeLabel.setText("中心点");
                holder.tvUnit.setText("半径(km)");
                // The radius is divided by 1000 to match the km unit label: a radius of 2500
                // becomes 2.5 before df formats it.
                holder.tvValue.setText(df.format(scope.getRadius() / 1000d));
            }


            // Set for every type; a type other than polygon or circle changes only this view, so a
            // recycled holder keeps its earlier type, label, unit and value.
            holder.tvName.setText(scope.getName());
        }

        @Override
        public int getItemCount() {
            // A null list shows zero rows.
            if (scopeList == null) {
                return 0;
            }
            return scopeList.size();
        }

        private class ViewHolder extends RecyclerView.ViewHolder {
            private TextView tvType;
            private TextView tvTypeLabel;
            private TextView tvName;
            private View topLine;
            private TextView tvValue;
            private TextView tvUnit;
            private TextView btnDelete;

            public ViewHolder(View itemView) {
                super(itemView);
                topLine = itemView.findViewById(R.id.item_search_scope_top_line);
                tvType = itemView.findViewById(R.id.item_search_scope_tv_type);
                btnDelete = itemView.findViewById(R.id.item_search_scope_btn_delete);
                tvTypeLabel = itemView.findViewById(R.id.item_search_scope_tv_type_1);
                tvName = itemView.findViewById(R.id.item_search_scope_tv_name);
                tvUnit = itemView.findViewById(R.id.item_search_scope_tv_unit);
                tvValue = itemView.findViewById(R.id.item_search_scope_tv_value);

                // The activity itself is the click listener, and its myOnClick has the branch for
                // this button id.
                btnDelete.setOnClickListener(EditServiceScopeActivity.this);

            }
        }
    }

}
