package com.android.daowaymerchant.jobs;

import static com.android.daowaymerchant.AppHarness.*;
import static com.android.daowaymerchant.AppHarness.tap;
import static com.android.daowaymerchant.jobs.TechScreens.toast;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.activity.CreateTrainingActivity;
import com.android.activity.EditTrainingActivity;
import com.android.activity.TechTrainingActivity;
import com.android.activity.TrainingSearchActivity;
import com.android.daowaymerchant.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class J26TrainingTest {

    private static boolean dialogSays(String text) {
        return idleUntil(() -> latestDialog() != null && withText(latestDialog().getWindow().getDecorView(), text) != null, 2000);
    }

    @Test
    public void createATrainingWithCityAddressTimeAndTechnicians() {
        PlatformServer server = startServer();
        Activity main = signIn("shop", "shop123");
        Activity list = openMenu(main, "技师培训与考试");
        assertTrue(list instanceof TechTrainingActivity);
        tap(list.findViewById(R.id.tt_tab_btn_2));
        assertTrue(idleUntil(() -> withText(list.getWindow().getDecorView(), "新人保洁规范培训") != null, 3000));

        tap(list.findViewById(R.id.tt_btn_create));
        Activity create = open(shadowOf(list).getNextStartedActivityForResult().intent);
        assertTrue(create instanceof CreateTrainingActivity);
        tap(create.findViewById(R.id.ct_btn_save));
        assertTrue(dialogSays("请输入培训主题"));
        ((EditText) create.findViewById(R.id.training_et_title)).setText("夏季深度保洁培训");
        tap(create.findViewById(R.id.ct_btn_save));
        assertTrue(dialogSays("请选择培训时间"));

        tap(create.findViewById(R.id.training_tv_time));
        tap(latestDialog().findViewById(R.id.dialog_select_time_btn_ok));
        tap(create.findViewById(R.id.training_tv_city));
        idle(1000);
        tap(latestDialog().findViewById(R.id.city_dialog_btn_confirm));
        assertEquals("石家庄", ((TextView) create.findViewById(R.id.training_tv_city)).getText().toString());
        tap(create.findViewById(R.id.training_tv_address));
        idle(1000);
        tap(latestDialog().findViewById(R.id.dialog_tsa_btn_confirm));
        assertEquals("长安区万达广场 B座 806", ((TextView) create.findViewById(R.id.training_tv_address)).getText().toString());
        tap(create.findViewById(R.id.ct_btn_save));
        assertTrue(dialogSays("请选择参与人员"));

        tap(create.findViewById(R.id.training_tv_technicians));
        Intent pickIntent = shadowOf(create).getNextStartedActivityForResult().intent;
        Activity picker = open(pickIntent);
        idle(1000);
        View root = picker.getWindow().getDecorView();
        // Technicians come grouped by city: open Beijing's, tick two.
        tap((View) withText(root, "北京（3）").getParent());
        idle(300);
        tap((View) withText(root, "张阿姨").getParent());
        tap((View) withText(root, "李师傅").getParent());
        tap(picker.findViewById(R.id.stt_btn_submit));
        shadowOf(create).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("张阿姨、李师傅", ((TextView) create.findViewById(R.id.training_tv_technicians)).getText().toString());

        tap(create.findViewById(R.id.ct_btn_save));
        assertTrue(idleUntil(() -> "创建成功".equals(toast()), 3000));
        synchronized (server.state()) {
            JsonObject made = server.state().getAsJsonArray("meetings").get(1).getAsJsonObject();
            assertEquals("夏季深度保洁培训", made.get("title").getAsString());
            assertEquals("D1001,D1002", made.get("dwids").getAsString());
            assertEquals("石家庄", made.get("city").getAsString());
            assertTrue(made.get("starttime").getAsLong() > System.currentTimeMillis());
        }
        server.stop();
    }

    @Test
    public void searchPreviewAndEditAMeeting() {
        PlatformServer server = startServer();
        Activity main = signIn("shop", "shop123");
        Activity search = open(new Intent(main, TrainingSearchActivity.class));
        ((EditText) search.findViewById(R.id.tts_edit_search)).setText("望京");
        tap(search.findViewById(R.id.tts_btn_search));
        assertTrue(idleUntil(() -> withText(search.getWindow().getDecorView(), "新人保洁规范培训") != null, 3000));
        ((EditText) search.findViewById(R.id.tts_edit_search)).setText("海淀");
        tap(search.findViewById(R.id.tts_btn_search));
        assertTrue(idleUntil(() -> withText(search.getWindow().getDecorView(), "新人保洁规范培训") == null, 3000));

        Intent intent = new Intent(main, EditTrainingActivity.class).putExtra("meeting_id", "m1").putExtra("olay_preview", true);
        Activity preview = open(intent);
        idle(1000);
        View root = preview.getWindow().getDecorView();
        assertNotNull(withText(root, "张阿姨、李师傅"));
        assertNotNull(withText(root, "请带工作服"));

        // The shop's own meeting opens for editing.
        Activity edit = open(new Intent(main, EditTrainingActivity.class).putExtra("meeting_id", "m1").putExtra("olay_preview", false));
        idle(1000);
        EditText title = edit.findViewById(R.id.training_et_title);
        title.setText("");
        tap(edit.findViewById(R.id.aet_btn_submit));
        assertTrue(dialogSays("请输入培训主题"));
        title.setText("新人保洁规范培训（第二期）");
        tap(edit.findViewById(R.id.aet_btn_submit));
        assertTrue(idleUntil(() -> "保存成功".equals(toast()), 3000));
        synchronized (server.state()) {
            assertEquals("新人保洁规范培训（第二期）", server.state().getAsJsonArray("meetings").get(0).getAsJsonObject().get("title").getAsString());
        }
        server.stop();
    }
}
