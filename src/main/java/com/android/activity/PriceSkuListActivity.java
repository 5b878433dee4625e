/*
 * Edits the charge items (Sku rows with name, price and unit) of one service price, picked by the
 * price_id extra, and posts them to the server. Rows start as the tariffs of the matching Price
 * held by ServiceManager and live in skuList, which the RecyclerView shows as editable rows plus
 * one trailing button row. Text watchers write each edit straight back into skuList, and a price
 * of -1 marks an amount that is not filled in. Units come from a server list shown in a wheel
 * dialog. Rows can be imported from another price of the shop or from server templates, and saving
 * validates the rows, posts them, updates the local Price and closes the screen.
 */
package com.android.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.activity.dialog.MyConfirmDialog;
import com.android.application.DaowayApplication;
import com.android.bean.Price;
import com.android.bean.Sku;
import com.android.bean.Tariff;
import com.android.control.MyCallbackListener;
import com.android.control.manager.ServiceManager;
import com.android.control.tool.DisplayUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.ActionSheet;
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

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.UnitWheelAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that owns every dialog it opens and is also their click listener, so myOnClick handles
 * the back, save, unit-wheel and template-pager buttons by view id.
 */
@Deprecated
public class PriceSkuListActivity extends MyBaseActivity {

    /**
     * Lists the skuList rows followed by one button row; see MyAdapter for how positions map to
     * rows.
     */
    private RecyclerView mRecyclerView;
    private MyAdapter mAdapter;
    /**
     * Template pager dialog; it is rebuilt each time showTemplateListDialog gets past its loading
     * step.
     */
    private Dialog mExampleDialog;
    /**
     * Pager inside the template dialog; its current page index selects the entry in templateList
     * when the use button is clicked.
     */
    private ViewPager mViewPager;
    /**
     * Unit picker dialog, created once on first use and reused afterwards.
     */
    private Dialog mPriceUnitDialog;
    /**
     * Unit wheel; its tag holds the skuList position whose unit is being chosen, set just before
     * the dialog is shown.
     */
    private WheelView mWheel_unit1;

    /**
     * Id of the price being edited, compared with Price.getPriceId() to find it and placed in the
     * save URL.
     */
    private String priceId;
    private ArrayList<Sku> skuList;
    /**
     * Filled only by loadTemplateData; once it has entries, later template requests reuse it
     * without fetching again.
     */
    private ArrayList<Tariff> templateList;//可以套用的已有模板
    /**
     * List instance created once, then cleared and refilled on each load; an empty list counts as
     * not loaded.
     */
    private ArrayList<String> units;//服务单位

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The list is filled and shown before the units request returns, so the initial blank rows
        // are added later in the callback.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_sku_list);
        // Without this extra priceId is null; getPrice then matches only a price whose id is also
        // null.
        this.priceId = getIntent().getStringExtra("price_id");

        findViewById(R.id.psl_btn_back).setOnClickListener(this);
        findViewById(R.id.psl_btn_save).setOnClickListener(this);
        mRecyclerView = (RecyclerView) findViewById(R.id.psl_recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        this.setPricesData();
        this.refreshRecyclerView();

        //加载服务单位，单位类型列表
        this.loadPriceUnits(new MyCallbackListener() {
            @Override
            public void onBack() {
                //新创建的，没数据，初始化2条（+一条新增按钮）
                if (skuList.size() == 0 && units != null && units.size() != 0) {
                    Sku sku = new Sku();
                    sku.setPrice(-1);
                    sku.setUnit(units.get(0));
                    skuList.add(sku);
                    Sku sku2 = new Sku();
                    sku2.setPrice(-1);
                    sku2.setUnit(units.get(0));
                    skuList.add(0, sku2);
                    refreshRecyclerView();
                }
            }
        });
    }

    /**
     * Rebuilds skuList in place from the stored price's tariffs; it is left empty when the price
     * or its tariffs are missing.
     */
    private void setPricesData() {
        if (skuList == null) {
            skuList = new ArrayList<>();
        } else {
            skuList.clear();
        }
        final Price price = this.getPrice();
        if (price != null && price.getTariffs() != null) {
            // addAll puts the same Sku references into skuList, so no new Sku objects are made
            // here.
            skuList.addAll(price.getTariffs());
        }
    }

    /**
     * Linear search of the service's prices for the one whose id equals priceId, using null-safe
     * equality; returns null when none matches or the list is null.
     */
    private Price getPrice() {
        ArrayList<Price> prices = ServiceManager.getInstance(this).getServiceOnline().getPrices();
        if (prices != null) {
            for (Price price : prices) {
                if (TextUtils.equals(priceId, price.getPriceId())) {
                    return price;
                }
            }
        }
        return null;
    }

    /**
     * First call builds and attaches the adapter; later calls only ask it to rebind everything.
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
    protected void myOnClick(View v) {
        int id = v.getId();
        if (id == R.id.psl_btn_back) {
            finish();
        } else if (id == R.id.psl_btn_save) {
            this.uploadPriceTariffList();
        } else if (id == R.id.price_unit_dialog_btn_confirm) {
            // The wheel's current index selects the unit, and its tag, set in
            // showSelectedUnitDialog, says which row gets it.
            String unit1 = units.get(mWheel_unit1.getCurrentItem());
            int position = (int) mWheel_unit1.getTag();
            skuList.get(position).setUnit(unit1);
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            if (mPriceUnitDialog != null) {
                mPriceUnitDialog.dismiss();
            }
        } else if (id == R.id.price_unit_dialog_btn_close) {
            if (mPriceUnitDialog != null) {
                mPriceUnitDialog.dismiss();
            }
        } else if (id == R.id.example_btn_use) {
            // Pager pages map one to one onto templateList, so the page index is also the template
            // index.
            int position = mViewPager.getCurrentItem();
            Tariff tariff = templateList.get(position);
            //----删除无效数据
            clearSkuListNullData();
            skuList.addAll(tariff.getTariff());
            refreshRecyclerView();
            if (mExampleDialog != null) {
                mExampleDialog.dismiss();
            }
        } else if (id == R.id.example_btn_cancel) {
            if (mExampleDialog != null) {
                mExampleDialog.dismiss();
            }
        }
    }

    //删除 skuList 中名称为空且价格为-1的未填写数据，有删除时重新检查
    private void clearSkuListNullData() {
        // Counts removals in this pass; a non-zero count triggers another full pass.
        int deleteLength = 0;
        for (int i = 0; i < skuList.size(); i++) {
            Sku sku = skuList.get(i);
            String name = sku.getName();
            double price = sku.getPrice();
            if (TextUtils.isEmpty(name) && price == -1.0) {
                // Removing at i shifts the next row into i and the loop then moves past it, so
                // adjacent blank rows survive a pass. Example: [blank, blank, filled] loses index
                // 0 and becomes [blank, filled]; i=1 checks the filled row; the recursive pass
                // removes the remaining blank, and a third pass removes nothing and stops.
                skuList.remove(i);
                deleteLength++;
            }
        }
        if(deleteLength != 0){
            clearSkuListNullData();
        }
    }

    /**
     * Offers the two import sources; both actions only open further dialogs and change nothing
     * themselves.
     */
    private void showSelectedTemplateDialog() {
        //ActionSheet对话框
        setTheme(R.style.ActionSheetStyleiOS7);
        ActionSheet.Builder builder = ActionSheet.createBuilder(this, getSupportFragmentManager());
        builder.setCancelButtonTitle("取消");
        builder.setOtherButtonTitles("导入店内已有价目表", "查看/导入模板价目表");
        builder.setCancelableOnTouchOutside(true).setListener(new ActionSheet.ActionSheetListener() {
            @Override
            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
            }

            @Override
            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                // Repeated taps within the fast-click window are ignored so a second dialog is not
                // opened.
                if (Util.isFastDoubleClick()) {
                    return;
                }
                // Index 0 is the first other button (shop prices); any other index opens the
                // template flow.
                if (index == 0) {//导入店内已有价目表
                    showImportShopSkuDialog();
                } else {//查看/导入模板价目表
                    showTemplateListDialog();
                }
            }
        });
        builder.show();
    }

    //导入店内已有价目表
    private void showImportShopSkuDialog() {
        // Source for the import choices; the confirm handler below searches this same list again
        // by name.
        final ArrayList<Price> prices = ServiceManager.getInstance(this).getServiceOnline().getPrices();

        final ArrayList<String> pList = new ArrayList<>();
        // Only other prices of the shop that already have at least one tariff are offered, listed
        // by name.
        for (int i = 0; i < prices.size(); i++) {
            Price price = prices.get(i);
            /*不是当前项目&&taffs有数据的项目才显示*/
            if (TextUtils.equals(price.getPriceId(), priceId)) {
                continue;
            }
            if (price.getTariffs() == null || price.getTariffs().size() == 0) {
                continue;
            }
            pList.add(price.getName());
        }

        final MyConfirmDialog dlg = new MyConfirmDialog(PriceSkuListActivity.this);
        dlg.setTitle("导入店内已有价目表");
        View dialog_view = View.inflate(this, R.layout.dialog_price_sku_edittext, null);
        final TextView tv_spinner = (TextView) dialog_view.findViewById(R.id.dialog_edit_spinner);
        final MyFlexibleListView listView = (MyFlexibleListView) dialog_view.findViewById(R.id.dialog_edit_listview);
        listView.setSelector(android.R.color.transparent);
        ArrayAdapter adapter = new ArrayAdapter(PriceSkuListActivity.this, R.layout.my_spinner_item, pList);
        listView.setAdapter(adapter);
        // The list acts as a dropdown under the text view; ArrayAdapter uses the position as item
        // id, so id indexes pList, then the list hides until the text view is tapped again.
        listView.setOnItemClickListener((adapterView, view, i, id) -> {
            String name = pList.get((int) id);
            tv_spinner.setText(name);
            listView.setVisibility(View.GONE);
        });
        tv_spinner.setOnClickListener(v -> listView.setVisibility(View.VISIBLE));
        dlg.setUserDefinedLayout(dialog_view);
        dlg.setNegativeButton("取消", null);
        // The chosen name is read back from the text view; nothing chosen shows a prompt and keeps
        // the dialog open.
        dlg.setPositiveButton("确定导入", v -> {
            String selectedName = tv_spinner.getText().toString();
            if (TextUtils.isEmpty(selectedName)) {
                MyToast.showDialog(PriceSkuListActivity.this, "请选择服务项目");
                return;
            }
            if (skuList == null) {
                skuList = new ArrayList<>();
            }
            // The loop does not stop at the first match, so every price whose name equals the
            // selection is imported, one after another.
            for (int i = 0; i < prices.size(); i++) {
                Price price = prices.get(i);
                if (TextUtils.equals(price.getName(), selectedName)) {
                    //----删除无效数据
                    clearSkuListNullData();
                    // This local shadows the field, which is why the line below goes through
                    // PriceSkuListActivity.this.skuList.
                    ArrayList<Sku> skuList = price.getTariffs();
                    Gson gson = GsonFactory.getSingletonGson();
                    for (Sku sku : skuList) {
                        // A Gson round trip builds new Sku objects, so later edits on this screen
                        // do not change the source price's tariffs.
                        PriceSkuListActivity.this.skuList.add(gson.fromJson(gson.toJson(sku), Sku.class));
                    }
                }
            }
            refreshRecyclerView();
            dlg.dismiss();
        });
    }

    /**
     * Two-step entry: with no templates yet it only starts loadTemplateData, whose success
     * callback calls this method again once data exists.
     */
    private void showTemplateListDialog() {
        Price price = this.getPrice();
        // Templates are looked up by the current price's root category and tags, so nothing
        // happens when the price is not found.
        if (price == null) {
            return;
        }

        if (templateList == null || templateList.size() == 0) {
            this.loadTemplateData(price.getRootCatId(), price.getTags());
            return;
        }

        // Outside taps do not close the dialog; it closes only through its use or cancel buttons,
        // both routed to myOnClick.
        mExampleDialog = new Dialog(PriceSkuListActivity.this, R.style.dialog_no_title);
        mExampleDialog.setCanceledOnTouchOutside(false);
        mExampleDialog.show();
        Window window = mExampleDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
        }
        mExampleDialog.setContentView(R.layout.activity_select_price_desc_example);
        mExampleDialog.findViewById(R.id.example_btn_cancel).setOnClickListener(this);
        mExampleDialog.findViewById(R.id.example_btn_use).setOnClickListener(this);
        mViewPager = (ViewPager) mExampleDialog.findViewById(R.id.example_viewpager);
        // Keeps up to three pages on each side alive so neighbouring cards stay laid out while
        // scaled.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setPageTransformer(true, new ViewPager.PageTransformer() {
            private float minScale = 0.91f;
            private float minAlpha = 0.5f;

            @Override
            public void transformPage(android.view.View page, float position) {
                // 超出 [-1, 1] 范围的页面使用最小透明度和缩放
                float scaleValue = minScale;
                float alphaValue = minAlpha;
                // Scale and alpha move linearly from 1 at the centre to the minimum one page away.
                // Example: position 0.5 gives alpha 0.5*0.5+0.5=0.75 and scale 0.91*0.5+0.5=0.955;
                // position -0.5 gives the same values through the other branch.
                if (0 <= position && position <= 1) {//右滑
                    alphaValue = minAlpha * position + (1 - position);
                    scaleValue = minScale * position + (1 - position);
                } else if (-1 <= position && position < 0) {//左滑
                    alphaValue = (1 + position) - minAlpha * position;
                    scaleValue = (1 + position) - minScale * position;
                }

                page.setAlpha(alphaValue);
                page.setScaleX(scaleValue);
                page.setScaleY(scaleValue);
            }
        });
        //内容高度
        mViewPager.getLayoutParams().height = Util.getScreenHeight(this) / 2;
        mViewPager.setAdapter(new MyPagerAdapter());
    }

    /**
     * Builds one card view per template on demand; instantiateItem returns the view itself as the
     * page key, which is why isViewFromObject compares by identity.
     */
    private class MyPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            if (templateList == null) {
                return 0;
            }
            return templateList.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each page is inflated fresh and filled from templateList at its position, then
            // removed from the container in destroyItem.
            View view = View.inflate(PriceSkuListActivity.this, R.layout.layout_example_info_card_view, null);
            showFragmentItemView(view, position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    /**
     * Fills one template card: a category line, the template name, then a bordered table made of a
     * header row and one row per Sku.
     */
    private void showFragmentItemView(View layout, int position) {
        final TextView tv_category = (TextView) layout.findViewById(R.id.item_example_tv_category);
        final TextView tv_name = (TextView) layout.findViewById(R.id.item_example_tv_name);
        final LinearLayout centerLayout = (LinearLayout) layout.findViewById(R.id.item_example_center_layout);

        Tariff tariff = templateList.get(position);
        String rootCategoryName = tariff.getRootCategoryName();
        String priceTags = tariff.getPriceTags();
        // A missing category name, or the literal text "null", becomes empty before the tags are
        // added.
        if (TextUtils.isEmpty(rootCategoryName) || "null".equals(rootCategoryName)) {
            rootCategoryName = "";
        }
        if (!TextUtils.isEmpty(priceTags)) {
            // Tags are joined with '>'. Example: category "A" and tags "B" show "A>B"; an empty
            // category with tags "B" shows ">B".
            rootCategoryName += ">" + priceTags;
        }
        tv_category.setText(rootCategoryName);
        tv_name.setText(tariff.getName());

        // Clears rows left by any earlier fill of this layout before adding the header and data
        // rows.
        centerLayout.removeAllViews();

        centerLayout.setBackgroundResource(R.drawable.view_border_r3_gray);
        //头部
        View headerItem = View.inflate(PriceSkuListActivity.this, R.layout.item_price_info_tariffs_item, null);
        LinearLayout headerLayout = (LinearLayout) headerItem.findViewById(R.id.item_tariffs_layout);
        TextView headerName = (TextView) headerItem.findViewById(R.id.item_tariffs_tv_name);
        TextView headerPrice = (TextView) headerItem.findViewById(R.id.item_tariffs_tv_price);
        headerName.setPadding(0, 0, 0, 0);
        headerPrice.setPadding(0, 0, 0, 0);
        headerName.setText("收费项目");
        headerPrice.setText("价格");
        headerName.setGravity(Gravity.CENTER);
        headerName.getPaint().setFakeBoldText(true);
        headerPrice.getPaint().setFakeBoldText(true);
        //设置高度
        ViewGroup.LayoutParams hParams = headerLayout.getLayoutParams();
        // Height of the header row, given in dp and turned into pixels for this display.
        hParams.height = DisplayUtil.dip2px(PriceSkuListActivity.this, 35);
        //设置背景
        headerLayout.setBackgroundResource(R.drawable.view_shape_r3_top_gray_bg);
        //加入父布局
        centerLayout.addView(headerItem);

        //数据部分
        ArrayList<Sku> skuList = tariff.getTariff();
        // Shared number format for prices; the unit text is appended with no separator.
        DecimalFormat df = Util.getDecimalFormat();
        for (Sku sku : skuList) {
            View dataItem = View.inflate(PriceSkuListActivity.this, R.layout.item_price_info_tariffs_item, null);
            TextView dataName = (TextView) dataItem.findViewById(R.id.item_tariffs_tv_name);
            TextView dataPrice = (TextView) dataItem.findViewById(R.id.item_tariffs_tv_price);
            dataName.setText(sku.getName());
            dataPrice.setText(String.format("%s%s", df.format(sku.getPrice()), sku.getUnit()));
            centerLayout.addView(dataItem);
        }
    }

    /**
     * Opens the unit wheel for one row; the row position is passed through the wheel's tag to the
     * confirm click in myOnClick.
     */
    private void showSelectedUnitDialog(final int position) {
        this.hideSoftInput();

        if (units == null || units.size() == 0) {
            // The dialog reopens itself after the units load, if any units came back. A failed
            // load does not call back, so nothing opens.
            this.loadPriceUnits(() -> {
                if (units != null && units.size() != 0) {
                    showSelectedUnitDialog(position);
                }
            });
            return;
        }
        // The dialog and wheel are built once with the units list at that time and only
        // re-targeted on later opens.
        if (mPriceUnitDialog == null) {
            mPriceUnitDialog = new Dialog(this, R.style.dialog_no_title);
            View contentView = View.inflate(this, R.layout.view_price_sku_list_unit_dialog, null);
            mWheel_unit1 = (WheelView) contentView.findViewById(R.id.price_dialog_wheel_1);
            mWheel_unit1.setVisibleItems(5);
            mWheel_unit1.setViewAdapter(new UnitWheelAdapter(PriceSkuListActivity.this, units));
            contentView.findViewById(R.id.price_unit_dialog_btn_close).setOnClickListener(this);
            contentView.findViewById(R.id.price_unit_dialog_btn_confirm).setOnClickListener(this);
            mPriceUnitDialog.setContentView(contentView);

            Window window = mPriceUnitDialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.gravity = Gravity.BOTTOM;
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(layoutParams);
                window.setWindowAnimations(R.style.shareDialogWindowAnim);
            }
        }
        mWheel_unit1.setTag(position);
        // Preselects the row's current unit; with no match, or no unit, the wheel keeps whatever
        // item it last showed.
        String unit = skuList.get(position).getUnit();
        if (unit != null) {
            for (int i = 0; i < units.size(); i++) {
                if (TextUtils.equals(units.get(i), unit)) {
                    mWheel_unit1.setCurrentItem(i);
                    break;
                }
            }
        }

        mPriceUnitDialog.show();
    }

    //加载服务单位列表
    private void loadPriceUnits(final MyCallbackListener mListener) {
        // The units request uses the service's category, falling back to a fixed id when the
        // category is empty.
        String categoryId = ServiceManager.getInstance(this).getServiceOnline().getCategoryId();
        if (TextUtils.isEmpty(categoryId)) {
            categoryId = "34";
        }

        // The progress dialog is shown here and closed on both success and failure.
        this.showProgressDialog();
        ServiceManager.getInstance(this).loadCategoryPriceUnit(categoryId, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                JSONArray data = jsonObject.optJSONArray("data");
                // Entries are read with optString, so each array element is taken as text.
                ArrayList<String> list = new ArrayList<>();
                if (data != null) {
                    for (int i = 0; i < data.length(); i++) {
                        list.add(data.optString(i));
                    }
                }

                // The existing units list is cleared and refilled rather than replaced.
                if (units == null) {
                    units = new ArrayList<>();
                } else {
                    units.clear();
                }
                units.addAll(list);
                cancelProgressDialog();
                // The listener runs only on success and after units are filled, which the callers
                // use to retry their own action.
                if (mListener != null) {
                    mListener.onBack();
                }
            }

            @Override
            public void onFail(String error, int errorCode, boolean isConnected) {
                MyToast.showToast(PriceSkuListActivity.this, error, isConnected);
                cancelProgressDialog();
            }
        });
    }

    //模板价目表
    private void loadTemplateData(String rootCatId, String tags) {
        // Builds the template list URL: categoryId is added only when rootCatId is set, and tagId
        // only when both are set.
        StringBuilder builder = new StringBuilder();
        builder.append(DaowayApplication.BASE_URL);
        builder.append("/daoway/rest/servicePrice/example/list");
        if (!TextUtils.isEmpty(rootCatId)) {
            builder.append("?categoryId=").append(rootCatId);
            if (!TextUtils.isEmpty(tags)) {
                try {
                    // Tags are URL-encoded as UTF-8; if encoding throws, the tag parameter is left
                    // out of the URL.
                    builder.append("&tagId=").append(URLEncoder.encode(tags, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }

        DownloadTask task = new DownloadTask();
        task.mUrl = builder.toString();
        task.mTag = "loadExampleData";
        task.mId = "loadExampleData";
        task.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                JSONArray resultArray = jsonObject.optJSONArray("data");
                // Each data element is turned into a Tariff with Gson; a missing or empty array
                // leaves the list empty.
                ArrayList<Tariff> tempList = new ArrayList<>();
                if (resultArray != null && resultArray.length() > 0) {
                    Gson gson = GsonFactory.getSingletonGson();
                    for (int i = 0; i < resultArray.length(); i++) {
                        JSONObject jo = resultArray.optJSONObject(i);
                        Tariff tariff = gson.fromJson(jo.toString(), Tariff.class);
                        tempList.add(tariff);
                    }
                }
                if (templateList == null) {
                    templateList = new ArrayList<>();
                } else {
                    templateList.clear();
                }
                templateList.addAll(tempList);
                cancelProgressDialog();
                // With templates loaded the dialog is opened through showTemplateListDialog; an
                // empty result shows a notice and keeps the list empty, so the next request
                // fetches again.
                if (templateList.size() > 0) {//有数据
                    showTemplateListDialog();
                } else {
                    MyToast.showDialog(PriceSkuListActivity.this, "当前项目所选分类暂无模板价目表");
                }
            }

            @Override
            public void onFail(String error, int errorCode, boolean isConnected) {
                MyToast.showToast(PriceSkuListActivity.this, error, isConnected);
                cancelProgressDialog();
            }
        });
    }

    //上传价目列表
    private void uploadPriceTariffList() {
        // Validates rows in list order and builds the request body; any message about an invalid
        // row returns before anything is sent.
        JSONObject paramsObject = new JSONObject();
        try {
            JSONArray tariffArray = new JSONArray();
            for (int i = 0; i < skuList.size(); i++) {
                Sku item = skuList.get(i);
                String tariffName = item.getName();
                double tariffBill = item.getPrice();
                boolean isNameNull = TextUtils.isEmpty(tariffName);
                // Any negative price counts as unfilled, which covers the -1 the editor stores for
                // an empty or unparseable amount; zero is a valid price.
                boolean isBillNull = tariffBill < 0;
                if (isNameNull) {
                    // A row with no name and no amount is skipped. A row with an amount but no
                    // name, or a name but no amount, stops the save. Example: rows [empty name
                    // with -1, empty name with 20] skip the first and report item 2, since the
                    // index is shown one-based.
                    if (isBillNull) {// 表示该行没填写
                        continue;
                    } else {
                        MyToast.showDialog(PriceSkuListActivity.this, String.format("请填写第%d项服务规格名或增项费用名", i + 1));
                        return;
                    }
                }
                if (isBillNull) {
                    MyToast.showDialog(PriceSkuListActivity.this, String.format("请填写第%d项金额", i + 1));
                    return;
                }
                JSONObject jo = new JSONObject();
                // Each row is sent with seq fixed at 1 alongside its name, unit and price.
                jo.put("seq", 1);
                jo.put("name", tariffName);
                jo.put("unit", item.getUnit());
                jo.put("price", tariffBill);
                tariffArray.put(jo);
            }
            // The tariff array is stored as a JSON string value, not as a nested array.
            paramsObject.put("tariff", tariffArray.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        this.showProgressDialog();

        // App version fields are added to the same object before it is serialised as the JSON POST
        // body.
        DaowayApplication.setHttpRequestAppVersion(paramsObject);
        String paramsString = paramsObject.toString();
        RequestParams params = new RequestParams();
        params.setQueryString(paramsString);
        params.setPost(true);
        params.setContentType("application/json");
        // The price id goes straight into the path of the modify request.
        String url = DaowayApplication.BASE_URL + "/daoway/rest/servicePrice/" + priceId + "/modify";
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.mTag = "loadupdatePricetariffs";
        task.mId = "loadupdatePricetariffs";
        task.requestParams = params;
        task.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                JSONObject data = jsonObject.optJSONObject("data");
                if (data != null) {
                    Gson gson = GsonFactory.getSingletonGson();
                    Price networkPrice = gson.fromJson(data.toString(), Price.class);
                    // Only the locally held price is updated, taking the tariffs the server
                    // returned; if none came back, useSku is set to 0.
                    Price localPrice = ServiceManager.getInstance(PriceSkuListActivity.this).findPriceByServiceOnline(priceId);

                    ArrayList<Sku> tariffs1 = networkPrice.getTariffs();
                    if (localPrice != null) {
                        localPrice.setTariffs(tariffs1);
                        if (tariffs1 == null || tariffs1.size() == 0) {
                            localPrice.setUseSku(0);
                        }
                    }
                }

                MyToast.showToast(PriceSkuListActivity.this, "保存成功");
                cancelProgressDialog();
                // RESULT_OK is set at once, while finish is delayed one second on the main thread
                // after the success toast.
                setResult(RESULT_OK);
                new Handler(Looper.getMainLooper()).postDelayed(() -> finish(), 1000);
            }

            @Override
            public void onFail(String error, int errorCode, boolean isConnected) {
                MyToast.showToast(PriceSkuListActivity.this, error, isConnected);
                cancelProgressDialog();
            }
        });
    }

    /**
     * Adds one blank row with the first unit; when units are missing it loads them first and
     * retries only if some arrived.
     */
    private void appendTariffItem() {
        if (units == null || units.size() == 0) {
            this.loadPriceUnits(() -> {
                if (units != null && units.size() != 0) {
                    appendTariffItem();
                }
            });
            return;
        }
        Sku sku = new Sku();
        sku.setPrice(-1);
        sku.setUnit(units.get(0));
        if (skuList == null) {
            skuList = new ArrayList<>();
        }
        skuList.add(sku);
        mAdapter.notifyDataSetChanged();
        // After the add the list size equals the index of the button row, so the scroll goes to
        // the end, just past the new row.
        mRecyclerView.smoothScrollToPosition(skuList.size());
    }

    /**
     * Positions 0 to size-1 are Sku rows and position size is the button row, so the count is
     * always one more than skuList holds.
     */
    private class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Base padding unit of 10dp in pixels, scaled by 1.2 for the first and last rows.
         */
        private int dp10 = DisplayUtil.dip2px(PriceSkuListActivity.this, 10);
        private DecimalFormat df = Util.getDecimalFormat();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // View type 1 is the trailing button row; every other position gets an editable Sku
            // row.
            if (viewType == 1) {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_price_sku_button, viewGroup, false);
                return new ButtonViewHolder(view);
            }
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_price_sku, viewGroup, false);
            return new ListViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            if (viewHolder instanceof ListViewHolder) {
                onBindListViewHolder(((ListViewHolder) viewHolder), i);
            } else if (viewHolder instanceof ButtonViewHolder) {
                onBindButtonViewHolder(((ButtonViewHolder) viewHolder), i);
            }
        }

        /**
         * Binds one Sku into a recycled holder; the listeners set up in ListViewHolder find their
         * row through the tags set here.
         */
        private void onBindListViewHolder(ListViewHolder viewHolder, final int position) {
            Sku item = skuList.get(position);

            // The tags must be set before setText below, because setText fires the text watchers,
            // which write into skuList at the tagged position; in the old order the watchers would
            // write this row's text into the row the holder showed before.
            viewHolder.etName.setTag(position);
            viewHolder.etBill.setTag(position);
            viewHolder.tvUnit.setTag(position);
            viewHolder.btnDelete.setTag(position);

            // The first row hides its top divider and gets extra top padding, and the last data
            // row gets extra bottom padding; a single row takes the first branch.
            if (position == 0) {
                viewHolder.topLine.setVisibility(View.GONE);
                viewHolder.itemLayout.setPadding(0, (int) (dp10 * 1.2), 0, dp10);
            } else if (position == skuList.size() - 1) {
                viewHolder.topLine.setVisibility(View.VISIBLE);
                viewHolder.itemLayout.setPadding(0, dp10, 0, (int) (dp10 * 1.2));
            } else {
                viewHolder.topLine.setVisibility(View.VISIBLE);
                viewHolder.itemLayout.setPadding(0, dp10, 0, dp10);
            }

            String skuName = item.getName();
            // Rows with no name ask for focus so the user can type the name.
            if (TextUtils.isEmpty(skuName)) {
                viewHolder.etName.requestFocus(200);
                skuName = "";
            }
            viewHolder.etName.setText(skuName);

            double skuBill = item.getPrice();
            // Negative amounts are the unfilled marker and show as an empty field.
            if (skuBill >= 0) {
                viewHolder.etBill.setText(df.format(skuBill));
            } else {
                viewHolder.etBill.setText("");
            }

            String unit = item.getUnit();
            if (TextUtils.isEmpty(unit)) {
                viewHolder.tvUnit.setText("");
            } else {
                viewHolder.tvUnit.setText(unit);
            }

        }

        private void onBindButtonViewHolder(ButtonViewHolder viewHolder, int i) {
        }

        @Override
        public int getItemCount() {
            // The null check keeps the button row even before skuList exists.
            int size = skuList == null ? 0 : skuList.size();
            return size + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // The button row sits at index size; with no list at all every position is treated as
            // a button row.
            if (skuList == null || position == skuList.size()) {
                return 1;
            }
            return super.getItemViewType(position);
        }

        private class ListViewHolder extends RecyclerView.ViewHolder {

            private View topLine;
            private RelativeLayout itemLayout;
            private EditText etName;
            private EditText etBill;
            private TextView tvUnit;
            private ImageView btnDelete;

            public ListViewHolder(@NonNull View itemView) {
                super(itemView);
                topLine = itemView.findViewById(R.id.item_price_sku_top_line);
                itemLayout = itemView.findViewById(R.id.item_price_sku_item);
                etName = itemView.findViewById(R.id.item_price_sku_et_name);
                etBill = itemView.findViewById(R.id.item_price_sku_et_bill);
                tvUnit = itemView.findViewById(R.id.item_price_sku_tv_unit);
                btnDelete = itemView.findViewById(R.id.item_price_sku_btn_delete);
                //删除按钮监听
                btnDelete.setOnClickListener(v -> {
                    int delPosition = (int) v.getTag();
                    if (skuList.size() == 1) {//只剩1条,只清空内容
                        Sku temp = skuList.get(0);
                        temp.setName("");
                        temp.setPrice(-1);
                    } else {//大于等于两条
                        skuList.remove(delPosition);
                    }
                    notifyDataSetChanged();
                });
                //服务单位点击事件
                tvUnit.setOnClickListener(v -> {
                    int selectPosition = (int) v.getTag();
                    showSelectedUnitDialog(selectPosition);
                });
                //----监听--
                etName.addTextChangedListener(new MySimpleTextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        super.onTextChanged(s, start, before, count);
                        String newName = s.toString();
                        int currentIndex = (int) etName.getTag();
                        skuList.get(currentIndex).setName(newName);
                    }
                });
                etBill.addTextChangedListener(new MySimpleTextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        super.onTextChanged(s, start, before, count);
                        // An empty field or text that does not parse as a number stores -1, the
                        // unfilled marker.
                        double newPrice = -1;
                        try {
                            if (!TextUtils.isEmpty(s)) {
                                newPrice = Double.parseDouble(s.toString());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The position is read from the name field's tag, which bind sets to the
                        // same value as the amount field's tag.
                        int currentIndex = (int) etName.getTag();
                        skuList.get(currentIndex).setPrice(newPrice);
                    }
                });
            }
        }

        /**
         * Holds the import and append buttons shown after the last Sku row; nothing in it depends
         * on position, so its bind step is empty.
         */
        private class ButtonViewHolder extends RecyclerView.ViewHolder {

            private TextView btnImport;
            private TextView btnAppend;

            public ButtonViewHolder(@NonNull View itemView) {
                super(itemView);
                btnImport = itemView.findViewById(R.id.ips_btn_import);
                btnAppend = itemView.findViewById(R.id.ips_btn_append);
                btnImport.setOnClickListener(v -> showSelectedTemplateDialog());
                btnAppend.setOnClickListener(v -> appendTariffItem());
            }
        }
    }

}
