/*
 * Lets a merchant add or edit one price item of their online service, or delete it or put it on or
 * off sale. The launching intent's "type" extra picks add or edit mode, and in edit mode it
 * carries the Price being changed. The views are filled from that Price. The service comes from
 * the ServiceManager cache, or from the network when the cache is empty. Unit and subcategory are
 * picked in PriceWheelActivity, and the image through a picker or the camera followed by cropping.
 * Every change ends the same way: the item is merged into the service's full price list and the
 * whole service is sent through updateService, with the shared flag choosing the result toast.
 */
package com.android.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.activity.dialog.MyConfirmDialog;
import com.android.bean.Price;
import com.android.bean.Service1;
import com.android.bean.SubCategories;
import com.android.control.ImageGetter;
import com.android.control.MyImageLoader;
import com.android.control.manager.ServiceManager;
import com.android.control.tool.BitmapUtil;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.DialogFactory;
import com.android.view.MyToast;
import com.easemob.chatuidemo.activity.BaseActivity;
import com.hjq.gson.factory.GsonFactory;
import com.fentalix.controler.tools.download.MyDownloadListener;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 商品编辑界面
 */
public class MyServiceDetialActivity extends BaseActivity {

    /**
     * Views are looked up once in initView; setData and the result handlers write into them later.
     */
    private Context mContext;
    private TextView title;
    private TextView goods_edit_tv_category;
    private EditText et_name;
    private Button btnDelete;
    private Button btnUpDown;
    private Button btnSave;
    private LinearLayout goodsChooseUnit;
    private ImageView iv_pic;
    private ImageView goods_edit_btn_back;
    private TextView goods_edit_dw_category;
    private TextView goods_edit_et_market_price;
    private TextView goods_edit_et_sell_price;
    private EditText goods_edit_et_in_price;
    private EditText goods_edit_et_city;
    private LinearLayout SubChoose;
    private EditText et;
    private TextView tvNum;

    /**
     * Request code for the price unit picker; onActivityResult copies the returned "unit" into
     * goods_edit_dw_category.
     */
    private static final int SCROLL_LOCAT_REQUEST_CODE = 50;
    /**
     * Request code for the subcategory picker; its result sets both the category name and the
     * category id on price.
     */
    private static final int SCROLL_LOCAT_REQUEST_CODE_SUB = 51;
    /**
     * Built by the delete button branch; loadServiceUpdate dismisses it on success if it exists.
     */
    private MyConfirmDialog mDelPriceDialog;
    /**
     * Working copy of the service's prices, filled by setPricesData. Add, edit, delete and the
     * sale toggle change this list, then write it back with setPrices before the service is sent.
     */
    private ArrayList<Price> prices;
    private Service1 myService;
    /**
     * Units cached from the first successful loadCategoryPriceUnit call, so later unit picks skip
     * the network.
     */
    private ArrayList<String> units;
    private ArrayList<SubCategories> subCategories;
    /**
     * subs and subsId are parallel lists rebuilt by chooseSub. The wheel returns a position into
     * subs, and that same position indexes subsId to get the id.
     */
    private ArrayList<String> subs = new ArrayList<>();
    private ArrayList<String> subsId = new ArrayList<>();

    /**
     * The item being edited. In edit mode it is replaced by the intent's Price; in add mode it
     * starts empty. It is the same object placed into prices, so changes to it show in the list.
     */
    private Price price = new Price();

    /**
     * Local path of a chosen image that has not been uploaded yet. An empty string means there is
     * nothing to upload.
     */
    private String imgPath = "";
    /**
     * Holds the intent's "type" extra, compared against typeEdit and typeAdd.
     */
    private String type = "";

    //区分操作
    private String flag = "";
    //编辑商品
    public static final String typeEdit = "114";
    //添加商品
    public static final String typeAdd = "119";

    /**
     * The layout must be set before initView, because initView looks up views from it.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_service_detial);
        mContext = this;
        initView();

    }

    /**
     * Registers the activity as the click listener for every actionable view. setData runs last
     * because it writes into the views found here.
     */
    private void initView() {
        title = (TextView) findViewById(R.id.goods_edit_tv_title);
        goods_edit_tv_category = (TextView) findViewById(R.id.goods_edit_tv_category);
        et_name = (EditText) findViewById(R.id.goods_edit_et_name);
        btnDelete = (Button) findViewById(R.id.goods_edit_btn_delete);
        btnUpDown = (Button) findViewById(R.id.goods_edit_btn_up_or_down);
        btnSave = (Button) findViewById(R.id.goods_edit_btn_save);
        iv_pic = (ImageView) findViewById(R.id.goods_edit_iv_pic);
        goodsChooseUnit = (LinearLayout) findViewById(R.id.goods_edit_chooseUnit_layout);
        goods_edit_btn_back = (ImageView) findViewById(R.id.goods_edit_btn_back);
        goods_edit_dw_category = (TextView) findViewById(R.id.goods_edit_dw_category);
        goods_edit_et_market_price = (TextView) findViewById(R.id.goods_edit_et_market_price);
        goods_edit_et_sell_price = (TextView) findViewById(R.id.goods_edit_et_sell_price);
        goods_edit_et_in_price = (EditText) findViewById(R.id.goods_edit_et_in_price);
        goods_edit_et_city = (EditText) findViewById(R.id.goods_edit_et_city);
        SubChoose = (LinearLayout) findViewById(R.id.goods_edit_category_layout);
        et = (EditText) findViewById(R.id.desc_et);
        et.addTextChangedListener(new MyTextWatcher());
        tvNum = (TextView) findViewById(R.id.text_num);
        iv_pic.setOnClickListener(this);
        btnDelete.setOnClickListener(this);
        btnUpDown.setOnClickListener(this);
        goodsChooseUnit.setOnClickListener(this);
        goods_edit_btn_back.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        btnDelete.setOnClickListener(this);
        SubChoose.setOnClickListener(this);
        setData();
    }

    /**
     * Keeps the description counter in step with the text. For example, 12 characters show
     * "12/500". The 500 matches the upper bound checked in checkAll.
     */
    private class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            if (TextUtils.isEmpty(s)) {
                tvNum.setText("0/500");
            } else {
                tvNum.setText(String.format("%d/500", s.length()));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * The "type" extra must be present, because it is dereferenced with equals. In edit mode an
     * original price of 0 and a cover area that is empty or the literal "null" are shown as empty
     * fields. addItem turns an empty original price back into 0, so the round trip keeps the
     * value.
     */
    private void setData() {
        type = getIntent().getStringExtra("type");
        if (type.equals(typeEdit)) {
            price = (Price) getIntent().getSerializableExtra("price");
            title.setText("编辑商品");
            btnDelete.setVisibility(View.VISIBLE);
            btnUpDown.setVisibility(View.VISIBLE);
            String url = price.getPicUrl();
            MyImageLoader.getInstance().loadImageE(MyServiceDetialActivity.this, url, R.mipmap.start_shop_add, iv_pic);
            String name = price.getName();
            et_name.setText(name);
            String unit = price.getPriceUnit();
            goods_edit_dw_category.setText(unit);
            String priceS = Util.getDecimalFormat().format(price.getPrice());
            goods_edit_et_market_price.setText(priceS);
            String sellprice = "";
            if (price.getOriginalPrice() != 0) {
                sellprice = price.getOriginalPrice() + "";
            }
            String areas = "";
            if (!TextUtils.isEmpty(price.getCoverArea()) && !price.getCoverArea().equals("null")) {
                areas = price.getCoverArea();
            }
            int in = price.getInService();
            // An in-service value of 1 means the item is on sale, so the button offers to take it
            // off. Any other value offers to put it on.
            if (in == 1) {
                btnUpDown.setText("下架");
            } else {
                btnUpDown.setText("上架");
            }
            goods_edit_et_city.setText(areas);
            goods_edit_et_sell_price.setText(sellprice);
            goods_edit_et_in_price.setText(price.getMinBuyNum() + "");
            goods_edit_tv_category.setText(price.getCategoryName());
            et.setText(price.getDescription() + "");
        } else if (type.equals(typeAdd)) {
            title.setText("添加商品");
            // INVISIBLE rather than GONE keeps the layout spacing while hiding delete and toggle
            // for a new item.
            btnDelete.setVisibility(View.INVISIBLE);
            btnUpDown.setVisibility(View.INVISIBLE);
        }

        // Without a cached service, prices are filled later, when loadServiceInfo succeeds.
        prices = new ArrayList<>();
        myService = ServiceManager.getInstance(mContext).getServiceOnline();
        if (myService == null) {
            loadServiceList();
        } else {
            setPricesData();
        }
    }

    private void setPricesData() {
        if (myService.getPrices() != null) {
            prices.addAll(myService.getPrices());
        }
    }

    /**
     * Routes clicks by view id. Back, category, unit and picture return early. Save, delete and
     * the sale toggle each start their own flow that ends in loadServiceUpdate.
     */
    protected void myOnClick(View view) {
        int id = view.getId();
        if (id == R.id.goods_edit_btn_back) {
            finish();
            return;
        } else if (id == R.id.goods_edit_category_layout) {
            // Fetches the subcategories of the current service on every tap and stores them on
            // myService. With none, a dialog asks the user to add categories in the backend.
            // Otherwise chooseSub opens the picker.
            ServiceManager.getInstance(mContext).loadServiceInfo2(myService.getId(), new MyDownloadListener() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    JSONArray array = jsonObject.optJSONArray("data");
                    subCategories = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        String id = "";
                        String name = "";
                        // A failed read leaves the id and name as empty strings, and the entry is
                        // still added, so positions stay aligned with the server array.
                        try {
                            id = array.getJSONObject(i).optString("id");
                            name = array.getJSONObject(i).optString("name");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        SubCategories subCategory = new SubCategories();
                        subCategory.setId(id);
                        subCategory.setName(name);
                        subCategories.add(subCategory);
                    }
                    myService.setSubCate(subCategories);
                    if (myService.getSubCate().size() == 0) {
                        MyToast.showDialog(MyServiceDetialActivity.this, "请到后台添加分类");
                    } else {
                        chooseSub();
                    }
                }

                @Override
                public void onFail(String s, int code, boolean b) {
                    MyToast.showDialog(MyServiceDetialActivity.this, s);
                }
            });
            return;
        } else if (id == R.id.goods_edit_chooseUnit_layout) {
            chooseUnit();
            return;
        } else if (id == R.id.goods_edit_iv_pic) {
            DialogFactory.showPicSelectDialog(this);
            return;
        } else if (id == R.id.goods_edit_btn_save) {
            checkAll();
        } else if (id == R.id.goods_edit_btn_delete) {
            // The positive button runs removePrice. The negative button passes a null listener.
            mDelPriceDialog = new MyConfirmDialog(this);
            mDelPriceDialog.setTitle("是否删除服务项目");
            mDelPriceDialog.setNegativeButton("取消", null);
            mDelPriceDialog.setPositiveButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    removePrice();
                }
            });
        } else if (id == R.id.goods_edit_btn_up_or_down) {
            // Flips the in-service flag on the shared price object for the entry with the same id,
            // and puts it back into the list. If the update fails, loadServiceUpdate flips the
            // flag back so the object matches the server again.
            showProgressDialog();
            for (int i = 0; i < prices.size(); i++) {
                if (prices.get(i).getId().equals(price.getId())) {
                    if (price.getInService() == 1) {
                        price.setInService(0);
                    } else {
                        price.setInService(1);
                    }
                    prices.set(i, price);
                    myService.setPrices(prices);
                    flag = "up_or_down";
                }
            }
            loadServiceUpdate(myService, true, flag);
        }
    }

    /**
     * Removes the first entry whose id matches the edited item. It stops right away, because
     * removing shifts later indexes. The shortened list is then sent as the service's new price
     * list.
     */
    public void removePrice() {
        showProgressDialog();
        for (int i = 0; i < prices.size(); i++) {
            if (prices.get(i).getId().equals(price.getId())) {
                prices.remove(i);
                myService.setPrices(prices);
                flag = "delete";
                break;
            }
        }
        loadServiceUpdate(myService, true, flag);
    }

    /**
     * Reports RESULT_OK to the caller at once, but finishes only after 1000 ms, so the screen
     * stays up for a second after the result toast.
     */
    private void myFinsh() {
        setResult(RESULT_OK);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1000);
    }

    /**
     * Checks run in order and the first failure shows a toast and stops. Each rule: an image must
     * exist, either already uploaded or chosen locally; the name must be 2 to 15 characters, so
     * "ab" passes and 16 characters fail; the description must be 5 to 500 characters; a unit must
     * be chosen; a price must be entered.
     */
    private void checkAll() {
        if (TextUtils.isEmpty(price.getPicUrl()) && imgPath.equals("")) {
            showToast("请添加服务项目图片");
            return;
        }
        String name = et_name.getText().toString();
        int nameL = name.length();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入服务项目名称");
            return;
        } else if (nameL < 2 || nameL > 15) {
            showToast("服务项目名称长度必须为2-15个字");
            return;
        }
        String desc = et.getText().toString();
        int descL = desc.length();
        if (TextUtils.isEmpty(desc)) {
            showToast("请输入服务描述");
            return;
        } else if (descL < 5 || descL > 500) {
            showToast("服务描述长度必须为5-500个字");
            return;
        }
        if (TextUtils.isEmpty(goods_edit_dw_category.getText().toString())) {
            showToast("请选择单位");
            return;
        }
        if (TextUtils.isEmpty(goods_edit_et_market_price.getText().toString())) {
            showToast("请输入价格");
            return;
        }
        isNeedUploadSubPic();
    }

    /**
     * The progress dialog opens here and is closed by whichever callback ends the chain. With no
     * local image the item is saved directly. Otherwise the image is uploaded first.
     */
    private void isNeedUploadSubPic() {
        showProgressDialog();
        if (imgPath.equals("")) {
            addItem();
        } else {
            upLoadPic();
        }
    }

    /**
     * On success the local path is cleared, so a later save does not upload the same file again. A
     * non-empty "data" string becomes the item's picture URL before addItem runs. On failure the
     * chain stops with the progress dialog closed.
     */
    private void upLoadPic() {
        ServiceManager.getInstance(mContext).loadServicePictureUpload(imgPath, null, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject o) {
                imgPath = "";
                String url = o.optString("data");
                if (!TextUtils.isEmpty(url)) {
                    price.setPicUrl(url);
                }
                addItem();
            }

            @Override
            public void onFail(String content, int errorCode, boolean failFast) {
                MyToast.showToast(mContext, content);
                cancelProgressDialog();
            }
        });
    }

    /**
     * 填写服务项目并提交更新（添加或编辑）
     */
    private void addItem() {
        // The price text is parsed with Double.parseDouble. checkAll has only ensured it is not
        // empty, and text that is not a number makes the parse throw NumberFormatException.
        price.setName(et_name.getText().toString());//服务项目名称
        price.setDescription(et.getText().toString());//服务描述
        price.setPriceUnit(goods_edit_dw_category.getText().toString());//单位
        price.setPrice(Double.parseDouble(goods_edit_et_market_price.getText().toString()));//价格
        //分类
        String categoryName = goods_edit_tv_category.getText().toString();
        categoryName = TextUtils.isEmpty(categoryName) ? "" : categoryName;
        price.setCategoryName(categoryName);
        //市场价
        String price1 = goods_edit_et_sell_price.getText().toString();
        // An empty original price is stored as 0. setData shows 0 as an empty field again.
        price1 = TextUtils.isEmpty(price1) ? "0" : price1;
        price.setOriginalPrice(Double.parseDouble(price1));
        //最低起卖
        String num = goods_edit_et_in_price.getText().toString();
        // The minimum purchase is stored as text, with "0" when the field is empty.
        num = TextUtils.isEmpty(num) ? "0" : num;
        price.setMinBuyNum(num);
        //覆盖区域
        String area = goods_edit_et_city.getText().toString();
        area = TextUtils.isEmpty(area) ? "" : area;
        price.setCoverArea(area);

        // Edit mode replaces every entry whose id matches the item. Add mode marks the new item as
        // on sale and appends it unless the list already contains it, as judged by Price.equals.
        if (type.equals(typeEdit)) {
            for (int i = 0; i < prices.size(); i++) {
                if (prices.get(i).getId().equals(price.getId())) {
                    prices.set(i, price);
                    myService.setPrices(prices);
                    flag = "edit";
                }
            }
        } else if (type.equals(typeAdd)) {
            price.setInService(1);
            if (!prices.contains(price)) {
                prices.add(price);
            }
            myService.setPrices(prices);
            flag = "add";
        }
        loadServiceUpdate(myService, true, flag);
    }

    //更新服务
    private void loadServiceUpdate(Service1 service, boolean isNeedEver, final String flag) {
        // The whole service, including its full price list, is sent in one request. The flag
        // parameter shadows the field and only selects the success toast. Every success path ends
        // in myFinsh.
        ServiceManager.getInstance(mContext).updateService(service, isNeedEver, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                if (mDelPriceDialog != null) {
                    mDelPriceDialog.dismiss();
                }
                if (flag.equals("add")) {
                    showToast("保存成功");
                } else if (flag.equals("delete")) {
                    showToast("删除成功");
                } else if (flag.equals("edit") || flag.equals("up_or_down")) {
                    showToast("修改成功");
                }
                cancelProgressDialog();
                myFinsh();
            }

            @Override
            public void onFail(String s, int i, boolean b) {
                // Only the sale toggle changed the item before the request, so only that change is
                // undone here. Other flows leave prices as they are, and the user can retry.
                if (flag.equals("up_or_down")) {
                    price.setInService(price.getInService() == 1 ? 0 : 1);
                }
                cancelProgressDialog();
                MyToast.showDialog(MyServiceDetialActivity.this, s);
            }
        });
    }

    /**
     * 选择二级分类
     */
    private void chooseSub() {
        // Both lists are cleared first so repeated taps do not build up duplicates. The current
        // category name is passed as "unit" so the wheel can preselect it.
        subs.clear();
        subsId.clear();
        for (int i = 0; i < myService.getSubCate().size(); i++) {
            subs.add(myService.getSubCate().get(i).getName());
            subsId.add(myService.getSubCate().get(i).getId());
        }
        Intent intent = new Intent(mContext, PriceWheelActivity.class);
        intent.putExtra("unit", price.getCategoryName());
        intent.putExtra("units", subs);
        intent.putExtra("title", "选择分类");
        startActivityForResult(intent, SCROLL_LOCAT_REQUEST_CODE_SUB);
    }

    /**
     * 单位
     */
    private void chooseUnit() {
        // The first tap loads units for the service's category, using a fixed fallback id when the
        // category id is empty, and then opens the picker. Later taps reuse the cached list, and
        // that path sends no "title" extra.
        if (units == null || units.size() == 0) {
            String categoryId = myService.getCategoryId();
            categoryId = TextUtils.isEmpty(categoryId) ? "34" : categoryId;
            showProgressDialog();
            ServiceManager.getInstance(mContext).loadCategoryPriceUnit(categoryId, new MyDownloadListener() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    JSONArray array = jsonObject.optJSONArray("data");
                    cancelProgressDialog();
                    // Units are appended to the existing list. This branch runs only when the list
                    // is null or empty, so entries are not doubled.
                    if (units == null) units = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        units.add(array.optString(i));
                    }
                    Intent intent = new Intent(mContext, PriceWheelActivity.class);
                    intent.putExtra("unit", price.getPriceUnit());
                    intent.putExtra("units", units);
                    intent.putExtra("title", "计价单位");
                    startActivityForResult(intent, SCROLL_LOCAT_REQUEST_CODE);
                }

                @Override
                public void onFail(String s, int i, boolean b) {
                    MyToast.showToast(mContext, s);
                    cancelProgressDialog();
                }
            });
        } else {
            Intent intent = new Intent(mContext, PriceWheelActivity.class);
            intent.putExtra("unit", price.getPriceUnit());
            intent.putExtra("units", units);
            startActivityForResult(intent, SCROLL_LOCAT_REQUEST_CODE);
        }
    }


    /**
     * Passes the image both as the intent data and as the "sourceUri" extra. Request code 69 sends
     * the crop result to the first branch of onActivityResult.
     */
    private void openCropActivity(Uri uri) {
        Intent intent = new Intent(this, MyUCropActivity.class);
        intent.setData(uri);
        intent.putExtra("sourceUri", uri);
        startActivityForResult(intent, 69);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful crop is turned into a file path and scaled with a limit of 750 before it is
        // shown. Error and cancel results each show their own toast. This branch returns, so the
        // later request-code checks never see code 69.
        if (requestCode == 69) {
            switch (resultCode) {
                case RESULT_OK:
                    Uri output = UCrop.getOutput(data);
                    if (output != null) {
                        String path = BitmapUtil.getRealPathFromURI(this, output);
                        if (!MyTextUtil.isEmptyString(path)) {
                            path = BitmapUtil.getScaleBitmapPath(path, 750);
                            if (!MyTextUtil.isEmptyString(path)) showImage(path);
                        }
                    }
                    return;
                case UCrop.RESULT_ERROR:
                    MyToast.showToast(this, "剪裁失败");
                    break;
                default:
                    MyToast.showToast(this, "取消剪裁");
            }
            return;
        }
        if (requestCode == SCROLL_LOCAT_REQUEST_CODE) {
            if (data == null) return;
            String unit = data.getStringExtra("unit");
            goods_edit_dw_category.setText(unit);
        } else if (requestCode == SCROLL_LOCAT_REQUEST_CODE_SUB) {
            if (data == null) return;
            String unit = data.getStringExtra("unit");
            // The position defaults to 0 when the extra is missing. It indexes subsId, which
            // chooseSub filled in the same order as the names shown in the wheel.
            int position = data.getIntExtra("position", 0);
            goods_edit_tv_category.setText(unit);
            price.setCategoryName(unit);
            price.setCategoryId(subsId.get(position));
        } else if (requestCode == ImageGetter.REQUEST_IMAGE) {
            if (data == null) return;
            Uri sourceUri = data.getData();
            if (sourceUri == null) return;
            openCropActivity(sourceUri);
        } else if (requestCode == ImageGetter.TYPE_IMAGE) {
            // Checks the camera output after a 10 ms post. A missing or empty file is treated as a
            // cancelled shot.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    final File cutFile = new File(ImageGetter.getCurCutImagePath(mContext));
                    if (!cutFile.exists() || cutFile.length() <= 0) {
                        MyToast.showToast(mContext, "取消拍照");
                        return;
                    }
                    final Uri sourceUri = Uri.fromFile(cutFile);
                    openCropActivity(sourceUri);
                }
            }, 10);

        }
    }

    /**
     * A zero-length file is deleted and ignored. Otherwise the path becomes the pending upload
     * that isNeedUploadSubPic will find, and the image is previewed from a file URI.
     */
    private void showImage(String imgPath) {//SD卡图片路径
        File file;
        try {
            file = new File(imgPath);
            if (file.length() == 0) {
                file.delete();
                return;
            }
            this.imgPath = imgPath;
            String url = Uri.fromFile(file).toString();
            MyImageLoader.getInstance().loadImageE(MyServiceDetialActivity.this, url, R.mipmap.start_shop_add, iv_pic);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //请求我的服务
    private void loadServiceList() {
        // Used when no service is cached. Only the first service in the list is used, and only its
        // id is taken to fetch the full details. An empty list does nothing further, so prices
        // stay empty. A failure closes the screen.
        ServiceManager.getInstance(mContext).loadMyServices(new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                JSONArray array = jsonObject.optJSONArray("data");
                if (array.length() > 0) {
                    Service1 service = GsonFactory.getSingletonGson().fromJson(array.optJSONObject(0).toString(), Service1.class);
                    loadServiceInfo(service.getId());
                }
            }

            @Override
            public void onFail(String s, int i, boolean b) {
                cancelProgressDialog();
                MyToast.showToast(mContext, s);
                finish();
            }
        });
    }

    //请求服务详情
    private void loadServiceInfo(String serviceId) {
        // Parses the details into myService and stores it as the cached online service, so later
        // screens skip this fetch. Then it copies its prices into the working list.
        ServiceManager.getInstance(mContext).loadServiceInfo(serviceId, false, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                JSONObject object = jsonObject.optJSONObject("data");
                myService = GsonFactory.getSingletonGson().fromJson(object.toString(), Service1.class);
                ServiceManager.getInstance(mContext).setServiceOnline(myService);
                setPricesData();
            }

            @Override
            public void onFail(String s, int i, boolean b) {
                cancelProgressDialog();
                MyToast.showToast(mContext, s);
            }
        });
    }


    /**
     * Short-duration toast through MyToast, used for validation messages and update results.
     */
    private void showToast(String msg) {
        MyToast.showToast(mContext, msg);

    }
}
