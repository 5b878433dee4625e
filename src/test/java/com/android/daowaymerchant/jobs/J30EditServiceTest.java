package com.android.daowaymerchant.jobs;

import static com.android.daowaymerchant.AppHarness.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.android.daowaymerchant.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class J30EditServiceTest {
    private PlatformServer server;
    private Activity publish;

    @Before
    public void setUp() {
        server = startServer();
        Activity main = signIn("shop", "shop123");
        main.findViewById(R.id.main_btn_tab_5).performClick();
        idleUntil(() -> withText(main.getWindow().getDecorView(), "服务发布") != null, 5000);
        ((View) withText(main.getWindow().getDecorView(), "服务发布").getParent()).findViewById(R.id.me_menu_item_layout).performClick();
        publish = open(nextStarted(main, 2000));
        idle(3000); // the screen refills itself from the server's record and chat hosting state
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private JsonObject shop() {
        synchronized (server.state()) {
            return server.state().getAsJsonArray("services").get(0).getAsJsonObject().deepCopy();
        }
    }

    private void type(int id, String text) {
        ((TextView) publish.findViewById(id)).setText(text);
    }

    private String dialogText() {
        return tree(latestDialog().getWindow().getDecorView());
    }

    @Test
    public void editedFieldsAreSaved() {
        type(R.id.publish_edit_service_name, "好家政保洁(望京店)");
        type(R.id.shop_set_tv_service_tel, "01069999999");
        publish.findViewById(R.id.publish_save).performClick();
        idleUntil(() -> "保存成功".equals(toastText()), 5000);
        assertEquals("保存成功", toastText());
        assertEquals("好家政保洁(望京店)", shop().get("title").getAsString());
        assertEquals("01069999999", shop().get("phone").getAsString());
        idle(1200);
        assertTrue(publish.isFinishing());
    }

    @Test
    public void emptyNameRefusedAndLeavingAsksFirst() {
        type(R.id.publish_edit_service_name, "");
        publish.findViewById(R.id.publish_save).performClick();
        idleUntil(() -> dialogText().contains("请填写服务名称"), 3000);
        assertTrue(dialogText().contains("请填写服务名称"));
        latestDialog().dismiss();
        publish.findViewById(R.id.publish_btn_back).performClick();
        assertTrue(dialogText().contains("当前修改尚未保存，确定离开此页面？"));
        withText(latestDialog().getWindow().getDecorView(), "取消").performClick();
        assertFalse(publish.isFinishing());
        publish.findViewById(R.id.publish_btn_back).performClick();
        withText(latestDialog().getWindow().getDecorView(), "确定离开").performClick();
        assertTrue(publish.isFinishing());
        assertEquals(456, shadowOf(publish).getResultCode());
        assertEquals("好家政保洁(朝阳店)", shop().get("title").getAsString());
    }

    @Test
    public void buyingChatHostingIsRefusedUnpaid() {
        View box = publish.findViewById(R.id.shop_set_open_trustee_checkbox);
        box.performClick(); // hosting on -> off
        assertFalse(box.isSelected());
        box.performClick(); // never paid: asks to buy
        withText(latestDialog().getWindow().getDecorView(), "先开30天试试").performClick();
        idleUntil(() -> dialogText().contains("账户余额不足"), 3000);
        assertTrue(dialogText().contains("账户余额不足，支付未完成"));
        assertFalse(box.isSelected());
        assertFalse(shop().has("isImTrusteeship"));
    }
}
