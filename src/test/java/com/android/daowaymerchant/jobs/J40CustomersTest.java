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

    private static MyTradeMessageActivity tradeScreen() throws Exception {
        Activity main = signIn("shop", "shop123");
        main.findViewById(R.id.main_btn_tab_5).performClick();
        assertTrue(idleUntil(() -> withText(main.getWindow().getDecorView(), "交易提醒") != null, 10000));
        Thread.sleep(400); // the app drops taps closer than 300 ms (wall clock)
        ((View) withText(main.getWindow().getDecorView(), "交易提醒").getParent()).findViewById(R.id.me_menu_item_layout).performClick();
        Intent next = nextStarted(main, 10000);
        assertEquals(MyTradeMessageActivity.class.getName(), next.getComponent().getClassName());
        return open(next);
    }

    @Test
    public void customerInfoOrdersAndFans() throws Exception {
        startServer();
        MyTradeMessageActivity trade = tradeScreen();
        View root = trade.getWindow().getDecorView();
        assertTrue(idleUntil(() -> withText(root, "王女士") != null, 10000));
        ListView customers = trade.findViewById(R.id.trade_buy_listview);
        int row = -1;
        for (int i = 0; i < customers.getChildCount(); i++) {
            if (withText(customers.getChildAt(i), "王女士") != null) {
                row = i;
            }
        }
        customers.performItemClick(customers.getChildAt(row), row, customers.getItemIdAtPosition(row));
        Intent next = nextStarted(trade, 10000);
        assertEquals(ClientInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("c1", next.getStringExtra("userId"));
        Activity info = open(next);
        assertTrue(idleUntil(() -> "王女士".equals(((TextView) info.findViewById(R.id.client_info_tv_nick)).getText().toString()), 10000));
        assertEquals("地区 北京", ((TextView) info.findViewById(R.id.client_info_tv_city)).getText().toString());

        info.findViewById(R.id.client_info_tv_order_log).performClick();
        next = nextStarted(info, 10000);
        assertEquals(ClientOrderListActivity.class.getName(), next.getComponent().getClassName());
        Activity orders = open(next);
        View list = orders.findViewById(R.id.my_order_list_orders);
        assertTrue(idleUntil(() -> withText(list, "日常保洁") != null, 10000));
        assertEquals("朝阳区望京西园一区 3号楼 502", ((TextView) list.findViewById(R.id.item_order_text_address)).getText().toString());

        // Who saved the shop: the second page; a fan opens a chat with them, and a message goes out.
        ViewPager pager = trade.findViewById(R.id.trade_message_viewpager);
        pager.setCurrentItem(1);
        ListView fans = trade.findViewById(R.id.trade_collect_listview);
        assertTrue(idleUntil(() -> withText(fans, "陈女士") != null, 10000));
        assertNotNull(withText(fans, "刘先生"));
        View fan = (View) withText(fans, "刘先生").getParent();
        int position = fans.getPositionForView(fan);
        fans.performItemClick(fan, position, fans.getItemIdAtPosition(position));
        next = nextStarted(trade, 10000);
        assertEquals(MyChatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("c2", next.getStringExtra("userId"));
        MyChatActivity chat = open(next);
        View msgs = chat.findViewById(R.id.list);
        assertTrue(idleUntil(() -> withText(msgs, "可以改到明天吗？") != null, 10000));
        ((TextView) chat.findViewById(R.id.et_sendmessage)).setText("可以，明天上午十点");
        chat.findViewById(R.id.btn_send).performClick();
        idle(500);
        assertNotNull(withText(msgs, "可以，明天上午十点"));
    }

    @Test
    public void searchCustomersByPhone() throws Exception {
        startServer();
        MyTradeMessageActivity trade = tradeScreen();
        ListView customers = trade.findViewById(R.id.trade_buy_listview);
        assertTrue(idleUntil(() -> withText(customers, "王女士") != null, 10000));
        Thread.sleep(400);
        trade.findViewById(R.id.trade_message_btn_search).performClick();
        ((TextView) trade.findViewById(R.id.search_edit_search)).setText("13900000002");
        trade.findViewById(R.id.search_edit_btn_search).performClick();
        assertTrue(idleUntil(() -> withText(customers, "王女士") == null, 10000));
        assertNotNull(withText(customers, "刘先生"));

        ((TextView) trade.findViewById(R.id.search_edit_search)).setText("13999999999");
        Thread.sleep(400);
        trade.findViewById(R.id.search_edit_btn_search).performClick();
        TextView noData = trade.findViewById(R.id.trode_buy_nodata_tv);
        assertTrue(idleUntil(() -> "没有搜索结果".contentEquals(noData.getText()), 10000));
        assertNull(withText(customers, "刘先生"));
    }
}
