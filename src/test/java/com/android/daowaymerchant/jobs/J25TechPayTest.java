/*
 * Robolectric tests that drive the merchant app against a fake PlatformServer. Each test starts
 * the server, signs in as "shop" and walks to technician withdrawal, salary and income screens. It
 * then checks both the views and the server's JSON state. The helpers work together: row finds a
 * withdrawal row by scrolling to it, confirm fills in and accepts the latest dialog through shown,
 * and state reads a field of the server's techWithdrawals array. Each test stops its server as its
 * last step.
 */
package com.android.daowaymerchant.jobs;

import static com.android.daowaymerchant.AppHarness.*;
import static com.android.daowaymerchant.AppHarness.tap;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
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

    /** The row of the withdrawal list that shows the text, the list scrolled to it as a user does. */
    private static View row(RecyclerView list, String text) {
        // A first look without scrolling. If the text is not found, every adapter position is
        // scrolled to in turn, with a 50 ms idle so the list can lay out the newly bound rows. The
        // search ends at the first match or after the last item.
        View v = withText(list, text);
        for (int i = 0; v == null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle(50);
            v = withText(list, text);
        }
        // Climbs from the matched TextView to the row's root layout, so callers can find that
        // row's buttons and fields by id; when nothing matched, null is returned.
        while (v != null && v.getId() != R.id.item_itl_item_layout) {
            v = (View) v.getParent();
        }
        return v;
    }

    /**
     * Locks the same JsonObject the tests lock when reading or editing the server's data, then
     * reads key of the index-th withdrawal as a string. Index 0 is the 张阿姨 record, as the note
     * check after noting that row shows.
     */
    private static String state(PlatformServer server, int index, String key) {
        synchronized (server.state()) {
            return server.state().getAsJsonArray("techWithdrawals").get(index).getAsJsonObject().get(key).getAsString();
        }
    }

    /** Confirms the app's confirm dialog: its text field typed into when text is given, then 确定. */
    private static void confirm(String text) {
        // Waits 300 ms so the dialog opened by the preceding tap is shown before latestDialog is
        // read.
        idle(300);
        View dialog = latestDialog().getWindow().getDecorView();
        // Null is passed for dialogs that only ask for confirmation, such as remitting.
        if (text != null) {
            type(TechScreens.first(dialog, EditText.class), text);
        }
        // Uses shown rather than withText, so the hidden button with the same label is never
        // tapped.
        tap(shown(dialog, "确定"));
    }

    /** The shown view with the text under v (the dialog keeps a hidden button of the same text). */
    private static View shown(View v, String text) {
        // Matches only a visible TextView whose whole text equals text; contentEquals also
        // compares styled CharSequences.
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        // Depth-first over the children in order: the first visible match wins, and null comes
        // back when none is found.
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            View found = shown(((android.view.ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Throws if id is missing under root or is not a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void withdrawalsNoteCancelRemitTimeRangeTabsAndDetails() {
        PlatformServer server = startServer();
        Activity main = signIn("shop", "shop123");
        Activity logs = openMenu(main, "技师提现");
        assertTrue(logs instanceof TechWithdrawalLogsActivity);
        // 全部 opens chosen, as a tap on it marks it: white text on the blue pill.
        assertEquals(0xFFFFFFFF, ((TextView) logs.findViewById(R.id.my_shop_income_details_tab_btn_1)).getCurrentTextColor());
        RecyclerView list = logs.findViewById(R.id.twl_recyclerview);
        // The list fills from the server asynchronously, so the test polls for up to 3 s before
        // using any row.
        assertTrue(idleUntil(() -> row(list, "张阿姨-账户提现") != null, 3000));
        View first = row(list, "张阿姨-账户提现");
        assertEquals("待打款", text(first, R.id.item_twl_tv_status));
        assertEquals("280.00", text(first, R.id.item_twl_tv_bill));
        shot(list, "j25-withdrawals");

        // A note, then the oldest one cancelled with its reason, then the first one remitted.
        tap(first.findViewById(R.id.item_twl_tv_note));
        confirm("月底前打款");
        // The row is looked up again on each poll because rebinding after the update can replace
        // the row's views.
        assertTrue(idleUntil(() -> "月底前打款".equals(text(row(list, "张阿姨-账户提现"), R.id.item_twl_tv_note)), 3000));
        assertEquals("月底前打款", state(server, 0, "note"));
        tap(row(list, "周阿姨-账户提现").findViewById(R.id.item_twl_btn_cancel));
        confirm("技师申请有误");
        assertTrue(idleUntil(() -> "提现撤销".equals(text(row(list, "周阿姨-账户提现"), R.id.item_twl_tv_status)), 3000));
        // Cancelling stores the typed reason in msg of withdrawal 2, the 周阿姨 record.
        assertEquals("技师申请有误", state(server, 2, "msg"));
        tap(row(list, "张阿姨-账户提现").findViewById(R.id.item_twl_btn_remit));
        confirm(null);
        assertTrue(idleUntil(() -> "已打款".equals(text(row(list, "张阿姨-账户提现"), R.id.item_twl_tv_status)), 3000));
        // Remitting moves withdrawal 0 to state PASS on the server.
        assertEquals("PASS", state(server, 0, "state"));

        // The filter's default range, created from the 1st of this month to today: the old one is left out.
        tap(logs.findViewById(R.id.my_shop_income_details_tab_btn_4));
        idle(300);
        shot(list, "j25-filter");
        tap(logs.findViewById(R.id.income_details_filter_btn_confirm));
        // The confirmed default range drops the 周阿姨 record, whose creation date lies before the
        // 1st of this month, while 张阿姨's stays.
        assertTrue(idleUntil(() -> row(list, "周阿姨-账户提现") == null, 3000));
        assertNotNull(row(list, "张阿姨-账户提现"));

        // With tab 3 the list shows 李师傅's 已打款 record and still leaves out the cancelled 周阿姨 one.
        tap(logs.findViewById(R.id.my_shop_income_details_tab_btn_3));
        assertTrue(idleUntil(() -> row(list, "周阿姨-账户提现") == null && row(list, "李师傅-账户提现") != null, 3000));
        View second = row(list, "李师傅-账户提现");
        assertEquals("已打款", text(second, R.id.item_twl_tv_status));
        assertEquals("线下自行结算", text(second, R.id.item_twl_tv_account));
        tap(second);
        // Tapping the row starts the details screen. nextStarted waits up to 2 s for that intent,
        // and open launches it.
        Activity details = open(nextStarted(logs, 2000));
        assertTrue(details instanceof TechWithdrawalDetailsActivity);
        // The details are loaded from the server, so the test idles before searching the view
        // tree.
        idle(1000);
        View root = details.getWindow().getDecorView();
        assertNotNull(withText(root, "订单：o1009"));
        assertNotNull(withText(root, "150.00"));
        shot(root, "j25-details");
        server.stop();
    }

    @Test
    public void salaryOfAnOrderAndIncomeGroupedByDay() {
        PlatformServer server = startServer();
        Activity main = signIn("shop", "shop123");
        // Completed order o1008 is opened from the home tab, and its salary button leads to the
        // salary screen.
        Activity details = OrderScreens.openFromHome(main, R.id.my_order_tabwidget_completed_text, "o1008");
        Activity salary = OrderScreens.follow(details, R.id.order_details_btn_order_salary);
        assertTrue(salary instanceof SalaryInfoActivity);
        View root = salary.getWindow().getDecorView();
        // Before settling, the salary shows as 210.00元 待结算 for 张阿姨.
        assertNotNull(withText(root, "210.00元"));
        assertNotNull(withText(root, "待结算"));
        assertNotNull(withText(root, "张阿姨"));
        // The 商户结算 step's button settles the salary to his account; the screen loads it again.
        tap(withText(root, "确认结算"));
        // After the reload, the step reads 待技师提现 and the settled label 已结算, and a 提交成功 toast
        // confirms the request.
        assertTrue(idleUntil(() -> withText(root, "待技师提现") != null, 3000));
        assertEquals("提交成功", TechScreens.toast());
        assertNotNull(withText(root, "已结算"));
        shot(root, "j25-salary-settled");

        // The technician's profile, his account, its records.
        tap(main.findViewById(R.id.main_btn_tab_2));
        TechScreens.settle();
        ListView techs = main.findViewById(R.id.my_tech_listview);
        // The list position is derived from the row view holding 张阿姨, so the tap does not depend
        // on the seed order.
        tapItem(techs, techs.getPositionForView(J24ContractsTest.rowWith(techs, "张阿姨")));
        Activity profile = open(nextStarted(main, 3000));
        TechScreens.settle();
        Activity log = OrderScreens.follow(profile, R.id.tech_info_withdrawal_log_layout);
        TextView balance = log.findViewById(R.id.twl_tv_tech_account);
        assertTrue(idleUntil(() -> "¥210.00".equals(balance.getText().toString()), 3000)); // the salary just settled
        // From the profile, the zsft screen's transaction button opens the income records.
        Activity zsft = OrderScreens.follow(profile, R.id.tech_info_zsft_layout);
        Activity income = OrderScreens.follow(zsft, R.id.zsft_alipay_btn_transaction);
        assertTrue(income instanceof MyTechIncomeDetailActivity);
        ListView list = income.findViewById(R.id.my_shop_income_details_listview);
        int headers = 0;
        int rows = 0;
        StringBuilder shown = new StringBuilder();
        // Each item is built through the adapter with no recycled view, so off-screen items are
        // inspected as well.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            View header = row.findViewById(R.id.withdrawal_layout);
            // Items without withdrawal_layout are not counted; a visible withdrawal_layout marks
            // the first row of a day. For example, 3 rows with 2 visible headers means two days,
            // one of them holding two entries.
            if (header != null) {
                rows++;
                headers += header.getVisibility() == View.VISIBLE ? 1 : 0;
                shown.append(text(row, R.id.withdrawal_item_tv_income_money)).append(' ');
            }
        }
        assertEquals(3, rows);
        assertEquals(2, headers);
        // Amounts in list order, each followed by a space: one withdrawal of 280.00 and two
        // incomes of 270.00.
        assertEquals("-280.00 270.00 270.00 ", shown.toString());
        server.stop();
    }

    @Test
    public void paysAnOfflineWithdrawalFromTheTechniciansProfile() {
        PlatformServer server = startServer();
        Activity profile = TechScreens.profile(signIn("shop", "shop123"), "李师傅");
        // The profile counts 李师傅's one unpaid withdrawal.
        assertEquals("1笔待打款", text(profile.getWindow().getDecorView(), R.id.tech_info_tv_withdrawal));
        Activity logs = OrderScreens.follow(profile, R.id.tech_info_withdrawal_log_layout);
        View root = logs.getWindow().getDecorView();
        RecyclerView list = logs.findViewById(R.id.twl_recyclerview);
        // The offline withdrawal is found by its amount, since the title now reads with his name.
        assertTrue(idleUntil(() -> row(list, "50.00") != null, 3000));
        assertEquals("提现记录-李师傅", text(root, R.id.twl_tv_title));
        assertEquals("¥150.00", text(root, R.id.twl_tv_tech_account)); // settled to him, not withdrawn yet
        View offline = row(list, "50.00");
        assertEquals("线下自行结算", text(offline, R.id.item_twl_tv_account));
        assertEquals("待打款", text(offline, R.id.item_twl_tv_status));
        tap(offline.findViewById(R.id.item_twl_btn_remit));
        confirm(null);
        assertTrue(idleUntil(() -> "已打款".equals(text(row(list, "50.00"), R.id.item_twl_tv_status)), 3000));
        // Withdrawal 3 in the server's array is this offline one; remitting it sets PASS.
        assertEquals("PASS", state(server, 3, "state"));
        shot(list, "j25-offline-paid");
        server.stop();
    }
}
