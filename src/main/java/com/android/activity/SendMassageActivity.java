/*
 * Lets a merchant write one message and post it to the server for the technicians in chosen
 * cities. On creation it loads technician counts grouped by city, joins the city names into the
 * cities field and shows the total head count. A separate picker screen can replace that field
 * through onActivityResult. Sending posts the login user id, the cities field and the text, then
 * closes the screen a second after success. The cities field is the state that loading, picking
 * and sending share.
 */
package com.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class SendMassageActivity extends MyBaseActivity {

    private TextView tvCity;
    private EditText etInput;
    private TextView tvNum;
    /**
     * Comma-joined city names sent with the message; null until the city load succeeds or a picker
     * result arrives, and each of those replaces it whole.
     */
    private String cities;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_massage);
        findViewById(R.id.send_msg_btn_back).setOnClickListener(this);
        findViewById(R.id.send_msg_btn_send).setOnClickListener(this);
        tvCity = findViewById(R.id.send_msg_tv_city);
        etInput = findViewById(R.id.send_msg_et_input);
        tvNum = findViewById(R.id.send_msg_tv_input_num);
        tvCity.setOnClickListener(this);
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows 500 minus the current length, so 20 typed characters show 480; the watcher
                // only displays the count and does not trim the text.
                tvNum.setText(String.format(Locale.CHINA, "还可输入%d字", 500 - s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        loadCitys();
    }

    @Override
    protected void myOnClick(View view) {
        int id = view.getId();
        if (id == R.id.send_msg_btn_back) {
            finish();
        } else if (id == R.id.send_msg_btn_send) {
            String content = etInput.getText().toString();
            // TextUtils.isEmpty rejects null or zero length only, so text made only of spaces
            // still gets sent.
            if (TextUtils.isEmpty(content)) {
                MyToast.showDialog(this, "请输入群发内容");
            } else {
                sendMassage(content);
            }
        } else if (id == R.id.send_msg_tv_city) {
            Intent intent = new Intent(this, SelectSendMsgCityActivity.class);
            // Hands the current selection to the picker; request code 1 is the one
            // onActivityResult checks for.
            intent.putExtra("selected_citys", cities);
            startActivityForResult(intent,1);
        }
    }

    private void loadCitys() {
        showProgressDialog();
        String httpUrl = DaowayApplication.BASE_URL + "/daoway/rest/technicians/" + DaowayApplication.getServiceId() + "/techGroupByCity";
        DownloadTask downloadTask = new DownloadTask();
        downloadTask.mUrl = httpUrl;
        downloadTask.mTag = "loadtechGroupByCity";
        downloadTask.mId = "loadtechGroupByCity";
        downloadTask.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(downloadTask, new MyDownloadListener() {
            @Override public void onSuccess(JSONObject response) {
                JSONArray dataArray = response.optJSONArray("data");
                StringBuilder stringBuilder = new StringBuilder();
                int num = 0;
                // A response without a data array leaves cities as an empty string and shows a
                // total of 0.
                if (dataArray != null) {
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject jo = dataArray.optJSONObject(i);
                        // Sums allCount over every city for the label, e.g. entries with 3 and 5
                        // show "全部城市（8人）".
                        num += jo.optInt("allCount");
                        String city = jo.optString("city");
                        // The comma goes only between names, giving "A,B" and never a leading or
                        // trailing comma.
                        if (stringBuilder.length() > 0) {
                            stringBuilder.append(",");
                        }
                        stringBuilder.append(city);
                    }
                }
                cities = stringBuilder.toString();
                tvCity.setText(String.format(Locale.CHINA, "全部城市（%d人）", num));
                cancelProgressDialog();
            }

            @Override public void onFail(String response, int statusCode, boolean success) {
                // On failure cities keeps its previous value and the label is not updated.
                MyToast.showToast(SendMassageActivity.this, response);
                cancelProgressDialog();
            }
        });
    }

    private void sendMassage(String content) {
        showProgressDialog();
        RequestParams requestParams = new RequestParams();
        requestParams.setPost(true);
        requestParams.addBodyParameter("userId", DaowayApplication.getLoginUserId());
        requestParams.addBodyParameter("cities", cities);
        requestParams.addBodyParameter("msg", content);
        String httpUrl = DaowayApplication.BASE_URL + "/daoway/rest/message/" + DaowayApplication.getServiceId() + "/sendMsg";
        DownloadTask downloadTask = new DownloadTask();
        downloadTask.mUrl = httpUrl;
        downloadTask.requestParams = requestParams;
        downloadTask.mTag = "loadtechsendMsg";
        downloadTask.mId = "loadtechsendMsg";
        downloadTask.cookieStatus = 2;

        DownloadCenter.getInstance(this).start(downloadTask, new MyDownloadListener() {
            @Override public void onSuccess(JSONObject response) {
                MyToast.showToast(SendMassageActivity.this, "发送成功");
                cancelProgressDialog();
                // The screen closes one second later, after the toast has been shown.
                new Handler(Looper.getMainLooper()).postDelayed(() -> finish(),1000);
            }

            @Override public void onFail(String response, int statusCode, boolean success) {
                // The success flag is passed to the toast here but not in the city load failure
                // path.
                MyToast.showToast(SendMassageActivity.this, response, success);
                cancelProgressDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK && data != null){
            cities = data.getStringExtra("cities");
            int city_num = data.getIntExtra("city_num", 0);
            int person_num = data.getIntExtra("person_num", 0);
            // A city_num of -1 shows the all-cities label with the returned person count.
            if (city_num == -1){
                tvCity.setText(String.format(Locale.CHINA,"全部城市（%d人）",person_num));
            }else {
                if (city_num > 1){
                    tvCity.setText(String.format(Locale.CHINA,"已选%d城市（%d人）",city_num,person_num));
                }else {
                    // A single city shows the cities text up to its first colon, so "A:B" shows
                    // "A"; text without a colon is shown whole.
                    String city = cities;
                    if (!TextUtils.isEmpty(cities) && cities.contains(":")){
                        city = cities.substring(0,cities.indexOf(":"));
                    }
                    tvCity.setText(String.format(Locale.CHINA,"%s（%d人）",city,person_num));
                }
            }
        }
    }
}
