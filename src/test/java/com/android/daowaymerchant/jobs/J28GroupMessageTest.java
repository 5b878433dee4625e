/*
 * Sends a group message from the messages tab to the technicians of one city. It checks the send
 * screen's default of all cities with 4 technicians, and the prompts for empty content and for no
 * city picked. It then checks that the server's groupMessages holds the text and only the chosen
 * city's technician id.
 */
package com.android.daowaymerchant.jobs;

import static com.android.daowaymerchant.AppHarness.*;
import static com.android.daowaymerchant.AppHarness.tap;
import static com.android.daowaymerchant.jobs.TechScreens.toast;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.activity.SelectSendMsgCityActivity;
import com.android.activity.SendMassageActivity;
import com.android.daowaymerchant.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class J28GroupMessageTest {

    @Test
    public void messageGoesToTheTechniciansOfTheChosenCity() {
        PlatformServer server = startServer();
        Activity main = signIn("shop", "shop123");
        tap(main.findViewById(R.id.main_btn_tab_4));
        idle(500);
        tap(main.findViewById(R.id.msg_list_btn_send_msg));
        Intent next = nextStarted(main, 2000);
        assertEquals(SendMassageActivity.class.getName(), next.getComponent().getClassName());
        Activity send = open(next);
        TextView city = send.findViewById(R.id.send_msg_tv_city);
        // The city label shows the chosen cities together with their technician count.
        assertTrue(idleUntil(() -> "全部城市（4人）".contentEquals(city.getText()), 3000));

        tap(send.findViewById(R.id.send_msg_btn_send));
        assertTrue(idleUntil(() -> withText(latestDialog().getWindow().getDecorView(), "请输入群发内容") != null, 2000));

        tap(city);
        SelectSendMsgCityActivity picker = open(nextStarted(send, 2000));
        idle(500);
        shot(send.findViewById(R.id.send_msg_tv_city), "j28-send");
        RecyclerView list = picker.findViewById(R.id.select_send_msg_recyclerview);
        // Rows are read as children of the RecyclerView, so child 2 is the third laid-out row: a
        // city with one technician.
        assertEquals("天津（1人）", ((TextView) list.getChildAt(2).findViewById(R.id.item_select_send_msg_city_tv_name)).getText().toString());
        shot(list, "j28-cities");
        // All cities off: nothing to confirm.
        tap(list.getChildAt(0).findViewById(R.id.item_select_send_msg_city_iv_check));
        idle(200);
        tap(picker.findViewById(R.id.select_send_msg_btn_confirm));
        assertTrue(idleUntil(() -> withText(latestDialog().getWindow().getDecorView(), "请选择收信技师") != null, 2000));
        // With only row 2 ticked, confirm goes through. The picker finishes at once, so
        // isFinishing is asserted without a wait.
        tap(list.getChildAt(2).findViewById(R.id.item_select_send_msg_city_iv_check));
        idle(200);
        tap(picker.findViewById(R.id.select_send_msg_btn_confirm));
        assertTrue(picker.isFinishing());
        OrderScreens.returnTo(send, picker);
        assertEquals("天津（1人）", city.getText().toString());

        type(send.findViewById(R.id.send_msg_et_input), "明早九点到店培训");
        tap(send.findViewById(R.id.send_msg_btn_send));
        assertTrue(idleUntil(() -> "发送成功".equals(toast()), 3000));
        synchronized (server.state()) {
            JsonObject sent = server.state().getAsJsonArray("groupMessages").get(0).getAsJsonObject();
            assertEquals("明早九点到店培训", sent.get("msg").getAsString());
            // technicianIds is compared as JSON text: exactly one id, the chosen city's single
            // technician.
            assertEquals("[\"t5\"]", sent.get("technicianIds").toString());
        }
        server.stop();
    }
}
