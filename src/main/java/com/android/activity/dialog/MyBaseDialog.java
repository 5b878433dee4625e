/*
 * Dialog base class that hides the soft keyboard before closing, so the keyboard isn't left open
 * after the dialog is gone.
 */
package com.android.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class MyBaseDialog extends Dialog {

	public MyBaseDialog(Context context) {
		super(context);
	}

	protected MyBaseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	public MyBaseDialog(Context context, int theme) {
		super(context, theme);
	}

	@Override
	public void dismiss() {
		// The keyboard is hidden only when the focused view is an EditText. Failures are swallowed
		// so that super.dismiss() runs in every case.
		View focusView = getCurrentFocus();
		if (focusView instanceof EditText) {
			try {
				InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
			} catch (Exception e) {
			}
		}
		super.dismiss();
	}

}
