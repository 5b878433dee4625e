package com.android.daowaymerchant.jobs;

import static com.android.daowaymerchant.AppHarness.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.android.activity.ShopApplyLogActivity;
import com.android.daowaymerchant.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class J34ShopRecordsTest {
    private PlatformServer server;
    private Activity main;

    @Before
    public void setUp() {
        server = startServer();
        main = signIn("shop", "shop123");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String screen(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(0, 0);
        root.layout(0, 0, 1080, 1920);
        return tree(root);
    }

    @Test
    public void auditLogFromSettings() {
        main.findViewById(R.id.main_btn_tab_5).performClick();
        idleUntil(() -> withText(main.getWindow().getDecorView(), "设置") != null, 5000);
        ((View) withText(main.getWindow().getDecorView(), "设置").getParent()).findViewById(R.id.me_menu_item_layout).performClick();
        Activity settings = open(nextStarted(main, 2000));
        settings.findViewById(R.id.setting_layout_audit_log).performClick();
        Activity audit = open(nextStarted(settings, 2000));
        idleUntil(() -> screen(audit).contains("审核未通过"), 3000);
        String shown = screen(audit);
        assertTrue(shown, shown.contains("营业执照照片不清晰"));
        assertTrue(shown.indexOf("审核通过") < shown.indexOf("审核未通过")); // newest first
    }

    @Test
    public void purchaseLogPage() {
        Activity log = open(new Intent(main, ShopApplyLogActivity.class));
        android.widget.ListView list = log.findViewById(R.id.apply_log_recyclerview);
        StringBuilder rows = new StringBuilder();
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2, 3000);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.append(tree(list.getAdapter().getView(i, null, list)));
        }
        String shown = rows.toString();
        assertTrue(shown, shown.contains("夜间托管30天"));
        assertTrue(shown.contains("￥600"));
        assertTrue(shown.contains("账户余额支付"));
        assertTrue(shown.contains("支付宝支付"));
    }
}
