package com.android.bean;

public class ChatMsgItem {

    private String user_id;
    private String friend_id;
    private int friend_state;
    private String nickname;
    private String portrait;
    private String client;
    private int unread;
    private String message;
    private String type;
    private long create_time;

    public String getUser_id() {
        return user_id;
    }

    public String getFriend_id() {
        return friend_id;
    }

    public int getFriend_state() {
        return friend_state;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getClient() {
        return client;
    }

    public int getUnread() {
        return unread;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }

    public String getMessage() {
        return message;
    }

    public String getType() {
        return type;
    }

    public long getCreate_time() {
        return create_time;
    }

    public boolean clientStartsWith(String prefix) {
        return client != null && client.startsWith(prefix);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        return o instanceof ChatMsgItem && friend_id != null && friend_id.equals(((ChatMsgItem) o).friend_id);
    }

    @Override
    public int hashCode() {
        return friend_id != null ? friend_id.hashCode() : super.hashCode();
    }
}
