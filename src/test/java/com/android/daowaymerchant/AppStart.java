/*
 * Drives the app from its launcher screen to a signed-in main screen under Robolectric, printing
 * each screen's view tree on the way. The server is started first so the screens' requests get
 * answers. Each next screen is opened from the intent the previous one started, and the consent
 * dialog is agreed to before the form is filled. The credentials come from the user and password
 * system properties, with defaults.
 */
package com.android.daowaymerchant;

import static com.android.daowaymerchant.AppHarness.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.android.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.PlatformServer;

/**
 * The app's start (see README): under Robolectric, with the stand-in server on 127.0.0.1, it opens the
 * launcher screen and prints each screen it reaches as a user goes on: welcome, sign-in with the privacy
 * consent, then the data file's account signed in. Not one of the tests: run it with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        PlatformServer server = startServer();
        System.out.println("stand-in server: " + server.baseUrl());
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        show(welcome);
        // Waits up to five seconds for the welcome screen to start its successor. That intent is
        // opened, rather than building a screen, so the run follows the app's own choice.
        Intent next = nextStarted(welcome, 5000);
        Activity login = open(next);
        show(login);
        // On a fresh start the consent dialog shows over sign-in. It is printed and agreed to only
        // when it is showing, so a run where it was already accepted goes straight on.
        Dialog consent = latestDialog();
        if (consent != null && consent.isShowing()) {
            System.out.println("== dialog\n" + tree(consent.getWindow().getDecorView()));
            tap(withText(consent.getWindow().getDecorView(), "同意"));
        }
        String name = System.getProperty("user", "shop");
        String password = System.getProperty("password", "shop123");
        System.out.println("-- signing in as " + name);
        type(login.findViewById(R.id.login_edit_user_name), name);
        type(login.findViewById(R.id.login_edit_password), password);
        tap(login.findViewById(R.id.login_iv_checkbox));
        tap(login.findViewById(R.id.login_btn_login));
        // Sign-in gets up to ten seconds. A null intent means no screen was started, so whatever
        // dialog is showing is printed instead and the run ends there.
        next = nextStarted(login, 10000);
        if (next == null) {
            Dialog shown = latestDialog();
            System.out.println("no next screen; " + (shown != null && shown.isShowing()
                    ? "dialog:\n" + tree(shown.getWindow().getDecorView()) : "no dialog"));
            return;
        }
        Activity main = open(next);
        // Idles two seconds so the main screen's first loads can fill its views before its tree is
        // printed.
        idle(2000);
        show(main);
        server.stop();
    }

    private static void show(Activity activity) {
        System.out.println("== " + activity.getClass().getName());
        System.out.println(tree(activity.getWindow().getDecorView()));
    }
}
