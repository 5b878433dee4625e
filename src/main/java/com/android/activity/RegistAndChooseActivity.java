/*
 * Runs a phone-number and verification-code sign-in that ends either on the main screen or in shop
 * registration. Tapping the get-code button checks the number, stores it in VerifyCodeUtil, starts
 * the countdown that reports back through mHandler, and requests an SMS code. Submitting checks
 * the phone, the code and the agreement checkbox, then chains createApply, loadMenuListPermissions
 * and loadServiceInfo. The result of checkShopHasRZ then picks loginOk or openShopActivity. When
 * login returns several users, LoginSubServiceActivity picks one and onActivityResult resumes the
 * chain at loadMenuListPermissions.
 */
package com.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.text.style.UpdateAppearance;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.activity.dialog.MyAlertDialog;
import com.android.activity.dialog.MyConfirmDialog;
import com.android.application.DaowayApplication;
import com.android.bean.Service1;
import com.android.bean.User;
import com.android.control.manager.ServiceManager;
import com.android.control.manager.UserManager;
import com.android.control.tool.MyAnimationUtils;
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

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONObject;

public class RegistAndChooseActivity extends MyBaseActivity {

    private EditText edit_phone, edit_code;
    private ImageView img_phoneClear, ivCheckbox;
    private Button btn_getCode;
    private TextView text_isShowVoice;

    private Context mContext;

    private Vibrator vibrator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist_and_choose);
        mContext = this;

        //当前验证码倒计时有效时，进入页面就继续倒计时
        String phoneNum = VerifyCodeUtil.getPhoneNum();
        // Resumes a countdown on re-entry: a phone number is already stored and VerifyCodeUtil's
        // count differs from 60, so the button keeps showing the remaining seconds instead of
        // starting fresh.
        if (!TextUtils.isEmpty(phoneNum) &&
                VerifyCodeUtil.getRecLen() != 60) {
            VerifyCodeUtil.startCount(mHandler);
        }

        // 震动
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        initView();
    }

    private void initView() {

        edit_phone = findViewById(R.id.edit_phone);
        edit_code = findViewById(R.id.edit_code);
        img_phoneClear = findViewById(R.id.img_phoneClear);
        btn_getCode = findViewById(R.id.btn_getCode);
        text_isShowVoice = findViewById(R.id.text_isShowVoice);

        findViewById(R.id.btn_buiness).setOnClickListener(this);
        findViewById(R.id.img_back).setOnClickListener(this);
        img_phoneClear.setOnClickListener(this);
        btn_getCode.setOnClickListener(this);
        text_isShowVoice.setOnClickListener(this);

        // Stays disabled until MyPhoneTextWatcher sees exactly 11 characters in the phone field.
        btn_getCode.setEnabled(false);//编辑框有长度才可用


        edit_phone.addTextChangedListener(new MyPhoneTextWatcher());

        // 同意条款
        ivCheckbox = findViewById(R.id.login_iv_checkbox);

        // 是否已经勾选了隐私协议
        boolean isCheckedPrivacy = DaowayApplication.isCheckedPrivacy();
        // The agreement state lives in the view's selected flag, which myOnClick and the consent
        // dialog read, so the image and the flag must always be changed together.
        if (isCheckedPrivacy){
            ivCheckbox.setSelected(true);
            ivCheckbox.setImageResource(R.mipmap.img_login_agreement_checked);
        }else {
            ivCheckbox.setSelected(false);
            ivCheckbox.setImageResource(R.mipmap.img_login_agreement_unchecked);
        }

        ivCheckbox.setOnClickListener(this);
        findViewById(R.id.login_tv_agreement).setOnClickListener(this);
        findViewById(R.id.login_tv_privacy_policy).setOnClickListener(this);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the ACTION_DOWN of the back key is handled; it is consumed so the screen closes
        // through back().
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void back() {
        finish();
    }

    @Override
    protected void myOnClick(View view) {
        int id = view.getId();

        // All listeners set in initView route here, and the branch is chosen by view id.
        if (id == R.id.img_phoneClear) {
            edit_phone.setText("");
        } else if (id == R.id.img_back) {
            back();
        } else if (id == R.id.btn_getCode) {
            hideSoftInput();
            String phone = edit_phone.getText().toString().trim();
            // An invalid number stops here, before the number is stored or a countdown starts.
            if (!Util.isPhoneNumber(phone)) {// 输入错误
                MyToast.showDialog(this, "手机号码不正确");
                return;
            }
            // The number stored here is what the voice request reads later through getPhoneNum.
            // The countdown starts before the network call, so the button stays locked even if
            // sending fails.
            VerifyCodeUtil.setPhoneNum(phone);
            VerifyCodeUtil.startCount(mHandler);//开始倒计时
            btn_getCode.setEnabled(false);
            btn_getCode.setTextColor(ContextCompat.getColor(this, R.color.text_hui));
            btn_getCode.setBackgroundResource(R.drawable.view_border_r2_hui);
            // Arms the voice-code link so a later tap on text_isShowVoice can request a voice
            // code.
            VerifyCodeUtil.setSendVoice(true);
            loadVerifyCode(phone);
        } else if (id == R.id.text_isShowVoice) {// 是否支持语音验证
            // Acts only when VerifyCodeUtil allows voice. The link is then disabled so repeated
            // taps do not send again.
            if (VerifyCodeUtil.isSendVoice()) {
                showVoiceVerifyDialog();
                text_isShowVoice.setEnabled(false);
                loadVerifyCode(true);
                return;
            }
        } else if (id == R.id.btn_buiness) {// 立即入驻
            String phone = edit_phone.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                MyToast.showDialog(this, "请输入手机号");
                playAnim(edit_phone);
                return;
            }

            String code = edit_code.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                MyToast.showDialog(this, "请输入验证码");
                playAnim(edit_code);
                return;
            }

            // Without consent the submit is not rejected outright; the dialog's agree button
            // re-reads both fields and calls createApply itself.
            if (!ivCheckbox.isSelected()){
                showLoginPrivacyDialog();
                return;
            }

            createApply(phone, code);


        }else if(id == R.id.login_iv_checkbox ) { // 同意条款checkbox
            // Flips the selected flag and swaps the image to match it.
            boolean selected = ivCheckbox.isSelected();
            if (selected) {
                ivCheckbox.setImageResource(R.mipmap.img_login_agreement_unchecked);
                ivCheckbox.setSelected(false);
            } else {
                ivCheckbox.setImageResource(R.mipmap.img_login_agreement_checked);
                ivCheckbox.setSelected(true);
            }
        } else if (id == R.id.login_tv_agreement) {// 点击用户协议跳转web
            Intent intent = new Intent(this, MyWebviewActivity.class);
            intent.putExtra("url",
                    "https://www.shop.example/agreement/agreement.html");
            intent.putExtra("isShowTitle", true);
            startActivity(intent);
        } else if (id == R.id.login_tv_privacy_policy) {// 点击隐私政策跳转web
            Intent intent = new Intent(this, MyWebviewActivity.class);
            intent.putExtra("url",
                    "https://www.shop.example/app/sj/privacy.html");
            intent.putExtra("isShowTitle", true);
            startActivity(intent);
        }

    }

    /**
     * 弹框请求用户同意隐私协议
     * 既不可返回，也不可触摸外部消失
     */
    private void showLoginPrivacyDialog() {
        // Neither the back key nor an outside tap closes it, so only the two buttons end the
        // dialog.
        MyConfirmDialog dialog = new MyConfirmDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setButtonStyleBtn(true);
        dialog.setTitle("用户协议及隐私政策");
        SpannableString spannableString = new SpannableString("为了更好地保障您的合法权益，请您阅读并同意以下协议《用户协议》 《隐私政策》");
        // 设置《用户协议》可点击
        String policyUrl = "https://www.shop.example/agreement/agreement.html";
        // The offsets index the message text: 《 at 25 through 》 at 30 cover 《用户协议》, 31 is the
        // space, and 32 to 37 cover 《隐私政策》. End offsets are exclusive, so any change to the
        // wording requires recomputing both ranges.
        spannableString.setSpan(new MyURLSpan(policyUrl), 25, 31, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        String privacyUrl = "https://www.shop.example/app/sj/privacy.html";
        spannableString.setSpan(new MyURLSpan(privacyUrl), 32, 38, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        dialog.setMessage(spannableString);
        dialog.setNegativeButton("不同意", null);
        // Agreeing also ticks the checkbox, so a later submit skips this dialog.
        dialog.setPositiveButton("同意", view -> {
            //登录
            dialog.dismiss();

            ivCheckbox.setSelected(true);
            ivCheckbox.setImageResource(R.mipmap.img_login_agreement_checked);

            String phone = edit_phone.getText().toString().trim();
            String code = edit_code.getText().toString().trim();
            createApply(phone, code);
        });
    }


    private void playAnim(View v) {
        v.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake));
        // Vibrates for 100 ms alongside the shake, using the vibrator obtained in onCreate.
        vibrator.vibrate(100);
    }

    // 创建申请
    private void createApply(String phone, String code) {
        showProgressDialog();
        UserManager.getInstance(mContext).loginForVerify(phone, code, new UserManager.LoginPhoneListener() {

            @Override
            public void onSuccess(ArrayList<User> allUser) {
                // The progress dialog is closed as soon as login answers; the permission and
                // service steps that follow do not reopen it.
                cancelProgressDialog();
                // More than one user goes to the chooser under request code 556, handled in
                // onActivityResult; otherwise the first user continues directly.
                if (allUser.size() > 1) {// 存在多租户
                    Intent intent = new Intent(RegistAndChooseActivity.this,
                            LoginSubServiceActivity.class);
                    intent.putExtra("users", allUser);
                    startActivityForResult(intent,
                            556);
                } else {// 不存在多租户,直接登录
                    loadMenuListPermissions(allUser.get(0));
                }
            }

            @Override
            public void onFail(String msg, int code, boolean isNetError) {
                MyToast.showToast(RegistAndChooseActivity.this, msg);
                cancelProgressDialog();
            }

        });
    }

    /**
     * 1,根据user分配菜单
     */
    private void loadMenuListPermissions(User user) {
        UserManager.getInstance(this).loadMenuListPermissions(user,
                new UserManager.LoginListener() {

                    @Override
                    public void onSuccess(User user) {

                        // Saves the phone and password, publishes the user to the application, and
                        // logs out any chat session before the service info is fetched.
                        DB.saveUserLoginInfo(RegistAndChooseActivity.this, user.getPhone(),
                                user.getPassword());
                        // 保存用户信息
                        DaowayApplication.setUser(user);

                        try {
                            // Guarded so that a chat SDK error is only printed and does not break
                            // the login chain.
                            if (EMClient.getInstance().isSdkInited()) {
                                EMClient.getInstance().logout(true);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // 加载商户信息
                        loadServiceInfo();
                    }

                    @Override
                    public void onFail(String msg, int code, boolean isNetError) {
                        MyToast.showToast(RegistAndChooseActivity.this, msg);
                        cancelProgressDialog();
                    }
                });
    }

    // 3.获取service信息
    private void loadServiceInfo() {
        ServiceManager.getInstance(this).loadServiceInfo(new MyDownloadListener() {

            @Override
            public void onSuccess(JSONObject jobj) {
                cancelProgressDialog();
                // Only the "data" object is parsed into Service1 and registered with
                // ServiceManager; without it the flow stops after the progress dialog closes.
                JSONObject jobj1 = jobj.optJSONObject("data");
                if (jobj1 != null) {
                    Service1 services = GsonFactory.getSingletonGson()
                            .fromJson(jobj1.toString(), Service1.class);
                    ServiceManager.getInstance(RegistAndChooseActivity.this).setServiceOnline(
                            services);


                    // Either finishes login or opens shop registration under request code 135.
                    if (checkShopHasRZ(services)) {
                        loginOk();
                    } else {
                        openShopActivity();
                    }

                }
            }

            @Override
            public void onFail(String msg, int code, boolean isNetError) {
                MyToast.showToast(RegistAndChooseActivity.this, msg);
                cancelProgressDialog();
            }

        });
    }

    // 发送验证码到手机上
    private void loadVerifyCode(final String phone) {
        showProgressDialog();
        VerifyManager.getInstance(this).loadRegistVerification(phone, false, true, new MyDownloadListener() {

            @Override
            public void onSuccess(JSONObject jobj) {
                cancelProgressDialog();
                MyToast.showToast(RegistAndChooseActivity.this, "验证短信已发送");
            }

            @Override
            public void onFail(String msg, int code, boolean isNetError) {
                cancelProgressDialog();
                // On failure, VerifyCodeUtil's count is set to -20 through setRecLen before the
                // message is shown.
                byte aFalse = -20;
                VerifyCodeUtil.setRecLen(aFalse);
                // A server message containing 服务器更新 is replaced with a too-frequent notice asking
                // the user to wait a minute.
                if (msg.contains("服务器更新")) {
                    msg = "获取验证码太频繁，稍等1分钟再试吧";
                }
                MyToast.showDialog(RegistAndChooseActivity.this, msg);
            }
        });
    }

    // 语音验证码提示框
    private void showVoiceVerifyDialog() {
        MyAlertDialog dialog = new MyAlertDialog(this);
        // The message text depends on whether VerifyCodeUtil currently allows a voice code.
        if (VerifyCodeUtil.isSendVoice()) {// 可以点亮语音验证码
            dialog.setMessage(getResources().getString(R.string.voice_can_msg));
        } else {
            dialog.setMessage(getResources().getString(R.string.voice_cannot_msg));
        }
        dialog.setPositiveButton(getResources().getString(R.string.dialog_know), null);

    }

    // 发送验证码到手机上,语音
    private void loadVerifyCode(boolean isVoice) {
        // A voice code needs a number stored by an earlier get-code tap; without one, nothing is
        // requested.
        if (TextUtils.isEmpty(VerifyCodeUtil.getPhoneNum())) {
            return;
        }
        VerifyManager.getInstance(this).loadRegistVerification(
                VerifyCodeUtil.getPhoneNum(), isVoice);
    }

    /**
     * 展示倒计时
     */
    Handler mHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        // msg.what carries the remaining seconds. For example, 45 sets the text to "45s后再次获取" and
        // keeps the button disabled, while zero or below hides the voice link and restores the
        // button. Returning false leaves the message to the handler's own handling.
        public boolean handleMessage(Message msg) {
            if (msg.what > 0) {// 开始倒计时
                btn_getCode.setText(String.format(Locale.CHINA, "%ds后再次获取", msg.what));
                btn_getCode.setEnabled(false);
            } else {
                text_isShowVoice.setVisibility(View.GONE);
                btn_getCode.setText("获取验证码");
                btn_getCode.setEnabled(true);
            }
            return false;
        }
    });


    /**
     * 登录成功了
     */
    private void loginOk() {
        MyToast.showToast(this, "登录成功");
        // Chat login starts immediately. One second later MainActivity opens in a new task,
        // RESULT_OK goes to the caller, and this screen finishes.
        new EMChatLoginService().startLoginEMChat();
        // 延时一秒
        new Handler(Looper.getMainLooper()).postDelayed(() -> {

            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            setResult(RESULT_OK);
            finish();

        }, 1000);

    }

    private void openShopActivity() {
        // isFromLogin tells the registration screen it came from here; its result returns under
        // request code 135.
        Intent intent = new Intent(this, RegisterShopActivity.class);
        intent.putExtra("isFromLogin", true);
        startActivityForResult(intent,
                135);
    }

    private class MyPhoneTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // The clear icon fades in only when it was hidden, so further keystrokes do not replay
            // the animation. The button follows the length: 10 characters leave it off, the 11th
            // enables it, and a 12th disables it again.
            if (!TextUtils.isEmpty(s)) {
                if (img_phoneClear.getVisibility() == View.GONE) {
                    MyAnimationUtils.fadeInAnim(img_phoneClear, 100);
                }
                img_phoneClear.setVisibility(View.VISIBLE);
                btn_getCode.setEnabled(s.length() == 11);

            } else {
                // An empty field disables the button, and the clear icon fades out only if it is
                // still showing.
                btn_getCode.setEnabled(false);
                if (img_phoneClear.getVisibility() != View.GONE) {
                    MyAnimationUtils.fadeOutAnim(img_phoneClear, 100);
                }
                img_phoneClear.setVisibility(View.GONE);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // For 135, a finished registration passes RESULT_OK up and closes this screen. For 556,
        // the chosen user comes back in the "user" extra and the chain resumes at menu
        // permissions. Cancelled results do nothing in either case.
        switch (requestCode) {
            case 135:// 注册服务信息界面
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    back();
                }
                break;
            case 556:
                if (resultCode == RESULT_OK) {
                    if (intent != null) {
                        User user = (User) intent
                                .getSerializableExtra("user");
                        loadMenuListPermissions(user);// 根据user分配菜单
                    }
                }
                break;
        }
    }

    // ==================================用户协议================================================//

    /**
     * 使TextView中字符串的一部分可以点击
     */
    private class MyURLSpan extends ClickableSpan implements UpdateAppearance {

        /**
         * The address that onClick opens in MyWebviewActivity with the title bar shown.
         */
        private final String mURL;

        private MyURLSpan(String URL) {
            this.mURL = URL;
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(RegistAndChooseActivity.this, MyWebviewActivity.class);
            intent.putExtra("isShowTitle", true);
            intent.putExtra("url", mURL);
            startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Keeps the default span styling, then forces an underline and the theme text color so
            // each link stands out in the dialog message.
            super.updateDrawState(ds);
            //显示下划线并设置颜色
            ds.setUnderlineText(true);
            ds.setColor(ContextCompat.getColor(RegistAndChooseActivity.this, R.color.text_theme_color));
        }
    }

}
