/*
 * Edits a technician's in-store note and saves it to the server. onCreate reads the current note
 * and the dwid from intent extras, shows the note editor with its save button, and puts the text
 * in the input. It then requests focus a moment later. Saving posts the trimmed text as "nickname"
 * to the technician modify endpoint for dwid; on success it returns the note to the caller as
 * RESULT_OK and closes shortly after.
 */
package com.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.application.DaowayApplication;
import com.android.daowaymerchant.R;
import com.android.view.MyToast;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;
import com.fentalix.controler.tools.download.RequestParams;

import org.json.JSONObject;

/**
 * 技师-修改个人信息(技师备注)
 */
public class ModifyTechInfoActivity extends MyBaseActivity {
    /**
     * Taken from the "dwid" extra and placed directly in the request URL path.
     */
    private String dwid;
    private EditText etDescInput;
    private View save;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_tech_info);
        String note = getIntent().getStringExtra("note");
        dwid = getIntent().getStringExtra("dwid");
        findViewById(R.id.modify_me_btn_back).setOnClickListener(this);

        initContentView();
        refreshContentView(note);
    }

    /**
     * Closes any progress dialog still showing when the screen is no longer visible.
     */
    @Override
    public void onStop() {
        super.onStop();
        cancelProgressDialog();
    }

    @Override
    protected void myOnClick(View v) {
        int id = v.getId();
        if (id == R.id.modify_me_btn_back) {
            finish();
        } else if (id == R.id.modify_me_title_btn_save) {
            //保存备注
            String inputStr = etDescInput.getText().toString().trim();
            // The trimmed text is sent even when it is empty, which saves a blank note.
            loadMeInfoUpdate(inputStr);

        }
    }

    private void initContentView() {
        TextView tvTitle = (TextView) findViewById(R.id.modify_me_tv_title);
        TextView tvSm = (TextView) findViewById(R.id.modify_me_tv_sm);
        View layoutDesc = findViewById(R.id.modify_me_desc_layout);
        layoutDesc.setVisibility(View.VISIBLE);
        //保存按钮
        save = findViewById(R.id.modify_me_title_btn_save);
        save.setVisibility(View.VISIBLE);
        save.setOnClickListener(this);
        tvTitle.setText("店内备注");
        tvSm.setText("");

        etDescInput = (EditText) findViewById(R.id.modify_me_et_desc);
    }

    /**
     * A null, empty or literal "null" note becomes "", so the field never shows the word "null"
     * and setSelection receives a valid length. The cursor goes to the end of the text. After 500
     * ms the field takes focus, and the soft keyboard is shown if it is enabled or hidden if not.
     */
    private void refreshContentView(String note) {
        if (TextUtils.isEmpty(note) || "null".equals(note)) {
            note = "";
        }
        etDescInput.setText(note);
        etDescInput.setSelection(note.length());
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                etDescInput.requestFocus();
                if (etDescInput.isEnabled()) {
                    showSoftInput();
                } else {
                    hideSoftInput();
                }
            }
        }, 500);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * 更新个人相关的信息
     */
    private void loadMeInfoUpdate(final String note) {
        showProgressDialog();
        String url = DaowayApplication.BASE_URL + "/daoway/rest/technician/" + dwid + "/modify";

        RequestParams params = new RequestParams();
        params.setPost(true);
        // The logged-in user id is sent alongside the note, and the note goes in the "nickname"
        // body field.
        params.addBodyParameter("userId", DaowayApplication.getLoginUserId());
        //备注
        params.addBodyParameter("nickname", note);

        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.mTag = "loadMeInfoUpdate";
        task.mId = "loadMeInfoUpdate";
        task.requestParams = params;
        task.cookieStatus = 2;

        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject result) {
                // The new note goes back in a "note" extra so the caller can update its display
                // without reloading; finish follows 500 ms after the toast.
                cancelProgressDialog();

                Intent intent = new Intent();
                intent.putExtra("note", note);
                setResult(RESULT_OK, intent);

                MyToast.showToast(ModifyTechInfoActivity.this, "保存成功");
                new Handler(Looper.getMainLooper()).postDelayed(() -> finish(), 500);
            }

            @Override
            public void onFail(String msg, int errorCode, boolean isRespServer) {
                cancelProgressDialog();

                // A failure the server responded to is shown in a dialog; any other failure, such
                // as one with no server response, gets a shorter toast.
                if (isRespServer) {
                    MyToast.showDialog(ModifyTechInfoActivity.this, msg);
                } else {
                    MyToast.showToast(ModifyTechInfoActivity.this, msg);
                }
            }
        });
    }
}
