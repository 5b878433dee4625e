/*
 * Robolectric tests of inviting technicians by phone, publishing and taking down a recruitment
 * post, browsing the talent pool, and the shop-invitation log, each run against a local
 * PlatformServer. Helpers do the repeated work: dialogMessage reads the confirm dialog's message
 * and closes it, turn drags a wheel upward like a finger, and invite types a phone number and taps
 * invite. Server state is checked only while holding the lock of the object server.state()
 * returns. The last test holds that same lock to keep the first page unanswered while the screen
 * is recreated.
 */
package com.android.daowaymerchant.jobs;

import static com.android.daowaymerchant.AppHarness.*;
import static com.android.daowaymerchant.jobs.TechScreens.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.activity.MyShopInvitetionLogActivity;
import com.android.daowaymerchant.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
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
        // Idles first so the dialog raised by the last action is the one latestDialog returns.
        idle(300);
        View dialog = latestDialog().getWindow().getDecorView();
        String message = ((TextView) dialog.findViewById(R.id.confirm_message)).getText().toString();
        // Closing the dialog keeps it from being mistaken for the next one read.
        tap(withText(dialog, "我知道了"));
        return message;
    }

    /** Turns the wheel on by the given items, dragged slowly upwards as a finger does. */
    private static void turn(WheelView wheel, int items) {
        reach(wheel);
        // Item height is taken as one fifth of the wheel's height; for example, a 250 px wheel
        // gives 50 px per item, so items = 1 drags 50 px.
        float x = wheel.getWidth() / 2f, y = wheel.getHeight() / 2f, item = wheel.getHeight() / 5f; // five items show
        long t = android.os.SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves 100 ms apart, each covering a tenth of the distance, make a slow drag rather
        // than a fling, so the wheel stops on the intended item.
        for (int i = 1; i <= 10; i++) {
            wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 100, android.view.MotionEvent.ACTION_MOVE, x, y - item * items * i / 10, 0));
        }
        // The finger lifts at the full distance at 1200 ms, and the idle lets the wheel settle on
        // its item.
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 1200, android.view.MotionEvent.ACTION_UP, x, y - item * items, 0));
        idle(1000);
    }

    private static void invite(Activity screen, String phone) {
        type(screen.findViewById(R.id.invite_tech_et_phone), phone);
        tap(screen.findViewById(R.id.invite_tech_btn_invite));
        // settle waits for the invite request to be answered before the tests read a toast or
        // dialog.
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

        // The shop's invite code, copied; 分享 loads the invitation's text and hands it to WeChat (not available here).
        assertEquals("HJZ8316", text(invite, R.id.invite_tech_tv_code));
        shot(invite.findViewById(R.id.invite_tech_tv_code), "j19-invite-code");
        tap(invite.findViewById(R.id.invite_tech_btn_copy));
        assertEquals("复制成功", toast());
        android.content.ClipboardManager clipboard = invite.getSystemService(android.content.ClipboardManager.class);
        assertEquals("HJZ8316", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        tap(invite.findViewById(R.id.invite_tech_btn_share_tech));
        // Sharing fails in the test environment, so the test waits up to 3000 ms for the failure
        // toast.
        assertTrue(idleUntil(() -> "分享失败 :sharing is not available".equals(toast()), 3000));

        // Empty, too short, valid and repeated numbers each give a different answer, checked in
        // turn.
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
        // The invitation log's first row shows the invited phone number.
        assertEquals("13700000009", ((TextView) rows.findViewById(R.id.item_itl_tv_name)).getText().toString());
        assertNotNull(withText(rows, "孙师傅"));
        assertNotNull(withText(rows, "家庭保洁")); // 孙师傅 joined the shop
    }

    @Test
    public void publishesRecruitmentWithItsCitiesThenTakesItDownForEditing() {
        PlatformServer server = startServer();
        Activity post = openMenu(signIn("shop", "shop123"), "发布招聘");
        // With nothing published, the screen opens on its edit form.
        assertEquals(View.VISIBLE, post.findViewById(R.id.post_recruit_layout_1).getVisibility());

        tap(post.findViewById(R.id.post_recruit_btn_publish));
        assertEquals("请选择想要招聘的职位", dialogMessage());

        tap(post.findViewById(R.id.post_recruit_tv_selector));
        settle();
        ListView jobs = post.findViewById(R.id.post_recruit_listview);
        // The adapter position is offset by header views, so index 1 among the jobs is
        // getHeaderViewsCount() + 1.
        int index = 1; // "深度保洁"
        assertEquals("深度保洁", jobs.getAdapter().getItem(jobs.getHeaderViewsCount() + index));
        tapItem(jobs, jobs.getHeaderViewsCount() + index);
        assertEquals("深度保洁", text(post, R.id.post_recruit_tv_selector));
        idle(300);

        View addCity = withText(post.findViewById(R.id.post_recruit_city_recyclerView), "添加城市");
        tap(addCity);
        settle();
        View cities = latestDialog().getWindow().getDecorView();
        // Confirming with the wheels where they open adds the city they show.
        tap(cities.findViewById(R.id.city_dialog_btn_confirm)); // 河北 石家庄
        tap(addCity);
        tap(cities.findViewById(R.id.city_dialog_btn_confirm));
        // Adding the same city again is refused by name.
        assertEquals("您已添加过(石家庄)了，请勿重复添加。", dialogMessage());
        // Turning the city wheel by one item moves to the next city before confirming.
        turn(cities.findViewById(R.id.city_dialog_wheel_2), 1);
        tap(cities.findViewById(R.id.city_dialog_btn_confirm)); // 河北 廊坊

        type(post.findViewById(R.id.post_recruit_et_input), "招聘保洁师，提成60%");
        tap(post.findViewById(R.id.post_recruit_btn_publish));
        settle();
        JsonObject recruit;
        synchronized (server.state()) {
            recruit = server.state().getAsJsonArray("recruits").get(0).getAsJsonObject().deepCopy();
        }
        // Cities are stored joined by a comma in the order they were added.
        assertEquals("石家庄,廊坊", recruit.get("city").getAsString());
        assertTrue(recruit.get("status").getAsBoolean());
        // Once published, the screen switches to the second layout, showing the post.
        assertEquals(View.VISIBLE, post.findViewById(R.id.post_recruit_layout_2).getVisibility());
        assertEquals("石家庄,廊坊", text(post, R.id.post_recruit_tv_city_2));
        assertEquals("深度保洁", text(post, R.id.post_recruit_tv_job_2));

        tap(post.findViewById(R.id.post_recruit_btn_stop));
        // Stopping asks for confirmation; 继续编辑 turns the post off on the server and returns to the
        // edit form with the job kept.
        tap(withText(latestDialog().getWindow().getDecorView(), "继续编辑"));
        settle();
        synchronized (server.state()) {
            assertFalse(server.state().getAsJsonArray("recruits").get(0).getAsJsonObject().get("status").getAsBoolean());
        }
        assertEquals(View.VISIBLE, post.findViewById(R.id.post_recruit_layout_1).getVisibility());
        assertEquals("深度保洁", text(post, R.id.post_recruit_tv_selector));
    }

    @Test
    public void talentPoolShowsOtherShopsTechnicians() {
        startServer();
        Activity pool = openMenu(signIn("shop", "shop123"), "技师管理");
        settle();
        View list = pool.findViewById(R.id.recruit_tech_recyclerview);
        shot(list, "j19-pool");
        assertNotNull(withText(list, "吴师傅")); // of another shop
        // The pool lists technicians of other shops only.
        assertNull(withText(list, "张阿姨")); // the shop's own
        assertEquals(View.GONE, pool.findViewById(R.id.recruit_tech_layout_no_data).getVisibility());

        // The gender tab: women only leaves nobody.
        tap(pool.findViewById(R.id.recruit_tech_tab_btn_3));
        idle(300);
        tapText(pool.findViewById(R.id.recruit_tech_tag_gridview), "女");
        // The filter is applied only when the set button is tapped.
        tap(pool.findViewById(R.id.recruit_tech_tag_btn_set));
        settle();
        assertNull(withText(list, "吴师傅"));
        assertEquals(View.VISIBLE, pool.findViewById(R.id.recruit_tech_layout_no_data).getVisibility());

        // Labels and cities to filter by come from the server.
        View grid = pool.findViewById(R.id.recruit_tech_tag_gridview);
        tap(pool.findViewById(R.id.recruit_tech_tab_btn_2));
        settle();
        assertNotNull(withText(grid, "开荒保洁"));
        tap(pool.findViewById(R.id.recruit_tech_tab_btn_4));
        settle();
        assertNotNull(withText(grid, "石家庄"));
        assertNull(withText(grid, "开荒保洁"));
    }

    @Test
    public void shopInvitationLogListsTheInvitedShops() {
        startServer();
        signIn("shop", "shop123");
        // Nothing in the app opens this screen; it reads no extras.
        Activity log = open(new Intent(RuntimeEnvironment.getApplication(), MyShopInvitetionLogActivity.class));
        settle();
        ListView rows = log.findViewById(R.id.invitetion_log_listview);
        assertEquals(View.GONE, log.findViewById(R.id.my_shop_invitetion_log_no_data_layout).getVisibility());
        // getView builds each row directly from the adapter at the position after the headers,
        // without laying out the list.
        View newest = rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows);
        assertEquals("小马维修 (136****0002)", ((TextView) newest.findViewById(R.id.item_invitetion_tv_name)).getText().toString());
        assertEquals("未缴费", ((TextView) newest.findViewById(R.id.item_invitetion_tv_tag_2)).getText().toString());
        View first = rows.getAdapter().getView(rows.getHeaderViewsCount() + 1, null, rows);
        assertEquals("已上线", ((TextView) first.findViewById(R.id.item_invitetion_tv_tag_1)).getText().toString());
        assertEquals("已奖励50.00元", ((TextView) first.findViewById(R.id.item_invitetion_tv_bill)).getText().toString());
        // Exactly two data rows sit between the headers and footers.
        assertEquals(rows.getHeaderViewsCount() + 2 + rows.getFooterViewsCount(), rows.getAdapter().getCount());
    }

    @Test
    public void shopInvitationLogTurnedWhileLoadingClosesItsLoadingDialog() {
        PlatformServer server = startServer();
        signIn("shop", "shop123");
        Dialog loading;
        synchronized (server.state()) { // the first page is still on its way
            // setup runs the activity through create, start and resume, which raises the loading
            // dialog while the request is still unanswered.
            ActivityController<MyShopInvitetionLogActivity> log = Robolectric.buildActivity(MyShopInvitetionLogActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), MyShopInvitetionLogActivity.class)).setup();
            loading = latestDialog();
            assertTrue(loading.isShowing());
            log.recreate(); // the phone turned
        }
        // After recreate destroys the first instance, its loading dialog is no longer showing.
        assertFalse(loading.isShowing());
    }
}
