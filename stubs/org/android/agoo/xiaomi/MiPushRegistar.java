// Stand-in for Umeng's Xiaomi push channel (not served by any registry). Xiaomi push is not
// available here: the device check fails and there is no token.
package org.android.agoo.xiaomi;

import android.content.Context;

public class MiPushRegistar {
    public static void register(Context context, String appId, String appKey) {
    }

    public static boolean checkDevice() {
        return false;
    }

    public static String getToken(Context context) {
        return null;
    }
}
