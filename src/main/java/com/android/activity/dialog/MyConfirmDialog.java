/*
 * Builds and immediately shows a confirm dialog with a title, a message, an optional custom view
 * and three alternative button rows, of which only one is visible at a time. The constructor
 * inflates the layout and stores each view in a field, and the setters then change those views.
 * Each negative or positive setter writes to the buttons of both row one and row two, so whichever
 * two-button row is visible carries the same text, colour and listener. setButtonStyleBtn picks
 * between those two rows, and setMultiButton3 hides both and shows the three-button row. If the
 * constructor returns early, the fields stay null and the null-checked setters do nothing.
 */
package com.android.activity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.control.tool.DisplayUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;

/**
 * 自定义样式 Confirm Dialog
 */
public class MyConfirmDialog {

    /**
     * Stays null when the constructor returns early, and every dialog-level method checks it
     * first.
     */
    private Dialog mDialog;
    private TextView titleView;
    private TextView messageView;
    private LinearLayout userDefinedLayout;

    private TextView cancel;
    private TextView confirm;

    /**
     * Second two-button row; it mirrors cancel and confirm, and each two-button setter updates
     * both pairs.
     */
    private TextView cancel_2;
    private TextView confirm_2;

    /**
     * Buttons of the three-button row, set only through setMultiButton3.
     */
    private TextView confirm_3_1;
    private TextView confirm_3_2;
    private TextView cancel_3;
    private ImageView ivClose;


    /**
     * Containers of the three button rows; the methods that switch rows show one and hide the
     * others.
     */
    private View btnLayout_1;
    private View btnLayout_2;
    private View btnLayout_3;
    /**
     * Divider beside the cancel button in row one, hidden together with it in
     * setHideNegativeButton.
     */
    private View cancelLine;

    /**
     * A non-null ctx must be an Activity, because it is cast to check isFinishing; a finishing
     * activity gets no dialog at all.
     */
    public MyConfirmDialog(Context ctx) {
        if (ctx == null || ((Activity) ctx).isFinishing()) {
            return;
        }
        mDialog = new Dialog(ctx, R.style.dialog_no_title);
        mDialog.requestWindowFeature(1);
        mDialog.setCanceledOnTouchOutside(false);
        // The dialog is already showing when construction ends, so callers configure it while it
        // is visible, and show() only matters after a dismiss.
        mDialog.show();

        Window window = mDialog.getWindow();
        if (window == null) {
            return;
        }
        int screenWidth = Util.getScreenWidth(ctx);
        window.setContentView(R.layout.view_alert_dialog);
        userDefinedLayout = (LinearLayout) window.findViewById(R.id.user_defined_ll);
        titleView = (TextView) window.findViewById(R.id.tv_title);

        btnLayout_1 = window.findViewById(R.id.buttonLayout);
        btnLayout_2 = window.findViewById(R.id.buttonLayout_2);
        btnLayout_3 = window.findViewById(R.id.buttonLayout_3);
        cancelLine = window.findViewById(R.id.btn_cancle_line);

        cancel = (TextView) window.findViewById(R.id.but_login_cancel);
        confirm = (TextView) window.findViewById(R.id.but_login_confirm);

        cancel_2 = (TextView) window.findViewById(R.id.but_login_cancel_2);
        confirm_2 = (TextView) window.findViewById(R.id.but_login_confirm_2);

        confirm_3_1 = (TextView) window.findViewById(R.id.but_confirm_3_1);
        confirm_3_2 = (TextView) window.findViewById(R.id.but_confirm_3_2);
        cancel_3 = (TextView) window.findViewById(R.id.but_cancel_3);
        ivClose = (ImageView) window.findViewById(R.id.iv_close);
        View layoutAlertDialog = window.findViewById(R.id.layout_alert_dialog);
        // The width is three quarters of the screen, capped by the pixel size of 300dp; for a
        // 1080-pixel screen where dip2px returns 900, width = min(810, 900) = 810.
        int width = Math.min((int) (screenWidth * 0.75), DisplayUtil.dip2px(ctx, 300f));
        layoutAlertDialog.setLayoutParams(new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT));
        //提示信息样式设置
        messageView = (TextView) window.findViewById(R.id.message);

        // The close icon always dismisses, whatever listeners the buttons carry.
        ivClose.setOnClickListener(v -> MyConfirmDialog.this.dismiss());

    }

    public void setMsgViewGravity(int gravity) {
        if (null != messageView) {
            messageView.setGravity(gravity);
        }
    }

    /**
     * true shows row two and false shows row one; row three keeps its current visibility.
     */
    public void setButtonStyleBtn(boolean isButtonStyle) {
        if (null == btnLayout_1 || null == btnLayout_2) {
            return;
        }
        if (isButtonStyle) {
            btnLayout_1.setVisibility(View.GONE);
            btnLayout_2.setVisibility(View.VISIBLE);
        } else {
            btnLayout_1.setVisibility(View.VISIBLE);
            btnLayout_2.setVisibility(View.GONE);
        }
    }

    /**
     * 标题资源引入
     */
    public void setTitle(int titleId) {
        if (titleView != null) {
            titleView.setText(titleId);
        }
        // Visibility is recomputed after the text is set, so a resource holding empty text hides
        // the title.
        refreshTextViewVisibility(titleView);
    }

    public void setTitle(String title) {
        // The literal text "null" is treated like a null reference, so the title is hidden rather
        // than displaying that word.
        if (title == null || "null".equals(title)) {
            title = "";
        }
        if (titleView != null) {
            titleView.setText(title);
        }
        refreshTextViewVisibility(titleView);
    }

    public void setMessage(int textId) {
        if (messageView != null) {
            messageView.setText(textId);
        }
        refreshTextViewVisibility(messageView);
    }

    public void setMessage(String message) {
        if (message == null || "null".equals(message)) {
            message = "";
        }
        if (messageView != null) {
            messageView.setText(message);
        }
        refreshTextViewVisibility(messageView);
    }

    public void setMessage(SpannableString spanMsg) {
        // A null span returns early and leaves the current message and its visibility unchanged.
        if (spanMsg == null)
            return;
        if (messageView != null) {
            // LinkMovementMethod lets clickable spans in the message respond to taps.
            messageView.setMovementMethod(LinkMovementMethod.getInstance());
            messageView.setText(spanMsg, TextView.BufferType.SPANNABLE);
        }
        refreshTextViewVisibility(messageView);
    }

    /**
     * 设置提示信息大小
     */
    public void setMessageTextSize(float textSize) {
        if (messageView != null) {
            // The size is read in sp, so it scales with the user's font setting.
            messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
    }

    public void refreshTextViewVisibility(TextView tv) {
        if (tv == null) {
            return;
        }
        // Empty text makes the view GONE, so it takes no space and the remaining views close up.
        if (TextUtils.isEmpty(tv.getText().toString())) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
        }
    }

    public void setUserDefinedLayout(View customLayout) {
        if (customLayout == null) {
            // This throws even when the dialog was never built, before the null check on the
            // container.
            throw new NullPointerException("custom layout can't be null!");
        }
        if (userDefinedLayout != null) {
            // addView appends, so repeated calls stack several custom views in the container.
            userDefinedLayout.addView(customLayout);
        }
    }

    public void setShowIvCloseView(boolean isShow) {
        if (null == ivClose) {
            return;
        }
        ivClose.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void setNegativeButtonText(String cancelText) {
        if (cancel != null) {
            cancel.setText(cancelText);
        }

        if (cancel_2 != null) {
            cancel_2.setText(cancelText);
        }
    }


    /**
     * Cancel is hidden in both rows, but only the row-one confirm button gets the btn_8 background
     * in place of the divided look.
     */
    public void setHideNegativeButton() {
        if (cancel != null) {
            cancel.setVisibility(View.GONE);
        }
        if (cancelLine != null) {
            cancelLine.setVisibility(View.GONE);
        }
        if (cancel_2 != null) {
            cancel_2.setVisibility(View.GONE);
        }
        if (null != confirm) {
            confirm.setBackgroundResource(R.drawable.btn_8);
        }

    }

    public void setNegativeButton(String cancelText, View.OnClickListener listener) {
        if (listener == null) {
            // With no listener the button just dismisses; a given listener replaces this, so the
            // dialog stays open unless that listener dismisses it.
            listener = v -> MyConfirmDialog.this.dismiss();
        }
        if (cancel != null) {
            cancel.setText(cancelText);
            cancel.setOnClickListener(listener);
        }
        if (cancel_2 != null) {
            cancel_2.setText(cancelText);
            cancel_2.setOnClickListener(listener);
        }
    }

    public void setPositiveButtonText(String confirmText) {
        if (confirm != null) {
            confirm.setText(confirmText);
        }
        if (confirm_2 != null) {
            confirm_2.setText(confirmText);
        }
    }

    public void setPositiveButtonTextColor(int color) {
        if (confirm != null) {
            confirm.setTextColor(color);
        }
        if (confirm_2 != null) {
            confirm_2.setTextColor(color);
        }
    }

    public void setPositiveButtonTextBold(boolean bold) {
        if (confirm != null) {
            confirm.getPaint().setFakeBoldText(bold);
        }
        if (confirm_2 != null) {
            confirm_2.getPaint().setFakeBoldText(bold);
        }
    }

    public void setPositiveButtonBackgroundResource(int id) {
        if (confirm != null) {
            confirm.setBackgroundResource(id);
        }
        if (confirm_2 != null) {
            confirm_2.setBackgroundResource(id);
        }
    }


    public void setNegativeButtonTextColor(int color) {
        if (cancel != null) {
            cancel.setTextColor(color);
        }
        if (cancel_2 != null) {
            cancel_2.setTextColor(color);
        }
    }

    public void setNegativeButtonTextBold(boolean bold) {
        if (cancel != null) {
            cancel.getPaint().setFakeBoldText(bold);
        }
        if (cancel_2 != null) {
            cancel_2.getPaint().setFakeBoldText(bold);
        }
    }

    public void setNegativeButtonBackgroundResource(int id) {
        if (cancel != null) {
            cancel.setBackgroundResource(id);
        }
        if (cancel_2 != null) {
            cancel_2.setBackgroundResource(id);
        }
    }


    public void setPositiveButton(String confirmText, View.OnClickListener listener) {
        if (listener == null) {
            // Same default as the negative button: a null listener turns the button into a plain
            // dismiss.
            listener = v -> MyConfirmDialog.this.dismiss();
        }
        if (confirm != null) {
            confirm.setText(confirmText);
            confirm.setOnClickListener(listener);
        }
        if (confirm_2 != null) {
            confirm_2.setText(confirmText);
            confirm_2.setOnClickListener(listener);
        }
    }


    public void setMultiButton3(String btn1Str, String btn2Str, String cancelStr,
                                View.OnClickListener listener1,
                                View.OnClickListener listener2) {

        // Passing null as the cancel listener makes the cancel button fall back to dismissing.
        setMultiButton3(btn1Str, btn2Str, cancelStr, listener1, listener2, null);
    }

    public void setMultiButton3(String btn1Str, String btn2Str, String cancelStr,
                                View.OnClickListener listener1,
                                View.OnClickListener listener2,
                                View.OnClickListener cancelListener

    ) {
        // Rows one and two are hidden, so the two-button setters have no visible effect after this
        // call.
        btnLayout_1.setVisibility(View.GONE);
        btnLayout_2.setVisibility(View.GONE);
        btnLayout_3.setVisibility(View.VISIBLE);

        confirm_3_1.setText(btn1Str);
        // Unlike the cancel button, listener1 and listener2 get no dismiss fallback and are
        // attached exactly as passed.
        confirm_3_1.setOnClickListener(listener1);
        confirm_3_2.setText(btn2Str);
        confirm_3_2.setOnClickListener(listener2);

        if (cancelListener == null) {
            cancelListener = v -> MyConfirmDialog.this.dismiss();
        }

        cancel_3.setText(cancelStr);
        cancel_3.setOnClickListener(cancelListener);


    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        if (mDialog != null) {
            // The dialog holds one dismiss listener, so each call replaces the previous one.
            mDialog.setOnDismissListener(onDismissListener);
        }
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public void show() {
        // The isShowing check keeps a second show() from acting on a dialog the constructor
        // already displayed.
        if (mDialog == null || mDialog.isShowing()) {
            return;
        }
        mDialog.show();
    }

    public void setCancelable(boolean isCancel) {
        if (mDialog != null) {
            // This controls whether the back key closes the dialog; touches outside stay disabled
            // unless setCanceledOnTouchOutside changes them.
            mDialog.setCancelable(isCancel);
        }
    }

    public void setCanceledOnTouchOutside(boolean isCancel) {
        if (mDialog != null) {
            mDialog.setCanceledOnTouchOutside(isCancel);
        }
    }
}
