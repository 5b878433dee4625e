package com.android.daowaymerchant.jobs;

import static com.android.daowaymerchant.AppHarness.*;
import static com.android.daowaymerchant.jobs.TechScreens.tap;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.daowaymerchant.R;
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
        assertTrue(idleUntil(screen::isFinishing, 3000));
        shadowOf(from).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle(300);
    }

    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle(200);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String shownDialogText() {
        return tree(latestDialog().getWindow().getDecorView());
    }

    @Test
    public void createOrderForCustomer() {
        PlatformServer server = startServer();
        Activity main = signIn("shop", "shop123");
        idle(1000);
        main.findViewById(R.id.my_order_btn_create_order).performClick();
        Activity create = open(nextStarted(main, 1000));
        idle(500);
        RecyclerView form = create.findViewById(R.id.create_order_recyclerview);

        // Nothing filled in: the screen's own check refuses.
        tap(create.findViewById(R.id.create_order_btn_submit));
        idle(300);
        assertTrue(shownDialogText().contains("请选择服务地点"));
        latestDialog().dismiss();

        // Address: the picker (the device is in Wangjing), then its community search.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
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
        idle(1500);
        assertEquals("北京", ((TextView) picker.findViewById(R.id.tv_title_city)).getText().toString());
        tap(picker.findViewById(R.id.btn_title_search));
        Intent searchIntent = nextStarted(picker, 1000);
        Activity search = open(searchIntent);
        ((EditText) search.findViewById(R.id.search_input)).setText("望京");
        idle(1000);
        ListView found = search.findViewById(R.id.location_search_listview);
        assertEquals(2, found.getAdapter().getCount());
        tap(found.getChildAt(found.getHeaderViewsCount()).findViewById(R.id.location_community_layout));
        answer(picker, searchIntent, search);
        answer(create, pickIntent, picker);
        assertEquals("北京 望京西园一区", ((TextView) row(form, 0).findViewById(R.id.create_order_tv_address)).getText().toString());

        ((EditText) row(form, 0).findViewById(R.id.create_order_et_phone)).setText("13900000009");
        ((EditText) row(form, 0).findViewById(R.id.create_order_et_house_num)).setText("5号楼 101");
        tap(create.findViewById(R.id.create_order_btn_submit));
        idle(300);
        assertTrue(shownDialogText().contains("请选择订单渠道"));
        latestDialog().dismiss();

        // Channel: the first of the shop's channels.
        tap(row(form, 0).findViewById(R.id.create_order_tv_channel));
        idle(1000);
        tap(latestDialog().findViewById(R.id.oce_btn_confirm));
        idle(300);
        assertEquals("美团", ((TextView) row(form, 0).findViewById(R.id.create_order_tv_channel)).getText().toString());

        // Items: one 深度保洁.
        tap(row(form, form.getAdapter().getItemCount() - 2));
        Intent priceIntent = nextStarted(create, 1000);
        Activity prices = open(priceIntent);
        idle(1000);
        RecyclerView priceList = prices.findViewById(R.id.sop_refresh_listview);
        View deep = null;
        for (int i = 0; i < priceList.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = priceList.findViewHolderForAdapterPosition(i);
            if (holder != null && withText(holder.itemView, "深度保洁") != null) {
                deep = holder.itemView;
            }
        }
        tap(deep.findViewById(R.id.item_sp_iv_add));
        tap(prices.findViewById(R.id.sop_btn_submit));
        answer(create, priceIntent, prices);

        tap(create.findViewById(R.id.create_order_btn_submit));
        assertTrue(idleUntil(create::isFinishing, 4000));
        JsonObject order;
        synchronized (server.state()) {
            JsonArray orders = server.state().getAsJsonArray("orders");
            order = orders.get(orders.size() - 1).getAsJsonObject().deepCopy();
        }
        assertEquals("13900000009", order.get("contactPersonPhone").getAsString());
        assertEquals("meituan", order.get("thirdChannel").getAsString());
        assertTrue(order.get("address").getAsString().contains("望京西园一区 5号楼 101"));
        assertEquals("深度保洁", order.getAsJsonArray("items").get(0).getAsJsonObject().get("name").getAsString());
        assertEquals(1, order.get("statusId").getAsInt());
        server.stop();
    }
}
