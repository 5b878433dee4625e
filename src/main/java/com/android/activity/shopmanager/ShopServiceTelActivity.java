/*
 * Lets the user edit the phone number of the online service record. The field is prefilled from
 * the "tel" extra. On save, the trimmed text is set with `setPhone` on the object from
 * `ServiceManager.getServiceOnline` and sent with `updateService`. Success shows a toast and, one
 * second later, finishes with `RESULT_OK`. Failure shows the error and keeps the screen open.
 */
package com.android.activity.shopmanager;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.android.activity.MyBaseActivity;
import com.android.bean.Service1;
import com.android.control.manager.ServiceManager;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.MyToast;
import com.fentalix.controler.tools.download.MyDownloadListener;

import org.json.JSONObject;

public class ShopServiceTelActivity extends MyBaseActivity {

	private EditText et;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Intent intent = getIntent();
		String tel = intent.getStringExtra("tel");
		
		setContentView(R.layout.activity_shop_edit_service_tel);
		et = (EditText) findViewById(R.id.service_tel_et);
		// A missing extra is passed through `Util.getStringDefaultEmpty` before it reaches
		// `setText`.
		et.setText(Util.getStringDefaultEmpty(tel));
	}
	
	@Override
	protected void myOnClick(View v) {
		int id = v.getId();
		if (id == R.id.service_tel_back) {
			finish();
			return;
		}
		
		if (id == R.id.service_tel_save) {
			
			// The value is not checked before submitting, so an empty field is sent as an empty
			// phone string.
			String value = et.getText().toString().trim();
			
			submit(value);
			
			return;
		}
	}

	private void submit(String tel) {
		showProgressDialog();
		
		Service1 service = ServiceManager.getInstance(this).getServiceOnline();
		
		service.setPhone(tel);
		
		ServiceManager.getInstance(this).updateService(service, new MyDownloadListener() {

			@Override
			public void onSuccess(JSONObject response) {
				cancelProgressDialog();
				MyToast.showToast(ShopServiceTelActivity.this, "保存成功");
				// The delay keeps the success toast visible before the activity closes and hands
				// `RESULT_OK` back to its caller.
				new Handler(Looper.getMainLooper()).postDelayed(() -> {
					setResult(RESULT_OK);
					finish();
				}, 1000);
			}

			@Override
			public void onFail(String errorMsg, int statusCode, boolean isNetworkErrorCode) {
				MyToast.showDialog(ShopServiceTelActivity.this, errorMsg);
				cancelProgressDialog();
			}
		});
	}
}
