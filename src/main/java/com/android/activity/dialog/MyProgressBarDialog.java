/*
 * Wraps a non-cancelable dialog that plays a frame animation while loading. It closes itself ten
 * seconds after each show unless auto-dismiss has been turned off. The animation starts on show
 * and stops on dismiss, cancel or timeout. With the background option, the panel gets its own
 * drawable and the screen behind is not dimmed.
 */
package com.android.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.widget.ImageView;

import com.android.daowaymerchant.R;

public class MyProgressBarDialog {
	private Dialog dialog;
	/**
	 * Read when the timer fires, not when it is scheduled, so setAotoDismiss(false) takes effect
	 * any time before the ten seconds run out.
	 */
	private boolean isTimeOutDismiss = true;
	private AnimationDrawable animator;

	public MyProgressBarDialog(Context context, boolean hasBackground) {
		dialog = new Dialog(context, R.style.MyDialogStyle);
		dialog.setContentView(R.layout.dialog_progress);
		dialog.setCancelable(false);
		dialog.setOnShowListener(new MyOnShowListener());
		ImageView iv = (ImageView) dialog.findViewById(R.id.iv_progress);
		// The layout's progress image must hold an AnimationDrawable, or this cast throws
		// ClassCastException.
		animator = (AnimationDrawable) iv.getDrawable();
		if (hasBackground){
			dialog.findViewById(R.id.progress_layout).setBackgroundResource(R.drawable.progressbar_dialog_bg);
			setDialogDimAmount(0f);
		}
	}

	public MyProgressBarDialog(Context context) {
		this(context, false);
	}

	public void setDialogDimAmount(float dimAmount) {
		if (dialog != null) {
			Window window = dialog.getWindow();
			if (window != null) {
				window.setDimAmount(dimAmount);
			}
		}
	}

	public void setCancelable(boolean bool) {
		try {
			if (dialog != null) {
				dialog.setCancelable(bool);
			}
		} catch (Exception e) {

		}
	}

	public void show() {
		try {
			// Showing again while visible only restarts the animation; exceptions from show are
			// swallowed.
			if (dialog != null && !dialog.isShowing()) {
				dialog.show();
			}
			if (animator != null) {
				animator.start();
			}
		} catch (Exception e) {

		}
	}

	public void dismiss() {
		if (animator != null) {
			animator.stop();
		}
		if (dialog != null){
			dialog.dismiss();
		}
	}

	/**
	 * Unlike dismiss, Dialog.cancel also notifies any cancel listener before closing; exceptions
	 * here are swallowed.
	 */
	public void cancel() {
		try {
			if (animator != null) {
				animator.stop();
			}
			if (dialog != null) {
				dialog.cancel();
			}
		} catch (Exception e) {

		}
	}
	
	public void setAotoDismiss(boolean isTimeOutDismiss) {
		this.isTimeOutDismiss = isTimeOutDismiss;
	}

	private class MyOnShowListener implements DialogInterface.OnShowListener {
		@Override
		public void onShow(DialogInterface dialogInterface) {
			// Schedules the 10000 ms timeout on the main looper each time the dialog is shown.
			new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
				public void run() {
					try {
						if (dialog != null && dialog.isShowing() && isTimeOutDismiss) {
							if (animator != null) {
								animator.stop();
							}
							dialog.dismiss();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			}, 10000);
		}
	}
}
