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

@RunWith(RobolectricTestRunner.class)
public class J41MePageTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void mePageShareAndShopQr() throws Exception {
        startServer();
        // The second shop: no pictures, and no QR address of its own in the data file.
        Activity main = signIn("shop2", "shop2pass");
        tap(main.findViewById(R.id.main_btn_tab_5));
        assertTrue(idleUntil(() -> text(main, R.id.me_shop_tv_title).length() > 0
                && text(main, R.id.me_shop_tv_today_order_num).length() > 0, 10000));
        assertEquals("好家政保洁(海淀店)", text(main, R.id.me_shop_tv_title));
        assertEquals("营业时间  09:00-18:00", text(main, R.id.me_shop_tv_time));
        assertEquals("已认证", ((TextView) ((View) withText(main.getWindow().getDecorView(), "商铺认证").getParent())
                .findViewById(R.id.me_menu_tv_desc)).getText().toString());

        // Share the shop: the sheet's WeChat button hands the shop's card to the share SDK (a stand-in here).
        tap(main.findViewById(R.id.me_shop_btn_share));
        Dialog sheet = latestDialog();
        assertTrue(sheet.isShowing());
        shot(sheet.getWindow().getDecorView(), "j41_share_sheet");
        tap(sheet.findViewById(R.id.share_btn_wx));
        assertFalse(sheet.isShowing());
        assertTrue(idleUntil(() -> "分享失败 :sharing is not available".equals(toastText()), 2000));

        // Settings -> share the shop: the same sheet, for a shop without pictures.
        Activity setting = openMenu(main, "设置");
        assertTrue(setting instanceof SettingActivity);
        tap(setting.findViewById(R.id.setting_layout_shop_share));
        Dialog settingSheet = latestDialog();
        assertNotSame(sheet, settingSheet);
        assertTrue(settingSheet.isShowing());
        tap(settingSheet.findViewById(R.id.share_btn_wx));
        assertFalse(settingSheet.isShowing());

        // Settings -> the shop's QR code, carrying the shop's QR address.
        tap(setting.findViewById(R.id.setting_layout_shop_qr_code));
        Intent next = nextStarted(setting, 10000);
        assertEquals(TwoDimensionCodeActivity.class.getName(), next.getComponent().getClassName());
        Activity qr = open(next);
        shot(qr.getWindow().getDecorView(), "j41_shop_qr");
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.two_image)).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String decoded = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        assertEquals("https://www.shop.example/h5/detailspage.html?id=s2", decoded);
    }
}
