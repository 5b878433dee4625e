/*
 * Drives the merchant app's technician blacklist screen under Robolectric against an in-process
 * platform server, checking both what the screen shows and what the server's shared JSON state
 * holds afterwards. Each test starts with openBlacklist, which starts the server and stores it in
 * the field that blacklisted reads, so blacklisted must not run before it. Adding goes through
 * add, which taps the add button and hands the new dialog to enter; enter is used alone when a
 * dialog is already open.
 */
package com.android.daowaymerchant.jobs;

import static com.android.daowaymerchant.AppHarness.*;
import static com.android.daowaymerchant.jobs.TechScreens.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.daowaymerchant.R;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class J20TechBlacklistTest {

    private PlatformServer server;

    private Activity openBlacklist() {
        server = startServer();
        Activity setting = openMenu(signIn("shop", "shop123"), "设置");
        tap(setting.findViewById(R.id.setting_layout_black_list));
        // The intent that the settings screen starts after the tap is opened as its own activity,
        // and that activity is the screen the tests assert on.
        Activity list = open(nextStarted(setting, 1000));
        settle();
        return list;
    }

    private List<String> blacklisted() {
        List<String> dwids = new ArrayList<>();
        // The state object is the lock every reader here takes, so the array is not read while
        // that lock is held elsewhere.
        synchronized (server.state()) {
            for (JsonElement e : server.state().getAsJsonArray("techBlack")) {
                // Only entries for service s1 count, and they are kept in the server array's
                // order, which is why the later check expects D2001 before D1002.
                if (e.getAsJsonObject().get("serviceId").getAsString().equals("s1")) {
                    dwids.add(e.getAsJsonObject().get("dwid").getAsString());
                }
            }
        }
        return dwids;
    }

    private static View dialog() {
        return latestDialog().getWindow().getDecorView();
    }

    private static void add(Activity list, String text) {
        tap(list.findViewById(R.id.tbl_btn_add));
        enter(text);
    }

    private static void enter(String text) {
        View dialog = dialog();
        // The dialog is expected to hold an EditText, and the first one found under its decor view
        // takes the text.
        EditText input = first(dialog, EditText.class);
        type(input, text);
        tap(shownText(dialog, "确定"));
        settle();
    }

    @Test
    public void listsThenUnblocksOne() {
        Activity list = openBlacklist();
        RecyclerView rows = list.findViewById(R.id.tbl_recyclerview);
        assertNotNull(withText(rows, "吴师傅（D2001）"));
        // The time row is looked up by id in the whole list, so it reads the first row's label.
        assertTrue(((TextView) rows.findViewById(R.id.item_tbl_tv_time)).getText().toString().startsWith("拉黑时间："));

        shot(rows, "j20-blacklist");
        tap(rows.findViewById(R.id.item_tbl_btn_unblock));
        tap(shownText(dialog(), "确定"));
        settle();
        assertEquals("已解除拉黑", toast());
        // Unblocking the only entry empties the server list, and the screen then shows its no-data
        // layout.
        assertTrue(blacklisted().isEmpty());
        assertNull(withText(rows, "吴师傅（D2001）"));
        assertEquals(View.VISIBLE, list.findViewById(R.id.no_data_layout).getVisibility());
    }

    @Test
    public void addingAsksFirstWhenOrdersAreOpenAndRefusesUnknownOrEmpty() {
        Activity list = openBlacklist();
        add(list, "");
        assertEquals("请输入技师ID或手机号", toast());
        enter("13799999999"); // the dialog stays open after the empty entry
        assertNotNull(withText(dialog(), "技师不存在")); // a server refusal comes as a dialog
        tap(shownText(dialog(), "我知道了"));

        // 李师傅 has an order in service: the server asks, and only the confirmed retry blacklists.
        add(list, "13700000002");
        // After the first attempt the server list still holds only D2001 because the server
        // answered with a question and did not insert anything.
        assertEquals(List.of("D2001"), blacklisted());
        View question = dialog();
        assertEquals("李师傅还有1个未完成的订单，确定拉黑吗？", ((TextView) question.findViewById(R.id.message)).getText().toString());
        // Confirming sends the retry, and only after that is D1002 appended after D2001.
        tap(shownText(question, "确定拉黑"));
        settle();
        assertEquals("已拉黑", toast());
        assertEquals(List.of("D2001", "D1002"), blacklisted());
        assertNotNull(withText(list.findViewById(R.id.tbl_recyclerview), "李师傅（D1002）"));
    }
}
