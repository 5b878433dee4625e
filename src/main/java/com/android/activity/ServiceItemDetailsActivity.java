/*
 * Shows the details of one service price item, identified by a price id taken from the launching
 * intent or from saved state. onCreate binds the views and starts two requests in a fixed order:
 * the fee tag list first, then the full item details, whether the first request succeeds or fails.
 * setContentData needs the tag list already in place, because it uses it to choose between the fee
 * tag group and a table of price rows. Each remaining section (SKUs, description, price table,
 * cities, images) can be expanded or collapsed from myOnClick. Scrolling fades the title bar in
 * and swaps the back icon, and a debounced handler message flips the status bar style.
 */
package com.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.application.DaowayApplication;
import com.android.bean.Img;
import com.android.bean.Price;
import com.android.bean.Sku;
import com.android.control.MyImageLoader;
import com.android.control.manager.ServiceManager;
import com.android.control.tool.DisplayUtil;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.LargeImageView;
import com.android.view.MultipleTextViewGroup;
import com.android.view.MyToast;
import com.android.view.PullPushLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商品详情
 */

public class ServiceItemDetailsActivity extends MyBaseActivity {

    /**
     * Message 1 sets the status bar style for the scrolled-past-half state and message 2 sets it
     * for the near-top state; both are sent from setTitleSlide with a 100 ms delay. Returning
     * false lets the Handler's own handleMessage run too, which does nothing here.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper(), (msg) -> {
        if (msg.what == 1) {
            setStatusbarStatus(true, R.color.translucent);
        } else if (msg.what == 2) {
            setStatusbarStatus(false, R.color.translucent);
        }
        return false;
    });
    private View statusbarLayout;
    private ImageView btnBack;
    private TextView tvTitle;
    private PullPushLayout mScrollView;

    private TextView tvName;
    private ImageView ivPic;
    private TextView tvPrice;
    private TextView tvPriceUnit;
    private View vipLayout;//VIP水牌布局

    private LinearLayout skuLayout;
    private View skuCheckButton;
    private TextView tvDesc;
    private TextView btnDescCheck;

    private View tariffsLayout;
    private TextView btnTariffsCheck;
    private LinearLayout tariffsItemLayout;

    private View cityLayout;
    private TextView btnCityCheck;
    private RecyclerView cityRecyclerView;
    /**
     * Last title alpha applied while sliding, from 0 to 255; it lets onSlide skip repeat updates
     * once fully opaque.
     */
    private int currentAlpha;
    /**
     * Screen width in pixels; it sizes the square header picture and the width of the detail
     * images.
     */
    private int screenWidth;
    /**
     * Price id used in every request URL and passed on to the fees screen; it survives recreation
     * through onSaveInstanceState.
     */
    private String mPriceId;
    private View imgsInfoLayout;
    private TextView btnImgsCheck;
    private LinearLayout layoutImgs;
    /**
     * Detail images parsed from the details response; setImgsView reads it only when the images
     * section is expanded.
     */
    private ArrayList<Img> imgList;

    private View feesLayout;
    private MultipleTextViewGroup feesMTVG;

    /**
     * Fee tag names from the first request; it stays null if that request fails or the parse
     * throws. Its order matches the positions reported by the fee tag group's click listener.
     */
    private ArrayList<String> tagLists;

    /**
     * SKU rows of the current item. The first five are shown at once and the rest are appended on
     * demand.
     */
    private ArrayList<Sku> tariffs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the value is already in place while the base class sets
        // itself up.
        isModifyStutusbar = false;
        super.onCreate(savedInstanceState);
        setStatusbarStatus(true, R.color.translucent);
        setContentView(R.layout.activity_service_item_details);
        // A restored state takes priority over the intent, so a recreated activity reloads the
        // same item.
        if (savedInstanceState != null) {
            mPriceId = savedInstanceState.getString("price_id");
        } else {
            mPriceId = getIntent().getStringExtra("price_id");
        }
        statusbarLayout = findViewById(R.id.f_sp_title_mystatusbar_bg);
        int statusHeight = DaowayApplication.getStatusHeight();
        // When the application reports a zero status bar height, the placeholder keeps its
        // layout-defined height.
        if (statusHeight != 0) {
            ViewGroup.LayoutParams lp = statusbarLayout.getLayoutParams();
            lp.height = statusHeight;
        }

        btnBack = findViewById(R.id.f_sp_btn_back);
        btnBack.setOnClickListener(this);
        tvTitle = findViewById(R.id.f_sp_tv_title);

        tvName = findViewById(R.id.f_sp_tv_name);
        tvName.getPaint().setFakeBoldText(true);

        ivPic = findViewById(R.id.f_sp_details_iv_pic);
        tvPrice = findViewById(R.id.f_sp_tv_price);
        tvPriceUnit = findViewById(R.id.f_sp_tv_price_unit);
        vipLayout = findViewById(R.id.f_sp_tv_vip_price_layout);

        skuLayout = findViewById(R.id.f_sp_sku_layout);
        skuCheckButton = findViewById(R.id.f_sp_sku_check_btn);
        skuCheckButton.setOnClickListener(this);

        tvDesc = findViewById(R.id.f_sp_details_tv_desc);
        btnDescCheck = findViewById(R.id.f_sp_details_desc_check_btn);
        btnDescCheck.setOnClickListener(this);

        tariffsLayout = findViewById(R.id.f_sp_details_tariffs_layout);
        btnTariffsCheck = findViewById(R.id.f_sp_tariffs_check_btn);
        btnTariffsCheck.setOnClickListener(this);
        tariffsItemLayout = findViewById(R.id.f_sp_details_tariffs_item_layout);

        cityLayout = findViewById(R.id.f_sp_city_layout);
        btnCityCheck = findViewById(R.id.f_sp_city_check_btn);
        btnCityCheck.setOnClickListener(this);
        cityRecyclerView = findViewById(R.id.f_sp_city_recyclerview);
        cityRecyclerView.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));

        imgsInfoLayout = findViewById(R.id.f_sp_imgs_info_layout);
        btnImgsCheck = findViewById(R.id.f_sp_imgs_check_btn);
        btnImgsCheck.setOnClickListener(this);
        layoutImgs = findViewById(R.id.f_sp_imgs_layout);

//收费项目UI显示处理
        feesLayout = findViewById(R.id.order_price_details_fees_layout);
        findViewById(R.id.order_price_details_fees_btn_all).setOnClickListener(this);
        feesMTVG = findViewById(R.id.order_price_details_fees_mtvg);
        // The tapped position indexes tagLists, which fed the group its texts. Any exception while
        // building the intent, such as a null list, is caught and printed so the tap does nothing
        // instead of crashing.
        feesMTVG.setOnMultipleTVItemClickListener((v, position) -> {
            if (TextUtils.isEmpty(mPriceId)) {
                return;
            }
            try {
                Intent intent = new Intent(this, FeesInfoActivity.class);
                intent.putExtra("price_id", mPriceId);
                intent.putExtra("selected_tag_name", tagLists.get(position));
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        mScrollView = findViewById(R.id.f_sp_details_scrollview);
        screenWidth = Util.getScreenWidth(this);
        // The header picture is made a square as wide as the screen, which is also why
        // scrollViewSet derives its range from the screen width.
        ViewGroup.LayoutParams lp = ivPic.getLayoutParams();
        lp.width = screenWidth;
        lp.height = screenWidth;
        ivPic.setLayoutParams(lp);
        scrollViewSet();
        // Only the fee list is requested here; its listener chains on to loadPriceInfo.
        loadPriceFeesList();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("price_id", mPriceId);
    }


    /**
     * 详情Scrollview设置
     */
    private void scrollViewSet() {
        int screenWidth = Util.getScreenWidth(this);
        // Range is the square picture height minus 65dp. On a 1080 px wide screen at density 3
        // this is 1080 - 195 = 885 px.
        int startY = screenWidth - DisplayUtil.dip2px(this, 65);
        mScrollView.setRange(startY);
        mScrollView.setOnTouchEventMoveListenre(new PullPushLayout.OnTouchEventMoveListenre() {
            @Override
            public void onSlide(int Y) {
                // Slide distance is scaled by 1.38 and capped at 255. For example, Y = 100 gives
                // alpha 138, and any Y of 185 or more gives 255.
                int a = (int) (Y * 1.38f);
                if (a > 255) {
                    a = 255;
                }
                // Once the title is fully opaque, further upward sliding triggers no more view or
                // handler work.
                if (a == 255 && currentAlpha == 255) {
                    return;
                }
                currentAlpha = a;
                setTitleSlide(currentAlpha);
            }

            @Override
            public void onSlideUp(int maxDistanse, int difY) {

            }

            @Override
            public void onSlideDwon(int maxDistanse, int difY) {
            }
        });
        // The page starts with a transparent title bar and the light-state back icon.
        setTitleSlide(0);
    }


    /**
     * 设置透明度 标题
     */
    private void setTitleSlide(int a) {
        float alter;
        // Values above 230 snap to fully opaque, so the title bar reaches full opacity before the
        // cap of 255.
        if (a > 230) {
            alter = 255;
        } else {
            alter = a;
        }
        if (statusbarLayout != null) {
            statusbarLayout.setAlpha(alter / 255);
        }
        tvTitle.setAlpha(alter / 255);
        // back button fades using the raw (unclamped) value
        float l = (float) a / 255 * 2;
        float l1 = 1 - l;
        float l2 = l - 1;
        if (l > 1) {
            btnBack.setAlpha(l2);
            btnBack.setImageResource(R.mipmap.btn_left_back_2);
            // Removing the pending message of the same kind before re-sending debounces it: during
            // a steady slide, the status bar change happens only 100 ms after the last call for
            // that state.
            if (mHandler.hasMessages(1)) {
                mHandler.removeMessages(1);
            }
            mHandler.sendEmptyMessageDelayed(1, 100);
        } else {
            btnBack.setAlpha(l1);
            btnBack.setImageResource(R.mipmap.btn_left_back_1);
            if (mHandler.hasMessages(2)) {
                mHandler.removeMessages(2);
            }
            mHandler.sendEmptyMessageDelayed(2, 100);
        }
    }


    /**
     * First of the two chained requests. It shows the progress dialog and always continues to
     * loadPriceInfo, so the details load even when the fee list fails.
     */
    public void loadPriceFeesList() {
        showProgressDialog();
        DownloadTask downloadTask = new DownloadTask();
        downloadTask.cookieStatus = 2;
        downloadTask.cookiePath = "linjiacookie";
        downloadTask.mUrl = DaowayApplication.BASE_URL + "/daoway/rest/servicePrice/priceList/group1?priceId=" + mPriceId;
        downloadTask.mTag = "loadPriceFeesList";
        downloadTask.mId = "loadPriceFeesList";
        DownloadCenter.getInstance(this).start(downloadTask, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject json) {
                // A missing or non-array "data" leaves tagLists unchanged. A parse error is
                // printed and also leaves it unchanged.
                JSONArray data = json.optJSONArray("data");
                if (data != null) {
                    try {
                        tagLists = GsonFactory.getSingletonGson().fromJson(data.toString(), new TypeToken<ArrayList<String>>() {
                        }.getType());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                loadPriceInfo();
            }

            @Override
            public void onFail(String err, int code, boolean isFailure) {
                MyToast.showToast(ServiceItemDetailsActivity.this, err);
                loadPriceInfo();
            }
        });
    }


    /**
     * Fetches the full item and fills the page. The progress dialog is cancelled on both success
     * and failure.
     */
    public void loadPriceInfo() {
        showProgressDialog();
        String url = DaowayApplication.BASE_URL + "/daoway/rest/service/full/" + mPriceId;
        DownloadTask PriceDetailsTask = new DownloadTask();
        PriceDetailsTask.cookieStatus = 2;
        PriceDetailsTask.cookiePath = "linjiacookie";
        PriceDetailsTask.mUrl = url;
        PriceDetailsTask.mTag = "loadPriceInfo";
        // The id includes the price id, so the download task is keyed per item, unlike the fixed
        // id of the fee list task.
        PriceDetailsTask.mId = "loadPriceInfo" + mPriceId;
        DownloadCenter.getInstance(this).start(PriceDetailsTask, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject json) {
                JSONObject datas = json.optJSONObject("data");
                Price priceBean = null;
                if (datas != null) {
                    // The key is read exactly as spelled here; if it is missing, priceBean stays
                    // null and no view is filled.
                    JSONObject sericePrice = datas.optJSONObject("sericePrice");
                    if (sericePrice != null) {
                        priceBean = GsonFactory.getSingletonGson().fromJson(sericePrice.toString(), Price.class);
                    }
                    JSONArray imgs = datas.optJSONArray("imgs");
                    if (imgs != null && imgs.length() > 0) {
                        Gson gson = GsonFactory.getSingletonGson();
                        imgList = new ArrayList<>();
                        // Each array element is converted back to JSON text and parsed on its own
                        // into an Img.
                        for (int i = 0; i < imgs.length(); i++) {
                            Object opt = imgs.opt(i);
                            Img img = gson.fromJson(opt.toString(), Img.class);
                            imgList.add(img);
                        }
                        imgsInfoLayout.setVisibility(View.VISIBLE);
                    } else {
                        // When the array is missing or empty, the images section is hidden. When
                        // "data" itself is missing, the section keeps whatever visibility it had.
                        imgsInfoLayout.setVisibility(View.GONE);
                    }
                }
                if (priceBean != null) {
                    setContentData(priceBean);
                }
                cancelProgressDialog();
            }

            @Override
            public void onFail(String err, int code, boolean isFailure) {
                MyToast.showToast(ServiceItemDetailsActivity.this, err);
                cancelProgressDialog();
            }
        });
    }

    /**
     * 填充数据数据
     */
    private void setContentData(Price priceDetailsBean) {
        // Fills every section from one parsed item. It depends on tagLists having been settled by
        // the earlier fee request.
        DecimalFormat decimalFormat = Util.getDecimalFormat();
        MyImageLoader.getInstance().loadImagePH(this, priceDetailsBean.getPicUrl(), R.mipmap.img_pic_default, ivPic);
        tvName.setText(priceDetailsBean.getName());
        tvPrice.setText(decimalFormat.format(priceDetailsBean.getPrice()));
        // With SKUs, the listed price is a starting price, so a unit beginning with "元" gets "起"
        // inserted after it. For example, "元/次" becomes "元起/次". Other units are shown as they are.
        if (priceDetailsBean.getUseSku() == 1) {
            String priceUnit = priceDetailsBean.getPriceUnit();
            if (!MyTextUtil.isEmptyString(priceUnit) && priceUnit.startsWith("元")) {
                priceUnit = priceUnit.replaceFirst("元", "元起");
            }
            tvPriceUnit.setText(priceUnit);
        } else {
            tvPriceUnit.setText(priceDetailsBean.getPriceUnit());
        }

        int isVip = priceDetailsBean.getIsVip();
        if (isVip == 1) {
            vipLayout.setVisibility(View.VISIBLE);
        } else {
            vipLayout.setVisibility(View.GONE);
        }

        this.tariffs = priceDetailsBean.getTariffs();
        // The SKU block needs both useSku == 1 and a non-empty list. removeAllViews stops a second
        // load from stacking rows under the old ones.
        if (priceDetailsBean.getUseSku() == 1 && tariffs != null && tariffs.size() > 0) {
            skuLayout.setVisibility(View.VISIBLE);
            skuLayout.removeAllViews();
            refreshTariffsLayout(0, 5);
            // The expand button appears only when rows past the first five exist. With exactly
            // five, it stays hidden.
            if (tariffs.size() > 5) {
                skuCheckButton.setVisibility(View.VISIBLE);
            } else {
                skuCheckButton.setVisibility(View.GONE);
            }
        } else {
            skuLayout.setVisibility(View.GONE);
            skuCheckButton.setVisibility(View.GONE);
        }

        tvDesc.setText(MyTextUtil.getStringDefaultEmpty(priceDetailsBean.getDescription()));

        //赋值收费项
        if (tagLists != null && tagLists.size() > 0) {
            tariffsLayout.setVisibility(View.GONE);
            feesLayout.setVisibility(View.VISIBLE);
            feesMTVG.setTextViews(tagLists, false);
        } else {
            feesLayout.setVisibility(View.GONE);
            ArrayList<Sku> priceList = priceDetailsBean.getPriceList();
            if (priceList != null && priceList.size() > 0) {
                tariffsLayout.setVisibility(View.VISIBLE);
                tariffsItemLayout.removeAllViews();
                // The header reuses the row layout with bold title texts, no padding and a
                // top-rounded background, so its columns line up with the rows below.
                View headView = View.inflate(this, R.layout.item_price_details_tariffs_item, null);//这里添加标题
                LinearLayout titleLayout = headView.findViewById(R.id.item_tariffs_layout);
                TextView titleName = headView.findViewById(R.id.item_tariffs_tv_name);
                TextView titlePrice = headView.findViewById(R.id.item_tariffs_tv_price);
                titleName.setPadding(0, 0, 0, 0);
                titlePrice.setPadding(0, 0, 0, 0);
                titleName.setText("收费项目");
                titlePrice.setText("价格");
                titleName.getPaint().setFakeBoldText(true);
                titlePrice.getPaint().setFakeBoldText(true);
                titlePrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                titleName.setGravity(Gravity.CENTER);
                titleLayout.setBackgroundResource(R.drawable.view_shape_r5_top_gray_bg);
                tariffsItemLayout.addView(headView);
                for (Sku sku : priceList) {
                    View inflate = View.inflate(this, R.layout.item_price_details_tariffs_item, null);
                    TextView name = inflate.findViewById(R.id.item_tariffs_tv_name);
                    TextView price = inflate.findViewById(R.id.item_tariffs_tv_price);
                    name.setText(MyTextUtil.getStringDefaultEmpty(sku.getName()));
                    String priceStr = decimalFormat.format(sku.getPrice());
                    String priceText = String.format("%s%s", priceStr, MyTextUtil.getStringDefaultEmpty(sku.getUnit()));
                    SpannableString spannableString = new SpannableString(priceText);
                    AbsoluteSizeSpan span = new AbsoluteSizeSpan(DisplayUtil.sp2px(this, 16));
                    // Only the formatted number gets the 16sp size; the unit keeps the layout's
                    // size. For example, with "99" and "元/次", only "99" is enlarged.
                    spannableString.setSpan(span, 0, priceStr.length(),//关键在后面的参数 Spanned.SPAN_EXCLUSIVE_EXCLUSIVE 这个表示起点和重点的文字都不变
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    price.setText(spannableString);
                    price.setTextColor(ContextCompat.getColor(this, R.color.text_money));
                    tariffsItemLayout.addView(inflate);
                }
            } else {
                tariffsLayout.setVisibility(View.GONE);
            }
        }

        String coverArea = priceDetailsBean.getCoverArea();
        // An empty item cover area falls back to the online service's cover area. Any exception
        // there is printed and leaves the value empty, which hides the city section.
        if (MyTextUtil.isEmptyString(coverArea)) {
            try {
                coverArea = ServiceManager.getInstance(this).getServiceOnline().getCoverArea();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (MyTextUtil.isEmptyString(coverArea)) {
            cityLayout.setVisibility(View.GONE);

        } else {
            cityLayout.setVisibility(View.VISIBLE);
            ArrayList<String> cityLists = new ArrayList<>();
            // Cities are separated by single spaces; a value without spaces becomes a one-city
            // list.
            if (coverArea.contains(" ")) {
                cityLists.addAll(Arrays.asList(coverArea.split(" ")));
            } else {
                cityLists.add(coverArea);
            }
            MyCityAdapter myCityAdapter = new MyCityAdapter(cityLists);
            cityRecyclerView.setAdapter(myCityAdapter);

            int tvh = DisplayUtil.dip2px(this, 34);
            int tvm = DisplayUtil.dip2px(this, 5);
            // Row count is the ceiling of cities / 4, matching the 4-column grid. The height is
            // rows × (34dp item + 2 × 5dp margins) minus 5dp, because the first row has no top
            // margin. For example, 6 cities give 2 rows: 68 + 20 - 5 = 83dp.
            int rvh = cityLists.size() / 4;
            int more = cityLists.size() % 4 > 0 ? 1 : 0;
            rvh += more;
            int height = tvh * rvh + 2 * tvm * rvh - DisplayUtil.dip2px(this, 5);
            ViewGroup.LayoutParams lp = cityRecyclerView.getLayoutParams();
            lp.height = height;
        }
    }

    /**
     * Appends SKU rows with indexes from start up to end (exclusive), stopping at the list size.
     * It does not clear skuLayout, so the caller decides between a first fill and a continuation.
     */
    private void refreshTariffsLayout(int start, int end) {
        if (tariffs == null || skuLayout == null) {
            return;
        }
        DecimalFormat decimalFormat = Util.getDecimalFormat();
        for (int i = start; i < tariffs.size() && i < end; i++) {
            Sku sku = tariffs.get(i);
            View inflate = View.inflate(this, R.layout.item_price_details_tariffs_item, null);
            LinearLayout layout = inflate.findViewById(R.id.item_tariffs_layout);
            TextView name = inflate.findViewById(R.id.item_tariffs_tv_name);
            TextView price = inflate.findViewById(R.id.item_tariffs_tv_price);
            View view = inflate.findViewById(R.id.item_tariffs_line);

            name.setText(MyTextUtil.getStringDefaultEmpty(sku.getName()));
            String priceStr = decimalFormat.format(sku.getPrice());
            String priceText = String.format("%s%s", priceStr, MyTextUtil.getStringDefaultEmpty(sku.getUnit()));
            SpannableString spannableString = new SpannableString(priceText);
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(DisplayUtil.sp2px(this, 16));
            spannableString.setSpan(span, 0, priceStr.length(),//关键在后面的参数 Spanned.SPAN_EXCLUSIVE_EXCLUSIVE 这个表示起点和重点的文字都不变
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            price.setText(spannableString);
            price.setTextColor(ContextCompat.getColor(this, R.color.text_money));
            view.setBackgroundResource(R.color.view_bg_2);
            // The stripe colour is chosen by the absolute index, so rows appended later continue
            // the alternation of the first five.
            int bgColor = i % 2 == 0 ? 0xFFEFF9FB : 0xFFFFFFFF;
            layout.setBackgroundColor(bgColor);
            skuLayout.addView(inflate);
        }
    }

    /**
     * Builds the image views only once: when layoutImgs already has children, later expands reuse
     * them.
     */
    private void setImgsView() {
        if (layoutImgs.getChildCount() <= 0) {
            layoutImgs.removeAllViews();
            int contentWidth = screenWidth - DisplayUtil.dip2px(this, 30);
            for (Img img : imgList) {
                // Each image is scaled to the content width, which is the screen width minus 30dp.
                // For example, a 540×1000 image at a content width of 1020 px gets scale ≈ 1.889
                // and height 1888 px. setWH receives min(1888, 1020) = 1020, while the layout
                // params keep 1888.
                float scale = (float) contentWidth / img.getWidth();
                int imgHeight = (int) (img.getHeight() * scale);
                LargeImageView imageView = new LargeImageView(ServiceItemDetailsActivity.this);
                imageView.setWH(contentWidth, Math.min(imgHeight, contentWidth));
                imageView.setBackgroundResource(R.color.view_bg_6);
                imageView.setMinScale(scale);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(contentWidth, imgHeight));
                MyImageLoader.getInstance().loadImage(getContext(), img.getImg(), imageView);
                layoutImgs.addView(imageView);
            }
        }
    }


    @Override
    protected void myOnClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.f_sp_btn_back) {
            finish();
        } else if (viewId == R.id.f_sp_sku_check_btn) {
            // Hiding the button before appending rows 5 onward means the remaining SKUs are added
            // only once.
            skuCheckButton.setVisibility(View.GONE);
            refreshTariffsLayout(5, 1000);

        } else if (viewId == R.id.f_sp_details_desc_check_btn) {
            // Each section toggle flips the content's visibility together with its label and
            // arrow, so the label always names the action a tap will take.
            if (tvDesc.getVisibility() == View.VISIBLE) {
                tvDesc.setVisibility(View.GONE);
                btnDescCheck.setText("展开");
                setTextViewRightDrawable(btnDescCheck, R.mipmap.img_price_details_arrow_down);
            } else {
                tvDesc.setVisibility(View.VISIBLE);
                btnDescCheck.setText("收起");
                setTextViewRightDrawable(btnDescCheck, R.mipmap.img_price_details_arrow_up);
            }

        } else if (viewId == R.id.f_sp_tariffs_check_btn) {
            if (tariffsItemLayout.getVisibility() == View.VISIBLE) {
                tariffsItemLayout.setVisibility(View.GONE);
                btnTariffsCheck.setText("展开");
                setTextViewRightDrawable(btnTariffsCheck, R.mipmap.img_price_details_arrow_down);
            } else {
                tariffsItemLayout.setVisibility(View.VISIBLE);
                btnTariffsCheck.setText("收起");
                setTextViewRightDrawable(btnTariffsCheck, R.mipmap.img_price_details_arrow_up);
            }

        } else if (viewId == R.id.f_sp_city_check_btn) {
            if (cityRecyclerView.getVisibility() == View.VISIBLE) {
                cityRecyclerView.setVisibility(View.GONE);
                btnCityCheck.setText("展开");
                setTextViewRightDrawable(btnCityCheck, R.mipmap.img_price_details_arrow_down);
            } else {
                cityRecyclerView.setVisibility(View.VISIBLE);
                btnCityCheck.setText("收起");
                setTextViewRightDrawable(btnCityCheck, R.mipmap.img_price_details_arrow_up);
            }

        } else if (viewId == R.id.f_sp_imgs_check_btn) {
            if (layoutImgs.getVisibility() == View.VISIBLE) {
                layoutImgs.setVisibility(View.GONE);
                btnImgsCheck.setText("展开");
                setTextViewRightDrawable(btnImgsCheck, R.mipmap.img_price_details_arrow_down);
            } else {
                // The images are made visible before they are built, and they are built only on
                // the first expand.
                layoutImgs.setVisibility(View.VISIBLE);
                setImgsView();
                btnImgsCheck.setText("收起");
                setTextViewRightDrawable(btnImgsCheck, R.mipmap.img_price_details_arrow_up);
            }
        } else if (viewId == R.id.order_price_details_fees_btn_all) {
            if (TextUtils.isEmpty(mPriceId)) {
                return;
            }
            // Unlike a tag tap, this opens the fees screen without a selected tag name.
            Intent intent = new Intent(this, FeesInfoActivity.class);
            intent.putExtra("price_id", mPriceId);
            startActivity(intent);
        }
    }

    /**
     * Grid adapter for the city names. Each cell is a plain TextView styled in the ViewHolder.
     */
    private class MyCityAdapter extends RecyclerView.Adapter<MyCityAdapter.ViewHolder> {

        private final ArrayList<String> lists;
        private final int itemMargin;

        public MyCityAdapter(ArrayList<String> lists) {
            this.lists = lists;
            // The 5dp margin is computed once here. The ViewHolder constructor reads it for
            // padding, so it must be set before any holder is created.
            itemMargin = DisplayUtil.dip2px(ServiceItemDetailsActivity.this, 5);
        }

        @NonNull
        @Override
        public MyCityAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new ViewHolder(new TextView(viewGroup.getContext()));
        }

        @Override
        public void onBindViewHolder(@NonNull MyCityAdapter.ViewHolder viewHolder, int i) {
            viewHolder.tvCity.setText(lists.get(i));
            // The first four positions form the top grid row and get no top margin. This matches
            // the 5dp subtracted in the height calculation of setContentData.
            if (i < 4) {
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) viewHolder.tvCity.getLayoutParams();
                lp.setMargins(itemMargin, 0, itemMargin, itemMargin);
            } else {
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) viewHolder.tvCity.getLayoutParams();
                lp.setMargins(itemMargin, itemMargin, itemMargin, itemMargin);
            }

        }

        @Override
        public int getItemCount() {
            return lists == null ? 0 : lists.size();
        }

        private class ViewHolder extends RecyclerView.ViewHolder {
            private final TextView tvCity;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                tvCity = (TextView) itemView;
                RecyclerView.LayoutParams r = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The fixed 34dp cell height is the same value setContentData uses for its row
                // height, so the precomputed RecyclerView height fits every row.
                r.height = DisplayUtil.dip2px(ServiceItemDetailsActivity.this, 34);
                tvCity.setLayoutParams(r);
                tvCity.setGravity(Gravity.CENTER);
                tvCity.setPadding(itemMargin, 0, itemMargin, 0);
                // Long city names stay on one line and are cut with an ellipsis, so every cell
                // keeps its fixed height.
                tvCity.setSingleLine();
                tvCity.setMaxLines(1);
                tvCity.setEllipsize(TextUtils.TruncateAt.END);
                tvCity.setTextColor(ContextCompat.getColor(ServiceItemDetailsActivity.this, R.color.text_1));
                tvCity.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tvCity.setBackgroundResource(R.drawable.view_shape_r3_gray_bg);
            }
        }
    }
}
