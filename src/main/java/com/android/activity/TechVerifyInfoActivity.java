/*
 * Shows and edits a technician's identity verification (name, ID number, ID-card photo and a real
 * photo), starting from the Technician passed in the intent. techInfo is the shared model: text
 * watchers, upload callbacks and viewer results write into it, and refreshViews redraws the screen
 * from it. Tapping an empty photo slot opens a picker, and the chosen image goes through a cropper
 * before it is uploaded. The ID-card upload returns a recognised name and number; the real-photo
 * upload returns a URL that a second modify request then saves. Submitting checks all four items,
 * asks for confirmation and posts them for verification, and an idCardStatus of 1 makes the whole
 * screen read-only.
 */
package com.android.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.android.activity.dialog.MyConfirmDialog;
import com.android.application.DaowayApplication;
import com.android.bean.Technician;
import com.android.control.ImageGetter;
import com.android.control.MyImageLoader;
import com.android.control.tool.DisplayUtil;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.DialogFactory;
import com.android.view.MySimpleTextWatcher;
import com.android.view.MyToast;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;
import com.fentalix.controler.tools.download.RequestParams;
import com.yalantis.ucrop.UCrop;

import org.json.JSONObject;

/**
 * 技师认证信息
 */
public class TechVerifyInfoActivity extends MyBaseActivity {
    private Button btnSubmit;
    private ImageView ivIdCard, ivRealPic;
    private EditText etNameInput, etIDCardInput;
    private View ivUserNameClear, ivIDCardClear;

    /**
     * Model copied from the "tech_info" extra; it stays null only when onCreate bails out early,
     * which is why the click and result handlers check it.
     */
    private Technician techInfo;
    /**
     * False only when idCardStatus is 1; it decides whether inputs, clear icons, the picker and
     * the viewer's modify option are available.
     */
    private boolean isAllowEdit;
    /**
     * Set on each photo tap and read later by showBigImage, openCropActivity and onActivityResult,
     * so it carries which slot started a picker, crop or viewer round trip.
     */
    private int clickType;//1身份证，3实拍照片

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so anything the base onCreate reads from it already sees
        // this value.
        statusbarStyle = 1;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tech_verify_info);
        findViewById(R.id.tvi_btn_back).setOnClickListener(this);
        techInfo = (Technician) getIntent().getSerializableExtra("tech_info");
        // Without a model nothing can be shown, so the screen hands off to openSplash and skips
        // all view setup; the view fields stay null.
        if (techInfo == null) {
            openSplash();
            return;
        }
        isAllowEdit = techInfo.getIdCardStatus() != 1;//技师状态
        btnSubmit = findViewById(R.id.tvi_btn_submit);
        btnSubmit.setOnClickListener(this);

        ivIdCard = findViewById(R.id.tvi_iv_idcard_1);
        ivRealPic = findViewById(R.id.tvi_iv_idcard_2);
        ivIdCard.setOnClickListener(this);
        ivRealPic.setOnClickListener(this);
        // Each slot gets half of the screen width minus 60dp, and its height is two thirds of
        // that. For example, a 1080px screen at density 3 gives (1080 - 180) / 2 * 0.667 = 300px.
        int imgHeight = (int) ((Util.getScreenWidth(this) - DisplayUtil.dip2px(this, 60f)) / 2F * 0.667f);
        ivIdCard.getLayoutParams().height = imgHeight;
        ivRealPic.getLayoutParams().height = imgHeight;
        etNameInput = findViewById(R.id.tvi_et_user_name);
        etIDCardInput = findViewById(R.id.tvi_et_idcard);
        // Keeps the model in step with every keystroke, writing both name and sourceName. Because
        // it is registered before refreshViews, the setText calls there also pass through it.
        etNameInput.addTextChangedListener(new MySimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (techInfo != null) {
                    techInfo.setName(s.toString());
                    techInfo.setSourceName(s.toString());
                }
            }
        });
        etIDCardInput.addTextChangedListener(new MySimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (techInfo != null) {
                    techInfo.setIdCard(s.toString());
                }
            }
        });
        ivUserNameClear = findViewById(R.id.tvi_user_name_iv_clear);
        ivIDCardClear = findViewById(R.id.tvi_idcard_iv_clear);
        ivUserNameClear.setOnClickListener(this);
        ivIDCardClear.setOnClickListener(this);
        // A second watcher on the same field only toggles the clear icon: it is shown when there
        // is text and editing is allowed.
        etNameInput.addTextChangedListener(new MySimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                ivUserNameClear.setVisibility((!TextUtils.isEmpty(s) && isAllowEdit) ? View.VISIBLE : View.GONE);
            }
        });
        etIDCardInput.addTextChangedListener(new MySimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                ivIDCardClear.setVisibility((!TextUtils.isEmpty(s) && isAllowEdit) ? View.VISIBLE : View.GONE);
            }
        });
        // Runs after all watchers are attached, so the initial setText also sets the clear icons'
        // visibility.
        refreshViews();
    }

    @Override
    protected void myOnClick(View v) {
        int id = v.getId();
        if (id == R.id.tvi_btn_back) {
            finish();
        } else if (id == R.id.tvi_iv_idcard_1) {
            if (techInfo != null) {
                clickType = 1;
                if (!TextUtils.isEmpty(techInfo.getCardPhoto())) {
                    showBigImage(techInfo.getCardPhoto());
                } else if (isAllowEdit) {
                    DialogFactory.openPicSelector(this);
                }
            }
        } else if (id == R.id.tvi_iv_idcard_2) {
            if (techInfo != null) {
                clickType = 3;
                if (!TextUtils.isEmpty(techInfo.getRealPhoto())) {
                    showBigImage(techInfo.getRealPhoto());
                } else if (isAllowEdit) {
                    DialogFactory.openPicSelector(this);
                }
            }
        } else if (id == R.id.tvi_btn_submit) {
            String inputName = etNameInput.getText().toString().trim();
            if (TextUtils.isEmpty(inputName)) {
                MyToast.showDialog(this, "请输入姓名");
                return;
            }
            String inputIdCard = etIDCardInput.getText().toString().trim();
            if (TextUtils.isEmpty(inputIdCard)) {
                MyToast.showDialog(this, "请输入身份证号");
                return;
            }
            if (TextUtils.isEmpty(techInfo.getCardPhoto())) {
                MyToast.showDialog(this, "请上传身份证");
                return;
            }
            if (TextUtils.isEmpty(techInfo.getRealPhoto())) {
                MyToast.showDialog(this, "请上传实拍照");
                return;
            }
            // The trimmed values replace what the watchers stored, which was untrimmed.
            techInfo.setName(inputName);
            techInfo.setSourceName(inputName);
            techInfo.setIdCard(inputIdCard);
            MyConfirmDialog myConfirmDialog = new MyConfirmDialog(this);
            myConfirmDialog.setTitle("请确保姓名、身份证号、实拍照片无误后再进行提交，每人仅有3次认证机会，请谨慎操作。");
            myConfirmDialog.setNegativeButton("再检查一下", null);
            // The positive button starts the submit request and then dismisses the dialog; the
            // negative button has no listener.
            myConfirmDialog.setPositiveButton("提交认证", (v1 -> {
                requestSubmitAll();
                myConfirmDialog.dismiss();
            }));
        } else if (id == R.id.tvi_user_name_iv_clear) {
            etNameInput.setText("");
        } else if (id == R.id.tvi_idcard_iv_clear) {
            etIDCardInput.setText("");
        }
    }

    /**
     * Opens the viewer with request code 19, whose result onActivityResult handles. The ID card is
     * described as 750x480 and the real photo as 750x750, and selectedPicType is clickType plus
     * 10, so 11 or 13.
     */
    private void showBigImage(String imgUrl) {
        Intent intent = new Intent(this, ShowBigImageActivity.class);
        intent.putExtra("imageUrl", imgUrl);
        intent.putExtra("imageWidth", 750);
        intent.putExtra("imageHeight", (clickType == 1) ? 480 : 750);
        intent.putExtra("isShowModify", isAllowEdit);
        intent.putExtra("selectedPicType", clickType + 10);
        intent.putExtra("tech_dwid", techInfo.getDwid());
        startActivityForResult(intent, 19);
    }

    /**
     * Redraws everything from techInfo. setText here fires the watchers, which write the same
     * values back into the model.
     */
    private void refreshViews() {
        if (techInfo == null) return;
        String name = MyTextUtil.getStringDefaultEmpty(techInfo.getName());//name
        etNameInput.setText(name);
        String IDCard = MyTextUtil.getStringDefaultEmpty(techInfo.getIdCard());//idCard
        etIDCardInput.setText(IDCard);
        //状态：only show info
        if (!isAllowEdit) {
            // Read-only mode disables both inputs and hides the submit button. The photo slots
            // stay clickable so that existing images can still be viewed.
            etNameInput.setEnabled(false);
            etIDCardInput.setEnabled(false);
            btnSubmit.setVisibility(View.GONE);
            btnSubmit.setEnabled(false);
        }
        //正常认证流程
        else {
            btnSubmit.setVisibility(View.VISIBLE);
            etNameInput.setEnabled(true);
            etIDCardInput.setEnabled(true);
            btnSubmit.setEnabled(true);
            btnSubmit.setBackgroundResource(R.drawable.view_shape_r5_blue_bg);
            // Puts the cursor after the existing text. The lengths come from the same strings just
            // set, so they are in range.
            etNameInput.setSelection(name.length());
            etIDCardInput.setSelection(IDCard.length());
        }
        //身份证
        String imgUrl1 = techInfo.getCardPhoto();//身份证url地址
        // A loaded photo is stretched to fill the slot, while the placeholder is centred at its
        // own size.
        if (!MyTextUtil.isEmptyString(imgUrl1)) {
            ivIdCard.setScaleType(ImageView.ScaleType.FIT_XY);
            setImageView(ivIdCard, imgUrl1);
        } else {
            ivIdCard.setScaleType(ImageView.ScaleType.CENTER);
            ivIdCard.setImageResource(R.mipmap.img_tech_verify_pic_default_idcard);
        }
        //实拍照
        String imgUrl2 = techInfo.getRealPhoto();//实拍照地址
        if (!MyTextUtil.isEmptyString(imgUrl2)) {
            ivRealPic.setScaleType(ImageView.ScaleType.FIT_XY);
            setImageView(ivRealPic, imgUrl2);
        } else {
            ivRealPic.setScaleType(ImageView.ScaleType.CENTER);
            ivRealPic.setImageResource(R.mipmap.img_tech_verify_pic_default_photo);
        }
    }

    private void setImageView(ImageView imageView, String imgUrl) {
        // Loads a rounded image with radius 5, showing img_pic_default as the fallback.
        MyImageLoader.getInstance().loadRoundCenterImageE(this, imgUrl, R.mipmap.img_pic_default, 5, imageView);
    }

    /**
     * Uploads a cropped ID-card image as multipart with type "face". A null URI or one that is
     * already an http path is skipped, so only local files are sent.
     */
    private void uploadImageIdcardPhoto(Uri uri) {
        if (uri == null || Util.checkIsHttpPath(uri.toString())) return;
        // Uses the percent dialog, which onDownloadRefresh updates as the upload progresses.
        showUploadProgressPercentDialog();
        RequestParams requestParams = new RequestParams();
        requestParams.setContentType("multipart/form-data");
        requestParams.setPost(true);
        requestParams.addBodyParameter("type", "face");
        requestParams.addBodyParameter("file", uri);
        String urlHeader = DaowayApplication.BASE_URL;
        String url = urlHeader + "/daoway/rest/technician/" + techInfo.getDwid() + "/upload_idcard";
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.isDisableCaches = true;
        task.mTag = "uploadImageIdcardPhoto";
        // The URI is part of the task id, so each file gets its own id.
        task.mId = "uploadImageIdcardPhoto" + uri;
        task.requestParams = requestParams;
        task.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject response) {
                JSONObject data = response.optJSONObject("data");
                if (data != null) {
                    // The image address is read from "imgUrl" and falls back to "url" when that is
                    // empty.
                    String dataUrl = data.optString("imgUrl");
                    if (MyTextUtil.isEmptyString(dataUrl)) {
                        dataUrl = data.optString("url");
                    }
                    if (techInfo != null) {
                        techInfo.setCardPhoto(dataUrl);
                        // The response's recognised name and ID number overwrite whatever the user
                        // typed. optString yields an empty string when a key is absent, which then
                        // clears that input when refreshViews runs.
                        techInfo.setName(data.optString("name"));
                        techInfo.setSourceName(data.optString("name"));
                        techInfo.setIdCard(data.optString("idcard"));
                    }
                }
                // Runs even when "data" is missing, so the screen always reflects the model after
                // success.
                refreshViews();
                cancelUploadProgressPercentDialog();
            }

            @Override
            public void onFail(String message, int code, boolean isHas) {
                MyToast.showToast(TechVerifyInfoActivity.this, message, isHas);
                cancelUploadProgressPercentDialog();
            }

            @Override
            public void onDownloadRefresh(DownloadTask task, int percent) {
                super.onDownloadRefresh(task, percent);
                setUploadProgressPercent(percent);
            }
        });
    }

    /**
     * The first of two steps for the real photo: the file is uploaded as type "realPhoto", and the
     * returned URL string is passed to loadMeInfoUpdate, which saves it to the technician.
     */
    private void uploadImageRealPhoto(Uri uri) {
        if (uri == null || Util.checkIsHttpPath(uri.toString())) return;
        showProgressDialog();
        RequestParams requestParams = new RequestParams();
        requestParams.setContentType("multipart/form-data");
        requestParams.setPost(true);
        requestParams.addBodyParameter("type", "realPhoto");
        requestParams.addBodyParameter("file", uri);
        String urlHeader = DaowayApplication.BASE_URL;
        String url = urlHeader + "/daoway/rest/technician/upload/by_tech/" + techInfo.getDwid();
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.mTag = "uploadImageRealPhoto";
        task.mId = "uploadImageRealPhoto" + uri;
        task.requestParams = requestParams;
        task.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject response) {
                String data = response.optString("data");
                // On a non-empty URL the progress dialog stays up and loadMeInfoUpdate takes it
                // over. An empty result just closes the dialog and leaves the model unchanged.
                if (!MyTextUtil.isEmptyString(data)) {
                    loadMeInfoUpdate(data);
                } else {
                    cancelProgressDialog();
                }
            }

            @Override
            public void onFail(String message, int code, boolean isHas) {
                MyToast.showToast(TechVerifyInfoActivity.this, message, isHas);
                cancelProgressDialog();
            }
        });
    }

    /**
     * Saves the uploaded real-photo URL through the modify endpoint along with the logged-in user
     * id. The model is updated only after the server accepts it, so a failure leaves the old photo
     * on screen.
     */
    private void loadMeInfoUpdate(String imgUrl) {//修改信息
        showProgressDialog();
        RequestParams requestParams = new RequestParams();
        requestParams.setPost(true);
        requestParams.addBodyParameter("userId", DaowayApplication.getLoginUserId());
        requestParams.addBodyParameter("realPhoto", imgUrl);
        String urlHeader = DaowayApplication.BASE_URL;
        String url = urlHeader + "/daoway/rest/technician/" + techInfo.getDwid() + "/modify";
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.mTag = "loadMeInfoUpdate";
        task.mId = "loadMeInfoUpdate" + imgUrl;
        task.requestParams = requestParams;
        task.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject response) {
                //更新当前界面
                cancelProgressDialog();
                if (techInfo != null) {
                    techInfo.setRealPhoto(imgUrl);
                }
                refreshViews();
            }

            @Override
            public void onFail(String message, int code, boolean isHas) {
                MyToast.showToast(TechVerifyInfoActivity.this, message, isHas);
                cancelProgressDialog();
            }
        });
    }

    /**
     * 提交审核
     */
    public void requestSubmitAll() {
        if (techInfo == null) return;
        showProgressDialog();
        String realPhotoUrl = techInfo.getRealPhoto();
        String name = etNameInput.getText().toString().trim();
        String idCard = etIDCardInput.getText().toString().trim();
        RequestParams requestParams = new RequestParams();
        requestParams.setPost(true);
        requestParams.addBodyParameter("realPhotoUrl", realPhotoUrl);
        requestParams.addBodyParameter("idcard", idCard);
        requestParams.addBodyParameter("name", name);
        String urlHeader = DaowayApplication.BASE_URL;
        String url = urlHeader + "/daoway/rest/technician/ali/" + techInfo.getDwid() + "/faceidcardb";
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.mTag = "requestSubmitAll";
        // The task id is fixed, unlike the upload ids, which carry the URI.
        task.mId = "requestSubmitAll";
        task.requestParams = requestParams;
        task.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject response) {
                MyToast.showToast(TechVerifyInfoActivity.this, "认证成功");
                // RESULT_OK is set right away, but the activity closes only 1000 ms later on the
                // main looper, after the success toast has been shown.
                TechVerifyInfoActivity.this.setResult(RESULT_OK);
                new Handler(Looper.getMainLooper()).postDelayed(() -> finish(), 1000);
                cancelProgressDialog();
            }

            @Override
            public void onFail(String message, int code, boolean isHas) {
                MyToast.showToast(TechVerifyInfoActivity.this, message, isHas);
                cancelProgressDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == UCrop.REQUEST_CROP) {
            if (resultCode == RESULT_OK) {
                Uri resultUri = UCrop.getOutput(data);
                if (resultUri == null) return;
                // Only 1 means the ID card, so any other value, including 3, goes to the
                // real-photo upload.
                if (clickType == 1) {
                    uploadImageIdcardPhoto(resultUri);
                } else {
                    uploadImageRealPhoto(resultUri);
                }
            } else if (resultCode == UCrop.RESULT_ERROR) {
                MyToast.showToast(this, "剪裁失败");
            } else {
                MyToast.showToast(this, "取消剪裁");
            }
        } else if (requestCode == ImageGetter.REQUEST_IMAGE) {
            if (data == null) return;
            Uri picUri = data.getData();
            if (picUri == null) return;
            openCropActivity(picUri);
        }/**修改数据*/else if (requestCode == 19) {
            if (resultCode == RESULT_OK && data != null) {
                if (techInfo == null) return;
                String imgUrl = data.getStringExtra("imgUrl");
                if (clickType == 1) {
                    //修改身份证
                    techInfo.setCardPhoto(imgUrl);
                    techInfo.setName(data.getStringExtra("name"));
                    techInfo.setSourceName(data.getStringExtra("name"));
                    techInfo.setIdCard(data.getStringExtra("idcard"));
                    refreshViews();
                } else {
                    techInfo.setRealPhoto(imgUrl);//修改实拍照
                    refreshViews();
                }
            }
        }
    }

    /**
     * Types 1 and 2 fix the output at 750x473 with the same aspect ratio, while type 3 passes no
     * size, so the real photo's crop is not fixed here. clickType is also passed as
     * showIdcardFrameStatus.
     */
    private void openCropActivity(Uri uri) {
        Intent intent = new Intent(this, MyUCropActivity.class);
        if (clickType == 1 || clickType == 2) {
            intent.putExtra("outputX", 750);
            intent.putExtra("outputY", 473);
            intent.putExtra("aspectX", 750f);
            intent.putExtra("aspectY", 473f);
        }
        intent.setData(uri);
        intent.putExtra("showIdcardFrameStatus", clickType);
        intent.putExtra("sourceUri", uri);
        startActivityForResult(intent, UCrop.REQUEST_CROP);
    }
}
