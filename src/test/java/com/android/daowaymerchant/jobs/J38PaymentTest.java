/*
 * Checks how an unpaid order is collected. The proceeds screen shows WeChat and Alipay QR codes
 * pointing at pay URLs that the local PlatformServer issues, and a direct WeChat Pay call fails at
 * the SDK because no WeChat app is present. decode() reads the rendered QR bitmaps back with ZXing
 * so the encoded URLs can be compared. In both tests, order o1003 stays unpaid on the server.
 */
package com.android.daowaymerchant.jobs;

import static com.android.daowaymerchant.AppHarness.*;
import static com.android.daowaymerchant.jobs.J35IncomeTest.text;
import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.activity.ProceedsActivity;
import com.android.bean.WXPrepay;
import com.android.daowaymerchant.R;
import com.android.daowaymerchant.wxapi.WXEntryActivity;
import com.android.daowaymerchant.wxapi.WXpayment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import server.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class J38PaymentTest {

    /**
     * Requires a BitmapDrawable. It copies the ARGB pixels row by row (stride equal to width) into
     * ZXing's luminance source, binarizes them and decodes them; ZXing throws if no QR code is
     * found.
     */
    private static String decode(ImageView view) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    @Test
    public void unpaidOrderShowsPayQrCodesFromTheServer() throws Exception {
        PlatformServer server = startServer();
        Activity main = signIn("shop", "shop123");
        RecyclerView orders = OrderScreens.list(main, R.id.my_order_list_orders);
        assertTrue(idleUntil(() -> orders.getAdapter() != null && orders.getAdapter().getItemCount() > 0, 20000));
        Activity details = OrderScreens.openOrder(main, orders, "o1003");
        // The order's amount still to pay, ¥160.00, marks the details as loaded; the proceeds
        // screen and the pay request repeat this figure.
        assertTrue(idleUntil(() -> text(details.getWindow().getDecorView(), R.id.order_details_text_tobe_bill).equals("¥160.00"), 20000));
        Activity proceeds = OrderScreens.follow(details, R.id.order_details_btn_bcj);
        assertEquals(ProceedsActivity.class, proceeds.getClass());
        assertEquals("¥160.00", text(proceeds.getWindow().getDecorView(), R.id.my_scj_tv_bill));
        ImageView wx = proceeds.findViewById(R.id.my_scj_iv_qrcode_wx);
        // The code images appear only after loading, so the test waits for them.
        assertTrue(idleUntil(() -> wx.getDrawable() != null, 20000));
        shot(wx, "j38_proceeds");
        // Opening the screen recorded one pay request for the order's full 160, not yet paid; its
        // id, pay1, ends both encoded URLs.
        JsonObject pay = server.state().getAsJsonArray("payRequests").get(0).getAsJsonObject();
        assertEquals("o1003", pay.get("orderId").getAsString());
        assertEquals(160, pay.get("bill").getAsDouble(), 0.001);
        assertFalse(pay.get("paid").getAsBoolean());
        assertEquals(server.baseUrl() + "/pay/wx/pay1", decode(wx));
        assertEquals(server.baseUrl() + "/pay/alipay/pay1", decode(proceeds.findViewById(R.id.my_scj_iv_qrcode_alipay)));
        // Showing the codes does not mark the order paid.
        assertEquals(0, OrderScreens.order(server, "o1003").get("paid").getAsInt());
    }

    @Test
    public void weChatPayStopsAtTheSdkWithoutWeChat() {
        PlatformServer server = startServer();
        Activity main = signIn("shop", "shop123");
        WXPrepay prepay = new Gson().fromJson("{\"appid\":\"wx0\",\"partnerid\":\"1900000109\",\"prepayid\":\"wx201410272009395522657a690389285100\","
                + "\"noncestr\":\"5K8264ILTKCH16CQ2502SI8ZNMTM67VS\",\"timestamp\":\"1412000000\",\"pkg\":\"Sign=WXPay\","
                + "\"sign\":\"C380BEC2BFD727A4B6845133519F3AD6\",\"payId\":\"pay1\"}", WXPrepay.class);
        WXpayment.getInstance(main).pay(prepay);
        // The SDK's failed send shows only in the log, so the captured Robolectric log is
        // searched.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> String.valueOf(l.msg).contains("sendReq failed")));
        // Nothing comes back from WeChat: its callback screen, opened without WeChat's answer, just closes.
        Activity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        assertTrue(entry.isFinishing());
        // The failed attempt leaves o1003 unpaid.
        assertEquals(0, OrderScreens.order(server, "o1003").get("paid").getAsInt());
    }
}
