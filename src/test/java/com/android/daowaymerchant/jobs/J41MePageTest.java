package com.android.daowaymerchant.jobs;

import static com.android.daowaymerchant.AppHarness.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.activity.SettingActivity;
import com.android.activity.TwoDimensionCodeActivity;
import com.android.daowaymerchant.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class J41MePageTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void mePageShareAndShopQr() throws Exception {
        PlatformServer server = startServer();
        Activity main = signIn("shop", "shop123");
        main.findViewById(R.id.main_btn_tab_5).performClick();
        assertTrue(idleUntil(() -> text(main, R.id.me_shop_tv_title).length() > 0
                && text(main, R.id.me_shop_tv_today_order_num).length() > 0, 10000));
        assertEquals("好家政保洁(朝阳店)", text(main, R.id.me_shop_tv_title));
        assertEquals("营业时间  08:00-20:00", text(main, R.id.me_shop_tv_time));
        assertEquals("已认证", ((TextView) ((View) withText(main.getWindow().getDecorView(), "商铺认证").getParent())
                .findViewById(R.id.me_menu_tv_desc)).getText().toString());

        // Share the shop: the sheet's WeChat button hands the shop's card to the share SDK (a stand-in here).
        idle(1000);
        main.findViewById(R.id.me_shop_btn_share).performClick();
        Dialog sheet = latestDialog();
        assertTrue(sheet.isShowing());
        Thread.sleep(400); // the app drops taps closer than 300 ms (wall clock)
        sheet.findViewById(R.id.share_btn_wx).performClick();
        assertFalse(sheet.isShowing());
        idle(500);
        assertNotNull(withText(ShadowToast.getLatestToast().getView(), "分享失败 :sharing is not available"));

        // Settings -> the shop's QR code, carrying the shop's QR address.
        Thread.sleep(400);
        View settings = (View) withText(main.getWindow().getDecorView(), "设置").getParent();
        settings.findViewById(R.id.me_menu_item_layout).performClick();
        Intent next = nextStarted(main, 10000);
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
        Activity setting = open(next);
        idle(1000);
        setting.findViewById(R.id.setting_layout_shop_qr_code).performClick();
        next = nextStarted(setting, 10000);
        assertEquals(TwoDimensionCodeActivity.class.getName(), next.getComponent().getClassName());
        Activity qr = open(next);
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.two_image)).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String decoded = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        assertEquals(server.state().getAsJsonArray("services").get(0).getAsJsonObject().get("serviceQr").getAsString(), decoded);
    }
}
