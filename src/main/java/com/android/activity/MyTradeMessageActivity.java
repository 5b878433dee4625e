/*
 * Hosts two pager pages, a chat-log list and a list of who saved the shop, with a pair of tabs
 * kept in step with the pager. A search bar slides in from the right edge. Its key is passed to
 * the chat-log fragment only, and cancelling slides the bar out and clears that key. The fragment
 * adapter writes the instance the fragment manager actually uses back into totalFragment, so later
 * search calls reach the fragment on screen.
 */
package com.android.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.activity.fragment.ChatLogFragment;
import com.android.activity.fragment.WhoCollectionMeFragment;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;

import java.util.ArrayList;
import java.util.List;

public class MyTradeMessageActivity extends MyBaseActivity{
	//交流记录 点击按钮
	private LinearLayout[] linearLayouts;
	private TextView[] textViews;



	private ViewPager mViewPager;
	/**
	 * Index 0 must stay the ChatLogFragment: the search code casts it directly.
	 */
	private List<Fragment> totalFragment;

	private View btnSearch;
	private View btnCancelSearch;
	private View btnEditSearch;
	private EditText mEditSearch;
	private LinearLayout searchLayout;
	private int screenWidth;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_trade_message);
		setlinearLayouts();
		settextview();

		
		mViewPager = (ViewPager) findViewById(R.id.trade_message_viewpager);
		
		
		
		totalFragment = new ArrayList<>();

		ChatLogFragment chatFragemnt = new ChatLogFragment();
		totalFragment.add(chatFragemnt);
		totalFragment.add(new WhoCollectionMeFragment());

		FragmentAdapter	adapter=new FragmentAdapter(getSupportFragmentManager(),totalFragment);
		mViewPager.setAdapter(adapter);
		
		
		mViewPager.setCurrentItem(0);
		// A tab's tap turns to its page; a page change (tap or swipe) moves the highlight.
		linearLayouts[0].setOnClickListener(v -> mViewPager.setCurrentItem(0));
		linearLayouts[1].setOnClickListener(v -> mViewPager.setCurrentItem(1));
		// resetlaybg clears every tab first, and then only the selected page's tab is highlighted.
		mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				resetlaybg();
				linearLayouts[position].setSelected(true);
				textViews[position].setTextColor(ContextCompat.getColor(MyTradeMessageActivity.this, R.color.text_theme_color));
			}
		});


		btnSearch = findViewById(R.id.trade_message_btn_search);
		btnEditSearch = findViewById(R.id.search_edit_btn_search);
		btnCancelSearch = findViewById(R.id.trade_message_btn_cancel_search);
		btnCancelSearch.setOnClickListener(this);
		mEditSearch = findViewById(R.id.search_edit_search);
		mEditSearch.setOnEditorActionListener(new MyOnEditorActionListener());

		searchLayout = findViewById(R.id.trade_message_search_layout);
		screenWidth = Util.getScreenWidth(this);

	}

	public void setlinearLayouts() {
		// One tab layout per pager page (customers, then who saved the shop). Tab 0 starts selected.
		linearLayouts = new LinearLayout[2];
		linearLayouts[0] = (LinearLayout) findViewById(R.id.chat_record_tabwidget_layout);
		linearLayouts[1] = (LinearLayout) findViewById(R.id.trade_collect_tabwidget_layout);
		linearLayouts[0].setSelected(true);
	}


	public void settextview() {
		textViews = new TextView[2];
		textViews[0] = (TextView) findViewById(R.id.chat_record_tabwidget_text);
		textViews[1] = (TextView) findViewById(R.id.trade_collect_tabwidget_text);
		textViews[0].setTextColor(ContextCompat.getColor(this, R.color.text_theme_color));

	}



	@Override
	protected void myOnClick(View v) {
		if(v.getId() == R.id.trade_message_btn_back) {
			finish();

		} else if(v.getId() == R.id.trade_message_btn_search) { // 打开搜索按钮弹出搜索框
			btnSearch.setVisibility(View.GONE);

			// Slides the search layout in from one screen width to the right over 300 ms.
			// setFillAfter keeps it at its end position.
			TranslateAnimation translateAnimation = new TranslateAnimation(
					screenWidth, 0, 0, 0);
			translateAnimation.setDuration(300);
			translateAnimation.setFillAfter(true);
			searchLayout.startAnimation(translateAnimation);
			searchLayout.setVisibility(View.VISIBLE);
			btnCancelSearch.setVisibility(View.VISIBLE);
			btnEditSearch.setVisibility(View.VISIBLE);
			mEditSearch.setVisibility(View.VISIBLE);
			mEditSearch.requestFocus(350);
			showSoftInput();

		}  else if(v.getId() == R.id.trade_message_btn_cancel_search) { //取消搜索
			// The reverse slide, from its place to one screen width right. The layout is set GONE
			// at once after the animation starts.
			TranslateAnimation translateAnimation = new TranslateAnimation(
					0, screenWidth, 0, 0);
			translateAnimation.setDuration(300);
			translateAnimation.setFillAfter(true);
			searchLayout.startAnimation(translateAnimation);
			searchLayout.setVisibility(View.GONE);
			btnCancelSearch.setVisibility(View.GONE);
			btnEditSearch.setVisibility(View.GONE);
			mEditSearch.setVisibility(View.GONE);
			btnSearch.setVisibility(View.VISIBLE);
			// Clears the typed text so the next opening starts empty.
			mEditSearch.setText("");

			((ChatLogFragment)totalFragment.get(0)).setSearchKey(null);

			// Closes the keyboard, which was shown when the bar opened.
			hideSoftInput();

		} else if(v.getId() == R.id.search_edit_btn_search) {
			startSearch();
		}
	}

	private void startSearch() {
		// Trims the text, so a key of only spaces becomes an empty string, not null as cancel
		// sends.
		String key = mEditSearch.getText().toString().trim();
		((ChatLogFragment)totalFragment.get(0)).setSearchKey(key);
		hideSoftInput();
	}


	private class MyOnEditorActionListener implements TextView.OnEditorActionListener {

		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			// Accepts the keyboard's search action and also action code 0 (EditorInfo.IME_NULL),
			// which a hardware Enter key reports.
			if(actionId == EditorInfo.IME_ACTION_SEARCH || actionId == 0) {
				startSearch();
			}
			// Returning false leaves the editor's default handling of the action in place.
			return false;
		}
	}


	public void resetlaybg() {
		// Loops over linearLayouts but also indexes textViews, so both arrays must keep the same
		// length.
		for (int i = 0; i < linearLayouts.length; i++) {
			textViews[i].setTextColor(ContextCompat.getColor(this, R.color.text_1));

			linearLayouts[i].setSelected(false);
			
		}
	}




	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	
	
	 private class FragmentAdapter extends FragmentPagerAdapter{

			List<Fragment> list;
			public FragmentAdapter(FragmentManager fm, List<Fragment> list){
				super(fm);
				this.list = list;
			}
			@Override
			public Fragment getItem(int position) {
				return list.get(position);
			}

			@Override
			public int getCount() {
				return list.size();
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				// After recreation, the manager can return an earlier fragment it restored instead
				// of the new one from onCreate. Storing the returned instance keeps totalFragment
				// in sync with what is shown.
				Fragment fragment = (Fragment) super.instantiateItem(container, position);
				list.set(position, fragment);
				return fragment;
			}
		}

}
