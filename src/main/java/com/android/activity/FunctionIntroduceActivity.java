/*
 * Shows a list of service notices fetched from the server and opens one in a web page when tapped.
 * loadServiceNotice requests the list for the logged-in user and current service, turns the
 * "unread" and then the "read" JSON arrays into Notice objects, and passes them to
 * refreshRecyclerView. refreshRecyclerView copies them into serviceNoticeList, which the inner
 * adapter reads by position. The adapter marks unread titles with an inline icon. Tapping an
 * unread row reports the click through noticeClick and opens the notice URL in MyWebviewActivity.
 */
package com.android.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.application.DaowayApplication;
import com.android.bean.Notice;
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
 * 功能介绍
 * 显示服务通知的列表
 */
public class FunctionIntroduceActivity extends MyBaseActivity {
    private RecyclerView mListView;
    /**
     * Created on the first refresh and attached to mListView; later refreshes only notify it.
     */
    private MyNoticeAdapter mNoticeAdapter;
    /**
     * Backing list for the adapter, indexed by adapter position. It stays null until the first
     * successful load, and each refresh clears and refills the same instance.
     */
    private ArrayList<Notice> serviceNoticeList;
    /**
     * Made visible when a load returns no notices, hidden otherwise.
     */
    private View nodataLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated instance finishes at once instead of rebuilding its views, so the notice
        // list is never restored from saved state.
        if(savedInstanceState != null){
            finish();
            return;
        }
        setContentView(R.layout.activity_service_notice);
        findViewById(R.id.notice_btn_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.notice_tv_title)).setText("功能介绍");
        nodataLayout = findViewById(R.id.notice_nodata_bg);
        mListView = (RecyclerView) findViewById(R.id.notice_listview);
        mListView.setLayoutManager(new LinearLayoutManager(this));
        // Loads asynchronously; the list stays empty until the request succeeds.
        loadServiceNotice();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 请求网络，获取服务通知列表
     */
    private void loadServiceNotice(){
        // The progress dialog appears only while nothing is displayed yet, so a reload over an
        // existing list shows no dialog.
        if(serviceNoticeList == null || serviceNoticeList.size() == 0){
            showProgressDialog();
        }
        String url = DaowayApplication.BASE_URL+ "/daoway/rest/service/service_notice/"+ DaowayApplication.getLoginUserId()
                +"?app=DWS_CLOG&serviceId="+DaowayApplication.getServiceId();
        DownloadTask downloadTask = new DownloadTask();
        downloadTask.mUrl = url;
        downloadTask.mTag = "loadServiceNotice";
        downloadTask.mId = "loadServiceNotice";
        downloadTask.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(downloadTask, new MyDownloadListener(){
            @Override
            public void onSuccess(JSONObject data) {
                // If the response has no "data" object, the list is left unchanged; the dialog is
                // still cancelled below.
                JSONObject dataObj = data.optJSONObject("data");
                if(dataObj != null){
                    JSONArray readArray = dataObj.optJSONArray("read");
                    JSONArray unReadArray = dataObj.optJSONArray("unread");
                    ArrayList<Notice> list = new ArrayList<>();
                    Gson gson = GsonFactory.getSingletonGson();
                    // Unread notices go in first, so they sit at the top. For example, 2 unread
                    // and 3 read give positions 0–1 unread and 2–4 read.
                    if(unReadArray != null){
                        for(int i = 0; i < unReadArray.length(); i++){
                            list.add(gson.fromJson(unReadArray.optJSONObject(i).toString(), Notice.class));
                        }
                    }   
                    if(readArray != null){
                        for(int i = 0; i < readArray.length(); i++){
                            Notice notice = gson.fromJson(readArray.optJSONObject(i).toString(), Notice.class);
                            // Read state is set locally: every entry from the "read" array is
                            // flagged read, whatever its JSON says.
                            notice.setRead(true);
                            list.add(notice);
                        }
                    }
                    refreshRecyclerView(list);
                }
                cancelProgressDialog();
            }

            @Override
            public void onFail(String message, int errorCode, boolean isInternetBrokenOrTimeout) {
                // On failure the server message is shown as a toast and the current list stays as
                // it was.
                MyToast.showToast(FunctionIntroduceActivity.this, message);
                cancelProgressDialog();
            }
        });
    }

    /**
     * 刷新notice的recyclerView列表
     * @param list
     */
    private void refreshRecyclerView(ArrayList<Notice> list) {
        if(serviceNoticeList == null){
            serviceNoticeList = new ArrayList<>();
        }else{
            serviceNoticeList.clear();
        }
        // A null or empty result leaves serviceNoticeList empty and shows the no-data layout.
        if(list == null || list.size() == 0){
            nodataLayout.setVisibility(View.VISIBLE);
        }else{
            nodataLayout.setVisibility(View.GONE);
            serviceNoticeList.addAll(list);
        }

        // Attaching the adapter makes the RecyclerView read the items itself, so
        // notifyDataSetChanged is needed only when an adapter already exists.
        if(mNoticeAdapter == null){
            mNoticeAdapter = new MyNoticeAdapter();
            mListView.setAdapter(mNoticeAdapter);
        }else{
            mNoticeAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 用户点击某个notice后，上传至server
     * @param noticeId
     * @param position
     */
    protected void noticeClick(final String noticeId, final int position) {
        // Reports the click as a POST with userId, serviceId and noticeId as body parameters.
        RequestParams requestParams = new RequestParams();
        requestParams.setPost(true);
        requestParams.addBodyParameter("userId", DaowayApplication.getLoginUserId());
        requestParams.addBodyParameter("serviceId", DaowayApplication.getServiceId());
        requestParams.addBodyParameter("noticeId", noticeId);
        String url = DaowayApplication.BASE_URL+"/daoway/rest/service/service_notice_click";
        DownloadTask mDownloadTask = new DownloadTask();
        mDownloadTask.mUrl = url;
        mDownloadTask.mTag = "noticeClick";
        // The notice id is part of the task id, so clicks on different notices become separate
        // tasks.
        mDownloadTask.mId = "noticeClick"+noticeId;
        mDownloadTask.requestParams = requestParams;
        mDownloadTask.cookieStatus = 2;//携带cookie
        mDownloadTask.cookiePath = "linjiacookie";
        DownloadCenter.getInstance(this).start(mDownloadTask, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject data) {
                if(serviceNoticeList != null){
                    // Marks the item read in memory only; without a notify, the row keeps its
                    // "new" icon until it is rebound.
                    serviceNoticeList.get(position).setRead(true);
                }
            }
            @Override
            public void onFail(String message, int errorCode, boolean isInternetBrokenOrTimeout) {

            }
        });
    }

    @Override
    protected void myOnClick(View v) {
        if (v.getId() == R.id.notice_btn_back) {
            finish();
        }
    }

    /**
     * 显示通知列表的adapter
     */
    private class MyNoticeAdapter extends RecyclerView.Adapter<MyNoticeAdapter.ViewHolder>{
        /**
         * One formatter per adapter, used only from bind calls; it shows dates as yyyy-MM-dd.
         */
        private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_notice,parent,false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            Notice notice = serviceNoticeList.get(position);
            // The position is stored as a tag so the holder's click listener can find the notice.
            // It is rewritten on every bind because holders are recycled.
            holder.itemLayout.setTag(position);
            // getModifyTime is passed to Date as epoch milliseconds.
            holder.tvTime.setText(sdf.format(new Date(notice.getModifyTime())));
            if(notice.isRead()){
                holder.tvTitle.setText(notice.getTitle());
            }else{
                String title = notice.getTitle();
                // The image span covers the 4 characters of the appended " icon", from start+1 to
                // start+5. For title "Hi" (length 2) the text is "Hi icon" and the span is 3..7,
                // which leaves the space as a gap before the icon.
                int start = title.length();
                Drawable drawable = ContextCompat.getDrawable(FunctionIntroduceActivity.this, R.mipmap.img_notice_new);
                // ImageSpan draws the drawable within its bounds, so they are set here to its
                // minimum size.
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                ImageSpan imageSpan = new ImageSpan(drawable);
                SpannableString spannableString = new SpannableString(title + " icon");
                spannableString.setSpan(imageSpan,start + 1,start + 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.tvTitle.setText(spannableString);
            }
        }


        @Override
        public int getItemCount() {
            // Reports zero rows until the first load creates the list.
            return serviceNoticeList == null ? 0 : serviceNoticeList.size();
        }


        private class ViewHolder extends RecyclerView.ViewHolder {
            private final TextView tvTitle;
            private final TextView tvTime;
            private final View itemLayout;

            public ViewHolder(final View itemView) {
                super(itemView);
                tvTitle = itemView.findViewById(R.id.item_notice_title);
                tvTime = itemView.findViewById(R.id.item_notice_time);
                itemLayout = itemView.findViewById(R.id.item_notice_btn_item);
                // The listener is set once per holder and reads the current position from the tag
                // set in onBindViewHolder.
                itemLayout.setOnClickListener(v ->{
                    int position = (int) v.getTag();
                    Notice notice = serviceNoticeList.get(position);
                    // Only unread notices are reported; a read notice just opens its page.
                    if(!notice.isRead()){
                        noticeClick(notice.getId(),position);
                    }
                    // The page opens whether the notice was read or not, without waiting for the
                    // click report.
                    Intent intentWeb = new Intent(FunctionIntroduceActivity.this, MyWebviewActivity.class);
                    intentWeb.putExtra("url",notice.getUrl());
                    intentWeb.putExtra("isShowTitle",true);
                    startActivity(intentWeb);
                });
            }
        }
    }
}
