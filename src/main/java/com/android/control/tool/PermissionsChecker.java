/*
 * Checks runtime permissions against a stored context and reports whether any of the given ones is
 * denied.
 */
package com.android.control.tool;

import android.content.Context;
import android.content.pm.PackageManager;

// 动态获取权限的判断

public class PermissionsChecker {
    private final Context context;

    public PermissionsChecker(Context context) {
        this.context = context;
    }

    /**
     * Stops at the first denied permission; with no arguments it returns false.
     */
    public boolean lacksPermissions(String... permissions) {
        for (String permission : permissions) {
            if (lacksPermission(permission)) {
                return true;
            }
        }
        return false;
    }

    private boolean lacksPermission(String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_DENIED;
    }
}
