/*
 * Robolectric tests of the shop settings screens, each run against a fresh PlatformServer. setUp
 * signs in, opens MyShopSettingActivity and waits until the lead-time row ends in 小时, which is
 * taken as the sign that the shop has loaded. Most edits go through edit(), which opens a row's
 * screen, applies the change, saves and hands the result back to the settings screen so that it
 * reloads. shop() then reads the server's copy of the first service to check what was stored, and
 * shown() waits for the screen to display it. Other tests cover the minimum fee, refused values,
 * the chat greeting, pausing the shop and the busy-time slots.
 */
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
    /**
     * main is the screen that signIn returns and the root for tab and menu navigation. settings is
     * the shop settings screen that setUp opens on top of it.
     */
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

    /**
     * Snapshot of the first entry of services, deep-copied while holding the lock on the state
     * object, so later server changes cannot alter what a test asserts on.
     */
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
        // If the text never matches within the wait, the current text is still returned, so the
        // assertEquals that follows reports what was actually shown.
        idleUntil(() -> expected.equals(text(settings, id)), 3000);
        return text(settings, id);
    }

    private String dialogText() {
        idle(300); // the app's message dialogs open 200 ms late
        return tree(latestDialog().getWindow().getDecorView());
    }

    private static void gotIt() {
        tap(withText(latestDialog().getWindow().getDecorView(), "我知道了"));
    }

    /** Taps a date row, turns the date dialog's wheels to the day and confirms. */
    private static void pickDay(Activity a, int rowId, int year, int month, int day) {
        tap(a.findViewById(rowId));
        View d = TechScreens.shownWith(R.id.dialog_select_time_btn_ok);
        // The year wheel is reached before the wheels are turned. Year items count from 2000,
        // while months and days count from 1, so year - 2000, month - 1 and day - 1 are the item
        // indices; January, for example, is month item 0.
        reach(d.findViewById(R.id.time_wheel_year));
        ((WheelView) d.findViewById(R.id.time_wheel_year)).setCurrentItem(year - 2000); // the wheels turned
        ((WheelView) d.findViewById(R.id.time_wheel_month)).setCurrentItem(month - 1);
        ((WheelView) d.findViewById(R.id.time_wheel_day)).setCurrentItem(day - 1);
        tap(d.findViewById(R.id.dialog_select_time_btn_ok));
    }

    /** Opens the setting row's screen, runs the edit, saves with saveId and hands the result back. */
    private Activity edit(int rowId, java.util.function.Consumer<Activity> change, int saveId) {
        tap(settings.findViewById(rowId));
        // The intent is kept so that the same request can be answered through receiveResult once
        // the screen finishes.
        Intent intent = nextStarted(settings, 1000);
        Activity screen = open(intent);
        change.accept(screen);
        // Each shot is named after the edit screen's class, so every edit leaves its own picture.
        shot(screen.getWindow().getDecorView(), "j33_" + screen.getClass().getSimpleName());
        tap(screen.findViewById(saveId));
        idleUntil(screen::isFinishing, 5000);
        // The edit screen's result code, with no data, is delivered to settings as the answer to
        // intent. The idle that follows gives settings time to reload the shop.
        shadowOf(settings).receiveResult(intent, shadowOf(screen).getResultCode(), null);
        idle(500);
        return screen;
    }

    @Test
    public void settingsAreSavedAndShownAgain() {
        assertEquals("01060000001", shown(R.id.shop_set_tv_service_tel, "01060000001"));
        shot(settings.getWindow().getDecorView(), "j33_settings");
        edit(R.id.shop_set_layout_service_tel, s -> type(s.findViewById(R.id.service_tel_et), "01061111111"),
                R.id.service_tel_save);
        // The server is checked before the screen: the new number must reach the first service's
        // phone field.
        assertEquals("01061111111", shop().get("phone").getAsString());
        assertEquals("01061111111", shown(R.id.shop_set_tv_service_tel, "01061111111"));

        edit(R.id.shop_set_layout_ahead_time, s -> {
            // The lead-time field opens with the stored value of 2 hours before 5 is typed.
            assertEquals("2", text(s, R.id.ahead_time_et));
            type(s.findViewById(R.id.ahead_time_et), "5");
        }, R.id.ahead_time_save);
        assertEquals(5.0, shop().get("aheadHours").getAsDouble(), 0);
        assertEquals("5 小时", shown(R.id.shop_set_tv_ahead_time, "5 小时"));

        edit(R.id.shop_set_layout_shop_holiday, s -> {
            // Ticking the checkbox turns the holiday on, and then the start and end days are
            // picked with the end after the start.
            tap(s.findViewById(R.id.shop_holiday_checkbox));
            pickDay(s, R.id.shop_holiday_btn_start_time, 2027, 2, 1);
            pickDay(s, R.id.shop_holiday_btn_end_time, 2027, 2, 7);
        }, R.id.shop_holiday_save);
        // Only the order of the stored times is checked: the end must come after the start.
        assertTrue(shop().get("endVacationTime").getAsLong() > shop().get("startVacationTime").getAsLong());
        assertEquals("已设置", shown(R.id.shop_set_tv_holiday, "已设置"));

        edit(R.id.shop_set_layout_set_time, s -> {
            assertEquals("08:00", text(s, R.id.time_text_start));
            // Hour item 9 and minute item 30 are read back as 09:30, which the server stores as
            // startTime while the end, 20:00, stays unchanged.
            reach(s.findViewById(R.id.time_wheel_start_hour));
            ((WheelView) s.findViewById(R.id.time_wheel_start_hour)).setCurrentItem(9); // the wheels turned
            ((WheelView) s.findViewById(R.id.time_wheel_start_minute)).setCurrentItem(30);
        }, R.id.time_btn_save);
        assertEquals("09:30", shop().get("startTime").getAsString());
        assertEquals("09:30 - 20:00", shown(R.id.shop_set_text_time, "09:30 - 20:00"));

        edit(R.id.shop_set_tv_announcement, s -> {
            type(s.findViewById(R.id.announcement_et), "春节照常营业");
        }, R.id.announcement_save);
        assertEquals("春节照常营业", shop().get("note").getAsString());
        assertEquals("春节照常营业", shown(R.id.shop_set_tv_announcement, "春节照常营业"));
    }

    @Test
    public void minimumFeeFromTheServicePage() {
        Activity publish = openMenu(main, "服务发布");
        idle(3000);
        tap(publish.findViewById(R.id.shop_set_layout_shop_setting));
        Intent intent = nextStarted(publish, 1000);
        Activity fee = open(intent);
        assertTrue(((CheckBox) fee.findViewById(R.id.ship_fee_checkbox1)).isChecked()); // the shop's 50
        type(fee.findViewById(R.id.ship_fee_input_et1), "30");
        shot(fee.getWindow().getDecorView(), "j33_fee");
        tap(fee.findViewById(R.id.ship_fee_btn_save));
        // The fee screen's result code and result intent are handed to the publish screen, which
        // then shows the 保存成功 toast awaited next.
        shadowOf(publish).receiveResult(intent, shadowOf(fee).getResultCode(), shadowOf(fee).getResultIntent());
        idleUntil(() -> "保存成功".equals(toastText()), 3000);
        assertEquals("保存成功", toastText()); // shown as a success, not in the error dialog
        assertFalse(latestDialog() != null && latestDialog().isShowing() && withText(latestDialog().getWindow().getDecorView(), "保存成功") != null);
        assertEquals(30.0, shop().get("minBuyPrice").getAsDouble(), 0);

        // Reopening the fee screen checks that 30 is loaded back, with its checkbox still ticked.
        tap(publish.findViewById(R.id.shop_set_layout_shop_setting));
        Activity again = open(nextStarted(publish, 1000));
        assertTrue(((CheckBox) again.findViewById(R.id.ship_fee_checkbox1)).isChecked());
        assertEquals("30", text(again, R.id.ship_fee_input_et1));
    }

    @Test
    public void feeWithALeadingZeroKeepsAllItsDigits() {
        Activity publish = openMenu(main, "服务发布");
        idle(3000);
        tap(publish.findViewById(R.id.shop_set_layout_shop_setting));
        Intent intent = nextStarted(publish, 1000);
        Activity fee = open(intent);
        type(fee.findViewById(R.id.ship_fee_input_et1), "0120");
        // The field drops the leading zero as the text is typed and keeps 120, which is also the
        // value the server stores.
        assertEquals("120", text(fee, R.id.ship_fee_input_et1));
        tap(fee.findViewById(R.id.ship_fee_btn_save));
        shadowOf(publish).receiveResult(intent, shadowOf(fee).getResultCode(), shadowOf(fee).getResultIntent());
        idleUntil(() -> "保存成功".equals(toastText()), 3000);
        assertEquals(120.0, shop().get("minBuyPrice").getAsDouble(), 0);
    }

    @Test
    public void outOfRangeValuesAreRefused() {
        tap(settings.findViewById(R.id.shop_set_layout_ahead_time));
        Activity ahead = open(nextStarted(settings, 1000));
        // 73 lies outside the lead time's accepted range, so saving is refused with a message
        // dialog.
        type(ahead.findViewById(R.id.ahead_time_et), "73");
        tap(ahead.findViewById(R.id.ahead_time_save));
        assertTrue(dialogText().contains("输入内容超出范围!"));
        gotIt();
        // Each refused screen is finished by hand so that the next row can be opened from
        // settings.
        ahead.finish();

        tap(settings.findViewById(R.id.shop_set_layout_shop_holiday));
        Activity holiday = open(nextStarted(settings, 1000));
        tap(holiday.findViewById(R.id.shop_holiday_checkbox));
        tap(holiday.findViewById(R.id.shop_holiday_save));
        // Saving with the holiday ticked but no day picked asks for the start time first. After
        // that, days picked in reverse order are refused.
        assertTrue(dialogText().contains("请选择开始时间！"));
        gotIt();
        pickDay(holiday, R.id.shop_holiday_btn_start_time, 2027, 2, 7);
        pickDay(holiday, R.id.shop_holiday_btn_end_time, 2027, 2, 1);
        tap(holiday.findViewById(R.id.shop_holiday_save));
        assertTrue(dialogText().contains("开始时间要早于结束时间！"));
        gotIt();
        holiday.finish();

        tap(settings.findViewById(R.id.shop_set_tv_announcement));
        Activity announcement = open(nextStarted(settings, 1000));
        // Text made only of spaces is treated as empty and refused.
        type(announcement.findViewById(R.id.announcement_et), "   ");
        tap(announcement.findViewById(R.id.announcement_save));
        assertTrue(dialogText().contains("请输入内容后保存！"));
        idle(500);
        // None of the refused values reached the server: the lead time is still 2 and no vacation
        // start was stored.
        assertEquals(2.0, shop().get("aheadHours").getAsDouble(), 0);
        assertFalse(shop().has("startVacationTime"));
    }

    @Test
    public void chatGreetingIsSaved() {
        tap(main.findViewById(R.id.main_btn_tab_2)); // technicians -> invite -> the greeting
        idle(500);
        tap(main.findViewById(R.id.my_tech_btn_invite));
        Activity invite = open(nextStarted(main, 1000));
        tap(invite.findViewById(R.id.invite_tech_btn_set_im_greeting));
        Activity greeting = open(nextStarted(invite, 1000));
        // The greeting loads after the screen opens, so the field is awaited until it has text.
        idleUntil(() -> text(greeting, R.id.tig_et_input).length() > 0, 3000);
        assertEquals("您好，欢迎光临好家政", text(greeting, R.id.tig_et_input));
        type(greeting.findViewById(R.id.tig_et_input), "您好，请问需要什么服务？");
        shot(greeting.getWindow().getDecorView(), "j33_greeting");
        tap(greeting.findViewById(R.id.tig_btn_save));
        idleUntil(() -> "保存成功".equals(toastText()), 5000);
        assertEquals("您好，请问需要什么服务？", shop().get("greeting").getAsString());
    }

    @Test
    public void pausingTheShopFromMyPage() {
        tap(main.findViewById(R.id.main_btn_tab_5));
        // The 已上线 status label is awaited and tapped, then the 暂停 choice, which asks for
        // confirmation.
        idleUntil(() -> withText(main.getWindow().getDecorView(), "已上线") != null, 5000);
        TechScreens.tapText(main.getWindow().getDecorView(), "已上线");
        idle(300);
        TechScreens.tapText(main.getWindow().getDecorView(), "暂停");
        assertTrue(dialogText().contains("您确定要暂停本店铺吗？"));
        tap(withText(latestDialog().getWindow().getDecorView(), "确定"));
        // The server marks the paused shop with statusId 2 and statusDesc 已暂停. The page then
        // reloads and shows the app's paused string.
        idleUntil(() -> "2".equals(shop().get("statusId").getAsString()), 3000);
        assertEquals("已暂停", shop().get("statusDesc").getAsString());
        String paused = main.getString(R.string.myshop_text_shop_status_pause);
        idleUntil(() -> paused.equals(text(main, R.id.my_shop_btn_shop_status_text_1)), 3000); // the page's reload
        assertEquals(paused, text(main, R.id.my_shop_btn_shop_status_text_1));
    }

    /** Me tab -> 预约管理: the busy days and slots screen with the server's next 7 days. */
    private Activity busyScreen() {
        return openMenu(main, "预约管理");
    }

    /** Lays the screen out (so the lists bind their rows) and taps the row showing text. */
    private static void tapCell(Activity a, String text) {
        View root = a.getWindow().getDecorView();
        // tree(root) is used as the failure message, so a missing text reports the whole screen.
        assertNotNull(tree(root), withText(root, text));
        TechScreens.tapText(root, text);
        idle(500);
    }

    /**
     * Returns the first service's busyTimes as strings of a day and a time, such as today + "
     * 09:00", or an empty list when the key is absent.
     */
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
        // Days are formatted as yyyy-MM-dd to match the stored busy times, and tomorrow is the
        // calendar moved on by one day.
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

        // The day cell is found by its text: 明天, a CRLF line break, then the date without the
        // year, since substring(5) drops the leading yyyy-.
        tapCell(busy, "明天\r\n" + tomorrow.substring(5));
        tapCell(busy, "10:00");
        assertEquals(java.util.List.of(tomorrow + " 10:00"), busyTimes());
        shot(busy.getWindow().getDecorView(), "j33_busy");
        // Each tap had already stored its slot, as the busyTimes checks show, and saving finishes
        // the screen at once.
        tap(busy.findViewById(R.id.select_buy_time_btn_save));
        assertTrue(busy.isFinishing());

        // Opened again, the slot shows as taken: tapping it gives it back.
        Activity again = busyScreen();
        tapCell(again, "明天\r\n" + tomorrow.substring(5));
        // A stored slot is shown selected, and tapping it again removes it from the server.
        assertTrue(withText(again.getWindow().getDecorView(), "10:00").isSelected());
        tapCell(again, "10:00");
        assertEquals(java.util.List.of(), busyTimes());
    }
}
