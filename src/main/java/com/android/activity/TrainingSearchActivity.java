/*
 * Searches the seller's training meetings by typed text, lists the results and lets each one be
 * deleted or opened for editing. A search click calls reloadContent, whose success callback
 * replaces the contents of meetingList and then calls refreshCenterRecyclerView, which creates or
 * notifies the MeetingAdapter and toggles the no-data view. The adapter reads meetingList
 * directly, so every change to that list is followed by refreshCenterRecyclerView. Deletion runs
 * through requestDeleteMeeting, which drops the matching entry locally on success. Editing starts
 * another activity with request code 135, and a RESULT_OK reply triggers a fresh search with the
 * current input.
 */
package com.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.activity.dialog.MyConfirmDialog;
import com.android.application.DaowayApplication;
import com.android.bean.Meeting;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.MySimpleTextWatcher;
import com.android.view.MyToast;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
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

public class TrainingSearchActivity extends MyBaseActivity {

    private XRecyclerView mRecyclerView;
    private MeetingAdapter mAdapter;
    private EditText etInput;
    private ImageView ivClear;
    /**
     * Shared by the network callbacks and the adapter; stays null until the first successful
     * search.
     */
    private ArrayList<Meeting> meetingList;
    /**
     * Updated only when meetingList exists, so it stays 0 until a search succeeds.
     */
    private int currCount;
    /**
     * Shown only when the current input is non-empty and the list is empty.
     */
    private View noDataLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_training_search);

        // The activity registers itself as the listener; myOnClick branches on these view ids.
        findViewById(R.id.tts_btn_back).setOnClickListener(this);
        findViewById(R.id.tts_btn_search).setOnClickListener(this);
        etInput = findViewById(R.id.tts_edit_search);
        this.ivClear = findViewById(R.id.tts_edit_iv_clear);
        ivClear.setOnClickListener(this);

        this.noDataLayout = findViewById(R.id.tts_layout_no_data);

        this.mRecyclerView = findViewById(R.id.tts_recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Both pull-to-refresh and load-more are off because each search fetches a single page
        // that replaces the whole list.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(false);
        this.etInput.addTextChangedListener(new MySimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // The clear icon appears only while the field holds text.
                ivClear.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    protected void myOnClick(View v) {
        int vid = v.getId();
        if (vid == R.id.tts_btn_back) {
            finish();
        } else if (vid == R.id.tts_edit_iv_clear) {
            // Emptying the input before refreshing keeps the no-data view hidden, since that view
            // needs non-empty input.
            this.etInput.setText("");
            if (meetingList != null) {
                meetingList.clear();
            }
            refreshCenterRecyclerView();
        } else if (vid == R.id.tts_btn_search) {
            // An empty trimmed input still sends a request, with an empty search parameter.
            reloadContent(etInput.getText().toString().trim());
            hideSoftInput();
        }
    }

    private void refreshCenterRecyclerView() {
        // The first call creates and attaches the adapter; later calls only notify it, because the
        // adapter reads meetingList itself.
        if (mAdapter == null) {
            mAdapter = new MeetingAdapter();
            mRecyclerView.setAdapter(mAdapter);
        } else mAdapter.notifyDataSetChanged();
        // Stops any loading indicators the XRecyclerView may be showing.
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
        if (meetingList != null) {
            currCount = meetingList.size();
        }
        // This checks the current untrimmed input, not the text that was searched. For example, a
        // search that returns 0 items with "abc" typed shows the view, and clearing the input then
        // hides it.
        noDataLayout.setVisibility(currCount <= 0 && !TextUtils.isEmpty(this.etInput.getText().toString()) ? View.VISIBLE : View.GONE);
    }

    /**
     * Sends one search request for the given text; the list is replaced only in the success
     * callback.
     */
    private void reloadContent(String content) {
        DownloadTask downloadTask = new DownloadTask();
        // The start offset is always 0, with a page size of 20, because each load replaces the
        // whole list.
        String url = DaowayApplication.BASE_URL + "/daoway/rest/meeting/" + DaowayApplication.getServiceId() + "/by_seller" + "?size=" + 20 + "&start=" + 0
                + "&search=" + Util.getStringByURLEncode(content);
        downloadTask.mUrl = url;
        downloadTask.mTag = "loadmeetingby_seller";
        downloadTask.mId = "loadmeetingby_seller";
        downloadTask.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(downloadTask, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                //开始解析json
                JSONArray jsonArray = jsonObject.optJSONArray("data");
                ArrayList<Meeting> content = new ArrayList<>();
                if (jsonArray != null) {
                    Gson gson = GsonFactory.getSingletonGson();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.optJSONObject(i);
                        // Each element is converted back to its JSON string and mapped onto
                        // Meeting by Gson.
                        Meeting meeting = gson.fromJson(object.toString(), Meeting.class);
                        content.add(meeting);
                    }
                }
                // Parsing into a separate list first leaves meetingList untouched until every item
                // has been read.
                if (meetingList == null) {
                    meetingList = new ArrayList<>();
                } else {
                    meetingList.clear();
                }
                meetingList.addAll(content);
                refreshCenterRecyclerView();
                cancelProgressDialog();
            }

            @Override
            public void onFail(String desc, int statusCode, boolean isNetworkError) {
                cancelProgressDialog();
                MyToast.showToast(TrainingSearchActivity.this, desc, isNetworkError);
                if (mRecyclerView != null) {
                    mRecyclerView.refreshComplete();
                    mRecyclerView.loadMoreComplete();
                    mRecyclerView.setNoMore(false);
                }
            }
        });
    }

    /**
     * Posts the login user id to the meeting's delete endpoint, then mirrors the removal in the
     * local list.
     */
    private void requestDeleteMeeting(final String id) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("userId", DaowayApplication.getLoginUserId());
        //设置请求方式为POST
        params.setPost(true);
        String url = DaowayApplication.BASE_URL + "/daoway/rest/meeting/" + id + "/delete";
        DownloadTask task = new DownloadTask();
        task.requestParams = params;
        task.mUrl = url;
        task.mTag = "requestDeleteMeeting";
        // Appending the id gives each meeting's delete request its own task id.
        task.mId = "requestDeleteMeeting" + id;
        task.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                cancelProgressDialog();
                // Removes only the first entry whose id matches; TextUtils.equals also tolerates
                // null ids.
                if (meetingList != null) {
                    for (int i = 0; i < meetingList.size(); i++) {
                        if (TextUtils.equals(meetingList.get(i).getId(), id)) {
                            meetingList.remove(i);
                            break;
                        }
                    }
                }
                // Refreshing afterwards updates currCount, so deleting the last result shows the
                // no-data view if input is present.
                refreshCenterRecyclerView();
            }

            @Override
            public void onFail(String desc, int statusCode, boolean isNetworkError) {
                MyToast.showToast(TrainingSearchActivity.this, desc, isNetworkError);
                cancelProgressDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 135 is the request code the item click uses to open EditTrainingActivity.
            case 135:
                if (resultCode == RESULT_OK) {
                    // Passes success on to whoever opened this screen, so it can refresh too.
                    setResult(RESULT_OK);
                    //主动刷新当前列表
                    try {
                        reloadContent(etInput.getText().toString().trim());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    private class MeetingAdapter extends RecyclerView.Adapter<MeetingAdapter.ViewHolder> {
        /**
         * The "yyyy-MM-dd HH:mm" pattern always yields 16 characters, so substring(11) below keeps
         * the last five, the hour and minute.
         */
        private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tech_training, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            Meeting meeting = meetingList.get(position);
            // Only the first row shows the top divider line.
            holder.topLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            holder.tvVideoNum.setTag(position);
            holder.tvPicNum.setTag(position);
            // Holders are recycled and their click listeners read the id from these tags at click
            // time, so the tags are reset on every bind.
            holder.btnDelete.setTag(meeting.getId());
            holder.itemLayout.setTag(meeting.getId());

            int invitedNum = meeting.getInvitedNum();
            int signinNum = meeting.getSigninNum();
            // Red styling marks meetings where fewer people signed in than were invited; equal
            // counts use blue. For example, 3 signed in out of 5 invited gives red and the text
            // "3/5".
            if (invitedNum > signinNum) {
                holder.tvSign.setBackgroundResource(R.drawable.view_shape_ltr3_lbr3_red_bg);
                holder.tvSignNum.setBackgroundResource(R.drawable.view_stroke_rtr3_rbr3_red);
                holder.tvSignNum.setTextColor(ContextCompat.getColor(TrainingSearchActivity.this, R.color.text_5));
            } else {
                holder.tvSign.setBackgroundResource(R.drawable.view_shape_ltr3_lbr3_blue_bg);
                holder.tvSignNum.setBackgroundResource(R.drawable.view_stroke_rtr3_rbr3_blue);
                holder.tvSignNum.setTextColor(ContextCompat.getColor(TrainingSearchActivity.this, R.color.text_4));
            }
            String signInfo = String.format(Locale.CHINA, "%d/%d", signinNum, invitedNum);
            holder.tvSignNum.setText(signInfo);
            holder.tvTitle.setText(Util.getStringDefaultEmpty(meeting.getTitle()));
            String begin = sdf.format(new Date(meeting.getStarttime()));
            String end = sdf.format(new Date(meeting.getEndtime())).substring(11);
            // The start shows date and time, and the end only its hour and minute.
            holder.tvTime.setText(String.format("%s-%s", begin, end));
            String address =
                    String.format(Locale.CHINA, "%s %s %s", Util.getStringDefaultEmpty(meeting.getCity()), Util.getStringDefaultEmpty(meeting.getAddress()), Util.getStringDefaultEmpty(meeting.getHouse()));
            holder.tvAddress.setText(address);
            String content = Util.getStringDefaultEmpty(meeting.getTechnicians());
            // Space-separated technician names are rejoined with "、".
            String nameContent = content.replaceAll(" ", "、");
            holder.tvPersen.setText(nameContent);
            //视频数量
            int videoNum = meeting.getAppendixVideoNum();
            // A count above 0 uses colour text_1, and zero uses text_5; the photo count below
            // follows the same rule.
            holder.tvVideoNum.setTextColor(videoNum > 0 ? ContextCompat.getColor(TrainingSearchActivity.this, R.color.text_1) : ContextCompat.getColor(TrainingSearchActivity.this, R.color.text_5));
            holder.tvVideoNum.setText(String.valueOf(videoNum));
            //图片数量
            int picNum = meeting.getAppendixPhotoNum();
            holder.tvPicNum.setTextColor(picNum > 0 ? ContextCompat.getColor(TrainingSearchActivity.this, R.color.text_1) : ContextCompat.getColor(TrainingSearchActivity.this, R.color.text_5));
            holder.tvPicNum.setText(String.valueOf(picNum));
        }


        @Override
        public int getItemCount() {
            // Reports 0 before any search has succeeded.
            return meetingList == null ? 0 : meetingList.size();
        }

        /**
         * Views are looked up once per holder; listeners are attached here rather than in
         * onBindViewHolder.
         */
        private class ViewHolder extends RecyclerView.ViewHolder {
            private final View topLine;
            private final TextView tvTitle;
            private final TextView tvSign;
            private final TextView tvSignNum;
            private final TextView tvTime;
            private final TextView tvAddress;
            private final TextView tvPersen;
            private final TextView tvVideoNum;
            private final TextView tvPicNum;
            private final Button btnDelete;
            private final View itemLayout;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                topLine = itemView.findViewById(R.id.item_tt_top_line);
                tvTitle = itemView.findViewById(R.id.item_tt_tv_title);
                tvSign = itemView.findViewById(R.id.item_tt_tv_sign);
                tvSignNum = itemView.findViewById(R.id.item_tt_tv_sign_num);
                tvTime = itemView.findViewById(R.id.item_tt_tv_time);
                tvAddress = itemView.findViewById(R.id.item_tt_tv_address);
                tvPersen = itemView.findViewById(R.id.item_tt_tv_persen);
                tvVideoNum = itemView.findViewById(R.id.item_tt_tv_video_num);
                tvPicNum = itemView.findViewById(R.id.item_tt_tv_pic_num);
                btnDelete = itemView.findViewById(R.id.item_tt_btn_delete);
                itemLayout = itemView.findViewById(R.id.item_tt_layout);
                btnDelete.setOnClickListener(v -> {
                    String id = (String) v.getTag();
                    // Builds a confirmation dialog whose confirm button sends the delete request
                    // and closes the dialog; the cancel button has no listener.
                    MyConfirmDialog alert = new MyConfirmDialog(TrainingSearchActivity.this);
                    alert.setTitle("删除培训");
                    alert.setMessage("培训日程删除后不可恢复，确定要删除本次培训吗？");
                    alert.setNegativeButton("取消", null);
                    alert.setPositiveButton("确定删除",
                            v1 -> {
                                requestDeleteMeeting(id);
                                alert.dismiss();
                            });
                });
                itemLayout.setOnClickListener(v -> {
                    String id = (String) v.getTag();
                    //编辑培训
                    Intent intent = new Intent(TrainingSearchActivity.this, EditTrainingActivity.class);
                    intent.putExtra("meeting_id", id);
                    startActivityForResult(intent, 135);
                });
            }
        }
    }
}
