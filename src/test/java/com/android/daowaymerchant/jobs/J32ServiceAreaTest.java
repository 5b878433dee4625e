/*
 * Robolectric tests of the shop's service-area screens, each run against a fresh PlatformServer
 * that is stopped afterwards. setUp signs in as the shop, opens 服务发布 and taps the city row, then
 * keeps the screen that starts in scope. It waits until that screen's city list has rows and its
 * set-address button is enabled, and every test starts from there. Tests drive the UI through the
 * AppHarness helpers, then read the server's JSON through state() to confirm the change reached
 * it. They cover adding a searched community with a radius, deleting an area, editing covered
 * cities and picking from the letter-indexed list.
 */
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
    /**
     * The screen opened in setUp; openAreas and coveredCitiesEditedAndSaved start from it.
     */
    private Activity scope;

    @Before
    public void setUp() {
        server = startServer();
        Activity publish = openMenu(signIn("shop", "shop123"), "服务发布");
        idle(500);
        tap(publish.findViewById(R.id.shop_set_tv_city));
        scope = open(nextStarted(publish, 1000));
        RecyclerView cities = scope.findViewById(R.id.search_city_list_recyclerview);
        // Both conditions are awaited because the tests tap scope_btn_set_address, which must be
        // enabled, and they need the city list to have loaded.
        idleUntil(() -> cities.getAdapter() != null && cities.getAdapter().getItemCount() > 0
                && scope.findViewById(R.id.scope_btn_set_address).isEnabled(), 5000);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Returns a deep copy of the named array, taken while holding the lock on the state object, so
     * assertions read a snapshot rather than the live array.
     */
    private JsonArray state(String name) {
        synchronized (server.state()) {
            return server.state().getAsJsonArray(name).deepCopy();
        }
    }

    private static View item(Activity a, int recyclerId, int position) {
        RecyclerView rv = a.findViewById(recyclerId);
        // The list is reached, scrolled to the position and idled before its view holder is
        // requested, because RecyclerView hands out holders only for positions that are laid out.
        reach(rv);
        rv.scrollToPosition(position);
        idle(100);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void gotIt() {
        tap(withText(latestDialog().getWindow().getDecorView(), "我知道了"));
    }

    /**
     * Taps set-address on scope and opens the screen it starts, taking the following intent when
     * the first one has no component.
     */
    private Activity openAreas() {
        tap(scope.findViewById(R.id.scope_btn_set_address));
        Intent next = nextStarted(scope, 1000);
        if (next.getComponent() == null) { // the location permission request comes first
            next = nextStarted(scope, 1000);
        }
        return open(next);
    }

    @Test
    public void communityFoundBySearchIsAdded() {
        Activity edit = openAreas();
        assertNotNull(withText(edit.getWindow().getDecorView(), "设置服务区域（北京）"));
        shot(edit.getWindow().getDecorView(), "j32_areas");
        tap(edit.findViewById(R.id.edit_scope_btn_add_address));
        idle(300);
        android.view.ViewGroup content = edit.findViewById(android.R.id.content);
        // The action sheet is found as the last child added to the content view, and its 圆形区域
        // option is tapped.
        tap(withText(content.getChildAt(content.getChildCount() - 1), "圆形区域")); // the action sheet
        Intent next = nextStarted(edit, 1000);
        if (next.getComponent() == null) { // the location permission request comes first
            next = nextStarted(edit, 1000);
        }
        Activity add = open(next);
        type(add.findViewById(R.id.add_service_scope_et_input), "芍药");
        RecyclerView found = add.findViewById(R.id.add_service_scope_recyclerview);
        idleUntil(() -> found.getAdapter() != null && found.getAdapter().getItemCount() > 0, 5000);
        View row = item(add, R.id.add_service_scope_recyclerview, 0);
        assertNotNull(withText(row, "芍药居北里"));
        shot(row, "j32_add_area");
        tap(row.findViewById(R.id.location_community_layout));
        View dialog = latestDialog().getWindow().getDecorView();
        shot(dialog, "j32_radius");
        // Confirming before any radius is typed must be refused with a message dialog. gotIt
        // dismisses that dialog before 2000 is typed into the same radius dialog.
        tap(dialog.findViewById(R.id.but_confirm));
        idle(300);
        assertTrue(tree(latestDialog().getWindow().getDecorView()).contains("请填写圆形区域半径"));
        gotIt();
        type(dialog.findViewById(R.id.ols_et_radius), "2000");
        tap(dialog.findViewById(R.id.but_confirm));
        // The add screen finishing is taken as the sign that the area was saved.
        idleUntil(add::isFinishing, 5000);
        JsonArray scopes = state("serviceScopes");
        // The server starts with one area, so the added community is the second entry, at index 1,
        // with the searched row's name and center.
        assertEquals(2, scopes.size());
        assertEquals("芍药居北里", scopes.get(1).getAsJsonObject().get("name").getAsString());
        assertEquals("116.430,39.980", scopes.get(1).getAsJsonObject().get("center").getAsString());
    }

    @Test
    public void areaIsDeleted() {
        Activity edit = openAreas();
        View row = item(edit, R.id.edit_scope_recyclerview, 0);
        tap(row.findViewById(R.id.item_search_scope_btn_delete));
        assertTrue(tree(latestDialog().getWindow().getDecorView()).contains("确定要删除圆形区域(中心点：望京西园一区)吗？"));
        tap(withText(latestDialog().getWindow().getDecorView(), "删除"));
        // Deleting the only area empties the list, and the no-data layout appearing is awaited
        // before the server state is checked.
        idleUntil(() -> edit.findViewById(R.id.edit_scope_no_data_layout).getVisibility() == View.VISIBLE, 5000);
        assertEquals(0, state("serviceScopes").size());
        assertEquals(View.VISIBLE, edit.findViewById(R.id.edit_scope_no_data_layout).getVisibility());
    }

    @Test
    public void coveredCitiesEditedAndSaved() {
        shot(scope.getWindow().getDecorView(), "j32_scope");
        tap(scope.findViewById(R.id.scope_btn_add_city));
        Activity cities = open(nextStarted(scope, 1000));
        tap(item(cities, R.id.scs_recyclerview, 0).findViewById(R.id.item_scs_tv_city));
        idleUntil(() -> latestDialog() != null && latestDialog().findViewById(R.id.city_dialog_btn_confirm) != null, 5000);
        View picker = latestDialog().getWindow().getDecorView();
        shot(picker, "j32_city_picker");
        tap(picker.findViewById(R.id.city_dialog_btn_confirm)); // 河北 石家庄
        idle(300);
        shot(cities.getWindow().getDecorView(), "j32_cities");
        tap(item(cities, R.id.scs_recyclerview, 0).findViewById(R.id.item_scs_tv_city));
        tap(latestDialog().getWindow().getDecorView().findViewById(R.id.city_dialog_btn_confirm));
        idle(300);
        // Confirming the same default city a second time is refused with the duplicate message,
        // and nothing more is added.
        assertTrue(tree(latestDialog().getWindow().getDecorView()).contains("您已添加过(石家庄)了，请勿重复添加。"));
        gotIt();
        tap(cities.findViewById(R.id.scs_btn_save_city));
        idleUntil(() -> "保存成功".equals(toastText()), 5000);
        synchronized (server.state()) {
            // The saved coverArea joins the picked city and the existing 北京 with a space, with the
            // picked city first.
            assertEquals("石家庄 北京", server.state().getAsJsonArray("services").get(0).getAsJsonObject().get("coverArea").getAsString());
        }
    }

    // Nothing in the app starts the letter-indexed city list: it is opened as its code expects.
    @Test
    public void cityPickedFromTheLetterIndexedList() {
        Activity list = open(new Intent(scope, com.android.activity.MyCityListActivity.class));
        View cities = list.findViewById(R.id.city_list_display);
        // The hot cities in one row (石家庄 among them), then each letter's: 北京, 保定 under B.
        assertTrue(idleUntil(() -> withText(cities, "保定") != null, 3000));
        assertNotNull(withText(cities, "石家庄"));
        assertNotNull(withText(cities, "B"));
        shot(list.getWindow().getDecorView(), "j32_city_list");
        ((android.widget.ListView) cities).setSelection(3); // scrolled to 保定's row
        idle(100);
        TechScreens.tapText(cities, "保定");
        assertTrue(list.isFinishing());
        // Tapping a city finishes the list and hands the city's name back in the cityName extra of
        // the result intent.
        assertEquals("保定", org.robolectric.Shadows.shadowOf(list).getResultIntent().getStringExtra("cityName"));
    }
}
