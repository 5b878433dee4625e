/*
 * Drives the signed-in shop's order screens in Robolectric against a PlatformServer, checking each
 * status change both on screen and in the server's order records. Each test starts its own server,
 * signs in as shop, moves through activities opened with follow or open and brought back with
 * returnTo, and waits with idle between a tap and the app's answer. The private helpers turn a
 * slide or a swipe into a sequence of raw touch events dispatched to one view.
 */
package com.android.daowaymerchant.jobs;

import static com.android.daowaymerchant.AppHarness.*;
import static com.android.daowaymerchant.jobs.OrderScreens.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.daowaymerchant.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import server.PlatformServer;

/** J09: accepting a new order from the list, moving it on to finished, shipping an order; following, refusing, restoring and refunding orders. */
@RunWith(RobolectricTestRunner.class)
public class J09OrderStatusTest {

    @Test
    public void acceptStartAndFinishMoveTheOrderOn() {
        // Started here and stopped on the test's last line; every server-side assertion below
        // reads this server's records through order(server, id).
        PlatformServer server = startServer();
        Activity main = signIn("shop", "shop123");
        RecyclerView list = list(main, R.id.my_order_list_orders);
        // The default to-do tab lists four orders, with o1001 in the first row.
        assertEquals(4, list.getAdapter().getItemCount());
        // Sliding the first row's button accepts that order: the server's statusId becomes 1, and
        // the details screen the app starts is picked up with nextStarted.
        slide(row(list, 0).findViewById(R.id.item_order_btn_slidebutton));
        assertEquals("接单成功", toast());
        assertEquals(1, order(server, "o1001").get("statusId").getAsInt());
        Activity details = open(nextStarted(main, 1000));
        assertEquals("o1001", text(details, R.id.order_details_tv_order_id));

        // The onsite-services button opens the status update screen; submitting it straight away
        // records SET_OUT as the order's techState.
        Activity update = follow(details, R.id.order_owner_btn_onsite_services);
        assertEquals("请设置当前订单最新状态，以便用户了解订单进度", text(update, R.id.update_order_status_tv_status));
        tap(update.findViewById(R.id.update_order_status_btn_submit));
        idle(1000);
        assertEquals("修改成功", toast());
        assertEquals("SET_OUT", order(server, "o1001").get("techState").getAsString());
        // returnTo brings the details back in front of the closed update screen, and the status
        // there then reads 服务中.
        returnTo(details, update);
        assertEquals("服务中", text(details, R.id.order_details_text_order_status));

        update = follow(details, R.id.order_owner_btn_onsite_services);
        // Once the order is SET_OUT, the 技师已出发 choice is disabled; the enabled flag is checked on
        // the label's parent, not on the text view itself.
        assertFalse(((View) withText(update.getWindow().getDecorView(), "技师已出发").getParent()).isEnabled());
        tapText(update.getWindow().getDecorView(), "服务完成");
        tap(update.findViewById(R.id.update_order_status_btn_submit));
        idle(1000);
        // 服务完成 moves the order to statusId 3, after which the details hide the update button
        // altogether.
        assertEquals(3, order(server, "o1001").get("statusId").getAsInt());
        returnTo(details, update);
        assertEquals("已完成", text(details, R.id.order_details_text_order_status));
        assertEquals(View.GONE, details.findViewById(R.id.order_owner_btn_onsite_services).getVisibility());

        details.finish();
        // The refresh drops the finished order from the to-do tab (4 rows to 3); the completed tab
        // then lists four orders with it in the first row.
        pull(list);
        assertEquals(3, list.getAdapter().getItemCount());
        tap(main.findViewById(R.id.my_order_tabwidget_completed_text));
        idle(1000);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("已完成", text(row(list, 0).findViewById(R.id.item_order_text_status)));
        server.stop();
    }

    @Test
    public void shippingRecordsTheChosenCompanyAndWaybill() {
        PlatformServer server = startServer();
        Activity main = signIn("shop", "shop123");
        Activity details = openFromHome(main, R.id.my_order_tabwidget_underway_text, "o1006");
        Activity update = follow(details, R.id.order_owner_btn_onsite_services);
        View screen = update.getWindow().getDecorView();
        tapText(screen, "已发货");
        assertEquals(View.VISIBLE, update.findViewById(R.id.update_order_status_ordernum_layout).getVisibility());
        tap(update.findViewById(R.id.update_order_status_btn_submit));
        idle(500);
        assertTrue(dialogText().contains("请填写或扫描物流单号!"));
        latestDialog().dismiss();
        type(update.findViewById(R.id.update_order_status_et_input), "78001234");
        tap(update.findViewById(R.id.update_order_status_btn_submit));
        idle(500);
        assertTrue(dialogText().contains("请选择物流公司!"));
        latestDialog().dismiss();

        Activity companies = follow(update, R.id.update_order_status_btn_select_logistics);
        tapText(companies.getWindow().getDecorView(), "中通快递");
        returnTo(update, companies);
        assertEquals("中通快递", text(update, R.id.update_order_status_tv_express));
        shot(update.findViewById(R.id.update_order_status_tv_express), "j09-update");
        tap(update.findViewById(R.id.update_order_status_btn_submit));
        idle(1000);
        assertEquals("修改成功", toast());
        JsonObject express = order(server, "o1006").getAsJsonObject("express");
        assertEquals("中通快递", express.get("shipper").getAsString());
        assertEquals("78001234", express.get("expressCode").getAsString());
        assertEquals("SHIPPED", order(server, "o1006").get("techState").getAsString());

        returnTo(details, update);
        Activity tracking = follow(details, R.id.order_details_btn_order_logistics);
        assertEquals("单号：78001234", text(tracking, R.id.order_express_tv_ordernum));
        server.stop();
    }

    @Test
    public void followRefuseRestoreAndAgreeToARefund() {
        PlatformServer server = startServer();
        Activity main = signIn("shop", "shop123");
        RecyclerView list = list(main, R.id.my_order_list_orders);
        RecyclerView tags = list(main, R.id.my_order_ongoing_sub_recyclerview);
        // A row's swipe menu follows the order; the to-do tab's 已关注 counts it.
        View first = row(list, 0);
        // Swipes the first row left from x 300 to 0 to open its swipe menu, whose button only then
        // can be tapped.
        drag(first.findViewById(R.id.item_order_swipe_menu_layout), 300, 250, 0, 0);
        tap(first.findViewById(R.id.item_order_btn_menu));
        idle(1000);
        assertEquals("已关注", toast());
        pull(list);
        // After the refresh, the fourth tag of the sub-tab strip counts two followed orders.
        assertEquals("已关注 2", column(tags, R.id.iost_tv_name).get(3));
        shot(list, "j09-followed");

        // A new order refused leaves the to-do tab, cancelled; restored, it is new again.
        Activity details = openOrder(main, list, "o1003");
        tap(details.findViewById(R.id.order_owner_btn_cancel_order));
        confirm();
        assertEquals("已拒单", toast());
        assertEquals("已取消", text(details, R.id.order_details_text_order_status));
        details.finish();
        returnTo(main, details);
        // Refused, o1003 leaves the to-do list, which keeps three rows; on the all tab it shows
        // 已取消 in the third row.
        assertEquals(Arrays.asList("待接单", "待接单", "申请退款"), column(list, R.id.item_order_text_status));
        tap(main.findViewById(R.id.my_order_tabwidget_all_text));
        idle(1000);
        assertEquals("已取消", text(row(list, 2).findViewById(R.id.item_order_text_status)));
        details = openOrder(main, list, "o1003");
        // Restoring from the details of the cancelled order puts it back to 待接单.
        tap(details.findViewById(R.id.order_owner_btn_restart_order));
        confirm();
        assertEquals("订单已恢复", toast());
        assertEquals("待接单", text(details, R.id.order_details_text_order_status));
        details.finish();

        // The refund asked for is agreed: the order is refunded.
        tap(main.findViewById(R.id.my_order_tabwidget_untreated_text));
        idle(1000);
        // o1007 carries the refund request and is reached from the untreated tab.
        details = openOrder(main, list, "o1007");
        tap(details.findViewById(R.id.order_owner_btn_refund_yes));
        confirm();
        assertEquals("已同意退款", toast());
        assertEquals("已退款", text(details, R.id.order_details_text_order_status));
        // Agreeing to the refund sets the order's paid field on the server to -1.
        assertEquals(-1, order(server, "o1007").get("paid").getAsInt());
        details.finish();
        returnTo(main, details);
        // Back on the list, none of the three rows is left in the refund state.
        assertEquals(Arrays.asList("待接单", "待接单", "待接单"), column(list, R.id.item_order_text_status));
        server.stop();
    }

    /**
     * Taps 确定 on the newest dialog and gives the app a second to answer; shared by the refuse,
     * restore and refund steps.
     */
    private static void confirm() {
        tap(withText(latestDialog().getWindow().getDecorView(), "确定"));
        idle(1000);
    }

    /** Drags the slide-to-accept button from its start past its end. */
    private static void slide(View button) {
        // Down at x 0, a single move to x 2000 and up there, so the drag runs well past the
        // button's far end.
        drag(button, 0, 2000, 2000);
    }

    /** A finger down at the first x, moved through the others, up at the last. */
    private static void drag(View v, int... xs) {
        // Every event shares this down time and is stamped 50 ms after the one before: xs
        // 300,250,0,0 gives DOWN 300 at t, MOVE 250 at t+50, MOVE 0 at t+100, UP 0 at t+150.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < xs.length; i++) {
            // The first x is always DOWN and the last always UP, so one x yields only a DOWN and
            // two give DOWN then UP with no move; y stays 5 throughout.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50L * i, action, xs[i], 5, 0));
        }
        // Waits 1.5 s so whatever the release starts has time to settle before the caller asserts.
        idle(1500);
    }
}
