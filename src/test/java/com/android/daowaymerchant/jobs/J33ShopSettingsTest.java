package com.android.daowaymerchant.jobs;

import static com.android.daowaymerchant.AppHarness.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.android.activity.MyShopSettingActivity;
import com.android.activity.TechImGreetingActivity;
import com.android.daowaymerchant.R;
import com.google.gson.JsonObject;

import kankan.wheel.widget.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class J33ShopSettingsTest {
    private PlatformServer server;
    private Activity main;
    private Activity settings;

    @Before
    public void setUp() {
        server = startServer();
        main = signIn("shop", "shop123");
        settings = open(new Intent(main, MyShopSettingActivity.class));
        idleUntil(() -> text(settings, R.id.shop_set_tv_ahead_time).endsWith("小时"), 5000);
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

    private String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The setting's text once it shows expected (the screen reloads the shop after each edit). */
    private String shown(int id, String expected) {
        idleUntil(() -> expected.equals(text(settings, id)), 3000);
        return text(settings, id);
    }

    private String dialogText() {
        idle(300); // the app's message dialogs open 200 ms late
        return tree(latestDialog().getWindow().getDecorView());
    }

    /** Opens the setting row's screen, runs the edit, saves with saveId and hands the result back. */
    private Activity edit(int rowId, java.util.function.Consumer<Activity> change, int saveId) {
        settings.findViewById(rowId).performClick();
        Intent intent = nextStarted(settings, 1000);
        Activity screen = open(intent);
        change.accept(screen);
        screen.findViewById(saveId).performClick();
        idleUntil(screen::isFinishing, 5000);
        shadowOf(settings).receiveResult(intent, shadowOf(screen).getResultCode(), null);
        idle(500);
        return screen;
    }

    @Test
    public void settingsAreSavedAndShownAgain() {
        assertEquals("01060000001", shown(R.id.shop_set_tv_service_tel, "01060000001"));
        edit(R.id.shop_set_layout_service_tel, s -> ((TextView) s.findViewById(R.id.service_tel_et)).setText("01061111111"),
                R.id.service_tel_save);
        assertEquals("01061111111", shop().get("phone").getAsString());
        assertEquals("01061111111", shown(R.id.shop_set_tv_service_tel, "01061111111"));

        edit(R.id.shop_set_layout_ahead_time, s -> {
            assertEquals("2", text(s, R.id.ahead_time_et));
            ((TextView) s.findViewById(R.id.ahead_time_et)).setText("5");
        }, R.id.ahead_time_save);
        assertEquals(5.0, shop().get("aheadHours").getAsDouble(), 0);
        assertEquals("5 小时", shown(R.id.shop_set_tv_ahead_time, "5 小时"));

        edit(R.id.shop_set_layout_shop_holiday, s -> {
            ((CheckBox) s.findViewById(R.id.shop_holiday_checkbox)).setChecked(true);
            ((TextView) s.findViewById(R.id.shop_holiday_tv_start_time)).setText("2027-02-01");
            ((TextView) s.findViewById(R.id.shop_holiday_tv_end_time)).setText("2027-02-07");
        }, R.id.shop_holiday_save);
        assertTrue(shop().get("endVacationTime").getAsLong() > shop().get("startVacationTime").getAsLong());
        assertEquals("已设置", shown(R.id.shop_set_tv_holiday, "已设置"));

        edit(R.id.shop_set_layout_set_time, s -> {
            assertEquals("08:00", text(s, R.id.time_text_start));
            ((WheelView) s.findViewById(R.id.time_wheel_start_hour)).setCurrentItem(9);
            ((WheelView) s.findViewById(R.id.time_wheel_start_minute)).setCurrentItem(30);
        }, R.id.time_btn_save);
        assertEquals("09:30", shop().get("startTime").getAsString());
        assertEquals("09:30 - 20:00", shown(R.id.shop_set_text_time, "09:30 - 20:00"));

        edit(R.id.shop_set_tv_announcement, s -> {
            ((TextView) s.findViewById(R.id.announcement_et)).setText("春节照常营业");
            sleep();
        }, R.id.announcement_save);
        assertEquals("春节照常营业", shop().get("note").getAsString());
        assertEquals("春节照常营业", shown(R.id.shop_set_tv_announcement, "春节照常营业"));
    }

    @Test
    public void minimumFeeFromTheServicePage() {
        Activity publish = openMenu(main, "服务发布");
        idle(3000);
        publish.findViewById(R.id.shop_set_layout_shop_setting).performClick();
        Intent intent = nextStarted(publish, 1000);
        Activity fee = open(intent);
        ((CheckBox) fee.findViewById(R.id.ship_fee_checkbox1)).setChecked(true);
        ((TextView) fee.findViewById(R.id.ship_fee_input_et1)).setText("30");
        fee.findViewById(R.id.ship_fee_btn_save).performClick();
        shadowOf(publish).receiveResult(intent, shadowOf(fee).getResultCode(), shadowOf(fee).getResultIntent());
        idleUntil(() -> shop().has("minBuyPrice") && shop().get("minBuyPrice").getAsDouble() == 30, 3000);
        assertEquals(30.0, shop().get("minBuyPrice").getAsDouble(), 0);

        sleep();
        publish.findViewById(R.id.shop_set_layout_shop_setting).performClick();
        Activity again = open(nextStarted(publish, 1000));
        assertTrue(((CheckBox) again.findViewById(R.id.ship_fee_checkbox1)).isChecked());
        assertEquals("30", text(again, R.id.ship_fee_input_et1));
    }

    @Test
    public void outOfRangeValuesAreRefused() {
        settings.findViewById(R.id.shop_set_layout_ahead_time).performClick();
        Activity ahead = open(nextStarted(settings, 1000));
        ((TextView) ahead.findViewById(R.id.ahead_time_et)).setText("73");
        ahead.findViewById(R.id.ahead_time_save).performClick();
        assertTrue(dialogText().contains("输入内容超出范围!"));

        settings.findViewById(R.id.shop_set_layout_shop_holiday).performClick();
        Activity holiday = open(nextStarted(settings, 1000));
        ((CheckBox) holiday.findViewById(R.id.shop_holiday_checkbox)).setChecked(true);
        holiday.findViewById(R.id.shop_holiday_save).performClick();
        assertTrue(dialogText().contains("请选择开始时间！"));
        ((TextView) holiday.findViewById(R.id.shop_holiday_tv_start_time)).setText("2027-02-07");
        ((TextView) holiday.findViewById(R.id.shop_holiday_tv_end_time)).setText("2027-02-01");
        holiday.findViewById(R.id.shop_holiday_save).performClick();
        assertTrue(dialogText().contains("开始时间要早于结束时间！"));

        sleep();
        settings.findViewById(R.id.shop_set_tv_announcement).performClick();
        Activity announcement = open(nextStarted(settings, 1000));
        ((TextView) announcement.findViewById(R.id.announcement_et)).setText("   ");
        sleep();
        announcement.findViewById(R.id.announcement_save).performClick();
        assertTrue(dialogText().contains("请输入内容后保存！"));
        idle(500);
        assertEquals(2.0, shop().get("aheadHours").getAsDouble(), 0);
        assertFalse(shop().has("startVacationTime"));
    }

    @Test
    public void chatGreetingIsSaved() {
        Activity greeting = open(new Intent(main, TechImGreetingActivity.class));
        idleUntil(() -> text(greeting, R.id.tig_et_input).length() > 0, 3000);
        assertEquals("您好，欢迎光临好家政", text(greeting, R.id.tig_et_input));
        ((TextView) greeting.findViewById(R.id.tig_et_input)).setText("您好，请问需要什么服务？");
        greeting.findViewById(R.id.tig_btn_save).performClick();
        idleUntil(() -> "保存成功".equals(toastText()), 5000);
        assertEquals("您好，请问需要什么服务？", shop().get("greeting").getAsString());
    }

    @Test
    public void pausingTheShopFromMyPage() {
        main.findViewById(R.id.main_btn_tab_5).performClick();
        idleUntil(() -> withText(main.getWindow().getDecorView(), "已上线") != null, 5000);
        sleep(); // the app drops taps closer than 300 ms of wall-clock time
        withText(main.getWindow().getDecorView(), "已上线").performClick();
        idle(300);
        sleep();
        withText(main.getWindow().getDecorView(), "暂停").performClick();
        assertTrue(dialogText().contains("您确定要暂停本店铺吗？"));
        withText(latestDialog().getWindow().getDecorView(), "确定").performClick();
        idleUntil(() -> "2".equals(shop().get("statusId").getAsString()), 3000);
        assertEquals("已暂停", shop().get("statusDesc").getAsString());
        assertEquals(main.getString(R.string.myshop_text_shop_status_pause),
                text(main, R.id.my_shop_btn_shop_status_text_1));
    }

    /** Me tab -> 预约管理: the busy days and slots screen with the server's next 7 days. */
    private Activity busyScreen() {
        return openMenu(main, "预约管理");
    }

    /** Lays the screen out (so the lists bind their rows) and taps the row showing text. */
    private static void tapCell(Activity a, String text) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        sleep();
        View cell = withText(root, text);
        assertNotNull(tree(root), cell);
        while (!cell.hasOnClickListeners()) {
            cell = (View) cell.getParent();
        }
        cell.performClick();
        idle(500);
    }

    private java.util.List<String> busyTimes() {
        JsonObject shop = shop();
        java.util.List<String> out = new java.util.ArrayList<>();
        if (shop.has("busyTimes")) {
            shop.getAsJsonArray("busyTimes").forEach(e -> out.add(e.getAsString()));
        }
        return out;
    }

    @Test
    public void busyDaysAndSlots() {
        settings.finish();
        Activity busy = busyScreen();
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA);
        java.util.Calendar c = java.util.Calendar.getInstance();
        String today = day.format(c.getTime());
        c.add(java.util.Calendar.DATE, 1);
        String tomorrow = day.format(c.getTime());

        tapCell(busy, "09:00");
        assertEquals(java.util.List.of(today + " 09:00"), busyTimes());
        tapCell(busy, "全部"); // the whole day (12 hours 08:00-20:00) off, then back
        assertEquals(12, busyTimes().size());
        tapCell(busy, "全部");
        assertEquals(java.util.List.of(), busyTimes());

        tapCell(busy, "明天\r\n" + tomorrow.substring(5));
        tapCell(busy, "10:00");
        assertEquals(java.util.List.of(tomorrow + " 10:00"), busyTimes());
        busy.findViewById(R.id.select_buy_time_btn_save).performClick();
        assertTrue(busy.isFinishing());

        // Opened again, the slot shows as taken: tapping it gives it back.
        Activity again = busyScreen();
        tapCell(again, "明天\r\n" + tomorrow.substring(5));
        assertTrue(withText(again.getWindow().getDecorView(), "10:00").isSelected());
        tapCell(again, "10:00");
        assertEquals(java.util.List.of(), busyTimes());
    }

    private static void sleep() {
        try {
            Thread.sleep(350);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
