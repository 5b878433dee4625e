/*
 * Withdraws from the shop balance through the app against a local PlatformServer, and checks both
 * the screens and the server state. withdraw() fills in the amount, submits it and confirms in the
 * dialog that echoes it. refused() waits for the error dialog when an amount is rejected. The
 * first test follows one accepted withdrawal through the new balance, the withdrawn list and its
 * detail screen. The second shows that two rejected amounts leave the server unchanged.
 */
package com.android.daowaymerchant.jobs;

import static com.android.daowaymerchant.AppHarness.*;
import static com.android.daowaymerchant.jobs.J35IncomeTest.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.android.activity.WithdrawalOkActivity;
import com.android.bean.WithdrawalItem;
import com.android.daowaymerchant.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class J36WithdrawalTest {

    /** Types the amount, submits and confirms it in the dialog that repeats it. */
    private static void withdraw(Activity screen, String amount, String shown) {
        type(screen.findViewById(R.id.income_et_withdrawal_money), amount);
        tap(screen.findViewById(R.id.income_btn_withdrawal_submit));
        Dialog confirm = latestDialog();
        shot(confirm.getWindow().getDecorView(), "j36_confirm");
        // The dialog echoes the typed amount with 元 appended; an empty field shows as 0元.
        assertEquals(shown, text(confirm.getWindow().getDecorView(), R.id.tv_withdrawal_dialog_money));
        tap(confirm.findViewById(R.id.withdrawal_red_btn));
    }

    private static boolean refused(String msg) {
        // latestDialog() may still be null or hidden, so both are checked before its text is
        // searched.
        return idleUntil(() -> latestDialog() != null && latestDialog().isShowing()
                && withText(latestDialog().getWindow().getDecorView(), msg) != null, 20000);
    }

    @Test
    public void withdrawWithinBalanceIsRecordedAndListed() {
        PlatformServer server = startServer();
        Activity income = openMenu(signIn("shop", "shop123"), "我的收益");
        View root = income.getWindow().getDecorView();
        assertTrue(idleUntil(() -> text(root, R.id.income_no_withdrawal).equals("1280.50"), 20000));
        tap(income.findViewById(R.id.income_btn_withdrawal));
        Activity screen = open(nextStarted(income, 20000));
        assertTrue(idleUntil(() -> text(screen.getWindow().getDecorView(), R.id.income_withdrawal_tv_can_money)
                .equals("总可提现金额1280.50元"), 20000));
        assertEquals("张店长 zhang@shop.example", text(screen.getWindow().getDecorView(), R.id.withdrawal_tv_alipay_account));

        shot(screen.getWindow().getDecorView(), "j36_withdraw");
        // A fractional amount, 100.5, checks that cents survive to the server and to the lists.
        withdraw(screen, "100.5", "100.5元");
        Intent ok = nextStarted(screen, 20000);
        assertEquals(WithdrawalOkActivity.class.getName(), ok.getComponent().getClassName());
        JsonObject account = server.state().getAsJsonArray("accounts").get(0).getAsJsonObject();
        // 1280.50 less 100.5 leaves 1180.0, already taken from the balance while the request is
        // still under review.
        assertEquals(1180.0, account.get("totalBalance").getAsDouble(), 0.001);
        // Index 2 is the new request, after the two the server starts with.
        JsonObject recorded = server.state().getAsJsonArray("withdrawals").get(2).getAsJsonObject();
        assertEquals("审核中", recorded.get("state").getAsString());
        assertEquals("zhang@shop.example", recorded.get("accountAccount").getAsString());
        // The confirmation's OK closes the form too.
        Activity done = open(ok);
        shot(done.getWindow().getDecorView(), "j36_ok");
        tap(done.findViewById(R.id.ok_back));
        // The result is handed back to the form by hand, and the form must finish on it.
        shadowOf(screen).receiveResult(ok, shadowOf(done).getResultCode(), null);
        assertTrue(screen.isFinishing());

        tap(income.findViewById(R.id.income_btn_refresh));
        assertTrue(idleUntil(() -> text(root, R.id.income_no_withdrawal).equals("1180.00"), 20000));
        // The withdrawn total grows by 100.50, from 1100.00 to 1200.50.
        assertEquals("已提现 1200.50元", text(root, R.id.income_ok_withdrawal));
        tap(income.findViewById(R.id.income_ok_withdrawal_layout));
        Activity list = open(nextStarted(income, 20000));
        ListView rows = list.findViewById(R.id.ok_withdrawal_details_listview);
        // Waits for the list to grow past three entries and for the total to be filled in.
        assertTrue(idleUntil(() -> rows.getAdapter().getCount() > 3
                && text(list.getWindow().getDecorView(), R.id.ok_withdrawal_details_money).length() > 0, 20000));
        // The first item after the headers is the newest request.
        WithdrawalItem first = (WithdrawalItem) rows.getAdapter().getItem(rows.getHeaderViewsCount());
        assertEquals("提现到支付宝", first.getTitle());
        assertEquals("审核中", first.getState());
        assertEquals("1200.50", text(list.getWindow().getDecorView(), R.id.ok_withdrawal_details_money));
        View row = rows.getChildAt(rows.getHeaderViewsCount());
        shot(row, "j36_list");
        // List amounts are shown with two decimals, so 100.5 becomes 100.50.
        assertEquals("100.50", text(row, R.id.withdrawal_item_money));
        tap(row.findViewById(R.id.withdrawal_item_relative_layout));
        Activity detail = open(nextStarted(list, 20000));
        assertEquals("100.50", text(detail.getWindow().getDecorView(), R.id.details_bill));
        shot(detail.getWindow().getDecorView(), "j36_detail");
        assertEquals("支付宝 zhang@shop.example", text(detail.getWindow().getDecorView(), R.id.details_bill_txz));
    }

    @Test
    public void emptyOrOverBalanceAmountIsRefused() {
        PlatformServer server = startServer();
        Activity income = openMenu(signIn("shop", "shop123"), "我的收益");
        assertTrue(idleUntil(() -> text(income.getWindow().getDecorView(), R.id.income_no_withdrawal).equals("1280.50"), 20000));
        tap(income.findViewById(R.id.income_btn_withdrawal));
        Activity screen = open(nextStarted(income, 20000));
        // Waiting for submit to be enabled lets the screen load its balance before any amount is
        // tried.
        assertTrue(idleUntil(() -> screen.findViewById(R.id.income_btn_withdrawal_submit).isEnabled(), 20000));
        withdraw(screen, "", "0元");
        assertTrue(refused("请输入提现金额"));
        // One cent above the 1280.50 balance must already be refused.
        withdraw(screen, "1280.51", "1280.51元");
        assertTrue(refused("提现金额不能超过可提现金额1280.50元"));
        // Neither refusal reached the server: it still has two withdrawals and the full balance.
        assertEquals(2, server.state().getAsJsonArray("withdrawals").size());
        assertEquals(1280.5, server.state().getAsJsonArray("accounts").get(0).getAsJsonObject()
                .get("totalBalance").getAsDouble(), 0.001);
    }
}
