/*
 * Exercises sign-in and sign-out against the server: name and password, wrong credentials, phone
 * and code with a choice of sub-account, and a second sign-in after sign-out. Results are checked
 * on screen, through started intents and shown dialogs, and in the server's sessions map, which is
 * read under the state lock. sessionAdmin and sessionToken require exactly one live session, so
 * they are called only after sign-out has emptied the map.
 */
package com.android.daowaymerchant.jobs;

import static com.android.daowaymerchant.AppHarness.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.android.activity.LoginActivity;
import com.android.activity.LoginSubServiceActivity;
import com.android.activity.MainActivity;
import com.android.daowaymerchant.R;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class J02SignInTest {

    @Before
    public void freshStart() {
        newProcess();
    }

    /**
     * Builds sign-in directly, agrees to the consent dialog if it is showing and ticks the
     * screen's checkbox, so callers only fill the fields and tap login.
     */
    private static LoginActivity login() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Dialog consent = latestDialog();
        if (consent != null && consent.isShowing()) {
            tap(withText(consent.getWindow().getDecorView(), "同意"));
        }
        tap(login.findViewById(R.id.login_iv_checkbox));
        return login;
    }

    /** The only session's current account on the server. */
    private static String sessionAdmin(PlatformServer server) {
        synchronized (server.state()) {
            JsonObject sessions = server.state().getAsJsonObject("sessions");
            assertEquals(1, sessions.size());
            return sessions.entrySet().iterator().next().getValue().getAsJsonObject().get("adminId").getAsString();
        }
    }

    /** The session token that the Me page's 网页版B端 entry hands to the web shop. */
    private static String webShopToken(Activity main) {
        // The Me tab is the fifth tab. Its menu loads asynchronously, so the entry is awaited for
        // up to ten seconds.
        tap(main.findViewById(R.id.main_btn_tab_5));
        assertTrue(idleUntil(() -> withText(main.getWindow().getDecorView(), "网页版B端") != null, 10000));
        // The matched text view is not the tap target: its parent holds me_menu_item_layout, and
        // that view is tapped.
        tap(((View) withText(main.getWindow().getDecorView(), "网页版B端").getParent()).findViewById(R.id.me_menu_item_layout));
        String url = nextStarted(main, 2000).getData().toString();
        // Takes everything after the fixed password parameter prefix in the started URL, so it can
        // be compared directly with a session key.
        return url.substring(url.indexOf("password=YOUR_PASSWORD_PREFIX") + "password=YOUR_PASSWORD_PREFIX".length());
    }

    /** The only session's token on the server. */
    private static String sessionToken(PlatformServer server) {
        synchronized (server.state()) {
            JsonObject sessions = server.state().getAsJsonObject("sessions");
            assertEquals(1, sessions.size());
            return sessions.keySet().iterator().next();
        }
    }

    private static boolean dialogSays(String text) {
        // Every dialog Robolectric recorded as shown is scanned, skipping those since closed,
        // because the refusal need not be the latest dialog.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && withText(d.getWindow().getDecorView(), text) != null) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void nameAndPasswordThenSignOut() {
        PlatformServer server = startServer();
        Activity main = signIn("shop", "shop123");
        assertTrue(main instanceof MainActivity);
        // In the server's data, the shop account is admin a1.
        assertEquals("a1", sessionAdmin(server));

        tap(main.findViewById(R.id.main_btn_tab_5));
        idle(1000);
        tap(main.findViewById(R.id.me_btn_logout));
        Dialog confirm = latestDialog();
        // The sign-out confirmation is matched by its full text, including the account's name.
        assertNotNull(withText(confirm.getWindow().getDecorView(), "确定要退出当前账号“张店长”吗？"));
        tap(withText(confirm.getWindow().getDecorView(), "确定"));
        Intent next = nextStarted(main, 2000);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Sign-out starts sign-in and finishes main. The server's session is removed
        // asynchronously, so its removal is polled for up to three seconds.
        assertTrue(main.isFinishing());
        assertTrue(idleUntil(() -> {
            synchronized (server.state()) {
                return server.state().getAsJsonObject("sessions").size() == 0;
            }
        }, 3000));
    }

    @Test
    public void signInAgainGivesTheWebShopTheNewSession() {
        PlatformServer server = startServer();
        Activity main = signIn("shop", "shop123");
        // The web shop entry must hand over the token of the session that is live on the server.
        assertEquals(sessionToken(server), webShopToken(main));

        tap(main.findViewById(R.id.me_btn_logout));
        tap(withText(latestDialog().getWindow().getDecorView(), "确定"));
        assertEquals(LoginActivity.class.getName(), nextStarted(main, 2000).getComponent().getClassName());
        assertTrue(idleUntil(() -> {
            synchronized (server.state()) {
                return server.state().getAsJsonObject("sessions").size() == 0;
            }
        }, 3000));

        // A second account signs in within the same process, so the entry must pass the new
        // session's token, not one kept from before sign-out.
        Activity again = signIn("shop2", "shop2pass");
        assertEquals(sessionToken(server), webShopToken(again));
    }

    @Test
    public void refusedSignIns() {
        startServer();
        LoginActivity login = login();
        type(login.findViewById(R.id.login_edit_user_name), "shop");
        type(login.findViewById(R.id.login_edit_password), "wrong");
        tap(login.findViewById(R.id.login_btn_login));
        assertTrue(idleUntil(() -> dialogSays("用户名或密码错误"), 5000));
        // A refused sign-in starts no screen.
        assertNull(shadowOf(login).getNextStartedActivity());

        // An empty name: the button is off, and the keyboard's done key gets the screen's own refusal.
        type(login.findViewById(R.id.login_edit_user_name), "");
        assertFalse(login.findViewById(R.id.login_btn_login).isEnabled());
        ((EditText) login.findViewById(R.id.login_edit_password)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(idleUntil(() -> dialogSays("请输入用户名"), 2000));
    }

    @Test
    public void phoneAndCodeOffersTheSubAccounts() {
        PlatformServer server = startServer();
        LoginActivity login = login();
        tap(login.findViewById(R.id.login_btn_change_type));
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_layout_2).getVisibility());
        type(login.findViewById(R.id.login_edit_user_phone), "13800000001");
        tap(login.findViewById(R.id.login_password_btn_get_code));
        // The code is read from the server rather than known in advance, so the test waits until
        // the request arrives.
        assertTrue(idleUntil(() -> server.lastCode("13800000001") != null, 5000));

        // Chooses a code that surely differs from the one sent, so the wrong-code refusal is
        // certain.
        type(login.findViewById(R.id.login_edit_code), "0000".equals(server.lastCode("13800000001")) ? "1111" : "0000");
        tap(login.findViewById(R.id.login_btn_login));
        assertTrue(idleUntil(() -> dialogSays("验证码错误"), 5000));

        type(login.findViewById(R.id.login_edit_code), server.lastCode("13800000001"));
        tap(login.findViewById(R.id.login_btn_login));
        Intent next = nextStarted(login, 5000);
        // A phone shared by several accounts leads to the sub-account picker instead of main.
        assertEquals(LoginSubServiceActivity.class.getName(), next.getComponent().getClassName());
        Activity pick = open(next);
        RecyclerView list = pick.findViewById(R.id.lss_recyclerview);
        assertEquals(2, list.getAdapter().getItemCount());
        tap(withText(list, "好家政保洁(海淀店)"));
        tap(pick.findViewById(R.id.lss_btn_confirm));
        assertTrue(pick.isFinishing());
        // Robolectric does not deliver activity results on its own, so the picker's result is
        // handed back to sign-in by hand; only after that does sign-in start main.
        shadowOf(login).receiveResult(next, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        next = nextStarted(login, 5000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Picking the second shop signs in as its account, a3.
        assertEquals("a3", sessionAdmin(server));
    }
}
