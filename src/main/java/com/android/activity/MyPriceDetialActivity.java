/*
 * Drives a form for adding one priced item to the online service: picture, name, category and tag,
 * optional secondary tags, description, price with unit, minimum purchase count and an in-service
 * flag. onCreate reads the "price_id" extra, and initView takes the service from ServiceManager,
 * fetching it first when it is missing, before setPricesData finds the matching Price or starts a
 * new one and setData copies it into the views. The category, price-unit and example pickers are
 * dialogs whose lists are fetched on first use; each fetch callback reopens its dialog when data
 * came back, and every choice is written into the shared mPrice. A picture comes from the album or
 * the camera through a crop screen and waits in imgPath as a local path. Saving runs checkAll,
 * then uploads a pending picture if there is one, then posts mPrice and offers to finish or to
 * continue in the edit screen.
 */
package com.android.activity;

import android.app.Activity;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.activity.dialog.MyConfirmDialog;
import com.android.application.DaowayApplication;
import com.android.bean.Category;
import com.android.bean.Example;
import com.android.bean.Price;
import com.android.bean.SecondaryTags;
import com.android.bean.Service1;
import com.android.control.ImageGetter;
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
import com.android.view.EditTextWithScrollView;
import com.android.view.MultipleTextViewGroup;
import com.android.view.MyMoneyTextWatcher;
import com.android.view.MyToast;
import com.android.view.PullPushLayout;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.UnitWheelAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyPriceDetialActivity extends MyBaseActivity {

	/**
	 * The item being edited and the single place where form choices are collected. setPricesData
	 * replaces it with the stored price or a fresh one, and loadServiceUpdate replaces it again
	 * with the server's copy after a successful save.
	 */
	private Price mPrice = new Price();
    /**
     * Online service the item belongs to, taken from the ServiceManager cache or from
     * loadServiceInfo. A new Price gets its id, and the category dialog falls back to its category
     * name.
     */
    private Service1 mService;
    private Context mContext;
    /**
     * Pull layout around the form; refreshPricePicStatus sets its range from whether a picture is
     * present.
     */
    private PullPushLayout mScrollView;
    private View picBgLayout;
    private View ivEditPic;
    private ImageView iv_pic;
    private EditText et_name;
    private EditTextWithScrollView et_desc;
    private EditText etNum;
    private TextView tv_title;
    private TextView tvCategory;
    private TextView tvPrice;
    /**
     * Id from the "price_id" intent extra, null when the extra is absent. It is used to look up an
     * existing price and is sent along with the picture upload.
     */
    private String priceId;
    private Dialog mPriceCategoryDialog;// 选择服务分类
    private Dialog mPriceUnitDialog;// 定价单位选择dialog
    private WheelView mWheel_category1;// 服务分类选择的滚轮
    private WheelView mWheel_category2;// 服务标签选择的滚轮
    private WheelView mWheel_unit1;// 定价单位1选择的滚轮
    private EditText etBill;// 价格输入框
    private static final int SCROLL_LOCAT_REQUEST_CODE = 50;
    /**
     * Request code for the wheel picker that chooseSub starts; onActivityResult uses the returned
     * position to index subsId.
     */
    private static final int SCROLL_LOCAT_REQUEST_CODE_SUB = 51;
    /**
     * Category list taken from the CategoryManager cache; the first wheel's index points into it,
     * and each entry's getTags() feeds the second wheel.
     */
    private ArrayList<Category> categoryTagsList;
    /**
     * subs and subsId are parallel lists of the service's sub-category names and ids, rebuilt
     * together so the same index refers to the same sub-category.
     */
    private ArrayList<String> subs = new ArrayList<>();
    private ArrayList<String> subsId = new ArrayList<>();
    
    /**
     * Local path of a cropped picture that has not been uploaded yet, with "" meaning nothing is
     * pending. It is compared with equals(""), so it must never be set to null.
     */
    private String imgPath = "";
    private MyConfirmDialog mDelPriceDialog;
    /**
     * Price unit names for the service category, loaded on first use of the price dialog; null or
     * empty triggers a fetch.
     */
    private ArrayList<String> units;

    private CheckBox iv_checkbox;

    private int screenWidth;
    public static final String TYPE_EDIT = "114";

    public static final String TYPE_ADD = "119";

    /**
     * Secondary tag groups for the current tag. Null means not loaded, which makes
     * refreshPriceCategory fetch them; the confirm handler of the category dialog resets it to
     * null. Only the first two groups are shown.
     */
    private ArrayList<SecondaryTags> subTagKeys;

    /**
     * The first three views show group 0 of subTagKeys and the three ending in _2 show group 1;
     * each layout is hidden when its group does not exist.
     */
    private View subTagLayout;
    private TextView subTagTvTitle;
    private MultipleTextViewGroup subTagMTVG;
    private View subTagLayout_2;
    private TextView subTagTvTitle_2;
    private MultipleTextViewGroup subTagMTVG_2;

    /**
     * Number format from Util.getDecimalFormat, assigned in setData after its null check;
     * refreshPriceBill and the price dialog both rely on it being set.
     */
    private DecimalFormat df;

    /**
     * Sets the layout, reads the price id, caches the screen width used for the square picture and
     * the scroll offset, then hands off to initView, which loads data.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_price_detial);
        mContext = this;
        priceId = getIntent().getStringExtra("price_id");
        screenWidth = Util.getScreenWidth(this);
        initView();
    }

    private void initView() {
        tv_title = (TextView) findViewById(R.id.price_info_tv_title);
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
        et_desc = (EditTextWithScrollView) findViewById(R.id.price_info_et_desc);
        tvPrice = (TextView) findViewById(R.id.price_info_tv_price);
        etNum = (EditText) findViewById(R.id.price_info_et_num);
        iv_checkbox = (CheckBox) findViewById(R.id.price_info_iv_checkbox);

        // Switches the window's soft-input mode: resize while the minimum-count field has focus
        // and pan after it loses focus.
        etNum.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            } else {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            }
        });

        // All these views use the activity as their click listener, and myOnClick switches on
        // their ids.
        findViewById(R.id.price_info_tv_pic).setOnClickListener(this);
        findViewById(R.id.price_info_btn_save).setOnClickListener(this);
        findViewById(R.id.price_info_btn_back).setOnClickListener(this);
        findViewById(R.id.price_info_btn_example).setOnClickListener(this);
        ivEditPic.setOnClickListener(this);
        tvCategory.setOnClickListener(this);
        tvPrice.setOnClickListener(this);

        // Maps the checkbox to inService 1 or 0. setData calls setChecked, which also runs this
        // listener whenever the state actually changes.
        iv_checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mPrice.setInService(1);
            } else {
                mPrice.setInService(0);
            }
        });
        // 根据屏幕宽度调整ImageView高度
        ViewGroup.LayoutParams layoutParams = iv_pic.getLayoutParams();
        // Width and height are both the screen width, so the picture is a square filling the
        // screen width.
        layoutParams.width = screenWidth;
        layoutParams.height = screenWidth;
        iv_pic.setLayoutParams(layoutParams);

        mScrollView = (PullPushLayout) findViewById(R.id.price_info_scrollview);
        // Moves the edit-picture button's bottom margin as the layout is pulled up or down, so the
        // button keeps pace with the visible picture.
        mScrollView.setOnTouchEventMoveListenre(new PullPushLayout.OnTouchEventMoveListenre() {
            private int dp15 = DisplayUtil.dip2px(MyPriceDetialActivity.this, 15);

            @Override
            public void onSlideUp(int height, int range) {
                // The margin is in pixels: 15 dp converted to px, plus the amount height exceeds
                // range divided by 1.25. For example, height 1080 and range 1000 give dp15 + 64.
                int dp = (int) (dp15 + (height - range) / 1.25);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivEditPic.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, dp);

                ivEditPic.setLayoutParams(layoutParams);
            }

            @Override
            public void onSlideDwon(int height, int range) {
                int dp = (int) (dp15 + (height - range) / 1.25);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivEditPic.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, dp);
                ivEditPic.setLayoutParams(layoutParams);
            }

            @Override
            public void onSlide(int height) {

            }
        });
        et_desc.setScrollView(mScrollView);
        // Uses the cached online service when it has a service id; otherwise the service is
        // fetched and loadServiceInfo's callback calls setPricesData.
        mService = ServiceManager.getInstance(mContext).getServiceOnline();
        if (mService == null || TextUtils.isEmpty(mService.getServiceId())) {
            loadServiceInfo();
        } else {
            setPricesData();
        }
    }

    /**
     * Sets the title, then, for a non-null price, fills every form view from it; picture, category
     * and price display are delegated to the refresh methods.
     */
    private void setData(Price price) {
        tv_title.setText("添加项目");
        if (price == null) {
            return;
        }
        // df has to be assigned before refreshPriceBill below, which formats with it.
        df = Util.getDecimalFormat();
        String picUrl = price.getPicUrl();
        MyImageLoader.getInstance().loadImageE(this, picUrl, R.mipmap.start_shop_add, iv_pic);
        String name = price.getName();
        // A literal "null" string, in any letter case, is shown as an empty field, the same as an
        // empty value.
        if (TextUtils.isEmpty(name) || "null".equalsIgnoreCase(name)) {
            name = "";
        }
        et_name.setText(name);
        String desc = price.getDescription();
        if (TextUtils.isEmpty(desc) || "null".equalsIgnoreCase(desc)) {
            desc = "";
        }
        et_desc.setText(desc);

        refreshPricePicStatus(picUrl);
        refreshPriceCategory(price);
        refreshPriceBill(price);

        String buyNum = price.getMinBuyNum();
        // A stored minimum count of "0" or "null" leaves the field blank, so checkAll asks for a
        // value.
        if (TextUtils.equals(buyNum, "0") || "null".equalsIgnoreCase(buyNum)) {
            buyNum = "";
        }
        etNum.setText(buyNum);

        iv_checkbox.setChecked(price.getInService() == 1);
    }

    /**
     * Without a picture the scroll range is half the screen width and the add-picture placeholder
     * shows; with one the range is the full width and the picture and its edit button show.
     * Afterwards a task posted 100 ms later on the main looper scrolls to 40% of the screen width,
     * e.g. 432 px on a 1080 px screen.
     */
    private void refreshPricePicStatus(String picUrl) {
        if (TextUtils.isEmpty(picUrl)) {
            mScrollView.setRange(Util.getScreenWidth(this) / 2);
            picBgLayout.setVisibility(View.VISIBLE);
            iv_pic.setVisibility(View.GONE);
            ivEditPic.setVisibility(View.GONE);
        } else {
            mScrollView.setRange(Util.getScreenWidth(this));
            picBgLayout.setVisibility(View.GONE);
            iv_pic.setVisibility(View.VISIBLE);
            ivEditPic.setVisibility(View.VISIBLE);
        }
        // 延迟重置滑动布局的滚动位置
        new Handler(Looper.getMainLooper()).postDelayed(() -> mScrollView.scrollTo(0, (int) (screenWidth * 0.4)), 100);
    }

    /**
     * Shows the category as "root>tag", adding the ">" only when both parts are non-empty: root
     * "A" and tag "B" give "A>B", and root "A" with no tag gives "A". It then fills the root id
     * and name on mPrice when they are empty, and shows or fetches the secondary tags for mPrice's
     * tag.
     */
    private void refreshPriceCategory(Price price) {
        String rootName = price.getRootCatName();
        if (TextUtils.isEmpty(rootName) || "null".equalsIgnoreCase(rootName)) {
            rootName = "";
        }
        tvCategory.setText(rootName);
        String tags = price.getTags();
        if (TextUtils.isEmpty(tags) || "null".equalsIgnoreCase(tags)) {
            tags = "";
        } else {
            if (!TextUtils.isEmpty(rootName)) {
                tvCategory.append(">");
            }
        }
        tvCategory.append(tags);

        if (TextUtils.isEmpty(mPrice.getRootCatId())) {
            mPrice.setRootCatId(price.getRootCategoryId());
        }
        if (TextUtils.isEmpty(mPrice.getRootCatName())) {
            mPrice.setRootCatName(price.getRootName());
        }

        tags = mPrice.getTags();
        // With no tag, or with groups already loaded, the views are redrawn from subTagKeys;
        // otherwise the groups for this tag are fetched and loadSubTagList redraws when they
        // arrive.
        if (TextUtils.isEmpty(tags) || (subTagKeys != null && subTagKeys.size() > 0)) {
            refreshSubTagView();
        } else {
            loadSubTagList(tags);
        }
    }

    /**
     * Does nothing until the groups are loaded. It rebuilds the group views and marks as selected
     * the secondary tags already stored on mPrice.
     */
    private void refreshSubTagView() {
        if (subTagKeys == null) {
            return;
        }

        ArrayList<String> subTagSelectedList = null;
        // The stored value is comma separated: "a,b" becomes [a, b] and "a" becomes [a]. An empty
        // value leaves the selection list null.
        String subTagsStr = mPrice.getSecondaryTags();
        if (!TextUtils.isEmpty(subTagsStr)) {
            subTagSelectedList = new ArrayList<>();
            if (subTagsStr.contains(",")) {
                String[] split = subTagsStr.split(",");
                for (String tmp : split) {
                    subTagSelectedList.add(tmp);
                }
            } else {
                subTagSelectedList.add(subTagsStr);
            }
        }

        // Group 1 is drawn before group 0. Both get the same selection list, so a stored tag is
        // marked in whichever group contains it.
        if (subTagKeys.size() > 1) {
            SecondaryTags subTag = subTagKeys.get(1);
            subTagTvTitle_2.setText(subTag.getGroup());
            subTagLayout_2.setVisibility(View.VISIBLE);
            subTagMTVG_2.setSelectedList(subTagSelectedList);
            subTagMTVG_2.setTextViews(subTag.getTags(), true);
        } else {
            subTagLayout_2.setVisibility(View.GONE);
        }

        if (subTagKeys.size() > 0) {
            SecondaryTags subTag = subTagKeys.get(0);
            subTagTvTitle.setText(subTag.getGroup());
            subTagLayout.setVisibility(View.VISIBLE);
            subTagMTVG.setSelectedList(subTagSelectedList);
            subTagMTVG.setTextViews(subTag.getTags(), true);
        } else {
            subTagLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows "price  unit", with two spaces, or blank when the price formats to "0" or the unit is
     * empty. checkAll treats a blank label as no price, so this rule also controls whether saving
     * is allowed.
     */
    private void refreshPriceBill(Price price) {
        String bill = df.format(price.getPrice());
        String priceUnit = price.getUnit();
        if (TextUtils.equals(bill, "0") || TextUtils.isEmpty(priceUnit)) {
            tvPrice.setText("");
        } else {
            tvPrice.setText(String.format("%s  %s", bill, priceUnit));
        }
    }

    /**
     * Returns when no service is loaded. Otherwise it looks up the existing price by priceId; when
     * none matches, it starts a new Price bound to the service's id and not in service.
     */
    private void setPricesData() {
        if (mService == null) {
            return;
        }
        mPrice = ServiceManager.getInstance(this).findPriceByServiceOnline(priceId);
        if (mPrice == null) {
            mPrice = new Price();
            mPrice.setServiceId(mService.getId());
            mPrice.setInService(0);
        }
        setData(mPrice);
    }

    /**
     * One handler for the form's views and for the buttons of the category, unit and example
     * dialogs, which all register this activity as their listener.
     */
    @Override
    protected void myOnClick(View v) {
        switch (v.getId()) {
            case R.id.price_info_tv_category: {
                showCategoryDialog();
                break;
            }
            case R.id.price_info_tv_price: {
                showEditPriceUnitDialog();
                break;
            }
            case R.id.price_info_btn_example: {
                showExampleDialog();
                break;
            }
            case R.id.price_info_tv_pic:
            case R.id.price_info_iv_edit_pic: {
                showPicSelectDialog();
                break;
            }
            case R.id.price_info_btn_back: {
                this.finish();
                break;
            }
            case R.id.price_info_btn_save: {
                checkAll();
                break;
            }
            case R.id.price_category_dialog_btn_close: {
                if (mPriceCategoryDialog != null) {
                    mPriceCategoryDialog.dismiss();
                }
                break;
            }
            case R.id.price_category_dialog_btn_confirm: {
                // The second wheel holds the tags of the category under the first wheel, because
                // the scroll listener refills it, so both indices are read together here.
                Category category = categoryTagsList.get(mWheel_category1.getCurrentItem());
                String categdayTag = category.getTags().get(mWheel_category2.getCurrentItem());
                mPrice.setRootCatId(category.getId());
                mPrice.setRootCatName(category.getName());
                mPrice.setTags(categdayTag);
                // Clearing subTagKeys makes refreshPriceCategory fetch the secondary tags for the
                // new tag, and clearing the examples makes the next example request reload them
                // for the new category.
                subTagKeys = null;
                refreshPriceCategory(mPrice);
                if (exampleList != null) {
                    exampleList.clear();
                }
                if (mPriceCategoryDialog != null) {
                    mPriceCategoryDialog.dismiss();
                }
                break;
            }
            case R.id.price_unit_dialog_btn_close: {
                if (mPriceUnitDialog != null) {
                    mPriceUnitDialog.dismiss();
                }
                break;
            }
            case R.id.price_unit_dialog_btn_confirm: {
                // On an empty or non-positive price the method returns early after a toast and the
                // dialog stays open; only a valid price is stored with the selected unit.
                String strPrice = etBill.getText().toString().trim();
                if (TextUtils.isEmpty(strPrice)) {
                    showToast("请填写服务价格");
                    return;
                }
                double bill = Double.parseDouble(strPrice);
                if (bill <= 0) {
                    showToast("服务价格不能为0");
                    return;
                }
                mPrice.setPrice(bill);

                String unitName = units.get(mWheel_unit1.getCurrentItem());
                mPrice.setUnit(unitName);
                refreshPriceBill(mPrice);

                // After confirming, focus moves to the minimum-count field when it is still empty;
                // otherwise the keyboard is hidden.
                if (TextUtils.isEmpty(etNum.getText())) {
                    etNum.requestFocus(100);
                } else {
                    hideSoftInput();
                }
                if (mPriceUnitDialog != null) {
                    mPriceUnitDialog.dismiss();
                }
                break;
            }
            case R.id.example_btn_use: {
                // Copies the description of the example on the current pager page into the
                // description field, only when that description is non-empty.
                int index = mViewPager.getCurrentItem();
                Example example = exampleList.get(index);
                String desc = example.getDescription();
                if (!TextUtils.isEmpty(desc)) {
                    et_desc.setText(desc);
                }
                if (mExampleDialog != null) {
                    mExampleDialog.dismiss();
                }
                break;
            }
            case R.id.example_btn_cancel: {
                if (mExampleDialog != null) {
                    mExampleDialog.dismiss();
                }
                break;
            }
        }
    }

    /**
     * Applies the action-sheet theme, then offers the album (index 0) or the camera (any other
     * index). A fast second click is ignored.
     */
    private void showPicSelectDialog() {
        setTheme(R.style.ActionSheetStyleiOS7);
        ActionSheet.Builder builder = ActionSheet.createBuilder(this, getSupportFragmentManager());
        builder.setCancelButtonTitle("取消");// 取消按钮文字
        builder.setOtherButtonTitles("从手机相册选择", "拍照");// 其他按钮文字
        builder.setCancelableOnTouchOutside(true).setListener(new ActionSheet.ActionSheetListener() {

            @Override
            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                if (Util.isFastDoubleClick()) {
                    return;
                }
                if (index == 0) {
                    DialogFactory.openPicSelector(MyPriceDetialActivity.this);
                } else {
                    DialogFactory.openCamera(MyPriceDetialActivity.this);
                }
            }

            @Override
            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
            }
        });
        builder.show();
    }

    /**
     * 显示服务分类选择Dialog
     */
    private void showCategoryDialog() {
        // The category list is cached in CategoryManager. If it is missing or empty it is fetched
        // first, and the load callback calls this method again if entries came back.
        categoryTagsList = CategoryManager.getInstance(mContext).getCategoryTagList();
        // When the cache is empty, the fetch callback calls this method again if entries came
        // back; when it stays empty nothing is shown.
        if (categoryTagsList == null || categoryTagsList.size() == 0) {
            loadCategoryTagsList();
            return;
        }
        // The dialog and both wheels are built once and reused; later calls only reset the
        // adapters and the selected positions below.
        if (mPriceCategoryDialog == null) {
            mPriceCategoryDialog = new Dialog(mContext, R.style.dialog_no_title);
            View view = View.inflate(mContext, R.layout.view_price_list_category_dialog, null);
            mWheel_category1 = (WheelView) view.findViewById(R.id.price_dialog_wheel_1);
            mWheel_category2 = (WheelView) view.findViewById(R.id.price_dialog_wheel_2);

            // Attached to both wheels, but it acts only when the first wheel stops: it loads that
            // category's tags into the second wheel and selects the first tag.
            OnWheelScrollListener listener = new OnWheelScrollListener() {
                @Override
                public void onScrollingStarted(WheelView wheel) {
                }

                @Override
                public void onScrollingFinished(WheelView wheel) {
                    if (mWheel_category1 == wheel) {
                        int pos = wheel.getCurrentItem();
                        ArrayList<String> tagsList = categoryTagsList.get(pos).getTags();
                        mWheel_category2.setViewAdapter(new UnitWheelAdapter(MyPriceDetialActivity.this, tagsList));
                        mWheel_category2.setCurrentItem(0);
                    }
                }
            };
            mWheel_category1.addScrollingListener(listener);
            mWheel_category2.addScrollingListener(listener);

            mWheel_category1.setVisibleItems(5);
            mWheel_category2.setVisibleItems(5);
            view.findViewById(R.id.price_category_dialog_btn_close).setOnClickListener(this);
            view.findViewById(R.id.price_category_dialog_btn_confirm).setOnClickListener(this);
            mPriceCategoryDialog.setContentView(view);
            mPriceCategoryDialog.setOnDismissListener(dialog -> hideSoftInput());
            Window window = mPriceCategoryDialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = Gravity.BOTTOM;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(params);
                window.setWindowAnimations(R.style.shareDialogWindowAnim);
            }
        }

        // Initial wheel positions: the category whose name equals mPrice's root name, or the
        // service's category name when none is set, and within it the matching tag; no match
        // leaves position 0, and a duplicate name selects its last match.
        int pos1 = 0;
        int pos2 = 0;
        String rootName = mPrice.getRootCatName();
        String curTag = mPrice.getTags();
        ArrayList<String> catList = new ArrayList<>();
        if (TextUtils.isEmpty(rootName)) {
            rootName = mService.getCategoryName();
        }

        // 一级分类
        for (int i = 0; i < categoryTagsList.size(); i++) {
            Category category = categoryTagsList.get(i);
            catList.add(category.getName());
            if (TextUtils.equals(rootName, category.getName())) {
                pos1 = i;
            }
        }

        // 二级分类
        ArrayList<String> tagList = categoryTagsList.get(pos1).getTags();
        for (int i = 0; i < tagList.size(); i++) {
            if (TextUtils.equals(curTag, tagList.get(i))) {
                pos2 = i;
            }
        }
        mWheel_category1.setViewAdapter(new UnitWheelAdapter(MyPriceDetialActivity.this, catList));
        mWheel_category2.setViewAdapter(new UnitWheelAdapter(MyPriceDetialActivity.this, tagList));
        mWheel_category1.setCurrentItem(pos1);
        mWheel_category2.setCurrentItem(pos2);
        mPriceCategoryDialog.show();
    }

    /**
     * 显示服务定价Dialog
     */
    private void showEditPriceUnitDialog() {
        // Units are fetched on first use, and the load callback reopens this dialog if any came back.
        if (units == null || units.size() == 0) {
            loadPriceUnits();
            return;
        }
        // Built once and reused, so etBill keeps the text from the last time it was shown. The
        // keyboard opens when the dialog shows and closes when it is dismissed.
        if (mPriceUnitDialog == null) {
            mPriceUnitDialog = new Dialog(mContext, R.style.dialog_no_title);
            View view = View.inflate(mContext, R.layout.view_price_list_unit_dialog, null);
            etBill = (EditText) view.findViewById(R.id.price_unit_dialog_et_bill);
            etBill.addTextChangedListener(new MyMoneyTextWatcher(MyPriceDetialActivity.this, etBill));
            mWheel_unit1 = (WheelView) view.findViewById(R.id.price_dialog_wheel_1);
            mWheel_unit1.setVisibleItems(5);
            mWheel_unit1.setViewAdapter(new UnitWheelAdapter(MyPriceDetialActivity.this, units));
            view.findViewById(R.id.price_unit_dialog_btn_close).setOnClickListener(this);
            view.findViewById(R.id.price_unit_dialog_btn_confirm).setOnClickListener(this);
            mPriceUnitDialog.setContentView(view);
            mPriceUnitDialog.setOnDismissListener(dialog -> hideSoftInput());
            mPriceUnitDialog.setOnShowListener(dialogInterface -> showSoftInput());

            Window window = mPriceUnitDialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = Gravity.BOTTOM;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(params);
                window.setWindowAnimations(R.style.shareDialogWindowAnim);
            }
        }

        // Only a price above 0.009 is written into the field; a zero price leaves whatever etBill
        // already holds.
        double price = mPrice.getPrice();
        if (price > 0.009) {
            etBill.setText(df.format(price));
        }
        // Preselects the wheel row whose text equals the stored unit; with no match the wheel
        // keeps its previous position.
        String priceUnit = mPrice.getPriceUnit();
        if (priceUnit != null) {
            for (int i = 0; i < units.size(); i++) {
                if (TextUtils.equals(units.get(i), priceUnit)) {
                    mWheel_unit1.setCurrentItem(i);
                    break;
                }
            }
        }
        etBill.requestFocus(100);
        mPriceUnitDialog.show();
    }

    /**
     * 显示服务项目描述的示例
     */
    private void showExampleDialog() {
        // With no examples loaded, the fetch callback reopens this dialog if the server returned
        // any. Unlike the other two dialogs, a new dialog is built on every call.
        if (exampleList == null || exampleList.size() == 0) {
            loadExampleData(mPrice.getRootCatId(), mPrice.getTags());
            return;
        }
        mExampleDialog = new Dialog(this, R.style.dialog_no_title);
        mExampleDialog.setCanceledOnTouchOutside(false);
        mExampleDialog.show();
        Window window = mExampleDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
        mExampleDialog.setContentView(R.layout.activity_select_price_desc_example);
        mExampleDialog.findViewById(R.id.example_btn_cancel).setOnClickListener(this);
        mExampleDialog.findViewById(R.id.example_btn_use).setOnClickListener(this);
        mViewPager = (ViewPager) mExampleDialog.findViewById(R.id.example_viewpager);
        mViewPager.setOffscreenPageLimit(3);
        // Fades and shrinks pages as they move off centre: position 0 gives alpha and scale 1, ±1
        // gives 0.5 and 0.91, and values in between are linear, e.g. 0.5 gives alpha 0.75 and
        // scale 0.955. Beyond ±1 the minimums stay.
        mViewPager.setPageTransformer(true, new ViewPager.PageTransformer() {
            private float minAlpha = 0.5F;
            private float minScale = 0.91F;

            @Override
            public void transformPage(View view, float position) {
                float alpha = minAlpha;
                float scale = minScale;

                if (0 <= position && position <= 1) {
                    alpha = minAlpha * position + (1 - position);
                    scale = minScale * position + (1 - position);
                } else if (-1 <= position && position < 0) {
                    alpha = (1 + position) - minAlpha * position;
                    scale = (1 + position) - minScale * position;
                }
                view.setAlpha(alpha);
                view.setScaleX(scale);
                view.setScaleY(scale);
            }
        });
        // The pager is half the screen height tall.
        mViewPager.getLayoutParams().height = Util.getScreenHeight(this) / 2;
        mViewPager.setAdapter(new MyPagerAdapter());
    }

    /**
     * Fills one example card. The label is the root name, with "null" treated as empty, followed
     * by ">" and the tags when tags exist, so an empty root with tags "B" gives ">B".
     */
    private void showFragmentItemView(View layout, int pos) {
        TextView tvCategory = (TextView) layout.findViewById(R.id.item_example_tv_category);
        TextView tvName = (TextView) layout.findViewById(R.id.item_example_tv_name);
        TextView tvDesc = (TextView) layout.findViewById(R.id.item_example_tv_desc);
        Example example = exampleList.get(pos);

        String rootCatName = example.getRootcategoryname();
        String catName = example.getPriceTags();
        if (TextUtils.isEmpty(rootCatName) || "null".equals(rootCatName)) {
            rootCatName = "";
        }
        if (!TextUtils.isEmpty(catName)) {
            rootCatName += ">" + catName;
        }
        tvCategory.setText(rootCatName);
        tvName.setText(example.getName());
        tvDesc.setText(example.getDescription());
    }

    /**
     * Reports RESULT_OK to the caller, then finishes after one second on the main looper.
     */
    private void myFinsh() {
        setResult(Activity.RESULT_OK);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1000);

    }

    /**
     * 检测填写内容
     */
    private void checkAll() {
        // Checks run in this order and the first failure stops the save: picture (a stored URL or
        // a pending local file), name, category, description, price label, minimum count. The
        // first three report by toast and the rest by a dialog that scrolls to the bottom when
        // clicked.
        if (TextUtils.isEmpty(mPrice.getPicUrl()) && TextUtils.isEmpty(imgPath)) {
            showToast("请添加服务项目图片");
            return;
        }

        String name = et_name.getText().toString();
        // The length counts UTF-16 chars, so a name of 2 to 15 of them passes.
        int nameLength = name.length();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入服务项目名称");
            return;
        } else if (nameLength < 2 || nameLength > 15) {
            showToast("服务项目名称长度必须为2-15个字");
            return;
        }
        if (TextUtils.isEmpty(mPrice.getRootCatName())) {
            showToast("请选择服务分类");
            return;
        }

        String desc = et_desc.getText().toString();
        if (TextUtils.isEmpty(desc)) {
            showDialog("填写具体服务内容、服务流程、服务保障等详细信息");
            return;
        }
        // Fewer than 5 characters is rejected, so a description of exactly 5 passes.
        if (desc.length() < 5) {
            showDialog("服务描述长度必须大于5个字");
            return;
        }

        // The price is judged from the label text, which refreshPriceBill leaves blank for a zero
        // price or a missing unit.
        String price = tvPrice.getText().toString();
        if (TextUtils.isEmpty(price)) {
            showDialog("请填写服务价格");
            return;
        }

        // A count that fails to parse, such as "12a", leaves num at 0 and gets the same message as
        // a zero count.
        int num = 0;
        String strNum = etNum.getText().toString();
        if (TextUtils.isEmpty(strNum)) {
            showDialog("请填写起购数量");
            return;
        }
        try {
            num = Integer.parseInt(strNum);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (num <= 0) {
            showDialog("起购数量需大于0");
            return;
        }

        mPrice.setName(name);
        mPrice.setDescription(desc);
        mPrice.setMinBuyNum(String.valueOf(num));

        // Selections from both groups are joined with commas: [a] and [b, c] give "a,b,c", and no
        // selection stores "".
        ArrayList<String> tags = subTagMTVG.getSelectedList();
        tags.addAll(subTagMTVG_2.getSelectedList());
        if (tags.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (String str : tags) {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(str);
            }
            mPrice.setSecondaryTags(sb.toString());
        } else {
            mPrice.setSecondaryTags("");
        }

        isNeedUploadSubPic();
    }

    /**
     * 滚动位置到底部
     */
    private void scrollToBottom() {
        // Posting to the layout runs the scroll after pending layout work has been done.
        if (mScrollView == null) {
            return;
        }
        mScrollView.post(() -> mScrollView.fullScroll(View.FOCUS_DOWN));
    }

    /**
     * 是否需要上传子项目检测 需要上传图片则上传再更新
     */
    private void isNeedUploadSubPic() {
        // The progress dialog opened here is closed by upLoadPic's failure path or by either
        // outcome of loadServiceUpdate.
        showProgressDialog();
        if (imgPath.equals("")) {
            loadServiceUpdate();
            return;
        }
        upLoadPic();
    }

    /**
     * 上传修改子项目图片
     */
    private void upLoadPic() {
        // On success the pending path is cleared, the returned "data" URL is stored in both
        // picture fields when non-empty, and the update is posted. On failure imgPath is kept, so
        // the next save tries the upload again.
        ServiceManager.getInstance(mContext).loadServicePictureUpload(imgPath, priceId, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                imgPath = "";

                String picUrl = jsonObject.optString("data");
                if (!TextUtils.isEmpty(picUrl)) {
                    mPrice.setPicUrl(picUrl);
                    mPrice.setPic_url(picUrl);
                }
                loadServiceUpdate();
            }

            @Override
            public void onFail(String msg, int status, boolean isOffline) {
                MyToast.showToast(MyPriceDetialActivity.this, msg, isOffline);
                cancelProgressDialog();
            }
        });
    }

    /**
     * 在线更新
     */
    private void loadServiceUpdate() {
        // Posts mPrice through ServiceManager.updatePrice. On success the "data" object replaces
        // mPrice and is appended to the service's price list; a parse error is only printed, and
        // the local mPrice is kept.
        ServiceManager.getInstance(mContext).updatePrice(mPrice, true, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                JSONObject object = jsonObject.optJSONObject("data");
                if (object != null) {
                    try {
                        mPrice = GsonFactory.getSingletonGson().fromJson(object.toString(), Price.class);
                        mService.getPrices().add(mPrice);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (mDelPriceDialog != null) {
                    mDelPriceDialog.dismiss();
                }
                // Sets ServiceManager's allow-submit flag to true before closing the progress
                // dialog.
                ServiceManager.getInstance(MyPriceDetialActivity.this).setAllowSubmit(true);
                cancelProgressDialog();

                // The result dialog offers two ways out: "later" finishes with RESULT_OK after the
                // delay in myFinsh, and "continue" opens MyEditPriceDetialActivity with the saved
                // price id, then finishes.
                MyConfirmDialog confirmDialog = new MyConfirmDialog(MyPriceDetialActivity.this);
                confirmDialog.setTitle("添加成功");
                confirmDialog.setMessage("如需在描述中添加图片、价目表或修改定向城市，可点击下方“继续编辑”或稍后在服务列表中点击“修改”进行操作");
                confirmDialog.setNegativeButton("稍后再说", view -> {
                    confirmDialog.dismiss();
                    myFinsh();
                });
                confirmDialog.setPositiveButton("继续编辑", view -> {
                    confirmDialog.dismiss();
                    setResult(Activity.RESULT_OK);
                    Intent intent = new Intent(MyPriceDetialActivity.this, MyEditPriceDetialActivity.class);
                    intent.putExtra("price_id", mPrice.getPriceId());
                    startActivityForResult(intent, 0);
                    finish();
                });
            }

            @Override
            public void onFail(String msg, int status, boolean isOffline) {
                cancelProgressDialog();
                MyToast.showDialog(MyPriceDetialActivity.this, msg);
            }
        });
    }

    /**
     * 显示服务分类
     */
    private void chooseSub() {
        subs.clear();
        subsId.clear();
        for (int i = 0; i < mService.getSubCate().size(); i++) {
            subs.add(mService.getSubCate().get(i).getName());
            subsId.add(mService.getSubCate().get(i).getId());
        }
        Intent intent2 = new Intent(mContext, PriceWheelActivity.class);
        intent2.putExtra("unit", mPrice.getCategoryName());
        intent2.putExtra("units", subs);
        intent2.putExtra("title", "选择分类");
        startActivityForResult(intent2, SCROLL_LOCAT_REQUEST_CODE_SUB);
    }

    /**
     * mExampleDialog is rebuilt by each showExampleDialog call; exampleList is filled by
     * loadExampleData and cleared when the category changes; mViewPager belongs to the current
     * example dialog and supplies the page read by the "use" button.
     */
    private Dialog mExampleDialog;
    private ArrayList<Example> exampleList;
    private ViewPager mViewPager;

    /**
     * 加载服务描述示例文本
     */
    private void loadExampleData(String rootCategoryId, String catName) {
        // The category id is added only when present, and the tag only together with it,
        // URL-encoded as UTF-8: id "7" and tag "a b" give "...description?categoryId=7&tagId=a+b".
        StringBuilder sb = new StringBuilder();
        sb.append(DaowayApplication.BASE_URL).append("/daoway/rest/servicePrice/example/description");
        if (!TextUtils.isEmpty(rootCategoryId)) {
            sb.append("?categoryId=").append(rootCategoryId);
            if (!TextUtils.isEmpty(catName)) {
                try {
                    sb.append("&tagId=").append(URLEncoder.encode(catName, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        DownloadTask downloadTask = new DownloadTask();
        downloadTask.mUrl = sb.toString();
        downloadTask.mTag = "loadExampleData";
        downloadTask.mId = "loadExampleData";
        downloadTask.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(downloadTask, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // Each element of the "data" array becomes an Example. The list is cleared and
                // refilled, not replaced; a non-empty result reopens the dialog and an empty one
                // shows a message instead.
                JSONArray array = jsonObject.optJSONArray("data");
                ArrayList<Example> tempExampleList = new ArrayList<>();
                if (array != null && array.length() > 0) {
                    Gson gson = GsonFactory.getSingletonGson();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.optJSONObject(i);
                        tempExampleList.add(gson.fromJson(object.toString(), Example.class));
                    }
                }
                if (exampleList == null) {
                    exampleList = new ArrayList<>();
                } else {
                    exampleList.clear();
                }
                exampleList.addAll(tempExampleList);
                cancelProgressDialog();
                if (exampleList.size() > 0) {
                    showExampleDialog();
                } else {
                    MyToast.showDialog(MyPriceDetialActivity.this, "当前项目所选分类暂无服务描述参考样例");
                }
            }

            @Override
            public void onFail(String msg, int status, boolean isOffline) {
                MyToast.showToast(MyPriceDetialActivity.this, msg, isOffline);
                cancelProgressDialog();
            }
        });
    }

    /**
     * Fetches the unit names for the service's category, using the fixed id "34" when the service
     * has none. A non-empty result reopens the price dialog; an empty one does nothing further.
     */
    private void loadPriceUnits() {
        String cateId = mService.getCategoryId();
        if (TextUtils.isEmpty(cateId)) {
            cateId = "34";
        }
        showProgressDialog();
        ServiceManager.getInstance(mContext).loadCategoryPriceUnit(cateId, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                JSONArray array = jsonObject.optJSONArray("data");
                ArrayList<String> tempUnits = new ArrayList<>();
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        // optString turns any element type into text, so every array element
                        // becomes one unit name.
                        tempUnits.add(array.optString(i));
                    }
                }
                if (units == null) {
                    units = new ArrayList<>();
                } else {
                    units.clear();
                }
                units.addAll(tempUnits);

                cancelProgressDialog();
                if (units.size() > 0) showEditPriceUnitDialog();
            }

            @Override
            public void onFail(String msg, int status, boolean isOffline) {
                MyToast.showToast(MyPriceDetialActivity.this, msg, isOffline);
                cancelProgressDialog();
            }
        });
    }

    /**
     * 获取分类标签列表
     */
    private void loadCategoryTagsList() {
        // Parses every "data" element into a Category and stores the list in the CategoryManager
        // cache, where showCategoryDialog reads it.
        showProgressDialog();
        CategoryManager.getInstance(mContext).loadCategoryTagsList(new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                JSONArray array = jsonObject.optJSONArray("data");
                ArrayList<Category> tempTagsList = new ArrayList<>();
                if (array != null && array.length() > 0) {
                    Gson gson = GsonFactory.getSingletonGson();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.optJSONObject(i);
                        tempTagsList.add(gson.fromJson(object.toString(), Category.class));
                    }
                }
                // The fetched list goes into the shared CategoryManager cache, and the dialog is
                // reopened, when non-empty, so it reads from there.
                CategoryManager.getInstance(MyPriceDetialActivity.this).setCategoryTagList(tempTagsList);
                cancelProgressDialog();
                if (tempTagsList.size() > 0) showCategoryDialog();
            }

            @Override
            public void onFail(String msg, int status, boolean isOffline) {
                MyToast.showToast(MyPriceDetialActivity.this, msg, isOffline);
                cancelProgressDialog();
            }
        });
    }

    /**
     * Builds one card per loaded example, inflated when the pager needs it and removed when the
     * pager drops it. isViewFromObject compares identity because instantiateItem returns the view
     * itself as the key.
     */
    private class MyPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            if (exampleList == null) {
                return 0;
            }
            return exampleList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View layout = View.inflate(MyPriceDetialActivity.this, R.layout.layout_example_info_card_view, null);
            showFragmentItemView(layout, position);
            container.addView(layout);
            return layout;
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * For request codes 106 and 105, full grants lead to ImageGetter.takeImage and
     * ImageGetter.getImageFromAlbums respectively; any denial shows a dialog explaining which
     * permission to turn on.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 106 && hasAllPermissionsGranted(grantResults)) {
            ImageGetter.takeImage(this);
        } else if (requestCode == 106 && !hasAllPermissionsGranted(grantResults)) {
            showMissingPermissionDialog("您未开启相机或存储权限", "点击“去开启” -> 权限 -> 允许使用相机和存储即可拍照");
        } else if (requestCode == 105 && hasAllPermissionsGranted(grantResults)) {
            ImageGetter.getImageFromAlbums(this);
        } else if (requestCode == 105 && !hasAllPermissionsGranted(grantResults)) {
            showMissingPermissionDialog("您未开启存储权限", "点击“去开启” -> 权限 -> 开启存储即可选择");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The crop result is resolved to a file path and rescaled by BitmapUtil.getScaleBitmapPath
        // with 750, and only a non-empty path reaches showImage. A crop error and any other non-OK
        // result each get their own toast.
        if (requestCode == UCrop.REQUEST_CROP) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    Uri resultUri = UCrop.getOutput(data);
                    if (resultUri != null) {
                        String path = BitmapUtil.getRealPathFromURI(this, resultUri);
                        if (!MyTextUtil.isEmptyString(path)) {
                            path = BitmapUtil.getScaleBitmapPath(path, 750);
                            if (!MyTextUtil.isEmptyString(path)) {
                                showImage(path);
                            }
                        }
                    }
                }
            } else if (resultCode == UCrop.RESULT_ERROR) {
                MyToast.showToast(this, "剪裁失败");
            } else {
                MyToast.showToast(this, "取消剪裁");
            }
        } else if (requestCode == SCROLL_LOCAT_REQUEST_CODE_SUB) {
            // Stores the chosen sub-category name and the id at the returned position in subsId; a
            // missing position defaults to 0.
            if (data != null) {
                String unit = data.getStringExtra("unit");
                int pos = data.getIntExtra("position", 0);
                mPrice.setCategoryName(unit);
                mPrice.setCategoryId((subsId.get(pos)));
            }
        } else if (requestCode == ImageGetter.REQUEST_IMAGE) {
            // An album pick passes its URI on to the crop screen.
            if (data == null) {
                return;
            }
            Uri uri = data.getData();
            if (uri != null) {
                openCropActivity(uri);
            }
        } else if (requestCode == ImageGetter.CUT_IMAGE) {
            // Cancelling the cut-image screen opens the album again.
            if (resultCode == RESULT_CANCELED) {
                ImageGetter.getImageFromAlbums(mContext);
            }
        } else if (requestCode == ImageGetter.TYPE_IMAGE) {
            // A camera result without a URI starts polling for the file written by the camera,
            // with the counter reset first.
            if (data != null && data.getData() != null) {
                openCropActivity(data.getData());
            } else {
                showProgressDialog();
                checkCameraStatusCount = 0;
                checkCameraStatus();
            }
        } else if (requestCode == 239 && resultCode == RESULT_OK && data != null) {
            // Sets the returned "url" as the picture directly, with no upload step, since imgPath
            // is not touched.
            String picPath = data.getStringExtra("url");
            mPrice.setPicUrl(picPath);
            MyImageLoader.getInstance().loadImageE(this, picPath, R.mipmap.start_shop_add, iv_pic);
            refreshPricePicStatus(picPath);
        }
    }

    private int checkCameraStatusCount;// 取消拍照检测次数超过5次则认为是取消拍照操作,默认0

    /**
     * Every 50 ms it checks whether the camera's output file exists and is non-empty, and opens
     * the crop screen when it is. Starting from 0 the counter allows six checks, about 300 ms,
     * before the progress dialog closes and the counter is reset.
     */
    private void checkCameraStatus() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {
            File file = new File(ImageGetter.getCurCutImagePath(MyPriceDetialActivity.this));
            if (file.exists() && file.length() > 0) {
                cancelProgressDialog();
                openCropActivity(Uri.fromFile(file));
            } else {
                if (checkCameraStatusCount < 5) {
                    checkCameraStatusCount++;
                    checkCameraStatus();
                } else {
                    cancelProgressDialog();
                    checkCameraStatusCount = 0;
                    MyToast.showToast(mContext, "取消拍照");
                }
            }
        }, 50);
    }

    /**
     * Sends the URI both as the intent data and as the "sourceUri" extra; the result comes back
     * under UCrop.REQUEST_CROP.
     */
    private void openCropActivity(Uri uri) {
        Intent intent = new Intent(this, MyUCropActivity.class);
        intent.setData(uri);
        intent.putExtra("sourceUri", uri);
        startActivityForResult(intent, UCrop.REQUEST_CROP);
    }

    private void showImage(String path) {
        try {
            File bitmapFile = new File(path);
            // File.length returns 0 for a missing file too, so a missing or empty crop output is
            // deleted and ignored; a real file becomes the pending upload and the preview.
            if (bitmapFile.length() == 0) {
                bitmapFile.delete();
            } else {
                imgPath = path;
                MyImageLoader.getInstance().loadImageE(this, path, R.mipmap.start_shop_add, iv_pic);
                refreshPricePicStatus(imgPath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 在线加载网络数据
     */
    private void loadServiceInfo() {
        // Fetches the service by the application's service id. On success it is parsed and cached;
        // setPricesData runs either way and returns early if mService is still null.
        ServiceManager.getInstance(mContext).loadServiceInfo(DaowayApplication.getServiceId(), false, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                JSONObject object = jsonObject.optJSONObject("data");
                if (object != null) {
                    Gson gson = GsonFactory.getSingletonGson();
                    mService = gson.fromJson(object.toString(), Service1.class);
                    ServiceManager.getInstance(mContext).setServiceOnline(mService);
                }
                setPricesData();
            }

            @Override
            public void onFail(String msg, int status, boolean isOffline) {
                cancelProgressDialog();
                MyToast.showToast(MyPriceDetialActivity.this, msg, isOffline);
            }
        });
    }

    /**
     * Requests the secondary tag groups for one tag, URL-encoded as UTF-8; the task id includes
     * the tag so requests for different tags are distinct.
     */
    private void loadSubTagList(final String tag) {
        StringBuilder sb = new StringBuilder();
        sb.append(DaowayApplication.BASE_URL).append("/daoway/rest/category/get_secondary_tags");
        try {
            sb.append("?tag=").append(URLEncoder.encode(tag, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        DownloadTask downloadTask = new DownloadTask();
        downloadTask.mUrl = sb.toString();
        downloadTask.mTag = "loadserviceinfo";
        downloadTask.mId = "loadSubTagList" + tag;
        downloadTask.cookieStatus = 2;
        DownloadCenter.getInstance(mContext).start(downloadTask, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                JSONObject dataObject = jsonObject.optJSONObject("data");
                if (dataObject != null) {
                    // The groups sit under a key equal to the tag itself, and each array element
                    // becomes a SecondaryTags. When "data" is absent, subTagKeys is left as it was
                    // before the redraw.
                    JSONArray dataArray = dataObject.optJSONArray(tag);
                    if (subTagKeys == null) {
                        subTagKeys = new ArrayList<>();
                    } else {
                        subTagKeys.clear();
                    }
                    if (dataArray != null) {
                        Gson gson = GsonFactory.getSingletonGson();
                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject object = dataArray.optJSONObject(i);
                            SecondaryTags tags = gson.fromJson(object.toString(), SecondaryTags.class);
                            subTagKeys.add(tags);
                        }
                    }
                }
                refreshSubTagView();
            }

            @Override
            public void onFail(String msg, int status, boolean isOffline) {
                cancelProgressDialog();
                MyToast.showToast(MyPriceDetialActivity.this, msg, isOffline);
            }
        });
    }

    private void showToast(String msg) {
        showToast(msg, true);
    }

    private void showToast(String msg, boolean isLong) {
        MyToast.showToast(this, msg, isLong);
    }

    /**
     * Validation messages use this dialog, and its click callback scrolls the form to the bottom.
     */
    private void showDialog(String msg) {
        MyToast.showDialog(this, msg, view -> scrollToBottom());
    }
}
