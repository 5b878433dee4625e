/*
 * Robolectric tests that sign in as the shop against a PlatformServer started in each test, then
 * open orders from the home tabs. They check four flows: editing an unpaid order's unit price, the
 * hidden price link on a paid order, editing a completed order's settlement through its rate or
 * bill, and the salary screen's note and status reset. Each flow checks the text on screen and
 * also the server's JSON state, read through order() or the salaryRecord helper. Each test stops
 * its server at the end.
 */
package com.android.daowaymerchant.jobs;

import static com.android.daowaymerchant.AppHarness.*;
import static com.android.daowaymerchant.jobs.OrderScreens.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.android.daowaymerchant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import server.PlatformServer;

/** J10: changing an unpaid order's price, and the technician's settlement and salary of an order. */
@RunWith(RobolectricTestRunner.class)
public class J10OrderPriceTest {

    @Test
    public void changedPriceShowsInTheDetails() {
        PlatformServer server = startServer();
        Activity main = signIn("shop", "shop123");
        Activity details = openFromHome(main, R.id.my_order_tabwidget_untreated_text, "o1003");
        // The total starts at ¥160 while the unit price below is 80.0, so the order counts two
        // units; the later totals follow the same doubling.
        assertEquals("¥160.00", text(details, R.id.order_details_textview_scj));
        Activity modify = follow(details, R.id.order_details_text_pay_modify_bill);
        EditText price = modify.findViewById(R.id.modify_order_et_price);
        assertEquals("80.0", price.getText().toString());
        assertEquals("160元", text(modify, R.id.modify_order_tv_total));
        shot(price, "j10-price");

        // An empty price and then a malformed one are each refused with a dialog, which is
        // dismissed before the next try.
        type(price, "");
        tap(modify.findViewById(R.id.modify_order_btn_submit));
        idle(500);
        assertTrue(dialogText().contains("请输入价格"));
        latestDialog().dismiss();
        type(price, "1.2.3");
        tap(modify.findViewById(R.id.modify_order_btn_submit));
        idle(500);
        assertTrue(dialogText().contains("输入价格不正确"));
        latestDialog().dismiss();
        // Neither refused input reached the server: the first item still costs 80.
        assertEquals(80, order(server, "o1003").getAsJsonArray("items").get(0).getAsJsonObject().get("price").getAsInt());

        type(price, "95.5");
        // The total follows the price as it is typed, before any submit: 95.5 × 2 = 191.
        assertEquals("191元", text(modify, R.id.modify_order_tv_total));
        tap(modify.findViewById(R.id.modify_order_btn_submit));
        // Submitting is asynchronous, so the test waits up to 3000 ms for the modify screen to
        // finish before checking the toast and the server.
        idleUntil(modify::isFinishing, 3000);
        assertEquals("修改成功", toast());
        assertEquals(95.5, order(server, "o1003").getAsJsonArray("items").get(0).getAsJsonObject().get("price").getAsDouble(), 0);
        returnTo(details, modify);
        // Back on the details, the item price shows with two decimals and the total becomes
        // ¥191.00.
        assertEquals("95.50", text(details, R.id.order_guest_sub_item_price));
        assertEquals("¥191.00", text(details, R.id.order_details_textview_scj));
        server.stop();
    }

    @Test
    public void paidOrdersOfferNoPriceChange() {
        PlatformServer server = startServer();
        Activity main = signIn("shop", "shop123");
        Activity details = openFromHome(main, R.id.my_order_tabwidget_untreated_text, "o1001");
        // For the paid order o1001 the price link is not shown at all (GONE).
        assertEquals(View.GONE, details.findViewById(R.id.order_details_text_pay_modify_bill).getVisibility());
        server.stop();
    }

    @Test
    public void settlementAndSalaryChangesShowInTheDetails() {
        PlatformServer server = startServer();
        Activity main = signIn("shop", "shop123");
        Activity details = openFromHome(main, R.id.my_order_tabwidget_completed_text, "o1008");
        assertEquals("¥210.00", text(details, R.id.order_details_tv_settlement_amount));

        // The dialog opens at the order's own salary: ¥210 of ¥300.
        tap(details.findViewById(R.id.order_details_settlement_modify));
        Dialog dialog = latestDialog();
        assertEquals("210", text(dialog.findViewById(R.id.mos_bill_et_input)));
        assertEquals("0.7", text(dialog.findViewById(R.id.mos_rate_et_input)));
        // A rate that leaves the bill at 210, then a bill typed: the rate follows the bill.
        type(dialog.findViewById(R.id.mos_rate_et_input), "0.701");
        // 0.701 × 300 = 210.3, yet the bill field still reads 210.
        assertEquals("210", text(dialog.findViewById(R.id.mos_bill_et_input)));
        type(dialog.findViewById(R.id.mos_bill_et_input), "150");
        // The rate is the bill over 300: 150 / 300 = 0.5.
        assertEquals("0.5", text(dialog.findViewById(R.id.mos_rate_et_input)));
        // A rate of 1.5 is outside 0 to 1: confirming shows an error dialog, and the server order
        // gains no salaryRate field.
        type(dialog.findViewById(R.id.mos_rate_et_input), "1.5");
        tap(dialog.findViewById(R.id.dialog_btn_confirm));
        idle(500);
        assertTrue(dialogText().contains("结算比例需在0到1之间"));
        latestDialog().dismiss();
        assertFalse(order(server, "o1008").has("salaryRate"));

        tap(details.findViewById(R.id.order_details_settlement_modify));
        dialog = latestDialog();
        // In the reopened dialog a rate of 0.6 gives 0.6 × 300 = 180.
        type(dialog.findViewById(R.id.mos_rate_et_input), "0.6");
        assertEquals("180", text(dialog.findViewById(R.id.mos_bill_et_input)));
        shot(dialog.findViewById(R.id.mos_rate_et_input), "j10-settlement");
        tap(dialog.findViewById(R.id.dialog_btn_confirm));
        idle(1000);
        // After confirming, the server stores the rate and the details show the new ¥180.00
        // settlement.
        assertEquals(0.6, order(server, "o1008").get("salaryRate").getAsDouble(), 0);
        assertEquals("¥180.00", text(details, R.id.order_details_tv_settlement_amount));

        // The order's salary screen shows the same salary; 设置结算 changes it there.
        Activity salary = follow(details, R.id.order_details_btn_order_salary);
        // The salary screen fills its bill asynchronously, so the test waits up to 3000 ms for
        // 180.00.
        idleUntil(() -> "180.00".equals(text(salary, R.id.salary_info_tv_bill)), 3000);
        assertEquals("180.00", text(salary, R.id.salary_info_tv_bill));
        shot(salary.findViewById(R.id.salary_info_tv_bill), "j10-salary");
        tap(salary.findViewById(R.id.salary_info_tv_set_bill));
        dialog = latestDialog();
        // "0.60" gives the same 180 bill as 0.6 did.
        type(dialog.findViewById(R.id.mos_rate_et_input), "0.60");
        assertEquals("180", text(dialog.findViewById(R.id.mos_bill_et_input)));
        type(dialog.findViewById(R.id.mos_bill_et_input), "150");
        assertEquals("0.5", text(dialog.findViewById(R.id.mos_rate_et_input)));
        tap(dialog.findViewById(R.id.dialog_btn_confirm));
        // A bill of 150 set here reaches both this screen and the server's salary record.
        idleUntil(() -> "150.00".equals(text(salary, R.id.salary_info_tv_bill)), 3000);
        assertEquals("150.00", text(salary, R.id.salary_info_tv_bill));
        assertEquals(150, salaryOf(server, "o1008"), 0);
        tap(salary.findViewById(R.id.salary_info_btn_back));
        // The back button finishes the salary screen.
        assertTrue(salary.isFinishing());
        returnTo(details, salary);
        // On return the details show the bill that was set on the salary screen.
        assertEquals("¥150.00", text(details, R.id.order_details_tv_settlement_amount));
        server.stop();
    }

    @Test
    public void salaryScreenNoteAndReset() {
        PlatformServer server = startServer();
        Activity main = signIn("shop", "shop123");
        Activity details = openFromHome(main, R.id.my_order_tabwidget_completed_text, "o1009");
        // Order o1009 starts as 待打款; the reset later turns it into 待结算.
        assertEquals("待打款", text(details, R.id.order_details_settlement_status));
        Activity salary = follow(details, R.id.order_details_btn_order_salary);
        // 订单完成 is dated when the order was completed.
        long completed = order(server, "o1009").get("completeTime").getAsLong();
        // completeTime is taken as milliseconds, and formatting it as yyyy-MM-dd HH:mm in the
        // China locale must match some text on the salary screen.
        assertNotNull(withText(salary.getWindow().getDecorView(),
                new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.CHINA).format(completed)));
        tap(salary.findViewById(R.id.salary_info_btn_note));
        idle(500);
        // The note button opens a dialog with a text input, which is only checked for and then
        // dismissed.
        assertNotNull(latestDialog().findViewById(R.id.cm_et_input));
        latestDialog().dismiss();
        tap(salary.findViewById(R.id.salary_info_btn_reset));
        idle(500);
        assertTrue(dialogText().contains("状态重置"));
        // The confirm button is found by its 确定 text in the reset dialog.
        tap(withText(latestDialog().getWindow().getDecorView(), "确定"));
        // The reset is asynchronous, so the test waits up to 5000 ms for its toast.
        assertTrue(idleUntil(() -> "重置成功".equals(toastText()), 5000));
        // On the server the reset status is NEW.
        assertEquals("NEW", salaryRecord(server, "o1009").get("statusId").getAsString());
        // The details and the 已完成 tab read the same status.
        returnTo(details, salary);
        assertEquals("待结算", text(details, R.id.order_details_settlement_status));
        // Finishing the details uncovers the order list, which is pulled so that its rows reread
        // their statuses.
        details.finish();
        androidx.recyclerview.widget.RecyclerView list = list(main, R.id.my_order_list_orders);
        pull(list);
        // The salary status column must read exactly these three values, in this order.
        assertEquals(Arrays.asList("待结算", "待结算", "已打款"), column(list, R.id.item_order_tv_salary_status));
        server.stop();
    }

    private static double salaryOf(PlatformServer server, String orderId) {
        // Reads the record's salary as a double; an order with no record fails through
        // salaryRecord.
        return salaryRecord(server, orderId).get("salary").getAsDouble();
    }

    private static com.google.gson.JsonObject salaryRecord(PlatformServer server, String orderId) {
        // Holds the lock on the server's shared state while scanning its salaries, and returns the
        // first record whose orderId matches.
        synchronized (server.state()) {
            for (com.google.gson.JsonElement e : server.state().getAsJsonArray("salaries")) {
                if (orderId.equals(e.getAsJsonObject().get("orderId").getAsString())) {
                    return e.getAsJsonObject();
                }
            }
        }
        // With no matching record the test fails with an AssertionError instead of getting null.
        throw new AssertionError("no salary for " + orderId);
    }
}
