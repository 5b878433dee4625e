package com.android.daowaymerchant.jobs;

import static com.android.daowaymerchant.AppHarness.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import com.android.activity.DesignateTechActivity;
import com.android.activity.SelectTechTimeActivity;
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

    /** The designation screen for an accepted order, as the order details screen opens it. */
    private static Activity designate(Activity from, String orderId, String techDwid) {
        Intent intent = new Intent(from, DesignateTechActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("type", 1);
        intent.putExtra("order_dwid", techDwid);
        intent.putExtra("optional_mode", false);
        intent.putExtra("status_id", 1);
        Activity screen = open(intent);
        RecyclerView list = screen.findViewById(R.id.dt_recyclerview);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 5000);
        return screen;
    }

    /** The row of list whose view textId shows text, or null. */
    static View row(RecyclerView list, int textId, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle(100);
            View child = list.findViewHolderForAdapterPosition(i).itemView;
            TextView tv = child.findViewById(textId);
            if (tv != null && text.contentEquals(tv.getText())) {
                return child;
            }
        }
        return null;
    }

    private static View row(Activity screen, String name) {
        return row(screen.findViewById(R.id.dt_recyclerview), R.id.item_select_tech_tv_name, name);
    }

    /** A tap after a pause: the app drops taps that come within 300 ms of the one before. */
    static void tap(View v) {
        try {
            Thread.sleep(350);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        v.performClick();
        idle(300);
    }

    private static void filterGender(Activity screen, int button) {
        tap(screen.findViewById(R.id.dt_btn_title_filter));
        tap(screen.findViewById(button));
        tap(screen.findViewById(R.id.drawer_btn_confim));
        idleUntil(() -> ((RecyclerView) screen.findViewById(R.id.dt_recyclerview)).getAdapter().getItemCount() < 3, 5000);
    }

    private static String techOf(PlatformServer server, String orderId) {
        synchronized (server.state()) {
            for (com.google.gson.JsonElement e : server.state().getAsJsonArray("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("orderId").getAsString().equals(orderId)) {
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
        Activity screen = designate(main, "o1004", null);
        filterGender(screen, R.id.drawer_tv_gender_man);
        assertNotNull(row(screen, "李师傅"));
        assertNull(row(screen, "张阿姨"));
        tap(row(screen, "李师傅").findViewById(R.id.item_select_tech_layout));
        Button confirm = screen.findViewById(R.id.dt_btn_confirm);
        assertEquals("确认指派（李师傅）", confirm.getText().toString());
        tap(confirm);
        idleUntil(screen::isFinishing, 3000);
        idle(300);
        assertEquals("t2/PENDING_CONFIRM", techOf(server, "o1004"));
        assertNotNull(withText(ShadowToast.getLatestToast().getView(), "指派成功"));

        // Replacing: the screen preselects the order's technician; pick a woman instead.
        screen = designate(main, "o1004", "D1002");
        filterGender(screen, R.id.drawer_tv_gender_woman);
        tap(row(screen, "周阿姨").findViewById(R.id.item_select_tech_layout));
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
        // The technician's busy times, as her info screen opens them for a shop technician.
        Intent intent = new Intent(main, SelectTechTimeActivity.class);
        intent.putExtra("tech_dwid", "D1003");
        intent.putExtra("is_tech_type_share", true);
        Activity times = open(intent);
        RecyclerView hours = times.findViewById(R.id.select_buy_time_recycler_view_time);
        idleUntil(() -> hours.getAdapter().getItemCount() > 1, 5000);
        View slot = row((RecyclerView) times.findViewById(R.id.select_buy_time_recycler_view_time), R.id.item_time_text_hour, "18:00");
        tap(slot.findViewById(R.id.item_time_text_hour));
        idleUntil(() -> server.state().getAsJsonArray("technicians").get(2).getAsJsonObject().has("busyTimes")
                && server.state().getAsJsonArray("technicians").get(2).getAsJsonObject().getAsJsonArray("busyTimes").size() > 0, 5000);
        idle(300);
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        synchronized (server.state()) {
            assertTrue(server.state().getAsJsonArray("technicians").get(2).getAsJsonObject()
                    .getAsJsonArray("busyTimes").toString().contains(today + " 18:00"));
        }
        slot = row((RecyclerView) times.findViewById(R.id.select_buy_time_recycler_view_time), R.id.item_time_text_hour, "18:00");
        assertTrue(slot.findViewById(R.id.item_time_text_hour).isSelected());

        // o1004 is at 18:00 today: she is shown busy and can't be picked.
        Activity screen = designate(main, "o1004", null);
        View her = row(screen, "周阿姨");
        assertEquals("该时段忙碌", ((TextView) her.findViewById(R.id.item_select_tech_tv_status)).getText().toString());
        assertFalse(her.findViewById(R.id.item_select_tech_layout).isEnabled());
        server.stop();
    }
}
