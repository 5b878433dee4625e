package com.android.daowaymerchant.jobs;

import static com.android.daowaymerchant.AppHarness.*;
import static com.android.daowaymerchant.jobs.OrderScreens.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.daowaymerchant.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import server.PlatformServer;

/** J07: searching orders from the order list's search dialog. */
@RunWith(RobolectricTestRunner.class)
public class J07OrderSearchTest {

    @Test
    public void searchesByPhoneOrderIdAndDateRange() {
        PlatformServer server = startServer();
        Activity main = signIn("shop", "shop123");
        idle(1000);

        Activity found = search(main, R.id.ols_et_nick_phone, "13900000002");
        RecyclerView list = list(found, R.id.order_search_list_orders);
        assertEquals(Arrays.asList("朝阳区芍药居北里 8号楼 1201", "朝阳区芍药居北里 8号楼 1201", "朝阳区芍药居北里 8号楼 1201"),
                column(list, R.id.item_order_text_address));
        assertEquals(Arrays.asList("待接单", "服务中", "已完成"), column(list, R.id.item_order_text_status));

        found = search(main, R.id.ols_et_order_id, "o1007");
        assertEquals(Arrays.asList("申请退款"), column(list(found, R.id.order_search_list_orders), R.id.item_order_text_status));

        // Creation range as the date wheels write it: from o1010's day to o1008's day.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String from = day.format(new Date(order(server, "o1010").get("createTime").getAsLong()));
        String to = day.format(new Date(order(server, "o1008").get("createTime").getAsLong()));
        int expected = 0;
        synchronized (server.state()) {
            for (JsonElement e : server.state().getAsJsonArray("orders")) {
                JsonObject o = e.getAsJsonObject();
                String created = day.format(new Date(o.get("createTime").getAsLong()));
                if (o.get("serviceId").getAsString().equals("s1") && created.compareTo(from) >= 0 && created.compareTo(to) <= 0) {
                    expected++;
                }
            }
        }
        tap(main.findViewById(R.id.my_order_btn_search));
        Dialog dialog = latestDialog();
        ((TextView) dialog.findViewById(R.id.ols_btn_select_time_start)).setText(from);
        ((TextView) dialog.findViewById(R.id.ols_btn_select_time_end)).setText(to);
        found = confirm(main, dialog);
        assertTrue(text(found, R.id.order_search_title).endsWith("/" + from + "/" + to));
        assertEquals(expected, list(found, R.id.order_search_list_orders).getAdapter().getItemCount());
        assertTrue(expected >= 3 && expected < 12);
        server.stop();
    }

    @Test
    public void searchMatchingNothingShowsTheEmptyView() {
        PlatformServer server = startServer();
        Activity main = signIn("shop", "shop123");
        idle(1000);
        Activity found = search(main, R.id.ols_et_nick_phone, "13999999999");
        assertEquals(0, list(found, R.id.order_search_list_orders).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, found.findViewById(R.id.order_search_img_no_order).getVisibility());
        assertEquals("没有搜索结果", text(found, R.id.order_search_tv_no_order));
        // An order of another shop is not found by its id.
        found = search(main, R.id.ols_et_order_id, "o2002");
        assertEquals(0, list(found, R.id.order_search_list_orders).getAdapter().getItemCount());
        server.stop();
    }

    /** Opens the search dialog, types text into the field and confirms. */
    private static Activity search(Activity main, int field, String text) {
        tap(main.findViewById(R.id.my_order_btn_search));
        Dialog dialog = latestDialog();
        ((TextView) dialog.findViewById(field)).setText(text);
        return confirm(main, dialog);
    }

    private static Activity confirm(Activity main, Dialog dialog) {
        tap(dialog.findViewById(R.id.ols_btn_confirm));
        Intent next = nextStarted(main, 1000);
        Activity found = open(next);
        idle(1500);
        return found;
    }
}
