// Stand-in for Umeng's vivo push channel (not served by any registry). vivo push is not available
// here: asking for the token reports failure.
package org.android.agoo.vivo;

import android.content.Context;

import com.vivo.push.listener.IPushQueryActionListener;

public class VivoRegister {
    /** Failure code reported because the channel is not available here. */
    private static final int NOT_SUPPORTED = -1;

    public static void register(Context context) {
    }

    public static void getToken(Context context, IPushQueryActionListener listener) {
        if (listener != null) {
            listener.onFail(NOT_SUPPORTED);
        }
    }
}
