/*
 * Shows the cities covered by the online service in a four-column grid and returns the tapped city
 * to the caller. The city names come from the service's cover area, which ServiceManager supplies.
 * Each name cell routes its click to the activity's myOnClick. That handler puts the name in the
 * "city" result extra and closes the screen.
 */
package com.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.bean.Service1;
import com.android.control.manager.ServiceManager;
import com.android.daowaymerchant.R;

import java.util.ArrayList;
import java.util.Arrays;

public class SelectCityActivity extends MyBaseActivity {

	private RecyclerView mRecyclerView;
	private ArrayList<String> cityList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_city);
		findViewById(R.id.select_city_btn_back).setOnClickListener(this);

		mRecyclerView = (RecyclerView) findViewById(R.id.select_city_recyclerview);
		mRecyclerView
				.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));

		cityList = new ArrayList<String>();
		// When there is no online service, or its cover area is empty, the list stays empty and
		// the grid shows nothing.
		Service1 serviceOnline = ServiceManager.getInstance(SelectCityActivity.this).getServiceOnline();
		String mCoverArea = serviceOnline == null ? null : serviceOnline.getCoverArea();
		if (!TextUtils.isEmpty(mCoverArea)) {
			// The cover area holds names separated by spaces. For example, "A B" splits into two
			// cells, while a single name is added as it is.
			if (mCoverArea.contains(" ")) {
				String[] split = mCoverArea.split(" ");
				cityList.addAll(Arrays.asList(split));
			} else {
				cityList.add(mCoverArea);
			}
		}
		mRecyclerView.setAdapter(new MyAdapter());
	}

	@Override
	protected void myOnClick(View v) {
		switch (v.getId()) {
		case R.id.select_city_btn_back:
			finish();
			break;
		// Clicks on a name cell arrive here because each ViewHolder registers the activity as the
		// cell's listener.
		case R.id.item_city_tv_name:
			TextView tv = (TextView) v;
			Intent intent = new Intent();
			intent.putExtra("city", tv.getText()
					.toString());
			setResult(RESULT_OK, intent);
			finish();
			break;
		}
	}

	private class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city, parent,
					false);
			return new ViewHolder(view);
		}

		@Override
		public void onBindViewHolder(ViewHolder holder, int position) {
			String city = cityList.get(position);
			holder.tv.setText(city);
		}

		@Override
		public int getItemCount() {
			if (cityList == null)
				return 0;
			return cityList.size();
		}

		private class ViewHolder extends RecyclerView.ViewHolder {
			private final TextView tv;

			public ViewHolder(View itemView) {
				super(itemView);
				tv = (TextView) itemView.findViewById(R.id.item_city_tv_name);
				// Sends the click to the enclosing activity rather than handling it inside the
				// adapter.
				tv.setOnClickListener(SelectCityActivity.this);
			}
		}
	}
}
