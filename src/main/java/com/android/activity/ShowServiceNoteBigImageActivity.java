/*
 * Shows one service-record photo of an order full screen and lets the user retake it, pick a
 * replacement from the album, save it, edit its note or delete it. onCreate copies the image URL,
 * image id, order id and note from the launching intent into fields, which the one-page pager and
 * the note view then display. Retake and album results come back through onActivityResult, are
 * uploaded, and the uploaded URL is then posted by requestModifyOrderNote; a note edit posts the
 * current URL the same way. A successful modify replaces imageUrl with the server's value, sets
 * result 200 and redraws; a delete sets result 400 and closes the screen.
 */
package com.android.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.android.activity.dialog.MyConfirmDialog;
import com.android.activity.dialog.MyProgressBarDialog;
import com.android.application.DaowayApplication;
import com.android.control.ImageGetter;
import com.android.control.MyImageLoader;
import com.android.control.manager.OrderManager;
import com.android.control.tool.DisplayUtil;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.PermissionsChecker;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.ActionSheet;
import com.android.view.DialogFactory;
import com.android.view.MyToast;
import com.android.view.simpletouchimageview.MyPhotoView;
import com.android.view.simpletouchimageview.MyViewPager;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;
import com.fentalix.controler.tools.download.RequestParams;

import java.io.File;

import org.json.JSONObject;

public class ShowServiceNoteBigImageActivity extends MyBaseActivity {
    private MyProgressBarDialog mUploadProgressDialog;
    /**
     * imageUrl and note are rewritten after a note edit or upload, so the pager, the note view and
     * saving always use the latest values.
     */
    private String orderId, imageId, imageUrl, note, type;
    private boolean allowEditer;
    private TextView tvNote;
    private ImageAdapter imageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isModifyStutusbar = false;
        super.onCreate(savedInstanceState);
        setStatusbarStatus(false, R.color.translucent, false, R.color.view_photo_big_bg);

        // Orientation is only requested when it differs, so the photo rotates with the device.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_SENSOR) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
        setContentView(R.layout.activity_show_service_note_big_image);

        View topLayout = findViewById(R.id.qualify_big_pic_statusbar);
        int statusbarHeight = DaowayApplication.getStatusHeight();
        // A height of 0 means no status bar height is known, so the layout's own height is kept.
        if (statusbarHeight != 0) {
            topLayout.getLayoutParams().height = statusbarHeight;
        }

        imageUrl = getIntent().getStringExtra("imageUrl");
        imageId = getIntent().getStringExtra("id");
        orderId = getIntent().getStringExtra("order_id");
        note = getIntent().getStringExtra("note");
        type = getIntent().getStringExtra("type");
        allowEditer = getIntent().getBooleanExtra("allowEditer", false);
        findViewById(R.id.qualify_big_pic_btn_back).setOnClickListener(this);
        View modifyBtn = findViewById(R.id.qualify_big_pic_btn_modify);
        MyViewPager mViewPager = findViewById(R.id.qualify_big_pic_viewpager);
        TextView tvTitle = findViewById(R.id.qualify_big_pic_text);
        tvNote = findViewById(R.id.qualify_big_pic_tv_note);

        // Kept in a field so a successful modify can call notifyDataSetChanged and reload the
        // photo.
        imageAdapter = new ImageAdapter();
        mViewPager.setAdapter(imageAdapter);
        mViewPager.setCurrentItem(0);
        tvTitle.setText("服务记录");
        modifyBtn.setOnClickListener(this);
        modifyBtn.setVisibility(View.VISIBLE);
        refreshNoteView();
    }

    /**
     * Shows note when it has text and hides the view otherwise, so an empty note leaves no blank
     * strip.
     */
    private void refreshNoteView() {
        if (MyTextUtil.isEmptyString(note)) {
            tvNote.setVisibility(View.GONE);
        } else {
            tvNote.setVisibility(View.VISIBLE);
            tvNote.setText(note);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void myOnClick(View v) {
        int id = v.getId();
        if (id == R.id.qualify_big_pic_btn_back) {
            finish();

        } else if (id == R.id.qualify_big_pic_btn_modify) {
            showSelectDialog();
        }
    }

    /**
     * Builds the action sheet for the modify button. Presses are matched by button title, not
     * index, so each title in setOtherButtonTitles must equal a case label below. The five colours
     * map one to one onto the five titles, with the last one (delete) in red.
     */
    public void showSelectDialog() {
        // The theme is set before the builder is created so the sheet picks up the iOS-like style.
        setTheme(R.style.ActionSheetStyleiOS7);
        ActionSheet.Builder builder = ActionSheet.createBuilder(this,
                getSupportFragmentManager());
        builder.setCancelButtonTitle("取消");
        builder.setOtherButtonTitles("重新拍照", "从手机相册选择", "保存图片", "修改图片描述", "删除");
        builder.setOtherButtonColors(0xff1e82ff, 0xff1e82ff,
                0xff1e82ff, 0xff1e82ff, 0xffec232c);
        builder.setCancelableOnTouchOutside(true).setListener(new ActionSheet.ActionSheetListener() {
            @Override
            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

            }

            @Override
            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                // A second tap that follows too quickly is dropped, so one choice cannot start two
                // actions.
                if (Util.isFastDoubleClick()) {
                    return;
                }
                String title = actionSheet.getOtherButtonTitles()[index];
                switch (title) {
                    case "从手机相册选择":
                        DialogFactory.openPicSelector(ShowServiceNoteBigImageActivity.this);
                        break;
                    case "重新拍照":
                        DialogFactory.openCamera(ShowServiceNoteBigImageActivity.this);
                        break;
                    case "修改图片描述":
                        showModifyRemarkDialog();
                        break;
                    case "保存图片":
                        // On Android Q and later the image is saved without asking for storage
                        // permission; on older versions request code 99 is used, and
                        // onRequestPermissionsResult resumes the save once access is granted.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                            save2StorageCard();
                            break;
                        }
                        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                        if (new PermissionsChecker(ShowServiceNoteBigImageActivity.this).lacksPermissions(permissions)) {
                            showPermissionFloatWindow("请允许到位商家版使用“存储”权限", "允许将图片存入您的相册，才能保存技师工装照片到您的相册哦～");
                            requestPermissions(permissions, 99);
                        } else {
                            save2StorageCard();
                        }
                        break;
                    case "删除":
                        showDeleteDialog();
                }
            }
        });
        builder.show();
    }

    /**
     * Does nothing while there is no image URL; otherwise passes the current URL to the base class
     * save.
     */
    public void save2StorageCard() {
        if (imageUrl == null) {
            return;
        }
        saveImage2DCIM(imageUrl);
    }

    /**
     * Kept as a field so the modify request can dismiss the dialog only after the server accepts
     * the change.
     */
    private MyConfirmDialog mMRDialog;

    //添加备注
    private void showModifyRemarkDialog() {
        mMRDialog = new MyConfirmDialog(this);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // 5dp in pixels, used as the unit for the padding below (10dp top and bottom in the field,
        // 15dp at the sides of the layout).
        int dp5 = DisplayUtil.dip2px(this, 5f);

        final EditText remarkEdt = new EditText(this);
        remarkEdt.setBackground(ContextCompat.getDrawable(this, R.drawable.view_shape_r3_gray_bg));
        remarkEdt.setPadding(dp5, 2 * dp5, dp5, 2 * dp5);
        remarkEdt.setGravity(Gravity.TOP);
        remarkEdt.setMaxLines(10);
        remarkEdt.setMinLines(6);
        // The 30-character limit matches the dialog title.
        remarkEdt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        remarkEdt.setTextColor(ContextCompat.getColor(this, R.color.text_1));
        remarkEdt.setHintTextColor(ContextCompat.getColor(this, R.color.text_hint));
        remarkEdt.setHint("添加备注，描述照片内容");
        remarkEdt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        if (!TextUtils.isEmpty(note)) {
            remarkEdt.setText(note);
        }

        layout.addView(remarkEdt);
        layout.setPadding(dp5 * 3, 0, dp5 * 3, 2 * dp5);
        mMRDialog.setUserDefinedLayout(layout);
        mMRDialog.setTitle("添加备注（30字内）");
        mMRDialog.setNegativeButton("取消", v -> {
            hideSoftInput(remarkEdt);
            mMRDialog.dismiss();
        });
        mMRDialog.setNegativeButtonTextColor(ContextCompat.getColor(this, R.color.text_desc));
        // The typed text is stored in note first, because requestModifyOrderNote sends the field,
        // not the text box; the dialog stays open until the request succeeds.
        mMRDialog.setPositiveButton("确定", v -> {
            note = remarkEdt.getText().toString();
            requestModifyOrderNote(imageUrl);
        });
        remarkEdt.requestFocus();
        // The keyboard is shown 200 ms later, after focus has been requested above.
        new Handler(Looper.getMainLooper()).postDelayed(this::showSoftInput, 200);
    }

    //删除照片
    private void showDeleteDialog() {
        MyConfirmDialog dialog = new MyConfirmDialog(this);
        dialog.setTitle("要删除这张照片吗？");
        // A null listener leaves cancel with no action of its own.
        dialog.setNegativeButton("取消", null);
        dialog.setPositiveButton("删除", v -> {
            deleteImg();
            dialog.dismiss();
        });
    }


    /**
     * Asks the server to delete this image from the order, with order and image ids in the URL. On
     * success the caller gets result code 400 with the image id, and the screen closes one second
     * after the toast; on failure the screen stays open with the error toast.
     */
    private void deleteImg() {
        showProgressDialog();
        final String url = DaowayApplication.BASE_URL + "/daoway/rest/order_img/" + orderId + "/del?id=" + imageId;
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.mTag = "deleteImg";
        // The task id includes the order id, so each order's delete has its own task id.
        task.mId = "deleteImg" + orderId;
        task.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject obj) {
                cancelProgressDialog();
                MyToast.showToast(ShowServiceNoteBigImageActivity.this, "删除成功");
                Intent intent = new Intent();
                intent.putExtra("id", imageId);
                setResult(400, intent);
                new Handler(Looper.getMainLooper()).postDelayed(()->{finish();}, 1000);
            }

            @Override
            public void onFail(String msg, int errorType, boolean cancel) {
                cancelProgressDialog();
                MyToast.showToast(ShowServiceNoteBigImageActivity.this, msg, cancel);
            }
        });
    }

    /**
     * Posts the image URL, image id, current note and the fixed type TECH_NOTE to the order's
     * modify endpoint. It serves both note edits, which pass the current imageUrl, and new
     * uploads, which pass the URL returned by the upload.
     */
    private void requestModifyOrderNote(final String url) {
        RequestParams params = new RequestParams();
        params.setPost(true);
        params.addBodyParameter("userId", DaowayApplication.getLoginUserId());
        params.addBodyParameter("img", url);
        params.addBodyParameter("id", imageId);
        params.addBodyParameter("note", note);
        params.addBodyParameter("type", "TECH_NOTE");

        showProgressDialog();
        final String requestUrl = DaowayApplication.BASE_URL + "/daoway/rest/order_img/" + orderId + "/modify";
        DownloadTask task = new DownloadTask();
        task.mUrl = requestUrl;
        task.requestParams = params;
        task.mTag = "requestModifyOrderNote";
        task.mId = "requestModifyOrderNote" + orderId;
        task.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject obj) {
                // The server's data field becomes the new image URL, so the pager and saving use
                // it from now on.
                imageUrl = obj.optString("data");
                cancelProgressDialog();
                if (mMRDialog != null){
                    mMRDialog.dismiss();
                }
                MyToast.showToast(ShowServiceNoteBigImageActivity.this, "修改成功");
                // Result 200 carries the updated URL, id and note back to the caller.
                Intent intent = new Intent();
                intent.putExtra("imgUrl", imageUrl);
                intent.putExtra("id", imageId);
                intent.putExtra("note", note);
                setResult(200, intent);

                // Because getItemPosition returns POSITION_NONE, this rebuilds the single page and
                // loads the new imageUrl.
                if (imageAdapter != null) {
                    imageAdapter.notifyDataSetChanged();
                }
                refreshNoteView();
            }

            @Override
            public void onFail(String msg, int errorType, boolean cancel) {
                cancelProgressDialog();
                MyToast.showToast(ShowServiceNoteBigImageActivity.this, msg, cancel);
            }
        });
    }

    /**
     * Uploads a chosen or captured image, then chains into requestModifyOrderNote with the
     * uploaded URL and the current note.
     */
    private void requestPicUpload(Uri uri) {
        // The progress dialog is created once and reused across uploads.
        if (mUploadProgressDialog == null) {
            mUploadProgressDialog = new MyProgressBarDialog(this);
            mUploadProgressDialog.setAotoDismiss(false);
        }
        mUploadProgressDialog.show();

        OrderManager.getInstance(this).loadOrderServiceNoteImgUpload(uri, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject obj) {
                String url = obj.optString("data");
                requestModifyOrderNote(url);

                if (mUploadProgressDialog != null) {
                    mUploadProgressDialog.cancel();
                }
            }

            @Override
            public void onFail(String msg, int errorType, boolean cancel) {
                MyToast.showToast(ShowServiceNoteBigImageActivity.this, msg, cancel);
                if (mUploadProgressDialog != null) {
                    mUploadProgressDialog.cancel();
                }
            }
        });
    }

    /**
     * Resumes the action that needed permission: 106 opens the camera, 105 opens the album and 99
     * saves the photo. Each needs every requested permission granted; otherwise a dialog explains
     * how to enable it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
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

        // An album pick returns its image URI in the result data; a missing intent or URI is
        // ignored.
        if (requestCode == ImageGetter.REQUEST_IMAGE) {//相册选择图片
            if (data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    requestPicUpload(uri);
                }
            }
        } else if (requestCode == ImageGetter.TYPE_IMAGE || requestCode == 1) {//拍照
            // After a 10 ms delay the captured file is read from the path ImageGetter reports. A
            // missing or zero-length file counts as a cancelled shot.
            new Handler(Looper.getMainLooper()).postDelayed(()->{
                File file = new File(ImageGetter.getCurCutImagePath(this));
                if (file.exists() && file.length() > 0) {
                    Uri uri = Uri.fromFile(file);
                    requestPicUpload(uri);
                } else {
                    MyToast.showToast(ShowServiceNoteBigImageActivity.this, "取消拍照");
                }
            }, 10);
        }
    }

    /**
     * Pager adapter with exactly one page holding the current imageUrl.
     */
    public class ImageAdapter extends PagerAdapter {
        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager discard and rebuild the page on every
            // notifyDataSetChanged, which is how a changed imageUrl is shown.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return 1;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page view itself is the key object returned by instantiateItem, so identity
            // comparison is enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            MyPhotoView touchView = new MyPhotoView(container.getContext());
            // When imageUrl is null the page is an empty photo view with no tap listener;
            // otherwise a tap on the photo closes the screen.
            if (imageUrl != null) {
                MyImageLoader.getInstance().loadImageE(getContext(), imageUrl, R.mipmap.img_pic_default, touchView);
                touchView.setOnPhotoTapListener((view, v, v1) -> finish());
            }
            container.addView(touchView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return touchView;
        }
    }

}
