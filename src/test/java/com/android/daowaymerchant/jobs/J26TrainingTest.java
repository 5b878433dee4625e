/*
 * Drives the shop app's training screens end to end under Robolectric against a local
 * PlatformServer. Each test starts the server, signs in, and taps through activities and dialogs.
 * It then checks both what the screens show and what the server's JSON state holds, reading that
 * state only inside synchronized blocks on the state object itself. Every test stops the server at
 * its end. Two private helpers serve the tests: one waits for the newest dialog to show a text,
 * and the other checks the training list against the server's meetings for a start day and a set
 * of cities.
 */
package com.android.daowaymerchant.jobs;

import static com.android.daowaymerchant.AppHarness.*;
import static com.android.daowaymerchant.AppHarness.tap;
import static com.android.daowaymerchant.jobs.TechScreens.toast;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.activity.CreateTrainingActivity;
import com.android.activity.EditTrainingActivity;
import com.android.activity.TechTrainingActivity;
import com.android.activity.TrainingSearchActivity;
import com.android.daowaymerchant.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;

import server.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class J26TrainingTest {

    private static boolean dialogSays(String text) {
        // latestDialog() is called twice, once to rule out null and once to search its window's
        // decor view. The result is whatever idleUntil reports within at most 2000 ms.
        return idleUntil(() -> latestDialog() != null && withText(latestDialog().getWindow().getDecorView(), text) != null, 2000);
    }

    /** Each platform training (meetings 2 on) is listed exactly when it starts on the day or later, in one of the cities. */
    private static void listsFrom(PlatformServer server, RecyclerView rows, LocalDate day, String cities) {
        // The day's first instant in the JVM's default zone, in epoch milliseconds, the same unit
        // as a meeting's starttime. A meeting starting exactly at this instant counts as due
        // because the check below uses >=.
        long first = day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        idle(1000);
        // Titles go into a set, so the check relies on titles being distinct: of two meetings
        // sharing a title, both would count as listed if either one is.
        java.util.Set<String> titles = new java.util.HashSet<>();
        // RecyclerView keeps holders only for rows near the screen, so
        // findViewHolderForAdapterPosition returns null for a far row. Scrolling to each position
        // first gives every row a holder before its title is read.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) { // each row scrolled into sight
            rows.scrollToPosition(i);
            idle(100);
            titles.add(((TextView) rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.item_tt_tv_title)).getText().toString());
        }
        // Puts the list back on its first row so that the next filter step starts from the top.
        rows.scrollToPosition(0);
        idle(100);
        // The meetings array is read under the state object's monitor, as everywhere in these
        // tests.
        synchronized (server.state()) {
            com.google.gson.JsonArray meetings = server.state().getAsJsonArray("meetings");
            for (int i = 2; i < meetings.size(); i++) {
                JsonObject m = meetings.get(i).getAsJsonObject();
                // The title is the failure message. The expected value is whether the meeting
                // qualifies: it starts at or after the day's first millisecond, and its city is
                // found by contains in the comma-joined cities string. The actual value is whether
                // a row showed that title, so a missing row and an extra row both fail.
                assertEquals(m.get("title").getAsString(), m.get("starttime").getAsLong() >= first && cities.contains(m.get("city").getAsString()),
                        titles.contains(m.get("title").getAsString()));
            }
        }
    }

    /**
     * Creates a training through the form. Save must name the first missing field in turn (title,
     * then time, then participants), and the new meeting must land at the end of the server's
     * meetings.
     */
    @Test
    public void createATrainingWithCityAddressTimeAndTechnicians() {
        PlatformServer server = startServer();
        Activity main = signIn("shop", "shop123");
        Activity list = openMenu(main, "技师培训与考试");
        assertTrue(list instanceof TechTrainingActivity);
        // The second tab lists the shop's own meetings, including the seeded one waited for next.
        tap(list.findViewById(R.id.tt_tab_btn_2));
        assertTrue(idleUntil(() -> withText(list.getWindow().getDecorView(), "新人保洁规范培训") != null, 3000));

        tap(list.findViewById(R.id.tt_btn_create));
        Activity create = open(nextStarted(list, 2000));
        assertTrue(create instanceof CreateTrainingActivity);
        // Saving an empty form is refused with a dialog. The order of these saves pins down the
        // order of the form's checks.
        tap(create.findViewById(R.id.ct_btn_save));
        assertTrue(dialogSays("请输入培训主题"));
        type(create.findViewById(R.id.training_et_title), "夏季深度保洁培训");
        tap(create.findViewById(R.id.ct_btn_save));
        assertTrue(dialogSays("请选择培训时间"));

        tap(create.findViewById(R.id.training_tv_time));
        // The time dialog is confirmed as it opens. The start time it yields is checked later to
        // lie in the future.
        tap(latestDialog().findViewById(R.id.dialog_select_time_btn_ok));
        tap(create.findViewById(R.id.training_tv_city));
        idle(1000);
        // The city dialog is confirmed without changing anything, and the assertion below pins
        // that default.
        tap(latestDialog().findViewById(R.id.city_dialog_btn_confirm));
        assertEquals("石家庄", ((TextView) create.findViewById(R.id.training_tv_city)).getText().toString());
        tap(create.findViewById(R.id.training_tv_address));
        idle(1000);
        // The screenshot is taken while the address dialog is still up, before it is confirmed.
        shot(create.findViewById(R.id.ct_btn_save), "j26-create");
        tap(latestDialog().findViewById(R.id.dialog_tsa_btn_confirm));
        assertEquals("长安区万达广场 B座 806", ((TextView) create.findViewById(R.id.training_tv_address)).getText().toString());
        // With title, time, city and address set, save still stops, now at the missing
        // participants.
        tap(create.findViewById(R.id.ct_btn_save));
        assertTrue(dialogSays("请选择参与人员"));

        tap(create.findViewById(R.id.training_tv_technicians));
        Activity picker = open(nextStarted(create, 2000));
        idle(1000);
        View root = picker.getWindow().getDecorView();
        // Technicians come grouped by city: open Beijing's, tick two.
        TechScreens.tapText(root, "北京（3）");
        idle(300);
        TechScreens.tapText(root, "张阿姨");
        TechScreens.tapText(root, "李师傅");
        shot(root, "j26-pick-techs");
        tap(picker.findViewById(R.id.stt_btn_submit));
        // Control goes back to the form from the picker before the form's technicians label is
        // read.
        OrderScreens.returnTo(create, picker);
        assertEquals("张阿姨、李师傅", ((TextView) create.findViewById(R.id.training_tv_technicians)).getText().toString());

        tap(create.findViewById(R.id.ct_btn_save));
        assertTrue(idleUntil(() -> "创建成功".equals(toast()), 3000));
        synchronized (server.state()) {
            com.google.gson.JsonArray meetings = server.state().getAsJsonArray("meetings");
            // The created meeting is the last element of meetings. Its dwids hold the two ticked
            // technicians' ids, comma-joined in tick order.
            JsonObject made = meetings.get(meetings.size() - 1).getAsJsonObject();
            assertEquals("夏季深度保洁培训", made.get("title").getAsString());
            assertEquals("D1001,D1002", made.get("dwids").getAsString());
            assertEquals("石家庄", made.get("city").getAsString());
            assertTrue(made.get("starttime").getAsLong() > System.currentTimeMillis());
        }
        server.stop();
    }

    /**
     * Checks the platform tab's list and a shop sign-up that raises a training from 1/30 to 3/30.
     * It also checks the city, day and month filters, each against the server's meetings.
     */
    @Test
    public void platformTrainingsByMonthWithTheShopsTechnicians() {
        PlatformServer server = startServer();
        Activity main = signIn("shop", "shop123");
        Activity list = openMenu(main, "技师培训与考试");
        View root = list.getWindow().getDecorView();
        // The platform's trainings from today on, soonest first: a closed one, then an open one with 1 of 30 places taken.
        RecyclerView rows = list.findViewById(R.id.tt_recyclerview);
        assertTrue(idleUntil(() -> withText(root, "家电清洗安全培训") != null, 3000));
        // The filters (month, cities, status) each in the middle of its third of the bar.
        for (int id : new int[]{R.id.tt_filter_time, R.id.tt_filter_city, R.id.tt_filter_status}) {
            // Masking with HORIZONTAL_GRAVITY_MASK drops the vertical bits. A label set to
            // Gravity.CENTER therefore also passes, since CENTER includes CENTER_HORIZONTAL.
            reach(list.findViewById(id));
            assertEquals(android.view.Gravity.CENTER_HORIZONTAL, ((TextView) list.findViewById(id)).getGravity() & android.view.Gravity.HORIZONTAL_GRAVITY_MASK);
        }
        shot(root, "j26-platform");
        reach(withText(root, "报名结束"));
        rows.scrollToPosition(1); // the second row, below the first that fills the screen
        idle(100);
        reach(withText(root, "报名中 1/30"));
        RecyclerView days = list.findViewById(R.id.tt_filter_time_recyclerview);
        // The day strip has one entry per day of the current month, between 28 and 31 entries.
        assertEquals(YearMonth.now().lengthOfMonth(), days.getAdapter().getItemCount());

        // Two of the shop's technicians sign up for the open one.
        TechScreens.tapText(root, "平台保洁技能认证考试");
        // Tapping the open training starts the technician picker, which is opened from its intent.
        Activity picker = open(nextStarted(list, 2000));
        idle(1000);
        TechScreens.tapText(picker.getWindow().getDecorView(), "北京（3）");
        idle(300);
        TechScreens.tapText(picker.getWindow().getDecorView(), "张阿姨");
        TechScreens.tapText(picker.getWindow().getDecorView(), "李师傅");
        tap(picker.findViewById(R.id.stt_btn_submit));
        // The picker finishing after submit shows the sign-up was accepted before the test returns
        // to the list.
        assertTrue(idleUntil(picker::isFinishing, 3000));
        OrderScreens.returnTo(list, picker);
        // Both the shop's own count and the total must update: two added to the one already taken
        // gives 3/30.
        assertTrue(idleUntil(() -> withText(root, "已报2人") != null && withText(root, "报名中 3/30") != null, 3000));
        synchronized (server.state()) {
            // The open training is meetings[2]. Its dwids keep the existing D2001 first and append
            // the two ticked ids in tick order.
            assertEquals("D2001,D1001,D1002", server.state().getAsJsonArray("meetings").get(2).getAsJsonObject().get("dwids").getAsString());
        }

        // Further down: a cancelled one (2 of 20 signed up), then a closed one the shop's 张阿姨 and 周阿姨 joined, in blue.
        rows.scrollToPosition(4);
        idle(100);
        // Position 4 is read right after scrolling to it, so its holder exists.
        View cancelled = rows.findViewHolderForAdapterPosition(4).itemView;
        reach(withText(cancelled, "油烟机深度清洁培训"));
        reach(withText(cancelled, "报名取消 2/20"));
        reach(withText(cancelled, "培训取消"));
        shot(root, "j26-cancelled");
        rows.scrollToPosition(5);
        idle(100);
        View closed = rows.findViewHolderForAdapterPosition(5).itemView;
        reach(withText(closed, "居家消毒规范培训"));
        reach(withText(closed, "张阿姨、周阿姨"));
        // On a closed training the shop joined, the status label is not shown.
        assertFalse(closed.findViewById(R.id.item_tt_tv_status).isShown());
        // The city tag's background is a GradientDrawable, and its fill colour is compared as an
        // ARGB int.
        assertEquals(0xFF4BBECE, ((android.graphics.drawable.GradientDrawable) closed.findViewById(R.id.item_tt_tv_city).getBackground()).getColor().getDefaultColor());
        shot(root, "j26-closed");

        // Two of the three cities picked: the trainings of both, not the third's.
        tap(list.findViewById(R.id.tt_filter_city));
        View cities = latestDialog().getWindow().getDecorView();
        tap(cities.findViewById(R.id.dtcs_tv_all_select)); // all were picked: none now
        TechScreens.tapText(cities, "北京");
        TechScreens.tapText(cities, "石家庄");
        shot(cities, "j26-cities");
        // The confirm button's label carries the number of picked cities, 2 here.
        tap(withText(cities, "确定 (已选2个)"));
        LocalDate today = LocalDate.now();
        // No day has been picked yet, so the list is checked from today.
        listsFrom(server, rows, today, "北京,石家庄");

        // A later day in the strip (an earlier one at the month's end): the trainings from that day on.
        LocalDate day = today.plusDays(today.plusDays(2).getMonth() == today.getMonth() ? 2 : -2);
        // LocalDate.toString() gives yyyy-MM-dd, so substring(5) keeps MM-dd, the text matched in
        // the strip.
        TechScreens.tapText(days, day.toString().substring(5));
        listsFrom(server, rows, day, "北京,石家庄");
        shot(root, "j26-day");

        // Next month: its days in the strip, and the trainings from its first day on.
        YearMonth next = YearMonth.now().plusMonths(1);
        tap(list.findViewById(R.id.tt_filter_time));
        Dialog wheel = latestDialog();
        // The drag distance grows by one per calendar month. With next.getYear() two past 2023 and
        // getMonthValue() 3, the argument is 2*12 + 3 - 6 = 21.
        TechScreens.drag(wheel.findViewById(R.id.price_dialog_wheel_1), (next.getYear() - 2023) * 12 + next.getMonthValue() - 6);
        tap(wheel.findViewById(R.id.price_unit_dialog_btn_confirm));
        // The month filter shows YearMonth.toString(), which has the form yyyy-MM.
        assertEquals(next.toString(), ((TextView) list.findViewById(R.id.tt_filter_time)).getText().toString());
        // The strip must refill for the new month: its count equals the month's length, and its
        // first day's MM-dd label is present.
        assertTrue(idleUntil(() -> days.getAdapter().getItemCount() == next.lengthOfMonth()
                && withText(days, next.atDay(1).toString().substring(5)) != null, 3000));
        listsFrom(server, rows, next.atDay(1), "北京,石家庄");
        server.stop();
    }

    /**
     * Searches meetings by place, then edits the shop's meeting. A cleared title is refused, a new
     * address is added through a place search, and a picture is uploaded. The save then shows in
     * meetings[0] and in a third meetingAddresses entry.
     */
    @Test
    public void searchThenEditAMeetingWithANewAddress() {
        PlatformServer server = startServer();
        Activity main = signIn("shop", "shop123");
        // Nothing in the app starts the search screen.
        Activity search = open(new Intent(main, TrainingSearchActivity.class));
        type(search.findViewById(R.id.tts_edit_search), "望京");
        tap(search.findViewById(R.id.tts_btn_search));
        assertTrue(idleUntil(() -> withText(search.getWindow().getDecorView(), "新人保洁规范培训") != null, 3000));
        type(search.findViewById(R.id.tts_edit_search), "海淀");
        tap(search.findViewById(R.id.tts_btn_search));
        // The second search replaces the results rather than adding to them, so the meeting found
        // before must disappear.
        assertTrue(idleUntil(() -> withText(search.getWindow().getDecorView(), "新人保洁规范培训") == null, 3000));

        // The shop's own meeting, from the list, opens for editing.
        Activity list = openMenu(main, "技师培训与考试");
        tap(list.findViewById(R.id.tt_tab_btn_2));
        assertTrue(idleUntil(() -> withText(list.getWindow().getDecorView(), "新人保洁规范培训") != null, 3000));
        TechScreens.tapText(list.getWindow().getDecorView(), "新人保洁规范培训");
        Activity edit = open(nextStarted(list, 2000));
        assertTrue(edit instanceof EditTrainingActivity);
        idle(1000);
        View root = edit.getWindow().getDecorView();
        assertNotNull(withText(root, "张阿姨、李师傅"));
        assertNotNull(withText(root, "请带工作服"));
        shot(root, "j26-edit");
        // Clearing the title brings back the same title prompt the create form uses.
        type(edit.findViewById(R.id.training_et_title), "");
        tap(edit.findViewById(R.id.aet_btn_submit));
        assertTrue(dialogSays("请输入培训主题"));
        type(edit.findViewById(R.id.training_et_title), "新人保洁规范培训（第二期）");

        // A new address: the city's saved ones, then one added from a place search with its house number.
        tap(edit.findViewById(R.id.training_tv_address));
        idle(1000);
        // The address dialog's append button starts a separate screen for adding an address.
        tap(latestDialog().findViewById(R.id.dialog_tsa_btn_append));
        Activity append = open(nextStarted(edit, 2000));
        type(append.findViewById(R.id.my_address_et_input), "望京");
        View results = append.findViewById(R.id.my_address_search_recyclerview);
        // Results appear from typing alone, with no search button tapped on this screen.
        assertTrue(idleUntil(() -> withText(results, "望京花园") != null, 3000));
        shot(results, "j26-address-search");
        TechScreens.tapText(results, "望京花园");
        idle(300);
        // The house number goes into the dialog that opens after a result is picked.
        type(latestDialog().findViewById(R.id.dialog_et_input), "5号楼 602");
        tap(latestDialog().findViewById(R.id.btn_confirm));
        assertTrue(idleUntil(append::isFinishing, 3000));
        OrderScreens.returnTo(edit, append);
        // Back on the form, the address text joins the place name and the house number with a
        // space.
        assertNotNull(withText(root, "望京花园 5号楼 602"));

        // A picture for the meeting, from the album: it joins the meeting's pictures at once.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        tap(((RecyclerView) edit.findViewById(R.id.training_pic_recyclerview)).getChildAt(1).findViewById(R.id.iet_tech_iv_pic));
        TechScreens.pick(edit); // the cell after the video's
        // After the album pick, the grid grows to three cells.
        assertTrue(idleUntil(() -> ((RecyclerView) edit.findViewById(R.id.training_pic_recyclerview)).getAdapter().getItemCount() == 3, 3000));
        synchronized (server.state()) {
            // The picture reaches meetings[0].appendixImg before the form is saved.
            assertTrue(server.state().getAsJsonArray("meetings").get(0).getAsJsonObject().get("appendixImg").getAsString().endsWith(".png"));
        }

        tap(edit.findViewById(R.id.aet_btn_submit));
        assertTrue(idleUntil(() -> "保存成功".equals(toast()), 3000));
        synchronized (server.state()) {
            JsonObject m = server.state().getAsJsonArray("meetings").get(0).getAsJsonObject();
            assertEquals("新人保洁规范培训（第二期）", m.get("title").getAsString());
            // After saving, the meeting's address holds only the place name. The house number is
            // kept on the new meetingAddresses entry at index 2, after the two saved ones,
            // together with the city.
            assertEquals("望京花园", m.get("address").getAsString());
            JsonObject added = server.state().getAsJsonArray("meetingAddresses").get(2).getAsJsonObject();
            assertEquals("北京", added.get("city").getAsString());
            assertEquals("5号楼 602", added.get("house").getAsString());
        }
        server.stop();
    }

    @Test
    public void aMeetingsStoredPictureShowsWithItsDeleteButton() {
        PlatformServer server = startServer();
        synchronized (server.state()) {
            // Seeded before sign-in, so the edit screen loads a meeting that already has a stored
            // picture URL under the server's base URL.
            server.state().getAsJsonArray("meetings").get(0).getAsJsonObject().addProperty("appendixImg", server.baseUrl() + "/img/m1-1.png");
        }
        Activity main = signIn("shop", "shop123");
        Activity list = openMenu(main, "技师培训与考试");
        tap(list.findViewById(R.id.tt_tab_btn_2));
        assertTrue(idleUntil(() -> withText(list.getWindow().getDecorView(), "新人保洁规范培训") != null, 3000));
        TechScreens.tapText(list.getWindow().getDecorView(), "新人保洁规范培训");
        Activity edit = open(nextStarted(list, 2000));
        idle(1000);
        // The stored picture, the add-video cell, the add-picture cell: the picture can be deleted.
        RecyclerView grid = edit.findViewById(R.id.training_pic_recyclerview);
        assertEquals(3, grid.getAdapter().getItemCount());
        // Cell 0 is the stored picture; its delete button asks for confirmation first.
        tap(grid.getChildAt(0).findViewById(R.id.iet_iv_delete));
        assertTrue(dialogSays("确定要删除此图片吗？"));
        tap(withText(latestDialog().getWindow().getDecorView(), "删除"));
        // The lambda takes the state lock itself because idleUntil runs it on every check. Success
        // means the stored URL has become an empty string.
        assertTrue(idleUntil(() -> {
            synchronized (server.state()) {
                return server.state().getAsJsonArray("meetings").get(0).getAsJsonObject().get("appendixImg").getAsString().isEmpty();
            }
        }, 3000));
        server.stop();
    }

    @Test
    public void aMeetingSearchedTwiceOpensForEditing() {
        PlatformServer server = startServer();
        Activity main = signIn("shop", "shop123");
        // Nothing in the app starts the search screen.
        Activity search = open(new Intent(main, TrainingSearchActivity.class));
        View root = search.getWindow().getDecorView();
        type(search.findViewById(R.id.tts_edit_search), "望京");
        tap(search.findViewById(R.id.tts_btn_search));
        assertTrue(idleUntil(() -> withText(root, "新人保洁规范培训") != null, 3000));
        // The same search again lists the same meetings, from the first on.
        tap(search.findViewById(R.id.tts_btn_search));
        idle(1000);
        assertNotNull(withText(root, "新人保洁规范培训"));
        // A found meeting's row opens it for editing.
        TechScreens.tapText(root, "新人保洁规范培训");
        // Only the started intent is inspected; the edit screen is never opened here.
        Intent edit = nextStarted(search, 2000);
        assertEquals(EditTrainingActivity.class.getName(), edit.getComponent().getClassName());
        // The extra carries the seeded meeting's id.
        assertEquals("m1", edit.getStringExtra("meeting_id"));
        server.stop();
    }
}
