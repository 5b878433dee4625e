/*
 * A RecyclerView adapter that binds each ChatMsgItem to a conversation row through view binding: a
 * rounded avatar with a default image, the nickname, a digest of the last message passed through
 * SmileUtils, the formatted time and an unread badge. The list passed in is stored as given, so
 * callers change it and notify the adapter themselves.
 */
package com.easemob.chatuidemo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.bean.ChatMsgItem;
import com.android.control.MyImageLoader;
import com.android.control.tool.MyTextUtil;
import com.android.daowaymerchant.R;
import com.android.daowaymerchant.databinding.RowChatHistoryBinding;
import com.easemob.chatuidemo.utils.DateUtils;
import com.easemob.chatuidemo.utils.SmileUtils;

import java.util.Date;
import java.util.List;

/**
 * 消息页的会话列表：头像、昵称、最后一条消息、时间和未读数
 */
public class ChatAllHistoryAdapter extends RecyclerView.Adapter<ChatAllHistoryAdapter.ViewHolder> {
    private final Context context;
    private final List<ChatMsgItem> conversations;

    public ChatAllHistoryAdapter(Context context, List<ChatMsgItem> conversations) {
        this.context = context;
        this.conversations = conversations;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(RowChatHistoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ChatMsgItem item = conversations.get(position);
        RowChatHistoryBinding binding = holder.binding;
        // The separator is hidden on the first row only.
        binding.listItemTopLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        MyImageLoader.getInstance().loadRoundImageE(context, item.getPortrait(), R.mipmap.icon_chat_head_default, 8, binding.avatar);
        binding.name.setText(MyTextUtil.getStringDefaultEmpty(item.getNickname()));
        binding.message.setText(SmileUtils.getSmiledText(context, getMessageDigest(item)));
        // The mention and send-state views are always hidden, and this is set on every bind
        // because rows are recycled.
        binding.messageAt.setVisibility(View.GONE);
        binding.msgState.setVisibility(View.GONE);
        long time = item.getCreate_time();
        // A time of 0 or less shows nothing rather than a date at the epoch.
        binding.time.setText(time > 0 ? DateUtils.getTimestampString(new Date(time), false) : "");
        int unread = item.getUnread();
        if (unread > 0) {
            // Counts over 99 show as 99+, e.g. 150; a count of 0 or less hides the badge.
            binding.unreadMsgNumber.setText(unread > 99 ? "99+" : String.valueOf(unread));
            binding.unreadMsgNumber.setVisibility(View.VISIBLE);
        } else {
            binding.unreadMsgNumber.setVisibility(View.GONE);
        }
    }

    /**
     * 最后一条消息的摘要；图片、语音、视频显示类型
     */
    private String getMessageDigest(ChatMsgItem item) {
        // Picture, audio and video types get a bracketed label; any other or null type shows the
        // message text passed through getStringDefaultEmpty.
        String type = item.getType();
        if (TextUtils.equals(type, "picture")) {
            return "[图片]";
        } else if (TextUtils.equals(type, "audio")) {
            return "[语音]";
        } else if (TextUtils.equals(type, "video")) {
            return "[视频]";
        }
        return MyTextUtil.getStringDefaultEmpty(item.getMessage());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return conversations == null ? 0 : conversations.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final RowChatHistoryBinding binding;

        ViewHolder(RowChatHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
