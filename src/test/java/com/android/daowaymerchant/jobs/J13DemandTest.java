/*
 * Robolectric tests that sign a shop in against a local PlatformServer and work the demand radar
 * screen. The first test pages the demand list from 10 to 11 rows and quotes demand d1 with the
 * "深度保洁" item. It then feeds the price screen's result back so the row redraws as quoted. The
 * second test opens and cancels the map sheet, ignores the second demand, then opens a waitlist
 * order's FAQ dialog. After each UI step, the server's stored state is read back through demand()
 * to check what the app's requests changed.
 */
package com.android.daowaymerchant.jobs;

import static com.android.daowaymerchant.AppHarness.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.daowaymerchant.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class J13DemandTest {

    /**
     * Reads the index-th entry of the server's "demands" array while holding the state object's
     * monitor. It returns a Gson deep copy, so later assertions check a snapshot that further
     * writes to the live state cannot change.
     */
    private static JsonObject demand(PlatformServer server, int index) {
        synchronized (server.state()) {
            return server.state().getAsJsonArray("demands").get(index).getAsJsonObject().deepCopy();
        }
    }

    @Test
    public void demandsPageAndQuoteIsRecorded() {
        PlatformServer server = startServer();
        Activity main = signIn("shop", "shop123");
        idle(1000);
        tap(main.findViewById(R.id.my_order_btn_radar));
        Activity screen = open(nextStarted(main, 1000));
        idle(1000);
        RecyclerView list = screen.findViewById(R.id.my_demand_recyclerview);
        // Waits up to 5000 ms for the adapter to be attached and the first page to arrive;
        // asserting before that would see no adapter or zero rows.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 5000);
        assertEquals(10, list.getAdapter().getItemCount());
        // scrollToPosition jumps without a scroll-state change, so the idle callback that asks for
        // the next page is invoked by hand below.
        list.scrollToPosition(9);
        idle(300);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        idleUntil(() -> list.getAdapter().getItemCount() > 10, 5000);
        // The second page adds exactly one demand, giving 10 + 1 = 11 rows.
        assertEquals(11, list.getAdapter().getItemCount());

        // The newest demand (d1) is waiting: quote it with a price.
        list.scrollToPosition(0);
        // The pause lets the RecyclerView lay out row 0; findViewHolderForAdapterPosition returns
        // null for a position that is not laid out.
        idle(300);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("家里三室一厅需要深度保洁", ((TextView) row.findViewById(R.id.item_demand_tv_desc)).getText().toString());
        shot(list, "j13-demands");
        tap(row.findViewById(R.id.item_demand_btn_invited));
        // The quote button starts the price screen with the demand's id as the "id" extra, here
        // "d1".
        Intent next = nextStarted(screen, 1000);
        assertEquals("d1", next.getStringExtra("id"));
        Activity prices = open(next);
        idle(500);
        // Submitting before any service item is chosen is refused with a dialog, and the price
        // screen stays open.
        tap(prices.findViewById(R.id.demand_price_btn_submit));
        idle(300);
        assertNotNull(withText(latestDialog().getWindow().getDecorView(), "请选择服务项目"));
        latestDialog().dismiss();
        ListView priceList = prices.findViewById(R.id.demand_price_listview);
        View deep = null;
        // Only the ListView's visible children are searched, and the last match wins; if no row
        // shows "深度保洁", deep stays null and the tap below throws.
        for (int i = 0; i < priceList.getChildCount(); i++) {
            if (withText(priceList.getChildAt(i), "深度保洁") != null) {
                deep = priceList.getChildAt(i);
            }
        }
        tap(deep.findViewById(R.id.item_demand_item_layout));
        tap(prices.findViewById(R.id.demand_price_btn_submit));
        // A successful quote finishes the price activity within 3000 ms, and a toast confirms the
        // invitation.
        assertTrue(idleUntil(prices::isFinishing, 3000));
        assertNotNull(withText(ShadowToast.getLatestToast().getView(), "已发送邀请"));
        JsonObject d1 = demand(server, 0);
        // After the quote, d1 (index 0 of "demands") holds statusId 6, and its recommendMap
        // records the chosen item's name.
        assertEquals(6, d1.get("statusId").getAsInt());
        assertEquals("深度保洁", d1.getAsJsonObject("recommendMap").get("priceName").getAsString());

        // Robolectric does not return the finished activity's result by itself, so RESULT_OK is
        // delivered to the list screen. That result makes it redraw row 0 with the quoted state
        // checked next.
        shadowOf(screen).receiveResult(next, Activity.RESULT_OK, null);
        idle(1000);
        row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("已应邀", ((TextView) row.findViewById(R.id.item_demand_tv_mark)).getText().toString());
        assertEquals("深度保洁", ((TextView) row.findViewById(R.id.item_demand_p_tv_name)).getText().toString());
        // Once quoted, the row shows "已应邀" and the chosen item, and its quote button is gone.
        assertEquals(View.GONE, row.findViewById(R.id.item_demand_btn_invited).getVisibility());
        server.stop();
    }

    @Test
    public void ignoredDemandIsMarkedAndWaitlistFaqOpens() {
        PlatformServer server = startServer();
        Activity main = signIn("shop", "shop123");
        idle(1000);
        tap(main.findViewById(R.id.my_order_btn_radar));
        Activity screen = open(nextStarted(main, 1000));
        idle(1000);
        RecyclerView list = screen.findViewById(R.id.my_demand_recyclerview);
        // The second demand sits at position 1; scrolling and idling make sure its holder is laid
        // out before it is read.
        list.scrollToPosition(1);
        idle(300);
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        // Its address opens the sheet of map apps over the demand list.
        tap(row.findViewById(R.id.item_demand_btn_map));
        // The sheet is part of the screen's own decor view, so the test finds it by its "网页地图"
        // option text.
        assertTrue(idleUntil(() -> withText(screen.getWindow().getDecorView(), "网页地图") != null, 1000));
        tap(withText(screen.getWindow().getDecorView(), "取消"));
        idle(500);
        // Ignoring is checked twice: the server's second demand gets statusId 3, and the same
        // row's mark reads "已忽略".
        tap(row.findViewById(R.id.item_demand_btn_ignore));
        idle(1000);
        assertEquals(3, demand(server, 1).get("statusId").getAsInt());
        assertEquals("已忽略", ((TextView) list.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.item_demand_tv_mark)).getText().toString());

        // A waitlist order's details explain waitlist orders.
        screen.finish();
        Activity details = OrderScreens.openFromHome(main, R.id.my_order_tabwidget_all_text, "o1011");
        View title = details.findViewById(R.id.order_detail_tv_waitlist_title);
        // Order o1011 is a waitlist order, so its details show the waitlist title. Tapping the
        // title opens a dialog that explains waitlist orders.
        assertEquals(View.VISIBLE, title.getVisibility());
        tap(title);
        idle(300);
        Dialog faq = latestDialog();
        assertTrue(faq.isShowing());
        assertNotNull(withText(faq.getWindow().getDecorView(), "什么是候补订单？"));
        shot(faq.getWindow().getDecorView(), "j13-waitlist");
        server.stop();
    }
}
