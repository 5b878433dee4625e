/*
 * Edits the shop announcement. The editor is pre-filled from the text extra, and a counter shows
 * the current length out of 100. Saving sets the trimmed text as the note on the cached online
 * service and sends it with ServiceManager.updateService. On success the screen returns RESULT_OK
 * and closes; on failure it shows the error in a dialog and stays open.
 */
package com.android.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.bean.Service1;
import com.android.control.manager.ServiceManager;
import com.android.daowaymerchant.R;
import com.android.view.MyToast;
import com.fentalix.controler.tools.download.MyDownloadListener;

import org.json.JSONObject;

public class ShopAnnouncementActivity extends MyBaseActivity {

    private EditText et;
    private TextView tvNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra is read first and applied once the editor exists.
        String text = getIntent().getStringExtra("text");

        setContentView(R.layout.activity_shop_announcement);

        et = findViewById(R.id.announcement_et);
        tvNum = findViewById(R.id.announcement_text_num);
        // The watcher is attached before setText so that the counter also reflects the pre-filled
        // text.
        et.addTextChangedListener(new MyTextWatcher());
        if (!TextUtils.isEmpty(text)) {
            et.setText(text);
        }
    }

    @Override
    protected void myOnClick(View v) {
        int id = v.getId();
        if (id == R.id.announcement_back) {
            finish();

        }else if (id == R.id.announcement_save) {
            // The text is trimmed so that input made only of whitespace counts as empty and is
            // rejected.
            String text = et.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                MyToast.showDialog(this, "请输入内容后保存！");
                return;
            }

            submit(text);
        }
    }

    private void submit(String text) {
        // The progress dialog stays up until one of the two callbacks closes it.
        showProgressDialog();
        Service1 service = ServiceManager.getInstance(this).getServiceOnline();
        // The note is the only field changed on the record that is sent.
        service.setNote(text);
        ServiceManager.getInstance(this).updateService(service, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject response) {
                cancelProgressDialog();
                MyToast.showToast(ShopAnnouncementActivity.this, "保存成功");
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFail(String errorMsg, int statusCode, boolean isNetworkErrorCode) {
                cancelProgressDialog();
                MyToast.showDialog(ShopAnnouncementActivity.this, errorMsg);
            }
        });
    }

    private class MyTextWatcher implements TextWatcher{
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (TextUtils.isEmpty(s)) {
                tvNum.setText("0/100");
            }else{
                // The count uses the raw, untrimmed length, so "ab " shows 3/100; the 100 is only
                // a label here and is not enforced by this code.
                tvNum.setText(String.format("%d/100", s.length()));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
