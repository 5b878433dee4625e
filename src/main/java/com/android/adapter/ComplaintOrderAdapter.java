/*
 * Renders a list of complaints as cards, one row per Complaint. Each row shows the time, status
 * badge, a title built from the complaint type, the content, an optional order link, an optional
 * handling result and an optional horizontal strip of thumbnails. Each row holder owns a nested
 * thumbnail adapter, created on its first bind and refilled on later binds. Tapping the order
 * button opens the order details screen. Tapping a thumbnail passes that strip's URL list and the
 * tapped index to showPicBig, which opens the full-screen image viewer.
 */
package com.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.activity.OrderDetailsActivity;
import com.android.activity.TouchImageActivity;
import com.android.bean.Complaint;
import com.android.bean.ShareData;
import com.android.control.MyImageLoader;
import com.android.control.tool.DisplayUtil;
import com.android.control.tool.MyTextUtil;
import com.android.daowaymerchant.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class ComplaintOrderAdapter extends RecyclerView.Adapter<ComplaintOrderAdapter.ViewHolder> {

    private final Context mContext;
    private final ArrayList<Complaint> complaintList;
    /**
     * One formatter (year-month-day hour:minute) is reused on every bind for both the creation
     * time and the handling time.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    public ComplaintOrderAdapter(Context mContext, ArrayList<Complaint> complaintList) {
        this.mContext = mContext;
        this.complaintList = complaintList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_order_complaint,
                parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        Complaint complaint = complaintList.get(position);

        // The divider shows only above the first row; it is set both ways because holders are
        // recycled between positions.
        holder.topLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

        String formatTime = sdf.format(complaint.getCreatetime());
        holder.tvTime.setText(formatTime);

        // The type picks the title: a user shows the nickname, and a technician shows the name,
        // plus the phone in parentheses when a phone is present. Any other type leaves the title
        // as it is.
        String type = complaint.getType();
        if (TextUtils.equals(type, "SERVICE_USER")) {
            holder.tvTitle.setText(String.format("用户：%s", MyTextUtil.getStringDefaultEmpty(complaint.getNickname())));
        } else if (TextUtils.equals(type, "SERVICE_TECH")) {
            String phone = complaint.getTechPhone();
            if (MyTextUtil.isEmptyString(phone)) {
                holder.tvTitle.setText(String.format("技师：%s", MyTextUtil.getStringDefaultEmpty(complaint.getTechName())));
            } else {
                holder.tvTitle.setText(String.format("技师：%s(%s)", MyTextUtil.getStringDefaultEmpty(complaint.getTechName()),
                        MyTextUtil.getStringDefaultEmpty(complaint.getTechPhone())));
            }
        }

        holder.tvDesc.setText(complaint.getContent());

        String orderId = complaint.getOrderId();
        // The order id is stored as the button's tag so the click listener set up in the holder
        // can read it without knowing the position.
        if (!MyTextUtil.isEmptyString(orderId)) {
            holder.tvOrderId.setText(orderId);
            holder.btnOrderInfo.setTag(orderId);
            holder.btnOrderInfo.setVisibility(View.VISIBLE);
        } else {
            holder.btnOrderInfo.setVisibility(View.GONE);
        }

        String note = complaint.getNote();
        // The result block and its time appear only when a note exists; the time comes from the
        // operate time, not the creation time.
        if (!MyTextUtil.isEmptyString(note)) {
            holder.resultLayout.setVisibility(View.VISIBLE);
            holder.tvResult.setText(String.format(Locale.CHINA, "处理结果：%s", note));
            holder.tvResultTime.setText(sdf.format(complaint.getOperateTime()));
        } else {
            holder.resultLayout.setVisibility(View.GONE);
        }

        String imgUrls = complaint.getImgUrls();
        if (TextUtils.isEmpty(imgUrls)) {
            holder.mRecyclerView.setVisibility(View.GONE);
        } else {
            holder.mRecyclerView.setVisibility(View.VISIBLE);
            ArrayList<String> strings = new ArrayList<>();
            // For "a.jpg,b.jpg" the split gives two entries and the strip shows two thumbnails. A
            // value without a comma is kept whole as a single entry.
            if (imgUrls.contains(",")) {
                String[] split = imgUrls.split(",");
                strings.addAll(Arrays.asList(split));
            } else {
                strings.add(imgUrls);
            }
            // The nested adapter belongs to the holder, so on a recycled holder only its list is
            // swapped and refreshed instead of building a new adapter.
            if (holder.mPicAdapter == null) {
                holder.mPicAdapter = new MyPicAdapter(strings);
                holder.mRecyclerView.setAdapter(holder.mPicAdapter);
            } else {
                holder.mPicAdapter.setImgs(strings);
                holder.mPicAdapter.notifyDataSetChanged();
            }
        }

        // Only "NEW" (red badge) and "DONE" (blue badge) show a status; any other value hides the
        // badge.
        String status = complaint.getStatus();
        if (TextUtils.equals(status, "NEW")) {
            holder.tvStatus.setText("待处理");
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.tvStatus.setBackgroundResource(R.drawable.view_shape_r3_red_bg);
        } else if (TextUtils.equals(status, "DONE")) {
            holder.tvStatus.setText("已处理");
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.tvStatus.setBackgroundResource(R.drawable.view_shape_r3_blue_bg);
        } else {
            holder.tvStatus.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so no rows are drawn.
        return complaintList == null ? 0 : complaintList.size();
    }

    /**
     * Looks up every view of the complaint row once and wires the horizontal thumbnail strip and
     * the order button.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {

        private final View topLine;
        private final TextView tvTime;
        private final TextView tvStatus;
        private final TextView tvTitle;
        private final TextView tvDesc;
        private final RecyclerView mRecyclerView;
        private final View resultLayout;
        private final TextView tvResult;
        private final TextView tvResultTime;
        private MyPicAdapter mPicAdapter;
        private final TextView tvOrderId;
        private final View btnOrderInfo;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            topLine = itemView.findViewById(R.id.item_complaint_top_line);
            tvTime = itemView.findViewById(R.id.item_complaint_tv_time);
            tvStatus = itemView.findViewById(R.id.item_complaint_tv_status);
            tvTitle = itemView.findViewById(R.id.item_complaint_tv_title);
            tvOrderId = itemView.findViewById(R.id.item_complaint_tv_order_id);
            btnOrderInfo = itemView.findViewById(R.id.item_complaint_btn_order_info);
            tvDesc = itemView.findViewById(R.id.item_complaint_tv_desc);
            mRecyclerView = itemView.findViewById(R.id.item_complaint_recyclerview);
            resultLayout = itemView.findViewById(R.id.item_complaint_result_layout);
            tvResult = itemView.findViewById(R.id.item_complaint_tv_result);
            tvResultTime = itemView.findViewById(R.id.item_complaint_tv_result_time);

            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext,
                    LinearLayoutManager.HORIZONTAL, false));

            // The id comes from the tag written in onBindViewHolder, so the click opens whichever
            // complaint is bound to this holder at the time of the tap.
            btnOrderInfo.setOnClickListener(view -> {
                String id = (String) view.getTag();
                Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                intent.putExtra("order_id", id);
                mContext.startActivity(intent);
            });
        }
    }


    /**
     * Shows one complaint's image URLs as fixed-size rounded thumbnails; its list is replaced
     * through setImgs when the outer holder is rebound.
     */
    private class MyPicAdapter extends RecyclerView.Adapter<MyPicAdapter.ViewHolder> {

        private final int imgWH;
        private ArrayList<String> imgs;

        private MyPicAdapter(ArrayList<String> imgs) {
            setImgs(imgs);
            // The thumbnail edge is 60 dp converted to pixels for the current screen, and every
            // thumbnail uses it for both width and height.
            imgWH = DisplayUtil.dip2px(mContext, 60);
        }

        public void setImgs(ArrayList<String> imgs) {
            this.imgs = imgs;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(new ImageView(parent.getContext()));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // The position is stored as a tag so the click listener, created once per holder,
            // knows which image was tapped.
            holder.ivPic.setTag(position);
            MyImageLoader.getInstance().loadRoundImageE(mContext, imgs.get(position),
                    R.mipmap.img_pic_default, 5, holder.ivPic);
        }

        @Override
        public int getItemCount() {
            return imgs == null ? 0 : imgs.size();
        }

        private class ViewHolder extends RecyclerView.ViewHolder {
            ImageView ivPic;

            public ViewHolder(View view) {
                super(view);

                ivPic = (ImageView) view;
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                        RecyclerView.LayoutParams.MATCH_PARENT);
                params.width = imgWH;
                params.height = imgWH;
                // The right margin is one sixth of the edge; for an edge of 180 px that gives a 30
                // px gap.
                params.rightMargin = (int) (imgWH / 6.0f);
                ivPic.setLayoutParams(params);
                ivPic.setOnClickListener(v -> {
                    // The click uses the list the adapter holds at that moment together with the
                    // tagged index.
                    showPicBig(imgs, (Integer) v.getTag());
                });
            }
        }
    }

    /**
     * Wraps each URL in a ShareData with type "0" for the image viewer. It returns without opening
     * anything when the index is past the end of the list.
     */
    private void showPicBig(ArrayList<String> mPicLists, int position) {

        ArrayList<ShareData> imgDatas = new ArrayList<>();
        for (String pic : mPicLists) {
            ShareData data = new ShareData();
            data.setImgUrl(pic);
            data.setType("0");
            imgDatas.add(data);
        }

        if (imgDatas.size() <= position) {
            return;
        }

        Intent intent = new Intent(mContext, TouchImageActivity.class);
        intent.putExtra("imageData", imgDatas);
        intent.putExtra("position", position);
        mContext.startActivity(intent);
    }
}
