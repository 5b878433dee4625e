/*
 * Submits a report against another user, built from the chosen reason and an optional note. The
 * target's id and name come from the intent or from saved state. submit shows a progress dialog
 * and calls UserManager.reportUser, but the outcome arrives separately as the
 * ACTION_USER_REPORT_USER broadcast. The receiver registered in onCreate handles it by closing the
 * dialog and either finishing after one second or showing the error. The receiver is unregistered
 * in onDestroy.
 */
package com.android.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.activity.dialog.MyProgressBarDialog;
import com.android.control.manager.UserManager;
import com.android.daowaymerchant.R;
import com.android.view.MyToast;

public class ComplainActivity extends MyBaseActivity
{
	private RadioGroup mRadioGroup;
	private EditText et;
	private TextView tv;
	private ImageButton ib;
	private String targetUserId;
	private String targetUserName;
	private MyProgressBarDialog pbDialog;

	/**
	 * Handles only the report-result action: "status" true means success, otherwise the "msg"
	 * extra is shown.
	 */
	private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver()
	{

		@Override
		public void onReceive(Context context, Intent intent)
		{
			if ("com.android.daowaymerchant.ACTION_USER_REPORT_USER".equals(intent.getAction()))
			{
				boolean status = intent.getBooleanExtra("status", false);
				if (status)
				{
					MyToast.showToast(context, "提交成功~");

					// 退出Activity
					new Handler(Looper.getMainLooper()).postDelayed(new Runnable()
					{
						@Override
						public void run()
						{
							finish();
						}
					}, 1000);
				} else
				{
					String msg = intent.getStringExtra("msg");
					if (TextUtils.isEmpty(msg))
					{
						// An empty or absent message falls back to the generic error text
						// resource.
						msg = getResources().getString(R.string.error_prompt_text);
					}
					MyToast.showDialog(ComplainActivity.this, msg);
				}

				// Reached in both branches, so the dialog opened in submit closes once the result
				// broadcast arrives.
				pbDialog.cancel();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_report);
		if (savedInstanceState != null)
		{
			targetUserId = savedInstanceState.getString("targetUserId");
			targetUserName = savedInstanceState.getString("targetUserName");
		} else
		{
			targetUserId = getIntent().getStringExtra("targetUserId");
			targetUserName = getIntent().getStringExtra("targetUserName");
		}
		pbDialog = new MyProgressBarDialog(this);

		initBroadcast();
		initView();
	}

	private void initBroadcast()
	{
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.android.daowaymerchant.ACTION_USER_REPORT_USER");
		// On Android 13 and later the receiver is registered as not exported; older versions
		// instead require senders to hold the app's broadcast permission.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
		{
			this.registerReceiver(mBroadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else
		{
			this.registerReceiver(mBroadcastReceiver, filter, "com.android.daowaymerchant.permission.BROADCAST", null);
		}
	}

	private void initView()
	{
		// 初始化控件
		mRadioGroup = (RadioGroup) findViewById(R.id.report_radioGroup);
		et = (EditText) findViewById(R.id.report_et_supplement);
		tv = (TextView) findViewById(R.id.report_tv_text_count);
		ib = (ImageButton) findViewById(R.id.report_add_black_check);
		// The check button starts selected, and each tap on it or on its row flips the state.
		ib.setSelected(true);

		// 添加监听
		findViewById(R.id.report_btn_back).setOnClickListener(this);
		findViewById(R.id.report_btn_submit).setOnClickListener(this);
		findViewById(R.id.report_add_black_check_layout).setOnClickListener(this);
		ib.setOnClickListener(this);
		et.addTextChangedListener(new MyTextWatcher());
	}

	@Override
	protected void myOnClick(View v)
	{
		int id = v.getId();
		if (id == R.id.report_btn_back)
		{
			finish();
		} else if (id == R.id.report_btn_submit)
		{
			submit();
		} else if (id == R.id.report_add_black_check_layout || id == R.id.report_add_black_check)
		{
			ib.setSelected(!ib.isSelected());
		}
	}

	private void submit()
	{
		hideSoftInput();
		int checkedId = mRadioGroup.getCheckedRadioButtonId();
		// The checked radio button's label becomes the report reason.
		RadioButton rb = (RadioButton) mRadioGroup.findViewById(checkedId);
		String reason = rb.getText().toString();
		String content = et.getText().toString().trim();
		ib.isSelected();

		pbDialog.show();

		// The message is the reason, the platform line separator and the trimmed note, so the note
		// sits on the line after the reason; the result comes back by broadcast, not as a return
		// value.
		UserManager.getInstance(this).reportUser(targetUserId, reason + System.getProperty("line.separator") + content);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		outState.putString("targetUserId", targetUserId);
		outState.putString("targetUserName", targetUserName);
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onDestroy()
	{
		if(mBroadcastReceiver != null)
		{
			unregisterReceiver(mBroadcastReceiver);
		}
		super.onDestroy();
	}

	private class MyTextWatcher implements TextWatcher
	{
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after)
		{
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count)
		{
			if (!TextUtils.isEmpty(s))
			{
				// The counter shows the current length out of 50, e.g. 7 characters give "7/50".
				tv.setText(String.format("%d/50", s.length()));
			} else
			{
				tv.setText("0/50");
			}
		}

		@Override
		public void afterTextChanged(Editable s)
		{
		}
	}

	private void addUserToBlacklist() {
	}
}
