/*
 * Drives a multi-page merchant verification form for three shop types, collecting ID card
 * pictures, a business licence, a qualification picture, names and numbers, an ID validity period,
 * a phone and an email. onCreate wires the views, then network calls run in a fixed order:
 * category config, then service info if the cached service has no id, then the saved verification
 * data, after which refreshView draws the page for the current shopType and currPageIndex. Text
 * watchers, picture uploads and the date dialog write straight into the shared shopQC object, and
 * refreshSubmitViewStatus re-checks it after every change. The submit button's visibility doubles
 * as the edit-mode flag for picture taps, image viewing and going back. Submitting saves the
 * current page and advances, and on the last page it then posts the final submission.
 */
package com.android.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.TextKeyListener;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.activity.dialog.MyAlertDialog;
import com.android.application.DaowayApplication;
import com.android.bean.CategoryConfig;
import com.android.bean.Service1;
import com.android.bean.ShareData;
import com.android.bean.ShopQC;
import com.android.control.ImageGetter;
import com.android.control.MyImageLoader;
import com.android.control.manager.ServiceManager;
import com.android.control.tool.DisplayUtil;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.DialogFactory;
import com.android.view.MySimpleTextWatcher;
import com.android.view.MyToast;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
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

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.NumericDateWheelAdapter;
import kankan.wheel.widget.adapters.NumericWheelAdapter;

import org.json.JSONObject;

/**
 * 商户资质认证
 */
public class MyShopQCActivity extends MyBaseActivity {
    /**
     * START_YEAR is the value of start-wheel item 0, so item i means year 1970 + i; END_YEAR is
     * the top of the end-wheel year range. Example: a start year of 1985 sits at item 15.
     */
    public static final int START_YEAR = 1970;
    public static final int END_YEAR = 2122;

    /**
     * Picture type codes, stored in selectedPicType when an image is tapped. requestPicUpload
     * picks its upload endpoint by them, and both the upload callback and the request 19 result
     * use them to choose which shopQC fields to fill.
     */
    public static final int TYPE_IDCARD_FACE = 1;   // 身份证正面
    public static final int TYPE_IDCARD_BACK = 2;   // 身份证背面
    public static final int TYPE_LICENSE = 3;       // 营业执照
    public static final int TYPE_QUALIFICATION = 4; // 相关从业资格证

    /**
     * One pattern serves every date: the validity text views, the dialog labels, parsing them back
     * into epoch millis, and the starttime and endtime body parameters. It parses and formats in
     * the device's default time zone.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * Value of the "shop_type" extra, or -1 when it is absent. Only PERSONAL's value takes the
     * personal path; any other value, -1 included, follows the company path, and titles use the
     * company name only for COMPANY's value.
     */
    private int shopType;
    /**
     * Filled by loadCategoryConfig. refreshView and the read-only branch of
     * refreshShopVerifyStatus dereference it, so neither may run before that response arrives.
     */
    private CategoryConfig cateConfig;
    /**
     * Shared form state. loadServiceConfig loads it, then the text watchers, picture uploads, the
     * date dialog and the request 19 result edit it. The watchers skip writing while it is null;
     * refreshView and the click handlers assume it is set.
     */
    private ShopQC shopQC;
    /**
     * Set only in refreshView: 1 or 2 for a personal shop and 2 or 3 otherwise. The extra page
     * appears when the category config asks for a qualification upload.
     */
    private int maxPageIndex;   // 最大页数
    /**
     * The 1-based page being shown. The next button, a successful save and myBack change it;
     * refreshView, the watchers and requestVerifyAndSave read it to pick fields and endpoints.
     */
    private int currPageIndex = 1;  // 当前正在操作的页面页码
    /**
     * Holds a TYPE_ constant from the last picture tap. The upload callback reads it when the
     * response arrives, not when the request starts, so it must stay unchanged while an upload is
     * running.
     */
    private int selectedPicType;// 当前正在操作的图片

    private TextView tvTitle;
    private Button btnNext;
    private Button btnSubmit;

    private TextView tvIdCardPicTitle;  // 身份证图片标题栏
    private ImageView ivIdCardPic1;
    private ImageView ivIdCardPic2;
    private TextView tvNameTitle;       // 姓名标题栏
    private TextView tvAddressTitle;    // 地址标题栏
    private TextView tvIdCardTitle;     // 身份证号码标题栏
    private TextView tvPhoneTitle;      // 经营者手机、法人手机

    /**
     * Reused across pages. It holds the owner name on personal page 1, the company name on company
     * page 1, and the legal person or operator name on company page 2. MyTextWatcher routes its
     * edits to the matching shopQC field.
     */
    private EditText etName;            // 姓名 和 公司名称 相同
    private EditText etAddress;         // 身份证地址
    /**
     * Reused like etName: it holds the personal ID number, the unified social credit code on
     * company page 1, and the ID number on company page 2. refreshView chooses its key listener
     * per page.
     */
    private EditText etIdCard;          // 个人身份证号码、公司社会信用代码
    private TextView tvValidityStart;   // 有效期限 开始日期
    private TextView tvValidityEnd;     // 有效期限 结束日期

    private EditText etUserPhone;  // 经营者手机、法人手机
    private EditText etEmail;

    private TextView tvQualificationTitle;  // 营业执照、从业资质图片的标题
    private ImageView ivQualification;      // 营业执照或相关从业资质图片
    private TextView tvqualificationSM;     // 从业资质的说明文字

    // 各页面的布局
    private View layoutIdCardPic;       // 身份证正反面
    private View layoutQualificationPic;// 营业执照、从业资格
    private View layoutNameIdCard;      // 姓名、身份证号所在布局
    private View layoutPhoneEmail;      // 手机、邮箱所在布局
    private View layoutValidity;        // 有效期限所在布局

    //  =============================== 时间选择 ===============================
    private Dialog mSelectTimeDialog;
    private TextView tvDialogStartTime;
    private TextView tvDialogEndTime;
    /**
     * One set of three wheels serves both dates. The start date uses a 1970-based year index and
     * 0-based month and day indexes. The end date uses the adapters set in setEndWheelView, where
     * index 0 on any wheel is read as 长期.
     */
    private WheelView mWheelYear;
    private WheelView mWheelMonth;
    private WheelView mWheelDay;
    // =============================== 时间选择 ===============================

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_shop_q_c);

        // 商户类型：个人店铺认证、个体工商认证、公司认证
        shopType = getIntent().getIntExtra("shop_type", -1);
        findViewById(R.id.shop_qc_btn_back).setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.shop_qc_tv_title);
        btnNext = (Button) findViewById(R.id.shop_qc_btn_next);
        btnSubmit = (Button) findViewById(R.id.shop_qc_btn_submit);

        tvIdCardPicTitle = (TextView) findViewById(R.id.shop_qc_idcard_pic_title);
        ivIdCardPic1 = (ImageView) findViewById(R.id.shop_qc_iv_idcard_1);
        ivIdCardPic2 = (ImageView) findViewById(R.id.shop_qc_iv_idcard_2);
        tvNameTitle = (TextView) findViewById(R.id.shop_qc_tv_name_title);
        tvAddressTitle = (TextView) findViewById(R.id.shop_qc_tv_address_title);
        tvIdCardTitle = (TextView) findViewById(R.id.shop_qc_tv_idcard_title);
        tvPhoneTitle = (TextView) findViewById(R.id.shop_qc_tv_phone_title);

        etName = (EditText) findViewById(R.id.shop_qc_et_user_name);
        etAddress = (EditText) findViewById(R.id.shop_qc_et_address);
        etIdCard = (EditText) findViewById(R.id.shop_qc_et_idcard);
        tvValidityStart = (TextView) findViewById(R.id.shop_qc_tv_validity_start);
        tvValidityEnd = (TextView) findViewById(R.id.shop_qc_tv_validity_end);
        etUserPhone = (EditText) findViewById(R.id.shop_qc_et_user_phone);
        etEmail = (EditText) findViewById(R.id.shop_qc_et_email);

        // The name and number fields share MyTextWatcher, which decides from the page and shop
        // type which shopQC fields receive the text.
        etName.addTextChangedListener(new MyTextWatcher(true));
        etIdCard.addTextChangedListener(new MyTextWatcher(false));
        // The remaining watchers copy text into shopQC only once it has loaded. Typing before the
        // saved data arrives still refreshes the submit button but stores nothing.
        etAddress.addTextChangedListener(new MySimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (shopQC != null) {
                    shopQC.setIdcardAddress(s.toString());
                }
                refreshSubmitViewStatus();
            }
        });
        etUserPhone.addTextChangedListener(new MySimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (shopQC != null)
                    shopQC.setContactPhone(s.toString());
                refreshSubmitViewStatus();
            }
        });
        etEmail.addTextChangedListener(new MySimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (shopQC != null)
                    shopQC.setEmail(s.toString());
                refreshSubmitViewStatus();
            }
        });

        tvQualificationTitle = (TextView) findViewById(R.id.shop_qc_tv_qualification_title);
        ivQualification = (ImageView) findViewById(R.id.shop_qc_iv_qualification_pic);
        tvqualificationSM = (TextView) findViewById(R.id.shop_qc_tv_qualification_sm);

        layoutIdCardPic = findViewById(R.id.shop_qc_idcard_pic_layout);
        layoutQualificationPic = findViewById(R.id.shop_qc_qualification_pic_layout);
        layoutNameIdCard = findViewById(R.id.shop_qc_name_idcard_layout);
        layoutPhoneEmail = findViewById(R.id.shop_qc_phone_email_layout);
        layoutValidity = findViewById(R.id.shop_qc_validity_layout);

        // Picture heights are set from the screen width before layout. Example: on a 1080 px
        // screen where 60 dp and 50 dp convert to 180 and 150 px, w = 900, each ID card picture is
        // (900 − 150) × 0.3158 = 236 px after truncation, and the qualification picture is 900 /
        // 1.77 = 508 px.
        int w = Util.getScreenWidth(this) - DisplayUtil.dip2px(this, 60);
        int h = (int) (( w - DisplayUtil.dip2px(this, 50) )*0.3158);
        ivIdCardPic1.getLayoutParams().height = h;
        ivIdCardPic2.getLayoutParams().height = h;
        ivQualification.getLayoutParams().height = (int)(w/1.77);

        // The activity itself is the click listener; every tap goes through myOnClick, which
        // branches on the view id.
        btnNext.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        ivIdCardPic1.setOnClickListener(this);
        ivIdCardPic2.setOnClickListener(this);
        ivQualification.setOnClickListener(this);
        tvValidityStart.setOnClickListener(this);
        tvValidityEnd.setOnClickListener(this);

        // Starts the loading chain. Nothing is drawn from data until loadServiceConfig's response
        // calls refreshView.
        loadCategoryConfig();
    }

    /**
     * 刷新当前页面提交按钮状态
     */
    private void refreshSubmitViewStatus() {
        // Page 1 requires the license picture (a personal shop's ID card front) plus the name and
        // number fields. Page 2 of the other shop types requires both ID card pictures, every text
        // field and both validity times, where -1 (长期) counts as chosen. Any other page needs only
        // the qualification picture.
        boolean enable = false;
        // Called after every edit and at the end of refreshView. It only toggles the enabled
        // state, so requestVerifyAndSave still repeats its own field checks.
        boolean personal = shopType == ShopType.PERSONAL.getType();
        if (currPageIndex == 1) {
            enable = shopQC != null
                    && !TextUtils.isEmpty(personal ? shopQC.getIdcardFace() : shopQC.getLicensePic())
                    && !TextUtils.isEmpty(etName.getText().toString())
                    && !TextUtils.isEmpty(etIdCard.getText().toString());
        }
        else if (currPageIndex == 2 && !personal) {
            enable = shopQC != null
                    && !TextUtils.isEmpty(shopQC.getIdcardFace())
                    && !TextUtils.isEmpty(shopQC.getIdcardBack())
                    && !TextUtils.isEmpty(etName.getText().toString())
                    && !TextUtils.isEmpty(etAddress.getText().toString())
                    && !TextUtils.isEmpty(etIdCard.getText().toString())
                    && shopQC.getIdcardValidStarttime() != 0
                    && shopQC.getIdcardValidEntime() != 0
                    && !TextUtils.isEmpty(etUserPhone.getText().toString())
                    && !TextUtils.isEmpty(etEmail.getText().toString());
        }
        else if (shopQC != null && !TextUtils.isEmpty(shopQC.getQualificationPic())) {
            enable = true;
        }
        btnSubmit.setEnabled(enable);
    }

    /**
     * 根据是否允许编辑，切换按钮和输入框状态
     */
    private void refreshShopVerifyStatus(boolean allowEdit) {
        // Edit mode shows submit and hides next, so pages advance only through a successful save;
        // read-only mode does the opposite. A personal shop without a qualification page has
        // nothing after page 1, so read-only mode shows neither button. Null key listeners block
        // typing in name and email. refreshView sets etIdCard's listener per page from its enabled
        // state, so this method must run before refreshView.
        if (allowEdit) {
            btnNext.setVisibility(View.GONE);
            btnSubmit.setVisibility(View.VISIBLE);

            etName.setEnabled(true);
            etAddress.setEnabled(true);
            etIdCard.setEnabled(true);
            tvValidityStart.setEnabled(true);
            tvValidityEnd.setEnabled(true);
            etUserPhone.setEnabled(true);
            etEmail.setEnabled(true);

            etName.setKeyListener(TextKeyListener.getInstance());
            etEmail.setKeyListener(TextKeyListener.getInstance());
        }
        else {
            if (shopType == ShopType.PERSONAL.getType() &&
                    !cateConfig.isShowUploadQualification()) {
                btnNext.setVisibility(View.GONE);
            }
            else btnNext.setVisibility(View.VISIBLE);
            btnSubmit.setVisibility(View.GONE);

            etName.setEnabled(false);
            etAddress.setEnabled(false);
            etIdCard.setEnabled(false);

            tvValidityStart.setEnabled(false);
            tvValidityEnd.setEnabled(false);

            etUserPhone.setEnabled(false);
            etEmail.setEnabled(false);

            etName.setKeyListener(null);
            etEmail.setKeyListener(null);
        }
    }

    /**
     * 加载服务详细信息
     */
    private void loadServiceInfo() {
        // Fetches the service, caches it in ServiceManager, applies its edit permission, then
        // loads the saved verification data for its category. On failure the progress dialog
        // closes and the chain stops, so refreshView never draws the form.
        showProgressDialog();
        ServiceManager.getInstance(this).loadServiceInfo(new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject res) {
                JSONObject data = res.optJSONObject("data");
                if (data != null) {
                    Gson gson = GsonFactory.getSingletonGson();
                    Service1 service = gson.fromJson(data.toString(), Service1.class);

                    ServiceManager.getInstance(MyShopQCActivity.this).setServiceOnline(service);
                    refreshShopVerifyStatus(service.allowEditVerifyShop());
                    loadServiceConfig(service.getCategoryId());
                }
            }

            @Override
            public void onFail(String emsg, int ecode, boolean isCacheData) {
                MyToast.showToast(MyShopQCActivity.this, emsg);
                cancelProgressDialog();
            }
        });
    }

    /**
     * 加载后台已经填写过的商户认证信息
     *
     * @param category 服务品类
     */
    private void loadServiceConfig(String category) {
        showProgressDialog();
        // The user id and category go into the URL. The request has no body, and the response's
        // data object is decoded into ShopQC.
        String mUrl = DaowayApplication.BASE_URL + "/daoway/rest/service_apply/"
                + DaowayApplication.getLoginUserId() + "/service_config?category=" + category;

        DownloadTask mTask = new DownloadTask();
        mTask.mUrl = mUrl;
        mTask.mTag = "loadServiceConfig";
        mTask.mId = mTask.mTag;
        mTask.cookieStatus = 2;

        DownloadCenter.getInstance(this).start(mTask, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject res) {
                JSONObject data = res.optJSONObject("data");
                if (data != null) {
                    Gson gson = GsonFactory.getSingletonGson();
                    // If data is absent, shopQC keeps its previous value; refreshView still runs
                    // next and dereferences it.
                    shopQC = gson.fromJson(data.toString(), ShopQC.class);
                }

                // Draws the form; this is the only place the initial page is drawn.
                refreshView();
                cancelProgressDialog();
            }

            @Override
            public void onFail(String emsg, int ecode, boolean isCacheData) {
                MyToast.showDialog(MyShopQCActivity.this, emsg);
                cancelProgressDialog();
            }
        });
    }

    /**
     * 加载服务品类配置
     */
    private void loadCategoryConfig() {
        ServiceManager servMan = ServiceManager.getInstance(this);
        servMan.loadCategoryConfig(new MyDownloadListener() {

            @Override
            public void onSuccess(JSONObject res) {
                // The progress dialog closes before the next request is chosen; that request opens
                // its own.
                JSONObject data = res.optJSONObject("data");
                cancelProgressDialog();

                if (data != null) {
                    Gson gson = GsonFactory.getSingletonGson();

                    cateConfig = gson.fromJson(data.toString(), CategoryConfig.class);
                    ServiceManager.getInstance(MyShopQCActivity.this).setCategoryConfig(cateConfig);
                }

                // An empty id on the cached service means service info has not been fetched yet,
                // so loadServiceInfo runs and continues the chain. Otherwise the cached edit
                // permission and category are used directly.
                Service1 service = ServiceManager.getInstance(MyShopQCActivity.this).getServiceOnline();
                if (TextUtils.isEmpty(service.getId())) {// 没有获取过服务信息，就去获取
                    loadServiceInfo();
                }
                else {
                    refreshShopVerifyStatus(service.allowEditVerifyShop());
                    loadServiceConfig(service.getCategoryId());
                }
            }

            @Override
            public void onFail(String emsg, int ecode, boolean isCacheData) {
                MyToast.showDialog(MyShopQCActivity.this, emsg);
                cancelProgressDialog();
            }
        });
    }

    /**
     * 刷新当前界面数据，需要获取到 商铺类型、服务品类
     */
    private void refreshView() {
        // Example titles: a personal shop whose category shows the qualification upload reads
        // 个人店铺认证（1/2） on page 1; a company without that upload reads 企业/公司认证（2/2） on page 2.
        if (shopType == ShopType.PERSONAL.getType()) {
            maxPageIndex = cateConfig.isShowUploadQualification() ? 2 : 1;
            String title = ShopType.PERSONAL.getName();
            tvTitle.setText(String.format(Locale.CHINA, "%s（%d/%d）", title, currPageIndex, maxPageIndex));

            if (currPageIndex == 1) {
                tvIdCardPicTitle.setText("店主身份证照片");
                tvNameTitle.setText("店主姓名");
                tvIdCardTitle.setText("身份证号");

                // When a second page follows, the submit button is labelled as a next step. A
                // successful save then advances the page instead of submitting.
                btnSubmit.setText(cateConfig.isShowUploadQualification() ? "下一步" : "提交认证");

                layoutIdCardPic.setVisibility(View.VISIBLE);
                layoutNameIdCard.setVisibility(View.VISIBLE);
                layoutQualificationPic.setVisibility(View.GONE);
                tvqualificationSM.setVisibility(View.GONE);

                // setText here fires the watchers, which write the same values back into shopQC
                // and re-run refreshSubmitViewStatus; the call at the end of this method settles
                // the final state.
                setImageViewPic_1(shopQC.getIdcardFace());
                setImageViewPic_2(shopQC.getIdcardBack());
                setText(etName, shopQC.getNickname());
                setText(etAddress, shopQC.getIdcardAddress());
                setText(etIdCard, shopQC.getIdcard());

                etName.setHint("请输入店主姓名");
                etIdCard.setHint("请输入身份证号");
            }
            else {
                layoutIdCardPic.setVisibility(View.GONE);
                layoutNameIdCard.setVisibility(View.GONE);
                layoutQualificationPic.setVisibility(View.VISIBLE);

                String sm = cateConfig.getNote();
                // A note that is empty or the literal text "null" hides the explanation line.
                if (!TextUtils.isEmpty(sm)  && !"null".equalsIgnoreCase(sm)) {
                    tvqualificationSM.setVisibility(View.VISIBLE);
                    tvqualificationSM.setText(sm);
                }
                else {
                    tvqualificationSM.setVisibility(View.GONE);
                }
                btnSubmit.setText("提交认证");

                setImageViewPic_34(shopQC.getQualificationPic());
            }
        }
        else {
            // The company and individual-business flows share one layout: page 1 holds the
            // licence, page 2 the ID card and contacts, and the optional page 3 the qualification.
            maxPageIndex = cateConfig.isShowUploadQualification() ? 3 : 2;
            String tt = shopType == ShopType.COMPANY.getType() ? ShopType.COMPANY.getName() : ShopType.INDIVIDUAL_BUSINESS.getName();
            tvTitle.setText(String.format(Locale.CHINA, "%s（%d/%d）", tt, currPageIndex, maxPageIndex));

            if (currPageIndex == 1) {
                tvQualificationTitle.setText("营业执照照片");
                tvNameTitle.setText("公司名称");
                tvIdCardTitle.setText("统一社会信用代码");

                btnSubmit.setText("下一步");

                // The licence code accepts any text, while page 2 swaps in a listener that allows
                // only digits and X for the ID number. A disabled field gets no key listener at
                // all, so it cannot be typed into.
                if (etIdCard.isEnabled()) {
                    etIdCard.setKeyListener(TextKeyListener.getInstance());
                }
                else {
                    etIdCard.setKeyListener(null);
                }

                layoutIdCardPic.setVisibility(View.GONE);
                layoutNameIdCard.setVisibility(View.VISIBLE);
                layoutPhoneEmail.setVisibility(View.GONE);
                layoutValidity.setVisibility(View.GONE);
                layoutQualificationPic.setVisibility(View.VISIBLE);
                tvqualificationSM.setVisibility(View.GONE);

                // On page 1, MyTextWatcher routes etName and etIdCard to the company name and
                // licence code, so these setText calls write back into those same fields.
                setImageViewPic_34(shopQC.getLicensePic());
                setText(etName, shopQC.getCompanyName());
                setText(etIdCard, shopQC.getLicenseCode());

                etName.setHint("请输入公司名称");
                etIdCard.setHint("请输入统一社会信用代码");
            }
            else if (currPageIndex == 2) {
                if (shopType == ShopType.COMPANY.getType()) {
                    tvIdCardPicTitle.setText("法人身份证照片");
                    tvNameTitle.setText("法人姓名");
                    tvPhoneTitle.setText("法人手机");

                    etName.setHint("请输入法人姓名");
                    etUserPhone.setHint("请输入法人手机");
                }
                else {
                    tvIdCardPicTitle.setText("经营者身份证照片");
                    tvNameTitle.setText("经营者姓名");
                    tvPhoneTitle.setText("经营者手机");

                    etName.setHint("请输入经营者姓名");
                    etUserPhone.setHint("请输入经营者手机");
                }
                etIdCard.setHint("请输入身份证号");

                if (etIdCard.isEnabled()) {
                    etIdCard.setKeyListener(DigitsKeyListener.getInstance("0123456789X"));
                } else {
                    etIdCard.setKeyListener(null);
                }

                tvIdCardTitle.setText("身份证号");
                btnSubmit.setText(cateConfig.isShowUploadQualification() ? "下一步" : "提交认证");

                layoutIdCardPic.setVisibility(View.VISIBLE);
                layoutNameIdCard.setVisibility(View.VISIBLE);
                layoutPhoneEmail.setVisibility(View.VISIBLE);
                layoutValidity.setVisibility(View.VISIBLE);
                layoutQualificationPic.setVisibility(View.GONE);
                tvqualificationSM.setVisibility(View.GONE);

                setImageViewPic_1(shopQC.getIdcardFace());
                setImageViewPic_2(shopQC.getIdcardBack());
                setText(etName, shopQC.getNickname());
                setText(etAddress, shopQC.getIdcardAddress());
                setText(etIdCard, shopQC.getIdcard());

                // For the start date, 0 means unset and shows empty text. For the end date, a
                // positive value is a date, a negative value (the -1 stored for 长期) shows 长期, and
                // 0 is unset.
                long startTime = shopQC.getIdcardValidStarttime();
                if (startTime != 0) {
                    String time = sdf.format(new Date(startTime));
                    tvValidityStart.setText(time);
                }
                else tvValidityStart.setText("");

                long endTime = shopQC.getIdcardValidEntime();
                if (endTime > 0) {
                    String time = sdf.format(new Date(endTime));
                    tvValidityEnd.setText(time);
                }
                else if (endTime < 0) tvValidityEnd.setText("长期");
                else tvValidityEnd.setText("");

                setText(etUserPhone, shopQC.getContactPhone());
                setText(etEmail, shopQC.getEmail());
            }
            else {
                tvQualificationTitle.setText("相关从业资质照片");
                layoutIdCardPic.setVisibility(View.GONE);
                layoutNameIdCard.setVisibility(View.GONE);
                layoutPhoneEmail.setVisibility(View.GONE);
                layoutQualificationPic.setVisibility(View.VISIBLE);

                String sm = cateConfig.getNote();
                if (!TextUtils.isEmpty(sm) && !"null".equalsIgnoreCase(sm)) {
                    tvqualificationSM.setVisibility(View.VISIBLE);
                    tvqualificationSM.setText(sm);
                }
                else {
                    tvqualificationSM.setVisibility(View.GONE);
                }
                btnSubmit.setText("提交认证");

                setImageViewPic_34(shopQC.getQualificationPic());
            }
        }

        // Re-checks the submit button after all fields and pictures for the new page are in place.
        refreshSubmitViewStatus();
    }

    @Override
    protected void myOnClick(View view) {
        int id = view.getId();
        if (id == R.id.shop_qc_btn_back) {
            myBack();
        }
        else if (id == R.id.shop_qc_btn_next) {
            // The next button is visible only in read-only mode. It moves one page forward and
            // hides itself on the last page.
            if (currPageIndex < maxPageIndex) {
                currPageIndex++;
                refreshView();
            }
            btnNext.setVisibility(currPageIndex == maxPageIndex ? View.GONE : View.VISIBLE);
        }
        else if (id == R.id.shop_qc_btn_submit) {
            // In edit mode, pages advance only through this save, which validates and posts the
            // current page first.
            requestVerifyAndSave();
        }
        // 照片选择
        else if (id == R.id.shop_qc_iv_idcard_1) {
            selectedPicType = TYPE_IDCARD_FACE;
            // A stored picture (anything but empty or the literal "null") opens the viewer. With
            // no picture, the pick dialog opens only in edit mode, where the submit button is
            // visible, so a read-only form ignores taps on empty slots.
            String picUrl = shopQC.getIdcardFace();
            if (!TextUtils.isEmpty(picUrl) && !"null".equalsIgnoreCase(picUrl)) {
                showPicBig(picUrl);
            }
            else if (btnSubmit.getVisibility() == View.VISIBLE) {
                // 显示选择图片对话框
                DialogFactory.showPicSelectDialog(this, "IDCardFront");
            }
        }
        else if (id == R.id.shop_qc_iv_idcard_2) {
            selectedPicType = TYPE_IDCARD_BACK;
            String picUrl = shopQC.getIdcardBack();
            if (!TextUtils.isEmpty(picUrl) && !"null".equalsIgnoreCase(picUrl)) {
                showPicBig(picUrl);
            }
            else if (btnSubmit.getVisibility() == View.VISIBLE) {
                // 显示选择图片对话框
                DialogFactory.showPicSelectDialog(this, "IDCardBack");
            }
        }
        else if (id == R.id.shop_qc_iv_qualification_pic) {
            // The single big picture slot shows the licence on page 1 and the qualification on any
            // later page. Personal page 1 hides this slot, so a personal tap here always comes
            // from page 2.
            if (currPageIndex == 1) {
                selectedPicType = TYPE_LICENSE;
                String picUrl = shopQC.getLicensePic();
                if (!TextUtils.isEmpty(picUrl) && !"null".equalsIgnoreCase(picUrl)) {
                    showPicBig(picUrl);
                }
                else if (btnSubmit.getVisibility() == View.VISIBLE) {
                    // 显示选择图片对话框
                    DialogFactory.showPicSelectDialog(this);
                }
            }
            else {
                selectedPicType = TYPE_QUALIFICATION;
                String picUrl = shopQC.getQualificationPic();
                if (!TextUtils.isEmpty(picUrl) && !"null".equalsIgnoreCase(picUrl)) {
                    showPicBig(picUrl);
                }
                else if (btnSubmit.getVisibility() == View.VISIBLE) {
                    // 显示选择图片对话框
                    DialogFactory.showPicSelectDialog(this);
                }
            }
        }
        else if (id == R.id.shop_qc_tv_validity_start) {
            showSelectTimeDialog(true);
        }
        else if (id == R.id.shop_qc_tv_validity_end) {
            showSelectTimeDialog(false);
        }
        // 时间选择
        else if (id == R.id.dialog_select_time_tv_start_time) {
            // Tapping a label flips the selected flags. Only tvDialogStartTime's flag is read
            // later, by the scroll listener and refreshDialogTimeView, to decide which date the
            // wheels edit. The wheels are then rebuilt from that label's text.
            tvDialogStartTime.setSelected(true);
            tvDialogEndTime.setSelected(false);
            tvDialogStartTime.setBackgroundResource(R.drawable.btn_border_r5_blue);
            tvDialogEndTime.setBackgroundResource(R.drawable.view_stroke_r5_gray);
            setStartWheelView(tvDialogStartTime.getText().toString());
        }
        else if (id == R.id.dialog_select_time_tv_end_time) {
            tvDialogStartTime.setSelected(false);
            tvDialogEndTime.setSelected(true);
            tvDialogStartTime.setBackgroundResource(R.drawable.view_stroke_r5_gray);
            tvDialogEndTime.setBackgroundResource(R.drawable.btn_border_r5_blue);
            setEndWheelView(tvDialogEndTime.getText().toString());
        }
        else if (id == R.id.dialog_select_time_btn_ok) {
            // The labels are parsed back into millis, and 长期 becomes -1, which refreshView shows
            // as 长期 and refreshSubmitViewStatus counts as chosen. A parse error is printed and
            // leaves the stored value unchanged, while the text views still take the dialog's
            // labels.
            String ts = tvDialogStartTime.getText().toString();
            String te = tvDialogEndTime.getText().toString();
            try {
                long s = sdf.parse(ts).getTime();
                shopQC.setIdcardValidStarttime(s);
                if (TextUtils.equals(te, "长期")) {
                    shopQC.setIdcardValidEntime(-1);
                }
                else {
                    long e = sdf.parse(te).getTime();
                    shopQC.setIdcardValidEntime(e);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            tvValidityStart.setText(ts);
            tvValidityEnd.setText(te);

            mSelectTimeDialog.dismiss();
            refreshSubmitViewStatus();
        }
    }

    /**
     * Builds the dialog once and reuses it. Each call seeds both labels from the form, defaulting
     * start to yesterday and end to today, and loads the wheels for the requested side.
     */
    private void showSelectTimeDialog(boolean left) {
        if (mSelectTimeDialog == null) {
            mSelectTimeDialog = new Dialog(this, R.style.dialog_no_title);
            mSelectTimeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mSelectTimeDialog.setCanceledOnTouchOutside(true);
            mSelectTimeDialog.setContentView(R.layout.dialog_business_select_time);

            mWheelYear = (WheelView) mSelectTimeDialog.findViewById(R.id.time_wheel_year);
            mWheelMonth = (WheelView) mSelectTimeDialog.findViewById(R.id.time_wheel_month);
            mWheelDay = (WheelView) mSelectTimeDialog.findViewById(R.id.time_wheel_day);

            tvDialogStartTime = (TextView) mSelectTimeDialog.findViewById(R.id.dialog_select_time_tv_start_time);
            tvDialogEndTime = (TextView) mSelectTimeDialog.findViewById(R.id.dialog_select_time_tv_end_time);
            tvDialogStartTime.setOnClickListener(this);
            tvDialogEndTime.setOnClickListener(this);
            mSelectTimeDialog.findViewById(R.id.dialog_select_time_btn_ok).setOnClickListener(this);

            // One listener serves all three wheels. It rebuilds the month and day ranges after
            // year or month changes and rewrites the selected label.
            OnWheelScrollListener mOnWheelScrollListener = new MyOnWheelScrollListener();
            mWheelYear.addScrollingListener(mOnWheelScrollListener);
            mWheelMonth.addScrollingListener(mOnWheelScrollListener);
            mWheelDay.addScrollingListener(mOnWheelScrollListener);

            // 不可以循环
            mWheelYear.setCyclic(false);
            mWheelMonth.setCyclic(false);
            mWheelDay.setCyclic(false);

            mWheelYear.setVisibleItems(5);
            mWheelMonth.setVisibleItems(5);
            mWheelDay.setVisibleItems(5);

            // 设置Dialog属性
            Window dialogWindow = mSelectTimeDialog.getWindow();
            if (dialogWindow != null) {
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                dialogWindow.setGravity(Gravity.BOTTOM);
                // Pins the dialog to the bottom of the screen at full screen width.
                lp.width = Util.getScreenWidth(this);

                dialogWindow.setWindowAnimations(R.style.dialog_select_time_style);
                dialogWindow.setAttributes(lp);
            }
        }

        String start = tvValidityStart.getText().toString();
        String end = tvValidityEnd.getText().toString();

        if (TextUtils.isEmpty(start)) {
            final Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_YEAR, -1);
            start = sdf.format(c.getTime());
        }
        tvDialogStartTime.setText(start);

        if (TextUtils.isEmpty(end)) end = sdf.format(new Date());
        tvDialogEndTime.setText(end);

        // The left side marks start as selected. The right side only clears start's flag, which is
        // enough because the code reading the selection checks start alone.
        if (left) {
            tvDialogStartTime.setSelected(true);
            tvDialogStartTime.setBackgroundResource(R.drawable.btn_border_r5_blue);
            tvDialogEndTime.setBackgroundResource(R.drawable.view_stroke_r5_gray);
            setStartWheelView(start);
        }
        else {
            tvDialogStartTime.setSelected(false);
            tvDialogEndTime.setBackgroundResource(R.drawable.btn_border_r5_blue);
            tvDialogStartTime.setBackgroundResource(R.drawable.view_stroke_r5_gray);
            setEndWheelView(end);
        }

        mSelectTimeDialog.show();
    }

    /**
     * Rebuilds the wheels for a start date, which may run from 1970 up to the last day of the
     * current month. Example: if today is in March, a parsed date in the following July is clamped
     * to March's last day, and one before the epoch is clamped to millis 0.
     */
    private void setStartWheelView(String time) {
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        c.get(Calendar.DATE);

        if (!TextUtils.isEmpty(time)) {
            // top is today moved to the last day of this month, keeping the time of day. It is
            // computed before c is overwritten by the parsed date, and a parse failure leaves c at
            // that moment.
            c.set(Calendar.DATE, c.getActualMaximum(Calendar.DAY_OF_MONTH));
            long top = c.getTimeInMillis();
            try {
                c.setTime(sdf.parse(time));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Clamping keeps the year index non-negative and inside the adapter's range of 1970 to
            // the current year.
            if (c.getTimeInMillis() < 0) {
                c.setTimeInMillis(0);
            }
            else if (c.getTimeInMillis() > top) {
                c.setTimeInMillis(top);
            }
        }
        else {
            c.add(Calendar.DAY_OF_YEAR, -1);
        }

        // 年
        NumericWheelAdapter numericWheelAdapter = new NumericWheelAdapter(this, START_YEAR, year, "%04d年");
        mWheelYear.setViewAdapter(numericWheelAdapter);
        mWheelYear.setCurrentItem(c.get(Calendar.YEAR)-START_YEAR);

        // In the current year, the month wheel stops at the current month: Calendar.MONTH is
        // 0-based, so month+1 is the number of months so far. The month and day indexes are
        // Calendar.MONTH and DATE−1, so 15 May sits at month 4, day 14.
        if (c.get(Calendar.YEAR) == year) {
            // 月
            numericWheelAdapter = new NumericWheelAdapter(this, 1, month+1, "%02d月");
            mWheelMonth.setViewAdapter(numericWheelAdapter);
            mWheelMonth.setCurrentItem(c.get(Calendar.MONTH));
            // 日
            int maxDate = c.getActualMaximum(Calendar.DAY_OF_MONTH);
            numericWheelAdapter = new NumericWheelAdapter(this, 1, maxDate, "%02d日");
            mWheelDay.setViewAdapter(numericWheelAdapter);
            mWheelDay.setCurrentItem(c.get(Calendar.DATE)-1);
        }
        else {
            // 月
            numericWheelAdapter = new NumericWheelAdapter(this, 1, 12, "%02d月");
            mWheelMonth.setViewAdapter(numericWheelAdapter);
            // 日
            int maxDate = c.getActualMaximum(Calendar.DAY_OF_MONTH);
            numericWheelAdapter = new NumericWheelAdapter(this, 1, maxDate, "%02d日");
            mWheelDay.setViewAdapter(numericWheelAdapter);

            mWheelMonth.setCurrentItem(c.get(Calendar.MONTH));
            mWheelDay.setCurrentItem(c.get(Calendar.DATE)-1);
        }
    }

    /**
     * Rebuilds the wheels for an end date. A parsed date drives the day range; if the text is 长期
     * or fails to parse, today's date drives it. Year item i means current year − 1 + i, month
     * item m means month m and day item d means day d. Index 0 on any wheel is read as 长期 by
     * refreshDialogTimeView.
     */
    private void setEndWheelView(String time) {
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        if (!TextUtils.isEmpty(time)) {
            try {
                if (!TextUtils.equals(time, "长期")) {
                    c.setTime(sdf.parse(time));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 年
        NumericDateWheelAdapter numericWheelAdapter = new NumericDateWheelAdapter(this, year - 1, END_YEAR, "%04d年", true);
        mWheelYear.setViewAdapter(numericWheelAdapter);
        // 月
        numericWheelAdapter = new NumericDateWheelAdapter(this, 0, 12, "%02d月", true);
        mWheelMonth.setViewAdapter(numericWheelAdapter);
        // 日
        int maxDate = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        numericWheelAdapter = new NumericDateWheelAdapter(this, 0, maxDate, "%02d日", true);
        mWheelDay.setViewAdapter(numericWheelAdapter);

        if (TextUtils.equals(time, "长期")) {
            mWheelYear.setCurrentItem(0);
            mWheelMonth.setCurrentItem(0);
            mWheelDay.setCurrentItem(0);
        }
        else {
            // Example: an end date two years ahead sits at year item 3, since 3 − 1 added to the
            // current year gives that year back. An end year before the current one goes to item
            // 0, which reads as 长期.
            if (c.get(Calendar.YEAR) < year) {
                mWheelYear.setCurrentItem(0);
            }
            else {
                mWheelYear.setCurrentItem(c.get(Calendar.YEAR)+1-year);
            }
            // Calendar.MONTH is 0-based, so adding 1 aligns month m with item m. DATE is used as
            // is because index 0 is read as 长期.
            mWheelMonth.setCurrentItem(c.get(Calendar.MONTH)+1);
            mWheelDay.setCurrentItem(c.get(Calendar.DATE));
        }
    }

    private class MyOnWheelScrollListener implements OnWheelScrollListener {
        @Override
        public void onScrollingStarted(WheelView wheel) {
        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            // Only year and month changes can alter the valid day range; a day-wheel scroll skips
            // straight to refreshDialogTimeView.
            if (wheel == mWheelYear || wheel == mWheelMonth) {
                if (tvDialogStartTime.isSelected()) {
                    int year = mWheelYear.getCurrentItem()+START_YEAR;
                    int month = mWheelMonth.getCurrentItem();
                    int dayIndex = mWheelDay.getCurrentItem();
                    int day = dayIndex+1;
                    final Calendar c = Calendar.getInstance();

                    // Example on the start side: in the current year, with the month wheel past
                    // the current month, the month snaps back to the current month. The day is
                    // then clamped to that month's length, so 31 becomes 30 in a 30-day month.
                    if (c.get(Calendar.YEAR) == year) {
                        // 当前年份，月份不能超过当前月
                        int maxMonth = c.get(Calendar.MONTH);
                        mWheelMonth.setViewAdapter(new NumericWheelAdapter(MyShopQCActivity.this, 1, maxMonth + 1, "%02d月"));
                        if (month > maxMonth)
                            month = maxMonth;
                        mWheelMonth.setCurrentItem(month);

                        c.set(year, month, 1);
                        int maxDate = c.getActualMaximum(Calendar.DAY_OF_MONTH);
                        mWheelDay.setViewAdapter(new NumericWheelAdapter(MyShopQCActivity.this, 1, maxDate, "%02d日"));
                        mWheelDay.setCurrentItem((day > maxDate ? maxDate : day) - 1);
                    } else {
                        mWheelMonth.setViewAdapter(new NumericWheelAdapter(MyShopQCActivity.this, 1, 12, "%02d月"));
                        mWheelMonth.setCurrentItem(month);

                        c.set(year, month, 1);
                        int maxDate = c.getActualMaximum(Calendar.DAY_OF_MONTH);
                        // In other years, the day wheel is rebuilt only when the month length
                        // changes, and the day index is kept or clamped to the last day. Example:
                        // moving from 31 January to February of a leap year gives 29 items and day
                        // index 28.
                        if (maxDate != mWheelDay.getViewAdapter().getItemsCount()) {
                            mWheelDay.setViewAdapter(new NumericWheelAdapter(MyShopQCActivity.this, 1, maxDate, "%02d日"));
                            if (day > maxDate)
                                mWheelDay.setCurrentItem(maxDate - 1);
                            else
                                mWheelDay.setCurrentItem(dayIndex);
                        }
                    }
                }
                else {
                    final Calendar c = Calendar.getInstance();

                    // End-side decoding mirrors refreshDialogTimeView: year = current year − 1 +
                    // item, and month is the item minus one for 0-based Calendar. The day adapter
                    // holds maxDay + 1 items, index 0 included, so it is rebuilt when that count
                    // differs, and the day is capped at maxDay.
                    int year = c.get(Calendar.YEAR)-1+mWheelYear.getCurrentItem();
                    int month = mWheelMonth.getCurrentItem()-1;
                    int day = mWheelDay.getCurrentItem();

                    c.set(year, month, 1);
                    int maxDay = c.getActualMaximum(Calendar.DATE);// 这个月的天数
                    if (maxDay+1 != mWheelDay.getViewAdapter().getItemsCount()) {
                        mWheelDay.setViewAdapter(new NumericDateWheelAdapter(MyShopQCActivity.this, 0, maxDay, "%02d日", true));
                        mWheelDay.setCurrentItem(Math.min(day, maxDay));
                    }
                }
            }

            refreshDialogTimeView();
        }
    }

    /**
     * Routes name and number edits by page. On company pages other than 2 they go to the company
     * name and licence code; on personal pages and company page 2 they go to the nickname and ID
     * number.
     */
    private class MyTextWatcher implements TextWatcher {
        private boolean isName;

        private MyTextWatcher(boolean isName) {
            this.isName = isName;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (shopQC != null) {
                // Example: on company page 1, typing in etName sets the company name; after moving
                // to page 2, the same field's edits set the nickname.
                if (shopType != ShopType.PERSONAL.getType() &&
                        currPageIndex != 2) { // 单位
                    if (isName) shopQC.setCompanyName(s.toString());
                    else shopQC.setLicenseCode(s.toString());
                }
                else { // 个人
                    if (isName) shopQC.setNickname(s.toString());
                    else shopQC.setIdcard(s.toString());
                }
            }
            refreshSubmitViewStatus();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * Writes the wheels' position into whichever label is selected. For start, the year is 1970 +
     * item and the month and day are item + 1. For end, any wheel at 0 gives 长期; otherwise the
     * year is current year − 1 + item and the month and day are the items themselves, so year item
     * 3, month 6, day 9 gives the 9th of June two years ahead.
     */
    private void refreshDialogTimeView() {
        if (tvDialogStartTime.isSelected()) {
            int year = mWheelYear.getCurrentItem() + START_YEAR;
            int month = mWheelMonth.getCurrentItem() + 1;
            int day = mWheelDay.getCurrentItem() + 1;
            String str = String.format(Locale.CHINA, "%04d-%02d-%02d", year, month, day);
            tvDialogStartTime.setText(str);
        }
        else {
            if (mWheelYear.getCurrentItem() == 0 ||
                    mWheelMonth.getCurrentItem() == 0 ||
                    mWheelDay.getCurrentItem() == 0) {
                tvDialogEndTime.setText("长期");
            }
            else {
                int year = mWheelYear.getCurrentItem()-1 + Calendar.getInstance().get(Calendar.YEAR);
                int month = mWheelMonth.getCurrentItem();
                int day = mWheelDay.getCurrentItem();
                String str = String.format(Locale.CHINA, "%04d-%02d-%02d", year, month, day);
                tvDialogEndTime.setText(str);
            }
        }
    }

    /**
     * 查看大图
     */
    private void showPicBig(String imgUrl) {
        // In edit mode this opens ShowBigImageActivity with request 19 and the picture type, so a
        // replacement comes back to onActivityResult. In read-only mode it opens
        // TouchImageActivity with a one-item list of type "0".
        if (TextUtils.isEmpty(imgUrl)) {
            return;
        }
        if (btnSubmit.getVisibility() == View.VISIBLE) {
            Intent intent = new Intent(this, ShowBigImageActivity.class);
            intent.putExtra("imageUrl", imgUrl);
            intent.putExtra("isShowModify", true);
            intent.putExtra("selectedPicType", selectedPicType);
            startActivityForResult(intent, 19);
            return;
        }

        ArrayList<ShareData> imageData = new ArrayList<>();
        ShareData shareData = new ShareData();
        shareData.setImgUrl(imgUrl);
        shareData.setType("0");
        imageData.add(shareData);

        Intent intent = new Intent(this, TouchImageActivity.class);
        intent.putExtra("imageData", imageData);
        startActivity(intent);
    }

    /**
     * 上传选择的照片
     */
    private void requestPicUpload(Uri imageUri) {
        // Picks the endpoint by picture type. Both ID card sides use /upload_idcard and differ
        // only by apiType; the licence and qualification have their own endpoints and no apiType.
        showUploadProgressPercentDialog();
        String bizCode = null;
        String apiType = null;
        if (selectedPicType == TYPE_IDCARD_FACE) {
            apiType = "idcardFront";
            bizCode = "/upload_idcard";
        } else if (selectedPicType == TYPE_IDCARD_BACK) {
            apiType = "idcardBack";
            bizCode = "/upload_idcard";
        } else if (selectedPicType == TYPE_LICENSE) {
            bizCode = "/upload_license";
        } else if (selectedPicType == TYPE_QUALIFICATION) {
            bizCode = "/upload_qualification";
        }

        ServiceManager servMan = ServiceManager.getInstance(this);
        servMan.requestPictureUpload(imageUri, bizCode, apiType, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject res) {
                JSONObject data = res.optJSONObject("data");
                if (data != null) {
                    // The picture URL is taken from imgUrl, falling back to url when that is empty
                    // or the text "null".
                    String imgUrl = data.optString("imgUrl"); // 为空时取url字段
                    if (TextUtils.isEmpty(imgUrl) || "null".equalsIgnoreCase(imgUrl)) {
                        imgUrl = data.optString("url");
                    }
                    // Besides the URL, a front upload replaces the nickname, address and ID number
                    // with the response's name, addr and idcard. A back upload replaces both
                    // validity times, which are 0 when absent and so count as unset. A licence
                    // upload replaces the company name and code. refreshView then shows them.
                    if (selectedPicType == TYPE_IDCARD_FACE) {
                        shopQC.setIdcardFace(imgUrl);

                        String nickname = data.optString("name");
                        String address = data.optString("addr");
                        String idcard = data.optString("idcard");

                        shopQC.setNickname(MyTextUtil.getStringDefaultEmpty(nickname));
                        shopQC.setIdcardAddress(MyTextUtil.getStringDefaultEmpty(address));
                        shopQC.setIdcard(MyTextUtil.getStringDefaultEmpty(idcard));
                    } else if (selectedPicType == TYPE_IDCARD_BACK) {
                        long startTime = data.optLong("idcardValidStarttime");
                        long endTime = data.optLong("idcardValidEndtime");
                        shopQC.setIdcardValidStarttime(startTime);
                        shopQC.setIdcardValidEntime(endTime);
                        shopQC.setIdcardBack(imgUrl);
                    } else if (selectedPicType == TYPE_LICENSE) {
                        shopQC.setLicensePic(imgUrl);

                        String name = data.optString("name");
                        String code = data.optString("code");
                        shopQC.setCompanyName(MyTextUtil.getStringDefaultEmpty(name));
                        shopQC.setLicenseCode(MyTextUtil.getStringDefaultEmpty(code));
                    } else if (selectedPicType == TYPE_QUALIFICATION) {
                        shopQC.setQualificationPic(imgUrl);
                    }
                }
                // refreshView runs even when data is absent, redrawing the unchanged form.
                cancelUploadProgressPercentDialog();
                refreshView();
            }

            @Override
            public void onFail(String emsg, int ecode, boolean isCacheData) {
                MyToast.showDialog(MyShopQCActivity.this, emsg);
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
     * 保存当前页的认证信息，最后一页保存成功后提交审核
     *
     * @see MyShopQCActivity#requestSubmitVerify() 提交认证
     */
    private void requestVerifyAndSave() {
        // The company parameter carries the ShopType value. Each branch checks trimmed fields in
        // order and returns at the first empty one with a prompt, before any request or progress
        // dialog starts.
        RequestParams params = new RequestParams();
        params.setPost(true);
        params.addBodyParameter("company", String.valueOf(shopType));

        String bizCode = null;
        // Personal page 1 posts the ID data to /verify_idcard; personal page 2 posts the
        // qualification picture to /submit_verify.
        if (shopType == ShopType.PERSONAL.getType()) {
            if (currPageIndex == 1) {
                bizCode = "/verify_idcard";
                String str = etName.getText().toString().trim();
                if (TextUtils.isEmpty(str)) {
                    MyToast.showDialog(this, "请输入店主姓名");
                    return;
                }
                params.addBodyParameter("name", str);

                str = etAddress.getText().toString().trim();
                if (TextUtils.isEmpty(str)) {
                    MyToast.showDialog(this, "请输入地址");
                    return;
                }
                params.addBodyParameter("idcardAddress", str);

                str = etIdCard.getText().toString().trim();
                if (TextUtils.isEmpty(str)) {
                    MyToast.showDialog(this, "请输入身份证号");
                    return;
                }
                params.addBodyParameter("idcard", str);

                params.addBodyParameter("faceUrl", shopQC.getIdcardFace());
                params.addBodyParameter("backUrl", shopQC.getIdcardBack());
            }
            else if (currPageIndex == 2) {
                bizCode = "/submit_verify";

                params.addBodyParameter("imgUrl", shopQC.getQualificationPic());
            }
        }
        else { // 公司
            // Company page 1 saves the name, credit code and licence picture; page 2 verifies the
            // ID card and contacts; page 3 posts the qualification picture.
            if (currPageIndex == 1) {
                String name = etName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    MyToast.showDialog(this, "请输入公司名称");
                    return;
                }
                String code = etIdCard.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    MyToast.showDialog(this, "请输入统一社会信用代码");
                    return;
                }
                params.addBodyParameter("name", name);
                params.addBodyParameter("code", code);
                params.addBodyParameter("imgUrl", shopQC.getLicensePic());
                bizCode = "/save_license";
            }
            else if (currPageIndex == 2) {
                bizCode = "/verify_idcard";
                String str = etName.getText().toString().trim();
                if (TextUtils.isEmpty(str)) {
                    MyToast.showDialog(this, shopType == ShopType.COMPANY.getType() ?
                            "请输入法人姓名" : "请输入经营者姓名");
                    return;
                }
                params.addBodyParameter("name", str);

                str = etAddress.getText().toString().trim();
                if (TextUtils.isEmpty(str)) {
                    MyToast.showDialog(this, "请输入地址");
                    return;
                }
                params.addBodyParameter("idcardAddress", str);

                str = etIdCard.getText().toString().trim();
                if (TextUtils.isEmpty(str)) {
                    MyToast.showDialog(this, "请输入身份证号");
                    return;
                }
                params.addBodyParameter("idcard", str);

                params.addBodyParameter("faceUrl", shopQC.getIdcardFace());
                params.addBodyParameter("backUrl", shopQC.getIdcardBack());

                // Validity is checked after the name, address and number fields. 0 means unset,
                // while the -1 stored for 长期 passes.
                if (shopQC.getIdcardValidStarttime() == 0 ||
                        shopQC.getIdcardValidEntime() == 0) {
                    MyToast.showDialog(this, "请选择有效期限");
                    return;
                }
                params.addBodyParameter("starttime", sdf.format(new Date(shopQC.getIdcardValidStarttime())));
                params.addBodyParameter("endtime", sdf.format(new Date(shopQC.getIdcardValidEntime())));

                str = etUserPhone.getText().toString().trim();
                if (TextUtils.isEmpty(str)) {
                    MyToast.showDialog(this, shopType == ShopType.COMPANY.getType() ?
                            "请输入法人手机" : "请输入经营者手机");
                    return;
                }
                params.addBodyParameter("phone", str);

                str = etEmail.getText().toString().trim();
                if (TextUtils.isEmpty(str)) {
                    MyToast.showDialog(this, "请输入联系邮箱");
                    return;
                }
                params.addBodyParameter("eMail", str);
            }
            else if (currPageIndex == 3) {
                bizCode = "/submit_verify";
                params.addBodyParameter("imgUrl", shopQC.getQualificationPic());
            }
        }

        showProgressDialog();
        String mUrl = DaowayApplication.BASE_URL + "/daoway/rest/service_apply/"
                + DaowayApplication.getLoginUserId() + bizCode;

        DownloadTask mTask = new DownloadTask();
        mTask.mUrl = mUrl;
        mTask.mTag = "requestVerifyAndSave";
        // The endpoint is appended to the id, so each page's request gets its own task id.
        mTask.mId = mTask.mTag + bizCode;
        mTask.requestParams = params;
        mTask.cookieStatus = 2;

        DownloadCenter.getInstance(this).start(mTask, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject res) {
                // A successful save moves to the next page; on the last page it goes on to
                // requestSubmitVerify, so the final submission only follows a successful save.
                // Example: a personal shop with a single page submits right after /verify_idcard
                // succeeds.
                if (currPageIndex < maxPageIndex) {
                    currPageIndex++;
                    refreshView();
                }
                else {
                    requestSubmitVerify();
                }

                cancelProgressDialog();
            }

            @Override
            public void onFail(String emsg, int ecode, boolean isCacheData) {
                MyToast.showDialog(MyShopQCActivity.this, emsg);
                cancelProgressDialog();
            }
        });
    }

    /**
     * 提交商户认证
     *
     * @see MyShopQCActivity#requestVerifyAndSave() 保存商户认证信息
     */
    private void requestSubmitVerify() {
        // Posts only the shop type to /submit_verify. On success it marks the cached service as
        // status NEW with this shop type, then shows the finish dialog.
        RequestParams params = new RequestParams();
        params.setPost(true);
        params.addBodyParameter("company", String.valueOf(shopType));

        showProgressDialog();
        String mUrl = DaowayApplication.BASE_URL + "/daoway/rest/service_apply/"
                + DaowayApplication.getLoginUserId() + "/submit_verify";

        DownloadTask mTask = new DownloadTask();
        mTask.mUrl = mUrl;
        mTask.mTag = "requestVerifyAndSave";
        mTask.mId = mTask.mTag + "/submit_verify";
        mTask.requestParams = params;
        mTask.cookieStatus = 2;

        DownloadCenter.getInstance(this).start(mTask, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject res) {
                Service1 service = ServiceManager.getInstance(MyShopQCActivity.this).getServiceOnline();
                service.setVerifyShopStatus("NEW");
                service.setIsCompany(shopType);

                showFinishDialog();
                cancelProgressDialog();
            }

            @Override
            public void onFail(String emsg, int ecode, boolean isCacheData) {
                MyToast.showDialog(MyShopQCActivity.this, emsg);
                cancelProgressDialog();
            }
        });
    }

    /**
     * 认证已提交弹窗
     */
    private void showFinishDialog(){
        MyAlertDialog alertDialog = new MyAlertDialog(this);
        alertDialog.setTitle("认证已提交");
        alertDialog.setMessage("认证信息已提交，平台会在7个工作日内审核，请耐心等待。");
        // Confirming returns RESULT_OK to the caller and closes the form.
        alertDialog.setPositiveButton("我知道了", v -> {
            // 返回结果并关闭当前页面
            setResult(RESULT_OK);
            finish();
        });
    }

    /**
     * 启动UCrop进行照片裁剪
     */
    private void openCropActivity(Uri mInputUri) {
        // The URI goes both as the intent data and as the "sourceUri" extra. The crop result comes
        // back to the UCrop.REQUEST_CROP branch of onActivityResult, which uploads the output.
        Intent intent = new Intent(this, MyUCropActivity.class);
        intent.setData(mInputUri);
        intent.putExtra("sourceUri", mInputUri);
        startActivityForResult(intent, UCrop.REQUEST_CROP);
    }

    /**
     * 权限请求回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 106 and 105 are the request codes handled here for the camera and the album. Each
        // continues to ImageGetter only when every requested permission was granted; otherwise a
        // prompt explains how to enable it.
        if (requestCode == 106) { // 调用系统相机
            if (hasAllPermissionsGranted(grantResults)) { // 用户开启了拍照权限
                ImageGetter.takeImage(this);
            }
            else { // 用户未开启拍照权限
                showMissingPermissionDialog("您未开启相机或存储权限", "点击“去开启” -> 权限 -> 允许使用相机和存储即可拍照");
            }
        }
        else if (requestCode == 105) { // 调用系统相册
            if (hasAllPermissionsGranted(grantResults)) { // 用户开启了存储权限
                ImageGetter.getImageFromAlbums(this);
            }
            else { // 用户未开启存储权限
                showMissingPermissionDialog("您未开启存储权限", "点击“去开启” -> 权限 -> 开启存储即可选择");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Every path that yields an image ends in requestPicUpload, and the type uploaded comes
        // from the selectedPicType set by the earlier tap.
        if (requestCode == UCrop.REQUEST_CROP) {// UCrop页面执行会返回的值
            if (resultCode == RESULT_OK) {
                Uri mOutputUri = UCrop.getOutput(intent);
                if (mOutputUri != null) {
                    requestPicUpload(mOutputUri);
                }
            }
            else if (resultCode == UCrop.RESULT_ERROR) {
                MyToast.showToast(this, "剪裁失败");
            }
            else {
                MyToast.showToast(this, "取消剪裁");
            }
        }
        else if (requestCode == ImageGetter.REQUEST_IMAGE) { // 调用系统相册
            // An album pick is uploaded directly from its URI, without going through cropping.
            if(intent != null) {
                Uri uri = intent.getData();
                if (uri != null) {
                    requestPicUpload(uri);
                }
            }
        }
        else if (requestCode == ImageGetter.TYPE_CAMERA || requestCode == ImageGetter.TYPE_IMAGE) {// 调用系统相机
            // The 10 ms post runs the file check after this callback returns. An existing,
            // non-empty cut file means a picture was taken and is uploaded; otherwise the attempt
            // is treated as cancelled.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    File cutFile = new File(ImageGetter.getCurCutImagePath(MyShopQCActivity.this));
                    if(cutFile.exists() && cutFile.length() > 0) {// 选择了照片
                        requestPicUpload(Uri.fromFile(cutFile));
                    }
                    else MyToast.showToast(MyShopQCActivity.this, "取消拍照");
                }
            }, 10);
        }
        else if (requestCode == 19) {
            if (resultCode == RESULT_OK) {
                if (intent != null) {
                    String imgUrl = intent.getStringExtra("imgUrl");
                    if (selectedPicType == TYPE_IDCARD_FACE) {
                        shopQC.setIdcardFace(imgUrl);

                        String nickname = intent.getStringExtra("name");
                        String idcard = intent.getStringExtra("idcard");
                        String address = intent.getStringExtra("addr");

                        shopQC.setNickname(MyTextUtil.getStringDefaultEmpty(nickname));
                        shopQC.setIdcard(MyTextUtil.getStringDefaultEmpty(idcard));
                        shopQC.setIdcardAddress(MyTextUtil.getStringDefaultEmpty(address));
                    } else if (selectedPicType == TYPE_IDCARD_BACK) {
                        long startTime = intent.getLongExtra("idcardValidStarttime", 0);
                        long endTime = intent.getLongExtra("idcardValidEndtime", 0);
                        shopQC.setIdcardValidStarttime(startTime);
                        shopQC.setIdcardValidEntime(endTime);
                        shopQC.setIdcardBack(imgUrl);
                    } else if (selectedPicType == TYPE_LICENSE) {
                        shopQC.setLicensePic(imgUrl);

                        String name = intent.getStringExtra("name");
                        String code = intent.getStringExtra("code");
                        shopQC.setCompanyName(MyTextUtil.getStringDefaultEmpty(name));
                        shopQC.setLicenseCode(MyTextUtil.getStringDefaultEmpty(code));
                    } else if (selectedPicType == TYPE_QUALIFICATION) {
                        shopQC.setQualificationPic(imgUrl);
                    }
                    refreshView();
                }
            }
        }
    }

    /**
     * Setting text fires the watchers attached in onCreate, so each call also writes the value
     * back into shopQC and re-checks the submit button.
     */
    private void setText(EditText et, String text) {
        et.setText(MyTextUtil.getStringDefaultEmpty(text));
    }

    /**
     * Each slot has its own placeholder. The 34 variant serves both the licence and the
     * qualification, which share the single big slot.
     */
    private void setImageViewPic_1(String picUrl) {
        setImageViewPic(ivIdCardPic1, picUrl, R.mipmap.img_idcard_face_bg);
    }

    private void setImageViewPic_2(String picUrl) {
        setImageViewPic(ivIdCardPic2, picUrl, R.mipmap.img_idcard_back_bg);
    }

    private void setImageViewPic_34(String picUrl) {
        setImageViewPic(ivQualification, picUrl, R.mipmap.img_verify_add_pic_big);
    }

    /**
     * 更新页面上的图片，没有图片地址时显示默认图
     *
     * @param picUrl 图片地址
     */
    private void setImageViewPic(ImageView iv, String picUrl, int defPic) {
        if (iv == null) {
            return;
        }
        // An empty or literal "null" URL shows the placeholder centred; otherwise the image loader
        // fetches the picture with a default image. Only the placeholder path changes the scale
        // type.
        if (TextUtils.isEmpty(picUrl) || "null".equalsIgnoreCase(picUrl)) {
            iv.setImageResource(defPic);
            iv.setScaleType(ImageView.ScaleType.CENTER);
        }
        else MyImageLoader.getInstance().loadRoundImageE(this, picUrl, R.mipmap.img_pic_default, 3, iv);
    }

    /**
     * 返回键。如果是第一页，则finish；否则返回上一页
     */
    private void myBack() {
        // Going back in read-only mode re-shows the next button, because the page left behind is
        // not the first page; in edit mode it stays hidden. On page 1, back closes the activity.
        if (currPageIndex > 1) {
            currPageIndex--;
            refreshView();
            if (btnSubmit.getVisibility() == View.GONE) {
                btnNext.setVisibility(View.VISIBLE);
            }
        }
        else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key is routed through myBack, so it steps back a page instead of
        // closing directly; returning true consumes the event.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            myBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 商户类型。包括：个人店铺认证、个体工商认证、公司认证
     */
    public enum ShopType {
        /**
         * The type values are what arrives in the "shop_type" extra, what goes out as the company
         * parameter, and what is stored on the cached service after submitting. The names appear
         * in page titles.
         */
        PERSONAL("个人店铺认证", 0),
        COMPANY("企业/公司认证", 1),
        INDIVIDUAL_BUSINESS("个体工商户认证", 2);

        private String name;
        private int type;

        ShopType(String name, int type) {
            this.name = name;
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }
    }

}
