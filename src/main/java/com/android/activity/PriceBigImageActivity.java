/*
 * Shows a list of images passed in the launching Intent as full-screen swipeable pages, with a
 * "position/total" title. currIndex is the shared state: it starts from the intent, the pager
 * listener updates it, and the save and delete actions read it to pick the current image. The more
 * button opens an action sheet. Save checks storage permission first on older Android versions and
 * otherwise saves directly. Delete asks for confirmation and calls a server endpoint; on success
 * it removes the image locally, sets RESULT_OK, and either refreshes the pager or finishes once
 * the list is empty.
 */
package com.android.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.activity.dialog.MyConfirmDialog;
import com.android.application.DaowayApplication;
import com.android.bean.Img;
import com.android.control.ImageGetter;
import com.android.control.MyImageLoader;
import com.android.control.tool.PermissionsChecker;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.ActionSheet;
import com.android.view.MyToast;
import com.android.view.simpletouchimageview.MyPhotoView;
import com.android.view.simpletouchimageview.MyViewPager;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Fixed to portrait; the image list and current index come from the extras "extra_imgs" and
 * "curr_index".
 */
public class PriceBigImageActivity extends MyBaseActivity {

    private ArrayList<Img> mImgs;
    private int currIndex;
    private TextView pageText;

    private View btnMore;
    private ImageAdapter imageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the value is already in place when the base onCreate
        // runs.
        isModifyStutusbar = false;//设置不修改标题颜色，状态栏颜色
        super.onCreate(savedInstanceState);

        setStatusbarStatus(false, R.color.view_price_big_bg, false, R.color.view_price_big_bg);

        //禁止横屏
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.activity_price_big_image);

        // Null when the extra is missing; the adapter then reports zero pages and the title is not
        // set below.
        mImgs = (ArrayList<Img>) getIntent().getSerializableExtra("extra_imgs");

        // Zero-based; defaults to the first image when the extra is absent.
        currIndex = getIntent().getIntExtra("curr_index", 0);

        findViewById(R.id.photo_big_pic_btn_back).setOnClickListener(this);
        btnMore = findViewById(R.id.photo_big_pic_btn_modify);
        btnMore.setOnClickListener(this);

        MyViewPager pager = (MyViewPager) findViewById(R.id.photo_big_pic_viewpager);
        pageText = (TextView) findViewById(R.id.photo_big_pic_title);

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currIndex = position;
                // Position is zero-based, so position 2 in a list of 5 shows "3/5".
                pageText.setText(String.format(Locale.CHINA, "%d/%d", position + 1, mImgs.size()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The adapter must be attached before setCurrentItem, otherwise there are no pages to jump
        // to.
        pager.setAdapter(imageAdapter = new ImageAdapter());
        pager.setCurrentItem(currIndex);
        if (mImgs != null && !mImgs.isEmpty()) {
            pageText.setText(String.format(Locale.CHINA, "%d/%d", currIndex + 1, mImgs.size()));
        }
    }

    /**
     * Returns null when mImgs is null or currIndex is outside the list, since both exceptions are
     * caught. Every caller treats null as "nothing to act on".
     */
    private Img getCurrentPagePhoto() {
        try {
            return mImgs.get(currIndex);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void myOnClick(View v) {
        int id = v.getId();
        if (id == R.id.photo_big_pic_btn_back) {
            finish();

        } else if (id == R.id.photo_big_pic_btn_modify) {
            showSelectDialog();
        }
    }

    public void showSelectDialog() {

        Img currentPagePhoto = getCurrentPagePhoto();
        if (currentPagePhoto == null) {
            return;
        }
        // The action sheet style is applied to the activity theme before the builder is created.
        setTheme(R.style.ActionSheetStyleiOS7);
        ActionSheet.Builder builder = ActionSheet.createBuilder(this,
                getSupportFragmentManager());
        builder.setCancelButtonTitle("取消");

        builder.setOtherButtonTitles("保存到本地", "删除");

        // ARGB colours, given in the same order as the other button titles: save, then delete.
        builder.setOtherButtonColors(0xff1e82ff, 0xffec232c);

        builder.setCancelableOnTouchOutside(true).setListener(new ActionSheet.ActionSheetListener() {
            @Override
            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                // Ignores a tap that follows too quickly after the previous one.
                if (Util.isFastDoubleClick()) {
                    return;
                }

                // Buttons are matched by title text, so these strings must stay identical to those
                // passed to setOtherButtonTitles.
                String text = actionSheet.getOtherButtonTitles()[index];
                if (TextUtils.equals(text, "保存到本地")) {
                    // From Android Q on, no storage permission is requested before saving.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        save2StorageCard();
                    } else {
                        String[] permission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

                        if (new PermissionsChecker(PriceBigImageActivity.this).lacksPermissions(permission)) {//检查SD卡权限
                            showPermissionFloatWindow("请允许到位商家版使用“存储”权限", "允许将图片存入您的相册，才能保存技师工装照片到您的相册哦～");
                            // Request code 99 is handled in onRequestPermissionsResult, which
                            // retries save2StorageCard once the permissions are granted.
                            requestPermissions(permission, 99);
                        } else {
                            save2StorageCard();
                        }
                    }
                } else if (TextUtils.equals(text, "删除")) {
                    showDeleteDialog();


                }
            }

            @Override
            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
            }
        });
        builder.show();
    }

    public void save2StorageCard() {
        Img currentPagePhoto = getCurrentPagePhoto();
        if (currentPagePhoto == null) {
            return;
        }
        String imgStr = currentPagePhoto.getUrl();
        // The image URL, not a local file, is what gets handed to the save routine.
        saveImage2DCIM(imgStr);
    }

    private void showDeleteDialog() {
        MyConfirmDialog dialog = new MyConfirmDialog(PriceBigImageActivity.this);
        dialog.setTitle("要删除这张图片吗？");
        dialog.setNegativeButton("取消", null);
        // Deletion starts first; the dialog is dismissed right away, without waiting for the
        // server reply.
        dialog.setPositiveButton("删除", v -> {
            deleteImg();
            dialog.dismiss();
        });
    }

    private void deleteImg() {
        Img img = getCurrentPagePhoto();
        if (img == null) {
            return;
        }

        showProgressDialog();

        // The server identifies the image only by its id in the query string.
        String url = DaowayApplication.BASE_URL + "/daoway/rest/servicePrice/imgs/delete?id=" + img.getId();
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.mTag = "deleteImg";
        // Task id is the tag plus the image id, for example "deleteImg42" for id 42.
        task.mId = task.mTag + img.getId();
        task.cookieStatus = 2;

        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject data) {
                cancelProgressDialog();
                MyToast.showToast(PriceBigImageActivity.this, "删除成功");
                // Removes the entry at currIndex, which is the page that was showing when the
                // delete began.
                mImgs.remove(currIndex);
                // Tells the caller that the list changed, even if the user leaves with the back
                // button afterwards.
                setResult(RESULT_OK);
                if (mImgs.isEmpty()) {
                    // With nothing left to show, the viewer closes after one second instead of
                    // showing an empty pager.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> finish(), 1000);
                    return;
                }
                // Because getItemPosition returns POSITION_NONE, this rebuilds every page from the
                // shortened list.
                imageAdapter.notifyDataSetChanged();
                // Example: deleting page 2 of 4 leaves currIndex 1, so the title reads "2/3".
                pageText.setText(String.format(Locale.CHINA, "%d/%d", currIndex + 1, mImgs.size()));
            }

            @Override
            public void onFail(String msg, int code, boolean isNetWrong) {
                cancelProgressDialog();
                MyToast.showToast(PriceBigImageActivity.this, msg, isNetWrong);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Routes by request code: 106 takes a photo, 105 picks from the albums, 99 retries saving.
        // A denial shows a dialog explaining how to enable the permission.
        if (requestCode == 106) {
            if (hasAllPermissionsGranted(grantResults)) {
                ImageGetter.takeImage(PriceBigImageActivity.this);
            } else {
                showMissingPermissionDialog("您未开启相机或存储权限", "点击“去开启” -> 权限 -> 允许使用相机和存储即可拍照");
            }
        } else if (requestCode == 105) {
            if (hasAllPermissionsGranted(grantResults)) {
                ImageGetter.getImageFromAlbums(PriceBigImageActivity.this);
            } else {
                showMissingPermissionDialog("您未开启存储权限", "点击“去开启” -> 权限 -> 开启存储即可选择");
            }

        } else if (requestCode == 99) {
            if (hasAllPermissionsGranted(grantResults)) {
                save2StorageCard();
            } else {
                showMissingPermissionDialog("您未开启存储权限", "点击“去开启” -> 权限 -> 开启存储即可保存图片");

            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Creates one page view per image on demand and removes it when the pager discards it.
     */
    public class ImageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mImgs == null ? 0 : mImgs.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // Each page gets a new view, and the pager keeps that view as the page's key object.
            MyPhotoView imageView = new MyPhotoView(container.getContext());
            try {
                Img img = mImgs.get(position);
                if (img != null) {
                    String url = img.getUrl();
                    MyImageLoader.getInstance().loadImageE(getContext(), url, R.mipmap.img_pic_default, imageView);
                    // Tapping the photo closes the viewer, just as the back button does.
                    imageView.setOnPhotoTapListener((view, x, y) -> finish());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public int getItemPosition(Object object) {
            // Marks every page as stale, so notifyDataSetChanged recreates them all after a
            // deletion instead of keeping old views.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The key object is the view returned by instantiateItem, so it can be removed
            // directly.
            container.removeView((View) object);
        }
    }


}
