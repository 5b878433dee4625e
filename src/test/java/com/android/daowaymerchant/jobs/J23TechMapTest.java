package com.android.daowaymerchant.jobs;

import static com.android.daowaymerchant.AppHarness.*;
import static com.android.daowaymerchant.AppHarness.tap;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.android.activity.TechMapRouteActivity;
import com.android.activity.TechnicianMapActivity;
import com.android.bean.Technician;
import com.android.daowaymerchant.R;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.google.gson.Gson;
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
        Map<String, String> found = new TreeMap<>();
        for (Overlay o : map.getOverlays()) {
            if (o instanceof Marker && o.getExtraInfo() != null && o.getExtraInfo().containsKey("dwid")) {
                found.put(o.getExtraInfo().getString("dwid"), position(o));
            }
        }
        return found;
    }

    private static String position(Overlay marker) {
        return ((Marker) marker).getPosition().latitude + "," + ((Marker) marker).getPosition().longitude;
    }

    /** Every marker's position. */
    private static List<String> positions(BaiduMap map) {
        return map.getOverlays().stream().filter(o -> o instanceof Marker).map(J23TechMapTest::position).collect(Collectors.toList());
    }

    @Test
    public void markersAndDrawerListOfTheTechnicians() {
        PlatformServer server = startServer();
        Activity main = signIn("shop", "shop123");
        tap(main.findViewById(R.id.main_btn_tab_2));
        idle(1000);
        tap(main.findViewById(R.id.my_tech_btn_map));
        Activity map = open(nextStarted(main, 2000));
        assertTrue(map instanceof TechnicianMapActivity);
        BaiduMap baidu = ((MapView) map.findViewById(R.id.tech_map_mapview)).getMap();
        assertTrue(idleUntil(() -> markers(baidu).size() == 3, 5000));
        assertEquals("{D1001=39.995,116.47, D1002=39.98,116.44, D1003=39.925,116.48}", markers(baidu).toString());
        View list = map.findViewById(R.id.list_view);
        assertTrue(idleUntil(() -> withText(list, "最近位置：朝阳区望京西园") != null, 3000));
        assertNotNull(withText(list, "李师傅"));
        server.stop();
    }

    @Test
    public void routeShowsStartDestinationAndTheRefreshedPosition() {
        PlatformServer server = startServer();
        Activity main = signIn("shop", "shop123");
        JsonObject record;
        synchronized (server.state()) {
            record = server.state().getAsJsonArray("technicians").get(1).getAsJsonObject();
        }
        // The order's technician and addresses, as the order details screen passes them.
        Intent intent = new Intent(main, TechMapRouteActivity.class);
        intent.putExtra("technician", new Gson().fromJson(record, Technician.class));
        intent.putExtra("address", "朝阳区芍药居北里 8号楼 1201");
        intent.putExtra("address_name", "太阳宫街道");
        intent.putExtra("lat_lng", new double[]{39.978, 116.430});
        intent.putExtra("dst_address", "朝阳区望京西园一区 3号楼");
        intent.putExtra("dst_address_name", "望京街道");
        intent.putExtra("dst_lat_lng", new double[]{39.996, 116.472});
        Activity route = open(intent);
        BaiduMap baidu = ((MapView) route.findViewById(R.id.tmr_mapview)).getMap();
        idle(500);
        // Start, destination and the technician's last position.
        assertTrue(positions(baidu).containsAll(Arrays.asList("39.978,116.43", "39.996,116.472", "39.98,116.44")));

        // The technician moves; the screen asks again every 30 s.
        synchronized (server.state()) {
            record.addProperty("lastLat", 39.990);
            record.addProperty("lastLng", 116.460);
        }
        assertTrue(idleUntil(() -> positions(baidu).contains("39.99,116.46"), 35000));
        assertFalse(positions(baidu).contains("39.98,116.44"));
        server.stop();
    }
}
