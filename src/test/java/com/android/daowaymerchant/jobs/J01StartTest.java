/*
 * Covers the ways the app starts: a first launch through welcome, privacy consent and sign-in; a
 * saved session that reopens the main screen until the server drops it; and tapped pushes that
 * route to screens. Each test begins from newProcess and starts the server. Where the app went is
 * read from the intents a screen started, either with the harness's nextStarted or by draining the
 * shadow's started-activity queue.
 */
package com.android.daowaymerchant.jobs;

import static com.android.daowaymerchant.AppHarness.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.android.activity.LoginActivity;
import com.android.activity.MainActivity;
import com.android.activity.OrderDetailsActivity;
import com.android.activity.PublishActivity;
import com.android.activity.WelcomeActivity;
import com.android.application.DaowayApplication;
import com.android.daowaymerchant.MyPushNotifyClickActivity;
import com.android.daowaymerchant.R;
import com.easemob.chatuidemo.activity.MyChatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import server.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class J01StartTest {

    @Before
    public void freshInstall() {
        newProcess();
    }

    /**
     * Returns the class name of the screen the given one started within five seconds, or null when
     * none was, so assertions can compare names directly.
     */
    private static String started(Activity from) {
        Intent next = nextStarted(from, 5000);
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void freshInstallWelcomeConsentThenSignIn() {
        startServer();
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Intent next = nextStarted(welcome, 5000);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        Activity login = open(next);
        Dialog consent = latestDialog();
        assertTrue(consent.isShowing());
        // The SDKs are not initialised while the consent dialog is up; the steps below check that
        // isInit3SDK turns true only after agreeing.
        assertFalse(DaowayApplication.isInit3SDK());

        // Declining asks once more; the SDKs stay off until the user agrees.
        tap(withText(consent.getWindow().getDecorView(), "拒绝"));
        Dialog again = latestDialog();
        // Declining does not close anything: it shows a second, different dialog, so latestDialog
        // now returns another instance.
        assertNotSame(consent, again);
        assertEquals("您需要同意《用户协议》和《隐私政策》，才能继续使用我们的服务哦",
                ((TextView) again.findViewById(R.id.tv_title)).getText().toString());
        assertNotNull(withText(again.getWindow().getDecorView(), "拒绝并退出"));
        assertFalse(DaowayApplication.isInit3SDK());
        tap(withText(again.getWindow().getDecorView(), "同意"));
        assertFalse(again.isShowing());
        assertFalse(consent.isShowing());
        assertTrue(DaowayApplication.isInit3SDK());
        // Agreeing stores is_show_privacy_dialog as false in the config preferences, and it
        // defaults to true when unset.
        assertFalse(login.getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean("is_show_privacy_dialog", true));

        type(login.findViewById(R.id.login_edit_user_name), "shop");
        type(login.findViewById(R.id.login_edit_password), "shop123");
        tap(login.findViewById(R.id.login_iv_checkbox));
        tap(login.findViewById(R.id.login_btn_login));
        assertEquals(MainActivity.class.getName(), started(login));
    }

    @Test
    public void savedSessionOpensMainUntilTheServerEndsIt() throws Exception {
        PlatformServer server = startServer();
        signIn("shop", "shop123");
        // newProcess acts as a restart after signIn saved the session, so the welcome screen
        // decides from the stored login alone.
        newProcess();
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), started(welcome));

        // The server has ended the session: the next start signs out and opens sign-in.
        synchronized (server.state()) {
            server.state().getAsJsonObject("sessions").entrySet().clear();
        }
        newProcess();
        welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), started(welcome));
        // Once the server refuses the saved session, the app also drops its login user.
        assertNull(DaowayApplication.getLoginUser());
    }

    /**
     * Builds the push-click screen with the payload JSON in the body extra and runs it through
     * setup.
     */
    private static Activity push(String json) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyPushNotifyClickActivity.class);
        intent.putExtra("body", json);
        return Robolectric.buildActivity(MyPushNotifyClickActivity.class, intent).setup().get();
    }

    /** The screens the push opened, in the order it started them (the shadow hands them back last first). */
    private static List<Intent> opened(Activity tap, long ms) {
        idle(ms);
        List<Intent> all = new ArrayList<>();
        for (Intent i; (i = shadowOf(tap).getNextStartedActivity()) != null; ) {
            all.add(0, i);
        }
        return all;
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void tappedPushLandsOnItsScreen() {
        startServer();
        signIn("shop", "shop123");

        List<Intent> all = opened(push("{\"body\":{\"title\":\"新订单\"},\"extra\":{\"click_url\":\"daoway://order/openDetail/o1001\"}}"), 500);
        // An order link starts two screens: welcome first, then order details with order_id o1001,
        // the last segment of the link.
        assertEquals(2, all.size());
        assertEquals(WelcomeActivity.class.getName(), screen(all.get(0)));
        assertEquals(OrderDetailsActivity.class.getName(), screen(all.get(1)));
        assertEquals("o1001", all.get(1).getStringExtra("order_id"));

        // A Me-menu link (menu 57 under 55) opens the shop's settings screen.
        all = opened(push("{\"extra\":{\"click_url\":\"daoway://me/openSettings\"}}"), 500);
        assertEquals(PublishActivity.class.getName(), screen(all.get(1)));
        Activity settings = open(all.get(1));
        // The settings screen loads the shop's record asynchronously, so the test waits up to five
        // seconds for the service name field to fill.
        assertTrue(idleUntil(() -> "好家政保洁(朝阳店)".equals(((TextView) settings.findViewById(R.id.publish_edit_service_name)).getText().toString()), 5000));

        Activity tap = push("{\"extra\":{\"f\":\"c1\",\"t\":\"u1\"}}");
        // On a chat payload the push screen finishes itself at once, yet the screens it starts
        // still come through its shadow afterwards.
        assertTrue(tap.isFinishing());
        // The wait is 2500 ms here, not 500, because the chat route's starts arrive later than the
        // link routes'.
        all = opened(tap, 2500);
        assertEquals(MyChatActivity.class.getName(), screen(all.get(1)));
        // The f field becomes the chat's userId; t matched the signed-in account, u1, so the chat
        // opens.
        assertEquals("c1", all.get(1).getStringExtra("userId"));

        // A chat push for another account opens only the welcome screen.
        all = opened(push("{\"extra\":{\"f\":\"c1\",\"t\":\"u2\"}}"), 2500);
        assertEquals(1, all.size());
        assertEquals(WelcomeActivity.class.getName(), screen(all.get(0)));

        // A go_activity body names the screen class itself, and that screen opens after welcome.
        all = opened(push("{\"body\":{\"after_open\":\"go_activity\",\"activity\":\"com.android.activity.AboutActivity\"}}"), 500);
        assertEquals("com.android.activity.AboutActivity", screen(all.get(1)));
    }
}
