/*
 * Runs a sign-up flow in three steps: enter a phone number, then either log in with a password if
 * that number already has an account or confirm a four-digit code sent by SMS or voice, then set a
 * nickname and password. mStep records the current step; every forward move slides one layout out
 * to the left and the next in from the right, and back() reverses these moves. Calls to
 * UserManager and VerifyManager answer through broadcasts, and MyBroadcastReceiver uses them to
 * move to the next step. VerifyCodeUtil holds the resend countdown and reports it to mHandler,
 * which updates the resend button.
 */
package com.android.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.activity.dialog.MyAlertDialog;
import com.android.bean.User;
import com.android.control.manager.UserManager;
import com.android.control.tool.DisplayUtil;
import com.android.control.tool.MyAnimationUtils;
import com.android.control.tool.Util;
import com.android.control.tool.VerifyCodeUtil;
import com.android.control.verify.VerifyManager;
import com.android.daowaymerchant.R;
import com.android.view.MyToast;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 注册页
 */
public class RegistActivity extends MyBaseActivity {

    /**
     * Request code that onActivityResult compares with before closing this screen on RESULT_OK.
     */
    private final static int VERIFY_PHONE = 25;
    /**
     * Upper end of moveValue for the phone-field slide; the handler steps moveValue by 5, so a
     * full slide takes 20 ticks.
     */
    private static final int MOVE_VALUE = 100;//移动值

    private TextView tvTitle;//标题
    /**
     * Of the four step layouts (inputPhoneLayout, loginLayout, verifyLayout, setPswLayout), each
     * transition shows one and hides the one it leaves.
     */
    private View inputPhoneLayout,//输入手机号布局
            editPhoneLayout,//手机号随输入移动布局
            loginLayout,//登录布局
            verifyLayout,//输入验证码布局
            verifyCodeLayout,//验证码布局
            setPswLayout,//设置密码布局
            btnNext1,//下一步按钮（输入手机号）
            btnLogin,//登录按钮
            phoneClear,//手机号输入框清除按钮
            loginPswClear,//登录密码输入框清除按钮
            sendVoiceLayout,//发送语音布局
            btnCompleted;//完成按钮
    /**
     * etCode1 to etCode4 each hold one digit and are joined in that order to build verifyCodeStr.
     */
    private EditText mEditPhone,//输入手机号
            etLoginPsw,//输入登录密码
            etCode1,//输入验证码1
            etCode2,//输入验证码2
            etCode3,//输入验证码3
            etCode4,//输入验证码4
            mEditNick,//输入昵称
            mEditPassword,//输入设置密码
            mEditPasswordConfirm;//确认密码
    private ImageView mCheckBoxAgreement;//同意协议
    private TextView tvNickPrompt,//昵称提示
            tvPswPrompt,//设置密码提示
            tvPswConfirmPrompt;//确认密码提示
    private Button btnResend;//重新发送
    private TextView btnSendVoice;//发送语音验证码

    /**
     * phoneNum is set only when Next is pressed on the phone step; login, code checks and
     * registration all reuse it. verifyCodeStr is kept after a code check and sent again with the
     * registration request.
     */
    private String phoneNum,//手机号
            verifyCodeStr;//短信验证码

    private Vibrator vibrator;//震动

    private MyBroadcastReceiver mReceiver;

    /**
     * Must match the visible layout, because back() picks the reverse transition from this value
     * alone.
     */
    private OptionStep mStep;//操作步骤
    private enum OptionStep{
        PHONE_NUM, LOGIN, VERIFY, COMPLETED
    }

    /**
     * One Timer is shared by movePhoneEditText and resetPhoneEditText; it is created on demand and
     * cancelled and nulled by doActionHandler when a slide reaches its end.
     */
    private Timer mTimer;//定时器
    /**
     * Slide progress from 0 to 100. Left padding is dp50*(moveValue/5) and right padding is
     * dp50*((100-moveValue)/5), so the two always add up to 20*dp50.
     */
    private int moveValue;//位移
    /**
     * Padding unit for one slide step, computed in onCreate.
     */
    private int dp50;
    private int screenWidth;//屏幕宽度
    /**
     * Side length in pixels of each square code box, computed in onCreate from the screen width.
     */
    private int verifyCodeViewWH;//验证码编辑框宽高
    /**
     * Moves up by one or down by one on each text change in a code box; the code is checked
     * whenever it equals exactly 4.
     */
    private int inputVerifyCodeNum;//输入验证码数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets the layout, works out sizes, registers the broadcast receiver, binds views, resumes
        // any running countdown and gets the vibrator.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist);

        // The flow always starts on the phone-number step, which initView makes visible.
        mStep = OptionStep.PHONE_NUM;

        // 70dp in pixels divided by 20, so a full slide of 20 steps moves about 70dp. For example,
        // at density 3, 70dp is 210px, dp50 is 10 and the full shift is 200px after integer
        // division.
        dp50 = DisplayUtil.dip2px(this, 70f) / 20;
        screenWidth = Util.getScreenWidth(this);
        // The four boxes share the screen width minus 54dp. For example, with a 1080px screen at
        // density 3, 54dp is 162px and (1080-162)/4 gives 229px per box.
        verifyCodeViewWH = (screenWidth - DisplayUtil.dip2px(this, 54f)) / 4;
        // Receives results for the phone check, name check, registration, code sending and code
        // checking; the profile-modify action is also registered, but onReceive has no branch for
        // it.
        mReceiver = new MyBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.android.daowaymerchant.ACTION_USER_REGIST");
        filter.addAction("com.android.daowaymerchant.ACTION_USER_CHECK_NAME");
        filter.addAction("com.android.daowaymerchant.ACTION_USER_CHECK_PHONE");
        filter.addAction("com.android.daowaymerchant.ACTION_USER_MODIFY_INFO");
        filter.addAction("com.android.daowaymerchant.ACTION_REGIST_VERIFICATION_LOAD_OVER");
        filter.addAction("com.android.daowaymerchant.ACTION_VERIFY_REGIST");
        int currentApiVersion = android.os.Build.VERSION.SDK_INT;
        // From API 33 a receiver can be registered with RECEIVER_NOT_EXPORTED so that only this
        // app can reach it; older releases instead limit delivery to senders holding the named
        // permission.
        if (currentApiVersion >= 33){
            registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        }else {
            registerReceiver(mReceiver, filter, "com.android.daowaymerchant.permission.BROADCAST", null);
        }

        // Must run before startCount below, because the countdown handler writes to btnResend,
        // which initView binds.
        initView();

        //验证码是否已发过，并没到一分钟
        if (!TextUtils.isEmpty(VerifyCodeUtil.getPhoneNum())
                && VerifyCodeUtil.getRecLen() != 60){
            // Reattaches the shared countdown to this screen's mHandler when a number was recorded
            // earlier and the stored count is not the starting value of 60, so the resend button
            // shows the remaining seconds.
            VerifyCodeUtil.startCount(mHandler);
        }

        // Pressing Done on the first password field submits the form, just as the Completed button
        // does.
        mEditPassword.setOnEditorActionListener(new MyOnEditorActionListener());

        // Used by playAnim to add a short buzz to the shake.
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * Binds every view, gives the code boxes their square size and attaches all listeners. Click
     * listeners are this activity, and myOnClick picks the action by view id.
     */
    private void initView(){
        tvTitle = (TextView) findViewById(R.id.regist_title);
        // The title tracks the step: 1/3 for the phone number, 2/3 for the code, 3/3 for the
        // nickname and password, or a login title.
        tvTitle.setText("输入手机号1/3");

        //输入手机号
        inputPhoneLayout = findViewById(R.id.regist_layout_phone);
        btnNext1 = findViewById(R.id.regist_phone_btn_next);
        mEditPhone = (EditText) findViewById(R.id.regist_edit_phone);
        editPhoneLayout = findViewById(R.id.regist_edit_phone_layout);
        phoneClear = findViewById(R.id.regist_btn_clean_phone);

        // The phone layout is the only step shown when the screen opens.
        inputPhoneLayout.setVisibility(View.VISIBLE);
        mCheckBoxAgreement = (ImageView) findViewById(R.id.regist_check_box_agreement);
        // The selected state stands for agreement. It starts on, is flipped by a click in
        // myOnClick, and is required before the phone check is sent.
        mCheckBoxAgreement.setSelected(true);
        TextView textView = (TextView) findViewById(R.id.regist_text_agreement);
        TextPaint mPaint = textView.getPaint();
        // setFlags replaces the whole flag set, so this paint keeps only the underline flag.
        mPaint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
        textView.setOnClickListener(this);

        //登录
        loginLayout = findViewById(R.id.regist_login_layout);
        etLoginPsw = (EditText) findViewById(R.id.regist_edit_login_password);
        btnLogin = findViewById(R.id.regist_btn_login);
        loginPswClear = findViewById(R.id.regist_btn_clean_login_password);

        //输入验证码
        verifyLayout = findViewById(R.id.regist_verify_layout);
        verifyCodeLayout = findViewById(R.id.regist_verify_code_layout);
        btnResend = (Button) findViewById(R.id.regist_verify_send_btn);
        btnSendVoice = (TextView) findViewById(R.id.regist_verify_send_voice_btn);
        // Same underline treatment as the agreement link; it also replaces all other paint flags.
        btnSendVoice.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
        sendVoiceLayout = findViewById(R.id.regist_verify_send_voice_layout);
        etCode1 = (EditText) findViewById(R.id.regist_verify_tv_code1);
        etCode2 = (EditText) findViewById(R.id.regist_verify_tv_code2);
        etCode3 = (EditText) findViewById(R.id.regist_verify_tv_code3);
        etCode4 = (EditText) findViewById(R.id.regist_verify_tv_code4);

        //设置验证码编辑框宽
        ViewGroup.LayoutParams layoutParams = etCode1.getLayoutParams();
        // A single LayoutParams object is shared by all four boxes, so any later change to it
        // resizes all of them together.
        layoutParams.width = verifyCodeViewWH;
        layoutParams.height = verifyCodeViewWH;
        etCode1.setLayoutParams(layoutParams);
        etCode2.setLayoutParams(layoutParams);
        etCode3.setLayoutParams(layoutParams);
        etCode4.setLayoutParams(layoutParams);

        //设置昵称和密码
        setPswLayout = findViewById(R.id.regist_set_password_layout);
        mEditNick = (EditText) findViewById(R.id.regist_edit_user_name);
        mEditPassword = (EditText) findViewById(R.id.regist_edit_password);
        mEditPasswordConfirm = (EditText) findViewById(R.id.regist_edit_password_confirm);
        btnCompleted = findViewById(R.id.regist_btn_completed);
        tvNickPrompt = (TextView) findViewById(R.id.regist_tv_nick_promot);
        tvPswPrompt = (TextView) findViewById(R.id.regist_tv_password_promot);
        tvPswConfirmPrompt = (TextView) findViewById(R.id.regist_tv_password_confirm_promot);
        // Each focus listener checks its field when focus leaves and shows or hides the prompt
        // under it.
        mEditNick.setOnFocusChangeListener(new MyNickOnFocusChangeListener());
        mEditPassword.setOnFocusChangeListener(new MyPswOnFocusChangeListener());
        mEditPasswordConfirm.setOnFocusChangeListener(new MyPswConfirmOnFocusChangeListener());

        //设置点击事件
        findViewById(R.id.regist_btn_back).setOnClickListener(this);
        mCheckBoxAgreement.setOnClickListener(this);
        findViewById(R.id.regist_text_forget_password).setOnClickListener(this);
        phoneClear.setOnClickListener(this);
        btnNext1.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        btnResend.setOnClickListener(this);
        btnSendVoice.setOnClickListener(this);
        loginPswClear.setOnClickListener(this);
        btnCompleted.setOnClickListener(this);

        //设置EditText监听
        mEditPhone.addTextChangedListener(new MyPhoneTextWatcher());
        etLoginPsw.addTextChangedListener(new MyLoginPswTextWatcher());
        mEditNick.addTextChangedListener(new MyNickTextWatcher());
        mEditPassword.addTextChangedListener(new MyPswTextWatcher());
        mEditPasswordConfirm.addTextChangedListener(new MyPsw2TextWatcher());
        // Each code watcher and key listener is given its own box so it can tell which box fired
        // and which neighbour to focus.
        etCode1.addTextChangedListener(new MyVerifyCodeTextWatcher(etCode1));
        etCode2.addTextChangedListener(new MyVerifyCodeTextWatcher(etCode2));
        etCode3.addTextChangedListener(new MyVerifyCodeTextWatcher(etCode3));
        etCode4.addTextChangedListener(new MyVerifyCodeTextWatcher(etCode4));

        //验证码按键监听
        etCode1.setOnKeyListener(new MyEditorOnKeyListener(etCode1));
        etCode2.setOnKeyListener(new MyEditorOnKeyListener(etCode2));
        etCode3.setOnKeyListener(new MyEditorOnKeyListener(etCode3));
        etCode4.setOnKeyListener(new MyEditorOnKeyListener(etCode4));
    }

    @Override
    protected void myOnClick(View v) {
        // Dispatches on the clicked view's id; each branch handles one button or link.
        int id = v.getId();
        if (id == R.id.regist_btn_back){//返回

            // Goes one step back, or closes the screen from the first step.
            back();

        }else if (id == R.id.regist_btn_completed){//完成

            // Validates nickname and both password fields; on success it sends the registration
            // request.
            checkInputAndRegist();

        }else if (id == R.id.regist_text_agreement){//跳转到协议

            Intent intent = new Intent();
            intent.setClass(RegistActivity.this, AgreementActivity.class);
            intent.putExtra("agreement", "agreement.txt");
            // Passes the name of the agreement text to AgreementActivity through the agreement
            // extra.
            startActivity(intent);

        }else if (id == R.id.regist_check_box_agreement){//是否同意协议

            // Flips agreement on or off; the phone check below refuses to run while it is off.
            mCheckBoxAgreement.setSelected(!mCheckBoxAgreement.isSelected());

        }else if (id == R.id.regist_phone_btn_next){//手机号输入界面 - “下一步”（查看手机号是否存在）

            // The number is trimmed before the check and saved for every later step.
            phoneNum = mEditPhone.getText().toString().trim();
            // Format is checked by Util.isPhoneNumber, then agreement; the first failure shows a
            // toast and stops.
            if (!Util.isPhoneNumber(phoneNum)){
                showToast("手机号码不正确!");
                return;
            }else if (!mCheckBoxAgreement.isSelected()){
                showToast("继续注册需同意到位协议！");
                return;
            }
            // The answer comes back as the check-phone broadcast, which opens the login step if
            // the number exists and the code step if not.
            UserManager.getInstance(RegistActivity.this).checkPhone(phoneNum);

        }else if (id == R.id.regist_btn_clean_phone){//手机输入框清除功能

            mEditPhone.setText("");

        }else if (id == R.id.regist_btn_clean_login_password){//登录密码输入框清除功能

            etLoginPsw.setText("");

        }else if (id == R.id.regist_btn_login){//登录

            // The saved phone number serves as the user name for login.
            gotoLogin(phoneNum, etLoginPsw.getText().toString().trim());

        }else if (id == R.id.regist_text_forget_password){//打开忘记密码界面

            Intent intent = new Intent();
            intent.setClass(RegistActivity.this, ForgetPasswordActivity.class);
            startActivityForResult(intent, 101);

        }else if (id == R.id.regist_verify_send_btn){//获取验证码

            // Resend: records the number, restarts the shared countdown and asks for an SMS code.
            // The button stays disabled until mHandler turns it back on when the count reaches
            // zero, and the voice option is hidden and its flag cleared.
            VerifyCodeUtil.setPhoneNum(phoneNum);
            VerifyCodeUtil.startCount(mHandler);
            loadVerifyCode(false);
            btnResend.setEnabled(false);//让按钮不可点击
            sendVoiceLayout.setVisibility(View.GONE);
            VerifyCodeUtil.setSendVoice(false);//不可按此按钮

        }else if (id == R.id.regist_verify_send_voice_btn){//发送语音

            // A voice code is requested only when VerifyCodeUtil allows it; otherwise a notice is
            // built. The button stays disabled until the load-over broadcast turns it back on.
            if (VerifyCodeUtil.isSendVoice()){
                btnSendVoice.setEnabled(false);
                loadVerifyCode(true);
            }else {
                showVoiceVerifyDialog();
            }

        }
    }

    //点击登录按钮开始登陆
    private void gotoLogin(String userName, String psw){
        // On success the caller gets RESULT_OK and this screen closes; on failure the server
        // message is shown in a dialog. Both paths clear any progress dialog left by the
        // registration path.
        UserManager.getInstance(this).login(userName, psw, new UserManager.LoginListener() {
            @Override
            public void onSuccess(User user) {
                cancelProgressDialog();
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFail(String msg, int status, boolean isReservedAccount) {
                cancelProgressDialog();
                MyToast.showDialog(RegistActivity.this, msg);
            }
        });
    }

    //语音验证弹窗
    private void showVoiceVerifyDialog(){
        // The message depends on whether a voice code may be sent right now, and the acknowledge
        // button has no click action.
        MyAlertDialog dialog = new MyAlertDialog(RegistActivity.this);
        if (VerifyCodeUtil.isSendVoice()){
            dialog.setMessage(getResources().getString(R.string.voice_can_msg));
        }else {//60秒后可使用
            dialog.setMessage(getResources().getString(R.string.voice_cannot_msg));
        }
        dialog.setPositiveButton(getResources().getString(R.string.dialog_know), null);
    }

    private void back(){
        // Each case undoes its forward transition: the current layout slides off to the right and
        // the previous one comes in from the left. The login and code steps both return to the
        // phone step.
        switch (mStep){
            // On the first step the keyboard is hidden before the screen closes.
            case PHONE_NUM://关闭页面
                hideSoftInput();
                finish();
                break;
            case LOGIN://返回输入手机号界面
                mStep = OptionStep.PHONE_NUM;
                tvTitle.setText("输入手机号1/3");
                MyAnimationUtils.translateAnim(inputPhoneLayout, -screenWidth, 0, 0, 0);
                MyAnimationUtils.translateAnim(loginLayout, 0, screenWidth, 0, 0);
                inputPhoneLayout.setVisibility(View.VISIBLE);
                loginLayout.setVisibility(View.GONE);
                break;
            case VERIFY://返回输入手机号界面
                mStep = OptionStep.PHONE_NUM;
                tvTitle.setText("输入手机号1/3");
                MyAnimationUtils.translateAnim(inputPhoneLayout, -screenWidth, 0, 0, 0);
                MyAnimationUtils.translateAnim(verifyLayout, 0, screenWidth, 0, 0);
                verifyLayout.setVisibility(View.GONE);
                inputPhoneLayout.setVisibility(View.VISIBLE);
                break;
            // From the nickname step the code step returns with its boxes still filled, because
            // nothing here clears them.
            case COMPLETED://返回输入验证码界面
                mStep = OptionStep.VERIFY;
                tvTitle.setText("验证码验证2/3");
                MyAnimationUtils.translateAnim(verifyLayout, -screenWidth, 0, 0, 0);
                MyAnimationUtils.translateAnim(setPswLayout, 0, screenWidth, 0, 0);
                setPswLayout.setVisibility(View.GONE);
                verifyLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    //注册前检查输入信息是否符合要求
    private void checkInputAndRegist() {
        // Clearing focus fires the focus-loss listeners, so their prompts show, and the server
        // name check runs for a valid nickname.
        mEditNick.clearFocus();
        mEditPassword.clearFocus();
        mEditPasswordConfirm.clearFocus();

        String nick = mEditNick.getText().toString().trim();
        int nickLength = Util.length(nick);
        // The length comes from Util.length. An empty nickname passes this check, a length of 1 to
        // 3 fails, 4 to 20 passes and 21 or more fails.
        if ((!TextUtils.isEmpty(nick) && nickLength < 4) || nickLength > 20) {
            playAnim(mEditNick);
            return;
        }

        String mPassword = mEditPassword.getText().toString().trim();
        String mPasswordConfirm = mEditPasswordConfirm.getText().toString().trim();
        int psLength = Util.length(mPassword);
        // Both branches reject the same way: length 0, 1 to 5 or above 20 shakes the field. For
        // example, 5 fails and 6 passes.
        if (psLength == 0) {
            playAnim(mEditPassword);
            return;
        } else if (psLength < 6 || psLength > 20) {
            playAnim(mEditPassword);
            return;
        }

        // The confirm field has the same 6 to 20 limit and fails with the same shake.
        int pc = Util.length(mPasswordConfirm);
        if (pc == 0) {
            playAnim(mEditPasswordConfirm);
            return;
        } else if (pc < 6 || pc > 20) {
            playAnim(mEditPasswordConfirm);
            return;
        }
        // The trimmed strings must match exactly; a mismatch shakes the confirm field.
        if (!TextUtils.equals(mPassword, mPasswordConfirm)) {
            playAnim(mEditPasswordConfirm);
            return;
        }

        // Reached only when every check above passed.
        showProgressDialog();
        goToRegist();

    }

    //密码正确，可以开始注册
    private void goToRegist() {
        // Reads the trimmed nickname and password again and sends them with the saved phone number
        // and the code from step 2. The result comes back as the registration broadcast, which
        // logs in on success.
        showProgressDialog();
        String nick = mEditNick.getText().toString().trim();
        String password = mEditPassword.getText().toString().trim();
        UserManager.getInstance(RegistActivity.this).regist(nick, password, phoneNum, verifyCodeStr);
    }

    //打开获取验证码界面
    private void openGetVerifyCodeView() {
        // Moves from the phone step to the code step: sets the title, slides the layouts and plays
        // the box entrance animation.
        mStep = OptionStep.VERIFY;
        tvTitle.setText("验证码验证2/3");
        MyAnimationUtils.translateAnim(inputPhoneLayout, 0, -screenWidth, 0, 0);
        MyAnimationUtils.translateAnim(verifyLayout, screenWidth, 0, 0, 0);
        inputPhoneLayout.setVisibility(View.GONE);
        verifyLayout.setVisibility(View.VISIBLE);
        playVerifyCodeViewAnim();//播放动画

        //是否已向该手机号发送过验证码
        if (!TextUtils.equals(VerifyCodeUtil.getPhoneNum(), phoneNum)){
            VerifyCodeUtil.setRecLen((byte)60);
            VerifyCodeUtil.setPhoneNum(phoneNum);
            VerifyCodeUtil.startCount(mHandler);
            loadVerifyCode(false);
        }else {
            showFrequentlyDialog();
        }
        // The voice option starts hidden each time the code step opens.
        sendVoiceLayout.setVisibility(View.GONE);
        etCode1.requestFocus(100);
    }

    /**
     * Each box flies in from the right screen edge while turning about its centre. Boxes 2 to 4 go
     * past their place by -50, -80 and -120 pixels, then a second short slide brings them back.
     * Durations grow from 600 to 650, 750 and 900 ms, so the boxes land one after another.
     */
    private void playVerifyCodeViewAnim(){
        //验证码输入框进场动画
        //旋转+平移动画
        TranslateAnimation translateAnimation = new TranslateAnimation(screenWidth, 0, 0, 0);
        // -1080/2 is -540 degrees, one and a half turns in the negative direction, pivoting on the
        // middle of the box.
        RotateAnimation rotateAnimation = new RotateAnimation(0, -1080/2
                , Animation.RELATIVE_TO_SELF, 0.5f
                , Animation.RELATIVE_TO_SELF, 0.5f);
        // true makes every child animation use the set's interpolator.
        AnimationSet set = new AnimationSet(true);
        //添加到AnimationSet中
        set.addAnimation(rotateAnimation);
        set.addAnimation(translateAnimation);
        //设置动画时间
        set.setDuration(600);
        //设置插值器
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        //执行动画
        etCode1.startAnimation(set);

        // Ends 50px left of the box's place; the listener below slides it back to zero.
        translateAnimation = new TranslateAnimation(screenWidth, -50, 0, 0);
        rotateAnimation = new RotateAnimation(0, -1080/2
                , Animation.RELATIVE_TO_SELF, 0.5f
                , Animation.RELATIVE_TO_SELF, 0.5f);
        set = new AnimationSet(true);
        //添加到AnimationSet中
        set.addAnimation(rotateAnimation);
        set.addAnimation(translateAnimation);
        //设置动画时间
        set.setDuration(650);
        //设置插值器
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        //添加动画监听器
        set.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Second stage: 200 ms from the -50 overshoot back to the box's place, easing to a
                // stop.
                TranslateAnimation translateAnimation = new TranslateAnimation(-50, 0, 0, 0);
                //设置动画时间
                translateAnimation.setDuration(200);
                //设置插值器
                translateAnimation.setInterpolator(new DecelerateInterpolator());
                //执行动画
                etCode2.startAnimation(translateAnimation);
            }
        });
        //执行动画
        etCode2.startAnimation(set);

        // Third box goes 80px past its place, and its follow-up slide takes 250 ms.
        translateAnimation = new TranslateAnimation(screenWidth, -80, 0, 0);
        rotateAnimation = new RotateAnimation(0, -1080/2
                , Animation.RELATIVE_TO_SELF, 0.5f
                , Animation.RELATIVE_TO_SELF, 0.5f);
        set = new AnimationSet(true);
        //添加到AnimationSet中
        set.addAnimation(rotateAnimation);
        set.addAnimation(translateAnimation);
        //设置动画时间
        set.setDuration(750);
        //设置插值器
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        //添加动画监听器
        set.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Settles from -80 back to the box's place.
                TranslateAnimation translateAnimation = new TranslateAnimation(-80, 0, 0, 0);
                //设置动画时间
                translateAnimation.setDuration(250);
                //设置插值器
                translateAnimation.setInterpolator(new DecelerateInterpolator());
                //执行动画
                etCode3.startAnimation(translateAnimation);
            }
        });
        //执行动画
        etCode3.startAnimation(set);

        // Fourth box goes furthest, 120px, and has the longest runs, 900 ms and then 300 ms.
        translateAnimation = new TranslateAnimation(screenWidth, -120, 0, 0);
        rotateAnimation = new RotateAnimation(0, -1080/2
                , Animation.RELATIVE_TO_SELF, 0.5f
                , Animation.RELATIVE_TO_SELF, 0.5f);
        set = new AnimationSet(true);
        //添加到AnimationSet中
        set.addAnimation(rotateAnimation);
        set.addAnimation(translateAnimation);
        //设置动画时间
        set.setDuration(900);
        //设置插值器
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        //添加动画监听器
        set.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Settles from -120 back to the box's place.
                TranslateAnimation translateAnimation = new TranslateAnimation(-120, 0, 0, 0);
                //设置动画时间
                translateAnimation.setDuration(300);
                //设置插值器
                translateAnimation.setInterpolator(new DecelerateInterpolator());
                //执行动画
                etCode4.startAnimation(translateAnimation);
            }
        });
        //执行动画
        etCode4.startAnimation(set);
    }

    //发送过于频繁弹窗
    private void showFrequentlyDialog(){
        // mDialog is an effectively final local, which lets the anonymous click listener capture
        // it and dismiss it.
        Dialog mDialog = new Dialog(this, R.style.dialog_no_title);
        mDialog.setContentView(R.layout.verify_code_alert_view);
        mDialog.findViewById(R.id.but_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }

    //打开输入登陆密码界面
    private void openLoginView() {
        // Moves from the phone step to the login step; back() undoes this from the LOGIN case.
        mStep = OptionStep.LOGIN;
        tvTitle.setText("登录");
        MyAnimationUtils.translateAnim(inputPhoneLayout, 0, -screenWidth, 0, 0);
        MyAnimationUtils.translateAnim(loginLayout, screenWidth, 0, 0, 0);
        inputPhoneLayout.setVisibility(View.GONE);
        loginLayout.setVisibility(View.VISIBLE);
        etLoginPsw.requestFocus(100);
    }

    //打开注册页（设置昵称和密码）
    private void openSetNickAndPswView() {
        // Called once the code check succeeds; back() returns to the code step from the COMPLETED
        // case.
        mStep = OptionStep.COMPLETED;
        tvTitle.setText("设置昵称和密码3/3");
        MyAnimationUtils.translateAnim(verifyLayout, 0, -screenWidth, 0, 0);
        MyAnimationUtils.translateAnim(setPswLayout, screenWidth, 0, 0, 0);
        verifyLayout.setVisibility(View.GONE);
        setPswLayout.setVisibility(View.VISIBLE);
        mEditNick.requestFocus(100);
    }

    //获取验证码
    private void loadVerifyCode(boolean isVoice) {
        // Uses the number stored in VerifyCodeUtil rather than phoneNum, and sends nothing when
        // none is stored. The result arrives as the load-over broadcast.
        if (TextUtils.isEmpty(VerifyCodeUtil.getPhoneNum())) return;
        VerifyManager.getInstance(RegistActivity.this).loadRegistVerification(VerifyCodeUtil.getPhoneNum(), isVoice);
    }

    /**
     * Moves focus between code boxes on key events. Delete in an empty box jumps back to the
     * previous box with the cursor at its end; a number key in a box that already holds one
     * character jumps forward.
     */
    private class MyEditorOnKeyListener implements View.OnKeyListener{

        private EditText mEditText;

        public MyEditorOnKeyListener(EditText mEditText) {
            this.mEditText = mEditText;
        }

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Box 1 has no previous box, so delete in it needs no special handling.
            if (keyCode == KeyEvent.KEYCODE_DEL) {//回退键
                //验证码editText
                if (mEditText == etCode2){
                    if (etCode2.length() == 0){
                        etCode1.requestFocus();
                        etCode1.setSelection(etCode1.length());
                    }
                }else if (mEditText == etCode3){
                    if (etCode3.length() == 0){
                        etCode2.requestFocus();
                        etCode2.setSelection(etCode2.length());
                    }
                }else if (mEditText == etCode4){
                    if (etCode4.length() == 0){
                        etCode3.requestFocus();
                        etCode3.setSelection(etCode3.length());
                    }
                }
            }
            // Box 4 is last, so a number key there does not move focus.
            if (keyCode == KeyEvent.KEYCODE_NUM) {//数字键
                //验证码editText
                if (mEditText == etCode1){
                    if (etCode1.length() == 1){
                        etCode2.requestFocus();
                        etCode2.setSelection(etCode2.length());
                    }
                }else if (mEditText == etCode2){
                    if (etCode2.length() == 1){
                        etCode3.requestFocus();
                        etCode3.setSelection(etCode3.length());
                    }
                }else if (mEditText == etCode3){
                    if (etCode3.length() == 1){
                        etCode4.requestFocus();
                        etCode4.setSelection(etCode4.length());
                    }
                }
            }
            // Returning false passes the key on to the EditText, so delete and digit keys still
            // change the text as usual.
            return false;
        }
    }

    //点击软件盘，完成键监听
    private class MyOnEditorActionListener implements TextView.OnEditorActionListener{

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // IME_NULL is also handled, which covers an Enter key that comes with no IME action.
            if (actionId == EditorInfo.IME_ACTION_DONE
                    || actionId == EditorInfo.IME_NULL){
                checkInputAndRegist();
            }
            // Returning false keeps the keyboard's default handling of the action.
            return false;
        }
    }

    private class MyLoginPswTextWatcher implements TextWatcher{

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The clear button is hidden when the text is empty. It fades in only when switching
            // from hidden, so the fade does not replay on every keystroke.
            if (TextUtils.isEmpty(s)){//登录密码输入框清除控件
                loginPswClear.setVisibility(View.INVISIBLE);
                MyAnimationUtils.fadeOutAnim(loginPswClear, 100);
            }else {
                if (loginPswClear.getVisibility() == View.INVISIBLE) {
                    MyAnimationUtils.fadeInAnim(loginPswClear, 100);
                }
                loginPswClear.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    //验证码输入框监听
    private class MyVerifyCodeTextWatcher implements TextWatcher{

        /**
         * The box this watcher belongs to; its id picks the neighbour to focus.
         */
        private EditText mEditText;

        public MyVerifyCodeTextWatcher(EditText et) {
            mEditText = et;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Text in the box means a digit was typed, so focus moves forward. An empty box means
            // it was cleared, so focus moves back with the cursor after any digit already there.
            if (!TextUtils.isEmpty(s)){
                // The count changes by one on each text change event, not per filled box. Typing
                // in all four boxes runs 1, 2, 3, 4 and starts a check; clearing box 4 drops it to
                // 3, and typing again brings it back to 4 and checks again.
                inputVerifyCodeNum++;
                //输入完成跳转到下一个输入框
                int id = mEditText.getId();
                if (id == R.id.regist_verify_tv_code1){

                    etCode2.requestFocus(50);
                }else if (id == R.id.regist_verify_tv_code2){

                    etCode3.requestFocus(50);
                }else if (id == R.id.regist_verify_tv_code3){

                    etCode4.requestFocus(50);
                }
            }else {
                inputVerifyCodeNum--;
                int id = mEditText.getId();
                if (id == R.id.regist_verify_tv_code2){

                    etCode1.requestFocus();
                    if (etCode1.getText().length() > 0) etCode1.setSelection(1);
                }else if (id == R.id.regist_verify_tv_code3){

                    etCode2.requestFocus();
                    if (etCode2.getText().length() > 0) etCode2.setSelection(1);
                }else if (id == R.id.regist_verify_tv_code4){

                    etCode3.requestFocus();
                    if (etCode3.getText().length() > 0) etCode3.setSelection(1);
                }
            }
            //输入满四位后校验验证码
            if (inputVerifyCodeNum == 4){
                // Joined in box order, so boxes holding 1, 2, 3 and 4 give 1234.
                verifyCodeStr = "" + etCode1.getText().toString() + etCode2.getText().toString()
                        + etCode3.getText().toString() + etCode4.getText().toString();
                // The result arrives as the verify broadcast, which opens the nickname step on
                // success or shakes the code row on failure.
                VerifyManager.getInstance(RegistActivity.this).verify4Regist(verifyCodeStr, phoneNum);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    //PhoneTextWatcher
    private class MyPhoneTextWatcher implements TextWatcher{
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // An empty field hides the clear button; if Next was showing, it fades out and the
            // field slides back.
            if (TextUtils.isEmpty(s)){//清空手机号输入框
                phoneClear.setVisibility(View.GONE);
                MyAnimationUtils.fadeOutAnim(phoneClear, 100);
                if (btnNext1.getVisibility() == View.VISIBLE){
                    MyAnimationUtils.fadeOutAnim(btnNext1, 300);
                    resetPhoneEditText();
                    btnNext1.setVisibility(View.INVISIBLE);
                }
            }else {
                if (phoneClear.getVisibility() == View.GONE) {
                    MyAnimationUtils.fadeInAnim(phoneClear, 100);
                }
                phoneClear.setVisibility(View.VISIBLE);
                // Next appears only at exactly 11 characters of raw input. Format is checked again
                // by Util.isPhoneNumber when Next is pressed.
                if (s.length() == 11){
                    movePhoneEditText();//右移手机号
                    MyAnimationUtils.fadeInAnim(btnNext1, 500);
                    btnNext1.setVisibility(View.VISIBLE);
                } else if (btnNext1.getVisibility() == View.VISIBLE){
                    MyAnimationUtils.fadeOutAnim(btnNext1, 300);
                    resetPhoneEditText();//恢复手机号
                    btnNext1.setVisibility(View.INVISIBLE);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    //密码是否可见
    private class MyPasswordOnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        /**
         * Switches the login password between plain and masked text, then redraws and puts the
         * cursor back at the end.
         */
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            if (b) {
                etLoginPsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                etLoginPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            etLoginPsw.postInvalidate();
            CharSequence text = etLoginPsw.getText();
            if (text instanceof Spannable) {
                Spannable spanText = (Spannable) text;
                Selection.setSelection(spanText, text.length());
            }
        }
    }

    //注册密码是否可见
    private class MyRegistPswOnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        /**
         * The same toggle for the first registration password field.
         */
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            if (b) {
                mEditPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                mEditPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            mEditPassword.postInvalidate();
            CharSequence text = mEditPassword.getText();
            if (text instanceof Spannable) {
                Spannable spanText = (Spannable) text;
                Selection.setSelection(spanText, text.length());
            }
        }
    }

    //注册再次输入密码是否可见
    private class MyRegistPsw2OnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        /**
         * The same toggle for the password confirm field.
         */
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            if (b) {
                mEditPasswordConfirm.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                mEditPasswordConfirm.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            mEditPasswordConfirm.postInvalidate();
            CharSequence text = mEditPasswordConfirm.getText();
            if (text instanceof Spannable) {
                Spannable spanText = (Spannable) text;
                Selection.setSelection(spanText, text.length());
            }
        }
    }

    //右移手机输入框
    private void movePhoneEditText(){
        // Slides the field from moveValue 100 down to 0. A Timer thread cannot touch views, so
        // each tick posts message 2 to doActionHandler on the main thread. Ticks come every 10 ms
        // with no delay, giving about 200 ms for 20 steps.
        moveValue = 100;
        // A running Timer is reused, so a new task can be added beside one still going; the
        // handler's cancel stops every task on it.
        if (mTimer == null) mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = 2;
                doActionHandler.sendMessage(msg);
            }
        }, 0, 10);
    }

    //恢复
    private void resetPhoneEditText(){
        // Slides back from moveValue 0 up to 100 after a 200 ms delay, posting message 1 every 10
        // ms.
        moveValue = 0;
        if (mTimer == null) mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = 1;
                doActionHandler.sendMessage(msg);
            }
        }, 200, 10);
    }

    /**
     * Runs on the main looper, so padding changes from timer ticks happen on the UI thread.
     */
    private final Handler doActionHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what){
                case 1://恢复
                    // Message 1 counts moveValue up. At 0 the padding is left 0 and right 20*dp50;
                    // at 95 it is left 19*dp50 and right dp50. Once moveValue reaches 100 the
                    // timer is stopped.
                    if (MOVE_VALUE - moveValue > 0){
                        editPhoneLayout.setPadding(dp50 * (moveValue / 5)
                                , 0, dp50 * ((MOVE_VALUE - moveValue) / 5), 0);
                        moveValue += 5;
                    }else if (mTimer != null){
                        mTimer.cancel();
                        mTimer.purge();
                        mTimer = null;
                    }
                    break;
                case 2://右移
                    // Message 2 counts moveValue down. At 100 the padding is left 20*dp50 and
                    // right 0; the last padding is set at 5, left dp50 and right 19*dp50, and at 0
                    // the timer stops.
                    if (moveValue > 0){
                        editPhoneLayout.setPadding(dp50 * (moveValue / 5)
                                , 0, dp50 * ((MOVE_VALUE - moveValue) / 5), 0);
                        moveValue -= 5;
                    }else if (mTimer != null){
                        mTimer.cancel();
                        mTimer.purge();
                        mTimer = null;
                    }
                    break;
            }
            return false;
        }
    });

    //昵称输入框监听
    private class MyNickTextWatcher implements TextWatcher {

        /**
         * The last nickname that was accepted; input that breaks a rule is reverted to it.
         */
        private String temp;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Text longer than 20 by Util.length, or text with an emoji, is replaced by temp;
            // otherwise it becomes the new temp. setText here fires this watcher again with temp,
            // which passes and is stored once more.
            if (!TextUtils.isEmpty(s)){
                if (s.toString().trim().length() > 0){
                    tvNickPrompt.setVisibility(View.GONE);
                }
                String str = s.toString();
                if (Util.length(str) > 20){
                    // If the first input already breaks the rule, temp is still null, and TextView
                    // treats setText(null) as empty text.
                    mEditNick.setText(temp);
                    CharSequence text = mEditNick.getText();
                    // After the long-text revert the cursor goes to the end; the emoji revert does
                    // not move it.
                    if (text instanceof Spannable) {
                        Spannable spanText = (Spannable) text;
                        Selection.setSelection(spanText, text.length());
                    }
                } else if (Util.containsEmoji(str)){
                    mEditNick.setText(temp);
                    MyToast.showToast(RegistActivity.this, "不支持此表情输入!");
                }else {
                    temp = str;
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    //设置昵称焦点监听
    private class MyNickOnFocusChangeListener implements View.OnFocusChangeListener{

        @Override
        public void onFocusChange(View view, boolean b) {
            // On focus loss an empty or too-short nickname shows a prompt. A valid one triggers a
            // server check, and the name-check broadcast then shows or hides the repeated-name
            // prompt.
            if (!b){
                String nick = mEditNick.getText().toString().trim();
                int length = Util.length(nick);
                if (length == 0){
                    tvNickPrompt.setText("昵称不能为空");
                    tvNickPrompt.setVisibility(View.VISIBLE);
                }else if (length < 4){
                    tvNickPrompt.setText("昵称过短");
                    tvNickPrompt.setVisibility(View.VISIBLE);
                }else {
                    tvNickPrompt.setVisibility(View.GONE);
                    UserManager.getInstance(RegistActivity.this).checkName(nick);
                }
            }
        }
    }

    //注册密码输入框监听
    private class MyPswTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Completed is enabled only when both password fields hold at least 6 raw characters;
            // the 20-character cap is checked only at submit. Typing hides the password prompt.
            if (!TextUtils.isEmpty(s)){
                tvPswPrompt.setVisibility(View.GONE);
                if (s.length() >= 6
                        && mEditPasswordConfirm.getText().toString().length() >= 6){
                    btnCompleted.setEnabled(true);
                }else {
                    btnCompleted.setEnabled(false);
                }
            }else {
                btnCompleted.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    //注册密码输入框焦点监听
    private class MyPswOnFocusChangeListener implements View.OnFocusChangeListener{

        @Override
        public void onFocusChange(View view, boolean b) {
            // Uses the trimmed String length here, while submit validation uses Util.length.
            if (!b){
                int length = mEditPassword.getText().toString().trim().length();
                if (length == 0){//密码不能为空
                    tvPswPrompt.setText("密码不能为空");
                    tvPswPrompt.setVisibility(View.VISIBLE);
                }else if (length < 6){//密码过短
                    tvPswPrompt.setText("密码过短");
                    tvPswPrompt.setVisibility(View.VISIBLE);
                }else {
                    tvPswPrompt.setVisibility(View.GONE);
                }
            }
        }
    }

    //注册再次输入密码输入框监听
    private class MyPsw2TextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Mirrors the first password watcher, with the two fields' roles swapped.
            if (!TextUtils.isEmpty(s)){
                tvPswConfirmPrompt.setVisibility(View.GONE);
                if (s.length() >= 6
                        && mEditPassword.getText().toString().length() >= 6){
                    btnCompleted.setEnabled(true);
                }else {
                    btnCompleted.setEnabled(false);
                }
            }else {
                btnCompleted.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    //确认密码输入框焦点监听
    private class MyPswConfirmOnFocusChangeListener implements View.OnFocusChangeListener{

        @Override
        public void onFocusChange(View view, boolean b) {
            // A mismatch shows a prompt only when the confirm field is not empty; equal values
            // hide it. An empty, mismatched confirm field leaves the prompt as it was.
            if (!b){
                String pwd = mEditPassword.getText().toString().trim();
                String pswConfirm = mEditPasswordConfirm.getText().toString().trim();
                if (!TextUtils.equals(pswConfirm, pwd)){
                    if (!TextUtils.isEmpty(pswConfirm)){
                        tvPswConfirmPrompt.setText("密码不一致");
                        tvPswConfirmPrompt.setVisibility(View.VISIBLE);
                    }
                }else {
                    tvPswConfirmPrompt.setVisibility(View.GONE);
                }
            }
        }
    }

    private class MyBroadcastReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // A missing status extra counts as failure.
            boolean status = intent.getBooleanExtra("status", false);
            // After a successful registration it logs in with the nickname and password carried in
            // the broadcast.
            if ("com.android.daowaymerchant.ACTION_USER_REGIST".equals(action)){
                cancelProgressDialog();
                if (status){
                    MyToast.showToast(RegistActivity.this, "注册成功");
                    //登录
                    String nick = intent.getStringExtra("nick");
                    String password = intent.getStringExtra("password");
                    gotoLogin(nick, password);
                }else {
                    String msg = intent.getStringExtra("msg");
                    MyToast.showDialog(RegistActivity.this, msg);
                }
            }else if ("com.android.daowaymerchant.ACTION_USER_CHECK_NAME".equals(action)){
                cancelProgressDialog();
                if (status){
                    // A missing exist extra defaults to true, so the name is then treated as
                    // taken.
                    boolean exist = intent.getBooleanExtra("exist", true);
                    if (exist){
                        tvNickPrompt.setText("昵称重复");
                        tvNickPrompt.setVisibility(View.VISIBLE);
                    }else {
                        tvNickPrompt.setVisibility(View.GONE);
                    }
                }else {
                    String msg = intent.getStringExtra("msg");
                    MyToast.showDialog(RegistActivity.this, msg);
                }
            }else if ("com.android.daowaymerchant.ACTION_USER_CHECK_PHONE".equals(action)){
                if (status){
                    // A missing exist extra defaults to false, which leads to the code step.
                    boolean exist = intent.getBooleanExtra("exist", false);//用户是否存在
                    if (exist){//用户已存在
                        openLoginView();
                    }else {//用户不存在
                        openGetVerifyCodeView();
                    }
                }else {
                    String msg = intent.getStringExtra("msg");
                    showToast(msg);
                }
            }else if ("com.android.daowaymerchant.ACTION_REGIST_VERIFICATION_LOAD_OVER".equals(action)) {

                boolean success = intent.getBooleanExtra("status", false);
                if (success){
                    // A missing isVoice extra defaults to true, the voice path. After a voice code
                    // is sent, the voice flag is cleared.
                    boolean isVoice = intent.getBooleanExtra("isVoice",true);
                    if (!isVoice){
                        showToast("验证短信已发送");
                    }else {
                        showVoiceVerifyDialog();
                        VerifyCodeUtil.setSendVoice(false);
                    }
                }else {
                    VerifyCodeUtil.setRecLen((byte)-20);
                    String msg = intent.getStringExtra("msg");
                    // Falls back to a generic message when the server gives none.
                    msg = TextUtils.isEmpty(msg) ? "获取验证码失败，请重试一下" : msg;
                    MyToast.showDialog(RegistActivity.this, msg);
                }
                // The voice button is enabled again whatever the outcome, undoing the disable done
                // in myOnClick.
                if (btnSendVoice != null) btnSendVoice.setEnabled(true);

            }else if ("com.android.daowaymerchant.ACTION_VERIFY_REGIST".equals(action)){
                cancelProgressDialog();
                if (status){
                    showToast("验证成功");
                    openSetNickAndPswView();
                }else {
                    // A wrong code shakes the whole code row. The boxes keep their digits, so the
                    // input count stays as it was.
                    playAnim(verifyCodeLayout);
                    String msg = intent.getStringExtra("msg");
                    msg = TextUtils.isEmpty(msg) ? "验证码不正确！" : msg;
                    MyToast.showDialog(RegistActivity.this, msg);
                }
            }
        }
    }

    /**
     * Every validation failure goes through here: it shakes the view and vibrates for 100 ms.
     */
    private void playAnim(View view) {
        //抖一抖
        view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake));
        vibrator.vibrate(100);// 单位毫秒
    }

    private void showToast(String msg){
        MyToast.showToast(this, msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes only when the request code is VERIFY_PHONE and the result is RESULT_OK.
        if (VERIFY_PHONE == requestCode && RESULT_OK == resultCode){
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and sent to back(), so it walks back through the steps and
        // closes the screen only from the first one.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN){
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //生成随机字符串
    public static String genRandomNum(int num) {
         // 它包含0-9和a-z
        int maxNum = 36;
        // Each pass appends exactly one character, because nextInt(36) gives 0 to 35, and every
        // one of those is a valid index into the 36-character table. For example, num 6 gives six
        // characters from a-z and 0-9, and num 0 or below gives an empty string.
        int i;
        int count = 0;
        char[] str = {'a', 'b', 'c', 'd', 'e', 'f',
                'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p',
                'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z',
                '0', '1', '2', '3', '4', '5',
                '6', '7', '8', '9' };

        // StringBuffer is the synchronized builder; the text comes from the table, with repeats
        // allowed.
        StringBuffer pwd = new StringBuffer("");
        Random r = new Random();
        while (count < num) {
            // 生成随机数，取绝对值，防止生成负数，

            i = Math.abs(r.nextInt(maxNum));  // 生成的数最大为36-1

            if (i >= 0 && i < str.length) {
                pwd.append(str[i]);
                count++;
            }
        }

        return pwd.toString();
    }

    @Override
    protected void onDestroy() {
        mEditNick = null;
        mEditPhone = null;
        mEditPassword = null;
        mEditPasswordConfirm = null;
        mCheckBoxAgreement = null;
        // Pairs with the registration in onCreate. Without it the receiver would stay registered
        // after this activity is gone.
        unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    /**
     * msg.what carries the remaining seconds. A positive value shows them and keeps the button
     * disabled, for example 45 gives 45s后可重新发送; zero or below restores the resend text and enables
     * the button.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Returns early when btnResend is not bound.
            if (btnResend == null) return;
            int recLen = msg.what;
            if (recLen > 0){
                btnResend.setText(String.format("%ds后可重新发送", recLen));
                btnResend.setEnabled(false);
            }else {
                btnResend.setText("点击这里重新发送");
                btnResend.setEnabled(true);
            }
        }
    };
}
