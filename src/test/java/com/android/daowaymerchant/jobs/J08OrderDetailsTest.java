package com.android.daowaymerchant.jobs;

import static com.android.daowaymerchant.AppHarness.*;
import static com.android.daowaymerchant.jobs.OrderScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;

import com.android.daowaymerchant.MyPushNotifyClickActivity;
import com.android.daowaymerchant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.PlatformServer;

/** J08: an order's details from the order list, its records, the seller's remark, a refused refund and a call to the customer. */
@RunWith(RobolectricTestRunner.class)
public class J08OrderDetailsTest {

    @Test
    public void detailsShowTheServersOrderAndItsRecords() {
        PlatformServer server = startServer();
        Activity main = signIn("shop", "shop123");
        Activity details = openFromHome(main, R.id.my_order_tabwidget_completed_text, "o1008");
        assertEquals("o1008", text(details, R.id.order_details_tv_order_id));
        shot(details.findViewById(R.id.order_details_tv_order_id), "j08-details");
        assertEquals("已完成", text(details, R.id.order_details_text_order_status));
        assertEquals("赵先生", text(details, R.id.order_details_text_contact));
        assertEquals("张阿姨", text(details, R.id.order_details_text_technician));
        assertEquals("¥300.00", text(details, R.id.order_details_textview_actual_money));
        assertEquals("夜间服务费", text(details, R.id.order_details_text_extra_name));

        Activity track = follow(details, R.id.order_details_btn_service_log);
        assertEquals("服务完成", text(track, R.id.item_order_status_tv_title));
        assertNotNull(withText(track.getWindow().getDecorView(), "技师已出发"));
        // The shipping record's waybill number opens its logistics.
        tap(withText(track.getWindow().getDecorView(), "SF1234567890"));
        Activity shipped = open(nextStarted(track, 1000));
        idle(1000);
        assertEquals("单号：SF1234567890", text(shipped, R.id.order_express_tv_ordernum));
        Activity pays = follow(details, R.id.order_details_btn_order_pay_log);
        assertEquals("300元", text(pays, R.id.item_pl_tv_bill));
        assertEquals("支付成功", text(pays, R.id.item_pl_tv_bill_status));
        Activity calls = follow(details, R.id.order_details_btn_order_call_log);
        assertEquals("张阿姨", text(calls, R.id.item_log_tv_name_1));
        assertEquals("技师呼叫客户", text(calls, R.id.item_log_tv_desc));
        // The call was recorded: its record row shows, but hearing it is a paid plan the shop lacks.
        reach(calls.findViewById(R.id.item_log_record_tv_ai_result));
        assertEquals("未发现异常", text(calls, R.id.item_log_record_tv_ai_result));
        reach(withText(calls.findViewById(R.id.item_log_record_layout), "播放暂停"));
        shot(calls.findViewById(R.id.item_log_iv_play), "j08-call-record");
        tap(calls.findViewById(R.id.item_log_iv_play));
        reach(latestDialog().findViewById(R.id.confirm_message));
        assertTrue(dialogText().contains("您尚未开通畅听套餐（300元/年），暂时无法听取隐私电话录音。"));
        shot(latestDialog().findViewById(R.id.confirm_message), "j08-call-record-notice");
        tap(withText(latestDialog().getWindow().getDecorView(), "我知道了"));
        tap(calls.findViewById(R.id.call_log_btn_back));
        assertTrue(calls.isFinishing());
        Activity express = follow(details, R.id.order_details_btn_order_logistics);
        assertEquals("单号：SF1234567890", text(express, R.id.order_express_tv_ordernum));
        assertNotNull(withText(express.getWindow().getDecorView(), "快件已签收"));
        Activity extra = follow(details, R.id.order_details_text_extra_layout);
        assertEquals("30元", text(extra, R.id.otei_tv_money));
        server.stop();
    }

    @Test
    public void safetyTipOpensFromTheFlaggedOrder() {
        PlatformServer server = startServer();
        Activity main = signIn("shop", "shop123");
        Activity details = openFromHome(main, R.id.my_order_tabwidget_underway_text, "o1004");
        shot(details.findViewById(R.id.order_details_safety_tips), "j08-safety-label");
        tap(details.findViewById(R.id.order_details_safety_tips));
        idle(300);
        Dialog tip = latestDialog();
        assertTrue(tip.isShowing());
        assertNotNull(withText(tip.getWindow().getDecorView(), "安全提示"));
        assertNotNull(withText(tip.getWindow().getDecorView(), "该用户曾被技师启用「黑名单」功能，请留意服务安全。"));
        shot(tip.findViewById(R.id.dost_btn_confirm), "j08-safety-dialog");
        tap(tip.findViewById(R.id.dost_btn_confirm));
        assertFalse(tip.isShowing());
        server.stop();
    }

    @Test
    public void editedRemarkIsSavedAndShown() {
        PlatformServer server = startServer();
        Activity main = signIn("shop", "shop123");
        Activity details = openFromHome(main, R.id.my_order_tabwidget_untreated_text, "o1002");
        assertEquals("家里有宠物", text(details, R.id.order_details_buyer_remark));
        Activity remark = follow(details, R.id.order_details_btn_order_remark);
        type(remark.findViewById(R.id.order_remark_et_input), " 门禁密码1234 ");
        tap(remark.findViewById(R.id.order_remark_btn_submit));
        idleUntil(remark::isFinishing, 3000);
        assertEquals("提交成功", toast());
        assertEquals("门禁密码1234", order(server, "o1002").get("ownerNote").getAsString());
        returnTo(details, remark);
        assertEquals("家里有宠物\n商家备注：门禁密码1234", text(details, R.id.order_details_buyer_remark));
        server.stop();
    }

    @Test
    public void refundRefusedWithAReasonThenTheCustomerCalledThroughAPrivateNumber() {
        PlatformServer server = startServer();
        Activity main = signIn("shop", "shop123");
        Activity details = openFromHome(main, R.id.my_order_tabwidget_untreated_text, "o1007");
        assertEquals("申请退款", text(details, R.id.order_details_text_order_status));
        tap(details.findViewById(R.id.order_owner_btn_refund_no));
        type(((ViewGroup) latestDialog().findViewById(R.id.user_defined_ll)).getChildAt(0), "服务已开始");
        tap(withText(latestDialog().getWindow().getDecorView(), "确定"));
        idle(1000);
        assertEquals("已拒绝退款", toast());
        assertEquals("已接单", text(details, R.id.order_details_text_order_status));
        assertEquals("服务已开始", text(details, R.id.order_details_tv_refund_reason));
        shot(details.findViewById(R.id.order_details_tv_refund_reason), "j08-refund-refused");
        assertEquals(View.GONE, details.findViewById(R.id.order_owner_btn_refund_no).getVisibility());

        // The number service answers with 陈女士's number, which is dialled.
        ComponentName dialer = new ComponentName("phone.dialer", "Dialer");
        shadowOf(details.getPackageManager()).addActivityIfNotPresent(dialer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_DIAL);
        filter.addDataScheme("tel");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(details.getPackageManager()).addIntentFilterForActivity(dialer, filter);
        tap(details.findViewById(R.id.order_detail_btn_call));
        type(latestDialog().findViewById(R.id.ocp_et_phone), "13800000000");
        tap(latestDialog().findViewById(R.id.ocp_btn_call));
        Intent dial = nextStarted(details, 3000);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000003", dial.getDataString());
        server.stop();
    }

    @Test
    public void missingRecordsAndOtherShopsOrdersAreRefused() {
        PlatformServer server = startServer();
        Activity main = signIn("shop", "shop123");
        Activity details = openFromHome(main, R.id.my_order_tabwidget_completed_text, "o1009");
        Activity express = follow(details, R.id.order_details_btn_order_logistics);
        assertEquals("该订单暂无物流信息", toast());
        assertNull(withText(express.getWindow().getDecorView(), "单号：SF1234567890"));
        // Another shop's order (not in the task pool), opened by a tapped push, is not shown.
        Intent pushTap = new Intent(main, MyPushNotifyClickActivity.class)
                .putExtra("body", "{\"extra\":{\"click_url\":\"daoway://order/openDetail/o2002\"}}");
        Activity push = Robolectric.buildActivity(MyPushNotifyClickActivity.class, pushTap).setup().get();
        Activity other = open(nextStarted(push, 3000));
        idle(1000);
        assertTrue(dialogText().contains("订单不存在"));
        assertNotEquals("o2002", text(other, R.id.order_details_tv_order_id));
        server.stop();
    }
}
