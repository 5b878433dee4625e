/*
 * Loads a province, city and area hierarchy from the bundled "city.json" asset, shows it on three
 * linked wheels and returns the chosen names to the caller. initDatas runs before the wheels are
 * wired because the province adapter is built from mProvinceDatas. A province change rebuilds the
 * city wheel, and that rebuild cascades into the area wheel. A city change rebuilds only the
 * areas, and an area change only records the picked name. The finish button puts the three current
 * names into the result intent; the back button closes without setting a result.
 */
package com.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.daowaymerchant.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

public class CitiesActivity extends MyBaseActivity implements
		OnWheelChangedListener {

	/**
	 * Extra keys for the result intent built in myOnClick; callers read the selection back with
	 * these constants.
	 */
	public final static String KEY_PROVINCE = "provice";
	public final static String KEY_CITY = "city";
	public final static String KEY_AREA = "area";

	private WheelView mWheelProvince, mWheelCity, mWheelArea;

	private String[] mProvinceDatas;
	/**
	 * Keyed by name, so a city name that appears under two provinces has one entry in
	 * mAreaDatasMap, and the later put replaces the earlier one.
	 */
	private Map<String, String[]> mCitisDatasMap = new HashMap<>();
	private Map<String, String[]> mAreaDatasMap = new HashMap<>();
	private String mCurrentProviceName, mCurrentCityName;
	// 当前区域名称
	private String mCurrentAreaName = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_citys);
		initDatas();
		findViewById(R.id.citys_btn_back).setOnClickListener(this);
		findViewById(R.id.citys_btn_finish).setOnClickListener(this);

		mWheelProvince = (WheelView) findViewById(R.id.citys_wheel_province);
		mWheelCity = (WheelView) findViewById(R.id.citys_wheel_city);
		mWheelArea = (WheelView) findViewById(R.id.citys_wheel_area);

		mWheelProvince.setViewAdapter(new ArrayWheelAdapter<String>(this,
				mProvinceDatas));
		mWheelProvince.addChangingListener(this);
		mWheelCity.addChangingListener(this);
		mWheelArea.addChangingListener(this);
		mWheelProvince.setVisibleItems(7);
		mWheelCity.setVisibleItems(7);
		mWheelArea.setVisibleItems(7);
		// Fills the city and area wheels for the province the wheel shows first, so all three
		// names are set before any scroll.
		updateCities();
	}

	// 根据市名，加载其区域数据
	private void updateAreas() {
		// Indexes the same array that updateCities gave the city wheel; when the province has no
		// city list the name becomes "".
		int pCurrent = mWheelCity.getCurrentItem();
		String[] cities = mCitisDatasMap.get(mCurrentProviceName);
		mCurrentCityName = cities == null ? "" : cities[pCurrent];
		String[] areas = mAreaDatasMap.get(mCurrentCityName);

		// The single empty entry keeps the wheel non-empty, so areas[0] below is valid; a city
		// with no "a" list yields an area name of "".
		if (areas == null) {
			areas = new String[] { "" };
		}
		mWheelArea
				.setViewAdapter(new ArrayWheelAdapter<String>(this, areas));
		mWheelArea.setCurrentItem(0);
		// 默认赋值为第一个区域
		mCurrentAreaName = areas[0];
	}

	private void updateCities() {
		int pCurrent = mWheelProvince.getCurrentItem();
		// mCurrentProviceName must be set here before updateAreas reads it to look up the city
		// list.
		mCurrentProviceName = mProvinceDatas[pCurrent];
		String[] cities = mCitisDatasMap.get(mCurrentProviceName);

		if (cities == null) {
			cities = new String[] { "" };
		}
		mWheelCity.setViewAdapter(new ArrayWheelAdapter<String>(this, cities));
		// Resets to the first city so updateAreas reads index 0 of the new list.
		mWheelCity.setCurrentItem(0);
		updateAreas();
	}

	private void initDatas() {
		try {
			StringBuffer sb = new StringBuffer();
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			InputStream is = getAssets().open("city.json");
			int len = -1;
			// Reads the asset in 60 KB chunks and decodes the whole content as GBK.
			byte[] buf = new byte[1024 * 60];
			while ((len = is.read(buf)) != -1) {
				bos.write(buf, 0, len);
			}
			is.close();
			// The whole asset is buffered first and then decoded as GBK in one step.
			sb.append(new String(bos.toByteArray(), "gbk"));
			JSONArray jsonArray = new JSONObject(sb.toString())
					.getJSONArray("citylist");
			// Every province gets a slot here, even one whose city list is skipped below.
			mProvinceDatas = new String[jsonArray.length()];
			for (int i = 0; i < jsonArray.length(); i++) {
				// 遍历每个省
				JSONObject jsonP = jsonArray.getJSONObject(i);
				String province = jsonP.getString("p"); // 省名字
				mProvinceDatas[i] = province;
				JSONArray jsonCs = null;
				try {
					/**
					 * Throws JSONException if the mapping doesn't exist or is
					 * not a JSONArray.
					 */
					jsonCs = jsonP.getJSONArray("c");
				} catch (Exception e1) {
					// A province without a "c" array gets no map entry, so updateCities shows one
					// empty city for it.
					continue;
				}
				String[] mCitiesDatas = new String[jsonCs.length()];
				for (int j = 0; j < jsonCs.length(); j++) {
					// 遍历每个市
					JSONObject jsonCity = jsonCs.getJSONObject(j);
					String city = jsonCity.getString("n");// 市名字
					mCitiesDatas[j] = city;
					JSONArray jsonAreas = null;
					try {
						/**
						 * Throws JSONException if the mapping doesn't exist or
						 * is not a JSONArray.
						 */
						jsonAreas = jsonCity.getJSONArray("a");
					} catch (Exception e) {
						// The city name is already stored in mCitiesDatas; only its area map entry
						// is skipped.
						continue;
					}

					String[] mAreasDatas = new String[jsonAreas.length()];
					for (int k = 0; k < jsonAreas.length(); k++) {
						// 遍历市下所有地区名字
						String area = jsonAreas.getJSONObject(k).getString("s");// 区域名字
						mAreasDatas[k] = area;
					}
					mAreaDatasMap.put(city, mAreasDatas);
				}

				mCitisDatasMap.put(province, mCitiesDatas);
			}

		} catch (Exception e) {
			// Any read or parse error is printed, and the arrays and maps keep whatever was parsed
			// before the failure.
			e.printStackTrace();
		}
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		if (wheel == mWheelProvince) {
			updateCities();
		} else if (wheel == mWheelCity) {
			updateAreas();
		} else if (wheel == mWheelArea) {
			// When the city has no area list, nothing changes here, and the "" set by updateAreas
			// stays the chosen area.
			String[] areas = mAreaDatasMap.get(mCurrentCityName);
			if (areas != null) {
				// Guards against an index past the end of the list for the current city.
				if (areas.length > newValue) {
					mCurrentAreaName = areas[newValue];
				}
			}
		}
	}

	@Override
	protected void myOnClick(View v) {
		switch (v.getId()) {
		case R.id.citys_btn_back:
			finish();
			break;

		case R.id.citys_btn_finish:
			Intent intent = new Intent();
			// Sends the names exactly as tracked; any of them may be "" when the data had no
			// entry.
			intent.putExtra(KEY_PROVINCE, mCurrentProviceName);
			intent.putExtra(KEY_CITY, mCurrentCityName);
			intent.putExtra(KEY_AREA, mCurrentAreaName);
			setResult(RESULT_OK, intent);
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// Drops the view references and clears the maps while the activity is destroyed.
		mWheelProvince = null;
		mWheelCity = null;
		mWheelArea = null;
		mCitisDatasMap.clear();
		mAreaDatasMap.clear();
		super.onDestroy();
	}
}
