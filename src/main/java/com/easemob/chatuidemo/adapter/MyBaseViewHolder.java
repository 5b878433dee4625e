/*
 * Looks up the common chat-row views once, when the holder is built, so binding code reaches them
 * as fields instead of searching the view tree on every bind. All view fields are final, and msgId
 * is the only field that changes after construction.
 */
package com.easemob.chatuidemo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.daowaymerchant.R;

/**
 * 聊天消息行的公共部分：时间、头像、已读标记、发送进度和失败标记；不存在的视图为 null
 */
public class MyBaseViewHolder extends RecyclerView.ViewHolder {
    /** 绑定的消息 id，点击时据此重新取消息 */
    public String msgId;
    public final TextView timestamp;
    public final TextView nametamp;
    public final ImageView head_iv;
    public final ImageView ivAsk;
    public final ProgressBar pb;
    public final ImageView ivStatus;
    public final TextView tvPB;

    public MyBaseViewHolder(@NonNull View itemView) {
        super(itemView);
        // Each lookup uses a fixed id from the row layout. A row layout without that id leaves the
        // field null for the holder's whole life, so code using these fields must check for null
        // first.
        timestamp = itemView.findViewById(R.id.timestamp);
        nametamp = itemView.findViewById(R.id.nametamp);
        head_iv = itemView.findViewById(R.id.iv_userhead);
        ivAsk = itemView.findViewById(R.id.iv_ack);
        pb = itemView.findViewById(R.id.pb_sending);
        ivStatus = itemView.findViewById(R.id.msg_status);
        tvPB = itemView.findViewById(R.id.percentage);
    }
}
