/*
 * Collects a phone number and a numeric code, requests the code by SMS or by voice, and returns
 * the confirmed number to the calling activity. Code requests and verification go through
 * VerifyManager, and their outcomes arrive only as broadcasts handled by mBroadcastReceiver, never
 * as return values. VerifyCodeUtil holds state shared with the rest of the program: the stored
 * number, the voice flag and the countdown. The countdown is started with mHandler, which treats
 * each message's what as the seconds left and shows them on the send button. The receiver is
 * registered in onCreate and unregistered in onDestroy, so the two must stay paired.
 */
package com.android.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.activity.dialog.MyAlertDialog;
import com.android.activity.dialog.MyProgressBarDialog;
import com.android.control.tool.Util;
import com.android.control.tool.VerifyCodeUtil;
import com.android.control.verify.VerifyManager;
import com.android.daowaymerchant.R;
import com.android.view.MyToast;

/**
 * On success the caller gets RESULT_OK with the verified number in the "phoneNum" extra; the back
 * button and the back key give RESULT_CANCELED with no data.
 */
public class VerifyPhoneNumActivity extends MyBaseActivity {

    private MyProgressBarDialog pb;
    private View clear;
    /**
     * etPhone holds the number being verified and inputCode the code the user types.
     */
    private EditText etPhone, inputCode;
    private Button btn;
    private TextView btnSendVoice;

    /**
     * Number last taken for a code request, or copied from etPhone at submit when still empty;
     * this value is verified and returned, so it can differ from etPhone if the field was edited
     * after a request.
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_phone_num);
        // Optional prefill from the caller; both an empty value and the literal text "null" are
        // treated as absent.
        String phoneNum = getIntent().getStringExtra("phoneNum");

        this.clear = this.findViewById(R.id.verity_phone_btn_clear);
        this.etPhone = this.findViewById(R.id.verity_phone_num);
        this.inputCode = this.findViewById(R.id.verity_phone_num_code);
        this.btn = this.findViewById(R.id.verity_phone_num_btn);
        this.pb = new MyProgressBarDialog(this);
        this.btnSendVoice = this.findViewById(R.id.verify_send_voice_btn);

        // The watcher only toggles the clear button, shown whenever the field has text.
        this.etPhone.addTextChangedListener(new MyTextWatcher());
        this.findViewById(R.id.verity_btn_finish).
                setOnClickListener(this);
        this.findViewById(R.id.verity_btn_back).
                setOnClickListener(this);

        btn.setOnClickListener(this);
        this.clear.setOnClickListener(this);
        btnSendVoice.setOnClickListener(this);

        initBroadcast();

        //将上个页面传递过来的手机号设置给输入框
        if (!TextUtils.isEmpty(phoneNum) && !"null".equals(phoneNum)) {
            this.etPhone.setText(phoneNum);
            Editable etable = this.etPhone.getText();
            // Places the cursor after the prefilled digits so typing continues at the end.
            Selection.setSelection(etable, etable.length());
        }

        // When VerifyCodeUtil still has a stored number and getRecLen() is not 60, the countdown
        // is started again with this activity's handler so the send button shows it after
        // re-entry.
        if (!TextUtils.isEmpty(VerifyCodeUtil.getPhoneNum()) && VerifyCodeUtil.getRecLen() != 60) {
            VerifyCodeUtil.startCount(mHandler);
        }
    }

    private void initBroadcast() {
        IntentFilter intentFilter = new IntentFilter();
        // Three results are handled: code request finished, code verified, and phone-exists check.
        intentFilter.addAction("com.android.daowaymerchant.ACTION_VERIFICATION_LOAD_OVER");
        intentFilter.addAction("com.android.daowaymerchant.ACTION_VERIFY");
        intentFilter.addAction("com.android.daowaymerchant.ACTION_USER_CHECK_PHONE");
        // On Android 13 and later the receiver is not exported; earlier versions only accept
        // senders holding the app's broadcast permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mBroadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mBroadcastReceiver, intentFilter, "com.android.daowaymerchant.permission.BROADCAST", null);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down cancels; auto-repeats from a held key fall through to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            this.setResult(RESULT_CANCELED);
            this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 点击事件处理
     */
    @Override
    protected void myOnClick(View v) {
        int id = v.getId();
        if (id == R.id.verity_btn_back) {
            this.setResult(RESULT_CANCELED);
            this.finish();
        } else if (id == R.id.verity_btn_finish) {
            this.submit();
        } else if (id == R.id.verity_phone_btn_clear) {
            this.etPhone.setText("");
        } else if (id == R.id.verity_phone_num_btn) {
            // Focus moves to the code field before validation, so it moves even when the number is
            // rejected.
            this.inputCode.requestFocus();
            phone = this.etPhone.getText().toString().trim();
            if (Util.isPhoneNumber(phone)) {
                VerifyCodeUtil.setPhoneNum(phone);
                VerifyCodeUtil.startCount(mHandler);
                this.loadVerifyCode(false);
                this.btn.setEnabled(false);
                this.btnSendVoice.setVisibility(View.GONE);
                VerifyCodeUtil.setSendVoice(false);
            } else {
                this.showToast("请输入正确的手机号码！");
            }
        } else if (id == R.id.verify_send_voice_btn) {
            phone = this.etPhone.getText().toString().trim();
            if (Util.isPhoneNumber(phone)) {
                if (VerifyCodeUtil.isSendVoice()) {
                    // Disabled until the ACTION_VERIFICATION_LOAD_OVER broadcast re-enables it,
                    // whether the request succeeded or failed.
                    this.btnSendVoice.setEnabled(false);
                    this.loadVerifyCode(true);
                } else {
                    this.showVoiceVerifyDialog();
                }
            } else {
                showToast("请输入正确的手机号码！");
            }
        }
    }

    /**
     * Chooses the message from the current voice flag and adds a single acknowledge button.
     */
    private void showVoiceVerifyDialog(){
        MyAlertDialog dialog = new MyAlertDialog(this);
        if (VerifyCodeUtil.isSendVoice()){
            dialog.setMessage(getResources().getString(R.string.voice_can_msg));
        }else {
            dialog.setMessage(getResources().getString(R.string.voice_cannot_msg));
        }
        dialog.setPositiveButton(getResources().getString(R.string.dialog_know), null);
    }

    /**
     * 获取验证码
     * @param isSendVoice 是否发送语音验证码
     */
    private void loadVerifyCode(boolean isSendVoice) {
        // Sends the number stored in VerifyCodeUtil, not the field text; with no stored number
        // nothing is requested.
        if (TextUtils.isEmpty(VerifyCodeUtil.getPhoneNum())) return;
        VerifyManager.getInstance(this).loadVerification(VerifyCodeUtil.getPhoneNum(), isSendVoice);
    }

    private void showToast(String msg) {
        MyToast.showToast(this, msg);
    }

    /**
     * 提交信息到服务器
     */
    private void submit() {
        // 验证信息
        final String phoneNum = this.etPhone.getText().toString().trim();
        // Checks run in order: number present, number format, code present, code format; the first
        // failure shows a toast and stops.
        if (TextUtils.isEmpty(phoneNum)) {
            this.showToast("请输入手机号码！");
            return;
        }

        if (!Util.isPhoneNumber(phoneNum)) {
            this.showToast("手机号码不正确!");
            return;
        }

        // Example: if the user typed a number and a code without tapping send, phone is still
        // empty and is taken from the field here.
        if (TextUtils.isEmpty(this.phone)) {
            this.phone = phoneNum;
        }

        String code = this.inputCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            this.showToast("请输入验证码！");
            return;
        }

        // The pattern accepts one to eight ASCII digits: "123456" passes, "12a4" and "123456789"
        // fail.
        boolean isCode = Util.isPhoneNumberValid(code, "^[0-9]{1,8}$");
        if (!isCode) {
            this.showToast("验证码不正确");
            return;
        }
        VerifyManager.getInstance(this).verify(code, phone);
        // The progress dialog stays up until ACTION_VERIFY arrives: cancelled on failure, or the
        // activity finishes on success.
        this.pb.show();
    }

    private void submitComplete(Intent data) {
        // A missing "status" extra counts as failure.
        boolean rel = data.getBooleanExtra("status", false);
        if (rel) {
            this.showToast("验证成功");
            // Sets the inherited loginTOF flag before the result is returned.
            this.loginTOF = true;
            Intent intent = new Intent();
            intent.putExtra("phoneNum", this.phone);
            this.setResult(RESULT_OK, intent);
            this.finish();
        } else {
            this.pb.cancel();
            String msg = data.getStringExtra("msg");
            this.showToast(msg);
        }
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String msg;
            String action = intent.getAction();
            if ("com.android.daowaymerchant.ACTION_VERIFICATION_LOAD_OVER".equals(action)) {
                boolean status = intent.getBooleanExtra("status", false);
                if (status) {
                    // A missing "isVoice" extra defaults to true, so the result is handled as a
                    // voice request: the dialog is prepared and the voice flag cleared.
                    boolean isVoice = intent.getBooleanExtra("isVoice", true);
                    if (!isVoice){
                        showToast("验证短信已发送");
                    }else {
                        showVoiceVerifyDialog();
                        VerifyCodeUtil.setSendVoice(false);
                    }
                } else {
                    // A failed request passes -20 to setRecLen and shows msg in a dialog, or a
                    // default retry text when msg is empty.
                    VerifyCodeUtil.setRecLen((byte)-20);
                    msg = intent.getStringExtra("msg");
                    if (TextUtils.isEmpty(msg)){
                        msg = "获取验证码失败，请重试一下";
                    }
                    MyToast.showDialog(VerifyPhoneNumActivity.this, msg);
                }
                // Re-enabled on both success and failure so the user can ask for a voice call
                // again.
                if (btnSendVoice != null){
                    btnSendVoice.setEnabled(true);
                }
            } else if ("com.android.daowaymerchant.ACTION_VERIFY".equals(action)) {
                // 验证手机验证码返回事件通知
                submitComplete(intent);
            }else if ("com.android.daowaymerchant.ACTION_USER_CHECK_PHONE".equals(action)){
                // With status true and exist true (also the default) the number is reported taken,
                // the send button re-enabled and -1 passed to setRecLen; status true with exist
                // false does nothing; status false shows the returned msg.
                boolean status = intent.getBooleanExtra("status",false);
                if (status) {
                    boolean exist = intent.getBooleanExtra("exist", true);
                    if (exist){
                        showToast("手机号码已存在！");
                        btn.setEnabled(true);
                        VerifyCodeUtil.setRecLen((byte) -1);
                        return;
                    }
                }else {
                    msg = intent.getStringExtra("msg");
                    showToast(msg);
                }
            }
        }
    };

    private class MyTextWatcher implements TextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (TextUtils.isEmpty(s)) {
                clear.setVisibility(View.INVISIBLE);
            } else {
                clear.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * Runs on the main looper so it can touch views. Example: what = 45 shows "重新发送(45)" with the
     * button disabled; 0 or less restores "发送验证码" and enables it.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            int v = msg.what;

            if (v > 0) {
                btn.setText(String.format("重新发送(%d)", v));
                btn.setEnabled(false);
            } else {
                btn.setText("发送验证码");
                btn.setEnabled(true);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate, which always happens before any early exit.
        this.unregisterReceiver(mBroadcastReceiver);
        super.onDestroy();
    }
}
