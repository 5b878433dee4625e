package com.android.daowaymerchant.jobs;

import static com.android.daowaymerchant.AppHarness.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.android.daowaymerchant.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class J31PriceItemTest {
    private PlatformServer server;
    private Activity edit;
    private ListView list;

    @Before
    public void setUp() {
        server = startServer();
        Activity main = signIn("shop", "shop123");
        main.findViewById(R.id.main_btn_tab_3).performClick();
        idleUntil(() -> (list = main.findViewById(R.id.append_subservice_listview)) != null
                && list.getAdapter() != null && list.getAdapter().getCount() > 0, 5000);
        list.getAdapter().getView(0, null, list).findViewById(R.id.item_service_price_btn_modify).performClick();
        edit = open(nextStarted(main, 2000));
        idleUntil(() -> ((ViewGroup) edit.findViewById(R.id.price_info_sku_item_layout)).getChildCount() == 2, 3000);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private JsonObject price() {
        synchronized (server.state()) {
            return server.state().getAsJsonArray("prices").get(0).getAsJsonObject().deepCopy();
        }
    }

    private View skuRow(int i) {
        return ((ViewGroup) edit.findViewById(R.id.price_info_sku_item_layout)).getChildAt(i);
    }

    private String dialogText() {
        idle(300); // the app's message dialogs open 200 ms late
        return tree(latestDialog().getWindow().getDecorView());
    }

    @Test
    public void nameAndSkusAreSaved() {
        assertEquals("日常保洁", ((TextView) edit.findViewById(R.id.price_info_et_name)).getText().toString());
        assertEquals("3小时", ((TextView) skuRow(1).findViewById(R.id.item_price_sku_et_name)).getText().toString());
        ((TextView) edit.findViewById(R.id.price_info_et_name)).setText("日常保洁(精选)");
        edit.findViewById(R.id.price_info_btn_add_sku).performClick();
        ((TextView) skuRow(2).findViewById(R.id.item_price_sku_et_name)).setText("4小时");
        ((TextView) skuRow(2).findViewById(R.id.item_price_sku_et_bill)).setText("190");
        ((TextView) skuRow(0).findViewById(R.id.item_price_sku_et_bill)).setText("90");
        edit.findViewById(R.id.price_info_btn_save).performClick();
        idleUntil(() -> "修改成功".equals(toastText()), 5000);
        JsonObject saved = price();
        assertEquals("日常保洁(精选)", saved.get("name").getAsString());
        assertEquals(3, saved.getAsJsonArray("tariffs").size());
        assertEquals("4小时", saved.getAsJsonArray("tariffs").get(2).getAsJsonObject().get("name").getAsString());
        assertEquals(90.0, saved.get("price").getAsDouble(), 0);
        idle(1200);
        assertTrue(edit.isFinishing());
    }

    @Test
    public void incompleteItemsAreRefused() {
        ((TextView) edit.findViewById(R.id.price_info_et_name)).setText("洁");
        edit.findViewById(R.id.price_info_btn_save).performClick();
        assertTrue(dialogText().contains("服务项目名称长度必须为2-15个字"));
        ((TextView) edit.findViewById(R.id.price_info_et_name)).setText("日常保洁");
        ((TextView) skuRow(1).findViewById(R.id.item_price_sku_et_bill)).setText("");
        edit.findViewById(R.id.price_info_btn_save).performClick();
        assertTrue(dialogText().contains("请填写第2项金额"));
        ((TextView) skuRow(1).findViewById(R.id.item_price_sku_et_bill)).setText("150");
        ((TextView) edit.findViewById(R.id.price_info_et_num)).setText("0");
        edit.findViewById(R.id.price_info_btn_save).performClick();
        assertTrue(dialogText().contains("起购数量需大于0"));
        assertEquals(100.0, price().get("price").getAsDouble(), 0);
    }

    @Test
    public void coverAreaIsSaved() {
        edit.findViewById(R.id.price_info_tv_directional_city).performClick();
        Activity area = open(nextStarted(edit, 2000));
        View cities = area.findViewById(R.id.scr_mtvg);
        assertNotNull(withText(cities, "全部"));
        withText(cities, "北京").performClick();
        area.findViewById(R.id.scr_btn_save).performClick();
        idleUntil(() -> "保存成功".equals(toastText()), 5000);
        assertEquals("北京", price().get("coverArea").getAsString());
        assertEquals("日常保洁", price().get("name").getAsString());
    }

    /** The laid-out grid's pictures (their addresses), after views settle. */
    private static java.util.List<View> pictures(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        java.util.List<View> found = new java.util.ArrayList<>();
        ViewGroup grid = a.findViewById(R.id.pg_recyclerview);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View pic = grid.getChildAt(i).findViewById(R.id.item_iv_pic);
            if (pic != null) {
                found.add(pic);
            }
        }
        return found;
    }

    // Nothing in the app starts the picture library: it is opened with the extras its code reads.
    @Test
    public void galleryPictureByCategoryTag() {
        Activity gallery = open(new android.content.Intent(edit, com.android.activity.PriceGalleryActivity.class)
                .putExtra("category_name", "家庭保洁"));
        idleUntil(() -> pictures(gallery).size() == 2, 3000);
        assertFalse(gallery.findViewById(R.id.pg_btn_submit).isEnabled());

        tap(gallery.findViewById(R.id.pg_btn_category_2)); // the app drops taps within 300 ms
        idleUntil(() -> pictures(gallery) != null && withText(gallery.findViewById(R.id.pg_category_recyclerview_2), "擦玻璃") != null, 3000);
        withText(gallery.findViewById(R.id.pg_category_recyclerview_2), "擦玻璃").performClick();
        assertEquals("擦玻璃", ((TextView) gallery.findViewById(R.id.pg_tv_category_2)).getText().toString());
        idleUntil(() -> pictures(gallery).size() == 1, 3000);
        View pic = pictures(gallery).get(0);
        assertTrue(((String) pic.getTag()).endsWith("/img/lib-glass1.png"));
        pic.performClick();
        tap(gallery.findViewById(R.id.pg_btn_submit));
        assertTrue(gallery.isFinishing());
        assertEquals(pic.getTag(), org.robolectric.Shadows.shadowOf(gallery).getResultIntent().getStringExtra("url"));
    }

    /** The description screen's picture cells, laid out (the last one adds a picture). */
    static java.util.List<View> descPictures(Activity desc) {
        View root = desc.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        java.util.List<View> found = new java.util.ArrayList<>();
        ViewGroup grid = desc.findViewById(R.id.price_desc_recyclerview);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View pic = grid.getChildAt(i).findViewById(R.id.item_price_desc_iv_pic);
            if (pic != null) {
                found.add(pic);
            }
        }
        return found;
    }

    @Test
    public void descriptionPictureDeletedFromBigView() {
        edit.findViewById(R.id.price_info_btn_desc_layout).performClick();
        Activity desc = open(nextStarted(edit, 2000));
        TechScreens.settle();
        assertEquals(2, descPictures(desc).size()); // the server's picture and the add cell
        descPictures(desc).get(0).performClick();
        android.content.Intent bigIntent = nextStarted(desc, 2000);
        Activity big = open(bigIntent);
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) big.findViewById(R.id.photo_big_pic_viewpager)).getAdapter().getCount());
        tap(big.findViewById(R.id.photo_big_pic_btn_modify));
        idle(300);
        TechScreens.tapText(big.getWindow().getDecorView(), "删除");
        withText(latestDialog().getWindow().getDecorView(), "删除").performClick();
        idleUntil(() -> "删除成功".equals(toastText()), 3000);
        assertEquals(0, price().getAsJsonArray("imgs").size());
        assertFalse(price().get("hasPriceImgs").getAsBoolean());
        assertTrue(idleUntil(big::isFinishing, 3000));
        shadowOf(desc).receiveResult(bigIntent, shadowOf(big).getResultCode(), null);
        TechScreens.settle();
        assertEquals(1, descPictures(desc).size());
    }
}
