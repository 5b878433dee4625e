/*
 * Shows goods from the goods library as list rows for picking items to add. Each row shows the
 * name, description, an added or not-added label and an icon, and the price and sales views are
 * hidden. getView binds one item and stores its position in the row's clickable layout. The click
 * handler set up when a row is first inflated reads that position back from the layout and hands
 * the item to MyClickListener, unless the item is already added. The adapter reads the caller's
 * list directly, so the caller must call notifyDataSetChanged after changing it.
 */
package com.android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.bean.GoodsLibItemSimpleInfo;
import com.android.control.MyImageLoader;
import com.android.daowaymerchant.R;
import com.android.view.MyImageView;
import com.android.view.MyToast;

import java.util.ArrayList;

/**
 * 从商品库选择商品适配器
 */

public class MyGoodsLibCatAdapter extends BaseAdapter {

    private Context  mContext;
    /**
     * The same list object the caller passed in; it is not copied, so the caller's later changes
     * show up here.
     */
    private ArrayList<GoodsLibItemSimpleInfo> items;
    /**
     * Gets the chosen item when the user taps a row that is not yet added.
     */
    private MyClickListener listener;

    public MyGoodsLibCatAdapter(Context context, ArrayList<GoodsLibItemSimpleInfo> infoList,MyClickListener listener) {
        mContext = context;
        this.items = infoList;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Views are inflated only when there is no recycled row; otherwise the holder stored in
        // the row's tag is reused.
        ViewHolder holder = null;
        if(convertView == null){
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.layout_category_goods_item,null);
            holder.item_category_goods_iv_1 				= (MyImageView)convertView.findViewById(R.id.item_category_goods_iv_1);
            holder.goodName 								= (TextView) convertView.findViewById(R.id.goodName);
            holder.goodSpec 								= (TextView) convertView.findViewById(R.id.goodSpec);
            holder.goodNum 								= (TextView) convertView.findViewById(R.id.goodNum);
            holder.goodPrice 								= (TextView) convertView.findViewById(R.id.goodPrice);
            holder.goodSaleNum 							= (TextView) convertView.findViewById(R.id.goodSaleNum);
            holder.mImgSoldOut_1				 			= (ImageView) convertView.findViewById(R.id.item_category_goods_img_sold_out_tag_1);
            holder.mImgSpecial_1								= (ImageView) convertView.findViewById(R.id.item_category_goods_img_special_tag_1);
            holder.linear_goods								= (LinearLayout) convertView.findViewById(R.id.linear_goods);
            // This listener is attached once per inflated row, so it cannot capture position; it
            // reads the current position from the view tag set on each bind.
            holder.linear_goods.setOnClickListener(v->{
                try {
                    int _position =  (int) v.getTag();
                    String spId = items.get(_position).getSpId();
                    // A non-empty spId other than "0" means the item is already added: a toast is
                    // shown and the listener is skipped. For example, spId "0" or "" passes
                    // through, while "15" stops here.
                    if(!TextUtils.isEmpty(spId) && !TextUtils.equals(spId,"0")){
                        MyToast.showToast(mContext,"该商品已经添加");
                        return;
                    }
                    listener.onOpenGoodsEditActivity(items.get(_position));
                }catch (Exception e){
                    e.printStackTrace();
                }
            });
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }
        // Set on every bind, not only on inflate, so a recycled row reports the item it shows now.
        holder.linear_goods.setTag(position);

        // These views are hidden on every bind, so neither price nor sales count ever shows in
        // this picker.
        holder.goodPrice.setVisibility(View.GONE);
        holder.goodSaleNum.setVisibility(View.GONE);
        holder.goodName.setText(items.get(position).getName());
        holder.goodSpec.setText(items.get(position).getDescription());
        String spId = items.get(position).getSpId();
        // Uses the same added test as the click handler, so the red "已添加" label matches rows that
        // refuse the click.
        if (!TextUtils.isEmpty(spId) && !TextUtils.equals(spId, "0")) {
            holder.goodNum.setTextColor(setColor("#e94840"));
            holder.goodNum.setText("已添加");
        } else {
            holder.goodNum.setTextColor(setColor("#212121"));
            holder.goodNum.setText("未添加");
        }
        // Shows the default picture while loading; it also replaces any image left from the row's
        // previous item.
        MyImageLoader.getInstance().loadImagePH(mContext, items.get(position).getIconUrl(),R.mipmap.img_pic_default,holder.item_category_goods_iv_1);
        return convertView;
    }

    /**
     * Turns a "#rrggbb" string into a color int with Color.parseColor.
     */
    private int setColor(String s) {
        return Color.parseColor(s);
    }

    public static class ViewHolder{
        public MyImageView item_category_goods_iv_1;
        public TextView goodName,goodSpec,goodNum,goodPrice,goodSaleNum;
        public LinearLayout linear_goods;
        public ImageView mImgSoldOut_1, mImgSpecial_1;
    }

    /**
     * Implemented by the screen that hosts the list, which then opens the edit page for the item.
     */
    public interface MyClickListener {
        void onOpenGoodsEditActivity(GoodsLibItemSimpleInfo item);
    }
}
