/*
 * Shows a static permissions screen whose back button closes the activity.
 */
package com.easemob.chatuidemo.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.android.activity.MyBaseActivity;
import com.android.daowaymerchant.R;

public class ChatCheckPermissionsActivity extends MyBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, because window features cannot be requested once
        // content has been set.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        setContentView(R.layout.activity_chat_check_permissions);

        findViewById(R.id.ccp_btn_back).setOnClickListener(this);

    }

    @Override
    protected void myOnClick(View v) {
        switch (v.getId()) {
            case R.id.ccp_btn_back://返回
                finish();
                break;
        }
    }
}
