/*
 * Shows a merchant's complaints as cards and lets the merchant view the related order, open photos
 * or call the customer through a bound relay number. onBindViewHolder fills each card and stores
 * the row position or order id in view tags, which onClick reads back, since listeners are
 * attached once per holder. The chat button opens a call dialog whose callback asks the server for
 * a relay number, then either shows it for copying or copies it and opens the dialer, saving a
 * subid. The caller must later invoke loadCallResult, which queries that subid and reopens the
 * dialog for the last clicked complaint on most failures. mCallDialog, callBindSubId and
 * clickCallindex carry this state between the click, the callbacks and the result query.
 */
package com.android.adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.activity.OrderDetailsActivity;
import com.android.activity.TouchImageActivity;
import com.android.activity.dialog.MyCallDialog;
import com.android.activity.dialog.MyProgressBarDialog;
import com.android.application.DaowayApplication;
import com.android.bean.Complaint;
import com.android.bean.ShareData;
import com.android.control.MyImageLoader;
import com.android.control.tool.DisplayUtil;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.MyToast;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import org.json.JSONObject;

/**
 * The adapter itself is the click listener for every card's order-info text and chat button, and
 * onClick tells them apart by view id.
 */
public class ComplaintAdapter extends RecyclerView.Adapter<ComplaintAdapter.ViewHolder> implements View.OnClickListener {
    private final Context mContext;
    /**
     * Kept as passed in and read at bind and click time; a null list gives a count of zero.
     */
    private final ArrayList<Complaint> complaintList;

    /**
     * Views are looked up once per holder and listeners registered once, so per-row data reaches
     * onClick only through tags set while binding.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {
        View topLine;
        ImageView ivPic;
        TextView tvTitle;
        TextView tvStatus;
        TextView tvTime;
        TextView tvDesc;
        RecyclerView mRecyclerView;
        TextView tvOrderId;
        TextView tvOrderInfo;
        TextView tvResult;
        ImageView ivFeedback;
        Button btnChat;

        public ViewHolder(View iv) {
            super(iv);
            topLine = iv.findViewById(R.id.item_complaint_top_line);
            ivPic = iv.findViewById(R.id.item_complaint_img_icon);
            tvTitle = iv.findViewById(R.id.item_complaint_tv_title);
            tvStatus = iv.findViewById(R.id.item_complaint_tv_status);
            tvTime = iv.findViewById(R.id.item_complaint_tv_time);
            tvDesc = iv.findViewById(R.id.item_complaint_tv_desc);
            mRecyclerView = iv.findViewById(R.id.item_complaint_recyclerview);
            tvOrderId = iv.findViewById(R.id.item_complaint_tv_order_id);
            tvOrderInfo = iv.findViewById(R.id.item_complaint_tv_order_info);
            tvResult = iv.findViewById(R.id.item_complaint_tv_result);
            ivFeedback = iv.findViewById(R.id.item_complaint_iv_feedback);
            btnChat = iv.findViewById(R.id.item_complaint_btn_chat);

            tvOrderInfo.setOnClickListener(ComplaintAdapter.this);
            btnChat.setOnClickListener(ComplaintAdapter.this);

            // 初始化
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        }
    }

    /**
     * Formats creation times to the minute, with no seconds, for the "user time" line.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    public ComplaintAdapter(Context mContext, ArrayList<Complaint> complaintList) {
        this.mContext = mContext;
        this.complaintList = complaintList;
        // Title width budget. If dip2px turns 153dp into 459 px on a 1080 px wide screen, titles
        // are capped at 621 px, or 1242 px when no status badge is shown.
        titleMaxWidth = Util.getScreenWidth(mContext) - DisplayUtil.dip2px(mContext, 153);
        // Created once and reused; every network callback cancels it.
        mProgressDialog = new MyProgressBarDialog(mContext);
    }

    @Override
    public int getItemCount() {
        if (complaintList == null) {
            return 0;
        } else {
            return complaintList.size();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_complaint, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position goes into the chat button's tag so onClick can fetch the same complaint
        // again.
        Complaint item = complaintList.get(position);
        holder.btnChat.setTag(position);
        // Only the first row shows the top line; setting GONE otherwise matters because holders
        // are recycled.
        holder.topLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        MyImageLoader.getInstance().
                loadCircleImagePH(mContext, item.getIconUrl(), R.mipmap.me_info_head_photo_defult, holder.ivPic);
        holder.tvTitle.setText(item.getTipType());
        String time = sdf.format(item.getCreatetime());
        String userName = item.getUserName();
        holder.tvTime.setText(String.format(Locale.CHINA, "%s %s", userName, time));
        holder.tvDesc.setText(item.getContent());
        String orderId = item.getOrderId();
        // A missing id or the literal string "null" becomes empty, so the label shows no number
        // and onClick ignores a tap on the order info.
        if (TextUtils.isEmpty(orderId) || "null".equals(orderId)) {
            orderId = "";
        }
        holder.tvOrderId.setText(String.format(Locale.CHINA, "订单号：%s", orderId));
        holder.tvOrderInfo.setTag(orderId);
        // 处理结果
        String note = item.getNote();
        // The platform result row is hidden when there is no note, clearing any text left by a
        // recycled row.
        if (!MyTextUtil.isEmptyString(note)) {
            holder.tvResult.setVisibility(View.VISIBLE);
            holder.tvResult.setText(String.format(Locale.CHINA, "平台处理结果：%s", note));
        } else {
            holder.tvResult.setVisibility(View.GONE);
        }

        // URLs are comma-separated: "a,b" gives two thumbnails, "a" gives one, and "a," gives just
        // "a" because split drops trailing empty strings.
        String imgs = item.getImgUrls();
        if (TextUtils.isEmpty(imgs)) {
            holder.mRecyclerView.setVisibility(View.GONE);
        } else {
            holder.mRecyclerView.setVisibility(View.VISIBLE);
            ArrayList<String> imgList = new ArrayList<>();
            if (imgs.contains(",")) {
                imgList.addAll(Arrays.asList(imgs.split(",")));
            } else {
                imgList.add(imgs);
            }
            holder.mRecyclerView.setAdapter(new MyPicAdapter(imgList));
        }
        String status = item.getStatus();
        // NEW and DONE show a coloured badge and use the normal title width; every other status
        // hides the badge and doubles the title width.
        if (TextUtils.equals(status, "NEW")) {
            holder.tvStatus.setText("新投诉");
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.tvStatus.setBackgroundResource(R.drawable.view_shape_r3_orange_bg);
            holder.tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.text_2));
            holder.tvTitle.setMaxWidth(titleMaxWidth);
        } else if (TextUtils.equals(status, "DONE")) {
            holder.tvStatus.setText("已处理");
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.tvStatus.setBackgroundResource(R.drawable.view_shape_r3_gray_bg);
            holder.tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.text_hui));
            holder.tvTitle.setMaxWidth(titleMaxWidth);
        } else {
            holder.tvStatus.setVisibility(View.GONE);
            holder.tvTitle.setMaxWidth(titleMaxWidth * 2);
        }
        // 聊天按钮
        if (TextUtils.equals(status, "PENDING") || TextUtils.equals(status, "NEW")
                || TextUtils.equals(status, "APPEND_NEW") || TextUtils.equals(status, "APPEND_PENDING")) {
            holder.btnChat.setVisibility(View.VISIBLE);
        } else {
            holder.btnChat.setVisibility(View.GONE);
        }
        int feedback = item.getFeedback();
        // Feedback values 1, 2, -1 and 0 each select their own icon; any other value hides the
        // icon.
        if (feedback == 1) {
            holder.ivFeedback.setVisibility(View.VISIBLE);
            holder.ivFeedback.setImageResource(R.mipmap.img_complaint_status_1);
        } else if (feedback == 2) {
            holder.ivFeedback.setVisibility(View.VISIBLE);
            holder.ivFeedback.setImageResource(R.mipmap.img_complaint_status_2);
        } else if (feedback == -1) {
            holder.ivFeedback.setVisibility(View.VISIBLE);
            holder.ivFeedback.setImageResource(R.mipmap.img_complaint_status_3);
        } else if (feedback == 0) {
            holder.ivFeedback.setVisibility(View.VISIBLE);
            holder.ivFeedback.setImageResource(R.mipmap.img_complaint_status_0);
        } else {
            holder.ivFeedback.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.item_complaint_tv_order_info) {
            // The tag is always set when binding, so null means the view was never bound.
            if (v.getTag() == null) return;
            String orderId = (String) v.getTag();
            if (!TextUtils.isEmpty(orderId)) {
                Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                intent.putExtra("order_id", orderId);
                mContext.startActivity(intent);
            }
        } else if (id == R.id.item_complaint_btn_chat) {
            // Remembered so that loadCallResult can reopen the dialog for this same complaint
            // after a failed query.
            clickCallindex = (int) v.getTag();
            showCallDialog(complaintList.get(clickCallindex), null);
        }
    }

    /**
     * Holds only the latest dialog, since each showCallDialog replaces it; the success callback
     * acts on whichever dialog is current.
     */
    private MyCallDialog mCallDialog;
    private final MyProgressBarDialog mProgressDialog;

    // 显示呼电弹窗
    private void showCallDialog(Complaint item, String errMsg) {
        // No error text is passed on a fresh click. The callback supplies the phone entered or
        // chosen in the dialog and whether the merchant only wants the number, and both go on to
        // loadCallContactService.
        mCallDialog = new MyCallDialog(
                (Activity) mContext,
                errMsg,
                null,
                (dPhone, isGetPhone) -> loadCallContactService(item, dPhone, isGetPhone));
    }

    private void loadCallContactService(Complaint item, String dPhone, boolean isGetPhone) {
        // The request binds a relay number for the logged-in user, the complaint's order and
        // service, and the given phone.
        String url = DaowayApplication.BASE_URL
                + "/daoway/rest/privacy/s2u/" + DaowayApplication.getLoginUserId()
                + "/bind_private_phone?orderId=" + item.getOrderId() + "&serviceId=" + item.getServiceId() +
                "&phone=" + dPhone + "&phoneType=phone";
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.mTag = "loadCallContactService";
        task.mId = "loadCallContactService";
        task.cookieStatus = 2;
        task.cookiePath = "linjiacookie";
        // 开启
        DownloadCenter.getInstance(mContext).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject ret) {
                // Without a data object nothing happens apart from closing the progress dialog.
                JSONObject data = ret.optJSONObject("data");
                if (data != null) {
                    // 号码
                    String phone = data.optString("phone");
                    // When only the number was requested, the dialog stays open and shows it for
                    // copying. Otherwise the dialog is closed, the number copied and the dialer
                    // opened.
                    if (isGetPhone) {// 处理复制
                        if (mCallDialog != null) {
                            mCallDialog.showCopyStatusView(phone);
                        }
                    } else {// 处理呼电
                        // 先关闭弹窗
                        if (mCallDialog != null) {
                            mCallDialog.dismiss();
                        }
                        // 复制
                        if (!MyTextUtil.isEmptyString(phone)) {
                            ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                            if (cm != null) {
                                ClipData mClipData = ClipData.newPlainText("text", phone);
                                cm.setPrimaryClip(mClipData);
                                MyToast.showToast(mContext, "号码已复制");
                            }
                        }
                        // ACTION_DIAL opens the dialer with the number filled in rather than
                        // placing the call, and NEW_TASK allows starting it from a non-activity
                        // context.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

                        // A null result means no installed app handles the intent, so a toast is
                        // shown instead.
                        ComponentName componentName = intent.resolveActivity(mContext.getPackageManager());
                        if (componentName == null) {
                            MyToast.showToast(mContext, "无法调用拨号界面");
                        } else {
                            // 查询结果使用
                            callBindSubId = data.optString("subid");
                            // 延时1秒发起呼叫
                            new Handler(Looper.getMainLooper()).postDelayed(
                                    () -> mContext.startActivity(intent), 1000);
                        }
                    }
                }

                if (mProgressDialog != null) {
                    mProgressDialog.cancel();
                }
            }

            @Override
            public void onFail(String log, int code, boolean isCanceled) {
                if (mProgressDialog != null) {
                    mProgressDialog.cancel();
                }

                // On failure the server or transport message is shown as a toast.
                MyToast.showToast(mContext, log);
            }
        });
    }

    /**
     * Set after a dial. It is cleared when the result query succeeds, or fails with a code other
     * than -3, -4, -5 or -8; on those codes it stays set so the query can run again.
     */
    private String callBindSubId;
    private int clickCallindex;

    // 查询呼叫的结果
    public void loadCallResult() {
        if (MyTextUtil.isEmptyString(callBindSubId))
            return;
        String url = DaowayApplication.BASE_URL + "/daoway/rest/privacy/" + callBindSubId + "/axb/result";
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.mTag = "loadCallResult";
        task.mId = "loadCallResult";
        task.cookieStatus = 2;
        task.cookiePath = "linjiacookie";
        // 开启
        DownloadCenter.getInstance(mContext).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject ret) {
                if (mProgressDialog != null) {
                    mProgressDialog.cancel();
                }
                callBindSubId = null;
            }

            @Override
            public void onFail(String log, int code, boolean isCanceled) {
                if (mProgressDialog != null) {
                    mProgressDialog.cancel();
                }
                // These four codes only show a toast and keep the subid. Any other code drops it
                // and reopens the call dialog with the failure text as its error.
                if (code == -3 || code == -4 || code == -5 || code == -8) {
                    MyToast.showToast(mContext, log);
                } else {
                    callBindSubId = null;
                    try {
                        // The bounds check guards against the list having shrunk between the click
                        // and this callback.
                        if (complaintList != null && complaintList.size() > clickCallindex) {
                            Complaint item = complaintList.get(clickCallindex);
                            if (item != null) {
                                showCallDialog(item, log);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Horizontal strip of square, round-cornered thumbnails for one complaint. Tapping one opens
     * the full-screen viewer at that index.
     */
    private class MyPicAdapter extends RecyclerView.Adapter<MyPicAdapter.ViewHolder> {
        private final ArrayList<String> imgs;
        private final int imgWH;

        private MyPicAdapter(ArrayList<String> imgs) {
            this.imgs = imgs;
            // Each thumbnail side is 66dp converted to pixels.
            imgWH = DisplayUtil.dip2px(mContext, 66);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // A bare ImageView is built in code; the holder gives it size and margin.
            return new ViewHolder(new ImageView(parent.getContext()));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // The position tag is read by the click listener registered in the holder.
            holder.ivPic.setTag(position);
            MyImageLoader.getInstance().loadRoundImageE(mContext, imgs.get(position),
                    R.mipmap.img_pic_default, 5, holder.ivPic);
        }

        @Override
        public int getItemCount() {
            return imgs == null ? 0 : imgs.size();
        }

        private class ViewHolder extends RecyclerView.ViewHolder {
            public ViewHolder(View iv) {
                super(iv);
                // ivPic is assigned first because the layout params and click listener below use
                // it.
                ivPic = (ImageView) iv;
                // 设置大小
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.MATCH_PARENT);
                params.width = imgWH;
                params.height = imgWH;
                // The gap is imgWH divided by 6.6, which is 10dp for a 66dp side; 198 px gives a
                // 30 px margin.
                params.rightMargin = (int) (imgWH / 6.6);
                ivPic.setLayoutParams(params);
                // Registered once per holder; each tap reads the current position from the tag.
                ivPic.setOnClickListener(view -> showPicBig(imgs, (int) view.getTag()));
            }

            ImageView ivPic;
        }
    }

    // 展示多图
    private void showPicBig(ArrayList<String> imgs, int position) {
        // Each URL is wrapped as a ShareData entry of type "0" for the image viewer, which
        // receives the whole list and the start index.
        ArrayList<ShareData> lsd = new ArrayList<>();
        for (String img : imgs) {
            ShareData sd = new ShareData();
            sd.setImgUrl(img);
            sd.setType("0");
            lsd.add(sd);
        }
        // An index outside the list opens nothing.
        if (lsd.size() <= position)
            return;
        Intent picIntent = new Intent(mContext, TouchImageActivity.class);
        picIntent.putExtra("imageData", lsd);
        picIntent.putExtra("position", position);
        mContext.startActivity(picIntent);
    }

    /**
     * Set once in the constructor from the screen width; onBindViewHolder applies it or twice its
     * value.
     */
    private final int titleMaxWidth;
}
