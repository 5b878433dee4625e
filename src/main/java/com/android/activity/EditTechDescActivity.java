/*
 * Edits a technician's description. onCreate fills the text box from the "tech_description" extra,
 * and the save button sends the trimmed text to the server for the technician in "tech_dwid". A
 * successful save returns the text under "desc" with RESULT_OK and closes the screen a second
 * later; a failure shows the server message and leaves the screen open.
 */
package com.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.android.application.DaowayApplication;
import com.android.daowaymerchant.R;
import com.android.view.MyToast;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;
import com.fentalix.controler.tools.download.RequestParams;

import org.json.JSONObject;

public class EditTechDescActivity extends MyBaseActivity {
    private String techDesc;
    private EditText etInput;
    private String techDwid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit_tech_desc);

        Intent intent = this.getIntent();
        techDesc = intent.getStringExtra("tech_description");
        // Used only in the path of the update URL.
        techDwid = intent.getStringExtra("tech_dwid");

        findViewById(R.id.modify_me_btn_back).setOnClickListener(this);
        findViewById(R.id.modify_me_title_btn_save).setOnClickListener(this);
        etInput = findViewById(R.id.modify_me_et_desc);
        etInput.setText(techDesc);
    }

    @Override
    protected void myOnClick(View view) {
        int id = view.getId();
        if (id == R.id.modify_me_btn_back) {
            finish();
        } else if (id == R.id.modify_me_title_btn_save) {
            // Trimmed first, so text made only of whitespace counts as empty and is rejected; the
            // trimmed text is what gets sent and returned.
            String userInput = etInput.getText().toString().trim();
            if (TextUtils.isEmpty(userInput)) {
                MyToast.showToast(this, "请输入个人简介");
                return;
            }
            loadTechDescUpdate(userInput);
        }
    }

    /**
     * 加载更新 个人信息
     */
    private void loadTechDescUpdate(String description) {
        showProgressDialog();

        final String url = DaowayApplication.BASE_URL + "/daoway/rest/technician/" + techDwid + "/modify";
        RequestParams httpParam = new RequestParams();
        httpParam.setPost(true);
        // The description is the only field sent in the POST body.
        httpParam.addBodyParameter("description", description);

        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.requestParams = httpParam;
        task.mTag = "loadTechDescUpdate";
        task.mId = "loadTechDescUpdate";
        task.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject json) {
                cancelProgressDialog();

                MyToast.showToast(EditTechDescActivity.this, "保存成功");
                Intent backIntent = new Intent();
                // Returns the text that was sent, not a value read from the server response.
                backIntent.putExtra("desc",description);
                setResult(RESULT_OK,backIntent);
                // The result is already set, so the caller receives it when the screen closes 1000
                // ms later through a main-thread Handler.
                new Handler(Looper.getMainLooper()).postDelayed(() -> finish(),1000);

            }

            @Override
            public void onFail(String message, int flag, boolean isRelogin) {
                // No result is set on failure, and the text stays in the box for another try.
                MyToast.showDialog(EditTechDescActivity.this, message);
                cancelProgressDialog();
            }
        });
    }
}
