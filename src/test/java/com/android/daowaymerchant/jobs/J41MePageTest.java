/*
 * Checks the Me tab of the merchant app against the local test server: the shop header, the share
 * sheets, the shop QR code, banner and owner picture uploads, and opening the customer-service
 * chat in WeChat. mePageShareAndShopQr signs in as the second shop and checks the QR screen by
 * decoding its bitmap with ZXing. bannerAvatarAndCustomerService signs in as the first shop, picks
 * pictures through the album and crop screens, then compares the app's in-memory owner with the
 * server's state. installWeChat registers a fake WeChat package and content provider, so the
 * WeChat SDK accepts the phone's WeChat and the arguments it hands over can be captured.
 */
package com.android.daowaymerchant.jobs;

import static com.android.daowaymerchant.AppHarness.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.activity.SettingActivity;
import com.android.activity.TwoDimensionCodeActivity;
import com.android.control.manager.ServiceManager;
import com.android.daowaymerchant.R;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;

import server.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class J41MePageTest {

    /**
     * Throws ClassCastException if the id belongs to a view that is not a TextView, and
     * NullPointerException if the id is not in the activity's layout.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void mePageShareAndShopQr() throws Exception {
        startServer();
        // The second shop: no pictures, and no QR address of its own in the data file.
        Activity main = signIn("shop2", "shop2pass");
        tap(main.findViewById(R.id.main_btn_tab_5));
        // The title and today's order count are filled by separate replies, so both are awaited
        // before any field is compared.
        assertTrue(idleUntil(() -> text(main, R.id.me_shop_tv_title).length() > 0
                && text(main, R.id.me_shop_tv_today_order_num).length() > 0, 10000));
        assertEquals("好家政保洁(海淀店)", text(main, R.id.me_shop_tv_title));
        assertEquals("营业时间  09:00-18:00", text(main, R.id.me_shop_tv_time));
        // The row is found by its label and its description is read through the label's parent, so
        // this relies on both TextViews sharing one parent layout.
        assertEquals("已认证", ((TextView) ((View) withText(main.getWindow().getDecorView(), "商铺认证").getParent())
                .findViewById(R.id.me_menu_tv_desc)).getText().toString());

        // Share the shop: the sheet's WeChat button hands the shop's card to the share SDK (a stand-in here).
        tap(main.findViewById(R.id.me_shop_btn_share));
        // latestDialog gives the most recently shown dialog, so it is read right after the tap
        // that shows the sheet.
        Dialog sheet = latestDialog();
        assertTrue(sheet.isShowing());
        shot(sheet.getWindow().getDecorView(), "j41_share_sheet");
        tap(sheet.findViewById(R.id.share_btn_wx));
        // The sheet closes when a target is tapped, before any share result; the failure is
        // reported only as a toast, hence the short poll on toastText.
        assertFalse(sheet.isShowing());
        assertTrue(idleUntil(() -> "分享失败 :sharing is not available".equals(toastText()), 2000));

        // Settings -> share the shop: the same sheet, for a shop without pictures.
        Activity setting = openMenu(main, "设置");
        assertTrue(setting instanceof SettingActivity);
        tap(setting.findViewById(R.id.setting_layout_shop_share));
        Dialog settingSheet = latestDialog();
        // assertNotSame proves that settings builds its own sheet rather than showing again the
        // one from the Me page.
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
        // The image is checked by its content: the bitmap's pixels are copied into an ARGB array
        // and passed through RGBLuminanceSource and HybridBinarizer to QRCodeReader, which throws
        // if it finds no code, hence the throws clause. The expected address ends in this shop's
        // id, which the shop's data does not hold as a QR address.
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.two_image)).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String decoded = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        assertEquals("https://www.shop.example/h5/detailspage.html?id=s2", decoded);
    }

    /** The signing certificate of WeChat, which the WeChat SDK checks on the installed app. */
    private static final String WECHAT_CERT =
            "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b30090603550406130238363112301006"
            + "0355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e74205465"
            + "63686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775"
            + "616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e6365"
            + "6e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b30090603550406130238363112301006"
            + "0355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e74205465"
            + "63686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775"
            + "616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e6365"
            + "6e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2"
            + "072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8ba"
            + "d12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e93020301000130"
            + "0d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd"
            + "8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a0"
            + "53e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";

    /** WeChat on the phone, of a version that opens enterprise customer-service chats; its side keeps what the app hands it. */
    private static String[] installWeChat(Activity a) {
        // Registers a package under WeChat's package name, with that signature and an SDK version
        // value in its metadata, so that the SDK's checks on the installed app pass.
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        wx.signatures = new Signature[]{new Signature(WECHAT_CERT)};
        wx.applicationInfo = new ApplicationInfo();
        wx.applicationInfo.packageName = wx.packageName;
        wx.applicationInfo.metaData = new Bundle();
        wx.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", 671090490);
        shadowOf(a.getPackageManager()).installPackage(wx);
        // Three slots that the provider's query fills; they stay null until the app asks for a
        // customer-service chat, which is what the test polls on.
        String[] handed = new String[3];
        // Registered under the authority the SDK queries. query is the only method that does work:
        // for a path ending in openCustomerServiceChat it copies the first three selection
        // arguments, and it always returns a null cursor.
        ShadowContentResolver.registerProviderInternal("com.tencent.mm.sdk.comm.provider", new ContentProvider() {
            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
                if (uri.getPath().endsWith("/openCustomerServiceChat")) {
                    System.arraycopy(args, 0, handed, 0, 3); // appId, corpId, chat address
                }
                return null;
            }

            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public String getType(Uri uri) {
                return null;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
        // The same array is returned, so the provider's later writes are visible to the caller.
        return handed;
    }

    /** The Me page's picture entry tapped, a picture picked from the album and cropped. */
    private static void pickPicture(Activity main, int entry) {
        // The entry opens a chooser; the 300 ms idle lets it show before its album option is found
        // by text. TechScreens.pick and crop must then run in that order.
        tap(main.findViewById(entry));
        idle(300);
        tap(withText(main.getWindow().getDecorView(), "从手机相册选择"));
        TechScreens.pick(main);
        TechScreens.crop(main);
    }

    @GraphicsMode(GraphicsMode.Mode.LEGACY) // the cropped picture is scaled through BitmapFactory
    @Test
    public void bannerAvatarAndCustomerService() {
        // The server handle is kept for its base URL and its state after the uploads.
        PlatformServer server = startServer();
        Activity main = signIn("shop", "shop123");
        tap(main.findViewById(R.id.main_btn_tab_5));
        assertTrue(idleUntil(() -> text(main, R.id.me_shop_tv_title).length() > 0, 10000));
        // The media permission is granted up front so that the album path does not stop at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);

        // No banner yet: its place asks for one. The picked one is the shop's, shown at once.
        ImageView shade = main.findViewById(R.id.me_shop_iv_banner_shade);
        // CENTER marks the empty placeholder; FIT_XY after the pick is the sign that the picked
        // banner is shown, with no wait on the server.
        assertEquals(ImageView.ScaleType.CENTER, shade.getScaleType());
        pickPicture(main, R.id.me_shop_iv_banner_shade);
        assertTrue(idleUntil(() -> shade.getScaleType() == ImageView.ScaleType.FIT_XY, 3000));
        // The owner's picture, the shop's picture on the page.
        pickPicture(main, R.id.me_shop_iv_pic);
        // The uploaded picture's name carries more after this per-user prefix, so only the prefix
        // is compared.
        String icon = server.baseUrl() + "/img/head-u1-";
        assertTrue(idleUntil(() -> ServiceManager.getInstance(main).getServiceOnline().getOwner().getIconUrl().startsWith(icon), 3000));
        // Reads lock on the server's state object. The app's owner icon must equal the base URL
        // joined to the first admin's stored iconUrl, which is relative, and the shop's banner
        // must now point to an uploaded picture.
        synchronized (server.state()) {
            JsonObject shop = server.state().getAsJsonArray("services").get(0).getAsJsonObject();
            assertTrue(shop.get("banner").getAsString().startsWith("/img/banner-s1-"));
            assertEquals(ServiceManager.getInstance(main).getServiceOnline().getOwner().getIconUrl(),
                    server.baseUrl() + server.state().getAsJsonArray("admins").get(0).getAsJsonObject().get("iconUrl").getAsString());
        }

        // 客服微信 with WeChat on the phone: the chat of 店铺运营支持 is asked of the server and handed to WeChat.
        String[] handed = installWeChat(main);
        View entry = withText(main.getWindow().getDecorView(), "客服微信");
        // The tap goes to the row's item layout, reached through the label's parent.
        tap(((View) entry.getParent()).findViewById(R.id.me_menu_item_layout));
        // handed[2] is set only once the SDK has queried the fake provider after the server's
        // reply.
        assertTrue(idleUntil(() -> handed[2] != null, 5000));
        // The expected values come from the server's own state: the corpId, and the chat address
        // stored under key S1.
        JsonObject kf = server.state().getAsJsonObject("customerService");
        assertEquals(kf.get("corpId").getAsString(), handed[1]);
        assertEquals(kf.getAsJsonObject("urls").get("S1").getAsString(), handed[2]);
    }
}
