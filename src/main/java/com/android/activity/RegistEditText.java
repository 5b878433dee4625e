/*
 * Binds one input field to its clear button and, optionally, to a tip TextView beneath it, wiring
 * the text, focus and click listeners in the constructor. The constructors given a tip use
 * MyTextWatcher and MyOnFocusChangeListener, which also clear the tip. The two-id constructor
 * leaves mTextView unset and uses the watcher and focus variants that never touch it. checkRight,
 * finishRight and setRight record their verdict in mIsRight, and a focus listener set through
 * setOnFocusChangeListener is forwarded from either focus variant.
 */
package com.android.activity;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.view.MyToast;

import java.util.regex.Pattern;

/**
 * 注册界面的每个Edit及其相关
 *
 */
public class RegistEditText {

	private EditText mEditText;
	private TextView mTextView;
	private View mCleanBtn;
	/**
	 * False until checkRight, finishRight or setRight runs; each of them overwrites it.
	 */
	private boolean mIsRight = false;          // 数据校验是否正确
	/**
	 * The focus listeners read this field on every event, so it can be set after construction and
	 * still take effect.
	 */
	private View.OnFocusChangeListener mFocusChangeListener;

	/**
	 * 给EditText注册监听器，显示正确信息
	 * @param editface
	 * @param editTextId
	 * @param tipsId
	 * @param cleanButtonId
	 */
	public RegistEditText(Activity editface, int editTextId, int tipsId, int cleanButtonId) {
		mEditText = (EditText) editface.findViewById(editTextId);
		mTextView = (TextView) editface.findViewById(tipsId);
		mCleanBtn = editface.findViewById(cleanButtonId);

		// 注册监听
		MyTextWatcher mTextWatcher = new MyTextWatcher();
		mEditText.addTextChangedListener(mTextWatcher);
		MyOnFocusChangeListener mOnFocusChangeListener = new MyOnFocusChangeListener();
		mEditText.setOnFocusChangeListener(mOnFocusChangeListener);
		mCleanBtn.setOnClickListener(new MyOnClickListener());
	}

	/**
	 * 给EditText注册监听器，不显示下方信息
	 * @param editface
	 * @param editTextId
	 * @param cleanButtonId
	 */
	public RegistEditText(Activity editface, int editTextId, int cleanButtonId) {
		// mTextView stays null here, so setNotificationText, checkRight and setRight need an
		// instance built with a tip view.
		mEditText = (EditText) editface.findViewById(editTextId);
		mCleanBtn = editface.findViewById(cleanButtonId);

		// 注册监听
		MyTextWatcher2 mTextWatcher2 = new MyTextWatcher2();
		mEditText.addTextChangedListener(mTextWatcher2);
		MyOnFocusChangeListener2 mOnFocusChangeListener2 = new MyOnFocusChangeListener2();
		mEditText.setOnFocusChangeListener(mOnFocusChangeListener2);
		mCleanBtn.setOnClickListener(new MyOnClickListener());
	}

	/**
	 * 注册一个输入框
	 * @param editText
	 * @param tips
	 * @param cleanButton
	 */
	public RegistEditText(EditText editText, TextView tips, View cleanButton) {
		this.mEditText = editText;
		this.mTextView = tips;
		this.mCleanBtn = cleanButton;

		// 注册监听
		MyTextWatcher mTextWatcher = new MyTextWatcher();
		mEditText.addTextChangedListener(mTextWatcher);
		MyOnFocusChangeListener mOnFocusChangeListener = new MyOnFocusChangeListener();
		mEditText.setOnFocusChangeListener(mOnFocusChangeListener);
		mCleanBtn.setOnClickListener(new MyOnClickListener());
	}

	/**
	 * 获取焦点监听
	 */
	public void setOnFocusChangeListener(View.OnFocusChangeListener listener) {
		this.mFocusChangeListener = listener;
	}

	/**
	 * 输入框下面文字提示
	 */
	public void setNotificationText(String tips) {
		mTextView.setText(tips);
	}
	/**
	 * 返回输入框内容
	 */
	public String getText() {
		return mEditText.getText().toString();
	}
	/**
	 * 设置输入框内容
	 */
	public void setText(String str) {
		// Null or empty input is normalized to "", so the EditText never receives null.
		if (TextUtils.isEmpty(str))
			str = "";
		mEditText.setText(str);
	}
	/**
	 * 得到输入框
	 */
	public EditText getEditText(){
		return mEditText;
	}
	/**
	 * 得到编辑框的ID
	 */
	public int getEditTextId(){
		return  mEditText.getId();
	}



	/**
	 * 效验内容是否合法
	 * @param IDRegex 正则表达式
	 * @param wrongTips 如果输入错误时的提示
	 */
	public boolean checkRight(String IDRegex, String wrongTips) {
		// Empty text counts as wrong without showing a tip, and the regex is not run. matches()
		// must cover the whole text: for example, a pattern of eleven digits against a 10-digit
		// entry fails and shows wrongTips. The pattern is compiled on each call.
		if ("".equals(getText())) {
			mIsRight = false;
		} else {
			// 效验表达式（是否合法）
			mIsRight = Pattern.compile(IDRegex).matcher(getText()).matches();
			// 编辑框输入错误时
			if (!mIsRight) {
				// 给出错误提示
				mTextView.setText(wrongTips);
			}

		}
		return mIsRight;
	}

	/**
	 * 效验内容是否合法
	 * @param IDRegex 正则表达式
	 * @param wrongTips 如果输入错误时的提示
	 * @param errorNullTips 输入为空时的提示
	 */
	public boolean finishRight(Context context, String IDRegex, String wrongTips, String errorNullTips) {
		// Same check as checkRight, but it reports through a toast, so it also works without a tip
		// view. Empty input shows errorNullTips, and a mismatch shows wrongTips.
		if ("".equals(getText())) {
			mIsRight = false;
			MyToast.showToast(context, errorNullTips);
		} else {
			// 效验表达式（是否合法）
			mIsRight = Pattern.compile(IDRegex).matcher(getText()).matches();
			// 编辑框输入错误时
			if (!mIsRight) {
				// 给出错误提示
				MyToast.showToast(context, wrongTips);
			}

		}
		return mIsRight;
	}

	/**
	 * 设置内容是否正确
	 * @param isRight
	 * @param errorTips 提示信息
	 */
	public void setRight(boolean isRight, String errorTips) {
		this.mIsRight = isRight;
		// Passing true also wipes any earlier error from the tip.
		if (!mIsRight) {
			// 给出错误提示
			mTextView.setText(errorTips);
		} else
			mTextView.setText("");
	}

	/**
	 * 输入框监听器(有TextView提示)
	 *
	 */
	private class MyTextWatcher implements TextWatcher {

		public void afterTextChanged(Editable s) {
			// Typing shows the clear button and wipes a stale error tip. Empty text hides the
			// button with INVISIBLE, so the layout keeps its space.
			if (s.toString().length() > 0) {
				mCleanBtn.setVisibility(View.VISIBLE);
				mTextView.setText("");
			} else {
				mCleanBtn.setVisibility(View.INVISIBLE);
			}
		}

		public void beforeTextChanged(CharSequence s, int start, int count,
									  int after) {

		}

		public void onTextChanged(CharSequence s, int start, int before,
								  int count) {

		}

	}
	private class MyTextWatcher2 implements TextWatcher {

		public void afterTextChanged(Editable s) {
			if (s.toString().length() > 0) {
				mCleanBtn.setVisibility(View.VISIBLE);
			} else {
				mCleanBtn.setVisibility(View.INVISIBLE);
			}
		}

		public void beforeTextChanged(CharSequence s, int start, int count,
									  int after) {

		}

		public void onTextChanged(CharSequence s, int start, int before,
								  int count) {

		}

	}

	/**
	 * 输入框焦点改变监听器
	 *
	 */
	private class MyOnFocusChangeListener implements
			View.OnFocusChangeListener {

		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			// The external listener runs first; then gaining focus clears the tip.
			if (mFocusChangeListener!=null){
				mFocusChangeListener.onFocusChange(v, hasFocus);
			}
			if (hasFocus) {
				mTextView.setText("");
			}
		}

	}

	/**
	 * 输入框焦点改变监听器
	 *
	 */
	private class MyOnFocusChangeListener2 implements
			View.OnFocusChangeListener {

		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			if (mFocusChangeListener!=null){
				mFocusChangeListener.onFocusChange(v, hasFocus);
			}
		}

	}

	/**
	 * 清空编辑框的内容
	 *
	 */
	private class MyOnClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// Clearing the text fires the watcher, which hides the clear button. requestFocus then
			// fires the focus listener if the field was not already focused.
			mEditText.setText("");
			mEditText.requestFocus();
		}

	}

	/**
	 * 系统回收的时候
	 */
	public void onDestroy() {
		// Every method that uses these fields fails after this call, so call it only once the
		// screen is being torn down.
		mEditText = null;     //编辑框
		mTextView = null;     // 提示语句
		mCleanBtn = null;     // 清除按钮
		mFocusChangeListener = null;
	}

}
