package com.android.daowaymerchant.jobs;

import static com.android.daowaymerchant.AppHarness.*;
import static com.android.daowaymerchant.jobs.TechScreens.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.activity.PostRecruitmentActivity;
import com.android.daowaymerchant.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kankan.wheel.widget.WheelView;
import server.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class J19InviteRecruitTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The message of the app's dialog now showing, closed after reading. */
    private static String dialogMessage() {
        idle(300);
        View dialog = latestDialog().getWindow().getDecorView();
        String message = ((TextView) dialog.findViewById(R.id.confirm_message)).getText().toString();
        withText(dialog, "我知道了").performClick();
        return message;
    }

    private static void invite(Activity screen, String phone) {
        ((TextView) screen.findViewById(R.id.invite_tech_et_phone)).setText(phone);
        tap(screen.findViewById(R.id.invite_tech_btn_invite));
        settle();
    }

    @Test
    public void invitesByPhoneAndListsTheInvitation() {
        PlatformServer server = startServer();
        Activity main = signIn("shop", "shop123");
        tap(main.findViewById(R.id.main_btn_tab_2));
        settle();
        tap(main.findViewById(R.id.my_tech_btn_invite));
        Activity invite = open(nextStarted(main, 1000));

        invite(invite, "");
        assertEquals("请输入技师手机号", dialogMessage());
        invite(invite, "1370000");
        assertEquals("手机号码不正确", dialogMessage());
        invite(invite, "13700000009");
        assertEquals("发起邀请成功", toast());
        invite(invite, "13700000009");
        assertEquals("已邀请过该手机号，请勿重复邀请", dialogMessage());
        synchronized (server.state()) {
            assertEquals(2, server.state().getAsJsonArray("techInvites").size());
        }

        tap(invite.findViewById(R.id.invite_tech_btn_share_log));
        Activity log = open(nextStarted(invite, 1000));
        settle();
        View rows = log.findViewById(R.id.invite_log_recyclerview);
        assertEquals("13700000009", ((TextView) rows.findViewById(R.id.item_itl_tv_name)).getText().toString());
        assertNotNull(withText(rows, "孙师傅"));
        assertNotNull(withText(rows, "家庭保洁")); // 孙师傅 joined the shop
    }

    @Test
    public void publishesRecruitmentWithItsCitiesThenTakesItDownForEditing() {
        PlatformServer server = startServer();
        signIn("shop", "shop123");
        Activity post = open(new Intent(RuntimeEnvironment.getApplication(), PostRecruitmentActivity.class));
        assertEquals(View.VISIBLE, post.findViewById(R.id.post_recruit_layout_1).getVisibility());

        tap(post.findViewById(R.id.post_recruit_btn_publish));
        assertEquals("请选择想要招聘的职位", dialogMessage());

        tap(post.findViewById(R.id.post_recruit_tv_selector));
        settle();
        ListView jobs = post.findViewById(R.id.post_recruit_listview);
        int index = 1; // "深度保洁"
        assertEquals("深度保洁", jobs.getAdapter().getItem(jobs.getHeaderViewsCount() + index));
        jobs.performItemClick(null, jobs.getHeaderViewsCount() + index, index);
        assertEquals("深度保洁", text(post, R.id.post_recruit_tv_selector));
        idle(300);

        View addCity = withText(post.findViewById(R.id.post_recruit_city_recyclerView), "添加城市");
        tap(addCity);
        settle();
        View cities = latestDialog().getWindow().getDecorView();
        cities.findViewById(R.id.city_dialog_btn_confirm).performClick(); // 河北 石家庄
        tap(addCity);
        cities.findViewById(R.id.city_dialog_btn_confirm).performClick();
        assertEquals("您已添加过(石家庄)了，请勿重复添加。", dialogMessage());
        ((WheelView) cities.findViewById(R.id.city_dialog_wheel_2)).setCurrentItem(1);
        cities.findViewById(R.id.city_dialog_btn_confirm).performClick(); // 河北 廊坊

        ((TextView) post.findViewById(R.id.post_recruit_et_input)).setText("招聘保洁师，提成60%");
        tap(post.findViewById(R.id.post_recruit_btn_publish));
        settle();
        JsonObject recruit;
        synchronized (server.state()) {
            recruit = server.state().getAsJsonArray("recruits").get(0).getAsJsonObject().deepCopy();
        }
        assertEquals("石家庄,廊坊", recruit.get("city").getAsString());
        assertTrue(recruit.get("status").getAsBoolean());
        assertEquals(View.VISIBLE, post.findViewById(R.id.post_recruit_layout_2).getVisibility());
        assertEquals("石家庄,廊坊", text(post, R.id.post_recruit_tv_city_2));
        assertEquals("深度保洁", text(post, R.id.post_recruit_tv_job_2));

        tap(post.findViewById(R.id.post_recruit_btn_stop));
        withText(latestDialog().getWindow().getDecorView(), "继续编辑").performClick();
        settle();
        synchronized (server.state()) {
            assertFalse(server.state().getAsJsonArray("recruits").get(0).getAsJsonObject().get("status").getAsBoolean());
        }
        assertEquals(View.VISIBLE, post.findViewById(R.id.post_recruit_layout_1).getVisibility());
        assertEquals("深度保洁", text(post, R.id.post_recruit_tv_selector));
    }
}
