/*
 * Covers contract management: the list with its tabs, a contract's document preview, search with
 * swipe-to-delete, online signing from the technician list, and uploading a paper contract with a
 * photo. contract looks up a contract in the server's JSON state by technician, type and state,
 * and each test uses it to check what the app sent. swipeLeft builds a user's drag from synthetic
 * touch events dispatched to the root view, and rowWith climbs from a text view to the list row
 * that holds it.
 */
package com.android.daowaymerchant.jobs;

import static com.android.daowaymerchant.AppHarness.*;
import static com.android.daowaymerchant.AppHarness.tap;
import static com.android.daowaymerchant.jobs.TechScreens.toast;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.android.activity.ContractInfoActivity;
import com.android.activity.ContractManagerActivity;
import com.android.activity.SearchContractActivity;
import com.android.activity.TechContractActivity;
import com.android.daowaymerchant.R;
import com.google.gson.JsonElement;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import server.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class J24ContractsTest {

    /** The contract of the technician with the given type and state, or null. */
    private static JsonObject contract(PlatformServer server, String dwid, int type, int state) {
        synchronized (server.state()) {
            for (JsonElement e : server.state().getAsJsonArray("contracts")) {
                JsonObject c = e.getAsJsonObject();
                if (dwid.equals(c.get("dwid").getAsString()) && c.get("contractType").getAsInt() == type
                        && c.get("state").getAsInt() == state) {
                    return c;
                }
            }
        }
        return null;
    }

    /** Swipes the row to the left, as a user opens its menu. */
    static void swipeLeft(View row) {
        int[] at = new int[2];
        row.getLocationInWindow(at);
        View root = row.getRootView();
        // The gesture runs along the row's vertical middle, in window coordinates, so the root
        // view can route it to the row.
        float y = at[1] + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // The press starts 20 px inside the row's right edge.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + row.getWidth() - 20, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves of 25 px, 16 ms apart, carry the finger 250 px to the left.
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, at[0] + row.getWidth() - 20 - i * 25, y, 0));
        }
        // The release at width − 270 adds a final 20 px, 200 ms after the press.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, at[0] + row.getWidth() - 270, y, 0));
        // The idle lets the menu finish opening before the caller looks for its items.
        idle(800);
    }

    /** The row of the list that shows the text. */
    static View rowWith(View list, String text) {
        View v = withText(list, text);
        // Climbs until the view's parent is the list itself. withText must find the text,
        // otherwise v is null.
        while (v.getParent() != list) {
            v = (View) v.getParent();
        }
        return v;
    }

    @Test
    public void listTabsSearchAndDelete() {
        PlatformServer server = startServer();
        Activity main = signIn("shop", "shop123");
        Activity list = openMenu(main, "合同管理");
        assertTrue(list instanceof ContractManagerActivity);
        idle(1000);
        View root = list.getWindow().getDecorView();
        RecyclerView rows = list.findViewById(R.id.cm_recyclerview);
        assertNotNull(withText(rows, "履约中"));
        assertNotNull(withText(rows, "待签约"));
        shot(root, "j24-contracts");
        // The online contract in force: its address is asked for, and its document opens in the preview.
        tap(rowWith(rows, "履约中").findViewById(R.id.item_root_layout));
        // Tapping the row starts one screen, which in turn starts the preview. Both are opened,
        // the first waited for up to 3000 ms and the second up to 2000 ms.
        Activity preview = open(nextStarted(open(nextStarted(list, 3000)), 2000));
        assertEquals("好家政保洁(朝阳店)电子合同", ((android.widget.TextView) preview.findViewById(R.id.pdf_tv_title)).getText().toString());
        // The cached file is named after the MD5 of the document's full URL, so the download is
        // checked through the file's length.
        File cached = new File(com.android.control.Path.getCachePath(preview) + "/"
                + com.android.control.tool.MD5Util.MD5(server.baseUrl() + "/img/ct1.pdf"));
        assertTrue(idleUntil(() -> cached.length() > 0, 5000));
        tap(list.findViewById(R.id.cm_tv_tab_1));
        // On the first tab the contract in force drops out while the pending one stays.
        assertTrue(idleUntil(() -> withText(rows, "履约中") == null, 3000));
        assertNotNull(withText(rows, "待签约"));

        tap(list.findViewById(R.id.cm_btn_search_contract));
        Activity search = open(nextStarted(list, 2000));
        assertTrue(search instanceof SearchContractActivity);
        EditText input = search.findViewById(R.id.cm_edit_search);
        type(input, "李");
        // The search runs on the keyboard's search action, not on typing.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.cm_search_recyclerview);
        assertTrue(idleUntil(() -> withText(found, "签约失败") != null, 3000));
        assertNull(withText(found, "履约中"));
        // The failed contract's swipe menu: delete.
        swipeLeft(rowWith(found, "签约失败"));
        shot(found, "j24-search-swiped");
        // The tap goes to the parent of the delete label, the menu cell that holds it.
        tap((View) withText(found, "删除").getParent());
        assertTrue(idleUntil(() -> "删除成功".equals(toast()), 3000));
        assertNull(withText(found, "签约失败"));
        // The deleted contract was D1002's of type 1 in state 3, and null shows that the server
        // removed the record.
        assertNull(contract(server, "D1002", 1, 3));
        server.stop();
    }

    @Test
    public void signFromTheTechnicianListOnlineThenUploadAPaperContract() throws Exception {
        PlatformServer server = startServer();
        Activity main = signIn("shop", "shop123");
        tap(main.findViewById(R.id.main_btn_tab_2));
        TechScreens.settle();
        ListView techs = main.findViewById(R.id.my_tech_listview);
        // The list's 签署合同 sends the technician's userId; online signing is the default once the
        // shop has contracts open and its account passed.
        tap(rowWith(techs, "张阿姨").findViewById(R.id.my_tech_btn_more));
        idle(500);
        tap(withText(main.getWindow().getDecorView(), "签署合同"));
        idle(1000);
        Dialog sign = latestDialog();
        // The default choice is read from dialog_sign_iv_gou_2 being visible.
        assertEquals(View.VISIBLE, sign.findViewById(R.id.dialog_sign_iv_gou_2).getVisibility());
        shot(sign.getWindow().getDecorView(), "j24-sign-dialog");
        tap(sign.findViewById(R.id.btn_confirm));
        // The new online contract appears on the server as D1001's with type 2 and state 0.
        assertTrue(idleUntil(() -> contract(server, "D1001", 2, 0) != null, 3000));

        // The technician's own contract page, from his profile.
        shot(techs, "j24-techs");
        // The profile is opened through tapItem at the row's list position, found from the row
        // view.
        tapItem(techs, techs.getPositionForView(rowWith(techs, "张阿姨")));
        Activity profile = open(nextStarted(main, 3000));
        idle(1000);
        tap(profile.findViewById(R.id.tech_info_btn_contract));
        Activity tech = open(nextStarted(profile, 2000));
        assertTrue(tech instanceof TechContractActivity);
        assertTrue(idleUntil(() -> withText(tech.getWindow().getDecorView(), "待签约") != null, 3000));
        assertNotNull(withText(tech.getWindow().getDecorView(), "履约中"));

        // Photo signing opens the upload screen.
        tap(tech.findViewById(R.id.cm_btn_create_contract));
        idle(1000);
        sign = latestDialog();
        // dialog_sign_layout_1 selects the photo option before confirming.
        tap(sign.findViewById(R.id.dialog_sign_layout_1));
        tap(sign.findViewById(R.id.btn_confirm));
        // The upload screen is started for a result, so it is taken from the shadow's queue of
        // activities started for a result, not through nextStarted.
        Intent upload = shadowOf(tech).getNextStartedActivityForResult().intent;
        assertEquals(ContractInfoActivity.class.getName(), upload.getComponent().getClassName());
        Activity info = open(upload);
        shot(info.findViewById(R.id.ci_btn_save), "j24-contract-info");

        tap(info.findViewById(R.id.ci_btn_save));
        // A save with no period is refused with a dialog. The next steps open the time dialog and
        // accept its preset value with OK.
        assertTrue(idleUntil(() -> withText(latestDialog().getWindow().getDecorView(), "请选择合同周期") != null, 2000));
        tap(info.findViewById(R.id.ci_tv_time));
        tap(latestDialog().findViewById(R.id.dialog_select_time_btn_ok));
        tap(info.findViewById(R.id.ci_btn_save));
        // With a period set but no photo, the save is refused again.
        assertTrue(idleUntil(() -> withText(latestDialog().getWindow().getDecorView(), "请添加合同照片") != null, 2000));
        File photo = File.createTempFile("contract", ".jpg");
        // Writing three bytes gives the file a nonzero size.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // The add cell opens the gallery; the user picks the photo there.
        tap(((RecyclerView) info.findViewById(R.id.ci_pic_recyclerview)).getChildAt(0));
        idle(500);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(LocalMedia.generateLocalMedia(photo.getPath(), "image/jpeg"));
        picked.get(0).setRealPath(photo.getPath());
        // The gallery's result is delivered by calling the listener held in the selector config
        // with the single picked file.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        tap(info.findViewById(R.id.ci_btn_save));
        assertTrue(idleUntil(() -> "保存成功".equals(toast()), 3000));
        // The paper contract is stored as type 1 in state 1. Its name starts with the shop's name,
        // and its file URL points at an uploaded contract image.
        JsonObject paper = contract(server, "D1001", 1, 1);
        assertTrue(paper.get("contractName").getAsString().startsWith("好家政保洁(朝阳店)"));
        assertTrue(paper.get("fileDownloadUrl").getAsString().contains("/img/contract-"));
        server.stop();
    }
}
