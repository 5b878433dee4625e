/*
 * Checks the service-price tab against the local server: the shop's own priced items, their
 * details and fee list, the template filter and leaving a template item. It also covers joining a
 * quick template, and an empty tab for a second shop. setUp starts the server, signs in as the
 * first shop, opens the third tab and fills the list field from inside its wait. tearDown stops
 * the server after every test, and row scrolls the ListView so that a position has a child view.
 */
package com.android.daowaymerchant.jobs;

import static com.android.daowaymerchant.AppHarness.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.daowaymerchant.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class J29ServiceItemsTest {
    private PlatformServer server;
    private Activity main;
    private ListView list;

    @Before
    public void setUp() {
        server = startServer();
        main = signIn("shop", "shop123");
        tap(main.findViewById(R.id.main_btn_tab_3));
        // The assignment sits inside the condition, so list holds the view found on the last
        // check. The wait's result is not asserted, so an empty list makes later checks fail
        // instead.
        idleUntil(() -> (list = main.findViewById(R.id.append_subservice_listview)) != null
                && list.getAdapter() != null && list.getAdapter().getCount() > 0, 5000);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The list's row at position i as shown (scrolled to). */
    private View row(int i) {
        reach(list);
        list.setSelection(i);
        idle(100);
        // ListView children are only the visible rows, so the child index is the position minus
        // the first visible one. For example, position 2 with first visible 1 is child 1.
        return list.getChildAt(i - list.getFirstVisiblePosition());
    }

    @Test
    public void listAndDetailsComeFromServer() {
        // The first shop has exactly three priced items.
        assertEquals(3, list.getAdapter().getCount());
        shot(list, "j29_list");
        assertEquals("日常保洁", ((TextView) row(0).findViewById(R.id.item_service_price_tv_name)).getText().toString());
        assertEquals("已售8单", ((TextView) row(0).findViewById(R.id.item_service_price_tv_sale)).getText().toString());
        tap(row(0).findViewById(R.id.item_service_price_linear_goods));
        Activity details = open(nextStarted(main, 2000));
        idleUntil(() -> ((TextView) details.findViewById(R.id.f_sp_tv_name)).length() > 0, 3000);
        View root = details.getWindow().getDecorView();
        shot(root, "j29_details");
        assertEquals("元起/次", ((TextView) details.findViewById(R.id.f_sp_tv_price_unit)).getText().toString());
        assertNotNull(withText(root, "厨房、卫生间、客厅、卧室日常清洁"));
        assertNotNull(withText(root, "3小时"));
        assertNotNull(withText(root, "上门费"));
        tap(details.findViewById(R.id.order_price_details_fees_btn_all));
        Activity fees = open(nextStarted(details, 2000));
        idleUntil(() -> withText(fees.getWindow().getDecorView(), "五环外") != null, 3000);
        shot(fees.getWindow().getDecorView(), "j29_fees");
        // The checks below look for entries of the form #id "text" in the string that tree
        // returns.
        String feeList = tree(fees.getWindow().getDecorView()); // J31's fee list: category, item, groups
        assertTrue(feeList.contains("#item_fees_tv_category \"家庭保洁\""));
        assertTrue(feeList.contains("#item_fees_tv_subcategory \"日常保洁\""));
        assertTrue(feeList.contains("#fisi_tv_bill \"20\""));
    }

    @Test
    public void templateItemListedAndLeft() {
        tap(main.findViewById(R.id.btn_model));
        // The model button narrows the list to the single template item.
        idleUntil(() -> list.getAdapter().getCount() == 1, 3000);
        View row = row(0);
        assertEquals("空调清洗", ((TextView) row.findViewById(R.id.item_service_price_tv_name)).getText().toString());
        tap(row.findViewById(R.id.item_service_price_btn_delete));
        idle(300);
        tap(withText(latestDialog().getWindow().getDecorView(), "确认退出"));
        idleUntil(() -> "退出成功".equals(toastText()), 5000);
        // The wait above is not asserted, so the toast text is checked here.
        assertEquals("退出成功", toastText());
        synchronized (server.state()) {
            // The template item is gone from the server's prices.
            assertFalse(server.state().get("prices").toString().contains("空调清洗"));
        }
    }

    @Test
    public void templateJoinedFromAddButton() { // J31's quick template
        tap(main.findViewById(R.id.add));
        idle(100);
        tap(latestDialog().findViewById(R.id.dialog_append_price_btn_1));
        Activity quick = open(nextStarted(main, 2000));
        androidx.recyclerview.widget.RecyclerView items = quick.findViewById(R.id.category_refresh_listview);
        idleUntil(() -> items.getAdapter() != null && items.getAdapter().getItemCount() > 0, 5000);
        // Row 0 has a holder because the list has just filled and sits at its top.
        View row = items.findViewHolderForAdapterPosition(0).itemView;
        shot(row, "j29_quick");
        assertEquals("开荒保洁", ((TextView) row.findViewById(R.id.item_quick_price_tv_name)).getText().toString());
        TextView join = row.findViewById(R.id.item_quick_price_btn_append);
        assertEquals("加入", join.getText().toString());
        tap(join);
        // Joining turns the row's button text into a pending-review label instead of the join
        // label.
        idleUntil(() -> "待审核".equals(((TextView) items.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.item_quick_price_btn_append)).getText().toString()), 5000);
        synchronized (server.state()) {
            // The server's prices gain an entry tied to template tp3.
            assertTrue(server.state().get("prices").toString().contains("\"templateId\":\"tp3\""));
        }
    }

    @Test
    public void noOwnPricesAndNoTemplatesShowsAnEmptyList() {
        tap(main.findViewById(R.id.main_btn_tab_5));
        idleUntil(() -> main.findViewById(R.id.me_btn_logout) != null, 3000);
        tap(main.findViewById(R.id.me_btn_logout));
        tap(withText(latestDialog().getWindow().getDecorView(), "确定"));
        // Its return value is not used.
        nextStarted(main, 2000); // the sign-in screen that signing out opens
        Activity other = signIn("shop2", "shop2pass"); // a shop that cannot set its own prices, with no templates
        tap(other.findViewById(R.id.main_btn_tab_3));
        assertTrue(idleUntil(() -> other.findViewById(R.id.layout_service_nodata_bg) != null
                && other.findViewById(R.id.layout_service_nodata_bg).isShown(), 5000));
        // The second shop's list adapter holds no rows while the empty background is shown.
        assertEquals(0, ((ListView) other.findViewById(R.id.append_subservice_listview)).getAdapter().getCount());
    }
}
