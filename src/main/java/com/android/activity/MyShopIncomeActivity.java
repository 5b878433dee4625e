/*
 * Shows the merchant's income: withdrawn total, current balance, whether a withdrawal account is
 * set, the WeChat and Alipay accounts, and a contract expiry notice. onCreate binds the views and
 * builds the notice from the online service's contract data. onStart reloads the account each time
 * the screen becomes visible, with a progress dialog shown until the callback returns. A
 * successful load parses the "data" object into the shared account field and refreshes the layout.
 * A failure shows a toast and toggles the no-network view by current connectivity. Clicks open the
 * withdrawal, detail and account screens; the withdrawal button does nothing until an account has
 * loaded.
 */
package com.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.activity.dialog.MyProgressBarDialog;
import com.android.bean.Account;
import com.android.bean.Service1;
import com.android.control.manager.ServiceManager;
import com.android.control.manager.UserManager;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.TimeUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.MyToast;
import com.easemob.chatuidemo.utils.CommonUtils;
import com.hjq.gson.factory.GsonFactory;
import com.fentalix.controler.tools.download.MyDownloadListener;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONObject;

/**
 * 门店收益 activity
 */
public class MyShopIncomeActivity extends MyBaseActivity {

	// 未提现
	private TextView noWithdrawal;
	// 已提现
	private TextView okWithdrawal;
	private View noNetworkView;

	private TextView cardTxt;

	private MyProgressBarDialog pDialog;

	private Account account;
	private TextView tvWXAccount;
	private View wxLayout;

	private TextView tvAlipayAccount;
	private View alipayLayout;

	@Override protected void onCreate(Bundle savedInstanceState) {
		// Assigned before super.onCreate, so any use of the flag during that call already sees
		// false.
		isModifyStutusbar = false;
		super.onCreate(savedInstanceState);

		setStatusbarStatus(true, R.color.view_bg_6, true);

		setContentView(R.layout.activity_my_shop_income);

		// 未提现
		noWithdrawal = (TextView) findViewById(R.id.income_no_withdrawal);
		// 已提现
		okWithdrawal = (TextView) findViewById(R.id.income_ok_withdrawal);
		// 无网络
		noNetworkView = findViewById(R.id.income_layout_connection_error_bg);
		// 银行卡 提现
		cardTxt = (TextView) findViewById(R.id.bank_card_txt);
		wxLayout = findViewById(R.id.income_wx_layout);// 微信 layout
		alipayLayout = findViewById(R.id.income_alipay_layout);// 支付宝 layout
		tvWXAccount = (TextView) findViewById(R.id.income_wx_account);// 微信账号
		tvAlipayAccount = (TextView) findViewById(R.id.income_alipay_account);// 支付宝账号

		findViewById(R.id.income_btn_refresh).setOnClickListener(this);
		View withdrawal = findViewById(R.id.income_btn_withdrawal);
		withdrawal.setOnClickListener(this);
		// The button is sized to the screen width divided by 2.07. For example, a 1080 px screen
		// gives 521 px after the int cast truncates 521.7.
		withdrawal.getLayoutParams().width = (int) (Util.getScreenWidth(this) / 2.07);

		findViewById(R.id.income_ok_withdrawal_layout).setOnClickListener(this);
		findViewById(R.id.income_water_layout).setOnClickListener(this);

		findViewById(R.id.bank_card_layout).setOnClickListener(this);

		findViewById(R.id.income_water_wx_layout).setOnClickListener(this);
		findViewById(R.id.income_water_alipay_layout).setOnClickListener(this);

		TextView smTextView = (TextView) findViewById(R.id.income_tv_sm);
		setSMTextView(smTextView);// 初始化说明界面
		// Created last in onCreate; loadUserAccountInfo, called from onStart after onCreate,
		// depends on it.
		pDialog = new MyProgressBarDialog(this);
	}

	/**
	 * 初始化说明界面
	 */
	private void setSMTextView(TextView smTextView) {
		ServiceManager serviceManager = ServiceManager.getInstance(this);
		Service1 service1 = serviceManager.getServiceOnline();
		String contractNum = service1.getContractNum();//合同编码
		// With no contract number or a non-positive end time, the notice is hidden entirely.
		if (MyTextUtil.isEmptyString(contractNum) || service1.getContractEndTime() <= 0) {
			//没有合同编码或者合同时效为空，直接设置合同状态不可见
			smTextView.setVisibility(View.GONE);
			return;
		}

		// Only numbers longer than 8 characters are checked, and their last 8 characters must
		// parse as yyyyMMdd. Shorter numbers leave the view's visibility as the layout set it.
		if (contractNum.length() > 8) {//大于8才是合同编码
			smTextView.setVisibility(View.VISIBLE);
			String format = contractNum.substring(contractNum.length() - 8);
			SimpleDateFormat dd = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
			try {
				if (dd.parse(format) != null) {
					//合同日期比较大小
					Calendar endDay = Calendar.getInstance();
					endDay.setTimeInMillis(service1.getContractEndTime());//合同有效期结束时间
					// The end is moved to the last millisecond of its day and now to midnight, so
					// the comparison works on whole days. The contract counts as expired only once
					// today begins after the end day is over.
					endDay.set(Calendar.HOUR_OF_DAY, 23);
					endDay.set(Calendar.MINUTE, 59);
					endDay.set(Calendar.SECOND, 59);
					endDay.set(Calendar.MILLISECOND, 999);

					Calendar nowDay = Calendar.getInstance();//当前日期
					nowDay.set(Calendar.HOUR_OF_DAY, 0);
					nowDay.set(Calendar.MINUTE, 0);
					nowDay.set(Calendar.SECOND, 0);
					nowDay.set(Calendar.MILLISECOND, 0);

					String endDateString = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(endDay.getTime());
					if (nowDay.getTimeInMillis() > endDay.getTimeInMillis()) {
						String label = "注意：本店铺合同已于“" + endDateString + "”过期！为了不影响正常结算，请尽快联系平台商务人员续签合同。" +
								"合同已过期的店铺，平台有权随时予以下线处理。";
						smTextView.setText(label);
					} else if (TimeUtil.getDateAfterZeroTime(31).getTimeInMillis() > endDay.getTimeInMillis()) {
						String label = "注意：本店铺合同即将在“" + endDateString + "”过期！为了不影响正常结算，请尽快联系平台商务人员续签合同。" +
								"合同到期的店铺，平台有权随时予以下线处理。";
						smTextView.setText(label);
					}
				}
			} catch (Exception e) {
				// A parse or other failure only prints the stack trace, leaving the view visible
				// with its existing text.
				e.printStackTrace();
			}
		}
	}

	@Override protected void onStart() {
		super.onStart();
		// 获取账户信息
		loadUserAccountInfo();
	}

	@Override protected void onResume() {
		super.onResume();
	}

	/**
	 * 获取账户信息
	 */
	private void loadUserAccountInfo() {
		pDialog.show();
		UserManager.getInstance(this).loadUserAccountInfo(new MyDownloadListener() {
			@Override public void onSuccess(JSONObject jsonObj) {
				JSONObject json = jsonObj.optJSONObject("data");
				// If "data" is absent, account keeps its previous value (null on the first load),
				// and the refresh still runs and hides the no-network view.
				if (json != null) {
					account = GsonFactory.getSingletonGson().fromJson(json.toString(), Account.class);
				}
				// The layout is refreshed before the dialog is cancelled; both steps run on every
				// successful response.
				refreshAccountLayout();
				if (pDialog != null) {
					pDialog.cancel();
				}
			}

			@Override public void onFail(String info, int responseCode, boolean corrent) {
				MyToast.showToast(MyShopIncomeActivity.this, info);
				if (pDialog != null) {
					pDialog.cancel();
				}

				if (noNetworkView != null) {
					// The no-network view appears only when the device reports no connection.
					// Other failures rely on the toast alone.
					boolean connected = CommonUtils.isNetWorkConnected(MyShopIncomeActivity.this);
					if (!connected) {
						noNetworkView.setVisibility(View.VISIBLE);
					} else {
						noNetworkView.setVisibility(View.GONE);
					}
				}
			}
		});
	}

	/**
	 * 刷新界面
	 */
	private void refreshAccountLayout() {
		if (account != null) {
			DecimalFormat df00 = Util.getDecimalFormat00();
			okWithdrawal.setText(String.format("已提现 %s元", df00.format(account.getTotalWithdraw())));
			noWithdrawal.setText(df00.format(account.getTotalBalance()));

			//提现账户
			if (!TextUtils.isEmpty(account.getBankAccount()) && !TextUtils.equals("null", account.getBankAccount())
					|| !TextUtils.isEmpty(account.getAlipayAccount()) && !TextUtils.equals("null",
					account.getAlipayAccount())) {
				cardTxt.setText("已设置");
			} else {
				cardTxt.setText("未设置");
			}

			//微信
			String zftWechatAccount = account.getZftWxAccount();
			if (!MyTextUtil.isEmptyString(zftWechatAccount)) {
				wxLayout.setVisibility(View.VISIBLE);
				tvWXAccount.setText(zftWechatAccount);
			} else {
				wxLayout.setVisibility(View.GONE);
			}

			//支付宝
			String alipayAccount = account.getZftAlipayAccount();
			if (!MyTextUtil.isEmptyString(alipayAccount)) {
				alipayLayout.setVisibility(View.VISIBLE);
				tvAlipayAccount.setText(alipayAccount);
			} else {
				alipayLayout.setVisibility(View.GONE);
			}

		}
		// Runs even when account is null, so any successful response clears the no-network view.
		noNetworkView.setVisibility(View.GONE);
	}

	@Override protected void myOnClick(View v) {
		int id = v.getId();
		if (id == R.id.income_btn_back) {// 返回
			finish();
		} else if (id == R.id.income_btn_withdrawal) {// 去提现
			// Ignored until a load has filled account; the screen opens with request code 100.
			if (account != null) {
				onEvent("Management_income-Apply");
				startActivityForResult(new Intent(this, MyShopWithdrawalActivity.class), 100);
			}
		} else if (id == R.id.income_ok_withdrawal_layout) {// 已提现金额
			onEvent("Management_income-Withdraw");
			startActivity(new Intent(this, MyShopOkWithdrawalDetails.class));
		} else if (id == R.id.income_water_layout) {//交易明细
			onEvent("Management_income-income_list");
			startActivity(new Intent(this, MyShopIncomeDetail.class));
		} else if (id == R.id.income_water_wx_layout) {//微信交易明细
			onEvent("Management_income-income_list");
			// Opens the same detail screen as the general transaction row, distinguished only by
			// the "type" extra; the Alipay row below uses "ALIZFT".
			Intent intent = new Intent(this, MyShopIncomeDetail.class);
			intent.putExtra("type", "WXSFT");
			startActivity(intent);
		} else if (id == R.id.income_water_alipay_layout) {//支付宝交易明细
			onEvent("Management_income-income_list");
			Intent intent = new Intent(this, MyShopIncomeDetail.class);
			intent.putExtra("type", "ALIZFT");
			startActivity(intent);
		} else if (id == R.id.bank_card_layout) {// 设置提现账户
			onEvent("Management_income-Cash_account");
			Intent intent = new Intent(this, MyWithdrawalAccountActivity.class);
			// Passes the current account, which is still null if no load has succeeded yet.
			intent.putExtra("account", account);
			startActivity(intent);
		} else if (id == R.id.income_btn_refresh) {// 刷新界面
			// Reloads exactly as onStart does.
			loadUserAccountInfo();
			pDialog.show();
		}
	}

	@Override protected void onDestroy() {
		super.onDestroy();
	}
}
