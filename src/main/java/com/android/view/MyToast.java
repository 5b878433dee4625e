/*
 * Static helpers for user messages. Every showToast overload ends in the four-argument String
 * version, which sets the Toaster to bottom gravity 80 dp up and shows a short toast. Resource ids
 * are first resolved through the given context, and the dp offset is converted using the
 * application context. The showDialog overloads fill in a default title and button label, then end
 * in the five-argument version, which posts the dialog's construction to the main thread.
 */
package com.android.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.android.activity.dialog.MyAlertDialog;
import com.android.application.DaowayApplication;
import com.android.control.tool.DisplayUtil;
import com.hjq.toast.Toaster;

/**
 * Toast提醒(注意使用时需要在App中加入toast的设置{@link com.hjq.toast})
 */

public class MyToast {
    public static void showToast(Context context, String text) {
        showToast(context, text, 0);
    }

    public static void showToast(Context context, int textId) {
        showToast(context, context.getResources().getString(textId), 0);
    }

    public static void showToast(Context context, int textId, int durationTime) {
        showToast(context, context.getResources().getString(textId), durationTime);
    }

    public static void showToast(Context context, String text, int durationTime) {
        // The gravity is set again on every call, so a gravity set elsewhere through Toaster is
        // overwritten by the next toast.
        Toaster.setGravity(Gravity.BOTTOM, 0, DisplayUtil.dip2px(DaowayApplication.getContext(), 80.0f));
        Toaster.showShort(text);
    }

    public static void showToast(String text) {
        showToast(null, text);
    }

    public static void showDialog(final Activity context, final String text) {
        showDialog(context, text, null);
    }

    public static void showDialog(final Activity context, final String text, final View.OnClickListener listener) {
        showDialog(context, "还有点问题", text, "我知道了", listener);
    }

    public static void showDialog(final Activity context, final String title, final String text, final View.OnClickListener listener) {
        showDialog(context, title, text, "我知道了", listener);
    }

    public static void showDialog(final Activity context, final String title, final String text, final String rightButtonStr, final View.OnClickListener listener) {

        // Empty text or a missing Activity ends the call before anything is posted.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (context == null) {
            return;
        }
        try {
            // The runnable runs 200 ms later on the main looper. Exceptions thrown inside it
            // happen then, on that thread, and are not caught by this try.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                // Checked when the runnable runs, because the activity may start finishing during
                // the delay.
                if (context.isFinishing()) {
                    return;
                }
                final MyAlertDialog builder = new MyAlertDialog(context);
                builder.setCanceledOnTouchOutside(false);
                builder.setCancelable(false);
                builder.setTitle(title);
                builder.setMessage(text);
                // The caller's listener runs before the dialog is dismissed.
                builder.setPositiveButton(rightButtonStr, v -> {
                    if (listener != null) {
                        listener.onClick(v);
                    }
                    builder.dismiss();
                });
            }, 200);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * dialog为true时显示对话框方式,false弹当下toast
     */
    public static void showToast(Activity context, String text, boolean dialog) {
        // true routes to the dialog with its default title and button, and false to the short
        // toast.
        if (dialog) {
            showDialog(context, text);
        } else {
            showToast(context, text);
        }
    }
}
