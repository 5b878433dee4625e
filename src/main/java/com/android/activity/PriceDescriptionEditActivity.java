/*
 * Edits one service price: its description, its picture gallery and its fee list, all shown in one
 * RecyclerView. The rows are the description, an image grid that ends in an add slot, a fee-mode
 * header and, in custom mode, one editable row per Sku. onCreate finds the price through
 * ServiceManager and starts the loads for images, fee units and, when a platform fee id is stored,
 * its category. Each load replaces a shared list and refreshes the adapter. New pictures pass a
 * permission check, the album, a multipart upload and a register request before they join
 * descList. Save checks every fee row, posts JSON and closes the screen.
 */
package com.android.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.activity.dialog.MyConfirmDialog;
import com.android.application.DaowayApplication;
import com.android.bean.Example;
import com.android.bean.Img;
import com.android.bean.Price;
import com.android.bean.Sku;
import com.android.bean.SubCategory;
import com.android.bean.Tariff;
import com.android.control.ImageGetter;
import com.android.control.MyCallbackListener;
import com.android.control.MyImageLoader;
import com.android.control.manager.ServiceManager;
import com.android.control.tool.DisplayUtil;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.PermissionsChecker;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.ActionSheet;
import com.android.view.EditTextWithScrollView;
import com.android.view.MyFlexibleListView;
import com.android.view.MySimpleTextWatcher;
import com.android.view.MyToast;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;
import com.fentalix.controler.tools.download.RequestParams;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Locale;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.UnitWheelAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务商品编辑
 */
@SuppressWarnings("all")
public class PriceDescriptionEditActivity extends MyBaseActivity {
    private RecyclerView mRecyclerView;
    /**
     * Created by the first refreshRecyclerView call, which onCreate makes before any network reply
     * can arrive; later calls only notify it.
     */
    private MyAdapter mAdapter;
    /**
     * Kept in step with the description EditText by its text watcher and replaced when an example
     * is chosen; save refuses to run while it is empty.
     */
    private String description;  //描述
    private String priceId;
    /**
     * Looked up once in onCreate from the service held by ServiceManager; when no price matches,
     * onCreate stops before wiring any views or starting any load.
     */
    private Price mPrice;   //编辑的服务
    /**
     * Pixel height given to each picture cell, equal to one column's width after the item
     * decoration's gaps.
     */
    private int imgWH;
    /**
     * descList index of the picture last tapped, handed to the image viewer by seeBigImgs.
     */
    private int currClickIndex; //当前点击的图片索引位置
    /**
     * After each load this list ends with one Img that has no URL, which renders as the
     * add-picture slot; uploads insert their image just before that last entry.
     */
    private ArrayList<Img> descList;  //服务图片列表
    /**
     * Working list of fee rows. A row with an empty name and price -1 is a blank placeholder that
     * save skips and that imports and template picks remove.
     */
    private ArrayList<Sku> priceList;   //费用列表
    private ArrayList<Example> exampleList;  //服务描述参考样例
    /**
     * Shared by the description example dialog and the fee template dialog, which also share
     * mViewPager; whichever dialog opened last owns both fields.
     */
    private Dialog mExampleDialog;
    private ViewPager mViewPager;
    private Dialog mPriceUnitDialog;
    /**
     * Its tag holds the priceList index being edited; showSelectedUnitDialog sets it and the
     * confirm branch of myOnClick reads it.
     */
    private WheelView mWheel_unit1;
    /**
     * Filled in place by loadPriceUnits; every new fee row takes its first entry as the default
     * unit.
     */
    private ArrayList<String> units;  //服务项目费用单位
    /**
     * When true the fee section shows only the header with the platform fee picker, and
     * getItemCount leaves out the Sku rows; when false every Sku is shown as an editable row.
     */
    private boolean isSelectedPlatformTariff = true; //是否选择平台费用
    private String categoryName;   //平台费用类型名称
    /**
     * Its price id is what save sends as pspid, and only while platform mode is on.
     */
    private SubCategory subCategory;    //平台费用项目
    private ArrayList<Tariff> templateList; //费用模版列表

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_description_edit);
        // The price id comes from the launching intent and keys the lookup and every request this
        // screen makes.
        priceId = getIntent().getStringExtra("price_id");
        mPrice = ServiceManager.getInstance(this).findPriceByServiceOnline(priceId);
        // Returning here leaves the layout shown with no adapter, listeners or loads.
        if (mPrice == null) {
            return;
        }
        description = Util.getStringDefaultEmpty(mPrice.getDescription());
        descList = new ArrayList<>();
        priceList = new ArrayList<>();
        if (mPrice != null && mPrice.getPriceList() != null) {
            // Rows go into a separate list, so inserting or removing rows on this screen does not
            // change the list returned by mPrice.
            priceList.addAll(mPrice.getPriceList());
        }
        findViewById(R.id.price_desc_btn_back).setOnClickListener(this);
        findViewById(R.id.price_desc_btn_save).setOnClickListener(this);
        mRecyclerView = findViewById(R.id.price_desc_recyclerview);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // Position 0 and every position past descList.size() span all three columns; only picture
        // cells take one. With descList of 4, positions 1 to 4 fill the grid and position 5, the
        // fee header, starts a full-width row.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0 || position > descList.size()) {
                    return gridLayoutManager.getSpanCount();
                }
                return 1;
            }
        });
        // 为图片条目设置间距
        final int divider = DisplayUtil.dip2px(this, 5);
        // Outer columns get three dividers on their outer edge and every inner edge gets 1.2
        // dividers. At 5 dp a row loses 15 + 6 + 6 + 6 + 6 + 15 = 54 dp, the same 54 dp that imgWH
        // subtracts, so three cells fill the row.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Only picture cells (view type 2) get offsets; the full-width description and fee
                // rows keep their layout as inflated.
                int itemType = mAdapter.getItemViewType(parent.getChildAdapterPosition(view));
                if (itemType != 2) {    //不是图片布局
                    return;
                }
                GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                int spanIndex = layoutParams.getSpanIndex();
                if (spanIndex == 0) {
                    outRect.left = divider * 3;
                    outRect.right = (int) (divider * 1.2);
                } else if (spanIndex == 1) {
                    outRect.left = (int) (divider * 1.2);
                    outRect.right = (int) (divider * 1.2);
                } else {
                    outRect.left = (int) (divider * 1.2);
                    outRect.right = divider * 3;
                }
            }
        });
        // Width of one picture column: on a 1080 px screen at 3 px per dp, 54 dp is 162 px, so
        // (1080 − 162) / 3 = 306 px.
        imgWH = (int) ((Util.getScreenWidth(this) - DisplayUtil.dip2px(this, 54)) / 3.0f);
        String pspid = mPrice.getPspid();
        // A stored platform fee id puts the screen in platform mode and fetches that item's
        // category and name for the header. Without one, platform mode is chosen only when the
        // price has no Sku rows.
        if (!MyTextUtil.isEmptyString(pspid)) {
            isSelectedPlatformTariff = true;
            loadTariffCategory(pspid);
        } else {    //没有使用平台费用
            isSelectedPlatformTariff = priceList.size() == 0;
        }
        // This first call creates and attaches the adapter, so the callbacks of the loads started
        // below only need to notify it.
        refreshRecyclerView();
        loadPriceImgList();
        // Once units arrive, a price with no Sku rows gets two blank rows with price -1 and the
        // first unit, one appended and one inserted at index 0. When no units came back, nothing
        // is added.
        loadPriceUnits(new MyCallbackListener() {
            @Override
            public void onBack() {
                //如果是自定义服务,新增一条空数据
                if (priceList.size() == 0 && units != null && units.size() != 0) {
                    Sku sku = new Sku();
                    sku.setPrice(-1);
                    sku.setUnit(units.get(0));
                    priceList.add(sku);
                    Sku sku1 = new Sku();
                    sku1.setPrice(-1);
                    sku1.setUnit(units.get(0));
                    priceList.add(0, sku1);
                    refreshRecyclerView();
                }
            }
        });
    }

    /**
     * Creates and attaches the adapter on the first call and afterwards redraws every row; most
     * list changes in this activity are shown through it.
     */
    private void refreshRecyclerView() {
        if (mAdapter == null) {
            mAdapter = new MyAdapter();
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void myOnClick(View view) {
        final int vId = view.getId();
        if (vId == R.id.price_desc_btn_back) {
            finish();
        } else if (vId == R.id.price_desc_btn_save) {
            // Only the description is checked here; fee rows are checked one by one inside
            // uploadPriceTariffList.
            if (TextUtils.isEmpty(description)) {
                MyToast.showDialog(this, "请填写服务描述");
                return;
            }
            uploadPriceTariffList();
        } else if (vId == R.id.price_desc_btn_example) {    //描述样例
            showExampleDialog();
        } else if (vId == R.id.price_unit_dialog_btn_confirm) { //点击选择费用项目单位
            // The wheel's current position picks the unit and its tag names which Sku receives it,
            // as recorded by showSelectedUnitDialog.
            String unit = units.get(mWheel_unit1.getCurrentItem());
            int tag = (int) mWheel_unit1.getTag();
            priceList.get(tag).setUnit(unit);
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            if (mPriceUnitDialog != null) {
                mPriceUnitDialog.dismiss();
            }
        } else if (vId == R.id.price_unit_dialog_btn_close) {
            if (mPriceUnitDialog != null) {
                mPriceUnitDialog.dismiss();
            }
        } else if (vId == R.id.item_price_tariff_fees_tv_category || vId == R.id.item_price_tariff_fees_tv_name) { //选择平台费用项目
            Intent intent = new Intent(this, FeesInfoActivity.class);
            intent.putExtra("price_id", mPrice.getPriceId());
            // Until a category has been loaded, the price's tags are passed as the category. The
            // current subCategory, possibly null, goes along too, and the picker's answer comes
            // back in onActivityResult under request code 222.
            if (MyTextUtil.isEmptyString(categoryName)) {
                intent.putExtra("category", MyTextUtil.getStringDefaultEmpty(mPrice.getTags()));
            } else {
                intent.putExtra("category", categoryName);
            }
            intent.putExtra("sub_category", subCategory);
            intent.putExtra("modify", true);
            startActivityForResult(intent, 222);
        }
    }

    private void showExampleDialog() {
        // Works in two passes: with no examples cached it only starts loadExampleData, whose
        // success calls this method again; with examples it builds the pager dialog.
        if (exampleList == null || exampleList.size() == 0) {
            loadExampleData(mPrice.getRootCatId(), mPrice.getTags());
            return;
        }
        // A new Dialog is built on every call and stored in the shared mExampleDialog field.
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
        mExampleDialog.findViewById(R.id.example_btn_cancel).setOnClickListener(view -> {
            mExampleDialog.dismiss();
        });
        // Use copies the shown page's description into the field and rebinds the list, which puts
        // the text into the description EditText; the try keeps a bad index from escaping the
        // click.
        mExampleDialog.findViewById(R.id.example_btn_use).setOnClickListener(view -> {
            try {
                int currentItem = mViewPager.getCurrentItem();
                description = exampleList.get(currentItem).getDescription();
                refreshRecyclerView();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mExampleDialog.dismiss();
        });
        mViewPager = mExampleDialog.findViewById(R.id.example_viewpager);
        //设置缓存页数为3
        mViewPager.setOffscreenPageLimit(3);
        //设置过渡动画，处理微缩和半透明效果
        mViewPager.setPageTransformer(true, new ViewPager.PageTransformer() {
            private float minAlpha = 0.5f;
            private float minScale = 0.91f;

            @Override
            public void transformPage(View page, float position) {
                // Pages fade and shrink with distance from the centre: full size at position 0,
                // alpha 0.5 and scale 0.91 at ±1, and those minimums beyond. At 0.5, alpha is 0.5
                // × 0.5 + 1 − 0.5 = 0.75 and scale is 0.91 × 0.5 + 0.5 = 0.955; position −0.5
                // gives the same values.
                float alpha = minAlpha;
                float scale = minScale;

                if (position >= 0 && position <= 1) {  //设置从右往左滑动的透明度变化
                    alpha = minAlpha * position + 1 - position;
                    scale = minScale * position + 1 - position;
                } else if (position >= -1 && position < 0) {  //设置从左往右滑动的透明度变化
                    alpha = 1 + position - minAlpha * position;
                    scale = 1 + position - minScale * position;
                }
                page.setAlpha(alpha);
                page.setScaleX(scale);
                page.setScaleY(scale);
            }
        });
        // The pager is given half the screen height.
        mViewPager.getLayoutParams().height = (Util.getScreenHeight(this) / 2);
        mViewPager.setAdapter(new MyPagerAdapter());
    }

    /**
     * Fills one example card. The category line is the root category and the tags joined by '>',
     * for example A>B, or just the root when there are no tags; a root that is empty or the
     * literal string "null" shows as blank.
     */
    private void showFragmentItemView(View view, int position) {
        TextView tvCategory = view.findViewById(R.id.item_example_tv_category);
        TextView tvName = view.findViewById(R.id.item_example_tv_name);
        TextView tvDesc = view.findViewById(R.id.item_example_tv_desc);
        Example example = exampleList.get(position);
        String rootcategoryname = example.getRootcategoryname();
        String priceTags = example.getPriceTags();
        if (TextUtils.isEmpty(rootcategoryname) || "null".equals(rootcategoryname)) {
            rootcategoryname = "";
        }
        tvCategory.setText(!TextUtils.isEmpty(priceTags) ? rootcategoryname + ">" + priceTags : rootcategoryname);
        tvName.setText(example.getName());
        tvDesc.setText(example.getDescription());
    }

    /**
     * 加载样例数据
     */
    private void loadExampleData(String categoryId, String tags) {
        showProgressDialog();
        // categoryId is added only when it is non-empty, and tagId only together with it. Tags are
        // URL-encoded as UTF-8, so id 5 with tags "a b" gives ?categoryId=5&tagId=a+b.
        StringBuilder sb = new StringBuilder();
        sb.append(DaowayApplication.BASE_URL)
                .append("/daoway/rest/servicePrice/example/description");
        if (!TextUtils.isEmpty(categoryId)) {
            sb.append("?categoryId=");
            sb.append(categoryId);
            if (!TextUtils.isEmpty(tags)) {
                try {
                    sb.append("&tagId=");
                    sb.append(URLEncoder.encode(tags, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        DownloadTask task = new DownloadTask();
        task.mUrl = sb.toString();
        task.mTag = "loadExampleData";
        task.mId = "loadExampleData";
        task.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject result) {
                // Each element of data is parsed into an Example with the shared Gson; a missing
                // or empty array yields an empty list.
                JSONArray array = result.optJSONArray("data");
                ArrayList<Example> tempList = new ArrayList<>();
                if (array != null && array.length() > 0) {
                    Gson gson = GsonFactory.getSingletonGson();
                    for (int i = 0; i < array.length(); i++) {
                        tempList.add(gson.fromJson(array.optJSONObject(i).toString(), Example.class));
                    }
                }
                // The cached list is replaced in place. The dialog is reopened only when something
                // arrived, which ends the load-and-show cycle on an empty reply.
                if (exampleList == null) {
                    exampleList = new ArrayList<>();
                } else {
                    exampleList.clear();
                }
                exampleList.addAll(tempList);
                cancelProgressDialog();
                if (exampleList.size() > 0) {
                    showExampleDialog();
                } else {
                    MyToast.showDialog(PriceDescriptionEditActivity.this, "当前项目所选分类暂无服务描述参考样例");
                }
            }

            @Override
            public void onFail(String error, int status, boolean needToLogin) {
                MyToast.showToast(PriceDescriptionEditActivity.this, error, needToLogin);
                cancelProgressDialog();
            }
        });
    }

    /**
     * 加载服务图片列表
     */
    private void loadPriceImgList() {
        // Runs from onCreate and again after the image viewer returns RESULT_OK, rebuilding
        // descList from scratch each time.
        showProgressDialog();
        String url = DaowayApplication.BASE_URL + "/daoway/rest/servicePrice/imgs/" + priceId;
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.mTag = "loadPriceImgList";
        task.mId = "loadPriceImgList";
        task.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject result) {
                JSONArray array = result.optJSONArray("data");
                ArrayList<Img> tempList = new ArrayList<>();
                if (array != null) {
                    Gson gson = GsonFactory.getSingletonGson();
                    for (int i = 0; i < array.length(); i++) {
                        tempList.add(gson.fromJson(array.optJSONObject(i).toString(), Img.class));
                    }
                }
                if (descList == null) {
                    descList = new ArrayList<>();
                } else {
                    descList.clear();
                }
                descList.addAll(tempList);
                // Appends the URL-less entry that renders as the add-picture cell; later uploads
                // insert before it.
                descList.add(new Img());
                refreshRecyclerView();
                cancelProgressDialog();
            }

            @Override
            public void onFail(String error, int status, boolean needToLogin) {
                cancelProgressDialog();
                MyToast.showDialog(PriceDescriptionEditActivity.this, error);
            }
        });
    }

    /**
     * 获取分类平台费用项目
     *
     * @param pspid 平台费用项目id
     */
    private void loadTariffCategory(final String pspid) {
        showProgressDialog();
        String url = DaowayApplication.BASE_URL + "/daoway/rest/servicePrice/priceList/category?pspid=" + pspid;
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.mTag = "loadTariffCategory";
        task.mId = "loadTariffCategory";
        task.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject data) {
                // categoryName and the display name are read from the reply's top level, while the
                // SubCategory id is the pspid that was requested.
                categoryName = data.optString("subCategory");
                subCategory = new SubCategory();
                subCategory.setPriceId(pspid);
                subCategory.setPriceName(data.optString("priceName"));
                try {
                    if (mAdapter != null) {
                        // Position descList.size() + 1 is the fee header row, so only that row is
                        // rebound.
                        mAdapter.notifyItemChanged(descList.size() + 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                cancelProgressDialog();
            }

            @Override
            public void onFail(String errorMsg, int status, boolean needToLogin) {
                MyToast.showToast(PriceDescriptionEditActivity.this, errorMsg);
                cancelProgressDialog();
            }
        });
    }

    /**
     * 上传图片
     *
     * @param img 图片
     */
    private void uploadPriceDescImg(final Img img) {
        // First of two requests for a new picture: posts the picked file as multipart form data
        // together with its width, height and the price id.
        showProgressDialog();
        RequestParams params = new RequestParams();
        params.setContentType("multipart/form-data");
        params.setPost(true);
        params.addBodyParameter("file", img.getMyUri());
        params.addBodyParameter("width", String.valueOf(img.getWidth()));
        params.addBodyParameter("height", String.valueOf(img.getHeight()));
        params.addBodyParameter("priceId", priceId);
        String url = DaowayApplication.BASE_URL + "/daoway/rest/servicePrice/upload_price_img";
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.mTag = "uploadPriceDescImg";
        task.mId = "uploadPriceDescImg";
        task.requestParams = params;
        task.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject s) {
                cancelProgressDialog();
                // The reply's data string is the stored URL. It is put on the same Img, which then
                // goes to loadPriceDescriptionImgUpdate; the picture is not added to the grid
                // until that second request succeeds.
                String imgUrl = s.optString("data");
                img.setUrl(imgUrl);
                loadPriceDescriptionImgUpdate(img);
            }

            @Override
            public void onFail(String error, int status, boolean needToLogin) {
                cancelProgressDialog();
                MyToast.showDialog(PriceDescriptionEditActivity.this, error);
            }
        });
    }

    /**
     * 将图片对象发送到服务器（用来修改描述下的图片）
     *
     * @param img 已上传的图片
     */
    private void loadPriceDescriptionImgUpdate(final Img img) {
        showProgressDialog();

        // Links the uploaded URL, its dimensions and the logged-in user id to this price.
        RequestParams params = new RequestParams();
        params.setPost(true);
        params.addBodyParameter("priceId", priceId);
        params.addBodyParameter("img", img.getUrl());
        params.addBodyParameter("width", String.valueOf(img.getWidth()));
        params.addBodyParameter("height", String.valueOf(img.getHeight()));
        params.addBodyParameter("userId", DaowayApplication.getLoginUserId());

        String url = DaowayApplication.BASE_URL + "/daoway/rest/servicePrice/img";
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.mTag = "loadPriceDescriptionImgUpdate";
        task.mId = "loadPriceDescriptionImgUpdate";
        task.requestParams = params;
        task.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject s) {
                JSONObject data = s.optJSONObject("data");
                if (data != null) {
                    // The id returned here is what requestDeleteImg later needs; an image left
                    // without one is ignored by delete.
                    String imgId = data.optString("id");
                    img.setId(imgId);
                }
                // Inserting at size − 1 keeps the add slot last: with two pictures and the slot,
                // size is 3 and the new picture lands at index 2.
                descList.add(descList.size() - 1, img);
                refreshRecyclerView();
                cancelProgressDialog();
                // RESULT_OK is set at once, so the caller sees a change even if this screen is
                // later left without saving.
                setResult(RESULT_OK);
            }

            @Override
            public void onFail(String error, int status, boolean needToLogin) {
                cancelProgressDialog();
                MyToast.showDialog(PriceDescriptionEditActivity.this, error);
            }
        });
    }

    /**
     * 请求删除图片
     *
     * @param index 当前的图片位置
     */
    private void requestDeleteImg(final int index) {
        final Img img = descList.get(index);
        // Nothing happens for a null entry or one without a server id, which includes the add
        // slot.
        if (img != null && !MyTextUtil.isEmptyString(img.getId())) {
            showProgressDialog();
            String url = DaowayApplication.BASE_URL
                    + "/daoway/rest/servicePrice/imgs/delete?id=" + img.getId();
            DownloadTask task = new DownloadTask();
            task.mUrl = url;
            task.mTag = "deleteImg";
            task.mId = "deleteImg" + img.getId();
            task.cookieStatus = 2;
            DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
                @Override
                public void onSuccess(JSONObject s) {
                    cancelProgressDialog();
                    // The entry leaves descList only after the server confirms, using the index
                    // captured when the dialog was confirmed.
                    descList.remove(index);
                    refreshRecyclerView();
                }

                @Override
                public void onFail(String error, int status, boolean needToLogin) {
                    cancelProgressDialog();
                    MyToast.showToast(PriceDescriptionEditActivity.this, error, needToLogin);
                }
            });
        }
    }

    /**
     * 新增一条费用选项
     */
    private void appendTariffItem() {
        // Without units it loads them and calls itself again only when the reload produced at
        // least one, so an empty reply ends the retry instead of looping.
        if (units == null || units.size() == 0) {
            loadPriceUnits(new MyCallbackListener() { //重新加载费用单位
                @Override
                public void onBack() {
                    if (units != null && units.size() != 0) {
                        appendTariffItem();
                    }
                }
            });
            return;
        }
        Sku sku = new Sku();
        // A new row starts blank: price −1, which shows as an empty field, and the first unit.
        sku.setPrice(-1);
        sku.setUnit(units.get(0));
        if (priceList == null) {
            priceList = new ArrayList<>();
        }
        priceList.add(sku);
        mAdapter.notifyDataSetChanged();
        // Target is the new row's adapter position: description and pictures, then the header,
        // then the Sku rows. With descList of 4 and priceList now 3, it is 3 + 4 + 1 = 8, the last
        // Sku row.
        mRecyclerView.smoothScrollToPosition(priceList.size() + (descList != null ? descList.size() + 1 : 1));
    }

    /**
     * 选择模版或者导入
     */
    private void showSelectedTemplateDialog() {
        // The ActionSheet theme is applied to the activity before the sheet is built.
        setTheme(R.style.ActionSheetStyleiOS7);
        ActionSheet.Builder builder = ActionSheet.createBuilder(this, getSupportFragmentManager());
        builder.setCancelButtonTitle("取消");
        builder.setOtherButtonTitles("导入店内已有价目表","查看/导入模板价目表");
        builder.setCancelableOnTouchOutside(true).setListener(new ActionSheet.ActionSheetListener() {
            @Override
            public void onDismiss(ActionSheet actionSheet, boolean isCancle) {
            }

            @Override
            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                // Taps that isFastDoubleClick reports are dropped, so one choice opens one
                // follow-up dialog.
                if (Util.isFastDoubleClick()) {
                    return;
                }
                if (index == 0) { //导入店内已有价目表
                    showImportShopSkuDialog();
                } else {    //选择模版
                    showTemplateListDialog();
                }
            }
        });
        builder.show();
    }

    /**
     * 选择模版
     */
    private void showTemplateListDialog() {
        if (mPrice == null) {
            return;
        }
        // Works in two passes like showExampleDialog: an empty cache starts loadTemplateData,
        // whose success calls this method again.
        if (templateList == null || templateList.size() == 0) { //加载模版数据
            loadTemplateData(mPrice.getRootCatId(), mPrice.getTags());
            return;
        }
        // Reuses the example dialog's layout and the shared mExampleDialog and mViewPager fields;
        // MyPagerAdapter1 supplies fee templates instead of description examples.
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
        mExampleDialog.findViewById(R.id.example_btn_cancel).setOnClickListener(view -> {
            mExampleDialog.dismiss();
        });
        mExampleDialog.findViewById(R.id.example_btn_use).setOnClickListener(view -> {
            try {
                int currentItem = mViewPager.getCurrentItem();
                Tariff tariff = templateList.get(currentItem);
                // Blank placeholder rows are removed first, then the chosen template's Sku objects
                // are appended after the rows already present; existing filled rows stay.
                clearSkuListNullData();
                priceList.addAll(tariff.getPriceList());
                refreshRecyclerView();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mExampleDialog.dismiss();
        });
        mViewPager = mExampleDialog.findViewById(R.id.example_viewpager);
        //设置缓存页数为3
        mViewPager.setOffscreenPageLimit(3);
        //设置过渡动画，处理微缩和半透明效果
        mViewPager.setPageTransformer(true, new ViewPager.PageTransformer() {
            private float minAlpha = 0.5f;
            private float minScale = 0.91f;

            @Override
            public void transformPage(View page, float position) {
                // Same fade-and-shrink curve as the example pager: at position 0.5 a page has
                // alpha 0.75 and scale 0.955.
                float alpha = minAlpha;
                float scale = minScale;

                if (position >= 0 && position <= 1) {  //设置从右往左滑动的透明度变化
                    alpha = minAlpha * position + 1 - position;
                    scale = minScale * position + 1 - position;
                } else if (position >= -1 && position < 0) {  //设置从左往右滑动的透明度变化
                    alpha = 1 + position - minAlpha * position;
                    scale = 1 + position - minScale * position;
                }
                page.setAlpha(alpha);
                page.setScaleX(scale);
                page.setScaleY(scale);
            }
        });
        mViewPager.getLayoutParams().height = (Util.getScreenHeight(this) / 2);
        mViewPager.setAdapter(new MyPagerAdapter1());
    }

    /**
     * Pages the cached templates; each page is a freshly inflated card that is removed from the
     * container when the pager drops it.
     */
    private class MyPagerAdapter1 extends PagerAdapter {

        @Override
        public int getCount() {
            // Returning zero for a null list lets the pager be attached before any templates
            // exist.
            return templateList == null ? 0 : templateList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = View.inflate(PriceDescriptionEditActivity.this, R.layout.layout_example_info_card_view, null);
            showFragmentItemView1(view, position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Draws a template card. The category line follows the same rules as showFragmentItemView,
     * then comes the name, then a bordered table whose first row is a bold header and whose other
     * rows each hold one Sku name and its price.
     */
    private void showFragmentItemView1(View view, int position) {
        TextView tvCategory = view.findViewById(R.id.item_example_tv_category);
        TextView tvName = view.findViewById(R.id.item_example_tv_name);
        LinearLayout layout = view.findViewById(R.id.item_example_center_layout);
        Tariff tariff = templateList.get(position);
        String rootcategoryname = tariff.getRootCategoryName();
        if (TextUtils.isEmpty(rootcategoryname) || "null".equals(rootcategoryname)) {
            rootcategoryname = "";
        }
        String priceTags = tariff.getPriceTags();
        tvCategory.setText(!TextUtils.isEmpty(priceTags) ? rootcategoryname + ">" + priceTags : rootcategoryname);
        tvName.setText(tariff.getName());
        // Any children the card's centre layout holds from inflation are removed before the table
        // rows are added.
        layout.removeAllViews();
        layout.setBackgroundResource(R.drawable.view_border_r3_gray);
        View inflate = View.inflate(this, R.layout.item_price_info_tariffs_item, null);
        LinearLayout item_tariffs_layout = inflate.findViewById(R.id.item_tariffs_layout);
        TextView item_tariffs_tv_name = inflate.findViewById(R.id.item_tariffs_tv_name);
        TextView item_tariffs_tv_price = inflate.findViewById(R.id.item_tariffs_tv_price);
        item_tariffs_tv_name.setPadding(0, 0, 0, 0);
        item_tariffs_tv_price.setPadding(0, 0, 0, 0);
        item_tariffs_tv_name.setText("收费项目");
        item_tariffs_tv_price.setText("价格");
        item_tariffs_tv_name.setGravity(Gravity.CENTER);
        item_tariffs_tv_name.getPaint().setFakeBoldText(true);
        item_tariffs_tv_price.getPaint().setFakeBoldText(true);
        item_tariffs_layout.getLayoutParams().height = DisplayUtil.dip2px(this, 35);
        item_tariffs_layout.setBackgroundResource(R.drawable.view_shape_r3_top_gray_bg);
        layout.addView(inflate);
        ArrayList<Sku> skuList = tariff.getPriceList();
        if (skuList != null) {
            DecimalFormat df = Util.getDecimalFormat();
            for (Sku sku : skuList) {
                View v = View.inflate(this, R.layout.item_price_info_tariffs_item, null);
                TextView name = v.findViewById(R.id.item_tariffs_tv_name);
                TextView price = v.findViewById(R.id.item_tariffs_tv_price);
                name.setText(sku.getName());
                // Each price is formatted with the shared DecimalFormat and followed directly by
                // its unit, with no separator.
                price.setText(String.format("%s%s", df.format(sku.getPrice()), sku.getUnit()));
                layout.addView(v);
            }
        }
    }

    /**
     * Walks backwards, so removing an entry never shifts one that is still to be visited. A row is
     * removed only when its name is empty and its price is exactly −1, the state of a new blank
     * row.
     */
    private void clearSkuListNullData() {
        for (int i = priceList.size() - 1; i >= 0; i--) {
            Sku sku = priceList.get(i);
            String name = sku.getName();
            double price = sku.getPrice();
            if (TextUtils.isEmpty(name) && price == -1) {
                priceList.remove(i);
            }
        }
    }

    /**
     * 导入店内已有的价目表
     */
    private void showImportShopSkuDialog() {
        // Lists the other prices of the current service that already have Sku rows; the price
        // being edited is left out by id.
        ArrayList<Price> prices = ServiceManager.getInstance(this).getServiceOnline().getPrices();
        ArrayList<String> spinnerItems = new ArrayList<>();
        for (int i = 0; i < prices.size(); i++) {
            Price price = prices.get(i);
            if (!TextUtils.equals(price.getPriceId(), priceId) && price.getPriceList().size() != 0) {
                spinnerItems.add(price.getName());
            }
        }
        final MyConfirmDialog dialog = new MyConfirmDialog(this);
        dialog.setTitle("导入店内已有价目表");
        View inflate = View.inflate(this, R.layout.dialog_price_sku_edittext, null);
        TextView dialog_edit_spinner = inflate.findViewById(R.id.dialog_edit_spinner);
        MyFlexibleListView flv = inflate.findViewById(R.id.dialog_edit_listview);
        flv.setSelector(android.R.color.transparent);
        // The list view acts as a dropdown: tapping the text shows it, and picking an item writes
        // its name into the text and hides the list again.
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(this, R.layout.my_spinner_item, spinnerItems);
        flv.setAdapter(spinnerAdapter);
        flv.setOnItemClickListener((parent, view, pos, id1) -> {
            // ArrayAdapter reports the position as the item id, so id1 indexes spinnerItems
            // directly.
            String item = spinnerItems.get((int) id1);
            dialog_edit_spinner.setText(item);
            flv.setVisibility(View.GONE);
        });
        dialog_edit_spinner.setOnClickListener(view -> {
            flv.setVisibility(View.VISIBLE);
        });
        dialog.setUserDefinedLayout(inflate);
        dialog.setNegativeButton("取消", null);
        dialog.setPositiveButton("确定导入", v -> {
            String itemName = dialog_edit_spinner.getText().toString();
            if (TextUtils.isEmpty(itemName)) {
                MyToast.showDialog(PriceDescriptionEditActivity.this, "请选择服务项目");
                return;
            }
            if (priceList == null) {
                priceList = new ArrayList<>();
            }
            // Prices are matched by name, so every price with that name adds its rows. Each Sku is
            // copied through a Gson round trip, so later edits here do not reach the source
            // price's objects.
            for (int i = 0; i < prices.size(); i++) {
                Price price = prices.get(i);
                if (TextUtils.equals(price.getName(), itemName)) {
                    clearSkuListNullData();
                    Gson gson = GsonFactory.getSingletonGson();
                    for (Sku sku : price.getPriceList()) {
                        priceList.add(gson.fromJson(gson.toJson(sku), Sku.class));
                    }
                }
            }
            refreshRecyclerView();
            dialog.dismiss();
        });
    }

    /**
     * 选择费用项目单位
     *
     * @param tag 点击的费用项目位置
     */
    private void showSelectedUnitDialog(final int tag) {
        // The soft keyboard is closed before the bottom dialog opens.
        hideSoftInput();
        // Loads units when missing and reopens for the same row only when the load returned some.
        if (units == null || units.size() == 0) {
            loadPriceUnits(new MyCallbackListener() { //加载费用单位
                @Override
                public void onBack() {
                    if (units != null && units.size() != 0) {
                        showSelectedUnitDialog(tag);
                    }
                }
            });
            return;
        }
        // The dialog and wheel are built once and reused; the wheel adapter receives the units
        // list at that first build.
        if (mPriceUnitDialog == null) {
            mPriceUnitDialog = new Dialog(this, R.style.dialog_no_title);
            View view = View.inflate(this, R.layout.view_price_sku_list_unit_dialog, null);
            mWheel_unit1 = view.findViewById(R.id.price_dialog_wheel_1);
            mWheel_unit1.setVisibleItems(5);
            mWheel_unit1.setViewAdapter(new UnitWheelAdapter(this, this.units));
            view.findViewById(R.id.price_unit_dialog_btn_close).setOnClickListener(this);
            view.findViewById(R.id.price_unit_dialog_btn_confirm).setOnClickListener(this);
            mPriceUnitDialog.setContentView(view);
            Window dialogWindow = mPriceUnitDialog.getWindow();
            if (dialogWindow != null) {
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.gravity = Gravity.BOTTOM;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                dialogWindow.setAttributes(lp);
                dialogWindow.setWindowAnimations(R.style.shareDialogWindowAnim);
            }
        }
        // Records the target row, then moves the wheel to that row's current unit; a null unit or
        // one not in units leaves the wheel where it was.
        mWheel_unit1.setTag(tag);
        String currUnit = priceList.get(tag).getUnit();
        if (currUnit != null) {
            for (int i = 0; i < units.size(); i++) {
                String chargeUnit = units.get(i);
                if (TextUtils.equals(chargeUnit, currUnit)) {
                    mWheel_unit1.setCurrentItem(i);
                    break;
                }
            }
        }
        mPriceUnitDialog.show();
    }

    /**
     * 加载费用项目单位
     */
    private void loadPriceUnits(final MyCallbackListener mListener) {
        // Uses the current service's category id and falls back to a fixed id when it is empty.
        String categoryId = ServiceManager.getInstance(this).getServiceOnline().getCategoryId();
        if (TextUtils.isEmpty(categoryId)) {
            categoryId = "34";
        }
        showProgressDialog();
        ServiceManager.getInstance(this).loadCategoryPriceUnit(categoryId, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject data) {
                JSONArray array = data.optJSONArray("data");
                ArrayList<String> tempList = new ArrayList<>();
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        tempList.add(array.optString(i));
                    }
                }
                // The listener runs after every successful reply, even an empty one, so each
                // caller checks units before acting on it.
                if (units == null) {
                    units = new ArrayList<>();
                } else {
                    units.clear();
                }
                units.addAll(tempList);
                cancelProgressDialog();
                if (mListener != null) {
                    mListener.onBack();
                }
            }

            @Override
            public void onFail(String errorString, int errorCode, boolean mNeedToLogin) {
                MyToast.showToast(PriceDescriptionEditActivity.this, errorString, mNeedToLogin);
                cancelProgressDialog();
            }
        });
    }

    private void loadTemplateData(String categoryId, String tags) {
        // Builds the URL with the same categoryId and tagId rules as loadExampleData and uses the
        // same task tag and id. No progress dialog is opened here, though both callbacks close
        // one.
        StringBuilder sb = new StringBuilder();
        sb.append(DaowayApplication.BASE_URL)
                .append("/daoway/rest/servicePrice/example/list");
        if (!TextUtils.isEmpty(categoryId)) {
            sb.append("?categoryId=");
            sb.append(categoryId);
            if (!TextUtils.isEmpty(tags)) {
                try {
                    sb.append("&tagId=");
                    sb.append(URLEncoder.encode(tags, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        DownloadTask task = new DownloadTask();
        task.mUrl = sb.toString();
        task.mTag = "loadExampleData";
        task.mId = "loadExampleData";
        task.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject s) {
                // Each data element becomes a Tariff. A non-empty result reopens
                // showTemplateListDialog and an empty one shows a notice instead.
                JSONArray array = s.optJSONArray("data");
                ArrayList<Tariff> tempList = new ArrayList<>();
                if (array != null && array.length() > 0) {
                    Gson gson = GsonFactory.getSingletonGson();
                    for (int i = 0; i < array.length(); i++) {
                        tempList.add(gson.fromJson(array.optJSONObject(i).toString(), Tariff.class));
                    }
                }
                if (templateList == null) {
                    templateList = new ArrayList<>();
                } else {
                    templateList.clear();
                }
                templateList.addAll(tempList);
                cancelProgressDialog();
                if (templateList.size() > 0) {
                    showTemplateListDialog();
                } else {
                    MyToast.showDialog(PriceDescriptionEditActivity.this, "当前项目所选分类暂无模板价目表");
                }
            }

            @Override
            public void onFail(String error, int status, boolean needToLogin) {
                MyToast.showToast(PriceDescriptionEditActivity.this, error, needToLogin);
                cancelProgressDialog();
            }
        });
    }

    /**
     * 上传服务费用清单
     */
    private void uploadPriceTariffList() {
        // Builds the body of the modify request: pspid, priceList as a JSON array turned into a
        // string, and description.
        JSONObject request = new JSONObject();
        try {
            JSONArray priceListArray = new JSONArray();
            // pspid is filled only in platform mode with a chosen fee item that has an id;
            // otherwise an empty string is sent.
            if (isSelectedPlatformTariff && subCategory != null && !MyTextUtil.isEmptyString(subCategory.getPriceId())) {
                request.put("pspid", subCategory.getPriceId());
            } else {
                request.put("pspid", "");
            }
            // Rows are checked in order. A blank name with no price is skipped. A price without a
            // name, or a name without a price, stops the save and reports a 1-based row number: a
            // named second row with an empty price reports item 2. Only complete rows are sent,
            // each with seq 1.
            for (int i = 0; i < priceList.size(); i++) {
                Sku sku = priceList.get(i);
                String name = sku.getName();
                double price = sku.getPrice();
                boolean isNameEmpty = TextUtils.isEmpty(name);
                // Any negative price counts as missing, which matches the −1 stored for an empty
                // or unparsable field.
                boolean isPriceEmpty = price < 0;
                if (isNameEmpty) {
                    if (!isPriceEmpty) {
                        MyToast.showDialog(PriceDescriptionEditActivity.this, String.format(Locale.CHINA, "请填写第%d项服务规格名或增项费用名", i + 1));
                        return;
                    }
                } else {
                    if (isPriceEmpty) {
                        MyToast.showDialog(PriceDescriptionEditActivity.this, String.format(Locale.CHINA, "请填写第%d项金额", i + 1));
                        return;
                    }
                    JSONObject object = new JSONObject();
                    object.put("seq", 1);
                    object.put("name", name);
                    object.put("unit", sku.getUnit());
                    object.put("price", price);
                    priceListArray.put(object);
                }
            }
            request.put("priceList", priceListArray.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            request.put("description", description);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showProgressDialog();
        // DaowayApplication adds its app version fields to the body before it is serialized.
        DaowayApplication.setHttpRequestAppVersion(request);
        String json = request.toString();
        RequestParams params = new RequestParams();
        // The JSON text goes in through setQueryString, and the request is a POST with a JSON
        // content type.
        params.setQueryString(json);
        params.setPost(true);
        params.setContentType("application/json");
        String url = DaowayApplication.BASE_URL + "/daoway/rest/servicePrice/"
                + priceId + "/modify";
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.mTag = "loadupdatePricetariffs";
        task.mId = "loadupdatePricetariffs";
        task.requestParams = params;
        task.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject s) {
                MyToast.showToast(PriceDescriptionEditActivity.this, "保存成功");
                cancelProgressDialog();
                setResult(RESULT_OK);
                // The screen closes after a one-second delay on the main looper, so the success
                // toast appears before it goes.
                new Handler(Looper.getMainLooper()).postDelayed(() -> finish(), 1000);
            }

            @Override
            public void onFail(String error, int status, boolean needToLogin) {
                MyToast.showToast(PriceDescriptionEditActivity.this, error, needToLogin);
                cancelProgressDialog();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 105 matches the request made when the add-picture cell is tapped. If it is granted
        // the album opens at once; otherwise a dialog explains how to enable storage access.
        if (requestCode == 105) {
            if (hasAllPermissionsGranted(grantResults)) {
                ImageGetter.getImageFromAlbums(this);
            } else {
                showMissingPermissionDialog("您未开启存储权限", "点击“去开启” -> 权限 -> 开启存储即可选择");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 19 is the image viewer started by seeBigImgs; RESULT_OK from it triggers a full
        // reload of the picture list.
        if (requestCode == 19) { //图片浏览页面
            if (resultCode == RESULT_OK) {
                loadPriceImgList();
            }
        } else if (requestCode == ImageGetter.REQUEST_IMAGE) {  //从相册选取照片
            if (data == null) {
                return;
            }
            Uri uri = data.getData();
            if (uri == null) {
                return;
            }
            Img imageInfo = getImageInfo(uri);
            // Files over 4 MB, that is 4 × 1024 × 1024 = 4,194,304 bytes, are refused before any
            // upload starts.
            if (imageInfo.getLength() > 1024 * 1024 * 4) {
                MyToast.showDialog(PriceDescriptionEditActivity.this, "图片需小于4M");
                return;
            }
            uploadPriceDescImg(imageInfo);
        } else if (requestCode == 222) { //选择平台费用项目页面
            if (resultCode == RESULT_OK && data != null) {
                try {
                    // The fee picker returns a category name and a SubCategory, which replace the
                    // current ones; then the header row is rebound.
                    categoryName = data.getStringExtra("category");
                    subCategory = (SubCategory) data.getSerializableExtra("sub_category");
                    if (mAdapter != null) {
                        mAdapter.notifyItemChanged(descList.size() + 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 获取选取图片的宽高、尺寸
     *
     * @param uri 本地图片Uri
     * @return 包含参数的实体
     */
    private Img getImageInfo(Uri uri) {
        // Keeps the Uri for the upload and reads width, height and byte size from a MediaStore
        // query. The values are set only when the cursor has a first row, and try-with-resources
        // closes the cursor.
        Img img = new Img();
        img.setMyUri(uri);
        String[] projection = {MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT, MediaStore.Images.Media.SIZE};
        try (Cursor cursor = getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int width = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.WIDTH));
                    int height = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.HEIGHT));
                    long length = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE));
                    img.setWidth(width);
                    img.setHeight(height);
                    img.setLength(length);
                }
            }
        }
        return img;
    }

    /**
     * Pages the cached description examples, one freshly inflated card per position, filled by
     * showFragmentItemView.
     */
    private class MyPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return exampleList == null ? 0 : exampleList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = View.inflate(PriceDescriptionEditActivity.this, R.layout.layout_example_info_card_view, null);
            showFragmentItemView(view, position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Row layout by position: 0 is the description, 1 to descList.size() are picture cells,
     * descList.size() + 1 is the fee header, and any later positions are Sku rows. View types 1, 2
     * and 3 mark the first three kinds; onCreateViewHolder's last branch builds Sku rows for every
     * other type.
     */
    private class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private DecimalFormat df;

        public MyAdapter() {
            df = Util.getDecimalFormat();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == 1) { //描述布局
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_price_description_top_view, parent, false);
                return new TopViewHolder(view);
            } else if (viewType == 2) { //图片布局
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_price_description_img_view, parent, false);
                return new ImgViewHolder(view);
            } else if (viewType == 3) { //费用清单title
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_price_description_tariff_view, parent, false);
                return new TariffTopViewHolder(view);
            } else { //费用清单 item
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_price_description_tariff_sub_view, parent, false);
                return new TariffItemViewHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Each binder gets an index into its own list, so these offsets must match
            // getItemViewType. With descList of 4, position 3 is picture 2 and position 7 is Sku
            // 1.
            if (holder instanceof TopViewHolder) {
                onBindTopViewHolder(((TopViewHolder) holder));
            } else if (holder instanceof ImgViewHolder) {
                onBindImgViewHolder(((ImgViewHolder) holder), position - 1);
            } else if (holder instanceof TariffTopViewHolder) {
                onBindTariffTopViewHolder(((TariffTopViewHolder) holder), position - (descList != null ? descList.size() + 1 : 1));
            } else if (holder instanceof TariffItemViewHolder) {
                onBindTariffItemViewHolder(((TariffItemViewHolder) holder), position - (descList != null ? descList.size() + 2 : 2));
            }
        }

        private void onBindTopViewHolder(TopViewHolder holder) {
            holder.et_desc.setText(description);
        }

        private void onBindImgViewHolder(ImgViewHolder holder, int position) {
            Img img = descList.get(position);
            // The tags carry the descList index, so the click handlers know which entry was
            // tapped. A URL-less entry, the add slot, shows the default picture and hides delete.
            holder.ivPic.setTag(position);
            holder.ivdelete.setTag(position);
            String url = img.getUrl();
            if (TextUtils.isEmpty(url)) {
                holder.ivdelete.setVisibility(View.GONE);
                holder.ivPic.setImageResource(R.mipmap.img_price_img_default_pic);
            } else {
                holder.ivdelete.setVisibility(View.VISIBLE);
                MyImageLoader.getInstance().loadRoundCenterImageE(getContext(), url, R.mipmap.img_price_img_default_pic, 6, holder.ivPic);
            }
        }

        private void onBindTariffTopViewHolder(TariffTopViewHolder holder, int position) {
            // Platform mode shows the fee picker and marks the platform option as checked; custom
            // mode hides the picker and checks the other option. The clear button is disabled and
            // shows its empty icon until a fee item with an id is chosen.
            if (isSelectedPlatformTariff) {
                holder.feesLayout.setVisibility(View.VISIBLE);
                holder.btnPlatform.setTextColor(ContextCompat.getColor(PriceDescriptionEditActivity.this, R.color.text_4));
                setTextViewLeftDrawable(holder.btnPlatform, R.mipmap.img_contract_type_checked);
                holder.btnSelf.setTextColor(ContextCompat.getColor(PriceDescriptionEditActivity.this, R.color.text_1));
                setTextViewLeftDrawable(holder.btnSelf, R.mipmap.img_contract_type_unchecked);
                holder.feesTvCategory.setText(MyTextUtil.getStringDefaultEmpty(categoryName));
                if (subCategory == null || TextUtils.isEmpty(subCategory.getPriceId())) {
                    holder.btnClear.setImageResource(R.mipmap.img_price_platform_traiff_clear_0);
                    holder.btnClear.setEnabled(false);
                    holder.feesTvName.setText("");
                } else {
                    holder.btnClear.setImageResource(R.mipmap.img_price_platform_traiff_clear_1);
                    holder.btnClear.setEnabled(true);
                    holder.feesTvName.setText(MyTextUtil.getStringDefaultEmpty(subCategory.getPriceName()));
                }
            } else {
                holder.feesLayout.setVisibility(View.GONE);
                holder.btnSelf.setTextColor(ContextCompat.getColor(PriceDescriptionEditActivity.this, R.color.text_4));
                setTextViewLeftDrawable(holder.btnSelf, R.mipmap.img_contract_type_checked);
                holder.btnPlatform.setTextColor(ContextCompat.getColor(PriceDescriptionEditActivity.this, R.color.text_1));
                setTextViewLeftDrawable(holder.btnPlatform, R.mipmap.img_contract_type_unchecked);
            }
        }

        private void onBindTariffItemViewHolder(TariffItemViewHolder holder, int position) {
            Sku sku = priceList.get(position);
            // The top divider is hidden on the first row and the add/import bar shows only on the
            // last row, so a single row shows the bar without a divider.
            if (position == 0) {
                holder.topLine.setVisibility(View.GONE);
                if (priceList.size() == 1) {
                    holder.bottomLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.bottomLayout.setVisibility(View.GONE);
                }
            } else if (position == priceList.size() - 1) {
                holder.topLine.setVisibility(View.VISIBLE);
                holder.bottomLayout.setVisibility(View.VISIBLE);
            } else {
                holder.topLine.setVisibility(View.VISIBLE);
                holder.bottomLayout.setVisibility(View.GONE);
            }
            // The tags are set before setText, so the text watchers that setText fires write back
            // to this same Sku.
            holder.etName.setTag(position);
            holder.etBill.setTag(position);
            holder.tvUnit.setTag(position);
            holder.btnDelete.setTag(position);
            String name = sku.getName();
            if (TextUtils.isEmpty(name)) {
                // An empty or null name shows as blank and asks for focus for the name field.
                holder.etName.requestFocus(200);
                name = "";
            }
            holder.etName.setText(name);
            double price = sku.getPrice();
            // A negative price, the blank marker, shows an empty field; any other price goes
            // through the shared DecimalFormat.
            if (price >= 0) {
                holder.etBill.setText(df.format(price));
            } else {
                holder.etBill.setText("");
            }

            String unit = sku.getUnit();
            if (TextUtils.isEmpty(unit)) {
                holder.tvUnit.setText("");
            } else {
                holder.tvUnit.setText(unit);
            }
        }

        @Override
        public int getItemCount() {
            // Fee rows are counted only when priceList is non-empty: one header in platform mode,
            // or the header plus one row per Sku in custom mode. With descList of 4 and 3 Skus,
            // custom gives 5 + 4 = 9, platform gives 6, and an empty priceList gives 5 with no
            // header at all.
            int tempCount = 0;
            if (priceList != null && priceList.size() != 0) {  //添加费用title+ 费用item + 至少有一个费用显示增项费用
                tempCount = isSelectedPlatformTariff ? 1 : priceList.size() + 1;
            }
            // 图片的 + 描述 + 费用清单
            return (descList != null ? descList.size() + 1 : 1) + tempCount;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return 1;
            } else if (descList != null && position <= descList.size()) {
                return 2;
            } else if (position == (descList != null ? descList.size() + 1 : 1)) {
                return 3;
            }
            // Positions after the header fall to the base type, which onCreateViewHolder builds as
            // a Sku row.
            return super.getItemViewType(position);
        }

        /**
         * 顶部视图
         */
        private class TopViewHolder extends RecyclerView.ViewHolder {
            private final EditTextWithScrollView et_desc;

            public TopViewHolder(View v) {
                super(v);
                // The example button reaches the activity's myOnClick, which opens the example
                // dialog.
                v.findViewById(R.id.price_desc_btn_example).setOnClickListener(PriceDescriptionEditActivity.this);
                et_desc = v.findViewById(R.id.price_desc_et_desc);
                // Every edit is written straight into description, so save sees the typed text;
                // rebinding with setText fires this watcher as well.
                et_desc.addTextChangedListener(new MySimpleTextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        super.onTextChanged(s, start, before, count);
                        description = s.toString();
                    }
                });
            }
        }

        /**
         * 中间图片视图
         */
        private class ImgViewHolder extends RecyclerView.ViewHolder {
            ImageView ivPic;
            ImageView ivdelete;

            public ImgViewHolder(View view) {
                super(view);
                ivPic = view.findViewById(R.id.item_price_desc_iv_pic);
                ivdelete = view.findViewById(R.id.item_price_desc_iv_delete);
                // Only the height is fixed, to imgWH, the width of one column after the
                // decoration's gaps.
                ivPic.getLayoutParams().height = imgWH;
                // Tapping the add slot checks the media-read permission for the running Android
                // version, READ_MEDIA_IMAGES from API 33 and READ_EXTERNAL_STORAGE before it, and
                // opens the album when it is already held. Tapping a real picture opens the
                // viewer.
                ivPic.setOnClickListener(v -> {
                    currClickIndex = (int) v.getTag();
                    Img img = descList.get(currClickIndex);
                    if (TextUtils.isEmpty(img.getUrl())) {  //选择图片
                        String[] permissions;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
                        } else {
                            permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
                        }
                        PermissionsChecker permissionsChecker = new PermissionsChecker(PriceDescriptionEditActivity.this);
                        if (permissionsChecker.lacksPermissions(permissions)) {
                            showPermissionFloatWindow("请允许到位商家版使用“存储”权限", "允许访问相册，才能选择照片/视频上传，用于设置服务图片、服务详情或发送给咨询的用户哦～");
                            // The answer arrives in onRequestPermissionsResult under code 105.
                            requestPermissions(permissions, 105);
                        } else {
                            ImageGetter.getImageFromAlbums(PriceDescriptionEditActivity.this);
                        }
                    } else {    //查看图片
                        seeBigImgs();
                    }
                });
                // Delete first asks for confirmation; the server call and the removal happen in
                // requestDeleteImg.
                ivdelete.setOnClickListener(v -> {
                    final int index = (int) v.getTag();
                    MyConfirmDialog dialog = new MyConfirmDialog(PriceDescriptionEditActivity.this);
                    dialog.setTitle("要删除这张图片吗？");
                    dialog.setNegativeButton("取消", null);
                    dialog.setPositiveButton("删除", v1 -> {
                        requestDeleteImg(index);
                        dialog.dismiss();
                    });
                });
            }
        }

        /**
         * 费用标题视图
         */
        private class TariffTopViewHolder extends RecyclerView.ViewHolder {
            private final TextView btnPlatform;
            private final TextView btnSelf;
            private final View feesLayout;
            private final TextView feesTvCategory;
            private final TextView feesTvName;
            private final ImageView btnClear;

            public TariffTopViewHolder(View view) {
                super(view);
                btnPlatform = view.findViewById(R.id.item_price_tariff_btn_platform);
                btnSelf = view.findViewById(R.id.item_price_tariff_btn_self);
                feesLayout = view.findViewById(R.id.item_price_tariff_fees_layout);
                feesTvCategory = view.findViewById(R.id.item_price_tariff_fees_tv_category);
                feesTvName = view.findViewById(R.id.item_price_tariff_fees_tv_name);
                btnClear = view.findViewById(R.id.item_price_tariff_fees_btn_clear);
                // The rows after the header are reported as removed before the flag flips, because
                // getItemCount still counts them at that moment. With descList of 4 and 3 Skus,
                // positions 6 to 8 go and the count drops from 9 to 6; then the header is rebound
                // in platform style.
                btnPlatform.setOnClickListener(v -> {
                    int positionStart = descList.size() + 2;
                    notifyItemRangeRemoved(positionStart, getItemCount() - positionStart);
                    isSelectedPlatformTariff = true;
                    notifyItemChanged(descList.size() + 1);
                });
                // The flag flips first, so the range passed to notifyItemRangeChanged is measured
                // with the Sku rows already counted, running from the header to the last Sku row.
                btnSelf.setOnClickListener(v -> {
                    isSelectedPlatformTariff = false;
                    int positionStart = descList.size() + 1;
                    notifyItemRangeChanged(positionStart, getItemCount() - positionStart);
                });
                feesTvCategory.setOnClickListener(PriceDescriptionEditActivity.this);
                feesTvName.setOnClickListener(PriceDescriptionEditActivity.this);
                // Clearing drops both the category name and the chosen item, so save sends an
                // empty pspid and the header shows a disabled clear button.
                btnClear.setOnClickListener(v -> {
                    categoryName = null;
                    subCategory = null;
                    notifyItemChanged(descList.size() + 1);
                });
            }
        }

        /**
         * 费用item视图
         */
        private class TariffItemViewHolder extends RecyclerView.ViewHolder {
            private final View topLine;
            private final View btnImport;
            private final EditText etName;
            private final EditText etBill;
            private final TextView tvUnit;
            private final ImageView btnDelete;
            private final TextView btnAddTariff;
            private final View bottomLayout;

            public TariffItemViewHolder(View view) {
                super(view);
                topLine = view.findViewById(R.id.item_price_tariff_top_line);
                btnImport = view.findViewById(R.id.price_desc_btn_import_tariff);
                etName = view.findViewById(R.id.item_price_tariff_et_name);
                etBill = view.findViewById(R.id.item_price_tariff_et_bill);
                tvUnit = view.findViewById(R.id.item_price_tariff_tv_unit);
                btnDelete = view.findViewById(R.id.item_price_tariff_btn_delete);
                btnAddTariff = view.findViewById(R.id.price_desc_bottom_btn_add);
                bottomLayout = view.findViewById(R.id.price_desc_bottom_layout);
                // The add and import buttons sit in the bottom bar, which only the last Sku row
                // shows.
                btnAddTariff.setOnClickListener(v -> appendTariffItem());
                btnImport.setOnClickListener(v -> showSelectedTemplateDialog());
                // The last remaining row is blanked to name "" and price −1 instead of being
                // removed, so priceList never becomes empty and the fee header stays in the list.
                // Otherwise the tagged row is removed and every row rebinds.
                btnDelete.setOnClickListener(v -> {
                    int index = (int) v.getTag();
                    if (priceList.size() == 1) {
                        Sku sku = priceList.get(0);
                        sku.setName("");
                        sku.setPrice(-1);
                    } else {
                        priceList.remove(index);
                    }
                    notifyDataSetChanged();
                });
                // The tag gives the priceList index whose unit the wheel dialog will change.
                tvUnit.setOnClickListener(v -> {
                    int index = (int) v.getTag();
                    showSelectedUnitDialog(index);
                });
                etName.addTextChangedListener(new MySimpleTextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        super.onTextChanged(s, start, before, count);
                        String name = s.toString();
                        // The tag, set during bind before setText, picks the Sku that receives
                        // each keystroke.
                        int index = (int) etName.getTag();
                        priceList.get(index).setName(name);
                    }
                });
                etBill.addTextChangedListener(new MySimpleTextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        super.onTextChanged(s, start, before, count);
                        double price;
                        // Empty or unparsable text stores −1: "12.5" stores 12.5 and "1.2.3"
                        // stores −1. The row index is read from etName's tag, which bind sets to
                        // the same position as etBill's.
                        if (TextUtils.isEmpty(s)) {
                            price = -1;
                        } else {
                            try {
                                price = Double.parseDouble(s.toString());
                            } catch (Exception e) {
                                price = -1;
                                e.printStackTrace();
                            }
                        }
                        int index = (int) etName.getTag();
                        priceList.get(index).setPrice(price);
                    }
                });
            }
        }
    }

    /**
     * 查看图片
     */
    private void seeBigImgs() {
        // Passes only pictures with a URL, so the add slot at the end is left out, together with
        // the tapped index; the viewer's result comes back under code 19.
        Intent i = new Intent(PriceDescriptionEditActivity.this, PriceBigImageActivity.class);
        ArrayList<Img> temp = new ArrayList<>();
        for (Img img : descList) {
            if (!TextUtils.isEmpty(img.getUrl())) {
                temp.add(img);
            }
        }
        i.putExtra("curr_index", currClickIndex);
        i.putExtra("extra_imgs", temp);
        startActivityForResult(i, 19);
    }
}
