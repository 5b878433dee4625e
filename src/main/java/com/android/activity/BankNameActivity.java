/*
 * Shows a fixed list of bank names and sends the tapped name back to the caller. onCreate fills
 * nameList before attaching the inner adapter, and both the adapter and the click handler index
 * that same list. A tap puts the name in the "bankName" extra, sets result code 100 and closes the
 * screen.
 */
package com.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.daowaymerchant.R;

import java.util.ArrayList;

/**
 * 选择开户银行界面
 */
public class BankNameActivity extends MyBaseActivity implements AdapterView.OnItemClickListener {

	/**
	 * Filled once by addListName in onCreate. It must exist before the adapter is set, because
	 * getCount and getView read it directly.
	 */
	private ArrayList<String> nameList;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bank_card);

		addListName();
		ListView listView = (ListView) findViewById(R.id.bank_card_listview);
		listView.setOnItemClickListener(this);
		findViewById(R.id.bank_back).setOnClickListener(this);
		listView.setAdapter(new AddressAdapter());
	}


	private void addListName() {
		nameList = new ArrayList<>();
		nameList.add("中国工商银行");
		nameList.add("中国农业银行");
		nameList.add("中国建设银行");
		nameList.add("中国银行");
		nameList.add("招商银行");
		nameList.add("交通银行");
		nameList.add("中国民生银行");
		nameList.add("中信银行");
		nameList.add("兴业银行");
		nameList.add("浦发银行");
		nameList.add("中国光大银行");
		nameList.add("广发银行");
		nameList.add("北京银行");
		nameList.add("华夏银行");
		nameList.add("中国邮政储蓄银行");
		nameList.add("北京农商银行");
		nameList.add("江苏银行");
		nameList.add("江苏省农信社");
		nameList.add("平安银行");
		nameList.add("上海银行");
		nameList.add("浙商银行");
		nameList.add("东亚银行");

	}

	@Override
	protected void myOnClick(View v) {
		if (v.getId() == R.id.bank_back) {
			finish();
		}
	}



	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		// getItemId returns the position, so the long id casts straight to a list index. For
		// example, tapping the third row gives id 2 and returns "中国建设银行".
		intent.putExtra("bankName", nameList.get((int) id));
		// Result code 100 is the value BindingBankCardActivity checks, together with request code
		// 100, before reading "bankName".
		setResult(100, intent);
		finish();
	}

	class AddressAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return nameList.size();
		}

		@Override
		public Object getItem(int position) {
			return nameList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// convertView is not reused, so each call inflates a new row view from
			// layout_binding_card.
			View view = View.inflate(BankNameActivity.this, R.layout.layout_binding_card, null);
			TextView txt = (TextView) view.findViewById(R.id.binding_card_txt);
			txt.setText(nameList.get(position));
			return view;
		}
	}
}
