/*
 * Robolectric tests that drive the merchant app's create-order form against a local PlatformServer
 * started in each test, then check what the screens show and what the server recorded. Each test
 * signs in as the shop and reaches the form through openCreateOrder. The form is a RecyclerView,
 * and its rows are fetched with row. Screens started for a result are opened from the intent their
 * starter recorded, and answer hands their result back once they finish. Nested pickers must
 * therefore be answered innermost first. Server state is read only while holding the lock of the
 * object server.state() returns.
 */
package com.android.daowaymerchant.jobs;

import static com.android.daowaymerchant.AppHarness.*;
import static com.android.daowaymerchant.AppHarness.tap;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.activity.EditUsuallyAddressActivity;
import com.android.application.DaowayApplication;
import com.android.bean.Community;
import com.android.bean.SupermarketInfo;
import com.android.daowaymerchant.R;
import com.android.data.DB;
import com.hjq.gson.factory.GsonFactory;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class J12CreateOrderTest {

    /** Runs the screen that from started for a result and hands its result back. */
    private static void answer(Activity from, Intent started, Activity screen) {
        // Waits up to 3000 ms for the started screen to finish, and fails the test if it does not,
        // so the result code and intent read next are the final ones.
        assertTrue(idleUntil(screen::isFinishing, 3000));
        // receiveResult needs the very intent that was started so Robolectric can find its request
        // code, then delivers the result to from's onActivityResult.
        shadowOf(from).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle(300);
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // the list is scrolled and idled first; a position still unbound would throw a
        // NullPointerException on itemView.
        list.scrollToPosition(position);
        idle(200);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Signs in and taps the order tab's create-order button: the form it opens. */
    private static Activity openCreateOrder() {
        // The sign-in lands on the main screen, and the create-order button is on the order tab
        // shown there.
        Activity main = signIn("shop", "shop123");
        idle(1000);
        tap(main.findViewById(R.id.my_order_btn_create_order));
        Activity create = open(nextStarted(main, 1000));
        idle(500);
        return create;
    }

    private static String shownDialogText() {
        return tree(latestDialog().getWindow().getDecorView());
    }

    @Test
    public void createOrderForCustomer() {
        PlatformServer server = startServer();
        Activity create = openCreateOrder();
        RecyclerView form = create.findViewById(R.id.create_order_recyclerview);

        // Nothing filled in: the screen's own check refuses.
        tap(create.findViewById(R.id.create_order_btn_submit));
        idle(300);
        // With every field empty, the first thing the form's check refuses is the missing service
        // location.
        assertTrue(shownDialogText().contains("请选择服务地点"));
        latestDialog().dismiss();

        // Address: the picker (the device is in Wangjing), then its community search.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        // Location permission is granted and the GPS provider enabled before the picker opens, and
        // the fix is simulated only after the picker exists, so the picker is already there to
        // receive it.
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        tap(row(form, 0).findViewById(R.id.create_order_tv_address));
        Intent pickIntent = nextStarted(create, 1000);
        Activity picker = open(pickIntent);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.995);
        here.setLongitude(116.469);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(here);
        // Gives the picker 1500 ms to receive the fix and fill in the city title.
        idle(1500);
        assertEquals("北京", ((TextView) picker.findViewById(R.id.tv_title_city)).getText().toString());
        shot(picker.getWindow().getDecorView(), "j12-picker");
        tap(picker.findViewById(R.id.btn_title_search));
        Intent searchIntent = nextStarted(picker, 1000);
        Activity search = open(searchIntent);
        EditText input = search.findViewById(R.id.search_input);
        View clear = search.findViewById(R.id.search_btn_text_clear);
        // The clear button shows only while the field has text; tapping it empties the field.
        assertFalse(clear.isShown());
        shot(search.getWindow().getDecorView(), "j12-search-empty");
        // Typing gives the field text, so the clear button must now be shown.
        type(input, "望京");
        idle(1000);
        assertTrue(clear.isShown());
        shot(search.getWindow().getDecorView(), "j12-search-text");
        tap(clear);
        assertEquals("", input.getText().toString());
        assertFalse(clear.isShown());
        // The clear tap emptied the field, so the query is typed again before reading results.
        type(input, "望京");
        idle(1000);
        ListView found = search.findViewById(R.id.location_search_listview);
        // Exactly two results are expected for this query.
        assertEquals(2, found.getAdapter().getCount());
        // getChildAt counts header views too, so skipping getHeaderViewsCount reaches the first
        // real result; tapping its community layout makes the search screen finish with that
        // community.
        tap(found.getChildAt(found.getHeaderViewsCount()).findViewById(R.id.location_community_layout));
        // The search result must reach the picker before the picker can finish, so the search is
        // answered first and the picker second.
        answer(picker, searchIntent, search);
        answer(create, pickIntent, picker);
        // The form shows the city and the community name separated by a single space.
        assertEquals("北京 望京西园一区", ((TextView) row(form, 0).findViewById(R.id.create_order_tv_address)).getText().toString());

        type(row(form, 0).findViewById(R.id.create_order_et_phone), "13900000009");
        type(row(form, 0).findViewById(R.id.create_order_et_house_num), "5号楼 101");
        tap(create.findViewById(R.id.create_order_btn_submit));
        idle(300);
        // Once address, phone and house number are filled, the next refusal is about the order
        // channel.
        assertTrue(shownDialogText().contains("请选择订单渠道"));
        latestDialog().dismiss();

        // Channel: the first of the shop's channels.
        tap(row(form, 0).findViewById(R.id.create_order_tv_channel));
        // Gives the channel dialog time to load the shop's channels before confirming.
        idle(1000);
        // Confirming without turning the wheel takes the item it starts on, which is the first
        // channel.
        tap(latestDialog().findViewById(R.id.oce_btn_confirm));
        idle(300);
        assertEquals("美团", ((TextView) row(form, 0).findViewById(R.id.create_order_tv_channel)).getText().toString());

        // Items: one 深度保洁.
        tap(row(form, form.getAdapter().getItemCount() - 2));
        // The row before the last one opens the price list; the index is taken from the live item
        // count because adding items changes it.
        Intent priceIntent = nextStarted(create, 1000);
        Activity prices = open(priceIntent);
        idle(1000);
        RecyclerView priceList = prices.findViewById(R.id.sop_refresh_listview);
        View deep = null;
        // Only bound holders can be searched, so null ones are skipped; the last matching row
        // wins, and if none matches, deep stays null and the tap below throws.
        for (int i = 0; i < priceList.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = priceList.findViewHolderForAdapterPosition(i);
            if (holder != null && withText(holder.itemView, "深度保洁") != null) {
                deep = holder.itemView;
            }
        }
        tap(deep.findViewById(R.id.item_sp_iv_add));
        shot(prices.getWindow().getDecorView(), "j12-prices");
        tap(prices.findViewById(R.id.sop_btn_submit));
        answer(create, priceIntent, prices);
        // The technician's settlement ratio, one step up, goes with the order.
        View summary = row(form, form.getAdapter().getItemCount() - 2);
        tap(summary.findViewById(R.id.cop_ratio_btn_add));
        idle(300);
        // The ratio is read back after the step rather than hard-coded, so the check below follows
        // whatever step size the screen applies.
        double ratio = Double.parseDouble(((TextView) row(form, form.getAdapter().getItemCount() - 2)
                .findViewById(R.id.cop_ratio_tv_input)).getText().toString());

        shot(create.getWindow().getDecorView(), "j12-form");
        tap(create.findViewById(R.id.create_order_btn_submit));
        // A successful submit closes the form; up to 4000 ms are allowed for the server round
        // trip.
        assertTrue(idleUntil(create::isFinishing, 4000));
        JsonObject order;
        synchronized (server.state()) {
            JsonArray orders = server.state().getAsJsonArray("orders");
            // The newest order is the last element, and deepCopy lets the assertions run after the
            // lock is released.
            order = orders.get(orders.size() - 1).getAsJsonObject().deepCopy();
        }
        assertEquals("13900000009", order.get("contactPersonPhone").getAsString());
        assertEquals("meituan", order.get("thirdChannel").getAsString());
        // The stored address joins the community and the house number with a space.
        assertTrue(order.get("address").getAsString().contains("望京西园一区 5号楼 101"));
        assertEquals("深度保洁", order.getAsJsonArray("items").get(0).getAsJsonObject().get("name").getAsString());
        assertEquals(1, order.get("statusId").getAsInt());
        // The rate is compared with a 1e-9 tolerance, since it passed through text and JSON as a
        // double.
        assertEquals(ratio, order.get("salaryRate").getAsDouble(), 1e-9);
        server.stop();
    }

    @Test
    public void deletedChannelLeavesThePickerAndAMapPlaceOfThePickedCityBecomesTheAddress() {
        PlatformServer server = startServer();
        Activity create = openCreateOrder();
        RecyclerView form = create.findViewById(R.id.create_order_recyclerview);
        tap(row(form, 0).findViewById(R.id.create_order_tv_channel));
        idle(1000);
        android.app.Dialog channels = latestDialog();
        // Deleting asks for confirmation naming the channel currently on the wheel.
        tap(channels.findViewById(R.id.oce_btn_delete_channel));
        idle(300);
        assertTrue(shownDialogText().contains("确定删除渠道“美团”吗？"));
        tap(withText(latestDialog().getWindow().getDecorView(), "确定"));
        idle(1000);
        assertEquals("删除成功", toastText());
        // After the deletion the still-open channel dialog's wheel holds only the remaining
        // channel.
        kankan.wheel.widget.adapters.UnitWheelAdapter wheel = (kankan.wheel.widget.adapters.UnitWheelAdapter)
                ((kankan.wheel.widget.WheelView) channels.findViewById(R.id.oce_wheel_1)).getViewAdapter();
        assertEquals(1, wheel.getItemsCount());
        assertEquals("老客户电话", wheel.getItemText(0).toString());
        shot(channels.findViewById(R.id.oce_btn_confirm), "j12-channels");
        // Confirming now selects that single remaining channel for the form.
        tap(channels.findViewById(R.id.oce_btn_confirm));
        idle(300);
        assertEquals("老客户电话", ((TextView) row(form, 0).findViewById(R.id.create_order_tv_channel)).getText().toString());

        // No location known: the city picked in the picker's title places it, and a place known
        // only to the map, picked there, becomes a community.
        tap(row(form, 0).findViewById(R.id.create_order_tv_address));
        Intent pickIntent = nextStarted(create, 1000);
        Activity picker = open(pickIntent);
        // No location is simulated in this test, so the city is chosen by hand through the title's
        // city screen.
        tap(picker.findViewById(R.id.tv_title_city));
        Intent cityIntent = nextStarted(picker, 1000);
        Activity cities = open(cityIntent);
        OrderScreens.tapText(cities.getWindow().getDecorView(), "北京");
        answer(picker, cityIntent, cities);
        idle(1000);
        ViewGroup rows = picker.findViewById(R.id.location_status_list_layout);
        // Four places are listed for the chosen city.
        assertEquals(4, rows.getChildCount());
        shot(rows, "j12-city-places");
        OrderScreens.tapText(rows, "西坝河东里");
        answer(create, pickIntent, picker);
        assertEquals("北京 西坝河东里", ((TextView) row(form, 0).findViewById(R.id.create_order_tv_address)).getText().toString());
        synchronized (server.state()) {
            // The deletion reached the server, leaving one channel.
            assertEquals(1, server.state().getAsJsonArray("channels").size());
            // The map place picked above was added to the server's communities as the fifth entry,
            // index 4, with id m5.
            assertEquals("m5", server.state().getAsJsonArray("communities").get(4).getAsJsonObject().get("id").getAsString());
        }
    }

    @Test
    public void pricePickedByKeywordSearch() {
        startServer();
        Activity create = openCreateOrder();
        RecyclerView form = create.findViewById(R.id.create_order_recyclerview);
        tap(row(form, form.getAdapter().getItemCount() - 2));
        Intent priceIntent = nextStarted(create, 1000);
        Activity prices = open(priceIntent);
        idle(1000);
        tap(prices.findViewById(R.id.sop_btn_search));
        Intent searchIntent = nextStarted(prices, 1000);
        Activity search = open(searchIntent);
        EditText input = search.findViewById(R.id.sop_et_search);
        TextView submit = search.findViewById(R.id.sop_btn_submit);
        // Submit stays disabled until at least one item is chosen.
        assertFalse(submit.isEnabled());

        type(input, "没有的项目");
        // onEditorAction with IME_ACTION_SEARCH runs the search as the keyboard's search key
        // would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle(1000);
        // A query with no match shows the empty-result background.
        assertEquals(View.VISIBLE, search.findViewById(R.id.layout_sop_search_nodata_bg).getVisibility());

        type(input, "玻璃");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle(1000);
        // A matching query hides the empty-result background again.
        assertEquals(View.GONE, search.findViewById(R.id.layout_sop_search_nodata_bg).getVisibility());
        RecyclerView found = search.findViewById(R.id.sop_recyclerview);
        assertEquals(1, found.getAdapter().getItemCount());
        View glass = row(found, 0);
        assertNotNull(withText(glass, "擦玻璃"));
        tap(glass.findViewById(R.id.item_sp_iv_add));
        // The submit label counts the chosen items, here one.
        assertEquals("确定选择 共1项", submit.getText().toString());
        tap(submit);
        // The search screen answers the price list, which must then be answered to the form.
        answer(prices, searchIntent, search);
        answer(create, priceIntent, prices);
        assertNotNull(withText(form, "擦玻璃"));
    }

    // J31: an item with SKUs (日常保洁) gets its SKU from the dialog the form's SKU name opens.
    @Test
    public void skuChosenInTheDialog() {
        startServer();
        Activity create = openCreateOrder();
        RecyclerView form = create.findViewById(R.id.create_order_recyclerview);
        tap(row(form, form.getAdapter().getItemCount() - 2));
        Intent priceIntent = nextStarted(create, 1000);
        Activity prices = open(priceIntent);
        idle(1000);
        RecyclerView priceList = prices.findViewById(R.id.sop_refresh_listview);
        // Taps the add button of the first bound row naming the item, then stops so it is added
        // once.
        for (int i = 0; i < priceList.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = priceList.findViewHolderForAdapterPosition(i);
            if (holder != null && withText(holder.itemView, "日常保洁") != null) {
                tap(holder.itemView.findViewById(R.id.item_sp_iv_add));
                break;
            }
        }
        tap(prices.findViewById(R.id.sop_btn_submit));
        answer(create, priceIntent, prices);

        // Row 0 is the contact block, so the first chosen item sits at row 1.
        TextView sku = row(form, 1).findViewById(R.id.cop_tv_sku_name);
        tap(sku);
        idle(300);
        View sheet = latestDialog().getWindow().getDecorView();
        // The dialog opens showing the SKU the form currently has, prefixed by 已选:.
        assertEquals("已选:" + sku.getText(), ((TextView) sheet.findViewById(R.id.dialog_price_add_cart_tv_sku_name)).getText().toString());
        tap(withText(sheet, "3小时"));
        // Picking the 3小时 SKU changes the dialog's price to 150.
        assertEquals("150", ((TextView) sheet.findViewById(R.id.dialog_price_add_cart_tv_price)).getText().toString());
        tap(sheet.findViewById(R.id.dialog_price_add_cart_btn_config));
        idle(300);
        // Confirming closes the dialog and writes the chosen SKU name back into the form row.
        assertFalse(latestDialog().isShowing());
        assertEquals("3小时", ((TextView) row(form, 1).findViewById(R.id.cop_tv_sku_name)).getText().toString());
    }

    @Test
    public void pastedTextRecognizedThenCommunityPickedFromTheMapListIsSavedAsUsualAddress() {
        startServer();
        Activity create = openCreateOrder();
        RecyclerView form = create.findViewById(R.id.create_order_recyclerview);
        // A customer's message pasted in: its phone number and the community it names are recognized.
        type(row(form, 0).findViewById(R.id.create_order_et_content), "王女士，电话13900000012，地址北京望京花园3号楼");
        // Recognition parses the pasted text in the form's content field and fills phone and
        // address from it.
        tap(row(form, 0).findViewById(R.id.create_order_btn_recognition));
        idle(1000);
        assertEquals("识别成功", toastText());
        // The recognized address shows the city, then the district and community.
        assertEquals("北京 朝阳区望京花园", ((TextView) row(form, 0).findViewById(R.id.create_order_tv_address)).getText().toString());
        assertEquals("13900000012", ((TextView) row(form, 0).findViewById(R.id.create_order_et_phone)).getText().toString());

        // The address picker opened for that address lists the communities near it.
        tap(row(form, 0).findViewById(R.id.create_order_tv_address));
        Activity picker = open(nextStarted(create, 1000));
        idle(1000);
        ViewGroup rows = picker.findViewById(R.id.location_status_list_layout);
        // The picker lists two communities near the recognized address, and the first carries the
        // tag.
        assertEquals(2, rows.getChildCount());
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.location_community_tag).getVisibility());
        tap(rows.getChildAt(0));
        // Picking a row finishes the picker at once, so its result is read straight from the
        // shadow instead of through answer.
        assertTrue(picker.isFinishing());
        Community picked = (Community) shadowOf(picker).getResultIntent().getSerializableExtra("community");
        assertEquals("望京花园", picked.getName());

        // Nothing in the app starts the usual-address screen or stores the selected community it reads: both done here.
        SupermarketInfo selected = new SupermarketInfo();
        selected.setCommunity(picked);
        // The screen reads the selected community from storage as SupermarketInfo JSON, so it is
        // written with the app's own Gson first.
        DB.saveSelectedCommunity(RuntimeEnvironment.getApplication(), GsonFactory.getSingletonGson().toJson(selected));
        Intent editIntent = new Intent(RuntimeEnvironment.getApplication(), EditUsuallyAddressActivity.class);
        Activity edit = open(editIntent);
        assertEquals("望京花园", ((TextView) edit.findViewById(R.id.address_tv_details_address)).getText().toString());
        tap(edit.findViewById(R.id.address_btn_save));
        idle(300);
        // Saving with an empty street is refused with a prompt for street and house number.
        assertTrue(shownDialogText().contains("请填写街道、门牌号"));
        latestDialog().dismiss();
        type(edit.findViewById(R.id.address_edit_real_address), "3号楼 202");
        tap(edit.findViewById(R.id.address_btn_save));
        assertTrue(edit.isFinishing());
        String saved = DB.loadAddress(RuntimeEnvironment.getApplication(), DaowayApplication.getLoginUserId());
        // On failure the stored string is the assertion message, to show what was saved.
        assertTrue(saved, saved.contains("\"street\":\"3号楼 202\"") && saved.contains("\"id\":\"m2\""));

        // Opened again for the same community, it shows the saved entry; saved again, it is kept once.
        Activity again = open(editIntent);
        assertEquals("3号楼 202", ((EditText) again.findViewById(R.id.address_edit_real_address)).getText().toString());
        type(again.findViewById(R.id.address_edit_real_address), "5号楼 101");
        tap(again.findViewById(R.id.address_btn_save));
        saved = DB.loadAddress(RuntimeEnvironment.getApplication(), DaowayApplication.getLoginUserId());
        // split with limit -1 keeps trailing empty parts, so occurrences equal parts minus one;
        // for example, one occurrence of the id gives two parts, which proves the entry was
        // replaced, not added.
        assertEquals(saved, 1, saved.split("\"id\":\"m2\"", -1).length - 1);

        // Deleted, it is gone: opened again, the street is empty.
        Activity third = open(editIntent);
        // Deleting closes the screen, and a fresh screen then shows an empty street.
        tap(third.findViewById(R.id.address_btn_delete));
        assertTrue(third.isFinishing());
        assertEquals("", ((EditText) open(editIntent).findViewById(R.id.address_edit_real_address)).getText().toString());
    }

    @Test
    public void pastClosingTimeTheOrderIsForTomorrow() {
        PlatformServer server = startServer();
        synchronized (server.state()) {
            // Sets the first service's closing time to 20:30 so that 21:10 falls after it.
            server.state().getAsJsonArray("services").get(0).getAsJsonObject().addProperty("endTime", "20:30");
        }
        // The device's clock reads 21:10, past the shop's 08:00 to 20:30.
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        // Milliseconds over 60000 give minutes since the epoch, and modulo 1440 gives the minute
        // of the UTC day.
        long now = System.currentTimeMillis() / 60000 % 1440;
        // Finds the offset that moves the local clock to 21:10, folded into -720..719 so it fits a
        // GMT±hh:mm zone. For example, at 13:00 UTC (780): 1270 - 780 + 720 = 1210, floorMod gives
        // 1210, minus 720 gives 490, so GMT+08:10, and 780 + 490 = 1270 is 21:10.
        long shift = Math.floorMod(21 * 60 + 10 - now + 720, 1440) - 720;
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(String.format("GMT%s%02d:%02d", shift < 0 ? "-" : "+", Math.abs(shift) / 60, Math.abs(shift) % 60)));
        // The default zone is process-wide, so finally restores it even when an assertion fails.
        try {
            Activity create = openCreateOrder();
            RecyclerView form = create.findViewById(R.id.create_order_recyclerview);
            // Past closing time, the form's first offered slot is the next day's opening time.
            assertEquals("明天 08:00", ((TextView) row(form, 0).findViewById(R.id.create_order_tv_time)).getText().toString());
            tap(row(form, 0).findViewById(R.id.create_order_tv_time));
            idle(300);
            // Confirming the time dialog without changes keeps the same next-day slot.
            tap(latestDialog().findViewById(R.id.price_category_dialog_btn_confirm));
            idle(300);
            assertEquals("明天 08:00", ((TextView) row(form, 0).findViewById(R.id.create_order_tv_time)).getText().toString());
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
        server.stop();
    }
}
