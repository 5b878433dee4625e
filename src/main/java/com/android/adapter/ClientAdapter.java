/*
 * Shows a list of `Client` records, one row each, with avatar, nickname, phone, formatted total
 * price, order count and registration time. Rows are recycled through a `ViewHolder` stored as the
 * view's tag. The inflater and both formats are created once, in the constructor, and reused for
 * every row.
 */
package com.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.bean.Client;
import com.android.control.MyImageLoader;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ClientAdapter extends BaseAdapter {
	
	private List<Client> objects;
	
	private Context context;
	
	private LayoutInflater mLayoutInflater;
	private DecimalFormat priceFormat;
	private SimpleDateFormat mDateFormat;
	
	public ClientAdapter(Context context, List<Client> objects) {
		super();
		
		this.context = context;
		this.objects = objects;
		
		mLayoutInflater = LayoutInflater.from(context);
		priceFormat = Util.getDecimalFormat();
		// One formatter serves every row, showing registration times to the minute.
		mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
		
	}
	
	@Override
	public int getCount() {
		if (objects == null) {
			return 0;
		}
		return objects.size();
	}
	
	@Override
	public Object getItem(int position) {
		// `getView` has no such null check, because with a null list `getCount` returns 0 and no
		// rows are requested.
		if (objects == null) {
			return null;
		}
		
		return objects.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// 用户对象
		Client client = objects.get(position);
		
		ViewHolder holder = null;
		
		if (convertView == null) {
			holder = new ViewHolder();
			
			convertView = mLayoutInflater.inflate(R.layout.layout_item_client, null);
			
			holder.mImgIcon = (ImageView) convertView.findViewById(R.id.item_client_tv_icon);
			holder.mTextNick = (TextView) convertView.findViewById(R.id.item_client_tv_nick);
			holder.mTextPhone = (TextView) convertView.findViewById(R.id.item_client_tv_phone);
			holder.mTextPrice = (TextView) convertView.findViewById(R.id.item_client_tv_price);
			holder.mTextOrderNum = (TextView) convertView.findViewById(R.id.item_client_tv_order_num);
			holder.mTextRegistTime = (TextView) convertView.findViewById(R.id.item_client_tv_regist_time);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// The image is loaded again on every bind, so a recycled row does not keep the previous
		// client's avatar.
		MyImageLoader.getInstance().loadCircleImagePH(context, client.getIcon_path(), R.mipmap.img_head_icon_default, holder.mImgIcon);
		
		holder.mTextNick.setText(client.getNickname());
		
		holder.mTextPhone.setText(client.getPhone());
		
		holder.mTextPrice.setText(priceFormat.format(client.getTotal_price()));
		
		// The count is turned into text first, because `TextView.setText` given an int argument
		// treats it as a string resource id.
		holder.mTextOrderNum.setText(String.valueOf(client.getOrder_count()));
		
		// `createtime` is read as milliseconds since the epoch, as `new Date(long)` expects.
		String registTime = mDateFormat.format(new Date(client.getCreatetime()));
		holder.mTextRegistTime.setText(registTime);
		
		return convertView;
	}
	
	private class ViewHolder {
		public ImageView mImgIcon;
		public TextView mTextNick;
		public TextView mTextPhone;
		public TextView mTextPrice;
		public TextView mTextOrderNum;
		public TextView mTextRegistTime;
	}
}
