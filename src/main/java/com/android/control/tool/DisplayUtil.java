/*
 * Converts between px, dp and sp using the display density, rounding by adding 0.5 before
 * truncation; the _scale variants size values against a 414 dp reference width.
 */
package com.android.control.tool;

import android.content.Context;

public class DisplayUtil {

    //根据手机分辨率从 px(像素) 的单位 转成为 dip
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Example: density 3 and 100 px give 33.33 + 0.5, truncated to 33.
        return (int) (pxValue / scale + 0.5f);
    }

    //根据手机分辨率dip的单位 转成为 px(像素)
    public static int dip2px(Context context, float dpValue) {
        // A null context assumes density 2.0, so 10 dp becomes 20 px.
        final float scale = context == null ? 2.0F : context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dip2px_scale(Context context, float dpValue) {
        if (context == null) {
            return (int) (dpValue * 2f + 0.5f);
        } else {
            final float scale = context.getResources().getDisplayMetrics().density;
            float ss = dip2px_f(context, 414f);
            // Density cancels out, so the result is screen width times dpValue / 414; a width of
            // 1080 and 10 dp give 26.09 + 0.5, truncated to 26.
            return (int) (Util.getScreenWidth(context) * (dpValue * scale / ss) + 0.5f);
        }
    }

    public static float dip2px_f(Context context, float dpValue) {
        final float scale = context == null ? 2.0F : context.getResources().getDisplayMetrics().density;
        return dpValue * scale;
    }

    //根据手机分辨率从 sp的单位 转成为 px(像素)
    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    public static int sp2px_scale(Context context, float spValue) {
        if (context == null) {
            return (int) (spValue * 2f + 0.5f);
        } else {
            final float scale = context.getResources().getDisplayMetrics().scaledDensity;
            float ss = dip2px_f(context, 414f);
            // Here the ratio of scaledDensity to density remains, so the font scale setting still
            // enlarges the result.
            return (int) (Util.getScreenWidth(context) / ss * (spValue * scale) + 0.5f);
        }
    }
}
