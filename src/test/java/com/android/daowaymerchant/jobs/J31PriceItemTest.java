/*
 * Robolectric tests for the shop's price items. Each test starts a local platform server, signs in
 * as the shop, opens the first listed item's editor from the service tab, and waits for its two
 * tariff rows. Tests edit names, tariffs, categories and tags, the cover area, description
 * pictures and new items. Results are checked by reading the server's JSON state under its lock.
 * openPriceEditor and descPictures are static so J30EditServiceTest can reach the same screens,
 * and GraphicsMode is set per test where picture decoding or real text layout matters.
 */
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
import org.robolectric.annotation.GraphicsMode;

import server.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class J31PriceItemTest {
    private PlatformServer server;
    private Activity main;
    /**
     * The price item editor opened in setUp. The new-item, template and gallery tests work from
     * other screens instead.
     */
    private Activity edit;

    @Before
    public void setUp() {
        server = startServer();
        main = signIn("shop", "shop123");
        edit = openPriceEditor(main);
        // Waits for exactly the seeded item's two tariff rows, so skuRow(0) and skuRow(1) exist
        // before a test touches them. skuRow(2) exists only after the add button is tapped.
        idleUntil(() -> ((ViewGroup) edit.findViewById(R.id.price_info_sku_item_layout)).getChildCount() == 2, 3000);
    }

    /** The service tab's first item, its modify button tapped: the price item's editor. */
    static Activity openPriceEditor(Activity main) {
        tap(main.findViewById(R.id.main_btn_tab_3));
        ListView[] list = new ListView[1];
        idleUntil(() -> (list[0] = main.findViewById(R.id.append_subservice_listview)) != null
                && list[0].getAdapter() != null && list[0].getAdapter().getCount() > 0, 5000);
        reach(list[0]);
        tap(list[0].getChildAt(0).findViewById(R.id.item_service_price_btn_modify));
        return open(nextStarted(main, 2000));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Snapshot of the first price record, deep-copied under the lock so later server writes cannot
     * change it.
     */
    private JsonObject price() {
        synchronized (server.state()) {
            return server.state().getAsJsonArray("prices").get(0).getAsJsonObject().deepCopy();
        }
    }

    /**
     * Child i of the tariff container, in display order; getChildAt gives null past the last row.
     */
    private View skuRow(int i) {
        return ((ViewGroup) edit.findViewById(R.id.price_info_sku_item_layout)).getChildAt(i);
    }

    private static void gotIt() {
        tap(withText(latestDialog().getWindow().getDecorView(), "我知道了"));
    }

    /**
     * Unlike J30's version, this waits on its own, so it can follow a tap directly without
     * polling. It still needs a dialog to exist, since latestDialog() is dereferenced.
     */
    private String dialogText() {
        idle(300); // the app's message dialogs open 200 ms late
        return tree(latestDialog().getWindow().getDecorView());
    }

    @Test
    public void nameAndSkusAreSaved() {
        assertEquals("日常保洁", ((TextView) edit.findViewById(R.id.price_info_et_name)).getText().toString());
        assertEquals("3小时", ((TextView) skuRow(1).findViewById(R.id.item_price_sku_et_name)).getText().toString());
        shot(edit.getWindow().getDecorView(), "j31_price_editor");
        type(edit.findViewById(R.id.price_info_et_name), "日常保洁(精选)");
        tap(edit.findViewById(R.id.price_info_btn_add_sku));
        type(skuRow(2).findViewById(R.id.item_price_sku_et_name), "4小时");
        type(skuRow(2).findViewById(R.id.item_price_sku_et_bill), "190");
        type(skuRow(0).findViewById(R.id.item_price_sku_et_bill), "90");
        tap(edit.findViewById(R.id.price_info_btn_save));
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
    public void subCategoryAndItsTagsKeptAfterReload() {
        tap(edit.findViewById(R.id.price_info_tv_category));
        TechScreens.settle();
        View picker = TechScreens.shownWith(R.id.price_category_dialog_btn_confirm);
        TechScreens.drag(picker.findViewById(R.id.price_dialog_wheel_2), 1);
        tap(picker.findViewById(R.id.price_category_dialog_btn_confirm));
        assertEquals("家庭保洁>深度保洁", ((TextView) edit.findViewById(R.id.price_info_tv_category)).getText().toString());
        // The sub-category's own tags, in two groups; one is chosen.
        assertTrue(idleUntil(() -> withText(edit.findViewById(R.id.price_info_mtvg_2), "新房开荒") != null, 3000));
        assertEquals("服务特色", ((TextView) edit.findViewById(R.id.price_info_sub_tag_tv_title)).getText().toString());
        tap(withText(edit.findViewById(R.id.price_info_mtvg_2), "新房开荒"));
        tap(edit.findViewById(R.id.price_info_btn_save));
        assertTrue(idleUntil(() -> "修改成功".equals(toastText()), 5000));
        assertEquals("深度保洁", price().get("tags").getAsString());
        assertEquals("新房开荒", price().get("secondaryTags").getAsString());

        // The list reloads the shop; the editor opened again shows both.
        assertTrue(idleUntil(edit::isFinishing, 3000));
        OrderScreens.returnTo(main, edit);
        TechScreens.settle();
        Activity again = openPriceEditor(main);
        assertTrue(idleUntil(() -> withText(again.findViewById(R.id.price_info_mtvg_2), "新房开荒") != null, 3000));
        assertEquals("家庭保洁>深度保洁", ((TextView) again.findViewById(R.id.price_info_tv_category)).getText().toString());
        assertTrue(withText(again.findViewById(R.id.price_info_mtvg_2), "新房开荒").isSelected());
        assertFalse(withText(again.findViewById(R.id.price_info_mtvg_2), "换季大扫除").isSelected());
        shot(again.getWindow().getDecorView(), "j31_sub_tags");
    }

    /** Picks the category dialog's second wheel at the given tag and confirms. */
    private void pickTag(int index) {
        tap(edit.findViewById(R.id.price_info_tv_category));
        TechScreens.settle();
        View picker = TechScreens.shownWith(R.id.price_category_dialog_btn_confirm);
        TechScreens.drag(picker.findViewById(R.id.price_dialog_wheel_2), index);
        tap(picker.findViewById(R.id.price_category_dialog_btn_confirm));
    }

    @Test
    public void anotherSubCategoryShowsItsOwnTags() {
        pickTag(1);
        assertTrue(idleUntil(() -> withText(edit.findViewById(R.id.price_info_mtvg_2), "新房开荒") != null, 3000));
        pickTag(0);
        assertEquals("家庭保洁>日常保洁", ((TextView) edit.findViewById(R.id.price_info_tv_category)).getText().toString());
        assertTrue(idleUntil(() -> withText(edit.findViewById(R.id.price_info_mtvg_2), "日常维护") != null, 3000));
        assertNull(withText(edit.findViewById(R.id.price_info_mtvg_2), "新房开荒"));
    }

    @GraphicsMode(GraphicsMode.Mode.LEGACY) // the picked picture is read by BitmapFactory
    @Test
    public void newItemWithPictureIsAdded() {
        tap(main.findViewById(R.id.add));
        idle(100);
        tap(latestDialog().findViewById(R.id.dialog_append_price_btn_2));
        Activity add = open(nextStarted(main, 2000));
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        tap(add.findViewById(R.id.price_info_tv_pic));
        idle(300);
        tap(withText(add.getWindow().getDecorView(), "从手机相册选择"));
        TechScreens.pick(add);
        TechScreens.crop(add);
        type(add.findViewById(R.id.price_info_et_name), "厨房深度清洁");
        tap(add.findViewById(R.id.price_info_tv_category));
        TechScreens.settle();
        // Confirming without dragging keeps the wheels' first category.
        tap(TechScreens.shownWith(R.id.price_category_dialog_btn_confirm).findViewById(R.id.price_category_dialog_btn_confirm));
        type(add.findViewById(R.id.price_info_et_desc), "油烟机、灶台、橱柜深度清洁");
        tap(add.findViewById(R.id.price_info_tv_price));
        TechScreens.settle();
        View unit = TechScreens.shownWith(R.id.price_unit_dialog_btn_confirm);
        type(unit.findViewById(R.id.price_unit_dialog_et_bill), "200");
        tap(unit.findViewById(R.id.price_unit_dialog_btn_confirm));
        type(add.findViewById(R.id.price_info_et_num), "1");
        shot(add.getWindow().getDecorView(), "j31_new_price");
        tap(add.findViewById(R.id.price_info_btn_save));
        TechScreens.settle();
        // The assert message joins dialog and toast text, so a failure shows whichever one
        // actually appeared.
        assertTrue(dialogText() + toastText(), dialogText().contains("添加成功"));
        JsonObject added = null;
        synchronized (server.state()) {
            for (com.google.gson.JsonElement e : server.state().getAsJsonArray("prices")) {
                // Keeps the last record with this name, whatever its place in the list.
                added = "厨房深度清洁".equals(e.getAsJsonObject().get("name").getAsString()) ? e.getAsJsonObject() : added;
            }
        }
        assertNotNull(added);
        assertEquals("s1", added.get("serviceId").getAsString());
        assertTrue(added.get("picUrl").getAsString().startsWith("/img/price-head-"));
        assertEquals(200.0, added.get("price").getAsDouble(), 0);
        assertEquals("1", added.get("minBuyNum").getAsString());
    }

    @Test
    public void incompleteItemsAreRefused() {
        type(edit.findViewById(R.id.price_info_et_name), "洁");
        tap(edit.findViewById(R.id.price_info_btn_save));
        assertTrue(dialogText().contains("服务项目名称长度必须为2-15个字"));
        gotIt();
        type(edit.findViewById(R.id.price_info_et_name), "日常保洁");
        type(skuRow(1).findViewById(R.id.item_price_sku_et_bill), "");
        tap(edit.findViewById(R.id.price_info_btn_save));
        assertTrue(dialogText().contains("请填写第2项金额"));
        gotIt();
        type(skuRow(1).findViewById(R.id.item_price_sku_et_bill), "150");
        type(edit.findViewById(R.id.price_info_et_num), "0");
        tap(edit.findViewById(R.id.price_info_btn_save));
        assertTrue(dialogText().contains("起购数量需大于0"));
        assertEquals(100.0, price().get("price").getAsDouble(), 0);
    }

    @Test
    public void coverAreaIsSaved() {
        tap(edit.findViewById(R.id.price_info_tv_directional_city));
        Activity area = open(nextStarted(edit, 2000));
        View cities = area.findViewById(R.id.scr_mtvg);
        assertNotNull(withText(cities, "全部"));
        shot(area.getWindow().getDecorView(), "j31_cover_area");
        tap(withText(cities, "北京"));
        tap(area.findViewById(R.id.scr_btn_save));
        idleUntil(() -> "保存成功".equals(toastText()), 5000);
        assertEquals("北京", price().get("coverArea").getAsString());
        assertEquals("日常保洁", price().get("name").getAsString());
    }

    /** The quick-price list's item names, as laid out. */
    private static String quickNames(Activity quick) {
        idle(50);
        StringBuilder names = new StringBuilder();
        ViewGroup list = quick.findViewById(R.id.category_refresh_listview);
        for (int i = 0; i < list.getChildCount(); i++) {
            names.append(((TextView) list.getChildAt(i).findViewById(R.id.item_quick_price_tv_name)).getText()).append(' ');
        }
        return names.toString().trim();
    }

    // Real text metrics: the legacy ones never cut a line, so a chip too narrow for its tag shows no ellipsis.
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    public void templatesListedByTag() {
        tap(main.findViewById(R.id.add));
        idle(100);
        tap(latestDialog().findViewById(R.id.dialog_append_price_btn_1));
        Activity quick = open(nextStarted(main, 2000));
        View tags = quick.findViewById(R.id.category_all_category_recyclerview);
        idleUntil(() -> withText(tags, "开荒保洁") != null, 5000);
        assertNull(withText(tags, "日常保洁")); // no template carries it
        tap(withText(quick.findViewById(R.id.category_tab_left_recyclerview), "家电清洗"));
        assertEquals("空调清洗 油烟机清洗", quickNames(quick));
        reach(withText(tags, "空调清洗"));
        shot(quick.getWindow().getDecorView(), "j31_quick_tags");
        tap(withText(tags, "油烟机清洗"));
        assertEquals("油烟机清洗", quickNames(quick));
        shot(quick.getWindow().getDecorView(), "j31_quick_tag_tapped");
        tap(quick.findViewById(R.id.category_all_category_close));
        assertTrue(quick.findViewById(R.id.category_all_category_tv).isShown()); // 全部分类
        assertTrue(idleUntil(() -> withText(tags, "空调清洗") != null && withText(tags, "油烟机清洗") != null, 2000));
        tap(withText(tags, "空调清洗"));
        assertEquals("空调清洗", quickNames(quick));
        shot(quick.getWindow().getDecorView(), "j31_quick_tags_panel");
        tap(quick.findViewById(R.id.category_all_category_shade)); // a tap below the panel folds it
        assertFalse(quick.findViewById(R.id.category_all_category_tv).isShown());
        idle(50);
        // The strip's chips, reused from before the panel opened, each show their whole tag.
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < ((ViewGroup) tags).getChildCount(); i++) {
            TextView chip = ((ViewGroup) tags).getChildAt(i).findViewById(R.id.item_quick_price_tags_text_tv);
            // A non-zero ellipsis count on a chip's first line means its text was cut; the layout
            // exists only after the earlier idle.
            assertEquals(chip.getText() + " is cut", 0, chip.getLayout().getEllipsisCount(0));
            shown.append(chip.getText()).append(' ');
        }
        assertEquals("空调清洗 油烟机清洗", shown.toString().trim());
        shot(quick.getWindow().getDecorView(), "j31_quick_tags_folded");
    }

    /** The laid-out grid's pictures (their addresses), after views settle. */
    private static java.util.List<View> pictures(Activity a) {
        idle(50);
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
    // Real text metrics: the legacy ones make the code's 40dp tag rows 41 px high, cut by their 40dp list.
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    public void galleryPictureByCategoryTag() {
        Activity gallery = open(new android.content.Intent(edit, com.android.activity.PriceGalleryActivity.class)
                .putExtra("category_name", "家庭保洁"));
        idleUntil(() -> pictures(gallery).size() == 2, 3000);
        assertFalse(gallery.findViewById(R.id.pg_btn_submit).isEnabled());

        tap(gallery.findViewById(R.id.pg_btn_category_2)); // the app drops taps within 300 ms
        idleUntil(() -> pictures(gallery) != null && withText(gallery.findViewById(R.id.pg_category_recyclerview_2), "擦玻璃") != null, 3000);
        tap(withText(gallery.findViewById(R.id.pg_category_recyclerview_2), "擦玻璃"));
        assertEquals("擦玻璃", ((TextView) gallery.findViewById(R.id.pg_tv_category_2)).getText().toString());
        idleUntil(() -> pictures(gallery).size() == 1, 3000);
        View pic = pictures(gallery).get(0);
        assertTrue(((String) pic.getTag()).endsWith("/img/lib-glass1.png"));
        tap(pic);
        shot(gallery.getWindow().getDecorView(), "j31_gallery");
        tap(gallery.findViewById(R.id.pg_btn_submit));
        assertTrue(gallery.isFinishing());
        assertEquals(pic.getTag(), org.robolectric.Shadows.shadowOf(gallery).getResultIntent().getStringExtra("url"));
    }

    /** The description screen's picture cells, laid out (the last one adds a picture). */
    static java.util.List<View> descPictures(Activity desc) {
        idle(50);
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
        tap(edit.findViewById(R.id.price_info_btn_desc_layout));
        Activity desc = open(nextStarted(edit, 2000));
        TechScreens.settle();
        assertEquals(2, descPictures(desc).size()); // the server's picture and the add cell
        tap(descPictures(desc).get(0));
        android.content.Intent bigIntent = nextStarted(desc, 2000);
        Activity big = open(bigIntent);
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) big.findViewById(R.id.photo_big_pic_viewpager)).getAdapter().getCount());
        tap(big.findViewById(R.id.photo_big_pic_btn_modify));
        idle(300);
        // The first 删除 tap picks delete from the screen's menu; the next line confirms it in the
        // dialog.
        TechScreens.tapText(big.getWindow().getDecorView(), "删除");
        tap(withText(latestDialog().getWindow().getDecorView(), "删除"));
        idleUntil(() -> "删除成功".equals(toastText()), 3000);
        assertEquals(0, price().getAsJsonArray("imgs").size());
        assertFalse(price().get("hasPriceImgs").getAsBoolean());
        assertTrue(idleUntil(big::isFinishing, 3000));
        shadowOf(desc).receiveResult(bigIntent, shadowOf(big).getResultCode(), null);
        TechScreens.settle();
        assertEquals(1, descPictures(desc).size());
    }
}
