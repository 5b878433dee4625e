/*
 * Shows the current service's notices in a list. onCreate first renders any list already held by
 * OrderManager, or shows a progress dialog when there is none, and then requests fresh notices.
 * The response is merged with unread notices first, stored back in OrderManager and rendered.
 * serviceNoticeList is the backing list that refreshRecyclerView refills and the adapter reads by
 * position. Tapping a row opens its URL in MyWebviewActivity, and for an unread notice it also
 * posts a click request that marks that same list entry read on success.
 */
package com.android.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.application.DaowayApplication;
import com.android.bean.Notice;
import com.android.control.manager.OrderManager;
import com.android.daowaymerchant.R;
import com.android.view.MyToast;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;
import com.fentalix.controler.tools.download.RequestParams;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 通知
 */
public class ServiceNoticeActivity extends MyBaseActivity {

    /**
     * Starts as the list returned by OrderManager, and afterwards is refilled in place by
     * refreshRecyclerView, so the adapter always reads this one object.
     */
    private ArrayList<Notice> serviceNoticeList;
    private View nodataLayout;
    private RecyclerView mListView;
    private MyNoticeAdapter mNoticeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the activity is recreated from saved state it closes itself instead of rebuilding
        // the screen, so no request is started.
        if (savedInstanceState != null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_service_notice);
        findViewById(R.id.notice_btn_back).setOnClickListener(this);

        nodataLayout = findViewById(R.id.notice_nodata_bg);
        mListView = findViewById(R.id.notice_listview);
        serviceNoticeList = OrderManager.getInstance(this).getServiceNoticeList();
        mListView.setLayoutManager(new LinearLayoutManager(this));
        // A null or empty cached list gets the progress dialog instead of rows; both callbacks of
        // loadServiceNotice cancel it.
        if (serviceNoticeList != null && serviceNoticeList.size() > 0) {
            // A copy is passed because refreshRecyclerView clears serviceNoticeList before adding
            // the new items, and passing the same list would leave it empty.
            refreshRecyclerView(new ArrayList<>(serviceNoticeList));
        } else {
            showProgressDialog();
        }
        loadServiceNotice();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 获取后台数据
     */
    private void loadServiceNotice() {
        // The login user id goes in the path and the service id in the query string.
        String url = DaowayApplication.BASE_URL + "/daoway/rest/service/service_notice/"
                + DaowayApplication.getLoginUserId() + "?serviceId=" + DaowayApplication.getServiceId();
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.mTag = "loadServiceNotice";
        task.mId = "loadServiceNotice";
        task.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // A response without a "data" object skips the refresh and only cancels the
                // dialog, so any cached rows stay on screen.
                JSONObject data = jsonObject.optJSONObject("data");
                if (data != null) {
                    JSONArray readArray = data.optJSONArray("read");
                    JSONArray unreadArray = data.optJSONArray("unread");
                    ArrayList<Notice> beanList = new ArrayList<>();
                    Gson singleGson = GsonFactory.getSingletonGson();
                    // Unread notices are parsed first so they lead the list, and read ones follow
                    // with their flag forced true; e.g. 2 unread and 3 read give unread rows at
                    // positions 0–1 and read rows at 2–4.
                    if (unreadArray != null) {
                        for (int i = 0; i < unreadArray.length(); i++) {
                            Notice bean = singleGson.fromJson(unreadArray.optJSONObject(i).toString(), Notice.class);
                            beanList.add(bean);
                        }
                    }
                    if (readArray != null) {
                        for (int i = 0; i < readArray.length(); i++) {
                            Notice bean = singleGson.fromJson(readArray.optJSONObject(i).toString(), Notice.class);
                            bean.setRead(true);
                            beanList.add(bean);
                        }
                    }

                    // Caching the merged list lets the next opening show these rows before its own
                    // request returns.
                    OrderManager.getInstance(ServiceNoticeActivity.this)
                            .setServiceNoticeList(beanList);

                    refreshRecyclerView(beanList);
                }
                cancelProgressDialog();
            }

            @Override
            public void onFail(String msg, int httpResult, boolean isCache) {
                // On failure the message is toasted and whatever rows are already shown are left
                // unchanged.
                MyToast.showToast(ServiceNoticeActivity.this, msg);
                cancelProgressDialog();
            }
        });
    }


    /**
     * 根据数据刷新列表
     */
    private void refreshRecyclerView(ArrayList<Notice> beanList) {


        // Clearing and refilling, instead of reassigning, keeps the list object the adapter reads.
        if (serviceNoticeList == null) {
            serviceNoticeList = new ArrayList<Notice>();
        } else {
            serviceNoticeList.clear();
        }
        // 显示无数据提示
        if (beanList == null || beanList.isEmpty()) {
            nodataLayout.setVisibility(View.VISIBLE);
        } else {
            nodataLayout.setVisibility(View.GONE);
            serviceNoticeList.addAll(beanList);
        }

        // The first call attaches the adapter, and later calls redraw the whole list.
        if (mNoticeAdapter == null) {
            mNoticeAdapter = new MyNoticeAdapter();
            mListView.setAdapter(mNoticeAdapter);
        } else {
            mNoticeAdapter.notifyDataSetChanged();
        }
    }


    private class MyNoticeAdapter extends RecyclerView.Adapter<MyNoticeAdapter.ViewHolder> {
        private final SimpleDateFormat sdf;

        public MyNoticeAdapter() {
            // One date formatter per adapter, producing day-only text such as 2020-01-31.
            sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View recyclerItem = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_service_notice, parent, false);
            return new ViewHolder(recyclerItem);
        }

        @Override
        public void onBindViewHolder(@NonNull MyNoticeAdapter.ViewHolder holder, int position) {
            Notice notice = serviceNoticeList.get(position);
            // The position is stored as a tag because each holder's click listener is set once,
            // and rebinding updates the tag to the row now shown.
            holder.itemLayout.setTag(position);
            // The Date constructor treats modifyTime as epoch milliseconds.
            String sTime = sdf.format(new Date(notice.getModifyTime()));
            holder.tvTime.setText(sTime);
            if (notice.isRead()) {
                holder.tvTitle.setText(notice.getTitle());
            } else {
                // 给标题添加图标
                String sTitle = notice.getTitle();
                int len = sTitle.length();
                Drawable drawable = ContextCompat.getDrawable(ServiceNoticeActivity.this, R.mipmap.img_notice_new);
                if (drawable != null) {
                    // ImageSpan sizes the image from the drawable's bounds, which start empty, so
                    // without this no icon would be drawn.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                }


                ImageSpan imgSpan = new ImageSpan(drawable);

                // The placeholder word is replaced by the image. For the title "Sale", len is 4,
                // giving "Sale icon", and the span covers indices 5 to 9, exactly "icon", after
                // the space at index 4.
                SpannableString spanString = new SpannableString(sTitle + " icon");
                spanString.setSpan(imgSpan, len + 1, len + 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.tvTitle.setText(spanString);
            }
        }

        @Override
        public int getItemCount() {
            // Returns zero while the backing list is null.
            return serviceNoticeList == null ? 0 : serviceNoticeList.size();
        }

        private class ViewHolder extends RecyclerView.ViewHolder {

            private final TextView tvTitle;
            private final TextView tvTime;
            private final View itemLayout;

            public ViewHolder(View viewItem) {
                super(viewItem);
                tvTitle = viewItem.findViewById(R.id.item_notice_title);
                tvTime = viewItem.findViewById(R.id.item_notice_time);
                itemLayout = viewItem.findViewById(R.id.item_notice_btn_item);
                // 点击事件
                itemLayout.setOnClickListener(v -> {
                    int position = (int) v.getTag();
                    Notice bean = serviceNoticeList.get(position);
                    // Only an unread notice sends the click request, but every tap opens the web
                    // page.
                    if (!bean.isRead()) {
                        noticeClick(bean.getId(), position);
                    }

                    Intent intent = new Intent(ServiceNoticeActivity.this, MyWebviewActivity.class);
                    intent.putExtra("url", bean.getUrl());
                    intent.putExtra("isShowTitle", true);
                    startActivity(intent);
                });
            }
        }
    }


    /**
     * 通知读状态访问
     */
    protected void noticeClick(String noticeId, final int position) {
        RequestParams params = new RequestParams();
        params.setPost(true);
        params.addBodyParameter("serviceId", DaowayApplication.getServiceId());
        params.addBodyParameter("noticeId", noticeId);
        String url = DaowayApplication.BASE_URL + "/daoway/rest/service/service_notice_click";
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.mTag = "noticeClick";
        // Putting the notice id in the task id gives each notice's request its own id.
        task.mId = "noticeClick" + noticeId;
        task.requestParams = params;
        task.cookieStatus = 2;
        task.cookiePath = "linjiacookie";
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // The entry at the position captured when tapped is flagged read. The adapter is
                // not notified here, so the icon stays until that row is bound again.
                if (serviceNoticeList != null) {
                    Notice bean = serviceNoticeList.get(position);
                    bean.setRead(true);
                }
            }

            @Override
            public void onFail(String msg, int httpResult, boolean isCache) {
            }
        });
    }

    @Override
    protected void myOnClick(View v) {
        // Handles the back button that onCreate registered with this activity as its listener.
        if (v.getId() == R.id.notice_btn_back) {
            finish();
        }
    }

}
