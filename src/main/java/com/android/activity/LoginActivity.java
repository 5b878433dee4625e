/*
 * Runs the login screen. It offers either an account-and-password form or a phone-and-SMS-code
 * form, keeps the login button enabled only while the visible form has both fields filled, and
 * sends no request until the agreement checkbox is selected. On a first launch a consent dialog
 * comes first; on later launches it tries a silent login from locally saved credentials. A manual
 * login goes through UserManager, then continueLogin, then loadServiceInfo, which either enters
 * MainActivity through loginOk or opens RegisterShopActivity. Results from sub-screens under
 * request codes 135 and 556 rejoin that chain in onActivityResult.
 */
package com.android.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.UpdateAppearance;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.activity.dialog.MyConfirmDialog;
import com.android.activity.dialog.ProxyCheckedDialog;
import com.android.application.DaowayApplication;
import com.android.bean.Config;
import com.android.bean.Service1;
import com.android.bean.User;
import com.android.control.manager.ServiceManager;
import com.android.control.manager.UserManager;
import com.android.control.tool.MyAnimationUtils;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.Util;
import com.android.control.tool.VerifyCodeUtil;
import com.android.control.verify.VerifyManager;
import com.android.daowaymerchant.R;
import com.android.data.DB;
import com.android.service.EMChatLoginService;
import com.android.view.MyToast;
import com.hjq.gson.factory.GsonFactory;
import com.hyphenate.chat.EMClient;
import com.fentalix.controler.tools.download.MyDownloadListener;
import com.umeng.message.PushAgent;
import com.umeng.message.api.UPushSettingCallback;

import java.util.ArrayList;
import java.util.Locale;

import me.dreamheart.autoscalinglayout.ASFrameLayout;

import org.json.JSONObject;

public class LoginActivity extends MyBaseActivity {

    public static final String SHOW_ANIM = "show_anim";
    private EditText mEditNick, mEditPsw;

    private ImageView btnSee;
    private View btnForgetPsd;

    private View loginLayout1;
    private View loginLayout2;
    private Button btnLogin, btnVerify;
    /**
     * Its selected state decides which form is active: selected means the account-and-password
     * form. refreshLoginBtnStatus reads it to choose which pair of fields to check.
     */
    private TextView btnChangeType;// 切换登录方式
    private EditText mEditPhone, mEditCode;

    private ASFrameLayout bottomLayout;
    private ImageView ivCheckbox;
    /**
     * Kept in a field so the follow-up dialog from showContinueDialog can dismiss this first
     * consent dialog as well.
     */
    private MyConfirmDialog mPrivacyDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isModifyStutusbar = false;
        edgeToEdgeStatus = 3;
        super.onCreate(savedInstanceState);
        setStatusbarStatus(true, R.color.translucent, true, R.color.translucent);
        setContentView(R.layout.activity_loginnew);

        loginLayout1 = findViewById(R.id.login_layout_1);// 账号密码登录
        loginLayout2 = findViewById(R.id.login_layout_2);// 手机短信登录
        btnLogin = findViewById(R.id.login_btn_login);

        findViewById(R.id.login_text_regist).setOnClickListener(this);
        // 其他应用下载
        findViewById(R.id.login_btn_daoway).setOnClickListener(this);
        findViewById(R.id.login_btn_shangdan).setOnClickListener(this);

        btnForgetPsd = findViewById(R.id.login_text_forget_password);// 忘记密码
        btnChangeType = findViewById(R.id.login_btn_change_type);// 切换登录方式
        // 底部布局
        bottomLayout = findViewById(R.id.login_bottom_layout);

        btnLogin.setOnClickListener(this);
        findViewById(R.id.login_tv_agreement).setOnClickListener(this);
        findViewById(R.id.login_tv_privacy_policy).setOnClickListener(this);

        mEditNick = findViewById(R.id.login_edit_user_name);
        mEditPsw = findViewById(R.id.login_edit_password);
        ImageView btnCleanNick = findViewById(R.id.regist_btn_clean_user_nick);// 用户昵称
        ImageView btnCleanPsw = findViewById(R.id.regist_btn_clean_user_psw);// 登录密码
        btnSee = findViewById(R.id.login_password_btn_check_see);

        ivCheckbox = findViewById(R.id.login_iv_checkbox);
        // The checkbox starts from the consent state held by the application. Its selected flag,
        // not its image, is what both login paths test before sending a request.
        if (DaowayApplication.isCheckedPrivacy()) {//已勾选
            ivCheckbox.setSelected(true);
            ivCheckbox.setImageResource(R.mipmap.img_login_agreement_checked);
        } else {//未勾选
            ivCheckbox.setSelected(false);
            ivCheckbox.setImageResource(R.mipmap.img_login_agreement_unchecked);
        }
        ivCheckbox.setOnClickListener(this);

        mEditPhone = findViewById(R.id.login_edit_user_phone);// 手机号
        mEditCode = findViewById(R.id.login_edit_code);// 验证码
        ImageView btnCleanPhone = findViewById(R.id.regist_btn_clean_user_phone);
        ImageView btnCleanCode = findViewById(R.id.regist_btn_clean_code);
        btnVerify = findViewById(R.id.login_password_btn_get_code);

        // Each watcher owns one clear icon and also re-evaluates the login button, so typing in
        // any of the four fields updates whether login is possible.
        mEditNick.addTextChangedListener(new MyTextWatcher(btnCleanNick));
        mEditPsw.addTextChangedListener(new MyTextWatcher(btnCleanPsw));
        mEditPhone.addTextChangedListener(new MyTextWatcher(btnCleanPhone));
        mEditCode.addTextChangedListener(new MyTextWatcher(btnCleanCode));
        // Only the password field submits from the keyboard; the phone form has to be sent with
        // the login button.
        mEditPsw.setOnEditorActionListener(new MyOnEditorActionListener());

        btnChangeType.setOnClickListener(this);
        btnForgetPsd.setOnClickListener(this);
        btnVerify.setOnClickListener(this);
        btnCleanNick.setOnClickListener(this);
        btnCleanPsw.setOnClickListener(this);
        btnCleanPhone.setOnClickListener(this);
        btnCleanCode.setOnClickListener(this);
        btnSee.setOnClickListener(this);
        btnSee.setSelected(false);
        // Starts in account-and-password mode. This also marks btnChangeType as selected, which
        // refreshLoginBtnStatus depends on.
        changeTabSelected(true);

        // The links for downloading the other apps are hidden when the app comes from either of
        // these two distribution channels.
        if (TextUtils.equals(DaowayApplication.getUmengChannel(),
                "xiaomi")
                || TextUtils.equals(DaowayApplication.getUmengChannel(),
                "honor")) {
            findViewById(R.id.login_other_app).setVisibility(View.GONE);
        }

        // oldNick records the account known before this login, so loginOk can tell whether a
        // different account signed in. The in-memory user is preferred over the nick saved after
        // the last successful login. When a nick is prefilled, focus goes straight to the password
        // field.
        if (DaowayApplication.getLoginUser() != null
                && DaowayApplication.getLoginUser().getNick() != null) {
            oldNick = DaowayApplication.getLoginUser().getNick();
            mEditNick.setText(oldNick);
            mEditPsw.requestFocus(100);
        } else {
            oldNick = DB.loadUserNick(this);
            if (!TextUtils.isEmpty(oldNick)) {// 获取上次登录成功的Nick
                mEditNick.setText(oldNick);
                mEditPsw.requestFocus(100);
            } else {
                mEditNick.requestFocus(100);
            }
        }

        // The flag defaults to true, so on a fresh install the consent dialog is built and neither
        // auto-login nor the exit message runs on that launch. Both run only on launches after
        // consent was saved.
        SharedPreferences sp=getSharedPreferences("config", Context.MODE_PRIVATE);
        if (sp.getBoolean("is_show_privacy_dialog", true)) {
            showPrivacyDialog();
        } else {
            testAutoLogin();
            Intent intent = getIntent();
            String exitMsg = intent.getStringExtra("exit_msg");
            if (exitMsg != null) {
                MyToast.showDialog(this, exitMsg);
                // Removing the extra after showing it means a later read of the same intent no
                // longer finds the message.
                intent.removeExtra("exit_msg");
            }
        }

        // Called last so the button reflects any prefilled nick. The password is still empty at
        // this point, so in practice the button starts disabled.
        refreshLoginBtnStatus();
    }

    /**
     * Builds the first-launch consent dialog. Touches outside the dialog and the back key cannot
     * close it, so only its two buttons decide what happens next.
     */
    private void showPrivacyDialog() {
        mPrivacyDialog = new MyConfirmDialog(this);
        mPrivacyDialog.setCanceledOnTouchOutside(false);
        mPrivacyDialog.setCancelable(false);
        mPrivacyDialog.setTitle("温馨提示");

        String s = "为了更好地保护您的权益，请您务必审慎阅读、充分理解《用户协议》和《隐私政策》各条款，包括但不限于：为向您提供基本服务，我们可能会基于您的授权进行收集和使用您的位置信息和设备信息。 您可以对上述信息进行访问、更正、删除并管理您的授权。如您同意，请点击“同意”开始接受我们的服务。";
        SpannableString msp = new SpannableString(s);
        // The span offsets are hard-coded character positions in s. Indices 25 to 30 hold the six
        // characters of 《用户协议》, and 32 to 37 hold 《隐私政策》 (end index exclusive). Any edit to the
        // text before or inside these titles must shift both ranges.
        msp.setSpan(new MyURLSpan("https://www.shop-portal.example/agreement/agreement.html"),
                25, 31, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        msp.setSpan(new MyURLSpan("https://www.shop-portal.example/app/sj/privacy.html"),
                32, 38, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mPrivacyDialog.setMessage(msp);
        // Refusing does not close this dialog; it stacks a second, stricter dialog on top of it.
        mPrivacyDialog.setNegativeButton("拒绝",
                v -> showContinueDialog());
        mPrivacyDialog.setPositiveButton("同意", v -> {
            mPrivacyDialog.dismiss();
            savePrivacyStatus();
        });
    }

    /**
     * Second-chance dialog after a refusal. Agreeing saves consent and closes both dialogs, while
     * refusing ends the app.
     */
    private void showContinueDialog() {
        MyConfirmDialog dialog = new MyConfirmDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setTitle("您需要同意《用户协议》和《隐私政策》，才能继续使用我们的服务哦");
        dialog.setNegativeButton("拒绝并退出",
                v -> {
                    dialog.dismiss();
                    // Ends the whole process, not just this activity.
                    System.exit(0);
                });
        dialog.setPositiveButton("同意", v -> {
            savePrivacyStatus();
            dialog.dismiss();
            // Guarded because this dialog holds no reference of its own to the first dialog.
            if (mPrivacyDialog != null)
                mPrivacyDialog.dismiss();
        });
    }

    /**
     * Consent is saved before the third-party SDKs are initialised. In this class checkInit3SDK is
     * reached only through this method, that is, only after the user agreed in one of the two
     * dialogs.
     */
    private void savePrivacyStatus() {
        SharedPreferences sp=getSharedPreferences("config", Context.MODE_PRIVATE);
        sp.edit().putBoolean("is_show_privacy_dialog", false).apply();
        checkInit3SDK();
    }

    // 使用本地保存的账号自动登录
    private void testAutoLogin() {
        showProgressDialog();
        UserManager.getInstance(this).loginFromLocal(new UserManager.LoginListener() {
            @Override
            public void onSuccess(User user) {
                cancelProgressDialog();
                // The chat login starts before MainActivity opens. myFinish then closes this
                // screen with RESULT_OK.
                new EMChatLoginService().startLoginEMChat();
                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                myFinish(RESULT_OK);
            }

            @Override
            public void onFail(String errorMsg, int code, boolean isServerError) {
                cancelProgressDialog();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Shown when login is attempted with the agreement box unchecked. The title spans reuse the
     * same offsets as the first-launch text: 《用户协议》 covers 25 to 30 and 《隐私政策》 covers 32 to 37 in
     * this shorter string.
     */
    private void showLoginPrivacyDialog() {
        MyConfirmDialog dialog = new MyConfirmDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setButtonStyleBtn(true);
        dialog.setTitle("用户协议及隐私政策");
        String s = "为了更好地保障您的合法权益，请您阅读并同意以下协议《用户协议》 《隐私政策》";
        SpannableString msp = new SpannableString(s);
        msp.setSpan(new MyURLSpan("https://www.shop-portal.example/agreement/agreement.html"),
                25, 31, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        msp.setSpan(new MyURLSpan("https://www.shop-portal.example/app/sj/privacy.html"),
                32, 38, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        dialog.setMessage(msp);
        dialog.setNegativeButton("不同意", null);
        dialog.setPositiveButton("同意",
                v -> {
                    dialog.dismiss();
                    ivCheckbox.setSelected(true);
                    ivCheckbox.setImageResource(R.mipmap.img_login_agreement_checked);
                    // Calls goToLogin again. The checkbox is now selected, so the same path that
                    // opened this dialog now goes on to send the login request.
                    goToLogin();
                });
    }

    /**
     * Link span for the agreement titles. A tap opens the given URL in the in-app web view with
     * its title bar shown, and the span draws underlined in the theme text colour.
     */
    private class MyURLSpan extends ClickableSpan implements UpdateAppearance {

        private final String mURL;

        private MyURLSpan(String mUrl) {
            mURL = mUrl;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(LoginActivity.this, MyWebviewActivity.class);
            intent.putExtra("isShowTitle", true);
            intent.putExtra("url", mURL);
            startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Forces the underline and colour on top of the default link drawing, so the title
            // reads as a link inside the dialog message.
            ds.setUnderlineText(true);
            ds.setColor(ContextCompat.getColor(LoginActivity.this, R.color.text_theme_color));
        }
    }

    /**
     * Last step after the shop check passes. It shows a toast, starts the chat login, then waits
     * 500 ms before leaving for MainActivity, so the toast appears before this screen is closed.
     */
    private void loginOk() {
        MyToast.showToast(this, "登录成功");
        new EMChatLoginService().startLoginEMChat();
        // 进入首页
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            try {
                // When a different account from oldNick logs in, the saved last-notice URL is
                // overwritten with an empty string. Any exception, for example from a missing
                // login user, is caught so the navigation below still runs.
                String newOldNick = DaowayApplication.getLoginUser().getNick();
                if (!TextUtils.equals(oldNick, newOldNick)) {
                    DB.saveLastNoticeUrl(LoginActivity.this, "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The broadcast goes out before this activity finishes, so other registered screens
            // can refresh for the new user.
            sendBroadcast(new Intent("com.android.daowaymerchant.action_login_success_refresh"));
            myFinish(RESULT_OK);
            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

            // Asks the application object to load its forced popup for the service after
            // MainActivity has been started.
            DaowayApplication app = (DaowayApplication) getApplication();
            app.loadServiceForcePopup();
        }, 500);
    }

    /**
     * Used when the logged-in service fails checkShopHasRZ. Request code 135 is matched in
     * onActivityResult, which enters MainActivity only if registration returns RESULT_OK.
     */
    private void openShopActivity() {
        Intent intent = new Intent(this, RegisterShopActivity.class);
        intent.putExtra("isFromLogin", true);
        startActivityForResult(intent, 135);
    }

    /**
     * Shows or hides one clear icon depending on whether its field is empty. It fades the icon
     * only when its visibility actually changes, so repeated keystrokes do not restart the
     * animation.
     */
    private class MyTextWatcher implements TextWatcher {

        private final View ivClear;

        private MyTextWatcher(View ivClean) {
            ivClear = ivClean;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (TextUtils.isEmpty(s)) {
                if (ivClear.getVisibility() != View.INVISIBLE) {
                    MyAnimationUtils.fadeOutAnim(ivClear, 100);
                }
                // Visibility is set even after starting the fade, so the final state is correct
                // whether or not the animation runs.
                ivClear.setVisibility(View.INVISIBLE);
            } else {
                if (ivClear.getVisibility() == View.INVISIBLE) {
                    MyAnimationUtils.fadeInAnim(ivClear, 100);
                }
                ivClear.setVisibility(View.VISIBLE);
            }
            // Every edit re-checks the login button, including the programmatic setText("") done
            // by the clear buttons.
            refreshLoginBtnStatus();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    private class MyOnEditorActionListener implements TextView.OnEditorActionListener {

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // IME_ACTION_DONE comes from the soft keyboard's action key; IME_NULL is also sent for
            // an Enter key press.
            if (actionId == EditorInfo.IME_ACTION_DONE
                    || actionId == EditorInfo.IME_NULL) {
                goToLogin();
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs after goToLogin.
            return false;
        }
    }

    /**
     * The value is set as this activity's result just before it finishes; callers pass RESULT_OK
     * or RESULT_CANCELED.
     */
    private void myFinish(int requestCode) {
        setResult(requestCode);
        finish();
    }

    @Override
    protected void myOnClick(View v) {
        int id = v.getId();
        if (id == R.id.login_btn_login) {
            goToLogin();
        } else if (id == R.id.login_btn_change_type) {
            // Flips between the two forms; the login button must be re-evaluated because it now
            // depends on a different pair of fields.
            changeTabSelected(!btnChangeType.isSelected());
            refreshLoginBtnStatus();
        } else if (id == R.id.login_password_btn_get_code) {
            // Validates the phone before any request. On success it starts the countdown that
            // drives mHandler and requests an SMS code (isVoice false). The button is greyed at
            // once, without waiting for the first countdown message.
            mEditCode.requestFocus();
            String phone = mEditPhone.getText().toString().trim();
            if (Util.isPhoneNumber(phone)) {
                VerifyCodeUtil.setPhoneNum(phone);
                VerifyCodeUtil.startCount(mHandler);
                loadVerifyCode(false, phone);
                btnVerify.setEnabled(false);
                btnVerify.setTextColor(ContextCompat.getColor(this, R.color.text_hui));
                btnVerify.setBackgroundResource(R.drawable.view_border_r2_hui);
                VerifyCodeUtil.setSendVoice(true);
            } else {
                MyToast.showToast(this, "请输入正确的手机号码！");
            }
        } else if (id == R.id.login_text_regist) {
            Intent intent = new Intent(getContext(), MyWebviewActivity.class);
            intent.putExtra("url", "https://www.shop-portal.example/activity/hezuo/index.html");
            intent.putExtra("isShowTitle", true);
            startActivity(intent);
        } else if (id == R.id.login_text_forget_password) {
            Intent intent = new Intent();
            intent.setClass(this, ForgetPasswordActivity.class);
            startActivityForResult(intent, 101);
        } else if (id == R.id.login_password_btn_check_see) {
            // Toggles whether the password is shown in plain text.
            btnSee.setSelected(!btnSee.isSelected());
            refreshPasswordStatus();
        } else if (id == R.id.regist_btn_clean_user_nick) {
            // Clearing through setText fires the field's watcher, which hides this icon and
            // disables login if the form is now incomplete.
            mEditNick.setText("");
        } else if (id == R.id.regist_btn_clean_user_psw) {
            mEditPsw.setText("");
        } else if (id == R.id.regist_btn_clean_user_phone) {
            mEditPhone.setText("");
        } else if (id == R.id.regist_btn_clean_code) {
            mEditCode.setText("");
        } else if (id == R.id.login_iv_checkbox) {//隐私协议选中
            // Toggling the box only changes the UI state read by the login paths. The
            // application-level consent flag read in onCreate is not updated here.
            if (ivCheckbox.isSelected()) {
                ivCheckbox.setImageResource(R.mipmap.img_login_agreement_unchecked);
                ivCheckbox.setSelected(false);
            } else {
                ivCheckbox.setImageResource(R.mipmap.img_login_agreement_checked);
                ivCheckbox.setSelected(true);
            }
            refreshLoginBtnStatus();
        } else if (id == R.id.login_tv_agreement) {//用户协议
            Intent intent = new Intent(this, MyWebviewActivity.class);
            intent.putExtra("url", "https://www.shop-portal.example/agreement/agreement.html");
            intent.putExtra("isShowTitle", true);
            startActivity(intent);

        } else if (id == R.id.login_tv_privacy_policy) {//隐私政策
            Intent intent = new Intent(this, MyWebviewActivity.class);
            intent.putExtra("url", "https://www.shop-portal.example/app/sj/privacy.html");
            intent.putExtra("isShowTitle", true);
            startActivity(intent);
        } else if (id == R.id.login_btn_daoway) {// 应用市场下载
            // One distribution channel gets a market: link handled by the store app; all other
            // channels open a web download page instead.
            Uri uri;
            if (TextUtils.equals(DaowayApplication.getUmengChannel(),
                    "huawei")) {
                uri = Uri.parse("market://details?id=com.android.daoway");
            } else {
                uri = Uri.parse("http://android.myapp.com/myapp/detail.htm?apkName=com.android.daoway");
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } else if (id == R.id.login_btn_shangdan) {// 应用市场下载
            Uri uri;
            if (TextUtils.equals(DaowayApplication.getUmengChannel(),
                    "huawei")) {
                uri = Uri.parse("market://details?id=com.android.dworderreceive");
            } else {
                uri = Uri.parse("http://android.myapp.com/myapp/detail.htm?apkName=com.android.dworderreceive");
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    /**
     * Swaps between plain-text and masked display based on btnSee. It then puts the cursor at the
     * end of any existing text, so typing continues after the last character.
     */
    private void refreshPasswordStatus() {
        if (btnSee.isSelected()) {
            mEditPsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            mEditPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        mEditPsw.postInvalidate();
        Spannable text = mEditPsw.getText();
        if (text != null && text.length() > 0) {
            Selection.setSelection(text, text.length());
        }
    }

    /**
     * The button label always names the other mode, which is the mode a tap switches to. The
     * forgot-password link is shown only with the account form.
     */
    private void changeTabSelected(boolean isSelect) {
        if (isSelect) {
            btnChangeType.setSelected(true);
            btnChangeType.setText("短信验证码登录");
            loginLayout1.setVisibility(View.VISIBLE);
            loginLayout2.setVisibility(View.GONE);
            btnForgetPsd.setVisibility(View.VISIBLE);
        } else {
            btnChangeType.setSelected(false);
            btnChangeType.setText("账号密码登录");
            loginLayout1.setVisibility(View.GONE);
            loginLayout2.setVisibility(View.VISIBLE);
            btnForgetPsd.setVisibility(View.GONE);
        }
    }

    /**
     * Enables the button and sets full opacity only when both fields of the active form are
     * non-empty; otherwise it disables it at half opacity.
     */
    private void refreshLoginBtnStatus() {
        if (btnChangeType.isSelected()) {
            String nick = mEditNick.getText().toString().trim();
            // The nick is trimmed but the password is not. A password made only of spaces enables
            // the button, and goToLoginByDaoway, which trims it, then reports it as empty.
            if (TextUtils.isEmpty(mEditPsw.getText().toString()) || TextUtils.isEmpty(nick)) {
                btnLogin.setEnabled(false);
                btnLogin.setAlpha(0.5f);
            } else {
                btnLogin.setEnabled(true);
                btnLogin.setAlpha(1);
            }
        } else {
            String phone = mEditPhone.getText().toString().trim();
            if (TextUtils.isEmpty(mEditCode.getText().toString()) || TextUtils.isEmpty(phone)) {
                btnLogin.setEnabled(false);
                btnLogin.setAlpha(0.5f);
            } else {
                btnLogin.setEnabled(true);
                btnLogin.setAlpha(1);
            }
        }
    }

    /**
     * msg.what is read as the seconds left in the countdown. For example, 45 shows "重新发送(45s)" and
     * keeps the button disabled. Zero or below restores the original label, colour and border and
     * enables the button again.
     */
    Handler mHandler = new Handler(Looper.getMainLooper(), msg -> {
        int what = msg.what;
        if (what > 0) {
            btnVerify.setText(String.format(Locale.getDefault(), "重新发送(%ds)", what));
            btnVerify.setEnabled(false);
            btnVerify.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.text_hui));
            btnVerify.setBackgroundResource(R.drawable.view_border_r2_hui);
        } else {
            btnVerify.setText("获取验证码");
            btnVerify.setEnabled(true);
            btnVerify.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.text_theme_color));
            btnVerify.setBackgroundResource(R.drawable.view_border_r2_blue);
        }
        // Returning false means the message is not marked as fully handled by this callback.
        return false;
    });

    /**
     * Account nick known before the current login attempt, set in onCreate and compared in
     * loginOk.
     */
    private String oldNick;

    /**
     * Requests an SMS or voice code for phone. Only SMS requests (isVoice false) are sent from
     * this class.
     */
    private void loadVerifyCode(final boolean isVoice, String phone) {
        VerifyManager.getInstance(this).loadRegistVerification(phone, isVoice,
                true, new MyDownloadListener() {

                    @Override
                    public void onFail(String msg, int responseCode,
                                       boolean faileByServer) {
                        VerifyCodeUtil.setRecLen((byte) -20);
                        // A server message containing this text is replaced with a friendlier "too
                        // frequent, wait a minute" hint before it is shown.
                        if (msg.contains("服务器更新")) {
                            msg = "获取验证码太频繁，稍等1分钟再试吧";
                        }
                        MyToast.showDialog(LoginActivity.this, msg);
                    }

                    @Override
                    public void onSuccess(JSONObject json) {
                        // SMS success shows a toast; voice success clears the send-voice flag
                        // instead.
                        if (!isVoice) {
                            MyToast.showToast(LoginActivity.this, "验证短信已发送");
                        } else {
                            VerifyCodeUtil.setSendVoice(false);
                        }
                    }
                });
    }

    /**
     * Chooses the login path from which form is visible; changeTabSelected keeps that in step with
     * btnChangeType.
     */
    private void goToLogin() {
        if (loginLayout1.getVisibility() == View.VISIBLE) {
            goToLoginByDaoway();
        } else {
            goToLoginByVerify();
        }
    }

    /**
     * Account-and-password login. Empty fields are reported one at a time, and an unchecked
     * agreement box opens the consent dialog instead of sending anything. On success the trimmed
     * credentials are saved and the user is stored before continueLogin.
     */
    private void goToLoginByDaoway() {
        final String userName = mEditNick.getText().toString().trim();
        final String password = mEditPsw.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            MyToast.showDialog(this, "请输入用户名");
        } else if (TextUtils.isEmpty(password)) {
            MyToast.showDialog(this, "请输入密码");
        } else {
            if (ivCheckbox.isSelected()) {
                showProgressDialog();

                UserManager.getInstance(this).login(userName, password, new UserManager.LoginListener() {
                    @Override
                    public void onSuccess(User user) {
                        DB.saveUserLoginInfo(LoginActivity.this, userName, password);
                        DaowayApplication.setUser(user);
                        continueLogin(user);
                    }

                    @Override
                    public void onFail(String errorMsg, int code, boolean isServerError) {
                        cancelProgressDialog();
                        MyToast.showDialog(LoginActivity.this, errorMsg);
                    }
                });
            } else {
                showLoginPrivacyDialog();
            }
        }
    }

    /**
     * Phone-and-code login. The phone must pass Util.isPhoneNumber and the code must be non-empty,
     * and the agreement box is needed just as in the password path.
     */
    private void goToLoginByVerify() {
        final String phone = mEditPhone.getText().toString().trim();
        if (!Util.isPhoneNumber(phone)) {
            MyToast.showToast(this, "请输入正确的手机号码");
            return;
        }
        String code = mEditCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            MyToast.showToast(this, "请输入验证码");
            return;
        }
        if (ivCheckbox.isSelected()) {
            showProgressDialog();
            UserManager.getInstance(this).loginForVerify(phone, code, new UserManager.LoginPhoneListener() {
                @Override
                public void onSuccess(ArrayList<User> users) {
                    cancelProgressDialog();
                    // One phone can map to several accounts. With more than one, the user picks in
                    // LoginSubServiceActivity, and the choice returns under request code 556.
                    if (users.size() > 1) {
                        Intent intent = new Intent(LoginActivity.this, LoginSubServiceActivity.class);
                        intent.putExtra("users", users);
                        startActivityForResult(intent, 556);
                    } else {
                        // The progress dialog is already dismissed here, so the permission load
                        // that follows runs without it.
                        loadMenuListPermissions(users.get(0));
                    }
                }

                @Override
                public void onFail(String errorMsg, int code, boolean isServerError) {
                    MyToast.showToast(LoginActivity.this, errorMsg, isServerError);
                    cancelProgressDialog();
                }
            });
        } else {
            showLoginPrivacyDialog();
        }
    }

    /**
     * Loads the menu permissions for the chosen user. Only after that succeeds are the user's
     * phone and password saved as login info and the user made current.
     */
    private void loadMenuListPermissions(User user) {
        UserManager.getInstance(LoginActivity.this).loadMenuListPermissions(user, new UserManager.LoginListener() {
            @Override
            public void onSuccess(User user) {
                DB.saveUserLoginInfo(LoginActivity.this, user.getPhone(), user.getPassword());
                DaowayApplication.setUser(user);
                continueLogin(user);
            }

            @Override
            public void onFail(String errorMsg, int code, boolean isServerError) {
                MyToast.showToast(LoginActivity.this, errorMsg);
                cancelProgressDialog();
            }
        });
    }

    /**
     * Shared step after either login path. It enables push and updates the device token on a later
     * main-thread turn, logs the chat client out if its SDK is initialised, then loads the service
     * to decide where to go.
     */
    private void continueLogin(User user) {
        // 更新设备id
        new Handler(Looper.getMainLooper()).post(() -> {
            PushAgent.getInstance(LoginActivity.this).enable(new UPushSettingCallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onFailure(String errorMsg, String s1) {
                }
            });

            // The token is linked to the user only when the user has an id.
            if (!MyTextUtil.isEmptyString(user.getId())) {
                UserManager.getInstance(LoginActivity.this).updateUmengDeviceToken(user.getId());
            }
        });
        cancelProgressDialog();
        try {
            if (EMClient.getInstance().isSdkInited()) {
                // Any earlier chat session is dropped before the new login; errors here are caught
                // so the login flow goes on.
                EMClient.getInstance().logout(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadServiceInfo();
    }

    /**
     * Initialises the third-party SDKs, then loads the general config. The proxy-dialog check runs
     * whether the config load succeeds or fails.
     */
    private void checkInit3SDK() {
        DaowayApplication.init3SDK(getApplication());
        UserManager.getInstance(this).loadGeneralConfig(new UserManager.MyCommonListener<Config>() {
            @Override
            public void onSuccess(Config data) {
                ProxyCheckedDialog.getInstance().checkNeedShowProxyDialog(LoginActivity.this);
            }

            @Override
            public void onFail(String errorMsg, int code, boolean isServerError) {
                ProxyCheckedDialog.getInstance().checkNeedShowProxyDialog(LoginActivity.this);
            }
        });
    }

    /**
     * Fetches the current service, stores it as the online service, and routes to loginOk or to
     * shop registration. If the response has no "data" object nothing happens, and the user stays
     * on the form.
     */
    private void loadServiceInfo() {
        ServiceManager.getInstance(LoginActivity.this).loadServiceInfo(new MyDownloadListener() {

            @Override
            public void onFail(String msg, int responseCode, boolean faileByServer) {
                MyToast.showToast(LoginActivity.this, msg, faileByServer);
            }

            @Override
            public void onSuccess(JSONObject json) {
                JSONObject dataJson = json.optJSONObject("data");
                if (dataJson != null) {
                    Service1 service = GsonFactory.getSingletonGson().fromJson(dataJson.toString(),
                            Service1.class);
                    ServiceManager.getInstance(LoginActivity.this).setServiceOnline(service);

                    // checkShopHasRZ comes from the base class; its result alone picks between
                    // entering the app and opening RegisterShopActivity.
                    if (checkShopHasRZ(service)) {
                        loginOk();
                    } else {
                        openShopActivity();
                    }
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is intercepted and asks for confirmation instead of closing the screen. Returning
        // true consumes the key either way.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            MyConfirmDialog dialog = new MyConfirmDialog(LoginActivity.this);
            dialog.setTitle("是否要退出应用");
            dialog.setNegativeButton("点错了", null);
            dialog.setPositiveButton("退出", v -> {
                dialog.dismiss();
                // Posted so the dialog is dismissed before the activity finishes with
                // RESULT_CANCELED and the close-app broadcast is sent.
                new Handler(Looper.getMainLooper()).post(() -> {
                    myFinish(RESULT_CANCELED);
                    sendBroadcast(new Intent("com.android.daowaymerchant.action_close_app"));
                });
            });
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK under request code 0 closes this screen.
        if (resultCode == RESULT_OK && requestCode == 0) {
            finish();
        } else if (requestCode == 135) {
            if (resultCode == RESULT_OK) {
                new EMChatLoginService().startLoginEMChat();
                Intent intent = new Intent(this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                myFinish(RESULT_OK);
            }
        } else if (requestCode == 556) {
            if (resultCode == RESULT_OK && data != null) {
                User user = (User) data.getSerializableExtra("user");
                loadMenuListPermissions(user);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The two edit fields are released before the base-class teardown.
        mEditNick = null;
        mEditPsw = null;
        super.onDestroy();
    }
}
