/*
 * Requires two back presses within 2000 ms to finish; a single press only shows a hint toast.
 */
package com.android.activity;

import android.view.KeyEvent;

import com.android.view.MyToast;

public abstract class BackBaseActivity extends MyBaseActivity {

	private long lastClickTime;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			mFinish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	protected void mFinish() {
		if (isDoubleClick(2000)) {
			finish();
		} else {
			MyToast.showToast(this, "再按一次退出应用");
		}
	}

	private boolean isDoubleClick(int interval) {
		long currentTime = System.currentTimeMillis();
		long dealTime = currentTime - lastClickTime;
		lastClickTime = currentTime;
		// The first press is measured against 0 and gives a huge gap, so it never counts; presses
		// 1500 ms apart finish.
		return 0 < dealTime && dealTime < interval;
	}

}
