/*
 * Shows one image, taken from the "imageUrl" extra, full screen in a one-page pager, and can
 * optionally replace it. The modify button opens a picker chosen by selectedPicType. The picked or
 * captured image comes back through onActivityResult. It goes to the crop screen when imageWidth
 * and imageHeight are both positive, and otherwise straight to requestPicUpload. After cropping,
 * types 11 and 13 are uploaded here. Any other type is handed back to the caller with result code
 * 201. A successful upload stores the returned address in imageUrl, sets RESULT_OK when the
 * response carries it, and refreshes the adapter so its only page reloads from the new address.
 */
package com.android.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.android.application.DaowayApplication;
import com.android.control.ImageGetter;
import com.android.control.MyImageLoader;
import com.android.control.manager.ServiceManager;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.DialogFactory;
import com.android.view.MyToast;
import com.android.view.simpletouchimageview.MyPhotoView;
import com.android.view.simpletouchimageview.MyViewPager;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;
import com.fentalix.controler.tools.download.RequestParams;
import com.yalantis.ucrop.UCrop;

import java.io.File;

import org.json.JSONObject;

//根据imageUrl显示一个viewPager图片视图
public class ShowBigImageActivity extends MyBaseActivity {

	/**
	 * Address shown by the adapter; it starts as the "imageUrl" extra and is overwritten by each
	 * successful upload. When it is null, the page is an empty photo view with no tap handler.
	 */
	private String imageUrl;

	/**
	 * Path segment of both technician upload URLs, read from the "tech_dwid" extra.
	 */
	private String tech_dwid;
	private Button btnModify;
	/**
	 * Defaults to -1 when the extra is absent. That value takes the default picker dialog and
	 * leaves requestPicUpload with a null upload path.
	 */
	private int selectedPicType;//当前选中图片类型  1：身份证正面 2：身份证反面 3：营业执照  4：资质证书  11：身份证照片  13：实景照片
	/**
	 * Crop target size from the "imageWidth"/"imageHeight" extras, defaulting to 0. Cropping
	 * happens only when both are positive, and the same values set the aspect ratio, so 600 and
	 * 400 give a 3:2 crop.
	 */
	private int width, height;
	private ImageAdapter imageAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		isModifyStutusbar = false;
		super.onCreate(savedInstanceState);
		setStatusbarStatus(false, R.color.view_photo_big_bg, false, R.color.view_photo_big_bg);
		// Lets the device sensor rotate the screen; the request is made only if that orientation
		// isn't already set.
		if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_SENSOR) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
		}
		setContentView(R.layout.activity_see_big_image);
		imageUrl = getIntent().getStringExtra("imageUrl");
		tech_dwid = getIntent().getStringExtra("tech_dwid");
		selectedPicType = getIntent().getIntExtra("selectedPicType", -1);
		width = getIntent().getIntExtra("imageWidth", 0);
		height = getIntent().getIntExtra("imageHeight", 0);
		// The modify button is hidden unless the caller passes isShowModify true, so a view-only
		// launch never reaches the picker or upload code.
		boolean isShowModify = getIntent().getBooleanExtra("isShowModify", false);
		findViewById(R.id.qualify_big_pic_btn_back).setOnClickListener(this);
		btnModify = (Button) findViewById(R.id.qualify_big_pic_btn_modify);
		btnModify.setOnClickListener(this);
		btnModify.setVisibility(isShowModify ? View.VISIBLE : View.GONE);
		MyViewPager viewPager = (MyViewPager) findViewById(R.id.qualify_big_pic_viewpager);
		TextView tv = (TextView) findViewById(R.id.qualify_big_pic_text);
		imageAdapter = new ImageAdapter();
		viewPager.setAdapter(imageAdapter);
		viewPager.setCurrentItem(0);
		// The counter is fixed at "1/1" because the adapter always has exactly one page.
		tv.setText("1/1");
	}


	@Override
	protected void onStart() {
		super.onStart();
	}

	/**
	 * Back closes the screen. Modify opens a picker by type: 1 and 2 pass the ID card side, 11 and
	 * 13 open the picker directly, and any other value (3, 4, -1) uses the default dialog. The
	 * chosen image returns through onActivityResult.
	 */
	protected void myOnClick(View v) {
		int id = v.getId();
		if (id == R.id.qualify_big_pic_btn_back) {
			finish();
		} else if (id == R.id.qualify_big_pic_btn_modify) {
			if (selectedPicType == 1) {
				DialogFactory.showPicSelectDialog(this, "IDCardFront");
			} else if (selectedPicType == 2) {
				DialogFactory.showPicSelectDialog(this, "IDCardBack");
			} else if (selectedPicType == 11 || selectedPicType == 13) {
				DialogFactory.openPicSelector(this);
			} else {
				DialogFactory.showPicSelectDialog(this);
			}
		}

	}

	/**
	 * Uploads through ServiceManager to the endpoint for the current type. Types 1 and 2 share
	 * "/upload_idcard" with key "idcardFront" or "idcardBack". Types 3 and 4 use the license or
	 * qualification path with a null key, and other types pass a null path. The progress dialog
	 * shown first is dismissed in both callbacks.
	 */
	private void requestPicUpload(Uri uri) {
		showUploadProgressPercentDialog();
		String upUrl = null;
		String key = null;
		if (selectedPicType == 1) {
			upUrl = "/upload_idcard";
			key = "idcardFront";
		} else if (selectedPicType == 2) {
			upUrl = "/upload_idcard";
			key = "idcardBack";
		} else if (selectedPicType == 3) {
			upUrl = "/upload_license";
		} else if (selectedPicType == 4) {
			upUrl = "/upload_qualification";
		}

		ServiceManager.getInstance(ShowBigImageActivity.this).requestPictureUpload(uri, upUrl, key, new MyDownloadListener() {
			@Override
			public void onSuccess(JSONObject jsonObject) {
				// The address comes from data.imgUrl, falling back to data.url when imgUrl is
				// empty or the literal text "null". The other fields go into the result Intent for
				// the caller; optLong gives 0 for a missing time. Without "data", no result is
				// set, but the page is still refreshed.
				JSONObject object = jsonObject.optJSONObject("data");
				if (object != null) {
					imageUrl = object.optString("imgUrl");
					if (TextUtils.isEmpty(imageUrl) || "null".equalsIgnoreCase(imageUrl)) {
						imageUrl = object.optString("url");
					}
					Intent intent = new Intent();
					intent.putExtra("imgUrl", imageUrl);
					intent.putExtra("name", object.optString("name"));
					intent.putExtra("idcard", object.optString("idcard"));
					intent.putExtra("addr", object.optString("addr"));
					intent.putExtra("code", object.optString("code"));
					intent.putExtra("idcardValidStarttime", object.optLong("idcardValidStarttime"));
					intent.putExtra("idcardValidEndtime", object.optLong("idcardValidEndtime"));
					setResult(RESULT_OK, intent);
				}
				cancelUploadProgressPercentDialog();
				// Works with getItemPosition returning POSITION_NONE: the pager discards its page
				// and calls instantiateItem again, which loads the new imageUrl.
				if (imageAdapter != null) {
					imageAdapter.notifyDataSetChanged();
				}
			}

			@Override
			public void onFail(String message, int errorCode, boolean isCloseActivity) {
				// A failure shows the message in a dialog and keeps the previous image and result.
				MyToast.showDialog(ShowBigImageActivity.this, message);
				cancelUploadProgressPercentDialog();
			}
		});
	}

	/**
	 * An http address means the image is already the remote one, so nothing is uploaded. Otherwise
	 * the file is posted as multipart form data with type "face" to the technician's upload_idcard
	 * endpoint through DownloadCenter, with caching disabled. Progress callbacks drive the percent
	 * dialog.
	 */
	private void uploadImageIdcardPhoto(Uri uri) {
		if (Util.checkIsHttpPath(uri.toString())) {//检查是否是http路径如果是就表示使用原有地址不重新上传
			return;
		}
		showUploadProgressPercentDialog();
		String url = DaowayApplication.BASE_URL + "/daoway/rest/technician/" + tech_dwid + "/upload_idcard";
		RequestParams mRequestParams = new RequestParams();
		mRequestParams.setContentType("multipart/form-data");
		mRequestParams.setPost(true);
		mRequestParams.addBodyParameter("type", "face");
		mRequestParams.addBodyParameter("file", uri);
		DownloadTask task = new DownloadTask();
		task.mUrl = url;
		task.isDisableCaches = true;
		task.mTag = "uploadImageIdcardPhoto";
		// The task id is the tag followed by the uri text, giving a distinct id per file.
		task.mId = task.mTag + uri;
		task.requestParams = mRequestParams;
		task.cookieStatus = 2;
		DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {

			@Override
			public void onSuccess(JSONObject jsonObject) {
				// Uses the same imgUrl/url fallback as requestPicUpload, but returns only the
				// address, name and idcard.
				JSONObject object = jsonObject.optJSONObject("data");
				if (object != null) {
					imageUrl = object.optString("imgUrl");
					if (TextUtils.isEmpty(imageUrl) || "null".equalsIgnoreCase(imageUrl)) {
						imageUrl = object.optString("url");
					}
					Intent intent = new Intent();
					intent.putExtra("imgUrl", imageUrl);
					intent.putExtra("name", object.optString("name"));
					intent.putExtra("idcard", object.optString("idcard"));
					setResult(RESULT_OK, intent);
				}
				cancelUploadProgressPercentDialog();
				if (imageAdapter != null) {
					imageAdapter.notifyDataSetChanged();
				}
			}

			@Override
			public void onFail(String message, int errorCode, boolean isCloseActivity) {
				// Failures here show a toast and pass isCloseActivity on to it.
				MyToast.showToast(ShowBigImageActivity.this, message, isCloseActivity);
				cancelUploadProgressPercentDialog();
			}

			@Override
			public void onDownloadRefresh(DownloadTask task, int progress) {
				super.onDownloadRefresh(task, progress);
				setUploadProgressPercent(progress);
			}
		});
	}

	/**
	 * Same flow as the ID card photo upload, but it sends type "realPhoto" to the by_tech endpoint
	 * for this technician.
	 */
	private void uploadImageRealPhoto(Uri uri) {

		if (Util.checkIsHttpPath(uri.toString())) {//检查是否是http路径如果是就表示使用原有地址不重新上传
			return;
		}
		showUploadProgressPercentDialog();
		String url = DaowayApplication.BASE_URL + "/daoway/rest/technician/upload/by_tech/" + tech_dwid;
		RequestParams mRequestParams = new RequestParams();
		mRequestParams.setContentType("multipart/form-data");
		mRequestParams.setPost(true);
		mRequestParams.addBodyParameter("type", "realPhoto");
		mRequestParams.addBodyParameter("file", uri);

		DownloadTask task = new DownloadTask();
		task.mUrl = url;
		task.isDisableCaches = true;
		task.mTag = "uploadImageRealPhoto";
		task.mId = task.mTag + uri;
		task.requestParams = mRequestParams;
		task.cookieStatus = 2;
		DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {

			@Override
			public void onSuccess(JSONObject jsonObject) {
				// Here "data" is the address string itself, not an object. An empty or "null"
				// value becomes "", and RESULT_OK is still set with that empty address.
				imageUrl = jsonObject.optString("data");
				if (TextUtils.isEmpty(imageUrl) || "null".equalsIgnoreCase(imageUrl)) {
					imageUrl = "";
				}
				Intent intent = new Intent();
				intent.putExtra("imgUrl", imageUrl);
				setResult(RESULT_OK, intent);
				cancelUploadProgressPercentDialog();
				if (imageAdapter != null) {
					imageAdapter.notifyDataSetChanged();
				}
			}

			@Override
			public void onFail(String message, int errorCode, boolean isCloseActivity) {
				MyToast.showToast(ShowBigImageActivity.this, message, isCloseActivity);
				cancelUploadProgressPercentDialog();
			}

			@Override
			public void onDownloadRefresh(DownloadTask task, int progress) {
				super.onDownloadRefresh(task, progress);
				setUploadProgressPercent(progress);
			}
		});
	}

	/**
	 * Opens MyUCropActivity with the uri as both intent data and the "sourceUri" extra. It passes
	 * width and height as the output size and again as float aspect values. The result returns
	 * under UCrop.REQUEST_CROP.
	 */
	private void openCropActivity(Uri uri) {
		Intent intent = new Intent(this, MyUCropActivity.class);
		intent.setData(uri);
		intent.putExtra("sourceUri", uri);
		intent.putExtra("outputX", width);
		intent.putExtra("outputY", height);
		intent.putExtra("aspectX", (float) width);
		intent.putExtra("aspectY", (float) height);
		startActivityForResult(intent, UCrop.REQUEST_CROP);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Code 106 resumes a camera capture and 105 an album pick, but only when every permission
		// was granted. Otherwise a dialog explains how to enable them.
		if (requestCode == 106) {
			if (hasAllPermissionsGranted(grantResults)) {
				ImageGetter.takeImage(ShowBigImageActivity.this);
			} else {
				showMissingPermissionDialog("您未开启相机或存储权限", "点击“去开启” -> 权限 -> 允许使用相机和存储即可拍照");
			}
		} else if (requestCode == 105) {
			if (hasAllPermissionsGranted(grantResults)) {
				ImageGetter.getImageFromAlbums(ShowBigImageActivity.this);
			} else {
				showMissingPermissionDialog("您未开启存储权限", "点击“去开启” -> 权限 -> 开启存储即可选择");
			}
		}

	}

	/**
	 * Handles three sources: the crop screen, an album pick delivered as a uri in data, and a
	 * capture or cut image read from the file at getCurCutImagePath.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Uri resultUri;
		if (requestCode == UCrop.REQUEST_CROP) {
			if (resultCode == RESULT_OK) {
				resultUri = UCrop.getOutput(data);
				if (resultUri != null) {

					if (selectedPicType == 11) {//上传身份证
						uploadImageIdcardPhoto(resultUri);
					} else if (selectedPicType == 13) {//上传实景图
						uploadImageRealPhoto(resultUri);
					} else {
						// Reuses the crop result Intent with its data replaced by the cropped uri.
						// It is returned with code 201 and nothing is uploaded here.
						data.setData(resultUri);
						setResult(201, data);
						finish();
					}
				}
			} else if (resultCode == UCrop.RESULT_ERROR) {
				MyToast.showToast(this, "剪裁失败");
			} else {
				MyToast.showToast(this, "取消剪裁");
			}
		} else if (requestCode == ImageGetter.REQUEST_IMAGE) {
			if (data != null) {
				Uri uri = data.getData();
				if (uri != null) {
					if (width > 0 && height > 0) {
						openCropActivity(uri);
					} else {
						requestPicUpload(uri);
					}
				}
			}
		} else if (requestCode == ImageGetter.TYPE_IMAGE || requestCode == ImageGetter.TYPE_CAMERA) {
			// The file check runs 10 ms later on the main thread, and resultCode is not consulted.
			// A missing or zero-length file is reported as a cancelled photo.
			Handler handler = new Handler(Looper.getMainLooper());
			handler.postDelayed(new Runnable() {
						public void run() {
							File file = new File(ImageGetter.getCurCutImagePath(ShowBigImageActivity.this));
							if (file.exists() && file.length() > 0) {
								Uri uri = Uri.fromFile(file);
								if (uri != null) {
									if (width > 0 && height > 0) {
										openCropActivity(uri);
									} else {
										requestPicUpload(uri);
									}
								}
								return;
							}
							MyToast.showToast(ShowBigImageActivity.this, "取消拍照");
						}
					},
					10);
		}
	}

	/**
	 * Always holds one page showing imageUrl. Because getItemPosition returns POSITION_NONE, each
	 * notifyDataSetChanged rebuilds that page. Tapping the photo closes the screen.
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

		/**
		 * instantiateItem returns the view itself as the page key, so identity comparison is
		 * enough.
		 */
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		public int getCount() {
			return 1;
		}

	}
}
