/*
 * Shows an about screen with the installed app version and two phone numbers, and offers to dial
 * either one. onCreate fills in the version from the package manager and replaces the layout's
 * default numbers with those from the stored config when present. myOnClick reads the number back
 * from the chosen text view, so the number on screen is the one passed to showCallView.
 */
package com.android.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.activity.dialog.MyConfirmDialog;
import com.android.bean.Config;
import com.android.control.manager.UserManager;
import com.android.control.tool.MyTextUtil;
import com.android.daowaymerchant.R;
import com.android.daowaymerchant.databinding.ActivityAboutBinding;
import com.android.data.DB;
import com.android.view.MyToast;

public class AboutActivity extends MyBaseActivity {

    private ActivityAboutBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place when the base class's onCreate
        // runs.
        isModifyStutusbar = false;
        super.onCreate(savedInstanceState);
        setStatusbarStatus(true, R.color.view_bg_2,//状态栏
                true,R.color.view_bg_6);//底部
        mBinding = ActivityAboutBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.aboutBack.setOnClickListener(this);
        mBinding.aboutBtnTel.setOnClickListener(this);
        mBinding.aboutBtnServiceLine.setOnClickListener(this);
        TextView versionNumberTv = findViewById(R.id.tv_version_number);
        String version = getVersion();
        // An empty version, as returned when the package lookup fails, leaves the layout's default
        // text.
        if(!TextUtils.isEmpty(version)) {
            versionNumberTv.setText("到位商家版 v" + version);
        }

        Config config = UserManager.getInstance(this).getConfig();
        // Each number is replaced only when the config exists and that value is non-empty;
        // otherwise the layout's text stays.
        if (config != null){
            if (!MyTextUtil.isEmptyString(config.getBusinessPhone())){
                mBinding.aboutTvTel010.setText(config.getBusinessPhone());
            }
            if (!MyTextUtil.isEmptyString(config.getKefuPhone())){
                mBinding.aboutTvTel400.setText(config.getKefuPhone());
            }
        }

        MyToast.showDialog(this, DB.getNotifycationData(this));
    }



    /**
     * Returns the versionName of this app's own package, or an empty string if the lookup throws
     * NameNotFoundException.
     */
    private String getVersion() {
        PackageManager pm = getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(getPackageName(),
                    0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    protected void myOnClick(View v) {
        int vId = v.getId();
        if (vId == R.id.about_back) {
            finish();
        } else if (vId == R.id.about_btn_tel) {
            showCallView(mBinding.aboutTvTel010.getText().toString());
        } else if (vId == R.id.about_btn_service_line) {
            showCallView(mBinding.aboutTvTel400.getText().toString());
        }
    }


    private void showCallView(final String phone){
        // Empty text in the chosen view means there is nothing to dial.
        if (MyTextUtil.isEmptyString(phone)){
            return;
        }
        MyConfirmDialog dialog = new MyConfirmDialog(this);
        dialog.setTitle(phone);//标题
        dialog.setNegativeButton("取消",null);

        dialog.setPositiveButton("呼叫",v1->{
            String phone_number=phone;
            // Hyphens are stripped before the tel: URI is built, so "12-34" becomes "1234".
            if  (phone.contains("-")){
                phone_number=phone.replaceAll("-","");
            }
            //调用手机拨号
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+ phone_number));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            dialog.dismiss();
        });
    }
}
