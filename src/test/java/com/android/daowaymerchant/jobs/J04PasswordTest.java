/*
 * Covers password and account changes: a reset by phone code, a change in settings, and closing
 * the account. Each flow first passes through its screen's own checks, then is verified in the
 * server's admins list and by a real sign-in through UserManager. dialogSays, closeDialogSaying,
 * fromSettings and signInRefusal are package-visible, and J03RegisterTest uses closeDialogSaying.
 */
package com.android.daowaymerchant.jobs;

import static com.android.daowaymerchant.AppHarness.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.android.activity.ForgetPasswordActivity;
import com.android.activity.LoginActivity;
import com.android.activity.LogoffActivity;
import com.android.activity.ModifyPasswordActivity;
import com.android.activity.SettingActivity;
import com.android.bean.User;
import com.android.control.manager.UserManager;
import com.android.daowaymerchant.AppHarness;
import com.android.daowaymerchant.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class J04PasswordTest {

    @Before
    public void freshStart() {
        newProcess();
    }

    /**
     * True when any dialog recorded as shown is still showing and holds the text somewhere in its
     * view tree.
     */
    static boolean dialogSays(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && withText(d.getWindow().getDecorView(), text) != null) {
                return true;
            }
        }
        return false;
    }

    /** Waits for the shown dialog with the text, then closes it with its button, as a user does. */
    static void closeDialogSaying(String text) {
        // Fails after five seconds if the dialog never shows. The short idle after the tap lets
        // the dismissal run before the caller's next step.
        assertTrue(idleUntil(() -> dialogSays(text), 5000));
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && withText(d.getWindow().getDecorView(), text) != null) {
                tap(withText(d.getWindow().getDecorView(), "我知道了"));
                idle(100);
                return;
            }
        }
    }

    private static void type(Activity a, int id, String text) {
        AppHarness.type(a.findViewById(id), text);
    }

    /** The account's password on the server, or null when the account is gone. */
    private static String password(PlatformServer server, String adminId) {
        // Reads under the state lock and matches the admin by its id field.
        synchronized (server.state()) {
            for (com.google.gson.JsonElement e : server.state().getAsJsonArray("admins")) {
                if (adminId.equals(e.getAsJsonObject().get("id").getAsString())) {
                    return e.getAsJsonObject().get("password").getAsString();
                }
            }
            return null;
        }
    }

    /** Signs in, opens the Me tab's settings entry, then the settings row given. */
    static Activity fromSettings(String user, String password, int row) {
        // openMenu receives the freshly signed-in main screen and the menu's text. The row is then
        // tapped, and whatever it starts within two seconds is opened.
        Activity setting = openMenu(signIn(user, password), "设置");
        assertTrue(setting instanceof SettingActivity);
        AppHarness.shot(setting.getWindow().getDecorView(), "settings");
        tap(setting.findViewById(row));
        return open(nextStarted(setting, 2000));
    }

    /** Signing in with name and password the way the sign-in screen does: the server's answer, null when accepted. */
    static String signInRefusal(String user, String password) {
        // result[0] marks completion and outcome, and result[1] keeps the refusal message; an
        // array lets the anonymous listener write both. The wait is up to five seconds, and a null
        // return means the sign-in was accepted.
        String[] result = new String[2];
        UserManager.getInstance(RuntimeEnvironment.getApplication()).login(user, password, new UserManager.LoginListener() {
            @Override
            public void onSuccess(User u) {
                result[0] = "ok";
            }

            @Override
            public void onFail(String msg, int code, boolean needLogin) {
                result[0] = "fail";
                result[1] = msg;
            }
        });
        assertTrue(idleUntil(() -> result[0] != null, 5000));
        return result[1];
    }

    @Test
    public void forgotPasswordWithPhoneAndCode() {
        PlatformServer server = startServer();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(withText(latestDialog().getWindow().getDecorView(), "同意"));
        tap(login.findViewById(R.id.login_text_forget_password));
        Intent next = nextStarted(login, 2000);
        Activity forget = open(next);
        assertTrue(forget instanceof ForgetPasswordActivity);

        type(forget, R.id.forget_edit_phone, "13900000009");
        tap(forget.findViewById(R.id.forget_phone_btn_next));
        // An unregistered phone is refused with a dialog and stays on step one.
        closeDialogSaying("该手机号未注册");

        type(forget, R.id.forget_edit_phone, "13800000001");
        tap(forget.findViewById(R.id.forget_phone_btn_next));
        TextView title = forget.findViewById(R.id.forget_title);
        assertTrue(idleUntil(() -> "验证码验证2/3".contentEquals(title.getText()), 5000));
        // The code is read only once step two shows, because the server holds it only after that
        // step's request.
        String code = server.lastCode("13800000001");
        int[] boxes = {R.id.forget_verify_tv_code1, R.id.forget_verify_tv_code2, R.id.forget_verify_tv_code3, R.id.forget_verify_tv_code4};
        for (int i = 0; i < 4; i++) {
            type(forget, boxes[i], code.substring(i, i + 1));
        }
        assertTrue(idleUntil(() -> "重设密码3/3".contentEquals(title.getText()), 5000));
        assertEquals(View.VISIBLE, forget.findViewById(R.id.forget_set_password_layout).getVisibility());

        type(forget, R.id.forget_edit_password, "newpass1");
        type(forget, R.id.forget_edit_password_confirm, "newpass2");
        AppHarness.shot(forget.getWindow().getDecorView(), "j04_forget_password");
        tap(forget.findViewById(R.id.forget_btn_completed));
        closeDialogSaying("两次密码不一致！");
        // The mismatch is caught on the screen, so a1's password on the server is unchanged.
        assertEquals("shop123", password(server, "a1"));

        type(forget, R.id.forget_edit_password_confirm, "newpass1");
        tap(forget.findViewById(R.id.forget_btn_completed));
        assertTrue(idleUntil(forget::isFinishing, 5000));
        assertEquals(Activity.RESULT_OK, shadowOf(forget).getResultCode());
        assertEquals("newpass1", password(server, "a1"));
        // a3 shares the phone, as the sub-account sign-in shows, yet keeps its password: the reset
        // changed a1 alone.
        assertEquals("shop2pass", password(server, "a3"));
        // The change is checked through the same login call the app makes: the old password is
        // refused and the new one accepted.
        assertEquals("用户名或密码错误", signInRefusal("shop", "shop123"));
        assertNull(signInRefusal("shop", "newpass1"));
    }

    @Test
    public void changePasswordInSettings() {
        PlatformServer server = startServer();
        Activity modify = fromSettings("shop", "shop123", R.id.setting_layout_modify_psw);
        assertTrue(modify instanceof ModifyPasswordActivity);

        type(modify, R.id.modify_psw_edit_1, "abc");
        type(modify, R.id.modify_psw_edit_2, "abc");
        tap(modify.findViewById(R.id.modify_btn_submit));
        // The length rule of six to twenty characters is checked on the screen before anything is
        // sent.
        closeDialogSaying("密码长度为6-20位");
        type(modify, R.id.modify_psw_edit_1, "secret88");
        type(modify, R.id.modify_psw_edit_2, "secret89");
        tap(modify.findViewById(R.id.modify_btn_submit));
        closeDialogSaying("两次密码不一致！");
        assertEquals("shop123", password(server, "a1"));

        type(modify, R.id.modify_psw_edit_2, "secret88");
        tap(modify.findViewById(R.id.modify_btn_submit));
        // Success shows a toast, then the screen finishes itself.
        assertTrue(idleUntil(() -> "修改成功".equals(toastText()), 5000));
        assertTrue(idleUntil(modify::isFinishing, 2000));
        assertEquals("secret88", password(server, "a1"));
        assertEquals("用户名或密码错误", signInRefusal("shop", "shop123"));
        assertNull(signInRefusal("shop", "secret88"));
    }

    @Test
    public void closeTheAccount() {
        PlatformServer server = startServer();
        Activity logoff = fromSettings("shop", "shop123", R.id.setting_layout_unsubscribe);
        assertTrue(logoff instanceof LogoffActivity);
        // The account's phone is shown with its middle four digits masked.
        assertEquals("138****0001", ((TextView) logoff.findViewById(R.id.logoff_tv_phone)).getText().toString());

        tap(logoff.findViewById(R.id.logoff_btn_submit));
        Dialog confirm = latestDialog();
        assertNotNull(withText(confirm.getWindow().getDecorView(), "注销后，该账号的信息将被清除且无法恢复"));
        tap(withText(confirm.getWindow().getDecorView(), "确定注销"));
        Intent next = nextStarted(logoff, 5000);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Closing the account opens sign-in with a toast. The server has removed a1, while a2 is
        // untouched.
        assertEquals("账号已注销", toastText());
        assertTrue(logoff.isFinishing());
        assertNull(password(server, "a1"));
        assertEquals("staff123", password(server, "a2"));
        assertEquals("用户名或密码错误", signInRefusal("shop", "shop123"));
    }
}
