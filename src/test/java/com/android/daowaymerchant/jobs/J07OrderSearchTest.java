/*
 * Robolectric tests for the order search dialog and for the order picker started from a chat. The
 * search helpers open the dialog from the main screen's search button, fill one field or turn the
 * date wheels with synthetic touch drags, tap confirm and open the results activity the main
 * screen starts. Tests compare result columns with the server's data, including a count worked out
 * from the server state under its lock, and cover the empty result view, narrowing by a technician
 * from the drop-down, copying the listed new orders to the clipboard, and the picker before and
 * after its activity is rebuilt.
 */
package com.android.daowaymerchant.jobs;

import static com.android.daowaymerchant.AppHarness.*;
import static com.android.daowaymerchant.jobs.OrderScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;

import kankan.wheel.widget.WheelView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.activity.SelectedOrderActivity;
import com.android.daowaymerchant.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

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

        // Searching by the customer's phone finds all three of that customer's orders, whatever
        // their status, each at the same address.
        Activity found = search(main, R.id.ols_et_nick_phone, "13900000002");
        RecyclerView list = list(found, R.id.order_search_list_orders);
        assertEquals(Arrays.asList("朝阳区芍药居北里 8号楼 1201", "朝阳区芍药居北里 8号楼 1201", "朝阳区芍药居北里 8号楼 1201"),
                column(list, R.id.item_order_text_address));
        assertEquals(Arrays.asList("待接单", "服务中", "已完成"), column(list, R.id.item_order_text_status));

        found = search(main, R.id.ols_et_order_id, "o1007");
        assertEquals(Arrays.asList("申请退款"), column(list(found, R.id.order_search_list_orders), R.id.item_order_text_status));

        // Creation range as the date wheels write it: from o1010's day to o1008's day.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // Both ends are formatted from the server's own timestamps with the same pattern the
        // wheels write, so the range always covers those two orders.
        String from = day.format(new Date(order(server, "o1010").get("createTime").getAsLong()));
        String to = day.format(new Date(order(server, "o1008").get("createTime").getAsLong()));
        // Counts the shop's orders created between the two days inclusive; plain string comparison
        // works because zero-padded yyyy-MM-dd strings sort in date order.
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
        pickDate(dialog, R.id.ols_btn_select_time_start, from);
        pickDate(dialog, R.id.ols_btn_select_time_end, to);
        found = confirm(main, dialog);
        // The results title ends with the two days joined by slashes, so only its tail is checked.
        assertTrue(text(found, R.id.order_search_title).endsWith("/" + from + "/" + to));
        assertEquals(expected, list(found, R.id.order_search_list_orders).getAdapter().getItemCount());
        // The range must select a proper part of the twelve orders, so a search that ignored the
        // dates, or matched next to nothing, fails here.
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
        // An empty result shows the no-order image and its text instead of an empty list.
        assertEquals(View.VISIBLE, found.findViewById(R.id.order_search_img_no_order).getVisibility());
        assertEquals("没有搜索结果", text(found, R.id.order_search_tv_no_order));
        // An order of another shop is not found by its id.
        found = search(main, R.id.ols_et_order_id, "o2002");
        assertEquals(0, list(found, R.id.order_search_list_orders).getAdapter().getItemCount());
        server.stop();
    }

    @Test
    public void technicianPickedFromTheDropDownNarrowsTheSearch() {
        PlatformServer server = startServer();
        Activity main = signIn("shop", "shop123");
        idle(1000);
        tap(main.findViewById(R.id.my_order_btn_search));
        Dialog dialog = latestDialog();
        tap(dialog.findViewById(R.id.ols_btn_select_name));
        ListView names = dialog.findViewById(R.id.ols_spinner_listview);
        // The drop-down is filled after the server answers; the wait's result is not asserted, so
        // an empty list shows up later as li staying -1.
        idleUntil(() -> names.getAdapter().getCount() > 0, 5000);
        shot(names, "j07-search-dialog");
        // Keeps the last index whose entry starts with the wanted name and a slash; li stays -1
        // when no entry matches, and tapItem is then given -1.
        int li = -1;
        for (int i = 0; i < names.getAdapter().getCount(); i++) {
            li = names.getAdapter().getItem(i).toString().startsWith("李师傅/") ? i : li;
        }
        tapItem(names, li);
        idle(1500);
        // Picking an entry fills the field with only the name before the slash.
        assertEquals("李师傅", text(dialog.findViewById(R.id.ols_et_name_phone)));
        Activity found = confirm(main, dialog);
        // Results open on a single tab, so the all tab is chosen to see both the in-service and
        // the finished order.
        tap(found.findViewById(R.id.order_search_tabwidget_all_text));
        idle(1500);
        assertEquals(Arrays.asList("服务中", "已完成"), column(list(found, R.id.order_search_list_orders), R.id.item_order_text_status));
        server.stop();
    }

    @Test
    public void copyButtonCopiesTheListedNewOrders() {
        PlatformServer server = startServer();
        Activity main = signIn("shop", "shop123");
        idle(1000);
        Activity found = search(main, R.id.ols_et_city, "北京");
        shot(found.findViewById(R.id.order_search_list_orders), "j07-results");
        // The copy button builds a text from the new orders listed and shows it in a dialog before
        // anything reaches the clipboard.
        tap(found.findViewById(R.id.order_search_btn_copy));
        idle(1000);
        Dialog copy = latestDialog();
        int listed = list(found, R.id.order_search_list_orders).getAdapter().getItemCount();
        // The title's count must equal the rows listed, so the copy covers exactly what the user
        // sees.
        assertEquals("新订单信息：共" + listed + "单", text(copy.findViewById(R.id.olc_tv_title)));
        String copied = text(copy.findViewById(R.id.olc_et_input));
        assertTrue(copied.startsWith("好家政保洁(朝阳店) 邀你接单\n"));
        // The room number is masked with asterisks in the copied text.
        assertTrue(copied.contains("朝阳区芍药居北里 8号楼 ***"));
        shot(copy.findViewById(R.id.olc_et_input), "j07-copy");
        tap(copy.findViewById(R.id.olc_dialog_btn_confirm));
        ClipboardManager cm = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // Confirming puts the dialog's text on the clipboard as the first item of the primary
        // clip.
        assertEquals(copied, cm.getPrimaryClip().getItemAt(0).getText().toString());
        server.stop();
    }

    /** Signed in, in 张阿姨's chat from the message tab, 更多 → 发订单: the order picker it starts. */
    private static Intent orderPickerFromChat() {
        Activity main = signIn("shop", "shop123");
        // The fourth tab is the message tab; the wait needs more than three conversations before
        // searching among them.
        tap(main.findViewById(R.id.main_btn_tab_4));
        idleUntil(() -> main.findViewById(R.id.msg_list_conversation) != null
                && list(main, R.id.msg_list_conversation).getAdapter() != null
                && list(main, R.id.msg_list_conversation).getAdapter().getItemCount() > 3, 10000);
        RecyclerView conversations = list(main, R.id.msg_list_conversation);
        // Steps through positions with row until a view showing the wanted name is found, stopping
        // at the list's end if it never appears.
        for (int i = 0; withText(conversations, "张阿姨") == null && i < conversations.getAdapter().getItemCount(); i++) {
            row(conversations, i);
        }
        tapText(conversations, "张阿姨");
        Activity chat = open(nextStarted(main, 10000));
        idle(1000);
        tap(chat.findViewById(R.id.btn_more));
        idle(300);
        tap(chat.findViewById(R.id.btn_send_order));
        // Returns the intent without opening it, so each caller chooses how to build the picker:
        // open, or an ActivityController that can later recreate it.
        return nextStarted(chat, 3000);
    }

    @Test
    public void ordersToRecommendInAChatAreTheShopsOrdersWithoutTechnician() {
        PlatformServer server = startServer();
        Activity pick = open(orderPickerFromChat());
        RecyclerView orders = list(pick, R.id.so_listview);
        idleUntil(() -> orders.getAdapter() != null && orders.getAdapter().getItemCount() > 0, 5000);
        // The picker lists the shop's three waiting orders and one already taken order, none of
        // which has a technician.
        assertEquals(Arrays.asList("待接单", "待接单", "待接单", "已接单"), column(orders, R.id.item_order_text_status));
        // Selects the fourth row by its item layout; the confirm result then holds that order's
        // invitation text.
        tap(row(orders, 3).findViewById(R.id.item_order_item_layout));
        idle(300);
        shot(orders, "j07-recommend");
        tap(pick.findViewById(R.id.so_btn_confirm));
        assertTrue(pick.isFinishing());
        // The picker finishes with a result whose "content" extra starts with the invitation
        // prefix for the chat to send.
        assertTrue(shadowOf(pick).getResultIntent().getStringExtra("content").startsWith("邀您接单："));
        server.stop();
    }

    /** Turning the phone builds the order picker again from its saved state: it still lists the orders. */
    @Test
    public void ordersToRecommendStayListedAfterTheScreenTurns() {
        PlatformServer server = startServer();
        // Built through a controller with the chat's intent, so the same activity can be recreated
        // later in the test.
        ActivityController<SelectedOrderActivity> controller =
                Robolectric.buildActivity(SelectedOrderActivity.class, orderPickerFromChat()).setup();
        // Waits for the first load before recreating, so the state is saved after the list had its
        // data; the wait's result is not asserted.
        idleUntil(() -> list(controller.get(), R.id.so_listview).getAdapter() != null, 5000);
        // recreate saves the instance state, destroys the activity and builds a new one from that
        // state; get then returns the new instance.
        controller.recreate(); // turned to landscape: built again from its saved state
        Activity pick = controller.get();
        // Views must be looked up again: those of the destroyed activity are no longer shown.
        RecyclerView orders = list(pick, R.id.so_listview);
        assertTrue(idleUntil(() -> orders.getAdapter() != null && orders.getAdapter().getItemCount() > 0, 5000));
        assertEquals(Arrays.asList("待接单", "待接单", "待接单", "已接单"), column(orders, R.id.item_order_text_status));
        server.stop();
    }

    /** Opens the search dialog, types text into the field and confirms. */
    private static Activity search(Activity main, int field, String text) {
        tap(main.findViewById(R.id.my_order_btn_search));
        Dialog dialog = latestDialog();
        type(dialog.findViewById(field), text);
        return confirm(main, dialog);
    }

    /** Taps the date field and turns the dialog's year, month and day wheels to day ("yyyy-MM-dd"). */
    private static void pickDate(Dialog dialog, int field, String day) {
        tap(dialog.findViewById(field));
        idle(300);
        String[] ymd = day.split("-");
        // Wheel items count from zero: year 2000 is item 0 and each later year one item more,
        // January and the 1st are item 0, December is item 11.
        turn(dialog.findViewById(R.id.time_wheel_year), Integer.parseInt(ymd[0]) - 2000);
        turn(dialog.findViewById(R.id.time_wheel_month), Integer.parseInt(ymd[1]) - 1);
        turn(dialog.findViewById(R.id.time_wheel_day), Integer.parseInt(ymd[2]) - 1);
        // After the three wheels stop, the field shows the chosen day in the same yyyy-MM-dd form.
        assertEquals(day, text(dialog.findViewById(field)));
    }

    /** Drags the wheel slowly (no fling) until it shows item, then lets go. */
    private static void turn(WheelView wheel, int item) {
        reach(wheel);
        long t = SystemClock.uptimeMillis();
        float x = wheel.getWidth() / 2f;
        float y = wheel.getHeight() / 2f;
        // Presses at the wheel's centre; every later event keeps the same x and only moves y.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Dragging the finger up moves the wheel to later items, so y shrinks by 4 pixels per
        // event when the target is ahead and grows when it is behind.
        int step = wheel.getCurrentItem() < item ? -4 : 4;
        // Each move comes 200 ms after the last, about 20 pixels a second, so the drag stays slow;
        // the loop stops as soon as the wheel shows the item, or after 2000 moves.
        for (int i = 0; i < 2000 && wheel.getCurrentItem() != item; i++) {
            t += 200;
            y += step;
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // Lifting 200 ms after the last move, with no new distance, gives no fling; the idle lets
        // the wheel settle on the nearest item, which the assert then checks.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t + 200, t + 200, MotionEvent.ACTION_UP, x, y, 0));
        idle(1000);
        assertEquals(item, wheel.getCurrentItem());
    }

    private static Activity confirm(Activity main, Dialog dialog) {
        tap(dialog.findViewById(R.id.ols_btn_confirm));
        // The results activity is started by the main screen, not by the dialog, so the intent is
        // awaited on main.
        Intent next = nextStarted(main, 1000);
        Activity found = open(next);
        // Gives the results time to arrive from the server before callers read the list.
        idle(1500);
        return found;
    }
}
