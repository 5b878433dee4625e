/*
 * Opens a technician's profile and checks that edits made on the screens it starts reach both the
 * server's technician record and the profile's text. edit taps an entry, opens the activity that
 * tap started and keeps the launching intent on it. back waits for that screen to finish and hands
 * its result code and intent to the profile through Robolectric's shadow, because activity results
 * are not passed between activities here without that call. tech returns a copy of a server record
 * read under the state lock. The server and info fields are set by openProfile (or server
 * directly) and every helper relies on them, so that step comes first.
 */
package com.android.daowaymerchant.jobs;

import static com.android.daowaymerchant.AppHarness.*;
import static com.android.daowaymerchant.jobs.TechScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.activity.TechnicianInfoActivity;
import com.android.bean.Technician;
import com.android.daowaymerchant.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class J17TechProfileTest {

    private PlatformServer server;
    private Activity info;

    private void openProfile(String name) {
        server = startServer();
        info = profile(signIn("shop", "shop123"), name);
    }

    private String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the entry on the profile and opens the screen it starts. */
    private Activity edit(int entry) {
        // edit needs info set. The entry's tap must start an activity within the wait given, or
        // nextStarted has nothing to return.
        tap(info.findViewById(entry));
        Intent next = nextStarted(info, 1000);
        Activity screen = open(next);
        // setIntent keeps the request on the screen, because back passes screen.getIntent() to
        // receiveResult as the request the profile started.
        screen.setIntent(next);
        return screen;
    }

    /** Hands the closed screen's result back to the profile, as the system does. */
    private void back(Activity screen) {
        settle();
        assertTrue(idleUntil(screen::isFinishing, 3000)); // it closes a moment after its toast
        // This call is what runs the profile's result handling. Without it, the profile's text
        // would not change after an edit.
        shadowOf(info).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle(300);
    }

    private JsonObject tech() {
        // D1001 is the record behind the technician opened first by name in these tests, as the
        // image path checked at the end shows.
        return tech("D1001");
    }

    private JsonObject tech(String dwid) {
        // Reads lock the same state object as every other server-state read in these tests.
        // deepCopy lets assertions read the record after the lock is released. No matching dwid
        // gives null, which makes the caller fail.
        synchronized (server.state()) {
            for (var e : server.state().getAsJsonArray("technicians")) {
                if (e.getAsJsonObject().get("dwid").getAsString().equals(dwid)) {
                    return e.getAsJsonObject().deepCopy();
                }
            }
        }
        return null;
    }

    @Test
    public void showsProfileAndSavesNoteDescriptionLabelsAndHours() {
        openProfile("张阿姨");
        assertEquals("张阿姨", text(info, R.id.tech_info_tv_name));
        shot(info.findViewById(R.id.tech_info_tv_name), "j17-profile");
        // Hours show as start-end followed by the number of working days a week.
        assertEquals("08:00-18:00 (5天/周)", text(info, R.id.tech_info_tv_time));
        assertEquals("张阿姨-朝阳一队(2人)", text(info, R.id.tech_info_tv_team_name));

        Activity note = edit(R.id.tech_info_tv_nick_edit);
        type(note.findViewById(R.id.modify_me_et_desc), "张姐");
        tap(note.findViewById(R.id.modify_me_title_btn_save));
        back(note);
        // Each edit is checked twice: once in the server record and once in the profile's text
        // after the result comes back.
        assertEquals("张姐", tech().get("nick").getAsString());
        assertEquals("张姐", text(info, R.id.tech_info_tv_nick));

        Activity desc = edit(R.id.tech_info_desc_layout);
        type(desc.findViewById(R.id.modify_me_et_desc), "擅长深度保洁");
        tap(desc.findViewById(R.id.modify_me_title_btn_save));
        back(desc);
        assertEquals("擅长深度保洁", tech().get("description").getAsString());
        assertEquals("擅长深度保洁", text(info, R.id.tech_info_tv_desc));

        Activity labels = edit(R.id.tech_info_tags_layout);
        View list = labels.findViewById(R.id.job_label_recyclerview);
        // 日常保洁 starts out selected. Tapping 深度保洁 makes two, so the next tap goes over the limit,
        // as the saved value 日常保洁,深度保洁 confirms.
        tapText(list, "深度保洁");
        tapText(list, "擦玻璃"); // a third one is refused
        idle(300);
        assertNotNull(withText(latestDialog().getWindow().getDecorView(), "最多可选2个"));
        // The limit dialog is closed before submitting, so the submit tap reaches the label
        // screen.
        tap(withText(latestDialog().getWindow().getDecorView(), "我知道了"));
        tap(labels.findViewById(R.id.job_label_btn_submit));
        back(labels);
        assertEquals("日常保洁,深度保洁", tech().get("mytags").getAsString());
        settle(); // the profile reloads
        // The new label fills the second tag slot once the profile has loaded again.
        assertEquals("深度保洁", text(info, R.id.tech_info_tv_profession_tag_2));

        Activity hours = edit(R.id.tech_info_tv_time);
        tap(hours.findViewById(R.id.time_week_checkbox7)); // Saturday ("6") on
        tap(hours.findViewById(R.id.time_week_checkbox2)); // Monday ("1") off
        tap(hours.findViewById(R.id.time_btn_save));
        back(hours);
        // The days start as 1 to 5. Turning 6 on and 1 off gives 2,3,4,5,6: still five days, so
        // the hours label stays the same.
        assertEquals("2,3,4,5,6", tech().get("availableDays").getAsString());
        assertEquals("08:00-18:00 (5天/周)", text(info, R.id.tech_info_tv_time));
    }

    /** Turning the phone builds the profile again from its saved state: it still shows her. */
    @Test
    public void profileStaysAfterTheScreenTurns() {
        server = startServer();
        Activity main = signIn("shop", "shop123");
        tap(main.findViewById(R.id.main_btn_tab_2));
        settle();
        ListView list = main.findViewById(R.id.my_tech_listview);
        int i = 0;
        // The loop has no upper bound and relies on her being in the list. i counts header
        // positions as well, which is what tapItem expects.
        while (!(list.getAdapter().getItem(i) instanceof Technician
                && "张阿姨".equals(((Technician) list.getAdapter().getItem(i)).getName()))) {
            i++;
        }
        tapItem(list, i);
        // The profile is built through an ActivityController rather than open so that it can be
        // recreated. setup runs it through create, start and resume.
        ActivityController<TechnicianInfoActivity> controller =
                Robolectric.buildActivity(TechnicianInfoActivity.class, nextStarted(main, 2000)).setup();
        settle();
        // recreate destroys the activity and builds it again with the state it saved.
        controller.recreate(); // turned to landscape
        settle();
        assertEquals("张阿姨", text(controller.get(), R.id.tech_info_tv_name));
    }

    @Test
    public void bindsServicePrices() {
        openProfile("张阿姨");
        // One price is bound at the start, shown as 已设1项.
        assertEquals("已设1项", text(info, R.id.tech_info_tv_price));
        Activity prices = edit(R.id.tech_info_tv_price);
        settle();
        assertEquals("1", text(prices, R.id.item_category_tv_select_count));
        tap(prices.findViewById(R.id.item_category_layout));
        Intent next = nextStarted(prices, 1000);
        Activity items = open(next);
        settle();
        View row = withText(items.findViewById(R.id.service_item_listview), "深度保洁");
        // The text found may sit deep inside the row, so parents are walked up until one contains
        // the check icon.
        while (row.findViewById(R.id.item_iv_check) == null) {
            row = (View) row.getParent();
        }
        tap(row.findViewById(R.id.item_iv_check));
        settle();
        assertEquals("设置成功", toast());
        // The server now binds two price ids to the technician.
        assertEquals("[\"p1\",\"p2\"]", tech().get("techPrices").toString());
        // Only the result code is handed back, with no data. The price screen reloads its count
        // from that alone, as the next check shows.
        shadowOf(prices).receiveResult(next, shadowOf(items).getResultCode(), null);
        settle();
        assertEquals("2", text(prices, R.id.item_category_tv_select_count));
        // Closed, the price screen hands the bound count back to the profile.
        tap(prices.findViewById(R.id.service_item_btn_back));
        back(prices);
        // After the price screen closes, the profile's label switches from 已设 to 共 and shows the
        // new count.
        assertEquals("共2项", text(info, R.id.tech_info_tv_price));
    }

    @Test
    public void verifiesRealNameAfterTheTechniciansCode() {
        openProfile("李师傅");
        assertEquals("未认证", text(info, R.id.tech_info_tv_name_status));
        Activity code = edit(R.id.tech_info_btn_verify_info);
        tap(code.findViewById(R.id.tvc_btn_get_code));
        settle();
        assertEquals("验证短信已发送", toast());
        // The typed code always differs from the one sent: 111111 if the real code is 000000,
        // otherwise 000000. So the first submit always fails.
        type(code.findViewById(R.id.tvc_et_input), "000000".equals(server.lastCode("13700000002")) ? "111111" : "000000");
        tap(code.findViewById(R.id.tvc_btn_submit));
        settle();
        assertNotNull(withText(latestDialog().getWindow().getDecorView(), "验证码错误"));
        tap(withText(latestDialog().getWindow().getDecorView(), "我知道了"));
        // The second try uses the code the server last sent to that number.
        type(code.findViewById(R.id.tvc_et_input), server.lastCode("13700000002"));
        tap(code.findViewById(R.id.tvc_btn_submit));
        back(code);

        // The verification screen is started by the profile only after the code screen's result
        // has been handed back through back.
        Intent next = nextStarted(info, 1000); // the code passed: the verification screen
        Activity verify = open(next);
        // The image permission is granted before the first ID-card photo is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        tap(verify.findViewById(R.id.tvi_iv_idcard_1));
        pick(verify);
        crop(verify);
        settle();
        assertEquals("", text(verify, R.id.tvi_et_user_name)); // the stand-in recognises nothing: the user types it
        type(verify.findViewById(R.id.tvi_et_user_name), "李师傅");
        tap(verify.findViewById(R.id.tvi_iv_idcard_2));
        pick(verify);
        crop(verify);
        settle();
        type(verify.findViewById(R.id.tvi_et_idcard), "11010119850202003X");
        tap(verify.findViewById(R.id.tvi_btn_submit));
        // Submitting asks for confirmation, and the 提交认证 button in that dialog sends the data.
        tap(withText(latestDialog().getWindow().getDecorView(), "提交认证"));
        settle();
        assertEquals("认证成功", toast());
        // The record is read by dwid because this test opened the second technician. Her photo
        // path carries that dwid.
        assertEquals(1, tech("D1002").get("idCardStatus").getAsInt());
        assertTrue(tech("D1002").get("realPhoto").getAsString().contains("/img/D1002-"));
    }

    @Test
    public void uploadsQualificationPhotoForReview() {
        openProfile("张阿姨");
        // Qualification upload is gated by the technician's code, the same as real-name
        // verification.
        Activity code = edit(R.id.tech_info_btn_qualify); // the technician's code first
        tap(code.findViewById(R.id.tvc_btn_get_code));
        settle();
        type(code.findViewById(R.id.tvc_et_input), server.lastCode("13700000001"));
        tap(code.findViewById(R.id.tvc_btn_submit));
        back(code);
        Activity qualify = open(nextStarted(info, 1000));
        settle();
        // The health-certificate status comes from the server when the qualification screen loads.
        assertEquals("审核通过：健康证有效", text(qualify, R.id.qualify_tv_health_status));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        tap(qualify.findViewById(R.id.qualify_iv_qualify_photo));
        idle(300);
        tap(withText(qualify.getWindow().getDecorView(), "从手机相册选择"));
        pick(qualify);
        settle();
        assertEquals(View.VISIBLE, qualify.findViewById(R.id.qualify_tv_qualify_status).getVisibility());
        assertEquals("已上传：", text(qualify, R.id.qualify_tv_qualify_status));
        JsonObject saved = null;
        // The loop keeps the last match, so with several qualifyPhoto records the newest one is
        // checked. With none, saved stays null and the assertion below fails.
        synchronized (server.state()) {
            for (var e : server.state().getAsJsonArray("techPhotos")) {
                if (e.getAsJsonObject().get("type").getAsString().equals("qualifyPhoto")) {
                    saved = e.getAsJsonObject();
                }
            }
        }
        // NEW is the state the server gives an upload awaiting review.
        assertEquals("NEW", saved.get("state").getAsString());
        assertTrue(saved.get("url").getAsString().startsWith("/img/D1001-"));
    }
}
