/*
 * Builds a confirm dialog with a title, a message, a cancel button and two action buttons, sized
 * to about 80% of the screen width. The constructor shows the dialog immediately, so callers set
 * text and listeners on a dialog that is already visible. An empty title or message hides its
 * view, while an empty button text keeps the label from the layout. A cancel button given no
 * listener falls back to dismissing the dialog.
 */
package com.android.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.control.tool.Util;
import com.android.daowaymerchant.R;

/**
 * @Description 多按钮对话框
 */
public class MyMultiButtonDialog {

	private Context mContext;
	private Dialog mDialog;
	private TextView btnCancel; // 取消
    private TextView btn1;
    private TextView btn2;
	private int screenWidth;
	private TextView titleView, messageView;

	/**
	 * The width is screenWidth / 10 * 8 in integer math with the division first, so 1085 px gives
	 * 108 * 8 = 864 px.
	 */
	public MyMultiButtonDialog(Context context) {
		this.mContext = context;
        mDialog = new Dialog(mContext, R.style.dialog_no_title);
        mDialog.show();
        Window window = mDialog.getWindow();
        screenWidth = Util.getScreenWidth(context);
        window.setContentView(R.layout.view_multi_button_dialog);
        btnCancel = window.findViewById(R.id.but_login_confirm_cancel);
        btn1 = window.findViewById(R.id.but_login_confirm_btn1);
        btn2 = window.findViewById(R.id.but_login_confirm_btn2);
        window.findViewById(R.id.layout_alert_dialog).setLayoutParams(
				new FrameLayout.LayoutParams(screenWidth / 10 * 8, FrameLayout.LayoutParams.WRAP_CONTENT));
		titleView = window.findViewById(R.id.confirm_title);
		messageView = window.findViewById(R.id.confirm_message);
	}

	/**
	 * Takes Gravity constants and applies them to the message text only.
	 */
	public void setMsgViewGravity(int gravity) {
		messageView.setGravity(gravity);
	}

	/**
	 * 设置标题
	 * @param title
	 */
	public void setTitle(String title) {
		if (TextUtils.isEmpty(title)) {
			titleView.setVisibility(View.GONE);
		} else {
			titleView.setVisibility(View.VISIBLE);
			titleView.setText(title);
		}
	}

	/**
	 * 设置标题
	 * @param resId
	 */
	public void setTitle(int resId) {
		// Resolves the string and reuses setTitle(String), so an empty resource string hides the
		// title too.
		setTitle(mContext.getResources().getString(resId));
	}

	/**
	 * 设置内容
	 * @param message
	 */
	public void setMessage(String message) {
		if (TextUtils.isEmpty(message)) {
			messageView.setVisibility(View.GONE);
		} else {
			messageView.setVisibility(View.VISIBLE);
			messageView.setText(message);
		}
	}

	/**
	 * 设置内容
	 * @param resId
	 */
	public void setMessage(int resId) {
		setMessage(mContext.getResources().getString(resId));
	}

	/**
	 * 设置标题和内容
	 * @param title
	 * @param message
	 */
	public void setTitleAndMsg(String title, String message) {
		// Applies the same hide-when-empty rules as setTitle and setMessage, both in one call.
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

	/**
     * 设置取消按钮
     * @param text
     * @param listener
     */
    public void setCancelButton(String text, android.view.View.OnClickListener listener) {
    	// With no listener, the cancel button simply dismisses the dialog.
    	if (listener == null) {
    		listener = new android.view.View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dismiss();
				}
			};
		}
        // An empty text keeps the button's current label.
        if(!TextUtils.isEmpty(text)){
        	btnCancel.setText(text);
		}
        btnCancel.setOnClickListener(listener);
    }

    /**
     * 设置按钮1
     * @param text
     * @param listener
     */
    public void setButton1(String text, android.view.View.OnClickListener listener) {
        if (listener == null) {
            new RuntimeException("listener is null");
        }
        // An empty text leaves the label from the layout.
        if(!TextUtils.isEmpty(text)){
			btn1.setText(text);
		}
        btn1.setOnClickListener(listener);
    }

	/**
	 * 设置按钮2
	 * @param text
	 * @param listener
	 */
    public void setButton2(String text, android.view.View.OnClickListener listener) {
        if (listener == null) {
            new RuntimeException("listener is null");
        }

		if(!TextUtils.isEmpty(text)){
			btn2.setText(text);
		}
        btn2.setOnClickListener(listener);
    }

	/**
     * 取消按钮
     * listener
     */
    public void setCancelButton(android.view.View.OnClickListener listener) {

    	// Keeps the cancel button's label and sets only the listener; null falls back to
    	// dismissing.
    	setCancelButton(null, listener);
    }
    
    /**
     * dialog消失监听
     * @param listener
     */
	public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
		mDialog.setOnDismissListener(listener);
	}

	public void setCanceledOnTouchOutside(boolean bool){
		if (mDialog != null) {
			mDialog.setCanceledOnTouchOutside(bool);
		}
	}

	/**
	 * 设置点击外部和返回键是否点击消失
	 * @param cancelable
	 */
	public void setCancelable(boolean cancelable){
		if (mDialog != null) {
			mDialog.setCancelable(cancelable);
		}

	}

    /**
     * Calls mDialog with no null check, relying on the constructor always assigning it.
     */
    public void dismiss(){
        mDialog.dismiss();
    }
}
