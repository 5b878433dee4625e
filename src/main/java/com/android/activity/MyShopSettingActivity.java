/*
 * Shows and edits the logged-in merchant's shop settings. On creation it binds the labels and, if
 * there is no login user, opens the splash screen; otherwise it takes the cached online service
 * from ServiceManager and reloads it from the server. Each successful load stores the result back
 * as the online service and redraws every label from it. Each row click opens an editor seeded
 * with the current values and a request code. A RESULT_OK or 123 result triggers a new load, so
 * mService is the single piece of shared state that every handler reads.
 */
package com.android.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.activity.dialog.MyConfirmDialog;
import com.android.activity.shopmanager.ShopAheadTimeActivity;
import com.android.activity.shopmanager.ShopServiceTelActivity;
import com.android.activity.shopmanager.ShopSetHolidayActivity;
import com.android.application.DaowayApplication;
import com.android.bean.Guarantee;
import com.android.bean.Service1;
import com.android.bean.User;
import com.android.control.manager.ServiceManager;
import com.android.daowaymerchant.R;
import com.android.view.MyToast;
import com.hjq.gson.factory.GsonFactory;
import com.fentalix.controler.tools.download.MyDownloadListener;

import java.util.List;

import org.json.JSONObject;

/**
 * The activity itself is passed as the click listener, and clicks are handled in the overridden
 * myOnClick by view id.
 */
public class MyShopSettingActivity extends MyBaseActivity {

    /**
     * Service whose settings are displayed. It is null until the manager has a cached online
     * service or a load succeeds, and it is replaced on every successful load.
     */
    private Service1 mService;

    private TextView textShopHours;
    private TextView tvAheadTime;
    private TextView tvServiceTel;
    private TextView tvSecuritySystem;
    private TextView tvWelcomes;
    private TextView tvAnnouncement;
    private TextView tvHoliday;

    /**
     * The seven weekday labels map to the digits "0" to "6" in the available-days string, in
     * order: tvWeek1 is "0" and tvWeek7 is "6".
     */
    private TextView tvWeek1;
    private TextView tvWeek2;
    private TextView tvWeek3;
    private TextView tvWeek4;
    private TextView tvWeek5;
    private TextView tvWeek6;
    private TextView tvWeek7;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_setting);

        // These four rows are wired here; myOnClick also has cases for other view ids.
        findViewById(R.id.shop_set_back).setOnClickListener(this);
        findViewById(R.id.shop_set_layout_shop_setting).setOnClickListener(this);
        findViewById(R.id.shop_set_layout_set_time).setOnClickListener(this);
        findViewById(R.id.shop_set_layout_shop_holiday).setOnClickListener(this);

        textShopHours = (TextView) findViewById(R.id.shop_set_text_time);

        tvAheadTime = (TextView) findViewById(R.id.shop_set_tv_ahead_time);
        tvServiceTel = (TextView) findViewById(R.id.shop_set_tv_service_tel);
        tvSecuritySystem = (TextView) findViewById(R.id.shop_set_tv_security_system);
        tvWelcomes = (TextView) findViewById(R.id.shop_set_tv_welcomes);
        tvAnnouncement = (TextView) findViewById(R.id.shop_set_tv_announcement);
        tvHoliday = (TextView) findViewById(R.id.shop_set_tv_holiday);

        tvWeek1 = (TextView) findViewById(R.id.shop_set_text_week_1);
        tvWeek2 = (TextView) findViewById(R.id.shop_set_text_week_2);
        tvWeek3 = (TextView) findViewById(R.id.shop_set_text_week_3);
        tvWeek4 = (TextView) findViewById(R.id.shop_set_text_week_4);
        tvWeek5 = (TextView) findViewById(R.id.shop_set_text_week_5);
        tvWeek6 = (TextView) findViewById(R.id.shop_set_text_week_6);
        tvWeek7 = (TextView) findViewById(R.id.shop_set_text_week_7);

        // Without a login user there is no service id to load, so setup stops here before
        // setShowView runs.
        if (DaowayApplication.getLoginUser() == null) {
            openSplash();
            return;
        }
        setShowView(DaowayApplication.getLoginUser());
    }

    /**
     * Fetches the service by id. On success it parses the "data" object with the shared Gson into
     * a Service1, publishes it through ServiceManager.setServiceOnline, then redraws. On failure
     * it shows the message and closes the screen, so the screen never stays open without a loaded
     * result from this call.
     */
    private void loadServiceInfo(String serviceId) {
        ServiceManager.getInstance(this).loadServiceInfo(serviceId, false, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject jo) {
                JSONObject dataO = jo.optJSONObject("data");
                mService = GsonFactory.getSingletonGson().fromJson(dataO.toString(), Service1.class);
                ServiceManager.getInstance(MyShopSettingActivity.this).setServiceOnline(mService);

                refreshMyServiceData();
            }

            @Override
            public void onFail(String msg, int code, boolean is) {
                MyToast.showToast(MyShopSettingActivity.this, msg);
                finish();
            }
        });
    }

    /**
     * Seeds mService from the manager's cache so click handlers have values while the request is
     * in flight. It then reloads using the login user's service id and does not read its user
     * argument.
     */
    private void setShowView(User user) {
        mService = ServiceManager.getInstance(this).getServiceOnline();
        if (DaowayApplication.getLoginUser() != null)
            loadServiceInfo(DaowayApplication.getLoginUser().getServiceId());
    }

    /**
     * Writes every settings label from mService. It returns early when no service is loaded,
     * leaving the layout's default texts.
     */
    private void refreshMyServiceData() {
        if (mService == null)
            return;

        String startTime = mService.getStartTime();
        String endTime = mService.getEndTime();

        // For example, a start of "09:00" and an end of "18:00" display as "09:00 - 18:00".
        textShopHours.setText(startTime + " - " + endTime);

        // The value is cast to int before display. For example, 24 shows "24 小时", while zero or a
        // negative value shows the not-set text.
        int aheadHours = (int) mService.getAheadHours();
        if (aheadHours > 0) {
            tvAheadTime.setText(String.format("%d 小时", aheadHours));
        } else {
            tvAheadTime.setText("未设置");
        }

        // contains() looks for each digit anywhere in the string, so separators and order don't
        // matter. For example, "1,3,5" selects tvWeek2, tvWeek4 and tvWeek6, and a repeated digit
        // changes nothing.
        String dayStr = mService.getAvailableDays();
        tvWeek1.setSelected(dayStr.contains("0"));
        tvWeek2.setSelected(dayStr.contains("1"));
        tvWeek3.setSelected(dayStr.contains("2"));
        tvWeek4.setSelected(dayStr.contains("3"));
        tvWeek5.setSelected(dayStr.contains("4"));
        tvWeek6.setSelected(dayStr.contains("5"));
        tvWeek7.setSelected(dayStr.contains("6"));

        String phone = mService.getPhone();
        // Both a real null and the literal text "null" are shown as an empty number.
        if (phone == null || "null".equals(phone))
            phone = "";
        tvServiceTel.setText(phone);
        tvAnnouncement.setText(mService.getNote());

        long startTime2 = mService.getStartVacationTime();
        long endTime2 = mService.getEndVacationTime();

        // The holiday counts as set only when both the start and end timestamps are nonzero; a
        // zero in either one means not set.
        if (startTime2 == 0 || endTime2 == 0) {
            tvHoliday.setText("未设置");
        } else {
            tvHoliday.setText("已设置");
        }

        // The shop counts as joined only when the guarantee exists and has at least one item.
        Guarantee guarantee = mService.getGuarantee();
        if (guarantee == null || guarantee.getItems() == null || guarantee.getItems().size() <= 0) {
            tvSecuritySystem.setText("未加入");
        } else {
            tvSecuritySystem.setText("已加入");
        }
    }

    @Override
    protected void myOnClick(View view) {
        switch (view.getId()) {
            case R.id.shop_set_back:
                finish();
                break;

            case R.id.shop_set_layout_shop_setting:
                startActivity(new Intent(this, MyShipFeeModifyActivity.class));
                break;

            // Start and end are split as "HH:mm", so "08:30" gives start_hour 8 and start_minute
            // 30. The time editor's result comes back under request code 212.
            case R.id.shop_set_layout_set_time:   // 营业时间
                Intent intent = new Intent();
                if (mService == null)
                    break;
                intent.setClass(this, TimeActivity.class);
                String[] startParts = mService.getStartTime().split(":");
                String[] endParts = mService.getEndTime().split(":");
                intent.putExtra("weeks", mService.getAvailableDays());
                intent.putExtra("start_hour", Integer.parseInt(startParts[0]));
                intent.putExtra("start_minute", Integer.parseInt(startParts[1]));
                intent.putExtra("end_hour", Integer.parseInt(endParts[0]));
                intent.putExtra("end_minute", Integer.parseInt(endParts[1]));
                startActivityForResult(intent, 212);
                break;
            // The editor receives the advance-booking hours as an int; its result returns with
            // code 213.
            case R.id.shop_set_layout_ahead_time: {   // 提前预约
                intent = new Intent(this, ShopAheadTimeActivity.class);
                intent.putExtra("hours", (int) mService.getAheadHours());
                startActivityForResult(intent, 213);
            }
            break;
            // The whole service is passed to the publish screen in edit mode. Its request code is
            // 0, but any RESULT_OK still causes a reload.
            case R.id.shop_set_layout_service_desc: {
                intent = new Intent(this, PublishActivity.class);
                intent.putExtra("service", mService);
                intent.putExtra("actionEdit", true);
                startActivityForResult(intent, 0);
            }
            break;
            // Preview first starts a detail activity in another package through an explicit
            // component and a service_id bundle. If starting it throws, the code falls back to a
            // market intent. When nothing can handle that intent, it builds a confirm dialog whose
            // positive button opens a download link.
            case R.id.text_throw: {
                // 预览
                MyToast.showToast(this, "正在跳转...");
                try {
                    Intent intent2 = new Intent();
                    ComponentName componentName = new ComponentName("com.android.daoway", "com.android.activity.ServiceDetailsActivity");
                    Bundle bundle = new Bundle();
                    bundle.putString("service_id", mService.getId());
                    bundle.putBoolean("isPreview", true);
                    intent2.putExtras(bundle);
                    intent2.setAction("android.intent.action.VIEW");
                    intent2.setComponent(componentName);
                    startActivity(intent2);
                } catch (Exception e) {
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    intent2.setData(Uri.parse("market://details?id=com.android.daoway"));
                    // The market page is opened only if some installed activity resolves the
                    // intent, so startActivity is not called for an unhandled market link.
                    if (checkHasApp(intent2)) {
                        startActivity(intent2);
                    } else {
                        MyConfirmDialog confirmDialog = new MyConfirmDialog(this);
                        confirmDialog.setTitle("未安装用户版应用，请先下载安装后才能预览");
                        confirmDialog.setNegativeButton("取消", null);
                        confirmDialog.setPositiveButton("去下载", v -> {
                            Uri uri = Uri.parse("https://api.shop.example/download/shop-android.apk");
                            Intent intent3 = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent3);
                            confirmDialog.dismiss();
                        });
                    }
                }
            }
            break;
            // The current phone number is passed unfiltered, including a null or "null" value; the
            // result returns with code 215.
            case R.id.shop_set_layout_service_tel: {
                intent = new Intent(this, ShopServiceTelActivity.class);
                intent.putExtra("tel", mService.getPhone());
                startActivityForResult(intent, 215);
            }
            break;

            // The editor is seeded with the current note text; the result returns with code 216.
            case R.id.shop_set_tv_announcement: {
                intent = new Intent(this, ShopAnnouncementActivity.class);
                intent.putExtra("text", mService.getNote());
                startActivityForResult(intent, 216);
            }
            break;

            // Both vacation timestamps are passed as longs, zero meaning unset as in the label
            // logic; the result returns with code 217.
            case R.id.shop_set_layout_shop_holiday: {
                intent = new Intent(this, ShopSetHolidayActivity.class);
                long s = mService.getStartVacationTime();
                long e = mService.getEndVacationTime();
                intent.putExtra("startTime", s);
                intent.putExtra("endTime", e);
                startActivityForResult(intent, 217);
            }
            break;

            // Uses the same emptiness test as the security label. A shop that has not joined gets
            // the agreement page plus the isGuarantee flag, and a joined shop gets the text page;
            // the result returns with code 301.
            case R.id.shop_set_layout_security_system: {
                String url;
                Intent intent2 = new Intent(this, MyWebviewActivity.class);
                Guarantee guarantee = mService.getGuarantee();
                if (guarantee == null || guarantee.getItems() == null || guarantee.getItems().size() <= 0) {
                    intent2.putExtra("isGuarantee", true);
                    url = "https://www.shop.example/kaidian/agreement.html?hidden=true";
                } else {
                    url = "https://www.shop.example/kaidian/text.html";
                }
                intent2.putExtra("isShowTitle", true);
                intent2.putExtra("url", url);
                startActivityForResult(intent2, 301);
            }
            break;

            // The branch depends on status id. "1" builds a pause confirmation whose positive
            // button only dismisses it, "2" sends a restore request, and any other value does
            // nothing.
            case R.id.shop_set_switch_btn:
                if (mService == null) {
                    return;
                }
                // 判断服务营业状态
                if ("1".equals(mService.getStatusId())) {
                    MyConfirmDialog mDialog = new MyConfirmDialog(this);
                    mDialog.setTitle("");
                    mDialog.setTitle("确认暂停营业吗？");
                    mDialog.setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mDialog.dismiss();
                        }
                    });

                    mDialog.setNegativeButton("取消", null);
                } else if ("2".equals(mService.getStatusId())) {
                    // 恢复营业
                    setServiceRestore(mService.getId());
                }
                break;
        }
    }

    /**
     * 服务恢复
     */
    private void setServiceRestore(String serviceID) {
        // The progress dialog is cancelled in both callbacks. On success only the local status id
        // becomes "1"; nothing is redrawn or reloaded.
        showProgressDialog();
        ServiceManager.getInstance(this).modifyServiceState(serviceID, "restore", new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject jo) {
                cancelProgressDialog();
                if (mService != null) {
                    mService.setStatusId("1");
                }
            }

            @Override
            public void onFail(String msg, int code, boolean is) {
                cancelProgressDialog();
                MyToast.showDialog(MyShopSettingActivity.this, msg);
            }
        });
    }


    /**
     * Returns true when at least one activity matches the intent under MATCH_DEFAULT_ONLY. A null
     * or empty list counts as no match.
     */
    private boolean checkHasApp(Intent i) {
        PackageManager p = getPackageManager();
        List<ResolveInfo> list = p.queryIntentActivities(i, PackageManager.MATCH_DEFAULT_ONLY);
        return !(list == null || list.isEmpty());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any screen that saved a change makes this screen reload the
        // service from the server. If mService is still null, the exception from getId() is caught
        // and the screen closes.
        if (resultCode == RESULT_OK) {
            try {
                loadServiceInfo(mService.getId());
            } catch (Exception e) {
                finish();
            }
        } else if (resultCode == 123) {
            loadServiceInfo(mService.getId());
        }

    }
}
