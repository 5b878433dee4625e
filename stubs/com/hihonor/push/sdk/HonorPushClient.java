// Stand-in for the Honor push SDK (not served by any registry). Not supported here.
package com.hihonor.push.sdk;

import android.content.Context;

public class HonorPushClient {
    private static final HonorPushClient INSTANCE = new HonorPushClient();

    public static HonorPushClient getInstance() {
        return INSTANCE;
    }

    /**
     * Always false whatever the device, unlike the SDK, which checks whether the device supports
     * this push service, so callers always take the unsupported path.
     */
    public boolean checkSupportHonorPush(Context context) {
        return false;
    }
}
