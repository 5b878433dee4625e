/*
 * Abstract base activity that gives subclasses share dialogs built on the Umeng share SDK.
 * showShareDialog_0 opens an invite dialog whose share button fetches invite text from the server
 * and shares it to WeChat, and whose QR button opens a full-screen pager of images. The pager's
 * image URLs are either passed in or fetched from the server, and its buttons all go through
 * share(), which branches on the shared shareType field. The QR modes share or save the page
 * currently shown in viewPager, while the price mode shares a detail link for mPrice. Saving needs
 * storage permission; the request uses code 104 and onRequestPermissionsResult resumes the save.
 * Progress dialogs shown before network or share work are cancelled in each callback and again in
 * onStart and onStop.
 */
package com.android.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.application.DaowayApplication;
import com.android.bean.Price;
import com.android.bean.User;
import com.android.control.MyImageLoader;
import com.android.control.manager.ShareManager;
import com.android.control.manager.UserManager;
import com.android.control.tool.PermissionsChecker;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.MyToast;
import com.easemob.chatuidemo.activity.BaseActivity;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.viewpagerindicator.CirclePageIndicator;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds per-activity share state in fields (mode, URL list, pager, dialogs, price), so calls from
 * the dialogs depend on what earlier calls stored there.
 */
abstract class MyShareBaseActivity extends BaseActivity {
    /**
     * Values for shareType: both QR modes share the current pager image, while the price mode
     * shares a link to the price detail page.
     */
    private final static int SHARE_TYPE_VIP_QR = 1;
    private final static int SHARE_TYPE_PRICE = 2;
    private final static int SHARE_TYPE_PRICE_QR = 3;
    private int shareType;
    private boolean isMustLogin = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Cancels any progress dialog left showing when the activity returns to the foreground,
        // for example after coming back from the share target app.
        cancelProgressDialog();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Also cancels it when the activity stops, so a spinner shown just before another app
        // takes over does not stay on screen.
        cancelProgressDialog();
    }

    /**
     * Full-screen pager dialog; the share callbacks dismiss it after a result or a cancel, but not
     * after an error.
     */
    private Dialog mShareQRDialog;

    /**
     * Branches on shareType; any value outside the three constants does nothing.
     */
    private void share(final SHARE_MEDIA share_media) {
        switch (shareType) {
            case SHARE_TYPE_VIP_QR:
            case SHARE_TYPE_PRICE_QR:
                toShareVipQRBitmap(share_media);
                break;
            case SHARE_TYPE_PRICE:
                // For WeChat a promotion image is fetched first and sharePrice runs from that
                // callback; other targets share at once with the price's own picture.
                if (share_media == SHARE_MEDIA.WEIXIN) {
                    loadShareWXImage(share_media);
                } else {
                    sharePrice(share_media, null);
                }

                break;
        }


    }

    /**
     * Image URLs with one pager page each; set by showShareDialog_0 and replaced by loadQRCodeUrl
     * when the server returns a list.
     */
    private ArrayList<String> strQRUrlList;

    private void toShareVipQRBitmap(final SHARE_MEDIA media) {
        String qrUrl = null;
        // Any exception here (null list, pager not built yet, index past the end) is caught and
        // leaves qrUrl null, so the method returns silently before any progress dialog is shown.
        try {
            qrUrl = strQRUrlList.get(viewPager.getCurrentItem());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(qrUrl)) {
            return;
        }
        showProgressDialog();

        // MORE stands for saving to the album: the image is written locally and the share SDK is
        // not used.
        if (SHARE_MEDIA.MORE == media) {
            save2StorageCard(qrUrl);
            cancelProgressDialog();
            return;
        }

        // The same URL serves as both the shared image and its thumbnail.
        UMImage image = new UMImage(MyShareBaseActivity.this, qrUrl);
        UMImage thumb = new UMImage(MyShareBaseActivity.this, qrUrl);
        image.setThumb(thumb);
        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
        image.compressFormat = Bitmap.CompressFormat.PNG;
        //压缩格式设置

        new ShareManager().shareImageToFriend(MyShareBaseActivity.this, media, image, new UMShareListener() {
            @Override
            public void onResult(SHARE_MEDIA share_media) {
                // On success the pager dialog is closed; WeChat and WeChat moments get no toast,
                // and every other target gets a success toast.
                if (mShareQRDialog != null) {
                    mShareQRDialog.dismiss();
                }
                if (share_media != SHARE_MEDIA.WEIXIN && share_media != SHARE_MEDIA.WEIXIN_CIRCLE) {
                    MyToast.showToast(MyShareBaseActivity.this, "分享成功");
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                // An error only shows a toast and leaves the pager dialog open, so the user can
                // pick another target.
                MyToast.showToast(MyShareBaseActivity.this, "分享失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                if (mShareQRDialog != null) {
                    mShareQRDialog.dismiss();
                }
                MyToast.showToast(MyShareBaseActivity.this, "分享取消了");
            }

            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }
        });
    }

    private Price mPrice;

    /**
     * Does nothing when mPrice is null; a null or empty imageUrl falls back to the price's own
     * picture URL.
     */
    private void sharePrice(final SHARE_MEDIA share_media, final String imageUrl) {
        if (mPrice == null) {
            return;
        }
        // The link carries the price id and service id; when a user is logged in an inviter
        // parameter with their user id is appended, e.g. ids p1 and s9 with user u5 end in
        // code=p1&id=s9&inviter=u5.
        String url = String.format("https://www.shop.example/h5/detail.html?channel=daoway&code=%s&id=%s", mPrice.getId(), mPrice.getServiceId());
        User user = DaowayApplication.getLoginUser();
        if (user != null) {
            url += "&inviter=" + user.getUserId();
        }

        String shareTitle;
        // WeChat gets the shorter title suffix; every other target gets the longer one.
        if (share_media == SHARE_MEDIA.WEIXIN) {
            shareTitle = String.format("%s - 直约上门", mPrice.getName());
        } else {
            shareTitle = String.format("%s - 到位直约上门服务 ", mPrice.getName());
        }

        UMImage image = null;
        if (!TextUtils.isEmpty(imageUrl)) {
            image = new UMImage(this, imageUrl);
        } else {
            image = new UMImage(this, mPrice.getPicUrl());
        }
        // Extra data handed to ShareManager, formed as detailId= followed by the price id.
        String extraStr = "detailId=" + mPrice.getId();
        new ShareManager().startShare(this, shareTitle, "我在「到位」发现一个很有意思的服务，服务真到位，强烈推荐！", image, url, share_media, extraStr, new UMShareListener() {
            @Override
            public void onResult(SHARE_MEDIA share_media) {
                if (mShareQRDialog != null) {
                    mShareQRDialog.dismiss();
                }
                if (share_media != SHARE_MEDIA.WEIXIN && share_media != SHARE_MEDIA.WEIXIN_CIRCLE) {
                    MyToast.showToast(MyShareBaseActivity.this, "分享成功");
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                MyToast.showToast(MyShareBaseActivity.this, "分享失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                if (mShareQRDialog != null) {
                    mShareQRDialog.dismiss();
                }
                MyToast.showToast(MyShareBaseActivity.this, "分享取消了");
            }

            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }
        });
    }

    /**
     * One listener serves the four buttons of the pager dialog and branches on the clicked view's
     * id.
     */
    private class MyShareOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.share_btn_wx) {
                share(SHARE_MEDIA.WEIXIN);
            } else if (id == R.id.share_btn_pyq) {
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
            } else if (id == R.id.share_btn_qq) {
                share(SHARE_MEDIA.QQ);
            } else if (id == R.id.share_btn_save_loc) {
                // In price mode the save button is labelled for the QR code, so the first tap only
                // switches to PRICE_QR mode; a later tap in that mode saves the image.
                if (shareType == SHARE_TYPE_PRICE) {
                    changeShareStatus(SHARE_TYPE_PRICE_QR);
                    return;
                }
                PermissionsChecker mPermissionsChecker = new PermissionsChecker(MyShareBaseActivity.this);
                String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

                // 缺少权限时申请存储权限
                if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                    // Without storage permission, shows an explanation and requests it with code
                    // 104; onRequestPermissionsResult runs the save once it is granted.
                    showPermissionFloatWindow("请允许到位商家版使用“存储”权限", "允许将图片存入您的相册，才能保存技师工装照片到您的相册哦～");
                    requestPermissions(PERMISSIONS, 104);
                    return;
                }
                // Permission already held: saves the current page image through share(MORE).
                share(SHARE_MEDIA.MORE);
            }
        }
    }

    /**
     * Saves the given image URL by delegating to saveImage2DCIM.
     */
    public void save2StorageCard(String qrUrl) {
        saveImage2DCIM(qrUrl);
    }

    //复制文件
    private boolean copyFile(String oldPath, String newPath) {
        // Copies the file in chunks; returns true both after copying and when the source does not
        // exist (nothing is copied), and false only when an exception is thrown.
        try {
            File oldFile = new File(oldPath);
            if (oldFile.exists()) { // 文件存在时
                InputStream inputStream = new FileInputStream(oldPath); // 读入原文件
                FileOutputStream fileOutputStream = new FileOutputStream(newPath);
                byte[] buffer = new byte[1444];
                int len;
                // read returns -1 at end of stream, and only len bytes are written because the
                // last chunk is usually shorter than the buffer.
                while ((len = inputStream.read(buffer)) != -1) {
                    fileOutputStream.write(buffer, 0, len);
                }
                fileOutputStream.close();
                inputStream.close();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    //分享到微信
    public void openShareWX(String title, String text, String url) {
        // Always shares to WeChat, using the bundled default icon as the image, compressed as PNG.
        ShareManager shareManager = new ShareManager();
        UMImage image = new UMImage(this, R.mipmap.seviece_type_default_icon);
        image.compressFormat = Bitmap.CompressFormat.PNG;
        shareManager.startShare(this, title, text, image, url, SHARE_MEDIA.WEIXIN);
    }

    //打开分享二维码
    public void showShareDialog_0(ArrayList<String> qrUrlList) {
        // Same as the two-argument form with index 0.
        showShareDialog_0(qrUrlList, 0);
    }

    public void showShareDialog_0(ArrayList<String> qrUrlList, final int shareQRUrlIndex) {
        // Stores the list for the pager and switches to VIP_QR mode, so later share calls treat
        // the pages as images to share or save.
        strQRUrlList = qrUrlList;
        isMustLogin = true;
        shareType = SHARE_TYPE_VIP_QR;
        final Dialog mShareDialog = new Dialog(this, R.style.dialog_no_title);
        mShareDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mShareDialog.setContentView(R.layout.dialog_member_share_0);
        mShareDialog.setCanceledOnTouchOutside(false);

        int screenWidth = Util.getScreenWidth(this);
        View bgLayout = mShareDialog.findViewById(R.id.dialog_member_share_bg);
        ViewGroup.LayoutParams layoutParams = bgLayout.getLayoutParams();
        // Background height follows screen width, e.g. a 1080 px wide screen gives (int) 1164.5964
        // = 1164 px.
        layoutParams.height = (int) (screenWidth * 1.07833);

        mShareDialog.findViewById(R.id.dialog_member_share_btn_close).setOnClickListener(v -> mShareDialog.dismiss());
        View btnShare = mShareDialog.findViewById(R.id.dialog_member_share_btn_share);
        btnShare.setOnClickListener(v -> {
            User user = DaowayApplication.getLoginUser();
            // Without a logged-in user, starts a login and returns; the invite dialog stays open
            // so the user can tap again afterwards.
            if (user == null) {
                UserManager.getInstance(MyShareBaseActivity.this).loginFromLocal(null);
                return;
            }
            // On success, loadShareContent dismisses this dialog itself after handing off to
            // WeChat.
            loadShareContent(mShareDialog);
        });
        View btnQR = mShareDialog.findViewById(R.id.dialog_member_share_btn_qr);
        // Opens the pager dialog before dismissing this one, so both calls must stay in this order
        // only if the new dialog needs this activity's state already set, which showShareDialog_0
        // has done.
        btnQR.setOnClickListener(v -> {
            showShareDialog_0_bitmap();
            mShareDialog.dismiss();
        });
        Window window = mShareDialog.getWindow();
        if (window != null) {
            // Dialog is 75% of screen width, e.g. 810 px on a 1080 px screen.
            window.getAttributes().width = (int) (screenWidth * 0.75d);
        }
        mShareDialog.show();
    }

    private ViewPager viewPager;
    private CirclePageIndicator indicator;

    private void showShareDialog_0_bitmap() {
        // Rebuilt on every call, which also replaces viewPager and indicator with the new dialog's
        // views.
        mShareQRDialog = new Dialog(this, R.style.dialog_no_title_full_screen);
        mShareQRDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mShareQRDialog.setContentView(R.layout.dialog_member_share_0_bitmap);
        mShareQRDialog.setCanceledOnTouchOutside(false);

        int screenWidth = Util.getScreenWidth(this);

        // Page height is dialogWidth / 0.6, e.g. 1080 px screen, 810 px dialog, 1350 px pager,
        // with bottom margin (int) 129.6 = 129 px.
        int dialogWidth = (int) (0.75 * screenWidth);

        viewPager = mShareQRDialog.findViewById(R.id.dialog_share_viewpager);
        indicator = mShareQRDialog.findViewById(R.id.dialog_share_indicator);

        RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
        rp.height = (int) (dialogWidth / 0.6);
        rp.bottomMargin = (int) (0.12 * screenWidth);
        viewPager.setLayoutParams(rp);


        RelativeLayout.LayoutParams indicatorLayoutParams = (RelativeLayout.LayoutParams) indicator.getLayoutParams();
        indicatorLayoutParams.bottomMargin = (int) (0.06 * screenWidth);


        View bCloseLayout = mShareQRDialog.findViewById(R.id.dialog_member_share_btn_close);
        RelativeLayout.LayoutParams rpBCloseParams = (RelativeLayout.LayoutParams) bCloseLayout.getLayoutParams();
        // Right margin (1080 - 810) / 2 = 135 px lines the close button up with the right edge of
        // the image, matching the side padding in MyPagerAdapter.
        rpBCloseParams.rightMargin = (screenWidth - dialogWidth) / 2;


        bCloseLayout.setOnClickListener(v -> mShareQRDialog.dismiss());
        // With no URLs yet, they are fetched and the adapter is set in that callback; otherwise
        // the adapter is set right away.
        if (strQRUrlList == null || strQRUrlList.size() == 0) {
            loadQRCodeUrl();
        } else {
            refreshAdapter();
        }

        //各个分享按钮点击事件
        MyShareOnClickListener clickListener = new MyShareOnClickListener();
        // All four buttons share one listener, which routes to share() or to the permission
        // request.
        mShareQRDialog.findViewById(R.id.share_btn_wx).setOnClickListener(clickListener);
        mShareQRDialog.findViewById(R.id.share_btn_pyq).setOnClickListener(clickListener);
        mShareQRDialog.findViewById(R.id.share_btn_qq).setOnClickListener(clickListener);
        mShareQRDialog.findViewById(R.id.share_btn_save_loc).setOnClickListener(clickListener);

        //设置弹出效果
        Window window = mShareQRDialog.getWindow();
        // The window fills the screen, is anchored at the bottom and draws behind a translucent
        // navigation bar.
        if (window != null) {
            WindowManager.LayoutParams attrs = window.getAttributes();
            attrs.width = screenWidth;
            attrs.height = Util.getScreenHeight(this);
            attrs.gravity = Gravity.BOTTOM;
            window.setAttributes(attrs);
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        mShareQRDialog.show();
    }

    /**
     * Returns without effect until the pager views and the URL list all exist, so it is safe to
     * call from both the dialog setup and the network callback.
     */
    private void refreshAdapter() {
        if (viewPager == null || indicator == null || strQRUrlList == null) {
            return;
        }
        try {
            // A new adapter is set on each call so a replaced list is shown; the page indicator is
            // shown only when there is more than one page.
            viewPager.setAdapter(new MyPagerAdapter(strQRUrlList));
            if (strQRUrlList.size() > 1) {
                //设置指示器
                indicator.setViewPager(viewPager);
                indicator.setSnap(true);
                indicator.setShowPointCentered(true);
                indicator.setPageColor(ContextCompat.getColor(this, R.color.home_cate_point_page));
                indicator.setFillColor(ContextCompat.getColor(this, R.color.home_cate_point_fill_1));
                indicator.setVisibility(View.VISIBLE);
            } else {
                indicator.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates one padded ImageView per URL and loads the image into it with MyImageLoader.
     */
    private class MyPagerAdapter extends PagerAdapter {
        private ArrayList<String> mList;
        private int padding;

        private MyPagerAdapter(ArrayList<String> list) {
            mList = list;
            int w = Util.getScreenWidth(MyShareBaseActivity.this);
            // Side padding keeps the image in the middle 75% of the screen, e.g. (1080 - 810) / 2
            // = 135 px on a 1080 px screen.
            padding = (w - (int) (0.75 * w)) / 2;
        }

        @Override
        public int getCount() {
            return mList == null ? 0 : mList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setPadding(padding, 0, padding, 0);
            MyImageLoader.getInstance().loadImage(getContext(), mList.get(position), imageView);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removing the view when the pager drops a page keeps the container from piling up old
            // ImageViews.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The object returned by instantiateItem is the ImageView itself, so a page matches
            // when it is the same view.
            return view == object;
        }
    }

    private TextView tvSaveLoc;
    private View sharePriceLayout_1;
    private View priceShareClose;

    /**
     * The parameter shadows the field; only this.shareType is assigned. Price mode shows the
     * QR-code label, makes the dialog cancellable and shows the close button; the other branch
     * sets PRICE_QR, shows the save label and hides the close button.
     */
    private void changeShareStatus(int shareType) {
        if (shareType == SHARE_TYPE_PRICE) {
            this.shareType = SHARE_TYPE_PRICE;
            sharePriceLayout_1.setVisibility(View.GONE);
            priceShareClose.setEnabled(true);
            tvSaveLoc.setText("二维码");
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.btn_share_qr_code);
            // setCompoundDrawables draws using the drawable's bounds, so they are set to its
            // minimum size first or nothing would be drawn.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvSaveLoc.setCompoundDrawables(null, drawable, null, null);
            mShareQRDialog.setCanceledOnTouchOutside(true);
            mShareQRDialog.setCancelable(true);
            bCloseLayout.setVisibility(View.VISIBLE);

        } else {
            this.shareType = SHARE_TYPE_PRICE_QR;
            sharePriceLayout_1.setVisibility(View.VISIBLE);
            bCloseLayout.setVisibility(View.GONE);
            priceShareClose.setEnabled(false);
            tvSaveLoc.setText("保存到相册");
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.btn_share_save_loc);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvSaveLoc.setCompoundDrawables(null, drawable, null, null);
            mShareQRDialog.setCanceledOnTouchOutside(false);

        }

    }

    private View bCloseLayout;

    /**
     * Fetches the logged-in user's share content, shares the first entry whose type is
     * INVITE_SELLER to WeChat and closes the invite dialog; with no such entry the dialog stays
     * open and only the progress dialog is cancelled.
     */
    private void loadShareContent(final Dialog mShareDialog) {
        showProgressDialog();

        String baseUrl = DaowayApplication.BASE_URL;
        String userId = DaowayApplication.getLoginUserId();
        DownloadTask task = new DownloadTask();
        task.mUrl = baseUrl + "/daoway/rest/user/" + userId + "/share";
        task.mTag = "loadShareContent";
        task.mId = "loadShareContent";
        task.cookieStatus = 2;

        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                JSONArray array = jsonObject.optJSONArray("data");
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.optJSONObject(i);
                        // optString returns an empty string for a missing type, so entries without
                        // one are skipped.
                        if (object != null && TextUtils.equals("INVITE_SELLER", object.optString("type"))) {
                            String shareTitle = object.optString("shareTitle");
                            String shareText = object.optString("shareText");
                            String shareUrl = object.optString("shareUrl");
                            openShareWX(shareTitle, shareText, shareUrl);
                            mShareDialog.dismiss();
                            break;
                        }
                    }
                }
                cancelProgressDialog();
            }

            @Override
            public void onFail(String s, int i, boolean openLogin) {
                // Shows the server message; the openLogin flag is passed through to the toast.
                MyToast.showToast(MyShareBaseActivity.this, s, openLogin);
                cancelProgressDialog();
            }
        });
    }

    /**
     * Reads mPrice without a null check, so it expects a price to be set before a price-mode
     * WeChat share starts.
     */
    private void loadShareWXImage(final SHARE_MEDIA share_media) {
        String baseUrl = DaowayApplication.BASE_URL;
        String priceId = mPrice.getId();

        DownloadTask task = new DownloadTask();
        task.mUrl = baseUrl + "/daoway/rest/servicePrice/tuiguang/" + priceId;
        task.mTag = "loadShareWXImage";
        task.mId = "loadShareWXImage";
        task.cookieStatus = 2;

        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // A missing data object leaves url empty, and sharePrice then falls back to the
                // price picture.
                JSONObject object = jsonObject.optJSONObject("data");
                String url = "";
                if (object != null) {
                    url = object.optString("url");
                }
                String image = null;
                // org.json's optString turns a JSON null into the text "null", so that value is
                // treated as no image, e.g. {"url":null} gives image == null.
                if (!"null".equals(url)) {
                    image = url;
                }

                sharePrice(share_media, image);
                cancelProgressDialog();
            }

            @Override
            public void onFail(String s, int i, boolean openLogin) {
                MyToast.showToast(MyShareBaseActivity.this, s, openLogin);
                cancelProgressDialog();
            }
        });
    }

    private ImageView ivQRCode;

    /**
     * Fetches the image URL list for the logged-in user; a missing data object or imgUrl array
     * leaves strQRUrlList as it was, and refreshAdapter still runs.
     */
    private void loadQRCodeUrl() {
        String baseUrl = DaowayApplication.BASE_URL;
        String userId = DaowayApplication.getLoginUserId();
        String url = baseUrl + "/daoway/rest/user/tuiguang/" + userId + "/openShop";

        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.mTag = "loadQRCodeUrl";
        task.mId = "loadQRCodeUrl";
        task.cookieStatus = 2;

        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                JSONObject object = jsonObject.optJSONObject("data");
                if (object != null) {
                    JSONArray array = object.optJSONArray("imgUrl");
                    if (array != null) {
                        // The TypeToken keeps the generic ArrayList<String> type for Gson, which a
                        // plain class literal would lose.
                        strQRUrlList = GsonFactory.getSingletonGson().fromJson(array.toString(), new TypeToken<ArrayList<String>>() {
                        }.getType());
                    }
                }
                refreshAdapter();
                cancelProgressDialog();
            }

            @Override
            public void onFail(String s, int i, boolean openLogin) {
                MyToast.showToast(MyShareBaseActivity.this, s, openLogin);
                cancelProgressDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI so the share SDK can deliver results from the target
        // app to its listeners.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Matches the code used when the save button requested storage permission; if granted
            // the save continues, otherwise a dialog tells the user how to enable it in settings.
            case 104: {
                if (hasAllPermissionsGranted(grantResults)) {
                    share(SHARE_MEDIA.MORE);
                    return;
                }

                showMissingPermissionDialog("您未开启存储权限", "点击“去开启” -> 权限 -> 开启存储即可保存图片");
            }
            break;
        }

    }
}
