/*
 * Shows a non-cancelable, full-width dialog with a progress bar, percentage text and an optional
 * message, dimming the screen behind it. setProgress can be called from any thread because it
 * posts its view updates to the activity's UI thread.
 */
package com.android.activity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.control.tool.MyTextUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;

import java.util.Locale;

public class MyProgressPercentDialog {
	private Dialog mDialog;
	private final Activity activity;
	private TextView tvPercent;
	private ProgressBar progressBar;
	private TextView tvMsg;

	public MyProgressPercentDialog(Activity activity) {
		this.activity = activity;
		initDialog();
	}

	private void initDialog() {
		mDialog = new Dialog(activity, R.style.dialog_no_title);
		mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mDialog.setCanceledOnTouchOutside(false);
		mDialog.setCancelable(false);
		View rootView = View.inflate(activity, R.layout.dialog_progress_percent_layout, null);
		tvPercent = rootView.findViewById(R.id.progress_tv_percent);
		progressBar = rootView.findViewById(R.id.progress_bar);
		tvMsg = rootView.findViewById(R.id.progress_tv_msg);
		mDialog.setContentView(rootView);
		Window window = mDialog.getWindow();
		if (window != null) {
			// The window spans the screen width and dims what lies behind it by 0.7.
			window.getAttributes().width =
					Util.getScreenWidth(activity);
			window.getAttributes().dimAmount = 0.7F;
		}
	}

	/**
	 * show dialog
	 */
	public void show() {
		if (mDialog != null && !mDialog.isShowing()) {
			mDialog.show();
		}
	}

	/**
	 * dismiss dialog
	 */
	public void dismiss() {
		if (mDialog != null) {
			mDialog.dismiss();
		}
	}

	/**
	 * Updates only the number and the bar, keeping whatever message is already shown.
	 */
	public void setProgress(int progress) {
		setProgress(progress, null);
	}
	/**
	 * progress 设置进度
	 * @param progress  进度
	 * @param message   消息
	 */
	public void setProgress(int progress, final String message) {
		// Without an activity there is no UI thread to post to, so the update is skipped.
		if (activity == null) {
			return;
		}
		activity.runOnUiThread(() -> {
			try {
				// For example, 45 is shown as "45%" and sets the bar to 45; an empty or null
				// message keeps the previous text.
				tvPercent.setText(String.format(Locale.CHINA, "%d%%", progress));
				progressBar.setProgress(progress);
				if (!MyTextUtil.isEmptyString(message)) {
					tvMsg.setText(message);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		});
	}
}
