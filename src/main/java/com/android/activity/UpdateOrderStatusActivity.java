/*
 * Lets a merchant move one order to a later status. onCreate reads the order id, service id and
 * current status, then loadOrderStatus fetches the service's status list and
 * refreshOrderStatusLayout draws one row per status, auto-selecting the first one above the
 * current status. When the chosen status has type 2, a tracking number and a shipper are also
 * required. The shipper comes either from a lookup by tracking number, typed or scanned, or from a
 * picked list entry, and is held as the tag of tvExpress. submit posts the chosen status and
 * closes the screen a second after success.
 */
package com.android.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.android.application.DaowayApplication;
import com.android.bean.Express;
import com.android.bean.UpdateOrderStatus;
import com.android.control.tool.PermissionsChecker;
import com.android.daowaymerchant.R;
import com.android.view.MyToast;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;
import com.fentalix.controler.tools.download.RequestParams;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Screen state lives in fields shared by the network callbacks and the click handler: lists holds
 * the parsed statuses, mOrderStatus the order's current status and mSelectedStatus the chosen row.
 */
public class UpdateOrderStatusActivity extends MyBaseActivity {
    private String mOrderId;
    private String mServiceId;
    private ArrayList<UpdateOrderStatus> lists;
    private LinearLayout itemLayout;
    private int mOrderStatus;
    private View ordernumLayout;
    private EditText etInput;
    private TextView tvExpress;
    private TextView tvStatus;
    private Button btnSubmit;

    /**
     * 0 means nothing is chosen; createOrderStatusItem fills it with the first enabled status it
     * meets, and a row tap overwrites it.
     */
    private int mSelectedStatus;

    @Override
    @SuppressLint("SetTextI18n")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_order_status);
        // After recreation the values come from the bundle written by onSaveInstanceState,
        // otherwise from the launching intent. A missing tech_status defaults to
        // Integer.MAX_VALUE, so no status id is greater and every row is drawn disabled.
        if (savedInstanceState != null) {
            mOrderId = savedInstanceState.getString("order_id");
            mServiceId = savedInstanceState.getString("service_id");
            mOrderStatus = savedInstanceState.getInt("tech_status", Integer.MAX_VALUE);
        } else {
            mOrderId = getIntent().getStringExtra("order_id");
            mServiceId = getIntent().getStringExtra("service_id");
            mOrderStatus = getIntent().getIntExtra("tech_status", Integer.MAX_VALUE);
        }
        //初始化控件
        ordernumLayout = findViewById(R.id.update_order_status_ordernum_layout);

        itemLayout = findViewById(R.id.update_order_status_item_layout);

        etInput = findViewById(R.id.update_order_status_et_input);
        tvStatus = findViewById(R.id.update_order_status_tv_status);
        tvExpress = findViewById(R.id.update_order_status_tv_express);

        findViewById(R.id.update_order_status_back).setOnClickListener(this);
        findViewById(R.id.update_order_status_btn_scan).setOnClickListener(this);
        findViewById(R.id.update_order_status_btn_select_logistics).setOnClickListener(this);
        btnSubmit = findViewById(R.id.update_order_status_btn_submit);
        btnSubmit.setOnClickListener(this);

        // Any edit of the tracking number drops the shipper name and code found for the old
        // number, so submit cannot send a shipper that no longer matches; a new lookup or a list
        // pick must set it again.
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                tvExpress.setText("");
                tvExpress.setTag(null);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The search key or a hardware enter (IME_NULL) triggers a shipper lookup for the trimmed,
        // non-empty number; returning false leaves the default editor handling in place.
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                    String input = etInput.getText().toString().trim();
                    if (!TextUtils.isEmpty(input)) {
                        loadAutoExpress(input);
                    }
                }
                return false;
            }
        });

        loadOrderStatus();
    }

    /**
     * 加载订单当前可更新状态
     */
    private void loadOrderStatus() {
        // Without a service id the status config cannot be requested, so the screen hands off to
        // openSplash and stops here.
        if (TextUtils.isEmpty(mServiceId)) {
            openSplash();
            return;
        }
        showProgressDialog();
        String url = DaowayApplication.BASE_URL + "/daoway/rest/service/" + mServiceId + "/service_status_config";
        DownloadTask et = new DownloadTask();
        et.mUrl = url;
        et.mTag = "loadOrderDetails";
        // mId joins the tag and the service id, e.g. "loadOrderDetails" plus service "42" gives
        // "loadOrderDetails42"; submit builds the same id.
        et.mId = et.mTag + mServiceId;
        et.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(et, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                JSONArray data = jsonObject.optJSONArray("data");

                // The list is reused and cleared, so a repeated load replaces statuses rather than
                // appending them; a missing data array leaves it empty, and with nothing selected
                // yet the screen then reports that no update is possible.
                if (lists == null) {
                    lists = new ArrayList<>();
                } else {
                    lists.clear();
                }

                if (data != null) {
                    Gson singletonGson = GsonFactory.getSingletonGson();
                    for (int i = 0; i < data.length(); i++) {
                        // Each element is turned back into JSON text and mapped onto
                        // UpdateOrderStatus by the shared Gson instance.
                        UpdateOrderStatus list = singletonGson.fromJson(data.opt(i).toString(), UpdateOrderStatus.class);
                        lists.add(list);
                    }
                }
                refreshOrderStatusLayout();
                cancelProgressDialog();
            }

            @Override
            public void onFail(String msg, int downloadId, boolean status) {
                cancelProgressDialog();
                MyToast.showToast(UpdateOrderStatusActivity.this, msg);
            }
        });

    }

    @SuppressLint("SetTextI18n")
    private void refreshOrderStatusLayout() {
        // Rows are rebuilt from scratch on every call, both after loading and after each row tap.
        // The enable check must come after the loop, because createOrderStatusItem is what picks
        // the default status. Example: current status 3 with statuses 1 to 5 gives rows 1 to 3
        // greyed, 4 selected, 5 tappable and submit enabled; with current status 5 all rows are
        // grey, mSelectedStatus stays 0 and submit is disabled.
        if (itemLayout != null && lists != null) {
            itemLayout.removeAllViews();
            for (UpdateOrderStatus status : lists) {
                itemLayout.addView(createOrderStatusItem(status));
            }
            if (mSelectedStatus == 0) {
                btnSubmit.setEnabled(false);
                tvStatus.setText("该订单不可再更新状态");
            } else {
                btnSubmit.setEnabled(true);
                tvStatus.setText("请设置当前订单最新状态，以便用户了解订单进度");
            }
        }
    }

    /**
     * type 为 2 时需要填写物流单号
     */
    private View createOrderStatusItem(UpdateOrderStatus status) {
        View inflate = View.inflate(this, R.layout.item_update_order_status, null);
        View itemView = inflate.findViewById(R.id.item_order_status_update_btn);
        itemView.setOnClickListener(this);
        TextView nameView = inflate.findViewById(R.id.item_order_status_update_tv_name);
        ImageView checkView = inflate.findViewById(R.id.item_order_status_update_iv_check);

        nameView.setText(status.getTitle());
        int statusId = status.getStatus();
        itemView.setTag(statusId);

        // Only statuses above the current one can be chosen; the rest are disabled, so their taps
        // are not delivered.
        if (statusId > mOrderStatus) {
            // The first enabled row met in list order becomes the default when nothing has been
            // chosen yet.
            if (mSelectedStatus == 0) {
                mSelectedStatus = statusId;
            }
            if (mSelectedStatus == statusId) {
                nameView.setTextColor(ContextCompat.getColor(this, R.color.text_theme_color));
                checkView.setImageResource(R.mipmap.img_order_status_update_check2);

                // Only the selected row decides whether the tracking-number block is shown, and
                // submit later reads that visibility to decide what to require.
                if (status.getType() == 2) {
                    ordernumLayout.setVisibility(View.VISIBLE);
                } else {
                    ordernumLayout.setVisibility(View.GONE);
                }
            } else {
                nameView.setTextColor(ContextCompat.getColor(this, R.color.text_1));
                checkView.setImageResource(R.mipmap.img_order_status_update_check1);
            }
        } else {
            itemView.setEnabled(false);
            nameView.setTextColor(ContextCompat.getColor(this, R.color.text_hui));
            checkView.setImageResource(R.mipmap.img_order_status_update_check1);
        }

        return inflate;
    }

    @Override
    protected void myOnClick(View v) {
        int i = v.getId();
        if (i == R.id.update_order_status_back) {
            finish();

        } else if (i == R.id.item_order_status_update_btn) {
            // The row's tag holds its status id as the Integer set in createOrderStatusItem;
            // redrawing moves the check mark and may show or hide the tracking-number block.
            mSelectedStatus = (int) v.getTag();
            refreshOrderStatusLayout();

        } else if (i == R.id.update_order_status_btn_submit) {
            // 提交操作
            submit();

        } else if (i == R.id.update_order_status_btn_select_logistics) {
            Intent intent = new Intent(this, ExpressListActivity.class);
            // Request code 103 is the one onActivityResult matches to read back the picked shipper
            // name and code.
            startActivityForResult(intent, 103);

        } else if (i == R.id.update_order_status_btn_scan) {
            PermissionsChecker mChecker = new PermissionsChecker(this);
            String[] permissions = new String[]{Manifest.permission.CAMERA};
            // Without the camera permission an explanation window is shown and the permission is
            // requested under code 104; onRequestPermissionsResult opens the scanner once it is
            // granted.
            if (mChecker.lacksPermissions(permissions)) {
                showPermissionFloatWindow("请允许到位商家版使用“相机”权限",
                        "允许使用相机，才能帮您拍摄服务图片或扫描条形码，用于向用户展示您的服务内容或物流信息。");
                requestPermissions(permissions, 104);
            } else
                openCameraActivity();

        }
    }

    private void openCameraActivity() {
        Intent intent = new Intent(this, MipcaActivityCapture.class);
        // Request code 102 is the one onActivityResult matches to read the scanned text from the
        // resultString extra.
        intent.putExtra("isReturnResult", true);
        startActivityForResult(intent, 102);
    }

    private void loadAutoExpress(String order_num) {
        showProgressDialog();
        // Uri.encode percent-encodes the number, so spaces or symbols in a typed number keep the
        // query string intact.
        String url = DaowayApplication.BASE_URL + "/daoway/rest/express/shipper?express_code=" + Uri.encode(order_num);

        DownloadTask et = new DownloadTask();
        et.mUrl = url;
        et.mTag = "loadAutoExpress";
        et.mId = "loadAutoExpress";
        et.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(et, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                JSONObject express = jsonObject.optJSONObject("data");
                // A response without a data object leaves the shipper empty, so submit will then
                // ask for one to be chosen from the list.
                if (express != null) {
                    Gson singletonGson = GsonFactory.getSingletonGson();
                    Express mExpress = singletonGson.fromJson(express.toString(), Express.class);
                    tvExpress.setText(mExpress.getShipperName());
                    // The shipper code is kept as the view's tag; submit reads it back as the
                    // shipper_code parameter, while the text is only shown.
                    tvExpress.setTag(mExpress.getShipperCode());
                }
                cancelProgressDialog();
            }

            @Override
            public void onFail(String msg, int downloadId, boolean status) {
                MyToast.showToast(UpdateOrderStatusActivity.this, msg);
                cancelProgressDialog();
            }
        });
    }

    private void submit() {
        // Without a logged-in user nothing is sent and no message is shown.
        if (DaowayApplication.getLoginUser() == null) return;
        RequestParams requestParams = new RequestParams();
        requestParams.setPost(true);
        requestParams.addBodyParameter("user_id", DaowayApplication.getLoginUserId());
        requestParams.addBodyParameter("status", String.valueOf(mSelectedStatus));

        // A visible tracking block means the selected status has type 2. Then a non-empty trimmed
        // number and a shipper code are both required, checked in that order, and the first
        // missing one stops the submit with a dialog.
        if (ordernumLayout.getVisibility() == View.VISIBLE) {
            String order_number = etInput.getText().toString().trim();
            if (TextUtils.isEmpty(order_number)) {
                MyToast.showDialog(this, "请填写或扫描物流单号!");
                return;
            } else {
                requestParams.addBodyParameter("ext", order_number);
            }

            if (tvExpress.getTag() == null) {
                MyToast.showDialog(this, "请选择物流公司!");
                return;
            } else {
                requestParams.addBodyParameter("shipper_code", (String) tvExpress.getTag());
            }
        }

        showProgressDialog();
        String url = DaowayApplication.BASE_URL + "/daoway/rest/order/" + mOrderId + "/service_action_seller";
        DownloadTask et = new DownloadTask();
        et.mUrl = url;
        et.requestParams = requestParams;
        et.mTag = "loadOrderDetails";
        et.mId = et.mTag + mServiceId;
        et.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(et, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                cancelProgressDialog();
                MyToast.showToast(UpdateOrderStatusActivity.this, "修改成功");
                // Finishing is delayed one second on the main looper, leaving the success toast on
                // screen before the activity closes.
                new Handler(Looper.getMainLooper()).postDelayed(() -> finish(), 1000);
            }

            @Override
            public void onFail(String msg, int downloadId, boolean status) {
                cancelProgressDialog();
                MyToast.showDialog(UpdateOrderStatusActivity.this, msg);
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The three values are saved under the same keys onCreate reads; mSelectedStatus is not
        // saved, so after recreation the default selection is chosen again from the reloaded list.
        outState.putSerializable("order_id", mOrderId);
        outState.putSerializable("service_id", mServiceId);
        outState.putSerializable("tech_status", mOrderStatus);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 104:
                // Granting the camera opens the scanner right away; a refusal only shows a long
                // toast pointing to the system settings.
                if (hasAllPermissionsGranted(grantResults)) {
                    openCameraActivity();
                } else {
                    MyToast.showToast(UpdateOrderStatusActivity.this, "请打开系统设置，允许‘到位商家版’使用相机", Toast.LENGTH_LONG);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A scanned code is written into the input, which through the watcher clears any previous
        // shipper, and is then looked up like a typed number.
        if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String input = data.getStringExtra("resultString");
                if (!TextUtils.isEmpty(input)) {
                    etInput.setText(input);
                    etInput.clearFocus();
                    loadAutoExpress(input);
                }
            }
        } else if (requestCode == 103 && resultCode == RESULT_OK) {
            if (data != null) {
                String name = data.getStringExtra("express_name");
                String code = data.getStringExtra("shipper_code");
                // A list pick with an empty name is ignored, leaving the previous shipper in
                // place; otherwise the name is shown and the code is stored as the tag that submit
                // sends.
                if (!TextUtils.isEmpty(name)) {
                    tvExpress.setText(name);
                    tvExpress.setTag(code);
                }
            }
        }
    }
}
