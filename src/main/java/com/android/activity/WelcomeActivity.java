/*
 * Splash screen that decides between the main screen and the login screen. After a package-digest
 * check and a fade-in, loadData runs 500 ms later: while the stored privacy-dialog flag is true
 * (its default) it goes to login; otherwise it loads the general config and then, whatever the
 * config outcome, validates the saved login through mHandler, opening main on success and login on
 * failure. Each onResume also arms a 10-second fallback to login. loadMainUI and loadLoginUI share
 * isKeepToAdvertisement, so only the first of them navigates; main is held until at least 1.5 s
 * after startTime, login until at least 3 s.
 */
package com.android.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;

import com.android.activity.dialog.MyAlertDialog;
import com.android.bean.Config;
import com.android.bean.User;
import com.android.control.manager.ServiceManager;
import com.android.control.manager.UserManager;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.service.EMChatLoginService;

public class WelcomeActivity extends MyBaseActivity {

    private long startTime;
    private boolean isKeepToAdvertisement;
    private boolean isTimeOut = false;

    private static final int GET_GENERAL_CONFIG_OVER = 1;
    private static final int LOGIN_OVER = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isModifyStutusbar = false;
        setDisplayInNotch(this);
        super.onCreate(savedInstanceState);
        // On Android 9 and later the window may extend into short-edge display cutouts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            final Window window = getWindow();
            final WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(attributes);
        }
        // When a launcher start lands in a task that already has activities, this instance only
        // forwards any "click_url" extra and finishes, leaving the existing task on screen.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    getIntentData(getIntent());
                    finish();
                    return;
                }
            }
        }
        setContentView(R.layout.activity_welcome);
        // Util.packageMd5 must equal the fixed digest; otherwise an alert is shown, and dismissing
        // it finishes the activity and kills the process.
        if (!checkIsDaoway(Util.packageMd5(this))) {
            MyAlertDialog dialog = new MyAlertDialog(this);
            dialog.setMessage(R.string.app_alert);
            dialog.setPositiveButton(v -> dialog.dismiss());
            dialog.setOnDismissListener(dismissedDialog -> {
                WelcomeActivity.this.finish();
                Process.killProcess(Process.myPid());
                System.exit(0);
            });
            return;
        }
        View view = this.findViewById(R.id.welcome_splash_root);
        AlphaAnimation aa2 = new AlphaAnimation(0.1f, 1.0f);
        aa2.setDuration(300);
        view.startAnimation(aa2);
        this.startTime = System.currentTimeMillis();
        // startTime is taken just before, so the minimum display times are measured from here.
        new Handler(Looper.getMainLooper()).postDelayed(this::loadData, 500);
    }

    private boolean checkIsDaoway(String msg){
        String md5 = "ca2a6d4e830da21877a917e84e7fd6f8";
        // TextUtils.equals returns false for a null digest, so a failed digest also triggers the
        // alert.
        return TextUtils.equals(msg, md5);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume posts another fallback; extra ones are harmless because loadLoginUI ignores
        // calls after the first navigation.
        this.startTimer();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent current for later reads.
        this.setIntent(intent);
    }

    private void getIntentData(Intent intent){
        if (intent == null) return;
        Bundle extra = intent.getExtras();
        if (extra != null && extra.containsKey("click_url")){
            String url = extra.getString("click_url");
            // URL parse errors are caught and printed so the launcher start still finishes.
            try {
                MyUriParseUtil parseUtil = new MyUriParseUtil(this);
                parseUtil.parserUri(url);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 启动延迟加载UI
     */
    private void startTimer() {
        //10秒内还未加载完成，则进入登录界面
        new Handler(Looper.getMainLooper()).postDelayed(this::loadLoginUI, 10000);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Returning false from the callback also lets the Handler's own handleMessage run, as
     * Handler.Callback defines.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper(), msg -> {
        switch (msg.what) {
            case GET_GENERAL_CONFIG_OVER:
                UserManager.getInstance(WelcomeActivity.this).loginFromValidate(new UserManager.LoginListener() {
                    @Override
                    public void onSuccess(User user) {
                        try {
                            // A failed chat login is caught and printed so it cannot stop the main
                            // screen from opening.
                            new EMChatLoginService().startLoginEMChat();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        WelcomeActivity.this.loadMainUI();
                    }

                    @Override
                    public void onFail(String errMsg, int statusCode, boolean onlyDismiss) {
                        // A 403 status clears the saved login before falling back to the login
                        // screen.
                        if (statusCode == 403) {
                            UserManager.getInstance(WelcomeActivity.this).logout();
                        }
                        WelcomeActivity.this.loadLoginUI();
                    }
                });
                break;
            case LOGIN_OVER:
                // Opens main only when ServiceManager returns a non-null online service.
                if (ServiceManager.getInstance(this).getServiceOnline() != null) {
                    this.loadMainUI();
                } else {
                    this.loadLoginUI();
                }
                break;
        }
        return false;
    });

    /**
     * Synchronized and guarded by isTimeOut, so the body runs once even if called again.
     */
    public synchronized void loadData() {
        if (this.isTimeOut) return;
        this.isTimeOut = true;
        SharedPreferences spf = this.getSharedPreferences("config", MODE_PRIVATE);
        boolean isShowPrivacyDialog = spf.getBoolean("is_show_privacy_dialog", true);
        if (isShowPrivacyDialog) {
            this.loadLoginUI();
        } else {
            UserManager.getInstance(WelcomeActivity.this).
                    loadGeneralConfig(new UserManager.MyCommonListener<Config>() {
                        @Override
                        public void onSuccess(Config data) {
                            // Success and failure send the same message, so a config error never
                            // blocks login validation.
                            mHandler.sendEmptyMessage(GET_GENERAL_CONFIG_OVER);
                        }

                        @Override
                        public void onFail(String errMsg, int statusCode, boolean onlyDismiss) {
                            mHandler.sendEmptyMessage(GET_GENERAL_CONFIG_OVER);
                        }
                    });
        }
    }

    /**
     * Example: validation finishing 900 ms after startTime posts openMainUI 600 ms later; at 2000
     * ms it opens at once.
     */
    private void loadMainUI() {
        if (this.isKeepToAdvertisement) return;
        this.isKeepToAdvertisement = true;
        long endTime = System.currentTimeMillis();
        long offsetTime = endTime - startTime;
        if (offsetTime < 1500) {
            new Handler(Looper.getMainLooper()).postDelayed(this::openMainUI, 1500 - offsetTime);
        } else {
            this.openMainUI();
        }
    }

    /**
     * The flag is set before the delay, so a later main-screen result cannot override a pending
     * login. Example: called at 1200 ms, login opens 1800 ms later.
     */
    private void loadLoginUI() {
        if (this.isKeepToAdvertisement) return;
        this.isKeepToAdvertisement = true;
        long endTime = System.currentTimeMillis();
        long offsetTime = endTime - startTime;
        long delay;
        if (offsetTime < 3000) {
            delay = 3000 - offsetTime;
        } else {
            delay = 0;
        }
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            this.startActivity(new Intent(this, LoginActivity.class));
            this.finish();
        }, delay);
    }

    private void openMainUI() {
        this.startActivity(new Intent(this, MainActivity.class));
        this.overridePendingTransition(R.anim.tran_next_in, R.anim.tran_next_out);
        this.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 returning OK opens main and returning cancel exits the process; request 0
        // with result code 1 also opens main.
        if (requestCode == 100 && resultCode == RESULT_OK){
            this.loadMainUI();
        }else if (requestCode == 100 && resultCode == RESULT_CANCELED){
            this.finish();
            Process.killProcess(Process.myPid());
            System.exit(0);
        }else if (requestCode == 0 && resultCode == 1){
            this.loadMainUI();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is swallowed entirely, so the splash cannot be left by the key.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void myOnClick(View v) {
        int id = v.getId();
        // Skip uses the same guarded path, so it has no effect after navigation has started.
        if (id == R.id.welcome_skip) {
            this.loadLoginUI();
        }
    }

}
