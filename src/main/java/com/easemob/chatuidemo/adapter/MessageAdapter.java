/*
 * Renders one chat conversation in a RecyclerView, choosing a row layout from the message type,
 * its ext attributes and its direction. Messages are copied out of the conversation into
 * messageLists and sorted newest-first. Binding reads from that list, and for outgoing messages
 * still in CREATE it also starts the send. SDK callbacks are moved onto the UI thread and re-bind
 * the row found by message id. Holders keep only the message id and row kind, so click, long-click
 * and resend handlers look the message up again at event time. Voice playback state is shared with
 * the activity through its playMsgId field.
 */
package com.easemob.chatuidemo.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.activity.InternetVideoActivity;
import com.android.activity.MyWebviewActivity;
import com.android.activity.OrderDetailsActivity;
import com.android.activity.ServiceItemDetailsActivity;
import com.android.activity.TechnicianMapActivity;
import com.android.activity.TouchImageActivity;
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
import com.easemob.chatuidemo.utils.DateUtils;
import com.easemob.chatuidemo.utils.SmileUtils;
import com.easemob.chatuidemo.widget.ProgressView;
import com.hjq.gson.factory.GsonFactory;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;

import org.json.JSONObject;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 聊天页的消息列表（最新的在位置 0，列表倒序显示）。
 * 发出的消息状态为 CREATE 时在绑定时发送，失败后点击失败标记重发。
 */
public class MessageAdapter extends RecyclerView.Adapter<MyBaseViewHolder> {
    /**
     * Row kinds. Each kind owns two adjacent LAYOUTS slots, received first and sent second, so any
     * new kind needs both layouts appended in that order.
     */
    private static final int KIND_TXT = 0;
    private static final int KIND_IMAGE = 1;
    private static final int KIND_VOICE = 2;
    private static final int KIND_VIDEO = 3;
    private static final int KIND_PRICE = 4;
    private static final int KIND_ORDER = 5;
    private static final int KIND_SERVICE = 6;
    private static final int KIND_CUSTOM = 7;
    /** 下标为 viewType = 种类 * 2 +（发出的为 1） */
    private static final int[] LAYOUTS = {
            R.layout.row_received_message, R.layout.row_sent_message,
            R.layout.row_received_picture, R.layout.row_sent_picture,
            R.layout.row_received_voice, R.layout.row_sent_voice,
            R.layout.row_received_video, R.layout.row_sent_video,
            R.layout.row_received_price, R.layout.row_sent_price,
            R.layout.row_received_push_order, R.layout.row_sent_push_order,
            R.layout.row_received_assistant, R.layout.row_sent_assistant,
            R.layout.row_custom_txt_message, R.layout.row_custom_txt_message};

    private final MyChatActivity activity;
    private final EMConversation conversation;
    private final List<EMMessage> messageLists = new ArrayList<>();
    private HashMap<String, ChatMsgItem> usersMap;
    /**
     * Base width for message bubbles: screen width minus 130dp. For example, a 1080px screen at
     * density 3 gives 1080 - 390 = 690px.
     */
    private final int contentMaxWidth;
    /**
     * Read once at construction. A config whose show_im_read is 1 turns on read markers, and a
     * config change afterwards is not seen until a new adapter is built.
     */
    private final boolean isShowAck;
    /**
     * The one long-press menu the adapter tracks; showContextMenu dismisses the previous one and
     * replaces it.
     */
    private PopupWindow mPopup;
    /**
     * At most one player exists; playVoice always calls releaseMedia before creating a new one.
     */
    private MediaPlayer mediaPlayer;

    public MessageAdapter(MyChatActivity activity, EMConversation conversation, HashMap<String, ChatMsgItem> usersMap) {
        this.activity = activity;
        this.conversation = conversation;
        this.usersMap = usersMap;
        contentMaxWidth = Util.getScreenWidth(activity) - DisplayUtil.dip2px(activity, 130);
        Config config = UserManager.getInstance(activity).getConfig();
        isShowAck = config != null && config.getShow_im_read() == 1;
        loadMessages();
    }

    /**
     * Rebuilds the list from whatever the conversation currently holds in memory. A null
     * conversation or a null message list leaves it empty.
     */
    private void loadMessages() {
        messageLists.clear();
        if (conversation != null) {
            List<EMMessage> all = conversation.getAllMessages();
            if (all != null) {
                messageLists.addAll(all);
            }
        }
        // Sorts in descending time, so position 0 is the newest and position + 1 is always the
        // next older message, which bindTime relies on.
        Collections.sort(messageLists, (lhs, rhs) -> Long.compare(rhs.getMsgTime(), lhs.getMsgTime()));
    }

    /**
     * 重新读取会话中已加载的消息
     */
    public void refresh() {
        loadMessages();
        // Uses a full notify because the whole list was replaced and positions may all have
        // shifted.
        notifyDataSetChanged();
    }

    /**
     * 刷新并滚到最新一条
     */
    public void refreshSelectLast() {
        refresh();
        activity.scrollToBottomPosition();
    }

    /**
     * Returns the live backing list, not a copy; a caller that changes it must notify the adapter
     * itself.
     */
    public List<EMMessage> getMessageLists() {
        return messageLists;
    }

    public void setUsersMap(HashMap<String, ChatMsgItem> usersMap) {
        this.usersMap = usersMap;
        notifyDataSetChanged();
    }

    /**
     * Out-of-range positions, including -1 from indexOf, yield null, which bindTime uses for the
     * oldest row and the click handlers use to detect vanished messages.
     */
    public EMMessage getItem(int position) {
        return position >= 0 && position < messageLists.size() ? messageLists.get(position) : null;
    }

    /**
     * Linear scan by message id. Positions change on every refresh, so ids are the only stable key
     * between binding and later callbacks.
     */
    private int indexOf(String msgId) {
        for (int i = 0; i < messageLists.size(); i++) {
            if (TextUtils.equals(messageLists.get(i).getMsgId(), msgId)) {
                return i;
            }
        }
        return -1;
    }

    private EMMessage getItemByMsgId(String msgId) {
        return getItem(indexOf(msgId));
    }

    @Override
    public int getItemCount() {
        return messageLists.size();
    }

    @Override
    public int getItemViewType(int position) {
        EMMessage message = getItem(position);
        int kind;
        switch (message.getType()) {
            case TXT:
                Map<String, Object> ext = message.getAttributes();
                // Ext keys are checked in priority order, so a TXT message carrying both price and
                // order keys renders as a price card.
                if (ext != null && ext.containsKey(MessageTrusteeAdapter.STR_PRICE_CARD)) {
                    kind = KIND_PRICE;
                } else if (ext != null && ext.containsKey(MessageTrusteeAdapter.STR_ORDER_INFO)) {
                    kind = KIND_ORDER;
                } else if (ext != null && ext.containsKey(MessageTrusteeAdapter.STR_CUSTOMER_SERVICE)) {
                    kind = KIND_SERVICE;
                } else {
                    kind = KIND_TXT;
                }
                break;
            case IMAGE:
                kind = KIND_IMAGE;
                break;
            case VOICE:
                kind = KIND_VOICE;
                break;
            case VIDEO:
                kind = KIND_VIDEO;
                break;
            default:
                // Every other body type falls to KIND_CUSTOM, whose sent and received slots use
                // the same layout.
                kind = KIND_CUSTOM;
                break;
        }
        // For example, a sent image gives 1 * 2 + 1 = 3, which selects row_sent_picture, and a
        // received price card gives 4 * 2 + 0 = 8, which selects row_received_price.
        return kind * 2 + (message.direct() == EMMessage.Direct.SEND ? 1 : 0);
    }

    @NonNull
    @Override
    public MyBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LAYOUTS[viewType], parent, false);
        // Integer division by 2 recovers the kind from the view type, and Holder uses it to choose
        // which view ids to look up.
        return new Holder(view, viewType / 2);
    }

    @Override
    public void onBindViewHolder(@NonNull MyBaseViewHolder viewHolder, int position) {
        Holder holder = (Holder) viewHolder;
        EMMessage message = getItem(position);
        // Stores the id rather than the position, so handlers bound now still find the right
        // message after the list is reloaded.
        holder.msgId = message.getMsgId();
        bindTime(holder, message, position);
        bindHeadAndStatus(holder, message);
        // The kind-specific binders can throw on absent or malformed ext JSON or on an unexpected
        // body. The exception is only logged, and the row keeps whatever was already bound, which
        // may include content left over from a recycled view.
        try {
            switch (holder.kind) {
                case KIND_TXT:
                    bindText(holder, message);
                    break;
                case KIND_IMAGE:
                    bindImage(holder, message);
                    break;
                case KIND_VOICE:
                    bindVoice(holder, message);
                    break;
                case KIND_VIDEO:
                    bindVideo(holder, message);
                    break;
                case KIND_PRICE:
                    bindPriceCard(holder, message);
                    break;
                case KIND_ORDER:
                    bindOrderCard(holder, message);
                    break;
                case KIND_SERVICE:
                    JSONObject service = message.getJSONObjectAttribute(MessageTrusteeAdapter.STR_CUSTOMER_SERVICE);
                    // The customer-service card shows the portrait as a circle, using the default
                    // head icon as the placeholder.
                    MyImageLoader.getInstance().loadCircleImagePH(activity, service.optString("portrait"), R.mipmap.icon_chat_head_default, holder.ivCardPic);
                    holder.tvCardTitle.setText(service.optString("nickname"));
                    break;
                default:
                    // Only custom bodies with event "vip" write text. Any other custom event
                    // leaves tvCustom with whatever it held before.
                    if (message.getBody() instanceof EMCustomMessageBody) {
                        EMCustomMessageBody body = (EMCustomMessageBody) message.getBody();
                        if (TextUtils.equals(body.event(), "vip")) {
                            holder.tvCustom.setText(MyTextUtil.getStringDefaultEmpty(body.getParams().get("msg")));
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 最早一条、或与上一条相隔 3 分钟以上时显示时间
     */
    private void bindTime(Holder holder, EMMessage message, int position) {
        // Layouts without a timestamp view skip time handling entirely.
        if (holder.timestamp == null) {
            return;
        }
        // Because of the descending sort, the older neighbour sits at position + 1, and it is null
        // for the last (oldest) row, so the oldest message always shows its time.
        EMMessage older = getItem(position + 1);
        // Three minutes is 180000 ms. For example, messages at 10:00:00 and 10:02:59 differ by
        // 179000 ms, so the newer one's time stays hidden.
        boolean show = older == null || message.getMsgTime() - older.getMsgTime() >= 3 * 60 * 1000;
        holder.timestamp.setText(DateUtils.getTimestampString(new Date(message.getMsgTime()), true));
        holder.timestamp.setVisibility(show ? View.VISIBLE : View.GONE);
        setVisible(holder.nametamp, false);
    }

    private void bindHeadAndStatus(Holder holder, EMMessage message) {
        boolean isSend = message.direct() == EMMessage.Direct.SEND;
        if (holder.head_iv != null) {
            setUserPhoto(message, holder.head_iv);
            // Disabling the view for one's own messages keeps the head click handler from firing
            // on sent rows.
            holder.head_iv.setEnabled(!isSend);
        }
        if (holder.tvUserid != null) {
            boolean isGroup = message.getChatType() == EMMessage.ChatType.GroupChat;
            holder.tvUserid.setVisibility(isGroup ? View.VISIBLE : View.GONE);
            if (isGroup) {
                holder.tvUserid.setText(getUserName(message));
            }
        }
        // Send status, progress and read markers apply only to outgoing messages.
        if (!isSend) {
            return;
        }
        // A CREATE message is sent during binding. sendMessage switches its status to INPROGRESS
        // first, so a second bind of the same message does not send it again.
        if (message.status() == EMMessage.Status.CREATE) {
            sendMessage(message);
        }
        // Re-reads the status after a possible send, so a just-started message already shows the
        // progress bar.
        EMMessage.Status status = message.status();
        boolean sending = status == EMMessage.Status.INPROGRESS;
        setVisible(holder.pb, sending);
        setVisible(holder.ivStatus, status == EMMessage.Status.FAIL);
        // A percentage shows only for image and video uploads; other kinds show just the spinner.
        boolean showPercent = sending && (holder.kind == KIND_IMAGE || holder.kind == KIND_VIDEO);
        setVisible(holder.tvPB, showPercent);
        if (showPercent) {
            holder.tvPB.setText(String.format(Locale.CHINA, "%d%%", message.progress()));
        }
        if (holder.ivAsk != null) {
            // Read and unread markers appear only after a successful send, and only when the
            // config enabled them.
            boolean showAck = isShowAck && status == EMMessage.Status.SUCCESS;
            holder.ivAsk.setVisibility(showAck ? View.VISIBLE : View.GONE);
            if (showAck) {
                holder.ivAsk.setImageResource(message.isAcked() ? R.mipmap.img_chat_msg_read : R.mipmap.img_chat_msg_unread);
            }
        }
    }

    private void sendMessage(EMMessage message) {
        final String msgId = message.getMsgId();
        // Setting the status before sendMessage closes the window in which a re-bind could see
        // CREATE and send twice.
        message.setStatus(EMMessage.Status.INPROGRESS);
        // The callbacks may arrive off the UI thread. Each one only updates the status and then
        // asks refreshMessage to re-bind the row on the UI thread.
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                message.setStatus(EMMessage.Status.SUCCESS);
                refreshMessage(msgId);
            }

            @Override
            public void onError(int code, String error) {
                message.setStatus(EMMessage.Status.FAIL);
                refreshMessage(msgId);
            }

            @Override
            public void onProgress(int progress, String status) {
                // Progress updates carry no data here. The re-bind reads message.progress() to
                // update the percentage text.
                refreshMessage(msgId);
            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    private void refreshMessage(String msgId) {
        // Looks the id up again on the UI thread. If a refresh has dropped the message, nothing is
        // notified.
        activity.runOnUiThread(() -> {
            int index = indexOf(msgId);
            if (index >= 0) {
                notifyItemChanged(index);
            }
        });
    }

    private void setUserPhoto(EMMessage message, ImageView imageView) {
        // Takes the portrait from usersMap keyed by sender id and falls back to the message's
        // "iconUrl" attribute, with an empty default. The loader receives the default head
        // resource as its fallback image.
        ChatMsgItem item = usersMap == null ? null : usersMap.get(message.getFrom());
        String headPic = item == null ? null : item.getPortrait();
        if (TextUtils.isEmpty(headPic)) {
            headPic = message.getStringAttribute("iconUrl", "");
        }
        MyImageLoader.getInstance().loadRoundImageE(activity, headPic, R.mipmap.icon_chat_head_default, 8, imageView);
    }

    private String getUserName(EMMessage message) {
        ChatMsgItem item = usersMap == null ? null : usersMap.get(message.getFrom());
        String name = item == null ? null : item.getNickname();
        // Same lookup order as the photo: the usersMap nickname first, then the "realUserName"
        // attribute, then an empty string.
        return TextUtils.isEmpty(name) ? message.getStringAttribute("realUserName", "") : name;
    }

    /**
     * 内容最大宽度：发出的消息给状态/已读标记留出位置
     */
    private int getMaxContentWidth(EMMessage message) {
        // Received messages get the full base width.
        if (message.direct() != EMMessage.Direct.SEND) {
            return contentMaxWidth;
        }
        if (message.status() != EMMessage.Status.SUCCESS) {
            // Sent messages not yet successful reserve 30dp for the spinner or failure icon, and
            // successful ones reserve 15dp only when read markers are on. For example, 690px at
            // density 3 gives 600px while sending and 645px after success with markers on.
            return contentMaxWidth - DisplayUtil.dip2px(activity, 30);
        }
        return isShowAck ? contentMaxWidth - DisplayUtil.dip2px(activity, 15) : contentMaxWidth;
    }

    private void bindText(Holder holder, EMMessage message) {
        String text = ((EMTextMessageBody) message.getBody()).getMessage();
        // A null body text is shown as an empty string, so setTextContent never receives null.
        setTextContent(holder.tvMsg, text == null ? "" : text);
        // 收到的“会话已结束”只作为提示显示在时间处
        boolean sessionEnd = message.direct() == EMMessage.Direct.RECEIVE && text != null && text.contains("会话已结束");
        // A received text containing the session-ended phrase is moved into the timestamp line,
        // and the bubble and avatar are hidden below.
        if (sessionEnd) {
            holder.timestamp.setText(text);
            holder.timestamp.setVisibility(View.VISIBLE);
        }
        setVisible(holder.tvMsg, !sessionEnd);
        setVisible(holder.head_iv, !sessionEnd);
        // The location icon takes another 13dp from the text's maximum width.
        boolean hasLocation = getLocation(message) != null;
        setVisible(holder.ivLoc, hasLocation);
        holder.tvMsg.setMaxWidth(getMaxContentWidth(message) - (hasLocation ? DisplayUtil.dip2px(activity, 13) : 0));
    }

    /**
     * 文字消息附带的位置（addressInfo，经纬度都有时）
     */
    private JSONObject getLocation(EMMessage message) {
        try {
            // Any exception while reading the attribute, for example when it is missing, is
            // swallowed and treated as no location.
            JSONObject location = message.getJSONObjectAttribute("addressInfo");
            // Both lat and lng must be non-empty strings; one without the other counts as no
            // location.
            if (location != null && !MyTextUtil.isEmptyString(location.optString("lat"))
                    && !MyTextUtil.isEmptyString(location.optString("lng"))) {
                return location;
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * 显示文字和表情；"##网址##" 只显示网址，网址点击后在应用内打开
     */
    private void setTextContent(TextView view, String content) {
        Spannable span;
        int start = content.indexOf("##");
        int end = start == -1 ? -1 : content.indexOf("##", start + 2);
        if (end > start + 2) {
            String url = content.substring(start + 2, end);
            span = SmileUtils.getSmiledText(activity, url, true);
            // In marker mode the whole visible text becomes a single link.
            span.setSpan(new URLSpan(url), 0, url.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            span = SmileUtils.getSmiledText(activity, content, true);
            // Without markers, any web URLs in the text are detected and turned into URLSpans.
            Linkify.addLinks(span, Linkify.WEB_URLS);
        }
        // Every URLSpan is swapped for a ClickableSpan over the same range, so taps open the
        // in-app web view instead of URLSpan's default view intent.
        for (URLSpan urlSpan : span.getSpans(0, span.length(), URLSpan.class)) {
            int spanStart = span.getSpanStart(urlSpan);
            int spanEnd = span.getSpanEnd(urlSpan);
            String url = urlSpan.getURL();
            span.removeSpan(urlSpan);
            span.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // Ignores rapid repeat taps so the web page is not opened twice.
                    if (Util.isFastDoubleClick()) {
                        return;
                    }
                    Intent intent = new Intent(activity, MyWebviewActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("isShowTitle", true);
                    activity.startActivity(intent);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(Color.BLUE);
                    ds.setUnderlineText(true);
                }
            }, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        view.setText(span, TextView.BufferType.SPANNABLE);
        // LinkMovementMethod is what routes taps to the ClickableSpans; without it the links would
        // not react.
        view.setMovementMethod(LinkMovementMethod.getInstance());
        // Texts shorter than 6 characters are centred in the bubble; longer ones are only centred
        // vertically.
        view.setGravity(view.getText().length() < 6 ? Gravity.CENTER : Gravity.CENTER_VERTICAL);
    }

    private void bindImage(Holder holder, EMMessage message) {
        EMImageMessageBody body = (EMImageMessageBody) message.getBody();
        String path = body.getLocalUrl();
        // Falls back to the remote URL when the local file is absent, and requests a download only
        // when the body has a non-empty secret. The row keeps showing the remote image until it is
        // bound again.
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            path = body.getRemoteUrl();
            if (!MyTextUtil.isEmptyString(body.getSecret())) {
                EMClient.getInstance().chatManager().downloadAttachment(message);
            }
        }
        // 长边 136dp，按原图比例缩放；尺寸未知时为正方形
        float maxSize = DisplayUtil.dip2px(activity, 136);
        float w = body.getWidth();
        float h = body.getHeight();
        ViewGroup.LayoutParams params = holder.ivPic.getLayoutParams();
        // The longer side becomes 136dp and the other keeps the ratio. For example, with 408px max
        // and a 400x200 image, the width is 408 and the height is 408 * 200 / 400 = 204. A 0x0
        // image becomes a 408px square.
        params.width = (int) (w > h ? maxSize : (h > 0 ? maxSize * w / h : maxSize));
        params.height = (int) (h > w ? maxSize : (w > 0 ? maxSize * h / w : maxSize));
        holder.ivPic.setLayoutParams(params);
        MyImageLoader.getInstance().loadRoundImageE(activity, path, R.mipmap.img_pic_default, 8, holder.ivPic);
    }

    private void bindVideo(Holder holder, EMMessage message) {
        EMVideoMessageBody body = (EMVideoMessageBody) message.getBody();
        String thumb = body.getLocalThumb();
        // Same local-then-remote choice for the thumbnail. Only received videos trigger a
        // thumbnail download.
        if (TextUtils.isEmpty(thumb) || !new File(thumb).exists()) {
            thumb = body.getThumbnailUrl();
            if (message.direct() == EMMessage.Direct.RECEIVE) {
                EMClient.getInstance().chatManager().downloadThumbnail(message);
            }
        }
        MyImageLoader.getInstance().loadRoundCenterImageE(activity, thumb, R.mipmap.img_pic_default, 8, holder.ivPic);
        // A received video in INPROGRESS is treated as downloading: the play button is swapped for
        // the progress view showing message.progress().
        boolean downloading = message.direct() == EMMessage.Direct.RECEIVE && message.status() == EMMessage.Status.INPROGRESS;
        setVisible(holder.playBtn, !downloading);
        setVisible(holder.downloadPV, downloading);
        if (downloading) {
            holder.downloadPV.setProgress(message.progress());
        }
    }

    private void bindVoice(Holder holder, EMMessage message) {
        EMVoiceMessageBody body = (EMVoiceMessageBody) message.getBody();
        holder.tvLength.setText(String.format(Locale.CHINA, "%ds", body.getLength()));
        // The unread-voice dot is always hidden in this adapter.
        setVisible(holder.ivUnreadVoice, false);
        // 气泡宽度随时长（最长按 60 秒）在 57dp 到内容最大宽度之间变化
        int minWidth = DisplayUtil.dip2px(activity, 57);
        int range = getMaxContentWidth(message) - minWidth;
        int second = Math.min(body.getLength(), 60);
        // Math.max keeps the minimum width when the range is negative, for example on a very
        // narrow screen.
        holder.contentLayout.setMinimumWidth(Math.max(minWidth, (int) (range / 60f * second) + minWidth));
        boolean isReceive = message.direct() == EMMessage.Direct.RECEIVE;
        // The row whose id matches the activity's playMsgId gets the animated drawable and starts
        // it, and all others show a static frame. releaseMedia and playVoice re-bind rows so this
        // flips.
        if (TextUtils.equals(activity.playMsgId, message.getMsgId())) {
            holder.ivVoice.setImageResource(isReceive ? R.drawable.voice_from_icon : R.drawable.voice_to_icon);
            if (holder.ivVoice.getDrawable() instanceof AnimationDrawable) {
                ((AnimationDrawable) holder.ivVoice.getDrawable()).start();
            }
        } else {
            holder.ivVoice.setImageResource(isReceive ? R.mipmap.chatfrom_voice_playing_f3 : R.mipmap.chatto_voice_playing_f3);
        }
    }

    private void bindPriceCard(Holder holder, EMMessage message) throws Exception {
        // The price card width is the smaller of 196dp and the direction-adjusted content width.
        holder.btnCard.getLayoutParams().width = Math.min(getMaxContentWidth(message), DisplayUtil.dip2px(activity, 196));
        JSONObject recommend = message.getJSONObjectAttribute(MessageTrusteeAdapter.STR_PRICE_CARD);
        MyImageLoader.getInstance().loadRoundImagePH(activity, recommend.optString("picUrl"), R.mipmap.img_pic_default, 8, holder.ivCardPic);
        holder.tvCardTitle.setText(recommend.optString("name"));
        // A missing price formats as 0 through the shared decimal format.
        holder.tvCardPrice.setText(Util.getDecimalFormat().format(recommend.optDouble("price", 0)));
        holder.tvCardUnit.setText(MyTextUtil.getStringDefaultEmpty(recommend.optString("priceUnit"), "元"));
        holder.tvCardShop.setText(recommend.optString("serviceName"));
    }

    private void bindOrderCard(Holder holder, EMMessage message) throws Exception {
        // The order card is capped at 306dp instead.
        holder.btnCard.getLayoutParams().width = Math.min(getMaxContentWidth(message), DisplayUtil.dip2px(activity, 306));
        JSONObject orderObj = message.getJSONObjectAttribute(MessageTrusteeAdapter.STR_ORDER_INFO);
        // The ext JSON is re-parsed into an Order with Gson, so a field mismatch surfaces as null
        // getters and the exception handling in onBindViewHolder.
        Order order = GsonFactory.getSingletonGson().fromJson(orderObj.toString(), Order.class);
        // A non-positive appointment time shows fixed text instead of a date.
        holder.tvCardTime.setText(order.getAppointTime() <= 0 ? "尽快"
                : new SimpleDateFormat("yyyy-MM-dd(E) HH:mm", Locale.CHINA).format(new Date(order.getAppointTime())));
        // 地址只显示前两段
        String address = order.getAddress();
        if (!TextUtils.isEmpty(address)) {
            // Keeps only the first two space-separated parts: "Beijing Chaoyang Road 1" becomes
            // "Beijing Chaoyang". A one-part address is shown unchanged.
            String[] split = address.split(" ");
            if (split.length > 1) {
                address = split[0] + " " + split[1];
            }
        }
        holder.tvCardAddress.setText(address);
        // Only the first order item is shown. An empty item list throws, which onBindViewHolder
        // catches.
        Price price = order.getItems().get(0);
        MyImageLoader.getInstance().loadRoundImageE(activity, price.getPicUrl(), R.mipmap.img_pic_default, 5, holder.ivCardPic);
        holder.tvCardTitle.setText(price.getName());
        String skuName = price.getSkuName();
        setVisible(holder.tvCardDesc, !TextUtils.isEmpty(skuName));
        holder.tvCardDesc.setText(skuName);
        // 实收为 0 时显示总价减优惠
        OrderPayment payment = order.getOrderPayment();
        // Uses actual income when it is positive, and otherwise the total minus the coupon. For
        // example, with 0 income, a 100 total and a 20 coupon, it shows 80.
        double total = payment.getActual_income_bill().getBill();
        if (total <= 0d) {
            total = payment.getTotle_price().getBill() - payment.getCoupon_bill().getBill();
        }
        holder.tvCardPrice.setText(Util.getDecimalFormat().format(total));
        holder.tvCardShop.setText(String.format(Locale.CHINA, "%s 邀您接单", order.getService().getTitle()));
    }

    /**
     * Null-tolerant because each layout contains only some of the Holder's views.
     */
    private static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    // ================================ 点击 ================================

    private void onContentClick(Holder holder) {
        // Re-fetches by id; a message dropped by a refresh since binding makes the click do
        // nothing.
        EMMessage message = getItemByMsgId(holder.msgId);
        if (message == null || Util.isFastDoubleClick()) {
            return;
        }
        try {
            switch (holder.kind) {
                case KIND_TXT: {
                    JSONObject location = getLocation(message);
                    if (location != null) {
                        Intent intent = new Intent(activity, TechnicianMapActivity.class);
                        intent.putExtra("city", location.optString("city"));
                        // A lat or lng that is not numeric throws NumberFormatException, which the
                        // catch below swallows, so the map does not open.
                        intent.putExtra("user_lat", Double.parseDouble(location.optString("lat")));
                        intent.putExtra("user_lng", Double.parseDouble(location.optString("lng")));
                        activity.startActivity(intent);
                    }
                    break;
                }
                case KIND_IMAGE:
                    openPreviewImage(message);
                    break;
                case KIND_VIDEO: {
                    EMVideoMessageBody body = (EMVideoMessageBody) message.getBody();
                    String local = body.getLocalUrl();
                    Intent intent = new Intent(activity, InternetVideoActivity.class);
                    // Plays the local file when it exists, and otherwise streams the remote URL.
                    intent.putExtra("url", !TextUtils.isEmpty(local) && new File(local).exists() ? local : body.getRemoteUrl());
                    activity.startActivity(intent);
                    break;
                }
                case KIND_VOICE:
                    playVoice(message);
                    break;
                case KIND_PRICE:
                    // startWithId ignores empty ids, so a card without an id does nothing when
                    // tapped.
                    startWithId(ServiceItemDetailsActivity.class, "price_id",
                            message.getJSONObjectAttribute(MessageTrusteeAdapter.STR_PRICE_CARD).optString("priceId"));
                    break;
                case KIND_ORDER:
                    startWithId(OrderDetailsActivity.class, "order_id",
                            message.getJSONObjectAttribute(MessageTrusteeAdapter.STR_ORDER_INFO).optString("orderId"));
                    break;
                case KIND_SERVICE:
                    startWithId(MyChatActivity.class, "userId",
                            message.getJSONObjectAttribute(MessageTrusteeAdapter.STR_CUSTOMER_SERVICE).optString("userId"));
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startWithId(Class<?> cls, String key, String id) {
        if (!TextUtils.isEmpty(id)) {
            Intent intent = new Intent(activity, cls);
            intent.putExtra(key, id);
            activity.startActivity(intent);
        }
    }

    /**
     * 按时间顺序预览会话中所有图片，从点击的那张开始
     */
    private void openPreviewImage(EMMessage message) {
        ArrayList<ShareData> dataList = new ArrayList<>();
        int position = 0;
        // Walks from the end of the list so the images come out oldest first. For example, with
        // images A (oldest), B and C, tapping B gives position 1.
        for (int i = messageLists.size() - 1; i >= 0; i--) {
            EMMessage data = messageLists.get(i);
            if (data.getType() != EMMessage.Type.IMAGE) {
                continue;
            }
            if (TextUtils.equals(data.getMsgId(), message.getMsgId())) {
                position = dataList.size();
            }
            EMImageMessageBody body = (EMImageMessageBody) data.getBody();
            String path = body.getLocalUrl();
            ShareData previewData = new ShareData();
            // Uses the local path when that file exists, and otherwise the remote URL.
            previewData.setImgUrl(path != null && new File(path).exists() ? path : body.getRemoteUrl());
            previewData.setType("0");
            dataList.add(previewData);
        }
        // If no images are found, nothing is opened.
        if (dataList.isEmpty()) {
            return;
        }
        Intent intent = new Intent(activity, TouchImageActivity.class);
        intent.putExtra("imageData", dataList);
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }

    /**
     * 播放语音（本地文件不存在时播放网络地址）；点正在播放的那条则停止
     */
    private void playVoice(EMMessage message) {
        String msgId = message.getMsgId();
        // Captured before releaseMedia clears playMsgId, so tapping the playing row acts as a stop
        // toggle.
        boolean isPlayingThis = TextUtils.equals(activity.playMsgId, msgId);
        releaseMedia();
        if (isPlayingThis) {
            return;
        }
        EMVoiceMessageBody body = (EMVoiceMessageBody) message.getBody();
        String local = body.getLocalUrl();
        String source = !TextUtils.isEmpty(local) && new File(local).exists() ? local : body.getRemoteUrl();
        if (TextUtils.isEmpty(source)) {
            return;
        }
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(source);
            // prepareAsync keeps the UI thread free, and playback starts only once preparation
            // finishes.
            mediaPlayer.setOnPreparedListener(MediaPlayer::start);
            // Both completion and error release the player and clear playMsgId, which also
            // re-binds the row to stop its animation.
            mediaPlayer.setOnCompletionListener(mp -> releaseMedia());
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                releaseMedia();
                return true;
            });
            mediaPlayer.prepareAsync();
            // Set only after preparation is under way, then the row is re-bound so it shows the
            // playing animation.
            activity.playMsgId = msgId;
            refreshMessage(msgId);
        } catch (Exception e) {
            e.printStackTrace();
            releaseMedia();
            MyToast.showToast(activity, "语音播放失败");
        }
    }

    /**
     * 停止正在播放的语音
     */
    public void releaseMedia() {
        if (mediaPlayer != null) {
            try {
                // stop throws IllegalStateException when the player is not yet prepared. It is
                // ignored so release still runs.
                mediaPlayer.stop();
            } catch (IllegalStateException ignored) {
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        String playingId = activity.playMsgId;
        activity.playMsgId = null;
        // Re-binds the row that was playing so its animation is replaced by the static frame.
        if (playingId != null) {
            refreshMessage(playingId);
        }
    }

    public void dismissTextContextMenu() {
        if (mPopup != null && mPopup.isShowing()) {
            mPopup.dismiss();
        }
    }

    /**
     * 长按菜单：文字可复制，图片和视频可保存
     */
    private void showContextMenu(View anchor, Holder holder) {
        EMMessage message = getItemByMsgId(holder.msgId);
        // Only text can be copied and only images or videos saved. Other kinds, or a message no
        // longer in the list, open no menu.
        boolean canCopy = holder.kind == KIND_TXT;
        boolean canSave = holder.kind == KIND_IMAGE || holder.kind == KIND_VIDEO;
        if (message == null || (!canCopy && !canSave)) {
            return;
        }
        // Closes any menu still showing so only one popup exists at a time.
        dismissTextContextMenu();
        View contextView = View.inflate(activity, R.layout.context_menu_for_voice, null);
        View copyView = contextView.findViewById(R.id.menu_txt_copy);
        View saveView = contextView.findViewById(R.id.menu_txt_save);
        setVisible(copyView, canCopy);
        setVisible(saveView, canSave);
        copyView.setOnClickListener(v -> {
            mPopup.dismiss();
            ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the text of the message captured when the menu opened.
            cm.setPrimaryClip(ClipData.newPlainText("chatclient", ((EMTextMessageBody) message.getBody()).getMessage()));
            MyToast.showToast(activity, "已复制");
        });
        saveView.setOnClickListener(v -> {
            mPopup.dismiss();
            activity.saveMedia(message);
        });
        mPopup = new PopupWindow(contextView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopup.setOutsideTouchable(true);
        mPopup.setFocusable(true);
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        // 下半屏的消息菜单显示在上方，否则显示在下方
        int y = Util.getScreenHeight(activity) / 2 < location[1] ? location[1] - DisplayUtil.dip2px(activity, 35)
                : (int) (location[1] + anchor.getHeight() * 0.9);
        mPopup.showAtLocation(anchor, Gravity.CENTER_HORIZONTAL | Gravity.TOP, 15, y);
        ScaleAnimation animation = new ScaleAnimation(0.8f, 1f, 0.8f, 1f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(200);
        contextView.startAnimation(animation);
    }

    /**
     * Looks up every view any row layout might contain; ids absent from the inflated layout stay
     * null, which is why binders check or use setVisible.
     */
    private class Holder extends MyBaseViewHolder {
        final int kind;
        final TextView tvMsg;
        final View ivLoc;
        final TextView tvUserid;
        final ImageView ivPic;
        final ImageView playBtn;
        final ProgressView downloadPV;
        final ImageView ivVoice;
        final ImageView ivUnreadVoice;
        final TextView tvLength;
        final View contentLayout;
        final View btnCard;
        final ImageView ivCardPic;
        final TextView tvCardTitle;
        final TextView tvCardPrice;
        final TextView tvCardUnit;
        final TextView tvCardShop;
        final TextView tvCardTime;
        final TextView tvCardAddress;
        final TextView tvCardDesc;
        final TextView tvCustom;

        Holder(View view, int kind) {
            super(view);
            this.kind = kind;
            tvMsg = view.findViewById(R.id.tv_chatcontent);
            ivLoc = view.findViewById(R.id.iv_loc_icon);
            tvUserid = view.findViewById(R.id.tv_userid);
            // Picture rows and video rows use different ids for the image view.
            ivPic = view.findViewById(kind == KIND_IMAGE ? R.id.iv_sendPicture : R.id.chatting_content_iv);
            playBtn = view.findViewById(R.id.chatting_status_btn);
            downloadPV = view.findViewById(R.id.chatting_pb_download);
            ivVoice = view.findViewById(R.id.iv_voice);
            ivUnreadVoice = view.findViewById(R.id.iv_unread_voice);
            tvLength = view.findViewById(R.id.tv_length);
            contentLayout = view.findViewById(R.id.content_layout);
            boolean priceCard = kind == KIND_PRICE;
            // Price cards and the other card rows use separate id sets for the same roles.
            btnCard = view.findViewById(priceCard ? R.id.item_chat_price_card_btn_layout : R.id.item_chat_recomment_btn_layout);
            ivCardPic = view.findViewById(priceCard ? R.id.item_chat_price_card_pic : R.id.item_chat_recomment_pic);
            tvCardTitle = view.findViewById(priceCard ? R.id.item_chat_price_card_tv_title : R.id.item_chat_recomment_text_title);
            tvCardPrice = view.findViewById(priceCard ? R.id.item_chat_price_card_tv_price : R.id.item_chat_recomment_text_price);
            tvCardShop = view.findViewById(priceCard ? R.id.item_chat_price_card_tv_shop : R.id.item_chat_recomment_text_shop_name);
            tvCardUnit = view.findViewById(R.id.item_chat_price_card_tv_unit);
            tvCardTime = view.findViewById(R.id.item_chat_recomment_text_time);
            tvCardAddress = view.findViewById(R.id.item_chat_recomment_text_address);
            tvCardDesc = view.findViewById(R.id.item_chat_recomment_text_desc);
            tvCustom = view.findViewById(R.id.item_chat_custom_text_msg);

            // The click target is the first view present among text, picture, content layout and
            // card.
            View content = tvMsg != null ? tvMsg : ivPic != null ? ivPic : contentLayout != null ? contentLayout : btnCard;
            if (content != null) {
                content.setOnClickListener(v -> onContentClick(this));
                content.setOnLongClickListener(v -> {
                    showContextMenu(v, this);
                    // Text rows return false, so the long-press is not consumed and the TextView's
                    // own handling also runs; other kinds consume it.
                    return kind != KIND_TXT;
                });
            }
            if (head_iv != null) {
                head_iv.setOnClickListener(v -> {
                    EMMessage message = getItemByMsgId(msgId);
                    // Head clicks act only outside group chats. Sent rows never get here because
                    // their avatar is disabled during binding.
                    if (message != null && message.getChatType() != EMMessage.ChatType.GroupChat && !Util.isFastDoubleClick()) {
                        activity.intoTechDetailsActivity();
                    }
                });
            }
            if (ivStatus != null) {
                // Resend goes through the activity by message id, read at click time.
                ivStatus.setOnClickListener(v -> activity.resendMessage(msgId));
            }
        }
    }
}
