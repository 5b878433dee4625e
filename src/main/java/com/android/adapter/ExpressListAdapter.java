/*
 * Binds a sorted list of Express entries to rows with an optional section title, a name and, for
 * the "*" sort key, a logo. A MySectionIndexer maps row positions to sections and back. getView
 * uses it to show a title only on the first row of each section, and getPinnedHeaderState and
 * configurePinnedHeader use it so CityPinnedHeaderListView can draw a floating header. onScroll
 * passes the first visible position to that list view, and a tap on a row's name area hands the
 * chosen Express to the hosting ExpressListActivity.
 */
package com.android.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.activity.ExpressListActivity;
import com.android.bean.Express;
import com.android.control.MyImageLoader;
import com.android.control.tool.MyTextUtil;
import com.android.daowaymerchant.R;
import com.android.view.CityPinnedHeaderListView;
import com.android.view.MySectionIndexer;

import java.util.List;

/***
 * List Adapter For the express company list with pinned section headers
 */
public class ExpressListAdapter extends BaseAdapter implements
        CityPinnedHeaderListView.PinnedHeaderAdapter, AbsListView.OnScrollListener, View.OnClickListener {
    
    private List<Express> mList;
    private MySectionIndexer mIndexer;
    private Context mContext;
    /**
     * Compared against the position in getPinnedHeaderState, which reports the header as gone
     * while the two match; it starts at -1 and that method resets it to -1.
     */
    private int mLocationPosition = -1;
    
    public ExpressListAdapter(List<Express> list, MySectionIndexer indexer,Context context) {
        mList = list;
        mIndexer = indexer;
        mContext = context;
    }
    
    public int getCount() {
        if (mList == null) {
            return 0;
        }
        return mList.size();
    }
    
    public Object getItem(int position) {
        return mList.get(position);
    }
    
    public long getItemId(int position) {
        return position;
    }
    
    /**
     * Rows are inflated once and then reused through the ViewHolder kept in the view's tag. The
     * click listener is attached only at inflation, but the row position in the name layout's tag
     * is rewritten on every bind.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(mContext,
                    R.layout.city_popup_item_view,
                    null);
            viewHolder = new ViewHolder();
            viewHolder.group_title = (TextView) convertView
                    .findViewById(R.id.item_express_tv_title);
            viewHolder.city_name = (TextView) convertView
                    .findViewById(R.id.item_express_tv_name);
            viewHolder.iv_icon=(ImageView) convertView.findViewById(R.id.item_express_iv_icon);
            viewHolder.nameLayout = convertView
                    .findViewById(R.id.item_express_btn_layout);
            viewHolder.group_title.setEnabled(false);
            viewHolder.nameLayout.setOnClickListener(this);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        
        Express element = mList.get(position);
        
        int section = mIndexer.getSectionForPosition(position);
        // A row opens its section when it is the first position the indexer reports for that
        // section; with a section starting at 3, row 3 shows the title and row 4 hides it.
        int nextSecPosition = mIndexer.getPositionForSection(section);
        if (nextSecPosition == position) {
            viewHolder.group_title.setVisibility(View.VISIBLE);
            viewHolder.group_title.setTag(-1);

            //自定义显示的
            if(TextUtils.equals(element.getSortKey(),"*")){
                viewHolder.group_title.setText("常用物流");
            }else {
                viewHolder.group_title.setText(element.getSortKey());
            }

        } else {
            viewHolder.group_title.setVisibility(View.GONE);
        }

        // Only "*" entries show a logo, loaded as a rounded image with a default placeholder;
        // other rows hide the icon so a recycled view does not keep an old logo.
        if(TextUtils.equals(element.getSortKey(),"*")){
            viewHolder.iv_icon.setVisibility(View.VISIBLE);
            //加个默认缩略图
            MyImageLoader.getInstance().loadRoundImagePH(mContext,element.getLogo(),
                    R.mipmap.img_pic_default,3,
                    viewHolder.iv_icon);

        }else {
            viewHolder.iv_icon.setVisibility(View.GONE);
        }

        viewHolder.nameLayout.setTag(position);
        viewHolder.city_name.setText(element.getShipperName());
        
        return convertView;
    }
    
    // 0: header gone, 1: header visible, 2: header pushed up
    public int getPinnedHeaderState(int position) {
        // A negative position, or one equal to mLocationPosition, yields 0. A row just before the
        // next section's start yields 2: with sections starting at 0 and 5, position 4 gives 4 ==
        // 5 - 1. Any other row yields 1, as does a section whose next start the indexer reports as
        // -1.
        if (position < 0
                || (mLocationPosition != -1 && mLocationPosition == position)) {
            return 0;
        }
        
        mLocationPosition = -1;
        int realPosition = position;
        int section = mIndexer.getSectionForPosition(realPosition);
        int nextSectionPosition = mIndexer.getPositionForSection(section + 1);
        if (nextSectionPosition != -1
                && realPosition == nextSectionPosition - 1) {
            return 2;
        }
        
        return 1;
    }
    
    public void configurePinnedHeader(TextView header, int position, int alpha) {
        int realPosition = position;
        int section = mIndexer.getSectionForPosition(realPosition);
        // The section title is cast to String, so the indexer's sections array must hold strings.
        String title = (String) (mIndexer.getSections())[section];
        if (header != null) {
            header.setText(MyTextUtil.getStringDefaultEmpty(title));
        }
    }
    
    /*
     * (non-Javadoc)
     * @see
     * android.widget.AbsListView.OnScrollListener#onScrollStateChanged(android
     * .widget.AbsListView, int)
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
    
    /*
     * (non-Javadoc)
     * @see android.widget.AbsListView.OnScrollListener#onScroll(android.widget.
     * AbsListView, int, int, int)
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        // Only a CityPinnedHeaderListView receives the first visible position, which lets it
        // reposition and relabel its pinned header as the list scrolls.
        if (view instanceof CityPinnedHeaderListView) {
            ((CityPinnedHeaderListView) view)
                    .configureHeaderView(firstVisibleItem);
        }
    }
    
    public static class ViewHolder {
        private TextView group_title;
        private TextView city_name;
        private View nameLayout;
        private ImageView iv_icon;

    }

    @Override
    public void onClick(View v) {
        // The position comes from the tag set in getView. Entries with a null sort key are
        // ignored, and the rest go to goBack, which needs the adapter's context to be an
        // ExpressListActivity or the cast fails.
        int position = (Integer) v.getTag();
        if (mList.get(position).getSortKey() == null) {
            return;
        }

        ((ExpressListActivity) mContext).goBack(mList.get(position));
    }
}
