/*
 * Lets the user pick one SKU of a Price in a bottom dialog and hands the updated Price to a
 * listener. showDialog stores the price and its current SKU name, then builds a fresh Dialog on
 * every call; refreshSkuLayout fills the option group and picks the initial selection, and
 * setTopPriceInfo redraws the header for whatever selectSkuName holds. selectSkuName is the shared
 * selection state, changed by option clicks and read by the confirm button.
 */
package com.android.activity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.bean.Price;
import com.android.bean.Sku;
import com.android.control.MyImageLoader;
import com.android.control.tool.DisplayUtil;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.MultipleTextViewGroup;
import com.android.view.MyMaxHeightScrollView;
import com.android.view.MyToast;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SelectPriceSkuDialog {

    public interface OnButtonClickListener {
        void onClick(Price bean);
    }

    private final Context context;
    private final OnButtonClickListener onButtonClickListener;
    private final DecimalFormat df;
    private ImageView acIvPic;
    private TextView acTvName;
    private TextView acTvSkuName;
    private TextView acTvPrice;
    private TextView acTvPriceUnit;
    private MultipleTextViewGroup acMTVG_sku;
    private TextView acTvSkuHint;

    private Price mPrice;
    /**
     * Name of the chosen SKU; null or empty means none chosen, and SKUs are matched by name, not
     * by position.
     */
    private String selectSkuName;

    public SelectPriceSkuDialog(Context context, OnButtonClickListener onButtonClickListener) {
        this.context = context;
        this.onButtonClickListener = onButtonClickListener;
        this.df = Util.getDecimalFormat();
    }

    /**
     * priceBean must be non-null, and so must its getTariffs() list, since both are read without
     * checks.
     */
    public void showDialog(Price priceBean) {
        this.mPrice = priceBean;
        this.selectSkuName = priceBean.getSkuName();
        showSelectedSkuDialog();
    }

    private void showSelectedSkuDialog() {
        Dialog mDialog = new Dialog(context, R.style.dialog_no_title);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_price_select_sku);
        mDialog.findViewById(R.id.dialog_price_add_cart_btn_close).setOnClickListener(v ->
                mDialog.dismiss());
        mDialog.findViewById(R.id.dialog_price_add_cart_btn_config).setOnClickListener(v -> {
            if (TextUtils.isEmpty(selectSkuName)) {
                // The toast casts context to Activity, so this dialog must be created with an
                // Activity context.
                MyToast.showDialog((Activity) context, "请选择一个服务规格");
                return;
            }
            // Copies name, price and unit of the first SKU with the chosen name into the passed
            // Price object itself, then hands that same object to the listener.
            ArrayList<Sku> list = mPrice.getTariffs();
            for (int i = 0; i < list.size(); i++) {
                Sku bean = list.get(i);
                if (TextUtils.equals(bean.getName(), selectSkuName)) {
                    mPrice.setSkuName(bean.getName());
                    mPrice.setSkuPrice(bean.getPrice());
                    mPrice.setSkuUnit(bean.getUnit());
                    break;
                }
            }
            if (onButtonClickListener != null) {
                onButtonClickListener.onClick(mPrice);
            }
            mDialog.dismiss();
        });
        acIvPic = mDialog.findViewById(R.id.dialog_price_add_cart_iv_pic);
        acTvName = mDialog.findViewById(R.id.dialog_price_add_cart_tv_name);
        acTvSkuName = mDialog.findViewById(R.id.dialog_price_add_cart_tv_sku_name);
        acTvSkuHint = mDialog.findViewById(R.id.dialog_price_add_cart_sku_hint);
        acTvPrice = mDialog.findViewById(R.id.dialog_price_add_cart_tv_price);
        acTvPriceUnit = mDialog.findViewById(R.id.dialog_price_add_cart_tv_price_unit);
        acMTVG_sku = mDialog.findViewById(R.id.dialog_price_add_cart_mtvg_sku);
        MyMaxHeightScrollView scrollView = mDialog.findViewById(R.id.dialog_price_add_cart_scrollview);
        int margin = DisplayUtil.dip2px(context, 200);
        // Caps the option list height at 76.5% of the screen minus 200dp, e.g. a 2000 px screen at
        // density 3 gives 1530 - 600 = 930 px.
        scrollView.setHeightMeasureSpec((int) (Util.getScreenHeight(context) * 0.765 - margin));

        final Window window = mDialog.getWindow();
        if (window != null) {
            final WindowManager.LayoutParams lp = window.getAttributes();
            // Anchored to the bottom edge at full width, so it behaves like a bottom sheet.
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            window.setWindowAnimations(R.style.shareDialogWindowAnim);
        }
        this.refreshSkuLayout();
        mDialog.show();
    }

    private void refreshSkuLayout() {
        List<String> skuStrList = new ArrayList<>();
        ArrayList<Sku> skuList = mPrice.getTariffs();
        // 未指定规格时默认选择第一项
        int selectIndex = -1;
        for (int i = 0; i < skuList.size(); i++) {
            Sku bean = skuList.get(i);
            // With no preset name, item 0's name is taken at i = 0 and later items then only match
            // by equality, so the first item stays selected unless a later one shares its name;
            // with a preset name the last item of that name wins.
            if (TextUtils.isEmpty(selectSkuName)
                    || TextUtils.equals(bean.getName(), selectSkuName)) {
                selectSkuName = bean.getName();
                selectIndex = i;
            }
            skuStrList.add(bean.getName());
        }
        // A preset name not found in the list clears the selection and shows the hint view.
        if (selectIndex == -1) {
            selectSkuName = null;
            acTvSkuHint.setVisibility(View.VISIBLE);
        } else {
            acTvSkuHint.setVisibility(View.GONE);
        }
        acMTVG_sku.setTextViews(skuStrList);
        acMTVG_sku.setOnMultipleTVItemClickListener((view, position) -> {
            acTvSkuHint.setVisibility(View.GONE);
            acMTVG_sku.setSelectedIndex(position);
            selectSkuName = skuList.get(position).getName();
            this.setTopPriceInfo();
        });
        acMTVG_sku.setSelectedIndex(selectIndex);
        this.setTopPriceInfo();
    }

    private void setTopPriceInfo() {
        acTvName.setText(mPrice.getName());
        // The picture is reloaded on every call, including each option click.
        MyImageLoader.getInstance().loadRoundImagePH(context, mPrice.getPicUrl(),
                R.mipmap.img_pic_default, 5, acIvPic);
        if (TextUtils.isEmpty(selectSkuName)) {
            acTvSkuName.setText("");
        } else {
            acTvSkuName.setText(String.format("已选:%s", selectSkuName));
        }

        // Price stays 0.00 and the unit null when no SKU matches selectSkuName, e.g. while nothing
        // is selected.
        double priceVal = 0.00;
        String priceUnit = null;
        ArrayList<Sku> skuList = mPrice.getTariffs();
        for (int i = 0; i < skuList.size(); i++) {
            Sku bean = skuList.get(i);
            if (TextUtils.equals(bean.getName(), selectSkuName)) {
                priceVal = bean.getPrice();
                priceUnit = bean.getUnit();
                break;
            }
        }
        acTvPrice.setText(df.format(priceVal));
        // The SKU unit and the price's own unit are both passed to getStringDefaultEmpty to pick
        // the shown unit text.
        priceUnit = MyTextUtil.getStringDefaultEmpty(priceUnit, mPrice.getPriceUnit());
        acTvPriceUnit.setText(priceUnit);
    }

}
