/*
 * Lays out goods-library items two per row: row n shows item 2n on the left and item 2n+1 on the
 * right, so getCount is the item count halved and rounded up. Each cell shows a square image sized
 * from the screen width, a name, a description and an added badge driven by the item's spId. A tap
 * finds its item through the flat index stored in the cell's tag. Items that already have a spId
 * only produce a toast, and the rest go to the MyClickListener given by the caller.
 */
package com.android.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.bean.GoodsLibItemSimpleInfo;
import com.android.control.MyImageLoader;
import com.android.control.tool.DisplayUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.MyImageView;
import com.android.view.MyToast;

import java.util.ArrayList;

public class GoodsLibCatAdapter extends BaseAdapter implements View.OnClickListener{
    private Context mContext;
    private ArrayList<GoodsLibItemSimpleInfo> items ;
    private LayoutInflater mLayoutInflater;

    private MyClickListener listener;

    /**
     * Screen width in pixels, read once at construction and reused by setWidth.
     */
    private int displayWidth;
    private int mImageWidth;

    public GoodsLibCatAdapter(Context context, ArrayList<GoodsLibItemSimpleInfo> mList, MyClickListener listener) {
        mContext = context;
        items = mList;
        this.listener = listener;
        displayWidth = Util.getScreenWidth(context);
        // Half of the screen width left after subtracting 86 converted through DisplayUtil.dip2px.
        // For example, a 1080 px screen with a converted margin of 258 gives (1080 - 258) / 2 =
        // 411 px per image.
        mImageWidth = (displayWidth - DisplayUtil.dip2px(context, 86))/2;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Switches images to half the full screen width. getView reads mImageWidth on every bind, so
     * only rows bound after this call change size.
     */
    public void setWidth() {
        mImageWidth = displayWidth/2;
    }

    @Override
    public Object getItem(int position) {
        // Indexes the flat item list, so position here is an item index and not the row index that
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

        // Rounds up so that an odd trailing item gets its own row: 5 items give 5/2 + 1 = 3 rows,
        // and 4 items give 2.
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
        View view = convertView;
        GoodsLibCatAdapter.ViewHolder viewHolder = null;
        if (view == null) {
            viewHolder = new GoodsLibCatAdapter.ViewHolder();
            view = mLayoutInflater.inflate(R.layout.layout_item_category_goods_lib, null);

            viewHolder.mTextTitle_1 = (TextView) view.findViewById(R.id.item_category_goods_lib_text_title_1);
            viewHolder.mTextDetails_1 = (TextView) view.findViewById(R.id.item_category_goods_lib_text_details_1);
            viewHolder.mImgPic_1 = (MyImageView) view.findViewById(R.id.item_category_goods_lib_iv_1);

            viewHolder.mTextTitle_2 = (TextView) view.findViewById(R.id.item_category_goods_lib_text_title_2);
            viewHolder.mTextDetails_2 = (TextView) view.findViewById(R.id.item_category_goods_lib_text_details_2);
            viewHolder.mImgPic_2 = (MyImageView) view.findViewById(R.id.item_category_goods_lib_iv_2);

            viewHolder.itemLeftLayout = view.findViewById(R.id.item_category_goods_lib_left_layout);
            viewHolder.itemRightLayout = view.findViewById(R.id.item_category_goods_lib_right_layout);

            viewHolder.item_category_goods_lib_text_isAdd_1 = (TextView) view.findViewById(R.id.item_category_goods_lib_text_isAdd_1);
            viewHolder.item_category_goods_lib_text_isAdd_2 = (TextView) view.findViewById(R.id.item_category_goods_lib_text_isAdd_2);
            view.setTag(viewHolder);
        } else {
            viewHolder = (GoodsLibCatAdapter.ViewHolder) view.getTag();
        }

        // Row n always has a left item at index 2n, because getCount never counts a row without
        // one. The tag stores that flat index for onClick.
        final GoodsLibItemSimpleInfo item_1 = items.get(position*2);
        viewHolder.itemLeftLayout.setTag(position*2);
        viewHolder.itemLeftLayout.setOnClickListener(this);
        String url_1 = item_1.getIconUrl();

        ViewGroup.LayoutParams lp = viewHolder.mImgPic_1.getLayoutParams();
        lp.height = mImageWidth;
        lp.width = mImageWidth;
        viewHolder.mImgPic_1.setLayoutParams(lp);

        MyImageLoader.getInstance().loadImagePH(mContext,url_1,R.mipmap.img_pic_default, viewHolder.mImgPic_1);
        viewHolder.mTextTitle_1.setText(item_1.getName());
        String details_1 = item_1.getDescription();
        // An empty description and the literal text "null" are both shown as blank.
        if (TextUtils.isEmpty(details_1) || TextUtils.equals(details_1, "null")) {
            details_1 = "";
        }
        viewHolder.mTextDetails_1.setText(details_1);
        String spId_1 = items.get((Integer)viewHolder.itemLeftLayout.getTag()).getSpId();
        // An empty spId or "0" means the item is not yet added, so the badge is hidden with
        // INVISIBLE, which keeps its layout space.
        if (TextUtils.isEmpty(spId_1) || TextUtils.equals(spId_1,"0")){
            viewHolder.item_category_goods_lib_text_isAdd_1.setVisibility(View.INVISIBLE);
        }else{
            viewHolder.item_category_goods_lib_text_isAdd_1.setVisibility(View.VISIBLE);
        }


        int temp = position * 2 + 1;
        // Only the last row of an odd-sized list lacks a right item: with 5 items, row 2 gets temp
        // = 5, which is not below 5. The right cell is then INVISIBLE and still occupies its
        // space.
        if (items.size() > temp) {
            viewHolder.itemRightLayout.setVisibility(View.VISIBLE);
            viewHolder.itemRightLayout.setTag(temp);
            viewHolder.itemRightLayout.setOnClickListener(this);
            final GoodsLibItemSimpleInfo item_2 = items.get(temp);
            String url_2 = item_2.getIconUrl();

            lp = viewHolder.mImgPic_2.getLayoutParams();
            lp.height = mImageWidth;
            lp.width = mImageWidth;
            viewHolder.mImgPic_2.setLayoutParams(lp);

            MyImageLoader.getInstance().loadImagePH(mContext,url_2,R.mipmap.img_pic_default, viewHolder.mImgPic_2);
            viewHolder.mTextTitle_2.setText(item_2.getName());


            String details_2 = item_2.getDescription();
            if (TextUtils.isEmpty(details_2) || TextUtils.equals(details_2, "null")) {
                details_2 = "";
            }
            viewHolder.mTextDetails_2.setText(details_2);
            String spId_2 = items.get((Integer)viewHolder.itemRightLayout.getTag()).getSpId();
            if (TextUtils.isEmpty(spId_2) || TextUtils.equals(spId_2,"0")){
                viewHolder.item_category_goods_lib_text_isAdd_2.setVisibility(View.INVISIBLE);
            }else{
                viewHolder.item_category_goods_lib_text_isAdd_2.setVisibility(View.VISIBLE);
            }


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
            case R.id.item_category_goods_lib_left_layout:
            case R.id.item_category_goods_lib_right_layout:
                int position = (Integer)v.getTag();
                // A tag outside the current list, for example after the list shrank since the row
                // was bound, is ignored.
                if(position < 0 || position >= items.size()){
                    return;
                }

                GoodsLibItemSimpleInfo goodsInfo = items.get(position);
                String spId = goodsInfo.getSpId();
                // An item with a non-empty spId other than "0" already counts as added, so it
                // shows a toast and is not forwarded to the listener.
                if(!TextUtils.isEmpty(spId)&& !TextUtils.equals(spId,"0")){
                    MyToast.showToast(mContext,"该商品已经添加");
                    return;
                }

                listener.onOpenGoodsEditActivity(goodsInfo);
                break;
            default:
                break;
        }

    }


    /**
     * Receives each tapped, in-range item whose spId is empty or "0".
     */
    public interface MyClickListener {
        public void onOpenGoodsEditActivity(GoodsLibItemSimpleInfo goodsInfo);
    }

    public static class ViewHolder {
        public TextView mTextTitle_1;//商品名
        public TextView mTextDetails_1;//商品描述
        public MyImageView mImgPic_1;//商品图片


        public TextView mTextTitle_2;//商品名
        public TextView mTextDetails_2;//商品描述
        public MyImageView mImgPic_2;//商品图片

        public View itemLeftLayout;
        public View itemRightLayout;

        public TextView item_category_goods_lib_text_isAdd_1;
        public TextView item_category_goods_lib_text_isAdd_2;
    }
}
