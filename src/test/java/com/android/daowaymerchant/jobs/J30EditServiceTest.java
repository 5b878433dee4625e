/*
 * Robolectric tests that start a local platform server, sign in as the shop account and open the
 * service publishing screen. They drive its fields, dialogs and item editors, then check what the
 * server's JSON state holds. setUp starts a fresh server for each test and tearDown stops it, so
 * one test's saves never reach another. Server state is read under a lock on the state object and
 * deep-copied, so assertions see a snapshot the app's later requests cannot change. The price
 * editor, description picture cells and view settling come from J31PriceItemTest and TechScreens
 * helpers.
 */
package com.android.daowaymerchant.jobs;

import static com.android.daowaymerchant.AppHarness.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.android.activity.MyServiceDetialActivity;
import com.android.bean.Price;
import com.android.daowaymerchant.AppHarness;
import com.android.daowaymerchant.R;
import com.google.gson.JsonObject;
import com.hjq.gson.factory.GsonFactory;

import kankan.wheel.widget.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class J30EditServiceTest {
    private PlatformServer server;
    /**
     * Screen returned by signing in; menus and the technician profile are opened from it.
     */
    private Activity main;
    /**
     * The service publishing screen opened in setUp; type() and most taps act on it.
     */
    private Activity publish;

    @Before
    public void setUp() {
        server = startServer();
        main = signIn("shop", "shop123");
        publish = openMenu(main, "服务发布");
        idle(3000); // the screen refills itself from the server's record and chat hosting state
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Snapshot of the first service record, deep-copied inside the lock. Fields the app never sent
     * stay absent, which the hosting test checks with has().
     */
    private JsonObject shop() {
        synchronized (server.state()) {
            return server.state().getAsJsonArray("services").get(0).getAsJsonObject().deepCopy();
        }
    }

    /**
     * Only reaches views of the publishing screen. The item editor and the description screen call
     * AppHarness.type directly because their views belong to other activities.
     */
    private void type(int id, String text) {
        AppHarness.type(publish.findViewById(id), text);
    }

    /** Closes the app's message dialog with its button. */
    private static void gotIt() {
        tap(withText(latestDialog().getWindow().getDecorView(), "我知道了"));
    }

    /**
     * Flattened text of the newest dialog's view tree, matched with contains(). Unlike J31's
     * version it does not wait first, so callers poll it with idleUntil when the dialog follows a
     * server request.
     */
    private String dialogText() {
        return tree(latestDialog().getWindow().getDecorView());
    }

    @Test
    public void editedFieldsAreSaved() {
        type(R.id.publish_edit_service_name, "好家政保洁(望京店)");
        type(R.id.shop_set_tv_service_tel, "01069999999");
        type(R.id.shop_set_tv_service_chat_nick, "好家政小助手");
        shot(publish.getWindow().getDecorView(), "j30_publish");
        tap(publish.findViewById(R.id.publish_save));
        // idleUntil only polls for up to 5000 ms; the assertEquals after it is what fails the test
        // if the toast never appeared.
        idleUntil(() -> "保存成功".equals(toastText()), 5000);
        assertEquals("保存成功", toastText());
        assertEquals("好家政保洁(望京店)", shop().get("title").getAsString());
        assertEquals("01069999999", shop().get("phone").getAsString());
        idle(1200);
        assertTrue(publish.isFinishing());
        Activity again = openMenu(main, "服务发布"); // reloaded from the server: the nickname kept
        idle(3000);
        assertEquals("好家政小助手", ((TextView) again.findViewById(R.id.shop_set_tv_service_chat_nick)).getText().toString());
    }

    @Test
    public void emptyNameRefusedAndLeavingAsksFirst() {
        type(R.id.publish_edit_service_name, "");
        tap(publish.findViewById(R.id.publish_save));
        idleUntil(() -> dialogText().contains("请填写服务名称"), 3000);
        assertTrue(dialogText().contains("请填写服务名称"));
        gotIt();
        tap(publish.findViewById(R.id.publish_btn_back));
        assertTrue(dialogText().contains("当前修改尚未保存，确定离开此页面？"));
        tap(withText(latestDialog().getWindow().getDecorView(), "取消"));
        assertFalse(publish.isFinishing());
        tap(publish.findViewById(R.id.publish_btn_back));
        tap(withText(latestDialog().getWindow().getDecorView(), "确定离开"));
        assertTrue(publish.isFinishing());
        assertEquals(456, shadowOf(publish).getResultCode());
        assertEquals("好家政保洁(朝阳店)", shop().get("title").getAsString());
    }

    @Test
    public void orderTypeLeftUnsavedIsNotTakenUp() {
        tap(publish.findViewById(R.id.shop_set_tv_order_type));
        View types = latestDialog().getWindow().getDecorView();
        tap(types.findViewById(R.id.ols_set_layout_2)); // 技师抢单+商家指派
        tap(types.findViewById(R.id.ahead_hours_dialog_btn_confirm));
        tap(publish.findViewById(R.id.publish_btn_back));
        tap(withText(latestDialog().getWindow().getDecorView(), "确定离开"));
        assertTrue(publish.isFinishing());

        // Still 商家指派: a technician's profile shows no row for taking orders by grabbing.
        Activity info = TechScreens.profile(main, "张阿姨");
        assertEquals(View.GONE, info.findViewById(R.id.tech_info_btn_order).getVisibility());
    }

    @Test
    public void buyingChatHostingIsRefusedUnpaid() {
        // The checkbox starts selected from the server's hosting state. Turning it off and on
        // again, with hosting never paid, opens a purchase offer. The 30-day trial then fails on
        // balance, so the box stays off and the service record never gains isImTrusteeship.
        View box = publish.findViewById(R.id.shop_set_open_trustee_checkbox);
        tap(box); // hosting on -> off
        assertFalse(box.isSelected());
        tap(box); // never paid: asks to buy
        tap(withText(latestDialog().getWindow().getDecorView(), "先开30天试试"));
        idleUntil(() -> dialogText().contains("账户余额不足"), 3000);
        assertTrue(dialogText().contains("账户余额不足，支付未完成"));
        assertFalse(box.isSelected());
        assertFalse(shop().has("isImTrusteeship"));
    }

    /** The item editor, built with the extras its code reads (nothing in the app starts it): edit mode and price p1. */
    private Activity openItemEditor() {
        JsonObject p1;
        synchronized (server.state()) {
            p1 = server.state().getAsJsonArray("prices").get(0).getAsJsonObject().deepCopy();
        }
        Price price = GsonFactory.getSingletonGson().fromJson(p1, Price.class);
        Intent intent = new Intent(publish, MyServiceDetialActivity.class)
                .putExtra("type", MyServiceDetialActivity.typeEdit).putExtra("price", price);
        Activity editor = open(intent);
        idle(2000);
        return editor;
    }

    /** Taps a picker row, turns the wheel to the given item, confirms and hands the choice back. */
    private void pick(Activity editor, int row, int item) {
        tap(editor.findViewById(row));
        Intent request = nextStarted(editor, 3000);
        Activity wheel = open(request);
        reach(wheel.findViewById(R.id.price_wheel_price));
        ((WheelView) wheel.findViewById(R.id.price_wheel_price)).setCurrentItem(item); // the wheel turned
        tap(wheel.findViewById(R.id.price_btn_finish));
        assertTrue(wheel.isFinishing());
        shadowOf(editor).receiveResult(request, Activity.RESULT_OK, shadowOf(wheel).getResultIntent());
    }

    @Test
    public void itemEditedWithWheelPickedCategoryIsSaved() {
        Activity editor = openItemEditor();
        assertEquals("日常保洁", ((TextView) editor.findViewById(R.id.goods_edit_et_name)).getText().toString());
        pick(editor, R.id.goods_edit_category_layout, 1);
        assertEquals("专项清洁", ((TextView) editor.findViewById(R.id.goods_edit_tv_category)).getText().toString());
        pick(editor, R.id.goods_edit_chooseUnit_layout, 2);
        AppHarness.type(editor.findViewById(R.id.goods_edit_et_name), "全屋日常保洁");
        shot(editor.getWindow().getDecorView(), "j30_item_editor");
        tap(editor.findViewById(R.id.goods_edit_btn_save));
        idleUntil(() -> "修改成功".equals(toastText()), 5000);
        assertEquals("修改成功", toastText());
        JsonObject p1 = null;
        synchronized (server.state()) {
            // Keeps the last element whose id is p1, so the lookup does not depend on where p1
            // sits in the list.
            for (com.google.gson.JsonElement e : server.state().getAsJsonArray("prices")) {
                p1 = "p1".equals(e.getAsJsonObject().get("id").getAsString()) ? e.getAsJsonObject() : p1;
            }
        }
        assertEquals("全屋日常保洁", p1.get("name").getAsString());
        assertEquals("专项清洁", p1.get("categoryName").getAsString());
        assertEquals("sc2", p1.get("categoryId").getAsString());
        assertEquals("平米", p1.get("unit").getAsString());
        idle(1200);
        assertTrue(editor.isFinishing());
    }

    @Test
    public void itemEditorRefusesShortNameAndAsksForSubCategories() {
        synchronized (server.state()) {
            server.state().getAsJsonArray("services").get(0).getAsJsonObject().remove("subCategories");
        }
        Activity editor = openItemEditor();
        tap(editor.findViewById(R.id.goods_edit_category_layout));
        idleUntil(() -> latestDialog() != null && dialogText().contains("请到后台添加分类"), 3000);
        assertTrue(dialogText().contains("请到后台添加分类"));
        assertNull(shadowOf(editor).getNextStartedActivity());
        gotIt();
        AppHarness.type(editor.findViewById(R.id.goods_edit_et_name), "洁");
        tap(editor.findViewById(R.id.goods_edit_btn_save));
        assertEquals("服务项目名称长度必须为2-15个字", toastText());
    }

    @Test
    public void descriptionWithPictureIsSaved() {
        Activity edit = J31PriceItemTest.openPriceEditor(main);
        tap(edit.findViewById(R.id.price_info_btn_desc_layout));
        Intent request = nextStarted(edit, 2000);
        Activity desc = open(request);
        TechScreens.settle();
        J31PriceItemTest.descPictures(desc);
        TextView text = desc.findViewById(R.id.price_desc_et_desc);
        shot(desc.getWindow().getDecorView(), "j30_desc");
        AppHarness.type(text, "");
        tap(desc.findViewById(R.id.price_desc_btn_save));
        assertTrue(idleUntil(() -> latestDialog() != null && dialogText().contains("请填写服务描述"), 3000));
        gotIt();

        tap(desc.findViewById(R.id.price_desc_btn_example)); // the category's sample descriptions
        TechScreens.settle();
        View sample = latestDialog().getWindow().getDecorView();
        assertNotNull(withText(sample, "新房装修后全面清洁"));
        shot(sample, "j30_desc_sample");
        tap(sample.findViewById(R.id.example_btn_use));
        J31PriceItemTest.descPictures(desc);
        assertEquals("新房装修后全面清洁", text.getText().toString());
        AppHarness.type(text, "新房装修后全面清洁，自带工具");

        // The media permission is granted just before the add cell is tapped, so the picture pick
        // that follows can proceed.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        java.util.List<View> cells = J31PriceItemTest.descPictures(desc);
        // The last cell is the add cell, not a picture.
        tap(cells.get(cells.size() - 1));
        TechScreens.pick(desc);
        TechScreens.settle();
        tap(desc.findViewById(R.id.price_desc_btn_save));
        idleUntil(() -> "保存成功".equals(toastText()), 5000);
        JsonObject p1 = price("p1");
        assertEquals("新房装修后全面清洁，自带工具", p1.get("description").getAsString());
        assertEquals(2, p1.getAsJsonArray("imgs").size());
        assertTrue(idleUntil(desc::isFinishing, 2000));

        // Hands the description screen's result code back with no data, so the price editor runs
        // its result handling before the screen is opened again.
        shadowOf(edit).receiveResult(request, shadowOf(desc).getResultCode(), null);
        TechScreens.settle();
        tap(edit.findViewById(R.id.price_info_btn_desc_layout));
        Activity again = open(nextStarted(edit, 2000));
        TechScreens.settle();
        assertEquals(3, J31PriceItemTest.descPictures(again).size());
        assertEquals("新房装修后全面清洁，自带工具", ((TextView) again.findViewById(R.id.price_desc_et_desc)).getText().toString());
    }

    /**
     * Deep copy of the price record with this id, or null when none matches; callers then fail on
     * the null when they read a field.
     */
    private JsonObject price(String id) {
        synchronized (server.state()) {
            for (com.google.gson.JsonElement e : server.state().getAsJsonArray("prices")) {
                if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                    return e.getAsJsonObject().deepCopy();
                }
            }
        }
        return null;
    }
}
