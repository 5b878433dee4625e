/*
 * Tests the material stock dialog on the shop's technician tab. The tab shows a stock of 35, and
 * an unknown technician id is refused while the transfer step stays hidden. A transfer of 8 to a
 * shop technician leaves 27 on screen and adds a record to the server's wuliaoGiven. The detail
 * screen opened from the dialog then shows the same 27 and the stock entries.
 */
package com.android.daowaymerchant.jobs;

import static com.android.daowaymerchant.AppHarness.*;
import static com.android.daowaymerchant.AppHarness.tap;
import static com.android.daowaymerchant.jobs.TechScreens.toast;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.android.activity.MaterialStokeListActivity;
import com.android.daowaymerchant.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class J27MaterialStockTest {

    @Test
    public void transferToTechnicianLowersStockAndUnknownIdIsRefused() {
        PlatformServer server = startServer();
        Activity main = signIn("shop", "shop123");
        tap(main.findViewById(R.id.main_btn_tab_2));
        idle(1000);
        TextView count = main.findViewById(R.id.my_tech_txt_material);
        assertTrue(idleUntil(() -> "35".contentEquals(count.getText()), 3000));
        tap(main.findViewById(R.id.my_tech_btn_material));
        Dialog dialog = latestDialog();
        // The dialog repeats the tab's stock count.
        assertEquals("35", text(dialog, R.id.dmd_tv_seller_quantity));

        type(dialog, R.id.dmd_et_tech_id, "D9999");
        tap(dialog.findViewById(R.id.dmd_btn_next_step));
        assertTrue(idleUntil(() -> withText(latestDialog().getWindow().getDecorView(), "未找到该技师，请核对技师ID") != null, 3000));
        // dialog still refers to the stock dialog, while latestDialog() is the error dialog shown
        // over it, which is dismissed next.
        assertEquals(View.GONE, dialog.findViewById(R.id.dmd_layout_2).getVisibility());
        latestDialog().dismiss();

        type(dialog, R.id.dmd_et_tech_id, "D1001");
        tap(dialog.findViewById(R.id.dmd_btn_next_step));
        // This wait's result is not asserted; the tag and name checks after it fail if the second
        // step never shows.
        idleUntil(() -> dialog.findViewById(R.id.dmd_layout_2).getVisibility() == View.VISIBLE, 3000);
        assertEquals("本店技师", text(dialog, R.id.dmd_tv_tech_tag));
        assertEquals("张阿姨", text(dialog, R.id.dmd_tv_tech_name));
        type(dialog, R.id.dmd_et_count, "8");
        tap(dialog.findViewById(R.id.dmd_btn_submit));
        assertTrue(idleUntil(() -> !dialog.isShowing(), 3000));
        assertEquals("划拨成功", toast());
        // 35 minus the 8 transferred leaves 27.
        assertTrue(idleUntil(() -> "27".contentEquals(count.getText()), 3000));
        synchronized (server.state()) {
            JsonObject given = server.state().getAsJsonArray("wuliaoGiven").get(0).getAsJsonObject();
            assertEquals("D1001", given.get("toUserId").getAsString());
            assertEquals(8, given.get("quantity").getAsInt());
        }

        // The detail list, from the dialog: the stock left and each entry, newest first.
        tap(main.findViewById(R.id.my_tech_btn_material));
        Dialog again = latestDialog();
        shot(again.getWindow().getDecorView(), "j27-dialog");
        tap(again.findViewById(R.id.dmd_btn_see_detail));
        Activity list = open(nextStarted(main, 2000));
        assertTrue(list instanceof MaterialStokeListActivity);
        idle(1000);
        shot(list.findViewById(R.id.msl_txt_stock), "j27-stock");
        assertEquals("27", ((TextView) list.findViewById(R.id.msl_txt_stock)).getText().toString());
        View root = list.getWindow().getDecorView();
        assertNotNull(withText(root, "纸巾 30包"));
        assertNotNull(withText(root, "清洁剂 20瓶"));
        server.stop();
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    private static void type(Dialog d, int id, String s) {
        // The call is fully qualified because this class's own type method shadows the statically
        // imported one by name, so an unqualified call with a View would not resolve.
        com.android.daowaymerchant.AppHarness.type(d.findViewById(id), s);
    }
}
