/*
 * Confirmation screen after a withdrawal that only lets the user leave: tapping the ok_back image
 * or the first back press finishes with RESULT_OK, so the caller cannot tell them apart.
 */
package com.android.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.android.daowaymerchant.R;

public class WithdrawalOkActivity extends MyBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal_ok);
        ImageView btnOk = this.findViewById(R.id.ok_back);
        btnOk.setOnClickListener(this);
    }

    @Override
    protected void myOnClick(View v) {
        // The clicked view is not checked; ok_back is the only view wired to this handler.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            setResult(RESULT_OK);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
