package com.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.bean.City;
import com.android.daowaymerchant.R;

import java.util.List;

/**
 * 城市列表中热门城市网格的适配器，每格显示一个城市名。点击由GridView的OnItemClickListener处理
 */
public class HotCityAdapter extends BaseAdapter {
    private Context mContext;
    private List<City> mList;

    public HotCityAdapter(Context context, List<City> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tvName;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.layout_item_city_hot, null);
            tvName = (TextView) convertView.findViewById(R.id.item_city_text_hot);
            convertView.setTag(tvName);
        } else {
            tvName = (TextView) convertView.getTag();
        }
        tvName.setText(mList.get(position).getName());
        return convertView;
    }
}
