// Stand-in for Umeng's Honor push channel (not served by any registry). Honor push is not
// available here: registering does nothing and no token is ever reported.
package org.android.agoo.honor;

import android.content.Context;

import com.hihonor.push.sdk.HonorPushCallback;

public class HonorRegister {
    /** Failure code reported because the channel is not available here. */
    private static final int NOT_SUPPORTED = -1;

    public static void register(Context context) {
    }

    public static void getToken(Context context, HonorPushCallback<String> callback) {
        if (callback != null) {
            callback.onFailure(NOT_SUPPORTED, "Honor push is not available");
        }
    }
}
