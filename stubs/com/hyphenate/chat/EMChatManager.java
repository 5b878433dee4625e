// Stand-in for the Easemob/Hyphenate chat SDK (not served by any registry): conversations of the
// logged-in user, kept in memory on this device. Sending stores the message and reports success;
// there is no chat server to deliver it.
package com.hyphenate.chat;

import android.net.Uri;
import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.util.PathUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final Map<String, Map<String, EMConversation>> conversationsByUser = new HashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    private Map<String, EMConversation> conversations() {
        String user = EMClient.getInstance().getCurrentUser();
        Map<String, EMConversation> map = conversationsByUser.get(user);
        if (map == null) {
            map = new LinkedHashMap<>();
            conversationsByUser.put(user, map);
        }
        return map;
    }

    /**
     * Listeners here hear only of messages stored on this device through saveMessage,
     * importMessages or a conversation's appendMessage or insertMessage, never of messages
     * arriving from a chat server as with the SDK.
     */
    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        EMConversation conversation = conversations().get(id);
        if (conversation == null && createIfNotExists && !TextUtils.isEmpty(id)) {
            conversation = new EMConversation(id, type);
            conversations().put(id, conversation);
        }
        return conversation;
    }

    /** As after reading them back from storage, each conversation has only its newest message loaded. */
    public synchronized void loadAllConversations() {
        for (EMConversation conversation : conversations().values()) {
            conversation.unloadOlderMessages();
        }
    }

    /**
     * deleteMessages is ignored: the conversation and all its messages leave memory either way,
     * whereas the SDK can keep the messages in its local database.
     */
    public synchronized boolean deleteConversation(String id, boolean deleteMessages) {
        return conversations().remove(id) != null;
    }

    public synchronized EMMessage getMessage(String msgId) {
        for (EMConversation conversation : conversations().values()) {
            EMMessage message = conversation.getMessage(msgId);
            if (message != null) {
                return message;
            }
        }
        return null;
    }

    public synchronized int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation conversation : conversations().values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    /** Stores the message in its conversation, or updates the stored one with the same id. */
    public void saveMessage(EMMessage message) {
        EMConversation.EMConversationType type = message.getChatType() == EMMessage.ChatType.GroupChat
                ? EMConversation.EMConversationType.GroupChat
                : message.getChatType() == EMMessage.ChatType.ChatRoom
                ? EMConversation.EMConversationType.ChatRoom : EMConversation.EMConversationType.Chat;
        EMConversation conversation = getConversation(message.conversationId(), type, true);
        if (conversation != null) {
            conversation.insertMessage(message);
        }
    }

    public void importMessages(List<EMMessage> messages) {
        for (EMMessage message : messages) {
            saveMessage(message);
        }
    }

    /**
     * Nothing leaves the device: the message is only stored, marked SUCCESS at once, and onSuccess
     * is posted to the main thread, while the SDK delivers it through the chat server and reports
     * the outcome later.
     */
    public void sendMessage(EMMessage message) {
        message.setStatus(EMMessage.Status.INPROGRESS);
        saveMessage(message);
        message.setStatus(EMMessage.Status.SUCCESS);
        EMCallBack callback = message.getStatusCallback();
        if (callback != null) {
            EMClient.runOnMainThread(callback::onSuccess);
        }
    }

    /** An unread incoming message newly stored on this device is reported to the listeners. */
    void onMessageAdded(EMMessage message) {
        if (message.direct() != EMMessage.Direct.RECEIVE || !message.isUnread()) {
            return;
        }
        List<EMMessage> list = Collections.singletonList(message);
        for (EMMessageListener listener : listeners) {
            if (message.getType() == EMMessage.Type.CMD) {
                listener.onCmdMessageReceived(list);
            } else {
                listener.onMessageReceived(list);
            }
        }
    }

    public void downloadAttachment(EMMessage message) {
        download(message, false);
    }

    public void downloadThumbnail(EMMessage message) {
        download(message, true);
    }

    /** Fetches the body's remote file (or thumbnail) into the user's chat folder, reporting to the message's callback. */
    private void download(EMMessage message, boolean thumbnail) {
        if (!(message.getBody() instanceof EMFileMessageBody)) {
            return;
        }
        EMFileMessageBody body = (EMFileMessageBody) message.getBody();
        String url = thumbnail ? body.thumbnailRemoteUrl() : body.getRemoteUrl();
        EMCallBack callback = message.getStatusCallback();
        File dir = message.getType() == EMMessage.Type.VOICE ? PathUtil.getInstance().getVoicePath()
                : message.getType() == EMMessage.Type.VIDEO && !thumbnail ? PathUtil.getInstance().getVideoPath()
                : PathUtil.getInstance().getImagePath();
        if (TextUtils.isEmpty(url) || dir == null) {
            if (callback != null) {
                callback.onError(1, "nothing to download");
            }
            return;
        }
        String name = Uri.parse(url).getLastPathSegment();
        File target = new File(dir, (thumbnail ? "th" : "") + (TextUtils.isEmpty(name) ? message.getMsgId() : name));
        if (!thumbnail) {
            message.setStatus(EMMessage.Status.INPROGRESS);
        }
        new Thread(() -> {
            int code = 2;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                code = connection.getResponseCode();
                if (code / 100 != 2) {
                    throw new IOException("HTTP " + code);
                }
                long total = connection.getContentLength();
                long done = 0;
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        if (total > 0 && !thumbnail) {
                            message.progress = (int) (done * 100 / total);
                            if (callback != null) {
                                callback.onProgress(message.progress, null);
                            }
                        }
                    }
                }
                if (thumbnail) {
                    body.setDownloadedThumbnail(target.getPath());
                } else {
                    body.setLocalUrl(target.getPath());
                    message.setStatus(EMMessage.Status.SUCCESS);
                }
                if (callback != null) {
                    callback.onSuccess();
                }
            } catch (IOException e) {
                target.delete();
                if (!thumbnail) {
                    message.setStatus(EMMessage.Status.FAIL);
                }
                if (callback != null) {
                    callback.onError(code / 100 == 2 ? 2 : code, e.getMessage());
                }
            }
        }).start();
    }
}
