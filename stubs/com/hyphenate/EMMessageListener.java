// Stand-in for the Easemob/Hyphenate chat SDK (not served by any registry): message events.
package com.hyphenate;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMRecallMessageInfo;

import java.util.List;

public interface EMMessageListener {
    void onMessageReceived(List<EMMessage> messages);

    default void onCmdMessageReceived(List<EMMessage> messages) {
    }

    default void onMessageRead(List<EMMessage> messages) {
    }

    default void onMessageDelivered(List<EMMessage> messages) {
    }

    default void onMessageRecalledWithExt(List<EMRecallMessageInfo> recallMessageInfos) {
    }

    default void onMessageChanged(EMMessage message, Object change) {
    }
}
