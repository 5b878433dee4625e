// Stand-in for the Xiaomi push SDK (not served by any registry). No Xiaomi push service runs
// here, so no broadcast from it ever arrives.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    /**
     * onReceive calls none of the callbacks below, whereas the SDK's receiver passes each arriving
     * message on to them.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }
}
