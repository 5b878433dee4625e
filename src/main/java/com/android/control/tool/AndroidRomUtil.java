/*
 * Detects MIUI by reading a system property through reflection on the hidden SystemProperties
 * class.
 */
package com.android.control.tool;

import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * 系统ROM判断
 */
public class AndroidRomUtil {

    private AndroidRomUtil() {
    }

    /** 是否小米MIUI系统（有MIUI版本属性） */
    public static boolean isMIUI() {
        return !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"));
    }

    /**
     * Any reflection or invocation failure yields null, which isMIUI treats like an empty
     * property, meaning not MIUI.
     */
    private static String getSystemProperty(String key) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Exception e) {
            return null;
        }
    }
}
