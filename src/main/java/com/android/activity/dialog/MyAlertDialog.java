/*
 * Builds a one-button alert dialog that is shown as soon as it is constructed and can't be
 * cancelled by back or by an outside touch. Its title, message and button are filled in afterwards
 * through the setters. When the context is a finishing Activity, no dialog is created, and every
 * setter and control method then does nothing because of its null check.
 */
package com.android.activity.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.control.tool.DisplayUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;

public class MyAlertDialog {

    private Dialog mDialog;
    private Context context;
    private TextView titleView;
    private TextView messageView;
    private TextView confirm;

    @SuppressLint("InflateParams")
    public MyAlertDialog(Context context) {
        this.context = context;
        if (context != null) {
            try {
                // The cast assumes an Activity; any other Context throws here, the exception is
                // caught and printed, and the dialog is still built.
                if (((Activity) context).isFinishing()) {
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            mDialog = new Dialog(context, R.style.dialog_no_title);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setCancelable(false);
            // show() comes before setContentView, so the window exists by the time the layout and
            // views are looked up from it.
            mDialog.show();
            Window window = mDialog.getWindow();
            // 获取屏幕宽度
            int widthPixels = Util.getScreenWidth(context);
            // 设置对话框的布局为上面自定义的布局文件
            window.setContentView(R.layout.view_confirm_dialog);
            // 获取布局文件中确定控件
            confirm = (TextView) window.findViewById(R.id.but_login_confirm_con);
            // 设置对话框的框框的布局参数，不设置的话对话框显示的时候会很小
            View mDialogLayout = window.findViewById(R.id.layout_alert_dialog);
            // 设置对话框的宽度为屏幕宽度的四分之三，最大300dp
            int dialogWidth = Math.min((int) (widthPixels * 0.75), DisplayUtil.dip2px(context, 300));
            LayoutParams layoutParams = new FrameLayout.LayoutParams(dialogWidth, LayoutParams.WRAP_CONTENT);
            mDialogLayout.setLayoutParams(layoutParams);
            titleView = (TextView) window.findViewById(R.id.confirm_title);
            messageView = (TextView) window.findViewById(R.id.confirm_message);
        }
    }

    public void setMsgViewGravity(int gravity) {
        if (messageView == null) {
            return;
        }
        messageView.setGravity(gravity);
    }

    public void setTitle(String str) {
        if (titleView == null) {
            return;
        }
        // An empty or null title hides the title view instead of leaving an empty line.
        if (TextUtils.isEmpty(str)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(str);
        }
    }

    /**
     * Resolves the string and passes it to setTitle(String), which applies the same empty-hides
     * rule.
     */
    public void setTitle(int resId) {
        if (context == null) {
            return;
        }
        setTitle(context.getResources().getString(resId));
    }

    public void setMessage(String str) {
        if (messageView == null) {
            return;
        }
        if (TextUtils.isEmpty(str)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(str);
        }
    }

    public void setMessage(int resId) {
        if (context == null) {
            return;
        }
        setMessage(context.getResources().getString(resId));
    }

    /**
     * Applies both texts only when both views exist; each empty text hides its own view.
     */
    public void setTitleAndMsg(String title, String message) {
        if (titleView == null || messageView == null) {
            return;
        }
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
        if (TextUtils.isEmpty(message)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
        }
    }

    public void setPositiveButton(String mStr, View.OnClickListener mListener) {
        if (confirm == null) {
            return;
        }
        // A null listener falls back to closing the dialog; a null or empty label keeps the
        // layout's own button text.
        if (mListener == null) {
            /*默认点击关闭对话框*/
            mListener = v -> dismiss();
        }
        if (!TextUtils.isEmpty(mStr)) {
            confirm.setText(mStr);
        }
        confirm.setOnClickListener(mListener);
    }

    public void setPositiveButton(View.OnClickListener mListener) {
        setPositiveButton(null, mListener);
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        if (mDialog == null) {
            return;
        }
        mDialog.setOnDismissListener(listener);
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        if (mDialog != null) {
            mDialog.setCanceledOnTouchOutside(cancel);
        }
    }

    public void setCancelable(boolean cancel) {
        if (mDialog != null) {
            mDialog.setCancelable(cancel);
        }
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public void show() {
        // Guarded so that showing an already visible dialog does nothing.
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public boolean isShowing() {
        if (mDialog != null) {
            return mDialog.isShowing();
        }
        return false;
    }
}
