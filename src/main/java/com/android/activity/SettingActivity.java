/*
 * Shows the merchant settings screen, where each row's tap is sent through myOnClick to another
 * screen, a web page, the share sheet or the shop QR code. The shop record used by the share, QR
 * and guarantee actions is held in mService. On every resume it is taken from ServiceManager's
 * cached online service, and if that is null it is fetched in the background by loadServiceInfo.
 * An action that needs the record while it is still null only starts that fetch, so the user has
 * to tap again once it has arrived. onActivityResult passes results on to the UMeng share API.
 */
package com.android.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.android.application.DaowayApplication;
import com.android.bean.Guarantee;
import com.android.bean.Price;
import com.android.bean.Service1;
import com.android.control.manager.ServiceManager;
import com.android.control.manager.ShareManager;
import com.android.daowaymerchant.R;
import com.android.view.MyToast;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.fentalix.controler.tools.download.MyDownloadListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;

import org.json.JSONObject;

public class SettingActivity extends MyBaseActivity {

    /**
     * Shop record shared by the click handlers. It is null until the cache or loadServiceInfo
     * supplies it, and it is replaced from the cache on every onResume.
     */
    private Service1 mService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        // Every row uses this activity as its listener and is told apart by view id in myOnClick,
        // so a new row needs both a listener here and a branch there.
        findViewById(R.id.setting_layout_protocol_we).setOnClickListener(this);
        findViewById(R.id.setting_layout_shop_share).setOnClickListener(this);
        findViewById(R.id.setting_layout_shop_qr_code).setOnClickListener(this);
        findViewById(R.id.setting_back).setOnClickListener(this);
        findViewById(R.id.setting_layout_modify_psw).setOnClickListener(this);
        findViewById(R.id.setting_layout_about).setOnClickListener(this);
        findViewById(R.id.setting_layout_privacy_policy).setOnClickListener(this);
        findViewById(R.id.setting_layout_unsubscribe).setOnClickListener(this);
        findViewById(R.id.setting_layout_audit_log).setOnClickListener(this);
        findViewById(R.id.setting_layout_feedback).setOnClickListener(this);
        findViewById(R.id.setting_layout_black_list).setOnClickListener(this);
        findViewById(R.id.setting_layout_feedback_order).setOnClickListener(this);
        findViewById(R.id.setting_layout_introduce).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on each resume so that changes made on other screens are picked up; the network
        // load starts only when the cache has nothing.
        mService = ServiceManager.getInstance(this).getServiceOnline();
        if (mService == null) {
            loadServiceInfo();
        }
    }

    @Override
    protected void myOnClick(View v) {
        int id = v.getId();
        if (id == R.id.setting_layout_protocol_we) {// 平台协议
            Intent it = new Intent();
            it.setClass(this, MyWebviewActivity.class);
            it.putExtra("url", "https://www.shop-platform.example/agreement/agreement.html");
            it.putExtra("isShowTitle", true);
            startActivity(it);

        } else if (id == R.id.setting_layout_privacy_policy) {// 隐私政策
            Intent it = new Intent();
            it.setClass(this, MyWebviewActivity.class);
            it.putExtra("url", "https://www.shop-platform.example/app/sj/privacy.html");
            it.putExtra("isShowTitle", true);
            startActivity(it);

        } else if (id == R.id.setting_layout_baozhang) {// 保障
            // With no record yet, this only starts the load; nothing opens until the user taps
            // again after it has arrived.
            if (mService == null) {
                loadServiceInfo();
            } else {
                Intent it = new Intent(this, MyWebviewActivity.class);
                Guarantee guarantee = mService.getGuarantee();
                String url;
                // With no guarantee items, the agreement page opens with the isGuarantee flag;
                // with at least one item, the plain text page opens instead.
                if (guarantee == null || guarantee.getItems() == null || guarantee.getItems().size() <= 0) {
                    url = "https://www.shop-platform.example/kaidian/agreement.html?hidden=true";
                    it.putExtra("isGuarantee", true);
                } else {
                    url = "https://www.shop-platform.example/kaidian/text.html";
                }
                it.putExtra("isShowTitle", true);
                it.putExtra("url", url);
                // Request code 301 comes back through onActivityResult, which here only forwards
                // it to the share API.
                startActivityForResult(it, 301);
            }

        } else if (id == R.id.setting_layout_shop_share) {// 分享门店
            ShareManager shareManager = new ShareManager();

            UMImage image1;
            if (mService == null) {
                loadServiceInfo();
                // The return is required because everything below dereferences mService.
                return;

            } else if (mService.getImgs().size() != 0) {
                // The shop's first image becomes the share thumbnail.
                String url = mService.getImgs().get(0).getUrl();
                image1 = new UMImage(this, url);
            } else {
                // 默认的图片
                image1 = new UMImage(this, R.mipmap.seviece_type_default_icon);
                // The bundled placeholder icon is compressed as PNG when it is shared.
                image1.compressFormat = Bitmap.CompressFormat.PNG;
            }
            String title = "";
            String content = "";
            // Title and content stay empty strings when the shop has no prices. Otherwise both are
            // built from the first price, for example shop X with price name Basic gives the title
            // 【X】  Basic, and the content adds the price text joined to its unit.
            ArrayList<Price> priceList = mService.getPrices();
            if (priceList == null || priceList.size() <= 0) {
            } else {
                Price price = priceList.get(0);
                content = String.format("【%s】  %s %s,强烈推荐!", mService.getTitle(), price.getName(), price.getPrice() + price.getPriceUnit());
                title = String.format("【%s】  %s", mService.getTitle(), price.getName());
            }
            // The shared link opens the shop's detail page, keyed by the service id.
            shareManager.openShareView(this, title, content, image1, "https://www.shop-platform.example/h5/detailspage.html?id=" + mService.getId());

        } else if (id == R.id.setting_layout_shop_qr_code) {// 门店二维码
            // The analytics event is logged even when the record is still missing.
            onEvent("Mybusiness-2code");
            if (mService == null) {
                loadServiceInfo();
                return;
            }
            Intent it = new Intent(this, TwoDimensionCodeActivity.class);
            it.putExtra("url", mService.getServiceQr());
            startActivity(it);

        } else if (id == R.id.setting_back) {// 取消
            finish();

        } else if (id == R.id.setting_layout_about) {
            startActivity(new Intent(this, AboutActivity.class));

        } else if (id == R.id.setting_layout_modify_psw) {
            startActivity(new Intent(this, ModifyPasswordActivity.class));

        } else if (id == R.id.setting_layout_audit_log) {
            startActivity(new Intent(this, ShopAuditLogActivity.class));

        } else if (id == R.id.setting_layout_feedback) {
            startActivity(new Intent(this, FeedbackActivity.class));

        } else if (id == R.id.setting_layout_black_list) {
            startActivity(new Intent(this, TechBlackListActivity.class));

        } else if (id == R.id.setting_layout_feedback_order) {
            startActivity(new Intent(this, FeedbackOrderListActivity.class));

        } else if (id == R.id.setting_layout_introduce) {
            startActivity(new Intent(this, FunctionIntroduceActivity.class));

        } else if (id == R.id.setting_layout_unsubscribe) {
            startActivity(new Intent(this, LogoffActivity.class));
        }
    }

    private void loadServiceInfo() {
        // The parsed record is only stored in mService and nothing on screen is redrawn, so it
        // takes effect on the next tap. A response without a data object leaves mService
        // unchanged, and a failure shows the server message as a toast.
        ServiceManager.getInstance(this).loadServiceInfo(DaowayApplication.getServiceId(), false, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject object) {
                JSONObject jo = object.optJSONObject("data");
                if (jo != null) {
                    Gson gson = GsonFactory.getSingletonGson();
                    mService = gson.fromJson(jo.toString(), Service1.class);
                }
            }

            @Override
            public void onFail(String msg, int code, boolean codeOnly) {
                MyToast.showToast(SettingActivity.this, msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding lets the share SDK receive the results of the platform screens it launched.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
