/*
 * Drives the shop's income screens against a local PlatformServer started for each test, and
 * checks them against the server's seeded figures. One test opens the income detail list and runs
 * several searches through its dialog. Each search starts from the same detail screen, which
 * search() leaves open, and search() returns the result screen it opens. The other test reads the
 * business data charts by reflection and checks that the daily breakdown screen repeats their
 * totals. Where a value can't be fixed in advance, such as a creation time, the test reads it from
 * server.state().
 */
package com.android.daowaymerchant.jobs;

import static com.android.daowaymerchant.AppHarness.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.activity.BusinessDataSubdivsActivity;
import com.android.activity.MyShopIncomeDetailSearchActivity;
import com.android.bean.IncomeItem;
import com.android.daowaymerchant.R;
import com.android.view.chartview.ChartEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import server.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class J35IncomeTest {

    /**
     * Package-private so the other job tests can import it statically; the id must name a TextView
     * under root.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Titles of the income rows the list holds, top first. */
    private static List<String> rows(Activity a) {
        ListView list = a.findViewById(R.id.my_shop_income_details_listview);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Only IncomeItem entries are kept, so any other entry the adapter holds never reaches
            // the titles.
            if (list.getAdapter().getItem(i) instanceof IncomeItem) {
                titles.add(((IncomeItem) list.getAdapter().getItem(i)).getTitle());
            }
        }
        return titles;
    }

    /**
     * Pass an empty orderId to leave that field blank and a null start to skip the date wheels;
     * flow must be one of the three labels in the type list below.
     */
    private static Activity search(Activity detail, String orderId, String flow, LocalDate start) {
        tap(detail.findViewById(R.id.my_shop_income_details_search));
        Dialog dialog = latestDialog();
        if (start != null) {
            tap(dialog.findViewById(R.id.ols_btn_select_time_start));
            // The wheels take zero-based offsets: the year's distance from 2000, and the month and
            // day less one, so the 15th of March moves the month wheel 2 places and the day wheel
            // 14.
            TechScreens.drag(dialog.findViewById(R.id.time_wheel_year), start.getYear() - 2000);
            TechScreens.drag(dialog.findViewById(R.id.time_wheel_month), start.getMonthValue() - 1);
            TechScreens.drag(dialog.findViewById(R.id.time_wheel_day), start.getDayOfMonth() - 1);
            // The button then reads start in LocalDate's ISO form, which proves the drags landed
            // on that day.
            assertEquals(start.toString(), text(dialog.getWindow().getDecorView(), R.id.ols_btn_select_time_start));
        }
        type(dialog.findViewById(R.id.ols_et_order_id), orderId);
        // Despite its id, this button opens the flow-type list, and the row tapped is the label's
        // index in 全部, 收入, 支出.
        tap(dialog.findViewById(R.id.ols_btn_select_city));
        ListView types = dialog.findViewById(R.id.ols_spinner_listview);
        tapItem(types, List.of("全部", "收入", "支出").indexOf(flow));
        shot(dialog.getWindow().getDecorView(), "j35_income_search");
        tap(dialog.findViewById(R.id.ols_btn_confirm));
        Intent next = nextStarted(detail, 20000);
        assertEquals(MyShopIncomeDetailSearchActivity.class.getName(), next.getComponent().getClassName());
        return open(next);
    }

    @Test
    public void incomeDetailsPickedByWheelDatesAndSearch() {
        PlatformServer server = startServer();
        Activity main = signIn("shop", "shop123");
        Activity income = openMenu(main, "我的收益");
        assertTrue(idleUntil(() -> text(income.getWindow().getDecorView(), R.id.income_no_withdrawal).equals("1280.50"), 20000));
        assertEquals("已提现 1100.00元", text(income.getWindow().getDecorView(), R.id.income_ok_withdrawal));

        shot(income.getWindow().getDecorView(), "j35_income");
        tap(income.findViewById(R.id.income_water_layout));
        Activity detail = open(nextStarted(income, 20000));
        // Waiting for exactly five rows lets loading finish before the order (incomes, then
        // withdrawals) is checked.
        assertTrue(idleUntil(() -> rows(detail).size() == 5, 20000));
        assertEquals(List.of("深度保洁", "日常保洁", "擦玻璃", "提现", "提现"), rows(detail));
        shot(detail.getWindow().getDecorView(), "j35_income_detail");

        // From the day of the 日常保洁 income on, income only.
        long time = server.state().getAsJsonArray("incomes").get(3).getAsJsonObject().get("createtime").getAsLong();
        // The time is converted in the system zone, the zone LocalDate.now() also uses, so the
        // search starts on that income's local day.
        LocalDate day = Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).toLocalDate();
        Activity found = search(detail, "", "收入", day);
        // With no end date picked, the title shows today as the end date.
        assertEquals(day + "/" + LocalDate.now() + "/收入", text(found.getWindow().getDecorView(), R.id.my_shop_income_details_title));
        assertTrue(idleUntil(() -> rows(found).equals(List.of("深度保洁", "日常保洁")), 20000));

        // One order's income; then what went out.
        Activity one = search(detail, "o1010", "全部", null);
        assertTrue(idleUntil(() -> rows(one).equals(List.of("擦玻璃")), 20000));
        Activity out = search(detail, "", "支出", null);
        assertTrue(idleUntil(() -> rows(out).equals(List.of("提现", "提现")), 20000));
        // o1001 has no row in this list, so the no-data layout shows instead.
        Activity none = search(detail, "o1001", "全部", null);
        assertTrue(idleUntil(() -> none.findViewById(R.id.my_shop_income_details_no_data_layout).getVisibility() == View.VISIBLE, 20000));
    }

    @Test
    public void businessDataChartsTheServersFigures() {
        startServer();
        Activity main = signIn("shop", "shop123");
        tap(main.findViewById(R.id.main_btn_tab_5));
        idle(2000);
        tap(main.findViewById(R.id.me_shop_btn_business_data));
        Activity data = open(nextStarted(main, 20000));
        // The label gets its newline only when the figure is appended, so this wait marks the data
        // as loaded.
        assertTrue(idleUntil(() -> text(data.getWindow().getDecorView(), R.id.business_data_btn_income).contains("\n"), 20000));
        // The three settled orders' income, on three days of the 31 charted.
        assertEquals("净收入（元）\n693.00", text(data.getWindow().getDecorView(), R.id.business_data_btn_income));
        // The shop's figures from its 12 orders (7 taken, 1 refunded, 3 complained of, every buyer back again) and
        // its 7 reviews (5 good); the group conversion as the shop's record holds it.
        List<String> rates = new ArrayList<>();
        for (int id : new int[]{R.id.business_data_tv_total_order, R.id.business_data_tv_success_order, R.id.business_data_tv_recent_order_rate,
                R.id.business_data_tv_recent_convers_rate, R.id.business_data_tv_recent_refund_rate, R.id.business_data_tv_good_comment_rate,
                R.id.business_data_tv_again_buy_rate, R.id.business_data_tv_complaint_rate}) {
            rates.add(text(data.getWindow().getDecorView(), id));
        }
        // From those counts: 7/12 is 58.3%, 1/12 is 8.3%, 3/12 is 25%, and 5 of 7 reviews is
        // 71.4%.
        assertEquals(List.of("12", "7", "58.3%", "12.5%", "8.3%", "71.4%", "100%", "25%"), rates);
        // The chart keeps its points in a private field named values, one point per day.
        List<ChartEntity> points = ReflectionHelpers.getField(data.findViewById(R.id.business_data_chartview), "values");
        assertEquals(31, points.size());
        float sum = 0;
        int days = 0;
        for (ChartEntity p : points) {
            sum += p.getValue();
            days += p.getValue() > 0 ? 1 : 0;
        }
        // Counting the positive points checks that the 693 lies on three separate days.
        assertEquals(693, sum, 0.01);
        assertEquals(3, days);

        // Paid orders, as a chart too, and the daily figures screen totals the same days.
        shot(data.getWindow().getDecorView(), "j35_business_data");
        tap(data.findViewById(R.id.business_data_btn_order_count));
        // The order-count button refills the same field, so the field is read again.
        points = ReflectionHelpers.getField(data.findViewById(R.id.business_data_chartview), "values");
        int orders = 0;
        for (ChartEntity p : points) {
            orders += (int) p.getValue();
        }
        // Only a floor is pinned here; the label and the daily screen must repeat whatever total
        // the chart gives.
        assertTrue(orders >= 6);
        assertEquals("付款订单量\n" + orders, text(data.getWindow().getDecorView(), R.id.business_data_btn_order_count));
        tap(data.findViewById(R.id.business_data_btn_everyday));
        Intent next = nextStarted(data, 20000);
        assertEquals(BusinessDataSubdivsActivity.class.getName(), next.getComponent().getClassName());
        Activity daily = open(next);
        RecyclerView rowsView = daily.findViewById(R.id.business_data_recyclerview);
        assertTrue(idleUntil(() -> rowsView.getAdapter() != null && rowsView.getChildCount() > 0, 20000));
        View root = daily.getWindow().getDecorView();
        // Each daily row pairs a label with a value view under the label's parent.
        assertEquals(String.valueOf(orders), ((TextView) ((View) withText(root, "总订单数").getParent())
                .findViewById(R.id.item_business_data_tv_value)).getText().toString());
        // The net income row is last, and scrolling there makes the RecyclerView bind it.
        rowsView.scrollToPosition(rowsView.getAdapter().getItemCount() - 1);
        idle(500);
        assertEquals("693.00", ((TextView) ((View) withText(root, "净收入").getParent())
                .findViewById(R.id.item_business_data_tv_value)).getText().toString());
    }
}
