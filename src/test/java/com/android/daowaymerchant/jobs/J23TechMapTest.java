/*
 * Tests the technician map and the route map by reading what the Baidu map draws from its overlay
 * list. markers keeps only markers tagged with a dwid and keys them in a TreeMap, so their string
 * form is sorted and stable. positions lists every marker's position, and areas counts every other
 * overlay. Positions are compared as strings built from double latitude and longitude, so 39.990
 * stored on the server is expected as 39.99.
 */
package com.android.daowaymerchant.jobs;

import static com.android.daowaymerchant.AppHarness.*;
import static com.android.daowaymerchant.AppHarness.tap;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.activity.TechMapRouteActivity;
import com.android.activity.TechnicianMapActivity;
import com.android.daowaymerchant.R;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import server.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class J23TechMapTest {

    /** The technicians' markers (those with a dwid): dwid to "lat,lng". */
    private static Map<String, String> markers(BaiduMap map) {
        // TreeMap sorts by dwid, which makes the toString comparison independent of the order in
        // which the overlays were added.
        Map<String, String> found = new TreeMap<>();
        for (Overlay o : map.getOverlays()) {
            // Markers without extra info or without a dwid are left out of this map, but they
            // still appear in positions.
            if (o instanceof Marker && o.getExtraInfo() != null && o.getExtraInfo().containsKey("dwid")) {
                found.put(o.getExtraInfo().getString("dwid"), position(o));
            }
        }
        return found;
    }

    private static String position(Overlay marker) {
        // Concatenating a double prints its shortest form, so 39.980 becomes 39.98, and every
        // expected string here uses that form.
        return ((Marker) marker).getPosition().latitude + "," + ((Marker) marker).getPosition().longitude;
    }

    /** Every marker's position. */
    private static List<String> positions(BaiduMap map) {
        return map.getOverlays().stream().filter(o -> o instanceof Marker).map(J23TechMapTest::position).collect(Collectors.toList());
    }

    @Test
    public void markersDrawerTrackServiceAreaAndPlaceSearch() {
        PlatformServer server = startServer();
        Activity main = signIn("shop", "shop123");
        tap(main.findViewById(R.id.main_btn_tab_2));
        idle(1000);
        tap(main.findViewById(R.id.my_tech_btn_map));
        Activity map = open(nextStarted(main, 2000));
        assertTrue(map instanceof TechnicianMapActivity);
        BaiduMap baidu = ((MapView) map.findViewById(R.id.tech_map_mapview)).getMap();
        // Waits up to 5000 ms for exactly three technician markers.
        assertTrue(idleUntil(() -> markers(baidu).size() == 3, 5000));
        assertEquals("{D1001=39.995,116.47, D1002=39.98,116.44, D1003=39.925,116.48}", markers(baidu).toString());
        View list = map.findViewById(R.id.list_view);
        assertTrue(idleUntil(() -> withText(list, "最近位置：朝阳区望京西园") != null, 3000));
        idle(1500);
        shot(list, "j23-map-drawer");

        // A technician's row: today's track, the points held since this morning and his last position.
        TechScreens.tapText(list, "张阿姨");
        // containsAll passes once both expected points are drawn, in any order and among any other
        // markers.
        assertTrue(idleUntil(() -> positions(baidu).containsAll(Arrays.asList("39.982,116.445", "39.988,116.458")), 3000));

        // Service-area mode: another technician's row draws his area (the shop's circle in his city).
        tap(map.findViewById(R.id.tech_map_btn_address));
        idle(1500);
        TechScreens.tapText(list, "李师傅");
        // After the tap, two non-marker overlays must be present, and the map's target must have
        // moved to about 39.996.
        assertTrue(idleUntil(() -> areas(baidu) == 2, 3000));
        // The delta of 0.001 lets the centre differ slightly from the expected latitude.
        assertEquals(39.996, baidu.getMapStatus().target.latitude, 0.001);

        // A place search: the result's row marks the place and takes its name.
        type(map.findViewById(R.id.tech_map_et_search), "望京西园");
        RecyclerView results = map.findViewById(R.id.tech_map_search_result_recyclerview);
        assertTrue(idleUntil(() -> withText(results, "望京西园一区") != null, 3000));
        shot(results, "j23-map-search");
        TechScreens.tapText(results, "望京西园一区");
        idle(300);
        // Picking a result copies its name into the search box and hides the result list.
        assertEquals("望京西园一区", ((TextView) map.findViewById(R.id.tech_map_et_search)).getText().toString());
        assertEquals(View.GONE, results.getVisibility());
        // The chosen place is marked at its coordinates, in the same string form as the technician
        // markers.
        assertTrue(positions(baidu).contains("39.996,116.47"));
        server.stop();
    }

    /** The shapes drawn on the map that are not markers: the tint over the whole map, areas and lines. */
    private static long areas(BaiduMap map) {
        // Every overlay that is not a marker is counted, so any extra shape or line drawn changes
        // the count.
        return map.getOverlays().stream().filter(o -> !(o instanceof Marker)).count();
    }

    @Test
    public void routeShowsTheTechnicianAndHisRefreshedPosition() {
        PlatformServer server = startServer();
        Activity main = signIn("shop", "shop123");
        Activity details = OrderScreens.openFromHome(main, R.id.my_order_tabwidget_underway_text, "o1006");
        Activity route = OrderScreens.follow(details, R.id.order_details_btn_tech_loc);
        assertTrue(route instanceof TechMapRouteActivity);
        BaiduMap baidu = ((MapView) route.findViewById(R.id.tmr_mapview)).getMap();
        idle(500);
        shot(route.findViewById(R.id.tmr_mapview), "j23-route");
        // The technician's last position, and the customer at the order's coordinates.
        assertTrue(positions(baidu).contains("39.98,116.44"));
        assertTrue(positions(baidu).contains("39.98,116.43"));

        // The technician moves; the screen asks again every 30 s.
        synchronized (server.state()) {
            // technicians[1] is the record whose position the route shows as 39.98,116.44, and it
            // is changed under the state lock.
            JsonObject record = server.state().getAsJsonArray("technicians").get(1).getAsJsonObject();
            record.addProperty("lastLat", 39.990);
            record.addProperty("lastLng", 116.460);
        }
        // 35000 ms covers one 30 s refresh with some margin. The old position must then be gone,
        // so the marker is replaced and not duplicated.
        assertTrue(idleUntil(() -> positions(baidu).contains("39.99,116.46"), 35000));
        assertFalse(positions(baidu).contains("39.98,116.44"));
        server.stop();
    }
}
