/*
 * Lets the user edit a store's minimum order price, which arrives from the calling screen in the
 * "minbuyprice" Intent extra and goes back to it under the same key. onCreate builds and wires the
 * views first, then reads the extra and shows it in the first checkbox and input field. Each of
 * the three checkboxes shows or hides its own input block. On save, only the first checkbox and
 * field decide the value, which is returned with RESULT_OK before the screen closes.
 */
package com.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.MyPriceTextWatcher;

import java.text.DecimalFormat;

/**
 * 起送价 修改页面
 */
public class MyShipFeeModifyActivity extends MyBaseActivity {

	// 门店起送价
	private double minBuyPrice;

	// 起送价输入框
	private EditText et1, et2, et3;
	// 起送价输入 View
	private View inputView1, inputView2, inputView3;
	// checkbox 起送价开关
	private CheckBox cb1, cb2, cb3;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ship_fee_modify);
		initView();
		initData();
	}

	@Override protected void myOnClick(View v) {
		int id = v.getId();
		if (id == R.id.ship_fee_btn_back) {
			finish();
			return;
		}
		if (id == R.id.ship_fee_btn_save) {
			saveInfo();
			return;
		}
	}

	private void initView() {
		inputView1 = findViewById(R.id.ship_fee_input_layout1);
		inputView2 = findViewById(R.id.ship_fee_input_layout2);
		inputView3 = findViewById(R.id.ship_fee_input_layout3);

		et1 = (EditText) findViewById(R.id.ship_fee_input_et1);
		et2 = (EditText) findViewById(R.id.ship_fee_input_et2);
		et3 = (EditText) findViewById(R.id.ship_fee_input_et3);
		// 给输入框添加价格输入监听
		et1.addTextChangedListener(new MyPriceTextWatcher(this, et1));
		et2.addTextChangedListener(new MyPriceTextWatcher(this, et2));
		et3.addTextChangedListener(new MyPriceTextWatcher(this, et3));

		cb1 = (CheckBox) findViewById(R.id.ship_fee_checkbox1);
		cb2 = (CheckBox) findViewById(R.id.ship_fee_checkbox2);
		cb3 = (CheckBox) findViewById(R.id.ship_fee_checkbox3);

		// A checked box shows its input block, and an unchecked one removes it from the layout
		// with GONE.
		cb1.setOnCheckedChangeListener(
				(buttonView, isChecked) -> inputView1.setVisibility(isChecked ? View.VISIBLE : View.GONE));
		cb2.setOnCheckedChangeListener(
				(buttonView, isChecked) -> inputView2.setVisibility(isChecked ? View.VISIBLE : View.GONE));
		cb3.setOnCheckedChangeListener(
				(buttonView, isChecked) -> inputView3.setVisibility(isChecked ? View.VISIBLE : View.GONE));

		findViewById(R.id.ship_fee_btn_back).setOnClickListener(this);
		findViewById(R.id.ship_fee_btn_save).setOnClickListener(this);
	}

	private void initData() {
		Intent intent = getIntent();
		// 从上一页面获取起送价，并显示
		minBuyPrice = intent.getDoubleExtra("minbuyprice", 0);
		showView();
	}

	private void showView() {
		DecimalFormat format = Util.getDecimalFormat();
		double price = minBuyPrice;
		CheckBox cb = cb1;
		EditText et = et1;
		// The 0.009 threshold treats anything below about one cent as zero. For example, 0.005
		// unchecks the box and clears the field, while 0.01 checks the box and shows the formatted
		// price. setChecked fires the listener when the state changes, so the input block's
		// visibility follows.
		if (price > 0.009) {
			cb.setChecked(true);
			et.setText(format.format(minBuyPrice));
		} else {
			cb.setChecked(false);
			et.setText("");
		}
	}

	/**
	 * 保存起送价
	 */
	private void saveInfo() {
		String price = et1.getText().toString().trim();
		// An unchecked box saves 0.0. A checked box with an empty field keeps the loaded value, so
		// a loaded price of 20 with the field cleared still returns 20.
		if (!cb1.isChecked()) {
			minBuyPrice = 0.0;
		} else if (!TextUtils.isEmpty(price)) {
			minBuyPrice = Double.parseDouble(price);
		}

		// 通过Intent将修改的起送价返回给上一页面
		Intent intent = new Intent();
		// Uses the same key that initData reads, so the caller can read the result back under it.
		intent.putExtra("minbuyprice", minBuyPrice);
		setResult(RESULT_OK, intent);
		finish();
	}
}
