/*
 * Shows a bottom-anchored share dialog and sends text, images, web links or mini-program cards
 * through the Umeng ShareAction API to WeChat, WeChat Moments or QQ. Each public entry point
 * stores the share content (activity, title, description, image, URL, detail id, sometimes a
 * listener) in instance fields, and shareToFriend later reads those fields to build the media,
 * whether it is called from a dialog button or directly by startShare. A later call overwrites the
 * content stored by an earlier one. Results come back through a caller listener or through
 * umShareListener, which forwards to mListener when set and otherwise shows toasts.
 */
package com.android.control.manager;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.android.application.DaowayApplication;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.MyToast;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

public class ShareManager implements View.OnClickListener {
    /**
     * Set by every entry point except shareToWeixinMin and shareOrderToWeixinMin; it is the
     * ShareAction context in shareToFriend and the context for umShareListener's toasts.
     */
    private Activity activity;
    /**
     * Rebuilt by each openShareView call; onClick dismisses whichever dialog was built most
     * recently.
     */
    private Dialog mDialog;
    /**
     * 分享内容
     */
    private String title, content, targetUrl, detailId;
    private UMImage image;
    /**
     * Set by startShare (possibly to null), shareImageToFriend and setOnShareSuccessListener;
     * openShareView and shareImage2WX leave it as it was, so an earlier listener still receives
     * their results.
     */
    private UMShareListener mListener;

    /**
     * Default callback for ShareAction here; shareImageToFriend bypasses it only when given a
     * non-null listener.
     */
    private final UMShareListener umShareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (mListener != null) {
                mListener.onResult(platform);
            } else {
                // Without a caller listener, a success toast appears for platforms such as QQ but
                // never for WEIXIN or WEIXIN_CIRCLE.
                if (platform != SHARE_MEDIA.WEIXIN && platform != SHARE_MEDIA.WEIXIN_CIRCLE) {
                    MyToast.showToast(activity, "分享成功");
                }
            }
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (mListener != null) {
                mListener.onError(platform, t);
            } else {
                // A null Throwable gives the bare failure text; otherwise " :" plus the exception
                // message is appended.
                String msg = (t != null ? " :" + t.getMessage() : "");
                MyToast.showToast(activity, "分享失败" + msg);
            }
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            if (mListener != null) {
                mListener.onCancel(platform);
            } else {
                MyToast.showToast(activity, "分享取消了");
            }
        }
    };


    /**
     * Loads the image from a drawable resource, forces PNG, and opens the dialog with fixed text
     * and URL; no detailId is passed, so a WeChat tap produces a web card.
     */
    public void shareOfficialApp(Activity activity, int resId) {
        UMImage image = new UMImage(activity, resId);
        image.compressFormat = Bitmap.CompressFormat.PNG;

        openShareView(activity,
                "乐享-给自己一个不出门的理由",
                "乐享社区商圈，招募合伙人！家政，按摩，外卖，美容，美甲，维修等，强烈推荐！",
                image, "https://www.app-host.example");
    }

    public void openShareView(Activity activity, String value, String desc, UMImage image, String share_url) {
        openShareView(activity, value, desc, image, share_url, null);
    }

    /**
     * Stores the content but shares nothing yet; the share runs only when a platform button in the
     * dialog reaches onClick.
     */
    public void openShareView(Activity activity, String value, String desc, UMImage image, String share_url, String detailId) {
        this.activity = activity;
        this.title = value;
        this.content = desc;
        this.image = image;
        this.targetUrl = share_url;
        this.detailId = detailId;

        mDialog = new Dialog(activity, R.style.dialog_share);
        mDialog.setContentView(R.layout.share_layout);
        mDialog.findViewById(R.id.share_btn_wx).setOnClickListener(this);
        mDialog.findViewById(R.id.share_btn_pyq).setOnClickListener(this);
        mDialog.findViewById(R.id.share_btn_qq).setOnClickListener(this);

        mDialog.findViewById(R.id.share_btn_close).setOnClickListener(this);

        // The window attributes are applied only when getWindow returns a window: bottom gravity
        // plus MATCH_PARENT width make the dialog a full-width bottom sheet.
        Window dialogWindow = mDialog.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
            dialogWindow.setAttributes(lp);
            dialogWindow.setWindowAnimations(R.style.shareDialogWindowAnim);
        }

        mDialog.show();
    }

    public void startShare(Activity activity, String value, String desc, UMImage image, String share_url, SHARE_MEDIA type) {
        startShare(activity, value, desc, image, share_url, type, null, null);
    }

    public void startShare(Activity activity, String value, String desc, UMImage image, String share_url, SHARE_MEDIA type, String detailId) {
        startShare(activity, value, desc, image, share_url, type, detailId, null);
    }

    public void startShare(Activity activity, String value, String desc, UMImage image, String share_url, SHARE_MEDIA type, UMShareListener listener) {
        startShare(activity, value, desc, image, share_url, type, null, listener);
    }

    /**
     * Every startShare overload ends here, with null for any detailId or listener it omits. It
     * shares immediately without a dialog and always replaces mListener, so passing null brings
     * back the default toasts.
     */
    public void startShare(Activity activity, String value, String desc, UMImage image, String share_url, SHARE_MEDIA type, String detailId, UMShareListener listener) {
        this.activity = activity;
        this.detailId = detailId;
        this.title = value;
        this.content = desc;
        this.image = image;
        this.targetUrl = share_url;
        this.mListener = listener;
        shareToFriend(type);
    }

    /**
     * Sends the image alone to WEIXIN with no URL or mini-program handling and no null check on
     * image.
     */
    public void shareImage2WX(Activity activity, UMImage image) {
        this.activity = activity;
        this.image = image;

        ShareAction shareAction = new ShareAction(activity);
        shareAction.setPlatform(SHARE_MEDIA.WEIXIN);

        shareAction.withMedia(image);
        shareAction.withText(activity.getResources().getString(R.string.app_name));
        shareAction.setCallback(umShareListener);
        shareAction.share();
    }

    @Override
    public void onClick(View v) {
        // Returns early when Util.isFastDoubleClick() reports true, so one quick tap sequence
        // starts only one share.
        if (Util.isFastDoubleClick()) return;

        int id = v.getId();
        // Each platform button shares first and then dismisses; the close button only dismisses.
        if (id == R.id.share_btn_wx) {
            shareToFriend(SHARE_MEDIA.WEIXIN);
            mDialog.dismiss();

        } else if (id == R.id.share_btn_pyq) {
            shareToFriend(SHARE_MEDIA.WEIXIN_CIRCLE);
            mDialog.dismiss();

        } else if (id == R.id.share_btn_qq) {
            shareToFriend(SHARE_MEDIA.QQ);
            mDialog.dismiss();

        } else if (id == R.id.share_btn_close) {
            mDialog.dismiss();

        }
    }

    /**
     * Returns with no callback when image is null. Otherwise the media depends on the stored
     * fields: an empty targetUrl gives the bare image, WEIXIN with a non-empty detailId gives a
     * mini-program card, and any other case gives a web card.
     */
    private void shareToFriend(SHARE_MEDIA shareMedia) {
        if (image == null) return;

        ShareAction shareAction = new ShareAction(activity);
        shareAction.setPlatform(shareMedia);

        // Changes the compress format on the stored UMImage object itself, not on a copy.
        image.compressFormat = Bitmap.CompressFormat.PNG;

        if (!TextUtils.isEmpty(targetUrl)) {
            if (targetUrl.contains("?"))
                targetUrl += "&share=1";
            else
                targetUrl += "?share=1";

            // Only WEIXIN gets the mini-program card; WEIXIN_CIRCLE and QQ fall through to the web
            // card even when a detailId is set.
            if (shareMedia == SHARE_MEDIA.WEIXIN && !TextUtils.isEmpty(detailId)) {
                UMMin umMin = new UMMin(targetUrl);
                umMin.setThumb(image);

                if (!TextUtils.isEmpty(title)) umMin.setTitle(title);

                if (!TextUtils.isEmpty(content)) umMin.setDescription(content);

                // detailId becomes the query string: "serviceId=42" gives
                // "/pages/index/detailpage/detailpage?serviceId=42", and any other value such as
                // "id=7" gives "/pages/index/detail/detail?id=7".
                if (detailId.startsWith("serviceId"))
                    umMin.setPath("/pages/index/detailpage/detailpage?" + detailId);
                else
                    umMin.setPath("/pages/index/detail/detail?" + detailId);

                umMin.setUserName("YOUR_MINI_PROGRAM_ID");
                shareAction.withMedia(umMin);

            } else {
                UMWeb web = new UMWeb(targetUrl);
                if (!TextUtils.isEmpty(title)) web.setTitle(title);

                if (!TextUtils.isEmpty(content)) web.setDescription(content);

                web.setThumb(image);
                shareAction.withMedia(web);
            }

        } else {
            shareAction.withMedia(image);

        }

        // The app name is added as text in all three media branches.
        shareAction.withText(activity.getResources().getString(R.string.app_name));
        shareAction.setCallback(umShareListener);
        shareAction.share();
    }

    /**
     * The listener is stored in mListener before the image check, so it replaces the previous one
     * even when a null image means nothing is shared. A non-null listener is attached directly, so
     * the toasts in umShareListener are skipped.
     */
    public void shareImageToFriend(Activity activity, SHARE_MEDIA shareMedia, UMImage image, UMShareListener listener) {
        this.activity = activity;
        this.mListener = listener;
        if (image == null) return;

        ShareAction shareAction = new ShareAction(activity);
        shareAction.setPlatform(shareMedia);

        shareAction.withMedia(image);
        shareAction.withText(activity.getResources().getString(R.string.app_name));
        if (listener != null) {
            shareAction.setCallback(listener);
        } else {
            shareAction.setCallback(umShareListener);
        }
        shareAction.share();
    }

    /**
     * Builds a WEIXIN mini-program card from its parameters alone, with a fixed web URL, the
     * caller's path, and no description; none of the stored share fields are read or changed.
     */
    public void shareToWeixinMin(Activity activity, String title, UMImage image, String path) {
        if (image == null) return;

        ShareAction shareAction = new ShareAction(activity);
        shareAction.setPlatform(SHARE_MEDIA.WEIXIN);

        UMMin umMin = new UMMin("https://www.app-host.example");
        umMin.setThumb(image);

        if (!TextUtils.isEmpty(title)) umMin.setTitle(title);

        umMin.setPath(path);
        umMin.setUserName("YOUR_MINI_PROGRAM_ID");
        shareAction.withMedia(umMin);

        shareAction.withText(activity.getResources().getString(R.string.app_name));
        shareAction.setCallback(umShareListener);
        shareAction.share();
    }

    public void shareOrderToWeixinMin(Activity activity, String msgValue, String title, UMImage image) {
        if (image == null) return;

        // Both values are concatenated as they are: msgValue "123" with login user id "u9" gives
        // "/pages/detail/detail?orderId=123&inviter=u9".
        String path = "/pages/detail/detail?orderId="+msgValue+"&inviter="+DaowayApplication.getLoginUserId();
        ShareAction shareAction = new ShareAction(activity);
        shareAction.setPlatform(SHARE_MEDIA.WEIXIN);

        UMMin umMin = new UMMin("https://www.app-host.example/shangdan/index.html");
        umMin.setThumb(image);

        if (!TextUtils.isEmpty(title)) umMin.setTitle(title);

        String desc = "订单来自乐享 - 上门服务大平台，涵盖家政、按摩、维修、清洗、搬家、洗衣、美容、安装、养车、保姆、装修、鲜花、跑腿等数十个品类服务。";
        if (!TextUtils.isEmpty(desc)) umMin.setDescription(desc);

        umMin.setPath(path);
        umMin.setUserName("YOUR_ORDER_MINI_PROGRAM_ID");
        shareAction.withMedia(umMin);

        shareAction.withText(activity.getResources().getString(R.string.app_name));
        shareAction.setCallback(umShareListener);
        shareAction.share();
    }

    /**
     * A later startShare or shareImageToFriend call replaces the listener set here.
     */
    public void setOnShareSuccessListener(UMShareListener listener) {
        this.mListener = listener;
    }

    public interface onShareSuccListener {
        void onSuccess();
    }


}
