/*
 * Shows the bank card details (bank, card number, holder name, province, city and branch) taken
 * from an Account extra, and lets the user change them in BindingBankCardActivity. When that
 * screen returns, the six fields are shown and copied into the held Account. The back button and
 * the back key both hand that Account back to the caller with RESULT_OK.
 */
package com.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.android.bean.Account;
import com.android.control.tool.VerifyCodeUtil;
import com.android.daowaymerchant.R;

/**
 * 已有银行卡号
 */
public class HaveBankCardActivity extends MyBaseActivity {
    private EditText etKaihu;
    private EditText etNum;
    private EditText etName;
    private EditText etBranch;
    private EditText etCity;
    private EditText etProvince;
    /**
     * Set only when the intent carries cardFlag 1; otherwise it stays null and null is returned to
     * the caller.
     */
    private Account account;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_have_bank_card);
        findViewById(R.id.bank_have_btn_back).setOnClickListener(this);
        findViewById(R.id.bank_have_change_tv).setOnClickListener(this);
        etKaihu = (EditText) findViewById(R.id.bank_have_et_kaihuhang);
        etNum = (EditText) findViewById(R.id.bank_have_num_et);
        etName = (EditText) findViewById(R.id.bank_have_name_et);
        etProvince = (EditText) findViewById(R.id.bank_have_et_province);
        etCity = (EditText) findViewById(R.id.bank_have_et_city);
        etBranch = (EditText) findViewById(R.id.bank_have_et_branch);
        //银行卡号自动添加空格
        VerifyCodeUtil.bankCardNumAddSpace(etNum);
        Intent intent = this.getIntent();
        // Fields are filled only for cardFlag 1. Unlike the Alipay screen, values are set as they
        // are, with no check for empty or "null".
        if (intent.getIntExtra("cardFlag",0)==1){
            account = (Account) intent.getSerializableExtra("account");
            etKaihu.setText(account.getBankKaihu());
            etNum.setText(account.getBankAccount());
            etName.setText(account.getBankName());
            etProvince.setText(account.getBankProvince());
            etCity.setText(account.getBankCity());
            etBranch.setText(account.getBankBranch());
        }
    }

    @Override
    protected void myOnClick(View v) {
        int id = v.getId();
        if (id == R.id.bank_have_btn_back) {
            Intent intent = new Intent();
            // Returns RESULT_OK with the held account, changed or not.
            intent.putExtra("account",account);
            setResult(Activity.RESULT_OK,intent);
            finish();
        } else if (id == R.id.bank_have_change_tv) {
            Intent intent1 = new Intent(this, BindingBankCardActivity.class);
            intent1.putExtra("cardFlag",1);
            intent1.putExtra("account",account);
            // Request code 4 is the one onActivityResult handles.
            startActivityForResult(intent1,4);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==4 && resultCode== Activity.RESULT_OK){
            Account account1 = (Account) data.getSerializableExtra("account");
            // A result without an account leaves the screen unchanged.
            if (account1 !=null){
                // The text fields are updated before the held account. Any exception, such as a
                // null account when the screen was opened without cardFlag 1, is printed, and the
                // fields already shown stay as they are.
                try {
                    etKaihu.setText(account1.getBankKaihu());
                    etNum.setText(account1.getBankAccount());
                    etName.setText(account1.getBankName());
                    etProvince.setText(account1.getBankProvince());
                    etCity.setText(account1.getBankCity());
                    etBranch.setText(account1.getBankBranch());
                    // All six values are copied back so the caller gets the updated card on exit.
                    account.setBankAccount(account1.getBankAccount());
                    account.setBankName(account1.getBankName());
                    account.setBankKaihu(account1.getBankKaihu());
                    account.setBankProvince(account1.getBankProvince());
                    account.setBankCity(account1.getBankCity());
                    account.setBankBranch(account1.getBankBranch());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Acts only on the first key-down event and returns the same result as the back button.
        if(keyCode==KeyEvent.KEYCODE_BACK && event.getRepeatCount()==0){
            Intent intent = new Intent();
            intent.putExtra("account",account);
            setResult(Activity.RESULT_OK,intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode,event);
    }
}
