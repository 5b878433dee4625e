/*
 * Lets the merchant withdraw their balance to an Alipay account or a bank card. Each onResume
 * loads the account through UserManager, and refreshAccountLayout then fills in the balance and
 * preselects a payout method in withdrawalWayInt. Tapping submit checks the chosen method and
 * opens a confirmation dialog, whose confirm button sends the request and shows the progress
 * dialog. The outcome comes back as a broadcast: on success MyBroadcastReceiver opens
 * WithdrawalOkActivity with request 100, and an OK result from it makes this screen return 200 and
 * close. MyTextWatcher limits what can be typed as the amount.
 */
package com.android.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.activity.dialog.MyProgressBarDialog;
import com.android.bean.Account;
import com.android.control.manager.UserManager;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.MyToast;
import com.hjq.gson.factory.GsonFactory;
import com.fentalix.controler.tools.download.MyDownloadListener;

import java.text.DecimalFormat;

import org.json.JSONObject;

/**
 * @ClassName: MyShopWithdrawalActivity
 * @Description: 提现
 */
public class MyShopWithdrawalActivity extends MyBaseActivity {

    private TextView tvCanMoney;// 可提现金额
    private EditText monry;// 输入的金额

    private Button btnSubmit;

    private MyProgressBarDialog pDialog;

    /**
     * Stays null until a load succeeds. While it is null, the submit and withdraw-all buttons do
     * nothing.
     */
    private Account account;

    private MyBroadcastReceiver mReceiver;

    private TextView tvAlipayName;// 支付宝账户名

    private TextView tvBankCard;// 银行卡

    private ImageView alipaySelector;

    private ImageView bankSelector;

    /**
     * 0 means no method is chosen yet, and submit then only shows a prompt.
     */
    private int withdrawalWayInt = 0;// 提现方式   1 为支付宝  2 银行卡

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_shop_withdrawal);

        monry = (EditText) findViewById(R.id.income_et_withdrawal_money);

        // The watcher rewrites the field from inside onTextChanged, so each setText it makes runs
        // the watcher again on the new text.
        monry.addTextChangedListener(new MyTextWatcher());

        tvCanMoney = (TextView) findViewById(R.id.income_withdrawal_tv_can_money);

        findViewById(R.id.income_withdrawal_btn_all).setOnClickListener(this);

        findViewById(R.id.withdrawal_alipay_layout).setOnClickListener(this);

        findViewById(R.id.withdrawal_bank_layout).setOnClickListener(this);

        tvAlipayName = (TextView) findViewById(R.id.withdrawal_tv_alipay_account);
        tvBankCard = (TextView) findViewById(R.id.withdrawal_tv_bank_account);

        tvAlipayName.setOnClickListener(this);
        tvBankCard.setOnClickListener(this);

        alipaySelector = (ImageView) findViewById(R.id.withdrawal_iv_alipay_checkbox);
        bankSelector = (ImageView) findViewById(R.id.withdrawal_iv_bank_checkbox);

        this.btnSubmit = (Button) findViewById(R.id.income_btn_withdrawal_submit);
        btnSubmit.setOnClickListener(this);
        // Stays disabled until refreshAccountLayout sees a loaded account.
        btnSubmit.setEnabled(false);

        findViewById(R.id.income_btn_withdrawal_back).setOnClickListener(this);

        mReceiver = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.android.daowaymerchant.ACTION_USER_TO_APPLY_WITHDRAWALS");
        // On Android 13 and later the receiver is registered as not exported. On older versions
        // only senders holding the app's broadcast permission can reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mReceiver, intentFilter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mReceiver, intentFilter, "com.android.daowaymerchant.permission.BROADCAST", null);
        }

        // Created here so it exists before onResume first calls loadUserAccountInfo.
        pDialog = new MyProgressBarDialog(MyShopWithdrawalActivity.this);
    }

    @Override
    protected void onResume() {
        // Runs each time the screen comes back, so account changes made in
        // MyWithdrawalAccountActivity (including request 102) show up without handling a result.
        loadUserAccountInfo();
        super.onResume();
    }


    private void loadUserAccountInfo() {
        // Both callbacks cancel this progress dialog.
        pDialog.show();
        UserManager.getInstance(this).loadUserAccountInfo(new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // When the response has no data object, account keeps its previous value and the
                // layout is refreshed from that.
                JSONObject jsonData = jsonObject.optJSONObject("data");
                if (jsonData != null) {
                    account = GsonFactory.getSingletonGson().fromJson(jsonData.toString(), Account.class);
                }
                refreshAccountLayout();
                if (null != pDialog) {
                    pDialog.cancel();
                }
            }

            @Override
            public void onFail(String message, int statusCode, boolean network) {
                MyToast.showToast(MyShopWithdrawalActivity.this, message);
                if (null != pDialog) {
                    pDialog.cancel();
                }
            }
        });
    }

    /**
     * 刷新账号信息
     */
    private void refreshAccountLayout() {
        if (null != account) {
            DecimalFormat decimalFormat = Util.getDecimalFormat00();

            // The total balance is what is shown as the withdrawable amount.
            double canUseBalance = account.getTotalBalance();

            btnSubmit.setEnabled(true);

            tvCanMoney.setText(String.format("总可提现金额%s元", decimalFormat.format(canUseBalance)));

            // 银行卡
            if (!TextUtils.isEmpty(account.getBankAccount()) && !TextUtils.equals("null", account.getBankAccount())
                    && !TextUtils.isEmpty(account.getBankName())
                    && !TextUtils.isEmpty(account.getBankKaihu())) {
                // Spaces are removed and only the last four digits are kept, e.g. "1234 5678"
                // becomes "12345678" and then "5678". Three digits or fewer are shown whole.
                String bankCardNo = account.getBankAccount().replaceAll(" ", "");
                if (bankCardNo.length() > 3) {
                    bankCardNo = bankCardNo.substring(bankCardNo.length() - 4);
                }
                tvBankCard.setText(String.format("%s 尾号 %s %s", account.getBankKaihu(), bankCardNo, account.getBankName()));
                // The bank card is preselected first. If a valid Alipay account also exists, the
                // block below overrides this and Alipay ends up selected.
                withdrawalWayInt = 2;
                alipaySelector.setImageResource(R.mipmap.img_selected_withdrawal_checked_0);
                bankSelector.setImageResource(R.mipmap.img_selected_withdrawal_checked_1);
            }

            // 支付宝
            if (!TextUtils.isEmpty(account.getAlipayAccount()) && !TextUtils.equals("null", account.getAlipayAccount()) && !TextUtils.isEmpty(account.getAlipayName())) {
                // The Alipay block needs both an account and a name. An account equal to the
                // literal text "null" counts as missing.
                tvAlipayName.setText(String.format("%s %s", account.getAlipayName(), account.getAlipayAccount()));
                alipaySelector.setImageResource(R.mipmap.img_selected_withdrawal_checked_1);
                bankSelector.setImageResource(R.mipmap.img_selected_withdrawal_checked_0);
                withdrawalWayInt = 1;
            }

        }
    }

    @Override
    protected void myOnClick(View v) {
        int i = v.getId();
        if (i == R.id.income_btn_withdrawal_submit) {// 提交申请
            if (null != account) {
                if (withdrawalWayInt == 0) {
                    MyToast.showDialog(this, "请选择提现账户");
                    return;
                }

                // When the chosen account is empty, the dialog button opens the account editor.
                // The reload in onResume picks up the result instead of onActivityResult.
                if (withdrawalWayInt == 1 && MyTextUtil.isEmptyString(account.getAlipayAccount())) {
                    MyToast.showDialog(this, "请先设置支付宝账号", v1 -> {
                        startActivityForResult(new Intent(MyShopWithdrawalActivity.this, MyWithdrawalAccountActivity.class), 102);
                    });
                    return;
                }

                if (withdrawalWayInt == 2 && MyTextUtil.isEmptyString(account.getBankAccount())) {
                    MyToast.showDialog(this, "请先设置银行账户", v1 -> {
                        startActivityForResult(new Intent(MyShopWithdrawalActivity.this, MyWithdrawalAccountActivity.class), 102);
                    });
                    return;
                }
                String amount = Util.getStringDefaultEmpty(monry.getText().toString(), "0");

                // Despite its name, this opens the withdrawal confirmation dialog.
                showLogoutDialog(amount);
            }
        } else if (i == R.id.income_withdrawal_btn_all) {// 提现全部金额
            if (null != account) {

                double canUseBalance = account.getTotalBalance();

                // Balances below 0.009 are written as "0", e.g. 0.005 gives "0".
                if (canUseBalance < 0.009) {
                    monry.setText("0");
                } else {
                    monry.setText(Util.getDecimalFormat().format(canUseBalance));
                }
            }

        } else if (i == R.id.income_btn_withdrawal_back) {
            finish();
        } else if (i == R.id.withdrawal_tv_alipay_account || i == R.id.withdrawal_tv_bank_account) {
            // Both account texts open the account editor and pass the current account, which may
            // still be null. No result is requested, so onResume refreshes the screen on return.
            onEvent("Management_income-Bank_card");
            Intent toWithdrawAct = new Intent(MyShopWithdrawalActivity.this, MyWithdrawalAccountActivity.class);
            toWithdrawAct.putExtra("account", account);
            startActivity(toWithdrawAct);

        } else if (i == R.id.withdrawal_alipay_layout) {// 选择支付宝账户
            onEvent("Management_income-Alipay");
            // Choosing a method only changes the icons and the value. Whether the account exists
            // is checked on submit.
            alipaySelector.setImageResource(R.mipmap.img_selected_withdrawal_checked_1);
            bankSelector.setImageResource(R.mipmap.img_selected_withdrawal_checked_0);
            withdrawalWayInt = 1;
        } else if (i == R.id.withdrawal_bank_layout) {// 选择银行卡
            onEvent("Management_income-Bank_card");
            alipaySelector.setImageResource(R.mipmap.img_selected_withdrawal_checked_0);
            bankSelector.setImageResource(R.mipmap.img_selected_withdrawal_checked_1);
            withdrawalWayInt = 2;
        }
    }

    /**
     * Builds the confirmation dialog. The Alipay path sends only the account number, and the
     * bank-only fields stay empty strings.
     */
    private void showLogoutDialog(String amount) {
        String withdrawalWay;
        String accountNo = "";
        String accountName = "";
        String bankName = "";
        String province = "";
        String city = "";
        String bankAddress = "";

        DecimalFormat decimalFormat = Util.getDecimalFormat();

        double money;
        try {
            // The parsed value is only used for display. If parsing fails the dialog shows 0,
            // while the original amount string is still what gets sent on confirm.
            money = Double.parseDouble(amount);
        } catch (Exception e) {
            money = 0;
            e.printStackTrace();
        }

        final Dialog dialog = new Dialog(this, R.style.dialog_no_title);
        // The dialog is shown before its window content is set and looked up.
        dialog.show();
        Window window = dialog.getWindow();
        int screenWidth = Util.getScreenWidth(this);

        window.setContentView(R.layout.dialog_withdrawal);
        Button cancelBtn = (Button) window.findViewById(R.id.withdrawal_white_btn);
        Button logoutBtn = (Button) window.findViewById(R.id.withdrawal_red_btn);
        TextView tvDialogMonry = (TextView) window.findViewById(R.id.tv_withdrawal_dialog_money);

        // Any value other than 2, which in practice means 1, takes the Alipay branch.
        if (withdrawalWayInt == 2) {
            withdrawalWay = "bank";
            accountNo = account.getBankAccount();
            bankName = account.getBankName();
            accountName = account.getBankKaihu();
            province = account.getBankProvince();
            city = account.getBankCity();
            bankAddress = account.getBankBranch();
            tvDialogMonry.setText(decimalFormat.format(money) + "元");
        } else {
            withdrawalWay = "alipay";
            accountNo = account.getAlipayAccount();
            tvDialogMonry.setText(decimalFormat.format(money) + "元");
        }

        dialog.setCanceledOnTouchOutside(false);

        // Effectively-final copies so the lambda below can capture them.
        String finalWithdrawalWay = withdrawalWay;
        String finalAccountNo = accountNo;
        String finalAccountName = accountName;
        String finalBankName = bankName;
        String finalProvince = province;
        String finalCity = city;
        String finalBankAddress = bankAddress;
        // The request's result is not returned here. The progress dialog stays up until
        // MyBroadcastReceiver gets the withdrawal broadcast and dismisses it.
        logoutBtn.setOnClickListener(v -> {
            UserManager.getInstance(this).toApplyWithdrawals(amount, finalWithdrawalWay, finalAccountNo, finalBankName, finalAccountName, finalProvince, finalCity, finalBankAddress);
            dialog.dismiss();
            pDialog.show();
        });

        cancelBtn.setOnClickListener(v -> dialog.dismiss());

        View rootView = window.findViewById(R.id.dialog_withdrawal_layout);
        // The dialog is 80% of the screen width, e.g. 1080 px gives 864 px.
        FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams((int) (screenWidth * 0.8), FrameLayout.LayoutParams.WRAP_CONTENT);
        rootView.setLayoutParams(rootParams);
    }

    private void showToast(String msg) {
        MyToast.showToast(this, msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the WithdrawalOkActivity request from the receiver. Its RESULT_OK is passed up as
        // 200 and this screen closes. Request 102 is not handled here, and onResume reloads instead.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            setResult(200);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Matches the registration made in onCreate.
        unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    private class MyTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!TextUtils.isEmpty(s)) {
                String temp = s.toString();

                // A leading dot gets a zero in front, e.g. ".5" becomes "0.5". The method returns
                // because setText runs the watcher again.
                if (temp.contains(".")) {
                    if (temp.startsWith(".")) {
                        temp = "0" + temp;
                        monry.setText(temp);
                        monry.setSelection(temp.length());
                        return;
                    }
                    // 小数点后最多两位
                    if (temp.length() > temp.indexOf(".") + 3) {
                        // More than two decimals removes the last character, e.g. "1.234" (dot at
                        // index 1, length 5 > 4) becomes "1.23".
                        temp = temp.substring(0,temp.length()-1);
                        monry.setText(temp);
                        monry.setSelection(temp.length());
                        showToast("输入的金额超出范围");
                    }

                    // A dot at index 6 or later, meaning six or more whole digits, is rejected by
                    // removing the character at the edit position. For example, in "123456." the
                    // dot index is 6, and 6 + 3 = 9 > 8.
                    if (temp.indexOf(".") + 3 > 8) {
                        temp = temp.substring(0, start) + temp.substring(start + 1);
                        monry.setText(temp);
                        // The cursor is only moved back to the edit position when that position
                        // still lies inside the shortened text.
                        if (start <= temp.length()) {
                            monry.setSelection(start);
                        }
                        showToast("输入的金额超出范围");
                    }
                } else {
                    // Without a dot the amount is capped at five digits, e.g. "123456" becomes
                    // "12345".
                    if (temp.length() > 5) {
                        temp = temp.substring(0, 5);
                        monry.setText(temp);
                        monry.setSelection(temp.length());
                        showToast("输入的金额超出范围");
                        return;
                    }
                    // A leading zero is dropped, e.g. "07" becomes "7".
                    if (temp.startsWith("0") && temp.length() > 1) {
                        temp = temp.substring(1);
                        monry.setText(temp);
                        monry.setSelection(temp.length());
                    }
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    private class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing status extra counts as failure, and the message is then shown in a dialog.
            boolean status = intent.getBooleanExtra("status", false);
            String msg = intent.getStringExtra("msg");
            String action = intent.getAction();
            if ("com.android.daowaymerchant.ACTION_USER_TO_APPLY_WITHDRAWALS".equals(action)) {
                if (status) {
                    Intent toIntent = new Intent(MyShopWithdrawalActivity.this, WithdrawalOkActivity.class);
                    // Request 100 is the one onActivityResult turns into result 200 and closing
                    // the screen.
                    startActivityForResult(toIntent, 100);
                } else {
                    MyToast.showDialog(MyShopWithdrawalActivity.this, msg);
                }
                // The progress dialog shown by the confirm button is dismissed on both outcomes.
                pDialog.dismiss();
            }

        }
    }
}
