/*
 * Turns a stored path or address string into a Uri; both null and empty strings give null rather
 * than an empty Uri.
 */
package com.fentalix.controler.tools;

import android.net.Uri;
import android.text.TextUtils;

public class UriUtils {

    /**
     * 空串返回 null；网络地址和 content:// 等按原样解析，本地路径（无 scheme）交给 RequestParams 当作文件上传
     */
    public static Uri getUriByString(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        return Uri.parse(str);
    }
}
