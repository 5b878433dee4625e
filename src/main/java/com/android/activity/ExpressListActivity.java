/*
 * Shows a pick list of shipping carriers, grouped by initial letter under a pinned header, and
 * hands the chosen carrier back to the calling activity. onCreate builds the views and then
 * loadExpressList fetches the carrier map. paraseData flattens that map through setAllCityData
 * into expressList, puts hot carriers first and counts the rows in each section for
 * MySectionIndexer. The letter bar set up in initView jumps the list through that indexer, so
 * jumps only work once the data has loaded. goBack returns the carrier's name and code with
 * RESULT_OK, while the back key and the close button finish without a result.
 */
package com.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import com.android.adapter.ExpressListAdapter;
import com.android.application.DaowayApplication;
import com.android.bean.Express;
import com.android.daowaymerchant.R;
import com.android.view.CityBladeView;
import com.android.view.CityPinnedHeaderListView;
import com.android.view.MySectionIndexer;
import com.android.view.MyToast;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExpressListActivity extends MyBaseActivity {
	private CityPinnedHeaderListView mListView;
	/**
	 * Section titles, one for each character of ALL_CHARACTER at the same index: index 0 is the
	 * hot-carrier heading, then come 22 letters, with I, O, U and V absent. Both arrays must keep
	 * the same length and order, because a sort key's position in ALL_CHARACTER is used directly
	 * as an index into this array.
	 */
	private final String sections[] = { "常用物流", "A", "B", "C", "D", "E", "F",
			"G", "H", "J", "K", "L", "M", "N", "P", "Q", "R", "S", "T", "W",
			"X", "Y", "Z" };
	/**
	 * Flat row list given to the adapter, with hot carriers first and then the letter groups from
	 * A to Z; the code only ever appends to it.
	 */
	private List<Express> expressList;
	private MySectionIndexer mIndexer;
	/**
	 * Sort-key alphabet, where "*" marks hot carriers. indexOf on this string turns a key into a
	 * section index; for example, "C" gives 3, which matches sections[3].
	 */
	private final static String ALL_CHARACTER = "*ABCDEFGHJKLMNPQRSTWXYZ";
	private ExpressListAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_express_list);
		// Created before the request is sent, so the list already exists when paraseData appends
		// to it.
		expressList = new ArrayList<Express>();
		initView();
		loadExpressList();
	}

	/**
	 * Requests the carrier map with a plain GET, since no request params are set, and passes its
	 * "data" object to paraseData on success. On failure only the error text is shown and the list
	 * stays empty.
	 */
	private void loadExpressList() {
		String url = DaowayApplication.BASE_URL
				+ "/daoway/rest/express/shippers";
		DownloadTask task = new DownloadTask();
		task.mUrl = url;
		task.mTag = "loadExpressList";
		task.mId = "loadExpressList";
		task.cookieStatus = 2;
		DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
			@Override
			public void onSuccess(JSONObject obj) {
				// optJSONObject yields null when the response has no "data" object.
				JSONObject data = obj.optJSONObject("data");
				paraseData(data);
				cancelProgressDialog();
			}

			@Override
			public void onFail(String err, int typeError,
					boolean isFailGlobalLogin) {
				MyToast.showToast(ExpressListActivity.this, err);

				cancelProgressDialog();
			}
		});
	}

	/**
	 * Builds the rows from the response: letter groups come from setAllCityData, hot carriers go
	 * in front of them, and then each section's rows are counted. Example: 3 hot carriers, 2 under
	 * "A" and 1 under "B" give 6 rows and sectionCounts {3, 2, 1, 0, ...} over 23 slots, so
	 * section "B" starts at row 5.
	 */
	private void paraseData(JSONObject data) {
		List<Express> allExpressList = new ArrayList<Express>();
		setAllCityData(data, allExpressList);
		// Keys are single letters and the groups were appended in A-to-Z order, so this sort
		// leaves the order unchanged. Collections.sort is stable, so carriers inside one letter
		// keep their server order.
		Collections.sort(allExpressList, new Comparator<Express>() {
			@Override
			public int compare(Express long1, Express long2) {
				return long1.getSortKey().compareTo(long2.getSortKey());
			}
		});
		List<Express> hotExpressList = null;
		JSONArray hot = data.optJSONArray("hot");
		if (hot != null) {
			hotExpressList = new ArrayList<Express>();
			Gson gson = GsonFactory.getSingletonGson();
			for (int i = 0; i < hot.length(); i++) {
				JSONObject cc = hot.optJSONObject(i);
				Express ex = gson.fromJson(cc.toString(), Express.class);
				// "*" is index 0 in ALL_CHARACTER, which places every hot carrier in the first
				// section.
				ex.setSortKey("*");
				hotExpressList.add(ex);
			}
		}
		if (hotExpressList != null) {
			// Hot rows are added before the letter rows so that section 0 covers the top of the
			// list, as the counts below assume.
			expressList.addAll(hotExpressList);
		}
		expressList.addAll(allExpressList);
		int sectionCounts[] = new int[sections.length];
		// Every key set in this class is a character of ALL_CHARACTER, so indexOf here never
		// returns -1. The counts match rows only because each section's rows are contiguous and in
		// section order.
		for (Express city : expressList) {
			sectionCounts[ALL_CHARACTER.indexOf(city.getSortKey())]++;
		}
		// On the first load the indexer is built from these counts. The adapter is also registered
		// as the list's scroll listener, and a group-item view is set as the pinned header. Later
		// calls only notify the adapter, so the indexer keeps the counts it was built with.
		if (mAdapter == null) {
			mIndexer = new MySectionIndexer(sections, sectionCounts);
			mAdapter = new ExpressListAdapter(expressList, mIndexer, this);
			mListView.setAdapter(mAdapter);
			mListView.setOnScrollListener(mAdapter);
			mListView.setPinnedHeaderView(LayoutInflater.from(
					getApplicationContext()).inflate(
					R.layout.city_list_group_item, mListView, false));
		} else {
			mAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Reads one JSON array for each letter key from "a" to "z" except i, o, u and v. Each entry is
	 * parsed into an Express with the shared Gson and stamped with the upper-case letter as its
	 * sort key, and each group is appended in alphabetical order. Missing keys are skipped, and an
	 * empty array adds nothing. Adding a letter needs a block here plus matching entries in
	 * sections and ALL_CHARACTER at the same position.
	 */
	private void setAllCityData(JSONObject data, List<Express> allExpressList) {
		List<Express> aExpressList = null;
		Gson gson = GsonFactory.getSingletonGson();
		JSONArray a = data.optJSONArray("a");
		if (a != null) {
			aExpressList = new ArrayList<Express>();
			for (int i = 0; i < a.length(); i++) {
				JSONObject cc = a.optJSONObject(i);
				Express ex = gson.fromJson(cc.toString(), Express.class);
				// The key must be a character of ALL_CHARACTER; otherwise the count in paraseData
				// would index -1.
				ex.setSortKey("A");
				aExpressList.add(ex);
			}
		}
		if (aExpressList != null) {
			allExpressList.addAll(aExpressList);
		}
		List<Express> bExpressList = null;
		JSONArray b = data.optJSONArray("b");
		if (b != null) {
			bExpressList = new ArrayList<Express>();
			for (int i = 0; i < b.length(); i++) {
				JSONObject cc = b.optJSONObject(i);
				Express ex = gson.fromJson(cc.toString(), Express.class);
				ex.setSortKey("B");
				bExpressList.add(ex);
			}
		}
		if (bExpressList != null) {
			allExpressList.addAll(bExpressList);
		}
		List<Express> cExpressList = null;
		JSONArray c = data.optJSONArray("c");
		if (c != null) {
			cExpressList = new ArrayList<Express>();
			for (int i = 0; i < c.length(); i++) {
				JSONObject cc = c.optJSONObject(i);
				Express ex = gson.fromJson(cc.toString(), Express.class);
				ex.setSortKey("C");
				cExpressList.add(ex);
			}
		}
		if (cExpressList != null) {
			allExpressList.addAll(cExpressList);
		}
		List<Express> dExpressList = null;
		JSONArray d = data.optJSONArray("d");
		if (d != null) {
			dExpressList = new ArrayList<Express>();
			for (int i = 0; i < d.length(); i++) {
				JSONObject cc = d.optJSONObject(i);
				Express ex = gson.fromJson(cc.toString(), Express.class);
				ex.setSortKey("D");
				dExpressList.add(ex);
			}
		}
		if (dExpressList != null) {
			allExpressList.addAll(dExpressList);
		}
		List<Express> eExpressList = null;
		JSONArray e = data.optJSONArray("e");
		if (e != null) {
			eExpressList = new ArrayList<Express>();
			for (int i = 0; i < e.length(); i++) {
				JSONObject cc = e.optJSONObject(i);
				Express ex = gson.fromJson(cc.toString(), Express.class);
				ex.setSortKey("E");
				eExpressList.add(ex);
			}
		}
		if (eExpressList != null) {
			allExpressList.addAll(eExpressList);
		}
		List<Express> fExpressList = null;
		JSONArray f = data.optJSONArray("f");
		if (f != null) {
			fExpressList = new ArrayList<Express>();
			for (int i = 0; i < f.length(); i++) {
				JSONObject cc = f.optJSONObject(i);
				Express ex = gson.fromJson(cc.toString(), Express.class);
				ex.setSortKey("F");
				fExpressList.add(ex);
			}
		}
		if (fExpressList != null) {
			allExpressList.addAll(fExpressList);
		}
		List<Express> gExpressList = null;
		JSONArray g = data.optJSONArray("g");
		if (g != null) {
			gExpressList = new ArrayList<Express>();
			for (int i = 0; i < g.length(); i++) {
				JSONObject cc = g.optJSONObject(i);
				Express ex = gson.fromJson(cc.toString(), Express.class);
				ex.setSortKey("G");
				gExpressList.add(ex);
			}
		}
		if (gExpressList != null) {
			allExpressList.addAll(gExpressList);
		}
		List<Express> hExpressList = null;
		JSONArray h = data.optJSONArray("h");
		if (h != null) {
			hExpressList = new ArrayList<Express>();
			for (int i = 0; i < h.length(); i++) {
				JSONObject cc = h.optJSONObject(i);
				Express ex = gson.fromJson(cc.toString(), Express.class);
				ex.setSortKey("H");
				hExpressList.add(ex);
			}
		}
		if (hExpressList != null) {
			allExpressList.addAll(hExpressList);
		}
		List<Express> jExpressList = null;
		JSONArray j = data.optJSONArray("j");
		if (j != null) {
			jExpressList = new ArrayList<Express>();
			for (int i = 0; i < j.length(); i++) {
				JSONObject cc = j.optJSONObject(i);
				Express ex = gson.fromJson(cc.toString(), Express.class);
				ex.setSortKey("J");
				jExpressList.add(ex);
			}
		}
		if (jExpressList != null) {
			allExpressList.addAll(jExpressList);
		}
		List<Express> kExpressList = null;
		JSONArray k = data.optJSONArray("k");
		if (k != null) {
			kExpressList = new ArrayList<Express>();
			for (int i = 0; i < k.length(); i++) {
				JSONObject cc = k.optJSONObject(i);
				Express ex = gson.fromJson(cc.toString(), Express.class);
				ex.setSortKey("K");
				kExpressList.add(ex);
			}
		}
		if (kExpressList != null) {
			allExpressList.addAll(kExpressList);
		}
		List<Express> lExpressList = null;
		JSONArray l = data.optJSONArray("l");
		if (l != null) {
			lExpressList = new ArrayList<Express>();
			for (int i = 0; i < l.length(); i++) {
				JSONObject cc = l.optJSONObject(i);
				Express ex = gson.fromJson(cc.toString(), Express.class);
				ex.setSortKey("L");
				lExpressList.add(ex);
			}
		}
		if (lExpressList != null) {
			allExpressList.addAll(lExpressList);
		}
		List<Express> mExpressList = null;
		JSONArray m = data.optJSONArray("m");
		if (m != null) {
			mExpressList = new ArrayList<Express>();
			for (int i = 0; i < m.length(); i++) {
				JSONObject cc = m.optJSONObject(i);
				Express ex = gson.fromJson(cc.toString(), Express.class);
				ex.setSortKey("M");
				mExpressList.add(ex);
			}
		}
		if (mExpressList != null) {
			allExpressList.addAll(mExpressList);
		}
		List<Express> nExpressList = null;
		JSONArray n = data.optJSONArray("n");
		if (n != null) {
			nExpressList = new ArrayList<Express>();
			for (int i = 0; i < n.length(); i++) {
				JSONObject cc = n.optJSONObject(i);
				Express ex = gson.fromJson(cc.toString(), Express.class);
				ex.setSortKey("N");
				nExpressList.add(ex);
			}
		}
		if (nExpressList != null) {
			allExpressList.addAll(nExpressList);
		}
		List<Express> pExpressList = null;
		JSONArray p = data.optJSONArray("p");
		if (p != null) {
			pExpressList = new ArrayList<Express>();
			for (int i = 0; i < p.length(); i++) {
				JSONObject cc = p.optJSONObject(i);
				Express ex = gson.fromJson(cc.toString(), Express.class);
				ex.setSortKey("P");
				pExpressList.add(ex);
			}
		}
		if (pExpressList != null) {
			allExpressList.addAll(pExpressList);
		}
		List<Express> qExpressList = null;
		JSONArray q = data.optJSONArray("q");
		if (q != null) {
			qExpressList = new ArrayList<Express>();
			for (int i = 0; i < q.length(); i++) {
				JSONObject cc = q.optJSONObject(i);
				Express ex = gson.fromJson(cc.toString(), Express.class);
				ex.setSortKey("Q");
				qExpressList.add(ex);
			}
		}
		if (qExpressList != null) {
			allExpressList.addAll(qExpressList);
		}
		List<Express> rExpressList = null;
		JSONArray r = data.optJSONArray("r");
		if (r != null) {
			rExpressList = new ArrayList<Express>();
			for (int i = 0; i < r.length(); i++) {
				JSONObject cc = r.optJSONObject(i);
				Express ex = gson.fromJson(cc.toString(), Express.class);
				ex.setSortKey("R");
				rExpressList.add(ex);
			}
		}
		if (rExpressList != null) {
			allExpressList.addAll(rExpressList);
		}
		List<Express> sExpressList = null;
		JSONArray s = data.optJSONArray("s");
		if (s != null) {
			sExpressList = new ArrayList<Express>();
			for (int i = 0; i < s.length(); i++) {
				JSONObject cc = s.optJSONObject(i);
				Express ex = gson.fromJson(cc.toString(), Express.class);
				ex.setSortKey("S");
				sExpressList.add(ex);
			}
		}
		if (sExpressList != null) {
			allExpressList.addAll(sExpressList);
		}
		List<Express> tExpressList = null;
		JSONArray t = data.optJSONArray("t");
		if (t != null) {
			tExpressList = new ArrayList<Express>();
			for (int i = 0; i < t.length(); i++) {
				JSONObject cc = t.optJSONObject(i);
				Express ex = gson.fromJson(cc.toString(), Express.class);
				ex.setSortKey("T");
				tExpressList.add(ex);
			}
		}
		if (tExpressList != null) {
			allExpressList.addAll(tExpressList);
		}
		List<Express> wExpressList = null;
		JSONArray w = data.optJSONArray("w");
		if (w != null) {
			wExpressList = new ArrayList<Express>();
			for (int i = 0; i < w.length(); i++) {
				JSONObject cc = w.optJSONObject(i);
				Express ex = gson.fromJson(cc.toString(), Express.class);
				ex.setSortKey("W");
				wExpressList.add(ex);
			}
		}
		if (wExpressList != null) {
			allExpressList.addAll(wExpressList);
		}
		List<Express> xExpressList = null;
		JSONArray x = data.optJSONArray("x");
		if (x != null) {
			xExpressList = new ArrayList<Express>();
			for (int i = 0; i < x.length(); i++) {
				JSONObject cc = x.optJSONObject(i);
				Express ex = gson.fromJson(cc.toString(), Express.class);
				ex.setSortKey("X");
				xExpressList.add(ex);
			}
		}
		if (xExpressList != null) {
			allExpressList.addAll(xExpressList);
		}
		List<Express> yExpressList = null;
		JSONArray y = data.optJSONArray("y");
		if (y != null) {
			yExpressList = new ArrayList<Express>();
			for (int i = 0; i < y.length(); i++) {
				JSONObject cc = y.optJSONObject(i);
				Express ex = gson.fromJson(cc.toString(), Express.class);
				ex.setSortKey("Y");
				yExpressList.add(ex);
			}
		}
		if (yExpressList != null) {
			allExpressList.addAll(yExpressList);
		}
		// Z is the last group appended, so the "Z" section spans the final rows of the list.
		List<Express> zExpressList = null;
		JSONArray z = data.optJSONArray("z");
		if (z != null) {
			zExpressList = new ArrayList<Express>();
			for (int i = 0; i < z.length(); i++) {
				JSONObject cc = z.optJSONObject(i);
				Express ex = gson.fromJson(cc.toString(), Express.class);
				ex.setSortKey("Z");
				zExpressList.add(ex);
			}
		}
		if (zExpressList != null) {
			allExpressList.addAll(zExpressList);
		}
	}

	/**
	 * Wires the views: the close button finishes without setting a result, and a tap on the letter
	 * bar scrolls to the first row of that section.
	 */
	private void initView() {
		mListView = (CityPinnedHeaderListView) findViewById(R.id.city_list_display);
		CityBladeView myLetterListView = (CityBladeView) findViewById(R.id.city_list_myletterlistview);
		findViewById(R.id.city_popup_btn_close).setOnClickListener(
				arg0 -> finish());
		myLetterListView.setOnItemClickListener(s -> {
			if (s != null) {
				try {
					// The tapped string is looked up in ALL_CHARACTER; for example, "K" gives 10,
					// which is the index of "K" in sections. A string that is not found passes -1
					// on to the indexer.
					int sectionIndex = ALL_CHARACTER.indexOf(s);
					int position = mIndexer.getPositionForSection(sectionIndex);
					// A -1 from the indexer means there is no row to jump to, so the list stays
					// where it is.
					if (position != -1) {
						mListView.setSelection(position);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Left empty; this class attaches its click handling as lambdas in initView.
	 */
	@Override
	protected void myOnClick(View v) {

	}

	public void goBack(Express express) {
		// 将物流公司传回父activity
		Intent intent = new Intent();
		// The caller reads the carrier's name under "express_name" and its code under
		// "shipper_code".
		intent.putExtra("express_name", express.getShipperName());
		intent.putExtra("shipper_code", express.getShipperCode());
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Finishes on the back key's down event without calling setResult, so the caller receives
		// RESULT_CANCELED. Returning true stops the base class from handling the same press.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
