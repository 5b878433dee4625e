/*
 * Wraps a full-screen-styled Dialog with the welcome layout, not cancellable unless setCancelable
 * is called, and guards each call against a null dialog.
 */
package com.android.activity.dialog;

import android.app.Dialog;
import android.content.Context;

import com.android.daowaymerchant.R;

public class MyBackLoginDialog {

	private Dialog dialog;

	@SuppressWarnings("deprecation")
	public MyBackLoginDialog(Context context) {
		dialog = new Dialog(context, R.style.MyBackLoginStyle);
		dialog.setContentView(R.layout.activity_welcome);
		dialog.setCancelable(false);
	}

	public void setCancelable(boolean cancelable) {
		if (dialog != null) {
			dialog.setCancelable(cancelable);
		}
	}

	public void show() {
		if (dialog != null) {
			dialog.show();
		}
	}

	public void dismiss() {
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	public void cancel() {
		if (dialog != null) {
			dialog.cancel();
		}
	}

}
