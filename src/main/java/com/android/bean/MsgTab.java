/*
 * Describes one message tab by its title, its type and whether it has new messages.
 */
package com.android.bean;

public class MsgTab {

    private String title;
    private String type;
    private boolean hasNewMessage;

    /**
     * This is the only constructor, so every tab needs all three values up front. Afterwards only
     * the new-message flag can change.
     */
    public MsgTab(String title, String type, boolean hasNewMessage) {
        this.title = title;
        this.type = type;
        this.hasNewMessage = hasNewMessage;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public boolean isHasNewMessage() {
        return hasNewMessage;
    }

    public void setHasNewMessage(boolean hasNewMessage) {
        this.hasNewMessage = hasNewMessage;
    }
}
