/*
 * A process-wide singleton that takes an incoming command message and looks up, in the chat
 * manager, the message named by its EaseDingMsgId attribute. If that message is found and not yet
 * acked, it is marked acked, saved, and a REFRESH_UI_MASSAGE broadcast is sent to this app's
 * package.
 */
package com.easemob.chatuidemo;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

/**
 * 处理对方发来的已读回执命令消息：命令消息的 "EaseDingMsgId" 属性指向自己发出的消息，
 * 把那条消息标为已读并通知聊天页刷新。
 */
public class EaseDingMessageHelper {
    private static final String KEY_DING_MSG_ID = "EaseDingMsgId";
    private static EaseDingMessageHelper instance;

    /**
     * Created on first use; synchronized so concurrent first calls share one instance.
     */
    public static synchronized EaseDingMessageHelper get() {
        if (instance == null) {
            instance = new EaseDingMessageHelper();
        }
        return instance;
    }

    private EaseDingMessageHelper() {
    }

    public void handleAckMessage(EMMessage cmdMessage) {
        if (cmdMessage == null) {
            return;
        }
        String msgId = cmdMessage.getStringAttribute(KEY_DING_MSG_ID, "");
        if (TextUtils.isEmpty(msgId)) {
            return;
        }
        EMMessage origin = EMClient.getInstance().chatManager().getMessage(msgId);
        // An unknown or already acked message causes no save and no broadcast, so repeated
        // receipts are ignored.
        if (origin == null || origin.isAcked()) {
            return;
        }
        origin.setAcked(true);
        EMClient.getInstance().chatManager().saveMessage(origin);
        Context context = EaseUI.getInstance().getContext();
        if (context != null) {
            Intent intent = new Intent(EaseUI.REFRESH_UI_MASSAGE);
            // The package restriction keeps the broadcast inside this app.
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        }
    }
}
