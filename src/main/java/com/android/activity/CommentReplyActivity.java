/*
 * Lets the merchant write a reply to one comment and submit it. The comment id and the author's
 * name come from the launching intent, or from saved state after recreation, and the name only
 * sets the input hint. A text watcher keeps the last emoji-free text, undoing any edit that adds
 * an emoji. It mirrors the accepted text into commentServiceStr and the character counter.
 * Submitting passes the text through Util.replaceBlank and refuses an empty result; on an "ok"
 * status the screen returns RESULT_OK and closes after one second.
 */
package com.android.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.control.manager.OrderManager;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.MyToast;
import com.fentalix.controler.tools.download.MyDownloadListener;

import org.json.JSONObject;

public class CommentReplyActivity extends MyBaseActivity
{
	private EditText serviceET;
    private ImageView serviceClean;
	private TextView serviceNum;
	/**
	 * Latest accepted reply text; stays null until the watcher first runs.
	 */
	private String commentServiceStr;
	private String commentId;
	private String commentName;
	
	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		outState.putString("id", commentId);
		outState.putString("name", commentName);
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comment_order);
		// Intent extras on a fresh start, saved values after recreation, using the same keys
		// written in onSaveInstanceState.
		if(savedInstanceState == null) {
			commentId = getIntent().getStringExtra("id");
			commentName = getIntent().getStringExtra("name");
		}
		else {
			commentId = savedInstanceState.getString("id");
			commentName = savedInstanceState.getString("name");
		}

		Button cancelButton = (Button) findViewById(R.id.comment_order_btn_submit2);
		View btnBack = findViewById(R.id.comment_order_btn_back2);

		serviceET = findViewById(R.id.comment_service_et);
		serviceClean = findViewById(R.id.comment_service_clean);

		serviceNum = (TextView) findViewById(R.id.comment_service_num);

		cancelButton.setOnClickListener(this);
		btnBack.setOnClickListener(this);

		serviceET.addTextChangedListener(new MyCommonTextWatcherListener(serviceET));
		// The hint is skipped both for an empty name and for the literal text "null".
		if(!TextUtils.isEmpty(commentName) && !"null".equals(commentName)) {
			serviceET.setHint(String.format("回复:%s", commentName));
		}
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}

	private class MyCommonTextWatcherListener implements TextWatcher
	{

		private EditText contentEd;
		/**
		 * Last text that passed the emoji check, used to roll back an edit that adds an emoji.
		 */
		private String tmp;

		public MyCommonTextWatcherListener(EditText ed)
		{
			contentEd = ed;
			tmp = "";
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count)
		{
			if (!TextUtils.isEmpty(s))
			{
				if (Util.containsEmoji(s.toString()))
				{
					// Setting the text back fires this watcher again with the restored text, which
					// has no emoji, so tmp keeps its value.
					contentEd.setText(tmp);
					MyToast.showDialog(CommentReplyActivity.this, "不支持此表情输入!");
				} else
				{
					tmp = contentEd.getText().toString();
				}
			} else
			{
				tmp = "";
			}
			if(contentEd == serviceET) {
				if (!TextUtils.isEmpty(tmp)) {
					int num = tmp.length();
					// The counter ends up showing the current length: 12 characters give num 288
					// and a label of 300 - 288, that is "12/300".
					num = 300 - num;
					serviceNum.setText(300 - num + "/300");
					commentServiceStr = tmp;
				} else {
					serviceNum.setText("0/300");
					commentServiceStr = tmp;
				}
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after)
		{
			// For non-empty text this shows the length before the edit; onTextChanged overwrites
			// it with the new length right after.
			if(contentEd == serviceET) {
				if (!TextUtils.isEmpty(s)) {
					int num = s.length();
					num = 300 - num;
					serviceNum.setText(300 - num + "/300");
				}
			}
		}

		@Override
		public void afterTextChanged(Editable s)
		{
		}
	}

	@Override
	protected void myOnClick(View v)
	{
		int viewId = v.getId();
		if (viewId == R.id.comment_order_btn_back2)
		{
			finish();
		} else if (viewId == R.id.comment_order_btn_submit2)
		{
			// commentServiceStr is set only by the watcher, so it holds the last text that passed
			// the emoji check.
			String comment = Util.replaceBlank(commentServiceStr);

			if(TextUtils.isEmpty(comment))
			{
				MyToast.showDialog(this, "评价不能为空");
			}
			else
			{
				uploadComment(comment);
			}
		}
	}

	private void uploadComment(final String value)
	{
		// Both callbacks close the progress dialog before showing any message.
		showProgressDialog();
		OrderManager.getInstance(this).commentReply(commentId, value, new MyDownloadListener()
		{
			@Override
			public void onSuccess(JSONObject jsonObject)
			{
				String result = jsonObject.optString("status");
				cancelProgressDialog();
				if("ok".equals(result) )
				{
					MyToast.showToast(CommentReplyActivity.this, "评论回复成功");
					// 退出Activity
					new Handler(Looper.getMainLooper()).postDelayed(new Runnable()
					{
						@Override
						public void run()
						{
							setResult(RESULT_OK);
							finish();
						}
					}, 1000);
				}
				else
				{
					MyToast.showDialog(CommentReplyActivity.this, "评论失败！");
				}
			}
			@Override
			public void onFail(String s, int errorType, boolean haveCache)
			{
				cancelProgressDialog();
				MyToast.showDialog(CommentReplyActivity.this, s);
			}
		});
	}
}
