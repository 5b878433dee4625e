/*
 * Form for binding or editing a bank card on the Account received in the "account" extra. It
 * collects holder name, card number, province, city, branch and bank name; the bank name comes
 * from BankNameActivity through onActivityResult. With cardFlag 1 the fields are prefilled from
 * the account and the name is locked. On submit, checkAllContent validates each field in order,
 * copies the values into the account and calls UserManager.changeBindingCard("bank", ...). A
 * receiver registered in onCreate and released in onDestroy waits for ACTION_USER_BANK_CARD. On
 * success it returns the account with RESULT_OK. Choosing one of four municipalities as province
 * also fills the city.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.activity.dialog.MyAlertDialog;
import com.android.bean.Account;
import com.android.control.manager.UserManager;
import com.android.control.tool.VerifyCodeUtil;
import com.android.control.verify.VerifyManager;
import com.android.daowaymerchant.R;
import com.android.view.MyToast;

/**
 * 绑定银行卡界面
 */
public class BindingBankCardActivity extends MyBaseActivity {

	private EditText bankNum;// 账号
	private EditText userName;// 姓名
	/**
	 * A TextView, not a Spinner. Its text comes from the account or from the bank picker's result,
	 * and it is read as the bank name on submit.
	 */
	private TextView cardSpinner;
	/**
	 * Filled from the spinnername string array. checkAllContent treats the entry "请选择开户行省份" as no
	 * selection.
	 */
	private Spinner pSpinner;
	private EditText etCity;
	private EditText etBranch;
	private Account account;// 用户逻辑对象
	private MyBroadcastReceiver mReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_binding_bank_card);
		RelativeLayout bindingLayout = (RelativeLayout) findViewById(R.id.binding_bank_card_layout);
		userName = (EditText) findViewById(R.id.binding_name_et);
		bankNum = (EditText) findViewById(R.id.binding_bank_num_et);

		cardSpinner = (TextView) findViewById(R.id.binding_bank_card_spinner);
		pSpinner = (Spinner) findViewById(R.id.binding_bank_card_province_spinner);
		etCity = (EditText) findViewById(R.id.binding_bank_card_et_city);
		etBranch = (EditText) findViewById(R.id.binding_bank_card_branch);
		// Spaces in the card number field are removed again in checkAllContent before the number
		// is stored.
		VerifyCodeUtil.bankCardNumAddSpace(bankNum);

		String[] mItems = getResources().getStringArray(R.array.spinnername);
		ArrayAdapter<String> _Adapter = new ArrayAdapter<String>(this, R.layout.my_spinner_item, mItems);
		pSpinner.setAdapter(_Adapter);

		pSpinner.setOnItemSelectedListener(new MyOnItemSelectedListener());

		cardSpinner.setOnClickListener(this);
		bindingLayout.setOnClickListener(this);
		findViewById(R.id.bank_btn_back).setOnClickListener(this);
		findViewById(R.id.binding_bank_card_btn).setOnClickListener(this);

		Intent intent = getIntent();

		// 1 表示修改已绑定的银行卡
		int cardFlag = intent.getIntExtra("cardFlag", 0);
		// Read in both modes, because checkAllContent writes into it whether editing or binding a
		// new card.
		account = (Account) getIntent().getSerializableExtra("account");
		if (cardFlag == 1) {
			if (account != null) {
				// 根据账户设置数据
				cardSpinner.setText(account.getBankKaihu());
				bankNum.setText(account.getBankAccount());
				userName.setText(account.getBankName());
				// The holder name cannot be changed when editing an existing binding.
				userName.setEnabled(false);
				String str = account.getBankProvince();
				// Maps the stored province text back to a spinner index. If no entry matches, the
				// spinner keeps its default selection.
				for (int i = 0; i < mItems.length; i++) {
					if (TextUtils.equals(mItems[i], str)) {
						pSpinner.setSelection(i);
						break;
					}
				}

				etBranch.setText(account.getBankBranch());
				etCity.setText(account.getBankCity());
			}
		} else {
			userName.setEnabled(true);
		}

		mReceiver = new MyBroadcastReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.android.daowaymerchant.ACTION_USER_BANK_CARD");
		filter.addAction("com.android.daowaymerchant.ACTION_REGIST_VERIFICATION_LOAD_OVER");
		filter.addAction("com.android.daowaymerchant.ACTION_VERIFY");
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(mReceiver, filter, "com.android.daowaymerchant.permission.BROADCAST", null);
		}
	}

	@Override
	protected void myOnClick(View v) {
		int id = v.getId();
		if (id == R.id.binding_bank_card_btn) {// 提交按钮
			checkAllContent();
		} else if (id == R.id.bank_btn_back) {
			finish();
		} else if (id == R.id.binding_bank_card_layout) {
			// Request code 100 is matched in onActivityResult, together with BankNameActivity's
			// result code 100.
			Intent intent0 = new Intent(this, BankNameActivity.class);
			startActivityForResult(intent0, 100);
		}
	}

	private void loadVerifyCode(boolean isVoice){
		if (TextUtils.isEmpty(VerifyCodeUtil.getPhoneNum())){
			return;
		}
		VerifyManager.getInstance(this).loadRegistVerification(VerifyCodeUtil.getPhoneNum(), isVoice);
	}

	private void showVoiceVerifyDialog(){
		MyAlertDialog dialog = new MyAlertDialog(this);
		if (VerifyCodeUtil.isSendVoice()){
			dialog.setMessage(getResources().getString(R.string.voice_can_msg));
		} else {
			dialog.setMessage(getResources().getString(R.string.voice_cannot_msg));
		}
		dialog.setPositiveButton(getResources().getString(R.string.dialog_know), null);
	}

	private void checkAllContent(){
		String name = userName.getText().toString().trim();
		if (TextUtils.isEmpty(name)) {
			MyToast.showDialog(this, "请输入账户名称");
			return;
		}
		// The checks run in a fixed order (name, province, city, bank, branch, card number), and
		// only the first missing field is reported.
		String province = (String) pSpinner.getSelectedItem();
		if (TextUtils.equals(province, "请选择开户行省份")) {
			MyToast.showDialog(this, "请选择开户行省份");
			return;
		}
		String city = etCity.getText().toString().trim();
		if (TextUtils.isEmpty(city)) {
			MyToast.showDialog(this, "请输入开户行城市");
			return;
		}
		String cardSPinnerStr = cardSpinner.getText().toString().trim();
		if (TextUtils.isEmpty(cardSPinnerStr)) {
			MyToast.showDialog(this, "请输入开户银行");
			return;
		}
		String bank_branch = etBranch.getText().toString().trim();
		if (TextUtils.isEmpty(bank_branch)) {
			MyToast.showDialog(this, "请输入开户支行");
			return;
		}
		// Every space is stripped, not just the ends. For example, "6222 0000 1111" becomes
		// "622200001111".
		String bank_num = bankNum.getText().toString().replaceAll(" ", "");
		if (TextUtils.isEmpty(bank_num)) {
			MyToast.showDialog(this, "请输入银行卡号");
			return;
		}
		// The account is changed only after every check has passed, so a failed check leaves it
		// untouched.
		account.setBankName(name);
		account.setBankKaihu(cardSPinnerStr);
		account.setBankAccount(bank_num);
		account.setBankProvince(province);
		account.setBankCity(city);
		account.setBankBranch(bank_branch);

		UserManager.getInstance(this).changeBindingCard("bank", account);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Requires both codes to be 100. Other results, such as leaving the picker with the back
		// button, skip this block and never read data.
		if (requestCode == 100 && resultCode == 100) {
			String bankName = data.getStringExtra("bankName");
			cardSpinner.setText(bankName);
		}
	}


	private class MyBroadcastReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// A missing "status" extra counts as failure.
			boolean status = intent.getBooleanExtra("status", false);
			if ("com.android.daowaymerchant.ACTION_USER_BANK_CARD".equals(action)) {
				if (status) {
					MyToast.showToast(BindingBankCardActivity.this, "银行卡绑定成功");
					// The broadcast intent is reused as the result intent, with the updated
					// account attached.
					intent.putExtra("account", account);
					BindingBankCardActivity.this.setResult(RESULT_OK, intent);
					finish();
				} else {
					String msg = intent.getStringExtra("msg");
					MyToast.showDialog(BindingBankCardActivity.this, msg);
				}
			}
		}
	}

	private class MyOnItemSelectedListener implements AdapterView.OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			String str = (String) pSpinner.getItemAtPosition(position);
			// For these four municipalities the province name is also the city, so the city field
			// is filled in. Other provinces leave the city as typed.
			if (TextUtils.equals(str, "北京市") ||
					TextUtils.equals(str, "天津市") ||
					TextUtils.equals(str, "上海市") ||
					TextUtils.equals(str, "重庆市")) {
				etCity.setText(str);
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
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
