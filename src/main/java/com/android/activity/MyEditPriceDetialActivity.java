package com.android.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.application.DaowayApplication;
import com.android.bean.Category;
import com.android.bean.Example;
import com.android.bean.Price;
import com.android.bean.SecondaryTags;
import com.android.bean.Service1;
import com.android.bean.Sku;
import com.android.control.ImageGetter;
import com.android.control.MyCallbackListener;
import com.android.control.MyImageLoader;
import com.android.control.manager.CategoryManager;
import com.android.control.manager.ServiceManager;
import com.android.control.tool.BitmapUtil;
import com.android.control.tool.DisplayUtil;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.ActionSheet;
import com.android.view.DialogFactory;
import com.android.view.MultipleTextViewGroup;
import com.android.view.MyMoneyTextWatcher;
import com.android.view.MySimpleTextWatcher;
import com.android.view.MyToast;
import com.android.view.PullPushLayout;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;
import com.fentalix.controler.tools.download.RequestParams;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.UnitWheelAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改/添加服务价格界面
 *
 */
public class MyEditPriceDetialActivity extends MyBaseActivity {
    final static public int REQUEST_DESCRIPTION_EDIT = 151;//编辑服务说明
    final static public int REQUEST_PRICE_TARIFF_EDIT = 152;//编辑服务价格
    final static public int REQUEST_PRICE_COVERAREA_EDIT = 153;//编辑服务应用地区
    /**
     * onActivityResult answers this code, when the result is OK and carries an intent, by taking
     * its "url" extra as the new picture URL and showing it.
     */
    final static public int REQUEST_PRICE_EXAMPLE = 239;
    /**
     * onRequestPermissionsResult answers this code by taking a photo through ImageGetter.takeImage
     * when every permission was granted, and by explaining how to enable access otherwise.
     */
    final static private int REQUEST_CODE_ASK_PERMISSIONS = 106; //是否有相机权限
    /**
     * onRequestPermissionsResult answers this code by opening the album through
     * ImageGetter.getImageFromAlbums when every permission was granted.
     */
    final static private int REQUEST_CODE_CAMERA_PIC = 105;//是否有存储权限

    /**
     * The price being edited. Dialogs, checkbox listeners and spec rows all write into this
     * object, and setPricesData replaces it with the cached price or a fresh one. It starts as an
     * empty Price so that listeners which fire before loading ends have an object to write to.
     */
    private Price mPrice = new Price();
    private Service1 mService;
    private Context mContext;
    /**
     * Id from the price_id extra. setPricesData looks the price up with it and builds a new price
     * when the lookup returns null; upLoadPic also sends it with the picture.
     */
    private String priceId;
    /**
     * Local path of a newly cropped picture that is not yet uploaded; set by showImage and cleared
     * by upLoadPic on success. While it is non-empty, checkAll accepts a price with no picUrl and
     * isNeedUploadSubPic uploads before saving.
     */
    private String imgPath;
    private int screenWidth;
    private View picBgLayout;
    private View ivEditPic;
    private EditText et_name;
    private TextView tvCategory;
    private ImageView iv_pic;
    private TextView tvPrice;
    private EditText etNum;
    private PullPushLayout mScrollView;
    private View subTagLayout;
    private TextView subTagTvTitle;
    private MultipleTextViewGroup subTagMTVG;
    private View subTagLayout_2;
    private TextView subTagTvTitle_2;
    private MultipleTextViewGroup subTagMTVG_2;

    /**
     * Secondary tag groups for the current tag, filled by loadSubTagList. Only the first two
     * groups are drawn. Clearing it on a category change makes refreshPriceCategory fetch the
     * groups for the new tag.
     */
    private ArrayList<SecondaryTags> subTagKeys;
    private TextView tv_descTag1;
    private TextView tv_descTag2;
    private TextView tv_descTag3;
    private TextView tvDirectionalCity;
    private CheckBox iv_checkbox;
    private CheckBox iv_sku_checkbox; //服务规格
    private CheckBox iv_vip_checkbox; //Vip服务
    private View skuLayout; //多个规格布局
    private View priceLayout; //单一规格布局
    private LinearLayout skuItemLayout;
    /**
     * Rows of the multi-spec editor. Each row view stores its index as a view tag, so after a
     * removal all row views are rebuilt by refreshPriceBill. A price of -1 marks a row whose
     * amount is empty.
     */
    private ArrayList<Sku> skuList;
    private ArrayList<Category> categoryTagsList;//服务分类
    private Dialog mPriceCategoryDialog;
    private Dialog mPriceUnitDialog; //服务单价规格
    private WheelView mWheel_category1;
    private WheelView mWheel_category2;
    private WheelView mWheel_unit1; //服务单价规格
    /**
     * Pricing units for the service's category. Null means not loaded yet; refreshPriceBill,
     * showEditPriceUnitDialog and showSelectedUnitDialog load it before use, and new spec rows
     * default to its first entry.
     */
    private ArrayList<String> units;//计价单位
    private EditText etBill;
    /**
     * Assigned in setData, so refreshPriceBill's single-price branch, createSkuItemView and the
     * unit dialog's prefill all rely on setData having run first.
     */
    private DecimalFormat df ; //价格格式
    /**
     * Attached only to etNum: the window resizes for the keyboard while that field has focus and
     * pans otherwise. myOnClick clears etNum's focus, which switches back to pan mode.
     */
    private View.OnFocusChangeListener onFocusChangeListener = (v,hasFocus)->{
        if(!hasFocus){
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    };
    /**
     * Number of retries made by checkCameraStatus; set to 0 before polling starts and again after
     * it gives up.
     */
    private int checkCameraStatusCount;

    /**
     * Reads the price_id extra and the screen width before initView, because initView sizes the
     * picture from screenWidth and may go straight on to setPricesData, which reads priceId.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_edit_price_detial);
        mContext = this;

        Intent intent = getIntent();
        priceId = intent.getStringExtra("price_id");

        screenWidth = Util.getScreenWidth(this);

        initView();
    }

    /**
     * Binds the views and listeners, makes the picture square, then starts loading: a cached
     * online service with a service id goes straight to setPricesData, otherwise loadServiceInfo
     * fetches it and calls setPricesData from its success callback.
     */
    private void initView() {
        iv_pic = (ImageView) findViewById(R.id.price_info_iv_pic);
        ivEditPic = findViewById(R.id.price_info_iv_edit_pic);
        picBgLayout = findViewById(R.id.price_info_add_pic_bg_layout);
        et_name = (EditText) findViewById(R.id.price_info_et_name);
        tvCategory = (TextView) findViewById(R.id.price_info_tv_category);
        subTagLayout = findViewById(R.id.price_info_sub_tag_layout);
        subTagTvTitle = (TextView) findViewById(R.id.price_info_sub_tag_tv_title);
        subTagMTVG = (MultipleTextViewGroup) findViewById(R.id.price_info_mtvg);
        subTagLayout_2 = findViewById(R.id.price_info_sub_tag_layout_2);
        subTagTvTitle_2 = (TextView) findViewById(R.id.price_info_sub_tag_tv_title_2);
        subTagMTVG_2 = (MultipleTextViewGroup) findViewById(R.id.price_info_mtvg_2);
        mScrollView = (PullPushLayout) findViewById(R.id.price_info_scrollview);
        tv_descTag1 = (TextView) findViewById(R.id.price_info_tv_desc_tag_1);
        tv_descTag2 = (TextView) findViewById(R.id.price_info_tv_desc_tag_2);
        tv_descTag3 = (TextView) findViewById(R.id.price_info_tv_desc_tag_3);
        tvPrice = (TextView) findViewById(R.id.price_info_tv_price);
        etNum = (EditText) findViewById(R.id.price_info_et_num);
        skuLayout = findViewById(R.id.price_info_sku_layout);
        skuItemLayout = findViewById(R.id.price_info_sku_item_layout);
        TextView btn_addSku = findViewById(R.id.price_info_btn_add_sku);
        priceLayout = findViewById(R.id.price_info_price_layout);
        iv_vip_checkbox = (CheckBox) findViewById(R.id.price_info_iv_vip_checkbox);
        iv_sku_checkbox = (CheckBox) findViewById(R.id.price_info_iv_sku_checkbox);
        tvDirectionalCity = (TextView) findViewById(R.id.price_info_tv_directional_city);
        iv_checkbox = (CheckBox) findViewById(R.id.price_info_iv_checkbox);

        etNum.setOnFocusChangeListener(onFocusChangeListener);

        // The activity itself is the click listener for these views and for the dialog buttons;
        // myOnClick switches on their ids.
        btn_addSku.setOnClickListener(this);
        findViewById(R.id.price_info_tv_pic).setOnClickListener(this);
        findViewById(R.id.price_info_btn_save).setOnClickListener(this);
        findViewById(R.id.price_info_btn_back).setOnClickListener(this);
        findViewById(R.id.price_info_btn_desc_layout).setOnClickListener(this);
        ivEditPic.setOnClickListener(this);
        tvCategory.setOnClickListener(this);
        tvPrice.setOnClickListener(this);
        tvDirectionalCity.setOnClickListener(this);


        // Switching spec mode only flips useSku and redraws the price section. Both skuList and
        // the single price stay in memory, so switching back shows what was entered before;
        // checkAll decides which of the two is saved.
        iv_sku_checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked)mPrice.setUseSku(1);else mPrice.setUseSku(0);
            refreshPriceBill(mPrice);
        });

        // The VIP flag goes straight into the model with no redraw; it is sent as isVip when
        // saving.
        iv_vip_checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> mPrice.setIsVip(isChecked?1:0));

        iv_checkbox.setOnCheckedChangeListener((buttonView, isChecked) ->{
            if(isChecked) {
                mPrice.setInService(1);
            }else {
                mPrice.setInService(0);
            }
        });

        // Makes the picture square at the full screen width; the height is copied from the width
        // after the width is set.
        ViewGroup.LayoutParams layoutParams = iv_pic.getLayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = layoutParams.width;

        iv_pic.setLayoutParams(layoutParams);

        // Keeps the edit-picture button pinned while the pull layout moves: both slide directions
        // set its bottom margin to scrollY minus range plus 15dp. For example, with range 1080 and
        // scrollY 1080 the margin is exactly the 15dp.
        mScrollView.setOnTouchEventMoveListenre(new PullPushLayout.OnTouchEventMoveListenre() {
            // 15dp converted to pixels once for this listener.
            private final int dp15 = DisplayUtil.dip2px(MyEditPriceDetialActivity.this, 15.0F);

            @Override
            public void onSlideUp(int scrollY, int range) {
                int bottomMargin = scrollY - range + dp15;
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                        ivEditPic.getLayoutParams();
                layoutParams.setMargins(0, 0, dp15, bottomMargin);
                ivEditPic.setLayoutParams(layoutParams);
            }

            @Override
            public void onSlideDwon(int scrollY, int range) {
                int topMargin = scrollY - range + dp15;
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                        ivEditPic.getLayoutParams();
                layoutParams.setMargins(0, 0, dp15, topMargin);
                ivEditPic.setLayoutParams(layoutParams);
            }

            @Override
            public void onSlide(int curY) {

            }
        });

        // A missing service or one with an empty service id is fetched from the server; otherwise
        // the cached copy is used without a request.
        mService = ServiceManager.getInstance(mContext).getServiceOnline();
        if (mService == null || TextUtils.isEmpty(mService.getServiceId())) {
            loadServiceInfo();
        } else {
            setPricesData();
        }
    }

    /**
     * Fills every section from the price. The visible result after a call depends on the order
     * below: df must exist before refreshPriceBill formats prices, and the checkboxes are set last
     * because their listeners write back into mPrice.
     */
    private void setData(Price price) {
        if (price == null) return;

        // Created here rather than in onCreate; any path that formats a price before setData runs
        // finds df still null.
        df = Util.getDecimalFormat();
        String picUrl = price.getPicUrl();
        MyImageLoader.getInstance().loadImageE(this, picUrl, R.mipmap.img_pic_default, iv_pic);
        et_name.setText(MyTextUtil.getStringDefaultEmpty(price.getName()));

        refreshPricePicStatus(picUrl);
        refreshPriceCategory(price);
        refreshPriceDescription(price);
        refreshPriceBill(price);
        // If useSku is 1 the checkbox changes from unchecked to checked, so its listener calls
        // refreshPriceBill a second time; a checkbox only fires when its state actually changes.
        refreshPriceTariffs(price);
        refreshPriceCoverArea(price);

        iv_vip_checkbox.setChecked(price.getIsVip() == 1);

        // An empty minBuyNum or "0" leaves the field blank, so checkAll asks for a value instead
        // of saving zero.
        String minBuyNum = price.getMinBuyNum();
        if (MyTextUtil.isEmptyString(minBuyNum) || TextUtils.equals(minBuyNum, "0")) {
            etNum.setText("");
        } else {
            etNum.setText(minBuyNum);
        }

        iv_checkbox.setChecked(price.getInService() == 1);
    }

    /**
     * Looks up the price by priceId in the cached online service. When no price is found, a new
     * one is tied to the service's id with inService 0, which leaves the in-service checkbox
     * unchecked.
     */
    private void setPricesData() {
        if (mService == null) return;

        mPrice = ServiceManager.getInstance(this).findPriceByServiceOnline(priceId);
        if (mPrice == null) {
            mPrice = new Price();
            mPrice.setServiceId(mService.getId());
            mPrice.setInService(0);
        }

        setData(mPrice);

    }

    /**
     * One click handler for the page and for the category, unit and example dialogs, whose buttons
     * register this activity. Clearing etNum's focus first returns the window to pan mode through
     * onFocusChangeListener.
     */
    @Override
    protected void myOnClick(View v) {
        if(etNum!=null){
            etNum.clearFocus();
        }
        switch (v.getId()) {
            case R.id.price_info_btn_back:
                finish();
                break;
            case R.id.price_info_tv_category://服务分类
                showCategoryDialog();
                break;
            case R.id.price_info_tv_price: //计价单位
                showEditPriceUnitDialog();
                break;
            case R.id.price_info_tv_pic://主图
            case R.id.price_info_iv_edit_pic:
                showPicSelectDialog();
                break;
            case R.id.price_info_btn_save://保存
                checkAll();
                break;

//                -----服务分类 弹框-----
            case R.id.price_category_dialog_btn_confirm:
                // Both wheels are read by current position. Wheel 2's adapter is rebuilt for the
                // category under wheel 1 whenever wheel 1 stops, so the tag index refers to that
                // category's tag list.
                Category category = categoryTagsList.get(mWheel_category1.getCurrentItem());
                String tags = category.getTags().get(mWheel_category2.getCurrentItem());

                mPrice.setRootCatId(category.getId());
                mPrice.setRootCatName(category.getName());
                mPrice.setTags(tags);

                // Clearing subTagKeys makes refreshPriceCategory fetch the secondary tags of the
                // newly chosen tag rather than redraw the old groups.
                if (subTagKeys != null) {
                    subTagKeys.clear();
                }
                refreshPriceCategory(mPrice);

                // Examples depend on category and tag, so the cached list is dropped and
                // showExampleDialog fetches again.
                if (exampleList != null){
                    exampleList.clear();
                }

                if (mPriceCategoryDialog != null) {
                    mPriceCategoryDialog.dismiss();
                }
                break;
            case R.id.price_category_dialog_btn_close:
                if (mPriceCategoryDialog != null) {
                    mPriceCategoryDialog.dismiss();
                }
                break;

//                -----计价单位 弹框-----
            case R.id.price_unit_dialog_btn_confirm:

                // Each failed check returns before the dialog is dismissed, leaving it open for
                // correction.
                String snum = etBill.getText().toString().trim();
                if (TextUtils.isEmpty(snum)) {
                    showToast("请填写服务价格");
                    return;
                }

                // Zero and negative values are rejected, so an entry such as "0.00" parses to 0
                // and stops here.
                double price = Double.parseDouble(snum);
                if (price <= 0) {
                    showToast("服务价格不能为0");
                    return;
                }

                mPrice.setPrice(price);

                // The unit is whatever the wheel shows when confirm is pressed; refreshPriceBill
                // then shows the price with this unit.
                String unit = units.get(mWheel_unit1.getCurrentItem());

                mPrice.setUnit(unit);

                refreshPriceBill(mPrice);

                if (mPriceUnitDialog != null) {
                    mPriceUnitDialog.dismiss();
                }
                break;
            case R.id.price_unit_dialog_btn_close:
                if (mPriceUnitDialog != null) {
                    mPriceUnitDialog.dismiss();
                }
                break;
            case R.id.price_info_btn_desc_layout://服务详情
                // The description editor receives the price id; when it returns OK,
                // onActivityResult reloads the service and refreshes the description markers.
                Intent intent = new Intent(this, PriceDescriptionEditActivity.class);
                intent.putExtra("price_id", mPrice.getId());
                startActivityForResult(intent, REQUEST_DESCRIPTION_EDIT);
                break;


            case R.id.price_info_tv_directional_city: //定向配送方式
                // The cover-area editor receives the price id; when it returns OK,
                // onActivityResult copies only the cover area back into mPrice.
                intent = new Intent(this, ServiceCoverAreaActivity.class);
                intent.putExtra("price_id", mPrice.getId());
                startActivityForResult(intent, REQUEST_PRICE_COVERAREA_EDIT);
                break;

            case R.id.example_btn_cancel:
                if (mExampleDialog != null) {
                    mExampleDialog.dismiss();
                }
                break;

            case R.id.price_info_btn_add_sku://添加服务规格
                // Adds a blank row (price -1, first unit) and appends only its own view, since the
                // existing rows keep valid index tags when appending. Scrolling by 118dp brings
                // the new row into view.
                if (skuList != null){
                    Sku sku = new Sku();
                    sku.setPrice(-1);
                    sku.setUnit(units.get(0));
                    skuList.add(sku);

                    skuItemLayout.addView(createSkuItemView(skuList.size()-1));

                    mScrollView.scrollBy(0,DisplayUtil.dip2px(this,118.0F));
                }
                break;
        }
    }

    /**
     * Offers two choices: index 0 opens the album picker and any other index opens the camera.
     * Rapid repeat taps are dropped through Util.isFastDoubleClick. The ActionSheet theme is set
     * on the activity before the sheet is built.
     */
    private void showPicSelectDialog() {
        setTheme(R.style.ActionSheetStyleiOS7);
        ActionSheet.Builder builder = ActionSheet.createBuilder(this, getSupportFragmentManager());
        builder.setCancelButtonTitle("取消");
        builder.setOtherButtonTitles("从手机相册选择", "拍照");
        builder.setCancelableOnTouchOutside(true).setListener(new ActionSheet.ActionSheetListener() {
            @Override
            public void onDismiss(ActionSheet actionSheet, boolean isCancle) {
            }

            @Override
            public void onOtherButtonClick(final ActionSheet actionSheet, final int index) {
                if (Util.isFastDoubleClick()) return;
                if (index == 0) {
                    DialogFactory.openPicSelector(MyEditPriceDetialActivity.this);
                } else {
                    DialogFactory.openCamera(MyEditPriceDetialActivity.this);
                }
            }
        });
        builder.show();
    }

    //        -----服务分类 弹框-----
    private void showCategoryDialog() {
        // Uses the category list cached in CategoryManager. When that list is empty,
        // loadCategoryTagsList fetches it and calls this method again only if something arrived.
        // The dialog and wheels are built once and reused; each call only resets adapters and
        // positions.
        categoryTagsList = CategoryManager.getInstance(this).getCategoryTagList();
        if (categoryTagsList == null || categoryTagsList.size() == 0) {
            loadCategoryTagsList();
            return;
        }

        if (mPriceCategoryDialog == null) {
            mPriceCategoryDialog = new Dialog(mContext, R.style.dialog_no_title);

            View dialogLayout = View.inflate(mContext, R.layout.view_price_list_category_dialog, null);

            mWheel_category1 = (WheelView) dialogLayout.findViewById(R.id.price_dialog_wheel_1);
            mWheel_category2 = (WheelView) dialogLayout.findViewById(R.id.price_dialog_wheel_2);

            // Only wheel 1 drives wheel 2: when wheel 1 stops, wheel 2 gets the tags of the
            // category now under wheel 1 and jumps to its first tag. Both wheels share this
            // listener, and stops of wheel 2 change nothing.
            OnWheelScrollListener scrollListener= new OnWheelScrollListener() {

                @Override
                public void onScrollingStarted(WheelView wheel) {
                }

                @Override
                public void onScrollingFinished(WheelView wheel) {
                    if (mWheel_category1 == wheel) {
                        int pos1 = wheel.getCurrentItem();

                        ArrayList<String> tagList = categoryTagsList.get(pos1).getTags();
                        mWheel_category2.setViewAdapter(new UnitWheelAdapter(MyEditPriceDetialActivity.this, tagList));
                        mWheel_category2.setCurrentItem(0);
                    }
                }
            };

            mWheel_category1.addScrollingListener(scrollListener);
            mWheel_category2.addScrollingListener(scrollListener);

            mWheel_category1.setVisibleItems(5);
            mWheel_category2.setVisibleItems(5);

            dialogLayout.findViewById(R.id.price_category_dialog_btn_close).setOnClickListener(this);
            dialogLayout.findViewById(R.id.price_category_dialog_btn_confirm).setOnClickListener(this);

            mPriceCategoryDialog.setContentView(dialogLayout);
            // Dismissing the dialog hides the keyboard.
            mPriceCategoryDialog.setOnDismissListener(dialog -> hideSoftInput());
            Window window = mPriceCategoryDialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.gravity = Gravity.BOTTOM;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(lp);
                window.setWindowAnimations(R.style.shareDialogWindowAnim);
            }
        }

        // Preselection: with no category on the price it falls back to the service's category
        // name. Unmatched names leave a wheel at 0, and with duplicate names the last match wins
        // because the loops never break. For example, with categories [A, B, C] and rootCatName B,
        // pos1 is 1 and pos2 is searched only in B's tags.
        String category1 = mPrice.getRootCatName();
        String category2 = mPrice.getTags();
        int pos1 = 0;
        int pos2 = 0;

        ArrayList<String> tagList;

        ArrayList<String> category1List = new ArrayList<>();
        if (TextUtils.isEmpty(category1) && mService != null) category1 = mService.getCategoryName();

        for (int i = 0; i < categoryTagsList.size(); i++) {
            Category item = categoryTagsList.get(i);
            category1List.add(item.getName());
            if (TextUtils.equals(category1, item.getName())) pos1 = i;
        }

        tagList = categoryTagsList.get(pos1).getTags();
        for (int i = 0; i < tagList.size(); i++) {
            String s = tagList.get(i);
            if (TextUtils.equals(category2, s)) pos2 = i;
        }

        mWheel_category1.setViewAdapter(new UnitWheelAdapter(this, category1List));
        mWheel_category2.setViewAdapter(new UnitWheelAdapter(this, tagList));
        mWheel_category1.setCurrentItem(pos1);
        mWheel_category2.setCurrentItem(pos2);

        mPriceCategoryDialog.show();
    }

//    -----计价单位 弹框-----
    private void showEditPriceUnitDialog() {
        // Needs units; when there are none, loadPriceUnits() fetches them and reopens this dialog
        // only if the response held at least one. The dialog, etBill and the wheel are built once
        // and kept.
        if (units == null || units.size() == 0) {
            loadPriceUnits();
            return;
        }

        if (mPriceUnitDialog == null) {
            mPriceUnitDialog = new Dialog(mContext, R.style.dialog_no_title);

            View dialogLayout = View.inflate(mContext, R.layout.view_price_list_unit_dialog, null);

            etBill = (EditText) dialogLayout.findViewById(R.id.price_unit_dialog_et_bill);
            etBill.addTextChangedListener(new MyMoneyTextWatcher(this, etBill));
            mWheel_unit1 = (WheelView) dialogLayout.findViewById(R.id.price_dialog_wheel_1);

            mWheel_unit1.setVisibleItems(5);

            mWheel_unit1.setViewAdapter(new UnitWheelAdapter(this,units));

            dialogLayout.findViewById(R.id.price_unit_dialog_btn_close).setOnClickListener(this);
            dialogLayout.findViewById(R.id.price_unit_dialog_btn_confirm).setOnClickListener(this);

            mPriceUnitDialog.setContentView(dialogLayout);
            mPriceUnitDialog.setOnDismissListener(dialog -> hideSoftInput());
            // The keyboard opens with the dialog so the price can be typed at once.
            mPriceUnitDialog.setOnShowListener(dialog -> showSoftInput());
            Window window = mPriceUnitDialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.gravity = Gravity.BOTTOM;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(lp);
                window.setWindowAnimations(R.style.shareDialogWindowAnim);
            }
        }

        // Only prices above 0.009 are prefilled, so an unset price of 0 does not write "0" into
        // the field; the field then keeps whatever it held from an earlier opening.
        double price = mPrice.getPrice();
        if (price > 0.009) {
            etBill.setText(df.format(price));
        }

        // The wheel moves to the matching unit; with no match it stays where it was last left.
        String priceUnit = mPrice.getPriceUnit();
        if (priceUnit != null) {
            for (int i = 0; i < units.size(); i++) {
                String s = units.get(i);
                if (TextUtils.equals(s, priceUnit)) {
                    mWheel_unit1.setCurrentItem(i);
                    break;
                }
            }
        }

        mPriceUnitDialog.show();
    }



//    服务详情
    private void showExampleDialog() {
        // An empty example list triggers a fetch, and the fetch calls this method again. When the
        // server returns no examples, no dialog opens.
        if (exampleList == null || exampleList.size() == 0) {
            loadExampleData(mPrice.getRootCatId(),mPrice.getTags());
            return;
        }

        // A new dialog is built on each call and kept in mExampleDialog so that the cancel case in
        // myOnClick can dismiss it. Touches outside do not close it.
        mExampleDialog = new Dialog(this, R.style.dialog_no_title);
        mExampleDialog.setCanceledOnTouchOutside(false);
        mExampleDialog.show();
        Window window = mExampleDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }

        mExampleDialog.setContentView(R.layout.activity_select_price_desc_example);

        mExampleDialog.findViewById(R.id.example_btn_cancel).setOnClickListener(this);
        mExampleDialog.findViewById(R.id.example_btn_use).setOnClickListener(this);

        ViewPager viewPager = (ViewPager) mExampleDialog.findViewById(R.id.example_viewpager);
        // Up to three pages on each side of the current one stay attached.
        viewPager.setOffscreenPageLimit(3);
        // Fades and shrinks pages by distance from the centre: position 0 gives alpha 1 and scale
        // 1, position ±1 gives 0.5 and 0.91, linearly in between. For example, position 0.5 gives
        // alpha 0.5×0.5+0.5 = 0.75 and scale 0.955, and -0.5 gives the same. Pages beyond ±1 keep
        // the minimums.
        viewPager.setPageTransformer(true, new ViewPager.PageTransformer() {
            private float minAlpha = 0.5f;
            private float minScale = 0.91f;

            @Override
            public void transformPage(View view, float position) {
                float alpha = minAlpha;
                float scale = minScale;

                if (0 <= position && position <= 1) {
                    alpha = position * minAlpha + (1 - position);
                    scale = position * minScale + (1 - position);
                } else if (-1 <= position && position < 0) {
                    alpha = (position + 1) - minAlpha * position;
                    scale = (position + 1) - minScale * position;
                }

                view.setAlpha(alpha);
                view.setScaleX(scale);
                view.setScaleY(scale);
            }
        });
        // The pager takes half the screen height.
        viewPager.getLayoutParams().height = Util.getScreenHeight(this) / 2;
        viewPager.setAdapter(new MyPagerAdapter());
    }

    /**
     * Fills one example card from exampleList. The category line is "category>tags". A null, empty
     * or literal "null" category becomes empty, so an example that has only tags shows ">tags",
     * and one without tags shows just the category.
     */
    private void showFragmentItemView(View convertView,int position) {
        TextView tvItemCategory = (TextView) convertView.findViewById(R.id.item_example_tv_category);
        TextView tvItemName = (TextView) convertView.findViewById(R.id.item_example_tv_name);
        TextView tvItemDesc = (TextView) convertView.findViewById(R.id.item_example_tv_desc);

        Example e = exampleList.get(position);
        String category = e.getRootcategoryname();
        String tags = e.getPriceTags();
        if (TextUtils.isEmpty(category) || "null".equals(category)){
            category = "";
        }
        if (!TextUtils.isEmpty(tags)){
            category = category + ">" +tags;
        }
        tvItemCategory.setText(category);
        tvItemName.setText(e.getName());
        tvItemDesc.setText(e.getDescription());
    }


    /**
     * The result is set to OK at once, but finish runs one second later on the main looper, so the
     * success toast from loadServiceUpdate appears while the page is still open.
     */
    private void myFinsh() {
        setResult(RESULT_OK);
        new Handler(Looper.getMainLooper()).postDelayed(this::finish, 1000);
    }

    /**
     * Validates in a fixed order and stops at the first failure: picture, name, category, price
     * (single or multi-spec), minimum count. Only when every check passes are the name, count and
     * selected secondary tags copied into mPrice and saving started.
     */
    private void checkAll() {

        // A picture counts as present if the price already has a URL or a cropped local file is
        // waiting in imgPath.
        if (TextUtils.isEmpty(mPrice.getPicUrl()) && MyTextUtil.isEmptyString(imgPath)) {
            showToast("请添加服务项目图片");
            return;
        }

        // The name is not trimmed, so spaces count towards the 2-15 limit; a single space passes
        // the empty check but fails the length check.
        String name = et_name.getText().toString();
        int length = name.length();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入服务项目名称");
            return;
        }
        if (length < 2 || length > 15) {
            showToast("服务项目名称长度必须为2-15个字");
            return;
        }

        if (TextUtils.isEmpty(mPrice.getRootCatName())) {
            showToast("请选择服务分类");
            return;
        }

        //分别获取单一价格和多规格价格
        if (mPrice.getUseSku() == 1 ) {
            //多规格价格
            ArrayList<Sku> imageSkuList = new ArrayList<>();
            // Each row is sorted into one case: name and amount both empty is skipped; an amount
            // without a name, or a name without an amount, stops with the 1-based row number;
            // complete rows get seq 1, 2, … in the order they are kept. For example, rows [A/10,
            // blank, B/20] keep A as seq 1 and B as seq 2. An amount of 0 counts as filled,
            // because only a negative value means empty.
            for (int i = 0; i < skuList.size(); i++) {
                Sku sku = skuList.get(i);
                String skuName = sku.getName();
                double skuPrice = sku.getPrice();
                boolean isEmptySkuName = TextUtils.isEmpty(skuName);
                boolean isEmptySkuPrice = skuPrice < 0;

                if (isEmptySkuName == true) {
                    if(isEmptySkuPrice == false){
                        MyToast.showDialog(this, String.format(Locale.CHINA,"请填写第%d项服务规格名",i+1));
                        return;
                    }
                }else if(isEmptySkuPrice){
                    MyToast.showDialog(this, String.format(Locale.CHINA,"请填写第%d项金额",i+1));
                    return;
                }else {
                    sku.setSeq(imageSkuList.size() + 1);
                    imageSkuList.add(sku);
                }
            }
            // At least two complete rows are needed; blank rows do not count.
            if (imageSkuList.size() < 2) {
                MyToast.showDialog(this, "开启多个规格后，请至少设置2个规格");
                return;
            }
            // Tariffs become only the complete rows, while skuList still holds the blanks for
            // display.
            mPrice.setTariffs(imageSkuList);
        }else {
            // Single-price mode drops any tariffs. The price itself was already stored by the unit
            // dialog; only the shown text is checked here, and refreshPriceBill leaves that text
            // empty for a zero price.
            mPrice.getTariffs().clear();
            String price = tvPrice.getText().toString();
            if (TextUtils.isEmpty(price)) {
                showDialog("请填写服务价格");
                return;
            }
        }

        String minNum = etNum.getText().toString();
        if (TextUtils.isEmpty(minNum)) {
            showDialog("请填写起购数量");
            return;
        }

        // Text that is not a number, or that falls outside the int range, leaves num at 0, and the
        // next check rejects it.
        int num = 0;
        try {
            num = Integer.parseInt(minNum);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (num <= 0) {
            showDialog("起购数量需大于0");
            return;
        }

        mPrice.setName(name);
        mPrice.setMinBuyNum(String.valueOf(num));
        // 可选择的副标签
        ArrayList<String> subTagList = subTagMTVG.getSelectedList();
        subTagList.addAll(subTagMTVG_2.getSelectedList());
        if (subTagList.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (String node : subTagList) {
                if (sb.length() > 0) {
                    sb.append(",");
                }

                sb.append(node);
            }

            mPrice.setSecondaryTags(sb.toString());
        } else {
            mPrice.setSecondaryTags("");
        }

        isNeedUploadSubPic();

    }

    private void scrollToBottom() {
        if(mScrollView==null)return;
        mScrollView.post(() -> mScrollView.fullScroll(View.FOCUS_DOWN));
    }

    /**
     * The progress dialog opens before either path. A pending local picture is uploaded first, and
     * the upload callback then calls loadServiceUpdate.
     */
    private void isNeedUploadSubPic() {
        showProgressDialog();
        if (MyTextUtil.isEmptyString(imgPath)) {
            loadServiceUpdate();
        } else {
            upLoadPic();
        }
    }

    /**
     * On success imgPath is cleared, so a later save skips the upload; a non-empty data value
     * becomes both picture fields before the save goes on. On failure the progress closes and
     * nothing is saved.
     */
    private void upLoadPic() {
        ServiceManager.getInstance(mContext).loadServicePictureUpload(imgPath, priceId, new MyDownloadListener() {

            @Override
            public void onSuccess(JSONObject jsonObject) {
                imgPath = null;
                String data = jsonObject.optString("data");
                if (!TextUtils.isEmpty(data)) {
                    mPrice.setPicUrl(data);
                    mPrice.setPic_url(data);
                }
                loadServiceUpdate();
            }

            @Override
            public void onFail(String msg, int errorId, boolean isNetworkUnconnected) {
                MyToast.showToast(MyEditPriceDetialActivity.this, msg, isNetworkUnconnected);
                cancelProgressDialog();
            }
        });
    }

    /**
     * Turns mPrice into a JSON body and posts it to the servicePrice/{id}/modify endpoint under
     * BASE_URL. On success ServiceManager is told to allow submission and the page closes through
     * myFinsh; on failure the message is shown in a dialog and the page stays open.
     */
    private void loadServiceUpdate() {
        JSONObject json = new JSONObject();
        Gson gson = GsonFactory.getSingletonGson();
        try {
            json.put("name", mPrice.getName());
            json.put("categoryId", mPrice.getCategoryId());
            json.put("categoryName", mPrice.getCategoryName());
            json.put("coverArea", mPrice.getCoverArea());
            json.put("isVip", mPrice.getIsVip());
            json.put("useSku", mPrice.getUseSku());
            if(mPrice.getUseSku() == 1){
                ArrayList<Sku> tariffs = mPrice.getTariffs();
                String unit = "";
                double price = -1;
                // 取最低价规格的价格和单位
                for (Sku sku : tariffs) {
                    // Price starts at -1, meaning none seen yet, and only a strictly lower price
                    // replaces it, so a tie keeps the first row. For example, rows 30/A, 20/B,
                    // 20/C send price 20 with unit B. The full list goes under tariff as a JSON
                    // string from Gson.
                    if(price == -1 || sku.getPrice() < price){
                        price = sku.getPrice();
                        unit = sku.getUnit();
                    }
                }
                json.put("unit", unit);
                json.put("price_unit", unit);
                json.put("price", price);
                json.put("tariff", gson.toJson(tariffs));
            }else {
                json.put("unit", mPrice.getUnit());
                json.put("price_unit", mPrice.getPriceUnit());
                json.put("price", mPrice.getPrice());
            }

            json.put("rootCatId", mPrice.getRootCatId());
            json.put("rootCatName", mPrice.getRootCatName());
            json.put("rootCategoryId", mPrice.getRootCategoryId());
            json.put("rootName", mPrice.getRootName());
            json.put("url", mPrice.getPicUrl());
            json.put("picUrl", mPrice.getPicUrl());
            json.put("minBuyNum", mPrice.getMinBuyNum());
            json.put("subCategoryId", mPrice.getSubCategoryId());
            json.put("subName", mPrice.getSubName());
            json.put("tags", mPrice.getTags());
            json.put("inService", mPrice.getInService());
            json.put("secondaryTags", mPrice.getSecondaryTags());
        } catch (JSONException e1) {
            e1.printStackTrace();
            return;
        }

        showProgressDialog();

        DaowayApplication.setHttpRequestAppVersion(json);
        String params = json.toString();
        RequestParams requestParams = new RequestParams();
        requestParams.setQueryString(params);
        requestParams.setPost(true);
        requestParams.setContentType("application/json");

        String url = DaowayApplication.BASE_URL + "/daoway/rest/servicePrice/" + mPrice.getId() + "/modify";

        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.mTag = "loadServiceUpdate";
        task.mId = "loadServiceUpdate";
        task.requestParams = requestParams;
        task.cookieStatus = 2;

        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {

            @Override
            public void onSuccess(JSONObject jsonObject) {
                showToast("修改成功",false);
                ServiceManager.getInstance(MyEditPriceDetialActivity.this).setAllowSubmit(true);
                cancelProgressDialog();
                myFinsh();
            }

            @Override
            public void onFail(String msg, int errorId, boolean isToastType) {
                cancelProgressDialog();
                MyToast.showDialog(MyEditPriceDetialActivity.this, msg);
            }
        });
    }

    //    封面图
    private void refreshPricePicStatus(String url) {

        // With a picture, the pull range is one screen width (the square image) and the edit
        // button shows; without one, the range is half that and the add-picture placeholder shows.
        // 100ms later the page scrolls to 40% of the screen width, for example 432px on a 1080px
        // screen.
        boolean visible = !TextUtils.isEmpty(url);
        if (visible) {
            mScrollView.setRange(Util.getScreenWidth(this));

            picBgLayout.setVisibility(View.GONE);
            iv_pic.setVisibility(View.VISIBLE);
            ivEditPic.setVisibility(View.VISIBLE);
        } else {
            mScrollView.setRange(Util.getScreenWidth(this) / 2);

            picBgLayout.setVisibility(View.VISIBLE);
            iv_pic.setVisibility(View.GONE);
            ivEditPic.setVisibility(View.GONE);
        }

        new Handler(Looper.getMainLooper()).postDelayed(() -> mScrollView.scrollTo(0, (int) (screenWidth * 0.4)), 100);
    }

    //    服务分类
    private void refreshPriceCategory(Price price) {
        // Shows "root>tag", or only the tag when the root name is empty. If the model has no root
        // id or name, they are taken from the given price's rootCategory fields. Secondary tags
        // are fetched only when a tag exists and none are cached; otherwise the cached groups are
        // redrawn.
        String rootCatName = price.getRootCatName();
        rootCatName = MyTextUtil.getStringDefaultEmpty(rootCatName);
        tvCategory.setText(rootCatName);

        String tags = price.getTags();
        tags = MyTextUtil.getStringDefaultEmpty(tags);
        if (!TextUtils.isEmpty(rootCatName)) {
            tvCategory.append(">");
        }
        tvCategory.append(tags);

        if (TextUtils.isEmpty(mPrice.getRootCatId())) {
            mPrice.setRootCatId(price.getRootCategoryId());
        }
        if (TextUtils.isEmpty(mPrice.getRootCatName())) {
            mPrice.setRootCatName(price.getRootName());
        }

        tags = mPrice.getTags();
        if (!TextUtils.isEmpty(tags) && (subTagKeys == null || subTagKeys.size() == 0)) {
            loadSubTagList(tags);
        } else {
            refreshSubTagView();
        }
    }

    /**
     * Splits the stored comma-separated selection, for example "A,B" into [A, B] or "A" into [A],
     * and gives the same list to both groups before they build their tags. Only groups 0 and 1 are
     * shown, each hidden when absent; any further groups are ignored. Nothing happens until
     * loadSubTagList has run once.
     */
    private void refreshSubTagView() {
        if (subTagKeys == null) return;

        ArrayList<String> selectArr = null;
        String secondaryTags = mPrice.getSecondaryTags();
        if (!TextUtils.isEmpty(secondaryTags)) {
            selectArr = new ArrayList<>();
            if (secondaryTags.contains(",")) {
                String[] temp = secondaryTags.split(",");
                Collections.addAll(selectArr, temp);
            } else {
                selectArr.add(secondaryTags);
            }
        }

        SecondaryTags data;
        //副标签
        if (subTagKeys.size() > 1) {
            data = subTagKeys.get(1);

            subTagTvTitle_2.setText(data.getGroup());
            subTagLayout_2.setVisibility(View.VISIBLE);
            subTagMTVG_2.setSelectedList(selectArr);
            subTagMTVG_2.setTextViews(data.getTags(), true);
        } else {
            subTagLayout_2.setVisibility(View.GONE);
        }

        if (subTagKeys.size() > 0) {
            data = subTagKeys.get(0);

            subTagTvTitle.setText(data.getGroup());
            subTagLayout.setVisibility(View.VISIBLE);
            subTagMTVG.setSelectedList(selectArr);
            subTagMTVG.setTextViews(data.getTags(), true);
        } else {
            subTagLayout.setVisibility(View.GONE);
        }
    }

    //   服务详情
    private void refreshPriceDescription(Price price) {
        // Sets three markers in blue when present and grey when absent: description text,
        // description images, and a price list or pspid.
        if (Util.isEmptyString(price.getDescription())) {
            tv_descTag1.setTextColor(ContextCompat.getColor(this,R.color.text_hui));
            tv_descTag1.setBackgroundResource(R.drawable.view_shape_r2_f5f5f5_bg);
        } else {
            tv_descTag1.setTextColor(ContextCompat.getColor(this,R.color.text_2));
            tv_descTag1.setBackgroundResource(R.drawable.view_shape_r2_blue_bg);
        }

        if (!price.isHasPriceImgs()) {
            tv_descTag2.setTextColor(ContextCompat.getColor(this,R.color.text_hui));
            tv_descTag2.setBackgroundResource(R.drawable.view_shape_r2_f5f5f5_bg);
        } else {
            tv_descTag2.setTextColor(ContextCompat.getColor(this,R.color.text_2));
            tv_descTag2.setBackgroundResource(R.drawable.view_shape_r2_blue_bg);
        }

        ArrayList<Sku> pricelist = price.getPriceList();

        if ((pricelist != null && pricelist.size() > 0) || !MyTextUtil.isEmptyString(price.getPspid())) {
            tv_descTag3.setTextColor(ContextCompat.getColor(this,R.color.text_2));
            tv_descTag3.setBackgroundResource(R.drawable.view_shape_r2_blue_bg);
        } else {
            tv_descTag3.setTextColor(ContextCompat.getColor(this,R.color.text_hui));
            tv_descTag3.setBackgroundResource(R.drawable.view_shape_r2_f5f5f5_bg);
        }
    }

    //   计价单位
    private void refreshPriceBill(Price price) {
        // Multi-spec: rows come from the price's tariffs only when none are held; units are loaded
        // first if missing, and the method is re-entered with mPrice; rows are padded to two and
        // every row view is rebuilt. Single price: the formatted price and unit are shown in
        // tvPrice.
        int useSku = price.getUseSku();//1多 0单
        if(useSku == 1){
            //多规格
            skuLayout.setVisibility(View.VISIBLE);
            priceLayout.setVisibility(View.GONE);
            // Rows entered earlier survive a rebuild because tariffs are read only into an empty
            // list.
            if(skuList == null || skuList.size() == 0){
                skuList = price.getTariffs();
            }
            if (units == null) {
                // The callback re-enters with mPrice, not with the price argument.
                loadPriceUnits(()->refreshPriceBill(mPrice));
                return;
            }
//          多规格至少保留两项
            if(skuList.size() < 2){
                // With one row a blank is appended after it; with no rows a blank is appended and
                // a second inserted at index 0, giving two blanks. For example, a saved [A]
                // becomes [A, blank].
                Sku sku = new Sku();
                sku.setPrice(-1);
                sku.setUnit(units.get(0));
                skuList.add(sku);
                if(skuList.size() < 2){
                    Sku skuPre = new Sku();
                    skuPre.setPrice(-1);
                    skuPre.setUnit(units.get(0));
                    skuList.add(0,skuPre);
                }
            }
            // All row views are recreated so each one's index tag matches its position in skuList.
            skuItemLayout.removeAllViews();
            for (int i = 0; i < skuList.size(); i++) {
                skuItemLayout.addView(createSkuItemView(i));
            }
        }else {//单规格
            skuLayout.setVisibility(View.GONE);
            priceLayout.setVisibility(View.VISIBLE);

            // A zero price formats to "0" and clears the field, which checkAll then reports as
            // missing. Otherwise the text is the number, two spaces and the unit, or just the
            // number when there is no unit.
            String snum = df.format(price.getPrice());
            String unit = price.getUnit();
            if (TextUtils.equals(snum, "0")) {
                this.tvPrice.setText("");
                return;
            }
            if (MyTextUtil.isEmptyString(unit)) {
                tvPrice.setText(snum);
            } else {
                tvPrice.setText(String.format("%s  %s", snum, unit));
            }
        }
    }

    /**
     * Builds the view for row i. Each control stores i as its tag, and the listeners read the
     * index from a tag rather than capture the Sku, which is why deletions rebuild all rows. Only
     * the first row hides its top divider.
     */
    private View createSkuItemView(int i){
        View view = View.inflate(this, R.layout.item_price_sku, null);
        View topLineView = view.findViewById(R.id.item_price_sku_top_line);
        EditText etSkuName = view.findViewById(R.id.item_price_sku_et_name);
        EditText etSkuBill = view.findViewById(R.id.item_price_sku_et_bill);
        TextView tvSkuUnit = view.findViewById(R.id.item_price_sku_tv_unit);
        View btnSkuDel = view.findViewById(R.id.item_price_sku_btn_delete);

        topLineView.setVisibility(i == 0 ? View.GONE : View.VISIBLE);
        Sku sku = skuList.get(i);

        etSkuName.setText(Util.getStringDefaultEmpty(sku.getName()));
        double skuPrice = sku.getPrice();
        // A negative price, the "empty" marker, shows an empty field; 0 and above are formatted
        // with df.
        if(skuPrice >= 0){
            etSkuBill.setText(df.format(skuPrice));
        }else {
            etSkuBill.setText("");
        }
        tvSkuUnit.setText(Util.getStringDefaultEmpty(sku.getUnit()));

        btnSkuDel.setTag(i);
        tvSkuUnit.setTag(i);
        etSkuName.setTag(i);
        etSkuBill.setTag(i);

        // With two rows or fewer, delete only blanks the row so the two-row minimum holds;
        // otherwise the row is removed and all rows are rebuilt so their tags renumber.
        btnSkuDel.setOnClickListener(v -> {
            int position = (int) v.getTag();
            if(skuList.size() <= 2){
                skuList.get(position).setName("");
                skuList.get(position).setPrice(-1);
                refreshPriceBill(mPrice);

            }else {
                skuList.remove(position);
                refreshPriceBill(mPrice);
            }
        });
        tvSkuUnit.setOnClickListener(v -> {
            int position = (int) v.getTag();
            showSelectedUnitDialog((TextView) v, position);
        });

        // Every edit goes straight into the row's name, so skuList is always up to date for
        // checkAll.
        etSkuName.addTextChangedListener(new MySimpleTextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                String text = s.toString();
                int position = (int) etSkuName.getTag();
                skuList.get(position).setName(text);
            }
        });

        // Empty or unparsable text stores -1, the same "no amount" marker that checkAll and
        // createSkuItemView read. The index comes from etSkuName's tag, which holds the same row
        // index.
        etSkuBill.addTextChangedListener(new MySimpleTextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                double price = -1;
                if(!TextUtils.isEmpty(s)){
                    try {
                        price = Double.parseDouble(s.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                int position = (int) etSkuName.getTag();
                skuList.get(position).setPrice(price);
            }
        });
        return view;
    }

    /**
     * Only syncs the spec checkbox. When its state changes, its listener writes useSku back and
     * redraws the price section.
     */
    private void refreshPriceTariffs(Price price) {
        if(price == null) return;
        boolean useSku = price.getUseSku() == 1;
        iv_sku_checkbox.setChecked(useSku);
    }

    /**
     * Shows the price's cover area, or the service's when the price has none, or an empty label
     * when the service is also missing.
     */
    private void refreshPriceCoverArea(Price price) {
        if(price == null) return;
        String coverArea = price.getCoverArea();
        if (MyTextUtil.isEmptyString(coverArea)){
            if (mService == null){
                coverArea = "";
            }else {
                coverArea = mService.getCoverArea();
            }
        }
        tvDirectionalCity.setText(MyTextUtil.getStringDefaultEmpty(coverArea));
    }

//    -----计价单位 弹框-----
    private void showSelectedUnitDialog(TextView tvSkuUnit, int position) {
        // Unit picker for one spec row, built fresh on each call. Confirm writes the unit into the
        // row and its label directly, without rebuilding rows. With no units it loads them and
        // re-enters only when some arrived.
        hideSoftInput();
        if (units == null || units.size() == 0) {
            loadPriceUnits(()->{ if (units.size() > 0) showSelectedUnitDialog(tvSkuUnit,position); });
            return;
        }

        Dialog dialog = new Dialog(this, R.style.dialog_no_title);

        View dialogLayout = View.inflate(this, R.layout.view_price_sku_list_unit_dialog, null);

        WheelView mWheel_unit1 = (WheelView) dialogLayout.findViewById(R.id.price_dialog_wheel_1);
        mWheel_unit1.setVisibleItems(5);
        mWheel_unit1.setViewAdapter(new UnitWheelAdapter(this,units));

        dialogLayout.findViewById(R.id.price_unit_dialog_btn_close).setOnClickListener(v -> dialog.dismiss());

        dialogLayout.findViewById(R.id.price_unit_dialog_btn_confirm).setOnClickListener(v -> {
            String unit = units.get(mWheel_unit1.getCurrentItem());
            skuList.get(position).setUnit(unit);
            tvSkuUnit.setText(unit);

            dialog.dismiss();
        });

        dialog.setContentView(dialogLayout);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            window.setWindowAnimations(R.style.shareDialogWindowAnim);
        }

        int pos = 0;
        mWheel_unit1.setTag(position);
        // The wheel starts on the row's current unit; with no match it stays at the first unit.
        String priceUnit = skuList.get(position).getUnit();
        if (priceUnit != null) {
            for (int i = 0; i < units.size(); i++) {
                String s = units.get(i);
                if (TextUtils.equals(s, priceUnit)) {
                    pos = i;
                    mWheel_unit1.setCurrentItem(pos);
                    break;
                }
            }
        }

        dialog.show();
    }

    /**
     * Pages over exampleList; each page is a card inflated fresh and filled by
     * showFragmentItemView, then removed from the container when destroyed. The inherited
     * getItemPosition treats existing pages as unchanged.
     */
    private class MyPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return exampleList == null ? 0 : exampleList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View convertView = View.inflate(MyEditPriceDetialActivity.this,R.layout.layout_example_info_card_view,null);
            showFragmentItemView(convertView,position);
            container.addView(convertView);
            return convertView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }


    }

//    -----计价单位 弹框-----
    private void loadPriceUnits(MyCallbackListener mListener) {
        // Fetches the units for the service's category, falling back to "34" when the service or
        // its category id is missing. On success units is emptied and refilled in place, then the
        // listener runs even if the list is empty, so callers check the size themselves. On
        // failure only a toast appears and the listener is not called.
        String categoryId = mService == null ? null : mService.getCategoryId();
        if (TextUtils.isEmpty(categoryId)){
            categoryId = "34";
        }
        showProgressDialog();
        ServiceManager.getInstance(this).loadCategoryPriceUnit(categoryId, new MyDownloadListener() {

            @Override
            public void onSuccess(JSONObject jsonObject) {
                JSONArray dataList = jsonObject.optJSONArray("data");
                ArrayList<String> tempUnitList = new ArrayList<>();
                if (dataList != null) {
                    for (int i = 0; i < dataList.length(); i++) {
                        String s = dataList.optString(i);
                        tempUnitList.add(s);
                    }
                }

                if (units == null) {
                    units = new ArrayList<>();
                } else {
                    units.clear();
                }

                units.addAll(tempUnitList);

                cancelProgressDialog();
                if(mListener!=null){
                    mListener.onBack();
                }
            }

            @Override
            public void onFail(String msg, int errorId, boolean isNetworkUnconnected) {
                MyToast.showToast(MyEditPriceDetialActivity.this, msg, isNetworkUnconnected);
                cancelProgressDialog();
            }
        });
    }

    //    服务详情
    private ArrayList<Example> exampleList;
    /**
     * exampleList holds the examples for the current category and tag and is cleared when the
     * category changes; mExampleDialog is the open example dialog, kept so myOnClick can dismiss
     * it.
     */
    private Dialog mExampleDialog;
    //    服务详情示例
    private void loadExampleData(String categoryId,String priceTag) {
        // categoryId is added only when non-empty, and tagId only together with it, URL-encoded as
        // UTF-8; for example, tag "a b" is sent as tagId=a+b.
        StringBuilder sb = new StringBuilder();
        sb.append(DaowayApplication.BASE_URL);
        sb.append("/daoway/rest/servicePrice/example/description");
        if(!TextUtils.isEmpty(categoryId)){
            sb.append("?categoryId=");
            sb.append(categoryId);
            if(!TextUtils.isEmpty(priceTag)){
                try {
                    sb.append("&tagId=");
                    sb.append(URLEncoder.encode(priceTag, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        String url = sb.toString();
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.mTag = "loadExampleData";
        task.mId = "loadExampleData";
        task.cookieStatus = 2;

        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {

            @Override
            public void onSuccess(JSONObject jsonObject) {
                JSONArray dataList = jsonObject.optJSONArray("data");
                ArrayList<Example> list = new ArrayList<>();
                if (dataList != null && dataList.length() > 0) {
                    Gson gson = GsonFactory.getSingletonGson();
                    for (int i = 0; i < dataList.length(); i++) {
                        JSONObject jo = dataList.optJSONObject(i);
                        Example e = gson.fromJson(jo.toString(), Example.class);
                        list.add(e);
                    }
                }

                if (exampleList == null) {
                    exampleList = new ArrayList<>();
                } else {
                    exampleList.clear();
                }

                exampleList.addAll(list);

                cancelProgressDialog();
                // The dialog reopens only for a non-empty list; showExampleDialog would fetch
                // again on an empty one.
                if (exampleList.size() > 0) showExampleDialog();
            }

            @Override
            public void onFail(String msg, int errorId, boolean isNetworkUnconnected) {
                MyToast.showToast(MyEditPriceDetialActivity.this, msg, isNetworkUnconnected);
                cancelProgressDialog();
            }
        });
    }

    //    -----计价单位 弹框-----
    private void loadPriceUnits() {
        // Same fetch as the overload above, but on success it reopens showEditPriceUnitDialog only
        // when at least one unit arrived.
        String categoryId = mService == null ? null : mService.getCategoryId();
        if (TextUtils.isEmpty(categoryId)){
            categoryId = "34";
        }
        showProgressDialog();
        ServiceManager.getInstance(mContext).loadCategoryPriceUnit(categoryId, new MyDownloadListener() {

            @Override
            public void onSuccess(JSONObject jsonObject) {
                JSONArray dataList = jsonObject.optJSONArray("data");
                ArrayList<String> tempUnitList = new ArrayList<>();
                if (dataList != null) {
                    for (int i = 0; i < dataList.length(); i++) {
                        String s = dataList.optString(i);
                        tempUnitList.add(s);
                    }
                }

                if (units == null) {
                    units = new ArrayList<>();
                } else {
                    units.clear();
                }

                units.addAll(tempUnitList);

                cancelProgressDialog();
                if (units.size() > 0) showEditPriceUnitDialog();
            }

            @Override
            public void onFail(String msg, int errorId, boolean isNetworkUnconnected) {
                MyToast.showToast(MyEditPriceDetialActivity.this, msg, isNetworkUnconnected);
                cancelProgressDialog();
            }
        });
    }


//        -----服务分类 弹框-----
    private void loadCategoryTagsList() {
        // Each entry is parsed into a Category with Gson, and the list is stored in
        // CategoryManager even when empty. The dialog reopens only for a non-empty list, because
        // showCategoryDialog would fetch again on an empty one.
        showProgressDialog();
        CategoryManager.getInstance(mContext).loadCategoryTagsList(new MyDownloadListener() {

            @Override
            public void onSuccess(JSONObject jsonObject) {
                JSONArray dataList = jsonObject.optJSONArray("data");
                ArrayList<Category> list = new ArrayList<>();
                if (dataList != null && dataList.length() > 0) {
                    Gson gson = GsonFactory.getSingletonGson();
                    for (int i = 0; i < dataList.length(); i++) {
                        JSONObject jo = dataList.optJSONObject(i);
                        Category e = gson.fromJson(jo.toString(), Category.class);
                        list.add(e);
                    }
                }

                CategoryManager.getInstance(MyEditPriceDetialActivity.this).setCategoryTagList(list);

                cancelProgressDialog();
                if (list.size() > 0) showCategoryDialog();
            }

            @Override
            public void onFail(String msg, int errorId, boolean isNetworkUnconnected) {
                MyToast.showToast(MyEditPriceDetialActivity.this, msg, isNetworkUnconnected);
                cancelProgressDialog();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each branch proceeds only when every requested permission was granted; otherwise a
        // dialog explains how to enable access.
        if (requestCode == REQUEST_CODE_ASK_PERMISSIONS) {//相机权限
            if (hasAllPermissionsGranted(grantResults)) {
                ImageGetter.takeImage(this);
            } else {
                showMissingPermissionDialog("您未开启相机或存储权限", "点击“去开启” -> 权限 -> 允许使用相机和存储即可拍照");
            }
        } else if (requestCode == REQUEST_CODE_CAMERA_PIC) {
            if (hasAllPermissionsGranted(grantResults)) {
                ImageGetter.getImageFromAlbums(this);
            } else {
                showMissingPermissionDialog("您未开启存储权限", "点击“去开启” -> 权限 -> 开启存储即可选择");
            }
        }
    }

    /**
     * Picture flow: the album (REQUEST_IMAGE) or the camera (TYPE_IMAGE) yields a Uri for
     * openCropActivity, and the crop result (REQUEST_CROP) becomes a file path that is scaled and
     * shown. The other codes refresh parts of the page after a child editor returns OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == UCrop.REQUEST_CROP) {
            if (resultCode == RESULT_OK) {
                String path;
                final Uri resultUri = UCrop.getOutput(intent);
                // A missing output Uri or an empty path ends the flow without a message.
                if (resultUri == null) {
                    return;
                } else {
                    path = BitmapUtil.getRealPathFromURI(this, resultUri);
                }

                if (MyTextUtil.isEmptyString(path)) {
                    return;
                }

                String picPath;
                picPath = BitmapUtil.getScaleBitmapPath(path, 750);

                if (!MyTextUtil.isEmptyString(picPath)) {
                    showImage(picPath);
                }
            } else if (resultCode == UCrop.RESULT_ERROR) {
                MyToast.showToast(this, "剪裁失败");
            } else {
                MyToast.showToast(this, "取消剪裁");
            }
        } else if (requestCode == ImageGetter.REQUEST_IMAGE) {
            if (intent == null) {
                return;
            }
            Uri uri = intent.getData();
            if (uri == null) {
                return;
            }

            openCropActivity(uri);
        } else if (requestCode == ImageGetter.CUT_IMAGE) {
            // A cancelled cut step reopens the album picker.
            if (resultCode == RESULT_CANCELED) {
                ImageGetter.getImageFromAlbums(mContext);
            }
        } else if (requestCode == ImageGetter.TYPE_IMAGE) {
            // 获取数据
            if (intent == null || intent.getData() == null) {
                //某些手机保存路径不在intent.getData()中
                checkCameraStatusCount = 0;
                checkCameraStatus();
                showProgressDialog();
                return;
            }

            openCropActivity(intent.getData());
        } else if (requestCode == REQUEST_DESCRIPTION_EDIT) {//编辑服务说明
            if (resultCode == RESULT_OK) {
                // The reload later replaces mPrice through setPricesData, while
                // refreshPriceDescription runs at once on the current mPrice.
                loadServiceInfo();
                refreshPriceDescription(mPrice);
            }
        } else if (requestCode == REQUEST_PRICE_TARIFF_EDIT) {//编辑服务价格
            if (resultCode == RESULT_OK) {
                // Replaces the whole model with the cached price and redraws the spec checkbox and
                // price section.
                mPrice = ServiceManager.getInstance(this).findPriceByServiceOnline(mPrice.getId());
                refreshPriceTariffs(mPrice);
                refreshPriceBill(mPrice);
            }
        } else if (requestCode == REQUEST_PRICE_COVERAREA_EDIT) {//编辑服务应用地区
            if (resultCode == RESULT_OK) {
                // Only the cover area is copied, so other unsaved edits in mPrice remain.
                Price price = ServiceManager.getInstance(this).findPriceByServiceOnline(mPrice.getId());
                if (price != null) {
                    mPrice.setCoverArea(price.getCoverArea());
                }
                refreshPriceCoverArea(mPrice);
            }
        } else if (requestCode == REQUEST_PRICE_EXAMPLE) {
            if (resultCode == RESULT_OK && intent != null) {
                String url = intent.getStringExtra("url");
                // Replaces the picture URL and shows it; imgPath is left as it is.
                mPrice.setPicUrl(url);

                MyImageLoader.getInstance().loadImageE(this, url, R.mipmap.img_pic_default, iv_pic);
            }
        }
    }

    /**
     * Polls every 50ms for the camera's output file. A non-empty file closes the progress and goes
     * to crop; after 5 retries (6 checks, about 300ms) it gives up with a toast and resets the
     * counter.
     */
    private void checkCameraStatus() {
        new Handler(Looper.getMainLooper()).postDelayed(()->{
            File cameraTxtFile = new File(ImageGetter.getCurCutImagePath(MyEditPriceDetialActivity.this));
            if (cameraTxtFile.exists() && cameraTxtFile.length() > 0) {
                cancelProgressDialog();
                Uri photoUri = Uri.fromFile(cameraTxtFile);
                openCropActivity(photoUri);
            } else {
                if(checkCameraStatusCount < 5){
                    checkCameraStatusCount++;
                    checkCameraStatus();
                }else {
                    cancelProgressDialog();
                    checkCameraStatusCount = 0;
                    MyToast.showToast(mContext, "取消拍照");
                }
            }
        },50);
    }

    /**
     * Sends the source Uri both as data and as the sourceUri extra; the result returns to
     * onActivityResult as UCrop.REQUEST_CROP.
     */
    private void openCropActivity(Uri sourceUri) {
        Intent intent = new Intent(this,MyUCropActivity.class);
        intent.setData(sourceUri);
        intent.putExtra("sourceUri", sourceUri);
        startActivityForResult(intent, UCrop.REQUEST_CROP);
    }

    /**
     * An empty file is deleted and ignored. Otherwise its path is kept in imgPath for upload,
     * shown in the image view, and the picture section switches to its with-picture layout.
     * Exceptions are only logged.
     */
    private void showImage(String imgPath) {
        try {
            File file = new File(imgPath);
            if (file.length() == 0) {
                file.delete();
                return;
            }

            this.imgPath = imgPath;
            MyImageLoader.getInstance().loadImageE(this, this.imgPath, R.mipmap.img_pic_default, iv_pic);
            refreshPricePicStatus(this.imgPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the service by the application's service id and caches it in ServiceManager.
     * setPricesData runs even when data is null and returns early if mService is still null.
     */
    private void loadServiceInfo() {
        ServiceManager.getInstance(mContext).loadServiceInfo(DaowayApplication.getServiceId(), false, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                JSONObject data = jsonObject.optJSONObject("data");
                if (data != null) {
                    Gson gson = GsonFactory.getSingletonGson();

                    mService = gson.fromJson(data.toString(), Service1.class);

                    ServiceManager.getInstance(mContext).setServiceOnline(mService);
                }
                setPricesData();
            }
            @Override
            public void onFail(String msg, int errorId, boolean isNetworkUnconnected) {
                cancelProgressDialog();
                MyToast.showToast(MyEditPriceDetialActivity.this, msg, isNetworkUnconnected);
            }
        });
    }

    //   服务分类的副标签
    private void loadSubTagList(String type) {
        // The tag is URL-encoded into the query, and the reply is read from the array whose key is
        // the tag itself inside data. subTagKeys is replaced only when data is present, yet the
        // groups are redrawn after every success.
        String url = DaowayApplication.BASE_URL + "/daoway/rest/category/get_secondary_tags";
        try {
            url += "?tag=" + URLEncoder.encode(type, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.mTag = "loadserviceinfo";
        task.mId = "loadSubTagList" + type;
        task.cookieStatus = 2;

        DownloadCenter.getInstance(mContext).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                JSONObject data = jsonObject.optJSONObject("data");
                if (data != null) {
                    JSONArray dataList = data.optJSONArray(type);

                    if (subTagKeys == null) {
                        subTagKeys = new ArrayList<>();
                    } else {
                        subTagKeys.clear();
                    }

                    if (dataList != null) {
                        Gson gson = GsonFactory.getSingletonGson();
                        for (int i = 0; i < dataList.length(); i++) {
                            JSONObject jo = dataList.optJSONObject(i);
                            SecondaryTags temp = gson.fromJson(jo.toString(), SecondaryTags.class);
                            subTagKeys.add(temp);
                        }
                    }
                }

                refreshSubTagView();
            }

            @Override
            public void onFail(String msg, int errorId, boolean isNetworkUnconnected) {
                cancelProgressDialog();
                MyToast.showToast(MyEditPriceDetialActivity.this, msg, isNetworkUnconnected);
            }
        });
    }

    /**
     * Shorthand that always passes true as the second argument.
     */
    private void showToast(String msg) {
        showToast(msg, true);
    }

    private void showToast(String msg, boolean isShort) {
        MyToast.showToast(this, msg, isShort);
    }

    /**
     * When the message is dismissed the page scrolls to the bottom through scrollToBottom.
     */
    private void showDialog(String msg) {
        MyToast.showDialog(this, msg, view -> scrollToBottom());
    }

}
