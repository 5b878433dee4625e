/*
 * Bottom sheet dialog that every constructor sets up the same way: no title, fully expanded, and
 * not draggable or hideable, so the user can't swipe it away. It also sets its own window
 * animation, and a light navigation bar on Android 8.0 and up.
 */
package com.android.activity.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import com.android.daowaymerchant.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Objects;

public class MyBottomSheetDialog extends BottomSheetDialog {

	public MyBottomSheetDialog(@NonNull Context context) {
		// Uses the transparent bottom sheet theme; the other two constructors take the theme or
		// cancel options from the caller.
		super(context, R.style.TrasnsparentBottomSheetDialog);
		init();
	}

	protected MyBottomSheetDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		init();
	}

	public MyBottomSheetDialog(@NonNull Context context, int themeResId) {
		super(context, themeResId);
		init();
	}

	private void init() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getBehavior().setDraggable(false);
		getBehavior().setHideable(false);
		getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
		Window window = getWindow();
		if (window != null) {
			// The light navigation bar flag exists only from API 26 (O), so older devices skip it.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
			}
			window.setWindowAnimations(R.style.shareBottomDialogWindowAnim);
		}
	}

	@Override
	public <T extends View> T findViewById(int id) {
		return Objects.requireNonNull(super.findViewById(id));
	}

}
