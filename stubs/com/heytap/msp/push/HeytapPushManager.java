// Stand-in for the OPPO (HeyTap) push SDK (not served by any registry). Not supported here.
package com.heytap.msp.push;

import android.content.Context;

public class HeytapPushManager {
    /**
     * Both arguments are ignored and nothing is registered, unlike the SDK, which starts push
     * registration here.
     */
    public static void init(Context context, boolean debug) {
    }

    public static boolean isSupportPush(Context context) {
        return false;
    }
}
