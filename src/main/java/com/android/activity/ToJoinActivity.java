/*
 * Collects the two things the online service needs before it is submitted: a verified phone number
 * and at least one coverage scope. onCreate takes the online service from ServiceManager, stores
 * the "service_id" extra on it as parent id and uses its owner as the user. It then looks up the
 * views, fills the phone row and scope rows, and registers for the publish-finished broadcast. The
 * Complete button checks both requirements, shows the progress overlay and calls loadServiceAdd.
 * The broadcast hides the overlay again and shows the message on failure.
 */
package com.android.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.bean.Community;
import com.android.bean.Scope;
import com.android.bean.Service1;
import com.android.bean.UserInfo;
import com.android.control.manager.CommunityManager;
import com.android.control.manager.ServiceManager;
import com.android.daowaymerchant.R;
import com.android.data.DB;
import com.android.view.MyToast;
import com.android.view.listener.MyBtnTouchListener;

import java.util.ArrayList;

public class ToJoinActivity extends MyBaseActivity {
    /**
     * Request code for VerifyPhoneNumActivity. A RESULT_OK reply carrying this code marks the
     * returned number as certified.
     */
    private static final int VERIFY_PHONE = 30;//验证手机号码页面
    /**
     * Matched in onActivityResult. With RESULT_OK, the "scopes" extra replaces the service's scope
     * list.
     */
    private static final int SELECT_SCOPE = 31;//选择商铺经营范围

    private UserInfo user;
    /**
     * The service being filled in. The phone and scope steps write into it, and the same object is
     * handed to loadServiceAdd.
     */
    private Service1 mService;

    private View layoutPhone;
    private TextView textPhone, textVerify;
    private View imgVerify;
    private LinearLayout distItemlayout;

    /**
     * Overlay that stays visible from submission until the publish-finished broadcast arrives.
     */
    private View mProgressDialog;
    private int zoomLevel = 16;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_to_join);

        // Null when the extra is absent. It is stored on the service as it is.
        String parentSeviceId = getIntent().getStringExtra("service_id");

        mService = ServiceManager.getInstance(this).getServiceOnline();
        // Every later step reads the service, so the screen closes at once without one; the return
        // keeps the rest of onCreate from running.
        if (mService == null) {
            showToast(getResources().getString(R.string.error_prompt_text));
            finish();
            return;
        }
        mService.setParentServiceId(parentSeviceId);
        user = mService.getOwner();

        // Must run before the two refresh calls, because they write into the views it looks up.
        initView();
        refreshPhoneStatus();
        refreshScopeData();
        initBroadcast();
    }


    /**
     * Skips an empty phone and the literal text "null". A certified phone hides the arrow and
     * disables the row so verification cannot be reopened; an uncertified one enables it.
     */
    private void refreshPhoneStatus() {
        String phone = user.getPhone();
        if (!TextUtils.isEmpty(phone) && !"null".equals(phone))
            textPhone.setText(phone);

        if (user.isPhoneCertified()) {
            imgVerify.setVisibility(View.INVISIBLE);
            textVerify.setText("已验证");
            layoutPhone.setEnabled(false);
        } else {
            imgVerify.setVisibility(View.VISIBLE);
            textVerify.setText("未验证");
            layoutPhone.setEnabled(true);
        }

    }

    /**
     * 刷新服务范围数据
     */
    private void refreshScopeData() {
        // First call with no list: creates the list and seeds one scope at the community address
        // and stored location with radius 1, shown as "1km". If there is no community, the list
        // stays empty and no row is added.
        if (mService.getScopes() == null) {
            mService.setScopes(new ArrayList<Scope>());
            Community community = CommunityManager.getInstance(this).getCommunity();
            if (community != null) {
                Scope scopeDefault = new Scope();
                scopeDefault.setDisplayAddr(community.getAddr());
                scopeDefault.setLat(DB.getLocationLat(this));
                scopeDefault.setLot(DB.getLocationLot(this));
                scopeDefault.setRadius(1);
                scopeDefault.setSelected(false);
                mService.getScopes().add(scopeDefault);

                // Clearing before adding keeps repeated refreshes from stacking duplicate rows.
                distItemlayout.removeAllViews();
                addLayout(scopeDefault.getDisplayAddr(), String.valueOf(scopeDefault.getRadius()));
            }
        } else {
            // Rebuilds one row per scope. An empty list leaves the layout empty.
            distItemlayout.removeAllViews();
            ArrayList<Scope> scopes = mService.getScopes();
            if (scopes.size() > 0) {
                for (Scope mScope : scopes) {
                    addLayout(mScope.getDisplayAddr(), String.valueOf(mScope.getRadius()));
                }
            }
        }
    }

    /**
     * The activity is the click listener for the scope row, phone row, Back and Complete;
     * myOnClick branches on these ids.
     */
    private void initView() {
        layoutPhone = findViewById(R.id.to_join_layout_phone);
        textPhone = (TextView) findViewById(R.id.to_join_edit_phone);
        textVerify = (TextView) findViewById(R.id.to_join_text_verify);
        imgVerify = findViewById(R.id.to_join_btn_go_to_verify);
        distItemlayout = (LinearLayout) findViewById(R.id.to_join_layout_distance_view);

        View btnBack = findViewById(R.id.join_btn_back);
        View btnComplete = findViewById(R.id.join_btn_Complete);
        mProgressDialog = findViewById(R.id.rl_pb);

        findViewById(R.id.to_join_layout_service_scope).setOnClickListener(this);
        layoutPhone.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        btnComplete.setOnClickListener(this);

        btnBack.setOnTouchListener(new MyBtnTouchListener());
        btnComplete.setOnTouchListener(new MyBtnTouchListener());
    }

    /**
     * 监听发布广播消息
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The status defaults to false, so a broadcast without the extra counts as a failure
            // and shows its msg.
            boolean status = intent.getBooleanExtra("status", false);
            String msg = intent.getStringExtra("msg");
            if ("com.android.daowaymerchant.ACTION_PUBLISH_SERVICE_OVER".equals(action)) {
                if (!status) {
                    showToast(msg);
                }
                // Hidden on success and failure alike, so the user can retry after an error.
                mProgressDialog.setVisibility(View.GONE);
            }
        }
    };

    private void initBroadcast() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.android.daowaymerchant.ACTION_PUBLISH_SERVICE_OVER");

        // From Android 13 the receiver is registered as not exported, so only broadcasts from this
        // app reach it. Older releases ask senders for the app's own permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mBroadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mBroadcastReceiver, filter, "com.android.daowaymerchant.permission.BROADCAST", null);
        }
    }

    /**
     * 服务地址布局
     *
     * @param address
     * @param kmCount
     */
    private void addLayout(String address, String kmCount) {
        // Inflates one row per scope; for example ("addr", "1") shows "addr" and "1km".
        View view = View.inflate(ToJoinActivity.this, R.layout.view_distance_item, null);
        TextView textLocation = (TextView) view.findViewById(R.id.publish_layout_textview_location_item);
        TextView textDistance = (TextView) view.findViewById(R.id.publish_layout_textview_distance_item);
        textLocation.setText(address);
        textDistance.setText(kmCount + "km");
        distItemlayout.addView(view);
    }

    @Override
    protected void myOnClick(View v) {
        int id = v.getId();
        if (id == R.id.join_btn_back) {
            finish();
        } else if (id == R.id.join_btn_Complete) {
            // The phone check comes first. Once it passes, the phone is copied onto the service
            // even if the scope check then stops the submission.
            if (!user.isPhoneCertified()) {
                showToast("请验证手机号码");
                return;
            }
            mService.setPhone(user.getPhone());
            // The list is non-null here because refreshScopeData replaced a null list during
            // onCreate.
            if (mService.getScopes().size() == 0) {
                showToast("请选择店铺覆盖范围");
                return;
            }
            mProgressDialog.setVisibility(View.VISIBLE);
            // The outcome arrives asynchronously through the publish-finished broadcast, not as a
            // return value.
            ServiceManager.getInstance(this).loadServiceAdd(mService, "false");
        } else if (id == R.id.to_join_layout_phone) {
            Intent intent = new Intent(ToJoinActivity.this, VerifyPhoneNumActivity.class);
            // Sends the current number under "phoneNum"; the reply returns it under the same key.
            intent.putExtra("phoneNum", user.getPhone());
            startActivityForResult(intent, VERIFY_PHONE);
        }
    }

    private void showToast(String message) {
        MyToast.showToast(this, message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful phone verification certifies the returned number, refreshes the phone row
        // and returns here.
        if (VERIFY_PHONE == requestCode && RESULT_OK == resultCode) {
            user.setPhone(data.getStringExtra("phoneNum"));
            user.setPhoneCertified(true);
            refreshPhoneStatus();
            return;
        }
        // Replaces the whole list, then redraws the rows from it.
        if (SELECT_SCOPE == requestCode && RESULT_OK == resultCode) {
            ArrayList<Scope> scopes = (ArrayList<Scope>) data.getSerializableExtra("scopes");
            mService.setScopes(scopes);
            //刷新范围数据
            refreshScopeData();
            // Falls back to 12 when the result carries no "zoom" extra.
            zoomLevel = data.getIntExtra("zoom", 12);
        } else if (requestCode == 100 && resultCode == 200) {
            // Passes result code 200 on to this screen's caller, then closes.
            setResult(200);
            finish();
        }
    }
}
