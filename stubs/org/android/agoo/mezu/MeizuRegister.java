// Stand-in for Umeng's Meizu push channel (not served by any registry). Meizu push is not
// available here: there is no token.
package org.android.agoo.mezu;

import android.content.Context;

public class MeizuRegister {
    public static void register(Context context, String appId, String appKey) {
    }

    public static String getToken(Context context) {
        return null;
    }
}
