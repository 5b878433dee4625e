package com.android.daowaymerchant.jobs;

import static com.android.daowaymerchant.AppHarness.*;
import static com.android.daowaymerchant.AppHarness.tap;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.activity.MyTechIncomeDetailActivity;
import com.android.activity.SalaryInfoActivity;
import com.android.activity.TechWithdrawalDetailsActivity;
import com.android.activity.TechWithdrawalLogsActivity;
import com.android.daowaymerchant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class J25TechPayTest {

    /** Opens the entry of the Me tab's menu with the given name; returns the screen it starts. */
    static Activity meEntry(Activity main, String name) {
        tap(main.findViewById(R.id.main_btn_tab_5));
        View[] entry = new View[1];
        assertTrue(idleUntil(() -> (entry[0] = menuItem(main.getWindow().getDecorView(), name)) != null, 5000));
        View v = entry[0];
        tap(v);
        Intent next = nextStarted(main, 2000);
        Activity screen = open(next);
        idle(1000);
        return screen;
    }

    private static View menuItem(View v, String name) {
        if (v.getId() == R.id.me_menu_item_layout && name.equals(text(v, R.id.me_menu_tv_name))) {
            return v;
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            View found = menuItem(((android.view.ViewGroup) v).getChildAt(i), name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void withdrawalsTheirDetailsAndTheStateTabs() {
        PlatformServer server = startServer();
        Activity main = signIn("shop", "shop123");
        Activity logs = meEntry(main, "技师提现");
        assertTrue(logs instanceof TechWithdrawalLogsActivity);
        RecyclerView list = logs.findViewById(R.id.twl_recyclerview);
        // XRecyclerView: a header row before the items.
        View first = (View) withText(list, "张阿姨-账户提现").getParent();
        assertEquals("待打款", text(first, R.id.item_twl_tv_status));
        assertEquals("280.00", text(first, R.id.item_twl_tv_bill));

        tap(logs.findViewById(R.id.my_shop_income_details_tab_btn_3));
        assertTrue(idleUntil(() -> withText(list, "张阿姨-账户提现") == null, 3000));
        View second = (View) withText(list, "李师傅-账户提现").getParent();
        assertEquals("已打款", text(second, R.id.item_twl_tv_status));
        assertEquals("线下自行结算", text(second, R.id.item_twl_tv_account));
        tap(second);
        Activity details = open(nextStarted(logs, 2000));
        assertTrue(details instanceof TechWithdrawalDetailsActivity);
        idle(1000);
        View root = details.getWindow().getDecorView();
        assertNotNull(withText(root, "订单：o1009"));
        assertNotNull(withText(root, "150.00"));
        server.stop();
    }

    @Test
    public void salaryOfAnOrderAndIncomeGroupedByDay() {
        PlatformServer server = startServer();
        Activity main = signIn("shop", "shop123");
        Intent intent = new Intent(main, SalaryInfoActivity.class);
        intent.putExtra("order_id", "o1008");
        intent.putExtra("from_order_details", true);
        Activity salary = open(intent);
        idle(1000);
        View root = salary.getWindow().getDecorView();
        assertNotNull(withText(root, "210.00元"));
        assertNotNull(withText(root, "待结算"));
        assertNotNull(withText(root, "张阿姨"));
        // An order without a technician salary: the server's refusal is shown.
        open(new Intent(main, SalaryInfoActivity.class).putExtra("order_id", "o1001").putExtra("from_order_details", true));
        assertTrue(idleUntil(() -> "该订单没有技师工资".equals(TechScreens.toast()), 3000));

        intent = new Intent(main, MyTechIncomeDetailActivity.class);
        intent.putExtra("account_type", "ALIZFT");
        intent.putExtra("tech_id", "D1001");
        Activity income = open(intent);
        idle(1000);
        ListView list = income.findViewById(R.id.my_shop_income_details_listview);
        int headers = 0;
        int rows = 0;
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            View header = row.findViewById(R.id.withdrawal_layout);
            if (header != null) {
                rows++;
                headers += header.getVisibility() == View.VISIBLE ? 1 : 0;
                shown.append(text(row, R.id.withdrawal_item_tv_income_money)).append(' ');
            }
        }
        assertEquals(3, rows);
        assertEquals(2, headers);
        assertEquals("-280.00 270.00 270.00 ", shown.toString());
        server.stop();
    }
}
