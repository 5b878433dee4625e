/*
 * Shows an order's status history as a vertical timeline of rows, fetched from the order track
 * endpoint. onCreate reads the order id and starts loadOrderTrack, which parses the JSON "data"
 * array into mLists and calls refreshRecyclerView. MyAdapter binds one row per status and can show
 * a clickable phone text, a tracking code with a collapsible list of courier traces, or a
 * thumbnail image. myOnClick handles every tap: back, image preview and expanding or collapsing
 * traces, which re-binds the row with a payload. Phone numbers found in text become MyURLSpan
 * links that lead to showPhoneDialog.
 */
package com.android.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UpdateAppearance;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.activity.dialog.MyConfirmDialog;
import com.android.application.DaowayApplication;
import com.android.bean.OrderExpressItem;
import com.android.bean.OrderStatusItem;
import com.android.control.MyImageLoader;
import com.android.control.tool.DisplayUtil;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderStatusListActivity extends MyBaseActivity {

    /**
     * Status rows in the order the server returns them; null until the first successful load, and
     * getItemCount treats null as zero rows. Later loads clear and refill the same list.
     */
    private ArrayList<OrderStatusItem> mLists;
    private RecyclerView mRecyclerView;
    /**
     * Two-line time-over-date format for courier trace entries, created lazily on the first
     * setExtItem call.
     */
    private SimpleDateFormat sdf;
    /**
     * Full date-time format for each status row's creation time.
     */
    SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_status_list);
        // Must be read before loadOrderTrack, which puts it in the request URL; if the extra is
        // missing the value is null and the URL contains the text "null".
        orderId = getIntent().getStringExtra("order_id");
        findViewById(R.id.order_status_back).setOnClickListener(this);
        mRecyclerView = findViewById(R.id.order_status_listview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(OrderStatusListActivity.this));
        loadOrderTrack();
    }

    /**
     * Order whose history is shown; also forwarded to OrderExpressActivity when a tracking code is
     * opened.
     */
    private String orderId;

    /**
     * Shows a progress dialog and starts an asynchronous request; both callbacks cancel the
     * dialog, so it is dismissed whether the load succeeds or fails.
     */
    private void loadOrderTrack() {
        showProgressDialog();
        String url = DaowayApplication.BASE_URL + "/daoway/rest/order/seller_by/" + orderId + "/track?user_id=" + DaowayApplication.getLoginUserId();
        DownloadTask task = new DownloadTask();
        task.cookieStatus = 2;
        task.cookiePath = "linjiacookie";
        task.mUrl = url;
        task.mTag = "loadOrderTrack";
        // The task id combines the tag with the order id, so requests for different orders get
        // distinct ids.
        task.mId = "loadOrderTrack" + orderId;
        DownloadCenter.getInstance(OrderStatusListActivity.this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject ret) {
                // 解析订单
                JSONArray data = ret.optJSONArray("data");
                // Elements are parsed into a fresh list first, so a missing "data" array gives an
                // empty timeline instead of an error.
                ArrayList<OrderStatusItem> lists = new ArrayList<>();
                if (data != null) {
                    Gson gson = GsonFactory.getSingletonGson();
                    for (int i = 0; i < data.length(); i++) {
                        Object opt = data.opt(i);
                        lists.add(gson.fromJson(opt.toString(), OrderStatusItem.class));
                    }
                }
                // The existing list is cleared and refilled rather than replaced, so an adapter
                // already bound to mLists sees the new rows.
                if (mLists == null) {
                    mLists = new ArrayList<>();
                } else {
                    mLists.clear();
                }
                mLists.addAll(lists);
                refreshRecyclerView();
                cancelProgressDialog();
            }

            @Override
            public void onFail(String fail, int errorCode, boolean isRetry) {
                cancelProgressDialog();
                // The failure text from the download layer is shown to the user as a toast.
                MyToast.showToast(OrderStatusListActivity.this, fail);
            }
        });
    }

    /**
     * Binds OrderStatusItem rows from mLists; rows are recycled, so every bind resets visibility,
     * colours and line heights instead of relying on earlier values.
     */
    private class MyAdapter extends RecyclerView.Adapter<MyAdapter.StatusViewHolder> {

        /**
         * Height of the upper connector line: 20dp on the first row, 23dp on all others, converted
         * to pixels once per adapter.
         */
        private final int dp20 = DisplayUtil.dip2px(OrderStatusListActivity.this, 20.0F);
        private final int dp23 = DisplayUtil.dip2px(OrderStatusListActivity.this, 23.0F);

        @Override
        public StatusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_status, parent, false);
            StatusViewHolder viewHolder = new StatusViewHolder(inflate);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(StatusViewHolder holder, int position) {
            // The first row is the newest, highlighted state: red title, darker text, a distinct
            // point icon and a hidden upper line so the timeline starts at its dot. Every other
            // row is grey.
            if (position == 0) {
                holder.lineUp.setVisibility(View.INVISIBLE);
                holder.lineUp.getLayoutParams().height = dp20;
                holder.ivPoint.setImageResource(R.mipmap.order_status_point_shape_1);
                holder.tvTitle.setTextColor(ContextCompat.getColor(OrderStatusListActivity.this, R.color.style_red));
                holder.tvDesc.setTextColor(ContextCompat.getColor(OrderStatusListActivity.this, R.color.text_1));
                holder.tvExt.setTextColor(ContextCompat.getColor(OrderStatusListActivity.this, R.color.text_1));
                holder.tvTime.setTextColor(ContextCompat.getColor(OrderStatusListActivity.this, R.color.text_1));
            } else {
                holder.lineUp.setVisibility(View.VISIBLE);
                holder.lineUp.getLayoutParams().height = dp23;
                holder.ivPoint.setImageResource(R.drawable.order_status_point_shape_0);
                holder.tvTitle.setTextColor(ContextCompat.getColor(OrderStatusListActivity.this, R.color.text_hui));
                holder.tvDesc.setTextColor(ContextCompat.getColor(OrderStatusListActivity.this, R.color.text_hui));
                holder.tvExt.setTextColor(ContextCompat.getColor(OrderStatusListActivity.this, R.color.text_hui));
                holder.tvTime.setTextColor(ContextCompat.getColor(OrderStatusListActivity.this, R.color.text_hui));
            }
            // The lower connector is removed on the last row so the timeline ends at its final
            // dot; with a single row both lines are hidden.
            holder.lineDown.setVisibility(position == mLists.size() - 1 ? View.GONE : View.VISIBLE);
            OrderStatusItem item = mLists.get(position);

            holder.tvTitle.setText(item.getSellerTitle());
            String note = item.getNote();
            if (MyTextUtil.isEmptyString(note)) {
                holder.tvDesc.setVisibility(View.GONE);
            } else {
                holder.tvDesc.setVisibility(View.VISIBLE);
                holder.tvDesc.setText(note);
            }
            // Hidden by default each bind; only the tracking-code case with at least one trace
            // makes it visible again.
            holder.extListLayout.setVisibility(View.GONE);
            int extType = item.getExtType();
            // The click handler reads the whole item back from this tag to decide between the
            // phone dialog and the tracking screen.
            holder.tvExt.setTag(item);
            // Type 1 treats the extra text as contact text; any phone numbers in it become links
            // without underline.
            if (extType == 1 && !MyTextUtil.isEmptyString(item.getExt())) {
                setPhoneLink(holder.tvExt, item.getExt(), false);
                holder.tvExt.setVisibility(View.VISIBLE);

            } else if (extType == 2 && !MyTextUtil.isEmptyString(item.getExt())) {
                holder.tvExt.setText(item.getExt());
                holder.tvExt.setVisibility(View.VISIBLE);

                OrderExpressItem express = item.getExpress();
                if (express != null) {
                    ArrayList<OrderExpressItem.TracesEntity> items = express.getTraces();
                    if (items != null && items.size() > 0) {
                        holder.extListLayout.setVisibility(View.VISIBLE);
                        // The toggle button appears only when there are more than four traces;
                        // with four or fewer, all of them fit in the collapsed view. Its label
                        // follows its selected state.
                        if (items.size() > 4) {
                            if (holder.tvExtBtn.isSelected()) {
                                holder.tvExtBtn.setText("收起详细物流");
                                MyTextUtil.setTextViewRightDrawable(holder.tvExtBtn, R.mipmap.img_category_arrow_up);
                            } else {
                                holder.tvExtBtn.setText("查看详细物流");
                                MyTextUtil.setTextViewRightDrawable(holder.tvExtBtn, R.mipmap.img_category_arrow_down);
                            }
                            holder.tvExtBtn.setVisibility(View.VISIBLE);
                            // The position stored here lets myOnClick tell the adapter which row
                            // to re-bind after a toggle.
                            holder.tvExtBtn.setTag(position);
                        } else {
                            holder.tvExtBtn.setVisibility(View.GONE);
                        }
                        // Collapsed shows four traces; expanded uses 500 as a cap high enough to
                        // show the whole list in practice. For example, 7 traces show 4 collapsed
                        // and 7 expanded.
                        int maxItemNum = holder.tvExtBtn.isSelected() ? 500 : 4;
                        setExtItem(items, holder.extListItemLayout, maxItemNum, express.getState());
                    }
                }
            } else {
                holder.tvExt.setVisibility(View.GONE);
            }

            // The creation time is passed to Date(long), so it is read as milliseconds since the
            // epoch.
            holder.tvTime.setText(sdf2.format(new Date(item.getCreatetime())));

            final String techFaceVerifyImg = item.getTechFaceVerifyImg();
            if (!MyTextUtil.isEmptyString(techFaceVerifyImg)) {
                holder.ivImg.setVisibility(View.VISIBLE);
                // The URL is stored on the view so the click handler can open the full-size image.
                holder.ivImg.setTag(techFaceVerifyImg);
                MyImageLoader.getInstance().loadBitmap(getContext(), techFaceVerifyImg, new MyImageLoader.MyTargetBitmapListener() {
                    @Override
                    public void onResult(Bitmap bitmap) {
                        if (bitmap != null) {
                            try {
                                // The height is fixed at 50dp in pixels and the width is scaled to
                                // keep the aspect ratio: a 200x100 bitmap with 50dp equal to 150px
                                // gives 150 / 100 * 200 = 300px width.
                                float bitmapWidth = bitmap.getWidth();
                                float bitmapHeight = bitmap.getHeight();
                                float imgDipHeight = DisplayUtil.dip2px(getContext(), 50.0F);
                                float imgDipWidth = imgDipHeight / bitmapHeight * bitmapWidth;
                                holder.ivImg.getLayoutParams().width = (int) imgDipWidth;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Runs even when the bitmap is null, so the view still loads the image
                        // with the default placeholder and 5px rounding.
                        MyImageLoader.getInstance().loadRoundImageE(getContext(), techFaceVerifyImg, R.mipmap.img_pic_default, 5, holder.ivImg);
                    }

                    @Override
                    public void onFail() {

                    }
                });
            } else {
                holder.ivImg.setVisibility(View.GONE);
            }
        }

        @Override
        public void onBindViewHolder(StatusViewHolder holder, int position, List<Object> payloads) {
            // An empty payload list means a full re-bind, which the base class passes to the
            // two-argument onBindViewHolder.
            if (payloads.isEmpty()) {
                super.onBindViewHolder(holder, position, payloads);
                return;
            }
            // Only the first payload is read; myOnClick sends 1 for expanded and 0 for collapsed.
            int payload = (int) payloads.get(0);
            OrderStatusItem orderStatusItem = mLists.get(position);
            OrderExpressItem express = orderStatusItem.getExpress();
            if (express != null) {
                ArrayList<OrderExpressItem.TracesEntity> items = express.getTraces();
                if (items != null && items.size() > 0) {
                    if (payload == 1) {
                        holder.tvExtBtn.setText("收起详细物流");
                        MyTextUtil.setTextViewRightDrawable(holder.tvExtBtn, R.mipmap.img_category_arrow_up);
                    } else {
                        holder.tvExtBtn.setText("查看详细物流");
                        MyTextUtil.setTextViewRightDrawable(holder.tvExtBtn, R.mipmap.img_category_arrow_down);
                    }
                    // Same limits as the full bind: all traces (capped at 500) when expanded, four
                    // when collapsed.
                    int maxItemNum = payload == 1 ? 500 : 4;
                    setExtItem(items, holder.extListItemLayout, maxItemNum, express.getState());
                }
            }

        }

        private void setItemDescription(TextView tvText, String key, String value) {
            if (!MyTextUtil.isEmptyString(value)) {
                String pString = String.format("%s %s", key, value);
                setPhoneLink(tvText, pString, false);
            } else {
                String displayString = MyTextUtil.getStringDefaultEmpty(key);
                tvText.setText(displayString);
            }
        }

        @Override
        public int getItemCount() {
            // A null list means no load has finished yet, so the list shows nothing.
            return mLists == null ? 0 : mLists.size();
        }

        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }

        /**
         * Looks up every row view once; the toggle button and image forward clicks to the
         * activity's shared click handler, which tells them apart by view id.
         */
        private class StatusViewHolder extends RecyclerView.ViewHolder {
            private final TextView tvTitle;
            private final TextView tvTime;
            private final TextView tvDesc;
            private final TextView tvExt;
            private final TextView tvExtBtn;
            private final View lineUp;
            private final View lineDown;
            private final ImageView ivPoint;
            private final View extListLayout;
            private final LinearLayout extListItemLayout;
            private final ImageView ivImg;

            public StatusViewHolder(View itemView) {
                super(itemView);
                tvTitle = itemView.findViewById(R.id.item_order_status_tv_title);
                tvTime = itemView.findViewById(R.id.item_order_status_tv_time);
                tvDesc = itemView.findViewById(R.id.item_order_status_tv_desc);
                tvExt = itemView.findViewById(R.id.item_order_status_tv_ext);
                tvExtBtn = itemView.findViewById(R.id.item_order_status_tv_ext_btn);
                lineUp = itemView.findViewById(R.id.item_order_status_line_up);
                lineDown = itemView.findViewById(R.id.item_order_status_line_down);
                ivPoint = itemView.findViewById(R.id.item_order_status_point);
                extListLayout = itemView.findViewById(R.id.item_order_status_ext_list_layout);
                extListItemLayout = itemView.findViewById(R.id.item_order_status_ext_list_item_layout);
                ivImg = itemView.findViewById(R.id.item_order_status_iv_img);
                tvExtBtn.setOnClickListener(OrderStatusListActivity.this);
                ivImg.setOnClickListener(OrderStatusListActivity.this);

            }
        }
    }

    private MyAdapter mAdapter;

    /**
     * The first call creates the adapter and attaches it; later calls only notify it, since it
     * already reads from the same mLists instance.
     */
    private void refreshRecyclerView() {
        if (mAdapter == null) {
            mAdapter = new MyAdapter();
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Dispatches every click by view id; row views carry their data in tags set during binding.
     */
    @Override
    protected void myOnClick(View v) {
        int id = v.getId();
        if (id == R.id.order_status_back) {
            finish();
        } else if (id == R.id.item_order_status_tv_ext) {
            // The tag holds the row's OrderStatusItem, set in onBindViewHolder; a null tag does
            // nothing.
            OrderStatusItem item = (OrderStatusItem) v.getTag();
            if (item != null) {
                int extType = item.getExtType();
                if (extType == 1) {
                    showPhoneDialog(item.getExt());
                } else if (extType == 2) {
                    // Type 2 opens the tracking screen with the order id and the tracking code
                    // taken from the extra text.
                    Intent express = new Intent(OrderStatusListActivity.this, OrderExpressActivity.class);
                    express.putExtra("order_id", orderId);
                    express.putExtra("express_code", item.getExt());
                    startActivity(express);
                }
            }
        } else if (id == R.id.item_order_status_iv_img) {
            // 打开大图
            String imgUrl = (String) v.getTag();
            if (!MyTextUtil.isEmptyString(imgUrl)) {
                Intent intent = new Intent(this, ShowBigImageActivity.class);
                intent.putExtra("imageUrl", imgUrl);
                startActivity(intent);
            }
        } else if (id == R.id.item_order_status_tv_ext_btn) {
            // The tag is the row position set when the button was bound; a missing or non-integer
            // tag throws, and the exception is caught and logged so the tap is ignored.
            try {
                int position = (int) v.getTag();
                // The selected flag is the expanded state, read by both bind methods to choose the
                // label and the number of traces.
                v.setSelected(!v.isSelected());
                if (mAdapter != null) {
                    // Passing a payload sends the change to the partial bind instead of rebuilding
                    // the whole row.
                    mAdapter.notifyItemChanged(position, v.isSelected() ? 1 : 0);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Empty text returns at once, and only text that Util.isPhoneNumber accepts gets a dialog; its
     * positive button opens the system dialer prefilled with the number rather than placing the
     * call.
     */
    private void showPhoneDialog(final String phoneNo) {
        if (TextUtils.isEmpty(phoneNo)) {
            return;
        }
        if (Util.isPhoneNumber(phoneNo)) {
            final MyConfirmDialog dialog = new MyConfirmDialog(OrderStatusListActivity.this);
            dialog.setTitle(phoneNo);
            dialog.setNegativeButton("取消", null);
            dialog.setPositiveButton("呼叫", v -> {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNo));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                dialog.dismiss();
            });
        }
    }

    /**
     * Rebuilds the trace list in container from scratch, inflating one view per trace up to
     * maxItemNum. The first entry carries the order state label, darker text and no upper line;
     * later entries are grey. A null list leaves the container unchanged.
     */
    public void setExtItem(ArrayList<OrderExpressItem.TracesEntity> expresses, LinearLayout container, int maxItemNum, String orderState) {
        if (expresses != null) {
            // Views are cleared first because the same container is reused on every bind and
            // toggle; without this, entries would pile up.
            container.removeAllViews();
            if (sdf == null) {
                sdf = new SimpleDateFormat("HH:mm\nMM-dd", Locale.CHINA);
            }
            if (textViewWidth == 0) {
                textViewWidth = Util.getScreenWidth(OrderStatusListActivity.this) - DisplayUtil.dip2px(OrderStatusListActivity.this, 128.0F);
            }
            for (int i = 0; i < expresses.size(); i++) {
                if (i >= maxItemNum) {
                    break;
                }
                OrderExpressItem.TracesEntity item = expresses.get(i);
                View inflate = View.inflate(OrderStatusListActivity.this, R.layout.item_order_express, null);
                TextView tvTitleState = inflate.findViewById(R.id.item_order_express_tv_title_status);
                TextView tvTitle = inflate.findViewById(R.id.item_order_express_tv_title);
                TextView tvTime = inflate.findViewById(R.id.item_order_express_tv_time);
                View upLine = inflate.findViewById(R.id.item_order_express_line_up);
                View downLine = inflate.findViewById(R.id.item_order_express_line_down);
                ImageView pointImg = inflate.findViewById(R.id.item_order_express_point);

                if (i == 0) {
                    tvTitleState.setText(orderState);
                    tvTitleState.setVisibility(View.VISIBLE);
                    tvTitle.setTextColor(ContextCompat.getColor(OrderStatusListActivity.this, R.color.text_4));
                    tvTime.setTextColor(ContextCompat.getColor(OrderStatusListActivity.this, R.color.text_4));
                    upLine.setVisibility(View.INVISIBLE);
                    pointImg.setImageResource(R.drawable.order_status_point_shape_0_2);
                } else {
                    tvTitle.setTextColor(ContextCompat.getColor(OrderStatusListActivity.this, R.color.text_hui_1));
                    tvTime.setTextColor(ContextCompat.getColor(OrderStatusListActivity.this, R.color.text_hui_1));
                    tvTitleState.setVisibility(View.GONE);
                    upLine.setVisibility(View.VISIBLE);
                    pointImg.setImageResource(R.drawable.order_status_point_shape_0_1);
                }
                // The lower line is hidden on the last entry shown, whether that is the end of the
                // list or the cutoff: with 6 traces and a limit of 4, it is hidden at index 3.
                downLine.setVisibility(i == expresses.size() - 1 || i == maxItemNum - 1 ? View.GONE : View.VISIBLE);


                // Station text is linked with underlines, unlike the status extra text, which is
                // linked without them.
                setPhoneLink(tvTitle, item.getStation());
                tvTime.setText(sdf.format(new Date(item.getCreatetime())));
                container.addView(inflate);

            }
        }
    }

    /**
     * Default form of setPhoneLink that underlines each detected number.
     */
    private void setPhoneLink(final TextView textView, String contains) {
        setPhoneLink(textView, contains, true);
    }

    private int textViewWidth;

    /**
     * Wraps the text in a SpannableString and puts a clickable span over each regex match. Text
     * without matches is still set, just with no links.
     */
    private void setPhoneLink(final TextView textView, String phone, boolean hasUnderLine) {
        SpannableString spannableString = new SpannableString(phone);
        // Mobile numbers (optionally 86-prefixed), area-code landlines, or bare 7-8 digit numbers
        Pattern pattern = Pattern.compile("(((1|861)\\d{10}$*|(\\d{4}|\\d{3})-(\\d{7,8}))|(\\d{7,8}))");
        Matcher matcher = pattern.matcher(phone);
        // Each match gets its own span carrying the matched digits, so tapping one number opens
        // the dialog for that number only.
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            spannableString.setSpan(new MyURLSpan(matcher.group(), hasUnderLine), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // A ClickableSpan only receives taps when the TextView has a link movement method; without
        // it the numbers would look like links but do nothing.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Clickable span for one detected phone number; tapping it goes to showPhoneDialog, and
     * drawing follows the underline flag with the text_4 colour.
     */
    public class MyURLSpan extends ClickableSpan implements UpdateAppearance {

        private final String mURL;
        private final boolean hasUnderLine;

        private MyURLSpan(String url, boolean hasUnderline) {
            mURL = url;
            hasUnderLine = hasUnderline;
        }

        @Override
        public void onClick(View widget) {
            showPhoneDialog(mURL);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // The base call applies the default link styling first; the underline and colour set
            // afterwards override it.
            super.updateDrawState(ds);
            ds.setUnderlineText(hasUnderLine);
            ds.setColor(ContextCompat.getColor(OrderStatusListActivity.this, R.color.text_4));
        }
    }

}
