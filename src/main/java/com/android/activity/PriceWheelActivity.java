/*
 * Lets the user pick one entry from the "units" list on a wheel, preselecting the entry passed
 * under KEY_UNIT. On finish it returns the chosen string under KEY_UNIT and its index under
 * "position" with RESULT_OK.
 */
package com.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.daowaymerchant.R;

import java.util.ArrayList;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.UnitWheelAdapter;

/**
 * 商品价格选择界面
 *  */
public class PriceWheelActivity extends MyBaseActivity {
	/** 商品价格 */
	private WheelView mWheelViewPrice;
	private ArrayList<String> mPrices;
	private String title="";
    private TextView titleShow;
	public final static String KEY_UNIT = "unit";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_price_wheel);
		Intent intent = this.getIntent();
		
		mPrices = new ArrayList<String>();
		mPrices = intent.getStringArrayListExtra("units");
		title=intent.getStringExtra("title");
		String unit=intent.getStringExtra(KEY_UNIT);
		findViewById(R.id.price_btn_back).setOnClickListener(this);
		findViewById(R.id.price_btn_finish).setOnClickListener(this);
		mWheelViewPrice = (WheelView) findViewById(R.id.price_wheel_price);
        titleShow=(TextView)findViewById(R.id.tilte_show);
        titleShow.setText(title);
		// With a null or empty list no adapter is set, and the finish button just closes the
		// screen.
		if (mPrices != null && mPrices.size() != 0) {
			UnitWheelAdapter adapter = new UnitWheelAdapter(this, mPrices);
			mWheelViewPrice.setViewAdapter(adapter);
			mWheelViewPrice.setCyclic(false);
			// A unit that is not in the list leaves the wheel at its starting item.
			if(mPrices.indexOf(unit)>=0){
				mWheelViewPrice.setCurrentItem(mPrices.indexOf(unit));
			}
		}
	}

	@Override
	protected void onDestroy() {
		mWheelViewPrice = null;
		if (mPrices != null) {
			mPrices.clear();
		}
		super.onDestroy();
	}

	@Override
	protected void myOnClick(View view) {
		int tag = view.getId();
		if (R.id.price_btn_back == tag) {
			this.finish();
		} else if (R.id.price_btn_finish == tag) {
			// Finishing without a selectable list sets no result, so the caller receives
			// RESULT_CANCELED.
			if (mPrices == null || mPrices.isEmpty()) {
				this.finish();
				return;
			}
			int index = mWheelViewPrice.getCurrentItem();
			Intent intent = new Intent();
			intent.putExtra(KEY_UNIT, mPrices.get(index));
			intent.putExtra("position", index);
			setResult(RESULT_OK, intent);
			this.finish();
		}
	}
}
