/*
 * Builds the rows of the shop's service price list. The list works in one of two modes chosen by
 * setModelPrice. In the normal mode rows show a sold-out badge and a drag handle for sorting, and
 * the delete button reads "删除". In model-price mode rows show a review-status badge, no drag
 * handle, and the button reads "退出". getView works out the displayed price, which is the lowest
 * sku price when skus are used, and picks the coverage area with a fallback to the shop's area.
 * The row, modify and delete views share one external click listener and carry the row position in
 * their view tags.
 */
package com.android.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.bean.Price;
import com.android.bean.Sku;
import com.android.control.MyImageLoader;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.MyImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * 服务管理列表
 */
public class MyServiceListAdapter extends BaseAdapter {

	private Context 				mContext;
	private ArrayList<Price> prices;
	private View.OnClickListener listener;
	/**
	 * Formatter from Util used for every price shown.
	 */
	private DecimalFormat df;

	/** 店铺的覆盖区域 */
	private String shopCoverArea;

	/** 是否为型号价格表 */
	private boolean isModelPrice;

	public MyServiceListAdapter(Context context, final ArrayList<Price> _info, final String coverArea, View.OnClickListener listener) {
		mContext = context;
		prices = _info;
		this.shopCoverArea = coverArea;
		this.listener = listener;
		df = Util.getDecimalFormat();
	}

	/**
	 * Used for rows whose own coverage area is empty or the text "null"; the new value shows only
	 * after the list is redrawn.
	 */
	public void setShopCoverArea(final String coverArea) {
		this.shopCoverArea = coverArea;
	}

	/**
	 * Switches every row between model-price and normal display; call notifyDataSetChanged
	 * afterwards so rows already shown are rebound.
	 */
	public void setModelPrice(final boolean isModelPrice) {
		this.isModelPrice = isModelPrice;
	}

	public boolean isModelPrice() {
		return isModelPrice;
	}

	@Override
	public int getCount() {
		// A null list reads as an empty list here and in getItem.
		return prices == null ? 0 : prices.size();
	}

	@Override
	public Object getItem(int position) {
		return prices == null ? null : prices.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if(convertView == null){
			holder = new ViewHolder();
			convertView = View.inflate(mContext, R.layout.layout_service_price_item,null);
			holder.ivPic 			= (MyImageView) convertView.findViewById(R.id.item_service_price_iv_pic);
			holder.ivSoldOut 		= (ImageView) convertView.findViewById(R.id.item_service_price_iv_sold_out);
			holder.tvTags 			= (TextView)convertView.findViewById(R.id.item_service_price_tv_tags);
			holder.tvName			= (TextView) convertView.findViewById(R.id.item_service_price_tv_name);
			holder.tvPrice			= (TextView) convertView.findViewById(R.id.item_service_price_tv_price);
			holder.tvUnit			= (TextView) convertView.findViewById(R.id.item_service_price_tv_price_unit);
			holder.tvOriginal 		= (TextView) convertView.findViewById(R.id.item_service_price_tv_price_original);
			holder.tvSaled 			= (TextView) convertView.findViewById(R.id.item_service_price_tv_sale);
			holder.tvCity 			= (TextView) convertView.findViewById(R.id.item_service_price_tv_city);
			holder.btnModify 		= (TextView) convertView.findViewById(R.id.item_service_price_btn_modify);
			holder.btnDelete 		= (TextView) convertView.findViewById(R.id.item_service_price_btn_delete);
			holder.btnSort 		= (TextView) convertView.findViewById(R.id.drag_handle);
			holder.linear_goods			= (LinearLayout) convertView.findViewById(R.id.item_service_price_linear_goods);
			// Paint flags stay on the view, so the strike-through for the original price is set
			// once, when the row is inflated.
			holder.tvOriginal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
			// One listener serves the row body and both buttons; it tells them apart by view and
			// finds the item through the position tag set below.
			holder.linear_goods.setOnClickListener(this.listener);
			holder.btnModify.setOnClickListener(this.listener);
			holder.btnDelete.setOnClickListener(this.listener);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		Price price	= prices.get(position);
		MyImageLoader.getInstance().loadImagePH(mContext, price.getPicUrl(),R.mipmap.img_pic_default,holder.ivPic);
		holder.tvName.setText(price.getName());
		String tagName = price.getGroupId();
		if(TextUtils.isEmpty(tagName)){
			holder.tvTags.setVisibility(View.GONE);
		}else{
			holder.tvTags.setVisibility(View.VISIBLE);
			holder.tvTags.setText(tagName);
		}

		String priceStr;
		String unit = price.getUnit();
		// With skus in use, the cheapest sku sets both the price and the unit. minPrice 0 means
		// "not set yet", and a later sku replaces it only if it is cheaper by more than 0.009. For
		// skus 30, 25 and 25.005, the shown price is 25. An empty sku list shows 0 with the
		// service's own unit.
		if(price.getUseSku() == 1 && price.getTariffs() != null){
			double minPrice = 0.0;
			ArrayList<Sku> priceSkus = price.getTariffs();
			for(Sku sku : priceSkus){
				double cost = sku.getPrice();
				if(minPrice == 0 || minPrice - cost > 0.009){
					minPrice = cost;
					unit = sku.getUnit();
				}
			}
			priceStr = df.format(minPrice);
		}else{
			priceStr = df.format(price.getPrice());
		}

		holder.tvPrice.setText(priceStr);
		holder.tvUnit.setText(unit);
		// Cleared on every bind so a recycled row never shows an old original price.
		holder.tvOriginal.setText("");
		String coverCity = price.getCoverArea();
		// The literal text "null" counts as missing, and the shop-wide area is used instead.
		if(TextUtils.isEmpty(coverCity) || coverCity.equals("null")){
			coverCity = shopCoverArea;
		}
		if(!TextUtils.isEmpty(coverCity) && !coverCity.equals("null")){
			holder.tvCity.setVisibility(View.VISIBLE);
			// Spaces between areas become the list separator "、", so "A B" shows as "A、B".
			holder.tvCity.setText(coverCity.replaceAll(" ", "、"));
		}else{
			// INVISIBLE rather than GONE, so the row keeps the city line's space.
			holder.tvCity.setVisibility(View.INVISIBLE);
		}

		int salesNum = price.getSalesNum();
		// The sales count is left blank in model mode or when no orders have been sold.
		if(isModelPrice || salesNum <= 0){
			holder.tvSaled.setText("");
		}else{
			holder.tvSaled.setText(String.format(Locale.getDefault(),"已售%d单", salesNum));
		}
		holder.linear_goods.setTag(position);
		if(isModelPrice){
			holder.ivSoldOut.setVisibility(View.VISIBLE);

			String status = price.getStatus();
			// Model-mode badge: "PASSED" shows the added image, "NEW" shows the in-review image,
			// and any other status shows the sold-out image.
			if(TextUtils.equals(status, "PASSED")){
				holder.ivSoldOut.setImageResource(R.mipmap.img_price_added);
			}else if(TextUtils.equals(status, "NEW")){
				holder.ivSoldOut.setImageResource(R.mipmap.img_price_in_review);
			}else{
				holder.ivSoldOut.setImageResource(R.mipmap.img_price_sold_out);
			}

			holder.btnSort.setVisibility(View.GONE);
			holder.btnDelete.setText("退出");
		}else{
			// In normal mode the badge only marks services that are not in service (inService
			// other than 1).
			if(price.getInService() == 1){
				holder.ivSoldOut.setVisibility(View.GONE);
			}else{
				holder.ivSoldOut.setVisibility(View.VISIBLE);
				holder.ivSoldOut.setImageResource(R.mipmap.img_price_sold_out);
			}

			holder.btnSort.setVisibility(View.VISIBLE);
			holder.btnDelete.setText("删除");
			// Sorting needs at least two rows, so the drag handle is hidden when the list has one
			// item.
			if(prices.size() <= 1){
				holder.btnSort.setVisibility(View.GONE);
			}else{
				holder.btnSort.setVisibility(View.VISIBLE);
			}
		}
		// The button tags carry the position so the shared listener can find the item.
		holder.btnModify.setTag(position);
		holder.btnDelete.setTag(position);
		return convertView;
	}

	private static class ViewHolder{
		private MyImageView ivPic;
		private ImageView ivSoldOut;
		private TextView tvTags, tvName, tvPrice, tvUnit, tvOriginal, tvSaled, tvCity;
		private LinearLayout linear_goods;
		private TextView btnModify, btnDelete, btnSort;
	}
}
