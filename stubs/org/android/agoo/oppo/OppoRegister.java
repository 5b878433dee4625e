// Stand-in for Umeng's OPPO push channel (not served by any registry). OPPO push is not available
// here: there is no token.
package org.android.agoo.oppo;

import android.content.Context;

public class OppoRegister {
    public static void register(Context context, String appKey, String appSecret) {
    }

    public static String getToken(Context context) {
        return null;
    }
}
