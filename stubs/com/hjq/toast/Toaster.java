// Stand-in for getActivity's Toaster (not served by any registry): shows toasts with Android's
// Toast, using the view of the style given to init. Callable from any thread; a new toast
// replaces the one showing.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.config.IToastStyle;

public final class Toaster {
    private static Application sApplication;
    private static IToastStyle<?> sStyle;
    private static Integer sGravity;
    private static int sXOffset;
    private static int sYOffset;
    private static Toast sToast;

    private Toaster() {
    }

    public static void init(Application application, IToastStyle<?> style) {
        sApplication = application;
        sStyle = style;
    }

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        sGravity = gravity;
        sXOffset = xOffset;
        sYOffset = yOffset;
    }

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    private static void show(CharSequence text, int duration) {
        if (sApplication == null || TextUtils.isEmpty(text)) {
            return;
        }
        Runnable task = () -> {
            if (sToast != null) {
                sToast.cancel();
            }
            sToast = makeToast(text, duration);
            sToast.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }

    @SuppressWarnings("deprecation")
    private static Toast makeToast(CharSequence text, int duration) {
        View view = sStyle == null ? null : sStyle.createView(sApplication);
        TextView message = view instanceof TextView ? (TextView) view
                : view != null ? view.findViewById(android.R.id.message) : null;
        Toast toast;
        if (message == null) {
            toast = Toast.makeText(sApplication, text, duration);
        } else {
            message.setText(text);
            toast = new Toast(sApplication);
            toast.setView(view);
            toast.setDuration(duration);
            toast.setMargin(sStyle.getHorizontalMargin(), sStyle.getVerticalMargin());
        }
        if (sGravity != null) {
            toast.setGravity(sGravity, sXOffset, sYOffset);
        } else if (sStyle != null) {
            toast.setGravity(sStyle.getGravity(), sStyle.getXOffset(), sStyle.getYOffset());
        }
        return toast;
    }
}
