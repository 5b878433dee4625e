/*
 * Offers three shop verification kinds (company, individual business, personal). Each button opens
 * MyShopQCActivity with the matching ShopType value in the "shop_type" extra and request code 12.
 * When that screen returns RESULT_OK, this screen passes RESULT_OK to its own caller and closes,
 * so a finished verification ends both screens.
 */
package com.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.daowaymerchant.R;

/**
 * 店铺认证
 */
public class MyShopAuthenticationActivity extends MyBaseActivity {

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_shop_authentication);

		findViewById(R.id.shop_authentication_btn_back).setOnClickListener(this);
		findViewById(R.id.shop_authentication_btn_1).setOnClickListener(this);
		findViewById(R.id.shop_authentication_btn_2).setOnClickListener(this);
		findViewById(R.id.shop_authentication_btn_3).setOnClickListener(this);
	}

	@Override protected void myOnClick(View v) {
		int id = v.getId();
		if (id == R.id.shop_authentication_btn_back) {
			finish();
		} else if (id == R.id.shop_authentication_btn_1) {// 企业
			openActivity(MyShopQCActivity.ShopType.COMPANY.getType());
		} else if (id == R.id.shop_authentication_btn_2) {// 个体工商
			openActivity(MyShopQCActivity.ShopType.INDIVIDUAL_BUSINESS.getType());
		} else if (id == R.id.shop_authentication_btn_3) {// 个人
			openActivity(MyShopQCActivity.ShopType.PERSONAL.getType());
		}
	}

	private void openActivity(int shopType) {
		Intent intent = new Intent(this, MyShopQCActivity.class);
		intent.putExtra("shop_type", shopType);
		// Request code 12 must match the check in onActivityResult, or the result is ignored.
		startActivityForResult(intent, 12);
	}

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other result, such as a cancel, leaves this screen open so the user can pick again.
		if (requestCode == 12 && resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			finish();
		}
	}
}
