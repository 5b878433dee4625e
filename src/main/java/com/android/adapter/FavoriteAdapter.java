/*
 * Shows favorites as rows with a round avatar and a nickname, reusing inflated rows through a
 * ViewHolder kept in each view's tag.
 */
package com.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.bean.Favorite;
import com.android.control.MyImageLoader;
import com.android.daowaymerchant.R;
import com.android.view.MyImageView;

import java.util.List;

public class FavoriteAdapter extends BaseAdapter {
    private Context context;
    private List<Favorite> favorites;

    public FavoriteAdapter(Context ctx, List<Favorite> list) {
        context = ctx;
        favorites = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView=View.inflate(context, R.layout.layout_item_favorite,null);
            holder.icon = (MyImageView) convertView.findViewById(R.id.favorite_icon);
            holder.nick = (TextView) convertView.findViewById(R.id.favorite_nick);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The avatar is reloaded on every bind as a rounded image with icon_head_comment as its
        // placeholder, so a recycled row never keeps the previous favorite's image source.
        MyImageLoader.getInstance().
                loadRoundImagePH(context,favorites.get(position).getIconUrl()
                        ,R.mipmap.icon_head_comment,5,
                        holder.icon);
        holder.nick.setText(favorites.get(position).getNick());

        return convertView;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, and getItem returns null in that case. getView indexes the
        // list directly, which works because a ListView asks only for positions below getCount.
        if(favorites == null){
            return 0;
        }
        return favorites.size();
    }

    @Override
    public Object getItem(int position) {
        if(favorites == null){
            return null;
        }
        return favorites.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private class ViewHolder {
        public MyImageView icon;
        public TextView nick;
    }
}
