/*
 * Replacing the image runs as a chain: the modify button opens a picker dialog, the picture comes
 * back in onActivityResult from the album, the cropper or the camera, uploadPicture posts it as
 * multipart to the technician upload endpoint, and on success loadMeInfoUpdate posts the returned
 * address to the modify endpoint. dwid names the technician in both URLs, and type is both the
 * upload's type value and the modify field name. After the modify call succeeds the activity sets
 * RESULT_OK, stores the new address in imageUrl and the single-page pager rebuilds its page.
 * Permission results decide whether the camera or album opens or a missing-permission dialog is
 * shown.
 */
package com.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.android.application.DaowayApplication;
import com.android.control.ImageGetter;
import com.android.control.MyImageLoader;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.DialogFactory;
import com.android.view.MyToast;
import com.android.view.simpletouchimageview.MyPhotoView;
import com.android.view.simpletouchimageview.MyViewPager;
import com.fentalix.controler.tools.UriUtils;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;
import com.fentalix.controler.tools.download.RequestParams;

import java.io.File;

import org.json.JSONObject;

/**
 * Shows one image full screen. The user can replace it: the picked or taken photo is uploaded,
 * then its address is saved on the technician field named by "type".
 */
public class QualifyBigPicActivity extends MyBaseActivity {
	private String imageUrl;
	private String type;
	private String dwid;

	private ImageAdapter imageAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Assigned before super.onCreate so the value is already in place during the base class's
		// onCreate; the status bar colours are set right after.
		isModifyStutusbar = false;
		super.onCreate(savedInstanceState);
		setStatusbarStatus(false, R.color.view_photo_big_bg, false, R.color.view_photo_big_bg);
		setContentView(R.layout.activity_qualify_big_pic);
		imageUrl = getIntent().getStringExtra("imageUrl");
		type = getIntent().getStringExtra("type");
		String title = getIntent().getStringExtra("title");
		dwid = getIntent().getStringExtra("dwid");
		// Defaults to true, so the modify button shows unless the caller passes false.
		boolean isShowMore = getIntent().getBooleanExtra("is_show_more", true);

		findViewById(R.id.qualify_big_pic_btn_back).setOnClickListener(this);
		Button modifyButton = (Button)findViewById(R.id.qualify_big_pic_btn_modify);
		modifyButton.setOnClickListener(this);
		if (isShowMore){
			modifyButton.setVisibility(View.VISIBLE);
		}else{
			modifyButton.setVisibility(View.GONE);
		}

		MyViewPager viewPager = (MyViewPager) findViewById(R.id.qualify_big_pic_viewpager);
		TextView textView = (TextView)findViewById(R.id.qualify_big_pic_text);
		imageAdapter =new ImageAdapter();
		viewPager.setAdapter(imageAdapter);
		viewPager.setCurrentItem(0);

		textView.setText(MyTextUtil.getStringDefaultEmpty(title));
	}
	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void myOnClick(View v) {
		int id = v.getId();
		if(id == R.id.qualify_big_pic_btn_back){
			finish();
		}else if(id == R.id.qualify_big_pic_btn_modify){
			DialogFactory.showPicSelectDialog(QualifyBigPicActivity.this);
		}
	}

	/**
	 * 上传图片
	 */
	private void uploadPicture(final Uri imgUri) {
		// Returns without uploading for a null Uri or one whose string Util.checkIsHttpPath
		// accepts.
		if (imgUri == null || Util.checkIsHttpPath(imgUri.toString())) {
			return;
		}
		// This percent dialog is fed by onDownloadRefresh and closed on both success and failure.
		showUploadProgressPercentDialog();
		RequestParams params = new RequestParams();
		params.setContentType("multipart/form-data");
		params.setPost(true);
		params.addBodyParameter("file", imgUri);
		params.addBodyParameter("type", type);
		String url = DaowayApplication.BASE_URL + "/daoway/rest/technician/upload/by_tech/" + dwid;
		DownloadTask task = new DownloadTask();
		task.mUrl = url;
		task.isDisableCaches = true;
		task.mTag = "loadPictureUpload";
		// The id appends the Uri to the tag, so two different pictures give two different task
		// ids.
		task.mId = task.mTag + imgUri;
		task.requestParams = params;
		task.cookieStatus = 2;
		DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
			@Override
			public void onSuccess(JSONObject json) {
				cancelUploadProgressPercentDialog();
				// "data" holds the uploaded image's address. The modify call sends it under the
				// field name held in type.
				String uploadedImgUrl = json.optString("data");
                loadMeInfoUpdate(uploadedImgUrl);
			}

			@Override
			public void onFail(String errMsg, int statusCode, boolean isShow) {
				MyToast.showToast(QualifyBigPicActivity.this, errMsg, isShow);
				cancelUploadProgressPercentDialog();
			}

			@Override
			public void onDownloadRefresh(DownloadTask task, int percent) {
				super.onDownloadRefresh(task, percent);
				setUploadProgressPercent(percent);
			}
		});
	}

    private void loadMeInfoUpdate(String uploadedImgUrl) {
		RequestParams params = new RequestParams();
		params.setPost(true);
		// The field name comes from type, e.g. with type "x" the body carries x set to the
		// uploaded address, plus the logged-in userId.
		params.addBodyParameter(type, uploadedImgUrl);
		params.addBodyParameter("userId", DaowayApplication.getLoginUserId());
		String url = DaowayApplication.BASE_URL + "/daoway/rest/technician/" + dwid + "/modify";
		DownloadTask task = new DownloadTask();
		task.mUrl = url;
		task.mTag = "loadMeInfoUpdate";
		task.mId = task.mTag + uploadedImgUrl;
		task.requestParams = params;
		task.cookieStatus = 2;
		DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
			@Override
			public void onSuccess(JSONObject json) {
				// RESULT_OK is set as soon as the change is saved, so leaving later by back or by
				// a photo tap still reports the change to the caller.
				setResult(Activity.RESULT_OK);
				MyToast.showToast(QualifyBigPicActivity.this, "修改成功");
				cancelProgressDialog();
				// imageUrl now holds the new address, and the pager rebuilds its page to load it.
				imageUrl = uploadedImgUrl;
				if(imageAdapter != null){
					imageAdapter.notifyDataSetChanged();
				}
			}

			@Override
			public void onFail(String errMsg, int statusCode, boolean isShow) {
				cancelProgressDialog();
				if (isShow) {
					MyToast.showDialog(QualifyBigPicActivity.this, errMsg);
				} else {
					MyToast.showToast(QualifyBigPicActivity.this, errMsg);
				}
			}
		});
	}

	/**
	 * 图片适配器
	 */
	public class ImageAdapter extends PagerAdapter {
		@Override
		public View instantiateItem(ViewGroup container, int position) {
			MyPhotoView img = new MyPhotoView(container.getContext());
			// With no imageUrl the page stays blank and has no tap listener; otherwise a tap on
			// the photo closes the screen.
			if(imageUrl != null){
				MyImageLoader.getInstance().loadImagePH(getContext(),imageUrl, R.mipmap.img_pic_default,img);
				img.setOnPhotoTapListener((view, x, y) -> finish());
			}
			container.addView(img, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			return img;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
		@Override
		public int getCount() {
			// Always one page, showing imageUrl.
			return 1;
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes notifyDataSetChanged destroy and re-create the page, which is
			// how a new imageUrl gets loaded; the default unchanged position would keep the old
			// view.
			return POSITION_NONE;
		}

		@Override public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Album picks arrive as the Intent's data Uri and are uploaded directly.
		if (requestCode == ImageGetter.REQUEST_IMAGE) {
			if (data != null) {
				Uri imgUri = data.getData();
				if (imgUri != null) {
					uploadPicture(imgUri);
				}
			}
		} else if (requestCode == ImageGetter.CUT_IMAGE) {
			// A cancelled crop uploads nothing.
			if (resultCode != RESULT_CANCELED) {
				if (data != null) {
					// The cropper returns a file path string in imgPath, turned into a Uri;
					// uploadPicture itself drops a null Uri.
					Uri imgUri = UriUtils.getUriByString(data.getStringExtra("imgPath"));
					uploadPicture(imgUri);
				}
			}
		} else if (requestCode == ImageGetter.TYPE_IMAGE) {
			Handler mHandler = new Handler(Looper.getMainLooper());
			// 稍作延迟后读取拍照结果文件
			mHandler.postDelayed(() -> {
				final String imagePath = ImageGetter.getCurCutImagePath(QualifyBigPicActivity.this);
				// A null path does nothing; an existing non-empty file counts as a taken photo,
				// while a missing or empty file is reported as a cancelled shot.
				if (imagePath != null) {
					File img = new File(imagePath);
					if (img.exists() && img.length() > 0) {
						uploadPicture(Uri.fromFile(img));
					} else {
						MyToast.showToast(QualifyBigPicActivity.this, "取消拍照");
					}
				}
			}, 10);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Request 106 leads to the camera and 105 to the album; each opens only when
		// hasAllPermissionsGranted passes, otherwise a dialog points the user to the settings.
		if (requestCode == 106) {
			if (hasAllPermissionsGranted(grantResults)) {
				ImageGetter.takeImage(this);
			} else {
				showMissingPermissionDialog("您未开启相机或存储权限", "点击“去开启” -> 权限 -> 允许使用相机和存储即可拍照");
			}

		} else if (requestCode == 105) {
			if (hasAllPermissionsGranted(grantResults)) {
				ImageGetter.getImageFromAlbums(this);
			} else {
				showMissingPermissionDialog("您未开启存储权限", "点击“去开启” -> 权限 -> 开启存储即可选择");
			}
		}
	}




}
