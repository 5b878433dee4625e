/*
 * Exercises the technician designation screen: filtering candidates by gender in its drawer,
 * picking and confirming one, replacing them later, and a technician marked busy at an hour being
 * shown busy and unselectable for an order at that hour. designate opens the screen from an
 * accepted order's details and waits for its list; row scrolls a RecyclerView to find the item
 * showing a given name or hour. techOf and the busyTimes checks read the server's JSON state under
 * its lock. The class's own tap hides the statically imported one inside this class and adds a
 * short wait after every tap.
 */
package com.android.daowaymerchant.jobs;

import static com.android.daowaymerchant.AppHarness.*;
import static com.android.daowaymerchant.jobs.OrderScreens.follow;
import static com.android.daowaymerchant.jobs.OrderScreens.openFromHome;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import com.android.daowaymerchant.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import server.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class J11AssignTechTest {

    /** The designation screen of an accepted order, as its details' 指派技师 / 更换技师 button opens it. */
    private static Activity designate(Activity main, String orderId) {
        Activity details = openFromHome(main, R.id.my_order_tabwidget_underway_text, orderId);
        Activity screen = follow(details, R.id.order_details_btn_select_or_replace_tech);
        RecyclerView list = screen.findViewById(R.id.dt_recyclerview);
        // The candidate list fills from the server after the screen opens; waiting for a first row
        // lets callers look rows up straight away.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 5000);
        return screen;
    }

    /** The row of list whose view textId shows text, or null. */
    static View row(RecyclerView list, int textId, String text) {
        // Scrolls to each position before asking for its holder, since
        // findViewHolderForAdapterPosition finds only rows that are laid out; the first row whose
        // text matches exactly is returned.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle(100);
            View child = list.findViewHolderForAdapterPosition(i).itemView;
            TextView tv = child.findViewById(textId);
            // tv is null for a row without a view of that id; contentEquals compares the shown
            // CharSequence with the String.
            if (tv != null && text.contentEquals(tv.getText())) {
                return child;
            }
        }
        return null;
    }

    private static View confirm(Activity screen) {
        return screen.findViewById(R.id.dt_btn_confirm);
    }

    private static View row(Activity screen, String name) {
        // Looks a technician up by the name shown in the designation list.
        return row(screen.findViewById(R.id.dt_recyclerview), R.id.item_select_tech_tv_name, name);
    }

    /** The checked tap, then the app's answer (J13's test uses it too). */
    static void tap(View v) {
        // Fully qualified, since a bare tap here would call this method itself.
        com.android.daowaymerchant.AppHarness.tap(v);
        idle(300);
    }

    /** Draws the screen once, as a device draws frames while a drawer slides (the slide moves on each frame). */
    private static boolean drawFrame(Activity screen) {
        View root = screen.getWindow().getDecorView();
        // Drawing the whole window into a throwaway bitmap of its own size advances the drawer's
        // slide by one frame.
        root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888)));
        // Always true, so it can stand first in an idleUntil condition and draw once per check.
        return true;
    }

    private static void filterGender(Activity screen, int button) {
        tap(screen.findViewById(R.id.dt_btn_title_filter));
        // Polls, drawing a frame each time, until the drawer's gender button is shown, then waits
        // and draws once more before the screenshot and the tap.
        idleUntil(() -> drawFrame(screen) && screen.findViewById(button).isShown(), 5000);
        idle(500);
        drawFrame(screen);
        shot(screen.findViewById(button), "j11-filter");
        tap(screen.findViewById(button));
        tap(screen.findViewById(R.id.drawer_btn_confim));
        // The filtered list counts as loaded once it has fewer than three rows.
        idleUntil(() -> ((RecyclerView) screen.findViewById(R.id.dt_recyclerview)).getAdapter().getItemCount() < 3, 5000);
    }

    private static String techOf(PlatformServer server, String orderId) {
        synchronized (server.state()) {
            for (com.google.gson.JsonElement e : server.state().getAsJsonArray("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("orderId").getAsString().equals(orderId)) {
                    // Returns technicianId/techState, e.g. t2/PENDING_CONFIRM; null when the order
                    // has no technician or is not in the state at all.
                    return o.has("technicianId") ? o.get("technicianId").getAsString() + "/" + o.get("techState").getAsString() : null;
                }
            }
        }
        return null;
    }

    @Test
    public void assignFromFilteredListThenReplace() {
        PlatformServer server = startServer();
        Activity main = signIn("shop", "shop123");
        Activity screen = designate(main, "o1004");
        filterGender(screen, R.id.drawer_tv_gender_man);
        assertNotNull(row(screen, "李师傅"));
        assertNull(row(screen, "张阿姨"));
        tap(row(screen, "李师傅").findViewById(R.id.item_select_tech_layout));
        idle(300);
        shot(confirm(screen), "j11-designate");
        Button confirm = screen.findViewById(R.id.dt_btn_confirm);
        // Picking a row names that technician on the confirm button.
        assertEquals("确认指派（李师傅）", confirm.getText().toString());
        tap(confirm);
        idleUntil(screen::isFinishing, 3000);
        idle(300);
        // Confirming closes the screen and sets the order's technician to t2 with techState
        // PENDING_CONFIRM.
        assertEquals("t2/PENDING_CONFIRM", techOf(server, "o1004"));
        // The toast uses a custom view, so its text is searched for inside that view.
        assertNotNull(withText(ShadowToast.getLatestToast().getView(), "指派成功"));

        // Replacing: the screen preselects the order's technician; pick a woman instead.
        screen = designate(main, "o1004");
        // Opened again for the same order, the screen replaces the technician: after the woman
        // filter, 周阿姨 is picked and the order moves to t3.
        filterGender(screen, R.id.drawer_tv_gender_woman);
        tap(row(screen, "周阿姨").findViewById(R.id.item_select_tech_layout));
        idle(300);
        tap(screen.findViewById(R.id.dt_btn_confirm));
        idleUntil(screen::isFinishing, 3000);
        idle(300);
        assertEquals("t3/PENDING_CONFIRM", techOf(server, "o1004"));
        server.stop();
    }

    @Test
    public void busySlotKeepsTechnicianOff() {
        PlatformServer server = startServer();
        Activity main = signIn("shop", "shop123");
        // Her busy times, from her info screen, opened from o1007 (hers) in the order list.
        Activity details = openFromHome(main, R.id.my_order_tabwidget_underway_text, "o1007");
        Activity info = follow(details, R.id.order_owner_btn_browse_tech);
        Activity times = follow(info, R.id.tech_info_tv_busy);
        RecyclerView hours = times.findViewById(R.id.select_buy_time_recycler_view_time);
        // The hour list loads after the screen opens; more than one row means it has been filled.
        idleUntil(() -> hours.getAdapter().getItemCount() > 1, 5000);
        View slot = row((RecyclerView) times.findViewById(R.id.select_buy_time_recycler_view_time), R.id.item_time_text_hour, "18:00");
        shot(slot, "j11-busy");
        // Tapping the 18:00 slot marks it busy; the test waits until the third technician record
        // on the server has a non-empty busyTimes array.
        tap(slot.findViewById(R.id.item_time_text_hour));
        idleUntil(() -> server.state().getAsJsonArray("technicians").get(2).getAsJsonObject().has("busyTimes")
                && server.state().getAsJsonArray("technicians").get(2).getAsJsonObject().getAsJsonArray("busyTimes").size() > 0, 5000);
        idle(300);
        // The stored entry is today's date, as yyyy-MM-dd in the default time zone, followed by
        // 18:00.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        synchronized (server.state()) {
            assertTrue(server.state().getAsJsonArray("technicians").get(2).getAsJsonObject()
                    .getAsJsonArray("busyTimes").toString().contains(today + " 18:00"));
        }
        // The row is looked up again after the tap, because the list may have bound a fresh view
        // for that position.
        slot = row((RecyclerView) times.findViewById(R.id.select_buy_time_recycler_view_time), R.id.item_time_text_hour, "18:00");
        // A busy slot shows as selected.
        assertTrue(slot.findViewById(R.id.item_time_text_hour).isSelected());

        // o1004 is at 18:00 today: she is shown busy and can't be picked.
        Activity screen = designate(main, "o1004");
        View her = row(screen, "周阿姨");
        // The designation list marks her 该时段忙碌 and disables her row, so she cannot be picked for
        // o1004.
        assertEquals("该时段忙碌", ((TextView) her.findViewById(R.id.item_select_tech_tv_status)).getText().toString());
        assertFalse(her.findViewById(R.id.item_select_tech_layout).isEnabled());
        server.stop();
    }
}
