/*
 * Shows a searchable city picker and returns the chosen city's name and coordinates to the caller
 * as an activity result. onCreate draws any cached city list at once, then fetches a fresh list;
 * each parse rebuilds the list rows and section counts, and then starts a location lookup that
 * fills the first row. Typing into the search box sends an auto-complete request, whose results
 * show in a second list that overlays the main one. The main list rows live in cityList: the
 * current-location row is always first, an optional hot-cities row comes next, and then every city
 * sorted by its letter.
 */
package com.android.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;

import com.android.adapter.CityListAdapter;
import com.android.application.DaowayApplication;
import com.android.bean.City;
import com.android.control.manager.UserManager;
import com.android.control.tool.LocationWrapper;
import com.android.control.tool.PermissionsChecker;
import com.android.daowaymerchant.R;
import com.android.data.DB;
import com.android.view.CityBladeView;
import com.android.view.CityPinnedHeaderListView;
import com.android.view.MyFlexibleListView;
import com.android.view.MySectionIndexer;
import com.android.view.MyToast;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyCityListActivity extends MyBaseActivity{

	protected static final String TAG = null;

	/**
	 * Display strings for the search list, kept one-for-one and in the same order as
	 * mSearchCityList, so a clicked position in one indexes the other; the search adapter holds
	 * this same list object, so it is only cleared and refilled, never reassigned.
	 */
	private ArrayList<String> mCityNamelist;

	private ArrayList<City> mSearchCityList;

	/**
	 * Aligned index-for-index with SECTIONS: '*' stands for the current-location section, '#' for
	 * the hot section, and each letter sits at the same index as its section, e.g. "C" is at index
	 * 4 in both.
	 */
	private final static String ALL_CHARACTER = "*#ABCDEFGHJKLMNPQRSTWXYZ";

	private final String[] SECTIONS = new String[]{"当前", "热门", "A", "B", "C", "D", "E", "F", "G", "H", "J", "K", "L", "M", "N", "P", "Q", "R", "S", "T",
			"W", "X", "Y", "Z"};

	private CityListAdapter mAdapter;

	/**
	 * Rows of the main list: index 0 is the current-location row, then an optional hot row, then
	 * all cities in letter order.
	 */
	private List<City> cityList;

	private CityPinnedHeaderListView mListView;

	private MyFlexibleListView mSearchListView;

	private ArrayAdapter<String> mSearchListAdapter;

	private MySectionIndexer mIndexer;

	private String mSearchKeyword;

	private EditText search_input;
	private ImageButton btn_search_clear;

	/**
	 * Defaults to true; when false, every exit path replaces the close transition with the
	 * activity_close_in/out animations.
	 */
	private boolean isHorizontalAnim;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.city_popup_view);
		isHorizontalAnim = getIntent().getBooleanExtra("isHorizontalAnim", true);
		cityList = new ArrayList<>();
		initView();
		// With cached data the list is drawn from the cache right away, and the network refresh
		// waits 300 ms; without it a progress dialog covers the first load.
		boolean hasData = initSavedCityList();
		if (!hasData) {
			showProgressDialog();
			loadCityList();
		} else {
			new Handler(Looper.getMainLooper()).postDelayed(this::loadCityList, 300);
		}
	}

	//读取缓存数据
	private boolean initSavedCityList() {
		String dataJson = DB.getCityListData(this);
		if (!TextUtils.isEmpty(dataJson)) {
			try {
				JSONObject data = new JSONObject(dataJson);
				paraseData(data);
				return true;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return false;
	}

	//开始定位
	public void startLocation() {
		String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
		boolean hasAuth = !new PermissionsChecker(this).lacksPermissions(permissions);
		if (hasAuth) {
			showProgressDialog();
			LocationWrapper.getInstance().startLocation(new LocationWrapper.MyOnLocationResultListener() {

				@Override
				public void onLocationSuccess(double latitude, double lontitude, float accuracy, float speed) {
					loadCity(latitude, lontitude);
				}

				@Override
				public void onLocationFail() {
					// A failed fix still asks the server for a city, using 0,0 as the coordinates.
					loadCity(0, 0);
				}
			});
		}
	}


	/**
	 * Asks the server which city the coordinates fall in and puts the answer into row 0 of the
	 * main list. If the reply has lat or lot equal to 0, the device coordinates are kept instead,
	 * so after a failed fix the row carries 0,0.
	 */
	private void loadCity(double lat, double lot) {
		UserManager.getInstance(this).loadUserCity(lat, lot, new MyDownloadListener() {

			@Override
			public void onSuccess(JSONObject resultObject) {
				JSONObject data = resultObject.optJSONObject("data");
				if (data != null) {
					String city = data.optString("city", "");
					double latitude1 = data.optDouble("lat", 0);
					double lontitude2 = data.optDouble("lot", 0);
					if (latitude1 == 0 || lontitude2 == 0) {
						latitude1 = lat;
						lontitude2 = lot;
					}
					City location = new City("", city, latitude1, lontitude2);
					setLocationCityData(location);
				}
			}

			@Override
			public void onFail(String head, int code, boolean isTokenExpired) {
				MyToast.showToast(MyCityListActivity.this, head);
			}
		});
	}

	/**
	 * Fetches the full city list. The reply's data object is saved to the cache before the
	 * isFinishing check, so the cache is refreshed even when the screen has already closed;
	 * parsing and the dialog dismissal are skipped in that case.
	 */
	private void loadCityList() {
		UserManager.getInstance(this).loadCityList(new MyDownloadListener() {
			@Override
			public void onSuccess(JSONObject resultObject) {

				JSONObject data = resultObject.optJSONObject("data");
				if (data != null) {
					DB.saveCityListData(MyCityListActivity.this, data.toString());
				}
				if (isFinishing()) return;
				if (data != null) paraseData(data);
				cancelProgressDialog();
			}

			@Override
			public void onFail(String head, int code, boolean isTokenExpired) {
				MyToast.showToast(MyCityListActivity.this, head);
				cancelProgressDialog();
			}
		});
	}

	/**
	 * Rebuilds cityList from a data object holding a "hot" array and per-letter arrays. The old
	 * first-row name is read before the clear, so a refresh keeps showing the last location text
	 * instead of the locating placeholder. Because the list is cleared whenever it exists, the
	 * size check below always adds a fresh location row.
	 */
	private void paraseData(JSONObject data) {
		String location = null;
		if (this.cityList == null) {
			this.cityList = new ArrayList<>();
		} else {
			if (cityList.size() > 0) {
				location = cityList.get(0).getName();
			}
			cityList.clear();
		}
		//热门城市
		JSONArray hotArray = data.optJSONArray("hot");
		ArrayList<City> hotCityList = null;
		if (hotArray != null) {
			hotCityList = new ArrayList<>();
			// Each element of the hot array becomes one City; they are all grouped under a single
			// "热门" row, not added as separate rows.
			Gson gson = GsonFactory.getSingletonGson();
			for (int i = 0; i < hotArray.length(); i++) {
				City mCity = gson.fromJson(hotArray.optJSONObject(i).toString(), City.class);
				hotCityList.add(mCity);
			}
		}

		List<City> mAllCityList = new ArrayList<>();
		//所有的城市
		setAllCityData(data, mAllCityList);

		// Cities arrive already grouped a..z by setAllCityData; Collections.sort is stable, so
		// this keeps the server order within each letter.
		Collections.sort(mAllCityList, (o1, o2) -> (o1.getSortKey().compareTo(o2.getSortKey())));

		if (this.cityList.size() == 0) {
			City mCity = new City(null, TextUtils.isEmpty(location) ? "正在定位中..." : location, 0, 0);
			this.cityList.add(mCity);
		}

		int hotCityCount = 0;
		if (hotCityList != null && hotCityList.size() > 0) {
			City hotCity = new City("热门", null, 0, 0);
			hotCity.setHotCity(hotCityList);
			this.cityList.add(hotCity);
			// hotCityCount is 0 or 1, because the hot cities occupy one row.
			hotCityCount++;
		}

		this.cityList.addAll(mAllCityList);

		// Builds the per-section row counts for the indexer, e.g. one location row, one hot row
		// and three "C" cities give counts[0]=1, counts[1]=1, counts[4]=3, with the other sections
		// at 0.
		int[] counts = new int[SECTIONS.length];
		counts[0] = 1;
		counts[1] = hotCityCount;
		for (City city : mAllCityList) {
			// The sort key was set from the JSON array name, so it is always one of the letters in
			// ALL_CHARACTER; the index found is also the matching SECTIONS index.
			int i = ALL_CHARACTER.indexOf(city.getSortKey());
			counts[i]++;
		}
		// The indexer is rebuilt on every parse so its counts match the rows. Later parses
		// replace the adapter with one that holds this same cityList and the new indexer.
		mIndexer = new MySectionIndexer(SECTIONS, counts);
		if (mAdapter == null) {
			mAdapter = new CityListAdapter(cityList, mIndexer, this);
			mListView.setAdapter(mAdapter);
			mListView.setOnScrollListener(mAdapter);
			// The pinned header view is only inflated and set on the first parse; later parses
			// keep it and swap only the adapter and scroll listener.
			mListView.setPinnedHeaderView(LayoutInflater.from(getApplicationContext()).inflate(
					R.layout.city_list_group_item, mListView, false));
		} else {
			mAdapter = new CityListAdapter(cityList, mIndexer, this);
			mListView.setAdapter(mAdapter);
			mListView.setOnScrollListener(mAdapter);
		}
		// Location is requested after every parse, so starting with a cache runs it once for the
		// cached list and again after the refresh.
		startLocation();
	}

	/**
	 * Reads the arrays "a" through "z" (skipping i, o, u and v, which have no section) and tags
	 * each city with the upper-case letter of its array, so that the sort and the section counts
	 * can place it. A missing array is skipped; list order is a..z and then array order.
	 */
	private void setAllCityData(JSONObject data, List<City> mAllCityList) {
		JSONArray array;
		Gson gson = GsonFactory.getSingletonGson();
		array = data.optJSONArray("a");
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				City city = gson.fromJson(array.optJSONObject(i).toString(), City.class);
				city.setSortKey("A");
				mAllCityList.add(city);
			}
		}
		array = data.optJSONArray("b");
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				City city = gson.fromJson(array.optJSONObject(i).toString(), City.class);
				city.setSortKey("B");
				mAllCityList.add(city);
			}
		}
		array = data.optJSONArray("c");
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				City city = gson.fromJson(array.optJSONObject(i).toString(), City.class);
				city.setSortKey("C");
				mAllCityList.add(city);
			}
		}
		array = data.optJSONArray("d");
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				City city = gson.fromJson(array.optJSONObject(i).toString(), City.class);
				city.setSortKey("D");
				mAllCityList.add(city);
			}
		}
		array = data.optJSONArray("e");
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				City city = gson.fromJson(array.optJSONObject(i).toString(), City.class);
				city.setSortKey("E");
				mAllCityList.add(city);
			}
		}
		array = data.optJSONArray("f");
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				City city = gson.fromJson(array.optJSONObject(i).toString(), City.class);
				city.setSortKey("F");
				mAllCityList.add(city);
			}
		}
		array = data.optJSONArray("g");
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				City city = gson.fromJson(array.optJSONObject(i).toString(), City.class);
				city.setSortKey("G");
				mAllCityList.add(city);
			}
		}
		array = data.optJSONArray("h");
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				City city = gson.fromJson(array.optJSONObject(i).toString(), City.class);
				city.setSortKey("H");
				mAllCityList.add(city);
			}
		}
		array = data.optJSONArray("j");
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				City city = gson.fromJson(array.optJSONObject(i).toString(), City.class);
				city.setSortKey("J");
				mAllCityList.add(city);
			}
		}
		array = data.optJSONArray("k");
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				City city = gson.fromJson(array.optJSONObject(i).toString(), City.class);
				city.setSortKey("K");
				mAllCityList.add(city);
			}
		}
		array = data.optJSONArray("l");
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				City city = gson.fromJson(array.optJSONObject(i).toString(), City.class);
				city.setSortKey("L");
				mAllCityList.add(city);
			}
		}
		array = data.optJSONArray("m");
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				City city = gson.fromJson(array.optJSONObject(i).toString(), City.class);
				city.setSortKey("M");
				mAllCityList.add(city);
			}
		}
		array = data.optJSONArray("n");
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				City city = gson.fromJson(array.optJSONObject(i).toString(), City.class);
				city.setSortKey("N");
				mAllCityList.add(city);
			}
		}
		array = data.optJSONArray("p");
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				City city = gson.fromJson(array.optJSONObject(i).toString(), City.class);
				city.setSortKey("P");
				mAllCityList.add(city);
			}
		}
		array = data.optJSONArray("q");
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				City city = gson.fromJson(array.optJSONObject(i).toString(), City.class);
				city.setSortKey("Q");
				mAllCityList.add(city);
			}
		}
		array = data.optJSONArray("r");
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				City city = gson.fromJson(array.optJSONObject(i).toString(), City.class);
				city.setSortKey("R");
				mAllCityList.add(city);
			}
		}
		array = data.optJSONArray("s");
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				City city = gson.fromJson(array.optJSONObject(i).toString(), City.class);
				city.setSortKey("S");
				mAllCityList.add(city);
			}
		}
		array = data.optJSONArray("t");
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				City city = gson.fromJson(array.optJSONObject(i).toString(), City.class);
				city.setSortKey("T");
				mAllCityList.add(city);
			}
		}
		array = data.optJSONArray("w");
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				City city = gson.fromJson(array.optJSONObject(i).toString(), City.class);
				city.setSortKey("W");
				mAllCityList.add(city);
			}
		}
		array = data.optJSONArray("x");
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				City city = gson.fromJson(array.optJSONObject(i).toString(), City.class);
				city.setSortKey("X");
				mAllCityList.add(city);
			}
		}
		array = data.optJSONArray("y");
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				City city = gson.fromJson(array.optJSONObject(i).toString(), City.class);
				city.setSortKey("Y");
				mAllCityList.add(city);
			}
		}
		array = data.optJSONArray("z");
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				City city = gson.fromJson(array.optJSONObject(i).toString(), City.class);
				city.setSortKey("Z");
				mAllCityList.add(city);
			}
		}

	}

	private void initView() {
		initEditTextView();
		findViewById(R.id.city_popup_btn_close).setOnClickListener(this);

		mSearchListView = (MyFlexibleListView) findViewById(R.id.city_list_search_listview);
		// The id argument is used as the index into mSearchCityList; this works because
		// mCityNamelist was built in the same order as mSearchCityList. Any exception, such as an
		// out-of-range index, is caught and the click is ignored.
		mSearchListView.setOnItemClickListener((view, arg1, arg2, arg3) -> {
			try {
				City routeItem = mSearchCityList.get((int) arg3);
				goBack(routeItem);
			} catch (Exception e) {
				e.printStackTrace();
			}
		});

		mListView = (CityPinnedHeaderListView) findViewById(R.id.city_list_display);

		CityBladeView mIndexerListView = (CityBladeView) findViewById(R.id.city_list_myletterlistview);
		// Maps a letter tapped on the side index bar to its section, then jumps the main list to
		// that section's first row; a -1 position leaves the list where it is.
		mIndexerListView.setOnItemClickListener(s -> {
			if (s != null) {
				try {
					int index = ALL_CHARACTER.indexOf(s);
					int position = mIndexer.getPositionForSection(index);
					if (position != -1) {
						mListView.setSelection(position);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

	}

	private void initEditTextView() {
		search_input = (EditText) findViewById(R.id.city_popup_et_search);
		btn_search_clear = (ImageButton) findViewById(R.id.city_popup_btn_text_clear);
		btn_search_clear.setOnClickListener(this);
		search_input.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Clearing the text hides the clear button and empties the results, and
				// refreshCityListView then hides the search list.
				if (TextUtils.isEmpty(s)) {
					btn_search_clear.setVisibility(View.INVISIBLE);
					mSearchKeyword = "";
					if (mSearchCityList != null)
						mSearchCityList.clear();
					refreshCityListView();
				} else {
					btn_search_clear.setVisibility(View.VISIBLE);
					mSearchKeyword = s.toString();
					// Each keystroke starts a request without a progress dialog; only the keyboard
					// search action shows one.
					startSearch(false);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		search_input.setOnEditorActionListener((v, actionId, event) -> {
			// An empty keyword consumes the search action and does nothing; otherwise the request
			// is sent with a progress dialog and false lets the action go on to its default
			// handling.
			if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
				if (TextUtils.isEmpty(mSearchKeyword)) {
					return true;
				} else {
					startSearch(true);
					return false;
				}
			}
			return false;
		});
	}

	/**
	 * Builds the auto-complete URL from BASE_URL and the UTF-8 encoded keyword. If encoding fails,
	 * the word parameter is left off. The task id includes the keyword, so each distinct keyword
	 * is a separate task under the shared "citySearch" tag.
	 */
	private void startSearch(boolean isShowProgress) {
		if (isShowProgress) {
			showProgressDialog();
		}

		StringBuilder builder = new StringBuilder();
		builder.append(DaowayApplication.BASE_URL);
		builder.append("/daoway/rest/community/auto_complete_city");
		try {
			builder.append("?word=").append(URLEncoder.encode(mSearchKeyword, "UTF-8"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		DownloadTask downloadTask = new DownloadTask();
		downloadTask.mUrl = builder.toString();
		downloadTask.mTag = "citySearch";
		downloadTask.mId = "citySearch" + mSearchKeyword;
		DownloadCenter.getInstance(this).start(downloadTask, new MyDownloadListener() {
			@Override
			public void onSuccess(JSONObject resultObject) {
				JSONArray dataArray = resultObject.optJSONArray("data");
				// Results replace the previous list in place; an absent or empty data array leaves
				// the list empty, so the search view shows no rows while a keyword is present.
				if (mSearchCityList == null) {
					mSearchCityList = new ArrayList<>();
				} else {
					mSearchCityList.clear();
				}

				if (dataArray != null && dataArray.length() > 0) {
					Gson gson = GsonFactory.getSingletonGson();
					City route;
					for (int i = 0; i < dataArray.length(); i++) {
						route = gson.fromJson(dataArray.optString(i), City.class);
						mSearchCityList.add(route);
					}
				}
				cancelProgressDialog();
				refreshCityListView();
			}

			@Override
			public void onFail(String head, int code, boolean isTokenExpired) {
				MyToast.showDialog(MyCityListActivity.this, head);
				cancelProgressDialog();
			}
		});
	}

	/**
	 * Turns mSearchCityList into display strings and shows or hides the search list. The list is
	 * hidden only when there are no results and no keyword, so a keyword with no matches still
	 * covers the main list.
	 */
	protected void refreshCityListView() {
		if (mCityNamelist == null) {
			mCityNamelist = new ArrayList<>();
		} else {
			mCityNamelist.clear();
		}
		if (mSearchCityList != null) {
			for (City mCity : mSearchCityList) {
				// An entry with isSelf equal to 1 shows only its city name.
				if (mCity.getIsSelf() == 1) {
					mCityNamelist.add(mCity.getCity());
				} else {
					String cityName = mCity.getCity();
					String provinceName = mCity.getProvince();
					String countryName = mCity.getCounty();
					// Chooses the label by comparing names: with county K, city C and province C
					// the label is "K，C"; with county C, city C and province P it is "K，P"-style
					// "C，P"; otherwise all three are shown, as "K，C，P".
					if (TextUtils.equals(provinceName, cityName)) {
						mCityNamelist.add(String.format("%s，%s", mCity.getCounty(), cityName));
					} else {
						if (TextUtils.equals(cityName, countryName)) {
							mCityNamelist.add(String.format("%s，%s", mCity.getCounty(), provinceName));
						} else {
							mCityNamelist.add(String.format("%s，%s，%s", mCity.getCounty(), cityName, provinceName));
						}
					}
				}
			}
		}
		if (mCityNamelist.size() <= 0 && TextUtils.isEmpty(mSearchKeyword)) {
			mSearchListView.setVisibility(View.GONE);
			return;
		}
		mSearchListView.setVisibility(View.VISIBLE);
		if (mSearchListAdapter == null) {
			// Created once and bound to mCityNamelist, so later refreshes only need
			// notifyDataSetChanged after the list is refilled.
			mSearchListAdapter = new ArrayAdapter<String>(this, R.layout.item_search_city_text, mCityNamelist);
			mSearchListView.setAdapter(mSearchListAdapter);
		} else {
			mSearchListAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Returns result code 200 with extras cityName, lat and lot taken from the city, then closes
	 * the screen.
	 */
	public void goBack(City city) {
		final Intent mIntent = new Intent();
		mIntent.putExtra("cityName", city.getName());
		mIntent.putExtra("lat", city.getLat());
		mIntent.putExtra("lot", city.getLng());
		setResult(200, mIntent); // 根据需要返回的数据来设置第一个参数，利用第二个参数回传一个Intent
		finish();
		if (!isHorizontalAnim) {
			overridePendingTransition(R.anim.activity_close_in, R.anim.activity_close_out);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key closes the screen the same way as the close button, with the custom
		// animation when isHorizontalAnim is false, and consumes the event.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			finish();
			if (!isHorizontalAnim) {
				overridePendingTransition(R.anim.activity_close_in, R.anim.activity_close_out);
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void myOnClick(View v) {
		switch (v.getId()) {
			case R.id.city_popup_btn_close:
				finish();
				if (!isHorizontalAnim) {
					overridePendingTransition(R.anim.activity_close_in, R.anim.activity_close_out);
				}
				break;
			case R.id.city_popup_btn_text_clear:
				// Clearing the text goes through onTextChanged, which hides the clear button and
				// the search list.
				search_input.setText("");
				break;
		}
	}

	/**
	 * Replaces row 0 with the located city and redraws the list. Nothing happens until the first
	 * parse has created the adapter, so a location result that arrives earlier is dropped.
	 */
	private void setLocationCityData(City city) {
		if (mAdapter != null) {
			if (cityList.size() == 0) {
				cityList.add(city);
			} else {
				cityList.set(0, city);
			}
			if (mAdapter != null)
				mAdapter.notifyDataSetChanged(); //refresh listview
		}
	}
}
