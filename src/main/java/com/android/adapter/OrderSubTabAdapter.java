/*
 * Shows a row of secondary filter tags for the selected order state and reports which one the user
 * taps. Each state keeps its own cached tag list; the reset methods rebuild it, optionally with
 * counts in the labels. refreshListData copies one cached list into the displayed list. Tapping a
 * tag highlights it and sends its id to the listener, and tapping it again clears the selection.
 * The selection index and techStatus are shared by every state's list rather than kept per state.
 */
package com.android.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.bean.Tag;
import com.android.control.manager.OrderManager;
import com.android.control.tool.MyTextUtil;
import com.android.daowaymerchant.R;

import java.util.ArrayList;
import java.util.Locale;

public class OrderSubTabAdapter extends RecyclerView.Adapter<OrderSubTabAdapter.ViewHolder> {
    private final Context mContext;
    private final MyOnClickItemListener mListener;

    /**
     * The four cached lists each stay null until their reset method first runs, and they are
     * cleared rather than replaced afterwards.
     */
    private ArrayList<Tag> subList_1;   // 待服务
    private ArrayList<Tag> subList_2;   // 进行中
    private ArrayList<Tag> subList_3;   // 已完成
    private ArrayList<Tag> subList_4;   // 全部

    /**
     * Holds the tags actually shown. refreshListData fills it with a copy of one cached list's
     * entries, so clearing a cached list does not empty what is on screen.
     */
    private ArrayList<Tag> lists;
    /**
     * Position of the highlighted tag in lists, or -1 when none is highlighted. This index is not
     * tied to a state, so it keeps pointing at the same position after another state's list is
     * shown.
     */
    private int subTabIndex = -1;
    /**
     * Id of the selected tag, passed back into the reset methods when refreshListData has to
     * rebuild an empty list.
     */
    private String techStatus;          // 技师状态

    public OrderSubTabAdapter(Context context, MyOnClickItemListener listener) {
        mContext = context;
        mListener = listener;
    }

    /**
     * 进行中的二级标签
     */
    public void resetInProgressSubList(String pendingChooseCount, String pendingConfirmCount, String techStatus) {
        this.techStatus = techStatus;
        // A missing status from the caller drops the highlight; a non-empty status leaves the
        // current index unchanged.
        if (MyTextUtil.isEmptyString(techStatus)) {
            subTabIndex = -1;
        }

        if (subList_2 == null) {
            subList_2 = new ArrayList<>();
        } else {
            subList_2.clear();
        }
        // A count is added to the label only when checkHasNum accepts it. For example, "2" gives
        // "待指派技师 2", while "0" or null gives just "待指派技师".
        subList_2.add(new Tag(checkHasNum(pendingChooseCount) ? String.format(Locale.CHINA, "待指派技师 %s", pendingChooseCount) : "待指派技师", "PENDING_CHOOSE"));
        subList_2.add(new Tag(checkHasNum(pendingConfirmCount) ? String.format(Locale.CHINA, "技师未接单 %s", pendingConfirmCount) : "技师未接单", "PENDING_CONFIRM"));
        subList_2.add(new Tag("技师已接单", "CONFIRMED"));
        subList_2.add(new Tag("技师已出发", "SET_OUT"));
        subList_2.add(new Tag("技师已到达", "ARRIVAL"));
        subList_2.add(new Tag("技师开始服务", "START_SERVICE"));
    }

    /**
     * 待服务的二级标签
     */
    public void resetTodoSubList(String todayCount, String tomorrowCount, String refundApplyCount, String followedCount, String techStatus) {
        this.techStatus = techStatus;
        if (MyTextUtil.isEmptyString(techStatus)) {
            subTabIndex = -1;
        }

        if (subList_1 == null) {
            subList_1 = new ArrayList<>();
        } else {
            subList_1.clear();
        }
        subList_1.add(new Tag(checkHasNum(todayCount) ? String.format(Locale.CHINA, "预约今日 %s", todayCount) : "预约今日", "TODAY"));
        subList_1.add(new Tag(checkHasNum(tomorrowCount) ? String.format(Locale.CHINA, "预约明日 %s", tomorrowCount) : "预约明日", "TOMMORROW"));
        subList_1.add(new Tag(checkHasNum(refundApplyCount) ? String.format(Locale.CHINA, "申请退款 %s", refundApplyCount) : "申请退款", "APPLYREFUND"));
        subList_1.add(new Tag(checkHasNum(followedCount) ? String.format(Locale.CHINA, "已关注 %s", followedCount) : "已关注", "FOLLOWED"));
    }

    /**
     * 已完成的二级标签
     */
    public void resetCompletedSubList(String timeoutCount, String pendingSettleCount, String pendingTransferCount, String techStatus) {
        this.techStatus = techStatus;
        if (MyTextUtil.isEmptyString(techStatus)) {
            subTabIndex = -1;
        }

        if (subList_3 == null) {
            subList_3 = new ArrayList<>();
        } else {
            subList_3.clear();
        }
        subList_3.add(new Tag(checkHasNum(timeoutCount) ? String.format(Locale.CHINA, "超时未离开 %s", timeoutCount) : "超时未离开", "TIMEOUT"));
        subList_3.add(new Tag(checkHasNum(pendingSettleCount) ? String.format(Locale.CHINA, "待结算 %s", pendingSettleCount) : "待结算", "PENDING_SETTLE"));
        subList_3.add(new Tag(checkHasNum(pendingTransferCount) ? String.format(Locale.CHINA, "已提现待打款 %s", pendingTransferCount) : "已提现待打款", "PENDING_TRANSFER"));
    }

    /**
     * 全部的二级标签
     */
    public void resetAllSubList(String canceledCount, String applyRefundCount, String newOrderCount, String ongoingCount, String completedCount, String techStatus) {
        this.techStatus = techStatus;
        if (MyTextUtil.isEmptyString(techStatus)) {
            subTabIndex = -1;
        }

        if (subList_4 == null) {
            subList_4 = new ArrayList<>();
        } else {
            subList_4.clear();
        }
        subList_4.add(new Tag(checkHasNum(canceledCount) ? String.format(Locale.CHINA, "已取消 %s", canceledCount) : "已取消", "CANCELED"));
        subList_4.add(new Tag(checkHasNum(applyRefundCount) ? String.format(Locale.CHINA, "申请退款 %s", applyRefundCount) : "申请退款", "APPLY_REFUND"));
        subList_4.add(new Tag(checkHasNum(newOrderCount) ? String.format(Locale.CHINA, "新订单 %s", newOrderCount) : "新订单", "NEW_ORDER"));
        subList_4.add(new Tag(checkHasNum(ongoingCount) ? String.format(Locale.CHINA, "进行中 %s", ongoingCount) : "进行中", "ONGOING"));
        subList_4.add(new Tag(checkHasNum(completedCount) ? String.format(Locale.CHINA, "已完成 %s", completedCount) : "已完成", "COMPLETED"));
    }

    /**
     * 清空列表数据
     */
    public void clearListData() {
        // Emptying the caches means the next refreshListData rebuilds each list it shows from null
        // counts, so those labels carry no numbers.
        if (this.subList_1 != null) {
            this.subList_1.clear();
        }
        if (this.subList_2 != null) {
            this.subList_2.clear();
        }
        if (this.subList_3 != null) {
            this.subList_3.clear();
        }
        if (this.subList_4 != null) {
            this.subList_4.clear();
        }
    }

    /**
     * 刷新列表数据
     */
    public void refreshListData(OrderManager.OrderState state) {
        // Rebuilt on every call, so tags from the previously shown state never remain.
        if (lists == null) {
            lists = new ArrayList<>();
        } else {
            lists.clear();
        }

        if (state == OrderManager.OrderState.TODO) {
            // An empty or never-built cache is filled with count-free labels before copying. A
            // cache that has already been filled keeps the counts it was last reset with.
            if (this.subList_1 == null || this.subList_1.size() == 0) {
                resetTodoSubList(null, null, null, null, this.techStatus);
            }
            lists.addAll(this.subList_1);
        } else if (state == OrderManager.OrderState.IN_PROGRESS) {
            if (this.subList_2 == null || this.subList_2.size() == 0) {
                resetInProgressSubList(null, null, this.techStatus);
            }
            lists.addAll(this.subList_2);
        } else if (state == OrderManager.OrderState.COMPLETED) {
            if (this.subList_3 == null || this.subList_3.size() == 0) {
                resetCompletedSubList(null, null, null, this.techStatus);
            }
            lists.addAll(this.subList_3);
        } else if (state == OrderManager.OrderState.ALL) {
            if (this.subList_4 == null || this.subList_4.size() == 0) {
                resetAllSubList(null, null, null, null, null, this.techStatus);
            }
            lists.addAll(this.subList_4);
        }
        // Runs even when the state matches no branch, in which case the row is redrawn empty.
        notifyDataSetChanged();
    }

    /**
     * Treats empty input and the literal "0" as having no count. For example, "5" gives true,
     * while "0" and "" give false.
     */
    private boolean checkHasNum(String num) {
        return !MyTextUtil.isEmptyString(num) && !TextUtils.equals(num, "0");
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_sub_tab_layout, parent, false);
        return new ViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Tag tag = lists.get(position);

        holder.tvName.setText(tag.getName());
        // Stores the adapter position on the view so the click listener set up in ViewHolder can
        // find which tag was tapped.
        holder.tvName.setTag(position);

        // Each bind sets both the text colour and the background, so a recycled view never keeps
        // the highlight from an earlier position.
        if (subTabIndex == position) {
            holder.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.text_2));
            holder.tvName.setBackgroundResource(R.drawable.view_shape_r11_blue_bg);
        } else {
            holder.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.text_1));
            holder.tvName.setBackgroundResource(R.drawable.view_shape_r11_gray_bg);
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 before refreshListData has first run, when lists is still null.
        return lists == null ? 0 : lists.size();
    }

    private void clickItem(int position) {
        Tag tag = lists.get(position);
        // Tapping a new position selects it and reports the tag id. Tapping the highlighted
        // position again clears the selection and reports null.
        if (position != subTabIndex) {
            subTabIndex = position;
            techStatus = tag.getId();
            if (mListener != null) {
                mListener.onClick(tag.getId());
            }
        } else {
            subTabIndex = -1;
            techStatus = null;
            if (mListener != null) {
                mListener.onClick(null);
            }
        }
        // Redraws every item, not just the tapped one, because the previously highlighted tag also
        // has to lose its highlight.
        notifyDataSetChanged();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.iost_tv_name);
            // Reads the position stored during binding, so this relies on onBindViewHolder having
            // run for this view.
            tvName.setOnClickListener(view -> clickItem((Integer) view.getTag()));
        }
    }

    public interface MyOnClickItemListener {
        /**
         * Receives the tapped tag's id, or null when the user deselects the current tag.
         */
        void onClick(String techStatus);
    }
}
