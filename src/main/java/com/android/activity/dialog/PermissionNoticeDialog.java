/*
 * Shows a top-anchored notice card with a title and description through one shared instance from
 * getInstance(). Each showDialog call dismisses the previous dialog, builds a new full-screen
 * Dialog with a transparent status bar for the given activity, fills the texts and schedules the
 * show 150 ms later on the main thread. showStatus links showDialog and dismiss: the delayed show
 * runs only while it is still 1, so a dismiss inside that window cancels it.
 */
package com.android.activity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.application.DaowayApplication;
import com.android.control.tool.DisplayUtil;
import com.android.control.tool.MyTextUtil;
import com.android.daowaymerchant.R;

public class PermissionNoticeDialog {
    private static PermissionNoticeDialog instance;
    private TextView tvTitle;
    private TextView tvDesc;
    private Dialog mDialog;
    /**
     * 1 while a show is pending or active, 0 after dismiss.
     */
    private int showStatus;

    public static PermissionNoticeDialog getInstance() {
        if (instance == null) {
            synchronized (PermissionNoticeDialog.class) {
                if (instance == null) {
                    instance = new PermissionNoticeDialog();
                }
            }
        }
        return instance;
    }

    private PermissionNoticeDialog() {
    }

    private void createDialog(Activity activity) throws Exception {
        mDialog = new Dialog(activity, R.style.dialog_no_title);
        // Window features must be requested before setContentView adds content; the platform
        // throws otherwise.
        mDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setContentView(R.layout.permission_float_window_view);
        mDialog.findViewById(R.id.permission_float_layout)
                .setBackground(MyTextUtil.getGradientDrawable(0xFFEFF9FB, 8));
        tvTitle = mDialog.findViewById(R.id.permission_float_tv_title);
        tvDesc = mDialog.findViewById(R.id.permission_float_tv_desc);

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mDialog
                .findViewById(R.id.permission_float_layout).getLayoutParams();
        // Places the card 54dp below the status bar, since the window set up below lays its
        // content out under the status bar.
        params.topMargin = DisplayUtil.dip2px(activity, 54) + DaowayApplication.getStatusHeight();

        Window window = mDialog.getWindow();
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);

            WindowManager.LayoutParams attr = window.getAttributes();
            attr.width = WindowManager.LayoutParams.MATCH_PARENT;
            attr.height = WindowManager.LayoutParams.MATCH_PARENT;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                attr.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }
            // Content lays out behind the status bar, and the light-status-bar flag gives dark
            // status bar icons over the light background.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.setAttributes(attr);
            window.setWindowAnimations(R.style.shareTopDialogWindowAnim);
        }
    }

    public void showDialog(Activity activity, String titleStr, String descStr) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Nothing is shown only when both texts are empty; one non-empty text is enough, and the
        // empty one is hidden.
        if (MyTextUtil.isEmptyString(titleStr)
                && MyTextUtil.isEmptyString(descStr)) {
            return;
        }
        // Drops any earlier dialog first so only one notice exists at a time, then marks the new
        // one as pending.
        this.dismiss();
        this.showStatus = 1;
        try {
            this.createDialog(activity);
            if (!MyTextUtil.isEmptyString(titleStr)) {
                tvTitle.setText(titleStr);
                tvTitle.setVisibility(View.VISIBLE);
            } else {
                tvTitle.setVisibility(View.GONE);
            }

            if (!MyTextUtil.isEmptyString(descStr)) {
                tvDesc.setText(descStr);
                tvDesc.setVisibility(View.VISIBLE);
            } else {
                tvDesc.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The delayed show still runs if building failed partway, as long as mDialog had been
        // assigned before the failure.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            try {
                if (showStatus == 1
                        && mDialog != null
                        && !mDialog.isShowing()) {
                    mDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, 150);
    }

    public void dismiss() {
        try {
            this.showStatus = 0;
            if (mDialog != null) {
                mDialog.dismiss();
            }
            // Cleared after dismissing so a still-pending delayed show finds no dialog to show.
            mDialog = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
