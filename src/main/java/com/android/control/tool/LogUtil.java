/*
 * Writes info-level log lines tagged with the caller's simple class name, or with a fixed tag.
 */
package com.android.control.tool;

import android.util.Log;

/**
 * 日志输出，标签为调用类的简单类名
 */
public class LogUtil {
    private static final String TAG = "daoway";

    private LogUtil() {
    }

    public static void info(Class<?> clazz, String msg) {
        // A null class falls back to TAG, and String.valueOf turns a null message into the text
        // "null".
        Log.i(clazz == null ? TAG : clazz.getSimpleName(), String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
