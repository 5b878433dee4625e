/*
 * Robolectric tests of complaints against a local PlatformServer, signed in as the shop. The first
 * test checks the shop-wide complaint list and the per-order list for o1008. The second files a
 * complaint about technician 李师傅 from the technician list's sheet. It attaches an album picture,
 * has a wrong order number refused, then checks the stored tipoff and the "立即查看" list. The third
 * sends general feedback from settings and checks the stored suggestion. rowText reads one cell of
 * a RecyclerView row, and stored snapshots a server array under the state lock.
 */
package com.android.daowaymerchant.jobs;

import static com.android.daowaymerchant.AppHarness.*;
import static com.android.daowaymerchant.jobs.TechScreens.pick;
import static com.android.daowaymerchant.AppHarness.tap;
import static com.android.daowaymerchant.jobs.TechScreens.toast;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.activity.FeedbackOrderActivity;
import com.android.bean.Technician;
import com.android.daowaymerchant.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class J14ComplaintTest {

    /**
     * Scrolls the position into view and waits 200 ms so its holder is bound. It then returns the
     * text of the TextView with the given id in that row; a position still not laid out gives a
     * null holder and throws.
     */
    private static String rowText(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        idle(200);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /**
     * Returns a deep copy of the named state array, taken while holding the state object's
     * monitor. Sizes and entries are read from that copy after the lock is released.
     */
    private static JsonArray stored(PlatformServer server, String name) {
        synchronized (server.state()) {
            return server.state().getAsJsonArray(name).deepCopy();
        }
    }

    @Test
    public void complaintsPerShopAndPerOrder() {
        PlatformServer server = startServer();
        Activity main = signIn("shop", "shop123");
        Activity screen = openMenu(main, "投诉管理");
        idle(1000);
        RecyclerView shown = screen.findViewById(R.id.complaint_listview);
        idleUntil(() -> shown.getAdapter() != null, 5000);
        RecyclerView list = shown;
        // The shop has three complaints; row 0 is a new quality complaint and row 2 carries the
        // platform's result text.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("服务质量", rowText(list, 0, R.id.item_complaint_tv_title));
        assertEquals("新投诉", rowText(list, 0, R.id.item_complaint_tv_status));
        assertEquals("平台处理结果：已核实，商家已向用户致歉", rowText(list, 2, R.id.item_complaint_tv_result));
        shot(list, "j14-complaints");

        // Nothing in the app starts the order's complaint list: opened here.
        Activity order = open(new Intent(main, FeedbackOrderActivity.class).putExtra("order_id", "o1008"));
        idle(1000);
        list = order.findViewById(R.id.feedback_recyclerView);
        // The per-order screen filters by the "order_id" extra, so o1008 lists only its two
        // complaints.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("订单号：o1008", rowText(list, 1, R.id.item_complaint_tv_order_id));
        assertEquals("多收了材料费", rowText(list, 1, R.id.item_complaint_tv_desc));
        server.stop();
    }

    @Test
    public void newComplaintWithPictureIsStoredAndListed() {
        PlatformServer server = startServer();
        Activity main = signIn("shop", "shop123");
        // A technician's "投诉举报" in the technician list's sheet.
        tap(main.findViewById(R.id.main_btn_tab_2));
        // The technician tab builds its list lazily, so the test waits up to 10 s first for the
        // view to exist and then for more than two adapter items.
        assertTrue(idleUntil(() -> main.findViewById(R.id.my_tech_listview) != null, 10000));
        ListView techs = main.findViewById(R.id.my_tech_listview);
        assertTrue(idleUntil(() -> techs.getAdapter() != null && techs.getAdapter().getCount() > 2, 10000));
        int li = 0;
        // The adapter can hold items that are not Technician, which are skipped; the loop stops at
        // the first technician named 李师傅.
        while (!(techs.getAdapter().getItem(li) instanceof Technician)
                || !"李师傅".equals(((Technician) techs.getAdapter().getItem(li)).getName())) {
            li++;
        }
        techs.setSelection(li);
        idle(300);
        // ListView children are only the visible rows, so the adapter position is turned into a
        // child index by subtracting getFirstVisiblePosition.
        View techRow = techs.getChildAt(li - techs.getFirstVisiblePosition());
        tap(techRow.findViewById(R.id.my_tech_btn_more));
        assertTrue(idleUntil(() -> withText(main.getWindow().getDecorView(), "投诉举报") != null, 1000));
        tap(withText(main.getWindow().getDecorView(), "投诉举报"));
        Activity form = open(nextStarted(main, 1000));
        // The form's target line carries the technician's name and phone, taken from the row it
        // was opened from.
        assertEquals("技师：李师傅(13700000002)", ((TextView) form.findViewById(R.id.feedback_tv_target)).getText().toString());
        tap(form.findViewById(R.id.feedback_btn_submit));
        idle(300);
        // An empty submission is refused with a dialog before any order number or picture is
        // checked.
        assertNotNull(withText(latestDialog().getWindow().getDecorView(), "请输入反馈内容"));
        latestDialog().dismiss();

        type(form.findViewById(R.id.feedback_et_input), "约好的时间没有上门");
        // READ_MEDIA_IMAGES is granted up front so that choosing "从手机相册选择" opens the picker
        // instead of a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        tap(form.findViewById(R.id.feedback_iv_pic_1));
        idle(300);
        tap(withText(form.getWindow().getDecorView(), "从手机相册选择"));
        // pick supplies a picture to the form's pending album request, filling the first picture
        // slot.
        pick(form);
        // A wrong order number is refused; the corrected one goes through.
        type(form.findViewById(R.id.feedback_et_order_id), "o9999");
        tap(form.findViewById(R.id.feedback_btn_submit));
        assertTrue(idleUntil(() -> withText(latestDialog().getWindow().getDecorView(), "订单号不存在") != null, 3000));
        latestDialog().dismiss();
        type(form.findViewById(R.id.feedback_et_order_id), "o1008");
        shot(form.getWindow().getDecorView(), "j14-new");
        tap(form.findViewById(R.id.feedback_btn_submit));
        assertTrue(idleUntil(() -> withText(latestDialog().getWindow().getDecorView(), "提交成功") != null, 3000));
        // Index 3 is the tipoff this submission appended. It stores the technician's id as
        // targetId, the corrected order number, the text and an uploaded image URL under
        // /img/complain-.
        JsonObject saved = stored(server, "tipoffs").get(3).getAsJsonObject();
        assertEquals("D1002", saved.get("targetId").getAsString());
        assertEquals("o1008", saved.get("orderId").getAsString());
        assertEquals("约好的时间没有上门", saved.get("content").getAsString());
        assertTrue(saved.get("imgUrls").getAsString().contains("/img/complain-"));

        // The success dialog's "立即查看" starts the shop's own complaint list, which shows the new
        // tipoff as "待处理".
        tap(withText(latestDialog().getWindow().getDecorView(), "立即查看"));
        Activity mine = open(nextStarted(form, 1000));
        idle(1000);
        RecyclerView list = mine.findViewById(R.id.feedback_recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("技师：李师傅(13700000002)", rowText(list, 0, R.id.item_complaint_tv_title));
        assertEquals("约好的时间没有上门", rowText(list, 0, R.id.item_complaint_tv_desc));
        assertEquals("待处理", rowText(list, 0, R.id.item_complaint_tv_status));
        server.stop();
    }

    @Test
    public void feedbackFormIsSent() {
        PlatformServer server = startServer();
        Activity main = signIn("shop", "shop123");
        Activity settings = openMenu(main, "设置");
        tap(settings.findViewById(R.id.setting_layout_feedback));
        Activity form = open(nextStarted(settings, 1000));
        // Unlike the complaint form, an empty feedback form answers with a toast, and the empty
        // "suggestions" array shows no request was stored.
        tap(form.findViewById(R.id.feedback_btn_submit));
        assertEquals("请输入反馈内容", toast());
        assertEquals(0, stored(server, "suggestions").size());
        type(form.findViewById(R.id.feedback_et_input), "希望能批量导出订单");
        tap(form.findViewById(R.id.feedback_btn_submit));
        // A sent suggestion finishes the form within 3000 ms. The server stores the content
        // together with a phone, here 13800000001.
        assertTrue(idleUntil(form::isFinishing, 3000));
        assertEquals("提交成功", toast());
        JsonObject sent = stored(server, "suggestions").get(0).getAsJsonObject();
        assertEquals("希望能批量导出订单", sent.get("content").getAsString());
        assertEquals("13800000001", sent.get("phone").getAsString());
        server.stop();
    }
}
