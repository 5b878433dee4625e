package com.android.daowaymerchant.jobs;

import static com.android.daowaymerchant.AppHarness.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.daowaymerchant.R;
import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class J32ServiceAreaTest {
    private PlatformServer server;
    private Activity scope;

    @Before
    public void setUp() {
        server = startServer();
        Activity publish = openMenu(signIn("shop", "shop123"), "服务发布");
        idle(500);
        publish.findViewById(R.id.shop_set_tv_city).performClick();
        scope = open(nextStarted(publish, 1000));
        RecyclerView cities = scope.findViewById(R.id.search_city_list_recyclerview);
        idleUntil(() -> cities.getAdapter() != null && cities.getAdapter().getItemCount() > 0
                && scope.findViewById(R.id.scope_btn_set_address).isEnabled(), 5000);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private JsonArray state(String name) {
        synchronized (server.state()) {
            return server.state().getAsJsonArray(name).deepCopy();
        }
    }

    private static View item(Activity a, int recyclerId, int position) {
        RecyclerView rv = a.findViewById(recyclerId);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void sleep() {
        try {
            Thread.sleep(350); // the app drops taps closer than 300 ms of wall-clock time
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private Activity openAreas() {
        scope.findViewById(R.id.scope_btn_set_address).performClick();
        return open(nextStarted(scope, 1000));
    }

    @Test
    public void communityFoundBySearchIsAdded() {
        Activity edit = openAreas();
        assertNotNull(withText(edit.getWindow().getDecorView(), "设置服务区域（北京）"));
        edit.findViewById(R.id.edit_scope_btn_add_address).performClick();
        idle(300);
        sleep();
        android.view.ViewGroup content = edit.findViewById(android.R.id.content);
        withText(content.getChildAt(content.getChildCount() - 1), "圆形区域").performClick(); // the action sheet
        Intent next = nextStarted(edit, 1000);
        if (next.getComponent() == null) { // the location permission request comes first
            next = nextStarted(edit, 1000);
        }
        Activity add = open(next);
        ((TextView) add.findViewById(R.id.add_service_scope_et_input)).setText("芍药");
        RecyclerView found = add.findViewById(R.id.add_service_scope_recyclerview);
        idleUntil(() -> found.getAdapter() != null && found.getAdapter().getItemCount() > 0, 5000);
        View row = item(add, R.id.add_service_scope_recyclerview, 0);
        assertNotNull(withText(row, "芍药居北里"));
        row.findViewById(R.id.location_community_layout).performClick();
        View dialog = latestDialog().getWindow().getDecorView();
        dialog.findViewById(R.id.but_confirm).performClick();
        idle(300);
        assertTrue(tree(latestDialog().getWindow().getDecorView()).contains("请填写圆形区域半径"));
        ((TextView) dialog.findViewById(R.id.ols_et_radius)).setText("2000");
        dialog.findViewById(R.id.but_confirm).performClick();
        idleUntil(add::isFinishing, 5000);
        JsonArray scopes = state("serviceScopes");
        assertEquals(2, scopes.size());
        assertEquals("芍药居北里", scopes.get(1).getAsJsonObject().get("name").getAsString());
        assertEquals("116.430,39.980", scopes.get(1).getAsJsonObject().get("center").getAsString());
    }

    @Test
    public void areaIsDeleted() {
        Activity edit = openAreas();
        View row = item(edit, R.id.edit_scope_recyclerview, 0);
        row.findViewById(R.id.item_search_scope_btn_delete).performClick();
        assertTrue(tree(latestDialog().getWindow().getDecorView()).contains("确定要删除圆形区域(中心点：望京西园一区)吗？"));
        withText(latestDialog().getWindow().getDecorView(), "删除").performClick();
        idleUntil(() -> edit.findViewById(R.id.edit_scope_no_data_layout).getVisibility() == View.VISIBLE, 5000);
        assertEquals(0, state("serviceScopes").size());
        assertEquals(View.VISIBLE, edit.findViewById(R.id.edit_scope_no_data_layout).getVisibility());
    }

    @Test
    public void coveredCitiesEditedAndSaved() {
        scope.findViewById(R.id.scope_btn_add_city).performClick();
        Activity cities = open(nextStarted(scope, 1000));
        item(cities, R.id.scs_recyclerview, 0).findViewById(R.id.item_scs_tv_city).performClick();
        idleUntil(() -> latestDialog() != null && latestDialog().findViewById(R.id.city_dialog_btn_confirm) != null, 5000);
        View picker = latestDialog().getWindow().getDecorView();
        picker.findViewById(R.id.city_dialog_btn_confirm).performClick(); // 河北 石家庄
        idle(300);
        item(cities, R.id.scs_recyclerview, 0).findViewById(R.id.item_scs_tv_city).performClick();
        latestDialog().getWindow().getDecorView().findViewById(R.id.city_dialog_btn_confirm).performClick();
        idle(300);
        assertTrue(tree(latestDialog().getWindow().getDecorView()).contains("您已添加过(石家庄)了，请勿重复添加。"));
        cities.findViewById(R.id.scs_btn_save_city).performClick();
        idleUntil(() -> "保存成功".equals(toastText()), 5000);
        synchronized (server.state()) {
            assertEquals("石家庄 北京", server.state().getAsJsonArray("services").get(0).getAsJsonObject().get("coverArea").getAsString());
        }
    }
}
