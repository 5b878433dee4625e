// Stand-in for Umeng's Huawei push channel (not served by any registry). HMS push is not available
// here: the device check fails and there is no token.
package org.android.agoo.huawei;

import android.content.Context;

public class HuaWeiRegister {
    public static void register(Context context) {
    }

    public static boolean checkDevice(Context context) {
        return false;
    }

    public static String getToken(Context context) {
        return null;
    }
}
