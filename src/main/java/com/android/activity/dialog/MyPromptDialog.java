/*
 * A one-button prompt dialog built through the nested Builder, which only records settings until
 * build() passes itself to the private constructor. The constructor creates the Dialog, inflates
 * the prompt layout and applies the title, message, message gravity, button and show/dismiss
 * listeners through private setters. If the context is null, is not an Activity, or is a finishing
 * Activity, no Dialog is created. In that case dismiss, show and isShowing do nothing or report
 * false, because each checks mDialog for null first. The window width is then capped to the
 * smaller of three quarters of the screen and 300dp.
 */
package com.android.activity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.android.control.tool.DisplayUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;

/**
 * 提示框
 */

public class MyPromptDialog {
	/**
	 * Stays null when construction bails out early, and every public method relies on that null
	 * check.
	 */
	private Dialog mDialog;
	private final Context context;
	private TextView titleView, messageView, confirm;

	private MyPromptDialog(Builder builder) {
		context = builder.context;
		if (null == context) {
			return;
		}

		// 如果当前是 Activity 并且已经关闭了，就不再创建 Dialog
		try {
			// A non-Activity context makes this cast throw ClassCastException, which the catch
			// below turns into the same early return.
			if (((Activity)context).isFinishing())
				return;
		} catch (Exception e) {
			return;
		}


		mDialog = new Dialog(context, R.style.dialog_no_title);
		mDialog.setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
		mDialog.setCancelable(builder.cancelable);
		mDialog.setContentView(R.layout.view_prompt_dialog);
		titleView = (TextView) mDialog.findViewById(R.id.prompt_title);
		messageView = (TextView) mDialog.findViewById(R.id.prompt_message);
		confirm = (TextView) mDialog.findViewById(R.id.prompt_confirm);

		// A literal string wins over a resource id, but the Builder setters reset the other form,
		// so normally only one of them is set; -1 means no resource id.
		if (null != builder.title) {
			setTitle(builder.title);
		} else if (-1 != builder.titleResId) {
			setTitle(builder.titleResId);
		}

		if (null != builder.message) {
			setMessage(builder.message);
		} else if (-1 != builder.messageResId) {
			setMessage(builder.messageResId);
		}

		// -1 means the layout's own gravity is kept.
		if (-1 != builder.msgGravity) {
			setMsgViewGravity(builder.msgGravity);
		}

		// With no text the button keeps the label from the layout; a null listener is replaced by
		// one that dismisses the dialog.
		if (null != builder.positiveButtonText) {
			setPositiveButton(builder.positiveButtonText,
					builder.positiveButtonListener);
		} else {
			setPositiveButton(builder.positiveButtonListener);
		}

		if (null != builder.onShowListener) {
			setOnShowListener(builder.onShowListener);
		}

		if (null != builder.onDismissListener) {
			setOnDismissListener(builder.onDismissListener);
		}

		Window window = mDialog.getWindow();
		if (null != window) {
			double w = Util.getScreenWidth(context);
			// Example: on a 1080px-wide screen, 0.75 gives 810px; if 300dp converts to 900px on
			// that device, the width becomes 810px, otherwise the smaller dp value wins.
			window.getAttributes().width = Math.min((int) (w * 0.75), DisplayUtil.dip2px(context, 300.0F));
		}
	}

	private void setMsgViewGravity(int msgGravity) {
		if (null == messageView) {
			return;
		}

		messageView.setGravity(msgGravity);
	}

	private void setTitle(String str) {
		if (null == titleView) {
			return;
		}

		// A null or empty title hides the title view instead of showing a blank line.
		if (TextUtils.isEmpty(str)) {
			titleView.setVisibility(View.GONE);
			return;
		}

		titleView.setVisibility(View.VISIBLE);
		titleView.setText(str);
	}

	private void setTitle(int resId) {

		if (null == context) {
			return;
		}
		setTitle(context.getResources().getString(resId));
	}

	private void setMessage(String str) {
		if (null == messageView) {
			return;
		}

		// Same rule as the title: a null or empty message hides the message view.
		if (TextUtils.isEmpty(str)) {
			messageView.setVisibility(View.GONE);
			return;
		}

		messageView.setVisibility(View.VISIBLE);
		messageView.setText(str);
	}

	private void setMessage(int resId) {
		if (null == context) {
			return;
		}

		setMessage(context.getResources().getString(resId));
	}

	private void setTitleAndMsg(String titleStr, String msgStr) {
		if (null == titleView || null == messageView) {
			return;
		}

		if (TextUtils.isEmpty(titleStr)) {
			titleView.setVisibility(View.GONE);
		} else {
			titleView.setVisibility(View.VISIBLE);
			titleView.setText(titleStr);
		}

		if (TextUtils.isEmpty(msgStr)) {
			messageView.setVisibility(View.GONE);
		} else {
			messageView.setVisibility(View.VISIBLE);
			messageView.setText(msgStr);
		}
	}

	private void setPositiveButton(String text, View.OnClickListener listener) {
		if (null == confirm) {
			return;
		}

		// Without a caller listener, tapping the button just closes the dialog.
		if (listener == null) {
			listener = view -> dismiss();
		}

		// An empty or null text leaves the layout's default button label in place.
		if (!TextUtils.isEmpty(text)) {
			confirm.setText(text);
		}
		confirm.setOnClickListener(listener);
	}

	private void setPositiveButton(View.OnClickListener listener) {
		setPositiveButton(null, listener);
	}

	private void setOnShowListener(DialogInterface.OnShowListener listener) {
		if (null == mDialog) {
			return;
		}

		mDialog.setOnShowListener(listener);
	}

	private void setOnDismissListener(DialogInterface.OnDismissListener listener) {
		if (null == mDialog) {
			return;
		}

		mDialog.setOnDismissListener(listener);
	}

	public void dismiss() {
		if (null != mDialog) {
			mDialog.dismiss();
		}
	}

	/**
	 * The isShowing guard makes repeated calls harmless instead of showing the same dialog twice.
	 */
	public void show() {
		if (null != mDialog) {
			if (!mDialog.isShowing()) {
				mDialog.show();
			}
		}
	}

	public boolean isShowing() {
		return null != mDialog && mDialog.isShowing();
	}

	/**
	 * Collects options only; nothing touches views until build().
	 */
	public static class Builder {
		private final Context context;
		private String title;
		private String message;
		private String positiveButtonText;
		private DialogInterface.OnDismissListener onDismissListener;
		private DialogInterface.OnShowListener onShowListener;
		private View.OnClickListener positiveButtonListener;
		/**
		 * -1 marks "no resource id", so the string field or the layout default is used instead.
		 */
		private int titleResId = -1;
		private int messageResId = -1;
		/**
		 * Both default to false, so unless enabled the dialog closes only through its button or
		 * dismiss().
		 */
		private boolean canceledOnTouchOutside = false;
		private boolean cancelable = false;
		private int msgGravity = -1;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setTitle(String title) {
			this.title = title;
			this.titleResId = -1;
			return this;
		}

		public Builder setTitle(int resId) {
			this.titleResId = resId;
			this.title = null;
			return this;
		}

		public Builder setMessage(String message) {
			this.message = message;
			this.messageResId = -1;
			return this;
		}

		public Builder setMessage(int resId) {
			this.messageResId = resId;
			this.message = null;
			return this;
		}

		public Builder setTitleAndMsg(String titleStr, String msgStr) {
			this.title = titleStr;
			this.message = msgStr;

			this.titleResId = -1;
			this.messageResId = -1;
			return this;
		}

		public Builder setPositiveButton(String text, View.OnClickListener listener) {
			this.positiveButtonText = text;
			this.positiveButtonListener = listener;
			return this;
		}

		public Builder setPositiveButton(View.OnClickListener listener) {
			return setPositiveButton(null, listener);
		}

		public Builder setOnShowListener(DialogInterface.OnShowListener listener) {
			this.onShowListener = listener;
			return this;
		}

		public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
			this.onDismissListener = listener;
			return this;
		}

		public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
			this.canceledOnTouchOutside = canceledOnTouchOutside;
			return this;
		}

		public Builder setCancelable(boolean cancelable) {
			this.cancelable = cancelable;
			return this;
		}

		public Builder setMsgViewGravity(int gravity) {
			this.msgGravity = gravity;
			return this;
		}

		/**
		 * Always returns an instance, even when no Dialog could be created for the given context.
		 */
		public MyPromptDialog build() {
			return new MyPromptDialog(this);
		}
	}
}
