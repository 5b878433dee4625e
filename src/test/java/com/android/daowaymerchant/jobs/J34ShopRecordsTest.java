/*
 * Robolectric tests of the shop's record screens and of shop certification, run against a fake
 * PlatformServer started before and stopped after each test. Three tests sign in and check the
 * audit log, the purchase log and the shopkeeper details. Two tests first edit the server's seeded
 * shop under its lock: status NOT_PASSED and some pictures removed. They then walk the
 * certification pages, uploading pictures through the album picker and typing the fields. Finally
 * they check the saved application and service records, and the read-only view opened afterwards.
 */
package com.android.daowaymerchant.jobs;

import static com.android.daowaymerchant.AppHarness.*;
import static com.android.daowaymerchant.jobs.TechScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import com.android.activity.MyShopQCActivity;
import com.android.activity.ShopApplyLogActivity;
import com.android.activity.ShopkeeperInfoActivity;
import com.android.activity.TouchImageActivity;
import com.android.daowaymerchant.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class J34ShopRecordsTest {
    private PlatformServer server;
    /**
     * Set by each test at sign-in; shopEntry reads it, so it must be assigned before shopEntry is
     * called.
     */
    private Activity main;

    @Before
    public void setUp() {
        // A fresh server per test, so the state edits made by one test do not reach the next.
        server = startServer();
    }

    @After
    public void tearDown() {
        // Runs after each test, failed ones included.
        server.stop();
    }

    private static String screen(Activity a) {
        // The whole window's view tree as a string that the tests search for texts.
        return tree(a.getWindow().getDecorView());
    }

    @Test
    public void auditLogFromSettings() {
        main = signIn("shop", "shop123");
        Activity settings = openMenu(main, "设置");
        tap(settings.findViewById(R.id.setting_layout_audit_log));
        Activity audit = open(nextStarted(settings, 2000));
        // Polls until the refused entry has loaded; the asserts below check the result.
        idleUntil(() -> screen(audit).contains("审核未通过"), 3000);
        shot(audit.getWindow().getDecorView(), "j34_audit");
        String shown = screen(audit);
        assertTrue(shown, shown.contains("营业执照照片不清晰"));
        // Records come newest first, so the later 审核通过 precedes 审核未通过 in the rendered text.
        assertTrue(shown.indexOf("审核通过") < shown.indexOf("审核未通过")); // newest first
    }

    @Test
    public void purchaseLogPage() {
        main = signIn("shop", "shop123");
        Activity log = open(new Intent(main, ShopApplyLogActivity.class)); // nothing in the app starts it
        android.widget.ListView list = log.findViewById(R.id.apply_log_recyclerview);
        StringBuilder rows = new StringBuilder();
        // Waits until the server's purchase records fill the list with more than two rows.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2, 3000);
        // Every item is rendered through the adapter, off-screen ones included.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.append(tree(list.getAdapter().getView(i, null, list)));
        }
        String shown = rows.toString();
        assertTrue(shown, shown.contains("夜间托管30天"));
        assertTrue(shown.contains("￥600"));
        assertTrue(shown.contains("账户余额支付"));
        assertTrue(shown.contains("支付宝支付"));
    }

    @Test
    public void shopkeeperDetailsShowTheSignedInOwner() {
        main = signIn("shop", "shop123");
        Activity info = open(new Intent(main, ShopkeeperInfoActivity.class)); // nothing in the app starts it
        shot(info.getWindow().getDecorView(), "j34_shopkeeper");
        // The nick and phone fields carry the signed-in account's name and number from the server.
        assertEquals("shop", text(info, R.id.shopkeeper_info_edit_nick));
        assertEquals("13800000001", text(info, R.id.shopkeeper_info_edit_phone));
    }

    /** The Me tab's shop entry. */
    private Activity shopEntry() {
        // Opens the Me tab entry by its label and settles the screen before returning it.
        Activity entry = openMenu(main, "商铺认证");
        settle();
        return entry;
    }

    private static void gotIt() {
        // Dismisses the latest dialog by its 我知道了 button; both the ID error dialog and the
        // submitted dialog need it.
        tap(withText(latestDialog().getWindow().getDecorView(), "我知道了"));
    }

    /** The validity dialog opened from its start field and confirmed as it comes (yesterday to today). */
    private static void validity(Activity qc) {
        tap(qc.findViewById(R.id.shop_qc_tv_validity_start));
        // The OK button is tapped with the range as preset.
        tap(TechScreens.shownWith(R.id.dialog_select_time_btn_ok).findViewById(R.id.dialog_select_time_btn_ok));
    }

    private void upload(Activity qc, int picture) {
        // Taps the picture slot, waits 300 ms for the chooser, takes its album option, and has
        // pick return an image to qc before the screen settles.
        tap(qc.findViewById(picture));
        idle(300);
        tap(withText(qc.getWindow().getDecorView(), "从手机相册选择"));
        pick(qc);
        settle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    // A company under review-refused: license, legal person's ID card (a wrong number refused), qualification, submitted.
    @Test
    public void qualificationUploadAndReview() {
        // The seed is edited under the server's lock: the shop is marked NOT_PASSED and its
        // license and ID card pictures are removed, so every picture must be uploaded again.
        synchronized (server.state()) {
            server.state().getAsJsonArray("services").get(0).getAsJsonObject().addProperty("verifyShopStatus", "NOT_PASSED");
            JsonObject apply = server.state().getAsJsonArray("serviceApplies").get(0).getAsJsonObject();
            for (String k : new String[]{"businessLicensePic", "idcardPicFace", "idcardPicBack"}) {
                apply.remove(k);
            }
        }
        // Reading media images is granted up front for the album pick in upload.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        main = signIn("shop", "shop123");
        Activity kind = shopEntry();
        shot(kind.getWindow().getDecorView(), "j34_kind");
        tap(kind.findViewById(R.id.shop_authentication_btn_1));
        // The intent is kept so qc's result can be delivered back to kind later.
        Intent qcIntent = nextStarted(kind, 2000);
        Activity qc = open(qcIntent);
        settle();
        assertEquals("企业/公司认证（1/3）", text(qc, R.id.shop_qc_tv_title));
        // Submit stays disabled until the page's required picture and fields are filled.
        assertFalse(qc.findViewById(R.id.shop_qc_btn_submit).isEnabled());

        upload(qc, R.id.shop_qc_iv_qualification_pic); // the license: nothing recognised, the user types
        assertEquals("", text(qc, R.id.shop_qc_et_user_name));
        type(qc.findViewById(R.id.shop_qc_et_user_name), "好家政保洁服务有限公司");
        // On page 1 the idcard field takes the company's registration number.
        type(qc.findViewById(R.id.shop_qc_et_idcard), "91110105MA00000000");
        assertTrue(qc.findViewById(R.id.shop_qc_btn_submit).isEnabled());
        tap(qc.findViewById(R.id.shop_qc_btn_submit));
        settle();
        assertEquals("企业/公司认证（2/3）", text(qc, R.id.shop_qc_tv_title));

        upload(qc, R.id.shop_qc_iv_idcard_1);
        upload(qc, R.id.shop_qc_iv_idcard_2);
        // The validity end stays empty until the validity dialog is confirmed.
        assertEquals("", text(qc, R.id.shop_qc_tv_validity_end));
        type(qc.findViewById(R.id.shop_qc_et_user_name), "王老板");
        type(qc.findViewById(R.id.shop_qc_et_address), "北京市朝阳区望京");
        validity(qc);
        type(qc.findViewById(R.id.shop_qc_et_user_phone), "13800000009");
        type(qc.findViewById(R.id.shop_qc_et_email), "boss@shop.example");
        // A 10-digit number is accepted for typing but refused at submit with 身份证号码不正确, and the
        // page stays at 2/3.
        type(qc.findViewById(R.id.shop_qc_et_idcard), "1101051980");
        shot(qc.getWindow().getDecorView(), "j34_qc_2");
        tap(qc.findViewById(R.id.shop_qc_btn_submit));
        settle();
        assertNotNull(withText(latestDialog().getWindow().getDecorView(), "身份证号码不正确"));
        gotIt();
        // An 18-digit number passes and moves on to page 3.
        type(qc.findViewById(R.id.shop_qc_et_idcard), "110105198001011234");
        tap(qc.findViewById(R.id.shop_qc_btn_submit));
        settle();
        assertEquals("企业/公司认证（3/3）", text(qc, R.id.shop_qc_tv_title));
        assertEquals("请上传家政服务从业资格证", text(qc, R.id.shop_qc_tv_qualification_sm));

        upload(qc, R.id.shop_qc_iv_qualification_pic);
        tap(qc.findViewById(R.id.shop_qc_btn_submit));
        settle();
        gotIt();
        // Dismissing the submitted dialog finishes the certification screen.
        assertTrue(qc.isFinishing());
        synchronized (server.state()) {
            JsonObject apply = server.state().getAsJsonArray("serviceApplies").get(0).getAsJsonObject();
            // The server saved each upload under a path prefixed by its kind.
            assertTrue(apply.get("businessLicensePic").getAsString().startsWith("/img/license-"));
            assertTrue(apply.get("idcardPicBack").getAsString().startsWith("/img/idcard-"));
            assertTrue(apply.get("qualificationPic").getAsString().startsWith("/img/qualification-"));
            assertEquals("boss@shop.example", apply.get("email").getAsString());
            assertEquals("王老板", apply.get("realName").getAsString());
            JsonObject service = server.state().getAsJsonArray("services").get(0).getAsJsonObject();
            // Submitting sets the shop back to NEW review and marks it as a company.
            assertEquals("NEW", service.get("verifyShopStatus").getAsString());
            assertEquals(1, service.get("isCompany").getAsInt());
        }
        // qc's result code is handed to kind by hand, and kind finishes on receiving it.
        shadowOf(kind).receiveResult(qcIntent, shadowOf(qc).getResultCode(), null);
        assertTrue(kind.isFinishing());

        // Under review the entry opens the photos read-only: paged with Next, a picture opens the viewer.
        Activity shown = shopEntry();
        assertTrue(shown instanceof MyShopQCActivity);
        settle();
        // With the shop under review, the pages are read-only, and submit is hidden.
        assertEquals(View.GONE, shown.findViewById(R.id.shop_qc_btn_submit).getVisibility());
        tap(shown.findViewById(R.id.shop_qc_btn_next));
        assertEquals("企业/公司认证（2/3）", text(shown, R.id.shop_qc_tv_title));
        assertEquals("boss@shop.example", text(shown, R.id.shop_qc_et_email));
        tap(shown.findViewById(R.id.shop_qc_iv_idcard_1));
        // Tapping a picture starts TouchImageActivity to view it.
        assertEquals(TouchImageActivity.class.getName(), nextStarted(shown, 1000).getComponent().getClassName());
    }

    // A personal shop: the owner's ID card on page 1 enables its submit, the qualification on page 2 is submitted.
    @Test
    public void personalShopQualification() {
        // Only the ID card pictures are removed; the qualification picture stays in the seed.
        synchronized (server.state()) {
            server.state().getAsJsonArray("services").get(0).getAsJsonObject().addProperty("verifyShopStatus", "NOT_PASSED");
            JsonObject apply = server.state().getAsJsonArray("serviceApplies").get(0).getAsJsonObject();
            apply.remove("idcardPicFace");
            apply.remove("idcardPicBack");
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        main = signIn("shop", "shop123");
        Activity kind = shopEntry();
        // The third kind button opens the two-page personal flow.
        tap(kind.findViewById(R.id.shop_authentication_btn_3));
        Activity qc = open(nextStarted(kind, 2000));
        settle();
        assertEquals("个人店铺认证（1/2）", text(qc, R.id.shop_qc_tv_title));
        assertFalse(qc.findViewById(R.id.shop_qc_btn_submit).isEnabled());
        upload(qc, R.id.shop_qc_iv_idcard_1);
        upload(qc, R.id.shop_qc_iv_idcard_2);
        assertEquals("", text(qc, R.id.shop_qc_et_user_name)); // nothing recognised on the card
        type(qc.findViewById(R.id.shop_qc_et_user_name), "王老板");
        type(qc.findViewById(R.id.shop_qc_et_address), "北京市朝阳区");
        type(qc.findViewById(R.id.shop_qc_et_idcard), "110105198001011234");
        assertTrue(qc.findViewById(R.id.shop_qc_btn_submit).isEnabled());
        shot(qc.getWindow().getDecorView(), "j34_qc_personal");
        tap(qc.findViewById(R.id.shop_qc_btn_submit));
        settle();
        assertEquals("个人店铺认证（2/2）", text(qc, R.id.shop_qc_tv_title));
        // Page 2 starts with submit disabled until the qualification picture is uploaded.
        assertFalse(qc.findViewById(R.id.shop_qc_btn_submit).isEnabled());
        upload(qc, R.id.shop_qc_iv_qualification_pic);
        tap(qc.findViewById(R.id.shop_qc_btn_submit));
        settle();
        gotIt();
        synchronized (server.state()) {
            JsonObject apply = server.state().getAsJsonArray("serviceApplies").get(0).getAsJsonObject();
            assertTrue(apply.get("idcardPicFace").getAsString().startsWith("/img/idcard-"));
            JsonObject service = server.state().getAsJsonArray("services").get(0).getAsJsonObject();
            assertEquals("NEW", service.get("verifyShopStatus").getAsString());
            // A personal shop is saved with isCompany 0 and NEW review status.
            assertEquals(0, service.get("isCompany").getAsInt());
        }
        Activity shown = shopEntry(); // under review, opened again: page 1 as saved, address too
        assertEquals("王老板", text(shown, R.id.shop_qc_et_user_name));
        assertEquals("北京市朝阳区", text(shown, R.id.shop_qc_et_address));
    }
}
