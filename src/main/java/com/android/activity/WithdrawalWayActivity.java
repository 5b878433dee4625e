/*
 * Shows whether an Alipay account and a bank card are bound for withdrawal, and opens the screen
 * that binds or manages each one. onCreate takes an Account from the launching intent, or loads it
 * from the server when there is none. Both paths end in refreshAccountLayout, which switches each
 * method between its unbound and bound view. Taps start child screens with request codes 1 to 4
 * and pass the shared account field. onActivityResult copies the returned fields into that field
 * and sets the views directly.
 */
package com.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.bean.Account;
import com.android.control.manager.UserManager;
import com.android.daowaymerchant.R;
import com.android.view.MyToast;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.fentalix.controler.tools.download.MyDownloadListener;

import org.json.JSONObject;

/**
 * 提现时，显示提现方式（支付宝或银行卡）
 *
 */
public class WithdrawalWayActivity extends MyBaseActivity {

	private View apliayLayout,cardLayout;//未绑定前的，{支付宝}和{银行卡}布局

	private View apliayLayoutHave,cardLayoutHave;//已绑定后的，{支付宝}和{银行卡}布局

	/**已绑定好的布局*/
	private View wayLayoutHave;

	/** 已绑定的支付宝账户 */
	private TextView apliayTv;

	private TextView tvBank,tvName,tvNum;

	/** 线 */
	private View viewDuan;

	/**
	 * Shared state, null until the intent extra or the server response supplies it. It is read by
	 * refreshAccountLayout, passed to every child screen and updated in onActivityResult.
	 */
	private Account account; //用户信息

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_withdrawal_way);

		apliayLayout = findViewById(R.id.way_apliay_layout);
		cardLayout = findViewById(R.id.way_card_layout);
		apliayLayoutHave = findViewById(R.id.way_apliay_layout_have);
		cardLayoutHave = findViewById(R.id.way_card_layout_have);
		wayLayoutHave = findViewById(R.id.way_layout);
		viewDuan = findViewById(R.id.way_view_duan);

		apliayTv = (TextView) findViewById(R.id.way_apliay_set_tv);
		tvBank = (TextView) findViewById(R.id.way_card_bank);
		tvName = (TextView) findViewById(R.id.way_card_name);
		tvNum = (TextView) findViewById(R.id.way_card_num);

		findViewById(R.id.way_btn_back).setOnClickListener(this);//返回按钮

		// Null when the caller passes no extra, which sends control to the server load below.
		account = (Account) getIntent().getSerializableExtra("account");//获取用户实体


		apliayLayout.setOnClickListener(this);//支付宝布局
		cardLayout.setOnClickListener(this);//银行卡布局
		apliayLayoutHave.setOnClickListener(this);//支付宝布局
		cardLayoutHave.setOnClickListener(this);//银行卡布局

		if (account != null) { //用户信息不为空
			refreshAccountLayout();//刷新用户的{支付宝}和{银行卡}数据
		}else {				   //为空，从服务器获取数据
			loadUserAccountInfo();//从服务器获取用户的支付宝和银行卡数据
		}
	}


	/**
	 * 根据用户信息刷新{支付宝}和{银行卡}布局
	 */
	private void refreshAccountLayout(){
		// Guards the server path, where a response without a data object leaves account null and
		// the views keep their layout defaults.
		if (account==null) {
			return;
		}

		/**银行卡账号*/
		String bankAccount = account.getBankAccount();
		/**支付宝账户*/
		String alipayAccount = account.getAlipayAccount();

		//{银行卡}信息
		if (TextUtils.isEmpty(bankAccount)||TextUtils.equals("null",bankAccount)) {
			// The literal text "null" counts as unbound, as does an empty value, so either one
			// shows the bind-card option.
			cardLayout.setVisibility(View.VISIBLE);//绑定银行卡布局
			cardLayoutHave.setVisibility(View.GONE);//已绑定布局
			wayLayoutHave.setVisibility(View.GONE);//已绑定{根布局}
			viewDuan.setVisibility(View.VISIBLE);//间隔线
		} else {
			/**开户银行*/
			tvBank.setText(account.getBankKaihu());
			/**银行卡尾号*/
			String tvNumStr = account.getBankAccount();
			// Shows only the last four characters; for example "12345678" becomes 尾号5678. A value
			// of four or fewer characters is shown whole after the prefix.
			if (tvNumStr!=null&&tvNumStr.length()>4) {
				tvNumStr = "尾号"+tvNumStr.substring(tvNumStr.length()-4);
			}else {
				tvNumStr = "尾号"+tvNumStr;
			}
			tvNum.setText(tvNumStr);
			tvName.setText(account.getBankName());
			cardLayoutHave.setVisibility(View.VISIBLE);
			wayLayoutHave.setVisibility(View.VISIBLE);
			cardLayout.setVisibility(View.GONE);
			viewDuan.setVisibility(View.GONE);
		}

		//支付宝
		if (TextUtils.isEmpty(alipayAccount)||TextUtils.equals("null",alipayAccount)) {
			// This block runs after the bank block and may set wayLayoutHave and viewDuan again.
			// Those two views are changed here only when no bank card is bound either.
			apliayLayout.setVisibility(View.VISIBLE);
			apliayLayoutHave.setVisibility(View.GONE);
			if (TextUtils.isEmpty(bankAccount)||TextUtils.equals("null",bankAccount)) {
				wayLayoutHave.setVisibility(View.GONE);
				viewDuan.setVisibility(View.VISIBLE);
			}
		} else {
			apliayTv.setText(account.getAlipayAccount());
			apliayLayoutHave.setVisibility(View.VISIBLE);
			// A bound Alipay account makes the bound container visible and hides the divider, even
			// when the bank block above hid them.
			wayLayoutHave.setVisibility(View.VISIBLE);
			apliayLayout.setVisibility(View.GONE);
			viewDuan.setVisibility(View.GONE);
		}
	}

	/**
	 * 刷新用户的{支付宝}和{银行卡}数据（从服务器获取）
	 */
	private void loadUserAccountInfo(){
		// Both callbacks cancel the dialog. onSuccess refreshes even when data is missing, and
		// refreshAccountLayout then returns early if account is still null.
		showProgressDialog();
		UserManager.getInstance(WithdrawalWayActivity.this).loadUserAccountInfo(
				new MyDownloadListener(){

					@Override
					public void onSuccess(JSONObject json) {
						JSONObject optJSONObject = json.optJSONObject("data");
						if (optJSONObject!=null) {
							Gson singletonGson = GsonFactory.getSingletonGson();
							account = singletonGson.fromJson(optJSONObject.toString(),Account.class);
						} 
						refreshAccountLayout();
						cancelProgressDialog();
					}

					@Override
					public void onFail(String msg, int code, boolean isTip) {
						MyToast.showToast(WithdrawalWayActivity.this,msg);
						cancelProgressDialog();
					}
				});
	}

	@Override
	protected void myOnClick(View v) {
		switch (v.getId()) {
		case R.id.way_apliay_layout:// 绑定支付宝
			Intent avIntent = new Intent(WithdrawalWayActivity.this,BindingApliayActivity.class);
			// The bind screens get cardFlag 0 and the manage screens get 1. Requests 1 and 3 are
			// handled as Alipay results and 2 and 4 as bank results.
			avIntent.putExtra("cardFlag", 0);
			avIntent.putExtra("account", account);
			startActivityForResult(avIntent,1);
			break;
		case R.id.way_card_layout:// 绑定银行卡
			Intent cdIntent = new Intent(WithdrawalWayActivity.this,BindingBankCardActivity.class);
			cdIntent.putExtra("cardFlag", 0);
			cdIntent.putExtra("account", account);
			startActivityForResult(cdIntent,2);
			break;
		case R.id.way_apliay_layout_have:// 已绑定支付宝
			Intent havAvIntent = new Intent(WithdrawalWayActivity.this,HaveApliayActivity.class);
			havAvIntent.putExtra("cardFlag", 1);
			havAvIntent.putExtra("account", account);
			startActivityForResult(havAvIntent,3);
			break;
		case R.id.way_card_layout_have:// 已绑定银行卡
			Intent havCdIntent = new Intent(WithdrawalWayActivity.this,HaveBankCardActivity.class);
			havCdIntent.putExtra("cardFlag", 1);
			havCdIntent.putExtra("account", account);
			startActivityForResult(havCdIntent,4);
			break;
		case R.id.way_btn_back://返回
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Hides all six account views at once.
	 */
	private void setGone(){
		apliayLayout.setVisibility(View.GONE);
		cardLayout.setVisibility(View.GONE);
		viewDuan.setVisibility(View.GONE);
		apliayLayoutHave.setVisibility(View.GONE);
		cardLayoutHave.setVisibility(View.GONE);
		wayLayoutHave.setVisibility(View.GONE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// The returned Intent is expected to carry an Account under "account" whenever the result
		// is RESULT_OK.
		if ((requestCode==4||requestCode==2)&&resultCode==RESULT_OK) {
			Account bus = (Account) data.getSerializableExtra("account");
			tvBank.setText(bus.getBankKaihu());
			String tvNumStr = bus.getBankAccount();
			if (tvNumStr!=null&&tvNumStr.length()>4) {
				tvNumStr = "尾号"+tvNumStr.substring(tvNumStr.length()-4);
			}else {
				tvNumStr = "尾号"+tvNumStr;
			}
			tvNum.setText(tvNumStr);
			tvName.setText(bus.getBankName());
			// When nothing has loaded yet, the returned object becomes the account, so the setter
			// calls below copy its own values onto itself.
			if (account==null) {
				account = bus;
			}
			// Only the bank fields are merged, so the Alipay fields of an existing account keep
			// their values.
			account.setBankAccount(bus.getBankAccount());
			account.setBankName(bus.getBankName());
			account.setBankKaihu(bus.getBankKaihu());
			account.setBankProvince(bus.getBankProvince());
			account.setBankCity(bus.getBankCity());
			account.setBankBranch(bus.getBankBranch());

			cardLayout.setVisibility(View.GONE);
			cardLayoutHave.setVisibility(View.VISIBLE);
			wayLayoutHave.setVisibility(View.VISIBLE);
		} else if ((requestCode==1||requestCode==3)&&resultCode==RESULT_OK) {
			Account account1 = (Account) data.getSerializableExtra("account");
			apliayTv.setText(account1.getAlipayAccount());
			apliayLayoutHave.setVisibility(View.VISIBLE);
			wayLayoutHave.setVisibility(View.VISIBLE);
			apliayLayout.setVisibility(View.GONE);
			
			if (account==null) {
				account = account1;
			}
			// Only the Alipay account and name are merged, leaving the bank fields of an existing
			// account unchanged.
			account.setAlipayAccount(account1.getAlipayAccount());
			account.setAlipayName(account1.getAlipayName());
		}
	}

}
