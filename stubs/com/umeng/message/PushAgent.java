// Stand-in for Umeng push (not served by any registry). No push service is reachable here:
// registering reports that there is no device token, and enabling or disabling reports failure.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.api.UPushSettingCallback;

public class PushAgent {
    private static final String UNAVAILABLE_CODE = "-1";
    private static final String UNAVAILABLE = "push service not available";
    private static PushAgent instance;

    private UmengNotificationClickHandler notificationClickHandler;
    private UmengMessageHandler messageHandler;
    private int displayNotificationNumber;
    private int muteDurationSeconds;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void register(UPushRegisterCallback callback) {
        if (callback != null) {
            callback.onFailure(UNAVAILABLE_CODE, UNAVAILABLE);
        }
    }

    /** No device token: registration never succeeds here. */
    public String getRegistrationId() {
        return null;
    }

    public void enable(UPushSettingCallback callback) {
        if (callback != null) {
            callback.onFailure(UNAVAILABLE_CODE, UNAVAILABLE);
        }
    }

    public void disable(UPushSettingCallback callback) {
        if (callback != null) {
            callback.onFailure(UNAVAILABLE_CODE, UNAVAILABLE);
        }
    }

    /**
     * The handler is only stored and never called, whereas Umeng's agent calls it when the user
     * taps a notification.
     */
    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        this.notificationClickHandler = handler;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        this.messageHandler = handler;
    }

    public void setDisplayNotificationNumber(int number) {
        this.displayNotificationNumber = number;
    }

    public void setMuteDurationSeconds(int seconds) {
        this.muteDurationSeconds = seconds;
    }
}
