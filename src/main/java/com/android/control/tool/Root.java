/*
 * Reports a device as rooted when its build tags contain test-keys or any listed su binary or
 * Superuser package file exists.
 */
package com.android.control.tool;

import android.os.Build;

import java.io.File;

/**
 * 设备是否已root
 */
public class Root {
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su",
            "/system/bin/failsafe/su", "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su", "/su/bin/su",
            "/system/app/Superuser.apk"};

    /** 测试签名的系统，或存在su/Superuser文件，视为已root */
    public boolean isDeviceRooted() {
        // Build.TAGS can be null, hence the check.
        String tags = Build.TAGS;
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }
        // Returns at the first path that exists. A location the app cannot see counts as absent.
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
