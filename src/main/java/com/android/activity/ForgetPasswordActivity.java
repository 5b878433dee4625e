/*
 * Runs a three-step password recovery screen: enter a phone number, check a four-digit SMS or
 * voice code, then set a new password. All three pages are sibling layouts in one activity that
 * slide in and out. The current page is held in mStep. Click handlers and MyBroadcastReceiver move
 * it forward, and back() moves it one page back or closes the screen. Requests go out through
 * UserManager and VerifyManager, and their outcomes are handled when the matching broadcast action
 * reaches the receiver, not at the call site. The resend countdown lives in static VerifyCodeUtil
 * state that ticks into mHandler, while a Timer drives doActionHandler to slide the phone field's
 * padding on the main thread.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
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

import java.util.Timer;
import java.util.TimerTask;

/**
 * 找回登录密码：先输入手机号码，点击下一步后跳到验证码验证界面，验证成功后跳入密码设置界面，设置成功后登录并返回
 */
public class ForgetPasswordActivity extends MyBaseActivity {

	/** 流程标记 */
	private enum OptionStep {
		PHONE_NUM,LOGIN,VERIFY,COMPLETED
	}

	private TextView tvTitle;
	
	/** 输入电话号码部分 */
	private View inputPhoneLayout;	//整个输入电话号码的layout
	private EditText mEditPhone;	//电话号码输入EditText
	/**
	 * Shown only while the phone field holds exactly 11 characters; MyPhoneTextWatcher fades it in
	 * and out.
	 */
	private View btnNext1;	//确认按钮，输入手机号码后才显现
	
	/** 验证码部分 */
	private View verifyLayout;	//验证页面布局
	private View verifyCodeLayout;	//验证码输入框布局
	private Button btnResend;	//重新获取验证码按钮
	private TextView btnSendVoice;	//语音验证按钮
	private View sendVoiceLayout;	//接受语音验证部分布局
	
	/**
	 * Four one-character code boxes; their text watchers and key listeners move focus between them
	 * and submit the code once all four are filled.
	 */
	private EditText etCode1,etCode2,etCode3,etCode4;
	/**
	 * Running count of filled boxes: up on each non-empty change, down on each empty one. Reaching
	 * 4 triggers verification, and a successful verification resets it to 0.
	 */
	private int inputVerifyCodeNum;	//输入的手机验证码位数
	
	/** 设置密码部分 */
	private View setPswLayout;
	private EditText mEditPassword;
	private EditText mEditPasswordConfirm;
	
	private View phoneClear;
	private View passwordClear;
	private View passwordConfirmClear;
	private View btnCompleted;	//完成按钮
	
	/**
	 * One Timer shared by the slide-out and slide-back animations of the phone field.
	 * doActionHandler cancels it and sets it to null when moveValue reaches its end, so the next
	 * animation creates a fresh one.
	 */
	private Timer mTimer;
	private int moveValue;	//左右偏移值(0-100)
	/**
	 * Padding step in pixels: dip2px of 70 dp divided by 20, with the remainder dropped. For
	 * example, 210 px gives 10, so a full slide spans 20 steps of 10 px, or 200 px.
	 */
	private int dp50;	//转换为像素
	private int screenWidth;
	private int verifyCodeViewWH;	//验证码输入框宽高
	
	/**
	 * Starting moveValue for the movePhoneEditText animation, counted down in steps of 5.
	 */
	private static final int MOVE_VALUE = 100;
	/**
	 * Request code checked in onActivityResult; a RESULT_OK reply under this code closes this
	 * screen.
	 */
	private static final int VERIFY_PHONE = 25;
	/**
	 * Current page. back() switches on it, and the receiver checks it so the slide to the code
	 * page is not replayed.
	 */
	private OptionStep mStep;	//表示当前操作步骤

	private MyBroadcastReceiver mReceiver;
	/**
	 * Number confirmed with Next; it is used for verification and for the final login.
	 */
	private String phoneNum;
	private String psw;
	/**
	 * Account id taken from a successful ACTION_VERIFY broadcast; checkInputAndforget sends the
	 * new password only when this is non-empty.
	 */
	private String userId;
	private Vibrator vibrator;

	/**
	 * Sets the first page and works out pixel sizes before initView needs them. It then registers
	 * the receiver for the five actions this screen reacts to, builds the views, and resumes a
	 * running resend countdown.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget_password);
		
		mStep = OptionStep.PHONE_NUM;

		dp50 = DisplayUtil.dip2px(this, 70) / 20;
		screenWidth = Util.getScreenWidth(this);
		// Four equal boxes fill the screen width minus 54 dp of margins. For example, a width of
		// 1080 px with 54 dp = 162 px gives (1080 - 162) / 4 = 229 px, with the remainder dropped.
		verifyCodeViewWH = (screenWidth - DisplayUtil.dip2px(this, 54))/4;

		mReceiver = new MyBroadcastReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.android.daowaymerchant.ACTION_USER_CHECK_NAME");
		filter.addAction("com.android.daowaymerchant.ACTION_USER_CHECK_PHONE");
		filter.addAction("com.android.daowaymerchant.ACTION_REGIST_VERIFICATION_LOAD_OVER");
		filter.addAction("com.android.daowaymerchant.ACTION_VERIFY");
		filter.addAction("com.android.daowaymerchant.ACTION_USER_MODIFY_INFO");
		// The not-exported flag keeps broadcasts from other apps away from this receiver. The
		// constant only exists from API 33, so older versions require the app's own permission.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { //TIRAMISU = 33, Android 13
			IntentFilter intentFilter = filter;
			registerReceiver(mReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(mReceiver, filter, "com.android.daowaymerchant.permission.BROADCAST", null);
		}
		
		// Must run after verifyCodeViewWH is set, since the code boxes are sized from it. It must
		// also run before the countdown resumes, since mHandler writes to btnResend.
		initView();
		
		//倒计时未结束时继续倒计时
		if(!TextUtils.isEmpty(VerifyCodeUtil.getPhoneNum())
				&& VerifyCodeUtil.getRecLen() != 60){
			// The countdown state is static in VerifyCodeUtil. A stored number with a counter
			// other than the 60 set before each fresh request resumes ticking here, now aimed at
			// this instance's mHandler.
			VerifyCodeUtil.startCount(mHandler);
		}
		mEditPassword.setOnEditorActionListener(new MyOnEditorActionListener());
		// Used only by playAnim when verification fails.
		vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);
	}

	/**
	 * Binds the views, sizes the code boxes and wires every listener; clicks registered with this
	 * arrive in myOnClick.
	 */
	private void initView(){
		tvTitle = (TextView) findViewById(R.id.forget_title);
		tvTitle.setText("输入手机号1/3");

		/** 电话号码输入部分 */
		inputPhoneLayout = findViewById(R.id.forget_layout_phone);
		btnNext1 = findViewById(R.id.forget_phone_btn_next);
		mEditPhone = (EditText)findViewById(R.id.forget_edit_phone);
		editPhoneLayout = findViewById(R.id.forget_edit_phone_layout);
		phoneClear = findViewById(R.id.forget_btn_clean_phone);
		inputPhoneLayout.setVisibility(View.VISIBLE);
		
		/* 密码显现切换 */
		CheckBox checkPassword = (CheckBox) findViewById(R.id.forget_password_btn_check_see);
		CheckBox checkPasswordConfirm = (CheckBox) findViewById(R.id.forget_password_confirm_btn_check_see);
		checkPassword.setOnCheckedChangeListener(new MyPasswordOnCheckedChangeListener());
		checkPasswordConfirm.setOnCheckedChangeListener(new MyPasswordOnCheckedChangeListener2());
		checkPassword.setChecked(false);
		checkPasswordConfirm.setChecked(false);
		
		verifyLayout = findViewById(R.id.forget_verify_layout);
		verifyCodeLayout = findViewById(R.id.forget_verify_code_layout);
		btnResend = (Button) findViewById(R.id.forget_verify_btn_resend);
		btnSendVoice = (TextView) findViewById(R.id.forget_verify_send_voice_btn);
		btnSendVoice.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); 
		sendVoiceLayout = findViewById(R.id.forget_verify_send_voice_layout);
		etCode1 = (EditText) findViewById(R.id.forget_verify_tv_code1);
		etCode2 = (EditText) findViewById(R.id.forget_verify_tv_code2);
		etCode3 = (EditText) findViewById(R.id.forget_verify_tv_code3);
		etCode4 = (EditText) findViewById(R.id.forget_verify_tv_code4);
		// One LayoutParams instance is set on all four boxes, so they share it, and any later
		// change to it affects every box.
		ViewGroup.LayoutParams params = etCode1.getLayoutParams();
		params.width = verifyCodeViewWH;
		params.height = verifyCodeViewWH;
		etCode1.setLayoutParams(params);
		etCode2.setLayoutParams(params);
		etCode3.setLayoutParams(params);
		etCode4.setLayoutParams(params);
		
		setPswLayout = findViewById(R.id.forget_set_password_layout);
		mEditPassword = (EditText)findViewById(R.id.forget_edit_password);
		mEditPasswordConfirm = (EditText)findViewById(R.id.forget_edit_password_confirm);
		passwordClear = findViewById(R.id.forget_btn_clean_password);
		passwordConfirmClear = findViewById(R.id.forget_btn_clean_password_confirm);
		btnCompleted = findViewById(R.id.forget_btn_completed);
		
		findViewById(R.id.forget_btn_back).setOnClickListener(this);
		phoneClear.setOnClickListener(this);
		btnNext1.setOnClickListener(this);
		btnResend.setOnClickListener(this);
		btnSendVoice.setOnClickListener(this);
		passwordClear.setOnClickListener(this);
		passwordConfirmClear.setOnClickListener(this);
		btnCompleted.setOnClickListener(this);
		mEditPhone.addTextChangedListener(new MyPhoneTextWatcher());
		mEditPassword.addTextChangedListener(new MyPswTextWatcher());
		mEditPasswordConfirm.addTextChangedListener(new MyPsw2TextWatcher());
		etCode1.addTextChangedListener(new MyVerifyCodeTextWatcher(etCode1));
		etCode2.addTextChangedListener(new MyVerifyCodeTextWatcher(etCode2));
		etCode3.addTextChangedListener(new MyVerifyCodeTextWatcher(etCode3));
		etCode4.addTextChangedListener(new MyVerifyCodeTextWatcher(etCode4));
		etCode1.setOnKeyListener(new MyEditorOnKeyListener(etCode1));
		etCode2.setOnKeyListener(new MyEditorOnKeyListener(etCode2));
		etCode3.setOnKeyListener(new MyEditorOnKeyListener(etCode3));
		etCode4.setOnKeyListener(new MyEditorOnKeyListener(etCode4));
	}

	/**
	 * Dispatches every click registered in initView by view id.
	 */
	@Override
	protected void myOnClick(View v) {
		int i = v.getId();
		if(i == R.id.forget_btn_back)
        {
            back();
        }
        else if (i == R.id.forget_btn_completed)
        {
            checkInputAndforget();
        }
        else if (i == R.id.forget_phone_btn_next)
        {
            phoneNum = this.mEditPhone.getText().toString().trim();
            if(!Util.isPhoneNumber(phoneNum))
            {
                MyToast.showDialog(this, "手机号码不正确!");
            }
            else
            {
                // The progress dialog stays up through the phone check and, for a registered
                // number, until ACTION_REGIST_VERIFICATION_LOAD_OVER arrives. Each failure branch
                // of the receiver cancels it.
                this.showProgressDialog();
                UserManager.getInstance(this).checkPhone(phoneNum);
            }
        }
        else if (i == R.id.forget_btn_clean_phone)
        {
            // Emptying the text also runs the empty branch of MyPhoneTextWatcher.
            this.mEditPhone.setText("");
            MyAnimationUtils.fadeOutAnim(this.btnNext1, 300);
            this.btnNext1.setVisibility(View.INVISIBLE);
        }
        else if (i == R.id.forget_btn_clean_password)
        {
            this.mEditPassword.setText("");
            v.setVisibility(View.INVISIBLE);
        }
        else if (i == R.id.forget_btn_clean_password_confirm)
        {
            this.mEditPasswordConfirm.setText("");
            v.setVisibility(View.INVISIBLE);
        }
        else if (i == R.id.forget_verify_btn_resend)
        {
            //重新获取验证码
            VerifyCodeUtil.setPhoneNum(phoneNum);
            // Starting the countdown keeps btnResend disabled with a seconds label until mHandler
            // receives a value of 0 or less.
            VerifyCodeUtil.startCount(mHandler);
            loadVerifyCode(false);
            btnResend.setEnabled(false);
            sendVoiceLayout.setVisibility(View.GONE);
            // With the voice flag cleared, the voice button only shows the explanatory dialog
            // until VerifyCodeUtil sets the flag again.
            VerifyCodeUtil.setSendVoice(false);
        }
        else if (i == R.id.forget_verify_send_voice_btn)
        {
            if(VerifyCodeUtil.isSendVoice()){	//如果已满足接收验证码
                // Disabled to block repeat voice requests; the LOAD_OVER branch of the receiver
                // re-enables it whether the request succeeds or fails.
                btnSendVoice.setEnabled(false);
                loadVerifyCode(true);
            }else{
                showVoiceVerifyDialog();
            }
        }
	}
	
	/**
	 * 弹出显示语音验证提示
	 */
	private void showVoiceVerifyDialog(){
		// Chooses voice_can_msg when a voice code may be requested and voice_cannot_msg otherwise,
		// with a single acknowledge button.
		MyAlertDialog dialog = new MyAlertDialog(this);
		if(VerifyCodeUtil.isSendVoice()){
			dialog.setMessage(getResources().getString(R.string.voice_can_msg));
		}else{
			dialog.setMessage(getResources().getString(R.string.voice_cannot_msg));
		}
		dialog.setPositiveButton(getResources().getString(R.string.dialog_know), null);
	}

	/**
	 * Shared by the four code boxes; the watched box's id decides where focus goes next.
	 */
	private class MyVerifyCodeTextWatcher implements TextWatcher{
		private EditText mEditText;
		
		public MyVerifyCodeTextWatcher(EditText mEditText) {
			this.mEditText = mEditText;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,	int after) {}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Non-empty text means a digit was typed, so count it and move forward; box 4 has no
			// next box, so focus stays there.
			if(!TextUtils.isEmpty(s)){
				inputVerifyCodeNum++;
				int id = mEditText.getId();
				if(id == R.id.forget_verify_tv_code1){
					etCode2.requestFocus(50);
				}else if(id == R.id.forget_verify_tv_code2){
					etCode3.requestFocus(50);
				}else if(id == R.id.forget_verify_tv_code3){
					etCode4.requestFocus(50);
				}
			}else{
				//删除情况
				inputVerifyCodeNum--;
				// Empty text means the box's digit was deleted. Focus moves back one box, with the
				// cursor at index 1 after its digit, so the next delete removes that digit.
				int id = mEditText.getId();
				if(id == R.id.forget_verify_tv_code2)
				{
					etCode1.requestFocus();
					if(etCode1.getText().length()>0){
						etCode1.setSelection(1);
					}
				}else if(id == R.id.forget_verify_tv_code3)
				{
					etCode2.requestFocus();
					if(etCode2.getText().length()>0){
						etCode2.setSelection(1);
					}
				}else if(id == R.id.forget_verify_tv_code4)
				{
					etCode3.requestFocus();
					if(etCode3.getText().length()>0){
						etCode3.setSelection(1);
					}
				}
			}
			// Checked after every change, so the code is sent the moment the fourth box fills. The
			// receiver's ACTION_VERIFY branch is where this screen reacts to the result.
			if(inputVerifyCodeNum == 4){
				//验证码输入完成,请求验证
				String code = etCode1.getText().toString()+ etCode2.getText().toString()+ etCode3.getText().toString()+ etCode4.getText().toString();
				// Joins boxes 1 to 4 in order (for example "1", "2", "3", "4" becomes "1234") and
				// sends it with the number from the first page.
				VerifyManager.getInstance(ForgetPasswordActivity.this).verify(code, phoneNum);
			}
		}

		@Override
		public void afterTextChanged(Editable s) {}
	}
	
	/**
	 * EditText 按键监听
	 */
	private class MyEditorOnKeyListener implements View.OnKeyListener{
		private EditText mEditText;
		
		public MyEditorOnKeyListener(EditText editText) {
			super();
			this.mEditText = editText;
		}

		/**
		 * Deleting in an already empty box changes no text, so the text watcher never fires. This
		 * catches the delete key instead and moves to the previous box with the cursor at its end.
		 */
		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			if(keyCode == KeyEvent.KEYCODE_DEL){
				if(mEditText == etCode2){
					if(etCode2.length()==0){
						etCode1.requestFocus();
						etCode1.setSelection(etCode1.length());
					}
				}else if(mEditText == etCode3){
					if(etCode3.length()==0){
						etCode2.requestFocus();
						etCode2.setSelection(etCode2.length());
					}
				}else if(mEditText == etCode4){
					if(etCode4.length() == 0){
						etCode3.requestFocus();
						etCode3.setSelection(etCode3.length());
					}
				}
			}
			// Returning false leaves the key to the EditText, so a delete in a non-empty box still
			// removes its digit.
			return false;
		}
	}
	
	/**
	 * 进行回退操作
	 */
	private void back(){
		// Steps back one page. VERIFY slides the phone page back in from the left; COMPLETED
		// slides the code page back and empties both password fields. PHONE_NUM hides the keyboard
		// and closes the activity, and LOGIN does nothing.
		switch (mStep) {
		case LOGIN:
			break;
		case VERIFY:
			mStep = OptionStep.PHONE_NUM;
			tvTitle.setText("输入手机号1/3");
			MyAnimationUtils.translateAnim(inputPhoneLayout, -screenWidth, 0f, 0f, 0f);
			MyAnimationUtils.translateAnim(verifyLayout, 0f, screenWidth, 0f, 0f);
			verifyLayout.setVisibility(View.GONE);
			inputPhoneLayout.setVisibility(View.VISIBLE);
			
			// Focus is cleared from the code boxes so the phone field can take it.
			etCode1.clearFocus();
			etCode2.clearFocus();
			etCode3.clearFocus();
			etCode4.clearFocus();
			
			mEditPhone.requestFocus(100);
			break;
		case PHONE_NUM:
			//界面退出流程
			hideSoftInput();
			finish();
			break;
		case COMPLETED:
			mStep = OptionStep.VERIFY;
			tvTitle.setText("验证码验证2/3");
			MyAnimationUtils.translateAnim(verifyLayout, -screenWidth, 0f, 0f, 0f);
			MyAnimationUtils.translateAnim(setPswLayout, 0f, screenWidth, 0f, 0f);
			setPswLayout.setVisibility(View.GONE);
			verifyLayout.setVisibility(View.VISIBLE);
			
			// Emptying the fields also runs their text watchers, which disable btnCompleted and
			// hide the clear buttons.
			mEditPassword.setText("");
			mEditPasswordConfirm.setText("");
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The hardware back key goes through back() so it retraces pages instead of closing the
		// screen at once; returning true stops the default handling.
		if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN){
			back();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		mEditPhone = null;
		mEditPassword = null;
		mEditPasswordConfirm = null;
		// Pairs with the registerReceiver call in onCreate.
		unregisterReceiver(mReceiver);
		super.onDestroy();
	}

	/**
	 * Shows the clear button while the field has text. Only at exactly 11 characters does it slide
	 * the field and fade in Next; any other length undoes both.
	 */
	private class MyPhoneTextWatcher implements TextWatcher{
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			if(TextUtils.isEmpty(s))
			{
				phoneClear.setVisibility(View.GONE);
				
				MyAnimationUtils.fadeOutAnim(phoneClear, 100);	//清空按钮渐隐渐消
				// Acts only while Next is showing, so the fade-out and slide-back play once per
				// change of state.
				if(btnNext1.getVisibility() == View.VISIBLE)
				{
					MyAnimationUtils.fadeOutAnim(btnNext1, 300);
					resetPhoneEditText();
					btnNext1.setVisibility(View.INVISIBLE);
				}
			}
			else
			{
				// Fades in only when coming from hidden, so typing more characters does not replay
				// the fade.
				if(phoneClear.getVisibility() == View.GONE){
					MyAnimationUtils.fadeInAnim(phoneClear, 100);
				}
				
				phoneClear.setVisibility(View.VISIBLE);
				
				// For example, deleting from 11 characters to 10 takes the else branch and hides
				// Next again.
				if(s.length() == 11){
					movePhoneEditText();
					
					MyAnimationUtils.fadeInAnim(btnNext1, 500);
					
					btnNext1.setVisibility(View.VISIBLE);
				}else{
					if(btnNext1.getVisibility() == View.VISIBLE)
					{
						MyAnimationUtils.fadeOutAnim(btnNext1, 300);
						resetPhoneEditText();
						btnNext1.setVisibility(View.INVISIBLE);
					}
				}
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,	int after) {}
		
		@Override
		public void afterTextChanged(Editable s) {}
	}
	
	/**
	 * Enables btnCompleted only when this field and the confirm field both hold at least 6
	 * characters. The clear button is updated only for 0 to 5 characters, so at 6 or more it keeps
	 * whatever state it had.
	 */
	private class MyPswTextWatcher implements TextWatcher{
		@Override
		public void onTextChanged(CharSequence s, int start, int before,	int count) {
			// For example, "abcdef" here with "abc" in the confirm field leaves btnCompleted
			// disabled until the confirm field also reaches 6.
			if(!TextUtils.isEmpty(s) && s.length() >= 6){
				if(mEditPasswordConfirm.getText().toString().length() >= 6){
					btnCompleted.setEnabled(true);
				}else{
					btnCompleted.setEnabled(false);
				}
			}else
			{
				if(TextUtils.isEmpty(s))
				{
					passwordClear.setVisibility(View.INVISIBLE);
					MyAnimationUtils.fadeOutAnim(passwordClear, 100);
				}
				else
				{
					if(passwordClear.getVisibility() == View.INVISIBLE){
						MyAnimationUtils.fadeInAnim(passwordClear, 100);
					}
					passwordClear.setVisibility(View.VISIBLE);
				}
				btnCompleted.setEnabled(false);
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,	int after) {}

		@Override
		public void afterTextChanged(Editable s) {}
	}
	
	/**
	 * Same as MyPswTextWatcher for the confirm field, checking the password field's length
	 * instead.
	 */
	private class MyPsw2TextWatcher implements TextWatcher{
		@Override
		public void onTextChanged(CharSequence s, int start, int before,	int count) {
			if(!TextUtils.isEmpty(s) && s.length() >= 6){
				if(mEditPassword.getText().toString().length() >= 6){
					btnCompleted.setEnabled(true);
				}else{
					btnCompleted.setEnabled(false);
				}
			}else
			{
				if(TextUtils.isEmpty(s))
				{
					passwordConfirmClear.setVisibility(View.INVISIBLE);
					MyAnimationUtils.fadeOutAnim(passwordConfirmClear, 100);
				}
				else
				{
					if(passwordConfirmClear.getVisibility() == View.INVISIBLE){
						MyAnimationUtils.fadeInAnim(passwordConfirmClear, 100);
					}
					passwordConfirmClear.setVisibility(View.VISIBLE);
				}
				btnCompleted.setEnabled(false);
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,	int after) {}

		@Override
		public void afterTextChanged(Editable s) {}
	}
	
	/**
	 * 广播信息
	 */
	private class MyBroadcastReceiver extends BroadcastReceiver {
		/**
		 * Each branch relies on the "status" extra, which reads as false when missing; each action
		 * moves the flow one step.
		 */
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			boolean status = intent.getBooleanExtra("status", false);
			String errorMSG;
			if("com.android.daowaymerchant.ACTION_USER_CHECK_PHONE".equals(action))
			{
				if (status)
				{
					// On success, "exist" decides the path. A registered number restarts the
					// countdown at 60 and requests an SMS code, and the progress dialog stays open
					// until that request reports back.
					boolean exist = intent.getBooleanExtra("exist", false);
					if(exist)
					{
						//手机号码已存在,获取验证码
						VerifyCodeUtil.setRecLen((byte) 60);
						// Stored before loadVerifyCode, because that method reads the number from
						// VerifyCodeUtil and returns early when it is empty.
						VerifyCodeUtil.setPhoneNum(phoneNum);
						VerifyCodeUtil.startCount(mHandler);
						
						loadVerifyCode(false);
						etCode1.requestFocus(100);
					}
					else
					{
						cancelProgressDialog();
						MyToast.showDialog(ForgetPasswordActivity.this,"该手机号未注册");
					}
				}
				else
				{
					cancelProgressDialog();
					errorMSG = intent.getStringExtra("msg");
					MyToast.showDialog(ForgetPasswordActivity.this, errorMSG);
				}
				// Returns here; the other actions are handled by the else-if chain below.
				return;
			}
			else if("com.android.daowaymerchant.ACTION_REGIST_VERIFICATION_LOAD_OVER".equals(action))
			{
				//接收验证码完成
				if(intent.getBooleanExtra("status", false)){
                    cancelProgressDialog();
                    // A resend arrives while already on the code page, so the slide plays only for
                    // the first code.
                    if (mStep != OptionStep.VERIFY) {
                        changePageToVerifyView();
                    }
                    // A missing "isVoice" extra counts as voice, so only an explicit false gives
                    // the SMS toast.
                    boolean ii = intent.getBooleanExtra("isVoice", true);
                    if (!ii) {
                        MyToast.showToast(ForgetPasswordActivity.this, "验证短信已发送");
                    } else {
                        showVoiceVerifyDialog();
                        VerifyCodeUtil.setSendVoice(false);
                    }
                }else{
                    VerifyCodeUtil.setRecLen((byte) -20);
                	cancelProgressDialog();
                	String msg = intent.getStringExtra("msg");
                	// Falls back to a generic retry message when the broadcast carries none.
                	if(TextUtils.isEmpty(msg)){
                		msg = "获取验证码失败，请重试一下";
                	}
                    MyToast.showDialog(ForgetPasswordActivity.this,msg);
                }
                // Re-enabled on both outcomes, undoing the disable done by the voice click.
                if (btnSendVoice != null) {
                    btnSendVoice.setEnabled(true);
                }
            }
            else if("com.android.daowaymerchant.ACTION_VERIFY".equals(action)) {
                //验证验证码
                cancelProgressDialog();
                // On success, this moves to COMPLETED, slides in the password page, keeps the
                // returned id, and empties the four boxes for any later return to the code page.
                if (status) {
                    MyToast.showToast(ForgetPasswordActivity.this,"验证成功");
                    tvTitle.setText("重设密码3/3");
                    mStep = OptionStep.COMPLETED;
                    MyAnimationUtils.translateAnim(verifyLayout, 0f,
                    -screenWidth, 0f, 0f);
                    MyAnimationUtils.translateAnim(setPswLayout,
                    screenWidth, 0f, 0f, 0f);
                    verifyLayout.setVisibility(View.GONE);
                    setPswLayout.setVisibility(View.VISIBLE);
                    mEditPassword.requestFocus(100);
                    userId = intent.getStringExtra("id");
                    etCode1.setText("");
                    etCode2.setText("");
                    etCode3.setText("");
                    etCode4.setText("");
                    etCode1.requestFocus(100);
                    // Set after the four setText calls, because emptying the boxes runs their
                    // watchers, which lower the count; zero here overrides that.
                    inputVerifyCodeNum = 0;
                } else {
                    // On failure, the code row shakes and the phone vibrates; the boxes keep their
                    // digits.
                    playAnim(verifyCodeLayout);
                    errorMSG = intent.getStringExtra("msg");
                    if (TextUtils.isEmpty(errorMSG)) {
                        errorMSG = "验证码不正确！";
                    }
                    MyToast.showDialog(ForgetPasswordActivity.this,errorMSG);
                }
            }
            else if("com.android.daowaymerchant.ACTION_USER_MODIFY_INFO".equals(action))
            {
                //登录
                UserManager.getInstance(ForgetPasswordActivity.this).login(phoneNum,mEditPassword.getText().toString().trim(),new UserManager.LoginListener() {
                    // Logs in with the phone number and the new password. Success returns
                    // RESULT_OK to the caller and closes the screen; failure shows the message and
                    // stays on the password page.
                    @Override
                    public void onSuccess(User user) {
                        ForgetPasswordActivity.this.setResult(RESULT_OK);
                        finish();
                    }
                    @Override
                    public void onFail(String msg, int code, boolean isLocalException) {
                        MyToast.showDialog(ForgetPasswordActivity.this,msg);
                    }
                });
            }
        }
    }
	
	/**
	 * 输入手机号码转为验证码输入界面
	 */
	private void changePageToVerifyView(){
		// Moves from the phone page to the code page and spins the four boxes in; the receiver
		// calls this once a code has been sent.
		mStep = OptionStep.VERIFY;
		tvTitle.setText("验证码验证2/3");
		MyAnimationUtils.translateAnim(inputPhoneLayout, 0f, -screenWidth, 0f, 0f);
		MyAnimationUtils.translateAnim(verifyLayout, screenWidth, 0f, 0f, 0f);
		inputPhoneLayout.setVisibility(View.GONE);
		verifyLayout.setVisibility(View.VISIBLE);
		playVerifyCodeViewAnim();
	}
	
	/**
	 * 验证手机号是否已注册
	 * @param have 是否存在
	 */
	private void checkPhoneHave(boolean have){
		// Slides to the code page like changePageToVerifyView but without the box animation, and
		// requests a code only when the counter is at 60.
		if(have){
			mStep = OptionStep.VERIFY;
			
			MyAnimationUtils.translateAnim(inputPhoneLayout, 0f, -screenWidth, 0f, 0f);
			MyAnimationUtils.translateAnim(verifyLayout, screenWidth, 0f, 0f, 0f);
			
			inputPhoneLayout.setVisibility(View.GONE);
			verifyLayout.setVisibility(View.VISIBLE);
			
			if(VerifyCodeUtil.getRecLen() == 60){
				VerifyCodeUtil.startCount(mHandler);
				loadVerifyCode(false);
			}
			
			etCode1.requestFocus(100);
		}else{
			MyToast.showDialog(this, "该手机号未注册");
		}
	}
	
	/**
	 * 获取验证码
	 */
	private void loadVerifyCode(boolean isVoice){
		// Nothing is requested without a stored number; the number comes from VerifyCodeUtil, not
		// from phoneNum.
		if(TextUtils.isEmpty(VerifyCodeUtil.getPhoneNum())){
			return;
		}
		VerifyManager.getInstance(this).loadRegistVerification(VerifyCodeUtil.getPhoneNum(),isVoice);
	}

	/**
	 * 检测输入并进行重设密码
	 */
	private void checkInputAndforget(){
		// Checks run in order and stop at the first problem: empty password, length outside 6 to
		// 20, then the same for the confirmation, then equality.
		psw = mEditPassword.getText().toString().trim();
		String psw2 = mEditPasswordConfirm.getText().toString().trim();
		int len = Util.length(psw);
		if(len == 0){
			MyToast.showDialog(this, "请输入密码!");
		}else if(len < 6 || len > 20){
			MyToast.showDialog(this, "密码为6-20位");
		}else{
			len = Util.length(psw2);
			if(len == 0){
				MyToast.showDialog(this, "请输入确认密码!");
			}else if(len < 6 || len > 20){
				MyToast.showDialog(this, "确认密码为6-20位");
			}else{
				// Both values were trimmed, so leading or trailing spaces never cause a mismatch.
				// The reset request goes out only when userId holds the id from verification.
				if(!TextUtils.equals(psw, psw2)){
					MyToast.showDialog(this, "两次密码不一致！");
				}else{
					//请求重设密码
					if(!TextUtils.isEmpty(userId))
						UserManager.getInstance(this).modifyUserInfo(userId,psw);
				}
			}
		}
	}
	
	/**
	 * Checked shows the password as plain text; unchecked masks it again.
	 */
	private class MyPasswordOnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			// 如果选中，显示密码
			if (isChecked)
				mEditPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
			else
				mEditPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
			
			mEditPassword.postInvalidate();
			// 切换后将EditText光标置于末尾
			Spannable spn = mEditPassword.getText();
			if (spn != null)
				Selection.setSelection(spn, spn.length());
		}
	}
	
	/**
	 * Same show/hide toggle for the confirm field.
	 */
	private class MyPasswordOnCheckedChangeListener2 implements CompoundButton.OnCheckedChangeListener {
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			// 如果选中，显示密码
			if (isChecked)
				mEditPasswordConfirm.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
			else
				mEditPasswordConfirm.setTransformationMethod(PasswordTransformationMethod.getInstance());
			mEditPasswordConfirm.postInvalidate();
			// 切换后将EditText光标置于末尾
			Spannable spn = mEditPasswordConfirm.getText();
			if (spn != null)
				Selection.setSelection(spn, spn.length());
		}
	}
	
	/**
	 * Wrapper of the phone field whose left and right padding doActionHandler animates.
	 */
	private View editPhoneLayout;	//电话号码输入布局
	
	/**
	 * 电话输入框左右偏移动画：what == 1 向左复原，what == 2 向右移动
	 */
	private final Handler doActionHandler = new Handler(Looper.getMainLooper(),new Handler.Callback()
	{
		// Runs on the main looper, so padding changes asked for by Timer ticks happen on the UI
		// thread. Each message sets left padding to dp50 * (moveValue / 5) and right padding to
		// dp50 * ((100 - moveValue) / 5), then moves moveValue by 5, so left plus right stays 20 *
		// dp50.
		@Override
		public boolean handleMessage(Message message)
		{
			if (message.what == 1)
			{
				if (100 - ForgetPasswordActivity.this.moveValue > 0)
				{
					// what 1 counts up from 0. The first tick gives left 0 and right 20 steps, the
					// last gives left 19 and right 1 at moveValue 95, and at 100 the timer is
					// cancelled.
					ForgetPasswordActivity.this.editPhoneLayout.setPadding(dp50 * (ForgetPasswordActivity.this.moveValue / 5), 0, dp50 * ((100 - ForgetPasswordActivity.this.moveValue) / 5), 0);
					ForgetPasswordActivity.this.moveValue += 5;
				}
				else if (ForgetPasswordActivity.this.mTimer != null)
				{
					ForgetPasswordActivity.this.mTimer.cancel();
					ForgetPasswordActivity.this.mTimer.purge();
					ForgetPasswordActivity.this.mTimer = null;
				}
			}
			else if (message.what == 2)
			{
				if (ForgetPasswordActivity.this.moveValue > 0)
				{
					// what 2 counts down from 100. The first tick gives left 20 steps and right 0,
					// the last gives left 1 and right 19 at moveValue 5, and at 0 the timer is
					// cancelled.
					ForgetPasswordActivity.this.editPhoneLayout.setPadding(dp50 * (ForgetPasswordActivity.this.moveValue / 5), 0, dp50 * ((100 - ForgetPasswordActivity.this.moveValue) / 5), 0);
					ForgetPasswordActivity.this.moveValue -= 5;
				}
				else if (ForgetPasswordActivity.this.mTimer != null)
				{
					ForgetPasswordActivity.this.mTimer.cancel();
					ForgetPasswordActivity.this.mTimer.purge();
					ForgetPasswordActivity.this.mTimer = null;
				}
			}
			return false;
		}
	});
	
	/**
	 * 电话输入部分动画效果 - 向右移动
	 */
	private void movePhoneEditText(){
		// Starts at 100 and ticks every 10 ms with no delay: 20 padding changes, then a final tick
		// that stops the timer.
		this.moveValue = MOVE_VALUE;
		if (this.mTimer == null)
			this.mTimer = new Timer();
		this.mTimer.schedule(new TimerTask()
		{
			public void run()
			{
				// A Message is posted instead of touching the view, because TimerTask runs on the
				// Timer's own thread.
				Message message = new Message();
				message.what = 2;
				ForgetPasswordActivity.this.doActionHandler.sendMessage(message);
			}
		}, 0L, 10L);
	}
	
	/**
	 * 电话输入部分动画效果 - 向左移动复原
	 */
	private void resetPhoneEditText(){
		// Starts at 0 after a 200 ms delay, then ticks every 10 ms for 20 padding changes.
		this.moveValue = 0;
		if (this.mTimer == null)
			this.mTimer = new Timer();
		this.mTimer.schedule(new TimerTask()
		{
			public void run()
			{
				Message message = new Message();
                message.what = 1;
                ForgetPasswordActivity.this.doActionHandler.sendMessage(message);
			}
		}, 200L, 10L);
	}
	
	/**
	 * 输入内容验证失败时抖动+震动
	 */
	private void playAnim(View view){
		// Plays R.anim.shake on the given view and vibrates for 100 ms.
		view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake));
		vibrator.vibrate(100);
	}
	
	/**
	 * 重新发送倒计时显示
	 */
	Handler mHandler = new Handler(Looper.getMainLooper())
	{
		// msg.what carries the remaining seconds. For example, 42 shows "42s后可重新发送" with the
		// button disabled, while 0 or below restores the label and enables it.
		@Override
		public void handleMessage(Message msg)
		{
			int time;
			if ((time = msg.what) > 0)
			{
				ForgetPasswordActivity.this.btnResend.setText(String.format("%ds后可重新发送",time));
				ForgetPasswordActivity.this.btnResend.setEnabled(false);
				return;
			}
			ForgetPasswordActivity.this.btnResend.setText("点击这里重新发送");
			ForgetPasswordActivity.this.btnResend.setEnabled(true);
			return;
		}
	};

	/**
	 * 播放验证码编辑框动画
	 */
	private void playVerifyCodeViewAnim(){
		// Box 1 slides in from the right edge while turning -540 degrees, one and a half turns
		// about its centre, and lands in place after 600 ms.
		TranslateAnimation translateAnimation = new TranslateAnimation(screenWidth, 0f,0f,0f);
		RotateAnimation rotateAnimation = new RotateAnimation(0.0f, -540.0f,Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
		AnimationSet  set = new AnimationSet (true);
		set.addAnimation(rotateAnimation);
		set.addAnimation(translateAnimation);
		set.setDuration(600);
		set.setInterpolator(new AccelerateDecelerateInterpolator());
		etCode1.startAnimation(set);
		
		// Boxes 2 to 4 land 50, 80 and 120 px left of their places after 650, 750 and 900 ms. A
		// decelerating slide of 200, 250 and 300 ms then brings each back, so they arrive
		// staggered.
		translateAnimation = new TranslateAnimation(screenWidth, -50f,0f,0f);
		rotateAnimation = new RotateAnimation(0.0f, -540.0f,Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
		set = new AnimationSet (true);
		set.addAnimation(rotateAnimation);
		set.addAnimation(translateAnimation);
		set.setDuration(650);
		set.setInterpolator(new AccelerateDecelerateInterpolator());
		set.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {}
			@Override
			public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationEnd(Animation animation) {
				TranslateAnimation anim = new TranslateAnimation(-50f,0f,0f,0f);
				anim.setDuration(200);
				anim.setInterpolator(new DecelerateInterpolator());
				etCode2.startAnimation(anim);
			}
		});
		etCode2.startAnimation(set);
		
		translateAnimation = new TranslateAnimation(screenWidth, -80f,0f,0f);
		rotateAnimation = new RotateAnimation(0.0f, -540.0f,Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
		set = new AnimationSet (true);
		set.addAnimation(rotateAnimation);
		set.addAnimation(translateAnimation);
		set.setDuration(750);
		set.setInterpolator(new AccelerateDecelerateInterpolator());
		set.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {}
			@Override
			public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationEnd(Animation animation) {
				TranslateAnimation anim = new TranslateAnimation(-80f,0f,0f,0f);
				anim.setDuration(250);
				anim.setInterpolator(new DecelerateInterpolator());
				etCode3.startAnimation(anim);
			}
		});
		etCode3.startAnimation(set);
		
		translateAnimation = new TranslateAnimation(screenWidth, -120f,0f,0f);
		rotateAnimation = new RotateAnimation(0.0f, -540.0f,Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
		set = new AnimationSet (true);
		set.addAnimation(rotateAnimation);
		set.addAnimation(translateAnimation);
		set.setDuration(900);
		set.setInterpolator(new AccelerateDecelerateInterpolator());
		set.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {}
			@Override
			public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationEnd(Animation animation) {
				TranslateAnimation anim = new TranslateAnimation(-120f,0f,0f,0f);
				anim.setDuration(300);
				anim.setInterpolator(new DecelerateInterpolator());
				etCode4.startAnimation(anim);
			}
		});
		etCode4.startAnimation(set);
	}
	
	/**
	 * 获取验证码频繁时弹出提示
	 */
	private void showFrequentlyDialog(){
		// Dialog using the verify-code alert layout; its confirm button only dismisses it.
		final Dialog mDialog = new Dialog(this, R.style.dialog_no_title);
		mDialog.setContentView(R.layout.verify_code_alert_view);
		mDialog.findViewById(R.id.but_confirm).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mDialog.dismiss();
			}
		});
		mDialog.show();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other request code or result does nothing beyond the base call.
		if (VERIFY_PHONE == requestCode && RESULT_OK == resultCode) {
			finish();
		}
	}
	
	/**
	 * 输出回车键触发处理
	 */
	private class MyOnEditorActionListener implements TextView.OnEditorActionListener{

		/**
		 * IME_ACTION_DONE covers the keyboard's Done key and IME_NULL a plain enter key, and both
		 * submit the form. Returning false keeps the default editor handling.
		 */
		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			//回车键，触发
			if(actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL){
				checkInputAndforget();
			}
			return false;
		}
	}
}
