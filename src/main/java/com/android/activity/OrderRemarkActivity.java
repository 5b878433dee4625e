/*
 * Lets the user edit and submit a note for one order, taking the order id and any current note
 * from the intent extras. Submitting posts the trimmed text and closes the page shortly after a
 * success.
 */
package com.android.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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

public class OrderRemarkActivity extends MyBaseActivity {

    private String mOrderId;
    private EditText etInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_remark);
        mOrderId = getIntent().getStringExtra("order_id");
        String remark = getIntent().getStringExtra("remark");
        findViewById(R.id.order_remark_back).setOnClickListener(this);
        findViewById(R.id.order_remark_btn_submit).setOnClickListener(this);
        etInput = findViewById(R.id.order_remark_et_input);
        // A missing extra leaves the field empty, and an existing note prefills it for editing.
        if (remark != null) {
            etInput.setText(remark);
        }
    }

    @Override
    protected void myOnClick(View v) {
        int i = v.getId();
        if (i == R.id.order_remark_back) {
            finish();
        } else if (i == R.id.order_remark_btn_submit) {
            submit();
        }
    }

    /**
     * 提交备注
     */
    private void submit() {
        // With no logged-in user the tap does nothing: no request is made and no message is shown.
        if (DaowayApplication.getLoginUser() == null) return;
        // Trimmed text is sent as is, so an empty field submits an empty note.
        String inputText = etInput.getText().toString().trim();
        RequestParams params = new RequestParams();
        // The user id, order id and note go in a POST body, while the order id also appears in the
        // URL path.
        params.setPost(true);
        params.addBodyParameter("userId", DaowayApplication.getLoginUserId());
        params.addBodyParameter("orderId", String.valueOf(mOrderId));
        params.addBodyParameter("note", inputText);
        showProgressDialog();
        String url = DaowayApplication.BASE_URL + "/daoway/rest/order/add_owner_note/" + mOrderId;
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.requestParams = params;
        task.mTag = "add_owner_note";
        task.mId = "add_owner_note" + mOrderId;
        task.cookieStatus = 2;

        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {

            @Override
            public void onSuccess(JSONObject response) {
                cancelProgressDialog();
                MyToast.showToast(OrderRemarkActivity.this, "提交成功");
                // Closing is delayed by 1000 ms on the main looper, so the success toast shows
                // over the still-open page first.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1000);
            }

            @Override
            public void onFail(String e, int errorNo, boolean isParseError) {
                cancelProgressDialog();
                // A failure shows its message in a dialog and keeps the page open with the typed
                // text, so the user can submit again.
                MyToast.showDialog(OrderRemarkActivity.this, e);
            }
        });
    }
}
