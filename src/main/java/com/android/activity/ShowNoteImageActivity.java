/*
 * Shows one image from the "imageUrl" extra full screen, titled with the "title" extra or "1/1"
 * when that is empty. A more button opens an action sheet for sending to WeChat and saving to the
 * album. The share entry appears only when WeChat is installed, so the click index is shifted to
 * keep 0 meaning share and 1 meaning save. Sharing needs a local file: http addresses are first
 * downloaded through MyImageLoader, and other values are used as file paths. Saving on Android Q
 * and later runs directly. Earlier versions check storage permissions, request them with code 99,
 * and resume in onRequestPermissionsResult.
 */
package com.android.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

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
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.media.UMImage;

import java.io.File;

//根据imageUrl显示一个viewPager图片视图
public class ShowNoteImageActivity extends MyBaseActivity {

	private String imageUrl;
	private ImageAdapter imageAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		isModifyStutusbar = false;
		super.onCreate(savedInstanceState);
		setStatusbarStatus(false, R.color.view_photo_big_bg, false, R.color.view_photo_big_bg);
		setContentView(R.layout.activity_see_big_image);
		imageUrl = getIntent().getStringExtra("imageUrl");
		String title = getIntent().getStringExtra("title");

		findViewById(R.id.qualify_big_pic_btn_back).setOnClickListener(this);
		View ivMore = findViewById(R.id.qualify_big_pic_btn_more);
		ivMore.setVisibility(View.VISIBLE);
		ivMore.setOnClickListener(this);
		MyViewPager viewPager = (MyViewPager) findViewById(R.id.qualify_big_pic_viewpager);
		TextView tv = (TextView) findViewById(R.id.qualify_big_pic_text);
		imageAdapter = new ImageAdapter();
		viewPager.setAdapter(imageAdapter);
		viewPager.setCurrentItem(0);
		if (TextUtils.isEmpty(title)) {
			tv.setText("1/1");
		} else {
			tv.setText(title);
		}
	}


	@Override
	protected void onStart() {
		super.onStart();
	}

	protected void myOnClick(View v) {
		int id = v.getId();
		if (id == R.id.qualify_big_pic_btn_back) {
			finish();
		} else if (id == R.id.qualify_big_pic_btn_more) {
			showSelectDialog();
		}

	}

	public void showSelectDialog() {
		// Applies the action sheet theme before the builder is created.
		setTheme(R.style.ActionSheetStyleiOS7);
		ActionSheet.Builder actionSheetBuilder = ActionSheet.createBuilder(this, getSupportFragmentManager());
		actionSheetBuilder.setCancelButtonTitle("取消");
		IWXAPI wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		boolean hasWX = wxApi.isWXAppInstalled();
		if (hasWX) {
			actionSheetBuilder.setOtherButtonTitles("发送给微信好友", "保存图片");
		} else {
			actionSheetBuilder.setOtherButtonTitles("保存图片");
		}
		actionSheetBuilder.setCancelableOnTouchOutside(true).setListener(new ActionSheet.ActionSheetListener() {

			@Override
			public void onOtherButtonClick(ActionSheet actionSheet, int index) {
				// Drops a tap that Util.isFastDoubleClick reports as a rapid repeat, so share or
				// save doesn't run twice.
				if (Util.isFastDoubleClick()) {
					return;
				}
				// 未安装微信时没有分享按钮，下标后移一位
				if (!hasWX) {
					index = index + 1;
				}
				// With WeChat absent, the lone "save" button arrives as index 0 and becomes 1
				// here.
				if (index == 0) {
					toShare();
				} else if (index == 1) {
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
						save2StorageCard();
					} else {
						String[] PERMISSIONS = new String[]{
								Manifest.permission.WRITE_EXTERNAL_STORAGE,
								Manifest.permission.READ_EXTERNAL_STORAGE
						};
						if (new PermissionsChecker(ShowNoteImageActivity.this).lacksPermissions(PERMISSIONS)) {
							// Shows an explanation window alongside the system permission request;
							// the answer arrives under request code 99.
							showPermissionFloatWindow("请允许到位商家版使用“存储”权限", "允许将图片存入您的相册，才能保存技师工装照片到您的相册哦～");
							ShowNoteImageActivity.this.requestPermissions(PERMISSIONS, 99);
						} else {
							save2StorageCard();
						}
					}
				}
			}

			@Override
			public void onDismiss(ActionSheet actionSheet, boolean isCancle) {
			}
		});
		actionSheetBuilder.show();
	}

	public void toShare() {
		// A null address does nothing. An http address is downloaded first, and a failed download
		// is silent.
		if (imageUrl == null) {
			return;
		}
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

	/**
	 * Decodes only the bounds first. calculateInSampleSize then picks a sample size for 240 by
	 * 380, so the bitmap is decoded reduced and compressed with 60. It serves only as the
	 * thumbnail; the shared image itself is passed by its original address.
	 */
	private void toShareFile(File file, String imageUrl) {
		String picPath = file.getAbsolutePath();
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(picPath, opts);
		opts.inSampleSize = ImageGetter.calculateInSampleSize(opts, 240, 380);
		opts.inJustDecodeBounds = false;
		Bitmap tofinalbm = BitmapFactory.decodeFile(picPath, opts);
		tofinalbm = BitmapUtil.compressImage(tofinalbm, 60);
		UMImage image = new UMImage(ShowNoteImageActivity.this, imageUrl);
		UMImage thumbImage = new UMImage(ShowNoteImageActivity.this, tofinalbm);
		image.setThumb(thumbImage);
		new ShareManager().shareImage2WX(this, image);
	}

	public void save2StorageCard() {
		// A null address does nothing; otherwise saving is handed to saveImage2DCIM.
		if (this.imageUrl == null) {
			return;
		}
		saveImage2DCIM(imageUrl);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Code 99 comes from the save branch on versions before Q; a full grant resumes the save.
		if (requestCode == 99) {
			if (hasAllPermissionsGranted(grantResults)) {
				save2StorageCard();
			} else {
				showMissingPermissionDialog("您未开启存储权限", "点击“去开启” -> 权限 -> 开启存储即可保存图片");
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * One page showing imageUrl, and tapping the photo closes the screen. A null address leaves an
	 * empty view with no tap handler.
	 */
	public class ImageAdapter extends PagerAdapter {

		public View instantiateItem(ViewGroup container, int pos) {
			MyPhotoView view = new MyPhotoView(container.getContext());
			if (imageUrl != null) {
				MyImageLoader.getInstance().loadImageE(getContext(), imageUrl, R.mipmap.img_pic_default, view);
				view.setOnPhotoTapListener((v, x, y) -> finish());
			}
			container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			return view;
		}

		public int getItemPosition(Object object) {
			return POSITION_NONE;
		}

		public void destroyItem(ViewGroup container, int pos, Object view) {
			container.removeView((View) view);
		}

		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		public int getCount() {
			return 1;
		}
	}
}
