/*
 * Lets the user pick a goods category with two wheels: top-level categories and the subcategories
 * of the chosen one. The category list and the current rootId and catId come from the intent, and
 * both wheels start on the matching entries. Turning the root wheel rebuilds the subcategory wheel
 * for the new root. Save returns the ids of both selected entries as the activity result.
 */
package com.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.android.bean.GoodsCategory;
import com.android.daowaymerchant.R;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.SelectGoodsCatWheelAdapter;

public class SelectGoodsCatActivity extends MyBaseActivity {
	private WheelView mWheelRoot;
	private WheelView mWheelCat;
	private SelectGoodsCatWheelAdapter mRootWheelAdapter;
	private SelectGoodsCatWheelAdapter mCatWheelAdapter;
	private ArrayList<GoodsCategory> lists;
	private String rootId, catId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_buy_time);
		Intent intent = getIntent();
		lists = (ArrayList<GoodsCategory>) intent.getSerializableExtra("lists");
		rootId = intent.getStringExtra("rootId");
		catId = intent.getStringExtra("catId");
		findViewById(R.id.select_buy_time_btn_back).setOnClickListener(this);
		findViewById(R.id.select_buy_time_btn_save).setOnClickListener(this);
		mWheelRoot = (WheelView) findViewById(R.id.select_time_wheel_root);
		mWheelCat = (WheelView) findViewById(R.id.select_time_wheel_cat);
		// 展试默认标签信息
		int indexRoot = 0;
		int indexCat = 0;
		// Finds the root whose id matches rootId, then the subcategory matching catId inside it.
		// If no root matches, both wheels start at 0, and if only the subcategory is missing, the
		// second wheel starts at 0.
		for (int i = 0; i < lists.size(); i++) {
			if (TextUtils.equals(lists.get(i).getId(), rootId)) {
				indexRoot = i;
				List<GoodsCategory.SubCategory> subList = lists.get(i).getSub();
				for (int j = 0; j < subList.size(); j++) {
					if (TextUtils.equals(subList.get(j).getId(), catId)) {
						indexCat = j;
						break;
					}
				}
				break;
			}
		}
		// The root wheel's adapter gets -1, while the subcategory adapter gets the root position
		// whose sub list it shows.
		mRootWheelAdapter = new SelectGoodsCatWheelAdapter(
				SelectGoodsCatActivity.this, lists, -1);
		mWheelRoot.setViewAdapter(mRootWheelAdapter);
		mWheelRoot.setCyclic(false);
		mWheelRoot.setCurrentItem(indexRoot);
		mCatWheelAdapter = new SelectGoodsCatWheelAdapter(
				SelectGoodsCatActivity.this, lists, indexRoot);
		mWheelCat.setViewAdapter(mCatWheelAdapter);
		mWheelCat.setCyclic(false);
		mWheelCat.setCurrentItem(indexCat);
		// 设置滚动条目数
		int visibleItems = 7;
		mWheelRoot.setVisibleItems(visibleItems);
		mWheelCat.setVisibleItems(visibleItems);
		// 设置滚动监听
		MyOnWheelChangedListener mWheelChangedListener = new MyOnWheelChangedListener();
		mWheelRoot.addChangingListener(mWheelChangedListener);
		mWheelCat.addChangingListener(mWheelChangedListener);
	}

	@Override
	protected void myOnClick(View v) {
		switch (v.getId()) {
		case R.id.select_buy_time_btn_back:
			finish();
			break;
		case R.id.select_buy_time_btn_save:
			// With no categories there is nothing to return, so save does nothing.
			if (lists == null || lists.size() == 0) {
				return;
			}
			int selectedRoot = mWheelRoot.getCurrentItem();
			GoodsCategory mGoodsCategory = lists.get(selectedRoot);
			int selectedCat = mWheelCat.getCurrentItem();
			// The subcategory is taken from the sub list of the currently selected root, the same
			// list the second wheel shows.
			GoodsCategory.SubCategory mSubCategory = mGoodsCategory.getSub().get(selectedCat);
			String rootId = mGoodsCategory.getId();
			String catId = mSubCategory.getId();
			Intent intent = new Intent();
			intent.putExtra("rootId", rootId);
			intent.putExtra("catId", catId);
			setResult(RESULT_OK, intent);
			finish();
			break;
		}
	}

	private class MyOnWheelChangedListener implements OnWheelChangedListener {
		@Override
		public void onChanged(WheelView wheel, int oldValue, int newValue) {
			// Only a change on the root wheel rebuilds anything; turning the subcategory wheel
			// needs no work here.
			if (wheel == mWheelRoot) {
				int currentItem = mWheelRoot.getCurrentItem();
				mCatWheelAdapter = new SelectGoodsCatWheelAdapter(
						SelectGoodsCatActivity.this, lists, currentItem);
				mWheelCat.setViewAdapter(mCatWheelAdapter);
				// Resets to the first subcategory, since the old position may not exist in the new
				// root's list.
				mWheelCat.setCurrentItem(0);
			}
		}
	}
}
