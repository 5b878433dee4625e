/*
 * Shows the merchant's signing account as returned by service_apply: the business licence and both
 * ID card pictures, the company name and credit code, the legal person's name and ID number, and
 * any rejection reason. When both the legal-person and company verification statuses are NEW, the
 * phone field is editable and the submit area is visible, and submit sends the phone to
 * addThirdPartyOrgUserId. Any other status combination shows the stored phone read-only and hides
 * submit. Each picture keeps its URL in the view tag, and tapping it opens TouchImageActivity with
 * that single image.
 */
package com.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.application.DaowayApplication;
import com.android.bean.ShareData;
import com.android.control.MyImageLoader;
import com.android.control.tool.DisplayUtil;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.MyToast;
import com.android.view.MyVerticalScrollView;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;
import com.fentalix.controler.tools.download.RequestParams;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * @ClassName: MySignAccountActivity
 * @Description: 我的签约账户
 */
public class MySignAccountActivity extends MyBaseActivity {

    private MyVerticalScrollView mScrollView;
    private EditText etPhone;// 法人手机号
    private TextView tvCompany;
    private TextView tvCreditCode;
    private TextView tvName;
    private TextView tvIdCard;
    private TextView tvMsg;
    private ImageView ivLicense;
    private ImageView ivIdCardPic1;
    private ImageView ivIdCardPic2;
    private TextView tvTitle;
    /**
     * Visible only when both verification statuses are NEW.
     */
    private View submitLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_sign_account);

        findViewById(R.id.msa_btn_back).setOnClickListener(this);
        findViewById(R.id.msa_btn_submit).setOnClickListener(this);

        mScrollView = (MyVerticalScrollView) findViewById(R.id.msa_scrollview);
        tvTitle = (TextView) findViewById(R.id.msa_tv_title);

        ivLicense = (ImageView) findViewById(R.id.msa_iv_license_pic);
        ivIdCardPic1 = (ImageView) findViewById(R.id.msa_iv_idcard_1);
        ivIdCardPic2 = (ImageView) findViewById(R.id.msa_iv_idcard_2);

        ivLicense.setOnClickListener(this);
        ivIdCardPic1.setOnClickListener(this);
        ivIdCardPic2.setOnClickListener(this);

        tvCompany = (TextView) findViewById(R.id.msa_tv_company_name);
        tvCreditCode = (TextView) findViewById(R.id.msa_tv_credit_code);
        tvName = (TextView) findViewById(R.id.msa_tv_user_name);
        tvIdCard = (TextView) findViewById(R.id.msa_tv_idcard);

        // Images are sized from the screen width minus 60dp.
        int space = Util.getScreenWidth(this) - DisplayUtil.dip2px(this,60);
        // For example, with space = 1000 px and 50dp = 150 px, the height is (int)(0.3158 * 850) =
        // 268 px. The same height is used for both ID card pictures.
        int idCardHeight = (int) (0.3158 * (space - DisplayUtil.dip2px(this,50)));
        ivIdCardPic1.getLayoutParams().height = idCardHeight;
        ivIdCardPic2.getLayoutParams().height = idCardHeight;

        // For example, with space = 1000 px the height is (int)(1000 / 1.77) = 564 px.
        int licenseHeight = (int) (space / 1.77);
        ivLicense.getLayoutParams().height = licenseHeight;

        etPhone = (EditText) findViewById(R.id.msa_tv_phone_2);
        submitLayout = findViewById(R.id.msa_submit_layout);
        tvMsg = (TextView) findViewById(R.id.msa_tv_msg);

        // The details are loaded only once, when the screen is created.
        loadServiceApplyInfo();
    }

    @Override
    protected void myOnClick(View v) {
        int i = v.getId();
        if (i == R.id.msa_btn_back) {
            finish();
        } else if (i == R.id.msa_btn_submit) {
            // The phone is trimmed, and an empty value stops with a prompt before any request is
            // made.
            String phone = etPhone.getText().toString().trim();
            if (Util.isEmptyString(phone)) {
                MyToast.showDialog(this, "请输入法人手机号");
                return;
            }
            submit(phone);
        } else if (i == R.id.msa_iv_license_pic || i == R.id.msa_iv_idcard_1 || i == R.id.msa_iv_idcard_2) {
            // The tag is set only after the details load, so taps before that do nothing. A failed
            // cast is caught and only logged.
            if (null != v.getTag()) {
                try {
                    String imgUrl = (String) v.getTag();

                    Intent intent = new Intent(this, TouchImageActivity.class);
                    ArrayList<ShareData> dataList = new ArrayList<>();
                    ShareData data1 = new ShareData();
                    data1.setImgUrl(imgUrl);
                    data1.setType("0");// 图片
                    dataList.add(data1);
                    // The viewer gets a list holding just the one tapped image.
                    intent.putExtra("imageData", dataList);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * service_apply 查询详情
     */
    private void loadServiceApplyInfo() {
        DownloadTask downloadTask = new DownloadTask();
        downloadTask.mUrl = DaowayApplication.BASE_URL + "/daoway/rest/service_apply";
        downloadTask.mTag = "loadServiceApplyInfo";
        downloadTask.mId = "loadServiceApplyInfo";
        downloadTask.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(downloadTask, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                    // Without a data object the views keep their layout defaults, but the scroll
                    // and the progress cancel below still run.
                    JSONObject jsonData = jsonObject.optJSONObject("data");
                    if (null != jsonData) {
                        String businessLicensePic = jsonData.optString("businessLicensePic");// 营业执照
                        String companyName = jsonData.optString("companyName");// 企业名称
                        String businessLicenseCode = jsonData.optString("businessLicenseCode");// 统一信用代码
                        String idcardPicFace = jsonData.optString("idcardPicFace");// 人脸面
                        String idcardPicBack = jsonData.optString("idcardPicBack");// 国徽面
                        String realName = jsonData.optString("realName");// 法人姓名
                        String idcardNo = jsonData.optString("idcardNo");// 身份证号
                        String msg = jsonData.optString("rejectReason");// 驳回原因

                        MyImageLoader.getInstance().loadRoundImageE(MySignAccountActivity.this, businessLicensePic, R.mipmap.img_pic_default, 3, ivLicense);
                        MyImageLoader.getInstance().loadRoundImageE(MySignAccountActivity.this, idcardPicFace, R.mipmap.img_pic_default, 3, ivIdCardPic1);
                        MyImageLoader.getInstance().loadRoundImageE(MySignAccountActivity.this, idcardPicBack, R.mipmap.img_pic_default, 3, ivIdCardPic2);
                        // These tags are the URLs that myOnClick opens in the image viewer.
                        ivLicense.setTag(businessLicensePic);
                        ivIdCardPic1.setTag(idcardPicFace);
                        ivIdCardPic2.setTag(idcardPicBack);
                        tvCompany.setText(MyTextUtil.getStringDefaultEmpty(companyName));
                        tvCreditCode.setText(MyTextUtil.getStringDefaultEmpty(businessLicenseCode));
                        tvName.setText(MyTextUtil.getStringDefaultEmpty(realName));
                        tvIdCard.setText(MyTextUtil.getStringDefaultEmpty(idcardNo));

                        // The rejection text is shown only when the server gives a non-empty
                        // reason.
                        if (MyTextUtil.isEmptyString(msg)) {
                            tvMsg.setVisibility(View.GONE);
                        } else {
                            tvMsg.setVisibility(View.VISIBLE);
                            tvMsg.setText(msg);
                        }

                        String legalPersonVerify = jsonData.optString("legalPersonVerify");// 法人验证状态
                        String companyVerify = jsonData.optString("companyVerify");// 企业验证状态
                        // Only the NEW/NEW combination allows editing. Any other status fills in
                        // the server's phone and locks the field.
                        if (TextUtils.equals(legalPersonVerify, "NEW") && TextUtils.equals(companyVerify, "NEW")) {
                            tvTitle.setText("创建签约账户");
                            etPhone.setEnabled(true);
                            etPhone.setHint("输入法人手机号");
                            submitLayout.setVisibility(View.VISIBLE);
                        } else {
                            etPhone.setText(jsonData.optString("phone"));
                            etPhone.setEnabled(false);
                            etPhone.setHint("");
                            submitLayout.setVisibility(View.GONE);
                            tvTitle.setText("签约账户");
                        }
                    }

                    // Posted to the main looper so the scroll runs after the new content has been
                    // laid out.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        mScrollView.fullScroll(View.FOCUS_DOWN);
                    });

                cancelProgressDialog();
            }

            @Override
            public void onFail(String msg, int statusCode, boolean netWork) {
                cancelProgressDialog();
                MyToast.showDialog(MySignAccountActivity.this, msg);
            }
        });
    }

    /**
     * addThirdPartyOrgUserId 提交法人手机号
     */
    private void submit(String phone) {
        // The progress dialog is cancelled in both callbacks.
        showProgressDialog();
        RequestParams params = new RequestParams("POST");
        params.addBodyParameter("phone", phone);// 手机号
        DownloadTask downloadTask = new DownloadTask();
        downloadTask.mUrl = DaowayApplication.BASE_URL + "/daoway/rest/WuKong/v2/addThirdPartyOrgUserId";
        downloadTask.requestParams = params;
        downloadTask.mTag = "addThirdPartyOrgUserId";
        downloadTask.mId = "addThirdPartyOrgUserId";
        downloadTask.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(downloadTask, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                MyToast.showToast(MySignAccountActivity.this, "提交成功");
                // The caller gets RESULT_OK, and the screen finishes 1000 ms after the success
                // toast.
                setResult(RESULT_OK);
                new Handler(Looper.getMainLooper()).postDelayed(() -> finish(), 1000);
                cancelProgressDialog();
            }

            @Override
            public void onFail(String msg, int statusCode, boolean netWork) {
                cancelProgressDialog();
                MyToast.showDialog(MySignAccountActivity.this, msg);
            }
        });
    }
}
