/*
 * Checks whether the device uses a Wi-Fi proxy and, if so, builds a non-cancelable alert whose
 * positive button ends the process with System.exit; one shared instance is created lazily by the
 * holder class.
 */
package com.android.activity.dialog;

import android.app.Activity;

import com.android.control.tool.NetworkUtil;

/*
 * 检测用户使用wifi代理
 * */
public class ProxyCheckedDialog {
	private ProxyCheckedDialog() {
	}

	public static ProxyCheckedDialog getInstance() {
		return MDialogHolder.mDialog;
	}

	private static final class MDialogHolder {
		static final ProxyCheckedDialog mDialog = new ProxyCheckedDialog();
	}

	private MyAlertDialog mProxyDialog;

	/*
	 * 检测设备是否启用wifi代理
	 * */
	public void checkNeedShowProxyDialog(Activity activity) {
		// Any earlier alert is dismissed before checking again.
		if (mProxyDialog != null) {
			mProxyDialog.dismiss();
		}
		if (NetworkUtil.isCheckEnableWifiProxy(activity)) {
			mProxyDialog = new MyAlertDialog(activity);
			mProxyDialog.setCancelable(false);
			mProxyDialog.setTitle("安全提示");
			mProxyDialog.setMessage("检测到您当前使用网络代理，为保护您的账号安全，请您关闭网络代理后再登录。");
			mProxyDialog.setPositiveButton("退出应用", v -> {
				mProxyDialog.dismiss();
				System.exit(0);
			});
		}
	}


}
