/*
 * Robolectric tests for the main screen's order list against a local platform server: the tabs
 * with their sub-tags and counts, a sub-tag switching a filter on and off, paging as the list
 * scrolls to its end, and the new-order badge after a pull to refresh. Each test starts the
 * server, signs in and idles so the first load lands, then reads row texts column by column
 * through OrderScreens helpers. Two tests change the server's JSON state before the app next loads
 * it, always holding that object's lock, and every test stops its server at the end.
 */
package com.android.daowaymerchant.jobs;

import static com.android.daowaymerchant.AppHarness.*;
import static com.android.daowaymerchant.jobs.OrderScreens.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.daowaymerchant.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import server.PlatformServer;

/** J06: the order list's tabs, sub-tags with counts, paging and the new-order badge. */
@RunWith(RobolectricTestRunner.class)
public class J06OrderListTest {

    @Test
    public void tabsAndSubTagsShowTheServersOrders() {
        PlatformServer server = startServer();
        Activity main = signIn("shop", "shop123");
        // Lets the first order load and the tag counts arrive before anything is read.
        idle(1000);
        RecyclerView list = list(main, R.id.my_order_list_orders);
        RecyclerView tags = list(main, R.id.my_order_ongoing_sub_recyclerview);
        // The opening tab lists the three orders waiting to be taken together with the refund
        // request.
        assertEquals(Arrays.asList("待接单", "待接单", "待接单", "申请退款"), column(list, R.id.item_order_text_status));
        assertEquals(Arrays.asList("预约今日 1", "预约明日 1", "申请退款 1", "已关注 1"), column(tags, R.id.iost_tv_name));
        // The badge counts only the three waiting orders; the refund request on the same tab is
        // not in it.
        assertEquals("3", text(main, R.id.main_text_new_order_msg));
        // The in-progress tab's badge is filled without that tab being opened; it matches the four
        // rows checked next.
        assertEquals("4", text(main, R.id.my_order_tabwidget_text_underway_msg));
        shot(list, "j06-orders");

        tap(main.findViewById(R.id.my_order_tabwidget_underway_text));
        idle(1000);
        assertEquals(4, list.getAdapter().getItemCount());
        // Only the first two sub-tags are compared, so further tags on this tab may change without
        // breaking the test.
        assertEquals(Arrays.asList("待指派技师 1", "技师未接单 1"), column(tags, R.id.iost_tv_name).subList(0, 2));
        tap(main.findViewById(R.id.my_order_tabwidget_completed_text));
        idle(1000);
        assertEquals(Arrays.asList("已完成", "已完成", "已完成"), column(list, R.id.item_order_text_status));
        assertEquals(Arrays.asList("超时未离开 1", "待结算 1", "已提现待打款 1"), column(tags, R.id.iost_tv_name));
        tap(main.findViewById(R.id.my_order_tabwidget_all_text));
        idle(1000);
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals(Arrays.asList("已取消 2", "申请退款 1", "新订单 3", "进行中 4", "已完成 3"), column(tags, R.id.iost_tv_name));

        // A sub-tag narrows the tab; tapping it again shows the whole tab.
        tapText(tags, "已取消 2");
        idle(1000);
        // The cancelled sub-tag also lists the refunded order, so it narrows the twelve rows to
        // two.
        assertEquals(Arrays.asList("已取消", "已退款"), column(list, R.id.item_order_text_status));
        tapText(tags, "已取消 2");
        idle(1000);
        // Tapping the selected tag a second time clears the filter, bringing back all twelve rows.
        assertEquals(12, list.getAdapter().getItemCount());

        // The task tab lists the platform's pool.
        tap(main.findViewById(R.id.my_order_tabwidget_radar_text));
        idle(1000);
        assertEquals(1, list.getAdapter().getItemCount());
        // The task tab has no sub-tags, so the chip row is hidden instead of left empty.
        assertEquals(View.GONE, tags.getVisibility());
        server.stop();
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        PlatformServer server = startServer();
        // Adds fifteen copies of the finished order o1009 with ids o3011 to o3025 and creation
        // times one to fifteen hours earlier, so the all tab grows from 12 to 27 orders, all with
        // distinct times; the lock keeps the server thread out while the array changes.
        synchronized (server.state()) {
            JsonArray orders = server.state().getAsJsonArray("orders");
            // done stays null if o1009 is absent, and deepCopy below then fails with a
            // NullPointerException.
            JsonObject done = null;
            for (JsonElement e : orders) {
                if (e.getAsJsonObject().get("orderId").getAsString().equals("o1009")) {
                    done = e.getAsJsonObject();
                }
            }
            for (int i = 1; i <= 15; i++) {
                JsonObject copy = done.deepCopy();
                copy.addProperty("orderId", "o30" + (10 + i));
                copy.addProperty("createTime", done.get("createTime").getAsLong() - i * 3600_000L);
                orders.add(copy);
            }
        }
        Activity main = signIn("shop", "shop123");
        idle(1000);
        tap(main.findViewById(R.id.my_order_tabwidget_all_text));
        idle(1000);
        RecyclerView list = list(main, R.id.my_order_list_orders);
        // The first page holds 20 rows, so 7 of the 27 orders are still on the server.
        assertEquals(20, list.getAdapter().getItemCount());
        toEnd(list);
        // Reaching the last row loads the remaining 7; a second scroll to the end finds nothing
        // more and must not add rows.
        assertEquals(27, list.getAdapter().getItemCount());
        toEnd(list);
        assertEquals(27, list.getAdapter().getItemCount());
        List<String> times = column(list, R.id.item_order_text_time);
        // 27 distinct times show that no page was appended twice and no row repeated.
        assertEquals(27, times.stream().distinct().count());
        server.stop();
    }

    @Test
    public void newOrderBadgeFollowsTheServer() {
        PlatformServer server = startServer();
        Activity main = signIn("shop", "shop123");
        idle(1000);
        assertEquals("3", text(main, R.id.main_text_new_order_msg));
        // Every order with statusId 0 goes to 4, so the new-order tab loses its three waiting
        // orders and keeps only the refund request.
        synchronized (server.state()) {
            for (JsonElement e : server.state().getAsJsonArray("orders")) {
                if (e.getAsJsonObject().get("statusId").getAsInt() == 0) {
                    e.getAsJsonObject().addProperty("statusId", 4);
                }
            }
        }
        RecyclerView list = list(main, R.id.my_order_list_orders);
        pull(list);
        // With no waiting orders the badge is hidden rather than showing 0.
        assertEquals(View.GONE, main.findViewById(R.id.main_text_new_order_msg).getVisibility());
        assertEquals(Arrays.asList("申请退款"), column(list, R.id.item_order_text_status));
        server.stop();
    }

    /** Scrolls the list to its last row and lets it settle, as a user's fling does. */
    private static void toEnd(RecyclerView list) {
        // Aims at the last row the adapter holds, which is what makes the list ask for its next
        // page; idle then lets the scroll and the page load finish.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        idle(2000);
    }
}
