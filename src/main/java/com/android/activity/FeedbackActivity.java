/*
 * Collects free-text feedback and posts it to the suggestion endpoint together with the logged-in
 * user's phone and id. An optional "params_str" extra is shown as a hint and is prefixed to the
 * submitted text. myOnClick validates the input, and submitFeedback sends it, first restoring a
 * local login when no user is logged in.
 */
package com.android.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.application.DaowayApplication;
import com.android.bean.User;
import com.android.control.manager.UserManager;
import com.android.control.tool.MyTextUtil;
import com.android.daowaymerchant.R;
import com.android.view.MyToast;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;
import com.fentalix.controler.tools.download.RequestParams;

import org.json.JSONObject;

public class FeedbackActivity extends MyBaseActivity {
	private EditText etInput;
	private String paramsStr;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		// May be null or empty; both places that use it check it with MyTextUtil first.
		paramsStr = getIntent().getStringExtra("params_str");
		findViewById(R.id.feedback_btn_back).setOnClickListener(this);
		findViewById(R.id.feedback_btn_submit).setOnClickListener(this);
		if (!MyTextUtil.isEmptyString(paramsStr)) {
			TextView tvHint = (TextView) findViewById(R.id.feedback_tv_hint);
			tvHint.setVisibility(View.VISIBLE);
			tvHint.setText(paramsStr);
		}
		etInput = (EditText) findViewById(R.id.feedback_et_input);
	}

	@Override
	protected void myOnClick(View v) {
		int id = v.getId();
		if (id == R.id.feedback_btn_back) {// 返回
			finish();
		} else if (id == R.id.feedback_btn_submit) {// 提交按钮
			// The input is trimmed, so text made only of spaces counts as empty and is rejected
			// with a toast.
			String val = etInput.getText().toString().trim();
			if (TextUtils.isEmpty(val)) {
				MyToast.showToast(this, "请输入反馈内容");
				return;
			}
			submitFeedback(val);
		}
	}

	/**
	 * Shows the progress dialog, then either logs in locally and calls itself again, or posts the
	 * form. A successful local login re-enters this method, which goes on to post only once
	 * getLoginUser returns a user. Each failure path cancels the dialog.
	 */
	private void submitFeedback(final String val) {
		showProgressDialog();
		User self = DaowayApplication.getLoginUser();
		if (self == null) {
			UserManager.getInstance(this).loginFromLocal(new UserManager.LoginListener() {
				@Override
				public void onSuccess(User user) {
					submitFeedback(val);
				}

				@Override
				public void onFail(String err, int typeError, boolean isFailGlobalLogin) {
					if (isFailGlobalLogin) {
						MyToast.showDialog(FeedbackActivity.this, err);
					} else {
						MyToast.showToast(FeedbackActivity.this, err);
					}
					cancelProgressDialog();
				}
			});
			return;
		}
		String url = DaowayApplication.BASE_URL + "/daoway/rest/suggestion";
		RequestParams params = new RequestParams();
		params.setPost(true);
		params.addBodyParameter("phone", self.getPhone());
		params.addBodyParameter("userId", self.getUserId());
		if (!MyTextUtil.isEmptyString(paramsStr)) {
			// With a hint, the body is the hint, a newline, the complaint-reason label and the
			// typed text; for example, "Order 8" and "late" give "Order 8\n投诉原因：late".
			params.addBodyParameter("content", paramsStr + "\n投诉原因：" + val);
		} else {
			params.addBodyParameter("content", val);
		}
		DownloadTask task = new DownloadTask();
		task.mUrl = url;
		task.requestParams = params;
		task.mTag = "submitFeedback";
		task.mId = "submitFeedback";
		task.cookieStatus = 2;
		DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
			@Override
			public void onSuccess(JSONObject obj) {
				cancelProgressDialog();
				MyToast.showToast(FeedbackActivity.this, "提交成功");
				// Finishes one second later on the main thread, which leaves time to read the
				// success toast.
				new Handler(Looper.getMainLooper()).postDelayed(() -> {
					finish();
				}, 1000);
			}

			@Override
			public void onFail(String err, int typeError, boolean isFailGlobalLogin) {
				// A global login failure is shown as a dialog, and any other error as a toast.
				if (isFailGlobalLogin) {
					MyToast.showDialog(FeedbackActivity.this, err);
				} else {
					MyToast.showToast(FeedbackActivity.this, err);
				}
				cancelProgressDialog();
			}
		});

	}

}
