/*
 * Lets the user edit a whole number of hours, limited to at most 72, that is stored on the online
 * service record through `setAheadHours`. `onCreate` prefills the field from the "hours" extra. On
 * save, `myOnClick` parses and checks the text, then `submit` sets it on the object returned by
 * `ServiceManager.getServiceOnline` and sends it with `updateService`. On success the screen shows
 * a toast, waits one second and returns `RESULT_OK`.
 */
package com.android.activity.shopmanager;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.android.activity.MyBaseActivity;
import com.android.bean.Service1;
import com.android.control.manager.ServiceManager;
import com.android.daowaymerchant.R;
import com.android.view.MyToast;
import com.fentalix.controler.tools.download.MyDownloadListener;

import org.json.JSONObject;

public class ShopAheadTimeActivity extends MyBaseActivity {

	private EditText et;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Intent intent = getIntent();
		// The extra defaults to 0 when absent, and a value of 0 leaves the field empty rather than
		// showing "0".
		int hours = intent.getIntExtra("hours", 0);
		
		setContentView(R.layout.activity_shop_edit_ahead_time);
		et = (EditText) findViewById(R.id.ahead_time_et);
		if (0 != hours) {
			et.setText(String.valueOf(hours));
		}
	}
	
	@Override
	protected void myOnClick(View v) {
		int id = v.getId();
		if (id == R.id.ahead_time_back) {
			finish();
			return;
		}
		
		if (id == R.id.ahead_time_save) {
			
			String value = et.getText().toString().trim();
			
			// An empty field is not rejected; it is saved as 0.
			value = TextUtils.isEmpty(value) ? "0" : value;
			
			double doubleValue;
			
			try {
				// The value is parsed as a double, so decimals such as "1.5" pass here even though
				// the field is prefilled from an int.
				doubleValue = Double.parseDouble(value);
			} catch (NumberFormatException e) {
				MyToast.showDialog(this, "输入内容格式错误！");
				return;
			}
			
			// Only the upper bound is checked here: "72" passes, while "72.5" or "100" are refused
			// with a dialog and nothing is sent.
			if (doubleValue > 72) {
				MyToast.showDialog(this, "输入内容超出范围!");
				return;
			}
			
			submit(doubleValue);
			
			return;
		}
	}

	private void submit(double h) {
		showProgressDialog();
		
		Service1 service = ServiceManager.getInstance(this).getServiceOnline();
		
		// The hours are set on the object that `getServiceOnline` returned, and that same object
		// is passed to `updateService`.
		service.setAheadHours(h);
		
		ServiceManager.getInstance(this).updateService(service, new MyDownloadListener() {

			@Override
			public void onSuccess(JSONObject response) {
				cancelProgressDialog();
				MyToast.showToast(ShopAheadTimeActivity.this, "保存成功");
				// The one-second delay lets the toast be seen before the activity finishes and
				// reports `RESULT_OK` to its caller.
				new Handler(Looper.getMainLooper()).postDelayed(() -> {
					setResult(RESULT_OK);
					finish();
				}, 1000);
			}

			@Override
			public void onFail(String errorMsg, int statusCode, boolean isNetworkErrorCode) {
				// On failure the activity stays open with the user's input, so saving can be tried
				// again.
				MyToast.showDialog(ShopAheadTimeActivity.this, errorMsg);
				cancelProgressDialog();
			}
		});
	}
}
