/*
 * Lets the user enter an Alipay account number and holder name for the Account received in the
 * "account" extra. submit sends them through UserManager.changeBindingCard("alipay", ...) and
 * shows a progress dialog. A receiver registered in onCreate and unregistered in onDestroy handles
 * ACTION_USER_BANK_CARD. On a true status it returns the updated Account with RESULT_OK and
 * closes; otherwise it shows the "msg" extra.
 */
package com.android.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.android.bean.Account;
import com.android.control.manager.UserManager;
import com.android.control.tool.MyTextUtil;
import com.android.daowaymerchant.R;
import com.android.view.MyToast;

/**
 * 绑定支付宝
 *
 */
public class BindingApliayActivity extends MyBaseActivity {

	private EditText etName;
	private EditText etNameName;
	/**
	 * submit writes the entered values into this object. The launching intent is expected to
	 * supply it; the fields are only prefilled when it is present.
	 */
	private Account account;
	private MyBroadcastReceiver mReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_binding_apliay);
		findViewById(R.id.ap_btn_back).setOnClickListener(this);
		etName = (EditText) findViewById(R.id.ap_name_et);
		etNameName = (EditText) findViewById(R.id.ap_name_et_name);
		Button subBtn = (Button) findViewById(R.id.binding_ap_btn);
		subBtn.setOnClickListener(this);
		account = (Account) getIntent().getSerializableExtra("account");
		if (account != null) {
			String aliplayCode = account.getAlipayAccount();
			etName.setText(MyTextUtil.getStringDefaultEmpty(aliplayCode));
			String aliplayName = account.getAlipayName();
			etNameName.setText(MyTextUtil.getStringDefaultEmpty(aliplayName));
		}

		mReceiver = new MyBroadcastReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.android.daowaymerchant.ACTION_USER_BANK_CARD");
		filter.addAction("com.android.daowaymerchant.ACTION_REGIST_VERIFICATION_LOAD_OVER");
		filter.addAction("com.android.daowaymerchant.ACTION_VERIFY");

		// From API 33 the receiver is registered as not exported, so only this app's broadcasts
		// reach it. Earlier versions instead require senders to hold the app's broadcast
		// permission.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(mReceiver, filter, "com.android.daowaymerchant.permission.BROADCAST", null);
		}
	}

	@Override
	protected void myOnClick(View v) {
		int id = v.getId();
		if (id == R.id.ap_btn_back) {
			finish();
		} else if (id == R.id.binding_ap_btn) {
			submit();
		}

	}

	private void submit(){
		String aliplayCode = etName.getText().toString().trim();
		String aliplayName = etNameName.getText().toString().trim();
		// The name is checked before the account, so an empty form reports the missing name first.
		if (TextUtils.isEmpty(aliplayName)) {
			MyToast.showDialog(this, "请输入您的姓名");
			return;
		}
		if (TextUtils.isEmpty(aliplayCode)) {
			MyToast.showDialog(this, "请输入您的支付宝账号！");
			return;
		}
		// The same Account object is updated in place and later returned to the caller on success.
		account.setAlipayAccount(aliplayCode);
		account.setAlipayName(aliplayName);

		// The dialog stays visible until the receiver gets ACTION_USER_BANK_CARD and cancels it.
		showProgressDialog();
		UserManager.getInstance(this).changeBindingCard("alipay", account);
	}

	private class MyBroadcastReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// A missing "status" extra counts as failure.
			boolean status = intent.getBooleanExtra("status", false);
			if ("com.android.daowaymerchant.ACTION_USER_BANK_CARD".equals(action)) {
				cancelProgressDialog();
				if (status) {
					MyToast.showToast(BindingApliayActivity.this, "支付宝绑定成功");
					// The incoming broadcast intent is reused as the result intent, with the
					// updated account attached.
					intent.putExtra("account", account);
					BindingApliayActivity.this.setResult(RESULT_OK, intent);
					finish();
				} else {
					String msg = intent.getStringExtra("msg");
					MyToast.showDialog(BindingApliayActivity.this, msg);
				}
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the receiver registered in onCreate.
		if (mReceiver != null)
			unregisterReceiver(mReceiver);
	}
}
