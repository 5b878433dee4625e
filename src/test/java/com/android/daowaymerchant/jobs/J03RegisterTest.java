/*
 * Covers sign-up and shop setup: creating an account by phone and code, completing the shop form
 * that a nameless shop's first sign-in requires, and applying to join through the join screen.
 * Screens are opened from the intents their predecessors started. Results are passed back by hand
 * with receiveResult, since Robolectric does not route them. Checks read deep copies of server
 * records taken under the state lock, so later server changes cannot alter what is asserted.
 */
package com.android.daowaymerchant.jobs;

import static com.android.daowaymerchant.AppHarness.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.activity.LoginActivity;
import com.android.activity.MainActivity;
import com.android.activity.PublishCategoryActivity;
import com.android.activity.RegistActivity;
import com.android.activity.RegisterShopActivity;
import com.android.activity.ToJoinActivity;
import com.android.activity.WelcomeActivity;
import com.android.control.manager.ServiceManager;
import com.android.daowaymerchant.AppHarness;
import com.android.daowaymerchant.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class J03RegisterTest {

    @Before
    public void freshStart() {
        newProcess();
    }

    /**
     * Finds the view by id on the given screen, then types into it through the harness.
     */
    private static void type(Activity a, int id, String text) {
        AppHarness.type(a.findViewById(id), text);
    }

    /**
     * Searches the named array in server state for the first record whose key field, read as a
     * string, equals value. Returns a deep copy as a snapshot, or null when no record matches.
     */
    private static JsonObject record(PlatformServer server, String list, String key, String value) {
        synchronized (server.state()) {
            for (JsonElement e : server.state().getAsJsonArray(list)) {
                if (value.equals(e.getAsJsonObject().get(key).getAsString())) {
                    return e.getAsJsonObject().deepCopy();
                }
            }
            return null;
        }
    }

    /** The list's row (a direct child) that holds the text. */
    private static android.view.View rowOf(RecyclerView list, String text) {
        // withText may return a nested text view; climbing parents until reaching the list's
        // direct child gives the whole item, so the tap lands on the row.
        android.view.View v = withText(list, text);
        while (v.getParent() != list) {
            v = (android.view.View) v.getParent();
        }
        return v;
    }

    @Test
    public void registerThenApplyAsShop() throws Exception {
        PlatformServer server = startServer();
        // Sign-up: phone, the code the server sent, then name and password.
        Activity regist = Robolectric.buildActivity(RegistActivity.class).setup().get(); // nothing in the app starts it
        TextView title = regist.findViewById(R.id.regist_title);
        type(regist, R.id.regist_edit_phone, "13900000055");
        tap(regist.findViewById(R.id.regist_check_box_agreement)); // agreed beforehand: unticked
        tap(regist.findViewById(R.id.regist_phone_btn_next));
        // Without the agreement ticked, the next tap shows only a toast and stays on step one.
        assertTrue(idleUntil(() -> "继续注册需同意到位协议！".equals(toastText()), 1000));
        tap(regist.findViewById(R.id.regist_check_box_agreement));
        tap(regist.findViewById(R.id.regist_phone_btn_next));
        // Step two must show and the server must hold a code for the phone before the code is
        // read.
        assertTrue(idleUntil(() -> "验证码验证2/3".contentEquals(title.getText()) && server.lastCode("13900000055") != null, 5000));
        String code = server.lastCode("13900000055");
        int[] boxes = {R.id.regist_verify_tv_code1, R.id.regist_verify_tv_code2, R.id.regist_verify_tv_code3, R.id.regist_verify_tv_code4};
        AppHarness.shot(regist.getWindow().getDecorView(), "j03_regist_code");
        // The four-character code is typed one character per box. After the fourth box the screen
        // moves to step three by itself.
        for (int i = 0; i < 4; i++) {
            type(regist, boxes[i], code.substring(i, i + 1));
        }
        assertTrue(idleUntil(() -> "设置昵称和密码3/3".contentEquals(title.getText()), 5000));
        type(regist, R.id.regist_edit_user_name, "newshop");
        type(regist, R.id.regist_edit_password, "pass1234");
        type(regist, R.id.regist_edit_password_confirm, "pass1234");
        tap(regist.findViewById(R.id.regist_btn_completed));
        assertTrue(idleUntil(regist::isFinishing, 5000));
        // Sign-up ends with RESULT_OK. The server now has an admin with the phone and a service
        // for it bearing the default title.
        assertEquals(Activity.RESULT_OK, shadowOf(regist).getResultCode());
        JsonObject admin = record(server, "admins", "user_name", "newshop");
        assertEquals("13900000055", admin.get("phone").getAsString());
        assertEquals("未命名", record(server, "services", "id", admin.get("serviceId").getAsString()).get("title").getAsString());

        // Signing in with the new account: its shop has no name yet, so the shop form opens first.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The consent dialog is agreed to before the form, as on any fresh sign-in screen.
        tap(withText(latestDialog().getWindow().getDecorView(), "同意"));
        type(login, R.id.login_edit_user_name, "newshop");
        type(login, R.id.login_edit_password, "pass1234");
        tap(login.findViewById(R.id.login_iv_checkbox));
        tap(login.findViewById(R.id.login_btn_login));
        Intent next = nextStarted(login, 5000);
        // An account whose shop has no name goes to the shop form instead of main. next is kept so
        // the form's result can be delivered to sign-in later.
        assertEquals(RegisterShopActivity.class.getName(), next.getComponent().getClassName());
        Activity shop = open(next);

        AppHarness.shot(shop.getWindow().getDecorView(), "j03_register_shop");
        tap(shop.findViewById(R.id.regist_shop_btn_save));
        // Saving with no name must raise the name-required dialog. The helper from J04PasswordTest
        // waits for it and closes it with its button.
        J04PasswordTest.closeDialogSaying("请输入店铺名称");
        type(shop, R.id.regist_shop_et_shop_name, "新店保洁服务");
        tap(shop.findViewById(R.id.regist_shop_btn_select_category));
        // The category picker's intent is kept so its result can be handed back to the shop form.
        Intent pickIntent = shadowOf(shop).getNextStartedActivity();
        Activity pick = open(pickIntent);
        assertTrue(pick instanceof PublishCategoryActivity);
        RecyclerView list = pick.findViewById(R.id.publish_category_grid_category);
        // Categories load from the server; the wait lasts until all three are in the list.
        assertTrue(idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3, 5000));
        tap(rowOf(list, "家电清洗"));
        tap(pick.findViewById(R.id.publish_category_btn_save));
        // After the result is delivered by hand, the form's category button shows the chosen name.
        shadowOf(shop).receiveResult(pickIntent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertEquals("家电清洗", ((TextView) shop.findViewById(R.id.regist_shop_btn_select_category)).getText().toString());

        tap(shop.findViewById(R.id.regist_shop_btn_select_city));
        assertTrue(idleUntil(() -> latestDialog() != null && latestDialog().findViewById(R.id.city_dialog_btn_confirm) != null, 5000));
        Dialog cities = latestDialog();
        // Confirming without changing anything accepts the dialog's initial pick, shown on the
        // button as province and city.
        tap(cities.findViewById(R.id.city_dialog_btn_confirm));
        assertEquals("河北 石家庄", ((TextView) shop.findViewById(R.id.regist_shop_btn_select_city)).getText().toString());

        tap(shop.findViewById(R.id.regist_shop_btn_save));
        // With every field filled, the unticked agreement still blocks saving, behind its own
        // dialog.
        J04PasswordTest.closeDialogSaying("请阅读并同意\n《示例平台商户合作协议》");
        tap(shop.findViewById(R.id.regist_shop_agreement_checkbox));
        tap(shop.findViewById(R.id.regist_shop_btn_save));
        assertTrue(idleUntil(shop::isFinishing, 5000));
        JsonObject saved = record(server, "services", "id", admin.get("serviceId").getAsString());
        assertEquals("新店保洁服务", saved.get("title").getAsString());
        // On the server the chosen category is id 23, and coverArea holds the city alone.
        assertEquals("23", saved.getAsJsonObject("category").get("id").getAsString());
        assertEquals("石家庄", saved.get("coverArea").getAsString());

        // Handing the form's result to sign-in lets it go on to main.
        shadowOf(login).receiveResult(next, shadowOf(shop).getResultCode(), null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Signs in, then opens the join screen directly on top of main.
     */
    private static Activity toJoin(String user, String password) {
        Activity main = signIn(user, password);
        return open(new Intent(main, ToJoinActivity.class));
    }

    @Test
    public void toJoinRefusesWithoutCertifiedPhoneOrArea() {
        PlatformServer server = startServer();
        Activity join = toJoin("shop2", "shop2pass");
        // shop2's phone is not certified, so the join attempt stops at the phone check; the end of
        // the test confirms nothing was submitted.
        assertEquals("未验证", ((TextView) join.findViewById(R.id.to_join_text_verify)).getText().toString());
        tap(join.findViewById(R.id.join_btn_Complete));
        assertTrue(idleUntil(() -> "请验证手机号码".equals(toastText()), 1000));

        // Certifying the phone with a code.
        tap(join.findViewById(R.id.to_join_layout_phone));
        Intent verifyIntent = shadowOf(join).getNextStartedActivity();
        // The join screen passes the account's phone to the verify screen in phoneNum.
        assertEquals("13800000001", verifyIntent.getStringExtra("phoneNum"));
        Activity verify = open(verifyIntent);
        type(verify, R.id.verity_phone_num, "13800000001");
        tap(verify.findViewById(R.id.verity_phone_num_btn));
        assertTrue(idleUntil(() -> server.lastCode("13800000001") != null, 5000));
        type(verify, R.id.verity_phone_num_code, server.lastCode("13800000001"));
        tap(verify.findViewById(R.id.verity_btn_finish));
        assertTrue(idleUntil(verify::isFinishing, 5000));
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
        // The server marks a3, shop2's account, as certified.
        assertTrue(record(server, "admins", "id", "a3").get("phoneCertified").getAsBoolean());

        // The app started again (the saved session), the phone counts; the shop still has no service area.
        newProcess();
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Activity main = open(nextStarted(welcome, 5000));
        tap(main.findViewById(R.id.main_btn_tab_5)); // the Me tab loads the shop's record
        // Waiting for ServiceManager's owner makes sure the shop record has arrived before the
        // join screen is built.
        assertTrue(idleUntil(() -> ServiceManager.getInstance(main).getServiceOnline().getOwner() != null, 5000));
        join = open(new Intent(main, ToJoinActivity.class));
        assertEquals("已验证", ((TextView) join.findViewById(R.id.to_join_text_verify)).getText().toString());
        tap(join.findViewById(R.id.join_btn_Complete));
        assertTrue(idleUntil(() -> "请选择店铺覆盖范围".equals(toastText()), 1000));
        // The joinApplications key is absent from server state until a submission arrives.
        assertFalse(server.state().has("joinApplications"));
    }

    @Test
    public void toJoinSubmitsWithBoth() {
        PlatformServer server = startServer();
        Activity join = toJoin("shop", "shop123");
        assertEquals("13800000001", ((TextView) join.findViewById(R.id.to_join_edit_phone)).getText().toString());
        assertEquals("已验证", ((TextView) join.findViewById(R.id.to_join_text_verify)).getText().toString());
        assertNotNull(withText(join.findViewById(R.id.to_join_layout_distance_view), "望京"));
        tap(join.findViewById(R.id.join_btn_Complete));
        // The progress overlay shows while the request runs; waiting for it to be GONE marks the
        // end of the submission.
        assertEquals(android.view.View.VISIBLE, join.findViewById(R.id.rl_pb).getVisibility());
        assertTrue(idleUntil(() -> join.findViewById(R.id.rl_pb).getVisibility() == android.view.View.GONE, 5000));
        // The application is stored under service s1 and carries that shop's title, phone and
        // first area.
        JsonObject application = record(server, "joinApplications", "serviceId", "s1");
        assertEquals("好家政保洁(朝阳店)", application.get("title").getAsString());
        assertEquals("13800000001", application.get("phone").getAsString());
        assertEquals("望京", application.getAsJsonArray("scope").get(0).getAsJsonObject().get("displayAddr").getAsString());
    }
}
