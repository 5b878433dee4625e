/*
 * Lets the merchant type a message to a customer, with a live character counter, and passes the
 * trimmed text to send only when it is not blank. A TextWatcher updates the counter on each edit,
 * and the send button checks for empty input before calling send.
 */
package com.android.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.daowaymerchant.R;
import com.android.view.MyToast;

/**
 * 商家对消费者发消息
 */
public class ClientSendMessageActivity extends MyBaseActivity {
    private EditText et;
    private TextView tvNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_send_message);
        et = (EditText) findViewById(R.id.sendMessage_et);
        tvNum = (TextView) findViewById(R.id.sendMessage_text_num);
        et.addTextChangedListener(new MyTextWatcher());
    }

    @Override
    protected void myOnClick(View v) {
        int id = v.getId();
        if (id == R.id.sendMessage_back) {//返回按钮
            finish();
        } else if (id == R.id.sendMessage_send) {//发送按钮
            // Trimming means input made only of spaces counts as empty and shows the prompt
            // dialog.
            String s = et.getText().toString().trim();
            if (TextUtils.isEmpty(s)) {
                MyToast.showDialog(this, "请输入内容后发送！");
            } else {
                send(s);
            }
        }
    }

    private void send(String s) {
    }

    //输入框字数监听
    private class MyTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The counter uses the untrimmed length, so spaces count. Example: typing "hi " shows
            // "3/100", while an empty box shows "0/100".
            if (TextUtils.isEmpty(s)) {
                tvNum.setText("0/100");
            } else {
                tvNum.setText(String.format("%d/100", s.length()));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

    }

}
