/*
 * Adapts a list of `City` rows for `CityPinnedHeaderListView`, with three row kinds. Row 0 shows a
 * location name and a refresh button that spins and asks `MyCityListActivity` to relocate. A row
 * whose name is null shows its hot cities in a four-column grid. Every other row shows a city
 * name, with a letter header on the first row of each `MySectionIndexer` section. The adapter also
 * answers the list's pinned-header queries and forwards scroll positions to it. Name and grid
 * clicks pass the chosen `City` to `MyCityListActivity.goBack`. `hotkeyNameList` is rebuilt
 * whenever the hot row is bound and then decides which later names are drawn bold.
 */
package com.android.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.android.activity.MyCityListActivity;
import com.android.bean.City;
import com.android.control.tool.DisplayUtil;
import com.android.daowaymerchant.R;
import com.android.view.CityPinnedHeaderListView;
import com.android.view.MySectionIndexer;

import java.util.ArrayList;
import java.util.List;

/**
 * 1.实现AbsListView.OnScrollListener接口用于滚动到屏幕顶部时需要更改标题栏内容。
 * 2.实现OnItemClickListener接口， 仅用于listview有热门城市GridView的Item点击事件
 * 3.实现OnClickListener接口，用于处理城市名称的点击
 */
public class CityListAdapter extends BaseAdapter implements CityPinnedHeaderListView.PinnedHeaderAdapter,
		AbsListView.OnScrollListener, AdapterView.OnItemClickListener, View.OnClickListener {

	/**
	 * The click handlers cast this context to `MyCityListActivity` without checking; only the
	 * refresh button checks with instanceof first.
	 */
	private Context mContext;
	/**
	 * Stays null until a hot-city row has been bound. While it is null, plain rows keep whatever
	 * typeface their recycled view already had.
	 */
	private ArrayList<String> hotkeyNameList;
	private List<City> mList;
	private MySectionIndexer mIndexer;
	private int mLocationPosition = -1;// 标识定位的位置，-1 表示无

	public CityListAdapter(List<City> mList, MySectionIndexer mIndexer, Context mContext) {
		this.mList = mList;
		this.mIndexer = mIndexer;
		this.mContext = mContext;
	}

	@Override
	public int getCount() {
		if (mList == null) {
			return 0;
		}
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.city_item_view, null);
			holder = new ViewHolder();
			holder.group_title = (TextView) convertView.findViewById(R.id.city_popup_item_title);
			holder.city_loc_name = (TextView) convertView.findViewById(R.id.city_popup_item_loc_name);
			holder.city_name = (TextView) convertView.findViewById(R.id.city_popup_item_name);
			holder.iv_refresh = (ImageView) convertView.findViewById(R.id.city_popup_item_img_refresh);
			holder.gridView = (GridView) convertView.findViewById(R.id.city_popup_item_gridview);
			holder.nameLayout = convertView.findViewById(R.id.city_popup_item_name_layout);
			holder.divLine = convertView.findViewById(R.id.city_popup_item_div_line);

			holder.group_title.setEnabled(false);
			holder.city_name.setOnClickListener(this);
			holder.city_loc_name.setOnClickListener(this);
			// Tag 0 makes `onClick` resolve the location name to list row 0.
			holder.city_loc_name.setTag(0);
			holder.iv_refresh.setOnClickListener((v) -> {
				// 启动动画
				showAnim(v);
				// 启动定位
				if (mContext instanceof MyCityListActivity) {
					MyCityListActivity activity = ((MyCityListActivity) mContext);
					activity.startLocation();
				}
			});
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		City mCity = mList.get(position);
		// 前面的字母区域显示与隐藏
		int section = mIndexer.getSectionForPosition(position);
		// A header is shown only when this row is the first position of its section, and never on
		// row 0, which holds the location.
		if (mIndexer.getPositionForSection(section) == position) {
			holder.group_title.setVisibility(View.VISIBLE);
			holder.group_title.setTag(-1);
			if (position == 0) {
				holder.group_title.setVisibility(View.GONE);
			} else {
				holder.group_title.setText(mCity.getSortKey());
			}
		} else {
			holder.group_title.setVisibility(View.GONE);
		}

		// The row position is stored as the tag so the shared `onClick` listener can find which
		// `City` was tapped.
		holder.city_name.setTag(position);
		if (position == 0) {
			holder.nameLayout.setVisibility(View.VISIBLE);
			holder.gridView.setVisibility(View.GONE);
			holder.city_name.setVisibility(View.GONE);
			holder.divLine.setVisibility(View.GONE);

			holder.city_loc_name.setText(mCity.getName());
		} else {
			// A null name is what marks the hot-city row; its cities come from `getHotCity`
			// instead.
			if (mCity.getName() == null) { // 热点城市
				holder.nameLayout.setVisibility(View.GONE);
				holder.city_name.setVisibility(View.GONE);
				holder.divLine.setVisibility(View.GONE);
				ArrayList<City> cityName = mCity.getHotCity();
				// A new list is built on each bind of this row, so a bold check reflects the hot
				// cities of the row bound most recently.
				hotkeyNameList = new ArrayList<String>();

				if (cityName != null) {
					for (City hotCity : cityName) {
						hotkeyNameList.add(hotCity.getName());
					}
				}
				HotCityAdapter mHotCityAdapter = new HotCityAdapter(mContext, cityName);

				holder.gridView.setVisibility(View.VISIBLE);
				holder.gridView.setAdapter(mHotCityAdapter);
				holder.gridView.setOnItemClickListener(this);
				// A height is set explicitly so that every grid row is visible inside the list
				// row; 4 must match the grid's column count for the row count to be right.
				setGridViewHeightBasedOnChildren(holder.gridView, 4);

			} else {
				holder.city_name.setVisibility(View.VISIBLE);
				holder.divLine.setVisibility(View.VISIBLE);
				holder.nameLayout.setVisibility(View.GONE);
				holder.gridView.setVisibility(View.GONE);
				String name = mCity.getName();
				holder.city_name.setText(name);
				if (hotkeyNameList != null) {
					if (hotkeyNameList.contains(name)) {
						holder.city_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD)); // 加粗显示字体
					} else {
						holder.city_name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));// 正常显示字体
					}
				}
			}
		}

		return convertView;
	}

	/**
	 * 解决GridView显示不完全的问题
	 * 
	 * @param gridView
	 * @param columnNum
	 *            列数
	 */
	public void setGridViewHeightBasedOnChildren(AbsListView gridView, int columnNum) {
		// 获取GridView对应的Adapter
		ListAdapter listAdapter = gridView.getAdapter();
		// The row count rounds up. For example, 10 items in 4 columns gives 10 % 4 = 2 > 0, so 10
		// / 4 + 1 = 3 rows. A column count of 0 or less is clamped to 1, which avoids dividing by
		// zero.
		if (listAdapter == null) {
			return;
		}
		if (columnNum <= 0) {
			columnNum = 1;
		}

		int verticalSpacing = DisplayUtil.dip2px(mContext, 2.5f); // 列表项之间的间隔
		int totalHeight = 0;
		int size = listAdapter.getCount() % columnNum > 0 ? listAdapter.getCount() / columnNum + 1 : listAdapter.getCount()
				/ columnNum;
		// The loop measures item views 0 to size-1, one per row, so every row is taken to be as
		// tall as the item measured for it; a single `verticalSpacing` is added once at the end,
		// not between rows.
		for (int i = 0; i < size; i++) { // 行数
			View listItem = listAdapter.getView(i, null, gridView);
			// `measure(0, 0)` passes UNSPECIFIED for both dimensions, so each item reports its
			// natural size.
			listItem.measure(0, 0); // 计算子项View 的宽高
			totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
		}

		ViewGroup.LayoutParams params = gridView.getLayoutParams();
		// 设置高度
		params.height = totalHeight + verticalSpacing;
		gridView.setLayoutParams(params);
	}

	/** 显示动画 */
	private void showAnim(View v) {
		// The rotation pivots on the view's centre, turns once in 1000 ms, and snaps back
		// afterwards because `fillAfter` is false.
		RotateAnimation ra = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		ra.setDuration(1000);
		ra.setFillAfter(false);
		v.startAnimation(ra);
	}

	private static class ViewHolder {
		private TextView group_title;
		private TextView city_name;
		private TextView city_loc_name; // 定位到的位置
		private ImageView iv_refresh;
		private GridView gridView;
		private View nameLayout; // 显示定位图标和刷新图标的布局
		private View divLine; // 不确定layout是否显示分割线，单独设置显示/隐藏
	}

	// -----------------实现分组标题上推功能----------------

	@Override
	public int getPinnedHeaderState(int position) {
		if (position < 0) {
			return 0; // 不显示标题
		} else {
			if (mLocationPosition != -1) {
				if (mLocationPosition == position) { // 首栏（即索引区域）的标题和 热门城市
					// 中的标题重叠时,不需要上推标题（即不显示索引标题）
					return 0;
				} else {
					mLocationPosition = -1;
				}
			}
			int section = mIndexer.getSectionForPosition(position);
			// A row that sits just before the next section's first position is the last of its
			// section, so its header is pushed up by the next one. A next-section position of -1
			// skips that case.
			int nextSectionPosition = mIndexer.getPositionForSection(section + 1);
			if (nextSectionPosition != -1 && position == nextSectionPosition - 1) {
				return 2; // 标题被上推
			}
			return 1; // 显示标题
		}
	}

	@Override
	public void configurePinnedHeader(TextView headerView, int position, int alpha) {
		int section = mIndexer.getSectionForPosition(position);
		// The title is looked up for every position, but it is written to the header only for
		// positions other than 0; on row 0 the header is hidden instead.
		String title = (String) mIndexer.getSections()[section];
		if (headerView != null) {
			if (position == 0) {
				headerView.setVisibility(View.INVISIBLE);
			} else {
				headerView.setVisibility(View.VISIBLE);
				headerView.setText(title);
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// The first visible row is forwarded so that the pinned header follows each scroll.
		if (view instanceof CityPinnedHeaderListView) {
			((CityPinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// Grid clicks always read the hot cities from row 1, so the hot-city row must sit at index
		// 1, and `position` indexes that row's list.
		ArrayList<City> list = mList.get(1).getHotCity();
		MyCityListActivity act = (MyCityListActivity) mContext;
		act.goBack(list.get(position));
	}

	@Override
	public void onClick(View v) {
		// Tags come from `getView`: 0 for the location name, or the row position for a city name.
		// A `City` with a null sort key is ignored.
		int position = (Integer) v.getTag();
		if (mList.get(position).getSortKey() == null) {
			return;
		}
		MyCityListActivity act = (MyCityListActivity) mContext;
		act.goBack(mList.get(position));
	}

}
