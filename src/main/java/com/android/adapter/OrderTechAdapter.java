/*
 * Shows the technicians that can take an order as a selectable RecyclerView list, with an optional
 * footer row of two buttons. getItemViewType picks the footer layout when the last entry has an
 * empty dwid. Otherwise it picks a technician card, which the two-argument onBindViewHolder fills
 * in full. The adapter is the click listener for every row. onClick updates the shared
 * selectedDwid, redraws only the rows that changed by passing a payload, and reports the chosen
 * technician, or null, to OnRefreshViewListener. The payload overload of onBindViewHolder then
 * repaints only the selection styling, not the whole card.
 */
package com.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.activity.TechnicianInfoActivity;
import com.android.application.DaowayApplication;
import com.android.bean.Technician;
import com.android.control.MyImageLoader;
import com.android.control.manager.ServiceManager;
import com.android.control.tool.DisplayUtil;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.TimeUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.MultipleTextViewGroup;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * One adapter instance serves as the OnClickListener for every holder's views, and onClick tells
 * the sources apart by view id.
 */
public class OrderTechAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * When true, only technicians with taking status 0 are enabled, and tapping the already
     * selected row selects it again instead of clearing it.
     */
    private final boolean isOptionalMode;
    /**
     * Passed unchanged to the technician detail screen as the order_id extra.
     */
    private final String mOrderId;
    /**
     * The caller's list is kept by reference, so the caller must notify the adapter after changing
     * it; positions in view tags index straight into it.
     */
    private final List<Technician> lists;
    private final Context mContext;

    /**
     * Used for a last-login time that is not today, giving a plain year-month-day string.
     */
    private final SimpleDateFormat sdf;
    /**
     * The Chinese characters are not pattern letters, so they are printed literally in front of
     * the hour and minute.
     */
    private final SimpleDateFormat sdf_today;
    private final OnRefreshViewListener mListener;

    /**
     * A value of 3 behaves like optional mode in onClick: tapping the selected row keeps it
     * selected.
     */
    private final int type;

    /**
     * Only stores the id; nothing is redrawn, so the caller must notify the adapter for the check
     * marks to update.
     */
    public void setSelectedDwid(String selectedDwid) {
        this.selectedDwid = selectedDwid;
    }

    private String selectedDwid; //记录被选中的dwid

    /**
     * The list may be null, in which case getItemCount reports zero rows.
     */
    public OrderTechAdapter(Context context, boolean isOptionalMode, String mOrderId, int type, List<Technician> lists, OnRefreshViewListener listener) {
        super();
        this.mContext = context;
        this.isOptionalMode = isOptionalMode;
        this.mOrderId = mOrderId;
        this.type = type;
        this.lists = lists;
        this.mListener = listener;
        sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        sdf_today = new SimpleDateFormat("今日 HH:mm", Locale.CHINA);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 comes only from getItemViewType and marks a trailing entry with an empty dwid;
        // every other type gets a technician card.
        if (viewType == 1) { // 底部布局
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_designate_tech_bottom_item, parent, false);
            return new BottomViewHolder(view);
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_select_tech, parent, false);
        return new TechViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload means a full rebind, and super forwards it to the two-argument
        // overload. The non-empty payload sent by onClick only swaps the check icon, card
        // background and status badge colors between the selected and unselected looks.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }

        // Footer holders have nothing to repaint for a selection change.
        if (holder instanceof TechViewHolder) {
            final TechViewHolder viewHolder = (TechViewHolder) holder;
            Technician item = lists.get(position);
            if (TextUtils.equals(selectedDwid, item.getDwid())) {
                viewHolder.ivGou.setImageResource(R.mipmap.img_selected_tech_checked_1);
                viewHolder.itemLayout.setBackgroundResource(R.drawable.view_r5_stroke_blue_solid_f7fcfd);
                viewHolder.tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.text_2));
                viewHolder.tvStatus.setBackgroundResource(R.drawable.view_shape_bottom_r5_blue_bg);
            } else {
                viewHolder.ivGou.setImageResource(R.mipmap.img_selected_tech_checked_0);
                viewHolder.itemLayout.setBackgroundResource(R.drawable.view_bg_r5_white);
                viewHolder.tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.text_hui));
                viewHolder.tvStatus.setBackgroundResource(R.drawable.view_shape_r5_bottom_drakgray_bg);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Footer rows are fully set up in their holder constructor, so only technician cards are
        // bound here.
        if (holder instanceof TechViewHolder) {
            TechViewHolder viewHolder = (TechViewHolder) holder;
            onBindTechViewHolder(viewHolder, position);
        }
    }

    /**
     * Every view is set on both branches of each condition because holders are recycled, and a
     * value left from a previous technician would otherwise show through.
     */
    public void onBindTechViewHolder(final TechViewHolder viewHolder, final int position) {
        final Technician item = lists.get(position);
        // The position stored in both tags is what onClick reads back to find the technician and
        // compute the selection change.
        viewHolder.itemLayout.setTag(position);
        viewHolder.btnMore.setTag(position);

        // Only the first card shows the divider above it.
        if (position == 0) {
            viewHolder.topLine.setVisibility(View.VISIBLE);
        } else {
            viewHolder.topLine.setVisibility(View.GONE);
        }
        String picUrl = item.getPhotoURL();
        MyImageLoader.getInstance().loadRoundImageE(mContext, picUrl, R.mipmap.img_tech_list_photo_default, 3,
                viewHolder.ivPic);
        // In this category the commission badge is always hidden, and the badge for technicians
        // the current user invited is shown instead.
        if (ServiceManager.getInstance(mContext).getServiceOnline().isCategoryId22()) {
            viewHolder.tvTechRCFW.setVisibility(View.GONE);
            String userId = DaowayApplication.getLoginUserId();
            if (TextUtils.equals(userId, item.getInviter())) {
                viewHolder.tvMeInvater.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvMeInvater.setVisibility(View.GONE);
            }
        } else {
            viewHolder.tvMeInvater.setVisibility(View.GONE);
            String deduction = item.getDeduction();
            // The commission badge needs a deduction and an inviter, and the inviter must not be
            // the logged-in user.
            if (MyTextUtil.isEmptyString(deduction) || MyTextUtil.isEmptyString(item.getInviter()) || TextUtils.equals(DaowayApplication.getLoginUserId(), item.getInviter())) {
                viewHolder.tvTechRCFW.setVisibility(View.GONE);
            } else {
                viewHolder.tvTechRCFW.setVisibility(View.VISIBLE);
                // Only the last character is shrunk to 7sp. For example, a three-character
                // deduction keeps its first two characters at normal size, and a single character
                // is set as plain text.
                if (deduction.length() > 1) {
                    SpannableString spannableString = new SpannableString(deduction);
                    spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtil.sp2px(mContext, 7)), deduction.length() - 1, deduction.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    viewHolder.tvTechRCFWRate.setText(spannableString);
                } else {
                    viewHolder.tvTechRCFWRate.setText(deduction);
                }
            }
        }

        viewHolder.tvName.setText(item.getSourceName());
        // Name width starts at the screen width minus 130dp, then loses 19dp for the deposit icon,
        // 23dp each for the chat and call icons, and finally the "more" label width plus 26dp. At
        // 1080px and density 3 with all icons and a 120px label, that is 1080-390-57-69-69-120-78
        // = 297px.
        int maxWidth = Util.getScreenWidth(mContext) - DisplayUtil.dip2px(mContext, 130);
        int status = item.getOrderTakingStatus();
        boolean finalEnable = false; //是否可用
        // && binds tighter than ||. Status 0 is always enabled, while 2, 3 and 12 are enabled only
        // outside optional mode, so status 2 in optional mode gives a disabled card.
        if (status == 0 || !isOptionalMode && (status == 2 || status == 3 || status == 12)) {
            finalEnable = true;
        }
        // Sets colors and icons before the tag, deposit and time code below, which relies on this
        // enabled state to pick their own variants.
        setItemEnable(viewHolder, item.getDwid(), finalEnable);

        //设置标签
        setTechAllTags(item, viewHolder.mtvg, finalEnable);

        refreshTechDepositLevel(viewHolder.ivBao, item.getDepositLevel(), finalEnable);
        // Reads visibility right after refreshTechDepositLevel set it, so the 19dp is subtracted
        // only when a known level shows an icon.
        if (viewHolder.ivBao.getVisibility() == View.VISIBLE) {
            maxWidth = maxWidth - DisplayUtil.dip2px(mContext, 19);
        }

        long lastTime = item.getLastTime();
        // A zero or negative last-login time clears the text and hides the chat icon, and that
        // icon's width is then not subtracted.
        if (lastTime > 0) {
            Date date = new Date(lastTime);
            if (TimeUtil.isToday(date)) {
                String tempStr = sdf_today.format(date);
                String str = String.format(Locale.CHINA, "最近登录：%s", tempStr);
                if (finalEnable) {
                    SpannableString spannableString = new SpannableString(str);
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(0xffec232c);
                    // The prefix before the time is five characters long, so the span starting at
                    // index 5 colors only the time part, and only on enabled cards.
                    spannableString.setSpan(foregroundColorSpan, 5, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    viewHolder.tvTime.setText(spannableString);
                } else {
                    viewHolder.tvTime.setText(str);
                }
            } else {
                String str = String.format(Locale.CHINA, "最近登录：%s", sdf.format(date));
                viewHolder.tvTime.setText(str);
            }
            viewHolder.ivChat.setVisibility(View.VISIBLE);
            maxWidth = maxWidth - DisplayUtil.dip2px(mContext, 23);
        } else {
            viewHolder.tvTime.setText("");
            viewHolder.ivChat.setVisibility(View.GONE);
        }
        // The call icon and its 23dp of reserved width depend only on a non-empty phone number.
        if (!TextUtils.isEmpty(item.getPhone())) {
            viewHolder.ivCall.setVisibility(View.VISIBLE);
            maxWidth = maxWidth - DisplayUtil.dip2px(mContext, 23);
        } else {
            viewHolder.ivCall.setVisibility(View.GONE);
        }
        // The "more" label is measured from its text, so its width tracks whatever text the layout
        // gives it.
        int guanli = MyTextUtil.getStringWidth(viewHolder.tvMore);
        maxWidth = maxWidth - guanli - DisplayUtil.dip2px(mContext, 26);
        viewHolder.tvName.setMaxWidth(maxWidth);

        //距离无效时不显示
        double distan = item.getDistance();
        // The distance is divided by 1000 and shown with a km unit. Values at or below zero, or at
        // or above 10,000,000, clear both fields. For example, 1500 becomes "1.5" and 2346 becomes
        // "2.35".
        if (distan > 0.0 && distan < 10000000) {
            DecimalFormat df = Util.getDecimalFormat("###0.0#");
            String temp = df.format(distan / 1000.0);
            viewHolder.tvDistance.setText(temp);
            viewHolder.tvUnit.setText("km");
        } else {
            viewHolder.tvDistance.setText("");
            viewHolder.tvUnit.setText("");
        }

        String orderTaskStatusDescription = item.getOrderTakingDescription();
        // The status badge appears only when the technician has a non-empty description.
        if (!MyTextUtil.isEmptyString(orderTaskStatusDescription)) {
            viewHolder.tvStatus.setVisibility(View.VISIBLE);
            viewHolder.tvStatus.setText(orderTaskStatusDescription);
        } else {
            viewHolder.tvStatus.setVisibility(View.GONE);
        }

    }

    /**
     * Enabled cards show the check icon and use the selection-dependent styles. Disabled cards
     * hide the check, dim the photo to half alpha, switch every icon and text to gray variants,
     * and always use the unselected status look, whatever selectedDwid is.
     */
    private void setItemEnable(TechViewHolder viewHolder, String dwid, boolean finalEnable) {
        viewHolder.itemLayout.setEnabled(finalEnable);
        // itemLayout.setEnabled controls whether the card takes clicks, so disabled cards cannot
        // be selected by tapping.
        if (finalEnable) {// 可用
            viewHolder.ivGou.setVisibility(View.VISIBLE);
            // 是否选中状态
            if (TextUtils.equals(selectedDwid, dwid)) {
                viewHolder.ivGou.setImageResource(R.mipmap.img_selected_tech_checked_1);
                viewHolder.itemLayout.setBackgroundResource(R.drawable.view_r5_stroke_blue_solid_f7fcfd);
                viewHolder.tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.text_2));
                viewHolder.tvStatus.setBackgroundResource(R.drawable.view_shape_bottom_r5_blue_bg);
            } else {
                viewHolder.ivGou.setImageResource(R.mipmap.img_selected_tech_checked_0);
                viewHolder.itemLayout.setBackgroundResource(R.drawable.view_bg_r5_white);
                viewHolder.tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.text_hui));
                viewHolder.tvStatus.setBackgroundResource(R.drawable.view_shape_r5_bottom_drakgray_bg);
            }

            viewHolder.ivCall.setImageResource(R.mipmap.img_item_tech_call_icon);
            viewHolder.ivChat.setImageResource(R.mipmap.img_item_tech_chat_icon);
            viewHolder.ivPic.setAlpha(1.0f);
            viewHolder.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.text_1));

            viewHolder.tvMore.setTextColor(ContextCompat.getColor(mContext, R.color.text_4));
            Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.img_3_6_blue_arrow);
            if (drawable != null) {
                // setCompoundDrawables draws with the drawable's current bounds, so they are set
                // to its minimum size first; without that the arrow would have zero size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            }
            viewHolder.tvMore.setCompoundDrawables(null, null, drawable, null);
            viewHolder.tvMore.setBackgroundResource(R.drawable.view_shape_r8_ebf8f9_bg);

            viewHolder.tvMeInvater.setTextColor(0xffff99c2);
            // Loaded fresh on each bind, so bounds are set on this instance before it is attached
            // to the label.
            Drawable meInviterDrawable = ContextCompat.getDrawable(mContext, R.mipmap.img_designate_me_invater_1);
            if (meInviterDrawable != null) {
                meInviterDrawable.setBounds(0, 0, meInviterDrawable.getMinimumWidth(), meInviterDrawable.getMinimumHeight());
            }
            viewHolder.tvMeInvater.setCompoundDrawables(meInviterDrawable, null, null, null);
            viewHolder.tvMeInvater.setBackgroundResource(R.drawable.view_shape_r8_ffebf3_bg);

            // The commission badge colors are applied even when the badge is hidden, so they are
            // already right if a rebind makes it visible.
            viewHolder.tvTechRCFWRate.setBackgroundResource(R.drawable.view_shape_tech_rcfw_bg);
            viewHolder.tvTechRCFW.setBackgroundResource(R.drawable.view_shape_r8_ffebf3_bg);
            viewHolder.tvTechRCFWText.setTextColor(0xffff99c2);
            viewHolder.tvTechRCFWRate.setTextColor(0xffffffff);
            viewHolder.tvTechRCFWRate.setShadowLayer(1f, 0f, 0.5f, 0xffff66a4);

            viewHolder.mtvg.setTextEnabled(true);
            viewHolder.tvDistance.setTextColor(ContextCompat.getColor(mContext, R.color.text_5));

        } else {// 不可用
            // Disabled cards never show a check, even when their dwid matches selectedDwid.
            viewHolder.ivGou.setVisibility(View.GONE);
            viewHolder.ivCall.setImageResource(R.mipmap.img_item_tech_call_icon_0);
            viewHolder.ivChat.setImageResource(R.mipmap.img_item_tech_chat_icon_0);
            viewHolder.itemLayout.setBackgroundResource(R.drawable.view_bg_r5_white);
            viewHolder.ivPic.setAlpha(0.5f);
            viewHolder.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.text_hui));

            viewHolder.tvMore.setTextColor(ContextCompat.getColor(mContext, R.color.text_hui));
            Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.img_3_6_gray_arrow);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            }
            viewHolder.tvMore.setCompoundDrawables(null, null, drawable, null);
            viewHolder.tvMore.setBackgroundResource(R.drawable.view_shape_r8_gray_bg);

            viewHolder.tvMeInvater.setTextColor(0xff898989);
            Drawable meInviterDrawable = ContextCompat.getDrawable(mContext, R.mipmap.img_designate_me_invater_0);
            if (meInviterDrawable != null) {
                meInviterDrawable.setBounds(0, 0, meInviterDrawable.getMinimumWidth(), meInviterDrawable.getMinimumHeight());
            }
            viewHolder.tvMeInvater.setCompoundDrawables(meInviterDrawable, null, null, null);
            viewHolder.tvMeInvater.setBackgroundResource(R.drawable.view_shape_r8_gray_bg);

            viewHolder.tvTechRCFWRate.setBackgroundResource(R.drawable.view_shape_tech_rcfw_2_bg);
            viewHolder.tvTechRCFW.setBackgroundResource(R.drawable.view_shape_r8_gray_bg);
            viewHolder.tvTechRCFWText.setTextColor(0xff898989);
            viewHolder.tvTechRCFWRate.setTextColor(0xff898989);
            viewHolder.tvTechRCFWRate.setShadowLayer(1f, 0f, 0.5f, 0xffe5e5e5);

            viewHolder.mtvg.setTextEnabled(false);
            viewHolder.tvDistance.setTextColor(ContextCompat.getColor(mContext, R.color.text_hui));
            // The status badge is forced to the gray unselected look here, because the selection
            // branch above is skipped for disabled cards.
            viewHolder.tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.text_hui));
            viewHolder.tvStatus.setBackgroundResource(R.drawable.view_shape_r5_bottom_drakgray_bg);
        }
    }

    /**
     * Base tags come first, then price tags. The price tags are marked as selected only when the
     * card is enabled, and the group is hidden when both lists are null or empty.
     */
    private void setTechAllTags(Technician item, final MultipleTextViewGroup mlayout, boolean selectState) {
        ArrayList<String> list = new ArrayList<>();

        ArrayList<String> techTags = item.getBaseTags();
        if (techTags != null) {
            list.addAll(techTags);
        }
        ArrayList<String> techPrices = item.getTechPrices();
        if (techPrices != null) {
            list.addAll(techPrices);
            //仅可用时标记价格标签
            if (selectState) {
                // Marks which entries of the combined list are prices. It is called before
                // setTextViews, which then receives the full list.
                mlayout.setSelectedList(techPrices);
            }
        }

        if (list.size() > 0) {
            mlayout.setVisibility(View.VISIBLE);
            mlayout.setTextViews(list, false);
        } else {
            mlayout.setVisibility(View.GONE);
        }
    }

    //根据保级别显示对应图标，只做显示，不处理点击事件
    private void refreshTechDepositLevel(final ImageView ivView, final String level, boolean selectState) {
        int visibility = View.GONE;
        if (!MyTextUtil.isEmptyString(level)) {
            if ("L1".equals(level)) {
                ivView.setImageResource(selectState ? R.mipmap.img_tech_bao_1 : R.mipmap.img_tech_bao_1_0);
                visibility = View.VISIBLE;
            } else if ("L2".equals(level)) {
                ivView.setImageResource(selectState ? R.mipmap.img_tech_bao_2 : R.mipmap.img_tech_bao_2_0);
                visibility = View.VISIBLE;
            } else if ("L3".equals(level)) {
                ivView.setImageResource(selectState ? R.mipmap.img_tech_bao_3 : R.mipmap.img_tech_bao_3_0);
                visibility = View.VISIBLE;
            } else if ("L4".equals(level)) {
                ivView.setImageResource(selectState ? R.mipmap.img_tech_bao_4 : R.mipmap.img_tech_bao_4_0);
                visibility = View.VISIBLE;
            } else if ("L5".equals(level)) {
                ivView.setImageResource(selectState ? R.mipmap.img_tech_bao_5 : R.mipmap.img_tech_bao_5_0);
                visibility = View.VISIBLE;
            }
        }
        ivView.setVisibility(visibility);
    }


    @Override
    public int getItemCount() {
        // A null list yields zero rows, so getItemViewType and the bind methods are not called for
        // it.
        return lists == null ? 0 : lists.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Only the last position is checked. An entry with an empty dwid anywhere else is still
        // drawn as a technician card.
        if (position == lists.size() - 1) {
            Technician data = lists.get(position);
            if (TextUtils.isEmpty(data.getDwid())) {
                return 1; //末项dwid为空时显示底部布局
            }
        }
        // The default type is 0, which onCreateViewHolder maps to a technician card.
        return super.getItemViewType(position);
    }


    @Override
    public void onClick(View view) {
        // Taps arriving too close together are dropped before any selection change or navigation
        // happens.
        if (Util.isFastDoubleClick()) {
            return;
        }
        int id = view.getId();

        if (id == R.id.item_select_tech_layout) {
            int position = (Integer) view.getTag();
            // Finds the previously selected row by a linear scan for the first matching dwid. It
            // stays -1 when nothing is selected or the id is no longer in the list.
            int lastSelectIndex = -1;
            if (!TextUtils.isEmpty(selectedDwid)) {
                for (int i = 0; i < lists.size(); i++) {
                    if (TextUtils.equals(selectedDwid, lists.get(i).getDwid())) {
                        lastSelectIndex = i;
                        break;
                    }
                }
            }
            // Tapping a new row selects it. Tapping the selected row again clears it, unless
            // optional mode or type 3 is set. For example, with neither set and row 2 selected,
            // tapping row 2 sets selectedDwid to null and reports null.
            if (isOptionalMode || type == 3 || position != lastSelectIndex) {
                selectedDwid = lists.get(position).getDwid();
                // Payload 0 routes the redraw to the partial bind, so only selection styling
                // changes and the card is not fully rebound.
                notifyItemChanged(position, 0);
                // The old row is repainted only when it differs from the new one, so re-tapping in
                // optional mode refreshes a single row.
                if (lastSelectIndex != -1 && position != lastSelectIndex) {
                    notifyItemChanged(lastSelectIndex, 0);
                }
                if (mListener != null) {
                    mListener.onRefresh(lists.get(position));
                }
            } else {
                selectedDwid = null;
                if (lastSelectIndex != -1) {
                    notifyItemChanged(lastSelectIndex, 0);
                }
                if (mListener != null) {
                    mListener.onRefresh(null);
                }
            }
        } else if (id == R.id.item_select_tech_btn_more) {
            // Opens the technician detail screen with the technician's dwid and this order's id.
            // Any exception from the cast, the lookup or the launch is only printed.
            try {
                int position = (Integer) view.getTag();
                Technician item = lists.get(position);
                Intent intent = new Intent(mContext, TechnicianInfoActivity.class);
                intent.putExtra("dwid", item.getDwid());
                intent.putExtra("order_id", mOrderId);
                mContext.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.dt_btn_talent_market) {
            if (mListener != null) {
                mListener.onClickItemButton(1);
            }
        } else if (id == R.id.dt_btn_wx) {
            if (mListener != null) {
                mListener.onClickItemButton(2);
            }
        }
    }

    /**
     * An inner, non-static class, so the constructor can use the adapter's context for sizing and
     * register the adapter as the click listener.
     */
    public class TechViewHolder extends RecyclerView.ViewHolder {
        private final View itemLayout;
        private final View topLine;
        private final ImageView ivPic;
        private final TextView tvMeInvater;
        private final TextView tvTechRCFWText;
        private final TextView tvTechRCFWRate;
        private final View tvTechRCFW;
        private final TextView tvName;
        private final ImageView ivBao;
        private final TextView tvTime;
        private final View btnMore;
        private final TextView tvMore;
        private final TextView tvDistance;
        private final TextView tvUnit;
        private final TextView tvStatus;
        private final ImageView ivCall;
        private final ImageView ivChat;
        private final ImageView ivGou;
        private final MultipleTextViewGroup mtvg;

        public TechViewHolder(View itemView) {
            super(itemView);

            itemLayout = itemView.findViewById(R.id.item_select_tech_layout);
            topLine = itemView.findViewById(R.id.item_select_tech_top_line);
            ivPic = itemView.findViewById(R.id.item_select_tech_iv_pic);
            tvMeInvater = itemView.findViewById(R.id.item_select_tech_tv_me_invater);
            tvTechRCFW = itemView.findViewById(R.id.item_select_tech_tv_rcfw);
            tvTechRCFWText = itemView.findViewById(R.id.item_select_tech_tv_rcfw_text);
            tvTechRCFWRate = itemView.findViewById(R.id.item_select_tech_tv_rcfw_rate);
            tvName = itemView.findViewById(R.id.item_select_tech_tv_name);
            ivBao = itemView.findViewById(R.id.item_tech_iv_bao);
            ivCall = itemView.findViewById(R.id.item_select_tech_iv_call);
            ivChat = itemView.findViewById(R.id.item_select_tech_iv_chat);
            btnMore = itemView.findViewById(R.id.item_select_tech_btn_more);
            tvMore = itemView.findViewById(R.id.item_select_tech_tv_more);
            tvStatus = itemView.findViewById(R.id.item_select_tech_tv_status);
            tvTime = itemView.findViewById(R.id.item_select_tech_tv_time);
            tvDistance = itemView.findViewById(R.id.item_select_tech_tv_distance);
            tvUnit = itemView.findViewById(R.id.item_select_tech_tv_unit);
            ivGou = itemView.findViewById(R.id.item_select_tech_iv_gou);
            mtvg = itemView.findViewById(R.id.item_select_tech_tag_mtvg);
            // Tag rows get the same width as the starting name width, screen width minus 130dp,
            // and this is fixed once per holder.
            mtvg.setLayoutWidth(Util.getScreenWidth(mContext) - DisplayUtil.dip2px(mContext, 130));

            // Both the "more" button and the whole card send clicks to the adapter's onClick,
            // which reads back the position tags set during bind.
            btnMore.setOnClickListener(OrderTechAdapter.this);
            itemLayout.setOnClickListener(OrderTechAdapter.this);
        }
    }

    /**
     * The footer row has no bound data; its two buttons are wired once when the holder is created.
     */
    public class BottomViewHolder extends RecyclerView.ViewHolder{

        public BottomViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.findViewById(R.id.dt_btn_talent_market).setOnClickListener(OrderTechAdapter.this);
            itemView.findViewById(R.id.dt_btn_wx).setOnClickListener(OrderTechAdapter.this);
        }
    }

    /**
     * onRefresh receives the newly selected technician, or null when a tap clears the selection.
     * onClickItemButton receives only the footer codes 1 or 2.
     */
    public interface OnRefreshViewListener {
        /**
         * @param item 选中的派单的item
         */
        void onRefresh(Technician item);

        //1 人才市场 2 微信
        void onClickItemButton(int type);
    }

}
