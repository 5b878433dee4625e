/*
 * Lists the purchased sub-items of a Service1 received in the intent under "mService". It inflates
 * one row per price entry that is checked and has quantity 1 or more, showing the image, name,
 * unit price and line total. The service is saved to the instance state under the same key and
 * restored from it, so a recreated activity rebuilds the same rows.
 */
package com.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.bean.Price;
import com.android.bean.Service1;
import com.android.control.MyImageLoader;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.MyImageView;

public class BuyDetailsActivity extends MyBaseActivity {

	private LinearLayout itemLayout;
	private Service1 mService;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_buy_details);
		Intent intent = getIntent();
		if(savedInstanceState != null){
			mService = (Service1) savedInstanceState.getSerializable("mService");
		}else{
			mService = (Service1) intent.getSerializableExtra("mService");
		}
		itemLayout = findViewById(R.id.buy_guest_details_layout_sub_service);
		findViewById(R.id.buy_btn_back_details).setOnClickListener(v->finish());
		initSubItems();
	}
	//填充item
	private void initSubItems() {
		// Unchecked entries and entries with quantity below 1 get no row.
		for(Price it : mService.getPrices()){
			if(!it.isChecked() || it.getQuantity() < 1) continue;
			View view = View.inflate(this, R.layout.layout_buy_item, null);
			MyImageView myImage = view.findViewById(R.id.order_guest_sub_item_image2);
			TextView tvSubItemNam = view.findViewById(R.id.order_guest_sub_item_name2);
			TextView tvSubItemSign = view.findViewById(R.id.order_guest_sub_item_sign2);
			TextView tvSubItemNum = view.findViewById(R.id.order_guest_sub_item_num2);
			TextView tvSubItemPrice = view.findViewById(R.id.order_guest_sub_item_price2);
			TextView tvSubItemTotalPrice = view.findViewById(R.id.order_guest_sub_item_total_price2);
			MyImageLoader.getInstance().loadImagePH(this, it.getPicUrl(), R.mipmap.img_pic_default, myImage);
			tvSubItemNam.setText(it.getName());
			double price = it.getPrice();
			// Prices below 0.01 hide the sign and quantity views, but the unit price and total are
			// still shown.
			if(price < 0.01){
				tvSubItemSign.setVisibility(View.GONE);
				tvSubItemNum.setVisibility(View.GONE);
			}
			int num = it.getQuantity();//总数
			if(num < 1)
				num = 1;
			tvSubItemNum.setText(String.valueOf(num));
			tvSubItemPrice.setText(Util.priceFormat(price));
			// The line total is quantity times unit price; for example, 3 × 12.5 gives 37.5 before
			// Util.priceFormat.
			tvSubItemTotalPrice.setText(Util.priceFormat(num*price));
			itemLayout.addView(view);
		}
	}

	/**
	 * The only click, the back button, is handled by its own lambda.
	 */
	@Override
	protected void myOnClick(View v) {

	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putSerializable("mService", mService);
		super.onSaveInstanceState(outState);
	}

}
