/*
 * Lays out goods two per row: row n shows item 2n on the left and 2n+1 on the right, and getCount
 * is the item count halved and rounded up. Each cell shows a square picture sized from the screen
 * width, a name, a formatted price, stock and sold counts, a description, and at most one of a
 * sold-out or special-price badge. Taps pass a fast-double-click guard, then the flat index in the
 * cell's tag selects the item handed to MyClickListener. checkIsLogin stands apart and sends the
 * user to LoginActivity when nobody is logged in.
 */
package com.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.activity.LoginActivity;
import com.android.application.DaowayApplication;
import com.android.bean.GoodsItemSimpleInfo;
import com.android.control.MyImageLoader;
import com.android.control.tool.DisplayUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.MyImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class GoodsSubCategoryAdapter extends BaseAdapter implements View.OnClickListener{
    private Context mContext;
    private ArrayList<GoodsItemSimpleInfo> items ;
    private LayoutInflater mLayoutInflater;

    /**
     * Created once from Util.getDecimalFormat and reused to format every price.
     */
    private DecimalFormat df;

    private MyClickListener listener;

    private int displayWidth;
    private int mImageWidth;

    public GoodsSubCategoryAdapter(Context context, ArrayList<GoodsItemSimpleInfo> mList, MyClickListener listener) {
        mContext = context;
        items = mList;
        this.listener = listener;
        displayWidth = Util.getScreenWidth(context);
        // Screen width minus 86 converted through DisplayUtil.dip2px, then halved. For example, a
        // 720 px screen with a converted margin of 172 gives (720 - 172) / 2 = 274 px per picture.
        mImageWidth = (displayWidth - DisplayUtil.dip2px(context, 86))/2;
        mLayoutInflater = LayoutInflater.from(mContext);

        df = Util.getDecimalFormat();
    }

    @Override
    public Object getItem(int position) {
        // Indexes the flat item list, so position is an item index and not the row index that
        // getView receives.
        if (null == items) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public int getCount() {
        if (null == items) {
            return 0;
        }

        // 3 items give 3/2 + 1 = 2 rows, with the last row holding only a left item; an empty list
        // gives 0 rows.
        if (items.size() %2 == 0) {
            return items.size()/2;
        }else {
            return items.size()/2 + 1;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView through the ViewHolder in its tag. Every field of each cell is
        // rewritten on each bind because a recycled view still carries the previous row's state.
        View view = convertView;
        ViewHolder viewHolder = null;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = mLayoutInflater.inflate(R.layout.layout_item_category_goods, null);
            viewHolder.mTextTitle_1 = (TextView) view.findViewById(R.id.item_category_goods_text_title_1);
            viewHolder.mTextPrice_1 = (TextView) view.findViewById(R.id.item_category_goods_text_price_1);
            viewHolder.mTextDetails_1 = (TextView) view.findViewById(R.id.item_category_goods_text_details_1);
            viewHolder.mImgPic_1 = (MyImageView) view.findViewById(R.id.item_category_goods_iv_1);

            viewHolder.mImgSpecial_1 = (ImageView) view.findViewById(R.id.item_category_goods_img_special_tag_1);
            viewHolder.mImgSoldOut_1 = (ImageView) view.findViewById(R.id.item_category_goods_img_sold_out_tag_1);

            viewHolder.mTvStock_1 = (TextView) view.findViewById(R.id.item_category_goods_text_stock_1);
            viewHolder.mTvSaled_1 = (TextView) view.findViewById(R.id.item_category_goods_text_saled_1);

            viewHolder.mTextTitle_2 = (TextView) view.findViewById(R.id.item_category_goods_text_title_2);
            viewHolder.mTextPrice_2 = (TextView) view.findViewById(R.id.item_category_goods_text_price_2);
            viewHolder.mTextDetails_2 = (TextView) view.findViewById(R.id.item_category_goods_text_details_2);
            viewHolder.mImgPic_2 = (MyImageView) view.findViewById(R.id.item_category_goods_iv_2);

            viewHolder.mImgSpecial_2 = (ImageView) view.findViewById(R.id.item_category_goods_img_special_tag_2);
            viewHolder.mImgSoldOut_2 = (ImageView) view.findViewById(R.id.item_category_goods_img_sold_out_tag_2);

            viewHolder.mTvStock_2 = (TextView) view.findViewById(R.id.item_category_goods_text_stock_2);
            viewHolder.mTvSaled_2 = (TextView) view.findViewById(R.id.item_category_goods_text_saled_2);

            viewHolder.itemLeftLayout = view.findViewById(R.id.item_category_goods_left_layout);
            viewHolder.itemRightLayout = view.findViewById(R.id.item_category_goods_right_layout);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }


        final GoodsItemSimpleInfo item_1 = items.get(position*2);
        // The flat index 2n is stored for onClick, and the listener is reattached on every bind.
        viewHolder.itemLeftLayout.setTag(position*2);
        viewHolder.itemLeftLayout.setOnClickListener(this);
        String url_1 = item_1.getPicUrl();

        ViewGroup.LayoutParams lp = viewHolder.mImgPic_1.getLayoutParams();
        lp.height = mImageWidth;
        lp.width = mImageWidth;
        viewHolder.mImgPic_1.setLayoutParams(lp);

        MyImageLoader.getInstance().loadImagePH(mContext,url_1,R.mipmap.img_pic_default, viewHolder.mImgPic_1);

        // Sold-out wins over discount, so an item that is both shows only the sold-out badge. Each
        // branch sets both badges so a recycled cell keeps no stale one.
        if (item_1.isSoldOut()) {
            viewHolder.mImgSoldOut_1.setVisibility(View.VISIBLE);
            viewHolder.mImgSpecial_1.setVisibility(View.GONE);
        } else if (item_1.isDiscount()) {
            viewHolder.mImgSoldOut_1.setVisibility(View.GONE);
            viewHolder.mImgSpecial_1.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mImgSoldOut_1.setVisibility(View.GONE);
            viewHolder.mImgSpecial_1.setVisibility(View.GONE);
        }


        viewHolder.mTextTitle_1.setText(item_1.getName());
        // Counts are turned into strings with String.valueOf because TextView.setText(int) would
        // treat a bare int as a resource id.
        viewHolder.mTextPrice_1.setText(df.format(item_1.getPrice()));
        viewHolder.mTvStock_1.setText(String.valueOf(item_1.getStockNum()));
        viewHolder.mTvSaled_1.setText(String.valueOf(item_1.getSaledNum()));

        String details_1 = item_1.getDescription();
        // An empty description and the literal text "null" are both shown as blank.
        if (TextUtils.isEmpty(details_1) || TextUtils.equals(details_1, "null")) {
            details_1 = "";
        }
        viewHolder.mTextDetails_1.setText(details_1);


        int temp = position * 2 + 1;
        // The right half is filled only when item 2n+1 exists. With 3 items, row 1 gets temp = 3,
        // which is not below 3, so the right cell goes INVISIBLE and keeps its space.
        if (items.size() > temp) {
            viewHolder.itemRightLayout.setVisibility(View.VISIBLE);
            viewHolder.itemRightLayout.setTag(temp);
            viewHolder.itemRightLayout.setOnClickListener(this);
            final GoodsItemSimpleInfo item_2 = items.get(temp);
            String url_2 = item_2.getPicUrl();

            lp = viewHolder.mImgPic_2.getLayoutParams();
            lp.height = mImageWidth;
            lp.width = mImageWidth;
            viewHolder.mImgPic_2.setLayoutParams(lp);

            MyImageLoader.getInstance().loadImagePH(mContext,url_2,R.mipmap.img_pic_default, viewHolder.mImgPic_2);

            // Same badge precedence as the left cell: sold-out first, then discount.
            if (item_2.isSoldOut()) {
                viewHolder.mImgSoldOut_2.setVisibility(View.VISIBLE);
                viewHolder.mImgSpecial_2.setVisibility(View.GONE);
            } else if (item_2.isDiscount()) {
                viewHolder.mImgSoldOut_2.setVisibility(View.GONE);
                viewHolder.mImgSpecial_2.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mImgSoldOut_2.setVisibility(View.GONE);
                viewHolder.mImgSpecial_2.setVisibility(View.GONE);
            }

            viewHolder.mTextTitle_2.setText(item_2.getName());
            viewHolder.mTextPrice_2.setText(df.format(item_2.getPrice()));
            viewHolder.mTvStock_2.setText(String.valueOf(item_2.getStockNum()));
            viewHolder.mTvSaled_2.setText(String.valueOf(item_2.getSaledNum()));

            String details_2 = item_2.getDescription();
            if (TextUtils.isEmpty(details_2) || TextUtils.equals(details_2, "null")) {
                details_2 = "";
            }
            viewHolder.mTextDetails_2.setText(details_2);

        } else {
            viewHolder.itemRightLayout.setVisibility(View.INVISIBLE);
        }

        return view;
    }


    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before any lookup.
        if(Util.isFastDoubleClick()){
            return;
        }

        switch (v.getId()) {
            case R.id.item_category_goods_left_layout:
            case R.id.item_category_goods_right_layout:
                int position = (Integer)v.getTag();
                // A stale index outside the list is ignored. Every other tapped item is forwarded
                // whatever its state, and views with other ids fall through the switch untouched.
                if(position < 0 || position >= items.size()){
                    return;
                }

                GoodsItemSimpleInfo goodsInfo = items.get(position);
                listener.onOpenGoodsEditActivity(goodsInfo);
                break;
        }

    }

    /**
     * Returns true when DaowayApplication has a logged-in user. Otherwise it starts LoginActivity
     * from the adapter's context and returns false, so a caller should stop its action on false.
     */
    public boolean checkIsLogin() {
        if (DaowayApplication.getLoginUser() == null) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);
            return false;
        }
        return true;
    }

    /**
     * Receives each tapped item whose index is within the list.
     */
    public interface MyClickListener {
        public void onOpenGoodsEditActivity(GoodsItemSimpleInfo goodsInfo);
    }

    public static class ViewHolder {
        public TextView mTextTitle_1;//商品名
        public TextView mTextPrice_1;//价格
        public TextView mTextDetails_1;//商品描述
        public MyImageView mImgPic_1;//商品图片

        public ImageView mImgSpecial_1;//特价标识
        public ImageView mImgSoldOut_1;//售罄标识

        public TextView mTvStock_1;//库存
        public TextView mTvSaled_1;//销量


        public TextView mTextTitle_2;//商品名
        public TextView mTextPrice_2;//价格
        public TextView mTextDetails_2;//商品描述
        public MyImageView mImgPic_2;//商品图片

        public ImageView mImgSpecial_2;//特价标识
        public ImageView mImgSoldOut_2;//售罄标识

        public TextView mTvStock_2;
        public TextView mTvSaled_2;
        public View itemLeftLayout;
        public View itemRightLayout;
    }

}
