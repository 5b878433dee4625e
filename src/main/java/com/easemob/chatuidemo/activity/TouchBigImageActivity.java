/*
 * Shows a swipeable full-screen gallery of the ShareData images passed in through the intent,
 * starting at the given position, with an "n/total" counter that the page listener keeps in step.
 * imageIndex is the shared cursor: the page listener writes it, and the delete, share and save
 * actions read it. In edit mode, deleting removes the current entry, returns the remaining list as
 * the activity result and lets the adapter rebuild pages that have shifted. A long press offers
 * sharing through ShareManager or saving to the gallery. Below Android 10 it asks for storage
 * permission before saving.
 */
package com.easemob.chatuidemo.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.activity.MyBaseActivity;
import com.android.bean.ShareData;
import com.android.control.ImageGetter;
import com.android.control.MyImageLoader;
import com.android.control.manager.ShareManager;
import com.android.control.tool.BitmapUtil;
import com.android.control.tool.PermissionsChecker;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.ActionSheet;
import com.android.view.simpletouchimageview.MyPhotoView;
import com.android.view.simpletouchimageview.MyViewPager;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.util.ArrayList;

public class TouchBigImageActivity extends MyBaseActivity {

    private MyViewPager viewPager;
    private ImageAdapter imageAdapter;
    private TextView pageText;
    private Button btnDelete;
    private ArrayList<ShareData> images;
    /**
     * Index of the page on screen; seeded from the start position, updated by onPageSelected, read
     * by delete, share and save.
     */
    private int imageIndex;
    /**
     * When true the delete button is shown and getItemPosition checks each live page for a shifted
     * position.
     */
    private boolean isEdited;
    /**
     * Gates the long-press menu; defaults to true when the extra is absent.
     */
    private boolean isAllowLongClick;

    /****************************************************************************
     * 接口
     ****************************************************************************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isModifyStutusbar = false;
        super.onCreate(savedInstanceState);
        setStatusbarStatus(false, R.color.view_photo_big_bg, false, R.color.view_photo_big_bg);
        setContentView(R.layout.activity_see_big_pic);

        viewPager = (MyViewPager) findViewById(R.id.see_big_pic_viewpager);
        pageText = (TextView) findViewById(R.id.see_big_pic_text);
        btnDelete = (Button) findViewById(R.id.see_big_pic_delete);

        isEdited = getIntent().getBooleanExtra("isEdited", false);
        isAllowLongClick = getIntent().getBooleanExtra("isAllowLongClick", true);
        images = (ArrayList<ShareData>) getIntent().getSerializableExtra("imageData");
        int position = getIntent().getIntExtra("position", 0);// 当前的位置
        this.imageIndex = position;
        btnDelete.setVisibility(isEdited ? View.VISIBLE : View.GONE);

        imageAdapter = new ImageAdapter();
        viewPager.setAdapter(imageAdapter);
        viewPager.setCurrentItem(position);
        // The counter is one-based: position 0 of 4 images shows "1/4".
        pageText.setText((position + 1) + "/" + images.size());

        viewPager.addOnPageChangeListener(new MyPageChangeListener());
    }

    /****************************************************************************
     * 工具
     ****************************************************************************/

    /**
     * 是否删除当前图片
     */
    private void showDeletePicDialog() {
        setTheme(R.style.ActionSheetStyleiOS7);
        ActionSheet.Builder actionSheet = ActionSheet.createBuilder(this, getSupportFragmentManager());
        actionSheet.setCancelButtonTitle("取消");
        actionSheet.setOtherButtonTitles("删除图片");
        actionSheet.setCancelableOnTouchOutside(true).setListener(new ActionSheet.ActionSheetListener() {
            @Override
            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
            }

            @Override
            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                // The shortened list is set as the result at once, so the caller receives it
                // however this screen is later closed.
                images.remove(imageIndex);
                Intent intent = new Intent();
                intent.putExtra("images", images);
                setResult(RESULT_OK, intent);
                // With no images left the screen closes.
                if (images.size() == 0) {
                    TouchBigImageActivity.this.finish();
                } else {
                    // notifyDataSetChanged makes the pager call getItemPosition for each live
                    // page, which is how the pages after the deleted one get rebuilt.
                    imageAdapter.notifyDataSetChanged();
                    // Steps back one page, staying at 0 when the first image was deleted. Deleting
                    // index 2 of 3 selects index 1 and shows "2/2". Deleting index 0 of 3 stays at
                    // 0 and shows "1/2".
                    int currentIndex = imageIndex > 0 ? imageIndex - 1 : 0;
                    viewPager.setCurrentItem(currentIndex);
                    pageText.setText((currentIndex + 1) + "/" + images.size());
                }
            }
        });
        actionSheet.show();
    }

    /**
     * 是否保存当前图片
     */
    private void showSavePicDialog() {
        setTheme(R.style.ActionSheetStyleiOS7);
        ActionSheet.Builder actionSheet = ActionSheet.createBuilder(this, getSupportFragmentManager());
        actionSheet.setCancelButtonTitle("取消");
        actionSheet.setOtherButtonTitles("分享给好友", "保存图片到相册");
        actionSheet.setCancelableOnTouchOutside(true).setListener(new ActionSheet.ActionSheetListener() {
            @Override
            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
            }

            @Override
            public void onOtherButtonClick(ActionSheet actionSheet, int index) {// 0：分享；1：保存
                // Button index 0 shares, 1 saves.
                if (index == 0) {
                    toShare();
                } else {
                    // From Android 10 on, the save runs without asking for WRITE_EXTERNAL_STORAGE.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        save2StorageCard();
                    } else {
                        String[] perStr = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        PermissionsChecker mPermissionsChecker = new PermissionsChecker(TouchBigImageActivity.this);
                        // If the permission is missing, an explanation window is shown and the
                        // request goes out with code 104. The save then continues in
                        // onRequestPermissionsResult.
                        if (mPermissionsChecker.lacksPermissions(perStr)) {
                            showPermissionFloatWindow("请允许到位商家版使用“存储”权限", "允许将图片存入您的相册，才能保存技师工装照片到您的相册哦～");
                            requestPermissions(perStr, 104);
                        } else {
                            save2StorageCard();
                        }
                    }
                }
            }
        });
        actionSheet.show();
    }

    public void toShare() {
        // Does nothing when the list is missing or imageIndex is past its end. Type "1" shares a
        // link card built from title, content, icon and URL. Type "0" shares the image itself. Any
        // other type does nothing.
        if(images != null && images.size() > imageIndex) {
            final ShareData shareData = images.get(imageIndex);
            if(TextUtils.equals("1", shareData.getType())) {
                UMImage image = new UMImage(this, shareData.getIconUrl());
                new ShareManager().openShareView(this, shareData.getTitle(), shareData.getContent(), image, shareData.getUrl());
            } else if (TextUtils.equals("0", shareData.getType())) {
                final String imageUrl = shareData.getImgUrl();
                // Remote images are fetched to a local file first, and a failed fetch shares
                // nothing. Any other path is read as a local file.
                if (Util.checkIsHttpPath(imageUrl)) {
                    MyImageLoader.getInstance().loadFile(this, imageUrl, new MyImageLoader.MyTargetFileListener() {
                        @Override
                        public void onResult(File file) {
                            toShareFile(file, imageUrl);
                        }

                        @Override
                        public void onFail() {
                        }
                    });
                } else {
                    File file = new File(imageUrl);
                    toShareFile(file, imageUrl);
                }
            }
        }
    }

    /**
     * Decodes the file in two passes: first only its bounds, so calculateInSampleSize can pick a
     * sample factor with 240 and 380 as the requested size, then the reduced bitmap, which is
     * compressed into the share thumbnail. The shared image itself is built from the original path
     * or URL, not from the file.
     */
    private void toShareFile(File file, String imageUrl) {
        String imagePath = file.getAbsolutePath();
        // 第一次解析将inJustDecodeBounds设置为true，来获取图片大小
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        // 计算inSampleSize值
        options.inSampleSize = ImageGetter.calculateInSampleSize(options, 240, 380);
        // 使用获取到的inSampleSize值再次解析图片
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
        Bitmap bitmapIcon = BitmapUtil.compressImage(bitmap, 60);
        UMImage image = new UMImage(TouchBigImageActivity.this, imageUrl);
        UMImage thumb = new UMImage(TouchBigImageActivity.this, bitmapIcon);// 缩略图
        image.setThumb(thumb);
        // Shared with a fixed title and with no text or link.
        new ShareManager().openShareView(TouchBigImageActivity.this, "到位商家版", null, image, null);
    }

    /**
     * 保存到SD卡
     */
    public void save2StorageCard() {
        // Saves the current image's path through saveImage2DCIM. Any exception is printed and
        // dropped.
        if(images != null && images.size() > imageIndex) {
            try {
                saveImage2DCIM(images.get(imageIndex).getImgUrl());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /****************************************************************************
     * view
     ****************************************************************************/

    @Override
    protected void myOnClick(View v) {
        switch (v.getId()) {
            case R.id.see_big_pic_back:
                finish();
                break;
            case R.id.see_big_pic_delete:
                showDeletePicDialog();
                break;
        }
    }

    /****************************************************************************
     * 回调
     ****************************************************************************/

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 104) {
            // The save runs only if the first result is a grant. A denial, or an empty result from
            // a cancelled request, leaves it undone.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//说明权限获取成功了
                save2StorageCard();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to UMShareAPI so the share flow started here can receive
        // its results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /************************************************************************
     * 类
     ************************************************************************/
    private class MyPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(int position) {
            // Keeps imageIndex and the one-based counter in step with the visible page.
            imageIndex = position;
            pageText.setText((position + 1) + "/" + images.size());
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

    }

    public class ImageAdapter extends PagerAdapter {

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // Each page is a new MyPhotoView, and a tap on it closes the screen.
            final String imagePath = images.get(position).getImgUrl();
            MyPhotoView imageView = new MyPhotoView(container.getContext());
            imageView.setOnPhotoTapListener((view, x, y)->{
                finish();
            });
            // Both branches load the image the same way. Long-press is only attached when a path
            // exists, and it consumes the event even when the menu is disabled.
            if (imagePath != null) {
                if (imagePath.startsWith("http")) {
                    showImage(imagePath, imageView);
                } else {
                    showImage(imagePath, imageView);
                }
                imageView.setOnLongClickListener((v)->{
                    if(isAllowLongClick) {
                        showSavePicDialog();
                    }
                    return true;
                });
            }
            // URL and position are stored on the view so getItemPosition can later tell whether
            // its image has moved.
            imageView.setUrl(imagePath);
            imageView.setPosition(position);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        private void showImage(String url, MyPhotoView imageView) {
            MyImageLoader.getInstance().loadImageE(getContext(), url, R.mipmap.default_image, imageView);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            if (images == null) return 0;
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page object handed to the pager is the view itself.
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Outside edit mode the default result keeps every page in place.
            if (isEdited) {
                if (object instanceof MyPhotoView && images != null) {
                    try {
                        MyPhotoView myPhotoView = (MyPhotoView) object;
                        String url = myPhotoView.getUrl();
                        int position = myPhotoView.getPosition();
                        // Looks up the first entry with this page's URL, and -1 means the image
                        // was deleted. Example: deleting A from [A, B] leaves B's page stored at 1
                        // but found at 0, so it returns POSITION_NONE and the pager rebuilds it at
                        // 0. With duplicate URLs only the first match counts.
                        int newPosition = -1;
                        for (int i = 0; i < images.size(); i++) {
                            if (TextUtils.equals(url, images.get(i).getImgUrl())) {
                                newPosition = i;
                                break;
                            }
                        }
                        // 图片位置变化时让ViewPager重建该页
                        if (newPosition == position) {
                            return super.getItemPosition(object);
                        } else {
                            return POSITION_NONE;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            return super.getItemPosition(object);
        }
    }

}
