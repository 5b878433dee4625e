/*
 * Shows a list of ShareData images full screen in a swipeable pager, starting at the "position"
 * extra, with a "current/total" counter. imageIndex holds the page on screen; the page listener
 * updates it, and delete, share and save all act on that entry. In edit mode a delete button
 * removes the current image and returns the remaining list as the "images" result; the adapter's
 * getItemPosition then discards pages whose index has shifted. If long-press is allowed, it offers
 * sharing or saving to the gallery. Before Android 10, saving first needs the storage permission.
 */
package com.android.activity;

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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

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

@SuppressWarnings("deprecation")
public class TouchImageActivity extends MyBaseActivity {

    private MyViewPager viewPager;
    private TextView pageText;
    /**
     * Zero-based index of the image on screen; the page listener and the delete handler keep it
     * current.
     */
    private int imageIndex;
    private ImageAdapter imageAdapter;

    private ArrayList<ShareData> images;

    private Button btnDelete;
    //是否可编辑，图片是否可以删除
    private boolean isEdited;
    //是否可以支持长按保存图片
    private boolean isAllowLongClick;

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
        // Long-press saving defaults to on and editing defaults to off when the extras are
        // missing.
        isAllowLongClick = getIntent().getBooleanExtra("isAllowLongClick", true);

        images = (ArrayList<ShareData>) getIntent().getSerializableExtra("imageData");
        int index = getIntent().getIntExtra("position", 0);

        imageIndex = index;

        btnDelete.setVisibility(isEdited ? View.VISIBLE : View.GONE);

        imageAdapter = new ImageAdapter();
        viewPager.setAdapter(imageAdapter);
        viewPager.setCurrentItem(imageIndex);

        // The counter is one-based; starting at position 2 of 5 shows "3/5".
        pageText.setText((index + 1) + "/" + images.size());
        viewPager.addOnPageChangeListener(new MyPageChangeListener());
    }

    private void showDeletePicDialog() {

        setTheme(R.style.ActionSheetStyleiOS7);

        ActionSheet.Builder builder = ActionSheet.createBuilder(this, getSupportFragmentManager());
        builder.setCancelButtonTitle("取消");
        builder.setOtherButtonTitles("删除图片");
        builder.setCancelableOnTouchOutside(true).setListener(new ActionSheet.ActionSheetListener() {

            @Override
            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
            }

            @Override
            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                // The result intent is set after every deletion, so the caller always receives the
                // latest remaining list, even after several deletions.
                images.remove(imageIndex);

                Intent intent = new Intent();
                intent.putExtra("images", images);
                setResult(RESULT_OK, intent);

                if (images.size() == 0) {
                    finish();
                } else {
                    // Makes the pager ask getItemPosition about each live page, so pages whose
                    // image moved are rebuilt.
                    imageAdapter.notifyDataSetChanged();
                    // Steps back one page after a deletion, staying at 0 at the start; deleting
                    // index 3 of 5 leaves 4 images, moves to index 2 and shows "3/4".
                    int current = imageIndex > 0 ? imageIndex - 1 : 0;
                    viewPager.setCurrentItem(current);
                    pageText.setText((current + 1) + "/" + images.size());
                }
            }
        });
        builder.show();
    }

    private void showSavePicDialog() {

        setTheme(R.style.ActionSheetStyleiOS7);

        ActionSheet.Builder builder = ActionSheet.createBuilder(this, getSupportFragmentManager());
        builder.setCancelButtonTitle("取消");
        builder.setOtherButtonTitles("分享给好友", "保存图片到相册");
        builder.setCancelableOnTouchOutside(true).setListener(new ActionSheet.ActionSheetListener() {

            @Override
            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
            }

            @Override
            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                // Button 0 shares; any other button saves.
                if (index == 0) {
                    toShare();
                } else {
                    // From Android 10 the save goes ahead without asking for
                    // WRITE_EXTERNAL_STORAGE.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        save2StorageCard();
                        return;
                    }

                    String[] permissionItems = {
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    };
                    PermissionsChecker mPermissionsChecker = new PermissionsChecker(TouchImageActivity.this);
                    boolean lacksPermission = mPermissionsChecker.lacksPermissions(permissionItems);
                    if (lacksPermission) {
                        // Shows an explanation window and requests the permission with code 104.
                        // onRequestPermissionsResult saves once it is granted.
                        showPermissionFloatWindow("请允许到位商家版使用“存储”权限",
                                "允许将图片存入您的相册，才能保存技师工装照片到您的相册哦～");
                        //存储权限请求码
                        requestPermissions(permissionItems, 104);
                    } else {
                        save2StorageCard();
                    }
                }
            }
        });
        builder.show();
    }


    public void toShare() {
        // Does nothing if there are no images or the index is out of range.
        if (images == null || images.size() <= imageIndex) {
            return;
        }
        ShareData shareData = images.get(imageIndex);
        // Type "1" shares a link card built from icon, title, content and URL. Type "0" shares the
        // image itself. Any other type does nothing.
        if (TextUtils.equals("1", shareData.getType())) {
            UMImage image = new UMImage(TouchImageActivity.this, shareData.getIconUrl());
            new ShareManager().openShareView(this, shareData.getTitle(), shareData.getContent(), image, shareData.getUrl());
        } else if (TextUtils.equals("0", shareData.getType())) {
            //图片
            final String imageUrl = shareData.getImgUrl();
            // Web images are first loaded to a local file; a failed load does nothing. Any other
            // path is used directly as a file.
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
                toShareFile(new File(imageUrl), imageUrl);
            }
        }
    }


    private void toShareFile(File file, String imageUrl) {
        // Two-pass decode: the first pass reads only the bounds, the sample size comes from them
        // and the 240 and 380 targets, and the second pass decodes the reduced bitmap. That bitmap
        // is compressed with 60 to make the thumbnail.
        String imagePath = file.getAbsolutePath();
        //获取原始图片压缩后
        int ImageSize = 240;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        options.inSampleSize = ImageGetter.calculateInSampleSize(options, ImageSize, 380);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
        //缩略图
        Bitmap bitmapThumb = BitmapUtil.compressImage(bitmap, 60);

        // The shared image still uses the full URL; only the thumbnail comes from the reduced
        // bitmap.
        UMImage image = new UMImage(TouchImageActivity.this, imageUrl);
        image.setThumb(new UMImage(TouchImageActivity.this, bitmapThumb));
        new ShareManager().openShareView(this, "到位商家版", null, image, null);
    }

    public void save2StorageCard() {
        // Same range guard as toShare. Exceptions from saving are printed and swallowed, so a
        // failed save gives no feedback.
        if (images == null || images.size() <= imageIndex) {
            return;
        }
        try {
            ShareData shareData = images.get(imageIndex);
            saveImage2DCIM(shareData.getImgUrl());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void myOnClick(View v) {
        int id = v.getId();
        if (id == R.id.see_big_pic_back) {//返回
            finish();
        } else if (id == R.id.see_big_pic_delete) {//删除
            showDeletePicDialog();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permission, int[] grantResult) {
        super.onRequestPermissionsResult(requestCode, permission, grantResult);
        if (requestCode == 104) {
            //存储权限
            if (grantResult.length > 0 && grantResult[0] == PackageManager.PERMISSION_GRANTED) {
                save2StorageCard();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result on to the share SDK so its share flows can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private class MyPageChangeListener implements ViewPager.OnPageChangeListener {
        public void onPageScrollStateChanged(int state) {
        }

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int index) {
            // Keeps the index used by delete, share and save in step with the visible page.
            imageIndex = index;
            pageText.setText((index + 1) + "/" + images.size());
        }
    }

    public class ImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // A missing list produces an empty pager.
            if (images == null) {
                return 0;
            }
            return images.size();
        }


        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // Only edit mode checks this. Each page is looked up by its stored URL in the current
            // list, and a mismatch with its stored position returns POSITION_NONE so the page is
            // rebuilt. For example, after deleting b from [a, b, c], c's page (stored at 2, now
            // found at 1) is rebuilt, b's page (not found, -1) is removed and a's page stays.
            if (isEdited) {
                if (object instanceof MyPhotoView && images != null) {
                    try {
                        MyPhotoView photo = (MyPhotoView) object;
                        String path = photo.getUrl();
                        int position = photo.getPosition();
                        int index = -1;
                        for (int i = 0; i < images.size(); i++) {
                            // Matches by URL, so when URLs repeat the first match wins.
                            if (TextUtils.equals(path, images.get(i).getImgUrl())) {
                                index = i;
                                break;
                            }
                        }
                        if (index != position) {
                            return POSITION_NONE;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Pages in view mode, and pages whose index still matches, fall through to the default
            // result.
            return super.getItemPosition(object);
        }

        @Override
        public View instantiateItem(ViewGroup view, final int position) {
            String url = images.get(position).getImgUrl();
            final MyPhotoView imageView = new MyPhotoView(view.getContext());
            // A tap on the photo closes the viewer.
            imageView.setOnPhotoTapListener((view1, x, y) -> finish());
            if (url != null) {
                if (url.startsWith("http")) {
                    showImage(url, imageView);
                } else {
                    showImage("file://" + url, imageView);
                }
                imageView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (isAllowLongClick)
                            showSavePicDialog();
                        // Returns true even when saving is disabled, so the long-press is always
                        // consumed.
                        return true;
                    }
                });
            }
            // The URL and position are stored on the view for getItemPosition to compare later.
            imageView.setUrl(url);
            imageView.setPosition(position);
            view.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        private void showImage(String url, ImageView imageView) {
            MyImageLoader.getInstance().loadImageE(getContext(), url, R.mipmap.default_image, imageView);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the view returned by instantiateItem.
            container.removeView((View) object);
        }
    }

}
