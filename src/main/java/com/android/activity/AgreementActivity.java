/*
 * Displays a user agreement loaded from an asset file named by the "agreement" intent extra. The
 * same extra picks the title, and the back button closes the screen.
 */
package com.android.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;

import com.android.daowaymerchant.databinding.ActivityAgreementBinding;
import com.fentalix.controler.tools.extend.InputStream2String;

import java.io.IOException;
import java.io.InputStream;

/**
 * 用户协议 activity
 */
public class AgreementActivity extends MyBaseActivity {

    private ActivityAgreementBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityAgreementBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        String agreement = getIntent().getStringExtra("agreement");

        // Only the exact name agreement_publish.txt selects the store-opening title; any other
        // value, including null, gets the service agreement title.
        if (TextUtils.equals(agreement,"agreement_publish.txt")){//用户开店协议
            mBinding.agreementTitle.setText("用户开店协议");
        }else {//默认用户服务协议
            mBinding.agreementTitle.setText("用户服务协议");
        }

        try {
            // If the asset cannot be opened or read, the IOException is printed and the text view
            // keeps its layout content.
            InputStream in = getAssets().open(agreement);
            InputStream2String inputStream2String = new InputStream2String(in);
            String content = inputStream2String.convert();
            mBinding.agreementTextAgreement.setMovementMethod(ScrollingMovementMethod.getInstance());
            mBinding.agreementTextAgreement.setText(content);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mBinding.agreementBtnBack.setOnClickListener(this);
    }

    @Override
    protected void myOnClick(View view) {
        // Finishes on any click, as the back button is the only view registered here.
        finish();
    }

}
