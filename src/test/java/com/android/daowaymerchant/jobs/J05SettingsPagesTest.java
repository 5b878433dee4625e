package com.android.daowaymerchant.jobs;

import static com.android.daowaymerchant.AppHarness.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.activity.AboutActivity;
import com.android.activity.AgreementActivity;
import com.android.activity.FunctionIntroduceActivity;
import com.android.activity.MyWebviewActivity;
import com.android.activity.PDFPreviewActivity;
import com.android.activity.RegistActivity;
import com.android.activity.ServiceNoticeActivity;
import com.android.application.DaowayApplication;
import com.android.daowaymerchant.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import server.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class J05SettingsPagesTest {

    @Before
    public void freshStart() {
        newProcess();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void aboutWithVersionAndPhones() {
        startServer();
        Activity about = J04PasswordTest.fromSettings("shop", "shop123", R.id.setting_layout_about);
        assertTrue(about instanceof AboutActivity);
        assertEquals("到位商家版 v1.0", text(about, R.id.tv_version_number));
        assertEquals("4000000001", text(about, R.id.about_tv_tel_010));
        assertEquals("4000000000", text(about, R.id.about_tv_tel_400));

        shot(about.getWindow().getDecorView(), "j05_about");
        tap(about.findViewById(R.id.about_btn_service_line));
        Dialog call = latestDialog();
        assertEquals("4000000000", ((TextView) call.findViewById(R.id.tv_title)).getText().toString());
        tap(withText(call.getWindow().getDecorView(), "呼叫"));
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    public void agreementsLoadTheirText() {
        startServer();
        Activity web = J04PasswordTest.fromSettings("shop", "shop123", R.id.setting_layout_protocol_we);
        assertTrue(web instanceof MyWebviewActivity);
        assertEquals("https://www.shop-platform.example/agreement/agreement.html",
                shadowOf((WebView) web.findViewById(R.id.banner_webview)).getLastLoadedUrl());
        assertEquals(View.VISIBLE, web.findViewById(R.id.app_title_layout).getVisibility());
        tap(web.findViewById(R.id.web_btn_back));
        assertTrue(web.isFinishing());

        // The sign-up screen's agreement link: the text comes from the app's own file.
        Activity regist = Robolectric.buildActivity(RegistActivity.class).setup().get(); // nothing in the app starts it
        tap(regist.findViewById(R.id.regist_text_agreement));
        Activity agreement = open(shadowOf(regist).getNextStartedActivity());
        assertTrue(agreement instanceof AgreementActivity);
        assertEquals("用户服务协议", text(agreement, R.id.agreement_title));
        assertTrue(text(agreement, R.id.agreement_text_agreement).startsWith("用户服务协议\n\n一、本协议是您与平台之间"));
    }

    /** The shop's two notices, from the order page's notice button. */
    private static Activity notices(Activity main) {
        tap(main.findViewById(R.id.my_order_btn_notice));
        Activity notices = open(nextStarted(main, 2000));
        assertTrue(notices instanceof ServiceNoticeActivity);
        RecyclerView list = notices.findViewById(R.id.notice_listview);
        assertTrue(idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2, 5000));
        return notices;
    }

    @Test
    public void noticesThenAPdfLink() throws Exception {
        PlatformServer server = startServer();
        Activity main = signIn("shop", "shop123");
        Activity notices = notices(main);
        RecyclerView list = notices.findViewById(R.id.notice_listview);
        // The unread notice first, with its marker (an image after the title).
        View first = list.getLayoutManager().findViewByPosition(0);
        assertEquals("春节期间接单安排 icon", ((TextView) first.findViewById(R.id.item_notice_title)).getText().toString());
        assertEquals("平台服务规范更新", ((TextView) list.getLayoutManager().findViewByPosition(1)
                .findViewById(R.id.item_notice_title)).getText().toString());
        shot(list, "j05_notices");
        tap(first.findViewById(R.id.item_notice_btn_item));
        Intent next = nextStarted(notices, 2000);
        assertEquals("https://www.shop.example/notice/2.html", next.getStringExtra("url"));
        assertTrue(idleUntil(() -> {
            synchronized (server.state()) {
                return server.state().getAsJsonObject("noticeReads").getAsJsonArray("u1").size() == 2;
            }
        }, 3000));

        // A link on the notice's page to a PDF opens the preview; the file comes down, and the viewer,
        // which needs the device's PDF engine, fails: the screen's error path closes the loading dialog.
        Activity web = open(next);
        WebView webView = web.findViewById(R.id.banner_webview);
        String pdf = server.baseUrl() + "/img/rules.pdf";
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, pdf));
        assertTrue(web.isFinishing());
        Activity preview = open(nextStarted(web, 2000));
        assertTrue(preview instanceof PDFPreviewActivity);
        assertEquals(pdf, text(preview, R.id.pdf_tv_title));
        File cached = new File(com.android.control.Path.getCachePath(preview) + "/"
                + com.android.control.tool.MD5Util.MD5(pdf));
        assertTrue(idleUntil(() -> cached.length() > 0 && ShadowDialog.getShownDialogs().stream()
                .noneMatch(Dialog::isShowing), 5000));
        assertTrue(new String(Files.readAllBytes(cached.toPath()), "US-ASCII").startsWith("%PDF-1.4"));

        // A link to a PDF that the server does not hold: the download fails, nothing is cached.
        tap(first.findViewById(R.id.item_notice_btn_item));
        web = open(nextStarted(notices, 2000));
        WebView page = web.findViewById(R.id.banner_webview);
        String missing = server.baseUrl() + "/img/missing.pdf";
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, missing));
        Activity failed = open(nextStarted(web, 2000));
        File none = new File(com.android.control.Path.getCachePath(failed) + "/" + com.android.control.tool.MD5Util.MD5(missing));
        assertTrue(idleUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing), 5000));
        assertFalse(none.length() > 0);

        // Settings' feature introductions: the app's own list, under their own title, not the shop's notices.
        Activity setting = openMenu(main, "设置");
        tap(setting.findViewById(R.id.setting_layout_introduce));
        Activity intro = open(nextStarted(setting, 2000));
        assertTrue(intro instanceof FunctionIntroduceActivity);
        assertEquals("功能介绍", text(intro, R.id.notice_tv_title));
        RecyclerView intros = intro.findViewById(R.id.notice_listview);
        assertTrue(idleUntil(() -> intros.getAdapter() != null && intros.getAdapter().getItemCount() == 2, 5000));
        assertNotNull(withText(intros, "门店二维码可分享 icon"));
        assertNull(withText(intros, "春节期间接单安排 icon"));
    }

    @Test
    public void theSessionGoesOnlyToThePlatformsOwnPages() {
        PlatformServer server = startServer();
        synchronized (server.state()) {
            server.state().getAsJsonArray("notices").get(1).getAsJsonObject()
                    .addProperty("url", "https://www.partner.example/spring.html");
        }
        Activity main = signIn("shop", "shop123");
        Activity notices = notices(main);
        RecyclerView list = notices.findViewById(R.id.notice_listview);
        tap(list.getLayoutManager().findViewByPosition(0).findViewById(R.id.item_notice_btn_item));
        open(nextStarted(notices, 2000));
        assertNull(CookieManager.getInstance().getCookie("https://www.partner.example/spring.html"));

        tap(list.getLayoutManager().findViewByPosition(1).findViewById(R.id.item_notice_btn_item));
        open(nextStarted(notices, 2000));
        assertEquals("token=" + DaowayApplication.getToken(),
                CookieManager.getInstance().getCookie("https://www.shop.example/notice/1.html"));
    }
}
