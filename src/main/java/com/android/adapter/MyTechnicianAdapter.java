/*
 * Binds a list of Technician items to rows and handles the row actions for the logged-in account.
 * getView reuses row views through a ViewHolder and tags the favorite and more buttons with the
 * row position. handleDemand then fills the avatar, name, badges, labels, location and last-seen
 * time. It also fills either the zsft sign-up steps or the day timeline, and the 48-slot busy bar.
 * Clicks reach onClick, which toggles favorites or opens an action sheet for contract signing,
 * complaints, and unbinding or blacklisting. Each server call shows the shared progress dialog,
 * changes mList on success and calls notifyDataSetChanged to redraw; resetTimeWeight should run
 * before binding so the current-time marker and slot are right.
 */
package com.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.activity.ContractInfoActivity;
import com.android.activity.FeedbackOrderNewActivity;
import com.android.activity.MyBaseActivity;
import com.android.activity.MySignAccountActivity;
import com.android.activity.dialog.ContractSignDialog;
import com.android.activity.dialog.MyAlertDialog;
import com.android.activity.dialog.MyCallDialog;
import com.android.activity.dialog.MyConfirmDialog;
import com.android.activity.dialog.MyProgressBarDialog;
import com.android.application.DaowayApplication;
import com.android.bean.Technician;
import com.android.control.MyImageLoader;
import com.android.control.tool.DisplayUtil;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.TimeUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.ActionSheet;
import com.android.view.DashPointLineView;
import com.android.view.MultipleTextViewGroup;
import com.android.view.MyTechBlocksView;
import com.android.view.MyToast;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;
import com.fentalix.controler.tools.download.RequestParams;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

/**
 * The adapter itself listens to the favorite and more buttons of every row, so one listener serves
 * all rows and tells them apart by view id and the position tag.
 */
public class MyTechnicianAdapter extends BaseAdapter implements View.OnClickListener {

    /**
     * Used as a Context and, through casts below, as an Activity and a MyBaseActivity, so the
     * manage menu and the dialogs only work when the adapter is built with such an activity.
     */
    private final Context mContext;
    private boolean isShowTopLine;
    /**
     * Holds the caller's list object itself, so flag changes on its items and removals after
     * unbinding are also seen by the caller.
     */
    private final ArrayList<Technician> mList;
    /**
     * One progress dialog shared by all network calls; each call shows it before starting and
     * cancels it in both the success and the failure callback.
     */
    private final MyProgressBarDialog mProgressBarDialog;
    private MyCallDialog mCallDialog;
    /**
     * HH:mm is used for last-seen times within today, MM-dd for older ones up to a year back.
     */
    private final SimpleDateFormat sdfTime, sdfDate;
    /**
     * Set through setPreviewMode; when true, rows show the zsft sign-up steps instead of the time
     * layout.
     */
    private boolean isZSFTMode;

    /**
     * Current time of day in half-hour units, from 0 up to just under 48; it stays 0 until
     * resetTimeWeight runs, which puts the marker at midnight and reads slot 0.
     */
    private float timeWeight;

    /**
     * isShowTopLine only affects the row at position 0.
     */
    public MyTechnicianAdapter(Context context, ArrayList<Technician> list, boolean isShowTopLine) {
        this.isShowTopLine = isShowTopLine;
        mContext = context;
        mList = list;
        mProgressBarDialog = new MyProgressBarDialog(context);
        sdfTime = new SimpleDateFormat("HH:mm", Locale.CHINA);
        sdfDate = new SimpleDateFormat("MM-dd", Locale.CHINA);
    }

    /**
     * Converts the clock to half-hour units: two per full hour plus the part of the current hour.
     * At 14:45 this gives 28, then 1 for being past the half hour, then 15/30, so 29.5; at 09:10
     * it gives 18 + 10/30, about 18.33.
     */
    public void resetTimeWeight() {
        Calendar calendar = Calendar.getInstance();
        timeWeight = calendar.get(Calendar.HOUR_OF_DAY) * 2;
        // Both branches add minute/30 in total: past the half hour, the whole half slot is added
        // and only the minutes beyond 30 become the fraction.
        if (calendar.get(Calendar.MINUTE) >= 30) {
            timeWeight++;
            timeWeight += (calendar.get(Calendar.MINUTE) - 30) / 30f;
        } else {
            timeWeight += calendar.get(Calendar.MINUTE) / 30f;
        }
    }

    public void setPreviewMode(boolean isZSFTMode) {
        this.isZSFTMode = isZSFTMode;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView, which reads mList without a null check, is
        // never reached.
        return (mList == null) ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Like getView, this expects a position below getCount.
        return (mList == null) ? null : mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids shift when an item is removed from mList.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        View view;
        // Child views are looked up only for newly inflated rows; a recycled row gets its
        // ViewHolder back from the tag.
        if (convertView == null) {
            view = View.inflate(mContext, R.layout.layout_item_my_tech, null);
            holder = new ViewHolder();
            holder.topLine = view.findViewById(R.id.my_tech_top_line);
            holder.ivIcon = view.findViewById(R.id.my_tech_iv_icon);
            holder.tvName = view.findViewById(R.id.my_tech_tv_name);
            holder.ivLevel = view.findViewById(R.id.my_tech_iv_level);
            holder.ivTeamLeader = view.findViewById(R.id.my_tech_iv_team_leader);
            holder.ivRecommend = view.findViewById(R.id.my_tech_iv_recommend);
            holder.ivBao = view.findViewById(R.id.my_tech_iv_bao);
            holder.ivInvite = view.findViewById(R.id.my_tech_iv_invite);
            holder.tvStatus = view.findViewById(R.id.my_tech_tv_status);
            holder.tvBlacklist = view.findViewById(R.id.my_tech_tv_blacklist);
            holder.btnFavorite = view.findViewById(R.id.my_tech_btn_favorite);
            holder.btnMore = view.findViewById(R.id.my_tech_btn_more);
            holder.mtvg = view.findViewById(R.id.my_tech_tag_mtvg);
            holder.tvTimeStatus = view.findViewById(R.id.my_tech_tv_time_status);
            holder.tvAddress = view.findViewById(R.id.my_tech_tv_address);
            holder.timeLayout = view.findViewById(R.id.my_tech_time_layout);
            holder.tvTime = view.findViewById(R.id.my_tech_tv_time);
            holder.timeWeightStart = view.findViewById(R.id.my_tech_curr_time_weight_start);
            holder.timeWeightEnd = view.findViewById(R.id.my_tech_curr_time_weight_end);
            holder.blocksView = view.findViewById(R.id.my_tech_blocksview);
            holder.zsftLayout = view.findViewById(R.id.my_tech_zsft_layout);
            holder.zsftAlipayLayout = view.findViewById(R.id.my_tech_zsft_alipay_layout);
            holder.zsftAlipayStep_2 = view.findViewById(R.id.my_tech_zsft_alipay_tv_step_2);
            holder.zsftAlipayStep_3 = view.findViewById(R.id.my_tech_zsft_alipay_tv_step_3);
            holder.zsftAlipayLine_2 = view.findViewById(R.id.my_tech_zsft_alipay_step_line_2);
            holder.zsftWXLayout = view.findViewById(R.id.my_tech_zsft_wx_layout);
            holder.zsftWXStep_2 = view.findViewById(R.id.my_tech_zsft_wx_tv_step_2);
            holder.zsftWXStep_3 = view.findViewById(R.id.my_tech_zsft_wx_tv_step_3);
            holder.zsftWXLine_2 = view.findViewById(R.id.my_tech_zsft_wx_step_line_2);
            holder.tvName.getPaint().setFakeBoldText(true);
            // Registered once per inflated row; the position tags set below on every bind tell
            // onClick which item was tapped.
            holder.btnFavorite.setOnClickListener(this);
            holder.btnMore.setOnClickListener(this);
            // The label group is given the screen width minus 130dp, set once when the row is
            // created.
            holder.mtvg.setLayoutWidth(Util.getScreenWidth(mContext) - DisplayUtil.dip2px(mContext, 130));
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        // Only the first row can show the top line, and only when the constructor asked for it.
        holder.topLine.setVisibility(position == 0 && isShowTopLine ? View.VISIBLE : View.GONE);

        // The tags are set again on every bind because a recycled row may now show a different
        // position.
        holder.btnMore.setTag(position);
        holder.btnFavorite.setTag(position);

        handleDemand(holder, mList.get(position));

        return view;
    }

    /**
     * Fills one row from a Technician. Each view whose visibility, text or style depends on the
     * data is set in both directions, because a recycled row keeps whatever the previous item
     * left.
     */
    private void handleDemand(final ViewHolder holder, Technician demand) {

        MyImageLoader.getInstance().loadCircleImageE(mContext, demand.getPhotoURL(), R.mipmap.img_tech_list_default_icon, holder.ivIcon);
        String sourceName = MyTextUtil.getStringDefaultEmpty(demand.getSourceName());
        holder.tvName.setText(sourceName);
        ArrayList<String> labels = demand.getLabels();
        // Null labels become an empty list, so the checks below run and the group shows no tags.
        if (labels == null) labels = new ArrayList<>();
        // Styles are keyed by label index, so old indexes are cleared first; only the first
        // occurrence of each of the two payment labels gets its colours.
        holder.mtvg.removeAllTextStyle();
        if (labels.contains("微信")) {
            holder.mtvg.putTextStyle(labels.indexOf("微信"), new MultipleTextViewGroup.MyTextStyle(0xFF0CBB0C, MyTextUtil.getGradientDrawable(0xFFE2FDE2, 2)));
        }
        if (labels.contains("支付宝")) {
            holder.mtvg.putTextStyle(labels.indexOf("支付宝"), new MultipleTextViewGroup.MyTextStyle(0xFF2878FF, MyTextUtil.getGradientDrawable(0xFFE0ECFF, 2)));
        }
        holder.mtvg.setTextViews(labels, false);

        holder.btnFavorite.setImageResource(demand.isServiceFavorite() ? R.mipmap.img_tech_list_favorite_1 : R.mipmap.img_tech_list_favorite_0);
        holder.tvBlacklist.setVisibility(demand.isServiceBlack() ? View.VISIBLE : View.GONE);

        // 计算最大宽度
        int widthSub = DisplayUtil.dip2px(mContext, 190);
        if (demand.checkTechIsTeamLeader()) {
            holder.ivTeamLeader.setVisibility(View.VISIBLE);
            widthSub += DisplayUtil.dip2px(mContext, 30);
        } else {
            holder.ivTeamLeader.setVisibility(View.GONE);
        }
        // 技师等级
        setTechLevelView(holder.ivLevel, demand.getTechLevel());

        // 保证金等级显示
        refreshTechDepositLevel(holder, demand.getDepositLevel());
        // These checks must follow setTechLevelView and refreshTechDepositLevel, which set the two
        // icons' visibility for this item; read earlier they would reflect the previous item in a
        // recycled row.
        widthSub += (holder.ivLevel.getVisibility() == View.VISIBLE ? DisplayUtil.dip2px(mContext, 31) : 0);
        widthSub += (holder.ivBao.getVisibility() == View.VISIBLE ? DisplayUtil.dip2px(mContext, 21) : 0);

        // Only the value 1 counts as recommended.
        boolean isRecommend = demand.getSellerRecommend() == 1;
        if (isRecommend) {
            holder.ivRecommend.setVisibility(View.VISIBLE);
            widthSub += DisplayUtil.dip2px(mContext, 21);
        } else {
            holder.ivRecommend.setVisibility(View.GONE);
        }

        // The invite icon shows when the login user id equals the technician's inviter.
        if (TextUtils.equals(DaowayApplication.getLoginUserId(), demand.getInviter())) {
            holder.ivInvite.setVisibility(View.VISIBLE);
            widthSub += DisplayUtil.dip2px(mContext, 21);
        } else {
            holder.ivInvite.setVisibility(View.GONE);
        }

        holder.tvName.setMaxWidth(Util.getScreenWidth(mContext) - widthSub);

        String address = demand.getLastAddress();
        // With no address, a placeholder text is shown in the gray colour with the normal location
        // icon.
        if (TextUtils.isEmpty(address)) {
            holder.tvAddress.setText("尚未获取到技师位置");
            holder.tvAddress.setTextColor(ContextCompat.getColor(mContext, R.color.text_hui));
            MyTextUtil.setTextViewLeftDrawable(holder.tvAddress, R.mipmap.img_tech_item_loc);
        } else {
            holder.tvAddress.setText(address);
            // An address that does not contain the technician's city is far without measuring.
            // Inside the city, far is decided by whether the distance between the stored latitude
            // and longitude and the last reported position is over 10000, in the units
            // Util.getDistance returns. Missing stored coordinates become "0"; a value that fails
            // to parse is caught and leaves far false, so the near style is used.
            boolean inCity = address.contains(demand.getCity());
            boolean far = !inCity;
            if (inCity) {
                try {
                    double shopDis = Util.getDistance(Double.parseDouble(Util.getStringDefaultEmpty(demand.getLatitude(), "0")),
                            Double.parseDouble(Util.getStringDefaultEmpty(demand.getLongitude(), "0")), demand.getLastLat(), demand.getLastLng());
                    far = (shopDis > 10000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Far addresses get the second location icon and the text_5 colour; near ones keep the
            // normal icon and text_1.
            if (far) {
                MyTextUtil.setTextViewLeftDrawable(holder.tvAddress, R.mipmap.img_tech_item_loc_2);
                holder.tvAddress.setTextColor(ContextCompat.getColor(mContext, R.color.text_5));
            } else {
                MyTextUtil.setTextViewLeftDrawable(holder.tvAddress, R.mipmap.img_tech_item_loc);
                holder.tvAddress.setTextColor(ContextCompat.getColor(mContext, R.color.text_1));
            }
        }

        long lastTime = demand.getLastTime();
        // A lastTime of 0 or below hides the field. Otherwise a time from today shows HH:mm, one
        // older than 365 days before now shows a fixed one-year label, and anything in between
        // shows MM-dd; for example a time from last week shows its month and day in gray.
        if (lastTime > 0) {
            holder.tvTime.setVisibility(View.VISIBLE);
            Date date = new Date(lastTime);
            if (TimeUtil.isToday(date)) {
                holder.tvTime.setText(sdfTime.format(date));
                holder.tvTime.setTextColor(ContextCompat.getColor(mContext, R.color.text_5));
            } else {
                if (lastTime < TimeUtil.getDateBefore(365).getTime()) {
                    holder.tvTime.setText("1年前");
                } else {
                    holder.tvTime.setText(sdfDate.format(date));
                }
                holder.tvTime.setTextColor(ContextCompat.getColor(mContext, R.color.text_hui));
            }
        } else {
            holder.tvTime.setVisibility(View.GONE);
        }

        // In zsft mode the time layout is hidden, and each of the two step rows appears only when
        // its apply value is "PASS". Steps 2 and 3 then take a pass, error or pending style from
        // the examine and sign values; any other value, null included, gives the pending style.
        if (isZSFTMode) {
            holder.timeLayout.setVisibility(View.GONE);
            // 支付宝
            if (TextUtils.equals(demand.getZsftApply(), "PASS")) {
                holder.zsftAlipayLayout.setVisibility(View.VISIBLE);
                if (TextUtils.equals(demand.getZsftExamine(), "PASS")) {
                    holder.zsftAlipayStep_2.setTextColor(ContextCompat.getColor(mContext, R.color.text_alipay));
                    MyTextUtil.setTextViewLeftDrawable(holder.zsftAlipayStep_2, R.mipmap.img_tech_list_zsft_alipay_gou);
                } else if (TextUtils.equals(demand.getZsftExamine(), "ERROR")) {
                    holder.zsftAlipayStep_2.setTextColor(ContextCompat.getColor(mContext, R.color.text_5));
                    MyTextUtil.setTextViewLeftDrawable(holder.zsftAlipayStep_2, R.mipmap.img_tech_list_zsft_fail_x);
                } else {
                    holder.zsftAlipayStep_2.setTextColor(ContextCompat.getColor(mContext, R.color.text_desc));
                    MyTextUtil.setTextViewLeftDrawable(holder.zsftAlipayStep_2, R.mipmap.img_tech_list_zsft_step_2);
                }
                // The dashed line before step 3 takes the pass colour when signing passed and the
                // desc colour when it is pending.
                if (TextUtils.equals(demand.getZsftSign(), "PASS")) {
                    holder.zsftAlipayStep_3.setTextColor(ContextCompat.getColor(mContext, R.color.text_alipay));
                    MyTextUtil.setTextViewLeftDrawable(holder.zsftAlipayStep_3, R.mipmap.img_tech_list_zsft_alipay_gou);
                    holder.zsftAlipayLine_2.setColorByRGB(ContextCompat.getColor(mContext, R.color.text_alipay));
                } else if (TextUtils.equals(demand.getZsftSign(), "ERROR")) {
                    holder.zsftAlipayStep_3.setTextColor(ContextCompat.getColor(mContext, R.color.text_5));
                    MyTextUtil.setTextViewLeftDrawable(holder.zsftAlipayStep_3, R.mipmap.img_tech_list_zsft_fail_x);
                } else {
                    holder.zsftAlipayStep_3.setTextColor(ContextCompat.getColor(mContext, R.color.text_desc));
                    MyTextUtil.setTextViewLeftDrawable(holder.zsftAlipayStep_3, R.mipmap.img_tech_list_zsft_step_3);
                    holder.zsftAlipayLine_2.setColorByRGB(ContextCompat.getColor(mContext, R.color.text_desc));
                }
            } else {
                holder.zsftAlipayLayout.setVisibility(View.GONE);
            }
            // 微信
            if (TextUtils.equals(demand.getWxApply(), "PASS")) {
                holder.zsftWXLayout.setVisibility(View.VISIBLE);
                if (TextUtils.equals(demand.getWxExamine(), "PASS")) {
                    holder.zsftWXStep_2.setTextColor(ContextCompat.getColor(mContext, R.color.text_wx));
                    MyTextUtil.setTextViewLeftDrawable(holder.zsftWXStep_2, R.mipmap.img_tech_list_zsft_wx_gou);
                } else if (TextUtils.equals(demand.getWxExamine(), "ERROR")) {
                    holder.zsftWXStep_2.setTextColor(ContextCompat.getColor(mContext, R.color.text_5));
                    MyTextUtil.setTextViewLeftDrawable(holder.zsftWXStep_2, R.mipmap.img_tech_list_zsft_fail_x);
                } else {
                    holder.zsftWXStep_2.setTextColor(ContextCompat.getColor(mContext, R.color.text_desc));
                    MyTextUtil.setTextViewLeftDrawable(holder.zsftWXStep_2, R.mipmap.img_tech_list_zsft_step_2);
                    holder.zsftWXLine_2.setColorByRGB(ContextCompat.getColor(mContext, R.color.text_hint));
                }
                if (TextUtils.equals(demand.getWxSign(), "PASS")) {
                    holder.zsftWXStep_3.setTextColor(ContextCompat.getColor(mContext, R.color.text_wx));
                    MyTextUtil.setTextViewLeftDrawable(holder.zsftWXStep_3, R.mipmap.img_tech_list_zsft_wx_gou);
                    holder.zsftWXLine_2.setColorByRGB(ContextCompat.getColor(mContext, R.color.text_wx));
                } else if (TextUtils.equals(demand.getWxSign(), "ERROR")) {
                    holder.zsftWXStep_3.setTextColor(ContextCompat.getColor(mContext, R.color.text_5));
                    MyTextUtil.setTextViewLeftDrawable(holder.zsftWXStep_3, R.mipmap.img_tech_list_zsft_fail_x);
                    holder.zsftWXLine_2.setColorByRGB(ContextCompat.getColor(mContext, R.color.text_5));
                } else {
                    holder.zsftWXStep_3.setTextColor(ContextCompat.getColor(mContext, R.color.text_desc));
                    MyTextUtil.setTextViewLeftDrawable(holder.zsftWXStep_3, R.mipmap.img_tech_list_zsft_step_3);
                    holder.zsftWXLine_2.setColorByRGB(ContextCompat.getColor(mContext, R.color.text_desc));
                }
            } else {
                holder.zsftWXLayout.setVisibility(View.GONE);
            }
            // 外层
            holder.zsftLayout.setVisibility((holder.zsftAlipayLayout.getVisibility() == View.VISIBLE) || (holder.zsftWXLayout.getVisibility() == View.VISIBLE) ? View.VISIBLE : View.GONE);
        } else {
            // Outside zsft mode the time layout is shown again, since a recycled row may have had
            // it hidden.
            holder.zsftLayout.setVisibility(View.GONE);
            holder.timeLayout.setVisibility(View.VISIBLE);
        }

        // The busy list is read as one entry per half-hour slot, index 0 at midnight, the same
        // scale as timeWeight; entries from index 48 on are ignored.
        ArrayList<Technician.BusyEnter> busyEnters = demand.getBusy();
        // The blocks view's existing array is reused and overwritten slot by slot; a new 48-entry
        // array is made only when the view has none yet.
        int[] colors = holder.blocksView.getColorList();
        if (colors == null) {
            colors = new int[48];
        }
        if (busyEnters != null) {
            for (int i = 0; i < busyEnters.size(); i++) {
                if (i >= 48) {
                    break;
                }
                Technician.BusyEnter busyEnter = busyEnters.get(i);
                // "appointed" and "busy" each get their own colour; any other type is free time,
                // coloured by whether the technician is marked leisure.
                if (TextUtils.equals("appointed", busyEnter.getType())) {
                    colors[i] = Color.parseColor("#E63020");
                } else if (TextUtils.equals("busy", busyEnter.getType())) {
                    colors[i] = Color.parseColor("#D6D6D6");
                } else {
                    // isLeisure
                    if (demand.isLeisure()) {
                        colors[i] = Color.parseColor("#29D472");
                    } else {
                        colors[i] = Color.parseColor("#4BBECE");
                    }
                }
            }
            // Slots the list does not reach are painted in the same colour as busy slots, e.g. a
            // 40-entry list paints slots 40 to 47 that way.
            for (int i = busyEnters.size(); i < 48; i++) {
                colors[i] = Color.parseColor("#D6D6D6");
            }
            // The whole part of timeWeight picks the current half-hour slot, e.g. index 29 at
            // 14:45. A slot the list does not cover counts as busy, as in the bar above.
            int slot = (int) timeWeight;
            String busyType = slot < busyEnters.size() ? busyEnters.get(slot).getType() : "busy";
            // A status of 1 shows the online label with the current slot's type as the time
            // status; any other status shows the paused label and a gray time status, while its
            // text still names the slot's type.
            if (demand.getStatus() == 1) {
                holder.tvStatus.setBackgroundResource(R.drawable.view_tech_list_status_blue_bg);
                holder.tvStatus.setText("在线");
                if (TextUtils.equals("appointed", busyType)) {
                    holder.tvTimeStatus.setBackgroundResource(R.drawable.view_tech_list_status_red_bg);
                    holder.tvTimeStatus.setText("上钟");
                } else if (TextUtils.equals("busy", busyType)) {
                    holder.tvTimeStatus.setBackgroundResource(R.drawable.view_tech_list_status_gray_bg);
                    holder.tvTimeStatus.setText("忙时");
                } else {
                    // isLeisure
                    if (demand.isLeisure()) {
                        holder.tvTimeStatus.setBackgroundResource(R.drawable.view_tech_list_status_green_bg);
                    } else {
                        holder.tvTimeStatus.setBackgroundResource(R.drawable.view_tech_list_status_blue_bg);
                    }
                    holder.tvTimeStatus.setText("空闲");
                }
            } else {
                holder.tvStatus.setBackgroundResource(R.drawable.view_tech_list_status_gray_bg);
                holder.tvStatus.setText("暂停");
                holder.tvTimeStatus.setBackgroundResource(R.drawable.view_tech_list_status_gray_bg);
                if (TextUtils.equals("appointed", busyType)) {
                    holder.tvTimeStatus.setText("上钟");
                } else if (TextUtils.equals("busy", busyType)) {
                    holder.tvTimeStatus.setText("忙时");
                } else {
                    holder.tvTimeStatus.setText("空闲");
                }
            }
        }

        // The colours are handed back to the blocks view after every bind.
        holder.blocksView.setColorList(colors);

        // The two spacer weights split the timeline at the current time: at 14:45 timeWeight is
        // 29.5, so the start spacer gets 29.5 and the end 18.5, putting the marker 29.5/48 of the
        // way along. The casts need both spacers to sit in a LinearLayout.
        LinearLayout.LayoutParams weightLp1 = (LinearLayout.LayoutParams) holder.timeWeightStart.getLayoutParams();
        weightLp1.weight = timeWeight;
        holder.timeWeightStart.setLayoutParams(weightLp1);
        LinearLayout.LayoutParams weightLp2 = (LinearLayout.LayoutParams) holder.timeWeightEnd.getLayoutParams();
        weightLp2.weight = 48 - timeWeight;
        holder.timeWeightEnd.setLayoutParams(weightLp2);
    }

    /**
     * 设置技师等级
     */
    private void setTechLevelView(ImageView iv, String level) {
        // Shows the icon for levels T0 to T7; any other value, null included, hides it. Visibility
        // is set to visible first so that an icon hidden for an earlier item in a recycled row can
        // come back.
        iv.setVisibility(View.VISIBLE);
        if (TextUtils.equals(level, "T0")) {
            iv.setImageResource(R.mipmap.img_tech_t_0);
        } else if (TextUtils.equals(level, "T1")) {
            iv.setImageResource(R.mipmap.img_tech_t_1);
        } else if (TextUtils.equals(level, "T2")) {
            iv.setImageResource(R.mipmap.img_tech_t_2);
        } else if (TextUtils.equals(level, "T3")) {
            iv.setImageResource(R.mipmap.img_tech_t_3);
        } else if (TextUtils.equals(level, "T4")) {
            iv.setImageResource(R.mipmap.img_tech_t_4);
        } else if (TextUtils.equals(level, "T5")) {
            iv.setImageResource(R.mipmap.img_tech_t_5);
        } else if (TextUtils.equals(level, "T6")) {
            iv.setImageResource(R.mipmap.img_tech_t_6);
        } else if (TextUtils.equals(level, "T7")) {
            iv.setImageResource(R.mipmap.img_tech_t_7);
        } else {
            iv.setVisibility(View.GONE);
        }
    }

    /**
     * 设置技师保证金等级
     */
    private void refreshTechDepositLevel(ViewHolder holder, String level) {
        // Only L1 to L5 show a deposit icon and each match returns at once; an empty, null or
        // unknown level falls through to hide the icon.
        if (!MyTextUtil.isEmptyString(level)) {
            if ("L1".equals(level)) {
                holder.ivBao.setImageResource(R.mipmap.img_tech_bao_1);
                holder.ivBao.setVisibility(View.VISIBLE);
                return;
            } else if ("L2".equals(level)) {
                holder.ivBao.setImageResource(R.mipmap.img_tech_bao_2);
                holder.ivBao.setVisibility(View.VISIBLE);
                return;
            } else if ("L3".equals(level)) {
                holder.ivBao.setImageResource(R.mipmap.img_tech_bao_3);
                holder.ivBao.setVisibility(View.VISIBLE);
                return;
            } else if ("L4".equals(level)) {
                holder.ivBao.setImageResource(R.mipmap.img_tech_bao_4);
                holder.ivBao.setVisibility(View.VISIBLE);
                return;
            } else if ("L5".equals(level)) {
                holder.ivBao.setImageResource(R.mipmap.img_tech_bao_5);
                holder.ivBao.setVisibility(View.VISIBLE);
                return;
            }
        }
        holder.ivBao.setVisibility(View.GONE);
    }

    @Override
    public void notifyDataSetChanged() {
        // Only delegates to BaseAdapter; the network callbacks call it after changing mList so the
        // list redraws.
        super.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // A click that Util.isFastDoubleClick reports as coming too soon after the previous one is
        // dropped, so a double tap does not send a request or open the menu twice.
        if (Util.isFastDoubleClick()) return;
        if (v.getId() == R.id.my_tech_btn_more) {
            // The tag is the position set on the last bind of this row.
            int index = (Integer) v.getTag();
            showTechManagerDialog(index);
        } else if (v.getId() == R.id.my_tech_btn_favorite) {
            int index = (Integer) v.getTag();
            Technician technician = mList.get(index);
            // Sends the opposite of the current flag, 1 to favorite an item that is not yet
            // favorited and 0 to remove it; the local flag only changes once the server call
            // succeeds.
            updateTechFavoriteStatus(index, technician.getDwid(), !technician.isServiceFavorite() ? 1 : 0);
        }
    }

    /**
     * Opens an action sheet with three entries. The third depends on ownership: when the
     * technician's service id equals the logged-in service id it offers unbinding, otherwise
     * blacklisting or lifting the blacklist according to isServiceBlack.
     */
    private void showTechManagerDialog(final int index) {
        final Technician tech = mList.get(index);
        mContext.setTheme(R.style.ActionSheetStyleiOS7);
        // The fragment manager comes from casting the context, so this needs a MyBaseActivity.
        ActionSheet.Builder builder = ActionSheet.createBuilder(mContext, ((MyBaseActivity) mContext).getSupportFragmentManager());
        builder.setTopMessageTitle("技师管理");
        builder.setCancelButtonTitle("取消");
        String[] strings;
        if (TextUtils.equals(DaowayApplication.getServiceId(), tech.getServiceId())) {
            strings = new String[]{"签署合同", "投诉举报", "与技师解约"};
        } else {
            strings = new String[]{"签署合同", "投诉举报", tech.isServiceBlack() ? "解除拉黑" : "拉黑技师"};
        }
        builder.setOtherButtonTitles(strings);
        builder.setCancelableOnTouchOutside(true).setListener(new ActionSheet.ActionSheetListener() {
            @Override
            public void onOtherButtonClick(ActionSheet actionSheet, int index1) {
                String[] strings = actionSheet.getOtherButtonTitles();
                if (strings != null && strings.length > 0) {
                    if (index1 == 0) {
                        // 签署合同
                        showSignContractDialog(tech);
                    } else if (index1 == 1) {
                        // 投诉举报
                        Intent intent = new Intent(mContext, FeedbackOrderNewActivity.class);
                        // Without a phone the complaint screen gets just the name; with one it
                        // gets the name followed by the phone in parentheses, e.g. a name and a
                        // phone give "name(phone)".
                        if (MyTextUtil.isEmptyString(tech.getPhone())) {
                            intent.putExtra("tech_nick", MyTextUtil.getStringDefaultEmpty(tech.getName()));
                        } else {
                            intent.putExtra("tech_nick", String.format("%s(%s)", MyTextUtil.getStringDefaultEmpty(tech.getName()), tech.getPhone()));
                        }
                        intent.putExtra("tech_id", tech.getDwid());
                        mContext.startActivity(intent);
                    } else if (index1 == 2) {
                        // 验证是否是与我解约
                        boolean isMyTech = TextUtils.equals(DaowayApplication.getServiceId(), tech.getServiceId());
                        if (isMyTech) {
                            // 是与我解约
                            showDeleteTechDialog(index);
                        } else {
                            requestBlicklistTech(index, tech.getDwid(), tech.isServiceBlack() ? 0 : 1);
                        }
                    }
                }
            }

            @Override
            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

            }
        });
        builder.show();
    }

    /**
     * The dialog's flag picks the path: 1 opens the contract info screen with type 1 and the
     * technician's dwid, name and photo; 2 posts the technician's user id to add them to a
     * contract; -1 opens the sign account screen; any other value does nothing.
     */
    private void showSignContractDialog(final Technician technician) {
        new ContractSignDialog((Activity) mContext, flag -> {
            if (flag == 1) {
                // 电子合同
                Intent intent = new Intent(mContext, ContractInfoActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("dwid", technician.getDwid());
                intent.putExtra("tech_name", technician.getName());
                intent.putExtra("tech_photo", technician.getPhotoURL());
                mContext.startActivity(intent);
            } else if (flag == 2) {
                // 往合同里加人 - 直接调加人的接口
                loadAppendContractInfo(technician.getUserId());
            } else if (flag == -1) {
                // 开通签约帐户
                mContext.startActivity(new Intent(mContext, MySignAccountActivity.class));
            }
        });
    }

    /**
     * Builds a confirmation with a reason field. The positive button shows a prompt and keeps the
     * dialog open while the trimmed reason is empty; only a non-empty reason starts
     * deleteTechnician and dismisses. The index is the one captured when the dialog was built.
     */
    private void showDeleteTechDialog(final int index) {
        Technician tech = mList.get(index);
        final MyConfirmDialog dialog = new MyConfirmDialog(mContext);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle("与技师解约");
        dialog.setMessage(String.format("解约后%s将从店铺的技师列表中移除，确定与该名技师解约吗？", tech.getSourceName()));
        // 创建填写解约内容
        final EditText editText = new EditText(mContext);
        editText.setBackgroundResource(R.drawable.view_shape_r3_gray_bg);
        // All spacing comes from 5dp: 5dp padding, 25dp minimum height, and 20dp side and bottom
        // margins.
        int pad = DisplayUtil.dip2px(mContext, 5);
        editText.setMinHeight(pad * 5);
        editText.setMinLines(2);
        editText.setMaxLines(8);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(pad * 4, 0, pad * 4, pad * 4);
        editText.setLayoutParams(lp);
        editText.setGravity(Gravity.TOP);
        editText.setPadding(pad, pad, pad, pad);
        editText.setHint("请输入解约原因");
        editText.setTextSize(13);
        editText.setTextColor(ContextCompat.getColor(mContext, R.color.text_1));
        editText.setHintTextColor(ContextCompat.getColor(mContext, R.color.text_hint));
        editText.requestFocus(800);
        dialog.setUserDefinedLayout(editText);
        dialog.setNegativeButton("再想想", null);
        dialog.setPositiveButton("确定解约", v -> {
            String reason = editText.getText().toString().trim();
            if (TextUtils.isEmpty(reason)) {
                MyToast.showDialog((Activity) mContext, "请输入解约原因");
                return;
            }
            deleteTechnician(index, reason);
            dialog.dismiss();
        });
        // The keyboard is hidden on every dismissal, whether by the cancel button or after
        // confirming.
        dialog.setOnDismissListener(dialog1 -> hideSoftInput());
    }

    /**
     * 隐藏输入法
     */
    private void hideSoftInput() {
        // peekDecorView returns null while the window has no decor yet; then there is no window
        // token and nothing is hidden.
        View view = ((Activity) mContext).getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputmanger != null) {
                inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Posts the login user id and the given technician user ids to the addContractInfo endpoint.
     * Success cancels the progress dialog and builds an alert telling where the technician signs;
     * failure cancels it and shows the server's message.
     */
    private void loadAppendContractInfo(String techUserIds) {
        if (mProgressBarDialog != null) {
            mProgressBarDialog.show();
        }

        RequestParams params = new RequestParams("POST");
        params.addBodyParameter("userId", DaowayApplication.getLoginUserId());
        params.addBodyParameter("techUserIds", techUserIds);

        DownloadTask task = new DownloadTask();
        task.mUrl = DaowayApplication.BASE_URL + "/daoway/rest/WuKong/v2/addContractInfo";
        task.requestParams = params;
        task.mTag = "loadAppendContractInfo";
        // The id is the bare tag, so every such request uses the same id.
        task.mId = task.mTag;
        task.cookieStatus = 2;

        DownloadCenter.getInstance(mContext).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject json) {
                if (mProgressBarDialog != null) {
                    mProgressBarDialog.cancel();
                }
                MyAlertDialog dialog = new MyAlertDialog(mContext);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.setTitle("签约流程已发起");
                dialog.setMessage("请告知相关技师在“上单APP-我的-加入商家-合同管理”中进行签约");
                dialog.setPositiveButton("我知道了", null);
            }

            @Override
            public void onFail(String error, int errorCode, boolean isOnlyToast) {
                if (mProgressBarDialog != null) {
                    mProgressBarDialog.cancel();
                }
                MyToast.showDialog((Activity) mContext, error);
            }
        });
    }

    /**
     * 关注技师
     */
    private void updateTechFavoriteStatus(final int index, String techId, final int favorite) {
        // Posts the favorite flag, the technician's dwid and the login user id to the techFavorite
        // endpoint under the current service id.
        mProgressBarDialog.show();
        String url = DaowayApplication.BASE_URL + "/daoway/rest/technicians/" + DaowayApplication.getServiceId() + "/techFavorite";
        RequestParams params = new RequestParams();
        params.setPost(true);
        params.addBodyParameter("type", String.valueOf(favorite));
        params.addBodyParameter("dwid", techId);
        params.addBodyParameter("userId", DaowayApplication.getLoginUserId());

        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.requestParams = params;
        task.mTag = "updateServiceAction";
        // The id carries the flag, so favoriting and unfavoriting use different ids, e.g. the tag
        // followed by 1 or by 0.
        task.mId = task.mTag + favorite;
        task.cookieStatus = 2;

        DownloadCenter.getInstance(mContext).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject object) {
                mProgressBarDialog.cancel();

                try {
                    // The index was captured before the request; if the list has shrunk meanwhile,
                    // get throws and the failure is only logged, while the toast and redraw still
                    // happen.
                    mList.get(index).setServiceFavorite(favorite == 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                MyToast.showToast(mContext, favorite == 1 ? "已关注" : "已取消关注");
                notifyDataSetChanged();
                // Only a new favorite triggers the 100 ms vibration; a missing vibrator service or
                // an error from it is skipped.
                if (favorite == 1) {
                    try {
                        Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
                        if (vibrator != null) vibrator.vibrate(100);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFail(String data, int resultStatus, boolean isOnlyToast) {
                MyToast.showDialog((Activity) mContext, data);
                mProgressBarDialog.cancel();
            }
        });
    }

    /**
     * 拉黑技师
     */
    private void requestBlicklistTech(final int index, String techId, final int blick) {
        // Same flow as updateTechFavoriteStatus, against the techBlack endpoint, with 1 to
        // blacklist and 0 to lift it.
        mProgressBarDialog.show();
        String url = DaowayApplication.BASE_URL + "/daoway/rest/technicians/" + DaowayApplication.getServiceId() + "/techBlack";
        RequestParams params = new RequestParams();
        params.setPost(true);
        params.addBodyParameter("type", String.valueOf(blick));
        params.addBodyParameter("dwid", techId);
        params.addBodyParameter("userId", DaowayApplication.getLoginUserId());

        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.requestParams = params;
        task.mTag = "requestBlicklistTech";
        task.mId = task.mTag + blick;
        task.cookieStatus = 2;

        DownloadCenter.getInstance(mContext).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject object) {
                mProgressBarDialog.cancel();

                try {
                    // Guarded for the same reason as the favorite update: the captured index may
                    // no longer be in range.
                    mList.get(index).setServiceBlack(blick == 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                MyToast.showToast(mContext, blick == 1 ? "已拉黑" : "已解除拉黑");
                notifyDataSetChanged();
            }

            @Override
            public void onFail(String data, int resultStatus, boolean isOnlyToast) {
                MyToast.showDialog((Activity) mContext, data);
                mProgressBarDialog.cancel();
            }
        });
    }

    /**
     * 删除/解约技师
     */
    private void deleteTechnician(final int index, String reason) {
        // The technician's dwid goes into the URL path and the reason into the body; the id
        // carries the row index.
        Technician tech = mList.get(index);
        mProgressBarDialog.show();
        String url = DaowayApplication.BASE_URL + "/daoway/rest/technician/" + tech.getDwid() + "/delete";
        RequestParams params = new RequestParams();
        params.setPost(true);
        params.addBodyParameter("userId", DaowayApplication.getLoginUserId());
        params.addBodyParameter("reason", reason);

        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.requestParams = params;
        task.mTag = "deleteTechnician";
        task.mId = task.mTag + index;
        task.cookieStatus = 2;

        DownloadCenter.getInstance(mContext).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject object) {
                mProgressBarDialog.cancel();
                MyToast.showToast(mContext, "解约成功");

                try {
                    // Removes by the position captured when the dialog opened; an index out of
                    // range is caught and logged, and the list is redrawn either way.
                    mList.remove(index);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                notifyDataSetChanged();
            }

            @Override
            public void onFail(String data, int resultStatus, boolean isOnlyToast) {
                MyToast.showDialog((Activity) mContext, data);
                mProgressBarDialog.cancel();
            }
        });
    }

    /**
     * Caches a row's child views; it is stored as the row's tag so that recycled rows skip the
     * lookups.
     */
    private static class ViewHolder {
        View topLine;
        ImageView ivIcon, ivRecommend, ivTeamLeader, ivLevel, ivBao, ivInvite;
        TextView tvName, tvStatus, tvBlacklist;
        ImageView btnFavorite;
        View btnMore;
        TextView tvTimeStatus, tvAddress, tvTime;
        /**
         * The tag group that shows the technician's labels, with the two payment labels coloured.
         */
        MultipleTextViewGroup mtvg;
        /**
         * Spacers whose layout weights place the current-time marker on the timeline.
         */
        View timeWeightStart, timeWeightEnd;
        MyTechBlocksView blocksView;

        View timeLayout;

        /**
         * The outer zsft block and its two step rows, each with a step 2 and a step 3 text and a
         * dashed line coloured by the signing step.
         */
        View zsftLayout, zsftAlipayLayout, zsftWXLayout;
        TextView zsftAlipayStep_2, zsftAlipayStep_3, zsftWXStep_2, zsftWXStep_3;
        DashPointLineView zsftAlipayLine_2, zsftWXLine_2;
    }
}
