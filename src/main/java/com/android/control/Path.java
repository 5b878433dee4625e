/*
 * Resolves the app's file, cache and download directories. Each prefers app-specific external
 * storage and falls back to internal storage when the external directory is null. Every getter
 * passes its directory through mkdirs, so the directory exists on return. Only the file path lacks
 * a trailing separator.
 */
package com.android.control;

import android.content.Context;
import android.os.Environment;

import com.android.application.DaowayApplication;

import java.io.File;

/**
 * 应用的文件目录，均位于应用专属的外部存储（不可用时用内部存储），取用时自动创建
 */
public class Path {

    private Path() {
    }

    /** 文件目录，不带末尾分隔符 */
    public static String getFilePath(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return mkdirs(dir).getAbsolutePath();
    }

    /** 缓存目录，带末尾分隔符 */
    public static String getCachePath(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        // The trailing separator lets callers append a file name directly.
        return mkdirs(dir).getAbsolutePath() + File.separator;
    }

    /** 下载目录，带末尾分隔符 */
    public static String getDownloadFile() {
        // Takes its context from DaowayApplication.getContext() instead of a parameter, so callers
        // need no context of their own.
        Context context = DaowayApplication.getContext();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        return mkdirs(dir).getAbsolutePath() + File.separator;
    }

    /**
     * Creates the directory and any missing parents, and returns the same File object it was
     * given, whether or not creation succeeded.
     */
    private static File mkdirs(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
