/*
 * Drives the merchant app's trade-reminder screen against the local test server, signed in as the
 * first shop. One test follows a customer row to that customer's info screen and on to their order
 * list, then switches to the fans tab and opens a chat in which it sends a message. The other test
 * filters the customer list by phone number, first down to one match and then to none. Lists fill
 * from server replies after each screen opens, so every check waits with idleUntil, and
 * nextStarted captures each started Intent before open turns it into the next screen.
 */
package com.android.daowaymerchant.jobs;

import static com.android.daowaymerchant.AppHarness.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.android.activity.ClientInfoActivity;
import com.android.activity.ClientOrderListActivity;
import com.android.activity.MyTradeMessageActivity;
import com.android.daowaymerchant.R;
import com.easemob.chatuidemo.activity.MyChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class J40CustomersTest {

    /**
     * The cast holds only while this menu entry starts MyTradeMessageActivity; a changed target
     * fails here with a ClassCastException instead of at a later assertion.
     */
    private static MyTradeMessageActivity tradeScreen() {
        return (MyTradeMessageActivity) openMenu(signIn("shop", "shop123"), "交易提醒");
    }

    @Test
    public void customerInfoOrdersAndFans() {
        startServer();
        MyTradeMessageActivity trade = tradeScreen();
        View root = trade.getWindow().getDecorView();
        // Rows exist only once the server reply arrives, so the window is polled for the name
        // before any child rows are read.
        assertTrue(idleUntil(() -> withText(root, "王女士") != null, 10000));
        ListView customers = trade.findViewById(R.id.trade_buy_listview);
        shot(customers, "j40-customers");
        // getChildAt covers only laid-out rows, so row is an index among visible children, and
        // getFirstVisiblePosition is added to make it an adapter position; a match at child 2 with
        // first visible 0 taps item 2.
        int row = -1;
        for (int i = 0; i < customers.getChildCount(); i++) {
            if (withText(customers.getChildAt(i), "王女士") != null) {
                row = i;
            }
        }
        tapItem(customers, customers.getFirstVisiblePosition() + row);
        // The info screen is checked through the Intent the trade screen started: its class, and a
        // userId extra that must equal the server's id for the tapped customer.
        Intent next = nextStarted(trade, 10000);
        assertEquals(ClientInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("c1", next.getStringExtra("userId"));
        Activity info = open(next);
        // The nick and city are filled after the info request returns, so the nick is polled; the
        // city is compared exactly, including its label prefix and space.
        assertTrue(idleUntil(() -> "王女士".equals(((TextView) info.findViewById(R.id.client_info_tv_nick)).getText().toString()), 10000));
        assertEquals("地区 北京", ((TextView) info.findViewById(R.id.client_info_tv_city)).getText().toString());
        shot(info.getWindow().getDecorView(), "j40-info");

        tap(info.findViewById(R.id.client_info_tv_order_log));
        next = nextStarted(info, 10000);
        assertEquals(ClientOrderListActivity.class.getName(), next.getComponent().getClassName());
        Activity orders = open(next);
        View list = orders.findViewById(R.id.my_order_list_orders);
        assertTrue(idleUntil(() -> withText(list, "日常保洁") != null, 10000));
        // findViewById on the list returns the first row's address view, so this exact check
        // concerns the first order the server lists for this customer.
        assertEquals("朝阳区望京西园一区 3号楼 502", ((TextView) list.findViewById(R.id.item_order_text_address)).getText().toString());

        // Who saved the shop: the second tab's page, highlighted; a fan with no conversation yet gets a chat.
        tap(trade.findViewById(R.id.trade_collect_tabwidget_layout));
        // The trade activity stays alive under the opened screens, so its views are used directly;
        // the tab tap must move the pager to index 1 and shift the selected state from the
        // chat-record tab to the collect tab.
        assertEquals(1, ((ViewPager) trade.findViewById(R.id.trade_message_viewpager)).getCurrentItem());
        assertTrue(trade.findViewById(R.id.trade_collect_tabwidget_layout).isSelected());
        assertFalse(trade.findViewById(R.id.chat_record_tabwidget_layout).isSelected());
        ListView fans = trade.findViewById(R.id.trade_collect_listview);
        assertTrue(idleUntil(() -> withText(fans, "陈女士") != null, 10000));
        assertNotNull(withText(fans, "刘先生"));
        shot(fans, "j40-fans");
        // getPositionForView maps the row showing the name to its adapter position, so the tap
        // works wherever that row sits.
        tapItem(fans, fans.getPositionForView(withText(fans, "陈女士")));
        next = nextStarted(trade, 10000);
        assertEquals(MyChatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("c3", next.getStringExtra("userId"));
        MyChatActivity chat = open(next);
        assertTrue(idleUntil(() -> "陈女士".contentEquals(((TextView) chat.findViewById(R.id.chat_text_name)).getText()), 10000));
        View msgs = chat.findViewById(R.id.list);
        type(chat.findViewById(R.id.et_sendmessage), "可以，明天上午十点");
        tap(chat.findViewById(R.id.btn_send));
        // Sending is asynchronous; the fixed 500 ms idle lets the message list refresh before the
        // typed text is looked up in it.
        idle(500);
        assertNotNull(withText(msgs, "可以，明天上午十点"));
    }

    @Test
    public void searchCustomersByPhone() {
        startServer();
        MyTradeMessageActivity trade = tradeScreen();
        ListView customers = trade.findViewById(R.id.trade_buy_listview);
        assertTrue(idleUntil(() -> withText(customers, "王女士") != null, 10000));
        // The search button is tapped first so that the search field receives the typed phone
        // number.
        tap(trade.findViewById(R.id.trade_message_btn_search));
        type(trade.findViewById(R.id.search_edit_search), "13900000002");
        tap(trade.findViewById(R.id.search_edit_btn_search));
        // The non-matching customer must vanish from the same ListView, which shows the list was
        // replaced by the search result.
        assertTrue(idleUntil(() -> withText(customers, "王女士") == null, 10000));
        assertNotNull(withText(customers, "刘先生"));

        // The second query reuses the same field; a number with no match must put the empty-result
        // message in the no-data view and also clear the earlier match from the list.
        type(trade.findViewById(R.id.search_edit_search), "13999999999");
        tap(trade.findViewById(R.id.search_edit_btn_search));
        TextView noData = trade.findViewById(R.id.trode_buy_nodata_tv);
        assertTrue(idleUntil(() -> "没有搜索结果".contentEquals(noData.getText()), 10000));
        assertNull(withText(customers, "刘先生"));
    }
}
