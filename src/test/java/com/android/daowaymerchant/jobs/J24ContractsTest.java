package com.android.daowaymerchant.jobs;

import static com.android.daowaymerchant.AppHarness.*;
import static com.android.daowaymerchant.AppHarness.tap;
import static com.android.daowaymerchant.jobs.TechScreens.toast;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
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

    @Test
    public void listTabsSearchAndDelete() {
        PlatformServer server = startServer();
        Activity main = signIn("shop", "shop123");
        Activity list = J25TechPayTest.meEntry(main, "合同管理");
        assertTrue(list instanceof ContractManagerActivity);
        View root = list.getWindow().getDecorView();
        assertNotNull(withText(root, "履约中"));
        assertNotNull(withText(root, "待签约"));
        tap(list.findViewById(R.id.cm_tv_tab_1));
        assertTrue(idleUntil(() -> withText(root, "履约中") == null, 3000));
        assertNotNull(withText(root, "待签约"));

        tap(list.findViewById(R.id.cm_btn_search_contract));
        Activity search = open(nextStarted(list, 2000));
        assertTrue(search instanceof SearchContractActivity);
        EditText input = search.findViewById(R.id.cm_edit_search);
        input.setText("李");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View found = search.getWindow().getDecorView();
        assertTrue(idleUntil(() -> withText(found, "签约失败") != null, 3000));
        assertNull(withText(found, "履约中"));
        // The failed contract's swipe menu: delete.
        tap((View) withText(found, "删除").getParent());
        assertTrue(idleUntil(() -> "删除成功".equals(toast()), 3000));
        assertNull(withText(found, "签约失败"));
        assertNull(contract(server, "D1002", 1, 3));
        server.stop();
    }

    @Test
    public void signOnlineOrUploadAPaperContract() throws Exception {
        PlatformServer server = startServer();
        Activity main = signIn("shop", "shop123");
        Intent intent = new Intent(main, TechContractActivity.class);
        intent.putExtra("dwid", "D1001");
        intent.putExtra("tech_name", "张阿姨");
        Activity tech = open(intent);
        idle(500);
        assertNotNull(withText(tech.getWindow().getDecorView(), "履约中"));

        // Online signing is the default once the shop has contracts open and its account passed.
        tap(tech.findViewById(R.id.cm_btn_create_contract));
        idle(1000);
        Dialog sign = latestDialog();
        assertEquals(View.VISIBLE, sign.findViewById(R.id.dialog_sign_iv_gou_2).getVisibility());
        tap(sign.findViewById(R.id.btn_confirm));
        assertTrue(idleUntil(() -> withText(tech.getWindow().getDecorView(), "待签约") != null, 3000));
        assertNotNull(contract(server, "D1001", 2, 0));

        // Photo signing opens the upload screen.
        tap(tech.findViewById(R.id.cm_btn_create_contract));
        idle(1000);
        sign = latestDialog();
        tap(sign.findViewById(R.id.dialog_sign_layout_1));
        tap(sign.findViewById(R.id.btn_confirm));
        Intent upload = shadowOf(tech).getNextStartedActivityForResult().intent;
        assertEquals(ContractInfoActivity.class.getName(), upload.getComponent().getClassName());
        Activity info = open(upload);

        tap(info.findViewById(R.id.ci_btn_save));
        assertTrue(idleUntil(() -> withText(latestDialog().getWindow().getDecorView(), "请选择合同周期") != null, 2000));
        tap(info.findViewById(R.id.ci_tv_time));
        tap(latestDialog().findViewById(R.id.dialog_select_time_btn_ok));
        tap(info.findViewById(R.id.ci_btn_save));
        assertTrue(idleUntil(() -> withText(latestDialog().getWindow().getDecorView(), "请添加合同照片") != null, 2000));
        File photo = File.createTempFile("contract", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // The add cell opens the gallery; the user picks the photo there.
        tap(((RecyclerView) info.findViewById(R.id.ci_pic_recyclerview)).getChildAt(0));
        idle(500);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(LocalMedia.generateLocalMedia(photo.getPath(), "image/jpeg"));
        picked.get(0).setRealPath(photo.getPath());
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        tap(info.findViewById(R.id.ci_btn_save));
        assertTrue(idleUntil(() -> "保存成功".equals(toast()), 3000));
        JsonObject paper = contract(server, "D1001", 1, 1);
        assertTrue(paper.get("contractName").getAsString().startsWith("好家政保洁(朝阳店)"));
        assertTrue(paper.get("fileDownloadUrl").getAsString().contains("/img/contract-"));
        server.stop();
    }
}
