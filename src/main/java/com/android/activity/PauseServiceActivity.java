/*
 * Full-screen notice that service has been forcibly paused. It shows the ps_msg extra, ignores the
 * back key, and its only exit button ends the whole app process.
 */
package com.android.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.android.control.tool.MyTextUtil;
import com.android.daowaymerchant.R;

/**
 * 强制暂停工作
 */
public class PauseServiceActivity extends MyBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, which runs next; the status bar is then configured explicitly
        // by setStatusbarStatus.
        isModifyStutusbar = false; // 不修改沉浸式
        super.onCreate(savedInstanceState);
        setStatusbarStatus(true, R.color.translucent, false, R.color.view_bg_6);

        setContentView(R.layout.activity_pause_service);

        String title = getIntent().getStringExtra("ps_msg");

        TextView tvTitle = findViewById(R.id.ps_tv_msg);
        tvTitle.setText(MyTextUtil.getStringDefaultEmpty(title));

        findViewById(R.id.ps_btn_exit).setOnClickListener(this);
    }

    @Override
    protected void myOnClick(View v) {
        if (v.getId() == R.id.ps_btn_exit) {
            // Finishing alone would leave the process running; killing it and calling System.exit
            // ends the whole app.
            finish();
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed, so the exit button is the only way off this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
