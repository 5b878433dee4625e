/*
 * Builds a bottom-sheet dialog that shows a fixed list of question-and-answer items, where parts
 * of each answer can be shown in a bold, colored style. The constructor inflates the layout, wires
 * the close and confirm buttons, sets the root height from the screen height and fills the
 * in-memory item list. showDialog then displays the sheet and attaches or refreshes the
 * RecyclerView adapter, which binds rows from that same list. If the constructor gets a null or
 * finishing activity, nothing is built: showDialog does nothing and isShowing returns false.
 */
package com.android.activity.dialog;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.control.tool.MyTextUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;

import java.util.ArrayList;

public class WaitlistOrderDialog {
    private Activity activity;
    private MyBottomSheetDialog mDialog;
    private RecyclerView mRecyclerView;
    private MyAdapter mAdapter;
    private ArrayList<Item> mDataList;

    /**
     * A null or finishing activity returns before mDialog is set, so every later call sees a null
     * dialog and exits early.
     */
    public WaitlistOrderDialog(Activity activity) {
        if (activity == null || activity.isFinishing())
            return;

        this.activity = activity;
        this.mDialog = new MyBottomSheetDialog(this.activity);
        this.mDialog.setContentView(R.layout.dialog_waitlist_order_sm_layout);
        this.initView();
        this.initData();
    }

    private void initView() {
        MyOnClickListener listener = new MyOnClickListener();
        /* Init view */
        this.mDialog.findViewById(R.id.dwos_btn_close).setOnClickListener(listener);
        View mView = this.mDialog.findViewById(R.id.dwos_btn_confirm);
        // The confirm button gets a drawable generated from the waitlist text color; the button
        // keeps the shared listener, so tapping it only closes the sheet.
        mView.setBackground(MyTextUtil.getGradientDrawable(0, 5, ContextCompat.getColor(this.activity, R.color.text_waitlist), 0.5f));
        mView.setOnClickListener(listener);
        mView = this.mDialog.findViewById(R.id.dwos_root_view);
        // Sets the sheet height to 85 percent of the screen height, truncated to int. For example,
        // a 2000-pixel screen gives 1700 pixels.
        mView.getLayoutParams().height = (int) (Util.getScreenHeight(this.activity) * 0.85f);

        this.mRecyclerView = this.mDialog.findViewById(R.id.dwos_recycler_view);
        this.mRecyclerView.setLayoutManager(new LinearLayoutManager(this.activity));

        // getWindow may return null, so the navigation bar color is set only when a window exists.
        Window window = this.mDialog.getWindow();
        if (window != null) {

            window.setNavigationBarColor(ContextCompat.getColor(this.activity, R.color.view_bg_2));
        }
    }

    /**
     * Each Item pairs a question with an answer and, optionally, character ranges in that answer.
     * A range {start, end} styles characters start through end minus one, as checked and applied
     * by setHighLightText. The last item uses the two-argument constructor, so its answer shows
     * without any styling.
     */
    private void initData() {
        Item item;
        this.mDataList = new ArrayList<>();

        item = new Item("什么是候补订单？", "当用户非常想约该技师，但技师的主页暂不可约（如时间已满）时，用户可以选择预先支付全款来下一个候补单。", new int[][]{{38, 42}});
        this.mDataList.add(item);

        item = new Item("商家可以代替技师操作接单、拒单吗？", "不可以。候补订单只能由技师自己在上单APP(2.4.7及以后版本)中操作接单或忽略。", new int[][]{{0, 3}});
        this.mDataList.add(item);

        item = new Item("技师需要多快处理？不接会对技师有影响吗？", "技师有10分钟的充足时间考虑，上单APP上有倒计时提示。忽略此单不会产生流单赔付、不影响接单率、退款率、信用分等指标，超时未处理系统会自动取消，同样对技师无影响。", new int[][]{{3, 7}, {32, 40}});
        this.mDataList.add(item);

        item = new Item("候补单接单后和普通单有什么区别吗？", "没有区别！接单后，它会立刻转化为一个普通的预约订单，服务流程以及后续入账结算流程完全一样。商家和技师的实际收入也与普通订单100%相同。", new int[][]{{0, 4}, {61, 67}});
        this.mDataList.add(item);

        item = new Item("接单后，如果用户取消怎么办？", "接单后，候补订单即转为普通预约订单，后续所有规则（包括取消、爽约规则）都与普通订单完全相同。", new int[][]{{4, 17}});
        this.mDataList.add(item);

        item = new Item("技师以后都不想收到候补单可以关闭吗？", "可以哦。技师可以在“上单-我的-设置”中随时关闭/开启接收候补订单的功能。");
        this.mDataList.add(item);
    }

    /**
     * The dialog is shown only if hidden, but the list is refreshed on every call once built.
     */
    public void showDialog() {
        if (this.mDialog == null)
            return;
        if (this.mDialog != null && !this.mDialog.isShowing()) {
            this.mDialog.show();
        }

        this.refreshRecyclerView();
    }

    public boolean isShowing() {
        return this.mDialog != null && this.mDialog.isShowing();
    }

    private void closeDialog() {
        if (this.mDialog != null) {
            this.mDialog.dismiss();
        }
    }

    /**
     * Refresh the Recycler view, if has new data.
     */
    private void refreshRecyclerView() {
        // The first call creates the adapter and attaches it. Later calls only ask it to rebind,
        // since it reads mDataList from the outer instance rather than holding its own copy.
        if (this.mAdapter == null) {
            this.mAdapter = new MyAdapter();
            this.mRecyclerView.setAdapter(this.mAdapter);
        } else {
            this.mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Null or empty ranges set the plain text. Otherwise each valid pair gets both a color span
     * and a bold span over the same range.
     */
    private void setHighLightText(TextView tv, String data, int[][] hilightIndexs) {
        if (hilightIndexs == null || hilightIndexs.length == 0) {
            tv.setText(data);
            return;
        }

        SpannableString spannableString = new SpannableString(data);
        for (int[] point : hilightIndexs) {
            // Skips a pair that does not have exactly two numbers, starts below zero, ends past
            // the text, or is empty or reversed. For example, {3, 7} on a 40-character answer
            // passes and styles characters 3 to 6, while {7, 7} or {5, 50} is dropped instead of
            // reaching setSpan.
            if (point.length != 2 || point[0] < 0 || point[1] > data.length() || point[0] >= point[1]) {
                continue;
            }
            // Exclusive-exclusive spans do not widen when text is inserted at either edge of the
            // range.
            spannableString.setSpan(new ForegroundColorSpan(0xFF623BF7), point[0], point[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), point[0], point[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        tv.setText(spannableString);
    }

    private class MyOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Taps that Util reports as a fast double click are ignored.
            if (Util.isFastDoubleClick())
                return;

            int id = v.getId();
            // Both buttons only dismiss the sheet; the confirm button has no other action.
            if (id == R.id.dwos_btn_close || id == R.id.dwos_btn_confirm) {
                WaitlistOrderDialog.this.closeDialog();
            }
        }
    }

    private class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        @NonNull
        @Override
        public MyAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_waitlist_order_sm_layout, parent, false);
            return new MyAdapter.ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull MyAdapter.ViewHolder holder, int position) {
            // Rows follow the order of mDataList, so item order is set only by initData.
            Item item = mDataList.get(position);
            holder.tvTitle.setText(item.getTitle());
            setHighLightText(holder.tvDesc, item.getContent(), item.getHlightIndexs());
        }

        @Override
        public int getItemCount() {
            // Returns zero while mDataList is null, for example when the constructor exited early.
            if (mDataList == null)
                return 0;
            return mDataList.size();
        }

        private class ViewHolder extends RecyclerView.ViewHolder {
            private final TextView tvTitle, tvDesc;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                this.tvTitle = itemView.findViewById(R.id.iwos_tv_title);
                this.tvDesc = itemView.findViewById(R.id.iwos_tv_desc);
            }
        }
    }

    /*
     * The adapter data.
     */
    private static class Item {
        private String title;
        private String content;
        /**
         * Stays null when the two-argument constructor is used; setHighLightText treats null the
         * same as an empty array.
         */
        private int[][] hlightIndexs;

        public Item(String title, String content) {
            this.title = title;
            this.content = content;
        }

        public Item(String title, String content, int[][] hilightIndexs) {
            this.title = title;
            this.content = content;
            this.hlightIndexs = hilightIndexs;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int[][] getHlightIndexs() {
            return hlightIndexs;
        }

        public void setHlightIndexs(int[][] hlightIndexs) {
            this.hlightIndexs = hlightIndexs;
        }
    }
}
