/*
 * Renders a list of orders as RecyclerView rows and turns row gestures into order actions.
 * onBindViewHolder reads one Order and sets its badges, addresses, times, price sub-rows (built by
 * createPriceItemView), technician line, notes, totals and selection styling. ViewHolder wires the
 * gestures: the slide button goes through receivingOrder to acceptOrder, the browse button to
 * showDesignateTechDialog, the swipe menu button to requestFavoriteOrder, and a row tap to the
 * host's MyOnActionCallBack. Row positions and order ids travel as view tags set during binding
 * and read back in the listeners. setCurrentState decides whether the accept slider and swipe menu
 * can appear, and the bind code reads isSelectedMode and selectedIndex to style selection.
 */
package com.android.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.activity.DesignateTechActivity;
import com.android.activity.OrderDetailsActivity;
import com.android.activity.dialog.MyAlertDialog;
import com.android.activity.dialog.MyConfirmDialog;
import com.android.activity.dialog.MyProgressBarDialog;
import com.android.application.DaowayApplication;
import com.android.bean.Order;
import com.android.bean.OrderPayment;
import com.android.bean.Price;
import com.android.bean.Service1;
import com.android.control.MyImageLoader;
import com.android.control.manager.OrderManager;
import com.android.control.manager.ServiceManager;
import com.android.control.tool.DisplayUtil;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.fentalix.controler.tools.download.MyDownloadListener;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Every visibility, padding and text is set again on each bind because holders are recycled; a
 * branch that only shows a view would leave it showing for a later order that should hide it.
 */
public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.ViewHolder> {

    /**
     * Used for inflation, image loading, dialogs and startActivity; acceptOrder's failure path and
     * requestFavoriteOrder's failure toast cast it to Activity, so those paths need an Activity
     * here.
     */
    private Context context;
    /**
     * The caller's list reference is stored as is, so the removal in requestFavoriteOrder changes
     * the caller's list too.
     */
    private List<Order> objects;
    /**
     * One progress dialog shared by acceptOrder and requestFavoriteOrder; each shows it before its
     * request and cancels it in both success and failure callbacks.
     */
    private MyProgressBarDialog mProgressDialog;
    /**
     * Formats the order creation time; the pattern is fixed with Locale.CHINA.
     */
    private SimpleDateFormat mDateFormat;
    /**
     * Formats the appointment time and adds the weekday name, which Locale.CHINA renders in
     * Chinese.
     */
    private SimpleDateFormat mDateFormat1;
    private OrderManager.OrderState mState;
    /**
     * Compared with "FOLLOWED" after a successful unfollow to decide whether the row leaves the
     * list.
     */
    private String techStatus;
    /**
     * Five dp in pixels, computed once in init and reused for the margins around the bonus
     * divider.
     */
    private int dp5;
    private boolean isAllowSwipeMenu;

    /**
     * Formats the row total; df00 formats each price sub-row. Both patterns come from Util.
     */
    private DecimalFormat df;
    private DecimalFormat df00;

    /**
     * May stay null; every call site checks for null before using it.
     */
    private MyOnActionCallBack mOnCallBack;


    /**
     * onItemClick gets the adapter position stored as the row tag at bind time; onCallBack is
     * fired when accepting fails with code 424 or 425 and when unfollowing empties a followed
     * list.
     */
    public interface MyOnActionCallBack {
        void onItemClick(int position);

        void onCallBack();
    }

    /**
     * Can be set at any time; callbacks read the field when they fire, so a later call replaces
     * the receiver for pending requests too.
     */
    public void setOnCallBack(MyOnActionCallBack callBack) {
        mOnCallBack = callBack;
    }

    /**
     * Leaves isSelectedMode false, so rows get no info button or selection styling.
     */
    public OrderAdapter(Context context, List<Order> objects) {
        this.context = context;
        this.objects = objects;
        init(this.context);
    }

    /**
     * isSelectedMode is assigned before init, but init does not read it, so the order only matters
     * for clarity.
     */
    public OrderAdapter(Context context, List<Order> objects, boolean isSelectedMode) {
        this.context = context;
        this.objects = objects;
        this.isSelectedMode = isSelectedMode;
        init(this.context);
    }

    /**
     * Called by both constructors; builds the date formats, the shared progress dialog, the two
     * number formats and dp5, so all are ready before the first bind.
     */
    private void init(Context context) {
        mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        mDateFormat1 = new SimpleDateFormat("yyyy-MM-dd(E) HH:mm", Locale.CHINA);
        mProgressDialog = new MyProgressBarDialog(context);

        df = Util.getDecimalFormat();
        df00 = Util.getDecimalFormat00();
        dp5 = DisplayUtil.dip2px(context, 5);
    }

    /**
     * Fixed at construction; when true, rows show the info button and selection borders and the
     * channel icon is hidden.
     */
    private boolean isSelectedMode;//标记当前是否待选择模式

    /**
     * -1 means no row is selected. The bind code compares it with each position.
     */
    private int selectedIndex = -1;

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Does not notify the adapter, so rows keep their old styling until they are bound again.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * Builds one price sub-row; the view is inflated fresh on every call, so views hidden here
     * need no reset.
     */
    private View createPriceItemView(Price price, int index, boolean isSelected) {
        View view = View.inflate(context, R.layout.item_order_price_item, null);

        ImageView ivPic = view.findViewById(R.id.item_price_iv_pic);
        TextView tvName = view.findViewById(R.id.item_price_tv_name);
        TextView tvBill = view.findViewById(R.id.item_price_tv_bill);
        TextView tvTime = view.findViewById(R.id.item_price_tv_time);
        TextView tvNum = view.findViewById(R.id.item_price_tv_num);
        View layout = view.findViewById(R.id.item_price_item_layout);

        // Only rows after the first get a 5dp top gap. The cast assumes the inner layout's parent
        // in item_order_price_item is a FrameLayout.
        if (index > 0) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layout.getLayoutParams();
            params.topMargin = DisplayUtil.dip2px(context, 5);
        }

        // Outside selection mode the layout's own background stays; inside it, the selected row's
        // sub-rows get the white shape and the rest the gray one.
        if (isSelectedMode) {
            layout.setBackgroundResource(isSelected ? R.drawable.view_bg_r5_white : R.drawable.view_shape_r5_gray_bg);

        }

        MyImageLoader.getInstance().loadRoundImagePH(context, price.getPicUrl(), R.mipmap.img_pic_default, 3, ivPic);
        tvName.setText(price.getName());
        // A non-empty SKU name wins: its SKU price is shown and the name goes in the time field.
        // Otherwise the base price is used and the field shows "时长 N分钟" (duration N minutes) or is
        // hidden when no service time exists.
        double bill = 0;
        String skuName = price.getSkuName();
        if (!TextUtils.isEmpty(skuName)) {
            bill = price.getSkuPrice();
            tvTime.setText(skuName);
        } else {
            bill = price.getPrice();
            String serviceTime = price.getServiceTime();
            if (TextUtils.isEmpty(serviceTime)) {
                tvTime.setVisibility(View.GONE);
            } else {
                tvTime.setText(String.format(Locale.getDefault(), "时长 %s分钟", serviceTime));
            }
        }
        // Prefixes the yuan sign to the df00-formatted amount.
        tvBill.setText(String.format("¥%s", df00.format(bill)));
        // Shows the quantity as "×N", for example "×3" for three units.
        tvNum.setText(String.format(Locale.getDefault(), "×%d", price.getQuantity()));
        return view;
    }

    /**
     * Status 0 shows "未支付" (unpaid), 1 "已支付" (paid), -1 "已退款" (refunded), each with its own
     * background; any other value hides the label.
     */
    private void setTextViewPayStatus(TextView textView, int status) {
        if (status == 0) {//未支付
            textView.setVisibility(View.VISIBLE);
            textView.setText("未支付");
            textView.setBackgroundResource(R.drawable.view_order_pay_status_bg_1);
        } else if (status == 1) {//已支付
            textView.setVisibility(View.VISIBLE);
            textView.setText("已支付");
            textView.setBackgroundResource(R.drawable.view_order_pay_status_bg_2);
        } else if (status == -1) {
            textView.setVisibility(View.VISIBLE);
            textView.setText("已退款");
            textView.setBackgroundResource(R.drawable.view_order_pay_status_bg_3);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself; the parent is
        // passed so the root's layout params are kept.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of failing.
        return objects == null ? 0 : objects.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        Order order = objects.get(position);
        int statusId = order.getStatusId();

        // The click listeners read these tags back, so a tap reports the position the row had when
        // it was last bound.
        holder.itemLayout.setTag(position);
        holder.btnMenu.setTag(position);
        holder.tvAddress.setText(order.getAddress());
        // Hidden first and shown only when the swipe menu is allowed and the order is followed.
        holder.tvFavoriteTag.setVisibility(View.GONE);
        // Followed orders get an "取消关注" (unfollow) button in orange text on a light background,
        // others a "关注本单" (follow this order) button in white on orange; the right background
        // strip takes the same color.
        if (isAllowSwipeMenu) {
            if (order.getFollowed() == 1) {
                holder.btnMenu.setText("取消关注");
                holder.btnMenu.setTextColor(0xFFFF7F1F);
                MyTextUtil.setTextViewTopDrawable(holder.btnMenu, R.mipmap.img_order_list_favorite_1);
                MyTextUtil.setViewBackgroundDrawable(holder.btnMenu, 0xFFFFE2CC, new float[]{0, 8, 8, 0});
                holder.menuRightBG.setBackgroundColor(0xFFFFE2CC);
                holder.tvFavoriteTag.setVisibility(View.VISIBLE);
            } else {
                holder.btnMenu.setText("关注本单");
                holder.btnMenu.setTextColor(0xFFFFFFFF);
                MyTextUtil.setTextViewTopDrawable(holder.btnMenu, R.mipmap.img_order_list_favorite_0);
                MyTextUtil.setViewBackgroundDrawable(holder.btnMenu, 0xFFFF7F1F, new float[]{0, 8, 8, 0});
                holder.menuRightBG.setBackgroundColor(0xFFFF7F1F);
            }
            holder.swipeMenuLayout.setSwipeEnable(true);
        } else {
            holder.swipeMenuLayout.setSwipeEnable(false);
        }

        // The destination block shows only when the order has a destination address.
        String dstAddress = order.getDstAddress();
        if (TextUtils.isEmpty(dstAddress)) {
            holder.dstLayout.setVisibility(View.GONE);
        } else {
            holder.dstLayout.setVisibility(View.VISIBLE);
            holder.tvDstAddress.setText(dstAddress);
        }
        // Type 0 is tagged "店内" (in store), 1 "直选" (direct pick), 3 "代客下单" (ordered for the
        // customer); any other type, including 2, hides the tag.
        int type = order.getType();
        if (type == 0) {
            holder.tvOrderType.setVisibility(View.VISIBLE);
            holder.tvOrderType.setBackgroundResource(R.drawable.view_shape_r3_order_self_tag_bg);
            holder.tvOrderType.setTextColor(0xFFFFFFFF);
            holder.tvOrderType.setText("店内");
        } else if (type == 1) {
            holder.tvOrderType.setVisibility(View.VISIBLE);
            holder.tvOrderType.setBackgroundResource(R.drawable.view_shape_r3_red_d_bg);
            holder.tvOrderType.setTextColor(0xFFDFD0AF);
            holder.tvOrderType.setText("直选");
        } else if (type == 3) {
            holder.tvOrderType.setVisibility(View.VISIBLE);
            holder.tvOrderType.setBackgroundResource(R.drawable.view_shape_r3_order_replace_tag_bg);
            holder.tvOrderType.setTextColor(0xFFFFFFFF);
            holder.tvOrderType.setText("代客下单");
        } else {
            holder.tvOrderType.setVisibility(View.GONE);
        }

        holder.tvTagTask.setVisibility(order.isIntoOrderPool() ? View.VISIBLE : View.GONE);

        // isOrderPay later decides whether the technician line is shown. Status 0, 9 or 13, or an
        // order whose service id equals DaowayApplication.getServiceId(), gets the pay label; the
        // exception is a status-0 type-1 order locked to another service, which gets the unlock
        // mark, no pay label and isOrderPay false. Every other order gets the quick mark and
        // isOrderPay false.
        boolean isOrderPay = true;
        if (statusId == 0 || statusId == 9 || statusId == 13 ||
                TextUtils.equals(order.getServiceId(), DaowayApplication.getServiceId())) {
            if (statusId == 0 && type == 1 && !MyTextUtil.isEmptyString(order.getLockService())) {
                holder.ivOrderQuickMark.setVisibility(View.VISIBLE);
                if (!TextUtils.equals(order.getLockService(), DaowayApplication.getServiceId())) {
                    holder.ivOrderQuickMark.setImageResource(R.mipmap.img_order_list_unlock_mark);
                    holder.tvPayStatus.setVisibility(View.GONE);
                    isOrderPay = false;
                } else {
                    holder.ivOrderQuickMark.setImageResource(R.mipmap.img_order_list_locked_mark_30);
                    setTextViewPayStatus(holder.tvPayStatus, order.getPaid());
                }
            } else {
                holder.ivOrderQuickMark.setVisibility(View.GONE);
                setTextViewPayStatus(holder.tvPayStatus, order.getPaid());
            }
        } else {
            holder.ivOrderQuickMark.setVisibility(View.VISIBLE);
            holder.ivOrderQuickMark.setImageResource(R.mipmap.img_order_list_quick_mark);
            holder.tvPayStatus.setVisibility(View.GONE);
            isOrderPay = false;
        }

        // A quick order outside scope shows the out-of-scope label and reserves 60dp of right
        // padding so both addresses stop short of it; otherwise the padding goes back to zero for
        // recycled rows.
        if (order.isQuick() && !order.isInScope()) {
            holder.tvOutScope.setVisibility(View.VISIBLE);
            int padding = DisplayUtil.dip2px(context, 60);
            holder.tvAddress.setPadding(0, 0, padding, 0);
            holder.tvDstAddress.setPadding(0, 0, padding, 0);
        } else {
            holder.tvOutScope.setVisibility(View.GONE);
            holder.tvAddress.setPadding(0, 0, 0, 0);
            holder.tvDstAddress.setPadding(0, 0, 0, 0);
        }
        // getCreateTime is read as epoch milliseconds.
        holder.tvOrderTime.setText(mDateFormat.format(new Date(order.getCreateTime())));

        // A zero or negative appointment time means none is set: "待预约" (to be scheduled) when the
        // service needs one, else "尽快" (as soon as possible). order.getService() is dereferenced
        // here.
        if (order.getAppointTime() <= 0) {
            if (order.getService().getNeedAppointTime() == 1) {
                holder.tvAppointTime.setText("待预约");
            } else {
                holder.tvAppointTime.setText("尽快");
            }
        } else {
            holder.tvAppointTime.setText(mDateFormat1.format(new Date(order.getAppointTime())));
        }

        // Settled or paid-out names get 0xFF4BBECE, pending settlement or payout 0xFFEC232C,
        // awaiting technician withdrawal 0xFFF39A00. Any other name leaves color at 0, which as
        // ARGB is fully transparent, for both the text and the 0.5 border.
        String settleStatusName = order.getSettleStatusName();
        if (MyTextUtil.isEmptyString(settleStatusName)) {
            holder.tvSalaryStatus.setVisibility(View.GONE);
        } else {
            holder.tvSalaryStatus.setVisibility(View.VISIBLE);
            holder.tvSalaryStatus.setText(settleStatusName);
            int color = 0;
            if (TextUtils.equals(settleStatusName, "已结算") || TextUtils.equals(settleStatusName, "已打款")) {
                color = 0xFF4BBECE;
            } else if (TextUtils.equals(settleStatusName, "待结算") || TextUtils.equals(settleStatusName, "待打款")) {
                color = 0xFFEC232C;
            } else if (TextUtils.equals(settleStatusName, "待技师提现")) {
                color = 0xFFF39A00;
            }
            holder.tvSalaryStatus.setTextColor(color);
            MyTextUtil.setViewBackgroundDrawable(holder.tvSalaryStatus, 0xFFFFFFFF, 3, color, 0.5f);
        }

        // Sub-rows are cleared first; without this a recycled holder would keep the previous
        // order's items and add the new ones below.
        holder.priceItemLayout.removeAllViews();
        List<Price> items = order.getItems();
        if (items != null) {
            for (int index = 0; index < items.size(); index++) {
                // Every sub-row of the selected row is built with isSelected true, so the whole
                // block takes the selected background.
                View itemView = createPriceItemView(items.get(index), index, selectedIndex == position);
                holder.priceItemLayout.addView(itemView);
            }
        }

        // orderType 1 shows the waitlist tag on a 0xFFFF207C background with radius 3.
        if (order.getOrderType() == 1) {
            holder.tvWaitlistStatus.setVisibility(View.VISIBLE);
            holder.tvWaitlistStatus.setBackground(MyTextUtil.getGradientDrawable(0xFFFF207C, 3));
        } else {
            holder.tvWaitlistStatus.setVisibility(View.GONE);
        }

        // The wait-for-technician label is reset to hidden before the switch, which is the only
        // place that can show it.
        holder.tvStatus.setText(order.getStatusDesc());
        holder.tvWaitTechConfrim.setVisibility(View.GONE);
        // Status 1 uses background 2; 2, 6, 7, 8 and 10 use background 3; 3, 4, 5 and 13 use
        // background 4; all other ids use background 1.
        switch (statusId) {
            case 1:
                holder.tvStatus.setBackgroundResource(R.drawable.view_order_status_bg_2);
                break;
            case 2:
            case 6:
            case 7:
            case 8:
            case 10:
                holder.tvStatus.setBackgroundResource(R.drawable.view_order_status_bg_3);
                // The online service is read from ServiceManager on each bind in these statuses;
                // the wait label shows when the order's tech status is not 100 and that service
                // has isDatong equal to 1.
                Service1 service = ServiceManager.getInstance(context).getServiceOnline();
                if (order.getTechStatus() != 100 && service.getIsDatong() == 1) {
                    holder.tvWaitTechConfrim.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
            case 4:
            case 5:
            case 13:
                holder.tvStatus.setBackgroundResource(R.drawable.view_order_status_bg_4);
                break;
            default:
                holder.tvStatus.setBackgroundResource(R.drawable.view_order_status_bg_1);
                break;
        }

        // Distance and the wait-for-technician label are kept mutually exclusive; the width math
        // below relies on this.
        holder.tvDistance.setVisibility(holder.tvWaitTechConfrim.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        String name = order.getTechnicianName();
        // The technician line needs both isOrderPay and a technician name; otherwise the whole
        // line is hidden.
        if (isOrderPay && !TextUtils.isEmpty(name)) {
            MyImageLoader.getInstance().loadCircleImagePH(context, order.getTechnicianHeadPhoto(),
                    R.mipmap.img_tech_list_default_icon, holder.ivTechPhoto);
            holder.tvTechName.setText(name);

            // 技师名称可用的最大宽度，依次减去右侧各标签所占宽度
            int width = Util.getScreenWidth(context) - DisplayUtil.dip2px(context, 77);
            // A status-0 order with a nonzero tech confirm type shows the priority-assign label
            // instead of the tech status. Example: with a 1080px screen, and if dip2px gives 231
            // for 77dp and 78 for 26dp, width starts at 849 and a 120px label leaves 651.
            if (order.getTechConfirmType() != 0 && statusId == 0) {//优先指派
                holder.tvTechYXZP.setVisibility(View.VISIBLE);
                holder.tvTechStatus.setVisibility(View.GONE);
                holder.tvTechYXZP.setEnabled(true);
                holder.tvTechYXZP.setText("优先指派");
                holder.tvTechYXZP.setTextColor(ContextCompat.getColor(context, R.color.text_4));
                holder.tvTechYXZP.setBackgroundResource(R.drawable.view_shape_r3_e7f6f8_bg);
                MyTextUtil.setTextViewLeftDrawable(holder.tvTechYXZP, R.mipmap.img_order_list_tech_priority_icon);
                width -= (MyTextUtil.getStringWidth(holder.tvTechYXZP) + DisplayUtil.dip2px(context, 26));
            } else {
                holder.tvTechYXZP.setVisibility(View.GONE);

                // This local shadows the techStatus field; the field is not read in this method.
                String techStatus = order.getTechStatusTitleForTech();
                if (MyTextUtil.isEmptyString(techStatus)) {
                    holder.tvTechStatus.setVisibility(View.GONE);
                } else {
                    holder.tvTechStatus.setVisibility(View.VISIBLE);
                    // The label is disabled and its compound drawables cleared each time, since
                    // the holder is recycled.
                    holder.tvTechStatus.setEnabled(false);
                    holder.tvTechStatus.setCompoundDrawables(null, null, null, null);

                    // Tech status 0 uses text_5 on the fdeced shape, 100 uses text_4 on the e7f6f8
                    // shape, and any other value dark green on the e5faee shape.
                    int statusType = order.getTechStatus();
                    if (statusType == 0) {
                        holder.tvTechStatus.setText(techStatus);
                        holder.tvTechStatus.setTextColor(ContextCompat.getColor(context, R.color.text_5));
                        holder.tvTechStatus.setBackgroundResource(R.drawable.view_shape_r3_fdeced_bg);

                    } else if (statusType == 100) {
                        holder.tvTechStatus.setText(techStatus);
                        holder.tvTechStatus.setTextColor(ContextCompat.getColor(context, R.color.text_4));
                        holder.tvTechStatus.setBackgroundResource(R.drawable.view_shape_r3_e7f6f8_bg);

                    } else {
                        holder.tvTechStatus.setText(techStatus);
                        holder.tvTechStatus.setTextColor(0xFF0B5E2F);
                        holder.tvTechStatus.setBackgroundResource(R.drawable.view_shape_r3_e5faee_bg);
                    }
                    // Subtracts the label's text width plus 11dp from the name's remaining width.
                    width -= (MyTextUtil.getStringWidth(holder.tvTechStatus) + DisplayUtil.dip2px(context, 11));
                }
            }
            // "seller" shows "商家派单" (dispatched by the merchant) and "tech" shows "自主抢单" (grabbed
            // by the technician); any other value, including null, hides the label and keeps its
            // width.
            String confirmType = order.getConfirmType();
            if (TextUtils.equals(confirmType, "seller")) {//商家派单
                holder.tvTechOrderType.setVisibility(View.VISIBLE);
                holder.tvTechOrderType.setText("商家派单");
                width -= (MyTextUtil.getStringWidth(holder.tvTechOrderType) + DisplayUtil.dip2px(context, 11));
            } else if (TextUtils.equals(confirmType, "tech")) {//技师自己接单
                holder.tvTechOrderType.setVisibility(View.VISIBLE);
                holder.tvTechOrderType.setText("自主抢单");
                width -= (MyTextUtil.getStringWidth(holder.tvTechOrderType) + DisplayUtil.dip2px(context, 11));
            } else {
                holder.tvTechOrderType.setVisibility(View.GONE);
            }
            // A null distance becomes the default empty text, which still counts in the width
            // below when the distance view is visible.
            holder.tvDistance.setText(MyTextUtil.getStringDefaultEmpty(order.getTechnicianDistanceView()));
            holder.techLayout.setVisibility(View.VISIBLE);
            // Only one of the two labels can be visible after the earlier visibility line, so at
            // most one width plus 5dp is subtracted.
            if (holder.tvWaitTechConfrim.getVisibility() == View.VISIBLE) {
                width -= (MyTextUtil.getStringWidth(holder.tvWaitTechConfrim) + DisplayUtil.dip2px(context, 5));
            } else if (holder.tvDistance.getVisibility() == View.VISIBLE) {
                width -= (MyTextUtil.getStringWidth(holder.tvDistance) + DisplayUtil.dip2px(context, 5));
            }
            // The name's max width is what is left after all visible labels on its right.
            holder.tvTechName.setMaxWidth(width);
        } else {
            holder.techLayout.setVisibility(View.GONE);
        }

        // Shows the user note after the "用户备注" (user note) prefix when one exists.
        String noteus = order.getNote();
        if (MyTextUtil.isEmptyString(noteus)) {
            holder.tvNote.setVisibility(View.GONE);
        } else {
            holder.tvNote.setVisibility(View.VISIBLE);
            holder.tvNote.setText(String.format(Locale.getDefault(), "用户备注: %s", noteus));
        }

        // The merchant note uses the "商家备注" (merchant note) prefix; its divider shows only when a
        // user note is also shown above it.
        String noteSs = order.getOwnerNote();
        if (MyTextUtil.isEmptyString(noteSs)) {
            holder.noteSLine.setVisibility(View.GONE);
            holder.tvNoteS.setVisibility(View.GONE);
        } else {
            holder.noteSLine.setVisibility(MyTextUtil.isEmptyString(noteus) ? View.GONE : View.VISIBLE);
            holder.tvNoteS.setVisibility(View.VISIBLE);
            holder.tvNoteS.setText(String.format(Locale.getDefault(), "商家备注: %s", noteSs));
        }

        // The actual income is shown in the money color when above zero; otherwise the total price
        // is shown in the description color. Example: income 0 and total 120 show the total 120 in
        // the description color. The payment object must not be null.
        OrderPayment payment = order.getOrderPayment();
        double totalPrice = payment.getActual_income_bill().getBill();
        if (totalPrice <= 0) {
            holder.tvTotalPrice.setTextColor(ContextCompat.getColor(context, R.color.text_desc));
            totalPrice = payment.getTotle_price().getBill();
        } else {
            holder.tvTotalPrice.setTextColor(ContextCompat.getColor(context, R.color.text_money));
        }
        holder.tvTotalPrice.setText(String.format("¥%s", df.format(totalPrice)));

        // The channel icon shows only outside selection mode and takes 10dp of right padding
        // beside the price.
        String channelIcon = order.getChannelIcon();
        if (!MyTextUtil.isEmptyString(channelIcon) && !isSelectedMode) {
            holder.priceLayout.setPadding(0, 0, DisplayUtil.dip2px(context, 10), 0);
            holder.ivChannel.setVisibility(View.VISIBLE);
            MyImageLoader.getInstance().loadGranularRoundImage(context, channelIcon, new float[]{0, 8, 0, 8}, holder.ivChannel);
        } else {
            holder.priceLayout.setPadding(0, 0, 0, 0);
            holder.ivChannel.setVisibility(View.GONE);
        }

        if (mState == OrderManager.OrderState.TODO && (statusId == 0 || statusId == 9)) {
            if (statusId == 0 && type == 1 && !MyTextUtil.isEmptyString(order.getLockService())) {
                holder.receivingLayout.setVisibility(View.GONE);

            } else {
                holder.receivingLayout.setVisibility(View.VISIBLE);
                // The slider gets the shine text view, its position and an unchecked state, so a
                // recycled or redrawn row never stays slid; the browse button gets the same
                // position as its tag.
                holder.btnSlideButton.setTextView(holder.tvShineView);
                holder.btnSlideButton.setCurrPosition(position);
                holder.btnBrowseTech.setTag(position);
                holder.btnSlideButton.setChecked(false);
                holder.tvShineView.setText("滑动立即接单");
            }
        } else {
            holder.receivingLayout.setVisibility(View.GONE);
        }


        // The bonus text shows only when present.
        String bonus = order.getOrderBonus();
        if (Util.isEmptyString(bonus)) {
            holder.tvBonus.setVisibility(View.GONE);
        } else {
            holder.tvBonus.setVisibility(View.VISIBLE);
            holder.tvBonus.setText(bonus);
        }
        // The divider shows only when the slider is hidden and a bonus is shown. Divider and bonus
        // get a 5dp top margin when the divider is shown beside a note, and 10dp in every other
        // case.
        boolean isShowline = holder.receivingLayout.getVisibility() == View.GONE && holder.tvBonus.getVisibility() == View.VISIBLE;
        holder.line.setVisibility(isShowline ? View.VISIBLE : View.GONE);
        if (isShowline && (holder.tvNoteS.getVisibility() == View.VISIBLE || holder.tvNote.getVisibility() == View.VISIBLE)) {
            ((LinearLayout.LayoutParams) holder.line.getLayoutParams()).topMargin = dp5;
            ((LinearLayout.LayoutParams) holder.tvBonus.getLayoutParams()).topMargin = dp5;
        } else {
            ((LinearLayout.LayoutParams) holder.line.getLayoutParams()).topMargin = dp5 * 2;
            ((LinearLayout.LayoutParams) holder.tvBonus.getLayoutParams()).topMargin = dp5 * 2;
        }

        // Selection mode stores the order id on the info button for its click listener and removes
        // the row padding.
        if (isSelectedMode) {
            holder.btnInfo.setTag(order.getOrderId());
            holder.btnInfo.setVisibility(View.VISIBLE);
            holder.itemLayout.setPadding(0, 0, 0, 0);

            Drawable drawable = null;
            // The selected row gets the blue border, white info text and white arrow; the others
            // get a white background, orange text and an orange arrow.
            if (selectedIndex == position) {
                holder.ivSelectedGou.setVisibility(View.VISIBLE);
                holder.itemLayout.setBackgroundResource(R.drawable.view_shape_r8_border_blue_eff9fb_bg);

                holder.btnInfo.setTextColor(0xFFFFFFFF);
                holder.btnInfo.setBackgroundResource(R.drawable.view_shape_r8_bottom_blue_bg);
                drawable = ContextCompat.getDrawable(context, R.mipmap.img_arrow_white_4_9);

            } else {
                holder.ivSelectedGou.setVisibility(View.GONE);
                holder.itemLayout.setBackgroundResource(R.drawable.view_shape_r8_white);

                holder.btnInfo.setTextColor(0xFFCD8E32);
                holder.btnInfo.setBackgroundResource(R.drawable.view_shape_r8_bottom_fff8eb_bg);
                drawable = ContextCompat.getDrawable(context, R.mipmap.img_4_8_orange_arrow);
            }
            // setCompoundDrawables draws with the drawable's own bounds, so they must be set first
            // or the arrow has zero size.
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            }
            holder.btnInfo.setCompoundDrawables(null, null, drawable, null);
        }
    }

    /**
     * Does not notify the adapter; the new state takes effect on the next bind.
     */
    public void setCurrentState(OrderManager.OrderState state, String techStatus) {
        mState = state;
        this.techStatus = techStatus;
        isAllowSwipeMenu = (mState == OrderManager.OrderState.TODO);
    }

    /**
     * Status 9 needs confirmation first: the title asks whether to accept although the user has
     * not paid, and the message reminds the merchant to collect payment after service. Any other
     * status is accepted at once.
     */
    private void receivingOrder(final int index, final ViewHolder holder) {
        final Order order = objects.get(index);
        if (9 == order.getStatusId()) {
            final MyConfirmDialog dialog = new MyConfirmDialog(context);
            dialog.setTitle("用户未付款,确定要接单吗？");
            dialog.setMessage("您接单后用户还可通过“到位APP-订单详情”支付订单，服务完成后切勿忘记收款");
            // Cancel slides the button back so the row can be slid again.
            dialog.setNegativeButton("取消", v -> {
                holder.btnSlideButton.setChecked(false);
                dialog.dismiss();
            });
            dialog.setPositiveButton("确定", v -> {
                // Taps within 1000ms of the previous one are ignored, so one confirmation sends
                // one request.
                if (Util.isFastDoubleClick(1000)) {
                    return;
                }
                dialog.dismiss();
                acceptOrder(order.getOrderId(), order.getType(), false);
            });
        } else {
            acceptOrder(order.getOrderId(), order.getType(), false);
        }
    }

    /**
     * 跳转到派单选择
     */
    private void showDesignateTechDialog(int index) {
        // The index comes from a view tag and may be out of range if the list changed; the method
        // then logs and returns without navigating.
        final Order order;
        try {
            order = objects.get(index);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // type stays 0 unless the order is quick and has no technician: 2 when the tech confirm
        // type is 0, else 3.
        int type = 0;
        if (order.isQuick() && MyTextUtil.isEmptyString(order.getTechnicianId())) {
            //快约且尚未指派技师
            if (order.getTechConfirmType() == 0) {
                type = 2;
            } else {
                type = 3;
            }
        }
        String technicianId = order.getTechnicianId();
        Intent intent = new Intent(context, DesignateTechActivity.class);
        intent.putExtra("order_id", order.getOrderId());
        // The share title uses the first item's name, the appointment time as "M月d日 HH:mm", the
        // city and the street; any exception here, such as an empty item list, only drops the
        // share extras while navigation still happens.
        try {
            String title = String.format("邀您接单：%s，%s，%s", order.getItems().get(0).getName(),
                    new SimpleDateFormat("M月d日 HH:mm", Locale.CHINA).format(new Date(order.getAppointTime())),
                    order.getCity() + " " + MyTextUtil.getStringDefaultEmpty(order.getStreet()));
            String image = order.getItems().get(0).getPicUrl();
            intent.putExtra("share_title", title);
            intent.putExtra("share_image", image);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only orders of this app's own service carry the bill and salary rate; the total price is
        // used when the actual income is exactly 0.
        if (TextUtils.equals(order.getServiceId(), DaowayApplication.getServiceId())) {
            OrderPayment payment = order.getOrderPayment();
            double totalPrice = payment.getActual_income_bill().getBill();
            if (totalPrice == 0) {
                totalPrice = payment.getTotle_price().getBill();
            }
            intent.putExtra("total_bill", totalPrice);
            intent.putExtra("salary_rate", order.getSalary());
        }
        intent.putExtra("order_dwid", technicianId);
        intent.putExtra("type", type);
        intent.putExtra("from_list", true);//标识列表进来的
        // optional_mode is true when the tech confirm type is 0, and false for priority-assigned
        // orders.
        intent.putExtra("optional_mode", order.getTechConfirmType() == 0);//标识优先指派/可选技师
        intent.putExtra("status_id", order.getStatusId());//订单状态id

        intent.putExtra("address", order.getAddress());// 用户地址
        intent.putExtra("address_name", order.getStreet());
        double lat = order.getLat();
        // getLot is read as the longitude; the array order is latitude then longitude.
        double lng = order.getLot();
        intent.putExtra("lat_lng", new double[]{lat, lng});

        String dstAddressName = order.getDstStreet();// 目的地地址
        if (!Util.isEmptyString(dstAddressName)) { // 如果它不为空，就要保留
            intent.putExtra("dst_address_name", dstAddressName);
        }


        String dstAddress = order.getDstAddress();// 目的地地址
        if (!Util.isEmptyString(dstAddress)) { // 如果它不为空，就要保留
            intent.putExtra("dst_address", dstAddress);
        }

        double dstLat = order.getDstLat();// 目的地经纬度
        double dstLng = order.getDstLot();
        // A coordinate of zero or below on either axis is treated as absent, so no destination
        // coordinates are sent.
        if (dstLat > 0 && dstLng > 0) { // 如果他们不为0，就默认经纬度有意义，就要保留
            intent.putExtra("dst_lat_lng", new double[]{dstLat, dstLng});
        }
        context.startActivity(intent);
    }

    /**
     * The request posts the "confirm" action. On success it toasts "接单成功" (order accepted) and
     * opens the order details. On failure, codes 424 and 425 show a dialog whose button fires the
     * host callback, and any other code shows one whose button redraws the list. Both paths cancel
     * the progress dialog.
     */
    private void acceptOrder(final String orderId, final int type_kind, final boolean isConfirmJumpServiceTime) {
        mProgressDialog.show();
        OrderManager.getInstance(context).acceptOrder(orderId, "confirm", null, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject json) {
                Intent intent = new Intent(context, OrderDetailsActivity.class);
                intent.putExtra("order_id", orderId);
                MyToast.showToast(context, "接单成功");
                context.startActivity(intent);
                if (mProgressDialog != null)
                    mProgressDialog.cancel();
            }

            @Override
            public void onFail(String failMessage, int code, boolean memberExisted) {
                if (code == 424 || code == 425) {
                    MyToast.showDialog((Activity) context, failMessage, v -> {
                        if (mOnCallBack != null)
                            mOnCallBack.onCallBack();
                    });

                } else {
                    MyToast.showDialog((Activity) context, failMessage, v -> {
                        // Redrawing resets the slider to unchecked through the bind code, undoing
                        // the failed slide.
                        OrderAdapter.this.notifyDataSetChanged();//通知数据刷新
                    });
                }

                if (mProgressDialog != null)
                    mProgressDialog.cancel();
            }
        });
    }

    /**
     * 关注单子
     */
    private void requestFavoriteOrder(final int index) {
        Order order = objects.get(index);
        // A followed order (1) sends 0 to unfollow; any other value sends 1.
        final int favorite = order.getFollowed() == 1 ? 0 : 1;
        mProgressDialog.show();
        OrderManager.getInstance(context).requestFavoriteOrder(order.getOrderId(), favorite,
                new MyDownloadListener() {
                    @Override
                    public void onFail(String failMessage, int response_code,
                                       boolean isMemberExisted) {
                        MyToast.showToast((Activity) context, failMessage, isMemberExisted);
                        if (mProgressDialog != null) {
                            mProgressDialog.cancel();
                        }
                    }

                    @Override
                    public void onSuccess(JSONObject json) {
                        MyToast.showToast(favorite == 1 ? "已关注" : "已取消关注");
                        if (mProgressDialog != null) {
                            mProgressDialog.cancel();
                        }
                        // In the followed list an unfollowed order is removed, and an emptied list
                        // triggers the host callback; elsewhere only the flag changes. The index
                        // is the position captured at tap time.
                        if (TextUtils.equals(techStatus, "FOLLOWED") && favorite == 0) {
                            objects.remove(index);
                            if (objects.size() == 0 && mOnCallBack != null) {
                                mOnCallBack.onCallBack();
                            }
                        } else {
                            objects.get(index).setFollowed(favorite);
                        }
                        notifyDataSetChanged();
                    }
                });
    }

    /**
     * Looks up every view once and installs listeners that read positions or order ids from tags
     * written by onBindViewHolder, so no listener holds a particular Order.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final SwipeMenuLayout swipeMenuLayout;
        private final CenterDrawableTextView btnMenu;
        private final ImageView ivOrderQuickMark;
        private final TextView tvOrderType;
        private final TextView tvTagTask;
        private final TextView tvOrderTime;
        private final TextView tvStatus;
        private final TextView tvAddress;
        private final TextView tvDstAddress;
        private final View dstLayout;
        private final View techLayout;
        private final ImageView ivTechPhoto;
        private final TextView tvTechName;
        private final TextView tvTechOrderType;
        private final TextView tvTechStatus;
        private final TextView tvDistance;
        private final TextView tvAppointTime;
        private final TextView tvPayStatus;
        private final View priceLayout;
        private final TextView tvTotalPrice;
        private final LinearLayout priceItemLayout;
        private final TextView tvWaitTechConfrim;
        private final TextView tvWaitlistStatus;
        private final View receivingLayout;
        private final ShineTextView tvShineView;
        private final SlideButton btnSlideButton;
        private final View btnBrowseTech;
        private final View itemLayout;
        private final ImageView ivChannel;
        private final View ivSelectedGou;
        private final TextView btnInfo;
        private final View line;
        private final TextView tvBonus;
        private final TextView tvNote;
        private final View noteSLine;
        private final TextView tvNoteS;
        private final TextView tvOutScope;
        private final View menuRightBG;
        private final TextView tvFavoriteTag;
        private final TextView tvSalaryStatus;
        private final TextView tvTechYXZP;


        public ViewHolder(View view) {
            super(view);
            swipeMenuLayout = view.findViewById(R.id.item_order_swipe_menu_layout);
            swipeMenuLayout.setIos(false);

            menuRightBG = view.findViewById(R.id.item_order_swipe_menu_right_bg);
            btnMenu = view.findViewById(R.id.item_order_btn_menu);
            tvFavoriteTag = view.findViewById(R.id.item_order_text_favorite_tag);

            // The favorite tag's background and left dot are set once here, since bind only
            // toggles its visibility.
            MyTextUtil.setViewBackgroundDrawable(tvFavoriteTag, 0xFFFFF3EB, new float[]{0, 9, 9, 0});
            MyTextUtil.setTextViewLeftDrawable(tvFavoriteTag, R.drawable.order_list_favorite_point_shape);

            ivOrderQuickMark = view.findViewById(R.id.item_order_iv_quick_mark);
            tvOrderType = view.findViewById(R.id.item_order_text_type);
            tvTagTask = view.findViewById(R.id.item_order_text_tag_task);
            tvOrderTime = view.findViewById(R.id.item_order_text_time);
            tvSalaryStatus = view.findViewById(R.id.item_order_tv_salary_status);
            tvWaitlistStatus = view.findViewById(R.id.item_order_text_waitlist_status);
            tvStatus = view.findViewById(R.id.item_order_text_status);
            tvOutScope = view.findViewById(R.id.item_order_iv_address_out_scope);
            tvAddress = view.findViewById(R.id.item_order_text_address);
            tvDstAddress = view.findViewById(R.id.item_order_text_dst_address);
            dstLayout = view.findViewById(R.id.item_order_dst_address_layout);
            techLayout = view.findViewById(R.id.item_order_tech_layout);
            ivTechPhoto = view.findViewById(R.id.item_order_iv_tech_photo);
            tvTechName = view.findViewById(R.id.item_order_text_tech_name);
            tvTechOrderType = view.findViewById(R.id.item_order_text_tech_order_type);
            tvTechStatus = view.findViewById(R.id.item_order_text_tech_status);
            tvTechYXZP = view.findViewById(R.id.item_order_text_tech_yxzp);
            tvDistance = view.findViewById(R.id.item_order_text_distance);
            tvNote = view.findViewById(R.id.item_order_text_note);
            noteSLine = view.findViewById(R.id.item_order_note_s_line);
            tvNoteS = view.findViewById(R.id.item_order_text_note_s);
            line = view.findViewById(R.id.item_order_line);
            tvAppointTime = view.findViewById(R.id.item_order_text_appoint_time);
            tvPayStatus = view.findViewById(R.id.item_order_text_pay_status);
            priceLayout = view.findViewById(R.id.item_order_item_price_layout);
            tvTotalPrice = view.findViewById(R.id.item_order_text_total_price);
            priceItemLayout = view.findViewById(R.id.item_order_price_item_layout);
            tvBonus = view.findViewById(R.id.item_order_text_bonus);
            tvWaitTechConfrim = view.findViewById(R.id.item_order_text_waiting_tech_confirm);
            btnSlideButton = view.findViewById(R.id.item_order_btn_slidebutton);
            tvShineView = view.findViewById(R.id.item_order_tv_shinetextview);
            btnBrowseTech = view.findViewById(R.id.item_order_btn_browse_tech);
            receivingLayout = view.findViewById(R.id.item_order_receiving_layout);
            // The tag read here is the position written during the last bind.
            btnBrowseTech.setOnClickListener(v -> {
                showDesignateTechDialog((Integer) v.getTag());
            });

            itemLayout = view.findViewById(R.id.item_order_item_layout);
            ivChannel = view.findViewById(R.id.item_order_select_iv_channel);
            ivSelectedGou = view.findViewById(R.id.item_order_select_iv_gou);
            btnInfo = view.findViewById(R.id.item_order_btn_info);
            // Opens order details for the order id that selection mode stored as the tag; repeated
            // fast taps are ignored.
            btnInfo.setOnClickListener(v -> {
                if (Util.isFastDoubleClick()) return;
                String order_id = (String) v.getTag();
                Intent intent = new Intent(context, OrderDetailsActivity.class);
                intent.putExtra("order_id", order_id);
                context.startActivity(intent);
            });

            btnSlideButton.setOnCheckedListener(new SlideButton.SlideButtonOnCheckedListener() {
                @Override
                public void onButtonTouch(boolean isTouch) {
                    // 跨布局滑动冲突
                    swipeMenuLayout.requestDisallowInterceptTouchEvent(isTouch);
                    // Forcing interception while the slider is touched keeps the swipe menu from
                    // taking the drag.
                    swipeMenuLayout.setForceIntercept(isTouch);
                }

                @Override
                public void onCheckedChangeListener(int currPosition, boolean isChecked) {
                    // Only a completed slide to checked starts accepting; unchecking does nothing.
                    if (isChecked) {
                        receivingOrder(currPosition, ViewHolder.this);
                    }
                }
            });

            // Tapping the priority label explains it: the user wants this technician, so contact
            // them or rearrange the time or technician. "我知道了" (got it) has no listener.
            tvTechYXZP.setOnClickListener(v -> {
                if (Util.isFastDoubleClick())
                    return;
                MyAlertDialog dialog = new MyAlertDialog(context);
                dialog.setTitle("优先指派");
                dialog.setMessage("用户期望本单能由这位技师进行服务，快去联系技师接单吧！若该技师行程已满，也可联系用户调整预约时间或安排其他技师哦～");
                dialog.setPositiveButton("我知道了", null);
            });

            // Row taps report the bound position to the host, ignoring rapid repeats.
            itemLayout.setOnClickListener(v -> {
                if (Util.isFastDoubleClick())
                    return;
                if (mOnCallBack != null) {
                    mOnCallBack.onItemClick((Integer) v.getTag());
                }
            });

            swipeMenuLayout.setOnScrollChangedListener(new SwipeMenuLayout.MyOnScrollChangedListener() {
                @Override
                public void onScrollChanged(int scrollX) {
                    // The right background strip shows only while the menu is scrolled open, so it
                    // never shows behind a closed row.
                    menuRightBG.setVisibility(scrollX > 0 ? View.VISIBLE : View.GONE);
                }
            });

            btnMenu.setOnClickListener(v -> {
                if (Util.isFastDoubleClick()) {
                    return;
                }
                // The menu is closed before the request so the row shows its content again while
                // the follow state updates.
                swipeMenuLayout.quickClose();
                requestFavoriteOrder((int) v.getTag());
            });
        }
    }
}
