/*
 * Loads the call records of one order from the server and shows them in a RecyclerView, with a
 * fixed privacy notice as the last row. The server reply's data array is parsed into CallLog
 * objects held in mLogLists, and isShowRecord is set from the same reply. The adapter, the click
 * and seek listeners, and the player callbacks all work against mLogLists, using adapter positions
 * kept in view tags. Rows with a recording get a play button and seek bar driven by a lazily
 * created CallLogPlayManager. Its callbacks write progress and total time back into the CallLog
 * and refresh that row through named payloads. Playback is stopped in onStop.
 */
package com.android.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.activity.dialog.MyAlertDialog;
import com.android.application.DaowayApplication;
import com.android.bean.CallLog;
import com.android.control.CallLogPlayManager;
import com.android.control.tool.DisplayUtil;
import com.android.control.tool.MyTextUtil;
import com.android.daowaymerchant.R;
import com.android.daowaymerchant.databinding.ActivityOrderCallLogBinding;
import com.android.daowaymerchant.databinding.ItemOrderCallLogBinding;
import com.android.daowaymerchant.databinding.ItemOrderCallTextLogBinding;
import com.android.view.MyBoldTextView;
import com.android.view.MyToast;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 订单通话记录
 */
public class OrderCallLogActivity extends MyBaseActivity {

    /**
     * The play and seek-start handlers refuse to play a record URL equal to this marker. Binding
     * checks only for emptiness, so a row with this value still shows its recording controls.
     */
    private static final String RECORD_URL_NOT_NULL = "notNull";
    private ActivityOrderCallLogBinding mBinding;
    /**
     * Formats a call's start time as month-day hour:minute. It is used only while binding rows,
     * which runs on the main thread, and SimpleDateFormat is not thread-safe.
     */
    private final SimpleDateFormat sdf2 = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
    /**
     * Read from the "order_id" intent extra. If the extra is absent, string concatenation puts the
     * text "null" into the request path.
     */
    private String orderId;
    //通话记录列表
    private ArrayList<CallLog> mLogLists;
    //是否支持录音查看（未开通录音暂不能回放）
    private boolean isShowRecord;
    /**
     * Created on the first successful load. Until then the RecyclerView has no adapter, so neither
     * the rows nor the bottom notice appear.
     */
    private MyAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityOrderCallLogBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        orderId = getIntent().getStringExtra("order_id");
        //初始化RecyclerView列表
        mBinding.callLogRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Runs once per onCreate, so a recreated activity fetches the records again.
        loadOrderCallLog();
    }

    /**
     * 查询通话记录
     */
    private void loadOrderCallLog() {
        // Closed again in both onSuccess and onFail.
        showProgressDialog();
        DownloadTask task = new DownloadTask();
        task.cookieStatus = 2;
        task.cookiePath = "linjiacookie";
        // The order id goes into the path and the current service id goes in as a query parameter.
        task.mUrl = DaowayApplication.BASE_URL + "/daoway/rest/dx/by_order/" + orderId + "?serviceId=" + DaowayApplication.getServiceId();
        task.mTag = "getDXSoundrecordList";
        // Combining the tag with the order id gives each order's request its own id.
        task.mId = task.mTag + orderId;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // optBoolean yields false when showRecord is missing. In that case play and
                // seek-start presses call showOpenDialog instead of playing.
                isShowRecord = jsonObject.optBoolean("showRecord");
                JSONArray arr = jsonObject.optJSONArray("data");
                ArrayList<CallLog> tempList = new ArrayList<>();
                // A missing data array leaves tempList empty, so the list is cleared and the
                // no-data layout becomes visible.
                if (arr != null) {
                    Gson gson = GsonFactory.getSingletonGson();
                    for (int i = 0; i < arr.length(); i++) {
                        // Each JSON element is turned back into text with toString and mapped to a
                        // CallLog by the shared Gson instance.
                        tempList.add(gson.fromJson(arr.opt(i).toString(), CallLog.class));
                    }
                }
                // The list is emptied and refilled rather than swapped for a new object, so later
                // code keeps using the same list.
                if (mLogLists == null) {
                    mLogLists = new ArrayList<>();
                } else {
                    mLogLists.clear();
                }
                mLogLists.addAll(tempList);
                refreshRecyclerView();
                cancelProgressDialog();
            }

            @Override
            public void onFail(String msg, int errCode, boolean isNetworkError) {
                // On failure, mLogLists and the adapter are left untouched, so rows from an
                // earlier load stay on screen.
                cancelProgressDialog();
                MyToast.showToast(OrderCallLogActivity.this, msg);
            }
        });
    }

    /**
     * The first call attaches the adapter. Later calls do a full refresh, because a reload can
     * change every row and the row count.
     */
    private void refreshRecyclerView() {
        if (mAdapter == null) {
            mAdapter = new MyAdapter();
            mBinding.callLogRecyclerview.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
        //列表始终带一个底部提示项，按通话记录数判断是否为空
        mBinding.callLogLayoutNoData.setVisibility(mLogLists == null || mLogLists.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void myOnClick(View v) {
        // The back button is the only view handled here.
        if (v.getId() == R.id.call_log_btn_back) {
            finish();
        }
    }

    /**
     * Builds the alert explaining that recordings can only be heard with the paid plan. Play and
     * seek-start handlers use it when isShowRecord is false.
     */
    private void showOpenDialog() {
        MyAlertDialog dialog = new MyAlertDialog(this);
        dialog.setTitle("开通畅听套餐");
        dialog.setMessage("您尚未开通畅听套餐（300元/年），暂时无法听取隐私电话录音。如需开通，请移步商户PC后台进行缴费。");
        dialog.setPositiveButton("我知道了", null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Null if nothing was ever played, because getCallLogPlayInstance creates the manager only
        // on the first play press.
        if (callLogPlayClickListener != null) {
            callLogPlayClickListener.stopPlayVoice();
        }
    }

    /**
     * Holds the playback state that row binding reads through isPlaying and
     * getCurrPlayingItemIndex.
     */
    private CallLogPlayManager callLogPlayClickListener;

    /**
     * Creates the manager on first use. playItemIndex in its callbacks is the adapter position
     * passed to startPlayImageViewUrl, and it is used directly as an index into mLogLists.
     */
    private CallLogPlayManager getCallLogPlayInstance() {
        if (callLogPlayClickListener == null) {
            callLogPlayClickListener = new CallLogPlayManager(this, new CallLogPlayManager.OnPlayStateChangeListener() {
                @Override
                public void onPlayStateChanged(boolean isPlaying, int playProgress, int playItemIndex) {
                    // Progress is stored on the CallLog so a recycled or rebound row shows the
                    // right position. The "change" payload redraws only the player controls of
                    // that row.
                    mLogLists.get(playItemIndex).setCurrPlayProgress(playProgress);
                    if (mAdapter != null) {
                        mAdapter.notifyItemChanged(playItemIndex, "change");
                    }
                }

                @Override
                public void onTotalTimeMillis(int allProgress, int playItemIndex) {
                    // The player's reported duration replaces the estimate that binding took from
                    // release time minus start time.
                    mLogLists.get(playItemIndex).setTotalTime(allProgress);
                    if (mAdapter != null) {
                        mAdapter.notifyItemChanged(playItemIndex, "total_time");
                    }

                }
            });
        }
        return callLogPlayClickListener;
    }

    /**
     * Positions 0 to n-1 are call-log rows with the default view type 0. Position n is the privacy
     * notice, with view type 1.
     */
    private class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Type 1 occurs only at the last position. Its row is a plain TextView built in code,
            // not inflated from a layout.
            if (viewType == 1) {
                BottomViewHolder holder = new BottomViewHolder(new TextView(parent.getContext()));
                return holder;
            }
            ItemOrderCallLogBinding binding = ItemOrderCallLogBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new CallLogViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
            // With no payload, the call goes through super, which forwards to the two-argument
            // onBindViewHolder for a full bind.
            if (payloads.isEmpty()) {
                super.onBindViewHolder(holder, position, payloads);
                return;
            }
            // Payloads are sent only with indexes taken from mLogLists, so the casts below expect
            // a call-log row.
            for (Object obj : payloads) {
                if (obj instanceof String) {
                    String msg = (String) obj;
                    if (TextUtils.equals(msg, "change")) {
                        onBindCallLogPlayerViewHolder((CallLogViewHolder) holder, position);
                    } else if (TextUtils.equals(msg, "total_time")) {
                        //刷新总时长
                        int totalTime = mLogLists.get(position).getTotalTime();
                        CallLogViewHolder viewHolder = (CallLogViewHolder) holder;
                        // Replaces the seek bar range that binding set from the call duration with
                        // the player's total time.
                        viewHolder.binding.itemLogSeekBar.setMax(totalTime);
                        viewHolder.binding.itemLogTvPlayTotalTime.setText(formatTime(totalTime));
                    }
                }
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The notice row needs no binding, because its text and style are set once in
            // BottomViewHolder.
            if (getItemViewType(position) != 1) {
                onBindCallLogViewHolder((CallLogViewHolder) holder, position);
            }
        }

        private void onBindCallLogViewHolder(CallLogViewHolder holder, int position) {
            // The top divider is hidden only on the first row.
            holder.binding.itemOrderLogTopLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            CallLog log = mLogLists.get(position);
            holder.binding.itemLogTvName1.setText(MyTextUtil.getStringDefaultEmpty(log.getFromCallName()));
            holder.binding.itemLogTvName2.setText(MyTextUtil.getStringDefaultEmpty(log.getToCallName()));
            //通话标签
            holder.binding.itemLogTvDesc.setText(MyTextUtil.getStringDefaultEmpty(log.getCallName()));
            long startTime = log.getStarttime();
            long relTime = log.getReleasetime();
            holder.binding.itemLogTvTime.setText(sdf2.format(new Date(startTime)));
            long dif = relTime - startTime;
            // Times are in milliseconds. For example, start 10,000 and release 10,800 give dif
            // 800, so the release-cause text is shown instead of a length.
            if (dif < 1000) {
                //未接通
                holder.binding.itemLogTvCallLength.setText(MyTextUtil.getStringDefaultEmpty(log.getReleasecauseStr()));
            } else {
                // Integer division drops the remainder. For example, dif 65,400 shows 65 seconds.
                holder.binding.itemLogTvCallLength.setText(String.format(Locale.CHINA, "通话%d秒", dif / 1000));
            }
            // callFlag selects which of two status icons the row shows.
            holder.binding.itemLogIvCallStatus.setImageResource(log.isCallFlag() ? R.mipmap.img_order_call_log_1 : R.mipmap.img_order_call_log_0);
            //如果有录音--show---播放
            String callUrl = log.getRecordUrl();
            if (!MyTextUtil.isEmptyString(callUrl)) {
                holder.binding.itemLogRecordLayout.setVisibility(View.VISIBLE);
                // Listeners are attached once per holder, so they read the current position from
                // these tags.
                holder.binding.itemLogIvPlay.setTag(position);
                holder.binding.itemLogSeekBar.setTag(position);
                // The call duration is the first guess for the seek range and total label. For
                // example, dif 125,000 displays 00:02:05.
                final int dif2 = (int) dif;
                holder.binding.itemLogSeekBar.setMax(dif2);
                holder.binding.itemLogTvPlayTotalTime.setText(formatTime(dif2));
                // Applies the play or pause icon and the stored progress for this position.
                onBindCallLogPlayerViewHolder(holder, position);
                String checkResult = log.getCheckResult();
                // An empty check result hides the whole analysis block, including its expand
                // toggle.
                if (MyTextUtil.isEmptyString(checkResult)) {
                    holder.binding.itemLogRecordOtherLayout.setVisibility(View.GONE);
                } else {
                    holder.binding.itemLogRecordOtherLayout.setVisibility(View.VISIBLE);
                    holder.binding.itemLogRecordTvAiResult.setText(checkResult);
                    // Read by the expand toggle's click listener to find the CallLog.
                    holder.binding.itemLogRecordTvChecked.setTag(position);
                    //设置检测结果颜色
                    if (TextUtils.equals(checkResult, "暂无分析")) {
                        holder.binding.itemLogRecordTvAiResult.setTextColor(ContextCompat.getColor(OrderCallLogActivity.this, R.color.text_hui));
                    } else if (TextUtils.equals(checkResult, "未发现异常")) {
                        holder.binding.itemLogRecordTvAiResult.setTextColor(ContextCompat.getColor(OrderCallLogActivity.this, R.color.text_4));
                    } else {
                        //违规
                        holder.binding.itemLogRecordTvAiResult.setTextColor(0xFFF39A00);
                    }
                    //通话记录列表收起展开
                    refreshCallTextListChecked(holder.binding.itemLogRecordTvChecked, log.isCheckedCallList());
                    // The expanded flag lives on the CallLog, so a recycled view shows the state
                    // of the row it is now bound to.
                    holder.binding.itemLogRecordRecyclerView.setVisibility(log.isCheckedCallList() ? View.VISIBLE : View.GONE);
                    if (log.isCheckedCallList()) {
                        if (log.getTextList() != null && !log.getTextList().isEmpty()) {
                            // Each holder creates its nested adapter once and feeds later rows
                            // through setData.
                            if (holder.binding.itemLogRecordRecyclerView.getAdapter() == null) {
                                holder.binding.itemLogRecordRecyclerView.setLayoutManager(new LinearLayoutManager(OrderCallLogActivity.this));
                                holder.binding.itemLogRecordRecyclerView.setAdapter(new CallCheckResultAdapter(log.getTextList()));
                            } else {
                                ((CallCheckResultAdapter) holder.binding.itemLogRecordRecyclerView.getAdapter()).setData(log.getTextList());
                            }
                        }
                    }
                }
            } else {
                holder.binding.itemLogRecordLayout.setVisibility(View.GONE);
            }
        }

        /**
         * Sets the toggle's label and arrow icon for the expanded or collapsed state.
         */
        private void refreshCallTextListChecked(MyBoldTextView tv, boolean isChecked) {
            if (isChecked) {
                tv.setText("收起");
                MyTextUtil.setTextViewRightDrawable(tv, R.mipmap.img_order_call_log_arrow_up);
            } else {
                tv.setText("展开");
                MyTextUtil.setTextViewRightDrawable(tv, R.mipmap.img_order_call_log_arrow_down);
            }
        }

        /**
         * Listeners are created here once per holder rather than per bind. That is why they look
         * up the row through view tags instead of capturing a position.
         */
        private class CallLogViewHolder extends RecyclerView.ViewHolder {
            private final ItemOrderCallLogBinding binding;

            public CallLogViewHolder(ItemOrderCallLogBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
                //确定播放，或者暂停
                binding.itemLogIvPlay.setOnClickListener(v -> {
                    if (isShowRecord) {
                        int index = (int) v.getTag();
                        CallLog log = mLogLists.get(index);
                        String url = log.getRecordUrl();
                        if (!MyTextUtil.isEmptyString(url) && !TextUtils.equals(RECORD_URL_NOT_NULL, url)) {
                            CallLogPlayManager callLogPlayManager = getCallLogPlayInstance();
                            // Pressing the row that is currently playing pauses it. Otherwise the
                            // manager is given this row's URL and its stored progress as the
                            // starting point.
                            if (callLogPlayManager.isPlaying(index)) {
                                callLogPlayManager.pausePlayVoice();
                            } else {
                                //播放某个index
                                callLogPlayManager.startPlayImageViewUrl(index, url, log.getCurrPlayProgress());
                            }
                        }
                    } else {
                        showOpenDialog();
                    }
                });
                binding.itemLogSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // setProgress during binding also fires this callback with fromUser false.
                        // This check keeps those programmatic updates from writing back and
                        // notifying again.
                        if (fromUser && isShowRecord) {
                            int index = (int) seekBar.getTag();
                            // Storing the drag position and sending "change" keeps the
                            // current-time label following the thumb while dragging.
                            mLogLists.get(index).setCurrPlayProgress(progress);
                            notifyItemChanged(index, "change");
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                        if (isShowRecord) {
                            int index = (int) seekBar.getTag();
                            String url = mLogLists.get(index).getRecordUrl();
                            if (!MyTextUtil.isEmptyString(url) && !TextUtils.equals(RECORD_URL_NOT_NULL, url)) {
                                if (callLogPlayClickListener != null) {
                                    // Only the row that is currently playing is told that a drag
                                    // began.
                                    if (callLogPlayClickListener.getCurrPlayingItemIndex() == index) {
                                        callLogPlayClickListener.stopTracking();
                                    }
                                }
                            }
                        } else {
                            showOpenDialog();
                        }
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        // A seek is issued only for the row that is currently playing. For other
                        // rows, the dragged position stays stored on the CallLog and becomes the
                        // start point of the next play press.
                        int progress = seekBar.getProgress();
                        int index = (int) seekBar.getTag();
                        if (callLogPlayClickListener != null) {
                            if (callLogPlayClickListener.getCurrPlayingItemIndex() == index) {
                                callLogPlayClickListener.seekTo(progress);
                            }
                        }
                    }
                });
                //通话记录检测文本 展开
                binding.itemLogRecordTvChecked.setOnClickListener(v -> {
                    try {
                        int index = (int) v.getTag();
                        CallLog log = mLogLists.get(index);
                        //收起展开
                        boolean isShowData = !log.isCheckedCallList();
                        log.setCheckedCallList(isShowData);
                        refreshCallTextListChecked(binding.itemLogRecordTvChecked, isShowData);
                        binding.itemLogRecordRecyclerView.setVisibility(isShowData ? View.VISIBLE : View.GONE);
                        // Uses the same lazy nested adapter as binding, in case this holder has
                        // not yet created it.
                        if (binding.itemLogRecordRecyclerView.getAdapter() == null) {
                            binding.itemLogRecordRecyclerView.setLayoutManager(new LinearLayoutManager(OrderCallLogActivity.this));
                            binding.itemLogRecordRecyclerView.setAdapter(new CallCheckResultAdapter(log.getTextList()));
                        } else {
                            ((CallCheckResultAdapter) binding.itemLogRecordRecyclerView.getAdapter()).setData(log.getTextList());
                        }
                        // Each toggle shows the nested text list from its first line.
                        binding.itemLogRecordRecyclerView.scrollToPosition(0);
                    } catch (Exception e) {

                    }
                });
            }
        }

        /**
         * Updates only the play icon, seek progress and current-time label. Both the full bind and
         * the "change" payload use it.
         */
        private void onBindCallLogPlayerViewHolder(CallLogViewHolder holder, int position) {
            CallLog log = mLogLists.get(position);
            //设置播放按钮状态
            if (callLogPlayClickListener != null && callLogPlayClickListener.isPlaying(position)) {
                holder.binding.itemLogIvPlay.setImageResource(R.mipmap.img_order_call_log_pause);
            } else {
                holder.binding.itemLogIvPlay.setImageResource(R.mipmap.img_order_call_log_play);
            }
            //设置进度条、时间播放状态
            holder.binding.itemLogSeekBar.setProgress(log.getCurrPlayProgress());
            holder.binding.itemLogTvPlayCurrTime.setText(formatTime(log.getCurrPlayProgress()));
        }

        @Override
        public int getItemCount() {
            // Adds one for the notice row. For example, three records give four items, and with a
            // null list only the notice counts.
            int len = (mLogLists == null ? 0 : mLogLists.size());
            return len + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // The position equal to the record count is the notice. With a null list, that is
            // position 0.
            if (position == (mLogLists == null ? 0 : mLogLists.size())) {
                return 1;
            }
            return super.getItemViewType(position);
        }

        /**
         * Converts milliseconds to hours, minutes and seconds. For example, 3,725,000 gives s
         * 3725, m 62, h 1, m1 2, s1 5, shown as 01:02:05.
         */
        private String formatTime(int allProgress) {
            int s = allProgress / 1000;
            int m = s / 60;
            int h = m / 60;
            int m1 = m % 60;
            int s1 = s % 60;
            return String.format(Locale.CHINA, "%02d:%02d:%02d", h, m1, s1);
        }

        private class CallCheckResultAdapter extends RecyclerView.Adapter<CallCheckResultAdapter.ViewHolder> {
            /**
             * Replaced through setData when the holder is rebound. A null list counts as zero
             * items.
             */
            private ArrayList<String> list;
            private final int dp5;

            public CallCheckResultAdapter(ArrayList<String> list) {
                this.list = list;
                // Computed once per adapter for the top spacing between text lines.
                dp5 = DisplayUtil.dip2px(OrderCallLogActivity.this, 5);
            }

            public void setData(ArrayList<String> list) {
                this.list = list;
                notifyDataSetChanged();
            }

            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ItemOrderCallTextLogBinding binding = ItemOrderCallTextLogBinding.inflate(LayoutInflater.from(parent.getContext()),
                        parent, false);
                return new ViewHolder(binding);
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                String obj = list.get(position);
                // The first line has no top padding; each later line is 5dp below the one before.
                holder.binding.itemLogRootView.setPadding(0, position == 0 ? 0 : dp5, 0, 0);
                holder.binding.itemLogTvDesc.setText(obj);
                // Even positions use one icon and odd positions the other, alternating down the
                // list.
                if (position % 2 == 0) {
                    holder.binding.itemLogIvIcon.setImageResource(R.mipmap.img_order_call_log_item_a);
                } else {
                    holder.binding.itemLogIvIcon.setImageResource(R.mipmap.img_order_call_log_item_b);
                }
            }

            @Override
            public int getItemCount() {
                if (list == null) {
                    return 0;
                }
                return list.size();
            }

            private class ViewHolder extends RecyclerView.ViewHolder {
                private ItemOrderCallTextLogBinding binding;

                public ViewHolder(@NonNull ItemOrderCallTextLogBinding binding) {
                    super(binding.getRoot());
                    this.binding = binding;
                    // setLineHeight exists only from API 28. Older devices keep the TextView's
                    // default line spacing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        binding.itemLogTvDesc.setLineHeight(DisplayUtil.dip2px(OrderCallLogActivity.this, 16));
                    }
                }
            }
        }

        /**
         * Builds the fixed privacy notice shown as the last row, styled entirely in code.
         */
        private class BottomViewHolder extends RecyclerView.ViewHolder {
            public BottomViewHolder(@NonNull View itemView) {
                super(itemView);
                TextView textView = (TextView) itemView;
                textView.setText("为保障用户隐私，仅支持听取7天内通话录音，请勿擅自转录或将录音内容泄露给第三方，否则将追究店主相应法律责任。");
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.text_hui));
                textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                textView.setBackgroundResource(R.color.view_bg_6);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                int dp5 = DisplayUtil.dip2px(textView.getContext(), 5);
                // Padding is 15dp on the sides, 5dp on top and 10dp at the bottom, all derived
                // from one 5dp unit.
                textView.setPadding(dp5 * 3, dp5, dp5 * 3, dp5 * 2);
            }
        }
    }


}
