/*
 * Two helpers that treat a file uri, or one with no scheme, as a plain filesystem path. Every
 * other uri goes through the ContentResolver.
 */
package com.easemob.chatuidemo.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;

public class EaseFileUtils {

    /**
     * file 路径存在，或 content 地址能打开
     */
    public static boolean isFileExistByUri(Context context, Uri uri) {
        if (uri == null) {
            return false;
        }
        // A string such as "/sdcard/a.jpg" parsed into a Uri has no scheme, so it is checked on
        // disk like a file uri.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath() != null && new File(uri.getPath()).exists();
        }
        // Opening the descriptor shows the content is readable, and try-with-resources closes it
        // again. Any exception, such as a missing entry or a denied permission, is reported as
        // false.
        try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri, "r")) {
            return pfd != null;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 地址对应的本地文件路径；content 地址查 _data 列，查不到返回 null
     */
    public static String getFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // A provider that does not expose the _data column gives index -1, which becomes
                // null instead of an exception.
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                return index >= 0 ? cursor.getString(index) : null;
            }
        } catch (Exception e) {
            // A failed query is only logged, and the method falls through to return null.
            e.printStackTrace();
        }
        return null;
    }
}
