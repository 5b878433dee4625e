/*
 * Changes the logged-in user's password. updatePassword checks both fields and the login state,
 * and then posts the new password with the user id to a modify_password endpoint through
 * DownloadCenter. On success the new password is saved as the stored login credentials, the user
 * is set again in DaowayApplication, and the screen closes after a short delay.
 */
package com.android.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.android.application.DaowayApplication;
import com.android.bean.User;
import com.android.daowaymerchant.R;
import com.android.data.DB;
import com.android.view.MyToast;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;
import com.fentalix.controler.tools.download.RequestParams;

import org.json.JSONObject;

/**
 * 修改密码
 */
public class ModifyPasswordActivity extends MyBaseActivity {

    private EditText et_old;
    private EditText et_new;
    private ImageView btnClean1;
    private ImageView btnClean2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);
        initView();
    }

    private void initView() {
        et_old = (EditText) findViewById(R.id.modify_psw_edit_1);
        et_new = (EditText) findViewById(R.id.modify_psw_edit_2);
        btnClean1 = (ImageView) findViewById(R.id.modify_btn_clean_1);
        btnClean2 = (ImageView) findViewById(R.id.modify_btn_clean_2);
        findViewById(R.id.modify_btn_submit).setOnClickListener(this);
        findViewById(R.id.modify_psw_btn_back).setOnClickListener(this);
        // The clean buttons clear their matching field; myOnClick sends each view id to its
        // action.
        btnClean1.setOnClickListener(this);
        btnClean2.setOnClickListener(this);
    }

    @Override
    protected void myOnClick(View v) {
        int id = v.getId();
        if (id == R.id.modify_psw_btn_back) {
            finish();
        } else if (id == R.id.modify_btn_clean_1) {
            et_old.setText("");
        } else if (id == R.id.modify_btn_clean_2) {
            et_new.setText("");
        } else if (id == R.id.modify_btn_submit) {
            updatePassword();
        }
    }

    /**
     * Checks run in order and stop at the first failure, each showing its own dialog: first field
     * empty, second field empty or under 6 characters, the two fields not equal, and no logged-in
     * user. Only when all pass is the request sent.
     */
    private void updatePassword() {
        String psw_old = et_old.getText().toString().trim();
        if (TextUtils.isEmpty(psw_old)) {
            MyToast.showDialog(this, "请输入密码");
            return;
        }

        final String psw_new = et_new.getText().toString().trim();
        if (TextUtils.isEmpty(psw_new) || psw_new.length() < 6) {
            MyToast.showDialog(this, "密码长度为6-20位");
            return;
        }

        // The request only goes out when both fields hold exactly the same trimmed text.
        if (!TextUtils.equals(psw_old, psw_new)) {
            MyToast.showDialog(this, "两次密码不一致！");
            return;
        }

        final User user = DaowayApplication.getLoginUser();
        if (user == null) {
            MyToast.showDialog(this, "请重新登录后再试");
            return;
        }
        showProgressDialog();

        // POST
        RequestParams requestParams = new RequestParams();
        requestParams.setRequestMethod("POST");
        // The user id is sent both as a body parameter and as the last path segment of the URL.
        requestParams.addBodyParameter("userId", user.getUserId());
        requestParams.addBodyParameter("new_pwd", psw_new);
        String url = DaowayApplication.BASE_URL + "/daoway/rest/user/modify_password/" + user.getUserId();
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.requestParams = requestParams;
        task.mTag = "updatePassword";
        task.mId = "updatePassword";
        task.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject result) {
                // Stores the nick together with the new password so that the saved login details
                // match the server after the change.
                DB.saveUserLoginInfo(ModifyPasswordActivity.this, user.getNick(), psw_new);
                DaowayApplication.setUser(user);
                cancelProgressDialog();
                MyToast.showToast(ModifyPasswordActivity.this, "修改成功");
                // Finishing is delayed by 1000 ms on the main looper, after the success toast has
                // been shown.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ModifyPasswordActivity.this.finish();
                    }
                }, 1000);

            }

            @Override
            public void onFail(String msg, int errorCode, boolean isRespServer) {
                cancelProgressDialog();
                MyToast.showDialog(ModifyPasswordActivity.this, msg);
            }
        });
    }


}
