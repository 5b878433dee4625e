/*
 * Shows the Alipay account and account holder name taken from an Account extra, and lets the user
 * change them in BindingApliayActivity. When that screen returns, the new values are shown and
 * copied into the held Account. The back button and the back key both return that Account to the
 * caller with RESULT_OK.
 */
package com.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.android.bean.Account;
import com.android.daowaymerchant.R;

/**
 * 已有支付宝账号界面
 */
public class HaveApliayActivity extends MyBaseActivity {
    private EditText nameEt;
    private EditText nameEtName;
    /**
     * Set only when the intent carries cardFlag 1; otherwise it stays null, and null is what goes
     * back to the caller.
     */
    private Account account;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_have_apliay);
        findViewById(R.id.apliay_have_btn_back).setOnClickListener(this);
        findViewById(R.id.apliay_have_change_tv).setOnClickListener(this);
        nameEt = (EditText) findViewById(R.id.apliay_have_name_et);
        nameEtName = (EditText) findViewById(R.id.apliay_have_name_et_name);


        Intent intent = this.getIntent();
        if (intent.getIntExtra("cardFlag",0)==1){
            account = (Account) intent.getSerializableExtra("account");
            // Empty values and the literal string "null" are both treated as absent and leave the
            // field blank.
            if(!TextUtils.isEmpty(account.getAlipayAccount()) && !TextUtils.equals("null",account.getAlipayAccount())){
                nameEt.setText(account.getAlipayAccount());
            }
            if (!TextUtils.isEmpty(account.getAlipayName()) && !TextUtils.equals("null",account.getAlipayName())){
                nameEtName.setText(account.getAlipayName());
            }

        }
    }

    @Override
    protected void myOnClick(View v) {
        int id = v.getId();
        if (id == R.id.apliay_have_btn_back) {
            Intent intent = new Intent();
            // Returns RESULT_OK with the held account even when nothing was changed.
            intent.putExtra("account",account);
            setResult(Activity.RESULT_OK,intent);
            finish();
        } else if (id == R.id.apliay_have_change_tv) {
            Intent intent1 = new Intent(this, BindingApliayActivity.class);
            intent1.putExtra("cardFlag",1);
            intent1.putExtra("account",account);
            // Request code 3 is the one onActivityResult handles.
            startActivityForResult(intent1,3);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==3 && resultCode== Activity.RESULT_OK){
            Account serializable = (Account) data.getSerializableExtra("account");
            // Values from the binding screen are shown as they are, without the "null" filtering
            // used in onCreate.
            nameEt.setText(serializable.getAlipayAccount());
            nameEtName.setText(serializable.getAlipayName());
            // Copied onto the held account so the change reaches the caller when this screen
            // closes.
            account.setAlipayAccount(serializable.getAlipayAccount());
            account.setAlipayName(serializable.getAlipayName());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down event (repeat count 0) acts, so holding back returns a result
        // once, the same way the back button does.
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
