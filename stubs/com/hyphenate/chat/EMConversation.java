// Stand-in for the Easemob/Hyphenate chat SDK (not served by any registry): a conversation whose
// messages are kept in memory on this device, oldest first. Like the SDK, only the newest part is
// "loaded" (getAllMessages); loadMoreMsgFromDB pages older messages in.
package com.hyphenate.chat;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    public enum EMConversationType {Chat, GroupChat, ChatRoom}

    private final String conversationId;
    private final EMConversationType type;
    private final List<EMMessage> messages = new ArrayList<>();
    /** Index of the oldest loaded message. */
    private int loadedFrom;

    EMConversation(String conversationId, EMConversationType type) {
        this.conversationId = conversationId;
        this.type = type;
    }

    public String conversationId() {
        return conversationId;
    }

    public EMConversationType getType() {
        return type;
    }

    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages.subList(loadedFrom, messages.size()));
    }

    /** Loads up to pageSize messages older than startMsgId (the newest ones when it is empty). */
    public synchronized List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        int end = TextUtils.isEmpty(startMsgId) ? messages.size() : indexOf(startMsgId);
        if (end < 0) {
            return new ArrayList<>();
        }
        int start = Math.max(0, end - pageSize);
        loadedFrom = Math.min(loadedFrom, start);
        return new ArrayList<>(messages.subList(start, end));
    }

    /** Adds the message as the newest one. */
    public void appendMessage(EMMessage message) {
        boolean added;
        synchronized (this) {
            int i = indexOf(message.getMsgId());
            added = i < 0;
            if (added) {
                messages.add(message);
            } else {
                messages.set(i, message);
            }
        }
        if (added) {
            EMClient.getInstance().chatManager().onMessageAdded(message);
        }
    }

    /** Adds the message in time order; one older than the loaded part stays unloaded until paged in. */
    public void insertMessage(EMMessage message) {
        boolean added;
        synchronized (this) {
            int i = indexOf(message.getMsgId());
            added = i < 0;
            if (added) {
                int at = messages.size();
                while (at > 0 && messages.get(at - 1).getMsgTime() > message.getMsgTime()) {
                    at--;
                }
                messages.add(at, message);
                if (at <= loadedFrom && loadedFrom > 0) {
                    loadedFrom++;
                }
            } else {
                messages.set(i, message);
            }
        }
        if (added) {
            EMClient.getInstance().chatManager().onMessageAdded(message);
        }
    }

    public synchronized void markAllMessagesAsRead() {
        for (EMMessage m : messages) {
            m.setUnread(false);
        }
    }

    public synchronized int getUnreadMsgCount() {
        int count = 0;
        for (EMMessage m : messages) {
            if (m.direct() == EMMessage.Direct.RECEIVE && m.isUnread()) {
                count++;
            }
        }
        return count;
    }

    public synchronized EMMessage getMessage(String msgId) {
        int i = indexOf(msgId);
        return i < 0 ? null : messages.get(i);
    }

    /** Leaves only the newest message loaded, as after reading conversations back from storage. */
    synchronized void unloadOlderMessages() {
        loadedFrom = Math.max(0, messages.size() - 1);
    }

    private int indexOf(String msgId) {
        for (int i = messages.size() - 1; i >= 0; i--) {
            if (TextUtils.equals(messages.get(i).getMsgId(), msgId)) {
                return i;
            }
        }
        return -1;
    }
}
