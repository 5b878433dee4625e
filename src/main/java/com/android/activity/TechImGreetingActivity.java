/*
 * Lets a technician view and edit a greeting text tied to the current service id. onCreate wires
 * the buttons and a live remaining-character counter, then loads the stored greeting into the
 * input. Saving trims the input, posts it with the login user id, and on success shows a toast and
 * closes the screen a second later. The two requests share the same base path, one adding
 * "/update".
 */
package com.android.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.application.DaowayApplication;
import com.android.control.tool.MyTextUtil;
import com.android.daowaymerchant.R;
import com.android.view.MySimpleTextWatcher;
import com.android.view.MyToast;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;
import com.fentalix.controler.tools.download.RequestParams;

import org.json.JSONObject;

public class TechImGreetingActivity extends MyBaseActivity {

    private TextView tvNum;
    private EditText etInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tech_im_greeting);

        findViewById(R.id.tig_btn_back).setOnClickListener(this);
        findViewById(R.id.tig_btn_save).setOnClickListener(this);

        etInput = findViewById(R.id.tig_et_input);
        tvNum = findViewById(R.id.tig_tv_input_num);
        etInput.addTextChangedListener(new MySimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Shows remaining characters out of 1000; twelve typed characters display 988.
                // Text set from the loaded greeting also passes through here, so the counter
                // matches it.
                tvNum.setText(String.valueOf(1000 - s.length()));
            }
        });

        loadTechGreeting();
    }

    @Override
    protected void myOnClick(View v) {
        int id = v.getId();
        if (id == R.id.tig_btn_back) {
            finish();
        } else if (id == R.id.tig_btn_save) {
            // Leading and trailing whitespace is removed before saving, so the stored note can
            // differ from what is displayed.
            String note = etInput.getText().toString().trim();
            submitGreeting(note);
        }
    }

    /**
     * 获取技师问候语
     */
    private void loadTechGreeting() {
        showProgressDialog();
        String url = DaowayApplication.BASE_URL + "/daoway/rest/service/serviceSlogan/" + DaowayApplication.getServiceId();
        DownloadTask mDownTask = new DownloadTask();
        mDownTask.mUrl = url;
        mDownTask.mTag = "loadTechGreeting";
        mDownTask.mId = "loadTechGreeting";
        // Both requests set the same cookieStatus value.
        mDownTask.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(mDownTask, new MyDownloadListener() {

            @Override
            public void onSuccess(JSONObject jsonObject) {
                cancelProgressDialog();
                JSONObject object = jsonObject.optJSONObject("data");
                // A response without a "data" object leaves the input as it was.
                if (object != null) {
                    if (etInput != null) {
                        String techCome = object.optString("techCome");
                        etInput.setText(MyTextUtil.getStringDefaultEmpty(techCome));
                    }
                }
            }

            @Override
            public void onFail(String errorString, int statusCode, boolean isNetworkError) {
                cancelProgressDialog();
                MyToast.showToast(TechImGreetingActivity.this, errorString, isNetworkError);
            }

        });
    }

    /**
     * 保存/更新技师问候语
     */
    private void submitGreeting(String note) {
        showProgressDialog();
        RequestParams params = new RequestParams();
        // Sent as a POST with the note and the current login user id as body parameters.
        params.setPost(true);
        params.addBodyParameter("note", note);
        params.addBodyParameter("userId", DaowayApplication.getLoginUserId());

        String url = DaowayApplication.BASE_URL + "/daoway/rest/service/serviceSlogan/" + DaowayApplication.getServiceId() + "/update";
        DownloadTask mDownTask = new DownloadTask();
        mDownTask.mUrl = url;
        mDownTask.requestParams = params;
        mDownTask.mTag = "submitGreeting";
        mDownTask.mId = "submitGreeting";
        mDownTask.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(mDownTask, new MyDownloadListener() {

            @Override
            public void onSuccess(JSONObject jsonObject) {
                MyToast.showToast(TechImGreetingActivity.this, "保存成功");
                cancelProgressDialog();
                // Finishing is delayed by 1000 ms on the main looper, so the success toast appears
                // before the screen closes.
                new Handler(Looper.getMainLooper()).postDelayed(() -> finish(), 1000L);
            }

            @Override
            public void onFail(String errorString, int statusCode, boolean isNetworkError) {
                cancelProgressDialog();
                MyToast.showToast(TechImGreetingActivity.this, errorString, isNetworkError);
            }

        });
    }
}
