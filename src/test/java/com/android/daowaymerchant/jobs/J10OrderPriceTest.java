package com.android.daowaymerchant.jobs;

import static com.android.daowaymerchant.AppHarness.*;
import static com.android.daowaymerchant.jobs.OrderScreens.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.android.activity.OrderDetailsActivity;
import com.android.activity.dialog.ModifySalarySettlementDialog;
import com.android.daowaymerchant.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.PlatformServer;

/** J10: changing an unpaid order's price, and the technician's settlement and salary of an order. */
@RunWith(RobolectricTestRunner.class)
public class J10OrderPriceTest {

    @Test
    public void changedPriceShowsInTheDetails() {
        PlatformServer server = startServer();
        Activity main = signIn("shop", "shop123");
        Activity details = openFromHome(main, R.id.my_order_tabwidget_untreated_text, "o1003");
        assertEquals("¥160.00", text(details, R.id.order_details_textview_scj));
        Activity modify = follow(details, R.id.order_details_text_pay_modify_bill);
        EditText price = modify.findViewById(R.id.modify_order_et_price);
        assertEquals("80.0", price.getText().toString());

        price.setText("");
        tap(modify.findViewById(R.id.modify_order_btn_submit));
        assertTrue(dialogText().contains("请输入价格"));
        latestDialog().dismiss();
        price.setText("1.2.3");
        tap(modify.findViewById(R.id.modify_order_btn_submit));
        assertTrue(dialogText().contains("输入价格不正确"));
        latestDialog().dismiss();
        assertEquals(80, order(server, "o1003").getAsJsonArray("items").get(0).getAsJsonObject().get("price").getAsInt());

        price.setText("95.5");
        tap(modify.findViewById(R.id.modify_order_btn_submit));
        assertEquals("修改成功", toast());
        assertEquals(95.5, order(server, "o1003").getAsJsonArray("items").get(0).getAsJsonObject().get("price").getAsDouble(), 0);
        returnTo(details, modify);
        assertEquals("95.50", text(details, R.id.order_guest_sub_item_price));
        assertEquals("¥191.00", text(details, R.id.order_details_textview_scj));
        server.stop();
    }

    @Test
    public void paidOrdersOfferNoPriceChange() {
        PlatformServer server = startServer();
        Activity main = signIn("shop", "shop123");
        Activity details = openFromHome(main, R.id.my_order_tabwidget_untreated_text, "o1001");
        assertEquals(View.GONE, details.findViewById(R.id.order_details_text_pay_modify_bill).getVisibility());
        server.stop();
    }

    @Test
    public void settlementAndSalaryChangesShowInTheDetails() {
        PlatformServer server = startServer();
        Activity main = signIn("shop", "shop123");
        Activity details = openFromHome(main, R.id.my_order_tabwidget_completed_text, "o1008");
        assertEquals("¥0.00", text(details, R.id.order_details_tv_settlement_amount));

        tap(details.findViewById(R.id.order_details_settlement_modify));
        Dialog dialog = latestDialog();
        EditText rate = dialog.findViewById(R.id.mos_rate_et_input);
        rate.setText("1.5");
        tap(dialog.findViewById(R.id.dialog_btn_confirm));
        assertTrue(dialogText().contains("结算比例需在0到1之间"));
        latestDialog().dismiss();
        assertFalse(order(server, "o1008").has("salaryRate"));

        tap(details.findViewById(R.id.order_details_settlement_modify));
        dialog = latestDialog();
        ((EditText) dialog.findViewById(R.id.mos_rate_et_input)).setText("0.6");
        assertEquals("180", ((EditText) dialog.findViewById(R.id.mos_bill_et_input)).getText().toString());
        tap(dialog.findViewById(R.id.dialog_btn_confirm));
        idle(1000);
        JsonObject order = order(server, "o1008");
        assertEquals(0.6, order.get("salaryRate").getAsDouble(), 0);
        assertEquals("¥180.00", text(details, R.id.order_details_tv_settlement_amount));

        // The salary dialog as the order's salary screen builds it: the order's income and salary.
        new ModifySalarySettlementDialog(details, "o1008", 300, 180, null);
        dialog = latestDialog();
        ((EditText) dialog.findViewById(R.id.mos_bill_et_input)).setText("150");
        tap(dialog.findViewById(R.id.dialog_btn_confirm));
        idle(1000);
        assertEquals(150, order(server, "o1008").get("techSalary").getAsDouble(), 0);
        Activity again = open(new Intent(main, OrderDetailsActivity.class).putExtra("order_id", "o1008"));
        idle(1000);
        assertEquals("¥150.00", text(again, R.id.order_details_tv_settlement_amount));
        server.stop();
    }
}
