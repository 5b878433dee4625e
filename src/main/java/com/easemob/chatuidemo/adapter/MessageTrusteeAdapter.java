/*
 * Displays a chat conversation of Hyphenate EMMessage objects in a RecyclerView. It picks a row
 * layout from each message's type, its direction, and extension attributes that mark price, order
 * and customer-service cards. The list is sorted newest first. Binding stores each row's message
 * id on its holder, and click handlers look the message up again by that id instead of by adapter
 * position. Voice playback state lives on the adapter, so a new click stops the running clip and
 * rebound rows keep the right icon. Missing voice or video files are downloaded, with UI updates
 * posted to the main thread.
 */
package com.easemob.chatuidemo.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.PowerManager;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.style.UpdateAppearance;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.TextView.BufferType;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.activity.InternetVideoActivity;
import com.android.activity.MyWebviewActivity;
import com.android.activity.OrderDetailsActivity;
import com.android.activity.ServiceItemDetailsActivity;
import com.android.activity.TechnicianMapActivity;
import com.android.activity.TouchImageActivity;
import com.android.activity.dialog.MyProgressBarDialog;
import com.android.application.DaowayApplication;
import com.android.bean.ChatMsgItem;
import com.android.bean.Config;
import com.android.bean.Order;
import com.android.bean.OrderPayment;
import com.android.bean.Price;
import com.android.bean.ShareData;
import com.android.control.MyImageLoader;
import com.android.control.manager.UserManager;
import com.android.control.tool.DisplayUtil;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.MyToast;
import com.easemob.chatuidemo.activity.MyChatActivity;
import com.easemob.chatuidemo.activity.MyTrusteeChatActivity;
import com.easemob.chatuidemo.utils.DateUtils;
import com.easemob.chatuidemo.utils.SmileUtils;
import com.easemob.chatuidemo.widget.ProgressView;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.util.PathUtil;
import com.hyphenate.util.UriUtils;
import com.fentalix.controler.tools.download.DownloadListener;
import com.fentalix.controler.tools.download.DownloadTask;

import java.io.File;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * Position 0 holds the newest message, because both the constructor and refresh sort the list by
 * descending message time. Every binder reads its message through getItem(position) after
 * setBaseDisplayView has recorded the message id on the holder.
 */
public class MessageTrusteeAdapter extends RecyclerView.Adapter<MyBaseViewHolder> {

    /**
     * View-type ids returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder. Sent and received variants are distinct so that each can inflate its own
     * left- or right-aligned layout.
     */
    private static final int MESSAGE_TYPE_RECV_TXT = 0;
    private static final int MESSAGE_TYPE_SENT_TXT = 1;
    private static final int MESSAGE_TYPE_SENT_IMAGE = 2;
    private static final int MESSAGE_TYPE_SENT_LOCATION = 3;
    private static final int MESSAGE_TYPE_RECV_LOCATION = 4;
    private static final int MESSAGE_TYPE_RECV_IMAGE = 5;
    private static final int MESSAGE_TYPE_SENT_VOICE = 6;
    private static final int MESSAGE_TYPE_RECV_VOICE = 7;
    private static final int MESSAGE_TYPE_SENT_VIDEO = 8;
    private static final int MESSAGE_TYPE_RECV_VIDEO = 9;
    private static final int MESSAGE_TYPE_SENT_FILE = 10;
    private static final int MESSAGE_TYPE_RECV_FILE = 11;

    private static final int MESSAGE_TYPE_SENT_CUSTOMER_SERVICE = 14;
    private static final int MESSAGE_TYPE_RECV_CUSTOMER_SERVICE = 15;
    private static final int MESSAGE_TYPE_RECV_EXCHANGE_CODE = 16;
    private static final int MESSAGE_TYPE_SEND_EXCHANGE_CODE = 17;

    private static final int MESSAGE_TYPE_SENT_TECH_CARD = 18;
    private static final int MESSAGE_TYPE_RECV_TECH_CARD = 19;

    private static final int MESSAGE_TYPE_RECV_PRICE_CARD = 20;
    private static final int MESSAGE_TYPE_SENT_PRICE_CARD = 21;

    private static final int MESSAGE_TYPE_RECV_ORDER = 22;
    private static final int MESSAGE_TYPE_SENT_ORDER = 23;

    private static final int MESSAGE_TYPE_CUSTOM = 25;

    /**
     * Extension-attribute keys. When one of them is present on a text message, getItemViewType
     * turns the message into a card row, and the matching binder reads a JSONObject stored under
     * the same key.
     */
    public static final String STR_CUSTOMER_SERVICE = "customerService";
    public static final String STR_ORDER_INFO = "order";
    public static final String STR_PRICE_CARD = "recommend";

    private final MyTrusteeChatActivity activity;
    private List<EMMessage> messageLists;
    /**
     * Maps a sender id (message.getFrom()) to profile data; setUserPhoto takes the portrait from
     * here before falling back to the message's own icon attribute.
     */
    private HashMap<String, ChatMsgItem> usersMap;

    /**
     * Holds the most recently shown long-press popup so that the copy action inside it can dismiss
     * it.
     */
    private PopupWindow mPopup;

    /**
     * Id of the voice message currently playing, or null. onBindVoiceViewHolder uses it to keep
     * the animation running when a playing row is rebound, and the click listener uses it to tell
     * a replay-toggle from a switch to another clip.
     */
    private String playMsgId;

    private int systemFlagIndex = -1;

    /**
     * The one listener currently playing audio, shared by every voice row; it is set in playVoice
     * and cleared in stopPlayVoice.
     */
    public VoicePlayClickListener2 currentPlayListener;
    private final MyProgressBarDialog mProgressBarDialog;
    /**
     * Widest a message bubble may be, in pixels: the screen width minus 130 dp. getMaxContentWidth
     * and the voice-bubble sizing subtract further margins from it.
     */
    private final int contentMaxWidth;
    /**
     * Set once in the constructor from the config flag; it stays false when no config is
     * available.
     */
    private boolean isShowAck;//是否显示已读未读

    /**
     * The list passed in is kept by reference, not copied, and is reordered in place by the sort
     * below.
     */
    public MessageTrusteeAdapter(MyTrusteeChatActivity activity, ArrayList<EMMessage> msgIds, HashMap<String, ChatMsgItem> usersMap) {
        this.activity = activity;
        this.messageLists = msgIds;
        this.usersMap = usersMap;

        if (messageLists != null && messageLists.size() > 0) {
            // Descending time order: for times 5000 and 9000 the comparator puts 9000 first. The
            // sort is skipped for a null or empty list.
            Collections.sort(messageLists, (lhs, rhs) -> Long.compare(rhs.getMsgTime(), lhs.getMsgTime()));
        }
        mProgressBarDialog = new MyProgressBarDialog(activity);

        // Example: a 1080 px wide screen with dip2px(130) giving 390 yields 690 px.
        contentMaxWidth = Util.getScreenWidth(activity) - DisplayUtil.dip2px(activity, 130);

        Config config = UserManager.getInstance(activity).getConfig();
        if (config != null) {
            // Only the exact value 1 turns read-state icons on; any other value leaves them off.
            isShowAck = config.getShow_im_read() == 1;
        }
    }

    public List<EMMessage> getMessageLists() {
        return messageLists;
    }

    public void setUsersMap(HashMap<String, ChatMsgItem> usersMap) {
        this.usersMap = usersMap;
    }

    /**
     * Stops the clip only when a listener exists and reports isPlaying; stopPlayVoice then clears
     * currentPlayListener and playMsgId and refreshes that row.
     */
    public void releaseMedia() {
        if (currentPlayListener != null) {
            if (currentPlayListener.isPlaying) {
                currentPlayListener.stopPlayVoice();
            }
        }
    }

    /**
     * Replaces the list reference, sorts it in place newest first, and redraws every row. Holders
     * keep their stored msgId, so lookups by id still work afterwards.
     */
    public void refresh(ArrayList<EMMessage> msgIds) {
        messageLists = msgIds;
        if (messageLists != null && messageLists.size() > 0) {
            Collections.sort(messageLists, (lhs, rhs) -> Long.compare(rhs.getMsgTime(), lhs.getMsgTime()));
        }
        notifyDataSetChanged();
    }

    /**
     * Resolves the message through the msgId that setBaseDisplayView stored on the holder. The
     * result is null when the id is no longer in the list, so callers must check it.
     */
    public EMMessage getItemByViewHolder(MyBaseViewHolder viewHolder) {
        try {
            return getItemByMsgId(viewHolder.msgId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Linear scan of the list. TextUtils.equals treats two nulls as equal, so a null msgId would
     * match a message whose id is also null.
     */
    public EMMessage getItemByMsgId(String msgId) {
        try {
            if (messageLists != null) {
                for (EMMessage message : messageLists) {
                    if (TextUtils.equals(message.getMsgId(), msgId)) {
                        return message;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Bounds-checked: it returns null for negative positions, for positions at or past the size,
     * and for a null list, instead of throwing.
     */
    public EMMessage getItem(int position) {
        try {
            if (messageLists != null && position >= 0 && position < messageLists.size()) {
                return messageLists.get(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // Zero for a null list, so RecyclerView shows nothing before a list has been set.
        return messageLists == null ? 0 : messageLists.size();
    }

    /**
     * 判断上条消息与当前消息时间差，设置显示时间
     *
     * @param holder
     * @param itemTime
     * @param position
     */
    private void refreshMsgTimeStatus(MyBaseViewHolder holder, long itemTime, int position) {
        // The last position holds the oldest message, because the list is sorted newest first, so
        // that message always shows its timestamp.
        if (position == getItemCount() - 1) {// 如果是最后一条，则显示时间
            holder.timestamp.setText(DateUtils.getTimestampString(new Date(itemTime), true));
            holder.timestamp.setVisibility(View.VISIBLE);
            holder.nametamp.setVisibility(View.GONE);
            return;
        }

        // 两条消息时间离得如果稍长，显示时间
        EMMessage lastMessage = getItem(position + 1);
        if (lastMessage != null) {
            long lastMsgTime = lastMessage.getMsgTime();
            // The threshold is 3 × 60 × 1000 = 180000 ms. Example: this message at t = 600000 and
            // the older one at t = 510000 differ by 90000, so the time label is hidden. A 200000
            // ms gap would show it.
            if (itemTime - lastMsgTime < 3 * 60 * 1000) {
                holder.timestamp.setVisibility(View.GONE);
                holder.nametamp.setVisibility(View.GONE);
                return;
            }
        }

        // Reached when the gap is three minutes or more, or when the older neighbour could not be
        // fetched.
        holder.timestamp.setText(DateUtils.getTimestampString(new Date(itemTime), true));
        holder.timestamp.setVisibility(View.VISIBLE);
        holder.nametamp.setVisibility(View.GONE);
    }

    @Override
    public int getItemViewType(int position) {
        // Text messages are checked against the extension keys in a fixed priority: price card,
        // then order, then customer service. A message carrying both the price-card key and the
        // order key is therefore shown as a price card.
        EMMessage message = getItem(position);
        if (message.getType() == EMMessage.Type.TXT) {  //文本消息
            //定制扩展消息
            Map<String, Object> ext = message.getAttributes();
            if (ext != null) {
                // Only the presence of the key is tested here; the attribute's contents are parsed
                // later in the matching binder.
                if (ext.containsKey(STR_PRICE_CARD)) {//标记为推荐卡片消息
                    if (message.direct() == EMMessage.Direct.RECEIVE) {//接收
                        return MESSAGE_TYPE_RECV_PRICE_CARD;
                    } else {//发送
                        return MESSAGE_TYPE_SENT_PRICE_CARD;
                    }
                }
                if (ext.containsKey(STR_ORDER_INFO)) {//标记为订单消息
                    if (message.direct() == EMMessage.Direct.RECEIVE) {//接收
                        return MESSAGE_TYPE_RECV_ORDER;
                    } else {//发送
                        return MESSAGE_TYPE_SENT_ORDER;
                    }
                }
                if (ext.containsKey(STR_CUSTOMER_SERVICE)) {//标记为客服消息
                    if (message.direct() == EMMessage.Direct.RECEIVE) {//接收
                        return MESSAGE_TYPE_RECV_CUSTOMER_SERVICE;
                    } else {//发送
                        return MESSAGE_TYPE_SENT_CUSTOMER_SERVICE;
                    }
                }
            }
            //没有扩展消息
            if (message.direct() == EMMessage.Direct.RECEIVE) {//接收
                // Plain text with no recognised extension key, or with no extension map at all.
                return MESSAGE_TYPE_RECV_TXT;
            } else {//发送
                return MESSAGE_TYPE_SENT_TXT;
            }
        } else if (message.getType() == EMMessage.Type.IMAGE) {//图片消息
            if (message.direct() == EMMessage.Direct.RECEIVE) {//接收
                return MESSAGE_TYPE_RECV_IMAGE;
            } else {//发送
                return MESSAGE_TYPE_SENT_IMAGE;
            }
        } else if (message.getType() == EMMessage.Type.VOICE) { //语音类型
            if (message.direct() == EMMessage.Direct.RECEIVE) {//接收
                return MESSAGE_TYPE_RECV_VOICE;
            } else {//发送
                return MESSAGE_TYPE_SENT_VOICE;
            }
        } else if (message.getType() == EMMessage.Type.VIDEO) {//视频
            if (message.direct() == EMMessage.Direct.RECEIVE) {//接收
                return MESSAGE_TYPE_RECV_VIDEO;
            } else {//发送
                return MESSAGE_TYPE_SENT_VIDEO;
            }
        } else if (message.getType() == EMMessage.Type.LOCATION) {//位置
            if (message.direct() == EMMessage.Direct.RECEIVE) {//接收
                return MESSAGE_TYPE_RECV_LOCATION;
            } else {//发送
                return MESSAGE_TYPE_SENT_LOCATION;
            }
        } else if (message.getType() == EMMessage.Type.FILE) {//文件
            if (message.direct() == EMMessage.Direct.RECEIVE) {//接收
                return MESSAGE_TYPE_RECV_FILE;
            } else {//发送
                return MESSAGE_TYPE_SENT_FILE;
            }
        } else {//其他
            // Any type not listed above, such as custom-body messages, gets the generic custom
            // view type.
            return MESSAGE_TYPE_CUSTOM;
        }
    }

    @NonNull
    @Override
    public MyBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Location and file view types have no branch of their own, so they fall into the final
        // else and get the custom layout and a CustomViewHolder.
        if (viewType == MESSAGE_TYPE_RECV_TXT) {//接收文本
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_received_message, parent, false);
            return new TextViewHolder(view);
        } else if (viewType == MESSAGE_TYPE_SENT_TXT) {//发送文本
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sent_message, parent, false);
            return new TextViewHolder(view);
        } else if (viewType == MESSAGE_TYPE_RECV_IMAGE) {//接收图片
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_received_picture, parent, false);
            return new ImageViewHolder(view);
        } else if (viewType == MESSAGE_TYPE_SENT_IMAGE) {//发送图片
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sent_picture, parent, false);
            return new ImageViewHolder(view);
        } else if (viewType == MESSAGE_TYPE_RECV_VIDEO) {//接收视频
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_received_video, parent, false);
            return new VideoViewHolder(view);
        } else if (viewType == MESSAGE_TYPE_SENT_VIDEO) {//发送视频
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sent_video, parent, false);
            return new VideoViewHolder(view);
        } else if (viewType == MESSAGE_TYPE_RECV_VOICE) {//接收语音
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_received_voice, parent, false);
            return new VoiceViewHolder(view);
        } else if (viewType == MESSAGE_TYPE_SENT_VOICE) {//发送语音
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sent_voice, parent, false);
            return new VoiceViewHolder(view);
        } else if (viewType == MESSAGE_TYPE_RECV_PRICE_CARD) {//接收价格卡片
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_received_price, parent, false);
            return new PriceCardViewHolder(view);
        } else if (viewType == MESSAGE_TYPE_SENT_PRICE_CARD) {//发送价格卡片
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sent_price, parent, false);
            return new PriceCardViewHolder(view);
        } else if (viewType == MESSAGE_TYPE_RECV_ORDER) {//接收订单卡片
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_received_push_order, parent, false);
            return new OrderViewHolder(view);
        } else if (viewType == MESSAGE_TYPE_SENT_ORDER) {//发送订单卡片
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sent_push_order, parent, false);
            return new OrderViewHolder(view);
        } else if (viewType == MESSAGE_TYPE_RECV_CUSTOMER_SERVICE) {//接收客服
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_received_assistant, parent, false);
            return new CustomerServiceViewHolder(view);
        } else if (viewType == MESSAGE_TYPE_SENT_CUSTOMER_SERVICE) {//发送客服
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sent_assistant, parent, false);
            return new CustomerServiceViewHolder(view);
        } else {//其他
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_custom_txt_message, parent, false);
            return new CustomViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MyBaseViewHolder holder, int position) {
        // The view type is computed again from the message, and the cast below relies on
        // onCreateViewHolder having built the matching holder class for that type.
        int viewType = getItemViewType(position);
        // Runs first for every row so that the holder's msgId, timestamp, avatar and send-status
        // views are set before the type-specific content.
        setBaseDisplayView(holder, position);
        if (viewType == MESSAGE_TYPE_SENT_TXT) {//发送文本
            onBindTextSendViewHolder((TextViewHolder) holder, position);
        } else if (viewType == MESSAGE_TYPE_RECV_TXT) {//接收文本
            onBindTextRecvViewHolder((TextViewHolder) holder, position);
        } else if (viewType == MESSAGE_TYPE_SENT_IMAGE || viewType == MESSAGE_TYPE_RECV_IMAGE) {//图片
            onBindImageViewHolder((ImageViewHolder) holder, position);
        } else if (viewType == MESSAGE_TYPE_RECV_VIDEO || viewType == MESSAGE_TYPE_SENT_VIDEO) {//视频
            onBindVideoViewHolder((VideoViewHolder) holder, position);
        } else if (viewType == MESSAGE_TYPE_SENT_VOICE || viewType == MESSAGE_TYPE_RECV_VOICE) {//语音
            onBindVoiceViewHolder((VoiceViewHolder) holder, position);
        } else if (viewType == MESSAGE_TYPE_SENT_PRICE_CARD || viewType == MESSAGE_TYPE_RECV_PRICE_CARD) {//价格卡片
            onBindPriceCardViewHolder((PriceCardViewHolder) holder, position);
        } else if (viewType == MESSAGE_TYPE_SENT_ORDER || viewType == MESSAGE_TYPE_RECV_ORDER) {//订单卡片
            onBindOrderViewHolder((OrderViewHolder) holder, position);
        } else if (viewType == MESSAGE_TYPE_RECV_CUSTOMER_SERVICE || viewType == MESSAGE_TYPE_SENT_CUSTOMER_SERVICE) {//客服卡片
            onBindCustomerServiceViewHolder((CustomerServiceViewHolder) holder, position);
        } else if (viewType == MESSAGE_TYPE_CUSTOM) {//其他
            // Location and file types match no branch here, so only the shared setup from
            // setBaseDisplayView is applied to them.
            onBindCustomViewHolder((CustomViewHolder) holder, position);
        }
    }

    /**
     * 根据是否显示已读状态得到content元素的最大宽度
     *
     * @param message EMMessage
     * @return 最大宽度
     */
    private int getMaxContentWidth(EMMessage message) {
        // Example with contentMaxWidth 690 and dip2px(30) = 90: a sent message still pending or
        // failed gets 600. A sent message that succeeded loses only dip2px(15), and only when
        // read-state icons are on. Received messages always get the full 690.
        int maxCotentWidth = contentMaxWidth;
        if (message.direct() == EMMessage.Direct.SEND) {
            int removeWidth;
            if (message.status() != EMMessage.Status.SUCCESS) {//发送中、发送失败
                removeWidth = DisplayUtil.dip2px(activity, 30);
            } else {//发送成功
                if (isShowAck) {
                    removeWidth = DisplayUtil.dip2px(activity, 15);
                } else {
                    return maxCotentWidth;
                }
            }
            return maxCotentWidth - removeWidth;
        } else {
            return maxCotentWidth;
        }
    }

    private void onBindTextSendViewHolder(TextViewHolder viewHolder, int position) {
        EMMessage message = getItem(position);
        EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();

        // 设置内容布局宽度
        viewHolder.tv_msg.setTag(position);
        // The text is styled by setTextContent, which also adds emoji images and can replace a
        // ##-delimited segment with a link.
        String text = txtBody.getMessage();
        setTextContent(viewHolder.tv_msg, text);

        //地址
        refreshTextLocMapStatus(viewHolder.ivLoc, message);

        // 设置自适应最大内容布局宽度
        int mMaxContenWidth = getMaxContentWidth(message);
        // When the location icon is shown, 13 dp more is taken off so that the icon and the text
        // fit together inside the bubble.
        if (viewHolder.ivLoc.getVisibility() == View.VISIBLE) {//地址
            mMaxContenWidth = mMaxContenWidth - DisplayUtil.dip2px(activity, 13);
        }
        viewHolder.tv_msg.setMaxWidth(mMaxContenWidth);

    }

    private void onBindTextRecvViewHolder(TextViewHolder viewHolder, int position) {
        EMMessage message = getItem(position);
        EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();

        viewHolder.tv_msg.setTag(position);
        String text = txtBody.getMessage();
        setTextContent(viewHolder.tv_msg, text);

        // 设置自适应最大内容布局宽度
        int mMaxContenWidth = Util.getScreenWidth(activity) - DisplayUtil.dip2px(activity, 130);
        // This first limit uses the unadjusted screen-based width; the same TextView gets its
        // final limit at the end of this method.
        viewHolder.tv_msg.setMaxWidth(mMaxContenWidth);

        // A received text containing the session-ended phrase is shown as a centred system line in
        // the timestamp slot, with the bubble and avatar hidden. The else branch restores both,
        // because holders are reused.
        if (text.contains("会话已结束")) {
            viewHolder.timestamp.setText(text);
            viewHolder.timestamp.setVisibility(View.VISIBLE);
            viewHolder.nametamp.setVisibility(View.GONE);
            viewHolder.tv_msg.setVisibility(View.GONE);
            viewHolder.head_iv.setVisibility(View.GONE);
        } else {
            viewHolder.head_iv.setVisibility(View.VISIBLE);
            viewHolder.tv_msg.setVisibility(View.VISIBLE);
        }

        //地址
        refreshTextLocMapStatus(viewHolder.ivLoc, message);

        // 设置自适应最大内容布局宽度
        mMaxContenWidth = getMaxContentWidth(message);
        if (viewHolder.ivLoc.getVisibility() == View.VISIBLE) {//地址
            mMaxContenWidth = mMaxContenWidth - DisplayUtil.dip2px(activity, 13);
        }
        viewHolder.tv_msg.setMaxWidth(mMaxContenWidth);
    }

    /**
     * 判断是否显示地址状态
     *
     * @param icon    View
     * @param message EMMessage
     */
    private void refreshTextLocMapStatus(View icon, EMMessage message) {
        //地址
        boolean isShowLoc = false;
        try {
            // The icon is shown only when the addressInfo attribute has non-empty lat and lng
            // values. A missing attribute or a lookup failure is caught and leaves the icon
            // hidden.
            JSONObject locationObj = message.getJSONObjectAttribute("addressInfo");
            if (locationObj != null) {
                String lat = locationObj.optString("lat");
                String lng = locationObj.optString("lng");
                if (!MyTextUtil.isEmptyString(lat) && !MyTextUtil.isEmptyString(lng)) {
                    isShowLoc = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The null check allows this to be called with a layout that has no location icon.
        if (icon != null) {
            icon.setVisibility(isShowLoc ? View.VISIBLE : View.GONE);
        }
    }

    private void onBindImageViewHolder(ImageViewHolder viewHolder, int position) {
        EMMessage message = getItem(position);
        // The tag records the position at bind time; click handling in the holders looks the
        // message up by msgId instead.
        viewHolder.ivPic.setTag(position);
        showImageView(viewHolder.ivPic, message);
    }

    private void onBindVideoViewHolder(VideoViewHolder viewHolder, int position) {
        EMMessage message = getItem(position);
        EMVideoMessageBody videoBody = (EMVideoMessageBody) message.getBody();
        viewHolder.ivPic.setTag(position);
        String localThumb = videoBody.getLocalThumb();
        // Falls back to the remote thumbnail URL when there is no local thumbnail path or the file
        // is gone, and asks the SDK to download the thumbnail for later binds.
        if (TextUtils.isEmpty(localThumb) || !new File(localThumb).exists()) {
            localThumb = videoBody.getThumbnailUrl();
            EMClient.getInstance().chatManager().downloadThumbnail(message);
        }
        MyImageLoader.getInstance().loadRoundCenterImageE(activity, localThumb, R.mipmap.img_pic_default, 8, viewHolder.ivPic);
        // Only a received video that is still in progress shows the download ring in place of the
        // play button; every other state shows the play button.
        if (message.direct() == EMMessage.Direct.RECEIVE && message.status() == EMMessage.Status.INPROGRESS) {
            viewHolder.playBtn.setVisibility(View.GONE);
            viewHolder.downloadPV.setVisibility(View.VISIBLE);
            viewHolder.downloadPV.setProgress(message.progress());
        } else {
            viewHolder.playBtn.setVisibility(View.VISIBLE);
            viewHolder.downloadPV.setVisibility(View.GONE);
        }
    }

    private void onBindVoiceViewHolder(VoiceViewHolder viewHolder, int position) {
        EMMessage message = getItem(position);
        EMVoiceMessageBody voiceBody = (EMVoiceMessageBody) message.getBody();
        viewHolder.iv.setTag(position);
        // The label shows the clip length as reported by the voice body, such as "12s"; the bubble
        // width below uses the same value.
        viewHolder.tv.setText(String.format(Locale.CHINA, "%ds", voiceBody.getLength()));

        int mMinBubbleWidth = DisplayUtil.dip2px(activity, 57);
        // Lengths above 60 are capped, so every clip of 60 s or more gets the widest bubble.
        int second = Math.min(voiceBody.getLength(), 60);//最大单位60s

        int removeWidth = 0;
        //已读状态占用的宽度
        if (message.direct() == EMMessage.Direct.SEND && message.status() == EMMessage.Status.SUCCESS) {//是否显示已读
            if (isShowAck) {
                removeWidth = DisplayUtil.dip2px(activity, 15);
            }
        }
        //设置内容宽度
        int mMaxBubbleWidth = contentMaxWidth;
        //按录音时长计算内容宽度
        int mBubbleRange = mMaxBubbleWidth - mMinBubbleWidth - removeWidth;
        // Example with contentMaxWidth 690, a 57 dp minimum of 171 px and no read icon: the range
        // is 519 and a 30 s clip gets 519 / 60 × 30 = 259 (truncated) + 171 = 430 px. A 0 s clip
        // gets 171.
        int mContentWidth = (int) (mBubbleRange / 60f * second) + mMinBubbleWidth;
        viewHolder.contentLayout.setMinimumWidth(Math.max(mContentWidth, mMinBubbleWidth));

        //设置播放状态
        if (playMsgId != null && playMsgId.equals(message.getMsgId())) {
            // The row is rebound while its clip is still playing, so the animated drawable is set
            // and started again; without this the rebound row would show the static frame.
            if (currentPlayListener != null && currentPlayListener.isPlaying) {
                if (message.direct() == EMMessage.Direct.RECEIVE) {
                    viewHolder.iv.setImageResource(R.drawable.voice_from_icon);
                } else {
                    viewHolder.iv.setImageResource(R.drawable.voice_to_icon);
                }
                ((AnimationDrawable) viewHolder.iv.getDrawable()).start();
                return;
            }
        }

        // Static icon shown for every row that is not currently playing; it also resets recycled
        // holders.
        if (message.direct() == EMMessage.Direct.RECEIVE) {
            viewHolder.iv.setImageResource(R.mipmap.chatfrom_voice_playing_f3);
        } else {
            viewHolder.iv.setImageResource(R.mipmap.chatto_voice_playing_f3);
        }
    }

    private void onBindPriceCardViewHolder(PriceCardViewHolder viewHolder, int position) {
        EMMessage message = getItem(position);
        try {
            viewHolder.btn_recomment.setTag(position);

            // 设置自适应最大内容布局宽度
            int mMaxContenWidth = getMaxContentWidth(message);

            int maxWidth = DisplayUtil.dip2px(activity, 196);
            // The card is at most 196 dp wide, or narrower when getMaxContentWidth leaves less
            // room.
            viewHolder.btn_recomment.getLayoutParams().width = Math.min(mMaxContenWidth, maxWidth);

            // A missing attribute or a null object makes the reads below throw. The catch then
            // logs it and leaves the remaining views with whatever they held before.
            JSONObject recommendObj = message.getJSONObjectAttribute(STR_PRICE_CARD);
            //展示图片
            String bannerUrl = recommendObj.optString("picUrl");
            MyImageLoader.getInstance().loadRoundImagePH(activity, bannerUrl, R.mipmap.img_pic_default, 8, viewHolder.iv_recomment_pic);
            String name = recommendObj.optString("name");
            viewHolder.tv_recomment_title.setText(name);
            //展示价格
            double price = recommendObj.optDouble("price", 0);
            viewHolder.tv_recomment_price.setText(Util.getDecimalFormat().format(price));
            String priceUnit = recommendObj.optString("priceUnit");
            viewHolder.tv_recomment_price_unit.setText(MyTextUtil.getStringDefaultEmpty(priceUnit, "元"));
            //展示门店
            String serviceName = recommendObj.optString("serviceName");
            viewHolder.tv_recomment_shop_name.setText(serviceName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onBindOrderViewHolder(OrderViewHolder viewHolder, int position) {
        EMMessage message = getItem(position);
        try {
            viewHolder.btn_recomment.setTag(position);
            //订单信息
            JSONObject orderObj = message.getJSONObjectAttribute(MessageTrusteeAdapter.STR_ORDER_INFO);
            //设置自适应最大内容布局宽度
            int mMaxContenWidth = getMaxContentWidth(message);
            //设置最大参考宽度
            int maxWidth = DisplayUtil.dip2px(activity, 306);
            // Order cards may grow to 306 dp, limited by the width available for this message's
            // status.
            viewHolder.btn_recomment.getLayoutParams().width = Math.min(mMaxContenWidth, maxWidth);
            //解析订单信息
            Gson gson = GsonFactory.getSingletonGson();
            String orderJsonInfo = orderObj.toString();
            // The attribute's JSON is mapped onto Order with Gson. Missing nested parts, such as
            // an empty item list or an absent payment, throw later and are caught at the end,
            // leaving the rest of the card unfilled.
            Order order = gson.fromJson(orderJsonInfo, Order.class);

            //预约时间
            if (order.getAppointTime() <= 0) {
                // A zero or negative appointment time is treated as "as soon as possible" and
                // shown with that phrase instead of a date.
                viewHolder.tv_recomment_time.setText("尽快");
            } else {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd(E) HH:mm", Locale.CHINA);
                viewHolder.tv_recomment_time.setText(format.format(new Date(order.getAppointTime())));
            }

            //服务地址
            String address = order.getAddress();
            // Keeps only the first two space-separated parts. Example: "CityA DistrictB Road 5"
            // becomes "CityA DistrictB", and an address without spaces is shown unchanged.
            if (!TextUtils.isEmpty(address) && address.contains(" ")) {
                String[] split = address.split(" ");
                if (split.length > 1) {
                    address = split[0] + " " + split[1];
                }
            }
            viewHolder.tv_recomment_address.setText(address);

            //展示图片
            Price price = order.getItems().get(0);
            // Picture, title and SKU line all come from the order's first item only.
            String bannerUrl = price.getPicUrl();
            MyImageLoader.getInstance().loadRoundImageE(activity, bannerUrl, R.mipmap.img_pic_default, 5, viewHolder.iv_recomment_pic);
            //展示标题
            String name = price.getName();
            viewHolder.tv_recomment_title.setText(name);

            //展示价格描述
            String skuName = price.getSkuName();
            if (TextUtils.isEmpty(skuName)) {
                viewHolder.tv_recomment_desc.setVisibility(View.GONE);
            } else {
                viewHolder.tv_recomment_desc.setVisibility(View.VISIBLE);
                viewHolder.tv_recomment_desc.setText(skuName);
            }

            //展示价格
            OrderPayment payment = order.getOrderPayment();
            // The actual income bill is preferred. When it is zero or below, the price is total
            // minus coupon. Example: a total of 100 and a coupon of 20 show 80.
            double totalPrice = payment.getActual_income_bill().getBill();
            if (totalPrice <= 0d) {
                totalPrice = payment.getTotle_price().getBill() - payment.getCoupon_bill().getBill();
            }
            DecimalFormat decimalFormat = Util.getDecimalFormat();
            viewHolder.tv_recomment_price.setText(decimalFormat.format(totalPrice));

            //展示门店
            String serviceName = order.getService().getTitle();
            // Appends the invitation phrase after the service title.
            viewHolder.tv_recomment_shop_name.setText(String.format(Locale.CHINA, "%s 邀您接单", serviceName));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onBindCustomerServiceViewHolder(CustomerServiceViewHolder viewHolder, int position) {
        EMMessage message = getItem(position);
        try {
            viewHolder.btn_recomment.setTag(position);

            // The card shows the portrait as a circle and the nickname from this attribute. A
            // missing attribute throws and is caught, leaving the previous contents.
            JSONObject customerService = message.getJSONObjectAttribute(STR_CUSTOMER_SERVICE);
            //展示图片
            String bannerUrl = customerService.optString("portrait");
            MyImageLoader.getInstance().loadCircleImagePH(activity, bannerUrl, R.mipmap.icon_chat_head_default, viewHolder.iv_recomment_pic);
            //展示标题
            String name = customerService.optString("nickname");
            viewHolder.tv_recomment_title.setText(name);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onBindCustomViewHolder(CustomViewHolder viewHolder, int position) {
        EMMessage message = getItem(position);
        try {
            EMCustomMessageBody customBody = (EMCustomMessageBody) message.getBody();
            String eventStr = customBody.event();
            // Only custom messages with the event "vip" set text from their "msg" parameter; for
            // any other event the TextView is left as it was.
            if (TextUtils.equals(eventStr, "vip")) {
                Map<String, String> mMap = customBody.getParams();
                viewHolder.tv.setText(MyTextUtil.getStringDefaultEmpty(mMap.get("msg")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setBaseDisplayView(MyBaseViewHolder viewHolder, int position) {
        EMMessage message = getItem(position);

        // Stored so that click listeners and getItemByViewHolder can find this row's message again
        // after the list is re-sorted or the holder is reused.
        viewHolder.msgId = message.getMsgId();

        // 设置时间展示样式
        refreshMsgTimeStatus(viewHolder, message.getMsgTime(), position);

        // Sent rows show the read or unread icon when the feature is on, and disable their avatar.
        // Received rows enable it.
        if (message.direct() == EMMessage.Direct.SEND) {
            if (viewHolder.ivAsk != null) {
                if (isShowAck) {
                    viewHolder.ivAsk.setVisibility(View.VISIBLE);
                    viewHolder.ivAsk.setImageResource(message.isAcked() ? R.mipmap.img_chat_msg_read : R.mipmap.img_chat_msg_unread);
                } else {
                    viewHolder.ivAsk.setVisibility(View.GONE);
                }
            }
            if (viewHolder.head_iv != null) {
                setUserPhoto(message, viewHolder.head_iv);
                viewHolder.head_iv.setEnabled(false);
            }
            // Hiding the progress and status views is wrapped so that an exception here is logged
            // and binding continues with the type-specific content.
            try {
                viewHolder.pb.setVisibility(View.GONE);
                viewHolder.ivStatus.setVisibility(View.GONE);
                viewHolder.tvPB.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Only text and image messages call the read-receipt helper while being bound; voice
            // and video call it from their own click handling.
            if (message.getType() == EMMessage.Type.TXT || message.getType() == EMMessage.Type.IMAGE) {//文本、图片
                sendAckMessageRead(message);
            }
            if (viewHolder.head_iv != null) {
                setUserPhoto(message, viewHolder.head_iv);
                viewHolder.head_iv.setEnabled(true);
            }
        }
    }

    /**
     * Lookup order: the portrait from usersMap keyed by sender id, then the message's "iconUrl"
     * string attribute, then the default head image when both are empty.
     */
    private void setUserPhoto(@NonNull EMMessage message, @NonNull ImageView imageView) {
        String headPic = null;
        if (usersMap != null) {
            ChatMsgItem item = usersMap.get(message.getFrom());
            if (item != null) {
                headPic = item.getPortrait();
            }
        }
        if (TextUtils.isEmpty(headPic)) {
            headPic = message.getStringAttribute("iconUrl", "");
        }
        MyImageLoader.getInstance().loadRoundImageE(activity, headPic, R.mipmap.icon_chat_head_default, 8, imageView);
    }

    /**
     * 设置文字内容，并设置表情
     *
     * @param view    TextView
     * @param content 文字
     */
    private void setTextContent(TextView view, String content) {
        // Example: for "ab##xyz##cd", start is 2 and end is 7, so the whole span is replaced by
        // "xyz" alone, carrying MyURLSpan. Text without a closing "##", or with nothing between
        // the markers, keeps the emoji-only span.
        Spannable span = SmileUtils.getSmiledText(activity, content, true);
        // 设置网址
        try {
            int start = content.indexOf("##");
            if (start != -1) {
                // The search for the closing marker begins one character after the opening one, so
                // "###" closes at index 1 and yields an empty url, which is skipped.
                int end = content.indexOf("##", start + 1);
                if (end != -1) {
                    String url = content.substring(start + 2, end);
                    if (!TextUtils.isEmpty(url)) {
                        span = SmileUtils.getSmiledText(activity, url, true);
                        span.setSpan(new MyURLSpan(url), 0, url.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        view.setMovementMethod(LinkMovementMethod.getInstance());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        view.setText(span, BufferType.SPANNABLE);
        // The length is measured on the text after emoji substitution. Under 6 characters is
        // centred; longer text is left-aligned and vertically centred.
        if (view.getText().length() < 6) {//短文本居中
            view.setGravity(Gravity.CENTER);
        } else {//长文本居左
            view.setGravity(Gravity.CENTER_VERTICAL);
        }

        //设置点击网址事件
        setCustomSpan(view);
    }

    /**
     * 设置网址点击事件
     *
     * @param textView TextView
     */
    private void setCustomSpan(TextView textView) {
        // The cast holds because setTextContent set the text with BufferType.SPANNABLE, which must
        // happen before this is called.
        Spannable spanText = (Spannable) textView.getText();
        URLSpan[] spans = spanText.getSpans(0, spanText.length(), URLSpan.class);
        for (URLSpan urlTemp : spans) {
            int start = spanText.getSpanStart(urlTemp);
            int end = spanText.getSpanEnd(urlTemp);
            String url = urlTemp.getURL();
            spanText.removeSpan(urlTemp);
            // Each URLSpan is replaced over the same range by a ClickableSpan that opens the
            // in-app web page with the title bar shown. Spans of other classes, such as MyURLSpan,
            // are left alone.
            spanText.setSpan(new ClickableSpan() {

                public void onClick(View widget) {
                    if (Util.isFastDoubleClick()) {//已快速点击两次
                        return;
                    }
                    Intent intent = new Intent(activity, MyWebviewActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("isShowTitle", true);
                    activity.startActivity(intent);
                }

                public void updateDrawState(TextPaint ds) {
                    ds.setColor(Color.BLUE);
                    ds.setUnderlineText(true);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Without LinkMovementMethod the TextView would not pass taps to the clickable spans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 跳转到地图界面
     *
     * @param lat     纬度
     * @param lng     经度
     * @param address 城市
     */
    private void toMapActivity(String lat, String lng, String address) {
        // Does nothing when either coordinate is empty. Coordinates that do not parse as doubles
        // throw inside the try and are logged, so no map is opened.
        if (MyTextUtil.isEmptyString(lat) || MyTextUtil.isEmptyString(lng)) {
            return;
        }
        try {
            double mLat = Double.parseDouble(lat);
            double mLng = Double.parseDouble(lng);
            Intent intent = new Intent(activity, TechnicianMapActivity.class);
            intent.putExtra("city", address);
            intent.putExtra("user_lat", mLat);
            intent.putExtra("user_lng", mLng);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holder for sent and received text rows. The listeners attached here stay with the holder
     * across rebinds and read the current message through its msgId.
     */
    private class TextViewHolder extends MyBaseViewHolder {
        private final TextView tv_msg;
        private final View ivLoc;

        public TextViewHolder(View view) {
            super(view);
            this.tv_msg = (TextView) view.findViewById(R.id.tv_chatcontent);
            this.ivLoc = view.findViewById(R.id.iv_loc_icon);

            //长按内容全选
            tv_msg.setOnLongClickListener(v -> {
                // The selection is posted so that it runs after the long-press event; returning
                // false lets the TextView's own long-click handling continue.
                tv_msg.post(() -> tv_msg.onTextContextMenuItem(android.R.id.selectAll));
                return false;
            });

            tv_msg.setOnClickListener(v -> {
                if (Util.isFastDoubleClick()) {//已快速点击两次
                    return;
                }
                try {
                    // A holder whose message is gone returns null and throws on the attribute
                    // read; the catch swallows it, so the tap does nothing.
                    EMMessage message = getItemByViewHolder(TextViewHolder.this);
                    JSONObject addressInfo = message.getJSONObjectAttribute("addressInfo");
                    if (addressInfo != null) {
                        String lat = addressInfo.optString("lat");
                        String lng = addressInfo.optString("lng");
                        String city = addressInfo.optString("city");
                        if (!MyTextUtil.isEmptyString(lat) && !MyTextUtil.isEmptyString(lng)) {
                            //跳转地图
                            toMapActivity(lat, lng, city);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * Holder for image rows of either direction. A tap opens the gallery preview starting at this
     * image.
     */
    private class ImageViewHolder extends MyBaseViewHolder {
        private final ImageView ivPic;

        public ImageViewHolder(View view) {
            super(view);
            this.ivPic = (ImageView) view.findViewById(R.id.iv_sendPicture);//图片

            ivPic.setOnLongClickListener(view1 -> {
                // The two-argument overload shows the popup only for text messages, so for an
                // image this returns without a menu.
                showDeleteItemDialog(view1, getItemByViewHolder(ImageViewHolder.this));
                return false;
            });
            ivPic.setOnClickListener(v -> {
                if (Util.isFastDoubleClick()) {//已快速点击两次
                    return;
                }
                EMMessage message = getItemByViewHolder(ImageViewHolder.this);
                if (message != null) {
                    openPerviewImageActivity(message);
                    sendAckMessageRead(message);//点击时，发送已读回执
                }
            });
        }
    }

    /**
     * Holder for video rows. The play button and progress ring are toggled by
     * onBindVideoViewHolder and by the download callbacks.
     */
    private class VideoViewHolder extends MyBaseViewHolder {
        private final ImageView ivPic;
        private final ImageView playBtn;
        private final ProgressView downloadPV;

        public VideoViewHolder(View view) {
            super(view);
            this.ivPic = (ImageView) view.findViewById(R.id.chatting_content_iv);
            this.playBtn = (ImageView) view.findViewById(R.id.chatting_status_btn);
            this.downloadPV = (ProgressView) view.findViewById(R.id.chatting_pb_download);

            ivPic.setOnLongClickListener(view1 -> {
                showDeleteItemDialog(view1, getItemByViewHolder(VideoViewHolder.this));
                return false;
            });
            ivPic.setOnClickListener(v -> {
                if (Util.isFastDoubleClick()) {//已快速点击两次
                    return;
                }
                EMMessage message = getItemByViewHolder(VideoViewHolder.this);
                if (message != null) {
                    // clickVideo either opens the player on a local .mp4 or starts a download that
                    // reopens the player when it completes.
                    clickVideo(message, VideoViewHolder.this);
                    sendAckMessageRead(message);//点击时，发送已读回执
                }
            });

        }
    }

    /**
     * Holder for voice rows; its content layout gets its own VoicePlayClickListener2 bound to this
     * holder.
     */
    private class VoiceViewHolder extends MyBaseViewHolder {
        private final ImageView iv;
        private final TextView tv;
        private final View contentLayout;

        public VoiceViewHolder(View view) {
            super(view);
            this.iv = (ImageView) view.findViewById(R.id.iv_voice);
            this.tv = (TextView) view.findViewById(R.id.tv_length);
            this.contentLayout = view.findViewById(R.id.content_layout);

            contentLayout.setOnLongClickListener(view1 -> {
                showDeleteItemDialog(view1, getItemByViewHolder(VoiceViewHolder.this));
                return false;
            });
            // The listener keeps this holder, so it can find the message by msgId on each click
            // and animate this row's icon.
            contentLayout.setOnClickListener(new VoicePlayClickListener2(VoiceViewHolder.this));
        }
    }

    /**
     * Holder for price-card rows. A tap opens the service item details for the card's priceId.
     */
    private class PriceCardViewHolder extends MyBaseViewHolder {
        private final View btn_recomment;
        private final ImageView iv_recomment_pic;
        private final TextView tv_recomment_title;
        private final TextView tv_recomment_price;
        private final TextView tv_recomment_price_unit;
        private final TextView tv_recomment_shop_name;

        public PriceCardViewHolder(View view) {
            super(view);
            this.btn_recomment = view.findViewById(R.id.item_chat_price_card_btn_layout);
            this.iv_recomment_pic = (ImageView) view.findViewById(R.id.item_chat_price_card_pic);
            this.tv_recomment_title = (TextView) view.findViewById(R.id.item_chat_price_card_tv_title);
            this.tv_recomment_price = (TextView) view.findViewById(R.id.item_chat_price_card_tv_price);
            this.tv_recomment_price_unit = (TextView) view.findViewById(R.id.item_chat_price_card_tv_unit);
            this.tv_recomment_shop_name = (TextView) view.findViewById(R.id.item_chat_price_card_tv_shop);

            // Passing false means the popup is never shown for cards; the call returns at once.
            btn_recomment.setOnLongClickListener(v -> {
                try {
                    showDeleteItemDialog(v, getItemByViewHolder(PriceCardViewHolder.this), false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            });
            btn_recomment.setOnClickListener(v -> {
                try {
                    if (Util.isFastDoubleClick()) {//已快速点击两次
                        return;
                    }

                    EMMessage message = getItemByViewHolder(PriceCardViewHolder.this);
                    if (message != null) {
                        JSONObject jsonObject = message.getJSONObjectAttribute(MessageTrusteeAdapter.STR_PRICE_CARD);
                        // Nothing is opened when the card's JSON has no priceId.
                        String priceId = jsonObject.optString("priceId");
                        if (!TextUtils.isEmpty(priceId)) {
                            Intent intent = new Intent(activity, ServiceItemDetailsActivity.class);
                            intent.putExtra("price_id", priceId);
                            activity.startActivity(intent);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * Holder for order-card rows. A tap opens the order detail screen for the card's orderId, and
     * nothing happens when it is empty.
     */
    private class OrderViewHolder extends MyBaseViewHolder {
        private final View btn_recomment;
        private final TextView tv_recomment_time;
        private final TextView tv_recomment_address;
        private final ImageView iv_recomment_pic;
        private final TextView tv_recomment_title;
        private final TextView tv_recomment_desc;
        private final TextView tv_recomment_price;
        private final TextView tv_recomment_shop_name;

        public OrderViewHolder(View view) {
            super(view);
            this.btn_recomment = view.findViewById(R.id.item_chat_recomment_btn_layout);
            this.tv_recomment_time = (TextView) view.findViewById(R.id.item_chat_recomment_text_time);
            this.tv_recomment_address = (TextView) view.findViewById(R.id.item_chat_recomment_text_address);
            this.iv_recomment_pic = (ImageView) view.findViewById(R.id.item_chat_recomment_pic);
            this.tv_recomment_title = (TextView) view.findViewById(R.id.item_chat_recomment_text_title);
            this.tv_recomment_desc = (TextView) view.findViewById(R.id.item_chat_recomment_text_desc);
            this.tv_recomment_price = (TextView) view.findViewById(R.id.item_chat_recomment_text_price);
            this.tv_recomment_shop_name = (TextView) view.findViewById(R.id.item_chat_recomment_text_shop_name);

            btn_recomment.setOnLongClickListener(v -> {
                showDeleteItemDialog(v, getItemByViewHolder(OrderViewHolder.this), false);
                return false;
            });
            btn_recomment.setOnClickListener(v -> {
                try {
                    if (Util.isFastDoubleClick()) {//已快速点击两次
                        return;
                    }

                    EMMessage message = getItemByViewHolder(OrderViewHolder.this);
                    if (message != null) {
                        JSONObject jsonObject = message.getJSONObjectAttribute(MessageTrusteeAdapter.STR_ORDER_INFO);
                        String orderId = jsonObject.optString("orderId");
                        if (!MyTextUtil.isEmptyString(orderId)) {
                            Intent intent = new Intent(activity, OrderDetailsActivity.class);
                            intent.putExtra("order_id", orderId);
                            activity.startActivity(intent);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * Holder for customer-service cards. A tap opens a chat with the userId in the card's
     * attribute.
     */
    private class CustomerServiceViewHolder extends MyBaseViewHolder {
        private final View btn_recomment;
        private final ImageView iv_recomment_pic;
        private final TextView tv_recomment_title;

        public CustomerServiceViewHolder(View view) {
            super(view);
            this.btn_recomment = view.findViewById(R.id.item_chat_recomment_btn_layout);
            this.iv_recomment_pic = (ImageView) view.findViewById(R.id.item_chat_recomment_pic);
            this.tv_recomment_title = (TextView) view.findViewById(R.id.item_chat_recomment_text_title);

            btn_recomment.setOnLongClickListener(v -> {
                showDeleteItemDialog(v, getItemByViewHolder(CustomerServiceViewHolder.this), false);
                return false;
            });
            btn_recomment.setOnClickListener(v -> {
                try {
                    if (Util.isFastDoubleClick()) {//已快速点击两次
                        return;
                    }

                    EMMessage message = getItemByViewHolder(CustomerServiceViewHolder.this);
                    if (message != null) {
                        JSONObject jsonObject = message.getJSONObjectAttribute(MessageTrusteeAdapter.STR_CUSTOMER_SERVICE);
                        String userId = jsonObject.optString("userId");
                        if (!TextUtils.isEmpty(userId)) {
                            Intent intent = new Intent(activity, MyChatActivity.class);
                            intent.putExtra("userId", userId);
                            activity.startActivity(intent);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * Holder for the generic custom layout, used for custom bodies and for any type without its
     * own layout.
     */
    private class CustomViewHolder extends MyBaseViewHolder {
        private final TextView tv;

        public CustomViewHolder(View view) {
            super(view);
            this.tv = (TextView) view.findViewById(R.id.item_chat_custom_text_msg);
        }
    }

    /**
     * Click handler for one voice row, shared state aside: playMsgId and currentPlayListener on
     * the adapter record which instance is playing. Order: onClick finds the message, stops any
     * running clip, then plays a local file or downloads it through reloadVoice, which plays it
     * once saved.
     */
    public class VoicePlayClickListener2 implements View.OnClickListener {

        EMMessage message;
        EMVoiceMessageBody voiceBody;
        private AnimationDrawable voiceAnimation = null;
        MediaPlayer mediaPlayer = null;
        /**
         * Public because the adapter and other listeners read it to decide whether a stop is
         * needed.
         */
        public boolean isPlaying = false;
        VoiceViewHolder holder;
        /**
         * List index of the message found on the last click; stopPlayVoice refreshes that row.
         */
        private int currIndex;
        private PowerManager.WakeLock wakeLock;

        public VoicePlayClickListener2(VoiceViewHolder voiceViewHolder) {
            this.holder = voiceViewHolder;
        }

        /**
         * Resets the icon to its static frame, releases the player and wake lock if present,
         * clears the adapter-wide playing state, and rebinds the row at currIndex.
         */
        public void stopPlayVoice() {
            voiceAnimation.stop();
            if (message.direct() == EMMessage.Direct.RECEIVE) {
                holder.iv.setImageResource(R.mipmap.chatfrom_voice_playing_f3);
            } else {
                holder.iv.setImageResource(R.mipmap.chatto_voice_playing_f3);
            }

            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
            }
            if (wakeLock != null && wakeLock.isHeld()) {
                wakeLock.release();
            }
            isPlaying = false;
            // Clearing these two fields stops onBindVoiceViewHolder from restarting the animation
            // when the row is rebound.
            currentPlayListener = null;
            playMsgId = null;
            //刷新当前元素item状态
            notifyItemChanged(currIndex);
        }

        /**
         * A missing file sends control to reloadVoice, which downloads it and calls this method
         * again with the saved path.
         */
        public void playVoice(String filePath) {
            if (!(new File(filePath).exists())) {
                reloadVoice();
                return;
            }
            // Set before playback so that a rebind during playback already sees this message as
            // playing.
            playMsgId = message.getMsgId();
            AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);

            mediaPlayer = new MediaPlayer();
            // Plays through the ring stream with the speakerphone on.
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setSpeakerphoneOn(true);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
            try {
                mediaPlayer.setDataSource(filePath);
                mediaPlayer.prepare();
                // The completion handler releases the player and nulls the field before calling
                // stopPlayVoice, so stopPlayVoice skips its own stop and release on an already
                // released player.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mediaPlayer.release();
                        mediaPlayer = null;
                        stopPlayVoice(); // stop animation
                    }
                });
                // The shared state is set only after prepare() succeeds; a failure in
                // setDataSource or prepare leaves isPlaying false.
                isPlaying = true;
                currentPlayListener = this;
                mediaPlayer.start();
                showAnimation();

                // 如果是接收的消息
                if (message.direct() == EMMessage.Direct.RECEIVE) {
                    // Only received clips trigger the read-receipt helper.
                    sendAckMessageRead(message);//发送已读回执
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            PowerManager pm;
            // From Q on a screen-dim lock is taken; before Q the same lock also carries the
            // ACQUIRE_CAUSES_WAKEUP flag. This point is reached whether or not playback started.
            // The 80 s timeout bounds the lock when stopPlayVoice never runs.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                pm = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
                wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "app:chatclient");
            } else {
                pm = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
                wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "app:chatclient");
            }
            //设置唤醒锁最长持续时间
            wakeLock.acquire(80 * 1000);
        }

        // show the voice playing animation
        private void showAnimation() {
            // play voice, and start animation
            if (message.direct() == EMMessage.Direct.RECEIVE) {
                // The animated drawable has to be set as the image before getDrawable() can be
                // cast to AnimationDrawable below.
                holder.iv.setImageResource(R.drawable.voice_from_icon);
            } else {
                holder.iv.setImageResource(R.drawable.voice_to_icon);
            }
            voiceAnimation = (AnimationDrawable) holder.iv.getDrawable();
            voiceAnimation.start();
        }

        @Override
        public void onClick(View v) {
            // Taps that Util.isFastDoubleClick reports as too quick are ignored, so playback is
            // not started and stopped in one gesture.
            if (Util.isFastDoubleClick()) {//已快速点击两次
                return;
            }

            try {
                // The message is found again by the holder's msgId on every click, because the
                // holder may have been rebound to another message since construction. When no id
                // matches, the message from the previous click is kept.
                String msgId = holder.msgId;
                for (int i = 0; i < messageLists.size(); i++) {
                    EMMessage msg = messageLists.get(i);
                    if (TextUtils.equals(msgId, msg.getMsgId())) {
                        currIndex = i;
                        message = msg;
                        voiceBody = (EMVoiceMessageBody) message.getBody();
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }

            if (message != null) {
                // 判断是否有语音正在播放
                if (currentPlayListener != null && currentPlayListener.isPlaying) {
                    // Tapping the clip that is playing stops it. Tapping a different clip stops
                    // the current one and falls through to play the new one.
                    if (TextUtils.equals(playMsgId, message.getMsgId())) {
                        currentPlayListener.stopPlayVoice();
                        return;
                    } else {
                        currentPlayListener.stopPlayVoice();
                    }
                }

                // Sent clips play from their local recording. When there is no local path, the
                // clip is downloaded from the remote URL instead.
                if (message.direct() == EMMessage.Direct.SEND) {
                    //原始文件
                    String localUrl = voiceBody.getLocalUrl();
                    if (TextUtils.isEmpty(localUrl)) {
                        MyToast.showToast(activity, "正在下载语音");
                        reloadVoice();
                        return;
                    }
                    //直接播放
                    playVoice(localUrl);
                } else {
                    // Received clips play only when the SDK reports success and the file is really
                    // on disk. Status INPROGRESS asks the user to wait; any other status
                    // re-downloads.
                    if (message.status() == EMMessage.Status.SUCCESS) {
                        File file = new File(voiceBody.getLocalUrl());
                        if (file.exists() && file.isFile()) {
                            //直接播放
                            playVoice(voiceBody.getLocalUrl());
                        } else {
                            reloadVoice();
                        }
                    } else if (message.status() == EMMessage.Status.INPROGRESS) {
                        MyToast.showToast(activity, "正在下载语音，稍后点击");
                    } else {
                        reloadVoice();
                    }
                }
            }

        }

        /**
         * Downloads the clip through UserManager's downloader instead of the SDK. The file name is
         * the last path segment of the remote URL and is saved in the SDK's voice directory.
         */
        private void reloadVoice() {
            String remoteUrl = voiceBody.getRemoteUrl();
            // Example: a remote URL ending in "/files/abc123" gives the file name "abc123".
            String fileName = remoteUrl.substring(remoteUrl.lastIndexOf("/") + 1);
            final String path = PathUtil.getInstance().getVoicePath() + "/" + fileName;

            UserManager.getInstance(activity).downloadFile(path, remoteUrl, new DownloadListener() {
                @Override
                public void onDownloadStart(DownloadTask task) {

                }

                @Override
                public void onDownloadRefresh(DownloadTask task, int progress) {
                    // Progress marks the message in progress, so a further tap shows the wait
                    // toast instead of starting a second download.
                    if (message != null) {
                        message.setStatus(EMMessage.Status.INPROGRESS);
                    }
                }

                @Override
                public void onDownloadOver(int state, DownloadTask task, final InputStream inputStream) {
                    //下载成功
                    if (-3 == state) {
                        // The result is posted to the main looper because it updates message state
                        // and starts playback, which also touches this row's views.
                        new Handler(DaowayApplication.getContext().getMainLooper()).post(new Runnable() {
                            public void run() {
                                // 重新设置消息保存位置
                                EMVoiceMessageBody vBody = (EMVoiceMessageBody) message.getBody();
                                vBody.setLocalUrl(path);
                                // Both the message's own body and the cached voiceBody get the new
                                // path, and saveMessage writes it to the SDK store so later binds
                                // and clicks find the file.
                                voiceBody.setLocalUrl(path);
                                message.setStatus(EMMessage.Status.SUCCESS);
                                // 更新本地消息
                                EMClient.getInstance().chatManager().saveMessage(message);
                                //播放
                                playVoice(path);
                            }
                        });

                    } else if (message != null) {
                        // Any other result marks the message failed, so the next tap tries the
                        // download again.
                        message.setStatus(EMMessage.Status.FAIL);
                    }
                }

                @Override
                public void onDownloadPause(DownloadTask task) {
                }
            });
        }
    }

    /**
     * Allows the popup only for text messages; all other types pass false and the popup is
     * skipped.
     */
    private void showDeleteItemDialog(View view, EMMessage message) {
        if (message == null) return;
        showDeleteItemDialog(view, message, message.getType() == EMMessage.Type.TXT);
    }

    /**
     * 长按弹出框
     *
     * @param view 当前弹出气泡
     * @param b    是否显示彈出按钮
     */
    private void showDeleteItemDialog(View view, EMMessage message, boolean b) {
        // Returns before building any views when the caller disallows the popup or the message is
        // null.
        if (!b || message == null) return;

        View contextView = View.inflate(activity, R.layout.context_menu_for_voice, null);
        View copyView = contextView.findViewById(R.id.menu_txt_copy);
        copyView.setVisibility(View.VISIBLE);
        // The copy action dismisses the popup and puts the text body's message on the clipboard.
        // It assumes a text body, which the overload above guarantees.
        copyView.setOnClickListener(view1 -> {
            if (Util.isFastDoubleClick()) {//已快速点击两次
                return;
            }

            mPopup.dismiss();
            ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("chatclient", ((EMTextMessageBody) message.getBody()).getMessage());
            cm.setPrimaryClip(clipData);
            MyToast.showToast(activity, "已复制");
        });

        //创建弹窗，设置自适应
        mPopup = new PopupWindow(contextView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 需要设置一下此参数，点击外边可消失
        mPopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
        //设置点击窗口外边窗口消失
        mPopup.setOutsideTouchable(true);

        // The anchor's window coordinates decide whether the popup goes above or below it.
        int[] parentPoint = new int[2];
        view.getLocationInWindow(parentPoint);
        // 设置此参数获得焦点，否则无法点击
        mPopup.setFocusable(true);
        int yPos;
        // Example: with a screen height of 2000 and the anchor's top at 1200, the anchor sits
        // below the middle, so the popup goes 35 dp above it. With its top at 400 the popup goes
        // 0.9 × the anchor's height below that top.
        if (Util.getScreenHeight(activity) / 2 < parentPoint[1]) {
            yPos = parentPoint[1] - DisplayUtil.dip2px(activity, 35);
        } else {
            yPos = (int) (parentPoint[1] + view.getHeight() * 0.9);//再往下平移0.9倍的view高度
        }
        // Horizontally centred with a 15 px offset, using the vertical position computed above.
        mPopup.showAtLocation(view, Gravity.CENTER_HORIZONTAL | Gravity.TOP, 15, yPos);//实质是在控件正中居上！

        //添加弹出、弹入的动画
        ScaleAnimation animation = new ScaleAnimation(0.8f, 1f, 0.8f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // The menu grows from 80 % to full size around its centre over 200 ms.
        animation.setDuration(200);
        contextView.startAnimation(animation);


    }

    /**
     * 显示图片控件
     */
    private void showImageView(final ImageView imageView, EMMessage message) {
        // Picks the local file when the URI resolves to an existing path; otherwise it uses the
        // remote URL. The ImageView is sized to the image's aspect ratio before loading.
        EMImageMessageBody body = (EMImageMessageBody) message.getBody();

        int width = body.getWidth();
        int height = body.getHeight();

        String path = null;
        Uri imageLocal;

        // Failures while resolving the local URI are logged and leave path null, which sends
        // control to the remote fallback.
        try { // 优先显示原始路径
            imageLocal = body.getLocalUri();
            if (imageLocal != null) {
                path = UriUtils.getFilePath(activity, imageLocal);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // When falling back to the remote URL, an attachment download is requested only if the
        // body has a non-empty secret.
        if (TextUtils.isEmpty(path) || !(new File(path).exists())) {
            path = body.getRemoteUrl();
            if (!MyTextUtil.isEmptyString(body.getSecret())) {
                EMClient.getInstance().chatManager().downloadAttachment(message);
            }
        }

        final String imgPathStr = path;
        // When the body reports both dimensions, the view is sized at once. Otherwise the bitmap
        // is loaded first to measure it, and the rounded image is loaded after sizing.
        if (width != 0 && height != 0) {
            // 先设置原始大小
            resetImageViewWH(imageView, width, height);
            MyImageLoader.getInstance().loadRoundImageE(activity, imgPathStr, R.mipmap.img_pic_default, 8, imageView);
        } else {
            // 获取图片对象以得到宽高
            MyImageLoader.getInstance().loadBitmap(activity, imgPathStr, new MyImageLoader.MyTargetBitmapListener() {
                @Override
                public void onResult(Bitmap bitmap) {
                    // A null bitmap or a failed load sizes the view as a square via
                    // resetImageViewWH(0, 0) and still attempts the image load.
                    if (bitmap != null) {
                        int w = bitmap.getWidth();
                        int h = bitmap.getHeight();
                        resetImageViewWH(imageView, w, h);
                    } else {
                        resetImageViewWH(imageView, 0, 0);
                    }
                    //加载圖片
                    MyImageLoader.getInstance().loadRoundImageE(activity, imgPathStr, R.mipmap.img_pic_default, 8, imageView);
                }

                @Override
                public void onFail() {
                    resetImageViewWH(imageView, 0, 0);
                    //加载圖片
                    MyImageLoader.getInstance().loadRoundImageE(activity, imgPathStr, R.mipmap.img_pic_default, 8, imageView);
                }
            });
        }
    }

    /**
     * 设置父控件相对最大的宽高
     *
     * @param imageView 待调整宽高的控件
     * @param w         原图的宽
     * @param h         原图的高
     */
    private void resetImageViewWH(ImageView imageView, float w, float h) {
        //可以改为自定义聊天的最大尺寸范围
        float maxSize = DisplayUtil.dip2px(activity, 136);
        // Fits the image inside a square of 136 dp while keeping its ratio. Example with maxSize
        // 408: 800 × 400 gives 408 × 204, and 300 × 600 gives 204 × 408. Equal sides, including 0
        // × 0, give a 408 square.
        float mW = maxSize, mH = maxSize;
        // Only the longer side is pinned to maxSize; the shorter side is scaled by the same
        // factor.
        if (w > h) {
            mH = h * (mW / w);
        } else if (h > w) {
            mW = w * (mH / h);
        }
        imageView.getLayoutParams().width = (int) mW;
        imageView.getLayoutParams().height = (int) mH;
    }

    /**
     * 点击图片,先进入大图预览形式！
     */
    private void openPerviewImageActivity(EMMessage message) {
        // Collects every image message into a gallery list, oldest first, and opens the viewer at
        // the tapped image. Example: with images A (oldest), B and C (newest), tapping B opens at
        // index 1.
        try {
            ArrayList<ShareData> dataList = new ArrayList<>();
            int position = 0;
            // 倒序遍历，收集所有图片消息并记录当前图片的位置
            for (int i = messageLists.size() - 1; i >= 0; i--) {
                EMMessage data = messageLists.get(i);
                if (data.getType() == EMMessage.Type.IMAGE) {
                    if (TextUtils.equals(data.getMsgId(), message.getMsgId())) {
                        // The index is recorded before adding, so it equals this image's slot in
                        // dataList.
                        position = dataList.size();
                    }

                    EMImageMessageBody imgBody = (EMImageMessageBody) data.getBody();
                    String filePath = imgBody.getLocalUrl();
                    // Each entry uses the local file when it exists and the remote URL otherwise.
                    if (filePath == null || !(new File(filePath).exists())) {
                        // 如果本地路径不存在，先读远端路径
                        filePath = imgBody.getRemoteUrl();
                    }
                    //设置预览图集参数
                    ShareData previewData = new ShareData();
                    previewData.setImgUrl(filePath);
                    previewData.setType("0");

                    dataList.add(previewData);
                }
            }
            // Covers the case of no image at all: an empty list with position 0 returns without
            // opening the viewer.
            if (dataList.size() <= position) return;//防止数组下标越界

            Intent intent = new Intent(activity, TouchImageActivity.class);
            intent.putExtra("imageData", dataList);
            intent.putExtra("position", position);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the player directly on a local .mp4 that exists. Otherwise it sets auto-play and
     * downloads. When that download completes, this method runs again, finds the file, and opens
     * the player.
     */
    private void clickVideo(EMMessage message, VideoViewHolder holder) {
        Intent intent = new Intent(activity, InternetVideoActivity.class);

        EMVideoMessageBody videoBody = (EMVideoMessageBody) message.getBody();
        String videoPath = videoBody.getLocalUrl();
        // Only paths ending in ".mp4" count as playable here; downloadFile appends that suffix so
        // its result passes this check.
        if (videoPath != null && videoPath.endsWith(".mp4")) {//可播放视频
            if (new File(videoPath).exists()) {//文件存在
                isAutoPlayVideo = false;
                sendAckMessageRead(message);//点击时，发送已读回执
                intent.putExtra("url", videoPath);
                activity.startActivity(intent);
                return;
            }
        }

        // Downloads without a secret go through UserManager's downloader; those with a secret go
        // through the SDK attachment download.
        isAutoPlayVideo = true;//自动播放
        //判断是否加密之后的路径
        if (MyTextUtil.isEmptyString(videoBody.getSecret())) {//非加密文件
            downloadFile(message, holder);
        } else {//加密文件，通过环信的方式下载
            downloadVideo(message, holder);
        }

    }

    /**
     * Adapter-wide, not per message. Whichever download completes while it is true reopens
     * clickVideo for its own message.
     */
    private boolean isAutoPlayVideo;

    /**
     * 下载视频
     *
     * @param message EMMessage
     */
    private void downloadVideo(EMMessage message, VideoViewHolder holder) {
        // Skipped while the message is already in progress, so repeated taps do not start parallel
        // SDK downloads.
        if (message.status() == EMMessage.Status.INPROGRESS) return;

        //开始下载
        message.setMessageStatusCallback(new EMCallBack() {
            // Each callback below updates views on the UI thread through runOnUiThread, and guards
            // against a null activity first.
            @Override
            public void onSuccess() {
                if (activity == null) return;
                activity.runOnUiThread(() -> {
                    try {
                        holder.ivPic.setEnabled(true);
                        holder.playBtn.setVisibility(View.VISIBLE);
                        holder.downloadPV.setVisibility(View.GONE);

                        // The success callback re-enters clickVideo, which now finds the local
                        // file and opens the player.
                        if (isAutoPlayVideo) {//自动播放
                            clickVideo(message, holder);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {
                if (activity == null) return;
                activity.runOnUiThread(() -> {
                    try {
                        holder.playBtn.setVisibility(View.GONE);
                        holder.downloadPV.setVisibility(View.VISIBLE);
                        holder.downloadPV.setProgress(progress);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }

            @Override
            public void onError(int code, String error) {
                if (activity == null) return;
                activity.runOnUiThread(() -> {
                    try {
                        holder.ivPic.setEnabled(true);
                        // Only codes 403 and 506 show a toast; any other error just restores the
                        // play button.
                        if (code == 403) {//下载失败，视频已过期
                            MyToast.showToast("下载失败，视频已过期");
                        } else if (code == 506) {//消息已过期
                            MyToast.showToast("消息已过期");
                        }
                        holder.playBtn.setVisibility(View.VISIBLE);
                        holder.downloadPV.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        });
        // The thumbnail is disabled until a callback re-enables it, which blocks taps while the
        // download runs.
        holder.ivPic.setEnabled(false);
        EMClient.getInstance().chatManager().downloadAttachment(message);
    }

    /**
     * Downloads an unencrypted video with UserManager's downloader into the SDK video directory,
     * showing progress on the holder passed in.
     */
    private void downloadFile(EMMessage message, VideoViewHolder holder) {
        EMVideoMessageBody videoBody = (EMVideoMessageBody) message.getBody();
        String remoteUrl = videoBody.getRemoteUrl();
        String fileName = remoteUrl.substring(remoteUrl.lastIndexOf("/") + 1);
        // Example: a remote URL ending in "/v/abc" is saved as "abc.mp4" in the video directory.
        final String path = PathUtil.getInstance().getVideoPath() + "/" + fileName + ".mp4";

        UserManager.getInstance(activity).downloadFile(path, remoteUrl, new DownloadListener() {
            @Override
            public void onDownloadStart(DownloadTask task) {
                if (activity == null) return;
                activity.runOnUiThread(() -> {
                    try {
                        holder.ivPic.setEnabled(false);
                        holder.playBtn.setVisibility(View.GONE);
                        holder.downloadPV.setVisibility(View.VISIBLE);
                        holder.downloadPV.setProgress(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }

            @Override
            public void onDownloadRefresh(DownloadTask task, int progress) {
                if (activity == null) return;
                activity.runOnUiThread(() -> {
                    try {
                        holder.playBtn.setVisibility(View.GONE);
                        holder.downloadPV.setVisibility(View.VISIBLE);
                        holder.downloadPV.setProgress(progress);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }

            @Override
            public void onDownloadOver(int state, DownloadTask task, InputStream is) {
                // The success state updates the body's local path, marks the message successful
                // and saves it, so later binds and clicks use the file.
                if (-3 == state) {
                    if (activity == null) return;
                    activity.runOnUiThread(() -> {
                        try {
                            // 重新设置消息保存位置
                            videoBody.setLocalUrl(path);
                            message.setStatus(EMMessage.Status.SUCCESS);

                            // 更新本地消息
                            EMClient.getInstance().chatManager().saveMessage(message);

                            holder.ivPic.setEnabled(true);
                            holder.playBtn.setVisibility(View.VISIBLE);
                            holder.downloadPV.setVisibility(View.GONE);

                            // With auto-play set by clickVideo, control returns there and the
                            // player opens on the saved file.
                            if (isAutoPlayVideo) {//自动播放
                                clickVideo(message, holder);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                } else if (-5 == state) {//下载失败
                    if (activity == null) return;
                    activity.runOnUiThread(() -> {
                        try {
                            holder.ivPic.setEnabled(true);
                            MyToast.showToast("下载失败");
                            holder.playBtn.setVisibility(View.VISIBLE);
                            holder.downloadPV.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                } else if (-4 == state) {//消息已过期
                    if (activity == null) return;
                    activity.runOnUiThread(() -> {
                        try {
                            holder.ivPic.setEnabled(true);
                            MyToast.showToast("消息已过期");
                            holder.playBtn.setVisibility(View.VISIBLE);
                            holder.downloadPV.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                }
            }

            @Override
            public void onDownloadPause(DownloadTask task) {

            }
        });

    }

    /**
     * Styles only: it draws the link underlined in blue, and taps on it do nothing. It is a
     * ClickableSpan, not a URLSpan, so setCustomSpan does not replace it.
     */
    public class MyURLSpan extends ClickableSpan implements UpdateAppearance {
        private final String mURL;

        public MyURLSpan(String url) {
            mURL = url;
        }

        @Override
        public void onClick(View widget) {

        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // The base style is applied first, and the underline and colour then override it.
            super.updateDrawState(ds);
            ds.setUnderlineText(true);//设置文件链接的下划线
            ds.setColor(Color.BLUE);//设置文件链接的颜色，这里设置为蓝色
        }
    }

    // 已读回执暂不发送
    private void sendAckMessageRead(EMMessage message) {
    }

}
