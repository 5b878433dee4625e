/*
 * Shows a technician's seven qualification photos (ID card front and back, qualification, health,
 * police check, education, other) for the "dwid" passed in the intent, and lets the user view or
 * replace them. onStart fetches the photo list; refreshImageView resets every slot and then paints
 * each photo's review state onto its image, status text and update button. A tap either opens the
 * full-size viewer or a picture picker, and the shared type field records which slot the pick is
 * for. Picker results return through onActivityResult: ID card images go through cropping first,
 * and everything then goes to uploadPicture. That posts the file, loadMeInfoUpdate saves the
 * returned URL under the type key, and the list is reloaded.
 */
package com.android.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.application.DaowayApplication;
import com.android.bean.Photo;
import com.android.control.ImageGetter;
import com.android.control.MyImageLoader;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.TimeUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.DialogFactory;
import com.android.view.MyToast;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.fentalix.controler.tools.UriUtils;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;
import com.fentalix.controler.tools.download.RequestParams;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class QualifyPicActivity extends MyBaseActivity
{
	/**
	 * Server photo list; null until the first successful load, then cleared and refilled in place
	 * on each load.
	 */
	private ArrayList<Photo> picLists;
	private ImageView ivIdCard, ivIdCardBack, ivQualify, ivHealth, ivNoCriminal, ivEducation, ivOther;
	private TextView btnIdCard, btnIdCardBack, btnQualify, btnHealth, btnNoCriminal, btnEducation, btnOther;
	private TextView tvIdCardStatus, tvIdCardBackStatus, tvQualifyStatus, tvHealthStatus, tvNoCriminalStatus,
			tvEducationStatus, tvOtherStatus;
	/**
	 * type is the slot key of the pending pick, such as "healthPhoto". It is also the form field
	 * name sent in uploadPicture and loadMeInfoUpdate, so it must be set before any picker opens.
	 */
	private String dwid, type;
	/**
	 * Read from the "modify" extra, defaulting to false; it picks the placeholder image and
	 * whether update buttons may show.
	 */
	private boolean canModify;
	/**
	 * Formats the health certificate end date in the expiry warning as year-month-day.
	 */
	private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

	/**
	 * Binds the status texts, update buttons and images of all seven slots; the activity itself is
	 * the click listener for the back button and for every slot's image and button.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qualify_pic);
		dwid = getIntent().getStringExtra("dwid");
		canModify = getIntent().getBooleanExtra("modify", false);
		findViewById(R.id.qualify_btn_back).setOnClickListener(this);

		tvIdCardStatus = findViewById(R.id.qualify_tv_idcard_status);
		tvIdCardBackStatus = findViewById(R.id.qualify_tv_idcard_back_status);
		tvQualifyStatus = findViewById(R.id.qualify_tv_qualify_status);
		tvHealthStatus = findViewById(R.id.qualify_tv_health_status);
		tvNoCriminalStatus = findViewById(R.id.qualify_tv_no_criminal_certificate_status);
		tvEducationStatus = findViewById(R.id.qualify_tv_education_status);
		tvOtherStatus = findViewById(R.id.qualify_tv_other_status);

		btnIdCard = findViewById(R.id.qualify_btn_idcard_update);
		btnIdCardBack = findViewById(R.id.qualify_btn_idcard_back_update);
		btnQualify = findViewById(R.id.qualify_btn_qualify_update);
		btnHealth = findViewById(R.id.qualify_btn_health_update);
		btnNoCriminal = findViewById(R.id.qualify_btn_no_criminal_certificate_update);
		btnEducation = findViewById(R.id.qualify_btn_education_update);
		btnOther = findViewById(R.id.qualify_btn_other_update);

		ivIdCard = findViewById(R.id.qualify_iv_idcard_photo);
		ivIdCardBack = findViewById(R.id.qualify_iv_idcard_back_photo);
		ivQualify = findViewById(R.id.qualify_iv_qualify_photo);
		ivHealth = findViewById(R.id.qualify_iv_health_photo);
		ivNoCriminal = findViewById(R.id.qualify_iv_no_criminal_certificate_photo);
		ivEducation = findViewById(R.id.qualify_iv_education_photo);
		ivOther = findViewById(R.id.qualify_iv_other_photo);

		ivIdCard.setOnClickListener(this);
		ivIdCardBack.setOnClickListener(this);
		ivQualify.setOnClickListener(this);
		ivHealth.setOnClickListener(this);
		ivNoCriminal.setOnClickListener(this);
		ivEducation.setOnClickListener(this);
		ivOther.setOnClickListener(this);

		btnIdCard.setOnClickListener(this);
		btnIdCardBack.setOnClickListener(this);
		btnQualify.setOnClickListener(this);
		btnHealth.setOnClickListener(this);
		btnNoCriminal.setOnClickListener(this);
		btnEducation.setOnClickListener(this);
		btnOther.setOnClickListener(this);
	}

	/**
	 * Reloads on every start, so coming back from the viewer, picker or crop screen shows the
	 * server's current state.
	 */
	@Override
	protected void onStart()
	{
		super.onStart();
		loadMyQualifyPicList();
	}

	/**
	 * Every slot branch sets type before anything else, because the picker result comes back later
	 * through onActivityResult, which reads type to decide cropping and the upload key. A tap on
	 * an image with a preview opens the viewer; an update button opens the picker directly.
	 */
	@Override
	protected void myOnClick(View v)
	{
		int vId = v.getId();
		if (vId == R.id.qualify_btn_back)
		{
			finish();
		} else if (vId == R.id.qualify_iv_idcard_photo)
		{
			type = "cardPhoto";
			String picUrl = getImageUrlByType(type);
			if (!TextUtils.isEmpty(picUrl))
			{
				showBigPicActivity(picUrl);
			} else if (canModify) // 可以修改
			{
				// The two ID card slots pass a tag to the picker dialog; the other slots use the
				// overload without one.
				DialogFactory.showPicSelectDialog(this, "IDCardFront");
			}
		} else if (vId == R.id.qualify_btn_idcard_update)
		{
			type = "cardPhoto";
			DialogFactory.showPicSelectDialog(this, "IDCardFront");
		} else if (vId == R.id.qualify_iv_idcard_back_photo)
		{
			type = "cardPhotoBack";
			String picUrl = getImageUrlByType(type);
			if (!TextUtils.isEmpty(picUrl))
			{
				showBigPicActivity(picUrl);
			} else if (canModify) // 可以修改
			{
				DialogFactory.showPicSelectDialog(this, "IDCardBack");
			}
		} else if (vId == R.id.qualify_btn_idcard_back_update)
		{
			type = "cardPhotoBack";
			DialogFactory.showPicSelectDialog(this, "IDCardBack");
		} else if (vId == R.id.qualify_iv_qualify_photo)
		{
			type = "qualifyPhoto";
			String picUrl = getImageUrlByType(type);
			if (!TextUtils.isEmpty(picUrl))
			{
				showBigPicActivity(picUrl);
			} else if (canModify) // 可以修改
			{
				DialogFactory.showPicSelectDialog(this);
			}
		} else if (vId == R.id.qualify_btn_qualify_update)
		{
			type = "qualifyPhoto";
			DialogFactory.showPicSelectDialog(this);
		} else if (vId == R.id.qualify_iv_health_photo)
		{
			type = "healthPhoto";
			String picUrl = getImageUrlByType(type);
			if (!TextUtils.isEmpty(picUrl))
			{
				showBigPicActivity(picUrl);
			} else if (canModify) // 可以修改
			{
				DialogFactory.showPicSelectDialog(this);
			}
		} else if (vId == R.id.qualify_btn_health_update)
		{
			type = "healthPhoto";
			DialogFactory.showPicSelectDialog(this);
		} else if (vId == R.id.qualify_iv_no_criminal_certificate_photo)
		{
			type = "policecheckPhoto";
			String picUrl = getImageUrlByType(type);
			if (TextUtils.isEmpty(picUrl))
			{
				DialogFactory.showPicSelectDialog(this);
			} else
			{
				showBigPicActivity(picUrl);
			}
		} else if (vId == R.id.qualify_btn_no_criminal_certificate_update)
		{
			type = "policecheckPhoto";
			DialogFactory.showPicSelectDialog(this);
		} else if (vId == R.id.qualify_iv_education_photo)
		{
			type = "educationPhoto";
			String picUrl = getImageUrlByType(type);
			if (TextUtils.isEmpty(picUrl))
			{
				DialogFactory.showPicSelectDialog(this);
			} else
			{
				showBigPicActivity(picUrl);
			}
		} else if (vId == R.id.qualify_btn_education_update)
		{
			type = "educationPhoto";
			DialogFactory.showPicSelectDialog(this);
		} else if (vId == R.id.qualify_iv_other_photo)
		{
			type = "otherPhoto";
			String picUrl = getImageUrlByType(type);
			if (!TextUtils.isEmpty(picUrl))
			{
				showBigPicActivity(picUrl);
			} else if (canModify) // 可以修改
			{
				DialogFactory.showPicSelectDialog(this);
			}
		} else if (vId == R.id.qualify_btn_other_update)
		{
			type = "otherPhoto";
			DialogFactory.showPicSelectDialog(this);
		}

	}

	/**
	 * Linear scan that returns the preview of the first photo whose type matches. It returns null
	 * when the list is not loaded yet or no photo has that type; callers treat an empty preview
	 * the same as null through TextUtils.isEmpty.
	 */
	private String getImageUrlByType(String type)
	{
		if (picLists != null)
		{
			for (Photo photo : picLists)
			{
				if (TextUtils.equals(photo.getType(), type))
				{
					return photo.getPreview();
				}
			}
		}
		return null;
	}

	/**
	 * 加载数据
	 */
	private void loadMyQualifyPicList()
	{
		// The spinner appears only while nothing has been loaded yet, so reloads after an upload
		// or a later onStart refresh silently over the current images.
		if (picLists == null || picLists.size() == 0)
		{
			showProgressDialog();
		}
		String url = DaowayApplication.BASE_URL + "/daoway/rest/technician/" + dwid + "/tech_img?type=group1";
		DownloadTask task = new DownloadTask();
		task.mUrl = url;
		task.mTag = "loadMyQualifyPicList";
		task.mId = "loadMyQualifyPicList";
		task.cookieStatus = 2;

		DownloadCenter.getInstance(this).start(task, new MyDownloadListener()
		{

			@Override
			public void onSuccess(JSONObject jsonObject)
			{
				// A missing "data" array yields an empty list, which resets every slot to its
				// placeholder in refreshImageView.
				JSONArray array = jsonObject.optJSONArray("data");
				ArrayList<Photo> lists = new ArrayList<Photo>();
				if (array != null)
				{
					Gson gson = GsonFactory.getSingletonGson();
					for (int i = 0; i < array.length(); i++)
					{
						JSONObject object = array.optJSONObject(i);
						Photo subInfo = gson.fromJson(object.toString(), Photo.class);
						lists.add(subInfo);
					}
				}
				// The existing list instance is reused once created, so the list field is never
				// set back to null after the first success.
				if (picLists == null)
					picLists = new ArrayList<>();
				else
					picLists.clear();
				picLists.addAll(lists);
				refreshImageView();
				cancelProgressDialog();
			}

			@Override
			public void onFail(String error, int statusCode, boolean needToast)
			{
				// On failure the previous list and views stay as they were; only the spinner is
				// dismissed and the error is shown.
				cancelProgressDialog();
				MyToast.showToast(QualifyPicActivity.this, error);
			}

		});
	}

	/**
	 * Passes the current slot type along with the URL, and false for "is_show_more".
	 */
	private void showBigPicActivity(String imageUrl)
	{
		Intent intent = new Intent(this, QualifyBigPicActivity.class);
		intent.putExtra("imageUrl", imageUrl);
		intent.putExtra("type", type);
		intent.putExtra("is_show_more", false);
		startActivity(intent);
	}

	/**
	 * Resetting first ensures that a slot with no photo in the new list does not keep an image or
	 * status left over from an earlier load.
	 */
	private void refreshImageView()
	{
		setDefaultImageView();
		if (null == picLists)
		{
			return;
		}
		// Iterating from the end means the earliest entry of a given type is painted last and
		// wins. For example, with "cardPhoto" at indices 0 and 2, index 2 is drawn and then
		// overwritten by index 0, which is also the entry getImageUrlByType opens.
		for (int i = picLists.size() - 1; i >= 0; i--)
		{
			Photo photo = picLists.get(i);
			if (TextUtils.equals(photo.getType(), "cardPhoto"))
			{
				setImageViewStatus(photo, ivIdCard, btnIdCard, tvIdCardStatus);
			} else if (TextUtils.equals(photo.getType(), "cardPhotoBack"))
			{
				setImageViewStatus(photo, ivIdCardBack, btnIdCardBack, tvIdCardBackStatus);
			} else if (TextUtils.equals(photo.getType(), "qualifyPhoto"))
			{
				setImageViewStatus(photo, ivQualify, btnQualify, tvQualifyStatus);
			} else if (TextUtils.equals(photo.getType(), "healthPhoto"))
			{
				setImageViewStatus(photo, ivHealth, btnHealth, tvHealthStatus);
			} else if (TextUtils.equals(photo.getType(), "policecheckPhoto"))
			{
				setImageViewStatus(photo, ivNoCriminal, btnNoCriminal, tvNoCriminalStatus);
			} else if (TextUtils.equals(photo.getType(), "educationPhoto"))
			{
				setImageViewStatus(photo, ivEducation, btnEducation, tvEducationStatus);
			} else if (TextUtils.equals(photo.getType(), "otherPhoto"))
			{
				setImageViewStatus(photo, ivOther, btnOther, tvOtherStatus);
			}
		}
	}

	/**
	 * Maps a photo's state onto its slot. Only a passed, non-expiring photo leaves the image
	 * unselected and hides the update button; every other case selects the image and shows the
	 * button. When canModify is false, the button is hidden at the end regardless of state.
	 */
	private void setImageViewStatus(Photo photo, ImageView iv, TextView btn, TextView tv)
	{
		// An empty preview shows the same placeholder that setDefaultImageView would choose for
		// the current canModify value.
		if (MyTextUtil.isEmptyString(photo.getPreview()))
			iv.setImageResource(canModify ? R.mipmap.img_qualify_default_pic
					: R.mipmap.img_qualify_not_modify_default_pic);
		else
			MyImageLoader.getInstance().loadRoundImageE(this, photo.getPreview(), R.mipmap.img_pic_default, 5, iv);
		String status = photo.getState();
		if (TextUtils.equals(status, "PASS"))
		{
			tv.setVisibility(View.VISIBLE);
			// A passed health certificate within 30 days of its end time is shown like a
			// rejection, with red text and the update button, so it can be re-uploaded.
			if (TextUtils.equals(photo.getType(), "healthPhoto") && isHealthExpire(photo.getEndTime()))
			{
				tv.setText(String.format("您的健康证有效期至%s，避免影响正常接单，请尽快重新上传", sdf.format(new Date(photo.getEndTime()))));
				tv.setTextColor(ContextCompat.getColor(this, R.color.text_red));
				iv.setSelected(true);
				btn.setVisibility(View.VISIBLE);
			} else
			{
				tv.setText(String.format("审核通过：%s", MyTextUtil.getStringDefaultEmpty(photo.getCheckNote())));
				tv.setTextColor(ContextCompat.getColor(this, R.color.text_green));
				iv.setSelected(false);
				btn.setVisibility(View.GONE);
			}
		} else if (TextUtils.equals(status, "NEW"))
		{
			tv.setVisibility(View.VISIBLE);
			tv.setText(String.format("已上传：%s", MyTextUtil.getStringDefaultEmpty(photo.getCheckNote())));
			// A literal ARGB colour is used for the "uploaded, awaiting review" status instead of
			// a colour resource.
			tv.setTextColor(0xFFFF9500);
			iv.setSelected(true);
			btn.setVisibility(View.VISIBLE);
		} else if (TextUtils.equals(status, "REJECT"))
		{
			tv.setVisibility(View.VISIBLE);
			tv.setText(String.format("审核未通过：%s", MyTextUtil.getStringDefaultEmpty(photo.getCheckNote())));
			tv.setTextColor(ContextCompat.getColor(this, R.color.text_red));
			iv.setSelected(true);
			btn.setVisibility(View.VISIBLE);
		} else
		{
			btn.setVisibility(View.VISIBLE);
			tv.setVisibility(View.GONE);
			iv.setSelected(true);
		}
		if (!canModify)
		{
			btn.setVisibility(View.GONE);
		}
	}

	/**
	 * Truncates the end time to midnight in the default time zone, moves it back 30 days, and
	 * reports expiry once today's midnight from TimeUtil reaches that point. For example, an end
	 * time at 15:00 on day D gives a threshold of 00:00 on day D−30, so the warning starts on day
	 * D−30 and continues past D. An end time of zero or less counts as not expiring.
	 */
	private boolean isHealthExpire(long endTime)
	{
		if (endTime > 0)
		{
			Calendar endCal = Calendar.getInstance();
			endCal.setTimeInMillis(endTime);
			endCal.set(Calendar.HOUR_OF_DAY, 0);
			endCal.set(Calendar.MINUTE, 0);
			endCal.set(Calendar.SECOND, 0);
			endCal.set(Calendar.MILLISECOND, 0);
			endCal.add(Calendar.DAY_OF_YEAR, -30);
			long timeExpire = endCal.getTimeInMillis();
			if (TimeUtil.getTodayDateZeroTime().getTimeInMillis() >= timeExpire)
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Puts all seven slots into the "no photo" look: selected, with the placeholder matching
	 * canModify, update buttons shown only when modifiable, and status texts hidden.
	 */
	private void setDefaultImageView()
	{
		ivIdCard.setSelected(true);
		ivIdCardBack.setSelected(true);
		ivQualify.setSelected(true);
		ivHealth.setSelected(true);
		ivNoCriminal.setSelected(true);
		ivEducation.setSelected(true);
		ivOther.setSelected(true);
		if (canModify)
		{
			ivIdCard.setImageResource(R.mipmap.img_qualify_default_pic);
			ivIdCardBack.setImageResource(R.mipmap.img_qualify_default_pic);
			ivQualify.setImageResource(R.mipmap.img_qualify_default_pic);
			ivHealth.setImageResource(R.mipmap.img_qualify_default_pic);
			ivNoCriminal.setImageResource(R.mipmap.img_qualify_default_pic);
			ivEducation.setImageResource(R.mipmap.img_qualify_default_pic);
			ivOther.setImageResource(R.mipmap.img_qualify_default_pic);
			btnIdCard.setVisibility(View.VISIBLE);
			btnIdCardBack.setVisibility(View.VISIBLE);
			btnQualify.setVisibility(View.VISIBLE);
			btnHealth.setVisibility(View.VISIBLE);
			btnNoCriminal.setVisibility(View.VISIBLE);
			btnEducation.setVisibility(View.VISIBLE);
			btnOther.setVisibility(View.VISIBLE);
		} else
		{
			ivIdCard.setImageResource(R.mipmap.img_qualify_not_modify_default_pic);
			ivIdCardBack.setImageResource(R.mipmap.img_qualify_not_modify_default_pic);
			ivQualify.setImageResource(R.mipmap.img_qualify_not_modify_default_pic);
			ivHealth.setImageResource(R.mipmap.img_qualify_not_modify_default_pic);
			ivNoCriminal.setImageResource(R.mipmap.img_qualify_not_modify_default_pic);
			ivEducation.setImageResource(R.mipmap.img_qualify_not_modify_default_pic);
			ivOther.setImageResource(R.mipmap.img_qualify_not_modify_default_pic);
			btnIdCard.setVisibility(View.GONE);
			btnIdCardBack.setVisibility(View.GONE);
			btnQualify.setVisibility(View.GONE);
			btnHealth.setVisibility(View.GONE);
			btnNoCriminal.setVisibility(View.GONE);
			btnEducation.setVisibility(View.GONE);
			btnOther.setVisibility(View.GONE);
		}
		tvIdCardStatus.setVisibility(View.GONE);
		tvIdCardBackStatus.setVisibility(View.GONE);
		tvQualifyStatus.setVisibility(View.GONE);
		tvHealthStatus.setVisibility(View.GONE);
		tvNoCriminalStatus.setVisibility(View.GONE);
		tvEducationStatus.setVisibility(View.GONE);
		tvOtherStatus.setVisibility(View.GONE);
	}

	/**
	 * 上传图片
	 */
	private void uploadPicture(Uri uri)
	{
		// 检查路径是否为网络路径
		if (Util.checkIsHttpPath(uri.toString()))
		{
			// A URI whose string is an http path is not uploaded, so nothing is sent and no dialog
			// is shown.
			return;
		}

		// The percent dialog is fed by onDownloadRefresh below and closed in both onSuccess and
		// onFail.
		showUploadProgressPercentDialog();
		RequestParams params = new RequestParams();
		params.setContentType("multipart/form-data");
		params.setPost(true);
		// 添加文件参数

		params.addBodyParameter("file", uri);
		// The type is read when the request is built, so it tags the file with the slot chosen
		// before the picker opened.
		params.addBodyParameter("type", type);
		String url = DaowayApplication.BASE_URL + "/daoway/rest/technician/upload/by_tech/" + dwid;
		DownloadTask task = new DownloadTask();
		task.mUrl = url;
		// Caching is disabled for this upload, unlike the list request.
		task.isDisableCaches = true;
		task.mTag = "loadPictureUpload";
		// Including the URI in the task id gives each picked file its own id.
		task.mId = "loadPictureUpload" + uri;
		task.requestParams = params;
		task.cookieStatus = 2;
		DownloadCenter.getInstance(this).start(task, new MyDownloadListener()
		{

			@Override
			public void onSuccess(JSONObject jsonObject)
			{
				cancelUploadProgressPercentDialog();
				// The response's "data" string is the stored image URL. loadMeInfoUpdate reads the
				// type field when it runs, not the value used for the upload.
				String url = jsonObject.optString("data");
				loadMeInfoUpdate(url);
			}

			@Override
			public void onFail(String error, int statusCode, boolean needToast)
			{
				MyToast.showToast(QualifyPicActivity.this, error, needToast);
				cancelUploadProgressPercentDialog();
			}

			@Override
			public void onDownloadRefresh(DownloadTask task, int progresspercent)
			{
				super.onDownloadRefresh(task, progresspercent);
				setUploadProgressPercent(progresspercent);// 设置百分比显示
			}
		});

	}

	/**
	 * 更新资质图片到服务器
	 */
	private void loadMeInfoUpdate(String imgUrl)
	{
		// Second step of a replacement. It posts the login user id plus one field named after the
		// slot, for example "healthPhoto" set to the new URL, then reloads the list on success so
		// the slot shows the new image and its review state.
		showProgressDialog();
		RequestParams params = new RequestParams();
		params.setPost(true);
		params.addBodyParameter("userId", DaowayApplication.getLoginUserId());
		params.addBodyParameter(type, imgUrl);
		String url = DaowayApplication.BASE_URL + "/daoway/rest/technician/" + dwid + "/modify";
		DownloadTask task = new DownloadTask();
		task.mUrl = url;
		task.mTag = "loadMeInfoUpdate";
		task.mId = "loadMeInfoUpdate" + imgUrl;
		task.requestParams = params;
		task.cookieStatus = 2;
		DownloadCenter.getInstance(this).start(task, new MyDownloadListener()
		{

			@Override
			public void onSuccess(JSONObject jsonObject)
			{
				cancelProgressDialog();
				loadMyQualifyPicList();
			}

			@Override
			public void onFail(String error, int statusCode, boolean needToast)
			{
				cancelProgressDialog();
				MyToast.showToast(QualifyPicActivity.this, error, needToast);
			}
		});
	}

	/**
	 * Only reached for the two ID card types. The crop output is 750×473 with a matching aspect
	 * ratio, and "showIdcardFrameStatus" is 1 for the front and 2 for the back.
	 */
	private void openCropActivity(Uri sourceUri)
	{

		Intent intent = new Intent(this, MyUCropActivity.class);
		intent.putExtra("outputX", 750);
		intent.putExtra("outputY", 473);
		intent.putExtra("aspectX", 750f);
		intent.putExtra("aspectY", 473f);
		intent.setData(sourceUri);
		intent.putExtra("showIdcardFrameStatus",
				TextUtils.equals(type, "cardPhoto") ? 1 : 2);
		intent.putExtra("sourceUri", sourceUri);
		// The cropped result comes back under UCrop.REQUEST_CROP, which routes it to
		// uploadPicture.
		startActivityForResult(intent, UCrop.REQUEST_CROP);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// A successful crop uploads its output URI; an error and a cancel each only show a toast.
		if (requestCode == UCrop.REQUEST_CROP)
		{
			if (resultCode == RESULT_OK)
			{
				Uri uri = UCrop.getOutput(data);
				if (null != uri)
					uploadPicture(uri);
			} else if (resultCode == UCrop.RESULT_ERROR)
			{
				MyToast.showToast(this, "剪裁失败");
			} else
			{
				MyToast.showToast(this, "取消剪裁");
			}
		} else if (requestCode == ImageGetter.REQUEST_IMAGE)
		{
			if (null != data)
			{
				Uri uri = data.getData();
				if (null != uri)
				{
					if (TextUtils.equals(type, "cardPhoto") || TextUtils.equals(type, "cardPhotoBack"))
					{
						openCropActivity(uri);
					} else
					{
						uploadPicture(uri);
					}
				}
			}
		} else if (requestCode == ImageGetter.CUT_IMAGE)// 剪切图片的返回
		{
			// A cancelled cut uploads nothing.
			if (resultCode != RESULT_CANCELED && null != data)
			{
				// The cut screen returns its file through the "imgPath" extra, which is converted
				// to a URI and uploaded.
				String path = data.getStringExtra("imgPath");
				Uri uri = UriUtils.getUriByString(path);
				uploadPicture(uri);
			}
		} else if (requestCode == ImageGetter.TYPE_IMAGE || requestCode == ImageGetter.TYPE_CAMERA)
		{
			// For these codes the result code and intent are not read. After a 10 ms delay, the
			// path comes from ImageGetter, and a missing or zero-length file is reported as a
			// cancelled shot instead of being uploaded.
			new Handler(Looper.getMainLooper()).postDelayed(() -> {
				String path = ImageGetter.getCurCutImagePath(this);
				if (null != path)
				{
					File file = new File(path);
					if (!file.exists() || file.length() <= 0)
					{
						MyToast.showToast(this, "取消拍照");
						return;
					}
					Uri uri = Uri.fromFile(file);
					uploadPicture(uri);
				}
			}, 10);

		}
	}

	/**
	 * Request code 106 continues to the camera and 105 to the album once every permission is
	 * granted; otherwise a dialog explains which permission is missing and where to enable it.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == 106)
		{
			if (hasAllPermissionsGranted(grantResults))
			{
				ImageGetter.takeImage(this);
			} else
			{
				showMissingPermissionDialog("您未开启相机或存储权限", "点击“去开启” -> 权限 -> 允许使用相机和存储即可拍照");
			}
		} else if (requestCode == 105)
		{
			if (hasAllPermissionsGranted(grantResults))
			{
				ImageGetter.getImageFromAlbums(this);
			} else
			{
				showMissingPermissionDialog("您未开启存储权限", "点击“去开启” -> 权限 -> 开启存储即可选择");
			}

		}
	}
}
