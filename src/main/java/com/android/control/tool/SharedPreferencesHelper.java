/*
 * Hands out the app's private SharedPreferences file named by SP_DWM_PARAMS.
 */
package com.android.control.tool;

import android.content.Context;
import android.content.SharedPreferences;

/**
 *
 * SharedPreferences
 *
 */
public class SharedPreferencesHelper {
    protected Context mContext;
    final public static String SP_DWM_PARAMS = "SP_DWM_PARAMS";

    public SharedPreferencesHelper(Context context) {
        mContext = context;
    }

    public SharedPreferences getDWSharedPreferences() {
        // Uses the application context, so the same file comes back whatever context was passed
        // in.
        return mContext.getApplicationContext().getSharedPreferences(SP_DWM_PARAMS, Context.MODE_PRIVATE);
    }

}
