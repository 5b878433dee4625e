/*
 * Shows a tech's photos and videos in a full-screen pager and lets the user act on the page being
 * viewed: delete it, set it as the avatar, retake and re-upload it, share it or save it. The Photo
 * list, start index and optional title come from the launching Intent; the pager keeps currIndex
 * in step, and every action reads the current Photo back through getCurrentPagePhoto.
 * refreshImageStatus rebuilds the header count, the top buttons and the bottom status bar from
 * that Photo's type, score and state each time the page changes. Retaking runs picker result, then
 * crop, then one of three upload requests chosen by photo type. Each successful server call sets
 * RESULT_OK and finishes the activity one second later.
 */
package com.android.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

import com.android.activity.dialog.MyConfirmDialog;
import com.android.activity.media.MyBigJzvdStd;
import com.android.activity.media.player.JZMediaExo;
import com.android.application.DaowayApplication;
import com.android.bean.Photo;
import com.android.control.ImageGetter;
import com.android.control.MyImageLoader;
import com.android.control.manager.ShareManager;
import com.android.control.tool.BitmapUtil;
import com.android.control.tool.PermissionsChecker;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.ActionSheet;
import com.android.view.DialogFactory;
import com.android.view.MyToast;
import com.android.view.RoundBackgroundColorSpan;
import com.android.view.simpletouchimageview.MyPhotoView;
import com.android.view.simpletouchimageview.MyViewPager;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;
import com.fentalix.controler.tools.download.RequestParams;
import com.umeng.socialize.media.UMImage;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Owns the pager adapter and sends every button, dialog and network callback to the Photo at
 * currIndex.
 */
public class TechPhotoBigImageActivity extends MyBaseActivity {
    /**
     * Raw list from the "extra_imgs" extra; it stays null when the extra is absent, and the pager
     * then shows no pages.
     */
    private ArrayList<Photo> mImgs;
    /**
     * Index of the visible page, updated in onPageSelected; every action reads the target Photo
     * through it.
     */
    private int currIndex;
    private ImageAdapter imageAdapter;

    private TextView pageText;
    private View btnMore;
    private View btnRephoto;
    private View bottomLayout;
    private TextView tvStatus;
    private Button btnSubmit;
    private String title;
    /**
     * Tech id copied from the current Photo in refreshImageStatus and built into every request
     * URL, so requests go to the tech of the page last refreshed.
     */
    private String techId;

    /**
     * Builds one page per Photo: a video player for category 1 and a zoomable image view for
     * everything else.
     */
    public class ImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // A null list gives zero pages rather than throwing.
            return mImgs == null ? 0 : mImgs.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, final int position) {
            Photo photo;
            try {
                // An index out of range or a null list is caught, and an empty placeholder View is
                // returned so the pager still gets a page object.
                photo = mImgs.get(position);
            } catch (Exception e) {
                e.printStackTrace();
                return new View(container.getContext());
            }
            // category 1 is a video
            if (photo.getCategory() == 1) {
                String url = photo.getImg();
                FrameLayout layout = new FrameLayout(TechPhotoBigImageActivity.this);
                MyBigJzvdStd jzvdStd = new MyBigJzvdStd(TechPhotoBigImageActivity.this);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // The player is three times as tall as a quarter of the screen width, a 3:4
                // portrait frame; for example a 1080 px wide screen gives 1080 / 0.75 = 1440 px.
                layoutParams.height = (int) (Util.getScreenWidth(TechPhotoBigImageActivity.this) / 0.75);
                layoutParams.gravity = Gravity.CENTER;
                jzvdStd.setLayoutParams(layoutParams);

                // Remote HLS (m3u8) streams are played straight through the ExoPlayer wrapper;
                // other remote files go through the application's proxy URL; local paths use the
                // system media engine.
                if (Util.checkIsHttpPath(url)) {
                    if (Util.checkIsM3U8Path(url)) {
                        jzvdStd.setUp(url, JZMediaExo.class);
                    } else {
                        String proxyUrl = DaowayApplication.getProxy(container.getContext()).getProxyUrl(url);
                        jzvdStd.setUp(proxyUrl, JZMediaExo.class);
                    }
                } else {
                    jzvdStd.setUp(url, JZMediaSystem.class);
                }
                // The preview image becomes the player's poster, with the default picture as
                // placeholder.
                String preview = photo.getPreview();
                MyImageLoader.getInstance().loadRoundCenterImageE(
                        TechPhotoBigImageActivity.this, preview,
                        R.mipmap.img_pic_default, 1, jzvdStd.posterImageView);

                layout.addView(jzvdStd);
                // The page must be added to the container itself; isViewFromObject then matches it
                // by identity.
                container.addView(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return layout;
            } else {
                MyPhotoView photoView = new MyPhotoView(container.getContext());
                try {
                    String path = photo.getUrl();
                    MyImageLoader.getInstance().loadImageE(TechPhotoBigImageActivity.this,
                            path, R.mipmap.img_pic_default, photoView);

                    // Tapping an image closes the viewer; video pages have no such handler.
                    photoView.setOnPhotoTapListener((view, x, y) -> finish());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return photoView;
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the exact view returned by instantiateItem, which is the object the pager
            // hands back.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // Always returning POSITION_NONE makes notifyDataSetChanged rebuild every live page,
            // which lets refreshImageView show a changed URL right away.
            return POSITION_NONE;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the base class already sees false while its own
        // onCreate runs.
        isModifyStutusbar = false;
        super.onCreate(savedInstanceState);
        setStatusbarStatus(false, R.color.view_photo_big_bg, false, R.color.view_photo_big_bg);
        setContentView(R.layout.activity_tech_photo_big_image);

        // Unchecked cast of the serialized list; curr_index falls back to 0 when the extra is
        // missing.
        mImgs = (ArrayList<Photo>) getIntent().getSerializableExtra("extra_imgs");
        title = getIntent().getStringExtra("title");
        currIndex = getIntent().getIntExtra("curr_index", 0);

        findViewById(R.id.photo_big_pic_btn_back).setOnClickListener(this);
        btnMore = findViewById(R.id.photo_big_pic_btn_modify);
        btnMore.setOnClickListener(this);
        btnRephoto = findViewById(R.id.photo_big_pic_btn_rephoto);
        btnRephoto.setOnClickListener(this);

        MyViewPager pager = findViewById(R.id.photo_big_pic_viewpager);

        pageText = findViewById(R.id.photo_big_pic_title);
        bottomLayout = findViewById(R.id.photo_big_pic_bottom_layout);
        tvStatus = findViewById(R.id.photo_big_pic_tv_status);
        btnSubmit = findViewById(R.id.photo_big_pic_btn_submit);
        btnSubmit.setOnClickListener(this);

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keep currIndex in step before refreshing, because refreshImageStatus reads the
                // Photo through it.
                currIndex = position;
                refreshImageStatus();
                // Stops any video still playing on the page that was left.
                Jzvd.releaseAllVideos();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Shows the bare title at once; refreshImageStatus below adds the counter when there is a
        // current Photo.
        if (!TextUtils.isEmpty(title)) {
            pageText.setText(title);
        }
        imageAdapter = new ImageAdapter();
        pager.setAdapter(imageAdapter);
        // refreshImageStatus is called explicitly so the first page gets its header and status
        // even when no page-change callback fires.
        pager.setCurrentItem(currIndex);
        refreshImageStatus();
    }

    /**
     * Returns null instead of throwing when the list is null or currIndex is out of range; every
     * caller checks for that null first.
     */
    private Photo getCurrentPagePhoto() {
        try {
            return mImgs.get(currIndex);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void refreshImageStatus() {
        Photo photo = getCurrentPagePhoto();
        if (photo == null) {
            return;
        }

        if (!TextUtils.isEmpty(title)) {
            // The counter is 1-based; for example title "工装照" at index 0 of 3 items gives
            // "工装照(1/3)".
            pageText.setText(String.format(Locale.CHINA, "%s(%d/%d)", title, currIndex + 1, mImgs.size()));
        } else {
            pageText.setText(String.format(Locale.CHINA, "%d/%d", currIndex + 1, mImgs.size()));
        }
        // 设置更多
        techId = photo.getTechId();
        boolean isShowMore = photo.isShowMore();
        // Card and real photos get the retake button, other types the more-actions button; the
        // other button's visibility is left as it was in this branch.
        if (isShowMore) {
            if (TextUtils.equals(photo.getPhotoType(), "cardPhoto")
                    || TextUtils.equals(photo.getPhotoType(), "realPhoto")) {
                btnRephoto.setVisibility(View.VISIBLE);
            } else {
                btnMore.setVisibility(View.VISIBLE);
            }
        } else {
            btnMore.setVisibility(View.GONE);
            btnRephoto.setVisibility(View.GONE);
        }

        int score = photo.getScore();
        // 设置底部状态
        bottomLayout.setVisibility(View.VISIBLE);
        // A score of -1 means no real-photo comparison was made, and the only action offered is
        // delete.
        if (score == -1) {
            tvStatus.setText("未实拍对比");
            btnSubmit.setText("删除");
            btnSubmit.setVisibility(View.VISIBLE);
            btnSubmit.setEnabled(true);
            btnSubmit.setTextColor(ContextCompat.getColor(this, R.color.text_2));

        } else if (score >= 80) {

            // Scores of 80 or more are handled by review state: NEW is pending, PASS is approved,
            // REJECT is refused, and any other state hides the bottom bar.
            String state = photo.getState();
            if (TextUtils.equals(state, "NEW")) {
                // %% prints a literal percent sign, so a score of 92 reads "… 92%，…"; the span on
                // characters 0 to 3 highlights the first three characters, "待审核".
                String content = String.format(Locale.CHINA, "待审核实拍对比 %d%%，照片审核通过后即可设为头像。", score);
                SpannableString spannable = new SpannableString(content);
                spannable.setSpan(new RoundBackgroundColorSpan(Color.parseColor("#66767680"),
                        Color.parseColor("#FFAC37")), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                tvStatus.setText(spannable);
                btnSubmit.setText("设为头像");
                btnSubmit.setVisibility(View.VISIBLE);
                // Set as avatar is shown but disabled while the photo waits for review.
                btnSubmit.setEnabled(false);
                btnSubmit.setTextColor(ContextCompat.getColor(this, R.color.text_desc));

            } else if (TextUtils.equals(state, "PASS")) {
                String statusStr = String.format(Locale.CHINA, "实拍对比（%d%%）", score);
                tvStatus.setText(statusStr);
                boolean workPhoto = photo.isWorkPhoto();
                if (workPhoto) {
                    // INVISIBLE, not GONE, so the hidden button still keeps its place in the
                    // bottom layout.
                    btnSubmit.setVisibility(View.INVISIBLE);
                } else {
                    btnSubmit.setText("设为头像");
                    btnSubmit.setVisibility(View.VISIBLE);
                    btnSubmit.setEnabled(true);
                    btnSubmit.setTextColor(ContextCompat.getColor(this, R.color.text_2));
                }
            } else if (TextUtils.equals(state, "REJECT")) {
                String checkNote = photo.getCheckNote();
                // A missing note or the literal text "null" adds nothing after "审核未通过"; the span
                // on characters 0 to 5 covers just those five characters.
                String str = "审核未通过" + (TextUtils.isEmpty(checkNote)
                        || "null".equals(checkNote) ? "" : checkNote);
                SpannableString spannable = new SpannableString(str);
                spannable.setSpan(new RoundBackgroundColorSpan(Color.parseColor("#66767680"),
                        Color.parseColor("#EC232C")), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                tvStatus.setText(spannable);
                btnSubmit.setText("删除");
                btnSubmit.setVisibility(View.VISIBLE);
                btnSubmit.setEnabled(true);
                btnSubmit.setTextColor(ContextCompat.getColor(this, R.color.text_2));
            } else {
                bottomLayout.setVisibility(View.GONE);
            }

        } else {
            // Reached by every score below 80 except -1; for example 65 gives
            // "实拍对比未通过（65%），请删除后重新上传".
            tvStatus.setText(String.format(Locale.CHINA, "实拍对比未通过（%d%%），请删除后重新上传", score));
            btnSubmit.setText("删除");
            btnSubmit.setVisibility(View.VISIBLE);
            btnSubmit.setEnabled(true);
            btnSubmit.setTextColor(ContextCompat.getColor(this, R.color.text_2));
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        Jzvd.releaseAllVideos();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // While a player is full screen, Back leaves full screen instead of closing the
            // activity.
            if (Jzvd.CURRENT_JZVD != null
                    && Jzvd.CURRENT_JZVD.screen == 1) {//全屏
                Jzvd.backPress();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void myOnClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.photo_big_pic_btn_back) {
            finish();
        } else if (viewId == R.id.photo_big_pic_btn_modify) {
            showSelectDialog();
        } else if (viewId == R.id.photo_big_pic_btn_rephoto) {
            // Card front and back open the picture picker with their ID-card side; any other type
            // opens the camera.
            Photo photo1 = getCurrentPagePhoto();
            if (photo1 == null) {
                return;
            }
            if (TextUtils.equals(photo1.getPhotoType(), "cardPhoto")) {
                DialogFactory.showPicSelectDialog(this, "IDCardFront");
            } else if (TextUtils.equals(photo1.getPhotoType(), "cardNational")) {
                DialogFactory.showPicSelectDialog(this, "IDCardBack");
            } else {
                DialogFactory.openMyCamera(this, "photo");
            }
        } else if (viewId == R.id.photo_big_pic_btn_submit) {
            // The submit action is chosen from the button's label as set by refreshImageStatus, so
            // the labels must stay identical to the strings compared here.
            if (TextUtils.equals(btnSubmit.getText(), "删除")) {
                showDeleteDialog();
            } else {
                requestUpdateWorkPhoto();
            }
        }
    }

    public void showSelectDialog() {
        Photo photo = getCurrentPagePhoto();
        if (photo == null) {
            return;
        }
        // The sheet's theme is applied on the activity just before the builder is created.
        setTheme(R.style.ActionSheetStyleiOS7);
        ActionSheet.Builder actionSheet = ActionSheet.createBuilder(this,
                getSupportFragmentManager());
        actionSheet.setCancelButtonTitle("取消");

        // The button set depends on photo type; any type not listed gets share and save.
        if (TextUtils.equals(photo.getPhotoType(), "workPhoto")
                || TextUtils.equals(photo.getPhotoType(), "personImg")) {
            actionSheet.setOtherButtonTitles("删除");
            actionSheet.setOtherButtonColors(0xFFEC232C);
        } else if (TextUtils.equals(photo.getPhotoType(), "otherRealPhoto")) {
            actionSheet.setOtherButtonTitles("拍照", "删除");
            actionSheet.setOtherButtonColors(0xFF1E82FF, 0xFFEC232C);
        } else if (TextUtils.equals(photo.getPhotoType(), "cardPhoto")
                || TextUtils.equals(photo.getPhotoType(), "cardNational")
                || TextUtils.equals(photo.getPhotoType(), "realPhoto")) {
            actionSheet.setOtherButtonTitles("拍照");
            actionSheet.setOtherButtonColors(0xFF1E82FF);
        } else {
            actionSheet.setOtherButtonTitles("发送给微信好友", "保存图片");
            actionSheet.setOtherButtonColors(0xFF1E82FF, 0xFF1E82FF);
        }

        actionSheet.setCancelableOnTouchOutside(true).setListener(new ActionSheet.ActionSheetListener() {
            @Override
            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
            }

            @Override
            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                // Ignores repeated taps that come too close together.
                if (Util.isFastDoubleClick()) {
                    return;
                }
                String[] otherButtonTitles = actionSheet.getOtherButtonTitles();
                // Matches on the button title rather than the index, because the same index means
                // different actions in each button set.
                if (TextUtils.equals(otherButtonTitles[index], "发送给微信好友")) {
                    toShare();
                } else if (TextUtils.equals(otherButtonTitles[index], "保存图片")) {
                    // From Android Q on, saving goes ahead without asking for storage permission.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        save2StorageCard();
                        return;
                    }
                    String authorities = "android.permission.WRITE_EXTERNAL_STORAGE";
                    String authorities2 = "android.permission.READ_EXTERNAL_STORAGE";
                    String[] permissions = new String[]{authorities, authorities2};
                    PermissionsChecker checker = new PermissionsChecker(TechPhotoBigImageActivity.this);
                    if (checker.lacksPermissions(permissions)) {
                        showPermissionFloatWindow("请允许到位商家版使用“存储”权限", "允许将图片存入您的相册，才能保存技师工装照片到您的相册哦～");
                        // Request code 99 leads back to save2StorageCard in
                        // onRequestPermissionsResult once permission is granted.
                        requestPermissions(permissions, 99);
                    } else {
                        save2StorageCard();
                    }
                } else if (TextUtils.equals(otherButtonTitles[index], "拍照")) {
                    getCurrentPagePhoto();
                } else if (TextUtils.equals(otherButtonTitles[index], "删除")) {
                    showDeleteDialog();
                }
            }
        });
        actionSheet.show();
    }

    public void toShare() {
        Photo photo = getCurrentPagePhoto();
        if (photo == null) {
            return;
        }
        // A null URL ends sharing quietly; remote URLs are first fetched to a local file by the
        // image loader, and local paths are wrapped directly.
        final String imgUrl = photo.getUrl();
        if (imgUrl == null) {
            return;
        }
        if (Util.checkIsHttpPath(imgUrl)) {
            MyImageLoader.getInstance().loadFile(this, imgUrl, new MyImageLoader.MyTargetFileListener() {
                @Override
                public void onResult(File file) {
                    toShareFile(file, imgUrl);
                }

                @Override
                public void onFail() {
                }
            });
        } else {
            toShareFile(new File(imgUrl), imgUrl);
        }
    }

    private void toShareFile(File file, String imgUrl) {
        if (file == null) {
            return;
        }
        String path = file.getAbsolutePath();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // First pass reads only the image bounds; the sample size is then computed from them for a
        // 240 x 380 target, and the second pass decodes the reduced bitmap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int targetWidth = 240;
        int targetHeight = 380;
        options.inSampleSize = ImageGetter.calculateInSampleSize(options, targetWidth, targetHeight);
        options.inJustDecodeBounds = false;
        Bitmap decodeFile = BitmapFactory.decodeFile(path, options);
        // The reduced, compressed bitmap is only the share thumbnail; the shared image itself is
        // built from the original URL or path.
        Bitmap bitmap = BitmapUtil.compressImage(decodeFile, 60);

        UMImage umImage = new UMImage(this, imgUrl);
        UMImage umThumb = new UMImage(this, bitmap);
        umImage.setThumb(umThumb);

        ShareManager shareReport = new ShareManager();
        shareReport.shareImage2WX(this, umImage);
    }

    public void save2StorageCard() {
        Photo photo = getCurrentPagePhoto();
        if (photo == null) {
            return;
        }
        saveImage2DCIM(photo.getUrl());
    }

    private void showDeleteDialog() {
        MyConfirmDialog confirmDialog = new MyConfirmDialog(this);
        confirmDialog.setTitle("要删除这张照片吗？");
        confirmDialog.setNegativeButton("取消", null);
        // Deleting runs first, then the dialog is dismissed.
        confirmDialog.setPositiveButton("删除", v -> {
            deleteImg();
            confirmDialog.dismiss();
        });
    }

    private void deleteImg() {
        Photo photo = getCurrentPagePhoto();
        if (photo == null) {
            return;
        }
        showProgressDialog();
        RequestParams entity = new RequestParams();
        entity.setPost(true);
        // POST form carrying the login user and the photo id; the task id includes the photo id,
        // so each photo gets its own task id.
        entity.addBodyParameter("userId", DaowayApplication.getLoginUserId());
        entity.addBodyParameter("id", photo.getId());

        String mUrl = DaowayApplication.BASE_URL + "/daoway/rest/technician/"
                + techId + "/" + "delete_tech_img";

        DownloadTask downloadTask = new DownloadTask();
        downloadTask.mUrl = mUrl;
        downloadTask.requestParams = entity;
        downloadTask.mTag = "deleteImg";
        downloadTask.mId = downloadTask.mTag + photo.getId();
        downloadTask.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(downloadTask, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                cancelProgressDialog();

                MyToast.showToast(TechPhotoBigImageActivity.this, "删除成功");
                // Tells the caller something changed; finishing is posted 1000 ms later rather
                // than done at once, while the toast is showing.
                setResult(RESULT_OK);
                new Handler(Looper.getMainLooper())
                        .postDelayed(TechPhotoBigImageActivity.this::finish, 1000);
            }

            @Override
            public void onFail(String reason, int responseCode, boolean isNetError) {
                cancelProgressDialog();

                MyToast.showToast(TechPhotoBigImageActivity.this, reason, isNetError);
            }
        });
    }

    private void requestUpdateWorkPhoto() {
        Photo selectItem = getCurrentPagePhoto();
        if (selectItem == null) {
            return;
        }
        RequestParams entity = new RequestParams();
        entity.setPost(true);
        entity.addBodyParameter("userId", DaowayApplication.getLoginUserId());
        entity.addBodyParameter("id", selectItem.getId());

        showProgressDialog();
        String mUrl = DaowayApplication.BASE_URL + "/daoway/rest/technician/"
                + techId + "/" + "update_work_photo";

        DownloadTask downloadTask = new DownloadTask();
        downloadTask.mUrl = mUrl;
        downloadTask.requestParams = entity;
        downloadTask.mTag = "requestUpdateWorkPhoto";
        // Unlike the delete task, this task id is the fixed tag, with no photo id added.
        downloadTask.mId = downloadTask.mTag;
        downloadTask.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(downloadTask, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                cancelProgressDialog();

                MyToast.showToast(TechPhotoBigImageActivity.this, "设置成功");
                Intent intent = new Intent();
                // Returns the photo's img value to the caller together with RESULT_OK.
                intent.putExtra("img", selectItem.getImg());
                setResult(RESULT_OK, intent);
                new Handler(Looper.getMainLooper())
                        .postDelayed(TechPhotoBigImageActivity.this::finish, 1000);
                if (imageAdapter != null) {
                    imageAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(String reason, int responseCode, boolean isNetError) {
                cancelProgressDialog();
                MyToast.showToast(TechPhotoBigImageActivity.this, reason, isNetError);
            }
        });
    }

    /**
     * Sends the cropped image as multipart form data to the tech photo upload endpoint and reports
     * progress in the percent dialog.
     */
    private void requestPicUpload(Uri imgUri) {
        Photo photo = getCurrentPagePhoto();
        RequestParams entity = new RequestParams();
        entity.setContentType("multipart/form-data");
        entity.setPost(true);
        entity.addBodyParameter("dwid", techId);

        String photoType = photo.getPhotoType();
        // otherRealPhoto is uploaded under the type "realPhoto"; other non-empty types are sent
        // unchanged, and an empty type sends no type field.
        if (!TextUtils.isEmpty(photoType)) {
            if (TextUtils.equals(photoType, "otherRealPhoto")) {
                entity.addBodyParameter("type", "realPhoto");
            } else {
                entity.addBodyParameter("type", photoType);
            }
        }
        entity.addBodyParameter("file", imgUri);
        String id = photo.getId();
        // The id goes along only when it is present and not the literal text "null", so an upload
        // without an id is sent with no id field.
        if (!TextUtils.isEmpty(id) && !"null".equals(id)) {
            entity.addBodyParameter("id", id);
        }
        entity.addBodyParameter("userId", DaowayApplication.getLoginUserId());

        showUploadProgressPercentDialog();
        String mUrl = DaowayApplication.BASE_URL + "/daoway/rest/technician/"
                + techId + "/upload_tech_photo";

        DownloadTask downloadTask = new DownloadTask();
        downloadTask.mUrl = mUrl;
        downloadTask.isDisableCaches = true;
        downloadTask.requestParams = entity;
        downloadTask.mTag = "requestPicUpload";
        downloadTask.mId = downloadTask.mTag;
        downloadTask.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(downloadTask, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                MyToast.showToast(TechPhotoBigImageActivity.this, "修改成功");
                setResult(RESULT_OK);
                new Handler(Looper.getMainLooper())
                        .postDelayed(TechPhotoBigImageActivity.this::finish, 1000);
                cancelUploadProgressPercentDialog();
            }

            @Override
            public void onFail(String reason, int responseCode, boolean isNetError) {
                MyToast.showToast(TechPhotoBigImageActivity.this, reason, isNetError);
                cancelUploadProgressPercentDialog();
            }

            @Override
            public void onDownloadRefresh(DownloadTask downloadTask, int percent) {
                super.onDownloadRefresh(downloadTask, percent);
                // Forwards the upload percentage to the progress dialog.
                setUploadProgressPercent(percent);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each request code matches the permission request made for that action: 106 for the
        // camera, 105 for the album, 99 for saving.
        if (requestCode == 106) {//拍照
            boolean allPermissionsGranted = hasAllPermissionsGranted(grantResults);
            if (allPermissionsGranted) {
                ImageGetter.takeImage(this);
            } else {
                showMissingPermissionDialog("您未开启相机或存储权限", "点击“去开启” -> 权限 -> 允许使用相机和存储即可拍照");
            }
        } else if (requestCode == 105) {//打开相册
            boolean allPermissionsGranted = hasAllPermissionsGranted(grantResults);
            if (allPermissionsGranted) {
                ImageGetter.getImageFromAlbums(this);
            } else {
                showMissingPermissionDialog("您未开启存储权限", "点击“去开启” -> 权限 -> 开启存储即可选择");
            }
        } else if (requestCode == 99) {  //保存图片
            boolean allPermissionsGranted = hasAllPermissionsGranted(grantResults);
            if (allPermissionsGranted) {
                save2StorageCard();
            } else {
                showMissingPermissionDialog("您未开启存储权限", "点击“去开启” -> 权限 -> 开启存储即可保存图片");
            }
        }
    }

    /**
     * Opens the crop screen on the picked image; ID-card front photos get a fixed 750 x 473 output
     * and the same aspect ratio, and other types keep the crop screen's own defaults.
     */
    private void openCropActivity(Uri source) {
        Intent intent = new Intent(this, MyUCropActivity.class);
        intent.setData(source);

        Photo photo = getCurrentPagePhoto();
        if (photo != null) {
            if (TextUtils.equals(photo.getPhotoType(), "cardPhoto")) {
                intent.putExtra("outputX", 750);
                intent.putExtra("outputY", 473);
                intent.putExtra("aspectX", 750f);
                intent.putExtra("aspectY", 473f);
            }
        }
        startActivityForResult(intent, UCrop.REQUEST_CROP);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Second step of retaking: the cropped result is uploaded by photo type, and types other
        // than these three get no upload here.
        if (requestCode == UCrop.REQUEST_CROP) {
            if (resultCode == RESULT_OK) {
                Uri resultUri = UCrop.getOutput(intent);
                if (resultUri != null) {
                    Photo photo = getCurrentPagePhoto();
                    if (photo == null) {
                        return;
                    }
                    if (TextUtils.equals(photo.getPhotoType(), "cardPhoto")) {
                        uploadImageIdcard(resultUri);
                    } else if (TextUtils.equals(photo.getPhotoType(), "realPhoto")) {
                        uploadImageRealPhoto(resultUri);
                    } else if (TextUtils.equals(photo.getPhotoType(), "otherRealPhoto")) {
                        requestPicUpload(resultUri);
                    }
                }
            } else if (resultCode == UCrop.RESULT_ERROR) {
                MyToast.showToast(this, "剪裁失败");
            } else {
                MyToast.showToast(this, "取消剪裁");
            }
        } else if (requestCode == ImageGetter.REQUEST_IMAGE) {
            if (intent != null) {
                // 获取用户选择图片的Uri
                Uri imgUri = intent.getData();
                if (imgUri != null) {
                    openCropActivity(imgUri);
                }
            }
        }
    }

    private void uploadImageIdcard(Uri imgUri) {
        // Only local URIs are uploaded; a null URI or an http path does nothing.
        if (imgUri != null && !Util.checkIsHttpPath(imgUri.toString())) {
            showUploadProgressPercentDialog();

            RequestParams entity = new RequestParams();
            entity.setContentType("multipart/form-data");
            entity.setPost(true);
            entity.addBodyParameter("file", imgUri);
            entity.addBodyParameter("type", "face");

            // Front-side ID upload, sent with type "face" to the tech's upload_idcard endpoint.
            String url = DaowayApplication.BASE_URL + "/daoway/rest/technician/" + techId + "/upload_idcard";
            DownloadTask downloadTask = new DownloadTask();
            downloadTask.mUrl = url;
            downloadTask.isDisableCaches = true;
            downloadTask.mTag = "uploadImageIdcard";
            downloadTask.mId = downloadTask.mTag + imgUri;
            downloadTask.requestParams = entity;
            downloadTask.cookieStatus = 2;
            DownloadCenter.getInstance(this).start(downloadTask, new MyDownloadListener() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    JSONObject data = jsonObject.optJSONObject("data");
                    if (data != null) {
                        // Takes the image URL from data.imgUrl and falls back to data.url; an
                        // empty value or the text "null" in any letter case ends as an empty
                        // string.
                        String imgUrl = data.optString("imgUrl");
                        if (TextUtils.isEmpty(imgUrl) || "null".equalsIgnoreCase(imgUrl)) {
                            imgUrl = data.optString("url");
                        }
                        if (TextUtils.isEmpty(imgUrl) || "null".equalsIgnoreCase(imgUrl)) {
                            imgUrl = "";
                        }
                        String name = data.optString("name");
                        if (!TextUtils.isEmpty(name)) {
                            if ("null".equalsIgnoreCase(name)) {
                                name = "";
                            }
                        }
                        String idcard = data.optString("idcard");
                        if (!TextUtils.isEmpty(idcard)) {
                            if ("null".equalsIgnoreCase(idcard)) {
                                idcard = "";
                            }
                        }
                        // Runs only when the response has a data object; the progress dialog is
                        // closed in either case.
                        refreshImageView(imgUrl);
                    }
                    cancelUploadProgressPercentDialog();
                }

                @Override
                public void onFail(String reason, int responseCode, boolean isNetError) {
                    MyToast.showToast(TechPhotoBigImageActivity.this, reason, isNetError);
                    cancelUploadProgressPercentDialog();
                }

                @Override
                public void onDownloadRefresh(DownloadTask downloadTask, int percent) {
                    super.onDownloadRefresh(downloadTask, percent);
                    setUploadProgressPercent(percent);
                }
            });
        }
    }

    private void uploadImageRealPhoto(Uri imgUri) {
        if (imgUri != null && !Util.checkIsHttpPath(imgUri.toString())) {
            showUploadProgressPercentDialog();

            RequestParams entity = new RequestParams();
            entity.setContentType("multipart/form-data");
            entity.setPost(true);
            entity.addBodyParameter("type", "realPhoto");
            entity.addBodyParameter("file", imgUri);

            // Here the tech id is the last URL segment instead of sitting in the middle.
            String url = DaowayApplication.BASE_URL + "/daoway/rest/technician/upload/by_tech/" + techId;
            DownloadTask downloadTask = new DownloadTask();
            downloadTask.mUrl = url;
            downloadTask.isDisableCaches = true;
            downloadTask.mTag = "uploadImageRealPhoto";
            downloadTask.mId = downloadTask.mTag + imgUri;
            downloadTask.requestParams = entity;
            downloadTask.cookieStatus = 2;
            DownloadCenter.getInstance(this).start(downloadTask, new MyDownloadListener() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    // data holds the new URL as a plain string; empty or "null" becomes an empty
                    // string before the page is refreshed.
                    String url = jsonObject.optString("data");
                    try {
                        MyToast.showToast(TechPhotoBigImageActivity.this, "修改成功");
                        if (TextUtils.isEmpty(url) || "null".equalsIgnoreCase(url)) {
                            url = "";
                        }
                        refreshImageView(url);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    cancelUploadProgressPercentDialog();
                }

                @Override
                public void onFail(String reason, int responseCode, boolean isNetError) {
                    MyToast.showToast(TechPhotoBigImageActivity.this, reason, isNetError);
                    cancelUploadProgressPercentDialog();
                }

                @Override
                public void onDownloadRefresh(DownloadTask downloadTask, int percent) {
                    super.onDownloadRefresh(downloadTask, percent);
                    setUploadProgressPercent(percent);
                }
            });
        }
    }

    /**
     * Stores the new URL on the current Photo and rebuilds the pages (see getItemPosition), then
     * finishes one second later with RESULT_OK already set.
     */
    private void refreshImageView(String url) {
        setResult(RESULT_OK);
        Photo photo = getCurrentPagePhoto();
        if (photo != null) {
            photo.setUrl(url);
        }
        // Called without a null check, so imageAdapter must already exist, as it does once
        // onCreate has finished.
        imageAdapter.notifyDataSetChanged();
        new Handler(Looper.getMainLooper()).postDelayed(() -> TechPhotoBigImageActivity.this.finish(), 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases any player still held when the activity is destroyed, as onStop does.
        Jzvd.releaseAllVideos();
    }
}
