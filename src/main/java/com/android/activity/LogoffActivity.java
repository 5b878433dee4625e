/*
 * Shows the signed-in account's masked phone and, after a confirm dialog, posts a logoff request
 * for that user. onCreate checks for a signed-in user first and sends the app back to the splash
 * screen if there is none. The submit button only opens the dialog, and its positive button calls
 * submitLogoff. On success, the session is cleared through UserManager and the login screen is
 * started in a fresh task. On failure, the server message is shown and the screen stays open.
 */
package com.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.activity.dialog.MyConfirmDialog;
import com.android.application.DaowayApplication;
import com.android.bean.User;
import com.android.control.manager.UserManager;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.daowaymerchant.databinding.ActivityLogoffBinding;
import com.android.view.MyToast;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;
import com.fentalix.controler.tools.download.RequestParams;

import org.json.JSONObject;

/**
 * Closes the signed-in account: shows the account's phone, asks for confirmation, sends the
 * request, then signs out to the login screen.
 */
public class LogoffActivity extends MyBaseActivity {

    /**
     * View binding inflated in onCreate; every later view access goes through it.
     */
    private ActivityLogoffBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must be set before super.onCreate, because MyBaseActivity.onCreate reads it to decide
        // whether to apply its default bar style; this screen applies its own style on the next
        // lines.
        isModifyStutusbar = false;
        super.onCreate(savedInstanceState);
        setStatusbarStatus(true, R.color.view_bg_6, true);
        mBinding = ActivityLogoffBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // Without a signed-in user there is no phone to show and no id to log off, so the app
        // restarts from the splash screen; the return keeps the rest of onCreate from touching a
        // null user.
        User user = DaowayApplication.getLoginUser();
        if (user == null) {
            openSplash();
            return;
        }
        // A null phone becomes an empty string before masking, so hidePhoneMiddle4 always gets a
        // non-null value.
        mBinding.logoffTvPhone.setText(Util.hidePhoneMiddle4(MyTextUtil.getStringDefaultEmpty(user.getPhone())));
        // The activity itself is the listener; MyBaseActivity.onClick forwards both buttons to
        // myOnClick below.
        mBinding.logoffBtnBack.setOnClickListener(this);
        mBinding.logoffBtnSubmit.setOnClickListener(this);
    }

    @Override
    protected void myOnClick(View v) {
        int id = v.getId();
        if (id == R.id.logoff_btn_back) {
            finish();
        } else if (id == R.id.logoff_btn_submit) {
            MyConfirmDialog dialog = new MyConfirmDialog(this);
            dialog.setTitle("确定要注销账号吗？");
            dialog.setMessage("注销后，该账号的信息将被清除且无法恢复");
            dialog.setNegativeButton("取消", null);
            // The request is sent only from the positive button; the dialog is dismissed first so
            // it is gone before the progress dialog appears.
            dialog.setPositiveButton("确定注销", v1 -> {
                dialog.dismiss();
                submitLogoff();
            });
        }
    }

    private void submitLogoff() {
        // The user is read again at submit time; if the session is gone by then, the method does
        // nothing, and no progress dialog is left open.
        User user = DaowayApplication.getLoginUser();
        if (user == null) {
            return;
        }
        showProgressDialog();
        RequestParams params = new RequestParams();
        params.setPost(true);
        params.addBodyParameter("userId", user.getUserId());
        // Together with userId, this forms the POST body; "b" is sent as a literal.
        params.addBodyParameter("type", "b");
        DownloadTask task = new DownloadTask();
        task.mUrl = DaowayApplication.BASE_URL + "/daoway/rest/users/logoff";
        task.requestParams = params;
        task.mTag = "submitLogoff";
        // The task id includes the user id, so each account's logoff request has its own id.
        task.mId = "submitLogoff" + user.getUserId();
        task.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject json) {
                // The progress dialog opened before the request is closed in both callbacks.
                cancelProgressDialog();
                MyToast.showToast(LogoffActivity.this, "账号已注销");
                // Signs out as the me page does, then leaves only the login screen.
                UserManager.getInstance(LogoffActivity.this).logout();
                Intent intent = new Intent(LogoffActivity.this, LoginActivity.class);
                intent.putExtra(LoginActivity.SHOW_ANIM, false);
                // NEW_TASK together with CLEAR_TASK removes every screen of the signed-out
                // session, so Back from the login screen cannot return to them.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                // Finishing here also covers the case where this activity is not yet destroyed by
                // the task clear.
                finish();
            }

            @Override
            public void onFail(String msg, int code, boolean isNetError) {
                cancelProgressDialog();
                // The failure message is shown as a dialog, and the screen stays so the user can
                // retry.
                MyToast.showDialog(LogoffActivity.this, msg);
            }
        });
    }
}
