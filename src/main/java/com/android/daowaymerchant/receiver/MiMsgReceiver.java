/*
 * Handles Xiaomi push notification callbacks on top of the Hyphenate base receiver, always running
 * the base behaviour first. A clicked notification whose extras carry a click_url entry has that
 * value passed to MyIntentService.startActionBaz.
 */
package com.android.daowaymerchant.receiver;

import android.content.Context;

import com.android.service.MyIntentService;
import com.hyphenate.push.platform.mi.EMMiMsgReceiver;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.util.Map;

public class MiMsgReceiver extends EMMiMsgReceiver {
    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        super.onNotificationMessageArrived(context, message);
        message.getExtra();
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        super.onNotificationMessageClicked(context, message);
        Map<String, String> extra = message.getExtra();
        // Messages without extras or without click_url do nothing beyond the base handling.
        if (extra != null && extra.containsKey("click_url")) {
            MyIntentService.startActionBaz(context, extra.get("click_url"));
        }
    }
}
